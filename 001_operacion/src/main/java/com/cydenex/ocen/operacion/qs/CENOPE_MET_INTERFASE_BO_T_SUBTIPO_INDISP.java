/*
 * Runs one fixed query that lists cause rows updated in a recent window of days, each row a single
 * tab-joined string with its description translated into the user's language. Each execute closes
 * the previous statement and returns any pooled connection, then prepare checks the arguments,
 * opens a connection and builds the statement, and executeQuerys runs it and stores the result for
 * getResultSet and getResults. The connection, statement, error text and results are instance
 * fields reused across these calls.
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

public class CENOPE_MET_INTERFASE_BO_T_SUBTIPO_INDISP implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once setConnection supplies a connection; openConnections and closeConnections then
     * leave the pool alone, and nothing shown resets it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement psQuery = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_INTERFASE_BO_T_SUBTIPO_INDISP(){}

    /**
     * Only the method name, arguments and language are kept; a language of "es" is stored as "ES".
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        //Quotes are doubled because the language is placed inside an SQL literal
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        // Null is ignored; a pooled connection is freed while bSetConnection is still false, so it
        // goes back to the pool before being replaced.
        if(conn != null){
            closeConnections();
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
        // Reads slot 1 of the pair built by executeQuerys, so an execute must succeed first; any
        // other name gives error 13.
        if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_SUBTIPO_INDISP"))
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the old statement also closes, under JDBC, the result set handed out
            // earlier.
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
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        // closeConnections resets strError, so the statement message is saved first and put in
        // front afterwards; both failures reach one SQLException.
        strError = new String();
        boolean bError = false;
        try
        {
            if(psQuery != null) psQuery.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psQuery = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk) throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        String sQuery = null;
        
        // One argument block for the one query, and that block must be empty because the SQL has
        // no placeholders.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);
        // Keeps rows whose update_date lies between midnight N days ago and today's midnight, with
        // N taken from CENBDT_REF_COD_PARAM key 79; with N = 3 that is the three previous whole
        // days and nothing from later today. The LAN_i18N marker is then swapped for the language,
        // e.g. 'ES'.
        sQuery = "select id_causa ||chr(9)|| id_comun_modulos||chr(9)||CENBDT_TRASLATE_TEXT(DES_CAUSA, 'LAN_i18N')||chr(9)||TO_CHAR ( UPDATE_DATE , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) from cenope_comun_causa_inge_dege where update_date between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')";
        //Perform replace to parameters
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        Vector vQueryArgument = (Vector)vArguments.get(0);
        if(vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        boolean bArrayExpected = false;
        try
        {
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
            try {
                psQuery = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                psQuery.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        }
        catch(java.lang.ClassCastException ex)
        {
            // bArrayExpected is never set true here, so any ClassCastException reports code 12.
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Replaces every occurrence from left to right, e.g. ("a X b X", "X", "EN") gives "a EN b EN".
     * An empty pattern returns the input, since indexOf would otherwise match at the same index
     * forever.
     */
    public static String replaceLanguage ( String aInput, String aOldPattern, String aNewPattern )
    {
        if ( aOldPattern . equals ( "" ) )
        {
            return aInput;
        }
        StringBuffer result = new StringBuffer ();
        int startIdx = 0, idxOld = 0;
        while ( ( idxOld = aInput . indexOf ( aOldPattern, startIdx ) ) >= 0 )
         {
             result . append ( aInput . substring ( startIdx, idxOld ) );
             result . append ( aNewPattern );
             startIdx = idxOld + aOldPattern . length ();
         }
        result . append ( aInput . substring ( startIdx ) );
        return result . toString ();
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // A pooled connection is fetched only when the caller gave none and none is held; a
        // failure is logged in strError and returned as false for prepare to raise.
        if(!bSetConnection) {
            try {
                if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_SUBTIPO_INDISP");
          }catch(Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection) {
            try {
                if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_SUBTIPO_INDISP", conndbcenope);
            }catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
            // Nulled even if freeing fails, so the next open asks the pool again.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try{
            Vector vResultSetAux = null;
            Vector vResultSetQuery = null;
            vResultSetAux = new Vector(1);
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_SUBTIPO_INDISP");
            // Name then result set, the layout getResultSet reads; vResultSet changes only after
            // executeQuery succeeds, so a failure keeps the previous results.
            vResultSetQuery.add(1, psQuery.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }catch(java.sql.SQLException sqlex){
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }catch(java.lang.Exception ex){
            // SQL errors map to -1 and anything else to -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
