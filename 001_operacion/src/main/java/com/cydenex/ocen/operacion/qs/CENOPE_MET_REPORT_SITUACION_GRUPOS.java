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
 * Runs CENOPE_QRY_INGE_SIT_GROUPS. The single argument block holds six entries: 0 element type, 1
 * date text, 2 a non-empty String[], 3 all-causes flag, 4 cause ids as String[], 5 operating mode.
 * The user language from init is bound as well.
 */
public class CENOPE_MET_REPORT_SITUACION_GRUPOS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement statement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	 * Creates a new instance of CENOPE_MET_REPORT_SITUACION_GRUPOS
	 */
	public CENOPE_MET_REPORT_SITUACION_GRUPOS() {
	}

	/**
	 * Stores the method name, the user language and the arguments.
	 * 
	 * @param strMethod
	 *            String Method name
	 * @param vArgumentValues
	 *            Vector Arguments
	 * @param lUserId
	 *            long User id
	 * @param strUserName
	 *            String User name
	 * @param lProfileId
	 *            long Profile id
	 * @param strLanguage
	 *            String Language
	 * @param strCountry
	 *            String Country
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {

		strMethodName = strMethod;
		// Upper-cased once here and later bound to CENBDT_TRASLATE_TEXT. A null language throws
		// NullPointerException.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * Sets the connections to database for the queries in the method. Note this
	 * should be set by the object creator. Closes current connections and sets
	 * members.
	 * 
	 * @param conn
	 *            Connection Connection to database
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * The Bean method does not allow limited number of records. It returns a
	 * Vector with one position with 0.
	 * 
	 * @return Vector One position Vector (0)
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * 
	 * Gets the result set corresponding to the query passed. Query name should
	 * be CENOPE_QRY_INGE_SIT_GROUPS.
	 * 
	 * @param strQueryName
	 *            String Query name
	 * @return ResultSet
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Before a successful execute, vResultSet is null and this throws NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_INGE_SIT_GROUPS"))
			return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
		else
			throw (new NameNotFoundException(13, strQueryName));
	}

	/**
	 * Executes the queries with a forward-only result set.
	 * 
	 * @return boolean Execution result
	 * @see #execute(int)
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the queries to obtain the result set. The browse mode is the
	 * result set type of this method's statement.
	 * 
	 * @param nBrowseMode
	 *            int Browse mode
	 * @return boolean Execution result
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * Executes the queries with a forward-only result set.
	 * 
	 * @param strMethod
	 *            String Method name (reusable bean)
	 * @param vArgumentsParam
	 *            Vector arguments (reusable bean)
	 * @return boolean Execution result
	 * @see #execute(String, Vector, int)
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the queries to obtain the result set. The browse mode is the
	 * result set type of this method's statement.
	 * 
	 * @param strMethod
	 *            String Method name (reusable bean)
	 * @param vArgumentsParam
	 *            Vector arguments (reusable bean)
	 * @param nBrowseMode
	 *            int Browse mode
	 * @return boolean Execution result
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Releases the previous statement and any pooled connection first; prepare then
			// fetches a new connection.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);

			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * Obtain results from execution.
	 * 
	 * @return Vector with a resultSet for each query.
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closes statements opened
	 */
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try {
			if (statement != null)
				statement.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		statement = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	/**
	 * Prepares the statement to be executed, binding the arguments as
	 * statement parameters
	 * 
	 * @param nBrowseMode
	 *            Browse mode
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);

		// Placeholders in text order: element type twice, mode for the net-power multiple match,
		// date twice for the tramos window, language, date twice for the incidence window,
		// all-causes flag, one per cause, and mode. The binding below must keep this order. The
		// COD_CENTRAL and DES_CENTRAL subqueries walk upward from the group's element and keep the
		// ancestor of the given type. Because they are scalar subqueries, they fail if more than
		// one ancestor matches. A tramo or incidence is kept when its start is at or before the
		// date and its end at or after it. A flag of 0 lets every cause through.
		String query =

				"SELECT  " + " \t COD_CENTRAL ,  " + " \t DES_CENTRAL ,  " + " \t COD_GRUPO ,  " + " \t DES_GRUPO ,  "
						+ " \t POTENCIA_BRUTA ,  " + " \t POTENCIA_NETA ,  "
						+ " \t POTENCIA_DISPONIBLE ,  "
						+ " \t 0 AS POTENCIA_EFECTIVA ,  " + " \t 0 AS VARIACION_POTENCIA_EFECTIVA ,  "
						+ " \t CODIGO_CAUSA AS CLASIFICACION ,   "   + " \t DESCRIPCION_CAUSA AS DESCRIPCION ,  "
						+ " \t FECHA_INCIO ,  " + " \t FECHA_FIN ,  "

						+ " \t COD_POTENCIA_EFECTIVA ,  "
						+ " \t NVL(CAUSA_PLANIF,0) AS CAUSA_PLANIF ,  " + " \t NVL(CAUSA_NO_PLANIF,0) AS CAUSA_NO_PLANIF  "

						+ " FROM (  "

						+ " SELECT  "
						+ " \t (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS   "
						+ " WHERE COD_TIPO_ELEMENTO = ?   "
						+ " START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER( J.COD_NODO_ASOCIADO )   "
						+ " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) AS COD_CENTRAL ,  "
						+ " \t(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS   "
						+ " WHERE COD_TIPO_ELEMENTO = ?   "
						+ " START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER( J.COD_NODO_ASOCIADO )   "
						+ " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) AS DES_CENTRAL ,  "

						+ " \t J.COD_NODO_ASOCIADO AS COD_GRUPO ,  "
						+ " \t ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( J.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,  "
						+ " \t NVL ( ( SELECT H.VALOR_CARACTERISTICA AS POTENCIA_BRUTA"
						+ " FROM CENBDE_VALOR_CARAC_TIPO H"
						+ " WHERE G.ID_TIPO_RESTO_CTPB = H.ID_TIPO_RESTO"
						+ " AND I.ID_SECUENCIAL_INVENTARIO = H.ID_SECUENCIAL_INVENTARIO ) , 0 ) AS POTENCIA_BRUTA ,  "

						+ " \t DECODE((SELECT B_MULTIPLE FROM CENBDE_TIPO_RESTO WHERE ID_TIPO_RESTO = G.ID_TIPO_RESTO_CTPN ), 'N',  "

						+ " \t (NVL((SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO  "
						+ " \t \t\t\tWHERE ID_TIPO_RESTO = G.ID_TIPO_RESTO_CTPN  "
						+ " \t\t\t\tAND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = I.ID_SECUENCIAL_INVENTARIO ),0)),  "

						+ " \t (NVL((   \t SELECT mult.valor_caracteristica \t\t  "
						+ " \t\tFROM CENBDE_VALOR_CARAC_TIPO tipo,  "
						+ " \t\t\t cenbde_valor_carac_tipo_mult mult,  "
						+ " \t \t\t cenbde_valor_carac_tipo_mult mult2,  "
						+ " \t\t\t cenbde_tipo_resto resto2,  "
						+ " \t\t\t cenbde_valor_carac_tipo tipo2\t\t\t\t  "
						+ " \t\tWHERE  "
						+ " \t\t\t tipo.id_secuencial_inventario = I.ID_SECUENCIAL_INVENTARIO  "
						+ " \t\t\t and tipo.id_tipo_resto = G.ID_TIPO_RESTO_CTPN  "
						+ " \t\t\t and mult.id_valor_Carac_tipo = tipo.id_valor_carac_tipo  "
						+ " \t\t\t and tipo.id_tipo_resto = resto2.id_tipo_resto_asoc\t\t\t\t\t\t \t\t\t\t\t\t  "
						+ " \t\t\t and resto2.id_tipo_resto = tipo2.id_tipo_resto  "
						+ " \t\t\t and tipo2.id_secuencial_inventario = tipo.id_secuencial_inventario  "
						+ " \t\t\t and tipo2.id_valor_carac_tipo = mult2.id_valor_carac_tipo (+)  "
						+ " \t\t\t and mult2.valor_caracteristica = TO_CHAR( ? )  "
						+ " \t\t\t and mult.orden = mult2.orden ), 0)  "

						+ " \t\t)  "
						+ " \t ) AS POTENCIA_NETA ,  "

						+ " \t NVL ( ( SELECT SUM (B.POT_DISPONIBLE) FROM CENOPE_INGE_TRAMOS B " +
								"WHERE B.ID_INGE_INCIDENCIA = J.ID_INGE_INCIDENCIA AND B.ID_INGE_DETALLE = J.ID_INGE_DETALLE AND "+
						 "(B.FEC_HOR_INI_TS <= TO_DATE( ?, 'YYYY-MM-DD HH24:MI:SS.???') ) AND "+
         "( B.FEC_HOR_FIN_TS >= TO_DATE( ?, 'YYYY-MM-DD HH24:MI:SS.???') ) ) , 0 ) POTENCIA_DISPONIBLE ,  "

						+ " \t K.CODIGO AS CODIGO_CAUSA ,  "
						+ " \t CENBDT_TRASLATE_TEXT (K.DESCRIPCION, ? )AS DESCRIPCION_CAUSA ,  "
						+ " \t E.FEC_HOR_INI_TS AS FECHA_INCIO,  "
						+ " \t E.FEC_HOR_FIN_TS AS FECHA_FIN ,  "

						+ " \t G.COD_MEDIDA_PE AS COD_POTENCIA_EFECTIVA ,  "

						+ " \t ( SELECT NVL(E.ID_CAUSA,1) FROM CENOPE_INGE_CONFIG_INF_SIT_GRU CONF WHERE J.COD_NODO_ASOCIADO = CONF.ID_SECUENCIAL_ELEMENTOS AND E.ID_CAUSA = CONF.ID_CAUSA_VAPOR_PLANIF ) AS CAUSA_PLANIF ,  "
						+ " \t ( SELECT NVL(E.ID_CAUSA,1) FROM CENOPE_INGE_CONFIG_INF_SIT_GRU CONF WHERE J.COD_NODO_ASOCIADO = CONF.ID_SECUENCIAL_ELEMENTOS AND E.ID_CAUSA = CONF.ID_CAUSA_VAPOR_NO_PLANIF ) AS CAUSA_NO_PLANIF   "

						+ " FROM  " + " \t CENOPE_INGE_DETALLE J ,  " + " \t CENOPE_INGE_INCIDENCIAS E ,  "
						+ " \t CENOPE_INGE_CONFIG_INF_SIT_GRU G ,  " + " \t CENBDE_V_ELEMENTOS I ,  "
						+ " \t CENOPE_COMUN_CAUSA K ,  " + " \t CENOPE_INGE_FUNCION_GRUPO L  " + " WHERE  "

						+ " \t ((E.FEC_HOR_INI_TS <= TO_DATE( ?, 'YYYY-MM-DD HH24:MI:SS.???') ) AND ( E.FEC_HOR_FIN_TS >= TO_DATE( ?, 'YYYY-MM-DD HH24:MI:SS.???') )) AND  "
						+ " /* \t ( J.COD_NODO_ASOCIADO IN ( ... ) ) AND */  "
						+ " \t ( 0 = ? OR K.ID_CAUSA IN ( ? )) AND  "
						+ " \t ( E.ID_CAUSA = K.ID_CAUSA(+) ) AND  "

						+ " \t J.ID_INGE_INCIDENCIA = E.ID_INGE_INCIDENCIA AND  "
						+ " \t J.COD_NODO_ASOCIADO = G.ID_SECUENCIAL_ELEMENTOS AND  "
						+ " \t G.ID_SECUENCIAL_ELEMENTOS = I.ID_SECUENCIAL_ELEMENTOS AND  "
						+ " \t ( L.COD_MODO_FUNCIONAM = ? ) AND  "
				    + " \t E.ID_INGE_INCIDENCIA = L.ID_INGE_INCIDENCIA(+) )";

		Vector vQueryArgument = (Vector) vArguments.get(0);
		// Exactly six entries, in the order listed on the class.
		if (vQueryArgument.size() != 6)
			throw (new GcqsQuerySystemException(1, "Invalid number of arguments"));

		// Set before each cast, so a ClassCastException maps to 11 (array expected) or 12 (plain
		// value expected).
		boolean bArrayExpected = false;

		// Los argumentos se enlazan como parámetros de la sentencia
		try {

			bArrayExpected = false;
			String strTipoElemento = (String) vQueryArgument.get(0);

			bArrayExpected = false;
			String strModo = (String) vQueryArgument.get(5);

			bArrayExpected = false;
			String strFecha = (String) vQueryArgument.get(1);

			bArrayExpected = true;
			// Must be a String[] with at least one element, otherwise 11 or 19.
			if ((( String[] ) vQueryArgument.get(2) ).length == 0 )
				throw (new GcqsQuerySystemException(19, "Empty arrays not allowed"));

			bArrayExpected = false;
			String strTodasCausas = (String) vQueryArgument.get(3);

			bArrayExpected = true;
			String[] aCausas = (String[]) vQueryArgument.get(4);
			// At least one id is needed even when the flag disables the filter. The IN list gets
			// one placeholder per cause, and an empty IN ( ) is not valid SQL.
			if (aCausas.length == 0 )
				throw (new GcqsQuerySystemException(19, "Empty arrays not allowed"));

			StringBuffer sbCausas = new StringBuffer();
			for (int i = 0; i < aCausas.length; i++) {
				sbCausas.append(i == 0 ? "?" : ", ?");
			}
			// Expands the single placeholder to one per cause; for example, three causes give
			// "K.ID_CAUSA IN ( ?, ?, ? )". The pattern must match the query text exactly, spaces
			// included. Otherwise nothing is replaced and the parameter count no longer fits.
			query = replaceLanguage(query, "K.ID_CAUSA IN ( ? )", "K.ID_CAUSA IN ( " + sbCausas.toString() + " )");

			// Prepared with nBrowseMode as the type, read-only.
			statement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			statement.setMaxRows(0);

			// There are 10 parameters plus one per cause. With three causes, the causes take
			// indexes 10 to 12 and the final mode lands at index 13.
			int nParam = 1;
			statement.setString(nParam++, strTipoElemento);
			statement.setString(nParam++, strTipoElemento);
			statement.setString(nParam++, strModo);
			statement.setString(nParam++, strFecha);
			statement.setString(nParam++, strFecha);
			statement.setString(nParam++, strLanguageUser);
			statement.setString(nParam++, strFecha);
			statement.setString(nParam++, strFecha);
			statement.setString(nParam++, strTodasCausas);
			for (int i = 0; i < aCausas.length; i++) {
				statement.setString(nParam++, aCausas[i]);
			}
			statement.setString(nParam++, strModo);
		}
		catch (ClassCastException ex) {
			throw (new GcqsQuerySystemException(bArrayExpected ? 11 : 12,
				(bArrayExpected ? "An array value" : "A primitive value") + " was expected"));

		}


	}

	/**
	 * Substitute for a pattern with an specified parameter in a template
	 * 
	 * @param aInput
	 *            Template
	 * @param aOldPattern
	 *            Pattern
	 * @param aNewPattern
	 *            Pattern substituted
	 * @return translated template
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

		// Without this check, indexOf("") would match at startIdx every time, startIdx would never
		// advance, and the loop would never end.
		if (aOldPattern.equals(""))
			return aInput;

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Replaces every occurrence, left to right and without overlap: ("a?b?", "?", "x") gives
		// "axbx".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);

			// Searching resumes after the match, so text inserted from aNewPattern is never
			// searched again.
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));

		return result.toString();

	}

	/**
	 * Opens database connections for the method. If this object was set a
	 * connection it does not generate a connection to the database.
	 * 
	 * @return boolean Opens database connections for the method
	 */
	private boolean openConnections() {
		boolean bOk = true;

		strError = new String();

		// Solo creamos las conexiones si el usuario no ha especificado ya una
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_REPORT_SITUACION_GRUPOS");

			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Closes database connections for the method. Connections should have been
	 * created before by the method.
	 * 
	 * @return boolean true if the connections were released without error
	 */
	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();

		// Si el usuario ha especificado por setConnection no cerramos
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_REPORT_SITUACION_GRUPOS", conndbcenope);

			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Executes method queries.
	 * 
	 * @return boolean Result of the execution for each query
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		Vector vResultSetQuery = null;
		Vector vResultSetAux = new Vector(1);

		try {

			// ***** Statement de la query CENOPE_QRY_INGE_SIT_GROUPS ***** //
			// Introducir el result set en un vector de dos elementos
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_SIT_GROUPS");
			// The ResultSet stays open for the caller. It closes with the statement on the next
			// closeStatements or argument-taking execute.
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only on success; a failed run keeps the previous results.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
