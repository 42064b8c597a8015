/*
 * Dispatches each incoming request by its method name to one of five operations on incidence
 * records: modify, change state, delete, add comment or insert a new incidence. All of them run on
 * one pooled database connection with auto-commit turned off. execute loads the locale-specific
 * resource bundle, reads the connection profile from it, opens the connection, runs the matching
 * handler and commits. The four list-based handlers validate the request, call a helper once per
 * record and fold the row counts into one boolean through setReturnCode, while insertIncidence
 * fills one data object and answers through setNewOut. Checked failures are logged and rethrown as
 * BusinessRuleException with code -100 and a localized message.
 */
package com.cydenex.ocen.operacion.segas.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeSuInHelper;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeSuInNewData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeSuInNewOutData;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeSuInAltaComentarioRequestDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeSuInCambEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeSuInDefaultOutResultDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeSuInDelIncidenciaRequestDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeSuInModIncidenciaRequestDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeSuInNewInRequestDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeSuInNewOutResultDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInAltaComentarioRequest;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInCambEstadoRequest;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInDefaultOutResult;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInDelIncidenciaRequest;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInModIncidenciaRequest;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInNewOutResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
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
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeSuIn implements Service {

	/**
	 * Base name handed to ResourceBundle.getBundle; every catch block casts the loaded bundle to
	 * CenOpeResourceBundle to format messages with arguments, so the class found under this name
	 * must be of that type.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	/**
	 * Shared logger used for the error lines below and passed to the list-based handlers.
	 */
	private Log logInstance = Log.getInstance();

	/**
	 * Returns the handler's result with the request's Method attached; on any failure the caller
	 * receives a BusinessRuleException instead of a result.
	 */
	public Result execute(Request request) throws BusinessRuleException {

		Pool pool = null;
		Connection con = null;
		String szProfileName = null;
		Result result;
		Language language = null;
		Country country = null;
		Method method = null;
		String szMethodName = null;
		ResourceBundle resourceBundleCurrent = null;

		try {

			// Starts as an empty result, so a method name that matches none of the five branches
			// still gets a result back, with only its method set and no database work done.
			result = new ResultDOMImpl();

			language = request.getLanguage();
			country = request.getCountry();
			method = request.getMethod();
			szMethodName = method.getMethodName();

			// The locale combines the request's language and country codes, for example "es" and
			// "ES" give es_ES, and the bundle found for it supplies both the connection profile
			// and the error texts.
			resourceBundleCurrent = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			// The profile name selects which pooled connection set is used; it is also needed
			// again in finally to return the connection.
			szProfileName = CenFilePropertiesHelper.getProfileNameOPE(resourceBundleCurrent);

			pool = Pool.getInstance();
			con = pool.getConnection(szProfileName, getClass().getName());
			// With auto-commit off, every helper call made for one request belongs to a single
			// transaction that becomes permanent only at the commit below.
			con.setAutoCommit(false);

			// Names are compared with compareTo == 0, which is plain string equality; each test is
			// separate rather than else-if, but the names differ, so at most one handler runs.
			if (szMethodName.compareTo("CenOpeSuInModIncidence") == 0) result = modIncidence(request, con, resourceBundleCurrent, logInstance);
			if (szMethodName.compareTo("CenOpeSuInCambEstado") == 0) result = cambEstado(request, con, resourceBundleCurrent, logInstance);
			if (szMethodName.compareTo("CenOpeSuInDelIncidence") == 0) result = delIncidence(request, con, resourceBundleCurrent, logInstance);
			if (szMethodName.compareTo("CenOpeSuInInsertComment") == 0) result = insertComment(request, con, resourceBundleCurrent, logInstance);
			if (szMethodName.compareTo("CenOpeSuInInsertIncidence") == 0) result = insertIncidence(request, con, resourceBundleCurrent);
			

			// Reached only when the handler returned normally; a handler reporting false, such as
			// a record that matched no rows, is still committed together with the records that did
			// succeed.
			con.commit();
			result.setMethod(method);

		} catch (InvalidResult ie) {
			// Each catch clause logs the exception with a timestamp and maps it to a localized
			// message key with code -100; here the InvalidXMLFormat text receives the argument 1.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ie.toString() + "]");
			Object[] szArgumentos = { new Integer(1) };
			throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundleCurrent).getString("InvalidXMLFormat", szArgumentos), -100);

		} catch (InvalidRequest e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundleCurrent).getString("InvalidRequestXMLFormat"), -100);

		} catch (SQLException se) {
			// The SQL error text is passed as a message argument so the database failure shows up
			// in the message returned to the caller.
			Object[] szArgumentos = { se.toString() };
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + se.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundleCurrent).getString("ErrorWhileOperatingDatabase", szArgumentos), -100);

		} catch (InvalidValueFormatException ive) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ive.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundleCurrent).getString("InvalidRequestXMLFormat"), -100);

		} catch (MissingMandatoryFieldException mme) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + mme.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundleCurrent).getString("MissingMandatoryFieldInRequestXML"), -100);

		} catch (GcqsQuerySystemException gcqsqseException) {
			Object[] szArgumentos = { gcqsqseException.toString() };
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + gcqsqseException.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundleCurrent).getString("ErrorWhileOperatingDatabase", szArgumentos), -100);

		} catch (GcgcCorruptedRegisterException gce) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + gce.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundleCurrent).getString("RegisterWasModified"), -100);

		} catch (BusinessRuleException bre) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + bre.toString() + "]");
			throw bre;

		} catch (Exception e) {
			// Also catches runtime failures, for example a ClassCastException when the request
			// object is not the DOM type a handler expects.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

			Object[] szArgumentos = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundleCurrent).getString("GenericError", szArgumentos), -100);

		} finally {

			// The connection is only taken after the profile is set, and freeConnection needs that
			// profile. Rollback discards uncommitted work after an exception and has nothing left
			// to undo after a successful commit; its own failure is ignored so the connection is
			// always handed back.
			if ((con != null) && (szProfileName != null)) {
				try {
					con.rollback();
				} catch (SQLException sqle) {
				};
				pool.freeConnection(szProfileName, getClass().getName(), con);
				con = null;
			}

			pool = null;
			resourceBundleCurrent = null;
			method = null;
			szMethodName = null;
			country = null;
			language = null;
			szProfileName = null;

		}

		return result;
	}

	/**
	 * Casts the request to the modify DOM type, validates mandatory fields, then modifies each
	 * listed incidence in order; one record affecting fewer than one row makes the result false,
	 * but the loop continues. For example, counts 1, 0, 1 give false while rows one and three are
	 * still committed by execute.
	 */
	private ResultDOMImpl modIncidence(Request request, Connection con, ResourceBundle rb, Log logInstance) throws InvalidResult, InvalidRequest, InvalidValueFormatException,
	MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		CenOpeSuInModIncidenciaRequestDOMImpl suInModIncidenciaRequest;
		ICenOpeSuInModIncidenciaRequest.IncidenciaList suInIncidenciaList;
		ICenOpeSuInModIncidenciaRequest.IncidenciaList.IncidenciaReg suInIncidenciaReg;

		boolean bResult = true;
		int iNumRegs = 0;
		int iCount = 0;
		ResultDOMImpl result = new ResultDOMImpl();

		// Header data built from request, connection, bundle and log is shared by every helper
		// call in the loop.
		CenOpeRqHeaderData cenOpeRqHeaderData = new CenOpeRqHeaderData(request, con, rb, logInstance);

		suInModIncidenciaRequest = (CenOpeSuInModIncidenciaRequestDOMImpl) request;
		suInModIncidenciaRequest.validateMandatoryFields();

		suInIncidenciaList = null;
		suInIncidenciaList = suInModIncidenciaRequest.getIncidenciaList();

		iNumRegs = suInIncidenciaList.getIncidenciaRegCount();

		for (iCount = 0; iCount < iNumRegs; iCount++) {
			suInIncidenciaReg = new ICenOpeSuInModIncidenciaRequest.IncidenciaList.IncidenciaReg();
			suInIncidenciaReg = suInIncidenciaList.getIncidenciaReg(iCount);

			// Unlike the other handlers, this one uses an instance method, creating a fresh helper
			// for each record.
			long lLinsProcesados = new CenOpeSuInHelper().modifyIncidencia(cenOpeRqHeaderData, suInIncidenciaReg);

			if (lLinsProcesados < 1)


				bResult = false;
		}



		// An empty list skips the loop and leaves bResult true.
		return setReturnCode(bResult);
	}

	/**
	 * Same pattern as modIncidence, using the change-state request type and calling the static
	 * cambEstadoIncidencia for each record; any count below one turns the result false.
	 */
	private ResultDOMImpl cambEstado(Request request, Connection con, ResourceBundle rb, Log logInstance) throws InvalidResult, InvalidRequest, InvalidValueFormatException,
	MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		CenOpeSuInCambEstadoRequestDOMImpl suInCambEstadoRequest;
		ICenOpeSuInCambEstadoRequest.IncidenciaList suInIncidenciaList;
		ICenOpeSuInCambEstadoRequest.IncidenciaList.IncidenciaReg suInIncidenciaReg;

		boolean bResult = true;
		int iNumRegs = 0;
		int iCount = 0;
		ResultDOMImpl result = new ResultDOMImpl();

		CenOpeRqHeaderData cenOpeRqHeaderData = new CenOpeRqHeaderData(request, con, rb, logInstance);

		suInCambEstadoRequest = (CenOpeSuInCambEstadoRequestDOMImpl) request;
		suInCambEstadoRequest.validateMandatoryFields();

		suInIncidenciaList = null;
		suInIncidenciaList = suInCambEstadoRequest.getIncidenciaList();

		iNumRegs = suInIncidenciaList.getIncidenciaRegCount();

		for (iCount = 0; iCount < iNumRegs; iCount++) {
			suInIncidenciaReg = new ICenOpeSuInCambEstadoRequest.IncidenciaList.IncidenciaReg();
			suInIncidenciaReg = suInIncidenciaList.getIncidenciaReg(iCount);

			long lLinsProcesados = CenOpeSuInHelper.cambEstadoIncidencia(cenOpeRqHeaderData, suInIncidenciaReg);

			if (lLinsProcesados < 1)


				bResult = false;
		}



		return setReturnCode(bResult);
	}

	/**
	 * Same pattern as modIncidence for deletions: each listed record goes to the static
	 * deleteIncidence, and any count below one turns the result false without stopping the loop.
	 */
	private ResultDOMImpl delIncidence(Request request, Connection con, ResourceBundle rb, Log logInstance) throws InvalidResult, InvalidRequest, InvalidValueFormatException,
	MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		CenOpeSuInDelIncidenciaRequestDOMImpl suInDelIncidenciaRequest;
		ICenOpeSuInDelIncidenciaRequest.IncidenciaList suInIncidenciaList;
		ICenOpeSuInDelIncidenciaRequest.IncidenciaList.IncidenciaReg suInIncidenciaReg;

		boolean bResult = true;
		int iNumRegs = 0;
		int iCount = 0;
		ResultDOMImpl result = new ResultDOMImpl();

		CenOpeRqHeaderData cenOpeRqHeaderData = new CenOpeRqHeaderData(request, con, rb, logInstance);

		suInDelIncidenciaRequest = (CenOpeSuInDelIncidenciaRequestDOMImpl) request;
		suInDelIncidenciaRequest.validateMandatoryFields();

		suInIncidenciaList = null;
		suInIncidenciaList = suInDelIncidenciaRequest.getIncidenciaList();

		iNumRegs = suInIncidenciaList.getIncidenciaRegCount();

		for (iCount = 0; iCount < iNumRegs; iCount++) {
			suInIncidenciaReg = new ICenOpeSuInDelIncidenciaRequest.IncidenciaList.IncidenciaReg();
			suInIncidenciaReg = suInIncidenciaList.getIncidenciaReg(iCount);

			long lLinsProcesados = CenOpeSuInHelper.deleteIncidence(cenOpeRqHeaderData, suInIncidenciaReg);

			if (lLinsProcesados < 1)


				bResult = false;
		}



		return setReturnCode(bResult);
	}

	/**
	 * Iterates the comment list rather than an incidence list; each comment goes to
	 * altaComentario, and any count below one turns the result false.
	 */
	private ResultDOMImpl insertComment(Request request, Connection con, ResourceBundle rb, Log logInstance) throws InvalidResult, InvalidRequest, InvalidValueFormatException,
	MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		CenOpeSuInAltaComentarioRequestDOMImpl suInAltaComentarioRequest;
		ICenOpeSuInAltaComentarioRequest.ComentarioList suInComentarioList;
		ICenOpeSuInAltaComentarioRequest.ComentarioList.ComentarioReg suInComentarioReg;

		boolean bResult = true;
		int iNumRegs = 0;
		int iCount = 0;
		ResultDOMImpl result = new ResultDOMImpl();

		CenOpeRqHeaderData cenOpeRqHeaderData = new CenOpeRqHeaderData(request, con, rb, logInstance);

		suInAltaComentarioRequest = (CenOpeSuInAltaComentarioRequestDOMImpl) request;
		suInAltaComentarioRequest.validateMandatoryFields();

		suInComentarioList = null;
		suInComentarioList = suInAltaComentarioRequest.getComentarioList();

		iNumRegs = suInComentarioList.getComentarioRegCount();

		for (iCount = 0; iCount < iNumRegs; iCount++) {
			suInComentarioReg = new ICenOpeSuInAltaComentarioRequest.ComentarioList.ComentarioReg();
			suInComentarioReg = suInComentarioList.getComentarioReg(iCount);

			long lLinsProcesados = CenOpeSuInHelper.altaComentario(cenOpeRqHeaderData, suInComentarioReg);

			if (lLinsProcesados < 1)


				bResult = false;
		}



		return setReturnCode(bResult);
	}

	/**
	 * Inserts a single incidence instead of looping over a list and does not receive the logger.
	 * Mandatory fields are copied straight into the data object, while optional ones are set only
	 * when present.
	 */
	private ResultDOMImpl insertIncidence(Request request, Connection con, ResourceBundle rb) throws InvalidRequest, InvalidResult, InvalidValueFormatException,
	MissingMandatoryFieldException, GcqsQuerySystemException, BusinessRuleException, SQLException, GcgcCorruptedRegisterException {

		CenOpeSuInNewInRequestDOMImpl suInNewInRequest;
		CenOpeSuInNewData newInData;
		CenOpeSuInNewOutData newOutData;

		suInNewInRequest = (CenOpeSuInNewInRequestDOMImpl) request;
		suInNewInRequest.validateMandatoryFields();

		newInData = new CenOpeSuInNewData();
		newInData.setCodNodoAsociado(suInNewInRequest.getCodNodoAsociado());
		newInData.setCodUsuario(suInNewInRequest.getCodUsuario());
		Long idToller = suInNewInRequest.getIdToller();
		// A missing idToller leaves the field unset on the data object rather than passing null.
		if (idToller != null) newInData.setIdToller(idToller);
		newInData.setCodMotivo(suInNewInRequest.getCodMotivo());
		newInData.setIndFacturacion(suInNewInRequest.getIndFacturacion());
		Double numValor = suInNewInRequest.getNumValor();
		// numValor is copied only when it is present and not negative, so -1.5 is dropped while
		// 0.0 and 12.0 are kept.
		if (numValor != null){
			if (numValor >= 0) newInData.setNumValor(numValor) ;
		}
		newInData.setFecHorIniTs(suInNewInRequest.getFecHorIniTs());
		Date _fecHorFinTs = suInNewInRequest.getFecHorFinTs();
		if (_fecHorFinTs != null){
			newInData.setFecHorFinTs(_fecHorFinTs);
		}
		String _desComentario = suInNewInRequest.getDesComentario();
		// Both null and empty comments are left unset.
		if (_desComentario != null && !_desComentario.equals("")) {
			newInData.setDesComentario(_desComentario);
		}

		CenOpeSuInHelper helper = new CenOpeSuInHelper();
		// This header uses the two-argument constructor, without bundle or log; the bundle is
		// passed to the helper separately.
		CenOpeRqHeaderData rqHeaderData = new CenOpeRqHeaderData(request, con);
		newOutData = new CenOpeSuInNewOutData();
		// The helper fills newOutData, which later supplies the incidence id and the user code,
		// and returns the success flag that is stored into the same object.
		boolean result = helper.insertNewIncidence(con, rqHeaderData, newInData, newOutData, rb);

		newOutData.setResult(result);

		return setNewOut(newOutData);
	}

	/**
	 * Wraps the boolean in the SuIn element of the default output DOM, which all four list-based
	 * handlers use as their reply.
	 */
	private CenOpeSuInDefaultOutResultDOMImpl setReturnCode(boolean bResult) throws InvalidResult, InvalidRequest {

		ICenOpeSuInDefaultOutResult.SuIn suIn = new ICenOpeSuInDefaultOutResult.SuIn();
		suIn.setResult(bResult);
		CenOpeSuInDefaultOutResultDOMImpl suInDOMImpl = new CenOpeSuInDefaultOutResultDOMImpl();
		suInDOMImpl.setSuIn(suIn);

		return suInDOMImpl;

	}

	/**
	 * Copies the success flag, the new incidence id and the user code from the helper's output
	 * into the new-incidence reply DOM.
	 */
	private CenOpeSuInNewOutResultDOMImpl setNewOut(CenOpeSuInNewOutData data) throws InvalidResult, InvalidRequest {

		ICenOpeSuInNewOutResult.SuIn suIn = new ICenOpeSuInNewOutResult.SuIn();
		suIn.setResult(data.isResult());
		suIn.setIdSuinIncidencias(data.getIdSuinIndicencias());
		suIn.setCodSuinUsu(data.getCodSuinUsu());
		CenOpeSuInNewOutResultDOMImpl suInDOMImpl = new CenOpeSuInNewOutResultDOMImpl();
		suInDOMImpl.setSuIn(suIn);

		return suInDOMImpl;
	}

}
