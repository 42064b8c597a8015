/*
 * Runs one parameterized query that lists the measure rows (code, code-for, decimal precision,
 * level) stored for one balance id, and exposes the open ResultSet under a single query name. The
 * caller supplies a Vector holding one argument block. Execute closes any earlier statement,
 * prepares the SELECT, binds the id and stores the result. The connection is borrowed from the
 * Pool on demand unless one was handed in through setConnection, which then stays with the caller.
 * Results remain open until closeStatements runs.
 */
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

public class CENOPE_MET_BALANCE_REPORT_MEASURE implements IExecutorMethod
{
    private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * When true, openConnections and closeConnections leave the connection alone; nothing resets
     * it to false.
     */
    private boolean bSetConnection = false;
	private PreparedStatement psBalanceMeasure = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, 
		long lUserId, String strUserName, long lProfileId, 
		String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // This runs while the flag is still false, so a connection taken earlier from the pool
            // is returned before the caller's connection replaces it.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
        // There is one entry per query, in argument-block order; 0 matches the setMaxRows(0) call
        // in prepare, which JDBC treats as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0)); //CENOPE_QRY_BALANCE_REPORT_MEASURE

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// This is valid only after a successful execute: vResultSet holds one [name, ResultSet]
		// pair, so index 0 then 1 picks the ResultSet. Any other name raises code 13.
		if (strQueryName.equals("CENOPE_QRY_BALANCE_REPORT_MEASURE"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
            throw new NameNotFoundException(13L,
                strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
        return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Under JDBC rules, closing the old statement also closes its ResultSet, and in pool
			// mode it releases the connection, so results from an earlier call become unusable.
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
			throw new GcqsQuerySystemException(
				-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, 
		int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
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
			throw new GcqsQuerySystemException(
				-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (psBalanceMeasure != null)
				psBalanceMeasure.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg="+sqlex.getMessage()+", Error code=" +
				sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
        psBalanceMeasure = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
        {
		    throw new SQLException(strError);
        }
	}

	private void prepare(int nBrowseMode) throws SQLException,
		GcqsQuerySystemException
	{
		// Exactly one argument block is required, one per query, and this is checked before any
		// connection is opened.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
				"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		psBalanceMeasure = 
			conndbcenope.prepareStatement("select BM.COD_MEASURE, BM.COD_FOR_MEASURE, " +
										  "BM.DECIMAL_NUMBER_PRECISION, BM.LEVEL_FOR_MEASURE " +
										  "  from CENOPE_BALANCE_MEASURE BM " +
										  "  where BM.ID_BALANCE = ?",
				 nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		psBalanceMeasure.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

        if (!bSetConnection)
        {
		    try
		    {
			    if (conndbcenope == null)
			    	conndbcenope = refPool.getConnection("dbcenope", 
					    "CENOPE_MET_BALANCE_REPORT_MEASURE");
		    }
		    catch (Exception excp)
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

        if (!bSetConnection)
        {
    		// DB CENOPE
	    	try
	    	{
		    	if (conndbcenope != null)
			    	refPool.freeConnection("dbcenope", "CENOPE_MET_BALANCE_REPORT_MEASURE", 
                        conndbcenope);
    		}
	    	catch (Exception excp)
		    {
			    strError += "Msg=" + excp.getMessage()+ "\r\n";
                bOk = false;
		    }
		    // The field is cleared even when freeing failed, so the next openConnections asks the
		    // pool for a fresh connection.
		    conndbcenope = null;
        }

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			//CENOPE_QRY_BALANCE_REPORT_MEASURE
            vQueryArgument = (Vector)vArguments.get(0); 
            //Check number of arguments
            if ((vQueryArgument.size()) != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The id arrives as a string, is parsed as a double and is then truncated, so "42" and
			// "42.9" both bind 42. A non-numeric entry ends as code -2 through the generic catch.
			psBalanceMeasure.setLong( 1,
				new Double((String)vQueryArgument.get(0)).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_BALANCE_REPORT_MEASURE");
			vResultSetQuery.add(1, psBalanceMeasure.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			// SQL failures map to code -1 and argument-count errors pass through with code 1. Any
			// other exception, such as a bad number or a failed cast, maps to -2.
			throw new GcqsQuerySystemException(
				-1L, sqlex.toString());
		}
        catch (GcqsQuerySystemException ex)
        {
             throw ex;
        }
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(
				-2L, ex.toString());
		}
	}

}
