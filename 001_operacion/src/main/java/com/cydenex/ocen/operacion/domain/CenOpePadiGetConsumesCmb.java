package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpePadiConsumesCmbHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePadiConsumosModif;
import com.cydenex.ocen.operacion.servlets.CenOpePadiGetConsumesCmbRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiGetConsumesCmbResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiGetConsumesCmbResult;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Classe que se utiliza para obtener los consumos medidos de los
 * fuelsoil de las centrales.
 */
public class CenOpePadiGetConsumesCmb extends CenOpeStandardService {
	/**
	 * Código de error.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	/**
	 * Uso en mensajes de error.
	 */
	private static final int _INPUT = 0;
	/**
	 * Tamaño inicial de la lista de datos de interfaz.
	 */
	private static final int _INITIAL_SIZE = 100;

	/**
	 * Constructor.
	 */
	public CenOpePadiGetConsumesCmb() {
	}

	/**
	 * Sobreescribe el método toString() de la clase Object.
	 *
	 * @return String con el estado de los atributos de la clase.
	 */
	public String toString() {
		// Dumps the instance through ObjectAnalyzer. The class declares only static constants, so
		// there is little instance state to show.
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Ejecuta el servicio relacionado con la petición que indica el objeto "ExecuteObject" que recibe.
	 *
	 * @param  object  {@link com.cydenex.ocen.domain.ExecuteObject} objeto con toda la información necesaria para la ejecución del servicio.
	 * @throws CenBusinessRuleException
	 *           se da cuando ocurre algún error durante la ejecución del servicio.
	 */
	protected void executeBusiness(final ExecuteObject object) throws CenBusinessRuleException {
		// All the work is in executeBusinessImpl, including turning each checked failure into a
		// CenBusinessRuleException.
		executeBusinessImpl(object);
	}

	/**
	 * Devuelve el objeto "Result" que resulta de la ejecución del servicio.
	 *
	 * @param  object {@link com.cydenex.ocen.domain.ExecuteObject}
	 *         objeto que contiene el objeto con el resultado de la
	 *         ejecución del servicio y sus objetos relacionados.
	 * @throws CenBusinessRuleException
	 *           si ocurre algún problema mientras se trata de recuperar el objeto.
	 */
	protected Result getResult(final ExecuteObject object) throws CenBusinessRuleException {
	    // Holds the response that executeBusinessImpl stored. It is set only when the whole run
	    // succeeds, because every failure path throws before setBusinessObject is reached.
	    final Result result = (Result) object.getBusinessObject();
		return result;
	}

	/**
	 * Ejecuta el servicio relacionado con la petición que indica el objeto "ExecuteObject" que recibe.
	 *
	 * @param  object  {@link com.cydenex.ocen.domain.ExecuteObject}
	 *         objeto con toda la información necesaria para la ejecución del servicio.
	 * @throws CenBusinessRuleException se da cuando ocurre algún error durante la ejecución del servicio.
	 */
	private void executeBusinessImpl(final ExecuteObject object) throws CenBusinessRuleException {
		// variables
		final CenOpePadiGetConsumesCmbRequestDOMImpl rq = (CenOpePadiGetConsumesCmbRequestDOMImpl) object.getRequest();
		Date dtDate = null;
		List<CenBdiInterfazCmbOpeCEPCData> aldInterface = new ArrayList<CenBdiInterfazCmbOpeCEPCData>(_INITIAL_SIZE);
		List<CenopePadiConsumosModif> listPadiConsumosModif = null;
		// log de entrada
		final Log logInstance = Log.getInstance();
		logInstance.info("Begin CenOpePadiGetConsumesCmb");
		try {
			// Comprueba todos los atributos requeridos de la petición
	        rq.validateMandatoryFields();
			// variables para la respuesta
			final ICenOpePadiGetConsumesCmbResult rs = new CenOpePadiGetConsumesCmbResultDOMImpl();
			// Shared context for every database helper call below: the request, the connection,
			// the message bundle and the log.
			final CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle(), logInstance);
			// recojo los datos
			final long codCentral = rq.getConsumo().getCentral();
			final String sFecha = rq.getConsumo().getFecha();
			// saco la fecha de la string
			dtDate = CenBdiDateFunctionsHelper.convertStringToDate(sFecha,"yyyy-MM-dd HH:mm:ss");
			// recojo los datos de la base de datos
			listPadiConsumosModif = CenOpePadiConsumesCmbHelper.getEnabledCmbByCentral(header, codCentral);
			// instancio la lista
			ICenOpePadiGetConsumesCmbResult.ConsumosList consumosList = new ICenOpePadiGetConsumesCmbResult.ConsumosList();
			// preparo la respuesta
			rs.setCentral(codCentral);
			// Echoes the date string exactly as it was received. The parsed value, using pattern
			// yyyy-MM-dd HH:mm:ss, is used only for the interface query, where it is passed as a
			// java.sql.Date.
			rs.setFecha(sFecha);
			// recojo los consumos para esta central
			aldInterface = CenOpePadiConsumesCmbHelper.callInterfazConsumesCmb(header, listPadiConsumosModif, new java.sql.Date(dtDate.getTime()));
			// recorro
			for (CenBdiInterfazCmbOpeCEPCData interfazData : aldInterface) {
				// Builds one response entry per interface row, in the order the helper returned
				// them.
				final ICenOpePadiGetConsumesCmbResult.ConsumosList.ConsumoCmb consumo = new ICenOpePadiGetConsumesCmbResult.ConsumosList.ConsumoCmb();
				// recojo datos
				consumo.setGrupo(interfazData.getCodGrupo());
				consumo.setCodCombustible(interfazData.getComplexCodes());
				consumo.setCodMeasure(interfazData.getCodMeasure());
				// recojo los consumos
				final List<Double> listConsumes = CenOpePadiConsumesCmbHelper.converUnit(header, interfazData);
				// si no vacia
				if (!listConsumes.isEmpty()) {
					// pongo los consumos
					consumo.setConsumo(listConsumes.get(0));
					// A non-empty list from converUnit must hold at least two values: index 0 is
					// the consumption and index 1 the start-up consumption. When the list is
					// empty, both stay unset, but group, fuel code, measure and unit are still
					// filled.
					consumo.setConsumoArranque(listConsumes.get(1));
				}
				// recojo la unidad
				consumo.setCodUnidad(interfazData.getCodReferenceUnitConsume());
				// añado a la lista
				consumosList.addConsumoCmb(consumo);
			}
			// añado la lista a la respuesta
			rs.setConsumosList(consumosList);
			// saco el log
			logInstance.info(rs.toString());
			// Stored only after the whole list is built, so getResult never sees a partial
			// response.
			object.setBusinessObject(rs);
	        // log de salida
			logInstance.info("End CenOpePadiGetConsumesCmb");
		} catch (InvalidRequest e) {
			// error en la petición
			e.printStackTrace();
			// Each handler logs the same bracketed timestamp plus exception text before
			// converting, except the query-system and generic business-rule branches.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]"+ ": Error [" + e.toString() + "]");
			final String key = "InvalidRequestXMLFormat";
			// Only this branch and the query-system branch format the bundle text with _INPUT (0)
			// as its argument. The other branches use the bundle text as it is.
			final String strMESSAGE = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, key, strMESSAGE);
		} catch (InvalidResult e) {
			// error en la respuesta
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]"+ ": Error [" + e.toString() + "]");
			final String key = "InvalidXMLFormat";
			final String strMESSAGE = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, key, strMESSAGE);
		} catch (MissingMandatoryFieldException e) {
			// faltan campos obligatorios
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]"+ ": Error [" + e.toString() + "]");
			final String key = "MissingMandatoryFieldInRequestXML";
			final String strMESSAGE = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, key, strMESSAGE);
		 } catch (InvalidValueFormatException e) {
			// valores no validos en la petición
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]"+ ": Error [" + e.toString() + "]");
			final String key = "InvalidRequestXMLFormat";
			final String strMESSAGE = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, key, strMESSAGE);
		} catch (CenBusinessRuleException e) {
			// error de negocio
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]"+ ": Error [" + e.toString() + "]");
			// Rethrown unchanged so its own code and message reach the caller, instead of -100
			// with a bundle key.
			throw e;
		} catch (SQLException e) {
			// error de la DB
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]"+ ": Error [" + e.toString() + "]");
			// Database failures are reported under the InvalidXMLFormat key, the same key used for
			// an invalid result.
			final String key = "InvalidXMLFormat";
			final String strMESSAGE = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, key, strMESSAGE);
		} catch (GcqsQuerySystemException e) {
			// errores genéricos del query system
			e.printStackTrace();
			final String key = "ErrorWhileExecutingMethod";
			final String strMESSAGE = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, key, strMESSAGE);
		} catch (BusinessRuleException e) {
			// error de negocio
			e.printStackTrace();
			// The error description serves as both the key and the message, with the fixed code
			// -100. The CenBusinessRuleException branch comes first, so this branch only receives
			// exceptions that the earlier branch does not match.
			throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE,e.getErrorDescription(), e.getErrorDescription());
		}
	}
}
