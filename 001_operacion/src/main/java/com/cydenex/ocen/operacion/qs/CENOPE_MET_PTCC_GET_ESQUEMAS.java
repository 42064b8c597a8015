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
 * Runs the single query CENOPE_QRY_PTCC_GET_ESQUEMAS. The connection comes from the pool unless
 * setConnection supplied one.
 */
public class CENOPE_MET_PTCC_GET_ESQUEMAS implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller's
	 * connection is never fetched from or returned to the pool here.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	// Sentencias
	private PreparedStatement ps0 = null;

	// Pool
	private Pool refPool = Pool.getInstance();

	// Conexiones a bases de datos
	private Connection conndbcenope = null;

	/**
	 * Initializes the object with the environment variables.
	 * @param strMethod the name of the method
	 * @param vArgumentValues the values of the arguments (blocks)
	 * @param lUserId the identifier of the user
	 * @param strUserName the name of the user
	 * @param lProfileId the identifier of the profile
	 * @param strLanguage the language of the user 
	 * @param strCountry the user's country
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, 
			 String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// strLanguage must not be null. The upper-cased code later replaces the LAN_i18N token in
		// the query text.
		strLanguageUser= strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * Sets the connection(s) for this query
	 * @param conn connection to be used by this query
	 */
	public void setConnection(Connection conn) 
	{
		if (conn == null)
			return;

		// Must run while bSetConnection is still false, so a pooled connection taken earlier is
		// returned before it is overwritten.
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
	}

	/**
	 * Gets the maximum number of records at the moment of the execution of the method, for each retrieve query.
	 * @return a vector where each element correspond to each retrieve query (maximum number)
	 */
	public Vector getMaxNumberOfRecords()
	{ 
		Vector vMaxNumberOfRecords = new Vector(1);

		// One entry because there is one query; 0 matches the setMaxRows(0) in prepare.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Get the <code>ResultSet</code> of a query
	 * @param strQueryName name of a query
	 * @return <code>ResultSet</code> of the query
	 * @throws NameNotFoundException if the query is not found
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// vResultSet stays null until a call to execute succeeds, so this only works after one.
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_ESQUEMAS")) {
			// Block 0 is the only query; its element 0 holds the name and element 1 the ResultSet.
			return (ResultSet) (((Vector)vResultSet.get(0)).get(1));
		}

		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Executes the querys for the method and sets in the vector vResultSet the results
	 * @return  <code>true</code> if the query is successfully executed.
	 * @throws GcqsQuerySystemException if there is a query-related exception
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the queries of this method and stores their results
	 * @param nBrowseMode mode of navigation: FETCH_FORWARD <b> ResultSet.TYPE_FORWARD_ONLY</b>,<br>
	 *											     FETCH_RELATIVE <b>ResultSet.TYPE_SCROLL_INSENSITIVE</b>
	 * @return true if the query is successfully executed, false otherwise
	 * @throws GcqsQuerySystemException if there is a query-related exception
	 */
	public boolean  execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try 
		{
			// Prepara las consultas
			prepare(nBrowseMode);

			// Ejecuta las consultas
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) 
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			// GcqsQuerySystemException passes through with its own code; only SQLException is
			// wrapped, with code -1.
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	/** 
	 * Executes a retrieve query with the given arguments.
	 * @param strMethod the name of the method
	 * @param vArgumentsParam arguments of each query.
	 * @return true if the query is successfully executed.
	 * @throws GcqsQuerySystemException if there is a query-related exception
	 * */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/** 
	 * Executes a retrieve query with the given arguments.
	 * @param strMethod the name of the method 
	 * @param vArgumentsParam arguments of each query.
	 * @param nBrowseMode the mode of navigation: FETCH_FORWARD <b> ResultSet.TYPE_FORWARD_ONLY</b>,<br>
	 					 FETCH_RELATIVE <b>ResultSet.TYPE_SCROLL_INSENSITIVE</b>
	 * @return true if the query is successfully executed.
	 * @throws GcqsQuerySystemException if there is a query-related exception
	 * */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			//  Cierra Sentencias
			closeStatements();

			// Asigna los argumentos
			strMethodName = strMethod;
			// closeStatements above has already returned any pooled connection, so prepare takes a
			// fresh one from the pool.
			vArguments = vArgumentsParam;

			// Prepara las consultas
			prepare(nBrowseMode);

			// Ejecuta las consultas
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Get the results of executing a method
	 * @return a vector of vectors, containing in the zero component the query name, and in the first
	 * one, the ResultSet of the query
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Closes All Statements
	 * @throws SQLException if there's a database-related exception while closing the statements.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null) ps0.close();
		}
		catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so a later call does not try to close the same statement
		// again.
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk) return;

		throw new SQLException(strError);
	}

	/**
	 * Prepares the queries in this method
	 * @throws SQLException if there is a database-related exception
	 * @throws GcqsQuerySystemException if there is a query-related exception
	 */
	private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		// Comprueba si el numero de bloques de argumentos y el de querys coincide
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// With a caller-supplied connection this always succeeds without opening anything.
		if (!openConnections()) throw new SQLException(strError);

		// Schemas of one ID_PERM_TRABAJO ordered by title; the single placeholder is bound in
		// executeQuerys.
		String sQueryToken0 = "";
		sQueryToken0 += "SELECT " ;
		sQueryToken0 += "  \tID_PTCC_ESQUEMA as \"ID\", " ;
		sQueryToken0 += "  \tTITULO_DOC, " ;
		sQueryToken0 += "  \tFECHA, " ;
		sQueryToken0 += "  \tESTADO, " ;
		sQueryToken0 += "   \t(SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO,'LAN_i18N') FROM CENOPE_PTCC_ESTADOS WHERE CENOPE_PTCC_ESTADOS.ID_ESTADO = CENOPE_PTCC_ESQUEMAS.ESTADO) AS DES_ESTADO, " ;
		sQueryToken0 += "   \tEXTENSION " ;
		sQueryToken0 += "  FROM " ;
		sQueryToken0 += "  \tCENOPE_PTCC_ESQUEMAS " ;
		sQueryToken0 += "  WHERE " ;
		sQueryToken0 += "  \tID_PERM_TRABAJO = ? " ;
		sQueryToken0 += "  ORDER BY " ;
		sQueryToken0 += "  \tTITULO_DOC ASC";
		// Quotes are doubled so the language code stays inside the SQL literal
		String strLanguageSql = (strLanguageUser != null) ? strLanguageUser.replace("'", "''") : null;
		// 'LAN_i18N' sits inside quotes, so the language becomes a SQL string literal, e.g. "es"
		// gives 'ES'.
		sQueryToken0 = CENOPE_MET_PTCC_GET_ESQUEMAS.replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageSql);
		// nBrowseMode is passed as the JDBC result set type.
		if (ps0 != null) ps0.close();
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// 0 means no row limit in JDBC.
		ps0.setMaxRows(0);
	} 

	/**
	 * Replaces every occurrence of aOldPattern in aInput by aNewPattern.
	 * If aOldPattern is equal to the empty String, aInput is returned unchanged.
	 * @param aInput The String Java where we are going to replace the values.
	 * @param aOldPattern <code>Value</code> that we want to replace.
	 * @param aNewPattern <code>Value</code> that we want to use to replace.
	 * @return Returns String Java with the changed values.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
	{
		// An empty pattern would be found at startIdx on every pass without advancing, so the loop
		// would never end.
		if (aOldPattern.equals("")) 
		{
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		/* startIdx and idxOld delimit various chunks of aInput; these chunks always end where aOldPattern begins */
		int startIdx = 0;
		int idxOld = 0;
		// Matches are replaced left to right without overlap, and inserted text is never searched
		// again, e.g. ("x LAN_i18N y", "LAN_i18N", "ES") gives "x ES y". A null aNewPattern is
		// appended as the text "null".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{
			// grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);
			// reset the startIdx to just after the current extract 
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();    
	}

	/**
	 * Opens the connections required for this query
	 * @return <code>true</code> if the connection is successfully open.
	 */
	private boolean openConnections() 
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) 
		{
			try 
			{
				// An existing pooled connection is reused, so repeated execute() calls share one
				// connection until closeStatements returns it.
				if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_ESQUEMAS");
			} 
			catch (Exception excp) 
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Closes the connections opened by this query
	 * @return <code>true</code> if the connections are successfully closed.
	 */
	private boolean closeConnections() 
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) 
		{
			try 
			{
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_ESQUEMAS", conndbcenope);
			} 
			catch (Exception excp) 
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeConnection failed, so the next openConnections asks the pool for
			// a new one.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Executes the queries for this method
	 * @return true if the query is successfully executed, false otherwise
	 * @throws GcqsQuerySystemException if there is a database-related exception executing the querys
	 * */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector (1);

			// Ejecuta cada query y coloca sus resultados en el vector
			// del primer campo

			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Exactly one argument: a numeric string parsed as a Double and truncated, e.g. "12.9"
			// binds 12. A non-numeric value ends in code -2.
			if (vQueryArgument.size() != 1)
					throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Sets parameters for first query
			ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			// The name must equal the one getResultSet checks.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_ESQUEMAS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after executeQuery succeeds; on failure the previous results stay.
			vResultSet =  vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			// Catch order sets the code: SQL errors get -1, the argument-count error keeps 1, and
			// anything else (bad number, non-String argument) gets -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{	
			throw ex; 
		}
		catch(Exception ex) 
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}

}
