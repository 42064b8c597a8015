/*
 * Serves one request per call for a plant-balance, consumption, running-hours, load-curve,
 * auxiliary-data, validation-count or comment-update operation, chosen by an exact match on the
 * request's method name. execute loads a localized resource bundle and uses it to find the
 * database profile. It then borrows a pooled connection with auto-commit off, runs the chosen
 * operation, and commits only if that operation returns. Each operation casts the request to its
 * concrete request type, validates mandatory fields, gathers rows through persistence helpers or
 * the measurement-readings helper, and copies them into a typed DOM result. Failures are logged
 * and turned into a localized BusinessRuleException with code -100, except a BusinessRuleException
 * already raised, which passes through unchanged; the connection, once obtained, is always rolled
 * back and returned to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.persistence.CenOpeLiGaConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeLiGaConsumptionData;
import com.cydenex.ocen.operacion.persistence.CenOpeLiGaCurvCargData;
import com.cydenex.ocen.operacion.persistence.CenOpeLiGaGeneralData;
import com.cydenex.ocen.operacion.persistence.CenOpeLiGaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeLiGaMeasureData;
import com.cydenex.ocen.operacion.persistence.CenOpeLiGaPlantBalElementData;
import com.cydenex.ocen.operacion.persistence.CenOpeLiGaPlantBalMagnitudeData;
import com.cydenex.ocen.operacion.persistence.CenOpeLiGaPlantBalPeriodicityData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiComentHfData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePadiComentHf;
import com.cydenex.ocen.operacion.servlets.CenOpeLiGaAuxDataResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeLiGaBalResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeLiGaCheckValidationResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeLiGaConfigResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeLiGaConsumptionsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeLiGaCurvCargResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeLiGaGeneralRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeLiGaHorFuncResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeLiGaModComentarioRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeLiGaAuxDataResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeLiGaBalResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeLiGaCheckValidationResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeLiGaConsumptionsResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeLiGaCurvCargResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeLiGaHorFuncResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeLiGaModComentarioRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Keeps no per-request state: its only fields are the bundle base name and the shared logger, and
 * every operation receives its connection, bundle and logger as arguments, so one instance can
 * serve successive requests.
 */
public class CenOpeLiGa implements Service {
	/**
	 * Base name handed to ResourceBundle.getBundle; the catch blocks cast the loaded bundle to
	 * CenOpeResourceBundle to use its argument-formatting getString, so the bundle found for any
	 * locale must be of that class.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Process-wide logger from Log.getInstance(), passed into every operation so that they and
	 * execute write to the same log.
	 */
	private Log logInstance = Log.getInstance();

	/**
	 * Execution of the service.
	 * @param  request 	request
	 *
	 * @return Result 		result
	 */
	public Result execute(Request request) throws GcgcCorruptedRegisterException, BusinessRuleException {
		Result rs = null;
		Language language = null;
		Country country = null;
		Method method = null;
		String methodName = null;
		ResourceBundle errorBundle = null;

		// The pool and the profile name are declared outside the try so the finally block can hand
		// the connection back under the same profile and owner name it was taken with.
		Pool dbPool = null;
		Connection conn = null;
		String DB = null;

		try {	
			// Default result: if the method name matches none of the branches below, this empty
			// result is returned with the method set on it, and the transaction commits with
			// nothing done.
			rs = new ResultDOMImpl();			
			/*------------------------
			 -  Initialisations  -
			 ------------------------*/
			language = request.getLanguage();
			country = request.getCountry();
			method = request.getMethod();
			methodName = method.getMethodName();
			
			// The locale comes from the request's language and country codes; the resulting bundle
			// supplies both the error texts and, through getProfileNameOPE, the database profile
			// name.
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			
			dbPool = Pool.getInstance();
			// The connection is registered under this class name, and the finally block passes the
			// same profile and name back to freeConnection.
			conn = dbPool.getConnection(DB, this.getClass().getName());		
			// With auto-commit off, all writes made by one operation, such as several comment
			// updates, become visible together at the commit below, or are dropped by the rollback
			// in finally if anything throws first.
			conn.setAutoCommit(false);

			/*------------------------
			 -   Operations:  -
			 ------------------------*/
			if(methodName.compareTo("CenOpeLiGaBal")==0){
				// Plant Balance
				rs = getPlantBal(request, conn, errorBundle, logInstance);
			}
			else if(methodName.compareTo("CenOpeLiGaBalInterval")==0){
				// Plant Balance by Interval
				rs = getPlantBalInterval(request, conn, errorBundle, logInstance);
			}
			// This chain is tested after the first one rather than as part of it; because every
			// branch compares against a different literal, a name still selects at most one
			// operation, and the comparisons are exact and case-sensitive.
			if(methodName.compareTo("CenOpeLiGaConsumption")==0){
				// Consumption
				rs = getConsumption(request, conn, errorBundle, logInstance);
			}
			else if(methodName.compareTo("CenOpeLiGaRunHours")==0){
				// Run Hours
				rs = getRunningHours(request, conn, errorBundle, logInstance);
			}
			else if(methodName.compareTo("CenOpeLiGaModifyComment")==0){
				// Modify comment
				rs = modifyComentario(request, conn, errorBundle, logInstance);
			}
			else if(methodName.compareTo("CenOpeLiGaGetCurvCarg")==0){
				// Load Curves
				rs = getCurvCarg(request, conn, errorBundle, logInstance);
			}
			else if(methodName.compareTo("CenOpeLiGaGetAuxData")==0){
				// Auxiliary data
				rs = getAuxData(request, conn, errorBundle, logInstance);
			}
			else if(methodName.compareTo("CenOpeLiGaCheckValidation")==0){
				// Check Data Validation
				rs = checkValidation(request, conn, errorBundle, logInstance);
			}
		
						
			// Reached only when the chosen operation returned normally; any exception skips the
			// commit and leaves the rollback in finally to discard uncommitted work.
			conn.commit();			
			// The request's Method object is attached to whichever result was produced, including
			// the default empty one.
			rs.setMethod(method); 						
		} catch (InvalidResult e) {
			// Every catch follows the same pattern: log the exception text with the current
			// timestamp, then throw a BusinessRuleException with code -100 whose message is looked
			// up in the request's bundle.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// The InvalidXMLFormat message is formatted with the single argument 1.
			Object[] errores = { new Integer(1) };
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat", errores), -100);			
		} catch (InvalidRequest e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// InvalidRequest and InvalidValueFormatException both end as the argument-free
			// InvalidRequestXMLFormat message.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
		} catch (SQLException e) {
			// SQL errors and query-system errors share the ErrorWhileOperatingDatabase message,
			// with the exception text as its argument.
			Object[] errores = { e.toString()};	
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} catch (GcqsQuerySystemException e) {
			Object[] errores = { e.toString()};
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);			
		} catch (InvalidValueFormatException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
		} catch (MissingMandatoryFieldException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// A missing mandatory field becomes the MissingMandatoryFieldInRequestXML message,
			// without arguments.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		} 	catch (BusinessRuleException e) {			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = { e.toString()};		
			// Business rule errors raised by the operations, such as MeasurementsNotConfig or
			// ParametersNotConfig, are logged and rethrown as they are, keeping their own message
			// and code.
			throw e;			
		} 	
		catch (Exception e) {			
			// Anything else is wrapped as GenericError with the exception text. This includes
			// runtime exceptions such as a request that cannot be cast to the type an operation
			// expects, or a number that fails to parse.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = { e.toString()};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("GenericError", errores), -100);
		} finally {
			// Lo primero, liberamos la conexión a la base de datos.
			if (conn != null && DB != null) {
				try {
					// After a successful commit this rollback has nothing left to undo; after a
					// failure it discards any uncommitted changes before the connection goes back
					// to the pool.
					conn.rollback();
				} catch (SQLException e) {				
					// A failing rollback is only printed, so the connection is still freed below.
					e.printStackTrace();
				}
				// Runs only when a connection was obtained and the profile name is known; if
				// getConnection itself threw, conn is still null and nothing is freed.
				dbPool.freeConnection(DB, this.getClass().getName(), conn);
			}
			conn = null;
		}
									
		return rs;	
	} // execute

	/**
	 * Get Consumption values.
	 * <pre>
	 * Gets consumption values from the model through Query.
	 * </pre>
	 * @param rq				Request Objetc.
	 * @param conn				Database Connection.
	 * @param errorBundle		Resource Bundle for messages.
	 * @param logInstance		Log object 
	 *
	 * @return Result 		result
	 * @exception InvalidResult
	 * @exception InvalidRequest
	 * @exception InvalidValueFormatException
	 * @exception MissingMandatoryFieldException
	 * @exception SQLException
	 * @exception GcgcCorruptedRegisterException
	 * @exception GcqsQuerySystemException
	 */
	private ResultDOMImpl getConsumption(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
			throws	InvalidResult,
					InvalidRequest,
					InvalidValueFormatException,
					MissingMandatoryFieldException,
					SQLException,
					GcgcCorruptedRegisterException,
					BusinessRuleException,
					GcqsQuerySystemException {

		// Objetctos comunes 
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
		// The cast requires the request to have been built as a general LiGa request; any other
		// type throws ClassCastException, which execute reports as GenericError.
		CenOpeLiGaGeneralRequestDOMImpl plantBalRq = (CenOpeLiGaGeneralRequestDOMImpl)rq;
		// Validation runs before any field is read, so a request lacking a mandatory field is
		// rejected here rather than by a null value in the getters used below.
		plantBalRq.validateMandatoryFields();
		// Working object
		CenOpeLiGaGeneralData dataIn = new CenOpeLiGaGeneralData(new Timestamp(plantBalRq.getFechaIni().getTime()),null,
																											plantBalRq.getCodGrupo(),
																											plantBalRq.getPeriodo());
		ResultDOMImpl rs = null;		
		// The working object passed to the helper holds the start date as a Timestamp, a null end
		// date, and the group code and period taken from the request.
		CenOpeLiGaHelper helper = new CenOpeLiGaHelper();							
				
		CenOpeLiGaConsumptionData dataConsump = helper.getConsumption(header, errorBundle, dataIn);							
						
		// A null consumption object from the helper yields an empty consumption result rather than
		// an error.
		rs = setConsumptionReturnData(dataConsump, errorBundle);
		
		return rs;
	} // getConsumption

	/**
	 * Get Auxiliary data values.
	 * <pre>
	 * Gets Auxiliary data values from the model through Query.
	 * </pre>
	 * @param rq				Request Objetc.
	 * @param conn				Database Connection.
	 * @param errorBundle		Resource Bundle for messages.
	 * @param logInstance		Log object 
	 *
	 * @return Result 		result
	 * @exception InvalidResult
	 * @exception InvalidRequest
	 * @exception InvalidValueFormatException
	 * @exception MissingMandatoryFieldException
	 * @exception SQLException
	 * @exception GcgcCorruptedRegisterException
	 * @exception GcqsQuerySystemException
	 */
	private ResultDOMImpl getAuxData(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
			throws	InvalidResult,
					InvalidRequest,
					InvalidValueFormatException,
					MissingMandatoryFieldException,
					SQLException,
					GcgcCorruptedRegisterException,
					BusinessRuleException,
					GcqsQuerySystemException {

		// Objetctos comunes 
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
		// Same request type, validation and single-date working object as the consumption
		// operation, but the result is assembled in this method instead of in a separate set
		// method.
		CenOpeLiGaGeneralRequestDOMImpl plantBalRq = (CenOpeLiGaGeneralRequestDOMImpl)rq;
		plantBalRq.validateMandatoryFields();
		// Working object
		CenOpeLiGaGeneralData dataIn = new CenOpeLiGaGeneralData(new Timestamp(plantBalRq.getFechaIni().getTime()),null,
																											plantBalRq.getCodGrupo(),
																											plantBalRq.getPeriodo());
		ResultDOMImpl rs = null;	

		CenOpeLiGaAuxDataResultDOMImpl rs1 = new CenOpeLiGaAuxDataResultDOMImpl();		
		// The requesting user is copied into the result.
		rs1.setUser(rq.getUser());

		CenOpeLiGaHelper helper = new CenOpeLiGaHelper();							
		
		// Returns a list whose elements are read back as CenOpeLiGaMeasureData; an empty list
		// leads to a result with an empty MeasureData block.
		ArrayList dataAux = helper.getAuxData(header, errorBundle, dataIn);					
		// ------------------------------------
		int iSize = 0;
		int a = 0;
		Integer iOrden = null;
		iSize = dataAux.size();
		CenOpeLiGaMeasureData data = null;
		// Created once and filled by the loop below; it is set on the result even when the loop
		// adds nothing.
		ICenOpeLiGaAuxDataResult.MeasureData measureData = new ICenOpeLiGaAuxDataResult.MeasureData();
		// Each measure becomes one Reg, in the order the helper returned them.
		for (a = 0; a < iSize; ++a){
			ICenOpeLiGaAuxDataResult.MeasureData.Reg reg = new ICenOpeLiGaAuxDataResult.MeasureData.Reg();
			
			data = (CenOpeLiGaMeasureData)dataAux.get(a);
			reg.setCodMedida(data.getCodMedida());
			// The order number is the value of getDesMedida() wrapped with new Integer, not the
			// position of the element in the list.
			iOrden = new Integer(data.getDesMedida());
			reg.setNumOrden(iOrden);
			reg.setValor(data.getValor());
			reg.setFecha(data.getFecha());
			reg.setCodUnidad(data.getCodUnidad());
			// The Reg's unit description is filled from getDesMedidaBDM(), while its unit code
			// comes from getCodUnidad().
			reg.setDesUnidad(data.getDesMedidaBDM());
			
			measureData.addReg(reg);
		}
		// ------------------------------------
		rs1.setMeasureData(measureData);
		rs = rs1;	
		return rs;
	} // getAuxData
	
	/**
	 * Get load curve Consumption values.
	 * <pre>
	 * Gets load curve consumption values from the model through Query.
	 * </pre>
	 * @param rq				Request Objetc.
	 * @param conn				Database Connection.
	 * @param errorBundle		Resource Bundle for messages.
	 * @param logInstance		Log object 
	 *
	 * @return Result 		result
	 * @exception InvalidResult 
	 * @exception InvalidRequest 
	 * @exception InvalidValueFormatException 
	 * @exception MissingMandatoryFieldException 
	 * @exception SQLException 
	 * @exception BusinessRuleException 
	 * @exception GcqsQuerySystemException 
	 * @exception GcgcCorruptedRegisterException 
	 */
	private ResultDOMImpl getCurvCarg(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
			throws	InvalidResult,
					InvalidRequest,
					InvalidValueFormatException,
					MissingMandatoryFieldException,
					SQLException, 
					BusinessRuleException,
					GcqsQuerySystemException,
					GcgcCorruptedRegisterException {

		int intSize = 0;
		int intCount = 0;
		long lCodMed = 0;
		double dValMed = 0;
		// Number of readings
		int iNumDatos = 15;
		// Auxiliary structue
		ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg graphReg = null;
		String sCodGrupo = "";
		String sFecHorAux = "";		
	 	String sDesMed = "";
	 	String sCodPeriod = "";
	 	String sParamName = "";
	 	String sDesMedida  = "";
		Timestamp tsFecHorRef = null;
		Timestamp tsFecHorIni = null;
		Timestamp tsFecHorFin = null;
		Timestamp tsFecHorVal = null;
		Calendar cal = Calendar.getInstance();
		// Measurement request data
		ArrayList lstMeasuresRequest = new ArrayList();	
		// Measurement values
		Hashtable	htCodMed		= new Hashtable();
		// These tables are filled together by findCodParamMedidas and keyed by the measure code as
		// a Long. htCodMed gives the key used to find the curve position, htCodUnidad gives the
		// unit code, and htDescMedidas gives the description copied into each graph point.
		Hashtable 	htCodUnidad 	= new Hashtable();
		Hashtable 	htDescMedidas	= new Hashtable();
		int iPosition = 0;
		int iTipoGas = 0;
		// Measurements codes
		Vector vecListCodMed = new Vector();

		// Formats only the date part; used below to truncate the request's start timestamp to
		// midnight.
		SimpleDateFormat DayFormat = new SimpleDateFormat("yyyy-MM-dd"); 

		
		// The load-curve result collects one ListaDatos per magnitude held in the working object.
		CenOpeLiGaCurvCargResultDOMImpl rs = new CenOpeLiGaCurvCargResultDOMImpl();		
		
		/*------------------------
		 -   Common data:      -
		 ------------------------*/
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
		// Inicialisation of general data
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		// The measurement-readings helper takes the general header type, so connection, user,
		// language, profile and country are copied across; because the same connection is reused,
		// the readings run inside this request's transaction.
		bdiHeader.setConn(header.getConn());			
		bdiHeader.setUser(header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());

		// BDM values
		CenBdiMeasureReadingsRequestData data = null;	
		CenBdiMeasureReadingsValuesData values = null;
							
		CenOpeLiGaGeneralRequestDOMImpl liGaGeneralRq = (CenOpeLiGaGeneralRequestDOMImpl)rq;
		liGaGeneralRq.validateMandatoryFields();
		// Working object
		CenOpeLiGaGeneralData dataIn = new CenOpeLiGaGeneralData(new Timestamp(liGaGeneralRq.getFechaIni().getTime()),null,
																								liGaGeneralRq.getCodGrupo(),
																								liGaGeneralRq.getPeriodo());
																							
		/*------------------------
		 -  Data required        -
		 ------------------------*/
		sCodGrupo =  String.valueOf(dataIn.getCodGrupo());
		// The start date is truncated to the start of its day by formatting it as yyyy-MM-dd and
		// parsing it back with a 00:00:00.0 time; a request stamped 14:35 becomes 00:00 of the
		// same day.
		tsFecHorRef = new Timestamp(dataIn.getFechaIni().getTime());
		sFecHorAux = DayFormat.format(tsFecHorRef);
		tsFecHorRef = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
		// Inicial time
		tsFecHorIni = tsFecHorRef;
		// The end is the next midnight minus one minute, that is 23:59 of the same day; adding a
		// calendar day keeps the wall-clock time even on days whose length differs from 24 hours.
		cal.setTime(new Date(tsFecHorRef.getTime()));
		// Hour 23:59
		cal.add(Calendar.DAY_OF_MONTH, +1);
		cal.add(Calendar.MINUTE,-1);
		tsFecHorFin = new Timestamp(cal.getTime().getTime());
		/*------------------------
		 -   Reading period:   -
		 ------------------------*/
		sParamName = "PER_CURVA";
		// The PER_CURVA setting is looked up for the module id from CenOpePaDiConfigHelper and for
		// the group; if it is not configured the request fails with ParametersNotConfig.
		sCodPeriod = CenOpeLiGaConfigHelper.findComunParametros(header,sParamName,
																		CenOpePaDiConfigHelper._lIdCodModulo,
																		sCodGrupo);
		if (sCodPeriod == null) {
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"), -100);
		}
		
		// Units convertions factors
		Hashtable htUnits = new Hashtable();

		// Fills htUnits with conversion factors keyed by unit code, applied to each reading below.
		CenOpeLiGaHelper.unitConversionFactor(header, htUnits);
		/*------------------------
		 -   Load magnitudes:  -
		 ------------------------*/
		vecListCodMed.clear();
		// Loads the LOAD_CURV measure codes for the group, period code and reference day, filling
		// the code vector and the three lookup tables in one call.
		CenOpeLiGaHelper.findCodParamMedidas(header,"LOAD_CURV",sCodGrupo,
																 		sCodPeriod,tsFecHorRef,
																 		vecListCodMed,htCodMed,
																 		htCodUnidad,htDescMedidas);
		intSize = vecListCodMed.size();
		// The curve needs exactly iNumDatos, that is 15, configured measures; 14 or 16 both fail
		// with MeasurementsNotConfig before any reading is requested.
		if(intSize != iNumDatos){
			// Number of readings is not correct
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"), -100);
		}		
		/*------------------------
		 -   BDM Call:         -
		 ------------------------*/	
		// Initialize
		lstMeasuresRequest.clear();		
		// One reading request per measure code, each covering the same window from 00:00 to 23:59
		// of the reference day.
		for(intCount=0; intCount < intSize; intCount++) {
			lCodMed = ((Long)(vecListCodMed.elementAt(intCount))).longValue();
			
			data = new CenBdiMeasureReadingsRequestData();
			data.initAll();
			data.setMeasureCode(lCodMed);
			data.setIniDate(tsFecHorIni);
			data.setEndDate(tsFecHorFin);

			lstMeasuresRequest.add(data);
		}

		/* ------------------------------------
		// BDM call
		// -----------------------------------*/
		Log.getInstance().trace("CenOpeLiga - " + bdiHeader.getUser());      
		// All measures are read in one call; each returned value is routed by its own measure code
		// below rather than by its place in the list.
		ArrayList alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader,lstMeasuresRequest);	
		/* ------------------------------------
		// Data result extraction
		// -----------------------------------*/	
		intSize	= alMedidas.size();
		
		// Working object
		CenOpeLiGaCurvCargData dataCurvCarg = new CenOpeLiGaCurvCargData();
		 
		for (intCount=0; intCount < intSize; ++intCount) {
			values = (CenBdiMeasureReadingsValuesData)alMedidas.get(intCount);
			lCodMed = values.getMeasureCode();						
			// Hashtable compares Long keys by value, so a new Long with the same code finds the
			// entry stored by the configuration helper.
			sDesMed = (String)htCodMed.get(new Long(lCodMed));
			tsFecHorVal = values.getMeasureDate();
			dValMed = values.getValue();
			sDesMedida = (String) htDescMedidas.get(new Long(lCodMed));
			
			// Unit code of this measure, used to pick its conversion factor.
			Long lCodUnidad = ((Long) htCodUnidad.get(new Long(lCodMed)));
			// Let's convert measurement
			if (lCodUnidad.longValue() > 0) {
				// A reading is divided by its unit's factor only when the unit code is positive
				// and a non-zero factor exists. A value of 500 with a factor of 1000 becomes 0.5,
				// while a zero or absent factor leaves the value as read, which also avoids a
				// division by zero.
				Double dFactor = (Double) htUnits.get(lCodUnidad);
				if ((dFactor != null) && (dFactor.doubleValue() != 0)) {
					dValMed = (dValMed / dFactor.doubleValue());
				}
			}		
			/* ------------------------------------
			// Working data
			// -----------------------------------*/		
			iPosition = dataCurvCarg.getPositionMeasure(sDesMed);
			if (iPosition <= -1) {		
				throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"), -100);
			}
			// Gas type
			iTipoGas = dataCurvCarg.getTipogas(iPosition); 
			// Each position also has a gas type; a negative answer is treated as the same
			// configuration error.
			if (iTipoGas <= -1) {
				throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"), -100);
			}			
			// Each reading becomes one graph point carrying its date, converted value, description
			// and gas type. The point is then stored in the working object under its position and
			// gas type, and the nested loops further down read it back by magnitude, row and
			// index.
			graphReg = new  ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg();								
			graphReg.setFecHorValor(tsFecHorVal);
			graphReg.setValMedida(dValMed);
			graphReg.setDesMedida(sDesMedida);
			graphReg.setCodTipoGas(iTipoGas);											
			/* ------------------------------------
			// Filling working data
			// -----------------------------------*/
			// Adding data 
			dataCurvCarg.addMeasureData(graphReg,iPosition,iTipoGas);	
		}
		/* ------------------------------------
		// Magnitudes calculation
		// -----------------------------------*/
				
		CenbdtRefCodParam refCodParam = null;
		// Mass magnitude
		Integer iMasa = null;		
		// Volume Magnitude
		Integer iVolumen = null;	
		// Energy magnitude	
		Integer iEnergia = null; 
		// The magnitude codes reported for the curves are read from reference parameters with keys
		// 10200, 10113 and 44. Each stays null if the row or its code is absent, and a code that
		// is present must be numeric text for new Integer to accept it.
		refCodParam = CenbdtRefCodParam.read(conn, 10200);
		if (refCodParam != null) {
			if (refCodParam.getCodigo() != null) {
				iMasa = new Integer(refCodParam.getCodigo());						
			}
		}
		refCodParam = CenbdtRefCodParam.read(conn, 10113);
		if (refCodParam != null) {
			if (refCodParam.getCodigo() != null) {
				iVolumen = new Integer(refCodParam.getCodigo());						
			}
		}
		refCodParam = CenbdtRefCodParam.read(conn, 44);
		if (refCodParam != null) {
			if (refCodParam.getCodigo() != null) {
				iEnergia = new Integer(refCodParam.getCodigo());						
			}
		}

		// Result filling 
		int iMagnituds = dataCurvCarg.getNumMagnituds();
		
		// One ListaDatos is produced per magnitude held by the working object, each gathering that
		// magnitude's points from every row into a single graph list.
		for (int gg = 0; gg < iMagnituds; ++gg) {
			// Result data - list
			ICenOpeLiGaCurvCargResult.ListaDatos listaDatos = new ICenOpeLiGaCurvCargResult.ListaDatos();
			// Result data - graph list
			ICenOpeLiGaCurvCargResult.ListaDatos.GraphList graphList = new ICenOpeLiGaCurvCargResult.ListaDatos.GraphList();
			// Extract working data		
			intSize =  dataCurvCarg.getElementsGralMagnitud(); 
			// The row count comes from the working object and is the same for every magnitude;
			// each row then reports its own number of points.
			for (int yy = 0; yy < intSize; ++yy) {
				/* ------------------------------------
				 * Measurements number
				 * -----------------------------------*/
				intCount = dataCurvCarg.getElementsDataForMagnitud(gg,yy);
				/* ------------------------------------
				 * Measurements loop
				 * -----------------------------------*/
				for (int zz = 0; zz < intCount; ++zz) {
					/* ------------------------------------
					 * Getting data
					 * -----------------------------------*/
					graphReg = dataCurvCarg.extractData(gg,yy,zz);
					// Slots that hold nothing return null and are skipped, so the graph list
					// carries only points actually read.
					if (graphReg != null) {
						/* ------------------------------------
						 * Adding data to result
						 * -----------------------------------*/
						graphList.addGraphReg(graphReg);	
					}
				}
			}
			// Magnitude code
			if (gg == 0) {
				// Index 0 is labelled with the code read under key 44, index 1 with the code under
				// 10200, and any later index with the code under 10113.
				listaDatos.setCodMagnitud(iEnergia.intValue());
			}
			else if (gg == 1) {
				listaDatos.setCodMagnitud(iMasa.intValue());
			}
			else {
				listaDatos.setCodMagnitud(iVolumen.intValue());
			}
			listaDatos.setGraphList(graphList);
			// Lists are added in magnitude-index order, so the client receives them as 0, 1, 2 and
			// so on.
			rs.addListaDatos(listaDatos);				
		}		
		return rs;	
	} // getCurvCarg 
	
	/**
	 * Get Plant Balance values.
	 * <pre>
	 * Gets Plant Balance values from the model through Query.
	 * </pre>
	 * @param rq				Request Objetc.
	 * @param conn				Database Connection.
	 * @param errorBundle		Resource Bundle for messages.
	 * @param logInstance		Log object 
	 *
	 * @return Result 		result
	 * @exception InvalidResult
	 * @exception InvalidRequest
	 * @exception InvalidValueFormatException
	 * @exception MissingMandatoryFieldException
	 * @exception SQLException
	 * @exception GcgcCorruptedRegisterException
	 * @exception GcqsQuerySystemException
	 */
	private ResultDOMImpl getPlantBal(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
			throws	InvalidResult, 
					InvalidRequest,
					InvalidValueFormatException,
					MissingMandatoryFieldException,
					SQLException,
					GcgcCorruptedRegisterException,
					BusinessRuleException,
					GcqsQuerySystemException {
		
		// Objetctos comunes 
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
		CenOpeLiGaGeneralRequestDOMImpl plantBalRq = (CenOpeLiGaGeneralRequestDOMImpl)rq;
		plantBalRq.validateMandatoryFields();
		// Working object
		CenOpeLiGaGeneralData dataIn = new CenOpeLiGaGeneralData(new Timestamp(plantBalRq.getFechaIni().getTime()),null,
																											plantBalRq.getCodGrupo(),
																											plantBalRq.getPeriodo());
		ResultDOMImpl rs = null;		
		CenOpeLiGaHelper helper = new CenOpeLiGaHelper();							
		
		/* ------------------------------------
		// Called to helper
		// -----------------------------------*/
		Hashtable htMedidas = helper.getPlantBal(header, errorBundle, dataIn);							
				
		// The helper's table maps each date to that date's mass, energy and volume data; false
		// makes the builder add monthly and annual elements after the daily one.
		rs = setPlantBalReturnData(htMedidas, false);
		
		return rs;
	} // getPlantBal

	/**
	 * Get Plant Balance values BY INTERVALS.
	 * <pre>
	 * Gets Plant Balance values BY INTERVALS  from the model through Query.
	 * </pre>
	 * @param rq				Request Objetc.
	 * @param conn				Database Connection.
	 * @param errorBundle		Resource Bundle for messages.
	 * @param logInstance		Log object 
	 *
	 * @return Result 		result
	 * @exception InvalidResult
	 * @exception InvalidRequest
	 * @exception InvalidValueFormatException
	 * @exception MissingMandatoryFieldException
	 * @exception SQLException
	 * @exception GcgcCorruptedRegisterException
	 * @exception GcqsQuerySystemException
	 * @exception BusinessRuleException
	 */
	private ResultDOMImpl getPlantBalInterval(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
			throws	InvalidResult, 
					InvalidRequest,
					InvalidValueFormatException,
					MissingMandatoryFieldException,
					SQLException,
					BusinessRuleException,	
					GcgcCorruptedRegisterException,			
					GcqsQuerySystemException {
		
		// Objetctos comunes 
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
		CenOpeLiGaGeneralRequestDOMImpl plantBalRq = (CenOpeLiGaGeneralRequestDOMImpl)rq;
		plantBalRq.validateMandatoryFields();
		// Working object
		CenOpeLiGaGeneralData dataIn = new CenOpeLiGaGeneralData(new Timestamp(plantBalRq.getFechaIni().getTime()),
																											new Timestamp(plantBalRq.getFechaFin().getTime()),
																											plantBalRq.getCodGrupo(),
																											plantBalRq.getPeriodo());
		// Unlike the single-date balance, the working object here carries both the start and the
		// end timestamps from the request.
		ResultDOMImpl rs = null;		
		CenOpeLiGaHelper helper = new CenOpeLiGaHelper();							

		/* ------------------------------------
		// Called to helper
		// -----------------------------------*/				
		Hashtable htMedidas = helper.getPlantBalInterval(header, errorBundle, dataIn);							
				
		// true keeps only the daily element for each date in the interval, so monthly and annual
		// figures are left out of all three sections.
		rs = setPlantBalReturnData(htMedidas, true);
		return rs;
	} // getPlantBalInterval

	/**
	 * Get Running hours values.
	 * <pre>
	 * Gets Running hours  values from the model through Query.
	 * </pre>
	 * @param rq				Request Objetc.
	 * @param conn				Database Connection.
	 * @param errorBundle		Resource Bundle for messages.
	 * @param logInstance		Log object 
	 *
	 * @return Result 		result
	 * @exception InvalidResult 
	 * @exception InvalidRequest 
	 * @exception InvalidValueFormatException 
	 * @exception MissingMandatoryFieldException 
	 * @exception BusinessRuleException 
	 * @exception SQLException 
	 * @exception GcqsQuerySystemException 
	 * @exception GcgcCorruptedRegisterException 
	 */
	private ResultDOMImpl getRunningHours(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
			throws	InvalidResult, 
					InvalidRequest,
					InvalidValueFormatException,
					MissingMandatoryFieldException,	
					BusinessRuleException,				
					SQLException,
					GcqsQuerySystemException,
					GcgcCorruptedRegisterException {

		int intSize = 0;
		int intCount = 0;
		int intSizeNodos = 0;
		// Number of periods read for every measure other than HOR_FUNC_D.
		long lIntervalos = 1;
		long lNumDias = 0;
		long lCodMed = 0;
		double dValMed = 0;
		String sType = "";
		String sCodGrupo = "";
		String sFecHorAux = "";		
	 	String sDesMed = "";
	 	String sNumDias = "";
	 	String sParamName = "";
	 	String sCodPeriod = "";
	 	String sCodPeriodGen = "";
	 	String sWhere = "";
	 	String sSort = null;
	 	Calendar cal = Calendar.getInstance();
	 	
		Timestamp tsFecHorRef = null;
		Timestamp tsFecMed = null;
		// Starts at the epoch so that the first HOR_FUNC_D reading is later than it; it is set
		// back to the epoch for each node.
		Timestamp tsFecMedMax = new Timestamp(0);
		
		// Used to truncate the start date to midnight and, as yyyy-MM-dd text, to match the
		// comment date in the query below.
		SimpleDateFormat DayFormat = new SimpleDateFormat("yyyy-MM-dd"); 

		ArrayList lstMeasuresRequest = new ArrayList();
		
		Hashtable	htCodMed		= new Hashtable();
			
		// Nodes vector 		
		Vector vecListCodMed = new Vector();
		Vector vListaNodos = new Vector();
		Vector vHorasEq = new Vector();
		Vector vListaNombres = new Vector();
		Vector vecComent = new Vector();

		CenOpeLiGaHorFuncResultDOMImpl rs = new CenOpeLiGaHorFuncResultDOMImpl();		
		
		/*------------------------
		 -   Common data:      -
		 ------------------------*/
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
		// Inicialisation of general data
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setConn(header.getConn());			
		bdiHeader.setUser(header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());

		// BDM values
		CenBdiMeasureReadingsRequestData data = null;		
		CenBdiMeasureReadingsValuesData values = null;
		
		CenOpeLiGaGeneralRequestDOMImpl runHoursRq = (CenOpeLiGaGeneralRequestDOMImpl)rq;
		runHoursRq.validateMandatoryFields();
		// Working object
		CenOpeLiGaGeneralData dataIn = new CenOpeLiGaGeneralData(new Timestamp(runHoursRq.getFechaIni().getTime()),null,
																								runHoursRq.getCodGrupo(),
																								runHoursRq.getPeriodo());
		/*------------------------
		 -  Data required        -
		 ------------------------*/
		sCodGrupo =  String.valueOf(dataIn.getCodGrupo());
		tsFecHorRef = new Timestamp(dataIn.getFechaIni().getTime());
		sFecHorAux = DayFormat.format(tsFecHorRef);
		// Same truncation to 00:00:00.0 as in the load-curve operation.
		tsFecHorRef = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");

		/*------------------------
		 -   Reading period:      -
		 ------------------------*/
		// Reading period
		CenbdtRefCodParam refCodParam = new CenbdtRefCodParam();
		// The general period code comes from reference parameter 15 and is used to look up each
		// node's measures; a null code aborts with CodPeriodoNotFound.
		refCodParam = CenbdtRefCodParam.read(header.getConn(), 15);
		sCodPeriodGen = refCodParam.getCodigo();			
		if (sCodPeriodGen == null) {
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100);
		}
		
		/* ------------------------------------
		// Days to return
		// -----------------------------------*/
		sParamName = "NUM_DIAS";
		// NUM_DIAS for module 10 and the group sets how many days of HOR_FUNC_D readings are
		// requested. It is required, and it must parse as a long, otherwise parseLong throws and
		// execute reports GenericError.
		sNumDias = CenOpeLiGaConfigHelper.findComunParametros(header,sParamName,10,sCodGrupo);
		if (sNumDias == null) {
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"), -100);
		}
		lNumDias = Long.parseLong(sNumDias);

		/* ------------------------------------
		// Acces
		// -----------------------------------*/
		long lPeriodo = dataIn.getPeriodo();
		// The requested period selects the data access type used for both the node search and each
		// node's measure search.
		sType =  CenOpeLiGaConfigHelper.getDataAccessType(lPeriodo);
		
		/* ------------------------------------
		// Nodes gathering
		// -----------------------------------*/
		CenOpeLiGaHelper.findCodNodosAsociados(header, sType, sCodGrupo, vListaNodos, vHorasEq, vListaNombres);

		// Number of supplies
		intSizeNodos = vListaNodos.size();

		// findCodNodosAsociados filled the node codes and names as parallel vectors, so index v of
		// vListaNombres names the node at index v of vListaNodos; one result list is built per
		// node.
		for (int v = 0; v < intSizeNodos; ++v) {
			// Result data - hours list
			ICenOpeLiGaHorFuncResult.ListaDatos.HorasList horasList = new ICenOpeLiGaHorFuncResult.ListaDatos.HorasList();
			// Result data - list
			ICenOpeLiGaHorFuncResult.ListaDatos listasal = new ICenOpeLiGaHorFuncResult.ListaDatos();
			
			// New containers for each node stop the previous node's measure codes and requests
			// from being read again.
			vecListCodMed = new Vector();
			htCodMed		= new Hashtable();
			lstMeasuresRequest = new ArrayList();

			/*------------------------
			 -   Magnitudes* node: -
			 ------------------------*/
			CenOpeLiGaHelper.findCodParamMedidasHorFun(header,sType,sCodGrupo,
																	((Long)vListaNodos.elementAt(v)).toString(),
																	sCodPeriodGen,tsFecHorRef,
																	vecListCodMed,htCodMed);
			// Each node must have exactly three measures configured; any other count aborts the
			// whole request with MeasurementsNotConfig, even after earlier nodes were processed.
			intSize = vecListCodMed.size();
			
			// Data has 3 values
			if (intSize != 3) {
				// Modelization wrong
				throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"), -100);
			}
			for(intCount=0; intCount < intSize; intCount++) {
				lCodMed = ((Long)(vecListCodMed.elementAt(intCount))).longValue();
				data = new CenBdiMeasureReadingsRequestData();
				data.initAll();
				data.setMeasureCode(lCodMed);
				// HOR_FUNC_D is read over a window of lNumDias periods ending on the reference
				// day, so its start moves back lNumDias-1 days. With 7 days it begins six days
				// earlier and asks for 7 periods, while the other measures are read for the
				// reference day alone, one period.
				if ("HOR_FUNC_D".equals((String)htCodMed.get(new Long(lCodMed)))) {
					cal.setTime(new Date(tsFecHorRef.getTime()));
					cal.add(Calendar.DAY_OF_MONTH, ((-1)*((int)lNumDias-1)));
					data.setIniDate(new Timestamp(cal.getTime().getTime()));
					data.setNumPeriod(lNumDias);
				}
				else {
					data.setIniDate(tsFecHorRef);
					data.setNumPeriod(lIntervalos);	
				}
				lstMeasuresRequest.add(data);
			}
			/*------------------------------------
			// Period reading it to the measure
			//------------------------------------*/
			// Reading period
			refCodParam = CenbdtRefCodParam.read(header.getConn(), 48);
			sCodPeriod = refCodParam.getCodigo();			
			if (sCodPeriod == null) {
				throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100);
			}
			/* ------------------------------------
			// BDM call
			// -----------------------------------*/
			Log.getInstance().trace("CenOpeLiga - " + bdiHeader.getUser());
			// One readings call per node, covering that node's three requests.
			ArrayList alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, lstMeasuresRequest);

			/* ----------------------------------------------
			// Data result extraction: MAXIMUM DATE KEEPING
			// ---------------------------------------------*/
			tsFecMedMax = new Timestamp(0);

			// Readings are matched back to their measure key by code through htCodMed; the
			// latest-date tracker was reset just above for this node.
			intSize	= alMedidas.size();
			
			for (intCount=0; intCount < intSize; ++intCount) {
				values = (CenBdiMeasureReadingsValuesData)alMedidas.get(intCount);
				lCodMed = values.getMeasureCode();
				sDesMed = (String)htCodMed.get(new Long(lCodMed));
				dValMed = values.getValue();
				tsFecMed = values.getMeasureDate();

				// For each magnitude
				if ("HOR_FUNC_D".equals(sDesMed)) {

					// Every HOR_FUNC_D reading is added to the node's hours list with its own
					// date, one entry per reading.
					ICenOpeLiGaHorFuncResult.ListaDatos.HorasList.HorasReg horasReg = new ICenOpeLiGaHorFuncResult.ListaDatos.HorasList.HorasReg();						
					horasReg.setNumHoras(dValMed);
					horasReg.setFecHorValor(tsFecMed);	
																		
					horasList.addHorasReg(horasReg); 
					
					/* ------------------------------------
					// Maximum data keeping
					// -----------------------------------*/
					if(tsFecMed.after(tsFecMedMax)) {
						// The summary field is written only for a reading dated after every
						// earlier one, so the last write comes from the most recent date, whatever
						// the order of the list. A reading dated exactly at the current maximum is
						// not written again, and the other measures write their field for every
						// reading.
						tsFecMedMax = tsFecMed;
						/* ------------------------------------
						// Filling general data
						// -----------------------------------*/					
						CenOpeLiGaHelper.writeHorFuncXMLField(listasal,sDesMed,dValMed);
					}										
				}
				else {
					// Filling only diary data
					CenOpeLiGaHelper.writeHorFuncXMLField(listasal,sDesMed,dValMed);
				}	
			}
			// Lista
			listasal.setHorasList(horasList); 
			// Code and name come from the same index of the two parallel vectors.
			listasal.setCodNodoAsociado(((Long)vListaNodos.elementAt(v)).toString());
			listasal.setDesNodoAsociado((String)vListaNombres.elementAt(v));
			/*------------------------------------
			 * Getting remark
			 *------------------------------------*/
			CenopePadiComentHf PadiComentHfDb = new CenopePadiComentHf();

			// Comments are searched by the group code in COD_NODO_ASOCIADO, the node code in
			// COD_EQUIPO, and the reference day, which TO_DATE turns from the yyyy-MM-dd text back
			// into a date.
			sWhere = "COD_NODO_ASOCIADO='" + sCodGrupo + "'" +
					" AND COD_EQUIPO='"+ vListaNodos.elementAt(v).toString() + "'" +
					" AND FEC_HOR_COMENTARIO_TS = " +
					"TO_DATE(' " + sFecHorAux + "', 'YYYY-MM-DD')";

			// Read of searched
			vecComent = CenopePadiComentHf.search(header.getConn(), sWhere, sSort);
			// When several comments match, only the first one found is returned; its id and
			// optimistic-lock counter are sent as strings next to the text.
			intSize = vecComent.size();

			if (intSize > 0) {
				PadiComentHfDb = new CenopePadiComentHf();
				ICenOpeLiGaHorFuncResult.ListaDatos.Remark remark = new ICenOpeLiGaHorFuncResult.ListaDatos.Remark();					
				
				PadiComentHfDb = (CenopePadiComentHf)vecComent.elementAt(0);
				
				long lIdComentario = PadiComentHfDb.getIdPadiComentarios();
				long lOptimistLock = PadiComentHfDb.getOptimistLock();
				String sComent = PadiComentHfDb.getDesComentario();
				
				remark.setComentario(sComent);
				remark.setIdPadiComentarios(String.valueOf(lIdComentario));
				remark.setOptimistLock(String.valueOf(lOptimistLock));
				
				// A node without a matching comment simply has no Remark element.
				listasal.setRemark(remark);					
			}
			rs.addListaDatos(listasal);
		}
		return rs;
	} // getRunningHours

	/**
	 * Modife remark.
	 * <pre>
	 * Modifies the value of a remark on a date.
	 * </pre>
	 * @param rq				Request Objetc.
	 * @param conn				Database Connection.
	 * @param errorBundle		Resource Bundle for messages.
	 * @param logInstance		Log object 
	 *
	 * @return Result 		result (Return code)
	 * @exception InvalidResult
	 * @exception InvalidRequest
	 * @exception InvalidValueFormatException
	 * @exception MissingMandatoryFieldException
	 * @exception BusinessRuleException
	 * @exception SQLException
	 * @exception GcqsQuerySystemException
	 * @exception GcgcCorruptedRegisterException 
	 */
	private ResultDOMImpl modifyComentario(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
			throws	InvalidResult, 
					InvalidRequest,
					InvalidValueFormatException,
					MissingMandatoryFieldException,	
					SQLException, 
					BusinessRuleException,
					GcqsQuerySystemException,
					GcgcCorruptedRegisterException { 

		// Starts true and can only turn false, so one failed update marks the whole call as
		// failed.
		boolean booRet = true;
		int intSize = 0;
		int intCount = 0;

		ResultDOMImpl rs = new ResultDOMImpl();	
		/*------------------------
		 -   Common data:      -
		 ------------------------*/
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
		// This operation expects the comment-modification request type; any other request type
		// fails the cast and execute reports GenericError.
		CenOpeLiGaModComentarioRequestDOMImpl liGaModComentarioRq = (CenOpeLiGaModComentarioRequestDOMImpl)rq;
		liGaModComentarioRq.validateMandatoryFields();

		// Working object
		ICenOpeLiGaModComentarioRequest.ComentarioList.ComentarioReg comentarioReg = null;
		CenOpePaDiComentHfData comentario = null;

		// Comments list + size
		ICenOpeLiGaModComentarioRequest.ComentarioList comentarioList = liGaModComentarioRq.getComentarioList();
		// With zero registers the loop does nothing and the call reports success.
		intSize = comentarioList.getComentarioRegCount();

		for (intCount = 0; intCount < intSize; ++intCount) {
			// Extraction
			comentarioReg = new  ICenOpeLiGaModComentarioRequest.ComentarioList.ComentarioReg();
			comentarioReg = comentarioList.getComentarioReg(intCount);
			
			// Working object
			comentario = new CenOpePaDiComentHfData(comentarioReg);
			// Upgrade
			if(CenOpeLiGaHelper.modifyComentario(header, comentario) < 1) {
				// A helper result below 1 clears the flag, but the loop goes on, and because
				// execute commits whenever no exception is thrown, the other updates are still
				// saved. With three comments where only the second returns 0, the call returns -1
				// while the first and third are committed.
				booRet = false;
			}			
		}
		// Maps the flag to return code 1 or -1.
		rs = setReturnCode(booRet);	
		return rs;	
	}

	/**
	 * Set data to the consumption result.
	 * @param dataConsump				Consumption Object.
	 * @param errorBundle		Resource Bundle for messages.
	 *
	 * @return ResultDOMImpl 		result
	 * @exception InvalidResult
	 * @exception BusinessRuleException
	 */
	private ResultDOMImpl setConsumptionReturnData(CenOpeLiGaConsumptionData dataConsump, ResourceBundle errorBundle) throws
		InvalidResult, BusinessRuleException{
		
		int i = 0;
		int iPos = 0;
		CenOpeLiGaConsumptionsResultDOMImpl rs = new CenOpeLiGaConsumptionsResultDOMImpl();
		
		if(dataConsump == null) {
			// Without data the result is returned as it is, with neither energy nor mass set.
			return rs;
		}
		// Result structure
		ICenOpeLiGaConsumptionsResult.EnergyData energyData = new ICenOpeLiGaConsumptionsResult.EnergyData();		
		ICenOpeLiGaConsumptionsResult.MassData massData = new ICenOpeLiGaConsumptionsResult.MassData();
		// Auxiliary structure 
		ICenOpeLiGaConsumptionsResult.EnergyData.Period[] periodEnergy = new ICenOpeLiGaConsumptionsResult.EnergyData.Period[3];
		ICenOpeLiGaConsumptionsResult.MassData.Period[] periodMass = new ICenOpeLiGaConsumptionsResult.MassData.Period[3];
		// Array of boolean values
		boolean[] arBooPeriodEnergy = new boolean[3];	
		// Flags mark which slots received at least one entry, so untouched periods are left out of
		// the result.
		boolean[] arBooPeriodMass = new boolean[3];
		
		for (i=0;i<3;i++){
			arBooPeriodEnergy[i] = false;		
		}
		for (i=0;i<3;i++){
			arBooPeriodMass[i] = false;		
		}		
		// 3 Periods
		for (i=0;i<3;i++){
			periodEnergy[i] = new ICenOpeLiGaConsumptionsResult.EnergyData.Period();		
		}
		for (i=0;i<3;i++){
			periodMass[i] = new ICenOpeLiGaConsumptionsResult.MassData.Period();		
		}
	
		// Working object
		CenOpeLiGaMeasureData dataReg = null;
		// Magnitude
		int iNumMags = dataConsump.getNumMagnituds();
		// Auxiliary
		int intSize = 0;
		int intCount = 0;	
		Long lCodUnidadBase = null;
		
		// Magnitude index 0 fills the energy block and index 1 the mass block; any further
		// magnitude is read but written nowhere.
		for (int aa = 0; aa < iNumMags; ++aa) { 
			// Row index yy selects the product: 0 acid gas, 1 fuel gas, 2 boil-off, 3 propane, 4
			// ethane, 5 condensate; a row from 6 on still marks its period as present but sets no
			// value.
			intSize = dataConsump.getElementsGralMagnitud();
			for (int yy = 0; yy < intSize; ++yy) { 
					/* ------------------------------------
					 * Measurements number
					 * -----------------------------------*/
					intCount = dataConsump.getElementsDataForMagnitud(aa,yy);
					/* ------------------------------------
					 * Measurements loop
					 * -----------------------------------*/
					for (int zz = 0; zz < intCount; ++zz) {
						/* ------------------------------------
						 * Getting data
						 * -----------------------------------*/
						dataReg = dataConsump.extractData(aa,yy,zz);
						// Measure index zz maps to a period slot: 0 goes to slot 0, 1 and 2 to
						// slot 1, 3 and above to slot 2. For zz = 4 the value lands in slot 2 and
						// is reported with period code 3, and indices sharing a slot call the same
						// setter, the later index being applied last.
						if (zz == 0) {
							iPos = 0;
						}
						else {
							if (zz < 3) {
								iPos = 1;
							}
							else {
								iPos = 2;
							}
						}
						// Null entries leave their slot unflagged and untouched.
						if (dataReg != null) {
							/// Units base code
							lCodUnidadBase = dataReg.getCodUnidad();
							if (aa == 0) {
								// Magnitude definition
								energyData.setCodMagnitud(dataConsump.getMagnitud(aa));
								// The unit code is taken from every non-null entry, so the block
								// reports the unit of the last entry processed for that magnitude.
								energyData.setCodUnidad(lCodUnidadBase);
								// Period
								periodEnergy[iPos].setCodPeriod(iPos+1);
								arBooPeriodEnergy[iPos] = true;
								if (yy == 0) {
									periodEnergy[iPos].setAcidGas(dataReg.getValor());
								}
								else if (yy == 1) {
									periodEnergy[iPos].setFuelGas(dataReg.getValor());
								}
								else if (yy == 2) {
									periodEnergy[iPos].setBoilOff(dataReg.getValor());
								}
								else if (yy == 3) {
									periodEnergy[iPos].setPropane(dataReg.getValor());
								}	
								else if (yy == 4) {
									periodEnergy[iPos].setEthane(dataReg.getValor());
								}	
								else if (yy == 5) {
									periodEnergy[iPos].setCondensate(dataReg.getValor());
								}
							}
							else if (aa == 1) {
								// Magnitude definition
								massData.setCodMagnitud(dataConsump.getMagnitud(aa));
								massData.setCodUnidad(lCodUnidadBase);
								// Period
								periodMass[iPos].setCodPeriod(iPos+1);
								arBooPeriodMass[iPos] = true;
								if (yy == 0) {
									periodMass[iPos].setAcidGas(dataReg.getValor());
								}
								else if (yy == 1) {
									periodMass[iPos].setFuelGas(dataReg.getValor());
								}
								else if (yy == 2) {
									periodMass[iPos].setBoilOff(dataReg.getValor());
								}
								else if (yy == 3) {
									periodMass[iPos].setPropane(dataReg.getValor());
								}	
								else if (yy == 4) {
									periodMass[iPos].setEthane(dataReg.getValor());
								}	
								else if (yy == 5) {
									periodMass[iPos].setCondensate(dataReg.getValor());
								}
							}
						}
					}			
			}
		}
		// Adding periods
		for (i=0;i<3;i++){
			// Periods are added in slot order, 1 to 3, skipping slots that were never flagged.
			if(arBooPeriodEnergy[i]){
				energyData.addPeriod(periodEnergy[i]);	
			}
		}
		for (i=0;i<3;i++){
			if (arBooPeriodMass[i]){
				massData.addPeriod(periodMass[i]);
			}
		}
				
		// Both blocks are set even if one of them received no period.
		rs.setEnergyData(energyData);
		rs.setMassData(massData);
				
		return rs;
	} // setConsumptionReturnData
	    	
    /**
     * Set data for the result.
     * @param htMedidas Map with the data for the result
     * @param lb_diary true to return only the diary data
     *
     * @return ResultDOMImpl Complete Message.
     * @exception InvalidResult
     */
	private ResultDOMImpl setPlantBalReturnData(Hashtable htMedidas, boolean lb_diary) throws InvalidResult{

		CenOpeLiGaBalResultDOMImpl rs = new CenOpeLiGaBalResultDOMImpl();
		
		// A null or empty table returns the bare result, with no mass, energy, volume or scheme
		// section set.
		if(htMedidas != null){
			int iSize = htMedidas.size();
			if(iSize > 0){
				// One scheme block is shared by all dates and all three sections, so it gets five
				// measures per date for each section that has a daily element. Two dates with
				// daily mass, energy and volume data give 30 measures.
				ICenOpeLiGaBalResult.SchemeData schemeData = new ICenOpeLiGaBalResult.SchemeData();
				// Hashtable.keys() gives no guaranteed order, so the per-date lists are not
				// necessarily chronological; each element carries its own date.
				Enumeration alKeys = htMedidas.keys();
				ICenOpeLiGaBalResult.MassData massData = new ICenOpeLiGaBalResult.MassData();
				ICenOpeLiGaBalResult.EnergyData energyData = new ICenOpeLiGaBalResult.EnergyData();
				ICenOpeLiGaBalResult.VolumeData volumeData = new ICenOpeLiGaBalResult.VolumeData();
				while (alKeys.hasMoreElements()){
					// Keys must be java.sql.Timestamp and values CenOpeLiGaPlantBalMagnitudeData,
					// or these casts throw.
					Timestamp date = (java.sql.Timestamp)alKeys.nextElement();
					CenOpeLiGaPlantBalMagnitudeData magnitude = (CenOpeLiGaPlantBalMagnitudeData)htMedidas.get(date);
					
					CenOpeLiGaPlantBalPeriodicityData mass = magnitude.getMassData();
					// A mass list is created and added for every date even when that date has no
					// mass data, so each of the three sections holds one list per date.
					ICenOpeLiGaBalResult.MassData.MassList massList = new ICenOpeLiGaBalResult.MassData.MassList();
					if(mass != null){	
						CenOpeLiGaPlantBalElementData diary = mass.getDiaryData();	
						if(diary != null){
							ICenOpeLiGaBalResult.MassData.MassList.ListElement diaryData = new ICenOpeLiGaBalResult.MassData.MassList.ListElement();
							diaryData.setDate(date);
							diaryData.setPeriod(diary.getPeriod());
							diaryData.setFeedGas(diary.getFeedGas());
							diaryData.setPlannedFeedGas(diary.getPlannedFeedGas());
							diaryData.setLngRundown(diary.getLngRundown());
							diaryData.setPlannedLngAvailable(diary.getPlannedLngAvailable());
							diaryData.setLngAvailable(diary.getLngAvailable());
							diaryData.setUnavalCapacity(diary.getUnavalCapacity());
							massList.addListElement(diaryData);
							/*********************************************************************************************
							**Scheme: FeedGas
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure feedGas = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								// Only the daily element feeds the scheme data, as five measures
								// tagged "M" for this section.
								feedGas.setMagnitude("M");
								feedGas.setName("FEEDGAS");								
								feedGas.setValue(diary.getFeedGas());	
								schemeData.addMeasure(feedGas);
							/*********************************************************************************************
							**Scheme: PlannedFeedGas
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure plannedFeedgas = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								plannedFeedgas.setMagnitude("M");
								plannedFeedgas.setName("PLANNEDFEEDGAS");								
								plannedFeedgas.setValue(diary.getPlannedFeedGas());	
								schemeData.addMeasure(plannedFeedgas);
							/*********************************************************************************************
							**Scheme: lngRundown
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure lngRundown = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								lngRundown.setMagnitude("M");
								lngRundown.setName("LNGRUNDOWN");								
								lngRundown.setValue(diary.getLngRundown());									
								schemeData.addMeasure(lngRundown);
							/*********************************************************************************************
							**Scheme: PlannedLngAvaliable
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure plannedLngAvailable = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								plannedLngAvailable.setMagnitude("M");
								plannedLngAvailable.setName("LNGPLANNEDAVAILABLE");								
								plannedLngAvailable.setValue(diary.getPlannedLngAvailable());									
								schemeData.addMeasure(plannedLngAvailable);
							/*********************************************************************************************
							**Scheme: LngAvaliable
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure lngAvailable = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								lngAvailable.setMagnitude("M");
								lngAvailable.setName("LNGAVAILABLE");								
								lngAvailable.setValue(diary.getLngAvailable());									
								schemeData.addMeasure(lngAvailable);
						}
						// Only for annual and monthly balances
						if(!lb_diary){
							// When the daily-only flag is false, the monthly and then the annual
							// element follow the daily one in the list, each stamped with the same
							// date key.
							CenOpeLiGaPlantBalElementData monthly = mass.getMonthlyData();		
							if(monthly != null){
								ICenOpeLiGaBalResult.MassData.MassList.ListElement monthlyData = new ICenOpeLiGaBalResult.MassData.MassList.ListElement();
								monthlyData.setDate(date);
								monthlyData.setPeriod(monthly.getPeriod());
								monthlyData.setFeedGas(monthly.getFeedGas());
								monthlyData.setPlannedFeedGas(monthly.getPlannedFeedGas());
								monthlyData.setLngRundown(monthly.getLngRundown());
								monthlyData.setPlannedLngAvailable(monthly.getPlannedLngAvailable());
								monthlyData.setLngAvailable(monthly.getLngAvailable());
								monthlyData.setUnavalCapacity(monthly.getUnavalCapacity());
								massList.addListElement(monthlyData);															
							}
							CenOpeLiGaPlantBalElementData annual = mass.getAnnualData();	
							if(annual != null){
								ICenOpeLiGaBalResult.MassData.MassList.ListElement annualData = new ICenOpeLiGaBalResult.MassData.MassList.ListElement();
								annualData.setDate(date);
								annualData.setPeriod(annual.getPeriod());
								annualData.setFeedGas(annual.getFeedGas());
								annualData.setPlannedFeedGas(annual.getPlannedFeedGas());
								annualData.setLngRundown(annual.getLngRundown());
								annualData.setPlannedLngAvailable(annual.getPlannedLngAvailable());
								annualData.setLngAvailable(annual.getLngAvailable());
								annualData.setUnavalCapacity(annual.getUnavalCapacity());
								massList.addListElement(annualData);
							}
						}
					}
					massData.addMassList(massList);
					
					// Energy is handled exactly like mass, with its scheme measures tagged "E".
					CenOpeLiGaPlantBalPeriodicityData energy = magnitude.getEnergyData();		
					ICenOpeLiGaBalResult.EnergyData.EnergyList energyList = new ICenOpeLiGaBalResult.EnergyData.EnergyList();
					if(energy != null){
						CenOpeLiGaPlantBalElementData diary = energy.getDiaryData();	
						if(diary != null){
							ICenOpeLiGaBalResult.EnergyData.EnergyList.ListElement diaryData = new ICenOpeLiGaBalResult.EnergyData.EnergyList.ListElement();
							diaryData.setDate(date);
							diaryData.setPeriod(diary.getPeriod());
							diaryData.setFeedGas(diary.getFeedGas());
							diaryData.setPlannedFeedGas(diary.getPlannedFeedGas());
							diaryData.setLngRundown(diary.getLngRundown());
							diaryData.setPlannedLngAvailable(diary.getPlannedLngAvailable());
							diaryData.setLngAvailable(diary.getLngAvailable());
							diaryData.setUnavalCapacity(diary.getUnavalCapacity());
							energyList.addListElement(diaryData);
							/*********************************************************************************************
							**Scheme: FeedGas
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure feedGas = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								feedGas.setMagnitude("E");
								feedGas.setName("FEEDGAS");								
								feedGas.setValue(diary.getFeedGas());	
								schemeData.addMeasure(feedGas);
							/*********************************************************************************************
							**Scheme: PlannedFeedGas
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure plannedFeedgas = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								plannedFeedgas.setMagnitude("E");
								plannedFeedgas.setName("PLANNEDFEEDGAS");								
								plannedFeedgas.setValue(diary.getPlannedFeedGas());	
								schemeData.addMeasure(plannedFeedgas);
							/*********************************************************************************************
							**Scheme: lngRundown
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure lngRundown = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								lngRundown.setMagnitude("E");
								lngRundown.setName("LNGRUNDOWN");								
								lngRundown.setValue(diary.getLngRundown());									
								schemeData.addMeasure(lngRundown);
							/*********************************************************************************************
							**Scheme: PlannedLngAvaliable
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure plannedLngAvailable = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								plannedLngAvailable.setMagnitude("E");
								plannedLngAvailable.setName("LNGPLANNEDAVAILABLE");								
								plannedLngAvailable.setValue(diary.getPlannedLngAvailable());									
								schemeData.addMeasure(plannedLngAvailable);
							/*********************************************************************************************
							**Scheme: LngAvaliable
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure lngAvailable = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								lngAvailable.setMagnitude("E");
								lngAvailable.setName("LNGAVAILABLE");								
								lngAvailable.setValue(diary.getLngAvailable());									
								schemeData.addMeasure(lngAvailable);
						}
						// Same flag as in the mass section, so interval requests return only daily
						// energy elements.
						if(!lb_diary){
							CenOpeLiGaPlantBalElementData monthly = energy.getMonthlyData();		
							if(monthly != null){
								ICenOpeLiGaBalResult.EnergyData.EnergyList.ListElement monthlyData = new ICenOpeLiGaBalResult.EnergyData.EnergyList.ListElement();
								monthlyData.setDate(date);
								monthlyData.setPeriod(monthly.getPeriod());
								monthlyData.setFeedGas(monthly.getFeedGas());
								monthlyData.setPlannedFeedGas(monthly.getPlannedFeedGas());
								monthlyData.setLngRundown(monthly.getLngRundown());
								monthlyData.setPlannedLngAvailable(monthly.getPlannedLngAvailable());
								monthlyData.setLngAvailable(monthly.getLngAvailable());
								monthlyData.setUnavalCapacity(monthly.getUnavalCapacity());
								energyList.addListElement(monthlyData);
							}
							CenOpeLiGaPlantBalElementData annual = energy.getAnnualData();		
							if(annual != null){
								ICenOpeLiGaBalResult.EnergyData.EnergyList.ListElement annualData = new ICenOpeLiGaBalResult.EnergyData.EnergyList.ListElement();
								annualData.setDate(date);
								annualData.setPeriod(annual.getPeriod());
								annualData.setFeedGas(annual.getFeedGas());
								annualData.setPlannedFeedGas(annual.getPlannedFeedGas());
								annualData.setLngRundown(annual.getLngRundown());
								annualData.setPlannedLngAvailable(annual.getPlannedLngAvailable());
								annualData.setLngAvailable(annual.getLngAvailable());
								annualData.setUnavalCapacity(annual.getUnavalCapacity());
								energyList.addListElement(annualData);
							}
						}
					}
					energyData.addEnergyList(energyList);
					
					// Volume follows the same pattern again, with its scheme measures tagged "V".
					CenOpeLiGaPlantBalPeriodicityData volume = magnitude.getVolumeData();		
					ICenOpeLiGaBalResult.VolumeData.VolumeList volumeList = new ICenOpeLiGaBalResult.VolumeData.VolumeList();
					if(volume != null){
						CenOpeLiGaPlantBalElementData diary = volume.getDiaryData();		
						if(diary != null){
							ICenOpeLiGaBalResult.VolumeData.VolumeList.ListElement diaryData = new ICenOpeLiGaBalResult.VolumeData.VolumeList.ListElement();
							diaryData.setDate(date);
							diaryData.setPeriod(diary.getPeriod());
							diaryData.setFeedGas(diary.getFeedGas());
							diaryData.setPlannedFeedGas(diary.getPlannedFeedGas());
							diaryData.setLngRundown(diary.getLngRundown());
							diaryData.setPlannedLngAvailable(diary.getPlannedLngAvailable());
							diaryData.setLngAvailable(diary.getLngAvailable());
							diaryData.setUnavalCapacity(diary.getUnavalCapacity());
							volumeList.addListElement(diaryData);
							/*********************************************************************************************
							**Scheme: FeedGas
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure feedGas = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								feedGas.setMagnitude("V");
								feedGas.setName("FEEDGAS");								
								feedGas.setValue(diary.getFeedGas());	
								schemeData.addMeasure(feedGas);
							/*********************************************************************************************
							**Scheme: PlannedFeedGas
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure plannedFeedgas = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								plannedFeedgas.setMagnitude("V");
								plannedFeedgas.setName("PLANNEDFEEDGAS");								
								plannedFeedgas.setValue(diary.getPlannedFeedGas());	
								schemeData.addMeasure(plannedFeedgas);
							/*********************************************************************************************
							**Scheme: lngRundown
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure lngRundown = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								lngRundown.setMagnitude("V");
								lngRundown.setName("LNGRUNDOWN");								
								lngRundown.setValue(diary.getLngRundown());									
								schemeData.addMeasure(lngRundown);
							/*********************************************************************************************
							**Scheme: PlannedLngAvaliable
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure plannedLngAvailable = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								plannedLngAvailable.setMagnitude("V");
								plannedLngAvailable.setName("LNGPLANNEDAVAILABLE");								
								plannedLngAvailable.setValue(diary.getPlannedLngAvailable());									
								schemeData.addMeasure(plannedLngAvailable);
							/*********************************************************************************************
							**Scheme: LngAvaliable
							*********************************************************************************************/
								ICenOpeLiGaBalResult.SchemeData.Measure lngAvailable = new ICenOpeLiGaBalResult.SchemeData.Measure();	
								lngAvailable.setMagnitude("V");
								lngAvailable.setName("LNGAVAILABLE");								
								lngAvailable.setValue(diary.getLngAvailable());									
								schemeData.addMeasure(lngAvailable);
						}
						if(!lb_diary){
							CenOpeLiGaPlantBalElementData monthly = volume.getMonthlyData();		
							if(monthly != null){
								ICenOpeLiGaBalResult.VolumeData.VolumeList.ListElement monthlyData = new ICenOpeLiGaBalResult.VolumeData.VolumeList.ListElement();
								monthlyData.setDate(date);
								monthlyData.setPeriod(monthly.getPeriod());
								monthlyData.setFeedGas(monthly.getFeedGas());
								monthlyData.setPlannedFeedGas(monthly.getPlannedFeedGas());
								monthlyData.setLngRundown(monthly.getLngRundown());
								monthlyData.setPlannedLngAvailable(monthly.getPlannedLngAvailable());
								monthlyData.setLngAvailable(monthly.getLngAvailable());
								monthlyData.setUnavalCapacity(monthly.getUnavalCapacity());
								volumeList.addListElement(monthlyData);
							}
							CenOpeLiGaPlantBalElementData annual = volume.getAnnualData();		
							if(annual != null){
								ICenOpeLiGaBalResult.VolumeData.VolumeList.ListElement annualData = new ICenOpeLiGaBalResult.VolumeData.VolumeList.ListElement();
								annualData.setDate(date);
								annualData.setPeriod(annual.getPeriod());
								annualData.setFeedGas(annual.getFeedGas());
								annualData.setPlannedFeedGas(annual.getPlannedFeedGas());
								annualData.setLngRundown(annual.getLngRundown());
								annualData.setPlannedLngAvailable(annual.getPlannedLngAvailable());
								annualData.setLngAvailable(annual.getLngAvailable());
								annualData.setUnavalCapacity(annual.getUnavalCapacity());
								volumeList.addListElement(annualData);
							}
						}
					}
					volumeData.addVolumeList(volumeList);
				}
				// Sections are attached once, after all dates have been processed.
				rs.setMassData(massData);
				rs.setEnergyData(energyData);
				rs.setVolumeData(volumeData);					
				rs.setSchemeData(schemeData);
			}
		}
		return rs;
    }

// Auxiliar
	/**
	 * Set the wright answer 
	 * <pre>
	 * Set the wright answer throw the ret flag
	 * </pre>
	 * @param booRet 	boolean that indicates the result: 
	 				 					   true: OK 
	 				 					   false: KO 
	 *
	 * @return CenOpeLiGaConfigResultDOMImpl 	
	 * @exception InvalidResult
	 * @exception InvalidRequest 
	 */
	private CenOpeLiGaConfigResultDOMImpl setReturnCode(boolean booRet)throws InvalidResult, InvalidRequest {
		// The code stays -1 unless the flag is true, in which case it becomes 1; it is carried in
		// the result through setRet.
		long lRetCode = -1;
		CenOpeLiGaConfigResultDOMImpl rs = new CenOpeLiGaConfigResultDOMImpl();
		if (booRet){
			lRetCode = 1;
		}
			
		rs.setRet(lRetCode);				
		return rs;
	}//setReturnCode

	//-----------------------------------------		
	// Check Data Validation
	//-----------------------------------------		 	
	/**
	 * Check the number of validations of the requested date.
	 * @param rq 	is the request of the operation
	 * @param conn is the connection with the data base
	 * @param errorBundle is the error bundle
	 * @param logInstance file global logger is error logger
	 *
	 * @return Result 		
	 * @exception InvalidResult
	 * @exception InvalidRequest
	 * @exception InvalidValueFormatException
	 * @exception MissingMandatoryFieldException 
	 * @exception SQLException
	 * @exception GcgcCorruptedRegisterException
	 * @exception BusinessRuleException
	 * @exception GcqsQuerySystemException
	 */
   	private ResultDOMImpl checkValidation(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
   		throws InvalidResult, InvalidRequest,InvalidValueFormatException,
   				   MissingMandatoryFieldException,SQLException,GcgcCorruptedRegisterException, BusinessRuleException,GcqsQuerySystemException{
	   	
		/*------------------------
		 -   Common data:      -
		 ------------------------*/		 	
		CenRqHeaderData header = new CenRqHeaderData(rq, conn, errorBundle, logInstance);
		// This operation builds the general header type directly from the request, but still
		// expects the general LiGa request type.
		CenOpeLiGaGeneralRequestDOMImpl plantBalRq = (CenOpeLiGaGeneralRequestDOMImpl)rq;
		plantBalRq.validateMandatoryFields();
		
		CenOpeLiGaCheckValidationResultDOMImpl rs = new CenOpeLiGaCheckValidationResultDOMImpl();
		CenOpeLiGaHelper helper = new CenOpeLiGaHelper();	
	   	/* ******************************************************
		//-- 	Gets the number of validations 
		// ***************************************************** */		 
		int iNumValidations = helper.isDateValidated(header,plantBalRq.getCodGrupo(),plantBalRq.getFechaIni(),errorBundle);
		/* ******************************************************
		//-- 	Validation 
		// ***************************************************** */
		ICenOpeLiGaCheckValidationResult.ValidationReg valReg = new ICenOpeLiGaCheckValidationResult.ValidationReg();
		// The count from isDateValidated for the group and the request's start date, passed as
		// received and not truncated to midnight, is returned unchanged in a single ValidationReg.
		valReg.setNumValidation(iNumValidations);
		
		rs.setValidationReg(valReg);
		return rs;
   	}
} //CenOpeLiGa
