/*
 * Looks up COD_MEASURE_BDM values in the balance measure relation table for a given input measure
 * code and enum description id. Callers supply arguments through init or the two-argument execute.
 * Each execute then closes the previous statement and pooled connection, prepare checks the
 * argument block and compiles the SQL, and executeQuerys binds both values and keeps the open
 * ResultSet for getResultSet or getResults. The connection comes from the shared pool unless
 * setConnection hands one in; a connection handed in that way is never freed by this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_BALANCE_GET_MEASURE_COD_LOSS_OF_PR implements IExecutorMethod {

    /**
     * Holds the text of the last failure. openConnections and closeConnections both reset it, so a
     * caller must copy it before calling either.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Must hold exactly one block, a Vector of two numeric strings; prepare and executeQuerys
     * check this.
     */
    private Vector vArguments = null;
    /**
     * Holds one entry per query, each a two-element Vector of query name then open ResultSet. It
     * stays null until an execute succeeds.
     */
    private Vector vResultSet = null;
    /**
     * Once true, the connection belongs to the caller: openConnections and closeConnections skip
     * the pool, so it is neither fetched nor freed here.
     */
    private boolean bSetConnection = false;

    // PreparedStatement references
    private java.sql.PreparedStatement preparedStatement = null;

    // JDBC connected library
    private Pool refPool = Pool.getInstance();
    private java.sql.Connection conndbcenope = null;

    /**
     * Only stores the method name and arguments. User, profile and locale values are ignored, and
     * no database work happens until execute.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Releases any pooled connection first so it is not lost when replaced. A null argument leaves
     * the current state untouched.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns a single-entry vector holding 0, one value for the single query this class runs.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * The name must match the key stored by executeQuerys exactly. Call this only after a
     * successful execute; the ResultSet stays open only until the next execute or closeStatements.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_BALANCE_GET_MEASURE_COD_LOSS_OF_PR")) {
            return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
        } else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Order matters: the old statement and pooled connection are released before prepare takes a
     * new one, so each run uses a fresh pooled connection and closes earlier ResultSets. SQL
     * errors become code -1, and GcqsQuerySystemException passes through unchanged.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        boolean bOk = true;
        try {
            closeStatements();
            prepare(nBrowseMode);
            bOk = executeQuerys();
            return bOk;
        } catch (isf.util.GcqsQuerySystemException excp) {
            throw excp;
        } catch (java.sql.SQLException excp) {
            throw new GcqsQuerySystemException(-1, excp.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Follows the same sequence as execute(int), but the new method name and arguments are stored
     * only after closeStatements succeeds. A close failure therefore leaves the old arguments in
     * place.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        boolean bOk = true;
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            bOk = executeQuerys();
            return bOk;
        } catch (isf.util.GcqsQuerySystemException excp) {
            throw excp;
        } catch (java.sql.SQLException excp) {
            throw new GcqsQuerySystemException(-1, excp.toString());
        }
    }

    public java.util.Vector getResults() {
        return vResultSet;
    }

    /**
     * Closing the statement also closes the ResultSet handed out by getResultSet. The statement
     * reference is dropped either way.
     */
    public void closeStatements() throws java.sql.SQLException {
        boolean bError = false;
        strError = new String();
        try {
            if (preparedStatement != null) {
                preparedStatement.close();
            }
        } catch (SQLException excp) {
            strError = strError + "Msg=" + excp.getMessage() + ", Error code=" + excp.getErrorCode() + ", State=" + excp.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;
        // closeConnections overwrites strError, so the statement error is saved here and later
        // prefixed to any connection error. If both steps fail, the message holds the statement
        // line followed by the pool line.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Throws if either step failed, but only after both were attempted, so a failed statement
        // close never keeps a pooled connection.
        if ((bError == false) && (bConnOk == true)) {
            return;
        } else {
            throw new java.sql.SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // Exactly one argument block is required because one query runs. The check comes before
        // the connection is opened, so a bad call takes nothing from the pool.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        if (openConnections() == false) { // check connections
            throw new java.sql.SQLException(strError);
        }
        // Parameter 1 is the input measure code and parameter 2 the enum description id, in the
        // order executeQuerys binds them.
        preparedStatement = conndbcenope.prepareStatement("SELECT COD_MEASURE_BDM " +
                "   FROM cenope_balance_rel_med d " +
                "   WHERE d.cod_measure_input = ? " +
                "   AND d.id_enum_desc = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Under JDBC, zero means no limit on returned rows.
        preparedStatement.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // A caller-supplied connection is used as is; a pooled one is fetched only if none is held
        // yet.
        if (bSetConnection == false) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BALANCE_GET_MEASURE_COD_LOSS_OF_PR");
                }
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

        if (bSetConnection == false) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_BALANCE_GET_MEASURE_COD_LOSS_OF_PR", conndbcenope);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing fails, so the next openConnections fetches a new
            // connection.
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = null;

            vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() != 2) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // Each argument is parsed as a double and truncated, so "12" binds 12 and "12.9" binds
            // 12. A non-numeric, null or non-String value reaches the generic handler and is
            // reported as code -2.
            preparedStatement.setLong(1, Double.valueOf((String) vQueryArgument.get(0)).longValue());
            preparedStatement.setLong(2, Double.valueOf((String) vQueryArgument.get(1)).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BALANCE_GET_MEASURE_COD_LOSS_OF_PR");
            vResultSetQuery.add(1, preparedStatement.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after executeQuery succeeds. On failure the previous vector remains,
            // and closeStatements has already closed its ResultSet.
            vResultSet = vResultSetAux;

            return true;
        } catch (java.sql.SQLException excp) {
            throw new GcqsQuerySystemException(-1, excp.toString());
        } catch (isf.util.GcqsQuerySystemException excp) {
            throw excp;
        } catch (Exception excp) {
            throw new GcqsQuerySystemException(-2, excp.toString());
        }
    }
}
