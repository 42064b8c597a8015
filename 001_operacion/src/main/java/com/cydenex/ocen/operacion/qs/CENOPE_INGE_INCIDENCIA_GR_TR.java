/*
 * Fills the query-system executor interface for a method that runs no SQL and needs no connection.
 * A successful execute requires an empty argument list, replaces the results with an empty Vector
 * and returns true. There are no query names, so getResultSet throws for every name. Opening and
 * closing connections only reset strError and report success.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_INGE_INCIDENCIA_GR_TR implements IExecutorMethod
{

    private String strError;
    private String strMethodName;
    private Vector vArguments;
    private Vector vResultSet;
    private boolean bSetConnection;
    private Pool refPool;

    public CENOPE_INGE_INCIDENCIA_GR_TR()
    {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        refPool = Pool.getInstance();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Only the flag is set; the connection passed in is not stored or used.
     */
    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            closeConnections();
            bSetConnection = true;
        }
    }

    /**
     * Empty because this method defines zero queries.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(0);
        return vMaxNumberOfRecords;
    }

    /**
     * Every name throws code 13, since no query is defined.
     */
    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute()
        throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Unlike the three-argument form this skips closeStatements. Since nothing is held open, the
     * only difference is that strError is not reset first.
     */
    public boolean execute(int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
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

    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements cannot fail here, so the new name and arguments are always stored before
     * prepare runs.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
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
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * bError stays false and closeConnections always returns true, so this never throws.
     */
    public void closeStatements()
        throws SQLException
    {
        strError = new String();
        boolean bError = false;
        if(bError || !closeConnections())
            throw new SQLException(strError);
        else
            return;
    }

    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // Any argument block at all throws code 6, because there are zero queries to match it.
        // Arguments must have been set, since their size is read.
        if(vArguments.size() != 0)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);
        else
            return;
    }

    /**
     * Holds no connection, so success is always reported.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection);
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection);
        return bOk;
    }

    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        // The result is an empty Vector, not null, so getResults returns an empty list after every
        // successful execute.
        Vector vResultSetAux = new Vector(0);
        vResultSet = vResultSetAux;
        return true;
    }
}
