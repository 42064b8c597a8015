/*
 * Builds and runs one read-only SQL query whose nine UNION branches list rows from
 * CENOPE_DEGE_DESCARGOS (marked 'D') and from CENOPE_INGE_INCIDENCIAS (marked 'I'). In the
 * incident rows, TRAMO tells summary rows from per-tramo rows, and INDISP_ESTADO places each
 * tramo's CENOPE_INGE_INDISP intervals against a reference time. init stores the language and one
 * block of 27 argument values, and setConnection can supply an outside connection. Each execute
 * overload closes the previous statement and pooled connection, calls prepare to take a connection
 * and fill the query's placeholders from the block, then calls executeQuerys to run it. The open
 * ResultSet is read through getResultSet or getResults, and closeStatements closes the statement
 * and returns a pooled connection. Connection, statement, arguments, language, error text and
 * results are instance fields shared by these calls, so one instance serves one query at a time.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.PatternTemplateSQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Each instance holds at most one prepared statement and one connection, pooled or supplied; the
 * next execute closes the previous statement and its ResultSet, so results must be read before
 * calling it again.
 */
public class CENOPE_MET_INGE_LIST_TRABAJOS_INDISP_EST implements isf.domain.gcqs.IExecutorMethod {
	//*********************************************************************
	//* Fields definition
	//*********************************************************************
	private String        strError           = null;
	/**
	 * Set by init and by execute(String, Vector, ...); the pool request and the result entry use
	 * fixed class and query names, not this value.
	 */
	private String        strMethodName      = null;
	/**
	 * Argument blocks, one per query. prepare requires exactly one block, a Vector of 27 entries:
	 * entries 9 and 26 are String arrays and the rest are Strings.
	 */
	private Vector        vArguments         = null;
	/**
	 * Layout built by executeQuerys: a one-element Vector holding a two-element Vector of the
	 * query name and its open ResultSet. It is null until the first successful execute.
	 */
	private Vector        vResultSet         = null;
	/**
	 * True once setConnection has adopted a caller's connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so the caller keeps ownership and must close it.
	 */
	private boolean       bSetConnection     = false;
	/**
	 * Language code put in place of every LAN_i18N marker, which sits inside quoted SQL literals.
	 */
	private String        strLanguageUser    = null;
	/**
	 * Statement of the current execute. Its ResultSet is the one handed out, so it stays open
	 * until closeStatements or the next execute closes it.
	 */
	private PreparedStatement ps = null;
 	/**
 	 * Shared pool singleton, used with the key dbcenope and this class name as requester.
 	 */
 	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	/**
	 * Connection used by prepare: pooled when openConnections takes it, external when
	 * setConnection supplies it.
	 */
	private java.sql.Connection conndbcenope = null;

	
	//****************************************************************************************
	//*
	//* Initializes the method with its arguments and the user language
	//*
	//****************************************************************************************
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		// No argument is checked here; prepare checks the block count and size when execute runs.
		strMethodName   = strMethod;
		//The language code is kept in uppercase
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		// The caller's Vector is stored by reference, so later changes to it are seen by the next
		// execute.
		vArguments      = vArgumentValues;
	}
	
	//****************************************************************************************
	//*
	//* Uses an external connection instead of one from the pool
	//*
	//****************************************************************************************
	public void setConnection(Connection conn) {
		// A null connection is ignored, keeping the current mode and connection.
		if (conn != null) {
			// The first time, bSetConnection is still false, so a pooled connection taken earlier
			// goes back to the pool. Once external mode is on, this call does nothing, and an
			// earlier external connection is replaced without being closed.
			closeConnections();
			this.conndbcenope = conn;
			// From here on the pool is never asked for this connection nor given it back.
			bSetConnection = true;
		}
		return;
	}
	
	//****************************************************************************************
	//*
	//* Non paging list: no maximum number of records
	//*
	//****************************************************************************************
	public Vector getMaxNumberOfRecords() {
		// A single 0 matches setMaxRows(0) in prepare, which JDBC treats as no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	//*********************************************************************
	//* Return a specific query result set
	//*********************************************************************
	public  ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		// Only this exact, case-sensitive name is accepted. The ResultSet sits at position 1 of
		// the first entry built by executeQuerys, so a successful execute must come first, because
		// vResultSet is null before it. Any other name raises NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_INGE_LIST_TRABAJOS_INDISP_EST"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}

	//*********************************************************************
	//* Method to execute the set of querys
	//*********************************************************************
	public boolean execute()   throws isf.util.GcqsQuerySystemException {
		// Uses a forward-only ResultSet by default.
		return (execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	//*********************************************************************
	//* Method to execute the set of querys
	//*********************************************************************
	public boolean execute(int nBrowseMode)   throws isf.util.GcqsQuerySystemException {
		try {
  			// Closing first releases the previous statement, its ResultSet and, in pooled mode,
  			// the previous connection. If that fails, the SQLException becomes code -1 and no
  			// query runs.
  			closeStatements();
  			prepare(nBrowseMode);
			// Returns true on success; every failure surfaces as an exception instead.
			return (executeQuerys());
		}
		catch (isf.util.GcqsQuerySystemException gqsex) {
			// Errors raised by prepare keep their own codes: 6, 1, 19, 11 or 12.
			throw gqsex;
		}
		catch (SQLException sqlex) {
			// Other SQL failures get code -1 with the driver's text. These include an unavailable
			// connection and a NotEnoughArgumentsException that prepare wrapped.
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		}
	}

	//*********************************************************************
	//* Method to execute the set of querys
	//*********************************************************************
	public boolean execute(String strMethod, Vector vArgumentsParam)   throws isf.util.GcqsQuerySystemException {
		// Forward-only, like execute().
		return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	//*********************************************************************
	//* Method to execute the set of querys
	//*********************************************************************
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)   throws isf.util.GcqsQuerySystemException {
		try {
			// Closing happens before the arguments are replaced, so a failure here leaves the old
			// method name and arguments in place.
			closeStatements();
			strMethodName = strMethod;
			// Only the arguments change; the language still comes from the last init.
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
			return (executeQuerys());
		}
		catch (isf.util.GcqsQuerySystemException gqsex) {
			throw gqsex;
		}
		catch (SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		}
	}

	//*********************************************************************
	//* Return the result set
	//*********************************************************************
	public Vector getResults () {
		// Returns the field itself. The ResultSet inside is closed by the next closeStatements or
		// execute, although the Vector stays.
		return vResultSet;
	}

	//*********************************************************************
	//* Method to close the statements and open connections
	//*********************************************************************
	public void closeStatements() throws SQLException {
		boolean bError = false;
		// Each failure appends Msg, error code and SQL state, so one exception can report both a
		// statement failure and a connection failure.
		strError = new String();
		try {
			if (ps != null)
				ps.close();
		}
		catch(SQLException sqlex) {
			strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		// Cleared even when close failed, so the same statement is not closed again.
		ps = null;
		// closeConnections resets strError, so the statement's message is saved here and placed
		// before the connection's message.
		String strStmtError = strError;
		// In pooled mode this returns the connection, so calling closeStatements after reading the
		// results is what gives it back to the pool. In external mode the connection stays open.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both steps are attempted before either failure is reported.
		if ((bError) || (!bConnOk))
			throw new SQLException( strError );
		else
			return;
	}

	//**************************************
	//* Method to prepare the set of querys
	//**************************************
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
		Vector  vQueryArgument           = null;
		int     nNumQueryArguments       = 0;

		nNumQueryArguments = vArguments.size();
// There is one query, so there must be exactly one argument block; any other count gives code 6.
if (nNumQueryArguments != 1)
    throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// The connection is taken before the arguments are checked, so a later argument error
		// leaves it held until the next closeStatements. On failure, strError carries the pool's
		// message into the SQLException.
		if (!openConnections())
			throw new SQLException( strError );
		String sQuery ="";
		// First branch: CENOPE_DEGE_DESCARGOS rows with their CENOPE_DEGE_DETALLE lines, tagged
		// 'D', with NUM_INDISP, TRAMO and INDISP_ESTADO fixed at 0.
		sQuery = sQuery+"SELECT ";
		sQuery = sQuery+"  B.ID_DEGE_DETALLE AS \"ID_DETAIL\" , ";
		sQuery = sQuery+"  B.OPTIMIST_LOCK AS \"DETAIL_OL\" , ";
		sQuery = sQuery+"  B.COD_DEGE_DESCARGOS_USU AS \"COD_TRABAJO\" , ";
		// A UNION takes its column names from the first branch, so the later branches'
		// COD_NODO_ASOCIADO and DES_NODO_ASOCIADO values arrive as COD_GRUPO and DES_GRUPO.
		sQuery = sQuery+"  B.COD_NODO_ASOCIADO AS \"COD_GRUPO\" , ";
		// Scalar subquery that turns the text code into a number to match ID_SECUENCIAL_ELEMENTOS.
		// No match yields NULL, more than one matching row is an error, and non-numeric text makes
		// TO_NUMBER fail.
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\" , ";
		sQuery = sQuery+"  B.IND_AGRUPACION AS \"IND_AGRUPACION\" , ";
		sQuery = sQuery+"  'D' AS \"TIPO_TRABAJO\" , ";
		sQuery = sQuery+"  A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" , ";
		sQuery = sQuery+"  A.ID_DEGE_DESCARGO AS \"ID_PRINCIPAL\" , ";
		sQuery = sQuery+"  A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\" , ";
		sQuery = sQuery+"  A.ID_DEGE_ESTADO AS \"ID_ESTADO\" , ";
		// Only this branch passes DES_ESTADO through CENBDT_TRASLATE_TEXT with the user language;
		// the incident branches return D.DES_ESTADO as stored.
		sQuery = sQuery+"  CENBDT_TRASLATE_TEXT(D.DES_ESTADO , 'LAN_i18N')AS \"DES_ESTADO\" , ";
		sQuery = sQuery+"  A.FEC_HOR_INI_TS AS \"FEC_HOR_INI\" , ";
		sQuery = sQuery+"  A.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\" , ";
		sQuery = sQuery+"  A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\" , ";
		sQuery = sQuery+"  A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\" , ";
		sQuery = sQuery+"  A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\" , ";
		sQuery = sQuery+"  E.COD_MOTIVOS AS \"COD_MOTIVO\" , ";
		// LAN_i18N in every translation call of the query is a marker that replaceLanguage swaps
		// for strLanguageUser before any argument is filled in.
		sQuery = sQuery+"  CENBDT_TRASLATE_VIEWID('O1I', 'DES', E.COD_MOTIVOS , 'LAN_i18N') AS \"DES_MOTIVO\" , ";
		sQuery = sQuery+"  0 AS \"NUM_INDISP\" , ";
		sQuery = sQuery+"  TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\" , ";
		sQuery = sQuery+"  TRUNC ( B.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\" , ";
		// TRUNC cuts to two decimals without rounding: nominal 100.129 and available 40 give
		// 60.129, kept as 60.12.
		sQuery = sQuery+"  TRUNC ( ( B.POT_NOMINAL - B.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\" , ";
		// Unavailable power times the period length in hours. With DATE columns the
		// end-minus-start difference is in days, so 24 times it gives hours: nominal 100,
		// available 40 and half a day give 60 * 12 = 720.
		sQuery = sQuery+"  TRUNC ( ( B.POT_NOMINAL - B.POT_DISPONIBLE ) * ( 24 * ( A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS ) ) , 2 ) AS \"ENE_INDISPONIBLE\" , ";
		// The alias is unquoted, so Oracle stores it in uppercase as DES_TRABAJO, matching the
		// name used by the later branches.
		sQuery = sQuery+"  a.des_trabajo_a_realizar as des_trabajo , ";
		sQuery = sQuery+"  0 AS \"TRAMO\", ";
		sQuery = sQuery+"  0 AS \"INDISP_ESTADO\" ";
		sQuery = sQuery+"  FROM ";
		sQuery = sQuery+"  CENOPE_DEGE_DESCARGOS A , ";
		sQuery = sQuery+"  CENOPE_DEGE_DETALLE B , ";
		sQuery = sQuery+"  CENOPE_DEGE_ESTADOS_GEN D , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_MOTIVO_TIPOGR E ";
		sQuery = sQuery+"  WHERE ";
		// Whole-branch switch: descargo rows appear only when argument 0 is 1. The incident
		// branches use argument 11 the same way.
		sQuery = sQuery+"  1 = ? ";
		sQuery = sQuery+"  AND ";
		sQuery = sQuery+"  A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO ";
		sQuery = sQuery+"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR ";
		// Only descargos whose state id is 4 are listed; the next line carries that state over to
		// A.
		sQuery = sQuery+"  AND D.ID_DEGE_ESTADO = 4 ";
		sQuery = sQuery+"  AND A.ID_DEGE_ESTADO = D.ID_DEGE_ESTADO ";
		// Optional start-time range. Argument 1 set to 0 turns it off; otherwise the start must
		// lie strictly between arguments 2 and 3, so a start equal to either bound is left out.
		// The next line applies the same test to the end time with arguments 4, 5 and 6.
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_INI_TS AND ? > A.FEC_HOR_INI_TS ) ) ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_FIN_TS AND ? > A.FEC_HOR_FIN_TS ) ) ";
		// Grouping filter: when argument 7 is 1 it is skipped; otherwise IND_AGRUPACION must equal
		// argument 8.
		sQuery = sQuery+"  AND ( 1 = ? OR B.IND_AGRUPACION = ? ) ";
		// This mark receives the String array of argument 9 through setArgumentArray; the incident
		// branches take their element list from argument 26 instead.
		sQuery = sQuery+"  AND B.COD_NODO_ASOCIADO IN ( ? ) ";
		// UNION rather than UNION ALL, so identical rows are returned once.
		sQuery = sQuery+"  UNION ";
		// Second branch: one summary row (TRAMO 0, INDISP_ESTADO 2) per CENOPE_INGE_DETALLE of an
		// incident with NUM_INDISP above 0. The row appears when the tramo ending with the
		// incident has an INDISP interval containing the reference time from argument 23.
		sQuery = sQuery+"  SELECT ";
		sQuery = sQuery+"  B.ID_INGE_DETALLE AS \"ID_DETAIL\" , ";
		sQuery = sQuery+"  B.OPTIMIST_LOCK AS \"DETAIL_OL\" , ";
		sQuery = sQuery+"  B.COD_INGE_DETALLE_USU AS \"COD_TRABAJO\" , ";
		sQuery = sQuery+"  B.COD_NODO_ASOCIADO AS \"COD_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"  B.IND_AGRUPACION AS \"IND_AGRUPACION\" , ";
		sQuery = sQuery+"  'I' AS \"TIPO_TRABAJO\" , ";
		sQuery = sQuery+"  A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" , ";
		sQuery = sQuery+"  A.ID_INGE_INCIDENCIA AS \"ID_PRINCIPAL\" , ";
		sQuery = sQuery+"  A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\" , ";
		sQuery = sQuery+"  A.ID_INGE_ESTADO AS \"ID_ESTADO\" , ";
		sQuery = sQuery+"  D.DES_ESTADO AS \"DES_ESTADO\" , ";
		sQuery = sQuery+"  A.FEC_HOR_INI_TS AS \"FEC_HOR_INI\" , ";
		sQuery = sQuery+"  A.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\" , ";
		sQuery = sQuery+"  A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\" , ";
		sQuery = sQuery+"  A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\" , ";
		sQuery = sQuery+"  A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\" , ";
		sQuery = sQuery+"  E.COD_MOTIVOS AS \"COD_MOTIVO\" , ";
		sQuery = sQuery+"  CENBDT_TRASLATE_VIEWID('O1I', 'DES', E.COD_MOTIVOS , 'LAN_i18N') AS \"DES_MOTIVO\" , ";
		// NUM_INDISP decides which group of branches an incident can appear in: above 0 for
		// branches two to seven, 0 for the last two.
		sQuery = sQuery+"  A.NUM_INDISP AS \"NUM_INDISP\" , ";
		sQuery = sQuery+"  TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\" , ";
		// Available power comes from the matched tramo C, not from the detail as in the descargo
		// branch.
		sQuery = sQuery+"  TRUNC ( C.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\" , ";
		sQuery = sQuery+"  TRUNC ( ( B.POT_NOMINAL - C.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\" , ";
		// A summary row's energy is the sum over every tramo of this detail and incident, whatever
		// their INDISP intervals. With no tramo rows, SUM gives NULL.
		sQuery = sQuery+"   ( SELECT TRUNC ( SUM ( ENE_INDISPONIBLE ) , 2 ) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA ) AS \"ENE_INDISPONIBLE\" , ";
		sQuery = sQuery+"  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , ";
		sQuery = sQuery+"  0 AS \"TRAMO\", ";
		sQuery = sQuery+"  2 AS \"INDISP_ESTADO\" ";
		sQuery = sQuery+"  FROM ";
		sQuery = sQuery+"  CENOPE_INGE_INCIDENCIAS A , ";
		sQuery = sQuery+"  CENOPE_INGE_DETALLE B , ";
		sQuery = sQuery+"  CENOPE_INGE_TRAMOS C , ";
		sQuery = sQuery+"  CENOPE_INGE_ESTADOS D , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_MOTIVO_TIPOGR E , ";
		// F is joined only inside the state-date condition and G only in the INDISP test, so rows
		// repeated across F or G rows that produce the same output are folded back by UNION.
		sQuery = sQuery+"  CENOPE_INGE_REL_EST_INC F, ";
		sQuery = sQuery+"  CENOPE_INGE_INDISP G ";
		sQuery = sQuery+"  WHERE ";
		sQuery = sQuery+"  1 = ? ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR ";
		sQuery = sQuery+"  AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO ";
		// Keeps only the tramo that ends when the incident ends, so the summary row uses that
		// tramo's C values instead of giving one row per tramo. The per-tramo branches omit this
		// line.
		sQuery = sQuery+"  AND A.FEC_HOR_FIN_TS = C.FEC_HOR_FIN_TS ";
		// Start range as in the first branch, driven by arguments 12, 13 and 14, with one more
		// escape: when argument 22 is 1, incidents in state 2 pass whatever their start. The next
		// line does the same for the end time with arguments 15, 16, 17 and 22.
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_INI_TS AND ? > A.FEC_HOR_INI_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_FIN_TS AND ? > A.FEC_HOR_FIN_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		// Grouping filter from arguments 18 and 19; it is disabled when argument 18 is 1.
		sQuery = sQuery+"  AND ( 1 = ? OR B.IND_AGRUPACION = ? ) ";
		// State filter: argument 20 equal to 1 disables it. Otherwise the state must equal
		// argument 21; or, when arguments 21 and 22 are both 1, the incident needs a
		// CENOPE_INGE_REL_EST_INC row whose FEC_HOR_ESTADO_TS, passed through TO_DATE, equals the
		// reference time of argument 23.
		sQuery = sQuery+"  AND ( 1 = ? OR A.ID_INGE_ESTADO = ? OR (1 = ? AND 1 = ? AND A.ID_INGE_INCIDENCIA = F.ID_INGE_INCIDENCIA AND TO_DATE(F.FEC_HOR_ESTADO_TS) = TO_DATE(? ) )) ";
		// Group switch: the branch returns rows when argument 24 is 1 or when its second value is
		// 1. That value is argument 10 for branches two to seven and argument 25 for the last two,
		// so with argument 24 not 1 one group can be kept and the other dropped.
		sQuery = sQuery+"  AND ( 1 = ? OR 1 = ? ) ";
		sQuery = sQuery+"  AND ( A.NUM_INDISP > 0) ";
		// INDISP_ESTADO 2 case: an interval of the tramo contains the reference time, start
		// included and end excluded. For an interval from 8 to 12, a reference of 10 matches and a
		// reference of 12 does not.
		sQuery = sQuery+"  AND (G.ID_INGE_TRAMOS = C.ID_INGE_TRAMOS AND G.FEC_HOR_INI_TS <= ? AND ? < G.FEC_HOR_FIN_TS) ";
		sQuery = sQuery+"  AND B.COD_NODO_ASOCIADO IN ( ? ) ";
		sQuery = sQuery+"  UNION ";
		// Third branch: same filters as the second, but with no end-time tie between incident and
		// tramo, so it gives one row per matching tramo (TRAMO 1).
		sQuery = sQuery+"  SELECT ";
		sQuery = sQuery+"  B.ID_INGE_DETALLE AS \"ID_DETAIL\" , ";
		sQuery = sQuery+"  B.OPTIMIST_LOCK AS \"DETAIL_OL\" , ";
		sQuery = sQuery+"  B.COD_INGE_DETALLE_USU AS \"COD_TRABAJO\" , ";
		sQuery = sQuery+"  B.COD_NODO_ASOCIADO AS \"COD_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"  B.IND_AGRUPACION AS \"IND_AGRUPACION\" , ";
		sQuery = sQuery+"  'I' AS \"TIPO_TRABAJO\" , ";
		sQuery = sQuery+"  A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" , ";
		sQuery = sQuery+"  A.ID_INGE_INCIDENCIA AS \"ID_PRINCIPAL\" , ";
		sQuery = sQuery+"  A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\" , ";
		sQuery = sQuery+"  A.ID_INGE_ESTADO AS \"ID_ESTADO\" , ";
		sQuery = sQuery+"  D.DES_ESTADO AS \"DES_ESTADO\" , ";
		// Per-tramo rows show the tramo's own start and end, so the final ORDER BY places them by
		// tramo time.
		sQuery = sQuery+"  C.FEC_HOR_INI_TS AS \"FEC_HOR_INI\" , ";
		sQuery = sQuery+"  C.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\" , ";
		sQuery = sQuery+"  A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\" , ";
		sQuery = sQuery+"  A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\" , ";
		sQuery = sQuery+"  A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\" , ";
		sQuery = sQuery+"  E.COD_MOTIVOS AS \"COD_MOTIVO\" , ";
		sQuery = sQuery+"  CENBDT_TRASLATE_VIEWID('O1I', 'DES', E.COD_MOTIVOS , 'LAN_i18N') AS \"DES_MOTIVO\" , ";
		sQuery = sQuery+"  A.NUM_INDISP AS \"NUM_INDISP\" , ";
		sQuery = sQuery+"  TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\" , ";
		sQuery = sQuery+"  TRUNC ( C.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\" , ";
		sQuery = sQuery+"  TRUNC ( ( B.POT_NOMINAL - C.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\" , ";
		// Energy of this tramo alone, where summary rows carry the detail total.
		sQuery = sQuery+"  TRUNC (C.ENE_INDISPONIBLE , 2) AS \"ENE_INDISPONIBLE\" , ";
		sQuery = sQuery+"  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , ";
		sQuery = sQuery+"  1 AS \"TRAMO\", ";
		sQuery = sQuery+"  2 AS \"INDISP_ESTADO\" ";
		sQuery = sQuery+"  FROM ";
		sQuery = sQuery+"  CENOPE_INGE_INCIDENCIAS A , ";
		sQuery = sQuery+"  CENOPE_INGE_DETALLE B , ";
		sQuery = sQuery+"  CENOPE_INGE_TRAMOS C , ";
		sQuery = sQuery+"  CENOPE_INGE_ESTADOS D , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_MOTIVO_TIPOGR E , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_EST_INC F, ";
		sQuery = sQuery+"  CENOPE_INGE_INDISP G ";
		sQuery = sQuery+"  WHERE ";
		sQuery = sQuery+"  1 = ? ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR ";
		sQuery = sQuery+"  AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_INI_TS AND ? > A.FEC_HOR_INI_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_FIN_TS AND ? > A.FEC_HOR_FIN_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 1 = ? OR B.IND_AGRUPACION = ? ) ";
		sQuery = sQuery+"  AND ( 1 = ? OR A.ID_INGE_ESTADO = ? OR (1 = ? AND 1 = ? AND A.ID_INGE_INCIDENCIA = F.ID_INGE_INCIDENCIA AND TO_DATE(F.FEC_HOR_ESTADO_TS) = TO_DATE(? ) )) ";
		sQuery = sQuery+"  AND ( 1 = ? OR 1 = ? ) ";
		sQuery = sQuery+"  AND ( A.NUM_INDISP > 0) ";
		sQuery = sQuery+"  AND (G.ID_INGE_TRAMOS = C.ID_INGE_TRAMOS AND G.FEC_HOR_INI_TS <= ? AND ? < G.FEC_HOR_FIN_TS) ";
		sQuery = sQuery+"  AND B.COD_NODO_ASOCIADO IN ( ? ) ";
		sQuery = sQuery+"  UNION ";
		// Fourth branch: summary rows with INDISP_ESTADO 1, where the tramo ending with the
		// incident has no interval containing the reference time but has one starting after it.
		sQuery = sQuery+"  SELECT ";
		sQuery = sQuery+"  B.ID_INGE_DETALLE AS \"ID_DETAIL\" , ";
		sQuery = sQuery+"  B.OPTIMIST_LOCK AS \"DETAIL_OL\" , ";
		sQuery = sQuery+"  B.COD_INGE_DETALLE_USU AS \"COD_TRABAJO\" , ";
		sQuery = sQuery+"  B.COD_NODO_ASOCIADO AS \"COD_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"  B.IND_AGRUPACION AS \"IND_AGRUPACION\" , ";
		sQuery = sQuery+"  'I' AS \"TIPO_TRABAJO\" , ";
		sQuery = sQuery+"  A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" , ";
		sQuery = sQuery+"  A.ID_INGE_INCIDENCIA AS \"ID_PRINCIPAL\" , ";
		sQuery = sQuery+"  A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\" , ";
		sQuery = sQuery+"  A.ID_INGE_ESTADO AS \"ID_ESTADO\" , ";
		sQuery = sQuery+"  D.DES_ESTADO AS \"DES_ESTADO\" , ";
		sQuery = sQuery+"  A.FEC_HOR_INI_TS AS \"FEC_HOR_INI\" , ";
		sQuery = sQuery+"  A.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\" , ";
		sQuery = sQuery+"  A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\" , ";
		sQuery = sQuery+"  A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\" , ";
		sQuery = sQuery+"  A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\" , ";
		sQuery = sQuery+"  E.COD_MOTIVOS AS \"COD_MOTIVO\" , ";
		sQuery = sQuery+"  CENBDT_TRASLATE_VIEWID('O1I', 'DES', E.COD_MOTIVOS , 'LAN_i18N') AS \"DES_MOTIVO\" , ";
		sQuery = sQuery+"  A.NUM_INDISP AS \"NUM_INDISP\" , ";
		sQuery = sQuery+"  TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\" , ";
		sQuery = sQuery+"  TRUNC ( C.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\" , ";
		sQuery = sQuery+"  TRUNC ( ( B.POT_NOMINAL - C.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\" , ";
		sQuery = sQuery+"   ( SELECT TRUNC ( SUM ( ENE_INDISPONIBLE ) , 2 ) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA ) AS \"ENE_INDISPONIBLE\" , ";
		sQuery = sQuery+"  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , ";
		sQuery = sQuery+"  0 AS \"TRAMO\", ";
		sQuery = sQuery+"  1 AS \"INDISP_ESTADO\" ";
		sQuery = sQuery+"  FROM ";
		sQuery = sQuery+"  CENOPE_INGE_INCIDENCIAS A , ";
		sQuery = sQuery+"  CENOPE_INGE_DETALLE B , ";
		sQuery = sQuery+"  CENOPE_INGE_TRAMOS C , ";
		sQuery = sQuery+"  CENOPE_INGE_ESTADOS D , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_MOTIVO_TIPOGR E , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_EST_INC F, ";
		sQuery = sQuery+"  CENOPE_INGE_INDISP G ";
		sQuery = sQuery+"  WHERE ";
		sQuery = sQuery+"  1 = ? ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR ";
		sQuery = sQuery+"  AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO ";
		sQuery = sQuery+"  AND A.FEC_HOR_FIN_TS = C.FEC_HOR_FIN_TS ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_INI_TS AND ? > A.FEC_HOR_INI_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_FIN_TS AND ? > A.FEC_HOR_FIN_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 1 = ? OR B.IND_AGRUPACION = ? ) ";
		sQuery = sQuery+"  AND ( 1 = ? OR A.ID_INGE_ESTADO = ? OR (1 = ? AND 1 = ? AND A.ID_INGE_INCIDENCIA = F.ID_INGE_INCIDENCIA AND TO_DATE(F.FEC_HOR_ESTADO_TS) = TO_DATE(? ) )) ";
		sQuery = sQuery+"  AND ( 1 = ? OR 1 = ? ) ";
		sQuery = sQuery+"  AND ( A.NUM_INDISP > 0) ";
		// Drops tramos with any interval containing the reference time. At reference 10, a tramo
		// with intervals from 8 to 12 and from 13 to 15 is listed under INDISP_ESTADO 2, not here.
		sQuery = sQuery+"  AND (C.ID_INGE_TRAMOS NOT IN (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_INDISP WHERE ? >= FEC_HOR_INI_TS AND ? < FEC_HOR_FIN_TS)) ";
		// Requires an interval that starts strictly after the reference; at reference 10, an
		// interval from 11 to 14 qualifies.
		sQuery = sQuery+"  AND (G.ID_INGE_TRAMOS = C.ID_INGE_TRAMOS AND G.FEC_HOR_INI_TS > ? ) ";
		sQuery = sQuery+"  AND B.COD_NODO_ASOCIADO IN ( ? ) ";
		sQuery = sQuery+"  UNION ";
		// Fifth branch: the per-tramo form of the fourth, with TRAMO 1 and the tramo's own dates
		// and energy.
		sQuery = sQuery+"  SELECT ";
		sQuery = sQuery+"  B.ID_INGE_DETALLE AS \"ID_DETAIL\" , ";
		sQuery = sQuery+"  B.OPTIMIST_LOCK AS \"DETAIL_OL\" , ";
		sQuery = sQuery+"  B.COD_INGE_DETALLE_USU AS \"COD_TRABAJO\" , ";
		sQuery = sQuery+"  B.COD_NODO_ASOCIADO AS \"COD_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"  B.IND_AGRUPACION AS \"IND_AGRUPACION\" , ";
		sQuery = sQuery+"  'I' AS \"TIPO_TRABAJO\" , ";
		sQuery = sQuery+"  A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" , ";
		sQuery = sQuery+"  A.ID_INGE_INCIDENCIA AS \"ID_PRINCIPAL\" , ";
		sQuery = sQuery+"  A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\" , ";
		sQuery = sQuery+"  A.ID_INGE_ESTADO AS \"ID_ESTADO\" , ";
		sQuery = sQuery+"  D.DES_ESTADO AS \"DES_ESTADO\" , ";
		sQuery = sQuery+"  C.FEC_HOR_INI_TS AS \"FEC_HOR_INI\" , ";
		sQuery = sQuery+"  C.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\" , ";
		sQuery = sQuery+"  A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\" , ";
		sQuery = sQuery+"  A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\" , ";
		sQuery = sQuery+"  A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\" , ";
		sQuery = sQuery+"  E.COD_MOTIVOS AS \"COD_MOTIVO\" , ";
		sQuery = sQuery+"  CENBDT_TRASLATE_VIEWID('O1I', 'DES', E.COD_MOTIVOS , 'LAN_i18N') AS \"DES_MOTIVO\" , ";
		sQuery = sQuery+"  A.NUM_INDISP AS \"NUM_INDISP\" , ";
		sQuery = sQuery+"  TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\" , ";
		sQuery = sQuery+"  TRUNC ( C.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\" , ";
		sQuery = sQuery+"  TRUNC ( ( B.POT_NOMINAL - C.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\" , ";
		sQuery = sQuery+"  TRUNC (C.ENE_INDISPONIBLE , 2) AS \"ENE_INDISPONIBLE\" , ";
		sQuery = sQuery+"  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , ";
		sQuery = sQuery+"  1 AS \"TRAMO\", ";
		sQuery = sQuery+"  1 AS \"INDISP_ESTADO\" ";
		sQuery = sQuery+"  FROM ";
		sQuery = sQuery+"  CENOPE_INGE_INCIDENCIAS A , ";
		sQuery = sQuery+"  CENOPE_INGE_DETALLE B , ";
		sQuery = sQuery+"  CENOPE_INGE_TRAMOS C , ";
		sQuery = sQuery+"  CENOPE_INGE_ESTADOS D , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_MOTIVO_TIPOGR E , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_EST_INC F, ";
		sQuery = sQuery+"  CENOPE_INGE_INDISP G ";
		sQuery = sQuery+"  WHERE ";
		sQuery = sQuery+"  1 = ? ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR ";
		sQuery = sQuery+"  AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_INI_TS AND ? > A.FEC_HOR_INI_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_FIN_TS AND ? > A.FEC_HOR_FIN_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 1 = ? OR B.IND_AGRUPACION = ? ) ";
		sQuery = sQuery+"  AND ( 1 = ? OR A.ID_INGE_ESTADO = ? OR (1 = ? AND 1 = ? AND A.ID_INGE_INCIDENCIA = F.ID_INGE_INCIDENCIA AND TO_DATE(F.FEC_HOR_ESTADO_TS) = TO_DATE(? ) )) ";
		sQuery = sQuery+"  AND ( 1 = ? OR 1 = ? ) ";
		sQuery = sQuery+"  AND ( A.NUM_INDISP > 0) ";
		sQuery = sQuery+"  AND (C.ID_INGE_TRAMOS NOT IN (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_INDISP WHERE ? >= FEC_HOR_INI_TS AND ? < FEC_HOR_FIN_TS)) ";
		sQuery = sQuery+"  AND (G.ID_INGE_TRAMOS = C.ID_INGE_TRAMOS AND G.FEC_HOR_INI_TS > ? ) ";
		sQuery = sQuery+"  AND B.COD_NODO_ASOCIADO IN ( ? ) ";
		sQuery = sQuery+"  UNION ";
		// Sixth branch: summary rows with INDISP_ESTADO 3, where every interval of the tramo
		// ending with the incident has ended by the reference time.
		sQuery = sQuery+"  SELECT ";
		sQuery = sQuery+"  B.ID_INGE_DETALLE AS \"ID_DETAIL\" , ";
		sQuery = sQuery+"  B.OPTIMIST_LOCK AS \"DETAIL_OL\" , ";
		sQuery = sQuery+"  B.COD_INGE_DETALLE_USU AS \"COD_TRABAJO\" , ";
		sQuery = sQuery+"  B.COD_NODO_ASOCIADO AS \"COD_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"  B.IND_AGRUPACION AS \"IND_AGRUPACION\" , ";
		sQuery = sQuery+"  'I' AS \"TIPO_TRABAJO\" , ";
		sQuery = sQuery+"  A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" , ";
		sQuery = sQuery+"  A.ID_INGE_INCIDENCIA AS \"ID_PRINCIPAL\" , ";
		sQuery = sQuery+"  A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\" , ";
		sQuery = sQuery+"  A.ID_INGE_ESTADO AS \"ID_ESTADO\" , ";
		sQuery = sQuery+"  D.DES_ESTADO AS \"DES_ESTADO\" , ";
		sQuery = sQuery+"  A.FEC_HOR_INI_TS AS \"FEC_HOR_INI\" , ";
		sQuery = sQuery+"  A.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\" , ";
		sQuery = sQuery+"  A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\" , ";
		sQuery = sQuery+"  A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\" , ";
		sQuery = sQuery+"  A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\" , ";
		sQuery = sQuery+"  E.COD_MOTIVOS AS \"COD_MOTIVO\" , ";
		sQuery = sQuery+"  CENBDT_TRASLATE_VIEWID('O1I', 'DES', E.COD_MOTIVOS , 'LAN_i18N') AS \"DES_MOTIVO\" , ";
		sQuery = sQuery+"  A.NUM_INDISP AS \"NUM_INDISP\" , ";
		sQuery = sQuery+"  TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\" , ";
		sQuery = sQuery+"  TRUNC ( C.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\" , ";
		sQuery = sQuery+"  TRUNC ( ( B.POT_NOMINAL - C.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\" , ";
		sQuery = sQuery+"   ( SELECT TRUNC ( SUM ( ENE_INDISPONIBLE ) , 2 ) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA ) AS \"ENE_INDISPONIBLE\" , ";
		sQuery = sQuery+"  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , ";
		sQuery = sQuery+"  0 AS \"TRAMO\", ";
		sQuery = sQuery+"  3 AS \"INDISP_ESTADO\" ";
		sQuery = sQuery+"  FROM ";
		sQuery = sQuery+"  CENOPE_INGE_INCIDENCIAS A , ";
		sQuery = sQuery+"  CENOPE_INGE_DETALLE B , ";
		sQuery = sQuery+"  CENOPE_INGE_TRAMOS C , ";
		sQuery = sQuery+"  CENOPE_INGE_ESTADOS D , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_MOTIVO_TIPOGR E , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_EST_INC F, ";
		sQuery = sQuery+"  CENOPE_INGE_INDISP G ";
		sQuery = sQuery+"  WHERE ";
		sQuery = sQuery+"  1 = ? ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR ";
		sQuery = sQuery+"  AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO ";
		sQuery = sQuery+"  AND A.FEC_HOR_FIN_TS = C.FEC_HOR_FIN_TS ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_INI_TS AND ? > A.FEC_HOR_INI_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_FIN_TS AND ? > A.FEC_HOR_FIN_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 1 = ? OR B.IND_AGRUPACION = ? ) ";
		sQuery = sQuery+"  AND ( 1 = ? OR A.ID_INGE_ESTADO = ? OR (1 = ? AND 1 = ? AND A.ID_INGE_INCIDENCIA = F.ID_INGE_INCIDENCIA AND TO_DATE(F.FEC_HOR_ESTADO_TS) = TO_DATE(? ) )) ";
		sQuery = sQuery+"  AND ( 1 = ? OR 1 = ? ) ";
		sQuery = sQuery+"  AND ( A.NUM_INDISP > 0) ";
		// Drops any tramo with an interval ending after the reference. At reference 10, intervals
		// from 6 to 9 and from 11 to 14 put the tramo under INDISP_ESTADO 1 instead.
		sQuery = sQuery+"  AND (C.ID_INGE_TRAMOS NOT IN (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_INDISP WHERE ? < FEC_HOR_FIN_TS)) ";
		// An end equal to the reference counts as finished, matching the end-exclusive test of the
		// second branch: an interval from 8 to 10 at reference 10 lands here.
		sQuery = sQuery+"  AND (G.ID_INGE_TRAMOS = C.ID_INGE_TRAMOS AND G.FEC_HOR_FIN_TS <= ? ) ";
		sQuery = sQuery+"  AND B.COD_NODO_ASOCIADO IN ( ? ) ";
		sQuery = sQuery+"  UNION ";
		// Seventh branch: the per-tramo form of the sixth.
		sQuery = sQuery+"  SELECT ";
		sQuery = sQuery+"  B.ID_INGE_DETALLE AS \"ID_DETAIL\" , ";
		sQuery = sQuery+"  B.OPTIMIST_LOCK AS \"DETAIL_OL\" , ";
		sQuery = sQuery+"  B.COD_INGE_DETALLE_USU AS \"COD_TRABAJO\" , ";
		sQuery = sQuery+"  B.COD_NODO_ASOCIADO AS \"COD_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"  B.IND_AGRUPACION AS \"IND_AGRUPACION\" , ";
		sQuery = sQuery+"  'I' AS \"TIPO_TRABAJO\" , ";
		sQuery = sQuery+"  A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" , ";
		sQuery = sQuery+"  A.ID_INGE_INCIDENCIA AS \"ID_PRINCIPAL\" , ";
		sQuery = sQuery+"  A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\" , ";
		sQuery = sQuery+"  A.ID_INGE_ESTADO AS \"ID_ESTADO\" , ";
		sQuery = sQuery+"  D.DES_ESTADO AS \"DES_ESTADO\" , ";
		sQuery = sQuery+"  C.FEC_HOR_INI_TS AS \"FEC_HOR_INI\" , ";
		sQuery = sQuery+"  C.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\" , ";
		sQuery = sQuery+"  A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\" , ";
		sQuery = sQuery+"  A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\" , ";
		sQuery = sQuery+"  A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\" , ";
		sQuery = sQuery+"  E.COD_MOTIVOS AS \"COD_MOTIVO\" , ";
		sQuery = sQuery+"  CENBDT_TRASLATE_VIEWID('O1I', 'DES', E.COD_MOTIVOS , 'LAN_i18N') AS \"DES_MOTIVO\" , ";
		sQuery = sQuery+"  A.NUM_INDISP AS \"NUM_INDISP\" , ";
		sQuery = sQuery+"  TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\" , ";
		sQuery = sQuery+"  TRUNC ( C.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\" , ";
		sQuery = sQuery+"  TRUNC ( ( B.POT_NOMINAL - C.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\" , ";
		sQuery = sQuery+"  TRUNC (C.ENE_INDISPONIBLE , 2) AS \"ENE_INDISPONIBLE\" , ";
		sQuery = sQuery+"  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , ";
		sQuery = sQuery+"  1 AS \"TRAMO\", ";
		sQuery = sQuery+"  3 AS \"INDISP_ESTADO\" ";
		sQuery = sQuery+"  FROM ";
		sQuery = sQuery+"  CENOPE_INGE_INCIDENCIAS A , ";
		sQuery = sQuery+"  CENOPE_INGE_DETALLE B , ";
		sQuery = sQuery+"  CENOPE_INGE_TRAMOS C , ";
		sQuery = sQuery+"  CENOPE_INGE_ESTADOS D , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_MOTIVO_TIPOGR E , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_EST_INC F, ";
		sQuery = sQuery+"  CENOPE_INGE_INDISP G ";
		sQuery = sQuery+"  WHERE ";
		sQuery = sQuery+"  1 = ? ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR ";
		sQuery = sQuery+"  AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_INI_TS AND ? > A.FEC_HOR_INI_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2) ) ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_FIN_TS AND ? > A.FEC_HOR_FIN_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2) ) ";
		sQuery = sQuery+"  AND ( 1 = ? OR B.IND_AGRUPACION = ? ) ";
		sQuery = sQuery+"  AND ( 1 = ? OR A.ID_INGE_ESTADO = ? OR (1 = ? AND 1 = ? AND A.ID_INGE_INCIDENCIA = F.ID_INGE_INCIDENCIA AND TO_DATE(F.FEC_HOR_ESTADO_TS) = TO_DATE(? ) )) ";
		sQuery = sQuery+"  AND ( 1 = ? OR 1 = ? ) ";
		sQuery = sQuery+"  AND ( A.NUM_INDISP > 0) ";
		sQuery = sQuery+"  AND (C.ID_INGE_TRAMOS NOT IN (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_INDISP WHERE ? < FEC_HOR_FIN_TS)) ";
		sQuery = sQuery+"  AND (G.ID_INGE_TRAMOS = C.ID_INGE_TRAMOS AND G.FEC_HOR_FIN_TS <= ? ) ";
		sQuery = sQuery+"  AND B.COD_NODO_ASOCIADO IN ( ? ) ";
		sQuery = sQuery+"  UNION ";
		// Eighth branch: summary rows with INDISP_ESTADO 0 for incidents with NUM_INDISP 0, with
		// no INDISP table involved.
		sQuery = sQuery+"  SELECT ";
		sQuery = sQuery+"  B.ID_INGE_DETALLE AS \"ID_DETAIL\" , ";
		sQuery = sQuery+"  B.OPTIMIST_LOCK AS \"DETAIL_OL\" , ";
		sQuery = sQuery+"  B.COD_INGE_DETALLE_USU AS \"COD_TRABAJO\" , ";
		sQuery = sQuery+"  B.COD_NODO_ASOCIADO AS \"COD_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"  B.IND_AGRUPACION AS \"IND_AGRUPACION\" , ";
		sQuery = sQuery+"  'I' AS \"TIPO_TRABAJO\" , ";
		sQuery = sQuery+"  A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" , ";
		sQuery = sQuery+"  A.ID_INGE_INCIDENCIA AS \"ID_PRINCIPAL\" , ";
		sQuery = sQuery+"  A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\" , ";
		sQuery = sQuery+"  A.ID_INGE_ESTADO AS \"ID_ESTADO\" , ";
		sQuery = sQuery+"  D.DES_ESTADO AS \"DES_ESTADO\" , ";
		sQuery = sQuery+"  A.FEC_HOR_INI_TS AS \"FEC_HOR_INI\" , ";
		sQuery = sQuery+"  A.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\" , ";
		sQuery = sQuery+"  A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\" , ";
		sQuery = sQuery+"  A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\" , ";
		sQuery = sQuery+"  A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\" , ";
		sQuery = sQuery+"  E.COD_MOTIVOS AS \"COD_MOTIVO\" , ";
		sQuery = sQuery+"  CENBDT_TRASLATE_VIEWID('O1I', 'DES', E.COD_MOTIVOS , 'LAN_i18N') AS \"DES_MOTIVO\" , ";
		sQuery = sQuery+"  A.NUM_INDISP AS \"NUM_INDISP\" , ";
		sQuery = sQuery+"  TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\" , ";
		sQuery = sQuery+"  TRUNC ( C.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\" , ";
		sQuery = sQuery+"  TRUNC ( ( B.POT_NOMINAL - C.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\" , ";
		sQuery = sQuery+"   ( SELECT TRUNC ( SUM ( ENE_INDISPONIBLE ) , 2 ) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA ) AS \"ENE_INDISPONIBLE\" , ";
		sQuery = sQuery+"  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , ";
		sQuery = sQuery+"  0 AS \"TRAMO\", ";
		sQuery = sQuery+"  0 AS \"INDISP_ESTADO\" ";
		sQuery = sQuery+"  FROM ";
		sQuery = sQuery+"  CENOPE_INGE_INCIDENCIAS A , ";
		sQuery = sQuery+"  CENOPE_INGE_DETALLE B , ";
		sQuery = sQuery+"  CENOPE_INGE_TRAMOS C , ";
		sQuery = sQuery+"  CENOPE_INGE_ESTADOS D , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_MOTIVO_TIPOGR E , ";
		// G is absent from this branch and the last, so here argument 23 serves only the
		// state-date condition.
		sQuery = sQuery+"  CENOPE_INGE_REL_EST_INC F ";
		sQuery = sQuery+"  WHERE ";
		sQuery = sQuery+"  1 = ? ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR ";
		sQuery = sQuery+"  AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO ";
		sQuery = sQuery+"  AND A.FEC_HOR_FIN_TS = C.FEC_HOR_FIN_TS ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_INI_TS AND ? > A.FEC_HOR_INI_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_FIN_TS AND ? > A.FEC_HOR_FIN_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 1 = ? OR B.IND_AGRUPACION = ? ) ";
		sQuery = sQuery+"  AND ( 1 = ? OR A.ID_INGE_ESTADO = ? OR (1 = ? AND 1 = ? AND A.ID_INGE_INCIDENCIA = F.ID_INGE_INCIDENCIA AND TO_DATE(F.FEC_HOR_ESTADO_TS) = TO_DATE(? ) )) ";
		sQuery = sQuery+"  AND ( 1 = ? OR 1 = ? ) ";
		sQuery = sQuery+"  AND ( A.NUM_INDISP = 0 ) ";
		sQuery = sQuery+"  AND B.COD_NODO_ASOCIADO IN ( ? ) ";
		sQuery = sQuery+"  UNION ";
		// Ninth branch: per-tramo rows for the same NUM_INDISP 0 incidents. There is no end-time
		// tie between A and C, so every tramo appears.
		sQuery = sQuery+"  SELECT ";
		sQuery = sQuery+"  B.ID_INGE_DETALLE AS \"ID_DETAIL\" , ";
		sQuery = sQuery+"  B.OPTIMIST_LOCK AS \"DETAIL_OL\" , ";
		sQuery = sQuery+"  B.COD_INGE_DETALLE_USU AS \"COD_TRABAJO\" , ";
		sQuery = sQuery+"  B.COD_NODO_ASOCIADO AS \"COD_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_NODO_ASOCIADO\" , ";
		sQuery = sQuery+"  B.IND_AGRUPACION AS \"IND_AGRUPACION\" , ";
		sQuery = sQuery+"  'I' AS \"TIPO_TRABAJO\" , ";
		sQuery = sQuery+"  A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" , ";
		sQuery = sQuery+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" , ";
		sQuery = sQuery+"  A.ID_INGE_INCIDENCIA AS \"ID_PRINCIPAL\" , ";
		sQuery = sQuery+"  A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\" , ";
		sQuery = sQuery+"  A.ID_INGE_ESTADO AS \"ID_ESTADO\" , ";
		sQuery = sQuery+"  D.DES_ESTADO AS \"DES_ESTADO\" , ";
		sQuery = sQuery+"  C.FEC_HOR_INI_TS AS \"FEC_HOR_INI\" , ";
		sQuery = sQuery+"  C.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\" , ";
		sQuery = sQuery+"  A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\" , ";
		sQuery = sQuery+"  A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\" , ";
		sQuery = sQuery+"  A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\" , ";
		sQuery = sQuery+"  E.COD_MOTIVOS AS \"COD_MOTIVO\" , ";
		sQuery = sQuery+"  CENBDT_TRASLATE_VIEWID('O1I', 'DES', E.COD_MOTIVOS , 'LAN_i18N') AS \"DES_MOTIVO\" , ";
		sQuery = sQuery+"  A.NUM_INDISP AS \"NUM_INDISP\" , ";
		sQuery = sQuery+"  TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\" , ";
		sQuery = sQuery+"  TRUNC ( C.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\" , ";
		sQuery = sQuery+"  TRUNC ( ( B.POT_NOMINAL - C.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\" , ";
		sQuery = sQuery+"  TRUNC (C.ENE_INDISPONIBLE , 2) AS \"ENE_INDISPONIBLE\" , ";
		sQuery = sQuery+"  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , ";
		sQuery = sQuery+"  1 AS \"TRAMO\", ";
		sQuery = sQuery+"  0 AS \"INDISP_ESTADO\" ";
		sQuery = sQuery+"  FROM ";
		sQuery = sQuery+"  CENOPE_INGE_INCIDENCIAS A , ";
		sQuery = sQuery+"  CENOPE_INGE_DETALLE B , ";
		sQuery = sQuery+"  CENOPE_INGE_TRAMOS C , ";
		sQuery = sQuery+"  CENOPE_INGE_ESTADOS D , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_MOTIVO_TIPOGR E , ";
		sQuery = sQuery+"  CENOPE_INGE_REL_EST_INC F ";
		sQuery = sQuery+"  WHERE ";
		sQuery = sQuery+"  1 = ? ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE ";
		sQuery = sQuery+"  AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA ";
		sQuery = sQuery+"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR ";
		sQuery = sQuery+"  AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_INI_TS AND ? > A.FEC_HOR_INI_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 0 = ? OR ( ? < A.FEC_HOR_FIN_TS AND ? > A.FEC_HOR_FIN_TS ) OR (1 = ? AND A.ID_INGE_ESTADO = 2)) ";
		sQuery = sQuery+"  AND ( 1 = ? OR B.IND_AGRUPACION = ? ) ";
		sQuery = sQuery+"  AND ( 1 = ? OR A.ID_INGE_ESTADO = ? OR (1 = ? AND 1 = ? AND A.ID_INGE_INCIDENCIA = F.ID_INGE_INCIDENCIA AND TO_DATE(F.FEC_HOR_ESTADO_TS) = TO_DATE(? ) )) ";
		sQuery = sQuery+"  AND ( 1 = ? OR 1 = ? ) ";
		sQuery = sQuery+"  AND ( A.NUM_INDISP = 0 ) AND B.COD_NODO_ASOCIADO IN ( ? ) ";
		// The sort covers the whole UNION, using the first branch's aliases; descargo and incident
		// details are mixed by ID_DETAIL. Within one detail, rows go by start ascending and then
		// end descending, so a summary row sharing its start with its first tramo comes first when
		// the incident ends later.
		sQuery = sQuery+"  ORDER BY ID_DETAIL, FEC_HOR_INI ASC,FEC_HOR_FIN DESC, IND_AGRUPACION , COD_TRABAJO ASC";
		// The marker is replaced before PatternTemplateSQL sees the text, so argument values
		// containing LAN_i18N are left as given.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		vQueryArgument = (Vector) vArguments.get(0);
		// Exactly 27 values are required: indices 0 to 9 serve the descargo branch and 10 to 26
		// the incident branches. Any other count gives code 1.
		if (vQueryArgument.size() != 27)
			throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
		// Set before every cast, so that a ClassCastException reports whether an array or a plain
		// String was the wrong type.
		boolean bArrayExpected = false;
		try {
			// Indices follow the order of the ? marks. The branches hold 10, 21, 21, 22, 22, 21,
			// 21, 19 and 19 of them, 176 in all, filled as 0 to 175 below, so adding or removing a
			// mark shifts every later index.
			PatternTemplateSQL ptSQL  = new PatternTemplateSQL(sQuery);
			try {
				bArrayExpected = false;
				// Plain values go in unchanged with flag 0.
				ptSQL.setArgument(0, (String) vQueryArgument.get(0), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(1, (String) vQueryArgument.get(1), 0);
				
				bArrayExpected = false;
				// Dates are wrapped in a TO_DATE literal with flag 1. Doubling quotes keeps a
				// value containing ' inside that literal, so a'b becomes 'a''b'. A null value
				// throws NullPointerException here, which the ClassCastException handler does not
				// catch.
				ptSQL.setArgument(2, "TO_DATE('"+((String) vQueryArgument.get(2)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(3, "TO_DATE('"+((String) vQueryArgument.get(3)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(4, (String) vQueryArgument.get(4), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(5, "TO_DATE('"+((String) vQueryArgument.get(5)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(6, "TO_DATE('"+((String) vQueryArgument.get(6)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(7, (String) vQueryArgument.get(7), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(8, (String) vQueryArgument.get(8), 0);
				
				// Element list of the descargo branch: it must be a String array, and an empty
				// array is refused with code 19.
				bArrayExpected = true;
				if (((String[])  vQueryArgument.get(9)).length == 0)
					throw new isf.util.GcqsQuerySystemException(19L,  "Empty arrays not allowed");
				ptSQL.setArgumentArray(9, (String[]) vQueryArgument.get(9), 0);
				
				bArrayExpected = false;
				// First incident branch. Its whole-branch switch takes argument 11, and the same
				// sequence over arguments 11 to 24 repeats in each incident branch.
				ptSQL.setArgument(10, (String) vQueryArgument.get(11), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(11, (String) vQueryArgument.get(12), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(12, "TO_DATE('"+((String) vQueryArgument.get(13)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(13, "TO_DATE('"+((String) vQueryArgument.get(14)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				// Argument 22 fills the state-2 escape of the start range; it is used again in the
				// end range and in the state-date condition.
				ptSQL.setArgument(14, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(15, (String) vQueryArgument.get(15), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(16, "TO_DATE('"+((String) vQueryArgument.get(16)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(17, "TO_DATE('"+((String) vQueryArgument.get(17)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(18, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(19, (String) vQueryArgument.get(18), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(20, (String) vQueryArgument.get(19), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(21, (String) vQueryArgument.get(20), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(22, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				// Argument 21 is used twice: as the state to match, and as one of the two flags
				// that enable the state-date test.
				ptSQL.setArgument(23, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(24, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				// Reference time for the state-date comparison.
				ptSQL.setArgument(25, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(26, (String) vQueryArgument.get(24), 0);
				
				bArrayExpected = false;
				// Second value of the group switch: argument 10 in branches two to seven.
				ptSQL.setArgument(27, (String) vQueryArgument.get(10), 0);
				
				bArrayExpected = false;
				// Both ends of the INDISP containment test take the same reference time from
				// argument 23.
				ptSQL.setArgument(28, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(29, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				// The same array from argument 26 fills the element list of each of the eight
				// incident branches, and is checked for emptiness each time.
				bArrayExpected = true;
				if (((String[])  vQueryArgument.get(26)).length == 0)
					throw new isf.util.GcqsQuerySystemException(19L,  "Empty arrays not allowed");
				ptSQL.setArgumentArray(30, (String[]) vQueryArgument.get(26), 0);
				
				bArrayExpected = false;
				// Third branch, starting at index 31, mapped like the second.
				ptSQL.setArgument(31, (String) vQueryArgument.get(11), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(32, (String) vQueryArgument.get(12), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(33, "TO_DATE('"+((String) vQueryArgument.get(13)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(34, "TO_DATE('"+((String) vQueryArgument.get(14)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(35, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(36, (String) vQueryArgument.get(15), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(37, "TO_DATE('"+((String) vQueryArgument.get(16)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(38, "TO_DATE('"+((String) vQueryArgument.get(17)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(39, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(40, (String) vQueryArgument.get(18), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(41, (String) vQueryArgument.get(19), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(42, (String) vQueryArgument.get(20), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(43, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(44, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(45, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(46, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(47, (String) vQueryArgument.get(24), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(48, (String) vQueryArgument.get(10), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(49, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(50, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = true;
				if (((String[])  vQueryArgument.get(26)).length == 0)
					throw new isf.util.GcqsQuerySystemException(19L,  "Empty arrays not allowed");
				ptSQL.setArgumentArray(51, (String[]) vQueryArgument.get(26), 0);
				
				bArrayExpected = false;
				// Fourth branch, starting at index 52; its extra INDISP tests add one mark, for 22
				// in all.
				ptSQL.setArgument(52, (String) vQueryArgument.get(11), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(53, (String) vQueryArgument.get(12), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(54, "TO_DATE('"+((String) vQueryArgument.get(13)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(55, "TO_DATE('"+((String) vQueryArgument.get(14)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(56, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(57, (String) vQueryArgument.get(15), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(58, "TO_DATE('"+((String) vQueryArgument.get(16)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(59, "TO_DATE('"+((String) vQueryArgument.get(17)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(60, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(61, (String) vQueryArgument.get(18), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(62, (String) vQueryArgument.get(19), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(63, (String) vQueryArgument.get(20), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(64, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(65, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(66, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(67, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(68, (String) vQueryArgument.get(24), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(69, (String) vQueryArgument.get(10), 0);
				
				bArrayExpected = false;
				// Indices 70 to 72 give the reference time to the two marks of the NOT IN subquery
				// and to the start-after test.
				ptSQL.setArgument(70, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(71, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(72, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = true;
				if (((String[])  vQueryArgument.get(26)).length == 0)
					throw new isf.util.GcqsQuerySystemException(19L,  "Empty arrays not allowed");
				ptSQL.setArgumentArray(73, (String[]) vQueryArgument.get(26), 0);
				
				bArrayExpected = false;
				// Fifth branch, starting at index 74, mapped like the fourth.
				ptSQL.setArgument(74, (String) vQueryArgument.get(11), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(75, (String) vQueryArgument.get(12), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(76, "TO_DATE('"+((String) vQueryArgument.get(13)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(77, "TO_DATE('"+((String) vQueryArgument.get(14)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(78, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(79, (String) vQueryArgument.get(15), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(80, "TO_DATE('"+((String) vQueryArgument.get(16)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(81, "TO_DATE('"+((String) vQueryArgument.get(17)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(82, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(83, (String) vQueryArgument.get(18), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(84, (String) vQueryArgument.get(19), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(85, (String) vQueryArgument.get(20), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(86, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(87, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(88, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(89, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(90, (String) vQueryArgument.get(24), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(91, (String) vQueryArgument.get(10), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(92, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(93, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(94, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = true;
				if (((String[])  vQueryArgument.get(26)).length == 0)
					throw new isf.util.GcqsQuerySystemException(19L,  "Empty arrays not allowed");
				ptSQL.setArgumentArray(95, (String[]) vQueryArgument.get(26), 0);
				
				bArrayExpected = false;
				// Sixth branch, starting at index 96. Its NOT IN subquery has a single mark, index
				// 114, and the end-by test is index 115.
				ptSQL.setArgument(96, (String) vQueryArgument.get(11), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(97, (String) vQueryArgument.get(12), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(98, "TO_DATE('"+((String) vQueryArgument.get(13)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(99, "TO_DATE('"+((String) vQueryArgument.get(14)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(100, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(101, (String) vQueryArgument.get(15), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(102, "TO_DATE('"+((String) vQueryArgument.get(16)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(103, "TO_DATE('"+((String) vQueryArgument.get(17)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(104, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(105, (String) vQueryArgument.get(18), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(106, (String) vQueryArgument.get(19), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(107, (String) vQueryArgument.get(20), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(108, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(109, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(110, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(111, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(112, (String) vQueryArgument.get(24), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(113, (String) vQueryArgument.get(10), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(114, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(115, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = true;
				if (((String[])  vQueryArgument.get(26)).length == 0)
					throw new isf.util.GcqsQuerySystemException(19L,  "Empty arrays not allowed");
				ptSQL.setArgumentArray(116, (String[]) vQueryArgument.get(26), 0);
				
				bArrayExpected = false;
				// Seventh branch, starting at index 117, mapped like the sixth.
				ptSQL.setArgument(117, (String) vQueryArgument.get(11), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(118, (String) vQueryArgument.get(12), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(119, "TO_DATE('"+((String) vQueryArgument.get(13)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(120, "TO_DATE('"+((String) vQueryArgument.get(14)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(121, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(122, (String) vQueryArgument.get(15), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(123, "TO_DATE('"+((String) vQueryArgument.get(16)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(124, "TO_DATE('"+((String) vQueryArgument.get(17)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(125, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(126, (String) vQueryArgument.get(18), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(127, (String) vQueryArgument.get(19), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(128, (String) vQueryArgument.get(20), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(129, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(130, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(131, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(132, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(133, (String) vQueryArgument.get(24), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(134, (String) vQueryArgument.get(10), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(135, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(136, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = true;
				if (((String[])  vQueryArgument.get(26)).length == 0)
					throw new isf.util.GcqsQuerySystemException(19L,  "Empty arrays not allowed");
				ptSQL.setArgumentArray(137, (String[]) vQueryArgument.get(26), 0);
				
				bArrayExpected = false;
				// Eighth branch, starting at index 138; with no INDISP tests it holds 19 marks.
				ptSQL.setArgument(138, (String) vQueryArgument.get(11), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(139, (String) vQueryArgument.get(12), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(140, "TO_DATE('"+((String) vQueryArgument.get(13)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(141, "TO_DATE('"+((String) vQueryArgument.get(14)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(142, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(143, (String) vQueryArgument.get(15), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(144, "TO_DATE('"+((String) vQueryArgument.get(16)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(145, "TO_DATE('"+((String) vQueryArgument.get(17)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(146, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(147, (String) vQueryArgument.get(18), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(148, (String) vQueryArgument.get(19), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(149, (String) vQueryArgument.get(20), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(150, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(151, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(152, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(153, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(154, (String) vQueryArgument.get(24), 0);
				
				bArrayExpected = false;
				// Second value of the group switch for the NUM_INDISP 0 branches: argument 25
				// instead of argument 10.
				ptSQL.setArgument(155, (String) vQueryArgument.get(25), 0);
				
				bArrayExpected = true;
				if (((String[])  vQueryArgument.get(26)).length == 0)
					throw new isf.util.GcqsQuerySystemException(19L,  "Empty arrays not allowed");
				ptSQL.setArgumentArray(156, (String[]) vQueryArgument.get(26), 0);
				
				bArrayExpected = false;
				// Ninth branch, starting at index 157, mapped like the eighth.
				ptSQL.setArgument(157, (String) vQueryArgument.get(11), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(158, (String) vQueryArgument.get(12), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(159, "TO_DATE('"+((String) vQueryArgument.get(13)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(160, "TO_DATE('"+((String) vQueryArgument.get(14)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(161, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(162, (String) vQueryArgument.get(15), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(163, "TO_DATE('"+((String) vQueryArgument.get(16)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(164, "TO_DATE('"+((String) vQueryArgument.get(17)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(165, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(166, (String) vQueryArgument.get(18), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(167, (String) vQueryArgument.get(19), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(168, (String) vQueryArgument.get(20), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(169, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(170, (String) vQueryArgument.get(21), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(171, (String) vQueryArgument.get(22), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(172, "TO_DATE('"+((String) vQueryArgument.get(23)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				
				bArrayExpected = false;
				ptSQL.setArgument(173, (String) vQueryArgument.get(24), 0);
				
				bArrayExpected = false;
				ptSQL.setArgument(174, (String) vQueryArgument.get(25), 0);
				
				bArrayExpected = true;
				if (((String[])  vQueryArgument.get(26)).length == 0)
					throw new isf.util.GcqsQuerySystemException(19L,  "Empty arrays not allowed");
				ptSQL.setArgumentArray(175, (String[]) vQueryArgument.get(26), 0);
				
				// The complete text is prepared with no further binding; nBrowseMode sets the
				// ResultSet type and rows are read-only. ps then serves executeQuerys and
				// closeStatements.
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// 0 is the JDBC value for no row limit, matching getMaxNumberOfRecords.
				ps.setMaxRows(0);
			}
			catch (isf.util.NotEnoughArgumentsException neaex) {
				// Rewrapped as an SQLException, so execute reports it with code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex) {
			// Code 11 when an array slot held something else, 12 when a plain slot did; a String
			// at argument 26, for example, gives code 11.
			throw new isf.util.GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value")+" was expected");
		}
	}

/**
 * Replaces every non-overlapping occurrence, scanning left to right, without regular expressions;
 * "a LAN_i18N b" with ES becomes "a ES b".
 */
public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern would match at every index without moving startIdx, so the loop would never
    // end; the input is returned unchanged instead.
    if ( aOldPattern.equals( "" ) ){
      return aInput;
    }
    
    StringBuffer result = new StringBuffer();
    // startIdx and idxOld delimit various chunks of aInput; these
    // chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0 ){
      // grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring( startIdx, idxOld ) );
      // add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );
  
      // reset the startIdx to just after the current match, to see
      // if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    // the final chunk will go to the end of aInput
      result.append(aInput.substring(startIdx));
    return result.toString();
}
    
	/**
	 * Returns false instead of throwing; prepare turns that result into an SQLException carrying
	 * strError.
	 */
	private boolean openConnections()  {
		boolean bOk = true;
		strError = new String();
		// In external mode no connection is requested, and the result is true with an empty error.
		if (!bSetConnection) {
			try {
			   // An existing pooled connection is reused. After closeStatements it is null, so
			   // each execute takes a fresh one.
			   if (this.conndbcenope == null)
					 this.conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_LIST_TRABAJOS_INDISP_EST");
				}
			catch( Exception excp ) {
				strError = strError+"Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Returns false on a release failure and records the message; in external mode it returns true
	 * without touching the connection.
	 */
	private boolean closeConnections()  {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (this.conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INGE_LIST_TRABAJOS_INDISP_EST", this.conndbcenope);
			}
			catch( Exception excp ) {
				strError = strError+"Msg="+excp.getMessage()+"\r\n";
				bOk      = false;
			}
			// Cleared even if freeConnection threw, so the same connection is not released a
			// second time and the next openConnections asks the pool again.
			this.conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Runs the prepared statement and stores the result only on success. On failure vResultSet
	 * keeps the previous Vector, whose ResultSet was closed along with its statement.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		Vector vResultSetAux   = null;
		Vector vResultSetQuery = null;
		try {
                  vResultSetAux = new Vector(1);
                  vResultSetQuery = new Vector(2);
                  vResultSetQuery.add(0,"CENOPE_QRY_INGE_LIST_TRABAJOS_INDISP_EST");
                      // The ResultSet stays open and tied to ps and its connection; closing either
                      // one ends it.
                      vResultSetQuery.add(1, ps.executeQuery() );
                  vResultSetAux.add( 0, vResultSetQuery );
                  vResultSet = vResultSetAux;
                }
		catch(SQLException sqlex) {
			// SQL errors get code -1; any other exception gets code -2.
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}
		return true;
	}
}
