/*
 * Lists rows of cenope_petr_estados for a set of group codes. The first SELECT returns each state
 * configured in cenope_petr_cfg_estado_apunte for any given group, with its configuration id,
 * group and IND_RELATORIO 1. The second returns each state configured for none of those groups,
 * with id 0, group '0' and IND_RELATORIO 0. Descriptions go through CENBDT_TRASLATE_TEXT with the
 * caller's language, and rows are ordered by group, then state id. The single argument is a
 * non-empty String[] of group codes, and the call order is init, optional setConnection, execute,
 * getResultSet, then closeStatements.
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
import java.util.Vector;

public class CENOPE_MET_PETR_LIST_ESTADOS implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * Uppercased in init and substituted for both LAN_i18N literals; for example, init with "es"
     * turns each 'LAN_i18N' into 'ES'.
     */
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName,
                     long lProfileId, String strLanguage,
                     String strCountry) {
        strMethodName = strMethod;
        // strLanguage must be non-null, or toUpperCase throws NullPointerException.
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
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Valid only after a successful execute, since vResultSet is null before that; other names
        // fail with code 13.
        if (strQueryName.equals("CENOPE_QRY_PETR_LIST_ESTADOS"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closes the earlier statement and its ResultSet, and releases a pooled connection,
            // before preparing anew; SQLExceptions become code -1.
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
            // Replaces the values from init, and later execute() calls without arguments reuse
            // them.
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
        // One argument block is required, one per query; any other count fails with code 6.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        // The connection is opened before the argument checks below, so when they throw, it stays
        // held until the next execute or closeStatements.
        if (!openConnections())
            throw new SQLException(strError);

        // Both ? placeholders are IN lists over group codes. The second branch excludes every
        // state configured for those groups, so no state id comes from both branches, and UNION
        // also removes duplicate rows.
        sQuery = "SELECT A.ID_EST_AP AS ID_PETR_CONFIG_ESTADO, " +
                "   A.ESTADO AS ID_PETR_ESTADO, " +
                "   A.OPTIMIST_LOCK, " +
                "   A.GRUPO AS COD_NODO_ASOCIADO, " +
                "  CENBDT_TRASLATE_TEXT (D.DES_ESTADO, 'LAN_i18N') as DES_ESTADO, " +
                "   1 AS IND_RELATORIO " +
                "  FROM cenope_petr_cfg_estado_apunte A, " +
                "  cenope_petr_estados D " +
                "  WHERE A.GRUPO IN ( ? ) " +
                "  AND A.ESTADO = D.ID_ESTADO " +
                "  UNION " +
                "  SELECT 0 AS ID_PETR_CONFIG_ESTADO, " +
                "   B.ID_ESTADO AS ID_PETR_ESTADO, " +
                "   B.OPTIMIST_LOCK, " +
                "   '0' AS COD_NODO_ASOCIADO, " +
                "   CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') as DES_ESTADO, " +
                "   0 AS IND_RELATORIO " +
                "  FROM cenope_petr_estados B " +
                "  WHERE B.ID_ESTADO not in (select C.estado from cenope_petr_cfg_estado_apunte C " +
                "  where C.GRUPO IN ( ? ) ) " +
                "  ORDER BY COD_NODO_ASOCIADO, ID_PETR_ESTADO";

        // The language code goes inside an SQL string literal, so quotes are doubled
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));

        // Begins the preparation of the first Query
        PatternTemplateSQL ptSQL = null;
        boolean bArrayExpected = false;
        Vector vQueryArgument = (Vector) vArguments.get(0);
        // Exactly one value is expected, the String[] of group codes; a block holding two arrays
        // fails with code 1.
        if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        try {
            ptSQL = new PatternTemplateSQL(sQuery);
            // Set before the String[] casts, so a value of another type maps to code 11, "An array
            // value was expected".
            bArrayExpected = true;
            // An empty array fails with code 19, while {"A","B"} passes.
            if (((String[])vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // The same array fills placeholder 0 in the first branch and placeholder 1 in the NOT
            // IN subquery, so both branches use one group set.
            ptSQL.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);
            bArrayExpected = true;
            if (((String[])vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            ptSQL.setArgumentArray(1, (String[])vQueryArgument.get(0), 0);
            try {
                // getCompleteForm supplies the SQL with the arrays applied; its
                // NotEnoughArgumentsException is rethrown as SQLException, which execute reports
                // with code -1.
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }

        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
                    (bArrayExpected ? ("An array value") : ("A primitive value")) +
                            " was expected");
        }
    }

    public static String replaceLanguage(
            final String aInput,
            final String aOldPattern,
            final String aNewPattern) {
        // An empty pattern returns the input unchanged; otherwise indexOf would keep matching at
        // startIdx forever.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Each match is replaced from left to right. For example, "x LAN_i18N y" with ES appends
        // "x ", then ES, moves startIdx 8 past the match, and appends " y".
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
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_LIST_ESTADOS");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_LIST_ESTADOS", conndbcenope);
                }
            } catch (Exception excp) {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
            // Cleared even when freeConnection fails, so the next openConnections fetches a fresh
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys()
            throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PETR_LIST_ESTADOS");
            // The query runs only here, and the ResultSet depends on ps and the connection, so it
            // must be read before closeStatements or the next execute.
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after the query succeeded, so a failure leaves the previous vector in
            // place.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }

}
