/*
 * Reads note codes with their short descriptions through one fixed, parameterless SELECT and
 * returns the open ResultSet under the name CENOPE_QRY_BDT_INGE_NOTA. An execute call runs three
 * steps in order. closeStatements drops the old statement and pooled connection. prepare validates
 * the argument blocks, opens a dbcenope connection and prepares the SELECT. executeQuerys runs it
 * and keeps the result in vResultSet for getResultSet and getResults. Connections come from the
 * pool unless setConnection has supplied one.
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

public class CENOPE_MET_INGE_NOTA implements IExecutorMethod {
    /**
     * Holds the messages of the latest connection or close step; every helper that writes it
     * starts by clearing it.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * After setConnection this stays true, and connection opening and freeing become no-ops.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_INGE_NOTA() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     * Frees a pooled connection first so it is not lost when the caller's one replaces it; null
     * leaves everything as it was.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }

    }

    /**
     * One entry per query, 0 meaning no row cap, as setMaxRows(0) applies in prepare.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Any other name gives code 13; the right name before any successful execute finds vResultSet
     * still null.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (!strQueryName.equals("CENOPE_QRY_BDT_INGE_NOTA")) {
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
            // Also invalidates the ResultSet from the previous run, since closing a statement
            // closes its results.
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
        // Restores the statement message that closeConnections wiped, so a double failure reports
        // both parts, statement first.
        strError = strStmtError + strError;
        if (!bError && bConnOk) {
            return;
        } else {
            throw new SQLException(this.strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // There must be exactly one block, matching the single query; otherwise code 6 is raised
        // before connecting.
        if (this.vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        } else if (!this.openConnections()) {
            // strError now holds the pool's message; execute turns this SQLException into code -1.
            throw new SQLException(this.strError);
        } else {
            this.ps = this.conndbcenope.prepareStatement("SELECT COD_NOTA, DES_CORT_NOTA    FROM CENBDT_V_INGE_NOTA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            this.ps.setMaxRows(0);
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null) {
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INGE_NOTA");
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
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_NOTA", this.conndbcenope);
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared regardless of the free outcome so the next run fetches a new connection.
            this.conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            // No placeholders in the SELECT, so the block must be empty; otherwise code 1.
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            } else {
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_BDT_INGE_NOTA");
                // The layout [[name, ResultSet]] is what getResultSet indexes into.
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
            // Unexpected failures, such as a block that is not a Vector, map to code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
