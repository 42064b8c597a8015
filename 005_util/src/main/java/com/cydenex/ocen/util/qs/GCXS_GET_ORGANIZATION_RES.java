/*
 * Looks up one GCXS_ORGANIZATION row (id, code and name) by organization id, behind the
 * IExecutorMethod contract. The caller supplies arguments through init or the two-argument
 * execute, then runs execute. Each run closes the previous statement, prepares the SELECT on a
 * pooled or caller-given connection, binds the id and keeps the open ResultSet in vResultSet for
 * getResults and getResultSet. That ResultSet can only be read until the next execute or
 * closeStatements, because both close the statement that produced it.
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

public class GCXS_GET_ORGANIZATION_RES implements IExecutorMethod {
    
    /* Private Information */
    private String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    private Vector  vResultSet=null;
    /**
     * Once true it is never reset, so from then on openConnections and closeConnections leave
     * conndb alone and the caller owns that connection.
     */
    private boolean bSetConnection=false;
    private  PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndb = null;

    /**
    * Constructor 
    */
    public GCXS_GET_ORGANIZATION_RES(){
    }
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName, long lProfileId,String strLanguage,String strCountry){
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    /**
     * closeConnections runs before the flag is set, so a pooled connection still held is returned
     * to the pool rather than dropped. A null argument leaves the object in pooled mode.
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
     * A successful execute must have filled vResultSet first. The name must match exactly,
     * including case; any other name raises NameNotFoundException with code 13.
     */
    public  ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    
        if(strQueryName.equals("GCXS_GET_ORGANIZATION_RES")){
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        throw new NameNotFoundException(13L,strQueryName);
    }
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first releases the old statement and, in pooled mode, its connection, so
            // each run borrows a fresh connection.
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
            // The old statement is closed before the new arguments are stored, so if that close
            // throws, the previous arguments stay in place.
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
    // closeConnections resets strError, so the statement message is saved here and placed in front
    // of any connection message afterwards.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) throw new SQLException(strError);
    }
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
      // vArguments holds one argument block per query. This class runs one query, so any other
      // block count is code 6.
      if( vArguments.size() != 1 ){
       throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match");
      }

      if( ! openConnections() ) throw new SQLException(strError);
        String strPS0;

       StringBuffer sb0 = new StringBuffer( );
       sb0.append( "SELECT ORGANIZATION_ID " );
       sb0.append( ", ORGANIZATION_CODE " );
       sb0.append( ", ORGANIZATION_NAME " );
       sb0.append( " FROM GCXS_ORGANIZATION " );
       sb0.append( " WHERE ORGANIZATION_ID = ?" );
            strPS0 = sb0.toString( );

       // nBrowseMode becomes the ResultSet type, for example TYPE_SCROLL_INSENSITIVE for a
       // scrollable result. Concurrency is always read-only.
       ps0 = conndb.prepareStatement(strPS0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
       ps0.setMaxRows(0);
        }

        private boolean openConnections(){
            boolean bOk = true;

            strError = new String();
            if(!bSetConnection){
                try{
                    if(conndb==null) conndb = refPool.getConnection("db","GCXS_GET_ORGANIZATION_RES");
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
            if(!bSetConnection){
                try{
                      if(conndb!=null) refPool.freeConnection("db","GCXS_GET_ORGANIZATION_RES",conndb);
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
                if(vQueryArgument.size()!= 1){
                    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                }
                // The String is parsed as a double and truncated toward zero, so "42" and "42.9"
                // both bind 42. A non-numeric text or a non-String element ends as code -2 below.
                ps0.setLong(1,new Double( (String)vQueryArgument.get(0) ).longValue());

                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "GCXS_GET_ORGANIZATION_RES");
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0,vResultSetQuery);
            /* Query end --------------------------------------- */

                vResultSet = vResultSetAux;
                // vResultSet is replaced only after the query succeeds, so after a failed run it
                // still holds the previous entry.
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
