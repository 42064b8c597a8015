/*
 * Runs one fixed, parameterized query against the dbcenope database and returns the open ResultSet
 * under the name CENOPE_QRY_PTCC_GET_TODAS_CONDICIONES_EQUIPO. Arguments come from init or from
 * the argument-taking execute. Each execute first closes the previous statement and connection,
 * then prepare obtains a connection and builds the statement, and executeQuerys binds the single
 * id and runs the query. A connection given to setConnection replaces the pool, and from then on
 * the open and close helpers leave it alone. A returned ResultSet stays usable only until the next
 * execute or closeStatements closes its statement.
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

public class CENOPE_MET_PTCC_GET_TODAS_CONDICIONES_EQUIPO implements IExecutorMethod {
    /**
     * Error text built by the close and open helpers. Each helper resets it before appending, and
     * it becomes the message of the SQLException that follows.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once a caller-supplied connection is installed. From then on openConnections and
     * closeConnections skip the pool, so that connection is never freed here.
     */
    private boolean bSetConnection = false;
    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_GET_TODAS_CONDICIONES_EQUIPO() {
    }

    /**
     * Only the method name and the argument vector are kept; the user, profile, language and
     * country values play no part in this query.
     */
    public void init(String strMethodName, Vector vArguments, long lUserId, String strUserName, long lProfileId, String strLanguageUser, String strCountry) {
        this.strMethodName = strMethodName;
        this.vArguments = vArguments;
    }

    /**
     * A null connection is ignored. closeConnections runs while the flag is still false, so a
     * pooled connection still held goes back to the pool; setting the flag first would skip that
     * release.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }

    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute, because vResultSet stays null until executeQuerys
     * stores it. Any other name throws NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_TODAS_CONDICIONES_EQUIPO")) {
            return (ResultSet) ((Vector)this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nResultType) throws GcqsQuerySystemException {
        try {
            // Closing first also closes the ResultSet of the previous run and returns any pooled
            // connection, so each run works on a freshly fetched connection unless one was set.
            this.closeStatements();
            this.prepare(nResultType);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // Close, connection and prepare failures all surface as code -1.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethodName, Vector vArguments) throws GcqsQuerySystemException {
        return this.execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethodName, Vector vArguments, int nResultType) throws GcqsQuerySystemException {
        try {
            // If the old statement fails to close, this throws before the stored name and
            // arguments are replaced.
            this.closeStatements();
            this.strMethodName = strMethodName;
            this.vArguments = vArguments;
            this.prepare(nResultType);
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
            if (this.preparedStatement != null) {
                this.preparedStatement.close();
            }
        } catch (SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        this.preparedStatement = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(this.strError);
        }
    }

    private void prepare(int nResultType) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is allowed, matching the single query; otherwise code 6.
        if (this.vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        } else if (!this.openConnections()) {
            throw new SQLException(this.strError);
        } else {
            // The one placeholder takes the element id bound in executeQuerys; the three constant
            // columns hold the same values on every row.
            String query = "SELECT CHKS_RIESGOS,   DESCRIPCION,   0 AS ESTADO_REL_RIESGO_ACTIVO,   1 AS ESTADO_REL_RIESGO_NOACTIVO,   -1 AS ESTADO_REL_RIESGO_NOAPLICA ,   tipo_concu,   orden   FROM CENOPE_PTCC_CHKS_RIESGOS where tipo = 4 and activo = 1 AND ID_SEC_ELEM = ?   order by descripcion asc";

            this.preparedStatement = this.conndbcenope.prepareStatement(query, nResultType, ResultSet.CONCUR_READ_ONLY);
            // In JDBC, zero means no row limit.
            this.preparedStatement.setMaxRows(0);
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                // A connection already held is reused rather than fetched again.
                if (this.conndbcenope == null) {
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_TODAS_CONDICIONES_EQUIPO");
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
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_TODAS_CONDICIONES_EQUIPO", this.conndbcenope);
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if freeConnection threw, so the next openConnections fetches a new
            // connection.
            this.conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // The value must be a String. It is parsed as a double and truncated toward zero, so
            // "15.9" binds 15 and "-3.7" binds -3. A non-String or unparseable value reaches the
            // generic catch as code -2.
            this.preparedStatement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_TODAS_CONDICIONES_EQUIPO");
            vResultSetQuery.add(1, this.preparedStatement.executeQuery());
            // Layout read by getResultSet: entry 0 is the pair [query name, ResultSet].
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
