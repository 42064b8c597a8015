/*
 * Runs one fixed, parameterless read-only SELECT of substitution codes and short descriptions and
 * returns the open ResultSet under the name CENOPE_QRY_BDT_INGE_MARGEN_SUST. Each execute first
 * closes the previous statement and gives back the pooled connection. prepare then checks the
 * argument blocks, opens a dbcenope connection and prepares the statement. executeQuerys runs it
 * and stores the result in vResultSet. After setConnection hands in a caller's connection, the
 * pool is no longer asked for or given back connections.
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

public class CENOPE_MET_INGE_MARGEN_SUST implements IExecutorMethod {
    /**
     * Shared error text; closeStatements, openConnections and closeConnections each reset it to
     * empty first, so it holds only the latest call's messages.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set by setConnection; while true, openConnections and closeConnections skip the pool, so the
     * caller owns that connection.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_INGE_MARGEN_SUST() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     * A pooled connection still held is freed before the caller's one is adopted; a null argument
     * changes nothing.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }

    }

    /**
     * A single 0 for the single query, matching setMaxRows(0) in prepare, which JDBC reads as no
     * row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * vResultSet stays null until a successful execute; the ResultSet is element 1 of the one
     * inner pair.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (!strQueryName.equals("CENOPE_QRY_BDT_INGE_MARGEN_SUST")) {
            throw new NameNotFoundException(13L, strQueryName);
        } else {
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the old statement also closes the ResultSet from the previous execute, so it
            // must be read before executing again.
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return this.vResultSet;
    }

    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        try {
            if (this.ps != null) {
                this.ps.close();
            }
        } catch (SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        this.ps = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        // closeConnections has just reset strError, so the statement message saved before it is
        // put back in front; if both steps fail, the text holds both messages, each ended by CRLF.
        strError = strStmtError + strError;
        if (!bError && bConnOk) {
            return;
        } else {
            throw new SQLException(this.strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is required, one per query; any other count gives code 6
        // before a connection is opened.
        if (this.vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        } else if (!this.openConnections()) {
            throw new SQLException(this.strError);
        } else {
            this.ps = this.conndbcenope.prepareStatement("SELECT COD_SUSTITUCION, DES_CORT_SUSTITUCION FROM CENBDT_V_INGE_MARGEN_SUST", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            this.ps.setMaxRows(0);
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null) {
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INGE_MARGEN_SUST");
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null) {
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_MARGEN_SUST", this.conndbcenope);
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even when freeing failed, so the next openConnections fetches a new
            // connection.
            this.conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            // The query has no parameters, so the single block must be empty; any value in it
            // gives code 1.
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            } else {
                // Resulting layout is [[query name, ResultSet]], the shape getResultSet and
                // getResults callers read.
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_BDT_INGE_MARGEN_SUST");
                vResultSetQuery.add(1, this.ps.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
                this.vResultSet = vResultSetAux;
                return true;
            }
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Other failures, such as a ClassCastException when the block is not a Vector, become
            // code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
