/*
 * Runs a batch calculation over a list of element ids and a date range as a polled background job.
 * The first request that asks for execution schedules the work on a work manager and answers at
 * once with a not-ready result, and later requests with the same key collect the finished result.
 * Jobs are tracked in two static tables shared by every instance, keyed by session id, user and
 * first element id: one holds 0 while the job runs and 1 once a result is stored, the other holds
 * that result. The background task opens a pooled connection with auto-commit off, runs the
 * per-element calculation through a helper, commits, and stores a result with a correct flag and
 * the collected messages; on a caught exception it stores a result marked not correct instead. A
 * stored result is handed out once, marked ready, and both entries are then removed.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeRameComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeRameTermoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRameTermoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameTermoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameTermoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service entry point: executeBusiness stores the response in the ExecuteObject and getResult
 * reads it back from there, so getResult depends on executeBusiness having run first on the same
 * object.
 */
public class CenOpeRameTermo extends CenOpeStandardService {
    
    /**
     * Bundle keys: each is looked up through eo.getBundleValue to get the user message and is also
     * passed as the error key when an exception is converted.
     */
    static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";
    static final String _ERROR_QUERY_SYSTEM = "ErrorWhileOperatingQuerySystem";
    static final String _CORRUPTED_REGISTER = "CorruptedRegister";
    static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    static final String _ERROR_DATABASE = "ErrorWhileOperatingDatabase";
    static final String _MISSING_FIELD = "MissingMandatoryFieldInRequestXML";
    static final String _ERROR_EXECUTING = "ErrorWhileExecutingMethod";
    /**
     * Base name of the bundle loaded with the request's language and country.
     */
    private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    /**
     * Error code passed to every exception conversion in this class.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Messages gathered while a calculation runs: the helper receives it and the task's catch
     * blocks append bundle messages, and constructResult copies all of them into the result. It
     * belongs to the instance, not to a key, and nothing in this class removes entries from it.
     */
    private Vector vErrors = new Vector();
    /**
     * Initial capacity of both job tables.
     */
    private static final int _INITIAL_SIZE = 10;

    //Estado de cada calculo por clave (0 en proceso, 1 terminado) y su resultado
    private static Hashtable hmQueriesState = new Hashtable(_INITIAL_SIZE);
    /**
     * Finished results by key; every write here happens before the matching state is set to 1, so
     * a reader that sees state 1 finds the result already stored.
     */
    private static Hashtable hmQueries = new Hashtable(_INITIAL_SIZE);
    
    public CenOpeRameTermo() {
    }
    
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }
    
    public void executeBusiness(ExecuteObject eo) throws CenBusinessRuleException {
        executeBusinessImpl(eo);
    }
    
    /**
     * Returns what executeBusinessImpl stored; a business object that is not a Result fails the
     * cast with ClassCastException.
     */
    public Result getResult(ExecuteObject eo) throws CenBusinessRuleException{
        Result result = (Result) eo.getBusinessObject();
        return result;
    }
    
    /**
     * Decides per request whether to start, poll or collect a job and, on success, stores the
     * chosen result in eo. Checked exceptions from validation, request reading or scheduling are
     * rethrown as CenBusinessRuleException carrying a bundle message.
     */
    private void executeBusinessImpl(ExecuteObject eo) throws CenBusinessRuleException {
        Log logInstance = Log.getInstance();
        Request rq = eo.getRequest();
        Result rs = null;
        Integer intState = null;
        Language l = null;
        Country country = null;
        
        try { 
            // Every branch below replaces this empty result before it is stored.
            rs = new ResultDOMImpl();
            l = rq.getLanguage();
            country = rq.getCountry();
            // Also captured by the background task, which uses it to pick the database profile and
            // hands it to the calculation header.
            ResourceBundle errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(l.getLanguageCode(), country.getCountryCode()));
                        
            ICenOpeRameTermoRequest.CenOpePameTermoBatch pameTermoBatchReg = null;
            boolean bEjecucion = false;
                    
            // Any other Request type fails here with ClassCastException, which none of the catch
            // blocks below handle.
            CenOpeRameTermoRequestDOMImpl rameTermoRq = (CenOpeRameTermoRequestDOMImpl)rq;
            
            //Valida los campos obligatorios para la peticion rq
            rameTermoRq.validateMandatoryFields();
            
            //******************************************************************
            //Obtencion de los datos del objeto request
            //******************************************************************
            
            pameTermoBatchReg = rameTermoRq.getCenOpePameTermoBatch();
            
            // Job key: session id, user and first element id joined with no separator, so session
            // "S1", user "U7" and first id 42 give "S1U742". Two requests from the same session
            // and user whose lists start with the same id share one job even when the rest of the
            // list or the dates differ.
            String strKey = eo.getRequest().getSessionId() + eo.getRequest().getUser() + pameTermoBatchReg.getIdSecElem(0);
            
            // True allows a new job to be started when none exists for the key; false only polls.
            bEjecucion = pameTermoBatchReg.getEjecucion();
                        
           if (bEjecucion) {
                    
                // State 0 means the task is still queued or running, so the answer is not-ready.
                // State 1 means a result is stored: it is handed out marked ready and both entries
                // are dropped, so it can be collected only once.
                if (hmQueriesState.containsKey(strKey)) {
                    
                    intState = (Integer) hmQueriesState.get(strKey);
                    
                    if (intState.intValue() == 0) {
                        rs = getResultStateProcess();
                        
                    } else {
                        
                        rs = (ICenOpeRameTermoResult) hmQueries.get(strKey);
                        ((ICenOpeRameTermoResult) rs).setReady(1);
                        hmQueries.remove(strKey);
                        hmQueriesState.remove(strKey);
                    }
                    
                } else {
                                        
                    // No job for this key: reply not-ready at once and start one.
                    rs = getResultStateProcess();
                    
                    IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
                    IWorkManager workManager =  workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerParteDefault());
                    // State is set to 0 before scheduling so that a poll arriving while the task
                    // is still queued already sees the job as running.
                    hmQueriesState.put(strKey, new Integer(0));
                                        
                    //******************************************************************                    
                    //Calculo del termino por dia de la peticion
                    //******************************************************************                    
                    class CalculationThread implements IWork {                    
                        /**
                         * Runs on the work manager's thread and uses rq, eo, strKey, errorBundle
                         * and logInstance from the enclosing call. It reports only through the two
                         * tables: on success the result is stored and then state 1 is set, and on
                         * a caught exception the finally block stores a not-correct result and
                         * sets state 1.
                         */
                        public void run() {
                            Pool dbPool = null;
                            Connection conn = null;
                            boolean bError = false;
                            Result res = null;
                            String DB = null;
                            
                            try {
                                //******************************************************************
                                //Instanciar clases
                                //******************************************************************
                                res = new CenOpeRameTermoResultDOMImpl();
                                
                                
                                // The profile name comes from the properties helper; the
                                // connection is taken under the task's class name, the same name
                                // used when it is freed below.
                                DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
                                dbPool = Pool.getInstance();
                                conn = dbPool.getConnection(DB, getClass().getName());
                                // With auto-commit off, element updates are kept only by the
                                // single commit inside calculatePameTermo.
                                conn.setAutoCommit(false);
                                
                                //******************************************************************                    
                                //Calculo del termino por dia de la peticion
                                //******************************************************************                                
                                hmQueries.put(strKey, calculatePameTermo(rq, conn, errorBundle));                            
                                hmQueriesState.put(strKey, new Integer(1));
                                
                            } catch (InvalidRequest ir) {
                                // Each catch prints the trace, flags the error and appends the
                                // bundle message for its key to vErrors so it ends up in the
                                // not-correct result. The converted exception is built but not
                                // thrown, so the failure reaches the caller only through the
                                // stored result.
                                ir.printStackTrace();
                                bError = true;
                                String KEY = _INVALID_XML_FORMAT;
                                String MESSAGE = eo.getBundleValue(_INVALID_XML_FORMAT);
                                vErrors.add(MESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(ir, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
                            } catch (InvalidResult ir) {
                                ir.printStackTrace();
                                bError = true;
                                String KEY = _INVALID_XML_FORMAT;
                                String MESSAGE = eo.getBundleValue(_INVALID_XML_FORMAT);
                                vErrors.add(MESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(ir, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
                            } catch (java.sql.SQLException e1) {
                                e1.printStackTrace();
                                bError = true;
                                String KEY = _ERROR_DATABASE;
                                String MESSAGE = eo.getBundleValue(_ERROR_DATABASE);
                                vErrors.add(MESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e1, _ERROR_BUSSINES_CODE, _ERROR_DATABASE, MESSAGE);
                            } catch (MissingMandatoryFieldException e1) {
                                e1.printStackTrace();
                                bError = true;
                                // Missing-field, query-system, corrupted-register and unmapped
                                // failures also write a timestamped line to the shared Log.
                                logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e1.toString() + "]");
                                String KEY = _MISSING_FIELD;
                                String MESSAGE = eo.getBundleValue(_MISSING_FIELD);                            
                                vErrors.add(MESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e1, _ERROR_BUSSINES_CODE, _MISSING_FIELD, MESSAGE);
                            } catch (GcqsQuerySystemException e1) {
                                e1.printStackTrace();
                                bError = true;
                                logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e1.toString() + "]");
                                String KEY = _ERROR_QUERY_SYSTEM;
                                // The query-system message is formatted with 0 as its argument.
                                String MESSAGE = String_helper.format(eo.getBundleValue(_ERROR_QUERY_SYSTEM), new Integer(0));
                                vErrors.add(MESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e1, _ERROR_BUSSINES_CODE, _ERROR_QUERY_SYSTEM, MESSAGE);
                            } catch (InvalidValueFormatException e1) {
                                e1.printStackTrace();
                                bError = true;
                                String KEY = _INVALID_REQUEST;
                                String MESSAGE = eo.getBundleValue(_INVALID_REQUEST);
                                vErrors.add(MESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e1, _ERROR_BUSSINES_CODE, _INVALID_REQUEST, MESSAGE);
                            } catch (java.text.ParseException e1) {
                                e1.printStackTrace();
                                bError = true;
                                String KEY = _INVALID_REQUEST;
                                String MESSAGE = eo.getBundleValue(_INVALID_REQUEST);
                                vErrors.add(MESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e1, _ERROR_BUSSINES_CODE, _INVALID_REQUEST, MESSAGE);
                            } catch (GcgcCorruptedRegisterException e1) {
                                e1.printStackTrace();
                                bError = true;
                                logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e1.toString() + "]");
                                String KEY = _CORRUPTED_REGISTER;
                                String MESSAGE = eo.getBundleValue(_CORRUPTED_REGISTER);
                                vErrors.add(MESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e1, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                bError = true;
                                logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e1.toString() + "]");                               
                                // Unmapped exceptions use their own message, not bundle text, as
                                // both key and message.
                                String MESSAGE = e1.getMessage();
                                vErrors.add(MESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e1, _ERROR_BUSSINES_CODE, MESSAGE, MESSAGE);
                            } finally {
                                // On failure the result carries every message collected so far
                                // with correct set to false, and state 1 lets the next poll
                                // collect it.
                                if (bError) {
                                    try {
                                        res = constructResult(false);
                                    } catch (InvalidRequest ex) {
                                        ex.printStackTrace();
                                    } catch (InvalidResult ex) {
                                        ex.printStackTrace();
                                    }
                                    hmQueries.put(strKey, res);
                                    hmQueriesState.put(strKey, new Integer(1));
                                }
                                // The connection goes back to the pool only if a profile was read
                                // and a connection was obtained, which covers failures before or
                                // inside getConnection.
                                if (conn != null && DB != null) dbPool.freeConnection(DB, getClass().getName(), conn);
                                conn = null;                    
                            }                            
                        }
                        
                        /**
                         * Nothing to release here; run frees its own connection.
                         */
                        public void release() {
                        }
                        
                        public boolean isDaemon() {
                            return false;
                        }
                    }
                    
                    // If schedule throws, the state entry set above is removed so a later request
                    // can start the job again instead of seeing 0 on every poll; a WorkException
                    // is then converted by the outer catch.
                    boolean bScheduled = false;
                    try {
                        workManager.schedule(new CalculationThread());
                        bScheduled = true;
                    } finally {
                        if (!bScheduled) {
                            hmQueriesState.remove(strKey);
                        }
                    }
                }
            } else {
                
                // Poll without execution: the same collection rules as above, but an unknown key
                // only reports not-ready and never starts a job.
                if (hmQueriesState.containsKey(strKey)) {
                    intState = (Integer) hmQueriesState.get(strKey);
                    
                    if (intState.intValue() == 0) {
                        rs = getResultStateProcess();
                        
                    } else {
                        
                        rs = (ICenOpeRameTermoResult) hmQueries.get(strKey);
                        ((ICenOpeRameTermoResult) rs).setReady(1);
                        hmQueries.remove(strKey);
                        hmQueriesState.remove(strKey);
                    }
                    
                } else {
                    rs = getResultStateProcess();
                }                
            }           
                        
            // getResult reads this back.
            eo.setBusinessObject(rs);
            
        } catch (InvalidRequest ir) {
            // Only failures before or during scheduling arrive here; failures inside the
            // background task never reach these catches.
            ir.printStackTrace();
            String KEY = _INVALID_XML_FORMAT;
            String MESSAGE = eo.getBundleValue(_INVALID_XML_FORMAT);
            throw Exception_helper.convertToCenBusinessRuleException(ir, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
        } catch (InvalidResult ir) {
            ir.printStackTrace();
            String KEY = _INVALID_XML_FORMAT;
            String MESSAGE = eo.getBundleValue(_INVALID_XML_FORMAT);
            throw Exception_helper.convertToCenBusinessRuleException(ir, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
        } catch (MissingMandatoryFieldException e) {
            // A missing mandatory field is reported here with the invalid-XML-format message,
            // while the background task uses the missing-field message.
            e.printStackTrace();
            String KEY = _INVALID_XML_FORMAT;
            String MESSAGE = eo.getBundleValue(_INVALID_XML_FORMAT);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
        } catch (InvalidValueFormatException e) {
            e.printStackTrace();
            String KEY = _INVALID_XML_FORMAT;
            String MESSAGE = eo.getBundleValue(_INVALID_XML_FORMAT);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
        } catch (WorkException e) {
            // Raised by workManager.schedule when the task cannot be scheduled.
            e.printStackTrace();
            String KEY = _ERROR_EXECUTING;
            String MESSAGE = eo.getBundleValue(_ERROR_EXECUTING);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _ERROR_EXECUTING, MESSAGE);
        }
    }
    
    
    /**
     * Runs the calculation for every element id of the batch over one date range on conn and
     * commits once at the end. The returned result comes from constructResult, so it includes
     * whatever messages vErrors holds at that point.
     */
    private ResultDOMImpl calculatePameTermo(Request rq, Connection conn, ResourceBundle errorBundle) 
        throws BusinessRuleException, MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, InvalidResult, java.sql.SQLException, GcgcCorruptedRegisterException, IllegalArgumentException, GcqsQuerySystemException, java.text.ParseException {
        
        int iNumElementos = 0;
        int i = 0;        
        long lIdSecElem = 0;
        boolean bCorrect = false;
        Date dFecIni = null;
        Date dFecFin = null;
        // A string that does not match this pattern throws ParseException; with the default
        // lenient parsing an out-of-range day rolls over into the following month.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        ICenOpeRameTermoRequest.CenOpePameTermoBatch pameTermoBatchReg = null;
                    
        CenOpeRameTermoRequestDOMImpl rameTermoRq = (CenOpeRameTermoRequestDOMImpl)rq;

        //Valida los campos obligatorios para la peticion rq
        rameTermoRq.validateMandatoryFields();

        //Objeto result a devolver
        ResultDOMImpl rs = new ResultDOMImpl();
            
        //Definicion y carga de la cabecera a utilizar
        CenRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
        // The header carries request, connection, bundle and log into the helper for each element.
        header.setErrBundle(errorBundle);
        header.setLog(Log.getInstance());
                
        pameTermoBatchReg = rameTermoRq.getCenOpePameTermoBatch();
        
        iNumElementos = pameTermoBatchReg.getIdSecElemCount();
        // Both bounds become java.sql.Date values at local midnight of the parsed day.
        dFecIni = new Date( (df.parse(pameTermoBatchReg.getFecIni())).getTime() );
        dFecFin = new Date( (df.parse(pameTermoBatchReg.getFecFin())).getTime()  );
        
        //******************************************************************                    
        //Calculo del termino de cada elemento
        //******************************************************************
        for (i = 0; i < iNumElementos; i++) {
            lIdSecElem = pameTermoBatchReg.getIdSecElem(i);
            CenOpeRameComunHelper.calculateTermoBatch(header, lIdSecElem, dFecIni, dFecFin, vErrors);
            // With three ids the helper runs three times and bCorrect ends true; with an empty
            // list nothing is calculated, the commit still runs and the result reports not
            // correct. An exception from the helper leaves the loop, skips the commit and
            // propagates to run.
            bCorrect = true;            
        }
                
        // One commit covers all elements, so it runs only when every element completed.
        conn.commit();
        
        rs = constructResult(bCorrect);
        return rs;
    }
    
    //******************************************************************    
    private CenOpeRameTermoResultDOMImpl constructResult(boolean bCorrect)  throws InvalidResult, InvalidRequest {
        // Builds the final result: the correct flag plus one message per entry of vErrors, in the
        // order they were added.
        int iCount = 0;
        int iTotal = 0;
        String sError = "";
        CenOpeRameTermoResultDOMImpl rs = new CenOpeRameTermoResultDOMImpl();
        
        rs.setCorrect(bCorrect);
        
        iTotal = vErrors.size();
        
        for (iCount = 0; iCount < iTotal; iCount++) {
            sError = (String)vErrors.get(iCount);
            rs.addMensaje(sError);            
        }
        return rs;
    }
    
    //Resultado que indica que el calculo todavia esta en proceso
    private ICenOpeRameTermoResult getResultStateProcess() throws InvalidResult {
        // A fresh result with ready 0 tells the caller the job is still running or was not
        // started; the caller keeps polling with the same key.
        ICenOpeRameTermoResult result = new CenOpeRameTermoResultDOMImpl();
        result.setReady(0);        
        return result;
    }
}
