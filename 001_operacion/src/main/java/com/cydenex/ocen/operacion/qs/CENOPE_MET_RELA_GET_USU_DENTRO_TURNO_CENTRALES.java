/*
 * Runs one fixed, parameterized SQL query for the query system and returns its open ResultSet
 * inside a nested Vector. A caller supplies argument blocks through init or the three-argument
 * execute. Execute then closes the previous statement, prepare borrows a pooled "dbcenope"
 * connection unless one was injected with setConnection, and executeQuerys binds the values and
 * stores the result. The statement, connection, arguments and error text are shared fields, so an
 * instance runs one call at a time, and each new execute closes the ResultSet of the previous one.
 * The query returns in-shift user entries, for one user, on open shifts of a hierarchy of
 * installations.
 */
package com.cydenex.ocen.operacion.qs;

public class CENOPE_MET_RELA_GET_USU_DENTRO_TURNO_CENTRALES implements isf.domain.gcqs.IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    /**
     * Holds one block per query, so exactly one block here; that block is itself a Vector of two
     * numeric Strings.
     */
    private java.util.Vector vArguments = null;
    /**
     * After a successful run this is a one-entry Vector whose entry is the pair [query name,
     * ResultSet]; it stays null until then.
     */
    private java.util.Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections leave the connection untouched, so a
     * connection passed in by the caller is never returned to the pool or closed here.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private java.sql.PreparedStatement ps0 = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private java.sql.Connection conndbcenope = null;

    /**
     * Only stores state and opens no connection; strLanguage must be non-null because it is
     * upper-cased here.
     */
    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName,
            long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * A null conn is ignored. A pooled connection still held is released first, because once the
     * flag is set closeConnections would no longer free it.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns a single 0, which matches setMaxRows(0) in prepare; in JDBC that means no row limit.
     */
    public java.util.Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Reads vResultSet, so it needs a prior successful execute; any other name throws
     * NameNotFoundException with code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_GET_USU_DENTRO_TURNO_CENTRALES")) {
            return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
        } else {
            throw new isf.domain.gcqs.NameNotFoundException(13L,
                    strQueryName);
        }
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first releases the old statement, its ResultSet and any pooled connection, and
     * prepare then borrows one again. A raw SQLException becomes code -1; exceptions from
     * executeQuerys arrive already wrapped.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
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
            closeStatements();
            // The new method name and arguments are stored only after the old statement is closed,
            // so a bad argument block fails with no statement open.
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
        // closeConnections resets strError on entry, so the statement message saved just above is
        // put back in front. A statement failure "Msg=A..." plus a pool failure "Msg=B" yields
        // "Msg=A...\r\nMsg=B\r\n".
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (!bConnOk)) {
            throw new java.sql.SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // One query means exactly one argument block; any other count fails with code 6 before a
        // connection is taken.
        if (vArguments.size() != 1) {
            throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // openConnections leaves its failure reason in strError, which becomes the exception
        // message.
        if (!openConnections()) {
            throw new java.sql.SQLException(strError);
        }

        String sQueryToken0;

        // Placeholder 1 is the root element id; CONNECT BY walks CENBDE_ELEMENTOS down through
        // COD_FUNCIONAL_PADRE to collect installations. Placeholders 2 and 3 are one user-shift
        // id, which gives the start time to match against Fec_Hor_Apertura_Ts and the COD_USUARIO
        // to match. Only openings with no closing entry and rows with IND_DENTRO_TURNO = 1
        // qualify.
        sQueryToken0 = "SELECT ID_RELA_USUARIO_TURNO   "
                + "FROM CENOPE_RELA_USUARIO_TURNO   "
                + "WHERE ID_RELA_APUNTES IN    "
                + "(SELECT ID_RELA_AP_APERTURA    "
                + "FROM CENOPE_RELA_ENT_SAL_TURNO    "
                + "WHERE Cod_Instalacion IN (    "
                + "(SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION    "
                + "FROM CENBDE_ELEMENTOS    "
                + "START WITH ID_SECUENCIAL_ELEMENTOS = ?    "
                + "CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    "
                + "))    "
                + "AND Fec_Hor_Apertura_Ts =    "
                + "(SELECT FEC_HOR_INI    "
                + "FROM CENOPE_RELA_APUNTES    "
                + "WHERE ID_RELA_APUNTES IN    "
                + "(SELECT ID_RELA_APUNTES    "
                + "FROM CENOPE_RELA_USUARIO_TURNO    "
                + "WHERE Id_Rela_Usuario_Turno = (? )    "
                + ")    "
                + ")    "
                + "AND ID_RELA_AP_CIERRE IS NULL    "
                + ")   "
                + "AND IND_DENTRO_TURNO = 1   "
                + "AND COD_USUARIO =    "
                + "(SELECT COD_USUARIO    "
                + "FROM CENOPE_RELA_USUARIO_TURNO    "
                + "WHERE Id_Rela_Usuario_Turno = ?    "
                + ")";
        // This SQL has no LAN_i18N token, so the text passes through unchanged.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        // Browse mode is the caller's ResultSet type, TYPE_FORWARD_ONLY from the no-argument
        // execute; concurrency is always read-only.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    /*Utils*/
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at startIdx on every pass without advancing it, so the
        // input is returned as is.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Replaces non-overlapping matches from left to right: ("a LAN_i18N b LAN_i18N",
        // "LAN_i18N", "ES") gives "a ES b ES".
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
            if (conndbcenope == null) {
                // Borrows only when no connection is held, and tags the request with the class
                // name.
                conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_GET_USU_DENTRO_TURNO_CENTRALES");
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
                refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_GET_USU_DENTRO_TURNO_CENTRALES", conndbcenope);
            }
        } catch (Exception excp) {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
        }
        // Cleared even when freeing fails, so the next openConnections borrows a fresh connection.
        conndbcenope = null;
        return bOk;
    }

    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

        try {
            java.util.Vector vResultSetAux = new java.util.Vector(1);
            java.util.Vector vQueryArgument = null;
            java.util.Vector vResultSetQuery = null;
            vQueryArgument = (java.util.Vector) vArguments.get(0);
            if (vQueryArgument.size() != 2) {
                throw new isf.util.GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            // Values arrive as Strings and pass through Double, so "42" and "42.9" both bind 42. A
            // non-numeric String or a non-String value raises an exception that maps to code -2.
            ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
            ps0.setLong(2, (new Double((String) vQueryArgument.get(1))).longValue());
            // The same user-shift id fills both placeholders because the query uses it twice.
            ps0.setLong(3, (new Double((String) vQueryArgument.get(1))).longValue());
            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_GET_USU_DENTRO_TURNO_CENTRALES");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only after executeQuery succeeds; on failure the old Vector stays, but its
            // ResultSet was closed with the previous statement.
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
