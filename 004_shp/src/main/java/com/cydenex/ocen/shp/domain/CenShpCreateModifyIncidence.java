/*
 * Creates or modifies incidences for the CenShpCreateModifyIncidence method, using one pooled
 * connection with auto-commit off. execute loads a locale-specific CenBdiResourceBundle, opens the
 * connection and calls createModifyIncidence. That method validates the request, computes the next
 * incidence id from the table, runs the incidence helper once per incidence and commits. The id
 * lookup, the helper calls and the commit share one lock on the class, so concurrent calls in this
 * JVM run them one at a time. execute's finally rolls back uncommitted work and returns the
 * connection to the pool.
 */
package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.shp.helper.CenShpIncidenceData;
import com.cydenex.ocen.shp.helper.CenShpIncidenceHelper;
import com.cydenex.ocen.shp.servlets.CenShpCreateModifyIncidenceResultDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenShpCreateModifyIncidenceRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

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

public class CenShpCreateModifyIncidence implements Service {

	/**
	 * Base name for the error bundle. Messages are fetched after casting it to
	 * CenBdiResourceBundle, so the bundle loaded must be that class.
	 */
	private final String _szBundleClassName="com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
	
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
    private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
    private static final String CEN_ERR_UNKNOWN_METHOD = "UnknownMethod";
    private static final String CEN_ERR_REG_EXI = "RegisterNotFound";
	private static final String CEN_ERR_REG_MOD = "RegisterWasModified";
	private static final String CEN_ERR_EMPTY_XML = "ConceptIsEmptyInRequestXML";
	
    /**
     * Accepts only the method name CenShpCreateModifyIncidence. Any other name fails with the
     * UnknownMethod message and code 100.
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
    		
    		errorBundle=ResourceBundle.getBundle(_szBundleClassName,new Locale(language.getLanguageCode(),country.getCountryCode()));
    		
    		logInstance = Log.getInstance();
    		db = CenShpShared.DB;
    		dbPool = Pool.getInstance();
			conn = dbPool.getConnection(db, getClass().getName());
			/**
			    * Inicio de transaccion
			    */
			try{
				conn.setAutoCommit(false);
			} catch (SQLException e){
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +
		                e.toString() + "]");
		   	 	throw new BusinessRuleException(-100,((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
			}
			
			logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " +
		    		"INICIO FUNCION - Método llamado :[" + methodName + "]");
			
    		if (methodName.compareTo("CenShpCreateModifyIncidence")==0){
                rs=createModifyIncidence(conn, errorBundle, request);
            } else{
                // Message arguments: the name received and the one method name this service
                // accepts.
                Object[] errores = {methodName, "CenShpCreateModifyIncidence"};
                throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_UNKNOWN_METHOD, errores), 100);
            }
            /**
             * We put the current method in the result
             */
            rs.setMethod(method);
    	} catch (BusinessRuleException e) {
	        // Business errors pass through unchanged. The catches below turn every other failure
	        // into a BusinessRuleException with code -100.
	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
	        "]: Error en la lógica de negocio: [" + e.toString() + "]");  
	        throw (e);
	    }catch (InvalidRequest e) {
	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
	                e.toString() + "]");
	   	 	throw new BusinessRuleException(-100,((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
	    } catch (InvalidResult e) {
	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
	                e.toString() + "]");
	   	 	throw new BusinessRuleException(-100,((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
	    } catch (Exception e) {
	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
	                e.toString() + "]");
	   	 	throw new BusinessRuleException(-100,((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_EXECUTING_METHOD), e.toString());
	    } finally{
            if(conn != null){
                try {
                    // After a successful call the work is already committed, so this rollback only
                    // discards writes left behind by a failure.
                    conn.rollback();
                } catch (SQLException e) {
                    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                            e.toString() + "]");
                }
                dbPool.freeConnection(db, getClass().getName(), conn);
                conn = null;
            }
        }
        logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]:" +
                " FIN FUNCION");

        return rs;
	    
    }   	
    

   /**
    * Validates the request, allocates a new incidence id and passes it with each incidence index
    * to CenShpIncidenceHelper.managementIncidence. The result carries the id and optimistic-lock
    * value from the last helper call, or neither when no call returned data.
    */
   private ResultDOMImpl createModifyIncidence(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest{
     
       ICenShpCreateModifyIncidenceRequest                   rq = null;
       CenRqHeaderData                      		    		header = null;
       CenShpIncidenceData						            incidData = null;
       CenShpCreateModifyIncidenceResultDOMImpl           	result = null;
       ArrayList                                   	 		aResults = null;
       ArrayList                                            lstResult = new ArrayList();
       Log                                  	    		logInstance = null;
       RegOutBD								                reg = null ;
       int                                                  iNumData = 0;
       String                                               query = "";
       String                                               szResult = "";
       Long                                                 lResult = new Long(0);
 
       rq = (ICenShpCreateModifyIncidenceRequest)request;
       result = new CenShpCreateModifyIncidenceResultDOMImpl ();
       logInstance = Log.getInstance();
       header = new CenRqHeaderData(request, conn);  
       // Incidence data is read from the request here, before its mandatory fields are checked.
       incidData = new CenShpIncidenceData(rq);
	   logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " +
       "Comienzo del método createModifyIncidence");  
		try {
		    try {
	       		/**
	       		 * We validate the mandatory fields in the request
	       		 */
	       		rq.validateMandatoryFields();
	       	} catch (InvalidValueFormatException e ) {
	       	    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
		                e.toString() + "]");
		   	 	throw new BusinessRuleException(-100,((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
	  		} catch (MissingMandatoryFieldException e) {
  	       	    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                    e.toString() + "]");
       	 	throw new BusinessRuleException(-100,((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
      		}
       		/**
       		 * Inicio de transaccion
       		 */
	       	header.getConn().setAutoCommit(false);

	       	// The lock covers everything from the max-id query to the commit. Another caller in
	       	// this JVM therefore reads the maximum only after this call's rows are committed, and
	       	// cannot receive the same id.
	       	synchronized (CenShpCreateModifyIncidence.class) {
	       	query = "select max(id_incidencia)+1 from censhp_gc_incidencias";
	       	/**Siguiente identificador de incidencia; 1 si no hay ninguna*/
		 	lstResult = DynamicQueryObject.executeTempSentence(header.getConn(), query, false);
		 	// An empty result list, or a null string in the first row, both yield 1. Otherwise the
		 	// text is parsed, so a stored maximum of 41 gives 42. A non-numeric value throws
		 	// NumberFormatException, which execute reports as ErrorWhileExecutingMethod.
		 	if (lstResult != null && lstResult.size()!= 0){
		 	    reg = (RegOutBD)lstResult.get(0);
		 	    szResult = reg.getString();
		 	    if(szResult == null){
		 	        lResult = new Long(1);
		 	    } else{
		 	        lResult = new Long(Long.parseLong(szResult));
		 	    }
		 	} else{
		 	    lResult = new Long(1);
		 	}
	       	
	       	// Every incidence index receives the same lResult. With three incidences the helper
	       	// runs for 0, 1 and 2, and each call overwrites aResults, so only the last call's list
	       	// is kept.
	       	iNumData = rq.getIncidenceCount();
       	    
       	    for(int i = 0; i < iNumData; i++){
       	       	    aResults = CenShpIncidenceHelper.managementIncidence(header, errorBundle, incidData, i, lResult);
       	    }
		 	// Zero incidences leave aResults null and the result without an id. Element 0 is read
		 	// as the incidence id and element 1 as the optimistic-lock value, and both must be
		 	// Long.
		 	if (aResults != null && aResults.size()!= 0){
		 	    result.setIdGcIncid((Long)aResults.get(0));
		 	    result.setOptimistLock((Long)aResults.get(1));
		 	}
		 	
	       	// The commit happens inside the synchronized block, so the new rows are committed
	       	// before the lock is released.
	       	try {
	       		/**
	       		 * Commit de la transacción
	       		 */
	       		header.getConn().commit();
             } catch (SQLException e1) {
             	logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                        e1.toString() + "]");
               	throw new BusinessRuleException (-100,((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e1.toString() );
             }
	       	}
		} catch (BusinessRuleException ex) {
		    // Business errors from validation, the helper or the commit are rethrown as they are;
		    // only SQLException is wrapped here.
		    throw (ex);
		} catch (SQLException e) {
		    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                    e.toString() + "]");
		    throw new BusinessRuleException (-100,((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString() );
		} 

       return (result); 
   
   }
 
}
