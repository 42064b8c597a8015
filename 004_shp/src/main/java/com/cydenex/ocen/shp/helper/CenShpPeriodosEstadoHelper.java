package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Clase que contiene los métodos con las consultas de los períodos de cierre y
 * el último día validado del Informe Diario.
 */
public final class CenShpPeriodosEstadoHelper {

	// Parámetros del código del idioma
	private static String strLanguage = "";

	// Parámetros del código del país
	private static String strCountry = "";

	// Clave en el fichero Properties para obtener el
	// código del idioma
	private static final String CTE_LANGUAGE_CODE = "languageCode";

	// Clave en el fichero Properties para obtener el
	// código del pais
	private static final String CTE_COUNTRY_CODE = "countryCode";

	// Fichero Properties llamado
	private static final String SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";

	/**
	 * This key is used twice: as the bundle key for the message text, and as the key passed with
	 * code -100 when closing a ResultSet fails.
	 */
	private final static String KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";

	// Código de error de negocio
	private final static int ERROR_BUSINESS_CODE = -100;

	/**
	 * Método que devuelve una lista con las fechas de inicio y fin del último
	 * período cerrado, en la que la posición 0 corresponde a la fecha de inicio,
	 * y la posicion 1 a la fecha de fin.
	 * 
	 * @param header
	 *            cabecera de la petición
	 * @param errorBundle
	 *            errores
	 * @return lista con las fechas de inicio y fin del último período cerrado
	 * @exception BusinessRuleException
	 *                Excepción producida en el acceso a datos
	 * @exception SQLException
	 *                Excepción producida en el acceso a datos
	 */
	public static List getPeriodClosed(CenRqHeaderData header,
			ResourceBundle errorBundle) throws BusinessRuleException,
			SQLException {

		// Nombre del método de consulta
		String strMethodName = "CENSHP_GET_PERIODOS_CIERRE_METHOD";

		// Lista de datos para calcular el último período cerrado
		List results = new Vector();

		// Lista de datos con el último período cerrado
		List periodClosed = new Vector();

		// Resultados sobre los que se ejecuta la consulta
		ResultSet result = null;

		// Sistema de consulta
		GcqsQuerySystem querySystem = null;

		// Parámetros para obtener el último período cerrado
		String strFechaIni = "";

		String strFechaFin = "";

		String strEstado = "";

		// Declaración del log
		Log logInstance = Log.getInstance();

		// Every row returned by the query is read. Each row whose ESTADO equals the closed status
		// constant appends two entries, start date then end date. Positions 0 and 1 therefore hold
		// the dates of the first matching row in query order, and any further matches follow at
		// positions 2, 3 and so on. With no closed row the list comes back empty.
		try {

			// The outer vector holds the argument set. The inner vector is left empty, so this
			// query receives no parameters.
			Vector arguments = new Vector(1);
			Vector argV1 = new Vector(1);

			arguments.add(argV1);

			// Creación del objeto de consulta
			querySystem = new GcqsQuerySystem(strMethodName, arguments,
					header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage()
							.getLanguageCode(), header.getCountry()
							.getCountryCode());

			// Introducir la conexión
			querySystem.setConnection(header.getConn());

			// Método de ejecución
			querySystem.execute();

			// Obtener la lista de resultados
			results = querySystem.getResults();
			// The ResultSet is taken from position 1 of the first entry in the results. A
			// different shape throws here and ends in the generic catch below.
			Vector aux = (Vector) results.get(0);
			// Obtener los resultados
			result = (ResultSet) aux.get(1);
			// Leer cada elemento del resultado
			// Por cada elemento del resultado
			while (result.next()) {
				// Leer el resto de parámetros de cada elemento
				strFechaIni = result.getString("FECHA_INICIO");
				strFechaFin = result.getString("FECHA_FIN");
				// A null ESTADO makes the comparison below throw, and the generic catch turns that
				// into the BusinessRuleException whose message ends in "*". The status constant is
				// looked up again for every row.
				strEstado = result.getString("ESTADO");

				// Si el estado es cerrado
				if (strEstado.equals(CenShpShared.getGlobalCteString(header
						.getConn(), "SHP_CLOSING_PERIOD_STATUS_CLOSE",
						errorBundle))) {
					// Se añade la fecha de inicio y la fecha de fin del período
					periodClosed.add(strFechaIni);
					periodClosed.add(strFechaFin);
				}

			}

			// Excepción con el acceso a datos o método de consulta del negocio
		} catch (GcqsQuerySystemException e) {

			// Query-system errors get the message without the trailing "*" and every other failure
			// gets it, which is the only difference callers can see. The original exception is
			// only logged and printed, not chained.
			logInstance.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorQuerySystem")
					+ " " + strMethodName, CenShpShared.ERROR_CODE);

			// Cualquier otra excepción
		} catch (Exception e) {

			logInstance.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorQuerySystem")
					+ " " + strMethodName + "*", CenShpShared.ERROR_CODE);

			// Se cierra el sistema de consulta
		} finally {

			// Statements are closed before the ResultSet. If closing the ResultSet fails, that
			// failure becomes a business exception with code -100, and it replaces any exception
			// already leaving the try block.
			if (querySystem != null) {

				querySystem.closeStatements();
				querySystem = null;

			}

			// Se cierran los datos
			if (result != null) {

				try {
					result.close();
				} catch (SQLException e) {
					e.printStackTrace();
					String message = String_helper.format(errorBundle
							.getString(KEY_DATABASE_ERROR), e.getMessage(),
							new Integer(0));
					throw Exception_helper.convertToCenBusinessRuleException(e,
							ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
				}

			}

		}

		// Fin del método
		logInstance.trace("<- getPeriodClosed(): Último Período Cerrado del "
				+ strFechaIni + " al " + strFechaFin + " ->");
		// The traced dates come from the last row read, whatever its status, so they can differ
		// from the dates in the returned list.
		return periodClosed;
	}

	/**
	 * Método que devuelve una lista con las fechas de inicio y fin del último
	 * período cerrado, en la que la posición 0 corresponde a la fecha de inicio,
	 * y la posicion 1 a la fecha de fin.
	 * 
	 * @param conn
	 *            conexión con la base de datos
	 * @param errorBundle
	 *            errores
	 * @return lista con las fechas de inicio y fin del último período cerrado
	 * @exception BusinessRuleException
	 *                Excepción producida en el acceso a datos
	 * @exception SQLException
	 *                Excepción producida en el acceso a datos
	 */
	public static List getPeriodClosed(Connection conn, ResourceBundle errorBundle)
			throws BusinessRuleException, SQLException {

		// Nombre del método de consulta
		String strMethodName = "CENSHP_GET_PERIODOS_CIERRE_METHOD";

		// Lista de datos para calcular el último período cerrado
		List results = new Vector();

		// Lista de datos con el último período cerrado
		List periodClosed = new Vector();

		// Resultados sobre los que se ejecuta la consulta
		ResultSet result = null;

		// Sistema de consulta
		GcqsQuerySystem querySystem = null;

		// Parámetros para obtener el último período cerrado
		String strFechaIni = "";

		String strFechaFin = "";

		String strEstado = "";

		// Declaración del log
		Log logInstance = Log.getInstance();

		// Rows are read the same way as in the header-based overload. Here the query runs with
		// user and profile ids of 0 and no user name. Language and country come from the
		// properties file rather than the request header. They are stored in static fields, so
		// each call reassigns them for all callers.
		try {

			Vector arguments = new Vector(1);
			Vector argV1 = new Vector(1);

			arguments.add(argV1);

			// Obtener las propiedades
			Properties propiedades = PropertiesLoader.getInstance()
					.getProperties(SZFILEPROPERTIES);

			// Obtener el código del idioma
			strLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);

			// Obtener el código del país
			strCountry = propiedades.getProperty(CTE_COUNTRY_CODE);

			// Creación del objeto de consulta
			querySystem = new GcqsQuerySystem(strMethodName, arguments, 0L, null,
					0L, strLanguage, strCountry);

			// Introducir la conexión
			querySystem.setConnection(conn);

			// Método de ejecución
			querySystem.execute();

			// Obtener la lista de resultados
			results = querySystem.getResults();
			Vector aux = (Vector) results.get(0);
			// Obtener los resultados
			result = (ResultSet) aux.get(1);
			// Leer cada elemento del resultado
			// Por cada elemento del resultado
			while (result.next()) {
				// Leer el resto de parámetros de cada elemento
				strFechaIni = result.getString("FECHA_INICIO");
				strFechaFin = result.getString("FECHA_FIN");
				strEstado = result.getString("ESTADO");

				// Si el estado es cerrado
				if (strEstado.equals(CenShpShared.getGlobalCteString(conn,
						"SHP_CLOSING_PERIOD_STATUS_CLOSE", errorBundle))) {
					// Se añade la fecha de inicio y la fecha de fin del período
					periodClosed.add(strFechaIni);
					periodClosed.add(strFechaFin);
				}
			}

			// Excepción con el acceso a datos o método de consulta del negocio
		} catch (GcqsQuerySystemException e) {

			logInstance.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorQuerySystem")
					+ " " + strMethodName, CenShpShared.ERROR_CODE);

			// Cualquier otra excepción
		} catch (Exception e) {

			logInstance.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorQuerySystem")
					+ " " + strMethodName + "*", CenShpShared.ERROR_CODE);

			// Se cierra el sistema de consulta
		} finally {

			// Here the ResultSet is closed only when the query system was created, and it is
			// closed before the statements. An SQLException from that close propagates unchanged,
			// unlike in the header-based overload.
			if (querySystem != null) {

				if (result != null) {
					result.close();
				}
				querySystem.closeStatements();
				querySystem = null;

			}

		}

		// Fin del método
		logInstance.trace("<-- getPeriodClosed(): Último Período Cerrado del "
				+ strFechaIni + " al " + strFechaFin + " -->");
		// As in the other overload, these are the dates of the last row read, not necessarily
		// those returned.
		return periodClosed;
	}

	/**
	 * Método que devuelve la fecha de inicio del último período cerrado.
	 * 
	 * @param header
	 *            cabecera de la petición
	 * @param errorBundle
	 *            errores
	 * @return fecha de inicio del último período de cierre
	 * @exception BusinessRuleException
	 *                Excepción producida en el acceso a datos
	 * @exception SQLException
	 *                Excepción producida en el acceso a datos
	 */
	public static String getDateIniPeriodClosed(CenRqHeaderData header,
			ResourceBundle errorBundle) throws BusinessRuleException,
			SQLException {

		// Lista de datos con el último período cerrado
		List results = new Vector();

		// Fecha de inicio del último período cerrado
		String strFechaIni = "";

		// Declaración del log
		Log logInstance = Log.getInstance();

		// Obtención de las fechas de inicio y fin del último período cerrado
		results = getPeriodClosed(header, errorBundle);

		// Obtener la fecha de inicio del último período
		strFechaIni = (String) results.get(0);
		// Getting here requires at least one closed period. With an empty list the get above
		// throws ArrayIndexOutOfBoundsException, and nothing in this method catches it.
		logInstance.trace("Fecha Inicio Período Cerrado: " + strFechaIni);

		return strFechaIni;
	}

	/**
	 * Método que devuelve la fecha de fin del último período cerrado.
	 * 
	 * @param header
	 *            cabecera de la petición
	 * @param errorBundle
	 *            errores
	 * @return fecha de fin del último período de cierre
	 * @exception BusinessRuleException
	 *                Excepción producida en el acceso a datos
	 * @exception SQLException
	 *                Excepción producida en el acceso a datos
	 */
	public static String getDateFinPeriodClosed(CenRqHeaderData header,
			ResourceBundle errorBundle) throws BusinessRuleException,
			SQLException {

		// Lista de datos con el último período cerrado
		List results = new Vector();

		// Fecha de fin del último período cerrado
		String strFechaFin = "";

		// Declaración del log
		Log logInstance = Log.getInstance();

		// Obtención de las fechas de inicio y fin del último período cerrado
		results = getPeriodClosed(header, errorBundle);

		// Obtener la fecha de fin del último período
		strFechaFin = (String) results.get(1);
		// Position 1 needs a list of at least two entries. Each call runs the period query again,
		// independently of getDateIniPeriodClosed.
		logInstance.trace("Fecha Fin Período Cerrado: " + strFechaFin);

		return strFechaFin;
	}

	/**
	 * Método que devuelve la fecha de inicio del último período cerrado.
	 * 
	 * @param conn
	 *            conexión con la base de datos
	 * @param errorBundle
	 *            errores
	 * @return fecha de inicio del último período de cierre
	 * @exception BusinessRuleException
	 *                Excepción producida en el acceso a datos
	 * @exception SQLException
	 *                Excepción producida en el acceso a datos
	 */
	public static String getDateIniPeriodClosed(Connection conn,
			ResourceBundle errorBundle) throws BusinessRuleException,
			SQLException {

		// Lista de datos con el último período cerrado
		List results = new Vector();

		// Fecha de inicio del último período cerrado
		String strFechaIni = "";

		// Declaración del log
		Log logInstance = Log.getInstance();

		// Obtención de las fechas de inicio y fin del último período cerrado
		results = getPeriodClosed(conn, errorBundle);

		// Obtener la fecha de inicio del último período
		strFechaIni = (String) results.get(0);
		// An empty list from getPeriodClosed makes the get above throw
		// ArrayIndexOutOfBoundsException, which is not caught here.
		logInstance.trace("Fecha Inicio Período Cerrado: " + strFechaIni);

		return strFechaIni;
	}

	/**
	 * Método que devuelve la fecha de fin del último período cerrado.
	 * 
	 * @param conn
	 *            conexión con la base de datos
	 * @param errorBundle
	 *            errores
	 * @return fecha de fin del último período de cierre
	 * @exception BusinessRuleException
	 *                Excepción producida en el acceso a datos
	 * @exception SQLException
	 *                Excepción producida en el acceso a datos
	 */
	public static String getDateFinPeriodClosed(Connection conn,
			ResourceBundle errorBundle) throws BusinessRuleException,
			SQLException {

		// Lista de datos con el último período cerrado
		List results = new Vector();

		// Fecha de fin del último período cerrado
		String strFechaFin = "";

		// Declaración del log
		Log logInstance = Log.getInstance();

		// Obtención de las fechas de inicio y fin del último período cerrado
		results = getPeriodClosed(conn, errorBundle);

		// Obtener la fecha de fin del último período
		strFechaFin = (String) results.get(1);
		// This runs its own query, so combining it with getDateIniPeriodClosed means two separate
		// reads of the period table.
		logInstance.trace("Fecha Fin Período Cerrado: " + strFechaFin);

		return strFechaFin;
	}

	/**
	 * Método que devuelve una lista con las fechas de inicio y fin del
	 * Primer período abierto, en la que la posición 0 corresponde a la fecha de inicio,
	 * y la posición 1 a la fecha de fin.
	 * 
	 * @param conn
	 *            conexión con la base de datos
	 * @param errorBundle
	 *            errores
	 * @return lista con las fechas de inicio y fin del primer período abierto
	 * @exception BusinessRuleException
	 *                Excepción producida en el acceso a datos
	 * @exception SQLException
	 *                Excepción producida en el acceso a datos
	 */
	public static List getPeriodOpen(Connection conn, ResourceBundle errorBundle)
			throws BusinessRuleException, SQLException {

		// Nombre del método de consulta
		String strMethodName = "CENSHP_GET_PERIODOS_CIERRE_METHOD";

		// Lista de datos para calcular el primer período abierto
		List results = new Vector();

		// Lista de datos con el primer período abierto
		List periodOpen = new Vector();

		// Resultados sobre los que se ejecuta la consulta
		ResultSet result = null;

		// Sistema de consulta
		GcqsQuerySystem querySystem = null;

		// Parámetros para obtener el primer período abierto
		String strFechaIni = "";

		String strFechaFin = "";

		String strEstado = "";

		// Declaración del log
		Log logInstance = Log.getInstance();

		// Same reading as getPeriodClosed, with the open status constant instead. Positions 0 and
		// 1 hold the first open row in query order. With no open row the list is empty.
		try {

			Vector arguments = new Vector(1);
			Vector argV1 = new Vector(1);

			arguments.add(argV1);

			// Obtener las propiedades
			Properties propiedades = PropertiesLoader.getInstance()
					.getProperties(SZFILEPROPERTIES);

			// Obtener el código del idioma
			strLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);

			// Obtener el código del país
			strCountry = propiedades.getProperty(CTE_COUNTRY_CODE);

			// Creación del objeto de consulta
			querySystem = new GcqsQuerySystem(strMethodName, arguments, 0L, null,
					0L, strLanguage, strCountry);

			// Introducir la conexión
			querySystem.setConnection(conn);

			// Método de ejecución
			querySystem.execute();

			// Obtener la lista de resultados
			results = querySystem.getResults();

			// Obtener la lista de resultados
			Vector aux = (Vector) results.get(0);
			// Obtener los resultados
			result = (ResultSet) aux.get(1);
			// Leer cada elemento del resultado

			// Por cada elemento del resultado
			while (result.next()) {
				// Leer el resto de parámetros de cada elemento
				strFechaIni = result.getString("FECHA_INICIO");
				strFechaFin = result.getString("FECHA_FIN");
				strEstado = result.getString("ESTADO");

				// Si el estado es abierto
				if (strEstado.equals(CenShpShared.getGlobalCteString(conn,
						"SHP_CLOSING_PERIOD_STATUS_OPEN", errorBundle))) {
					// Se añade la fecha de inicio y la fecha de fin del período
					periodOpen.add(strFechaIni);
					periodOpen.add(strFechaFin);
				}
			}

			// Excepción con el acceso a datos o método de consulta del negocio
		} catch (GcqsQuerySystemException e) {

			logInstance.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorQuerySystem")
					+ " " + strMethodName, CenShpShared.ERROR_CODE);

			// Cualquier otra excepción
		} catch (Exception e) {

			logInstance.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorQuerySystem")
					+ " " + strMethodName + "*", CenShpShared.ERROR_CODE);

			// Se cierra el sistema de consulta
		} finally {

			if (querySystem != null) {

				if (result != null) {
					result.close();
				}
				querySystem.closeStatements();
				querySystem = null;

			}

		}

		// Fin del método
		logInstance.trace("<-- getPeriodOpen(): Primer Período Abierto del "
				+ strFechaIni + " al " + strFechaFin + " -->");
		// The traced dates are those of the last row read, whatever its status.
		return periodOpen;
	}

	/**
	 * Método que devuelve la fecha de inicio del primer
	 * período abierto.
	 * 
	 * @param conn
	 *            conexión con la base de datos
	 * @param errorBundle
	 *            errores
	 * @return fecha de inicio del primer período abierto
	 * @exception BusinessRuleException
	 *                Excepción producida en el acceso a datos
	 * @exception SQLException
	 *                Excepción producida en el acceso a datos
	 */
	public static String getDateIniPeriodOpen(Connection conn,
			ResourceBundle errorBundle) throws BusinessRuleException,
			SQLException {

		// Lista de datos con el primer período abierto
		List results = new Vector();

		// Fecha de inicio del primer período abierto
		String strFechaIni = "";

		// Declaración del log
		Log logInstance = Log.getInstance();

		// Obtención de las fechas de inicio y fin del primer período abierto
		results = getPeriodOpen(conn, errorBundle);

		// Obtener la fecha de inicio del período
		strFechaIni = (String) results.get(0);
		// An empty list from getPeriodOpen makes the get above throw
		// ArrayIndexOutOfBoundsException, which is not caught here.
		logInstance.trace("Fecha Inicio Primer Período Abierto: " + strFechaIni);

		return strFechaIni;
	}

	/**
	 * Método que devuelve la fecha de fin del primer período abierto.
	 * 
	 * @param conn
	 *            conexión con la base de datos
	 * @param errorBundle
	 *            errores
	 * @return fecha de fin del primer período abierto
	 * @exception BusinessRuleException
	 *                Excepción producida en el acceso a datos
	 * @exception SQLException
	 *                Excepción producida en el acceso a datos
	 */
	public static String getDateFinPeriodOpen(Connection conn,
			ResourceBundle errorBundle) throws BusinessRuleException,
			SQLException {

		// Lista de datos con el primer período abierto
		List results = new Vector();

		// Fecha de fin del primer período abierto
		String strFechaFin = "";

		// Declaración del log
		Log logInstance = Log.getInstance();

		// Obtención de las fechas de inicio y fin del primer período abierto
		results = getPeriodOpen(conn, errorBundle);

		// Obtener la fecha de fin del período
		strFechaFin = (String) results.get(1);
		// Position 1 requires at least one open row. Each call runs the query again.
		logInstance.trace("Fecha Fin Primer Período Abierto: " + strFechaFin);

		return strFechaFin;
	}

	/**
	 * Método que indica si una fecha pertenece a las fechas de los periodos cerrados
	 * @param header de la sesion
	 * @param fecha que hay que mirar si pertenece a un periodo de los cerrados
	 * @param errorBundle
	 * @return boolean si la fecha pertenece al periodo del ultimo cierre o no.
	 */
	public static boolean pertenecePeriodoCerrado(CenRqHeaderData header, String fecha, ResourceBundle errorBundle)
	 throws Exception {
		boolean bPertenece = false;
		SimpleDateFormat dat = new SimpleDateFormat ("yyyy-MM-dd", Locale.getDefault());
		String strInicioPeriodo = null;
		String strFinPeriodo = null;
		Date datInicioPeriodo = null;
		Date datFinPeriodo = null;
		Date datFecha = null;
		// Declaracion del log
		Log logInstance = Log.getInstance();
		
		// The start and end bounds come from two separate queries through getPeriodClosed. Both
		// bounds are inclusive, so a fecha equal to the start or the end date counts as inside.
		// All three values are parsed with the same yyyy-MM-dd formatter in the default time zone.
		// parse reads only the leading date, so trailing text such as a time is ignored.
		try{
			//Obtenemos las fechas de inicio y fin del ultimo periodo de cerrado
			 strInicioPeriodo = getDateIniPeriodClosed(header, errorBundle);
			 datInicioPeriodo= new Date(dat.parse(strInicioPeriodo).getTime());
			 strFinPeriodo = getDateFinPeriodClosed(header, errorBundle);
			 datFinPeriodo= new Date(dat.parse(strFinPeriodo).getTime());
			 // datFecha is never null after this line because it is built with new. A null or
			 // unparseable fecha throws here instead.
			 datFecha= new Date(dat.parse(fecha).getTime());
			 //Comprobamos si la fecha esta entre las fechas del periodo de cierre
				 if ((datFecha != null) && 
						 ((datInicioPeriodo.compareTo(datFecha) <= 0) && (datFinPeriodo.compareTo(datFecha) >= 0))){
					 bPertenece= true;
	        	    }
		 //Excepción con el acceso a datos
		} catch (IndexOutOfBoundsException e) {

			// Sin períodos cerrados: la fecha no pertenece a ninguno
			logInstance.trace(e.toString());

		} catch (SQLException e) {

			// SQLException is caught and then the method returns false, as with an empty period
			// list above. BusinessRuleException from the queries and ParseException propagate to
			// the caller.
			logInstance.error(e.toString());
			
		}
		return bPertenece;
	}
	
	/**
	 * Método que indica si una fecha pertenece a las fechas de los periodos abiertos
	 * @param conn con la base de datos
	 * @param fecha que hay que mirar si pertenece al primer periodo abierto
	 * @param errorBundle
	 * @return boolean si la fecha pertenece al primer periodo abierto o no.
	 */
	public static boolean pertenecePeriodoAbierto(Connection conn, String fecha, ResourceBundle errorBundle)
	 throws Exception {
		boolean bPertenece = false;
		SimpleDateFormat dat = new SimpleDateFormat ("yyyy-MM-dd", Locale.getDefault());
		String strInicioPeriodo = null;
		String strFinPeriodo = null;
		Date datInicioPeriodo = null;
		Date datFinPeriodo = null;
		Date datFecha = null;
		// Declaracion del log
		Log logInstance = Log.getInstance();
		
		// The bounds are the first open period's start and end, each read by its own query. The
		// comparison is inclusive at both ends, and the same parsing rules apply as in
		// pertenecePeriodoCerrado.
		try{
			//Obtenemos las fechas de inicio y fin del primer periodo abierto
			 strInicioPeriodo = getDateIniPeriodOpen(conn, errorBundle);
			 datInicioPeriodo= new Date(dat.parse(strInicioPeriodo).getTime());
			 strFinPeriodo = getDateFinPeriodOpen(conn, errorBundle);
			 datFinPeriodo= new Date(dat.parse(strFinPeriodo).getTime());
			 datFecha= new Date(dat.parse(fecha).getTime());
			 //Comprobamos si la fecha esta entre las fechas del periodo abierto
				 if ((datFecha != null) && 
						 ((datInicioPeriodo.compareTo(datFecha) <= 0) && (datFinPeriodo.compareTo(datFecha) >= 0))){
					 bPertenece= true;
	        	    }
		 //Excepción con el acceso a datos
		} catch (IndexOutOfBoundsException e) {

			// Sin períodos abiertos: la fecha no pertenece a ninguno
			logInstance.trace(e.toString());

		} catch (SQLException e) {

			// As above, SQLException or an empty period list yields false. Parse and business
			// errors reach the caller.
			logInstance.error(e.toString());
			
		}
		return bPertenece;
	}

	/**
	 * Método auxiliar para obtener el campo VALIDADO HASTA del informe diario definitivo
	 * @param conn con la base de datos
	 * @param errorBundle
	 * @return el campo VALIDADO HASTA del informe diario definitivo
	 */
	public static String getDateValidateReport(Connection conn, ResourceBundle errorBundle)
		throws BusinessRuleException, SQLException {

		// Nombre del método de consulta
		String strMethodName = "CENSHP_FECHAS_INFORME_DIARIO_METHOD";

		// Lista de datos
		List results = new Vector();

		// Resultados sobre los que se ejecuta la consulta
		ResultSet result = null;

		// Sistema de consulta
		GcqsQuerySystem querySystem = null;

		// Parámetros para obtener la fecha de validación del informe diario
		String strDateValidateTo = "";
		String strStateDefinitive = "";
		String strTypeDailyReport = "";
		
		// Declaración del log
		Log logInstance = Log.getInstance();


		// Returns VALIDADO_HASTA from the last row read. With no rows the result stays an empty
		// string, and a null column returns null.
		try {
			// Obtener las propiedades
			Properties propiedades = PropertiesLoader.getInstance()
					.getProperties(SZFILEPROPERTIES);

			// Obtener el código del idioma
			strLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);

			// Obtener el código del país
			strCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
			
			//Tipo del informe diario
			strTypeDailyReport = CenShpShared.getStateTypeDailyReport(conn, errorBundle);

			//Estado definitivo del informe diario
			strStateDefinitive = CenShpShared.getStateDefinitiveDailyReport(conn, errorBundle);
			
			// Tipo y estado del informe diario
			Vector arguments = new Vector(1);
			Vector argV1 = new Vector(1);
			// The query receives the report type first and the definitive state second, so this
			// order must match the query.
			argV1.add(strTypeDailyReport);
			argV1.add(strStateDefinitive);

			arguments.add(argV1);

			// Creación del objeto de consulta
			querySystem = new GcqsQuerySystem(strMethodName, arguments, 0L, null,
					0L, strLanguage, strCountry);

			// Introducir la conexión
			querySystem.setConnection(conn);

			// Método de ejecución
			querySystem.execute();

			// Obtener la lista de resultados
			results = querySystem.getResults();

			Vector aux = (Vector) results.get(0);
			// Obtener los resultados
			result = (ResultSet) aux.get(1);
			// Leer cada elemento del resultado

			// Por cada elemento del resultado
			while (result.next()) {

				// Leer el resto de parámetros de cada elemento
				strDateValidateTo = result.getString("VALIDADO_HASTA");
			}

			// Excepción con el acceso a datos o método de consulta del negocio
		} catch (GcqsQuerySystemException e) {

			logInstance.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorQuerySystem")
					+ " " + strMethodName, CenShpShared.ERROR_CODE);

			// Cualquier otra excepción
		} catch (Exception e) {

			logInstance.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorQuerySystem")
					+ " " + strMethodName + "*", CenShpShared.ERROR_CODE);

			// Se cierra el sistema de consulta
		} finally {

			if (querySystem != null) {

				if (result != null) {
					result.close();
				}
				querySystem.closeStatements();
				querySystem = null;

			}

		}

		// Fin del método
		logInstance.trace("<-- getDateValidateReport(): Informe Diario Validado Hasta "
				+ strDateValidateTo + " -->");
		return strDateValidateTo;
	}
	
	/**
	 * Método auxiliar para obtener la fecha hasta la que esta actualizado el informe diario
	 * @param conn con la base de datos
	 * @param errorBundle
	 * @param strLastUpdate fecha de la última actualización
	 * @return la fecha hasta la que esta actualizado el informe diario
	 */
	public static String getDateUpdateToReport(Connection conn, ResourceBundle errorBundle, String strLastUpdate)
		throws BusinessRuleException, SQLException {

		// Nombre del método de consulta
		String strMethodName = "CENSHP_GET_FECHA_MEDIDAS_INFORME_DAGREGADO_METHOD";

		// Lista de datos
		List results = new Vector();

		// Resultados sobre los que se ejecuta la consulta
		ResultSet result = null;

		// Sistema de consulta
		GcqsQuerySystem querySystem = null;

		// Parámetros para obtener la fecha de actualización
		
		String strDateUpdateTo = "";
		String strFechaBorrado = "";
		String strFechaRecalculo = "";
		SimpleDateFormat dat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		SimpleDateFormat formato = new SimpleDateFormat ("yyyy-MM-dd", Locale.getDefault());
		Date dFechaRecalculo = null;
		Date dFechaBorrado = null;
		// Declaración del log
		Log logInstance = Log.getInstance();


		// The result is the earlier of two dates, formatted as yyyy-MM-dd. One is FECHA_DESDE from
		// the last row returned for strLastUpdate. The other is the deletion date of the
		// aggregated report. Example: recalculation on day 3 at 10:00 and deletion on day 5 gives
		// day 3. Deletion on day 2 gives day 2.
		try {
			// Obtener las propiedades
			Properties propiedades = PropertiesLoader.getInstance()
					.getProperties(SZFILEPROPERTIES);

			// Obtener el código del idioma
			strLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);

			// Obtener el código del país
			strCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
			
			// Fecha la última actualizacion
			Vector arguments = new Vector(1);
			Vector argV1 = new Vector(1);
			// strLastUpdate is the only query parameter.
			argV1.add(strLastUpdate);

			arguments.add(argV1);

			// Creación del objeto de consulta
			querySystem = new GcqsQuerySystem(strMethodName, arguments, 0L, null,
					0L, strLanguage, strCountry);

			// Introducir la conexión
			querySystem.setConnection(conn);

			// Método de ejecución
			querySystem.execute();

			// Obtener la lista de resultados
			results = querySystem.getResults();

			Vector aux = (Vector) results.get(0);
			// Obtener los resultados
			result = (ResultSet) aux.get(1);
			// Leer cada elemento del resultado

			// Por cada elemento del resultado
			while (result.next()) {

				// Leer el resto de parámetros de cada elemento
				strFechaRecalculo = result.getString("FECHA_DESDE");
			}
			
			// FECHA_DESDE must carry a time part, yyyy-MM-dd HH:mm:ss, or parsing fails and ends
			// in the generic catch. A null or empty value, including when no row comes back, falls
			// back to the current moment.
			if(strFechaRecalculo != null && !strFechaRecalculo.equals("")) {
				
				//parsing de la fecha
				dFechaRecalculo= new Date(dat.parse(strFechaRecalculo).getTime());
			}
			else
			{
				dFechaRecalculo = new Date (new java.util.Date().getTime());
			
			}
			
			//obtener la fecha del broken de borrado
			strFechaBorrado = CenShpFechasBalancesHelper.getDatesReports(conn,errorBundle,CenShpShared.getGlobalCteString(conn,CenShpShared._CTE_TYPE_INF_DAGREGADO, errorBundle),1);
	
			//Parsing de la fecha
			if (strFechaBorrado.equals("YYYY-MM-DD")){
				// The literal text YYYY-MM-DD from getDatesReports is treated as no date and
				// replaced by the current moment. A null value throws on the comparison above and
				// ends in the generic catch.
				dFechaBorrado = new Date(new java.util.Date ().getTime());
			}
			else{
				// This date is parsed at midnight. A recalculation date on the same day with a
				// later time is therefore not before it, but both format to the same day, so the
				// result does not change.
				dFechaBorrado = new Date (formato.parse(strFechaBorrado).getTime());
			}
		
			//Comprobamos las dos fechas obtenidas
			if (dFechaRecalculo.before(dFechaBorrado)){
				// When both dates fell back to the current moment, the recalculation date was
				// created first and is not later, so the result is the current day either way.
				strDateUpdateTo = formato.format(dFechaRecalculo);
			}
			else{
				strDateUpdateTo = formato.format(dFechaBorrado);
			}
			
			// Excepción con el acceso a datos o método de consulta del negocio
		} catch (GcqsQuerySystemException e) {

			logInstance.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorQuerySystem")
					+ " " + strMethodName, CenShpShared.ERROR_CODE);

			// Cualquier otra excepción
		} catch (Exception e) {

			logInstance.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorQuerySystem")
					+ " " + strMethodName + "*", CenShpShared.ERROR_CODE);

			// Se cierra el sistema de consulta
		} finally {

			if (querySystem != null) {

				if (result != null) {
					result.close();
				}
				querySystem.closeStatements();
				querySystem = null;

			}

		}

		// Fin del método
		logInstance.trace("<-- getDateUpdateToReport(): Fecha hasta la que el Informe Diario está actualizado "
				+ strDateUpdateTo + "-->");
		return strDateUpdateTo;
	}
	
	/**
	 * Método auxiliar para obtener la fecha mayor del acumulado
	 * @param conn con la base de datos
	 * @param errorBundle
	 * @return la fecha mayor del acumulado
	 */
	public static String getDateGreatestReport(Connection conn, ResourceBundle errorBundle)
		throws BusinessRuleException, SQLException {

		// Nombre del método de consulta
		String strMethodName = "CENSHP_GET_DATE_GREATEST_FOR_PERIODOS_ESTADO_METHOD";

		// Lista de datos
		List results = new Vector();

		// Resultados sobre los que se ejecuta la consulta
		ResultSet result = null;

		// Sistema de consulta
		GcqsQuerySystem querySystem = null;

		// Fecha del último informe
		
		String strFecha = "";

		// Declaración del log
		Log logInstance = Log.getInstance();


		// Returns FECHA from the last row read, and the query takes no parameters. With no rows
		// the result stays an empty string, and a null column returns null.
		try {
			// Obtener las propiedades
			Properties propiedades = PropertiesLoader.getInstance()
					.getProperties(SZFILEPROPERTIES);

			// Obtener el código del idioma
			strLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);

			// Obtener el código del país
			strCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
			
			// No hay condicion en la consulta
			Vector arguments = new Vector(1);
			Vector argV1 = new Vector(1);

			arguments.add(argV1);

			// Creación del objeto de consulta
			querySystem = new GcqsQuerySystem(strMethodName, arguments, 0L, null,
					0L, strLanguage, strCountry);

			// Introducir la conexión
			querySystem.setConnection(conn);

			// Método de ejecución
			querySystem.execute();

			// Obtener la lista de resultados
			results = querySystem.getResults();

			Vector aux = (Vector) results.get(0);
			// Obtener los resultados
			result = (ResultSet) aux.get(1);
			// Leer cada elemento del resultado

			// Por cada elemento del resultado
			while (result.next()) {

				// Leer el resto de parámetros de cada elemento
				strFecha = result.getString("FECHA");
			}

			// Excepción con el acceso a datos o método de consulta del negocio
		} catch (GcqsQuerySystemException e) {

			logInstance.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorQuerySystem")
					+ " " + strMethodName, CenShpShared.ERROR_CODE);

			// Cualquier otra excepción
		} catch (Exception e) {

			logInstance.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorQuerySystem")
					+ " " + strMethodName + "*", CenShpShared.ERROR_CODE);

			// Se cierra el sistema de consulta
		} finally {

			if (querySystem != null) {

				if (result != null) {
					result.close();
				}
				querySystem.closeStatements();
				querySystem = null;

			}

		}

		// Fin del método
		logInstance.trace("<-- getDateGreatestReport(): fecha del último informe insertado en CENSHP_PERIODOS_ESTADO = "
				+ strFecha
				+ "-->");
		
		return strFecha;
	}
}
