package com.cydenex.ocen.shp.domain.batch.gc;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenshpGcCargaFicherosMedicionesBatch {
	private static Log log = Log.getInstance();
	/**
	 * This is static and is reset by every constructor. start() uses whatever value the most
	 * recent construction left, so the day it loads is the one before that moment.
	 */
	private static Date datCurrentTime = new Date(new java.util.Date().getTime());

	/**
	 * These fields are static, so each call to start() overwrites them for every instance and for
	 * every query method that reads them.
	 */
	private static String strCTETIPOINFRAESTRUCTURA = "";
	private static String strCTECODIGOCONTRATOINFRASAGUNTO = "";
	private static String strCTETIPOPUNTOCONEX = "";
	private static String strCTEIDENTTIPOCLIENTE = "";
	private static String strLanguage = "";
	private static String strCountry = "";
	private static long loUserId = 0L;
	private static String struserName = "";
	private static long loprofileId = 0L;

	// Variables de conexion
	private GcqsQuerySystem querySystem = null, querySystem2 = null;

	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Constructor
	 */
	public CenshpGcCargaFicherosMedicionesBatch() {
		log = Log.getInstance();
		datCurrentTime = new Date(new java.util.Date().getTime());
	}

	/**
	 * Este metodo es el que se ejecuta al llamar desde el schedule
	 */
	public void start() {
		log.trace("[CenshpGcCargaFicherosMedicionesBatch] Running Batch CenshpGcCargaFicherosMedicionesBatch... ");

		java.sql.Connection conn = null;
		Pool dbPool = null;
		Properties propiedades = null;
		ResourceBundle errorBundle = null;

		Calendar cDiaGas = Calendar.getInstance();
		String strfile = "todos";

		try {
			cDiaGas.setTime(new java.util.Date(datCurrentTime.getTime()));
			// Moves the calendar to the previous day at 00:00:00. For a run at 14:35 on the 10th
			// it becomes the 9th at midnight. On the 1st, DATE - 1 rolls back to the last day of
			// the previous month because Calendar is lenient by default.
			cDiaGas.set(cDiaGas.get(Calendar.YEAR), cDiaGas.get(Calendar.MONTH), cDiaGas.get(Calendar.DATE) - 1, 0, 0, 0);
			// The six-argument set() leaves milliseconds untouched, so without this line the day
			// would keep the milliseconds of the current time.
			cDiaGas.set(Calendar.MILLISECOND, 0);

			// Recogemos los parametros de arranque
			propiedades = PropertiesLoader.getInstance().getProperties("ocen.shp.CenShpGcInterfacesXML.properties");
			strLanguage = propiedades.getProperty("languageCode");
			strCountry = propiedades.getProperty("countryCode");
			struserName = propiedades.getProperty("userName");
			// Long.valueOf throws if userId or profile_id is missing or not numeric. The outer
			// catch then logs the error and rolls back.
			loUserId = Long.valueOf(propiedades.getProperty("userId")).longValue();
			loprofileId = Long.valueOf(propiedades.getProperty("profile_id")).longValue();
			log.trace("[CenshpGcCargaFicherosMedicionesBatch] strLanguage=" + strLanguage + ";");
			log.trace("[CenshpGcCargaFicherosMedicionesBatch] strCountry=" + strCountry + ";");
			log.trace("[CenshpGcCargaFicherosMedicionesBatch] _strUserName=" + struserName + ";");
			log.trace("[CenshpGcCargaFicherosMedicionesBatch] _userId=" + loUserId + ";");
			log.trace("[CenshpGcCargaFicherosMedicionesBatch] _profileId=" + loprofileId + ";");

			// Recuperamos los pools
			errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage, strCountry));

			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(CenShpShared.DB, (new CenshpGcCargaFicherosMedicionesBatch()).getClass().getName());
			// Auto-commit is off so the whole load is either committed once below or rolled back
			// in the catch.
			conn.setAutoCommit(false);

			// Carga de ficheros del dia de gas anterior.
			createCargaFicheros(new Date(((java.util.Date) cDiaGas.getTime()).getTime()), new Date(((java.util.Date) cDiaGas.getTime()).getTime()), strfile, conn, errorBundle, false);

			log.trace("commit");
			conn.commit();

		} catch (Exception e) {
			log.error("[CenshpGcCargaFicherosMedicionesBatch] : " + e.getMessage());
			try {
				log.trace("rollback");
				conn.rollback();
			} catch (Exception e2) {
				log.trace(e2.toString());
			}
		} finally {
			// The connection is returned only when the pool instance was obtained.
			if (dbPool != null) {
				dbPool.freeConnection(CenShpShared.DB, "com.cydenex.ocen.shp.domain.batch.gc.CenshpGcXmlMedicionesBatch", conn);
			}
			conn = null;
			log.trace("[CenshpGcCargaFicherosMedicionesBatch] End Batch CenshpGcCargaFicherosMedicionesBatch");
			log.dump();
		}
	}

	/**
	 * Este metodo es el que se ejecuta al llamar desde la gestion de cargas manuales del GC.
	 */
	public void start(Date dateBegin, Date dateEnd, String file, String language, String country, long profileId, long userId, String strUserName, Connection conn, ResourceBundle errorBundle, boolean boManual)
			throws BusinessRuleException {
		log.trace("[CenshpGcCargaFicherosMedicionesBatch] Running XML Meditions... ");

		// This entry point neither commits, rolls back nor frees the connection. The caller owns
		// the connection and its transaction, and any BusinessRuleException propagates to the
		// caller.
		strLanguage = language;
		strCountry = country;
		loprofileId = profileId;
		loUserId = userId;
		struserName = strUserName;

		log.trace("[CenshpGcCargaFicherosMedicionesBatch] strLanguage=" + strLanguage + ";");
		log.trace("[CenshpGcCargaFicherosMedicionesBatch] strCountry=" + strCountry + ";");
		log.trace("[CenshpGcCargaFicherosMedicionesBatch] _strUserName=" + strUserName + ";");
		log.trace("[CenshpGcCargaFicherosMedicionesBatch] _userId=" + userId + ";");
		log.trace("[CenshpGcCargaFicherosMedicionesBatch] _profileId=" + loprofileId + ";");

		createCargaFicheros(dateBegin, dateEnd, file, conn, errorBundle, boManual);
		log.trace("[CenshpGcCargaFicherosMedicionesBatch] End XML Meditions... ");
	}

	// ///////////////////////////////////////////
	/**
	 * Este metodo ejecuta las consultas de carga de ficheros de mediciones entre las fechas indicadas.
	 * @param dateBegin
	 * @param dateEnd
	 * @param conn
	 * @param errorBundle
	 * @return List
	 * @throws BusinessRuleException
	 */
	private List executeQuerys(Date dateBegin, Date dateEnd, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException {
		String strmethodName = "CENSHP_GC_CARGA_FICHEROS_MEDICIONES_METHOD";
		List results = new Vector();

		try {
			log.trace("<--------------BEGIN executeQuerys()-------------->");
			// java.sql.Date.toString gives the yyyy-mm-dd form, and that string is what every
			// query receives.
			String strDateBegin = dateBegin.toString();
			String strDateEnd = dateEnd.toString();

			// se construye el array de objetos con todos los valores necesarios para recuperar la informacion
			Vector arguments = new Vector(1);

			// argumentos de la query 1
			Vector argV1 = new Vector(2);
			argV1.add(strDateBegin);
			argV1.add(strDateEnd);
			arguments.add(argV1);

			// argumentos de la query 4
			Vector argV4 = new Vector(2);
			argV4.add(strDateBegin);
			argV4.add(strDateEnd);
			arguments.add(argV4);

			// argumento de la query 5
			Vector argV5 = new Vector(2);
			// Queries 5, 7 and 9 take the connection-point type first and then the two dates.
			argV5.add(strCTETIPOPUNTOCONEX);
			argV5.add(strDateBegin);
			argV5.add(strDateEnd);
			arguments.add(argV5);

			// argumentos de la query 6
			Vector argV6 = new Vector(1);
			// Query 6 takes only the client-type identifier and no dates.
			argV6.add(strCTEIDENTTIPOCLIENTE);
			arguments.add(argV6);

			// argumentos de la query 7
			Vector argV7 = new Vector(2);
			argV7.add(strCTETIPOPUNTOCONEX);
			argV7.add(strDateBegin);
			argV7.add(strDateEnd);
			arguments.add(argV7);

			// argumentos de la query 8
			Vector argv8 = new Vector(2);
			// Query 8 takes four values: infrastructure type, contract code, begin date, end date.
			argv8.add(strCTETIPOINFRAESTRUCTURA);
			argv8.add(strCTECODIGOCONTRATOINFRASAGUNTO);
			argv8.add(strDateBegin);
			argv8.add(strDateEnd);
			arguments.add(argv8);

			// argumentos de la query 9
			Vector argV9 = new Vector(2);
			argV9.add(strCTETIPOPUNTOCONEX);
			argV9.add(strDateBegin);
			argV9.add(strDateEnd);
			arguments.add(argV9);

			// argumentos de la query 10
			Vector argV10 = new Vector(2);
			argV10.add(strDateBegin);
			argV10.add(strDateEnd);
			arguments.add(argV10);

			// se instancia el objeto de llamada al QuerySystem
			querySystem2 = new GcqsQuerySystem(strmethodName, arguments, 0L, null, 0L, strLanguage, strCountry);

			// Se asigna la conexion
			querySystem2.setConnection(conn);
			// se realiza la consulta
			querySystem2.execute();
			// se recuperan todos los resultados en un objeto tipo vector
			results = querySystem2.getResults();

		} catch (GcqsQuerySystemException e) {
			log.error(e.toString());
			e.printStackTrace();
			// Both catch paths build the same message. The general one appends "*" to tell
			// failures outside the query system apart.
			throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " " + strmethodName, CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " " + strmethodName + "*", CenShpShared.ERROR_CODE);
		}
		log.trace("<----------------END executeQuerys()---------------->");
		// Failures throw instead of returning, so an empty list here means the queries ran and
		// found nothing.
		return results;
	}

	/**
	 * desc Método que ejecuta la consulta de posicion
	 * @param conn
	 * @param errorBundle
	 * @param ctePosicion
	 * @return List
	 * @throws BusinessRuleException
	 */
	private List execQueryPosicion(Connection conn, ResourceBundle errorBundle, String ctePosicion) throws BusinessRuleException {

		//Nombre del metodo
		String strmethodName = "CENSHP_GC_LOAD_FILES_MED_POSICION_METHOD";
		// Declaramos la lista sobre la que vamos a introducir los datos
		List results = new Vector();
		Vector arguments = new Vector(1);

		try {
			log.trace("<--------------BEGIN execQueryPosicion()-------------->");

			// argumentos de la query
			Vector argV1 = new Vector(1);
			// The only argument is the position constant supplied by the caller.
			argV1.add(ctePosicion);
			arguments.add(argV1);

			// se instancia el objeto de llamada al QuerySystem
			querySystem = new GcqsQuerySystem(strmethodName, arguments, 0L, null, 0L, strLanguage, strCountry);
			// Se asigna la conexion
			querySystem.setConnection(conn);
			// se realiza la consulta
			querySystem.execute();
			// se recuperan todos los resultados en un objeto tipo vector
			results = querySystem.getResults();

		} catch (GcqsQuerySystemException e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " " + strmethodName, CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " " + strmethodName + "*", CenShpShared.ERROR_CODE);
		}
		log.trace("<----------------END execQueryPosicion()---------------->");

		return results;
	}

	/**
	 * desc Método que ejecuta la consulta de descripcion de la planta destino
	 * @param conn
	 * @param errorBundle
	 * @param codigo
	 * @return List
	 * @throws BusinessRuleException
	 */
	private List execQueryDesPlantaDestino(Connection conn, ResourceBundle errorBundle, String codigo) throws BusinessRuleException {

		//Nombre del metodo
		String strmethodName = "CENSHP_GC_LOAD_FILES_MED_DESCRIP_PLANTA_DESTIN_METHOD";
		// Declaramos la lista sobre la que vamos a introducir los datos
		List results = new Vector();
		Vector arguments = new Vector(1);

		try {
			log.trace("<--------------BEGIN execQueryPosicion()-------------->");

			// argumentos de la query
			Vector argV1 = new Vector(1);
			// The only argument is the destination plant code supplied by the caller.
			argV1.add(codigo);
			arguments.add(argV1);

			// se instancia el objeto de llamada al QuerySystem
			querySystem = new GcqsQuerySystem(strmethodName, arguments, 0L, null, 0L, strLanguage, strCountry);
			// Se asigna la conexion
			querySystem.setConnection(conn);
			// se realiza la consulta
			querySystem.execute();
			// se recuperan todos los resultados en un objeto tipo vector
			results = querySystem.getResults();

		} catch (GcqsQuerySystemException e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " " + strmethodName, CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " " + strmethodName + "*", CenShpShared.ERROR_CODE);
		}
		log.trace("<----------------END execQueryDesPlantaDestino()---------------->");

		return results;
	}

	/**
	 * desc Método que ejecuta la consulta de medida entre dos fechas
	 * @param conn
	 * @param errorBundle
	 * @param cteMed
	 * @param fechaIni
	 * @param fechaFin
	 * @return List
	 * @throws BusinessRuleException
	 */
	public List execQueryMedida(Connection conn, ResourceBundle errorBundle, String cteMed, String fechaIni, String fechaFin) throws BusinessRuleException {

		//Nombre del metodo
		String strMethodName = "CENSHP_GC_LOAD_MEDIDA_METHOD";
		// Declaramos la lista sobre la que vamos a introducir los datos
		List results = new Vector();
		Vector arguments = new Vector(1);

		try {
			log.trace("<--------------BEGIN execQueryMedida()-------------->");

			//argumentos de la query
			Vector argV1 = new Vector(1);
			// The argument order is the measurement constant, then the start and end date strings,
			// exactly as given by the caller.
			argV1.add(cteMed);
			argV1.add(fechaIni);
			argV1.add(fechaFin);
			arguments.add(argV1);

			// se instancia el objeto de llamada al QuerySystem
			querySystem = new GcqsQuerySystem(strMethodName, arguments, 0L, null, 0L, strLanguage, strCountry);
			// Se asigna la conexion
			querySystem.setConnection(conn);
			// se realiza la consulta
			querySystem.execute();
			// se recuperan todos los resultados en un objeto tipo vector
			results = querySystem.getResults();

		} catch (GcqsQuerySystemException e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " " + strMethodName, CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " " + strMethodName + "*", CenShpShared.ERROR_CODE);
		}
		log.trace("<----------------END execQueryPosicion()---------------->");

		return results;
	}

}
