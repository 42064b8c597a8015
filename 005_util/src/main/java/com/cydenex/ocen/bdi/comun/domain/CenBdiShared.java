/*
 * Serves global constants from CENBDT_GLOBAL_CTE through one private path, readCte, which answers
 * from the shared Hashtable or runs CenbdtGlobalCte.search on a connection from the dbcenbdi pool.
 * getCteValue throws CenBusinessRuleException when a key has no row, while
 * getCteValueWithOutException and getCteValueChild log the miss and return null. The typed getters
 * call getCteValue with a fixed key; the numeric and boolean ones convert the text, so the stored
 * text must fit the target type. After refreshHashTableValues empties the cache, the next request
 * for each key goes back to the database.
 */
package com.cydenex.ocen.bdi.comun.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiTranslateFilesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.db.Pool;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Constantes globales del BDI (CENBDT_GLOBAL_CTE), comunes a todos los modulos: se leen de la
 * base de datos la primera vez que se piden, se guardan en memoria y cada valor pasa por
 * CenBdiTranslateFilesHelper antes de devolverse, como en CenOpeShared.
 */
public final class CenBdiShared {

	/** Perfil BDI */
	public static final String _DB_PROFILE_BDI = "dbcenbdi";

	/** Estado de documento en vigor */
	public static final String ID_ESTADO_DOC_VIGOR = "VIG";

	/** Is a business rules exception */
	public static final int ERROR_BUSSINES_CODE = -100;

	/**
	 * Fully qualified name of this class, passed with the profile to both Pool.getConnection and
	 * Pool.freeConnection in readCte, so the two calls name the same owner.
	 */
	private static final String _CLASS_NAME = CenBdiShared.class.getName();

	/** Error Message: Global Characteristic Not Found */
	private static final String _GLOBAL_CTE_NOT_FOUND = "GlobaCteNotFound";

	// Valores leidos de CENBDT_GLOBAL_CTE
	private static final Hashtable listOfCte = new Hashtable();

	// Marca de constante sin valor en la tabla (Hashtable no admite null)
	private static final String _CTE_NULL = "TheValueOfCteIsNull";

	/**
	 * Key names of CENBDT_GLOBAL_CTE rows. Each getter below passes one of them to getCteValue, so
	 * changing a string here changes which row is read, not the getter's name.
	 */
	private static final String _BDI_ATTR_BLOCKED_MEASUREMENT = "BDI_attr_blocked_measurement";
	private static final String _BDI_VAL_ATTR_BLOCKED_MEASUREMENT = "BDI_val_attr_blocked_measurement";
	private static final String _BDI_COD_TIPO_ELEMENTO_NIVEL1 = "BDI_cod_tipo_elemento_nivel1";
	private static final String _BDI_COD_TIPO_ELEMENTO_NIVEL2 = "BDI_cod_tipo_elemento_nivel2";
	private static final String _BDI_COD_TIPO_ELEMENTO_NIVEL3 = "BDI_cod_tipo_elemento_nivel3";
	private static final String _BDI_REPORT_ASSETO_MODALITY_COD_OFF = "BDI_report_asseto_modality_cod_off";
	private static final String _BDI_WORKMANAGER_DEFAULT = "BDI_workmanager_default";
	private static final String _BDI_WORKMANAGER_REPORTS = "BDI_workmanager_reports";
	private static final String _SAP_WORKMANAGER_BATCH_SISMI = "SAP_workmanager_batch_sismi";
	private static final String _BDI_ID_ZONA_HORARIA_REF = "BDI_id_zona_horaria_ref";
	private static final String _SAP_ACTIVATE_CHECK_MOD_S6 = "SAP_activate_check_mod_s6";
	private static final String _SAP_REPORT_S6_NO_OK = "SAP_report_s6_no_ok";
	private static final String _BDI_NODO_VALIDACION_INDI_CICLOS = "BDI_nodo_validacion_indi_ciclos";
	private static final String _BDI_COD_TIPO_VALOR_NUMERICO = "BDI_cod_tipo_valor_numerico";
	private static final String _BDI_COD_TIPO_VALOR_CADENA = "BDI_cod_tipo_valor_cadena";
	private static final String _BDI_COD_TIPO_VALOR_ENUMERADO = "BDI_cod_tipo_valor_enumerado";
	/**
	 * The five periodicity keys are read as text. getStep in CenBdiPeriodicitiesManagement trims
	 * them, parses them with Long.parseLong and compares them with its argument. The quarter-hour
	 * key is parsed here by getPeriodicidadCuartoHoraria.
	 */
	private static final String _BDI_MINUTELY_PERIODICITY = "BDI_minutely_periodicity";
	private static final String _BDI_HOURLY_PERIODICITY = "BDI_hourly_periodicity";
	private static final String _BDI_DAILY_PERIODICITY = "BDI_daily_periodicity";
	private static final String _BDI_MONTHLY_PERIODICITY = "BDI_monthly_periodicity";
	private static final String _BDI_ANNUAL_PERIODICITY = "BDI_annual_periodicity";
	private static final String _BDI_PERIODICIDAD_CUARTO_HORARIA = "BDI_periodicidad_cuarto_horaria";
	private static final String _SAP_TIPO_CHECK_1 = "SAP_tipo_check_1";
	private static final String _SAP_TIPO_CHECK_2 = "SAP_tipo_check_2";
	private static final String _BDI_SMS_STRING = "BDI_sms_string";
	private static final String _BDI_MAIL_SMS = "BDI_mail_sms";
	private static final String _BDI_SUPPORT_LIST_MAIL = "BDI_support_list_mail";
	private static final String _SAP_POLLING_TIME = "SAP_polling_time";
	private static final String _SAP_ATTEMPTS_UPDATE = "SAP_attempts_update";
	private static final String _SAP_ATTEMPTS_UNAVAILABLE = "SAP_attempts_unavailable";
	private static final String _SAP_URL_SISMI = "SAP_url_sismi";
	private static final String _SAP_REF_HTML = "SAP_ref_html";
	private static final String _SAP_MAGNITUD_LIMITE = "SAP_magnitud_limite";
	private static final String _SAP_PROFUNDIDAD_LIMITE = "SAP_profundidad_limite";
	private static final String _SAP_BOOLEAN_TYPE_ALARMS = "SAP_boolean_type_alarms";
	private static final String _SAP_FORMULA_TYPE_ALARMS = "SAP_formula_type_alarms";
	private static final String _SAP_FORMULA_TYPE_ALARMS_MAX = "SAP_formula_type_alarms_max";
	private static final String _SAP_FORMULA_TYPE_ALARMS_MIN = "SAP_formula_type_alarms_min";
	private static final String _SAP_FORMULA_TYPE_ALARMS_DES = "SAP_formula_type_alarms_des";
	private static final String _SAP_FORMULA_SHOW_ALARMS = "SAP_formula_show_alarms";
	private static final String _SAP_MEASURE_TYPE_ALARMS_MAX = "SAP_measure_type_alarms_max";
	private static final String _SAP_MEASURE_TYPE_ALARMS_MIN = "SAP_measure_type_alarms_min";
	private static final String _SAP_ALARMS_STATE_RECOGNIZE = "SAP_alarms_state_recognize";
	private static final String _SAP_ALARMS_ACTIVATE_NOTIF = "SAP_alarms_activate_notif";
	private static final String _SAP_ACTIVAR_MTZ_ALARMAS_FOR = "SAP_activar_mtz_alarmas_for";
	private static final String _BDI_ACTIVAR_MTZ = "BDI_activar_mtz";
	private static final String _SAP_ACTIVE_PWAY_MEASURE = "SAP_active_pway_measure";
	private static final String _SAP_PARAM_CONT_DIGHE = "SAP_param_cont_dighe";
	private static final String _SAP_COD_PARAM_CONTADOR = "SAP_cod_param_contador";
	private static final String _BDM_MEA_COMPARISON_TYPE_MIN_MAX_VALUES = "BDM_mea_comparison_type_min_max_values";
	private static final String _SAP_DIAGRAMMA_EVENT_TRIM_VALUE_HOUR = "SAP_diagramma_event_trim_value_hour";
	private static final String _SAP_REPORT_TYPE_DIAGRAMMA = "SAP_report_type_diagramma";
	private static final String _SAP_REPORT_TYPE_DIAGRAMMA_EVENT = "SAP_report_type_diagramma_event";
	private static final String _SAP_BATCH_REPORTS_MAX_SIZE_BY_MAIL = "SAP_batch_reports_max_size_by_mail";
	private static final String _SAP_REPORT_S6_LOGO_HEIGHT = "SAP_report_s6_logo_height";
	private static final String _SAP_REPORT_S6_LOGO_WIDTH = "SAP_report_s6_logo_width";
	private static final String _SAP_REPORTS_NUMBER_THREADS = "SAP_reports_number_threads";
	private static final String _SAP_MAX_REPORT_TIME = "SAP_max_report_time";
	private static final String _SAP_MILLISECONDS_REPORT = "SAP_milliseconds_report";
	private static final String _SAP_DATE_REF_ABSORVIMENTO = "SAP_date_ref_absorvimento";
	private static final String _BDI_REPORT_TIPO_DATO_TEXTO = "BDI_report_tipo_dato_texto";
	private static final String _BDI_REPORT_TIPO_DATO_FORMULA = "BDI_report_tipo_dato_formula";
	private static final String _BDI_REPORT_TIPO_DATO_FUN_INT = "BDI_report_tipo_dato_fun_int";
	private static final String _BDI_REPORT_FUN_VALUE_EQUAL = "BDI_report_fun_value_equal";
	private static final String _BDI_REPORT_FUN_VALUE_NOT_EQUAL = "BDI_report_fun_value_not_equal";
	private static final String _BDI_REPORT_FUN_VALUE_BIGGER = "BDI_report_fun_value_bigger";
	private static final String _BDI_REPORT_FUN_VALUE_LESS = "BDI_report_fun_value_less";
	private static final String _BDI_REPORT_FUN_VALUE_NULL = "BDI_report_fun_value_null";
	private static final String _BDI_REPORT_FUN_VALUE_NOT_NULL = "BDI_report_fun_value_not_null";
	private static final String _BDI_REPORT_FUN_GAS_GROUP_TYPE = "BDI_report_fun_gas_group_type";
	private static final String _BDI_REPORT_FUN_VAPOR_GROUP_TYPE = "BDI_report_fun_vapor_group_type";
	private static final String _BDI_CV_TEMP = "BDI_cv_temp";
	private static final String _BDI_URL_INGEN_CROSS_NAVIGATION = "BDI_url_ingen_cross_navigation";
	private static final String _BDI_TIPO_RESTO_DIA_HORA_INVIERNO = "BDI_tipo_resto_dia_hora_invierno";
	private static final String _BDI_TIPO_RESTO_MES_HORA_INVIERNO = "BDI_tipo_resto_mes_hora_invierno";
	private static final String _BDI_TIPO_MEDIDA_BALANCE_ENERGIA = "BDI_tipo_medida_balance_energia";
	private static final String _BDI_TIPO_MEDIDA_PRODUCIBILIDAD = "BDI_tipo_medida_producibilidad";
	private static final String _BDI_COD_PARAM_PROD_TOTAL_EN_MES = "BDI_cod_param_prod_total_en_mes";
	private static final String _BDI_VALUE_PARAM_ENERGIA_LORDA = "BDI_value_param_energia_lorda";
	private static final String _BDI_TIPO_CRITERIO_ENUM = "BDI_tipo_criterio_enum";
	private static final String _CMB_ACTIVATE_INTERFAZ54_ENEL = "CMB_activate_interfaz54_enel";
	private static final String _BDI_DOC_STORAGE_DB = "BDI_doc_storage_db";
	private static final String _BDI_FECHAS_BUSQUEDAS_HOY = "BDI_fechas_busquedas_hoy";
	private static final String _BDI_FECHAS_BUSQUEDAS_AYER = "BDI_fechas_busquedas_ayer";
	private static final String _BDI_FECHAS_BUSQUEDAS_HOY_AYER = "BDI_fechas_busquedas_hoy_ayer";
	private static final String _BDI_FECHAS_BUSQUEDAS_SEMANA = "BDI_fechas_busquedas_semana";
	private static final String _BDI_FECHAS_BUSQUEDAS_SEMANA_PASADA = "BDI_fechas_busquedas_semana_pasada";
	private static final String _BDI_FECHAS_BUSQUEDAS_MES = "BDI_fechas_busquedas_mes";
	private static final String _BDI_FECHAS_BUSQUEDAS_MES_PASADO = "BDI_fechas_busquedas_mes_pasado";
	private static final String _BDI_FECHAS_BUSQUEDAS_ANIO = "BDI_fechas_busquedas_anio";
	private static final String _BDI_FECHAS_BUSQUEDAS_ANIO_PASADO = "BDI_fechas_busquedas_anio_pasado";
	private static final String _BDI_FECHAS_BUSQUEDAS_CUATRI = "BDI_fechas_busquedas_cuatri";
	private static final String _BDI_FECHAS_BUSQUEDAS_CUATRI_PASADO = "BDI_fechas_busquedas_cuatri_pasado";
	private static final String _BDI_FECHAS_BUSQUEDAS_SEMESTRE = "BDI_fechas_busquedas_semestre";
	private static final String _BDI_FECHAS_BUSQUEDAS_SEMESTRE_PASADO = "BDI_fechas_busquedas_semestre_pasado";
	private static final String _BDI_FECHAS_BUSQUEDAS_24_HORAS = "BDI_fechas_busquedas_24_horas";
	private static final String _BDI_FECHAS_BUSQUEDAS_N_HORAS = "BDI_fechas_busquedas_n_horas";
	private static final String _BDI_FECHAS_BUSQUEDAS_7_DIAS = "BDI_fechas_busquedas_7_dias";
	private static final String _BDI_FECHAS_BUSQUEDAS_30_DIAS = "BDI_fechas_busquedas_30_dias";
	private static final String _BDI_FECHAS_BUSQUEDAS_N_DIAS = "BDI_fechas_busquedas_n_dias";
	private static final String _BDI_FECHAS_BUSQUEDAS_N_SEMANAS = "BDI_fechas_busquedas_n_semanas";
	private static final String _BDI_FECHAS_BUSQUEDAS_N_MESES = "BDI_fechas_busquedas_n_meses";
	private static final String _BDI_FECHAS_BUSQUEDAS_N_ANIOS = "BDI_fechas_busquedas_n_anios";
	/**
	 * Read only by getSecurityRadio, the only typed getter here that catches its own failures.
	 */
	private static final String _SAP_SECURITY_RADIO = "SAP_security_radio";

	/**
	 * The class is final and has only static members, so this private constructor keeps it from
	 * being instantiated from outside or extended.
	 */
	private CenBdiShared() {
	}

	/**
	 * Valor de la constante global, traducido. Si no esta en CENBDT_GLOBAL_CTE lanza
	 * CenBusinessRuleException (-100, GlobaCteNotFound).
	 */
	public static String getCteValue(String strKey) throws CenBusinessRuleException {
		// readCte runs with error set to true, so a missing row throws before translate is
		// reached. A row whose VALOR is null comes back from readCte as null and is still passed
		// to translate.
		return CenBdiTranslateFilesHelper.getInstance().translate(readCte(strKey, true));
	}

	/**
	 * Valor de la constante global, traducido, o null si no existe o no se puede leer.
	 */
	public static String getCteValueWithOutException(String strKey) {
		// Starts as null so that any failure in the try block leaves null as the result.
		String retval = null;
		try {
			// With error false, readCte logs its own warning and returns null for a missing row
			// instead of throwing. The catch below covers any other exception from readCte or
			// translate; it logs the same text and also yields null.
			retval = CenBdiTranslateFilesHelper.getInstance().translate(readCte(strKey, false));
		} catch (Exception e) {
			Log.getInstance().warning("The characteristic was not found: " + strKey);
		}
		return retval;
	}

	/**
	 * Valor de la constante hija de strKey con el sufijo dado, la constante global de nombre
	 * strKey_strSuffix (como MIME_TYPE_PDF, o las SHP_GC_CODIGO_CONTRATO_INFRA_*), traducido, o null
	 * si no existe o no se puede leer.
	 */
	public static String getCteValueChild(String strKey, String strSuffix) {
		// The child name is built by plain concatenation, so strKey "A" with a null suffix reads
		// the key A_null. Each full name is cached on its own, and a missing child returns null
		// instead of throwing.
		return getCteValueWithOutException(strKey + "_" + strSuffix);
	}

	/**
	 * Vacia la memoria de constantes; devuelve cuantas habia.
	 */
	public static int refreshHashTableValues() {
		// The size is taken before clear, so the return counts the cached entries, including
		// null-value markers. Missing keys were never cached and are not counted.
		int borrados = listOfCte.size();
		// Only memory is cleared and no database access happens here. Each key is read again from
		// CENBDT_GLOBAL_CTE on its next request.
		listOfCte.clear();
		return borrados;
	}

	/**
	 * Lee la constante de memoria o, si no esta, de CENBDT_GLOBAL_CTE. Una constante que no existe
	 * no se guarda, y con error lanza la excepcion de negocio.
	 */
	private static synchronized String readCte(String strKey, boolean error) throws CenBusinessRuleException {
		// readCte is synchronized on the class, so cache hits and database reads from all threads
		// run one at a time. A null here means the key is not cached, because missing keys are
		// never stored.
		String value = (String) listOfCte.get(strKey);
		if (value != null) {
			// The marker stands for a row whose VALOR is null, so a cached null value returns null
			// without another query.
			return _CTE_NULL.equals(value) ? null : value;
		}
		// A connection is taken only on a cache miss. The finally block below returns it to the
		// pool whether the search succeeds or fails.
		Connection conn = Pool.getInstance().getConnection(_DB_PROFILE_BDI, _CLASS_NAME);
		Vector vecElements = null;
		try {
			// Comillas dobladas para que la clave quede dentro del literal SQL
			vecElements = CenbdtGlobalCte.search(conn, "GLOBAL_CTE = '" + strKey.replace("'", "''") + "'", null);
		} catch (SQLException eSQL) {
			// The SQL error is only logged and vecElements stays null, so the key is then handled
			// as missing. With error set it throws GlobaCteNotFound; otherwise it returns null. In
			// both cases nothing is cached.
			Log.getInstance().error("Error reading the characteristic " + strKey + ": " + eSQL.toString());
		} finally {
			try {
				// The rollback ends whatever transaction the search may have opened before the
				// connection is handed back. If the rollback fails, it is logged as a warning and
				// freeConnection still runs.
				conn.rollback();
			} catch (SQLException eSQL) {
				Log.getInstance().warning(eSQL.toString());
			}
			Pool.getInstance().freeConnection(_DB_PROFILE_BDI, _CLASS_NAME, conn);
		}
		// A null vector (after an SQL error) and an empty one (no row for the key) take the same
		// path.
		if (vecElements == null || vecElements.isEmpty()) {
			if (error) {
				// The bare key is the message if the resource bundle lookup or the formatting
				// fails.
				String message = strKey;
				try {
					message = String_helper.format(new CenBdiResourceBundle().getString(_GLOBAL_CTE_NOT_FOUND), strKey);
				} catch (Exception e) {
					Log.getInstance().warning(e.toString());
				}
				// Log and stack parameters are not reported to the monitor
				if (!strKey.startsWith("BDI_Log") && !strKey.startsWith("BDI_Stack")) {
					// paramError with bLog true counts one error in the current thread's monitor
					// execution, if one is open. It writes a PARAM ERROR warning with the process
					// name and also writes the message as an error in the general log.
					CenBdiLogMonitor.paramError(message, true);
				}
				// Nothing was stored for the key, so the next call queries the database again and,
				// if the row is still missing, reports and throws again.
				throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, _GLOBAL_CTE_NOT_FOUND, message);
			}
			Log.getInstance().warning("The characteristic was not found: " + strKey);
			return null;
		}
		// Only the first matching row is used; any further rows with the same key are ignored.
		CenbdtGlobalCte cte = (CenbdtGlobalCte) vecElements.elementAt(0);
		value = cte.isNullValor() ? null : cte.getValor();
		// Both real values and null VALOR rows are cached, so later calls for this key skip the
		// database until refreshHashTableValues clears the cache.
		listOfCte.put(strKey, value == null ? _CTE_NULL : value);
		// The value is returned untranslated; getCteValue and getCteValueWithOutException
		// translate it on every call, cache hits included.
		return value;
	}

	/**
	 * Radio de seguridad sismico; se lee al iniciar clases, por eso un fallo solo se registra y
	 * da 0.
	 */
	public static double getSecurityRadio()
	{
		// Any exception from the read or the parse, such as a missing key or a non-numeric value,
		// ends in the catch below.
		try
		{
			// Spaces are trimmed before parsing, so " 2.5 " gives 2.5. Double.parseDouble does not
			// accept a decimal comma such as "2,5".
			return Double.parseDouble(getCteValue(_SAP_SECURITY_RADIO).trim());
		}
		catch (Exception e)
		{
			// The error log names the key, but the caller only gets 0, so a configured value of 0
			// and a failure return the same result.
			Log.getInstance().error("SAP_security_radio: " + e.toString());
			return 0;
		}
	}

	/**
	 * String getters such as this one return the translated text as stored, not trimmed, and throw
	 * CenBusinessRuleException when the key has no row.
	 */
	public static String getAttrBlockedMeasurement() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_ATTR_BLOCKED_MEASUREMENT);
	}

	public static String getValAttrBlockedMeasurement() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_VAL_ATTR_BLOCKED_MEASUREMENT);
	}

	/**
	 * The three element-type level codes differ only in key and are returned as text.
	 */
	public static String getCodTipoElementoNivel1() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_COD_TIPO_ELEMENTO_NIVEL1);
	}

	public static String getCodTipoElementoNivel2() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_COD_TIPO_ELEMENTO_NIVEL2);
	}

	public static String getCodTipoElementoNivel3() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_COD_TIPO_ELEMENTO_NIVEL3);
	}

	public static String getReportAssetoModalityCodOff() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_REPORT_ASSETO_MODALITY_COD_OFF);
	}

	/**
	 * The three work manager getters differ only in key; their values are passed on as text with
	 * no check here.
	 */
	public static String getWorkManagerDefault() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_WORKMANAGER_DEFAULT);
	}

	public static String getWorkManagerReports() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_WORKMANAGER_REPORTS);
	}

	public static String getWorkManagerBatchSismi() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_WORKMANAGER_BATCH_SISMI);
	}

	/**
	 * The value is trimmed and parsed as a long, so " 3 " gives 3. Non-numeric text throws
	 * NumberFormatException, which is unchecked and is not turned into the declared
	 * CenBusinessRuleException.
	 */
	public static long getBdiIdZonaHorariaRef() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_BDI_ID_ZONA_HORARIA_REF).trim());
	}

	/**
	 * Integer.parseInt rejects values outside the int range, such as 3000000000, with
	 * NumberFormatException, while the long getters accept them.
	 */
	public static int getActivateCheckModS6() throws CenBusinessRuleException
	{
		return Integer.parseInt(getCteValue(_SAP_ACTIVATE_CHECK_MOD_S6).trim());
	}

	public static int getReportS6NoOk() throws CenBusinessRuleException
	{
		return Integer.parseInt(getCteValue(_SAP_REPORT_S6_NO_OK).trim());
	}

	public static String getNodoValidacionIndiCiclos() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_NODO_VALIDACION_INDI_CICLOS);
	}

	/**
	 * The three value-type codes are parsed as long on each call. Only the text is cached, so the
	 * parsing repeats every time.
	 */
	public static long getCodTipoValorNumerico() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_BDI_COD_TIPO_VALOR_NUMERICO).trim());
	}

	public static long getCodTipoValorCadena() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_BDI_COD_TIPO_VALOR_CADENA).trim());
	}

	public static long getCodTipoValorEnumerado() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_BDI_COD_TIPO_VALOR_ENUMERADO).trim());
	}

	/**
	 * Returns the code as text, not trimmed. A caller that needs it as a number must trim and
	 * parse it, as getStep does.
	 */
	public static String getBDIMinutelyPeriodicity() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_MINUTELY_PERIODICITY);
	}

	public static String getBDIHourlyPeriodicity() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_HOURLY_PERIODICITY);
	}

	public static String getBDIDailyPeriodicity() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_DAILY_PERIODICITY);
	}

	public static String getBDIMonthlyPeriodicity() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_MONTHLY_PERIODICITY);
	}

	public static String getBDIAnnualPeriodicity() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_ANNUAL_PERIODICITY);
	}

	/**
	 * Unlike the other periodicity getters, this one trims and parses the code itself, so getStep
	 * compares it directly with its long argument.
	 */
	public static long getPeriodicidadCuartoHoraria() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_BDI_PERIODICIDAD_CUARTO_HORARIA).trim());
	}

	public static String getTipoCheck1() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_TIPO_CHECK_1);
	}

	public static String getTipoCheck2() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_TIPO_CHECK_2);
	}

	public static String getSms() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_SMS_STRING);
	}

	/**
	 * The SMS and mail getters return the stored text after translation; no address or format is
	 * checked here.
	 */
	public static String getMailSms() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_MAIL_SMS);
	}

	public static String getSupportListMail() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_SUPPORT_LIST_MAIL);
	}

	/**
	 * Parsed as int after trim; this code does not fix a unit for the value.
	 */
	public static int getPollingTime() throws CenBusinessRuleException
	{
		return Integer.parseInt(getCteValue(_SAP_POLLING_TIME).trim());
	}

	public static int getAttemptsUpdate() throws CenBusinessRuleException
	{
		return Integer.parseInt(getCteValue(_SAP_ATTEMPTS_UPDATE).trim());
	}

	public static int getAttemptsUnavailable() throws CenBusinessRuleException
	{
		return Integer.parseInt(getCteValue(_SAP_ATTEMPTS_UNAVAILABLE).trim());
	}

	public static String getUrlSismi() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_URL_SISMI);
	}

	public static String getRefHtml() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_REF_HTML);
	}

	/**
	 * Double.parseDouble also accepts forms such as "1e2" (100.0) and "NaN", so those reach
	 * callers as numbers.
	 */
	public static double getMagnitudLimite() throws CenBusinessRuleException
	{
		return Double.parseDouble(getCteValue(_SAP_MAGNITUD_LIMITE).trim());
	}

	public static double getProfundidadLimite() throws CenBusinessRuleException
	{
		return Double.parseDouble(getCteValue(_SAP_PROFUNDIDAD_LIMITE).trim());
	}

	public static long getBooleanTypeAlarms() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_SAP_BOOLEAN_TYPE_ALARMS).trim());
	}

	/**
	 * The formula alarm getters return text, unlike getBooleanTypeAlarms, which parses its value
	 * as long.
	 */
	public static String getFormulaTypeAlarms() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_FORMULA_TYPE_ALARMS);
	}

	public static String getFormulaTypeAlarmsMax() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_FORMULA_TYPE_ALARMS_MAX);
	}

	public static String getFormulaTypeAlarmsMin() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_FORMULA_TYPE_ALARMS_MIN);
	}

	public static String getFormulaTypeAlarmsDes() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_FORMULA_TYPE_ALARMS_DES);
	}

	public static String getFormulaShowAlarms() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_FORMULA_SHOW_ALARMS);
	}

	public static String getMeasureTypeAlarmsMax() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_MEASURE_TYPE_ALARMS_MAX);
	}

	public static String getMeasureTypeAlarmsMin() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_MEASURE_TYPE_ALARMS_MIN);
	}

	/**
	 * The alarm state and notification getters return text, and a missing row throws as it does
	 * for every getCteValue caller.
	 */
	public static String getAlarmsStateRecognize() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_ALARMS_STATE_RECOGNIZE);
	}

	public static String getAlarmsActivateNotif() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_ALARMS_ACTIVATE_NOTIF);
	}

	/**
	 * Parsed as int, so any integer, not only 0 or 1, passes through to the caller.
	 */
	public static int getSAPActivarMtzAlarmasFor() throws CenBusinessRuleException
	{
		return Integer.parseInt(getCteValue(_SAP_ACTIVAR_MTZ_ALARMAS_FOR).trim());
	}

	public static int getBdiActivarMtz() throws CenBusinessRuleException
	{
		return Integer.parseInt(getCteValue(_BDI_ACTIVAR_MTZ).trim());
	}

	public static int getActivePwayMeasure() throws CenBusinessRuleException
	{
		return Integer.parseInt(getCteValue(_SAP_ACTIVE_PWAY_MEASURE).trim());
	}

	public static long getParamContDighe() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_SAP_PARAM_CONT_DIGHE).trim());
	}

	public static long getCodParamContador() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_SAP_COD_PARAM_CONTADOR).trim());
	}

	public static long getBdmMeaComparisonTypeMinMaxValues() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_BDM_MEA_COMPARISON_TYPE_MIN_MAX_VALUES).trim());
	}

	public static boolean getSAPDiagrammaEventTrimValueHour() throws CenBusinessRuleException
	{
		// Boolean.valueOf gives true only for "true" in any letter case. Any other text, including
		// " true" with a space because nothing is trimmed, gives false rather than an error.
		return Boolean.valueOf(getCteValue(_SAP_DIAGRAMMA_EVENT_TRIM_VALUE_HOUR)).booleanValue();
	}

	public static long getSAPReportTypeDiagramma() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_SAP_REPORT_TYPE_DIAGRAMMA).trim());
	}

	public static long getSAPReportTypeDiagrammaEvent() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_SAP_REPORT_TYPE_DIAGRAMMA_EVENT).trim());
	}

	/**
	 * Parsed as long, so sizes above the int range are accepted.
	 */
	public static long getSAPBatchReportsMaxSizeByMail() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_SAP_BATCH_REPORTS_MAX_SIZE_BY_MAIL).trim());
	}

	/**
	 * The logo height and width are parsed separately, so one bad value fails only its own getter.
	 */
	public static int getSapReportS6LogoHeight() throws CenBusinessRuleException
	{
		return Integer.parseInt(getCteValue(_SAP_REPORT_S6_LOGO_HEIGHT).trim());
	}

	public static int getSapReportS6LogoWidth() throws CenBusinessRuleException
	{
		return Integer.parseInt(getCteValue(_SAP_REPORT_S6_LOGO_WIDTH).trim());
	}

	/**
	 * Parsed as long, unlike the int-valued report getters just above.
	 */
	public static long getReportsNumberThreads() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_SAP_REPORTS_NUMBER_THREADS).trim());
	}

	/**
	 * Both report timing values are parsed as long after trim; this code sets no unit for them.
	 */
	public static long getMaxReportTime() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_SAP_MAX_REPORT_TIME).trim());
	}

	public static long getMillisecondsReport() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_SAP_MILLISECONDS_REPORT).trim());
	}

	/**
	 * The date reference is returned as text; no date parsing or format check is done here.
	 */
	public static String getDateRefAbsorvimento() throws CenBusinessRuleException
	{
		return getCteValue(_SAP_DATE_REF_ABSORVIMENTO);
	}

	/**
	 * The report data-type and function getters return their codes as text, with no trim.
	 */
	public static String getReportTipoDatoTexto() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_REPORT_TIPO_DATO_TEXTO);
	}

	public static String getReportTipoDatoFormula() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_REPORT_TIPO_DATO_FORMULA);
	}

	public static String getReportTipoDatoFunInt() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_REPORT_TIPO_DATO_FUN_INT);
	}

	public static String getReportFunValueEqual() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_REPORT_FUN_VALUE_EQUAL);
	}

	public static String getReportFunValueNotEqual() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_REPORT_FUN_VALUE_NOT_EQUAL);
	}

	public static String getReportFunValueBigger() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_REPORT_FUN_VALUE_BIGGER);
	}

	public static String getReportFunValueLess() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_REPORT_FUN_VALUE_LESS);
	}

	public static String getReportFunValueNull() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_REPORT_FUN_VALUE_NULL);
	}

	public static String getReportFunValueNotNull() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_REPORT_FUN_VALUE_NOT_NULL);
	}

	public static String getReportFunGasGroupType() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_REPORT_FUN_GAS_GROUP_TYPE);
	}

	public static String getReportFunVaporGroupType() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_REPORT_FUN_VAPOR_GROUP_TYPE);
	}

	public static long getBdiCvTemp() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_BDI_CV_TEMP).trim());
	}

	public static String getBdiUrlIngenCrossNavigation() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_URL_INGEN_CROSS_NAVIGATION);
	}

	/**
	 * Both winter-hour rest types are parsed as long after trim; a blank value throws
	 * NumberFormatException.
	 */
	public static long getBdiTipoRestoDiaHoraInvierno() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_BDI_TIPO_RESTO_DIA_HORA_INVIERNO).trim());
	}

	public static long getBdiTipoRestoMesHoraInvierno() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_BDI_TIPO_RESTO_MES_HORA_INVIERNO).trim());
	}

	/**
	 * The measure-type codes are returned as text, while the energy parameter value below is
	 * parsed as long.
	 */
	public static String getBdiTipoMedidaBalanceEnergia() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_TIPO_MEDIDA_BALANCE_ENERGIA);
	}

	public static String getBdiTipoMedidaProducibilidad() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_TIPO_MEDIDA_PRODUCIBILIDAD);
	}

	public static String getBdiCodParamProdTotalEnMes() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_COD_PARAM_PROD_TOTAL_EN_MES);
	}

	/**
	 * Parsed as long, so " 12 " gives 12 and "12.0" throws NumberFormatException.
	 */
	public static long getBDIvalueParamEnergiaLorda() throws CenBusinessRuleException
	{
		return Long.parseLong(getCteValue(_BDI_VALUE_PARAM_ENERGIA_LORDA).trim());
	}

	public static String getBdiTipoCriterioEnum() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_TIPO_CRITERIO_ENUM);
	}

	/**
	 * Returned as text, not as a boolean, so how the flag text is read is left to the caller.
	 */
	public static String getCMBActivateInterfaz54Enel() throws CenBusinessRuleException
	{
		return getCteValue(_CMB_ACTIVATE_INTERFAZ54_ENEL);
	}

	public static String getDocStorageDb() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_DOC_STORAGE_DB);
	}

	/**
	 * The search-date getters only return the configured code text for each range; no date is
	 * computed here.
	 */
	public static String getBdiFechasBusquedasHoy() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_HOY);
	}

	public static String getBdiFechasBusquedasAyer() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_AYER);
	}

	public static String getBdiFechasBusquedasHoyAyer() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_HOY_AYER);
	}

	public static String getBdiFechasBusquedasSemana() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_SEMANA);
	}

	public static String getBdiFechasBusquedasSemanaPasada() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_SEMANA_PASADA);
	}

	public static String getBdiFechasBusquedasMes() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_MES);
	}

	public static String getBdiFechasBusquedasMesPasado() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_MES_PASADO);
	}

	public static String getBdiFechasBusquedasAnio() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_ANIO);
	}

	public static String getBdiFechasBusquedasAnioPasado() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_ANIO_PASADO);
	}

	public static String getBdiFechasBusquedasCuatri() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_CUATRI);
	}

	public static String getBdiFechasBusquedasCuatriPasado() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_CUATRI_PASADO);
	}

	public static String getBdiFechasBusquedasSemestre() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_SEMESTRE);
	}

	public static String getBdiFechasBusquedasSemestrePasado() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_SEMESTRE_PASADO);
	}

	public static String getBdiFechasBusquedas24Horas() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_24_HORAS);
	}

	/**
	 * The N-hours, N-days, N-weeks, N-months and N-years keys return codes in the same way; these
	 * getters neither read nor apply any count N.
	 */
	public static String getBdiFechasBusquedasNHoras() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_N_HORAS);
	}

	public static String getBdiFechasBusquedas7Dias() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_7_DIAS);
	}

	public static String getBdiFechasBusquedas30Dias() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_30_DIAS);
	}

	public static String getBdiFechasBusquedasNDias() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_N_DIAS);
	}

	public static String getBdiFechasBusquedasNSemanas() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_N_SEMANAS);
	}

	public static String getBdiFechasBusquedasNMeses() throws CenBusinessRuleException
	{
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_N_MESES);
	}

	public static String getBdiFechasBusquedasNAnios() throws CenBusinessRuleException
	{
		// Last of the search-date getters; like the others, it throws CenBusinessRuleException
		// when its row is missing and is cached after its first successful read.
		return getCteValue(_BDI_FECHAS_BUSQUEDAS_N_ANIOS);
	}
}
