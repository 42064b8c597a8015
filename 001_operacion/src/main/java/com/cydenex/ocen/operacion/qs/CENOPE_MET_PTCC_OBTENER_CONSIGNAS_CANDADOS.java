/*
 * Runs one read-only SELECT across CENOPE_PTCC_BUZONES, CENOPE_PTCC_BUZON_ASIG,
 * CENOPE_PTCC_LLAVES, CENOPE_PTCC_LLAVE_ASIG and CENOPE_PTCC_PERM_TRABAJO. It returns mailbox and
 * key ids and codes, ENTREGADA_A, GENERICO and the permit id for the mailbox assignments of one
 * permit. The single numeric argument is bound twice: it is matched directly against
 * B.ID_PERM_TRABAJO, or looked up as ID_PERM_TR_AUX in CENOPE_PTCC_REL_PERMISOS_AUX to find its
 * linked permit. Each execute releases the previous statement and pooled connection, then prepare
 * validates the arguments, opens a connection and prepares the SQL, and executeQuerys binds, runs
 * and stores the open result set. A connection supplied through setConnection is used but never
 * freed here.
 */
package com.cydenex.ocen.operacion.qs;

public class CENOPE_MET_PTCC_OBTENER_CONSIGNAS_CANDADOS implements isf.domain.gcqs.IExecutorMethod {

    /**
     * Shared error text: the open and close helpers each start it afresh, and closeStatements
     * joins the statement and connection messages before throwing.
     */
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Set by a non-null setConnection and never reset; while true the connection belongs to the
     * caller and the helpers neither borrow nor free one.
     */
    private boolean bSetConnection = false;
    private java.lang.String strLanguageUser = null;
    private java.sql.PreparedStatement psQuery = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private java.sql.Connection conndbcenope = null;

    public CENOPE_MET_PTCC_OBTENER_CONSIGNAS_CANDADOS() {
    }

    public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, long lUserId,
                     java.lang.String strUserName, long lProfileId, java.lang.String strLanguage,
                     java.lang.String strCountry) {
        strMethodName = strMethod;
        // Stored upper-cased for the LAN_i18N substitution done in prepare.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            // Returns a pooled connection still held, since after the flag is set closeConnections
            // would skip it.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        // One zero per query, consistent with setMaxRows(0), which means no limit under JDBC.
        vMaxNumberOfRecords.add(0, new java.lang.Integer(0));
        return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_OBTENER_CONSIGNAS_CANDADOS"))
            //CENOPE_QRY_PTCC_OBTENER_CONSIGNAS_CANDADOS and ID_PERM_TRABAJO or temp access(ID_PERM_TR_AUX)
            return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
        throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            // Releasing first means each run starts with no statement and, for pooled use, no
            // connection; any result set read earlier is closed with its statement.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            // Wraps SQL errors from closing or preparing as code -1; codes 6 and 1 from argument
            // checks pass through unchanged.
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            // These replace what init stored, so the no-argument execute later runs with them.
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public java.util.Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (psQuery != null)
                psQuery.close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psQuery = null;

        // Saved because closeConnections clears strError; the joined text reports both failures
        // when the statement and connection fail together.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError)
            throw new java.sql.SQLException(strError);
        if (!bConnOk)
            throw new java.sql.SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        java.lang.String sQuery;
        // The argument Vector must hold exactly one block, one per query; otherwise code 6 is
        // thrown before any connection is opened.
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException(6,
                    "Arguments blocks and number queries do not match");
        // On pool failure openConnections has put the message into strError, which becomes the
        // SQLException text and then code -1 in execute.
        if (!openConnections())
            throw new java.sql.SQLException(strError);

        // Query
        sQuery = "SELECT    B.ID_BUZON,    A.COD_BUZON,    C.ID_LLAVE,    C.COD_LLAVE,    D.ENTREGADA_A,    E.GENERICO, " +
                "  D.ID_PERM_TRABAJO " +
                "  FROM    CENOPE_PTCC_BUZONES A,    CENOPE_PTCC_BUZON_ASIG B,    CENOPE_PTCC_LLAVES C,    CENOPE_PTCC_LLAVE_ASIG D,    CENOPE_PTCC_PERM_TRABAJO E " +
                "  WHERE   (B.ID_PERM_TRABAJO = ? " +
                "  or B.ID_PERM_TRABAJO = (SELECT ID_PERM_TRABAJO from CENOPE_PTCC_REL_PERMISOS_AUX where   ID_PERM_TR_AUX = ? )) " +
                "  AND B.ID_BUZON = C.ID_BUZON " +
                "  AND B.ID_BUZON = A.ID_BUZON " +
                "  AND C.ID_LLAVE = D.ID_LLAVE " +
                "  AND E.ID_PERM_TRABAJO = B.ID_PERM_TRABAJO";
        // Every LAN_i18N in the SQL text becomes the user's language before the statement is
        // prepared.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        /*
         * Note: por defecto, maxRows = 0. En caso de que desee limitarse o
         * fraccionarse la cantidad de registrso simplemente modificar esta
         * línea con el valor correspondiente
         */
        psQuery.setMaxRows(0);
    }

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // Without this guard an empty pattern would be found at startIdx every time and the loop
        // would not advance.
        if (aOldPattern.equals("")) {
            return aInput;
        }

        final StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Example: "x LAN_i18N y LAN_i18N" with "EN" matches at 2 and 13, moving startIdx to 10
        // and then 21, and gives "x EN y EN" with an empty final chunk.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            //grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));
            //add aNewPattern to take place of aOldPattern
            result.append(aNewPattern);

            //reset the startIdx to just after the current match, to see
            //if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        //the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();
        if (!bSetConnection)
            try {
                // Borrows from the pool only when nothing is held, so a second open without a
                // close reuses the connection.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_OBTENER_CONSIGNAS_CANDADOS");
            } catch (java.lang.Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();
        // Only a pooled connection is returned and cleared; one from setConnection stays open.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_OBTENER_CONSIGNAS_CANDADOS", conndbcenope);
            } catch (java.lang.Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try {
            java.util.Vector vResultSetAux = new java.util.Vector(1);
            java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);
            // Exactly one value is expected even though the query has two placeholders, because
            // the same value fills both.
            if (vQueryArgument.size() != 1)
                throw new isf.util.GcqsQuerySystemException(1,
                        "Invalid number of arguments");

            // Parsed through Double and truncated, so "7.8" binds 7; a non-String or non-numeric
            // value fails and is reported as code -2.
            psQuery.setLong(1, new java.lang.Double((java.lang.String) vQueryArgument.get(0)).longValue());
            // Second binding of the same value, used for ID_PERM_TR_AUX in the subquery.
            psQuery.setLong(2, new java.lang.Double((java.lang.String) vQueryArgument.get(0)).longValue());

            java.util.Vector vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_OBTENER_CONSIGNAS_CANDADOS");
            vResultSetQuery.add(1, psQuery.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only after a successful run, so a failed execute leaves the previous Vector
            // in place.
            vResultSet = vResultSetAux;
            return true;
        }
        catch (java.sql.SQLException sqlex) {
            throw new  isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.lang.Exception ex) {
            // Catches remaining runtime errors, such as a ClassCastException or
            // NumberFormatException from the argument, and reports them as code -2.
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
