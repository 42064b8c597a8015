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

public class CENOPE_MET_INGE_LIST_TRABAJOS implements IExecutorMethod{

	//Local atributtes
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the connection belongs to the caller and is never fetched from or returned to the
	 * pool here.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	//Database objects
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	 * Initialize the local atributtes used by the GCQS
	 * 
	 * @param strMethod The method name
	 * @param vArgumentValues The list of values of the sql 
	 * @param lUserId The user id
	 * @param strUserName The user name
	 * @param lProfileId The profile id
	 * @param strLanguage The language
	 * @param strCountry The country
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		strMethodName = strMethod;
		// A null language throws NullPointerException here. The upper-cased value is what gets
		// substituted into the query.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * Allow using a parent connection 
	 *
	 * @param conn parent connection
	 */
	public void setConnection(Connection conn) {

		// A null connection is ignored, and whatever connection is currently held stays in use.
		if (conn != null) {

			// This must run before the flag is set, because closeConnections returns a pooled
			// connection only while bSetConnection is false.
			closeConnections();
			conndbcenope = conn;
			// The flag is never cleared. From here on, open and close leave conndbcenope alone and
			// the caller owns it.
			bSetConnection = true;

		}
	}

	/**
	 * @return The max number of records of each query block
	 */
	public Vector getMaxNumberOfRecords() {
		// There is one entry because this method has a single query block.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Get the ResultSet of the specified query name
	 *
	 * @param strQueryName has the name of the queryName
	 * @return ResultSet of the Querie
	 * @exception NameNotFoundException if the queryName is not found.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException  {

		//For each querie of the query block
		if (strQueryName.equals("CENOPE_QRY_INGE_LIST_TRABAJOS")) 
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else throw new NameNotFoundException(13, strQueryName);
	}

	/**
	 * Execute the query specified in init
	 * 
	 * @return boolean true if execute is ok else false
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException {

		// Forward-only is the default browse mode.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Execute the query specified in init
	 * 
	 * @param nBrowseMode The browse mode Resultset
	 * @return boolean true if execute is ok else false
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			//Prepare the querys
			prepare(nBrowseMode);

			//Execute the query
			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			// Errors already in GCQS form pass through unchanged. SQL errors are wrapped with code
			// -1.
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}	
	}

	/**
	 * Execute the method specified in init
	 * 
	 * @param strMethod The method name
	 * @param vArgumentsParam Vector with the arguments
	 * @return boolean true if execute is ok else false
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Execute one query
	 * 
	 * @param strMethod The method name
	 * @param vArgumentsParam Vector with the arguments
	 * @param nBrowseMode The browse mode Resultset
	 * @return boolean true if execute is ok else false
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		// The previous statement is closed first. For pooled use this also returns the connection,
		// which prepare then fetches again.
		try {
			//Free resources
			closeStatements();

			//Set states
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			//Prepare the querys
			prepare(nBrowseMode);

			//Execute the query
			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * @return the list of the ResultSets of each Query
	 */
	public Vector getResults() {

		// This is null until an execute call succeeds. getResultSet then throws
		// NullPointerException before that.
		return vResultSet;
	}

	/**
	 * Finalize all statements and free the connections
	 *
	 * @exception SQLException if a statement or connection could not be closed
	 */
	public void closeStatements() throws SQLException {

		// The message is reset on every call so that only this call's errors are reported.
		strError = new String();
		boolean bError = false;

		try {			
			if (preparedStatement != null) preparedStatement.close();			
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
			", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}	
		// The reference is dropped even when close failed, so a later call does not close it
		// again.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Prepare all the queries and the calls to procedures and functions to be executed
	 * 
	 * @param nBrowseMode The browse mode Resultset
	 * @exception SQLException and GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// The query is a UNION of three branches: 'D' rows from descargos, then 'I' rows per
		// incident (TRAMO 0) and per tramo (TRAMO 1). Each branch opens with "1 = ?", so any value
		// other than "1" drops that branch. In "( 0 = ? OR ... )" a "0" disables the date range,
		// and in "( 1 = ? OR ... )" a "1" disables that filter. UNION also removes rows duplicated
		// across branches.
		Vector queryArguments;
		String query;
		String[] placeholders;
		Vector bindValues;
		boolean bArrayExpected = false;

		//Check arguments against querys
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		//Open connections to DBMS
		if (!openConnections()) throw new SQLException(strError);

		//*********
		//*** query CENOPE_QRY_INGE_LIST_TRABAJOS
		//*********

		//The querys
		query = 
			"SELECT   "+
			"B.ID_DEGE_DETALLE AS \"ID_DETAIL\" ,   "+
			"B.OPTIMIST_LOCK AS \"DETAIL_OL\" ,   "+
			"B.COD_DEGE_DESCARGOS_USU AS \"COD_TRABAJO\" ,   "+
			"B.COD_NODO_ASOCIADO AS \"COD_GRUPO\" ,    "+
			"( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\" ,   "+
			"B.IND_AGRUPACION AS \"IND_AGRUPACION\" ,   "+
			"\'D\' AS \"TIPO_TRABAJO\" ,   "+
			"A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" ,   "+
			" ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" ,   "+
			"A.ID_DEGE_DESCARGO AS \"ID_PRINCIPAL\" ,   "+
			"A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\" ,   "+
			"A.ID_DEGE_ESTADO AS \"ID_ESTADO\" ,   "+
			"CENBDT_TRASLATE_TEXT(D.DES_ESTADO , \'LAN_i18N\') AS \"DES_ESTADO\" ,   "+
			"A.FEC_HOR_INI_TS AS \"FEC_HOR_INI\" ,   "+
			"A.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\" ,   "+
			"A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\" ,   "+
			"A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\" ,   "+
			"A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\" ,   "+
			"E.COD_MOTIVOS AS \"COD_MOTIVO\" ,    "+
			"CENBDT_TRASLATE_VIEWID(\'O1I\', \'DES\', E.COD_MOTIVOS , \'LAN_i18N\') AS \"DES_MOTIVO\" ,   0 AS \"NUM_INDISP\" ,   "+
			"TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\" ,   "+
			"TRUNC ( B.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\" ,   "+
			"TRUNC ( ( B.POT_NOMINAL - B.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\" ,   "+
			"TRUNC ( ( B.POT_NOMINAL - B.POT_DISPONIBLE ) * ( 24 * ( A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS ) ) , 2 ) AS \"ENE_INDISPONIBLE\" ,   "+
			"a.des_trabajo_a_realizar as des_trabajo ,   0 AS \"TRAMO\"   "+
			"FROM   "+
			"CENOPE_DEGE_DESCARGOS A ,   "+
			"CENOPE_DEGE_DETALLE B ,   "+
			"CENOPE_DEGE_ESTADOS_GEN D ,   "+
			"CENOPE_INGE_REL_MOTIVO_TIPOGR E   "+
			"WHERE   "+
			"1 = ?   "+
			"AND   A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   "+
			"AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR   "+
			"AND D.ID_DEGE_ESTADO = 4   "+
			"AND A.ID_DEGE_ESTADO = D.ID_DEGE_ESTADO   "+
			"AND ( 0 = ? OR ( ? < A.FEC_HOR_INI_TS AND ? > A.FEC_HOR_INI_TS ) )   "+
			"AND ( 0 = ? OR ( ? < A.FEC_HOR_FIN_TS AND ? > A.FEC_HOR_FIN_TS ) )   "+
			"AND ( 1 = ? OR B.IND_AGRUPACION = ? )   "+
			"AND B.COD_NODO_ASOCIADO IN ( ? )   "+
			"UNION   "+
			"SELECT   "+
			"B.ID_INGE_DETALLE AS \"ID_DETAIL\" ,   "+
			"B.OPTIMIST_LOCK AS \"DETAIL_OL\" ,   "+
			"B.COD_INGE_DETALLE_USU AS \"COD_TRABAJO\" ,   "+
			"B.COD_NODO_ASOCIADO AS \"COD_NODO_ASOCIADO\" ,    "+
			"( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_NODO_ASOCIADO\" ,   "+
			"B.IND_AGRUPACION AS \"IND_AGRUPACION\" ,   "+
			"\'I\' AS \"TIPO_TRABAJO\" ,   "+
			"A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" ,   "+
			" ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" ,   "+
			"A.ID_INGE_INCIDENCIA AS \"ID_PRINCIPAL\" ,   "+
			"A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\" ,   "+
			"A.ID_INGE_ESTADO AS \"ID_ESTADO\" ,   "+
			"D.DES_ESTADO AS \"DES_ESTADO\" ,   "+
			"A.FEC_HOR_INI_TS AS \"FEC_HOR_INI\" ,   "+
			"A.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\" ,   "+
			"A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\" ,   "+
			"A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\" ,   "+
			"A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\" ,   "+
			"E.COD_MOTIVOS AS \"COD_MOTIVO\" ,   "+
			"CENBDT_TRASLATE_VIEWID(\'O1I\', \'DES\', E.COD_MOTIVOS , \'LAN_i18N\') AS \"DES_MOTIVO\" ,   "+
			"A.NUM_INDISP AS \"NUM_INDISP\" ,   "+
			"TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\" ,   "+
			"TRUNC ( C.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\" ,   "+
			"TRUNC ( ( B.POT_NOMINAL - C.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\" ,   "+
			" ( SELECT TRUNC ( SUM ( ENE_INDISPONIBLE ) , 2 ) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA ) AS \"ENE_INDISPONIBLE\" ,   "+
			"A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO ,   0 AS \"TRAMO\"   "+
			"FROM   "+
			"CENOPE_INGE_INCIDENCIAS A ,   "+
			"CENOPE_INGE_DETALLE B ,   "+
			"CENOPE_INGE_TRAMOS C ,   "+
			"CENOPE_INGE_ESTADOS D ,   "+
			"CENOPE_INGE_REL_MOTIVO_TIPOGR E ,   "+
			"CENOPE_INGE_REL_EST_INC F   "+
			"WHERE   "+
			"1 = ?   "+
			"AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA   "+
			"AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE   "+
			"AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA   "+
			"AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR   "+
			"AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO   "+
			"AND A.FEC_HOR_FIN_TS = C.FEC_HOR_FIN_TS   "+
			"AND ( 0 = ? OR ( ? < A.FEC_HOR_INI_TS AND ? > A.FEC_HOR_INI_TS ) )   "+
			"AND ( 0 = ? OR ( ? < A.FEC_HOR_FIN_TS AND ? > A.FEC_HOR_FIN_TS ) )   "+
			"AND ( 1 = ? OR B.IND_AGRUPACION = ? )   "+
			"AND ( 1 = ? OR A.ID_INGE_ESTADO = ? OR "+
			"(1 = ? AND 1 = ? AND A.ID_INGE_INCIDENCIA = F.ID_INGE_INCIDENCIA AND TO_DATE(F.FEC_HOR_ESTADO_TS) = ? )"+ 
			")   "+
			"AND ( 1 = ? OR ( 0 = ? OR A.NUM_INDISP = 0 )    "+
			"AND ( 0 = ? OR A.NUM_INDISP > 0 ) )   "+
			"AND B.COD_NODO_ASOCIADO IN ( ? )   "+
			"UNION   "+
			"SELECT   "+
			"B.ID_INGE_DETALLE AS \"ID_DETAIL\" ,   "+
			"B.OPTIMIST_LOCK AS \"DETAIL_OL\" ,   "+
			"B.COD_INGE_DETALLE_USU AS \"COD_TRABAJO\" ,   "+
			"B.COD_NODO_ASOCIADO AS \"COD_NODO_ASOCIADO\" ,    "+
			"( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS \"DES_NODO_ASOCIADO\" ,   "+
			"B.IND_AGRUPACION AS \"IND_AGRUPACION\" ,   "+
			"\'I\' AS \"TIPO_TRABAJO\" ,   "+
			"A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" ,   "+
			" ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" ,   "+
			"A.ID_INGE_INCIDENCIA AS \"ID_PRINCIPAL\" ,   "+
			"A.OPTIMIST_LOCK AS \"PRINCIPAL_OL\" ,   "+
			"A.ID_INGE_ESTADO AS \"ID_ESTADO\" ,   "+
			"D.DES_ESTADO AS \"DES_ESTADO\" ,   "+
			"C.FEC_HOR_INI_TS AS \"FEC_HOR_INI\" ,   "+
			"C.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\" ,   "+
			"A.FEC_HOR_SOLICITUD_TS AS \"FEC_HOR_SOLICITUD\" ,   "+
			"A.COD_USU_SOLICITUD AS \"COD_USU_SOLICITUD\" ,   "+
			"A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\" ,   "+
			"E.COD_MOTIVOS AS \"COD_MOTIVO\" ,   "+
			"CENBDT_TRASLATE_VIEWID(\'O1I\', \'DES\', E.COD_MOTIVOS , \'LAN_i18N\') AS \"DES_MOTIVO\" ,   "+
			"A.NUM_INDISP AS \"NUM_INDISP\" ,   "+
			"TRUNC ( B.POT_NOMINAL , 2 ) AS \"POT_NOMINAL\" ,   "+
			"TRUNC ( C.POT_DISPONIBLE , 2 ) AS \"POT_DISPONIBLE\" ,   "+
			"TRUNC ( ( B.POT_NOMINAL - C.POT_DISPONIBLE ) , 2 ) AS \"POT_INDISPONIBLE\" ,   "+
			"TRUNC (C.ENE_INDISPONIBLE , 2) AS \"ENE_INDISPONIBLE\" ,   "+
			"A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO ,   1 AS \"TRAMO\"   "+
			"FROM   "+
			"CENOPE_INGE_INCIDENCIAS A ,   "+
			"CENOPE_INGE_DETALLE B ,   "+
			"CENOPE_INGE_TRAMOS C ,   "+
			"CENOPE_INGE_ESTADOS D ,   "+
			"CENOPE_INGE_REL_MOTIVO_TIPOGR E ,   "+
			"CENOPE_INGE_REL_EST_INC F   "+
			"WHERE   "+
			"1 = ?   "+
			"AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA   "+
			"AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE   "+
			"AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA   "+
			"AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR   "+
			"AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO   "+
			"AND ( 0 = ? OR ( ? < A.FEC_HOR_INI_TS AND ? > A.FEC_HOR_INI_TS ) )   "+
			"AND ( 0 = ? OR ( ? < A.FEC_HOR_FIN_TS AND ? > A.FEC_HOR_FIN_TS ) )   "+
			"AND ( 1 = ? OR B.IND_AGRUPACION = ? )   "+
			"AND ( 1 = ? OR A.ID_INGE_ESTADO = ? OR "+
			"(1 = ? AND 1 = ? AND A.ID_INGE_INCIDENCIA = F.ID_INGE_INCIDENCIA AND TO_DATE(F.FEC_HOR_ESTADO_TS) = ? )"+
			")   "+
			"AND ( 1 = ? OR ( 0 = ? OR A.NUM_INDISP = 0 )   "+
			"AND ( 0 = ? OR A.NUM_INDISP > 0 ) )   "+
			"AND B.COD_NODO_ASOCIADO IN ( ? )   "+
			"ORDER BY ID_DETAIL, FEC_HOR_INI ASC,FEC_HOR_FIN DESC, IND_AGRUPACION , COD_TRABAJO ASC";

		// Puts the user's language into the 'LAN_i18N' literals. Its quotes are doubled first, so
		// O'X becomes 'O''X'. That keeps the quotes balanced for expandPlaceholders and keeps the
		// SQL literal closed.
		query = replaceLanguage(query,"LAN_i18N",replaceLanguage(strLanguageUser, "'", "''"));

		//Get the arguments of the querie
		queryArguments = (Vector)vArguments.get(0);

		//Check the number of arguments
		if (queryArguments.size() != 27)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		//Build the querie
		try {

			// Entries must follow the order of the markers in the query. Entries 0-9 fill the
			// first branch from arguments 0-9. Entries 10-27 and 28-45 fill the second and third
			// branches from the same arguments 10-26, so both incident branches always get
			// identical filters.
			placeholders = new String[46];
			bindValues = new Vector();
			bArrayExpected = false;
			// bArrayExpected is set before every cast, so a ClassCastException reports whether an
			// array (code 11) or a String (code 12) was expected.
			placeholders[0] = bind(bindValues, (String)queryArguments.get(0));
			bArrayExpected = false;
			placeholders[1] = bind(bindValues, (String)queryArguments.get(1));
			bArrayExpected = false;
			// Dates arrive as strings and are converted in SQL with TO_DATE, so every bind value
			// can stay a String.
			placeholders[2] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(2)) + ", 'YYYY-MM-DD HH24:MI:SS.???')";
			bArrayExpected = false;
			placeholders[3] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(3)) + ", 'YYYY-MM-DD HH24:MI:SS.???')";
			bArrayExpected = false;
			placeholders[4] = bind(bindValues, (String)queryArguments.get(4));
			bArrayExpected = false;
			placeholders[5] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(5)) + ", 'YYYY-MM-DD HH24:MI:SS.???')";
			bArrayExpected = false;
			placeholders[6] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(6)) + ", 'YYYY-MM-DD HH24:MI:SS.???')";
			bArrayExpected = false;
			placeholders[7] = bind(bindValues, (String)queryArguments.get(7));
			bArrayExpected = false;
			placeholders[8] = bind(bindValues, (String)queryArguments.get(8));
			bArrayExpected = true;
			// An empty array would expand to "IN ( )", which is not valid SQL, so it is rejected
			// before binding.
			if (((String[])queryArguments.get(9)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			placeholders[9] = bindArray(bindValues, (String[])queryArguments.get(9));
			bArrayExpected = false;
			placeholders[10] = bind(bindValues, (String)queryArguments.get(10));
			bArrayExpected = false;
			placeholders[11] = bind(bindValues, (String)queryArguments.get(11));
			bArrayExpected = false;
			placeholders[12] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(12)) + ", 'YYYY-MM-DD HH24:MI:SS.???')";
			bArrayExpected = false;
			placeholders[13] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(13)) + ", 'YYYY-MM-DD HH24:MI:SS.???')";
			bArrayExpected = false;
			placeholders[14] = bind(bindValues, (String)queryArguments.get(14));
			bArrayExpected = false;
			placeholders[15] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(15)) + ", 'YYYY-MM-DD HH24:MI:SS.???')";
			bArrayExpected = false;
			placeholders[16] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(16)) + ", 'YYYY-MM-DD HH24:MI:SS.???')";
			bArrayExpected = false;
			placeholders[17] = bind(bindValues, (String)queryArguments.get(17));
			bArrayExpected = false;
			placeholders[18] = bind(bindValues, (String)queryArguments.get(18));
			bArrayExpected = false;
			placeholders[19] = bind(bindValues, (String)queryArguments.get(19));
			bArrayExpected = false;
			placeholders[20] = bind(bindValues, (String)queryArguments.get(20));
			bArrayExpected = false;
			// Argument 20 fills two consecutive markers: the state value and the first "1 = ?" of
			// the nested state-date condition.
			placeholders[21] = bind(bindValues, (String)queryArguments.get(20));
			bArrayExpected = false;
			placeholders[22] = bind(bindValues, (String)queryArguments.get(21));
			bArrayExpected = false;
			// Argument 22 is a date-only string compared with TO_DATE of the state timestamp,
			// hence the shorter mask.
			placeholders[23] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(22)) + ", 'YYYY-MM-DD')";
			bArrayExpected = false;
			placeholders[24] = bind(bindValues, (String)queryArguments.get(23));
			bArrayExpected = false;
			placeholders[25] = bind(bindValues, (String)queryArguments.get(24));
			bArrayExpected = false;
			placeholders[26] = bind(bindValues, (String)queryArguments.get(25));
			bArrayExpected = true;
			if (((String[])queryArguments.get(26)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			placeholders[27] = bindArray(bindValues, (String[])queryArguments.get(26));
			bArrayExpected = false;
			placeholders[28] = bind(bindValues, (String)queryArguments.get(10));
			bArrayExpected = false;
			placeholders[29] = bind(bindValues, (String)queryArguments.get(11));
			bArrayExpected = false;
			placeholders[30] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(12)) + ", 'YYYY-MM-DD HH24:MI:SS.???')";
			bArrayExpected = false;
			placeholders[31] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(13)) + ", 'YYYY-MM-DD HH24:MI:SS.???')";
			bArrayExpected = false;
			placeholders[32] = bind(bindValues, (String)queryArguments.get(14));
			bArrayExpected = false;
			placeholders[33] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(15)) + ", 'YYYY-MM-DD HH24:MI:SS.???')";
			bArrayExpected = false;
			placeholders[34] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(16)) + ", 'YYYY-MM-DD HH24:MI:SS.???')";
			bArrayExpected = false;
			placeholders[35] = bind(bindValues, (String)queryArguments.get(17));
			bArrayExpected = false;
			placeholders[36] = bind(bindValues, (String)queryArguments.get(18));
			bArrayExpected = false;
			placeholders[37] = bind(bindValues, (String)queryArguments.get(19));
			bArrayExpected = false;
			placeholders[38] = bind(bindValues, (String)queryArguments.get(20));
			bArrayExpected = false;
			placeholders[39] = bind(bindValues, (String)queryArguments.get(20));
			bArrayExpected = false;
			placeholders[40] = bind(bindValues, (String)queryArguments.get(21));
			bArrayExpected = false;
			placeholders[41] = "TO_DATE(" + bind(bindValues, (String)queryArguments.get(22)) + ", 'YYYY-MM-DD')";
			bArrayExpected = false;
			placeholders[42] = bind(bindValues, (String)queryArguments.get(23));
			bArrayExpected = false;
			placeholders[43] = bind(bindValues, (String)queryArguments.get(24));
			bArrayExpected = false;
			placeholders[44] = bind(bindValues, (String)queryArguments.get(25));
			bArrayExpected = true;
			if (((String[])queryArguments.get(26)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			placeholders[45] = bindArray(bindValues, (String[])queryArguments.get(26));

			//Prepare statement
			preparedStatement = conndbcenope.prepareStatement(expandPlaceholders(query, placeholders), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			// bind appends values in the same order the placeholders are filled and expanded, so
			// value i goes to JDBC parameter i + 1, which is 1-based.
			for (int i = 0; i < bindValues.size(); i++)
				preparedStatement.setString(i + 1, (String)bindValues.get(i));
			// In JDBC zero means no row limit, matching the 0 returned by getMaxNumberOfRecords.
			preparedStatement.setMaxRows(0);

		} catch (ClassCastException ex) {
			// Any cast failure while binding becomes code 11 or 12, depending on the kind of value
			// expected at that point.
			throw new GcqsQuerySystemException(
					bArrayExpected?11:12,
					(bArrayExpected?"An array value":"A primitive value") +	" was expected");
		}    
	}

	/** This method replaces a specific pattern inside a string.

	@param input The original string where search for the pattern.
	@param oldPattern The specific pattern which we search.
	@param newPattern The string that is going to replace the pattern.
	@return It returns the same string changing all times that the pattern is found.

	 */
	public static String replaceLanguage(String input, String oldPattern, String newPattern) {

		// Check special..
		if( oldPattern.equals("") ){
			// An empty pattern would match at startIdx on every pass without advancing, so the
			// input is returned unchanged.
			return input;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;

		// Matches are replaced left to right without overlap, and inserted text is never
		// rescanned. For example, ("a'b", "'", "''") gives "a''b" and does not loop.
		while ((idxOld = input.indexOf(oldPattern, startIdx)) >= 0) {
			// Gather up chars before occurrence of old
			result.append(input.substring(startIdx, idxOld));
			result.append(newPattern);			
			// Update index for start of next search
			startIdx = idxOld + oldPattern.length();
		}

		// Append the remainder of the original
		result.append(input.substring(startIdx));
		return result.toString();
	}

	/**
	 * Records the value for later setString and returns the marker that takes its place in the
	 * query.
	 */
	private static String bind(Vector bindValues, String value) {
		bindValues.add(value);
		return "?";
	}

	/**
	 * Turns an array into a comma-separated marker list for an IN clause. {"A","B","C"} gives "?,
	 * ?, ?" and appends three values.
	 */
	private static String bindArray(Vector bindValues, String[] values) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) result.append(", ");
			result.append(bind(bindValues, values[i]));
		}
		return result.toString();
	}

	/**
	 * Replaces each '?' outside single-quoted literals, left to right, with the next placeholders
	 * entry. The query must therefore hold exactly as many markers as the array has entries (46
	 * here), or the index runs past the array. A doubled quote toggles the literal flag twice and
	 * leaves it unchanged.
	 */
	private static String expandPlaceholders(String query, String[] placeholders) {
		StringBuffer result = new StringBuffer();
		boolean bInLiteral = false;
		int nIndex = 0;
		for (int i = 0; i < query.length(); i++) {
			char c = query.charAt(i);
			if (c == '\'') bInLiteral = !bInLiteral;
			if (c == '?' && !bInLiteral) result.append(placeholders[nIndex++]);
			else result.append(c);
		}
		return result.toString();
	}



	/**
	 * Open all the connections to the databases for the methods
	 * @return true if the connections are open, false otherwise
	 */
	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		//If want to use own connection
		if (!bSetConnection) {

			//dbcenope
			try {

				// A connection already held is reused. The pool is asked only when none is held.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_LIST_TRABAJOS");

			} catch (Exception excp) {

				// The failure is kept in strError and returned as false. prepare then throws it as
				// an SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Close all the connections 
	 * @return true if the connections were freed, false otherwise
	 */
	private boolean closeConnections() {

		boolean bOk = true;
		strError = new String();

		//If want to use own connection
		if (!bSetConnection) {

			//dbcenope
			try {

				// The reference is cleared below even if freeing fails, so the next open fetches a
				// new connection.
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_LIST_TRABAJOS", conndbcenope);

			} catch (Exception excp) {				
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Executes the querys prepared for the method
	 * @return boolean
	 * @exception GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		// Execute prepared statement and get the cursor
		try {
			// The result set
			Vector resultSets = new Vector(1);

			// Build the querie's result sets
			Vector queryResult;

			// For each querie name
			queryResult = new Vector(2);	    
			// Result layout is [[name, ResultSet]]. getResultSet reads element 0 and then index 1
			// of it.
			queryResult.add(0, "CENOPE_QRY_INGE_LIST_TRABAJOS"); // Querie name
			queryResult.add(1, preparedStatement.executeQuery()); // Querie Result Set
			resultSets.add(queryResult);

			vResultSet = resultSets;

		} catch (SQLException sqlex) {
			// SQL failures map to -1 and anything else to -2. The method returns true only when
			// the query ran.
			throw new GcqsQuerySystemException(-1, sqlex.toString());				
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		return true;
	}
}
