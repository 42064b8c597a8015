/*
 * Lists the detail ids attached to one incidence id and returns them, with that incidence id, as
 * an open ResultSet named CENOPE_QRY_INGE_OBTENER_AGRUPADOS. On every execute, closeStatements
 * releases the prior statement and pooled connection. Next, prepare demands one argument block,
 * opens a dbcenope connection and prepares the join. executeQuerys binds the id from the block and
 * runs the query into vResultSet. If setConnection supplied a connection, the pool is bypassed
 * from then on.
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

public class CENOPE_MET_INGE_OBTENER_AGRUPADOS implements IExecutorMethod {
    /**
     * Cleared at the start of each connection or close helper; feeds the SQLException messages
     * they raise.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True after a caller connection is installed; pool fetch and release are skipped while it is
     * set.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_INGE_OBTENER_AGRUPADOS() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     * The pooled connection, if any, is returned before the caller's replaces it; null is ignored.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }

    }

    /**
     * One 0 for the one query: unlimited rows, consistent with setMaxRows(0).
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Depends on a prior successful execute; until then vResultSet is null.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (!strQueryName.equals("CENOPE_QRY_INGE_OBTENER_AGRUPADOS")) {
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
            // Closing the statement also closes the ResultSet returned by the last run.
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
        // Joins the statement-close text, saved before closeConnections cleared strError, with the
        // connection text, so both appear in one SQLException.
        strError = strStmtError + strError;
        if (!bError && bConnOk) {
            return;
        } else {
            throw new SQLException(this.strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Requires exactly one argument block; any other count gives code 6.
        if (this.vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        } else if (!this.openConnections()) {
            throw new SQLException(this.strError);
        } else {
            // Inner join on the incidence id: one row per detail of that incidence, each repeating
            // the id; an incidence without details gives no rows.
            this.ps = this.conndbcenope.prepareStatement("SELECT   A.ID_INGE_INCIDENCIA ,   B.ID_INGE_DETALLE   FROM   " + "CENOPE_INGE_INCIDENCIAS A ,   CENOPE_INGE_DETALLE B   WHERE   A.ID_INGE_INCIDENCIA = ?   AND   A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            this.ps.setMaxRows(0);
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null) {
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INGE_OBTENER_AGRUPADOS");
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
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_OBTENER_AGRUPADOS", this.conndbcenope);
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Reset even after a failed free, forcing a fresh fetch on the next run.
            this.conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            // The block must carry only the incidence id; any other size gives code 1.
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            } else {
                // Parsed through Double, so "5" and "5.9" both bind 5; text that is not a number
                // raises NumberFormatException, reported as code -2.
                this.ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_INGE_OBTENER_AGRUPADOS");
                // Kept as [[name, ResultSet]] for getResultSet and getResults.
                vResultSetQuery.add(1, this.ps.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
                this.vResultSet = vResultSetAux;
                return true;
            }
        } catch (SQLException sqlex) {
            // Binding or query failures from JDBC become code -1.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
