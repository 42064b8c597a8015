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
 * Runs one read-only query, registered as CENOPE_QUERY_PTCC_DATOS_TARJETA_PELIGRO, with one
 * argument block holding one value: the AA.ID_ACC_AISLAMIENTO to look up.
 */
public class  CENOPE_MET_PTCC_DATOS_TARJETA_PELIGRO  implements  IExecutorMethod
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
  * Statement for query CENOPE_QUERY_PTCC_DATOS_TARJETA_PELIGRO.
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
        // Upper-cased once here; prepare substitutes this form into the query.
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
   // A null connection is ignored. Otherwise any pooled connection is returned first, and once
   // bSetConnection is true the caller owns the connection: openConnections and closeConnections
   // leave it alone.
   if( conn != null )
   {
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
   // Always a one-element vector holding 0, as this class only reads.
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
  // Valid only after a successful execute, since vResultSet is null before. Any other name raises
  // NameNotFoundException with code 13.
  if(strQueryName.equals("CENOPE_QUERY_PTCC_DATOS_TARJETA_PELIGRO"))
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
     // SQL errors are wrapped with code -1; a GcqsQuerySystemException passes through with its own
     // code.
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
   // KK9 joins the card number, a slash and the count of rows of the same permit whose
   // ind_accion_tarjeta is 'T', e.g. "3/5". LAN_i18N is filled in below; the single ? is bound in
   // executeQuerys.
   String sQueryToken0 =
     "select   (SELECT PT.COD_PERM_TRABAJO   "+
     " FROM CENOPE_PTCC_PERM_TRABAJO PT   "+
     " WHERE PT.ID_PERM_TRABAJO = AA.ID_PERM_TRABAJO) AS KK1,   "+
     "(DECODE((AA.REL_TAR),   "+
     " NULL,   "+
     " '',   "+
     " (DECODE((AA.REL_TAR),   "+
     " 0,   "+
     " '',   "+
     " CONCAT((SELECT CTE.VALOR   "+
     " FROM CENBDT_GLOBAL_CTE CTE   "+
     " WHERE CTE.GLOBAL_CTE = 'OPE_literal_PT_GENER'),   "+
     " (SELECT PT.COD_PERM_TRABAJO   "+
     " FROM CENOPE_PTCC_PERM_TRABAJO PT   "+
     " WHERE PT.ID_PERM_TRABAJO = AA.REL_TAR))   "+
     " )))) AS KK2,   "+
     "(SELECT E.NOM_FUNCIONAL   "+
     " FROM CENBDE_V_ELEMENTOS E   "+
     " WHERE E.ID_SECUENCIAL_ELEMENTOS = (SELECT PT.COD_NODO_ASOCIADO   "+
     " FROM CENOPE_PTCC_PERM_TRABAJO PT   "+
     " WHERE PT.ID_PERM_TRABAJO = AA.ID_PERM_TRABAJO)) AS KK3,   "+
     "(DECODE((SELECT PT.ELEMENT_DESC   "+
     " FROM CENOPE_PTCC_PERM_TRABAJO PT   "+
     " WHERE PT.ID_PERM_TRABAJO = AA.ID_PERM_TRABAJO),   "+
     " '',   "+
     " (SELECT E.NOM_FUNCIONAL   "+
     " FROM CENBDE_V_ELEMENTOS E   "+
     " WHERE E.ID_SECUENCIAL_ELEMENTOS = (SELECT PT.COD_ELEMENTO   "+
     " FROM CENOPE_PTCC_PERM_TRABAJO PT   "+
     " WHERE PT.ID_PERM_TRABAJO = AA.ID_PERM_TRABAJO)),   "+
     " (SELECT PT.ELEMENT_DESC   "+
     " FROM CENOPE_PTCC_PERM_TRABAJO PT   "+
     " WHERE PT.ID_PERM_TRABAJO = AA.ID_PERM_TRABAJO))) AS KK4,   "+
     "(CONCAT(CONCAT(AA.NUM_TARJETA,'/'),   "+
     " (select count(*) from CENOPE_PTCC_ACC_AISLAMIENTO AA9, cenope_ptcc_perm_trabajo PT9 "+
      "where    aa9.id_perm_trabajo = pt9.ID_PERM_TRABAJO    "+
      "and pt9.ID_PERM_TRABAJO = AA.ID_PERM_TRABAJO and ind_accion_tarjeta = 'T')) "+
      ") AS KK9,   "+
      "(SELECT USU.DESCRIPCION    "+
     "FROM CENBDT_V_USUARIOS USU    "+
     "WHERE USU.CODIGO = (SELECT PT.COD_SOLICITANTE    "+
     "FROM CENOPE_PTCC_PERM_TRABAJO PT    "+
     "WHERE PT.ID_PERM_TRABAJO = AA.ID_PERM_TRABAJO)) AS KK11,   "+
     "(SELECT PT.ALCANCE    "+
     "FROM CENOPE_PTCC_PERM_TRABAJO PT    "+
     "WHERE PT.ID_PERM_TRABAJO = AA.ID_PERM_TRABAJO) AS KK12,   "+
     "DECODE((SELECT DES FROM CENBDT_TABLA   "+
     "WHERE IDTAB = 'O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')    "+
     "AND COD = (SELECT PT.COD_AREA    "+
     "FROM CENOPE_PTCC_PERM_TRABAJO PT    "+
     "WHERE PT.ID_PERM_TRABAJO = AA.ID_PERM_TRABAJO))    "+
     ",NULL,    "+
     "' ',    "+
     "CONCAT ((SELECT DES FROM CENBDT_TABLA   "+
     "WHERE IDTAB = 'O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')    "+
     "AND COD = (SELECT PT.COD_AREA    "+
     "FROM CENOPE_PTCC_PERM_TRABAJO PT    "+
     "WHERE PT.ID_PERM_TRABAJO = AA.ID_PERM_TRABAJO))    "+
     ",' /')) AS KK19,   "+
     "(SELECT PT.DES_EJECUTOR    "+
     "FROM CENOPE_PTCC_PERM_TRABAJO PT    "+
     "WHERE PT.ID_PERM_TRABAJO = AA.ID_PERM_TRABAJO) AS KK20,   "+
     "(to_char(to_date(SYSDATE, 'DD/MM/YYYY'))) AS KK21 ,   "+
     "(to_char(SYSDATE, 'HH24.MI' )) AS KK22   "+
     "from   "+
     "CENOPE_PTCC_ACC_AISLAMIENTO AA   "+
     "where   "+
     "AA.ID_ACC_AISLAMIENTO = ?";
   // Escape quotes so the language code stays inside the SQL literal
   sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser.replace("'", "''"));
   // By now LAN_i18N inside the quoted COD_IDIOMA literal holds the upper-cased language with any
   // quote doubled, e.g. "es" becomes 'ES'.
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
    // An empty pattern must return early: indexOf("", i) returns i, so startIdx would never
    // advance and the loop would not end.
    if (aOldPattern.equals(""))
    return  aInput;

    //  Variables.
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Every match is replaced: "A LAN_i18N B LAN_i18N" with "ES" gives "A ES B ES".
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      // The search resumes after the replaced match, so text inside the replacement is never
      // rescanned.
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
     // Failure is reported through strError and a false result, not an exception; prepare turns it
     // into an SQLException.
     try
     {
       if( this.conndbcenope == null )
        this.conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_PTCC_DATOS_TARJETA_PELIGRO");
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

   // Only a connection taken from the pool is returned to it; one supplied through setConnection
   // is never freed here.
   if( !bSetConnection )
    {
     try
     {
       if( this.conndbcenope != null )
         refPool.freeConnection("dbcenope" , "CENOPE_MET_PTCC_DATOS_TARJETA_PELIGRO",conndbcenope);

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
     // The value arrives as a String, is parsed as a Double and then truncated to long, so "125"
     // and "125.9" both bind 125. A non-numeric or non-String value raises an unchecked exception,
     // reported below with code -2.
     ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
     }
    Vector vResultSetQuery = new Vector(2);
    vResultSetQuery.add(0,"CENOPE_QUERY_PTCC_DATOS_TARJETA_PELIGRO");
    vResultSetQuery.add(1,(ps0.executeQuery()) );
    vResultSetAux.add(0,vResultSetQuery);
    // Results are replaced only after executeQuery succeeds, so a failed run leaves the previous
    // ones. Element 0 is a vector of the query name and its ResultSet.
    vResultSet = vResultSetAux;
    return(true);
  }
  catch( SQLException sqlex )
  {
      // Codes: -1 for SQL errors, the own codes 1 and 6 unchanged, -2 for anything else such as a
      // failed number parse.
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
