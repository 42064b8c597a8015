/*
 * Checks whether any non-deleted CENOPE_PTCC_COND_MEDIOS row has an ID_OT from a supplied list,
 * returning one row whose NUM_OTS is 1 when such a row exists and 0 otherwise. The list arrives as
 * a String array, which prepare hands to PatternTemplateSQL to build the statement text, so
 * executeQuerys binds nothing and only runs the statement. Callers run init (or the execute
 * overload that takes arguments) and then execute, which closes the previous statement and pooled
 * connection before preparing on a fresh or injected one.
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
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MTD_PTCC_COND_MED_VALIDAR_OT implements IExecutorMethod {
    
    private String strError = null;
    
    private String strMethodName = null;
    
    private Vector vArguments = null;
    
    /**
     * After execute, holds one entry containing the query name and its open ResultSet.
     */
    private Vector vResultSet = null;
    
    /**
     * When true, the injected connection is never taken from or given back to the pool.
     */
    private boolean bSetConnection = false;
    
    private String strLanguageUser = null;
    
    private PreparedStatement statement = null;
    
    private Pool refPool = Pool.getInstance();
    
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
           
        vArguments = vArgumentValues;
        
    }

    /**
     * The pooled connection is released before the flag is set, because closeConnections only
     * frees to the pool while bSetConnection is false.
     */
    public void setConnection(Connection conn) {
        if (conn!=null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    
    public java.util.Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0)); //int
        return vMaxNumberOfRecords;
    }
    
    /**
     * Reads vResultSet, so it needs a prior successful execute; other names raise
     * NameNotFoundException.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_COND_MED_VALIDAR_OT"))
            return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        else 
            throw new NameNotFoundException(13L, strQueryName);
    }
    
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try { 
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch(SQLException ex) { 
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * The new method name and arguments are stored after closing, so a later execute() reruns with
     * them.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch(SQLException ex) { 
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    public Vector getResults() {
        return vResultSet;
    }
    
    /**
     * The statement reference is dropped even if close fails. The connection is released even when
     * the close failed.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (statement!=null) statement.close();
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        statement = null;
        // closeConnections clears strError, so the statement error is kept here and placed before
        // the connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) {
            if (!bConnOk) throw new SQLException(strError);
        } else
            throw new SQLException(strError);
    }
    
    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // Only one argument block is accepted, matching the single query; inside it, exactly one
        // value is required.
        if (vArguments.size()!=1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if (!openConnections()) throw new SQLException(strError);
        // COUNT(*) over DUAL filtered by EXISTS always yields one row, 0 or 1, however many rows
        // match the IN list.
        String query = "SELECT COUNT(*) AS NUM_OTS FROM DUAL WHERE EXISTS ( SELECT 1   FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_OT IN (? ) AND FLG_DELETED =0)";
        
                
        
                query = replaceLanguage(query, "LAN_i18N", strLanguageUser);
        
        Vector vQueryArgument = (Vector)vArguments.get(0); //Notice that you need as much arguments as:
        // 1- prepared statement arguments "?" in 2- pattern arguments "$??" (this is in order to permit that in case 2-  you need the same argument more than one time)
        if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        boolean bArrayExpected = false;
        try {
            PatternTemplateSQL template = new PatternTemplateSQL(query);
            // Set just before the cast, so a ClassCastException from that cast reports code 11
            // (array expected), while one raised before this line reports 12.
            bArrayExpected = true;
            String[] aValues0 = (String[])vQueryArgument.get(0);
            // An empty array is rejected with code 19 before it reaches the template.
            if (aValues0.length==0) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // executeQuerys binds no parameters, so the statement runs with the text
            // getCompleteForm returns after this call.
            template.setArgumentArray(0, aValues0, 1);
            
            try {
                statement = conndbcenope.prepareStatement(template.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
                statement.setMaxRows(0);

            } catch (NotEnoughArgumentsException neaex) {
                // NotEnoughArgumentsException is rethrown as SQLException, which execute turns
                // into code -1.
                throw new SQLException(neaex.toString());
            }        
        } catch(ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected? "An array value" : "A primitive value") + " was expected");
        }
    }
    
    /**
     * Replaces each occurrence of oldPattern, left to right, with newPattern; for example
     * "LAN_i18N x" with "EN" gives "EN x". An empty pattern returns the input unchanged, because
     * indexOf of an empty string would match forever.
     */
    public static String replaceLanguage(String input, String oldPattern, String newPattern) 
    {
        if (oldPattern.equals("")) 
            return input;

        StringBuffer result = new StringBuffer();

        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = input.indexOf(oldPattern, startIdx)) >= 0) 
        {
            result.append(input.substring(startIdx, idxOld));
            result.append(newPattern);
            startIdx = idxOld + oldPattern.length();
        }
        result.append(input.substring(startIdx));
        return result.toString();
    }

    /**
     * Takes a connection from the "dbcenope" pool only when none was injected and none is held; a
     * failure returns false, with the message left in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try  {
                if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MTD_PTCC_COND_MED_VALIDAR_OT");
            } catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    /**
     * The field is cleared even if freeing fails, so the next open fetches a new connection.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try  {
                if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MTD_PTCC_COND_MED_VALIDAR_OT" ,conndbcenope);
            } catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }
    
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try {
            
            Vector vResultSetAux = new Vector(1);

   
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_COND_MED_VALIDAR_OT"); // nombre del ResultSet
            // The ResultSet stays open until the next execute or closeStatements closes the
            // statement.
            vResultSetQuery.add(1, statement.executeQuery());   // execute

            vResultSetAux.add(0, vResultSetQuery);
            
            vResultSet = vResultSetAux;
            return true;
        } catch(java.sql.SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(Exception ex) { 
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
        
    }

}
