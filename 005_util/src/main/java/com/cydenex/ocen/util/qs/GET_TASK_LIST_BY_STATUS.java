/*
 * Looks up activity events joined to their activity for one plan, workflow and item status, and
 * returns the open ResultSet through the IExecutorMethod contract. Unlike the user-code variant,
 * it has no filter on the activity's CODE_USER, although the rows are still ordered by it first. A
 * run goes execute, then closeStatements, prepare and executeQuerys. The shared fields conndb, ps0
 * and strError carry the connection, the compiled statement and the accumulated error text between
 * these steps. A connection passed to setConnection is used in place of the pool for the rest of
 * the object's life.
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

public class GET_TASK_LIST_BY_STATUS implements IExecutorMethod
{

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        /*
         * lUserId, strUserName, lProfileId, strLanguage, strCountry no se usan
         */
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            // Before adopting the caller's connection, any connection borrowed from the pool is
            // returned. After this bSetConnection stays true, because no code here resets it.
            closeConnections();
            conndb = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Zero here agrees with setMaxRows(0) in prepare, meaning JDBC imposes no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        if(strQueryName.equals("GET_TASK_LIST_BY_STATUS"))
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
            // This also frees a pooled connection, so each run borrows a new one in prepare. A
            // failure to close stops the run as code -1.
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
            // SQLException from closing or preparing maps to code -1; coded
            // GcqsQuerySystemException from prepare or executeQuerys is rethrown as is.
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
            // Assigned after the previous statement is closed; the no-argument execute reuses
            // these values afterwards.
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
            // Under JDBC, closing this statement also closes the ResultSet returned earlier, so
            // readers must be done before the next run.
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
        // closeConnections clears strError, so the saved statement message is joined back ahead of
        // any connection message.
        strError = strStmtError + strError;
        if(bError || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }

    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block is required because there is one query; other sizes fail with
        // code 6 before any connection is opened.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);
        // The placeholders bind PLAN_ID, WORKFLOW_ID and ITEM_STATUS in that order. nBrowseMode is
        // passed as the JDBC result set type.
        ps0 = conndb.prepareStatement("SELECT GCWS_ACTIVITY.CODE_USER,GCWS_ACTIVITY.ACTIVITY_NAME,GCWS_ACTIVITY_EVENT.ACTIVITY_ID,GCWS_ACTIVITY_EVENT.ACTIVITY_EVENT_ID,GCWS_ACTIVITY_EVENT.ITEM_STATUS,GCWS_ACTIVITY_EVENT.TASK_ID,GCWS_ACTIVITY_EVENT.EXECUTION_DATE,GCWS_ACTIVITY_EVENT.REGISTER_DATE,GCWS_ACTIVITY_EVENT.GETTING_DATE,GCWS_ACTIVITY_EVENT.UPDATE_DATE,GCWS_ACTIVITY_EVENT.UPDATE_PROGRAM FROM GCWS_ACTIVITY_EVENT,GCWS_ACTIVITY WHERE GCWS_ACTIVITY_EVENT.PLAN_ID=? AND GCWS_ACTIVITY_EVENT.WORKFLOW_ID=? AND GCWS_ACTIVITY_EVENT.ACTIVITY_ID=GCWS_ACTIVITY.ACTIVITY_ID AND GCWS_ACTIVITY_EVENT.ITEM_STATUS=? ORDER BY GCWS_ACTIVITY.CODE_USER,GCWS_ACTIVITY_EVENT.ITEM_STATUS,GCWS_ACTIVITY_EVENT.ACTIVITY_EVENT_ID", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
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
                // An already-held connection is kept, so only the first open after a close borrows
                // from the pool.
                if(conndb == null)
                    conndb = refPool.getConnection("db", "GET_TASK_LIST_BY_STATUS");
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
                    refPool.freeConnection("db", "GET_TASK_LIST_BY_STATUS", conndb);
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing threw, so the next open will borrow again.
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
            // The block must carry exactly three values; any other count fails with code 1.
            if(vQueryArgument.size() != 3)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Values are numeric strings read through Double and truncated to long, so "7" gives 7
            // and "7.8" gives 7. Text such as "abc" or a non-String element ends up as code -2
            // from the last catch.
            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            ps0.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
            ps0.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "GET_TASK_LIST_BY_STATUS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after the query has run, so a failure above keeps the earlier vector.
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
     * Becomes true in setConnection and makes the open and close helpers leave the pool alone.
     */
    private boolean bSetConnection;
    /**
     * Non-null from prepare until closeStatements.
     */
    private PreparedStatement ps0;
    private Pool refPool;
    private Connection conndb;

    public GET_TASK_LIST_BY_STATUS()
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
