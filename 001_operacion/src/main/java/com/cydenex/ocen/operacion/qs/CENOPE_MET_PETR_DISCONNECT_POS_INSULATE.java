/*
 * Runs one fixed read-only SQL query that lists CENBDT_V_DEIN_POS_MARCHA codes and short
 * descriptions under DISCONNECT_POS_INSULATE column names, behind the IExecutorMethod interface.
 * Each execute call closes the previous statement and pooled connection, then checks that exactly
 * one argument block is given and prepares the SQL. The block must be empty, and the ResultSet is
 * left open for getResultSet and getResults. A connection is borrowed from the pool on each run
 * unless setConnection supplied one, which then stays the caller's to close.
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

public class CENOPE_MET_PETR_DISCONNECT_POS_INSULATE implements IExecutorMethod
{
    /**
     * Collects error text. Each connection helper resets it, and closeStatements joins its own
     * part back in front.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True after setConnection. The pool is then no longer used for getting or freeing
     * connections.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init( String strMethod, Vector vArgumentValues, long lUserId,
                      String strUserName, long lProfileId, String strLanguage,
                      String strCountry)
    {
        strMethodName = strMethod;
        // Language and user values are not kept, because the SQL has nothing to translate or
        // filter by user.
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Frees any pooled connection while bSetConnection is still false, and only then
            // adopts the supplied one.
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

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this name is served, and only after a successful execute has filled vResultSet.
        if (strQueryName.equals("CENOPE_QRY_PETR_DISCONNECT_POS_INSULATE"))

            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        else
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
            // Closes the previous statement, its ResultSet and any pooled connection before
            // preparing.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            // SQL failures are wrapped with code -1, while argument errors keep their own codes.
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws
        GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode
                           ) throws GcqsQuerySystemException
    {
        try
        {
            // Closing happens before the new arguments are stored, so a failed close leaves the
            // old ones in place.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements() throws SQLException
    {
        String sqlstate, errormsg;
        int errorcode;
        strError = new String();
        boolean bError = false;

        try
        {
            if (ps0 != null)
            {
                // Also closes the ResultSet that the previous execute returned.
                ps0.close();
            }

        }
        catch (SQLException sqlex)
        {
            sqlstate = sqlex.getSQLState();
            errormsg = sqlex.getMessage();
            errorcode = sqlex.getErrorCode();
            strError += "Msg=" + errormsg + ", Error code=" + errorcode +
                ", State=" + sqlstate + "\r\n";
            bError = true;
        }
        // Reset even on failure, so a later close does not touch the same statement again.
        ps0 = null;

        // closeConnections overwrites strError, so the statement part is saved here first.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!bConnOk))
        {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException,
        GcqsQuerySystemException
    {
        String sQueryToken0;

        // One block is still required even though it must be empty; see executeQuerys.
        if (vArguments.size() != 1)
        {
            throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
        }

        if (!openConnections())
        {
            throw new SQLException(strError);
        }

        // The SQL has no placeholders, so nothing is bound before it runs; rows are sorted by the
        // short description.
        sQueryToken0 =
            "SELECT COD_POS_MARCHA AS COD_DISCONNECT_POS_INSULATE  , DES_CORT_POS_MARCHA   AS DES_DISCONNECT_POS_INSULATE  FROM CENBDT_V_DEIN_POS_MARCHA     ORDER BY DES_CORT_POS_MARCHA";

        ps0 = this.conndbcenope.prepareStatement(sQueryToken0,
                    nBrowseMode,
                    ResultSet.CONCUR_READ_ONLY);
        // No row cap; JDBC treats 0 as unlimited.
        ps0.setMaxRows(0);



    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try
            {
                // Borrows from the pool only when nothing is held and no connection was supplied.
                if (this.conndbcenope == null)
                {
                    this.conndbcenope =
                        refPool.getConnection("dbcenope",
                                              "CENOPE_MET_PETR_DISCONNECT_POS_INSULATE");

                }

            }
            catch (Exception excp)
            {
                // The failure is passed up as text and false, which prepare turns into an
                // SQLException.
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
            try
            {
                if (this.conndbcenope != null)
                {
                    refPool.freeConnection("dbcenope",
                                           "CENOPE_MET_PETR_DISCONNECT_POS_INSULATE",
                                           this.conndbcenope);
                }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if freeing failed, so the next run always asks the pool again.
            this.conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        Vector vResultSetQuery;
        Vector vResultSetAux;
        Vector vQueryArgument;

        try
        {
            vResultSetAux = new Vector(1);
            // A block that holds any value fails with code 1 instead of being ignored.
            vQueryArgument = (Vector)vArguments.get(0);

            // This query takes no parameters
            if (vQueryArgument.size()!=0)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }


            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,
                                "CENOPE_QRY_PETR_DISCONNECT_POS_INSULATE");


            // The ResultSet stays open until closeStatements or the next execute closes ps0.
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Replaced only after the query has succeeded; on failure the previous result Vector
            // stays in place.
            vResultSet = vResultSetAux;

            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            // Other runtime failures, such as a block that is not a Vector, are reported with code
            // -2.
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }

    }

}
