/*
 * Marks permission registers active for a CenOpePetrMarkActivo request and answers with one value
 * per request entry. executeBusiness turns off auto-commit and, when the method name matches,
 * calls executeMarkActivo. That method loads a locale-specific error bundle, delegates to
 * CenOpePetrUpdateActive and stores the result on the ExecuteObject, where getResult reads it
 * back. CenOpePetrUpdateActive walks the request lists and calls MarkActive for the first register
 * of each. It commits once after every entry is done and builds the output with loadRetList.
 * Failures at each level are logged and rethrown as CenBusinessRuleException with code -100 and a
 * bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpePeTrHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePetrMarkActivoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePetrMarkActivoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePetrMarkActivoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePetrMarkActivoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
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
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/** Provides the actor processor for the following business scenario:
 * MarkActive operation
 * */
public class CenOpePeTrActive extends CenOpeStandardService {

	/**
	 * Bundle base name resolved per request locale in executeMarkActivo; every lookup casts the
	 * bundle to CenOpeResourceBundle, so the class found for the locale must be of that type.
	 */
	private final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private final Log logInstance = Log.getInstance();

	/**
	 * Only method name this service acts on; executeBusiness and executeMarkActivo both check it.
	 */
	private static final String _CENOPE_PETR_MARK_ACTIVO = "CenOpePetrMarkActivo";

	/**
	 * Error code carried by every CenBusinessRuleException built in this class.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Format argument for the InvalidXMLFormat message: _INPUT points at the request XML, _OUTPUT
	 * at the result XML.
	 */
	private static final int _INPUT = 0;
	private static final int _OUTPUT = 1;

	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		Method method = null;
		Connection connection = null;
		Result rs = null;
		try {			
			connection = object.getConnection();
			// With auto-commit off, every register marked in one call stays pending until the
			// single commit in CenOpePetrUpdateActive.
			connection.setAutoCommit(false);
			method = object.getRequest().getMethod();

			// Any other method name runs nothing and stores no business object.
			if (method.getMethodName().equals(_CENOPE_PETR_MARK_ACTIVO)) {
				rs = executeMarkActivo(object, connection);
			}			
		}
		catch (SQLException e) {
			// A SQL error whose getErrorCode() equals _INTEGRITY_ERROR gets the
			// referential-integrity key; any other SQL error gets the method-execution key.
			if (e.getErrorCode() == _INTEGRITY_ERROR) {
				String KEY = _ERROR_REF_INTEGR;
				String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_REF_INTEGR), new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
			}
			else {
				String KEY = _ERROR_QS;
				String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
			}

		}
		catch (InvalidRequest e) {
			String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(_INPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (BusinessRuleException e) {
			e.printStackTrace();
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription());
		}
	}

	/**
	 * Derives the bundle from the request language and country and logs entry with method, IP and
	 * user. It runs the update and stores the result on eObject for getResult. Each checked
	 * failure maps to its own bundle key. A BusinessRuleException passes through unchanged, and
	 * anything else becomes GenericError carrying the exception text.
	 */
	public Result executeMarkActivo(ExecuteObject eObject, Connection connection) throws BusinessRuleException {

		Result rs = null;
		Language language = null;
		Country country = null;
		Method method = null;
		String methodName = null;
		ResourceBundle errorBundle = null;
		Timestamp tsActual = null;
		String dataBase = null;

		// This cast sits outside the try, so a request of another type fails with
		// ClassCastException and is not mapped to any bundle message.
		CenOpePetrMarkActivoRequestDOMImpl request = (CenOpePetrMarkActivoRequestDOMImpl) eObject.getRequest();

		try {

			// Default result, returned with only the method set if the name check below does not
			// match.
			rs = new ResultDOMImpl();
			language = request.getLanguage();
			country = request.getCountry();
			method = request.getMethod();
			methodName = method.getMethodName();

			// The bundle is built before any catch can use it; every catch below reads its message
			// from errorBundle.
			errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			dataBase = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);

			tsActual = new Timestamp(System.currentTimeMillis());
			logInstance.info("[" + tsActual.toString() + "]: Entra CenOpePeTrActive, metodo [" + methodName + "][" + request.getIPAddress() + "][" + request.getUser() + "]");

			if (methodName.compareTo(_CENOPE_PETR_MARK_ACTIVO) == 0) {

				rs = CenOpePetrUpdateActive(request, connection, errorBundle);

			}

			// Copies the request method onto the result so the response names the same method.
			rs.setMethod(method);
			eObject.setBusinessObject(rs);
			return rs;
		}
		catch (MissingMandatoryFieldException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", ((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"));
		}
		catch (InvalidValueFormatException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", ((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"));
		}
		catch (InvalidRequest e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// errores supplies the argument to the InvalidXMLFormat message, here marking the
			// request side.
			Object[] errores = { new Integer(_INPUT) };
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", ((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat", errores));
		}
		catch (InvalidResult e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = { new Integer(_OUTPUT) };
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", ((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat", errores));
		}
		catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// The SQL exception text becomes the message argument, so the database detail reaches
			// the caller.
			Object[] errores = { e.toString() };
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores));
		}
		catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = { e.toString() };
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores));
		}
		catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "RegisterWasModified", ((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"));
		}
		catch (BusinessRuleException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// Rethrown as-is so an error already converted keeps its key and message.
			throw e;
		}
		catch (Exception e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = { e.toString() };
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "GenericError", ((CenOpeResourceBundle) errorBundle).getString("GenericError", errores));
		}
	}
	/**
	 * @param rq
	 * @param conn
	 * @return CenOpePetrMarkActivoResultDOMImpl
	 */
	private CenOpePetrMarkActivoResultDOMImpl CenOpePetrUpdateActive(Request rq, Connection conn, ResourceBundle errorBundle) throws InvalidResult, MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {

		// Validates mandatory fields, then takes only the first ActivoReg of each ActivoList and
		// appends MarkActive's result, giving one output entry per list in request order. lRet
		// lives outside the loop, so a list with no registers appends the value left by the
		// previous list, or -1 when it is the first.
		int intSize = 0;
		int intCount = 0;
		Long lRet = new Long(-1);
		Vector vecListIdPetr = new Vector();
		CenOpePetrMarkActivoResultDOMImpl rs = new CenOpePetrMarkActivoResultDOMImpl();
		CenOpePetrMarkActivoRequestDOMImpl markActivoRq = (CenOpePetrMarkActivoRequestDOMImpl) rq;

		markActivoRq.validateMandatoryFields();
		intSize = markActivoRq.getActivoListCount();

		for (intCount = 0; intCount < intSize; intCount++) {
			ICenOpePetrMarkActivoRequest.ActivoList.ActivoReg activoReg = new ICenOpePetrMarkActivoRequest.ActivoList.ActivoReg();

			ICenOpePetrMarkActivoRequest.ActivoList activoList = markActivoRq.getActivoList(intCount);

			if (activoList.getActivoRegCount() > 0) {
				activoReg = activoList.getActivoReg(0);
				lRet = MarkActive(rq, conn, errorBundle, activoReg);
			}

			vecListIdPetr.addElement(lRet);
		}

		// The one commit for the whole request; an exception on any entry skips it, leaving
		// earlier updates uncommitted.
		conn.commit();

		rs = loadRetList(vecListIdPetr);

		return rs;
	}

	/**
	 * @param rq
	 * @param conn
	 * @param errorBundle
	 * @param activoReg
	 * @return Long
	 */
	private Long MarkActive(Request rq, Connection conn, ResourceBundle errorBundle, ICenOpePetrMarkActivoRequest.ActivoList.ActivoReg activoReg) throws GcgcCorruptedRegisterException, InvalidResult, InvalidRequest, BusinessRuleException, GcqsQuerySystemException, SQLException {

		// Returns the register's permission id only when setIndActivoPetr and then
		// setHistActividadPetr both return true; the history step runs only after the flag step
		// succeeds. Example: id 57 with both true gives 57; a false first step gives 0 and the
		// history step is skipped.
		Long lRet = new Long(-1);

		// Bundles request, connection, bundle and log into the header that both helper calls take.
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);

		if (CenOpePeTrHelper.setIndActivoPetr(header, activoReg, conn)) {
			if (CenOpePeTrHelper.setHistActividadPetr(header, activoReg, conn)) {
				lRet = new Long(activoReg.getIdPermiso());
			}
			else
				lRet = new Long(0);
		}
		else
			lRet = new Long(0);

		return lRet;
	}

	/**
	 * @param vecListId
	 * @return CenOpePetrMarkActivoResultDOMImpl
	 */
	private CenOpePetrMarkActivoResultDOMImpl loadRetList(Vector vecListId) throws InvalidResult, InvalidRequest {

		// Copies each Long in order into a Datos entry of ListaSal, passing 0 or -1 through
		// unchanged so the caller can tell which entries were not marked; every element must be a
		// Long or the cast fails.
		int intSize = vecListId.size();
		int intCount = 0;
		long lPermissionId = 0;
		CenOpePetrMarkActivoResultDOMImpl rs = new CenOpePetrMarkActivoResultDOMImpl();

		ICenOpePetrMarkActivoResult.ListaSal lIdsList = new ICenOpePetrMarkActivoResult.ListaSal();

		for (intCount = 0; intCount < intSize; intCount++) {
			lPermissionId = ((Long) vecListId.elementAt(intCount)).longValue();
			ICenOpePetrMarkActivoResult.ListaSal.Datos datos = new ICenOpePetrMarkActivoResult.ListaSal.Datos();
			datos.setPermissionId(lPermissionId);
			lIdsList.addDatos(datos);
		}
		rs.setListaSal(lIdsList);

		return rs;
	}

	/**
	 * Returns what executeMarkActivo stored; the cast requires it to implement
	 * ICenOpePetrMarkActivoResult, and a null stored value is returned as null.
	 */
	protected final Result getResult(ExecuteObject object) throws CenBusinessRuleException {

		ICenOpePetrMarkActivoResult result = (ICenOpePetrMarkActivoResult) object.getBusinessObject();
		return result;
	}

	private static Log _logInstance = Log.getInstance();
	/**
	 * Compared with SQLException.getErrorCode(), the driver's own error code, in executeBusiness.
	 */
	private static final int _INTEGRITY_ERROR = 2292;
	private static final String _ERROR_REF_INTEGR = "ReferIntegrActionTypeTable";
	private static final String _ERROR_QS = "ErrorWhileExecutingMethod";

}
