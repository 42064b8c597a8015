/*
 * Returns the state history of one entry from CENOPE_RELA_HISTORICO_ESTADOS through the
 * query-system executor methods: state id, its description translated for the user's language,
 * comment, date, user id and user name. The language code is placed into the SQL text itself, so
 * init upper-cases it and doubles its quotes. Execute prepares the statement on a "dbcenope"
 * connection, which is pooled unless injected, and executeQuerys binds the entry id and stores
 * [query name, ResultSet]. The two execute paths differ: execute(int) closes only the statement
 * and keeps the connection, while the three-argument form also releases a pooled connection.
 */
package com.cydenex.ocen.operacion.qs;

public class CENOPE_MET_RELA_HISTORICO_ESTADOS implements isf.domain.gcqs.IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Once true, the connection belongs to the caller and is neither borrowed nor freed here.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private java.sql.PreparedStatement ps0 = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private java.sql.Connection conndbcenope = null;

    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName,
            long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // The code lands inside the quoted literal 'LAN_i18N' of the SQL. Doubling quotes keeps it
        // one literal, so "es" becomes ES and "o'x" becomes O''X.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            // Releases any pooled connection while the flag is still false, so it is not left
            // held.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        // A single 0, consistent with setMaxRows(0), meaning no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_HISTORICO_ESTADOS")) {
            // Requires a prior successful execute; other names throw code 13.
            return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
        } else {
            throw new isf.domain.gcqs.NameNotFoundException(13L,
                    strQueryName);
        }
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            // Only the statement is closed and the connection is kept, so prepare reuses the held
            // connection instead of borrowing a new one.
            if (ps0 != null) {
                ps0.close();
                ps0 = null;
            }
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
        }

    }

    public boolean execute(String strMethod, java.util.Vector vArgumentsParam)
            throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode)
            throws isf.util.GcqsQuerySystemException {
        try {
            // Unlike execute(int), this also returns a pooled connection before preparing again.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
        }

    }

    public java.util.Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (java.sql.SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the statement message saved above is put back in
        // front of any pool message.
        strError = strStmtError + strError;
        if (bError || (!bConnOk)) {
            throw new java.sql.SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // Exactly one argument block matches the single query; otherwise code 6.
        if (vArguments.size() != 1) {
            throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new java.sql.SQLException(strError);
        }

        String sQueryToken0;

        // The one placeholder is ID_RELA_APUNTES. The state description and user name come from
        // scalar subqueries on CENOPE_RELA_APUNTES_ESTADOS and GCSS_USER, and the description goes
        // through CENBDT_TRASLATE_TEXT with the language literal.
        sQueryToken0 = "SELECT HIST.ID_APUNTES_ESTADOS AS ID_ESTADO,    "
                + "CENBDT_TRASLATE_TEXT((SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS    "
                + "WHERE ID_APUNTES_ESTADOS = HIST.ID_APUNTES_ESTADOS), 'LAN_i18N') AS DES_ESTADO,    "
                + "HIST.COMENTARIO,    "
                + "HIST.CREATE_DATE AS FEC_ESTADO,    "
                + "HIST.CREATE_USER AS ID_USER,    "
                + "(SELECT NAME FROM GCSS_USER WHERE USER_ID = HIST.CREATE_USER) AS NAME_USER   "
                + "FROM CENOPE_RELA_HISTORICO_ESTADOS HIST   "
                + "WHERE HIST.ID_RELA_APUNTES = ?";
        // Replaces the LAN_i18N token with the escaped language code, e.g. 'LAN_i18N' becomes
        // 'ES'.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        // A maximum of 0 rows means no limit under JDBC.
        ps0.setMaxRows(0);
    }

    /*Utils*/
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would keep matching at the same index, so the input is returned
        // untouched.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Non-overlapping matches are replaced left to right and the rest is appended after the
        // loop.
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
        if (bSetConnection) {
            return bOk;
        }
        try {
            // Borrows only when none is held, which lets execute(int) keep using the connection it
            // already has.
            if (conndbcenope == null) {
                conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_HISTORICO_ESTADOS");
            }
        } catch (Exception excp) {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (bSetConnection) {
            return bOk;
        }
        try {
            if (conndbcenope != null) {
                refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_HISTORICO_ESTADOS", conndbcenope);
            }
        } catch (Exception excp) {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
        }
        // Cleared even when freeing fails, so the next open borrows fresh.
        conndbcenope = null;
        return bOk;
    }

    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

        try {
            java.util.Vector vResultSetAux = new java.util.Vector(1);
            java.util.Vector vQueryArgument = null;
            java.util.Vector vResultSetQuery = null;
            vQueryArgument = (java.util.Vector) vArguments.get(0);
            // The block must contain exactly the entry id, else code 1.
            if (vQueryArgument.size() != 1) {
                throw new isf.util.GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            // The id passes through Double, so "15.0" binds 15; text that is not a number maps to
            // code -2.
            ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_HISTORICO_ESTADOS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Stored only after the query succeeds; a failed run leaves the earlier Vector
            // unchanged.
            vResultSet = vResultSetAux;
            return true;
        } catch (java.sql.SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
        }
    }

}
