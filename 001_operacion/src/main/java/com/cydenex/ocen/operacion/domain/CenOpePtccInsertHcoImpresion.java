/*
 * Records a new history entry for a work permit when it is printed. executeBusiness hands the
 * request to executeBusinessImpl. That method validates the request, reads the latest history row
 * for the permit id, and inserts a copy of it stamped with a configured action text, the current
 * date and the requesting user. It then commits and stores a result whose error flag tells whether
 * a row was written. On any handled failure it rolls back and rethrows as CenBusinessRuleException
 * with code -100. getResult later returns the stored result.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoPermTrabajo;
import com.cydenex.ocen.operacion.servlets.CenOpePtccInsertHcoImpresionRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccInsertHcoImpresionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertHcoImpresionResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.util.List;

public class CenOpePtccInsertHcoImpresion extends CenOpeStandardService {
    
    private static final Log LOGINSTANCE = Log.getInstance();      
	/**
	 * Every exception thrown by this service carries this code; the string constants below are
	 * bundle keys used to look up the user-facing message.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat"; //$NON-NLS-1$
	private static final String _ERROR_BBDD = "ErrorWhileOperatingDatabase"; //$NON-NLS-1$
	private static final String _ERROR_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML"; //$NON-NLS-1$
	private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat"; //$NON-NLS-1$   

  
	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString( this, false, true );
	}	
	
	protected void executeBusiness( ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}
	
	
	
	/**
	 * The connection from the header is committed only here, on the success path, and every catch
	 * branch calls object.rollback() before rethrowing.
	 */
	private void executeBusinessImpl( ExecuteObject object) throws CenBusinessRuleException {
		ICenOpePtccInsertHcoImpresionResult result = null;
		CenOpePtccInsertHcoImpresionRequestDOMImpl rq = (CenOpePtccInsertHcoImpresionRequestDOMImpl) object.getRequest();
		
		String strAccion=null;
		// Starts at 1 and becomes 0 only after an insert, so a permit with no history rows returns
		// error 1 instead of throwing.
		long lError=1;
		try{	
			LOGINSTANCE.trace("** INICIO SERVICIO CenOpePtccInsertHcoImpresion **");
			// Checked before any database access, so a missing field throws
			// MissingMandatoryFieldException and nothing is read or written.
			rq.validateMandatoryFields();
			result = new CenOpePtccInsertHcoImpresionResultDOMImpl(); 
			
			CenOpeRqHeaderData header = new CenOpeRqHeaderData (object.getRequest(), object.getConnection());			
			Date ldFecha =  new Date (CenOpeComunHelper.getSystemDate(header).getTime());	
			
			// The action text is looked up by a fixed key and the request's country code, so its
			// value can differ per country.
			strAccion = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_PT_IMPRESO", header.getCountry().getCountryCode(), header.getConn()); //$NON-NLS-1$
		
			
			// Sorting by FEC_HOR_ACT descending, with ID_HCO_PERM_TRABAJO descending as the
			// tie-breaker, makes get(0) the most recent entry even when two rows share a
			// timestamp.
			List listHcoPt = CenopePtccHcoPermTrabajo.search(header.getConn(), "ID_PERM_TRABAJO = "+rq.getIdPermTrabajo(), "FEC_HOR_ACT DESC, ID_HCO_PERM_TRABAJO DESC"); //$NON-NLS-1$ //$NON-NLS-2$
			if(!listHcoPt.isEmpty()){
				LOGINSTANCE.trace("Insertamos un nuevo registro en el hist\u00f3rico de cambios para el PT impreso");
				CenopePtccHcoPermTrabajo  pHcoPt =(CenopePtccHcoPermTrabajo)listHcoPt.get(0);
				// The copy carries over the other fields of the latest entry; newId then gives it
				// its own key so the insert does not reuse the copied row's id.
				CenopePtccHcoPermTrabajo pHcoPtNew = pHcoPt.copy();
				pHcoPtNew.newId(header.getConn());
				pHcoPtNew.setAccion(strAccion);
				// The new row starts its optimistic lock counter at 1, whatever value the copied
				// row had.
				pHcoPtNew.setOptimistLock(1);
				pHcoPtNew.setFecHorActExtended(ldFecha);
				pHcoPtNew.setCodUsuAct(String.valueOf(rq.getUser().getId()));
				pHcoPtNew.insert(header.getConn());
				pHcoPtNew.setModMobile(false);
				lError=0;
			}				

			// The commit runs even when no row was inserted.
			header.getConn().commit();
			result.setError(lError);
			
			object.setBusinessObject(result);
			LOGINSTANCE.trace("** FIN SERVICIO CenOpePtccInsertHcoImpresion **");
		}catch (SQLException e) {
			final String key = _ERROR_BBDD;
			// The driver message has its newlines removed and is translated into the request
			// bundle's language, then placed into the bundle text for the database-error key.
			String message = CenBdiLanguagesHelper.translate( 	object.getConnection(),
																					e.getMessage().replace( "\n", ""),  //$NON-NLS-1$ //$NON-NLS-2$
																					object.getBundle().getLocale().getLanguage());  
			message = String_helper.format (object.getBundleValue (key), message );
			object.rollback();
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, key, message);
		}
		catch (InvalidRequest e) {
			final String key = _INVALID_XML_FORMAT;
			String message = object.getBundleValue (key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE,key, message );
		}
		catch (BusinessRuleException e){
			object.rollback();
			// Unlike the other branches, the rule's own error code becomes the key and its own
			// message is kept.
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE,String.valueOf( e.getErrorCode() ), e.getMessage() );
		}
		catch (GcqsQuerySystemException e){
			final String key = _ERROR_BBDD;
			String message = object.getBundleValue (key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE,key, message );
		}
		catch (MissingMandatoryFieldException e) {
			final String key = _ERROR_MANDATORY_FIELD;
			String message = object.getBundleValue (key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE,key, message );
		}
		catch (InvalidValueFormatException e) {
			final String key = _INVALID_REQUEST;
			String message = object.getBundleValue (key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE,key, message );
		}
		catch ( InvalidResult e) {
			final String key = _INVALID_XML_FORMAT;
			String message = object.getBundleValue (key);
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE,key, message );
		}

	} 
	

	
	/**
	 * Returns the object stored at the end of executeBusinessImpl; nothing is stored when that
	 * method throws.
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result) object.getBusinessObject();
		return result;
	}
	
	

}
