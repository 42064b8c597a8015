/*
 * Fetches every language row from GCTS_TRANSLATE, with its code exposed as LANGUAGE_ABBREVIATION,
 * and returns the open ResultSet through the IExecutorMethod contract. The query has no
 * parameters, but callers must still pass one argument block, and that block must be empty. Each
 * execute closes the prior statement and connection, prepare opens a connection and compiles the
 * SQL, and executeQuerys runs it and stores the result. The connection comes from the shared pool
 * unless setConnection supplied one, which is then used for the object's whole life.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GET_TRANSLATES_LANGUAGES implements IExecutorMethod
{
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // The user, profile and locale parameters are ignored; only the method name and argument
        // vector are kept.
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            // Returns any pooled connection before switching to the caller's. bSetConnection is
            // never reset afterwards, so the pool is not used again.
            closeConnections();
            conndb = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Entry 0 set to 0 agrees with setMaxRows(0), which JDBC treats as no limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        if(strQueryName.equals("GET_TRANSLATES_LANGUAGES"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute()
        throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
            // Closing releases a pooled connection too, so prepare borrows a fresh one. A close
            // failure becomes code -1.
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
            // Failures from closing or preparing become code -1; coded errors are rethrown
            // unchanged.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            // Stored after the old statement is closed and reused by later no-argument execute
            // calls.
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
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements()
        throws SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            // Under JDBC, closing the statement closes the ResultSet already handed out.
            if(ps0 != null)
                ps0.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections reset strError, so the saved statement text is put back before the
        // connection text.
        strError = strStmtError + strError;
        if(bError || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }

    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // Even with no placeholders, exactly one argument block must be passed; otherwise code 6
        // is raised before connecting.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);
        // The SQL has no ORDER BY, so row order is left to the database. nBrowseMode sets the JDBC
        // result set type.
        ps0 = conndb.prepareStatement("SELECT GCTS_TRANSLATE.LANGUAGE , GCTS_TRANSLATE.LANGUAGE_CODE LANGUAGE_ABBREVIATION FROM GCTS_TRANSLATE", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        // An externally supplied connection is used as is
        if(!bSetConnection)
        {
            try
            {
                // Reuses a connection already held, borrowing only when none is open.
                if(conndb == null)
                    conndb = refPool.getConnection("db", "GET_TRANSLATES_LANGUAGES");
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
        // An externally supplied connection is not returned to the pool
        if(!bSetConnection)
        {
            try
            {
                if(conndb != null)
                    refPool.freeConnection("db", "GET_TRANSLATES_LANGUAGES", conndb);
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next open borrows again.
            conndb = null;
        }
        return bOk;
    }

    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The single block must be empty, for example an empty Vector; any element at all
            // fails with code 1.
            if(vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "GET_TRANSLATES_LANGUAGES");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only once the query has run, so an earlier vector survives a failure above.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }

    private String strError;
    private String strMethodName;
    private Vector vArguments;
    private Vector vResultSet;
    /**
     * Set by setConnection; tells the open and close helpers to bypass the pool.
     */
    private boolean bSetConnection;
    /**
     * Holds the compiled query between prepare and closeStatements.
     */
    private PreparedStatement ps0;
    private Pool refPool;
    private Connection conndb;

    public GET_TRANSLATES_LANGUAGES()
    {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        ps0 = null;
        refPool = Pool.getInstance();
        conndb = null;
    }
}
