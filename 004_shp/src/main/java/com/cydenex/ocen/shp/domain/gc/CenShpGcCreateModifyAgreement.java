package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.helper.gc.CenShpGcAgreementData;
import com.cydenex.ocen.shp.helper.gc.CenShpGcAgreementHelper;
import com.cydenex.ocen.shp.servlets.gc.CenShpGcOpAgreementChangeStatusRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.gc.CenShpGcOpAgreementCreateModifyResultDOMImpl;
import com.cydenex.ocen.shp.servlets.gc.CenShpGcOpAgreementDeleteRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.gc.ICenShpGcOpAgreementCreateModifyRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.db.Pool;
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
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Gestiona las operaciones de alta, modificacion, borrado y cambio de estado
 * de los acuerdos de coste.
 */
public class CenShpGcCreateModifyAgreement implements Service {
	/**
	 * This field is reassigned on every call to execute and is read by createModifyAgreement.
	 */
	Log _log = null;

	/**
	 * These are keys into the resource bundle, not message texts.
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorDatabase";
	private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";

	public Result execute(Request request) throws BusinessRuleException {
		Result rs = null;
		Language language = null;
		Country country = null;
		Method method = null;
		String methodName = null;
		Pool dbPool = null;
		Connection conn = null;
		String db = null;
		ResourceBundle errorBundle = null;

		try {
			language = request.getLanguage();
			country = request.getCountry();
			method = request.getMethod();
			methodName = method.getMethodName();
			// Error messages are looked up in the locale built from the request's language and
			// country codes.
			errorBundle = ResourceBundle.getBundle(
				"com.cydenex.ocen.util.bundle.CenShpResourceBundle",
				new Locale(language.getLanguageCode(), country.getCountryCode()));
			_log = Log.getInstance();
			dbPool = Pool.getInstance();
			// Abrimos conexion
			conn = dbPool.getConnection(CenShpShared.DB, this.getClass().getName());
			// Auto-commit is off so that every write made by the helpers through this connection
			// commits or rolls back as one unit at the commit below.
			conn.setAutoCommit(false);
			_log.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "INICIO FUNCION - M\u00e9todo llamado :[" + methodName + "]");

			// --------------------------------------------------------------------------------------------
			// Proceso de la operacion en el caso de que sea una de las siguientes
			// --------------------------------------------------------------------------------------------
			if (methodName.compareTo("CenShpGcOpAgreementCreateModify") == 0) {
				rs = createModifyAgreement(conn, errorBundle, request);
			} else if (methodName.compareTo("CenShpGcOpAgreementDelete") == 0) {
				rs = deleteAgreement(conn, errorBundle, request);
			} else if (methodName.compareTo("CenShpGcOpAgreementChangeStatus") == 0) {
				rs = changeStatusAgreement(conn,errorBundle,request);
			}
			// If methodName matches none of the three operations, rs is still null here. The
			// resulting exception falls to the generic handler, which rolls back and reports
			// ErrorWhileExecutingMethod.
			rs.setMethod(method);
			// The commit happens only after the result has been built and tagged with the method.
			// Any exception before this point leaves the work uncommitted and goes to a handler
			// that rolls it back.
			conn.commit();
		} catch (BusinessRuleException e) {
			try {
				// If the rollback itself fails, the original business error is replaced by a
				// generic database error with code -100.
				conn.rollback();
			} catch (SQLException ex) {
				_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "ROLLBACK Error [" + e.toString() + "]");
				throw new BusinessRuleException(
					-100, errorBundle.getString(CEN_ERR_OPERATING_DB), e.toString());
			}

			_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "Error en la l\u00f3gica de negocio: [" + e.toString() + "]");
			// Business errors are rethrown unchanged, so the code and message set by the helpers
			// reach the caller as they are.
			throw e;
		} catch (SQLException e) {
			_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "Error [" + e.toString() + "]");

			try {
				conn.rollback();
			} catch (SQLException ex) {
				_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "ROLLBACK Error [" + e.toString() + "]");
				throw new BusinessRuleException(
					-100, errorBundle.getString(CEN_ERR_OPERATING_DB), e.toString());
			}
			throw new BusinessRuleException(
				-100, errorBundle.getString(CEN_ERR_OPERATING_DB), e.toString());
		} catch (InvalidRequest e) {
			_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "Error [" + e.toString() + "]");

			try {
				conn.rollback();
			} catch (SQLException ex) {
				_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "ROLLBACK Error [" + e.toString() + "]");
				throw new BusinessRuleException(
					-100, errorBundle.getString(CEN_ERR_OPERATING_DB), e.toString());
			}
			// Both InvalidRequest and InvalidResult are reported to the caller as an invalid
			// request XML format.
			throw new BusinessRuleException(-100,
				errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
		} catch (InvalidResult e) {
			_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "Error [" + e.toString() + "]");

			try {
				conn.rollback();
			} catch (SQLException ex) {
				_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "ROLLBACK Error [" + e.toString() + "]");
				throw new BusinessRuleException(
					-100, errorBundle.getString(CEN_ERR_OPERATING_DB), e.toString());
			}
			throw new BusinessRuleException(-100,
				errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
		} catch (Exception e) {
			_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "Error [" + e.toString() + "]");

			try {
				conn.rollback();
			} catch (SQLException ex) {
				_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "ROLLBACK Error [" + e.toString() + "]");
				throw new BusinessRuleException(
					-100, errorBundle.getString(CEN_ERR_OPERATING_DB), e.toString());
			}
			throw new BusinessRuleException(
				-100, errorBundle.getString(CEN_ERR_EXECUTING_METHOD), e.toString());
		} finally {
			// The connection goes back to the pool on both success and failure. Setting the
			// reference to null keeps it from being used again after release.
			if (conn != null) {
				dbPool.freeConnection(CenShpShared.DB, this.getClass().getName(), conn);
				conn = null;
			}
		}
		// Only reached on success, because every catch block ends by throwing.
		_log.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "FIN FUNCION");

		return rs;
	}

	/**
	 * Ejecuta la operacion de creacion o modificacion de un nuevo acuerdo de
	 * coste.
	 * @param _conn conexion con la base de datos.
	 * @param _errorBundle Bundle de errores.
	 * @param _request Datos de la peticion.
	 * @return Resultado de la operacion (todo correcto).
	 * @throws BusinessRuleException Cualquier error en la ejecucion de la
	 *                               operacion.
	 * @throws InvalidResult         Error en el formato del resultado.
	 * @throws InvalidRequest        Error en los datos de la peticion.
	 */
	private ResultDOMImpl createModifyAgreement(Connection _conn, ResourceBundle _errorBundle, Request _request)
		throws BusinessRuleException, InvalidResult, InvalidRequest {
		ICenShpGcOpAgreementCreateModifyRequest rq = null;
		CenRqHeaderData header = null;
		CenShpGcAgreementData agreementData = null;
		ArrayList aResults = null;
		CenShpGcOpAgreementCreateModifyResultDOMImpl result = null;

		rq = (ICenShpGcOpAgreementCreateModifyRequest) _request;
		result = new CenShpGcOpAgreementCreateModifyResultDOMImpl();
		// This uses the _log field, which execute assigns before dispatching here.
		_log.trace("["+ new Timestamp(System.currentTimeMillis()).toString() +"]: "
			+ "Comienzo del m\u00e9todo createModifyAgreement");

		try {
			// Mandatory fields are checked before the data object is built. A missing field is
			// then reported as MissingMandatoryFieldInRequestXML, not as a format error.
			rq.validateMandatoryFields();
			agreementData = new CenShpGcAgreementData(rq);
			header = new CenRqHeaderData(_request, _conn);
			// Si hay resultados, aResults contiene:
			// a. id_agreement del acuerdo.
			// b. optimist lock.
			aResults = CenShpGcAgreementHelper.managementAgreement(header, _errorBundle, agreementData);
			// When the helper returns results, index 0 is the agreement id and index 1 the
			// optimistic lock, and both are cast to Long. An empty list leaves both fields unset
			// in the result.
			if (aResults.size() > 0) {
				result.setAgreementId((Long) aResults.get(0));
				result.setOptimistLock((Long) aResults.get(1));
			}
			return result;
		} catch (BusinessRuleException e) {
			throw e;
		} catch (InvalidValueFormatException e) {
			_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "Error [" + e.toString() + "]");
			throw new BusinessRuleException(
				-100, _errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
		} catch (MissingMandatoryFieldException e) {
			_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "Error [" + e.toString() + "]");
			throw new BusinessRuleException(
				-100, _errorBundle.getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
		}
	}

	/**
	 * Proceso de la operacion de borrar un acuerdo de coste.
	 * @param _conn Conexion con la base de datos.
	 * @param _errorBundle Bundle de errores.
	 * @param _request Datos de entrada.
	 * @return Resultado sin informacion adicional (todo ok).
	 * @throws BusinessRuleException Cualquier error en el procesamiento de la
	 *                               operacion.
	 * @throws InvalidResult         Error en el formato del resultado.
	 * @throws InvalidRequest        Cualquier invalidez de los datos de entrada de
	 *                               la operacion.
	 */
	private ResultDOMImpl deleteAgreement(Connection _conn, ResourceBundle _errorBundle, Request _request)
		throws BusinessRuleException, InvalidResult, InvalidRequest {
		CenShpGcOpAgreementDeleteRequestDOMImpl rq = null;
		CenShpGcAgreementData agreementData = null;
		CenRqHeaderData header = null;
		ResultDOMImpl result = null;
		// This local logger shadows the field, so this method does not depend on execute having
		// set it.
		Log _log = null;
		
		rq = (CenShpGcOpAgreementDeleteRequestDOMImpl) _request;
		result = new ResultDOMImpl();
		_log = Log.getInstance();
		_log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
			+ "Comienzo del m\u00e9todo deleteAgreement");

		try {
			/*
			 * Obtenemos los datos de la petición
			 */
			rq.validateMandatoryFields();
			agreementData = new CenShpGcAgreementData(rq);
			// Delete needs both the agreement id and the optimistic lock value. Without either,
			// the request is rejected as an invalid format before any database access, with the
			// same bundle text as message and detail.
			if (agreementData.getIdAgreementIsNull() || agreementData.getOptimistLockIsNull()) {
				throw new BusinessRuleException(
					-100, _errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
					_errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT));
			}
			// The header is built only after validation, on the same connection, so the delete
			// joins the caller's transaction.
			header = new CenRqHeaderData(_request, _conn);
			CenShpGcAgreementHelper.deleteAgreement(header,_errorBundle,agreementData);
			return result;
		} catch (BusinessRuleException e) {
			throw e;
		} catch (InvalidValueFormatException e) {
			_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "Error [" + e.toString() + "]");
			throw new BusinessRuleException(
				-100, _errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
		} catch (MissingMandatoryFieldException e) {
			_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
				+ "Error [" + e.toString() + "]");
			throw new BusinessRuleException(
				-100, _errorBundle.getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
		}
	}

	/**
	 * Proceso de la operacion de cambiar el estado de un acuerdo de coste.
	 * @param _conn Conexion con la base de datos.
	 * @param _errorBundle Bundle de errores.
	 * @param _request Datos de entrada.
	 * @return El objeto resultado a devolver por la operacion (todo OK).
	 * @throws BusinessRuleException Cualquier error en el procesamiento de la
	 *                               operacion.
	 * @throws InvalidResult         Error en el formato del resultado.
	 * @throws InvalidRequest        Error en la entrada de los datos de la
	 *                               operacion.
	 */
	private ResultDOMImpl changeStatusAgreement(Connection _conn, ResourceBundle _errorBundle, Request _request)
		throws BusinessRuleException, InvalidResult, InvalidRequest {
		CenShpGcOpAgreementChangeStatusRequestDOMImpl rq = null;
		CenShpGcAgreementData agreementData = null;
		CenRqHeaderData header = null;
		ResultDOMImpl result = null;
		Log _log = null;
		
		rq = (CenShpGcOpAgreementChangeStatusRequestDOMImpl) _request;
		result = new ResultDOMImpl();
		_log = Log.getInstance();
		_log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
			+ "Comienzo del m\u00e9todo changeStatusAgreement");

		try {
			/*
			 * Obtenemos los datos de la petición
			 */
			rq.validateMandatoryFields();
			agreementData = new CenShpGcAgreementData(rq);
			// Changing the status has the same requirement as delete: both the agreement id and
			// the optimistic lock must be present before the helper is called.
			if (agreementData.getIdAgreementIsNull() || agreementData.getOptimistLockIsNull()) {
				throw new BusinessRuleException(
					-100, _errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),
					_errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT));
			}
			// The header shares the caller's connection, so the status change commits or rolls
			// back together with the request.
			header = new CenRqHeaderData(_request, _conn);
			CenShpGcAgreementHelper.changeStatusAgreement(header,_errorBundle,agreementData);
			return result;
		} catch (BusinessRuleException e) {
			throw e;
		} catch (InvalidValueFormatException e) {
			_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Error [" + e.toString() + "]");
				throw new BusinessRuleException(
					-100, _errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
		} catch (MissingMandatoryFieldException e) {
			_log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: "
					+ "Error [" + e.toString() + "]");
				throw new BusinessRuleException(
					-100, _errorBundle.getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
		}
	}
}
