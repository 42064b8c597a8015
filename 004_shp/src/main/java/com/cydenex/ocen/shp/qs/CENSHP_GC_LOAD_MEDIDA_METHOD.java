/*
 * Runs one fixed query that lists the dated values of a measure between two days and exposes the
 * open ResultSet through the query-executor interface. Arguments come from init or from the
 * two-argument execute. Every execute first closes the previous statement and returns any borrowed
 * connection. Then prepare checks the argument shape, obtains a connection and prepares the SQL,
 * and executeQuerys binds three strings and runs it. The outcome is stored as a list of
 * name/ResultSet pairs that getResults and getResultSet read. A borrowed connection stays held
 * until the next execute or closeStatements, so the ResultSet must be read before either call.
 */
package com.cydenex.ocen.shp.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

public class CENSHP_GC_LOAD_MEDIDA_METHOD implements IExecutorMethod {

    private String errorMessage = null;
    private String methodName = null;
    /**
     * Must hold exactly one block, itself a Vector of three Strings: the measure code, the start
     * day and the end day, in that order.
     */
    private Vector arguments = null;
    private Vector resultSets = null;
    /**
     * True once setConnection receives a non-null connection; after that openConnections and
     * closeConnections leave the pool alone, so that connection is never freed here.
     */
    private boolean connectionSet = false;
    private java.sql.PreparedStatement preparedStatement = null;
    private isf.db.Pool pool = isf.db.Pool.getInstance();
    private java.sql.Connection connection = null;

    public void init(String method, Vector argumentValues, long userId,
            String userName, long profileId, String language, String country) {
        methodName = method;
        arguments = argumentValues;
    }

    /**
     * A pool connection still held is returned before the supplied one takes its place; null is
     * ignored.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            connection = conn;
            connectionSet = true;
        }
    }

    /**
     * One 0 for the one query, matching setMaxRows(0) in prepare, which JDBC treats as no row
     * limit.
     */
    public java.util.Vector getMaxNumberOfRecords() {
        Vector maxNumberOfRecords = new Vector(1);
        maxNumberOfRecords.add(0, new Integer(0));
        return maxNumberOfRecords;
    }

    /**
     * Only valid after a successful execute, because resultSets is null until then; any other name
     * fails with code 13.
     */
    public java.sql.ResultSet getResultSet(String queryName)
            throws isf.domain.gcqs.NameNotFoundException {
        if (queryName.equals("CENSHP_GC_LOAD_MEDIDA_QUERY")) {
            return (ResultSet) ((Vector) resultSets.get(0)).get(1);
        }
        throw new isf.domain.gcqs.NameNotFoundException(13L, queryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int browseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(browseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String method, Vector argumentsParam)
            throws GcqsQuerySystemException {
        return execute(method, argumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements runs before the new name and arguments are stored, so the old statement and
     * its ResultSet are closed even if the new arguments are then rejected.
     */
    public boolean execute(String method, Vector argumentsParam, int browseMode)
            throws GcqsQuerySystemException {
        try {
            closeStatements();
            methodName = method;
            arguments = argumentsParam;
            prepare(browseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return resultSets;
    }

    public void closeStatements() throws java.sql.SQLException {
        errorMessage = new String();
        boolean errorFlag = false;
        try {
            if (preparedStatement != null) {
                preparedStatement.close();
            }
        } catch (java.sql.SQLException sqlException) {
            errorMessage = errorMessage + "Msg=" + sqlException.getMessage()
                    + ", Error code=" + sqlException.getErrorCode()
                    + ", State=" + sqlException.getSQLState() + "\r\n";
            errorFlag = true;
        }
        preparedStatement = null;
        // The pooled connection is released even when the statement failed to close. Either
        // failure surfaces as an SQLException carrying the collected message.
        String strStmtError = errorMessage;
        // closeConnections clears errorMessage, so the statement error is kept aside and placed in
        // front of any pool error.
        boolean bConnOk = closeConnections();
        errorMessage = strStmtError + errorMessage;
        if ((errorFlag == false) && (bConnOk == true)) {
            return;
        }
        throw new java.sql.SQLException(errorMessage);
    }

    private void prepare(int browseMode) throws java.sql.SQLException,
            GcqsQuerySystemException {
        // One block per query: any other count fails with code 6 before a connection is taken.
        if (arguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        }
        if (openConnections() == false) {
            throw new java.sql.SQLException(errorMessage);
        }
        // Both days are bound as text in 'YYYY-MM-DD' form, and FECHA is cut to its day through
        // TO_CHAR and TO_DATE, so BETWEEN compares whole days and includes both ends: a reading
        // late on the end day still matches.
        preparedStatement = connection.prepareStatement(
                "SELECT   "
                + "FECHA,   "
                + "VALOR   "
                + "FROM CENBDM_MEDICION_S   "
                + "WHERE   "
                + "CENBDM_MEDICION_S.COD_MEDIDA = ? AND   "
                + "TO_DATE(TO_CHAR(CENBDM_MEDICION_S.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD')"
                + " BETWEEN   TO_DATE(TO_CHAR(? ), 'YYYY-MM-DD') "
                + "AND TO_DATE(TO_CHAR(? ), 'YYYY-MM-DD')   "
                + "ORDER BY FECHA ASC", browseMode,
                java.sql.ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean ok = true;
        errorMessage = new String();
        if (!connectionSet) {
            try {
                if (connection == null) {
                    connection = pool.getConnection("dbcenshp",
                            "CENSHP_GC_LOAD_MEDIDA_METHOD");
                }
            } catch (Exception exception) {
                errorMessage = errorMessage + "Msg=" + exception.getMessage()
                        + "\r\n";
                ok = false;
            }
        }
        return ok;
    }

    private boolean closeConnections() {
        boolean ok = true;
        errorMessage = new String();
        if (!connectionSet) {
            try {
                if (connection != null) {
                    pool.freeConnection("dbcenshp",
                            "CENSHP_GC_LOAD_MEDIDA_METHOD", connection);
                }
            } catch (Exception exception) {
                errorMessage = errorMessage + "Msg=" + exception.getMessage()
                        + "\r\n";
                ok = false;
            }
            connection = null;
        }
        return ok;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector resultSetsAux = new Vector(1);
            Vector resultSetQuery;
            // A block with other than three entries fails with code 1; a block that is not a
            // Vector, or entries that are not Strings, raise ClassCastException, which is reported
            // as code -2.
            Vector queryArgument = (Vector) arguments.get(0);
            if (queryArgument.size() != 3) {
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            preparedStatement.setString(1, (String) queryArgument.get(0));
            preparedStatement.setString(2, (String) queryArgument.get(1));
            preparedStatement.setString(3, (String) queryArgument.get(2));
            resultSetQuery = new Vector(2);
            resultSetQuery.add(0, "CENSHP_GC_LOAD_MEDIDA_QUERY");
            resultSetQuery.add(1, preparedStatement.executeQuery());
            resultSetsAux.add(0, resultSetQuery);
            // resultSets is replaced only on success, so after a failed run it still holds the
            // earlier pairs, whose ResultSet closeStatements has already closed.
            resultSets = resultSetsAux;
            return true;
        } catch (java.sql.SQLException sqlException) {
            throw new GcqsQuerySystemException(-1L, sqlException.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
