/*
 * Deletes one document record named in a request and answers with the deleted document's id and
 * lock value. The service entry point executeBusiness hands the request to executeBusinessImpl.
 * That method loads a locale-specific error bundle, validates the request, calls deleteDocument
 * and commits. It then stores a result object that getResult later returns, so getResult must run
 * only after a successful executeBusiness. deleteDocument first calls validateDeleted, which
 * refuses the delete by throwing if any concession, bond or liberation row still carries the
 * document id. Checked failures from any step are converted into business exceptions with code
 * -100 and a localized message.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcBond;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcessionDocument;
import com.cydenex.ocen.sap.vc.persistence.CensapVcDocument;
import com.cydenex.ocen.sap.vc.persistence.CensapVcLiberation;
import com.cydenex.ocen.sap.vc.servlets.CenSapDeleteDocumentRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapDeleteDocumentResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapDeleteDocumentRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapDeleteDocumentResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Business object for deleting documents, plugged into the standard service flow through the
 * executeBusiness and getResult overrides.
 */
@SuppressWarnings("unused")
/**
 * Objeto de negocio para el delete de Documents en SAP Valuación Comercial.
 *
 */
public class CenSapDeleteDocument extends CenSapStandardService {
    /**
     * Initial capacity of the Vector and StringBuffer built in validateDeleted; both grow past it
     * if needed.
     */
    protected static final int _INITIAL_SIZE = 100;

    
    /**
     * Keys into the locale error bundle for the three association errors; each localized text is
     * passed as both the second and third constructor argument of the thrown exception.
     */
    private final static String _ASSOCIATE_BOND = "DocAssociateBond";
    private final static String _ASSOCIATE_LIB  = "DocAssociateLiberation";
    private final static String _ASSOCIATE_CONC = "DocAssociateConcession";
    
    /**
     * ERROR Request XML invalid.
     */
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    /**
     * ERROR Campo Mandatorio no proporcionado
     */
    private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
    /**
     * ERROR Valor inválido para campo
     */
    private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
    /**
     * ERROR base: no se pudo realizar la acción en la tabla especificada
     */
    private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
    /**
     * SQL action delete
     */
    private static final String _DELETE = "Delete";
    /**
     * SQL Table name.
     */
    private static final String _TABLE_NAME = "CENSAP_VC_DOCUMENT";
    /**
     * ERROR Registro corrupto
     */
    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
    /**
     * Código del error de negocio devuelto en todos los errores.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Parámetro para el mensaje de formato XML inválido.
     */
    private static final int _INPUT = 0;

    /**
     * Builds the string reflectively through ObjectAnalyzer with fixed flags instead of listing
     * fields by hand.
     */
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    
    
    /**
     * Returns whatever executeBusinessImpl stored with setBusinessObject; the cast fails if that
     * store never happened or held another type.
     */
    protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        ICenSapDeleteDocumentResult result = (ICenSapDeleteDocumentResult) object.getBusinessObject();
        return result;
    }

    
    
    /**
     * Delegates to the static implementation so the helpers it uses can stay static.
     */
    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    	executeBusinessImpl(object);
    }
    
    /**
     * Runs validate, delete, commit, then builds the result. A CenBusinessRuleException raised
     * inside, such as RegisterNotFound or an association error, matches none of the catch blocks
     * and propagates unchanged.
     */
    private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        CenSapDeleteDocumentRequestDOMImpl 	REQUEST 					  = (CenSapDeleteDocumentRequestDOMImpl)object.getRequest();
        ICenSapDeleteDocumentResult.CenSapDates 			   rDates     = null;
        ICenSapDeleteDocumentResult.CenSapDates.Document       rDocument  = null;
        ICenSapDeleteDocumentResult                            result     = null;
        Log logInstance = Log.getInstance();
        Language language = null;
        Country country = null;
        Method method = null;
        String methodName = null;
        // This class is loaded by ResourceBundle.getBundle below; validateDeleted casts the loaded
        // bundle to CenSapResourceBundle, so the two must stay in step.
        String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";
        CensapVcDocument pCenSapDeleteDocument=null;

		try {
			language = REQUEST.getLanguage();
			country = REQUEST.getCountry();
			method = REQUEST.getMethod();
			methodName = method.getMethodName();
			
	        ResourceBundle errorBundle = null;
			// The locale comes from the request's language and country codes; for codes es and AR,
			// standard lookup starts at locale es_AR and falls back to es and then the base
			// bundle.
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new java.util.Locale( language.getLanguageCode(), country.getCountryCode() ));			
			// Validation runs before getCenSapDates so that a request missing mandatory fields
			// fails with MissingMandatoryFieldException rather than on a null read.
			REQUEST.validateMandatoryFields();
            ICenSapDeleteDocumentRequest.CenSapDates rqDates = REQUEST.getCenSapDates();
            
            // The returned record is used below for the response, so its id and lock must be
            // populated here.
            pCenSapDeleteDocument=deleteDocument(rqDates, object,errorBundle );
            // Commit comes only after the checks and the delete succeed; any exception thrown
            // earlier skips it.
            object.commit();
            
            result = new CenSapDeleteDocumentResultDOMImpl();
            rDates = new ICenSapDeleteDocumentResult.CenSapDates();
            rDocument = new ICenSapDeleteDocumentResult.CenSapDates.Document();
            
            // The response echoes the deleted document's id and the lock value, which
            // deleteDocument set from the request.
            rDocument.setIdDocument(pCenSapDeleteDocument.getIdDocument());
            rDocument.setOptimistLock(pCenSapDeleteDocument.getOptimistLock());
            
            rDates.setDocument(rDocument);
            result.setCenSapDates(rDates);   
            // Stored on the execute object so that getResult can return it.
            object.setBusinessObject(result);
        } catch(InvalidRequest e) {
            String Key = _INVALID_XML_FORMAT;
            // Fills the invalid-XML message with the integer parameter _INPUT, which is 0.
            String MESSAGE = String_helper.format( object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);

        } catch(MissingMandatoryFieldException e) {
        	// Only this error path writes a timestamp in its log line, formatted as "[time]: Error
        	// [exception]".
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
            String KEY = _MISSING_MANDATORY_FIELD;
            String MESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD, MESSAGE);
        } catch(InvalidValueFormatException e) {
            String KEY = _INVALID_REQ_XML_FORMAT;
            String MESSAGE = object.getBundleValue(_INVALID_REQ_XML_FORMAT);            
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_REQ_XML_FORMAT, MESSAGE);
        } catch(SQLException e) {
            String strAction = _DELETE;
            logInstance.error(e.getMessage());
            String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            // Fills the generic table-action message with the localized text for the Delete key
            // and the literal table name CENSAP_VC_DOCUMENT.
            String MESSAGE = String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
            		object.getBundleValue(strAction), _TABLE_NAME);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
        } catch(GcgcCorruptedRegisterException e) {
            // Logs the corrupted-register message before converting it with the CorruptedRegister
            // key.
            Log.getInstance().error(e.getMessage());
            String KEY = _CORRUPTED_REGISTER;
            String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);            
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE);
        } catch(InvalidResult ex) {
        	// A failure while building the result reuses the invalid-XML key and message, the same
        	// as a bad request.
        	Log.getInstance().error(ex.getMessage());
            String KEY = _INVALID_XML_FORMAT;
            String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);              
        }
    }
    
    
    /* Borra el documento indicado en la petición si no tiene registros asociados. */
     protected static CensapVcDocument deleteDocument(ICenSapDeleteDocumentRequest.CenSapDates 	rqDates,
     								           ExecuteObject 													object,
     								           java.util.ResourceBundle errorBundle) 
     throws 
     		InvalidRequest, CenBusinessRuleException, GcgcCorruptedRegisterException, SQLException{
        
     CensapVcDocument        pCenSapDeleteDocument 	  = null;
        long long_optimist_lock 		  = 0;
        long long_id_document   = 0;

        // Both values come from the request's single document element.
        long_optimist_lock = rqDates.getDocument().getOptimistLock();
        long_id_document = rqDates.getDocument().getIdDocument();

        // validateDeleted either returns true or throws, so when control reaches the read, no
        // associated rows were found.
        if (validateDeleted(long_id_document, object.getConnection(), errorBundle))
        {
          // Recuperamos la información principal del objeto
          pCenSapDeleteDocument = CensapVcDocument.read(object.getConnection(), long_id_document);
          // A missing row becomes RegisterNotFound with code 100; for id 42 the message is filled
          // with "DOCUMENT: 42".
          if (pCenSapDeleteDocument == null)
            throw new CenBusinessRuleException(100, "RegisterNotFound",
                String_helper.format(object.getBundleValue("RegisterNotFound"), "DOCUMENT: " + long_id_document));
          // Replaces the lock value read from the database with the one sent in the request before
          // delete is called.
          pCenSapDeleteDocument.setOptimistLock(long_optimist_lock);
          pCenSapDeleteDocument.delete(object.getConnection());
        }     

        // The returned record keeps the id and lock values that executeBusinessImpl copies into
        // the response.
        return pCenSapDeleteDocument;
    }

     /**
      * Checks the concession, bond and liberation tables in that order and throws at the first one
      * with a matching row, so later tables are not queried. The flag is cleared only just before
      * a throw, so a normal return always yields true.
      */
     protected static boolean validateDeleted(long id_document, Connection conn, ResourceBundle errorBundle)
     throws CenBusinessRuleException, SQLException{

    	 boolean lb_delete = true; 

    	 // This list is replaced by each search result; the preallocated Vector itself is never
    	 // read.
    	 List vList = new Vector(_INITIAL_SIZE);
    	 StringBuffer str_sql = new StringBuffer(_INITIAL_SIZE);

    	 // One where-condition, for example "ID_DOCUMENT = 42", is reused for all three searches;
    	 // the id is a long, so the text holds only digits and an optional minus sign.
    	 str_sql.append("ID_DOCUMENT = ");
    	 str_sql.append(id_document);
    	 
    	//========================================================
      //   1. Concession
      //========================================================
    	 vList = CensapVcConcessionDocument.search(conn,str_sql.toString(),"");
      // Any matching concession row blocks the delete; the thrown message comes from the locale
      // bundle, not from the execute object's bundle.
      if (vList.size() > 0) {
    	  lb_delete = false;
    	  throw new  CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
					     ((CenSapResourceBundle)errorBundle).getString(_ASSOCIATE_CONC),
					     ((CenSapResourceBundle)errorBundle).getString(_ASSOCIATE_CONC));
      }
    	
      //========================================================
      //   2. Bond
      //========================================================
      if (lb_delete) {
      	// Reached only when no concession rows matched.
      	vList = CensapVcBond.search(conn,str_sql.toString(),"");
        if (vList.size() > 0) {
      	  lb_delete = false;
          throw new  CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
        	       ((CenSapResourceBundle)errorBundle).getString(_ASSOCIATE_BOND),
 					    ((CenSapResourceBundle)errorBundle).getString(_ASSOCIATE_BOND));
        }
      }

      //========================================================
      //   3. Liberation
      //========================================================
      if (lb_delete) {
      	// Reached only when neither concession nor bond rows matched.
      	vList = CensapVcLiberation.search(conn,str_sql.toString(),"");
        if (vList.size() > 0) {
      	  lb_delete = false;
          throw new  CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
        	       ((CenSapResourceBundle)errorBundle).getString(_ASSOCIATE_LIB),
 					    ((CenSapResourceBundle)errorBundle).getString(_ASSOCIATE_LIB));
        }
      }  
    	 
    	 // Every path that clears the flag has already thrown, so this returns true.
    	 return lb_delete;
     }
     
}
