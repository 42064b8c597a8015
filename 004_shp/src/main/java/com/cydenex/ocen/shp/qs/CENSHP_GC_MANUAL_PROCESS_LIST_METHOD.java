/*
 * Runs one fixed query with no parameters that lists the SHP constants whose key matches the LIKE
 * pattern SHP_GC_MANUALKEY%, giving each value as SERVICE and its description as DESCRIPTION. The
 * open ResultSet is exposed through the query-executor interface. Each execute closes the previous
 * statement and returns any borrowed connection. Then prepare checks for one argument block,
 * obtains a connection and prepares the SQL, and executeQuerys checks that the block is empty and
 * runs the query. The single name/ResultSet pair is read back through getResultSet or getResults,
 * and the connection stays held until the next execute or closeStatements.
 */
package com.cydenex.ocen.shp.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

public class CENSHP_GC_MANUAL_PROCESS_LIST_METHOD implements IExecutorMethod {

    private String errorMessage = null;
    private String methodName = null;
    /**
     * Must still hold one block, an empty Vector, even though the query binds nothing; e.g. a
     * Vector containing one empty Vector.
     */
    private Vector arguments = null;
    private Vector resultSets = null;
    /**
     * While true, connections come only from setConnection and are never freed to the pool by this
     * class.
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
     * Returns a held pool connection before adopting the given one; null leaves the object as it
     * was.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            connection = conn;
            connectionSet = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords() {
        Vector maxNumberOfRecords = new Vector(1);
        maxNumberOfRecords.add(0, new Integer(0));
        return maxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(String queryName)
            throws isf.domain.gcqs.NameNotFoundException {
        // The pair exists only after a successful execute; before that resultSets is null. Other
        // names fail with code 13.
        if (queryName.equals("CENSHP_GC_MANUAL_PROCESS_LIST_QUERY")) {
            return (ResultSet) ((Vector) resultSets.get(0)).get(1);
        }
        throw new isf.domain.gcqs.NameNotFoundException(13L, queryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int browseMode) throws GcqsQuerySystemException {
        try {
            // closeStatements runs first, so a repeated execute closes the earlier statement and
            // ResultSet and returns the connection before borrowing again.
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
        // The connection is released even when the statement failed to close. Any failure is
        // rethrown as an SQLException with the message gathered here.
        String strStmtError = errorMessage;
        boolean bConnOk = closeConnections();
        errorMessage = strStmtError + errorMessage;
        if ((errorFlag == false) && (bConnOk == true)) {
            return;
        }
        throw new java.sql.SQLException(errorMessage);
    }

    private void prepare(int browseMode) throws java.sql.SQLException,
            GcqsQuerySystemException {
        if (arguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        }
        if (openConnections() == false) {
            throw new java.sql.SQLException(errorMessage);
        }
        // The key filter is a LIKE pattern, so % matches any remaining text and each _ matches any
        // single character; only rows with MODULOS 'SHP' are returned, and with no ORDER BY their
        // order is unspecified.
        preparedStatement = connection.prepareStatement(
                "SELECT   " + "\t   CTE.VALOR AS SERVICE,  "
                + "\t   CTE.DES_GLOBAL_CTE AS DESCRIPTION  FROM  "
                + "\tCENBDT_GLOBAL_CTE CTE  WHERE CTE.MODULOS = 'SHP'  "
                + "\t  AND CTE.GLOBAL_CTE LIKE 'SHP_GC_MANUALKEY%'", browseMode,
                java.sql.ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean ok = true;
        errorMessage = new String();
        if (!connectionSet) {
            try {
                if (connection == null) {
                    // Borrowed from the "dbcenshp" pool under this class's name; closeConnections
                    // frees it under the same pair.
                    connection = pool.getConnection("dbcenshp",
                            "CENSHP_GC_MANUAL_PROCESS_LIST_METHOD");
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
                            "CENSHP_GC_MANUAL_PROCESS_LIST_METHOD",
                            connection);
                }
            } catch (Exception exception) {
                errorMessage = errorMessage + "Msg=" + exception.getMessage()
                        + "\r\n";
                ok = false;
            }
            // Cleared even when freeing failed, so openConnections borrows a fresh connection next
            // time.
            connection = null;
        }
        return ok;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector resultSetsAux = new Vector(1);
            Vector resultSetQuery;
            Vector queryArgument = (Vector) arguments.get(0);
            // Any entry in the block fails with code 1, since the query has no placeholders; a
            // block that is not a Vector gives ClassCastException, reported as -2.
            if (queryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            resultSetQuery = new Vector(2);
            resultSetQuery.add(0, "CENSHP_GC_MANUAL_PROCESS_LIST_QUERY");
            resultSetQuery.add(1, preparedStatement.executeQuery());
            resultSetsAux.add(0, resultSetQuery);
            // Stored only once executeQuery returns, so a failure keeps the previous, already
            // closed pair.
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
