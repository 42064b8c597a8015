/*
 * Runs one fixed query that returns five temperature values, -170 to -150 in steps of 5, through
 * the IExecutorMethod interface. execute closes the previous statement and connection, prepare
 * validates the arguments, opens a pooled connection unless one was injected and prepares the SQL,
 * and executeQuerys runs it into vResultSet. The caller reads the ResultSet through getResultSet
 * or getResults and frees everything with closeStatements.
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

public class CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6578 implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must contain exactly one block, itself an empty Vector, because the single query has no
	 * parameters.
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
	 * Pooled under the name dbcenshp unless setConnection injected it, in which case
	 * bSetConnection keeps the pool code from freeing or replacing it.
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
			// Frees a previously pooled connection; from then on the injected connection is never
			// closed here and stays owned by its supplier.
			closeConnections();

			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single entry because one query runs; JDBC treats the same 0 in setMaxRows as
		// unlimited.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6578"))
		{
		        // Requires a successful execute first: element 0 of vResultSet is the pair [query
		        // name, ResultSet], and index 1 is the ResultSet.
		        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else
		{
		    throw new NameNotFoundException(13, strQueryName);
		}
	}


	public boolean execute() throws GcqsQuerySystemException
	{
        // The browse mode becomes the result set type in prepareStatement; forward-only is used
        // when none is given.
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
			// SQLException from closing or preparing becomes code -1; GcqsQuerySystemException
			// keeps its code.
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

			// The new arguments are stored before prepare checks them.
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
	 * Releases what execute leaves open; closing the statement closes its ResultSet, and a pooled
	 * connection returns to the pool.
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
		// Saving strError first matters because closeConnections resets it; both messages end up
		// in one SQLException.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
        {
			throw new SQLException(strError);
        }
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
	    // One block per prepared query; any other count fails with code 6 before a connection is
	    // requested.
	    if(vArguments.size() != 1)
        {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

		// The pool failure text left in strError becomes the exception message.
		if(!openConnections())
        {
			throw new SQLException(strError);
        }
            
        //statement for query: CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6578
        statement = conndbcenshp.prepareStatement("select temperature "
          + "  from ( select -170 as temperature , 3 as TempNum from dual union all "
          + "  select -165 as temperature , 4 as TempNum from dual union all "
          + "  select -160 as temperature , 5 as TempNum from dual union all "
          + "  select -155 as temperature , 6 as TempNum from dual union all "
          + "  select -150 as temperature , 7 as TempNum from dual "
          + "  ) "
          + "  order by TempNum",
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);               
        // The five constant rows are ordered by TempNum 3 to 7, so the temperature column reads
        // -170, -165, -160, -155, -150; setMaxRows(0) sets no row limit.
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
				// An already held pooled connection is reused rather than requesting another.
				if(conndbcenshp == null)
                {
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6578");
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
					refPool.freeConnection("dbcenshp", "CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6578", conndbcenshp);
                }
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing threw, so a later open goes back to the pool.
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

			//Query: CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6578

			vQueryArgument = (Vector)vArguments.get(0);

			// No bind parameters exist, so a non-empty block fails with code 1.
			if(vQueryArgument.size() != 0)
            {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_ISO6578");
			// The ResultSet remains open on statement until closeStatements or the next execute.
			vResultSetQuery.add(1, statement.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);
			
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
			// Other failures, for example a block that is not a Vector, are wrapped with code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
    }
}
