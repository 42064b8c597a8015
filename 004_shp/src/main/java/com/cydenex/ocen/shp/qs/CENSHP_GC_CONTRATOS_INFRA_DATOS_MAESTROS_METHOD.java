package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

//
// Method CENSHP_GC_CONTRATOS_INFRA_DATOS_MAESTROS_METHOD Information:
// ---------------------------------------------
// Method Name: CENSHP_GC_CONTRATOS_INFRA_DATOS_MAESTROS_METHOD
// Method Description: Método para recuperar los datos maestros de un contrato infraestando segun su tipo
//

public class CENSHP_GC_CONTRATOS_INFRA_DATOS_MAESTROS_METHOD implements IExecutorMethod
{
	//
	// Error string, to concatenate error messages.
	//
	private String strError = null;

	//
	// Method name of the query system
	//
	private String strMethodName = null;

	//
	// vArguments to store argument values before query system execution.
	//
	private Vector vArguments = null;

	//
	// vResulSet to store results obtained from query system execution.
	//
	private Vector vResultSet = null;

	//
	// Flag to know if the connection is provided externally or not.
	//
	private boolean bSetConnection = false;

	//
	// PreparedStatement objects and connection.
	//
	private PreparedStatement ps0 = null;
	
	//
	// Database connections
	//
	private Pool refPool = null;
	/**
	 * Pooled unless set externally through setConnection. bSetConnection tells the two apart.
	 */
	private Connection conndbcenshp = null;
	
	
	//
	// Constructor
	//
	public CENSHP_GC_CONTRATOS_INFRA_DATOS_MAESTROS_METHOD()
	{	
		refPool = Pool.getInstance();
	}
	
	//
	// Initialize method.
	//
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}


	//
	// SetConnection method.
	//
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Frees any pooled connection before taking the caller's. bSetConnection then stays
			// true, so this object never closes that connection.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One 0 entry for the single query, consistent with setMaxRows(0), which is unlimited.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	//
	// getResultSet method.
	//
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		//
		// Check each data block to identify selected query and
		// then take its result set.
		//
		if (strQueryName.equals("CENSHP_GC_CONTRATOS_INFRA_DATOS_MAESTROS_QUERY"))
		{
			// Block 0 holds the name at 0 and the ResultSet at 1. It is null until a successful
			// execute.
			return (ResultSet) ( ((Vector)vResultSet.get(0)).get(1) );
		}

		//
		// if there is none, then return an Exception.
		//
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		//
		// By default, use a forward-only cursor.
		//
		return execute(ResultSet.TYPE_FORWARD_ONLY);
    	}

	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			// Codes 6, 1 and -2 pass through unchanged. SQL errors map to -1.
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	//
	// Execute method.
	//
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		// closeStatements returns the pooled connection, and prepare takes another.
		try
		{
			//
			// Close all opened PreparedStatements
			//
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			//
			// Prepare new ones and substitute replace strMethod
			// and vArguments
			//
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	//
	// GetResults method.
	//
	public Vector getResults()
	{
		//
		// Return the ResultSets obtained for each query.
		//
		return vResultSet;
	}
	
	//
	// CloseStatements method.
	//
	public void closeStatements()
		throws SQLException
	{
		//
		// Close all PreparedStatements.
		// If one close() method fails, continue trying to
		// close the rest of them. And always, nullfy the statement.
		//
		strError = new String();
		boolean bError = false;
		try
		{
			if (ps0 != null)
			{
				ps0.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
			            ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Always cleared, even after a failed close.
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || !bConnOk )
		{
			throw new SQLException(strError);
		}
	}


	//
	// Internal Methods.
	//

	//
	// Prepare PreparedStatement objects.
	//
	private void prepare(int nBrowseMode)
	throws SQLException, GcqsQuerySystemException
	{
		//
		// First check arguments and query match.
		//
		if (vArguments.size() != 1) // ip num
		{
			// Exactly one argument block, for the one query.
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		//
		// Now open database connections
		//
		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		// CODIGO and DESCRIPCION are aliases that callers read by name. A null TIPO binds SQL
		// NULL, which no row equals, so the result is empty.
		ps0 = conndbcenshp.prepareStatement(
		
			"SELECT " +
			  "  ID_GC_DATOS_MAESTROS AS CODIGO, " +
			  "  DESCRIPCION " +
			"  FROM " +
			  "  CENSHP_GC_DATOS_MAESTROS " +
			"  WHERE " +
			  "  CENSHP_GC_DATOS_MAESTROS.TIPO = ?",
		
		
		nBrowseMode, ResultSet.CONCUR_READ_ONLY);		
		
		
		//
		// Set max rows for static cursors.
		//
		ps0.setMaxRows(0);

	}

	//
	// openConnections method.
	//
	private boolean openConnections()
	{
		boolean bOk = true;

		//
		// Always set strError != null to report pool error for each call.
		//
		strError = new String();

		//
		// Only open connections if user does not provide an external one.
		//
		if (!bSetConnection)
		{
			try
			{
				//
				// Get db connection from the pool
				//
				if (conndbcenshp == null)
				{
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_CONTRATOS_INFRA_DATOS_MAESTROS_METHOD");
				}

			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}
	
	//
	// closeConnections method.
	//
	private boolean closeConnections()
	{
		boolean bOk = true;

		//
		// Always set strError != null to report pool error for each call.
		//
		strError = new String();

		//
		// Only close connections if user does not provide an external one.
		//
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenshp != null)
				{
					refPool.freeConnection("dbcenshp", "CENSHP_GC_CONTRATOS_INFRA_DATOS_MAESTROS_METHOD", conndbcenshp);
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			//
			// Always nullfy connections.
			//
			conndbcenshp = null;
		}

		return bOk;
	}

	//
	// execute Querys method.
	//
	private boolean executeQuerys()
	throws GcqsQuerySystemException
	{
		try
		{
			//
			// At the end, Vector vResultSet will contain the same number of
			// query results as ResultSet objects returned from execution.
			//
			Vector vResultSetAux = new Vector(1);

			//
			// Get arguments and execute query.
			//
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// The only argument is the TIPO value.
			if (vQueryArgument.size() != 1) // argument num
			{
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}


			// A non-String argument raises ClassCastException, which is reported as code -2.
			ps0.setString(1 , (String)vQueryArgument.get(0));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_CONTRATOS_INFRA_DATOS_MAESTROS_QUERY");
			// The ResultSet closes with ps0 in closeStatements, so callers must read it before
			// then.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Set only after the query ran, so a failure keeps the earlier vector.
			vResultSet = vResultSetAux;

			return true;

		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
	
}
