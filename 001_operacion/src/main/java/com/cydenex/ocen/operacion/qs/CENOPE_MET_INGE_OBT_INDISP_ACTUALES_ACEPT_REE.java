/*
 * Runs one read-only SQL query on the dbcenope pool through the IExecutorMethod calls, limited to
 * rows flagged IND_OK_OPSIS = 'S' and, for each COD_INDISP and detail, to the row with the highest
 * ID_INGE_INDISP. Calls go init, then execute, which closes any earlier statement, runs prepare to
 * check the date and node arguments, take a connection and bind parameters, and then executeQuerys
 * to run the statement. The ResultSet is kept in vResultSet under the query name for getResultSet
 * and getResults. closeStatements closes the statement and returns a pooled connection; a
 * connection passed to setConnection is left to its owner.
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

/*****************************************************************************/
/*********************** Begin of CENOPE_MET_INGE_OBT_INDISP_ACTUALES_ACEPT_REE methods  *********************/
/*****************************************************************************/

public class CENOPE_MET_INGE_OBT_INDISP_ACTUALES_ACEPT_REE implements IExecutorMethod {

	/*-----------------------------------------------------------------------------------*/
	/* Auxiliary methods and members */
	/*-----------------------------------------------------------------------------------*/
	
	// Auxiliary members
	private String						strError					= null;
    private String						strMethodName				= null;
    /**
     * Holds one argument block; prepare needs it to be a Vector of a date String and a String
     * array of node codes.
     */
    private Vector						vArguments					= null;
    /**
     * One entry per query, each a Vector pairing the query name with its ResultSet; null before
     * the first run.
     */
    private Vector						vResultSet 					= null;
	/**
	 * True once setConnection has supplied a connection; from then on the pool is never asked for
	 * one or given one back.
	 */
	private boolean						bSetConnection				= false;
	/**
	 * Upper-cased language put into the SQL in place of LAN_i18N.
	 */
	private String						strLanguageUser				= null;
	
	// Own local members
	private PreparedStatement			ps							= null;
	private Pool						refPool						= Pool.getInstance();
	/**
	 * Pooled or caller-supplied connection; set back to null after each pool release.
	 */
	private Connection					conndbcenope			= null;
	
	// Auxiliary methods
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// Guards the loop below: an empty pattern would match at the same index forever.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		StringBuffer result  = new StringBuffer();
		int          startIdx = 0;
		int          idxOld   = 0;
		// Each match is swapped and the search resumes just past it, so matches never overlap;
		// e.g. 'LAN_i18N' with EN gives 'EN'.
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		// Appends whatever follows the last match, or the whole input when none matched.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	// Auxiliary methods
	
	/********************************************************************************/
	/********************************** OPEN CONNECTIONS **********************************/
	/********************************************************************************/
	private boolean openConnections() {
		boolean		bOk	= true;
		
		// Only the error of this call is kept in strError for prepare to throw.
		strError = new String();
		// conndbcenope
		if ( !bSetConnection ) {
			try {
				// Takes a connection only if none is held, so repeated opens reuse it.
				if ( conndbcenope == null ) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_OBT_INDISP_ACTUALES_ACEPT_REE");
				}
			}
			catch ( Exception excp ) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		}
		return bOk;
	}

	/********************************************************************************/
	/********************************** CLOSE CONNECTIONS *********************************/
	/********************************************************************************/
	private boolean closeConnections() {
		boolean		bOk = true;
		
		// This reset is why closeStatements keeps its own message before calling here.
		strError = new String();
		// conndbcenope
		if ( !bSetConnection ) {
			try {
				// Gives the connection back under the same names used in openConnections; the
				// field is cleared afterwards whether or not the release threw.
				if ( conndbcenope != null ) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_OBT_INDISP_ACTUALES_ACEPT_REE", conndbcenope);
				}
			}
			catch ( Exception excp ) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}
	
	/********************************************************************************/
	/********************************** EXECUTE QUERYS ************************************/
	/********************************************************************************/
	private boolean executeQuerys() throws GcqsQuerySystemException {
		
		try {
			// Layout read back by getResultSet: index 0, then index 1 for the ResultSet.
			Vector vResultSetAux	= new Vector(1);
			Vector vResultSetQuery	= new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INGE_OBT_INDISP_ACTUALES_ACEPT_REE");
			// The ResultSet remains bound to ps and closes when closeStatements closes ps.
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
		}
		catch ( SQLException sqlex ) {
			// Codes -1 for SQL errors and -2 for anything else.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch ( Exception ex ) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}

		return true;
	}
	
	/*-----------------------------------------------------------------------------------*/
	/* Particular implements inherited */
	/*-----------------------------------------------------------------------------------*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
					long lProfileId, String strLanguage, String strCountry) {
		strMethodName				= strMethod;
		// Upper-cased once, e.g. en becomes EN, for every later prepare.
		strLanguageUser				= strLanguage.toUpperCase();
		vArguments					= vArgumentValues;
	}
	
	public void setConnection(Connection conn) {
		// A pooled connection still held is released first, while bSetConnection is false; later
		// calls only replace the reference.
		if ( conn != null ) {
			// Close connection object
			closeConnections();
			
			// Set connection object
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecord = new Vector(1);
		// A single entry, 0, for the one query.
		vMaxNumberOfRecord.add(0, new Integer(0));
		return vMaxNumberOfRecord;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Any name other than this query's throws NameNotFoundException with code 13.
		if ( strQueryName.equals("CENOPE_QRY_INGE_OBT_INDISP_ACTUALES_ACEPT_REE") == true ) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		
		throw new NameNotFoundException(13L, strQueryName);
	}

/********************************************************************/
/******************************* EXECUTE ****************************/
/********************************************************************/	
	public boolean execute() throws GcqsQuerySystemException {
		// Execute with the default browse mode
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Runs with the arguments from init and closes an earlier statement first.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		// Closing and preparing throw SQLException, wrapped as code -1; GcqsQuerySystemException
		// is rethrown as is.
		try {
			closeStatements();
			// Precompile PreparedQuerys and set input parameters
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch ( SQLException ex ) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		// Execute with the default browse mode
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Close previous PreparedStatement and connection
			closeStatements();
			// The method name and arguments change only after the earlier statement is closed, and
			// prepare uses these.
			strMethodName	= strMethod;
			vArguments 		= vArgumentsParam;
			// Precompile PreparedQuerys and set input parameters
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch ( SQLException ex ) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	
	public Vector getResults(){
		// The Vector built by executeQuerys, or null before any run.
		return vResultSet;
	}

/********************************************************************/
/****************************** CLOSE STATEMENTS ********************/
/********************************************************************/	
	public void closeStatements() throws SQLException {

		strError					= new String();				
		boolean		bError			= false;

		try {
			if ( ps != null ) {
				ps.close();
			}
		}
		catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even after a failed close, so the statement is not closed twice.
		ps = null;
		
		// The connection is freed even after a failed statement close; on a statement error that
		// error is thrown.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// An SQLException follows if either the statement or the connection release failed.
		if ( !bError ) {
			if ( !bConnOk ) {
				throw new SQLException(strError);
			}
        }
        else {
        	throw new SQLException(strError);
        }
	}
			
/********************************************************************/	
/********************************* PREPARE **************************/
/********************************************************************/	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

//------------------------------------ QUERY TEMPLATE CONSTRUCTION --------------------------
					
		// Check arguments
		if ( vArguments.size() != 1 ) {
			// Exactly one argument block is accepted, one per query; code 6 otherwise.
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		// Holding the connection from here means a later check that throws keeps it until the next
		// closeStatements.
		if ( !openConnections() ) {
			throw new SQLException(strError);
		}
		
		String sQuery="";
		
		// COD_INDISP is selected here and again below, so each row carries it at two column
		// positions.
		sQuery+="SELECT   A.COD_INDISP,";
		sQuery+="   A.ID_INGE_INDISP , ";
		sQuery+="   B.ID_INGE_TRAMOS , ";
		sQuery+="   C.ID_INGE_DETALLE , ";
		sQuery+="   C.ID_INGE_INCIDENCIA , ";
		sQuery+="   A.IND_AVISO , ";
		sQuery+="   A.IND_AJENO , ";
		sQuery+="   C.COD_NODO_ASOCIADO AS COD_GRUPO , ";
		sQuery+="   ( SELECT NOM_FUNCIONAL ";
		sQuery+="   FROM CENBDE_V_ELEMENTOS ";
		sQuery+="   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO ) ";
		sQuery+="   ) AS NOM_FUNCIONAL , ";
		sQuery+="   TRUNC ( C.POT_NOMINAL , 1 ) AS POT_NOMINAL , ";
		sQuery+="   A.FEC_HOR_INI_TS AS FEC_HOR_INI , ";
		sQuery+="   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN , ";
		sQuery+="   TRUNC ( A.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE , ";
		sQuery+="   A.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO , ";
		sQuery+="   A.NUM_VERSION , ";
		sQuery+="   A.COD_INGE_ESTADO_IND , ";
		sQuery+="   A.COD_INDISP , ";
		sQuery+="   A.DES_COMENTARIO , ";
		sQuery+="   A.OPTIMIST_LOCK , ";
		sQuery+="   A.IND_ETIQVALOR, ";
        sQuery+="   CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') AS DES_ETIQVALOR , ";
		sQuery+="   A.COD_MOTIVO_INDISP , ";
		sQuery+="   CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP,";
		sQuery+="    A.IND_OK_OPSIS, ";
		sQuery+="   A.PERIODO_INI, ";
		sQuery+="   A.PERIODO_FIN, ";
		sQuery+="   A.FLAG_CAMBIO_MOTIVO, ";
		sQuery+="   C.COD_INGE_DETALLE_USU ";
		sQuery+="  FROM CENOPE_INGE_INDISP A , ";
		sQuery+="   CENOPE_INGE_TRAMOS B , ";
		sQuery+="   CENOPE_INGE_DETALLE C ";
		// Rows must end at or after the bound date, not be in state AI and have IND_OK_OPSIS =
		// 'S'.
		sQuery+="  WHERE A.FEC_HOR_FIN_TS >= ?  ";
		sQuery+="  AND    A.COD_INGE_ESTADO_IND <> 'AI'";
		sQuery+="   AND A.IND_OK_OPSIS = 'S'  ";
		// Nodes are widened through shared incidences: all nodes with a detail in any incidence
		// that touches a given node; e.g. given N1, incidence I1 with N1 and N2 brings in both.
		sQuery+="  AND C.COD_NODO_ASOCIADO IN ( SELECT DISTINCT COD_NODO_ASOCIADO ";
		sQuery+="   FROM CENOPE_INGE_DETALLE ";
		sQuery+="   WHERE ID_INGE_INCIDENCIA IN ( SELECT DISTINCT ID_INGE_INCIDENCIA ";
		sQuery+="   FROM CENOPE_INGE_DETALLE ";
		sQuery+="   WHERE COD_NODO_ASOCIADO IN ( ? ) ) )  ";
		sQuery+="  AND A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS ";
		sQuery+="   AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE  ";

		// Keeps only the highest ID_INGE_INDISP per COD_INDISP among flagged rows on the same
		// detail; e.g. ids 5 and 9 for one COD_INDISP on detail D leave only 9.
		sQuery += "  AND (A.COD_INDISP, A.ID_INGE_INDISP) IN (";
		sQuery += "    SELECT DISTINCT A1.COD_INDISP,MAX(A1.ID_INGE_INDISP)";
		sQuery += "   FROM CENOPE_INGE_INDISP A1,";
		sQuery += "    CENOPE_INGE_TRAMOS B1";
		sQuery += "    WHERE A1.ID_INGE_TRAMOS = B1.ID_INGE_TRAMOS";
		// Correlates on the outer detail C, so the maximum is taken separately for each detail.
		sQuery += "    AND B1.ID_INGE_DETALLE = C.ID_INGE_DETALLE";
		sQuery += "    AND IND_OK_OPSIS = 'S'";
		sQuery += "    GROUP BY A1.COD_INDISP";
		sQuery += ")";

		// Single quotes are doubled so the language stays inside the quoted literal.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", (strLanguageUser == null ? null : strLanguageUser.replace("'", "''")));
		
//------------------------------------ PREPARED QUERY CONSTRUCTION --------------------------

		Vector	vQueryArgument = (Vector)vArguments.get(0);

		// Two values are required, date at index 0 and node array at index 1; code 1 otherwise.
		if ( vQueryArgument.size() != 2 ) {
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		}

		// Construct query object
		boolean			bArrayExpected = false;
		try {
			PatternTemplateSQL		ptSQL		= new PatternTemplateSQL(sQuery);
			// Tracks which cast runs, so a ClassCastException gives 12 for the date and 11 for the
			// nodes.
			bArrayExpected					= false;
			String strDate = (String)vQueryArgument.get(0);
			// The date and the node codes are bound as statement parameters
			ptSQL.setArgument(0, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected					= true;
			String[] aNodes = (String[])vQueryArgument.get(1);
			// No nodes would leave the IN list empty, so code 19 is thrown.
			if ( aNodes.length == 0 ) { // Empty arrays is not allowed
				throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
			}
			StringBuffer sbMarks = new StringBuffer();
			// Builds one comma-separated marker per node, e.g. two nodes give ?, ?.
			for ( int i = 0; i < aNodes.length; i++ ) {
				if ( i > 0 ) {
					sbMarks.append(", ");
				}
				sbMarks.append("?");
			}
			ptSQL.setArgument(1, sbMarks.toString(), 1);

			// Complete query pattern
			try {
				// Prepared with the requested browse mode and read-only concurrency.
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // No limit on the number of rows
                ps.setMaxRows(0);
				// The date goes to parameter 1 and node i to i + 2, e.g. two nodes use 2 and 3,
				// matching the marker order of the completed SQL.
				ps.setString(1, strDate);
				for ( int i = 0; i < aNodes.length; i++ ) {
					ps.setString(i + 2, aNodes[i]);
				}
			}
			catch ( NotEnoughArgumentsException neaex ) {
				// Turned into an SQLException, which execute reports as code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch ( ClassCastException ex ) {
			// The message names the kind of value that was expected at the failed cast.
			throw new GcqsQuerySystemException(bArrayExpected?11L:12L,(bArrayExpected?"An array value":"A primitive value") + " was expected");
		}
	}
	
	
}
/*****************************************************************************/	
/************************** END METHOD ***************************************/
/*****************************************************************************/

/********************************************************************/	
/******************** END OF CENOPE_MET_INGE_OBT_INDISP_ACTUALES_ACEPT_REE  methods ********************/
/********************************************************************/
