/*
 * Inserts one comment record linked by id to another record and reports the new comment's
 * identifier and lock value back to the caller. executeBusiness hands off to executeBusinessImpl,
 * which validates the request, calls insertIndInstComment to build and insert the record on the
 * request's connection, commits, and stores a result object in the ExecuteObject. getResult later
 * reads that stored object back. Every checked failure along the way is turned into a
 * CenBusinessRuleException with code -100 and a message looked up from the resource bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeGestIndInstHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeGestComentarios;
import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstInsertCommentRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstInsertCommentResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstInsertCommentRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstInsertCommentResult;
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
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * getResult only returns what executeBusiness stored with setBusinessObject, so it must run after
 * a successful executeBusiness.
 */
public class CenOpeGestIndInstInsertComment extends CenOpeStandardService {
	/**
	 * Variables privadas.
	 *
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	/**
	 * These keys are used twice: to look up the localized message text and as the error key passed
	 * to Exception_helper.
	 */
	private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String _INSERT = "Insert";
	/**
	 * Passed as the second format argument of the CantMakeTheActionInTable message when the insert
	 * fails with an SQLException.
	 */
	private static final String _TABLE_NAME = "CENOPE_GEST_IND_INST";

	/**
	 * codigo de error común a todos los errores de lógica de negocio
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Passed as the single format argument when the InvalidXMLFormat message is built.
	 */
	private static final int _INPUT = 0;


	private static final String _INDINST_CODE = "INDINST";


	// --------------------------------------------------------------------------------------
	/**
	 * Lista los datos del objeto en una cadena.
	 *
	 * @return representación del objeto.
	 */
	public String toString() {
		return ObjectAnalyzer.toString( this, false, true ) ;
	}

	protected Result getResult(ExecuteObject executeObject)
	throws CenBusinessRuleException {
		// The cast gives null if no business object was stored, and fails with ClassCastException
		// if another type was stored.
		ICenOpeGestIndInstInsertCommentResult result = (ICenOpeGestIndInstInsertCommentResult)executeObject.getBusinessObject();
		return result;
	}

	/**
	 * Implementa la lógica de negocio del servicio.
	 * @param executeObject, objeto con la infomación  para implementar la lógica de negocio
	 * @exception CenBusinessRuleException excepción controlada
	 */
	protected void executeBusiness(ExecuteObject executeObject)
	throws CenBusinessRuleException {
		executeBusinessImpl(executeObject);
	}

	/**
	 *
	 * Inserta el comentario a la indisponibilidad.
	 *
	 * @param executeObject, Objeto con la información para implementar la lógica de negocio
	 * @exception CenBusinessRuleException excepción controlada
	 */
	private static void executeBusinessImpl(ExecuteObject executeObject)
	throws CenBusinessRuleException  {

		// The cast to the DOM implementation gives access to validateMandatoryFields, which runs
		// before any database work.
		CenOpeGestIndInstInsertCommentRequestDOMImpl REQUEST = (CenOpeGestIndInstInsertCommentRequestDOMImpl) executeObject.getRequest();
		ICenOpeGestIndInstInsertCommentResult.Comment rIndInst = null;
		ICenOpeGestIndInstInsertCommentResult result = null;
		Log logInstance = Log.getInstance();
		CenopeGestComentarios pCenopeGestComentarios  = null;

		try {
			// Validation runs first, so a missing field raises MissingMandatoryFieldException
			// before anything is written.
			REQUEST.validateMandatoryFields();

			ICenOpeGestIndInstInsertCommentRequest.Comment rqIndInst = REQUEST.getComment();

			// commit is reached only when the insert returns normally; on any exception it is
			// skipped, and this method does no rollback of its own.
			pCenopeGestComentarios = insertIndInstComment(rqIndInst, executeObject);
			executeObject.commit();

			result = new CenOpeGestIndInstInsertCommentResultDOMImpl ();
			result.setUser(REQUEST.getUser());

			rIndInst = new ICenOpeGestIndInstInsertCommentResult.Comment();

			// The identifier is the one assigned by newId inside insertIndInstComment.
			rIndInst.setIdComment(pCenopeGestComentarios.getIdGestComentario());
			rIndInst.setOptimistLock(pCenopeGestComentarios.getOptimistLock());

			result.setComment(rIndInst);
			executeObject.setBusinessObject (result);

		} catch (BusinessRuleException ex) {
			// The same error description fills both message arguments of the converted exception.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());

		} catch (InvalidRequest e) {
			String Key = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(executeObject.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));

			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);

		} catch (MissingMandatoryFieldException e) {
			// MissingMandatoryFieldException is the one request error logged here, prefixed with
			// the current timestamp.
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = _MISSING_MANDATORY_FIELD;
			String MESSAGE = executeObject.getBundleValue(_MISSING_MANDATORY_FIELD);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD, MESSAGE);

		} catch (InvalidValueFormatException e) {
			String KEY = _INVALID_REQ_XML_FORMAT;
			String MESSAGE = executeObject.getBundleValue(_INVALID_REQ_XML_FORMAT);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_REQ_XML_FORMAT, MESSAGE);

		} catch (SQLException e) {
			final String strAction = _INSERT;
			logInstance.error(e.getMessage());
			String KEY = _CANT_MAKE_ACTION_IN_TABLE;
			// The message is formatted with the localized name of the action ("Insert" looked up
			// in the bundle) and the table name.
			String MESSAGE =  String_helper.format(executeObject.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
					executeObject.getBundleValue(strAction),
					_TABLE_NAME);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
		} catch (InvalidResult ex) {
			Log.getInstance().error(ex.getMessage());
			String KEY = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(executeObject.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
		}
		}

	/**
	 * Fills a new comment record with audit data and the request's fields, calls newId before
	 * insert so the record carries its identifier into the insert and back to the caller, and does
	 * not commit. If getFecHorComantario returns null, getTime throws NullPointerException, which
	 * none of the caller's catch blocks handle.
	 */
	protected static CenopeGestComentarios insertIndInstComment (ICenOpeGestIndInstInsertCommentRequest.Comment rqIndInst, ExecuteObject executeObject)
	throws  InvalidRequest, SQLException, BusinessRuleException, InvalidResult, CenBusinessRuleException {

		long LONG_OPTIMIST = 0;
		boolean FLG_AUTOM = false;
		boolean IND_POT_SFI = false;
		CenopeGestComentarios pCenopeGestComentarios = null;
		CenOpeRqHeaderData header = null;

		pCenopeGestComentarios = new CenopeGestComentarios();
		// The acting user's id comes from the request header, not from the comment body, and is
		// stored as a String.
		pCenopeGestComentarios.setCodUsuarioAct(String.valueOf(executeObject.getRequest().getUser().getId()));
		// The audit time is the current instant wrapped in a java.sql.Date.
		pCenopeGestComentarios.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
		// A newly inserted comment always starts with optimistic lock 0.
		pCenopeGestComentarios.setOptimistLock(LONG_OPTIMIST);

		pCenopeGestComentarios.setIdIndInst(rqIndInst.getIdIndInst());
		// The comment time is converted through its millisecond value, so the Timestamp keeps the
		// request's full time of day.
		pCenopeGestComentarios.setFecHorComentarioTs(new Timestamp(rqIndInst.getFecHorComantario().getTime()));
		pCenopeGestComentarios.setCodUsuarioComentario(rqIndInst.getCodUsuario());
		pCenopeGestComentarios.setDesComentario(rqIndInst.getDesComentario());

		// The header wraps the request and the same connection used for the insert.
		header = new CenOpeRqHeaderData (executeObject.getRequest(), executeObject.getConnection());


		CenOpeGestIndInstHelper indHelper = new CenOpeGestIndInstHelper(header);
		//Obtenemos el identificador del comentario
		pCenopeGestComentarios.newId (executeObject.getConnection());

		//Aplicar los cambios
		pCenopeGestComentarios.insert(executeObject.getConnection());

		// The returned record holds the generated id that executeBusinessImpl copies into the
		// result.
		return pCenopeGestComentarios;

	}

}
