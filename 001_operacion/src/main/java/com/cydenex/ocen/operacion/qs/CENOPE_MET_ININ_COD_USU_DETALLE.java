/*
 * Finds the highest five-character segment of COD_ININ_INCIDENCIAS_USU among
 * CENOPE_ININ_INCIDENCIAS rows whose code ends with a given four characters and whose
 * cod_nodo_asociado matches, yielding 0 when no row qualifies. execute calls closeStatements to
 * release the previous statement and pooled connection. prepare validates the single argument
 * block and prepares the SQL on a pooled or caller-supplied connection. executeQuerys then binds
 * two strings and keeps the ResultSet under CENOPE_QRY_ININ_COD_USU_DETALLE. That ResultSet can be
 * read through getResultSet until the next execute or closeStatements closes its statement.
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

public class CENOPE_MET_ININ_COD_USU_DETALLE implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set by setConnection and never reset. While true, the connection belongs to the caller and
     * is never returned to the pool here.
     */
    private boolean bSetConnection = false;
    private PreparedStatement statement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_ININ_COD_USU_DETALLE()  {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Releases a pooled connection before switching ownership; after the flag flips,
            // closeConnections would no longer free it. Passing null changes nothing.
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // A single 0, the same value prepare gives setMaxRows, which JDBC treats as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_ININ_COD_USU_DETALLE")) {
            // Only the one query name is known here. Entry 0 of vResultSet is [name, ResultSet],
            // so a call before a successful execute finds vResultSet still null.
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releasing first means each run starts without the earlier statement or connection.
            // Under JDBC this also closes any ResultSet handed out before.
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // Close, connect and prepare failures all surface with code -1.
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

    /**
     * The statement reference is dropped even if close fails, and the pooled connection is still
     * released.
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
        // closeConnections overwrites strError, so the statement message is kept aside and
        // prefixed to the connection message before any throw.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(this.strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // One block per query, and this method has one query; otherwise code 6, raised before any
        // connection is opened.
        if (this.vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        } else if (!this.openConnections()) {
            throw new SQLException(this.strError);
        } else {
            // SUBSTR(col, LENGTH-9, 5) takes the tenth- to sixth-last characters, and SUBSTR(col,
            // length-3, 4) takes the last four. For "AB00042-ABCD" (12 chars) these are "00042"
            // and "ABCD", so that row counts when the first parameter is "ABCD". MAX compares the
            // segments as text, so only equal-width, zero-padded digits order numerically. NVL
            // turns the NULL from no matching row into 0.
            this.statement = this.conndbcenope.prepareStatement("SELECT NVL ( MAX ( SUBSTR ( CENOPE_ININ_INCIDENCIAS.COD_ININ_INCIDENCIAS_USU ,LENGTH(CENOPE_ININ_INCIDENCIAS.COD_ININ_INCIDENCIAS_USU )-9 , 5 ) ) , 0 ) AS COD_USU   FROM CENOPE_ININ_INCIDENCIAS   WHERE SUBSTR ( CENOPE_ININ_INCIDENCIAS.COD_ININ_INCIDENCIAS_USU , length ( COD_ININ_INCIDENCIAS_USU ) -3 , 4 ) = ? AND   cod_nodo_asociado = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            this.statement.setMaxRows(0);
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null) {
                    // A connection is requested only when none is held, so no second one is taken
                    // while one is open.
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_ININ_COD_USU_DETALLE");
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
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_COD_USU_DETALLE", this.conndbcenope);
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared whether or not freeing succeeded, so the next open always asks the pool
            // again.
            this.conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            // The block needs two values: the four-character suffix, then the cod_nodo_asociado
            // value. Any other count fails with code 1.
            if (vQueryArgument.size() != 2) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Both values are bound as strings without conversion. An element that is not a String
            // fails the cast and is reported with code -2.
            this.statement.setString(1, (String)vQueryArgument.get(0));
            this.statement.setString(2, (String)vQueryArgument.get(1));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_ININ_COD_USU_DETALLE");
            vResultSetQuery.add(1, this.statement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only after the query runs, so a failed run keeps the previous vector.
            this.vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Unexpected runtime errors, such as a bad cast on the argument vectors, become code
            // -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
