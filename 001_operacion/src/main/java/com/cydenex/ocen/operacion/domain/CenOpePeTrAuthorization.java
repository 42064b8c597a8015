/*
 * Inserts or deletes one work-permission authorization record, chosen by the request method name.
 * executeBusiness disables auto-commit, dispatches to the insert or delete method, commits and
 * stores the result; getResult later casts that stored object using the same method-name test.
 * Both paths validate mandatory fields, drive a CenopePetrAutorizaciones record over the
 * connection and echo back its id and optimistic-lock value. Each failure becomes a
 * CenBusinessRuleException with code -100 under either the XML-format key or the method-execution
 * key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePetrAutorizaciones;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrDeleteAuthorizationInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrDeleteAuthorizationOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrInsertAuthorizationInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrInsertAuthorizationOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrDeleteAuthorizationOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrInsertAuthorizationOutResult;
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

public class CenOpePeTrAuthorization extends CenOpeStandardService {

	/**
	 * Key for malformed XML; format argument 0 points at the request, 1 at the result.
	 */
	private static final String _ERROR_XML = "InvalidXMLFormat";
	private static final String _ERROR_QS = "ErrorWhileExecutingMethod";

	private static final String _INSERT_ACTION = "CenOpePeTrInsertAuthorization";
	private static final String _DELETE_ACTION = "CenOpePeTrDeleteAuthorization";

	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		Request rq = null;
		Result rs = null;
		Connection connection = null;
		try {
			connection = object.getConnection();
			// Auto-commit off so the insert or delete only becomes permanent at the explicit
			// commit below.
			connection.setAutoCommit(false);

			rq = object.getRequest();

			// A name matching neither action runs nothing: the commit still runs and null is
			// stored as the business object.
			if (rq.getMethod().getMethodName().equals(_INSERT_ACTION))
				rs = insertWorkPermissionAuthorization(object, connection);
			else if (rq.getMethod().getMethodName().equals(_DELETE_ACTION))
				rs = deleteWorkPermissionAuthorization(object, connection);

			// Reached only when the dispatched method returns without an exception.
			connection.commit();

			object.setBusinessObject(rs);
		}
		catch (SQLException e) {
			String KEY = _ERROR_QS;
			String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		catch (InvalidResult e) {
			String KEY = _ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(1));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		catch (InvalidRequest e) {
			String KEY = _ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		catch (MissingMandatoryFieldException e) {
			String KEY = _ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		catch (InvalidValueFormatException e) {
			String KEY = _ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e) {
			String KEY = _ERROR_QS;
			String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
		finally {
			// Runs on every exit. After a commit there is nothing pending to undo; after a failure
			// it discards the uncommitted insert or delete. If the rollback itself throws, that
			// exception leaves the finally block in place of any one already in flight.
			try {
				if (null != connection) {
					connection.rollback();
					connection = null;
				}
			}
			catch (SQLException sqle) {
				String KEY = _ERROR_QS;
				String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(sqle, -100, KEY, MESSAGE);
			}
		}
	}

	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Request rq = null;
		Result rs = null;

		rq = object.getRequest();
		try {
			// Repeats the dispatch test so the cast matches the action's result interface; any
			// other name returns null.
			if (rq.getMethod().getMethodName().equals(_INSERT_ACTION))
				rs = (ICenOpePeTrInsertAuthorizationOutResult) object.getBusinessObject();
			else if (rq.getMethod().getMethodName().equals(_DELETE_ACTION))
				rs = (ICenOpePeTrDeleteAuthorizationOutResult) object.getBusinessObject();
		}
		catch (InvalidRequest e) {
			String KEY = _ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}

		return rs;
	}

	/**
	 * newId gets an identifier over the connection before the fields are set. The audit fields
	 * take the requesting user's id as text and this class's full name as the program. The result
	 * returns the id and lock value the record holds after insert.
	 */
	private CenOpePeTrInsertAuthorizationOutResultDOMImpl insertWorkPermissionAuthorization(ExecuteObject object, Connection connection) throws InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException, CenBusinessRuleException, InvalidRequest {

		CenOpePeTrInsertAuthorizationInRequestDOMImpl rq = null;
		CenOpePeTrInsertAuthorizationOutResultDOMImpl rs = null;

		CenopePetrAutorizaciones objCenopePetrAutorizacion = null;

		rq = (CenOpePeTrInsertAuthorizationInRequestDOMImpl) object.getRequest();

		rq.validateMandatoryFields();

		rs = new CenOpePeTrInsertAuthorizationOutResultDOMImpl();

		objCenopePetrAutorizacion = new CenopePetrAutorizaciones();
		objCenopePetrAutorizacion.newId(connection);
		objCenopePetrAutorizacion.setEstadoActual(rq.getData().getCurrentState());
		objCenopePetrAutorizacion.setEstadoCambio(rq.getData().getChangeState());
		objCenopePetrAutorizacion.setAutorizado(rq.getData().getAuthorized());
		objCenopePetrAutorizacion.setAutorizante(rq.getData().getAuthorizer());
		objCenopePetrAutorizacion.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
		objCenopePetrAutorizacion.setProgramaAct(this.getClass().getName());
		objCenopePetrAutorizacion.insert(connection);

		rs.setAuthorizationId(objCenopePetrAutorizacion.getIdAutorizacion());
		rs.setOptimistLock(objCenopePetrAutorizacion.getOptimistLock());

		return rs;
	}

	/**
	 * Only the authorization id and optimistic-lock value from the request are set before delete,
	 * and the result echoes the record's id and lock afterwards; being static, it reads no
	 * instance state.
	 */
	private static CenOpePeTrDeleteAuthorizationOutResultDOMImpl deleteWorkPermissionAuthorization(ExecuteObject object, Connection connection) throws InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException, CenBusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException {

		CenOpePeTrDeleteAuthorizationInRequestDOMImpl rq = null;
		CenOpePeTrDeleteAuthorizationOutResultDOMImpl rs = null;

		CenopePetrAutorizaciones objCenopePetrAutorizacion = null;

		rq = (CenOpePeTrDeleteAuthorizationInRequestDOMImpl) object.getRequest();

		rq.validateMandatoryFields();

		rs = new CenOpePeTrDeleteAuthorizationOutResultDOMImpl();

		objCenopePetrAutorizacion = new CenopePetrAutorizaciones();
		objCenopePetrAutorizacion.setIdAutorizacion(rq.getData().getAuthorizationId());
		objCenopePetrAutorizacion.setOptimistLock(rq.getData().getOptimistLock());
		objCenopePetrAutorizacion.delete(connection);

		rs.setAuthorizationId(objCenopePetrAutorizacion.getIdAutorizacion());
		rs.setOptimistLock(objCenopePetrAutorizacion.getOptimistLock());

		return rs;
	}

}
