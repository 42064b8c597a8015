/*
 * Runs one fixed read-only query that lists code and description rows of CENBDT_TABLA for IDTAB
 * 'O18', keeping rows whose COD_IDIOMA is null or equals the user's language, ordered by
 * description. init stores the language and argument blocks, and setConnection can supply an
 * outside connection that the class then never frees. Each execute closes the old statement,
 * returns any pooled connection, reopens one from the "dbcenope" pool in prepare and runs the
 * query in executeQuerys. The open ResultSet stays reachable through getResultSet and getResults
 * until the next execute.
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

public class CENOPE_MET_SECO_LIST_TIPO_SEC implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    /**
     * This one Pool instance lends and takes back every connection for the "dbcenope" name used
     * here.
     */
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_SECO_LIST_TIPO_SEC() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }

    /**
     * The pooled connection is released first, then bSetConnection makes later open and close
     * calls skip the pool, leaving the connection in the caller's hands.
     */
    public void setConnection(Connection conn) {
        if(conn != null) {
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }

    }

    /**
     * Reports one limit of 0 for the query, the same value prepare passes to setMaxRows.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if(strQueryName.equals("CENOPE_QRY_SECO_LIST_TIPO_SEC")) {
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        }
        throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     * Uses a forward-only ResultSet by default.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * A SQLException from closing or preparing becomes GcqsQuerySystemException with code -1.
     * GcqsQuerySystemException is rethrown as is, so codes 6 and 1 reach the caller.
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
     * strError is reset here, so messages from an earlier call never leak into this one.
     */
    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        try {
            if(this.ps0 != null) {
                this.ps0.close();
            }
        } catch (SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        this.ps0 = null;
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        // closeConnections cleared strError, so the saved statement message is put back in front
        // of any connection message. A combined message would read "Msg=…, Error code=…, State=…"
        // followed by "Msg=…".
        strError = strStmtError + strError;
        if(bError || !bConnOk) {
            throw new SQLException(this.strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        if(this.vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        } else if(!this.openConnections()) {
            throw new SQLException(this.strError);
        } else {
            String sQueryToken0 = "SELECT   COD AS COD_SECUENCIA ,    DES AS DES_CORT_SECUENCIA   FROM CENBDT_TABLA WHERE IDTAB = \'O18\' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = \'LAN_i18N\')  ORDER BY DES_CORT_SECUENCIA";
            sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
            // The statement is read-only, and its ResultSet type is the nBrowseMode chosen by the
            // caller.
            this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            this.ps0.setMaxRows(0);
        }
    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern.
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // Without this guard, an empty pattern would match at startIdx on every pass and the loop
        // would never end.
        if(aOldPattern.equals("")) {
            return aInput;
        } else {
            StringBuffer result = new StringBuffer();
            int startIdx = 0;

            int idxOld;
            for(; (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0; startIdx = idxOld + aOldPattern.length()) {
                result.append(aInput.substring(startIdx, idxOld));
                result.append(aNewPattern);
            }

            // Whatever follows the last match, or the whole input if nothing matched, is appended
            // after the loop.
            result.append(aInput.substring(startIdx));
            return result.toString();
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if(!this.bSetConnection) {
            try {
                if(this.conndbcenope == null) {
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_SECO_LIST_TIPO_SEC");
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Returns false when freeing fails and records the message in strError. The field is nulled
     * either way when the connection came from the pool.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        if(!this.bSetConnection) {
            try {
                if(this.conndbcenope != null) {
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_LIST_TIPO_SEC", this.conndbcenope);
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            this.conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            byte nQueryCount = 1;
            byte nResultSize = 2;
            byte nQueryIndex = 0;
            byte nResultSetIndex = 1;
            Vector vResultSetAux = new Vector(nQueryCount);
            // The single argument block sits at index 0. An empty outer Vector makes get throw,
            // which is reported with code -2.
            Vector vQueryArgument = (Vector)this.vArguments.get(nQueryIndex);
            // This query takes no arguments
            if(vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            } else {
                Vector vResultSetQuery = new Vector(nResultSize);
                vResultSetQuery.add(0, "CENOPE_QRY_SECO_LIST_TIPO_SEC");
                vResultSetQuery.add(nResultSetIndex, this.ps0.executeQuery());
                vResultSetAux.add(nQueryIndex, vResultSetQuery);
                // Assigned only after executeQuery succeeds, so getResultSet never sees a
                // half-built structure.
                this.vResultSet = vResultSetAux;
                return true;
            }
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
