/*
 * Runs one fixed SELECT that lists CENOPE_PDP_PRESUPUESTOS rows joined to CENOPE_PDP_TIPOS, with
 * looked-up codes and names, CENBDT_TRASLATE_TEXT descriptions and sums from
 * CENOPE_PDP_PRESUP_MEN, filtered by four IN lists. Each execute first calls closeStatements to
 * close the previous statement and release any pooled connection. prepare then checks that the
 * single argument block holds four non-empty String arrays, and expandInLists widens each "?" to
 * one placeholder per value. It then prepares the statement and binds every value. executeQuerys
 * runs the bound statement and keeps the ResultSet under CENOPE_QUERY_PDP_GET_PLANIFICACIONES,
 * with the connection taken from the "dbcenope" pool unless setConnection supplied one.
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

public class CENOPE_MET_PDP_GET_PLANIFICACIONES implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PDP_GET_PLANIFICACIONES() {
    }

    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        // The language code is placed inside quoted SQL literals 'LAN_i18N', so single quotes are
        // doubled: "es" becomes "ES" and "x'y" becomes "X''Y"; strLanguage must not be null.
        this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        this.vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // bSetConnection is still false here, so any pooled connection from an earlier execute
            // is freed before the caller's connection replaces it; later closes leave that
            // connection open.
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
        if (strQueryName.equals("CENOPE_QUERY_PDP_GET_PLANIFICACIONES")) {
            // Valid only after a successful execute; the ResultSet is slot 1 of the single [name,
            // ResultSet] entry, and any other name yields error 13.
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the previous statement also closes its ResultSet, so earlier results must be
            // consumed before calling again.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException gqex) {
            throw gqex;
        } catch (SQLException sqlex) {
            // SQLExceptions become error -1, and query-system errors from prepare or executeQuerys
            // are rethrown as they are.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // Assigned only after closeStatements succeeds, so a close failure keeps the previous
            // method name and arguments.
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException gqex) {
            throw gqex;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        try {
            if (this.ps != null) {
                this.ps.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps = null;

        // The statement-close message is saved first because closeConnections clears strError
        // before adding its own message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError == false && bConnOk) {
            return;
        } else {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is accepted, matching this class's single query.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (openConnections() == false) {
            throw new SQLException(strError);
        }

        String sQuery = "SELECT    PRESUPUESTOS.ID_PDP_PRESUPUESTO,    PRESUPUESTOS.CODIGO_PDP,    PRESUPUESTOS.ID_SECUENCIAL_ELEMENTOS,    (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PRESUPUESTOS.ID_SECUENCIAL_ELEMENTOS) AS COD_FUNCIONAL,    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PRESUPUESTOS.ID_SECUENCIAL_ELEMENTOS) AS NOM_FUNCIONAL,    PRESUPUESTOS.ANIO,    PRESUPUESTOS.ID_TIPO_PDP,    (SELECT COD_TIPO FROM CENOPE_PDP_TIPOS WHERE ID_PDP_TIPO = PRESUPUESTOS.ID_TIPO_PDP) AS COD_TIPO_PDP,    (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N') FROM CENOPE_PDP_TIPOS WHERE ID_PDP_TIPO = PRESUPUESTOS.ID_TIPO_PDP) AS DES_TIPO_PDP,    PRESUPUESTOS.NUM_VERSION,    PRESUPUESTOS.ID_ESTADO,    (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') FROM CENOPE_PDP_ESTADOS WHERE ID_PDP_ESTADO = PRESUPUESTOS.ID_ESTADO) AS DES_ESTADO,    PRESUPUESTOS.UPDATE_DATE_TS,    PRESUPUESTOS.CREATE_USER AS CREATE_USER_ID,    (SELECT NAME FROM GCSS_USER WHERE USER_ID = PRESUPUESTOS.CREATE_USER) AS CREATE_USER,    PRESUPUESTOS.OPTIMIST_LOCK,    PRESUPUESTOS.MANUAL,    (SELECT SUM(PROD_BRUTA) FROM CENOPE_PDP_PRESUP_MEN    WHERE PRESUPUESTOS.ID_PDP_PRESUPUESTO = CENOPE_PDP_PRESUP_MEN.ID_PDP_PRESUPUESTO) AS PROD_BRUTA_ANUAL,    (SELECT SUM(PROD_NETA) FROM CENOPE_PDP_PRESUP_MEN    WHERE PRESUPUESTOS.ID_PDP_PRESUPUESTO = CENOPE_PDP_PRESUP_MEN.ID_PDP_PRESUPUESTO) AS PROD_NETA_ANUAL,    (SELECT SUM(PROD_PERDIDA) FROM CENOPE_PDP_PRESUP_MEN    WHERE PRESUPUESTOS.ID_PDP_PRESUPUESTO = CENOPE_PDP_PRESUP_MEN.ID_PDP_PRESUPUESTO) AS PROD_PERDIDA_ANUAL,   " +
                         "DECODE(NVL(PRESUPUESTOS.MOD_STRETCH,0),1,1,DECODE(NVL(PRESUPUESTOS.MOD_STRETCH_PERDIDA,0),1,1,0)) AS MOD_STRETCH,   " +
                         "(SELECT DECODE(PRESUPUESTOS.MOD_STRETCH, 1, SUM(PROD_BRUTA_ORIG), SUM(PROD_BRUTA)) FROM CENOPE_PDP_PRESUP_MEN    WHERE PRESUPUESTOS.ID_PDP_PRESUPUESTO = CENOPE_PDP_PRESUP_MEN.ID_PDP_PRESUPUESTO) AS PROD_BRUTA_ORIG,   " +
                         "(SELECT DECODE(PRESUPUESTOS.MOD_STRETCH_PERDIDA, 1, SUM(PROD_PERDIDA_ORIG), SUM(PROD_PERDIDA)) FROM CENOPE_PDP_PRESUP_MEN    WHERE PRESUPUESTOS.ID_PDP_PRESUPUESTO = CENOPE_PDP_PRESUP_MEN.ID_PDP_PRESUPUESTO) AS PROD_PERDIDA_ORIG   FROM    CENOPE_PDP_PRESUPUESTOS PRESUPUESTOS,    CENOPE_PDP_TIPOS TIPOS   WHERE    ID_SECUENCIAL_ELEMENTOS IN (? )    AND PRESUPUESTOS.ANIO IN (? )    AND PRESUPUESTOS.ID_TIPO_PDP = TIPOS.ID_PDP_TIPO    AND TIPOS.COD_TIPO IN (? )    AND PRESUPUESTOS.ID_ESTADO IN (? )    AND NVL(BORRADO,0) = 0";
        // Replaces both LAN_i18N literals in the description subqueries with the escaped language
        // code.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);
        boolean bArrayExpected = false;
        // Arguments are read here rather than in executeQuerys because the number of placeholders
        // depends on the list lengths, so the statement cannot be prepared before they are known.
        Vector vQueryArgument = (Vector) vArguments.get(0);

        if (vQueryArgument.size() != 4) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }

        try {
            String[][] aValues = new String[4][];
            for (int i = 0; i < 4; i++) {
                // Set before the cast, so an element that is not a String[] is reported as error
                // 11, "An array value was expected".
                bArrayExpected = true;
                String[] aList = (String[]) vQueryArgument.get(i);
                // A zero-length list would expand to "IN ( )", which is not valid SQL, so it is
                // rejected as error 19; a null element instead raises NullPointerException here,
                // which neither prepare nor execute wraps.
                if (aList.length == 0) {
                    throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                }
                aValues[i] = aList;
            }
            // With list lengths 2, 1, 3 and 1, the four "IN (? )" become "IN (?, ? )", "IN (? )",
            // "IN (?, ?, ? )" and "IN (? )", seven placeholders in all.
            this.ps = conndbcenope.prepareStatement(expandInLists(sQuery, aValues), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps.setMaxRows(0);
            int nParam = 1;
            // Binds in the same list-then-element order used by the expansion, so with those
            // lengths parameters 1-2 fill ID_SECUENCIAL_ELEMENTOS, 3 ANIO, 4-6 COD_TIPO and 7
            // ID_ESTADO, each as a string.
            for (int i = 0; i < aValues.length; i++) {
                for (int j = 0; j < aValues[i].length; j++) {
                    ps.setString(nParam++, aValues[i][j]);
                }
            }
        } catch (ClassCastException cce) {
            throw new GcqsQuerySystemException(bArrayExpected
                                               ? 11L
                                               : 12L,
                                               ((bArrayExpected) ? "An array value" : "A primitive value") +
                                                   " was expected");
        }
    }

    // Expands the n-th "?" of the query into as many placeholders as values in the n-th list.
    private static String expandInLists(String sql, String[][] values) {
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int nList = 0;
        int idx;
        // Each "?" consumes the next list in order, so sql needs exactly one "?" per list; a
        // surplus "?" would index past the end of values.
        while ((idx = sql.indexOf('?', startIdx)) >= 0) {
            result.append(sql.substring(startIdx, idx));
            // Values are joined with ", ", and the text around the original "?", including its
            // parentheses, is copied unchanged.
            for (int i = 0; i < values[nList].length; i++) {
                if (i > 0) {
                    result.append(", ");
                }
                result.append('?');
            }
            nList++;
            startIdx = idx + 1;
        }
        result.append(sql.substring(startIdx));
        return result.toString();
    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern.
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern matches at every position, so indexOf would keep returning startIdx and
        // the loop would not terminate.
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
        boolean bOk = true;
        this.strError = new String();

        if (bSetConnection == false) {
            try {
                if (this.conndbcenope == null) {
                    // The pool is asked for a connection only when none is held and none was
                    // supplied; a failure leaves false and the message for prepare to throw.
                    this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDP_GET_PLANIFICACIONES");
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
        this.strError = new String();

        if (bSetConnection == false) {
            try {
                // Returns a pooled connection only; the field is cleared afterwards even when
                // freeing fails, so a later open asks the pool again.
                if (this.conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PDP_GET_PLANIFICACIONES", this.conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QUERY_PDP_GET_PLANIFICACIONES");
            // Needs ps already created and bound by prepare; SQL errors become -1 and any other
            // exception becomes -2.
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // vResultSet changes only after the query has run, so a failed execute keeps the
            // previous entry in place.
            this.vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
