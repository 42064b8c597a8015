/*
 * Runs one read-only SQL query on the dbcenope pool and hands back its ResultSet through the
 * IExecutorMethod calls. init stores the method name, the upper-cased language and the argument
 * blocks. Each execute first closes any earlier statement and frees its pooled connection. prepare
 * then checks the arguments, takes a connection, builds the SQL text and binds a date and a list
 * of node codes, and executeQuerys runs it and keeps the ResultSet in vResultSet under the query
 * name for getResultSet and getResults. A connection given through setConnection stays with the
 * caller; otherwise closeStatements must be called to return the pooled connection.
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

/********************************************************************/
/****************** Begin of CENOPE_MET_INGE_OBT_INDISP_ACTUALES methods ******************/
/********************************************************************/

public class CENOPE_MET_INGE_OBT_INDISP_ACTUALES implements IExecutorMethod {

	/*-----------------------------------------------------------------------------------*/
	/* Auxiliary methods and members */
	/*-----------------------------------------------------------------------------------*/

	// Auxiliary members
	private String						strError					= null;
    private String						strMethodName				= null;
    /**
     * Argument blocks, one per query; prepare expects exactly one, itself a two-element Vector of
     * a date String and a String array of node codes.
     */
    private Vector						vArguments					= null;
    /**
     * Outer Vector with one entry per query, each a Vector of query name at index 0 and ResultSet
     * at index 1; null until executeQuerys has run.
     */
    private Vector						vResultSet 					= null;
	/**
	 * Set by setConnection; while true, openConnections and closeConnections leave conndbcenope
	 * alone, so the caller owns that connection.
	 */
	private boolean						bSetConnection				= false;
	/**
	 * Spliced into the SQL as the language literal of the translation function calls.
	 */
	private String						strLanguageUser				= null;

	// Own local members
	private PreparedStatement			ps							= null;
	private Pool						refPool						= Pool.getInstance();
	/**
	 * Either taken from the pool in openConnections or given by setConnection; nulled after each
	 * pool release.
	 */
	private Connection					conndbcenope			= null;

	// Auxiliary methods
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern is returned unchanged because indexOf of an empty string matches at
		// startIdx every time, so startIdx would never move and the loop would not end.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		StringBuffer result  = new StringBuffer();
		int          startIdx = 0;
		int          idxOld   = 0;
		// Replaces every non-overlapping match from left to right, e.g. input 'LAN_i18N' with new
		// text ES gives 'ES'; for input aaa and pattern aa only the first two characters match,
		// leaving a.
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		// Copies the tail after the last match, or the whole input when there was no match.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	// Auxiliary methods

	/********************************************************************************/
	/********************************** OPEN CONNECTIONS **********************************/
	/********************************************************************************/
	private boolean openConnections() {
		boolean		bOk	= true;

		// strError is reset here, so only this call's error is kept; prepare throws it as the
		// SQLException message.
		strError = new String();
		// conndbcenope
		if ( !bSetConnection ) {
			try {
				// A connection already held is reused, so calling this twice takes only one from
				// the pool.
				if ( conndbcenope == null ) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_OBT_INDISP_ACTUALES");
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

		// Clearing strError wipes any statement error closeStatements has gathered, which is why
		// closeStatements saves its message before calling this.
		strError = new String();
		// conndbcenope
		if ( !bSetConnection ) {
			try {
				// Returns the connection under the same pool name and owner used to take it; the
				// field is nulled below even if the release throws, so the next open takes a fresh
				// one.
				if ( conndbcenope != null ) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_OBT_INDISP_ACTUALES", conndbcenope);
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
			// Builds the layout getResultSet reads: outer index 0 holds the pair of query name and
			// ResultSet.
			Vector vResultSetAux	= new Vector(1);
			Vector vResultSetQuery	= new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INGE_OBT_INDISP_ACTUALES");
			// The ResultSet stays tied to ps and is usable only until closeStatements closes ps.
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
		}
		catch ( SQLException sqlex ) {
			// SQL failures map to code -1 and any other exception to -2.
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
		// Upper-cased once here, e.g. es becomes ES, and used by every later prepare.
		strLanguageUser				= strLanguage.toUpperCase();
		vArguments					= vArgumentValues;
	}

	public void setConnection(Connection conn) {
		// Any pooled connection still held is freed first, while bSetConnection is still false;
		// once the flag is set, later calls only swap the reference and free nothing.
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
		// One entry for the one query, holding 0.
		vMaxNumberOfRecord.add(0, new Integer(0));
		return vMaxNumberOfRecord;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Only the single query name is known; any other name throws NameNotFoundException with
		// code 13.
		if ( strQueryName.equals("CENOPE_QRY_INGE_OBT_INDISP_ACTUALES") == true ) {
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
	 * Reuses the arguments given to init and closes an earlier statement first.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		// SQLException from closeStatements or prepare is wrapped as code -1, while
		// GcqsQuerySystemException from prepare or executeQuerys passes through unchanged.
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
			// The new method name and arguments are set only after the old statement is closed;
			// prepare reads vArguments from here.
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
		// Same Vector that executeQuerys built; null before the first successful run.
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
		// ps is cleared even if close failed, so a later call does not try to close it again.
		ps = null;

		// The connection is released even when the statement failed to close; then the statement
		// error is thrown.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws when either step failed, with both messages joined and the statement's first.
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

		// Check arguments
		if ( vArguments.size() != 1 ) {
			// vArguments must hold exactly one block, matching the one query here; code 6
			// otherwise.
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		// The connection is taken before the SQL is built, so a check below that throws leaves it
		// held until the next closeStatements.
		if ( !openConnections() ) {
			throw new SQLException(strError);
		}
//------------------------------------ QUERY TEMPLATE CONSTRUCTION --------------------------

		String	sQuery="";

		// Selects rows of CENOPE_INGE_INDISP A joined through ID_INGE_TRAMOS to B and
		// ID_INGE_DETALLE to C, with two power columns cut to one decimal by TRUNC and
		// NOM_FUNCIONAL looked up by the numeric value of the node code.
		sQuery+="SELECT A.ID_INGE_INDISP , ";
		sQuery+="   B.ID_INGE_TRAMOS , ";
		sQuery+="   C.ID_INGE_DETALLE , ";
		sQuery+="   C.ID_INGE_INCIDENCIA , ";
		sQuery+="   A.IND_AVISO , ";
		sQuery+="   A.IND_AJENO , ";
		sQuery+="   C.COD_NODO_ASOCIADO AS COD_GRUPO , ";
		sQuery+="   (SELECT NOM_FUNCIONAL ";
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
		sQuery+="   A.IND_ETIQVALOR , ";
        sQuery+="   CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') AS DES_ETIQVALOR , ";
		sQuery+="   A.COD_MOTIVO_INDISP , ";
		sQuery+="   CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP, ";
		sQuery+="   A.PERIODO_INI, ";
		sQuery+="   A.PERIODO_FIN, ";
		sQuery+="   A.FLAG_CAMBIO_MOTIVO, ";
		sQuery+="   A.Ind_Ok_Opsis, ";
		sQuery+="  C.COD_INGE_DETALLE_USU ";
		sQuery+="  FROM CENOPE_INGE_INDISP A , ";
		sQuery+="   CENOPE_INGE_TRAMOS B , ";
		sQuery+="   CENOPE_INGE_DETALLE C ";
		// Keeps rows ending at or after the bound date and not in state AI.
		sQuery+="  WHERE A.FEC_HOR_FIN_TS >= ? ";
		sQuery+="  AND A.COD_INGE_ESTADO_IND <> 'AI' ";
		// Two-step node filter: first the incidences with a detail on any given node, then every
		// node with a detail in those incidences; e.g. given N1, if incidence I1 has details on N1
		// and N2, rows for both nodes are returned.
		sQuery+="  AND C.COD_NODO_ASOCIADO IN ";
		sQuery+="   ( SELECT DISTINCT COD_NODO_ASOCIADO ";
		sQuery+="   FROM CENOPE_INGE_DETALLE ";
		sQuery+="   WHERE ID_INGE_INCIDENCIA IN ";
		sQuery+="   ( SELECT DISTINCT ID_INGE_INCIDENCIA ";
		sQuery+="   FROM CENOPE_INGE_DETALLE ";
		sQuery+="   WHERE COD_NODO_ASOCIADO IN ( ? ) ";
		sQuery+="   ) ";
		sQuery+="   ) ";
		// Only the row with the latest FEC_HOR_ENVIO_TS for its COD_INDISP is kept.
		sQuery+="  AND A.FEC_HOR_ENVIO_TS = ";
		sQuery+="   (SELECT MAX ( FEC_HOR_ENVIO_TS ) ";
		sQuery+="   FROM CENOPE_INGE_INDISP D ";
		sQuery+="   WHERE A.COD_INDISP = D.COD_INDISP ";
		sQuery+="   ) ";
		sQuery+="  AND A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS ";
		sQuery+="  AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE";

		// Doubling single quotes keeps the language inside its quoted literal, e.g. O'X becomes
		// O''X.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", (strLanguageUser == null ? null : strLanguageUser.replace("'", "''")));

//------------------------------------ PREPARED QUERY CONSTRUCTION --------------------------

		Vector	vQueryArgument = (Vector)vArguments.get(0);

		// The block must hold exactly two values, date first and node array second; code 1
		// otherwise.
		if ( vQueryArgument.size() != 2 ) {
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		}

		// Construct query object
		boolean			bArrayExpected = false;
		try {
			PatternTemplateSQL		ptSQL		= new PatternTemplateSQL(sQuery);
			// bArrayExpected records which cast is in progress, so a ClassCastException maps to
			// code 12 for the date and 11 for the node array.
			bArrayExpected					= false;
			String strDate = (String)vQueryArgument.get(0);
			// The date and the node codes are bound as statement parameters
			ptSQL.setArgument(0, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected					= true;
			String[] aNodes = (String[])vQueryArgument.get(1);
			// An empty array would leave the IN list with no marker, so it is rejected with code
			// 19.
			if ( aNodes.length == 0 ) { // Empty arrays is not allowed
				throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
			}
			StringBuffer sbMarks = new StringBuffer();
			// One marker per node joined by commas, e.g. three nodes give ?, ?, ?.
			for ( int i = 0; i < aNodes.length; i++ ) {
				if ( i > 0 ) {
					sbMarks.append(", ");
				}
				sbMarks.append("?");
			}
			ptSQL.setArgument(1, sbMarks.toString(), 1);

			// Complete query pattern
			try {
				// Uses the caller's browse mode with a read-only result set.
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // No limit on the number of rows
                ps.setMaxRows(0);
				// Binding assumes the completed SQL has the date marker first and then the node
				// markers, e.g. three nodes bind the date at 1 and the nodes at 2, 3 and 4.
				ps.setString(1, strDate);
				for ( int i = 0; i < aNodes.length; i++ ) {
					ps.setString(i + 2, aNodes[i]);
				}
			}
			catch ( NotEnoughArgumentsException neaex ) {
				// Surfaces as an SQLException, which execute wraps as code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch ( ClassCastException ex ) {
			throw new GcqsQuerySystemException(bArrayExpected?11L:12L,(bArrayExpected?"An array value":"A primitive value") + " was expected");
		}
	}
/********************************************************************************/
/*********************************** END METHOD *********************************/
/********************************************************************************/

}

/********************************************************************/
/****************** End of CENOPE_MET_INGE_OBT_INDISP_ACTUALES methods ******************/
/********************************************************************/
