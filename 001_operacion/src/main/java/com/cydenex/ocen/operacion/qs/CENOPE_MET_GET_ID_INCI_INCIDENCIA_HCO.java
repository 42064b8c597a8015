/*
 * Looks up a history record in the dbcenope database by its id and returns the incidence id it
 * belongs to, plus ULTIMO_HCO, which is 1 when the record has its incidence's highest history id
 * and 0 otherwise. A caller sets the arguments through init or through the execute overload that
 * takes them, runs execute, then reads the ResultSet by query name. Each execute closes the
 * previous statement and returns a pooled connection, then reopens, prepares and runs the query. A
 * connection given to setConnection is used as is and is never taken from or returned to the pool.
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

public class CENOPE_MET_GET_ID_INCI_INCIDENCIA_HCO implements IExecutorMethod {

    /**
     * Reset to empty by openConnections, closeConnections and closeStatements, so it holds only
     * the messages of the latest step.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * One argument block per query: exactly one block, holding the history id as a String.
     */
    private Vector vArguments = null;
    /**
     * Filled only by a successful executeQuerys: one entry, a Vector of the query name and its
     * open ResultSet.
     */
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        // A null argument is ignored. A pooled connection still held is freed first, because once
        // bSetConnection is true closeConnections no longer frees it.
        if (conn != null) {
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // Valid only after a successful execute, since vResultSet is null until then; any other
        // name fails with code 13.
        if (strQueryName.equals("CENOPE_QRY_GET_ID_INCI_INCIDENCIA_HCO") == true)
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        boolean bExecute = false;
        try {
            // Closing first also returns a pooled connection, so prepare fetches a fresh one; SQL
            // failures in these steps become code -1.
            closeStatements();
            // Prepare objects
            prepare(nBrowseMode);
            // Execute query
            bExecute = executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
        return bExecute;
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        boolean bExecute = false;
        try {
            // Close statements
            closeStatements();

            // Set method name and arguments values
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            // Prepare objects
            prepare(nBrowseMode);

            // Execute query
            bExecute = executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
        return bExecute;
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closing the statement also closes the ResultSet handed out by getResultSet, so it must be
     * read before the next execute.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (ps != null)
                ps.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement message is saved first and placed
        // before the connection message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError == true || bConnOk == false) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Verify number of argument blocks
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // Open connections
        if (openConnections() == false) {
            throw new SQLException(strError);
        }

        // Prepare statement

        String sQuery = "SELECT ID_INCI_INCIDENCIA,   "
                + "DECODE(? , (SELECT MAX(HCO.ID_INCI_HCO) FROM CENOPE_INCI_HCO HCO WHERE HCO.ID_INCI_INCIDENCIA =    CENOPE_INCI_HCO.ID_INCI_INCIDENCIA), 1, 0) AS ULTIMO_HCO   FROM CENOPE_INCI_HCO WHERE ID_INCI_HCO = ?";

        // Swaps each LAN_i18N marker for the user's upper-cased language; text without the marker
        // passes through unchanged.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        // nBrowseMode picks the ResultSet type, TYPE_FORWARD_ONLY from the overloads without it;
        // setMaxRows(0) lifts the row limit.
        ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }

    /**
     * Copies the text between matches, then the new pattern for each match, resuming after each
     * match: ("aXbX", "X", "Y") gives "aYbY". An empty pattern returns the input, since indexOf
     * would keep finding it at the same index.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if (aOldPattern.equals(""))
            return aInput;

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {

            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }

        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Fetches from the pool only in pooled mode and only when no connection is held; on failure
     * returns false with the message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // Open connection named dbcenope
        if (bSetConnection == false) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ID_INCI_INCIDENCIA_HCO");
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * In pooled mode the reference is dropped even when freeing fails, so the next open asks the
     * pool again.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        // Close connection named dbcenope
        if (bSetConnection == false) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ID_INCI_INCIDENCIA_HCO", conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            // Execute queries
            Vector vResultSetAux = new Vector(1);

            // QUERY CENOPE_QRY_GET_ID_INCI_INCIDENCIA_HCO
            Vector vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() == 1) {
                // Parsed through Double and truncated: "42" and "42.9" both bind 42; a null or
                // non-numeric value ends as code -2.
                ps.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
                // The same id fills both placeholders. DECODE compares the first with the highest
                // ID_INCI_HCO of the row's incidence, and the second selects the row. Example: for
                // history ids 5, 7 and 9 of one incidence, argument 9 gives ULTIMO_HCO 1 and
                // argument 7 gives 0.
                ps.setLong(2, new Double((String) vQueryArgument.get(0)).longValue());
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_GET_ID_INCI_INCIDENCIA_HCO");
                vResultSetQuery.add(1, ps.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            } else
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Set only after the query ran, so a failure keeps the old Vector, whose ResultSet
            // closeStatements already closed.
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
