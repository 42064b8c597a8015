/*
 * Handles three configuration requests on one pooled database connection with auto-commit turned
 * off. execute loads a locale-specific error bundle, opens the connection and picks a handler by
 * exact method name. Each handler validates its request, passes the parsed data to a helper and
 * commits. The finally block in execute rolls back and frees any connection it obtained, so work a
 * handler committed stays and anything left uncommitted by a failure is discarded. Every failure
 * reaches the caller as a BusinessRuleException whose message comes from the bundle.
 */
package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.shp.helper.CenShpConfigCalcTablesData;
import com.cydenex.ocen.shp.helper.CenShpConfigModuleData;
import com.cydenex.ocen.shp.helper.CenShpConfigModuleHelper;
import com.cydenex.ocen.shp.helper.CenShpLNGCalculationHelper;
import com.cydenex.ocen.shp.servlets.CenShpConfigResetCalcSettingsRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenShpConfigCalcTablesRequest;
import com.cydenex.ocen.shp.servlets.ICenShpConfigStatesRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.db.Pool;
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
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenShpConfigModule implements Service {

	/**
	 * Base name given to ResourceBundle.getBundle. The result is cast to CenShpResourceBundle
	 * wherever a message is built, so the bundle found must be of that class.
	 */
	private static final String _SZ_BUNDLE_CLASS_NAME="com.cydenex.ocen.util.bundle.CenShpResourceBundle";

	/**
	 * Message keys looked up in the bundle. Each error path below pairs one of these messages with
	 * the cause's own text as detail.
	 */
	private static final String _CEN_ERR_OPERATING_DB="ErrorWhileOperatingDatabase";
	private static final String _CEN_ERR_EXECUTING_METHOD="ErrorWhileExecutingMethod";
	private static final String _CEN_ERR_INVALID_REQUEST_XML_FORMAT="InvalidRequestXMLFormat";
	private static final String _CEN_ERR_MISSING_MANDATORY_FIELD="MissingMandatoryFieldInRequestXML";
	private static final String _CEN_ERR_UNKNOWN_METHOD="UnknownMethod";

	
    /**
     * Entry point for every request sent to this service. It returns the handler's result with the
     * request's Method attached, or throws BusinessRuleException.
     */
    public Result execute (Request request) throws BusinessRuleException{

		Result rs=null;
		Language language=null;
		Country country=null;
		Method method=null;
		String methodName=null;
		Pool dbPool=null;
		Connection conn=null;
		String db=null;
		Log logInstance=null;
		ResourceBundle errorBundle=null;

    	try {
    		language=request.getLanguage();
    		country=request.getCountry();
    		method = request.getMethod();
    		methodName=method.getMethodName();
    		
    		// The locale is built from the request's language and country codes, so codes es and
    		// ES give the es_ES bundle and error messages follow the caller's locale.
    		errorBundle=ResourceBundle.getBundle(_SZ_BUNDLE_CLASS_NAME,new Locale(language.getLanguageCode(),country.getCountryCode()));
    		
    		logInstance = Log.getInstance();
    		db = CenShpShared.DB;
    		dbPool = Pool.getInstance();
			// The connection is taken from the pool under this class's name. The same db and class
			// name are passed back when it is freed in finally.
			conn = dbPool.getConnection(db, getClass().getName());
			/**
			    * Inicio de transaccion
			    */
			try{
				// Auto-commit is turned off before any handler runs, so writes stay pending until
				// a handler commits and can be undone by the rollback in finally.
				conn.setAutoCommit(false);
			} catch (SQLException e){
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +
		                e.toString() + "]");
		   	 	throw new BusinessRuleException(-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB), e.toString());
			}
			
			logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " +
		    		"INICIO FUNCION - Método llamado :[" + methodName + "]");
			
    		// Method names are matched exactly and case-sensitively. Each branch passes the same
    		// connection, bundle and request to its handler.
    		if (methodName.compareTo("CenShpConfigStates")==0){
                rs = configStates(conn, errorBundle, request);
            } else if(methodName.compareTo("CenShpConfigCalcTables")==0){
                rs = configStdCalcTables(conn, errorBundle, request);
            } else if(methodName.compareTo("CenShpConfigResetCalcSettings")==0){
                rs = resetCalcSettings(conn, errorBundle, request);
            } else{
                // Arguments for the UnknownMethod message: the name received, plus a method name
                // this service accepts.
                Object[] errores = {methodName, "CenShpConfigStates"};
                throw new BusinessRuleException(((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_UNKNOWN_METHOD, errores), 100);
            }
            /**
             * We put the current method in the result
             */
            rs.setMethod(method);
    	} catch (BusinessRuleException e) {
	        // BusinessRuleException is caught first and rethrown unchanged, so the generic
	        // Exception catch below does not wrap it a second time.
	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
	        "]: Error en la lógica de negocio: [" + e.toString() + "]");  
	        throw (e);
	    }catch (InvalidRequest e) {
	        // Request and result format errors both map to the InvalidRequestXMLFormat message,
	        // and the original exception text is kept as detail.
	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
	                e.toString() + "]");
	   	 	throw new BusinessRuleException(-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
	    } catch (InvalidResult e) {
	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
	                e.toString() + "]");
	   	 	throw new BusinessRuleException(-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
	    } catch (Exception e) {
	        // Any other failure, including a runtime exception from a handler or helper, becomes
	        // ErrorWhileExecutingMethod with code -100.
	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
	                e.toString() + "]");
	   	 	throw new BusinessRuleException(-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_EXECUTING_METHOD), e.toString());
	    } finally{
            if(conn != null){
                try {
                    // This rollback also runs after a successful handler. By then the handler has
                    // committed, so only work left uncommitted by a failed path is undone. A
                    // failed rollback is only logged, so the connection is still freed.
                    conn.rollback();
                } catch (SQLException e) {
                    Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                }
                // Returns the connection to the pool under the same db and class name used to
                // obtain it.
                dbPool.freeConnection(db, getClass().getName(), conn);
                conn = null;
            }
        }
        logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]:" +
                " FIN FUNCION");

        // Reached only on success, because every catch above throws.
        return rs;
	    
    }   	
    

   /**
    * Handles CenShpConfigStates. It builds CenShpConfigModuleData from the request, validates
    * mandatory fields, passes the data to CenShpConfigModuleHelper.configStates and commits. It
    * returns an empty ResultDOMImpl, and execute then sets the method on it.
    */
   private ResultDOMImpl configStates(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest{
     
       ICenShpConfigStatesRequest           rq = null;
       CenRqHeaderData                      header = null;
       CenShpConfigModuleData               configStatesShp = null;
       ResultDOMImpl                        result = null;
       Log                                  logInstance = null;
 
       // The cast assumes this request type arrives with this method name. A mismatch throws
       // ClassCastException, which execute reports as ErrorWhileExecutingMethod.
       rq = (ICenShpConfigStatesRequest)request;
       result = new ResultDOMImpl ();
       logInstance = Log.getInstance();
       configStatesShp = new CenShpConfigModuleData(rq);
       // The header wraps both the request and the connection. The helper call and the commit
       // below reach the database through header.getConn().
       header = new CenRqHeaderData(request, conn);  
	   logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " +
       "Comienzo del método configStates");  
		try {
		    try {
	       		/**
	       		 * We validate the mandatory fields in the request
	       		 */
	       		rq.validateMandatoryFields();
	       	} catch (InvalidValueFormatException e ) {
	       	    // Format errors and missing-field errors get separate messages. Either one ends
	       	    // the call before the helper runs.
	       	    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
		                e.toString() + "]");
		   	 	throw new BusinessRuleException(-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
	  		} catch (MissingMandatoryFieldException e) {
  	       	    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                    e.toString() + "]");
       	 	throw new BusinessRuleException(-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
      		}
       		/**
       		 * Inicio de transaccion
       		 */
	       	header.getConn().setAutoCommit(false);

	       	// A SQLException raised before the commit goes to the outer catch, so the commit is
	       	// skipped and the error is reported as a database error.
	       	CenShpConfigModuleHelper.configStates (header, errorBundle, configStatesShp);

	       	try {
	       		/**
	       		 * Commit de la transacción
	       		 */
	       		header.getConn().commit();
	       		
             } catch (SQLException e1) {
             	// A failed commit is reported with the same database-error message as any other
             	// SQL failure.
             	logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                        e1.toString() + "]");
               	throw new BusinessRuleException (-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB), e1.toString() );
             }
			
		} catch (SQLException e) {
		    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                    e.toString() + "]");
		    throw new BusinessRuleException (-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB), e.toString() );
		} 

       return (result); 
   
   }
   
   /**
    * Handles CenShpConfigCalcTables. It copies each calculation table from the request's
    * StandardTables into a CenShpConfigCalcTablesData, keeping request order, passes the whole
    * list to CenShpConfigModuleHelper.configStdCalculationTables in one call, then commits.
    */
   private ResultDOMImpl configStdCalcTables(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest{
       
       ICenShpConfigCalcTablesRequest                           rq = null;
       ICenShpConfigCalcTablesRequest.StandardTables            rqStTables = null;
       CenRqHeaderData                                          header = null;
       CenShpConfigCalcTablesData                               tableData = null;
       ArrayList									            aListTables = null;
       ResultDOMImpl                                            result = null;
       Log                                                      logInstance = null;
       int						                                iNumTables = 0;

       aListTables = new ArrayList();
       rq = (ICenShpConfigCalcTablesRequest)request;
       result = new ResultDOMImpl ();
       logInstance = Log.getInstance();
       header = new CenRqHeaderData(request, conn);  
		try {
		    try {
	       		/**
	       		 * We validate the mandatory fields in the request
	       		 */
	       		rq.validateMandatoryFields();
	       	} catch (InvalidValueFormatException e ) {
	       	    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
		                e.toString() + "]");
		   	 	throw new BusinessRuleException(-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
	  		} catch (MissingMandatoryFieldException e) {
  	       	    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                    e.toString() + "]");
       	 	throw new BusinessRuleException(-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
      		}
       		/**
       		 * Inicio de transaccion
       		 */
	       	header.getConn().setAutoCommit(false);

	       	rqStTables = rq.getStandardTables();
	       	iNumTables = rqStTables.getCalcTableCount();
	       	// With a count of zero the helper still runs and receives an empty list. With three
	       	// tables, the list holds entries built from indexes 0, 1 and 2.
	       	for(int i = 0; i < iNumTables; i++){
	       	    tableData = new CenShpConfigCalcTablesData(rqStTables.getCalcTable(i));
	       	    aListTables.add(tableData);
	       	}
	       	CenShpConfigModuleHelper.configStdCalculationTables (header, errorBundle, aListTables);
	       	
	       	try {
	       		/**
	       		 * Commit de la transacción
	       		 */
	       		header.getConn().commit();
             } catch (SQLException e1) {
             	logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                        e1.toString() + "]");
               	throw new BusinessRuleException (-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB), e1.toString() );
             }
			
		} catch (SQLException e) {
		    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                    e.toString() + "]");
		    throw new BusinessRuleException (-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB), e.toString() );
		} 

       return (result); 
       
   }

   /**
    * Handles CenShpConfigResetCalcSettings. It validates the request, calls
    * CenShpLNGCalculationHelper.resetLNGCalcData and commits, then returns an empty result.
    */
   private ResultDOMImpl resetCalcSettings(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest{
    
       CenShpConfigResetCalcSettingsRequestDOMImpl	rq = null;
       CenRqHeaderData                  			header = null;
       ResultDOMImpl			                    result = null;
       Log                              			logInstance = null;
 
       // Casts to the concrete DOM request class rather than an interface, so only that
       // implementation is accepted here.
       rq = (CenShpConfigResetCalcSettingsRequestDOMImpl)request;
       result = new ResultDOMImpl ();
       logInstance = Log.getInstance();
       header = new CenRqHeaderData(request, conn);  
       logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " +
		"Método resetCalcSettings");
		try {
			try {
				/**
				 * We validate the mandatory fields in the request
				 */
				rq.validateMandatoryFields();
			} catch (InvalidValueFormatException e ) {
			    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
		                e.toString() + "]");
		   	 	throw new BusinessRuleException(-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
			} catch (MissingMandatoryFieldException e) {
		       	    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                    e.toString() + "]");
	       	 	throw new BusinessRuleException(-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
			} 
       		/**
       		 * Inicio de transaccion
       		 */
	       	header.getConn().setAutoCommit(false);

	       	// Called with no arguments, so no value from the request or header reaches it. In this
	       	// method the request is used only for validation.
	       	CenShpLNGCalculationHelper.resetLNGCalcData();

	       	try {
	       		/**
	       		 * Commit de la transacción
	       		 */
	       		header.getConn().commit();
             } catch (SQLException e1) {
             	logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                        e1.toString() + "]");
               	throw new BusinessRuleException (-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB), e1.toString() );
             }
			
		} catch (SQLException e) {
		    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                    e.toString() + "]");
		    throw new BusinessRuleException (-100,((CenShpResourceBundle)errorBundle).getString(_CEN_ERR_OPERATING_DB), e.toString() );
		} 

       return (result); 
       
   
   }

}
