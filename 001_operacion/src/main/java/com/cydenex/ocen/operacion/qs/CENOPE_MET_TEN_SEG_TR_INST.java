/*
 * Runs one read-only DISTINCT query against the dbcenope connection and returns the open ResultSet
 * under the name CENOPE_QRY_TEN_SEG_TR_INSTALACIONES. The query joins CENOPE_TEN_NOMINALES with
 * the CENOPE_TEN_SEG_TR_ subestación, parque, nudo, grupo and interval tables, and yields V, P and
 * Q per measurement. Its argument block holds a start date string, an end date string and a
 * String[] of ID_SECUENCIAL_ELEMENTOS values. FECHA_MEDIDA must fall between the two dates,
 * inclusive. The dates are written into the SQL text, while the element list is bound as JDBC
 * parameters. As in the sibling executors, each run calls closeStatements, then prepare, then
 * executeQuerys, using the pool unless setConnection supplied a connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

public class CENOPE_MET_TEN_SEG_TR_INST implements IExecutorMethod {
    /**
     * Reset by closeStatements, openConnections and closeConnections at their start, so it only
     * describes the most recent of those calls.
     */
    private String strError;
    private String strMethodName;
    private Vector vArguments;

    /**
     * After a successful run it holds one entry, a two-element Vector of query name and ResultSet;
     * it stays null until then.
     */
    private Vector vResultSet;

    /**
     * Becomes true the first time setConnection gets a non-null connection and is never cleared,
     * after which the pool is no longer used or released.
     */
    private boolean bSetConnection;
    private PreparedStatement ps;
    private Pool refPool = null;

    private Connection conndbcenope = null;


    public CENOPE_MET_TEN_SEG_TR_INST() {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        ps = null;

        refPool = Pool.getInstance();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                     long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // A pooled connection already held is returned first; this relies on bSetConnection
            // still being false here.
            closeConnections();

            // False is returned if the connection cannot be closed but this is not considered an error
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() { // All elements are zero
        Vector vMaxNumberOfRecords = new Vector(1);

        // The single zero matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_TEN_SEG_TR_INSTALACIONES")) {
            // Valid only after a successful run; before that vResultSet is null, and once the next
            // run closes the statement, JDBC closes this ResultSet too.
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY); // 1003
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try { // Open connections and prepare queries
            // Closing first releases the previous statement and pooled connection, so each run
            // opens its own.
            closeStatements();
            prepare(nBrowseMode);

            // Execute the queries
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // throw the exception to the invoking method
            throw ex;
        } catch (SQLException ex) {
            // Driver errors from closing or preparing are reported with code -1.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); // 1003
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            // Warn: prepare is not executed yet
            closeStatements();

            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            // Prepare for next execution
            prepare(nBrowseMode);

            // Execute the queries
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // throw the exception to the invoking method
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
            // Close the prepared statements
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                    ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the saved statement error is put back in front of
        // any connection error.
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }

        return;
    }

    private void prepare(int nBrowseMode)
            throws SQLException, GcqsQuerySystemException {
        // One argument block for the one query; any other count fails with code 6 before a
        // connection is opened.
        if (vArguments.size() != 1) { // Queries and argument blocks do not match
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        }

        // Open all connections
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        int nArgIndex = 0;
        Vector vQueryArgument = null;
        boolean bArrayExpected = false;

        vQueryArgument = (Vector) vArguments.get(nArgIndex);

        // The block must hold exactly three values, the two dates followed by the element array;
        // any other size fails with code 1.
        if (vQueryArgument.size() != 3) { // Wrong number of parameters
            throw new GcqsQuerySystemException(1L,
                    "Invalid number of arguments");
        }

        try {
            // Template markers by position: 0 is the lower FECHA_MEDIDA bound, 1 the upper bound,
            // and 2 the IN list of ID_SECUENCIAL_ELEMENTOS.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(
                    "SELECT DISTINCT SUBEST.ID_UPS,   \t " +
                            "TENSIONES.ID_SECUENCIAL_ELEMENTOS ID_SEC_ELEM,    \t " +
                            "TENSIONES.VALOR_BAJA,   \t " +
                            "INTERVALOS.FECHA_MEDIDA,    \t " +
                            "NUDO.V,   \t " +
                            "GRUPO.POT_ACT P,   \t " +
                            "GRUPO.POT_REACT Q,    \t " +
                            "TENSIONES.NUM_GRUPO   " +
                            "FROM CENOPE_TEN_NOMINALES TENSIONES,   \t " +
                            "CENOPE_TEN_SEG_TR_SUBEST SUBEST,   \t " +
                            "CENOPE_TEN_SEG_TR_PARQUE PARQUE,   \t " +
                            "CENOPE_TEN_SEG_TR_NUDO NUDO,   \t " +
                            "CENOPE_TEN_SEG_TR_GRUPO GRUPO,   \t " +
                            "CENOPE_TEN_SEG_TR_INTERVALOS INTERVALOS   " +
                            "WHERE INTERVALOS.FECHA_MEDIDA >= ?    " +
                            "AND INTERVALOS.FECHA_MEDIDA <= ?    " +
                            "AND TENSIONES.ID_SECUENCIAL_ELEMENTOS IN (? )    " +
                            "AND SUBEST.ID_UPS = TENSIONES.ID_UPS    " +
                            "AND PARQUE.B2 = TENSIONES.VALOR_BAJA    " +
                            "AND SUBEST.ID_SUBESTACION = PARQUE.ID_SUBESTACION    " +
                            "AND INTERVALOS.ID_INTERVALO = SUBEST.ID_INTERVALO    " +
                            "AND NUDO.ID_PARQUE = PARQUE.ID_PARQUE    " +
                            "AND NUDO.ID_NUDO = GRUPO.ID_NUDO    " +
                            "AND GRUPO.B3 = TENSIONES.B3");
            // The date slots come first here, so a cast failure in them gives code 12.
            bArrayExpected = false;

            // Each date is quoted into a TO_DATE call after its single quotes are doubled. A null
            // value comes out as the text null inside the quotes.
            ptSQL.setArgument(0, "TO_DATE('" + escapeSqlLiteral((String) vQueryArgument.get(0)) + "', 'YYYY-MM-DD HH24:MI:SS.?')",
                    1);

            bArrayExpected = false;

            ptSQL.setArgument(1, "TO_DATE('" + escapeSqlLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.?')",
                    1);

            // Only the third slot must be a String[]; from here on a cast failure gives code 11.
            bArrayExpected = true;

            String[] astrElements = (String[]) vQueryArgument.get(2);

            // Check for 0 array length
            if (astrElements.length == 0) {
                throw new GcqsQuerySystemException(
                        19L, "Empty arrays not allowed");
            }

            // Writes one marker per element into the IN list; for example, {"101", "102", "103"}
            // gives three markers.
            ptSQL.setArgumentArray(2, placeholders(astrElements.length), 1);

            try {
                String strQuery = ptSQL.getCompleteForm();

                // The completed SQL is prepared with the caller's browse mode as the ResultSet
                // type and read-only concurrency.
                ps = conndbcenope.prepareStatement(strQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

                // The IN list is the template's third marker, but both date markers were replaced
                // by text. The element values therefore bind from parameter 1: for {"101", "102",
                // "103"}, parameters 1, 2 and 3.
                for (int i = 0; i < astrElements.length; i++) {
                    ps.setString(i + 1, astrElements[i]);
                }

                // No limits
                ps.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                // The template reports an unfilled marker this way; it is rewrapped so execute
                // reports it with code -1.
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            // bArrayExpected tells which slot was being cast when the failure happened: code 11
            // for the element array, 12 for a date string.
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
                    (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    // Builds a list of bind markers for an IN list
    private static String[] placeholders(int nCount) {
        String[] astrMarkers = new String[nCount];
        Arrays.fill(astrMarkers, "?");
        return astrMarkers;
    }

    // Doubles single quotes so the value cannot end the SQL string literal
    private static String escapeSqlLiteral(String strValue) {
        // For example, O'X becomes O''X; null is passed through unchanged.
        return strValue == null ? null : strValue.replace("'", "''");
    }

    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                // The pool is asked only when no connection is held and none was supplied by the
                // caller.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_TEN_SEG_TR_INST");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_TEN_SEG_TR_INST", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if freeing failed, so the next openConnections takes a new pooled
            // connection.
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys()
            throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_TEN_SEG_TR_INSTALACIONES");
            // All parameters were bound in prepare, so the statement runs as it is.
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after executeQuery returned, so a failed run keeps the previous result
            // Vector.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L,
                    sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L,
                    ex.toString());
        }
    }
}
