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
 * Runs one read-only query listing state relations with translated names, stored at position 0 of
 * vResultSet. getMaxNumberOfRecords, getResultSet and executeQuerys rely on that single position.
 */
public class CENOPE_MET_DEGE_GET_ALL_ESTADOS implements IExecutorMethod
{
	// Variable that contains the error of the method
	private String strError = null;
	// Variable that contains the name of the method
	private String strMethodName = null;
	//Vector that contains the arguments of the method
	private Vector vArguments = null;
	// Vector that contains the resulsets
	private Vector vResultSet = null;
	// Indicates if the connection has been set from outside
	private boolean bSetConnection = false;
	// Language of the user
	private String strLanguageUser = null;
	// Statements
	private PreparedStatement ps0 = null;
	// Pool of connections
	private Pool refPool = Pool.getInstance();
	/**
	 * Either pooled, fetched by openConnections and returned by closeConnections, or supplied
	 * through setConnection, in which case this class never releases it.
	 */
	private Connection conndbcenope = null;

	/**
	 *  Constructor of the class
	 *
	 */
	public CENOPE_MET_DEGE_GET_ALL_ESTADOS() { }

	/**
	 *  Initiates the query parameters
	 *
	 * @param strMethod         - Name of the method
	 * @param vArgumentValues   - Arguments
	 * @param lUserId           - User id
	 * @param strUserName       - User name
	 * @param lProfileId        - ProfileId
	 * @param strLanguage        - Language of the user
	 * @param strCountry        - Country of the user
	 * @see IExecutorMethod#init
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// set the method name
		strMethodName = strMethod;
		// Set language of the user
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		// set the vector of arguments
		vArguments = vArgumentValues;
	}

	/**
	 *
	 * @param conn  - Established connection to the data base
	 *
	 * @see IExecutorMethod#setConnection
	 */
	public void setConnection(Connection conn)
	{
		// A null connection is ignored. Any pooled connection is returned first; bSetConnection is
		// never cleared afterwards.
		if (conn != null)
		{
			// Close the connections
			closeConnections();
			conndbcenope = conn;
			// Set the indicator of the connections
			bSetConnection = true;
		}
	}

	/**
	 * Returns vector with the max records on every query
	 *
	 * @return Vector limit records on every query
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Register in the vector the max number of records on the query CENOPE_QRY_DEGE_GET_ALL_ESTADOS
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Returns the ResultSet of the specified query
	 *
	 * @param strQueryName Name of the subtoken
	 *
	 * @return  ResultSet with the data of the specified query
	 *
	 * @exception NameNotFoundException
	 *
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Before a successful execute vResultSet is null and this throws NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_DEGE_GET_ALL_ESTADOS"))
		{
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		}
		else throw new NameNotFoundException(13, strQueryName);
	}

	/**
	 * Executes the querys
	 *
	 * @return boolean Returns true when the querys have been executed
	 *
	 * @exception GcqsQuerySystemException If the number of arguments, query variables, does not match the indicated number of arguments
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		// Execute the querys
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the querys
	 *
	 * @param int nBrowseMode - indicates ResultSet TYPE_SCROLL_INSENSITIVE or TYPE_FORWARD_ONLY
	 * @return boolean Returns true when the querys have been executed
	 *
	 * @exception GcqsQuerySystemException If the number of arguments, query variables, does not match the indicated number of arguments
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex)             { throw new GcqsQuerySystemException(-1, ex.toString()); }
	}

	/**
	 * Executes the querys
	 *
	 * @param  strMethod         - Name of the method already initiated at the begining
	 * @param  vArgumentsParam   - Arguments defined at the begining
	 * @return boolean Returns true when the querys have been executed
	 *
	 * @exception GcqsQuerySystemException If the number of arguments, query variables, does not match the indicated number of arguments
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the querys
	 *
	 * @param  strMethod         - Name of the method already initiated at the begining
	 * @param  vArgumentsParam   - Arguments defined at the begining
	 * @param  nBrowseMode     - indicates ResultSet TYPE_SCROLL_INSENSITIVE or TYPE_FORWARD_ONLY
	 * @return boolean Returns true when the querys have been executed
	 *
	 * @exception GcqsQuerySystemException If the number of arguments, query variables, does not match the indicated number of arguments
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		// closeStatements also returns a pooled connection, so prepare fetches a new one; a close
		// failure becomes code -1.
		try
		{
			// Closes the statements
			closeStatements();
			// Sets the methodName
			strMethodName = strMethod;
			// Sets the arguments
			vArguments = vArgumentsParam;
			// Prepares the statements
			prepare(nBrowseMode);
			// Execute the querys
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex)             { throw new GcqsQuerySystemException(-1, ex.toString()); }
	}

	/**
	 * Returns the vector results of the QS
	 *
	 * @return Vector ResulSets of the executed querys
	 */
	public Vector getResults()
	{
		// closeStatements closes this ResultSet along with its statement.
		return vResultSet;
	}

	/**
	 * Closes statements and connections
	 *
	 * @exception SQLException
	 */
	public void closeStatements() throws SQLException
	{
		// define objects
		strError = new String();
		// Indicates an error
		boolean bError = false;
		try
		{
			// Closes the ps0 statement
			if (ps0 != null) { ps0.close(); }
		}
		catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		// Nulled even when close throws, so a later call does not close it twice.
		ps0 = null;
		// Was any error?
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError) { if (bConnOk) { return; } }
		// Reached on a statement close error, with the pooled connection released all the same, or
		// on a closeConnections error, whose message follows any statement message.
		throw new SQLException(strError);
	}

	/**
	 *  Prepare the query statements
	 *
	 * @exception GcqsQuerySystemException
	 * @exception SQLException    - An error has occurr in the data base access
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required, and executeQuerys requires it to be empty since
		// the query has no parameters.
		if (vArguments.size() != 1)                 { throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");  }
		// Both LAN_i18N markers become the upper-cased user language. Relations whose parent is
		// the OPE_dege_state_INCIDENCIA state are always dropped. Unless
		// OPE_DEGE_BLOCK_CHANGE_STATES_INGES is exactly 'false', relations with the TERMINADO or
		// FINALIZADA state as parent or child are dropped too; a missing flag row yields NULL,
		// which is not 'false', so they are dropped. A missing state constant makes its comparison
		// never true, dropping every row; a constant with several rows makes the query fail. The
		// OPR to OPTIMIST_LOCK columns are always 0.
		if (!openConnections())                    { throw new SQLException(strError); }
		// Variable that contains the query statement
		String sQueryToken0 = "SELECT REL.ID_DEGE_ESTADO,   " +
			   "(SELECT CENBDT_TRASLATE_TEXT(EST.DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO) AS DES_EST,   " +
			   "REL.ID_DEGE_PADRE,   " +
			   "(SELECT CENBDT_TRASLATE_TEXT(EST.DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = REL.ID_DEGE_PADRE) AS DES_EST_PADRE,   " +
			   "0 AS OPR,    " +
			   "0 AS NO_OPR,    " +
			   "0 AS OPR_MAS,    " +
			   "0 AS NO_OPR_MAS,    " +
			   "0 AS OPTIMIST_LOCK   " +
			   "FROM CENOPE_DEGE_REL_ESTADOS REL  " +
			   "WHERE REL.ID_DEGE_PADRE <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_INCIDENCIA') "+
			   "          AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false') "+
			   "                              OR  (REL.ID_DEGE_PADRE <>(SELECT VALOR  FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_TERMINADO')))"+
			   "         AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false') "+
			   "                              OR  (REL.ID_DEGE_PADRE <>(SELECT VALOR  FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_FINALIZADA')))"+
			   "         AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false') "+
			   "                              OR  (REL.ID_DEGE_ESTADO <>(SELECT VALOR  FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_TERMINADO')))"+
			   "         AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false') "+
			   "                              OR  (REL.ID_DEGE_ESTADO <>(SELECT VALOR  FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_FINALIZADA')))";
		// I18N
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// Prepare the query statement
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Sets the maximum number of rows (0 = no limit)
		ps0.setMaxRows(0);
	}

	/**
	 * Replaces all sTokens from iso dictionary to the current language of the user
	 *
	 * @param aInput                (String) - String with the query that has to be replaced
	 * @param aOldPattern           (String) - Token that wants to be replaced
	 * @param aNewPattern           (String) - Token replaced
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would loop forever without advancing, so the input is returned as is.
		if (aOldPattern.equals("")) { return aInput; }
		StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matches are searched in aInput, so inserted text is never rescanned; "A LAN_i18N" with
		// "EN" gives "A EN".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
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
		return result.toString();
	}

	/**
	 * Open the connections of the querys
	 *
	 * @return boolean Returns if has gotten the connections
	 */
	private boolean openConnections()
	{
		// True to understand that will be gotten connections
		boolean bOk = true;
		// define objects
		strError = new String();
		// Only a pooled connection not yet held is fetched.
		if (!bSetConnection)
		{
			// Get the connection to dbcenope
			try
			{
				if (conndbcenope == null) { conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_GET_ALL_ESTADOS"); }
			}
			catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		}
		return bOk;
	}

	/**
	 * Close the connections of the querys
	 *
	 * @return boolean Returns if has been closed the connections
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		// define objects
		strError = new String();
		if (!bSetConnection)
		{
			// Return the connection to dbcenope
			try
			{
				if (conndbcenope != null) { refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_GET_ALL_ESTADOS", conndbcenope); }
			}
			catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			// Cleared even when freeConnection throws, so the next open fetches a fresh
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Execute the specified querys within the method and register into vResultSet
	 *
	 * @return boolean Returns true if execute all querys, otherwise returns an exception
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// Codes: 1 for a non-empty block, -1 for SQL errors, -2 otherwise, such as a missing
		// block. vResultSet changes only after the query succeeds.
		try
		{
			// Define the vector auxiliary that contains all resultsets(vector of querys, resultset)
			Vector vResultSetAux = new Vector(1);
			// Get the arguments of the query CENOPE_QRY_DEGE_GET_ALL_ESTADOS
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Validating the number of arguments
			if (vQueryArgument.size() != 0)    { throw new GcqsQuerySystemException(1, "Invalid number of arguments"); }
			// Vector that contains the query for the ResultSet
			Vector vResultSetQuery = new Vector(2);
			// Register the name of the query
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_GET_ALL_ESTADOS");
			// Register the ResultSet
			vResultSetQuery.add(1, ps0.executeQuery());
			// Register the query into vResultSetAux
			vResultSetAux.add(0, vResultSetQuery);
			// Now attach the vResultSetAux to the vResultSet(atributte of the class)
			vResultSet = vResultSetAux;
			// When finish the execution of the querys return true
			return true;
		}
		// Return SQLException controlled
		catch (SQLException sqlex)          { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (Exception ex)                { throw new GcqsQuerySystemException(-2, ex.toString()); }
	}
}
