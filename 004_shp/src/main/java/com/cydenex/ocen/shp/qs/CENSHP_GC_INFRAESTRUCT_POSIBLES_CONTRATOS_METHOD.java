/*
 * Runs a fixed, parameterless read-only query that returns VALOR from every CENBDT_GLOBAL_CTE row
 * of module SHP whose key starts with SHP_GC_CODIGO_CONTRATO_INFRA, and hands the open ResultSet
 * out through IExecutorMethod. Callers use init or the argument-taking execute, then execute, then
 * getResultSet or getResults, and finally closeStatements. Each execute first closes the previous
 * statement and releases the pooled connection. Then prepare checks the argument blocks, opens a
 * connection and compiles the SQL, and executeQuerys runs it. The connection comes from the Pool
 * under dbcenshp unless one is supplied through setConnection.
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

public class CENSHP_GC_INFRAESTRUCT_POSIBLES_CONTRATOS_METHOD implements IExecutorMethod {

    private String strError = null;

    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set by setConnection and never cleared here; while true, openConnections and
     * closeConnections leave the connection untouched, so the caller owns its lifetime.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    public CENSHP_GC_INFRAESTRUCT_POSIBLES_CONTRATOS_METHOD() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage, String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Must run before the flag is set, because closeConnections frees the pooled
            // connection only while bSetConnection is false; a null argument skips all of this.
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry per query, holding 0, the same value prepare passes to setMaxRows, which JDBC
     * reads as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * vResultSet holds one entry [query name, ResultSet], and element 1 of it is returned; the
     * name must match exactly, otherwise NameNotFoundException code 13 is raised.
     */
    public ResultSet getResultSet(String strQueryName) throws
        NameNotFoundException {
        if (strQueryName.equals("CENSHP_GC_INFRAESTRUCT_POSIBLES_CONTRATOS_QUERY")) {
            return (ResultSet) ( (Vector) vResultSet.get(0)).
                get(1);
        }
        else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first makes any ResultSet from an earlier execute unreadable. SQLExceptions become
     * GcqsQuerySystemException code -1; the method returns true or throws.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws
        GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The new name and arguments are stored only after closeStatements succeeds, so a failed close
     * leaves the previous arguments in place.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam,
                           int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closing the statement also closes the ResultSet returned by the last execute. The connection
     * is released even if the statement failed to close; then the statement error is thrown.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (ps != null) {
                ps.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage();
            strError += ", Error code=" + sqlex.getErrorCode();
            strError += ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps = null;

        // closeConnections resets strError, so the statement error is saved here and prepended
        // afterwards; a failure in either step yields one SQLException carrying both messages.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) {
            if (bConnOk) {
                return;
            }
        }
        throw new SQLException(strError);
    }

    /*
     * nBrowseMode is the result set type, e.g. ResultSet.TYPE_FORWARD_ONLY
     */
    private void prepare(int nBrowseMode) throws SQLException,
        GcqsQuerySystemException {

        // One query means exactly one argument block; an empty vector or two blocks raise code 6
        // before any connection is opened.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6,
                "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // The trailing % makes the LIKE match every key with that prefix; the statement uses the
        // requested result set type and read-only concurrency.
        ps = conndbcenshp.prepareStatement(
            "SELECT "
            + " CENBDT_GLOBAL_CTE.VALOR "
            + " FROM "
            + " CENBDT_GLOBAL_CTE "
            + " WHERE "
            + " CENBDT_GLOBAL_CTE.GLOBAL_CTE LIKE ('SHP_GC_CODIGO_CONTRATO_INFRA%') "
            + "AND "
            + " CENBDT_GLOBAL_CTE.MODULOS = 'SHP'"
            , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }

    /**
     * The pool is asked only when no connection is held, so a repeated open without a close reuses
     * it; a pool exception returns false with its message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp == null) {
                    conndbcenshp = refPool.
                        getConnection("dbcenshp", "CENSHP_GC_INFRAESTRUCT_POSIBLES_CONTRATOS_METHOD");
                }
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * The field is nulled even when freeing fails, so the next open always requests a new
     * connection from the pool.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp != null) {
                    refPool.freeConnection("dbcenshp", "CENSHP_GC_INFRAESTRUCT_POSIBLES_CONTRATOS_METHOD",
                                           conndbcenshp);
                }
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenshp = null;
        }
        return bOk;
    }

    /**
     * The single block must be empty since the SQL has no placeholders; a block that is not a
     * Vector ends as code -2. vResultSet is replaced only after executeQuery succeeds.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1,
                    "Invalid number of arguments");
            }
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,
                                "CENSHP_GC_INFRAESTRUCT_POSIBLES_CONTRATOS_QUERY");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
