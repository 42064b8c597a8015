/*
 * Runs one read-only query, with no arguments, that lists each CODIGO of CENBDT_V_OPE_TIP_ACT_EVE
 * with a translated description, limited to the technology code stored in the
 * OPE_COD_TECNO_DESPACHO constant. Each execute closes the previous statement and pooled
 * connection, checks that the single argument block is empty, prepares the SQL in the user's
 * language and stores the ResultSet under the query name. getResultSet and getResults return that
 * stored result. The connection comes from the pool unless setConnection supplied one.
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

public class CENOPE_MET_GET_TIPO_TECNO_DESPACHO implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Pooled or external connection; bSetConnection tells which, and only a pooled one is ever
     * released here.
     */
    private Connection conndbcenope = null;

    public CENOPE_MET_GET_TIPO_TECNO_DESPACHO() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // The language is escaped for a SQL string literal, since replaceLanguage pastes it
        // between quotes in the query text.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        // Any pooled connection is returned before the external one is adopted; afterwards open
        // and close no longer touch the pool.
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // A single 0, the same unlimited setting that prepare gives to setMaxRows.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // The name must match exactly; otherwise code 13. The ResultSet is read from element 1 of
        // the stored pair.
        if (strQueryName.equals("CENOPE_QRY_GET_TIPO_TECNO_DESPACHO")) {
            return (((ResultSet) ((Vector) vResultSet.get(0)).get(1)));
        }
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Running the cleanup first means a second execute closes the ResultSet returned by
            // the first.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // If closing fails, the SQLException is wrapped with code -1 before the new arguments
            // are stored.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps = null;
        // The connection is still released after a statement close error; closeConnections clears
        // strError, so the statement message is saved and joined back before one SQLException
        // reports both.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // The outer Vector must hold exactly one block, because only one query runs.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        // The equality on COD_TECNO also drops view rows that the (+) outer join left without a
        // relation, because a NULL never equals the constant.
        String sQuery = "SELECT DISTINCT       CODIGO,       CENBDT_TRASLATE_VIEWID('O1Z', 'DES', CODIGO, 'LAN_i18N') AS DESCRIPCION,       COD_TECNO    FROM CENOPE_RELA_TIPO_TECNO,         CENBDT_V_OPE_TIP_ACT_EVE    WHERE CENOPE_RELA_TIPO_TECNO.COD_TIPO (+)= CENBDT_V_OPE_TIP_ACT_EVE.CODIGO    AND COD_TECNO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TECNO_DESPACHO')";
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }
    
    /**
     * Each occurrence of aOldPattern is replaced, scanning on after the inserted text; with an
     * empty pattern the input comes back as is, which avoids an endless loop.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if ( aOldPattern.equals( "" ) ) {
          return aInput;
        }
        StringBuffer result = new StringBuffer( );
        int idxOld = 0;
        int startIdx = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          result.append(aInput.substring(startIdx, idxOld));
          result.append(aNewPattern);
          startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                // A pooled connection still held is reused rather than a second one taken.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_TIPO_TECNO_DESPACHO");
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
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_GET_TIPO_TECNO_DESPACHO", conndbcenope);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Dropped even when freeing threw, so a failed release is not retried.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // This query has no placeholders, so the block must be empty; any value gives code 1.
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_TIPO_TECNO_DESPACHO");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after executeQuery succeeds, so a failure never stores a partial
            // result.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
