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
// Method CENSHP_GC_CISTERN_METHOD Information:
// ---------------------------------------------
// Method Name: CENSHP_GC_CISTERN_METHOD
// Method Description: Consulta Cisternas
//

public class CENSHP_GC_CISTERN_METHOD implements IExecutorMethod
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
	 * Holds either a pooled connection or one given through setConnection. bSetConnection decides
	 * which, and only a pooled one is ever handed back to the pool here.
	 */
	private Connection conndbcenshp = null;
	
	
	//
	// Constructor
	//
	public CENSHP_GC_CISTERN_METHOD()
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
			// Any pooled connection is returned before the external one is adopted. Once
			// bSetConnection is true it never resets, so open and close leave the caller's
			// connection alone for the life of this object.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry of 0 for the single query, matching setMaxRows(0), which JDBC reads as no row
		// limit.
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
		if (strQueryName.equals("CENSHP_GC_CISTERN_QUERY"))
		{
			// Block 0 is the only query. Its element 0 is the name and element 1 the ResultSet.
			// Before a successful execute, vResultSet is null and this throws
			// NullPointerException.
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
			// Query-system errors keep their own codes (6, 1, -2). Only SQL errors are wrapped as
			// -1.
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
		// closeStatements also frees a pooled connection, so prepare fetches a fresh one from the
		// pool.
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
		// Cleared even when close failed, so a later call never retries the same statement.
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
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		//
		// Now open database connections
		//
		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		// Dates bind as strings in the 'dd/mm/yyyy hh24.mi.ss' pattern. Each filter below takes
		// its value twice. A plant of '0', or a client or state of 0, makes decode return the
		// column itself and so switches that filter off. Rows where that column is NULL still
		// never match.
		ps0 = conndbcenshp.prepareStatement("SELECT "

+"ID_GC_CISTERNAS,   "		// CISTERN CODE

+"\tID_CLIENTE,   "

+"\tFECHA_ENTRADA,   "

+"\tFECHA_SALIDA,   "

+"\tPESO_ENTRADA,   "

+"\tPESO_SALIDA,   "

+"\tENERGIA,   "

+"\tVOLUMEN,   "

+"\tPESO,   "

+"\tN_ALBARAN,   "

+"\tPCS,   "

+"\tPLANTA,   "

+"\tFECHA_REGULARIZ,   "

+"\tENERGIA_REGULARIZ,   "

+"\tPESO_REGULARIZ,   "

+"\tFLAG_VALIDACION,   "

+"\tESTADO,   "

+"\tOPTIMIST_LOCK,   "

+"\tCOD_CONTRATO,   "
+"\tN_PEDIDO "

+"   FROM CENSHP_GC_CISTERNAS "
+"   WHERE "
+"   FECHA_SALIDA BETWEEN CENSHP_F_CAMBIO_FECHA ( TO_DATE ( ? , 'dd/mm/yyyy hh24.mi.ss' ), 0, 0, 0) "
+"   AND CENSHP_F_CAMBIO_FECHA(TO_DATE ( ? , 'dd/mm/yyyy hh24.mi.ss' ), 1, -1, 0) "
+"  \t AND PLANTA = ( decode ( ? , '0' , PLANTA , ? ))\t "
+"  \t AND ID_CLIENTE = ( decode ( ? , 0 , ID_CLIENTE , ? )) "
+"  \t AND ESTADO = ( decode ( ? , 0 , ESTADO , ? ))",

		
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
					// freeConnection must receive the same pool name and owner string.
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_CISTERN_METHOD");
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
					refPool.freeConnection("dbcenshp", "CENSHP_GC_CISTERN_METHOD", conndbcenshp);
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
			// The order is start date, end date, plant, client, state. Placeholders 3 to 8 reuse
			// the last three in pairs.
			if (vQueryArgument.size() != 5) // argument num
			{
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}


			ps0.setString(1 , (String)vQueryArgument.get(0));

			ps0.setString(2 , (String)vQueryArgument.get(1));

			ps0.setString(3 , (String)vQueryArgument.get(2));

			ps0.setString(4 , (String)vQueryArgument.get(2));

			// Numbers arrive as strings and are truncated through Double, so "12.7" binds 12. A
			// null or non-numeric value fails here and surfaces as code -2.
			ps0.setLong(5, ( (new Double((String)vQueryArgument.get(3))) ).longValue());

			ps0.setLong(6, ( (new Double((String)vQueryArgument.get(3))) ).longValue());

			ps0.setLong(7, ( (new Double((String)vQueryArgument.get(4))) ).longValue());

			ps0.setLong(8, ( (new Double((String)vQueryArgument.get(4))) ).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_CISTERN_QUERY");
			// The ResultSet stays open and closes with ps0 in closeStatements, so callers must
			// read it before that.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Swapped in only after the query ran, so a failure leaves the previous vector in
			// place.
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
