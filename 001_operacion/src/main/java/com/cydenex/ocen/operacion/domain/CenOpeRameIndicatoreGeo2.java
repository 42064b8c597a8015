/*
 * Computes a geographic indicator report in the background and lets the client poll for it, one
 * run at a time for each session-and-user key. A request with Ejecucion true and no pending entry
 * stores the key as running in the static hmQueriesState table, schedules a CalculationThread on a
 * work manager, and returns a result with ready 0. Later requests find the key: while it is still
 * running they get ready 0 again. Once the worker has put its result in hmQueries and set the
 * state to 1, they get that stored result with ready 1, and both entries are removed. The worker
 * runs several query-system methods on one pooled connection, fills a Global with report, node and
 * cause rows, and hands the Global to CenOpeRameIndicatoreGeo. It then adds the block flag from
 * getBlock, or, on failure, a result carrying the collected error messages.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeRameIndicatoreGeo2RequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRameIndicatoreGeo2ResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameIndicatoreGeo2Request;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameIndicatoreGeo2Result;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameIndicatoreGeo2Result.Global;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameIndicatoreGeo2Result.Global.RowCausas;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameIndicatoreGeo2Result.Global.RowNode;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameIndicatoreGeo2Result.Global.RowReport;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service whose executeBusiness leaves either a "not ready" placeholder or a finished report
 * result on the ExecuteObject, for getResult to return.
 */
public class CenOpeRameIndicatoreGeo2 extends CenOpeStandardService {

    private final Log logInstance = Log.getInstance();
    /**
     * These keys are looked up with object.getBundleValue to get the localized message, and both
     * key and message go into the CenBusinessRuleException that is raised.
     */
    private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";
    private static final String _ERROR_QUERY_SYSTEM = "ErrorWhileOperatingQuerySystem";
    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    private static final String _ERROR_DATABASE = "ErrorWhileOperatingDatabase";
    private static final String _MISSING_FIELD = "MissingMandatoryFieldInRequestXML";
    private static final String _ERROR_EXECUTING = "ErrorWhileExecutingMethod";
    /**
     * Bundle used to build errorBundle for the request's locale; CenFilePropertiesHelper also
     * reads the database profile name from that bundle.
     */
    private final String pSzBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    
    /**
     * Error code given to every CenBusinessRuleException built in this class.
     */
    private final int pErrorBusinessCode = -100;
    
    /**
     * Per-instance list of localized error messages added by the worker's catch blocks;
     * constructResult copies all of them into the result it builds, in the order they were added.
     */
    private Vector vErrors = new Vector();
    
    private static final int _INITIAL_SIZE = 10;
    /**
     * Static, so it is shared by every instance and thread. It maps session id plus user to an
     * Integer state: _INPUT (0) while a calculation runs, 1 once hmQueries holds its result.
     * Hashtable synchronizes each single call, but not a check followed by a put.
     */
    private static Hashtable hmQueriesState = new Hashtable(_INITIAL_SIZE);
    /**
     * Finished results keyed the same way as hmQueriesState; the worker always stores here before
     * it sets the state to 1.
     */
    private static Hashtable hmQueries = new Hashtable(_INITIAL_SIZE);
    /**
     * State value meaning the calculation for a key has been scheduled but has not yet stored a
     * result.
     */
    private static final int _INPUT = 0;
    
    /* tamaño inicial de vectores */
    private static final int _TAM_INICIAL = 5;
    /**
     * Names of result sets and query-system methods passed to GcqsQuerySystem; each getResultSet
     * name has to match a result set produced by the method just executed.
     */
    private static final String _STR_QUERY_REPORT_GEO = "CENOPE_QRY_REPORT_GEO";
    private static final String _STR_REPORT_GEO_AGR = "CENOPE_QRY_REPORT_GEO_AGR";
    private static final String _STR_COMUN_GET_ELEMENTS_UNDER_NODE = "CENOPE_QRY_COMUN_GET_ELEMENTS_UNDER_NODE";
    
    private static final String _STR_REPORT_GEO_AGRUP_CAUSAS = "CENOPE_QRY_REPORT_GEO_AGRUP_CAUSAS";
    private static final String _STR_REPORT_GEO_AGRUP_CAUSAS_AGR = "CENOPE_QRY_REPORT_GEO_AGRUP_CAUSAS_AGR";
    private static final String _STR_MET_GET_BLOCK = "CENOPE_MET_GET_BLOCK";
    private static final String _STR_QRY_GET_BLOCK = "CENOPE_QRY_GET_BLOCK";

    /**
     * Metodo que convierte el objeto a String.
     * @return El objeto como String.
     */
    @Override
    public String toString() {
        // String form is built by ObjectAnalyzer from this object's fields.
        return ObjectAnalyzer.toString(this, false, true);
    }
  
    /**
     * The result is not returned from here; executeBusinessImpl stores it on the ExecuteObject,
     * and getResult reads it back from there.
     */
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        executeBusinessImpl(object);            
    }
  
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        // Returns whatever executeBusinessImpl stored as the business object. That is either a
        // ready-0 placeholder or the finished ICenOpeRameIndicatoreGeo2Result.
        Result result = (Result)object.getBusinessObject();
        return result;
    }
  
    /**
     * Implements the start-or-poll protocol over hmQueriesState and hmQueries. Request-level
     * failures are rethrown as CenBusinessRuleException. Failures inside the worker never reach
     * this method; they surface later as a stored result with correct set to false.
     */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
  
        /* declaracion de variables locales */
        Request request = object.getRequest();  
        Result result = null;
        Integer intState = null;
        Language language = null;
        Country country = null;
        try{
            // Every branch below replaces this placeholder before it is stored on the object.
            result = new ResultDOMImpl();
    
            result.setUser(request.getUser());
            
            
            language = request.getLanguage();
            country = request.getCountry();
    
            // Final so the local CalculationThread class can capture it. The locale comes from the
            // request's language and country codes.
            final ResourceBundle errorBundle =  ResourceBundle.getBundle(
                    pSzBundleClassName, 
                    new Locale(language.getLanguageCode(),country.getCountryCode())
            );

    
            /* variables locales, que conforman la clase */
            ICenOpeRameIndicatoreGeo2Request.CenOpeRameIndicatoreGeo2Batch rameBatchReg = null;
            boolean bEjecucion = false;
            /* validar los datos obligatorios provenientes del cliente */
            CenOpeRameIndicatoreGeo2RequestDOMImpl rameGeo2 = (CenOpeRameIndicatoreGeo2RequestDOMImpl) request;
            
            // A missing mandatory field raises MissingMandatoryFieldException, which is reported
            // with the _INVALID_XML_FORMAT key.
            rameGeo2.validateMandatoryFields();
            /* cargar informacion del objeto */
            rameBatchReg = rameGeo2.getCenOpeRameIndicatoreGeo2Batch();
            /* crear la llave de acceso al "HashMap", para cada usuario */
            final String strKey = object.getRequest().getSessionId() + object.getRequest().getUser();
            /* creacion del objeto "Global" que se pasa al calculo */
            final Global global = new Global();
            /* guardar el valor de la variable "Ejecucion" */
            bEjecucion = rameBatchReg.getGlobal().getEjecucion();
      
            /* buscar el "Key" en el "HashMap" */
            if(bEjecucion){
      
                if(hmQueriesState.containsKey(strKey)){
              
                    intState = (Integer)hmQueriesState.get(strKey);
      
                    // Still running: answer with ready 0 and leave both tables untouched so the
                    // next poll checks again.
                    if(intState.intValue() == _INPUT){
                        result = getResultStateProcess(false);
                    }
                    else{
                        // Finished: the stored result (a success, or an error result built in the
                        // worker's finally) is returned with ready 1. Removing both entries lets
                        // the next Ejecucion request start a new run.
                        result = (ICenOpeRameIndicatoreGeo2Result)hmQueries.get(strKey);
                        ((ICenOpeRameIndicatoreGeo2Result)result).setReady(1);
                        hmQueries.remove(strKey);
                        hmQueriesState.remove(strKey);
                    }
                }
                else{
              
                    // No entry for this key: the client gets ready 0 at once while the work runs
                    // asynchronously.
                    result = getResultStateProcess(false);
                    IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
                    IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerParteDefault());
                    // The running state is stored before scheduling, so polls arriving while the
                    // work is queued see _INPUT rather than "no entry" and do not schedule a
                    // second run.
                    hmQueriesState.put(strKey, new Integer(_INPUT));
            
                    // Work item that captures strKey, request, rameGeo2, global, object and
                    // errorBundle from the enclosing call, and runs on a work-manager thread after
                    // this method has returned.
                    class CalculationThread implements IWork {
                
                        public void run() {
                            
                            Pool dbPool = null;
                            Connection conn = null;
                            boolean bError = false;
                            Result res = null;
                            String strDB = null;
                            try{
                                res = new CenOpeRameIndicatoreGeo2ResultDOMImpl();
                                
                                // The database profile name comes from the bundle, and the same
                                // name is needed again to return the connection to the pool.
                                strDB    = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
                                dbPool   = Pool.getInstance();
                                conn     = dbPool.getConnection(strDB,getClass().getName());
                                // Autocommit is switched off on this connection before any query
                                // runs on it.
                                conn.setAutoCommit (false);
                                
                                // The result goes into hmQueries before the state is set to 1. A
                                // poller that sees state 1 therefore always finds a result for the
                                // key.
                                hmQueries.put(strKey, calculateRameIndicateGeo(request, global, conn, rameGeo2, object, errorBundle));

                                hmQueriesState.put(strKey, new Integer(1));
                            }
                            catch (InvalidResult ir){
                                // The catch blocks below share one pattern: set bError and add the
                                // localized message to vErrors. The finally block then turns that
                                // into the stored result. The converted exception is not thrown,
                                // so run() returns normally.
                                ir.printStackTrace();
                                bError = true;
                                final String strKEY = _INVALID_XML_FORMAT;
                                final String strMESSAGE = object.getBundleValue(strKEY);
                                vErrors.add(strMESSAGE);                            
                                Exception_helper.convertToCenBusinessRuleException(ir, pErrorBusinessCode, strKEY, strMESSAGE);
                            }
                            catch (SQLException e){
                                e.printStackTrace();
                                bError = true;
                                final String strKEY = _ERROR_DATABASE;
                                final String strMESSAGE = object.getBundleValue(strKEY);
                                vErrors.add(strMESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e, pErrorBusinessCode, strKEY, strMESSAGE);
                            }
                            catch (MissingMandatoryFieldException e){
                                e.printStackTrace();
                                bError = true;
                                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                                final String strKEY = _MISSING_FIELD;
                                final String strMESSAGE = object.getBundleValue(strKEY);
                                vErrors.add(strMESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e, pErrorBusinessCode, strKEY, strMESSAGE);
                            }
                            catch(GcqsQuerySystemException e){
                                e.printStackTrace();
                                bError = true;
                                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                                final String strKEY = _ERROR_QUERY_SYSTEM;
                                // This message template is formatted with the number 0 as its
                                // argument.
                                final String strMESSAGE = String_helper.format(object.getBundleValue(strKEY),new Integer(0));
                                vErrors.add(strMESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e, pErrorBusinessCode, strKEY, strMESSAGE);
                            }
                            catch (InvalidValueFormatException e){
                                e.printStackTrace();
                                bError = true;
                                final String strKEY = _INVALID_REQUEST;
                                final String strMESSAGE = object.getBundleValue(strKEY);
                                vErrors.add(strMESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e, pErrorBusinessCode, strKEY, strMESSAGE);
                            }
                            catch (ParseException e){
                                e.printStackTrace();
                                bError = true;
                                final String strKEY = _INVALID_REQUEST;
                                final String strMESSAGE = object.getBundleValue(strKEY);
                                vErrors.add(strMESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e, pErrorBusinessCode, strKEY, strMESSAGE);
                            }
                            catch (GcgcCorruptedRegisterException e){
                                e.printStackTrace();
                                bError = true;
                                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                                final String strKEY = _CORRUPTED_REGISTER;
                                final String strMESSAGE = object.getBundleValue(strKEY);
                                vErrors.add(strMESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e, pErrorBusinessCode, strKEY, strMESSAGE);
                            }
                            catch (Exception e){
                                e.printStackTrace();
                                bError = true;
                                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                                // For unclassified exceptions the exception's own message serves
                                // as both key and text, so vErrors can receive null when the
                                // exception carries none.
                                final String strMESSAGE = e.getMessage();
                                vErrors.add(strMESSAGE);
                                Exception_helper.convertToCenBusinessRuleException(e, pErrorBusinessCode, strMESSAGE, strMESSAGE);
                            }
                            finally{
                                // On error the stored result is constructResult(false), which
                                // carries every message in vErrors. The state is set to 1 so the
                                // next poll receives it and clears the entries; without this the
                                // key would stay at _INPUT. If constructResult fails, res stays
                                // the empty result made at the start of run().
                                if(bError){
                                    try{
                                        res = constructResult(false);
                                    } 
                                    catch (InvalidRequest ex){
                                        ex.printStackTrace();
                                    } 
                                    catch (InvalidResult ex){
                                        ex.printStackTrace();
                                    }
                                    hmQueries.put(strKey, res);
                                    hmQueriesState.put(strKey, new Integer(1));
                                }
                                // strDB is null only if failure came before the profile name was
                                // read; the connection is returned with the same profile and class
                                // name used to obtain it.
                                if(conn != null && strDB != null){
                                    dbPool.freeConnection(strDB,getClass().getName(),conn);
                                    conn = null;
                                }
                            }
                        }
                        /**
                         * Nothing to release, and the work is declared as non-daemon.
                         */
                        public void release() {}
                        public boolean isDaemon(){return false;}
                    }
                    boolean bScheduled = false;
                    try{
                        workManager.schedule(new CalculationThread());
                        bScheduled = true;
                    }
                    finally{
                        // If schedule throws, the running state is removed so a later request can
                        // try again; the WorkException itself is reported below with
                        // _ERROR_EXECUTING.
                        if(!bScheduled){
                            hmQueriesState.remove(strKey);
                        }
                    }
                }
            }
            else{
                // Poll-only branch: the same handling of _INPUT and finished state as above, but
                // no work is ever scheduled from here.
                if(hmQueriesState.containsKey(strKey)){
              
                    intState = (Integer)hmQueriesState.get(strKey);
    
                    if(intState.intValue() == _INPUT){
                        result = getResultStateProcess(false);
                    }
                    else{
                        result = (ICenOpeRameIndicatoreGeo2Result)hmQueries.get(strKey);
                        ((ICenOpeRameIndicatoreGeo2Result)result).setReady(1);
                        hmQueries.remove(strKey);
                        hmQueriesState.remove(strKey);
                    }
                }
                else{
                    // No run exists for this key, so the answer is ready 0 indefinitely until a
                    // request with Ejecucion true starts one.
                    result = getResultStateProcess(false);
                }
            }

            // Left on the ExecuteObject for getResult.
            object.setBusinessObject(result);
            return;
        }
        catch (InvalidRequest ir){
            ir.printStackTrace();
            final String strKEY = _INVALID_XML_FORMAT;
            final String strMESSAGE = object.getBundleValue(strKEY);
            throw Exception_helper.convertToCenBusinessRuleException(ir, pErrorBusinessCode, strKEY, strMESSAGE);
        }
        catch (InvalidResult ir){
            ir.printStackTrace();
            final String strKEY = _INVALID_XML_FORMAT;
            final String strMESSAGE = object.getBundleValue(strKEY);
            throw Exception_helper.convertToCenBusinessRuleException(ir, pErrorBusinessCode, strKEY, strMESSAGE);
        }
        catch (MissingMandatoryFieldException e){
            e.printStackTrace();
            final String strKEY = _INVALID_XML_FORMAT;
            final String strMESSAGE = object.getBundleValue(strKEY);
            throw Exception_helper.convertToCenBusinessRuleException(e, pErrorBusinessCode, strKEY, strMESSAGE);
        }
        catch (InvalidValueFormatException e){
            e.printStackTrace();
            final String strKEY = _INVALID_XML_FORMAT;
            final String strMESSAGE = object.getBundleValue(strKEY);
            throw Exception_helper.convertToCenBusinessRuleException(e, pErrorBusinessCode, strKEY, strMESSAGE);
        }
        catch(WorkException e){
            e.printStackTrace();
            final String strKEY = _ERROR_EXECUTING;
            final String strMESSAGE = object.getBundleValue(strKEY);
            throw Exception_helper.convertToCenBusinessRuleException(e, pErrorBusinessCode, strKEY, strMESSAGE);
        }
    }
    /**
     * Runs three query-system methods in order on the given connection: report rows, elements
     * under the node, and causes. It fills a Global with their rows, runs CenOpeRameIndicatoreGeo
     * on that Global, and returns a correct=true result with block flag and Global attached. The
     * caller owns and frees the connection; this method closes the query statements and result
     * sets.
     */
    private ResultDOMImpl calculateRameIndicateGeo(
            Request rq, 
            Global global, 
            Connection conn, 
            CenOpeRameIndicatoreGeo2RequestDOMImpl rame, 
            ExecuteObject object, 
            ResourceBundle errorBundle
    ) throws BusinessRuleException, MissingMandatoryFieldException, 
                  InvalidValueFormatException, 
                  InvalidRequest, 
                  InvalidResult, 
                  SQLException, 
                  GcgcCorruptedRegisterException, 
                  GcqsQuerySystemException, 
                  ParseException{
        ResultSet rsReport = null;
        ResultSet rsReportAgr = null;
        ResultSet rsNode = null;
        ResultSet rsCausa = null;
        ResultSet rsCausaAgr = null;
        ResultSet rset = null;
        GcqsQuerySystem querySystem = null;
    
        boolean bCorrect = false;
    
        RowReport rowReport = null;

        // Node ids and area type shared through CenOpeShared; they decide the argument list of the
        // report query below.
        long lonOPEIDSECELEMPRODGEO = CenOpeShared.getIdSecElemProdGeo();
        long lonOPEIDSECELEMAdbGEO = CenOpeShared.getIdSecElemAdbGeo();
        String strTYPEAREAGEOTERMICA = CenOpeShared.getTypeAreaGeotermica();
        
        global = new Global();
        RowNode rowNode = null;
    
        global = new Global();
        RowCausas rowCausas = null;
    
        global = new Global();
    
        // Replaced by constructResult once every query has succeeded.
        ResultDOMImpl rs = new ResultDOMImpl();

        java.util.List vecArgs = new Vector();
        java.util.List vecArgs2 = new Vector();
        java.util.List vecArgsNode = new Vector();
        java.util.List vecArgsCausas = new Vector();
        java.util.List vecArgsCausas2 = new Vector();
        java.util.List vecArgsList = new Vector(_TAM_INICIAL);
        long lonyear = 0;
        Timestamp tcurrentTime = null;
        String strcodTipoElemento = "";
        Long lonagrupados = null;
        long lonnodo = 0;
        long lonnodogeo = 0;
        String strcodGroup = "";
        long lonlevelnodes = 0;
    
        // All inputs come from the request batch's Global section; a null Year, CurrentTime or
        // Agrupados raises NullPointerException here or at the first agrupados check.
        lonyear = rame.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getYear().longValue();
        tcurrentTime = new Timestamp(rame.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getCurrentTime().getTime());
        strcodTipoElemento = rame.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getTypeAgr();
        lonnodo = rame.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getNode();
        // NodeGeo arrives as text; a non-numeric value raises NumberFormatException, which the
        // worker reports through its generic catch.
        lonnodogeo = Long.parseLong(rame.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getNodeGeo()); 
        strcodGroup = rame.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getGroupCode();  
        String []codigos = new String[1];
        codigos[0] = strcodGroup;
        lonlevelnodes = rame.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getLevelNodes();
        lonagrupados = rame.getCenOpeRameIndicatoreGeo2Batch().getGlobal().getAgrupados();
        
        
        // The fourth argument is the geothermal area type when the node is either shared geo node
        // id; otherwise the element type code is passed a second time. The other five arguments
        // are the same in both cases.
        if(lonnodo == lonOPEIDSECELEMPRODGEO || lonnodo == lonOPEIDSECELEMAdbGEO){
            vecArgs.add(String.valueOf(lonyear));
            vecArgs.add(String.valueOf(tcurrentTime));
            vecArgs.add(strcodTipoElemento);
            vecArgs.add(strTYPEAREAGEOTERMICA);
            vecArgs.add(String.valueOf(lonnodo));
            vecArgs.add(String.valueOf(lonnodogeo));
            // vecArgsList holds one argument list for each query the method runs, in order.
            vecArgsList.add(vecArgs);
        }else{
            vecArgs.add(String.valueOf(lonyear));
            vecArgs.add(String.valueOf(tcurrentTime));
            vecArgs.add(strcodTipoElemento);
            vecArgs.add(strcodTipoElemento);
            vecArgs.add(String.valueOf(lonnodo));
            vecArgs.add(String.valueOf(lonnodogeo));
            vecArgsList.add(vecArgs);
        }
    
        // Only the non-aggregated method takes a second argument list (year, time, node, node
        // geo); the aggregated one gets just the first list.
        if(lonagrupados.longValue() == 0){
            vecArgs2.add(String.valueOf(lonyear));
            vecArgs2.add(String.valueOf(tcurrentTime));
            vecArgs2.add(String.valueOf(lonnodo));
            vecArgs2.add(String.valueOf(lonnodogeo));
            vecArgsList.add(vecArgs2);
        }
    
        vecArgsNode.add(String.valueOf(lonnodo));
        vecArgsNode.add(String.valueOf(lonlevelnodes));
        // The third node argument is a one-element String array holding the group code, not a
        // plain string.
        vecArgsNode.add(codigos);
    
        vecArgsCausas.add(strcodTipoElemento);
        vecArgsCausas.add(String.valueOf(lonnodo));
    
        if(lonagrupados.longValue() == 0){
            vecArgsCausas2.add(String.valueOf(lonnodo));
        }
    
    
        try{

            String sMethodName = "";
      
            // Agrupados 0 selects the non-aggregated method, whose first result set is read into
            // report rows; any other value selects the aggregated method.
            if(lonagrupados.longValue() == 0){
                sMethodName = "CENOPE_MET_REPORT_GEO_CAUSA";

                querySystem = new GcqsQuerySystem(
                        sMethodName,
                        (Vector)vecArgsList,
                        rq.getUser().getId(),
                        rq.getUser().getName(),
                        rq.getProfile().getId(),
                        rq.getLanguage().getLanguageCode(),
                        rq.getCountry().getCountryCode()
                );
                querySystem.setConnection(conn);
                querySystem.execute();
      
                rsReport = querySystem.getResultSet(_STR_QUERY_REPORT_GEO);
                while(rsReport.next()){
                    rowReport = new RowReport();
                    // Each month column is copied as a Double; JDBC getDouble returns 0 for SQL
                    // NULL, so empty months come through as 0.0.
                    rowReport.setIDSECUENCIALELEMENTOS(new Long(rsReport.getLong("ID_SECUENCIAL_ELEMENTOS")));
                    rowReport.setNOMFUNCIONAL(rsReport.getString("NOM_FUNCIONAL"));
                    rowReport.setTIPO(rsReport.getString("TIPO"));
                    rowReport.setNIVEL1(rsReport.getString("NIVEL1"));
                    rowReport.setNIVEL2(rsReport.getString("NIVEL2"));
                    rowReport.setCODIGO(rsReport.getString("CODIGO"));
                    rowReport.setENERO(new Double(rsReport.getDouble("ENERO")));
                    rowReport.setFEBRERO(new Double(rsReport.getDouble("FEBRERO")));
                    rowReport.setMARZO(new Double(rsReport.getDouble("MARZO")));
                    rowReport.setABRIL(new Double(rsReport.getDouble("ABRIL")));
                    rowReport.setMAYO(new Double(rsReport.getDouble("MAYO")));
                    rowReport.setJUNIO(new Double(rsReport.getDouble("JUNIO")));
                    rowReport.setJULIO(new Double(rsReport.getDouble("JULIO")));
                    rowReport.setAGOSTO(new Double(rsReport.getDouble("AGOSTO")));
                    rowReport.setSEPTIEMBRE(new Double(rsReport.getDouble("SEPTIEMBRE")));
                    rowReport.setOCTUBRE(new Double(rsReport.getDouble("OCTUBRE")));
                    rowReport.setNOVIEMBRE(new Double(rsReport.getDouble("NOVIEMBRE")));
                    rowReport.setDICIEMBRE(new Double(rsReport.getDouble("DICIEMBRE")));
                    global.addRowReport(rowReport);
                }
            }else{
                sMethodName = "CENOPE_MET_REPORT_GEO_CAUSA_AGR";
            
                querySystem = new GcqsQuerySystem(
                        sMethodName,
                        (Vector)vecArgsList,
                        rq.getUser().getId(),
                        rq.getUser().getName(),
                        rq.getProfile().getId(),
                        rq.getLanguage().getLanguageCode(),
                        rq.getCountry().getCountryCode()
                );
                querySystem.setConnection(conn);
                querySystem.execute();
            }
    
            // Both report methods produce this result set; its rows are appended after any rows
            // from the first result set, into the same report list.
            rsReportAgr = querySystem.getResultSet(_STR_REPORT_GEO_AGR);
            while(rsReportAgr.next()){
                rowReport = new RowReport();
                rowReport.setIDSECUENCIALELEMENTOS(new Long(rsReportAgr.getLong("ID_SECUENCIAL_ELEMENTOS")));
                rowReport.setNOMFUNCIONAL(rsReportAgr.getString("NOM_FUNCIONAL"));
                rowReport.setTIPO(rsReportAgr.getString("TIPO"));
                rowReport.setNIVEL1(rsReportAgr.getString("NIVEL1"));
                rowReport.setNIVEL2(rsReportAgr.getString("NIVEL2"));
                rowReport.setCODIGO(rsReportAgr.getString("CODIGO"));
                rowReport.setENERO(new Double(rsReportAgr.getDouble("ENERO")));
                rowReport.setFEBRERO(new Double(rsReportAgr.getDouble("FEBRERO")));
                rowReport.setMARZO(new Double(rsReportAgr.getDouble("MARZO")));
                rowReport.setABRIL(new Double(rsReportAgr.getDouble("ABRIL")));
                rowReport.setMAYO(new Double(rsReportAgr.getDouble("MAYO")));
                rowReport.setJUNIO(new Double(rsReportAgr.getDouble("JUNIO")));
                rowReport.setJULIO(new Double(rsReportAgr.getDouble("JULIO")));
                rowReport.setAGOSTO(new Double(rsReportAgr.getDouble("AGOSTO")));
                rowReport.setSEPTIEMBRE(new Double(rsReportAgr.getDouble("SEPTIEMBRE")));
                rowReport.setOCTUBRE(new Double(rsReportAgr.getDouble("OCTUBRE")));
                rowReport.setNOVIEMBRE(new Double(rsReportAgr.getDouble("NOVIEMBRE")));
                rowReport.setDICIEMBRE(new Double(rsReportAgr.getDouble("DICIEMBRE")));
                global.addRowReport(rowReport);
            }

            sMethodName = "";

            // A fresh argument list holding only the node arguments for the next method.
            vecArgsList = new Vector();
            vecArgsList.add(vecArgsNode);

            sMethodName = "CENOPE_MET_COMUN_GET_ELEMENTS_UNDER_NODE";

            // Statements of the previous method are closed before the query system is replaced,
            // after their result sets have been read.
            if (querySystem != null) querySystem.closeStatements();
            querySystem = new GcqsQuerySystem(
                    sMethodName,
                    (Vector)vecArgsList,
                    rq.getUser().getId(),
                    rq.getUser().getName(),
                    rq.getProfile().getId(),
                    rq.getLanguage().getLanguageCode(),
                    rq.getCountry().getCountryCode()
                );
    

            querySystem.setConnection(conn);
            querySystem.execute();
      
            rsNode = querySystem.getResultSet(_STR_COMUN_GET_ELEMENTS_UNDER_NODE);
            while(rsNode.next()){
                rowNode = new RowNode();
                rowNode.setIDSECUENCIALELEMENTOS(new Long(rsNode.getLong("ID_SECUENCIAL_ELEMENTOS")));
                rowNode.setNOMFUNCIONAL(rsNode.getString("NOM_FUNCIONAL"));
                global.addRowNode(rowNode);
            }

            // Runs after report and node rows are loaded but before any cause rows are added. The
            // cause queries below therefore do not affect what it sees in the Global.
            CenOpeRameIndicatoreGeo cenOpeRameIndicatoreGeo = new CenOpeRameIndicatoreGeo();
            cenOpeRameIndicatoreGeo.executeBusinessImpl(object, global);
    
            sMethodName = "";
            vecArgsList = new Vector();
            vecArgsList.add(vecArgsCausas);
            // The second cause argument list, holding only the node id, is added only in the
            // non-aggregated case, matching the method picked next.
            if(lonagrupados.longValue() == 0){
                vecArgsList.add(vecArgsCausas2);
            }
    
            if(lonagrupados.longValue() == 0){
                sMethodName = "CENOPE_MET_REPORT_GEO_AGRUP_CAUSAS";
            }else{
                sMethodName = "CENOPE_MET_REPORT_GEO_AGRUP_CAUSAS_AGR";
            }
    
            if (querySystem != null) querySystem.closeStatements();
            querySystem = new GcqsQuerySystem(
                    sMethodName,
                    (Vector)vecArgsList,
                    rq.getUser().getId(),
                    rq.getUser().getName(),
                    rq.getProfile().getId(),
                    rq.getLanguage().getLanguageCode(),
                    rq.getCountry().getCountryCode()
            );
    
            querySystem.setConnection(conn);
            querySystem.execute();
      
            // The plain cause result set is read only for the non-aggregated method; the
            // aggregated cause result set is read in both cases.
            if(lonagrupados.longValue() == 0){
      
                rsCausa = querySystem.getResultSet(_STR_REPORT_GEO_AGRUP_CAUSAS);
      
                while(rsCausa.next()){
                    rowCausas = new RowCausas();
                    rowCausas.setIDSECUENCIALELEMENTOS(new Long(rsCausa.getLong("ID_SECUENCIAL_ELEMENTOS")));
                    rowCausas.setNOMFUNCIONAL(rsCausa.getString("NOM_FUNCIONAL"));
                    rowCausas.setTIPO(rsCausa.getString("TIPO"));
                    rowCausas.setCODIGO(rsCausa.getString("CODIGO"));
                    global.addRowCausas(rowCausas);
                }
            }
    
            rsCausaAgr = querySystem.getResultSet(_STR_REPORT_GEO_AGRUP_CAUSAS_AGR);
            while(rsCausaAgr.next()){
                rowCausas = new RowCausas();
                rowCausas.setIDSECUENCIALELEMENTOS(new Long(rsCausaAgr.getLong("ID_SECUENCIAL_ELEMENTOS")));
                rowCausas.setNOMFUNCIONAL(rsCausaAgr.getString("NOM_FUNCIONAL"));
                rowCausas.setTIPO(rsCausaAgr.getString("TIPO"));
                rowCausas.setCODIGO(rsCausaAgr.getString("CODIGO"));
                global.addRowCausas(rowCausas);
            }
            bCorrect = true;

            // Reached only after every query succeeded; constructResult also copies any messages
            // already present in vErrors.
            rs = constructResult(bCorrect);

            // getBlock sets the block flag on rs before the Global is attached to it.
            getBlock(lonnodo,lonyear,conn, rq, object, global, rs);

            ((ICenOpeRameIndicatoreGeo2Result)rs).setGlobal(global);

            return rs;
        }
        catch(InvalidRequest e){
            final String strKEY = _INVALID_XML_FORMAT;
            // This message template is formatted with the number 0 as its argument.
            final String strMESSAGE = String_helper.format(object.getBundleValue(strKEY),new Integer(0));
            throw new CenBusinessRuleException(pErrorBusinessCode, strKEY, strMESSAGE);
        }
        catch(GcqsQuerySystemException e){
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            final String strKEY = _ERROR_QUERY_SYSTEM;
            // Unlike the InvalidRequest case, the query-system error text is put into the message.
            final String strMESSAGE = String_helper.format(object.getBundleValue(strKEY),e.getMessage());
            throw new CenBusinessRuleException(pErrorBusinessCode, strKEY, strMESSAGE);
        }
        finally{
            // Runs on success and failure alike; a SQLException from closing a result set here
            // propagates, while errors from closing statements are only logged.
            if(rsReport   != null) rsReport.close();
            if(rsReportAgr   != null) rsReportAgr.close();
            if(rsNode != null) rsNode.close();
            if(rsCausa   != null) rsCausa.close();
            if(rsCausaAgr   != null) rsCausaAgr.close();
            if(querySystem != null){
                try{querySystem.closeStatements();}
                catch(SQLException e){
                    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                }
            }
            if(rset != null){
                try{rset.close();}
                catch(SQLException e){
                    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                }
            }
        }
    }

    /**
     * Builds the placeholder answer for polls: false gives ready 0, true gives ready 1; all calls
     * in this class pass false.
     */
    private ICenOpeRameIndicatoreGeo2Result getResultStateProcess(boolean bError)
    throws InvalidResult{
        ICenOpeRameIndicatoreGeo2Result result = new CenOpeRameIndicatoreGeo2ResultDOMImpl();
        if (!bError)
            result.setReady(0);
        else
            result.setReady(1);
    
        return result;
    }

    /**
     * Builds a result with the given correct flag plus every message collected in vErrors, in
     * insertion order; with no errors the message list is empty.
     */
    private CenOpeRameIndicatoreGeo2ResultDOMImpl constructResult(boolean bCorrect)
    throws InvalidResult, InvalidRequest{
        int iCount = 0;
        int iTotal = 0;
        String sError = "";
    
        final CenOpeRameIndicatoreGeo2ResultDOMImpl rs = new CenOpeRameIndicatoreGeo2ResultDOMImpl();
        rs.setCorrect(bCorrect);
        iTotal = vErrors.size();
        for(iCount=0; iCount<iTotal; iCount++){
            sError = (String)vErrors.get(iCount);
            rs.addMensaje(sError);
        }
        return rs;
    }

    /**
     * Runs the block method for one node and year and sets the block flag on res. Rows are read
     * until the first non-zero BLOQUEADO. For example, rows 0 then 5: the second row sets block 1
     * and the loop ends. With no rows at all the flag is set to 0.
     */
    private void getBlock(long lonnodo, long lonyear, Connection conn, 
                                 Request rq, ExecuteObject object, Global global, ResultDOMImpl res) 
        throws BusinessRuleException, InvalidResult, InvalidRequest{
        ResultSet rset = null, rs = null;
        GcqsQuerySystem querySystem = null;
        java.util.List vecArgs = new Vector();
        java.util.List vecArgsList = new Vector(_TAM_INICIAL);
        String sMethodName = "";
        int lonbloqueado = 0;

        vecArgs.add(String.valueOf(lonnodo));
        vecArgs.add(String.valueOf(lonyear));
        vecArgsList.add(vecArgs);
    
        sMethodName = _STR_MET_GET_BLOCK;
    
        try{
            querySystem = new GcqsQuerySystem(
                    sMethodName,
                    (Vector)vecArgsList,
                    rq.getUser().getId(),
                    rq.getUser().getName(),
                    rq.getProfile().getId(),
                    rq.getLanguage().getLanguageCode(),
                    rq.getCountry().getCountryCode()
            );
    
            querySystem.setConnection(conn);
            querySystem.execute();
      
            rs = querySystem.getResultSet(_STR_QRY_GET_BLOCK);
            if(rs.next()){
                do{
                    lonbloqueado = rs.getInt("BLOQUEADO");
                    // A non-zero value both sets the flag and ends the loop through the loop
                    // condition.
                    if(lonbloqueado != 0){
                        ((ICenOpeRameIndicatoreGeo2Result)res).setBlock(1);
                    }
                }
                while(rs.next() && lonbloqueado == 0);
            }else{
                ((ICenOpeRameIndicatoreGeo2Result)res).setBlock(0);
            }
        }
        catch(SQLException e){
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            final String strKEY = _ERROR_DATABASE;
            final String strMESSAGE = String_helper.format(object.getBundleValue(strKEY),e.getMessage());
            throw new CenBusinessRuleException(pErrorBusinessCode, strKEY, strMESSAGE);
        }
        catch(GcqsQuerySystemException e){
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            final String strKEY = _ERROR_QUERY_SYSTEM;
            final String strMESSAGE = String_helper.format(object.getBundleValue(strKEY),e.getMessage());
            throw new CenBusinessRuleException(pErrorBusinessCode, strKEY, strMESSAGE);
        }
        catch(InvalidRequest e){
            // Request-format errors use the _INVALID_XML_FORMAT template formatted with the number
            // 0.
            final String strKEY = _INVALID_XML_FORMAT;
            final String strMESSAGE = String_helper.format(object.getBundleValue(strKEY),new Integer(0));
            throw new CenBusinessRuleException(pErrorBusinessCode, strKEY, strMESSAGE);
        }
        finally{
            // Statements and result set are closed even after a failure; errors while closing are
            // only logged, so they never replace an exception already being thrown.
            if(querySystem != null){
                try{querySystem.closeStatements();}
                catch(SQLException e){
                    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                }
            }
            if(rset != null){
                try{rset.close();}
                catch(SQLException e){
                    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                }
            }
            if(rs != null){
                try{rs.close();}
                catch(SQLException e){
                    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                }
            }
        }
    }
}
