/*
 * Picks the main work-order stop or the main alarm for an unavailability record (indisp), and
 * builds measurement requests over a time window around the record's start or end. It also splits
 * off a new record and writes its history rows. Batch callers first use getErrorBundleOPE and
 * initialize to build a request header from properties; that header's connection, user and error
 * bundle feed every persistence call below. callGetOts sends the stop ids to an external interface
 * and passes the returned rows to chequeaOT, which fills the characterization data object and
 * flags the chosen stop through setParadaPrincipal. existsCasacEnergy and getDateEndIndisp read
 * energy-matching measures over whole hours, while duplicateIndisp, copyDataToHist and
 * addIndispHistRel create a follow-up record and its history links. updateCaracMasivaManual is the
 * only method here that calls commit, so transaction control otherwise stays with the caller's
 * connection.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementReadingsData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.operacion.domain.CenOpeIndispCaractData;
import com.cydenex.ocen.operacion.domain.CenOpeIndispCaractMasivaData;
import com.cydenex.ocen.operacion.domain.CenOpeIndispCaracterizacionBatch;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarAlarmas;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispAsoc;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispDeli;
import com.cydenex.ocen.operacion.persistence.CenopeIndispHist;
import com.cydenex.ocen.operacion.persistence.CenopeIndispHistRel;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeIndispOt;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Stateless apart from constants; every method except updateCaracMasivaManual is static and works
 * only through its arguments and the request header's connection.
 */
public class CenOpeIndispCaracterizacionHelper {
	
	/**
	 * Case codes passed as strCase to prepareCallBdm; only CASE_2, CASE_2_AERO, CASE_3 and
	 * CASE_21_AERO change what it builds, and any other code gives an empty request list.
	 */
	public static final String CASE_2_AERO = "CASE_2_AERO"; 
	public static final String CASE_1 = "CASE_1"; 
	public static final String CASE_2 = "CASE_2"; 
	public static final String CASE_3 = "CASE_3"; 
	public static final String CASE_4 = "CASE_4"; 
	public static final String CASE_5 = "CASE_5"; 
	public static final String CASE_6 = "CASE_6"; 
	public static final String CASE_7 = "CASE_7"; 
	public static final String CASE_8 = "CASE_8"; 
	public static final String CASE_9 = "CASE_9"; 
	public static final String CASE_10 = "CASE_10";
	public static final String CASE_11 = "CASE_11"; 
	public static final String CASE_11_DEFAULT = "CASE_11_DEFAULT";
	public static final String CASE_SHORT_LENGTH = "CASE_SHORT_LENGTH";
	public static final String CASE_21 = "CASE_21";
	public static final String CASE_21_AERO = "CASE_21_AERO";
	public static final String CASE_DEFAULT = "CASE_DEFAULT";
	
	/**
	 * Keys read from the general batch properties file by getErrorBundleOPE and initialize to
	 * build the locale and the batch user, profile and id.
	 */
	private static final String CTE_LANGUAGE_CODE = "languageCode";
	private static final String CTE_COUNTRY_CODE = "countryCode";
	private static final String CTE_USER_NAME = "userName";
	private static final String CTE_USER_ID = "userId";
	private static final String CTE_PROFILE = "profileId";
	/**
	 * Package prefix joined with the baseNameBundle property to form the fully qualified bundle
	 * name passed to ResourceBundle.getBundle.
	 */
	private static final String SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
	private static final String CTE_BUNDLE_NAME = "baseNameBundle";
	/**
	 * Properties resource that names the error bundle class.
	 */
	private static final String SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";
	/**
	 * Properties resource holding the batch language, country, user name, user id and profile id.
	 */
	private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.batchProcessList.CenOpeAlarIndispBatch.properties";
	
	/**
	 * Recorded as update program only by updateCaracMasivaManual; the other writers here record
	 * the class name of CenOpeIndispCaracterizacionBatch instead.
	 */
	private final static String UPDATE_PROGRAME = "com.cydenex.ocen.operacion.domain.CenOpeIndisCaractMasivaService";	
	
	/**
	 * Caracterizamos la Indisp con la parada correspondiente
	 * @param objIndisp
	 * @param vParadas
	 * @return
	 * @throws BusinessRuleException
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static boolean callGetOts(CenOpeIndispCaractData objIndisp, List vParadas, CenOpeRqHeaderData header)
	throws BusinessRuleException, SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
		
		// Stays null or empty when the interface returns nothing, and then the method returns
		// false without touching objIndisp.
		List lOutputData = null;
		boolean booCaracterizado = false;
		
		CenRqHeaderData rqHeaderData = null;		
		ArrayList inputArguments = new ArrayList();
		ArrayList inputLabels = new ArrayList();
		ArrayList listObj = new ArrayList();
		
		// The interface launcher takes the plain CenRqHeaderData, so the connection, user,
		// profile, language and country are copied over from the operation header.
		rqHeaderData = new CenRqHeaderData(header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(),
				header.getCountry());
		
		// Fills one label and one argument: the label ID_PARADAS paired with a single list of all
		// the stop ids.
		prepareInputParameters(inputArguments, inputLabels, vParadas);
		
		// The interface code comes from shared configuration; the output is a list whose first
		// element is expected to hold the result rows.
		lOutputData = CenBdiInterfaceLaunchHelper.launchInterface(rqHeaderData, CenOpeShared.getOpeCodInterfaseOpeManWosIndisp(),
				inputArguments, inputLabels);		
				
		if (lOutputData != null && !lOutputData.isEmpty()){

			// Only the first output element is examined; if it is not an ArrayList the record
			// stays uncharacterized and false is returned.
			Object obj = lOutputData.get(0);
			if (obj != null && (obj instanceof ArrayList)
					&& !booCaracterizado) {
				
				listObj = (ArrayList) obj;
				// chequeaOT both fills objIndisp and persists the principal-stop flag, so a true
				// result means rows have already been updated on the header's connection.
				booCaracterizado = chequeaOT(listObj, objIndisp, header);
			}						
		}
		
		return booCaracterizado;
	}	
	
	/**
	 * Chequeamos los datos devueltos por la consulta de OT's
	 * @param listObj
	 * @param objIndisp
	 * @return
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static boolean chequeaOT(ArrayList listObj, CenOpeIndispCaractData objIndisp, CenOpeRqHeaderData header)
				throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {		
		Timestamp tsFecIniParada;
		Timestamp tsFecFinParada;
		List vResultado = null;
		boolean booCaracterizado = false;
		double dDuracionInicial = 0;
		String strNombre = "";
		String sTipoTrabajo = "";
		String sObservaciones = "";
		Long lIdParada = null;
		String sCodTipoTrabajo = "";
		String sCodMotivo = "";
		
		// Each row is a Vector of interface columns read by fixed position: 2 description, 5 work
		// type, 7 and 8 stop start and end, 9 stop id, 16 to 19 observations, type code, final
		// report and reason code.
		for (int i=0; i<listObj.size(); i++){
			
			// A ClassCastException is thrown if a row is not a Vector.
			vResultado = (Vector)listObj.get(i);	
			Log.getInstance().info("Array vResultado: " + vResultado.size());
			String sDesTrabajoOT = (String)vResultado.get(2);
			Log.getInstance().info("Array vResultado Pos 2 (DES_TRABAJO): " + sDesTrabajoOT);
			// The stop id must be a Long here; it becomes the principal stop stored on objIndisp.
			lIdParada = (Long)vResultado.get(9);
			Log.getInstance().info("Array vResultado Pos 9 (ID_PARADA): " + lIdParada);
			tsFecIniParada = (Timestamp)vResultado.get(7);		
			Log.getInstance().info("Array vResultado Pos 7 (FECHA INI PARADA): " + tsFecIniParada);
					
			tsFecFinParada = (Timestamp)vResultado.get(8);
			Log.getInstance().info("Array vResultado Pos 8 (FECHA FIN PARADA): " + tsFecFinParada);
			sTipoTrabajo = (String)vResultado.get(5);
			Log.getInstance().info("Array vResultado Pos 5 (TIPO TRABAJO): " + sTipoTrabajo);
			
			// Observations are first read from position 16 and then replaced by position 18, so
			// the text kept and later stored on the stop row is the one at position 18.
			sObservaciones = (String)vResultado.get(16);
			Log.getInstance().info("Array vResultado Pos 16 (OBSERVACIONES): " + sObservaciones);
			
			sCodTipoTrabajo = (String)vResultado.get(17);
			Log.getInstance().info("Array vResultado Pos 16 (COD_TIPO_TRABAJO): " + sCodTipoTrabajo);
			
			sObservaciones = (String)vResultado.get(18);
			Log.getInstance().info("Array vResultado Pos 18 (INFORME FINAL): " + sObservaciones);				
			sCodMotivo = (String)vResultado.get(19);
			Log.getInstance().info("Array vResultado Pos 18 (MOTIVO OT): " + sCodMotivo);
			
			// Requires a non-null description at position 2; the configured length limit is parsed
			// on every row and a non-numeric setting throws NumberFormatException. Only
			// descriptions strictly longer than the limit are cut.
			if (sDesTrabajoOT.length() > Long.parseLong(CenOpeShared.getOpeIndispCarNumCaracteresNombreOT()))
				sDesTrabajoOT = sDesTrabajoOT.substring(0, Integer.parseInt(CenOpeShared.getOpeIndispCarNumCaracteresNombreOT()));
			
			// Null observations pass through untouched; with a limit of 100, a 250-character text
			// keeps its first 100 characters, and a text of exactly 100 is cut to the same 100.
			if (sObservaciones != null && sObservaciones.length() >= Long.parseLong(CenOpeShared.getOpeIndispCarNumCaracteresObservOT()))
				sObservaciones = sObservaciones.substring(0, Integer.parseInt(CenOpeShared.getOpeIndispCarNumCaracteresObservOT()));
			
			//Chequea OT
			//=====================================================
			Log.getInstance().trace("Calculamos la duraci\u00f3n de la parada: " + lIdParada);
			// Duration of the stop, in milliseconds, between its start and end timestamps, used
			// only to compare rows against each other.
			double dDuracion = CenOpeDateHelper.getMillisecondsBetweenDates(tsFecIniParada,
																											tsFecFinParada);
			Log.getInstance().trace("@ DURACI\u00d3N = " + dDuracion);
			Log.getInstance().trace("-------------------------------------");
			
			//Se selecciona la de mayor duración
			//---------------------------------------------------
			if (dDuracionInicial == 0){
				// Runs for the first row, and again for any later row while the best duration is
				// still zero, so the first row always seeds the choice.
				dDuracionInicial = dDuracion;
				strNombre = sDesTrabajoOT;
				objIndisp.setNameOTPrincipal(strNombre);
				objIndisp.setParadaPrincipal(lIdParada);
				objIndisp.setCodTipoOT(sCodTipoTrabajo);
				objIndisp.setObservacionesOT(sObservaciones);
				objIndisp.setCodCausa(sCodMotivo);
			}
			
			//Por si tenemos 2 o más OT's con la misma duración no deberiamos coger el nombre de ninguna???
			if (dDuracionInicial <= dDuracion) {

				// From the second row on, a row with a duration equal to or longer than the best
				// replaces it, so ties go to the later row. With durations 5, 8 and 8 the third
				// row ends up chosen.
				if (i != 0){
					dDuracionInicial = dDuracion;
					strNombre = sDesTrabajoOT;
					objIndisp.setNameOTPrincipal(strNombre);
					objIndisp.setParadaPrincipal(lIdParada);
					objIndisp.setCodTipoOT(sCodTipoTrabajo);
					objIndisp.setObservacionesOT(sObservaciones);
					objIndisp.setCodCausa(sCodMotivo);
				}
			}			
			
			//=====================================================
		}
			
		// The choice counts only if the chosen description is non-empty; an empty listObj or an
		// empty chosen description leaves the result false and writes nothing.
		if (!strNombre.equals("")){
			
			// The stop id is unboxed from objIndisp, and the observations stored on the stop row
			// are the trimmed ones chosen above.
			setParadaPrincipal(objIndisp.getParadaPrincipal(), objIndisp.getIdIndisp(), objIndisp.getObservacionesOT(), header);
			booCaracterizado = true;
			Log.getInstance().info("Parada que caracteriza la Indisp: " +
					objIndisp.getParadaPrincipal().longValue());					
		}
		
	  return booCaracterizado;	  
	}
	
	/**
	 * Preparamos los par\u00e1metros de entrada de la consulta de OT's
	 * @param inputParams
	 * @param inputLabels
	 */
	private static void prepareInputParameters(ArrayList inputParams, ArrayList inputLabels, List vParadas){
		
		// Builds the request for the work-order interface from the stop rows of the record; each
		// element of vParadas must be a CenopeIndispOt.
		List lstParadas = new ArrayList();
		CenopeIndispOt pCenopeIndispOt = null;
		
		// A single label matches the single argument added at the end, which is the whole list of
		// ids.
		inputLabels.add("ID_PARADAS");

		Log.getInstance().trace(" PARAMETROS (lista paradas): ");
		for(int i=0; i<vParadas.size(); i++){
			pCenopeIndispOt = (CenopeIndispOt)vParadas.get(i);
			// Ids are boxed into Long objects in the order of vParadas; an empty vParadas sends an
			// empty list.
			lstParadas.add(new Long(pCenopeIndispOt.getIdParada()));
			Log.getInstance().trace("Parada: " + pCenopeIndispOt.getIdParada());
		}
		// The list itself is the one argument, not one argument per stop.
		inputParams.add(lstParadas);
	}
	
	/**
	 * Establecer Alarma Asociada
	 * @param lIdAlarma
	 * @param header
	 * @param objIndisp
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static void setAlarmPrincipal(long lIdAlarma, CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp)
				throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException{
		
		// Marks one alarm as principal among the alarms the named query associates with objIndisp,
		// clearing the flag on all the others.
		CenopeAlarAlarmas pCenopeAlarmas = null;
		Object[] record = null;
		Iterator iterator = null;
		
		// One-row, one-column parameter matrix holding the record id for the query.
		Object[][] obQueryValue = new Object[1][1];
		String strQuery = "CENOPE_MET_GET_ALAR_ASOC_INDISP_ALAR_PRINC";

		//Establecemos el par\u00e1metro de la Query
	    obQueryValue[0][0] = objIndisp.getIdIndisp();			
				
	    //Lanzamos la consulta
		Log.getInstance().info("Se lanza la consulta CENOPE_MET_GET_ALAR_ASOC_INDISP_ALAR_PRINC");
		// The query result is a list whose first element is itself the list of rows; each row is
		// an Object array whose first cell is an alarm id.
		List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strQuery, header);		
		Log.getInstance().info("Finaliza la consulta CENOPE_MET_GET_ALAR_ASOC_INDISP_ALAR_PRINC");
		
		// Nothing is written when the query returns null or no result sets.
		if(vecQS != null && !vecQS.isEmpty()){

			//Obtenemos las ALARMAS seleccionadas por la QS			
			List queryResult = (List) vecQS.get(0);
			iterator = queryResult.iterator();
				
			while (iterator.hasNext()){
				record = (Object[]) iterator.next();
				// Each alarm is reloaded by id from the row's first cell, so the update works on
				// the current stored state.
				pCenopeAlarmas = CenopeAlarAlarmas.read(header.getConn(), new Long(record[0].toString()));
				// The flag is cleared first so that every alarm other than lIdAlarma ends up not
				// principal.
				pCenopeAlarmas.setIndispPrincipal(false);
				
				//Marcamos como principal la ALARMA indicada
				if (pCenopeAlarmas.getIdAlarma() == lIdAlarma){
					pCenopeAlarmas.setIndispPrincipal(true);
					pCenopeAlarmas.setUpdateProgram(new CenOpeIndispCaracterizacionBatch().getClass().getName());
					pCenopeAlarmas.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(header));
					pCenopeAlarmas.setUpdateUser(String.valueOf(header.getUser().getId()));			
				}
				// Every listed alarm is written back, whether or not it matched.
				pCenopeAlarmas.update(header.getConn());
			}
		}				
	}
	
	/**
	 * Establecer Parada Principal
	 * @param lIdParada
	 * @param lIdIndisp
	 * @param sObservaciones
	 * @param header
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 */
	private static void setParadaPrincipal(long lIdParada, long lIdIndisp, String sObservaciones, CenOpeRqHeaderData header)			
				throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {
		
		// Flags lIdParada as the principal stop among all stop rows of lIdIndisp; private and
		// reached only from chequeaOT.
		List lParadas = null;
		CenopeIndispOt pCenopeIndispOt = null;
		
		//Seleccionamos las paradas de la indisp
		//---------------------------------------------------------
		lParadas = CenopeIndispOt.search(header.getConn(), "ID_INDISP = " +
																					lIdIndisp, "");
		// The search selects rows by ID_INDISP, then each row has its flag reset before the match
		// test.
		for (int i=0; i<lParadas.size(); i++){
			
			pCenopeIndispOt = (CenopeIndispOt)lParadas.get(i);
			pCenopeIndispOt.setOtPrincipal(false);
			
			
			//Solo caracterizamos la parada de mayor duraci\u00f3n
			if (pCenopeIndispOt.getIdIndisp() == lIdIndisp
					&& pCenopeIndispOt.getIdParada() == lIdParada){
					
				// Only the row matching both the record and the stop gets the flag, the
				// observations text and fresh audit fields.
				pCenopeIndispOt.setOtPrincipal(true);
				pCenopeIndispOt.setObservOt(sObservaciones);
				pCenopeIndispOt.setUpdateProgram(new CenOpeIndispCaracterizacionBatch().getClass().getName());
				pCenopeIndispOt.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(header));
				pCenopeIndispOt.setUpdateUser(String.valueOf(header.getUser().getId()));
			}
			
			// Each row is updated even when it did not match, which clears the flag on stops
			// chosen by an earlier run.
			pCenopeIndispOt.update(header.getConn());
										
		}		
	}
	
	/**
	 * Chequeamos los datos devueltos por la consulta de ALARMAS
	 * @param vecQS
	 * @param objIndisp
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws NumberFormatException
	 * @throws SQLException
	 */
	public static CenopeAlarAlarmas chequeaAlarmas(List vecQS, CenOpeIndispCaractData objIndisp, CenOpeRqHeaderData header)
					throws CenBusinessRuleException, NumberFormatException, SQLException{
		
		// Last alarm read; returned as is when neither candidate list gets an entry, and null when
		// the result holds no rows.
		CenopeAlarAlarmas pAlarma = null;
		double dooDuracionFecIgual = 0;	
		double dooDuracionFecNoIgual = 0;	
		List lAlarDuracionFecIgual = new ArrayList();
		List lAlarDuracionFecNoIgual = new ArrayList();
		Object[] record = null;
		Iterator iterator = null;
		boolean booFind = false;
		// Priority of the previously read alarm; zero means no alarm has been read yet.
		long lPrioridad = 0;
		int j = 0;
		int i = 0;
		
		// Expects the query result format of setAlarmPrincipal, with rows already sorted by
		// priority and then alarm id; a null or empty vecQS throws here.
		List queryResult = (List) vecQS.get(0);
		iterator = queryResult.iterator();
		Log.getInstance().info("Las ALARMAS est\u00e1n ordenadas por PRIORIDAD e ID_ALARMA."
				+" Vamos procesando por orden de prioridad");
		
		// Scanning stops at the first alarm whose priority differs from the previous one once a
		// candidate exists, so in practice only the leading priority group is weighed.
		while (iterator.hasNext() && !booFind){
			record = (Object[]) iterator.next();
			Log.getInstance().info("Buscamos la ALARMA = " + record[0].toString());
			pAlarma = CenopeAlarAlarmas.read(header.getConn(), new Long(record[0].toString()));									

			Log.getInstance().info("Prioridad de la Alarma que estamos procesando = " + lPrioridad);
			Log.getInstance().info("Finaliza la b\u00fasqueda de la ALARMA = " + record[0].toString());
			
			// The first alarm is always taken in; after that only alarms with the same priority as
			// the one before are weighed.
			if (lPrioridad == 0
				|| lPrioridad == pAlarma.getPrioridad()){
				
				//Comprobamos si la fecha de inicio de la alarma es igual a la de la indisponibilidad
				//---------------------------------------------------------------------
				if(pAlarma.getFecHorAlarmaTs().compareTo(objIndisp.getStartDate()) == 0){
					
					Log.getInstance().info("La fecha de la alarma es igual a la de inicio de la Indisp.");
					Log.getInstance().trace(" @ FECHA_INI = " + pAlarma.getFecHorAlarmaTs());
					Log.getInstance().trace(" @ FECHA_FIN = " + pAlarma.getFecHorFinAlarTs());
					
					// i counts alarms starting exactly at the record's start; the first one seeds
					// the longest duration and the list.
					if (i == 0){
						dooDuracionFecIgual = CenOpeDateHelper.getMillisecondsBetweenDates(pAlarma.getFecHorAlarmaTs(),									
								pAlarma.getFecHorFinAlarTs());
						lAlarDuracionFecIgual.add(pAlarma);
					}
					
					//Obtenemos la alarma con mayor duración
					if (dooDuracionFecIgual < CenOpeDateHelper.getMillisecondsBetweenDates(pAlarma.getFecHorAlarmaTs(),									
																																pAlarma.getFecHorFinAlarTs())){
						// A strictly longer alarm empties the list and becomes its only entry; an
						// equal one is appended. On the first match the equality test also holds,
						// so that alarm may appear twice, but only element zero is read later.
						dooDuracionFecIgual = CenOpeDateHelper.getMillisecondsBetweenDates(pAlarma.getFecHorAlarmaTs(),									
								pAlarma.getFecHorFinAlarTs());
						
						//No puede caracterizar varias alarmas con fecha inicio igual a la de la indisp.
						lAlarDuracionFecIgual.clear();
						// After this, element zero is the longest alarm among those starting at
						// the record's start.
						lAlarDuracionFecIgual.add(pAlarma);
					}
					else if (dooDuracionFecIgual == CenOpeDateHelper.getMillisecondsBetweenDates(pAlarma.getFecHorAlarmaTs(),									
							pAlarma.getFecHorFinAlarTs()))
						lAlarDuracionFecIgual.add(pAlarma);
						
					// Counted only for alarms whose start equals the record's start.
					i++;
				}
				else { 
					
					//Caso de cuando la fecha de la alarma es diferente a la fecha de inicio de la indisponibilidad
					//---------------------------------------------------------------------
					if (j == 0){
						dooDuracionFecNoIgual = CenOpeDateHelper.getMillisecondsBetweenDates(pAlarma.getFecHorAlarmaTs(),									
								pAlarma.getFecHorFinAlarTs());
						lAlarDuracionFecNoIgual.add(pAlarma);
					}
					
					//Obtenemos las alarmas con mayor duración					
					if (dooDuracionFecNoIgual < CenOpeDateHelper.getMillisecondsBetweenDates(pAlarma.getFecHorAlarmaTs(),									
																																pAlarma.getFecHorFinAlarTs())){
						// A strictly longer alarm replaces the whole list, so element zero is the
						// longest one seen.
						dooDuracionFecNoIgual = CenOpeDateHelper.getMillisecondsBetweenDates(pAlarma.getFecHorAlarmaTs(),									
								pAlarma.getFecHorFinAlarTs());
						
						//Nos quedamos solo con la alarma de mayor duración
						lAlarDuracionFecNoIgual.clear();
						lAlarDuracionFecNoIgual.add(pAlarma);
					}
					else if (dooDuracionFecNoIgual == CenOpeDateHelper.getMillisecondsBetweenDates(pAlarma.getFecHorAlarmaTs(),									
							pAlarma.getFecHorFinAlarTs()) && j != 0)
						lAlarDuracionFecNoIgual.add(pAlarma);
					
					// Counted only for alarms whose start differs from the record's start.
					j++;
				}
			}
			else if (lPrioridad != pAlarma.getPrioridad()
				&& (!lAlarDuracionFecNoIgual.isEmpty()
						|| !lAlarDuracionFecIgual.isEmpty())){
				// Setting the flag ends the loop; this alarm is not weighed.
				booFind = true;
			}
			
			// Updated on every pass, including the one that ends the scan.
			lPrioridad = pAlarma.getPrioridad();
		} //WHILE
		
		//Alarma con fecha igual a la fecha de inicio de la indisponibilidad
		if (lAlarDuracionFecIgual != null
				&& !lAlarDuracionFecIgual.isEmpty()){
			
			// Used when an alarm starts exactly at the record's start.
			pAlarma = (CenopeAlarAlarmas)lAlarDuracionFecIgual.get(0);
			Log.getInstance().info("Caracteriza alarma con fecha inicio igual a la de la indisponibilidad");
		}
		
		//Nos quedamos con la alarma con mayor duración
		if (lAlarDuracionFecNoIgual != null
				&& !lAlarDuracionFecNoIgual.isEmpty()){
			// Checked second, so an alarm with a different start wins over one with an equal
			// start. Example: at priority 1, A starts at the record's start and lasts 10 minutes,
			// B starts later and lasts 30 minutes; C at priority 2 ends the scan and B is
			// returned.
			pAlarma = (CenopeAlarAlarmas)lAlarDuracionFecNoIgual.get(0);
		}
		
		Log.getInstance().info("-- FIN del m\u00e9todo chequeaAlarmas() --");
		
		// The caller receives an alarm object read from the database, not a copy of a query row.
		return pAlarma;
		
	 }// FIN del M\u00e9todo

	/**
	 * M\u00e9todo que devuelve el nuemro de segundos que hay entre una fecha y otra
	 * @param dtOne
	 * @param dtTwo
	 * @return
	 */
	public static long secondsBetweenDates(Date dtOne, Date dtTwo){
		
		// Zero is returned when either date is null.
		long lSeconds = 0;
		long llDiff = 0;
		
		// Obtenemos los milisegundos de cada fecha
		if (dtOne != null 
				&& dtTwo != null){
			
			// Positive when dtOne is later than dtTwo.
			llDiff = dtOne.getTime() - dtTwo.getTime();
			// Integer division truncates toward zero: 90500 ms gives 90 and -1500 ms gives -1.
			lSeconds = llDiff/1000;
		}
		return lSeconds;
	  }
	
	/**
	 * M\u00e9todo que calcula un porcentaje
	 * @param doNumber
	 * @param doPercent
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static double percentNumber (Double doNumber, long doPercent) 
	throws CenBusinessRuleException {
		
		// The long percentage is widened to double, so no integer division occurs below.
		double doPorcentaje = new Double (doPercent).doubleValue();
		// With doPercent 15 and doNumber 200 the result is 0.15 * 200 = 30; a null doNumber throws
		// NullPointerException on unboxing.
		double doResult = (doPorcentaje / 100) * doNumber.doubleValue();
		return doResult;
	}
	
	/**
	 * Consulta preparada para BDM
	 */
	public static List prepareCallBdm(CenOpeIndispCaractData objIndisp, String strCase) 
	throws CenBusinessRuleException {
		
		// Empty unless strCase is one of the four handled case codes and the needed measure codes
		// are set.
		List listMeasures = new ArrayList();
		CenBdiMeasureReadingsRequestData measureRequest = null;
		Timestamp	tsFechaIniIntervalo = null;
		Timestamp tsFechaFinIntervalo = null;
		
		//Intervalo de búsqueda de los minutos anteriores y siguientes a la fecha de fin
		//(si getCase1TipoFecFin) o a la fecha de inicio de la indisponibilidad.
		if (objIndisp.getCase1TipoFecFin()){
			
			// With the end-date flag the window runs from the configured minutes before the end
			// date to the configured minutes after it. Example: end 10:00, 15 before and 30 after
			// give 09:45 to 10:30.
			tsFechaIniIntervalo = CenBdiDateFunctionsHelper.moveDate(objIndisp.getEndDate(),
														0, 0, 0, 0,
														new Long(CenOpeShared.getIndispCaractMinAntes()).intValue() * -1, 0);
			tsFechaFinIntervalo = CenBdiDateFunctionsHelper.moveDate(objIndisp.getEndDate(),
																														 0, 0, 0, 0,
																														 new Long(CenOpeShared.getIndispCaractMinDespues()).intValue(), 0);			
		}
		else{
			tsFechaIniIntervalo = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(),
																														 0, 0, 0, 0,
																														 new Long(CenOpeShared.getIndispCaractMinAntes()).intValue() * -1, 0);
			tsFechaFinIntervalo = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(),
																														 0, 0, 0, 0,
																														 new Long(CenOpeShared.getIndispCaractMinDespues()).intValue(), 0);
		}
		
		// The case codes are compared with equals, so a null strCase throws NullPointerException.
		if (strCase.equals(CenOpeIndispCaracterizacionHelper.CASE_2)){
			
			// Both integration-period codes are required; if either is null neither request is
			// added.
			if (objIndisp.getCodMedIntervalPI() != null
					&& objIndisp.getCodMedUltValorPI() != null){
				//PERIODO INTEGRACIÓN INDISP PROGRAMADA - ULTIMO VALOR
				//----------------------------------------------------------
				measureRequest = new CenBdiMeasureReadingsRequestData();
				measureRequest.setMeasureCode(objIndisp.getCodMedIntervalPI());
				measureRequest.setIniDate(tsFechaIniIntervalo);
				measureRequest.setEndDate(tsFechaFinIntervalo);
				listMeasures.add(measureRequest);
				
				measureRequest = new CenBdiMeasureReadingsRequestData();
				measureRequest.setMeasureCode(objIndisp.getCodMedUltValorPI());
				measureRequest.setIniDate(tsFechaIniIntervalo);
				measureRequest.setEndDate(tsFechaFinIntervalo);
				listMeasures.add(measureRequest);
			}
		}
		else if (strCase.equals(CenOpeIndispCaracterizacionHelper.CASE_2_AERO)){
			
			// One request for the aerogenerator limit-alarm measure, added only when that code is
			// set.
			if (objIndisp.getCodMedAlarmaLimitAero() != null){
				//MEDIDA ALARMA LIMITE AEROGENERADOR
				//----------------------------------------------------------
				measureRequest = new CenBdiMeasureReadingsRequestData();
				measureRequest.setMeasureCode(objIndisp.getCodMedAlarmaLimitAero());
				measureRequest.setIniDate(tsFechaIniIntervalo);
				measureRequest.setEndDate(tsFechaFinIntervalo);
				listMeasures.add(measureRequest);
			}
		}
		else if (strCase.equals(CenOpeIndispCaracterizacionHelper.CASE_3)) {
			
			//MEDIDA DE LA INDISPONIBILIDAD SCADA -> PARQUE EOLICO/INSTALACION ELECTRICA
			//----------------------------------------------------------
			//MEDIDA DE LA INDISPONIBILIDAD SCADA -> AEROGENERADOR
			//----------------------------------------------------------
			measureRequest = new CenBdiMeasureReadingsRequestData();
			// The request is always added for CASE_3; the measure code is set only when the
			// installation type matches the park type or the aero type and the matching code is
			// non-null, otherwise the request keeps whatever code it was constructed with.
			if (objIndisp.getTipoInstal().toString().equals(CenOpeShared.getProcessAlaIndispSetType())
					&& objIndisp.getCodMedScadaParq() != null)
				measureRequest.setMeasureCode(objIndisp.getCodMedScadaParq());
			// When both type tests match, the aero code set here overwrites the park code.
			if (objIndisp.getTipoInstal().toString().equals(CenOpeShared.getProcessAlaIndispAeroType())
					&& objIndisp.getCodMedScadaAero() != null)
				measureRequest.setMeasureCode(objIndisp.getCodMedScadaAero());
			// All requests built in one call share the same window.
			measureRequest.setIniDate(tsFechaIniIntervalo);
			measureRequest.setEndDate(tsFechaFinIntervalo);
			listMeasures.add(measureRequest);			
		}
		else if (strCase.equals(CenOpeIndispCaracterizacionHelper.CASE_21_AERO)){
			
			// Uses the same measure code as CASE_2_AERO, and also traces the code and window.
			if (objIndisp.getCodMedAlarmaLimitAero() != null){
				
				//PERIODO INTEGRACIÓN INDISP AERO (Indicador disponibilidad aerogenerador) -> [CODIGO MEDIDA]
				//----------------------------------------------------------
				measureRequest = new CenBdiMeasureReadingsRequestData();
				measureRequest.setMeasureCode(objIndisp.getCodMedAlarmaLimitAero());
				measureRequest.setIniDate(tsFechaIniIntervalo);
				measureRequest.setEndDate(tsFechaFinIntervalo);
				listMeasures.add(measureRequest);
				Log.getInstance().trace("__MEDIDA = " + objIndisp.getCodMedAlarmaLimitAero().longValue());
				Log.getInstance().trace("__DATE_INI = " + tsFechaIniIntervalo);
				Log.getInstance().trace("__DATE_FIN = " + tsFechaFinIntervalo);
			}
		}		
	
		// The list holds request objects only; no measures are read here.
		return listMeasures;
	}
	
	/**
	 * Consulta preparada para BDM lista de medidas
	 */
	public static List prepareCallBdmList(CenOpeIndispCaractData objIndisp, Long[] lMedidas) 
		throws CenBusinessRuleException {
		
		List listMeasures = new ArrayList();
		CenBdiMeasureReadingsRequestData measureRequest = null;
		Timestamp	tsFechaIniIntervalo = null;
		Timestamp tsFechaFinIntervalo = null;
		
				
		//Intervalo de búsqueda de los minutos anteriores y siguientes a la fecha de fin
		//(si getCase1TipoFecFin) o a la fecha de inicio de la indisponibilidad.

		if (objIndisp.getCase1TipoFecFin()){
			
			// Same window rule as prepareCallBdm: the configured minutes before and after the end
			// date when the end-date flag is set, otherwise around the start date.
			tsFechaIniIntervalo = CenBdiDateFunctionsHelper.moveDate(objIndisp.getEndDate(),
														0, 0, 0, 0,
														new Long(CenOpeShared.getIndispCaractMinAntes()).intValue() * -1, 0);
			tsFechaFinIntervalo = CenBdiDateFunctionsHelper.moveDate(objIndisp.getEndDate(),
																														 0, 0, 0, 0,
																														 new Long(CenOpeShared.getIndispCaractMinDespues()).intValue(), 0);			
		}
		else{
			tsFechaIniIntervalo = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(),
																														 0, 0, 0, 0,
																														 new Long(CenOpeShared.getIndispCaractMinAntes()).intValue() * -1, 0);
			tsFechaFinIntervalo = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(),
																														 0, 0, 0, 0,
																														 new Long(CenOpeShared.getIndispCaractMinDespues()).intValue(), 0);
		}
		
		// One request per entry, in array order; a null entry is passed on as a null measure code,
		// and an empty array gives an empty list.
		for (int i=0; i<lMedidas.length; i++){
			
			measureRequest = new CenBdiMeasureReadingsRequestData();
			measureRequest.setMeasureCode(lMedidas[i]);
			measureRequest.setIniDate(tsFechaIniIntervalo);
			measureRequest.setEndDate(tsFechaFinIntervalo);
			listMeasures.add(measureRequest);
		}				
	
		// The caller passes this list to the measure-readings service.
		return listMeasures;
	}
	
	/**
	 * Devuelve el fichero ErrorBundle
	 * 
	 * @return ResourceBundle errorBundle
	 * @exception CenBusinessRuleException
	 */
	public static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException {

		ResourceBundle errorBundle = null;
		PropertiesLoader propertiesLoader = null;
		Properties prop = null;				
		String bundleClass = null;
		String strLanguageCode = null;
		String strCountryCode = null;
		
		// The shared loader supplies both properties resources read below.
		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);
		
		// If baseNameBundle is missing, the name ends in the text "null" and the bundle lookup
		// fails.
		bundleClass = SZ_BUNDLE_PACKAGE + "."+ prop.getProperty(CTE_BUNDLE_NAME);
		
		//Languages properties
		//---------------------------------		
		prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
		// The locale comes from the general batch file, not from the bundle file.
		strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
		//---------------------------------
		
		errorBundle = ResourceBundle.getBundle(bundleClass,
						new Locale(strLanguageCode, strCountryCode));
		
		// ResourceBundle.getBundle throws MissingResourceException when no bundle matches the
		// name, and new Locale throws NullPointerException if either code is missing.
		return errorBundle;
	}
	
	/**
	 * Se inicializan los datos necesarios de una request
	 * @param conn 
	 * @param errorBundle
	 * @return
	 * @throws SQLException
	 */
	public static CenOpeRqHeaderData initialize (Connection conn,  ResourceBundle errorBundle) throws SQLException{
		
		Properties prop = null;
		String strLanguageCode = null;
		String strCountryCode = null;
		String strLoginName = null;
		String strProfile = null;
		long userId = 0;
		CenOpeRqHeaderData batchSessionObject= null;
		
		PropertiesLoader propertiesLoader = PropertiesLoader.getInstance();
		
		//Languages properties
		//--------------------------------		
		
		prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
		// Every value of the batch session comes from the general properties file, so changing the
		// batch user or locale means changing that file.
		strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
		strLoginName = prop.getProperty(CTE_USER_NAME);
		strProfile = prop.getProperty(CTE_PROFILE);
		// userId and profileId must be numeric strings; otherwise NumberFormatException is thrown
		// before the header is built.
		userId = new Long(prop.getProperty(CTE_USER_ID)).longValue();
		
		//--------------------------------
		
		
		//Initialize session information
		//--------------------------------
		User user = new User();
		// User, language, country and profile are new objects holding only the configured values.
		user.setName(strLoginName);
		user.setId(userId);
		
		Language language = new Language();
		language.setLanguageCode(strLanguageCode);
		Country country = new Country();
		country.setCountryCode(strCountryCode);
		Profile profile = new Profile();
		// Profile id parsing fails for a missing key as well as for non-numeric text.
		profile.setId(Long.parseLong(strProfile));
		
		// The caller's connection is stored in the header; every persistence call that later uses
		// this header runs on it.
		batchSessionObject = new CenOpeRqHeaderData(conn, user,
											   profile , language, country);
		
		// duplicateIndisp casts this bundle to CenOpeResourceBundle, so that caller needs a bundle
		// of that type here.
		batchSessionObject.setErrBundle(errorBundle);
		return batchSessionObject;
	}
	
	/**
	 * Modificación masiva manual de indisponibilidades
	 * 
	 * @return List objeto vector donde se devolverá, el total de registros, el total de registros modificados
	 * y la cadena de códigos no modificados
	 */
	
	public List updateCaracMasivaManual(List list , Connection con,String user) throws SQLException{
		
		// Applies manual bulk edits to records and reports totals; items of list must be
		// CenOpeIndispCaractMasivaData.
		CenopeIndispIndisp pCenopeIndispIndisp = null;
		CenOpeIndispCaractMasivaData data = new CenOpeIndispCaractMasivaData();
		String strCodigo = "";
		List listReturn = new ArrayList();
		
		// Number of records actually updated.
		long cont = 0;
		Long size = new Long(list.size());
				
		// The int index is compared against the Long size by unboxing.
		for (int i = 0; i < size ; i++) {
			
			data = (CenOpeIndispCaractMasivaData) list.get(i);
			pCenopeIndispIndisp = null;
			
			try{
				 
				 // Reset to null before the read so that the catch blocks below can tell a failed
				 // read from a failed update.
				 pCenopeIndispIndisp = CenopeIndispIndisp.read(con, data.getIdIndisp());
				 
				  // A null read result is skipped silently: it is neither counted nor listed.
				  if (pCenopeIndispIndisp != null){
				 
				 		// Records already validated are never changed here; their codes are
				 		// collected instead.
				 		if (pCenopeIndispIndisp.getValidado() == false) {		
				 			 
				 			 pCenopeIndispIndisp.setNombre(data.getNombre());
				 			 // The optimistic-lock value comes from the edit item, so the update
				 			 // depends on that value matching what the persistence layer expects.
				 			 pCenopeIndispIndisp.setOptimistLock(data.getOptimistLock());
				 			 pCenopeIndispIndisp.setUpdateProgram(UPDATE_PROGRAME);				 			
				 			 pCenopeIndispIndisp.setUpdateUser(user);				 			
				 			 pCenopeIndispIndisp.setUpdateDateExtended(new java.sql.Date((new Date()).getTime()));		
				 			 
				 			 pCenopeIndispIndisp.setCodSubtipo(data.getCodSubtipo());
				 			 pCenopeIndispIndisp.setCodTipo(data.getCodTipo());
				 			 pCenopeIndispIndisp.setCodCausa(data.getCodCausa());				 			 
				 			
				 			 // Numeric flags map to booleans: exactly 1 gives true, any other
				 			 // value gives false. The same rule applies to DOCE and IAE below.
				 			 if (data.getValidado() == 1) { 
				 				pCenopeIndispIndisp.setValidado(true);
				 			 } else {
				 				pCenopeIndispIndisp.setValidado(false);
				 			 }
				 			 
				 			 if (data.getDOCE() == 1) {
				 				pCenopeIndispIndisp.setIndDoce(true);
				 			 } else {
				 				pCenopeIndispIndisp.setIndDoce(false);
				 			 }
				 			 
				 			if (data.getIAE() == 1) {
				 				pCenopeIndispIndisp.setIndicativoIae(true);
				 			 } else {
				 				pCenopeIndispIndisp.setIndicativoIae(false);
				 			 }
				 			 			 			 
				 			 // Counted only after the update call returns normally.
				 			 pCenopeIndispIndisp.update(con);
				 			 cont += 1;
				 			 
				 		}else{
				 			// Codes are joined with a trailing ", ", e.g. "A1, B2, ".
				 			strCodigo = strCodigo.concat(pCenopeIndispIndisp.getCodIndisp() + ", ");
				 		}
					}
			}catch(SQLException e){
				// A failure on one item adds that record's code (or the item's id when it could not
				// be read) to the list, and processing goes on with the next item.
				strCodigo = strCodigo.concat((pCenopeIndispIndisp != null ? String.valueOf(pCenopeIndispIndisp.getCodIndisp()) : String.valueOf(data.getIdIndisp())) + ", ");
			}catch(GcgcCorruptedRegisterException e){
				// Same handling as the SQLException branch: the failing item is listed and the
				// loop goes on; any other exception leaves the method without committing.
				strCodigo = strCodigo.concat((pCenopeIndispIndisp != null ? String.valueOf(pCenopeIndispIndisp.getCodIndisp()) : String.valueOf(data.getIdIndisp())) + ", ");
			}						 	
		}
		
		// Result layout: index 0 the number of items received, index 1 the number updated, index 2
		// the joined codes of records not updated. Example: three items, one validated, one
		// updated, one failing give 3, 1 and "X, Y, ".
		listReturn.add(0, size) ;
		listReturn.add(1, cont) ;
		listReturn.add(2, strCodigo) ;
		
		// Commits all successful updates of this call together, once the loop has finished.
		con.commit();	
		return listReturn;
	}
	
	
	/**
	 * Busca la última medida de casación de energías del periódo de indisponibilidad
	 * 
	 * @param CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp
	 * @return Timestamp ldtMedida
	 */
	public static Timestamp existsCasacEnergy(CenOpeRqHeaderData header,
			CenOpeIndispCaractData objIndisp, Timestamp ldtStart,
			Timestamp ldtEnd) throws BusinessRuleException {

		List listMeasures = new ArrayList();
		List listMeasurements = null;
		Timestamp ldtMedida = null;

		CenBdiMeasureReadingsRequestData measureRequest = null;
		CenBdiMeasureReadingsValuesData measureData = null;

		// Both bounds are truncated to the start of their hour, so 10:37 to 13:05 is requested as
		// 10:00 to 13:00.
		Calendar calIniDate = Calendar.getInstance();
		Calendar calFinDate = Calendar.getInstance();

		calIniDate.setTime(ldtStart);
		calIniDate.set(Calendar.MINUTE, 0);
		calIniDate.set(Calendar.SECOND, 0);
		calIniDate.set(Calendar.MILLISECOND, 0);

		calFinDate.setTime(ldtEnd);
		calFinDate.set(Calendar.MINUTE, 0);
		calFinDate.set(Calendar.SECOND, 0);
		calFinDate.set(Calendar.MILLISECOND, 0);

		Log.getInstance().trace(
				"Período indisponibilidad, consulta mediciones: " + ldtStart
						+ " / " + ldtEnd);

		// The measure service takes the plain header type, so the operation header's fields are
		// copied into one.
		CenRqHeaderData headerBDI = new CenRqHeaderData(header.getConn(),
				header.getUser(), header.getProfile(), header.getLanguage(),
				header.getCountry());
		CenBdiMeasurementReadingsData measurementReadingsData = new CenBdiMeasurementReadingsData();

		// CASACIÓN ENERGIAS
		// -----------------------------------
		measureRequest = new CenBdiMeasureReadingsRequestData();
		// A single request for the energy-matching measure code of the record.
		measureRequest.setMeasureCode(objIndisp.getCodMedCasacionEnergia());
		measureRequest.setIniDate(new Timestamp(calIniDate.getTimeInMillis()));
		measureRequest.setEndDate(new Timestamp(calFinDate.getTimeInMillis()));
		listMeasures.add(measureRequest);
		// ---------------------------------------------------------------------

		// Obtenemos las medidas del periodo de indisponibilidad en horas completas
		listMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(
				headerBDI, (ArrayList) listMeasures, measurementReadingsData);

		// With no readings, null is returned.
		if (!listMeasurements.isEmpty()) {

			// The date of the element at the end of the returned list is taken as the latest
			// reading.
			measureData = (CenBdiMeasureReadingsValuesData) listMeasurements
					.get(listMeasurements.size() - 1);
			ldtMedida = measureData.getMeasureDate();
		}

		// Null means no energy-matching reading exists in the whole-hour range.
		return ldtMedida;
	}
	
	/**
	 * Works out an end date for the record from energy-matching readings in the inner hours of its
	 * period, falling back to the last known reading when none exist.
	 */
	public static Timestamp getDateEndIndisp(CenOpeRqHeaderData header,
			CenOpeIndispCaractData objIndisp, Timestamp ldtStart,
			Timestamp ldtEnd, long lMinDespues, Timestamp ldtUltMed)
			throws BusinessRuleException {
		
		Timestamp ldtEndDate = null;

		List listMeasures = new ArrayList();
		List listMeasurements = null;
		Calendar calStart = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();
		CenBdiMeasureReadingsRequestData measureRequest = null;
		CenBdiMeasureReadingsValuesData measureDataValues = null;
		
		// Start and end move one hour inward before truncation, so only the middle hours are
		// queried. Example: 10:20 to 15:40 becomes 11:20 to 14:40, requested as 11:00 to 14:00.
		ldtStart = CenBdiDateFunctionsHelper.moveDate(ldtStart, 0, 0, 0, 1, 0, 0);
		ldtEnd = CenBdiDateFunctionsHelper.moveDate(ldtEnd, 0, 0, 0, -1, 0, 0);		
		
		// The truncated calendars are also reused in the fallback branch below.
		calStart.setTime(ldtStart);
		calStart.set(Calendar.MINUTE, 0);
		calStart.set(Calendar.SECOND, 0);
		calStart.set(Calendar.MILLISECOND, 0);

		calEnd.setTime(ldtEnd);
		calEnd.set(Calendar.MINUTE, 0);
		calEnd.set(Calendar.SECOND, 0);
		calEnd.set(Calendar.MILLISECOND, 0);

		CenRqHeaderData headerBDI = new CenRqHeaderData(header.getConn(),
				header.getUser(), header.getProfile(), header.getLanguage(),
				header.getCountry());
		CenBdiMeasurementReadingsData measurementReadingsData = new CenBdiMeasurementReadingsData();

		Log.getInstance().trace(
				"Intervalo medio entre el intervalo de inicio y el intervalo de fin: "
						+ new Timestamp(calStart.getTimeInMillis()) + " / "
						+ new Timestamp(calEnd.getTimeInMillis()));

		// Same single-measure request as existsCasacEnergy, over the inner range.
		measureRequest = new CenBdiMeasureReadingsRequestData();
		measureRequest.setMeasureCode(objIndisp.getCodMedCasacionEnergia());
		measureRequest.setIniDate(new Timestamp(calStart.getTimeInMillis()));
		measureRequest.setEndDate(new Timestamp(calEnd.getTimeInMillis()));
		listMeasures.add(measureRequest);

		// Obtenemos las medidas del intervalo medio en horas completas
		listMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(
				headerBDI, (ArrayList) listMeasures, measurementReadingsData);

		// Readings found: the end comes from the element at the end of the list.
		if (listMeasurements.size() > 0) {

			measureDataValues = (CenBdiMeasureReadingsValuesData) listMeasurements
					.get(listMeasurements.size() - 1);
			ldtEndDate = measureDataValues.getMeasureDate();
			// One hour plus lMinDespues minutes past the reading date; a reading at 13:00 with 10
			// minutes gives 14:10.
			ldtEndDate = CenBdiDateFunctionsHelper.moveDate(ldtEndDate, 0, 0, 0, 1, new Long(lMinDespues).intValue(), 0);
		} else {
			// No readings: the candidate is one hour plus lMinDespues minutes past ldtUltMed,
			// which must be non-null here.
			ldtStart = CenBdiDateFunctionsHelper.moveDate(ldtUltMed, 0, 0, 0, 1, new Long(lMinDespues).intValue(), 0);

			calStart.setTime(ldtStart);
			calEnd.setTime(objIndisp.getEndDate());

			// The candidate never passes the record's own end date. Example: ldtUltMed 12:00 with
			// 10 minutes gives 13:10; if the record ends at 12:30, 12:30 is returned.
			if (calStart.compareTo(calEnd) >= 0) {
				ldtEndDate = objIndisp.getEndDate();
			} else {
				ldtEndDate = new Timestamp(calStart.getTimeInMillis());
			}

		}

		// Not null when readings exist; in the fallback the value is either the candidate or the
		// record's end date.
		return ldtEndDate;

	}

	/**
	 * Copies a record's fields into a history row without saving it; the caller must insert pHist.
	 */
	public static void copyDataToHist(CenopeIndispIndisp pIndisp, CenopeIndispHist pHist) {
		
		// Each optional column is copied with its null state, so a null source column stays null
		// in the history row instead of taking a default.
		if (pIndisp.isNullCaracterizado())
			pHist.setNullCaracterizado();
		else
			pHist.setCaracterizado(pIndisp.getCaracterizado());
		
		if (pIndisp.isNullCasoCarac())
			pHist.setNullCasoCarac();
		else
			pHist.setCasoCarac(pIndisp.getCasoCarac());
		
		if (pIndisp.isNullCodCausa())
			pHist.setNullCodCausa();
		else
			pHist.setCodCausa(pIndisp.getCodCausa());
		
		// Without its own code, the history row gets a code built from the installation and group
		// node ids, e.g. 12 - 34.
		if (!pIndisp.isNullCodIndisp())
			pHist.setCodIndisp(pIndisp.getCodIndisp());
		else
			pHist.setCodIndisp(pIndisp.getIdNodoInstal() + " - " + pIndisp.getIdNodoGrupo());
		
		if (pIndisp.isNullCodSubtipo())
			pHist.setNullCodSubtipo();
		else
			pHist.setCodSubtipo(pIndisp.getCodSubtipo());
		
		if (pIndisp.isNullCodTipo())
			pHist.setNullCodTipo();
		else
			pHist.setCodTipo(pIndisp.getCodTipo());
		
		if (pIndisp.isNullDateUserTs())
			pHist.setNullDateUserTs();
		else
			pHist.setDateUserTs(pIndisp.getDateUserTs());
		
		if (pIndisp.isNullEnergiaNoProduc())
			pHist.setNullEnergiaNoProduc();
		else
			pHist.setEnergiaNoProduc(pIndisp.getEnergiaNoProduc());
		
		if (pIndisp.isNullEnergiaPerdida())
			pHist.setNullEnergiaPerdida();
		else
			pHist.setEnergiaPerdida(pIndisp.getEnergiaPerdida());
		
		if (pIndisp.isNullEnergiaProducible())
			pHist.setNullEnergiaProducible();
		else
			pHist.setEnergiaProducible(pIndisp.getEnergiaProducible());
		
		if (pIndisp.isNullEnergiaProducida())
			pHist.setNullEnergiaProducida();
		else
			pHist.setEnergiaProducida(pIndisp.getEnergiaProducida());
		
		if (pIndisp.isNullFecHorFinRealTs())
			pHist.setNullFecHorFinRealTs();
		else
			pHist.setFecHorFinRealTs(pIndisp.getFecHorFinRealTs());
		
		// Start and request timestamps, node, alarm, origin and installation type are copied with
		// no null check.
		pHist.setFecHorIniRealTs(pIndisp.getFecHorIniRealTs());
		pHist.setFecHorSolicitudTs(pIndisp.getFecHorSolicitudTs());
		
		if (pIndisp.isNullHorasViento())
			pHist.setNullHorasViento();
		else
			pHist.setHorasViento(pIndisp.getHorasViento());
		
		if (pIndisp.isNullIdNodoGrupo())
			pHist.setNullIdNodoGrupo();
		else
			pHist.setIdNodoGrupo(pIndisp.getIdNodoGrupo());
		
		// Installation node and alarm set are copied as they are.
		pHist.setIdNodoInstal(pIndisp.getIdNodoInstal());
		pHist.setAlarmaSet(pIndisp.getAlarmaSet());
		
		if (pIndisp.isNullIndicativoIae())
			pHist.setNullIndicativoIae();
		else
			pHist.setIndicativoIae(pIndisp.getIndicativoIae());
		
		if (pIndisp.isNullIndDoce())
			pHist.setNullIndDoce();
		else
			pHist.setIndDoce(pIndisp.getIndDoce());
		
		if (pIndisp.isNullNombre())
			pHist.setNullNombre();
		else
			pHist.setNombre(pIndisp.getNombre());
		
		if (pIndisp.isNullObservaciones())
			pHist.setNullObservaciones();
		else
			pHist.setObservaciones(pIndisp.getObservaciones());
		
		pHist.setOrigen(pIndisp.getOrigen());
		pHist.setTipoInstalacion(pIndisp.getTipoInstalacion());
		
		if (pIndisp.isNullValidado())
			pHist.setNullValidado();
		else
			pHist.setValidado(pIndisp.getValidado());
		
		// The history row takes the update user of the record but fresh create and update dates.
		pHist.setUpdateProgram(new CenOpeIndispCaracterizacionBatch().getClass().getName());
		// The user copied is the one stored on the source record, not the header user.
		pHist.setUpdateUser(pIndisp.getUpdateUser());
		// Both dates use the current JVM time rather than the database time that other writers
		// here obtain through getSystemDate.
		pHist.setCreateDateExtended(new java.sql.Date(System.currentTimeMillis()));
		pHist.setUpdateDateExtended(new java.sql.Date(System.currentTimeMillis()));
	}
	
	/**
	 * Duplica una indisponibilidad con casaciones de energías
	 * @param CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp
	 * @return long idIndispNew
	 * @throws GcgcCorruptedRegisterException 
	 * @throws BusinessRuleException 
	 * @throws GcqsQuerySystemException 
	 * @throws SQLException 
	 */	
	public static long duplicateIndisp(CenopeIndispIndisp pIndisp, CenOpeIndispCaractData objIndisp, CenOpeRqHeaderData header)
		throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException{
		
		// Creates a follow-up record from the end of pIndisp to the end date in objIndisp, moves
		// the links away from the old record and copies its stop rows; the old record itself is
		// not modified here.
		CenopeIndispIndisp pIndispNew = null;
		CenopeIndispOt pIndispOT = null;
		CenopeIndispOt pIndispOTnew = null;
		CenopeAlarAlarmas pAlarma = null;
		CenopeIndispDeli pIndispDeli = null;
		CenopeDeliDescargos pDeli = null;
		CenopeAlarIndispAsoc pAlarIndisp = null;
		List listIndisp = null;
		List listAlar = null;
		List listDelis = null;
		
		// A fresh record: nothing is copied from pIndisp except the fields set explicitly below.
		pIndispNew = new CenopeIndispIndisp();
		// The id is reserved before any child rows are built, so the copied stop rows can point to
		// it.
		pIndispNew.newId(header.getConn());
		
		//Auditoria
		//---------------------------------------------
		pIndispNew.setUpdateProgram(new CenOpeIndispCaracterizacionBatch().getClass().getName());
		pIndispNew.setUpdateUser(String.valueOf(header.getUser().getId()));				
		pIndispNew.setCreateDateExtended(CenOpeComunHelper.getSystemDate(header));
		pIndispNew.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(header));
		pIndispNew.setOptimistLock(1);
		//---------------------------------------------
		
		pIndispNew.setTipoInstalacion(pIndisp.getTipoInstalacion());
		// The new code is generated from the installation node and the old record's end date.
		pIndispNew.setCodIndisp(CenOpeIndispDeliHelper.generateNextCodeIndisp(pIndisp.getIdNodoInstal(), 
				pIndisp.getFecHorFinRealTs(), header));
		
		//Si son indisp de instalación
		pIndispNew.setIdNodoInstal(pIndisp.getIdNodoInstal());
		if (!pIndisp.isNullIdNodoGrupo())
			pIndispNew.setIdNodoGrupo(pIndisp.getIdNodoGrupo());
		pIndispNew.setOrigen(pIndisp.getOrigen());
		// The new period starts where the old one ends.
		pIndispNew.setFecHorIniRealTs(pIndisp.getFecHorFinRealTs());
		pIndispNew.setFecHorFinRealTs(objIndisp.getEndDate());
		
		//Flag caracterización IAE
		pIndispNew.setIndicativoIae(true);
		
		pIndispNew.setFecHorSolicitudTs(pIndisp.getFecHorSolicitudTs());
		if (!pIndisp.isNullDateUserTs())
			pIndispNew.setDateUserTs(pIndisp.getDateUserTs());
		// Flags the new record as created by energy matching; together with the IAE flag above
		// this is what separates it from pIndisp.
		pIndispNew.setCasacionEnergia(true);			
		
		//Nombre genérico de la indisponibilidad
		pIndispNew.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NombreGenericoCaractIndisp"));
		pIndispNew.setCalcDate(CenOpeComunHelper.getSystemDate(header));
		// Inserted before the stop copies below so that their record id refers to an existing row.
		pIndispNew.insert(header.getConn());
		
		//Desasociamos las alarmas de la indisp antigua
		listAlar = CenopeAlarAlarmas.search(header.getConn(), "ID_INDISP = " +
												pIndisp.getIdIndisp(), "");
		// Alarms pointing to the old record get their record id set to null; they are not moved to
		// the new record.
		if (!listAlar.isEmpty()){
			for (int j=0; j<listAlar.size(); j++){
				pAlarma = (CenopeAlarAlarmas)listAlar.get(j);
				// Only the record link and audit fields change; the alarm rows themselves remain.
				pAlarma.setNullIdIndisp();
				pAlarma.setUpdateProgram(new CenOpeIndispCaracterizacionBatch().getClass().getName());
				pAlarma.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(header));
				pAlarma.update(header.getConn());
			}					
		}
		
		//Quitamos las asociaciones de alarmas con la indisp antigua
		listAlar = CenopeAlarIndispAsoc.search(header.getConn(), "ID_INDISP = " +
												pIndisp.getIdIndisp(), "");
		// Association rows between alarms and the old record are deleted outright.
		for (int j=0; j<listAlar.size(); j++){
			pAlarIndisp = (CenopeAlarIndispAsoc)listAlar.get(j);
			pAlarIndisp.delete(header.getConn());
		}

		//Eliminamos las asociaciones de los deli's con la indisp antigua
		listDelis = CenopeIndispDeli.search(header.getConn(), "ID_INDISP = " +
												pIndisp.getIdIndisp(), "");
		// For each link between the old record and an outage (descargo), the outage's audit fields
		// are refreshed and the link row is deleted.
		if (!listDelis.isEmpty()){
			for (int k=0; k<listDelis.size(); k++){
				pIndispDeli = (CenopeIndispDeli)listDelis.get(k);
						
				pIndispDeli.getIdDeliDescargos();
				//Actualizamos la auditoria del descargo
				pDeli = CenopeDeliDescargos.read(header.getConn(), pIndispDeli.getIdDeliDescargos());
				// The outage row is reloaded by id and saved with new audit data before its link
				// is deleted.
				pDeli.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(header));
				pDeli.setUpdateProgram(new CenOpeIndispCaracterizacionBatch().getClass().getName());
				pDeli.update(header.getConn());
				// Deleting the link leaves the outage row itself in place.
				pIndispDeli.delete(header.getConn());
			}					
		}
		
		//Copiamos las OT's de la indisponibilidad antigua en la nueva
		listIndisp = CenopeIndispOt.search(header.getConn(), "ID_INDISP = " +
												pIndisp.getIdIndisp(), "");
		// Stop rows of the old record stay; copies are made for the new one.
		if (!listIndisp.isEmpty()){
			for (int i=0; i<listIndisp.size(); i++){
				
				pIndispOT = (CenopeIndispOt)listIndisp.get(i);
				pIndispOTnew = new CenopeIndispOt();
				
				// Each copy gets its own id and fresh audit fields.
				pIndispOTnew.newId(header.getConn());
				
				//Auditoria
				//---------------------------------------------
				pIndispOTnew.setUpdateProgram(new CenOpeIndispCaracterizacionBatch().getClass().getName());
				pIndispOTnew.setUpdateUser(String.valueOf(header.getUser().getId()));				
				pIndispOTnew.setCreateDateExtended(CenOpeComunHelper.getSystemDate(header));
				pIndispOTnew.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(header));
				pIndispOTnew.setOptimistLock(1);
				//---------------------------------------------
				
				pIndispOTnew.setIdIndisp(pIndispNew.getIdIndisp());
				// Stop id and work-order number are always copied; the principal flag and
				// observations only when set, so chequeaOT's earlier choice carries over.
				pIndispOTnew.setIdParada(pIndispOT.getIdParada());
				pIndispOTnew.setNumOt(pIndispOT.getNumOt());
				// A null principal flag or observation stays null on the copy.
				if (!pIndispOT.isNullOtPrincipal())
					pIndispOTnew.setOtPrincipal(pIndispOT.getOtPrincipal());
				if (!pIndispOT.isNullObservOt())
					pIndispOTnew.setObservOt(pIndispOT.getObservOt());
				
				// Each copy is inserted at once; a failure partway leaves earlier copies on the
				// connection for the caller's transaction to handle.
				pIndispOTnew.insert(header.getConn());
			}
		}
		
		// The caller uses this id, for example with addIndispHistRel, to link history to the new
		// record.
		return pIndispNew.getIdIndisp();		
	}
	
	/**
	 * Asocia la caracterización anterior con la nueva indisponibilidad duplicada
	 * @param lIdIndispHist
	 * @param lIdIndisp
	 * @param header
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static void addIndispHistRel(long lIdIndispHist, long lIdIndisp, CenOpeRqHeaderData header)
					throws SQLException, GcqsQuerySystemException, BusinessRuleException{
		
		// Writes one link row between a history entry and a record; nothing is checked beforehand,
		// so calling it twice writes two rows.
		CenopeIndispHistRel pIndHistRel = new CenopeIndispHistRel();
		
		// The id comes from the persistence layer before the fields are set.
		pIndHistRel.newId(header.getConn());
		pIndHistRel.setUpdateProgram(new CenOpeIndispCaracterizacionBatch().getClass().getName());
		// The database time from getSystemDate is converted to java.sql.Date through its
		// milliseconds for both audit dates.
		pIndHistRel.setCreateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pIndHistRel.setUpdateDateExtended(new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pIndHistRel.setUpdateUser(String.valueOf(header.getUser().getId()));
		pIndHistRel.setOptimistLock(1);
		
		// lIdIndisp is the record and lIdIndispHist the history entry; the argument order is the
		// reverse of the setters.
		pIndHistRel.setIdIndisp(lIdIndisp);
		pIndHistRel.setIdIndispHist(lIdIndispHist);
		
		// Inserted on the header's connection without a commit.
		pIndHistRel.insert(header.getConn());
	}	
}
