/*
 * Runs one fixed, read-only SQL query and hands back its open ResultSet. The query unions two
 * lists for a caller-given set of node codes: DEGE records with state 4 whose start time has
 * passed, and INGE records with state 1 whose end time has passed. Status and motive texts are
 * translated into the user's language. Callers use init, then setConnection if they want to supply
 * a connection, then execute; each execute closes the previous statement and pooled connection,
 * opens a connection, prepares the SQL and runs it. The ResultSet is stored under the query name
 * for getResultSet and getResults. Connections either come from the pool and go back to it in
 * closeStatements, or come from the caller and are left open.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

 /**
 * <p>This object implements the execution of the CENOPE_QRY_INGE_DEGE_LIST SQL query.</p>
 */
public class CENOPE_MET_INGE_DEGE_LIST
	implements IExecutorMethod {

	/**
	 * Error text from the last open or close of a statement or connection; each of those steps
	 * resets it, and it becomes the SQLException message.
	 */
	private String strError						= null;
	private String strMethodName					= null;
	/**
	 * One argument block per query; with a single query this holds exactly one block, a Vector
	 * whose only element is a non-empty String array of node codes.
	 */
	private Vector vArguments					= null;
	/**
	 * Set only after a successful run: a one-element Vector whose element is a two-element Vector
	 * of query name and ResultSet; null before the first run.
	 */
	private Vector vResultSet					= null;
	/**
	 * Once true, the connection belongs to the caller, and openConnections and closeConnections
	 * never fetch or free it.
	 */
	private boolean bSetConnection				= false;
	/**
	 * Upper-cased and quote-escaped in init, then written into the SQL text in place of the
	 * language marker.
	 */
	private String strLanguageUser				= null; //Language
	private PreparedStatement statement			= null;
	private Pool refPool						= Pool.getInstance();
	/**
	 * Either the caller's connection or one borrowed from the pool for a single execute;
	 * closeConnections returns a borrowed one and nulls this field.
	 */
	private Connection conndbcenope				= null;

  //----------------------------------------------------------------------------
	/**
	 * Initialization of parameters.
	 * @param strMethod				Method name.
	 * @param vArgumentValues		Query arguments.
	 * @param lUserId	 			User identification code.
	 * @param strUserName			User name.
	 * @param lProfileId			Profile.
	 * @param strLanguage			Language.
	 * @param strCountry			Country.
	 */
	public void init(String strMethod, Vector vArgumentValues,
		long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName		= strMethod;
		// The value is written straight into quoted SQL literals, so single quotes are doubled;
		// for example "es" becomes "ES" and "a'b" becomes "A''B". The language must not be null.
		strLanguageUser		= strLanguage.toUpperCase().replace("'", "''");
		vArguments			= vArgumentValues;
	}

	//----------------------------------------------------------------------------
	/**
	 * Sets a indicated connection.
	 * @param conn				Connection.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Runs while bSetConnection is still false, so any pooled connection is returned
			// first; a later call only swaps the reference. A null argument is ignored.
			closeConnections();

			conndbcenope	= conn;
			bSetConnection = true;
		}
	}

	//----------------------------------------------------------------------------
	/**
	 * Returns a vector holding a single Integer (0) as the maximum number of records of the query.
	 * @return Maximum records
	 */
	public Vector getMaxNumberOfRecords() {
		// The single entry 0 matches the setMaxRows(0) call in prepare, which in JDBC means no row
		// limit.
		Integer intAux = new Integer(0);
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, intAux);

		return vMaxNumberOfRecords;
	}

	//---------------------------------------------------------------------------
	/**
	 * @param  queryName		Name of the executed query. The value of the parameter must match one of the SQL
	 *                          queries that will be executed by the associated method, otherwise an exception is thrown
	 * @return                  Query result set.
	 * @exception			NameNotFoundException
	 */
	public ResultSet getResultSet(String queryName)  throws NameNotFoundException {
		// Only this name is known; any other name gives NameNotFoundException code 13. execute
		// must have succeeded first, or vResultSet is still null.
		if (queryName.equals("CENOPE_QRY_INGE_DEGE_LIST")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else throw new NameNotFoundException(13L, queryName);
	}

	//---------------------------------------------------------------------------
	/**
	* Call the execution including the prepare
	*/
	public boolean execute() throws isf.util.GcqsQuerySystemException {
		// Uses a forward-only cursor; the overload takes a scrollable type for callers that need
		// one.
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	//---------------------------------------------------------------------------
	/**
	* Call the execution including the prepare
	*/
	public boolean execute(int browseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing the old statement also closes its ResultSet under JDBC, and it returns a
			// pooled connection, so results from an earlier run cannot be read after this. If this
			// throws, nothing is prepared.
			closeStatements();
			prepare(browseMode);
			return executeQuerys();

		} catch (isf.util.GcqsQuerySystemException gcqsex) {
			throw gcqsex;
		} catch (java.sql.SQLException sqlex) {
			// Both close and prepare failures reach the caller as code -1 with the SQLException
			// text.
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		}
	}

	//---------------------------------------------------------------------------
	/**
	* Call the execution redefining the method and the arguments
	*/
	public boolean execute(String methodName, Vector arguments) throws isf.util.GcqsQuerySystemException {
		return execute(methodName, arguments, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	//---------------------------------------------------------------------------
	/**
	* Call the execution redefining the method and the arguments
	*/
	public boolean execute(String methodName, Vector arguments, int browseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			// The new name and arguments replace the ones from init and stay for later calls to
			// execute.
			strMethodName		= methodName;
			vArguments			= arguments;
			prepare(browseMode);
			return executeQuerys();

		} catch (isf.util.GcqsQuerySystemException gcqsex) {
			throw gcqsex;
		} catch (java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
   		}
	}

	//---------------------------------------------------------------------------
	/**
	 * Gets the results of the query.
	 * @return Result Array.
	 */
	public Vector getResults() {
		// This is the same nested Vector that getResultSet reads from.
		return vResultSet;
	}

	//---------------------------------------------------------------------------
	/**
	 * Close all the statements prepared in GCQS.
	 * @exception java.sql.SQLException
	 */
	public void closeStatements() throws java.sql.SQLException {
		// Starts each close with empty error text, so messages from earlier calls are not carried
		// over.
		strError = new String();
		boolean bError = false;

		try {
		   if(statement != null) {
		       statement.close();
		   }
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even if close failed, so the next call does not close the same statement again.
		statement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError == true) || (bConnOk != true)) {
			throw new java.sql.SQLException(strError);
		}
	}

  //---------------------------------------------------------------------------
	private void prepare(int browseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		int nQueries = 1;
		// The query count is fixed at 1, so vArguments must hold exactly one block, otherwise
		// error code 6.
		if (vArguments.size() != nQueries)
			throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		// openConnections leaves the pool failure text in strError, and that text becomes the
		// message here.
		if ( openConnections() != true)
			throw new java.sql.SQLException(strError);
		String query = null;
		// CENOPE_QRY_INGE_DEGE_LIST
		query = "SELECT B.COD_DEGE_DESCARGOS_USU AS \"COD_TRABAJO\",    B.COD_NODO_ASOCIADO AS \"COD_GRUPO\",    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE    	 ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)) AS \"DES_GRUPO\",    B.IND_AGRUPACION AS \"IND_AGRUPACION\",    'D' AS \"TIPO_TRABAJO\",    'I' AS ORIGEN,    (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS    	 WHERE COD_TIPO_ELEMENTO = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 200)   	 START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)    	 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS \"COD_CENTRAL\",	    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS    	 WHERE COD_TIPO_ELEMENTO = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 200)   	 START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)    	 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS \"DES_CENTRAL\",    A.ID_DEGE_ESTADO AS \"ID_ESTADO\",   CENBDT_TRASLATE_TEXT(D.DES_ESTADO , 'LAN_i18N') AS \"DES_ESTADO\" ,    A.FEC_HOR_INI_TS AS \"FEC_HOR_INI\",    A.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\",    A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\",    E.COD_MOTIVOS AS \"COD_MOTIVO\",    CENBDT_TRASLATE_VIEWID('O1I', 'DES', E.COD_MOTIVOS, 'LAN_i18N') AS \"DES_MOTIVO\",    0 AS \"NUM_INDISP\"   FROM CENOPE_DEGE_DESCARGOS A,    CENOPE_DEGE_DETALLE B,    CENOPE_DEGE_ESTADOS_GEN D,    CENOPE_INGE_REL_MOTIVO_TIPOGR E,    CENBDT_V_DEGE_INGE_MOTIVOS I   	 WHERE A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   	 AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR ( + )   		AND E.COD_MOTIVOS = I.COD_MOTIVOS ( + )   		AND A.ID_DEGE_ESTADO = 4   		AND A.ID_DEGE_ESTADO = D.ID_DEGE_ESTADO   		AND A.FEC_HOR_INI_TS < SYSDATE   		AND B.COD_NODO_ASOCIADO IN ( ? )   UNION   SELECT B.COD_INGE_DETALLE_USU AS \"COD_TRABAJO\",    B.COD_NODO_ASOCIADO AS \"COD_GRUPO\",    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE    	 ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)) AS \"DES_GRUPO\",    B.IND_AGRUPACION AS \"IND_AGRUPACION\",    'I' AS \"TIPO_TRABAJO\",    TO_CHAR(NVL((SELECT B.ID_INGE_DETALLE FROM CENOPE_DEGE_DETALLE WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA    		 AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = B.COD_INGE_DETALLE_USU    		 AND CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO = B.COD_NODO_ASOCIADO),'')) AS ORIGEN,    (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS    	 WHERE COD_TIPO_ELEMENTO = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 200)   	 START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)    	 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS \"COD_CENTRAL\",	    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS    	 WHERE COD_TIPO_ELEMENTO = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 200)   	 START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)    	 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS \"DES_CENTRAL\",    A.ID_INGE_ESTADO AS \"ID_ESTADO\",    CENBDT_TRASLATE_TEXT (D.DES_ESTADO, 'LAN_i18N') AS \"DES_ESTADO\",    A.FEC_HOR_INI_TS AS \"FEC_HOR_INI\",    A.FEC_HOR_FIN_TS AS \"FEC_HOR_FIN\",    A.ID_INGE_REL_MOTIVO_TIPOGR AS \"ID_MOTIVO\",    E.COD_MOTIVOS AS \"COD_MOTIVO\",    CENBDT_TRASLATE_VIEWID('O1I', 'DES', E.COD_MOTIVOS, 'LAN_i18N') AS \"DES_MOTIVO\",    A.NUM_INDISP AS \"NUM_INDISP\"   FROM CENOPE_INGE_INCIDENCIAS A,    CENOPE_INGE_DETALLE B,    CENOPE_INGE_ESTADOS D,    CENOPE_INGE_REL_MOTIVO_TIPOGR E,    CENBDT_V_DEGE_INGE_MOTIVOS I   WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA   	 AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR ( + )   		AND E.COD_MOTIVOS = I.COD_MOTIVOS ( + )   		AND A.ID_INGE_ESTADO = 1   		AND A.FEC_HOR_FIN_TS < SYSDATE   		AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO    AND B.COD_NODO_ASOCIADO IN ( ? )";
		// Replaces every 'LAN_i18N' marker in the SQL, for example with 'ES', so the translate
		// functions get the user's language code.
		query = replaceLanguage(query,"LAN_i18N",strLanguageUser);
		Vector vQueryArgument 	 	= null;
		boolean bArrayExpected 		= false;
		vQueryArgument 				= (Vector) vArguments.get(0);

		// The block must hold exactly one argument, the node code array, otherwise error code 1.
		if(vQueryArgument.size() != 1)
			throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

		try {
			isf.domain.gcqs.PatternTemplateSQL patternSql = new isf.domain.gcqs.PatternTemplateSQL(query);
			// The flag is set before each cast, so a ClassCastException caught below is reported
			// as code 11.
			bArrayExpected = true;
			if  (((String[])vQueryArgument.get(0)).length == 0) 
				throw new isf.util.GcqsQuerySystemException(19, "Empty arrays not allowed");
			// The query has two IN ( ? ) lists, one in each half of the UNION. The same array goes
			// to slot 0 and slot 1, so both halves filter on the same node codes.
			patternSql.setArgumentArray(0,(String[])vQueryArgument.get(0),0);
			bArrayExpected = true;
			if  (((String[])vQueryArgument.get(0)).length == 0) 
				throw new isf.util.GcqsQuerySystemException(19, "Empty arrays not allowed");
			patternSql.setArgumentArray(1,(String[])vQueryArgument.get(0),0);
			try{
				// Uses the requested cursor type with read-only concurrency. A
				// NotEnoughArgumentsException from building the SQL becomes an SQLException, which
				// execute reports as code -1.
				statement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), browseMode, ResultSet.CONCUR_READ_ONLY);
				statement.setMaxRows(0);
			} catch (isf.util.NotEnoughArgumentsException neaex) {
				throw new java.sql.SQLException(neaex.toString());
			}
		} catch (java.lang.ClassCastException ex) {
			throw new isf.util.GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	//------------------------------------------------------------
	//Se utiliza para traducir subconsultas
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
        // An empty pattern is returned unchanged because indexOf("") matches at startIdx, the loop
        // would never move forward, and it would never end.
        if ( aOldPattern.equals("") ) {
            return aInput;
        }
        final StringBuffer result = new StringBuffer(); 
        int startIdx = 0;
        int idxOld = 0; 
        // Replaces non-overlapping matches from left to right; for example replaceLanguage("x
        // LAN_i18N y LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES".
        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );
            startIdx = idxOld + aOldPattern.length();
        }
        result.append( aInput.substring(startIdx) );
        return result.toString();
	}

	//------------------------------------------------------------
	private boolean openConnections() {
		boolean bOk = true;

		strError = new String();
		// A connection set by the caller is used as it is; otherwise one is borrowed from the
		// "dbcenope" pool only when none is held.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_DEGE_LIST");
			} catch (Exception excp) {
				// Pool errors are not thrown here; they go into strError, and the false result
				// lets prepare throw them as an SQLException.
				strError	= strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk			= false;
			}
		}
		return bOk;
	}

	//------------------------------------------------------------
	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();
		// Only pooled connections are freed; with a caller's connection this returns true and does
		// nothing.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_DEGE_LIST", conndbcenope);
			} catch (Exception excp) {
				strError	= strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk			= false;
			}
			// Nulled even when freeing fails, so the next openConnections borrows a new
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}

	//---------------------------------------------------------------------------
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {

			Vector vResultSetAux	= new Vector(1);
			Vector vResultSetQuery	= null;

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_DEGE_LIST");
			// The shape built here is what getResultSet expects: element 0 of the outer Vector,
			// then index 1 of the inner one. The ResultSet stays open until the next
			// closeStatements.
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after executeQuery succeeds, so a failed run leaves the earlier Vector
			// in place.
			vResultSet = vResultSetAux;

			return true;
		} catch (java.sql.SQLException sqlex) {
			// Database failures give code -1 and any other exception gives code -2, so callers see
			// only GcqsQuerySystemException.
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
	}

} //end_CENOPE_MET_INGE_DEGE_LIST
