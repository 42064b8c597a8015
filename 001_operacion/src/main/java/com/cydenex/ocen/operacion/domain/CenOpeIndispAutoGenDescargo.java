/*
 * Merges, per descargo, the indisp rows linked to it whose caso_carac is 1 or -3. Rows on the same
 * installation node or node group are combined into one indisp per descargo, or into one per daily
 * reposition row. generateGroupIndisp drives the run: obtainLockoutList picks the descargos and
 * createNewIndisp inserts the merged rows. copyDepEntitiesMulti and its replace* helpers move or
 * copy OT, AM, alarm, descargo-link and history rows from the old ids to the new ones, and
 * saveHistoricData snapshots and deletes the replaced rows. validateSetUnavailability then fits
 * the merged span to the descargo's own times. All work runs on the header's connection and is
 * committed or rolled back one descargo at a time; apart from toString every method is static.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarAlarmas;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispAsoc;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDeliResposicion;
import com.cydenex.ocen.operacion.persistence.CenopeIndispAm;
import com.cydenex.ocen.operacion.persistence.CenopeIndispDeli;
import com.cydenex.ocen.operacion.persistence.CenopeIndispHist;
import com.cydenex.ocen.operacion.persistence.CenopeIndispHistRel;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIae;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeIndispOt;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

public class CenOpeIndispAutoGenDescargo {
	
	/**
	 * Stamped into every UpdateProgram column this class writes, so rows changed by the grouping
	 * can be told apart from rows changed elsewhere.
	 */
	private static final String NAME_CLASS = "com.cydenex.ocen.operacion.domain.CenOpeIndispAutoGenDescargo"; 


	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * dtIni and dtFrom bound the date search, and dtIni is also written as CalcDate on every row
	 * created or adjusted. lListIndisp, when not null, replaces the date search. lIdTimeZone of -1
	 * keeps descargos of any time zone. A failure inside one descargo is added to lErrors and that
	 * descargo is rolled back. A failure outside the loop ends the sub-process as NOK and is
	 * printed, not rethrown. The returned list holds every indisp created by createNewIndisp
	 * across all descargos.
	 */
	public static List generateGroupIndisp(Date dtIni, Date dtFrom, CenOpeRqHeaderData header, long lIdTimeZone, String[] lListIndisp) throws CenBusinessRuleException {
	
		
		List lLockOut = null;
		CenopeDeliDescargos pDeli = null;
		CenopeIndispIndisp pNewIndisp = null;
		CenopeIndispIndisp pOldIndisp = null;
		List lOldIndisp = null;
		// Filled across all descargos and returned to the caller; it is never cleared inside the
		// loop.
		List lNewIndisp = new Vector();
		// Maps each surviving indisp id (a newly created one, or an old one kept as is) to the ids
		// of the old rows it absorbs. It is a TreeMap, so the later grouping pass walks survivor
		// ids in ascending order.
		SortedMap hMapOldIndisp = new TreeMap();
		// Keyed by id_nodo_grupo, or by id_nodo_instal when the group is null, giving the survivor
		// ids already produced for that key in the current descargo. Both kinds of id share this
		// one key space.
		Map hMapNodeIndisp = new HashMap();
		Long loIdNewIndisp = null;
		List lTempList = null;
		List lIndisp = null;
		List lErrors = new ArrayList();
		List vList = null;
		List vListIndisp = null;
		List vListNewIndisp = new Vector();
		Iterator it = null;
		List lOldIndispAux = null;
		// Collects ids of Linea-type rows that are left out of the grouping and deleted once
		// grouping ends. It is created once, so it keeps ids from earlier descargos.
		List vListIndispLinea = new Vector();
		CenopeDeliResposicion pReposicion = null;
		Map hMapAux = new HashMap();
		int iCont = 0;

		boolean booDeleteLinea = false;
		
		try {
			Log.getInstance().info(" INICIO PROCESO AGRUPACION INDISPONIBILIDADES  CARACTERIZADAS POR DESCARGO ");
			
			// Obtener lista de descargos a tratar
			lLockOut = obtainLockoutList(dtIni, dtFrom, header, lIdTimeZone, lListIndisp);
			CenOpeLogProcess.registerLog("Se van a agrupar indisponibilidades en " + lLockOut.size() + " descargos");			

			// Recorrer descargos y agrupar indisp por nodo
			for (int i=0; i<lLockOut.size(); i++) {
				
				hMapOldIndisp = new TreeMap();
				hMapNodeIndisp.clear();
				booDeleteLinea = false;

				try {
					 pDeli = CenopeDeliDescargos.read(header.getConn(), (Long) lLockOut.get(i));

					// Only rows with caso_carac 1 or -3 take part. Ordering by group and start
					// time keeps rows of the same key together and fixes which row is read as
					// "last" in the check below.
					lOldIndisp = CenopeIndispIndisp.search(header.getConn(), "id_indisp in (select id_indisp from cenope_indisp_deli "
															+ " where id_deli_descargos = " +  pDeli.getIdDeliDescargos() + ") and (caso_carac = 1 or caso_carac = -3)", "id_nodo_grupo, fec_hor_ini_real_ts");
					
					Log.getInstance().trace("Se agrupan indisp del descargo = " + pDeli.getCodDeli());

					//Agrupar las indisp por DELI y por id_nodo
					for (int j=0;j<lOldIndisp.size();j++){

						// A lone indisp maps to itself. With a one-element list and booGeneration
						// false, copyDepEntitiesMulti leaves its dependents alone and
						// saveHistoricData keeps the row, only rewriting its history.
						if (lOldIndisp.size()==1) {
							pOldIndisp = (CenopeIndispIndisp)lOldIndisp.get(0);
							lTempList = new ArrayList();
							lTempList.add(pOldIndisp.getIdIndisp());
							hMapOldIndisp.put(pOldIndisp.getIdIndisp(), lTempList);
							Log.getInstance().trace("Sólo una indisp asociada  = " + pOldIndisp.getCodIndisp());								
						} else {
							// The installation type of the row sorted last decides, once for the
							// whole descargo, whether Linea rows are dropped. If it is the set
							// type, every Linea row of this descargo goes to vListIndispLinea
							// instead of being grouped.
							if (j==0){
								pOldIndisp = (CenopeIndispIndisp)lOldIndisp.get(lOldIndisp.size() -1);
								if (pOldIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())) {
									booDeleteLinea = true;
								} else {
									booDeleteLinea = false;
								}
							}						
							
							pOldIndisp = (CenopeIndispIndisp)lOldIndisp.get(j);
							
							if(pOldIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispLineaType()) && booDeleteLinea){
								if (booDeleteLinea){
									vListIndispLinea.add(pOldIndisp.getIdIndisp());
									Log.getInstance().trace("Indisponibilidad de tipo Linea no tratada. COD_INDISP = " + pOldIndisp.getCodIndisp());
								}
							} else {
	
								Log.getInstance().trace(j + " - Indisp asociada  = " + pOldIndisp.getCodIndisp());
							
								// Reset for every row, so the lists below only describe what this
								// row produced.
								pNewIndisp = null;
								vListNewIndisp = new Vector();
								vListIndisp = new Vector();
	
								//Si no existe el nodo/grupo ya generado
								if ((!pOldIndisp.isNullIdNodoGrupo() && !hMapNodeIndisp.containsKey(pOldIndisp.getIdNodoGrupo())) 
									|| ((pOldIndisp.isNullIdNodoGrupo())  && !hMapNodeIndisp.containsKey(pOldIndisp.getIdNodoInstal()))) {
																
									//Obtenemos la indisp para ver si hay + de 1 ya creada con el mismo nodo										 
									if (pOldIndisp.isNullIdNodoGrupo()){ 
										// Counts the descargo's qualifying rows on the same
										// installation node that have no group. A merge is only
										// done when that count exceeds one.
										lIndisp = CenopeIndispIndisp.search(header.getConn(), 	"id_indisp in (select id_indisp from cenope_indisp_deli " +
																							 " where id_deli_descargos = " +  pDeli.getIdDeliDescargos() + ") " + 								 
																							" and id_nodo_instal = " + pOldIndisp.getIdNodoInstal() + " and id_nodo_grupo is null " + 
																							" and (caso_carac = 1 or caso_carac = -3) ", null);						
									} else {
										// Same count as above, for rows sharing the node group.
										lIndisp = CenopeIndispIndisp.search(header.getConn(), "id_indisp in (select id_indisp from cenope_indisp_deli" +
																							" where id_deli_descargos = " +  pDeli.getIdDeliDescargos() +  ")" +																							
																								" and id_nodo_grupo =  " + pOldIndisp.getIdNodoGrupo() + " and (caso_carac = 1 or caso_carac = -3)", null);									
									}
									
									// With a single row for the key, no new indisp is made and the
									// row survives unchanged. Example of the daily branch:
									// reposition rows 08-10, 12-14 and 16-18 with the old row
									// starting at 11:00. The 08-10 row ends before 11:00 and is
									// skipped, so two new indisps are created, 12-14 and 16-18.
									if (lIndisp!=null && lIndisp.size() > 1) {
										//Si la reposicion es diaria, crear por idDeli una indispnueva para cada idReposicion												
										if (pDeli.getCodReposicion().equals(CenOpeShared.getCodTipReposicDiaria())) {
											// Reposition rows come ordered by start time, so the
											// new indisps are created in chronological order.
											vList = CenopeDeliResposicion.search(header.getConn(), "ID_DELI_DESCARGOS = " + pDeli.getIdDeliDescargos(), "FEC_HOR_INI_REAL_TS ASC");
											//Recorremos la tabla de reposicion para generar las indisp nuevas indispo
	
											for (int k=0; k<vList.size(); k++) {
												pReposicion = (CenopeDeliResposicion) vList.get(k);

												// A reposition row is used only if it ends after the
												// first old row of the key starts. Rows wholly
												// before that start produce nothing.
												if (pReposicion.getFecHorFinRealTs().after(pOldIndisp.getFecHorIniRealTs())) {
													pNewIndisp = createNewIndisp(pReposicion.getFecHorIniRealTs(), pReposicion.getFecHorFinRealTs(), false, pOldIndisp, header, dtIni);									
													Log.getInstance().trace("Nueva Ind Generada = " + pNewIndisp.getCodIndisp());
													lNewIndisp.add(pNewIndisp);
													vListIndisp.add(pNewIndisp);
												}											
												
												
											}
										} else {
											// Outside the daily case one merged row is made,
											// spanning the descargo's real start and end and
											// copying the first old row of the key.
											pNewIndisp = createNewIndisp(pDeli.getFecHorIniRealTs(), pDeli.getFecHorFinRealTs(), false, pOldIndisp, header, dtIni);
											Log.getInstance().trace("Nueva Ind Generada = " + pNewIndisp.getCodIndisp());
											lNewIndisp.add(pNewIndisp);											
											vListIndisp.add(pNewIndisp);
										}													
									}
	
	
									//Guardar el nuevo nodo, la nueva indisp, y las asociadas a la concreta.
									if (pOldIndisp.isNullIdNodoGrupo()){
										// If more than one row exists but no new indisp was made
										// (a daily descargo with no reposition row after the
										// start), the key maps to an empty list. Later rows with
										// this key then attach to nothing and stay untouched.
										if (vListIndisp.isEmpty()) {
											if (lIndisp == null || lIndisp.size() <= 1) {
												// With a single row, the key points at the old row
												// itself, so that row is its own survivor.
												vListNewIndisp.add(pOldIndisp.getIdIndisp());
											}
											hMapNodeIndisp.put(pOldIndisp.getIdNodoInstal(), vListNewIndisp);
										} else {
											for (int k=0; k<vListIndisp.size(); k++) {
												vListNewIndisp.add(((CenopeIndispIndisp) vListIndisp.get(k)).getIdIndisp());										
											}
											hMapNodeIndisp.put(pOldIndisp.getIdNodoInstal(), vListNewIndisp);
										}										
									}else{
										if (vListIndisp.isEmpty()) {
											if (lIndisp == null || lIndisp.size() <= 1) {
												vListNewIndisp.add(pOldIndisp.getIdIndisp());
											}
											hMapNodeIndisp.put(pOldIndisp.getIdNodoGrupo(), vListNewIndisp);
										} else {									
											for (int k=0; k<vListIndisp.size(); k++) {
												vListNewIndisp.add(((CenopeIndispIndisp) vListIndisp.get(k)).getIdIndisp());										
											}
											hMapNodeIndisp.put(pOldIndisp.getIdNodoGrupo(), vListNewIndisp);
										}
	
									}									
									
									// Either the old row survives and maps to itself, or each new
									// indisp gets a fresh list that starts with this first old
									// row. The lists must be separate objects, since later rows
									// are appended to each one.
									if (vListIndisp.isEmpty()) {
										lTempList = new ArrayList();
										lTempList.add(pOldIndisp.getIdIndisp());
										hMapOldIndisp.put(pOldIndisp.getIdIndisp(), lTempList);
									} else {
										for (int k=0; k<vListIndisp.size(); k++) {
											lTempList = new ArrayList();
											lTempList.add(pOldIndisp.getIdIndisp());
											hMapOldIndisp.put(((CenopeIndispIndisp) vListIndisp.get(k)).getIdIndisp(), lTempList);
										}
									}								
	
	
								} else {

									// Key already seen: this row joins every survivor made for the
									// key. Example: rows A, B and C on group G with new indisp N
									// give N→[A, B, C]. With daily splits N1 and N2, both end up
									// holding [A, B, C].
									if (pOldIndisp.isNullIdNodoGrupo()){
										vListNewIndisp = (List)hMapNodeIndisp.get(pOldIndisp.getIdNodoInstal()); 
									}else{
										vListNewIndisp = (List)hMapNodeIndisp.get(pOldIndisp.getIdNodoGrupo()); 
									}
								
									// An empty list (see the daily case without repositions) skips
									// the append, so the row is not absorbed by anything.
									if (!vListNewIndisp.isEmpty()) {
										for (int k=0; k<vListNewIndisp.size(); k++) {
											loIdNewIndisp = (Long)vListNewIndisp.get(k);									
											lTempList = (ArrayList)hMapOldIndisp.get(loIdNewIndisp);
											lTempList.add(pOldIndisp.getIdIndisp());
										}
									}							
								}	
							}
						}
					}

		
					// Second pass: survivor ids are walked in ascending order and consecutive ids
					// whose old-id lists are equal are gathered in hMapAux. Example: N1→[A,B],
					// N2→[A,B], K→[K] gives the group {N1, N2}, flushed when K arrives, then {K}.
					iCont = 0;
					if (hMapOldIndisp != null) {
						it = hMapOldIndisp.keySet().iterator();
						while (it.hasNext()) {
							loIdNewIndisp = (Long)it.next();
							lOldIndisp = (ArrayList)hMapOldIndisp.get(loIdNewIndisp);
	
							// The first survivor opens the first group. lOldIndispAux is the very
							// list stored for that id, not a copy.
							if (iCont == 0) {
								//asociamos el primer elemento
								hMapAux = new HashMap();
								hMapAux.put(loIdNewIndisp, lOldIndisp);	
								lOldIndispAux = (ArrayList)hMapOldIndisp.get(loIdNewIndisp);											
							} else {								
								// Lists count as equal when they have the same size and one
								// contains all of the other. A difference closes the current
								// group.
								if ((lOldIndisp.size() != lOldIndispAux.size()) || (!lOldIndisp.containsAll(lOldIndispAux))) {
									//Actualizar información con copyDepEntitiesMulti
									copyDepEntitiesMulti(hMapAux, false, header, lErrors);									
									
									// 	Validar indisp final antes de generar  								
									validateSetUnavailability( hMapAux, header, lErrors, dtIni, pDeli);

									// Starts the next group with the current survivor and its
									// old-id list as the new baseline for comparison.
									hMapAux = new HashMap();
									hMapAux.put(loIdNewIndisp, lOldIndisp);
									lOldIndispAux.clear();
									lOldIndispAux.addAll(lOldIndisp);
									
								} else {
									// Same old rows as the baseline, so this survivor joins the
									// open group.
									hMapAux.put(loIdNewIndisp, lOldIndisp);
								}
								
							}
							
							iCont++;
						}
					}				
	
					//Procesamos el último resto.
					copyDepEntitiesMulti(hMapAux, false, header, lErrors);
	
					// 	Validar indisp final antes de generar
					validateSetUnavailability(hMapAux, header, lErrors, dtIni, pDeli);			

									
					// Linea rows are removed only after grouping. deleteIndispLinea acts only on
					// ids that still read back non-null, which matters because the list carries
					// ids from earlier descargos.
					if (vListIndispLinea.size() > 0){
						//Borrar indisponibilidades de tipo Linea	
						deleteIndispLinea(header, vListIndispLinea);
					}
					
					// Cleared before the commit so the next descargo starts from empty maps.
					hMapOldIndisp.clear();
					hMapNodeIndisp.clear();
					hMapAux.clear();
					
					// Commits this descargo alone, so later failures cannot undo it.
					header.getConn().commit();
	
				} catch (SQLException e) {
					// Any failure in this descargo rolls back all of its changes, including
					// indisps already inserted, and records its code. Processing continues with
					// the next descargo.
					lErrors.add("Error en tratamiento de descargo: " + pDeli.getCodDeli());
					header.getConn().rollback();
				} catch (CenBusinessRuleException e) {
					lErrors.add("Error en tratamiento de descargo: " + pDeli.getCodDeli());
					header.getConn().rollback();
				} catch (GcgcCorruptedRegisterException e) {
					lErrors.add("Registro corrupto al borrar Indisponibilidad.");
					header.getConn().rollback();
				}

			}
			
			
			Log.getInstance().info(" FIN PROCESO AGRUPACION INDISPONIBILIDADES CARACTERIZADAS POR AERO ");
			// The success count is the number of descargos minus the number of error entries.
			// Helpers such as replaceIndispDeli add their own entry before throwing and the catch
			// above adds another, so one failed descargo can count twice.
			CenOpeLogProcess.endSubProcess("OK", lErrors, lLockOut.size() - lErrors.size());
			
		} catch (CenBusinessRuleException e) {
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
            
        } catch (SQLException e) {
        	CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		}

		return lNewIndisp;
		
	}	
	
	
	/**
	 * For each id, the row is read, its alarm, descargo, OT, AM, IAE and history links are
	 * removed, and then the row is deleted. The links go first so nothing is left pointing at the
	 * deleted indisp.
	 */
	private static void deleteIndispLinea(CenOpeRqHeaderData header, List vIndisp) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		
		CenopeIndispIndisp pIndisp;
		
		//Borrado de Indisponibilidades de Linea
    	for (int i=0; i<vIndisp.size(); i++){
    		pIndisp = CenopeIndispIndisp.read(header.getConn(),  Long.valueOf(vIndisp.get(i).toString()));
    		if (pIndisp != null) {
    			borradoAsocIndispAlarm(header, pIndisp.getIdIndisp(), header.getUser().getId());
	        	borradoAsocIndispDeli(header, pIndisp.getIdIndisp(), header.getUser().getId());
	        	borradoAsocIndispOt(header, pIndisp.getIdIndisp());
	        	borradoAsocIndispAm(header, pIndisp.getIdIndisp());
	        	borradoAsocIndispIae(header, pIndisp.getIdIndisp());
	        	borradoAsocIndispHistRel(header, pIndisp.getIdIndisp());	        	
	        	
	    		Log.getInstance().trace ("Se borra la Indisponibilidad con código " + pIndisp.getCodIndisp());
	        	pIndisp.setOptimistLock(pIndisp.getOptimistLock());
       			pIndisp.delete(header.getConn());
    		}
    	}
	}	
	
	
	/**
	 * Physically deletes every history-relation row pointing at the indisp. The history rows
	 * themselves are kept.
	 */
	private static void borradoAsocIndispHistRel(CenOpeRqHeaderData header, long lIndisp) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
		
		String sWhere = "";
		Vector vAux = new Vector();
		CenopeIndispHistRel pCenopeIndispHistRel = null;
		
		sWhere	= "ID_INDISP = " + lIndisp;
	
		vAux = CenopeIndispHistRel.search(header.getConn(), sWhere, "");
		
		if (!vAux.isEmpty()){
			for (int i=0; i<vAux.size(); i++){
				pCenopeIndispHistRel = (CenopeIndispHistRel) vAux.get(i);				
				pCenopeIndispHistRel.delete(header.getConn());
			}
		}					
	}
	
	
	/**
	 * Physically deletes every IAE row of the indisp.
	 */
	private static void borradoAsocIndispIae(CenOpeRqHeaderData header, long lIndisp) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
		
		String sWhere = "";
		Vector vAux = new Vector();
		CenopeIndispIae pCenopeIndispIae = null;
		
		sWhere	= "ID_INDISP = " + lIndisp;
	
		vAux = CenopeIndispIae.search(header.getConn(), sWhere, "");
		
		if (!vAux.isEmpty()){
			for (int i=0; i<vAux.size(); i++){
				pCenopeIndispIae = (CenopeIndispIae) vAux.get(i);				
				pCenopeIndispIae.delete(header.getConn());
			}
		}	
	
	}
	
	/**
	 * Physically deletes every AM link row of the indisp.
	 */
	private static void borradoAsocIndispAm(CenOpeRqHeaderData header, long lIndisp) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
		
		String sWhere = "";
		Vector vAux = new Vector();
		CenopeIndispAm pCenopeIndispAm = null;
		
		sWhere	= "ID_INDISP = " + lIndisp;
	
		vAux = CenopeIndispAm.search(header.getConn(), sWhere, "");
		
		if (!vAux.isEmpty()){
			for (int i=0; i<vAux.size(); i++){
				pCenopeIndispAm = (CenopeIndispAm) vAux.get(i);				
				pCenopeIndispAm.delete(header.getConn());
			}
		}					
	}
	
	
	/**
	 * Physically deletes every OT link row of the indisp.
	 */
	private static void borradoAsocIndispOt(CenOpeRqHeaderData header, long lIndisp) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
		
		String sWhere = "";
		Vector vAux = new Vector();
		CenopeIndispOt pCenopeIndispOt = null;
		
		sWhere	= "ID_INDISP = " + lIndisp;
	
		vAux = CenopeIndispOt.search(header.getConn(), sWhere, "");
		
		if (!vAux.isEmpty()){
			for (int i=0; i<vAux.size(); i++){
				pCenopeIndispOt = (CenopeIndispOt) vAux.get(i);				
				pCenopeIndispOt.delete(header.getConn());
			}
		}			
	}
	
	
	
	/**
	 * Deletes each descargo link of the indisp and flags the linked descargo with TieneIndisp
	 * false. The update is stamped with the class name of CenOpeIndispBorradoIndispService, not
	 * this class.
	 */
	private static void borradoAsocIndispDeli(CenOpeRqHeaderData header, long lIndisp, long lUser) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
		
		String sWhere = "";
		Vector vAux = new Vector();
		CenopeIndispDeli pCenopeIndispDeli = null;
		CenopeDeliDescargos pCenopeDeli = null;
		
		sWhere	= "ID_INDISP = " + lIndisp;
	
		vAux = CenopeIndispDeli.search(header.getConn(), sWhere, "");
		
		if (!vAux.isEmpty()){
			for (int i=0; i<vAux.size(); i++){
				pCenopeIndispDeli = (CenopeIndispDeli) vAux.get(i);				
				pCenopeIndispDeli.delete(header.getConn());
				
				pCenopeDeli = CenopeDeliDescargos.read(header.getConn(), pCenopeIndispDeli.getIdDeliDescargos());
				pCenopeDeli.setTieneIndisp(false); 
				pCenopeDeli.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
				pCenopeDeli.setUpdateUser(Long.toString(lUser));
				pCenopeDeli.setUpdateProgram(new CenOpeIndispBorradoIndispService().getClass().getName());
				pCenopeDeli.update(header.getConn());
				
			}
		}		
		
	}
	
	
	private static void borradoAsocIndispAlarm(CenOpeRqHeaderData header, long lIndisp, long lUser) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
		
		String sWhere = "";
		Vector vAux = new Vector();
		CenopeAlarAlarmas pCenopeAlarAlarmas = null;
		CenopeAlarIndispAsoc pAlarIndisp = null;
				
		sWhere	= "ID_INDISP = " + lIndisp;
	
		vAux = CenopeAlarAlarmas.search(header.getConn(), sWhere, "");
		
		if (!vAux.isEmpty()){
			for (int i=0; i<vAux.size(); i++){
				pCenopeAlarAlarmas = (CenopeAlarAlarmas) vAux.get(i);
				
				//Borrado logico
				pCenopeAlarAlarmas.setNullIdIndisp();
				// Alarms are kept; only their indisp reference is nulled, with an audit stamp.
				pCenopeAlarAlarmas.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
				pCenopeAlarAlarmas.setUpdateUser(Long.toString(lUser));
				pCenopeAlarAlarmas.setUpdateProgram(new CenOpeIndispBorradoIndispService().getClass().getName());
				pCenopeAlarAlarmas.update(header.getConn());
			}
		}	
		
		// The alarm-indisp association rows are then deleted outright.
		vAux = CenopeAlarIndispAsoc.search(header.getConn(), sWhere, "");
		
		//Borramos el vector de asociaciones
		for (int i=0; i<vAux.size(); i++){
			pAlarIndisp = (CenopeAlarIndispAsoc) vAux.get(i);
			pAlarIndisp.delete(header.getConn());
		}
				
	}	
	
	
	/**
	 * hMapOldIndisp here is one flushed group, so its keys are the survivor ids that share one set
	 * of old rows. It finds the earliest start and latest end among them, moves those bounds to
	 * the descargo's times, and may add a rearme indisp after the descargo. It then cleans up
	 * short and overlapping rows around the final span. Every failure is converted to
	 * CenBusinessRuleException, so the caller rolls back the whole descargo.
	 */
	private static void validateSetUnavailability(Map hMapOldIndisp, CenOpeRqHeaderData header, List lErrors, Date dtIni, 
													CenopeDeliDescargos pDeli) throws CenBusinessRuleException{
				
		Timestamp ltsMinDate = null;
		Timestamp ltsMaxDate = null;
		Timestamp ltsMaxDateSet = null;
		boolean booGenSetIndisp = false;	
		Iterator it = null;
		List alDates = null;
		Long loIdNewIndisp = null;
		Long loIdIndispMin = null;
		Long loIdIndispMax = null;
		CenopeIndispDeli pIndispDeli = null;
		CenopeIndispIndisp pIndisp = null;
		CenopeIndispIndisp pNew = null;
		
		try{
			// Finds the earliest start and latest end, and which rows hold them. On ties the first
			// id seen wins, since only a strictly earlier start or later end replaces the current
			// one.
			it = hMapOldIndisp.keySet().iterator();
			java.sql.Date ldtNow = new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime());
								
			while (it.hasNext()) {
				loIdNewIndisp = (Long) it.next();
				pIndisp = CenopeIndispIndisp.read(header.getConn(), loIdNewIndisp);				
				 
				if (ltsMinDate == null) {
					ltsMinDate = pIndisp.getFecHorIniRealTs();
					ltsMaxDate = pIndisp.getFecHorFinRealTs();						
					loIdIndispMin = pIndisp.getIdIndisp();
					loIdIndispMax = pIndisp.getIdIndisp();
				} else {
					if (ltsMinDate.after(pIndisp.getFecHorIniRealTs())) {
						ltsMinDate = pIndisp.getFecHorIniRealTs();					
						loIdIndispMin = pIndisp.getIdIndisp();
					}
					if (pIndisp.getFecHorFinRealTs().after(ltsMaxDate)) {
						ltsMaxDate = pIndisp.getFecHorFinRealTs();
						loIdIndispMax = pIndisp.getIdIndisp();
					}
				}
				
			}
											
			// Keeps the group's real latest end before any adjustment; it bounds the rearme span
			// and the cleanup window.
			ltsMaxDateSet = ltsMaxDate;					
			
		 	// Asked for the last id visited only. Its bounds replace the computed ones only when
		 	// the query returns exactly one row, that is two dates.
		 	alDates = obtainCriteriaDate(loIdNewIndisp, header);
	    	if (alDates != null && alDates.size() ==2) {
		    	ltsMinDate = (Timestamp) alDates.get(0);
		    	ltsMaxDate = (Timestamp) alDates.get(1);
		    	ltsMaxDateSet = ltsMaxDate;
	    	}
									
			// The start can only move earlier, to the descargo's real start, never later.
			if (ltsMinDate.after(pDeli.getFecHorIniRealTs())){
				ltsMinDate = pDeli.getFecHorIniRealTs();
			}
								
			// Example: descargo 10:00-12:00 with a rearme time of 300 s, so the limit is 12:05. An
			// end of 12:10 is cut to 12:00 and a rearme indisp 12:00-12:10 is created. An end of
			// 12:03 lies inside the window and is kept, with no rearme.
			if (ltsMaxDate.after(pDeli.getFecHorFinRealTs())) {	
				if (ltsMaxDate.after(calculateDateTimeSet(pDeli.getFecHorFinRealTs(), pDeli, header.getConn()))){
					ltsMaxDate = pDeli.getFecHorFinRealTs();
					Log.getInstance().trace("Se genera indisponibilidad rearme en DELI: " + pDeli.getIdDeliDescargos());
				
					booGenSetIndisp = true;
				} else {
					booGenSetIndisp = false;
				}
			} else {
				// An end at or before the descargo end is pushed out to the descargo end. An 11:50
				// end becomes 12:00.
				ltsMaxDate = pDeli.getFecHorFinRealTs();	
				booGenSetIndisp = false;
			}				
								
			// Only the row holding the earliest start gets its start rewritten, and only the row
			// holding the latest end gets its end rewritten. Both may be the same row; rows in
			// between are untouched.
			pIndisp = CenopeIndispIndisp.read(header.getConn(), loIdIndispMin);
			if (ltsMinDate.compareTo(pIndisp.getFecHorIniRealTs()) != 0) {
				pIndisp.setFecHorIniRealTs(ltsMinDate);					
				pIndisp.setUpdateDateExtended(ldtNow);
				pIndisp.setUpdateProgram(NAME_CLASS);
				pIndisp.setUpdateUser(header.getUser().getId() + "");
				pIndisp.setCalcDate(new  java.sql.Date(dtIni.getTime()));								
				pIndisp.update(header.getConn());
			}

			// pIndisp is left pointing at the latest-end row. It serves as the template for the
			// rearme indisp and supplies the node and group for the cleanup below.
			pIndisp = CenopeIndispIndisp.read(header.getConn(), loIdIndispMax);
			if (ltsMaxDate.compareTo(pIndisp.getFecHorFinRealTs()) != 0) {
				pIndisp.setFecHorFinRealTs(ltsMaxDate);					
				pIndisp.setUpdateDateExtended(ldtNow);
				pIndisp.setUpdateProgram(NAME_CLASS);
				pIndisp.setUpdateUser(header.getUser().getId() + "");
				pIndisp.setCalcDate(new  java.sql.Date(dtIni.getTime()));								
				pIndisp.update(header.getConn());
			}	
						
			//Generamos indisp nueva por rearme
			if (booGenSetIndisp) {
				// The rearme span runs from the descargo end to the original latest end. A null
				// return means an identical rearme row already exists, so no descargo link is
				// added.
				pNew = createNewIndisp(pDeli.getFecHorFinRealTs(), ltsMaxDateSet, true, pIndisp, header, dtIni);
				if (pNew != null) {
					// The new rearme indisp is tied to this descargo through a fresh indisp-deli
					// row with its own id.
					pIndispDeli = new CenopeIndispDeli();
					pIndispDeli.newId(header.getConn());
					pIndispDeli.setIdIndisp(pNew.getIdIndisp());
					pIndispDeli.setIdDeliDescargos(pDeli.getIdDeliDescargos());
					pIndispDeli.setUpdateDateExtended(ldtNow);
					pIndispDeli.setCreateDateExtended(ldtNow);
					pIndispDeli.setUpdateProgram(NAME_CLASS);
					pIndispDeli.setUpdateUser(header.getUser().getId() + "");
					pIndispDeli.insert(header.getConn());
				} 
			} 				
			
			// Indisp/Solap. de corta duración. Solapadas que no vienen de Descargos.
			if(pIndisp != null) {
				// The cleanup uses the final start and the original latest end. Short rows inside
				// that window are deleted. Characterised rows from other sources that straddle
				// either edge are cut back to that edge.
				deleteShortLength(ltsMinDate, ltsMaxDateSet, pIndisp.getIdNodoInstal(), pIndisp.getIdNodoGrupo(), header, lErrors);
				updateOverlapNotDeli(ltsMinDate, true, pIndisp.getIdNodoInstal(), pIndisp.getIdNodoGrupo(), header, dtIni);
				updateOverlapNotDeli(ltsMaxDateSet, false, pIndisp.getIdNodoInstal(), pIndisp.getIdNodoGrupo(), header, dtIni);
			}
		} catch (SQLException  e){
			// Each checked failure is wrapped the same way so generateGroupIndisp sees only
			// CenBusinessRuleException.
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcgcCorruptedRegisterException e){
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcqsQuerySystemException e){
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e){
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		}
	}
	
	
	// DELETE DE INDISP/SOLAPAMIENTOS DE CORTA DURACION
	private static void deleteShortLength(Timestamp ltsMinDate, Timestamp ltsMaxDateSet, Long loIdNodo, Long loIdGrupo, CenOpeRqHeaderData header, List lErrors) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException{
		
		// Each matching row has its dependents removed through the replace helpers in generation
		// mode, which delete rather than move, and then the row itself is deleted. The window is
		// inclusive at both ends. A group id that is null or not positive is treated as "no
		// group".
		List alUnavShortLength = null;
		List alIdIndisp = new ArrayList();
		String strWhere = null;
		CenopeIndispIndisp pIndisp = null;
		
		// Indisp del NODO/GRUPO de descargo dentro del periodo, no caracterizadas y cuya duración no supera
		// la duración mínima configurada en la tabla de constantes globales: se borran junto con sus asociaciones.
		
		//Obtenemos las indisp/solapamientos del nodo/grupo de descargos de ese periodo
		strWhere = " id_nodo_instal = " + loIdNodo;
		if (loIdGrupo != null && loIdGrupo>0) {
			strWhere = strWhere + " and id_nodo_grupo = " + loIdGrupo;
		} else {
			strWhere = strWhere + " and id_nodo_grupo is null ";
		}
		
		strWhere = strWhere + " and fec_hor_ini_real_ts >= to_date('" + 
		SQLLanguageHelper.simpleDateToFullString(new Date(ltsMinDate.getTime())) + "',  'yyyy-mm-dd hh24:mi:ss')";
		strWhere = strWhere + " and fec_hor_fin_real_ts <= to_date('" + 
		SQLLanguageHelper.simpleDateToFullString(new Date(ltsMaxDateSet.getTime())) + "', 'yyyy-mm-dd hh24:mi:ss') ";
		strWhere = strWhere + " and caracterizado = 0 ";
		// The end-minus-start difference is scaled by 3600*24, turning a day count into seconds.
		// Example: a row lasting 90 s is deleted when the configured minimum is 90 or more.
		strWhere = strWhere + " and ((fec_hor_fin_real_ts - fec_hor_ini_real_ts) * 3600 * 24) <= ";
		strWhere = strWhere + "(select valor from cenbdt_global_cte where global_cte = ";
		strWhere = strWhere + "'OPE_caracteriz_indisp_duracion_minima')";
	
		alUnavShortLength = CenopeIndispIndisp.search(header.getConn(), strWhere, null);
		
		for (int i=0; i<alUnavShortLength.size(); i++){
			pIndisp = (CenopeIndispIndisp)alUnavShortLength.get(i);
			
			Log.getInstance().trace("Se borra indisp de corta duración " + pIndisp.getCodIndisp() + "-" + pIndisp.getFecHorIniRealTs() + " a " + pIndisp.getFecHorFinRealTs());
			alIdIndisp.add(pIndisp.getIdIndisp());
			// A one-element expression, such as "id_indisp in (42 ) ", so each helper touches only
			// this row's dependents.
			strWhere = buildInExpression(alIdIndisp);
			
			//Borramos todo lo relacionado con las Indisp/Solapamientos
			replaceIndispDeli(Long.valueOf(pIndisp.getIdIndisp()), strWhere, true, header, lErrors);
			// booGeneration true makes every helper delete: descargo, OT and AM links, history
			// relations and IAE rows go, and alarms keep existing with their indisp reference
			// nulled.
			replaceIndispOt(Long.valueOf(pIndisp.getIdIndisp()), strWhere, true, header);
			replaceIndispAlarm(Long.valueOf(pIndisp.getIdIndisp()), strWhere, true, header, lErrors);
			replaceIndispAm(Long.valueOf(pIndisp.getIdIndisp()), strWhere, true, header);
			replaceIndispHist(Long.valueOf(pIndisp.getIdIndisp()), strWhere, true, header);
			deleteIndispIAE(strWhere, header, lErrors);
			
			alIdIndisp.clear();
			// The row is deleted last, after everything that points at it.
			pIndisp.delete(header.getConn());
		}
	}
	
	// SOLAPAMIENTOS DE INDISP ACTUALIZADOS (En lugar de Borrados)
	private static void updateOverlapNotDeli(Timestamp ltsDate, boolean booIni, long loIdNodo, Long loIdGrupo, 
											CenOpeRqHeaderData header, Date dtIni) throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException{
		
		// Finds characterised rows on the same node/group that strictly contain ltsDate and were
		// not produced by descargo merging (caso_carac other than 1 and -3), then clips them at
		// ltsDate. Example: ltsDate 10:00 and a row 09:30-10:20. With booIni it becomes
		// 09:30-10:00; otherwise it becomes 10:00-10:20.
		List alUnavOverlap = null;
		String strWhere = null;
		CenopeIndispIndisp pIndisp = null;
		
		// Indisp caracterizadas del NODO/GRUPO de descargo que no proceden de descargo (caso distinto de 1 y -3)
		// y que contienen la fecha dada se ajustan a ella: con booIni se recorta su final, si no su inicio.
		
		//Obtenemos las indisp/solapamientos del nodo/grupo de descargos de ese periodo
		strWhere = " id_nodo_instal = " + loIdNodo;
		if (loIdGrupo != null && loIdGrupo>0) {
			strWhere = strWhere + " and id_nodo_grupo = " + loIdGrupo;
		} else {
			strWhere = strWhere + " and id_nodo_grupo is null ";
		}
		
		// Strict comparisons: a row that only touches ltsDate at its start or end is not changed.
		strWhere = strWhere + " and fec_hor_ini_real_ts < to_date('" + 
		SQLLanguageHelper.simpleDateToFullString(new Date(ltsDate.getTime())) + "',  'yyyy-mm-dd hh24:mi:ss')";
		strWhere = strWhere + " and fec_hor_fin_real_ts > to_date('" + 
		SQLLanguageHelper.simpleDateToFullString(new Date(ltsDate.getTime())) + "', 'yyyy-mm-dd hh24:mi:ss') ";
		// Excluding caso_carac 1 and -3 keeps the rows created by createNewIndisp, and the
		// descargo rows being merged, from being clipped.
		strWhere = strWhere + " and caracterizado = 1 and caso_carac not in (1, -3) ";
	
		alUnavOverlap = CenopeIndispIndisp.search(header.getConn(), strWhere, null);
		
		for (int i=0; i<alUnavOverlap.size(); i++){
			pIndisp = (CenopeIndispIndisp)alUnavOverlap.get(i);
			
			Log.getInstance().trace("Se actualiza indisp con solapamiento ");
			
			//Actualizamos la indisp
			if (booIni) {
				// With booIni, ltsDate is the merged span's start, so the overlapping row loses
				// its tail. Otherwise ltsDate is the end and it loses its head.
				pIndisp.setFecHorFinRealTs(ltsDate);															
			} else {
				pIndisp.setFecHorIniRealTs(ltsDate);
			}
			
			pIndisp.setUpdateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
			pIndisp.setCalcDate(new  java.sql.Date(dtIni.getTime()));
			pIndisp.setUpdateProgram(NAME_CLASS);			
			pIndisp.setUpdateUser(header.getUser().getId() + "");					
			pIndisp.update(header.getConn());	
		}
	}
	
	/**
	 * Two query modes. With no id list, descargos are searched between dtIni and dtFrom; otherwise
	 * the given indisp ids drive the query. Each result record carries a descargo id at index 0
	 * and a node id at index 1. The returned list keeps query order and is empty, never null, when
	 * the query returns nothing.
	 */
	private static List obtainLockoutList(Date dtIni, Date dtFrom, CenOpeRqHeaderData header, long lIdTimeZone, String[] lIndisp) throws CenBusinessRuleException {

		String strMethodName = "";
		Object obQueryValue[][] = null;
		Object record[] = null;
		Iterator iterator = null;
		Map hTimeZone = new HashMap();
		Long lIdZonaHoraria = null;
		Long loIdNode = null;
		List lLockOut = new ArrayList();	
		
		
		if (lIndisp==null){
		    //Construyo el vector para consultar las indisponibilidades a agrupar.
			obQueryValue = new Object[1][2];
			strMethodName = "CENOPE_MET_GET_INDISP_FOR_DELI_GROUPING";
			obQueryValue[0][0] = new  java.sql.Timestamp(dtIni.getTime());
			obQueryValue[0][1] = new  java.sql.Timestamp(dtFrom.getTime());
		} else {
			//Construimos el vector para consultar las indisponibilidades a agrupar en base al listado de indisp de descargos.
			obQueryValue = new Object[1][1];
			strMethodName = "CENOPE_MET_GET_INDISP_FOR_DELI_GROUPING_INDISP";
			obQueryValue[0][0] = lIndisp;
		}
		
		try {
		    //Obtengo las indisponibilidades a agrupar.
			List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, header);
			
			// A null query result leaves the list empty.
			if (vecQS !=null ){
				
			    List queryResult = (List)vecQS.get(0);
			    iterator = queryResult.iterator();
				
			   	//Obtenemos la zona horaria y verificamos si es la elegida. En caso afirmativo la añadimos a la lista a importar.
			    while(iterator.hasNext()){
			    	
		            record = (Object[]) iterator.next();
		            // Time zones are cached per node, so each node is looked up at most once per
		            // call.
		            loIdNode = new Long(record[1].toString());
		            
		            if (hTimeZone.containsKey(loIdNode)){
		            	lIdZonaHoraria = (Long)hTimeZone.get(loIdNode);
		            } else {
		            	// With lIdTimeZone -1 no lookup is made and the cached value stays null.
		            	// The test below never reads it in that case.
		            	if (lIdTimeZone != -1) {
		            		lIdZonaHoraria = getIdTimeZone(loIdNode, header);
		            	}
		            	hTimeZone.put(loIdNode, lIdZonaHoraria);
		            }
		            
		            // No de-duplication is done: a descargo returned in several records is added,
		            // and later processed, once per record.
		            if (lIdTimeZone == -1 || lIdZonaHoraria.longValue() == lIdTimeZone){
		            	lLockOut.add(new Long(record[0].toString()));
		            } 
		        }	
			}
			return lLockOut;
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (InvalidRequest e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}   
	
	
	
	/**
	 * Map form of the dependent transfer: each new id is handled against its own old-id list. A
	 * single old id with booGeneration false leaves the dependents where they are and only saves
	 * history. booGeneration true deletes the dependents instead of moving them.
	 */
	public static void copyDepEntities(Map hMapOldIndisp, boolean booGeneration, CenOpeRqHeaderData header, 
										List lErrors) throws CenBusinessRuleException {
		
		Iterator it = null;
		List lOldIndisp = null;
		Long loIdNewIndisp = null;
		String strWhere = null;
		
		if (hMapOldIndisp != null) {
			it = hMapOldIndisp.keySet().iterator();
					
			while (it.hasNext()) {
				loIdNewIndisp = (Long) it.next();
				lOldIndisp = (ArrayList) hMapOldIndisp.get(loIdNewIndisp);	
				
				if (lOldIndisp.size() > 1 || booGeneration){
					strWhere = buildInExpression(lOldIndisp);
					
					replaceIndispDeli(loIdNewIndisp, strWhere, booGeneration, header, lErrors);
					replaceIndispOt(loIdNewIndisp, strWhere, booGeneration, header);
					replaceIndispAlarm(loIdNewIndisp, strWhere, booGeneration, header, lErrors);
					replaceIndispAm(loIdNewIndisp, strWhere, booGeneration, header);					
					replaceIndispHist(loIdNewIndisp, strWhere, booGeneration, header);
					
					//Borramos los IAE
					deleteIndispIAE(strWhere, header, lErrors);
				}
				//Guardamos en la tabla de histórico
				saveHistoricData(loIdNewIndisp, lOldIndisp, booGeneration, header, lErrors);
			}						
		} 
	 }	
	
	
	
	
	/**
	 * Like copyDepEntities, but new ids that share the same old-id list are handled together, so
	 * dependents are copied once per new id instead of moved to a single one. Example: N1 and N2
	 * both replacing [A, B] get a copy of each OT, AM, alarm, descargo and history link of A and
	 * B, and then A and B are archived and deleted.
	 */
	public static void copyDepEntitiesMulti(Map hMapOldIndisp, boolean booGeneration, CenOpeRqHeaderData header, 
			List lErrors) throws CenBusinessRuleException {

		Iterator it = null;
		List lOldIndisp = null;
		List lOldIndispAux = null;
		List lNewIndisp = new Vector();
		Long loIdNewIndisp = null;
		String strWhere = null;
		int iCont = 0;

		if (hMapOldIndisp != null) {
			it = hMapOldIndisp.keySet().iterator();
					
			while (it.hasNext()) {
				loIdNewIndisp = (Long) it.next();
				lOldIndisp = (ArrayList) hMapOldIndisp.get(loIdNewIndisp);	
	
				// The first key opens the first batch. Its list is taken by reference, not copied.
				if (iCont == 0) {
					lNewIndisp.add(loIdNewIndisp);
					lOldIndispAux = (ArrayList) hMapOldIndisp.get(loIdNewIndisp);

				} else {
					// A different old-id list closes the open batch.
					if ((lOldIndisp.size() != lOldIndispAux.size()) || (!lOldIndisp.containsAll(lOldIndispAux))) {
						// The dependents are moved only when the batch absorbs more than one old
						// row or the run is in generation mode.
						if (lOldIndispAux.size() > 1 || booGeneration){
							strWhere = buildInExpression(lOldIndispAux);
							replaceIndispDeli(lNewIndisp, strWhere, booGeneration, header, lErrors);					
							replaceIndispOt(lNewIndisp, strWhere, booGeneration, header);
							replaceIndispAlarm(lNewIndisp, strWhere, booGeneration, header, lErrors);
							replaceIndispAm(lNewIndisp, strWhere, booGeneration, header);					
							replaceIndispHist(lNewIndisp, strWhere, booGeneration, header);														
							deleteIndispIAE(strWhere, header, lErrors);
						}
						// History is always written for the closed batch, even when the dependents
						// were not moved.
						saveHistoricData(lNewIndisp, lOldIndispAux, booGeneration, header, lErrors);
						
						lNewIndisp.clear();
						lOldIndispAux.clear();
						// The batch baseline becomes the current key's old-id list.
						lOldIndispAux.addAll(lOldIndisp); 
					} 

					// The current key joins the batch, whether it is a new batch or the one still
					// open.
					lNewIndisp.add(loIdNewIndisp);
				}
				iCont ++;
 			}
			// Flushes the batch still open after the loop, using the old-id list of the last key
			// read.
			if (lOldIndisp.size() > 1 || booGeneration){
				strWhere = buildInExpression(lOldIndisp);
				replaceIndispDeli(lNewIndisp, strWhere, booGeneration, header, lErrors);					
				replaceIndispOt(lNewIndisp, strWhere, booGeneration, header);
				replaceIndispAlarm(lNewIndisp, strWhere, booGeneration, header, lErrors);
				replaceIndispAm(lNewIndisp, strWhere, booGeneration, header);					
				replaceIndispHist(lNewIndisp, strWhere, booGeneration, header);														
				deleteIndispIAE(strWhere, header, lErrors);
			}
			saveHistoricData(lNewIndisp, lOldIndisp, booGeneration, header, lErrors);
		}
	}	
		
					
	/**
	 * Single-id form: in generation mode each OT link of the old rows is deleted; otherwise it is
	 * repointed to the new id with a fresh audit stamp.
	 */
	private static void replaceIndispOt(Long loIdNewIndisp, String strWhere, boolean booGeneration, CenOpeRqHeaderData header) throws CenBusinessRuleException {
		
		List lRecords = null;
		
		CenopeIndispOt pIndispOt = null;
		
		try {
			lRecords = CenopeIndispOt.search(header.getConn(), strWhere, null);
			
			for (int i=0; i<lRecords.size(); i++){
				pIndispOt = (CenopeIndispOt) lRecords.get(i);
				// booGeneration true means the old rows' OT links are dropped rather than carried
				// over.
				if (booGeneration) {
					pIndispOt.delete(header.getConn());
				} else {
					pIndispOt.setIdIndisp(loIdNewIndisp);
					pIndispOt.setUpdateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
					pIndispOt.setUpdateProgram(NAME_CLASS);
					pIndispOt.setUpdateUser(header.getUser().getId() + "");
					pIndispOt.update(header.getConn());
				}
			}
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}
	
	/**
	 * Rows come sorted by ID_PARADA, and only the first row of each parada is copied, once per new
	 * id, so duplicates across old rows collapse. Every old row is then deleted. Example: paradas
	 * 5, 5, 7 and new ids [100, 101] give four inserts and three deletes.
	 */
	private  static void replaceIndispOt(List lIdNewIndisp, String strWhere, boolean booGeneration, CenOpeRqHeaderData header) throws CenBusinessRuleException {
		
		List lRecords = null;
		Long loIdNewIndisp = null;
		long lIdParada = 0;
		
		CenopeIndispOt pIndispOt = null;
		CenopeIndispOt pIndispOtNew = null;
		
		try {
			lRecords = CenopeIndispOt.search(header.getConn(), strWhere, "ID_PARADA");
			
			for (int i=0; i<lRecords.size(); i++){
				pIndispOt = (CenopeIndispOt) lRecords.get(i);
				// lIdParada starts at 0, and a change of parada id marks the first row of a new
				// run.
				if (pIndispOt.getIdParada() != lIdParada ){
					lIdParada = pIndispOt.getIdParada();		
					
					if (!booGeneration) {
						for (int j= 0; j< lIdNewIndisp.size() ; j++){
							loIdNewIndisp = (Long) lIdNewIndisp.get(j);
							
							pIndispOtNew = pIndispOt.copy();
								
							pIndispOtNew.setIdIndisp(loIdNewIndisp);
									
							pIndispOtNew.setCreateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
							pIndispOtNew.setUpdateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
							pIndispOtNew.setUpdateProgram(NAME_CLASS);
							pIndispOtNew.setUpdateUser(header.getUser().getId() + "");					   
	   						pIndispOtNew.newId(header.getConn());
								
							pIndispOtNew.insert(header.getConn());
						}
					}			
				}
				// Deleted whether or not it was the run's first row, and whether or not copies
				// were made.
				pIndispOt.delete(header.getConn());
			}
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
			
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}	
		
	
	/**
	 * Single-id form for AM links: delete in generation mode, otherwise repoint to the new id.
	 */
	private static void replaceIndispAm(Long loIdNewIndisp, String strWhere, boolean booGeneration, CenOpeRqHeaderData header) throws CenBusinessRuleException {
		
		List lRecords = null;		
		
		CenopeIndispAm pIndispAm = null;
		
		try {
			lRecords = CenopeIndispAm.search(header.getConn(), strWhere, null);
			
			for (int i=0; i<lRecords.size(); i++){
				pIndispAm = (CenopeIndispAm) lRecords.get(i);
				if (booGeneration) {
					pIndispAm.delete(header.getConn());
				} else {
					pIndispAm.setIdIndisp(loIdNewIndisp);
					pIndispAm.setUpdateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
					pIndispAm.setUpdateProgram(NAME_CLASS);
					pIndispAm.setUpdateUser(header.getUser().getId() + "");
					pIndispAm.update(header.getConn());
				}
			}
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}	
	
	
	
	/**
	 * AM links sorted by ID_AM; the first row of each AM is copied to every new id unless
	 * generating, and every old row is deleted.
	 */
	private  static void replaceIndispAm(List lIdNewIndisp, String strWhere, boolean booGeneration, CenOpeRqHeaderData header) throws CenBusinessRuleException {
		
		List lRecords = null;		
		
		CenopeIndispAm pIndispAm = null;
		CenopeIndispAm pIndispAmNew = null;
		Long loIdNewIndisp = null;
		long lIdAm = 0;
		
		
	
		try {
			lRecords = CenopeIndispAm.search(header.getConn(), strWhere, "ID_AM");
			
			for (int i=0; i<lRecords.size(); i++){
				pIndispAm = (CenopeIndispAm) lRecords.get(i);
				// A change of AM id starts a new run, and only that run's first row is copied.
				if (pIndispAm.getIdAm() != lIdAm ){
					lIdAm = pIndispAm.getIdAm();					
					
					if (!booGeneration){
						for (int j= 0; j< lIdNewIndisp.size() ; j++){
							loIdNewIndisp = (Long) lIdNewIndisp.get(j);
							
							pIndispAmNew = pIndispAm.copy();
								
							pIndispAmNew.setIdIndisp(loIdNewIndisp);
									
							pIndispAmNew.setCreateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
							pIndispAmNew.setUpdateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
							pIndispAmNew.setUpdateProgram(NAME_CLASS);
							pIndispAmNew.setUpdateUser(header.getUser().getId() + "");					   
	   						pIndispAmNew.newId(header.getConn());								
								
							pIndispAmNew.insert(header.getConn());
						}
					}
				}
				pIndispAm.delete(header.getConn());
			}
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
			
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}	
	
	/**
	 * booGeneration is not read here: in both modes the first link of each descargo is copied to
	 * every new id, and all old links are deleted. Rows are sorted by descargo id so repeats sit
	 * next to each other.
	 */
	private  static void replaceIndispDeli(List lIdNewIndisp, String strWhere, boolean booGeneration, CenOpeRqHeaderData header, 
			List lErrors) throws CenBusinessRuleException {
		
		List lRecords = null;		
		
		CenopeIndispDeli pIndispDeli = null;
		CenopeIndispDeli pIndispDeliNew = null;
		Long loIdNewIndisp = null;
		
		long lIdDeli = 0;
		
	
		try {
			lRecords = CenopeIndispDeli.search(header.getConn(), strWhere, "ID_DELI_DESCARGOS");
			
			for (int i=0; i<lRecords.size(); i++){
				pIndispDeli = (CenopeIndispDeli) lRecords.get(i);
				// The first row of each descargo run is the one copied; later rows of the same
				// descargo are only deleted.
				if (pIndispDeli.getIdDeliDescargos() != lIdDeli) {
					lIdDeli = pIndispDeli.getIdDeliDescargos();	
				
					for (int j= 0; j< lIdNewIndisp.size() ; j++){
						loIdNewIndisp = (Long) lIdNewIndisp.get(j);
						
						pIndispDeliNew = pIndispDeli.copy();
								
						pIndispDeliNew.setIdIndisp(loIdNewIndisp);
										
						pIndispDeliNew.setCreateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
						pIndispDeliNew.setUpdateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
						pIndispDeliNew.setUpdateProgram(NAME_CLASS);
						pIndispDeliNew.setUpdateUser(header.getUser().getId() + "");					   
						pIndispDeliNew.newId(header.getConn());								
									
						pIndispDeliNew.insert(header.getConn());	
					}
				}
				// Every old link is deleted after any copies are made.
				pIndispDeli.delete(header.getConn());
			}
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
			
		} catch (SQLException e) {
			lErrors.add("Error al borrar indisp " + pIndispDeli.getIdIndisp() + e.getMessage()); 
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}	
		
	
	/**
	 * Keeps one descargo link: the first row found is repointed to the new id and marked
	 * principal, and every other row is deleted. In generation mode all rows are deleted.
	 */
	private static void replaceIndispDeli(Long loIdNewIndisp, String strWhere, boolean booGeneration, CenOpeRqHeaderData header, 
											List lErrors) throws CenBusinessRuleException {
		
		List lRecords = null;		
		
		CenopeIndispDeli pIndispDeli = null;
		
		try {
			lRecords = CenopeIndispDeli.search(header.getConn(), strWhere, null);
			
			for (int i=0; i<lRecords.size(); i++){
				pIndispDeli = (CenopeIndispDeli) lRecords.get(i);
				// Only index 0 survives, so which link becomes principal depends on the search
				// order, which is unsorted here.
				if (i == 0 && !booGeneration) {
					pIndispDeli.setIdIndisp(loIdNewIndisp);
					pIndispDeli.setPrincipal(true);
					pIndispDeli.setUpdateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
					pIndispDeli.setUpdateProgram(NAME_CLASS);
					pIndispDeli.setUpdateUser(header.getUser().getId() + "");
					pIndispDeli.update(header.getConn());
				} else {
					pIndispDeli.delete(header.getConn());
				}
			}
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (SQLException e) {
			lErrors.add("Error al borrar indisp " + pIndispDeli.getIdIndisp() + e.getMessage());
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}
	
		
	
	
	/**
	 * Two passes over the old rows. The first pass covers alarms whose id_indisp is one of the old
	 * rows; the second covers association rows of the old rows. In generation mode alarm
	 * references are nulled and associations deleted. Otherwise an association to the new id is
	 * added when missing, and the old associations stay.
	 */
	private static void replaceIndispAlarm(Long loIdNewIndisp, String strWhere, boolean booGeneration, CenOpeRqHeaderData header, 
											List lErrors) throws CenBusinessRuleException {
			
		List lRecords = null;		
		
		CenopeAlarAlarmas pAlarma = null;
		CenopeAlarIndispAsoc pAlarIndisp = null;
		CenopeAlarIndispAsoc pAlarIndispOld = null;
		
		List vList = new ArrayList();
		String strWhereAlar = null;
		
		try {
			lRecords = CenopeAlarAlarmas.search(header.getConn(), strWhere, null);
			
			
			//Actualizamos alarma
			for (int i=0; i<lRecords.size(); i++){
				pAlarma = (CenopeAlarAlarmas) lRecords.get(i);
				
				// Used to check whether the alarm is already associated with the new id, so a
				// second association is never inserted.
				strWhereAlar = "ID_ALARMA = " + pAlarma.getIdAlarma() + " AND ID_INDISP = " + loIdNewIndisp;
							
				// In generation mode the alarm keeps existing with its indisp reference cleared,
				// and its association with the new id, if any, is dropped.
				if (booGeneration) {
					pAlarma.setNullIdIndisp();
					pAlarma.setUpdateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
					pAlarma.setUpdateProgram(NAME_CLASS);
					pAlarma.setUpdateUser(header.getUser().getId() + "");
					pAlarma.update(header.getConn());
					
					vList = CenopeAlarIndispAsoc.search(header.getConn(), strWhereAlar, "");
					
					if (!vList.isEmpty()){
						pAlarIndisp = (CenopeAlarIndispAsoc) vList.get(0);
						pAlarIndisp.delete(header.getConn());
					}
				} else {
					// In the other branch the alarm's own id_indisp is not changed; only the
					// association with the new id is ensured.
					vList = CenopeAlarIndispAsoc.search(header.getConn(), strWhereAlar, "");
					
					//Si no hemos encontrado la asociación la anadimos, sino no hacemos nada.
					if (vList.isEmpty()){
						pAlarIndisp = new CenopeAlarIndispAsoc();
						pAlarIndisp.setIdAlarma(pAlarma.getIdAlarma());
						pAlarIndisp.setIdIndisp(loIdNewIndisp);
						pAlarIndisp.setCreateUser(String.valueOf(header.getUser().getId()));
						pAlarIndisp.setCreateDateTs(new java.sql.Timestamp(CenOpeComunHelper.getSystemDate(header).getTime()));
						pAlarIndisp.setUpdateProgram(NAME_CLASS);
						pAlarIndisp.newId(header.getConn());
						pAlarIndisp.insert(header.getConn());
					}
				}
			}
					
			// Second pass: association rows of the old indisps, which may name alarms the first
			// pass did not see.
			lRecords = CenopeAlarIndispAsoc.search(header.getConn(), strWhere, null);
			
			//Actualizamos cenope_alar_indisp_asoc			
			for (int i=0; i<lRecords.size(); i++){
				pAlarIndispOld = (CenopeAlarIndispAsoc) lRecords.get(i);
				
				strWhereAlar = "ID_ALARMA = " + pAlarIndispOld.getIdAlarma() + " AND ID_INDISP = " + loIdNewIndisp;
							
				// Generation mode drops the old association; otherwise the old one stays and a
				// matching one is added for the new id.
				if (booGeneration) {
					pAlarIndispOld.delete(header.getConn());
				} else {
					vList = CenopeAlarIndispAsoc.search(header.getConn(), strWhereAlar, "");
					
					//Si no hemos encontrado la asociación la anadimos, sino no hacemos nada.
					if (vList.isEmpty()){
						pAlarIndisp = new CenopeAlarIndispAsoc();
						pAlarIndisp.setIdAlarma(pAlarIndispOld.getIdAlarma());
						pAlarIndisp.setIdIndisp(loIdNewIndisp);
						pAlarIndisp.setCreateUser(String.valueOf(header.getUser().getId()));
						pAlarIndisp.setCreateDateTs(new java.sql.Timestamp(CenOpeComunHelper.getSystemDate(header).getTime()));
						pAlarIndisp.setUpdateProgram(NAME_CLASS);
						pAlarIndisp.newId(header.getConn());
						pAlarIndisp.insert(header.getConn());
					}
				}
			}
			
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (SQLException e) {
			lErrors.add("Error al actualizar alarma " + pAlarma.getIdAlarma() + e.getMessage());
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}
	
	
	/**
	 * List form: alarms sorted by ID_ALARMA are handled once each, for every new id. In the first
	 * pass, each distinct alarm gets an association to every new id, or has its reference nulled
	 * and those associations removed when generating. In the second pass, each distinct alarm of
	 * the old associations gets an association to every new id, and every old association row is
	 * deleted.
	 */
	private  static void replaceIndispAlarm(List lIdNewIndisp, String strWhere, boolean booGeneration, CenOpeRqHeaderData header, 
			List lErrors) throws CenBusinessRuleException {
		
		List lRecords = null;		
	
		CenopeAlarAlarmas pAlarma = null;
		CenopeAlarIndispAsoc pAlarIndisp = null;
		CenopeAlarIndispAsoc pAlarIndispOld = null;
		
		List vList = null;
		String strWhereAlar = null;
		Long loIdNewIndisp = null;
		
		long lIdAlarma = 0;
		

		try {
			// Sorting by alarm id lets a change of id mark the first row of each alarm.
			lRecords = CenopeAlarAlarmas.search(header.getConn(), strWhere, "ID_ALARMA");
			
			for (int i=0; i<lRecords.size(); i++){
				pAlarma = (CenopeAlarAlarmas) lRecords.get(i);
				if (pAlarma.getIdAlarma() != lIdAlarma ){
					lIdAlarma = pAlarma.getIdAlarma();					
				
					for (int j= 0; j< lIdNewIndisp.size() ; j++){
						loIdNewIndisp = (Long) lIdNewIndisp.get(j);
						strWhereAlar = "ID_ALARMA = " + pAlarma.getIdAlarma() + " AND ID_INDISP = " + loIdNewIndisp;
					
						if (booGeneration) {
							pAlarma.setNullIdIndisp();
							pAlarma.setUpdateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
							pAlarma.setUpdateProgram(NAME_CLASS);
							pAlarma.setUpdateUser(header.getUser().getId() + "");
							pAlarma.update(header.getConn());
							vList = CenopeAlarIndispAsoc.search(header.getConn(), strWhereAlar, "");
						
							if (!vList.isEmpty()){
								pAlarIndisp = (CenopeAlarIndispAsoc) vList.get(0);
								pAlarIndisp.delete(header.getConn());
							}
						} else {
							vList = CenopeAlarIndispAsoc.search(header.getConn(), strWhereAlar, "");
						
							//Si no hemos encontrado la asociación la anadimos, sino no hacemos nada.
							if (vList.isEmpty()){
								pAlarIndisp = new CenopeAlarIndispAsoc();
								pAlarIndisp.setIdAlarma(pAlarma.getIdAlarma());
								pAlarIndisp.setIdIndisp(loIdNewIndisp);
								pAlarIndisp.setCreateUser(String.valueOf(header.getUser().getId()));
								pAlarIndisp.setCreateDateTs(new java.sql.Timestamp(CenOpeComunHelper.getSystemDate(header).getTime()));
								pAlarIndisp.setUpdateProgram(NAME_CLASS);
								pAlarIndisp.newId(header.getConn());
								pAlarIndisp.insert(header.getConn());
							}
						}
					}
				}
			}
		
			
			// Reset so the second pass detects its own runs from the start.
			lIdAlarma = 0;
			lRecords = CenopeAlarIndispAsoc.search(header.getConn(), strWhere, "ID_ALARMA");
			
			for (int i=0; i<lRecords.size(); i++){
				pAlarIndispOld = (CenopeAlarIndispAsoc) lRecords.get(i);
				// One association per alarm and new id is ensured; repeated rows of the same alarm
				// only reach the delete below.
				if (pAlarIndispOld.getIdAlarma() != lIdAlarma ){
					lIdAlarma = pAlarIndispOld.getIdAlarma();					
					
					for (int j= 0; j< lIdNewIndisp.size() ; j++){
						loIdNewIndisp = (Long) lIdNewIndisp.get(j);
						strWhereAlar = "ID_ALARMA = " + pAlarIndispOld.getIdAlarma() + " AND ID_INDISP = " + loIdNewIndisp;
					
						if (booGeneration) {							
							pAlarIndispOld = (CenopeAlarIndispAsoc) vList.get(0);
							pAlarIndispOld.delete(header.getConn());							
						} else {
							vList = CenopeAlarIndispAsoc.search(header.getConn(), strWhereAlar, "");
						
							//Si no hemos encontrado la asociación la anadimos, sino no hacemos nada.
							if (vList.isEmpty()){
								pAlarIndisp = new CenopeAlarIndispAsoc();
								pAlarIndisp.setIdAlarma(pAlarIndispOld.getIdAlarma());
								pAlarIndisp.setIdIndisp(loIdNewIndisp);
								pAlarIndisp.setCreateUser(String.valueOf(header.getUser().getId()));
								pAlarIndisp.setCreateDateTs(new java.sql.Timestamp(CenOpeComunHelper.getSystemDate(header).getTime()));
								pAlarIndisp.setUpdateProgram(NAME_CLASS);
								pAlarIndisp.newId(header.getConn());
								pAlarIndisp.insert(header.getConn());
							}
						}
					}
				}
				// Each old association row is deleted after the new ones are ensured, so the alarm
				// stays linked throughout.
				pAlarIndispOld.delete(header.getConn());
			}
			
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
			
		} catch (SQLException e) {
			lErrors.add("Error al actualizar alarma " + pAlarma.getIdAlarma() + e.getMessage());
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}	
	
	

	/**
	 * Single-id form for history relations: delete in generation mode, otherwise repoint to the
	 * new id.
	 */
	private static void replaceIndispHist(Long loIdNewIndisp, String strWhere, boolean booGeneration, CenOpeRqHeaderData header) throws CenBusinessRuleException {
		
		List lRecords = null;
		
		CenopeIndispHistRel pHistRel = null;
		
		try {
			lRecords = CenopeIndispHistRel.search(header.getConn(), strWhere, null);
			
			for (int i=0; i<lRecords.size(); i++){  
				pHistRel = (CenopeIndispHistRel) lRecords.get(i);
				if (booGeneration) {
					pHistRel.delete(header.getConn());
				} else {
					pHistRel.setIdIndisp(loIdNewIndisp);
					pHistRel.setUpdateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
					pHistRel.setUpdateProgram(NAME_CLASS);
					pHistRel.setUpdateUser(header.getUser().getId() + "");
					pHistRel.update(header.getConn());
				}
			}
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}
	
	
	/**
	 * Every history relation of the old rows is copied to each new id (no de-duplication by
	 * history id) unless generating, and then deleted.
	 */
	private  static void replaceIndispHist(List lIdNewIndisp, String strWhere, boolean booGeneration, CenOpeRqHeaderData header) throws CenBusinessRuleException {
		
		List lRecords = null;		
		
		CenopeIndispHistRel pHistRel = null;
		CenopeIndispHistRel pHistRelNew = null;
		Long loIdNewIndisp = null;
		
		try {
			lRecords = CenopeIndispHistRel.search(header.getConn(), strWhere, null);
			
			for (int i=0; i<lRecords.size(); i++){
				pHistRel = (CenopeIndispHistRel) lRecords.get(i);				
				
				// Copies carry a new id and fresh create and update stamps, so each new indisp
				// gets its own relation rows.
				if (!booGeneration) {
					for (int j= 0; j< lIdNewIndisp.size() ; j++){
						loIdNewIndisp = (Long) lIdNewIndisp.get(j);
						
						pHistRelNew = pHistRel.copy();
										
						pHistRelNew.setIdIndisp(loIdNewIndisp);										
						pHistRelNew.setCreateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
						pHistRelNew.setUpdateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
						pHistRelNew.setUpdateProgram(NAME_CLASS);
						pHistRelNew.setUpdateUser(header.getUser().getId() + "");					   						
						pHistRelNew.newId(header.getConn());
						pHistRelNew.insert(header.getConn());
					
					}
				}
				// The old relation is deleted in both modes.
				pHistRel.delete(header.getConn());
			}
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
			
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}	
	
	
	/**
	 * IAE rows are never carried over to a new id; the old rows' IAE rows are only deleted.
	 */
	private static void deleteIndispIAE(String strWhere, CenOpeRqHeaderData header, List lErrors) throws CenBusinessRuleException {
		
		List lRecords = null;		
		
		CenopeIndispIae pIndisp = null;
		
		try {
			lRecords = CenopeIndispIae.search(header.getConn(), strWhere, null);
			
			for (int i=0; i<lRecords.size(); i++){
				pIndisp = (CenopeIndispIae) lRecords.get(i);
				pIndisp.delete(header.getConn());
			}
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (SQLException e) {
			lErrors.add("Error al borrar IAE " + e.getMessage());
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}
	
	
	/**
	 * Writes a history snapshot of each old row and links it to the new id. When the old row is
	 * being replaced, its alarm associations move to the new id, its alarms lose their reference
	 * and the row is deleted.
	 */
	private static void saveHistoricData(Long loIdNewIndisp, List lOldIndisp, boolean booGeneration, CenOpeRqHeaderData header, 
			List lErrors) throws CenBusinessRuleException {
		
		CenopeIndispHistRel pIndispHistRel = null;
		CenopeIndispIndisp pIndisp = null;
		CenopeIndispHist pIndispHist = null;
		boolean booGenNewIndisp = true;
		
		CenopeAlarIndispAsoc pCenopeAlarIndispAsoc = null;
		CenopeAlarAlarmas pAlarma = null;
		
		try {			
			java.sql.Date ldtNow = new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime());
			
			// One old row outside generation mode means the row survives as itself, so it is
			// archived but neither deleted nor stripped of alarms.
			if (!booGeneration && lOldIndisp.size() == 1){
				booGenNewIndisp = false;
			}
			
			for (int i=0; i<lOldIndisp.size(); i++){
				
				// Re-read so the snapshot reflects changes made earlier in this run.
				pIndisp = CenopeIndispIndisp.read(header.getConn(), (Long) lOldIndisp.get(i));
				
				// INSERTAR INFORMACION HISTORICO
				
				pIndispHist = new CenopeIndispHist();
				pIndispHist.newId(header.getConn());
				copyDataToHist(pIndisp, pIndispHist);
				
				pIndispHistRel = new CenopeIndispHistRel();
				pIndispHistRel.newId(header.getConn());					
				pIndispHistRel.setIdIndisp(loIdNewIndisp);
				pIndispHistRel.setIdIndispHist(pIndispHist.getIdIndispHist());
				
				pIndispHist.setUpdateDateExtended(ldtNow);
				pIndispHist.setCreateDateExtended(ldtNow);
				pIndispHist.setUpdateProgram(NAME_CLASS);
				pIndispHist.setUpdateUser(header.getUser().getId() + "");
				
				pIndispHistRel.setUpdateDateExtended(ldtNow);
				pIndispHistRel.setCreateDateExtended(ldtNow);
				pIndispHistRel.setUpdateProgram(NAME_CLASS);
				pIndispHistRel.setUpdateUser(header.getUser().getId() + "");
				
				// The alarm associations are repointed before the delete so they are not left
				// pointing at a removed row.
				if (booGenNewIndisp) {
					//Copiamos la información a la nueva indisp
					//ACTUALIZAMOS ALARMAS						
					Vector vAlarAsoc = CenopeAlarIndispAsoc.search(header.getConn(),"id_indisp = "+pIndisp.getIdIndisp(),null);
					
					if (!vAlarAsoc.isEmpty()){
						for (int j=0; j<vAlarAsoc.size();j++){
							pCenopeAlarIndispAsoc = (CenopeAlarIndispAsoc)vAlarAsoc.get(j);
							pCenopeAlarIndispAsoc.setIdIndisp(loIdNewIndisp);
							pCenopeAlarIndispAsoc.update(header.getConn());
						}
					}
					
					List lAlarms = CenopeAlarAlarmas.search(header.getConn(), "ID_INDISP = " + pIndisp.getIdIndisp(), "");
					
					if (!lAlarms.isEmpty()) {
						for (int k=0; k<lAlarms.size(); k++) {
							pAlarma = (CenopeAlarAlarmas) lAlarms.get(k);
							pAlarma.setNullIdIndisp();
							pAlarma.update(header.getConn());
							
							Log.getInstance().trace("Se va a eliminar la Indisponibilidad con ID_INDISP = " + pIndisp.getIdIndisp() + " de la Alarma con ID = " + pAlarma.getIdAlarma());
						}	
					}
					
					//Borramos la indisp
					Log.getInstance().trace("Se elimina la Indisponibilidad con ID_INDISP = " + pIndisp.getIdIndisp());
					
					// The row is deleted before its snapshot is inserted; the snapshot fields were
					// already copied above.
					pIndisp.delete(header.getConn());
				}
				
				// The history row goes in before the relation that references it.
				pIndispHist.insert(header.getConn());
				pIndispHistRel.insert(header.getConn());
			}
		}catch (SQLException e) {
			lErrors.add("Error al generar histórico " + pIndisp.getIdIndisp() + e.getMessage());
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}
	
	
	
	/**
	 * List form: for each old row, its existing history and relations are removed and a single new
	 * snapshot is written. Each new id gets a relation to that snapshot. The old row is deleted
	 * unless it is the lone row kept outside generation mode.
	 */
	private static void saveHistoricData(List lIdNewIndisp, List lOldIndisp, boolean booGeneration, CenOpeRqHeaderData header, 
			List lErrors) throws CenBusinessRuleException {
		
		CenopeIndispHistRel pIndispHistRel = null;
		CenopeIndispIndisp pIndisp = null;
		CenopeIndispHist pIndispHist = null;
		boolean booGenNewIndisp = true;
		Long loIdNewIndisp = null;
		
		CenopeAlarIndispAsoc pCenopeAlarIndispAsoc = null;
		CenopeAlarAlarmas pAlarma = null;

		try {
			java.sql.Date ldtNow = new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime());

			// Same keep rule as the single-id form, with a null guard only on this test.
			if (!booGeneration && lOldIndisp != null && lOldIndisp.size() == 1){
				booGenNewIndisp = false;
			}
			
			for (int i=0; i<lOldIndisp.size(); i++){
				
				pIndisp = CenopeIndispIndisp.read(header.getConn(), (Long) lOldIndisp.get(i));
				
				// BORRAR LOS DATOS DE HISTORICOS EXISTENTES DE LA INDISPONIBILIDAD
				
				Log.getInstance().trace("BORRAMOS EL HISTORICO EXISTENTE DE LA INDISP: " + pIndisp.getIdIndisp());
				
				// Both searches run before any delete. The history search finds its rows through
				// the relation table, so it would return nothing once the relations were gone.
				Vector vIndispHisRel = CenopeIndispHistRel.search(header.getConn(),"ID_INDISP = " + pIndisp.getIdIndisp(),"");
				Vector vIndispHis = CenopeIndispHist.search(header.getConn(),"ID_INDISP_HIST IN (SELECT ID_INDISP_HIST FROM CENOPE_INDISP_HIST_REL WHERE ID_INDISP = " + pIndisp.getIdIndisp()+ ")","");
				
				for (int k=0; k<vIndispHisRel.size(); k++){
					CenopeIndispHistRel pHistRel = (CenopeIndispHistRel)vIndispHisRel.get(k);
					pHistRel.delete(header.getConn());
				}
				
				for (int k=0; k<vIndispHis.size(); k++){
					CenopeIndispHist pHist = (CenopeIndispHist)vIndispHis.get(k);
					pHist.delete(header.getConn());
				}
				
				// One snapshot per old row, shared by the relations of all new ids.
				pIndispHist = new CenopeIndispHist();
				
				for (int j=0; j<lIdNewIndisp.size() ; j++) {
					loIdNewIndisp = (Long) lIdNewIndisp.get(j);
					
					// The snapshot gets its id, data and stamps, and is inserted only on the first
					// new id. With an empty id list no snapshot is written.
					if (j==0){
						pIndispHist.newId(header.getConn());
							
						Log.getInstance().trace("Se va a copiar el historico de la indisp: " + (Long) lOldIndisp.get(i));
						
						copyDataToHist(pIndisp, pIndispHist);																							
						pIndispHist.setUpdateDateExtended(ldtNow);
						pIndispHist.setCreateDateExtended(ldtNow);
						pIndispHist.setUpdateProgram(NAME_CLASS);
						pIndispHist.setUpdateUser(header.getUser().getId() + "");
				
						pIndispHist.insert(header.getConn());
					}							
					
					// Each new id gets its own relation to the shared snapshot.
					pIndispHistRel = new CenopeIndispHistRel();
					pIndispHistRel.newId(header.getConn());					
					pIndispHistRel.setIdIndisp(loIdNewIndisp);
					pIndispHistRel.setIdIndispHist(pIndispHist.getIdIndispHist());
					
					pIndispHistRel.setUpdateDateExtended(ldtNow);
					pIndispHistRel.setCreateDateExtended(ldtNow);
					pIndispHistRel.setUpdateProgram(NAME_CLASS);
					pIndispHistRel.setUpdateUser(header.getUser().getId() + "");
					
					// The search by the old id finds associations only on the first pass, since
					// they are repointed then. Later new ids therefore get no associations from
					// here, and the alarms are nulled once.
					if (booGenNewIndisp) {
						//Copiamos la información a la nueva indisp
						//ACTUALIZAMOS ALARMAS						
						Vector vAlarAsoc = CenopeAlarIndispAsoc.search(header.getConn(),"id_indisp = "+pIndisp.getIdIndisp(),null);
						
						if (!vAlarAsoc.isEmpty()){
							for (int k=0; k<vAlarAsoc.size();k++){
								pCenopeAlarIndispAsoc = (CenopeAlarIndispAsoc)vAlarAsoc.get(k);
								pCenopeAlarIndispAsoc.setIdIndisp(loIdNewIndisp);
								pCenopeAlarIndispAsoc.update(header.getConn());
							}
						}
						
						List lAlarms = CenopeAlarAlarmas.search(header.getConn(), "ID_INDISP = " + pIndisp.getIdIndisp(), "");
						
						if (!lAlarms.isEmpty()) {
							for (int k=0; k<lAlarms.size(); k++) {
								pAlarma = (CenopeAlarAlarmas) lAlarms.get(k);
								pAlarma.setNullIdIndisp();
								pAlarma.update(header.getConn());
								
								Log.getInstance().trace("Se va a eliminar la Indisponibilidad con ID_INDISP = " + pIndisp.getIdIndisp() + " de la Alarma con ID = " + pAlarma.getIdAlarma());
							}
						}
					}
									
					// The relation is inserted after the snapshot, which the j==0 step already
					// stored.
					pIndispHistRel.insert(header.getConn());
				}
				//Borramos la indisp				
				if (booGenNewIndisp) {
					// The delete happens after every new id has been linked and the alarms
					// detached.
					Log.getInstance().trace("Se elimina la Indisponibilidad con ID_INDISP = " + pIndisp.getIdIndisp());
					
					pIndisp.delete(header.getConn());
				}
			}
		}catch (SQLException e) {
			lErrors.add("Error al generar histórico " + pIndisp.getIdIndisp() + e.getMessage());
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}
	
	
	/**
	 * Produces a SQL filter from the ids. Example: [7, 9] gives "id_indisp in (7, 9 ) ". A null or
	 * empty list yields only "id_indisp in (" with nothing after it.
	 */
	private static String buildInExpression(List lOldIndisp) {
		String strReturn = "id_indisp in (";

		if (lOldIndisp != null){
			for (int i=0; i< lOldIndisp.size(); i++) {
				// The last id closes the parenthesis; the others are followed by a comma.
				if (i==lOldIndisp.size() - 1){
					strReturn = strReturn + ((Long)lOldIndisp.get(i)).longValue() + " ) ";
				} else {
					strReturn = strReturn + ((Long)lOldIndisp.get(i)).longValue() + ", ";
				}
			}
		}
		
		return strReturn;
	}
		
	
	/**
	 * Builds a copy of pOldIndisp over ltsIni to ltsEnd with a new id and code, cleared energy and
	 * wind-hour values and fresh stamps, and inserts it. With booEndIndisp it marks the row as a
	 * rearme (caso_carac -3); otherwise as a descargo merge (caso_carac 1), the two values
	 * generateGroupIndisp later searches for. It returns null only when a rearme row with the same
	 * node, group, start and end already exists.
	 */
	private static CenopeIndispIndisp createNewIndisp(Timestamp ltsIni, Timestamp ltsEnd, boolean booEndIndisp, 
			CenopeIndispIndisp pOldIndisp, CenOpeRqHeaderData rqHeader, Date dtIni) throws CenBusinessRuleException {
	
		CenopeIndispIndisp pNew = null;		
		Date ltsNow = null;		
		pNew = new CenopeIndispIndisp();
		String strWhere = null;
		List vList = null;
		
		try {					
		
			if (booEndIndisp) {
				//Tratamiento para Indisp por rearme. validamos si existe ya en cuyo caso no generamos un duplicado
				strWhere = "id_nodo_instal = " + pOldIndisp.getIdNodoInstal();
				if (pOldIndisp.isNullIdNodoGrupo()){
					strWhere = strWhere + " and id_nodo_grupo is null";
				} else {
					strWhere = strWhere + " and id_nodo_grupo = " + pOldIndisp.getIdNodoGrupo();
				}
											
				strWhere = strWhere + " and fec_hor_ini_real_ts = to_date('" + SQLLanguageHelper.simpleDateToFullString(new Date(ltsIni.getTime())) + "',  'yyyy-mm-dd hh24:mi:ss')";				    									
				strWhere = strWhere + " and fec_hor_fin_real_ts = to_date('" + SQLLanguageHelper.simpleDateToFullString(new Date(ltsEnd.getTime())) + "', 'yyyy-mm-dd hh24:mi:ss') ";	
				
				Log.getInstance().trace("Comprobamos si existe indisp rearme = " + strWhere);
				vList = CenopeIndispIndisp.search(rqHeader.getConn(), strWhere, "");			
			
				// Setting pNew to null both blocks the insert and tells the caller nothing was
				// created.
				if (!vList.isEmpty()) {
					pNew = null;
					Log.getInstance().trace("Ya existe indisp de rearme ");
				}
			}
					
			if (pNew != null) {
				
				// The empty object built at the top only marks "go ahead"; the real row is a copy
				// of the template, and newId then gives it its own key.
				pNew = pOldIndisp.copy();
				pNew.newId(rqHeader.getConn());
							
				pNew.setFecHorIniRealTs(ltsIni);
						
				pNew.setFecHorFinRealTs(ltsEnd);
											
				// Energy and wind-hour values of the template do not apply to the new span, so
				// they are cleared.
				pNew.setNullEnergiaProducible();
				pNew.setNullEnergiaProducida();
				pNew.setNullEnergiaPerdida();
				pNew.setNullEnergiaNoProduc();
				pNew.setNullHorasViento();
										
				ltsNow = CenOpeComunHelper.getSystemDate(rqHeader);
				pNew.setCreateDateExtended(new java.sql.Date(ltsNow.getTime()));
				pNew.setUpdateDateExtended(new java.sql.Date(ltsNow.getTime()));
				pNew.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));													
				pNew.setUpdateProgram(NAME_CLASS);
											
				pNew.setNullAlarmaSet();
											
				// The code is generated from the node and the new start date, so it follows the
				// new span, not the template's.
				pNew.setCodIndisp(CenOpeIndispDeliHelper.generateNextCodeIndisp(pNew.getIdNodoInstal(), 
																				new Date(pNew.getFecHorIniRealTs().getTime()), 
																				rqHeader));
							
				// Rearme rows are marked characterised, validated and flagged for both indicators,
				// with the short-time type and caso_carac -3. Merged rows get the descargo type
				// and caso_carac 1.
				if (booEndIndisp) {							
					pNew.setCaracterizado(true);
			 		pNew.setValidado(true);
			 		pNew.setIndDoce(true);
			  		pNew.setIndicativoIae(true);
			  		pNew.setNombre(((CenOpeResourceBundle)rqHeader.getErrBundle()).getString("NameCaractIndispCaseRearme"));
			  		pNew.setCodTipo(CenOpeShared.getCaractShortTimeType()); 
			  		pNew.setCasoCarac(-3L);
			  		Log.getInstance().trace("Generamos indisp de rearme: " + pNew.getIdIndisp());									
				} else {
					pNew.setNombre(((CenOpeResourceBundle)rqHeader.getErrBundle()).getString("NameCaractIndispCase0"));
					pNew.setCodTipo(CenOpeShared.getCodTipoIndispCasoDescargo());
					pNew.setCasoCarac(1L);
					pNew.setValidado(true);
					pNew.setCaracterizado(true);
				}
					
				// Kept in step with the end timestamp, which is always set above.
				pNew.setFecFinRealNula(pNew.isNullFecHorFinRealTs());
				pNew.setCalcDate(new  java.sql.Date(dtIni.getTime()));
				pNew.insert(rqHeader.getConn());
			}
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} 
		return pNew;
	}
			
			
	/**
	 * Copies the indisp fields into the history row, turning each null source field into an
	 * explicit null, except for the fields copied directly. Nothing happens if either argument is
	 * null.
	 */
	private static void copyDataToHist(CenopeIndispIndisp pIndisp, CenopeIndispHist pHist) {
		
		if (pIndisp != null && pHist != null) {
		
			if (pIndisp.isNullCaracterizado()) {
				pHist.setNullCaracterizado();
			} else {
				pHist.setCaracterizado(pIndisp.getCaracterizado());
			}
			
			if (pIndisp.isNullCasoCarac()) {
				pHist.setNullCasoCarac();
			} else {
				pHist.setCasoCarac(pIndisp.getCasoCarac());
			}
			
			if (pIndisp.isNullCodCausa()){
				pHist.setNullCodCausa();
			}else {
				pHist.setCodCausa(pIndisp.getCodCausa());
			}
			
			// With no code, the history row gets node and group ids joined by " - ". Node 15 in
			// group 3 gives "15 - 3".
			if (pIndisp.isNullCodIndisp()){
				pHist.setCodIndisp(pIndisp.getIdNodoInstal() + " - " + pIndisp.getIdNodoGrupo());
			}else {
				pHist.setCodIndisp(pIndisp.getCodIndisp());
			}
			
			if (pIndisp.isNullCodSubtipo()) {
				pHist.setNullCodSubtipo();
			} else {
				pHist.setCodSubtipo(pIndisp.getCodSubtipo());
			}
			
			if (pIndisp.isNullCodTipo()) {
				pHist.setNullCodTipo();
			} else {
				pHist.setCodTipo(pIndisp.getCodTipo());
			}
			
			if (pIndisp.isNullDateUserTs()) {
				pHist.setNullDateUserTs();
			} else {
				pHist.setDateUserTs(pIndisp.getDateUserTs());
			}
			
			if (pIndisp.isNullEnergiaNoProduc()) {
				pHist.setNullEnergiaNoProduc();
			} else {
				pHist.setEnergiaNoProduc(pIndisp.getEnergiaNoProduc());
			}
			
			if (pIndisp.isNullEnergiaPerdida()) {
				pHist.setNullEnergiaPerdida();
			} else {
				pHist.setEnergiaPerdida(pIndisp.getEnergiaPerdida());
			}
			
			if (pIndisp.isNullEnergiaProducible()) {
				pHist.setNullEnergiaProducible();
			} else {
				pHist.setEnergiaProducible(pIndisp.getEnergiaProducible());
			}
			
			if (pIndisp.isNullEnergiaProducida()){
				pHist.setNullEnergiaProducida();
			} else {
				pHist.setEnergiaProducida(pIndisp.getEnergiaProducida());
			}
			
			if (pIndisp.isNullFecHorFinRealTs()){
				pHist.setNullFecHorFinRealTs();
			} else {
				pHist.setFecHorFinRealTs(pIndisp.getFecHorFinRealTs());
			}
			
			// Start, request time, node, alarm set, origin and installation type are copied
			// without a null check.
			pHist.setFecHorIniRealTs(pIndisp.getFecHorIniRealTs());
			
			pHist.setFecHorSolicitudTs(pIndisp.getFecHorSolicitudTs());			
			
			if (pIndisp.isNullHorasViento()){
				pHist.setNullHorasViento();
			} else {
				pHist.setHorasViento(pIndisp.getHorasViento());
			}
			
			if (pIndisp.isNullIdNodoGrupo()){
				pHist.setNullIdNodoGrupo();
			} else {
				pHist.setIdNodoGrupo(pIndisp.getIdNodoGrupo());
			}			
			
			pHist.setIdNodoInstal(pIndisp.getIdNodoInstal());
			
			pHist.setAlarmaSet(pIndisp.getAlarmaSet());
						
			if (pIndisp.isNullIndicativoIae()){
				pHist.setNullIndicativoIae();
			} else {
				pHist.setIndicativoIae(pIndisp.getIndicativoIae());
			}
			
			if (pIndisp.isNullIndDoce()){
				pHist.setNullIndDoce();
			} else {
				pHist.setIndDoce(pIndisp.getIndDoce());
			}
			
			if (pIndisp.isNullNombre()){
				pHist.setNullNombre();
			} else {
				pHist.setNombre(pIndisp.getNombre()); 
			}
			
			if (pIndisp.isNullObservaciones()){
				pHist.setNullObservaciones();
			} else {
				pHist.setObservaciones(pIndisp.getObservaciones());
			}
			
			pHist.setOrigen(pIndisp.getOrigen());
			
			pHist.setTipoInstalacion(pIndisp.getTipoInstalacion());
			
			if (pIndisp.isNullValidado()){
				pHist.setNullValidado();
			} else {
				pHist.setValidado(pIndisp.getValidado());
			}				
						
		}		
	
	}
	
	/**
	 * Reads ID_ZONA_HORARIA from the first row of the node's time-zone query. When nothing is
	 * found, the reference zone from CenBdiShared is returned, so the result is never -1 unless
	 * that reference is.
	 */
	private static long getIdTimeZone(long lIdNode, CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException{
		
		String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
		
		Vector vecResults = null;
        Vector vecArgumentsValues = null;
        Vector vecArgumentsForQuery = null;
        GcqsQuerySystem querySystem = null;
        long lIdTimeZone = -1;
        
	    // The query system takes a vector of argument vectors; here one argument set with the node
	    // id as a string.
	    vecArgumentsForQuery = new Vector(1);
	    vecArgumentsForQuery.add(String.valueOf(lIdNode));
	    vecArgumentsValues = new Vector(1);
	    vecArgumentsValues.add(vecArgumentsForQuery);	    

	    try {
			querySystem = new GcqsQuerySystem(stQuery,
	                vecArgumentsValues,
	                rqHeader.getUser().getId(),
	                rqHeader.getUser().getName(),
	                rqHeader.getProfile().getId(),
	                rqHeader.getLanguage().toString(),
	                rqHeader.getCountry().toString());
	        querySystem.setConnection(rqHeader.getConn());
	        querySystem.execute();
	        vecResults = querySystem.getResults();
	        
	        int intResultSize = vecResults.size();
	        // Only the first result set and its first row are read.
	        if (intResultSize > 0){
	        	Vector vecAux  = (Vector) vecResults.elementAt(0);
	        	ResultSet rs = (ResultSet) vecAux.elementAt(1);
	        	
	        	try {
	        		if(rs.next()){
	        			lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
	        		}
	        	}
	        	finally {
	        		// Close failures are swallowed so they cannot hide the value already read.
	        		try {
	        			rs.close();
	        		}
	        		catch (SQLException ex){
	       	        	rs = null;
	       	         }
	        	}
	        }  
	        
	    } finally {
	    	 // Statements are closed in every case; a close failure is ignored.
	    	 try {
	                querySystem.closeStatements();
	    	 } catch (SQLException ex) {
	   	        	querySystem = null;
	   	     }
	    }
	    
	    // -1 is the "no row" marker set above.
	    if (lIdTimeZone == -1){
	    	lIdTimeZone = CenBdiShared.getBdiIdZonaHorariaRef();
	    }	
	    
	    return lIdTimeZone;
	}	
	
	
	/**
	 * Runs the unified-dates query for one indisp and returns each row's two timestamps back to
	 * back. It returns null when the helper returns null and an empty list when there are no rows.
	 * validateSetUnavailability uses the result only when it has exactly two entries.
	 */
	private static  List obtainCriteriaDate(Long loIdIndisp, CenOpeRqHeaderData header) throws CenBusinessRuleException{
		
	    List alDates = null;		

		Iterator iterator = null;
		Object record[] = null;
	
		String strMethodName = "CENOPE_MET_GET_DATES_UNIF_INDISP_HIST";
		Object obQueryValue[][] = new Object[1][1];
		obQueryValue[0][0] =  loIdIndisp;
		
		List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, header);
		
		if (vecQS !=null ){
			List query = (List)vecQS.get(0);
			iterator = query.iterator();
			
			alDates = new ArrayList();			
			
		    while(iterator.hasNext()){
	            record = (Object[]) iterator.next();
	            
	            // Every row adds its two dates, so two rows yield four entries and the caller
	            // ignores them.
	            alDates.add((Timestamp) record[0]);
	            alDates.add((Timestamp) record[1]);
	        }
		}
		
		return alDates;
	}		
			
	/**
	 * Adds the rearme time characteristic, in seconds, to ltsDate. The group's value is tried
	 * first and the node's value when the group has none. No value means 0 seconds. Example: an
	 * end of 12:00 with "300" gives 12:05. A value that does not parse as a number throws
	 * NumberFormatException.
	 */
	private static Timestamp calculateDateTimeSet(Timestamp ltsDate, CenopeDeliDescargos pDeli, Connection conn) throws SQLException, CenBusinessRuleException {
	
		String strSecsReset = null;
		int loSecsReset = 0;
	
		Calendar cal = Calendar.getInstance();
	
		//Obtenemos el tiempo de rearme para grupo o para el nodo
		if (!pDeli.isNullIdNodoGrupo()) {
			// Looked up only when the descargo has a group; the node value below fills in when
			// this returns null.
			strSecsReset = CenOpeComunHelper.getCharacValueByIdElem(pDeli.getIdNodoGrupo(), CenOpeShared.getCaractResetTimeAero(), conn);					
		}		
	
		if (strSecsReset == null) {
			strSecsReset = CenOpeComunHelper.getCharacValueByIdElem(pDeli.getIdNodoInstal(), CenOpeShared.getCaractResetTimeAero(), conn);				
		}
	
		Log.getInstance().trace("Valor característica rearme en AERO/SET = " + strSecsReset + " segs " );			
				
		// The string is parsed as a long and narrowed to int for Calendar.add.
		if (strSecsReset != null) {
			loSecsReset = new Long(strSecsReset).intValue();
		}						
		
		// Calendar arithmetic in the default time zone; adding seconds to the millisecond instant
		// moves it by exactly that many seconds.
		cal.setTimeInMillis(ltsDate.getTime());
		cal.add(Calendar.SECOND, loSecsReset);
		
		return  new Timestamp(cal.getTimeInMillis());
	}			
	
	
}
