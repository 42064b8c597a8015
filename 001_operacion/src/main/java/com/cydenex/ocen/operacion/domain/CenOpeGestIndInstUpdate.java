/*
 * Updates an existing record chosen by id with the fields of an update request, then reports its
 * id and lock value back. executeBusinessImpl validates the request and calls updateIndInst. That
 * method reads the stored record, applies each request field by its own null rule, stamps audit
 * data and the client's lock value, and updates the row. It then sends a notification through
 * CenOpeIntTibcoUpdIndHelper and writes a history row. Only after all of that does
 * executeBusinessImpl commit and store the result that getResult returns. Checked failures,
 * including GcgcCorruptedRegisterException, are converted to CenBusinessRuleException with code
 * -100 and a bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.interfaces.tibco.helper.CenOpeIntTibcoUpdIndHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeGestIndInstHelper;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstUpdateResult;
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
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * As with the other services, getResult only returns the object stored by executeBusiness, so a
 * failed executeBusiness leaves nothing to return.
 */
public class CenOpeGestIndInstUpdate extends CenOpeStandardService {
	/**
	 * Variables privadas
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String _UPDATE = "Update";
	private static final String _TABLE_NAME = "CENOPE_GEST_IND_INST";
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Bundle key and error key used when the persistence layer raises
	 * GcgcCorruptedRegisterException.
	 */
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

	/**
	 * Format argument for the InvalidXMLFormat message.
	 */
	private static final int _INPUT = 0;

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
		// The result is null if executeBusiness stored nothing, and the cast fails if another type
		// was stored.
		ICenOpeGestIndInstUpdateResult result = (ICenOpeGestIndInstUpdateResult)executeObject.getBusinessObject();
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
	 * Actualiza la indisponibilidad indicada en la petición y confirma la
	 * transacción. Devuelve el resultado con el identificador y el bloqueo
	 * optimista de la indisponibilidad actualizada.
	 *
	 * @param executeObject, Objeto con la información para implementar la lógica de negocio
	 * @exception CenBusinessRuleException excepción controlada
	 */
	private static void executeBusinessImpl(ExecuteObject executeObject)
	throws CenBusinessRuleException  {
		// The DOM implementation type is needed for validateMandatoryFields.
		CenOpeGestIndInstUpdateRequestDOMImpl REQUEST = (CenOpeGestIndInstUpdateRequestDOMImpl) executeObject.getRequest();
		ICenOpeGestIndInstUpdateResult.IndInst rIndInst = null;
		ICenOpeGestIndInstUpdateResult result = null;
		Log logInstance = Log.getInstance();
		CenopeGestIndInst pCenOpeGestIndInst  = null;

		try {
			// Mandatory fields are checked before the record is read or changed.
			REQUEST.validateMandatoryFields();

			ICenOpeGestIndInstUpdateRequest.IndInst rqIndInst = REQUEST.getIndInst();
			// The row update, the notification call and the history insert all run inside
			// updateIndInst, before the commit on the next line.
			pCenOpeGestIndInst = updateIndInst(rqIndInst, executeObject);
			// commit runs only if every step of updateIndInst succeeded; any exception skips it,
			// and this method does not roll back.
			executeObject.commit();

			result = new CenOpeGestIndInstUpdateResultDOMImpl ();
			result.setUser(REQUEST.getUser());

			rIndInst = new ICenOpeGestIndInstUpdateResult.IndInst();

			// The id and lock are read from the record after update, so the caller gets the values
			// the record holds once the update has been applied.
			rIndInst.setIdIndInst(pCenOpeGestIndInst.getIdIndInst());
			rIndInst.setOptimistLock(pCenOpeGestIndInst.getOptimistLock());

			result.setIndInst(rIndInst);
			executeObject.setBusinessObject (result);

		} catch (InvalidRequest e) {
			String Key = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(executeObject.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));

			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);

		} catch (MissingMandatoryFieldException e) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = _MISSING_MANDATORY_FIELD;
			String MESSAGE = executeObject.getBundleValue(_MISSING_MANDATORY_FIELD);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD, MESSAGE);

		} catch (InvalidValueFormatException e) {
			String KEY = _INVALID_REQ_XML_FORMAT;
			String MESSAGE = executeObject.getBundleValue(_INVALID_REQ_XML_FORMAT);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_REQ_XML_FORMAT, MESSAGE);

		} catch (SQLException e) {
			final String strAction = _UPDATE;
			logInstance.error(e.getMessage());
			String KEY = _CANT_MAKE_ACTION_IN_TABLE;
			String MESSAGE =  String_helper.format(executeObject.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
					executeObject.getBundleValue(strAction),
					_TABLE_NAME);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
		} catch (InvalidResult ex) {
			Log.getInstance().error(ex.getMessage());
			String KEY = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(executeObject.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
		} catch (GcgcCorruptedRegisterException e){
			// Timestamped logging is used here and for missing fields; the message takes no format
			// arguments.
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = _CORRUPTED_REGISTER;
			String MESSAGE = executeObject.getBundleValue(_CORRUPTED_REGISTER);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE);
		}

	}

	/**
	 * Request fields fall into four groups. Some keep the stored value when null (ElemInd,
	 * FechIni, CodModoFuncionam, FechNotIni, FechNotFin). Most clear the column when null.
	 * ElemIntv and IdCausa are always copied as given. CodTipoInterrupcion and Neomante are also
	 * cleared when the request does not carry them at all. Audit fields and the lock are set last,
	 * just before update.
	 */
	protected static CenopeGestIndInst updateIndInst (ICenOpeGestIndInstUpdateRequest.IndInst rqIndInst, ExecuteObject executeObject)
	throws  InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {

		// The record is loaded by the request id on the same connection the update and history
		// insert use.
		CenopeGestIndInst pCenOpeGestIndInst = null;

		//recuperamos el registro
		pCenOpeGestIndInst = CenopeGestIndInst.read (executeObject.getConnection(), rqIndInst.getIdIndInst());

		//Cargamos la información


		if(rqIndInst.getElemInd() != null)
			pCenOpeGestIndInst.setElemInd(rqIndInst.getElemInd());

		// A null start date leaves the stored start untouched, while a null end date on the next
		// branch clears the stored end.
		if (rqIndInst.getFechIni() != null)
			pCenOpeGestIndInst.setFecIniTs(new Timestamp(rqIndInst.getFechIni().getTime()));
		if (rqIndInst.getFechFin() != null)
			pCenOpeGestIndInst.setFecFinTs(new Timestamp(rqIndInst.getFechFin().getTime()));
		else
			pCenOpeGestIndInst.setNullFecFinTs();
		if(rqIndInst.getCodModoFuncionam() != null)
			pCenOpeGestIndInst.setCodModoFuncionam(rqIndInst.getCodModoFuncionam());
		// These two values are passed through without a null check, so a null in the request
		// reaches the setter as is.
		pCenOpeGestIndInst.setElemIntv(rqIndInst.getElemIntv());
		pCenOpeGestIndInst.setIdCausa(rqIndInst.getIdCausa());

		if (rqIndInst.getFechNotIni() != null)
			pCenOpeGestIndInst.setFecNotIniTs(new Timestamp(rqIndInst.getFechNotIni().getTime()));
		if (rqIndInst.getFechNotFin() != null)
			pCenOpeGestIndInst.setFecNotFinTs(new Timestamp(rqIndInst.getFechNotFin().getTime()));
		if (rqIndInst.getDescripcion()!= null)
			pCenOpeGestIndInst.setDescripcion(rqIndInst.getDescripcion());
		else
			pCenOpeGestIndInst.setNullDescripcion();
		// From here on, a null request value means clear the column and a non-null value replaces
		// it.
		if (rqIndInst.getCodRepos()==null)
			pCenOpeGestIndInst.setNullCodRepos();
		else
			pCenOpeGestIndInst.setCodRepos(rqIndInst.getCodRepos());

		if (rqIndInst.getNumMinRepEmerg()==null)
			pCenOpeGestIndInst.setNullNumMinRepEmerg();
		else
			pCenOpeGestIndInst.setNumMinRepEmerg(rqIndInst.getNumMinRepEmerg());

		if (rqIndInst.getCodMotivacion()==null)
			pCenOpeGestIndInst.setNullCodMotivacion();
		else
			pCenOpeGestIndInst.setCodMotivacion(rqIndInst.getCodMotivacion());

		// The repository start and end times go through java.sql.Date built from the millisecond
		// value, unlike the note dates, which use Timestamp.
		if (rqIndInst.getFecHorIniRepos()==null)
			pCenOpeGestIndInst.setNullFecHorIniRepos();
		else
			pCenOpeGestIndInst.setFecHorIniReposExtended(new java.sql.Date(rqIndInst.getFecHorIniRepos().getTime()));

		if (rqIndInst.getFecHorFinRepos()==null)
			pCenOpeGestIndInst.setNullFecHorFinRepos();
		else
			pCenOpeGestIndInst.setFecHorFinReposExtended(new java.sql.Date(rqIndInst.getFecHorFinRepos().getTime()));

		if (rqIndInst.getFecNota()==null)
			pCenOpeGestIndInst.setNullFecNotaTs();
		else
			pCenOpeGestIndInst.setFecNotaTs(new Timestamp(rqIndInst.getFecNota().getTime()));

		if (rqIndInst.getNotaEjercicio()==null)
			pCenOpeGestIndInst.setNullNotaEjercicio();
		else
			pCenOpeGestIndInst.setNotaEjercicio(rqIndInst.getNotaEjercicio());

		if (rqIndInst.getFecFinNota()==null)
			pCenOpeGestIndInst.setNullFecFinNotaTs();
		else
			pCenOpeGestIndInst.setFecFinNotaTs(new Timestamp(rqIndInst.getFecFinNota().getTime()));

		// Only a field that is present and non-null sets the type: for example, present with a
		// value sets it, present but null clears it, and absent also clears it.
		if (rqIndInst.existsCodTipoInterrupcion() == true){
			if (rqIndInst.getCodTipoInterrupcion()==null)
				pCenOpeGestIndInst.setNullCodTipoInterrupcion();
			else
				pCenOpeGestIndInst.setCodTipoInterrupcion(rqIndInst.getCodTipoInterrupcion());
		}else{
			pCenOpeGestIndInst.setNullCodTipoInterrupcion();
		}

		// Same rule as the interruption type: the value survives only when the field is present
		// and non-null.
		if (rqIndInst.existsNeomante() == true){
			if (rqIndInst.getNeomante()==null)
				pCenOpeGestIndInst.setNullNeomante();
			else
				pCenOpeGestIndInst.setNeomante(rqIndInst.getNeomante());
		}else{
			pCenOpeGestIndInst.setNullNeomante();
		}

		// The acting user and current time overwrite the audit columns on every update.
		pCenOpeGestIndInst.setCodUsuarioAct(String.valueOf(executeObject.getRequest().getUser().getId()));
		pCenOpeGestIndInst.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
		// The lock value comes from the request rather than from the record just read, so the
		// update works against the version the client last saw.
		pCenOpeGestIndInst.setOptimistLock(rqIndInst.getOptimistLock());

		// The update is not committed here. This method declares GcgcCorruptedRegisterException,
		// which the caller maps to the CorruptedRegister message.
		pCenOpeGestIndInst.update(executeObject.getConnection());

		//Enviar notificación a tibco de la actualización de indisponibilidad.
		CenOpeIntTibcoUpdIndHelper.sendNotification(executeObject, pCenOpeGestIndInst, null);
		
		//Insertar el cambio de indisponibilidad a la tabla de histórico
		CenOpeGestIndInstHelper.insertIndInstHistCamb(pCenOpeGestIndInst, executeObject);
		
		// The notification and history insert have already run with this same record before it is
		// returned.
		return pCenOpeGestIndInst;
	}

}
