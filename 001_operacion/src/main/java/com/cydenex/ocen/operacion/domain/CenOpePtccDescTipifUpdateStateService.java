/*
 * Sets a new state on each typification description named in the request, keeps a history record
 * of each change, and commits every entry separately. executeBusiness validates the request and
 * builds a header holding the connection, bundle and log. For each listed entry it reads the row
 * by id, sets the state, update date and user, writes it, and inserts the history record. On
 * success a result marked as updated is stored in the ExecuteObject, and getResult returns it.
 * Each caught failure rolls back and is rethrown as a CenBusinessRuleException with code -100 and
 * a bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeConfigPtccTiposDescHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccTiposDesc;
import com.cydenex.ocen.operacion.servlets.CenOpePtccDescTipifUpdateStateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccDescTipifUpdateStateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccDescTipifUpdateStateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccDescTipifUpdateStateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.util.ResourceBundle;

/**
 * Esta clase tiene como objetivo actualizar el estado de las descripciones de 
 * tipificación a partir de los ID que recibe.
 *
 */
public class CenOpePtccDescTipifUpdateStateService extends CenOpeStandardService{

	/**
	 * Passed as the format argument of the InvalidXMLFormat message when the request cannot be
	 * parsed.
	 */
	private static final int INPUT = 0;
	/**
	 * Every exception handled below is converted with this same code; the cases differ only in
	 * their bundle key and message.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	
	private static final String CORRUPTED_REGISTER = "CorruptedRegister";
	private static final String INVALID_XML_FORMAT = "InvalidXMLFormat";
	/**
	 * Sent to the history insert as the origin of each state change.
	 */
	public static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePtccDescTipifUpdateStateService";
	
	/** 
	 * Imprime información sobre esta clase.
	 * @return      String contiene información sobre esta clase.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
   
   /**
	* Obtiene los datos en el XML tipo Request y le hace el llamado 
	* al metodo para actualizar el estado de los DT.
	*
	*   @param object ExecuteObject 
	*   @throws CenBusinessRuleException
	*/
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl (object);	
	}

	private void executeBusinessImpl (ExecuteObject object)
			throws CenBusinessRuleException{
		 ResourceBundle errorBundle = object.getBundle();
		 Log log = Log.getInstance();
		 ICenOpePtccDescTipifUpdateStateResult result = null;
		 CenOpePtccDescTipifUpdateStateRequestDOMImpl rq =
					(CenOpePtccDescTipifUpdateStateRequestDOMImpl)object.getRequest();
		 try{
			 CenopePtccTiposDesc pDT = null;
			 
			 // Runs before any database work, so a request with missing fields fails before any
			 // row is touched.
			 rq.validateMandatoryFields ();
			 CenOpeRqHeaderData header = new CenOpeRqHeaderData (rq,object.getConnection(),errorBundle,log);
			 result = new CenOpePtccDescTipifUpdateStateResultDOMImpl();
			 
			 
			 //Recorrer los DT de la lista, actualizar el estado con la información recibida y auditar la operación
			 ICenOpePtccDescTipifUpdateStateRequest.ListaDescTip listDT = rq.getListaDescTip();
			 for (int intDT = 0; intDT < listDT.getDtCount(); intDT++){
				 // The row is read again for each entry, so pDT only ever holds the entry
				 // currently being processed.
				 pDT = CenopePtccTiposDesc.read(header.getConn(), listDT.getDt(intDT).getIdPtccTipoDesc());
				 pDT.setEstado(listDT.getDt(intDT).getEstado());
				 // The update date is a java.sql.Date built from the current time in milliseconds.
				 pDT.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
				 pDT.setCodUsuAct(String.valueOf(header.getUser().getId()));
				 pDT.update(header.getConn());
				 // The history record is written after the row update, using the same header, id
				 // and new state.
				 CenOpeConfigPtccTiposDescHelper.insertHcoWithChangeStateDT(
						 header, listDT.getDt(intDT).getIdPtccTipoDesc(), listDT.getDt(intDT).getEstado(), CLASS_NAME);
				 // Commits after each entry, so if a later entry fails, the entries already
				 // committed stay changed, since a rollback cannot undo committed work.
				 header.getConn().commit();
				 
				 log.trace("Se ha cambiado el estado del DT con ID_PTCC_TIPO_DESC = " +
						 listDT.getDt(intDT).getIdPtccTipoDesc());
			 }
			 
			// Reached only after the loop finishes; an empty list gives zero passes and is still
			// reported as updated.
			result.setUpdated(true);  
			object.setBusinessObject(result);
		 }catch (BusinessRuleException ex) {
				object.rollback ();
				// Unlike the other cases, the original error code becomes the key and the
				// exception's own message is kept.
				throw Exception_helper.convertToCenBusinessRuleException (ex, ERROR_BUSSINES_CODE,
						String.valueOf(ex.getErrorCode ()), ex.getMessage());
				
				
			} catch (InvalidRequest e) {	
				String key = INVALID_XML_FORMAT;
				// The bundle text for InvalidXMLFormat is formatted with INPUT, which is 0.
				String message = String_helper.format(object.getBundleValue(key),
						new Integer(INPUT));
				
				object.rollback ();
				throw Exception_helper.convertToCenBusinessRuleException (e,
						ERROR_BUSSINES_CODE, key, message);
			} catch (MissingMandatoryFieldException e) {
				// Only the missing-field, SQL and corrupted-register cases log the error with a
				// timestamp before converting it.
				log.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				String key = "MissingMandatoryFieldInRequestXML";
				String message = object.getBundleValue(key);
					
				object.rollback();
		        throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
			} catch (InvalidValueFormatException e) {		
				String key = "InvalidRequestXMLFormat";
				String message = object.getBundleValue(key);
					
				object.rollback();
		        throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
			} catch (SQLException e) {
				log.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");				
		        	
				String key = "ErrorWhileOperatingDatabase";
				String message = object.getBundleValue(key);
					
				object.rollback();
		        throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
			}catch (GcgcCorruptedRegisterException e) {
				log.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");				
		
				String key = CORRUPTED_REGISTER;
				String message = object.getBundleValue(key);
					
				object.rollback();
				throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
			} catch (InvalidResult e) {
				String key = INVALID_XML_FORMAT;
				String message = object.getBundleValue(key);
				
				object.rollback ();
				throw Exception_helper.convertToCenBusinessRuleException (e, ERROR_BUSSINES_CODE, key, message);
			} 	
	}


	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns the result object that executeBusinessImpl stored after a successful run.
		Result result = (Result) object.getBusinessObject();
	    return result;
	}

}
