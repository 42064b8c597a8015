/*
 * Runs one batch pass that sends the day's unavailability rows to one or two external interfaces.
 * main first checks an enable flag. When the flag is set, it loads the error bundle, takes a
 * pooled connection with auto-commit off, fills a request header from properties and calls start.
 * start runs a named query for today's date and flattens each row into parallel label and value
 * lists. It builds a timestamped file name and passes the lists to the interface launch helper,
 * once more for a second machine when that is enabled. Interface ids are found through a global
 * constant that names an interface code. main commits and returns the connection to the pool in
 * its finally block.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfase;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeInterfEMSIndisponibilidades {

	private static Log logInstance = Log.getInstance();

	private static final String SZOPEPROPERTIESBUNDLE = "ocen.operacion.bundle.properties";

	/**
	 * The bundle base name is this package, a '.', then the baseNameBundle property of the chosen
	 * bundle properties file.
	 */
	private static final String SZBUNDLEPACKAGE = "com.cydenex.ocen.util.bundle";

	private static final char CHARPOINT = '.';
	
	private static final String CTEBUNDLENAME = "baseNameBundle";

	/**
	 * Supplies the locale codes and the numeric user and profile ids that fillHeader,
	 * getErrorBundleOPE and getErrorBundleBDI read.
	 */
	private static final String SZFILEPROPERTIESGENERAL = "ocen.operacion.batchProcessList.InterfaceEMS.properties";

	private static final String CTELANGUAGECODE = "language_code";
	
	private static final String CTECOUNTRYCODE = "country_code";
	
	private static final String CTEUSERID = "user_id";
	
	private static final String CTEPROFILE = "profile_id";

	/**
	 * Pool owner name used when taking the connection; liberarConexion derives the same string
	 * from getClass().getName(), so the connection is freed under the key it was taken with.
	 */
	private static final String CLASSNAME = "com.cydenex.ocen.operacion.domain.CenOpeInterfEMSIndisponibilidades";

	private static final int ERRORBUSSINESCODE = -100;

	private static final String SZBDIPROPERTIESBUNDLE = "ocen.bdi.bundle.properties";

	/**
	 * Global constants whose stored value is an interface code, resolved to a numeric id by
	 * getInterfaceId and getInterfaceIdSecondMachine respectively.
	 */
	private static final String GLOBALCTEINTERFACENAME = "OPE_EMS_Indisp_interface_cod";
	
	private static final String GLOBALCTEINTERFACENAME2 = "OPE_EMS_Indisp_interface_2_cod";

	/**
	 * The method name is given to GcqsQuerySystem; the query name selects which result set to read
	 * after execute.
	 */
	private static final String STRMETHODGETINDISPONIBILIDADES = "CENOPE_MET_SEND_INDISPONIBILIDADES";

	private static final String STRQUERYGETINDISPONIBILIDADES = "CENOPE_QRY_SEND_INDISPONIBILIDADES";

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	public static void main(String[] args) {

		Connection conn = null;

		ResourceBundle errorBundle = null;

		CenRqHeaderData header = null;

		logInstance.trace("BEGIN CenOpeInterfEMSIndisponibilidades");

		try {

			// The execution is registered with the monitor before any other work, so that
			// endExecutionOK or endExecutionNOK can close it on every path.
			CenBdiLogMonitor.initExecution("OCENOPESIN");

			boolean booEnableInterfaz = CenOpeShared
					.getEnableInterfazEMSIndisponibilidades();

			// When the interface is disabled, no connection is opened and the run still ends as
			// OK.
			if (booEnableInterfaz) {

				logInstance.trace("Interfaz habilitado.");


				errorBundle = getErrorBundleOPE();

				// Auto-commit is switched off here, so any changes made during start become
				// durable only at the commit in the finally block.
				conn = getConnection(errorBundle);

				header = new CenRqHeaderData();

				fillHeader(header, conn, errorBundle);

				start(header, conn);

			} else {
				logInstance.trace("Interfaz deshabilitado.");
			}

			CenBdiLogMonitor.endExecutionOK();

		} catch (BusinessRuleException e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "
					+ CenBdiLogMonitor.standardMessage(e.toString(), e));
		} finally {
			// The commit runs whether start returned normally or threw; a commit failure is
			// reported to the monitor as NOK.
			try {
				if (conn != null) {
					conn.commit();
				}
			} catch (SQLException ex) {
				CenBdiLogMonitor.endExecutionNOK("Error inesperado: "
						+ CenBdiLogMonitor.standardMessage(ex.toString(), ex));
			}
			if (conn != null) {
				liberarConexion(conn);
			}
		}

		logInstance.trace("END CenOpeInterfEMSIndisponibilidades");
	}

	/**
	 * Builds a second header on the same connection with the BDI error bundle, then queries,
	 * flattens rows and launches the interfaces. Database failures are turned into
	 * CenBusinessRuleException with code -100 and the ErrorWhileOperatingDatabase message.
	 */
	private static void start(CenRqHeaderData header, Connection conn)
			throws BusinessRuleException {

		ResourceBundle errorBDI = null;

		CenRqHeaderData headerBDI = null;

		ArrayList lstInterfaceData = new ArrayList();

		ArrayList lstInterfaceLabels = new ArrayList();

		// vecArgsFinal must be created as a Vector, because it is cast to Vector when passed to
		// the GcqsQuerySystem constructor.
		List vecArgs = new Vector(1);
		List vecArgsFinal = new Vector(1);

		String strMethod = "";

		ResultSet rset = null;

		GcqsQuerySystem querySystem = null;

		errorBDI = getErrorBundleBDI();

		headerBDI = new CenRqHeaderData();

		fillHeader(headerBDI, header.getConn(), errorBDI);

		Calendar cal = null;
		// The calendar is read before the query runs, so the file name reflects the moment start
		// began, not when the rows were fetched.
		cal = GregorianCalendar.getInstance();

		try {

			strMethod = STRMETHODGETINDISPONIBILIDADES;

			// java.sql.Date.toString gives yyyy-mm-dd, so the query's only argument is today's
			// date in that form.
			vecArgs.add(new Date(System.currentTimeMillis()).toString());
			vecArgsFinal.add(vecArgs);

			querySystem = new GcqsQuerySystem(strMethod, (Vector) vecArgsFinal,
					header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage()
							.getLanguageCode(), header.getCountry()
							.getCountryCode());

			querySystem.setConnection(conn);

			querySystem.execute();

			rset = querySystem.getResultSet(STRQUERYGETINDISPONIBILIDADES);

			// Each row adds ten label/value pairs, and labels repeat for every row, so index i of
			// both lists always belongs together; three rows give 30 entries in each. When the
			// query returns no rows, both lists stay empty but are still passed to the launch
			// helper.
			while (rset.next()) {

				lstInterfaceLabels.add("TIPO");
				lstInterfaceData.add(rset.getString("TIPO"));

				lstInterfaceLabels.add("CODIGO_OFERTA");
				// The output label differs from the source column here and for the date, time and
				// energy fields, so renaming a column means changing only the getString argument.
				lstInterfaceData.add(rset.getString("UOG"));

				lstInterfaceLabels.add("CODIGO_OPERADOR");
				lstInterfaceData.add(rset.getString("CODIGO_OPERADOR"));

				lstInterfaceLabels.add("UNIDAD_FISICA");
				lstInterfaceData.add(rset.getString("UNIDAD_FISICA"));

				lstInterfaceLabels.add("FECHA_INICIO");
				lstInterfaceData.add(rset.getString("FECHA_INI"));

				lstInterfaceLabels.add("FECHA_FIN");
				lstInterfaceData.add(rset.getString("FECHA_FIN"));

				lstInterfaceLabels.add("HORA_INICIO");
				lstInterfaceData.add(rset.getString("HORA_INI"));

				lstInterfaceLabels.add("HORA_FIN");
				lstInterfaceData.add(rset.getString("HORA_FIN"));

				lstInterfaceLabels.add("ENERGIA");
				lstInterfaceData.add(rset.getString("ENE_INDISPONIBLE"));

				lstInterfaceLabels.add("MOTIVO");
				lstInterfaceData.add(rset.getString("MOTIVO"));

			}

			// Each part is prefixed with "00" and the last two characters are kept. Day 5 becomes
			// "005", which gives "05". Calendar.MONTH is zero-based, so month index 2 gives "03".
			// For hour 9 and minute 7 the name is "indisponibilidades_0503", then the four-digit
			// year, then "0907.txt".
			String sCeros = "00";
			String sFileName = "indisponibilidades_"
					+ (sCeros + cal.get(Calendar.DATE)).substring((sCeros + cal
							.get(Calendar.DATE)).length()
							- sCeros.length())
					+ (sCeros + (cal.get(Calendar.MONTH) + 1))
							.substring((sCeros + (cal.get(Calendar.MONTH) + 1))
									.length()
									- sCeros.length()) + cal.get(Calendar.YEAR)
					+ (sCeros + cal.get(Calendar.HOUR_OF_DAY))
							.substring((sCeros + cal.get(Calendar.HOUR_OF_DAY))
									.length()
									- sCeros.length())
					+ (sCeros + cal.get(Calendar.MINUTE)).substring((sCeros + cal
							.get(Calendar.MINUTE)).length()
							- sCeros.length()) + ".txt";

			// The interface id is resolved at launch time, so a missing global constant or
			// interface raises a CenBusinessRuleException after the rows have been read.
			CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(
					headerBDI, getInterfaceId(headerBDI), lstInterfaceData,
					lstInterfaceLabels, sFileName);

			// The second launch reuses the same lists and file name and runs only when the
			// second-machine flag is set.
			if (CenOpeShared.getOpeEnableIntSecondMachineEMSIN()) {
				CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(
						headerBDI, getInterfaceIdSecondMachine(headerBDI),
						lstInterfaceData, lstInterfaceLabels, sFileName);				
			}

		} catch (GcqsQuerySystemException e) {

			// Printed and rethrown, so main ends the run as NOK.
			e.printStackTrace();
			String key = "ErrorWhileOperatingDatabase";
			String message = headerBDI.getErrBundle().getString(key);
			message = String_helper.format(message, e.getMessage());
			throw new CenBusinessRuleException(ERRORBUSSINESCODE, key,
					message);

		} catch (SQLException e) {

			String key = "ErrorWhileOperatingDatabase";
			String message = headerBDI.getErrBundle().getString(key);
			message = String_helper.format(message, e.getMessage());
			throw new CenBusinessRuleException(ERRORBUSSINESCODE, key,
					message);
		} finally {

			// Cleanup problems are only printed, so they never replace an exception already thrown
			// from the try block.
			if (querySystem != null) {
				try {
					querySystem.closeStatements();
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
			}

			if (rset != null) {
				try {
					rset.close();
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
			}

		}

	}

	/**
	 * Any SQLException from the pool or from setAutoCommit is rethrown as a
	 * CenBusinessRuleException carrying the OPE bundle message.
	 */
	private static Connection getConnection(ResourceBundle errorBundle)
			throws CenBusinessRuleException {

		Pool refPool = null;

		Connection refConnection = null;

		try {
			refPool = Pool.getInstance();
			refConnection = refPool.getConnection("dbcenope",
					CLASSNAME);
			refConnection.setAutoCommit(false);

		} catch (SQLException e) {
			String key = "ErrorWhileOperatingDatabase";
			String message = errorBundle.getString(key);
			message = String_helper.format(message, e.getMessage());
			throw new CenBusinessRuleException(ERRORBUSSINESCODE, key,
					message);
		}
		return refConnection;
	}

	private static void liberarConexion(Connection conn) {
		Pool refPool = null;

		refPool = Pool.getInstance();
		refPool.freeConnection("dbcenope",
				new CenOpeInterfEMSIndisponibilidades().getClass().getName(),
				conn);
	}

	/**
	 * Fills every header field from the general properties file. A missing or non-numeric user_id
	 * or profile_id makes the Long constructor or Long.parseLong throw NumberFormatException.
	 */
	private static void fillHeader(CenRqHeaderData header, Connection conn,
			ResourceBundle errorBundle) {

		PropertiesLoader propertiesLoader = null;
		Properties prop = null;

		String strLanguageCode = null;
		String strCountryCode = null;
		Long lUserId = null;
		String strProfile = null;

		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader
				.getProperties(SZFILEPROPERTIESGENERAL);

		strLanguageCode = prop.getProperty(CTELANGUAGECODE);
		strCountryCode = prop.getProperty(CTECOUNTRYCODE);
		lUserId = new Long(prop.getProperty(CTEUSERID));
		strProfile = prop.getProperty(CTEPROFILE);

		User user = new User();
		user.setId(lUserId);

		Language language = new Language();
		language.setLanguageCode(strLanguageCode);

		Country country = new Country();
		country.setCountryCode(strCountryCode);

		Profile profile = new Profile();
		profile.setId(Long.parseLong(strProfile));

		header.setConn(conn);
		header.setErrBundle(errorBundle);
		header.setUser(user);
		header.setLanguage(language);
		header.setProfile(profile);
		header.setCountry(country);
		header.setLog(logInstance);

	}

	/**
	 * Same steps as getErrorBundleBDI; the two differ only in which properties file names the
	 * bundle class.
	 */
	private static ResourceBundle getErrorBundleOPE()
			throws CenBusinessRuleException {
		ResourceBundle errorBundle = null;

		PropertiesLoader propertiesLoader = null;
		Properties prop = null;

		String bundleClass = null;

		String strLanguageCode = null;
		String strCountryCode = null;

		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader
				.getProperties(SZOPEPROPERTIESBUNDLE);

		bundleClass = SZBUNDLEPACKAGE + CHARPOINT
				+ prop.getProperty(CTEBUNDLENAME);

		prop = propertiesLoader
				.getProperties(SZFILEPROPERTIESGENERAL);

		strLanguageCode = prop.getProperty(CTELANGUAGECODE);
		strCountryCode = prop.getProperty(CTECOUNTRYCODE);

		errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(
				strLanguageCode, strCountryCode));

		return errorBundle;
	}

	private static ResourceBundle getErrorBundleBDI()
			throws CenBusinessRuleException {
		ResourceBundle errorBundle = null;

		PropertiesLoader propertiesLoader = null;
		Properties prop = null;

		String bundleClass = null;

		String strLanguageCode = null;
		String strCountryCode = null;

		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader
				.getProperties(SZBDIPROPERTIESBUNDLE);

		bundleClass = SZBUNDLEPACKAGE + CHARPOINT
				+ prop.getProperty(CTEBUNDLENAME);

		prop = propertiesLoader
				.getProperties(SZFILEPROPERTIESGENERAL);

		strLanguageCode = prop.getProperty(CTELANGUAGECODE);
		strCountryCode = prop.getProperty(CTECOUNTRYCODE);

		errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(
				strLanguageCode, strCountryCode));

		return errorBundle;
	}

	/**
	 * Two lookups are chained: global constant to interface code, then interface code to id, and
	 * the first match of each search is used. -1 is never returned, because every path either
	 * assigns the found id or throws GlobaCteNotFound, InterfaceNotFound or
	 * ErrorWhileOperatingDatabase.
	 */
	private static long getInterfaceId(CenRqHeaderData header)
			throws CenBusinessRuleException {

		CenbdtGlobalCte pGlobalCte = null;

		long lInterfaceId = -1;

		String strInterfaceCod = null;
		CenbdtInterfase pInterface = null;

		try {
			List list = CenbdtGlobalCte.search(header.getConn(),
					"GLOBAL_CTE = '" + GLOBALCTEINTERFACENAME + "'", null);

			if (list.isEmpty()) {
				logInstance.error("No se ha encontrado la constante global "
						+ GLOBALCTEINTERFACENAME);
				String key = "GlobaCteNotFound";
				String message = header.getErrBundle().getString(key);
				message = String_helper.format(message,
						GLOBALCTEINTERFACENAME);
				throw new CenBusinessRuleException(ERRORBUSSINESCODE, key,
						message);
			}

			pGlobalCte = (CenbdtGlobalCte) list.get(0);

			strInterfaceCod = pGlobalCte.getValor();

			List lInterfase = CenbdtInterfase.search(header.getConn(),
					"COD_INTERFASE = '" + strInterfaceCod + "'", null);

			if (lInterfase.isEmpty()) {
				logInstance.error("No se ha encontrado la interface "
						+ strInterfaceCod);
				String key = "InterfaceNotFound";
				String message = header.getErrBundle().getString(key);
				message = String_helper.format(message,
						GLOBALCTEINTERFACENAME);
				throw new CenBusinessRuleException(ERRORBUSSINESCODE, key,
						message);
			}

			pInterface = (CenbdtInterfase) lInterfase.get(0);

			lInterfaceId = pInterface.getIdInterfase();

		} catch (SQLException e) {

			String key = "ErrorWhileOperatingDatabase";
			String message = header.getErrBundle().getString(key);
			message = String_helper.format(message, e.getMessage());
			throw new CenBusinessRuleException(ERRORBUSSINESCODE, key,
					message);
		}

		return lInterfaceId;
	}
	
	/**
	 * Identical to getInterfaceId except that it reads the second global constant.
	 */
	private static long getInterfaceIdSecondMachine(CenRqHeaderData header)
			throws CenBusinessRuleException {

		CenbdtGlobalCte pGlobalCte = null;

		long lInterfaceId = -1;

		String strInterfaceCod = null;
		CenbdtInterfase pInterface = null;

		try {
			List list = CenbdtGlobalCte.search(header.getConn(),
					"GLOBAL_CTE = '" + GLOBALCTEINTERFACENAME2 + "'", null);

			if (list.isEmpty()) {
				logInstance.error("No se ha encontrado la constante global "
						+ GLOBALCTEINTERFACENAME2);
				String key = "GlobaCteNotFound";
				String message = header.getErrBundle().getString(key);
				message = String_helper.format(message,
						GLOBALCTEINTERFACENAME2);
				throw new CenBusinessRuleException(ERRORBUSSINESCODE, key,
						message);
			}

			pGlobalCte = (CenbdtGlobalCte) list.get(0);

			strInterfaceCod = pGlobalCte.getValor();

			List lInterfase = CenbdtInterfase.search(header.getConn(),
					"COD_INTERFASE = '" + strInterfaceCod + "'", null);

			if (lInterfase.isEmpty()) {
				logInstance.error("No se ha encontrado la interface "
						+ strInterfaceCod);
				String key = "InterfaceNotFound";
				String message = header.getErrBundle().getString(key);
				message = String_helper.format(message,
						GLOBALCTEINTERFACENAME2);
				throw new CenBusinessRuleException(ERRORBUSSINESCODE, key,
						message);
			}

			pInterface = (CenbdtInterfase) lInterfase.get(0);

			lInterfaceId = pInterface.getIdInterfase();

		} catch (SQLException e) {

			String key = "ErrorWhileOperatingDatabase";
			String message = header.getErrBundle().getString(key);
			message = String_helper.format(message, e.getMessage());
			throw new CenBusinessRuleException(ERRORBUSSINESCODE, key,
					message);
		}

		return lInterfaceId;
	}

}
