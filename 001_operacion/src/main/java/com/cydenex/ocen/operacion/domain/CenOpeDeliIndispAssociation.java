/*
 * Links limitations or outages (delis) to the unavailabilities (indisps) that overlap them in time
 * on the same installation. Each public entry point takes the deli type and states from
 * configuration and opens a log sub-process. It then calls obtainDelis to fetch the candidate
 * delis and assocIndisp to rebuild their links. assocIndisp removes each deli's old links and
 * searches overlapping indisps in a window widened by configured intervals. It creates each new
 * link through insertDeliIndisp, which commits on the shared request connection. Unvalidated
 * indisps touched along the way are flagged for characterization again.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispConfig;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispDeli;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CenOpeDeliIndispAssociation {
	/**
	 * Written as the update program on every link and indisp this class inserts or updates.
	 */
	private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeDeliIndispAssociation";
	/**
	 * Closes the quoted date literal and the TO_DATE call opened in assocIndisp's WHERE text; the
	 * mask must match the text that simpleDateToFullString produces.
	 */
	private static final String DATE_FORMAT="', 'yyyy-mm-dd hh24:mi:ss')";

	/**
	 * Runs the association for limitations, with booLimit true so that the limitation intervals
	 * from the indisp configuration are used. Any exception from the steps below ends the
	 * sub-process as NOK without rethrowing, so the caller gets no failure signal. A lIdTimeZone
	 * of -1L processes delis of every time zone; alUnav may be null to skip the id list.
	 */
	public static void associateLimitToIndisp (Date ldtStartDate, Date ldtEndDate, CenOpeRqHeaderData cenOpeRqData, long lIdTimeZone, List alUnav) {
		
		// Collects one message per deli that failed inside assocIndisp, plus the summary line that
		// assocIndisp puts at index 0.
		List lErrors							=	new java.util.ArrayList(); 
		long loNumProcessed 					= 0L;
		try {
			//Inicializar variables
			String strTipoDeli					= CenOpeShared.getDeliTipoLiminatacionDes(); 
			String strEstadoDeli				= CenOpeShared.getEstadosLimitaciones();
			
			/*******************************************************
			 * Se asocian automáticamente Limitaciones en los estados configurados
			 *******************************************************/
			CenOpeLogProcess.initSubProcess("OCENOPCAR_ASOC_LIM", true, "Se asocian automáticamente Limitaciones en estado "+strEstadoDeli);		
			
			//Obtener deli
			List lLimitaciones				= obtainDelis(cenOpeRqData, ldtStartDate, ldtEndDate, strTipoDeli, alUnav, lIdTimeZone);
			// The count logged is after the time-zone filter in obtainDelis, not the raw query row
			// count.
			CenOpeLogProcess.registerLog("Se obtienen "+lLimitaciones.size()+" limitaciones a tratar.");
			
			//Asociar las limitaciones a indisponibilidades
			loNumProcessed = assocIndisp(lLimitaciones, cenOpeRqData, lIdTimeZone, true, lErrors, ldtStartDate);
			// lErrors travels with the OK status, so a run that finishes as OK may still carry
			// errors for single delis.
			CenOpeLogProcess.endSubProcess("OK", lErrors, loNumProcessed);
		} catch (SQLException e) {
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		} catch (CenBusinessRuleException e) {
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		} catch (InvalidRequest e) {
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		} catch (GcqsQuerySystemException e) {
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		} catch (GcgcCorruptedRegisterException e) {
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		}
	}
	
	/**
	 * Same flow as associateLimitToIndisp but for outages: the outage type and states are used,
	 * and booLimit false selects the outage intervals.
	 */
	public static void associateDescToIndisp (Date ldtStartDate, Date ldtEndDate, CenOpeRqHeaderData cenOpeRqData, long lIdTimeZone, List alUnav) {
		List lErrors							=	new java.util.ArrayList(); 
		long loNumProcessed 					= 0L;
		try {
			//Inicializar variables
			String strTipoDeli					= CenOpeShared.getDeliTipoDescargoDes(); 
			String strEstadoDeli				= CenOpeShared.getEstadosDescargos();
			
			/*******************************************************
			 * Se asocian automáticamente Descargos en los estados configurados
			 *******************************************************/
			CenOpeLogProcess.initSubProcess("OCENOPCAR_ASOC_DESC", true, "Se asocian automáticamente Descargos en estado "+strEstadoDeli);		
			
			//Obtener deli
			List lDescargos				= obtainDelis(cenOpeRqData, ldtStartDate, ldtEndDate, strTipoDeli, alUnav, lIdTimeZone);
			CenOpeLogProcess.registerLog("Se obtienen "+lDescargos.size()+" descargos a tratar.");
			
			//Asociar los descargos a indisponibilidades
			loNumProcessed = assocIndisp(lDescargos, cenOpeRqData, lIdTimeZone, false, lErrors, ldtStartDate);
			CenOpeLogProcess.endSubProcess("OK", lErrors, loNumProcessed);
		} catch (SQLException e) {
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		} catch (CenBusinessRuleException e) {
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		} catch (InvalidRequest e) {
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		} catch (GcqsQuerySystemException e) {
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		} catch (GcgcCorruptedRegisterException e) {
			CenOpeLogProcess.endSubProcess("NOK", "");
			e.printStackTrace();
		}
	}

	/**
	 * Runs the named query for delis of strTipoDeli between the two dates, optionally restricted
	 * by the given id list. The result is filtered by installation time zone and each surviving id
	 * is loaded as a full deli record. Returns an empty list when the query system returns null.
	 */
	private static List obtainDelis(CenOpeRqHeaderData cenOpeRqData, Date ldtStartDate, Date ldtEndDate, String strTipoDeli, List alUnavCalc, long lIdTimeZone) throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {
		List lDeli								= new java.util.ArrayList();
		CenopeDeliDescargos pDeli				= null;
		
        String strMethodName = "CENOPE_MTD_DELIS_INDISP_ASOC_CARAC_QUERY";
        // Five parameter slots in one row: type, id array, start, end, and a flag telling whether
        // an id list was supplied.
        Object obQueryValue[][] 				= new Object[1][5];
        Object record[]      					= null;
        Iterator iterator    					= null;
        Long lIdZonaHoraria						= null;

        String[] vec1							= null;
        StringBuffer sbLista 					= new StringBuffer("");
 		Log.getInstance().trace("-- Ejecutamos la query CENOPE_MTD_DELIS_INDISP_ASOC_CARAC_QUERY --");
 			
        // ----- Asignamos Parametros -----------------------------------
		obQueryValue[0][0] = strTipoDeli;
		// Converted to Timestamp so the time of day is passed to the query, not only the date.
		obQueryValue[0][2] = new java.sql.Timestamp(ldtStartDate.getTime());
		obQueryValue[0][3] = new java.sql.Timestamp(ldtEndDate.getTime());
		
		
		// With no list, a one-element placeholder array {"0"} fills slot 1 and flag 1 is sent.
		// With a list (even an empty one), its ids go as strings and flag 0 is sent.
		if(alUnavCalc==null){
			// ----- Asignamos Parametros -----------------------------------
			obQueryValue[0][4] = new Long(1);
			vec1 = new String[1]; 
			vec1[0]="0";
			obQueryValue[0][1] = vec1;
			Log.getInstance().trace("[0][1] - 0");
		}else{
			obQueryValue[0][4] = new Long(0);
			vec1 = new String[alUnavCalc.size()];
			for(int i=0;i<alUnavCalc.size();i++){
				vec1[i] = alUnavCalc.get(i).toString(); 
				sbLista.append(alUnavCalc.get(i).toString());
				sbLista.append("  ");
			}
			obQueryValue[0][1] = vec1;
			Log.getInstance().trace("[0][1] - "+sbLista.toString());
		}
		
		Log.getInstance().trace(" PARAMETROS: ");
		Log.getInstance().trace("[0][0] - "+obQueryValue[0][0]);
		Log.getInstance().trace("[0][2] - "+obQueryValue[0][2]);
		Log.getInstance().trace("[0][3] - "+obQueryValue[0][3]);
		Log.getInstance().trace("[0][4] - "+obQueryValue[0][4]);

        // Only the first element of the returned list is read; it holds the row arrays.
        List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, cenOpeRqData);
        if (vecQS!=null){
	        List queryResult = (List)vecQS.get(0);
	        iterator = queryResult.iterator();
	        Log.getInstance().trace("Se recorre el listado que devuelve la consulta: ");
	        while (iterator.hasNext()) {
	            // record, tiene dos posiciones
	            // la posicion 0 - es el ID_DELI
	            // la posicion 1 - es el ID_NODO_INSTAL
	            record = (Object[]) iterator.next();
	            //Si lIdTimeZone distinto de -1L, obtenemos la zona del nodo y la comparamos con la que llega; con -1 se trata siempre
	    		if(lIdTimeZone != -1L) {
	    			// Looks up the zone only when filtering is requested, so the lookup query is
	    			// skipped entirely for -1L.
	    			lIdZonaHoraria 			= getIdTimeZone(new Long(record[1].toString()), cenOpeRqData);
	    			Log.getInstance().trace("@ ZONA HORARIA = " + lIdZonaHoraria);
	    		}
	    		
	    		// lIdZonaHoraria was set in this same iteration whenever lIdTimeZone is not -1L,
	    		// so it is never stale here. Example: lIdTimeZone 3 keeps only rows whose node
	    		// resolves to zone 3.
	    		if(lIdTimeZone == -1L || (lIdTimeZone != -1L && lIdZonaHoraria.longValue() == lIdTimeZone)){
	    			pDeli 					= CenopeDeliDescargos.read(cenOpeRqData.getConn(), new Long(record[0].toString()));
	            	lDeli.add(pDeli);
	            	Log.getInstance().trace("@ DELI = " + record[0].toString());
	        	}
	        	Log.getInstance().trace("---------------------------------");            
	        }
        }
		return lDeli;
	}
	
	/**
	 * Rebuilds the deli-to-indisp links for every deli in lDelis and returns the number of links
	 * inserted, not delis. One deli matching three indisps adds 3. SQLException and
	 * CenBusinessRuleException for one deli roll the connection back, record the deli code in
	 * lErrors and move on to the next deli. Other exceptions propagate to the caller.
	 */
	private static long assocIndisp(List lDelis, CenOpeRqHeaderData header, long lIdTimeZone, boolean booLimit, List lErrors, Date ldtStartDate) throws SQLException, CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, GcgcCorruptedRegisterException {
		CenopeDeliDescargos pDeliDescargos 	= null;
		CenopeIndispIndisp pIndisp 				= null;
		CenopeIndispDeli pIndispDeli 			= null;
		List vIndispDeli						= new ArrayList();
		Vector vIndisp							= new Vector();
		
		String strCodDeli						= null;
		Long lIdDeliDescargo					= null;
		Long lIdInstal							= null;
		Long lIdGrupo							= null;
		Date daFecDeliIni						= null;
		Date daFecDeliFin						= null;
		Date daFecIni							= null;
		Date daFecFin							= null;
		String strWhere							= null;
		int loInterAnt							= 0;
		int loInterPos							= 0;
		CenopeAlarIndispConfig cenopeConfig		= null;
		Long lIdZonaHoraria						= null;
		long loNumProcessed						= 0L;
		
		// Obtenemos la configuración de la indisponibilidad
		List lConfig 							= CenopeAlarIndispConfig.search(header.getConn(), "1=1", null);
		if(!lConfig.isEmpty() ){
			cenopeConfig 						= (CenopeAlarIndispConfig) lConfig.get(0);
			// booLimit chooses between the limitation and outage interval columns of that row.
			if(booLimit){
				loInterAnt 						= (int)cenopeConfig.getIntAntLim();
				loInterPos 						= (int)cenopeConfig.getIntPosLim();
			}else{
				loInterAnt 						= (int)cenopeConfig.getIntAntDes();
				loInterPos 						= (int)cenopeConfig.getIntPostDes();				
			}			
		}
		
		if(lDelis!=null && !lDelis.isEmpty()){
			for(int i=0;i<lDelis.size();i++){
				try{
					pDeliDescargos 				= (CenopeDeliDescargos)lDelis.get(i);
					strCodDeli					= pDeliDescargos.getCodDeli();
					lIdDeliDescargo				= pDeliDescargos.getIdDeliDescargos();
					lIdInstal					= pDeliDescargos.getIdNodoInstal();
					lIdGrupo					= pDeliDescargos.getIdNodoGrupo();
					
					// Zona horaria de la instalación
					lIdZonaHoraria 			= getIdTimeZone(lIdInstal, header);
					//Tratamos si lIdTimeZone es -1L o coincide con la zona de la instalación
		    		
		    		if(lIdTimeZone == -1L || (lIdTimeZone != -1L && lIdZonaHoraria.longValue() == lIdTimeZone)){
		
		    			// Calculo de los intervalos para búsqueda
		    			daFecDeliIni					= pDeliDescargos.getFecHorIniRealTs();
						daFecDeliFin					= pDeliDescargos.getFecHorFinRealTs();
						// Widens the search window. For example, with loInterAnt 30 and loInterPos
						// 15, the window runs from the real start moved back 30 units to the real
						// end moved forward 15 units, in the field position addinterval passes to
						// moveDate.
						daFecIni 					= addinterval(daFecDeliIni, loInterAnt, true);
						daFecFin						= addinterval(daFecDeliFin, loInterPos, false);
					
						/***********************************
						 * Se eliminan las asociaciones existentes; si la indisponibilidad no esta validada, reseteamos el flag de caracterizado.
						 ***********************************/
						Log.getInstance().trace("Comprobamos si la limitación = "+pDeliDescargos.getIdDeliDescargos() + " tiene indisp asociadas: ");
						
						// Old links are removed before searching again, so rerunning the process
						// for the same deli does not leave duplicate links.
						vIndispDeli = CenopeIndispDeli.search(header.getConn(), "ID_DELI_DESCARGOS = " + pDeliDescargos.getIdDeliDescargos(), "");
	
						for(int j=0; j<vIndispDeli.size(); j++){
							pIndispDeli 			= (CenopeIndispDeli) vIndispDeli.get(j);
							pIndisp 				= CenopeIndispIndisp.read(header.getConn(), pIndispDeli.getIdIndisp());
							
							Log.getInstance().trace("Si la Indisponibilidad no está validada, la volvemos a marcar para caracterizar: ");
							//Si la indisponibilidad NO ESTÁ VALIDADA, VOLVEMOS A PONERLA A CARACTERIZAR
							if (!pIndisp.getValidado()) {
								Log.getInstance().trace(" # INDISP = " + pIndisp.getIdIndisp());
								pIndisp.setCaracterizado(false);
								pIndisp.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
								pIndisp.setUpdateProgram(CLASS_NAME);
								pIndisp.setUpdateUser(String.valueOf(header.getUser().getId()));
									//Actualizamos la fecha
								if(ldtStartDate!=null) {
									pIndisp.setCalcDate(new java.sql.Date(ldtStartDate.getTime()));
									Log.getInstance().trace(" # CALC_DATE = " + ldtStartDate);
								}
								// Passes the current null state of the real end timestamp to the
								// entity before update.
								pIndisp.setFecFinRealNula(pIndisp.isNullFecHorFinRealTs());
								pIndisp.update(header.getConn());
								}else Log.getInstance().trace(" # INDISP VALIDADA = " + pIndisp.getIdIndisp());
		
							// Nothing is committed here; the delete and the update above become
							// permanent with the next commit on the connection, which
							// insertDeliIndisp issues.
							pIndispDeli.delete(header.getConn());
							Log.getInstance().trace("Se elimina la asociación Indisp - Deli " + pIndispDeli.getIdIndisp() + " / " +
									pIndispDeli.getIdDeliDescargos());
						}
	
						// Matches indisps on the same installation that overlap the window: they
						// start no later than the window end and end no earlier than the window
						// start, or they have no real end yet and started no later than the window
						// end. Example: window 09:30 to 12:15 matches an indisp from 12:00 to
						// 14:00 and an open one started at 08:00, but not one ending at 09:00.
						strWhere			= " ID_NODO_INSTAL = " + lIdInstal + 
									" AND ((FEC_HOR_INI_REAL_TS <= TO_DATE(\'" + SQLLanguageHelper.simpleDateToFullString(daFecFin) + DATE_FORMAT +
									" AND FEC_HOR_FIN_REAL_TS >= TO_DATE(\'" + SQLLanguageHelper.simpleDateToFullString(daFecIni) + DATE_FORMAT +
									") OR (FEC_HOR_INI_REAL_TS <= TO_DATE(\'" + SQLLanguageHelper.simpleDateToFullString(daFecFin) + DATE_FORMAT +
									" AND FEC_HOR_FIN_REAL_TS IS NULL)) ";
							
						// For line-type installations, the group must lie in the element subtree
						// rooted at lIdGrupo, walked by the CONNECT BY from COD_FUNCIONAL to
						// COD_FUNCIONAL_PADRE.
						if(pDeliDescargos.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispLineaType()))	
							strWhere 		+= " AND ID_NODO_GRUPO in (SELECT ID_SECUENCIAL_ELEMENTOS " +
										" FROM cenbde_v_elementos " +
										" START WITH cenbde_v_elementos.ID_SECUENCIAL_ELEMENTOS = " + lIdGrupo + " CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)";
					
						
						// For the aero type, the group must match exactly; other types are
						// filtered by installation only.
						if(pDeliDescargos.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispAeroType())) 
							strWhere 		+= " AND ID_NODO_GRUPO = " + lIdGrupo; 
							
						
						Log.getInstance().trace("strWhere: " + strWhere);
									
						vIndisp = CenopeIndispIndisp.search(header.getConn(), strWhere, "");
							
							if(!vIndisp.isEmpty()){
								for(int j=0; j<vIndisp.size(); j++){
									pIndisp			= (CenopeIndispIndisp) vIndisp.get(j);
									
									long loIdIndisp = pIndisp.getIdIndisp();
									// Each insert commits on its own, so links already written for
									// this deli survive a later failure on it.
									insertDeliIndisp(loIdIndisp, strCodDeli, lIdDeliDescargo, header, pIndisp.getCodIndisp(), ldtStartDate);
									loNumProcessed++;
								}
							}
						}//End of if compara ZONA horaria
					
				}catch (SQLException e) {
					// Rolls back only work not yet committed by insertDeliIndisp, such as the
					// deletions when no new link was inserted.
					header.getConn().rollback();
					lErrors.add("Error al procesar DELI: "+strCodDeli);
				} catch (CenBusinessRuleException e) {
					header.getConn().rollback();
					lErrors.add("Error al procesar DELI: "+strCodDeli);
				}
			}//End of for
			// Added only when lDelis is non-empty; with no delis, lErrors stays as the caller
			// passed it.
			lErrors.add(0,"Se han asociado "+loNumProcessed+" DELIS ");
		}
		return loNumProcessed;
	}
	
	/**
	 * Inserts one link row for the indisp and deli, then reloads the indisp. If it is not
	 * validated, it is flagged for characterization again and its calc date is set from
	 * ldtStartDate when given. The connection is then committed, which also commits earlier
	 * pending deletes and updates for the same deli. A corrupted-register error is caught here and
	 * rolled back; other SQL and business exceptions reach assocIndisp.
	 */
	private static void insertDeliIndisp(long loIdIndisp, String strCodLimit, Long lIdDeliDescargos, CenOpeRqHeaderData cenOpeRqData, String strCodIndisp, Date ldtStartDate) throws SQLException, CenBusinessRuleException{
		CenopeIndispDeli cenopeIndispDeli 		= new CenopeIndispDeli();
		CenopeIndispIndisp cenopeIndisp			= null;
		try {
			Log.getInstance().trace ("Asocia la Limitación/Descargo :" + strCodLimit + "-" +
							 " a la indisponibilidad: " + strCodIndisp);
			
			cenopeIndispDeli 					= new CenopeIndispDeli();
			// Assigns the new link's id through the request connection before any setter, so the
			// insert carries it.
			cenopeIndispDeli.newId(cenOpeRqData.getConn());
			cenopeIndispDeli.setIdIndisp(loIdIndisp);
			cenopeIndispDeli.setIdDeliDescargos(lIdDeliDescargos);
			cenopeIndispDeli.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
			cenopeIndispDeli.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
			cenopeIndispDeli.setUpdateUser(String.valueOf(cenOpeRqData.getUser().getId()));
			cenopeIndispDeli.setUpdateProgram(CLASS_NAME);
			cenopeIndispDeli.insert(cenOpeRqData.getConn());
			
			// Si la indisponibilidad no está validada, se marca para caracterizar
		
			cenopeIndisp = CenopeIndispIndisp.read(cenOpeRqData.getConn(), loIdIndisp);
		
			if(!cenopeIndisp.getValidado()){
				Log.getInstance().trace("insertDeliIndisp() -- Marca la indisponibilidad para caracterizar. ID_INDISP = " + cenopeIndisp.getIdIndisp());
				cenopeIndisp.setCaracterizado(false);
				cenopeIndisp.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
				cenopeIndisp.setUpdateUser(String.valueOf(cenOpeRqData.getUser().getId()));
				cenopeIndisp.setUpdateProgram(CLASS_NAME);
				cenopeIndisp.setFecFinRealNula(cenopeIndisp.isNullFecHorFinRealTs());
				//Actualizamos la fecha
				if(ldtStartDate!=null) {
					cenopeIndisp.setCalcDate(new java.sql.Date(ldtStartDate.getTime()));
					Log.getInstance().trace(" CALC_DATE = " + ldtStartDate);
				}
				cenopeIndisp.update(cenOpeRqData.getConn());
			}else Log.getInstance().trace("insertDeliIndisp() -- Indisp. validada");
		
		
			cenOpeRqData.getConn().commit();
		} catch (GcgcCorruptedRegisterException e) {
			Log.getInstance().trace("Registro Corrupto. Indisponibilidad: ID - " + loIdIndisp + "  COD_INDISP - "
					+ cenopeIndisp.getCodIndisp());
			// Undoes the link insert and any other uncommitted work on the connection, then
			// returns normally, so assocIndisp still counts this link.
			cenOpeRqData.getConn().rollback();
	}}
	
	/**
	 * boIni true moves the date backward by loInterval and false moves it forward, both in the
	 * fifth field position of moveDate.
	 */
	private static Date addinterval(Date date, int loInterval, boolean boIni)
	{
		Date daReturn = null;
		if(boIni) daReturn = CenBdiDateFunctionsHelper.moveDate(date, 0, 0, 0, 0, -loInterval, 0);
		else daReturn = CenBdiDateFunctionsHelper.moveDate(date, 0, 0, 0, 0, loInterval, 0);
		return daReturn;
	}

	
	/**
	 * Looks up a node's time zone with a named query and returns it, or the reference zone when
	 * the query yields no row.
	 */
	private static long getIdTimeZone(long lIdNode, CenOpeRqHeaderData rqHeader) 
				throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {
	
		String stQuery	= "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
		Vector vecResults							= null;
		Vector vecArgumentsValues					= null;
		Vector vecArgumentsForQuery					= null;
		GcqsQuerySystem querySystem					= null;
		long lIdTimeZone 							= -1;
		
		

	// --- Query Arguments
		vecArgumentsForQuery 	= new Vector(1);
		// The query system expects a vector of argument rows; here that is one row holding the
		// node id as a string.
		vecArgumentsForQuery.add(String.valueOf(lIdNode));
		vecArgumentsValues 		= new Vector(1);
		vecArgumentsValues.add(vecArgumentsForQuery);
	// --- Execute query
		try {
			querySystem = new GcqsQuerySystem(stQuery, vecArgumentsValues, rqHeader.getUser().getId(), rqHeader.getUser().getName(),
					rqHeader.getProfile().getId(), rqHeader.getLanguage().toString(), rqHeader.getCountry().toString());
	
			querySystem.setConnection(rqHeader.getConn());
			querySystem.execute();
			
			vecResults 						= querySystem.getResults();
			int intResultSize 				= vecResults.size();
	
	// --- Extract results
			if (intResultSize > 0) {
				Vector vecAux 				= (Vector) vecResults.elementAt(0);
				// Each result entry is a vector whose element 1 is the ResultSet.
				ResultSet rs 				= (ResultSet) vecAux.elementAt(1);
				try {
					if (rs.next()) {
						// Only the first row is read; any further rows are ignored. By JDBC rules,
						// a NULL column reads as 0 and so is not replaced by the reference zone
						// below.
						lIdTimeZone 		= rs.getLong("ID_ZONA_HORARIA");
					}
				} finally {
					try {
						// A close failure is swallowed so that it cannot replace the value or an
						// exception already in flight.
						rs.close();
					} catch (SQLException ex) {
						rs				= null;
					}
				}
			}
		} finally {
			try {
				// Statements are closed even when execute throws; a failure while closing is
				// swallowed.
				querySystem.closeStatements();
			} catch (SQLException ex) {
				   querySystem = null;
			}
		}
		
		// Sin zona horaria para el nodo, se usa la de referencia
		if(lIdTimeZone==-1L) lIdTimeZone = CenBdiShared.getBdiIdZonaHorariaRef();
		
		return(lIdTimeZone);
	}
	
	/**
	 * Return to String partial
	 * @return String
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
}
