/*
 * Runs one read-only query that, for a root element id, returns the id and NAME of every balance
 * attached to that element or to any element below it in the cod_funcional hierarchy, as codigo
 * and descripcion. A caller first gives the method name and arguments, either through init or
 * through the execute overloads that take them. Each run closes the previous statement and any
 * pool connection, prepares the statement, binds the id and executes it. getResultSet or
 * getResults then hand back the open ResultSet. Statement, connection and error text are fields
 * shared by all methods, so a ResultSet remains valid only until the next run or closeStatements.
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

public class CENOPE_MET_BALANCE_LIST implements IExecutorMethod {

    /**
     * Error text built by the open and close steps; each of them starts it empty, and it becomes
     * the message of the SQLException thrown by prepare or closeStatements.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected to hold one block, itself holding one String: the root id_secuencial_elementos.
     */
    private Vector vArguments = null;
    /**
     * Null until the first successful run; then a Vector with one pair [query name, ResultSet].
     */
    private Vector vResultSet = null;

    /**
     * True after a caller hands in its own connection; from then on openConnections and
     * closeConnections leave the connection untouched.
     */
    private boolean bSetConnection = false;
    private PreparedStatement psQuery = null;

    // Parámetros de conexión
    private Pool refPool = Pool.getInstance();
    /**
     * A pooled connection borrowed on demand, or the caller's connection once bSetConnection is
     * set.
     */
    private Connection conndbcenope = null;

    public CENOPE_MET_BALANCE_LIST() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null argument changes nothing. Otherwise any connection borrowed from the pool is given
     * back first, then the caller's connection is used for all later runs and is never freed here.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry holding 0, matching the setMaxRows(0) applied in prepare.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute, because vResultSet stays null until then; any name
     * but the one query gives NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        if (strQueryName.equals("CENOPE_QRY_BALANCE_LIST")) {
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
            // Ends the previous run before preparing: the old statement and its ResultSet are
            // closed and a pool connection is returned.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // SQLException from closing or preparing becomes code -1.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing happens before the new name and arguments are stored, so if it throws, the
            // previous arguments stay.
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

        // Set to null whether or not close succeeded, so a failed statement is not closed again.
        psQuery = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // strError was reset by closeConnections; the statement message saved before it is put
        // first.
        strError = strStmtError + strError;
        // Throws if either the statement or the pool release failed; with a caller connection only
        // the statement can fail.
        if (!bError && bConnOk) {
        } else {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // One argument block is needed because one query runs; otherwise code 6 is thrown before a
        // connection is borrowed.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            // The SQLException carries the pool error captured by openConnections.
            throw new SQLException(strError);
        }

        // ResultSet 1..1 : CENOPE_QRY_BALANCE_LIST
        psQuery = conndbcenope.prepareStatement("SELECT b.id_balance AS codigo, b.NAME AS descripcion"
                + "    FROM cenope_balance b," + "    (SELECT id_secuencial_elementos, nom_funcional"
                + "    FROM cenbde_elementos" + "    START WITH id_secuencial_elementos = ?"
                + "    CONNECT BY PRIOR cod_funcional = cod_funcional_padre) elem"
                + "    WHERE b.id_secuencial_elementos = elem.id_secuencial_elementos", nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        // The placeholder is the root element id; the inner CONNECT BY starts at that element and
        // follows cod_funcional to child elements through cod_funcional_padre, so balances of
        // every element in that subtree are returned.
        psQuery.setMaxRows(0); // No limit
    }

    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        // Borrows only when no caller connection was given and none is already held.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BALANCE_LIST");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_BALANCE_LIST", conndbcenope);
                }
            } catch (Exception excp) {
                strError = (new StringBuilder(String.valueOf(strError))).append("Msg=").append(excp.getMessage())
                        .append("\r\n").toString();
                bOk = false;
            }
            // Cleared even after a failed free, so the next run borrows afresh.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Binds the id and runs the query. SQLException maps to code -1, a wrong value count to 1, and
     * any other exception, such as a non-numeric or non-String value, to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vQueryArgument = null;
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;

            // Recoge los valores de las sentencias preparadas y result sets
            // Query: CENOPE_QRY_BALANCE_LIST
            vQueryArgument = (Vector) vArguments.get(0);

            // Revisa el número de argumentos de la query
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // Argumento 1 numérico largo: id_secuencial_elementos
            psQuery.setLong(1, (new Double(((String) vQueryArgument.get(0)))).longValue());

            // The bound value was parsed as a Double and truncated, so "7.5" binds 7.
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BALANCE_LIST");
            // The ResultSet stays open with psQuery until the next closeStatements.
            vResultSetQuery.add(1, psQuery.executeQuery());

            // ResultSets para query CENOPE_QRY_BALANCE_LIST
            vResultSetAux.add(0, vResultSetQuery);

            // Replaced only after the query succeeded.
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
