package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeDegeFuncionGrupodesc;
import com.cydenex.ocen.operacion.persistence.CenopeDegeTramos;
import com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeIngeFuncionGrupo;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Recomputes available power and unavailable energy for Dege tramos and Inge incidences. Each
 * tramo is weighed against the Inge and Dege tramos of the same nodes that overlap it in time.
 */
public class CenOpeDegeIngeEnergyHelper {

    private static Log logInstance = Log.getInstance();

    /**
     * Recalculates energy for every tramo of one Dege descargo. The available power of each tramo
     * and its detail may be lowered to that of an overlapping tramo. This method never commits or
     * rolls back; rows updated before a failure stay on conn for the caller.
     */
    public static void updateTramosEnergiesAnuConn(long idDegeDescargos, Connection conn, String language, String country, ResourceBundle errorBundle, boolean bDelete) throws CenBusinessRuleException {
        Timestamp tsFecHorIni = null;
        Timestamp tsFecHorFin = null;
        CenopeDegeDescargos pCenopeDegeDescargos = null;
        CenopeDegeDetalle pCenopeDegeDetalle = null;
        CenopeDegeFuncionGrupodesc pCenopeDegeFuncionGrupodesc = null;
        String sWhereIdDescargo = null;
        Vector vFuncion = null;
        String sFuncion = null;
        Vector vDetalles = null;
        ArrayList listGroups = null;
        ArrayList listTramosTemp = null;
        ArrayList listTramosGrupos = null;
        String[] arrWhereGroups = null;
        List vList = null;
        List vList2 = null;
        ArrayList arListSolapadas = new ArrayList();
        ArrayList arListIndisp = new ArrayList();
        CenopeDegeTramos pTramo = null;
        DegeIngeTramo tramoSolape = null;
        DegeIngeTramo tramoAux = null;
        double dHours = 0.00;
        double dHoursSolape = 0.00;
        double dEnerIndisp = 0.00;
        boolean bSolape = false;

        try {

            pCenopeDegeDescargos = CenopeDegeDescargos.read(conn, idDegeDescargos);
            tsFecHorIni = pCenopeDegeDescargos.getFecHorIniTs();
            tsFecHorFin = pCenopeDegeDescargos.getFecHorFinTs();

            sWhereIdDescargo = "ID_DEGE_DESCARGO=" + idDegeDescargos;

            vFuncion = CenopeDegeFuncionGrupodesc.search(conn, sWhereIdDescargo, null);
            // Only the first function row is used. Without one, sFuncion stays null and is passed
            // on as null.
            if (!vFuncion.isEmpty()) {
                pCenopeDegeFuncionGrupodesc = (CenopeDegeFuncionGrupodesc) vFuncion.get(0);
                sFuncion = pCenopeDegeFuncionGrupodesc.getCodModoFuncionam();
            }


            vDetalles = CenopeDegeDetalle.search(conn, sWhereIdDescargo, null);

            vList = CenopeDegeTramos.search(conn, "ID_DEGE_DESCARGO = " + idDegeDescargos, "");

            //************obtenemos los grupos afectados********************
            if (!vDetalles.isEmpty()) {
                listGroups = new ArrayList();
                arrWhereGroups = new String[vDetalles.size()];
                for (int iDet = 0; iDet < vDetalles.size(); iDet++) {
                    pCenopeDegeDetalle = (CenopeDegeDetalle) vDetalles.get(iDet);
                    if (!listGroups.contains(pCenopeDegeDetalle.getCodNodoAsociado())) {
                        listGroups.add(pCenopeDegeDetalle.getCodNodoAsociado());
                        // The array has one slot per detail row, so rows repeating a node leave
                        // their slot null. When there are no details, both listGroups and
                        // arrWhereGroups stay null and are passed on as null.
                        arrWhereGroups[iDet] = pCenopeDegeDetalle.getCodNodoAsociado();
                    }
                }
            }


            arListIndisp = CenOpeDegeIngeEnergyHelper.obtainIngeTramosSolapadas(conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFin, idDegeDescargos, bDelete, arrWhereGroups);
            // The Dege search always runs with bDelete true, whatever the caller passed; the Inge
            // search above uses the caller's value.
            bDelete = true;
            listTramosTemp = CenOpeDegeIngeEnergyHelper.obtainDegeTramosSolapadas(conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFin, idDegeDescargos, bDelete, arrWhereGroups);
            for (int iDege = 0; iDege < listTramosTemp.size(); iDege++) {
                arListIndisp.add(listTramosTemp.get(iDege));
            }
            // Inge and Dege overlaps are merged before ordering, and the loop below relies on the
            // returned order to pick the first lowering overlap.
            listTramosGrupos = orderListByPotDispAsc(arListIndisp);

            // Iterates over the descargo's own tramos, not the merged overlap list.
            for (int iIndisp = 0; iIndisp < vList.size(); iIndisp++) {
                pTramo = (CenopeDegeTramos) vList.get(iIndisp);


                vList2 = CenopeDegeDetalle.search(conn, "ID_DEGE_DETALLE = " + pTramo.getIdDegeDetalle(), "");
                // The detail row is expected to exist; the first match is used.
                CenopeDegeDetalle pDetalle = (CenopeDegeDetalle) vList2.get(0);


                arListSolapadas.clear();
                dHoursSolape = 0.00;
                dEnerIndisp = 0.00;
                // Stop once the overlapping periods cover the whole tramo
                for (int j=0; j<listTramosGrupos.size() && dHoursSolape < getHoursBetweenDates(pTramo.getFecHorIniTs(), pTramo.getFecHorFinTs()); j++){
                    DegeIngeTramo currentTramo = (DegeIngeTramo) listTramosGrupos.get(j);
                    // Touching endpoints are not an overlap, because both comparisons are strict.
                    // Only tramos of the same node other than this one are considered.
                    if((currentTramo.getIdTramo()!= pTramo.getIdDegeTramos()) &&
                        currentTramo.getCodNodoAsociado().equals(pDetalle.getCodNodoAsociado()) && 
                        currentTramo.getTsFecIni().before(pTramo.getFecHorFinTs()) &&
                        currentTramo.getTsFecFin().after(pTramo.getFecHorIniTs())){
                        // Only the first overlapping entry with power not above the tramo's, and
                        // only while no interval has been recorded yet, lowers the tramo. Example:
                        // nominal 100, available 80, overlap at 60 gives available 60 and
                        // indisponible 40.
                        if(currentTramo.getPotDisponible() <= pTramo.getPotDisponible() && arListSolapadas.isEmpty()){
                            pDetalle.setPotDisponible(currentTramo.getPotDisponible());
                            pTramo.setPotDisponible(currentTramo.getPotDisponible());
                            pTramo.setPotIndisponible(pTramo.getPotNominal()-pTramo.getPotDisponible());
                        }

                        // The overlapping tramo starts before this one: clip it to this tramo's start
                        if(!currentTramo.getTsFecIni().after(pTramo.getFecHorIniTs()) && 
                               !currentTramo.getTsFecIni().equals(pTramo.getFecHorIniTs())){
                            if(currentTramo.getTsFecFin().after(pTramo.getFecHorFinTs())){
                                dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(pTramo.getFecHorIniTs(), pTramo.getFecHorFinTs());
                                // Clipping works on a copy, so the entries of listTramosGrupos
                                // keep their original dates for later tramos.
                                tramoAux = currentTramo.getCopia();
                                tramoAux.setTsFecIni(pTramo.getFecHorIniTs());
                                tramoAux.setTsFecFin(pTramo.getFecHorFinTs());
                            }else{
                                dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(pTramo.getFecHorIniTs(), currentTramo.getTsFecFin());
                                tramoAux = currentTramo.getCopia();
                                tramoAux.setTsFecIni(pTramo.getFecHorIniTs());
                            }

                            bSolape = false;
                            for(int iSolapes=0; iSolapes < arListSolapadas.size(); iSolapes++){
                                tramoSolape = (DegeIngeTramo) arListSolapadas.get(iSolapes);

                                // Each recorded interval that overlaps the clipped one absorbs it
                                // in one of three ways. If the recorded one starts earlier, only
                                // the part past its end adds hours. If it ends later, only the
                                // part before its start adds hours and its start moves back.
                                // Otherwise the clipped one covers it, both flanks add hours, and
                                // the clipped one replaces it.
                                if(tramoSolape.getTsFecIni().before(tramoAux.getTsFecFin()) && tramoSolape.getTsFecFin().after(tramoAux.getTsFecIni())){
                                    bSolape = true;
                                    if(!tramoSolape.getTsFecIni().after(tramoAux.getTsFecIni()) && !tramoSolape.getTsFecIni().equals(tramoAux.getTsFecIni())){
                                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoSolape.getTsFecFin(), tramoAux.getTsFecFin());
                                        arListSolapadas.remove(iSolapes);
                                        arListSolapadas.add(iSolapes, tramoSolape);
                                    }else if(tramoSolape.getTsFecFin().after(tramoAux.getTsFecFin())){
                                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoAux.getTsFecIni(), tramoSolape.getTsFecIni());
                                        tramoSolape.setTsFecIni(tramoAux.getTsFecIni());
                                        arListSolapadas.remove(iSolapes);
                                        arListSolapadas.add(iSolapes, tramoSolape);
                                    }else{
                                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoAux.getTsFecIni(), tramoSolape.getTsFecIni()) + CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoSolape.getTsFecFin(), tramoAux.getTsFecFin());
                                        arListSolapadas.remove(iSolapes);
                                        arListSolapadas.add(iSolapes, tramoAux);
                                    }
                                    dHoursSolape += dHours;
                                    dEnerIndisp += dHours*(tramoAux.getPotDisponible() - pTramo.getPotDisponible());
                                    tramoSolape.setTsFecFin(tramoAux.getTsFecFin());
                                }
                            }
                            // With no recorded interval touching the clipped one, it is stored as
                            // a separate interval. Energy is added here only when its power
                            // exceeds the tramo's, unlike the merge path above.
                            if(arListSolapadas.isEmpty() || !bSolape){
                                if(tramoAux.getPotDisponible() > pTramo.getPotDisponible()){
                                    dEnerIndisp += dHours*(tramoAux.getPotDisponible() - pTramo.getPotDisponible());
                                }
                                arListSolapadas.add(tramoAux);
                            }
                        }else{
                            // The overlap starts at or after the tramo start. An end at or past
                            // the tramo end is clipped to it; otherwise the whole overlap counts.
                            if(currentTramo.getTsFecFin().after(pTramo.getFecHorFinTs()) || currentTramo.getTsFecFin().getTime() == pTramo.getFecHorFinTs().getTime()){
                                tramoAux = currentTramo.getCopia();
                                tramoAux.setTsFecFin(pTramo.getFecHorFinTs());
                                dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(currentTramo.getTsFecIni(), pTramo.getFecHorFinTs()); 
                            }else{
                                dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(currentTramo.getTsFecIni(), currentTramo.getTsFecFin());
                                tramoAux = currentTramo.getCopia();
                            }

                            bSolape = false;
                            for(int iSolapes=0; iSolapes < arListSolapadas.size(); iSolapes++){
                                tramoSolape = (DegeIngeTramo) arListSolapadas.get(iSolapes);

                                if(tramoSolape.getTsFecIni().before(tramoAux.getTsFecFin()) && tramoSolape.getTsFecFin().after(tramoAux.getTsFecIni())){
                                    bSolape = true;
                                    if(!tramoSolape.getTsFecIni().after(tramoAux.getTsFecIni()) && !tramoSolape.getTsFecIni().equals(tramoAux.getTsFecIni())){
                                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoSolape.getTsFecFin(), tramoAux.getTsFecFin());
                                        tramoSolape.setTsFecFin(tramoAux.getTsFecFin());
                                        arListSolapadas.remove(iSolapes);
                                        arListSolapadas.add(iSolapes, tramoSolape);
                                    }else if(tramoSolape.getTsFecFin().after(tramoAux.getTsFecFin())){
                                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoAux.getTsFecIni(), tramoSolape.getTsFecIni());
                                        tramoSolape.setTsFecIni(tramoAux.getTsFecIni());
                                        arListSolapadas.remove(iSolapes);
                                        arListSolapadas.add(iSolapes, tramoSolape);
                                    }else{
                                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoAux.getTsFecIni(), tramoSolape.getTsFecIni()) + CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoSolape.getTsFecFin(), tramoAux.getTsFecFin());
                                        arListSolapadas.remove(iSolapes);
                                        arListSolapadas.add(iSolapes, tramoAux);
                                    }
                                    dHoursSolape+= dHours;
                                    dEnerIndisp += dHours*(tramoAux.getPotDisponible() - pTramo.getPotDisponible());
                                }
                            }

                            if(arListSolapadas.isEmpty() || !bSolape){
                                arListSolapadas.add(tramoAux);
                                if(tramoAux.getPotDisponible() > pTramo.getPotDisponible()){
                                    dEnerIndisp += dHours*(tramoAux.getPotDisponible() - pTramo.getPotDisponible());
                                }
                            }
                        }
                    }
                    // Runs on every pass of the inner loop, writing whatever power the detail
                    // holds at that point.
                    pDetalle.update(conn);
                }
                // With no overlapping Dege tramos, the Inge overlaps are ignored for energy.
                // Energy is the full length times (nominal − available), e.g. 4 h × (100 − 60) =
                // 160.
                if(listTramosTemp.isEmpty()){
                    dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(pTramo.getFecHorIniTs(), pTramo.getFecHorFinTs());
                    pTramo.setEneIndisponible(dHours*(pTramo.getPotNominal() - pTramo.getPotDisponible()));
                    pTramo.update(conn);
                }else{
                    // Hours of the tramo not covered by any overlapping period
                    if(!arListSolapadas.isEmpty()){
                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(pTramo.getFecHorIniTs(), pTramo.getFecHorFinTs());
                        for(int i=0; i<arListSolapadas.size(); i++){
                            tramoSolape = (DegeIngeTramo) arListSolapadas.get(i);
                            dHoursSolape = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoSolape.getTsFecIni(), tramoSolape.getTsFecFin());
                            dHours = dHours - dHoursSolape;
                        }
                    }else{

                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(pTramo.getFecHorIniTs(), pTramo.getFecHorFinTs());
                    }
                    dEnerIndisp = (dHours*(pTramo.getPotNominal() - pTramo.getPotDisponible())) + dEnerIndisp;
                    pTramo.setEneIndisponible(dEnerIndisp);
                    pTramo.update(conn);
                }
            }
            return;
        } catch (CenBusinessRuleException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
        } catch (SQLException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String finalKey = "ErrorWhileOperatingDatabase";
            String finalMessage = ((CenResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", finalMessage);
        } catch (GcqsQuerySystemException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String finalKey = "ErrorWhileExecutingMethod";
            String finalMessage = ((CenResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", finalMessage);
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String finalKey = "RegisterWasModified";
            String finalMessage = ((CenResourceBundle) errorBundle).getString("RegisterWasModified");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "RegisterWasModified", finalMessage);
        }
    }


    /**
     * Recalculates energies for the Inge and Dege tramos overlapping one Inge incidence, one tramo
     * at a time in the order of the combined list. No commit or rollback happens here.
     */
    public static void updateIngeEnergies(long idIngeIncidencia, Connection conn, String language, String country, ResourceBundle errorBundle, boolean bDelete) throws CenBusinessRuleException {
        Timestamp tsFecHorIni = null;
        Timestamp tsFecHorFin = null;
        CenopeIngeIncidencias pCenopeIngeIncidencias = null;
        CenopeIngeDetalle pCenopeIngeDetalle = null;
        CenopeIngeFuncionGrupo pCenopeIngeFuncionGrupo = null;
        String sWhereIdIncidencia = null;
        Vector vFuncion = null;
        String sFuncion = null;
        Vector vDetalles = null;
        ArrayList listGroups = null;
        ArrayList listIndispTemp = null;
        ArrayList listDegeTemp = null;
        ArrayList listIndispGrupos = null;
        String[] arrWhereGroups = null;
        DegeIngeTramo previousTramo = null;
        boolean bChange = true;

        try {

            pCenopeIngeIncidencias = CenopeIngeIncidencias.read(conn, idIngeIncidencia);
            tsFecHorIni = pCenopeIngeIncidencias.getFecHorIniTs();
            tsFecHorFin = pCenopeIngeIncidencias.getFecHorFinTs();

            sWhereIdIncidencia = "ID_INGE_INCIDENCIA=" + idIngeIncidencia;
            //Cojo sFuncion
            vFuncion = CenopeIngeFuncionGrupo.search(conn, sWhereIdIncidencia, null);
            if (!vFuncion.isEmpty()) {
                pCenopeIngeFuncionGrupo = (CenopeIngeFuncionGrupo) vFuncion.get(0);
                sFuncion = pCenopeIngeFuncionGrupo.getCodModoFuncionam();
            }

            //Obtengo los grupos

            vDetalles = CenopeIngeDetalle.search(conn, sWhereIdIncidencia, null);
            
            //************obtenemos los grupos afectados********************
            if (!vDetalles.isEmpty()) {
                listGroups = new ArrayList();
                arrWhereGroups = new String[vDetalles.size()];
                for (int iDet = 0; iDet < vDetalles.size(); iDet++) {
                    pCenopeIngeDetalle = (CenopeIngeDetalle) vDetalles.get(iDet);
                    if (!listGroups.contains(pCenopeIngeDetalle.getCodNodoAsociado())) {
                        listGroups.add(pCenopeIngeDetalle.getCodNodoAsociado());
                        arrWhereGroups[iDet] = pCenopeIngeDetalle.getCodNodoAsociado();
                    }
                }
            }

            //***************************************************************
            
            listIndispTemp = CenOpeDegeIngeEnergyHelper.obtainIngeTramosSolapadas(conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFin, idIngeIncidencia, bDelete, arrWhereGroups);

            // Dege tramos are searched with id 0 and no deletion, so only the Inge search uses
            // this incidence's id and the caller's bDelete.
            listDegeTemp = CenOpeDegeIngeEnergyHelper.obtainDegeTramosSolapadas(conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFin, 0, false, arrWhereGroups);
            for (int iDege = 0; iDege < listDegeTemp.size(); iDege++) {
                listIndispTemp.add(listDegeTemp.get(iDege));
            }
            listIndispGrupos = orderListByPotDispDesc(listIndispTemp);

            for (int iIndisp = 0; iIndisp < listIndispGrupos.size(); iIndisp++) {
                DegeIngeTramo currentTramo = (DegeIngeTramo) listIndispGrupos.get(iIndisp);
                // With the flag not equal to 1, bChange is never touched and stays true.
                if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1) {
                    // Same available power as the previous tramo: lower it slightly and mark it as unchanged
                    if (iIndisp!=0 && previousTramo.getPotDisponible()==currentTramo.getPotDisponible()){
                        currentTramo.setPotDisponible(currentTramo.getPotDisponible() - 0.001);
                        bChange=false;
                    }else{
                        bChange=true;
                    }
                    previousTramo = currentTramo;
                }
                // Tramos are processed in the order returned by orderListByPotDispDesc, with the
                // possibly lowered power.
                CenOpeDegeIngeEnergyHelper.updateTramoEnergies(conn, language, country, currentTramo, sFuncion, bDelete, idIngeIncidencia, bChange);
            }
            return;
        } catch (CenBusinessRuleException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
        } catch (SQLException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String finalKey = "ErrorWhileOperatingDatabase";
            String finalMessage = ((CenResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", finalMessage);
        } catch (GcqsQuerySystemException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String finalKey = "ErrorWhileExecutingMethod";
            String finalMessage = ((CenResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", finalMessage);
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String finalKey = "RegisterWasModified";
            String finalMessage = ((CenResourceBundle) errorBundle).getString("RegisterWasModified");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "RegisterWasModified", finalMessage);
        }
    }
}
