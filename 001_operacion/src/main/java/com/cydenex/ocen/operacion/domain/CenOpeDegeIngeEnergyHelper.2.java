package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeDegeFuncionGrupodesc;
import com.cydenex.ocen.operacion.persistence.CenopeDegeTramos;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Spreads the unavailable energy of a discharge over the other tramos that overlap it on the same
 * node.
 */
public class CenOpeDegeIngeEnergyHelper
{	
	private static Log logInstance=Log.getInstance();
	
	/*
	 * Adds to every overlapping tramo of the same node its share of the unavailable
	 * energy of each tramo of the discharge, discounting the hours already counted.
	 */
	public static void updateTramosEnergiesConnAnu (
	    long idDegeDescargos,
	    java.sql.Connection conn,
	    String language,
	    String country,
	    java.util.ResourceBundle errorBundle,
	    boolean bDelete)
	        throws CenBusinessRuleException
	{

	    Timestamp tsFecHorIni = null,tsFecHorFin = null;
	    CenopeDegeDescargos pCenopeDegeDescargos = null;
	    CenopeDegeDetalle pCenopeDegeDetalle = null;
	    CenopeDegeFuncionGrupodesc pCenopeDegeFuncionGrupodesc = null;
	    String sWhereIdDescargo = null;
	    Vector vFuncion = null;
	    String sFuncion = null;
	    Vector vDetalles = null;
	    ArrayList listGroups=null;
	    ArrayList listTramosTemp = null;
	    ArrayList listTramosGrupos = null;
	    String[] arrWhereGroups = null;
	    List vList = null;
	    List vList2 = null;
	    // Windows already charged on each node. It is never cleared, so hours counted for one
	    // discharge tramo are also discounted for every later discharge tramo in this call.
	    ArrayList arListSolapadas = new ArrayList();

	    CenopeDegeTramos pTramo = null;
	    CenopeDegeTramos pCurrentTramo = null;
	    DegeIngeTramo tramoSolape = null;
	    DegeIngeTramo tramoAux = null;
	    double dHours = 0;
	    double dHoursTramo = 0;
	    double dEnerIndisp = 0;

	    try
	    {

	        pCenopeDegeDescargos = CenopeDegeDescargos.read(conn,idDegeDescargos);
	        tsFecHorIni = pCenopeDegeDescargos.getFecHorIniTs();
	        tsFecHorFin = pCenopeDegeDescargos.getFecHorFinTs();

	        sWhereIdDescargo = "ID_DEGE_DESCARGO=" + idDegeDescargos;
	        vFuncion = CenopeDegeFuncionGrupodesc.search(conn,sWhereIdDescargo,null);

	        // Only the first function row is used. With none, sFuncion stays null and is passed on
	        // as such.
	        if (!vFuncion.isEmpty())
	        {
	            pCenopeDegeFuncionGrupodesc = (CenopeDegeFuncionGrupodesc)vFuncion.get(0);
	            sFuncion = pCenopeDegeFuncionGrupodesc.getCodModoFuncionam();
	        }

	        vDetalles = CenopeDegeDetalle.search(conn,sWhereIdDescargo,null);
	        
	        vList = CenopeDegeTramos.search(conn ,
	                                        "ID_DEGE_DESCARGO = " + idDegeDescargos,
	                                        "" );
	        
	        // With no detail rows, listGroups and arrWhereGroups stay null when passed on.
	        if (!vDetalles.isEmpty())
	        {
	            listGroups = new ArrayList();
	            arrWhereGroups = new String[vDetalles.size()];
	            for (int iDet = 0; iDet < vDetalles.size(); iDet++)
	            {
	                pCenopeDegeDetalle = (CenopeDegeDetalle)vDetalles.get(iDet);
	                // One entry per distinct node. A repeated node leaves a null slot at its index
	                // in arrWhereGroups.
	                if (!listGroups.contains(pCenopeDegeDetalle.getCodNodoAsociado()))
	                {
	                    listGroups.add(pCenopeDegeDetalle.getCodNodoAsociado());
	                    arrWhereGroups[iDet] = pCenopeDegeDetalle.getCodNodoAsociado();
	                }
	            }
	        }

	        logInstance.trace(" Funcion: " + sFuncion + " - idDegeDescargos: " + idDegeDescargos 
	        				+ " - bDelete - " + bDelete 
	        				+ " - Fecha Inicio : " + CenBdiDateFunctionsHelper.convertDateToString(new Date(tsFecHorIni.getTime()),"DD/MM/YYYY HH24:MI:SS")
	        				+ " - Fecha Fin : " + CenBdiDateFunctionsHelper.convertDateToString(new Date(tsFecHorFin.getTime()), "DD/MM/YYYY HH24:MI:SS"));
	        listTramosTemp = obtainDegeTramosSolapadas (conn,
	                                                    language,
	                                                    country,
	                                                    listGroups,
	                                                    sFuncion,
	                                                    tsFecHorIni,
	                                                    tsFecHorFin,
	                                                    idDegeDescargos,
	                                                    bDelete,
	                                                    arrWhereGroups);

	        // The loop below walks this order, and it decides which overlap reaches
	        // arListSolapadas first and so which tramo is discounted.
	        listTramosGrupos = orderListByPotDispDesc(listTramosTemp);
	            
	        for (int iIndisp = 0; iIndisp < vList.size(); iIndisp++)
	        {
	            pTramo = (CenopeDegeTramos)vList.get(iIndisp);
	            vList2 = CenopeDegeDetalle.search(conn,
	                                              "ID_DEGE_DETALLE = " + 
	                                                              pTramo.getIdDegeDetalle(),
	                                              "");

	            // Only the first detail row for the tramo's detail id is used.
	            CenopeDegeDetalle pDetalle = (CenopeDegeDetalle)vList2.get(0);
	            // The divisor for the energy share of this discharge tramo.
	            dHoursTramo = getHoursBetweenDates(pTramo.getFecHorIniTs(),pTramo.getFecHorFinTs());
	            for (int j = 0; j < listTramosGrupos.size(); j++)
	            {
	                DegeIngeTramo currentTramo = (DegeIngeTramo)listTramosGrupos.get(j);
	                // Candidates are other tramos on the same node whose window strictly overlaps
	                // this one and whose available power is not above it.
	                if (currentTramo.getIdTramo() != pTramo.getIdDegeTramos() &&
	                    currentTramo.getCodNodoAsociado().equals(pDetalle.getCodNodoAsociado()) &&
	                    currentTramo.getTsFecIni().before(pTramo.getFecHorFinTs()) &&
	                    currentTramo.getTsFecFin().after(pTramo.getFecHorIniTs()) &&
	                    currentTramo.getPotDisponible() <= pTramo.getPotDisponible())
	                {
	                    pCurrentTramo = CenopeDegeTramos.read(conn,currentTramo.getIdTramo());
	                    // The candidate starts strictly before the discharge tramo. The overlap
	                    // then starts at the discharge start, and tramoAux is clipped to it.
	                    if (!(currentTramo.getTsFecIni().after(pTramo.getFecHorIniTs())) &&
	                       !(currentTramo.getTsFecIni().equals(pTramo.getFecHorIniTs())))
	                    {
	                        // The candidate also outlasts the discharge tramo, so the overlap is
	                        // the whole discharge tramo.
	                        if ((currentTramo.getTsFecFin().after(pTramo.getFecHorFinTs())))
	                        {
	                            dHours = getHoursBetweenDates(pTramo.getFecHorIniTs(),pTramo.getFecHorFinTs());
	                            // Bounds are changed on the object from getCopia, not on the entry
	                            // of listTramosGrupos that later discharge tramos compare against.
	                            tramoAux = currentTramo.getCopia();
	                            tramoAux.setTsFecIni(pTramo.getFecHorIniTs());
	                            tramoAux.setTsFecFin(pTramo.getFecHorFinTs());
	                        }
	                        else
	                        {
	                            dHours = getHoursBetweenDates(pTramo.getFecHorIniTs(),
	                                                                             currentTramo.getTsFecFin());
	                            tramoAux = currentTramo.getCopia();
	                            tramoAux.setTsFecIni(pTramo.getFecHorIniTs());
	                        }
	                        // Merges the new window into each stored window of the same node that
	                        // strictly overlaps it, subtracting the shared hours from dHours.
	                        // Touching edges do not count as overlap.
	                        for (int iSolapes = 0; iSolapes < arListSolapadas.size(); iSolapes++)
	                        {
	                            tramoSolape = (DegeIngeTramo)arListSolapadas.get(iSolapes);

	                            if (tramoAux.getCodNodoAsociado().equals(tramoSolape.getCodNodoAsociado()) &&
	                                tramoSolape.getTsFecIni().before(tramoAux.getTsFecFin()) &&
	                                tramoSolape.getTsFecFin().after(tramoAux.getTsFecIni()))
	                            {

	                                // The stored window starts strictly before the new one.
	                                if (!(tramoSolape.getTsFecIni().after(tramoAux.getTsFecIni())) &&
	                                    !(tramoSolape.getTsFecIni().equals(tramoAux.getTsFecIni())))
	                                {
	                                    // The stored window covers the new one entirely, so every
	                                    // hour of it is already charged and the stored entry keeps
	                                    // its bounds.
	                                    if ((tramoSolape.getTsFecFin().after(tramoAux.getTsFecFin())))
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoAux.getTsFecIni(),
	                                                                                          tramoAux.getTsFecFin());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoSolape);
	                                    }
	                                    else
	                                    {
	                                        // Only the shared stretch is discounted. The stored
	                                        // window then grows to the new window's end so later
	                                        // checks see the union.
	                                        dHours -= getHoursBetweenDates(tramoAux.getTsFecIni(),
	                                                                                          tramoSolape.getTsFecFin());
	                                        tramoSolape.setTsFecFin(tramoAux.getTsFecFin());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoSolape);
	                                    }
	                                }
	                                else
	                                {
	                                    // The stored window starts at or after the new one and
	                                    // runs past its end. The shared hours are subtracted and
	                                    // the stored start moves back to the union.
	                                    if ((tramoSolape.getTsFecFin().after(tramoAux.getTsFecFin())))
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoSolape.getTsFecIni(),
	                                                                                          tramoAux.getTsFecFin());
	                                        tramoSolape.setTsFecIni(tramoAux.getTsFecIni());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoSolape);
	                                    }
	                                    else
	                                    {
	                                        // The stored window lies inside the new one, so the
	                                        // new window takes its slot.
	                                        dHours -= getHoursBetweenDates(tramoSolape.getTsFecIni(),
	                                                                                          tramoSolape.getTsFecFin());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoAux);
	                                    }
	                                }
	                            }

	                        }

	                        // Only the first window ever gets appended here. Later windows enter
	                        // the list only by replacing an entry in the loop above, so a window
	                        // that overlaps no stored entry is not remembered.
	                        if (arListSolapadas.isEmpty())
	                        {
	                            arListSolapadas.add(tramoAux);
	                        }
	                    }
	                    else
	                    {
	                        // The candidate starts at or after the discharge start and ends
	                        // strictly before its end, so it lies wholly inside and counts in
	                        // full.
	                        if (!(currentTramo.getTsFecFin().after(pTramo.getFecHorFinTs())) &&
	                           (currentTramo.getTsFecFin().getTime() != pTramo.getFecHorFinTs().getTime()))
	                        {
	                            dHours = getHoursBetweenDates(currentTramo.getTsFecIni(),
	                                                                             currentTramo.getTsFecFin());
	                            tramoAux = currentTramo.getCopia();
	                       }
	                        else
	                        {
	                            // The candidate reaches or passes the discharge end, so the
	                            // overlap is cut there.
	                            tramoAux = currentTramo.getCopia();
	                            tramoAux.setTsFecFin(pTramo.getFecHorFinTs());
	                            dHours = getHoursBetweenDates(currentTramo.getTsFecIni(),
	                                                                             pTramo.getFecHorFinTs());
	                        }
	                        // Same merge as in the first branch, applied to the window clipped at
	                        // the discharge end.
	                        for (int iSolapes = 0; iSolapes < arListSolapadas.size(); iSolapes++)
	                        {
	                            tramoSolape = (DegeIngeTramo)arListSolapadas.get(iSolapes);
	                            if (tramoAux.getCodNodoAsociado().equals(tramoSolape.getCodNodoAsociado()) &&
	                                tramoSolape.getTsFecIni().before(tramoAux.getTsFecFin()) &&
	                                tramoSolape.getTsFecFin().after(tramoAux.getTsFecIni()))
	                            {

	                                if (!(tramoSolape.getTsFecIni().after(tramoAux.getTsFecIni())) &&
	                                    !(tramoSolape.getTsFecIni().equals(tramoAux.getTsFecIni())))
	                                {
	                                    if ((tramoSolape.getTsFecFin().after(tramoAux.getTsFecFin())))
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoAux.getTsFecIni(),
	                                                                                          tramoAux.getTsFecFin());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoSolape);
	                                    }
	                                    else
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoAux.getTsFecIni(),
	                                                                                          tramoSolape.getTsFecFin());
	                                        tramoSolape.setTsFecFin(tramoAux.getTsFecFin());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoSolape);
	                                    }
	                                }
	                                else
	                                {
	                                    if ((tramoSolape.getTsFecFin().after(tramoAux.getTsFecFin())))
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoSolape.getTsFecIni(),
	                                                                                          tramoAux.getTsFecFin());
	                                        tramoSolape.setTsFecIni(tramoAux.getTsFecIni());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoSolape);
	                                    }
	                                    else
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoSolape.getTsFecIni(),
	                                                                                          tramoSolape.getTsFecFin());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoAux);
	                                    }
	                                }
	                            }

	                        }

	                        if (arListSolapadas.isEmpty())
	                        {
	                            arListSolapadas.add(tramoAux);
	                        }
	                    }
	                    // Prorates the discharge tramo's unavailable energy by the uncounted
	                    // overlap hours. For example, a 4 h tramo with 100 of energy and a 3 h
	                    // overlap adds 75. If 1 h of that overlap was already charged, dHours is 2
	                    // and 50 is added.
	                    dEnerIndisp = ((pTramo.getEneIndisponible() * dHours)/dHoursTramo);
	                    pCurrentTramo.setEneIndisponible(pCurrentTramo.getEneIndisponible() + dEnerIndisp);
	                    // Each match is written straight away. This method neither commits nor
	                    // rolls back, so earlier updates stay on conn if a later step throws.
	                    pCurrentTramo.update(conn);

	                }
	            }
	        }
	    } catch (CenBusinessRuleException e) {
	        e.printStackTrace();
	        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
	        // The original error code is replaced by -100, and the description is given as both
	        // key and message.
	        throw new CenBusinessRuleException(-100, 
                			e.getErrorDescription(), 
                			e.getErrorDescription());
	        
	    } catch (java.sql.SQLException e) {
	        e.printStackTrace();
	        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
            String finalKey = "ErrorWhileOperatingDatabase";
            // errorBundle must be a CenResourceBundle, or this cast throws.
            String finalMessage = ((CenResourceBundle) errorBundle)
                    .getString("ErrorWhileOperatingDatabase");
			throw Exception_helper
                    .convertToCenBusinessRuleException(e, -100,
                    					finalKey, finalMessage);
	    } catch (GcqsQuerySystemException e) {
	        e.printStackTrace();
	        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
            String finalKey = "ErrorWhileExecutingMethod";
            String finalMessage = ((CenResourceBundle) errorBundle)
                    .getString("ErrorWhileExecutingMethod");
			throw Exception_helper
                    .convertToCenBusinessRuleException(e, -100,
                    					finalKey, finalMessage);
	    } catch (GcgcCorruptedRegisterException e) {
	        e.printStackTrace();
	        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
            String finalKey = "RegisterWasModified";
            String finalMessage = ((CenResourceBundle) errorBundle)
                    .getString("RegisterWasModified");
			throw Exception_helper
                    .convertToCenBusinessRuleException(e, -100,
                    					finalKey, finalMessage);
	    }
	    

	}
	
}
