package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePetrEstadosFlujo;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrDeleteStateFlowInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrDeleteStateFlowOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrInsertStateFlowInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrInsertStateFlowOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrDeleteStateFlowOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrInsertStateFlowOutResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Tratamiento de estados de flujo
 */
public class CenOpePeTrStateFlow extends CenOpeStandardService{

	/** 
	 * Error en XML Invalido
	 */
	private static final String _ERROR_XML = "InvalidXMLFormat";
	
	/** 
	 * Error en ejecución de la función
	 */
	private static final String _ERROR_QS = "ErrorWhileExecutingMethod";

	/** 
	 * Acción de inserción
	 */
	private static final String _INSERT_ACTION = "CenOpePeTrInsertStateFlow";

	/** 
	 * Acción de borrado
	 */
	private static final String _DELETE_ACTION = "CenOpePeTrDeleteStateFlow";
	
	/**
	 * Devuelve la representación en cadena del objeto.
	 * @return cadena de caracteres que representa la información del objeto.
	 */
	@Override
	public String toString(){
		return ObjectAnalyzer.toString(this, false, true);
	}	
	/**
	 * Ejecuta la acción de negocio solicitada y guarda el resultado en el objeto recibido.
	 * @param: objeto con la información original
	 * @throws: CenBusinessRuleException
	 * 			-100: error al actualizar la base de datos
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		// Datos para las llamadas
		Request rq = null;
		Result rs = null;
		Connection connection = null;
		
		try {
			try {
				// Obtención de la conexión con la base de datos
				connection = object.getConnection();
				
				// Desactivamos el autocommit de la conexión
				connection.setAutoCommit(false);
															
				// Obtención de la petición
				rq = object.getRequest();
				
				// Dispatches on the method name. Any other name leaves rs null, and that null is
				// still committed and stored as the business object.
				if (rq.getMethod().getMethodName().equals(_INSERT_ACTION)) {
					rs = insertStateFlow(object, connection);
				} else if (rq.getMethod().getMethodName().equals(_DELETE_ACTION)) {
					rs = deleteStateFlow(object, connection);
				}	
				// Commit comes before the rollback in the finally block, so on success the
				// rollback has nothing left to undo. On any exception it discards the partial
				// insert or delete.
				connection.commit();

				object.setBusinessObject(rs);			
				
			} catch (SQLException e) {  //errores de base de datos
				String KEY  = _ERROR_QS;
				// Every failure is rethrown with code -100. Only the bundle key and the format
				// argument tell the cases apart.
				String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE) ; 
			} catch (InvalidResult e) {  	
				String KEY  = _ERROR_XML;
				// Same key as the request errors, but with format argument 1 instead of 0, so a
				// bad result can be told apart from a bad request.
				String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(1));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE) ; 
			} catch (InvalidRequest e) {  	
				String KEY  = _ERROR_XML;
				String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE) ; 
			} catch (MissingMandatoryFieldException e) {  	
				String KEY  = _ERROR_XML;
				String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE) ; 
			} catch (InvalidValueFormatException e) {  	
				String KEY  = _ERROR_XML;
				String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE) ; 
			} catch (GcgcCorruptedRegisterException e) {  						
				String KEY  = _ERROR_QS;
				String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE) ;
			} finally {
				// Runs on every path. The connection came from object and is not closed here; only
				// the local reference is dropped.
				if (connection != null) {
					connection.rollback();
					connection = null;
				}				
			}
		} catch (SQLException sqle) {
			// Catches a rollback failure from the finally block. By Java rules, that failure
			// replaces any exception already being thrown.
			String KEY  = _ERROR_QS;
			String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(sqle, -100, KEY, MESSAGE) ;
		}				
	}

	/**
	 * Devuelve el documento XML de respuesta a una petición concreta
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Datos para las llamadas
		Request rq = null;
		Result rs = null;
		
		// Recupera parte del XML enviada en la petición
		rq = object.getRequest();				
		try {
			// Each cast must match the type executeBusiness stored for that method, or a
			// ClassCastException escapes. Any other method name returns null.
			if (rq.getMethod().getMethodName().equals(_INSERT_ACTION)) {
				rs = (ICenOpePeTrInsertStateFlowOutResult)object.getBusinessObject();
			} else if (rq.getMethod().getMethodName().equals(_DELETE_ACTION)) {
				rs = (ICenOpePeTrDeleteStateFlowOutResult)object.getBusinessObject();
			}	
		} catch (InvalidRequest e) {  	
			String KEY  = _ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE) ; 
		}		
		return rs;
	}

	/**
	 *  Inserta un estado de flujo en la BD
	 */		
	private CenOpePeTrInsertStateFlowOutResultDOMImpl insertStateFlow(ExecuteObject object, Connection connection) 
			throws InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException, CenBusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException {
		CenOpePeTrInsertStateFlowInRequestDOMImpl rq = null;
		CenOpePeTrInsertStateFlowOutResultDOMImpl rs = null;
		CenopePetrEstadosFlujo objEstadosFlujo = null;

		// Recuperamos información de la petición	
		rq = (CenOpePeTrInsertStateFlowInRequestDOMImpl)object.getRequest();
		// Validation runs before any database work, so a request with missing fields inserts
		// nothing.
		rq.validateMandatoryFields();
		rs = new CenOpePeTrInsertStateFlowOutResultDOMImpl();
			
		// Inserta en BD
		objEstadosFlujo = new CenopePetrEstadosFlujo();
		// The id is assigned before insert, and the response below reads it back with getIdEstFl.
		objEstadosFlujo.newId(connection);
		objEstadosFlujo.setEstado(rq.getData().getStateId());
		objEstadosFlujo.setSiguiente(rq.getData().getNextStateId());
		objEstadosFlujo.setRegPersistente("0");
		// Audit fields hold the requesting user's id and this class name as the acting program.
		objEstadosFlujo.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
		objEstadosFlujo.setProgramaAct(this.getClass().getName());
		objEstadosFlujo.insert(connection);
		
		//Construimos la respuesta
		rs.setStateFlowId(new Long(objEstadosFlujo.getIdEstFl()));
		rs.setOptimistLock(new Long(objEstadosFlujo.getOptimistLock())); 

		return rs;		
	}
	
	/**
	 *  Elimina un estado de flujo en la BD
	 */		
	private static CenOpePeTrDeleteStateFlowOutResultDOMImpl deleteStateFlow(ExecuteObject object, Connection connection) 
			throws InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException, CenBusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException {
		CenOpePeTrDeleteStateFlowInRequestDOMImpl rq = null;
		CenOpePeTrDeleteStateFlowOutResultDOMImpl rs = null;
		CenopePetrEstadosFlujo objEstadosFlujo = null;
				
		// Recuperamos información de la petición
		rq = (CenOpePeTrDeleteStateFlowInRequestDOMImpl)object.getRequest();
		rq.validateMandatoryFields();
		rs = new CenOpePeTrDeleteStateFlowOutResultDOMImpl();
		
		// Borramos en BD
		objEstadosFlujo = new CenopePetrEstadosFlujo();
		// Both the id and the optimistic lock come from the client. The response echoes whatever
		// the object holds after delete.
		objEstadosFlujo.setIdEstFl(rq.getData().getStateFlowId());
		objEstadosFlujo.setOptimistLock(rq.getData().getOptimistLock());
		objEstadosFlujo.delete(connection);
		
		//Construimos la respuesta
		rs.setStateFlowId(new Long(objEstadosFlujo.getIdEstFl()));
		rs.setOptimistLock(new Long(objEstadosFlujo.getOptimistLock())); 

		return rs;			
	}	
}
