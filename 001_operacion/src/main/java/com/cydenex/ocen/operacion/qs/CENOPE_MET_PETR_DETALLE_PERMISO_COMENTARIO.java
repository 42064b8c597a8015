/*
 * Runs one read-only SQL query returning the CENOPE_PETR_COMENTARIOS rows for one ID_PERMISO
 * value, newest FEC_HOR_ACT first, behind the IExecutorMethod interface. Each execute call first
 * closes the previous statement and pooled connection. It then validates the argument blocks and
 * prepares the fixed SQL, and finally binds the numeric id and keeps the open ResultSet for
 * getResultSet and getResults. Connections come from the pool on each run and are freed on the
 * next close, unless setConnection handed one in. A handed-in connection is never freed by this
 * class.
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

public class CENOPE_MET_PETR_DETALLE_PERMISO_COMENTARIO implements IExecutorMethod
{
    /**
     * Error text from the close and connection steps. Both connection helpers reset it, which is
     * why closeStatements keeps its own part aside.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set by setConnection. While true, the pool is neither asked for nor given back a connection.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init( String strMethod, Vector vArgumentValues, long lUserId,
                      String strUserName, long lProfileId, String strLanguage,
                      String strCountry)
    {
        // The language and user parameters are ignored, because this query needs no translation.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Called before bSetConnection turns true, so a pooled connection is freed before
            // being replaced. Once a connection has been supplied, this call does nothing.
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
        // Any other name fails with code 13. vResultSet is only filled by a successful execute.
        if (strQueryName.equals("CENOPE_QRY_PETR_DETALLE_PERMISO_COMENTARIO"))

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
            // Always releases what the previous run left open before preparing again.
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
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws
        GcqsQuerySystemException
    {
        // Uses a forward-only ResultSet when no browse mode is given.
        return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode
                           ) throws GcqsQuerySystemException
    {
        try
        {
            // Runs before strMethodName and vArguments change, so a close failure keeps the
            // earlier values.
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
                // Closing the statement also closes the ResultSet handed out by the previous
                // execute.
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
        ps0 = null;

        // closeConnections overwrites strError, so the statement error is saved and prefixed back.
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

        // The argument Vector must hold exactly one block, for this one query.
        if (vArguments.size() != 1)
        {
            throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
        }

        if (!openConnections())
        {
            throw new SQLException(strError);
        }

        // The user name comes from CENBDT_V_USUARIOS through a subquery; the single ? takes the id
        // bound in executeQuerys.
        sQueryToken0 =
            "SELECT ID_COMENTARIO,\t   \t (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = USUARIO) AS USUARIO,   \t FECHA, COMENTARIO   FROM CENOPE_PETR_COMENTARIOS   WHERE ID_PERMISO = ?   ORDER BY FEC_HOR_ACT DESC";

        ps0 = this.conndbcenope.prepareStatement(sQueryToken0,
                    nBrowseMode,
                    ResultSet.CONCUR_READ_ONLY);
        // Zero means the JDBC driver applies no row limit.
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
                // Fetched only when no connection is held; the name of this class is passed to the
                // pool with the request.
                if (this.conndbcenope == null)
                {
                    this.conndbcenope =
                        refPool.getConnection("dbcenope",
                                              "CENOPE_MET_PETR_DETALLE_PERMISO_COMENTARIO");

                }

            }
            catch (Exception excp)
            {
                // Reported as text plus false, and prepare rethrows it as an SQLException.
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
                                           "CENOPE_MET_PETR_DETALLE_PERMISO_COMENTARIO",
                                           this.conndbcenope);
                }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Dropped even if freeing failed, so no released connection is used again.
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
            // Block 0 is the only one, because prepare checked the count.
            vQueryArgument = (Vector)vArguments.get(0);

            if (vQueryArgument.size()!=1)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Parsed through Double and truncated to long: "7" and "7.5" both bind 7. Bad text or
            // a non-String is reported with code -2.
            ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,
                                "CENOPE_QRY_PETR_DETALLE_PERMISO_COMENTARIO");


            // The ResultSet stays open until the next execute or closeStatements closes ps0.
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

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
            // Covers parse and cast failures with code -2.
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }

    }

}
