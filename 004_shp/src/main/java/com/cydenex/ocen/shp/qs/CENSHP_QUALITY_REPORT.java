/*
 * Runs one fixed SELECT on a connection from the "dbcenshp" pool, or on one the caller injects,
 * and hands its ResultSet back through IExecutorMethod. Each execute overload first closes the
 * previous statement and releases any pooled connection. prepare then opens a connection and
 * builds the statement, and executeQuerys binds two string arguments and runs it. The result is
 * stored in vResultSet, which getResultSet and getResults only read, so they need a successful
 * execute first. Pool and JDBC failures are collected as text in strError and reach callers as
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

public class CENSHP_QUALITY_REPORT implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    /**
     * After a successful run this holds one element, a pair whose index 0 is the query name and
     * whose index 1 is the open ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections skip the pool, so this class never fetches
     * or frees the injected connection. Nothing sets it back to false.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    public CENSHP_QUALITY_REPORT() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Any pooled connection is freed before the field is overwritten, so it goes back to the pool
     * instead of being dropped. A null argument changes nothing.
     */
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

    /**
     * Only the exact name "CENSHP_QUALITY_REPORT" is accepted; any other name gives code 13. The
     * set belongs to ps0, so the next execute or closeStatements closes it together with the
     * statement.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (!strQueryName.equals("CENSHP_QUALITY_REPORT")) throw new NameNotFoundException(13, strQueryName);
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing comes before prepare so that an earlier run's statement and pooled connection are
     * released before new ones are made. SQLExceptions become code -1, and
     * GcqsQuerySystemExceptions pass through unchanged.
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
     * ps0 is set to null and the connection is still released even if closing the statement
     * failed, so one failure does not stop the other cleanup. Either failure ends in a single
     * SQLException.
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

        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);

        // Matches loads by turning CAR.ID_CARGA into text and comparing it with PI.COD_CARGA. It
        // keeps CAR rows with F_AD='D', filters on the two bound values and orders by PI.ID_PI.
        // The browse mode picks the scroll type, and the set is always read-only.
        ps0 = conndbcenshp.prepareStatement("SELECT PI.COD_CARGA , PI.F_LNG_BOIL , PI.COD_COMP , PI.DES_COMP , PI.VALOR , CAR.BOILOFF_TIPO , PI.ID_PI " +
                                            "  FROM CENSHP_DATOS_PI PI ,   \t CENSHP_PROCESO_CARGA CAR" +
                                            "   WHERE PI.COD_CARGA=?" +
                                            "   AND\t TO_CHAR(CAR.ID_CARGA)" + "=" + "PI.COD_CARGA" +
                                            "   AND CAR.F_AD='D'" +
                                            "   AND PI.F_MEDIA=?" +
                                            "   ORDER BY PI.ID_PI",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    /**
     * Asks the pool only when no connection was injected and none is held. A pool failure is
     * written to strError and returned as false, which prepare turns into an SQLException.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp == null)
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_QUALITY_REPORT");
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return (bOk);
    }

    /**
     * The field is cleared even if freeing fails, so the next openConnections fetches a fresh
     * connection. An injected connection is left open.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // Connections closing...
            try {
                if (conndbcenshp != null)
                    refPool.freeConnection("dbcenshp", "CENSHP_QUALITY_REPORT", conndbcenshp);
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
     * With vArguments = [["A","B"]], "A" binds to PI.COD_CARGA and "B" to PI.F_MEDIA. A wrong
     * inner size gives code 1, a non-String element gives a ClassCastException mapped to code -2,
     * and SQL errors give code -1. vResultSet is replaced only on success.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        Vector vResultSetAux = null;
        Vector vResultSetQuery = null;

        Vector vQueryArgument = null;

        try {
            vResultSetAux = new Vector(1);
            vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Prepares the "execute" block parameter (query's argument)...
            // Set query's argument blocks...
            ps0.setString(1, (String)vQueryArgument.get(0)); // cod_carga
            ps0.setString(2, (String)vQueryArgument.get(1)); // media

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_QUALITY_REPORT");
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
