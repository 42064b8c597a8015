/*
 * Reads one GCXS_SYSTEM_PROFILE row, with profile id, code and name, for a given profile id.
 * Arguments arrive through init or the argument-taking execute. execute then recycles the
 * statement and connection, prepares the SELECT with the requested browse mode, binds the id and
 * saves the open ResultSet. The ResultSet stays tied to ps0 and conndb, so the caller has to
 * finish reading it before calling execute or closeStatements again. A connection given through
 * setConnection is used but never freed here; otherwise one is borrowed from the pool and returned
 * on every close.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GCXS_GET_PROFILE_RES implements IExecutorMethod {
    
    /* Private Information */
    private String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    private Vector  vResultSet=null;
    /**
     * This flag selects who owns conndb: false means pool-managed, true means caller-managed.
     * Nothing sets it back to false.
     */
    private boolean bSetConnection=false;
    private  PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndb = null;

    /**
    * Constructor 
    */
    public GCXS_GET_PROFILE_RES(){
    }
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName, long lProfileId,String strLanguage,String strCountry){
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    /**
     * Calling this mid-run swaps connections only after the pooled one is freed; ps0 is not closed
     * here and still refers to the old connection.
     */
    public void setConnection(Connection conn){
        if(conn!=null){
            closeConnections();
            conndb = conn;
            bSetConnection = true;
        }
    }
    public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords;

        vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only "GCXS_GET_PROFILE_RES" is accepted; other names give NameNotFoundException code 13.
     * vResultSet must already have been set by a successful execute.
     */
    public  ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    
        if(strQueryName.equals("GCXS_GET_PROFILE_RES")){
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        throw new NameNotFoundException(13L,strQueryName);
    }
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing before preparing keeps at most one statement and one borrowed connection
            // open per instance.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex){
            throw ex;
        } catch(SQLException ex){
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // If closing throws here, strMethodName and vArguments keep their old values because
            // the assignments below are never reached.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex){
            throw ex;
        } catch(SQLException ex){
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    public Vector getResults() {
            return vResultSet;
    }

    /**
     * Public so a caller can release the statement and pooled connection once it has read the
     * results. Any ResultSet obtained earlier is closed along with ps0.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
            try{
               if(ps0!=null) ps0.close();
            } catch(SQLException sqlex){
                strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                bError = true;
            }

        ps0 = null;
    // closeConnections overwrites strError, so the statement part is saved first and joined back
    // in front.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) throw new SQLException(strError);
    }
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
      // One argument block per query is required, and this class has exactly one query.
      if( vArguments.size() != 1 ){
       throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match");
      }

      if( ! openConnections() ) throw new SQLException(strError);
        String strPS0;

       StringBuffer sb0 = new StringBuffer( );
       sb0.append( "SELECT PROFILE_ID " );
        sb0.append( ", PROFILE_CODE ");
        sb0.append( ", PROFILE_NAME");
        sb0.append( " FROM GCXS_SYSTEM_PROFILE ");
        sb0.append( " WHERE PROFILE_ID = ?");
            strPS0 = sb0.toString( );

       // The browse mode goes straight into the ResultSet type; the result is never updatable.
       ps0 = conndb.prepareStatement(strPS0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
       ps0.setMaxRows(0);
        }

        private boolean openConnections(){
            boolean bOk = true;

            strError = new String();
            if(!bSetConnection){
                try{
                    if(conndb==null) conndb = refPool.getConnection("db","GCXS_GET_PROFILE_RES");
                } catch(Exception excp) {
                    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                    bOk = false;
                }
            }
            return bOk;
        }

        private boolean closeConnections() {
            boolean bOk = true;

            strError = new String();
            // With a caller-owned connection nothing is freed and conndb is kept.
            if(!bSetConnection){
                try{
                      if(conndb!=null) refPool.freeConnection("db","GCXS_GET_PROFILE_RES",conndb);
                } catch(Exception excp){
                    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                    bOk = false;
                }
                conndb = null;
            }
            return bOk;
        }

        private boolean executeQuerys() throws GcqsQuerySystemException {

            try {
                Vector vResultSetAux = new Vector(1);
                Vector vQueryArgument,vResultSetQuery;

            /* Query begin ------------------------------------- */

                vQueryArgument=(Vector)vArguments.get(0);
                // The block must contain exactly one value, the profile id, or code 1 is raised.
                if(vQueryArgument.size()!= 1){
                    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                }
                // Text like "3" or "3.0" binds 3. Text that is not a number throws
                // NumberFormatException, caught below as code -2.
                ps0.setLong(1,new Double( (String)vQueryArgument.get(0) ).longValue());

                vResultSetQuery = new Vector(2);
                // The query name is stored beside its ResultSet so the layout matches what
                // getResultSet indexes.
                vResultSetQuery.add(0, "GCXS_GET_PROFILE_RES");
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0,vResultSetQuery);
            /* Query end --------------------------------------- */

                vResultSet = vResultSetAux;
                return true;
            } catch(SQLException sqlex){
                throw new GcqsQuerySystemException(-1L, sqlex.toString());
            } catch(GcqsQuerySystemException ex){
                throw ex;
            } catch(Exception ex){
                throw new GcqsQuerySystemException(-2L, ex.toString());
            }
        }
}
