/*
 * Runs one fixed Oracle hierarchical query that lists the level-3 tree elements registered in
 * CENOPE_CEI_GRU_CON within a chosen subtree, with each element's code and name and each linked
 * connection's id, code and start timestamp. It follows the same life cycle as
 * CENOPE_MET_CEI_DAT_GRU: init or the three-argument execute stores one argument block, and each
 * execute closes the previous statement and releases a pooled connection before borrowing a new
 * one. The ResultSet is then read through getResultSet. No connection filter is applied, so a
 * group with several connections yields one row per connection.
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

public class CENOPE_MET_CEI_DAT_GRU_CON implements IExecutorMethod
{   
  /**
   * Error text from the most recent connection or statement cleanup; each of those steps resets it
   * before appending.
   */
  private String strError;
  private String strMethodName;
  /**
   * Argument blocks; prepare accepts exactly one, and executeQuerys requires it to hold a single
   * numeric string.
   */
  private Vector vArguments;
  private Vector vResultSet;  
  /**
   * Once true, the connection came from setConnection and is never freed or cleared here.
   */
  private boolean bSetConnection;
  
  private PreparedStatement preparedStatement;
  private Pool refPool;
  private Connection conndbcenope;
      
  public CENOPE_MET_CEI_DAT_GRU_CON()
  {
    strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;      
    bSetConnection = false;
    
    preparedStatement = null;
    refPool = Pool.getInstance();  
    conndbcenope = null;
  }
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;     
  }
  /**
   * Releases any pooled connection before adopting the caller's; a null argument changes nothing.
   */
  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      closeConnections();
      
      conndbcenope = conn;            
      bSetConnection = true;
    }    
  }
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return(vMaxNumberOfRecords);
  }
  /**
   * Accepts only CENOPE_QRY_CEI_DAT_GRU_CON and throws a NullPointerException if no query has run
   * yet, because vResultSet is still null.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_CEI_DAT_GRU_CON"))
      return((ResultSet)((Vector)vResultSet.get(0)).get(1));
    else
      throw(new NameNotFoundException(13, strQueryName));
  }  
  public boolean execute() throws GcqsQuerySystemException
  {
    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }
  /**
   * Cleanup must run before prepare so that the previous statement, its ResultSet and any pooled
   * connection are released first; SQL errors are wrapped with code -1.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {    
    try
    {
      closeStatements();
      prepare(nBrowseMode);      
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex)
    { throw(ex); }
    catch(SQLException ex)
    { throw(new GcqsQuerySystemException(-1, ex.toString())); }
  }
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {    
    return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }  
  /**
   * The new name and arguments are stored only after the old statement is closed, then prepared
   * and bound.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
            
      prepare(nBrowseMode);      
      
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex)
    { throw(ex); }
    catch(SQLException ex)
    { throw(new GcqsQuerySystemException(-1, ex.toString())); }
  }
  public Vector getResults()
  {
    return(vResultSet);
  }  
  /**
   * Closes the statement and then frees a pooled connection, attempting both even if the first
   * step fails.
   */
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {      
      if(preparedStatement != null)
        preparedStatement.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }            
    preparedStatement = null;
    
    // closeConnections resets strError, so the statement error text is kept here and joined back
    // in front of it.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError == true) { throw(new SQLException(strError)); }
    if(bConnOk == false) { throw(new SQLException(strError)); }    
  }
    
  /**
   * Rejects anything but one argument block, then obtains a connection and prepares the statement
   * with the requested cursor type and read-only concurrency.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {            
    if(vArguments.size() != 1) { throw(new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match")); }
    if( openConnections() == false ) { throw(new SQLException(strError)); }
         
    // TGRUPOS keeps elements of the level-3 type code from CENBDT_GLOBAL_CTE. TARBOL walks down
    // the configured virtual tree (CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE) from a
    // start set, and the join keeps only groups inside that subtree.
    preparedStatement = conndbcenope.prepareStatement(new String(
                                "SELECT   "+
                                "\tCCGC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO ,    "+
                                "\t( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS COD_GRUPO ,    "+
                                "\t( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS NOM_GRUPO ,   "+
                                "\tCCGC.ID_CON,   "+
                                "\tCCC.COD_CON,   "+
                                "\tCCC.FEC_INI_VAL_CON_TS   "+
                                "FROM   "+ 
                                "\t( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   "+
                                "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )    "+
                                ") TGRUPOS,   "+
                                "\t(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
                                "\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
                                "\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "+
                                "\t\t \t\t \t\t\t\tUNION   "+
                                "\t\t \t\t\t\t\t\tSELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   "+
                                "\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   "+
                                "\t) TARBOL,   "+
                                "\tCENOPE_CEI_GRU_CON CCGC,   "+
                                "\tCENOPE_CEI_CON CCC   "+
                                "WHERE   "+
                                "\t TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS   "+
                                "\t AND CCGC.ID_CON = CCC.ID_CON   "+
                                "\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS"
                               ), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
                                                  
    // Zero imposes no row limit under JDBC, matching getMaxNumberOfRecords.
    preparedStatement.setMaxRows(0);
  }    
  /**
   * Borrows from the pool only when no connection is held and none was supplied externally; a
   * failure returns false with the message in strError.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    
    if(bSetConnection == false)
    {
      try     
      { 
        if(conndbcenope == null) { conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_DAT_GRU_CON"); }
      }
      catch (Exception excp)
      { 
        strError += "Msg=" + excp.getMessage() + "\r\n";          
        bOk = false;
      }
    }
    return(bOk);
  }    
  /**
   * Frees a pooled connection and nulls the field so the next open borrows again.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    
    if(bSetConnection == false)
    {
      try
      {        
        if(conndbcenope != null) { refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_DAT_GRU_CON", conndbcenope); }        
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
           
      conndbcenope = null;
    }
    return(bOk);
  }    
  /**
   * SQL errors map to code -1 and a wrong argument count keeps code 1. Other exceptions, such as a
   * null, non-numeric or non-String argument, map to code -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;      
                                
      vQueryArgument = (Vector)vArguments.get(0);
      // The single argument is the subtree selector and is bound to all three placeholders. "1"
      // starts the walk from every 'ARE' element, while any other value such as "4711" starts it
      // from that one element. Parsing goes through double and truncation, so "4711.9" also gives
      // 4711.
      if(vQueryArgument.size() != 1) { throw(new GcqsQuerySystemException(1, "Invalid number of arguments")); }
      preparedStatement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
      preparedStatement.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
      preparedStatement.setLong(3,new Double((String)vQueryArgument.get(0)).longValue());
      Vector vResultSetQuery = new Vector(2);
      // getResultSet looks the ResultSet up by this name.
      vResultSetQuery.add(0,"CENOPE_QRY_CEI_DAT_GRU_CON");
      vResultSetQuery.add(1,preparedStatement.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      
      // The holder is replaced only on success; after a failure it still refers to the previous
      // ResultSet, which closeStatements has already closed.
      vResultSet = vResultSetAux;
      return(true);
    }
    catch(SQLException sqlex)
    { throw(new GcqsQuerySystemException(-1, sqlex.toString())); }
    catch(GcqsQuerySystemException ex)
    { throw(ex); }
    catch(Exception ex)
    { throw(new GcqsQuerySystemException(-2,ex.toString())); }
  }
}
