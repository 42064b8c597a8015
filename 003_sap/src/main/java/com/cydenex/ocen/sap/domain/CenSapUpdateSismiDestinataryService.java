/*
 * Maintains the mail recipients stored per element for two request methods.
 * CenSapUpdateSismiDestinatary replaces all recipients of one element, and
 * CenSapUpdateSismiMultiDestinatary only adds recipients not yet stored, each naming its own
 * element. executeBusiness hands off to executeBusinessImpl. That method reads the method name,
 * casts the request to the matching DOM class, validates mandatory fields, runs updateAddressMail
 * or updateMultiAddressMail on the request's connection, and commits. Checked failures become a
 * CenBusinessRuleException carrying a bundle message, and getResult returns the business object
 * that executeBusinessImpl stores.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapSismiAddressMail;
import com.cydenex.ocen.sap.servlets.CenSapUpdateSismiDestinataryRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapUpdateSismiMultiDestinataryRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateSismiDestinataryRequest;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateSismiMultiDestinataryRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

/**
 * <!-- CenSapUpdateSismiDestinataryService -->
 *
 * Descripción de la clase:
 * Inserta o Borra un Destinatario en la tabla CENSAP_SISMI_ADDRESS_MAIL
 *
 */
public class CenSapUpdateSismiDestinataryService extends CenSapStandardService
{

    /**
     * Bundle key looked up through object.getBundleValue to build the message for a
     * MissingMandatoryFieldException.
     */
    private static final String _MISSING_MANDATORY_FIELD      = "MissingMandatoryFieldInRequestXML";

    /**
     * Error code given to every exception converted in executeBusinessImpl, whatever its cause.
     */
    private static final int    _ERROR_BUSSINES_CODE          = -100;

    private static final String _INVALID_REQ_XML_FORMAT       = "InvalidRequestXMLFormat";

    private static final String _INVALID_XML_FORMAT           = "InvalidXMLFormat";

    /**
     * Formatted into the _INVALID_XML_FORMAT message by both the InvalidRequest and the
     * InvalidResult handlers.
     */
    private static final int    _INPUT                        = 0;
    /**
     * Bundle key of the action word in the SQL error message; the SQLException handler uses it for
     * any failing statement, whether search, delete or insert.
     */
    private static final String _INSERT                       = "Insert";

    private static final String _CANT_MAKE_ACTION_IN_TABLE    = "CantMakeTheActionInTable";

    /**
     * Table name placed in the SQL error message after the localized action word.
     */
    private static final String _TABLE_NAME                   = "CENSAP_VC_CONCESSION";
    private static final String _CORRUPTED_REGISTER                   = "CorruptedRegister";

    /**
     * The business object is the ResultDOMImpl stored in the finally block of executeBusinessImpl,
     * cast to Result.
     */
    protected Result getResult( ExecuteObject object ) throws CenBusinessRuleException
    {
        return (Result) object.getBusinessObject();
    }// End of protected Result getResult( ExecuteObject object )


    protected void executeBusiness( ExecuteObject object ) throws CenBusinessRuleException
    {
        executeBusinessImpl( object );
    }// End of protected void executeBusiness( ExecuteObject object )

        /**
         * Dispatches on the request's method name. Any other name matches neither branch, yet
         * still commits and stores an empty result. Each branch casts object.getRequest() to the
         * DOM class of its method before using it.
         */
        private void executeBusinessImpl( ExecuteObject object ) throws CenBusinessRuleException {

        Log        logInstance = Log.getInstance();        
		
        ResultDOMImpl resultado                          = null;


        Method                                  metodo       = null;
        String                                  methodName   = null;
        Request                                 request      = null;
        try {
	            request =  object.getRequest();
	            resultado = new ResultDOMImpl();
	            metodo = request.getMethod();
	            methodName = metodo.getMethodName();
			
		// Single-element mode: the element id comes from the request data, and every stored
		// recipient of that element is replaced.
		if( methodName.equals("CenSapUpdateSismiDestinatary")){
		    CenSapUpdateSismiDestinataryRequestDOMImpl rq =
		    	(CenSapUpdateSismiDestinataryRequestDOMImpl) object.getRequest();
		    // Validation runs before any data is read, so a missing field raises
		    // MissingMandatoryFieldException before any row is searched, deleted or inserted.
		    rq.validateMandatoryFields();
		    
		    ICenSapUpdateSismiDestinataryRequest.Data refData = rq.getData();
		    long lIdElem = refData.getIdElementos();
		    updateAddressMail(lIdElem, object,rq.getDestinataryMail() );
			
		}else if( methodName.equals("CenSapUpdateSismiMultiDestinatary")){
		    // Multi mode: each recipient carries its own element id, so no element is cleared and
		    // rows are only added.
		    CenSapUpdateSismiMultiDestinataryRequestDOMImpl rq =
		    	(CenSapUpdateSismiMultiDestinataryRequestDOMImpl) object.getRequest();
		    rq.validateMandatoryFields();
		    updateMultiAddressMail(object, rq.getDestinataryMail());
		}
		// Reached only when the update returned, so rows written before a failure are not committed.
		object.commit();
        }catch (MissingMandatoryFieldException e) {
            e.printStackTrace();
	    // The log entry is stamped with the time of handling, built from System.currentTimeMillis.
	    logInstance.error(
	            "["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+
		     e.toString()+"]");
            String key = _MISSING_MANDATORY_FIELD;
            String message = object.getBundleValue( key );
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        }
        catch (InvalidValueFormatException e) {
            e.printStackTrace();
            String key = _INVALID_REQ_XML_FORMAT;
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        }
        catch (InvalidRequest e) {
            e.printStackTrace();
            String key = _INVALID_XML_FORMAT;
            String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
	    
        }
        catch (SQLException e) {
            e.printStackTrace();
            String strAction = _INSERT;
	    logInstance.error(e.getMessage());
            String key = _CANT_MAKE_ACTION_IN_TABLE;
            // The message joins three parts: the template for CantMakeTheActionInTable, the
            // localized word for Insert and the table name.
            String message = String_helper.format(object.getBundleValue(key) , object.getBundleValue(strAction), _TABLE_NAME);
	    throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
            
        }
	catch ( GcgcCorruptedRegisterException e )
	{
	    // Corrupted-register errors are neither printed nor logged here; only the converted
	    // exception reports them.
	    String key = _CORRUPTED_REGISTER;
	    String message = object.getBundleValue(key);
	    throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
	}

        catch (InvalidResult ex) {
            ex.printStackTrace();
            Log.getInstance().error(ex.getMessage());
            String key = _INVALID_XML_FORMAT;
            String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
            
            throw Exception_helper.convertToCenBusinessRuleException( ex, _ERROR_BUSSINES_CODE, key, message );
        }
	finally {
		// Runs on every exit, including after a converted exception is thrown. The business object
		// is always set.
		object.setBusinessObject( resultado );
	   
        }
    }// End of private void executeBusinessImpl( ExecuteObject object )

    /**
     * Método updateAddressMail.
     * 
     * Borra los destinatarios del elemento e inserta los indicados en la petición
     */
    private void updateAddressMail (long idElem, ExecuteObject object, ICenSapUpdateSismiDestinataryRequest.DestinataryMail rqMail) 
    	throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException, InvalidRequest {
	    List lstCensapSismi	= null; 
	    CensapSismiAddressMail cenSapSismi = null;
        // Date and user id are computed once per call, so every row this call inserts shares the
        // same update date and updating user.
        Date datToday = new Date(new java.util.Date().getTime());
        String strUserId = String.valueOf(object.getRequest().getUser().getId()); 
            
            // Borramos todos los destinatarios.
            lstCensapSismi = CensapSismiAddressMail.search( object.getConnection(), 
        	    "ID_ELEMENTO = " + idElem, "");
        	// All rows found for the element are deleted on the request connection before any
        	// insert. The element then holds only the valid recipients of this request, and none
        	// if the request lists zero.
        	for ( int i = 0; i < lstCensapSismi.size(); i++ ) {
        		cenSapSismi =  (CensapSismiAddressMail)lstCensapSismi.get(i);
        		cenSapSismi.delete(object.getConnection());
        	}
            
            for (int i=0; i<rqMail.getDestinataryCount(); i++){
        	ICenSapUpdateSismiDestinataryRequest.DestinataryMail.Destinatary destinatario = null;
        	destinatario = rqMail.getDestinatary(i);
    		// A recipient needs a group id, a mail id or a non-empty email. Otherwise it is only
    		// traced and skipped, and the loop continues without raising an error.
    		if ( destinatario.getIdCorreoGrupo() == null && destinatario.getIdCorreoElectronico() == null
    			&& ( destinatario.getEmail() == null || destinatario.getEmail().equals("") ) ) {
        	    Log.getInstance().trace("El xml de destinatarios es incorrecto, debe indicarse el usuario, grupo o correo." +
        	    " Se continúa con el siguiente usuario.");
    		}
    		else {
    			cenSapSismi = new CensapSismiAddressMail();
    		    cenSapSismi.newId(object.getConnection());
    		    cenSapSismi.setIdElemento(idElem);        	    
    		    // Only one key is stored, by priority: mail id, then group id, then email. For
    		    // example, a recipient with mail id 5 and group id 7 is stored with mail id 5
    		    // only. A user id is kept only alongside a mail id.
    		    if ( destinatario.getIdCorreoElectronico() != null ) {
    		    	cenSapSismi.setIdCorreoElectronico ( destinatario.getIdCorreoElectronico().longValue() );
    		    	
    		    	// Si el userId viene informado se guarda en la db; si no, se deja nulo.
    		    	if ( destinatario.getUserId() != null )
    		    		cenSapSismi.setUserId(destinatario.getUserId());
    		    		
    		    }else if ( destinatario.getIdCorreoGrupo() != null )
    		    	cenSapSismi.setIdCorreoGrupo( destinatario.getIdCorreoGrupo().longValue() );
    		    else
    		    	cenSapSismi.setEmail(destinatario.getEmail());

    			// Both update-date fields receive the same java.sql.Date value taken at the start
    			// of the call.
    			cenSapSismi.setFecHorAct( datToday);
    			cenSapSismi.setFecHorActExtended( datToday);
    			cenSapSismi.setCodUsuarioAct( strUserId );
    			cenSapSismi.insert(object.getConnection());
    		}
    		
            }
		
    }// End of private void updateAddressMail( long idElem, ExecuteObject object, DestinataryMail rqMail )

    /**
     * Método updateMultiAddressMail.
     * 
     * Inserta los destinatarios indicados que aún no existen para su elemento
     */
    private void updateMultiAddressMail (ExecuteObject object, ICenSapUpdateSismiMultiDestinataryRequest.DestinataryMail rqMail) 
    	throws InvalidRequest, CenBusinessRuleException, SQLException {

    	// Filter text rebuilt for each recipient; it selects rows with the same key and element.
    	String	lsFilter					= "";
	    List lstCensapSismiAdreess			= null; 
	    CensapSismiAddressMail cenSapSismi = null;
        Date datToday = new Date(new java.util.Date().getTime());
        String strUserId = String.valueOf(object.getRequest().getUser().getId()); 
	    
        // Each recipient is searched first and inserted only when no matching row exists for its
        // element. A recipient already stored is left as it is, and nothing is ever deleted here.
        for (int i=0; i<rqMail.getDestinataryCount(); i++) {
        	ICenSapUpdateSismiMultiDestinataryRequest.DestinataryMail.Destinatary destinatary = null;
    		destinatary = rqMail.getDestinatary(i);

        	// The filter follows the same priority as the insert: mail id, then group id, then
        	// email. For example, mail id 5 on element 12 gives ID_CORREO_ELECTRONICO = 5 AND
        	// ID_ELEMENTO = 12.
        	if (destinatary.getIdCorreoElectronico() != null ) {
        		lsFilter = "ID_CORREO_ELECTRONICO = "+ destinatary.getIdCorreoElectronico();
        	}
        	else if (destinatary.getIdCorreoGrupo() != null) {
        		lsFilter = "ID_CORREO_GRUPO = "+ destinatary.getIdCorreoGrupo();
        	}
        	else {
        		// Se escapan las comillas simples para que el correo no altere el filtro SQL
        		String email = destinatary.getEmail();
        		// A null email is concatenated as the text null, so the filter becomes
        		// EMAIL='null'.
        		lsFilter = "EMAIL='"+ (email == null ? null : email.replace("'", "''")) + "'";
        	}
        	lsFilter += " AND ID_ELEMENTO = "+ destinatary.getIdElemento();

        	lstCensapSismiAdreess = CensapSismiAddressMail.search( object.getConnection(), lsFilter, "");
    		
        	// Lo insertamos
        	if (lstCensapSismiAdreess.isEmpty()) {
	    		// The validity check comes after the search, so an invalid recipient still runs
	    		// one query before it is traced and skipped.
	    		if ( destinatary.getIdCorreoGrupo() == null && destinatary.getIdCorreoElectronico() == null
	    			&& ( destinatary.getEmail() == null || destinatary.getEmail().equals("") ) ) {
	        	    Log.getInstance().trace("El xml de destinatarios es incorrecto, debe indicarse el usuario, grupo o correo." +
	        	    " Se continúa con el siguiente usuario.");
	    		}
	    		else {
		    		cenSapSismi = new CensapSismiAddressMail();
		    		cenSapSismi.newId(object.getConnection());
		    		// The element id comes from the recipient itself, unlike single mode, where
		    		// one id from the request data serves all rows.
		    		cenSapSismi.setIdElemento(destinatary.getIdElemento());        	    
				    if ( destinatary.getIdCorreoElectronico() != null ) {
				    	cenSapSismi.setIdCorreoElectronico ( destinatary.getIdCorreoElectronico().longValue() );
				    	
				    	// Si el userId viene informado se guarda en la db; si no, se deja nulo.
				    	if ( destinatary.getUserId() != null ) { 
				    		cenSapSismi.setUserId(destinatary.getUserId());
				    	}
				    		
				    }
				    else if ( destinatary.getIdCorreoGrupo() != null ) {
				    	cenSapSismi.setIdCorreoGrupo( destinatary.getIdCorreoGrupo().longValue() );
				    }			    
				    else {
				    	cenSapSismi.setEmail(destinatary.getEmail());
				    }
				    // As in single mode, both date fields share the call's date, and the updating
				    // user is the id of the request's user.
				    cenSapSismi.setFecHorAct( datToday );
				    cenSapSismi.setFecHorActExtended( datToday);
				    cenSapSismi.setCodUsuarioAct( strUserId );
				    cenSapSismi.insert(object.getConnection());
	    		}
        	}
        }

    }// End of private void updateMultiAddressMail( ExecuteObject object, DestinataryMail rqMail )
}// End of CenSapUpdateSismiDestinataryService
