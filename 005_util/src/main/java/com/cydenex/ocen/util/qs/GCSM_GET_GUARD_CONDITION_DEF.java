/*
 * Runs one fixed, parameterless SELECT over GCSM_GUARD_CONDITION_DEF and hands the open ResultSet
 * back through the IExecutorMethod contract. Arguments come from init or from execute. Each
 * execute first closes the previous statement and returns any pooled connection, then prepare
 * checks the argument shape, opens a connection and prepares the statement, and executeQuerys runs
 * it and stores the result. Connections come from the Pool under "db" unless setConnection
 * supplied one, which this class then never frees. The ResultSet stays open until the next execute
 * or closeStatements, so callers read it first and then call closeStatements.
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

public class GCSM_GET_GUARD_CONDITION_DEF implements IExecutorMethod {
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  /**
   * Once true, openConnections and closeConnections leave conndb alone, so a caller-supplied
   * connection is never taken from or returned to the pool.
   */
  private boolean bSetConnection=false;
  private PreparedStatement ps0=null;
  private Pool refPool=Pool.getInstance();
  private Connection conndb=null;
public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName  ,long lProfileId,String strLanguage,String strCountry)
{
        strMethodName=strMethod;
        vArguments=vArgumentValues;
}
public void setConnection(Connection conn)
{
        if(conn!=null)
        {
                // Any pooled connection is released before conndb is overwritten so it is not
                // lost; a null argument is ignored and pooled mode continues.
                closeConnections();
                conndb=conn;
                bSetConnection=true;
        }
}
public Vector getMaxNumberOfRecords()
{
        Vector vMaxNumberOfRecords=new Vector(1);
        // Reports a limit of 0, matching setMaxRows(0) in prepare, where JDBC reads zero as no row
        // limit.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
}
public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
{
 // Only the key "GET_GUARD_CONDITION_DEF" is accepted, and any other name gives code 13. The
 // lookup reads element 1 of the single [name, ResultSet] pair built by executeQuerys, so it needs
 // an earlier successful execute, because vResultSet is null until then.
 if(strQueryName.equals("GET_GUARD_CONDITION_DEF"))
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
 else
        throw new NameNotFoundException(13L,strQueryName);
}
public boolean execute()throws GcqsQuerySystemException
{
        return execute(ResultSet.TYPE_FORWARD_ONLY);
}
public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
{
        try
        {
                // Closing first means a new execute invalidates the ResultSet of the previous one,
                // since closing a JDBC statement closes its result set.
                closeStatements();
                prepare(nBrowseMode);
                return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
                throw ex;
        }
        catch(SQLException ex)
        {
                // Driver failures from closing or preparing are reported as code -1 with the
                // driver text.
                throw new GcqsQuerySystemException(-1L,ex.toString());
        }
}
public boolean execute(String strMethod,Vector vArgumentsParam)throws GcqsQuerySystemException
{
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
}
public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)throws GcqsQuerySystemException
{
        try
        {
                closeStatements();
                strMethodName=strMethod;
                vArguments=vArgumentsParam;
                prepare(nBrowseMode);
                return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
                throw ex;
        }
        catch(SQLException ex)
        {
                throw new GcqsQuerySystemException(-1L,ex.toString());
        }
}
public Vector getResults()
{
        return vResultSet;
}
public void closeStatements()throws SQLException
{
        boolean bError=false;
        strError=new String();
        try{if(ps0!=null)ps0.close();}
        catch(SQLException sqlex){strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";bError=true;}
        ps0=null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections clears strError on entry, so the statement message saved above is put
        // back in front of any pool message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(!bError&&bConnOk)return;
        throw new SQLException(strError);
}
private void prepare(int nBrowseMode)throws SQLException,GcqsQuerySystemException
{
        // Exactly one argument block is required, one for the single query; for example, an outer
        // Vector of two blocks gives code 6.
        if(vArguments.size()!=1)
                throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        // When the pool fails, openConnections leaves its message in strError, and that message
        // becomes the SQLException text.
        if(!openConnections())throw new SQLException(strError);
        ps0=conndb.prepareStatement("SELECT GUARD_CONDITION_ID, DEFAULT_IMPLEMENTATION, DESCRIPTION,NAME FROM GCSM_GUARD_CONDITION_DEF",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
  ps0.setMaxRows(0);
}
private boolean openConnections()
{
     boolean bOk=true;
        strError=new String();
        if(bSetConnection==false)
        {
                // An already held conndb is reused, so repeated opens without a close take only
                // one pooled connection.
                try{if(conndb==null)conndb=refPool.getConnection("db","GCSM_GET_GUARD_CONDITION_DEF");}
                catch(Exception excp){strError+="Msg="+excp.getMessage()+"\r\n";bOk=false;}
        }
  return bOk;
}
private boolean closeConnections()
{
        boolean bOk=true;
        strError=new String();
        if(bSetConnection==false)
        {
                try{if(conndb!=null)refPool.freeConnection("db","GCSM_GET_GUARD_CONDITION_DEF",conndb);}
                catch(Exception excp){strError+="Msg="+excp.getMessage()+"\r\n";bOk=false;}
                // conndb is cleared even when freeing failed, so the next openConnections asks the
                // pool again.
                conndb=null;
        }
        return bOk;
}
private boolean executeQuerys() throws GcqsQuerySystemException
{
  try
  {
   Vector vResultSetAux=new Vector(1);
   Vector vQueryArgument=(Vector)vArguments.get(0);
   // The query has no placeholders, so the single block must be empty; a block holding "5" is
   // rejected with code 1.
   if(vQueryArgument.size()!=0)
    throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
   Vector vResultSetQuery=new Vector(2);
   vResultSetQuery.add(0,"GET_GUARD_CONDITION_DEF");
   vResultSetQuery.add(1,ps0.executeQuery());
   vResultSetAux.add(0,vResultSetQuery);
   // vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the old
   // Vector, whose ResultSet closeStatements already closed.
   vResultSet=vResultSetAux;
   return true;
  }
  catch(SQLException sqlex)
  {
   throw new GcqsQuerySystemException(-1L,sqlex.toString());
  }
  catch(GcqsQuerySystemException ex)
  {
   throw ex;
  }
  catch(Exception ex)
  {
   // Other runtime failures, such as a block that is not a Vector, become code -2.
   throw new GcqsQuerySystemException(-2L,ex.toString());
  }
}
}
