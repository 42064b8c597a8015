/*
 * Serves six download operations over one pooled database connection. It reads the requested
 * method name, sends the call to a private handler, and returns that handler's result tagged with
 * the request's method. execute owns the connection: it switches the connection to manual commit
 * and, in its finally block, rolls back and returns it to the pool, so each handler must commit
 * its own work before returning. Every handler follows the same sequence: cast the request, wrap
 * the connection in a CenRqHeaderData, validate mandatory fields, call a helper, then commit.
 * Exceptions reach the caller as BusinessRuleException with text from the localized
 * CenBdiResourceBundle.
 */
package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.shp.helper.CenBdiShpDownloadCalculateHelper;
import com.cydenex.ocen.shp.helper.CenBdiShpDownloadData;
import com.cydenex.ocen.shp.helper.CenBdiShpDownloadHelper;
import com.cydenex.ocen.shp.helper.CenBdiShpDownloadShareData;
import com.cydenex.ocen.shp.helper.CenBdiShpLngBoilOffData;
import com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper;
import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.servlets.CenBdiShpApproveDownloadRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpCalculateDownloadRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpCreateModifyDownloadResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpDeleteDownloadRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyDownloadRequest;
import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyLNGBoilOffRequest;
import com.cydenex.ocen.shp.servlets.ICenBdiShpShareDownloadRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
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

/**
 * Holds only constant bundle names and message keys in fields. Everything one call needs,
 * including its connection, lives in locals of execute and the handler it picks.
 */
public class CenBdiShpCreateModifyDownload implements Service
{
    /**
     * Nombre de la clase del archivo de recursos internalizados
     */
    private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle"; 
    /** CenBdiShpLoadHelper reads its messages from CenShpResourceBundle */
    private final String _szHelperBundleClassName = "com.cydenex.ocen.util.bundle.CenShpResourceBundle";
    /**
     * Constantes con clave de mensajes de error internacionalizables
     */
    private static final String CEN_ERR_OPERATING_DB              = "ErrorWhileOperatingDatabase";
    /**
     * Each key is looked up in the CenBdiResourceBundle built for the request's language and
     * country. A key passed with an Object[] goes through the bundle's formatting getString
     * overload, so the message receives those arguments.
     */
    private static final String CEN_ERR_EXECUTING_METHOD          = "ErrorWhileExecutingMethod";
    private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
    private static final String CEN_ERR_MISSING_MANDATORY_FIELD    = "MissingMandatoryFieldInRequestXML";
    private static final String CEN_ERR_CORRUPTED_DATA             = "CorruptedData";
    private static final String CEN_ERR_UNKNOWN_METHOD             = "UnknownMethod";
    private static final String CEN_BDI_ERR_CONCEPT_MISS           = "ConceptAssociatedMissing";
    private static final String CEN_BDI_ERR_NOT_EXIST              = "NotExist";
	private static final String CEN_BDI_MSG_MEASURE_CODE = "MeasureCode";
	/**
	 * RegisterNotFound is formatted with a single label such as "DOWNLOAD_ID: '42'".
	 * RegisterWasModified takes no arguments, and ConceptIsEmptyInRequestXML receives the name of
	 * the empty concept.
	 */
	private static final String CEN_ERR_REG_EXI = "RegisterNotFound";
	private static final String CEN_ERR_REG_MOD = "RegisterWasModified";
	private static final String CEN_ERR_EMPTY_XML = "ConceptIsEmptyInRequestXML";
    
    /**
     * Entry point for every operation. It resolves the locale bundle and the connection,
     * dispatches on the method name, and guarantees the connection is rolled back and freed
     * whether the handler succeeds or throws.
     */
    public Result execute(Request request) throws BusinessRuleException
    {
        Result rs                                   = null;
        Language language                           = null;
        Country country                             = null;
        Method method                               = null;
        String methodName                           = null;
        Pool dbPool                                 = null;        
        Connection conn                             = null;        
        String db                                   = null;
        Log logInstance                             = null;
        ResourceBundle errorBundle                  = null;
        
        try
        {
            language = request.getLanguage();
            country = request.getCountry();
            method = request.getMethod();
            methodName   = method.getMethodName();
            // The bundle locale comes from the request's language and country codes. Every later
            // use casts it to CenBdiResourceBundle, so the bundle class must resolve to that
            // subtype.
            errorBundle  = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
            logInstance  = Log.getInstance();
            db = CenShpShared.DB;
            dbPool = Pool.getInstance();            
            // The connection is checked out under this class's name, and freeConnection in the
            // finally block releases it under the same pool key and owner name.
            conn = dbPool.getConnection(db, this.getClass().getName());                    
            
            try{
                // Manual commit means nothing a handler writes persists until that handler calls
                // commit. A failure here is reported as a database error before any dispatch
                // happens.
                conn.setAutoCommit(false);
            }
            catch(SQLException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                    "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
            }
            
            logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
                "INICIO FUNCION - M\u00e9todo llamado :[" + methodName + "] Ejecutado por el USUARIO: " + request.getUser().getName());
         
			// The comparison is exact and case-sensitive, so the client must send one of the six
			// method names verbatim. Any other name falls through to the unknown-method error.
			if (methodName.compareTo("CenShpCreateModifyDownload") == 0)
			{
				rs = createModifyDownload(conn, errorBundle, request);
			}
			else if (methodName.compareTo("CenShpCalculateDownload") == 0)
			{
				rs = calculateDownload(conn, errorBundle, request);
			}
			else if (methodName.compareTo("CenShpDeleteDownload") == 0)
			{
				rs = deleteDownload(conn, errorBundle, request);
			}
			else if (methodName.compareTo("CenShpCreateModifyDWNLngBoilOff") == 0)
			{
				rs = createModifyDWNLngBoilOff(conn, errorBundle, request);	
			}
			else if (methodName.compareTo("CenShpApproveDownload") == 0)
			{
				rs = approveDownload(conn, errorBundle, request);
			}
			else if (methodName.compareTo("CenShpShareDownload") == 0)
			{
				rs = shareDownload(conn, errorBundle, request);
			}
			else
			{
				// The unknown-method message is formatted with the requested name followed by a
				// fixed second argument.
				Object[] errores =
				{ methodName, "CenBdiShpCreateModifyLoad" };
				throw new BusinessRuleException(((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_UNKNOWN_METHOD, errores), 100L);
			}            
	        // This line runs only when a handler returned normally, so every successful response
	        // carries the method object from the request.
	        rs.setMethod(method);
        }
        catch(BusinessRuleException e)
        {
        		// Business errors raised by the handlers are logged and rethrown unchanged,
        		// keeping their own message and code instead of being rewrapped below.
        		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                        "Error en la l\u00f3gica de negocio: ["+e.toString()+"]");                
            throw e;
        }
        catch(InvalidRequest e)
        {
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
            "Error ["+e.toString()+"]");                
           // A malformed request is reported with the same InvalidRequestXMLFormat message as a
           // malformed result.
           throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
        }
        catch(InvalidResult e){        	
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
            "Error ["+e.toString()+"]");                
           // Result-building failures reuse the request-format message, with the original
           // exception text attached as detail.
           throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
       }
               
        catch(Exception e)
        {
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
            "Error ["+e.toString()+"]");                
           // Any other exception becomes a generic method-execution error. The original
           // exception's text is passed along as detail.
           throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_EXECUTING_METHOD), e.toString());
       }
        finally
        {
            if(conn != null)
            {
                try
                {
                    // The rollback runs on success as well. After a handler has committed there is
                    // nothing pending, so in practice it only discards work from a handler that
                    // threw before its commit.
                    conn.rollback();
                }
                catch(SQLException e)
                {
                    // A rollback failure is only logged, so the connection is still handed back to
                    // the pool on the next line.
                    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                        "Error ["+e.toString()+"]");
                }
                // The connection is released under the same pool key and owner name used to obtain
                // it. Setting conn to null afterwards drops the local reference.
                dbPool.freeConnection(db, this.getClass().getName(), conn);
                conn = null;
            }            
        }
        // Reached only on success, because every failure path leaves the method by throwing.
        logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: FIN FUNCION");
        return rs;
    }
    
    /**
     * Creación o modificación de Descarga
     * @param conn Conexion
     * @param errorBundle Idioma
     * @param request Request
     * @return resultado
     * @throws BusinessRuleException 
    */
    private ResultDOMImpl createModifyDownload(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest{
    	// Handles CenShpCreateModifyDownload. It hands the request's download data to the download
    	// helper and reports the identifier and lock value that the helper returns.
    	ICenBdiShpCreateModifyDownloadRequest rq = null;
        CenRqHeaderData header = null;
		CenBdiShpDownloadData downloadData = null;
        ArrayList aResults = null;        
        CenBdiShpCreateModifyDownloadResultDOMImpl result = null; 
        Log logInstance = null;
    	
        rq = (ICenBdiShpCreateModifyDownloadRequest)request;
        result = new CenBdiShpCreateModifyDownloadResultDOMImpl();
        logInstance = Log.getInstance();
        
        // The data wrapper is built from the raw request before mandatory-field validation runs.
        // Any work its constructor does therefore sees unvalidated input.
        downloadData = new CenBdiShpDownloadData(rq);
        header = new CenRqHeaderData(request, conn);           
        
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
        	    "Comienzo del m\u00e9todo createModifyDownLoad");  
		
        try{
            try{
            	// Both validation failures become BusinessRuleException with a bundle message, so
            	// execute rethrows them unchanged.
            	rq.validateMandatoryFields();
            }
            catch(InvalidValueFormatException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
            }
            catch(MissingMandatoryFieldException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
            }
     
			// Sets manual commit on the header's connection, so the helper's writes and the commit
			// below form one unit.
			header.getConn().setAutoCommit(false);
		
			// The helper receives the header, which bundles the request and connection, plus the
			// locale bundle for its own error messages.
			aResults = CenBdiShpDownloadHelper.managementDownload(header, errorBundle, downloadData);
			
            // Element 0 is read as the download id and element 1 as the optimistic-lock value,
            // both as Long. For example, a list holding 17 and 3 yields id 17 and lock 3. A null
            // or empty list leaves both result fields unset.
            if(aResults != null && aResults.size() != 0)
            {        		
                result.setIdDescarga((Long)aResults.get(0));
				result.setOptimistLock((Long) aResults.get(1));       	      	
            }
            
            try
            {
                 // Commits here because execute's finally block rolls back whatever is still
                 // pending.
                 header.getConn().commit();                  
            }
            catch(SQLException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_OPERATING_DB), e.toString());
            }        
        }
        catch(BusinessRuleException e)
        {
            // Business errors pass through untouched. Only an SQLException from the connection
            // calls is wrapped as a database error below.
            throw e;
        }
        catch(SQLException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
            throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_OPERATING_DB), e.toString());
        }        
        
    	return result;
    }

    /**
     * Calcula una descarga
     * @param conn Conexion
     * @param errorBundle Idioma
     * @param request Request
     * @return resultado
     * @throws BusinessRuleException 
    */
    private ResultDOMImpl calculateDownload(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest{
    	// Handles CenShpCalculateDownload. It optionally checks the caller's lock value against
    	// the stored download, runs the calculation helper for the download code, and returns an
    	// empty result.
    	CenBdiShpCalculateDownloadRequestDOMImpl rq = null;
    	CenshpDescarga descargaData = null;
        CenRqHeaderData header = null;
		ResultDOMImpl result = null;
        Log logInstance = null;
    	
        rq = (CenBdiShpCalculateDownloadRequestDOMImpl)request;
        result = new ResultDOMImpl();
        logInstance = Log.getInstance();
        
        header = new CenRqHeaderData(request, conn);           
        
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
        	    "Comienzo del m\u00e9todo calculateDownload");        
        
        try{
            try{
            	rq.validateMandatoryFields();
            }
            catch(InvalidValueFormatException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
            }
            catch(MissingMandatoryFieldException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
            }
     
			// Same manual-commit setup as the other handlers. The calculation and the commit share
			// one transaction on the header's connection.
			header.getConn().setAutoCommit(false); 
			
			/**
			 * CONTROL CONCURRENCIA
			 */
			if (rq.getDownloadCode() != null && rq.getOptimistLock() != null) {
				// The concurrency check runs only when both a download code and a lock value were
				// sent; if either is null, the calculation runs without it. The stored row is read
				// by that code, and a missing row is reported with a "LOAD: 'code'" label.
				descargaData = CenshpDescarga.read(header.getConn(), rq.getDownloadCode());
				if (descargaData == null) {
					Object[] registerNotFound_arg =
					{ "LOAD: '" + rq.getDownloadCode() + "'" };
					throw new BusinessRuleException(((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100L);
				} else if (descargaData.getOptimistLock() != rq.getOptimistLock().longValue()) {
					// The stored lock value must equal the one the client read earlier. For
					// example, a stored value of 5 against a sent value of 4 means someone else
					// changed the row, so the request is rejected before any calculation runs.
					throw new BusinessRuleException(((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_REG_MOD), 100L);
				}
			}
			
			// Receives the download code even when it is null, because validation alone decides
			// which fields are mandatory.
			CenBdiShpDownloadCalculateHelper.calculate(header, errorBundle, rq.getDownloadCode());
			
            try
            {
                 header.getConn().commit();                  
            }
            catch(SQLException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_OPERATING_DB), e.toString());
            }        
        }
        catch(BusinessRuleException e)
        {
            throw e;
        }
        catch(SQLException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
            throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_OPERATING_DB), e.toString());
        }        
        
    	// A plain ResultDOMImpl with no payload. execute sets its method before returning it.
    	return result;
    }      
        
    /**
     * Borrado de Descarga
     * @param conn Conexion
     * @param errorBundle Idioma
     * @param request Request
     * @return resultado
     * @throws BusinessRuleException 
    */
	private ResultDOMImpl deleteDownload(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest {
		// Handles CenShpDeleteDownload. It follows the same optional lock check as
		// calculateDownload, keyed by the download id, then asks the download helper to delete it.
		CenBdiShpDeleteDownloadRequestDOMImpl rq = null;
		CenshpDescarga descargaData = null;
		CenRqHeaderData header = null;
		ResultDOMImpl result = null;
		Log logInstance = null;
		
		rq = (CenBdiShpDeleteDownloadRequestDOMImpl) request;
		result = new ResultDOMImpl();
		logInstance = Log.getInstance();
		
		header = new CenRqHeaderData(request, conn);
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Comienzo del m\u00e9todo deleteDownload");
		
		try {
			try {
				rq.validateMandatoryFields();
			} catch (InvalidValueFormatException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
			} catch (MissingMandatoryFieldException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
				throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
			}
			
			// Manual commit keeps the lock check and the delete inside one transaction until the
			// commit below.
			header.getConn().setAutoCommit(false);
			
			/**
			 * CONTROL CONCURRENCIA
			 */
			if (rq.getIdDescarga() != null && rq.getOptimistLock() != null ) {
				// Checked only when both the id and the lock value are present. A row that no
				// longer exists is reported with a "DOWNLOAD_ID: 'id'" label, and a differing lock
				// value rejects the delete.
				descargaData = CenshpDescarga.read(header.getConn(), rq.getIdDescarga());
				if (descargaData == null)
				{
					Object[] registerNotFound_arg =
					{ "DOWNLOAD_ID: '" + rq.getIdDescarga() + "'" };
					throw new BusinessRuleException(((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100L);
				}
				else if (descargaData.getOptimistLock() != rq.getOptimistLock().longValue())
				{
					throw new BusinessRuleException(((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_REG_MOD), 100L);
				}
			}
			
			// The delete is sent to the helper with whatever id the request carried, after any
			// lock check has passed.
			CenBdiShpDownloadHelper.deleteDownload(header, errorBundle, rq.getIdDescarga());

			try {
				// The delete persists only through this commit. If it fails, the error is reported
				// as a database error, and execute's rollback discards the pending change.
				header.getConn().commit();
			} catch (SQLException e) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString()
						+ "]");
				throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_OPERATING_DB),
						e.toString());
			}
		} catch (BusinessRuleException e) {
			throw e;
		} catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_OPERATING_DB),
					e.toString());
		}

		return result;
	}            
		
	/**
	 * Handles CenShpCreateModifyDWNLngBoilOff. It turns every sample in the request into a
	 * CenBdiShpLngBoilOffData in request order and passes the whole list, together with the
	 * boil-off type, to the load helper in one call.
	 */
	private ResultDOMImpl createModifyDWNLngBoilOff(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest{
		ICenBdiShpCreateModifyLNGBoilOffRequest rq = null;
		ICenBdiShpCreateModifyLNGBoilOffRequest.Samples rqSamples = null;
		CenRqHeaderData header = null;
		CenBdiShpLngBoilOffData loadData = null;
		ArrayList aListData = null;
		ResultDOMImpl result = null;
		Log logInstance = null;
		// iNumData holds the sample count read once before the loop, and lTypeBoil holds the
		// boil-off type passed to the helper.
		int iNumData = 0;
		long lTypeBoil = 0;
		
		aListData = new ArrayList();
		rq = (ICenBdiShpCreateModifyLNGBoilOffRequest) request;
		result = new ResultDOMImpl();
		logInstance = Log.getInstance();
		
		
		header = new CenRqHeaderData(request, conn);           
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
		    "Comienzo del m\u00e9todo createModifyLngBoilOff");  
		
		try{
			try{
				rq.validateMandatoryFields();
			}
			catch(InvalidValueFormatException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
				"Error ["+e.toString()+"]");                
				throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
			}
			catch(MissingMandatoryFieldException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
				"Error ["+e.toString()+"]");                
				throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
			}
			
			header.getConn().setAutoCommit(false);
			//recuperamos el tipo de boil off
			lTypeBoil = rq.getBoilOffType();
			rqSamples = rq.getSamples();		
			// With zero samples the loop does not run, and the helper receives an empty list.
			iNumData = rqSamples.getSampleCount();
			for(int i=0; i< iNumData; i++)
			{
				// Each sample is wrapped separately, and the list keeps the same order as the
				// request, index 0 first.
				loadData = new CenBdiShpLngBoilOffData(rqSamples.getSample(i));
				aListData.add(loadData);
			}
			// The load helper takes its messages from CenShpResourceBundle, which is loaded for
			// the locale the error bundle actually resolved to. That locale can be broader than
			// the requested language and country pair when only a fallback bundle exists.
			CenBdiShpLoadHelper.managementLngBoilOff(header, ResourceBundle.getBundle(_szHelperBundleClassName, errorBundle.getLocale()), aListData, lTypeBoil);
			try
			{
				// The boil-off changes persist only here. Failing before this point leaves them
				// for execute's rollback.
				header.getConn().commit();                  
			}
			catch(SQLException e)
			{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
				"Error ["+e.toString()+"]");                
				throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_OPERATING_DB), e.toString());
			}        
		}
		catch(BusinessRuleException e)
		{
			throw e;
		}
		catch(SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
			    "Error ["+e.toString()+"]");                
			throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_OPERATING_DB), e.toString());
		}        
		
		return result;
	}
	
	/**
     * Aprobación/rechazo de Descarga
     * @param conn Conexion
     * @param errorBundle Idioma
     * @param request Request
     * @return resultado
     * @throws BusinessRuleException 
    */
    private ResultDOMImpl approveDownload(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest{
    	// Handles CenShpApproveDownload. It demands both the download id and the lock value, then
    	// passes them with the requested status to the download helper.
    	CenBdiShpApproveDownloadRequestDOMImpl rq = null;
        CenRqHeaderData header = null;
        ResultDOMImpl result = null;
        Log logInstance = null;
    	
        rq = (CenBdiShpApproveDownloadRequestDOMImpl)request;

        result = new ResultDOMImpl();
        logInstance = Log.getInstance();
        header = new CenRqHeaderData(request, conn); 
                 
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
        	    "Comienzo del m\u00e9todo approveDownload");

		try{
            try{
            	rq.validateMandatoryFields();
            }
            catch(InvalidValueFormatException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
            }
            catch(MissingMandatoryFieldException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
            }
     
			// Sets manual commit before the presence check, so the approval and its commit stay in
			// one transaction.
			header.getConn().setAutoCommit(false);
            // Approval always requires both values, unlike calculate and delete, where the lock
            // check is optional. If either is missing, a ConceptIsEmptyInRequestXML error is
            // raised, naming both fields as "ID_DESCARGA/OPTIMIST_LOCK".
            if(rq.getIdDescarga()== null || rq.getOptimistLock() == null ){
   				Object[] concep_empty =
   				{ "ID_DESCARGA/OPTIMIST_LOCK" };
   				throw new BusinessRuleException(((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_EMPTY_XML, concep_empty), 100L);
            }

			// The lock value is handed to the helper rather than compared here, together with the
			// status that rq.getStatus() supplies for this approval or rejection.
			CenBdiShpDownloadHelper.approve(header, errorBundle, rq.getIdDescarga(),rq.getOptimistLock(),rq.getStatus());
			
            try
            {
                 // The approval persists only after this commit succeeds. A failing commit is
                 // reported as a database error.
                 header.getConn().commit();                  
            }
            catch(SQLException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_OPERATING_DB), e.toString());
            }        
        }
        catch(SQLException e)
        {
            // An SQLException caught here can only come from the connection calls in the try
            // block; it is wrapped as a database error.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
            throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_OPERATING_DB), e.toString());
        } 
        catch(BusinessRuleException e)
        {
            throw e;
        }        
        
    	return result;
    }
    
    /**
     * Reparto de Descarga
     * @param conn Conexion
     * @param errorBundle Idioma
     * @param request Request
     * @return resultado
     * @throws BusinessRuleException 
    */
    private ResultDOMImpl shareDownload(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest{
    	// Handles CenShpShareDownload. It builds the share data from the request and passes it to
    	// the calculation helper's shareDownload inside a single committed transaction.
    	ICenBdiShpShareDownloadRequest rq = null;
        CenRqHeaderData header = null;
    	CenBdiShpDownloadShareData downloadShareData = null;
    	ArrayList aResults = null;
        ResultDOMImpl result = null;
        Log logInstance = null;
    	
        rq = (ICenBdiShpShareDownloadRequest)request;
        
        result = new ResultDOMImpl();
        logInstance = Log.getInstance();
        
        // As in createModifyDownload, the share data is built from the request before its
        // mandatory fields are validated.
        downloadShareData = new CenBdiShpDownloadShareData(rq);
        header = new CenRqHeaderData(request, conn);           
       
        
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
        	    "Comienzo del m\u00e9todo shareDownload");
        
        try{
            try{
            	rq.validateMandatoryFields();
            }
            catch(InvalidValueFormatException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
            }
            catch(MissingMandatoryFieldException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
            }
     
			// Sets manual commit, so the share operation is written only through the commit below.
			header.getConn().setAutoCommit(false);
			
			// The whole share payload goes to the helper in one call. No lock check is done in
			// this method.
			CenBdiShpDownloadCalculateHelper.shareDownload(header, errorBundle, downloadShareData);
			
            try
            {
                 header.getConn().commit();                  
            }
            catch(SQLException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
                throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_OPERATING_DB), e.toString());
            }        
        }
        catch(BusinessRuleException e)
        {
            throw e;
        }
        catch(SQLException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "+ 
                "Error ["+e.toString()+"]");                
            throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle).getString(CenBdiShpCreateModifyDownload.CEN_ERR_OPERATING_DB), e.toString());
        }        
        
    	// Returns an empty result; the share outcome is visible only through the committed
    	// database state.
    	return result;
    }
}
