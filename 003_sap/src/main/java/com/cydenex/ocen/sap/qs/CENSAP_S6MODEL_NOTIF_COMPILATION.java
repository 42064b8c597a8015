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

/**
 *
 * Executor of the CENSAP_S6MODEL_NOTIF_EMAIL_ADDR and
 * CENSAP_S6MODEL_NOTIF_MODEL_DATA queries.
 *
 */
public class CENSAP_S6MODEL_NOTIF_COMPILATION implements IExecutorMethod {
    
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
    // It corresponds to QueryId=CENSAP_S6MODEL_NOTIF_EMAIL_ADDR.
    private PreparedStatement ps = null;
    // It corresponds to QueryId=CENSAP_S6MODEL_NOTIF_MODEL_DATA.
    private PreparedStatement psModelData = null;
    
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
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }
    /**
     *
     * This method is used to give the client the server connection to the
     * database access.
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored. Once one is given, bSetConnection stays true, so the pool
        // is no longer used and closing leaves that connection open for its owner.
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
        // One entry per query, in the same order as the result sets; 0 means no limit.
        Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0, new Integer(0)); // Query CENSAP_S6MODEL_NOTIF_EMAIL_ADDR
        vMaxNumberOfRecords.add(1, new Integer(0)); // Query CENSAP_S6MODEL_NOTIF_MODEL_DATA
        return vMaxNumberOfRecords;
    }
    /**
     *
     * This method permits to read the result-sets of the ECM method queries.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Index 0 holds the email result and index 1 the model data result, matching the order in
        // executeQuerys; before a successful execute vResultSet is null and this throws
        // NullPointerException.
        if (strQueryName.equals("CENSAP_S6MODEL_NOTIF_EMAIL_ADDR"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else if (strQueryName.equals("CENSAP_S6MODEL_NOTIF_MODEL_DATA"))
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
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
        // Each statement is closed in its own try, so a failure on the first still lets the second
        // be closed.
        try {
            if (psModelData != null)
                psModelData.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code="
                     + sqlex.getErrorCode() + ", State="
                     + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psModelData = null;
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
        if (vArguments.size() != 2)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // It opens all the connections.
        if (!openConnections())
            throw new SQLException(strError);
        // Collects the recipients of one configuration from three kinds of CENSAP_CONF_S6_NOTIF
        // rows: a direct address id, a mail group whose members are listed, or a free-text EMAIL.
        // A row with more than one of the three set matches no branch, and a row with none set
        // yields a null EMAIL from the third branch. UNION ALL keeps duplicates, so an address
        // reached both directly and through a group comes back twice.
        String sQuery =  "SELECT C.DIRECCION_CORREO AS EMAIL "
                         + "  FROM    CENBDT_CORREO_ELECTRONICO C, "
                         + "   CENSAP_CONF_S6_NOTIF N "
                         + "  WHERE N.ID_CONF = ? AND "
                         + "   N.ID_CORREO_ELECTRONICO = C.ID_CORREO_ELECTRONICO AND "
                         + "   N.ID_CORREO_GRUPO IS NULL AND "
                         + "   N.EMAIL IS NULL "
                         + "  UNION ALL "
                         + "  SELECT C.DIRECCION_CORREO AS EMAIL "
                         + "  FROM    CENBDT_CORREO_ELECTRONICO C, "
                         + "   CENBDT_CORREO_GRUPOS_DET G, "
                         + "   CENSAP_CONF_S6_NOTIF N "
                         + "  WHERE N.ID_CONF = ? AND "
                         + "   C.ID_CORREO_ELECTRONICO = G.ID_CORREO_ELECTRONICO AND "
                         + "   G.ID_CORREO_GRUPO = N.ID_CORREO_GRUPO AND "
                         + "   N.ID_CORREO_ELECTRONICO IS NULL AND "
                         + "   N.EMAIL IS NULL "
                         + "  UNION ALL "
                         + "  SELECT N.EMAIL "
                         + "  FROM CENSAP_CONF_S6_NOTIF N "
                         + "  WHERE N.ID_CONF = ? AND "
                         + "   N.ID_CORREO_ELECTRONICO IS NULL AND "
                         + "   N.ID_CORREO_GRUPO IS NULL ";
        sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser); 
        ps = conndbcensap.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0); // 0 indicates that there is no maximum
        // The language is spliced into the SQL text as a quoted literal, so "es" becomes 'ES' once
        // init has uppercased it. FECHA comes back as text in DD/MM/YYYY form, not as a date.
        String sQueryModelData = "SELECT    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = C.ID_SECUENCIAL_ELEMENTOS) AS ELEM, "
                    + "   C.NAME AS NAME, "
                    + "  CENBDT_TRASLATE_VIEWID('A29', 'DES', C.TIPO_INFORME, 'LAN_i18N') AS TIPO, "
                    + "   TO_CHAR(M.CREATE_DATE, 'DD/MM/YYYY') AS FECHA, "
                    + "   M.USER_REPORT AS USR "
                    + "   FROM    CENSAP_CONF_S6 C, "
                    + "   CENSAP_MODEL_S6 M "
                    + "   WHERE C.ID_CONF = M.ID_CONF AND M.ID_MODEL = ?";

        // The report type description is translated into the user's language.
        sQueryModelData = replaceLanguage(sQueryModelData,"LAN_i18N",strLanguageUser);
        // Both statements share the one connection, so releasing it ends both.
        psModelData = conndbcensap.prepareStatement(sQueryModelData, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psModelData.setMaxRows(0); // 0 indicates that there is no maximum
        
    }
    /**
    * MEtodo che sostituisce in una stringa una una sottostringa da una lingua fissa con una dinamica in base al filtro applicato.
    *
    * @param input stringa sorgente da effettuare la sostituzione pari a :"LAN_i18N"
    * @param oldPattern sottostringa di default che è stata sostituita per il filtro
    * @param newPattern stringa che è stata sostituita per il filtro
    *
    * @return String stringa sorgente con il valore del filtro sostituita.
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
        // Replaces every non-overlapping occurrence from left to right, e.g. "'LAN_i18N'" with
        // "ES" gives "'ES'".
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
                    conndbcensap = refPool.getConnection("dbcensap", "CENSAP_S6MODEL_NOTIF_COMPILATION");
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
                    refPool.freeConnection("dbcensap", "CENSAP_S6MODEL_NOTIF_COMPILATION",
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
            Vector vResultSetAux = new Vector(2); // Result sets.
            // Two blocks are required, in query order: block 0 holds the configuration id and
            // block 1 the model id, each as a single numeric string.
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // The same configuration id is used by the three parts of the union.
            ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            ps.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
            ps.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_S6MODEL_NOTIF_EMAIL_ADDR");
            // The email query runs before the second block is checked; if that block is invalid,
            // this result set stays open and vResultSet keeps its previous value.
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            Vector vQueryArgument1 = (Vector)vArguments.get(1);
            if (vQueryArgument1.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Parsed as double and truncated like the configuration id, so "42.0" binds 42; a
            // non-numeric string ends as error code -2.
            psModelData.setLong(1, (new Double((String)vQueryArgument1.get(0))).longValue());
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENSAP_S6MODEL_NOTIF_MODEL_DATA");
            vResultSetQuery1.add(1, psModelData.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            // Published only after both queries succeed, so a failure leaves the previous results
            // in place.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // SQL errors map to code -1, errors raised here pass through unchanged, and anything
            // else, such as a number format or cast error, maps to -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
