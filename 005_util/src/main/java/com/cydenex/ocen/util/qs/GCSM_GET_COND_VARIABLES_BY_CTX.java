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

/**
 * Runs one query filtered by a single numeric context argument and exposes its result set under
 * GCSM_GET_COND_VARIABLES_CONTEXT_VALUES.
 */
public class GCSM_GET_COND_VARIABLES_BY_CTX implements IExecutorMethod {
/**
 * Error string
 */
private String strError = null; 
/**
 * Service member
 */
private String strMethodName = null;
/**
 * Service member
 */
private Vector vArguments = null;
/**
 * Service member
 */
private Vector vResultSet = null;
/**
 * Service member
 */
private boolean bSetConnection = false;
/**
 * Service member
 */
private PreparedStatement ps0 = null;
/**
 * Service member
 */
private Pool refPool = Pool.getInstance();
/**
 * Service member
 */
private Connection conndb = null;



public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
  //register arguments
  this.strMethodName = strMethod;
  vArguments = vArgumentValues;
}

public void setConnection(Connection conn){
  // A null connection is ignored. Otherwise any pooled connection is returned first, and
  // afterwards the pool is never used by this object.
  if(conn != null){
    closeConnections();
    conndb = conn;
    bSetConnection = true;
  }
}

public Vector getMaxNumberOfRecords(){
  Vector vMaxNumberOfRecords = new Vector(1);
  vMaxNumberOfRecords.add(0, new Integer(0));
  return vMaxNumberOfRecords;
}

public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
  // The accepted name is GCSM_GET_COND_VARIABLES_CONTEXT_VALUES, not the class name. It matches
  // the name stored in executeQuerys. This is valid only after a successful execute.
  if(strQueryName.equals("GCSM_GET_COND_VARIABLES_CONTEXT_VALUES"))
    return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
  throw new NameNotFoundException(13L, strQueryName);
}

public boolean execute() throws GcqsQuerySystemException{
  return execute(ResultSet.TYPE_FORWARD_ONLY);
}

public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
  try{
    closeStatements();
    prepare(nBrowseMode);
    return executeQuerys();
  }
  catch(GcqsQuerySystemException ex){
    // Passed on unchanged to keep its error code. SQL errors become code -1.
    throw ex;
  }
  catch(SQLException ex){
    throw new GcqsQuerySystemException(-1L, ex.toString());
  }
}

public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
  return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}

public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
  try{
    // Frees the old statement and pooled connection first. prepare and executeQuerys check
    // the new argument blocks.
    closeStatements();
    //register arguments
    this.strMethodName = strMethod;
    vArguments = vArgumentsParam;
    prepare(nBrowseMode);
    return executeQuerys();
  }
  catch(GcqsQuerySystemException ex){
    throw ex;
  }
  catch(SQLException ex){
    throw new GcqsQuerySystemException(-1L, ex.toString());
  }
}

public Vector getResults(){
  return vResultSet;
}

public void closeStatements() throws SQLException{
  boolean bError = false;
  strError = new String();

  try{
    if(ps0 != null)
      ps0.close();
  }
  catch(SQLException sqlex){
    strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
    bError = true;
  }
  // Cleared even if close failed, so no second close is attempted.
  ps0 = null;

  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  if(bError || !bConnOk)
    throw new SQLException(strError);
}

private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
  // One argument block per query, and this class has one query.
  if(vArguments.size() != 1)
    throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
  if(!openConnections())
    throw new SQLException(strError);
  // The single placeholder is bound in executeQuerys.
  ps0 = conndb.prepareStatement("SELECT CONTEXT_ID,GUARD_CONDITION_ID,SEMANTIC,VALUE FROM GCSM_CTX_CONDITION_VARIABLES WHERE CONTEXT_ID LIKE  ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  ps0.setMaxRows(0);
}

private boolean openConnections(){
  boolean bOk = true;
  strError = new String();

  if(!bSetConnection){
    try{
      if(conndb == null)
        conndb = refPool.getConnection("db", "GCSM_GET_COND_VARIABLES_BY_CTX");
    }
    catch(Exception excp){
      strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
    }
  }

  return bOk;
}

private boolean closeConnections(){
  boolean bOk = true;
  strError = new String();

  // A caller-supplied connection is never freed here.
  if(!bSetConnection){
    try{
      if(conndb != null)
        refPool.freeConnection("db", "GCSM_GET_COND_VARIABLES_BY_CTX", conndb);
    }
    catch(Exception excp){
      strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
    }
    // Nulled even when freeing fails, so the next open borrows again.
    conndb = null;
  }

  return bOk;
}

private boolean executeQuerys() throws GcqsQuerySystemException{
  try{
    //This vector will serve to store all the result sets returned by the queries.
    Vector vResultSetAux = new Vector(1);
    Vector vResultSetQuery;

    Vector vQueryArgument = (Vector) vArguments.get(0);
    // Exactly one value is required, the context id.
    if(vQueryArgument.size() != 1)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    // The text is parsed as a double and then truncated, so "12.7" binds 12 and "1e2" binds 100.
    // Non-numeric text or a non-String value ends as code -2.
    ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
    //Build the structure for storing a single result set
    //In the first position of the vector, goes the name of the query. It is used by getResultSet valid arguments must have the form QUERY_NAME.getResultSet(“Query_Name”)
    //On the second position of the vector, goes the result set
    vResultSetQuery = new Vector(2);
    vResultSetQuery.add(0, "GCSM_GET_COND_VARIABLES_CONTEXT_VALUES");
    // On failure the previous vResultSet stays in place.
    vResultSetQuery.add(1, ps0.executeQuery());
    //Add the result set to the vector that will serve to get all the result sets returned by each query
    vResultSetAux.add(0, vResultSetQuery);
    //Now this vector will store all the result sets
    vResultSet = vResultSetAux;
    return true;
  }
  catch(SQLException sqlex){
    throw new GcqsQuerySystemException(-1L, sqlex.toString());
  }
  catch(GcqsQuerySystemException ex){
    throw ex;
  }
  catch(Exception ex){
    throw new GcqsQuerySystemException(-2L, ex.toString());
  }
}

}
