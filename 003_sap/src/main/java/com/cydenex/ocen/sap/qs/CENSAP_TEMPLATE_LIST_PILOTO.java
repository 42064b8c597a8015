/*
 * Runs one parameterized Oracle query that lists the report templates on a node and on every
 * element below it, with plant and element names and translated type and subtype descriptions.
 * init stores the uppercased language and one argument block, setConnection may replace the pooled
 * connection with a caller-owned one, and execute chains closeStatements, prepare and
 * executeQuerys. prepare borrows a connection and builds the SQL with the language spliced in, and
 * executeQuerys binds six values and keeps the ResultSet under its query name. The ResultSet stays
 * open until the next execute or closeStatements, which also returns a pooled connection.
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

public class CENSAP_TEMPLATE_LIST_PILOTO implements IExecutorMethod {

    /**
     * Error text from the latest open or close step; both steps clear it before appending.
     */
    private String strError;

    private String strMethodName;

    /**
     * Must hold exactly one argument block, a Vector of six Strings, for the single query.
     */
    private Vector vArguments;

    /**
     * One entry, a two-element Vector of the query name and its ResultSet, read back by
     * getResultSet.
     */
    private Vector vResultSet;

    /**
     * Set by setConnection; while true, openConnections and closeConnections leave the connection
     * alone and never touch the pool.
     */
    private boolean bSetConnection;

    private String strLanguageUser;

    private PreparedStatement psQuery;

    private Pool refPool;

    /**
     * Pooled connection, or the caller's own once bSetConnection is true; null between pooled
     * runs.
     */
    private Connection conndbcensap;

    public CENSAP_TEMPLATE_LIST_PILOTO() {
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
        // The user, profile and country values are not kept; only the language feeds the SQL.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Gives back any pooled connection before bSetConnection turns true, after which it
            // would no longer be freed.
            closeConnections();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // A single zero, consistent with setMaxRows(0), meaning no row limit in JDBC.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
        // Any other name throws error 13; a successful execute must have filled vResultSet before
        // this is called.
        if (strQueryName.equals("CENSAP_TEMPLATE_LIST_PILOTO"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closes the previous run before preparing, so one executor holds at most one open statement.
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
            // The previous statement and connection are released before the new method name and
            // arguments replace the old ones.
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
     * Also closes the ResultSet from the last run, since closing a JDBC statement closes its
     * result sets.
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
        // Saved because closeConnections clears strError; the two messages are joined so one
        // SQLException reports both.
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
        // Error 6 when the block count is not one, since this executor runs exactly one query.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        if (!openConnections())
            throw new SQLException(strError);
        // Six placeholders: the parameter key that picks the plant element type, the root node,
        // then two pairs of a switch and a value, where a switch of 0 drops the type or subtype
        // filter. The inline view walks down with CONNECT BY PRIOR child = parent, so templates on
        // the node and every descendant appear, while PLANT still walks up from each template's
        // own node. For arguments 5, 100, 0, empty, 3, 7, every type under node 100 with subtype 7
        // is listed.
        String sQuery = "SELECT DISTINCT TEM.NAME, TEM.ID_TYPE_TEMPLATE, TEM.ID_SUBTYPE_TEMPLATE,   \t TEM.ID_TEMPLATE, TEM.OPTIMIST_LOCK, TEM.ID_NODE,   \t ( SELECT NOM_FUNCIONAL   \t\tFROM CENBDE_V_ELEMENTOS   \t\tWHERE COD_TIPO_ELEMENTO = ( SELECT CENBDT_V_REF_COD_PARAM.CODIGO   \t\t\t \t \t\t\t\t\t \t FROM CENBDT_V_REF_COD_PARAM   \t\t\t\t\t\t \t\t\t\t WHERE CENBDT_V_REF_COD_PARAM.COD_CLAVE = ? ) AND   \t\t\t ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS   \t\t\t\t\t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS   \t\t\t\t\t\t\t\t\t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = TEM.ID_NODE   \t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) as PLANT,    \t ( SELECT NOM_FUNCIONAL   \t\tFROM CENBDE_V_ELEMENTOS   \t\tWHERE ID_SECUENCIAL_ELEMENTOS = TEM.ID_NODE) as ELEMENT,   \t\t CENBDT_TRASLATE_VIEWID('A24', 'DES', TEM.ID_TYPE_TEMPLATE, 'LAN_i18N') AS DES_TIPO_PLANTILLA,   \t\tCENBDT_TRASLATE_VIEWID('A26', 'DES', TEM.ID_SUBTYPE_TEMPLATE, 'LAN_i18N') AS DES_TIPOLOGIA   FROM CENSAP_TEMPLATES_REPORT TEM,   \t (select id_Secuencial_elementos   \t FROM CENBDE_V_ELEMENTOS   \t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_padre ) elementos \t\t\t\t\t\t\t   WHERE TEM.ID_NODE = elementos.id_secuencial_elementos   AND (0 = ? OR TEM.ID_TYPE_TEMPLATE = ? )   AND (0 = ? OR TEM.ID_SUBTYPE_TEMPLATE = ? )";
        // Both translation calls use the same 'LAN_i18N' literal, so each gets the user's
        // language; doubling single quotes keeps it one SQL string literal.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));
        psQuery = conndbcensap.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero removes any row cap, matching getMaxNumberOfRecords.
        psQuery.setMaxRows(0);
    }

    public static String replaceLanguage(String aInput, String aOldPattern,
            String aNewPattern) {
        // An empty pattern would match without advancing, so the input comes back unchanged.
        if (aOldPattern.equals(""))
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Each match is replaced in turn, left to right, without overlap; LAN_i18N-LAN_i18N with
        // EN becomes EN-EN.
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
        // With a supplied connection nothing is borrowed; with a pooled one still open it is
        // reused.
        if (!bSetConnection)
            try {
                if (conndbcensap == null)
                    conndbcensap = refPool.getConnection("dbcensap",
                            "CENSAP_TEMPLATE_LIST_PILOTO");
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
                            "CENSAP_TEMPLATE_LIST_PILOTO", conndbcensap);
            } catch (Exception excp) {
                strError = (new StringBuilder(String.valueOf(strError)))
                        .append("Msg=").append(excp.getMessage()).append("\r\n")
                        .toString();
                bOk = false;
            }
            // Nulled even if freeing failed, so a later prepare borrows again rather than reusing
            // a freed connection.
            conndbcensap = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // Six values, one per placeholder; any other count is error 1.
            if (vQueryArgument.size() != 6)
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            // Numeric arguments are parsed as Double and truncated, so 7.8 binds as 7; bad text or
            // null becomes error -2.
            psQuery.setLong(1, (new Double((String) vQueryArgument.get(0)))
                    .longValue());
            psQuery.setLong(2, (new Double((String) vQueryArgument.get(1)))
                    .longValue());
            psQuery.setLong(3, (new Double((String) vQueryArgument.get(2)))
                    .longValue());
            // Positions 4 and 6 bind the type and subtype values as strings; their switches at 3
            // and 5 decide whether they are compared at all.
            psQuery.setString(4, (String) vQueryArgument.get(3));
            psQuery.setLong(5, (new Double((String) vQueryArgument.get(4)))
                    .longValue());
            psQuery.setString(6, (String) vQueryArgument.get(5));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_TEMPLATE_LIST_PILOTO");
            vResultSetQuery.add(1, psQuery.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Set only after the query succeeds.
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
