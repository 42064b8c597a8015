package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 *
 * Executor of the CENSAP_S6MODEL_LIST_NO query.
 *
 */
public class CENSAP_S6MODEL_LIST_NO implements IExecutorMethod {
    
    // Error messages.
    private String strError = null;
    // MethodName.
    private String strMethodName = null;
    // Arguments.
    private Vector vArguments = null;
    // Result Set.
    private Vector vResultSet = null;
    // It indicates if the connection has been given through the setConnection method.
    private boolean bSetConnection = false;
    // SelectedRoutine's language.
    private String strLanguageUser = null;
    // It corresponds to QueryId=CENSAP_S6MODEL_LIST_NO.
    private PreparedStatement ps = null;
    // Database connections pool.
    private Pool refPool = Pool.getInstance();
    // Connection.
    private Connection conndbcensap = null;
    
    /**
     *
     * This method stores the method name, its arguments and the user's language.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,  String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // A null language throws NullPointerException here.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }
    /**
     *
     * This method is used to give the client the server connection to the
     * database access.
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored. Any pooled connection is released before the given one is
        // taken, and from then on bSetConnection stays true, so the pool is no longer used and
        // closing leaves the given connection open for its owner.
        if (conn != null) {
            // The result is ignored, so a failed release of the pooled connection goes unreported
            // here.
            closeConnections();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }
    /**
     *
     * This method is used to allow the user to read the maximum number of records
     * that are accessed by the queries included in this ECM method.
     *
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // 0 means no limit, the same value given to setMaxRows in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0)); // Query CENSAP_S6MODEL_LIST_NO
        return vMaxNumberOfRecords;
    }
    /**
     *
     * This method permits to read the result-sets of the ECM method queries.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Element 0 of vResultSet is the pair [query name, ResultSet]; calling this before a
        // successful execute throws NullPointerException because vResultSet is still null.
        if (strQueryName.equals("CENSAP_S6MODEL_LIST_NO"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }
    /**
     *
     * This method is used to execute the method selected by user.
     *
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     *
     * This method is used to execute the method selected by user.
     *
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        // It prepares the queries included in this ECM method with the appropriate arguments.
        try {
            // It closes all the opened prepared statements.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    /**
     *
     * This method is used to execute the method selected by user.
     * @param strMethod
     * @param vArgumentsParam
     *
     */
    public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
      // It calls the execute with prepare.
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     *
     * This method is used to execute the method selected by user.
     * @param strMethod
     * @param vArgumentsParam
     *
     */
    public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // It closes all the opened prepared statements.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            // It prepares the queries included in this ECM method with the appropriate arguments.
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    /**
     *
     * This method allows that the result-sets generated by the execution of the
     * queries belonging to this ECM method are added in a vector.
     */
    public Vector getResults() {
        return vResultSet;
    }
    /**
     *
     * This method allows the user to close all the statements associated to the
     * execution of the queries belonging to this ECM method.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false; // There is no error.
        try {
            if (ps != null)
                ps.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code="
                     + sqlex.getErrorCode() + ", State="
                     + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when closing failed, so a later call does not try to close it again.
        ps = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            // It can not close any one prepared statement or any opened connections.
            throw new SQLException(strError);
    }
    /**
     *
     * This method prepare the statements according to the selected method.
     *
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // The user has not defined the arguments of the queries properly.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // It opens all the connections.
        if (!openConnections())
            throw new SQLException(strError);
        
        // Parameters in order: 1 the COD_CLAVE that picks the element type for PLANT, 2 the
        // element id, 3 a flag where 0 turns off the report type filter, 4 the report type
        // compared when the flag is not 0, 5 and 6 the creation date range, with both ends
        // included by BETWEEN.
        String sQuery = "SELECT MOD.ID_MODEL , MOD.REPORT_TYPE , MOD.OPTIMIST_LOCK , MOD.CREATE_DATE , "
                        + " ( SELECT NOM_FUNCIONAL "
                        + " FROM CENBDE_V_ELEMENTOS "
                        + " WHERE COD_TIPO_ELEMENTO = ( SELECT CENBDT_V_REF_COD_PARAM.CODIGO "
                        + "   					 \t \t\t\t\t \t FROM CENBDT_V_REF_COD_PARAM "
                        + "					 \t\t\t\t\t\t \t\t\t\t WHERE CENBDT_V_REF_COD_PARAM.COD_CLAVE = ? ) AND "
                        + "   			 ID_SECUENCIAL_ELEMENTOS = MOD.ID_NODE ) as PLANT , "
                        + "    \t ( SELECT NOM_FUNCIONAL "
                        + "   \t\tFROM CENBDE_V_ELEMENTOS "
                        + " \t\tWHERE ID_SECUENCIAL_ELEMENTOS = MOD.ID_NODE ) as ELEMENT , "
                        + "  \t\t ( SELECT CS.NAME FROM CENSAP_CONF_S6 CS WHERE CS.ID_CONF=MOD.ID_CONF ) AS NAME_TEMPLATE, "
                        + "   \t NVL(MOD.GENERATE, 0) AS GENERATE, "
                        + "   \t MOD.USER_REPORT AS USER_REPORT, "
                        + "   \t MOD.ORIGIN AS ORIGIN, "
                        + "     MOD.STATE AS STATE, "
                        + "   \t MOD.BLOCK AS BLOCK "
                        + "   FROM CENSAP_MODEL_S6 MOD , "
                        + "   \t ( select id_Secuencial_elementos "
                        + "   \t FROM CENBDE_V_ELEMENTOS "
                        + "   \t WHERE CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? ) elementos "
                        + "				\t\t			   "
                        + "   WHERE MOD.ID_NODE = elementos.id_secuencial_elementos   "
                        + "   AND ( 0 = ? OR MOD.REPORT_TYPE = ? ) "
                        + "   AND ( MOD.CREATE_DATE BETWEEN ? AND ? ) ";
        // It replaces the language placeholder with the user's language.
        sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);

        // nBrowseMode is a ResultSet type constant; execute() passes TYPE_FORWARD_ONLY.
        ps = conndbcensap.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0); // 0 indicates that there is no maximum
    }
    
    /**
    * Replace a substring of a language for a string .
    *
    * @param input source string to do replace the substring "LAN_i18N"
    * @param oldPattern substring default that was replaced for the filter
    * @param newPattern string that was replaced for the filter
    *
    * @return String source string with the filter value replaced.
    *
    */
    public static String replaceLanguage(String input, String oldPattern,String  newPattern) {
        // Without this guard an empty pattern would match at every position without moving nPos,
        // so the loop would never end.
        if (oldPattern.equals(""))
            return input;

        StringBuffer result = new StringBuffer();
        // Search for the next occurrence of the old pattern.
        int nPos = 0;
        int idxOld = 0;
        // Replaces every non-overlapping occurrence from left to right, e.g. "a LAN_i18N b" with
        // "ES" gives "a ES b".
        while ((idxOld = input.indexOf(oldPattern, nPos)) >= 0) {
            result.append(input.substring(nPos, idxOld));
            result.append(newPattern);
            // Repositioning after the replaced occurrence.
            nPos = idxOld + oldPattern.length();
        }
        // Appends the text after the last match; with no match the result equals the input.
        result.append(input.substring(nPos));
        return result.toString();
    }
    
    
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            // Open connections.
            try {
                // Reuses an open connection so preparing again does not take a second one from the
                // pool.
                if (conndbcensap == null)
                    conndbcensap = refPool.getConnection("dbcensap", "CENSAP_S6MODEL_LIST_NO");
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
            // Close connections.
            try {
                if (conndbcensap != null)
                    refPool.freeConnection("dbcensap", "CENSAP_S6MODEL_LIST_NO",
                                           conndbcensap);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the same connection is never handed back twice.
            conndbcensap = null;
        }
        return bOk;
    }
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1); // Result sets.
            // vArguments holds one block per query; this query's block must hold six strings.
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 6)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Numeric arguments arrive as strings, are parsed as double and truncated, so "12.9"
            // binds 12 and "1e3" binds 1000; a non-numeric or null string ends as error code -2.
            ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            ps.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
            ps.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue());
            ps.setString(4, (String)vQueryArgument.get(3));
            ps.setTimestamp(5, new java.sql.Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(4))).getTime()));
            ps.setTimestamp(6, new java.sql.Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(5))).getTime()));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_S6MODEL_LIST_NO");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Results are published only after the query succeeds; on failure getResults keeps the
            // previous vector, which is null before the first success.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // SQL errors map to code -1, errors raised here pass through unchanged, and anything
            // else, such as a number format or cast error, maps to -2.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
