/*
 * Sets or clears the control end date on a batch of template reports named in a request, and
 * returns each report's id with its lock value after the update. executeBusiness passes to
 * executeBusinessImpl, which acts only on the "CenSapReportAddDateControl" method. It validates
 * the request, runs addDateControl against the request's connection, stores the filled result on
 * the ExecuteObject and commits. getResult later returns that stored object. Every checked failure
 * is logged and rethrown as a CenBusinessRuleException with code -100 and a message looked up from
 * the resource bundle by key.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.sap.servlets.CenSapReportAddDateControlRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapReportAddDateControlResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapReportAddDateControlRequest;
import com.cydenex.ocen.sap.servlets.ICenSapReportAddDateControlResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;

public class CenSapReportAddDateControl extends CenSapStandardService {

	/**
	 * Business code attached to every exception this class converts.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _ERROR_XML = "InvalidRequestXMLFormat";
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	/**
	 * Passed as the trailing format argument to each bundle message except the InvalidResult ones.
	 */
	private static final int _INPUT = 0;

	public String toString(){
		return ObjectAnalyzer.toString(this,false,true);
	}

	protected void executeBusiness(ExecuteObject executeObject)
	throws CenBusinessRuleException {

		executeBusinessImpl(executeObject);

	}

	/**
	 * Any method name other than "CenSapReportAddDateControl" falls through silently, so no result
	 * object is stored and no commit is made.
	 */
	private void executeBusinessImpl(ExecuteObject executeObject)
	throws CenBusinessRuleException {

		Method method = null;
		String methodName = null;
		Request request = null;
		try {
			request = executeObject.getRequest();
			method = request.getMethod();
			methodName = method.getMethodName();

			// Me quedo con el metodo y creo el objeto
			if (methodName.equals("CenSapReportAddDateControl")){
				CenSapReportAddDateControlRequestDOMImpl cRequest =
					(CenSapReportAddDateControlRequestDOMImpl) executeObject.getRequest();
				// Mandatory fields are checked before any database work, so a
				// MissingMandatoryFieldException leaves every record untouched.
				cRequest.validateMandatoryFields();
				ICenSapReportAddDateControlResult iResult = new CenSapReportAddDateControlResultDOMImpl();
				//			 Obtengo el objeto Data
				ICenSapReportAddDateControlRequest.Data iData = cRequest.getData();
				addDateControl(executeObject, iData, iResult);
				executeObject.setBusinessObject(iResult);
				// The commit runs only after every report in the loop has been updated, so an
				// exception partway through skips it.
				executeObject.commit();
			}
		} catch (InvalidRequest e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
			String message = String_helper.format(executeObject.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidResult e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
			// Result-side errors use the bundle text unformatted, unlike the request-side branches
			// that insert _INPUT.
			String message = executeObject.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (MissingMandatoryFieldException e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
			String message = String_helper.format(executeObject.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidValueFormatException e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
			String message = String_helper.format(executeObject.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
	}// executeBusinessImpl()

	private void addDateControl (
			ExecuteObject executeObject,
			ICenSapReportAddDateControlRequest.Data iData,
			ICenSapReportAddDateControlResult iResult)
			throws CenBusinessRuleException {
		long lIdTemplate = -1;
		long lOptLock = 1;
		long lReportCount = -1;
		long lUserId = -1;
		Date dfControl = null;
		CensapTemplatesReport pReport = null;
		ICenSapReportAddDateControlResult.Report iResReport = null;

		try{
			// Sin fecha de control se deja a nulo en cada informe.
			if (iData.getFcontrol() != null) {
				// The date is converted once, before the loop, so every report in the batch gets
				// the same control date.
				dfControl = new Date(iData.getFcontrol().getTime());
			}
			lUserId = executeObject.getRequest().getUser().getId();
			lReportCount = iData.getReportCount();
			// A report count of zero updates nothing, and the empty result is still stored and
			// committed.
			for(int i = 0; i < lReportCount; i++) {
				lIdTemplate = iData.getReport(i).getIdTemplate();
				lOptLock = iData.getReport(i).getOptLock();
				// Each report is re-read by template id on the shared connection, so its fields
				// other than those set below keep their stored values.
				pReport = CensapTemplatesReport.read(executeObject.getConnection(), lIdTemplate);
				//Establecer cerrojo optimista actual.
				pReport.setOptimistLock(lOptLock);
				// A null request date clears the field on each report instead of leaving the old
				// value in place.
				if (dfControl == null){
					pReport.setNullControlFinDate();
				} else {
					pReport.setControlFinDate(dfControl);
				}
				//Actualizar los datos del cliente.
				pReport.setUpdateProgram(this.getClass().getName());
				// The numeric user id is stored as text, e.g. 42 becomes "42".
				pReport.setUpdateUser(String.valueOf(lUserId));
				// The timestamp is taken per report, so reports in one batch can carry slightly
				// different update times.
				Date datActual = new Date((new java.util.Date()).getTime());
				pReport.setUpdateDateExtended(datActual);

				pReport.update(executeObject.getConnection());

				//Asignar la respuesta del elemento.
				iResReport = new ICenSapReportAddDateControlResult.Report();
				iResReport.setIdTemplate(new Long(lIdTemplate));
				// The lock is read back after update(), so the caller receives the value that
				// update left on the record rather than the one it sent.
				iResReport.setOptLock(new Long(pReport.getOptimistLock()));

				iResult.addReport(iResReport);
			}
		} catch (InvalidResult e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
			String message = executeObject.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidRequest e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
			String message = String_helper.format(executeObject.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (SQLException e) {
			e.printStackTrace();
			String key = _KEY_DATABASE_ERROR;
			// The driver's message is inserted into the database error text ahead of _INPUT.
			String message = String_helper.format(executeObject.getBundleValue(key), e.getMessage(), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String key = _CORRUPTED_REGISTER;
			String message = String_helper.format(executeObject.getBundleValue(key), e.getMessage(), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
	}//addDateControl()

	protected Result getResult(ExecuteObject executeObject)
	throws CenBusinessRuleException {
		// The cast relies on executeBusinessImpl having stored a
		// CenSapReportAddDateControlResultDOMImpl, which is expected to implement Result.
		return (Result) executeObject.getBusinessObject();
	}
}
