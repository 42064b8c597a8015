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
 * Classe to implement a query system method.
 */
public class CENOPE_MET_DEGE_GET_FECHAS_ENERGIA_VERTI implements IExecutorMethod {
	
/**
 * description: Gets the initial and final dates for a given degironda and its energy.
 */
/**
 * Contains a description of the last error.
 */
	private String strError = null;

/**
 * Name of the method that is going to be executed.
 */
	private String strMethodName = null;

/**
 * List of arguments for the methods that are going to be processed.
 */
	private Vector vArguments = null;

/**
 * List of the resultsets backed by the query system method.
 */
	private Vector vResultSet = null;

/**
 * Flag that indicates if there were connections set previously.
 */
	private boolean bSetConnection = false;


/**
 * Specific language for dbt queries.
 */
	private String strLanguageUser = null;


/**
 * Statement for processing query 0 of this method.
 */
	private PreparedStatement ps0 = null;

/**
 * Connection to database Pool.
 */
	private Pool refPool = Pool.getInstance();

/**
 * Connection to database for connector: dbcenope.
 */
	private Connection conndbcenope = null;


  /**
   * Initializes the method parameters.
   *
   * @param strMethodName_1 Name of the method that is going to be executed.
   * @param vArgumentsValues_2 List of arguments for the methods that are going to be processed.
   * @param lUserId_3 Released numeric token used to identify the user.
   * @param strUserName_4 Name for the system user.
   * @param lProfileId_5 Released numeric token used to identify the profile of the user.
   * @param strLanguage_6 Code representing the language that the user is using.
   * @param strCountry_7 Code representing the country in which the user is working.
   * @return Nothing.
   */
	public void init (String strMethodName_1, Vector vArgumentsValues_2, long lUserId_3, String strUserName_4, long lProfileId_5, String strLanguage_6, String strCountry_7) {
		// parameters specified to the method implemented
		strMethodName = strMethodName_1;
		// Fails with a NullPointerException if no language is given. The upper-cased code replaces
		// "LAN_i18N" in the SQL text, which this query does not contain.
		strLanguageUser = strLanguage_6.toUpperCase();
		vArguments = vArgumentsValues_2;
	}


  /**
   * Sets the connection to the database.
   *
   * @param conn_1 Connection used for the connector dbcenope.
   * @return Nothing.
   */
	public void setConnection (Connection conn_1) {
		//The implemented methods will be processed in **ONLY** one connector
		if (conn_1 != null) {
			// Must run before bSetConnection is set, because closeConnections only returns a pool
			// connection while the flag is false. After that, the given connection is never freed
			// here. A null argument is ignored.
			closeConnections();
			conndbcenope = conn_1;
			bSetConnection = true;
		}
	}

  /**
   * Returns a Vector which contains the maximum number of records that will be processed for each query.</b>
   * This Vector is used for avoid loading more data that it really is needed. The first optional parameter
   * defines the max number of records that will be returned without the specification of the name of the
   * query. These values will be interpreted by the data access controllers.
   *
   * @return A Vector which contains the maximum number of records that will be processed for each query.
   *         A value of 0 means no limitation on the number of rows.
   */
	public Vector getMaxNumberOfRecords () {
		// One entry per query. 0 means no row limit, matching setMaxRows(0) in prepare.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


  /**
   * Return the List of the datasets.
   *
   * @param queryName_1 The query name giving to the query as its identifier.
   * @return The vector of the datasets to be returned.
   * @throws NameNotFoundException If query it is not found.
   */
	public ResultSet getResultSet (String queryName_1) throws NameNotFoundException {
		//Gets List with resultsets 
		if (queryName_1.equals("CENOPE_QRY_DEGE_GET_FECHAS_ENERGIA_VERTI"))
		  return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
		throw new NameNotFoundException(13L, queryName_1);
	}


  /**
   * Executes the sentence method and his sub-queries specified in the method init. This method directly
   * calls the method execute with one parameter integer fixed to value 1003 (TYPE_FORWARD_ONLY).
   *
   * @return true if the query was executed correctly.
   * @throws GcqsQuerySystemException
   */
	public boolean execute () throws GcqsQuerySystemException {

		// TYPE_FORWARD_ONLY is 1003. prepare passes it to prepareStatement.
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}


  /**
   * Executes the sentence method and his sub-queries specified in the method init.
   *
   * @param iTypeBrowse_1 One of the values of the interface ResultSet (ResultSet.NAME_ATTRIBUTE).
   * @return true if the query was executed correctly.
   * @throws GcqsQuerySystemException
   */
	public boolean execute (int iTypeBrowse_1) throws GcqsQuerySystemException {

		// Uses the method name and arguments stored by init. Earlier statements are closed
		// first.
		try {
			closeStatements();
			prepare(iTypeBrowse_1);
			return(executeQuerys());
		}
		catch (GcqsQuerySystemException ex) {
			// Rethrown unchanged to keep its code. Any SQLException becomes code -1.
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


  /**
   * Executes the sentence method and his sub-queries specified in the method init.
   *
   * @param strMethodName_1 Name of the method that is going to be executed.
   * @param vArgumentsValues_2 List of arguments for the methods that are going to be processed.
   * @return true if the query was executed correctly.
   * @throws GcqsQuerySystemException
   */
	public boolean execute (String strMethodName_1, Vector vArgumentsValues_2) throws GcqsQuerySystemException {
		return(execute(strMethodName_1, vArgumentsValues_2, ResultSet.TYPE_FORWARD_ONLY));
	}


  /**
   * Executes the sentence method and his sub-queries specified in the method init.
   *
   * @param strMethodName_1 Name of the method that is going to be executed.
   * @param vArgumentsValues_2 List of arguments for the methods that are going to be processed.
   * @param iTypeBrowse_3 Value of the interface JDBC ResultSet (ResultSet.NAME_ATTRIBUTE).
   * @return true if the query was executed correctly.
   * @throws GcqsQuerySystemException
   */
	public boolean execute (String strMethodName_1, Vector vArgumentsValues_2, int iTypeBrowse_3) throws GcqsQuerySystemException {

		// closeStatements closes ps0, which also closes its ResultSet, and returns the pool
		// connection. prepare then opens a fresh one.
		try {
			//Closes previous pending statements
			closeStatements();
			//policy for update the method/argument list
			strMethodName = strMethodName_1;
			// The new arguments only need to be stored before executeQuerys, which binds them.
			// prepare builds fixed SQL text.
			vArguments = vArgumentsValues_2;
			prepare(iTypeBrowse_3);
			return(executeQuerys());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


  /**
   * Return the result set into a Vector of Vectors like this: {{name, result}}.
   * May exist several resultsets for a method but we do not know how many we need. All the
   * queries are arrange into a Vector.
   *
   * @return The Vector of queries with the result set.
   */
	public Vector getResults () {
		//Gets List of resultsets for all queries (sentences)
		return(vResultSet);
	}


  /**
   * Closes all the statements used in this method.
   *
   * @throws SQLException
   */
	public void closeStatements () throws SQLException {
		// strError is rebuilt on every call, so it holds only this call's messages.
		boolean bError = false;
		strError = new String();
		try {
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even if close failed, so a later call does not try to close it again.
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk))
		  throw new SQLException(strError);
	}


  /**
   * Prepares for the method executions.
   *
   * @param iTypeBrowse_1 Value of the interface JDBC ResultSet (ResultSet.NAME_ATTRIBUTE).
   * @return Nothing.
   * @throws SQLException If it existed an error with the database.
   * @throws GcqsQuerySystemException If the number of argument vectors is different from the query sentences.
   */
	private void prepare (int iTypeBrowse_1) throws SQLException, GcqsQuerySystemException {
		String sQueryToken0 = null;

		//Arguments block and queries list must match
		if (vArguments.size() != 1)
	  		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// An open failure becomes an SQLException, code -1 in execute.
		if (!openConnections())
				throw new SQLException(strError);

		// statement preparation for every query
		sQueryToken0 = "SELECT" +
    "   (SELECT MIN(FEC_HOR_INI) FROM CENOPE_VERTI_VERTIDOS VERTI, CENOPE_VERTI_DEGE VERTI_DEGE" +
    "    WHERE VERTI_DEGE.ID_DEGE_DESCARGO = ? AND VERTI.ID_VERTIDO = VERTI_DEGE.ID_VERTIDO) AS FEC_HOR_INI," +
    "   (SELECT MAX(FEC_HOR_FIN) FROM CENOPE_VERTI_VERTIDOS VERTI, CENOPE_VERTI_DEGE VERTI_DEGE" + 
    "    WHERE VERTI_DEGE.ID_DEGE_DESCARGO = ? AND VERTI.ID_VERTIDO = VERTI_DEGE.ID_VERTIDO) AS FEC_HOR_FIN," + 
    "   (SELECT NVL(SUM(DECODE(VERTI.COD_UNIDAD, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_unit_Kwh')," + 
    "    NVL(VAL.ROLLING, 0) / 1000, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_unit_Gwh')," + 
    "    NVL(VAL.ROLLING, 0) * 1000, NVL(VAL.ROLLING, 0))), 0)" + 
    "    FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_DEGE VERTI_DEGE, CENOPE_VERTI_VERTIDOS VERTI" + 
    "    WHERE VERTI_DEGE.ID_DEGE_DESCARGO = ? AND VAL.ID_VERTIDO = VERTI_DEGE.ID_VERTIDO" + 
    "    AND VERTI.ID_VERTIDO = VAL.ID_VERTIDO) AS ENERGIA" +
    "   FROM DUAL";
			
        // This text has no "LAN_i18N" token, so it comes back unchanged.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
			
	    // Selecting from DUAL always yields one row. The dates are null when no vertido is linked,
	    // and ENERGIA falls back to 0. Rows in the OPE_unit_Kwh unit are divided by 1000 and rows
	    // in OPE_unit_Gwh are multiplied by 1000. Example: ROLLING 5000 in kWh adds 5, and ROLLING
	    // 2 in GWh adds 2000.
	    ps0 = conndbcenope.prepareStatement(sQueryToken0, iTypeBrowse_1, ResultSet.CONCUR_READ_ONLY);
	    // 0 means no row limit, as in getMaxNumberOfRecords.
	    ps0.setMaxRows(0);
	}


  /**
   * Replaces a substring of a string for other substring and returns the result.
   *
   * @param aInput_1 Original string before the modification.
   * @param aOldPattern_2 Old substring that will be replaced.
   * @param aNewPattern_3 New substring for the replacement.
   * @return The new string after the replacement.
   */
	public static String replaceLanguage (String aInput_1, String aOldPattern_2, String aNewPattern_3) {

		// Needed: indexOf("") matches at every index and startIdx would never advance, so the loop
		// below would not end.
		if (aOldPattern_2.equals(""))
			return aInput_1;

		StringBuffer result = new StringBuffer();

		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0,
		idxOld = 0;
		// Matches are replaced left to right without overlap, and inserted text is not scanned
		// again. Example: ("a LAN_i18N b", "LAN_i18N", "ES") gives "a ES b".
		while ((idxOld = aInput_1.indexOf(aOldPattern_2, startIdx)) >= 0) {
			//grab a part of aInput which does not include aOldPattern
			result.append(aInput_1.substring(startIdx, idxOld));
			//add aNewPattern to take place of aOldPattern
			result.append(aNewPattern_3);

			//reset the startIdx to just after the current match, to see
			//if there are any further matches
			startIdx = idxOld + aOldPattern_2.length();
		}
		//the final chunk will go to the end of aInput_1
		result.append(aInput_1.substring(startIdx));
		return result.toString();
	}


  /**
   * Creates the Connection instances.
   *
   * @return true if the connections could be opened. false otherwise and strError is filled with the error description.
   */
	private boolean openConnections () {
		boolean bOk = true;
		strError = new String();

		//Creates the connections using the pool only if they weren't set from interface GcqsQuerySystem
		if (!bSetConnection) {
			try {
				// A connection still held from an earlier execute(int) is reused.
				if (conndbcenope == null)
				  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_GET_FECHAS_ENERGIA_VERTI");
			}
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return(bOk);
	}


  /**
   * Releases back the Connections to the Pool.
   *
   * @return true if the connections could be closed. false otherwise and strError is filled with the error description.
   */
	private boolean closeConnections () {
		boolean bOk = true;
		strError = new String();

		//Releases connections only if they weren't set from interface GcqsQuerySystem
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
				  refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_GET_FECHAS_ENERGIA_VERTI", conndbcenope);
			}
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeConnection failed, so the next open asks the pool again.
			conndbcenope = null;
		}
		return(bOk);
	}


  /**
   * Executes the query system queries and returns a boolean that represents the success of the execution.
   *
   * @return true if the execution was OK.
   * @throws GcqsQuerySystemException If there was a wrong argument or an error executing the query.
   */
	private boolean executeQuerys () throws GcqsQuerySystemException {

		Vector vQueryArgument = null;
		Vector vResultSetQuery = null;

		try {
			Vector vResultSetAux = new Vector(1);

			//Arguments vector for every query to execute
			vQueryArgument = (Vector) vArguments.get(0);
			//Each query must has a different arguments block
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    	// The same identifier fills all three placeholders, one for each subquery. It is parsed as
    	// a double and truncated, so "12.0" and "12.7" both bind 12. Non-numeric text or a
    	// non-String argument ends as code -2.
    	ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue()); 
            
    	ps0.setLong(2, (new Double((String) vQueryArgument.get(0))).longValue()); 
   
    	ps0.setLong(3, (new Double((String) vQueryArgument.get(0))).longValue()); 
  
			//Executes the sentence Select of query
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_GET_FECHAS_ENERGIA_VERTI");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after success, so a failure keeps the previous results. The layout
			// {{name, ResultSet}} is what getResultSet reads by index.
			vResultSet = vResultSetAux;
			return(true);
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			// Must come before the Exception handler, or code 1 would be rewrapped as -2.
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
	
}
