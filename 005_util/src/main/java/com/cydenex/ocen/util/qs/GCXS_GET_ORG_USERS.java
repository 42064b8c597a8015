/*
 * Fetches all GCXS_USERS_SHADOW rows, as organization id and user code, whose organization id
 * equals the single argument. A call sequence is init (or execute with method and arguments), then
 * execute, then getResultSet or getResults to read the rows. Statement, connection and result
 * Vector are fields shared between those calls, so one instance serves one caller at a time.
 * Errors leave as GcqsQuerySystemException: 6 for the wrong number of argument blocks, 1 for a
 * wrong argument count, -1 for SQL failures and -2 for anything else.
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

public class GCXS_GET_ORG_USERS implements IExecutorMethod {
    
    /* Private Information */
    private String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    private Vector  vResultSet=null;
    private boolean bSetConnection=false;
    private  PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Holds either a pooled connection, borrowed under the name "db", or the one given to
     * setConnection. In pooled mode it is null between runs.
     */
    private Connection conndb = null;

    /**
    * Constructor 
    */
    public GCXS_GET_ORG_USERS(){
    }
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName, long lProfileId,String strLanguage,String strCountry){
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    public void setConnection(Connection conn){
        if(conn!=null){
            closeConnections();
            conndb = conn;
            bSetConnection = true;
        }
    }
    /**
     * Returns a one-element Vector holding 0, one entry for the single query this class runs.
     */
    public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords;

        vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    public  ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    
        if(strQueryName.equals("GCXS_GET_ORG_USERS")){
        // The stored structure is [[name, ResultSet]]; entry 0, element 1 is the open result.
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        throw new NameNotFoundException(13L,strQueryName);
    }
    /**
     * Runs forward-only with whatever arguments init or the last parameterised execute stored.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex){
            // Codes raised by prepare or executeQuerys pass through unchanged. SQLException from
            // closing or preparing becomes code -1.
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

    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
            try{
               if(ps0!=null) ps0.close();
            } catch(SQLException sqlex){
                strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                bError = true;
            }

        // The field is cleared even when close failed, so a later call does not close it twice.
        ps0 = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Both the statement and the connection are closed before any failure is reported, so a failed
    // statement close still releases the connection.
    if(bError || !bConnOk) throw new SQLException(strError);
    }
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
      if( vArguments.size() != 1 ){
       throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match");
      }

      // When the pool cannot supply a connection, its message held in strError becomes this
      // exception, which execute turns into code -1.
      if( ! openConnections() ) throw new SQLException(strError);
        String strPS0;

       StringBuffer sb0 = new StringBuffer( );
       sb0.append( "SELECT " );
       sb0.append( " ORGANIZATION_ID " );
       sb0.append( ",  RACF_USERS_CODE" );
       sb0.append( " FROM GCXS_USERS_SHADOW" );
       sb0.append( " WHERE ORGANIZATION_ID = ?" );
            strPS0 = sb0.toString( );

       ps0 = conndb.prepareStatement(strPS0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
       // Zero means no row limit in JDBC, so every matching user row is returned.
       ps0.setMaxRows(0);
        }

        private boolean openConnections(){
            boolean bOk = true;

            strError = new String();
            if(!bSetConnection){
                try{
                    // In pooled mode closeStatements has already nulled conndb, so a new
                    // connection is borrowed on every run.
                    if(conndb==null) conndb = refPool.getConnection("db","GCXS_GET_ORG_USERS");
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
                      if(conndb!=null) refPool.freeConnection("db","GCXS_GET_ORG_USERS",conndb);
                } catch(Exception excp){
                    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                    bOk = false;
                }
                // Cleared even if freeing threw, so the same connection is never released twice.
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
                // The block must hold exactly one String, the organization id; for example an
                // empty block or ["5","9"] fails with code 1.
                if(vQueryArgument.size()!= 1){
                    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                }
                // new Double(...).longValue() accepts decimal text and drops the fraction, so
                // "12.7" binds 12.
                ps0.setLong(1,new Double( (String)vQueryArgument.get(0) ).longValue());

                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "GCXS_GET_ORG_USERS");
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0,vResultSetQuery);
            /* Query end --------------------------------------- */

                vResultSet = vResultSetAux;
                // A successful run always returns true; every failure is thrown instead of
                // returning false.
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
