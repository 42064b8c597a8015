/*
 * Runs one fixed, read-only query over CENOPE_PETR_TIPO_ACCION, ordered by ORDEN, and returns the
 * open ResultSet. Each description is passed to CENBDT_TRASLATE_TEXT together with the caller's
 * language code. Callers call init first and may supply an external connection with setConnection.
 * Each execute overload then closes the previous statement, builds the SQL in prepare, and runs it
 * in executeQuerys, which stores one entry [query name, ResultSet] in vResultSet. That ResultSet
 * stays open until the next execute or closeStatements, which closes the statement and returns a
 * pooled connection.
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

public class CENOPE_MET_PETR_LIST_ACTION_TYPES implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true once setConnection supplies a connection; from then on openConnections and
     * closeConnections leave conndbcenope alone, and this class never frees or closes it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName,
                     long lProfileId, String strLanguage,
                     String strCountry) {
        strMethodName = strMethod;
        // strLanguage must be non-null, because toUpperCase would throw NullPointerException; the
        // uppercased code later replaces LAN_i18N in the SQL.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections(); // Closing connections if they are already open
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry, 0, for the one query this class runs; prepare likewise passes 0 to
        // setMaxRows, which JDBC treats as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Only valid after a successful execute, since vResultSet is null before that; any other
        // name fails with code 13.
        if (strQueryName.equals("CENOPE_QRY_PETR_LIST_ACTION_TYPES"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first releases the statement and ResultSet of an earlier run, plus a pooled
            // connection, before preparing anew. SQLExceptions from any step are rewrapped with
            // code -1, while GcqsQuerySystemException passes through unchanged.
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

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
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
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException sqlex) {
            strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
            bError = true;
        }
        ps = null;

        // closeConnections resets strError, so the statement message is saved here and placed in
        // front of any connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode)
            throws SQLException, GcqsQuerySystemException {
        String sQuery = null;
        // Exactly one argument block is required, one per query; an empty Vector or two blocks
        // fail with code 6.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);

        sQuery = "SELECT id_tipo_ACC AS id_accion, " +
                "  CENBDT_TRASLATE_TEXT (des_TIPO_ACC, 'LAN_i18N') as des_accion, " +
                "  orden," +
                "  optimist_lock " +
                "  FROM CENOPE_PETR_TIPO_ACCION " +
                "   ORDER BY ORDEN";

        // The language code goes inside an SQL string literal, so quotes are doubled
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));

        ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }

    public static String replaceLanguage(
            final String aInput,
            final String aOldPattern,
            final String aNewPattern) {
        // An empty pattern returns the input unchanged; without this check indexOf would keep
        // matching at startIdx and the loop would never end.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Replaces every non-overlapping match from left to right. For example, replacing LAN_i18N
        // with ES in "f('LAN_i18N')" appends "f('", then ES, moves startIdx 8 characters past the
        // match, and appends "')".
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
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_LIST_ACTION_TYPES");
                }
            } catch (Exception excp) {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_LIST_ACTION_TYPES", conndbcenope);
                }
            } catch (Exception excp) {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
            // Cleared even when freeConnection fails, so the next openConnections fetches a fresh
            // connection instead of reusing this one.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys()
            throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            // The SQL has no placeholders, so the single block must be an empty Vector; a
            // non-empty one fails with code 1, and a block that is not a Vector reaches the
            // generic handler as code -2.
            Vector vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PETR_LIST_ACTION_TYPES");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after the query ran, so a failed execute keeps the previous vector,
            // whose ResultSet closeStatements has already closed.
            vResultSet = vResultSetAux;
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
