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

/**
 * Runs the parameterless query CENOPE_QRY_INDISP_OBLIGATORIOS. It still expects exactly one
 * argument block, and that block must be empty.
 */
public class CENOPE_MET_INDISP_OBLIGATORIOS implements IExecutorMethod {
    private String strError = null;

    private String strMethodName = null;

    private Vector vArguments = null;

    private Vector vResultSet = null;

    /**
     * Once true it is never reset, so the caller owns the connection and the pool is not used for
     * it here.
     */
    private boolean bSetConnection = false; // A connection has been set with
    // setConnection() method.

    private String strLanguageUser = null;

    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        // Only the method name, the language and the arguments are used.
        strMethodName = strMethod;
        // A null language throws here. The value only replaces LAN_i18N, which this query does not
        // contain.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Gives back any pooled connection held so far before switching to the caller's one.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true; // A connection has been set
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Zero matches setMaxRows(0) in prepare, meaning no row limit in JDBC.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Throws NullPointerException if called before a successful execute, since vResultSet is still
     * null.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // The result set of the only query is stored at position 0
        if (strQueryName.equals("CENOPE_QRY_INDISP_OBLIGATORIOS"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Rethrown as is so its own code is kept and not replaced by -1.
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
            // Closing first also releases a pooled connection, so prepare gets a fresh one for
            // each call.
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
        strError = new String(); // Reset the error string
        boolean bError = false;
        try {
            // Free resources of the query CENOPE_QRY_INDISP_OBLIGATORIOS
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null; // Set statement to null
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (!bConnOk))
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // A Check the number blocks of arguments passed
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // B Open datasource connections
        if (!openConnections())
            throw new SQLException(strError);
        // C Prepare all the queries
        // C1 Query : CENOPE_QRY_INDISP_OBLIGATORIOS
        String sQueryToken0 = "SELECT DESC_CAMPO, OBLIGATORIO FROM CENOPE_INDISP_OBLIGATORIOS";
        // The query text has no LAN_i18N, so it comes back unchanged.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern matches at every index without moving startIdx, so the loop would never
        // end.
        if (aOldPattern.equals("")) {
            return aInput;
        }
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

    private boolean openConnections() {
        boolean bOk = true; // Return variable.
        strError = new String(); // Reset the error string
        if (!bSetConnection) {
            try {
                // Create a new connection if it hasn't been created
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INDISP_OBLIGATORIOS");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true; // Return variable.
        strError = new String(); // Reset the error string
        if (!bSetConnection) {
            // Close datasource connection
            try {
                // Close connection if it has been created
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INDISP_OBLIGATORIOS", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next open asks the pool again.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Auxiliary vector of the result set
            Vector vResultSetAux = new Vector(1); // Only one query
            // Query's vector of the result set
            Vector vQueryArgument;
            // Vector of the result set corresponding with each query
            Vector vResultSetQuery;
            // Execute the query CENOPE_QRY_INDISP_OBLIGATORIOS
            vQueryArgument = (Vector) vArguments.get(0);
            // Check the number of arguments
            if (vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Set and execute the query
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INDISP_OBLIGATORIOS");
            // The ResultSet is handed out open; closing ps0 in closeStatements closes it too under
            // JDBC.
            vResultSetQuery.add(1, ps0.executeQuery());
            // Dump the query result set
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only on success, so a failed run leaves the previous result in place.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            // Caught before Exception so the argument-count error keeps code 1 rather than
            // becoming -2.
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }

}
