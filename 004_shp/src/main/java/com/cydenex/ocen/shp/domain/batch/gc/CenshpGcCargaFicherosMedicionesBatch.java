/*
 * Builds daily gas measurement files for a range of gas days, one text file per kind (ship
 * unloadings, tanker loads, transit entries, transit to distribution, individual lines,
 * self-consumption, ship loadings), writes each to the temporary directory, sends it by FTP or
 * SFTP and deletes it. Both start methods lead to createCargaFicheros, which runs loadCtes to fill
 * the static constant fields and then executeQuerys, whose eight result sets feed the
 * createFichero methods picked by the file code. Constants must be loaded first, since query
 * arguments and file codes come from them. Locale, user and constants are static and shared by all
 * instances; the querySystem fields keep the latest query object so callers can close its
 * statements.
 */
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
import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioDescarga;
import com.cydenex.ocen.shp.util.CenShpUtilities;
import com.cydenex.ocen.util.Exception_helper;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;
import com.jcraft.jsch.UserInfo;
import com.cydenex.ocen.shp.util.SUserInfo;
import com.cydenex.ocen.util.FTPConnection;
import java.math.BigDecimal;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCisternas;
import java.sql.Time;

public class CenshpGcCargaFicherosMedicionesBatch {
	/** Log*/
    //Declaración de variables
// <editor-fold defaultstate="collapsed" desc="VARIABLES">
    
    /**
     * Instance of log.
     */
    private static Log log=Log.getInstance();
	/** Current date*/
	private static Date datCurrentTime = new Date(new java.util.Date().getTime());

	/**
	 * Filled by loadCtes and sent, with the contract code on the next line, as the first two
	 * arguments of the group labelled query 8 in executeQuerys; until loadCtes runs it holds the
	 * empty string.
	 */
	private static String strCTETIPOINFRAESTRUCTURA = "";
	private static String strCTECODIGOCONTRATOINFRASAGUNTO = "";
	/** Global SHP Parameter CTE Tipo Punto Conexion.*/
	private static String strCTETIPOPUNTOCONEX = "";
	/**
	 * Loaded by loadCtes from the same key as strCTETIPOCLIENTE; it is the only argument of the
	 * group labelled query 6, whose result is the client list of the tanker file.
	 */
	private static String strCTEIDENTTIPOCLIENTE = "";

    /**
     * Locale and user settings are static, so every instance shares them and each start method
     * overwrites them; every GcqsQuerySystem built in this class reads the language and country
     * from here.
     */
    private static String strLanguage = "";
	private static String strCountry = "";
	private static long loUserId = 0;
	private static String struserName = "";
	private static long loprofileId = 0L;
	/** Query System Objet*/

	// Variables de conexion
	private GcqsQuerySystem querySystem = null, querySystem2 = null;

	@Override
	public String toString() {
		// Delegates to ObjectAnalyzer.toString with the two flags as written.
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Constructor
	 */
	public CenshpGcCargaFicherosMedicionesBatch() {
		// The static logger is fetched again from its singleton, so every instance logs to the
		// same place.
		log = Log.getInstance();
		// datCurrentTime is first captured when the class loads; resetting it here makes the
		// scheduled start work on the day before this instance was created, not the day before the
		// class was loaded.
		datCurrentTime = new Date(new java.util.Date().getTime());
	}

	/**
	 * Este metodo es el que se ejecuta al llamar desde el schedule
	 */
	public void start() {
		// Scheduled entry point: reads settings from the properties file, opens a pooled
		// connection with auto-commit off, generates every file for the previous gas day and
		// commits. A failure is logged and rolled back instead of being thrown, and the connection
		// always goes back to the pool.
		log.trace("[CenshpGcCargaFicherosMedicionesBatch] Running Batch CenshpGcCargaFicherosMedicionesBatch... ");

		// Declared outside the try so the catch and finally blocks can reach them; conn stays null
		// when the failure comes before the pool hands one out.
		java.sql.Connection conn = null;
		Pool dbPool = null;
		Properties propiedades = null;
		ResourceBundle errorBundle = null;

		// Begins as the current time and is moved to midnight of the previous day below.
		Calendar cDiaGas = Calendar.getInstance();
		String strfile = "todos";

		try {
			cDiaGas.setTime(new java.util.Date(datCurrentTime.getTime()));
			// Calendar.set normalises a day of zero, so on the first day of a month this gives the
			// last day of the previous month, at 00:00:00.
			cDiaGas.set(cDiaGas.get(Calendar.YEAR), cDiaGas.get(Calendar.MONTH), cDiaGas.get(Calendar.DATE) - 1, 0, 0, 0);
			// With milliseconds cleared, begin and end are the same instant, so
			// createCargaFicheros covers exactly one gas day.
			cDiaGas.set(Calendar.MILLISECOND, 0);

			// Recogemos los parametros de arranque
			propiedades = PropertiesLoader.getInstance().getProperties("ocen.shp.CenShpGcInterfacesXML.properties");
			// getProperty returns null for a missing key; a null language or country makes the
			// Locale constructor below throw NullPointerException, which ends in the rollback
			// branch.
			strLanguage = propiedades.getProperty("languageCode");
			strCountry = propiedades.getProperty("countryCode");
			struserName = propiedades.getProperty("userName");
			// Long.valueOf throws NumberFormatException for a missing or non-numeric value; at
			// that point conn is still null, so the rollback in the catch fails too and that
			// second error is only traced.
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
			// The class name given here labels the connection in the pool.
			conn = dbPool.getConnection(CenShpShared.DB, (new CenshpGcCargaFicherosMedicionesBatch()).getClass().getName());
			// With auto-commit off, every database change made while the files are built, such as
			// tanker rows set to the sent state, stays in one transaction that is committed only
			// after all files were sent.
			conn.setAutoCommit(false);

			// Carga de ficheros del dia de gas anterior.
			createCargaFicheros(new Date((cDiaGas.getTime()).getTime()), new Date((cDiaGas.getTime()).getTime()), strfile, conn, errorBundle, false);

			log.trace("commit");
			// Reached only when createCargaFicheros returned normally.
			conn.commit();

		} catch (Exception e) {
			// The error is logged and not rethrown, so whoever called start sees a normal return.
			log.error("[CenshpGcCargaFicherosMedicionesBatch] : " + e.getMessage());
			try {
				log.trace("rollback");
				// Undoes the database changes; files that were already sent before the failure are
				// not recalled.
				conn.rollback();
			} catch (Exception e2) {
				log.trace(e2.toString());
			}
		} finally {
			// dbPool is null when the failure happened before Pool.getInstance returned, and then
			// nothing is freed.
			if (dbPool != null) {
				// Runs on success and failure alike, returning the connection to the pool.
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
		// Manual entry point: it uses the caller's connection and bundle and neither commits,
		// rolls back nor frees the connection, so the transaction stays with the caller; errors
		// reach the caller as BusinessRuleException.
		log.trace("[CenshpGcCargaFicherosMedicionesBatch] Running XML Meditions... ");

		// Overwrites the static settings, so any later run in the same JVM keeps these values
		// until another start call replaces them.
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

		// With boManual true none of the SFTP variants is chosen, and the individual lines file is
		// built from the query result meant for manual runs.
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
		// Names the stored query set; the query system runs one query per argument group, in the
		// order the groups are added, and createCargaFicheros reads eight results back by
		// position, so adding, removing or moving a group shifts every index it uses.
		String strmethodName = "CENSHP_GC_CARGA_FICHEROS_MEDICIONES_METHOD";
		List results = new Vector();

		try {
			log.trace("<--------------BEGIN executeQuerys()-------------->");
			// java.sql.Date.toString gives yyyy-mm-dd, the text form the queries receive for both
			// bounds.
			String strDateBegin = dateBegin.toString();
			String strDateEnd = dateEnd.toString();

			// se construye el array de objetos con todos los valores necesarios para recuperar la informacion
			Vector arguments = new Vector(1);

			// argumentos de la query 1
			Vector argV1 = new Vector(2);
			// First group, read back as index 0 and passed to the ship unloading file: begin and
			// end date.
			argV1.add(strDateBegin);
			argV1.add(strDateEnd);
			arguments.add(argV1);

			// argumentos de la query 4
			Vector argV4 = new Vector(2);
			// Read back as index 1 for the transit entry file; dates only.
			argV4.add(strDateBegin);
			argV4.add(strDateEnd);
			arguments.add(argV4);

			// argumento de la query 5
			Vector argV5 = new Vector(2);
			// Read back as index 2 for the transit to distribution file; the connection point type
			// constant precedes the dates, so this is empty unless loadCtes ran first.
			argV5.add(strCTETIPOPUNTOCONEX);
			argV5.add(strDateBegin);
			argV5.add(strDateEnd);
			arguments.add(argV5);

			// argumentos de la query 6
			Vector argV6 = new Vector(1);
			// Read back as index 3, the client list of the tanker file; it takes only the client
			// type constant and no dates.
			argV6.add(strCTEIDENTTIPOCLIENTE);
			arguments.add(argV6);

			// argumentos de la query 7
			Vector argV7 = new Vector(2);
			// Read back as index 4, the individual lines data used in manual runs.
			argV7.add(strCTETIPOPUNTOCONEX);
			argV7.add(strDateBegin);
			argV7.add(strDateEnd);
			arguments.add(argV7);

			// argumentos de la query 8
			Vector argv8 = new Vector(2);
			// Read back as index 5 for the self-consumption file: infrastructure type, one
			// contract code, then the two dates; the Vector grows past its initial capacity of
			// two.
			argv8.add(strCTETIPOINFRAESTRUCTURA);
			argv8.add(strCTECODIGOCONTRATOINFRASAGUNTO);
			argv8.add(strDateBegin);
			argv8.add(strDateEnd);
			arguments.add(argv8);

			// argumentos de la query 9
			Vector argV9 = new Vector(2);
			// Read back as index 6, the individual lines data used in scheduled runs.
			argV9.add(strCTETIPOPUNTOCONEX);
			argV9.add(strDateBegin);
			argV9.add(strDateEnd);
			arguments.add(argV9);

			// argumentos de la query 10
			Vector argV10 = new Vector(2);
			// Read back as index 7 for the ship loading file; dates only.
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
			throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " " + strmethodName, CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			log.error(e.toString());
			e.printStackTrace();
			// Both kinds of failure give the same message; the trailing asterisk marks a failure
			// that was not a query system error.
			throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " " + strmethodName + "*", CenShpShared.ERROR_CODE);
		}
		log.trace("<----------------END executeQuerys()---------------->");
		// The result sets are still open on return; createCargaFicheros closes them and the
		// statements of querySystem2 in its finally block, after every file has been built from
		// them.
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
		// A single argument group holding the category constant whose position code is wanted.
		Vector arguments = new Vector(1);

		try {
			log.trace("<--------------BEGIN execQueryPosicion()-------------->");

			// argumentos de la query
			Vector argV1 = new Vector(1);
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

		// Callers take entry 0, read its element 1 as a ResultSet, then close it and
		// this.querySystem in their own finally block; the field is replaced on every call, so
		// only the latest query can be closed that way.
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
		// Looks up the description of one plant code; the tanker file reads column DES_PLANTA of
		// the first row and writes an empty destination when there is none.
		Vector arguments = new Vector(1);

		try {
			log.trace("<--------------BEGIN execQueryPosicion()-------------->");

			// argumentos de la query
			Vector argV1 = new Vector(1);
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

		// Same shape as the other helpers: entry 0 holds the ResultSet at element 1, and the
		// caller closes it.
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
		// Unlike the other query helpers this one is public; it returns the measured values of one
		// measurement code between two yyyy-mm-dd dates, which both ship files then index by day.
		Vector arguments = new Vector(1);

		try {
			log.trace("<--------------BEGIN execQueryMedida()-------------->");

			//argumentos de la query
			Vector argV1 = new Vector(1);
			// Code, begin date and end date in this order, all in one group.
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



	/** Constant CTECATPCCC*/
	/** Global SHP Parameter CTE Categoria PCCC.*/

    private static String strCTECATPCCC = "";
	/** Global SHP Parameter CTE Tipo Contrato.*/
	private static String strCTETIPOCONTRATO = "";
	/** Global SHP Parameter CTE Tipo Cliente.*/
	private static String strCTETIPOCLIENTE = "";
	/** Global SHP Parameter CTE Activacion Envio Numero Pedido.*/
        
    private static boolean cteActiveNPedido = false;
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="CALCULO DE DESCARGAS EN LOS BUQUES CON DESCARGAS DESCONTINUAS">
    /**
     * Realiza los calculos correspondiente a las descargas por dia de gas.
     * Hay buques en los que las descargas realizadas no son continuas.
     * Mediante GcqsQuerySystem se obtiene un vector de descargas para el identificador de descarga.
     * Se calcula la parte de cada descarga que corresponde a la fecha de gas que llega por parametro.
     * 
     * @param conn Connection: conexion con la Base de Datos
     * @param errorBundle ResourceBundle: fichero de error
     * @param ldFecha Date: dia de gas que determina las descargas que son las que
     * se tienen que tener en cuenta
     * @param lIdDescarga long: identificador de la descarga
     * @param hmValorMed HashMap: valores de medicion por fecha (yyyy-MM-dd)
     * 
     * @return Vector: vector con la energia y el volumen de gas descargados
     * 
     * @throws Exception
     *                 <br>ErrorQuerySystem: error al ejecutar la consulta
     *                 <br>ErrorCreateFileEntradaCalcuDesc: error en el calculo de las descargas
     */
     public Vector calculoDescargas(Connection conn, ResourceBundle errorBundle,
                                   Date ldFecha,
                                   long lIdDescarga,
                                   HashMap hmValorMed)
                                   throws Exception {
     // Returns energy and volume of one discharge for one gas day, rebuilt from the discharge's
     // own rows; createFicheroDesBuques calls it once for each earlier day of a discharge when it
     // writes that discharge's last day.
     String strmethodName="CENSHP_GC_LOAD_UNLOADING_BY_CLIENT_ID_METHOD";
     List results = new Vector();
     Vector arguments = new Vector(1);
     Vector aux=new Vector();
     Vector vDesBuques=new Vector();
     ResultSet result=null;
     double dEnergia=0;
     double dVolumen=0;
     double dHorasTotales=0;
     double dHorasDescDias=0;
     String fechaInicial="",fechaFinal="";
     Timestamp tFechaInicial=null;
     Timestamp tFechaFinal=null;
     // This local hides the instance field, so closing it in the finally block leaves the query
     // objects held by the callers untouched.
     GcqsQuerySystem querySystem = null;
     //Calendars para las fechas inicial y final de la descarga
     Calendar cfechaInicial=Calendar.getInstance();
     Calendar cfechaFinal=Calendar.getInstance();
     //Calendar para fecha dia de gas
     Calendar cDiaGas=Calendar.getInstance();
     int dayDiaGas=0,monthDiaGas=0,yearDiaGas=0;
     int dayInicial=0,monthInicial=0,yearInicial=0;
     int dayFinal=0,monthFinal=0,yearFinal=0;
     long lHours=0,lMinutes=0,lSeconds=0,lMiliseconds=0;
     long lHoursF=0,lMinutesF=0,lSecondsF=0,lMilisecondsF=0;
     double milisegF=0;

     double dEnergiaClienteDesc=0,dVolumenClienteDesc=0;
     double douValor=0,dHoras=0,dPorcentajeDescarga=0;
     try{
         log.trace("<--------------BEGIN calculoDescargas()-------------->");
            Vector argV1 = new Vector(1);
            // The discharge id is the only argument, passed as text.
            argV1.add(Long.toString(lIdDescarga));
            arguments.add(argV1);
            querySystem=new GcqsQuerySystem(strmethodName,arguments,0,null,0,strLanguage,strCountry);
            querySystem.setConnection(conn);
            querySystem.execute();

            results=querySystem.getResults();
            // Entry 0 is the only query result; its element 1 is the ResultSet, closed in the
            // finally block.
            aux=(Vector) results.get(0);//Cogemes el vector de la consulta
            result=(ResultSet)aux.elementAt(1);//Pillamos el ResultSet que es el segundo elemento de la cadena
            Vector vBuques=new Vector();
            // Rows are first copied into vectors of six values, energy, volume, start, end, total
            // hours and HORAS_DESC_DIAS, in that index order, and the calculation then reads them
            // back.
            while(result.next())
            {
                vDesBuques=new Vector();
                vDesBuques.add(new Double(result.getDouble("ENERGIA")));
                vDesBuques.add(new Double(result.getDouble("VOLUMEN")));
                vDesBuques.add(result.getString("FECHA_INICIAL"));
                vDesBuques.add(result.getString("FECHA_FINAL"));
                vDesBuques.add(new Double(result.getDouble("HORAS_TOTALES")));
                vDesBuques.add(new Double(result.getDouble("HORAS_DESC_DIAS")));
                vBuques.add(vDesBuques);
            }
            //hay datos
            int j;
            for(j=0;j<vBuques.size();j++){
                vDesBuques=(Vector) vBuques.get(j);
                dEnergia=((Double)vDesBuques.get(0)).doubleValue();
                dVolumen=((Double)vDesBuques.get(1)).doubleValue();
                fechaInicial=(String)vDesBuques.get(2);
                fechaFinal=(String)vDesBuques.get(3);
                dHorasTotales=((Double)vDesBuques.get(4)).doubleValue();
                dHorasDescDias=((Double)vDesBuques.get(5)).doubleValue();
                try{
                    //las horas vienen separadas por '_' en lugar de ':'
                    if((fechaInicial != null)) fechaInicial=fechaInicial.replace('_',':');
                    // Hours, minutes and seconds come separated by underscores and are rewritten
                    // with colons before parsing.
                    if((fechaFinal!=null)) fechaFinal=fechaFinal.replace('_',':');
                }catch(Exception e){
                    log.trace(e.toString());
                e.printStackTrace();
                throw new BusinessRuleException(errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")+" diadegas",CenShpShared.ERROR_CODE);
                }
                // Timestamp.valueOf needs yyyy-mm-dd hh:mm:ss plus an optional fraction, which is
                // appended here; a value in another layout, or a null read as the text null,
                // throws and ends in ErrorCreateFileEntradaCalcuDesc.
                tFechaInicial=Timestamp.valueOf(fechaInicial+".000000000");
                cfechaInicial.setTime(new java.util.Date(tFechaInicial.getTime()));
                tFechaFinal=Timestamp.valueOf(fechaFinal+".000000000");
                cfechaFinal.setTime(new java.util.Date(tFechaFinal.getTime()));
                // The gas day keeps its own time of day, normally midnight, which matters for the
                // before and after test of the middle-day case.
                cDiaGas.setTime(new java.util.Date(ldFecha.getTime()));
                //cogemos cada valor de la fecha
                dayDiaGas=cDiaGas.get(Calendar.DAY_OF_MONTH);
                monthDiaGas=cDiaGas.get(Calendar.MONTH)+1; //+1 ya que coge el mes anterior
                yearDiaGas=cDiaGas.get(Calendar.YEAR);

                dayInicial=cfechaInicial.get(Calendar.DAY_OF_MONTH);
                monthInicial=cfechaInicial.get(Calendar.MONTH)+1; //+1 ya que coge el mes anterior
                yearInicial=cfechaInicial.get(Calendar.YEAR);

                dayFinal=cfechaFinal.get(Calendar.DAY_OF_MONTH);
                monthFinal=cfechaFinal.get(Calendar.MONTH)+1; //+1 ya que coge el mes anterior
                yearFinal=cfechaFinal.get(Calendar.YEAR);

                // Reset for every row, so the vector built after the loop carries the figures of
                // the last row read; a discharge without rows returns 0 for both values.
                dEnergiaClienteDesc=0;
                dVolumenClienteDesc=0;
                //la descarga la ha hecho en el mismo dia de gas
                if(dayInicial==dayFinal && monthInicial==monthFinal && yearInicial==yearFinal){
                    // Case 1, start and end on the same calendar day: the whole row is returned,
                    // whichever gas day was asked for.
                    log.trace("<--------------IF--------------->");
                    dEnergiaClienteDesc=dEnergiaClienteDesc+dEnergia;
                    dVolumenClienteDesc=dVolumenClienteDesc+dVolumen;

                }else{//la descarga no la ha hecho en el mismo dia de gas, ha sido a caba de un dia de gas
                    // Case 2: the asked day is the first day of a multi-day discharge.
                    if((dayDiaGas==dayInicial && monthDiaGas==monthInicial && yearDiaGas==yearInicial)){
                        log.trace("<--------------ELSE IF1--------------->");
                        //buscar si se ha hecho calculo de cierre del dia o no
                        //si hay algun valor para ese dia
                        Vector vVector=new Vector();
                        // The measurement map is keyed by the yyyy-MM-dd prefix of the start time;
                        // a missing day leaves the value at 0.
                        vVector=(Vector)hmValorMed.get(fechaInicial.substring(0,10));
                        douValor=0;
                        if(hmValorMed.get(fechaInicial.substring(0,10))!=null){
                            douValor=((Double)vVector.get(1)).doubleValue();
                        }

                        // A non-zero measured volume together with HORAS_DESC_DIAS equal to zero
                        // selects the measured split: energy is the measured share of the volume,
                        // so 300 of 1000 m3 with energy 6000 gives 1800, and the volume part
                        // equals the measured value.
                        if((Double.compare(douValor,0)!=0) && Double.compare(dHorasDescDias,0)==0){
                            //el calculo se hace del total ya que se ha hecho el calculo del dia
                            //y no el acumulado
                            dEnergiaClienteDesc=dEnergiaClienteDesc+(douValor*(dEnergia)/dVolumen);
                            dVolumenClienteDesc=dVolumenClienteDesc+(douValor*dVolumen/dVolumen);

                        }else{
                            //porcentaje de la descarga de buques de  ese dia
                            dHoras=8.64E7;
                            // Otherwise the share is the time left in the start day over the total
                            // hours: 8.64E7 ms is one day, minus the start time of day. A start at
                            // 18:00 with 30 total hours leaves 6 hours, 20 percent, so energy 1000
                            // gives 200.
                            lHours=cfechaInicial.get(Calendar.HOUR_OF_DAY);
                            lMinutes=cfechaInicial.get(Calendar.MINUTE);
                            lSeconds=cfechaInicial.get(Calendar.SECOND);
                            lMiliseconds=cfechaInicial.get(Calendar.MILLISECOND);
                            dHoras=dHoras-(lHours*3600*1000+lMinutes*60*1000+lSeconds*1000+lMiliseconds);
                            dHoras=dHoras/(60*60*1000);
                            dPorcentajeDescarga=dHoras/dHorasTotales*100;
                            // dEnergia and dVolumen are overwritten by the scaled values; the next
                            // row reloads them, so only this row is affected.
                            dEnergia=(dPorcentajeDescarga*dEnergia)/100;
                            dEnergiaClienteDesc=dEnergiaClienteDesc+dEnergia;
                            dVolumen=(dPorcentajeDescarga*dVolumen)/100;
                            dVolumenClienteDesc=dVolumenClienteDesc+dVolumen;
                        }
                    }else{
                        // Case 3: the asked day is the last day of the discharge.
                        if((dayDiaGas==dayFinal && monthDiaGas==monthFinal && yearDiaGas==yearFinal)){
                            log.trace("<--------------ELSE IF2--------------->");
                            Vector vVector=new Vector();
                            // The start day's measurement is still the one looked up; the measured
                            // split gives this day the volume left after it, so volume 1000 with
                            // 300 measured gives 700 m3 and 4200 of energy 6000.
                            vVector=(Vector)hmValorMed.get(fechaInicial.substring(0,10));
                            douValor=0;
                            if(hmValorMed.get(fechaInicial.substring(0,10))!=null){
                                douValor=((Double)vVector.get(1)).doubleValue();
                            }
                            if((Double.compare(douValor,0)!=0) && Double.compare(dHorasDescDias,0)==0){
                               //el calculo se hace del total ya que se ha hecho el calculo del dia
                               //y no el acumulado
                               dEnergiaClienteDesc=dEnergiaClienteDesc+((dVolumen-douValor)*(dEnergia)/dVolumen);
                               dVolumenClienteDesc=dVolumenClienteDesc+((dVolumen-douValor)*dVolumen/dVolumen);

                            }else{
                                //la descarga empezo el dia anterior y ha acabado en este dia de gas
                                //porcentaje de la descarga de buques de  ese dia
                                lHoursF=cfechaFinal.get(Calendar.HOUR_OF_DAY);
                                // Without a measured split the share is the time of day at which
                                // the discharge ended: ending at 06:00 with 30 total hours gives
                                // 6/30, 20 percent.
                                lMinutesF=cfechaFinal.get(Calendar.MINUTE);
                                lSecondsF=cfechaFinal.get(Calendar.SECOND);
                                lMilisecondsF=cfechaFinal.get(Calendar.MILLISECOND);
                                milisegF=lHoursF*3600*1000+lMinutesF*60*1000+lSecondsF*1000+lMilisecondsF;
                                dHoras=milisegF/(60*60*1000);
                                dPorcentajeDescarga=dHoras/dHorasTotales*100;
                                dEnergia=(dPorcentajeDescarga*dEnergia)/100;
                                dEnergiaClienteDesc=dEnergiaClienteDesc+dEnergia;
                                dVolumen=(dPorcentajeDescarga*dVolumen)/100;
                                dVolumenClienteDesc=dVolumenClienteDesc+dVolumen;
                            }
                        }else{
                            // Case 4: midnight of the gas day lies strictly between the start and
                            // end instants, so the day counts as 24 hours, for example 24 of 48
                            // total hours is 50 percent; a day matching no case adds nothing.
                            if(cDiaGas.after(cfechaInicial)&&cDiaGas.before(cfechaFinal)){
                                log.trace("<--------------ELSE--------------->");
                                //el dia de gas completo esta dentro de la descarga
                                dPorcentajeDescarga=100.00*24/dHorasTotales;
                                dEnergia=(dPorcentajeDescarga*dEnergia)/100;
                                dEnergiaClienteDesc=dEnergiaClienteDesc+dEnergia;
                                dVolumen=(dPorcentajeDescarga*dVolumen)/100;
                                dVolumenClienteDesc=dVolumenClienteDesc+dVolumen;
                            }
                        }
                    }
                }
            }
            // Index 0 is energy and index 1 volume; createFicheroDesBuques rounds the volume to
            // three decimals and the energy to whole units.
            Vector vDescBuques=new Vector();
            vDescBuques.add(new Double(dEnergiaClienteDesc));
            vDescBuques.add(new Double(dVolumenClienteDesc));
         log.trace("<----------------END execQueryDescargas()---------------->");
         return vDescBuques;
     } catch (GcqsQuerySystemException e) {
         log.error(e.toString());
         e.printStackTrace();
         throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem")+" "+strmethodName,CenShpShared.ERROR_CODE);
     }catch(Exception e){
         log.trace(e.toString());
         e.printStackTrace();
         // Query system errors become ErrorQuerySystem; any other exception that reaches this
         // point becomes ErrorCreateFileEntradaCalcuDesc.
         throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileEntradaCalcuDesc"),CenShpShared.ERROR_CODE);
     } finally {
            // Closes the statements and the ResultSet; a failed close only clears the local
            // reference.
            if(querySystem != null) {
                 try {
                     querySystem.closeStatements();
                     if(result!=null) result.close();
                 } catch (SQLException ex) {
                     querySystem=null;
                 }
            }
        }
     }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="FICHERO SEE">
    /**
     * Lanza el default	predictivo de los clientes: genera una linea ficticia
     * por cada dato maestro para la fecha de gas.
     *
     * @param datFechaExistCarga Date: fecha de dia de gas
     * @param vPosicion List: vector de posiciones
     * @param vDatos Vector: vector de datos
     * @param vDatosMaestros: List: todos los datos maestros
     * @param hDayClient HashMap: claves de los clientes tratados
     * @param conn Connection: conexion con la Base de Datos
     * @param errorBundle ResourceBundle: fichero de error
     *
     * @return Vector: vector de salida del fichero de carga de medidores
     *
     * @throws BusinessRuleException
     *                 <br>ErrorCreateFileCargaCisSeeLoadFict: error al generar los datos
     */
     private Vector seeLoadFict(Date datFechaExistCarga,
                                       List vPosicion,
                                       Vector vDatos,
                                       List vDatosMaestros,
                                       HashMap hDayClient,
                                       Connection conn,
                                       ResourceBundle errorBundle) throws BusinessRuleException
    {
        String strSujeto="";
        String strfecharegul="";
        String strregularizacion= "";
        String strregularizacionkg= "";
        String strenergia="";
        String strkg="";
        String stralbaran="";
        String strpcs="";
        String strdestino="";
        String sDateFormatDiaGas="";
        String strProvisional="";
        String strPosicion="";
        String strhoraMedicion="";
        String strKey="";
        // Placeholder order number, added to a row only when order numbers are active.
        String stNumPedido="00000000";
        int intnumRegistros = 0;
        CenshpGcDatosMaestros pDatosMaestros=null;
        try {
            log.trace("<-- Begin seeLoadFict() -->");
            // One placeholder row per master data record; an empty list adds nothing.
            intnumRegistros=vDatosMaestros.size();
            for(int k= 0; k < intnumRegistros ; k++)
            {
              pDatosMaestros=(CenshpGcDatosMaestros)vDatosMaestros.get(k);
              strSujeto=pDatosMaestros.getRazonSocial();
              // strKey grows across the loop, so the keys put into hDayClient read #A, then #A#B
              // and so on, built from the company names of the records.
              strKey=strKey+"#"+strSujeto;
              hDayClient.put(strKey,strKey);
              // The company name is replaced by the external code that
              // CenShpShared.searchCodeExternal returns for the client type constant.
              strSujeto= CenShpShared.searchCodeExternal(conn,errorBundle,
                                 strSujeto,strCTETIPOCLIENTE);
              // The date is written as dd/MM/yyyy, the same text createFicheroCargaCis compares
              // when it merges rows and writes day headers.
              SimpleDateFormat formatterDiaGas = new SimpleDateFormat("dd/MM/yyyy");
              sDateFormatDiaGas = formatterDiaGas.format(datFechaExistCarga);
              // Placeholder values: zero energy, a ten-digit zero delivery note, zero PCS with a
              // comma, a five-digit zero weight, destination GENERICA and a noon hour.
              strenergia = "0";
              stralbaran = "0000000000";
              strpcs="0,00";
              strkg="00000";
              strdestino="GENERICA";
              strhoraMedicion="12:00:00";
              // First position code, or an empty field when the position query found none.
              if(!vPosicion.isEmpty())
                  {
                      strPosicion = (String)vPosicion.get(0);
                  }
                  else
                  {
                      strPosicion = "";
                  }

                // P marks the row as provisional; tanker rows use the configured provisional or
                // definitive constants instead.
                strProvisional="P";
              // CAMPOS REGULARIZACION Y KG A BLANCO
              strregularizacion="";
              strfecharegul = "";
              strregularizacionkg="";
              // Field order is fixed and read by index in createFicheroCargaCis: 0 date, 1
              // position, 2 status, 3 subject, 4 energy, 5 regularised energy, 6 regularisation
              // date, 7 hour, 8 delivery note, 9 weight, 10 PCS, 11 destination, 12 regularised
              // weight, and 13 order number only when order numbers are active.
              Vector vDat = new Vector(14);
              //Fecha
              vDat.add(sDateFormatDiaGas);
              //Posicion
              vDat.add(strPosicion);
              //Carga real/provisional
              vDat.add(strProvisional);
              // Sujeto de mercado
              vDat.add(strSujeto);
              //Energia
              vDat.add(strenergia);
              //Indicador de renegociacion
              vDat.add(strregularizacion);
              //feccha de regularizacion
              vDat.add(strfecharegul);
              // Hora de emision del mensaje
              vDat.add(strhoraMedicion);
              vDat.add(stralbaran);
              vDat.add(strkg);
              vDat.add(strpcs);
              vDat.add(strdestino);
              vDat.add(strregularizacionkg);
              // The extra field keeps the row as long as the tanker rows, which add their order
              // number under the same flag.
              if(cteActiveNPedido) vDat.add(stNumPedido);
              // Add a vector to the vector de vectores
              vDatos.add(vDat);
            }
        } catch (BusinessRuleException e) {
            log.error(e.toString());
            e.printStackTrace();
            // A BusinessRuleException from the code lookup keeps its own message; any other
            // failure becomes ErrorCreateFileCargaCisSeeLoadFict.
            throw e;
        } catch(Exception e) {
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargaCisSeeLoadFict"),CenShpShared.ERROR_CODE);
        }
        log.trace("<-- End seeLoadFict() -->");
        // Returns the same vector it received, with the new rows appended at the end.
        return vDatos;
    }

    /*Default predictivo de los clientes dependiendo si tenemos la centrales que estan en ese dia*/
    private Vector seeLoadFictClient(Date datFechaDiaGas,
                                       Vector vclient,
                                       HashMap hmCisternas,
                                       List vPosicion,
                                       Vector vdatos,
                                       HashMap hDayClient,
                                       Connection conn,
                                       ResourceBundle errorBundle) throws BusinessRuleException
    {
        String strwhere = "";
        String strsort = "";
        String strSujeto = "";
        String strfecharegul="";
        String strregularizacion= "";
        String strregularizacionkg= "";
        String strenergia="";
        String strkg="";
        String stralbaran="";
        String strpcs="";
        String strdestino="";
        String sDateFormatDiaGas="";
        String strProvisional="";
        String strPosicion="";
        String strhoraMedicion="";
        String strfechaDiaGas="";
        String strkeySearch="";
        String strclient="";
        String strKey="";
        String stNumPedido="00000000";
        long lNumClient=0;
        List vecdatosMaestros = new Vector();
        Vector vClient=new Vector(1);

        try {
            log.trace("<-- Begin SeeLoadFictClient() -->");
            // Walks the client list built in createFicheroCargaCis, where element 0 of each entry
            // is the client CODIGO, and adds a placeholder row for each client that has no tanker
            // on this day but has a matching contract.
            lNumClient=vclient.size();
            strfechaDiaGas=datFechaDiaGas.toString();
            for(int i=0;i<(int)lNumClient;i++){
                //solo se tratan los clientes sin medicion de cisternas para ese dia
                vClient=(Vector)vclient.elementAt(i);
                strclient=(String)vClient.get(0);
                // Same key layout as hmcist in createFicheroCargaCis, the yyyy-mm-dd day, a dollar
                // sign and the client value; a hit means the client already has a tanker row that
                // day and is skipped.
                strkeySearch=strfechaDiaGas+"$"+strclient;
                if(hmCisternas.get(strkeySearch)==null){
                    // Selects contracts of the contract type for this client, matched against
                    // RAZON_SOCIAL, whose point is a connection point of the category in
                    // strCTECATPCCC and whose validity covers the gas day; single quotes are
                    // doubled so the client stays inside its SQL literal.
                    strwhere="TIPO='"+strCTETIPOCONTRATO+"' AND RAZON_SOCIAL ='"+String.valueOf(strclient).replace("'","''")+"' AND "+
                    "PUNTO IN (SELECT ID_GC_DATOS_MAESTROS FROM CENSHP_GC_DATOS_MAESTROS DM "+
                    "WHERE DM.TIPO = '"+strCTETIPOPUNTOCONEX+"' AND DM.CATEGORIA = '"+strCTECATPCCC+"'"+
                    " ) AND TO_DATE('"+strfechaDiaGas+"', 'YYYY-MM-DD')"+
                    " BETWEEN TO_DATE(TO_CHAR(FECHA_INICIAL, 'YYYY-MM-DD'),'YYYY-MM-DD') AND "+
                    " TO_DATE(TO_CHAR(FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')";
                    strsort = "razon_social asc";

                    vecdatosMaestros = CenshpGcDatosMaestros.search(conn, strwhere, strsort);
                    // Only a client with at least one such contract gets a row; its subject is the
                    // client value itself, turned into the external code.
                    if(!vecdatosMaestros.isEmpty()){
                        strSujeto=strclient;
                        // The key grows across the loop the same way as in seeLoadFict.
                        strKey=strKey+"#"+strSujeto;
                        hDayClient.put(strKey,strKey);
                        strSujeto= CenShpShared.searchCodeExternal(conn,errorBundle,
                                         strSujeto,strCTETIPOCLIENTE);
                        SimpleDateFormat formatterDiaGas = new SimpleDateFormat("dd/MM/yyyy");
                          sDateFormatDiaGas = formatterDiaGas.format(datFechaDiaGas);
                          strenergia = "0";
                          stralbaran = "0000000000";
                          strpcs="0,00";
                          strkg="00000";
                          strdestino="GENERICA";
                          strhoraMedicion="12:00:00";
                          if(!vPosicion.isEmpty())
                              {
                                  strPosicion = (String)vPosicion.get(0);
                              }
                              else
                              {
                                  strPosicion = "";
                              }

                        strProvisional="P";
                      // CAMPOS REGULARIZACION Y KG A BLANCO
                      strregularizacion="";
                      strfecharegul = "";
                      strregularizacionkg="";

                      // Same index layout as the rows of seeLoadFict, so both kinds merge and
                      // print alike.
                      Vector vDat = new Vector(14);
                      //Fecha
                      vDat.add(sDateFormatDiaGas);
                      //Posicion
                      vDat.add(strPosicion);
                      //Carga real/provisional
                       vDat.add(strProvisional);
                      // Sujeto de mercado
                      vDat.add(strSujeto);
                      //Energia
                      vDat.add(strenergia);
                      //Indicador de renegociacion
                       vDat.add(strregularizacion);
                       //feccha de regularizacion
                       vDat.add(strfecharegul);
                       // Hora de emision del mensaje
                       vDat.add(strhoraMedicion);
                       vDat.add(stralbaran);
                       vDat.add(strkg);
                       vDat.add(strpcs);
                       vDat.add(strdestino);
                       vDat.add(strregularizacionkg);
                       if(cteActiveNPedido) vDat.add(stNumPedido);
                       // Add a vector to the vector de vectores
                       vdatos.add(vDat);
                     }
                }
            }
        }catch(SQLException e) {
            log.error(e.toString());
            e.printStackTrace();
            // A database error from the master data search becomes ErrorDatabase; business errors
            // keep their message and other failures become
            // ErrorCreateFileCargaCisSeeLoadFictClient.
            throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"),CenShpShared.ERROR_CODE);
        }catch (BusinessRuleException e) {
            log.error(e.toString());
            e.printStackTrace();
            throw e;
        }catch(Exception e){
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargaCisSeeLoadFictClient"),CenShpShared.ERROR_CODE);
        }
        log.trace("<-- End SeeLoadFictClient() -->");
       return vdatos;
    }
// </editor-fold>



	/** Constant CTECODINTERFAZ*/
	// Constantes de Global Shipping que necesita el programa.
	private static String strCTECODINTERFAZ = "";
	/** Constant CTECATPCTT*/
	private static String strCTECATPCTT = "";
	/**
	 * These fields are filled by loadCtes at the start of every run, so a later run replaces the
	 * values of an earlier one.
	 */
	private static String strCTEALBARANNODEFINIDO = "";
	private static String strCTELISTACARGACISTERNAS = "";
	private static String strCTELISTACOMPRAVENTA = "";
	private static String strCTELISTAENTRADA = "";
	private static String strCTELISTAREGASIFICACION = "";
	private static String strCTECATEGORIAINFRART = "";
	private static String strCTELISTASALIDA = "";
	private static String strCTENOMINACION = "";
	private static String strCTESEMANALES = "";
	private static String strCTEAJUSTE = "";
	private static String strCTERENOMINACION = "";
	private static String strCTECOMPRA = "";
	private static String strCTEVENTA = "";
	/** Global SHP Parameter CTE Definitiva.*/

    //Atributos configurables
    private static String strCTEDEFINITIVA = "";
	/** Global SHP Parameter CTE Provisional.*/
	private static String strCTEPROVISIONAL = "";
	private static String strCTEPOSICIONPCDB = "";
	/** Global SHP Parameter CTE Posicion PCCC.*/
	private static String strCTEPOSICIONPCCC = "";
	private static String strCTEPOSICIONPCPR = "";
	private static String strCTEPOSICIONPCTT = "";
	private static String strCTECATEGORIAINFRAPR = "";
	/**
	 * Measurement code that execQueryMedida receives for the ship unloading file.
	 */
	private static String strCTECODMEDPRIMERDIADESC = "";
	private static String strCTECODIGOCONTRATOINFRAREGANOSA = "";
	
	/**
	 * Discharge and loading states, compared as text with the ESTADO column: calculated prints the
	 * provisional marker, approved the definitive one.
	 */
	private static String strCTEESTADOCALCULADA = "";
	private static String strCTEESTADOAPROBADA = "";
	private static String strCTESAGGAS = "";
	private static String strCTEENAGAS = "";
	private static String strCTETIPOMEDICION = "";
	/** Global SHP Parameter CTE Validada.*/
	private static String strCTEVALIDADA = "";
	/** Global SHP Parameter CTE Pendiente de Validar.*/
	private static String strCTEPTEVALIDAR = "";
	/** Global SHP Parameter CTE Enviada.*/
	private static String strCTEENVIADA = "";
	/**
	 * Movement type written into every ship unloading line.
	 */
	private static String strCTEDESCARGA = "";
	/**
	 * Parameter code whose daily value is the loss percentage of the ship unloading file.
	 */
	private static String strCTECODIGOMERMAS = "";
	private static String strCTECODIGOPCS = "";
	private static String strCTECONEXENTRADA = "";
	private static String strCTECONEXSALIDA = "";
	private static String strCTEPERIODDAILY = "";

	/**
	 * Code of the ship unloading file: written in its header, used as file name prefix and
	 * compared with the file selector.
	 */
	private static String strCTECODIGOMDBATR = "";
	/** Global SHP Parameter CTE Codigo MCC.*/
	private static String strCTECODIGOMCC = "";
	/**
	 * Codes of the transit to distribution, individual lines and self-consumption files, used the
	 * same three ways.
	 */
	private static String strCTECODIGOMTD = "";
	private static String strCTECODIGOMLI = "";
	private static String strCTECODIGOMAUTOC = "";
	/**
	 * Measurement type written as the last field of each self-consumption line.
	 */
	private static String strCTETIPOMEDFICHMAUTOC = "";
	/**
	 * Code of the transit entry file, which is always sent by FTP.
	 */
	private static String strCTECODIGOMET = "";
	/** Global SHP Parameter CTE Usuario Envio de Fichero.*/
	private static String strCTESENDFILEUSUARIO = "";
	/** Global SHP Parameter CTE Password Envio de Fichero.*/
	private static String strCTESENDFILEPASSWORD = "";
	/** Global SHP Parameter CTE Puerto Envio de Fichero.*/
	private static String strCTESENDFILEPUERTO = null;
	/** Global SHP Parameter CTE Host Envio de Fichero.*/
	private static String strCTESENDFILEHOST = "";
	/** Global SHP Parameter CTE Ruta Envio de Fichero.*/
	private static String strCTESENDFILERUTA = "";
	/**
	 * Zone written as the last field of each individual lines row.
	 */
	private static String strCTEFICHEROMLIZONA = "";
	/**
	 * SFTP settings used by both the individual lines and the transit to distribution files when
	 * their switch is on.
	 */
	private static String strCTESENDMLIUSUARIO = "";
	private static String strCTESENDMLIPASSWORD = "";
	/**
	 * Ports are kept as text and parsed with Integer.parseInt only when a file is sent.
	 */
	private static String strCTESENDMLIPUERTO = null;
	private static String strCTESENDMLIHOST = "";
	private static String strCTESENDMLIRUTA = "";		
	
	/**
	 * SFTP settings of the ship unloading file.
	 */
	private static String strCTESENDUSUARIOMDBATR = "";
	private static String strCTESENDPASSWORDMDBATR = "";
	private static String strCTESENDPUERTOMDBATR = null;
	private static String strCTESENDHOSTMDBATR = "";
	private static String strCTESENDRUTAMDBATR = "";

	/** 	Global SHP Parameter CTE Usuario de Envio a MCC.	*/
	private static String strCTESENDUSUARIOMCC = "";
	/** 	Global SHP Parameter CTE Password de Envio a MCC.	*/
	private static String strCTESENDPASSWORDMCC = "";
	/** 	Global SHP Parameter CTE Puerto de Envio a MCC.	*/
	private static String strCTESENDPUERTOMCC = null;
	/** 	Global SHP Parameter CTE Host de Envio a MCC.	*/
	private static String strCTESENDHOSTMCC = "";
	/** 	Global SHP Parameter CTE Ruta de Envio a MCC.	*/
	private static String strCTESENDRUTAMCC = "";
	
	/**
	 * SFTP settings of the self-consumption file.
	 */
	private static String strCTESENDUSUARIOMAUTOC = "";
	private static String strCTESENDPASSWORDMAUTOC = "";
	private static String strCTESENDPUERTOMAUTOC   = null;
	private static String strCTESENDHOSTMAUTOC = "";
	private static String strCTESENDRUTAMAUTOC = "";
	
	//Constantes para archivos de carga
	private static String strCTECODIGOMCBATR = "";
	/**
	 * Measurement code that execQueryMedida receives for the ship loading file.
	 */
	private static String strCTECODMEDPRIMERDIACAR = "";
	
	/**
	 * Movement type written into every ship loading line.
	 */
	private static String strCteCARGA = "";
	
	/**
	 * File code of the ship loading file, used in its header and name; createCargaFicheros selects
	 * that file by strCTECODIGOMCBATR instead.
	 */
	private static String strCTEFILECARGA = "";

    //Constantes para nuevo gestor de ficheros MC
    private static String strCTESENDUSUARIOMCBATR = "";
	/**
	 * SFTP settings of the ship loading file, read through dedicated CenShpShared getters.
	 */
	private static String strCTESENDPASSWORDMCBATR = "";
	private static String strCTESENDPUERTOMCBATR = null;
	private static String strCTESENDHOSTMCBATR = "";
	private static String strCTESENDRUTAMCBATR = "";

	/**
	 * Carga el valor de todas las CTEs necesarias para Global Shipping.
	 * 
	 * @param conn
	 *            Conexion a la BD donde se buscaran.
	 * @param messages
	 *            Lista de literales en varios idiomas, para los errores.
	 * @throws BusinessRuleException
	 *             Si ocurre algun error legibles por el usuario final.
	 */
	private void loadCtes(Connection conn, ResourceBundle messages)
			throws BusinessRuleException {
		try {
			log.trace("******LOAD_CTES...********");
			// Each value comes from CenShpShared.getGlobalCteString by key and is traced; the
			// reads do not depend on each other, and the null and empty checks run only after all
			// of them.
			strCTECODINTERFAZ = CenShpShared
					.getGlobalCteString(conn, "SHP_GC_COD_INTERFAZ_ENAGAS",
							messages);
			log.trace("_CTE_COD_INTERFAZ=" + strCTECODINTERFAZ + ";");

			strCTECATPCTT = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_PCTT", messages);
			log.trace("_CTE_CAT_PCTT=" + strCTECATPCTT + ";");

			// strCTECATPCCC and strCTEPOSICIONPCCC read the same key, as do strCTECATPCTT and
			// strCTEPOSICIONPCTT, so each pair always holds one value.
			strCTECATPCCC = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_PCCC", messages);
			log.trace("_CTE_CAT_PCCC=" + strCTECATPCCC + ";");

			strCTEALBARANNODEFINIDO = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_ALBARAN_NO_DEFINIDO", messages);
			log.trace("_CTE_ALBARAN_NO_DEFINIDO=" + strCTEALBARANNODEFINIDO
					+ ";");

			strCTELISTACARGACISTERNAS = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_LISTA_CARGACISTERNAS", messages);
			log.trace("_CTE_LISTA_CARGACISTERNAS=" + strCTELISTACARGACISTERNAS
					+ ";");

			strCTELISTACOMPRAVENTA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_LISTA_COMPRAVENTA", messages);
			log.trace("_CTE_LISTA_COMPRAVENTA=" + strCTELISTACOMPRAVENTA
					+ ";");

			strCTELISTAENTRADA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_LISTA_ENTRADA", messages);
			log.trace("_CTE_LISTA_ENTRADA=" + strCTELISTAENTRADA + ";");

			strCTELISTAREGASIFICACION = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_LISTA_REGASIFICACION", messages);
			log.trace("_CTE_LISTA_REGASIFICACION=" + strCTELISTAREGASIFICACION
					+ ";");

			strCTECATEGORIAINFRART = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_INFRA_RT", messages);
			log.trace("_CTE_CATEGORIA_INFRA_RT=" + strCTECATEGORIAINFRART
					+ ";");

			strCTELISTASALIDA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_LISTA_SALIDA", messages);
			log.trace("_CTE_LISTA_SALIDA=" + strCTELISTASALIDA + ";");

			// Same key as strCTEIDENTTIPOCLIENTE; this copy drives the external code lookups and
			// the other is a query argument.
			strCTETIPOCLIENTE = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_IDENT_TIPO_CLIENTE", messages);
			log.trace("_CTE_TIPO_CLIENTE=" + strCTETIPOCLIENTE + ";");

			strCTENOMINACION = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_NOMINACION", messages);
			log.trace("_CTE_NOMINACION=" + strCTENOMINACION + ";");

			strCTESEMANALES = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_PROGRAMACION_SEMANAL", messages);
			log.trace("_CTE_SEMANALES=" + strCTESEMANALES + ";");

			strCTEAJUSTE = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_AJUSTE", messages);
			log.trace("_CTE_AJUSTE=" + strCTEAJUSTE + ";");

			strCTERENOMINACION = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_RENOMINACION", messages);
			log.trace("_CTE_RENOMINACION=" + strCTERENOMINACION + ";");

			strCTECOMPRA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_COMPRA", messages);
			log.trace("_CTE_COMPRA=" + strCTECOMPRA + ";");

			strCTEVENTA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_VENTA", messages);
			log.trace("_CTE_COMPRA=" + strCTEVENTA + ";");

			// Markers written into the files for definitive and provisional figures.
			strCTEDEFINITIVA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_DEFINITIVA", messages);
			log.trace("_CTE_DEFINITIVA=" + strCTEDEFINITIVA + ";");

			strCTEPROVISIONAL = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_PROVISIONAL", messages);
			log.trace("_CTE_PROVISIONAL=" + strCTEPROVISIONAL + ";");

			strCTESAGGAS = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_SAGGAS", messages);
			log.trace("_CTE_SAGGAS=" + strCTESAGGAS + ";");

			strCTEENAGAS = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_ENAGAS", messages);
			log.trace("_CTE_ENAGAS=" + strCTEENAGAS + ";");

			strCTETIPOMEDICION = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_TIPO_MEDICION", messages);
			log.trace("_CTE_TIPO_MEDICION=" + strCTETIPOMEDICION + ";");

			strCTETIPOCONTRATO = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_IDENT_TIPO_CONTRATO", messages);
			log.trace("_CTE_TIPO_CONTRATO=" + strCTETIPOCONTRATO + ";");
					
			// Measurement code of the first discharge day, looked up by the ship unloading file.
			strCTECODMEDPRIMERDIADESC = CenShpShared.getGlobalCteString (
					conn, "SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_DESCARGADO",
					messages);
			log.trace("_CTE_COD_MED_PRIMER_DIA_DESC="
					+ strCTECODMEDPRIMERDIADESC + ";");

			// Tanker states, parsed as numbers in createFicheroCargaCis: pending and validated
			// rows are written, and validated rows are then set to the sent state.
			strCTEVALIDADA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_ESTADO_VALIDADA", messages);
			log.trace("_CTE_VALIDADA=" + strCTEVALIDADA + ";");

			strCTEPTEVALIDAR = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_ESTADO_PDT_VALIDAR", messages);
			log.trace("_CTE_PTE_VALIDAR=" + strCTEPTEVALIDAR + ";");

			strCTEENVIADA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_ESTADO_ENVIADA", messages);
			log.trace("_CTE_ENVIADA=" + strCTEENVIADA + ";");

			strCTEDESCARGA = CenShpShared.getGlobalCteString(conn,
				"SHP_GC_XML_DESCARGA", messages);
			log.trace("_CTE_DESCARGA=" + strCTEDESCARGA + ";");

			strCTEESTADOCALCULADA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_ESTADO_CALCULADA", messages);
			log.trace("_CTE_ESTADO_CALCULADA=" + strCTEESTADOCALCULADA + ";");

			strCTEESTADOAPROBADA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_ESTADO_APROBADA", messages);
			log.trace("_CTE_ESTADO_APROBADA=" + strCTEESTADOAPROBADA + ";");

			// Loss parameter code; its value is read per gas day with
			// CenShpShared.getValorOfParam.
			strCTECODIGOMERMAS = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CODIGO_PARAM_MERMAS", messages);
			log.trace("_CTE_CODIGO_MERMAS=" + strCTECODIGOMERMAS + ";");

			// Category whose position code starts the lines of both ship files.
			strCTEPOSICIONPCDB = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_PCDB", messages);
			log.trace("_CTE_POSICION_PCDB=" + strCTEPOSICIONPCDB + ";");

			strCTEPOSICIONPCCC = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_PCCC", messages);
			log.trace("_CTE_POSICION_PCCC=" + strCTEPOSICIONPCCC + ";");

			strCTEPOSICIONPCPR = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_PCPR", messages);
			log.trace("_CTE_POSICION_PCPR=" + strCTEPOSICIONPCPR + ";");

			strCTEPOSICIONPCTT = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_PCTT", messages);
			log.trace("_CTE_POSICION_PCTT=" + strCTEPOSICIONPCTT + ";");

			strCTECATEGORIAINFRAPR = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_INFRA_PR", messages);
			log.trace("_CTE_CATEGORIA_INFRA_PR=" + strCTECATEGORIAINFRAPR
					+ ";");

			strCTETIPOINFRAESTRUCTURA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_IDENT_TIPO_INFRAESTRUCTURA", messages);
			log.trace("_CTE_TIPO_INFRAESTRUCTURA=" + strCTETIPOINFRAESTRUCTURA
					+ ";");

			// The two contract codes come from the INFRA_UNO and INFRA_DOS keys; the first is an
			// argument of the self-consumption query.
			strCTECODIGOCONTRATOINFRASAGUNTO = CenShpShared.getGlobalCteString(
					conn, "SHP_GC_CODIGO_CONTRATO_INFRA_UNO", messages);
			log.trace("_CTE_CODIGO_CONTRATO_INFRA_SAGUNTO="
					+ strCTECODIGOCONTRATOINFRASAGUNTO + ";");

			strCTECODIGOCONTRATOINFRAREGANOSA = CenShpShared.getGlobalCteString(
					conn, "SHP_GC_CODIGO_CONTRATO_INFRA_DOS", messages);
			log.trace("_CTE_CODIGO_CONTRATO_INFRA_REGANOSA="
					+ strCTECODIGOCONTRATOINFRAREGANOSA + ";");

			strCTECODIGOPCS = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CODIGO_PARAM_PCS", messages);
			log.trace("_CTE_CODIGO_PCS=" + strCTECODIGOPCS + ";");

			strCTECODIGOPCS = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CODIGO_PARAM_PCS", messages);
			log.trace("_CTE_CODIGO_PCS=" + strCTECODIGOPCS + ";");
			
			// Connection point type, used as a query argument and in the master data filters of
			// the tanker and entry files.
			strCTETIPOPUNTOCONEX = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_IDENT_TIPO_PUNTO_CONEXION", messages);
			log.trace("_CTE_TIPO_PUNTO_CONEX=" + strCTETIPOPUNTOCONEX);

			strCTECONEXENTRADA = CenShpShared.getGlobalCteString(conn,
				"SHP_GC_PUNTO_CONEXION_ENTRADA", messages);
			log.trace("_CTE_PUNTO_ENTRADA=" + strCTECONEXENTRADA);

			strCTECONEXSALIDA = CenShpShared.getGlobalCteString(conn,
				"SHP_GC_PUNTO_CONEXION_SALIDA", messages);
			log.trace("_CTE_PUNTO_SALIDA=" + strCTECONEXSALIDA);
					
			// Loaded and checked, although the file methods pass the key
			// CenShpShared.SHP_GC_PERIOD_DAILY itself to calculaFecha.
			strCTEPERIODDAILY = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_PERIOD_DAILY, messages);
			log.trace("_CTE_PERIOD_DAILY=" + strCTEPERIODDAILY + ";");
			
			strCTECODIGOMDBATR = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_COD_MEDICION_MDBATR, messages);
			log.trace("_CTE_CODIGO_MDBATR=" + strCTECODIGOMDBATR + ";");

			strCTECODIGOMCC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_COD_MEDICION_MCC, messages);
			log.trace("_CTE_CODIGO_MCC=" + strCTECODIGOMCC + ";");

			strCTECODIGOMTD = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_COD_MEDICION_MTD, messages);
			log.trace("_CTE_CODIGO_MTD=" + strCTECODIGOMTD + ";");
			
			strCTECODIGOMLI = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_COD_MEDICION_MLI, messages);
			log.trace("_CTE_CODIGO_MLI=" + strCTECODIGOMLI + ";");

			strCTECODIGOMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_COD_MEDICION_MAUTOC, messages);
			log.trace("_CTE_CODIGO_MAUTOC=" + strCTECODIGOMAUTOC + ";");
			
			strCTETIPOMEDFICHMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_TIPO_MEDIDA_FICH_MED_MAUTOC,
					messages);
			log.trace("_CTE_TIPO_MED_FICH_MAUTOC=" + strCTETIPOMEDFICHMAUTOC
					+ ";");
			
			strCTECODIGOMET = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_COD_MEDICION_MET, messages);
			log.trace("_CTE_CODIGO_MET=" + strCTECODIGOMET + ";");			

			// General FTP settings, used by every file that is not in SFTP mode.
			strCTESENDFILEUSUARIO = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_FILE_USUARIO, messages);
			log.trace("_CTE_SEND_FILE_USUARIO=" + strCTESENDFILEUSUARIO + ";");

			strCTESENDFILEPASSWORD = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_FILE_PASSWORD, messages);
			// Passwords are traced masked; only the other settings appear in the log.
			log.trace("_CTE_SEND_FILE_PASSWORD=****;");

			strCTESENDFILEHOST = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_FILE_HOST, messages);
			log.trace("_CTE_SEND_FILE_HOST=" + strCTESENDFILEHOST + ";");

			strCTESENDFILERUTA = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_FILE_RUTA, messages);
			log.trace("_CTE_SEND_FILE_RUTA=" + strCTESENDFILERUTA + ";");

			strCTESENDFILEPUERTO = CenShpShared.getGlobalCteString (conn,
					CenShpShared.SHP_GC_SEND_FILE_PUERTO, messages);
			log.trace("_CTE_SEND_FILE_PUERTO=" + strCTESENDFILEPUERTO + ";");

			strCTEIDENTTIPOCLIENTE = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_IDENT_TIPO_CLIENTE", messages);
			log.trace("_CTE_IDENT_TIPO_CLIENTE =" + strCTEIDENTTIPOCLIENTE
					+ ";");
			
			// Zone of the individual lines file.
			strCTEFICHEROMLIZONA = CenShpShared.getGlobalCteString(conn,
				"SHP_FICHERO_MLI_ZONA", messages);
			log.trace("_CTE_FICHERO_MLI_ZONA =" + strCTEFICHEROMLIZONA
					+ ";");

			// SFTP settings of the individual lines file, also used by the transit to distribution
			// file.
			strCTESENDMLIUSUARIO = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MLI_USUARIO, messages);
			log.trace("_CTE_SEND_FILE_USUARIO_MLI=" + strCTESENDMLIUSUARIO
					+ ";");

			strCTESENDMLIPASSWORD = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MLI_PASSWORD, messages);
			log.trace("_CTE_SEND_FILE_PASSWORD_MLI=****;");

			strCTESENDMLIHOST = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MLI_HOST, messages);
			log.trace("_CTE_SEND_FILE_HOST_MLI=" + strCTESENDMLIHOST
					+ ";");

			strCTESENDMLIRUTA = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MLI_RUTA, messages);
			log.trace("_CTE_SEND_FILE_RUTA_MLI=" + strCTESENDMLIRUTA
					+ ";");			
			
			strCTESENDMLIPUERTO = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MLI_PUERTO, messages);
			log.trace("_CTE_SEND_FILE_PUERTO_MLI=" + strCTESENDMLIPUERTO
					+ ";");	
			
			// Boolean from its own getter; when true the tanker file adds an order number field
			// and leaves out all placeholder rows.
			cteActiveNPedido = CenShpShared.getActiveNumPedido(conn, messages);
			log.trace("_SHP_ACTIVE_NUM_PEDIDO=" + cteActiveNPedido
					+ ";");
			
			// SFTP settings of the ship unloading file.
			strCTESENDUSUARIOMDBATR = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MDBATR_USUARIO, messages);
			log.trace("_CTE_SEND_FILE_USUARIO_MDBATR= " + strCTESENDUSUARIOMDBATR
					+ ";");

			strCTESENDPASSWORDMDBATR = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MDBATR_PASSWORD, messages);
			log.trace("_CTE_SEND_FILE_PASSWORD_MDBATR=****;");

			strCTESENDHOSTMDBATR = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MDBATR_HOST, messages);
			log.trace("_CTE_SEND_FILE_HOST_MDBATR=" + strCTESENDHOSTMDBATR
					+ ";");

			strCTESENDRUTAMDBATR = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MDBATR_RUTA, messages);
			log.trace("_CTE_SEND_FILE_RUTA_MDBATR=" + strCTESENDRUTAMDBATR
					+ ";");			
			
			strCTESENDPUERTOMDBATR = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MDBATR_PUERTO, messages);
			log.trace("_CTE_SEND_FILE_PUERTO_MDBATR=" + strCTESENDPUERTOMDBATR
					+ ";");
			
			// SFTP settings of the tanker file.
			strCTESENDUSUARIOMCC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MCC_USUARIO, messages);
			log.trace("_CTE_SEND_FILE_USUARIO_MCC= " + strCTESENDUSUARIOMCC
					+ ";");

			strCTESENDPASSWORDMCC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MCC_PASSWORD, messages);
			log.trace("_CTE_SEND_FILE_PASSWORD_MCC=****;");

			strCTESENDHOSTMCC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MCC_HOST, messages);
			log.trace("_CTE_SEND_FILE_HOST_MCC=" + strCTESENDHOSTMCC
					+ ";");

			strCTESENDRUTAMCC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MCC_RUTA, messages);
			log.trace("_CTE_SEND_FILE_RUTA_MCC=" + strCTESENDRUTAMCC
					+ ";");			
			
			strCTESENDPUERTOMCC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MCC_PUERTO, messages);
			log.trace("_CTE_SEND_FILE_PUERTO_MCC=" + strCTESENDPUERTOMCC
					+ ";");
			
			// SFTP settings of the self-consumption file.
			strCTESENDUSUARIOMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MAUTOC_USUARIO, messages);
			log.trace("_CTE_SEND_FILE_USUARIO_MAUTOC= " + strCTESENDUSUARIOMAUTOC
					+ ";");

			strCTESENDPASSWORDMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MAUTOC_PASSWORD, messages);
			log.trace("_CTE_SEND_FILE_PASSWORD_MAUTOC=****;");

			strCTESENDHOSTMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MAUTOC_HOST, messages);
			log.trace("_CTE_SEND_FILE_HOST_MAUTOC=" + strCTESENDHOSTMAUTOC
					+ ";");

			strCTESENDRUTAMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MAUTOC_RUTA, messages);
			log.trace("_CTE_SEND_FILE_RUTA_MAUTOC=" + strCTESENDRUTAMAUTOC
					+ ";");			
			
			strCTESENDPUERTOMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MAUTOC_PUERTO, messages);
			log.trace("_CTE_SEND_FILE_PUERTO_MAUTOC=" + strCTESENDPUERTOMAUTOC
					+ ";");
			
			// The ship loading settings come from dedicated getters instead of key names.
			strCTECODIGOMCBATR = CenShpShared.getCodMedicionMCBATR(conn, messages);
			log.trace("_CTE_SHP_GC_COD_MEDICION_MCBATR=" + strCTECODIGOMCBATR + ";");
			
			strCTECODMEDPRIMERDIACAR = 
				CenShpShared.getCodMedidaVolumenCargado(conn, messages);
			log.trace("_CTE_SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_CARGADO=" + 
				strCTECODMEDPRIMERDIACAR + ";");
			
			// Movement type of the ship loading lines.
			strCteCARGA = CenShpShared.getGlobalCteString(conn,
		            "SHP_GC_XML_CARGA", messages);
		      log.trace("SHP_GC_XML_CARGA=" + strCteCARGA + ";");
		      
		    // File code of the ship loading file, from its own getter.
		    strCTEFILECARGA = CenShpShared.getFileCargaBuques(conn, messages);
			log.trace("_CTE_SHP_GC_FILE_CARGA=" + strCTEFILECARGA + ";");
						
			strCTESENDUSUARIOMCBATR = CenShpShared.getUsuarioMCBATR(conn, messages);
			log.trace("_CTE_SEND_FILE_USUARIO_MCBATR= " + strCTESENDUSUARIOMCBATR + ";");
			
			strCTESENDPASSWORDMCBATR = CenShpShared.getPasswordMCBATR(conn, messages);
			log.trace("_CTE_SEND_FILE_PASSWORD_MCBATR=****;");
			
			strCTESENDHOSTMCBATR = CenShpShared.getHostMCBATR(conn, messages);
			log.trace("_CTE_SEND_FILE_HOST_MCBATR=" + strCTESENDHOSTMCBATR + ";");
			
			strCTESENDRUTAMCBATR = CenShpShared.getRutaMCBATR(conn, messages);
			log.trace("_CTE_SEND_FILE_RUTA_MCBATR=" + strCTESENDRUTAMCBATR + ";");
						
			strCTESENDPUERTOMCBATR = CenShpShared.getPuertoMCBATR(conn, messages) ;
			log.trace("_CTE_SEND_FILE_PUERTO_MCBATR=" + strCTESENDPUERTOMCBATR + ";");
		
			
		} catch (SQLException e) {
			// A database error and any other failure get different messages; both stop the run
			// before any query.
			log.trace("Error (1) al cargar las constantes");
			log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(messages
					.getString("ErrorLoadCtes"),
					CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			log.trace("Error (2) al cargar las constantes");
			log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(messages
					.getString("ErrorLoadCtesLoadFilesMed"),
					CenShpShared.ERROR_CODE);
		}

		// Si alguna no esta establecida o esta vacia, lanzo un error:
		if (strCTECODINTERFAZ == null || strCTECATPCTT == null
				|| strCTECATPCCC == null || strCTEALBARANNODEFINIDO == null
				|| strCTELISTACARGACISTERNAS == null
				|| strCTELISTACOMPRAVENTA == null || strCTELISTAENTRADA == null
				|| strCTELISTAREGASIFICACION == null
				|| strCTECATEGORIAINFRART == null || strCTELISTASALIDA == null
				|| strCTETIPOCLIENTE == null
				|| strCTENOMINACION == null || strCTESEMANALES == null
				|| strCTEAJUSTE == null || strCTERENOMINACION == null
				|| strCTECOMPRA == null || strCTEVENTA == null
				|| strCTEDEFINITIVA == null || strCTEPROVISIONAL == null
				|| strCTESAGGAS == null || strCTEENAGAS == null
				|| strCTEVALIDADA == null
				|| strCTEPTEVALIDAR == null || strCTEENVIADA == null
				|| strCTETIPOMEDICION == null || strCTEDESCARGA == null
				|| strCTEESTADOCALCULADA == null
				|| strCTEESTADOAPROBADA == null
				|| strCTECODIGOMERMAS == null || strCTEPOSICIONPCDB == null
				|| strCTEPOSICIONPCCC == null
				|| strCTEPOSICIONPCPR == null || strCTEPOSICIONPCTT == null
				|| strCTECODIGOPCS == null
				|| strCTECATEGORIAINFRAPR == null
				|| strCTETIPOINFRAESTRUCTURA == null
				|| strCTECODIGOCONTRATOINFRASAGUNTO == null
				|| strCTECODIGOCONTRATOINFRAREGANOSA == null
				|| strCTETIPOPUNTOCONEX == null
				|| strCTETIPOCONTRATO == null
				|| strCTECODMEDPRIMERDIADESC == null
				|| strCTECONEXENTRADA == null || strCTECONEXSALIDA == null
				|| strCTEPERIODDAILY == null
				|| strCTECODIGOMDBATR == null 
				|| strCTECODIGOMCC == null 
				|| strCTECODIGOMTD == null
				|| strCTECODIGOMET == null
				|| strCTECODIGOMLI == null
				|| strCTECODIGOMAUTOC == null
				|| strCTESENDFILEUSUARIO == null
				|| strCTESENDFILEPASSWORD == null
				|| strCTESENDFILEPUERTO == null
				|| strCTESENDFILEHOST == null
				|| strCTESENDFILERUTA == null 
				|| strCTESENDUSUARIOMDBATR == null
				|| strCTESENDPASSWORDMDBATR == null
				|| strCTESENDPUERTOMDBATR == null 
				|| strCTESENDHOSTMDBATR == null 
				|| strCTESENDUSUARIOMCC == null
				|| strCTESENDPASSWORDMCC == null 
				|| strCTESENDPUERTOMCC == null 
				|| strCTESENDHOSTMCC == null
				|| strCTESENDUSUARIOMAUTOC == null 
				|| strCTESENDPASSWORDMAUTOC == null 
				|| strCTESENDPUERTOMAUTOC == null 
				|| strCTESENDHOSTMAUTOC == null  
				|| strCTECODIGOMDBATR == null
				|| strCTECODMEDPRIMERDIACAR == null
				|| strCteCARGA == null
				|| strCTEFILECARGA == null 
				|| strCTESENDUSUARIOMCBATR == null
				|| strCTESENDPASSWORDMCBATR == null 
				|| strCTESENDHOSTMCBATR == null
				|| strCTESENDPUERTOMCBATR == null
				|| "".equals(strCTECODINTERFAZ) || "".equals(strCTECATPCTT)
				|| "".equals(strCTECATPCCC) || "".equals(strCTEALBARANNODEFINIDO)
				|| "".equals(strCTELISTACARGACISTERNAS)
				|| "".equals(strCTELISTACOMPRAVENTA) || "".equals(strCTELISTAENTRADA)
				|| "".equals(strCTELISTAREGASIFICACION)
				|| "".equals(strCTECATEGORIAINFRART) || "".equals(strCTELISTASALIDA)
				|| "".equals(strCTETIPOCLIENTE)
				|| "".equals(strCTENOMINACION) || "".equals(strCTESEMANALES)
				|| "".equals(strCTEAJUSTE) || "".equals(strCTERENOMINACION)
				|| "".equals(strCTECOMPRA) || "".equals(strCTEVENTA)
				|| "".equals(strCTEDEFINITIVA) || "".equals(strCTEPROVISIONAL)
				|| "".equals(strCTESAGGAS) || "".equals(strCTEENAGAS)
				|| "".equals(strCTEVALIDADA)
				|| "".equals(strCTEPTEVALIDAR) || "".equals(strCTEENVIADA)
				|| "".equals(strCTETIPOMEDICION) || "".equals(strCTEDESCARGA)
				|| "".equals(strCTEESTADOCALCULADA)
				|| "".equals(strCTEESTADOAPROBADA)
				|| "".equals(strCTECODIGOMERMAS) || "".equals(strCTEPOSICIONPCDB)
				|| "".equals(strCTEPOSICIONPCCC)
				|| "".equals(strCTEPOSICIONPCPR) || "".equals(strCTEPOSICIONPCTT)
				|| "".equals(strCTECATEGORIAINFRAPR)
				|| "".equals(strCTETIPOINFRAESTRUCTURA)
				|| "".equals(strCTECODIGOPCS)
				|| "".equals(strCTECODIGOCONTRATOINFRASAGUNTO)
				|| "".equals(strCTECODIGOCONTRATOINFRAREGANOSA)
				|| "".equals(strCTETIPOPUNTOCONEX)
				|| "".equals(strCTETIPOCONTRATO)
				|| "".equals(strCTECODMEDPRIMERDIADESC)
				|| "".equals(strCTECONEXENTRADA) || "".equals(strCTECONEXSALIDA)
				|| "".equals(strCTEPERIODDAILY)
				|| "".equals(strCTECODIGOMDBATR)
				|| "".equals(strCTECODIGOMCC)
				|| "".equals(strCTECODIGOMTD)
				|| "".equals(strCTECODIGOMLI)
				|| "".equals(strCTECODIGOMAUTOC)
				|| "".equals(strCTETIPOMEDFICHMAUTOC)
				|| "".equals(strCTECODIGOMET)
				|| "".equals(strCTESENDFILEUSUARIO)
				|| "".equals(strCTESENDFILEPASSWORD)
				|| "".equals(strCTESENDFILEHOST)
				|| "".equals(strCTESENDFILEPUERTO)
				|| "".equals(strCTESENDFILERUTA)
				|| "".equals(strCTEIDENTTIPOCLIENTE)
				|| "".equals(strCTEFICHEROMLIZONA)
				|| "".equals(strCTESENDMLIUSUARIO)
				|| "".equals(strCTESENDMLIPASSWORD)
				|| "".equals(strCTESENDMLIHOST)
				|| "".equals(strCTESENDMLIPUERTO)
				|| "".equals(strCTESENDUSUARIOMDBATR)
				|| "".equals(strCTESENDPASSWORDMDBATR)
				|| "".equals(strCTESENDHOSTMDBATR)
				|| "".equals(strCTESENDPUERTOMDBATR)
				|| "".equals(strCTESENDUSUARIOMCC)
				|| "".equals(strCTESENDPASSWORDMCC)
				|| "".equals(strCTESENDHOSTMCC)
				|| "".equals(strCTESENDPUERTOMCC)
				|| "".equals(strCTESENDUSUARIOMAUTOC)
				|| "".equals(strCTESENDPASSWORDMAUTOC)
				|| "".equals(strCTESENDHOSTMAUTOC)
				|| "".equals(strCTESENDPUERTOMAUTOC)
				|| "".equals(strCTECODIGOMCBATR)
				|| "".equals(strCTECODMEDPRIMERDIACAR)
				|| "".equals(strCteCARGA)
				|| "".equals(strCTEFILECARGA)
				|| "".equals(strCTESENDUSUARIOMCBATR)
				|| "".equals(strCTESENDPASSWORDMCBATR)
				|| "".equals(strCTESENDHOSTMCBATR)
				|| "".equals(strCTESENDPUERTOMCBATR) )	{
			
			// Reached when any of the listed constants is null or empty; the message is the same
			// as for a failed read.
			log.trace("Error (3) al cargar las constantes");
			throw new BusinessRuleException(messages
					.getString("ErrorLoadCtesLoadFilesMed"),
					CenShpShared.ERROR_CODE);
		}
	}





	/**
	 * Builds the ship unloading file: each discharge row is one client's share of one discharge,
	 * and for every gas day in the range a line is written per row whose discharge covers that
	 * day, with state, sequence, external client, energy, volume, movement type, loss and voyage.
	 * The file is then written to the temporary directory, sent and deleted.
	 */
	private void createFicheroDesBuques(Date dateBegin,Date dateEnd,ResultSet result,Connection conn,ResourceBundle errorBundle,boolean boManual) throws BusinessRuleException {

		int dayDiaGas=0;
		int monthDiaGas=0;
		int yearDiaGas=0;
		int dayInicial=0;
		int monthInicial=0;
		int yearInicial=0;
		int dayFinal=0;
		int monthFinal=0;
		int yearFinal=0;
		long lHours=0L;
		long lMinutes=0L;
		long lSeconds=0L;
		long lMiliseconds=0L;
		long lSecuencia=0L;
		Date dateBeginClon  =null;
		Date dateEndClon  =null;
		String strEstado="";
		String strViaje="";
		double dPorcentaje=0;
		double dHorasTotales=0;
		double dEnergia=0;
		double dVolumen=0;
		double dPorcentajeDescarga=0;
		double dHoras=0;
		double dEnergiaClienteDesc=0;
		double dVolumenClienteDesc=0;

		double merma=0;

		double dHorasDescDias=0;
		long lIdCliente=0L;
		long lIdDescarga=0L;

		String fechaInicial="";
		String fechaFinal="";
		String strSujeto = "";

		Date datfechaIni = null;
		Date datfechaFin = null;

		Timestamp tFechaInicial=null;
		Timestamp tFechaFinal=null;
		List vBuques=new Vector();
		List vDesBuques=null;
		List vPosicion=new Vector();
		Calendar cfechaInicial=Calendar.getInstance();
		Calendar cfechaFinal=Calendar.getInstance();
		Calendar cDiaGas=Calendar.getInstance();
		String strNameFile="";
		String sDateFormat="";
		String sDateFormatNameFile="";
			String sDateFormatDiaGas="";
		String strDiaGasAnt="";
		boolean booprimeraVez=true;
		String sVolumen="";
			String strfechaIni = "";
			String strfechaFin = "";
			String skeyMed = "";
			String sfecha = "";
			HashMap hmValorMed = new HashMap();

			ResultSet resul = null;

		Vector vMed = new Vector();
			double douvalor = 0;

			String strtipoPeriodo = "";
			// Volume of the earlier days of a discharge, rebuilt through calculoDescargas when its
			// last day is written.
			double douvolumenacu = 0;

			// Variable para almacenar el número del último cliente de la descarga
			long lIdUltimoCliente = 0L;
//			Variables que van a coger las mermas y calculos distribuidas en ficheros diarios
			Hashtable hsMerma = new Hashtable();
			// hsMerma maps client-discharge to the loss written so far; hsMermaDia maps gas
			// day-discharge to the loss written on that day over all clients. The day part of
			// these keys is the Date.toString text of the gas day.
			Hashtable hsMermaDia = new Hashtable();
			// Whole-ship energy of the current day before the client percentage, kept so the last
			// client can get the remainder.
			double dEnergiaGlobal = 0D ;

//			-----------------------------  FORMATEA NUMEROS - INICIO
			String pattern   = "###.###";
			// ### prints whole numbers and ###.### up to three decimals; DecimalFormat rounds
			// half-even, so 2.5 prints 2 and 3.5 prints 4, and the decimal separator follows the
			// default locale until dots are turned into commas.
			String pattern2   = "###";
			DecimalFormat myFormatter = new DecimalFormat(pattern);
			DecimalFormat myFormatter2   = new DecimalFormat(pattern2);

			// Parses the yyyy-MM-dd prefix of the discharge timestamps.
			SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");

//			-----------------------------  FORMATEA NUMEROS - FIN

			ResultSet resultPosicion = null;

//			Variable utilizada para acumular las energías por cliente y descarga
			Hashtable hsCalculo = new Hashtable();
			// hsCalculo maps client-discharge to the rounded energy written over all days so far;
			// hsDescargaDia maps gas day-discharge to the energy written for that day summed over
			// clients.
			Hashtable hsDescargaDia = new Hashtable();


			try
			{

                log.trace("<-- Begin createFicheroDesBuques() -->");

				// Copies, because the day loop advances dateBeginClon while the originals still
				// feed the measurement query.
				dateBeginClon  = (Date)dateBegin.clone();
				dateEndClon  = (Date)dateEnd.clone();
				// Daily period key that calculaFecha uses to step one day.
				strtipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;

				// Twelve values per row, read back by index: 0 client, 1 discharge, 2 voyage, 3
				// state, 4 sequence, 5 energy, 6 volume, 7 client percentage, 8 start, 9 end, 10
				// total hours, 11 HORAS_DESC_DIAS.
				while (result.next())
				{
					vDesBuques=new Vector(11);
					vDesBuques.add(new Long(result.getLong("ID_CLIENTE")));
					vDesBuques.add(new Long(result.getLong("ID_DESCARGA")));
					vDesBuques.add(result.getString("VIAJE"));
					vDesBuques.add(new Long(result.getLong("ESTADO")));
					vDesBuques.add(new Long(result.getLong("SECUENCIA")));

					vDesBuques.add(new Double(result.getDouble("ENERGIA")));
					vDesBuques.add(new Double(result.getDouble("VOLUMEN")));
					vDesBuques.add(new Double(result.getDouble("PORCENTAJE")));
					vDesBuques.add(result.getString("FECHA_INICIAL"));
					vDesBuques.add(result.getString("FECHA_FINAL"));
					vDesBuques.add(new Double(result.getDouble("HORAS_TOTALES")));
					vDesBuques.add(new Double(result.getDouble("HORAS_DESC_DIAS")));
					vBuques.add(vDesBuques);
				}


				vDesBuques=new Vector(11);

    			// One timestamp feeds both the header line, yyyy;MM;dd;HH;mm;ss, and the file
    			// name.
    			Timestamp tsDateActual=new Timestamp(System.currentTimeMillis());
    			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy;MM;dd;HH;mm;ss");
    			sDateFormat=formatter.format(tsDateActual);
    			boolean boActivateMDBATR = false;
    			// Comunicar el fichero por SFTP si MDBATR está activo y no es manual
    			if (CenShpShared.getActiveFileMDBATR (conn, errorBundle) && !boManual){
    				boActivateMDBATR = true;
    			}

    			if (!boActivateMDBATR){
    				// The SFTP variant appends SS, the milliseconds, after the seconds.
    				formatter = new SimpleDateFormat ("yyyyMMdd.HHmmss");
    			}else {
    				// Formato del nombre para MDBATR
    				formatter = new SimpleDateFormat ("yyyyMMdd.HHmmssSS");
    			}
    			// Taken from the same instant as the header, so header and name agree.
    			sDateFormatNameFile=formatter.format(tsDateActual);


     			//Formato  de la fecha que se imprime en el fichero
    			SimpleDateFormat formatterDiaGas = new SimpleDateFormat ( "dd/MM/yyyy");


    			try
    			{
    				// Position code of the category in strCTEPOSICIONPCDB; only the first row is
    				// kept.
    				List results = execQueryPosicion (conn,errorBundle, strCTEPOSICIONPCDB);
    				List aux = (Vector)results.get(0);
    				resultPosicion = (ResultSet)aux.get(1);
	    			if(resultPosicion.next())
	    			{
	    				vPosicion = new Vector();
	    				vPosicion.add(resultPosicion.getString("CODIGO"));
	    			}
    			}
    			finally
    			{
    	            // Closes the statements of the query that execQueryPosicion left in the field;
    	            // a failed close just drops the reference.
    	            if (this.querySystem != null) {
    	                try {
    	                    this.querySystem.closeStatements();
                            if (resultPosicion != null) {
                            	resultPosicion.close();
    						}
					} catch (SQLException ex) {
						this.querySystem = null;
					}
    	            }
    			}
    			strfechaIni = dateBegin.toString();
    			strfechaFin = dateEnd.toString();
    			try
    			{
    				// Valores medidos del primer día de descarga, indexados por fecha
    				List resultMed = execQueryMedida(conn, errorBundle, strCTECODMEDPRIMERDIADESC,strfechaIni,strfechaFin);
    				// The map goes from yyyy-MM-dd to [FECHA, VALOR]; two values on the same day
    				// keep the one read last.
    				Vector auxMed = (Vector)resultMed.get(0);
    				resul = (ResultSet)auxMed.elementAt(1);
    				while (resul.next())
    				{
    					vMed = new Vector(2);
    					vMed.add(resul.getString(("FECHA")));
    					vMed.add(new Double(resul.getDouble("VALOR")));

    					sfecha = resul.getString(("FECHA"));
    					sfecha = sfecha.substring(0,10);
    					skeyMed = sfecha;
    					hmValorMed.put(skeyMed,vMed);

    				}
    			}
    			finally
    			{
		            if (this.querySystem != null) {
		                try {
		                    this.querySystem.closeStatements();
                        if (resul != null) {
	                              resul.close();
						}
					} catch (SQLException ex) {
						this.querySystem = null;
					}
		            }
    			}

    			// The size argument is only an initial capacity. The header is the file code, then
    			// the timestamp, each followed by a semicolon and a newline.
    			StringBuffer strbfileDesBuques = new StringBuffer(vBuques.size());
    			strbfileDesBuques.append(strCTECODIGOMDBATR);
    			strbfileDesBuques.append(";");
				strbfileDesBuques.append("\n");
	    		strbfileDesBuques.append(sDateFormat);
				strbfileDesBuques.append(";");
				strbfileDesBuques.append("\n");
				// The loop below visits each gas day from begin to end, and for each day every row
				// is checked again.
				int i = 0;

				// Las mermas restantes de cada descarga se asignan a su último cliente (mayor ID_CLIENTE)

				while ((dateBeginClon.compareTo(dateEndClon))<=0)
    			{

    					// Sum of the client energies written on this gas day over all rows; reset
    					// for each day and used for the last client's loss on middle days.
    					double doDescargaBuques = 0L;
    	    			for (int j = 0; j < vBuques.size(); ++j)
    	    			{
    	    					vDesBuques=(Vector)vBuques.get(j);
    	    		  			lIdCliente=((Long)vDesBuques.get(0)).longValue();
    	    		    		lIdDescarga=((Long)vDesBuques.get(1)).longValue();
    	    					strViaje=(String)vDesBuques.get(2);
    	    					strEstado=((Long)vDesBuques.get(3)).toString();
    	    					lSecuencia=(Long)vDesBuques.get(4);
    	    					dEnergia=(Double)vDesBuques.get(5);
    	    					dVolumen=(Double)vDesBuques.get(6);
    	    					dPorcentaje=(Double)vDesBuques.get(7);
    	    					fechaInicial=(String)vDesBuques.get(8);
    	    					fechaFinal=(String)vDesBuques.get(9);
    	    					dHorasTotales=(Double)vDesBuques.get(10);
    	    					dHorasDescDias=(Double)vDesBuques.get(11);
    	    					try
    	    		    		{
    						     		// Times come with underscores between hour, minute and
    						     		// second and are rewritten with colons.
    						     		if(fechaInicial != null)
    									{
    										fechaInicial=fechaInicial.replace('_',':');
    									}
    									if(fechaFinal != null)
    									{
    										fechaFinal=fechaFinal.replace('_',':');
    									}

    									// Only the day part is parsed, so a discharge counts for
    									// every calendar day from its start day to its end day.
    									datfechaIni = new Date (dat.parse(fechaInicial.substring(0,10)).getTime());
    									datfechaFin= new Date (dat.parse(fechaFinal.substring(0,10)).getTime());


    							}
    							catch (ParseException e)
    							{

    								// A malformed date stops the file with the day format error.
    								log.error(e.toString());
    									e.printStackTrace();
    								throw new BusinessRuleException(errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")+" diadegas",CenShpShared.ERROR_CODE);

    							}
    							catch(Exception e)
    							{
    								log.trace(e.toString());
    								e.printStackTrace();
    								throw new BusinessRuleException(errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")+" diadegas",CenShpShared.ERROR_CODE);

    							}

	    	    					// Rows whose discharge does not cover this day are skipped.
	    	    					if ( (dateBeginClon.compareTo(datfechaIni)>=0) && (dateBeginClon.compareTo(datfechaFin)<=0))
	    	    					{
				    						sDateFormatDiaGas=formatterDiaGas.format(dateBeginClon);
				    						// A new day after the first gets a line with & and
				    						// then its dd/MM/yyyy header; the very first day gets
				    						// only the header, and days with no row get none.
				    						if(!sDateFormatDiaGas.equals(strDiaGasAnt) && !booprimeraVez )
				    						{
				    								strbfileDesBuques.append("&");
				        							strbfileDesBuques.append("\n");
				    								strbfileDesBuques.append(sDateFormatDiaGas);
										        	strbfileDesBuques.append(";");
				    								strbfileDesBuques.append("\n");
				    						}
				    						if(booprimeraVez)
				    						{
				    								strbfileDesBuques.append(sDateFormatDiaGas);
										    		strbfileDesBuques.append(";");
						        					strbfileDesBuques.append("\n");
				    						}
				    						// Variable para hacer la comprobación anterior
				    						strDiaGasAnt=sDateFormatDiaGas;


						        			booprimeraVez =false;

	    									// Position field, empty when no position was found.
	    									if(!vPosicion.isEmpty())
					    			    	{
	    	    	    						strbfileDesBuques.append(vPosicion.get(0));
	    	    	    			    		strbfileDesBuques.append(";");
					    			    	}
				    						else
				    						{
				    							strbfileDesBuques.append("");
	    	    			    		    	strbfileDesBuques.append(";");
				    						}

	    	    		    				// ESTADO comes from Long.toString and is matched with
	    	    		    				// the calculated and approved state constants, written
	    	    		    				// as provisional and definitive; any other state stops
	    	    		    				// the file.
	    	    		    				if (strEstado==null) {
												log.trace(errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")+" provisional");

												throw new BusinessRuleException(errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")+" provisional",CenShpShared.ERROR_CODE);
											} else
												if (strEstado.equals(strCTEESTADOCALCULADA))
												{
	    	    		    						strbfileDesBuques.append(strCTEPROVISIONAL);
	    	    		    			    		strbfileDesBuques.append(";");
	    	    		    					}
												else
													if (strEstado.equals(strCTEESTADOAPROBADA))
	    	    		    						{
														strbfileDesBuques.append(strCTEDEFINITIVA);
					    			    	    		strbfileDesBuques.append(";");
	    	    	    							}
													else
														{
														log.trace(errorBundle.getString("ErrorCreateFileDescBuquesNoEstado")+ "="+strEstado);
														throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescBuquesNoEstado")+ "="+strEstado,CenShpShared.ERROR_CODE);


														}

						    			            // Sequence printed as a whole number.
						    			            strbfileDesBuques.append(myFormatter2.format(lSecuencia));
						    			    		strbfileDesBuques.append(";");

											strSujeto = Long.toString(lIdCliente);
											// The client id is replaced by its external code.
											strSujeto = CenShpShared.searchCodeExternal (conn,errorBundle,strSujeto, strCTETIPOCLIENTE);

													strbfileDesBuques.append(strSujeto);

													strbfileDesBuques.append(";");

							//Se obtiene fecha inicio y final de la descarga
							tFechaInicial=Timestamp.valueOf(fechaInicial+".000000000");

							// Full start and end instants, needed for the hour-based shares.
							cfechaInicial.setTime(new java.util.Date(tFechaInicial.getTime()));
							tFechaFinal=Timestamp.valueOf(fechaFinal+".000000000");
							cfechaFinal.setTime(new java.util.Date(tFechaFinal.getTime()));
												//Se obtiene el día del día gas
							cDiaGas.setTime(new java.util.Date(dateBeginClon.getTime()));
							dayDiaGas=cDiaGas.get(Calendar.DATE);
							monthDiaGas=cDiaGas.get(Calendar.MONTH)+1;
							yearDiaGas=cDiaGas.get(Calendar.YEAR);

							dayInicial=cfechaInicial.get(Calendar.DATE);
							monthInicial=cfechaInicial.get(Calendar.MONTH)+1;
							yearInicial=cfechaInicial.get(Calendar.YEAR);

							dayFinal=cfechaFinal.get(Calendar.DATE);
							monthFinal=cfechaFinal.get(Calendar.MONTH)+1;
							yearFinal=cfechaFinal.get(Calendar.YEAR);
							dEnergiaClienteDesc=0;
							dVolumenClienteDesc=0;

							// Energy of the last day, built from whole numbers.
							long loEnergiaClient = 0L;


					    		    				// Owners of the discharge, highest ID_CLIENTE first;
					    		    				// that client is the last client and absorbs the
					    		    				// rounding remainders. A discharge without owner
					    		    				// rows fails on get(0) and ends in the file error.
					    		    				Vector vUltimoClient = CenshpPropietarioDescarga.search(conn, "ID_DESCARGA="+lIdDescarga, "ID_CLIENTE DESC");
					    		    				lIdUltimoCliente = ((CenshpPropietarioDescarga)vUltimoClient.get(0)).getIdCliente();

					    						// Descarga que empieza y termina el mismo día
					    						if (dayInicial==dayFinal && monthInicial==monthFinal && yearInicial==yearFinal)
					    						{
					    							log.trace("<--------------IF--------------->");
					    							// Single-day discharge: the client's percentage of
					    							// the whole energy and volume, so 40 percent of 1000
					    							// gives 400.
					    							dEnergiaClienteDesc = dEnergia * (dPorcentaje / 100D);
					    							dVolumenClienteDesc = dVolumen * (dPorcentaje / 100D);

					    						}
					    						else if ( (dayDiaGas==dayInicial) && (monthDiaGas==monthInicial) && (yearDiaGas==yearInicial))
												{
					    							// First day of a multi-day discharge: the
					    							// measurement of the start day is looked up.
					    							log.trace("<--------------ELSE IF1--------------->");
					    							//dHoras que se descarga en esta fecha
					    							Vector vVector = new Vector();
					    							vVector = (Vector)hmValorMed.get(fechaInicial.substring(0,10));

					    							douvalor = 0;

					    							if (hmValorMed.get(fechaInicial.substring(0,10)) !=null)
					    							{
					    								douvalor = ((Double)vVector.get(1)).doubleValue();
					    							}

					    							// With a measured value and HORAS_DESC_DIAS zero,
					    							// the day's whole-ship energy is the measured share
					    							// of the volume and the client gets its percentage
					    							// of it: 300 of 1000 m3, energy 6000 and 40 percent
					    							// give 720 for the client and 1800 in
					    							// dEnergiaGlobal.
					    							if(Double.compare(douvalor,0.0D) != 0 && Double.compare(dHorasDescDias, 0.0D) == 0)
					    							{
					    								dEnergiaClienteDesc = douvalor / dVolumen * dEnergia * dPorcentaje / 100D;
														dEnergiaGlobal = (douvalor / dVolumen) * dEnergia;
					    								dVolumenClienteDesc = douvalor / dVolumen * dVolumen * dPorcentaje / 100D;

					    							}
					    							else
					    							{
						    							 // Otherwise the share is the hours left in the day
						    							 // over the total hours: an 18:00 start with 30 total
						    							 // hours gives 0.2, so energy 1000 and 40 percent
						    							 // give 80 for the client and 200 for the day.
						    							 dHoras = 86400000D;
					                                     lHours=cfechaInicial.get(Calendar.HOUR_OF_DAY);
					                                     lMinutes=cfechaInicial.get(Calendar.MINUTE);
					                                     lSeconds=cfechaInicial.get(Calendar.SECOND);
					                                     lMiliseconds=cfechaInicial.get(Calendar.MILLISECOND);
					                                     dHoras-=lHours*3600000L+lMinutes*60000L+lSeconds*1000L+lMiliseconds;
					                                     dHoras/=3600000D;
					                                     dPorcentajeDescarga=dHoras/dHorasTotales;
					                                     dEnergiaClienteDesc= dEnergia * (dPorcentaje / 100D)*dPorcentajeDescarga;
														 dEnergiaGlobal =dEnergia *dPorcentajeDescarga;
					                                     dVolumenClienteDesc= dVolumen * (dPorcentaje / 100D)*dPorcentajeDescarga;
					    							}

					    							// The last client gets the day's whole-ship energy
					    							// minus what earlier rows wrote for this day and
					    							// discharge, so the day's lines add up to it: 200
					    							// minus 120 already written leaves 80.
					    							if(lIdCliente == lIdUltimoCliente)
					    							{
					    								long loValor = 0L;
					    					        	if(hsDescargaDia.size() > 0 && hsDescargaDia.containsKey(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga))))
					    					        		loValor = ((Long)hsDescargaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();

					    					        	dEnergiaClienteDesc = dEnergiaGlobal  - loValor;
					    							}
											}
												else
												{
													// Last day: the earlier days are recalculated
													// through calculoDescargas, one call per day from
													// the start day up to the day before, and this day
													// gets what is left.
													if ( (dayDiaGas==dayFinal) && (monthDiaGas==monthFinal) && (yearDiaGas==yearFinal))
													{
						    							log.trace("<--------------ELSE IF2--------------->");
						    							Date datfechaaux = null;
														Date datfechafin = null;
														// Reparsed from the day-only text so the loop
														// compares midnight values.
														datfechaaux = new Date (dat.parse(datfechaIni.toString()).getTime());
														datfechafin= new Date (dat.parse(datfechaFin.toString()).getTime());

														douvolumenacu = 0;
														long loEneDias = 0L;
														long loEneDiasDesc = 0L;
														Vector vResultDesc = new Vector();
														dEnergiaClienteDesc =0;


														// Stops at the end day; the start day is always
														// earlier here, because single-day discharges took
														// the first branch.
														while(datfechaaux.compareTo(datfechafin)!=0)
														{

															vResultDesc = calculoDescargas(conn, errorBundle, datfechaaux, lIdDescarga, hmValorMed);

															// douvolumenacu sums daily volumes rounded to three
															// decimals, loEneDias the client's rounded daily
															// shares and loEneDiasDesc the rounded whole-ship
															// energy.
															douvolumenacu += roundDecimal((Double)vResultDesc.get(1),3L);
															loEneDias += Math.round(((Double)vResultDesc.get(0)).doubleValue() * (dPorcentaje / 100D));
															loEneDiasDesc += Math.round(((Double)vResultDesc.get(0)).doubleValue());



															// Steps one day with the daily period key.
															datfechaaux = CenShpUtilities.calculaFecha(datfechaaux, strtipoPeriodo ,1);

														}

														// Volume left after the earlier days, times the
														// client's percentage: 1000 minus 850 at 40 percent
														// gives 60.
														dVolumenClienteDesc += (dVolumen - douvolumenacu) * (dPorcentaje / 100D);

														//Se obtiene energía del cliente

														if(lIdCliente != lIdUltimoCliente)
														{
															// Reads the energy already given to this client on
															// earlier days of the discharge; when no earlier day
															// of the discharge fell inside this run, the share of
															// those days is recalculated.
															long loEneAcum = hsCalculo.containsKey(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga))) ? ((Long)hsCalculo.get(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)))).longValue() : loEneDias;
															// The client's rounded total share; the line gets it
															// minus the energy already given on earlier days, so
															// 400 minus 320 gives 80.
															long loEnergia = Math.round((dEnergia * (dPorcentaje / 100D)));
															 loEnergiaClient += loEnergia - loEneAcum;
							    						    	        if (hsCalculo.containsKey(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga))))
							    						    	        {
							    						    	        	long lovalor= ((Long)hsCalculo.get(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
							    						    	        	lovalor += loEnergiaClient;

							    						    	        }
															 dEnergiaClienteDesc = new Double(loEnergiaClient);
														}
														else
														{
															// The last client's line is the whole rounded energy
															// minus everything recorded in hsCalculo for this
															// discharge, other clients included: 1000 minus 920
															// gives 80. Keys are matched by their dash-discharge
															// suffix, and the dash keeps discharge 12 from
															// matching 112.
															long loEneAcum = 0L;
															String strKey = "";
															Enumeration enume = hsCalculo.keys();
															while(enume.hasMoreElements())
															{
																strKey = String.valueOf(enume.nextElement());
																if(strKey.endsWith("-".concat(String.valueOf(lIdDescarga))))
																{
																	long lValor = ((Long)hsCalculo.get(strKey)).longValue();
																	loEneAcum += lValor;
																}
															}
															 // When no earlier day of the discharge fell inside
															 // this run, the energy of those days is taken off too.
															 if(!hsCalculo.containsKey(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga))))
															 	loEneAcum += loEneDiasDesc;
															 loEnergiaClient = loEnergiaClient + Math.round(dEnergia) - loEneAcum;
															 dEnergiaClienteDesc = new Double(loEnergiaClient);
														}

													}
													else
														if(cDiaGas.after(cfechaInicial) && (cDiaGas.before(cfechaFinal)))
														{log.trace("<--------------ELSE--------------->");
	                                                     // Middle day: 24 hours over the total hours, so 24
	                                                     // of 48 gives 0.5; the last client again gets the
	                                                     // day's whole-ship energy minus what other clients
	                                                     // got.
	                                                     dPorcentajeDescarga=24D/dHorasTotales;
	                                                     dEnergiaClienteDesc= (dEnergia * (dPorcentaje / 100D)*dPorcentajeDescarga);
														 dEnergiaGlobal = dEnergia*dPorcentajeDescarga;
	                                                     dVolumenClienteDesc= dVolumen * (dPorcentaje / 100D)*dPorcentajeDescarga;

														 if(lIdCliente == lIdUltimoCliente)
						    							{
						    								long loValor = 0L;
						    								if(hsDescargaDia.size() > 0 && hsDescargaDia.containsKey(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga))))
						    								    loValor = ((Long)hsDescargaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
						    								dEnergiaClienteDesc = dEnergiaGlobal  - loValor;
						    							}
	                                                    }
												}
					    						// Adds this line's rounded energy to the
					    						// client-discharge total that later last-day lines
					    						// subtract.
					    						if (hsCalculo.containsKey(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga))))
												{
					    						    long lovalor= ((Long)hsCalculo.get(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
					    				            lovalor+= Math.round(dEnergiaClienteDesc);
					    				            hsCalculo.remove(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)));
					    				            hsCalculo.put(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)),new Long(lovalor));
												}
					    						else
					    							hsCalculo.put(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)),new Long(Math.round(dEnergiaClienteDesc)));

					    						// En el caso de que vengan varios clientes por descarga se suma para la descarga
					    						if (hsDescargaDia.containsKey(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga))))
												{
					    						    // Adds this line's rounded energy to the
					    						    // day-discharge total read by the last client's
					    						    // energy and loss.
					    						    long lovalor= ((Long)hsDescargaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
					    				            lovalor+= Math.round(dEnergiaClienteDesc);
					    				            hsDescargaDia.remove(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)));
					    				            hsDescargaDia.put(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)),new Long(lovalor));
												}
					    						else
					    							hsDescargaDia.put(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)),new Long(Math.round(dEnergiaClienteDesc)));



				    		    	            // The unrounded energy is summed here, while the
				    		    	            // line prints it rounded half-even by the ###
				    		    	            // pattern.
				    		    	            doDescargaBuques +=dEnergiaClienteDesc;

												// La energía sale redondeada en el fichero
												strbfileDesBuques.append(myFormatter2.format(dEnergiaClienteDesc));
            	    			    			strbfileDesBuques.append(";");
            	    			    			// Volume with up to three decimals and a comma, so
            	    			    			// 123.4567 prints 123,457.
            	    			    			sVolumen = myFormatter.format(dVolumenClienteDesc);
            	    			    			sVolumen = sVolumen.replace('.',',');
            	    			    			strbfileDesBuques.append(sVolumen);
												strbfileDesBuques.append(";");
												// Two empty fields follow, then the unloading
												// movement type.
												strbfileDesBuques.append("");
												strbfileDesBuques.append(";");
												strbfileDesBuques.append("");
												strbfileDesBuques.append(";");
            	    	    		    		strbfileDesBuques.append(strCTEDESCARGA);
                    			    			strbfileDesBuques.append(";");

                    			    			double doValorParametro = 0D;
                    			    			long loMermaAcu = 0L;
                    			    			// Calculo de merma
                    			    			doValorParametro = CenShpShared.getValorOfParam(conn,dateBeginClon,strCTECODIGOMERMAS);
                    			    			// The loss percentage is read for the current gas
                    			    			// day, so it can differ from day to day; the total
                    			    			// loss of a discharge is its energy times that
                    			    			// percentage, so 1000 at 0.5 gives 5.
                    			    			long loMerma = 0L,loMermaTotal = 0L;
                    			    			Enumeration enume = null;

                    			    	    	// Calculo de la merma total del buque
                    			    	    	loMermaTotal = Math.round(((dEnergia * doValorParametro) / 100D));

                    			    	        // Primer día de la descarga
                    			    			if (dayDiaGas==dayInicial && monthDiaGas==monthInicial && yearDiaGas==yearInicial)
                    			    			{
                    			    				// Cálculo de la merma
                    			    				if(lIdCliente == lIdUltimoCliente)
                    			    				{
                    			    					// First day, last client: the day-discharge energy
                    			    					// times the percentage, minus the loss other clients
                    			    					// already got on this day.
                    			    					if(hsMermaDia.size() > 0 && hsMermaDia.containsKey(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga))) )
                    									       loMermaAcu += (Long)hsMermaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)));

                    			    					double doDesBuques = 0D;

                    			    		    	        // The day-discharge key is always present here,
                    			    		    	        // since it was updated above for the same day and
                    			    		    	        // discharge.
                    			    		    	        if(hsDescargaDia.size() > 0)
                    			    		    	        		doDesBuques = ((Long)hsDescargaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)))).doubleValue()*doValorParametro / 100D;
                    			    		    	        else
	             			    		    	        		doDesBuques = doDescargaBuques*doValorParametro / 100D;


		             			    		    	        // Rounded after the subtraction, so the remainder
		             			    		    	        // absorbs the rounding of the other clients' losses.
		             			    		    	        loMerma = Math.round(doDesBuques - loMermaAcu);



                    			    				}
                    			    				else
                    			    				{
  					    		    	        	    // Other clients: their own energy times the
  					    		    	        	    // percentage, rounded.
  					    		    	        	    loMerma = Math.round((doValorParametro * dEnergiaClienteDesc / 100D));
                    									}


                    			    			}
                    			    			else if ( (dayDiaGas==dayFinal) && (monthDiaGas==monthFinal) && (yearDiaGas==yearFinal))
                    			    			{
                    			    				// Último día: se descuentan las mermas ya acumuladas de la descarga
                    			    				if(lIdCliente == lIdUltimoCliente)
                    			    				{
                    			    					// Last day, last client: the total loss minus every
                    			    					// loss recorded for this discharge, so the loss
                    			    					// lines of the discharge add up to the total.
                    			    					String strKey = "";
                    			    					enume = hsMerma.keys();
                    									while(enume.hasMoreElements())
                    									{
                    										strKey = String.valueOf(enume.nextElement());
	                    									if(strKey.endsWith("-".concat(String.valueOf(lIdDescarga))))
	                    									{
	                    										long lValor = ((Long)hsMerma.get(strKey)).longValue();
	                    										loMermaAcu += lValor;
	                    									}
                    									}
                    									loMerma = loMermaTotal - loMermaAcu;
                    			    				}
                    			    				else
                    			    				{
                    			    					// Other clients on the last day: their share of the
                    			    					// total loss minus what they already got.
                    			    					if(hsMerma.containsKey(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga))))
					    				        	    		loMermaAcu = ((Long)hsMerma.get(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
					    				        		loMerma = Math.round(dEnergia * dPorcentaje / 100D * doValorParametro / 100D)-loMermaAcu;
                    			    				}

                    			    			}
                    			    			// Días intermedios de la descarga
                    			    			else{
                    			    				// Middle days: the last client uses
                    			    				// doDescargaBuques, the energy of all rows written
                    			    				// so far on this day, times the percentage, minus
                    			    				// this day's loss for the discharge; other clients
                    			    				// use their own energy.
                    			    				if(lIdCliente == lIdUltimoCliente)
                    			    				{

                    									if(hsMermaDia.size() > 0 && hsMermaDia.containsKey(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga))))
                    									       loMermaAcu += (Long)hsMermaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)));

                    									double doDesBuques = doDescargaBuques* doValorParametro / 100D;

	                    			        	        loMerma = Math.round(doDesBuques - loMermaAcu);
	                    			    				}
	                    			    				else
	                    					        	{
	               					    		    	        	loMerma = Math.round((doValorParametro * dEnergiaClienteDesc / 100D));
	                       									}
                    			    			}

                    			    			// Al Final del día gas guardamos los valores de merma por cliente y descarga
                					        	if(hsMerma.containsKey(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga))))
                					        	{
                					     	        // The client-discharge loss total feeds the last-day
                					     	        // remainders.
                					     	        long lovalor= ((Long)hsMerma.get(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
                					     	        lovalor+= loMerma;
                					     	        hsMerma.remove(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)));
                					     	       hsMerma.put(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)),new Long(lovalor));
                					        	}
                    		    	        	else
                    		    	        		hsMerma.put(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)),new Long(loMerma));

                    			    				// Al Final del día gas guardamos los valores de merma por día
                    					        	if(hsMermaDia.containsKey(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga))))
                    					        	{
                    					     	        // The day-discharge loss total feeds the last
                    					     	        // client's loss on first and middle days.
                    					     	        long lovalor= ((Long)hsMermaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
                    					     	        lovalor+= loMerma;
                    					     	        hsMermaDia.remove(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)));
                    					     	        hsMermaDia.put(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)),new Long(lovalor));
                    					        	}
                    		    	        	else
                    		    	        		hsMermaDia.put(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)),new Long(loMerma));

                    			    		   // Loss printed as a whole number.
                    			    		   merma=new Double(loMerma);
	            	    			           strbfileDesBuques.append(myFormatter2.format(merma));
            	    			    		   strbfileDesBuques.append(";");


		    				                   // Only a non-null VIAJE adds the voyage field and
		    				                   // the line break; with a null voyage the next line
		    				                   // continues on the same text line.
		    				                   if (strViaje!=null)
		    	                				{
						    			    		strbfileDesBuques.append(strViaje);
						    			    		strbfileDesBuques.append(";");
		    										strbfileDesBuques.append("\n");
	                    					    }
				    					}
	    	    					}

                            // Next gas day; all rows are checked again for it.
                            dateBeginClon=CenShpUtilities.calculaFecha(dateBeginClon, strtipoPeriodo, 1);
    	    				i++;
    				}

    			    if (!boActivateMDBATR) {

    					log.getInstance().trace("NOMBRE DEL FICHERO ANTIGUO");
    					// The plain name is code_yyyyMMdd.HHmmss; in MDBATR mode the timestamp
    					// carries milliseconds and the suffix constant is appended.
    					strNameFile = this.strCTECODIGOMDBATR+"_"+sDateFormatNameFile;
    			    } else {
									// Nombre del fichero con sufijo para el envío por SFTP
										 strNameFile = this.strCTECODIGOMDBATR+"_"+sDateFormatNameFile+"_"+CenShpShared.getGlobalCteString (conn,"SHP_GC_SUFIJO_FICHEROS",errorBundle);
    			    }



    				// Files are written in the JVM temporary directory before sending.
    				String sPathLocal = System.getProperty("java.io.tmpdir");

    				File fileSend = new File(sPathLocal, strNameFile);

    				FileOutputStream fileOutput = null;
    				DataOutputStream dataOutput = null;

    				// createNewFile returns false when a file of that name exists; then nothing is
    				// written, and the existing file is sent and deleted.
    				if (fileSend.createNewFile()){
    					try {
    						fileOutput = new FileOutputStream(fileSend);
    						dataOutput = new DataOutputStream(fileOutput);

    						// writeBytes keeps only the low byte of each char, so characters above
    						// 255 are written truncated.
    						dataOutput.writeBytes(strbfileDesBuques.toString());
    						dataOutput.flush();
    					} catch(Exception e){
	    	    			log.error(e.toString());
	    	    	    	e.printStackTrace();
	    				throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescargasBuque"),CenShpShared.ERROR_CODE);
    					} finally {
    						if (dataOutput != null) {
    							try {
        						dataOutput.close();
    							} catch (IOException e) {
    								e.printStackTrace();
    								// A failed close is turned into a business exception with code
    								// -100.
    								throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
    							}
    						}
    						if (fileOutput != null) {
    							try {
        						fileOutput.close();
    							} catch (IOException e) {
    								e.printStackTrace();
    								throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
    							}
        					}
    					}
    				}

    				String sHost = "", sRuta = "", sUsuario = "", sPassword = "";
    				int intPuerto=0;
    				// FTP with the general send settings, or SFTP with the MDBATR settings.
    				if (!boActivateMDBATR)
    				{
						sHost = this.strCTESENDFILEHOST;
						// A non-numeric port throws NumberFormatException, which ends in the file
						// error below.
						intPuerto = Integer.parseInt (this.strCTESENDFILEPUERTO, 10);
						sUsuario = this.strCTESENDFILEUSUARIO;
						sPassword = this.strCTESENDFILEPASSWORD;
						sRuta = this.strCTESENDFILERUTA;

						// sendFile turns a transfer failure into a BusinessRuleException, so the
						// delete below is skipped.
						sendFile (strNameFile, sPathLocal, log, sHost, intPuerto, sUsuario, sPassword, sRuta, errorBundle);
    				}
    				else
    				{
    						sHost = strCTESENDHOSTMDBATR;
				            intPuerto = Integer.parseInt(strCTESENDPUERTOMDBATR, 10);
				            sUsuario = strCTESENDUSUARIOMDBATR;
				            sPassword = strCTESENDPASSWORDMDBATR;
				            sRuta = strCTESENDRUTAMDBATR;

				            // sendFileSFTP rethrows JSch and SFTP failures as IOException, so the
				            // delete below is skipped.
				            sendFileSFTP(strNameFile,sUsuario, sHost,intPuerto,sPassword, sPathLocal, sRuta,log);
    				}

					// Deleted only after a successful send; when sending throws, the file stays in
					// the temporary directory.
					fileSend.delete();

	    	    } catch(SQLException e){
		    	    			log.error(e.toString());
		    	    	    	e.printStackTrace();
		    	    		// Database errors become ErrorDatabase; any other exception caught
		    	    		// here becomes ErrorCreateFileDescargasBuque.
		    	    		throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"),CenShpShared.ERROR_CODE);
		       		}
	    	    catch(Exception e){
    	    			log.error(e.toString());
    	    	    	e.printStackTrace();
    	    	    	throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescargasBuque"),CenShpShared.ERROR_CODE);
	    	    }
			log.trace("<-- End createFicheroDesBuques() -->");
			return;
	}



    /** Método que genera el fichero de cargas de buques.
     *  A partir de los valores de las medidas del producto para los días que contempla
     *  la carga, obtiene la parte que le corresponde a cada comercializador.
     *
     * @param dateBegin - fecha inicial
     * @param dateEnd - fecha final
     * @param result - objeto que contiene el resultado de una query
     *
     */
    private void createFicheroCargaBuques (Date dateBegin, Date dateEnd,
            ResultSet result, Connection conn, ResourceBundle errorBundle, boolean boManual)
            throws BusinessRuleException
    {
        //Realiza el tratamiento del fichero de carga de buques
        int dayDiaGas = 0;
        int monthDiaGas = 0;
        int yearDiaGas = 0;
        int dayInicial= 0;
        int monthInicial = 0;
        int yearInicial = 0;
        int dayFinal = 0;
        int monthFinal = 0;
        int yearFinal = 0;
        long lHours = 0;
        long lMinutes = 0;
        long lSeconds = 0;
        long lMiliseconds = 0;
        long lSecuencia = 0;
        Date dateBeginClon = null;
        Date dateEndClon = null;
        String strEstado = "";
        String strViaje = "";
        double dPorcentaje = 0;
        double dHorasTotales = 0;
        double dEnergia = 0;
        double dVolumen = 0;
        double dPorcentajeCarga = 0;
        double dHoras = 0;
        double dEnergiaClienteCarg = 0;
        double dVolumenClienteDesc = 0;
        double merma = 0;
        double dHorasDescDias = 0;
        long lIdCliente = 0;
        long lIdCarga = 0;
        String fechaInicial = "";
        String fechaFinal = "";
        String strSujeto = "";
        Date datfechaIni = null;
        Date datfechaFin = null;
        Timestamp tFechaInicial = null;
        Timestamp tFechaFinal = null;
        List vBuques  = new java.util.Vector();
        List vCargaBuques = null;
        List vPosicion = new Vector();
        //Recuperamos una instancia del calendario
        Calendar cfechaInicial = Calendar.getInstance();
        Calendar cfechaFinal = Calendar.getInstance();
        Calendar cDiaGas = Calendar.getInstance();
        String strNameFile = "";
        String sDateFormat="";
        String sDateFormatNameFile = "";
        String sDateFormatDiaGas = "";
        String strDiaGasAnt = "" ;
        boolean booprimeraVez = true;
        String sVolumen = "";
        String strfechaIni = "";
        String strfechaFin = "";
        String skeyMed = "";
        String sfecha = "";
        HashMap hmValorMed = new HashMap();
        ResultSet resul = null;
        double dValorMedida = 0;
        String strtipoPeriodo = "";
        String pattern = "###.###";
        String pattern2 = "###";
        DecimalFormat myFormatter = new DecimalFormat(pattern);//coma
        DecimalFormat myFormatter2 = new DecimalFormat(pattern2);//sin nada
        // Parses the day part of the loading timestamps.
        SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
        ResultSet resultPosicion = null;
        // Totals keyed by loading id alone, so they sum over all clients of a loading: energy,
        // volume and loss written so far.
        Hashtable hsEnergia = new Hashtable();
        Hashtable hsVolumen = new Hashtable();
        Hashtable hsMerma = new Hashtable();
        long loEnergiaAcum = 0L;
        long loVolumenAcum = 0L;
        double dMerma = 0;
        double dMermaAcum = 0;
        double dPCS = 0;

        // Builds the ship loading file: each loading row is one client's share, split over its
        // calendar days into one line per day with energy, volume, movement type, loss and voyage,
        // under the same day headers as the unloading file; then written, sent by FTP, or by SFTP
        // with the MCBATR settings in scheduled runs, and deleted.
        try
        {
            log.trace("<-- Begin createFicheroCargaBuques() -->");
            //Se clonan las fechas para poder desplazarlas sin modificar las originales
            dateBeginClon = (Date) dateBegin.clone();
            // Copies, so the day loop can advance without touching the originals.
            dateEndClon = (Date) dateEnd.clone();

            //El fichero se genera por día

            strtipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;

            //////////////////////////////////////////////////////////////
            //Se crea vector con la info del result
            ////////////////////////////////////////////////////////////////////
            while (result.next())
            {
                // Fourteen values per row, the same first twelve as the unloading rows plus 12
                // MERMA and 13 PCS, which feed the loss.
                vCargaBuques = new java.util.Vector(13);
                vCargaBuques.add(new Long(result.getLong("ID_CLIENTE")));
                vCargaBuques.add(new Long(result.getLong("ID_CARGA")));
                vCargaBuques.add(result.getString("VIAJE"));
                vCargaBuques.add(new Long(result.getLong("ESTADO")));
                vCargaBuques.add(new Long(result.getLong("SECUENCIA")));
                vCargaBuques.add(new Double(result.getDouble("ENERGIA")));
                vCargaBuques.add(new Double(result.getDouble("VOLUMEN")));
                vCargaBuques.add(new Double(result.getDouble("PORCENTAJE")));
                vCargaBuques.add(result.getString("FECHA_INICIAL"));
                vCargaBuques.add(result.getString("FECHA_FINAL"));
                vCargaBuques.add(new Double(result.getDouble("HORAS_TOTALES")));
                vCargaBuques.add(new Double(result.getDouble("HORAS_DESC_DIAS")));
                //Se necesitan la merma y PCS
                vCargaBuques.add(new Double(result.getDouble("MERMA")));
                vCargaBuques.add(new Double(result.getDouble("PCS")));
                vBuques.add(vCargaBuques);
            }
            vCargaBuques = new Vector(13);

            //////////////////////////////////////////////////////////////
            //Se ponen los encabezados del fichero
            ////////////////////////////////////////////////////////////////////
            //Se construye la fecha con el formato solicitado
            java.sql.Timestamp tsDateActual = new java.sql.Timestamp(
                    System.currentTimeMillis());
            // Header timestamp in the same layout as the unloading file.
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
                    "yyyy;MM;dd;HH;mm;ss");
            //Damos formato a la fecha del sistema
            sDateFormat = formatter.format(tsDateActual);

            // Obtenemos de BD el flag que controla la activación del nuevo sistema de generación de ficheros
            boolean boActivateMCBATR = false;
            // Only scheduled runs with the MCBATR switch use the SFTP name and settings.
            if ( CenShpShared.getActiveFileMCBATR(conn, errorBundle) && !boManual ) {
                boActivateMCBATR = true;
            }

            if ( !boActivateMCBATR ) {

	            //Se construye la fecha con el formato solicitado del nombre del fichero
	            formatter = new java.text.SimpleDateFormat("yyyyMMdd.HHmmss");
            } else {
	            //Se construye la fecha con el formato solicitado del nombre del fichero
	            formatter = new java.text.SimpleDateFormat("yyyyMMdd.HHmmssSS");
            }
            // The same instant gives header and name.
            sDateFormatNameFile = formatter.format(tsDateActual);

            //Nuevo formato del día
            java.text.SimpleDateFormat formatterDiaGas = new java.text.SimpleDateFormat(
                    "dd/MM/yyyy");

            //Buscamos de la tabla de constantes la posición
            try
            {
                // Same position category as the unloading file.
                List results = execQueryPosicion(conn, errorBundle,strCTEPOSICIONPCDB);
                List aux = (Vector)results.get(0);
                resultPosicion = (ResultSet)aux.get(1);
                if (resultPosicion.next())
                {
                    vPosicion = new Vector();
                    vPosicion.add(resultPosicion.getString("CODIGO"));
                }
            }

            finally
            {
                // Closes the statements of the position query and its ResultSet.
                if (querySystem != null)
                {
                    try
                    {
                        querySystem.closeStatements();
                        if(resultPosicion != null)
                        	resultPosicion.close();
                    }
                    catch (SQLException ex)
                    {
                        querySystem = null;
                    }
                }
            }

            //Se buscan los valores de las medidas del producto y se meten en un vector para
            //acceder más facilmente a ellos.
            strfechaIni = dateBegin.toString();
            strfechaFin = dateEnd.toString();

            try{

                // Measurements of the loading code between the two dates, keyed by day below.
                List resultMed = execQueryMedida(conn, errorBundle, strCTECODMEDPRIMERDIACAR,strfechaIni,strfechaFin);
                Vector auxMed = (Vector)resultMed.get(0);
                resul = (ResultSet)auxMed.elementAt(1);

                while (resul.next()) {
                    Vector vMed  = new java.util.Vector(2);
                    vMed.add(resul.getString("FECHA"));
                    vMed.add(new Double(resul.getDouble("VALOR")));
                    sfecha = resul.getString("FECHA");
                    sfecha = sfecha.substring(0,10);
                    skeyMed = sfecha;
                    hmValorMed.put(skeyMed,vMed);
                }
            }

            finally
            {
                if (querySystem != null)
                {
                    try
                    {
                        querySystem.closeStatements();
                        if (resul!= null)
                        	resul.close();
                    }
                    catch (SQLException ex)
                    {
                        querySystem = null;
                    }
                }
            }

            StringBuffer strbfileCargaBuques = new StringBuffer(vBuques.size());
            // Header starts with the loading file code from strCTEFILECARGA.
            strbfileCargaBuques.append(strCTEFILECARGA);
            strbfileCargaBuques.append(";");
            strbfileCargaBuques.append("\n");
            strbfileCargaBuques.append(sDateFormat);
            strbfileCargaBuques.append(";");
            strbfileCargaBuques.append("\n");

            // BUCLE PARA CREAR LOS DIFERENTES DIAS INCLUIDOS EN LA CARGA
            while (dateBeginClon.compareTo(dateEndClon) <= 0)
            {

                ///BUCLE PARA CREAR LOS DIFERENTES COMERCIALIZADORES

                for (int j = 0; j < vBuques.size(); j++)
                {
                    vCargaBuques = (Vector) vBuques.get(j);
                    lIdCliente = ((Long) vCargaBuques.get(0)).longValue();
                    lIdCarga = ((Long) vCargaBuques.get(1)).longValue();
                    strViaje = (String) vCargaBuques.get(2);
                    strEstado = ((Long) vCargaBuques.get(3)).toString();
                    lSecuencia = ((Long) vCargaBuques.get(4)).longValue();
                    dEnergia = ((Double) vCargaBuques.get(5)).doubleValue();
                    dVolumen = ((Double) vCargaBuques.get(6)).doubleValue();
                    dPorcentaje = ((Double) vCargaBuques.get(7)).doubleValue();
                    fechaInicial = (String) vCargaBuques.get(8);
                    fechaFinal = (String) vCargaBuques.get(9);
                    dHorasTotales = ((Double) vCargaBuques.get(10)).doubleValue();
                    dHorasDescDias = ((Double) vCargaBuques.get(11)).doubleValue();
                    dMerma = ((Double) vCargaBuques.get(12)).doubleValue();
                    dPCS = ((Double) vCargaBuques.get(13)).doubleValue();

                    // Se necesitan estas fechas para comprobar si le corresponde generarle la carga
                    try
                    {
                        if (fechaInicial!=null)
                         {
                            // Underscores between time parts become colons before parsing.
                            fechaInicial = fechaInicial.replace('_',':');
                         }
                         if (fechaFinal != null)
                         {
                            fechaFinal = fechaFinal.replace('_',':');
                         }

                         // Day-only dates decide which gas days the loading covers.
                         datfechaIni = new java.sql.Date(dat.parse(fechaInicial.substring(0,10)).getTime());
                         datfechaFin = new java.sql.Date(dat.parse(fechaFinal.substring(0,10)).getTime());
                    }
                    catch (ParseException e)
                    {

                        log.error(e.toString());
                        e.printStackTrace();
                        throw new BusinessRuleException(
                           errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")
                           + " diadegas", CenShpShared.ERROR_CODE);

                    }
                    catch (Exception e)
                    {

                        log.trace(e.toString());
                        e.printStackTrace();
                        throw new BusinessRuleException(
                           errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")
                           + " diadegas", CenShpShared.ERROR_CODE);

                    }

                    //Si la carga no está en el rango se sale por el next
                    if ( (dateBeginClon.compareTo(datfechaIni) < 0) || (dateBeginClon.compareTo(datfechaFin) > 0) )
                    {
                        // Loadings that do not cover the current day are skipped.
                        continue;
                    }

                    log.trace("-- COMIENZO GENERAR FICHERO ---");
                    // Si cambiamos de dia insertamos encabezado diadegas sino lo dejamos igual
                    sDateFormatDiaGas = formatterDiaGas.format(dateBeginClon);

                    // Day headers follow the same rule as in the unloading file.
                    if ((!sDateFormatDiaGas.equals(strDiaGasAnt)) && (!booprimeraVez))
                    {
                        strbfileCargaBuques.append("&");
                        strbfileCargaBuques.append("\n");
                        strbfileCargaBuques.append(sDateFormatDiaGas);
                        strbfileCargaBuques.append(";");
                        strbfileCargaBuques.append("\n");
                    }
                    if (booprimeraVez)
                    {
                        strbfileCargaBuques.append(sDateFormatDiaGas);
                        strbfileCargaBuques.append(";");
                        strbfileCargaBuques.append("\n");
                    }
                    strDiaGasAnt = sDateFormatDiaGas;
                    booprimeraVez = false;

                    //Se graba la posición en el fichero
                    if (!vPosicion.isEmpty())
                    {
                        strbfileCargaBuques.append((String) vPosicion.get(0));
                        strbfileCargaBuques.append(";");
                    }
                    else
                    {
                        strbfileCargaBuques.append("");
                        strbfileCargaBuques.append(";");
                    }

                    if (strEstado == null)
                    {
                         log.trace(
                       errorBundle.getString("ErrorFieldLoadFilesMedFormatSB") +
                       " provisional");
                       throw new BusinessRuleException(
                           errorBundle.getString("ErrorFieldLoadFilesMedFormatSB") +
                           " provisional",
                           CenShpShared.ERROR_CODE);
                    }
                    // Calculated state prints provisional, approved prints definitive, any other
                    // state stops the file.
                    if (strEstado.equals(strCTEESTADOCALCULADA))
                    {
                        strbfileCargaBuques.append(strCTEPROVISIONAL);
                        strbfileCargaBuques.append(";");
                    }
                    else if (strEstado.equals(strCTEESTADOAPROBADA))
                    {
                        strbfileCargaBuques.append(strCTEDEFINITIVA);
                        strbfileCargaBuques.append(";");
                    }
                    else
                    {
                        log.trace(errorBundle.getString("ErrorCreateFileCargaBuquesNoEstado") + "=" + strEstado);
                        throw new BusinessRuleException(
                           errorBundle.getString("ErrorCreateFileCargaBuquesNoEstado") + "=" + strEstado,
                           CenShpShared.ERROR_CODE);
                    }

                    // Sequence printed as a whole number.
                    strbfileCargaBuques.append(myFormatter2.format(lSecuencia));
                    strbfileCargaBuques.append(";");

                    strSujeto = Long.toString(lIdCliente);
                    // Client id replaced by its external code.
                    strSujeto = CenShpShared.searchCodeExternal(conn, errorBundle,  strSujeto, strCTETIPOCLIENTE);

                    strbfileCargaBuques.append(strSujeto);
                    strbfileCargaBuques.append(";");

                        //Pasamos fechaInicial a TimeStamp y a calendar
                        tFechaInicial = java.sql.Timestamp.valueOf(fechaInicial + ".000000000");
                        // Full start and end instants, used by the hour-based share.
                        cfechaInicial.setTime(new java.util.Date(tFechaInicial.getTime()));
                        //Pasamos fechaFinal a TimeStamp y a calendar
                        tFechaFinal = java.sql.Timestamp.valueOf(fechaFinal + ".000000000");
                        cfechaFinal.setTime(new java.util.Date(tFechaFinal.getTime()));
                        //Recuperamos la fecha del diaGas que estamos generando
                        cDiaGas.setTime(new java.util.Date(dateBeginClon.getTime()));
                        //Recuperamos dia, mes y año de las tres fechas
                        dayDiaGas = cDiaGas.get(Calendar.DAY_OF_MONTH);
                        monthDiaGas = cDiaGas.get(Calendar.MONTH)+1;
                        yearDiaGas = cDiaGas.get(Calendar.YEAR);
                        dayInicial = cfechaInicial.get(Calendar.DAY_OF_MONTH);
                        monthInicial = cfechaInicial.get(Calendar.MONTH)+1;
                        yearInicial = cfechaInicial.get(Calendar.YEAR);
                        dayFinal = cfechaFinal.get(Calendar.DAY_OF_MONTH);
                        monthFinal = cfechaFinal.get(Calendar.MONTH)+1;
                        yearFinal = cfechaFinal.get(Calendar.YEAR);


                        // Per-line values reset; loEnergiaAcum is filled only on the last day.
                        dEnergiaClienteCarg = 0;
                        dVolumenClienteDesc = 0;
                        loEnergiaAcum = 0;

                        /////////////////////////////////////////////////////////////////
                        //Ver cuál es el reparto de energía del vapor para el día
                        /////////////////////////////////////////////////////////////////
                        Vector vVector = new Vector();
                        // Unlike the unloading file, the measurement looked up is the current gas
                        // day's, taken from the yyyy-mm-dd text of dateBeginClon; a missing day
                        // means 0.
                        vVector = (Vector)hmValorMed.get(String.valueOf(dateBeginClon).substring(0,10));
                        dValorMedida = 0;
                        if (vVector != null)
                        {
                            dValorMedida = ((Double)vVector.get(1)).doubleValue();
                        }

                        ////////////////////////////////////////////////////////////////
                        ///Si el diGAs a tratar tiene el mismo dia, mes y año
                        ///se trata de que el lo que le corresponde a cada cliente
                        ///Si es un solo dia se le entrega el a cada cliente el prorrateo de
                        ///volumen y entalpía correspondiente a su participación
                        /////////////
                        if ((dayInicial == dayFinal) && (monthInicial == monthFinal) && (yearInicial == yearFinal))
                        {
                          // Single-day loading: the client's percentage, so 50 percent of 6000
                          // gives 3000.
                          log.trace("CARGA DURACION DE UN DIA");
                          dEnergiaClienteCarg = dEnergia * (dPorcentaje/100);
                          dVolumenClienteDesc = dVolumen * (dPorcentaje/100);
                        }
                        else if ((dayDiaGas == dayFinal) && (monthDiaGas == monthFinal) && (yearDiaGas == yearFinal))
                        {
                           //////////////////////////////////////////////////////////////////
                           //ÚLTIMO DIA DE LA CARGA
                           ////////////////////////////////////////////////////////////////
                           log.trace("<---- ULTIMO DIA DE LA CARGA -->");
                           // Last day: whole energy and volume minus the totals recorded for this
                           // loading on earlier days over all its clients; energy 6000 with 4500
                           // recorded gives 1500.
                           loEnergiaAcum = 0;
                           loVolumenAcum = 0;
                           //Si ya existe una entrada, es que no es el primer dia de descarga
                           if (hsEnergia.containsKey(String.valueOf(lIdCarga)))
                           {
                                //Pasamos el objeto Long como primitivo ( variable de tipo Long pueden ser nulas
                                long lovalor = ((Long)hsEnergia.get(String.valueOf(lIdCarga))).longValue();
                                loEnergiaAcum += lovalor;
                           }
                           if (hsVolumen.containsKey(String.valueOf(lIdCarga)))
                           {
                                //Pasamos el objeto Long como primitivo ( variable de tipo Long pueden ser nulas
                                long lovalor = ((Long)hsVolumen.get(String.valueOf(lIdCarga))).longValue();
                                loVolumenAcum += lovalor;
                           }
                           // The remainders stay unrounded doubles; only the printing rounds them.
                           dEnergiaClienteCarg += dEnergia - (new Double(loEnergiaAcum)).doubleValue();
                           dVolumenClienteDesc += dVolumen - (new Double(loVolumenAcum)).doubleValue();
                        }
                        else
                        {
                           log.trace("<---PRIMER DIA Y DIAS INTERMEDIOS--->");
                           //////////////////////////////////////////////////////////////////
                           //PRIMER DIA DE LA CARGA O DIAS INTERMEDIOS
                           //Si la medida es nula se reparte por las horas del día
                           ///////////////////////////////////////////////////////////////////
                           if (Double.compare(dValorMedida,0) != 0)
                           {
                              // Measured day: the measured share of the volume times the client's
                              // percentage, so 300 of 1000 m3, energy 6000 and 50 percent give 900
                              // energy and 150 volume.
                              dEnergiaClienteCarg = (dValorMedida/dVolumen) *dEnergia * dPorcentaje/100;
                              dVolumenClienteDesc = ((dValorMedida/dVolumen) * dVolumen) * dPorcentaje/100;
                           }
                           else
                           {
                              // No measurement: the hours left after the loading's start time over
                              // the total hours, on the first and on middle days alike; an 18:00
                              // start with 30 hours gives 0.2.
                              dHoras = 86400000.00000;
                              lHours = cfechaInicial.get(Calendar.HOUR_OF_DAY);
                              lMinutes = cfechaInicial.get(Calendar.MINUTE);
                              lSeconds = cfechaInicial.get(Calendar.SECOND);
                              lMiliseconds = cfechaInicial.get(Calendar.MILLISECOND);
                              dHoras -= (lHours*3600000 + lMinutes*60000 + lSeconds*1000 + lMiliseconds);
                              dHoras /= 3600000;
                              dPorcentajeCarga = dHoras/dHorasTotales;
                              dEnergiaClienteCarg = dEnergia * (dPorcentaje/100) * dPorcentajeCarga;
                              dVolumenClienteDesc = dVolumen * (dPorcentaje/100) * dPorcentajeCarga;
                           }

                           // Rounded totals per loading id, read again on its last day.
                           if (hsEnergia.containsKey(String.valueOf(lIdCarga)))
                           {
                                //Pasamos el objeto Long como primitivo ( variable de tipo Long pueden ser nulas
                                long lovalor = ((Long)hsEnergia.get(String.valueOf(lIdCarga))).longValue();
                                lovalor += Math.round(dEnergiaClienteCarg);
                                hsEnergia.remove(String.valueOf(lIdCarga));
                                hsEnergia.put(String.valueOf(lIdCarga),new Long(lovalor));
                           }
                           else
                           {
                           hsEnergia.put(String.valueOf(lIdCarga),new Long(Math.round(dEnergiaClienteCarg)));
                           }

                           if (hsVolumen.containsKey(String.valueOf(lIdCarga)))
                           {
                                //Pasamos el objeto Long como primitivo ( variable de tipo Long pueden ser nulas
                                long lovalor = ((Long)hsVolumen.get(String.valueOf(lIdCarga))).longValue();
                                lovalor += Math.round(dVolumenClienteDesc);
                                hsVolumen.remove(String.valueOf(lIdCarga));
                                hsVolumen.put(String.valueOf(lIdCarga),new Long(lovalor));
                           }
                           else
                           {
                           hsVolumen.put(String.valueOf(lIdCarga),new Long(Math.round(dVolumenClienteDesc)));
                           }
                        }

                        // Energy printed whole; volume below with up to three decimals and a
                        // comma.
                        strbfileCargaBuques.append(myFormatter2.format(dEnergiaClienteCarg));
                        strbfileCargaBuques.append(";");
                        sVolumen = myFormatter.format(dVolumenClienteDesc);
                        sVolumen = sVolumen.replace('.',',');
                        strbfileCargaBuques.append(sVolumen);
                        strbfileCargaBuques.append(";");

                        // Two empty fields, then the loading movement type.
                        strbfileCargaBuques.append("");
                        strbfileCargaBuques.append(";");

                        strbfileCargaBuques.append("");
                        strbfileCargaBuques.append(";");

                        strbfileCargaBuques.append(strCteCARGA);
                        strbfileCargaBuques.append(";");

                        ////////////////////////////////////////////////
                        //Merma
                        ///////////////////////////////////////////////
                        //Prorrateamos la merma por volumen y acumulamos todo en la tabla hstable

                         if ((dayInicial == dayFinal) && (monthInicial == monthFinal) && (yearInicial == yearFinal))
                         {
                           //Una sola carga
                           log.trace("MERMA -- CARGA DURA 1 DÍA");
                           // Loss is MERMA times PCS scaled by the day's measured share of the
                           // volume, so a day without a measurement gives 0: 2 times 11 times
                           // 300/1000 gives 6.6, printed 7.
                           merma = dMerma * dPCS * dValorMedida/dVolumen;
                         }
                         else if ((dayDiaGas == dayFinal) && (monthDiaGas == monthFinal) && (yearDiaGas == yearFinal))
                         {
                           //////////////////////////////////////////////////////////////////
                           //ÚLTIMO DIA DE LA CARGA
                           ////////////////////////////////////////////////////////////////
                           log.trace("MERMA -- ULTIMO DIA DE LA CARGA");
                           dMermaAcum = 0;
                           if (hsMerma.containsKey(String.valueOf(lIdCarga)))
                           {
                              dMermaAcum = ((Long) hsMerma.get(String.valueOf(lIdCarga))).longValue();
                           }
                           // Last day: MERMA times PCS minus the rounded losses recorded for this
                           // loading.
                           merma = dMerma * dPCS - dMermaAcum;
                         }
                         else
                         {
                           //Primer dia o dias intermedios de la carga
                           log.trace("MERMA -- RESTO DIAS DE LA CARGA");
                           merma = dMerma * dPCS * dValorMedida/dVolumen;
                         }


                        // Loss total per loading id, summed over clients and days.
                        if (hsMerma.containsKey(String.valueOf(lIdCarga)))
						{
							//Pasamos el objeto Long como primitivo ( variable de tipo Long pueden ser nulas
							long lovalor = ((Long)hsMerma.get(String.valueOf(lIdCarga))).longValue();
							lovalor += Math.round(merma);
							hsMerma.remove(String.valueOf(lIdCarga));
							hsMerma.put(String.valueOf(lIdCarga),new Long(lovalor));
						}
						else
						{
							hsMerma.put(String.valueOf(lIdCarga),new Long(Math.round(merma)));
						}


                        strbfileCargaBuques.append(myFormatter2.format(merma));
                        strbfileCargaBuques.append(";");

                        // As in the unloading file, a null voyage leaves out both the voyage field
                        // and the line break.
                        if (strViaje != null)
                        {
                          strbfileCargaBuques.append(strViaje);
                          strbfileCargaBuques.append(";");
                          strbfileCargaBuques.append("\n");
                        }
                }
                //Se incrementa el diaGas
                dateBeginClon = CenShpUtilities.calculaFecha(dateBeginClon, strtipoPeriodo, 1);
            }

            //Si todo ha ido bien generamos el fichero con nombre: <prefijo>_yyyyMMdd.HHmmss
            if ( !boActivateMCBATR ) {
	            // The plain name is the loading code plus the seconds timestamp; the SFTP name
	            // adds milliseconds and the suffix constant.
	            strNameFile = strCTEFILECARGA + "_" + sDateFormatNameFile;
            } else {
	            strNameFile = strCTEFILECARGA	+ "_" + sDateFormatNameFile + "_"
	            		+ CenShpShared.getGlobalCteString(conn, "SHP_GC_SUFIJO_FICHEROS", errorBundle);
            }
            String sPathLocal = System.getProperty("java.io.tmpdir");
            File fileSend = new File(sPathLocal, strNameFile);
            FileOutputStream fileOutput = null;
            DataOutputStream dataOutput = null;
            // An existing file of that name is not rewritten but is still sent and deleted.
            if (fileSend.createNewFile())
            {
                try
                {
                    fileOutput = new FileOutputStream(fileSend);
                    dataOutput = new DataOutputStream(fileOutput);
                    // writeBytes keeps only the low byte of each char.
                    dataOutput.writeBytes(strbfileCargaBuques.toString());
                    dataOutput.flush();
                }
             catch (Exception e)
             {
                log.error(e.toString());
                e.printStackTrace();
                throw new BusinessRuleException(
                    errorBundle.getString("ErrorCreateFileCargasBuque"),
                    CenShpShared.ERROR_CODE);
             }

             finally
             {
                 if (dataOutput != null)
                 {
                     try{
                        dataOutput.close();
                     }
                     catch (IOException e)
                     {
                        e.printStackTrace();
                        throw Exception_helper.convertToCenBusinessRuleException(
                                                                                                         e,
                                                                                                         _ERROR_BUSINESS_CODE,
                                                                                                         e.getMessage(),
                                                                                                         e.getMessage());
                     }
                 }
                 if (fileOutput != null)
                 {
                    try
                    {
                       fileOutput.close();
                    }
                    catch (IOException e)
                    {
                       e.printStackTrace();
                       throw Exception_helper.convertToCenBusinessRuleException(e,
                           _ERROR_BUSINESS_CODE,
                           e.getMessage(),
                           e.getMessage());
                    }
                 }
             }

        } //if de crear el fichero

        // Reached once the file is written; the send follows.
        log.trace("FIN CREACION FICHERO DE CARGA DE BUQUES");

        //Variables para el host, ruta, usuario y passwd
        String sHost = "";
        String sRuta = "";
        String sUsuario = "";
        String sPassword = "";
        int intPuerto = 0;

        // FTP with the general settings, or SFTP with the MCBATR settings.
        if ( !boActivateMCBATR ) {

	        //Recuperamos las constantes de conexión del FTP
	        sHost = strCTESENDFILEHOST;
	        //Se convierte el String a int
	        intPuerto = Integer.parseInt(strCTESENDFILEPUERTO, 10);
	        sUsuario = strCTESENDFILEUSUARIO;
	        sPassword = strCTESENDFILEPASSWORD;
	        sRuta = strCTESENDFILERUTA;
	        sendFile(strNameFile, sPathLocal, log, sHost, intPuerto, sUsuario, sPassword, sRuta, errorBundle);
        } else {
	        //Recuperamos las constantes de conexión del SFTP
	        sHost = strCTESENDHOSTMCBATR;
	        //Se convierte el String a int
			intPuerto = Integer.parseInt(strCTESENDPUERTOMCBATR, 10);
			sUsuario = strCTESENDUSUARIOMCBATR;
			sPassword = strCTESENDPASSWORDMCBATR;
			sRuta = strCTESENDRUTAMCBATR;
			sendFileSFTP(strNameFile, sUsuario, sHost, intPuerto, sPassword, sPathLocal, sRuta, log);
        }

        // Deleted only after a successful send.
        fileSend.delete();
    }
    catch (SQLException e)
    {

        log.error(e.toString());
        e.printStackTrace();
        throw new BusinessRuleException(
            errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
    }

    catch (Exception e)
    {

        log.error(e.toString());
        e.printStackTrace();
        // Database errors become ErrorDatabase and every other exception caught here
        // ErrorCreateFileCargasBuque.
        throw new BusinessRuleException(
            errorBundle.getString("ErrorCreateFileCargasBuque"),
            CenShpShared.ERROR_CODE);
    }

    log.trace("<-- End createFicheroDesBuques() -->");
  }


	
	/**************************************************************************/
	/**																		  */
	/**	roundDecimal:  Redondeo a X decimales								  */
	/**                                                           			  */
	/**************************************************************************/

	public double roundDecimal(double dValor,
							   long lonprecision) {
		// Stays 0 for NaN and infinite input.
		double dResultado=0;
			
		Double doubleValor = new Double(dValor);
		int intprecision =0;
		
		// Precision narrowed from long to int.
		intprecision = (new Long(lonprecision)).intValue();

		// new BigDecimal(double) holds the exact binary value, which is rounded half up at the
		// given scale: 1.23456 at 3 gives 1.235, and a value that only looks like a tie may round
		// either way.
		if (!doubleValor.isInfinite() && !doubleValor.isNaN()) {
		
			// Realizamos el redondeo por encima o por debajo
			
				dResultado = (new BigDecimal(dValor)).setScale(intprecision, 
													BigDecimal.ROUND_HALF_UP).
													doubleValue();
																		
		
		}		
		
		return dResultado;
	}

	/*************************************************************************/
	/*																		 */
	/*   sendFile :															 */
	/*	 Envío del fichero al servidor de ficheros							 */
	/*																		 */
	/*															 			 */
	/*************************************************************************/	
		
	
	public void sendFile( String strFileName, 
						  String strPath,
						  Log log,
						  String sHost,
						  int intPuerto,
						  String sUsuario,
						  String sPassword, 
						  String strRuta,
						  ResourceBundle errorBundle) 
		throws java.io.IOException, BusinessRuleException	
				{
		// Remains null when login fails, which is how the check after disconnect knows to throw.
		String strFicheroRemoto = null;	
		
		log.trace("Envio de fichero");
		
		try{
			// Connects, logs in, uploads strPath/strFileName to strRuta/strFileName and
			// disconnects.
			FTPConnection ftpConnection = new FTPConnection();

			ftpConnection.connect(sHost, intPuerto);		      
			
			// A failed login is logged; after disconnecting, an IOException is raised below.
			if(!ftpConnection.login(sUsuario,sPassword))		      {		      
				log.error("FTP login (" + sHost + ":" + intPuerto + 
					          " usr: " + sUsuario + ")");				      
			} else {				       
				// Remote and local paths are joined with a slash.
				strFicheroRemoto = strRuta +
									"/" + strFileName;
							      
				String strFicheroLocal = strPath +
										 "/" + strFileName;
							      
				// A false upload result throws a plain Exception, reported below as
				// ErrorSendFileRutaMed.
				if(!ftpConnection.uploadFile(strFicheroRemoto, strFicheroLocal)){				      				      					        
					log.error("IOErrorStream ftp://" + sHost + ":" + intPuerto + strFicheroRemoto);						       
					throw new Exception();						 
				}					

				log.trace(strFicheroLocal + " uploaded to " + strFicheroRemoto);											
			}
			// Disconnect also runs after a failed login, before the IOException is raised.
			if (ftpConnection != null){
				ftpConnection.disconnect();
			}
			if (strFicheroRemoto == null){
				throw new IOException("FTP login (" + sHost + ":" + intPuerto + " usr: " + sUsuario + ")");
			}
		}catch(IOException e){
			// IOExceptions, the failed login included, become ErrorSendFileMed.
			log.error(e.getMessage());	
			log.trace(errorBundle.getString("ErrorSendFileMed ") + strFileName);			
			e.printStackTrace();
		    throw new BusinessRuleException(errorBundle.getString("ErrorSendFileMed"),
		                                    CenShpShared.ERROR_CODE); 	
			 
		}catch(Exception e){
			log.error(e.getMessage());	
			
			log.trace(errorBundle.getString("ErrorSendFileRutaMed ") + strFileName);
			
			e.printStackTrace();
		    throw new BusinessRuleException(errorBundle.getString("ErrorSendFileRutaMed"),
		                                    CenShpShared.ERROR_CODE); 	
			 
		}

	
		log.trace("END sendFile");
	}
	
	
	
	/*************************************************************************/
	/*	 	 		                                     	                 */
	/*   sendFileSFTP :                                                      */
	/*	 Envío del fichero al servidor de ficheros							 */
	/*	 Conexión vía SFTP													 */
	/*                   													 	 */
	/*															 			 */
	/*************************************************************************/	

	
    public void sendFileSFTP(String strFileName, final String user, String host, int port, String pass, String strPath, String sRuta, Log log) throws java.io.IOException, BusinessRuleException{
   	 	// Password login through JSch: the password goes both to SUserInfo and to the session, the
   	 	// sftp channel is opened, the directory is changed when sRuta is non-empty and the file is
   	 	// uploaded under its own name.
   	 	log.trace("----- INICIO ENVIO FICHERO SFTP ----");
   	 
		JSch jsch = new JSch();
		
		// JSch and SFTP exceptions are printed and rethrown as IOException, so the caller does
		// not return normally when the file did not arrive.
		try{
	   	 // Session for user, host and port; connect performs the login.
	   	 Session session = jsch.getSession(user, host, port);
	   	 
	   	 UserInfo ui = new SUserInfo(pass, null);
	   	 session.setUserInfo(ui);
	   	 session.setPassword(pass);
	   	 session.connect();
	
	   	 Channel channel = session.openChannel("sftp");
	   	 ChannelSftp sftp = (ChannelSftp) channel;
	   	 log.trace("Conectando con el servidor");
	   	 sftp.connect();
	   	 log.trace("Conectado con el servidor.");
	   	 	   
		 
		 // A null or empty route leaves the upload in the login directory.
		 if(sRuta != null && !sRuta.equals("")){  
			 sftp.cd(sRuta);  
		 }
		 
	   	 log.trace("CD en la ruta");
	   	 log.trace("Subiendo " + strFileName + "...");
	   	 String strFicheroLocal = strPath + "/" + strFileName;
	   	 // Copies the local strPath/strFileName to a remote file of the same name in the current
	   	 // directory.
	   	 sftp.put(strFicheroLocal, strFileName);
	   	 log.trace("Archivos subidos.");
	   	 // Exits and disconnects the channel and the session after the upload.
	   	 sftp.exit();
	   	 sftp.disconnect();
	   	 session.disconnect();
	   	 
	   	 log.trace("----- INICIO ENVIO FICHERO SFTP ----");
		}catch(JSchException e){
			e.printStackTrace();
			throw new IOException(e.toString());
		}catch(SftpException e){
			e.printStackTrace();
			throw new IOException(e.toString());
		}	   	 	   	 
   }
	




	/**
	 *  Create the Upload File for cistern data.
	 *  @param dateBegin Start Date.
	 *  @param dateEnd End Date.
	 *  @param resultClients data of clients.
	 *  @param conn Object Connect abstraction of URL connection.
	 *  @param errorBundle Resource bundle for handle messages.
	 *  @param boManual manual execution; when true the MCC sending is not used.
	 *  @throws BusinessRuleException Error data access or send File.
	 */
	private void createFicheroCargaCis(Date dateBegin, Date dateEnd,
			ResultSet resultClients, Connection conn,
			ResourceBundle errorBundle, boolean boManual)
			throws BusinessRuleException {

		//Lista para almacenar el mismo ordenado de la lista de clientes que se obtiene de la
		//Consulta a BD inicial, este HashMap se rellena para saber si se han añadido
		//clientes en el mismo dia para un cistern.
		// Añadir en un HashMap con identificador y fecha para mirar si existe.
		HashMap hDayClient = new HashMap();

		//Lista para almacenar el mismo ordenado de la lista de cisternas que se obtiene
		//Consulta a BD inicial, este HashMap se rellena para saber si se han añadido
		//un punto para un cistern en un dia concreto.
		//Añadir en un HashMap con dia y cod cistern para mirar si existe y obtener su fecha.
		HashMap hmcist = new HashMap();
		// Holds the departure text plus # plus client id of each tanker, put into hDayClient.
		String strKey = "";

		long lVariable = 0;
		double dPcs = 0;

		Date datfechaAux = null;
		Date datFechaDiaGas = null;//Debe contener la fecha de salidacisternas
		Date datFechaExistCarga = null;
		Date datFechaDiaGasAnt = null;
		List veccisternas = new Vector();
		String strVariable = "";
		String strNameFile = "";
		String sDateFormat = "";

		//Variable para determinar el título del fichero generado
		String sDateFormatNameFile = "";
		String pattern2 = "###";
		String pattern3 = "###.####";
		DecimalFormat myFormatter2 = new DecimalFormat(pattern2);
		DecimalFormat myFormatter3 = new DecimalFormat(pattern3);

		String strfecharegul = "";
		String strregularizacion = "";
		String strregularizacionkg = "";
		String strenergia = "";
		String strkg = "";
		String stralbaran = "";
		String strpcs = "";
		String strdestino = "";
		String sDateFormatDiaGas = "";
		String strDiaGasAnt = "";
		String strSujeto = "";
		String strProvisional = "";
		String strPosicion = "";
		String strSigDiaGas = "";
		String strSigSujeto = "";
		String strSigPlantaDestino = "";
		String strSigNumAlbaran = "";
		String strSigEstado = "";
		String strpeso = "";
		String strhoraMedicion = "";
		String strfechaDesde = "";
		String strtipoPeriodo = "";
		String sfecha = "";
		String skeyCis = "";
		String strcliente = "";
		String stNumPedido = "";

		long lonEnergiaAcu = 0;
		long lonEnergiaAct = 0;
		long lonEnergia = 0;
		long lNumDatos = 0;
		long lNumCisternas = 0;
		long lonPeso = 0;
		long lonPesoAcu = 0;
		long lonPesoAct = 0;
		Long lEnergia = null;
		Long lPeso = null;
		// Marks that earlier rows of the current group were already summed.
		boolean booAcomulado = false;
		boolean booprimeraVez = true;
		boolean booexist = false;
		ResultSet resultPosicion = null;

		Vector vDatos = new Vector(1);
		List vecdatosMaestros = new Vector();
		SimpleDateFormat dat2 = new SimpleDateFormat("yyyy-MM-dd");
		List vPosicion = new Vector();

		List results = null;
		List aux = null;

		//Auxiliar objects for search info in BD
		CenshpGcCisternas pCisternas = null;

		// Builds the tanker file: tanker rows and placeholder rows are collected in vDatos in day
		// order, consecutive rows with the same day, subject, destination, delivery note and
		// status are merged, and each group becomes one line; validated tankers are set to the
		// sent state in the caller's transaction.
		try {
			log.trace("<-- Begin createFicheroCargaCis() -->");
			Vector vClientes = null;
			Vector vClient = new Vector();

			// Client list from query index 3: element 0 CODIGO, element 1 RAZON_SOCIAL.
			while (resultClients.next()) {
				vClientes = new Vector();
				vClientes.add(resultClients.getString("CODIGO"));
				vClientes.add(resultClients.getString("RAZON_SOCIAL"));
				vClient.add(vClientes);
			}

			// Tankers whose departure day lies in the range; the java.sql.Date values print as
			// yyyy-mm-dd inside the literals.
			String strwhere = "fecha_salida IS NOT NULL "
					+ "AND TO_DATE(TO_CHAR(fecha_salida, 'YYYY-MM-DD'), 'YYYY-MM-DD') "
					+ "between TO_DATE('" + dateBegin + "', 'YYYY-MM-DD') and "
					+ "TO_DATE('" + dateEnd + "', 'YYYY-MM-DD')";
			// Sorted by day, client, plant, delivery note and state, so rows that merge later are
			// adjacent.
			String strsort = "trunc(fecha_salida),id_cliente,planta,n_albaran,estado asc";

			veccisternas = CenshpGcCisternas.search(conn, strwhere, strsort);

			//Rellenar HashMap hmcist con dia y cod cistern para mirar si existe y obtener su fecha.
			for (int i = 0; i < veccisternas.size(); i++) {
				// Only the key is checked in seeLoadFictClient; the stored vector is not read
				// there.
				pCisternas = (CenshpGcCisternas) veccisternas.get(i);

				//Se coge fecha de salida y cliente y se crea la clave
				//con la fecha y el cliente
				Vector vCis = new Vector(2);
				vCis.add(pCisternas.getFechaSalida().toString());
				vCis.add(String.valueOf(pCisternas.getIdCliente()));

				sfecha = pCisternas.getFechaSalida().toString();
				sfecha = sfecha.substring(0, 10);

				strcliente = String.valueOf(pCisternas.getIdCliente());
				// Key is the yyyy-mm-dd prefix, a dollar sign and the client id; further tankers
				// of the same day and client replace the value, not the key.
				skeyCis = sfecha + "$" + strcliente;

				hmcist.put(skeyCis, vCis);
			}//for (int i=0; i<veccisternas.size() ; i++)

			Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy;MM;dd;HH;mm;ss");

			sDateFormat = formatter.format(tsDateActual);

			//Comprobar si se realiza el envio del fichero a traves del nuevo envio MCC
			boolean boActivateMCC = false;

			// Scheduled runs with the MCC switch use the milliseconds name, the suffix and the MCC
			// SFTP settings.
			if (CenShpShared.getActiveFileMCC(conn, errorBundle) && !boManual) {
				boActivateMCC = true;
			}

			if (!boActivateMCC) {
				formatter = new SimpleDateFormat("yyyyMMdd.HHmmss");
			} else {
				formatter = new SimpleDateFormat("yyyyMMdd.HHmmssSS");
			}

			sDateFormatNameFile = formatter.format(tsDateActual);

			try {
				// Position of the category in strCTEPOSICIONPCCC.
				results = execQueryPosicion(conn, errorBundle, strCTEPOSICIONPCCC);
				aux = (Vector) results.get(0);
				resultPosicion = (ResultSet) aux.get(1);

				if (resultPosicion.next()) {
					vPosicion = new Vector();
					vPosicion.add(resultPosicion.getString("CODIGO"));
				}
			} finally {
				if (querySystem != null) {
					try {
						querySystem.closeStatements();
						if (resultPosicion != null)
							resultPosicion.close();
					} catch (SQLException ex) {
						querySystem = null;
					}
				}
			}

			StringBuffer strbfileCisternas = new StringBuffer();

			// Header: the tanker file code, then the timestamp.
			strbfileCisternas.append(strCTECODIGOMCC);
			strbfileCisternas.append(";");
			strbfileCisternas.append("\n");
			strbfileCisternas.append(sDateFormat);
			strbfileCisternas.append(";");
			strbfileCisternas.append("\n");

			SimpleDateFormat formatterDiaGas = new SimpleDateFormat("dd/MM/yyyy");
			strfechaDesde = dateBegin.toString();
			// Next day that still needs placeholder rows, starting at dateBegin.
			datFechaExistCarga = new Date(dat2.parse(strfechaDesde).getTime());
			strtipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;
			// A day far before any real data, so the first tanker always counts as a new day.
			datFechaDiaGasAnt = new Date(dat2.parse("1900-01-01").getTime());

			// Also checked after the loop, to handle a run without tankers.
			lNumCisternas = veccisternas.size();

			for (int i = 0; i < lNumCisternas; i++) {
				pCisternas = (CenshpGcCisternas) veccisternas.get(i);

				// Reparsed from its text so only the day is kept.
				datFechaDiaGas = new Date(dat2.parse(pCisternas.getFechaSalida().toString()).getTime());

				// Placeholder rows are generated only at the first tanker of each day and only
				// when order numbers are inactive.
				if (datFechaDiaGasAnt.compareTo(datFechaDiaGas) != 0 &&
						!cteActiveNPedido) {
					booexist = false;
					// Each day from the pointer up to the day before this tanker gets a
					// placeholder row per contract valid that day: with the pointer on day D and a
					// tanker on D+2, days D and D+1 are filled.
					while (datFechaExistCarga.compareTo(datFechaDiaGas) < 0) {
						// Contracts of the contract type on connection points of the category in
						// strCTECATPCCC whose validity covers the day.
						strwhere = "TIPO='" + strCTETIPOCONTRATO + "' AND "
								+ "PUNTO IN "
								+ "(SELECT ID_GC_DATOS_MAESTROS FROM CENSHP_GC_DATOS_MAESTROS DM "
								+ "WHERE DM.TIPO = " + "'" + strCTETIPOPUNTOCONEX + "' AND DM.CATEGORIA = '" + strCTECATPCCC + "'"
								+ " ) AND TO_DATE('" + datFechaExistCarga.toString() + "', 'YYYY-MM-DD')"
								+ " BETWEEN TO_DATE(TO_CHAR(FECHA_INICIAL, 'YYYY-MM-DD'),"
								+ "'YYYY-MM-DD') AND "
								+ " TO_DATE(TO_CHAR(FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')";
						strsort = "razon_social asc";
						vecdatosMaestros = CenshpGcDatosMaestros.search(conn, strwhere, strsort);

						// booexist records whether any gap day had contracts; when none had, or
						// there was no gap, seeLoadFictClient adds rows for the tanker's own day
						// for clients with a contract but no tanker that day.
						if (!vecdatosMaestros.isEmpty()) {
							booexist = true;
						}

						//Sentencias para tratar los datos maestros que ejecutan las consultas necesarias
						//Para obtener la informacion solicitada.
						vDatos = seeLoadFict(datFechaExistCarga, vPosicion, vDatos,
								vecdatosMaestros, hDayClient, conn, errorBundle);
						datFechaExistCarga = CenShpUtilities.calculaFecha(datFechaExistCarga,
								strtipoPeriodo, 1);
					}

					//Comprobar que no existen datos maestros para ese periodo de fecha
					if (!booexist) {
						//No existen datos maestros, se tratan los clientes del dia
						//Para obtener la información solicitada.
						vDatos = seeLoadFictClient(datFechaDiaGas, vClient, hmcist, vPosicion,
								vDatos, hDayClient, conn, errorBundle);
						booexist = false;
					}

					// The pointer ends one day past the tanker's day, since the loop left it on
					// that day.
					datFechaExistCarga = CenShpUtilities.calculaFecha(datFechaExistCarga,
							strtipoPeriodo, 1);
				}

				// Key is the departure text plus # plus the client id.
				strKey = pCisternas.getFechaSalida().toString();

				sDateFormatDiaGas = formatterDiaGas.format(pCisternas.getFechaSalida());

				if (!vPosicion.isEmpty()) {
					strPosicion = (String) vPosicion.get(0);
				} else {
					strPosicion = "";
				}

				// A null state stops the file.
				if (pCisternas.isNullEstado()) {
					log.trace(errorBundle.getString("ErrorCreateCargaCisFieldNull") +
							" ESTADO");
					throw new BusinessRuleException(errorBundle.getString(
							"ErrorCreateCargaCisFieldNull") + " ESTADO",
							CenShpShared.ERROR_CODE);
				}

				lVariable = pCisternas.getEstado();

				if (lVariable == (new Long(strCTEPTEVALIDAR).longValue())) {
					strProvisional = strCTEPROVISIONAL;
				} else if (lVariable == (new Long(strCTEVALIDADA).longValue())) {
					strProvisional = strCTEDEFINITIVA;
					pCisternas.setEstado(new Long(strCTEENVIADA));

					if (!pCisternas.update(conn)) {
						//Fallo en el update.
						throw new Exception(errorBundle.getString(
								"ErrorModifyRegisterCisternas"));
					}
				} else {
					log.trace(errorBundle.getString("ErrorCreateCargaCisNoEstado") +
							"=" + lVariable);
					throw new BusinessRuleException(errorBundle.getString(
							"ErrorCreateCargaCisNoEstado") + "=" + lVariable,
							CenShpShared.ERROR_CODE);
				}

				//Ampliar el key de la cisterna con el cliente para indicar de
				//donde proviene.
				lVariable = pCisternas.getIdCliente();

				strVariable = Long.toString(lVariable);

				strKey = strKey + "#" + strVariable;

				hDayClient.put(strKey, strKey);

				strVariable = CenShpShared.searchCodeExternal(conn, errorBundle,
						strVariable, strCTETIPOCLIENTE);

				strSujeto = strVariable;
				datfechaAux = pCisternas.getFechaRegulariz();

				// Rows with a regularisation date fill the regularised energy and weight and set
				// the plain ones to 0. Other rows fill the plain energy and weight and leave the
				// regularisation fields empty.
				if (datfechaAux != null) {
					strfecharegul = datfechaAux.toString();
					strenergia = "0";
					strkg = "0";

					if (pCisternas.isNullEnergiaRegulariz()) {
						log.trace(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " ENERGIA_REGULARIZ");
						throw new BusinessRuleException(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") +
								" ENERGIA_REGULARIZ", CenShpShared.ERROR_CODE);
					}

					lVariable = pCisternas.getEnergiaRegulariz();
					strregularizacion = myFormatter2.format(lVariable);

					if (pCisternas.isNullPesoRegulariz()) {
						log.trace(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " PESO_REGULARIZ");
						throw new BusinessRuleException(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " PESO_REGULARIZ",
								CenShpShared.ERROR_CODE);
					}

					lVariable = ((new Double(pCisternas.getPesoRegulariz())).longValue());
					strregularizacionkg = myFormatter2.format(lVariable);

				} else {
					strfecharegul = "";
					strregularizacion = "";
					strregularizacionkg = "";
					if (pCisternas.isNullEnergia()) {
						log.trace(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " ENERGIA");
						throw new BusinessRuleException(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " ENERGIA",
								CenShpShared.ERROR_CODE);
					}

					lVariable = pCisternas.getEnergia();

					strenergia = myFormatter2.format(lVariable);

					if (pCisternas.isNullPeso()) {
						log.trace(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " PESO");
						throw new BusinessRuleException(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " PESO",
								CenShpShared.ERROR_CODE);
					}

					lVariable = ((new Double(pCisternas.getPeso())).longValue());
					strkg = myFormatter2.format(lVariable);
				}

				long lnMilisegundos = 0;
				Date datfechaSalida = null;
				java.util.Date utilDateFechaSalida = null;
				datfechaSalida = pCisternas.getFechaSalida();

				if (datfechaSalida != null) {
					utilDateFechaSalida = datfechaSalida;
					lnMilisegundos = utilDateFechaSalida.getTime();

					Time sqlTime = new Time(lnMilisegundos);
					strhoraMedicion = sqlTime.toString();
				}

				//El n_albaran no es obligatorio.
				if (pCisternas.isNullNAlbaran()) {
					log.trace(errorBundle.getString(
							"ErrorCreateCargaCisFieldNull") + " N_ALBARAN");
					stralbaran = "";
				} else {
					strVariable = pCisternas.getNAlbaran();

					if (strVariable.length() >= 11) {
						strVariable = strVariable.substring(1, 11);
					}

					stralbaran = strVariable;
				}

				dPcs = pCisternas.getPcs();
				strpcs = myFormatter3.format(dPcs);
				strpcs = strpcs.replace('.', ',');

				if (pCisternas.isNullPlanta()) {
					log.trace(errorBundle.getString(
							"ErrorCreateCargaCisFieldNull") + " PLANTA");
					throw new BusinessRuleException(errorBundle.getString(
							"ErrorCreateCargaCisFieldNull") + " PLANTA",
							CenShpShared.ERROR_CODE);
				}

				//Obtener la descripcion de la planta destino
				List vDescPlantaDest = new Vector();
				strVariable = pCisternas.getPlanta();
				ResultSet resultDescripPlantaDest = null;

				try {
					results = execQueryDesPlantaDestino(conn, errorBundle, strVariable);
					aux = (Vector) results.get(0);
					resultDescripPlantaDest = (ResultSet) aux.get(1);

					if (resultDescripPlantaDest.next()) {
						vDescPlantaDest.add(resultDescripPlantaDest.getString("DES_PLANTA"));
						strdestino = vDescPlantaDest.get(0).toString();
					} else {
						strdestino = "";
					}
				} finally {
					if (querySystem != null) {
						try {
							querySystem.closeStatements();

							if (resultDescripPlantaDest != null)
								resultDescripPlantaDest.close();
						} catch (SQLException ex) {
							querySystem = null;
						}
					}
				}

				//Agregar el numPedido al MCC
				if (pCisternas.isNullNPedido() || pCisternas.getNPedido().equals("")) {
					stNumPedido = "";
				} else {
					stNumPedido = pCisternas.getNPedido();
				}

				Vector vDat = new Vector(14);
				vDat.add(sDateFormatDiaGas);
				vDat.add(strPosicion);
				vDat.add(strProvisional);
				vDat.add(strSujeto);
				vDat.add(strenergia);
				vDat.add(strregularizacion);
				vDat.add(strfecharegul);
				vDat.add(strhoraMedicion);
				vDat.add(stralbaran);
				vDat.add(strkg);
				vDat.add(strpcs);
				vDat.add(strdestino);
				vDat.add(strregularizacionkg);

				if (cteActiveNPedido) {
					vDat.add(stNumPedido);
				}

				vDatos.add(vDat);

				datFechaDiaGasAnt = datFechaDiaGas;
			}

			if (lNumCisternas == 0) {
				datFechaDiaGas = dateBegin;
				datFechaDiaGas = CenShpUtilities.calculaFecha(datFechaDiaGas,
						strtipoPeriodo, (-1));
			}

			if (datFechaDiaGas.compareTo(dateEnd) != 0 && !cteActiveNPedido) {
				datFechaDiaGas = CenShpUtilities.calculaFecha(datFechaDiaGas,
						strtipoPeriodo, 1);

				while (datFechaDiaGas.compareTo(dateEnd) <= 0) {
					strwhere = "TIPO='" + strCTETIPOCONTRATO + "' AND "
							+ "PUNTO IN "
							+ "(SELECT ID_GC_DATOS_MAESTROS FROM CENSHP_GC_DATOS_MAESTROS DM "
							+ "WHERE DM.TIPO = " + "'" + strCTETIPOPUNTOCONEX + "' AND DM.CATEGORIA = '" + strCTECATPCCC + "'"
							+ " ) AND TO_DATE('" + datFechaDiaGas.toString() + "', 'YYYY-MM-DD')"
							+ " BETWEEN TO_DATE(TO_CHAR(FECHA_INICIAL, 'YYYY-MM-DD'),'YYYY-MM-DD') AND "
							+ " TO_DATE(TO_CHAR(FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')";
					strsort = "razon_social asc";
					vecdatosMaestros = CenshpGcDatosMaestros.search(conn, strwhere, strsort);

					//Sentencias para tratar los datos maestros que ejecutan las consultas necesarias
					//Para obtener la informacion solicitada.
					vDatos = seeLoadFict(datFechaDiaGas, vPosicion, vDatos,
							vecdatosMaestros, hDayClient, conn, errorBundle);
					datFechaDiaGas = CenShpUtilities.calculaFecha(datFechaDiaGas,
							strtipoPeriodo, 1);
				}
			}

			lNumDatos = vDatos.size();
			//Mientras tengamos en vector
			String strDiaGas = "";
			String strNumAlbaran = "";
			String strEstado = "";
			String strPlantaDestino = "";

			for (int j = 0; j < lNumDatos; j++) {
				Vector auxDat = (Vector) vDatos.get(j);
				strDiaGas = (String) auxDat.elementAt(0);
				strSujeto = (String) auxDat.elementAt(3);
				strPlantaDestino = (String) auxDat.elementAt(11);
				strNumAlbaran = (String) auxDat.elementAt(8);
				strEstado = (String) auxDat.elementAt(2);
				strenergia = (String) auxDat.elementAt(4);
				strpeso = (String) auxDat.elementAt(9);

				if (j < lNumDatos - 1) {
					Vector auxDatSig = (Vector) vDatos.get(j + 1);
					strSigDiaGas = (String) auxDatSig.elementAt(0);
					strSigSujeto = (String) auxDatSig.elementAt(3);
					strSigPlantaDestino = (String) auxDatSig.elementAt(11);
					strSigNumAlbaran = (String) auxDatSig.elementAt(8);
					strSigEstado = (String) auxDatSig.elementAt(2);
				} else {
					strSigDiaGas = "";
					strSigSujeto = "";
					strSigPlantaDestino = "";
					strSigNumAlbaran = "";
					strSigEstado = "";
				}

				if ((strDiaGas.equals(strSigDiaGas)) &&
						(strSujeto.equals(strSigSujeto)) &&
						(strPlantaDestino.equals(strSigPlantaDestino)) &&
						(strNumAlbaran.equals(strSigNumAlbaran)) &&
						(strEstado.equals(strSigEstado))) {
					lEnergia = new Long((String) auxDat.get(4));
					lonEnergia = (lEnergia.longValue());
					lonEnergiaAcu = lonEnergiaAcu + lonEnergia;

					lPeso = new Long((String) auxDat.get(9));
					lonPeso = (lPeso.longValue());
					lonPesoAcu = lonPesoAcu + lonPeso;
					booAcomulado = true;
				} else {
					if (booAcomulado) {
						lEnergia = new Long(strenergia);
						lonEnergiaAct = (lEnergia.longValue());
						lonEnergiaAcu = lonEnergiaAcu + lonEnergiaAct;
						strenergia = String.valueOf(lonEnergiaAcu);

						lPeso = new Long(strpeso);
						lonPesoAct = (lPeso.longValue());
						lonPesoAcu = lonPesoAcu + lonPesoAct;
						strpeso = String.valueOf(lonPesoAcu);
					}

					if (!strDiaGas.equals(strDiaGasAnt) && booprimeraVez == false) {
						strbfileCisternas.append("&");
						strbfileCisternas.append("\n");
						strbfileCisternas.append(strDiaGas);
						strbfileCisternas.append(";");
						strbfileCisternas.append("\n");
					}

					if (booprimeraVez) {
						strbfileCisternas.append(strDiaGas);
						strbfileCisternas.append(";");
						strbfileCisternas.append("\n");
					}

					strDiaGasAnt = strDiaGas;
					booprimeraVez = false;
					strbfileCisternas.append(auxDat.elementAt(1));
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(2));
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(3));
					strbfileCisternas.append(";");
					strbfileCisternas.append(strenergia);
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(5));
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(6));
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(7));
					strbfileCisternas.append(";");

					if (cteActiveNPedido) {
						strbfileCisternas.append(auxDat.elementAt(13));
						strbfileCisternas.append(";");
					}

					strbfileCisternas.append(auxDat.elementAt(8));
					strbfileCisternas.append(";");
					lPeso = new Long(strpeso);
					lonPesoAct = (lPeso.longValue());

					if (lonPesoAct == 0) {
						strpeso = "00000";
					}

					strbfileCisternas.append(strpeso);
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(10));
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(11));
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(12));
					strbfileCisternas.append(";");
					strbfileCisternas.append("\n");

					lonEnergiaAcu = 0;
					lonPesoAcu = 0;
					booAcomulado = false;
				}
			}

			if (!boActivateMCC) {
				strNameFile = strCTECODIGOMCC + "_" + sDateFormatNameFile;
			} else {
				strNameFile = strCTECODIGOMCC + "_" + sDateFormatNameFile + "_" +
						CenShpShared.getGlobalCteString(conn, "SHP_GC_SUFIJO_FICHEROS",
								errorBundle);
			}

			//Create File.
			String sPathLocal = System.getProperty("java.io.tmpdir");

			File fileSend = new File(sPathLocal, strNameFile);

			FileOutputStream fileOutput = null;
			DataOutputStream dataOutput = null;

			if (fileSend.createNewFile()) {
				try {
					fileOutput = new FileOutputStream(fileSend);
					dataOutput = new DataOutputStream(fileOutput);
					dataOutput.writeBytes(strbfileCisternas.toString());
					dataOutput.flush();
				} catch (Exception e) {
					log.error(e.toString());
					e.printStackTrace();
					throw new BusinessRuleException(errorBundle.getString(
							"ErrorCreateFileDescargasBuque"),
							CenShpShared.ERROR_CODE);
				} finally {
					if (dataOutput != null) {
						try {
							dataOutput.close();
						} catch (IOException e) {
							e.printStackTrace();
							throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
									e.getMessage(), e.getMessage());
						}
					}

					if (fileOutput != null) {
						try {
							fileOutput.close();
						} catch (IOException e) {
							e.printStackTrace();
							throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
									e.getMessage(), e.getMessage());
						}
					}
				}
			}

			//send
			String sHost = "";
			String sRuta = "";
			String sUsuario = "";
			String sPassword = "";
			int intPuerto = 0;

			if (!boActivateMCC) {
				sHost = strCTESENDFILEHOST;
				intPuerto = Integer.parseInt(strCTESENDFILEPUERTO, 10);
				sUsuario = strCTESENDFILEUSUARIO;
				sPassword = strCTESENDFILEPASSWORD;
				sRuta = strCTESENDFILERUTA;

				sendFile(strNameFile, sPathLocal, log, sHost, intPuerto,
						sUsuario, sPassword, sRuta, errorBundle);
			} else {
				//Obtencion de los datos para el nuevo envio MCC
				sHost = strCTESENDHOSTMCC;
				intPuerto = Integer.parseInt(strCTESENDPUERTOMCC, 10);
				sUsuario = strCTESENDUSUARIOMCC;
				sPassword = strCTESENDPASSWORDMCC;
				sRuta = strCTESENDRUTAMCC;

				sendFileSFTP(strNameFile, sUsuario, sHost, intPuerto, sPassword, sPathLocal,
						sRuta, log);
			}

			fileSend.delete();
		} catch (SQLException e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"),
					CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargaCisternas"),
					CenShpShared.ERROR_CODE);
		}

		log.trace("<-- End createFicheroCargaCis() -->");
	}






	private void createFicheroEntradaTrans(ResultSet result,Connection conn, ResourceBundle errorBundle) throws BusinessRuleException {
		
		// DATOS FICHERO
        String strDiadeGas ="";
        String strSujeto = "";
        String strContrato = "";
        String strAux = "";
        double dEnergia = 0.0;
        String strNameFile = "";
        String sDateFormat = "";
        String sDateFormatNameFile = "";
        boolean booprimeraVez = true;
        java.util.Date datdiaGas2 = null;
        String strDiaGasAnt = "";
        SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat dat2 = new SimpleDateFormat("yyyy-MM-dd");
        String sDateFormatDiaGas = "";
        Vector vDatosMaestrosPosicion = new Vector();
        Vector vDatosMaestrosInfra = new Vector();
        String strwhere = "";
        
        // formato decimal.
		String pattern = "###";
		DecimalFormat myFormatter = new DecimalFormat(pattern);

		try{
			log.trace("<-- Begin createFicheroEntradaTrans() -->");
			
	         //********************* COMIENZO ESCRITURA FICERO GAS ***************************
	         //Obtenemos la hora actual.
	         Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
	         
	         //Convertimos el formato.
	         SimpleDateFormat formatter = new SimpleDateFormat ("yyyy;MM;dd;HH;mm;ss");
	         sDateFormat = formatter.format(tsDateActual);
	         
	         //Para nombrar el fichero.
	         formatter = new SimpleDateFormat ("yyyyMMdd.HHmmss");
	         sDateFormatNameFile = formatter.format(tsDateActual);
         
	         //Creamos el fichero Red
	         StringBuffer strbfileEntradaRedTrans = new StringBuffer();
	         
	         //Cabecera (Codigo, Fecha).
	         strbfileEntradaRedTrans.append(strCTECODIGOMET);
	         strbfileEntradaRedTrans.append(";");
	         strbfileEntradaRedTrans.append ("\n");
	         strbfileEntradaRedTrans.append(sDateFormat);
	         strbfileEntradaRedTrans.append(";");
	         strbfileEntradaRedTrans.append ("\n");
	         
	         CenshpGcDatosMaestros pDatosMaestros = null;
	         while (result.next()){
	         	strDiadeGas = result.getString("DIADEGAS");
	        	strSujeto = result.getString("SUJETO");
	        	strContrato = result.getString("CONTRATO");
	        	dEnergia = new Double(result.getDouble("ENERGIA"));
	        	Log.getInstance().trace ("SUJETO "+strSujeto+" CONTRATO "+strContrato+" ENERGIA "+dEnergia);
	        	
	        	datdiaGas2 = dat2.parse(strDiadeGas);
				sDateFormatDiaGas = dat.format(datdiaGas2);
				sDateFormatDiaGas = sDateFormatDiaGas.replace('-', '/');
				//Diferentes dias de gas
				if ((!sDateFormatDiaGas.equals(strDiaGasAnt)) && (!booprimeraVez)){
			 		strbfileEntradaRedTrans.append ("&");
			 		strbfileEntradaRedTrans.append ("\n");
		        	strbfileEntradaRedTrans.append(sDateFormatDiaGas);
			 		strbfileEntradaRedTrans.append(";");
			 		strbfileEntradaRedTrans.append ("\n");
		 		}
				//Primera vez.
				if (booprimeraVez){
					strbfileEntradaRedTrans.append(sDateFormatDiaGas);
			 		strbfileEntradaRedTrans.append(";");
			 		strbfileEntradaRedTrans.append ("\n");
				}
				strDiaGasAnt = sDateFormatDiaGas;
				booprimeraVez = false;
				
				//***************************** COMIENZO CODIGO DISPLAY PUNTO ******************************************//
				strwhere = " CENSHP_GC_DATOS_MAESTROS.TIPO = '"+strCTETIPOPUNTOCONEX+"' AND" +
						" CENSHP_GC_DATOS_MAESTROS.ID_GC_DATOS_MAESTROS = (SELECT PUNTO FROM " +
						" CENSHP_GC_DATOS_MAESTROS DM WHERE DM.CODIGO = '"+(strContrato == null ? null : strContrato.replace("'", "''"))+"' AND " +
						" (DM.DESCRIPCION IN (SELECT CENBDT_GLOBAL_CTE.VALOR  FROM  CENBDT_GLOBAL_CTE " +
												" WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE LIKE ('SHP_GC_CODIGO_CONTRATO_INFRA%') AND"+
												" CENBDT_GLOBAL_CTE.MODULOS = 'SHP' )))";
				vDatosMaestrosPosicion = CenshpGcDatosMaestros.search (conn,strwhere,null);
         
				//Si existe se escribe su codigo; si no, el campo queda vacio.
                	 if (!vDatosMaestrosPosicion.isEmpty()){
                		pDatosMaestros =(CenshpGcDatosMaestros)vDatosMaestrosPosicion.get(0);
                		strbfileEntradaRedTrans.append(pDatosMaestros.getCodigo());
                		strbfileEntradaRedTrans.append(";"); 
                	}else{
                		strbfileEntradaRedTrans.append("");
                		strbfileEntradaRedTrans.append(";");
                	}
				//******************************* FIN CODIGO DISPLAY PUNTO *********************************************//
				//Obtenemos los posibles codigos de la infraestructura.
				strwhere = ""; 
				strwhere = " CENSHP_GC_DATOS_MAESTROS.TIPO = '"+strCTETIPOINFRAESTRUCTURA+"' AND" +
						" CENSHP_GC_DATOS_MAESTROS.ID_GC_DATOS_MAESTROS = (SELECT DESCRIPCION FROM " +
						" CENSHP_GC_DATOS_MAESTROS DM WHERE DM.CODIGO = '"+(strContrato == null ? null : strContrato.replace("'", "''"))+"' AND " +
						" (DM.DESCRIPCION IN (SELECT CENBDT_GLOBAL_CTE.VALOR  FROM  CENBDT_GLOBAL_CTE " +
							" WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE LIKE ('SHP_GC_CODIGO_CONTRATO_INFRA%') AND"+
							" CENBDT_GLOBAL_CTE.MODULOS = 'SHP' )))";
				vDatosMaestrosInfra = CenshpGcDatosMaestros.search(conn,strwhere,null);
				//Si existe se escribe su codigo; si no, el campo queda vacio.
                if (!vDatosMaestrosInfra.isEmpty()){
                		pDatosMaestros =(CenshpGcDatosMaestros)vDatosMaestrosInfra.get(0);
                		strbfileEntradaRedTrans.append(pDatosMaestros.getCodigo());
    			    	strbfileEntradaRedTrans.append(";");               		
                }else{
                		strbfileEntradaRedTrans.append("");
                		strbfileEntradaRedTrans.append(";");
               }
				  
		       	strbfileEntradaRedTrans.append(strCTEDEFINITIVA);
		       		       	
		       	//**** Se aplica el decimal.
		       	strbfileEntradaRedTrans.append(";");
		    	strbfileEntradaRedTrans.append(myFormatter.format(dEnergia)); // Energia.
		       	strbfileEntradaRedTrans.append(";");
		       	
			if (strSujeto==null){
				  log.trace(errorBundle.getString("ErrorFieldFileEntradaMedNull")+ " sujeto");
			}else{	
					//Pasar de codigo sujeto el codigo externo.
					strAux = CenShpShared.searchCodeExternal(conn,errorBundle,strSujeto,strCTETIPOCLIENTE);
					strbfileEntradaRedTrans.append(strAux);
			    	strbfileEntradaRedTrans.append(";");
			}  
			strbfileEntradaRedTrans.append("");
	    	strbfileEntradaRedTrans.append(";");
		   	if (strContrato==null){
		   		log.trace(errorBundle.getString("ErrorFieldFileEntradaMedNull")+ " contrato");
			}
			   else{
				   strbfileEntradaRedTrans.append(strContrato);
			       strbfileEntradaRedTrans.append(";");
			       strbfileEntradaRedTrans.append ("\n");
			}
	         booprimeraVez = false;
	         }
	         
	         strNameFile = strCTECODIGOMET + "_" + sDateFormatNameFile;
	         
	         String sPathLocal= System.getProperty("java.io.tmpdir");
	         File fileSend = new File(sPathLocal,strNameFile);
	 		
			 FileOutputStream fileOutput = null;
			 DataOutputStream dataOutput = null;	
	 		
			 //Creamos el fichero si no existe.
			 if(fileSend.createNewFile()==true){ 
				 	try{
						fileOutput = new FileOutputStream (fileSend);
						dataOutput = new DataOutputStream (fileOutput);
				 		dataOutput.writeBytes(strbfileEntradaRedTrans.toString());
				 		dataOutput.flush();
				 	}
				 catch(Exception e ){
						log.error (e.toString ());
				 		e.printStackTrace();
				 		throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescargasBuque"),CenShpShared.ERROR_CODE);
				 	}finally{
				 		//Cerrar el flujo.
						if (dataOutput != null){
							try{
								dataOutput.close();
							}
							catch (IOException e){
								e.printStackTrace(); 
								throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
							}
						}
					
						//Cerrar el flujo.
						if (fileOutput != null){
							try{
								fileOutput.close();
							}
							catch (IOException e){
								e.printStackTrace();
								throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
							}
						}
				 	}
			 }	
			 String sHost ="";
             String sRuta ="";
             String sUsuario ="";
             String sPassword = "";
             int intPuerto = 0;
             
             //Obtenemos las propiedades de envio del fichero.
             sHost = strCTESENDFILEHOST;
             intPuerto = Integer.parseInt(strCTESENDFILEPUERTO,10);
             sUsuario = strCTESENDFILEUSUARIO;
             sPassword= strCTESENDFILEPASSWORD;
             sRuta = strCTESENDFILERUTA;
             sendFile(strNameFile,sPathLocal,log,sHost,intPuerto,sUsuario,sPassword,sRuta,errorBundle);
             //Se borra el fichero una vez MANDADO.
             fileSend.delete();
		}
		catch (SQLException e){
			log.error (e.toString ());
		 	e.printStackTrace();
		 	throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"),CenShpShared.ERROR_CODE);
		}
		catch (Exception e) {
			log.error (e.toString ());
		 	e.printStackTrace();
		 	throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileEntrada"),CenShpShared.ERROR_CODE);
		}
		log.trace("<-- End createFicheroEntradaTrans() -->");
	}

	/******************** MEDICIONES TRANSITO DISTRIBUCION DEFINITIVO ************************************/
	private void createFicheroTransDistribucion(ResultSet result, Connection conn, ResourceBundle errorBundle,boolean boManual) throws BusinessRuleException{
		
		// DATOS FICHERO
        String strDiadeGas ="";
        String strPosicion = "";
        double dEnergia = 0.0;
        String strNameFile = "";
        String sDateFormat = "";
        String sDateFormatNameFile = "";
        boolean booprimeraVez = true;
        java.util.Date datdiaGas2 = null;
        String strDiaGasAnt = "";
        String sDateFormatDiaGas = "";
		SimpleDateFormat dat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat dat2 = new SimpleDateFormat ( "yyyy-MM-dd");
        // formato decimal
		String pattern = "###";
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		boolean boActivateMTD = false;
		
		try{
			log.trace("<-- Begin createFicheroTransDistribucion() -->");
			//Revisamos si se activa el MTD.
			String strActivateMTD = CenShpShared.getGlobalCteString(conn, "SHP_active_file_MTD",errorBundle);
			//Solo en ejecucion no manual.
			if (strActivateMTD.equalsIgnoreCase("true") && !boManual){
				boActivateMTD = true;  
			}
			
	         //********************* COMIENZO ESCRITURA FICERO GAS ***************************
	         //Obtenemos la hora actual.
	         Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
	         //Convertimos el formato.
	         SimpleDateFormat formatter = new SimpleDateFormat ("yyyy;MM;dd;HH;mm;ss");
	         sDateFormat = formatter.format(tsDateActual);
	         //Para nombrar el fichero.
	         if (!boActivateMTD){
	        	 formatter = new SimpleDateFormat ("yyyyMMdd.HHmmss");
	         }else{
	        	 formatter = new SimpleDateFormat ("yyyyMMdd.HHmmssSS");
	         }
	         sDateFormatNameFile = formatter.format(tsDateActual);
         
	         //Creamos el fichero de transito a distribucion.
	         StringBuffer strbfileMedTransDis = new StringBuffer();
	         //Cabecera (Codigo, Fecha).
	         strbfileMedTransDis.append(strCTECODIGOMTD);
	         strbfileMedTransDis.append(";");
	         strbfileMedTransDis.append ("\n");
	         strbfileMedTransDis.append(sDateFormat);
	         strbfileMedTransDis.append(";");
	         strbfileMedTransDis.append ("\n");
         
         
	         while (result.next()){
	        	strDiadeGas = result.getString("DIADEGAS");
	  			strPosicion = result.getString("POSICION");
	  			dEnergia = new Double(result.getDouble("ENERGIA"));
	  			datdiaGas2 = dat2.parse(strDiadeGas);
                sDateFormatDiaGas = dat.format(datdiaGas2);
                sDateFormatDiaGas = sDateFormatDiaGas.replace('-', '/');
                
                //Diferentes dias de gas
                if ((!sDateFormatDiaGas.equals(strDiaGasAnt)) && (!booprimeraVez)){
			 		strbfileMedTransDis.append ("&");
			 		strbfileMedTransDis.append ("\n");
		         	strbfileMedTransDis.append(sDateFormatDiaGas);
			 		strbfileMedTransDis.append(";");
			 		strbfileMedTransDis.append ("\n");
		 		}
				//Primera vez.
                if (booprimeraVez){
				 		strbfileMedTransDis.append(sDateFormatDiaGas);
				 		strbfileMedTransDis.append(";");
				 		strbfileMedTransDis.append ("\n");
				}
                strDiaGasAnt = sDateFormatDiaGas;
                booprimeraVez = false;
                	
                //Posicion Logica
                strbfileMedTransDis.append(strPosicion);
			 	strbfileMedTransDis.append(";");
			 	
			 	//Definitivo
			 	strbfileMedTransDis.append(strCTEDEFINITIVA);
			 	strbfileMedTransDis.append(";");
			 	
			 	//Energia
			 	strbfileMedTransDis.append(myFormatter.format(dEnergia));
			 	strbfileMedTransDis.append(";");
			 	
			 	//Campos vacios.
			 	strbfileMedTransDis.append("");
                strbfileMedTransDis.append(";");
                
                strbfileMedTransDis.append("");
			 	strbfileMedTransDis.append(";");
			 	strbfileMedTransDis.append ("\n");
			 	
	         	booprimeraVez = false;
	         }

	         if (!boActivateMTD)
	        	 strNameFile = strCTECODIGOMTD + "_" + sDateFormatNameFile;
	         else
	        	 strNameFile = strCTECODIGOMTD + "_" + sDateFormatNameFile + "_" + 
	        			CenShpShared.getGlobalCteString(conn,"SHP_GC_SUFIJO_FICHEROS",errorBundle);
	         
	         
	         String sPathLocal= System.getProperty("java.io.tmpdir");
	         File fileSend = new File(sPathLocal,strNameFile);
	 		 FileOutputStream fileOutput = null;
			 DataOutputStream dataOutput = null;	
	 		 
			 //Creamos el fichero si no existe.
			 if(fileSend.createNewFile()==true){ 
				 	try{
						fileOutput = new FileOutputStream (fileSend);
						dataOutput = new DataOutputStream (fileOutput);
				 		dataOutput.writeBytes(strbfileMedTransDis.toString());
				 		dataOutput.flush();
				 	}
				 catch(Exception e ){
						log.error (e.toString ());
				 		e.printStackTrace();
				 		throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescargasBuque"),CenShpShared.ERROR_CODE);
				 	}
				 finally{
				 		//Cerrar el flujo.
						if (dataOutput != null){
							try{
								dataOutput.close();
							}
							catch (IOException e){
								e.printStackTrace(); 
								throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
							}
						}
					
						//Cerrar el flujo.
						if (fileOutput != null){
							try{
								fileOutput.close();
							}
							catch (IOException e){
								e.printStackTrace();
								throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
							}
						}
				 	}
			 }	
			 //Envio del fichero.
			 if (!boActivateMTD){
				 String sHost = strCTESENDFILEHOST;
	             String sRuta = strCTESENDFILERUTA;
	             String sUsuario = strCTESENDFILEUSUARIO;
	             String sPassword = strCTESENDFILEPASSWORD;
	             int intPuerto = 0;
				 //Obtenemos las propiedades de envio del fichero.
	             intPuerto = Integer.parseInt(strCTESENDFILEPUERTO,10);
	             sendFile(strNameFile,sPathLocal,log,sHost,intPuerto,sUsuario,sPassword,sRuta,errorBundle);
			 }else{
				 //Envio por SFTP.
	             String sHost = strCTESENDMLIHOST;
	             String sUsuario = strCTESENDMLIUSUARIO;
	             String sPassword = strCTESENDMLIPASSWORD;
	             int intPuerto = Integer.parseInt(strCTESENDMLIPUERTO,10);
	             String sRuta = strCTESENDMLIRUTA;
	             sendFileSFTP(strNameFile,sUsuario,sHost,intPuerto,sPassword,sPathLocal,sRuta,log);
			 }
			 
			 //Se borra el fichero una vez MANDADO.
             fileSend.delete();
		}
		catch (SQLException e){
			log.error (e.toString ());
		 	e.printStackTrace();
		 	throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"),CenShpShared.ERROR_CODE);
		}
		catch (Exception e) {
			log.error (e.toString ());
		 	e.printStackTrace();
		 	throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileSalida"),CenShpShared.ERROR_CODE);
		}
		log.trace("<-- End createFicheroTransDistribucion() -->");
	}
	





    private void createFicheroLineasIndividuales(ResultSet result, Connection conn, ResourceBundle errorBundle, boolean boManual) throws BusinessRuleException {

        String strDiadeGas = "";
        String strPosicion = "";
        String strPropietario = "";
        String strIdPropietario = "";

        double dEnergia = 0;

        String strNameFile = "";

        //Formatos de fecha
        String sDateFormat = "";
        String sDateFormatNameFile = "";

        boolean bPrimeraVez = true;
        java.util.Date dDiaGas = null;
        String strDiaGasAnt = "";
        String sDateFormatDiaGas = "";
        SimpleDateFormat dat = new SimpleDateFormat("dd/MM/yyyy");

        //formato de la fecha (formato ISO) para transformarla a date
        SimpleDateFormat dat2 = new SimpleDateFormat("yyyy-MM-dd");

        String pattern = "###";

        // Creamos un formato con el patrón especificado
        DecimalFormat myFormatter = new DecimalFormat(pattern);

        boolean boActivateMLI = false;

        try {

            log.trace("<-- Begin createFicheroLineasIndividuales() -->");

            // OBTENEMOS SI ESTA ACTIVO EL ENVIO DE FICHEROS de las lineas individuales POR SFTP
            String strActivateMLI = CenShpShared.getGlobalCteString(conn, "SHP_active_file_MLI", errorBundle);
            // si no ha saltado manualmente y esta activo el envio por sftp
            if (strActivateMLI.equalsIgnoreCase("true") && !boManual) {
                boActivateMLI = true;
            }

            //Obtenemos el Timestamp del sistema
            Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
            //Obtenemos la fecha del fichero
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy;MM;dd;HH;mm;ss");
            //Formateamos la fecha al formato deseado
            sDateFormat = formatter.format(tsDateActual);
            //Obtenemos la fecha del nombre del fichero
            if (!boActivateMLI) {
                formatter = new SimpleDateFormat("yyyyMMdd.HHmmss");
            } else {
                formatter = new SimpleDateFormat("yyyyMMdd.HHmmssSS");
            }
            //Formateamos la fecha al formato deseado
            sDateFormatNameFile = formatter.format(tsDateActual);

            //Definimos el buffer del fichero
            StringBuffer strbfileMedTransDis = new StringBuffer();
            strbfileMedTransDis.append(this.strCTECODIGOMLI); //En el Fichero no tiene que contener el sufijo el nombre del fichero.
            strbfileMedTransDis.append(";");
            strbfileMedTransDis.append("\n");
            strbfileMedTransDis.append(sDateFormat);
            strbfileMedTransDis.append(";");
            strbfileMedTransDis.append("\n");

            while (result.next()) {

                //Obtenemos los datos del resutlado de la select
                //DIADEGAS,POSICION,ENERGIA,PROPIETARIO
                strDiadeGas = result.getString("DIADEGAS");
                strPosicion = result.getString("POSICION");
                dEnergia = (new Double(result.getDouble("ENERGIA"))).doubleValue();
                strIdPropietario = result.getString("PROPIETARIO");

                //formateamos el día de gas
                dDiaGas = dat2.parse(strDiadeGas);
                sDateFormatDiaGas = dat.format(dDiaGas);
                sDateFormatDiaGas = sDateFormatDiaGas.replace('-', '/');

                //Compruebo si es una linea de cambio de día del detalle para poner un & (controlo la primera línea con el boolean)
                if ((!sDateFormatDiaGas.equals(strDiaGasAnt)) && (!bPrimeraVez)) {
                    strbfileMedTransDis.append("&");
                    strbfileMedTransDis.append("\n");
                    strbfileMedTransDis.append(sDateFormatDiaGas);
                    strbfileMedTransDis.append(";");
                    strbfileMedTransDis.append("\n");
                }

                //Si la linea es la primera
                if (bPrimeraVez) {
                    strbfileMedTransDis.append(sDateFormatDiaGas);
                    strbfileMedTransDis.append(";");
                    strbfileMedTransDis.append("\n");
                }

                //Guardamos el día para comparar y desactivamos la marca de primera línea
                strDiaGasAnt = sDateFormatDiaGas;
                bPrimeraVez = false;

                strbfileMedTransDis.append(strPosicion);
                strbfileMedTransDis.append(";");

                strbfileMedTransDis.append(myFormatter.format(dEnergia));
                strbfileMedTransDis.append(";");

                //busco el código de cliente externo para ese código de cliente

                strPropietario = CenShpShared.searchCodeExternal(conn, errorBundle, strIdPropietario, strCTETIPOCLIENTE);

                strbfileMedTransDis.append(strPropietario);
                strbfileMedTransDis.append(";");

                strbfileMedTransDis.append(strCTEFICHEROMLIZONA);
                strbfileMedTransDis.append(";");
                strbfileMedTransDis.append("\n");

                bPrimeraVez = false;
            }

            if (!boActivateMLI) { // EL NOMBRE ES DIFERENTE PARA EL CASO DE LA LINEAS INDIVIDUALES POR SFTP
                //Establecemos el nombre del fichero
                strNameFile = this.strCTECODIGOMLI + "_" + sDateFormatNameFile;
            } else {
                strNameFile = this.strCTECODIGOMLI + "_" + sDateFormatNameFile + "_" + CenShpShared.getGlobalCteString(conn, "SHP_GC_SUFIJO_FICHEROS", errorBundle);
            }


            String sPathLocal = System.getProperty("java.io.tmpdir");

            File fileSend = new File(sPathLocal, strNameFile);
            FileOutputStream fileOutput = null;
            DataOutputStream dataOutput = null;

            if (fileSend.createNewFile()) {

                try {

                    fileOutput = new FileOutputStream(fileSend);
                    dataOutput = new DataOutputStream(fileOutput);

                    //Escribimos la información en el binario
                    dataOutput.writeBytes(strbfileMedTransDis.toString());

                    //Enviamos el buffer
                    dataOutput.flush();

                } catch (Exception e) {
                    log.error(e.toString());
                    e.printStackTrace();
                    throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescargasBuque"), CenShpShared.ERROR_CODE);
                } finally {
                    if (dataOutput != null) {
                        try {
                            dataOutput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
                        }
                    }
                    if (fileOutput != null) {
                        try {
                            fileOutput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
                        }
                    }
                }

            }

            // depende de si esta activo mandaremos el fichero por un sistema u otro
            if (!boActivateMLI) {
                String sHost = strCTESENDFILEHOST;
                String sRuta = strCTESENDFILERUTA;
                String sUsuario = strCTESENDFILEUSUARIO;
                String sPassword = strCTESENDFILEPASSWORD;
                int intPuerto = Integer.parseInt(strCTESENDFILEPUERTO, 10);
                sendFile(strNameFile, sPathLocal, log, sHost, intPuerto, sUsuario, sPassword, sRuta, errorBundle);

            } else {
                String sHost = strCTESENDMLIHOST;
                String sUsuario = strCTESENDMLIUSUARIO;
                String sPassword = strCTESENDMLIPASSWORD;
                int intPuerto = Integer.parseInt(strCTESENDMLIPUERTO, 10);
                String sRuta = strCTESENDMLIRUTA;
                sendFileSFTP(strNameFile, sUsuario, sHost, intPuerto, sPassword, sPathLocal, sRuta, log);
            }
            fileSend.delete();

        } catch (SQLException e) {
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
        } catch (Exception e) {
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileMLI"), CenShpShared.ERROR_CODE);
        }

        log.trace("<-- End createFicheroLineasIndividuales() -->");
    }

    private void createFicheroAutoConsumos(ResultSet result, Connection conn, ResourceBundle errorBundle, boolean boManual) throws BusinessRuleException {

        String strDiadeGas = "";
        String strInfraestructura = "";
        double dEnergia = 0;
        String strNameFile = "";

        //Formatos de fecha
        String sDateFormat = "";
        String sDateFormatNameFile = "";

        boolean bPrimeraVez = true;
        java.util.Date dDiaGas = null;
        String strDiaGasAnt = "";
        String sDateFormatDiaGas = "";

        SimpleDateFormat dat = new SimpleDateFormat("dd/MM/yyyy");

        //formato de la fecha (formato ISO) para transformarla a date
        SimpleDateFormat dat2 = new SimpleDateFormat("yyyy-MM-dd");

        String pattern = "###";

        // Creamos un formato con el patrón especificado
        DecimalFormat myFormatter = new DecimalFormat(pattern);


        try {

            log.trace("<-- Begin createFicheroAutoConsumos() -->");

            //Obtenemos el Timestamp del sistema
            Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
            //Obtenemos la fecha del fichero
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy;MM;dd;HH;mm;ss");
            //Formateamos la fecha al formato deseado
            sDateFormat = formatter.format(tsDateActual);


            boolean boActivateMAUTOC = false;

            // dotamos el comportamiento de metodo de envio al mismo que para las x indi detalles
            if (CenShpShared.getActiveFileMAUTOC(conn, errorBundle) && (boManual == false)) {
                boActivateMAUTOC = true;
            }

            //Obtenemos la fecha del nombre del fichero
            if (!boActivateMAUTOC) {
                formatter = new SimpleDateFormat("yyyyMMdd.HHmmss");
            } else { // agregamos el milisegundo
                formatter = new SimpleDateFormat("yyyyMMdd.HHmmssSS");
            }

            //Formateamos la fecha al formato deseado
            sDateFormatNameFile = formatter.format(tsDateActual);

            //Definimos el buffer del fichero
            StringBuffer strbfileMedAutoCon = new StringBuffer();

            //Cargamos el código de medida y la fecha actual
            strbfileMedAutoCon.append(this.strCTECODIGOMAUTOC);
            strbfileMedAutoCon.append(";");
            strbfileMedAutoCon.append("\n");
            strbfileMedAutoCon.append(sDateFormat);
            strbfileMedAutoCon.append(";");
            strbfileMedAutoCon.append("\n");

            while (result.next()) {

                //Obtenemos los datos del resultado de la select
                //DIADEGAS,ENERGIA,INFRAESTRUCTURA
                strDiadeGas = result.getString("DIADEGAS");
                dEnergia = (new Double(result.getDouble("ENERGIA"))).doubleValue();
                strInfraestructura = result.getString("INFRAESTRUCTURA");

                //formateamos el día de gas
                dDiaGas = dat2.parse(strDiadeGas);
                sDateFormatDiaGas = dat.format(dDiaGas);
                sDateFormatDiaGas = sDateFormatDiaGas.replace('-', '/');

                //Compruebo si es una linea de cambio de día del detalle para poner un & (controlo la primera línea con el boolean)
                if ((!sDateFormatDiaGas.equals(strDiaGasAnt)) && (!bPrimeraVez)) {
                    strbfileMedAutoCon.append("&");
                    strbfileMedAutoCon.append("\n");
                    strbfileMedAutoCon.append(sDateFormatDiaGas);
                    strbfileMedAutoCon.append(";");
                    strbfileMedAutoCon.append("\n");
                }

                //Si la linea es la primera
                if (bPrimeraVez) {
                    strbfileMedAutoCon.append(sDateFormatDiaGas);
                    strbfileMedAutoCon.append(";");
                    strbfileMedAutoCon.append("\n");
                }

                //Guardamos el día para comparar y desactivamos la marca de primera línea
                strDiaGasAnt = sDateFormatDiaGas;
                bPrimeraVez = false;

                strbfileMedAutoCon.append(strInfraestructura);
                strbfileMedAutoCon.append(";");
                strbfileMedAutoCon.append("");
                strbfileMedAutoCon.append(";");

                strbfileMedAutoCon.append(myFormatter.format(dEnergia));
                strbfileMedAutoCon.append(";");
                strbfileMedAutoCon.append("");
                strbfileMedAutoCon.append(";");
                strbfileMedAutoCon.append("");
                strbfileMedAutoCon.append(";");
                strbfileMedAutoCon.append(this.strCTETIPOMEDFICHMAUTOC);
                strbfileMedAutoCon.append(";");
                strbfileMedAutoCon.append("\n");

                bPrimeraVez = false;
            }
            if (!boActivateMAUTOC) {
                //Establecemos el nombre del fichero
                strNameFile = this.strCTECODIGOMAUTOC + "_" + sDateFormatNameFile;
            } else {
                strNameFile = this.strCTECODIGOMAUTOC + "_" + sDateFormatNameFile + "_" + CenShpShared.getGlobalCteString(conn, "SHP_GC_SUFIJO_FICHEROS", errorBundle);
            }

            String sPathLocal = System.getProperty("java.io.tmpdir");

            File fileSend = new File(sPathLocal, strNameFile);
            FileOutputStream fileOutput = null;
            DataOutputStream dataOutput = null;

            if (fileSend.createNewFile()) {

                try {

                    fileOutput = new FileOutputStream(fileSend);
                    dataOutput = new DataOutputStream(fileOutput);

                    //Escribimos la información en el binario
                    dataOutput.writeBytes(strbfileMedAutoCon.toString());

                    //Enviamos el buffer
                    dataOutput.flush();

                } catch (Exception e) {
                    log.error(e.toString());
                    e.printStackTrace();
                    throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescargasBuque"), CenShpShared.ERROR_CODE);
                } finally {
                    if (dataOutput != null) {
                        try {
                            dataOutput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
                        }
                    }
                    if (fileOutput != null) {
                        try {
                            fileOutput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
                        }
                    }
                }

            }

            String sHost = "";
            String sRuta = "";
            String sUsuario = "";
            String sPassword = "";
            int intPuerto = 0;

            if (!boActivateMAUTOC) {
                sHost = strCTESENDFILEHOST;
                intPuerto = Integer.parseInt(strCTESENDFILEPUERTO, 10);
                sUsuario = strCTESENDFILEUSUARIO;
                sPassword = strCTESENDFILEPASSWORD;
                sRuta = strCTESENDFILERUTA;
                sendFile(strNameFile, sPathLocal, log, sHost, intPuerto, sUsuario, sPassword, sRuta, errorBundle);

            } else {
                // MODO SFTP -------------------------
                sHost = strCTESENDHOSTMAUTOC;
                intPuerto = Integer.parseInt(strCTESENDPUERTOMAUTOC, 10);
                sUsuario = strCTESENDUSUARIOMAUTOC;
                sPassword = strCTESENDPASSWORDMAUTOC;
                sRuta = strCTESENDRUTAMAUTOC;
                sendFileSFTP(strNameFile, sUsuario, sHost, intPuerto, sPassword, sPathLocal, sRuta, log);
            }
            fileSend.delete();

        } catch (SQLException e) {
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
        } catch (Exception e) {
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileMAUTOC"), CenShpShared.ERROR_CODE);
        }
        log.trace("<-- End createFicheroAutoConsumos() -->");
    }

    /**
     * Generates the measurement load files selected by file ("todos" generates all of them).
     *
     * @param    dateBegin
     * @param    dateEnd
     * @param    file
     * @param    conn
     * @param    errorBundle
     * @param    boManual
     * @exception BusinessRuleException
     */
    private void createCargaFicheros (Date dateBegin, Date dateEnd, String file, Connection conn, ResourceBundle errorBundle, boolean boManual) throws BusinessRuleException
    {
        ResultSet result = null;
        ResultSet result3 = null;
        ResultSet result4 = null;
        ResultSet result5 = null;
        ResultSet result6 = null;
        ResultSet result7 = null;
        ResultSet result8 = null;
        ResultSet result9 = null;

        try
        {
            log.trace("<-- Begin createCargaFicheros -->");

            //Check dates
            if (dateBegin.getTime() > dateEnd.getTime())
            {
                //Setting the exception
                log.trace(errorBundle.getString("BeginDateIsBefore"));
                throw new BusinessRuleException(errorBundle.getString("BeginDateIsBefore"), CenShpShared.ERROR_CODE);
            }

            //Obtengo constantes
            loadCtes(conn, errorBundle);

            List results = executeQuerys(dateBegin, dateEnd, conn, errorBundle);       
            List aux = (Vector) results.get(0);
            result = (ResultSet) aux.get(1);
            aux = (Vector) results.get(1);
            result3 = (ResultSet) aux.get(1);
            aux = (Vector) results.get(2);
            result4 = (ResultSet) aux.get(1);
            aux = (Vector) results.get(3);
            result5 = (ResultSet) aux.get(1);
            aux = (Vector) results.get(4);
            result6 = (ResultSet) aux.get(1);
            aux = (Vector) results.get(5);
            result7 = (ResultSet) aux.get(1);
            aux = (Vector) results.get(6);
            result8 = (ResultSet) aux.get(1);
            aux = (Vector) results.get(7);
            result9= (ResultSet) aux.get(1);

            //DES BUQUES. Archivo comun de cargas y descargas de buques
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMDBATR)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
                this.createFicheroDesBuques(dateBegin, dateEnd, result, conn, errorBundle, boManual);

            //CARGA CISTERNAS
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMCC)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
                this.createFicheroCargaCis(dateBegin, dateEnd, result5, conn, errorBundle, boManual);

            //ENTRADA TRANS
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMET)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
                this.createFicheroEntradaTrans(result3, conn, errorBundle);

            //TRANS DISTRIBUCION
            //Date is not used
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMTD)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
                this.createFicheroTransDistribucion(result4, conn, errorBundle, boManual);

            //LINEAS INDIVIDUALES
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMLI)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
            {
                if (boManual)
                {
                    this.createFicheroLineasIndividuales(result6, conn, errorBundle, boManual);
                }
                else
                {
                    this.createFicheroLineasIndividuales(result8, conn, errorBundle, boManual);
                }
            }

            //AUTOC
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMAUTOC)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
            {
                //Date is not used
                this.createFicheroAutoConsumos(result7, conn, errorBundle, boManual);
            }
            
            //CARGA BUQUES
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMCBATR)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
            {
                this.createFicheroCargaBuques(dateBegin, dateEnd, result9, conn, errorBundle, boManual);
            }


        }
        catch (Exception e)
        {
            log.trace(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateLoadFilesMed"), CenShpShared.ERROR_CODE);
        }
        finally
        {
            if (this.querySystem2 != null)
            {
                try
                {
                    this.querySystem2.closeStatements();

                    if (result != null)
                        result.close();

                    if (result3 != null)
                        result3.close();

                    if (result4 != null)
                        result4.close();

                    if (result5 != null)
                        result5.close();

                    if (result6 != null)
                        result6.close();

                    if (result7 != null)
                        result7.close();

                    if (result8 != null)
                        result8.close();
                    
                    if (result9 != null)
                        result9.close();

                }
                catch (SQLException ex)
                {
                    this.querySystem2 = null;
                }
            }
        }

        log.trace("<-- End CreateCargaFicheros -->");
    }

    /** 
	 * Metodo main de lanzamiento del batch
	 * @param args no se usan
	*/
    public static void main(String[] args)
    {
        CenshpGcCargaFicherosMedicionesBatch batch = null;
		
		// Create the CenshpGcCargaFicherosMedicionesBatch
		batch = new CenshpGcCargaFicherosMedicionesBatch();
			
		// Start Batch		
		batch.start();
	}
	/* constants */
	/** Constant _CTE_LANGUAGE_CODE*/	
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	/** Constant _CTE_COUNTRY_CODE*/	
	private static final String _CTE_COUNTRY_CODE = "countryCode";
	/** Constant _CTE_PROFILE*/	
	private static final String _CTE_PROFILE = "profile_id";
	/** Constant _CTE_USER_ID*/	
	private static final String _CTE_USER_ID = "userId";
	/** Constant _CTE_USER_NAME*/	
	private static final String _CTE_USER_NAME = "userName";
	private static final String _SZBUNDLECLASSNAME = "com.cydenex.ocen.shp.domain.batch.gc.CenshpGcXmlMedicionesBatch";
	private static final String _SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";
	private static final String _DATE_FORMAT_DATE = "yyyy;MM;dd;HH;mm;ss";
	private static final String _DATE_FORMAT_DATE_NOM_FILE = "yyyyMMdd.HHmmss";
	private static final String _DATE_FORMAT_NOM_FILE = "yyyyMMdd.HHmmssSS";
	private static final String _DATE_FORMAT_DIA_GAS = "dd/MM/yyyy";
	private static final String _STR_NEW_LINE = "\n";
	private static final String _STR_SEPARATOR = ";";
	private static final String _STR_SEPARATOR_OPERACION = "&";
	private static final String _STR_FILES_TODOS = "todos";

	/** Constant _ERROR_BUSINESS_CODE*/	
	private static final int _ERROR_BUSINESS_CODE = -100;
	/** Constant ERROR_QUERY_SYSTEM*/	
	private static final String ERROR_QUERY_SYSTEM = "ErrorQuerySystem";
	/** Constant DATE_FORMAT*/	
	private static final String DATE_FORMAT = "yyyy-MM-dd";
}
