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
 * Runs one fixed query with no parameters and exposes its result set under the name
 * GCSM_GET_CONDITION_VAR_SEMANTICS.
 */
public class GCSM_GET_CONDITION_VAR_SEMANTICS implements IExecutorMethod {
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
  // A null connection is ignored. Otherwise any pooled connection is returned first, and from then
  // on this object never borrows or frees pool connections.
  if(conn != null){
    closeConnections();
    conndb = conn;
    bSetConnection = true;
  }
}

public Vector getMaxNumberOfRecords(){
  Vector vMaxNumberOfRecords = new Vector(1);
  // Zero pairs with setMaxRows(0) in prepare, which JDBC reads as no row limit.
  vMaxNumberOfRecords.add(0, new Integer(0));
  return vMaxNumberOfRecords;
}

public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
  // Valid only after a successful execute. Any other name fails with code 13.
  if(strQueryName.equals("GCSM_GET_CONDITION_VAR_SEMANTICS"))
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
    // Releases the previous statement and pooled connection before preparing again. prepare and
    // executeQuerys check the argument blocks passed here.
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
  // Cleared even when close fails, so a later call does not close it again.
  ps0 = null;

  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  if(bError || !bConnOk)
    throw new SQLException(strError);
}

private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
  // Exactly one argument block is expected, one per query.
  if(vArguments.size() != 1)
    throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
  if(!openConnections())
    throw new SQLException(strError);
  ps0 = conndb.prepareStatement("SELECT DISTINCT SEMANTIC FROM GCSM_CONDITION_VARIABLES", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  ps0.setMaxRows(0);
}

private boolean openConnections(){
  boolean bOk = true;
  strError = new String();

  if(!bSetConnection){
    try{
      if(conndb == null)
        conndb = refPool.getConnection("db", "GCSM_GET_CONDITION_VAR_SEMANTICS");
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

  // A connection given through setConnection belongs to the caller and is left open.
  if(!bSetConnection){
    try{
      if(conndb != null)
        refPool.freeConnection("db", "GCSM_GET_CONDITION_VAR_SEMANTICS", conndb);
    }
    catch(Exception excp){
      strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
    }
    // Cleared even if freeing fails, so the next open borrows a fresh connection.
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
    // This query has no parameters, so the block must be empty.
    if(vQueryArgument.size() != 0)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    //Build the structure for storing a single result set
    //In the first position of the vector, goes the name of the query. It is used by getResultSet valid arguments must have the form QUERY_NAME.getResultSet(“Query_Name”)
    //On the second position of the vector, goes the result set
    vResultSetQuery = new Vector(2);
    vResultSetQuery.add(0, "GCSM_GET_CONDITION_VAR_SEMANTICS");
    // If the query throws, vResultSet keeps the results of the previous run.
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
