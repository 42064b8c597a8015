/*
 * Runs one fixed read-only query that lists active CENOPE_RELA_CONFIG_ODC rows whose element lies
 * in a hierarchy descending from a given element and has type 'GRU'. Rows are ordered by a
 * description translated into the user's language. init or the argument-taking execute sets the
 * language and arguments. execute then closes the previous statement and connection, prepares the
 * query with the language inserted into its text, binds the element id, and stores the ResultSet
 * for getResultSet or getResults. The connection is either supplied by setConnection or borrowed
 * from the "dbcenope" pool until the next closeStatements.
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

public class CENOPE_MET_RELA_TIPOS_EV_ODC implements IExecutorMethod 
{
  private String strError            = null;
  private String strMethodName       = null;
  private Vector vArguments          = null;
  private Vector vResultSet          = null;

  /**
   * When true, the connection came from setConnection and is never borrowed from or returned to
   * the pool here.
   */
  private boolean bSetConnection     = false;
  private String strLanguageUser     = null;

  private PreparedStatement psQuery = null;

  private Pool  refPool      = null;

  private Connection conndbcenope = null;

  
  public CENOPE_MET_RELA_TIPOS_EV_ODC () 
  { 
    this.refPool   = Pool.getInstance ();
  }
  
  
  public void init (
    String strMethod, 
    Vector vArgumentValues,
    long lUserId, 
    String strUserName, 
    long lProfileId,
    String strLanguage, 
    String strCountry 
  ){
    this.strMethodName = strMethod;
    this.strLanguageUser = strLanguage.toUpperCase ();
    this.vArguments = vArgumentValues;
  }
  
  
  public void setConnection (Connection conn) 
  {
    // Any pool connection still held is released before the supplied one is adopted, and a null
    // argument changes nothing.
    if(conn != null){
      closeConnections ();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  
  public Vector getMaxNumberOfRecords () 
  {
    Vector vMaxNumberOfRecords = new Vector (1);

    vMaxNumberOfRecords.add (0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  
  public java.sql.ResultSet getResultSet (String strQueryName) throws NameNotFoundException 
  {
    // The stored pair exists only after a successful execute. An unknown name raises code 13.
    if(strQueryName.equals ("CENOPE_QRY_RELA_TIPOS_EV_ODC"))
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    
    
    throw new NameNotFoundException(13,strQueryName);
  }
  
  
  public boolean execute () throws GcqsQuerySystemException 
  {
    return execute (ResultSet.TYPE_FORWARD_ONLY);
  }

  
  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // The previous statement and its ResultSet are closed before a new connection is opened and
      // the query is prepared.
      closeStatements ();
      prepare (nBrowseMode);
      return executeQuerys ();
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
  

  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
  {
    return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
  {
    try 
    {
      closeStatements ();
  
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
  
      prepare (nBrowseMode);
  
      return executeQuerys ();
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
  

  public Vector getResults () 
  {
    return vResultSet;
  }
  

  /**
   * psQuery is cleared even if close fails. The connection release is attempted even after a
   * close failure.
   */
  public void closeStatements () throws SQLException 
  {
    strError = new String();
    boolean bError = false;
  
    try 
    {
      if ( psQuery != null) psQuery.close ();
    }
    catch (SQLException sqlex) 
    {
      strError += "Msg=" + sqlex.getMessage () + ", Error code=" + 
      sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }
  
    psQuery = null;
  
    // strError is saved because closeConnections overwrites it, which lets the thrown message
    // carry both failures.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if (bError) 
    {
      throw new SQLException (strError);
    }
    else if (!bConnOk)
    {
      throw new SQLException (strError);
    }
  }
  
  
  
  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException 
  {
    String sQuery = null;

    // A single argument block is expected, and its contents are checked later in executeQuerys.
    if (vArguments.size () != 1)
      throw new GcqsQuerySystemException (6,
        "Arguments blocks and number queries do not match");
  
    if (!openConnections ())
      throw new SQLException (strError);
  
    sQuery =
         "SELECT distinct A.ID_RELA_CONFIG_ODC , " +
         "   A.OPTIMIST_LOCK , " +
         "   A.ID_SECUENCIAL_ELEMENTOS , " +
         "   A.COD_TIPO_ODC, " +
         "   CENBDT_TRASLATE_VIEWID('O9E','DES',A.COD_TIPO_ODC ,'LAN_i18N') AS DESCRIPCION , " +
         "   A.ACTIVO " +
         "  FROM CENOPE_RELA_CONFIG_ODC A " +
         "   WHERE A.ACTIVO = 1 " +
         "   AND A.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
         "   WHERE COD_TIPO_ELEMENTO = 'GRU' " +
         "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
         "   START WITH ID_SECUENCIAL_ELEMENTOS = ? ) " +
         "   ORDER BY DESCRIPCION" ;
  
    // The language goes inside a quoted SQL literal, so each single quote is doubled. For example,
    // "ES" stays "ES" and "O'X" becomes "O''X".
    sQuery = replaceLanguage (
      sQuery, 
      "LAN_i18N", 
      strLanguageUser.replace("'", "''")
    );
  
  
    
    // The only placeholder left is START WITH ID_SECUENCIAL_ELEMENTOS, which executeQuerys binds.
    psQuery = this.conndbcenope.prepareStatement (
      sQuery, 
      nBrowseMode,
      ResultSet.CONCUR_READ_ONLY
    );
  
    psQuery.setMaxRows (0);
  }
  
  
  /**
   * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
   */
  public static String replaceLanguage (
    String aInput, 
    String aOldPattern, 
    String aNewPattern
  )
  {
    // An empty pattern is returned unchanged, because indexOf("") would match forever without
    // advancing startIdx.
    if ( aOldPattern.equals ("") ) 
    {
      return aInput;
    }
    
    StringBuffer result = new StringBuffer ();
    int startIdx = 0;
    int idxOld = 0;
    
    while ( (idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0) 
    {
      result.append (aInput.substring (startIdx, idxOld));
      result.append (aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    
    result.append (aInput.substring(startIdx));
    return result.toString();
  }
  
  
  private boolean openConnections () 
  {
    boolean bOk = true;
  
    strError = new String();
  
    if (!bSetConnection) 
    {
      try 
      {
        // The pool is used only when no connection was supplied and none is held, and failure is
        // signalled through strError.
        if (conndbcenope == null ) 
          conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_RELA_TIPOS_EV_ODC");
      }
      catch (Exception excp) 
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    
    return bOk;
  }
  
  
  private boolean closeConnections () 
  {
    boolean bOk = true;
  
    strError = new String();
  
    if (!bSetConnection) 
    {
      try
      {
        if (conndbcenope != null ) 
          refPool.freeConnection ("dbcenope" , "CENOPE_MET_RELA_TIPOS_EV_ODC", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
   
      conndbcenope = null;
    }
  
    return bOk;
  }
  
  
  private boolean executeQuerys ()throws GcqsQuerySystemException 
  {
    Vector vQueryArgument;
    Vector vResultSetAux;
  
    try 
    {
      vResultSetAux = new Vector (1);
        // The block must hold exactly one value, the element id as a String. Any other count
        // raises code 1.
        vQueryArgument = (Vector)vArguments.get (0);
        if(vQueryArgument.size () != 1 )
          throw new GcqsQuerySystemException(1,"Invalid number of arguments");
        // The id is parsed as a double and truncated, so "42.9" binds 42. A non-numeric string
        // throws NumberFormatException and is reported as code -2.
        psQuery.setLong (1, (new Double ((String) vQueryArgument.get (0))).longValue ());
  
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_RELA_TIPOS_EV_ODC");
      vResultSetQuery.add(1,psQuery.executeQuery ());
      vResultSetAux.add(0, vResultSetQuery);
  
      vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      // Rethrown unchanged so the code-1 argument error is not rewrapped by the generic handler
      // below.
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
    
    return true;
  }
}
