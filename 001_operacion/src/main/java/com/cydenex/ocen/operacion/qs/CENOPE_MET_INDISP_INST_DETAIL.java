/*
 * Runs one parameterized SQL query that fetches detail columns for a given identifier, joining the
 * requester row and resolving a name by walking a parent hierarchy with CONNECT BY, and exposes
 * its ResultSet under the name CENOPE_QRY_INDISP_INST_DETAIL. Callers supply the language and a
 * vector with one argument block, either through init or through the three-argument execute. Each
 * execute then closes the previous statement, opens a connection, prepares the SQL and runs it.
 * The connection comes from the shared pool unless one was given through setConnection. Results
 * are kept as [[queryName, ResultSet]] in vResultSet.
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

public class CENOPE_MET_INDISP_INST_DETAIL implements IExecutorMethod {
    /**
     * Collects error messages from the close and open steps; openConnections, closeConnections and
     * closeStatements each reset it first, so it holds only the latest step's messages.
     */
    private String strError = null;

    private String strMethodName = null;

    private Vector vArguments = null;

    private Vector vResultSet = null;

    /**
     * Once true, openConnections and closeConnections skip the pool, so a caller's connection is
     * never replaced or freed here; nothing sets it back to false.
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
        // The value is pasted as text into the SQL in place of LAN_i18N, which sits inside quoted
        // literals, so quotes are doubled to keep it inside them; for example "es" becomes "ES". A
        // null language throws NullPointerException here.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Any pooled connection is freed first, while bSetConnection is still false; a null
            // argument changes nothing.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true; // A connection has been set
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry for the single query, with 0 matching the setMaxRows(0) in prepare, which JDBC
        // treats as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // The result set of the only query is stored at position 0
        if (strQueryName.equals("CENOPE_QRY_INDISP_INST_DETAIL")) {
            // vResultSet is null until an execute succeeds, so calling this earlier throws
            // NullPointerException; outer index 0 is the query's pair and inner index 1 its
            // ResultSet.
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first drops the previous statement, which under JDBC also closes the
            // ResultSet it produced, and frees a pooled connection that openConnections then takes
            // again.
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

    /**
     * Like the other execute, but it swaps in a new method name and arguments after closing; the
     * language still comes from init.
     */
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
        // Reset the error string
        strError = new String();
        boolean bError = false;

        try {
            // Free resources of the query CENOPE_QRY_INDISP_INST_DETAIL
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Set statement to null
        ps0 = null;

        // closeConnections resets strError, so the statement's message is saved and put in front
        // of any connection message; if both fail, the thrown SQLException carries both lines.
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
        // C1 Query : CENOPE_QRY_INDISP_INST_DETAIL
        String sQueryToken0 = "SELECT    CENOPE_GEST_IND_INST.ID_IND_INST ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ( CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO = ? )    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_GEST_IND_INST.ELEM_IND    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) AS CENTRAL ,    CENBDT_V_USUARIOS.CODIGO AS ID_SOLICITANTE ,    CENBDT_V_USUARIOS.DESCRIPCION AS DESC_SOLICITANTE ,    CENOPE_GEST_IND_INST.COD_ESTADO AS CODIGO_ESTADO,    CENBDT_TRASLATE_VIEWID('O54', 'DES', CENOPE_GEST_IND_INST.COD_ESTADO, 'LAN_i18N') AS DESC_ESTADO,    CENOPE_GEST_IND_INST.FEC_GENERACION_TS ,    CENOPE_GEST_IND_INST.COD_MODO_FUNCIONAM AS ID_FUNCION,    CENBDT_TRASLATE_VIEWID('O58', 'DES',CENOPE_GEST_IND_INST.COD_MODO_FUNCIONAM , 'LAN_i18N') AS DESC_FUNCION,    CENOPE_GEST_IND_INST.FEC_INI_TS AS FEC_INI_IND ,    CENOPE_GEST_IND_INST.FEC_FIN_TS AS FEC_FIN_IND ,    CENOPE_GEST_IND_INST.OPTIMIST_LOCK   FROM    CENOPE_GEST_IND_INST ,    CENBDT_V_USUARIOS   WHERE    ( CENOPE_GEST_IND_INST.ID_IND_INST = ? ) AND    ( CENOPE_GEST_IND_INST.ID_SOLIC = CENBDT_V_USUARIOS.CODIGO )";
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        // nBrowseMode becomes the ResultSet type, for example TYPE_FORWARD_ONLY from the plain
        // execute calls.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // With an empty pattern, indexOf would keep returning startIdx and the loop would never
        // end. Example: ("x LAN_i18N y", "LAN_i18N", "ES") gives "x ES y".
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            // Moving past the match keeps the inserted text from being scanned again.
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections() {

        boolean bOk = true; // Return variable.

        strError = new String(); // Reset the error string

        // A non-null pooled connection is reused; a new one is taken only when none is held.
        if (!bSetConnection) {
            try {
                // Create a new connection if it hasn't been
                // created
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INDISP_INST_DETAIL");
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
                // Close connection if it has been
                // created
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INDISP_INST_DETAIL", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // The reference is cleared even when freeConnection throws, so the next open asks the
            // pool for a new one.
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
            // Execute the query CENOPE_QRY_INDISP_INST_DETAIL
            vQueryArgument = (Vector) vArguments.get(0);
            // Check the number of arguments
            if (vQueryArgument.size() != 2)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Set the necessary arguments
            ps0.setString(1, ((String) vQueryArgument.get(0))); // Argument 1
            // The first string binds the element-type code in the subquery and the second binds
            // the ID_IND_INST filter. The second is parsed as a Double and truncated, so "42" and
            // "42.0" give 42 and "42.9" also gives 42; a non-numeric string fails with code -2.
            ps0.setLong(2, new Double(((String) vQueryArgument.get(1))).longValue()); // Argument 2
            // Set and execute the query
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INDISP_INST_DETAIL");
            vResultSetQuery.add(1, ps0.executeQuery());

            // Dump the query result set
            vResultSetAux.add(0, vResultSetQuery);
            // vResultSet changes only after the query succeeds; on failure the earlier vector
            // stays.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // Codes: -1 for SQL errors, 1 passed through for a wrong argument count, -2 for
            // anything else such as a ClassCastException or NumberFormatException from the
            // argument vector.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }

}
