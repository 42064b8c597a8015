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
 * Runs the single query CENOPE_QRY_CONF_INTERF_SADA, which takes no parameters. Callers pass one
 * argument block per query, so the arguments vector must hold exactly one block, and that block
 * must be empty.
 */
public class CENOPE_MET_CONF_INTERF_SADA implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true it never goes back to false. From then on this instance stops taking connections
	 * from the pool and never releases the caller's connection.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;



	public CENOPE_MET_CONF_INTERF_SADA()
	{
	}



	/**
	 * initializes the parameters for the execution of the queries 
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}



	/**
	 * sets the connection to be used to execute the queries 
	 */
	public void setConnection(Connection conn)
	{
		if(conn!=null)
		{
			// Releases any connection taken from the pool before it is replaced. Once a caller
			// connection is in use, the bSetConnection check makes this do nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}



	/**
	 * returns a vector indicating the maximum number of rows to return by each sql sentence 
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Zero for the one query, matching setMaxRows(0), which JDBC treats as no row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}



	/**
	 * returns the result set given the name of the sql sentence
	 * @throws NameNotFoundException
	 *
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_CONF_INTERF_SADA"))
		{
			// Entry 0 holds the pair [query name, ResultSet]. vResultSet stays null until a query
			// has run.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L,strQueryName);
		}
	}



	/**
	 * executes the queries using the parameters initialized  
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}



	/**
	 * executes the queries using the parameters initialized
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}



	/**
	 * initializes and executes the queries 
	 * @throws GcqsQuerySystemException
	 *
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}



	/**
	 * initializes and executes the queries 
	 * @throws GcqsQuerySystemException
	 *
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Releases the previous statement and any pool connection before preparing again.
			// Closing the statement also closes the ResultSet it produced.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}



	/**
	 *	returns the vector containing the query results 
	 */
	public Vector getResults()
	{
		return vResultSet;
	}



	/**
	 * closes the PreparedStatement and the connection used executing the queries 
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if(ps0!=null)
			{
				ps0.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so prepare never reuses a closed or broken statement.
		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
	}



	/**
	 * validates the input's parameters and creates the PreparedStatement and the connection used to executing the queries 
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		//validating arguments
		if(vArguments.size()!=1)
		{
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		//opening connections
		if(!openConnections())
		{
			throw new SQLException(strError);
		}


		String sQueryToken0 = "";
		sQueryToken0 = 
			"SELECT S.ID_SECUENCIAL_ELEMENTOS, E.NOM_FUNCIONAL, S.COD_MEDIDA " +
  			"   FROM CENOPE_CONF_INTERF_SADA S, CENBDE_ELEMENTOS E" + 
  			"   WHERE S.ID_SECUENCIAL_ELEMENTOS = E.ID_SECUENCIAL_ELEMENTOS" ;

		// preparing queries
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}



	/**
	 * opens the connections that are used by the different queries
	 * @return true if no error occurred
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		// A connection already held is reused, so repeated opens take at most one connection from
		// the pool.
		if(!bSetConnection)
		{
			try
			{
				// creating connection for base dbcenope
				if(conndbcenope==null)
				{
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_CONF_INTERF_SADA");
				}
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}



	/**
	 * closes the connections that are used by the different queries
	 * @return true if no error occurred
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		// A connection supplied through setConnection belongs to the caller and is left open.
		if(!bSetConnection)
		{
			try
			{
				// releasing connection for base dbcenope
				if(conndbcenope!=null)
				{
					refPool.freeConnection("dbcenope","CENOPE_MET_CONF_INTERF_SADA",conndbcenope);
				}
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared so the next openConnections takes a fresh connection from the pool.
			conndbcenope = null;
		}
		return bOk;
	}




	/**
	 * executes the sentences 
	 * @throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Result layout: one entry per query, each a two-element vector of query name and
			// ResultSet.
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			// getting arguments for the query

			// getting argument for the query CENOPE_QRY_CONF_INTERF_SADA
			vQueryArgument = (Vector)vArguments.get(0);
			// validating number of arguments
			if(vQueryArgument.size()!=0)
			{
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_CONF_INTERF_SADA");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// returning the result sets vector
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			// Error codes: -1 for database errors, -2 for anything else, such as an argument block
			// that is not a Vector.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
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
