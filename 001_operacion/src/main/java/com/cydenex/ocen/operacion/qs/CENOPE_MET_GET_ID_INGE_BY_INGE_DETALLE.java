/*
 * Looks up, in the dbcenope database, the ID_INGE_INCIDENCIA of the CENOPE_INGE_DETALLE row whose
 * ID_INGE_DETALLE matches one numeric argument. Each execute closes the previous statement and
 * pooled connection, checks for one argument block, opens a connection, prepares the fixed query
 * and runs it. It stores the open ResultSet under the query name for getResultSet and getResults.
 * Arguments come from init or from the execute overload that takes them. A connection set through
 * setConnection belongs to the caller and is never taken from or returned to the pool.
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

public class CENOPE_MET_GET_ID_INGE_BY_INGE_DETALLE implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    /**
     * Holds one block per query; the block is a Vector with the detail id as a String.
     */
    private Vector vArguments = null;
    /**
     * Stays null until the first successful run, then holds one pair of query name and ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * Turns opening and closing into no-ops for the connection, leaving it owned by the caller.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Frees a pool connection still held before switching, since after the flag is set
            // closeConnections skips the pool.
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        // One entry per query, here the Integer 0.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // Must follow a successful execute; names other than this query's fail with code 13.
        if (strQueryName.equals("CENOPE_QRY_GET_ID_INGE_BY_INGE_DETALLE") == true)
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        boolean bExecute = false;
        try {
            closeStatements();
            // Prepare objects
            prepare(nBrowseMode);
            // Execute query
            bExecute = executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
        return bExecute;
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Replaces the arguments and method name from init, then runs the same close, prepare and
     * execute steps, so an instance can be rerun with new values.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        boolean bExecute = false;
        try {
            // Close statements
            closeStatements();

            // Set method name and arguments values
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            // Prepare objects
            prepare(nBrowseMode);

            // Execute query
            bExecute = executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
        return bExecute;
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        // The ResultSet returned earlier is closed with the statement, so it cannot be read after
        // this call.
        strError = new String();
        boolean bError = false;
        try {
            if (ps != null)
                ps.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // The statement message was saved just before because closeConnections clears strError
        // before writing its own.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError == true || bConnOk == false) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Verify number of argument blocks
        if (vArguments.size() != 1) {
            // A count other than one block gives code 6 before any connection is opened.
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // Open connections
        if (openConnections() == false) {
            // Pool errors surface as an SQLException, which execute turns into code -1.
            throw new SQLException(strError);
        }

        // Prepare statement

        ps = conndbcenope.prepareStatement(
                "SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_DETALLE WHERE ID_INGE_DETALLE = ?", nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        // Zero leaves the row count unlimited; the set is read-only, with the type from
        // nBrowseMode.
        ps.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // Open connection named dbcenope
        if (bSetConnection == false) {
            try {
                // The pool is asked only in pooled mode and only when no connection is held.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ID_INGE_BY_INGE_DETALLE");
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        // Close connection named dbcenope
        if (bSetConnection == false) {
            try {
                // The reference is cleared even when freeing throws, so the next open fetches a
                // new one; with a caller-owned connection nothing happens.
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ID_INGE_BY_INGE_DETALLE", conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            // Execute queries
            Vector vResultSetAux = new Vector(1);

            // QUERY CENOPE_QRY_GET_ID_INGE_BY_INGE_DETALLE
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold exactly one value, otherwise code 1.
            if (vQueryArgument.size() == 1) {
                // The String goes through Double to long, truncating: "15.8" binds 15; a null or
                // non-numeric value becomes code -2.
                ps.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_GET_ID_INGE_BY_INGE_DETALLE");
                vResultSetQuery.add(1, ps.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            } else
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // Driver errors while binding or running the query become code -1.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
