package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtArbolVirtualElem;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEnelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.StringHelper;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/** 
 * Helper que adapta consultas y datos obtenidos al formato esperado por el
 * verbo PaDiEnel.
 */
public class CenOpePadiEnelHelper {
	/**
	 * Codigo de medida de energia.
	 */
	public static final String _ENEL_ENERGY_BALANCE = "ENEL.BALAN";

	/**
	 * Codigo de medida de curva de carga.
	 */
	public static final String _ENEL_LOAD_CURVE = "ENEL.CURVE";

	/**
	 * Codigo de medida de viento.
	 */
	public static final String _ENEL_SPEED = "ENEL.SPEED";

	/**
	 * Codigo de medida de vapor.
	 */
	public static final String _ENEL_STEAM = "ENEL.STEAM";

	/**
	 * Codigo del periodo de medida de energia.
	 */
	public static final long _ENEL_ENERGY_BALANCE_PERIOD = 400L;	
	public static final long _ENEL_ENERGY_BALANCE_PERIOD_MENSUAL = 600L;	
	
	
	/**
	 * Codigo del periodo de medida de la curva de carga.
	 */
	public static final long _ENEL_LOAD_CURVE_PERIOD = 300L;

	/**
	 * Codigo del periodo de medida de viento.
	 */
	public static final long _ENEL_SPEED_PERIOD = 400L;

	/**
	 * Codigo del periodo de medida de vapor.
	 */
	public static final long _ENEL_STEAM_PERIOD = 400L;

	// ***CODIGOS DE MEDICION DE LA DESCRIPCION DE LA MEDIDA***//

	/**
	 * Codigo de la descripcion de la medida de actividad bruta de balance de
	 * Energia
	 */
	public static final String _BALAN_ACT_BRUTA_D = "ACT_BRUTA_D";

	/**
	 * Codigo de la descripcion de la medida de actividad neta del balance de
	 * energia.
	 */
	public static final String _BALAN_ACT_NETA_D = "ACT_NETA_D";

	/**
	 * Codigo de la descripcion de la medida natural neta del balance de
	 * energia.
	 */
	public static final String _BALAN_NAT_NETA_D = "NAT_NETA_D";

	/**
	 * Codigo de la descripcion de la medida bombeo producida del balance de
	 * energia.
	 */
	public static final String _BALAN_BOM_PROD_D = "BOM_PROD_D";

	/**
	 * Codigo de la descripcion de la medida bombeo absorbida del balance de
	 * energia.
	 */
	public static final String _BALAN_BOM_ABSR_D = "BOM_ABSR_D";

	/**
	 * Codigo de la descripcion de la medida de consumo auxiliar del balance de
	 * energia.
	 */
	public static final String _BALAN_CSMO_AUX_D = "CSMO_AUX_D";

	/**
	 * Codigo de la descripcion de la medida de perdidas del balance de energia.
	 */
	public static final String _BALAN_PERDIDAS_D = "PERDIDAS_D";

	/**
	 * Codigo de la descripcion de la medida Potencia bruta de la curva de carga.
	 */
	public static final String _CURVE_POT_BRUTA_H = "POT_BRUTA_H";

	/**
	 * Codigo de la descripcion de la medida Potencia neta de la curva de carga.
	 */
	public static final String _CURVE_POT_NETA_H = "POT_NETA_H";

	/**
	 * Codigo de la descripcion de la medida Velocidad media
	 */
	public static final String _SPEED_VELOC_MED_D = "VELOC_MED_D";

	/**
	 * Codigo de la descripcion de la medida Velocidad Max
	 */
	public static final String _SPEED_VELOC_MAX_D = "VELOC_MAX_D";

	/**
	 * Codigo de la descripcion de la medida Velocidad Min
	 */
	public static final String _SPEED_VELOC_MIN_D = "VELOC_MIN_D";

	/**
	 * Codigo de la descripcion de la medida Consumo de vapor
	 */
	public static final String _STEAM_CSMO_VAPOR_D = "CSMO_VAPOR_D";

	/**
	 * Codigo de la descripcion de la medida Entalpia de vapor
	 */
	public static final String _STEAM_ENTALP_VAPOR_D = "ENTALP_VAPOR_D";

	/**
	 * Codigo de la descripcion de la medida Energia termica
	 */
	public static final String _STEAM_ENER_TERM_D = "ENER_TERM_D";

	/**
	 * Codigo de la descripcion de la medida Consumo especifico bruto
	 */
	public static final String _STEAM_CSMO_ESP_BRUT_D = "CSMO_ESP_BRUT_D";

	/**
	 * Codigo de la descripcion de la medida Consumo especifico neto
	 */
	public static final String _STEAM_CSMO_ESP_NET_D = "CSMO_ESP_NET_D";

	/**
	 * Nombre del ResourceBundle de error para las excepciones
	 */
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	/**
	 * ***INDICES DE LAS COLUMNAS DE LA QUERY***
	 */
	private static final int _POS_MEASURE_CODE = 1;

	/**
	 * Like _POS_MEASURE_CODE above, these are 1-based JDBC column positions in the result of
	 * _QS_PADI_ENEL_MEASURES_INFO_QUERY. Reordering that query's columns requires updating them.
	 */
	private static final int _POS_OPE_MEASURE_DESC = 2;

	private static final int _POS_UNIT_CODE = 3;

	private static final int _POS_UNIT_FACTOR = 4;

	private static final int _POS_REF_NODE_ID = 5;

	/**
	 * ***REFCODPARAM Y CODIGOS DE BLOQUEO***
	 */
	public static final long _REF_COD_PARAM_BLOCKED = 3127;

	/**
	 * This is the validation flag written to each output reading: "0" when not blocked, "1" when
	 * blocked.
	 */
	public static final String _READING_NOT_BLOCKED = "0";

	public static final String _READING_BLOCKED = "1";

	/**
	 * ***CODIGOS DE EXCEPCIONES
	 */
	private static final String CEN_ERR_NO_DATA_FOUND_FOR_OPERATION = "NoDataFoundForOperation";

	private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";

	private static final String CEN_ERR_OPERATING_QSYSTEM = "ErrorWhileOperatingQuerySystem";

	private static final String CEN_ERR_REGISTER_MODIFIED = "RegisterWasModified";

	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";

	private static final String CEN_ERR_UNKNOWN_METHOD = "ErrorWhileOperatingDatabase";

	/**
	 * ***Metodo y query del QuerySystem para PaDiEnel.***
	 */
	private static final String _QS_PADI_ENEL_MEASURES_INFO_METHOD = "CENOPE_MET_PADI_ENEL_MEASURES_INFO";

	/**
	 * The method is executed first, and its result set is then read under this query name.
	 */
	private static final String _QS_PADI_ENEL_MEASURES_INFO_QUERY = "CENOPE_QRY_PADI_ENEL_MEASURES_INFO";

	/**
	 * ***NODOS PARA LOS CAMPOS VACIOS DE LOS ARBOLES XML***
	 */
	private static ICenOpePaDiEnelResult.BalEne.Energy.Gross stVoidGross = null;

	/**
	 * These are shared placeholder nodes, like stVoidGross above. buildVoidNodes fills them, and
	 * they are attached by reference to every output node that lacks data. Changing one after it
	 * is attached changes every output node that holds it.
	 */
	private static ICenOpePaDiEnelResult.BalEne.Energy.Net stVoidNet = null;

	private static ICenOpePaDiEnelResult.BalEne.Energy.NetNatural stVoidNetNatural = null;

	private static ICenOpePaDiEnelResult.BalEne.Energy.NetPumpProduced stVoidNetPumpProduced = null;

	private static ICenOpePaDiEnelResult.BalEne.Energy.NetPumpAbsorbed stVoidNetPumpAbsorbed = null;

	private static ICenOpePaDiEnelResult.BalEne.Energy.AuxiliaryConsumption stVoidAuxiliaryConsumption = null;

	private static ICenOpePaDiEnelResult.BalEne.Energy.Losses stVoidLosses = null;

	private static ICenOpePaDiEnelResult.Steam.List.Consumption stVoidSteamConsumption = null;

	private static ICenOpePaDiEnelResult.Steam.List.Enthalpy stVoidSteamEnthalpy = null;

	private static ICenOpePaDiEnelResult.Steam.List.ThermalEnergy stVoidSteamThermalEnergy = null;

	private static ICenOpePaDiEnelResult.Steam.List.Gross stVoidSteamGross = null;

	private static ICenOpePaDiEnelResult.Steam.List.Net stVoidSteamNet = null;

	private static ICenOpePaDiEnelResult.SpeedWind.Speeds.Average stVoidAverage = null;

	private static ICenOpePaDiEnelResult.SpeedWind.Speeds.Max stVoidMax = null;

	private static ICenOpePaDiEnelResult.SpeedWind.Speeds.Min stVoidMin = null;

	private static ICenOpePaDiEnelResult.LoadCurve.Powers.Gross stVoidCurveGross = null;

	private static ICenOpePaDiEnelResult.LoadCurve.Powers.Net stVoidCurveNet = null;

	/**
	 * Variable que indica si se han creado ya los nodos vacios para los arboles
	 * XML
	 */
	private static boolean bInitialized = false;

	/**
	 * Cadena equivalente a null
	 */
	private static String szNull = "";

	/**
	 * Obtiene las mediciones en la base de datos para el codPeriodo, la fecha
	 * sobre la que calcular y el array de grupos.
	 * 
	 * @param stHeader
	 *            Referencia a un objeto CenRqHeaderData con la informacion de la
	 *            peticion. Imprescindible.
	 * @param stReadingRequest
	 *            Referencia al objeto CenOpePadiEnelReadingsRequestData que
	 *            contiene los parametros de la peticion. Imprescindible.
	 * @param errorBundle
	 *            Listado de recursos de conversion de errores
	 * @return Los datos obtenidos en la llamada.
	 * @throws CenBusinessRuleException
	 */
	public static List getPadiEnelMeasureReadings(CenRqHeaderData stHeader,
			CenOpePadiEnelReadingsRequestData stReadingRequest,
			ResourceBundle errorBundle) throws CenBusinessRuleException,
			BusinessRuleException {
		// This measure list drives both the readings request and the merge, so its order is the
		// order of the result.
		List lstMeasuresInfo = getPadiEnelMeasuresInfo(stHeader,
				stReadingRequest, errorBundle);
		CenBdiMeasureReadingsRequestData stTempRequest = null;
		int iNumMeasures = lstMeasuresInfo.size();
		ArrayList lstMeasuresRequest = new ArrayList();
		Calendar calendar = new GregorianCalendar();
		Timestamp dtIniDate = stReadingRequest.getValueDate();
		Date dtTempDate = new Date(dtIniDate.getTime());
		calendar.setTime(dtTempDate);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		// The window ends one second before the same time on the next calendar day, so a value
		// date at 00:00:00 gives an end of 23:59:59. Adding a DAY_OF_MONTH follows the default
		// time zone, so on a day when the clock changes the window spans 23 or 25 hours.
		Timestamp dtEndDate = new Timestamp(calendar.getTime().getTime() - 1000);
		// One readings request per measure, all over the same window.
		for (int iIndex = 0; iIndex < iNumMeasures; iIndex++) {
			stTempRequest = new CenBdiMeasureReadingsRequestData();
			stTempRequest
					.setMeasureCode(((InlineCenOpeMeasureInfoData) lstMeasuresInfo
							.get(iIndex)).getMeasureCode());
			stTempRequest.setIniDate(dtIniDate);
			stTempRequest.setEndDate(dtEndDate);
			lstMeasuresRequest.add(stTempRequest);
		}
		Log.getInstance().trace("CenOpePadiEnelHelper - " + stHeader.getUser());
		List lstReadings = CenBdiMeasureReadingsHelper.getMeasurementReadings(
				stHeader, lstMeasuresRequest, false);
		List lstEnelReadings = mergeObtainedMeasuresData(stHeader,
				lstMeasuresInfo, lstReadings, dtIniDate, errorBundle);
		return lstEnelReadings;
	}

	/**
	 * Obtiene las mediciones del dia de la peticion para la lista de codigos de
	 * medida indicada.
	 */
	public static List getPadiEnelMeasureReadingsHoraFunc(
			CenRqHeaderData stHeader, List lstCodMedidas,
			CenOpePadiEnelReadingsRequestData stReadingRequest,
			ResourceBundle errorBundle) throws CenBusinessRuleException,
			BusinessRuleException {
		CenBdiMeasureReadingsRequestData stTempRequest = null;
		ArrayList lstMeasuresRequest = new ArrayList();
		Calendar calendar = new GregorianCalendar();
		Timestamp dtIniDate = stReadingRequest.getValueDate();
		Date dtTempDate = new Date(dtIniDate.getTime());
		calendar.setTime(dtTempDate);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		// Same one-day window as in getPadiEnelMeasureReadings, ending one second before the same
		// time on the next day.
		Timestamp dtEndDate = new Timestamp(calendar.getTime().getTime() - 1000);
		int _SIZE = lstCodMedidas.size();
		for (int iIndex = 0; iIndex < _SIZE; iIndex++) {
			stTempRequest = new CenBdiMeasureReadingsRequestData();
			// Each list item is converted through its string form, so Long, Integer or numeric
			// String items all work. A null item becomes "null" and, like any non-numeric item,
			// throws NumberFormatException.
			stTempRequest.setMeasureCode(new Long("" + lstCodMedidas.get(iIndex))
					.longValue());
			stTempRequest.setIniDate(dtIniDate);
			stTempRequest.setEndDate(dtEndDate);
			lstMeasuresRequest.add(stTempRequest);
		}
		Log.getInstance().trace("CenOpePadiEnelHelper - " + stHeader.getUser());
		List lstReadings = CenBdiMeasureReadingsHelper.getMeasurementReadings(
				stHeader, lstMeasuresRequest, false);
		// Unlike getPadiEnelMeasureReadings, the readings come back raw. No unit factor is
		// applied, no block flag is mapped, and codes without readings get no placeholder.
		return lstReadings;
	}

	/**
	 * Obtiene el codigo de medida, descripcion de la medida, codigo de la
	 * unidad de medida, factor de conversion e id del nodo referenciado de las
	 * medidas para el periodo de la fecha establecida y el array de nodos.
	 * Lanza CenBusinessRuleException si ocurre algun error.
	 * 
	 * @param stHeader
	 *            Referencia a un objeto CenRqHeaderData con la informacion de la
	 *            peticion. Imprescindible.
	 * @param stReadingRequest
	 *            Referencia al objeto CenOpePadiEnelReadingsRequestData que
	 *            contiene los parametros de la peticion. Imprescindible.
	 * @param errorBundle
	 *            Listado de recursos de conversion de errores
	 * @return Los datos obtenidos en la llamada.
	 * @throws CenBusinessRuleException
	 */
	public static List getPadiEnelMeasuresInfo(CenRqHeaderData stHeader,
			CenOpePadiEnelReadingsRequestData stReadingRequest,
			ResourceBundle errorBundle) throws CenBusinessRuleException {
		GcqsQuerySystem querySystem = null;
		ResultSet rsetResultRegs = null;
		Vector vArgumentsList = null;
		Vector vArgumentsQuery = null;
		String szQSMethod = null;
		String szQSQuery = null;
		List lstMeasuresInfo = null;
		int iUnitsCount = 0;
		String szUnitsArray[] = null;
		int iOriginsCount = 0;
		StringBuffer szOriginMeasures = null;
		StringBuffer szOriginCodes = null;
		String szTempOpeMeasure = null;
		int iUsageCodesCount = 0;
		String szUsageCode = null;
		int iRefNodesCount = 0;
		String szNodesArray[] = null;
		SimpleDateFormat fmtQuerySystem = null;
		Log logInstance = null;

		vArgumentsList = new Vector(1);
		vArgumentsQuery = new Vector(8);
		fmtQuerySystem = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		logInstance = Log.getInstance();

		logInstance.detail("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Inicio del método getPadiEnelMeasuresInfo.");

		try {
			// Obtengo parametros.
			iUnitsCount = stReadingRequest.getUnitsNumber();
			// With no units, the query still receives a one-element array holding "0", never an
			// empty array.
			if (iUnitsCount == 0) {
				szUnitsArray = new String[1];
				szUnitsArray[0] = "0";
			} else {
				szUnitsArray = new String[iUnitsCount];
				for (int iIndex = 0; iIndex < iUnitsCount; iIndex++) {
					szUnitsArray[iIndex] = Long.toString(stReadingRequest
							.getUnitCode(iIndex));
				}
			}

			iOriginsCount = stReadingRequest.getOriginsNumber();
			if (iOriginsCount != 0) {
				szOriginMeasures = new StringBuffer(iOriginsCount * 60);
				szOriginCodes = new StringBuffer(iOriginsCount * 60);
				for (int iIndex = 0; iIndex < iOriginsCount; iIndex++) {
					szTempOpeMeasure = stReadingRequest
							.getOpeMeasureCode(iIndex);
					szOriginMeasures.append(szTempOpeMeasure);
					// Each operation measure code is right-padded with spaces to a 60-character
					// slot, so origin i occupies characters 60*i to 60*i+59. A code longer than 60
					// is appended whole and shifts every later slot. Three origins give 180
					// characters.
					for (int iTemp = szTempOpeMeasure.length(); iTemp < 60; iTemp++) {
						szOriginMeasures.append(' ');
					}
					// Origin codes fill matching slots of szOriginCodes, padded by padLeft to
					// width 10 with '0', in the same order as the measure codes.
					szOriginCodes.append(StringHelper.padLeft(Long
							.toString(stReadingRequest.getOriginCode(iIndex)),
							10, '0'));
				}
			} else {
				// Without origins, both strings are empty and the count argument is "0".
				szOriginMeasures = new StringBuffer("");
				szOriginCodes = new StringBuffer("");
			}

			iUsageCodesCount = stReadingRequest.getUsageCodesNumber();
			// Exactly one usage code is accepted, and none or several throw with code -100. The
			// throw is inside the try, so it passes through the Throwable handler below before
			// leaving the method.
			if (iUsageCodesCount != 1) {
				throw new CenBusinessRuleException(
						-100,
						CEN_ERR_OPERATING_DB,
						((CenOpeResourceBundle) errorBundle)
								.getString(CEN_ERR_OPERATING_DB));
			}
			szUsageCode = stReadingRequest.getUsageCode(0);

			iRefNodesCount = stReadingRequest.getRefNodesNumber();
			// At least one reference node is required, under the same error key as the usage-code
			// check.
			if (iRefNodesCount < 1) {
				throw new CenBusinessRuleException(
						-100,
						CEN_ERR_OPERATING_DB,
						((CenOpeResourceBundle) errorBundle)
								.getString(CEN_ERR_OPERATING_DB));
			}
			szNodesArray = new String[iRefNodesCount];
			for (int iIndex = 0; iIndex < iRefNodesCount; iIndex++) {
				szNodesArray[iIndex] = Long.toString(stReadingRequest
						.getRefNodeId(iIndex));
			}

			// The eight arguments are positional and must keep this order: units, origin measures,
			// origin codes, origin count, usage code, value date, nodes, measure period. Inserting
			// or moving one shifts every parameter after it.
			vArgumentsQuery.add(szUnitsArray);
			vArgumentsQuery.add(szOriginMeasures.toString());
			vArgumentsQuery.add(szOriginCodes.toString());
			vArgumentsQuery.add(Long.toString(iOriginsCount));
			vArgumentsQuery.add(szUsageCode);
			// The value date is formatted on a 24-hour clock with second precision. A new
			// SimpleDateFormat per call keeps one instance from being shared between threads,
			// since that class is not thread-safe.
			vArgumentsQuery.add(fmtQuerySystem.format(stReadingRequest
					.getValueDate()));
			vArgumentsQuery.add(szNodesArray);
			vArgumentsQuery.add(Long.toString(stReadingRequest
					.getMeasurePeriod()));
			vArgumentsList.addElement(vArgumentsQuery);

			logInstance.trace("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Parámetros QS obtenidos: ["
					+ vArgumentsList.toString() + "]");
			szQSMethod = _QS_PADI_ENEL_MEASURES_INFO_METHOD;
			szQSQuery = _QS_PADI_ENEL_MEASURES_INFO_QUERY;

			// User, profile, language and country must all be set in the header, because their ids
			// and codes go to the query system constructor.
			querySystem = new GcqsQuerySystem(szQSMethod, vArgumentsList, stHeader
					.getUser().getId(), stHeader.getUser().getName(), stHeader
					.getProfile().getId(), stHeader.getLanguage()
					.getLanguageCode(), stHeader.getCountry().getCountryCode());
			logInstance.trace("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Objeto QuerySystem obtenido");
			querySystem.execute();
			logInstance.trace("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Método ejecutado. Parámetros: ["
					+ vArgumentsList.toString() + "]");
			rsetResultRegs = querySystem.getResultSet(szQSQuery);
			logInstance.trace("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: ResultSet obtenido");

			lstMeasuresInfo = extractMeasuresInfoFromQuery(stHeader,
					rsetResultRegs, errorBundle);
		} catch (GcqsQuerySystemException e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100,
					CEN_ERR_OPERATING_QSYSTEM,
					((CenOpeResourceBundle) errorBundle)
							.getString(CEN_ERR_OPERATING_QSYSTEM));
		} catch (Throwable e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100,
					CEN_ERR_EXECUTING_METHOD,
					((CenOpeResourceBundle) errorBundle)
							.getString(CEN_ERR_EXECUTING_METHOD));
		} finally {
			// The result set is closed before the statements, on success and on failure alike.
			try {
				if (rsetResultRegs != null) {
					rsetResultRegs.close();
				}
				if (querySystem != null) {
					querySystem.closeStatements();
				}
			} catch (SQLException e) {
				logInstance
						.error("["
								+ new Timestamp(System.currentTimeMillis())
										.toString()
								+ "]: Error al desconectar el QS ["
								+ e.toString() + "]");
				Exception_helper.convertToCenBusinessRuleException(e,
						-100,
						CEN_ERR_EXECUTING_METHOD,
						((CenOpeResourceBundle) errorBundle)
								.getString(CEN_ERR_EXECUTING_METHOD));
			}
			logInstance.trace("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Recursos liberados");
		}

		// lstMeasuresInfo is not null here, because every failure path above throws.
		logInstance.detail("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Fin del método getPadiEnelMeasuresInfo. ["
				+ lstMeasuresInfo.size() + "] Medidas obtenidas");

		return lstMeasuresInfo;
	}

	/**
	 * Convertir datos del ResultSet obtenido por la query en la lista
	 * correspondiente. Lanza CenBusinessRuleException si ocurre algun error. Los
	 * datos estan en la forma (1) codigo de medida, (2) descripcion de la
	 * medida, (3) codigo de unidad de medida, (4) factor de conversion, (5) id
	 * del nodo referenciado.
	 * 
	 * @param stHeader
	 *            Info sobre el usuario.
	 * @param rsetResultRegs
	 *            ResultSet obtenido de la query.
	 * @param errorBundle
	 *            ResourceBundle con el listado de errores de la aplicacion.
	 * @return Lista de datos obtenidos.
	 * @throws CenBusinessRuleException
	 */
	private static List extractMeasuresInfoFromQuery(CenRqHeaderData stHeader,
			ResultSet rsetResultRegs, ResourceBundle errorBundle)
			throws CenBusinessRuleException {
		ArrayList lstReturnMeasures = null;
		String szExtractDatum = null;
		InlineCenOpeMeasureInfoData stTempMeasureInfo = null;
		Log logInstance = null;

		lstReturnMeasures = new ArrayList();
		logInstance = Log.getInstance();

		logInstance
				.detail("["
						+ new Timestamp(System.currentTimeMillis()).toString()
						+ "]: Inicio del método extractMeasuresInfoFromQuery.");

		try {
			// Every row yields one entry, even when its measure code is null; the code then stays
			// 0 with its null flag set. Null columns leave the matching field unset. Text that
			// does not parse as a number throws NumberFormatException and fails the whole call
			// through the handler below.
			while (rsetResultRegs.next()) {
				stTempMeasureInfo = new InlineCenOpeMeasureInfoData();
				szExtractDatum = rsetResultRegs.getString(_POS_MEASURE_CODE);
				if (szExtractDatum != null) {
					stTempMeasureInfo.setMeasureCode(Long
							.valueOf(szExtractDatum).longValue());
				}
				szExtractDatum = rsetResultRegs
						.getString(_POS_OPE_MEASURE_DESC);
				if (szExtractDatum != null) {
					stTempMeasureInfo.setOpeMeasureDesc(szExtractDatum);
				}
				szExtractDatum = rsetResultRegs.getString(_POS_UNIT_CODE);
				if (szExtractDatum != null) {
					stTempMeasureInfo.setUnitCode(Long.valueOf(szExtractDatum)
							.longValue());
				}
				szExtractDatum = rsetResultRegs.getString(_POS_UNIT_FACTOR);
				if (szExtractDatum != null) {
					stTempMeasureInfo.setUnitFactor(Double.valueOf(
							szExtractDatum).doubleValue());
				}
				szExtractDatum = rsetResultRegs.getString(_POS_REF_NODE_ID);
				if (szExtractDatum != null) {
					stTempMeasureInfo.setRefNodeId(Long.valueOf(szExtractDatum)
							.longValue());
				}
				lstReturnMeasures.add(stTempMeasureInfo);
			}

			logInstance.detail("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Fin del método extractMeasuresInfoFromQuery. ["
					+ lstReturnMeasures.size() + "] Medidas obtenidas");

			return lstReturnMeasures;
		} catch (Throwable e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100,
					CEN_ERR_EXECUTING_METHOD,
					((CenOpeResourceBundle) errorBundle)
							.getString(CEN_ERR_EXECUTING_METHOD));
		}
	}

	/**
	 * Toma las medidas y mediciones obtenidas de la bd y las junta en una lista
	 * que mapea las medidas en la forma que exige el verbo PaDiEnel. Lanza
	 * CenBusinessRuleException si se produce algun error. Si una medida no
	 * tiene mediciones se devuelve una medicion vacia en la fecha de
	 * referencia, marcada como bloqueada o no segun sus atributos.
	 * 
	 * @param stHeader
	 *            Info sobre el usuario.
	 * @param lstMeasuresInfo
	 *            Lista de medidas obtenidas por la anterior llamada.
	 * @param lstMeasuresReadings
	 *            Lista de mediciones obtenidas por la anterior llamada.
	 * @param dtRefDate
	 *            Timestamp con la fecha de la peticion de mediciones.
	 * @param errorBundle
	 *            ResourceBundle de la aplicacion.
	 * @return Lista de mediciones mapeadas segun lo pedido para el verbo PaDiEnel.
	 * @throws CenBusinessRuleException
	 */
	public static List mergeObtainedMeasuresData(CenRqHeaderData stHeader,
			List lstMeasuresInfo, List lstMeasuresReadings,
			Timestamp dtRefDate, ResourceBundle errorBundle)
			throws CenBusinessRuleException {
		ArrayList lstResultEnelReadings = null;
		ArrayList lstTempReadings = null;
		InlineCenOpeMeasureInfoData stTempInfo = null;
		CenBdiMeasureReadingsValuesData stTempReading = null;
		CenOpePadiEnelReadingsValuesData stTempEnelReading = null;
		long lTempMeasureCode = 0;
		String szCodeBlocked = null;
		int iNumInfos = 0;
		int iNumReadings = 0;
		int iReadingIndex = 0;
		boolean bNextMeasure = false;
		String strWhere = null;
		List eltos = new Vector();
		CenbdmMedicionesAttrMed attrMedPers = null;
		String strValid = null;

		Log logInstance = null;

		Calendar cal = Calendar.getInstance();
		cal.setTime(dtRefDate);
		// StrDate is YYYY/MM/DD with a two-digit month and day. Calendar.MONTH is zero-based,
		// hence the +1, so month index 2 and day 5 give "/03/05".
		String StrDate = "" + cal.get(Calendar.YEAR);
		if (cal.get(Calendar.MONTH) + 1 < 10) {
			StrDate = StrDate + "/0" + (cal.get(Calendar.MONTH) + 1);
		} else {
			StrDate = StrDate + "/" + (cal.get(Calendar.MONTH) + 1);
		}
		if (cal.get(Calendar.DATE) < 10) {
			StrDate = StrDate + "/0" + cal.get(Calendar.DATE);
		} else {
			StrDate = StrDate + "/" + cal.get(Calendar.DATE);
		}

		iNumInfos = lstMeasuresInfo.size();
		iNumReadings = lstMeasuresReadings.size();
		iReadingIndex = 0;
		bNextMeasure = false;
		lstResultEnelReadings = new ArrayList(iNumReadings);
		lstTempReadings = new ArrayList(iNumReadings);
		logInstance = Log.getInstance();

		logInstance.detail("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Inicio del método mergeObtainedMeasuresData, con ["
				+ iNumInfos + "] Medidas y [" + iNumReadings
				+ "] Mediciones.");

		try {
			// Codigo de flag de bloqueo de mediciones.
			szCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(stHeader
					.getConn(), _REF_COD_PARAM_BLOCKED,
					stHeader.getLanguage().getLanguageCode(), stHeader
							.getCountry().getCountryCode());
			logInstance.detail(new StringBuilder().append("[").append(
					new Timestamp(System.currentTimeMillis()).toString())
					.append("]: Obtenido codigo Bloqueo. Codigo [").append(
							szCodeBlocked).append("] RefCodParam [").append(
							_REF_COD_PARAM_BLOCKED).append(
							"].").toString());

			// Sorts lstMeasuresReadings in place, and the loop below depends on the order this
			// leaves.
			CenBdiMeasureReadingsHelper.orderValuesDataList(stHeader,
					lstMeasuresReadings);

			for (int iInfoIndex = 0; iInfoIndex < iNumInfos; iInfoIndex++) {
				stTempInfo = (InlineCenOpeMeasureInfoData) lstMeasuresInfo
						.get(iInfoIndex);
				lTempMeasureCode = stTempInfo.getMeasureCode();
				bNextMeasure = false;

				lstTempReadings = new ArrayList(iNumReadings);
				// Readings are consumed while their measure code equals the current measure's
				// code. The first reading that does not match ends that measure and is not
				// consumed. This needs lstMeasuresReadings, after orderValuesDataList, to list
				// each measure's readings together and in the same order as lstMeasuresInfo. A
				// reading out of that order is never consumed. Each later measure whose code
				// differs from it then gets the empty placeholder reading instead.
				while (iReadingIndex < iNumReadings && !bNextMeasure) {
					stTempReading = (CenBdiMeasureReadingsValuesData) lstMeasuresReadings
							.get(iReadingIndex);
					if (stTempReading.getMeasureCode() == lTempMeasureCode) {
						stTempEnelReading = new CenOpePadiEnelReadingsValuesData();
						stTempEnelReading.setElmntNodeId(stTempInfo
								.getRefNodeId());
						stTempEnelReading.setMeasureCode(lTempMeasureCode);
						stTempEnelReading.setOpeMeasureDesc(stTempInfo
								.getOpeMeasureDesc());
						stTempEnelReading.setMeasureDate(stTempReading
								.getMeasureDate());
						stTempEnelReading
								.setUnitCode(stTempInfo.getUnitCode());
						// The unit factor applies only when the query returned one, and a null
						// factor passes the raw value through. A reading of 1500 with factor 0.001
						// becomes 1.5. A factor of 0 stored in the database zeroes every value of
						// that measure.
						if (stTempInfo.getUnitFactorIsNull()) {
							stTempEnelReading.setMeasureValue(stTempReading
									.getValue());
						} else {
							stTempEnelReading.setMeasureValue(stTempReading
									.getValue()
									* stTempInfo.getUnitFactor());
						}
						// A reading is marked blocked only when its lock flag is present and equal
						// to the code fetched for _REF_COD_PARAM_BLOCKED. A null flag, or any
						// other code, yields _READING_NOT_BLOCKED.
						if ((stTempReading.getCodFlagBloqueoMeIsNull())
								|| (!stTempReading.getCodFlagBloqueoMe()
										.equals(szCodeBlocked))) {
							stTempEnelReading
									.setValidationFlagCode(_READING_NOT_BLOCKED);
						} else {
							stTempEnelReading
									.setValidationFlagCode(_READING_BLOCKED);
						}
						lstTempReadings.add(stTempEnelReading);

						iReadingIndex++;
						bNextMeasure = false;
					} else {
						bNextMeasure = true;
					}
				}
				// A measure with no readings still produces exactly one entry, dated at dtRefDate
				// with no value set, so every measure appears at least once in the result. Its
				// block state comes from the measure attributes valid on that day, not from the
				// lock-flag code used for real readings.
				if (lstTempReadings.isEmpty()) {
					// No hay valores para esta fecha, se rellena con un valor
					// nulo consultando los atributos de la medida para ver si
					// esta bloqueada o no
					stTempEnelReading = new CenOpePadiEnelReadingsValuesData();
					stTempEnelReading.setElmntNodeId(stTempInfo.getRefNodeId());
					stTempEnelReading.setMeasureCode(lTempMeasureCode);
					stTempEnelReading.setOpeMeasureDesc(stTempInfo
							.getOpeMeasureDesc());
					stTempEnelReading.setMeasureDate(dtRefDate);
					stTempEnelReading.setUnitCode(stTempInfo.getUnitCode());

					// Se crea la sentencia SQL
					strWhere = "COD_MEDIDA = "
							+ lTempMeasureCode
							+ " AND FECHA_DESDE <= TO_DATE('"
							+ StrDate
							+ "','YYYY/MM/DD')"
							+ " AND FECHA_HASTA >= TO_DATE('"
							+ StrDate
							+ "','YYYY/MM/DD')";

					// Se obtiene la lista de mediciones atributos.
					eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(),
							strWhere, "");

					// The first attribute row decides the flag. The search passes an empty
					// ordering, so when several rows cover the day, this code does not fix which
					// one comes first. No attribute row means not blocked.
					if (eltos != null && eltos.size() > 0) {
						// Se toma el primer atributo encontrado
						attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
						// The attribute code is turned into a string so it can be compared by
						// equals with CenBdiShared.getAttrBlockedMeasurement().
						strValid = "" + attrMedPers.getCodAttr();
						if (CenBdiShared.getAttrBlockedMeasurement().equals(
								strValid)) {
							stTempEnelReading
									.setValidationFlagCode(_READING_BLOCKED);
						} else {
							stTempEnelReading
									.setValidationFlagCode(_READING_NOT_BLOCKED);
						}
					} else {
						stTempEnelReading
								.setValidationFlagCode(_READING_NOT_BLOCKED);
					}
					lstResultEnelReadings.add(stTempEnelReading);
				} else {
					lstResultEnelReadings.addAll(lstTempReadings);
				}
			}

			logInstance.detail("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Fin del método mergeObtainedMeasuresData. ["
					+ lstResultEnelReadings.size() + "] Mediciones devueltas");

			return lstResultEnelReadings;
		} catch (Throwable e) {
			logInstance.error("["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100,
					CEN_ERR_EXECUTING_METHOD,
					((CenOpeResourceBundle) errorBundle)
							.getString(CEN_ERR_EXECUTING_METHOD));
		}
	}

	/**
	 * Clase para representar en memoria los resultados de la obtencion de
	 * informacion de las medidas (codigo, descripcion, codigo de unidad de
	 * medida, factor de unidad, id de nodo referenciado).
	 */
	protected static class InlineCenOpeMeasureInfoData {

		/**
		 * Each value has a null flag that starts true. Setters clear the flag, and the init
		 * methods restore 0 or null with the flag set again. Getters return the stored value
		 * either way, so callers must check the IsNull method to tell a null from a real 0.
		 */
		private long _lMeasureCode = 0;
		private boolean _bMeasureCodeNull = true;
		private String _szOpeMeasureDesc = null;
		private boolean _bOpeMeasureDescNull = true;
		private long _lUnitCode = 0;
		private boolean _bUnitCodeNull = true;
		private double _dUnitFactor = 0;
		private boolean _bUnitFactorNull = true;
		private long _lRefNodeId = 0;
		private boolean _bRefNodeIdNull = true;

		/**
		 * Asigna el valor lData a _lMeasureCode y pone a FALSE _bMeasureCodeNull.
		 * 
		 * @param lData
		 *            Id de la medida. (COD_MEDIDA)
		 */
		public void setMeasureCode(long lData) {
			_lMeasureCode = lData;
			_bMeasureCodeNull = false;
		}

		/**
		 * Cambia el valor de _szOpeMeasureDesc para que contenga szData y pone a
		 * FALSE _bOpeMeasureDescNull.
		 * 
		 * @param szData
		 *            Descripcion de la medida, relativa a la operacion (OPE_MEASURE_D).
		 */
		public void setOpeMeasureDesc(String szData) {
			// A null description is ignored, leaving the previous value and its flag unchanged.
			if (szData != null) {
				_szOpeMeasureDesc = szData;
				_bOpeMeasureDescNull = false;
			}
		}

		/**
		 * Asigna el valor lData a _lUnitCode y pone a FALSE _bUnitCodeNull.
		 * 
		 * @param lData
		 *            Id de la unidad. (COD_UNIDAD_MEDIDA)
		 */
		public void setUnitCode(long lData) {
			_lUnitCode = lData;
			_bUnitCodeNull = false;
		}

		/**
		 * Asigna el valor dData a _dUnitFactor y pone a FALSE _bUnitFactorNull.
		 * 
		 * @param dData
		 *            Factor de conversion de la unidad. (FACTOR_CONVERSION)
		 */
		public void setUnitFactor(double dData) {
			_dUnitFactor = dData;
			_bUnitFactorNull = false;
		}

		/**
		 * Asigna el valor lData a _lRefNodeId y pone a FALSE _bRefNodeIdNull.
		 * 
		 * @param lData
		 *            Id del nodo en la arbol virtual. (ID_ELEMENTO)
		 */
		public void setRefNodeId(long lData) {
			_lRefNodeId = lData;
			_bRefNodeIdNull = false;
		}

		/**
		 * Obtiene el contenido de _lMeasureCode.
		 * 
		 * @return Id de la medida. (COD_MEDIDA)
		 */
		public long getMeasureCode() {
			return _lMeasureCode;
		}

		/**
		 * Devuelve el valor de _szOpeMeasureDesc.
		 * 
		 * @return Descripcion de la medida, relativa a la operacion
		 *         (OPE_MEASURE_D).
		 */
		public String getOpeMeasureDesc() {
			return _szOpeMeasureDesc;
		}

		/**
		 * Devuelve el valor de _lUnitCode.
		 * 
		 * @return Id de la unidad. (COD_UNIDAD_MEDIDA)
		 */
		public long getUnitCode() {
			return _lUnitCode;
		}

		/**
		 * Devuelve el valor de _dUnitFactor.
		 * 
		 * @return Factor de conversion de la unidad. (FACTOR_CONVERSION)
		 */
		public double getUnitFactor() {
			return _dUnitFactor;
		}

		/**
		 * Devuelve el valor de _lRefNodeId.
		 * 
		 * @return Id del nodo en la arbol virtual. (ID_ELEMENTO)
		 */
		public long getRefNodeId() {
			return _lRefNodeId;
		}

		/**
		 * Indica si _lMeasureCode es NULL o no.
		 * 
		 * @return TRUE si _lMeasureCode es NULL, FALSE en otro caso.
		 */
		public boolean getMeasureCodeIsNull() {
			return _bMeasureCodeNull;
		}

		/**
		 * Indica si _szOpeMeasureDesc es NULL o no.
		 * 
		 * @return TRUE si _szOpeMeasureDesc es NULL, FALSE en otro caso.
		 */
		public boolean getOpeMeasureDescIsNull() {
			return _bOpeMeasureDescNull;
		}

		/**
		 * Indica si _lUnitCode es NULL o no.
		 * 
		 * @return TRUE si _lUnitCode es NULL, FALSE en otro caso.
		 */
		public boolean getUnitCodeIsNull() {
			return _bUnitCodeNull;
		}

		/**
		 * Indica si _dUnitFactor es NULL o no.
		 * 
		 * @return TRUE si _dUnitFactor es NULL, FALSE en otro caso.
		 */
		public boolean getUnitFactorIsNull() {
			return _bUnitFactorNull;
		}

		/**
		 * Indica si _lRefNodeId es NULL o no.
		 * 
		 * @return TRUE si _lRefNodeId es NULL, FALSE en otro caso.
		 */
		public boolean getRefNodeIdIsNull() {
			return _bRefNodeIdNull;
		}

		/**
		 * Inicializa el atributo _lMeasureCode.
		 */
		public void initMeasureCode() {
			_lMeasureCode = 0;
			_bMeasureCodeNull = true;
		}

		/**
		 * Inicializa el atributo _szOpeMeasureDesc.
		 */
		public void initOpeMeasureDesc() {
			_szOpeMeasureDesc = null;
			_bOpeMeasureDescNull = true;
		}

		/**
		 * Inicializa el atributo _lUnitCode.
		 */
		public void initUnitCode() {
			_lUnitCode = 0;
			_bUnitCodeNull = true;
		}

		/**
		 * Inicializa el atributo _dUnitFactor.
		 */
		public void initUnitFactor() {
			_dUnitFactor = 0;
			_bUnitFactorNull = true;
		}

		/**
		 * Inicializa el atributo _lRefNodeId.
		 */
		public void initRefNodeId() {
			_lRefNodeId = 0;
			_bRefNodeIdNull = true;
		}

		/**
		 * Inicializa todos los atributos.
		 */
		public void initAll() {
			_lMeasureCode = 0;
			_bMeasureCodeNull = true;
			_szOpeMeasureDesc = null;
			_bOpeMeasureDescNull = true;
			_lUnitCode = 0;
			_bUnitCodeNull = true;
			_dUnitFactor = 0;
			_bUnitFactorNull = true;
			_lRefNodeId = 0;
			_bRefNodeIdNull = true;
		}
	}

	/**
	 * Valida si la medida es válida en la fecha de reporte (utiliza fechas de
	 * vigencia de la medida).
	 * 
	 * @param datReport
	 *            Fecha que se utiliza para validar las vigencias.
	 * @param pMedida
	 *            Medida a la cual se le verificarán las fechas de vigencia.
	 * @return Verdadero: Válida en la fecha, Falso: No es válida.
	 */
	public static boolean validMeasure(java.sql.Date datReport,
			CenbdmMedidas pMedida) {
		java.sql.Date datIniVig = null;
		java.sql.Date datFinVig = null;
		boolean booProcess = false;
		datIniVig = pMedida.getFechaIniVigencia();
		datFinVig = pMedida.getFechaFinVigencia();
		// The validity range is half-open: a report date equal to FechaIniVigencia is valid, and
		// one equal to FechaFinVigencia is not. A missing start or end leaves that side open, and
		// with both missing the measure is always valid. With start and end ten days apart, the
		// measure is valid on exactly ten days.
		if (datIniVig == null && datFinVig == null) {
			booProcess = true;
		} else if (datIniVig == null && datFinVig != null
				&& datReport.compareTo(datFinVig) < 0) {
			booProcess = true;
		} else if (datFinVig == null && datIniVig != null
				&& datReport.compareTo(datIniVig) >= 0) {
			booProcess = true;
		} else if (datIniVig != null && datReport.compareTo(datIniVig) >= 0
				&& datFinVig != null && datReport.compareTo(datFinVig) < 0) {
			booProcess = true;
		} else {
			booProcess = false;
		}
		return booProcess;
	}

	/**
	 * Genera vectores vacios de datos con todos los campos nulos para asignarlos
	 * en los nodos de datos que no se han encontrado.
	 * 
	 * @throws InvalidResult
	 *             Si se detecta algun error al insertar datos en el array XML
	 */
	private static void buildVoidNodes() throws InvalidResult {
		// Builds the placeholders once per class load. Later calls return at once, and all
		// requests share these objects. bInitialized is set last, so if any setter throws
		// InvalidResult, the next call rebuilds every node.
		if (!bInitialized) {
			// Nodos de energia.
			stVoidGross = new ICenOpePaDiEnelResult.BalEne.Energy.Gross();
			stVoidGross.setGrossValue(szNull);
			stVoidGross.setGrossValid(szNull);
			stVoidGross.setGrossCodMed(szNull);
			stVoidNet = new ICenOpePaDiEnelResult.BalEne.Energy.Net();
			stVoidNet.setNetValue(szNull);
			stVoidNet.setNetValid(szNull);
			stVoidNet.setNetCodMed(szNull);
			stVoidNetNatural = new ICenOpePaDiEnelResult.BalEne.Energy.NetNatural();
			stVoidNetNatural.setNetNaturalValue(szNull);
			stVoidNetNatural.setNetNaturalValid(szNull);
			stVoidNetNatural.setNetNaturalCodMed(szNull);
			stVoidNetPumpProduced = new ICenOpePaDiEnelResult.BalEne.Energy.NetPumpProduced();
			stVoidNetPumpProduced.setNetProducedValue(szNull);
			stVoidNetPumpProduced.setNetProducedValid(szNull);
			stVoidNetPumpProduced.setNetProducedCodMed(szNull);
			stVoidNetPumpAbsorbed = new ICenOpePaDiEnelResult.BalEne.Energy.NetPumpAbsorbed();
			stVoidNetPumpAbsorbed.setNetAbsorbedValue(szNull);
			stVoidNetPumpAbsorbed.setNetAbsorbedValid(szNull);
			stVoidNetPumpAbsorbed.setNetAbsorbedCodMed(szNull);
			stVoidAuxiliaryConsumption = new ICenOpePaDiEnelResult.BalEne.Energy.AuxiliaryConsumption();
			stVoidAuxiliaryConsumption.setAuxiliaryValue(szNull);
			stVoidAuxiliaryConsumption.setAuxiliaryValid(szNull);
			stVoidAuxiliaryConsumption.setAuxiliaryCodMed(szNull);
			stVoidLosses = new ICenOpePaDiEnelResult.BalEne.Energy.Losses();
			stVoidLosses.setLossesValue(szNull);
			stVoidLosses.setLossesValid(szNull);
			stVoidLosses.setLossesCodMed(szNull);
			// Nodos de vapor.
			stVoidSteamConsumption = new ICenOpePaDiEnelResult.Steam.List.Consumption();
			stVoidSteamConsumption.setConsumptionValue(szNull);
			stVoidSteamConsumption.setConsumptionValid(szNull);
			stVoidSteamConsumption.setConsumptionCodMed(szNull);
			stVoidSteamEnthalpy = new ICenOpePaDiEnelResult.Steam.List.Enthalpy();
			stVoidSteamEnthalpy.setEnthalpyValue(szNull);
			stVoidSteamEnthalpy.setEnthalpyValid(szNull);
			stVoidSteamEnthalpy.setEnthalpyCodMed(szNull);
			stVoidSteamThermalEnergy = new ICenOpePaDiEnelResult.Steam.List.ThermalEnergy();
			stVoidSteamThermalEnergy.setThermalEnergyValue(szNull);
			stVoidSteamThermalEnergy.setThermalEnergyValid(szNull);
			stVoidSteamThermalEnergy.setThermalEnergyCodMed(szNull);
			stVoidSteamGross = new ICenOpePaDiEnelResult.Steam.List.Gross();
			stVoidSteamGross.setGrossValue(szNull);
			stVoidSteamGross.setGrossValid(szNull);
			stVoidSteamGross.setGrossCodMed(szNull);
			stVoidSteamNet = new ICenOpePaDiEnelResult.Steam.List.Net();
			stVoidSteamNet.setNetValue(szNull);
			stVoidSteamNet.setNetValid(szNull);
			stVoidSteamNet.setNetCodMed(szNull);
			// Nodos de velocidad del viento.
			stVoidAverage = new ICenOpePaDiEnelResult.SpeedWind.Speeds.Average();
			stVoidAverage.setAverageValue(szNull);
			stVoidAverage.setAverageValid(szNull);
			stVoidAverage.setAverageCodMed(szNull);
			stVoidMax = new ICenOpePaDiEnelResult.SpeedWind.Speeds.Max();
			stVoidMax.setMaxValue(szNull);
			stVoidMax.setMaxValid(szNull);
			stVoidMax.setMaxCodMed(szNull);
			stVoidMin = new ICenOpePaDiEnelResult.SpeedWind.Speeds.Min();
			stVoidMin.setMinValue(szNull);
			stVoidMin.setMinValid(szNull);
			stVoidMin.setMinCodMed(szNull);
			// Nodos de curva de carga.
			stVoidCurveGross = new ICenOpePaDiEnelResult.LoadCurve.Powers.Gross();
			stVoidCurveGross.setGrossValue(szNull);
			stVoidCurveGross.setGrossValid(szNull);
			stVoidCurveGross.setGrossCodMed(szNull);
			stVoidCurveNet = new ICenOpePaDiEnelResult.LoadCurve.Powers.Net();
			stVoidCurveNet.setNetValue(szNull);
			stVoidCurveNet.setNetValid(szNull);
			stVoidCurveNet.setNetCodMed(szNull);
			bInitialized = true;
		}
	}

	/**
	 * Genera el XML con los datos del arbol rsBalEne y la estructura de datos
	 * recibida.
	 * 
	 * @param stHeader
	 *            Info sobre el usuario.
	 * @param stNodeStruct
	 *            Arbol con los nodos de las unidades, centrales, grupos y
	 *            elementos para obtener las mediciones en cada uno.
	 * @param strPeriodicidad
	 *            Periodicidad de las mediciones pedidas.
	 * @param rq
	 *            Referencia al objeto request con los datos de la peticion.
	 * @return Referencia a un ICenOpePaDiEnelResult.BalEne con todos los datos.
	 * @throws InvalidResult
	 *             Si se detecta algun error al insertar datos en el array XML
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws BusinessRuleException
	 * @throws SQLException
	 */
	public static ICenOpePaDiEnelResult.BalEne fillBalanceResult(
			CenRqHeaderData stHeader, CenOpePadiEnelNodeStruct stNodeStruct,
			String strPeriodicidad, CenOpePaDiEnelRequestDOMImpl rq)
			throws InvalidResult, InvalidRequest, CenBusinessRuleException,
			BusinessRuleException, SQLException {
		ResourceBundle errorBundle = null;
		ICenOpePaDiEnelResult.BalEne rsBalEne = null;
		ICenOpePaDiEnelResult.BalEne.Energy stTempEnergy = null;
		ICenOpePaDiEnelResult.BalEne.Energy.Gross stTempGross = null;
		ICenOpePaDiEnelResult.BalEne.Energy.Net stTempNet = null;
		ICenOpePaDiEnelResult.BalEne.Energy.NetNatural stTempNetNatural = null;
		ICenOpePaDiEnelResult.BalEne.Energy.NetPumpProduced stTempNetPumpProduced = null;
		ICenOpePaDiEnelResult.BalEne.Energy.NetPumpAbsorbed stTempNetPumpAbsorbed = null;
		ICenOpePaDiEnelResult.BalEne.Energy.AuxiliaryConsumption stTempAuxiliaryConsumption = null;
		ICenOpePaDiEnelResult.BalEne.Energy.Losses stTempLosses = null;
		int iNumNodes = 0;
		int iNumReadings = 0;
		int iIndexReadings = 0;
		boolean bNextGroup = false;
		CenOpePadiEnelReadingsRequestData stReadingsRequest = null;
		CenOpePadiEnelValuesDataComparator stReadingsComparator = null;
		CenOpePadiEnelReadingsValuesData stTempReading = null;
		String szTempMeasureDesc = null;
		List lstReadingsObtained = null;
		Log logInstance = null;

		rsBalEne = new ICenOpePaDiEnelResult.BalEne();
		logInstance = Log.getInstance();
		CenbdeElementos elemData = null;
		Vector vData = null;

		logInstance.detail("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Inicio del método fillBalanceResult");

		// The bundle is resolved from the request's language and country. A missing bundle throws
		// MissingResourceException before any data is read.
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(
				rq.getLanguage().getLanguageCode(), rq.getCountry()
						.getCountryCode()));

		// The placeholders must exist before the setters below attach them.
		buildVoidNodes();

		// Obtener las mediciones del verbo y ordenarlas.
		stReadingsRequest = new CenOpePadiEnelReadingsRequestData(
				stNodeStruct, _ENEL_ENERGY_BALANCE, _ENEL_ENERGY_BALANCE_PERIOD, strPeriodicidad,
				rq);

		logInstance
				.trace("["
						+ new Timestamp(System.currentTimeMillis()).toString()
						+ "]: Objeto Request creado");

		// This request passes strPeriodicidad, as the load-curve request does, while the steam and
		// speed requests are built without it.
		lstReadingsObtained = getPadiEnelMeasureReadings(stHeader,
				stReadingsRequest, errorBundle);

		logInstance.trace("["
				+ new Timestamp(System.currentTimeMillis()).toString() + "]: ["
				+ lstReadingsObtained.size() + "] mediciones Obtenidas");

		stReadingsComparator = new CenOpePadiEnelValuesDataComparator(
				stNodeStruct);
		// The loop below walks this list with one index across all nodes. The comparator must
		// therefore group readings by element node in the same order as the nodes of stNodeStruct.
		// A reading whose node id differs from the current node ends that node without being
		// consumed. Readings for ids missing from the struct, or out of that order, are left out
		// and hold back the readings behind them.
		Collections.sort(lstReadingsObtained, stReadingsComparator);

		logInstance
				.trace("["
						+ new Timestamp(System.currentTimeMillis()).toString()
						+ "]: Mediciones ordenadas");

		// Crear los nodos del arbol.
		iNumNodes = stNodeStruct.getNodesNumber();
		iNumReadings = lstReadingsObtained.size();
		iIndexReadings = 0;
		for (int iIndex = 0; iIndex < iNumNodes; iIndex++) {
			stTempEnergy = new ICenOpePaDiEnelResult.BalEne.Energy();
			// Looks up the element of the node's module id and takes the first row. An empty
			// search result throws ArrayIndexOutOfBoundsException from elementAt(0).
			vData = CenbdeElementos.search(stHeader.getConn(),
					"ID_SECUENCIAL_ELEMENTOS = "
							+ stNodeStruct.getModuleId(iIndex), "");
			elemData = (CenbdeElementos) vData.elementAt(0);
			// When the element of the module id is itself of the module type, the hierarchy fields
			// take area, unit and station. Otherwise they take unit, station and module. The group
			// always fills the element fields below.
			if (elemData.getCodTipoElemento().equals(
					CenOpeShared.getCodModule())) {
				stTempEnergy.setIdSecuencialUniNeg(stNodeStruct
						.getAreaId(iIndex));
				stTempEnergy.setDesUniNeg(stNodeStruct.getAreaDesc(iIndex));
				stTempEnergy.setIdSecuencialImpianto(stNodeStruct
						.getUnitId(iIndex));
				stTempEnergy.setDesImpianto(stNodeStruct.getUnitDesc(iIndex));
				stTempEnergy.setIdSecuencialModulo(stNodeStruct
						.getStationId(iIndex));
				stTempEnergy.setDesModulo(stNodeStruct.getStationDesc(iIndex));
			} else {

				stTempEnergy.setIdSecuencialUniNeg(stNodeStruct
						.getUnitId(iIndex));
				stTempEnergy.setDesUniNeg(stNodeStruct.getUnitDesc(iIndex));
				stTempEnergy.setIdSecuencialImpianto(stNodeStruct
						.getStationId(iIndex));
				stTempEnergy
						.setDesImpianto(stNodeStruct.getStationDesc(iIndex));
				stTempEnergy
						.setIdSecuencialModulo(stNodeStruct.getModuleId(iIndex));
				stTempEnergy.setDesModulo(stNodeStruct.getModuleDesc(iIndex));
			}
			stTempEnergy.setIdSecuencialElementos(stNodeStruct
					.getGroupId(iIndex));
			stTempEnergy.setDesElemento(stNodeStruct.getGroupDesc(iIndex));
			// Every field starts as a shared empty placeholder and is replaced only when a
			// matching reading is found. A node without readings therefore still lists all seven
			// fields, with empty strings.
			stTempEnergy.setGross(stVoidGross);
			stTempEnergy.setNet(stVoidNet);
			stTempEnergy.setNetNatural(stVoidNetNatural);
			stTempEnergy.setNetPumpProduced(stVoidNetPumpProduced);
			stTempEnergy.setNetPumpAbsorbed(stVoidNetPumpAbsorbed);
			stTempEnergy.setAuxiliaryConsumption(stVoidAuxiliaryConsumption);
			stTempEnergy.setLosses(stVoidLosses);
			bNextGroup = false;
			// Readings for this node are consumed until one belongs to another node. A reading
			// with an unknown description is consumed and dropped. A second reading with the same
			// description for the node replaces the first.
			while (iIndexReadings < iNumReadings && !bNextGroup) {
				stTempReading = (CenOpePadiEnelReadingsValuesData) lstReadingsObtained
						.get(iIndexReadings);
				if (stTempReading.getElmntNodeId() == stNodeStruct
						.getGroupId(iIndex)) {
					szTempMeasureDesc = stTempReading.getOpeMeasureDesc();

					// Extraer las mediciones para colocar en el arbol.
					if (szTempMeasureDesc.equals(_BALAN_ACT_BRUTA_D)) {
						stTempGross = new ICenOpePaDiEnelResult.BalEne.Energy.Gross();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempGross.setGrossValue(szNull);
						} else {
							// Double.toString switches to scientific notation from ten million up.
							// 12345678.0 is written as "1.2345678E7", while 1.5 stays "1.5".
							stTempGross.setGrossValue(Double
									.toString(stTempReading.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {
							stTempGross.setGrossValid(szNull);
						} else {
							stTempGross.setGrossValid(stTempReading
									.getValidationFlagCode());
						}
						stTempGross.setGrossCodMed(Long.toString(stTempReading
								.getMeasureCode()));
						stTempEnergy.setGross(stTempGross);
					} else if (szTempMeasureDesc.equals(_BALAN_ACT_NETA_D)) {
						stTempNet = new ICenOpePaDiEnelResult.BalEne.Energy.Net();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempNet.setNetValue(szNull);
						} else {
							stTempNet.setNetValue(Double.toString(stTempReading
									.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {
							stTempNet.setNetValid(szNull);
						} else {
							stTempNet.setNetValid(stTempReading
									.getValidationFlagCode());
						}
						stTempNet.setNetCodMed(Long.toString(stTempReading
								.getMeasureCode()));
						stTempEnergy.setNet(stTempNet);
					} else if (szTempMeasureDesc.equals(_BALAN_NAT_NETA_D)) {
						stTempNetNatural = new ICenOpePaDiEnelResult.BalEne.Energy.NetNatural();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempNetNatural.setNetNaturalValue(szNull);
						} else {
							stTempNetNatural.setNetNaturalValue(Double
									.toString(stTempReading.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {
							stTempNetNatural.setNetNaturalValid(szNull);
						} else {
							stTempNetNatural.setNetNaturalValid(stTempReading
									.getValidationFlagCode());
						}
						stTempNetNatural.setNetNaturalCodMed(Long
								.toString(stTempReading.getMeasureCode()));
						stTempEnergy.setNetNatural(stTempNetNatural);
					} else if (szTempMeasureDesc.equals(_BALAN_BOM_PROD_D)) {
						stTempNetPumpProduced = new ICenOpePaDiEnelResult.BalEne.Energy.NetPumpProduced();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempNetPumpProduced.setNetProducedValue(szNull);
						} else {
							stTempNetPumpProduced.setNetProducedValue(Double
									.toString(stTempReading.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {
							stTempNetPumpProduced.setNetProducedValid(szNull);
						} else {
							stTempNetPumpProduced
									.setNetProducedValid(stTempReading
											.getValidationFlagCode());
						}
						stTempNetPumpProduced.setNetProducedCodMed(Long
								.toString(stTempReading.getMeasureCode()));
						stTempEnergy.setNetPumpProduced(stTempNetPumpProduced);
					} else if (szTempMeasureDesc.equals(_BALAN_BOM_ABSR_D)) {
						stTempNetPumpAbsorbed = new ICenOpePaDiEnelResult.BalEne.Energy.NetPumpAbsorbed();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempNetPumpAbsorbed.setNetAbsorbedValue(szNull);
						} else {
							stTempNetPumpAbsorbed.setNetAbsorbedValue(Double
									.toString(stTempReading.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {
							stTempNetPumpAbsorbed.setNetAbsorbedValid(szNull);
						} else {
							stTempNetPumpAbsorbed
									.setNetAbsorbedValid(stTempReading
											.getValidationFlagCode());
						}
						stTempNetPumpAbsorbed.setNetAbsorbedCodMed(Long
								.toString(stTempReading.getMeasureCode()));
						stTempEnergy.setNetPumpAbsorbed(stTempNetPumpAbsorbed);
					} else if (szTempMeasureDesc.equals(_BALAN_CSMO_AUX_D)) {
						stTempAuxiliaryConsumption = new ICenOpePaDiEnelResult.BalEne.Energy.AuxiliaryConsumption();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempAuxiliaryConsumption.setAuxiliaryValue(szNull);
						} else {
							stTempAuxiliaryConsumption.setAuxiliaryValue(Double
									.toString(stTempReading.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {
							stTempAuxiliaryConsumption.setAuxiliaryValid(szNull);
						} else {
							stTempAuxiliaryConsumption
									.setAuxiliaryValid(stTempReading
											.getValidationFlagCode());
						}
						stTempAuxiliaryConsumption
								.setAuxiliaryCodMed(Long.toString(stTempReading
										.getMeasureCode()));
						stTempEnergy
								.setAuxiliaryConsumption(stTempAuxiliaryConsumption);
					} else if (szTempMeasureDesc.equals(_BALAN_PERDIDAS_D)) {
						stTempLosses = new ICenOpePaDiEnelResult.BalEne.Energy.Losses();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempLosses.setLossesValue(szNull);
						} else {
							stTempLosses.setLossesValue(Double
									.toString(stTempReading.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {
							stTempLosses.setLossesValid(szNull);
						} else {
							stTempLosses.setLossesValid(stTempReading
									.getValidationFlagCode());
						}
						stTempLosses.setLossesCodMed(Long
								.toString(stTempReading.getMeasureCode()));
						stTempEnergy.setLosses(stTempLosses);
					}
					iIndexReadings++;
					bNextGroup = false;

				} else {
					bNextGroup = true;
				}
			}
			// Every node gets an entry, whether or not it had readings.
			rsBalEne.addEnergy(stTempEnergy);
		}

		logInstance.trace("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: XML relleno para [" + iNumNodes + "] nodos y ["
				+ iNumReadings + "]");

		logInstance.detail("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Fin del método fillBalanceResult");

		return rsBalEne;
	}

	/**
	 * Genera el XML con los datos del arbol rsSteam y la estructura de datos
	 * recibida.
	 * 
	 * @param stHeader
	 *            Info sobre el usuario.
	 * @param stNodeStruct
	 *            Arbol con los nodos de las unidades, centrales, grupos y
	 *            elementos para obtener las mediciones en cada uno.
	 * @param rq
	 *            Referencia al objeto request con los datos de la peticion.
	 * @return Referencia a un ICenOpePaDiEnelResult.Steam con todos los datos.
	 * @throws InvalidResult
	 *             Si se detecta algun error al insertar datos en el array XML
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws BusinessRuleException
	 * @throws SQLException
	 */
	public static ICenOpePaDiEnelResult.Steam fillSteamResult(
			CenRqHeaderData stHeader, CenOpePadiEnelNodeStruct stNodeStruct,
			CenOpePaDiEnelRequestDOMImpl rq) throws InvalidResult,
			InvalidRequest, CenBusinessRuleException, BusinessRuleException,
			SQLException {
		ResourceBundle errorBundle = null;
		ICenOpePaDiEnelResult.Steam rsSteam = null;
		ICenOpePaDiEnelResult.Steam.List stTempList = null;
		ICenOpePaDiEnelResult.Steam.List.Gross stTempGross = null;
		ICenOpePaDiEnelResult.Steam.List.Net stTempNet = null;
		ICenOpePaDiEnelResult.Steam.List.Consumption stTempConsumption = null;
		ICenOpePaDiEnelResult.Steam.List.Enthalpy stTempEnthalpy = null;
		ICenOpePaDiEnelResult.Steam.List.ThermalEnergy stTempThermalEnergy = null;
		int iNumNodes = 0;
		int iNumReadings = 0;
		int iIndexReadings = 0;
		boolean bNextGroup = false;
		CenOpePadiEnelReadingsRequestData stReadingsRequest = null;
		CenOpePadiEnelValuesDataComparator stReadingsComparator = null;
		CenOpePadiEnelReadingsValuesData stTempReading = null;
		String szTempMeasureDesc = null;
		List lstReadingsObtained = null;
		Log logInstance = null;

		List eltos = new Vector();
		CenbdmMedicionesAttrMed attrMedPers = null;
		String strValid = null;
		String StrDate = null;

		Calendar cal = null;

		rsSteam = new ICenOpePaDiEnelResult.Steam();
		logInstance = Log.getInstance();

		logInstance.detail("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Inicio del método fillSteamResult");

		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(
				rq.getLanguage().getLanguageCode(), rq.getCountry()
						.getCountryCode()));

		buildVoidNodes();

		// Obtener las mediciones del verbo y ordenarlas.
		stReadingsRequest = new CenOpePadiEnelReadingsRequestData(
				stNodeStruct, _ENEL_STEAM, _ENEL_STEAM_PERIOD, rq);

		logInstance
				.trace("["
						+ new Timestamp(System.currentTimeMillis()).toString()
						+ "]: Objeto Request creado");

		lstReadingsObtained = getPadiEnelMeasureReadings(stHeader,
				stReadingsRequest, errorBundle);

		logInstance.trace("["
				+ new Timestamp(System.currentTimeMillis()).toString() + "]: ["
				+ lstReadingsObtained.size() + "] mediciones Obtenidas");

		stReadingsComparator = new CenOpePadiEnelValuesDataComparator(
				stNodeStruct);
		Collections.sort(lstReadingsObtained, stReadingsComparator);

		logInstance
				.trace("["
						+ new Timestamp(System.currentTimeMillis()).toString()
						+ "]: Mediciones ordenadas");

		// Crear los nodos del arbol.
		iNumNodes = stNodeStruct.getNodesNumber();
		iNumReadings = lstReadingsObtained.size();
		iIndexReadings = 0;

		cal = Calendar.getInstance();
		// The attribute lookups below use the request's global day, not each reading's measure
		// date.
		cal.setTime(rq.getGlobal().getDateDay());
		StrDate = "" + cal.get(Calendar.YEAR);
		if (cal.get(Calendar.MONTH) + 1 < 10) {
			StrDate = StrDate + "/0" + (cal.get(Calendar.MONTH) + 1);
		} else {
			StrDate = StrDate + "/" + (cal.get(Calendar.MONTH) + 1);
		}
		if (cal.get(Calendar.DATE) < 10) {
			StrDate = StrDate + "/0" + cal.get(Calendar.DATE);
		} else {
			StrDate = StrDate + "/" + cal.get(Calendar.DATE);
		}

		for (int iIndex = 0; iIndex < iNumNodes; iIndex++) {
			// Steam entries carry unit, station and group only. Unlike the balance and load-curve
			// entries, they have no module level and no element-type lookup.
			stTempList = new ICenOpePaDiEnelResult.Steam.List();
			stTempList.setIdSecuencialUniNeg(stNodeStruct.getUnitId(iIndex));
			stTempList.setDesUniNeg(stNodeStruct.getUnitDesc(iIndex));
			stTempList.setIdSecuencialImpianto(stNodeStruct
					.getStationId(iIndex));
			stTempList
					.setDesImpianto(stNodeStruct.getStationDesc(iIndex));
			stTempList.setIdSecuencialElementos(stNodeStruct
					.getGroupId(iIndex));
			stTempList.setDesElemento(stNodeStruct.getGroupDesc(iIndex));
			stTempList.setConsumption(stVoidSteamConsumption);
			stTempList.setEnthalpy(stVoidSteamEnthalpy);
			stTempList.setThermalEnergy(stVoidSteamThermalEnergy);
			stTempList.setGross(stVoidSteamGross);
			stTempList.setNet(stVoidSteamNet);
			bNextGroup = false;
			while (iIndexReadings < iNumReadings && !bNextGroup) {
				stTempReading = (CenOpePadiEnelReadingsValuesData) lstReadingsObtained
						.get(iIndexReadings);
				if (stTempReading.getElmntNodeId() == stNodeStruct
						.getGroupId(iIndex)) {
					szTempMeasureDesc = stTempReading.getOpeMeasureDesc();

					// Extraer las mediciones para colocar en el arbol.
					if (szTempMeasureDesc.equals(_STEAM_CSMO_VAPOR_D)) {
						stTempConsumption = new ICenOpePaDiEnelResult.Steam.List.Consumption();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempConsumption.setConsumptionValue(szNull);
						} else {
							stTempConsumption.setConsumptionValue(Double
									.toString(stTempReading.getMeasureValue()));
						}
						// When the reading has no validation flag, the flag is derived from the
						// measure attributes valid on the request day. This is the same rule the
						// merge uses for its placeholder entries. Otherwise the reading's own flag
						// is copied.
						if (stTempReading.getValidationFlagCodeIsNull()) {

							String strWhere = "COD_MEDIDA = "
									+ Long.toString(stTempReading
											.getMeasureCode())
									+ " AND FECHA_DESDE <= TO_DATE('"
									+ StrDate
									+ "','YYYY/MM/DD')"
									+ " AND FECHA_HASTA >= TO_DATE('"
									+ StrDate + "','YYYY/MM/DD')";

							// Se obtiene la lista de mediciones atributos.
							eltos = CenbdmMedicionesAttrMed.search(stHeader
									.getConn(), strWhere, "");

							if (eltos != null && eltos.size() > 0) {

								// Se toma el primer atributo encontrado
								attrMedPers = (CenbdmMedicionesAttrMed) eltos
										.get(0);
								strValid = "" + attrMedPers.getCodAttr();
								if (CenBdiShared.getAttrBlockedMeasurement()
										.equals(strValid)) {
									stTempConsumption
											.setConsumptionValid(_READING_BLOCKED);
								} else {
									stTempConsumption
											.setConsumptionValid(_READING_NOT_BLOCKED);
								}
							} else {
								stTempConsumption
										.setConsumptionValid(_READING_NOT_BLOCKED);
							}

						} else {
							stTempConsumption
									.setConsumptionValid(stTempReading
											.getValidationFlagCode());
						}
						stTempConsumption.setConsumptionCodMed(Long
								.toString(stTempReading.getMeasureCode()));
						stTempList.setConsumption(stTempConsumption);
					} else if (szTempMeasureDesc.equals(_STEAM_ENTALP_VAPOR_D)) {
						stTempEnthalpy = new ICenOpePaDiEnelResult.Steam.List.Enthalpy();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempEnthalpy.setEnthalpyValue(szNull);
						} else {
							stTempEnthalpy.setEnthalpyValue(Double
									.toString(stTempReading.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {
							stTempEnthalpy.setEnthalpyValid(szNull);
							String strWhere = "COD_MEDIDA = "
									+ Long.toString(stTempReading
											.getMeasureCode())
									+ " AND FECHA_DESDE <= TO_DATE('"
									+ StrDate
									+ "','YYYY/MM/DD')"
									+ " AND FECHA_HASTA >= TO_DATE('"
									+ StrDate + "','YYYY/MM/DD')";

							// Se obtiene la lista de mediciones atributos.
							eltos = CenbdmMedicionesAttrMed.search(stHeader
									.getConn(), strWhere, "");

							if (eltos != null && eltos.size() > 0) {

								// Se toma el primer atributo encontrado
								attrMedPers = (CenbdmMedicionesAttrMed) eltos
										.get(0);
								strValid = "" + attrMedPers.getCodAttr();
								if (CenBdiShared.getAttrBlockedMeasurement()
										.equals(strValid)) {
									stTempEnthalpy
											.setEnthalpyValid(_READING_BLOCKED);
								} else {
									stTempEnthalpy
											.setEnthalpyValid(_READING_NOT_BLOCKED);
								}
							} else {
								stTempEnthalpy
										.setEnthalpyValid(_READING_NOT_BLOCKED);
							}
						} else {
							stTempEnthalpy.setEnthalpyValid(stTempReading
									.getValidationFlagCode());
						}
						stTempEnthalpy.setEnthalpyCodMed(Long
								.toString(stTempReading.getMeasureCode()));
						stTempList.setEnthalpy(stTempEnthalpy);
					} else if (szTempMeasureDesc.equals(_STEAM_ENER_TERM_D)) {
						stTempThermalEnergy = new ICenOpePaDiEnelResult.Steam.List.ThermalEnergy();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempThermalEnergy.setThermalEnergyValue(szNull);
						} else {
							stTempThermalEnergy.setThermalEnergyValue(Double
									.toString(stTempReading.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {

							String strWhere = "COD_MEDIDA = "
									+ Long.toString(stTempReading
											.getMeasureCode())
									+ " AND FECHA_DESDE <= TO_DATE('"
									+ StrDate
									+ "','YYYY/MM/DD')"
									+ " AND FECHA_HASTA >= TO_DATE('"
									+ StrDate + "','YYYY/MM/DD')";

							// Se obtiene la lista de mediciones atributos.
							eltos = CenbdmMedicionesAttrMed.search(stHeader
									.getConn(), strWhere, "");

							if (eltos != null && eltos.size() > 0) {

								// Se toma el primer atributo encontrado
								attrMedPers = (CenbdmMedicionesAttrMed) eltos
										.get(0);
								strValid = "" + attrMedPers.getCodAttr();
								if (CenBdiShared.getAttrBlockedMeasurement()
										.equals(strValid)) {
									stTempThermalEnergy
											.setThermalEnergyValid(_READING_BLOCKED);
								} else {
									stTempThermalEnergy
											.setThermalEnergyValid(_READING_NOT_BLOCKED);
								}
							} else {
								stTempThermalEnergy
										.setThermalEnergyValid(_READING_NOT_BLOCKED);
							}
						} else {
							stTempThermalEnergy
									.setThermalEnergyValid(stTempReading
											.getValidationFlagCode());
						}
						stTempThermalEnergy.setThermalEnergyCodMed(Long
								.toString(stTempReading.getMeasureCode()));
						stTempList.setThermalEnergy(stTempThermalEnergy);
					} else if (szTempMeasureDesc.equals(_STEAM_CSMO_ESP_BRUT_D)) {
						stTempGross = new ICenOpePaDiEnelResult.Steam.List.Gross();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempGross.setGrossValue(szNull);
						} else {
							stTempGross.setGrossValue(Double
									.toString(stTempReading.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {
							String strWhere = "COD_MEDIDA = "
									+ Long.toString(stTempReading
											.getMeasureCode())
									+ " AND FECHA_DESDE <= TO_DATE('"
									+ StrDate
									+ "','YYYY/MM/DD')"
									+ " AND FECHA_HASTA >= TO_DATE('"
									+ StrDate + "','YYYY/MM/DD')";

							// Se obtiene la lista de mediciones atributos.
							eltos = CenbdmMedicionesAttrMed.search(stHeader
									.getConn(), strWhere, "");

							if (eltos != null && eltos.size() > 0) {

								// Se toma el primer atributo encontrado
								attrMedPers = (CenbdmMedicionesAttrMed) eltos
										.get(0);
								strValid = "" + attrMedPers.getCodAttr();
								if (CenBdiShared.getAttrBlockedMeasurement()
										.equals(strValid)) {
									stTempGross
											.setGrossValid(_READING_BLOCKED);
								} else {
									stTempGross
											.setGrossValid(_READING_NOT_BLOCKED);
								}
							} else {
								stTempGross.setGrossValid(_READING_NOT_BLOCKED);
							}
						} else {
							stTempGross.setGrossValid(stTempReading
									.getValidationFlagCode());
						}
						stTempGross.setGrossCodMed(Long.toString(stTempReading
								.getMeasureCode()));
						stTempList.setGross(stTempGross);
					} else if (szTempMeasureDesc.equals(_STEAM_CSMO_ESP_NET_D)) {
						stTempNet = new ICenOpePaDiEnelResult.Steam.List.Net();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempNet.setNetValue(szNull);
						} else {
							stTempNet.setNetValue(Double.toString(stTempReading
									.getMeasureValue()));
						}

						if (stTempReading.getValidationFlagCodeIsNull()) {

							String strWhere = "COD_MEDIDA = "
									+ Long.toString(stTempReading
											.getMeasureCode())
									+ " AND FECHA_DESDE <= TO_DATE('"
									+ StrDate
									+ "','YYYY/MM/DD')"
									+ " AND FECHA_HASTA >= TO_DATE('"
									+ StrDate + "','YYYY/MM/DD')";

							// Se obtiene la lista de mediciones atributos.
							eltos = CenbdmMedicionesAttrMed.search(stHeader
									.getConn(), strWhere, "");

							if (eltos != null && eltos.size() > 0) {

								// Se toma el primer atributo encontrado
								attrMedPers = (CenbdmMedicionesAttrMed) eltos
										.get(0);
								strValid = "" + attrMedPers.getCodAttr();
								if (CenBdiShared.getAttrBlockedMeasurement()
										.equals(strValid)) {
									stTempNet.setNetValid(_READING_BLOCKED);
								} else {
									stTempNet.setNetValid(_READING_NOT_BLOCKED);
								}
							} else {
								stTempNet.setNetValid(_READING_NOT_BLOCKED);
							}
						} else {
							stTempNet.setNetValid(stTempReading
									.getValidationFlagCode());
						}

						stTempNet.setNetCodMed(Long.toString(stTempReading
								.getMeasureCode()));
						stTempList.setNet(stTempNet);
					}
					iIndexReadings++;
					bNextGroup = false;

				} else {
					bNextGroup = true;
				}
			}
			rsSteam.addList(stTempList);
		}

		logInstance.trace("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: XML relleno para [" + iNumNodes + "] nodos");

		logInstance.detail("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Fin del método fillSteamResult");

		return rsSteam;
	}

	/**
	 * Genera el XML con los datos del arbol rsSpeedWind y la estructura de datos
	 * recibida.
	 * 
	 * @param stHeader
	 *            Info sobre el usuario.
	 * @param stNodeStruct
	 *            Arbol con los nodos de las unidades, centrales, grupos y
	 *            elementos para obtener las mediciones en cada uno.
	 * @param rq
	 *            Referencia al objeto request con los datos de la peticion.
	 * @return Referencia a un ICenOpePaDiEnelResult.SpeedWind con todos los
	 *         datos.
	 * @throws InvalidResult
	 *             Si se detecta algun error al insertar datos en el array XML
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws BusinessRuleException
	 * @throws SQLException
	 */
	public static ICenOpePaDiEnelResult.SpeedWind fillSpeedWindResult(
			CenRqHeaderData stHeader, CenOpePadiEnelNodeStruct stNodeStruct,
			CenOpePaDiEnelRequestDOMImpl rq) throws InvalidResult,
			InvalidRequest, CenBusinessRuleException, BusinessRuleException,
			SQLException {
		ResourceBundle errorBundle = null;
		ICenOpePaDiEnelResult.SpeedWind rsSpeedWind = null;
		ICenOpePaDiEnelResult.SpeedWind.Speeds stTempSpeeds = null;
		ICenOpePaDiEnelResult.SpeedWind.Speeds.Average stTempAverage = null;
		ICenOpePaDiEnelResult.SpeedWind.Speeds.Max stTempMax = null;
		ICenOpePaDiEnelResult.SpeedWind.Speeds.Min stTempMin = null;
		int iNumNodes = 0;
		int iNumReadings = 0;
		int iIndexReadings = 0;
		boolean bNextGroup = false;
		CenOpePadiEnelReadingsRequestData stReadingsRequest = null;
		CenOpePadiEnelValuesDataComparator stReadingsComparator = null;
		CenOpePadiEnelReadingsValuesData stTempReading = null;
		String szTempMeasureDesc = null;
		List lstReadingsObtained = null;
		Log logInstance = null;

		List eltos = null;
		CenbdmMedicionesAttrMed attrMedPers = null;
		String strValid = null;
		String StrDate = null;
		Calendar cal = null;

		rsSpeedWind = new ICenOpePaDiEnelResult.SpeedWind();
		logInstance = Log.getInstance();

		logInstance.detail("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Inicio del método fillSpeedWindResult");

		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(
				rq.getLanguage().getLanguageCode(), rq.getCountry()
						.getCountryCode()));

		buildVoidNodes();

		// Obtener las mediciones del verbo y ordenarlas.
		stReadingsRequest = new CenOpePadiEnelReadingsRequestData(
				stNodeStruct, _ENEL_SPEED, _ENEL_SPEED_PERIOD, rq);

		logInstance
				.trace("["
						+ new Timestamp(System.currentTimeMillis()).toString()
						+ "]: Objeto Request creado");

		lstReadingsObtained = getPadiEnelMeasureReadings(stHeader,
				stReadingsRequest, errorBundle);

		logInstance.trace("["
				+ new Timestamp(System.currentTimeMillis()).toString() + "]: ["
				+ lstReadingsObtained.size() + "] mediciones Obtenidas");

		stReadingsComparator = new CenOpePadiEnelValuesDataComparator(
				stNodeStruct);
		Collections.sort(lstReadingsObtained, stReadingsComparator);

		logInstance
				.trace("["
						+ new Timestamp(System.currentTimeMillis()).toString()
						+ "]: Mediciones ordenadas");

		// Crear los nodos del arbol.
		iNumNodes = stNodeStruct.getNodesNumber();
		iNumReadings = lstReadingsObtained.size();
		iIndexReadings = 0;
		eltos = new Vector();
		attrMedPers = null;
		strValid = null;
		cal = Calendar.getInstance();
		cal.setTime(rq.getGlobal().getDateDay());
		StrDate = "" + cal.get(Calendar.YEAR);
		if (cal.get(Calendar.MONTH) + 1 < 10) {
			StrDate = StrDate + "/0" + (cal.get(Calendar.MONTH) + 1);
		} else {
			StrDate = StrDate + "/" + (cal.get(Calendar.MONTH) + 1);
		}
		if (cal.get(Calendar.DATE) < 10) {
			StrDate = StrDate + "/0" + cal.get(Calendar.DATE);
		} else {
			StrDate = StrDate + "/" + cal.get(Calendar.DATE);
		}

		for (int iIndex = 0; iIndex < iNumNodes; iIndex++) {
			// Speed entries carry unit and station only, yet readings are still matched against
			// each node's group id. Each node of stNodeStruct yields one entry, even when several
			// nodes share a station.
			stTempSpeeds = new ICenOpePaDiEnelResult.SpeedWind.Speeds();
			stTempSpeeds.setIdSecuencialUniNeg(stNodeStruct.getUnitId(iIndex));
			stTempSpeeds.setDesUniNeg(stNodeStruct.getUnitDesc(iIndex));
			stTempSpeeds
					.setIdSecuencialImpianto(stNodeStruct.getStationId(iIndex));
			stTempSpeeds
					.setDesImpianto(stNodeStruct.getStationDesc(iIndex));
			stTempSpeeds.setAverage(stVoidAverage);
			stTempSpeeds.setMax(stVoidMax);
			stTempSpeeds.setMin(stVoidMin);
			bNextGroup = false;
			while (iIndexReadings < iNumReadings && !bNextGroup) {
				stTempReading = (CenOpePadiEnelReadingsValuesData) lstReadingsObtained
						.get(iIndexReadings);
				if (stTempReading.getElmntNodeId() == stNodeStruct
						.getGroupId(iIndex)) {
					szTempMeasureDesc = stTempReading.getOpeMeasureDesc();

					// Extraer las mediciones para colocar en el arbol.
					if (szTempMeasureDesc.equals(_SPEED_VELOC_MED_D)) {
						stTempAverage = new ICenOpePaDiEnelResult.SpeedWind.Speeds.Average();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempAverage.setAverageValue(szNull);
						} else {
							stTempAverage.setAverageValue(Double
									.toString(stTempReading.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {
							String strWhere = "COD_MEDIDA = "
									+ Long.toString(stTempReading
											.getMeasureCode())
									+ " AND FECHA_DESDE <= TO_DATE('"
									+ StrDate
									+ "','YYYY/MM/DD')"
									+ " AND FECHA_HASTA >= TO_DATE('"
									+ StrDate + "','YYYY/MM/DD')";

							// Se obtiene la lista de mediciones atributos.
							eltos = CenbdmMedicionesAttrMed.search(stHeader
									.getConn(), strWhere, "");

							if (eltos != null && eltos.size() > 0) {

								// Se toma el primer atributo encontrado
								attrMedPers = (CenbdmMedicionesAttrMed) eltos
										.get(0);
								strValid = "" + attrMedPers.getCodAttr();
								if (CenBdiShared.getAttrBlockedMeasurement()
										.equals(strValid)) {
									stTempAverage
											.setAverageValid(_READING_BLOCKED);
								} else {
									stTempAverage
											.setAverageValid(_READING_NOT_BLOCKED);
								}
							} else {
								stTempAverage
										.setAverageValid(_READING_NOT_BLOCKED);
							}

						} else {
							stTempAverage.setAverageValid(stTempReading
									.getValidationFlagCode());
						}
						stTempAverage.setAverageCodMed(Long
								.toString(stTempReading.getMeasureCode()));
						stTempSpeeds.setAverage(stTempAverage);
					} else if (szTempMeasureDesc.equals(_SPEED_VELOC_MAX_D)) {
						stTempMax = new ICenOpePaDiEnelResult.SpeedWind.Speeds.Max();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempMax.setMaxValue(szNull);
						} else {
							stTempMax.setMaxValue(Double
									.toString(stTempReading.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {
							String strWhere = "COD_MEDIDA = "
									+ Long.toString(stTempReading
											.getMeasureCode())
									+ " AND FECHA_DESDE <= TO_DATE('"
									+ StrDate
									+ "','YYYY/MM/DD')"
									+ " AND FECHA_HASTA >= TO_DATE('"
									+ StrDate + "','YYYY/MM/DD')";

							// Se obtiene la lista de mediciones atributos.
							eltos = CenbdmMedicionesAttrMed.search(stHeader
									.getConn(), strWhere, "");

							if (eltos != null && eltos.size() > 0) {

								// Se toma el primer atributo encontrado
								attrMedPers = (CenbdmMedicionesAttrMed) eltos
										.get(0);
								strValid = "" + attrMedPers.getCodAttr();
								if (CenBdiShared.getAttrBlockedMeasurement()
										.equals(strValid)) {
									stTempMax.setMaxValid(_READING_BLOCKED);
								} else {
									stTempMax
											.setMaxValid(_READING_NOT_BLOCKED);
								}
							} else {
								stTempMax.setMaxValid(_READING_NOT_BLOCKED);
							}

						} else {
							stTempMax.setMaxValid(stTempReading
									.getValidationFlagCode());
						}
						stTempMax.setMaxCodMed(Long.toString(stTempReading
								.getMeasureCode()));
						stTempSpeeds.setMax(stTempMax);
					} else if (szTempMeasureDesc.equals(_SPEED_VELOC_MIN_D)) {
						stTempMin = new ICenOpePaDiEnelResult.SpeedWind.Speeds.Min();
						if (stTempReading.getMeasureValueIsNull()) {
							stTempMin.setMinValue(szNull);
						} else {
							stTempMin.setMinValue(Double.toString(stTempReading
									.getMeasureValue()));
						}
						if (stTempReading.getValidationFlagCodeIsNull()) {
							String strWhere = "COD_MEDIDA = "
									+ Long.toString(stTempReading
											.getMeasureCode())
									+ " AND FECHA_DESDE <= TO_DATE('"
									+ StrDate
									+ "','YYYY/MM/DD')"
									+ " AND FECHA_HASTA >= TO_DATE('"
									+ StrDate + "','YYYY/MM/DD')";

							// Se obtiene la lista de mediciones atributos.
							eltos = CenbdmMedicionesAttrMed.search(stHeader
									.getConn(), strWhere, "");

							if (eltos != null && eltos.size() > 0) {

								// Se toma el primer atributo encontrado
								attrMedPers = (CenbdmMedicionesAttrMed) eltos
										.get(0);
								strValid = "" + attrMedPers.getCodAttr();
								if (CenBdiShared.getAttrBlockedMeasurement()
										.equals(strValid)) {
									stTempMin.setMinValid(_READING_BLOCKED);
								} else {
									stTempMin
											.setMinValid(_READING_NOT_BLOCKED);
								}
							} else {
								stTempMin.setMinValid(_READING_NOT_BLOCKED);
							}

						} else {
							stTempMin.setMinValid(stTempReading
									.getValidationFlagCode());
						}
						stTempMin.setMinCodMed(Long.toString(stTempReading
								.getMeasureCode()));
						stTempSpeeds.setMin(stTempMin);
					}
					iIndexReadings++;
					bNextGroup = false;

				} else {
					bNextGroup = true;
				}
			}
			rsSpeedWind.addSpeeds(stTempSpeeds);
		}

		logInstance.trace("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: XML relleno para [" + iNumNodes + "] nodos");

		logInstance.detail("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Fin del método fillSpeedWindResult");

		return rsSpeedWind;
	}

	/**
	 * Comprueba si lNodo está en el arbol con idArbol.
	 * 
	 * @param lNodo
	 *            El nodo a comprobar.
	 * @param lIdArbol
	 *            El arbol.
	 * @param conn
	 *            Conexión con BD.
	 * @return TRUE si el elemento lNodo está en el arbol, FALSE en otro caso.
	 * @throws SQLException
	 */
	public static boolean isInTree(long lNodo, Long lIdArbol, Connection conn)
			throws SQLException {
		boolean bResult = false;
		String sFilter = null;
		Vector vResult = null;

		// The filter is built by joining both ids into the text, so lIdArbol must not be null. The
		// method returns true when at least one tree-element row matches.
		sFilter = "ID_ARBOL = " + lIdArbol.toString() + " AND ID_ELEMENTO = "
				+ (new Long(lNodo)).toString();
		CenbdtArbolVirtualElem tempArbelem = new CenbdtArbolVirtualElem();
		vResult = CenbdtArbolVirtualElem.search(conn, sFilter, "");
		if (vResult.size() > 0) {
			bResult = true;
		} else {
			bResult = false;
		}
		return bResult;
	}

	/**
	 * Genera el XML con los datos del arbol rsLoadCurve y la estructura de datos
	 * recibida.
	 * 
	 * @param stHeader
	 *            Info sobre el usuario.
	 * @param stNodeStruct
	 *            Arbol con los nodos de las unidades, centrales, grupos y
	 *            elementos para obtener las mediciones en cada uno.
	 * @param strPeriodicidad
	 *            Periodicidad de las mediciones pedidas.
	 * @param rq
	 *            Referencia al objeto request con los datos de la peticion.
	 * @return Referencia a un ICenOpePaDiEnelResult.LoadCurve con todos los
	 *         datos.
	 * @throws InvalidResult
	 *             Si se detecta algun error al insertar datos en el array XML
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws BusinessRuleException
	 * @throws SQLException
	 */
	public static ICenOpePaDiEnelResult.LoadCurve fillLoadCurveResult(
			CenRqHeaderData stHeader, CenOpePadiEnelNodeStruct stNodeStruct, String strPeriodicidad,
			CenOpePaDiEnelRequestDOMImpl rq) throws InvalidResult,
			InvalidRequest, CenBusinessRuleException, BusinessRuleException,
			SQLException {
		ResourceBundle errorBundle = null;
		ICenOpePaDiEnelResult.LoadCurve rsLoadCurve = null;
		ICenOpePaDiEnelResult.LoadCurve.Powers stTempPowers = null;
		ICenOpePaDiEnelResult.LoadCurve.Powers.Net stTempNet = null;
		ICenOpePaDiEnelResult.LoadCurve.Powers.Gross stTempGross = null;
		int iNumNodes = 0;
		int iNumReadings = 0;
		int iIndexReadings = 0;
		boolean bNextGroupDate = false;
		CenOpePadiEnelReadingsRequestData stReadingsRequest = null;
		CenOpePadiEnelValuesDataComparator stReadingsComparator = null;
		CenOpePadiEnelReadingsValuesData stTempReading = null;
		String szTempMeasureDesc = null;
		List lstReadingsObtained = null;
		String szTempGrossCodMed = null;
		String szTempNetCodMed = null;
		int iTempComparison = 0;
		Date dtRefDate = null;
		Date dtEndDate = null;
		Calendar calendar = new GregorianCalendar();
		Log logInstance = null;

		Vector vData = null;
		CenbdeElementos elemData = null;

		rsLoadCurve = new ICenOpePaDiEnelResult.LoadCurve();
		logInstance = Log.getInstance();

		logInstance.detail("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Inicio del método fillLoadCurveResult");

		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(
				rq.getLanguage().getLanguageCode(), rq.getCountry()
						.getCountryCode()));

		buildVoidNodes();

		// Obtener las mediciones del verbo y ordenarlas.
		stReadingsRequest = new CenOpePadiEnelReadingsRequestData(
				stNodeStruct, _ENEL_LOAD_CURVE, _ENEL_LOAD_CURVE_PERIOD, strPeriodicidad, rq);

		logInstance
				.trace("["
						+ new Timestamp(System.currentTimeMillis()).toString()
						+ "]: Objeto Request creado");

		lstReadingsObtained = getPadiEnelMeasureReadings(stHeader,
				stReadingsRequest, errorBundle);

		logInstance.trace("["
				+ new Timestamp(System.currentTimeMillis()).toString() + "]: ["
				+ lstReadingsObtained.size() + "] mediciones Obtenidas");

		stReadingsComparator = new CenOpePadiEnelValuesDataComparator(
				stNodeStruct);
		Collections.sort(lstReadingsObtained, stReadingsComparator);

		logInstance
				.trace("["
						+ new Timestamp(System.currentTimeMillis()).toString()
						+ "]: Mediciones ordenadas");

		// Crear los nodos del arbol.
		iNumNodes = stNodeStruct.getNodesNumber();
		iNumReadings = lstReadingsObtained.size();
		iIndexReadings = 0;
		// dtRefDate is the request's value date, and dtEndDate is the same time one calendar day
		// later. The hour slots run from dtRefDate up to, but not including, dtEndDate.
		dtRefDate = new Date(stReadingsRequest.getValueDate().getTime());
		calendar.setTime(dtRefDate);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		dtEndDate = calendar.getTime();

		for (int iIndex = 0; iIndex < iNumNodes; iIndex++) {
			// The calendar is rewound to the start of the day for every node, because the hour
			// loop leaves it at dtEndDate.
			calendar.setTime(dtRefDate);
			// The measure codes carry over between the hours of one node and are reset for each
			// new node. Hours before the first gross or net reading get the shared empty
			// placeholder with no code. Hours after it that lack a reading get a fresh empty node
			// that still carries the code. With gross readings only at hours 3 and 5, hours 0 to 2
			// show no code, and hours 4 and 6 to 23 show an empty value with the code.
			szTempGrossCodMed = null;
			szTempNetCodMed = null;
			// Un nodo de potencias por cada hora del dia.
			while (calendar.getTime().compareTo(dtEndDate) < 0) {
				stTempPowers = new ICenOpePaDiEnelResult.LoadCurve.Powers();
				vData = CenbdeElementos
						.search(
								stHeader.getConn(),
								"ID_SECUENCIAL_ELEMENTOS = "
										+ stNodeStruct.getModuleId(iIndex), "");
				elemData = (CenbdeElementos) vData.elementAt(0);
				// Same hierarchy rule as in fillBalanceResult. The element lookup above runs again
				// for every hour slot of the node.
				if (elemData.getCodTipoElemento().equals(
						CenOpeShared.getCodModule())) {
					stTempPowers.setIdSecuencialUniNeg(stNodeStruct
							.getAreaId(iIndex));
					stTempPowers.setDesUniNeg(stNodeStruct.getAreaDesc(iIndex));
					stTempPowers.setIdSecuencialImpianto(stNodeStruct
							.getUnitId(iIndex));
					stTempPowers.setDesImpianto(stNodeStruct
							.getUnitDesc(iIndex));
					stTempPowers.setIdSecuencialModulo(stNodeStruct
							.getStationId(iIndex));
					stTempPowers.setDesModulo(stNodeStruct
							.getStationDesc(iIndex));
				} else {

					stTempPowers.setIdSecuencialUniNeg(stNodeStruct
							.getUnitId(iIndex));
					stTempPowers
							.setDesUniNeg(stNodeStruct.getUnitDesc(iIndex));
					stTempPowers.setIdSecuencialImpianto(stNodeStruct
							.getStationId(iIndex));
					stTempPowers.setDesImpianto(stNodeStruct
							.getStationDesc(iIndex));
					stTempPowers.setIdSecuencialModulo(stNodeStruct
							.getModuleId(iIndex));
					stTempPowers.setDesModulo(stNodeStruct
							.getModuleDesc(iIndex));
				}
				stTempPowers.setIdSecuencialElementos(stNodeStruct
						.getGroupId(iIndex));
				stTempPowers.setDesElemento(stNodeStruct.getGroupDesc(iIndex));
				stTempPowers.setDateFecMed(new Timestamp(calendar.getTime()
						.getTime()));
				bNextGroupDate = false;
				stTempGross = null;
				stTempNet = null;
				while (iIndexReadings < iNumReadings && !bNextGroupDate) {
					stTempReading = (CenOpePadiEnelReadingsValuesData) lstReadingsObtained
							.get(iIndexReadings);
					// A reading fills this hour only when its node id equals the group id and its
					// measure date equals the slot time to the millisecond. The first reading that
					// fails either test ends the hour and stays in place. Readings must therefore
					// be sorted by node and then by date, and stamped exactly on the hour. A
					// reading at 10:00:30 is never consumed, and every later slot, for this node
					// and the following ones, finds no data.
					iTempComparison = calendar.getTime().compareTo(
							stTempReading.getMeasureDate());
					if (stTempReading.getElmntNodeId() == stNodeStruct
							.getGroupId(iIndex)
							&& iTempComparison == 0) {
						szTempMeasureDesc = stTempReading.getOpeMeasureDesc();

						// Extraer las mediciones para colocar en el arbol.
						if (szTempMeasureDesc.equals(_CURVE_POT_BRUTA_H)) {
							stTempGross = new ICenOpePaDiEnelResult.LoadCurve.Powers.Gross();
							if (stTempReading.getMeasureValueIsNull()) {
								stTempGross.setGrossValue(szNull);
							} else {
								stTempGross.setGrossValue(Double
										.toString(stTempReading.getMeasureValue()));
							}
							if (stTempReading.getValidationFlagCodeIsNull()) {
								stTempGross.setGrossValid(szNull);
							} else {
								stTempGross.setGrossValid(stTempReading
										.getValidationFlagCode());
							}
							szTempGrossCodMed = Long.toString(stTempReading
									.getMeasureCode());
							stTempGross.setGrossCodMed(szTempGrossCodMed);
							stTempPowers.setGross(stTempGross);
						} else if (szTempMeasureDesc.equals(_CURVE_POT_NETA_H)) {
							stTempNet = new ICenOpePaDiEnelResult.LoadCurve.Powers.Net();
							if (stTempReading.getMeasureValueIsNull()) {
								stTempNet.setNetValue(szNull);
							} else {
								stTempNet.setNetValue(Double
										.toString(stTempReading.getMeasureValue()));
							}
							if (stTempReading.getValidationFlagCodeIsNull()) {
								stTempNet.setNetValid(szNull);
							} else {
								stTempNet.setNetValid(stTempReading
										.getValidationFlagCode());
							}
							szTempNetCodMed = Long.toString(stTempReading
									.getMeasureCode());
							stTempNet.setNetCodMed(szTempNetCodMed);
							stTempPowers.setNet(stTempNet);
						}
						iIndexReadings++;
						bNextGroupDate = false;

					} else {
						bNextGroupDate = true;
					}
				}
				// A missing gross reading in this hour falls back to the shared placeholder until
				// a gross code has been seen for this node. After that it becomes an empty node
				// that carries that code.
				if (stTempGross == null) {
					if (szTempGrossCodMed == null) {
						stTempPowers.setGross(stVoidCurveGross);
					} else {
						stTempGross = new ICenOpePaDiEnelResult.LoadCurve.Powers.Gross();
						stTempGross.setGrossValue(szNull);
						stTempGross.setGrossValid(szNull);
						stTempGross.setGrossCodMed(szTempGrossCodMed);
						stTempPowers.setGross(stTempGross);
					}
				}
				if (stTempNet == null) {
					if (szTempNetCodMed == null) {
						stTempPowers.setNet(stVoidCurveNet);
					} else {
						stTempNet = new ICenOpePaDiEnelResult.LoadCurve.Powers.Net();
						stTempNet.setNetValue(szNull);
						stTempNet.setNetValid(szNull);
						stTempNet.setNetCodMed(szTempNetCodMed);
						stTempPowers.setNet(stTempNet);
					}
				}
				rsLoadCurve.addPowers(stTempPowers);
				// The calendar advances only after the node is added, so the first slot is the
				// start of the day itself.
				calendar.add(Calendar.HOUR_OF_DAY, 1);
			}
		}

		logInstance.trace("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: XML relleno para [" + iNumNodes + "] nodos");

		logInstance.detail("["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Fin del método fillLoadCurveResult");

		return rsLoadCurve;
	}
}
