/*
 * Runs one read-only search over an Oracle database that merges three kinds of records with UNION
 * ALL: rows from CENOPE_GEST_IND_INST, INGE incidents and DEGE descargos, each limited to elements
 * in the hierarchy below a given start element. A caller first calls init with the method name,
 * the language and one argument block of 32 values, and may hand in its own connection through
 * setConnection. It then calls execute, which closes any previous statement, builds and prepares
 * the SQL in prepare, and runs it in executeQuerys. The result set is read through getResultSet or
 * getResults and stays open, along with a pooled connection, until the next closeStatements call.
 * The fields ps0, conndbcenope, strError and vResultSet carry this state between calls, so each
 * execute replaces the previous statement and result.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GET_IND_INST_INGE implements IExecutorMethod {

	// Class attributes
	// ----------------

	// Identification parameters from Method Executor

	/**
	 * Error text and name of the Executor's Method.
	 */
	private String strError = null;
	/**
	 * strError is a shared message buffer: openConnections, closeConnections and closeStatements
	 * each reset it, so a caller that needs an earlier message must copy it first, as
	 * closeStatements does.
	 */
	private String strMethodName = null;

	/** Arguments of the Method or Query to be executed. */
	private Vector vArguments = null;

	// Execution parameters

	/** ResultSet vector */
	private Vector vResultSet = null;

	/** Flag to indicate if the connection is brought from outside. */
	private boolean bSetConnection = false;
	/** Contains the String of the User Language. */
	private String strLanguageUser = null;

	/** Statement template */
	private PreparedStatement ps0 = null;

	/**
	 * Shared connection pool; connections are taken and returned under the pool name "dbcenope"
	 * and this class's name.
	 */
	private Pool refPool = Pool.getInstance();
	/**
	 * Holds either a pooled connection obtained by openConnections or one passed to setConnection;
	 * bSetConnection tells which, and only a pooled one is ever returned to the pool.
	 */
	private Connection conndbcenope = null;

	// Implementation of "init"
	// ------------------------

	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		// Nothing is opened or prepared here; the stored values are read only when execute builds
		// the query. strLanguage must not be null, since it is uppercased at once; the result
		// later replaces the LAN_i18N marks inside SQL string literals.
		strMethodName = strMethod;

		// Get the language of the user
		strLanguageUser = strLanguage.toUpperCase();
		// Argument blocks
		vArguments = vArgumentValues;
	}

	// Implementation of "setConnection"
	// ----------------------------------

	public void setConnection(Connection conn) {
		// A null argument is ignored and the current connection kept. Otherwise any connection
		// this instance took from the pool is returned first, so it is not lost when replaced.
		// After that bSetConnection stays true for the life of the instance, so openConnections
		// and closeConnections leave the caller's connection alone.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	// Implementation of "getMaxNumberOfRecords"
	// -----------------------------------------

	public Vector getMaxNumberOfRecords() {
		// Reports a single limit of 0, matching setMaxRows(0) in prepare, which under JDBC means
		// no limit on the number of rows.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	// Implementation of "getResultSet"
	// --------------------------------

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// Only one query name is known; its result set is the second element of the first inner
		// vector built by executeQuerys. A successful execute must come first, since vResultSet is
		// null before that. Any other name raises NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_GET_IND_INST_INGE"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	// Implementation of both "execute" functions
	// ------------------------------------------

	public boolean execute() throws GcqsQuerySystemException {
		// Defaults to a forward-only result set.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs first, so the statement and any pooled connection from an earlier run
	 * are released before prepare opens a fresh one; closing the statement also closes the earlier
	 * result set. GcqsQuerySystemException passes through as is, while SQLException is wrapped
	 * with code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Follows the same sequence as execute(int), but first replaces the method name and argument
	 * blocks given to init, so one instance can be rerun with new filters.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	// Implementation of "getResults"
	// ------------------------------

	public Vector getResults() {
		// Returns the outer vector built by executeQuerys: one entry, itself a vector of the query
		// name and its result set.
		return this.vResultSet;
	}

	// Implementation of "closeStatements"
	// -----------------------------------

	public void closeStatements() throws SQLException {

		// Closes the statement and then releases the pooled connection, collecting the messages of
		// both failures. The statement reference is cleared even when close fails, so the same
		// statement is never closed twice.
		strError = new String();
		boolean bError = false;

		try {

			if (ps0 != null) {
				ps0.close();
			}

		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", "
					+ "Error code=" + sqlex.getErrorCode() + ", " + "State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// closeConnections resets strError, so the statement message is saved here and placed in
		// front of any connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// A statement failure is checked first; in either case the thrown message carries both
		// texts.
		if (bError)
			throw new SQLException(strError);

		if (bConnOk == false) {
			throw new SQLException(strError);
		}
	}

	// Private functions
	// -----------------

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		// Only one query is run, so exactly one argument block is accepted; anything else gives
		// error 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");

		// With an external connection this always succeeds. Otherwise a pool failure leaves its
		// text in strError, which becomes the SQLException message that execute wraps with code
		// -1.
		if (openConnections() == false) {
			throw new SQLException(strError);
		}

		// The three branches are tagged by their first column ('INIM', 'INGE' or 'DEGE') and have
		// matching column counts, so result column names come from the first branch and aliases
		// such as HOLA in later branches have no effect. Each branch joins its rows to the subtree
		// that START WITH ... CONNECT BY returns from the start element. Most filters take the
		// form (? = 0) OR (condition): a flag of 0 disables the filter, and any other value
		// applies it. In the INGE and DEGE branches the second column is '0' for a record with
		// exactly one detail row and '1' otherwise, so three detail rows give '1'.
		String sQueryToken0 = "SELECT   \t 'INIM' AS INGE , "
				+

				"  \t '0' AS IND_AGRU , "
				+

				"  \t I.ID_IND_INST , "
				+

				"  \t I.COD_IND_INST , "
				+

				"  \t I.OPTIMIST_LOCK , "
				+

				"  \t I.IND_IND_POT , "
				+

				"  \t I.COD_ESTADO AS COD_ESTADO , "
				+

				"  \t 'I' AS ORIGEN1 , "
				+

				"  \t I.IND_SFIORO , "
				+

				// -- Obtencion indicacion de si es una incidencia que genere
				// incidencias
				"   \t (SELECT DECODE(COUNT(ID_INCIDENCIA),0,0,1) FROM CENOPE_ININ_REL_IND_INST WHERE ID_IND_INST = I.ID_IND_INST) AS IND_ININ,  "
				+

				"  \t ( SELECT ID_SECUENCIAL_ELEMENTOS "
				+
				"FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND ) AS ID_IND , "
				+

				"  \t ( SELECT NOM_FUNCIONAL "
				+
				"FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND ) AS NOM_ELEM_IND ,  "
				+

				"  \t ( SELECT ID_SECUENCIAL_ELEMENTOS "
				+
				"FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_INTV ) AS ID_INTV , "
				+

				"  \t ( SELECT NOM_FUNCIONAL "
				+
				"FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_INTV ) AS NOM_ELEM_INTV , "
				+

				"  \t CENBDT_TRASLATE_VIEWID('O58', 'DES', I.COD_MODO_FUNCIONAM , 'LAN_i18N') as MODO_FUNCTION, "
				+

				// Fecha de inicio.
				"  \t I.FEC_INI_TS , "
				+

				// Fecha fin
				"  \t I.FEC_FIN_TS , "
				+

				"  \t CENBDT_TRASLATE_VIEWID('O58', 'DES', I.COD_ESTADO , 'LAN_i18N') as ESTADO, "
				+

				"  \t ( SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION,'LAN_i18N') FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = I.ID_CAUSA ) AS CAUSA , "
				+

				"   NVL ( I.ORIGEN , 0 ) AS ORIGEN ,   I.DESCRIPCION AS DESCRIPCION  "
				+

				" FROM CENOPE_GEST_IND_INST I , "
				+

				"   ( SELECT ID_SECUENCIAL_ELEMENTOS  "
				+

				" \t FROM CENBDE_V_ELEMENTOS  "
				+

				" \t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?  "
				+

				" \t CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE ) ELEMENTOS  "
				+

				" WHERE ( ( ? = 0 ) OR ( I.COD_MODO_FUNCIONAM = ? ) )  "
				+

				" AND ( ( ? = 0 ) OR ( I.COD_ESTADO IN ( ? ) ) )  "
				+

				" AND ( ( ? = 0 ) OR ( I.IND_IND_POT = ? ) )  "
				+

				" AND ( ( ? = 0 ) OR ( I.IND_SFIORO = ? ) )  "
				+

				" AND ( ( ? = 0 ) OR ( I.ID_CAUSA IN ( ? ) ) )  "
				+

				" AND ( ( ? = 0 ) OR ( I.ELEM_INTV IN ( ? ) ) )  " +

				" AND ( ( ? = 0 ) OR ( I.FEC_INI_TS BETWEEN ? AND ? ) )  "
				+

				" AND ( ( ? = 0 ) OR ( I.FEC_FIN_TS BETWEEN ? AND ? ) )  "
				+

				// Esta clausula es del estado entre fechas
				" AND ( ( ? = 0 ) OR ( I.COD_ESTADO = ? ) "
				+ "  \t \t\t\t\t\t\t \t OR ( I.COD_ESTADO = ? AND I.FEC_FIN_TS BETWEEN ? AND ? ) "
				+ "  \t\t\t\t\t\t\t\t OR ( I.COD_ESTADO = ? AND I.FEC_INI_TS BETWEEN ? AND ? ) "
				+ "  \t\t\t\t\t\t\t\t OR ( ( I.FEC_INI_TS BETWEEN ? AND ? ) "
				+ "  \t\t\t\t\t\t\t\t OR ( I.FEC_FIN_TS BETWEEN ? AND ? ) ) ) "
				+

				"  AND I.ELEM_IND = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS "
				+

				"  UNION ALL "
				+

				"  SELECT "
				+

				"  \t 'INGE' , "
				+

				"  \t TO_CHAR ( DECODE ( ( SELECT COUNT ( * ) FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA GROUP BY ID_INGE_INCIDENCIA ) , 1 , 0 , 1 ) ) AS HOLA , "
				+

				"  \t INGE.ID_INGE_INCIDENCIA , "
				+

				"  \t INGE_DETALLE.COD_INGE_DETALLE_USU , "
				+

				"  \t INGE.OPTIMIST_LOCK , "
				+

				"  \t 0 , "
				+

				"  \t TO_CHAR(INGE.ID_INGE_ESTADO) AS COD_ESTADO , "
				+

				"  \t TO_CHAR(NVL((SELECT INGE_DETALLE.ID_INGE_DETALLE FROM CENOPE_DEGE_DETALLE WHERE INGE.ID_INGE_INCIDENCIA = INGE_DETALLE.ID_INGE_INCIDENCIA  "
				+

				"  \t\t AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = INGE_DETALLE.COD_INGE_DETALLE_USU),'')) AS ORIGEN1 , "
				+

				"  \t DECODE ( ( SELECT COUNT ( ID_VERTIDO ) FROM CENOPE_VERTI_INGE WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) , 0 , 0 , 1 ) , "
				+

				// Obtencion indicacion de si es una incidencia que genere
				// incidencias
				"  \t (SELECT DECODE(COUNT(ID_INCIDENCIA_INT),0,0,1) FROM CENOPE_ININ_REL_INGE WHERE ID_INCIDENCIA_GEN = INGE.ID_INGE_INCIDENCIA) AS IND_ININ, "
				+

				"  \t TO_NUMBER ( INGE_DETALLE.COD_NODO_ASOCIADO ) , "
				+

				"  \t ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INGE_DETALLE.COD_NODO_ASOCIADO ) , "
				+

				"  \t NULL , "
				+

				"  \t NULL , "
				+

				"  \t ( SELECT DESCRIPCION FROM CENBDT_V_OPE_TIPO_FUNCION WHERE CODIGO = ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_INGE_FUNCION_GRUPO WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) ) , "
				+

				"  \t INGE.FEC_HOR_INI_TS , "
				+

				"  \t INGE.FEC_HOR_FIN_TS , "
				+

				"  \t ( SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO = INGE.ID_INGE_ESTADO ) , "
				+

				"  \t ( SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION,'LAN_i18N') FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = INGE.ID_CAUSA ) , "
				+

				"  \t 1 , "
				+

				"   INGE.DES_TRABAJO_A_REALIZAR AS DESCRIPCION  "
				+

				"  FROM CENOPE_INGE_INCIDENCIAS INGE , "
				+

				"   \t CENOPE_INGE_DETALLE INGE_DETALLE , "
				+

				"  \t ( SELECT ID_SECUENCIAL_ELEMENTOS "
				+

				"  \t\t FROM CENBDE_V_ELEMENTOS "
				+

				"  \t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? "
				+

				"  \t\t CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE ) ELEMENTOS "
				+

				"   WHERE INGE.ID_INGE_INCIDENCIA = INGE_DETALLE.ID_INGE_INCIDENCIA "
				+

				"   AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = INGE.COD_NODO_ASOCIADO "
				+

				"   AND ( ( ? = 0 ) OR ( ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_INGE_FUNCION_GRUPO WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) = ? ) ) "
				+

				"   AND ( ( ? = 0 ) OR ( INGE.ID_INGE_ESTADO IN ( ? ) ) ) "
				+

				"   AND ( ( ? = 0 ) OR ( INGE.ID_CAUSA IN ( ? ) ) ) "
				+

				"   AND ( ( ? = 0 ) OR ( INGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) ) "
				+

				"   AND ( ( ? = 0 ) OR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) "
				+

				"   AND ( ( ? = 0 ) OR ( INGE.ID_INGE_ESTADO = ? ) "
				+ "   \t \t \t\t\t\t\t \t \tOR ( INGE.ID_INGE_ESTADO = ? AND INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) "
				+

				"  \t\t\t\t\t\t\t\t\tOR ( ( INGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) "
				+

				"   \t\t\t\t\t\t\t\t\tOR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) ) "
				+

				"  UNION ALL "
				+

				"  SELECT "
				+

				"  \t 'DEGE' , " + "  \t TO_CHAR ( DECODE ( ( SELECT COUNT ( * ) FROM CENOPE_DEGE_DETALLE WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO GROUP BY DEGE.ID_DEGE_DESCARGO ) , 1 , 0 , 1 ) ) AS HOLA , "
				+

				"  \t DEGE.ID_DEGE_DESCARGO , "
				+

				"  \t DEGE_DETALLE.COD_DEGE_DESCARGOS_USU , "
				+

				"  \t DEGE.OPTIMIST_LOCK , "
				+

				"  \t 0 , "
				+

				"  \t TO_CHAR(DEGE.ID_DEGE_ESTADO) AS COD_ESTADO , "
				+

				"  \t 'D' AS ORIGEN1 , "
				+

				"  \t 0 , " +

				"  \t 0 , " +

				"  \t TO_NUMBER ( DEGE_DETALLE.COD_NODO_ASOCIADO ) , "
				+

				"  \t ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DEGE_DETALLE.COD_NODO_ASOCIADO ) , "
				+

				"  \t NULL , "
				+

				"  \t NULL , "
				+

				"   \t ( SELECT DESCRIPCION FROM CENBDT_V_OPE_TIPO_FUNCION WHERE CODIGO = ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) ) , "
				+

				"  \t DEGE.FEC_HOR_INI_TS , "
				+

				"  \t DEGE.FEC_HOR_FIN_TS , "
				+

				"  \t ( SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO ) , "
				+

				"  \t ( SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION,'LAN_i18N') FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = DEGE.ID_CAUSA ) , "
				+

				"  \t 1 , " +

				"   DEGE.DES_TRABAJO_A_REALIZAR AS DESCRIPCION  "
				+

				"  FROM CENOPE_DEGE_DESCARGOS DEGE , "
				+

				"  \t CENOPE_DEGE_DETALLE DEGE_DETALLE , "
				+

				"  \t ( SELECT ID_SECUENCIAL_ELEMENTOS "
				+

				"  \t\t FROM CENBDE_V_ELEMENTOS "
				+

				"  \t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? "
				+

				"  \t\t CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE ) ELEMENTOS "
				+

				"  WHERE DEGE.ID_DEGE_DESCARGO = DEGE_DETALLE.ID_DEGE_DESCARGO "
				+

				"   AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = DEGE.COD_NODO_ASOCIADO "
				+

				"   AND ( ( ? = 0 ) OR ( ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) = ? ) ) "
				+

				"   AND DEGE.ID_DEGE_ESTADO = ? "
				+

				"   AND ( ( ? = 0 ) OR ( DEGE.ID_CAUSA IN ( ? ) ) ) "
				+

				"   AND ( ( ? = 0 ) OR ( DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) ) "
				+

				"   AND ( ( ? = 0 ) OR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) "
				+

				"   AND ( ( ? = 0 ) OR ( DEGE.ID_DEGE_ESTADO = ? ) "
				+ "   \t \t \t\t\t\t\t \t \tOR ( DEGE.ID_DEGE_ESTADO = ? AND DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) "
				+

				"  \t\t\t\t\t\t\t\t OR ( DEGE.ID_DEGE_ESTADO = ? AND DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) "
				+

				"   \t\t\t\t\t\t\t\t\tOR ( ( DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) "
				+

				"  \t\t\t\t\t\t\t\t\tOR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) )";

		// Proper handling of the language tables
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
				strLanguageUser.replaceAll("'", "''"));

		// Extract the argument block of the query in form

		Vector vQueryArgument = (Vector) vArguments.get(0);

		// Check the number of arguments of the first and only query
		if (vQueryArgument.size() != 32)
			throw new GcqsQuerySystemException(1L,
					"Invalid number of arguments");

		// Create and fill the query0
		boolean bArrayExpected = false;
		// Placeholders are filled in the order they appear in the text, 0 to 76, from the 32
		// arguments; several arguments feed all three branches. bArrayExpected is set before each
		// cast so the ClassCastException handler can tell whether a list or a single string was
		// expected.
		try {
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
			bArrayExpected = false;
			// First branch (CENOPE_GEST_IND_INST), placeholders 0 to 30. Argument 14 is the start
			// element of the hierarchy, 15 and 16 are the mode flag and value, 10 is the state
			// flag and 0 is the state list.
			ptSQL0.setArgument(0, (String) vQueryArgument.get(14), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(1, (String) vQueryArgument.get(15), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(2, (String) vQueryArgument.get(16), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(3, (String) vQueryArgument.get(10), 1);
			bArrayExpected = true;
			// Each list argument must hold at least one value, or it is rejected with error 19
			// before it is set; the same check guards lists 19, 6 and 11.
			if (((String[]) vQueryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19L,
						"Empty arrays not allowed");
			ptSQL0.setArgumentArray(4,
					(String[]) vQueryArgument.get(0), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(5, (String) vQueryArgument.get(1), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(6, (String) vQueryArgument.get(2), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(7, (String) vQueryArgument.get(3), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(8, (String) vQueryArgument.get(4), 1);
			bArrayExpected = false;
			// Argument 18 switches the cause filter on list 19, and argument 5 switches the
			// element filter on list 6.
			ptSQL0.setArgument(9, (String) vQueryArgument.get(18), 1);
			bArrayExpected = true;
			if (((String[]) vQueryArgument.get(19)).length == 0)
				throw new GcqsQuerySystemException(19L,
						"Empty arrays not allowed");
			ptSQL0.setArgumentArray(10,
					(String[]) vQueryArgument.get(19), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(11, (String) vQueryArgument.get(5), 1);
			bArrayExpected = true;
			if (((String[]) vQueryArgument.get(6)).length == 0)
				throw new GcqsQuerySystemException(19L,
						"Empty arrays not allowed");
			ptSQL0.setArgumentArray(12,
					(String[]) vQueryArgument.get(6), 1);
			bArrayExpected = false;
			// Argument 20 switches the start-date range formed from arguments 21 and 22, and
			// argument 23 switches the end-date range from 24 and 25; each date is wrapped by
			// toDateExpression.
			ptSQL0.setArgument(13, (String) vQueryArgument.get(20), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(14,
					toDateExpression((String) vQueryArgument.get(21)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(15,
					toDateExpression((String) vQueryArgument.get(22)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(16, (String) vQueryArgument.get(23), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(17,
					toDateExpression((String) vQueryArgument.get(24)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(18,
					toDateExpression((String) vQueryArgument.get(25)), 1);
			bArrayExpected = false;
			// Argument 26 switches the state-between-dates clause. When it is on, a row passes if
			// its state equals argument 7, equals 8 with its end date in the window, equals 9 with
			// its start date in the window, or has either date in the window; arguments 30 and 31
			// bound that window each time.
			ptSQL0.setArgument(19, (String) vQueryArgument.get(26), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(20, (String) vQueryArgument.get(7), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(21, (String) vQueryArgument.get(8), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(22,
					toDateExpression((String) vQueryArgument.get(30)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(23,
					toDateExpression((String) vQueryArgument.get(31)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(24, (String) vQueryArgument.get(9), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(25,
					toDateExpression((String) vQueryArgument.get(30)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(26,
					toDateExpression((String) vQueryArgument.get(31)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(27,
					toDateExpression((String) vQueryArgument.get(30)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(28,
					toDateExpression((String) vQueryArgument.get(31)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(29,
					toDateExpression((String) vQueryArgument.get(30)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(30,
					toDateExpression((String) vQueryArgument.get(31)), 1);
			// INGE
			bArrayExpected = false;
			// INGE branch, placeholders 31 to 52. It reuses the start element, mode, state flag,
			// cause and date arguments of the first branch, but takes its state list from argument
			// 11. Its state-between-dates clause uses only arguments 12 and 13 and has no
			// start-date state case.
			ptSQL0.setArgument(31, (String) vQueryArgument.get(14), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(32, (String) vQueryArgument.get(15), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(33, (String) vQueryArgument.get(16), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(34, (String) vQueryArgument.get(10), 1);
			bArrayExpected = true;
			if (((String[]) vQueryArgument.get(11)).length == 0)
				throw new GcqsQuerySystemException(19L,
						"Empty arrays not allowed");
			ptSQL0.setArgumentArray(35,
					(String[]) vQueryArgument.get(11), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(36, (String) vQueryArgument.get(18), 1);
			bArrayExpected = true;
			if (((String[]) vQueryArgument.get(19)).length == 0)
				throw new GcqsQuerySystemException(19L,
						"Empty arrays not allowed");
			ptSQL0.setArgumentArray(37,
					(String[]) vQueryArgument.get(19), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(38, (String) vQueryArgument.get(20), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(39,
					toDateExpression((String) vQueryArgument.get(21)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(40,
					toDateExpression((String) vQueryArgument.get(22)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(41, (String) vQueryArgument.get(23), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(42,
					toDateExpression((String) vQueryArgument.get(24)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(43,
					toDateExpression((String) vQueryArgument.get(25)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(44, (String) vQueryArgument.get(26), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(45, (String) vQueryArgument.get(12), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(46, (String) vQueryArgument.get(13), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(47,
					toDateExpression((String) vQueryArgument.get(30)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(48,
					toDateExpression((String) vQueryArgument.get(31)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(49,
					toDateExpression((String) vQueryArgument.get(30)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(50,
					toDateExpression((String) vQueryArgument.get(31)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(51,
					toDateExpression((String) vQueryArgument.get(30)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(52,
					toDateExpression((String) vQueryArgument.get(31)), 1);
			// DEGE
			bArrayExpected = false;
			// DEGE branch, placeholders 53 to 76, again sharing the start element, mode, cause and
			// date arguments.
			ptSQL0.setArgument(53, (String) vQueryArgument.get(14), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(54, (String) vQueryArgument.get(15), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(55, (String) vQueryArgument.get(16), 0);
			bArrayExpected = false;
			// Argument 17 fills an unconditional state equality, so unlike the other branches this
			// state filter cannot be switched off by a zero flag.
			ptSQL0.setArgument(56, (String) vQueryArgument.get(17), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(57, (String) vQueryArgument.get(18), 1);
			bArrayExpected = true;
			if (((String[]) vQueryArgument.get(19)).length == 0)
				throw new GcqsQuerySystemException(19L,
						"Empty arrays not allowed");
			ptSQL0.setArgumentArray(58,
					(String[]) vQueryArgument.get(19), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(59, (String) vQueryArgument.get(20), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(60,
					toDateExpression((String) vQueryArgument.get(21)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(61,
					toDateExpression((String) vQueryArgument.get(22)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(62, (String) vQueryArgument.get(23), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(63,
					toDateExpression((String) vQueryArgument.get(24)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(64,
					toDateExpression((String) vQueryArgument.get(25)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(65, (String) vQueryArgument.get(26), 1);
			bArrayExpected = false;
			// The state-between-dates clause here has all three state cases, fed by arguments 27,
			// 28 and 29.
			ptSQL0.setArgument(66, (String) vQueryArgument.get(27), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(67, (String) vQueryArgument.get(28), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(68,
					toDateExpression((String) vQueryArgument.get(30)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(69,
					toDateExpression((String) vQueryArgument.get(31)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(70, (String) vQueryArgument.get(29), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(71,
					toDateExpression((String) vQueryArgument.get(30)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(72,
					toDateExpression((String) vQueryArgument.get(31)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(73,
					toDateExpression((String) vQueryArgument.get(30)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(74,
					toDateExpression((String) vQueryArgument.get(31)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(75,
					toDateExpression((String) vQueryArgument.get(30)), 1);
			bArrayExpected = false;
			ptSQL0.setArgument(76,
					toDateExpression((String) vQueryArgument.get(31)), 1);

			// No parameters are bound on ps0 afterwards, so the text from getCompleteForm is run
			// as built, and a NotEnoughArgumentsException becomes an SQLException. nBrowseMode
			// sets the result set type, and the statement is always read-only.
			try {
				ps0 = conndbcenope.prepareStatement(
						ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Under JDBC, 0 means no limit on rows.
				ps0.setMaxRows(0);

			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			// The flag set before the failing cast picks the code: 11 when a list was expected and
			// 12 when a single string was expected. For example, a String[] in argument 14 fails
			// the cast for placeholder 0 with code 12.
			throw new GcqsQuerySystemException(
					bArrayExpected ? 11L : 12L,
					bArrayExpected ? "An array value was expected"
							: "A primitive value was expected");
		}

	}

	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right, and
	 * returns the input unchanged when the pattern is empty. Example: replacing "ab" with "Z" in
	 * "xabyab" gives "xZyZ". prepare passes the user language with its quotes already doubled,
	 * since LAN_i18N sits inside SQL quotes.
	 */
	static public String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {
		// check if we need to do anything at all
		if (aOldPattern.equals("")) {
			return aInput;
		}

		// set up new string normally
		StringBuffer result = new StringBuffer();
		// position where the next search starts
		int startIdx = 0;
		// position of the current match
		int idxOld = 0;
		// The early return above matters here: with an empty pattern, indexOf would match at
		// startIdx every time and the loop would never end.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);

			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}

		// the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));

		// The text after the last match, or the whole input when there is none, is appended just
		// above.
		return result.toString();
	}

	/**
	 * Builds an Oracle TO_DATE call around the value and doubles single quotes so the value stays
	 * one string literal. A null argument becomes the text null, since String.valueOf turns null
	 * into "null".
	 */
	private static String toDateExpression(String strDate) {
		return "TO_DATE('" + String.valueOf(strDate).replaceAll("'", "''")
				+ "', 'YYYY-MM-DD HH24:MI:SS.???')";
	}

	// Open all needed connections.
	// ----------------------------

	private boolean openConnections() {
		// Takes a connection from the pool only when none was handed in and none is held yet. A
		// pool failure is recorded in strError and reported as false rather than thrown.
		boolean bOk = true;

		strError = new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection(
							"dbcenope", "CENOPE_MET_GET_IND_INST_INGE");
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage()
						+ "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	// Close all connections if these one have been acquired by this Method.
	// ---------------------------------------------------------------------

	private boolean closeConnections() {
		// Returns the connection to the pool only if this instance took it. The reference is
		// cleared even when freeConnection fails, so the next openConnections takes a new one. An
		// external connection is left open and in place, and true is returned.
		boolean bOk = true;

		strError = new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection(
							"dbcenope", "CENOPE_MET_GET_IND_INST_INGE",
							conndbcenope);
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage()
						+ "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	// Execute commands
	// ----------------

	private boolean executeQuerys() throws GcqsQuerySystemException {
		// Runs ps0 and wraps its result as a vector holding one vector of query name and result
		// set, the shape getResultSet and getResults expect. SQL errors give code -1, and any
		// other failure gives code -2.
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_IND_INST_INGE");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is replaced only after executeQuery succeeds.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

} // End of class
