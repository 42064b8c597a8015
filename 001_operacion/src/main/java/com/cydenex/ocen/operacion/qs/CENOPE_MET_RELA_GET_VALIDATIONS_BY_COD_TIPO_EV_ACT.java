/*
 * Fetches the COD_TIPO_EV_ACT, CODIGO, DESCRIPCION and ACTIVO rows of CENOPE_RELA_CONF_VALIDATION
 * for one COD_TIPO_EV_ACT and returns the open ResultSet through the query-system executor
 * methods. Each execute closes the previous statement, and with it the previous ResultSet, and
 * releases any pooled connection. Prepare then validates the argument blocks, borrows a "dbcenope"
 * connection and prepares the SQL, and executeQuerys binds the single value and stores [query
 * name, ResultSet]. A connection injected through setConnection is reused and never released by
 * this class.
 */
package com.cydenex.ocen.operacion.qs;

public class CENOPE_MET_RELA_GET_VALIDATIONS_BY_COD_TIPO_EV_ACT implements isf.domain.gcqs.IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * When set, the caller owns the connection: both connection helpers return at once without
     * touching it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private java.sql.PreparedStatement ps0 = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private java.sql.Connection conndbcenope = null;

    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName,
            long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // strLanguage must be non-null; the upper-cased code would only matter for a LAN_i18N
        // token, and this SQL has none.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            // Frees any pooled connection before the flag is set, because closeConnections skips
            // the pool afterwards.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        // 0 agrees with setMaxRows(0), which JDBC treats as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_GET_VALIDATIONS_BY_COD_TIPO_EV_ACT")) {
            // Only valid after a successful execute; the ResultSet is the second element of the
            // single result entry.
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
            // Closing first also returns a pooled connection, so every run borrows again in
            // prepare; SQL failures become code -1.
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
            strMethodName = strMethod;
            // Arguments are replaced after the old statement is closed and before validation in
            // prepare.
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
        // closeConnections overwrites strError, which is why the statement message was saved first
        // and joined back on the next line.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (!bConnOk)) {
            throw new java.sql.SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // Exactly one argument block is required because this executor runs a single query (code 6
        // otherwise).
        if (vArguments.size() != 1) {
            throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new java.sql.SQLException(strError);
        }

        String sQueryToken0;

        sQueryToken0 = "SELECT COD_TIPO_EV_ACT, CODIGO, DESCRIPCION, ACTIVO    "
                + "FROM CENOPE_RELA_CONF_VALIDATION    "
                + "WHERE COD_TIPO_EV_ACT = ?";
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        // The statement is read-only with the caller's scroll type; the one placeholder is
        // COD_TIPO_EV_ACT.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    /*Utils*/
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // Guards against an empty pattern, which indexOf would match forever at the same index.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Each match is copied over in order, e.g. ("x LAN_i18N", "LAN_i18N", "EN") becomes "x
        // EN"; this SQL contains no token and comes back as it was.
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
                // A connection already held is kept; a pool failure is reported through strError
                // and false rather than thrown.
                conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_GET_VALIDATIONS_BY_COD_TIPO_EV_ACT");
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
                refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_GET_VALIDATIONS_BY_COD_TIPO_EV_ACT", conndbcenope);
            }
        } catch (Exception excp) {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
        }
        // Nulled even on a failed free, so no stale reference is reused.
        conndbcenope = null;
        return bOk;
    }

    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

        try {
            java.util.Vector vResultSetAux = new java.util.Vector(1);
            java.util.Vector vQueryArgument = null;
            java.util.Vector vResultSetQuery = null;
            vQueryArgument = (java.util.Vector) vArguments.get(0);
            // The block must hold exactly one value, else code 1.
            if (vQueryArgument.size() != 1) {
                throw new isf.util.GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            // A String such as "7.9" parses through Double and binds 7; non-numeric text fails
            // with code -2.
            ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_GET_VALIDATIONS_BY_COD_TIPO_EV_ACT");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Set only on success, so a failed run leaves the previous, already closed, result in
            // place.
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
