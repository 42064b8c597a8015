/*
 * Runs one fixed read-only query that returns the version history of a cenope_padi_inge_indisp
 * record, newest version first, with the modifying user's name looked up from GCSS_USER. A flag
 * argument decides whether the given id is matched against id_indisp or id_inge. Arguments are
 * stored by init or by the argument-taking execute. execute frees the previous statement and, in
 * pooled mode, its "dbcenope" connection. It then prepares, binds and stores the ResultSet, which
 * getResults and getResultSet return until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PADI_HIST_INGE_INDISP
 implements IExecutorMethod
{
 private String strError=null;
 private String strMethodName=null;
 private Vector vArguments=null;
 private Vector vResultSet=null;
 /**
  * Set by setConnection; while it is true the pool is never used and the caller owns the
  * connection.
  */
 private boolean bSetConnection=false;
 private PreparedStatement preparedStatement=null;
 private Pool refPool=Pool.getInstance();
 private Connection conndbcenope=null;



 public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
 { // init
 strMethodName=strMethod;
 vArguments=vArgumentValues;
 } // init



 public void setConnection(Connection conn)
 { // setConnection
 if (conn!=null)
 {
  // Runs before the flag is set, so a pooled connection still held goes back to the pool.
  closeConnections();
  conndbcenope=conn;
  bSetConnection=true;
 }
 } // setConnection



 public Vector getMaxNumberOfRecords()
 {
  Vector vMaxNumberOfRecords = new Vector(1);
  vMaxNumberOfRecords.add(0, new Integer(0));
  return vMaxNumberOfRecords;
 } // getMaxNumberOfRecords



 public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
 { // getResultSet
 // Only this query name is served, and others raise code 13. A prior successful execute must have
 // filled vResultSet.
 if (strQueryName.equals("CENOPE_QRY_PADI_HIST_INGE_INDISP"))
  return (ResultSet)((Vector)vResultSet.get(0)).get(1);
 else
   throw new NameNotFoundException(13,strQueryName);
 } // getResultSet



 public boolean execute() throws GcqsQuerySystemException
 { // execute
 return execute(ResultSet.TYPE_FORWARD_ONLY);
 } // execute



 public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
 { // execute
 try
 {
   closeStatements();
   prepare(nBrowseMode);
  return executeQuerys();
 }
 catch (GcqsQuerySystemException ex)
 {
  throw ex;
 }
 catch (SQLException ex)
 {
  throw new GcqsQuerySystemException(-1,ex.toString());
 }
 } // execute



 public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
 { // execute
 return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
 } // execute



 public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
 { // execute
 try
 {
  // The previous statement is closed before the new arguments are stored and prepared.
  closeStatements();
  strMethodName=strMethod;
  vArguments=vArgumentsParam;
    prepare(nBrowseMode);
  return executeQuerys();
 }
 catch (GcqsQuerySystemException ex)
 {
  throw ex;
 }
 catch (SQLException ex)
 {
  throw new GcqsQuerySystemException(-1,ex.toString());
 }
 } // execute



 public Vector getResults()
 { // getResults
 return vResultSet;
 } // getResults



 public void closeStatements() throws SQLException
 { // closeStatements
 strError=new String();
 boolean bError=false;

 try {
   if (preparedStatement!=null) preparedStatement.close();
 } catch (SQLException sqlex)
 {
    strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    bError=true;
 }
 preparedStatement=null;

 // Kept aside because closeConnections clears strError; the thrown message joins both errors.
 String strStmtError = strError;
 boolean bConnOk = closeConnections();
 strError = strStmtError + strError;
 if (bError || !bConnOk)  throw new SQLException(strError);
 } // closeStatements



 /**
  * Checks for one argument block (code 6 otherwise) and connects. The SQL's WHERE selects rows by
  * id_indisp when the flag is 1 and by id_inge when it is 0; with any other flag neither branch
  * holds and no rows return.
  */
 private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
 { // prepare
 // Check
 if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

 // Open connections
 if (!openConnections()) throw new SQLException(strError);



 // Prepare the SQL
 preparedStatement=conndbcenope.prepareStatement("SELECT   ID_INGE_INDISP AS ID_HIST,"
 +"   VERSION as version_hist,"
 +"   FEC_MODIF AS FECHA_MODIF ,"
 +"   EQ_AFECTADO AS DES_EQUIPO_AFECT,"
 +"   COMENTARIO,"
 +"   UPDATE_USER AS ID_USUARIO,"
 +"   (SELECT NAME FROM GCSS_USER WHERE USER_ID = A.UPDATE_USER) AS DES_USUARIO"
 +"   FROM"
 +"   CENOPE_PADI_INGE_INDISP A"
 +"   WHERE"
 +"   (? = 1 and A.id_indisp = ? )"
 +"   or"
 +"   (? = 0 and A.id_inge = ? )"
 +"   ORDER BY VERSION desc"
                ,
   nBrowseMode,ResultSet.CONCUR_READ_ONLY);

 // Zero removes the JDBC row limit.
 preparedStatement.setMaxRows(0);


 } // prepare



 private boolean openConnections()
 { // openConnections
 boolean bOk=true;


 strError=new String();
 if (!bSetConnection)
 {
  // Open connections
  // dbcenope
  try {
   // Opens from the pool only if no connection is held; a failure becomes false plus a message in
   // strError.
   if (conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_PADI_HIST_INGE_INDISP");
  } catch (Exception excp) { strError+="Msg="+excp.getMessage()+"\r\n"; bOk=false; }
 }

 return bOk;
 } // openConnections



 private boolean closeConnections()
 { // closeConnections
 boolean bOk=true;
   strError=new String();

 if (!bSetConnection)
 {
  // Close connections
  // dbcenope
  try
  {
   if (conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_MET_PADI_HIST_INGE_INDISP",conndbcenope);
  } catch (Exception excp) {    strError+="Msg="+excp.getMessage()+"\r\n"; bOk=false; }
  // Nulled even after a failed free, so the next call starts over.
  conndbcenope=null;
 }

 return bOk;
 } // closeConnections



 private boolean executeQuerys() throws GcqsQuerySystemException
 { // executeQuerys
 try
 {
  Vector vResultSetAux=new Vector(1);

  // Set the parameters for the SQL statement
  Vector vQueryArgument=(Vector)vArguments.get(0);
  // The block holds two strings, the id at index 0 and the flag at index 1; otherwise code 1.
  if (vQueryArgument.size()!=2)
  { // if
   throw new GcqsQuerySystemException(1,"Invalid number of arguments");
  } // if
  // The flag goes to placeholders 1 and 3 and the id to placeholders 2 and 4. For "45","1" only
  // rows with id_indisp 45 match. Both values are parsed as a Double and truncated.
  preparedStatement.setLong(1,new Double((String)vQueryArgument.get(1)).longValue());
  preparedStatement.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
  preparedStatement.setLong(3,new Double((String)vQueryArgument.get(1)).longValue());
  preparedStatement.setLong(4,new Double((String)vQueryArgument.get(0)).longValue());

  // Execute the statement
  Vector vResultSetQuery=new Vector(2);
  vResultSetQuery.add(0, "CENOPE_QRY_PADI_HIST_INGE_INDISP");
  // Stored as the query name plus the open ResultSet; the ResultSet closes with its statement at
  // the next closeStatements.
  vResultSetQuery.add(1, preparedStatement.executeQuery());
  vResultSetAux.add(0, vResultSetQuery);

  // Results
  vResultSet=vResultSetAux;

  // OK
  return true;
 }
 catch (SQLException sqlex)
 {
  // SQL errors map to code -1, argument errors keep their own code, and other failures such as bad
  // numbers map to -2.
  throw new GcqsQuerySystemException(-1,sqlex.toString());
 }
 catch (GcqsQuerySystemException ex)
 {
  throw ex;
 }
 catch (Exception ex)
 {
  throw new GcqsQuerySystemException(-2,ex.toString());
 }
 } // executeQuerys
} // class
