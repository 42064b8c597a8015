/*
 * Runs the table function CENSHP_F_REPARTO_LD_DIA_TOLLER with five string arguments over a
 * "dbcenshp" connection and returns its FECHA and VALOR rows through IExecutorMethod. Each execute
 * overload releases the previous statement and pooled connection. prepare then opens a connection,
 * unless one was injected, and builds the statement, and executeQuerys binds the five values and
 * runs it. The single ResultSet is kept in vResultSet for getResultSet and getResults and stays
 * open until the next execute or closeStatements. Errors are collected in strError and surface as
 * SQLException or GcqsQuerySystemException.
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

public class CENSHP_REPARTO_LD_DIA_TOLLER implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    /**
     * Needs exactly one block holding five Strings. Each position in that block is the position of
     * a placeholder.
     */
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    /**
     * Either openConnections takes this from the pool and closeConnections returns it, or
     * setConnection injects it and it is left to the caller.
     */
    private Connection conndbcenshp = null;

    public CENSHP_REPARTO_LD_DIA_TOLLER() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
        return;
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // The name must be "CENSHP_REPARTO_LD_DIA_TOLLER" exactly, or NameNotFoundException with
        // code 13 is thrown. The returned set is the one stored by the last successful run.
        if (!strQueryName.equals("CENSHP_REPARTO_LD_DIA_TOLLER")) throw new NameNotFoundException(13, strQueryName);
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Releasing comes first so that a repeated call does not keep the old statement and pooled
     * connection. SQLExceptions from that step or from prepare become code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode); // Prepares...
            return (executeQuerys());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The method name and arguments are replaced only after the old statement is closed, so a
     * failed close leaves the earlier ones in place.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode); // Prepares...
            return (executeQuerys());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Both cleanup steps run whatever happens in the first. ps0 is nulled even after a failed
     * close, and the messages from both steps are joined into one SQLException.
     */
    public void closeStatements() throws java.sql.SQLException {
        strError = new String();
        boolean bError = false;

        // Statements closing...
        try {
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Statements nuilifying
        ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Exactly one argument block is expected for the one query. Any other count fails with
        // code 6 before a connection is requested.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);

        // The five placeholders are passed in order to the function, whose rows are read through
        // TABLE(). The set is read-only, and the caller's browse mode sets its scroll type.
        ps0 = conndbcenshp.prepareStatement("SELECT FECHA, VALOR " +
                                            "  FROM TABLE(CENSHP_F_REPARTO_LD_DIA_TOLLER(? , ? , ? , ? , ? ))",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    /**
     * An error text is built only when the pool is actually asked, which happens when nothing was
     * injected and no connection is held. A false result makes prepare throw an SQLException.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp == null)
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_REPARTO_LD_DIA_TOLLER");
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return (bOk);
    }

    /**
     * Clears the field even when freeing fails. An injected connection is never closed or freed
     * here.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // Connections closing...
            try {
                if (conndbcenshp != null)
                    refPool.freeConnection("dbcenshp", "CENSHP_REPARTO_LD_DIA_TOLLER", conndbcenshp);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Connections nullifying...
            conndbcenshp = null;
        }
        return (bOk);
    }

    /**
     * For [["v1","v2","v3","v4","v5"]], v1 to v5 bind to placeholders 1 to 5. Four or six values
     * give code 1, a non-String element gives code -2 through the generic catch, and JDBC errors
     * give code -1. vResultSet is replaced only after the query runs.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        Vector vResultSetAux = null;
        Vector vResultSetQuery = null;

        Vector vQueryArgument = null;

        try {
            vResultSetAux = new Vector(1);
            vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 5) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Prepares the "execute" block parameter (query's argument)...
            // Set query's argument blocks...
            ps0.setString(1, (String)vQueryArgument.get(0));
            ps0.setString(2, (String)vQueryArgument.get(1));
            ps0.setString(3, (String)vQueryArgument.get(2));
            ps0.setString(4, (String)vQueryArgument.get(3));
            ps0.setString(5, (String)vQueryArgument.get(4));

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_REPARTO_LD_DIA_TOLLER");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;
            return (true);
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
