/*
 * Updates a common-parameter record, chosen by the constant code in the request, with a new
 * constant value inside a single JDBC transaction. The response carries the parameter code and its
 * optimistic lock. executeBusiness turns auto-commit off, delegates the validation and update to
 * updateWorkPermissionDuration, commits, and stores the result for getResult. Every checked
 * failure becomes a CenBusinessRuleException with code -100, keyed either to the XML-format
 * message or to the method-execution message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrPermissionTimeInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrPermissionTimeOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrPermissionTimeOutResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.SQLException;

/** Domain logic for the Time of Work Permit constan code <br> */
public class CenOpePeTrPermissionTime extends CenOpeStandardService {
/** Whole object String method. */
public String toString() {
	return ObjectAnalyzer.toString(this, false, true);
}

/*Error keys*/
private static final String _ERROR_XML = "InvalidXMLFormat";
/**
 * Used for SQL and corrupted-register failures. The XML key covers request, result and validation
 * problems.
 */
private static final String _ERROR_QS =  "ErrorWhileExecutingMethod";

/** *
* executeBusiness<br> *
*@param object The interface object.
* @throws CenBusinessRuleException
*/
protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
{
	Result rs = null;
	Connection connection = null;
	try
	{
		connection = object.getConnection();
		// Auto-commit is turned off so the update only becomes permanent at the explicit commit.
		connection.setAutoCommit(false);

		rs = updateWorkPermissionDuration(object, connection);

		// Reached only if the update step finished without throwing.
		connection.commit();

		object.setBusinessObject(rs);
	}
	catch (SQLException e)
			{
			final String KEY = _ERROR_QS;
			final String MESSAGE
			= String_helper.format(object.getBundleValue(_ERROR_QS),
			new Integer(0));
			// Each handler formats its bundle message with 0 as the argument, except the
			// InvalidResult handler, which passes 1.
			throw Exception_helper.convertToCenBusinessRuleException(e, -100,KEY, MESSAGE);
			}
	catch (InvalidResult e)
			{
			final String KEY = _ERROR_XML;
			final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(1));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100,KEY, MESSAGE);
			}
	catch (InvalidRequest e)
			{
			final String KEY = _ERROR_XML;
			final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100,KEY, MESSAGE);
			}
	catch (MissingMandatoryFieldException e)
			{
			final String KEY = _ERROR_XML;
			final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100,KEY, MESSAGE);
			}
	catch (InvalidValueFormatException e)
			{
			final String KEY = _ERROR_XML;
			final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100,KEY, MESSAGE);
			}
	catch (GcgcCorruptedRegisterException e)
			{
			final String KEY = _ERROR_QS;
			final String MESSAGE
			= String_helper.format(object.getBundleValue(_ERROR_QS),
			new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100,KEY, MESSAGE);
			}
	finally
			{
			// Runs on every path. After a successful commit the rollback has nothing left to undo;
			// after a failure it discards the uncommitted update. If the rollback itself fails,
			// the exception thrown here replaces any exception already on its way out.
			try
			{
				if (connection != null)
				{
					connection.rollback();
					connection = null;
				}
			}
			catch (SQLException e)
			{
				final String KEY = _ERROR_QS;
				final String MESSAGE
				= String_helper.format(object.getBundleValue(_ERROR_QS),
				new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, -100,KEY, MESSAGE);
			}
			}
}

/**
* getResult<br>
*@param object The interface object.
* @throws CenBusinessRuleException
*/
protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
{
	Result rs = null;
	// Casts the stored business object to the result interface.
	rs = (ICenOpePeTrPermissionTimeOutResult) object.getBusinessObject();
	return rs;
}

/**
 * Validates the request, then loads and updates the parameter record and builds the response.
 */
private static CenOpePeTrPermissionTimeOutResultDOMImpl updateWorkPermissionDuration(
		ExecuteObject object,
		Connection connection)
		throws
		InvalidResult,InvalidValueFormatException,
		SQLException,MissingMandatoryFieldException,
		CenBusinessRuleException,InvalidRequest,
		GcgcCorruptedRegisterException
{
	CenOpePeTrPermissionTimeInRequestDOMImpl rq = null;
	CenOpePeTrPermissionTimeOutResultDOMImpl rs = null;
	CenopeComunParametros objComunParam = null;

	rq = (CenOpePeTrPermissionTimeInRequestDOMImpl) object.getRequest();
	rq.validateMandatoryFields();
	rs = new CenOpePeTrPermissionTimeOutResultDOMImpl();

	// The constant code must parse as a long; for example, "15" reads the parameter with key 15.
	objComunParam = CenopeComunParametros.read(connection, Long.parseLong(rq.getData().getConstantCode()));
	// When no record is found, the response is returned without a code or lock set.
	if (objComunParam != null)
	{
		objComunParam.setDesParametro1(rq.getData().getConstantValue());
		// The client's lock value is placed on the record before the update.
		objComunParam.setOptimistLock(rq.getData().getOptimistLock());
		objComunParam.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
		objComunParam.update(connection);

		rs.setConstantCode(objComunParam.getCodParametro());
		// The lock is read back after the update, so the response holds the value stored by this
		// change.
		rs.setOptimistLock(new Long(objComunParam.getOptimistLock()));
	}

	return rs;
}
}
