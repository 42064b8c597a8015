/*
 * Runs one fixed query that returns the MolarMass values 16 through 30 as a single column, in
 * ascending order, for callers using the IExecutorMethod interface. Arguments come from init or
 * the two-argument execute. Each execute first closes the previous statement and connection.
 * prepare then checks the argument shape, takes a pooled connection unless one was injected, and
 * prepares the SQL, and executeQuerys runs it and stores the result in vResultSet. The caller
 * reads the ResultSet through getResultSet or getResults and later releases the statement and any
 * pooled connection with closeStatements.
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

public class CENSHP_LNG_VOL_REDUX_FACTOR_MOLAR_MASS_UNE60555 implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Outer Vector holds one block per query; only one query runs here, so it must hold exactly
	 * one block, and that block must be an empty Vector because the SQL has no bind parameters.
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
	 * Either taken from the pool under the name dbcenshp or injected by setConnection;
	 * bSetConnection records which, and the pool code only touches a connection it obtained
	 * itself.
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
			// Returns any pooled connection before the injected one replaces it; after
			// bSetConnection is true, closeConnections leaves the connection open, so the supplier
			// keeps ownership.
			closeConnections();

			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry for the one query; 0 is the same value prepare gives setMaxRows, where JDBC
		// reads zero as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENSHP_LNG_VOL_REDUX_FACTOR_MOLAR_MASS_UNE60555"))
		{
		        // Only valid after a successful execute: vResultSet then holds one pair [query
		        // name, ResultSet], and index 1 is the open ResultSet; before any execute
		        // vResultSet is null.
		        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else
		{
		    throw new NameNotFoundException(13, strQueryName);
		}
	}


	public boolean execute() throws GcqsQuerySystemException
	{
        // Forward-only is the default; the other overloads pass the mode straight to
        // prepareStatement as the result set type.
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
			// Failures from closing or preparing arrive as SQLException and are rewrapped with
			// code -1, while argument errors keep their own codes.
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
	 * Public so the caller can release resources after reading: under JDBC closing the statement
	 * also closes its ResultSet, and a pooled connection goes back to the pool here.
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
		// closeConnections resets strError, so the statement message is saved first and prepended
		// afterwards; a failed statement close plus a failed free yields "Msg=…, State=…" followed
		// by "Msg=…".
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
        {
			throw new SQLException(strError);
        }
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
	    // Exactly one argument block matches the single prepared statement; an empty or two-block
	    // Vector fails here with code 6 before any connection is taken.
	    if(vArguments.size() != 1)
        {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

		// openConnections leaves its failure text in strError, which becomes this message and then
		// code -1 in execute.
		if(!openConnections())
        {
			throw new SQLException(strError);
        }
            
        //statement for query: CENSHP_LNG_VOL_REDUX_FACTOR_MOLAR_MASS_UNE60555
        statement = conndbcenshp.prepareStatement("select MolarMass "
          + "  from ( select 16 as MolarMass , 1 as NumOrder from dual union all " 
          + "  select 17 as MolarMass , 2 as NumOrder from dual union all " 
          + "  select 18 as MolarMass , 3 as NumOrder from dual union all " 
          + "  select 19 as MolarMass , 4 as NumOrder from dual union all " 
          + "  select 20 as MolarMass , 5 as NumOrder from dual union all " 
          + "  select 21 as MolarMass , 6 as NumOrder from dual union all "
          + " select 22 as MolarMass , 7 as NumOrder from dual union all "
          + " select 23 as MolarMass , 8 as NumOrder from dual union all "
          + " select 24 as MolarMass , 9 as NumOrder from dual union all "
          + " select 25 as MolarMass , 10 as NumOrder from dual union all " 
          + "  select 26 as MolarMass , 11 as NumOrder from dual union all "
          + " select 27 as MolarMass , 12 as NumOrder from dual union all "
          + " select 28 as MolarMass , 13 as NumOrder from dual union all "
          + " select 29 as MolarMass , 14 as NumOrder from dual union all "
          + " select 30 as MolarMass , 15 as NumOrder from dual "
          + "   ) order by NumOrder",
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);               
        // The union over dual yields 15 constant rows ordered by NumOrder, so the MolarMass column
        // reads 16, 17, and so on up to 30; setMaxRows(0) sets no row limit.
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
				// A pooled connection still held is reused instead of taking a second one;
				// normally closeStatements has already freed and cleared it.
				if(conndbcenshp == null)
                {
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LNG_VOL_REDUX_FACTOR_MOLAR_MASS_UNE60555");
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
					refPool.freeConnection("dbcenshp", "CENSHP_LNG_VOL_REDUX_FACTOR_MOLAR_MASS_UNE60555", conndbcenshp);
                }
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool again.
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

			//Query: CENSHP_LNG_VOL_REDUX_FACTOR_MOLAR_MASS_UNE60555

			vQueryArgument = (Vector)vArguments.get(0);

			// The query has no bind parameters, so any value in the block is rejected with code 1.
			if(vQueryArgument.size() != 0)
            {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_LNG_VOL_REDUX_FACTOR_MOLAR_MASS_UNE60555");
			// The query runs here; its ResultSet stays open on the statement until the next
			// execute or closeStatements.
			vResultSetQuery.add(1, statement.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);
			
			// Replaced only once the query has succeeded, so a failed run leaves vResultSet
			// unchanged.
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
			// Anything else, such as a ClassCastException when the block is not a Vector, is
			// wrapped with code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
    }
}
