/*
 * Runs one fixed read-only query that lists the alarm measures belonging to a measure group; the
 * group id is the only argument. The query uses a connection from the "dbcensap" pool, or a
 * connection the caller supplies through setConnection. A caller sets arguments with init or with
 * the argument-taking execute. Each execute then closes the previous statement, prepares the SQL,
 * binds the id and stores the open ResultSet under the query name. That ResultSet is read through
 * getResults or getResultSet, and it is usable only until the next execute or closeStatements,
 * because both close the statement that produced it.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_GET_MEA_ALA_BY_GR_METHOD implements IExecutorMethod {
    /**
     * Message text built by the open and close helpers; each helper resets it, so it describes
     * only the latest failure.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true once a caller hands over its own connection; after that the pool is never asked
     * for a connection or given one back.
     */
    private boolean bSetConnection = false;
    private PreparedStatement statement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcensap = null;

    public CENSAP_GET_MEA_ALA_BY_GR_METHOD() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored. Any pooled connection held so far is returned to the pool before
     * the caller's connection replaces it.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            this.closeConnections();
            this.conndbcensap = conn;
            this.bSetConnection = true;
        }
    }

    /**
     * Returns a single-entry Vector holding Integer 0, independent of the query or its arguments.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Works only after a successful execute, since vResultSet is filled there alone; any name but
     * the one query name is rejected with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSAP_GET_MEA_ALA_BY_GR_QUERY")) {
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first also returns the pooled connection, so prepare fetches a fresh one unless the
     * caller supplied it; SQL failures from closing or preparing are rethrown as code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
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

    /**
     * The old statement is closed before the new method name and arguments are stored, so a
     * failure while closing keeps the previous arguments.
     */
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

    /**
     * Closes the statement, then releases the connection, and throws a single SQLException
     * carrying both messages if either step failed; the statement field is cleared even when its
     * close fails.
     */
    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        try {
            if (this.statement != null) {
                this.statement.close();
            }
        } catch (SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        this.statement = null;
        // closeConnections resets strError, so the statement's message is kept here and placed in
        // front of whatever the release adds.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(this.strError);
        }
    }

    /**
     * Expects exactly one argument block; for example, an outer Vector holding one Vector with
     * "17" passes, while an empty outer Vector ends with code 6.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        if (this.vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        } else if (!this.openConnections()) {
            throw new SQLException(this.strError);
        } else {
            // Returns COD_MEDIDA, COD_MEDIDA_ANT and TIPO_MEDIDA of each CENSAP_ALARMS_MEASURES
            // row whose measure is listed in CENBDM_GRUPOS_MEDIDAS_ELEM for the bound group id,
            // with DES_MEDIDA taken from subquery M, which holds the descriptions of measures used
            // as COD_MEDIDA_ANT.
            this.statement = this.conndbcensap.prepareStatement("SELECT   \t CENSAP_ALARMS_MEASURES.COD_MEDIDA,   \t CENSAP_ALARMS_MEASURES.COD_MEDIDA_ANT,   \t M.DES_MEDIDA DES_MEDIDA,   \t CENSAP_ALARMS_MEASURES.TIPO_MEDIDA   FROM   \tCENSAP_ALARMS_MEASURES,   \tCENBDM_MEDIDAS,   \t(SELECT COD_MEDIDA_ANT,DES_MEDIDA   \tFROM CENBDM_MEDIDAS CM,   \t\tCENSAP_ALARMS_MEASURES AM   \tWHERE CM.COD_MEDIDA = AM.COD_MEDIDA_ANT) M   WHERE EXISTS (SELECT 1 FROM CENBDM_GRUPOS_MEDIDAS_ELEM WHERE ID_GRUPO = ? AND COD_MEDIDA = CENBDM_MEDIDAS.COD_MEDIDA)   AND CENBDM_MEDIDAS.COD_MEDIDA = CENSAP_ALARMS_MEASURES.COD_MEDIDA   AND CENSAP_ALARMS_MEASURES.COD_MEDIDA_ANT = M.COD_MEDIDA_ANT", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // In JDBC, a max-rows value of zero means no row limit.
            this.statement.setMaxRows(0);
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcensap == null) {
                    this.conndbcensap = this.refPool.getConnection("dbcensap", "CENSAP_GET_MEA_ALA_BY_GR_METHOD");
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * With a pooled connection, the field is set to null even if freeing it threw, so the next
     * open asks the pool again; with a caller's connection, it does nothing and reports success.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcensap != null) {
                    this.refPool.freeConnection("dbcensap", "CENSAP_GET_MEA_ALA_BY_GR_METHOD", this.conndbcensap);
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            this.conndbcensap = null;
        }

        return bOk;
    }

    /**
     * The result is a one-entry Vector whose entry is a two-element Vector holding the query name
     * and the ResultSet, the layout getResultSet reads.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = null;
            vQueryArgument = (Vector)this.vArguments.get(0);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // The argument is parsed as a double and truncated, so "42" and "42.9" both bind 42; a
            // non-numeric string or a non-String value falls to the generic catch with code -2.
            this.statement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_GET_MEA_ALA_BY_GR_QUERY");
            vResultSetQuery.add(1, this.statement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            this.vResultSet = vResultSetAux;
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
