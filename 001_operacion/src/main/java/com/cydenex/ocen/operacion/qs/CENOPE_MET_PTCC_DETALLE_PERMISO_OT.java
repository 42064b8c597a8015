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

/**
 * Runs one read-only query, registered as CENOPE_QRY_PTCC_DETALLE_PERMISO_OT, listing the OT rows
 * of one ID_PERM_TRABAJO given as a single argument.
 */
public class  CENOPE_MET_PTCC_DETALLE_PERMISO_OT  implements  IExecutorMethod
{


 /**
 * Error string
 */
 private String strError = null;

 /**
 *  Caller method name
 */
 private String strMethodName = null;

 /**
 * Query arguments
 */
 private Vector vArguments = null;
 
 /**
 * Result set
 */
 private Vector vResultSet = null;

 /**
 *  Connection flag
 */
 private boolean bSetConnection = false;

 /**
 * Language user
 */
 private String strLanguageUser = null;

 /**
  * Statement for query CENOPE_QRY_PTCC_DETALLE_PERMISO_OT.
 */
 private PreparedStatement ps0 = null;

 /**
  // Variables de conexion.
 */
 private Pool refPool = Pool.getInstance();
 private Connection conndbcenope = null;


 /**
 * Initializes variables and parameters for the object
 *@param strMethod Method name performed to execute a query or list of queries
 *@param vArgumentValues vector with argument values
 *@param lUserId Identifier of the current user
 *@param strUserName Identifier name of the current user
 *@param lProfileId User profile identifier
 *@param strLanguage User language
 *@param strCountry User country
 */
 public  void  init( String  strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage,  String strCountry)
 {
        this.strMethodName = strMethod;
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
   }

 /**
 * Set DataBase Connection values
 *
 *@param conn  Connection
 */
 public void setConnection(Connection conn)
 {
   if( conn != null )
   {
     // A null connection is ignored. Otherwise any pooled connection is returned first, and from
     // then on the caller owns the connection and neither open nor close touches it.
     closeConnections();
     this.conndbcenope = conn;
     this.bSetConnection = true;
   }
 }

 /**
 * <p>Returns the default arguments to add/delete rows
 *
 *
 * <b>  Returns the default initialized rows to add/delete rows
 *@return Vector
 */
  public Vector getMaxNumberOfRecords()
 {
   Vector vMaxNumberOfRecords = new Vector(1);
   // Initialize to 0 the number of records inserted/deleted
   vMaxNumberOfRecords.add(0,new Integer(0));
   return   vMaxNumberOfRecords;
 }

 /**
 *  Returns the ResultSet associated to the query name
 *
 *@param strQueryName String query name
 *@return ResultSet
 *@exception isf.domain.gcqs.NameNotFoundException
 *<b> Launched when the query name doesn't exist</b>
 */
  public ResultSet getResultSet( String strQueryName) throws isf.domain.gcqs.NameNotFoundException
 {
  // The accepted name uses QRY, not QUERY, and must match the key stored in executeQuerys. Valid
  // only after a successful execute; any other name raises code 13.
  if(strQueryName.equals("CENOPE_QRY_PTCC_DETALLE_PERMISO_OT"))
    return (ResultSet)
   (  (Vector)vResultSet.get(0)).get(1);

  else
   throw new NameNotFoundException( 13,strQueryName);
 }

 /**
 // Method to execute the queries.
  @exception isf.util.GcqsQuerySystemException
  @return a boolean indicating if the query was correctly executed.
 */
 public boolean  execute() throws isf.util.GcqsQuerySystemException
 {
  return (execute(java.sql.ResultSet.TYPE_FORWARD_ONLY));
 }

 /**
  * Method to execute the queries with the specified browse mode
  *@param nBrowseMode Execution browse mode
  *@exception isf.util.GcqsQuerySystemException
  *@return a boolean indicating if the query was correctly executed.
  */
 public boolean  execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
 {
   try
   {
     closeStatements();
     prepare(nBrowseMode);
     return(executeQuerys());
   }
   catch(GcqsQuerySystemException ex)
   {
     throw ex;
   }
   catch(SQLException ex)
   {
     // SQL errors are wrapped with code -1; a GcqsQuerySystemException keeps its own code.
     throw new GcqsQuerySystemException(-1,ex.toString());
   }
  }

 /**
 // Method to execute the queries.
 //@parem strMethod. Method to execute.
 //@param  vArgumentsParam. Argumetns
  @exception isf.util.GcqsQuerySystemException
  @return a boolean indicating if the query was correctly executed.
 */
 public boolean  execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
 {
 return(execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY));
}

 /**
 * Method to execute the queries (overloaded).
 *@param strMethod Method name
 *@param vArgumentsParam Arguments for the query
 *@param nBrowseMode Execution browse mode
 *@exception isf.util.GcqsQuerySystemException
 *@return a boolean indicating if the query was correctly executed.
 */
 public boolean  execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
{
   try
   {
     // Close Statements and prepare again
     closeStatements();
     this.strMethodName = strMethod;
     this.vArguments = vArgumentsParam;
     // closeStatements also returned a pooled connection, so prepare borrows one again.
     prepare(nBrowseMode);
     return(executeQuerys());
   }
   catch(GcqsQuerySystemException ex)
   {
     throw ex;
   }
   catch(SQLException ex)
   {
       throw new GcqsQuerySystemException(-1,ex.toString());
   }
 }

 /**
 * Returns the vector of Results
 *@return Vector
 */
 public Vector getResults()
 {
  return vResultSet;
 }

 /**
  * Closes the Statements/PreparedStatements used to execute the object query
  *@exception java.sql.SQLException
  */
  public void closeStatements() throws java.sql.SQLException
 {
   boolean bError = false;
   strError = new String();

   // Close all PreparedStatements.
   try
   {
     if(ps0 != null)
        ps0.close();
   }
   catch( SQLException sqlex)
   {
       strError = strError + "Msg=" + sqlex.getMessage() +
                       ", Error code=" + sqlex.getErrorCode() +
                       ", State=" + sqlex.getSQLState()+ "\r\n" ;
       bError = true;
   }
    // Clean up prepared statements
   ps0 = null;
   // The connection is released even when a statement failed to close; either failure ends
   // in one SQLException.
   String strStmtError = strError;
   boolean bConnOk = closeConnections();
   strError = strStmtError + strError;
   if(bError  || !bConnOk )
    throw new SQLException(strError);
 }


 /**
 // Method to prepare the queries of the taskset.
   @exception java.sql.SQLException
   @exception isf.util.GcqsQuerySystemException
 */
 private void  prepare(int nBrowseMode)throws java.sql.SQLException, isf.util.GcqsQuerySystemException
 {
  // Check arguments size = number of prepared statements
  if(vArguments.size()!=  1)
  {
     // Exactly one argument block is required, matching the single statement ps0.
     throw new GcqsQuerySystemException( 6,"Arguments blocks and number queries do not match" );
  }
  if( !openConnections() )
    throw new SQLException(strError);
   // NVL maps a null OT_PRINCIPAL to 0, so that column is never null in the result.
   String sQueryToken0 =
     "SELECT O.ID_OT, NVL(OT_PRINCIPAL, 0) AS OT_PRINCIPAL   "+
     "FROM CENOPE_PTCC_OT O   "+
     "WHERE O.ID_PERM_TRABAJO = ?";
   // The query holds no LAN_i18N token, so this returns the text unchanged and the unescaped
   // language never reaches the SQL.
   sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
   ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
  ps0.setMaxRows(0);           // no limit on the number of rows
 }

 /**
 * Method that make replacement in the query of the literals needed for language identification.
 *
 *@param aInput String
 *@param aOldPattern String
 *@param aNewPattern String
 *@return String
 */
 public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
 {
    // An empty pattern must return early, since indexOf would keep matching at startIdx and the
    // loop would not end.
    if (aOldPattern.equals(""))
    return  aInput;

    //  Variables.
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

 /**
 // Method to open the database connections.
 // @return a boolean indicating if the open actions where ok.
 */
 private boolean  openConnections()
 {
   boolean bOk = true;
   strError  = new String();

    // Open connection, if already opened DONOT open.
   if( !bSetConnection )
   {
     try
     {
       if( this.conndbcenope == null )
        this.conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_PTCC_DETALLE_PERMISO_OT");
     }
     catch( Exception excp )
     {
       strError = strError + "Msg=" + excp.getMessage() +"\r\n" ;
       bOk=false;
     }
  }
  // Return the result
 return(bOk);
 }


 /**
 // Closes the database connections.
 //@return boolean.
 */
 private boolean  closeConnections()
 {
   boolean bOk = true;
   strError  = new String();

   // Only a pooled connection is freed; one supplied through setConnection stays with its caller.
   if( !bSetConnection )
    {
     try
     {
       if( this.conndbcenope != null )
         refPool.freeConnection("dbcenope" , "CENOPE_MET_PTCC_DETALLE_PERMISO_OT",conndbcenope);

     }
     catch( Exception excp )
     {
          strError = strError + "Msg=" + excp.getMessage() +"\r\n" ;
          bOk=false;
     }
     // Unallocate the connection.
     this.conndbcenope = null;
   }
   // Return the result.
   return(bOk);
 }


 /**
 // Method wich execute the queries.
   @exception isf.util.GcqsQuerySystemException. Exception in case of a internal or runtime error.
   @return boolean indicating if the query was correctly executed.
 */
 private boolean  executeQuerys() throws isf.util.GcqsQuerySystemException
 {
   try
   {
     Vector vResultSetAux =  new Vector(1);
     Vector vQueryArgument = ( Vector)vArguments.get(0);
     if(vQueryArgument.size()!= 1)
        throw new GcqsQuerySystemException(1,"Invalid number of arguments"  );
     else
     {
     // The id is bound as the String given, without numeric parsing; a non-String element raises
     // ClassCastException, reported as code -2.
     ps0.setString(1,(String)vQueryArgument.get(0));
     }
    Vector vResultSetQuery = new Vector(2);
    vResultSetQuery.add(0,"CENOPE_QRY_PTCC_DETALLE_PERMISO_OT");
    vResultSetQuery.add(1,(ps0.executeQuery()) );
    vResultSetAux.add(0,vResultSetQuery);
    // Results are replaced only after executeQuery succeeds, so a failed run leaves the previous
    // ones.
    vResultSet = vResultSetAux;
    return(true);
  }
  catch( SQLException sqlex )
  {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
  }
  catch( GcqsQuerySystemException ex )
  {
      throw ex;
  }
  catch( Exception ex )
  {
      throw new GcqsQuerySystemException(-2,ex.toString());
  }
}


}
