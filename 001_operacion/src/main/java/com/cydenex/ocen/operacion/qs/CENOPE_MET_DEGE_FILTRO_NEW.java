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
 * Runs five fixed read-only queries and keeps their ResultSets in vResultSet, one block per query
 * at positions 0 to 4: SYSDATE_FMTO, DEGE_NUMMAX, DEGE_LISTESTADOS, COMUN_AGRUPACION, DEGE_ORIGEN.
 * getMaxNumberOfRecords, getResultSet, executeQuerys and the block count checked in prepare all
 * depend on this order, so adding or moving a query means changing all four.
 */
public class CENOPE_MET_DEGE_FILTRO_NEW implements IExecutorMethod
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
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;
	private PreparedStatement ps3 = null;
	private PreparedStatement ps4 = null;
	// Pool of connections
	private Pool refPool = Pool.getInstance();
	/**
	 * Either taken from the pool by openConnections and given back by closeConnections, or
	 * supplied through setConnection; in that case bSetConnection stays true and this class never
	 * releases it.
	 */
	private Connection conndbcenope = null;

	/**
	 *  Constructor of the class
	 *
	 */
	public CENOPE_MET_DEGE_FILTRO_NEW() { }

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
		// A null connection is ignored and the pool stays in use. Any pooled connection still held
		// is returned first. bSetConnection is never cleared afterwards, so a second call just
		// replaces the supplied connection.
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
		// Position i is the row limit for query i, 0 meaning no limit; entry 1 is 1 because the
		// MAX query yields a single row, matching setMaxRows(1) in prepare.
		Vector vMaxNumberOfRecords = new Vector(5);
		// Register in the vector the max number of records on the query CENOPE_QRY_COMUN_SYSDATE_FMTO
		vMaxNumberOfRecords.add(0, new Integer(0));
		// Register in the vector the max number of records on the query CENOPE_QRY_DEGE_NUMMAX
		vMaxNumberOfRecords.add(1, new Integer(1));
		// Register in the vector the max number of records on the query CENOPE_QRY_DEGE_LISTESTADOS
		vMaxNumberOfRecords.add(2, new Integer(0));
		// Register in the vector the max number of records on the query CENOPE_QRY_COMUN_AGRUPACION
		vMaxNumberOfRecords.add(3, new Integer(0));
		// Register in the vector the max number of records on the query CENOPE_QRY_DEGE_ORIGEN
		vMaxNumberOfRecords.add(4, new Integer(0));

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
		// Each index must equal the position used in executeQuerys; element 0 of a block is the
		// query name, element 1 its ResultSet.
		if (strQueryName.equals("CENOPE_QRY_COMUN_SYSDATE_FMTO"))
		{
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		}
		else if (strQueryName.equals("CENOPE_QRY_DEGE_NUMMAX"))
		{
			return (ResultSet)(((Vector)vResultSet.get(1)).get(1));
		}
		else if (strQueryName.equals("CENOPE_QRY_DEGE_LISTESTADOS"))
		{
			return (ResultSet)(((Vector)vResultSet.get(2)).get(1));
		}
		else if (strQueryName.equals("CENOPE_QRY_COMUN_AGRUPACION"))
		{
			return (ResultSet)(((Vector)vResultSet.get(3)).get(1));
		}
		else if (strQueryName.equals("CENOPE_QRY_DEGE_ORIGEN"))
		{
			return (ResultSet)(((Vector)vResultSet.get(4)).get(1));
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
		// SQLExceptions from preparing become code -1; GcqsQuerySystemException passes through
		// unchanged.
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
		// closeStatements also returns a pooled connection, so prepare takes a new one; if closing
		// fails, the error becomes code -1 and nothing is prepared.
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
		// closeStatements closes these ResultSets too, since JDBC closes a statement's current
		// ResultSet with the statement.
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
		// Each statement is closed in its own try so one failure still lets the others close;
		// every field is nulled even when close throws, and the messages accumulate in strError.
		try
		{
			// Closes the ps0 statement
			if (ps0 != null) { ps0.close(); }
		}
		catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;
		try
		{
			// Closes the ps1 statement
			if (ps1 != null) { ps1.close(); }
		}
		catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps1 = null;
		try
		{
			// Closes the ps2 statement
			if (ps2 != null) { ps2.close(); }
		}
		catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps2 = null;
		try
		{
			// Closes the ps3 statement
			if (ps3 != null) { ps3.close(); }
		}
		catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps3 = null;
		try
		{
			// Closes the ps4 statement
			if (ps4 != null) { ps4.close(); }
		}
		catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps4 = null;
		// Was any error?
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError) { if (bConnOk) { return; } }
		// Reached when a statement failed to close, in which case the pooled connection has been
		// released all the same and strError lists the statement errors, or when closeConnections
		// failed, in which case strError holds its message after any statement errors.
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
		// One argument block per query is required, five in all, even when a block is empty.
		if (vArguments.size() != 5)                 { throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");  }
		// With a supplied connection this always succeeds without touching it. Queries 2 and 3
		// carry the LAN_i18N marker, which is replaced in the SQL text by the upper-cased user
		// language; the others have none and pass through unchanged.
		if (!openConnections())                    { throw new SQLException(strError); }
		// Variable that contains the query statement
		String sQueryToken0 = "SELECT decode (? , 1, TO_CHAR(CENBDT_F_SRV_TO_USR_DATE (sysdate, ? ) , ? ), 0, TO_CHAR(SYSDATE, ? )) as fecha from dual";
		// I18N
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// Prepare the query statement
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Sets the maximum number of rows (0 = no limit)
		ps0.setMaxRows(0);
		// Variable that contains the query statement
		String sQueryToken1 = "SELECT MAX(ID_DEGE_DESCARGO) AS ID_DEGE_DESCARGO" +
			   "    FROM CENOPE_DEGE_DESCARGOS";
		// I18N
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		// Prepare the query statement
		ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Sets the maximum number of rows (0 = no limit)
		ps1.setMaxRows(1);
		// Variable that contains the query statement
		String sQueryToken2 = "SELECT DISTINCT (ID_DEGE_ESTADO), CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') AS DES_ESTADO" +
			   "        FROM CENOPE_DEGE_ESTADOS_GEN " +
			   "         ORDER BY ID_DEGE_ESTADO";
		// I18N
		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
		// Prepare the query statement
		ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Sets the maximum number of rows (0 = no limit)
		ps2.setMaxRows(0);
		// Variable that contains the query statement
		String sQueryToken3 = "SELECT COD AS COD_AGRUPACION , DES AS DES_CORT_AGRUPACION , DES_LARGA AS DES_LARG_AGRUPACION" +
			   "   FROM CENBDT_TABLA " +
			   " WHERE IDTAB = 'O1K' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";
		// I18N
		sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", strLanguageUser);
		// Prepare the query statement
		ps3 = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Sets the maximum number of rows (0 = no limit)
		ps3.setMaxRows(0);
		// Variable that contains the query statement
		String sQueryToken4 = "SELECT CODIGO AS CODIGO," +
			   "          DESCRIPCION AS DESCRIPCION" +
			   "   FROM CENBDT_V_OPE_DEGE_ORIGEN";
		// I18N
		sQueryToken4 = replaceLanguage(sQueryToken4, "LAN_i18N", strLanguageUser);
		// Prepare the query statement
		ps4 = conndbcenope.prepareStatement(sQueryToken4, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Sets the maximum number of rows (0 = no limit)
		ps4.setMaxRows(0);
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
		// An empty pattern would match at every index without moving startIdx and loop forever, so
		// the input is returned as is.
		if (aOldPattern.equals("")) { return aInput; }
		StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matches are searched in aInput, not in the result, so a replacement containing the
		// pattern is not rescanned. Example: ("X LAN_i18N Y LAN_i18N", "LAN_i18N", "ES") gives "X
		// ES Y ES".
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
		// With a supplied connection nothing is fetched; a pooled connection already held is
		// reused.
		if (!bSetConnection)
		{
			// Get the connection to dbcenope
			try
			{
				if (conndbcenope == null) { conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_FILTRO_NEW"); }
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
		// A supplied connection is neither released nor cleared here.
		if (!bSetConnection)
		{
			// Return the connection to dbcenope
			try
			{
				if (conndbcenope != null) { refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_FILTRO_NEW", conndbcenope); }
			}
			catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			// Cleared even when freeConnection throws, so the next openConnections fetches a fresh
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
		// Codes: 1 for a block with the wrong argument count, -1 for SQL errors, -2 for anything
		// else, such as a missing block, a null or non-numeric argument. vResultSet is replaced
		// only after all five queries ran; on failure the previous results remain, and queries
		// already run in this call keep their ResultSets open on their statements.
		try
		{
			// Define the vector auxiliary that contains all resultsets(vector of querys, resultset)
			Vector vResultSetAux = new Vector(5);
			// Get the arguments of the query CENOPE_QRY_COMUN_SYSDATE_FMTO
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Validating the number of arguments
			if (vQueryArgument.size() != 3)    { throw new GcqsQuerySystemException(1, "Invalid number of arguments"); }
			// Set the argument values that use within the query statement
			ps0.setLong(1, new Double((String)vQueryArgument.get(2)).longValue());
			// Block 0 is (format, value for CENBDT_F_SRV_TO_USR_DATE, selector), bound in reverse
			// order. The selector, element 2, picks the DECODE branch: 1 for the converted date, 0
			// for plain SYSDATE, any other value gives a NULL fecha. Numbers arrive as strings
			// parsed through Double and truncated, so "1.0" binds 1 and "0.9" binds 0.
			ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			// The same format, element 0, feeds both TO_CHAR calls so either branch formats alike.
			ps0.setString(3, (String)vQueryArgument.get(0));
			ps0.setString(4, (String)vQueryArgument.get(0));
			// Vector that contains the query for the ResultSet
			Vector vResultSetQuery = new Vector(2);
			// Register the name of the query
			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_SYSDATE_FMTO");
			// Register the ResultSet
			vResultSetQuery.add(1, ps0.executeQuery());
			// Register the query into vResultSetAux
			vResultSetAux.add(0, vResultSetQuery);
			// Get the arguments of the query CENOPE_QRY_DEGE_NUMMAX
			Vector vQueryArgument1 = (Vector)vArguments.get(1);
			// Validating the number of arguments
			if (vQueryArgument1.size() != 0)    { throw new GcqsQuerySystemException(1, "Invalid number of arguments"); }
			// Vector that contains the query for the ResultSet
			Vector vResultSetQuery1 = new Vector(2);
			// Register the name of the query
			vResultSetQuery1.add(0, "CENOPE_QRY_DEGE_NUMMAX");
			// Register the ResultSet
			vResultSetQuery1.add(1, ps1.executeQuery());
			// Register the query into vResultSetAux
			vResultSetAux.add(1, vResultSetQuery1);
			// Get the arguments of the query CENOPE_QRY_DEGE_LISTESTADOS
			Vector vQueryArgument2 = (Vector)vArguments.get(2);
			// Validating the number of arguments
			if (vQueryArgument2.size() != 0)    { throw new GcqsQuerySystemException(1, "Invalid number of arguments"); }
			// Vector that contains the query for the ResultSet
			Vector vResultSetQuery2 = new Vector(2);
			// Register the name of the query
			vResultSetQuery2.add(0, "CENOPE_QRY_DEGE_LISTESTADOS");
			// Register the ResultSet
			vResultSetQuery2.add(1, ps2.executeQuery());
			// Register the query into vResultSetAux
			vResultSetAux.add(2, vResultSetQuery2);
			// Get the arguments of the query CENOPE_QRY_COMUN_AGRUPACION
			Vector vQueryArgument3 = (Vector)vArguments.get(3);
			// Validating the number of arguments
			if (vQueryArgument3.size() != 0)    { throw new GcqsQuerySystemException(1, "Invalid number of arguments"); }
			// Vector that contains the query for the ResultSet
			Vector vResultSetQuery3 = new Vector(2);
			// Register the name of the query
			vResultSetQuery3.add(0, "CENOPE_QRY_COMUN_AGRUPACION");
			// Register the ResultSet
			vResultSetQuery3.add(1, ps3.executeQuery());
			// Register the query into vResultSetAux
			vResultSetAux.add(3, vResultSetQuery3);
			// Get the arguments of the query CENOPE_QRY_DEGE_ORIGEN
			Vector vQueryArgument4 = (Vector)vArguments.get(4);
			// Validating the number of arguments
			if (vQueryArgument4.size() != 0)    { throw new GcqsQuerySystemException(1, "Invalid number of arguments"); }
			// Vector that contains the query for the ResultSet
			Vector vResultSetQuery4 = new Vector(2);
			// Register the name of the query
			vResultSetQuery4.add(0, "CENOPE_QRY_DEGE_ORIGEN");
			// Register the ResultSet
			vResultSetQuery4.add(1, ps4.executeQuery());
			// Register the query into vResultSetAux
			vResultSetAux.add(4, vResultSetQuery4);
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
