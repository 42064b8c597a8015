/*
 * Runs one fixed query that returns nine temperature values, -180 to -140 in steps of 5, for
 * callers of the IExecutorMethod interface. Each execute closes the prior statement and pooled
 * connection. prepare then checks that there is one argument block, opens a connection from the
 * pool unless one was injected, and prepares the SQL. executeQuerys runs it and stores the result
 * in vResultSet, which getResultSet and getResults read. closeStatements releases the statement
 * and any pooled connection.
 */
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

public class CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6976 implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Exactly one block is expected, and that block must be an empty Vector since the query binds
	 * no values.
	 */
	private Vector vArguments = null;
	//Result of query execution
	private Vector vResultSet = null;

	//Jdbc Connections
	private boolean bSetConnection = false;

	//Jdbc Prepared Statements
	private PreparedStatement statement = null;

	//Pool
	private Pool refPool = Pool.getInstance();
	/**
	 * Comes from the pool under dbcenshp, or from setConnection; bSetConnection stops the pool
	 * code from freeing an injected connection.
	 */
	private Connection conndbcenshp = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        //Arguments
        vArguments = vArgumentValues;
    }

	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// A pooled connection is returned before the injected one takes its place; the
			// injected one is never closed by this class.
			closeConnections();

			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry for the single query, holding 0, the value that setMaxRows in prepare treats
		// as no limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6976"))
		{
		        // Needs a prior successful execute; vResultSet holds one pair [query name,
		        // ResultSet], read here at index 1.
		        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else
		{
		    throw new NameNotFoundException(13, strQueryName);
		}
	}


	public boolean execute() throws GcqsQuerySystemException
	{
        // Forward-only is the default result set type handed to prepareStatement.
        return execute(ResultSet.TYPE_FORWARD_ONLY);	    
    }

	/**
	 * Uses the arguments from init. The previous statement is closed first.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{	
			closeStatements();
		    //prepare statements
			prepare(nBrowseMode);	
			//execute querys
			return executeQuerys();
		} catch(GcqsQuerySystemException ex)
		{
			throw ex;
		} catch(SQLException ex)
		{
			// Errors from closing or preparing are rewrapped with code -1; validation errors keep
			// their codes.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);	
    }

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{	    
	    try
		{	
			closeStatements();

			// vArgumentsParam is stored before prepare checks it.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			//prepare statements
			prepare(nBrowseMode);

			//execute querys
			return executeQuerys();
		} catch(GcqsQuerySystemException ex)
		{
			throw ex;
		} catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Called by each execute and by the caller when done; it closes the statement with its
	 * ResultSet and returns a pooled connection.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if(statement != null)
			{
				statement.close();
			}
		} catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		statement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections starts strError afresh, so the statement error saved above is put back
		// in front before throwing.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
        {
			throw new SQLException(strError);
        }
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
	    // One block per query is required; a mismatch fails with code 6 before any connection is
	    // taken.
	    if(vArguments.size() != 1)
        {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

		// The failure text from openConnections is carried in strError into this exception.
		if(!openConnections())
        {
			throw new SQLException(strError);
        }
            
        //statement for query: CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6976
        statement = conndbcenshp.prepareStatement("select temperature "
          + "  from ( select -180 as temperature , 1 as TempNum from dual union all "
          + "  select -175 as temperature , 2 as TempNum from dual union all "
          + "  select -170 as temperature , 3 as TempNum from dual union all "
          + "  select -165 as temperature , 4 as TempNum from dual union all "
          + "  select -160 as temperature , 5 as TempNum from dual union all "
          + "  select -155 as temperature , 6 as TempNum from dual union all "
          + "  select -150 as temperature , 7 as TempNum from dual union all "
          + "  select -145 as temperature , 8 as TempNum from dual union all "
          + "  select -140 as temperature , 9 as TempNum from dual "
          + "   ) "
          + "  order by TempNum",
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);               
        // Nine constant rows ordered by TempNum 1 to 9 give the temperature column -180, -175, and
        // so on up to -140; setMaxRows(0) means no row limit.
        statement.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				// A pooled connection that is still held is reused, so only one is requested at a
				// time.
				if(conndbcenshp == null)
                {
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6976");
                }
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenshp != null)
                {
					refPool.freeConnection("dbcenshp", "CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6976", conndbcenshp);
                }
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Set to null even after a failed free, so the next open asks the pool anew.
			conndbcenshp = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			//Query: CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6976

			vQueryArgument = (Vector)vArguments.get(0);

			// The SQL takes no parameters, so any supplied value fails with code 1.
			if(vQueryArgument.size() != 0)
            {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6976");
			// The ResultSet stays open on statement until the next execute or closeStatements.
			vResultSetQuery.add(1, statement.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);
			
			// Assigned only after executeQuery succeeds; a failed run leaves vResultSet as it was.
			vResultSet = vResultSetAux;

			return true;
		} catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			// Unexpected errors, such as a block that is not a Vector, become code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
    }
}
