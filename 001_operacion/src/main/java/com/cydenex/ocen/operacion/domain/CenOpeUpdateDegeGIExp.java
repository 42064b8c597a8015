package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDegeTramos;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateDegeGIExpRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateDegeGIExpResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateDegeGIExpResult;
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
import java.util.List;
import java.util.Vector;

/**
 * Sets the Exp flag on tramos. Each entry selects them either by detalle id or by a
 * "descargo-tramo" code.
 */
public class CenOpeUpdateDegeGIExp extends CenOpeStandardService {
	private static final int _INPUT = 0;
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
		_oLog.trace("Estamos dentro del metodo");
		CenOpeUpdateDegeGIExpRequestDOMImpl rqREQUEST = null;

		// request
		rqREQUEST = (CenOpeUpdateDegeGIExpRequestDOMImpl) _o.getRequest();

		// result
		ICenOpeUpdateDegeGIExpResult result = null;
		boolean booResult = false;

		try {
			rqREQUEST.validateMandatoryFields();

			// Returns true only when at least one tramo was updated.
			booResult = this.updateDegeTft(rqREQUEST, _o);

			// With no updates there is no commit, and the result reports false.
			if (booResult) {
				// hacemos un commit de la transacción.
				_o.commit();
			}

			// creamos el resultado indicando si hubo actualizaciones.
			result = new CenOpeUpdateDegeGIExpResultDOMImpl();
			result.setUpdate(booResult);

			_o.setBusinessObject(result);

		} catch (InvalidRequest e) {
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

	/**
	 * Updates Exp for every request entry. An id greater than 0 selects all tramos of that
	 * detalle. A null or non-positive id falls back to the code. Returns whether any row was
	 * updated.
	 */
	private boolean updateDegeTft(CenOpeUpdateDegeGIExpRequestDOMImpl rq,
			ExecuteObject _o) throws InvalidRequest, InvalidResult,
			CenBusinessRuleException, SQLException,
			GcgcCorruptedRegisterException {

		String strCodIndisp = null;
		String strWhere = null;
		long loIdDege = 0;
		long loIdTramo = 0;
		int liValue = 0;
		List vListInstace = new Vector(_INITIAL_SIZE);

		/** Variable que determina si se ha realizado actualizaciones */
		boolean booResult = false;

		// variable de persistencia.
		CenopeDegeTramos pCenopeDegeTramos = null;

		// updateamos el tramo correspondiente.
		for (int i = 0; i < rq.getModifyDataCount(); i++) {
			// si tenemos un valor de id que actualizar buscamos el tramo y lo
			// actualizamos
			if (rq.getModifyData(i).getIdDegeDetalle() != null
					&& rq.getModifyData(i).getIdDegeDetalle().longValue() > 0) {
				// The id is a Long, so only its numeric text enters the condition.
				strWhere = "ID_DEGE_DETALLE = "
						+ rq.getModifyData(i).getIdDegeDetalle();

				// con la query generamos el read de los tramos.
				vListInstace = CenopeDegeTramos.search(_o
						.getConnection(), strWhere, "");

				// updateamos cada uno de los tramos de este descargo
				for (int x = 0; x < vListInstace.size(); x++) {
					// Every tramo found for the detalle is updated. An empty search leaves
					// booResult as it was.
					pCenopeDegeTramos = (CenopeDegeTramos) vListInstace.get(x);
					// Only exactly 1 sets Exp to true; any other value, 0 or 2 for instance, sets
					// false. A null Exp throws NullPointerException here.
					if (rq.getModifyData(i).getExp().longValue() == 1) {
						pCenopeDegeTramos.setExp(true);
					} else {
						pCenopeDegeTramos.setExp(false);
					}

					pCenopeDegeTramos.update(_o.getConnection());
					Log.getInstance().trace(
							"Tramo actualizado: "
									+ pCenopeDegeTramos.getIdDegeTramos()
									+ " -- Exp: " + pCenopeDegeTramos.getExp());
					/** Se indica que existe un registro actualizado */
					booResult = true;
				}
			} else {
				// creamos el objeto que nos permitira update el campo
				// correspondiente.
				pCenopeDegeTramos = new CenopeDegeTramos();

				// reseteamos las variables.
				liValue = 0;
				loIdDege = 0;
				loIdTramo = 0;
				strWhere = null;

				// realizamos el strwhere manualmente para conseguir la condicion
				strCodIndisp = rq.getModifyData(i).getCodIndisp();
				// The code is split at the first '-': "12-345" gives descargo 12 and tramo 345.
				// With no '-', substring(0, -1) throws StringIndexOutOfBoundsException. "12-3-4"
				// fails in Long with NumberFormatException, and so does "-5-3", because its first
				// part is empty. A null code throws NullPointerException.
				liValue = strCodIndisp.indexOf("-");
				loIdDege = (new Long(strCodIndisp.substring(0, liValue))).longValue();
				loIdTramo = (new Long(strCodIndisp.substring(liValue + 1))).longValue();

				// The descargo part of the code is matched against ID_DEGE_DESCARGO.
				strWhere = "ID_DEGE_TRAMOS = " + loIdTramo
						+ " AND ID_DEGE_DESCARGO = "
						+ loIdDege;

				// con la query generamos el read.
				vListInstace = CenopeDegeTramos.search(_o
						.getConnection(), strWhere, "");

				// actualizamos el registro si existe
				if (vListInstace.size() == 1) {
					pCenopeDegeTramos = (CenopeDegeTramos) vListInstace.get(0);
					// Same rule as above: only exactly 1 sets Exp to true.
					if (rq.getModifyData(i).getExp().longValue() == 1) {
						pCenopeDegeTramos.setExp(true);
					} else {
						pCenopeDegeTramos.setExp(false);
					}
					pCenopeDegeTramos.update(_o.getConnection());
					/** Se indica que existe un registro actualizado */
					booResult = true;
				} else {
					Log.getInstance().trace("No se ha encontrado el registro correspondiente");
				}
			}
		}
		return booResult;
	}
}
