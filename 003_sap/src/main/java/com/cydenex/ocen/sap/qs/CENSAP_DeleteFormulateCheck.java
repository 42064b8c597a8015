/*
 * Checks whether a numeric formula code COD_FOR appears in any of four alarm tables, using one
 * UNION query against the dbcensap database. A caller sets the object up with init, and optionally
 * setConnection, then calls execute, which closes any previous statement, prepares the query and
 * runs it; the open ResultSet is read by name through getResultSet or through getResults. Every
 * branch selects the same bound code, so the result holds at most one row, and a row means the
 * code is referenced in at least one table. The connection is borrowed from the shared Pool in
 * prepare and returned in closeStatements, unless setConnection supplied one.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_DeleteFormulateCheck implements IExecutorMethod {
   
    /**
     * Error text of the last openConnections, closeConnections or closeStatements call; each of
     * them resets it before appending.
     */
    private String strError;
    private String strMethodName;
    private Vector  vArguments;
   
    /**
     * A single entry, a Vector of [query name, open ResultSet]; null until execute first succeeds.
     */
    private Vector vResultSet;
    
    /**
     * Set by setConnection; while true, the pool is never asked for or given back a connection, so
     * the caller keeps ownership of it.
     */
    private boolean bSetConnection;
    
    private PreparedStatement psVerifyFormula;
     
    private Pool refPool;
    private Connection   conndbcensap;
   
    
    
    public CENSAP_DeleteFormulateCheck() {
        strError = null;
        
        strMethodName = null;
        
        vArguments = null;
        
        vResultSet = null;
        
        bSetConnection = false;
        
        psVerifyFormula = null;
        
        refPool = Pool.getInstance();
        conndbcensap   = null;
    }
    
    /**
     * Only the method name and argument blocks are kept; the user, profile, language and country
     * values are ignored.
     */
    public void init(String strMethod, 
                     Vector vArgumentValues,
                     long lUserId, 
                     String strUserName,
                     long lProfileId,
                     String strLanguage,
                     String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    /**
     * A null connection is ignored; otherwise any pooled connection is returned first and the
     * given one is used from then on without ever being freed here.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }
    
    /**
     * A single zero entry, matching the single query.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
       vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Before a successful execute, vResultSet is null and this throws NullPointerException instead
     * of NameNotFoundException.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        //unknown query name: throw an exception
        if (strQueryName.equals("CENSAP_VERIFY_FORMULA_DELETE")) {
            return (java.sql.ResultSet) ( (Vector) vResultSet.get(0)).get(1);
        }
        throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
    }
    
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Closing first releases the previous statement and any pooled connection so repeated calls do
     * not leak them; prepare then borrows a fresh connection. SQLExceptions are rewrapped with
     * code -1.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException( -1L, ex.toString());
        }
    }
    
    public boolean execute(String strMethod, 
                           Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Same as execute(int), but first replaces the method name and argument blocks, which later
     * no-argument calls will reuse.
     */
    public boolean execute(String strMethod, 
                           Vector vArgumentsParam, 
                           int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod; 
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException( -1L, ex.toString());
        }
    }
    
    public java.util.Vector getResults() {
        return vResultSet;
    }
    
    /**
     * Closes the statement, then returns the connection even if that close failed, and throws one
     * SQLException carrying both error texts only after everything has been released.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        
        try {
            if (psVerifyFormula != null) {
                psVerifyFormula.close();
            }
        }
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psVerifyFormula = null;
        
        // closeConnections resets strError, so the statement error is saved here and put back in
        // front of its own.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }
    
    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
        
        String sQueryTemp;
       
        
        // Exactly one argument block is required, matching the one query.
        if (vArguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // Request Connections
        if (!openConnections()) throw new SQLException(strError);
        
        psVerifyFormula = null;
        // All four placeholders receive the same code; UNION drops duplicate rows, so a code found
        // in several tables still yields one row.
        sQueryTemp = "SELECT COD_FOR "+
                     "FROM CENSAP_ALARMAS_HIS "+
                     "WHERE COD_FOR = ? "+
                     "  UNION "+
                     "  SELECT COD_FOR "+
                     "FROM CENSAP_ALARMS_FORMULA "+
                     "WHERE COD_FOR = ? "+
                     "  UNION "+
                     "  SELECT COD_FOR "+
                     "FROM CENSAP_ALARMAS_VAR_MED "+ 
                     "WHERE COD_FOR = ? "+
                     "  UNION "+
                     "  SELECT COD_FOR "+
                     "FROM CENSAP_ALARMAS_VAR_FOR_DEF "+
                     "WHERE COD_FOR = ?";   
        psVerifyFormula = conndbcensap.prepareStatement(sQueryTemp,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
        psVerifyFormula.setMaxRows(0);
        
    }
    
    /**
     * Borrows from the pool only when no caller connection is set and none is held yet; a pool
     * failure is recorded in strError and reported as false, which prepare turns into an
     * SQLException.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcensap == null) {
                    conndbcensap = refPool.getConnection("dbcensap", "CENSAP_DeleteFormulateCheck");
                }
            }
            catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    /**
     * Returns a pooled connection and clears the field even when freeing fails; with a
     * caller-supplied connection it does nothing and reports success.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcensap != null) {
                    refPool.freeConnection("dbcensap", "CENSAP_DeleteFormulateCheck", conndbcensap);
                }
            }
            catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcensap   = null;
        }
        return bOk;
    }
    
    /**
     * Results are built in a local Vector that replaces vResultSet only after the query succeeds,
     * so a failure leaves vResultSet as it was.
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        
        
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;
            Vector vQueryArgument;
            
            vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
            // The single argument is a numeric string parsed as double and truncated toward zero,
            // so 15 gives 15 and 15.8 gives 15; the same value is parsed again for each of the
            // four bindings.
            psVerifyFormula.setLong(1,(new Double((String) vQueryArgument.get(0))).longValue());
            psVerifyFormula.setLong(2,(new Double((String) vQueryArgument.get(0))).longValue());
            psVerifyFormula.setLong(3,(new Double((String) vQueryArgument.get(0))).longValue());
            psVerifyFormula.setLong(4,(new Double((String) vQueryArgument.get(0))).longValue());
            //Add query result to result set
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_VERIFY_FORMULA_DELETE");
            vResultSetQuery.add(1, psVerifyFormula.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            
            return true;
        }
        catch (SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException( -1L, sqlex.toString());
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new isf.util.GcqsQuerySystemException( -2L, ex.toString());
        }
    }
    
    
}
