/*
 * Runs a daily-report balance batch. For each day in a date range it evaluates configured formulas
 * for every client type and once globally, then stores one rounded value per configuration, client
 * and day. main checks a single date argument and calls start. start loads the global constants,
 * moves the index-3 date marker, runs the recalculation delete in chequearBalanceInformeDiario and
 * then refills rows through calcBalanceInformeDiario, which hands configurations to the client and
 * global loops. All constants, error flags and messages live in static fields that these methods
 * share, so loadCtes must run before the others, and two runs in one JVM see the same state.
 */
package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.domain.CenShpFormulationEvaluation;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.persistence.CenshpGcBalanceCalculos;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds only static state and static methods; the no-argument instances created below are used
 * just to obtain the class name for connection ownership and for the ProgramaAct audit column.
 */
public class CenShpGcBalanceInformeDiarioBatch {
	/**
	 * Read from the properties file at the start of each run; strLoginName becomes CodUsuarioAct
	 * on every inserted row.
	 */
	private static String strLoginName = "";
	private static String strLanguage = "";
	private static String strCountry = "";
	
	/**
	 * Global constants filled by loadCtes; loadCtes throws ErrorLoadCtes if any of them is left
	 * empty.
	 */
	private static String cteIdentTipoCliente = "";
	/**
	 * Fixed sentinel, not read from the database; chequearBalanceInformeDiario compares the
	 * index-1 report date against it and writes it back after consuming that date.
	 */
	private static String cteFechaBorradoReset = "";
	private static String cteCodigoParamPcs = "";
	private static String cteCodigoParamPcsKg = "";
	private static String cteCodigoParamMermas = "";
	private static String cteCodParamPorGasNoDisp = "";	
	private static String cteCodMedidaRegasifEnergia = "";
	private static String cteCodMedidaRegasifGas = "";
	private static String cteCodMedidaRegasifVaporizador= "";
	private static String cteCodMedidaRegasifTanque1 = "";
	private static String cteCodMedidaRegasifTanque2 = "";
	private static String cteCodigoPcsTanque1 = "";
	private static String cteCodigoPcsTanque2 = "";
	private static String cteTipoContrato = "";
	private static String cteProgNominacion = "";
	private static String cteProgRenominacion = "";
	private static String cteProgAjuste = "";
	private static String cteProgSemanales = "";
	private static String cteTypeMeaGasControl = "";
	private static String cteTypeBIDC= "";
	private static String cteTypeBIDG = "";
	private static String cteEstadoCalculada = "";
	private static String cteEstadoAprobada = "";

	/**
	 * Keys looked up in the SZFILEPROPERTIES file by start.
	 */
	private static final String CTE_LOGIN_NAME = "loginName";
	private static final String CTE_LANGUAGE_CODE = "languageCode";
	private static final String CTE_COUNTRY_CODE = "countryCode";
	private static final String SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";
	private static Log _logInstance = Log.getInstance();
	
	/**
	 * Value of report date index 3 as it stood before start overwrote it with the current time.
	 * chequearBalanceInformeDiario passes it to the recalculation query, and start's error path
	 * writes it back.
	 */
	private static String strFechaUltActIni = "";
	/**
	 * Balance type code passed to every getDatesReports and updateDatesReports call; loadCtes
	 * loads it last.
	 */
	private static String tipoBalance = "";

	/**
	 * Keys into the ocen.mail.mail_bdi.properties file read by envioCorreo.
	 */
	private static final String CTE_MAIL_SERVER    = "mailserver";
	private static final String CTE_MAIL_PORT      = "mailport";
	private static final String CTE_MAIL_AUTH      = "mailauth";
	private static final String CTE_MAIL_USER      = "mailuser";
	private static final String CTE_MAIL_PWD       = "mailpwd";
	/**
	 * Holds the SMTP port property key, under which envioCorreo stores the mailport value.
	 */
	private static final String STR_PROP_HOST      = "mail.smtp.port";
	private static final String CTE_FROM           = "from";
	
	/**
	 * Set by the client and global loops when an insert raises SQLException; start sends the alert
	 * mail only when one of them is true.
	 */
	private static boolean booErrorGlobal = false;
	private static boolean booErrorClient = false;
	/**
	 * Each message is overwritten on every failure, so only the most recent failed insert of each
	 * kind reaches the mail body.
	 */
	private static String strMensajeGlobal = "";
	private static String strMensajeClient = "";
	private static String strAsunto = "Error datos duplicados proceso batch";
	
	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Entry point of a run up to and including strFechaHasta, which must be "yyyy-MM-dd". It loads
	 * the constants, saves and then replaces report date index 3, deletes from the recalculation
	 * date, recalculates, and commits. On any exception it rolls back, runs the cleanup query for
	 * both balance types, restores index 3, commits that and rethrows the original exception.
	 */
	public static void start(
			String strFechaHasta) throws Exception {
		Pool dbPool = null;
		Connection conn = null;
		GcqsQuerySystem querySystem = null;
		String strFechaUltAct = "";
		String[] strDestinatarios = null;
		ResourceBundle errorBundle = null;
		// Resets booErrorClient, both messages and the subject for this run; booErrorGlobal is not
		// assigned here.
		booErrorClient = false;
		strMensajeGlobal = "";
		strMensajeClient = "";
		strAsunto = "Error datos duplicados proceso batch";

		try {

			// A missing key leaves the field null rather than empty; strLanguage and strCountry
			// also build the Locale for the error bundle.
			Properties propiedades = PropertiesLoader.getInstance().getProperties(SZFILEPROPERTIES);
			strLoginName = propiedades.getProperty(CTE_LOGIN_NAME);
			strLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
			strCountry = propiedades.getProperty(CTE_COUNTRY_CODE);

			dbPool = Pool.getInstance();
			// The owner name passed here is the class name, and freeConnection in the finally
			// block passes the same name.
			conn = dbPool.getConnection(CenShpShared.DB, new CenShpGcBalanceInformeDiarioBatch().getClass().getName());
			// Work done through this connection stays uncommitted until an explicit commit. The
			// calc loops commit after every insert, so the final rollback in the catch only undoes
			// work done since the last commit.
			conn.setAutoCommit(false);
			
			errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage, strCountry));

			// Must come before every other step, because tipoBalance and the balance type codes
			// used by the queries below are set only here.
			loadCtes(conn, errorBundle);

			strFechaUltActIni = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, tipoBalance, 3);

			java.sql.Date fechaActual = new java.sql.Date((new java.util.Date()).getTime());
			// java.sql.Date keeps the full millisecond value, so this pattern still yields the
			// current time of day and not midnight.
			SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			strFechaUltAct = dat.format(fechaActual);

			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, tipoBalance, 3, strFechaUltAct);

			// Deletion must run before calculation: it removes rows from the chosen start date so
			// the loops can insert them again.
			chequearBalanceInformeDiario(conn, strLanguage, strCountry, strFechaHasta);

			calcBalanceInformeDiario(conn, strLanguage, strCountry, strFechaHasta);
			
			conn.commit();
			_logInstance.trace("Commit");

			// The mail is sent only after the commit. envioCorreo logs its own failures instead of
			// throwing, so a mail problem does not undo a successful run.
			if (booErrorClient || booErrorGlobal) {
				strDestinatarios = String_helper.split(CenShpShared.getShpDirCorreo(conn, errorBundle), ';');
				if (strDestinatarios != null && strDestinatarios.length > 0) {
					envioCorreo(strAsunto, strDestinatarios, strMensajeGlobal + "\n" + strMensajeClient);

				}
			}
			
		} catch (Exception e) {
			_logInstance.error("CenShpGcBalanceInformeDiarioBatch: " + e.getMessage());
			try {
				_logInstance.trace("rollback");
				// If the connection was never obtained, this throws NullPointerException. The
				// inner catch only traces it, and the original exception is still rethrown.
				conn.rollback();
				Vector argumentsDel = new Vector();
				Vector argumentsDelete = new Vector();
				String strMethodName = "";
				// Cleanup runs for both the client and global balance types, with the same
				// two-code argument shape the calc queries use.
				argumentsDelete.add(cteTypeBIDC);				
				argumentsDelete.add(cteTypeBIDG);
				argumentsDel.add(argumentsDelete);
				strMethodName = "CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_METHOD";
				querySystem = new GcqsQuerySystem(strMethodName, argumentsDel, 0L, null, 0L, strLanguage, strCountry);
				querySystem.setConnection(conn);
				querySystem.execute();				
				// Puts back the index-3 value read at the start of the run, so the next run sees
				// the same previous-run marker. The index-1 reset done in
				// chequearBalanceInformeDiario is not reverted here.
				CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, tipoBalance, 3, strFechaUltActIni);
				conn.commit();
				_logInstance.trace("Commit Delete Registry/ies by error");
			} catch (Exception e2) {
				_logInstance.trace(e2.toString());
			}
			// The exception reaches main, which decides the log message from its type.
			throw e;
		} finally {
			if (querySystem != null) {
				querySystem.closeStatements();
				querySystem = null;
			}
			// Freed even when start fails, as long as the pool was obtained.
			if (dbPool != null)
				dbPool.freeConnection(CenShpShared.DB, new CenShpGcBalanceInformeDiarioBatch().getClass().getName(), conn);

			_logInstance.dump();
		}
	}

	/**
	 * Loads every global constant through CenShpShared.getGlobalCteString and traces each value.
	 * Any exception during loading becomes a BusinessRuleException with ErrorLoadCtes. After
	 * loading, a single empty value also fails the run.
	 */
	public static void loadCtes(Connection conn, ResourceBundle errorBundle) throws BusinessRuleException {
		try {			
			cteFechaBorradoReset= "YYYY-MM-DD";
			_logInstance.trace("CTE_FECHA_BORRADO_RESET = " + cteFechaBorradoReset + ";");

			cteIdentTipoCliente = CenShpShared.getGlobalCteString(conn,"SHP_GC_IDENT_TIPO_CLIENTE", errorBundle);
			_logInstance.trace("CTE_IDENT_TIPO_CLIENTE = " + cteIdentTipoCliente + ";");

			cteCodigoParamPcsKg = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_PARAM_PCS_KG", errorBundle);
			_logInstance.trace("CTE_CODIGO_PARAM_PCS_KG = " + cteCodigoParamPcsKg + ";");

			cteCodigoParamPcs = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_PARAM_PCS", errorBundle);
			_logInstance.trace("CTE_CODIGO_PARAM_PCS = " + cteCodigoParamPcs + ";");

			cteCodigoParamMermas = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_PARAM_MERMAS", errorBundle);
			_logInstance.trace("CTE_CODIGO_PARAM_MERMAS = " + cteCodigoParamMermas + ";");
			
			cteCodParamPorGasNoDisp = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_PARAM_PORCENT_GAS_NO_DISPONIBLE", errorBundle);
			_logInstance.trace("CTE_CODIGO_PARAM_PORCENT_GAS_NO_DISPONIBLE = " + cteCodParamPorGasNoDisp + ";");

			cteCodMedidaRegasifEnergia = CenShpShared.getGlobalCteString(conn, "SHP_GC_COD_MEDIDA_REGASIF_ENERGIA", errorBundle);
			_logInstance.trace("CTE_COD_MEDIDA_REGASIF_ENERGIA = " + cteCodMedidaRegasifEnergia + ";");

			cteCodMedidaRegasifGas = CenShpShared.getGlobalCteString(conn, "SHP_GC_COD_MEDIDA_GAS_ANTORCHA", errorBundle);
			_logInstance.trace("CTE_COD_MEDIDA_REGASIF_GAS = " + cteCodMedidaRegasifGas + ";");

			cteCodMedidaRegasifVaporizador = CenShpShared.getGlobalCteString(conn, "SHP_GC_COD_MEDIDA_VAPOR_COMBUSTION", errorBundle);
			_logInstance.trace("CTE_COD_MEDIDA_REGASIF_VAPORIZADOR ="+ cteCodMedidaRegasifVaporizador + ";");

			cteCodMedidaRegasifTanque1 = CenShpShared.getGlobalCteString(conn, "SHP_GC_COD_MEDIDA_TANQUE1", errorBundle);
			_logInstance.trace("CTE_COD_MEDIDA_REGASIF_TANQUE1 = " + cteCodMedidaRegasifTanque1	+ ";");
			
			cteCodMedidaRegasifTanque2 = CenShpShared.getGlobalCteString(conn, "SHP_GC_COD_MEDIDA_TANQUE2", errorBundle);
			_logInstance.trace("CTE_COD_MEDIDA_REGASIF_TANQUE2 = " + cteCodMedidaRegasifTanque2	+ ";");

			cteCodigoPcsTanque1 = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_MEDIDA_PCS_TANQUE1", errorBundle);
			_logInstance.trace("CTE_CODIGO_PCS_TANQUE1 = " + cteCodigoPcsTanque1 + ";");

			cteCodigoPcsTanque2 = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_MEDIDA_PCS_TANQUE2", errorBundle);
			_logInstance.trace("CTE_CODIGO_PCS_TANQUE2 = " + cteCodigoPcsTanque2 + ";");

			cteTipoContrato = CenShpShared.getGlobalCteString(conn,"SHP_GC_IDENT_TIPO_CONTRATO",errorBundle);
			_logInstance.trace("CTE_TIPO_CONTRATO = "+ cteTipoContrato +";");

			cteProgNominacion=CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_NOMINACION", errorBundle);
			_logInstance.trace("CTE_PROG_NOMINACION=" + cteProgNominacion + ";");	
			
			cteProgRenominacion=CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_RENOMINACION", errorBundle);
			_logInstance.trace("CTE_PROG_RENOMINACION = " + cteProgRenominacion + ";");	
			
			cteProgAjuste=CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_AJUSTE", errorBundle);
			_logInstance.trace("CTE_PROG_AJUSTE = " + cteProgAjuste + ";");	

			cteProgSemanales=CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROGRAMACION_SEMANAL", errorBundle);
			_logInstance.trace("CTE_PROG_SEMANALES = " +cteProgSemanales + ";");			

			// This key and the two balance-type keys below are constants of CenShpShared, not
			// literal strings like the others.
			cteTypeMeaGasControl = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_TYPE_MEA_GASCONTROL, errorBundle);
			_logInstance.trace("CTE_TYPE_MEA_GASCONTROL = " + cteTypeMeaGasControl + ";");

			cteTypeBIDC= CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_TIPO_BALANCE_INFORME_DIARIO_CLIENT, errorBundle);
			_logInstance.trace("CTE_TYPE_BALANCE_INFORME_DIARIO_CLIENT = " + cteTypeBIDC + ";");
			
			cteTypeBIDG= CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_TIPO_BALANCE_INFORME_DIARIO_GLOBAL, errorBundle);
			_logInstance.trace("CTE_TYPE_BALANCE_INFORME_DIARIO_GLOBAL=" + cteTypeBIDG + ";");
			
			cteEstadoCalculada = CenShpShared.getGlobalCteString(conn,"SHP_GC_ESTADO_CALCULADA", errorBundle);
			_logInstance.trace("CTE_ESTADO_CALCULADA = " + cteEstadoCalculada + ";");

			cteEstadoAprobada = CenShpShared.getGlobalCteString(conn,"SHP_GC_ESTADO_APROBADA", errorBundle);
			_logInstance.trace("CTE_ESTADO_APROBADA = " + cteEstadoAprobada + ";");

			tipoBalance = CenShpShared.getGlobalCteString(conn,CenShpShared._CTE_TYPE_INF_DIARIO, errorBundle);
			_logInstance.trace("tipoBalance = "+tipoBalance+" ; ");

		} catch (SQLException e) {
			// The SQL and generic failures both map to the same bundle message; only the trace
			// text tells them apart.
			_logInstance.trace("Error (1) al cargar las constantes");
			throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"),CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			_logInstance.trace("Error (2) al cargar las constantes");
			throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"),CenShpShared.ERROR_CODE);
		}

		// The sentinel set above is never empty, so only the values read from the database can
		// fail this check.
		if (cteFechaBorradoReset.equals("") || cteIdentTipoCliente.equals("") || cteCodigoParamPcsKg.equals("")
				|| cteCodigoParamPcs.equals("") || cteCodigoParamMermas.equals("") || cteCodParamPorGasNoDisp.equals("")
				||cteCodMedidaRegasifEnergia.equals("") || cteCodMedidaRegasifGas.equals("")
				|| cteCodMedidaRegasifVaporizador.equals("") || cteCodMedidaRegasifTanque1.equals("")
				|| cteCodMedidaRegasifTanque2.equals("") || cteCodigoPcsTanque1.equals("") 
				|| cteCodigoPcsTanque2.equals("") ||cteProgNominacion.equals("") 
				|| cteProgRenominacion.equals("") ||cteProgAjuste.equals("") || cteProgSemanales.equals("")
				|| cteTypeMeaGasControl.equals("") || cteTypeBIDC.equals("") || cteTypeBIDG.equals("") 
				|| cteEstadoCalculada.equals("") || cteEstadoAprobada.equals("") || cteTipoContrato.equals("")
				|| tipoBalance.equals(""))
		{
			_logInstance.trace("Error (3) al cargar las constantes");
			throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"),CenShpShared.ERROR_CODE);
		}
	}

	/**
	 * Shifts fecha by nPeriodos units of the given period type. Weekly multiplies by 7 days,
	 * quarterly by 3 months and half-yearly by 6 months; for example, quarterly with nPeriodos 2
	 * adds 6 months. A type that matches none of the constants returns the same date, and a
	 * negative count moves backwards.
	 */
	public static java.sql.Date calculaFecha(java.sql.Date fecha, String tipoPeriodos, int nPeriodos) {

		java.util.Calendar calendar = java.util.Calendar.getInstance();
		// setTime overwrites every field afterwards, so clear only discards the calendar's initial
		// current-time state.
		calendar.clear();
		calendar.setTime(fecha);

		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HOURLY)) {
			calendar.add(Calendar.HOUR, nPeriodos);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_DAILY)) {
			calendar.add(Calendar.DATE, nPeriodos);
		}

		// The ifs are not chained with else; each constant is checked in turn, and at most one
		// should match a given type.
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_WEEKLY)) {
			int iResult = nPeriodos * 7;
			calendar.add(Calendar.DATE, iResult);
		}

		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_MONTHLY)) {
			calendar.add(Calendar.MONTH, nPeriodos);
		}

		// Month arithmetic in Calendar clamps to the last valid day, so adding months from a day
		// 31 lands on the shorter month's last day.
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_QUARTELY)) {
			int iResult = nPeriodos * 3;
			calendar.add(Calendar.MONTH, iResult);
		}

		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HALFYEARLY)) {
			int iResult = nPeriodos * 6;
			calendar.add(Calendar.MONTH, iResult);
		}

		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_YEARLY)) {
			calendar.add(Calendar.YEAR, nPeriodos);
		}

		// A java.sql.Date built this way keeps the time of day of the input, and toString still
		// prints only "yyyy-MM-dd".
		return new java.sql.Date(calendar.getTime().getTime());
	}

	/**
	 * Finds the first day to calculate, loads client types and the client and global balance
	 * configurations, and runs the client loop and then the global loop over the same range. Any
	 * exception is logged and rethrown as ErrorCalcBalanceInformeDiarioMethod. The
	 * shpBalanceCalculos passed down is null; each loop builds its own objects.
	 */
	private static void calcBalanceInformeDiario(Connection conn, String strLanguage, String strCountry, String strFechaHasta)
	throws Exception
	{
		String strFechaDesde= "";
		String strMethodName ="";
		boolean booFechaDesde = false;
		Vector resultsFechaDesde = new Vector();
		Vector results = new Vector();
		Vector vFechaDesde = new  Vector();
		Vector vTiposClients = new Vector();
		Vector vBalancesClient = new Vector();
		Vector vBalancesGlobal = new Vector();
		Vector argumentsValues = new Vector();
		Vector argumentsIniciales = new Vector();
		Vector arguments = new Vector();
		Vector argumentsIni = new Vector();
		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;
		_logInstance.trace("INIT CalcBalanceInformeDiario");
		ResourceBundle errorBundle = null;
		try
		{
			Language language = new Language();
			language.setLanguageCode(strLanguage);
			Country country = new Country();
			country.setCountryCode(strCountry);
			Profile profile = new Profile();
			profile.setId(1L);
						

			errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage, strCountry));

			// Passed as null; the callee methods assign their own instances.
			CenshpGcBalanceCalculos shpBalanceCalculos = null;
			argumentsIniciales = new Vector();
			argumentsIniciales.add(cteTypeBIDC);
			argumentsIniciales.add(cteTypeBIDG);
			argumentsIni.add(argumentsIniciales);
			// Both balance type codes go in one argument vector; the first result set is expected
			// to carry a FECHA_DESDE column.
			strMethodName = "CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_METHOD";
			querySystem = new GcqsQuerySystem(strMethodName, argumentsIni, 0L, null, 0L, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			resultsFechaDesde	= querySystem.getResults();
			Vector auxFecha = (Vector)resultsFechaDesde.get(0);
			resul = (ResultSet) auxFecha.elementAt(1);
			
			// Returns the FECHA_DESDE for both balance types. There are two fallbacks. If the
			// column is null, the date under 2 is used and booFechaDesde becomes true, so that day
			// itself is recalculated. If no row comes back, the same date is used and flagged the
			// same way.
			if(resul.next()){
				vFechaDesde = new  Vector(1);
				strFechaDesde = resul.getString("FECHA_DESDE");
				if(resul.wasNull()){
					booFechaDesde = true;
					strFechaDesde =  CenShpFechasBalancesHelper.getDatesReports(conn,errorBundle, tipoBalance, 2);
					_logInstance.trace("FECHA_DESDE NULA "+ strFechaDesde);
				} else {
					vFechaDesde.add(strFechaDesde);
					strFechaDesde = (String)vFechaDesde.elementAt(0);
					// Keeps the "yyyy-MM-dd" prefix of a longer timestamp string, which is the
					// only part the callees' parser reads.
					strFechaDesde = strFechaDesde.substring(0,10);			
					_logInstance.trace("FECHA_DESDE NO NULA APLICANDO FORMATO:" + strFechaDesde);
				}
			}
			// Also covers the case where no row came back, because strFechaDesde is still the
			// empty string it started as.
			if (strFechaDesde.equals("") || strFechaDesde.equals(null)){			
				booFechaDesde = true;
				strFechaDesde =  CenShpFechasBalancesHelper.getDatesReports(conn,errorBundle, tipoBalance, 2);
			}
			

			// Three argument vectors, one per result set the query returns: client type
			// identifier, client balance type and global balance type.
			arguments = new Vector();
			arguments.add(cteIdentTipoCliente);
			argumentsValues.add(arguments);

			arguments = new Vector();
			arguments.add(cteTypeBIDC);
			argumentsValues.add(arguments);

			arguments = new Vector();
			arguments.add(cteTypeBIDG);
			argumentsValues.add(arguments);

			// Result sets: client types, client balance configs, global balance configs
			strMethodName = "CENSHP_GC_CAL_BALANCES_TRANSPORTE_METHOD";
			// The previous query's statements are closed before the variable is reused, since the
			// finally block only closes the last one.
			if (querySystem != null) querySystem.closeStatements();
			querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0L, null, 0L, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			results	= querySystem.getResults();

			// Element 1 of each result entry holds the ResultSet. Only the CODIGO column of client
			// types is kept, and it is later parsed as a Long client code.
			Vector aux = (Vector)results.get(0);
			resul = (ResultSet) aux.elementAt(1);
			vTiposClients = new Vector();
			while(resul.next()){
				vTiposClients.add(resul.getString("CODIGO"));
			}

			// Each client configuration becomes a four-element vector: config id, formula code,
			// decimal places as Long and the SQL text evaluated for each client.
			aux = (Vector)results.get(1);
			resul = (ResultSet) aux.elementAt(1);
			Vector vBClient = new Vector();
			while(resul.next()){				
				vBalancesClient = new Vector(3);
				vBalancesClient.add(resul.getString("ID_GC_BALANCE_CONFIG"));
				vBalancesClient.add(resul.getString("COD_FORMULA"));
				// getLong returns 0 for a null DECIMALES, which then rounds results to whole
				// numbers.
				vBalancesClient.add(new Long(resul.getLong("DECIMALES")));
				vBalancesClient.add(resul.getString("DES_IDI_SQL"));
				vBClient.add(vBalancesClient);
			}

			aux = (Vector)results.get(2);
			resul = (ResultSet) aux.elementAt(1);
			Vector vBGlobal = new Vector();
			while(resul.next()){
				vBalancesGlobal = new Vector(3);
				vBalancesGlobal.add(resul.getString("ID_GC_BALANCE_CONFIG"));
				vBalancesGlobal.add(resul.getString("COD_FORMULA"));
				vBalancesGlobal.add(new Long(resul.getLong("DECIMALES")));
				vBalancesGlobal.add(resul.getString("DES_IDI_SQL"));
				vBGlobal.add(vBalancesGlobal);
			}

			// Clients run first and globals second, over identical date ranges and with the same
			// booFechaDesde.
			calcBalanceInformeDiarioClient(conn, strFechaHasta, strFechaDesde,vTiposClients,vBClient, shpBalanceCalculos, booFechaDesde, errorBundle);

			calcBalanceInformeDiarioGlobal(conn, strFechaHasta, strFechaDesde,vBGlobal,shpBalanceCalculos, booFechaDesde,errorBundle);
		}
		catch(Exception e)
		{
			_logInstance.error(e.getMessage());  
			e.printStackTrace();
			// If the bundle lookup itself failed, errorBundle is null and this line throws
			// NullPointerException instead.
			throw new BusinessRuleException(errorBundle.getString("ErrorCalcBalanceInformeDiarioMethod"),CenShpShared.ERROR_CODE);
		}
		finally
		{
			// Only the last ResultSet assigned to resul is closed here.
			if(resul != null) {resul.close();resul=null;}
			if(querySystem != null) {querySystem.closeStatements(); querySystem=null;}
		}
		_logInstance.trace("END CalcBalanceInformeDiario");
	}

	/**
	 * For each day from the start date through strFechaHasta, and for every client configuration
	 * and every client code, evaluates the configuration's SQL and inserts one
	 * CenshpGcBalanceCalculos row. Each row is committed on its own. With 3 configurations, 4
	 * clients and 2 days, 24 rows are inserted.
	 */
	private static void calcBalanceInformeDiarioClient(Connection conn, String strFechaHasta, String strFechaDesde,Vector vTiposClients,Vector vBClient, CenshpGcBalanceCalculos shpBalanceCalculos, boolean booFechaDesde,
			ResourceBundle errorBundle) throws Exception{

		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		String strTtipoPeriodo = "";
		String strIdCliente = "";
		int nSizeBalanceClient = 0;
		int nSizeClients = 0;
		String strCodFormula = "";
		Hashtable hshArguments = new Hashtable();
		Vector vBalancesClient = new Vector();
		Vector vResult = new Vector();
		double dvalor = 0;
		String strIdGcConfig = "";
		long lCodFormula = 0;
		long lIdGcConfig = 0;
		CenShpFormulationEvaluation shpFormulationEval = null;
		long lDecimales = 0;
		String strDesIdiSql = "";
		
		try
		{

			_logInstance.trace("BEGIN CalcBalanceInformeDiarioClient");

			nSizeBalanceClient = vBClient.size();
	
			nSizeClients = vTiposClients.size();

			shpFormulationEval = new CenShpFormulationEvaluation();
			hshArguments = new Hashtable();
			java.sql.Date datFechaDesde = null;
			java.sql.Date datFechaHasta = null;
			// Both dates must be "yyyy-MM-dd"; a ParseException is caught below and rethrown as
			// ErrorCalcBIDClientCallEvalueMethod.
			datFechaDesde = new java.sql.Date(dat.parse(strFechaDesde).getTime());
			datFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());

			strTtipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;

			// With booFechaDesde false, the FECHA_DESDE day itself is skipped. From day D to
			// strFechaHasta D+2, the loop covers D+1 and D+2; with true it covers D, D+1 and D+2.
			datFechaDesde = (booFechaDesde)?datFechaDesde:calculaFecha(datFechaDesde,strTtipoPeriodo, 1);
			
			// The comparison is inclusive, so strFechaHasta is calculated; a start after the end
			// date inserts nothing.
			while (datFechaDesde.compareTo(datFechaHasta) <= 0)
			{
				// Configurations form the outer loop and clients the inner loop, so every
				// configuration is evaluated against every client code for the day.
				for (int i=0;i<nSizeBalanceClient;i++)
				{
					vBalancesClient = new Vector();
					vBalancesClient = (Vector)vBClient.elementAt(i);
					strIdGcConfig = (String)vBalancesClient.get(0);
					strCodFormula=(String)vBalancesClient.get(1);
					lDecimales= ((Long)vBalancesClient.get(2));
					strDesIdiSql = (String)vBalancesClient.get(3);

					for (int j=0; j< nSizeClients;j++)
					{
						strIdCliente = (String)vTiposClients.elementAt(j);
						// Going through Double accepts codes such as "12.0"; a non-numeric code
						// throws NumberFormatException, which aborts the whole run through the
						// outer catch.
						lCodFormula= new Double(strCodFormula).longValue();
						// The same table is reused, and these two keys are overwritten for each
						// client, so no earlier client's value carries over.
						hshArguments.put(CenShpShared.SHP_PARAM_FORMULATE_DATE, datFechaDesde.toString());
						hshArguments.put(CenShpShared.SHP_PARAM_CLIENTE, strIdCliente);

						try
						{
							// An evaluation failure is not skipped. It is rethrown, stops the loop
							// and, through start, triggers rollback and cleanup of the run.
							vResult = shpFormulationEval.evalue(strDesIdiSql, hshArguments, conn,errorBundle);
						} catch (BusinessRuleException e) {
							_logInstance.trace("Error en CalcBalanceInformeDiarioClient en la llamada funci\u00f3n evalue");
							e.printStackTrace();
							vResult = new Vector();
							vResult.addElement(null);
							throw new BusinessRuleException(errorBundle.getString("ErrorCalcBIDClientCallEvalueMethod"), CenShpShared.ERROR_CODE);
						}

						shpBalanceCalculos = new CenshpGcBalanceCalculos();
						// Each row gets a fresh id from newId before its fields are set.
						shpBalanceCalculos.newId(conn);

						// Parsed through Double like the formula code, so "7.0" becomes 7.
						lIdGcConfig = Double.valueOf(strIdGcConfig).longValue();
						shpBalanceCalculos.setIdGcBalanceConfig(lIdGcConfig);

						shpBalanceCalculos.setCodCliente(new Long(strIdCliente));

						// A null first result stores 0.0. An empty result vector throws here and
						// aborts the run through the outer catch.
						if (vResult.elementAt(0) == null) {
							shpBalanceCalculos.setValor(0.0);
						}
						else
						{
							dvalor = Double.valueOf(vResult.elementAt(0).toString());
							dvalor=roundDecimal(dvalor, lDecimales);
							shpBalanceCalculos.setValor(dvalor);
						}
						
						shpBalanceCalculos.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
						shpBalanceCalculos.setCodUsuarioAct(strLoginName);
						shpBalanceCalculos.setFecha(datFechaDesde);
						shpBalanceCalculos.setFecHorCreaccionExtended(new java.sql.Date(new java.util.Date().getTime()));
						shpBalanceCalculos.setProgramaAct(new CenShpGcBalanceInformeDiarioBatch().getClass().getName());

						// The string only goes to the trace log as a readable key of the row; it
						// is not run.
						String strWhere ="";						
						strWhere+=	"ID_GC_BALANCE_CONFIG = "+lIdGcConfig +" AND  "+
									"FECHA = TO_DATE('"+datFechaDesde +"', 'YYYY-MM-DD') AND " +
									"COD_CLIENTE =" + new Long(strIdCliente).longValue()+" AND "+
									"VALOR ="+dvalor;
						_logInstance.trace(strWhere);				

						try
						{
							// The commit after each insert makes every stored row permanent at
							// once, regardless of the later rollback in start.
							shpBalanceCalculos.insert(conn);
							conn.commit();
						} catch (SQLException sqlEx) {
							// A failed insert, for example a duplicate row, does not stop the
							// loop. It only flags the run and replaces the client message that
							// start mails.
							booErrorClient = true;
							strMensajeClient="Error al insertar registro para fecha " + datFechaDesde +" cliente "+ strIdCliente +" en proceso CenShpGcBalanceInformeDiarioBatch.calcBalanceInformeDiarioClient";
							_logInstance.trace("Error al insertar para fecha " + datFechaDesde +" Cliente "+ strIdCliente);
							_logInstance.trace("Error: "+sqlEx.getMessage());
						}

					}
				}

				// Steps one calendar day through calculaFecha with the daily period type.
				datFechaDesde = calculaFecha(datFechaDesde, strTtipoPeriodo, 1);
			}
		}
		catch(Exception e)
		{
			_logInstance.error(e.getMessage());
			e.printStackTrace();
			// This catch also wraps the BusinessRuleException thrown for an evalue failure, so the
			// caller always sees the same bundle message.
			throw new BusinessRuleException(errorBundle.getString("ErrorCalcBIDClientCallEvalueMethod"),CenShpShared.ERROR_CODE);
		}
		_logInstance.trace("END CalcBalanceInformeDiarioClient");
	}
	
	/**
	 * Rounds half-up at lPrecision decimals and returns 0 for infinite or NaN input. new
	 * BigDecimal(double) uses the exact binary value, so 2.675, stored as 2.67499999…, rounds to
	 * 2.67 at precision 2.
	 */
	private static double roundDecimal(double dValor, long lPrecision) {
		double dResultado = 0;
		java.lang.Double doubleValor=new java.lang.Double(dValor);
		int intPrecision=0;

		// The long is narrowed to int; a negative precision rounds to tens, hundreds and so on, so
		// 1234.5 at -2 becomes 1200.0.
		intPrecision=new Long(lPrecision).intValue();
		if(!doubleValor.isInfinite() && !doubleValor.isNaN()){
			dResultado=new java.math.BigDecimal(dValor).setScale(intPrecision, BigDecimal.ROUND_HALF_UP).doubleValue();
		}

		return dResultado;
	}

	/**
	 * Same day-by-day loop as the client version but without clients. Each global configuration is
	 * evaluated through its formula code, not SQL text, and stored with client code 0. Insert
	 * failures set booErrorGlobal and strMensajeGlobal, and evaluation failures abort the run.
	 */
	private static void calcBalanceInformeDiarioGlobal(Connection conn,String strFechaHasta,String strFechaDesde, Vector vBGlobal, CenshpGcBalanceCalculos shpBalanceCalculos, boolean booFechaDesde, ResourceBundle errorBundle) throws Exception{

		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		String strTtipoPeriodo ="";
		int nSizeBalanceGlobal = 0;
		String strIdGcConfig = "";
		String strCodFormula = "";
		long lCodFormula = 0;
		Hashtable hshArguments = new Hashtable();
		Vector vBalancesGlobal = new Vector();
		Vector vResult = new Vector();
		long lIdGcConfig = 0;
		double dvalor = 0;
		long lDecimales = 0;
		CenShpFormulationEvaluation shpFormulationEval = null;

		try
		{

			_logInstance.trace("BEGIN CalcBalanceInformeDiarioGlobal");
			shpFormulationEval = new CenShpFormulationEvaluation();

			java.sql.Date datFechaDesde = null;
			java.sql.Date datFechaHasta = null;
			datFechaDesde = new java.sql.Date(dat.parse(strFechaDesde).getTime());
			datFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());

			strTtipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;

			// Same start rule as the client loop: the FECHA_DESDE day is skipped unless
			// booFechaDesde is true.
			datFechaDesde = (booFechaDesde)?datFechaDesde:calculaFecha(datFechaDesde,strTtipoPeriodo, 1);

			while (datFechaDesde.compareTo(datFechaHasta) <= 0)

			{
				nSizeBalanceGlobal = vBGlobal.size();
				// Rebuilt once per day and holding only the date key, since no client is passed to
				// the global formulas.
				hshArguments = new Hashtable();
				for (int i=0;i<nSizeBalanceGlobal;i++)
				{
					vBalancesGlobal = new Vector();
					vBalancesGlobal = (Vector)vBGlobal.elementAt(i);
					strIdGcConfig = (String)vBalancesGlobal.get(0);
					strCodFormula=(String)vBalancesGlobal.get(1);
					lDecimales= ((Long)vBalancesGlobal.get(2));
					lCodFormula= new Double(strCodFormula).longValue();

					hshArguments.put(CenShpShared.SHP_PARAM_FORMULATE_DATE, datFechaDesde.toString());

					try
					{
						// Uses the evalue overload that takes the numeric formula code; the
						// DES_IDI_SQL element of the configuration vector is not read here.
						vResult = shpFormulationEval.evalue(lCodFormula, hshArguments, conn,errorBundle);

					} catch (BusinessRuleException e) {
						_logInstance.trace("Error en CalcBalanceInformeDiarioGlobal en la llamada funci\u00f3n evalue");
						e.printStackTrace();
						vResult = new Vector();
						vResult.addElement(null);
						throw new BusinessRuleException(errorBundle.getString("ErrorCalcBalanceIDGlobalMethod"),CenShpShared.ERROR_CODE);
					}

					shpBalanceCalculos = new CenshpGcBalanceCalculos();
					shpBalanceCalculos.newId(conn);

					lIdGcConfig= Double.valueOf(strIdGcConfig).longValue();
					shpBalanceCalculos.setIdGcBalanceConfig(lIdGcConfig);

					// Client code 0 marks global rows; the trace key below uses the same 0.
					shpBalanceCalculos.setCodCliente(0L);
					if (vResult.elementAt(0) == null) {
						shpBalanceCalculos.setValor(0.0);
					}
					else
					{
						dvalor = Double.valueOf(vResult.elementAt(0).toString());
						dvalor=roundDecimal(dvalor, lDecimales);
						shpBalanceCalculos.setValor(dvalor);
					}

					shpBalanceCalculos.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
					shpBalanceCalculos.setCodUsuarioAct(strLoginName);
					shpBalanceCalculos.setFecha(datFechaDesde);
					shpBalanceCalculos.setFecHorCreaccionExtended(new java.sql.Date(new java.util.Date().getTime()));
					shpBalanceCalculos.setProgramaAct(new CenShpGcBalanceInformeDiarioBatch().getClass().getName());

					String strWhere="";
					strWhere+=		"ID_GC_BALANCE_CONFIG = "+lIdGcConfig +" AND "+
									" FECHA = TO_DATE('"+datFechaDesde +"', 'YYYY-MM-DD') AND"+
									" COD_CLIENTE =0 AND"+
									" VALOR =" + dvalor;
					_logInstance.trace(strWhere);					
					
					try
					{					
						// Committed row by row, like the client loop.
						shpBalanceCalculos.insert(conn);			
						conn.commit();
						_logInstance.trace("Commit Registro Insertado");
					} catch (SQLException sqlEx) {
						// As with clients, the loop continues and only the latest global failure
						// message is kept for the mail.
						booErrorGlobal = true;
						strMensajeGlobal = "Error al insertar registro para fecha " + datFechaDesde +" cliente "+ 0 +" en proceso CenShpGcBalanceInformeDiarioBatch.calcBalanceInformeDiarioGlobal";
						_logInstance.trace("Error al insertar para fecha " + datFechaDesde +" Cliente "+ 0);
						_logInstance.trace("Error: "+sqlEx.getMessage());
					}				


				}
				// Advances one day; the loop ends once the date passes strFechaHasta.
				datFechaDesde = calculaFecha(datFechaDesde, strTtipoPeriodo, 1);
			}
		} 
		catch(Exception e)
		{
			_logInstance.error(e.getMessage());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorCalcBalanceIDGlobalMethod"), CenShpShared.ERROR_CODE);
		}
		_logInstance.trace("END CalcBalanceInformeDiarioGlobal");
	}

	/**
	 * Picks the earliest day that must be recalculated and deletes from it for both balance types.
	 * The candidates are FECHA_DESDE from the recalculation query (given the previous run marker)
	 * and report date index 1 when it is not the sentinel. The earlier of the two is taken, then
	 * raised to at least index 2. With candidates day 10 and day 8 and index 2 at day 9, deletion
	 * starts at day 9. With no candidate, nothing is deleted.
	 */
	public static void chequearBalanceInformeDiario(Connection conn, String strLanguage, String strCountry, String strFechaHasta) 
	throws BusinessRuleException, SQLException{

		Vector arguments = new Vector();
		Vector argumentsValues = new Vector();
		Vector results = new Vector();
		GcqsQuerySystem querySystem = null;
		ResultSet resul = null;
		java.sql.Date datFechaDesdeMed = null;
		java.sql.Date datFechaDesde = null;
		java.sql.Date datFechaDesdeConst = null;
		java.sql.Date datFechaDesdeBorrado = null;
		String strFechaDesde= "";
		String strFechaDesdeConst= "";
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		ResourceBundle errorBundle = null;
		_logInstance.trace("BEGIN ChequearBalanceInformeDiario");
		Language language = new Language(); 
		language.setLanguageCode(strLanguage); 
		Country country = new Country(); 
		country.setCountryCode(strCountry);
		Profile profile = new Profile();
		profile.setId(1L);


		try{
			errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage, strCountry));

			// The argument is the index-3 marker saved by start before it was overwritten.
			arguments = new Vector();
			arguments.add(strFechaUltActIni);
			argumentsValues.add(arguments);
			String strMethodName = "CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES_EN_PLANTA_METHOD";
			querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0L, null, 0L, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			results	= querySystem.getResults();
			Vector auxFechaMedidas = (Vector)results.get(0);
			resul = (ResultSet) auxFechaMedidas.elementAt(1);
			// Only the first row is read, and a null FECHA_DESDE leaves this candidate out.
			if(resul.next())
			{
				Vector vFechaDesdeMedidas = new  Vector(1);
				strFechaDesde = resul.getString("FECHA_DESDE");
				if(!resul.wasNull()){
					vFechaDesdeMedidas.add(strFechaDesde);
					strFechaDesde = (String)vFechaDesdeMedidas.elementAt(0);
					strFechaDesde = strFechaDesde.substring(0,10);
					datFechaDesdeMed = new java.sql.Date(dat.parse(strFechaDesde).getTime());
					// datFechaDesde is still null here, so the measurement date is always taken
					// directly when present.
					if (datFechaDesde == null)
					{
						datFechaDesde = datFechaDesdeMed;
					} else {
						if (datFechaDesdeMed.compareTo(datFechaDesde) <= 0)
						{
							datFechaDesde = datFechaDesdeMed;
						}
					}
				}
			}

		String strFechaActualizadoHasta="";
		// Index 1 holds either the sentinel "YYYY-MM-DD" or a real "yyyy-MM-dd" date to
		// recalculate from.
		strFechaActualizadoHasta = CenShpFechasBalancesHelper.getDatesReports(conn,errorBundle, tipoBalance, 1);
		// A real date here competes with the measurement date, and the earlier of the two wins.
		if(!(cteFechaBorradoReset.equals(strFechaActualizadoHasta))){
			strFechaDesde= strFechaActualizadoHasta;
			datFechaDesdeBorrado = new java.sql.Date(dat.parse(strFechaDesde).getTime());
			if (datFechaDesde == null) {
				datFechaDesde = datFechaDesdeBorrado;
			} else {
				if (datFechaDesdeBorrado.compareTo(datFechaDesde) <= 0){ 
					datFechaDesde = datFechaDesdeBorrado;
				 }
			}
			   // Resets index 1 to the sentinel so the same date is used only once. The commit
			   // below persists this reset, and start's error path does not restore it.
			   CenShpFechasBalancesHelper.updateDatesReports(conn,errorBundle, tipoBalance, 1, "YYYY-MM-DD");
		}
		// Index 2 must always parse as "yyyy-MM-dd"; it acts as the lower bound for deletion.
		strFechaDesdeConst = CenShpFechasBalancesHelper.getDatesReports(conn,errorBundle, tipoBalance, 2);
		String strFecha="";
		strMethodName ="";
		datFechaDesdeConst = new java.sql.Date(dat.parse(strFechaDesdeConst).getTime());

		// When neither the query nor index 1 gave a date, no delete query runs and nothing is
		// committed here.
		if (datFechaDesde != null) {
			if (datFechaDesde.compareTo(datFechaDesdeConst) <= 0){
				datFechaDesde = datFechaDesdeConst;
			}

			_logInstance.trace("El valor de fecha_desde COMIENZO BUCLE A ELIMINAR: " + datFechaDesde);
			strFecha=datFechaDesde.toString();
			Vector argumentsRecal = new Vector();
			Vector argumentsRecalculo = new Vector();
			argumentsRecalculo.add(cteTypeBIDC);
			argumentsRecalculo.add(cteTypeBIDG);
			// Argument order is client type code, global type code, then the start day as
			// "yyyy-MM-dd".
			argumentsRecalculo.add(strFecha);
			argumentsRecal.add(argumentsRecalculo);
			strMethodName = "CENSHP_GC_DELETE_RECALCULO_BALANCE_CALCULOS_METHOD";
			if (querySystem != null) querySystem.closeStatements();
			querySystem = new GcqsQuerySystem(strMethodName, argumentsRecal, 0L, null, 0L, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			// This commit also persists the index-3 update made earlier in start and the index-1
			// reset above.
			conn.commit();
			_logInstance.trace("Commit Delete Registry/ies by Recalculo");
		}
		
		}catch(Exception e){
			_logInstance.error(e.getMessage());
			e.printStackTrace();
			// Any failure, including parse errors on report dates, surfaces as
			// ErrorChequearBalancesIDMethod.
			throw new BusinessRuleException(errorBundle.getString("ErrorChequearBalancesIDMethod"), CenShpShared.ERROR_CODE);

		}
		finally
		{
			// Only the first ResultSet is ever assigned, so this closes it whether or not the
			// delete ran.
			if(resul!=null) {resul.close();resul=null;}
			if(querySystem != null) {querySystem.closeStatements(); querySystem=null;}		
		}
		_logInstance.trace("END ChequearBalancesInformeDiario");
	}

	/**
	 * Command-line entry that takes exactly one "yyyy-MM-dd" end date. All errors are logged and
	 * main returns normally, so the process exit status does not reflect failure.
	 */
	public static void main(String[] args) {
		Timestamp timeAux = null;

		try {

			// Zero or several arguments are rejected with usage text.
			if (args.length != 1) {
				_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
						+ "] Error : Not enough inputs");
				_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
						+ "] Usage : CenShpGcBalanceInformeDiarioBatch <Date>");
				_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
						+ "] \t\tDate: Date with \"yyyy-MM-dd\" format");
				_logInstance.dump();
				return;
			}

			// Timestamp.valueOf throws IllegalArgumentException on a malformed date; the parsed
			// value is not passed on, and start receives the original string.
			timeAux = Timestamp.valueOf(args[0] + " 00:00:00.000000000");
			start(args[0]);
			return;

		} catch (IllegalArgumentException e) {
			// Any IllegalArgumentException escaping start, including NumberFormatException, also
			// lands here and is reported as a date-format error.
			_logInstance.error("CenShpGcBalanceInformeDiarioBatch: " + e.getMessage());
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "] Error : Format date");
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "] Usage : CenShpGcBalanceInformeDiarioBatch <Date>");
			_logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "] \t\tDate: Date with \"yyyy-MM-dd\" format");
			_logInstance.dump();
			return;
		} catch (Exception e) {
			// start already dumped the log in its finally block, so only this message is added.
			_logInstance.error("CenShpGcBalanceInformeDiarioBatch:" + e.getMessage());
			return;
		}
	}
	
	/**
	 * Sends strTexto as an HTML body to each non-blank address, using settings from
	 * ocen.mail.mail_bdi.properties. Any exception during message building or sending is logged
	 * with its stack trace and not thrown.
	 */
	public static void envioCorreo(String strAsunto,String[] arrstrEmailCC, String strTexto)   
	throws java.sql.SQLException, BusinessRuleException, GcqsQuerySystemException {
		boolean auth = false;
		Log log = Log.getInstance();

		// System.getProperties returns the JVM-wide properties object, so the port and auth
		// entries set below stay in effect after this call.
		java.util.Properties properties = System.getProperties();

		java.util.Properties propBdi=PropertiesLoader.getInstance().getProperties(
		"ocen.mail.mail_bdi.properties");
		
		// mailauth must be present; a missing key throws NullPointerException here, outside the
		// try, and it propagates to the caller.
		auth = propBdi.getProperty(CTE_MAIL_AUTH).equals("true");
		properties.put(STR_PROP_HOST, propBdi.getProperty(CTE_MAIL_PORT));
		properties.put("mail.smtp.auth", propBdi.getProperty(CTE_MAIL_AUTH));
		javax.mail.Session session = javax.mail.Session.getInstance(properties, null);
		javax.mail.internet.MimeMessage mimemessage = null;
		javax.mail.internet.MimeBodyPart mimebodypart = null;
		javax.mail.internet.MimeMultipart mimemultipart = null;
		try {

			mimemessage = new javax.mail.internet.MimeMessage(session);
			mimemessage.setFrom(new javax.mail.internet.InternetAddress(propBdi.getProperty(CTE_FROM)));
			// Null or blank entries, such as those left by a trailing ';' in the address list, are
			// skipped; every other address becomes a TO recipient.
			for (int i = 0; i < arrstrEmailCC.length; i++) {
				String to = arrstrEmailCC[i];
				if (!(to == null || "".equals(to.trim()))) {
					mimemessage.addRecipient(javax.mail.Message.RecipientType.TO, new javax.mail.internet.InternetAddress(to));
				}
			}
			
			mimemessage.setSubject(strAsunto, "iso-8859-1");
			mimebodypart = new javax.mail.internet.MimeBodyPart();
			// The body is declared HTML in ISO-8859-1, matching the subject's charset.
			mimebodypart.setContent(strTexto, "text/html; charset=iso-8859-1");
			mimemultipart = new javax.mail.internet.MimeMultipart();
			mimemultipart.addBodyPart(mimebodypart);

			mimemessage.setSentDate(new java.util.Date());
			mimemessage.setContent(mimemultipart);
			// With auth, the connection goes to the mailserver host on the session's port (the
			// mailport value set above, port -1), using mailuser and mailpwd. Without auth,
			// Transport.send uses whatever SMTP settings the system properties hold.
			if (auth) {
				javax.mail.Transport tr = session.getTransport("smtp");
				if (tr != null) {
					tr.connect(propBdi.getProperty(CTE_MAIL_SERVER), -1, propBdi.getProperty(CTE_MAIL_USER), propBdi.getProperty(CTE_MAIL_PWD));
					log.trace("Enviando correo");
					tr.sendMessage(mimemessage, mimemessage.getAllRecipients());
					log.trace("Envio correo OK ");
					tr.close();
				}
			} else {
				log.trace("Enviando correo");
				javax.mail.Transport.send(mimemessage);
				log.trace("Envio correo OK ");
			}
		} catch (Exception ex) {
			// Failures are swallowed after logging, so start's run result does not depend on mail
			// delivery.
			Log.getInstance().error(Exception_helper.getStackTrace(ex));
		}
	}

}
