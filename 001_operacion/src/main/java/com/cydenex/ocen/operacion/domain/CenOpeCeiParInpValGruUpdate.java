/*
 * Handles a request to replace the input parameter values of one event group, then recalculates
 * the group's outputs on a background work item and lets the client collect the outcome by polling
 * with a key. executeBusinessImpl either schedules that work or reads its progress, while the
 * worker's run method validates, updates and commits on its own pooled connection. The two sides
 * share only four static hashtables keyed by the request key: state, result, error message and
 * error code. A call that launches work may block until it ends, depending on a shared setting, so
 * one call can both start and answer.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruEveGruGenPerCalHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParInpHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParOutHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParValHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOutVal;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParInpValGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParInpValGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpValGruUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpValGruUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkItem;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Service entry point; the framework calls executeBusiness and then getResult, which returns what
 * executeBusinessImpl stored on the ExecuteObject.
 */
public class CenOpeCeiParInpValGruUpdate extends CenOpeStandardService{
	
	/**
	 * Error code attached to every failure this service reports itself; exceptions raised by
	 * helpers keep their own code.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	/**
	 * Program name written into the group record's last-updated-by field and used to tag the
	 * pooled connection.
	 */
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeCeiParInpValGruUpdate";
	
	/**
	 * Pattern the period-limit strings must match to be parsed, for example "05-03-2020 14:30"
	 * style day-month-year hour-minute text.
	 */
	private static final String _DATE_FORMAT_DMYHM = "dd-MM-yyyy HH:mm";
	
/**
 * Reflective dump of this instance's fields for logging.
 */
public String toString(){
		
		return ObjectAnalyzer.toString(this, false, true );
	}

	/**
	 * Delegates all work; the result is placed on the ExecuteObject rather than returned, so
	 * getResult must be called after this method.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
				
		executeBusinessImpl( object );
				
		// The object containing the result has been set in the implementation
	
	}
		
	/**
	 * Acts as both launcher and poller: a request with dataReady false and an unknown key starts a
	 * run, and any later request carrying the same key reads its state, returning dataReady false
	 * while state is 0 and the stored result or error once it is 1.
	 */
	private void executeBusinessImpl( ExecuteObject object ) throws CenBusinessRuleException{
	
		// Stays null only when a finished run stored no result, in which case the stored error is
		// thrown before it is used.
		ICenOpeCeiParInpValGruUpdateResult finalResult=null;
		
		Integer intState = null;
		// Stays false when dataReady is absent or true, so such requests only poll and never start
		// work.
		boolean bLaunchThread=false;
		
		// Declared with capitals and captured by the worker class below, which reads the list of
		// parameters long after this method may have returned.
		CenOpeCeiParInpValGruUpdateRequestDOMImpl REQUEST=(CenOpeCeiParInpValGruUpdateRequestDOMImpl)object.getRequest();
		
		Log logInstance = Log.getInstance();
		
		String Key;
		
		try{
			String strKey;
			// Without a client key one is built by concatenating session id, user and the current
			// date text, so a first call must return this key for the client to poll with.
			if(REQUEST.getKey()!=null){
				strKey=REQUEST.getKey();
			}
			else{
    			java.util.Date datActual=new java.util.Date();
    			strKey=REQUEST.getSessionId()+REQUEST.getUser()+datActual.toString();
			}
			
			if(REQUEST.getDataReady()!=null){
				// dataReady false means the client has no result yet and asks for a run; true
				// means it is polling.
				bLaunchThread=!REQUEST.getDataReady().booleanValue();
			}
			
			// The group and its period start come from the first listed parameter's stored record,
			// read on the request's own connection because the timer and the executing-calculation
			// marker need them before any worker exists.
			Vector vParInpVal=CenopeCeiParInpVal.search(object.getConnection(), "ID_PAR_INP_VAL = "+REQUEST.getLisPar().getPar(0).getIdParInpVal(),null);
			CenopeCeiGruEve pGruEve=CenopeCeiGruEve.read(object.getConnection(), ((CenopeCeiParInpVal)vParInpVal.get(0)).getIdGruEve());
			java.util.Date fecIniPerTs=pGruEve.getFecIniPerTs();
			// The period passed to the timer and marker is a single instant: end equals start.
			java.util.Date fecFinPerTs=fecIniPerTs;
			
			Vector vElementAgreFis=new Vector();			
			// The first pair element is the level-2 parent element id as text, or the literal
			// "NULL" when there is none; the second is the level-3 element type code.
			Long idSecElemento=CenCeiComunHelper.getIdSecElemPadre(CenCeiComunHelper.getRequestHeader(object.getConnection()),pGruEve.getIdSecuencialElementos(),CenBdiShared.getCodTipoElementoNivel2());
			if(idSecElemento==null)
				vElementAgreFis.add("NULL");
			else
				vElementAgreFis.add(""+idSecElemento);
			vElementAgreFis.add(CenBdiShared.getCodTipoElementoNivel3());
						
			Vector vIdSecEleWithCodAgreFis=new Vector();
			// Wrapped in an outer vector because the timer and marker helpers take a list of such
			// pairs; here the list always holds exactly one.
			vIdSecEleWithCodAgreFis.add(vElementAgreFis);	
				
			// Created before the state check so the worker's finally block can test and stop it;
			// startTimer is called only inside the worker.
			CenOpeCeiServBackTimer servBackTimer= new CenOpeCeiServBackTimer(object, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
			
			// No entry means no run is active or unread for this key, so a new one may start; an
			// existing entry skips straight to the poll below.
			if(!hmDataState.containsKey(strKey)){
				finalResult=new CenOpeCeiParInpValGruUpdateResultDOMImpl();					
				finalResult.setDataReady(new Boolean(false));		    	
		    	if (bLaunchThread){
		    		// State 0 is stored before scheduling so that a poll arriving before the
		    		// worker runs still sees the run as in progress.
		    		hmDataState.put(strKey, new Integer(0));	
		    	 // Local class so run can use the captured request, key, timer, element list and
		    	 // dates; it owns its own connection because it may keep working after this
		    	 // request's connection is gone.
		    	 class BackGroundThread implements IWork{
		    		 	    		
						public void run(){
							
							Pool dbPool = null;
							Connection conn = null; 
							CenOpeRqHeaderData header = null;
							
							// Cleared only when another calculation already holds the marker, so
							// this run does not stop a timer or reset a marker it never set.
							boolean bResetFlag=true;
							
							boolean bError=false;
							// Starts true so that error paths keep their state entries for the
							// client to read; only a false answer from isCommitable removes them.
							boolean bCommitable=true;
							
							try{
								
								String sWhere = "";
								ICenOpeCeiParInpValGruUpdateResult RESULT = new CenOpeCeiParInpValGruUpdateResultDOMImpl();
								
								// Runs before a connection or header exists, which is why the
								// missing-field and value-format handlers fall back to the
								// ExecuteObject bundle when header is null.
								REQUEST.validateMandatoryFields();
			
								dbPool = Pool.getInstance();		
			
								conn = dbPool.getConnection("dbcenope", _CLASS_NAME);
								// All updates below form one transaction that the worker commits
								// or rolls back itself.
								conn.setAutoCommit(false);
			
								// With the header bound to this connection, the
								// executing-calculation marker is set to 1 next; if another
								// calculation holds it the helper throws a
								// CenBusinessRuleException with code CeiExecutionCalc.
								header = CenCeiComunHelper.getRequestHeader(conn);
							    
								//Si hay algún cálculo en curso no hay que realizar los cálculos y se devuelve un código error
								CenOpeCeiProCalHelper.setExecutingCalc(header, "1", _NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);								
								//Ya que hay cálculos a realizar se arranca el hilo que comprobará si hay que enviar una notificación avisando del tiempo de ejecución
								servBackTimer.startTimer();
								
								ICenOpeCeiParInpValGruUpdateRequest.LisPar lisParRequest = REQUEST.getLisPar();
								ICenOpeCeiParInpValGruUpdateResult.LisPar lisParResult = new ICenOpeCeiParInpValGruUpdateResult.LisPar();
								
								// Check parameter count
								int iParameterCount = lisParRequest.getParCount();
								// An empty list is rejected, since the group is found through the
								// first parameter.
								if (iParameterCount == 0) {
									throw new InvalidRequest("InvalidRequestXMLFormat");
								}
								
								// Check valid parameters
								ICenOpeCeiParInpValGruUpdateRequest.LisPar.Par parameter;
								
								//Obtención del grupo al que pertenece el parámetro
								parameter = lisParRequest.getPar(0);
								long lIdParInpVal = parameter.getIdParInpVal();
																
								sWhere = "ID_PAR_INP_VAL = " + lIdParInpVal;
								Vector vCenopeCeiParInpVal = CenopeCeiParInpVal.search(conn, sWhere, null);
								
								int iRegisterCount = vCenopeCeiParInpVal.size();
								// The first parameter must exist in the database; its group
								// defines which parameters the request has to contain.
								if (iRegisterCount <= 0) {
									throw new InvalidRequest("InvalidRequestXMLFormat");
								}
								
								CenopeCeiParInpVal cenopeCeiParInpVal = (CenopeCeiParInpVal)vCenopeCeiParInpVal.get(0);
								long lIdGruEve = cenopeCeiParInpVal.getIdGruEve();
														
								// Conjunto con parámetros de entrada del grupo
								sWhere = "ID_GRU_EVE = " + lIdGruEve;
								vCenopeCeiParInpVal = CenopeCeiParInpVal.search(conn, sWhere, null);
								iRegisterCount = vCenopeCeiParInpVal.size();
								
								// The request must list exactly as many parameters as the group
								// holds, no subset.
								if (iRegisterCount != iParameterCount) { // El número de parámetros tiene que coincidir
									throw new InvalidRequest("InvalidRequestXMLFormat");
								}
								
								// La lista XML pasada tiene el mismo número de identificadores de parámetros, pero los identificadores deben de coincidir
								HashSet setParamIds = new HashSet(iParameterCount);
								HashSet setRegisterIds = new HashSet(iRegisterCount);
								
								for (int i = 0; i < iParameterCount; i++) {
									parameter = lisParRequest.getPar(i);
									setParamIds.add(parameter.getIdParInpVal());
								}
								
								CenopeCeiParInpVal cenopeCeiParInpVal1;
								
								for (int i = 0; i < iRegisterCount; i++) {
									cenopeCeiParInpVal1 = (CenopeCeiParInpVal)vCenopeCeiParInpVal.get(i);
									lIdParInpVal = cenopeCeiParInpVal1.getIdParInpVal();
									setRegisterIds.add(new Long(lIdParInpVal));
								}
								
								// Matching counts are not enough; for group ids {5, 6} a request
								// listing 5 twice has count 2 but its set is {5}, which differs
								// from {5, 6} and is rejected.
								if (!setParamIds.equals(setRegisterIds)) {
									throw new InvalidRequest("InvalidRequestXMLFormat");
								}
													
								Vector vIdParInput=new Vector();
								
								for (int i = 0; i < iParameterCount; i++) {
									// Reads parameter data from database.
									parameter = lisParRequest.getPar(i);
									
									String sValParInpDecod = parameter.getValParInpDecod();
									String sCodParInpAdq = parameter.getCodParInpAdq();
									
									// A non-empty decoded value requires an acquisition code; an
									// empty or null value may come without one.
									if(sValParInpDecod != null && !sValParInpDecod.equals(""))
									{
										if(sCodParInpAdq == null || sCodParInpAdq.equals(""))
										{
											throw new InvalidRequest("InvalidRequestXMLFormat");
										}
									}
																		
									cenopeCeiParInpVal1 = CenopeCeiParInpVal.read(header.getConn(), parameter.getIdParInpVal());
									
									// Only changed values are written: stored "10" against
									// requested "10" is skipped, while a requested null against
									// stored "10", or the reverse, counts as a change.
									if ((				
											(parameter.getValParInpDecod() == null && cenopeCeiParInpVal1.getValParInpDecod() != null)
											|| (parameter.getValParInpDecod() != null && cenopeCeiParInpVal1.getValParInpDecod() == null)
											|| (parameter.getValParInpDecod() != null && parameter.getValParInpDecod().compareTo(cenopeCeiParInpVal1.getValParInpDecod()) != 0) 											
										)
									) {
										// Collects the parameter input ids that changed, later
										// used to drive the weighted calculation.
										vIdParInput.add( new Long(cenopeCeiParInpVal1.getIdParInp()) );
										
										// The update is checked against the client's optimistic
										// lock; element 1 of the returned array is the new lock
										// sent back so the client can edit again.
										long[] result = CenOpeCeiParInpHelper.insertUpdateParInpVal(
												header,
												parameter.getIdParInpVal(),
												parameter.getOptimistLock(), 
												cenopeCeiParInpVal1.getIdParInp(),
												lIdGruEve, 
												parameter.getValParInpDecod(),
												parameter.getCodParInpAdq());
										
										ICenOpeCeiParInpValGruUpdateResult.LisPar.Par resultParameter = new ICenOpeCeiParInpValGruUpdateResult.LisPar.Par();
										resultParameter.setIdParInpVal(parameter.getIdParInpVal());
										resultParameter.setOptimistLock(new Long(result[1]));
										lisParResult.addPar(resultParameter);
									}									
								}
								
								// Recalculation, the group record update and the duration output
								// happen only when at least one value changed; otherwise the
								// result lists no parameters.
								if(vIdParInput.size()>0)
								{
									CenopeCeiGruEve pEve=CenopeCeiGruEve.read(header.getConn(), lIdGruEve);
									java.sql.Date datActual=new java.sql.Date((new java.util.Date()).getTime());
									// The group's period-calculation type is looked up again and
									// stored together with the update time, user and program.
									String codTipPerCal=CenOpeCeiGruEveGruGenPerCalHelper.getCodTipPerCal(header, lIdGruEve);
									pEve.setCodTipPerCal(codTipPerCal);
									pEve.setFecHorActExtended(datActual);
									pEve.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
									pEve.setProgramaAct(_CLASS_NAME);
									pEve.update(header.getConn());
									
									//Escribir el parámetro de salida de duración del grupo de eventos
									long idGrupo=pEve.getIdSecuencialElementos();
						    		// Element 0 is the period start and element 1 the end, both as
						    		// text in the dd-MM-yyyy HH:mm pattern.
						    		Vector vDatesPeriod=CenCeiComunHelper.getLimitsPeriod(header, idGrupo, lIdGruEve);						    		
						    		
						    		SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DMYHM);
						    		java.util.Date dIni = formatter.parse((String)vDatesPeriod.get(0));
						    		java.util.Date dFin = formatter.parse((String)vDatesPeriod.get(1));
						    		long minutes=CenCeiComunHelper.getMinutesBetweenDates(dIni, dFin);
									// The minute count is stored as decimal text, for example 150
									// minutes as "150".
									String valParOutDecod=String.valueOf(minutes);
									
									String codParGen=CenCeiShared.getCodParOutValDur();
									String codParCla=CenCeiShared.getCodEleClaOutput();
									
									long idParOut=CenCeiComunHelper.getIdPar(header, new Long(idGrupo), codParCla,codParGen);
									Long idParOutVal=null;
									Long optLock=null;
									
									// At most one output row per output parameter and group is
									// expected; the first match supplies the id and lock for an
									// update.
									String strWhere="ID_PAR_OUT = "+idParOut+" AND ID_GRU_EVE = "+lIdGruEve;
									Vector vParOutVal=CenopeCeiParOutVal.search(header.getConn(), strWhere, null);
									if(vParOutVal.size()>0){
										CenopeCeiParOutVal pCenopeCeiParOutVal=(CenopeCeiParOutVal)vParOutVal.get(0);
										idParOutVal=new Long(pCenopeCeiParOutVal.getIdParOutVal());
										optLock=new Long(pCenopeCeiParOutVal.getOptimistLock());
									}
									// When no row was found, id and lock are passed as null.
									CenOpeCeiParOutHelper.insertUpdateParOutVal(header, idParOutVal, optLock, idParOut, lIdGruEve, valParOutDecod,null);
									
									// With process execution requested, temporary output
									// parameters are generated and daily summary outputs
									// refreshed; otherwise only intermediate values for this one
									// group are updated.
									if(REQUEST.getEjecutarPro()){
										//Generar los parámetros tem_out
										Long idParTip=null;
										if(REQUEST.getIdParTip()!=null){
											idParTip=REQUEST.getIdParTip();
										}
										// Keyed by process id; each value is a vector of name,
										// description, error code and an optional fourth error
										// description.
										Hashtable  htIdProValue = CenOpeCeiProCalHelper.generateParamTemOut(header, lIdGruEve, idParTip);
										
										//Actualización de parámetros de salida del grupo Resumen Diario
										CenOpeCeiProHelper.updateParameterOutDevTot(header, pEve.getIdSecuencialElementos(), lIdGruEve);
										CenOpeCeiProHelper.updateParameterOutCSO(header, pEve.getIdSecuencialElementos(), lIdGruEve);
										CenOpeCeiProHelper.updateParameterOutCSE(header, pEve.getIdSecuencialElementos(), lIdGruEve);
										CenOpeCeiProHelper.updateParameterOutWithCost(header, pEve.getIdSecuencialElementos(), lIdGruEve);
										
										//Crear el resultado con la información de los procesos disparados y sus detalles
										ArrayList alIdPro=CenCeiComunHelper.getKeysFromHashtable(htIdProValue);							
										ICenOpeCeiParInpValGruUpdateResult.LisPro lisPro = new ICenOpeCeiParInpValGruUpdateResult.LisPro();
										// The process list is attached even when empty, so a run
										// that triggered no process still returns an empty list.
										RESULT.setLisPro(lisPro);
										for(int iIdPro=0; iIdPro<alIdPro.size(); iIdPro++){
											ICenOpeCeiParInpValGruUpdateResult.LisPro.Pro pro = new ICenOpeCeiParInpValGruUpdateResult.LisPro.Pro();
											lisPro.addPro(pro);
											
											Long idPro=(Long)alIdPro.get(iIdPro);
											Vector vValues=(Vector)htIdProValue.get(idPro);							
											String nomProGen=(String)vValues.get(0);
											String desProGen=(String)vValues.get(1);
											Integer codError=(Integer)(vValues.get(2));
											String desError= null;
											// The error description is read only when a fourth
											// element exists and is not null.
											if(vValues.size()>= 4 && vValues.get(3)!= null ){
												desError=(String)vValues.get(3);
											}							
											
											pro.setIdPro(idPro);
											pro.setNomProGen(nomProGen);
											pro.setDesProGen(desProGen);
											pro.setCodError(codError);
											if(desError!=null)
												pro.setDesError(desError);
										}
									}
									else{
										//Generar los parámetros intermedios...	
										Vector vIdGruEve=new Vector();
										vIdGruEve.add(new Long(lIdGruEve));
										// The helper takes a list of group ids; here it always
										// holds this single group.
										CenOpeCeiParValHelper.updateParTemOutVal(header, pEve.getIdSecuencialElementos(), vIdGruEve);
									}
									
									//Procesar los conjuntos de parámetros ponderados y/o resurgentes
									CenOpeCeiProCalHelper.proccessCalculateWeighed(header,lIdGruEve,vIdParInput);
									
								}							    						
								
								// Contains only the parameters that changed, each with its new
								// lock; unchanged ones are not echoed.
								RESULT.setLisPar(lisParResult);
								
								
								//Si ha transcurrido el tiempo suficiente para enviar una notificación por haber ejecutado un cáclulo muy largo hay que realizar las acciones oportunas.
								bCommitable=CenOpeCeiServBackAction.isCommitable(header, _NOM_SERV, strKey);							
								// isCommitable decides whether the work is kept; on false the
								// transaction is rolled back and the finally block deletes every
								// entry for the key, so a later poll finds no state and keeps
								// getting dataReady false.
								if(bCommitable)
									conn.commit();
								else
									conn.rollback();
								// State 1 and the result are stored after the commit decision, the
								// result first, so a poll never sees a finished key without it.
								hmData.put(strKey, RESULT);
								hmDataState.put(strKey, new Integer(1));
								
							} 
							catch(GcgcCorruptedRegisterException e){
								e.printStackTrace();
								
								logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								String Key = "CorruptedRegister";
								String MESSAGE = header.getErrBundle().getString(Key);
								
								// Each handler below follows the same pattern: state 1 plus a
								// message and code, which the next poll turns into a
								// CenBusinessRuleException; no result is stored in these paths.
								hmDataState.put(strKey, new Integer(1));								
								hmErrors.put(strKey, MESSAGE);
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));									
								
								bError = true;
							} 
							catch(InvalidRequest e){
								e.printStackTrace();
								
								logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								String Key = "InvalidRequestXMLFormat";
								String MESSAGE = header.getErrBundle().getString(Key);
								hmDataState.put(strKey, new Integer(1));								
								hmErrors.put(strKey, MESSAGE);
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));									
								
								bError = true;
							}
							catch(InvalidResult e){
								e.printStackTrace();
							
								logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								String KEY = "InvalidXMLFormat";
								String MESSAGE = header.getErrBundle().getString(KEY);
								hmDataState.put(strKey, new Integer(1));								
								hmErrors.put(strKey, MESSAGE);
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));									
								
								bError = true;
							}
							catch(MissingMandatoryFieldException e){
								e.printStackTrace();
							
								logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								String KEY = "MissingMandatoryFieldInRequestXML";
								// Header is null when validation failed before the connection was
								// opened, so the message comes from the ExecuteObject bundle
								// instead.
								String MESSAGE = (header != null) ? header.getErrBundle().getString(KEY) : object.getBundleValue(KEY);
								hmDataState.put(strKey, new Integer(1));								
								hmErrors.put(strKey, MESSAGE);
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));									
								
								bError = true;
							}
							catch(InvalidValueFormatException e){
								e.printStackTrace();
							
								logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								String KEY = "InvalidRequestXMLFormat";
								String MESSAGE = (header != null) ? header.getErrBundle().getString(KEY) : object.getBundleValue(KEY);
								hmDataState.put(strKey, new Integer(1));								
								hmErrors.put(strKey, MESSAGE);
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));									
								
								bError = true;
							}
							catch (java.sql.SQLException e)
							{
								e.printStackTrace();
							
								logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								String KEY = "ErrorWhileOperatingDatabase";
								String MESSAGE = (header != null) ? header.getErrBundle().getString(KEY) : object.getBundleValue(KEY);
								hmDataState.put(strKey, new Integer(1));								
								hmErrors.put(strKey, MESSAGE);
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));									
								
								bError = true;
							} 
							catch (CenBusinessRuleException e) {
								e.printStackTrace();
							
								logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								
								// CeiExecutionCalc means another calculation holds the marker, so
								// this run must leave that marker and the timer untouched.
								if(e.getCode().equals("CeiExecutionCalc")){
									bResetFlag=false;
								}
								
								hmDataState.put(strKey, new Integer(1));								
								// Unlike the other handlers, the exception's own message and error
								// code are kept.
								hmErrors.put(strKey, e.getMessage());
								hmErrorCode.put(strKey, new Long(e.getErrorCode()));									
								
								bError = true;
							}
							catch (Exception e){
								e.printStackTrace();
							
								logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
								String MESSAGE = e.getMessage();
								hmDataState.put(strKey, new Integer(1));								
								hmErrors.put(strKey, MESSAGE);
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));									
								
								bError = true;
							}
							finally{	
								try{
									// Undoes any partial parameter or output updates made before
									// the failure.
									if (bError){									
										conn.rollback();
									}
									
									//Poner la entrada en ceOpeCeiCalProTem correspondiente al grupo actual para cáculo =0 el cáculo del grupo ha terminado
									if(bResetFlag && servBackTimer!=null && servBackTimer.isAlive()){
										//Pará el cronometro que avisa si hay que enviar la notificación
										servBackTimer.stopTimer();
										
										// Resets the marker to 0 with the same service name, key,
										// elements and period used to set it to 1.
										CenOpeCeiProCalHelper.setExecutingCalc(header, "0", _NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
									}
								}
								catch(java.sql.SQLException e){
									e.printStackTrace();
							
									logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
									String KEY = "ErrorWhileOperatingDatabase";
									// A failure while resetting overwrites any earlier error for
									// the key, so the client sees this one.
									String MESSAGE = header.getErrBundle().getString(KEY);
									hmDataState.put(strKey, new Integer(1));								
									hmErrors.put(strKey, MESSAGE);
									hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));									
								}
								catch(CenBusinessRuleException e){
									e.printStackTrace();
							
									logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
									
									hmDataState.put(strKey, new Integer(1));								
									hmErrors.put(strKey, e.getMessage());
									hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
								}
								
								//Si no hay que hacer commit en base datos liberar la memoria de los hastables
								if(!bCommitable){
									// Removing all four entries prevents an unread result from
									// staying in the static tables.
									hmDataState.remove(strKey);									
									hmData.remove(strKey);
									hmErrors.remove(strKey);
									hmErrorCode.remove(strKey);
								}

								// Returns the worker's connection to the pool on every path once
								// it was obtained.
								if( conn != null )
									dbPool.freeConnection("dbcenope", conn);
							}			
		            		
						}
		            	
		                /**
		                 * Nothing to release; the connection is freed inside run.
		                 */
		                public void release(){
		            	    
		                }				
						
						/**
						 * Reported as non-daemon work to the work manager.
						 */
						public boolean isDaemon() {
		                    return false;
						}

						
		            }
		     
		            BackGroundThread thread = new BackGroundThread();
		            IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
		            // The work manager is chosen by the shared default name for this area.
		            IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerCEIDefault());
		               
		            Collection waitedWorks = new ArrayList(1);
		            IWorkItem submittedWorkItems = workManager.schedule(thread);
		            waitedWorks.add(submittedWorkItems);
		            
		            // When the shared setting is false the call waits with no practical timeout,
		            // so state is already 1 at the check below and this same call returns the
		            // final result or error.
		            if(!CenCeiShared.getCenOpeCeiParInpValGruUpdate())
		            	workManager.waitForAll(waitedWorks, Long.MAX_VALUE);
		            
		    	}
				else{							
					// No run exists and none was requested; the marker helper is still called with
					// a null flag, using a header built on the request's connection, and the
					// answer stays dataReady false.
					CenOpeCeiProCalHelper.setExecutingCalc(new CenOpeRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle(), logInstance), null, _NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
					
				}
			}			
			
			if(hmDataState.containsKey(strKey)){
				intState=(Integer)hmDataState.get(strKey);
				// State 0: the worker has not finished, so the client must poll again with the
				// same key.
				if(intState.intValue()==0){
					finalResult=new CenOpeCeiParInpValGruUpdateResultDOMImpl();
					finalResult.setDataReady(new Boolean(false));
				}
				else{
					// The entries are removed as they are read, so each result is delivered once;
					// a further poll with that key sees no state and gets dataReady false.
					finalResult=(CenOpeCeiParInpValGruUpdateResultDOMImpl)hmData.get(strKey);								
					hmDataState.remove(strKey);
					hmData.remove(strKey);
					
					if(hmErrors.containsKey(strKey)){
						String sError=(String)hmErrors.get(strKey);
						hmErrors.remove(strKey);
						// The stored code becomes the code of the thrown exception, for example
						// -100 for this service's own errors.
						int errorCode=((Long)hmErrorCode.get(strKey)).intValue();
						throw new CenBusinessRuleException(errorCode, sError, sError);
					}
					finalResult.setDataReady(new Boolean(true));
				}				
			}
			
			// The key is always echoed so the client can poll with it.
			finalResult.setKey(strKey);
			
			object.setBusinessObject(finalResult);
			object.commit();
		} 
		catch( GcqsQuerySystemException e ){
			e.printStackTrace();
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Key = "ErrorWhileOperatingDatabase";
			String MESSAGE = object.getBundleValue( Key );			
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, Key, MESSAGE);
		}
		catch (InvalidRequest e) {
			e.printStackTrace();

			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Key = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue( Key );			
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, Key, MESSAGE);			
		}
		catch (java.sql.SQLException e) {
			e.printStackTrace();

			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Key = "ErrorWhileOperatingDatabase";
			String MESSAGE = object.getBundleValue( Key );			
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, Key, MESSAGE);
		} 
		catch( CenBusinessRuleException e ){
			e.printStackTrace();
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw e;
		}
		catch(InvalidResult e){
			e.printStackTrace();
		
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Key = "InvalidXMLFormat";
			String MESSAGE = object.getBundleValue(Key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, Key, MESSAGE);
		}
		catch(InterruptedException e){
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod", e.getMessage());
		}
		catch(WorkException e){
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod", e.getMessage());
		}
	}
		
	/**
	 * Returns what executeBusinessImpl stored, so it is meaningful only after executeBusiness has
	 * run.
	 */
	public Result getResult( ExecuteObject object ) throws CenBusinessRuleException
	{		
		Result result = (Result) object.getBusinessObject();
		return result;
	}
	
	//Persistencia para comunicar datos entre hilos
	
	private static Hashtable hmDataState = new Hashtable();
	/**
	 * These tables, with the state table above, are static and shared by every instance and
	 * thread; all are keyed by the request key, and the state value is 0 while a run is working
	 * and 1 once it has ended.
	 */
	private static Hashtable hmData = new Hashtable();
	private static Hashtable hmErrors = new Hashtable();
	private static Hashtable hmErrorCode = new Hashtable();
	/**
	 * Service name passed to the marker, timer and commit helpers so they can tell this service's
	 * calculations apart.
	 */
	private static String _NOM_SERV="CenOpeCeiParInpValGruUpdate";
	
}
