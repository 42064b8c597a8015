/*
 * Looks up the ID_REPORT values that CENOPE_BALANC_REL_INPUT_REPORT links to one ID_INPUT, in a
 * single read-only query. A caller first gives the method name and arguments, either through init
 * or through the execute overloads that take them. Each run closes any previous statement and pool
 * connection, prepares the query, binds the id and executes it. The open ResultSet is then read
 * back through getResultSet or getResults. The statement, connection and error text are shared
 * fields, so a ResultSet holds only until the next run or closeStatements.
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

public class CENOPE_MET_BALANCE_REL_INPUT_REPORT implements IExecutorMethod {

    /**
     * Message text from opening or closing; every open and close step restarts it empty, and
     * failures copy it into an SQLException.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * One block per query: a single block whose single String value is the ID_INPUT.
     */
    private Vector vArguments = null;
    /**
     * Null before the first successful run; afterwards one pair [query name, ResultSet].
     */
    private Vector vResultSet = null;
    /**
     * Once true, the connection belongs to the caller and is neither borrowed nor freed here.
     */
    private boolean bSetConnection = false;
    private PreparedStatement psQuery = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Pool connection named dbcenope, or the caller's connection when bSetConnection is set.
     */
    private Connection conndbcenope = null;

    public CENOPE_MET_BALANCE_REL_INPUT_REPORT() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Ignores null. Returns any borrowed pool connection before switching to the caller's, which
     * is never released by this class.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * A single 0, the same value given to setMaxRows in prepare.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Needs a prior successful execute, since vResultSet is null until then; other names throw
     * NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_BALANCE_REL_INPUT_REPORT")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    // Obtiene el resultset con todos los datos del componente
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    // Obtiene el resultset con todos los datos del componente
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closes the last statement, and so its ResultSet, and returns any pool connection
            // before a new one is borrowed.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // Close and prepare failures become code -1.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // The close runs before the new name and arguments are stored; a failing close keeps
            // the old arguments.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (psQuery != null) {
                psQuery.close();
            }
        } catch (SQLException sqlex) {
            strError = (new StringBuilder(String.valueOf(strError))).append("Msg=").append(sqlex.getMessage())
                    .append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState())
                    .append("\r\n").toString();
            bError = true;
        }
        // Nulled even if closing failed, so the statement is not closed a second time.
        psQuery = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections emptied strError, so the statement message saved earlier leads the
        // combined text.
        strError = strStmtError + strError;
        // Any failure of either step throws; a caller connection cannot fail here, since
        // closeConnections skips it.
        if (!bError && bConnOk) {
        } else {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Exactly one argument block, matching the one query; otherwise code 6, checked before
        // borrowing a connection.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            // The pool's error text, captured in openConnections, becomes the exception message.
            throw new SQLException(strError);
        }

        // ResultSet 1..1 : CENOPE_QRY_BALANCE_REL_INPUT_REPORT
        psQuery = conndbcenope.prepareStatement(
                        "SELECT ID_REPORT FROM CENOPE_BALANC_REL_INPUT_REPORT WHERE ID_INPUT = ?",
                        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // The one placeholder is the ID_INPUT whose related ID_REPORT rows are fetched; the
        // ResultSet type comes from nBrowseMode and is read-only.
        psQuery.setMaxRows(0); // No limit
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // A held connection is reused; the pool is asked only when none is held and no caller
        // connection was given.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BALANCE_REL_INPUT_REPORT");
                }
            } catch (Exception excp) {
                strError = (new StringBuilder(String.valueOf(strError))).append("Msg=").append(excp.getMessage())
                        .append("\r\n").toString();
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_BALANCE_REL_INPUT_REPORT", conndbcenope);
                }
            } catch (Exception excp) {
                strError = (new StringBuilder(String.valueOf(strError))).append("Msg=").append(excp.getMessage())
                        .append("\r\n").toString();
                bOk = false;
            }
            // Cleared even when the free threw, so the next open borrows a fresh connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Binds the id and runs the query, mapping SQLException to code -1, a wrong value count to 1,
     * and other exceptions, such as a value that is not a number, to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vQueryArgument = null;
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;

            // Recoge los valores de las sentencias preparadas y result sets
            // Query: CENOPE_QRY_BALANCE_REL_INPUT_REPORT
            vQueryArgument = (Vector) vArguments.get(0);
            // Revisa el número de argumentos de la query
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // Argumento 1 numérico largo: ID_INPUT
            psQuery.setLong(1, (new Double(((String) vQueryArgument.get(0)))).longValue());

            // The id was parsed as a Double and truncated to long, so "3.0" binds 3.
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BALANCE_REL_INPUT_REPORT");
            vResultSetQuery.add(1, psQuery.executeQuery());

            // ResultSets para query CENOPE_QRY_BALANCE_REL_INPUT_REPORT
            vResultSetAux.add(0, vResultSetQuery);

            // Set only after executeQuery returned; a failed run leaves the earlier Vector.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
