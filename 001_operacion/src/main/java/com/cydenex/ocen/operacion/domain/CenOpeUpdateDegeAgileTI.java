/*
 * Updates detail records to one unavailability type taken from the request, then commits and
 * returns a result that echoes that type. executeBusiness delegates to executeBusinessImpl, which
 * validates the request, passes its process section to updateDege, commits, and stores the result
 * on the ExecuteObject. getResult reads that stored object back, so it is meant to run after
 * executeBusiness has finished without throwing. Every checked failure becomes a
 * CenBusinessRuleException with code -100 and a message taken from the bundle by key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateDegeAgileTIRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateDegeAgileTIResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateDegeAgileTIRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateDegeAgileTIResult;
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

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

public class CenOpeUpdateDegeAgileTI extends CenOpeStandardService {
	/**
	 * Passed as the only format argument when building the InvalidXMLFormat and CorruptedRegister
	 * messages.
	 */
	private static final int _INPUT = 0;
	/**
	 * Business error code attached to every exception this service converts.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	protected static final int _INITIAL_SIZE = 20;

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Ejecuta la lógica de negocio.
	 * 
	 * @param _o
	 *            objeto con información de la transacción (request, sesión,
	 *            ...).
	 */
	public void executeBusiness(ExecuteObject _o)
			throws CenBusinessRuleException {
		executeBusinessImpl(_o);
	}

	/**
	 * Devuelve el resultado de la transacción.
	 * 
	 * @param _o
	 *            objeto que contiene la información de la transacción.
	 * @return resultado de la transacción.
	 */
	public Result getResult(ExecuteObject _o) throws CenBusinessRuleException {
		// The cast relies on executeBusinessImpl having stored the result object on _o.
		Result _result = (Result) _o.getBusinessObject();
		return _result;
	}

	/**
	 * Este métodos implementa la lógica de la clase.
	 * 
	 * @param _o
	 *            objeto de request.
	 */
	private void executeBusinessImpl(ExecuteObject _o)
			throws CenBusinessRuleException {

		Log _oLog = Log.getInstance();
		_oLog.trace("[ABC]: Estamos dentro del metodo");
		CenOpeUpdateDegeAgileTIRequestDOMImpl rqREQUEST = null;

		// request
		rqREQUEST = (CenOpeUpdateDegeAgileTIRequestDOMImpl) _o.getRequest();

		// le damos valores a las diferentes variables
		// del result final.
		ICenOpeUpdateDegeAgileTIResult.CenOpeProcess rsModify = new ICenOpeUpdateDegeAgileTIResult.CenOpeProcess();
		
		// result
		ICenOpeUpdateDegeAgileTIResult result = null;
		boolean booResult = false;

		try {
			// Validation runs before any database access, so a missing field raises
			// MissingMandatoryFieldException before any record is read or written.
			rqREQUEST.validateMandatoryFields();
			ICenOpeUpdateDegeAgileTIRequest.CenOpeProcess rqModifyDege = rqREQUEST.getCenOpeProcess();

			// updateDege fills rsModify in place, so the result built below already holds the
			// echoed type.
			booResult = this.updateDege(rqModifyDege, _o, rsModify);

			// updateDege always returns true, so the commit runs whenever every update finished
			// without throwing; an exception from any record skips the commit.
			if (booResult) {
				// hacemos un commit de la transacción.
				_o.commit();
			}

			// creamos el resultado correcto.
			result = new CenOpeUpdateDegeAgileTIResultDOMImpl();
			result.setCenOpeProcess(rsModify);
			_o.setBusinessObject(result);

		} catch (InvalidRequest e) {
			// Only this handler and the CorruptedRegister one format their bundle text with
			// _INPUT; the other handlers use the bundle text unchanged.
			String strKey = "InvalidXMLFormat";
			String strMESSAGE = String_helper.format(_o.getBundleValue(strKey),
					new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, strKey, strMESSAGE);

			// Problemas al crear el result.
		} catch (InvalidResult e) {
			String strKEY = "InvalidXMLFormat";
			String strMESSAGE = _o.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, strKEY, strMESSAGE);

			// Problemas al recibir los datos del Request.
		} catch (MissingMandatoryFieldException e) {
			// Only missing-field and SQL failures are logged with a timestamp before conversion.
			_oLog.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			String strKEY = "MissingMandatoryFieldInRequestXML";
			String strMESSAGE = _o.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, strKEY, strMESSAGE);

			// Problemas al recibir los datos del Request.
		} catch (InvalidValueFormatException e) {
			String strKEY = "InvalidRequestXMLFormat";
			String strMESSAGE = _o.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, strKEY, strMESSAGE);

			// Problemas al operar con la base de datos.
		} catch (SQLException e) {
			_oLog.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE = _o.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, strKEY, strMESSAGE);

			// Registro corrupto.
		} catch (GcgcCorruptedRegisterException e) {
			String strKEY = "CorruptedRegister";
			String strMESSAGE = String_helper.format(_o.getBundleValue(strKEY), new Integer(
					_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSSINES_CODE, strKEY, strMESSAGE);
		}
	}


	private boolean updateDege(ICenOpeUpdateDegeAgileTIRequest.CenOpeProcess rqModifyDege,
			ExecuteObject _o, ICenOpeUpdateDegeAgileTIResult.CenOpeProcess rsModify) throws InvalidRequest,
			InvalidResult, CenBusinessRuleException, SQLException,
			GcgcCorruptedRegisterException {
		Long llDegeDetalle = null;
		String strTipoIndi = null;
		boolean booResult = true;
		CenopeDegeDetalle pCenopeDegeDetalle = null;
		// The ModifyData section holds one unavailability type shared by all listed detail
		// records.
		ICenOpeUpdateDegeAgileTIRequest.CenOpeProcess.ModifyData rqDetalleModify = rqModifyDege.getModifyData();
		
		ICenOpeUpdateDegeAgileTIRequest.CenOpeProcess.ModifyData.CenOpeModifyDetalle rqDegeDetalle = null;
		// Read once, so every detail in the request gets the same type.
		strTipoIndi = rqDetalleModify.getTipoIndisponibilidad();

		// updateamos cada uno de los detalles recibidos
		for (int i = 0; i < rqDetalleModify.getCenOpeModifyDetalleCount(); i++) {
			rqDegeDetalle = rqDetalleModify.getCenOpeModifyDetalle(i);
			// Each detail is looked up by its own id, one read per item.
			llDegeDetalle = rqDegeDetalle.getIdDegeDetalle();
			
			// A null result means no row exists for that id; it is only traced and the loop
			// continues with the next item.
			pCenopeDegeDetalle = CenopeDegeDetalle
					.read(_o.getConnection(), llDegeDetalle);
			
			if (pCenopeDegeDetalle != null){
				// With a null type no field is changed, but the record is still passed to update
				// below. For example, two ids with no type cause two reads and two updates of
				// unchanged records.
				if ( strTipoIndi != null){
					pCenopeDegeDetalle.setCodTipoIndisp(strTipoIndi);
					// The optimistic lock value, the acting user's id (as a string) and the update
					// date are set only together with the type.
					pCenopeDegeDetalle.setOptimistLock(rqDegeDetalle.getOptimist());
					pCenopeDegeDetalle.setCodUsuarioAct(String.valueOf(_o.getSession().getUser().getId()));
					// java.sql.Date built from the current milliseconds.
					pCenopeDegeDetalle.setFecHorActExtended(new Date(System.currentTimeMillis()));
				}
				pCenopeDegeDetalle.update(_o.getConnection());
			}else{
				Log.getInstance().trace("No se ha encontrado el registro correspondiente");				
			}
		}
	
		// creamos el resultado correcto.
		ICenOpeUpdateDegeAgileTIResult.CenOpeProcess.ModifyData rsTftModify = new ICenOpeUpdateDegeAgileTIResult.CenOpeProcess.ModifyData();
		// Echoes the requested type, even when it is null or when no record was found.
		rsTftModify.setTipoIndisponibilidad(strTipoIndi);
		
		rsModify.setModifyData(rsTftModify);
		
		
		// Never set to false here, so the caller always commits once no exception occurred.
		return booResult;
	}
}
