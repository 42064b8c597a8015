/*
 * Runs one read-only query that lists all access sublevels, with each description translated into
 * the user's language. Callers use it through the same executor contract as the other query
 * classes here: init or an execute overload supplies an argument block. Each execute closes the
 * previous statement and pooled connection, then prepare builds the SQL and executeQuerys runs it.
 * The single ResultSet is returned under the query name through getResultSet or getResults. A
 * connection supplied with setConnection is used as is and never returned to the pool by this
 * class.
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

public class CENOPE_MET_PTCC_GET_ACC_SUBNIVELES implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    /**
     * The pool is taken at construction; the connection is fetched lazily on the first execute
     * unless a caller supplies one.
     */
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_GET_ACC_SUBNIVELES() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // Single quotes are doubled because the language code is placed inside the quoted SQL
        // literal 'LAN_i18N', so a value such as O'X becomes O''X and the literal stays
        // well-formed.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // With no supplied connection yet, this returns a pooled connection before the
            // caller's is installed. After that, bSetConnection stays true.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_ACC_SUBNIVELES"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first releases the earlier statement, its ResultSet and any pooled
            // connection before prepare opens a fresh one.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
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
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections overwrites strError, so the saved statement error is put back in front
        // of any connection error.
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // The argument Vector must hold exactly one block, one per query, even though the query
        // takes no parameters.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if (!openConnections())
            throw new SQLException(strError);
        // CENBDT_TRASLATE_TEXT receives the language code once replaceLanguage has substituted it
        // for LAN_i18N. The query has no WHERE clause, so every sublevel row is returned.
        String sQueryToken0 = "SELECT   ID_ACC_SUBNIVEL,  CENBDT_TRASLATE_TEXT (DES_SUBNIVEL,'LAN_i18N') AS DES_SUBNIVEL,  ORDEN, OPTIMIST_LOCK, CREATE_DATE,  UPDATE_DATE, UPDATE_USER, UPDATE_PROGRAM,  IND_SEC_CONSIG,  IND_POS_ARRIBA  FROM CENOPE_PTCC_ACC_SUBNIVEL";

        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // Returning early on an empty pattern keeps the loop from matching at the same index
        // forever.
        if (aOldPattern.equals(""))
            return aInput;

        final StringBuffer result = new StringBuffer();

        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            // grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));
            // add aNewPattern to take place of aOldPattern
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
                // A pooled connection still held from an earlier open is reused rather than
                // fetched again.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_ACC_SUBNIVELES");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_ACC_SUBNIVELES", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing fails, so the next open starts from the pool again.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;
            Vector vQueryArgument = null;

            vQueryArgument = (Vector) vArguments.get(0);
            // The block must be empty since the query has no placeholders; any value is rejected
            // with code 1.
            if (vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_ACC_SUBNIVELES");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Unexpected runtime errors are reported with code -2, separate from SQL errors with
            // code -1.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
        return true;
    }
}
