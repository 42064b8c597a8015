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
   Query system method returning the open shift of an installation.
**/
public class CENOPE_MET_RELA_TURNO_ABIERTO implements IExecutorMethod
{

	/**
	 * Error text of the last open or close step. Each of them resets it first, so only the latest
	 * failure is reported.
	 */
	private String strError = null;
	//-------------------------------------------------------------------------
	//  Method fields
	//-------------------------------------------------------------------------

	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a caller supplies a connection. After that the pool is never used by this instance
	 * and the caller closes the connection.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;


	/**
	 * An empty constructor
	 */
	
	public CENOPE_MET_RELA_TURNO_ABIERTO()
		{
		}


	/**
	* Initialize the method: store information about caller
	* @param strMethod java.lang.String, method name
	* @param vArgumentValues Vector, arguments passed to the method
	* @param lUserId long, user identifier
	* @param strUserName java.lang.String, user name
	* @param lProfileId long, user profile identifier
	* @param strLanguage java.lang.String, user language
	* @param strCountry java.lang.String, user country
	**/
	public void init (String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry)
	{
		strMethodName = strMethod;
		// The language is not used by this query, so a null language is accepted.
		vArguments = vArgumentValues;
	}

	/**
	   Sets a connection for the method to use.
	   @param conn java.sql.Connection
	*/
	public void setConnection(Connection conn)
	{
		// A null connection is ignored. A pooled connection held so far is returned before
		// bSetConnection is set, so it goes back to the pool.
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	* Retrieved the maximums number of records allowed for all querys.
	* @return Vector, first item: java.lang.Integer, maximum number of records allowed
	**/
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Return the required java.sql.ResultSet asociated to the name of the query passed
	* by parameter.
	* @param strQueryName java.lang.String, query name
	* @return java.sql.ResultSet, Resultset associated to the query name
	* @throws NameNotFoundException, throws if the query name is unknown
	**/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Only this query name is known. vResultSet is null until an execute succeeds, so earlier
		// calls throw NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_RELA_TURNO_ABIERTO"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	/**
	* Execute the method into SQL/J data execution of querys containing inside
	* @return boolean
	* @throws GcqsQuerySystemException
	**/
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Execute the method specifying scroll and read only mode for the ResultSet
	* associated after the statement part of the method is executed
	* @param nBrowseMode int, browse mode (TYPE_SCROLL_INSENSITIVE, READ_ONLY, ...)
	* @return boolean, true if successful
	* @throws GcqsQuerySystemException
	**/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Uses the arguments from init. If init was not called, prepare throws an unwrapped
			// NullPointerException.
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	/**
	* Execute the method supplying name of the method and arguments
	* @param strMethod java.lang.String, method name
	* @param vArgumentsParam Vector, arguments passed to the method
	* @return boolean
	* @throws GcqsQuerySystemException
	**/
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	* Execute the method specifying scroll and read only mode for the ResultSet
	* associated after the statement part of the method is executed
	* @param strMethod java.lang.String, method name
	* @param vArgumentsParam Vector, arguments passed to the method
	* @param nBrowseMode int, browse mode (TYPE_SCROLL_INSENSITIVE, READ_ONLY, ...)
	* @return boolean
	* @throws GcqsQuerySystemException
	**/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Returns the previous statement and pooled connection before preparing again. A close
			// failure aborts with code -1.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// prepare validates the new argument vector, stored above.
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	* Return the resulset vector containing the data manipulated by the statement in the
	* method.
	* @return Vector, for every entry contains a vector with the query name (String)
	* and the ResultSet asociated
	**/
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	   Closes the prepared statements used by the query system.
	   @exception SQLException
	*/
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (ps != null)
				ps.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
			            ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even on close failure, so the statement is never closed twice.
		ps = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (bConnOk==false))
			throw new SQLException(strError);
	}


	//-------------------------------------------------------------------------
	//  Private helper methods
	//-------------------------------------------------------------------------

	/**
	* Prepare the method with the scroll mode and other details of prepared statements.
	* @param nBrowseMode int, browse mode (TYPE_SCROLL_INSENSITIVE, READ_ONLY, ...)
	* @throws GcqsQuerySystemException
	* @throws SQLException
	**/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		//Check sequence or queries count
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		//Connects to the following logical bases
		if (openConnections() == false)
			throw new SQLException(strError);

		// The single placeholder is COD_INSTALACION, bound as a String. rownum <=1 keeps one row
		// with no ORDER BY, so when several open shifts match, the query does not fix which one is
		// returned.
		ps = conndbcenope.prepareStatement ("SELECT A.ID_RELA_APUNTES, " + 
											  "         A.ID_RELA_CONFIG_TURNOS, " + 
											  "       (select DES_TURNO from CENOPE_RELA_CONFIG_TURNOS where id_rela_config_turnos = a.id_rela_config_turnos ) AS DES_TURNO " + 
											  "         FROM CENOPE_RELA_USUARIO_TURNO  A, CENOPE_RELA_APUNTES  C " + 
											  "           WHERE a.IND_DENTRO_TURNO = 1 " + 
											  "       AND       C.COD_INSTALACION = ? " + 
											  "       AND   A.ID_RELA_APUNTES = C.ID_RELA_APUNTES  and rownum <=1", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no JDBC row limit. The SQL already caps the result at one row.
		ps.setMaxRows(0);
	}


	/**
	   Open SQL/J connection and database link connection to connect to the logical bases.
	   @return boolean, true if successful
	*/
		
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
			
		if (bSetConnection == false)
		{
			try
			{
				// Taken once and reused across executes until closeStatements returns it.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_TURNO_ABIERTO");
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
	   Close the SQL/J connection and database link connections.
	   @return boolean, true if successful
	*/
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
			
		if (bSetConnection == false)
		{
			try
			{
				// Only pooled connections are released, under the same names used to take them.
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_TURNO_ABIERTO", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing failed, so it is never freed twice.
			conndbcenope = null;
		}
	 
	 	return bOk;
	}

	/**
	   Executes the query and stores its resultset.
	   @return boolean, true if successful; on failure a database exception is thrown
	   @exception GcqsQuerySystemException
	*/
	private boolean executeQuerys()
			throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			// Block 0 must be a Vector with exactly one String. Other types fail with code -2.
			vQueryArgument = (Vector)vArguments.get(0);
			//Arguments check
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	
			//Set query parameters got from args
			ps.setString(1, (String)vQueryArgument.get(0));
			//Fetch
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_RELA_TURNO_ABIERTO");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after the query runs, so a failure keeps earlier results.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}







}
