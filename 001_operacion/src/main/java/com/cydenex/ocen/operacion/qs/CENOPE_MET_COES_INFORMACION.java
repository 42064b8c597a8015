package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * El metodo CENOPE_MET_COES_INFORMACION es para rellenar los datos de la pestaña información de las condiciones especiales
 */
public class CENOPE_MET_COES_INFORMACION implements IExecutorMethod {

	/**
	 * Descripcion del error
	 */
	private String strError = null;

	/**
	 * Nombre del metodo
	 */
	private String strMethodName = null;

	/**
	 * Vector de argumentos del metodo
	 */
	private Vector vArguments = null;

	/**
	 * vector de ResultSet
	 */
	private Vector vResultSet = null;

	/**
	 * flag para la gestion de la conexion con la BBDD
	 */
	private boolean bSetConnection = false;

	/**
	 * Idioma del usuario
	 */
	private String strLanguageUser = null;

	/**
	 * PreparedStatement de la sentencia SQL
	 */
	private PreparedStatement psTabpageConfig = null;

	/**
	 * PreparedStatement de la sentencia SQL
	 */
	private PreparedStatement psTarjetas = null;

	/**
	 * PreparedStatement de la sentencia SQL
	 */
	private PreparedStatement psNotificacion = null;

	/**
	 * PreparedStatement de la sentencia SQL
	 */
	private PreparedStatement psHistMod = null;

	/**
	 * PreparedStatement de la sentencia SQL
	 */
	private PreparedStatement psResponsables = null;
	
	/**
	 * PreparedStatement de la sentencia SQL
	 */
	private PreparedStatement psEstados = null;

	/**
	 * Referencia a la clase Pool de conexiones
	 */
	private Pool refPool = Pool.getInstance();

	/**
	 * Conexion a la base de datos.
	 */
	private Connection conndbcenope = null;


	/**
	 * Inicializacion de los parametros del Usuario
	 * @param strMethod Nombre del metodo
	 * @param vArgumentValues vector de los argumentos del
	 * @param lUserId Identificador del Usuario
	 * @param strUserName Nombre del Usuario
	 * @param lProfileId Perfil del Usuario
	 * @param strLanguage Idioma del Usuario
	 * @param strCountry Pais del Usuario
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// The language is upper-cased once here and later substituted for LAN_i18N. A null
		// strLanguage throws NullPointerException. None of this class's query texts contains
		// LAN_i18N, so here the substitution returns them unchanged.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}


	/**
	 * Asignar la conexion abierta
	 * @param conn Conexion abierta
	 */
	public void setConnection(Connection conn) {
		// A null connection is ignored. closeConnections runs while bSetConnection is still false,
		// so a connection taken earlier from the pool is returned before it is replaced. From then
		// on the caller owns the connection and this class never frees it.
		if (conn !=null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	/**
	 * Obtener el numero maximo de registros que se desea obtener
	 * @return Vector con el número máximo de registros que se desea obtener
	 */
	public Vector getMaxNumberOfRecords() {

		// One entry per query, in the same order as the blocks of vResultSet and of the argument
		// vector.
		Vector vMaxNumberOfRecords = new Vector(6);

		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		vMaxNumberOfRecords.add(5, new Integer(0));

		return vMaxNumberOfRecords;
	}


	/**
	 * Obtener un ResultSet de la consulta indicada
	 * @param strQueryName Nombre de la consulta
	 * @return Object ResultSet deseado
	 * @exception NameNotFoundException La consulta solicitada no existe
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// Each name maps to a fixed position of vResultSet, which is the order executeQuerys fills
		// it in. Element 0 of each block is the name and element 1 the ResultSet. Before a
		// successful execute vResultSet is null and this throws NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_COES_TABPAGE_CONFIG")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_COES_GET_TABPAGE_TARJETAS")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(1)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_COES_GET_TABPAGE_NOTIFICACION")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(2)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_COES_GET_TABPAGE_HIST_MOD")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(3)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_COES_RESPONSABLES")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(4)).get(1);
		}
		
		if (strQueryName.equals("CENOPE_QRY_COES_ESTADOS")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(5)).get(1);
		}

		// Unknown query names are reported with code 13.
		throw new NameNotFoundException(13L, strQueryName);
	}


	/**
	 * Ejecutar el metodo de la conexion
	 * @return True si el proceso ha terminado correctamente, en caso contrario false
	 * @exception GcqsQuerySystemException Excepcion general de sistema
	 */
	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Ejecutar el metodo de la conexion
	 * @param nBrowseMode Modo de recorrido del ResultSet
	 * @return True si el proceso ha terminado correctamente, en caso contrario false
	 * @exception GcqsQuerySystemException Excepcion general de sistema
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		// Our own exceptions pass through unchanged; SQL failures are wrapped with code -1.
		try {
			this.closeStatements();
			//preparamos los datos necesarios
			this.prepare(nBrowseMode);

			//ejecutamos el metodo propiamente dicho
			return executeQuerys();

		} catch (GcqsQuerySystemException gcqsex) {
			throw gcqsex;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
	}


	/**
	 * Ejecutar el metodo de la conexion
	 * @param strMethod Nombre del metodo que se desea ejecutar
	 * @param vArgumentsParam vector de los argumentos
	 * @return True si el proceso ha terminado correctamente, en caso contrario false
	 * @exception GcqsQuerySystemException Excepcion general de sistema
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Ejecutar el metodo indicado con los argumentos indicados
	 * @param strMethod Nombre del metodo que se desea ejecutar
	 * @param vArgumentsParam vector de los argumentos
	 * @param nBrowseMode Modo de recorrido del ResultSet
	 * @return True si el proceso ha terminado correctamente, en caso contrario false
	 * @exception GcqsQuerySystemException Excepcion general de sistema
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		// closeStatements also returns a pool connection, so prepare takes a new one. A connection
		// set from outside is kept.
		try {
			//cerramos y ponemos a null los preparedStatement
			this.closeStatements();

			this.strMethodName = strMethod;
			this.vArguments    = vArgumentsParam;

			//preparamos los datos necesarios
			this.prepare(nBrowseMode);

			//ejecutamos el metodo propiamente dicho
			return executeQuerys();

		} catch (GcqsQuerySystemException gcqsex) {
			throw gcqsex;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
	}


	/**
	 * Obtener el valor de la Variable resultSet
	 * @return Vector con el resultSet y la descripcion de la funcion
	 */
	public Vector getResults() {

		return vResultSet;
	}


	/**
	 * Cerrar las instrucciones de la conexion
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException {

		// strError is reset so the message reports only this call. Each statement is closed in its
		// own try, so one failure does not stop the rest. Every field is nulled even when its
		// close fails.
		this.strError = new String();
		boolean bError = false;

		try {
			if (psTabpageConfig != null)
				psTabpageConfig.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psTabpageConfig = null;

		try {
			if (psTarjetas != null)
				psTarjetas.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psTarjetas = null;

		try {
			if (psNotificacion != null)
				psNotificacion.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psNotificacion = null;

		try {
			if (psHistMod != null)
				psHistMod.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psHistMod = null;
		
		try {
			if (psResponsables != null)
				psResponsables.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psResponsables = null;
		
		try {
			if (psEstados != null)
				psEstados.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psEstados = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}


	/**
	 * Preparar las sentencias SQL
	 * @param nBrowseMode Modo de recorrido del ResultSet
	 * @throws SQLException En caso de que falle la creacion de los preparpeStatement
	 * @throws GcqsQuerySystemException Excepcion general de sistema
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		//comprobamos que todos lo bloques en el vector argumento tienen query asociada
		if (vArguments.size() != 6) {
			// Exactly six argument blocks are required, one per query in the order executed. Any
			// other count fails with code 6 before a connection is taken.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		//abrimos la conexion si no se ha proporcionado una
		if (!openConnections()) {
			throw new SQLException(strError);
		}


		//preparamos las Query de salida
		String sQueryTabpageConfig = "SELECT NUM_TABPAGE, DES_TABPAGE    ";
		sQueryTabpageConfig += "FROM CENOPE_COES_TABPAGE    ";
		sQueryTabpageConfig += "WHERE VISIBLE = 1    ";
		sQueryTabpageConfig += "AND MODO_PANEL = ?";
		sQueryTabpageConfig = replaceLanguage(sQueryTabpageConfig, "LAN_i18N", strLanguageUser);

		// nBrowseMode is passed as the result set type, and every statement is read-only.
		psTabpageConfig = conndbcenope.prepareStatement(sQueryTabpageConfig, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit for this statement.
		psTabpageConfig.setMaxRows(0);


		String sQueryTarjetas = "SELECT ID_TARJETA,  ";
		sQueryTarjetas       += "  OPTIMIST_LOCK,  ";
		sQueryTarjetas       += "  ID_COND_ESP,  ";
		sQueryTarjetas       += "  NUM_TARJETA,  ";
		sQueryTarjetas       += "  ID_ELEM_BDI,  ";
		// A scalar subquery yields NULL when no element matches, and makes the query fail if more
		// than one row matches the same id.
		sQueryTarjetas       += "  (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_ELEM_BDI) AS COD_FUNCIONAL,  ";
		sQueryTarjetas       += "  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_ELEM_BDI) AS DES_ELEM_BDI,  ";
		sQueryTarjetas       += "  ITEM_KKS,  ";
		sQueryTarjetas       += "  DES_ELEM_NO_BDI,  ";
		sQueryTarjetas       += "  POSICION_ESTADO,  ";
		sQueryTarjetas       += "  OBSERVACIONES  ";
		sQueryTarjetas       += "  FROM CENOPE_COES_TARJETAS  ";
		sQueryTarjetas       += "  WHERE ID_COND_ESP = ?";
		sQueryTarjetas = replaceLanguage(sQueryTarjetas, "LAN_i18N", strLanguageUser);

		psTarjetas = conndbcenope.prepareStatement(sQueryTarjetas, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psTarjetas.setMaxRows(0);

		String sQueryNotificacion = "SELECT A.ID_NOTIFICACION, ";
		sQueryNotificacion       += "   A.OPTIMIST_LOCK, ";
		sQueryNotificacion       += "   A.ID_COND_ESP, ";
		sQueryNotificacion       += "   A.ID_CORREO_ELECTRONICO, ";
		// Each of the three columns repeats the lookup by A.ID_CORREO_ELECTRONICO; a missing row
		// gives NULL in all three.
		sQueryNotificacion       += "   (SELECT COD_USUARIO FROM CENBDT_CORREO_ELECTRONICO WHERE ID_CORREO_ELECTRONICO = A.ID_CORREO_ELECTRONICO) AS LOGIN_NAME, ";
		sQueryNotificacion       += "   (SELECT NOMBRE_USUARIO FROM CENBDT_CORREO_ELECTRONICO WHERE ID_CORREO_ELECTRONICO = A.ID_CORREO_ELECTRONICO) AS NOMBRE, ";
		sQueryNotificacion       += "   (SELECT DIRECCION_CORREO FROM CENBDT_CORREO_ELECTRONICO WHERE ID_CORREO_ELECTRONICO = A.ID_CORREO_ELECTRONICO) AS MAIL, ";
		sQueryNotificacion       += "   A.IND_MODIFICACION, ";
		sQueryNotificacion       += "   A.IND_CIERRE, ";
		sQueryNotificacion       += "   A.IND_CANCELACION, ";
		sQueryNotificacion       += "   A.IND_ALTA ";
		sQueryNotificacion       += "   FROM CENOPE_COES_NOTIFICACIONES A ";
		sQueryNotificacion       += "   WHERE A.ID_COND_ESP = ?";
		sQueryNotificacion = replaceLanguage(sQueryNotificacion, "LAN_i18N", strLanguageUser);

		psNotificacion = conndbcenope.prepareStatement(sQueryNotificacion, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psNotificacion.setMaxRows(0);

		String sQueryHistMod = "SELECT ID_COND_ESP_HIST, ";
		sQueryHistMod       += "   OPTIMIST_LOCK, ";
		sQueryHistMod       += "   SECUENCIAL, ";
		sQueryHistMod       += "   TIPO_ACTUALIZACION, ";
		sQueryHistMod       += "   COMENTARIOS, ";
		sQueryHistMod       += "   RESPONSABLE_ALTA AS ID_RESPONSABLE, ";
		// NOMBRE is NULL when RESPONSABLE_ALTA has no matching user.
		sQueryHistMod		+= "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = RESPONSABLE_ALTA) AS NOMBRE, ";
		sQueryHistMod       += "   CREATE_DATE_TS AS FECHA ";
		sQueryHistMod       += "   FROM CENOPE_COES_COND_ESP_HIST ";
		sQueryHistMod       += "   WHERE ID_COND_ESP = ?";
		sQueryHistMod = replaceLanguage(sQueryHistMod, "LAN_i18N", strLanguageUser);

		psHistMod = conndbcenope.prepareStatement(sQueryHistMod, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psHistMod.setMaxRows(0);
		
		String sQueryResponsables = "SELECT RESP.USER_ID, USU.NAME AS USER_NAME ";
		sQueryResponsables += " FROM CENOPE_COES_RESPONSABLES RESP, GCSS_USER USU ";
		// No bind parameter, so argument block 4 must be empty.
		sQueryResponsables += " WHERE RESP.USER_ID = USU.USER_ID";
		sQueryResponsables = replaceLanguage(sQueryResponsables, "LAN_i18N", strLanguageUser);
		
		psResponsables = conndbcenope.prepareStatement(sQueryResponsables, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psResponsables.setMaxRows(0);
		
		String sQueryEstados = "SELECT ID_ESTADO, DES_ESTADO ";
		// No bind parameter, so argument block 5 must be empty.
		sQueryEstados += " FROM CENOPE_COES_ESTADOS";
		sQueryEstados = replaceLanguage(sQueryEstados, "LAN_i18N", strLanguageUser);
		
		psEstados = conndbcenope.prepareStatement(sQueryEstados, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psEstados.setMaxRows(0);
	}


	/**
	 *Sustituir las cadenas de la cadena aInput por aNewPattern
	 * @param aInput Query donde se buscara la cadena aOldPattern
	 * @param aOldPattern Cadena que se buscara en la cadena aInput
	 * @param aNewPattern Cadena que se utilizará para sustituir la cadena aOldPattern en la cadena aInput
	 * @return String con las sustituciones en la cadena aInput
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){
		// Without this guard indexOf would find the empty pattern at startIdx on every pass and
		// the loop would never end.
		if( aOldPattern.equals("") ){
			return aInput;
		}

		final StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matches are replaced left to right without overlap, and the replacement is never
		// rescanned because the search resumes in aInput after the matched pattern. Example: "a XX
		// b XXX" with XX replaced by ES gives "a ES b ESX". A null aNewPattern is appended as the
		// text "null".
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
			//grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			//add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);
			//there could be another occurrence after this one
			startIdx = idxOld + aOldPattern.length();
		}
		//grab the remainder of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}


	/**
	 * Obtener la conexion y guardarla en la variable correspondiente
	 * @return True si no se ha producido ningun error, en caso contrario false
	 */
	private boolean openConnections() {

		boolean bOk = true;

		this.strError = new String();

		// The pool is used only when no connection was set from outside and none is held yet, so
		// repeated calls reuse the same connection. Any exception becomes false, with its message
		// kept in strError.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COES_INFORMACION");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}//if (!bSetConnection)

		return bOk;
	}


	/**
	 * Libera las conexiones para que puedan ser reutilizadas
	 * @return True si no se ha producido ningun error, en caso contrario false
	 */
	private boolean closeConnections() {

		boolean bOk = true;

		this.strError = new String();

		// A connection set from outside is neither freed nor cleared. The field is nulled even if
		// freeConnection fails, so the next open takes a fresh connection.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_COES_INFORMACION", conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}


	/**
	 * Ejecutar las consultas y rellenar los vectores correspondientes
	 * @return True si no se ha producido ningun error
	 * @exception GcqsQuerySystemException Excepcion general de sistema
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			//creamos el vector de resultSet del metodo puesto que el numero de resultSet
			//no puede ser dinamico
			Vector vResultSetAux = new Vector(6);


			//recuperamos el vector de los argumentos de la primera consulta
			Vector vQueryArgument = (Vector)vArguments.get(0);

			//comprobamos que a la query se le esta enviado el numero requerido de argumentos
			if (vQueryArgument.size() != 1) {
				// Block 0 must hold exactly one String, bound to MODO_PANEL. A non-String element
				// ends as code -2.
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			//asignamos los argumentos del bloque a la query
			psTabpageConfig.setString(1, (String)vQueryArgument.get(0));

			//generamos el resultSet y la descripcion de la consulta
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_COES_TABPAGE_CONFIG");
			vResultSetQuery.add(1, psTabpageConfig.executeQuery());

			//introducimos el el resultSet en el vector de resultSets
			vResultSetAux.add(0, vResultSetQuery);



			//recuperamos el vector de los argumentos de la segunda consulta
			Vector vQueryArgument1 = (Vector)vArguments.get(1);

			//comprobamos que a la query se le esta enviado el numero requerido de argumentos
			if (vQueryArgument1.size() != 1) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

			//asignamos los argumentos del bloque a la query
			psTarjetas.setLong(1, new Double((String)vQueryArgument1.get(0)).longValue());

			//generamos el resultSet y la descripcion de la consulta
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_COES_GET_TABPAGE_TARJETAS");
			vResultSetQuery1.add(1, psTarjetas.executeQuery());

			//introducimos el el resultSet en el vector de resultSets
			vResultSetAux.add(1, vResultSetQuery1);



			//recuperamos el vector de los argumentos de la tercera consulta
			Vector vQueryArgument2 = (Vector)vArguments.get(2);

			//comprobamos que a la query se le esta enviado el numero requerido de argumentos
			if (vQueryArgument2.size() != 1) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

			//asignamos los argumentos del bloque a la query
			psNotificacion.setLong(1, new Double((String)vQueryArgument2.get(0)).longValue());

			//generamos el resultSet y la descripcion de la consulta
			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0, "CENOPE_QRY_COES_GET_TABPAGE_NOTIFICACION");
			vResultSetQuery2.add(1, psNotificacion.executeQuery());

			//introducimos el el resultSet en el vector de resultSets
			vResultSetAux.add(2, vResultSetQuery2);



			//recuperamos el vector de los argumentos de la cuarta consulta
			Vector vQueryArgument3 = (Vector)vArguments.get(3);

			//comprobamos que a la query se le esta enviado el numero requerido de argumentos
			if (vQueryArgument3.size() != 1) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

			//asignamos los argumentos del bloque a la query
			psHistMod.setLong(1, new Double((String)vQueryArgument3.get(0)).longValue());

			//generamos el resultSet y la descripcion de la consulta
			Vector vResultSetQuery3 = new Vector(2);
			vResultSetQuery3.add(0, "CENOPE_QRY_COES_GET_TABPAGE_HIST_MOD");
			vResultSetQuery3.add(1, psHistMod.executeQuery());

			//introducimos el el resultSet en el vector de resultSets
			vResultSetAux.add(3, vResultSetQuery3);
			
			
			//recuperamos el vector de los argumentos de la quinta consulta
			Vector vQueryArgument4 = (Vector)vArguments.get(4);

			//comprobamos que a la query se le esta enviado el numero requerido de argumentos
			if (vQueryArgument4.size() != 0) {
				// The last two queries take no parameters, so their blocks must be empty vectors.
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

			//generamos el resultSet y la descripcion de la consulta
			Vector vResultSetQuery4 = new Vector(2);
			vResultSetQuery4.add(0, "CENOPE_QRY_COES_RESPONSABLES");
			vResultSetQuery4.add(1, psResponsables.executeQuery());

			//introducimos el el resultSet en el vector de resultSets
			vResultSetAux.add(4, vResultSetQuery4);
			
			//recuperamos el vector de los argumentos de la sexta consulta
			Vector vQueryArgument5 = (Vector)vArguments.get(5);

			//comprobamos que a la query se le esta enviado el numero requerido de argumentos
			if (vQueryArgument5.size() != 0) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

			//generamos el resultSet y la descripcion de la consulta
			Vector vResultSetQuery5 = new Vector(2);
			vResultSetQuery5.add(0, "CENOPE_QRY_COES_ESTADOS");
			vResultSetQuery5.add(1, psEstados.executeQuery());

			//introducimos el el resultSet en el vector de resultSets
			vResultSetAux.add(5, vResultSetQuery5);


			// vResultSet is replaced only after all six queries have run. If one fails, the
			// previous results stay in place, and result sets already opened stay open until their
			// statements are closed.
			this.vResultSet = vResultSetAux;

			return true;
		} catch(SQLException sqlex) {
			// Catch order matters: SQL errors get -1, our own exceptions pass unchanged, and
			// anything else (cast, parse, null) gets -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch(GcqsQuerySystemException gdsex) {
			throw gdsex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
