/*
 * Dispatches balance-service requests by method name to private handlers, each of which reads a
 * typed XML request from the ExecuteObject, calls CenOpeBalanceHelper or other helpers for
 * database, PDF, mail or interface work, commits the shared connection and stores a result object
 * back on the ExecuteObject for the framework to return. Two handlers hand long work to a
 * server-managed work manager and are then polled. The first call for a session creates and
 * schedules a thread, which is kept in a static table keyed by session id. Later calls read that
 * thread's alive flag and error text, and the table entry is removed once the thread has finished.
 * Failures in request parsing, result building, SQL, mail and helper rules become
 * CenBusinessRuleException with code -100 and a message from the bundle, and measure values are
 * parsed and rounded with a NumberFormat built from the request's language and country.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxMeasuresData;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeBpSegasDailyFeedGasIntHelper;
import com.cydenex.ocen.operacion.helper.CenOpeBpSegasDailyProductionIntHelper;
import com.cydenex.ocen.operacion.helper.CenOpeBpSegasIntegraTAOIntHelper;
import com.cydenex.ocen.operacion.helper.CenOpeBpSegasReportAllegroIntHelper;
import com.cydenex.ocen.operacion.helper.CenOpeBpSegasTAIIntHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportMail;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportSending;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceDeleteReportPreviewRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceGetDataAllegroINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceInsertReportPreviewRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceReportValidationRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceSendAllegroRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceSendReportConfigRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceSendReportPreviewRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceSendReportPreviewResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceSendReportsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceValidateReportPreviewResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceDeleteReportPreviewRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceGetDataAllegroINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceGetDataAllegroOUTResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceInsertReportPreviewRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceReportValidationRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendAllegroRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportConfigRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportPreviewResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportsResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceValidateReportPreviewResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Method;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.mail.MessagingException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;

/**
 * Clase de negocio CenOpeBalance.
 */
public final class CenOpeBalance extends CenOpeStandardService {

	/* Constantes */
  /** C?digo de error de respuesta           */
  private static final int _ERROR_BUSSINES_CODE = -100;
  /** Tipo de XML                            */
  private static final int _INPUT 	= 0;
  /** Tipo de XML                            */
  private static final int _OUTPUT 	= 1;

  /* Variables globales */
  /** Logger de la clase.                    */
  private static Log _logInstance = Log.getInstance();
  /** Nombre del m?todo para INPUT MEASURES. */
  private static final String _CENOPE_BALANCE_INPUT_MEASURES = "CenOpeBalanceInputMeasures";
  /** Nombre del m?todo para INSERTAR.	     */
  private static final String _CENOPE_BALANCE_INSERT_REPORT_PREVIEW = "CenOpeBalanceInsertReportPreview";
  /** Nombre del m?todo para BORRAR.	     */
  private static final String _CENOPE_BALANCE_DELETE_REPORT_PREVIEW = "CenOpeBalanceDeleteReportPreview";
  /** Nombre del m?todo de VALIDAR.          */
  private static final String _CENOPE_BALANCE_VALIDATE_REPORT_PREVIEW = "CenOpeBalanceValidateReportPreview";
  /** Nombre del m?todo de envio del mail.   */
  private static final String _CENOPE_BALANCE_SEND_REPORT_PREVIEW = "CenOpeBalanceSendReportPreview";
  /** Nombre del m?todo validation.          */
  private static final String _CENOPE_BALANCE_REPORT_VALIDATION = "CenOpeBalanceReportValidation";
  /** Identificador del m?todo report sending. */
  private static final String _CENOPE_BALANCE_SEND_REPORTS = "CenOpeBalanceSendReports";
  /** Identificador del m?todo report sending config. */
  private static final String _CENOPE_BALANCE_SEND_REPORT_CONFIG = "CenOpeBalanceSendReportConfig";
  /** Identificador del metodo Balance Get Data Allegro. */
  private static final String _CENOPE_BALANCE_GET_DATA_ALLEGRO = "CenOpeBalanceGetDataAllegro";
  /** Identificador del m?todo Balance Send Allegro. */
  private static final String _CENOPE_BALANCE_SEND_ALLEGRO = "CenOpeBalanceSendAllegro";
  /** Tama?o inicial de la tabla hash.       */
  private static final int _TAM_INICIAL = 0;
  
  /** CONSTANTES. 	                        */
  private static final String _STR_PROPERTIES_MAIL = "ocen.mail.properties";
  /**
   * Key in ocen.mail.properties whose value is the mail host passed to
   * CenOpeReportHelper.sendMail; the sender address is read under the "from" key declared below.
   */
  private static final String _STR_SERVER_MAIL = "mailserver";
  /** Hilo del bloque del m?todo de validaci?n.*/
  private static Map hValThread = new Hashtable(_TAM_INICIAL);
  /** Hilo del bloque del m?todo de env?o DE BP SEGAS REPORT PREVIEW. */
  private static Map hSendReportsThread = new Hashtable(_TAM_INICIAL);
  
  /** CONSTANTES. 	                        */
  private static final String _STR_MAIL_FROM = "from";

  /**
   * @see com.cydenex.ocen.domain.CenOpeStandardService#toString
   * @return C?digo fuente formateado
   */
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }


  /**
   * Ejecuta el metodo de negocio indicado en el executeObject.
   * @param executeObject Los argumentos del metodo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecucion del m?todo.
   */
  public void executeBusiness(ExecuteObject executeObject) throws CenBusinessRuleException {
    // Declared outside the try so the method is available as soon as getMethod succeeds; if
    // getMethod throws, the catch reports an input-side format error.
    Method method = null;
		

    try {
      // getRequest().getMethod() can throw InvalidRequest, which is turned into the input-side
      // InvalidXMLFormat business error below.
      method = executeObject.getRequest().getMethod();
            
      // Exact, case-sensitive match against the ten method-name constants; a name matching none of
      // them runs no handler and sets no business object, and the call returns normally.
      if(method.getMethodName().equals(_CENOPE_BALANCE_INPUT_MEASURES)) {
        executeBalanceInputMeasures(executeObject);
      }
      else if (method.getMethodName().equals(_CENOPE_BALANCE_INSERT_REPORT_PREVIEW)) {
      	executeBalanceInsertReportPreview(executeObject);
      }
      else if (method.getMethodName().equals(_CENOPE_BALANCE_DELETE_REPORT_PREVIEW)) {
      	executeBalanceDeleteReportPreview(executeObject);
      }
      else if (method.getMethodName().equals(_CENOPE_BALANCE_VALIDATE_REPORT_PREVIEW)) {
      	executeBalanceValidateReportPreview(executeObject);
      }
      else if (method.getMethodName().equals(_CENOPE_BALANCE_SEND_REPORT_PREVIEW)) {
      	executeBalanceSendReportPreview(executeObject);
      }
      else if (method.getMethodName().equals(_CENOPE_BALANCE_REPORT_VALIDATION)) {
      	executeBalanceReportValidation(executeObject);
      }
      else if (method.getMethodName().equals(_CENOPE_BALANCE_SEND_REPORTS)) {
      	executeBalanceSendReports(executeObject);
      }
      else if (method.getMethodName().equals(_CENOPE_BALANCE_SEND_REPORT_CONFIG)) {
        executeBalanceSendReportConfig(executeObject);
      }
      else if (method.getMethodName().equals(_CENOPE_BALANCE_GET_DATA_ALLEGRO)) {
        executeBalanceGetDataAllegro(executeObject);
      }
      else if (method.getMethodName().equals(_CENOPE_BALANCE_SEND_ALLEGRO)) {
        executeBalanceSendAllegro(executeObject);
      }
    }
    catch (InvalidRequest exception) {
      // _INPUT (0) is passed as the message argument so the bundle text can tell that the request
      // XML, not the result XML, was rejected; the handlers pass _OUTPUT (1) for result-side
      // failures.
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_INPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (InvalidResult exception) {
      // An InvalidResult that reaches this point is only printed and executeBusiness returns
      // normally, so the caller sees whatever business object was set before the failure, if one
      // was set.
      exception.printStackTrace();
    }
    
  }
  
  
  /**
   * Obtiene la funcion de negocios.
   *
   * @param executeObject Los argumentos del metodo obtener
   * @return El business object de la solicitud
   * @throws CenBusinessRuleException Error interno.
   */
  protected final Result getResult(ExecuteObject executeObject)
                               throws CenBusinessRuleException {
    // The business object is cast without a check: it is null when no handler stored one, and a
    // non-Result object would raise ClassCastException.
    Result result = (Result) executeObject.getBusinessObject();
    return result;
  }
  

  /**
   * Realiza el m?todo de CenOpeBalanceInputMeasures;
   * @param executeObject Los argumentos del m?todo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecuci?n del m?todo.
   */
  private static void executeBalanceInputMeasures(ExecuteObject executeObject)
                                           throws CenBusinessRuleException {
    // The cast assumes the framework parsed the request with the class for
    // CenOpeBalanceInputMeasures; any other request class fails with ClassCastException before the
    // try block.
    CenOpeBalanceRequestDOMImpl REQUEST = 
                                   (CenOpeBalanceRequestDOMImpl) executeObject.getRequest();
    ICenOpeBalanceRequest.Balance rqBalance = null;
    ICenOpeBalanceResult result = null;
    ICenOpeBalanceResult.RegList rsRegList = null;
    long lBalanceId = 0L;
    long lSectionId = 0L;
    Timestamp tsFecHorRefIni = null;

    
    try {
    	//Obtenemos los par?metros de entrada
    	rqBalance = REQUEST.getBalance();
    	// The balance and section ids and the start date together select which input measures the
    	// helper returns.
    	lBalanceId = rqBalance.getIdBalance();
    	lSectionId = rqBalance.getIdSection();
    	// The request date is converted through its millisecond value from getTime(), so the
    	// helper always receives a java.sql.Timestamp.
    	tsFecHorRefIni = new Timestamp(rqBalance.getDateIni().getTime());
    	
    	//Funci?n que registra en la BD
    	rsRegList = CenOpeBalanceHelper.getBalanceIputMeasures(executeObject, lBalanceId, 
    	                                                       lSectionId, tsFecHorRefIni);
    	
      //Formamos el result
      result = new CenOpeBalanceResultDOMImpl();
      // The result echoes the requesting user and carries the register list from the helper;
      // storing it as the business object is how the framework builds the response.
      result.setUser(REQUEST.getUser());
      result.setRegList(rsRegList);
      executeObject.setBusinessObject(result);
    }
    catch (InvalidRequest exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_INPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (InvalidResult exception) {
      // A failure while filling the result is reported with _OUTPUT so the message points at the
      // response XML.
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_OUTPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    
  }
  
  
  /**
   * Realiza el m?todo de BalanceInsertReportPreview;
   * @param executeObject Los argumentos del m?todo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecuci?n del m?todo.
   */
  private static void executeBalanceInsertReportPreview(ExecuteObject executeObject)
                                           throws CenBusinessRuleException {
  	ICenOpeBalanceInsertReportPreviewRequest.Global rqGlobal = null;
  	ICenOpeBalanceInsertReportPreviewRequest.Global.Balance rqBalance = null;
  	ICenOpeBalanceInsertReportPreviewRequest.Global.MeasureList rqMeasureList = null;
    CenOpeBalanceInsertReportPreviewRequestDOMImpl REQUEST = 
                                   (CenOpeBalanceInsertReportPreviewRequestDOMImpl) executeObject.getRequest();
    ResultDOMImpl result = null;
    Long lBalanceId = null;
    String strReportType = null;
    Timestamp tsFecHorRef = null;
    Map hFormsContextMeasures = null;
    Map hContextMeasures = null;
    List lReportMeasures = null;
    
    try {
    	
      // If Global or Balance is missing, all the work is skipped, but the commit still runs and an
      // empty result that carries only the user is still returned.
      rqGlobal = REQUEST.getGlobal();
    	if (rqGlobal != null) {
    		rqBalance = rqGlobal.getBalance();
    		rqMeasureList = rqGlobal.getMeasureList();

        if (rqBalance != null) {
        	lBalanceId = rqBalance.getIdBalance();
        	strReportType = rqBalance.getReportType();
          // The balance date becomes a Timestamp. It is passed to evaluateReportMeasures as the
          // reference time for the whole report.
          tsFecHorRef = new Timestamp(rqBalance.getDateBalance().getTime());

          _logInstance.trace("Init prepare executeBalanceInsertReportPreview .... ");
          //PREPARACI?N DE LA INFORMACI?N
          hFormsContextMeasures = getFormsMapContextMeasures(rqMeasureList, executeObject);
          hContextMeasures = getMapContextMeasures(rqMeasureList, executeObject);
          // Preparamos la cabecera                                                              
          CenRqHeaderData header = new CenRqHeaderData(executeObject.getRequest(),
                                                       executeObject.getConnection());
          // The header carries the request and the connection. The error bundle is attached so
          // that helpers which receive only the header can still build localized messages.
          header.setErrBundle(executeObject.getBundle());
          _logInstance.trace("End prepare executeBalanceInsertReportPreview .... ");

        	_logInstance.trace("Init Gets report measures .... ");
        	//Obtenemos las mediciones del informe de BALANCE
        	lReportMeasures = CenOpeBalanceHelper.getReportMeasures(lBalanceId, header);
        	_logInstance.trace("End Gets report measures .... ");  
        	
        	// evaluateReportMeasures needs the report's measure list from getReportMeasures and
        	// both context maps, so the map building and the measure lookup must finish before
        	// this call.
        	_logInstance.trace("Init evaluate measures .... ");
        	//Valida las mediciones para almacenarlas en base de datos
      		CenOpeBalanceHelper.evaluateReportMeasures(lBalanceId, strReportType, 
      				                                   tsFecHorRef, hFormsContextMeasures, 
      				                                   hContextMeasures, lReportMeasures, executeObject);
      		_logInstance.trace("End evaluate measures .... ");  
      		
        }
    	}
      // The commit runs only after evaluation returns. Any exception caught below skips it, so
      // this call's writes stay uncommitted on the connection.
      executeObject.getConnection().commit();
      //Formamos el result
      result = new ResultDOMImpl();
      result.setUser(REQUEST.getUser());
      executeObject.setBusinessObject(result);
    }
    catch (BusinessRuleException ex) {
      // Rule failures from the helpers are rethrown with the helper's own description used as both
      // key and message, instead of the bundle lookup used by the other branches.
      ex.printStackTrace();
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + ex.toString() + "]");
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
			                                ex.getErrorDescription(), ex.getErrorDescription());
    
    }
    catch (InvalidRequest exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_INPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (InvalidResult exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_OUTPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (java.sql.SQLException exception) {
      // SQL failures are logged with the current time and mapped to ErrorWhileOperatingDatabase,
      // with the driver's message as the format argument.
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + exception.toString() + "]");
      final String KEY = "ErrorWhileOperatingDatabase";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  exception.getMessage());
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    
  }
  
  
  /**
   * Realiza el m?todo de BalanceDeleteReportPreview;
   * @param executeObject Los argumentos del m?todo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecuci?n del m?todo.
   */
  private static void executeBalanceDeleteReportPreview(ExecuteObject executeObject)
                                           throws CenBusinessRuleException {
  	ICenOpeBalanceDeleteReportPreviewRequest.BalanceList rqBalanceList = null;
  	ICenOpeBalanceDeleteReportPreviewRequest.BalanceList.Balance rqBalance = null;
    CenOpeBalanceDeleteReportPreviewRequestDOMImpl REQUEST = 
                              (CenOpeBalanceDeleteReportPreviewRequestDOMImpl) executeObject.getRequest();
    ResultDOMImpl result = null;
    Long lBalanceId = null;
    String strSessionId = null;
    String strReportType = null;

    try {
    	// With no BalanceList, nothing is deleted, but the commit and the empty result with the
    	// user still follow.
    	rqBalanceList = REQUEST.getBalanceList();
    	
    	if (rqBalanceList != null) {
    		int SIZE = rqBalanceList.getBalanceCount();
    		//Obtiene las mediciones 
    		for (int i = 0; i < SIZE; i++) {
    			// Null entries are skipped. Each other entry is deleted by the triple of balance
    			// id, report type and session id taken from the request.
    			rqBalance = rqBalanceList.getBalance(i);
    			if (rqBalance != null) {
            	lBalanceId = rqBalance.getIdBalance();
            	strReportType = rqBalance.getReportType();
            	strSessionId = rqBalance.getSessionId();
            	
            	CenOpeBalanceHelper.deleteBalanceReportPreviewValue(lBalanceId, strReportType, strSessionId, executeObject);
    			}
    		}
    	}
    	// One commit covers every entry. A failure on the third of five entries leaves the first
    	// two deletions only in the uncommitted transaction.
    	executeObject.getConnection().commit();
      //Formamos el result
      result = new ResultDOMImpl();
      result.setUser(REQUEST.getUser());
      executeObject.setBusinessObject(result);
    }
    catch (InvalidRequest exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_INPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (InvalidResult exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_OUTPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (java.sql.SQLException exception) {
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + exception.toString() + "]");
      final String KEY = "ErrorWhileOperatingDatabase";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  exception.getMessage());
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
  }
  
  

  
  /**
   * Obtiene los contextMeasures correspondientes.
   * @param rqMeasureList Lista de mediciones
   * @param executeObject Los argumentos del m?todo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecuci?n del m?todo.
   */
  private static Map getFormsMapContextMeasures(ICenOpeBalanceInsertReportPreviewRequest.Global.MeasureList rqMeasureList,
                                     ExecuteObject executeObject) throws CenBusinessRuleException {
  	ICenOpeBalanceInsertReportPreviewRequest.Global.MeasureList.Measure rqMeasure = null;
  	Map hContextMeasures = null;
  	CenBdiFormuladorAuxMeasuresData mData = null;
  	StringBuffer strKEY = null;
  	Double dMeasureValue = null;
  	boolean booIsNumeric = true;
  	
    try {
      if (rqMeasureList != null) {
        // The table is sized to the measure count. With no measure list, an empty table is
        // returned instead of null, so callers can look up keys without a null check.
        int MEASURES_SIZE = rqMeasureList.getMeasureCount();
        hContextMeasures = new Hashtable(MEASURES_SIZE);
        for (int i = 0; i < MEASURES_SIZE; i++) {
        	rqMeasure = rqMeasureList.getMeasure(i);
        	
        	// A measure whose text does not parse in the request locale is left out of this map
        	// entirely; the precision read here is also used for rounding below.
        	booIsNumeric = isNumeric(rqMeasure.getValueMeasure(), rqMeasure.getNumberPrecision().intValue(), executeObject);
        	if (booIsNumeric == true) {
        		mData = new CenBdiFormuladorAuxMeasuresData();
          	mData.setCodMeasure(rqMeasure.getCodMeasure());
          	// The text is parsed and then rounded. With es_ES and precision 2, the text
          	// "1.234,567" parses to 1234.567, and getFormatValue turns that into 1234.57.
          	dMeasureValue = getValue(rqMeasure.getValueMeasure(), rqMeasure.getNumberPrecision().intValue(), executeObject);
            mData.setValue(getFormatValue(dMeasureValue, rqMeasure.getNumberPrecision().intValue(), executeObject));
            // The key date is the measure's own date, not the balance date, so one request can
            // carry several dates for the same measure code.
            mData.setFecHorRef(new Timestamp(rqMeasure.getDateMeasure().getTime()));
            //Montamos el identificador
            strKEY = new StringBuffer(_TAM_INICIAL);
            // The key is the measure code, a space and SQLLanguageHelper's full date text. Two
            // measures share an entry only when both the code and the timestamp match, and then
            // the later one replaces the earlier one in the table.
            strKEY.append(mData.getCodMeasure());
            strKEY.append(' ');
            strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
            //Metemos la medici?n
            hContextMeasures.put(strKEY.toString(), mData);
        	}
        		
        }
      }
      else {
      	// An empty table rather than null, matching the sized table built above.
      	hContextMeasures = new Hashtable(_TAM_INICIAL);
      }  
      return hContextMeasures;
    }  	
    catch (InvalidRequest exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_INPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    } 
  }
  
  
  /**
   * Obtiene los contextMeasures correspondientes.
   * @param rqMeasureList Lista de mediciones
   * @param executeObject Los argumentos del m?todo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecuci?n del m?todo.
   */
  private static Map getMapContextMeasures(ICenOpeBalanceInsertReportPreviewRequest.Global.MeasureList rqMeasureList,
                                     ExecuteObject executeObject) throws CenBusinessRuleException {
  	ICenOpeBalanceInsertReportPreviewRequest.Global.MeasureList.Measure rqMeasure = null;
  	Map hContextMeasures = null;
    CenOpeBalanceContextMeasuresData mData = null;
    StringBuffer strKEY = null;
  	Double dMeasureValue = null;
    boolean booIsNumeric = true;
    
    try {
      if (rqMeasureList != null) {
        // As in getFormsMapContextMeasures, the table is sized to the measure count, and an empty
        // table is returned when the list is absent.
        int MEASURES_SIZE = rqMeasureList.getMeasureCount();
        hContextMeasures = new Hashtable(MEASURES_SIZE);
        for (int i = 0; i < MEASURES_SIZE; i++) {
        	rqMeasure = rqMeasureList.getMeasure(i);
        	
        	//Ahora vemos si es numerico el valor
        	try {
        		// This check uses Double's own parser, which ignores the locale, whereas isNumeric
        		// uses the request locale. With a comma-decimal locale, "1234.5" is numeric here,
        		// but "1.234,5" is not and is stored as text.
        		dMeasureValue = new Double(rqMeasure.getValueMeasure());
        		booIsNumeric = true;
          }
          catch (NumberFormatException exception) {
          	// Non-numeric text is not an error here; it only selects the text branch below.
          	booIsNumeric = false;
          }
        	// Every measure gets an entry in this map, whether its value is numeric or not, and
        	// the precision is stored with it in both cases.
        	mData = new CenOpeBalanceContextMeasuresData();
          	mData.setCodMeasure(rqMeasure.getCodMeasure());
          	mData.setNumberPrecision(rqMeasure.getNumberPrecision());

          	if (booIsNumeric == true) {
          	  // Numeric values are rounded to the measure's precision in the request locale. With
          	  // precision 1, a value of 2.46 is formatted as 2.5 and read back as 2.5.
          	  mData.setValue(getFormatValue(dMeasureValue, rqMeasure.getNumberPrecision().intValue(), executeObject));
          	}
        		else {
        	  	// Non-numeric text is kept exactly as it was sent.
        	  	mData.setValue(rqMeasure.getValueMeasure());
        	  }
            
          	
            // The key is built the same way as in getFormsMapContextMeasures, so a numeric measure
            // has the same key in both maps.
            mData.setFecHorRef(new Timestamp(rqMeasure.getDateMeasure().getTime()));
            //Montamos el identificador
            strKEY = new StringBuffer(_TAM_INICIAL);
            strKEY.append(mData.getCodMeasure());
            strKEY.append(' ');
            strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
            //Metemos la medici?n
            hContextMeasures.put(strKEY.toString(), mData);
        }
      }
      else {
      	hContextMeasures = new Hashtable(_TAM_INICIAL);
      }  
      return hContextMeasures;
    }  	
    catch (InvalidRequest exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_INPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    } 
  }
  
  
  /**
   * Funcion que da un formato al numero recibido.
   * @param doValue double a formatear
   * @param iNumberPrecision n?mero de decimales
   * @return Double con string formateado.
   */
  private static final Double getFormatValue(Double doValue, int iNumberPrecision, ExecuteObject executeObject) {
    String strValue = null;
    Locale currentLocale = null;
    Double doReturnValue = null;
    
    try {
      // The locale comes from the request's language and country. If either cannot be read, the
      // JVM default locale is used instead of failing, whereas isNumeric and getValue raise
      // InvalidXMLFormat in that case.
      String strLanguageCode = executeObject.getRequest().getLanguage().getLanguageCode();
      String strCountryCode = executeObject.getRequest().getCountry().getCountryCode();
      currentLocale = new Locale(strLanguageCode, strCountryCode);
     }
     catch (InvalidRequest ex) {
       currentLocale = Locale.getDefault();
     }

     // Setting the minimum and maximum fraction digits to the same precision makes format write
     // exactly that many decimals, rounding half-even. With precision 0, 7.5 becomes 8 and 6.5
     // becomes 6.
     NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
     numberFormatter.setMaximumFractionDigits(iNumberPrecision);
     numberFormatter.setMinimumFractionDigits(iNumberPrecision);
     
     try {
     	// The value is formatted and then parsed back in the same locale, so parse accepts the
     	// separators that format wrote. If a ParseException occurs, the unrounded input is
     	// returned instead.
     	strValue = numberFormatter.format(doValue);
     	doReturnValue = new Double(numberFormatter.parse(strValue).doubleValue());
     }
     catch (ParseException ex1) {
     	doReturnValue = doValue;
     }
     return doReturnValue;
  } 
  
  
  /**
   * Realiza el m?todo de ValidateReportPreview;
   * @param executeObject Los argumentos del m?todo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecuci?n del m?todo.
   */
  private static void executeBalanceValidateReportPreview(ExecuteObject executeObject)
                                           throws CenBusinessRuleException, InvalidRequest{
    ICenOpeBalanceValidateReportPreviewResult result = null;
  	ICenOpeBalanceValidateReportPreviewResult.Result res = null;
    boolean booAlive = true;
    String strError = "";
    String sSessionId = null;
    boolean bError = false;
    CenOpeBalanceValidateThread valThread = null;
    
    try {
      // Obtengo el SessionId para comprobar si est? creado uno.
      sSessionId = executeObject.getSession().getSessionId();
      valThread = (CenOpeBalanceValidateThread) hValThread.get(sSessionId);
      
      // On the first call for this session, the thread is created with the request and bundle and
      // registered before it is scheduled. It then runs on the work manager named by
      // CenOpeShared.getWorkManagerMedicionesInsercion().
      if(valThread == null){
      	valThread = new CenOpeBalanceValidateThread(executeObject.getRequest(), executeObject.getBundle());
      	hValThread.put(sSessionId, valThread);
      	//Obtiene workManager del factory
      	isf.util.timer.IWorkManagerFactory workManagerFactory = isf.util.timer.WorkManagerHelper.getWorkManagerFactory();
      	isf.util.timer.IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerMedicionesInsercion());
      	
      	//Ejecuta con concurrencia gestionada por el servidor de aplicaciones
      	workManager.schedule(valThread);
      }
      
      // These values are read on every call, including the call that has just scheduled the
      // thread, so each response shows the thread's state at that moment.
      strError = valThread.getError();
      booAlive = valThread.getAliveThread();
      
      // A finished thread is removed from the table, so the next call for this session creates and
      // schedules a new one; this response still returns the finished run's error text.
      if(booAlive == false){
      	valThread = null;
      	hValThread.remove(sSessionId);
      }
      
      //FORMAMOS EL RESULT;
      result = new CenOpeBalanceValidateReportPreviewResultDOMImpl();
      result.setUser(executeObject.getRequest().getUser());
      //Rellenamos el Result
      res = new ICenOpeBalanceValidateReportPreviewResult.Result();
      // The response carries only the alive flag and the error text; the client repeats the call
      // until the alive flag is false.
      res.setIsAlive(new Boolean(booAlive));
      res.setErrorDescription(strError);
      //Rellenamos el resultado del M?TODO
      result.setResult(res);
      executeObject.setBusinessObject(result);
    }
    catch (InvalidResult exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_OUTPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (isf.util.timer.WorkException exc) {
    	// Only this branch sets bError, so the finally block marks the thread interrupted after a
    	// work-manager failure; an InvalidResult while building the result does not mark it.
    	bError = true;
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + exc.toString() + "]");
      final String KEY = "ErrorWhileExecutingMethod";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_OUTPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    finally {
      if (bError) {
  	    if (valThread != null) {
  	    	valThread.setInterrupted(true);
        }
      }
    }  	  
  }
  
  /**
   * Realiza el m?todo de BalanceSendReportPreview;
   * @param executeObject Los argumentos del m?todo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecuci?n del m?todo.
   */
  private static void executeBalanceSendReportPreview(ExecuteObject executeObject)
                                           throws CenBusinessRuleException {
  	ICenOpeBalanceSendReportPreviewRequest.Global rqGlobal = null;
  	ICenOpeBalanceSendReportPreviewRequest.Global.Balance rqBalance = null;
  	ICenOpeBalanceSendReportPreviewRequest.Global.SendMail rqSendMail = null;
  	ICenOpeBalanceSendReportPreviewRequest.Global.SendMail.Addressees rqAddressees = null;
  	ICenOpeBalanceSendReportPreviewRequest.Global.SendMail.Addressees.Addressee rqAddressee = null;
    CenOpeBalanceSendReportPreviewRequestDOMImpl REQUEST = 
                                   (CenOpeBalanceSendReportPreviewRequestDOMImpl) executeObject.getRequest();
    ICenOpeBalanceSendReportPreviewResult result = null;
    ByteArrayOutputStream out = null;
    Long lBalanceId = null;
    String strReportType = null;
    String strFecHorRef = null;
    String strSessionId = null;
    String strFileName = null;
    List lAddresse = null;
    String strSource = null;
    String strSubject = null;
    String strText = null;
    String strHost = null;
    String strUserName = null;
    
    //----------------------------------------------------------
  	
    try {
    	// Mail settings come from ocen.mail.properties. The mailserver key gives the host, from
    	// gives the sender, and mailauth, mailuser and mailpwd control authentication below.
    	Properties props = PropertiesLoader.getInstance().getProperties(_STR_PROPERTIES_MAIL);
    	strHost = props.getProperty(_STR_SERVER_MAIL);
        
    	rqGlobal = REQUEST.getGlobal();
    	if (rqGlobal != null) {
    		rqBalance = rqGlobal.getBalance();
        if (rqBalance != null) {
        	lBalanceId = rqBalance.getIdBalance();
        	strReportType = rqBalance.getReportType();
        	strFecHorRef = rqBalance.getDateBalance();
        	strSessionId = rqBalance.getSessionId();
        	// ".pdf" is appended to the requested file name, so "balance" becomes "balance.pdf",
        	// and that name is passed to sendMail together with the PDF bytes.
        	strFileName = rqBalance.getFileName() + ".pdf";
        	strUserName = rqBalance.getUserName();
        	
        	//Obtenemos los datos de sendMail
        	rqSendMail = rqGlobal.getSendMail();
        	if (rqSendMail != null) {
        		rqAddressees = rqSendMail.getAddressees();
        		int SIZE = rqAddressees.getAddresseeCount();
        		lAddresse = new ArrayList(SIZE);
        		for (int i = 0; i < SIZE; i++) {
        			rqAddressee = rqAddressees.getAddressee(i);
        			String strAddressee = rqAddressee.getEmail();
        			// Null and all-blank addresses are skipped. Other addresses are added
        			// untrimmed, so an address with surrounding spaces keeps them.
        			if (strAddressee != null) {
        				int SIZE_ADD = strAddressee.trim().length();
        				if (SIZE_ADD > 0) {
        					lAddresse.add(strAddressee);
        				}
        			}
        		}
        	
        		// The sender, subject and text are set only when SendMail is present; otherwise
        		// they stay null for the mail call.
        		strSource = props.getProperty(_STR_MAIL_FROM);
        		strSubject = rqSendMail.getSubject();
        		strText = rqSendMail.getMessage();
        	}
        }
    	}
    	
    	// The PDF is rendered into memory. The preview is selected by balance id, report type,
    	// session id and date, and the user name is also passed to the renderer.
    	out = new ByteArrayOutputStream();
    	CenOpeBalanceHelper.createPDFReportPreview(lBalanceId.toString(), strReportType, 
    			                                  strSessionId, strFecHorRef, strUserName, out, executeObject);
    	
    	// The CC and BCC lists are new and empty, so every recipient is in the first list passed
    	// to sendMail.
    	List listEmailsCC = new ArrayList();
    	List listEmailsBCC = new ArrayList();
    	
    	//ENVIO DE MAIL
    	String lsAutentication = props.getProperty("mailauth");
	      
    	
    	_logInstance.trace("envio BOP JK");
    	// Authentication is used only when mailauth equals "true" in any letter case. The array
    	// then holds that flag, the user and the password, in that order, for the overload that
    	// accepts it.
    	if (lsAutentication != null && lsAutentication.toUpperCase().equals("TRUE")) {
    		String[] aAutenticacion = {  lsAutentication,
             								 props.getProperty("mailuser"),
             								 props.getProperty("mailpwd") };
    		CenOpeReportHelper.sendMail(strHost, lAddresse, listEmailsCC, listEmailsBCC, strSource, strSubject, strText, out, strFileName, aAutenticacion);
    	}
        
    	else {
    		_logInstance.trace("envio BOP JK3");
            CenOpeReportHelper.sendMail(strHost, lAddresse, listEmailsCC, listEmailsBCC, strSource, strSubject, strText, out, strFileName);
    	}
    	
    	// The commit runs after the mail has been sent, so a MessagingException or a failure while
    	// building the PDF skips it.
    	executeObject.getConnection().commit();
    	//Formamos el result
    	result = new CenOpeBalanceSendReportPreviewResultDOMImpl();
    	if (out != null) {
    		result.setResult("OK");
    	}
    	else {
    		result.setResult("NOK");	
    	}
        executeObject.setBusinessObject(result);
    }
    catch (InvalidRequest exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_INPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (InvalidResult exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_OUTPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (java.sql.SQLException exception) {
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + exception.toString() + "]");
      final String KEY = "ErrorWhileOperatingDatabase";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  exception.getMessage());
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (MessagingException exception) {
      exception.printStackTrace();
    	// Mail failures map to the MailNotSent bundle key, with the mail library's message as the
    	// argument.
    	final String KEY = "MailNotSent";
    	final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  exception.getMessage());
    	throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    finally {
    	// Closing a ByteArrayOutputStream has no effect on its data. The close runs on success and
    	// on every error path.
    	try {
    		if (out != null) {
    			out.close();
    		}
      }
    	catch (IOException e) {
    		e.printStackTrace();
    }
    	
  	}	
  }
  
  
  /**
   * Realiza el m?todo de BalanceReportValidation;
   * @param executeObject Los argumentos del m?todo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecuci?n del m?todo.
   */
  private static void executeBalanceReportValidation(ExecuteObject executeObject)
                                           throws CenBusinessRuleException {
  	ICenOpeBalanceReportValidationRequest.Global global = null;
  	CenOpeBalanceReportValidationRequestDOMImpl REQUEST = 
                                   (CenOpeBalanceReportValidationRequestDOMImpl) executeObject.getRequest();
  	ResultDOMImpl result = null;
    long lReportId = -1;
    Timestamp tsFecHorRef = null;
    String strDescription = null;
    int iIndex = 0;
    StringBuffer ls_aux = new StringBuffer("");
    
    try {
      //Obtenemos los par?metros de entrada
    	global = REQUEST.getGlobal();
    	// The report id and the day select the report to validate; the observation text is the
    	// description stored with it.
    	lReportId = global.getIdReport();
    	tsFecHorRef = new Timestamp(global.getDateDay().getTime());
    	strDescription = global.getObservation();
    	
    	//Convertimos los @@ en saltos de l?nea para la observaci?n
    	if (strDescription != null){
      		// Each pass replaces the first "@@" with a newline, so "a@@b@@c" becomes "a", newline,
      		// "b@@c", and then "a", newline, "b", newline, "c". The loop continues only while the
      		// match index is above 0, so text that starts with "@@" is left unchanged.
      		for (iIndex = strDescription.indexOf("@@"); iIndex > 0; iIndex = strDescription.indexOf("@@")){
      			ls_aux = new StringBuffer("");
      			ls_aux.append(strDescription.substring(0, iIndex));
      			ls_aux.append("\n");
      			ls_aux.append(strDescription.substring(iIndex + 2, strDescription.length()));
      			strDescription = ls_aux.toString();
      		}
      	}
    	
    	//Insertar mediciones
      CenOpeBalanceHelper.setBalanceReportValidation(lReportId, strDescription, tsFecHorRef, executeObject);
      //Obtener Mediciones
      CenOpeBalanceHelper.getReportBD(lReportId, tsFecHorRef, strDescription, executeObject);
      //Actualizamos la descripci?n por defecto
      CenOpeBalanceHelper.setDefaultBalanceReportDescription(lReportId, strDescription, tsFecHorRef, executeObject);
      
      // Three helper calls run in order on one connection: store the validation with the converted
      // observation, then getReportBD, then update the default description. This single commit
      // makes all of them persistent together.
      executeObject.getConnection().commit();
      //Formamos el result
      result = new ResultDOMImpl();
      executeObject.setBusinessObject(result);
    }
    catch (InvalidRequest exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_INPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (InvalidResult exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_OUTPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (java.sql.SQLException exception) {
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + exception.toString() + "]");
      final String KEY = "ErrorWhileOperatingDatabase";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  exception.getMessage());
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (BusinessRuleException ex) {
      // Helper rule failures use the helper's description as both key and message.
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
			                                ex.getErrorDescription(), ex.getErrorDescription());
    
    }
    
  }
  
  
  /**
   * Realiza el m?todo de BalanceSendReports
   * @param executeObject Los argumentos del m?todo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecuci?n del m?todo.
   */
  private static void executeBalanceSendReports(ExecuteObject executeObject)
                                           throws CenBusinessRuleException {
  	ICenOpeBalanceSendReportsResult result = null;
    ICenOpeBalanceSendReportsResult.Result res = null;
    
    boolean booAlive = true;
    String strError = "";
    String sSessionId = null;
    
    //----------------------------------------------------------
  	boolean bError = false;
  	CenOpeBalanceSendReportsThread sendReportsThread = null;
  	//----------------------------------------------------------
  	
    try {
      // Obtengo el SessionId para comprobar si est? creado uno.
      sSessionId = executeObject.getSession().getSessionId();
      // Threads are kept per session id in the static hSendReportsThread table, so repeated calls
      // from the same session poll one running send.
      sendReportsThread = (CenOpeBalanceSendReportsThread) hSendReportsThread.get(sSessionId);
      
      if(sendReportsThread == null){
      	// On the first call for this session, the thread is created with the request and bundle,
      	// registered in the table, and scheduled on the work manager named by
      	// CenOpeShared.getWorkManagerFicheroEnvMAIL().
      	sendReportsThread = new CenOpeBalanceSendReportsThread(executeObject.getRequest(), executeObject.getBundle());
      	hSendReportsThread.put(sSessionId, sendReportsThread);
      	//Obtiene workManager del factory
      	isf.util.timer.IWorkManagerFactory workManagerFactory = isf.util.timer.WorkManagerHelper.getWorkManagerFactory();
      	isf.util.timer.IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerFicheroEnvMAIL());
      	
      	//Ejecuta con concurrencia gestionada por el servidor de aplicaciones
      	workManager.schedule(sendReportsThread);
      }
      
      // The alive flag and error text are read on every call, including the call that has just
      // scheduled the thread.
      strError = sendReportsThread.getError();
      booAlive = sendReportsThread.getAliveThread();
      
      // A finished thread is removed, so the next call from this session starts a new send; its
      // last error is still returned in this response.
      if(booAlive == false){
      	sendReportsThread = null;
      	hSendReportsThread.remove(sSessionId);
      }
      
      //FORMAMOS EL RESULT;
      result = new CenOpeBalanceSendReportsResultDOMImpl();
      //Rellenamos el Result
      res = new ICenOpeBalanceSendReportsResult.Result();
      res.setIsAlive(new Boolean(booAlive));
      res.setErrorDescription(strError);
      //Rellenamos el resultado del M?TODO
      result.setResult(res);
      executeObject.setBusinessObject(result);
    }
    catch (InvalidResult exception) {
    	// Unlike the validation handler, this handler also marks the thread interrupted when the
    	// result cannot be built.
    	bError = true; 
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_OUTPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (isf.util.timer.WorkException exc) {
    	bError = true;
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + exc.toString() + "]");
      final String KEY = "ErrorWhileExecutingMethod";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_OUTPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
  	finally {
       // The interrupted flag is set only on error paths. A normal poll leaves a running thread
       // untouched.
       if (bError) {
      	 if (sendReportsThread != null) {
      		   sendReportsThread.setInterrupted(true);
           }
         }
         
  	}
  }
  
  /**
   * Realiza el m?todo de BalanceSendReportCONFIG;
   * @param executeObject Los argumentos del m?todo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecuci?n del m?todo.
   */
  private static void executeBalanceSendReportConfig(ExecuteObject executeObject)
                                           throws CenBusinessRuleException {
  	ICenOpeBalanceSendReportConfigRequest.Report report = null;
  	ICenOpeBalanceSendReportConfigRequest.Report.Recipient recipient = null;
    CenOpeBalanceSendReportConfigRequestDOMImpl REQUEST = 
                                   (CenOpeBalanceSendReportConfigRequestDOMImpl) executeObject.getRequest();
    ResultDOMImpl result = null;

    long lReportId = -1;
    long lMail     = -1;
    String strWhere = null;
    List vList = null;
    List vList2 = null;
    CenopeBalanceReportSending pSending = null;
    CenopeBalanceReportMail pMail = null;

    try {
    	//Obtenemos los par?metros de entrada
    	lReportId = REQUEST.getIdReport();
        
        // Borrado previo de configuraci?n
        strWhere = "ID_REPORT = " + lReportId;
        // The first pass removes every sending row of this report. The mail rows of each sending,
        // found through ID_SENDING, are deleted before the sending row itself.
        vList = CenopeBalanceReportSending.search(executeObject.getConnection(), strWhere, "");
        if (!(vList.isEmpty())) {
            for (int i=0; i<vList.size(); i++) {
                pSending = (CenopeBalanceReportSending) vList.get(i);
                strWhere = "ID_SENDING = " + pSending.getIdSending();
                vList2 = CenopeBalanceReportMail.search(executeObject.getConnection(), strWhere, "");
                for (int j=0; j<vList2.size(); j++) {
                    pMail = (CenopeBalanceReportMail) vList2.get(j);
                    pMail.delete(executeObject.getConnection());
                }
                pSending.delete(executeObject.getConnection());
            }
        }
        
    	
    	// Each requested entry is then written fresh. After the first pass, the lookup by report
    	// and MAIL can only match a row inserted earlier in this loop, so when two entries share a
    	// mail value, only the last one remains.
    	for (int i = 0; i < REQUEST.getReportCount(); i++) {
            report = REQUEST.getReport(i);
            
            // Borrado previo de configuraci?n
            lMail = report.getMail();
            strWhere = "ID_REPORT = " + lReportId + " AND MAIL = " + lMail;
            vList = CenopeBalanceReportSending.search(executeObject.getConnection(), strWhere, "");
            if (!(vList.isEmpty())) {
                // Only the first matching sending row is taken; its mail rows are deleted before
                // it.
                pSending = (CenopeBalanceReportSending) vList.get(0);
                strWhere = "ID_SENDING = " + pSending.getIdSending();
                vList = CenopeBalanceReportMail.search(executeObject.getConnection(), strWhere, "");
                for (int j=0; j<vList.size(); j++) {
                    pMail = (CenopeBalanceReportMail) vList.get(j);
                    pMail.delete(executeObject.getConnection());
                }
                pSending.delete(executeObject.getConnection());
            }
            
            //----
            // Sending
            //----
            pSending = new CenopeBalanceReportSending();
			// In the new sending row, the subject and body are set only when they are present, so
			// a null value leaves that field unset on the new object.
			pSending.setIdReport(lReportId);
			pSending.setMail(report.getMail());
			if (report.getSubject() != null) {
    			pSending.setSubject(report.getSubject());
			}
			if (report.getBodyMail() != null) {
				pSending.setBodyMail(report.getBodyMail());
    		}
            // Audit fields hold the requesting user's id as text and the current time.
            pSending.setCodUsuAct(String.valueOf(REQUEST.getUser().getId()));
            pSending.setFecHorActExtended(new Date(new java.util.Date().getTime()));
            // newId assigns the id before the insert, because each recipient row below copies
            // getIdSending().
            pSending.newId(executeObject.getConnection());
            
            pSending.insert(executeObject.getConnection());
            
            //----
            // Mail to
            //----
            for (int j = 0; j < report.getRecipientCount(); j++) {
                // One mail row is created per recipient, holding its IdCorreo as the group id and
                // its To type, and linked to the sending row just inserted.
                recipient = report.getRecipient(j);
                pMail = new CenopeBalanceReportMail();
                pMail.setIdSending(pSending.getIdSending());
                pMail.setIdCorreoGrupo(recipient.getIdCorreo());
                pMail.setToType(recipient.getToType());
                pMail.setCodUsuAct(String.valueOf(REQUEST.getUser().getId()));
                pMail.setFecHorActExtended(new Date(new java.util.Date().getTime()));
                pMail.newId(executeObject.getConnection());
                
                pMail.insert(executeObject.getConnection());
            }
    	}
                    
        // A single commit covers both the delete pass and the insert pass, so the old
        // configuration is replaced in one transaction.
        executeObject.getConnection().commit();
        //Formamos el result
        result = new ResultDOMImpl();
        executeObject.setBusinessObject(result);
    }
    catch (InvalidRequest exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_INPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (InvalidResult exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_OUTPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (java.sql.SQLException exception) {
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + exception.toString() + "]");
      final String KEY = "ErrorWhileOperatingDatabase";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  exception.getMessage());
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (GcgcCorruptedRegisterException exception){
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + exception.toString() + "]");
      // Corrupted-register failures from the persistence classes map to the CorruptedRegister
      // bundle key with the exception's message.
      final String KEY = "CorruptedRegister";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY), exception.getMessage());
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (BusinessRuleException ex) {
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
			                                ex.getErrorDescription(), ex.getErrorDescription());
    }
  }
  
 
  /**
   * Realiza el m?todo de BalanceSendAllegro.
   * 
   * @param executeObject Los argumentos del m?todo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecuci?n del m?todo.
   */
  private static void executeBalanceSendAllegro(ExecuteObject executeObject)
                                           throws CenBusinessRuleException, InvalidRequest, InvalidResult {
    
    CenOpeBalanceSendAllegroRequestDOMImpl REQUEST = 
                                   (CenOpeBalanceSendAllegroRequestDOMImpl) executeObject.getRequest();
    ResultDOMImpl result = null;

    long lReportId = -1;
    long lNumReports = 0;
    int iNum = 0;
    Timestamp tsFecHorRef = null;
    String strIntAllegro = null;
    CenRqHeaderData header = null;
    
    try {
        // Each Global entry names one report and one day; an empty request runs no entries but
        // still commits.
        lNumReports = REQUEST.getGlobalCount();
        
        for (iNum = 0; iNum < lNumReports; iNum++){
            ICenOpeBalanceSendAllegroRequest.Global global = null;

            //Obtenemos los par?metros de entrada
            global = REQUEST.getGlobal(iNum);	
            // When the Allegro interface is switched off in CenOpeShared, the loop only reads each
            // entry, nothing is sent, and the commit and empty result still follow.
            lReportId = global.getIdReport();
            tsFecHorRef = new Timestamp(global.getDateDay().getTime());
            
            //Llamada para la integraci?n de Allegro
            if (CenOpeShared.getOpeActivateInterfaceAllegro()) {
                // A new header is built for each entry and carries the request, the connection and
                // the error bundle into the Allegro helper.
                header = new CenRqHeaderData(executeObject.getRequest(), executeObject.getConnection());
                header.setErrBundle(executeObject.getBundle());
                strIntAllegro = global.getIntAllegro();
                // The helper gets the report id, the interface code from the request, and the day.
                CenOpeBpSegasReportAllegroIntHelper.gestBpSegasReportAllegroInt (lReportId, strIntAllegro, 
        																     tsFecHorRef, header);
            }
        }
        
        // One commit after all entries, so a failure partway through skips it for every entry.
        executeObject.getConnection().commit();
        result = new ResultDOMImpl();
        executeObject.setBusinessObject(result);
    }
    catch (InvalidRequest exception) {
        final String KEY = "InvalidXMLFormat";
        final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                    new Integer(_INPUT));
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (java.sql.SQLException exception) {
        _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
						   + "]: Error [" + exception.toString() + "]");
        final String KEY = "ErrorWhileOperatingDatabase";
        final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                    exception.getMessage());
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (BusinessRuleException ex) {
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
				                           ex.getErrorDescription(), ex.getErrorDescription());
    }
    catch (TransformerException e){
    	e.printStackTrace();
	    _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
						   + "]: Error [" + e.toString() + "]");
	    
	    final String sFinalKEY = "ErrorWhileExecutingMethod";
	    // The message is looked up through the header's error bundle rather than through
	    // executeObject.getBundleValue.
	    final String sFinalMESSAGE = String_helper.format(header.getErrBundle().getString(sFinalKEY),
	                                                e.getMessage());
	    throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, sFinalKEY, sFinalMESSAGE);
    }
  }
  
  /**
   * Realiza el m?todo de executeBalanceGetDataAllegro.
   * 
   * @param executeObject Los argumentos del m?todo que se quiere invocar.
   * @throws CenBusinessRuleException Se produjo un error en la ejecuci?n del m?todo.
   */
  private static void executeBalanceGetDataAllegro(ExecuteObject executeObject)
                                           throws CenBusinessRuleException, InvalidRequest {
    
	  String strIntAllegro = null;
    Timestamp tsFecHorRef = null;
    CenRqHeaderData header = null;

    //L?gica de funcionamiento previa a la realizaci?n de la interfaz
    Document doc = null;
    String strTagName = "";
    // Passed as true to every XML builder below.
    boolean bGetData = true;
    
    CenOpeBalanceGetDataAllegroINRequestDOMImpl REQUEST = 
               (CenOpeBalanceGetDataAllegroINRequestDOMImpl) executeObject.getRequest();
    ICenOpeBalanceGetDataAllegroINRequest.Global global = null;
    ICenOpeBalanceGetDataAllegroOUTResult rs = null;
    
    try {        	
    	global = REQUEST.getGlobal();
    	// The day from the request is the reference time given to whichever XML builder is chosen.
    	tsFecHorRef = new Timestamp(global.getDateDay().getTime());
            
            //L?gica de funcionamiento previa a la realizaci?n de la interfaz
            if (CenOpeShared.getOpeActivateInterfaceAllegro()) {
            	// When the interface is off, nothing is produced and no business object is set.
            	header = new CenRqHeaderData(executeObject.getRequest(), executeObject.getConnection());
            	header.setErrBundle(executeObject.getBundle());
            	strIntAllegro = global.getIntAllegro();
            
            	// The requested code is compared with four configured interface codes. Each code
            	// selects an XML builder, its report from CenOpeShared, and the tag name handed to
            	// setResultXml: tbDailyFeedGas, tbDailyProduction, tbTAI or tbTAO.
            	if (strIntAllegro.equals(CenOpeShared.getOpeAl1CodInterface())){
            		//Obtenemos el XML seg?n BD y los par?metros de entrada
            		strTagName = "tbDailyFeedGas";
            		doc = CenOpeBpSegasDailyFeedGasIntHelper.getXmlIntegraDailyFeedGas(CenOpeShared.getReportBpFeedGas(),
                                                                                   header, tsFecHorRef, bGetData); 
            		// A null document leaves rs null.
            		if (doc != null) {
            			rs = CenOpeBpSegasReportAllegroIntHelper.setResultXml(doc, strTagName);
            		}
            	}
            else if (strIntAllegro.equals(CenOpeShared.getOpeAl2CodInterface())){
            	//Obtenemos el XML seg?n BD y los par?metros de entrada
            	strTagName = "tbDailyProduction";
            	doc = CenOpeBpSegasDailyProductionIntHelper.getXmlIntegraDailyProduction(CenOpeShared.getReportBpBopManagement(),
        			                                                                    header, tsFecHorRef, bGetData); 
            	if (doc != null) {
            		rs = CenOpeBpSegasReportAllegroIntHelper.setResultXml(doc, strTagName);
            	}
            }
            else if (strIntAllegro.equals(CenOpeShared.getOpeAl3CodInterface())){
            	//Obtenemos el XML seg?n BD y los par?metros de entrada
            	strTagName = "tbTAI";
            	doc = CenOpeBpSegasTAIIntHelper.getXmlIntegraTAI(CenOpeShared.getReportBpMonthlySummary(),
		                                                                        header, tsFecHorRef, bGetData); 
            	if (doc != null) {
            		rs = CenOpeBpSegasReportAllegroIntHelper.setResultXml(doc, strTagName);
            	}
            }
            else if (strIntAllegro.equals(CenOpeShared.getOpeAl4CodInterface())){
            	//Obtenemos el XML seg?n BD y los par?metros de entrada
            	strTagName = "tbTAO";
            	doc = CenOpeBpSegasIntegraTAOIntHelper.getXmlIntegraTAO(CenOpeShared.getReportBpActualOutput(),
            			                                                header, tsFecHorRef, bGetData); 
            	if (doc != null) {
            		rs = CenOpeBpSegasReportAllegroIntHelper.setResultXml(doc, strTagName);
            	}
            }
        		// The result is stored even when rs is null, which happens when no code matches or
        		// the builder returned no document.
        		executeObject.setBusinessObject(rs);
        	}
    }
    catch (InvalidRequest exception) {
        final String KEY = "InvalidXMLFormat";
        final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                    new Integer(_INPUT));
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (InvalidResult exception) {
        final String KEY = "InvalidXMLFormat";
        final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                    new Integer(_OUTPUT));
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }    
    catch (BusinessRuleException ex) {
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
				                           ex.getErrorDescription(), ex.getErrorDescription());
    }
  }
  
  /**
   * Valida si el numericos e el valor
   * @param strMeasureValue valor
   * @param iNumberPrecision n?mero de decimales
   * @return boolean
   */
  private static final boolean isNumeric(String strMeasureValue, int iNumberPrecision, ExecuteObject executeObject) 
                                    throws CenBusinessRuleException{
  	Locale currentLocale = null;
    boolean booIsNumeric = true;
    String strLanguageCode = null;
    String strCountryCode = null;
  
    try {
      // Unlike getFormatValue, this method raises InvalidXMLFormat when the locale cannot be read.
      strLanguageCode = executeObject.getRequest().getLanguage().getLanguageCode();
      strCountryCode = executeObject.getRequest().getCountry().getCountryCode();
      currentLocale = new Locale(strLanguageCode, strCountryCode);

      NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
      // The fraction-digit settings do not limit parse, which reads every digit it finds; rounding
      // happens later, in getFormatValue.
      numberFormatter.setMaximumFractionDigits(iNumberPrecision);
      numberFormatter.setMinimumFractionDigits(iNumberPrecision);
      
      try {
        // parse reads from the start of the text and stops at the first character it cannot use,
        // so only text without a leading number fails. "12abc" counts as numeric, while "" and
        // "abc" do not.
        numberFormatter.parse(strMeasureValue);
      }
      catch (ParseException ex1) {
        booIsNumeric = false;
      }    	
      return booIsNumeric;
    }
    catch (InvalidRequest exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_INPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
  }
  
  
  /**
   * Obtien el valor num?rico.
   * @param strMeasureValue cadena de texto
   * @param iNumberPrecision n?mero de decimales
   * @return boolean
   */
  private static final Double getValue(String strMeasureValue, int iNumberPrecision, ExecuteObject executeObject) 
                                      throws CenBusinessRuleException{
    Number nValue = null;
    Locale currentLocale = null;
    Double dReturnValue = null;
     
    String strLanguageCode = null;
    String strCountryCode = null;
  
    try {
      strLanguageCode = executeObject.getRequest().getLanguage().getLanguageCode();
      strCountryCode = executeObject.getRequest().getCountry().getCountryCode();
      currentLocale = new Locale(strLanguageCode, strCountryCode);

      NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
      numberFormatter.setMaximumFractionDigits(iNumberPrecision);
      numberFormatter.setMinimumFractionDigits(iNumberPrecision);
      
      try {
        // This is the same parse as in isNumeric, so for a value that isNumeric accepted, the
        // error branch is not reached; "12abc" yields 12.0.
        nValue = numberFormatter.parse(strMeasureValue);
        dReturnValue = new Double(nValue.doubleValue());
      }
      catch (ParseException e) {
        _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
            					   + "]: Error [" + e.toString() + "]");
        // A parse failure is logged and reported under the CantConvertFromString2Integer key, with
        // the input marker as the argument.
        final String KEY = "CantConvertFromString2Integer";
        final String MESSAGE = String_helper.format(
                                       executeObject.getBundleValue(KEY),
                                       new Integer(_INPUT));
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
      }
    	return dReturnValue;
    }
    catch (InvalidRequest exception) {
      final String KEY = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY),
                                                  new Integer(_INPUT));
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
  }
}
