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
 * Runs the single query CENOPE_QRY_PTCC_GET_ESTADOS_DESTINO_EXC, which returns the destination
 * states of one parent state, filtered by two flags.
 */
public class CENOPE_MET_PTCC_GET_ESTADOS_DESTINO_EXC implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, the connection belongs to the caller and is never fetched from or returned to the
	 * pool here.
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
		// strLanguage must not be null. It is upper-cased even though this query has no LAN_i18N
		// token to receive it.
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

		// Runs before the flag is set, so a pooled connection taken earlier is returned before
		// being overwritten.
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

		// One entry for the one query; 0 matches setMaxRows(0) in prepare.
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
		// Only works after a successful execute; until then vResultSet is null.
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_ESTADOS_DESTINO_EXC")) {
			// In block 0, element 1 holds the ResultSet and element 0 the query name.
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
												     FETCH_RELATIVE <b>ResultSet.TYPE_SCROLL_INSENSITIVE</b>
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
			// Query errors keep their own code; SQLException is wrapped with -1.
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
			// closeStatements has already returned any pooled connection, so prepare fetches a
			// fresh one.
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

		// Cleared even after a failed close, so it is not closed twice.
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

		if (!openConnections()) throw new SQLException(strError);

		String sQueryToken0 = "";
		// Six placeholders are bound from three arguments in pairs: 1-2 take the flag, 3-4 the
		// parent state, and 5-6 the FLUJO_CORTO filter.
		sQueryToken0 += "SELECT R.ID_ESTADO," ;
		sQueryToken0 += "    (SELECT E.DES_ESTADO FROM CENOPE_PTCC_ESTADOS E WHERE E.ID_ESTADO = R.ID_ESTADO) AS DES_ESTADO," ;
		sQueryToken0 += "    (SELECT E.OBJECT FROM CENOPE_PTCC_ESTADOS E WHERE E.ID_ESTADO = R.ID_ESTADO) AS NAME_BOTON," ;
		// FLUJO_CORTO = 1 gives the plain description. Any other value, including NULL, appends "
		// (*)", e.g. "X" becomes "X (*)".
		sQueryToken0 += "    DECODE(R.FLUJO_CORTO,1," ;
		sQueryToken0 += "    (SELECT E.DES_ESTADO FROM CENOPE_PTCC_ESTADOS E WHERE E.ID_ESTADO = R.ID_ESTADO)," ;
		sQueryToken0 += "    (SELECT E.DES_ESTADO FROM CENOPE_PTCC_ESTADOS E WHERE E.ID_ESTADO = R.ID_ESTADO) || ' (*)')" ;
		// A NULL NO_APLICA_TABLET is returned as 0.
		sQueryToken0 += "    AS DES_ESTADO_LARGO, NVL(R.NO_APLICA_TABLET,0) AS NO_APLICA_TABLET" ;
		sQueryToken0 += "    FROM CENOPE_PTCC_REL_ESTADOS R" ;
		// Flag 0 applies no EXCLUIR_SIN_DESC filter. Any other flag drops rows with
		// EXCLUIR_SIN_DESC = 1, with NULL counting as not excluded.
		sQueryToken0 += "    WHERE (? = 0 OR ( R.EXCLUIR_SIN_DESC <> 1 OR R.EXCLUIR_SIN_DESC IS NULL))" ;
		// Inactive rows (ACTIVA = 0) appear only with flag 1, and only those whose ID_ESTADO
		// equals the VALOR stored under OPE_estado_ptcc_autorizado. Active rows always pass.
		sQueryToken0 += "    AND ((? = 1 AND ID_ESTADO_PADRE = ? AND" ;
		sQueryToken0 += "    ID_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE ='OPE_estado_ptcc_autorizado') AND ACTIVA = 0)" ;
		sQueryToken0 += "    OR ACTIVA = 1)" ;
		// Applies to both branches above, so every row belongs to the given parent.
		sQueryToken0 += "    AND R.ID_ESTADO_PADRE = ?" ;
		// 0 means any FLUJO_CORTO; any other value must match it exactly.
		sQueryToken0 += "    AND (? = 0 OR R.FLUJO_CORTO = ? )";
		// The text holds no LAN_i18N token, so this returns it unchanged.
		sQueryToken0 = CENOPE_MET_PTCC_GET_ESTADOS_DESTINO_EXC.replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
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
		// An empty pattern would be found at startIdx on each pass without advancing, so the loop
		// would never end.
		if (aOldPattern.equals("")) 
		{
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		/* startIdx and idxOld delimit various chunks of aInput; these chunks always end where aOldPattern begins */
		int startIdx = 0;
		int idxOld = 0;
		// Replaces left to right without overlap and never rescans inserted text, e.g. ("a
		// LAN_i18N b", "LAN_i18N", "ES") gives "a ES b".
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
				// Keeps an existing pooled connection, so repeated execute() calls reuse it until
				// closeStatements returns it.
				if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_ESTADOS_DESTINO_EXC");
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
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_ESTADOS_DESTINO_EXC", conndbcenope);
			} 
			catch (Exception excp) 
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeConnection failed, so the next open asks the pool again.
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
			// Takes three numeric-string arguments: the flag, the parent state and the FLUJO_CORTO
			// filter. Each is parsed as a Double and truncated, e.g. "2.7" binds 2.
			if (vQueryArgument.size() != 3)
					throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Sets parameters for first query
			ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			// Same value as placeholder 1, because the query tests the flag twice.
			ps0.setLong(2, (new Double((String) vQueryArgument.get(0))).longValue());
			ps0.setLong(3, (new Double((String) vQueryArgument.get(1))).longValue());
			ps0.setLong(4, (new Double((String) vQueryArgument.get(1))).longValue());
			ps0.setLong(5, (new Double((String) vQueryArgument.get(2))).longValue());
			ps0.setLong(6, (new Double((String) vQueryArgument.get(2))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_ESTADOS_DESTINO_EXC");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only once executeQuery succeeds; on failure the previous results remain.
			vResultSet =  vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			// SQL errors get -1, the argument-count error keeps 1, and others, such as a
			// non-numeric or non-String argument, get -2.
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
