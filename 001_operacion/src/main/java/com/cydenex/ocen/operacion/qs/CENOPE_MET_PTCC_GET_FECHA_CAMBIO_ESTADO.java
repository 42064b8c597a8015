/*
 * Looks up when a work permit entered a given state by reading FEC_HOR_CAMBIO from the
 * state-history table, filtered by state id and permit id. init stores the method name and one
 * argument block, and setConnection may supply a caller-owned connection. execute closes any
 * earlier statement, prepares the query on a pooled or supplied connection, binds both ids and
 * runs it. The open ResultSet stays readable through getResultSet or getResults until
 * closeStatements closes the statement and returns a pooled connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.util.Vector;

public class CENOPE_MET_PTCC_GET_FECHA_CAMBIO_ESTADO implements IExecutorMethod
{
   private String    strError         = null;
   private String    strMethodName    = null;
   private Vector    vArguments       = null;
   private Vector    vResultSet       = null;
   /**
    * True once setConnection has supplied a connection; pool calls are then skipped and the caller
    * owns it.
    */
   private boolean   bSetConnection   = false;
private PreparedStatement ps0 = null;
private Pool refPool = Pool.getInstance();
private java.sql.Connection conndbcenope = null;
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
   strMethodName = strMethod;
  vArguments = vArgumentValues;
}
/**
 * A pooled connection goes back to the pool before being replaced; a null argument is ignored.
 */
public void setConnection(java.sql.Connection conn)
{
   if (conn != null)
   {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
   }
}
/**
 * The 0 matches setMaxRows(0), meaning no row limit.
 */
public Vector getMaxNumberOfRecords()
{
   Vector vMaxNumberOfRecords = new Vector(1);

   vMaxNumberOfRecords.add(0, new Integer(0));
return vMaxNumberOfRecords;
}
/**
 * Valid only after a successful execute, because vResultSet is null until then.
 */
public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{
   if(strQueryName.equals("CENOPE_QRY_PTCC_GET_FECHA_CAMBIO_ESTADO"))
      return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);  
   else
      throw new NameNotFoundException(13L, strQueryName);
}
public boolean execute() throws GcqsQuerySystemException
{
   return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
}
/**
 * Closing first releases the previous statement and any pooled connection, so a pooled connection
 * is taken again from the pool on every run.
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
{
   try
   {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(java.sql.SQLException ex)
   {
      throw new GcqsQuerySystemException(-1L, ex.toString());
   }
}
public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
{
   return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
}
/**
 * If the initial close fails, the new method name and arguments are not stored and the error
 * surfaces as code -1.
 */
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
{
   try
   {
	  closeStatements();
      strMethodName = strMethod; 
      vArguments = vArgumentsParam;
	  prepare(nBrowseMode);
      return executeQuerys();
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(java.sql.SQLException ex)
   {
      throw new GcqsQuerySystemException(-1L, ex.toString());
   }  
}
public Vector getResults()
{
   return vResultSet; 
}
/**
 * Closing the statement also closes the ResultSet returned earlier.
 */
public void closeStatements() throws java.sql.SQLException
{
   // closeConnections resets strError, so the statement error is kept in strStmtError and joined
   // afterwards; ps0 is cleared even on failure, and one SQLException is thrown if either step
   // failed.
   strError = new String();
   boolean bError = false;

   try
   {
      if (ps0 != null)
         ps0.close();

   }
   catch (java.sql.SQLException sqlex)
   {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+ "\r\n";
      bError = true;
   }
   
   ps0=null;
   String strStmtError = strError;
   boolean bConnOk = closeConnections();
   strError = strStmtError + strError;
   if( !bError && bConnOk) 
      return;
   else
      throw new java.sql.SQLException(strError);  
}

private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
{
String sQueryToken0= null;

    // Exactly one argument block is needed, matching the single query; any other count fails with
    // code 6 before a connection is opened.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(
        6L,
        "Arguments blocks and number queries do not match");
   if (!openConnections())
      throw new java.sql.SQLException(strError);
	sQueryToken0 = "SELECT FEC_HOR_CAMBIO FROM CENOPE_PTCC_HCO_ESTADOS"+ 
   "   WHERE ID_ESTADO = ? AND ID_PERM_TRABAJO = ?";
   ps0 = conndbcenope.prepareStatement(sQueryToken0,
	                                   nBrowseMode,
                                       java.sql.ResultSet.CONCUR_READ_ONLY);
   ps0.setMaxRows(0);
}
/**
 * A connection is taken from the pool only when none is held and none was supplied; a failure goes
 * into strError and returns false, which prepare reports as an SQLException.
 */
private boolean openConnections()
{
   boolean bOk = true;
   strError = new String();
   if (!bSetConnection)
   {
      try
      {
         if (conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_PTCC_GET_FECHA_CAMBIO_ESTADO");
      }
      catch (Exception excp)
      {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
      }
   }
   return bOk;
}
/**
 * The field is cleared even when freeing fails, so a later open requests a new connection.
 */
private boolean closeConnections()
{
   boolean bOk = true;
   strError = new String();
   if (!bSetConnection)
   {
      try
      {
         if (conndbcenope != null)
            refPool.freeConnection("dbcenope",  "CENOPE_MET_PTCC_GET_FECHA_CAMBIO_ESTADO", conndbcenope);
      }
      catch (Exception excp)
      {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
      }
      conndbcenope = null;
   }
   return bOk;
}
private boolean executeQuerys() throws GcqsQuerySystemException 
{ 
   Vector vResultSetAux = null;
   Vector vResultSetQuery = null;
   Vector vQueryArgument = null;
   try
   { 
      vResultSetAux = new Vector(1);
      vQueryArgument = (Vector)vArguments.get(0);

      // Exactly two values are needed: the first binds ID_ESTADO and the second ID_PERM_TRABAJO.
      // Each is a numeric string truncated through Double, so "12.8" binds 12; non-numeric text
      // fails with code -2.
      if (vQueryArgument.size() != 2)
         throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
   ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue()); 
   ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue()); 
   // The stored result is one [query name, ResultSet] pair inside an outer vector, which
   // getResultSet reads at positions 0 and 1.
   vResultSetQuery = new Vector(2);
vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_FECHA_CAMBIO_ESTADO");

   java.sql.ResultSet rs0 = ps0.executeQuery();
   vResultSetQuery.add(1, rs0 );
  vResultSetAux.add(0, vResultSetQuery);


      vResultSet = vResultSetAux;
      return true;
   }
   catch(java.sql.SQLException sqlex)
   {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(Exception ex)
   {
      throw new GcqsQuerySystemException(-2L, ex.toString());
   }
}
}
