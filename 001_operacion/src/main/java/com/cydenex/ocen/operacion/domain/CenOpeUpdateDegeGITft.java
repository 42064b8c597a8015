package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDegeTramos;
import com.cydenex.ocen.operacion.servlets.CenOpeGIModiyTftRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGIModiyTftResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGIModiyTftRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGIModiyTftResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Sets the tipo fermata on each tramo listed by a "descargo-tramo" code and echoes the new value
 * in the result.
 */
public class CenOpeUpdateDegeGITft extends CenOpeStandardService {
	private static final int _INPUT = 0;
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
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
		ResourceBundle errorBundle = null;
		Language language = null;
		Country country = null;
		Method method = null;
		String methodName = null;
		
		Log _oLog = Log.getInstance();
		_oLog.trace("[DEF]: Estamos dentro del metodo");
		CenOpeGIModiyTftRequestDOMImpl rqREQUEST = null;

		// request
		rqREQUEST = (CenOpeGIModiyTftRequestDOMImpl) _o.getRequest();

		// le damos valores a las diferentes variables
		// del result final.
		ICenOpeGIModiyTftResult.CenOpeProcess rsModify = new ICenOpeGIModiyTftResult.CenOpeProcess();
		
		// result
		ICenOpeGIModiyTftResult result = null;
		boolean booResult = false;

		try {
			// get language and country from request.
			language = rqREQUEST.getLanguage();
			country = rqREQUEST.getCountry();
			method = rqREQUEST.getMethod();
			// Language, country and method are dereferenced before validateMandatoryFields runs. A
			// null among them throws NullPointerException, which none of the catch clauses below
			// handles.
			methodName = method.getMethodName();
			
			// get correlative bundle to language and country
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			
			// The bundle lookup comes first. If no bundle matches the Locale,
			// ResourceBundle.getBundle throws MissingResourceException, which none of these catch
			// clauses handles.
			rqREQUEST.validateMandatoryFields();
			ICenOpeGIModiyTftRequest.CenOpeProcess rqModifyDege = rqREQUEST.getCenOpeProcess();

			// updateDegeTft always returns true, so the commit follows any pass that raises no
			// exception, even when nothing was found.
			booResult = this.updateDegeTft(rqModifyDege, _o, rsModify);

			if (booResult) {
				// hacemos un commit de la transacción.
				_o.commit();
			}

			
			// creamos el resultado correcto.
			result = new CenOpeGIModiyTftResultDOMImpl();
			result.setCenOpeProcess(rsModify);
			_o.setBusinessObject(result);

		} catch (InvalidRequest e) {
			String strKey = "InvalidXMLFormat";
			String strMESSAGE = String_helper.format(_o.getBundleValue(strKey), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey, strMESSAGE);

			// Problemas al crear el result.
		} catch (InvalidResult e) {
			String strKEY = "InvalidXMLFormat";
			String strMESSAGE = _o.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE);

			// Problemas al recibir los datos del Request.
		} catch (MissingMandatoryFieldException e) {
			_oLog.error("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
			String strKEY = "MissingMandatoryFieldInRequestXML";
			String strMESSAGE = _o.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE);

			// Problemas al recibir los datos del Request.
		} catch (InvalidValueFormatException e) {
			String strKEY = "InvalidRequestXMLFormat";
			String strMESSAGE = _o.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE);

			// Problemas al operar con la base de datos.
		} catch (SQLException e) {
			_oLog.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE = _o.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE);

			// Registro corrupto.
		} catch (GcgcCorruptedRegisterException e) {
			String strKEY = "CorruptedRegister";
			String strMESSAGE = String_helper.format(_o.getBundleValue(strKEY), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE);
		}
	}

	/**
	 * Applies one tipo fermata value to every tramo named in the request. Codes that match no row,
	 * or more than one, are logged and skipped. Always returns true.
	 */
	private boolean updateDegeTft(ICenOpeGIModiyTftRequest.CenOpeProcess rqModifyDege,
			ExecuteObject _o, ICenOpeGIModiyTftResult.CenOpeProcess rsModify) throws InvalidRequest, InvalidResult,
			CenBusinessRuleException, SQLException,	GcgcCorruptedRegisterException {
		
		String strCodIndisp = null;
		String strNewValue = null;
		
		String strWhere = null;
		long loIdDege = 0;
		long loIdTramo = 0;
		int liValue = 0;
		List vListInstace = new Vector(_INITIAL_SIZE);
		boolean booResult = true;
		
		// variable de persistencia.
		CenopeDegeTramos pCenopeDegeTramos = null;
	
		ICenOpeGIModiyTftRequest.CenOpeProcess.ModifyData rqTftModify = rqModifyDege.getModifyData();
		ICenOpeGIModiyTftRequest.CenOpeProcess.ModifyData.CenOpeModifyIndisp rqCodIndisp = null;
		// One value is read once and written to every listed tramo. It may be null.
		strNewValue = rqTftModify.getTipoFermata();
				
		// updateamos cada uno de los tramos de este descargo
		for (int i = 0; i < rqTftModify.getCenOpeModifyIndispCount(); i++) {
			// a cada iteracion reseteamos las variables.
			pCenopeDegeTramos = new CenopeDegeTramos();
			liValue = 0;
			loIdDege = 0;
			loIdTramo = 0;
			strWhere = null;

			// realizamos el strwhere para poder obtener la instancia correspondiente con el tipo de fermata.
			rqCodIndisp = rqTftModify.getCenOpeModifyIndisp(i);
			strCodIndisp = rqCodIndisp.getCodIndisp();
			// The code is split at the first '-': "12-345" gives descargo 12 and tramo 345. With
			// no '-', substring(0, -1) throws StringIndexOutOfBoundsException. A part that is
			// empty or non-numeric throws NumberFormatException.
			liValue = strCodIndisp.indexOf("-");
			loIdDege = (new Long(strCodIndisp.substring(0, liValue))).longValue();
			loIdTramo = (new Long(strCodIndisp.substring(liValue + 1))).longValue();
			// Both parts are parsed to long before joining the condition, so only digits and an
			// optional sign reach the query text.
			strWhere = "ID_DEGE_TRAMOS = "+ loIdTramo + " AND ID_DEGE_DESCARGO = " + loIdDege;

			// con la query generamos el read de los tramos.
			vListInstace = CenopeDegeTramos.search(_o.getConnection(), strWhere, "");

			// si existe actualizamos la instancia obtenida or la query.
			if (vListInstace.size() == 1) {
					// recuperamos la instancia y la actualizamos segun el valor
					// entrante.
					pCenopeDegeTramos = (CenopeDegeTramos) vListInstace.get(0);
					// Reached only when exactly one row matches the code.
					pCenopeDegeTramos.setTipoFermataTempo(strNewValue);
					pCenopeDegeTramos.update(_o.getConnection());
			} else {
				// Zero or several matches are logged and skipped. They do not change the return
				// value.
				Log.getInstance().trace("No se ha encontrado el registro correspondiente");
			}
		}
		
		// creamos el resultado correcto.
		ICenOpeGIModiyTftResult.CenOpeProcess.ModifyData rsTftModify = new ICenOpeGIModiyTftResult.CenOpeProcess.ModifyData();
		// Echoes the requested value whether or not any tramo was updated.
		rsTftModify.setTipoFermata(strNewValue);
		
		rsModify.setModifyData(rsTftModify);
		
		
		return booResult;
	}
}
