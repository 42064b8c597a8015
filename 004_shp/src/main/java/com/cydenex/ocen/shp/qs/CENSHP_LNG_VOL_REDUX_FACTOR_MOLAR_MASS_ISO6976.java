/*
 * Serves a fixed seven-row MolarMass table through the query-system executor interface, and takes
 * no query arguments. init or the three-parameter execute stores the argument blocks, and
 * setConnection may replace pooled access with the caller's own connection. Every execute closes
 * the old statement, frees any pooled connection, borrows one again, prepares the literal query
 * and keeps its ResultSet under the class name for getResultSet or getResults. closeStatements
 * frees the statement and pooled connection after the results are read.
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

public class CENSHP_LNG_VOL_REDUX_FACTOR_MOLAR_MASS_ISO6976 implements IExecutorMethod{
    private String strError = null;
    
    
    private String strMethodName = null;
    
    
    /**
     * One block per query; this class runs one query with no parameters, so it expects a single
     * empty block.
     */
    private Vector vArguments = null;
    
    
    /**
     * One entry: a Vector of query name and open ResultSet; null before the first successful
     * execute.
     */
    private Vector vResultSet = null;
    
    
    // Data base connections variables
    private boolean bSetConnection = false;
    
    
    
    /**
     * Closed and rebuilt on each execute, which by JDBC also closes its earlier ResultSet.
     */
    private PreparedStatement ps0 = null;
    
    
    // Data base resources  (systems)
    private Pool refPool = Pool. getInstance();
    
    /**
     * Borrowed under key dbcenshp, or the caller's connection after setConnection, which is then
     * never freed here.
     */
    private Connection conndbcenshp = null;
    
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    /**
     * Null is ignored; otherwise a held pooled connection is freed before bSetConnection stops all
     * pool use.
     */
    public void setConnection(java.sql.Connection conn){
        if(conn!=null){
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }
    
    
    /**
     * One value for the one query, 0 like the setMaxRows(0) in prepare.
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
        // vResultSet is null until an execute succeeds; names other than the class name raise code
        // 13.
        if(strQueryName.equals("CENSHP_LNG_VOL_REDUX_FACTOR_MOLAR_MASS_ISO6976"))
            return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        
        throw new NameNotFoundException(13, strQueryName);
    }
    
    
    public boolean  execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean  execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try{
            // Also frees a pooled connection, so prepare borrows again each time.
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
            // A cleanup failure leaves the earlier method name and arguments stored.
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
        // Both close steps always run, and their messages are joined before a single SQLException
        // is thrown.
        strError = new String();
        boolean bError = false;
        
        
        try{ if(ps0 != null)ps0.close(); }catch (java.sql.SQLException sqlex){strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
        ps0 = null;
        
        // closeConnections resets strError, so the statement message is kept here.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
            throw new SQLException(strError);
    }
    
    
        private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
            if(vArguments.size()!=1)
                throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
            
            if(!openConnections())
                throw new SQLException(strError);
            
            // Constant molar mass table, rows returned in NumOrder
            ps0 = conndbcenshp. prepareStatement("select MolarMass   from ( select 16 as MolarMass , 1 as NumOrder from dual union all   select 17 as MolarMass , 2 as NumOrder from dual union all   select 18 as MolarMass , 3 as NumOrder from dual union all   select 19 as MolarMass , 4 as NumOrder from dual union all   select 20 as MolarMass , 5 as NumOrder from dual union all   select 25 as MolarMass , 6 as NumOrder from dual union all   select 30 as MolarMass , 7 as NumOrder from dual    ) order by NumOrder" , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // Under JDBC, zero lifts the row limit.
            ps0.setMaxRows(0);
            
        }
        
        
        private boolean openConnections(){
            boolean bOk = true;
            strError = new String();
            
            
            if(!bSetConnection){
                // Only a null connection is replaced by a pooled one tagged with the class name.
                try{ if(conndbcenshp == null)conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LNG_VOL_REDUX_FACTOR_MOLAR_MASS_ISO6976"); }
                catch (Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
            }
            return bOk;
        }
        
        
        private boolean closeConnections(){
            boolean bOk = true;
            strError = new String();
            
            
            if(!bSetConnection){
                try{ if(conndbcenshp != null)refPool.freeConnection("dbcenshp", "CENSHP_LNG_VOL_REDUX_FACTOR_MOLAR_MASS_ISO6976", conndbcenshp); }
                catch (Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
                // Cleared even when freeing failed, so a new connection is borrowed next time.
                conndbcenshp = null;
            }
            return bOk;
        }
        
        
        private boolean executeQuerys() throws GcqsQuerySystemException{
            try{
                Vector vResultSetAux = new Vector(1);
                Vector vQueryArgument = new Vector();
                Vector vResultSetQuery = new Vector(2);
                
                // A block that is not a Vector fails the cast and becomes code -2.
                vQueryArgument = (Vector)vArguments.get(0);
                // Any value in the block raises code 1, as the query has no placeholders.
                if(vQueryArgument.size()!=0)
                    throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENSHP_LNG_VOL_REDUX_FACTOR_MOLAR_MASS_ISO6976");
                // The ResultSet stays open until ps0 is closed by the next execute or
                // closeStatements.
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
                // Assigned only after the query ran, so a failure keeps the previous structure.
                vResultSet = vResultSetAux;
                
                return true;
            }
            catch (SQLException sqlex){throw new GcqsQuerySystemException(-1, sqlex.toString());}
            catch (GcqsQuerySystemException ex){throw ex;}
            catch (Exception ex){throw new GcqsQuerySystemException(-2, ex.toString());}
        }
    }
