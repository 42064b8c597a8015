/*
 * Runs one parameterized Oracle query that lists the report templates attached to a given node.
 * Each row carries the plant and element names, a translated protection description and whether
 * the given user owns the template. A caller stores the language and one argument block through
 * init, may supply its own connection through setConnection, and then calls execute. execute
 * closes the previous statement, prepare opens a connection and builds the SQL, and executeQuerys
 * binds nine values and keeps the ResultSet. getResultSet returns that ResultSet by query name,
 * and closeStatements closes the statement and returns a pooled connection.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_TEMPLATE_LIST_NO implements IExecutorMethod {

    /**
     * Error text from the latest open or close step; each of those steps resets it to empty before
     * appending, so it never carries text from an earlier call.
     */
    private String strError;

    private String strMethodName;

    /**
     * Vector of argument blocks, one per query; prepare demands exactly one block, and that block
     * must be a Vector of nine Strings.
     */
    private Vector vArguments;

    /**
     * Holds one entry, itself a two-element Vector of the query name and its ResultSet.
     */
    private Vector vResultSet;

    /**
     * True once setConnection received a non-null connection; from then on the pool is never asked
     * for or given back a connection, so the caller owns it.
     */
    private boolean bSetConnection;

    private String strLanguageUser;

    private PreparedStatement psQuery;

    private Pool refPool;

    /**
     * Either a connection borrowed from the pool under the name dbcensap or one given to
     * setConnection; reset to null between pooled runs.
     */
    private Connection conndbcensap;

    public CENSAP_TEMPLATE_LIST_NO() {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        strLanguageUser = null;
        psQuery = null;
        refPool = Pool.getInstance();
        conndbcensap = null;
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
            String strUserName, long lProfileId, String strLanguage,
            String strCountry) {
        strMethodName = strMethod;
        // Only the uppercased language is kept; the user ID bound in the query comes from the
        // argument block, not from lUserId.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Runs while bSetConnection is still false, so any pooled connection is given back
            // before the supplied one replaces it.
            closeConnections();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }

    /**
     * Always a single zero, matching setMaxRows(0), which JDBC treats as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
        // Only this executor's own query name is accepted, and the ResultSet is read from the
        // first entry of vResultSet, so a successful execute must have run first.
        if (strQueryName.equals("CENSAP_TEMPLATE_LIST_NO"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * nBrowseMode is a ResultSet type constant passed straight to prepareStatement; SQLExceptions
     * from closing or opening are wrapped with code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam,
            int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing runs before the new method name and arguments are stored, so a failure while
            // closing leaves the old ones in place.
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

    /**
     * Closing the statement also closes the ResultSet that getResultSet handed out, so callers
     * must finish reading it first.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (psQuery != null)
                psQuery.close();
        } catch (SQLException sqlex) {
            strError = (new StringBuilder(String.valueOf(strError))).append(
                    "Msg=").append(sqlex.getMessage()).append(", Error code=")
                    .append(sqlex.getErrorCode()).append(", State=").append(
                            sqlex.getSQLState()).append("\r\n").toString();
            bError = true;
        }
        psQuery = null;
        // closeConnections resets strError, so the statement error is saved here and put back in
        // front; both failures end up in one SQLException message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        } else {
            return;
        }
    }

    private void prepare(int nBrowseMode) throws SQLException,
            GcqsQuerySystemException {
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        if (!openConnections())
            throw new SQLException(strError);
        // Nine placeholders, in order: the parameter key that selects the plant element type, the
        // user checked for ownership, the node, then three pairs of a switch and a value, where a
        // switch of 0 turns off the type, subtype or protection filter. PLANT walks up from the
        // node with CONNECT BY PRIOR parent = child and keeps the ancestor of that type;
        // USER_IS_OWNER is 1 when an owner row exists and 0 otherwise.
        String sQuery = "SELECT DISTINCT TEM.NAME, TEM.ID_TYPE_TEMPLATE, TEM.ID_SUBTYPE_TEMPLATE,   \t TEM.ID_TEMPLATE, TEM.OPTIMIST_LOCK, TEM.ID_NODE,   \t ( SELECT NOM_FUNCIONAL   \t\tFROM CENBDE_V_ELEMENTOS   \t\tWHERE COD_TIPO_ELEMENTO = ( SELECT CENBDT_V_REF_COD_PARAM.CODIGO   \t\t\t \t \t\t\t\t\t \t FROM CENBDT_V_REF_COD_PARAM   \t\t\t\t\t\t \t\t\t\t WHERE CENBDT_V_REF_COD_PARAM.COD_CLAVE = ? ) AND   \t\t\t ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS   \t\t\t\t\t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS   \t\t\t\t\t\t\t\t\t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = TEM.ID_NODE   \t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) as PLANT,    \t ( SELECT NOM_FUNCIONAL   \t\tFROM CENBDE_V_ELEMENTOS   \t\tWHERE ID_SECUENCIAL_ELEMENTOS = TEM.ID_NODE) as ELEMENT,   \t\tTEM.CONTROL_FIN_DATE,   \t\tTEM.F_PROTECTED,   \t\tCENBDT_TRASLATE_VIEWID('A45', 'DES', TEM.F_PROTECTED , 'LAN_i18N') AS F_PROTECTED_DESC ,   \t\tNVL( (SELECT 1 FROM CENSAP_TEMPLATE_OWNER WHERE ID_TEMPLATE = TEM.ID_TEMPLATE AND USER_ID = ? AND ROWNUM <= 1), 0) AS USER_IS_OWNER   FROM CENSAP_TEMPLATES_REPORT TEM,   \t CENBDT_V_SAP_TYPE_TEMPLATE TTEM   WHERE TEM.ID_NODE = ?   AND (0 = ? OR TEM.ID_TYPE_TEMPLATE = ? )   AND (0 = ? OR TEM.ID_SUBTYPE_TEMPLATE = ? )   AND (0 = ? OR TEM.F_PROTECTED = ? )";
        // The language is spliced into the quoted 'LAN_i18N' literal rather than bound, so single
        // quotes are doubled to keep it one SQL string; for ES the literal becomes 'ES'.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser == null ? null
                : strLanguageUser.replace("'", "''"));
        psQuery = conndbcensap.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psQuery.setMaxRows(0);
    }

    public static String replaceLanguage(String aInput, String aOldPattern,
            String aNewPattern) {
        // An empty pattern would match at the same index forever, so the input is returned
        // unchanged.
        if (aOldPattern.equals(""))
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Copies the text before each match, then the replacement, and resumes after the match;
        // x-LAN_i18N-y with ES gives x-ES-y. StringBuffer appends a null replacement as the text
        // null.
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
        // A supplied connection is never replaced, and a pooled one that is still open is reused
        // rather than borrowed again.
        if (!bSetConnection)
            try {
                if (conndbcensap == null)
                    conndbcensap = refPool.getConnection("dbcensap",
                            "CENSAP_TEMPLATE_LIST_NO");
            } catch (Exception excp) {
                strError = (new StringBuilder(String.valueOf(strError)))
                        .append("Msg=").append(excp.getMessage()).append("\r\n")
                        .toString();
                bOk = false;
            }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcensap != null)
                    refPool.freeConnection("dbcensap",
                            "CENSAP_TEMPLATE_LIST_NO", conndbcensap);
            } catch (Exception excp) {
                strError = (new StringBuilder(String.valueOf(strError)))
                        .append("Msg=").append(excp.getMessage()).append("\r\n")
                        .toString();
                bOk = false;
            }
            // Cleared even when freeing fails, so the next prepare borrows a fresh connection.
            conndbcensap = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // Nine values, one for each placeholder in the SQL.
            if (vQueryArgument.size() != 9)
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            // Numbers arrive as Strings and go through Double, so 12.9 binds as 12; a null or
            // non-numeric value ends as error -2 below.
            psQuery.setLong(1, (new Double((String) vQueryArgument.get(0)))
                    .longValue());
            psQuery.setLong(2, (new Double((String) vQueryArgument.get(1)))
                    .longValue());
            psQuery.setLong(3, (new Double((String) vQueryArgument.get(2)))
                    .longValue());
            psQuery.setLong(4, (new Double((String) vQueryArgument.get(3)))
                    .longValue());
            // Positions 5 and 7 are bound as strings: the type and subtype values compared with
            // TEM.ID_TYPE_TEMPLATE and TEM.ID_SUBTYPE_TEMPLATE.
            psQuery.setString(5, (String) vQueryArgument.get(4));
            psQuery.setLong(6, (new Double((String) vQueryArgument.get(5)))
                    .longValue());
            psQuery.setString(7, (String) vQueryArgument.get(6));
            psQuery.setLong(8, (new Double((String) vQueryArgument.get(7)))
                    .longValue());
            psQuery.setLong(9, (new Double((String) vQueryArgument.get(8)))
                    .longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_TEMPLATE_LIST_NO");
            vResultSetQuery.add(1, psQuery.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only after executeQuery returns, so a failed run never installs a
            // half-built entry.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
