/*
 * Runs an alarm-calculation batch over a time range given as two command-line dates. The
 * constructor loads user, profile, country, language and database profile name from a properties
 * file, looks up the user's id in the database and parses both dates, keeping everything in
 * fields. It borrows a pooled connection for that lookup and returns it before finishing.
 * execute() then takes a fresh connection under the same profile name, passes it inside the shared
 * request header to CenSapCalcAlarmsHelper.calculateAlarms with the parsed range, commits, and
 * reports the outcome to CenBdiLogMonitor; main chains construction and execute and then ends the
 * JVM.
 */
package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.db.Pool;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenSapAlarmsCalculationBatch {

	/**
	 * Both date arguments must match this pattern, with a colon rather than a space between date
	 * and time; a value that does not parse makes the constructor throw.
	 */
	private final static String _szDateParseString = "yyyy-MM-dd:HH:mm:ss";
	/**
	 * Properties file holding the userName, profileQS, countryCode, languageCode and dbProfile
	 * keys, read through PropertiesLoader.
	 */
	private final static String _szPropertiesString = "ocen.sap.CenSapAlarmsCalculationBatch.properties";
	private final static String _szDefaultUserName = "userName";
	private final static String _szDefaultProfileId = "profileQS";
	private final static String _szDefaultCountryCode = "countryCode";
	private final static String _szDefaultLanguageCode = "languageCode";
	private final static String _szDefaultConnectionString = "dbProfile";
	private final static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";
	private final static String _szBundlePropertiesString = "ocen.bundle.properties";
	private final static String _szDefaultLocals = "locales";

	private final static String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	private final static String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";

	private final static String _BATCH_PROCESSS_NAME = "CenSapAlarmsCalculationBatch";

	/**
	 * Start and end of the calculation range, set only after both arguments parse and handed
	 * unchanged to calculateAlarms.
	 */
	private Timestamp dtIniDate = null;

	private Timestamp dtEndDate = null;

	private User stUser = null;
	private Profile stProfile = null;
	private Language stLanguage = null;
	private Country stCountry = null;

	/**
	 * Carries user, profile, language and country; execute adds the connection, so the helper
	 * receives all its context through this one object.
	 */
	private CenRqHeaderData stHeader = null;

	private Pool dbPool = null;
	/**
	 * Holds a connection only while the constructor looks up the user; that method frees it and
	 * sets it back to null, so execute does not use it.
	 */
	private Connection conn = null;

	/**
	 * Pool profile name from dbProfile, needed again by execute to obtain and free its own
	 * connection.
	 */
	private String szDBConnectionString = null;

	private ResourceBundle errorBundle = null;

	private Log logInstance = null;

	/**
	 * Se encarga de invocar el método de inicializcion de variables globales de la clase
	 * 
	 * @param szIniDate Fecha Inicial
	 * @param szEndDate Fecha Final
	 * @throws CenBusinessRuleException Error de ejecución de método
	 */
	public CenSapAlarmsCalculationBatch(String szIniDate, String szEndDate) throws CenBusinessRuleException {
		initializeDefaultInfo(szIniDate, szEndDate);
	}

	/**
	 * Se encarga de inicializar las variables globales
	 * 
	 * @param szIniDate Fecha Inicial
	 * @param szEndDate Fecha Final
	 * @throws CenBusinessRuleException Error de ejecución de método
	 */
	private void initializeDefaultInfo(String szIniDate, String szEndDate) throws CenBusinessRuleException {
		/** INITS */
		SimpleDateFormat fmtDateFormatter = null;
		Properties ptyAcquisitionBatch = null;
		String szPropertiesData = null;
		Properties ptyResourceBundle = null;
		Vector vTempUsers = null;

		/** INITIALIZATIONS */
		fmtDateFormatter = new SimpleDateFormat(_szDateParseString);
		logInstance = Log.getInstance();
		stUser = new User();
		stProfile = new Profile();
		stLanguage = new Language();
		stCountry = new Country();
		stHeader = new CenRqHeaderData();

		/** READING FROM BUNDLE PROFILE */
		try {
			// A missing or unreadable bundle properties file only logs a warning, and construction
			// goes on.
			ptyResourceBundle = PropertiesLoader.getInstance().getProperties(_szBundlePropertiesString);
			szPropertiesData = ptyResourceBundle.getProperty(_szDefaultLocals);
		} catch(Exception e) {
			logInstance.warning("[" + new Timestamp(System.currentTimeMillis()).toString() + "] Error: [" + e.toString() + "]");
		}

		/** READING FROM ACQUISITION PROFILE */
		ptyAcquisitionBatch = PropertiesLoader.getInstance().getProperties(_szPropertiesString);

		/** GETTING USER NAME */
		szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultUserName);
		// Each missing key only logs a warning and leaves the matching object without that value,
		// so startup continues until a later step needs it.
		if( szPropertiesData == null) {
			logInstance.warning("[" + new Timestamp(System.currentTimeMillis()).toString() + "] Error: User Login not found");
		} else {
			stUser.setName(szPropertiesData);
		}

		/** GETTING PROFILE ID */
		szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultProfileId);
		if( szPropertiesData == null) {
			logInstance.warning("[" + new Timestamp(System.currentTimeMillis()).toString() + "] Error: Profile not found");
		} else {
			// A non-numeric profileQS makes Long.valueOf throw NumberFormatException here, outside
			// the try block, so it leaves the constructor without being converted.
			stProfile.setId(Long.valueOf(szPropertiesData));
		}

		/** GETTING COUNTRY ID */
		szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultCountryCode);
		if( szPropertiesData == null) {
			logInstance.warning("[" + new Timestamp(System.currentTimeMillis()).toString() + "] Error: Country not found");
		} else {
			stCountry.setCountryCode(szPropertiesData);
		}

		/** GETTING LANGUAGE ID */
		szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultLanguageCode);
		if( szPropertiesData == null) {
			logInstance.warning("[" + new Timestamp(System.currentTimeMillis()).toString() + "] Error: Language not found");
		} else {
			stLanguage.setLanguageCode(szPropertiesData);
		}

		/** GETTING CONNECTION */
		szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultConnectionString);
		if( szPropertiesData == null) {
			logInstance.warning("[" + new Timestamp(System.currentTimeMillis()).toString() + "] Error: Connection not found");
		} else {
			szDBConnectionString = szPropertiesData;
			dbPool = Pool.getInstance();
			// The connection is registered under this class name; the same profile name and class
			// name are passed back to freeConnection.
			conn = dbPool.getConnection(szPropertiesData, (this.getClass()).getName());
		}

		// Error messages come from this bundle for the locale built from the configured language
		// and country; the catch blocks below cast it to CenSapResourceBundle.
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(stLanguage.getLanguageCode(), stCountry.getCountryCode()));

		stHeader.setUser(stUser);
		stHeader.setProfile(stProfile);
		stHeader.setLanguage(stLanguage);
		stHeader.setCountry(stCountry);

		try {
			// If dbProfile was absent, conn is still null here, and the failure of this call is
			// reported by the Throwable handler as ErrorWhileExecutingMethod.
			conn.setAutoCommit(false);
			vTempUsers = GcssUser.search(conn, "LOGIN_NAME = '" + stUser.getName() + "'", "");
			// An empty result stops construction with code -100; when several users match, the
			// first one's id is taken.
			if( vTempUsers == null || vTempUsers.size() <= 0) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error: User not found.");
				throw new CenBusinessRuleException(-100, "User not found", "User not found. Login:[" + stUser.getName() + "]");
			}
			stUser.setId(((GcssUser) vTempUsers.elementAt(0)).getUserId());

			// The dates are parsed only after the user is found, so a bad date is reported only
			// for a known user; either bad date raises ParseException and the batch never runs.
			dtIniDate = new Timestamp(fmtDateFormatter.parse(szIniDate).getTime());
			dtEndDate = new Timestamp(fmtDateFormatter.parse(szEndDate).getTime());
		} catch(CenBusinessRuleException e) {
			// Rethrown as it is, so the not-found error is not wrapped again by the Throwable
			// handler below.
			throw e;
		} catch(SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB));
		} catch(ParseException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: El Argumento de entrada: [" + szIniDate + "] o [" + szEndDate
					+ "] NO se corresponde con el formato de fecha :[" + _szDateParseString + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_EXECUTING_METHOD, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
		} catch(Throwable e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_EXECUTING_METHOD, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
		} finally {
			// Runs on success and on every failure, so the lookup connection, whenever one was
			// obtained, goes back to the pool before the constructor exits.
			if( conn != null ) {
				dbPool.freeConnection(szDBConnectionString, (this.getClass()).getName(), conn);
				conn = null;
			}
		}
	}

	/**
	 * Se encarga de ejecutar el batch de cálculo de alarmas
	 */
	public void execute() {

		/** CONNECTIONS */
		Pool dbPool = null;
		// Local connection that shadows the field; taken from the pool under the profile name
		// stored by the constructor.
		Connection conn = null;

		try {

			/** INICIALIZAR LA INFORMACION DEL MONITOR */
			CenBdiLogMonitor.initExecution("OCENACAL");

			logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio del proceso CenSapAlarmsCalculationBatch");

			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(szDBConnectionString, (this.getClass()).getName());

			/** GETTING DATABASE CONNECTION */
			conn.setAutoCommit(false);
			// The helper gets the connection only through the header, so all its work falls in
			// this one transaction with autocommit off.
			stHeader.setConn(conn);

			// Calculo de Alarmas
			CenSapCalcAlarmsHelper.calculateAlarms(stHeader, dtIniDate, dtEndDate);
			logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Cálculo de Alarmas realizado.");

			// Commit comes only after the helper returns, so a failure anywhere in the calculation
			// leaves nothing committed.
			conn.commit();
			CenBdiLogMonitor.endExecutionOK();
		} catch(BusinessRuleException e) {
			// Failures are recorded in the monitor and not rethrown, so main sees a normal return.
			CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(e));
			CenBdiLogMonitor.endExecutionNOK(CenBdiLogMonitor.standardMessage("Batch de cálculo de alarmas finalizado con errores", e));
		} catch(Exception e) {
			CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(e));
			CenBdiLogMonitor.endExecutionNOK(CenBdiLogMonitor.standardMessage("Batch de cálculo de alarmas finalizado con errores", e));
		} finally {
			try {
				/** FREE THE CONNECTION */
				if( conn != null ) {
					// Rollback runs on both paths: after a commit nothing is pending, and after a
					// failure it discards partial work before the connection returns to the pool.
					conn.rollback();
					dbPool.freeConnection(szDBConnectionString, (this.getClass()).getName(), conn);
					conn = null;
				}
			} catch(Throwable e) {
				logInstance.error(Exception_helper.getStackTrace(e));
			}
			// Flushes the accumulated log whether the calculation succeeded or not.
			logInstance.dump();
		}

		logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Saliendo del proceso CenSapAlarmsCalculationBatch");
	}

	/**
	 * Se encarga de inicializar y ejecutar la clase CenSapAlarmsCalculationBatch
	 * 
	 * @param args Argumentos
	 */
	public static void main(String[] args) {
		/** INITS */
		CenSapAlarmsCalculationBatch stProcessClass = null;
		Log logInstance = null;
		int iExitCode = 0;
		logInstance = Log.getInstance();

		// A bad date, an unknown user or any other failure is logged here and the process ends
		// with a non-zero exit code.
		try {
			// The first argument is the start date and the second the end date; any further
			// arguments are ignored.
			if( args.length > 1 ) {
				stProcessClass = new CenSapAlarmsCalculationBatch(args[0], args[1]);
				stProcessClass.execute();
			} else {
				// On this path main returns without reaching System.exit, after dumping the log
				// here and again in finally.
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "] Error : Not enough inputs. Input:[" + args.toString() + "]");
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "] Usage : " + _BATCH_PROCESSS_NAME + " <Initial Date> <Final Date>");
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "] \t\tInitial Date: Date with \"" + _szDateParseString + "\" format");
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "] \t\tFinal Date  : Date with \"" + _szDateParseString + "\" format");
				logInstance.dump();
				return;
			}
		} catch(Throwable e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			// Failures handled inside execute never arrive here, so they leave the exit code at 0.
			iExitCode = 1;
		} finally {
			logInstance.dump();
		}
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Saliendo del main");
		// Forzar el salir del batch.
		System.exit(iExitCode);
	}
}
