/*
 * Runs one read-only query against the dbcenope connection, joining CENOPE_TEN_SEG_REE_SERIES,
 * _PERIODO and _INTERV, and returns the open ResultSet under the name CENOPE_QRY_TEN_SEG_REE. Its
 * single argument block holds three values: a String[] of ID_UPS values and two date strings. Each
 * row is an interval of a period whose series matches one of those ID_UPS values and whose period
 * starts before the second value and ends after the third. prepare builds the SQL from a
 * PatternTemplateSQL: the IN list becomes one bind marker per ID_UPS, while the dates are written
 * into the SQL text as TO_DATE calls. The run order and connection handling match the sibling
 * executors: closeStatements, prepare, executeQuerys, with the pool used unless setConnection
 * supplied a connection.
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

public class CENOPE_MET_TEN_SEG_REE implements IExecutorMethod {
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
     * Becomes true the first time setConnection gets a non-null connection and is never cleared;
     * from then on the pool is no longer used or released.
     */
    private boolean bSetConnection;
    private PreparedStatement ps;
    private Pool refPool = null;

    private Connection conndbcenope = null;


    public CENOPE_MET_TEN_SEG_REE() {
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
            // A pooled connection already held is returned before the caller's connection is
            // adopted; this relies on bSetConnection still being false here.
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
        if (strQueryName.equals("CENOPE_QRY_TEN_SEG_REE")) {
            // Valid only after a successful run; before that vResultSet is null, and after the
            // next run closes the statement JDBC closes this ResultSet as well.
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

        // The block must hold exactly three values, the ID_UPS array and the two date strings; any
        // other size fails with code 1.
        if (vQueryArgument.size() != 3) { // Wrong number of parameters
            throw new GcqsQuerySystemException(1L,
                    "Invalid number of arguments");
        }

        try {
            // The template's markers are filled by position: 0 is the IN list, 1 the bound that
            // FECHA_INICIO must be below, and 2 the bound that FECHA_FIN must be above.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(
                    "SELECT SERIES.ID_UPS,   \t " +
                            "(SELECT UPS.B1UPS FROM CENOPE_TEN_UPS UPS WHERE UPS.ID_UPS = SERIES.ID_UPS) AS B1UPS,   \t " +
                            "PERIODO.FECHA_INICIO AS FEC_INI,   \t " +
                            "PERIODO.FECHA_FIN AS FEC_FIN,   \t " +
                            "PERIODO.TIPO,   \t " +
                            "INTERV.POS,   \t " +
                            "INTERV.TIPO_PERIODO_H AS TIPO_PER_H,   \t " +
                            "INTERV.CUMPLIMIENTO,   \t " +
                            "INTERV.FLAG_MER,   \t " +
                            "INTERV.TENSION_INF AS TEN_INF,   \t " +
                            "INTERV.TENSION_SUP AS TEN_SUP,   \t " +
                            "INTERV.QGSCE,   \t " +
                            "INTERV.QASCE,   \t " +
                            "INTERV.CQG,   \t " +
                            "INTERV.CQA,   \t " +
                            "INTERV.QAG,   \t " +
                            "INTERV.QAA,   \t " +
                            "INTERV.QAGMER,   \t " +
                            "INTERV.QGONCNR,   \t " +
                            "INTERV.QGONCR,   \t " +
                            "INTERV.QGORNC,   \t " +
                            "INTERV.QAONCNR,   \t " +
                            "INTERV.QAONCR,   \t " +
                            "INTERV.QAORNC,   \t " +
                            "INTERV.QGANC,   \t " +
                            "INTERV.QAANC,   \t " +
                            "INTERV.QAAMER,   \t " +
                            "INTERV.INTERVALO_MER AS INT_MER,   \t " +
                            "INTERV.TENSION_INF_MER AS TEN_INF_MER,   \t " +
                            "INTERV.TENSION_SUP_MER AS TEN_SUP_MER,   \t " +
                            "INTERV.P_MEDIA,   \t " +
                            "INTERV.V_MIN,   \t " +
                            "INTERV.V_MED,   \t " +
                            "INTERV.V_MAX   " +
                            "FROM CENOPE_TEN_SEG_REE_SERIES SERIES,   \t " +
                            "CENOPE_TEN_SEG_REE_PERIODO PERIODO,   \t " +
                            "CENOPE_TEN_SEG_REE_INTERV INTERV   " +
                            "WHERE SERIES.ID_UPS IN (? )   \t " +
                            "AND PERIODO.ID_SERIE = SERIES.ID_SERIE   \t " +
                            "AND PERIODO.FECHA_INICIO < ?   \t " +
                            "AND PERIODO.FECHA_FIN > ?   \t " +
                            "AND INTERV.ID_PERIODO = PERIODO.ID_PERIODO");

            // From here a ClassCastException comes from the array slot, and the catch below turns
            // it into code 11.
            bArrayExpected = true;

            String[] astrUps = (String[]) vQueryArgument.get(0);

            // Check for 0 array length
            if (astrUps.length == 0) {
                throw new GcqsQuerySystemException(
                        19L, "Empty arrays not allowed");
            }

            // Writes one marker per ID_UPS into the IN list; for example, {"7", "9"} gives two
            // markers, which are bound in the loop further down.
            ptSQL.setArgumentArray(0, placeholders(astrUps.length), 1);

            // The date slots must hold plain Strings; a cast failure there gives code 12.
            bArrayExpected = false;

            // The date text goes straight into the SQL inside a TO_DATE call after its single
            // quotes are doubled. A null value comes out as the text null inside the quotes.
            ptSQL.setArgument(1, "TO_DATE('" + escapeSqlLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.?')",
                    1);

            bArrayExpected = false;

            ptSQL.setArgument(2, "TO_DATE('" + escapeSqlLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD HH24:MI:SS.?')",
                    1);

            try {
                String strQuery = ptSQL.getCompleteForm();

                // The completed SQL is prepared with the caller's browse mode as the ResultSet
                // type and read-only concurrency.
                ps = conndbcenope.prepareStatement(strQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

                // The IN markers are the only bind parameters and are numbered from 1. For {"7",
                // "9"}, parameter 1 gets "7" and parameter 2 gets "9".
                for (int i = 0; i < astrUps.length; i++) {
                    ps.setString(i + 1, astrUps[i]);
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
            // for the ID_UPS array, 12 for a date string.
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
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_TEN_SEG_REE");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_TEN_SEG_REE", conndbcenope);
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
            vResultSetQuery.add(0, "CENOPE_QRY_TEN_SEG_REE");
            // Every parameter was already bound in prepare, so the statement runs as it is.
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
