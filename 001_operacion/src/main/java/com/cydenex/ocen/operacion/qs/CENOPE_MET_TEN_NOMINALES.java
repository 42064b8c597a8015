/*
 * Runs one fixed read-only query against the dbcenope connection and returns the open ResultSet
 * under the name CENOPE_QRY_TEN_NOMINALES. The query lists the CENOPE_TEN_NOMINALES rows for one
 * ID_UPS, each with NOM_FUNCIONAL looked up from CENBDE_V_ELEMENTOS. Each run calls
 * closeStatements, then prepare, then executeQuerys: the previous statement and pooled connection
 * are released, a connection is opened and the statement prepared, and then the single argument is
 * bound and the query executed. The fields carry the statement, connection and result between
 * these steps and from one run to the next. A connection passed to setConnection replaces the pool
 * and is never released here.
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

public class CENOPE_MET_TEN_NOMINALES implements IExecutorMethod {
    /**
     * Reset by closeStatements, openConnections and closeConnections at their start, so it only
     * describes the most recent of those calls.
     */
    private String strError;
    private String strMethodName;
    private Vector vArguments;

    /**
     * After a successful run it holds one entry, a two-element Vector of query name and ResultSet;
     * it stays null until then.
     */
    private Vector vResultSet;

    /**
     * Becomes true the first time setConnection gets a non-null connection and is never cleared;
     * from then on openConnections and closeConnections leave conndbcenope untouched.
     */
    private boolean bSetConnection;
    private PreparedStatement ps;
    private Pool refPool = null;

    private Connection conndbcenope = null;


    public CENOPE_MET_TEN_NOMINALES() {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        ps = null;

        refPool = Pool.getInstance();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                     long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Any connection already taken from the pool is returned first; this works only
            // because bSetConnection is still false here, otherwise closeConnections would skip
            // the release.
            closeConnections();

            // False is returned if the connection cannot be closed but this is not considered an error
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() { // All elements are zero
        Vector vMaxNumberOfRecords = new Vector(1);

        // The single zero matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_TEN_NOMINALES")) {
            // Reads position 1 of entry 0 as stored by executeQuerys; before the first successful
            // run vResultSet is null and this throws NullPointerException. Once the next run
            // closes the statement, JDBC closes this ResultSet too.
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY); // 1003
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try { // Open connections and prepare queries
            // Closing first drops the previous run's statement and pooled connection, so every run
            // starts from a fresh pooled connection.
            closeStatements();
            prepare(nBrowseMode);

            // Execute the queries
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // throw the exception to the invoking method
            throw ex;
        } catch (SQLException ex) {
            // Driver errors from closing or preparing are reported with code -1, the same code
            // executeQuerys uses.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); // 1003
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            // Warn: prepare is not executed yet
            closeStatements();

            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            // Prepare for next execution
            prepare(nBrowseMode);

            // Execute the queries
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // throw the exception to the invoking method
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
            // Close the prepared statements
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                    ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the statement error saved above is put back in
        // front of any connection error.
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }

        return;
    }

    private void prepare(int nBrowseMode)
            throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is accepted because only one query runs; any other count
        // fails with code 6 before a connection is opened.
        if (vArguments.size() != 1) { // Queries and argument blocks do not match
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        }

        // Open all connections
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // The browse mode becomes the ResultSet type, and execute() passes TYPE_FORWARD_ONLY; the
        // single marker is bound later in executeQuerys.
        ps = conndbcenope.prepareStatement(
                "SELECT ID_TENSION,   \t ID_UPS,   \t ID_SECUENCIAL_ELEMENTOS ,   \t " +
                        "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_TEN_NOMINALES.ID_SECUENCIAL_ELEMENTOS) AS NOM_FUNCIONAL,   \t " +
                        "VALOR_BAJA,   \t B3,   \t NUM_GRUPO,   \t OPTIMIST_LOCK   " +
                        "FROM CENOPE_TEN_NOMINALES   WHERE ID_UPS = ?",
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // No limits
        ps.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        // A caller-supplied connection is used as is; otherwise the pool is asked only when no
        // connection is held yet.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_TEN_NOMINALES");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_TEN_NOMINALES", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even when freeing failed, so the next openConnections asks the pool again.
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys()
            throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            int nArgIndex = 0;
            Vector vQueryArgument = null;
            Vector vResultSetQuery = null;

            vQueryArgument = (Vector) vArguments.get(nArgIndex);

            // The block must hold exactly one value, the ID_UPS; any other size fails with code 1.
            if (vQueryArgument.size() != 1) { // Wrong number of parameters
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }

            // The value is read as a String and parsed through Double. For example, "42" and
            // "42.0" both bind 42, and "42.9" binds 42 after truncation. A non-numeric string or a
            // non-String value ends in code -2 below.
            ps.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_TEN_NOMINALES");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after executeQuery returned, so a failed run leaves the previous
            // result Vector in place.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L,
                    sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L,
                    ex.toString());
        }
    }
}
