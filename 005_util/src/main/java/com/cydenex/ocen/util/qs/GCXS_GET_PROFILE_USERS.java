/*
 * Lists the users (user id and user code) of one system who hold a given profile in that same
 * system. The query joins GCXS_USERS_SHADOW to GCXS_SYSTEMS_USER and keeps a user only if
 * GCXS_SYSTEM_USERS_PROFILE has a row for that system, user and profile. It follows the same cycle
 * as the other executors: arguments via init or execute, close of the prior statement and
 * connection, prepare, bind, run, and keep the open ResultSet for getResultSet. Unlike the others,
 * its single argument block carries two values, system id then profile id.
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

public class GCXS_GET_PROFILE_USERS implements IExecutorMethod {
    
    /* Private Information */
    private String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    private Vector  vResultSet=null;
    /**
     * Set only by setConnection with a non-null connection, and never cleared; while true, the
     * pool is neither asked for nor given back a connection.
     */
    private boolean bSetConnection=false;
    private  PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndb = null;

    /**
    * Constructor 
    */
    public GCXS_GET_PROFILE_USERS(){
    }
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName, long lProfileId,String strLanguage,String strCountry){
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    /**
     * Any pooled connection is handed back first, then the caller's connection takes its place for
     * all later runs.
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
     * Valid only after execute succeeded; the only name it recognises is "GCXS_GET_PROFILE_USERS"
     * (code 13 otherwise).
     */
    public  ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    
        if(strQueryName.equals("GCXS_GET_PROFILE_USERS")){
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        throw new NameNotFoundException(13L,strQueryName);
    }
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Every run reopens the statement, so the query text is rebuilt and reprepared on each call.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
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
     * Runs on every execute and may also be called directly once the rows have been read; the
     * statement close and the connection release are both attempted before any error is thrown.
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
    // The statement error is saved because closeConnections begins by resetting strError.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) throw new SQLException(strError);
    }
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
      if( vArguments.size() != 1 ){
       throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match");
      }

      if( ! openConnections() ) throw new SQLException(strError);
        String strPS0;

       StringBuffer sb0 = new StringBuffer( );
       // Placeholder 1 is the system id and placeholder 2 the profile id, matching the binding
       // order in executeQuerys.
       sb0.append( "SELECT US.USER_ID " );
       sb0.append( ", US.RACF_USERS_CODE " );
       sb0.append( "FROM GCXS_USERS_SHADOW US " );
       sb0.append( ", GCXS_SYSTEMS_USER SU " );
       sb0.append( "WHERE SU.SYSTEM_ID = ? " );
       sb0.append( "AND SU.USER_ID = US.USER_ID " );
       // EXISTS keeps each user row once, even if several profile rows matched, and only when the
       // user holds the requested profile in the same system as the outer row.
       sb0.append( "AND EXISTS  ");
        sb0.append( "( SELECT * FROM GCXS_SYSTEM_USERS_PROFILE SUP ");
        sb0.append( "WHERE SU.SYSTEM_ID = SUP.SYSTEM_ID ");
        sb0.append( "AND SU.USER_ID = SUP.USER_ID ");
        sb0.append( "AND SUP.PROFILE_ID=? )");
            strPS0 = sb0.toString( );

       ps0 = conndb.prepareStatement(strPS0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
       // A max-rows value of zero leaves the row count unlimited.
       ps0.setMaxRows(0);
        }

        private boolean openConnections(){
            boolean bOk = true;

            strError = new String();
            if(!bSetConnection){
                try{
                    // A connection is borrowed only when none is held, which is always the case
                    // after closeStatements in pooled mode.
                    if(conndb==null) conndb = refPool.getConnection("db","GCXS_GET_PROFILE_USERS");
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
                      if(conndb!=null) refPool.freeConnection("db","GCXS_GET_PROFILE_USERS",conndb);
                } catch(Exception excp){
                    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                    bOk = false;
                }
                // Nulling it here makes the next openConnections borrow a fresh connection.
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
                // Exactly two values are required; for example ["7","3"] selects users of system 7
                // holding profile 3, and a block of one or three values is code 1.
                if(vQueryArgument.size()!= 2){
                    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                }
                ps0.setLong(1,new Double( (String)vQueryArgument.get(0) ).longValue());
                // Both values go through the double parse, so "3.9" binds profile 3 and
                // non-numeric text fails as code -2.
                ps0.setLong(2,new Double( (String)vQueryArgument.get(1) ).longValue());

                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "GCXS_GET_PROFILE_USERS");
                // executeQuery throws SQLException on a database failure; the first catch below
                // turns it into code -1.
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0,vResultSetQuery);
            /* Query end --------------------------------------- */

                vResultSet = vResultSetAux;
                // Reached only when the query ran; failures always throw, so the return value is
                // always true.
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
