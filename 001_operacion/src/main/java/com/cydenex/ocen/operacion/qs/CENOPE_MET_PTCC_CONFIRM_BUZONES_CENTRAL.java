/*
 * Runs one parameterized SELECT that lists the CENOPE_PTCC_BUZONES rows for a given
 * ID_SECUENCIAL_ELEMENTOS value, each with an assignment flag, a count of free keys and the
 * assigned ID_PERM_TRABAJO, and exposes the ResultSet through IExecutorMethod. Each execute closes
 * the previous statement; prepare then obtains a connection and prepares the fixed query, and
 * executeQuerys binds the one argument and stores [queryName, ResultSet] in vResultSet.
 * Connections come from the pool as "dbcenope" until setConnection hands over a caller-owned one.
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

public class CENOPE_MET_PTCC_CONFIRM_BUZONES_CENTRAL implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once a connection is supplied through setConnection; it is never reset, so that
     * connection is never freed to the pool by this class.
     */
    private boolean bSetConnection = false;

    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_CONFIRM_BUZONES_CENTRAL()
    {
    }

    /**
     * No language is kept, because the query has no language marker to replace.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Any pooled connection is returned before the switch, since closeConnections still runs in
     * pooled mode at this point; a null conn changes nothing.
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

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * The name checked here must match the one stored by executeQuerys; vResultSet is null until a
     * successful execute.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_PTCC_BOX_BY_NODE"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex)
        {
            throw ex;
        } catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Arguments passed here replace those from init; SQLExceptions from closing or preparing are
     * wrapped with code -1.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex)
        {
            throw ex;
        } catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Must be called after the last execute to close its statement and ResultSet and, in pooled
     * mode, to free the connection.
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if (preparedStatement != null)
                preparedStatement.close();
        } catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the saved statement message is put in front of its
        // text.
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }


    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if (!openConnections())
        {
            throw new SQLException(strError);
        } else
        {
            // ASIGNADO is 0 when no CENOPE_PTCC_BUZON_ASIG row names the box and 1 otherwise, so a
            // count of 2 still gives 1. LLAVES_LIBRES counts the box's keys that have ASIGNADA
            // null and no CENOPE_PTCC_LLAVE_ASIG row. PT_ASIGNADO is a scalar subquery, so it is
            // null when there is no assignment and it expects at most one assignment row per box.
            preparedStatement = conndbcenope.prepareStatement("SELECT " +
"   BUZONES.ID_BUZON, " +
"   BUZONES.COD_BUZON, " +
"   DECODE((SELECT COUNT(*) FROM CENOPE_PTCC_BUZON_ASIG ASIG WHERE ASIG.ID_BUZON = BUZONES.ID_BUZON), 0, 0, 1) ASIGNADO, " +
"   (SELECT COUNT(*) " +
"   FROM CENOPE_PTCC_LLAVES LLAVES " +
"   WHERE LLAVES.ID_BUZON = BUZONES.ID_BUZON " +
"   AND LLAVES.ASIGNADA IS NULL " +
"   AND NOT EXISTS (SELECT LLAVE.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE WHERE LLAVE.ID_LLAVE = LLAVES.ID_LLAVE)) AS LLAVES_LIBRES, " +
"   (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_BUZON_ASIG ASIGN WHERE ASIGN.ID_BUZON = BUZONES.ID_BUZON) AS PT_ASIGNADO " +
"  FROM CENOPE_PTCC_BUZONES BUZONES " +
"  WHERE " +
"   BUZONES.ID_SECUENCIAL_ELEMENTOS = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setMaxRows(0);
        }
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
            try
            {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_CONFIRM_BUZONES_CENTRAL");
            } catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_CONFIRM_BUZONES_CENTRAL", conndbcenope);
            } catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        Vector resultSetAux = new Vector(1);

        try
        {
            Vector queryArgument = (Vector) vArguments.get(0);
            if (queryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // The value must be a numeric String; it is parsed as a double and truncated, so
            // "15.7" binds 15, and a parse or cast failure is reported as code -2.
            preparedStatement.setLong(1, (new Double((String) queryArgument.get(0))).longValue());
            Vector resultSetQuery = new Vector(2);
            resultSetQuery.add(0, "CENOPE_QRY_PTCC_BOX_BY_NODE");
            resultSetQuery.add(1, preparedStatement.executeQuery());
            resultSetAux.add(0, resultSetQuery);
            vResultSet = resultSetAux;

            return true;
        } catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(GcqsQuerySystemException ex)
        {
            // Rethrown unchanged so the code-1 argument-count error is not turned into -2 by the
            // catch below.
            throw ex;
        } catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }


}
