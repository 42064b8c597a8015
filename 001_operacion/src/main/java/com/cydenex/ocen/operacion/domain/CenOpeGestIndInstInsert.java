/*
 * Creates one installation unavailability record from a request and records its history and an
 * event log entry. executeBusinessImpl validates the request, then insertIndInst copies the
 * request fields into a new CenopeGestIndInst. It generates the record's code, sets audit data,
 * lock 0 and a new id, inserts the row and writes the first change-history and state-history rows.
 * The caller then writes an event log row in INSERT mode, commits once, and stores a result with
 * the user, id, code and lock for getResult. The checked failures in the catch blocks become
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeGestIndInstHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeIndInstData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstInsertResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstInsertResult;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class CenOpeGestIndInstInsert extends CenOpeStandardService {
	//constantes mensajes de error
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	/**
	 * Bundle keys used both to look up the error text and as the error key passed on.
	 */
	private static final String _ERROR_WHILE_OPERATING_DATA_BASE =
		"ErrorWhileOperatingDatabase";
	private static final String _MISSING_MANDATORY_FIELD =
		"MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT =
		"InvalidRequestXMLFormat";
	private static final String _CANT_MAKE_ACTION_IN_TABLE =
		"CantMakeTheActionInTable";
	private static final String _INSERT = "Insert";
	private static final String _TABLE_NAME = "CENOPE_GEST_IND_INST";
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final int _INPUT = 0;
	/**
	 * _INDINST_CODE is passed to the code generator, and _MODE_INSERT is passed to the event log
	 * writer.
	 */
	private static final String _INDINST_CODE = "INDINST";
	private static final String _MODE_INSERT = "INSERT";

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);

	}

	protected Result getResult(ExecuteObject object)
		throws CenBusinessRuleException {
		// Returns what executeBusinessImpl stored, or null if nothing was stored.
		ICenOpeGestIndInstInsertResult result =
			(ICenOpeGestIndInstInsertResult) object.getBusinessObject();
		return (result);
	}

	protected void executeBusiness(ExecuteObject object)
		throws CenBusinessRuleException {
		executeBusinessImpl(object);

	}

	private void executeBusinessImpl(ExecuteObject object)
		throws CenBusinessRuleException {
		CenOpeGestIndInstInsertRequestDOMImpl REQUEST =
			(CenOpeGestIndInstInsertRequestDOMImpl) object.getRequest();
		ICenOpeGestIndInstInsertResult.IndInst rIndInst = null;
		ICenOpeGestIndInstInsertResult result = null;
		Log logInstance = Log.getInstance();
		CenopeGestIndInst pCenOpeGestIndInst = null;

		try {

			// Validation happens before any field is read, so a missing mandatory field stops the
			// call before anything is written.
			REQUEST.validateMandatoryFields();

			ICenOpeGestIndInstInsertRequest.IndInst rqIndInst =
				REQUEST.getIndInst();
			//Inserción de una indisponibilidad de instalación
			pCenOpeGestIndInst = insertIndInst(rqIndInst, object);


			// Built after the insert, so the event log receives the persisted entity with its
			// generated id and code.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
			CenOpeIndInstData indInstData = new CenOpeIndInstData(object.getRequest());

			CenOpeGestIndInstHelper.insertRegisterEventLog(object.getConnection(), header, pCenOpeGestIndInst, indInstData, _MODE_INSERT);

			// One commit covers the main row, both history rows and the event log row; any
			// exception before this point skips the commit.
			object.commit();

			result = new CenOpeGestIndInstInsertResultDOMImpl();
			result.setUser(REQUEST.getUser());

			rIndInst = new ICenOpeGestIndInstInsertResult.IndInst();
			// The id and code are the values generated during the insert, and the returned lock is
			// the initial 0.
			rIndInst.setIdIndInst(pCenOpeGestIndInst.getIdIndInst());
			rIndInst.setCodIndInst(pCenOpeGestIndInst.getCodIndInst());
			rIndInst.setOptimistLock(pCenOpeGestIndInst.getOptimistLock());

			result.setIndInst(rIndInst);
			object.setBusinessObject(result);

		} catch (BusinessRuleException ex) {
			// Unlike the other branches, the exception's own description serves as both key and
			// message, with no bundle lookup.
			throw new CenBusinessRuleException(
				_ERROR_BUSSINES_CODE,
				ex.getErrorDescription(),
				ex.getErrorDescription());
		} catch (InvalidRequest e) {
			String Key = _INVALID_XML_FORMAT;
			String MESSAGE =
			String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT),
											 new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSSINES_CODE,
				_INVALID_XML_FORMAT,
				MESSAGE);
		} catch (MissingMandatoryFieldException e) {
			// Logs the failure with a timestamp prefix before converting it.
			logInstance.error(
						"["
							+ (new Timestamp(System.currentTimeMillis())).toString()
							+ "]: Error ["
							+ e.toString()
							+ "]");
							
			String KEY = _MISSING_MANDATORY_FIELD;
			String MESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD);
			throw Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSSINES_CODE,
				_MISSING_MANDATORY_FIELD,
				MESSAGE);
		} catch (InvalidValueFormatException e) {
			String KEY = _INVALID_REQ_XML_FORMAT;
			String MESSAGE = object.getBundleValue(_INVALID_REQ_XML_FORMAT);
			throw Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSSINES_CODE,
				_INVALID_REQ_XML_FORMAT,
				MESSAGE);

		} catch (SQLException e) {
			String strAction = _INSERT;
			logInstance.error(e.getMessage());
			String KEY = _CANT_MAKE_ACTION_IN_TABLE;
			// The action is the bundle text for Insert, formatted together with the table name.
			String MESSAGE =
				String_helper.format(
					object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
					object.getBundleValue(strAction),
					_TABLE_NAME);
			throw Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSSINES_CODE,
				_CANT_MAKE_ACTION_IN_TABLE,
				MESSAGE);
		} catch (InvalidResult ex) {
			//if is a result problem
			Log.getInstance().error(ex.getMessage());
			String KEY = _INVALID_XML_FORMAT;
			String MESSAGE =
				String_helper.format(
					object.getBundleValue(_INVALID_XML_FORMAT),
					new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex,
				_ERROR_BUSSINES_CODE,
				_INVALID_XML_FORMAT,
				MESSAGE);
		} catch (GcqsQuerySystemException ex) {
			//if is a database problem
			Log.getInstance().error(ex.getMessage());
			// Query system failures get the database error key, with the message formatted using
			// _INPUT as 0.
			String KEY = _ERROR_WHILE_OPERATING_DATA_BASE;
			String MESSAGE =
				String_helper.format(
					object.getBundleValue(_ERROR_WHILE_OPERATING_DATA_BASE),
					new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex,
				_ERROR_BUSSINES_CODE,
				_ERROR_WHILE_OPERATING_DATA_BASE,
				MESSAGE);
		} 
	}

	/**
	 * Función insertIndInst que permite insertar una indisponibilidad de instalación
	 * 
	 * @param rqIndInst. Objeto con los datos de entrada
	 * @param object. Objeto de negocio
	 * 
	 * @see ICenOpeGestIndInstInsertRequest
	 * @see ExecuteObject
	 * @see CenopeGestIndInst
	 * 
	 * @throws InvalidRequest
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws InvalidResult
	 * @throws CenBusinessRuleException
	 */

	protected CenopeGestIndInst insertIndInst(
		ICenOpeGestIndInstInsertRequest.IndInst rqIndInst,
		ExecuteObject object)
		throws
			InvalidRequest,
			SQLException,
			BusinessRuleException,
			InvalidResult,
			CenBusinessRuleException {

		// Every new record starts with lock 0 and with the automatic flag and both flags set from
		// IND_POT_SFI false.
		long LONG_OPTIMIST = 0;
		boolean FLG_AUTOM = false;
		boolean IND_POT_SFI = false;
		CenopeGestIndInst pCenOpeGestIndInst = null;
		CenOpeRqHeaderData header = null;
		pCenOpeGestIndInst = new CenopeGestIndInst();

		pCenOpeGestIndInst.setElemInd(rqIndInst.getElemInd());
		pCenOpeGestIndInst.setElemIntv(rqIndInst.getElemIntv());
		// The start date is read without a null check, unlike the optional dates below, so the
		// request must carry it. Dates that are absent, such as the end and notification dates,
		// are simply left unset, while the later optional fields are explicitly set to null.
		pCenOpeGestIndInst.setFecIniTs(new Timestamp(rqIndInst.getFechIni().getTime()));

		//Revisa si la fecha de finalización ha sido rellena
		if (rqIndInst.getFechFin() != null)
			pCenOpeGestIndInst.setFecFinTs(new Timestamp(rqIndInst.getFechFin().getTime()));

		pCenOpeGestIndInst.setCodModoFuncionam(rqIndInst.getCodModoFuncionam());
		pCenOpeGestIndInst.setCodEstado(rqIndInst.getEstado());
		pCenOpeGestIndInst.setIdCausa(rqIndInst.getIdCausa());

		//Revisa si la fecha de notificación de inicio ha sido rellena

		if (rqIndInst.getFechNotIni() != null)
			pCenOpeGestIndInst.setFecNotIniTs(new Timestamp(rqIndInst.getFechNotIni().getTime()));

		//Revisa si la fecha de notificación de finalización ha sido rellena
		if (rqIndInst.getFechNotFin() != null)
			pCenOpeGestIndInst.setFecNotFinTs(new Timestamp(rqIndInst.getFechNotFin().getTime()));

		//Revisa si la descripción ha sido rellena
		if (rqIndInst.getDescripcion() != null) {
			pCenOpeGestIndInst.setDescripcion(rqIndInst.getDescripcion());
		} else {
			pCenOpeGestIndInst.setNullDescripcion();
		}

		// The requester here and the audit user below both come from the request's user id.
		pCenOpeGestIndInst.setIdSolic(
			object.getRequest().getUser().getId());
		// The generation time is the server's current time, not a request field.
		pCenOpeGestIndInst.setFecGeneracionTs(new Timestamp(new Date().getTime()));
		pCenOpeGestIndInst.setIndIndPot(IND_POT_SFI);
		pCenOpeGestIndInst.setIndSfioro(IND_POT_SFI);
		pCenOpeGestIndInst.setFlgAutom(FLG_AUTOM);

		//Origen
		if (rqIndInst.getOrigen() == null) {
			pCenOpeGestIndInst.setOrigen(false);
		} else {
			// Origen is true only when the value is exactly 1: 1 gives true, 0 or 2 give false,
			// and a missing value also gives false.
			pCenOpeGestIndInst.setOrigen(
				rqIndInst.getOrigen().longValue() == new Long(1).longValue());
		}
		
		if(rqIndInst.getCodRepos() == null){
			pCenOpeGestIndInst.setNullCodRepos();
		} else {
			pCenOpeGestIndInst.setCodRepos(rqIndInst.getCodRepos());
		}
		
		if(rqIndInst.getNumMinRepEmerg() == null){
			pCenOpeGestIndInst.setNullNumMinRepEmerg();
		} else {
			pCenOpeGestIndInst.setNumMinRepEmerg(rqIndInst.getNumMinRepEmerg());
		}
		
		if(rqIndInst.getCodMotivacion() == null){
			pCenOpeGestIndInst.setNullCodMotivacion();
		} else {
			pCenOpeGestIndInst.setCodMotivacion(rqIndInst.getCodMotivacion());
		}
		
		if(rqIndInst.getFecHorIniRepos() == null){
			pCenOpeGestIndInst.setNullFecHorIniRepos();
		} else {
			// The request's millisecond value is wrapped in java.sql.Date before being passed to
			// the Extended setter.
			pCenOpeGestIndInst.setFecHorIniReposExtended(new java.sql.Date (rqIndInst.getFecHorIniRepos().getTime()));
		}
		
		if(rqIndInst.getFecHorFinRepos() == null){
			pCenOpeGestIndInst.setNullFecHorFinRepos();
		} else {
			pCenOpeGestIndInst.setFecHorFinReposExtended(new java.sql.Date (rqIndInst.getFecHorFinRepos().getTime()));
		}

		if (rqIndInst.getFecNota() == null) {
			pCenOpeGestIndInst.setNullFecNotaTs();
		} else {
			pCenOpeGestIndInst.setFecNotaTs(new Timestamp(rqIndInst.getFecNota().getTime()));
		}
		
		if (rqIndInst.getNotaEjercicio() == null) {
			pCenOpeGestIndInst.setNullNotaEjercicio();
		} else {
			pCenOpeGestIndInst.setNotaEjercicio(rqIndInst.getNotaEjercicio());
		}

		if (rqIndInst.getFecFinNota() == null) {
			pCenOpeGestIndInst.setNullFecFinNotaTs();
		} else {
			pCenOpeGestIndInst.setFecFinNotaTs(new Timestamp (rqIndInst.getFecFinNota().getTime()));
		}

		// The interruption type code, like Neomante below, is set only when the field exists in
		// the request and is non-null; if it is missing or null, null is stored.
		if (rqIndInst.existsCodTipoInterrupcion() && (rqIndInst.getCodTipoInterrupcion() != null)) {
			pCenOpeGestIndInst.setCodTipoInterrupcion(rqIndInst.getCodTipoInterrupcion());
		} else {
			pCenOpeGestIndInst.setNullCodTipoInterrupcion();
		}
		
		if (rqIndInst.existsNeomante() && (rqIndInst.getNeomante() != null)) {
			pCenOpeGestIndInst.setNeomante(rqIndInst.getNeomante());
		} else {
			pCenOpeGestIndInst.setNullNeomante();
		}
		
		//Generando con el código
		header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
		// The generator is built from the same header that is passed into generaCodIndInst,
		// together with the element id as text, the INDINST key and the bundle.
		CenOpeGestIndInstHelper code = new CenOpeGestIndInstHelper(header);
		String s_ElemInd = String.valueOf(rqIndInst.getElemInd());

		// The code is generated before the row is inserted, so it is part of the inserted values.
		pCenOpeGestIndInst.setCodIndInst(code.generaCodIndInst(header, s_ElemInd, _INDINST_CODE, object.getBundle()));
		//Datos de auditoria
		pCenOpeGestIndInst.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
		// The update time is the current time. The lock, new id and insert follow in that order,
		// so the id exists before the insert, and the history inserts then receive the inserted
		// entity.
		pCenOpeGestIndInst.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
		//Bloqueo optimista
		pCenOpeGestIndInst.setOptimistLock(LONG_OPTIMIST);
		//Identificador único
		pCenOpeGestIndInst.newId(object.getConnection());
		//Inserción
		pCenOpeGestIndInst.insert(object.getConnection());
		
		// Insercion en la tabla de Historico de Cambios 
		CenOpeGestIndInstHelper.insertIndInstHistCamb(pCenOpeGestIndInst, object);
		//Insercion en la tabla de Historico de Estados por primera vez 
		CenOpeGestIndInstHelper.insertIndInstFirstHistEst(pCenOpeGestIndInst, object);
		
		// The returned entity carries the generated id and code, which executeBusinessImpl uses
		// for the event log and the result.
		return pCenOpeGestIndInst;
	}

}
