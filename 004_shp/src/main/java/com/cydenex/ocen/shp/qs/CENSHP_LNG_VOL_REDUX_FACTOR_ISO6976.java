/*
 * Serves a fixed seven-row table of eighteen numeric factor columns through the query-system
 * executor interface, and takes no query arguments. A caller stores the method name and argument
 * blocks with init or the three-parameter execute, and may hand in its own connection with
 * setConnection. Each execute closes the previous statement, returns any pooled connection,
 * borrows one again, prepares the literal query and runs it. The ResultSet is stored under the
 * class name for getResultSet or getResults, and closeStatements releases the statement and the
 * pooled connection once the results have been read.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_LNG_VOL_REDUX_FACTOR_ISO6976 implements IExecutorMethod{
    /**
     * Error text for the current open or close step; openConnections, closeConnections and
     * closeStatements each reset it before appending, and closeStatements joins the statement and
     * connection messages.
     */
    private String strError = null;
    
    
    private String strMethodName = null;
    
    
    /**
     * Argument blocks, one Vector per query; with this single query it must hold exactly one
     * block, and that block must be empty because the SQL has no parameters.
     */
    private Vector vArguments = null;
    
    
    /**
     * Built by executeQuerys as one entry, itself a two-element Vector of query name and
     * ResultSet; null until the first successful execute.
     */
    private Vector vResultSet = null;
    
    
    // Data base connections variables
    private boolean bSetConnection = false;
    
    
    
    /**
     * The only statement; it is closed and replaced on every execute, and by JDBC closing it also
     * closes any ResultSet handed out from it earlier.
     */
    private PreparedStatement ps0 = null;
    
    
    // Data base resources  (systems)
    private Pool refPool = Pool. getInstance();
    
    /**
     * Either borrowed from the pool under key dbcenshp or supplied through setConnection, and in
     * the second case this class never returns it to the pool.
     */
    private Connection conndbcenshp = null;
    
    /**
     * Only the method name and argument blocks are kept; the user, profile and locale parameters
     * are not stored.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    /**
     * A null argument is ignored. Otherwise a pooled connection still held goes back to the pool
     * first, then bSetConnection is raised so openConnections and closeConnections leave the pool
     * alone from then on.
     */
    public void setConnection(java.sql.Connection conn){
        if(conn!=null){
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }
    
    
    /**
     * One entry per query and this class has one query; the 0 matches the setMaxRows(0) applied in
     * prepare.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    
    
    
    /**
    * Returns the ResultSet associated with the argument name (name of the Query)
    */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        // Works only after a successful execute, since vResultSet is null until then; the name
        // must equal the class name exactly, otherwise error code 13 is raised.
        if(strQueryName.equals("CENSHP_LNG_VOL_REDUX_FACTOR_ISO6976"))
            return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        
        throw new NameNotFoundException(13, strQueryName);
    }
    
    
    public boolean  execute() throws isf.util.GcqsQuerySystemException {
        // Forward-only browsing is the default, and the method name and arguments stored by init
        // are reused.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean  execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try{
            // Closing first also returns a pooled connection, so openConnections in prepare
            // borrows a fresh one on every run.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){throw ex;}
        catch(SQLException ex){throw new GcqsQuerySystemException(-1, ex.toString());}
    }
    
    
    public boolean  execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean  execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try{
            // Cleanup runs before the new arguments are stored, so if it throws, the earlier
            // arguments stay in place.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){throw ex;}
        catch(SQLException ex){throw new GcqsQuerySystemException(-1, ex.toString());}
    }
    
    public java.util.Vector getResults(){
        return vResultSet;
    }
    
    
    
    public void closeStatements() throws SQLException{
        // Statement and connection errors are collected rather than thrown at once, so a failure
        // on one does not stop the other from being released.
        strError = new String();
        boolean bError = false;
        
        
        try{ if(ps0 != null)ps0.close(); }catch (java.sql.SQLException sqlex){strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
        // Cleared even when close failed, so a failed statement is never closed a second time.
        ps0 = null;
        
        // closeConnections resets strError, so the statement message is saved here and put back in
        // front of the connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Raised only after both steps, so the pooled connection is already released when this
        // throws. Apart from setConnection, this is the only place a pooled connection goes back
        // to the pool, so it should be called after the last results have been read.
        if(bError || !bConnOk)
            throw new SQLException(strError);
    }
    
    
        private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
            // One argument block per query; any other count raises code 6 before a connection is
            // taken.
            if(vArguments.size()!=1)
                throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
            
            // strError holds only the pool error here, because openConnections resets it.
            if(!openConnections())
                throw new SQLException(strError);
            
            // Constant factor table, rows returned in NumOrder
            ps0 = conndbcenshp. prepareStatement("select FactorK1T1 ,   FactorK1T2 ,   FactorK1T3 ,   FactorK1T4 ,   FactorK1T5 ,   FactorK1T6 ,   FactorK1T7 ,   FactorK1T8 ,   FactorK1T9 ,   FactorK2T1 ,   FactorK2T2 ,   FactorK2T3 ,   FactorK2T4 ,   FactorK2T5 ,   FactorK2T6 ,   FactorK2T7 ,   FactorK2T8 ,   FactorK2T9   from ( select -0.00001 as FactorK1T1 , -0.00001 as FactorK1T2 , -0.00001 as FactorK1T3 , -0.00001 as FactorK1T4 , -0.00001 as FactorK1T5 , -0.00001 as FactorK1T6 , -0.00001 as FactorK1T7 , 0.00001 as FactorK1T8 , -0.00001 as FactorK1T9 , 0 as FactorK2T1 , -0.00001 as FactorK2T2 , -0.00001 as FactorK2T3 , -0.00001 as FactorK2T4 , -0.00002 as FactorK2T5 , -0.00003 as FactorK2T6 , -0.00004 as FactorK2T7 , -0.00005 as FactorK2T8 , -0.00007 as FactorK2T9 , 1 as NumOrder from dual union all   select 0.00013 as FactorK1T1 , 0.00015 as FactorK1T2 , 0.00016 as FactorK1T3 , 0.00018 as FactorK1T4 , 0.00021 as FactorK1T5 , 0.00024 as FactorK1T6 , 0.00028 as FactorK1T7 , 0.00033 as FactorK1T8 , 0.00038 as FactorK1T9 , 0.00011 as FactorK2T1 , 0.00015 as FactorK2T2 , 0.00021 as FactorK2T3 , 0.00029 as FactorK2T4 , 0.00046 as FactorK2T5 , 0.00068 as FactorK2T6 , 0.00091 as FactorK2T7 , 0.00121 as FactorK2T8 , 0.0016 as FactorK2T9 , 2 as NumOrder from dual union all   select 0.00025 as FactorK1T1 , 0.00029 as FactorK1T2 , 0.00033 as FactorK1T3 , 0.00037 as FactorK1T4 , 0.00041 as FactorK1T5 , 0.00047 as FactorK1T6 , 0.00056 as FactorK1T7 , 0.00066 as FactorK1T8 , 0.00076 as FactorK1T9 , 0.00026 as FactorK2T1 , 0.00032 as FactorK2T2 , 0.00039 as FactorK2T3 , 0.00053 as FactorK2T4 , 0.00067 as FactorK2T5 , 0.00084 as FactorK2T6 , 0.00105 as FactorK2T7 , 0.00134 as FactorK2T8 , 0.0018 as FactorK2T9 , 3 as NumOrder from dual union all   select 0.00037 as FactorK1T1 , 0.00041 as FactorK1T2 , 0.00045 as FactorK1T3 , 0.00051 as FactorK1T4 , 0.00058 as FactorK1T5 , 0.00067 as FactorK1T6 , 0.00076 as FactorK1T7 , 0.00087 as FactorK1T8 , 0.00101 as FactorK1T9 , 0.0004 as FactorK2T1 , 0.00047 as FactorK2T2 , 0.00057 as FactorK2T3 , 0.00071 as FactorK2T4 , 0.00088 as FactorK2T5 , 0.00113 as FactorK2T6 , 0.00139 as FactorK2T7 , 0.00176 as FactorK2T8 , 0.00222 as FactorK2T9 , 4 as NumOrder from dual union all   select 0.00047 as FactorK1T1 , 0.00052 as FactorK1T2 , 0.00059 as FactorK1T3 , 0.00067 as FactorK1T4 , 0.00076 as FactorK1T5 , 0.00086 as FactorK1T6 , 0.00098 as FactorK1T7 , 0.0011 as FactorK1T8 , 0.0013 as FactorK1T9 , 0.00056 as FactorK2T1 , 0.00062 as FactorK2T2 , 0.00071 as FactorK2T3 , 0.00086 as FactorK2T4 , 0.00106 as FactorK2T5 , 0.00133 as FactorK2T6 , 0.00162 as FactorK2T7 , 0.00203 as FactorK2T8 , 0.00245 as FactorK2T9 , 5 as NumOrder from dual union all   select 0.00088 as FactorK1T1 , 0.001 as FactorK1T2 , 0.00112 as FactorK1T3 , 0.00125 as FactorK1T4 , 0.00141 as FactorK1T5 , 0.00158 as FactorK1T6 , 0.00178 as FactorK1T7 , 0.002 as FactorK1T8 , 0.00227 as FactorK1T9 , 0.00107 as FactorK2T1 , 0.00122 as FactorK2T2 , 0.00138 as FactorK2T3 , 0.00161 as FactorK2T4 , 0.00189 as FactorK2T5 , 0.00228 as FactorK2T6 , 0.00273 as FactorK2T7 , 0.00329 as FactorK2T8 , 0.00397 as FactorK2T9 , 6 as NumOrder from dual union all   select 0.00116 as FactorK1T1 , 0.00129 as FactorK1T2 , 0.00143 as FactorK1T3 , 0.0016 as FactorK1T4 , 0.00179 as FactorK1T5 , 0.002 as FactorK1T6 , 0.00224 as FactorK1T7 , 0.00251 as FactorK1T8 , 0.00283 as FactorK1T9 , 0.00122 as FactorK2T1 , 0.00168 as FactorK2T2 , 0.00193 as FactorK2T3 , 0.00224 as FactorK2T4 , 0.00263 as FactorK2T5 , 0.00312 as FactorK2T6 , 0.00372 as FactorK2T7 , 0.00445 as FactorK2T8 , 0.00534 as FactorK2T9 , 7 as NumOrder from dual    ) order by NumOrder" , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // By JDBC, zero means no row limit, so all seven rows are returned.
            ps0.setMaxRows(0);
            
        }
        
        
        private boolean openConnections(){
            boolean bOk = true;
            strError = new String();
            
            
            // With a caller-supplied connection nothing is done and the result is true.
            if(!bSetConnection){
                // A connection already held is kept; only a null one is borrowed, tagged with the
                // class name.
                try{ if(conndbcenshp == null)conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LNG_VOL_REDUX_FACTOR_ISO6976"); }
                catch (Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
            }
            return bOk;
        }
        
        
        private boolean closeConnections(){
            boolean bOk = true;
            strError = new String();
            
            
            // A caller-supplied connection is neither freed nor cleared.
            if(!bSetConnection){
                try{ if(conndbcenshp != null)refPool.freeConnection("dbcenshp", "CENSHP_LNG_VOL_REDUX_FACTOR_ISO6976", conndbcenshp); }
                catch (Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
                // Nulled even if freeing failed, so the next openConnections borrows a new one.
                conndbcenshp = null;
            }
            return bOk;
        }
        
        
        private boolean executeQuerys() throws GcqsQuerySystemException{
            // SQL errors map to code -1, the argument check's own code passes through, and any
            // other exception maps to -2.
            try{
                Vector vResultSetAux = new Vector(1);
                Vector vQueryArgument = new Vector();
                Vector vResultSetQuery = new Vector(2);
                
                // Only the first block is read; a block that is not a Vector fails the cast and is
                // reported as code -2.
                vQueryArgument = (Vector)vArguments.get(0);
                // The SQL has no placeholders, so the block must be empty; otherwise code 1.
                if(vQueryArgument.size()!=0)
                    throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENSHP_LNG_VOL_REDUX_FACTOR_ISO6976");
                // The ResultSet stays open and belongs to ps0, which closes it on the next execute
                // or closeStatements.
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
                // Replaced only after the query has run, so a failure leaves the previous
                // structure unchanged.
                vResultSet = vResultSetAux;
                
                return true;
            }
            catch (SQLException sqlex){throw new GcqsQuerySystemException(-1, sqlex.toString());}
            catch (GcqsQuerySystemException ex){throw ex;}
            catch (Exception ex){throw new GcqsQuerySystemException(-2, ex.toString());}
        }
    }
