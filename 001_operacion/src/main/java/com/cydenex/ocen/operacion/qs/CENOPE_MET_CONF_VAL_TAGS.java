/*
 * Runs one parameterised query that lists the distinct measure type and parameter codes configured
 * for a given element sequence id. Each row also carries a translated "type: param" label and a
 * configured description that falls back to that label when it is null. Callers call init and then
 * execute. Execute releases the previous statement and connection, builds the SQL with the user's
 * language substituted into the translation calls, binds the single numeric id, and stores the
 * ResultSet in vResultSet under the name CENOPE_QRY_CONF_VAL_TAGS. Connections come from the
 * shared Pool unless setConnection supplied one.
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

public class CENOPE_MET_CONF_VAL_TAGS implements IExecutorMethod {

    /**
     * Holds the messages of the last open or close step. openConnections and closeConnections
     * reset it to empty, so closeStatements saves it before calling them.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Argument blocks. prepare requires exactly one block, and executeQuerys expects that block to
     * be a Vector holding one String id.
     */
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, the connection belongs to the caller: openConnections and closeConnections skip
     * the pool, and nothing sets it back to false.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_CONF_VAL_TAGS() {
        super();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

        strMethodName = strMethod;
        // The language is upper-cased and each single quote is doubled, because prepare pastes it
        // inside a quoted SQL literal; for example, "es" becomes "ES". Only init sets this value,
        // so init must run before any execute.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {

        if (conn != null) {
            // Returns any pooled connection held so far before the flag is raised, since
            // closeConnections skips the pool afterwards.
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Holds a single entry 0, matching the setMaxRows(0) applied in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Needs a prior successful execute, because the first element of vResultSet is the [name,
        // ResultSet] pair built in executeQuerys. Any other name throws code 13.
        if (strQueryName.equals("CENOPE_QRY_CONF_VAL_TAGS")) return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first releases the previous run's statement and connection, and with JDBC
            // that also closes the previous ResultSet. A close failure surfaces as code -1, and
            // nothing is prepared.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // The method name and arguments are replaced here, but the language set by init is
            // kept.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes the statement first, then hands a pooled connection back. If closing the statement
     * fails, the connection step still runs. Either failure is thrown as an SQLException carrying
     * strError.
     */
    public void closeStatements() throws SQLException {
        strError = "";
        boolean bError = false;
        try {
            if (ps0 != null) ps0.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when the close failed, so a later call does not try to close the same
        // statement again.
        ps0 = null;
        // closeConnections resets strError, so the statement message is saved here and placed
        // first again afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) 
            if (bConnOk) 
                return;
            else throw new SQLException(strError);
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Throws code 6 unless there is exactly one argument block, matching the single query.
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections()) throw new SQLException(strError);

        String sQueryToken0  = "SELECT DISTINCT MEASURE.COD_TIPO_PARAM, " +
                               "  MEASURE.COD_PARAM, " +
                               "  (SELECT CENBDT_TRASLATE_TEXT(DES_TIPO_PARAM, 'LAN_i18N') " +
                               "FROM CENBDM_MEDIDAS_TIPO_PARAM " +
                               "WHERE COD_TIPO_PARAM = MEASURE.COD_TIPO_PARAM) " +
                               "  || ': ' || (SELECT CENBDT_TRASLATE_TEXT(DES_PARAM, 'LAN_i18N') " +
                               "FROM CENBDM_MEDIDAS_PARAM " +
                               "WHERE COD_PARAM = MEASURE.COD_PARAM) DES_PARAM, " +
                               "   NVL(MEASURE.DES_CONF_VAL,(SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_PARAM, 'LAN_i18N') " +
                               "FROM CENBDM_MEDIDAS_TIPO_PARAM " +
                               "WHERE COD_TIPO_PARAM = MEASURE.COD_TIPO_PARAM) " +
                               "||': '|| " +
                               "   (SELECT CENBDT_TRASLATE_TEXT (DES_PARAM, 'LAN_i18N') " +
                               "FROM CENBDM_MEDIDAS_PARAM " +
                               "WHERE COD_PARAM = MEASURE.COD_PARAM)) AS DES_PARAM_CONF " +
                               "   FROM CENOPE_CONF_VAL_MEASURES MEASURE " +
                               "   WHERE MEASURE.ID_SECUENCIAL_ELEMENTOS = ?";
        // Each 'LAN_i18N' placeholder inside the CENBDT_TRASLATE_TEXT calls becomes the user's
        // language, for example 'ES'.
        sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);                       
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);   
    }
    
    // Replaces every occurrence of aOldPattern in aInput with aNewPattern
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // An empty pattern would match at every index and never advance startIdx, so the input is
        // returned unchanged.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Scans left to right without overlaps because startIdx jumps past each match; replacing
        // "aa" by "b" in "aaa" gives "ba".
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
        strError = "";
        if (!bSetConnection) try {
            // Reuses a connection already held; otherwise it borrows one from the "dbcenope" pool,
            // tagged with this class name.
            if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CONF_VAL_TAGS");
        } catch (Exception excp) {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
        }
        return (bOk);
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = "";
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_CONF_VAL_TAGS", conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Dropped even when freeing failed, so the next openConnections borrows a fresh
            // connection.
            conndbcenope = null;
        }
        return (bOk);
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(1);
        
            Vector vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // The id string goes through Double, so "42" and "42.9" both bind 42. A non-numeric
            // string or a non-String value ends as code -2.
            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
                                 
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_CONF_VAL_TAGS");
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            // Assigned only after the query has run, so a failure leaves the previous vector in
            // place.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }   
    }
}
