/*
 * Looks up the distinct COD_INDISP codes recorded for one id_inge_tramos value on the "dbcenope"
 * database and returns the open ResultSet in nested Vectors. Each execute first calls
 * closeStatements to close the previous statement and return a pooled connection. prepare then
 * validates the argument blocks, gets a connection and compiles the SQL, and executeQuerys binds
 * the id and runs it. A connection passed to setConnection is used instead of the pool and is
 * never closed here. Results are read through getResultSet or getResults.
 */
package com.cydenex.ocen.operacion.qs;

import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

public class CENOPE_MET_GET_INDISP_ASOC_FOR_TRAMO implements isf.domain.gcqs.IExecutorMethod
{

    private String strError = null;

    private String strMethodName = null;

    private Vector vArguments = null;

    private Vector vResultSet = null;

    /**
     * Once true it stays true, and openConnections and closeConnections then leave the connection
     * alone.
     */
    private boolean bSetConnection = false;

    private PreparedStatement psQuery = null;

    private isf.db.Pool refPool = isf.db.Pool.getInstance();

    private Connection conndbcenope = null;

    public void init(String strMethod,
            Vector vArgumentValues,
             long lUserId,
             String strUserName,
             long lProfileId,
             String strLanguage,
             String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Returns any pooled connection first, so that only the supplied one is held afterwards; null
     * is ignored.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Accepts only this class's query name; any other gives code 13. vResultSet is null until an
     * execute has succeeded.
     */
    public java.sql.ResultSet getResultSet(String strQueryName)
            throws isf.domain.gcqs.NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_GET_INDISP_ASOC_FOR_TRAMO"))
            return(java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new isf.domain.gcqs.NameNotFoundException(
                    13L,
                    strQueryName);
    }

    public boolean execute()
            throws isf.util.GcqsQuerySystemException
    {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode)
            throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // Closing first means repeated executes on one object never hold two statements or two
            // pooled connections at once.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (java.sql.SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(
                    -1L ,
                    ex.toString());
        }
    }

    public boolean execute(String strMethod,
            Vector vArgumentsParam)
            throws isf.util.GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam,
                java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod,
            Vector vArgumentsParam,
            int nBrowseMode)
            throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // If closing throws, the new method name and arguments are not stored.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (java.sql.SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(
                    -1L ,
                    ex.toString());
        }
    }

    public java.util.Vector getResults()
    {
        return vResultSet;
    }

    /**
     * The statement and the connection are both closed even if one fails; the statement's message
     * comes first in the combined error.
     */
    public void closeStatements()
            throws java.sql.SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if (psQuery != null)
                psQuery.close();
        }
        catch (java.sql.SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                    sqlex.getErrorCode() + ", State=" +
                    sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        psQuery = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new java.sql.SQLException(strError);
    }

    private void prepare(int nBrowseMode)
            throws java.sql.SQLException, isf.util.GcqsQuerySystemException
    {
        // One argument block for the single query, for example [["7"]]; any other count gives code
        // 6.
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException(
                    6L,
                    "Arguments blocks and number queries do not match" );

        if (!openConnections())
            throw new java.sql.SQLException(strError);

        // UNIQUE is Oracle's synonym for DISTINCT, so each code appears once however many rows
        // share it; a tramo with no records gives an empty result.
        psQuery = conndbcenope.prepareStatement(
                "select unique cod_indisp from cenope_inge_indisp where id_inge_tramos = ?",
                nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );

        psQuery.setMaxRows(0); // 0 : sin limite por defecto.
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // With a supplied connection nothing is done and success is reported.
        if (!bSetConnection)
            try
            {
              if (conndbcenope == null)
              {
                conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_INDISP_ASOC_FOR_TRAMO");
              } // if (conndbcenope == null)
            } // try
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            } // catch (Exception excp)

        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        // On the pooled path the field is cleared even if freeing fails, so the next open asks the
        // pool again.
        if (!bSetConnection)
        {
          try
          {
            if(conndbcenope != null)
              refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INDISP_ASOC_FOR_TRAMO", conndbcenope);
          } // try
          catch (Exception excp)
          {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
          } // catch (Exception excp)
          conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys()
        throws isf.util.GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // Exactly one value, the tramo id, is required; otherwise code 1.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(
                       1L,
                "Invalid number of arguments");

            // Parsed as a double and truncated, so "7" and "7.9" both bind 7; non-numeric text
            // ends in code -2.
            psQuery.setLong(1,
                    (new Double((String) vQueryArgument.get(0))).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,
                    "CENOPE_QRY_GET_INDISP_ASOC_FOR_TRAMO");
            vResultSetQuery.add(1, psQuery.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
        }
        catch (java.sql.SQLException sqlex)
        {
            // SQL errors from binding or running the query become code -1.
            throw new isf.util.GcqsQuerySystemException(
                    -1L ,
                    sqlex.toString());
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new isf.util.GcqsQuerySystemException(
                    -2L ,
                    ex.toString());
        }

        return true;
    }
}
