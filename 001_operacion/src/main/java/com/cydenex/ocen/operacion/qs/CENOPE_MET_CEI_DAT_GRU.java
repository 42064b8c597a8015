/*
 * Runs one fixed Oracle hierarchical query that lists the level-3 tree elements registered in
 * CENOPE_CEI_GRU_CON. Each row also carries the element's level-1 and level-2 ancestors, its flags
 * and the linked CENOPE_CEI_CON row, limited to one subtree and to either a chosen ID_CON or the
 * group's active one. Callers store arguments with init or the three-argument execute, may supply
 * an external connection through setConnection, then call execute and read the ResultSet back
 * through getResultSet or getResults. Each execute first closes the previous statement and
 * releases any pooled connection, then borrows a connection, prepares the statement, binds the
 * arguments and runs it. The returned ResultSet stays usable only until the next execute or
 * closeStatements call.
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

public class CENOPE_MET_CEI_DAT_GRU implements IExecutorMethod
{   
  /**
   * Error text from the last connection or statement cleanup step; openConnections,
   * closeConnections and closeStatements each reset it before appending, so it only holds messages
   * from the most recent call.
   */
  private String strError;
  private String strMethodName;
  /**
   * Argument blocks, one Vector per query; prepare accepts exactly one block, and executeQuerys
   * reads it as three numeric strings.
   */
  private Vector vArguments;
  /**
   * Built by executeQuerys as a one-element Vector whose element is a Vector of [query name,
   * ResultSet]; null until the first successful execute.
   */
  private Vector vResultSet;  
  /**
   * True once setConnection supplied an external connection; from then on openConnections and
   * closeConnections leave that connection alone, so the caller owns its lifetime.
   */
  private boolean bSetConnection;
  
  private PreparedStatement preparedStatement;
  /**
   * Pool singleton from which a "dbcenope" connection is borrowed and returned whenever no
   * external connection was set.
   */
  private Pool refPool;
  private Connection conndbcenope;
      
  public CENOPE_MET_CEI_DAT_GRU()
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
  /**
   * Stores only the method name and the argument blocks; this executor ignores the user, profile
   * and locale values.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;     
  }
  /**
   * Any pooled connection still held is released before the caller's connection is adopted; a null
   * argument leaves the current state unchanged.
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
  /**
   * Reports a limit of 0 for the single query, matching setMaxRows(0) in prepare, which JDBC
   * treats as no row limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return(vMaxNumberOfRecords);
  }
  /**
   * Only CENOPE_QRY_CEI_DAT_GRU is recognized, and it returns element 1 of the first block in
   * vResultSet; before a successful execute vResultSet is null, so this throws a
   * NullPointerException.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_CEI_DAT_GRU"))
      return((ResultSet)((Vector)vResultSet.get(0)).get(1));
    else
      throw(new NameNotFoundException(13, strQueryName));
  }  
  /**
   * Uses a forward-only cursor and the arguments stored by init.
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }
  /**
   * Cleanup comes first so the old statement and pooled connection are released before prepare
   * borrows a new one. SQL errors from cleanup or preparation are wrapped with code -1, while
   * query-system errors pass through unchanged.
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
   * Same sequence as execute(int). The new method name and arguments replace those from init after
   * the old statement is closed and before the new one is prepared.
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
  /**
   * Returns the structure that getResultSet reads from, or null if no query has run yet.
   */
  public Vector getResults()
  {
    return(vResultSet);
  }  
  /**
   * Closes the current statement, which under JDBC also closes its ResultSet, and then releases a
   * pooled connection; the connection step runs even if closing the statement failed.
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
    
    // closeConnections resets strError, so the statement error text is saved here and prefixed
    // back afterwards, letting one exception report both failures.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError == true) { throw(new SQLException(strError)); }
    if(bConnOk == false) { throw(new SQLException(strError)); }    
  }
    
  /**
   * Requires exactly one argument block, then obtains a connection and prepares the statement with
   * the caller's cursor type and read-only concurrency.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {            
    if(vArguments.size() != 1) { throw(new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match")); }
    if( openConnections() == false ) { throw(new SQLException(strError)); }
         
    // Each row is one level-3 element from CENOPE_CEI_GRU_CON joined to its CENOPE_CEI_CON row.
    // The six scalar subqueries walk up the virtual tree from that element (CONNECT BY PRIOR
    // ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL) to pick out its level-1 and level-2 ancestors; the type
    // codes and the tree id come from CENBDT_GLOBAL_CTE. TARBOL walks down from a start set, so
    // only groups inside that subtree are kept.
    preparedStatement = conndbcenope.prepareStatement(new String("SELECT    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    "+
                                                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
                                                                                "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
                                                                                "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   "+
                                                                                "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "+
                                                                                "\t\t\t\t\t\t\t)"+
                                                        "\t    ) AS ID_IMPIANTO,    "+
                                                  "( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    "+
                                                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
                                                                                "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
                                                                                "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   "+
                                                                                "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "+
                                                                                "\t\t\t\t\t\t\t)"+
                                                        "\t    ) AS COD_IMPIANTO,    "+
                                                  "( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    "+
                                                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
                                                                                "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
                                                                                "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   "+
                                                                                "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "+
                                                                                "\t\t\t\t\t\t\t)"+
                                                        "\t    ) AS NOM_IMPIANTO,    "+
                                                  "( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )    "+
                                                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
                                                                                "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
                                                                                "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   "+
                                                                                "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "+
                                                                                "\t\t\t\t\t\t\t)"+
                                                        "\t    ) AS ID_MODULO,    "+
                                                  "( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )    "+
                                                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
                                                                                "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
                                                                                "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   "+
                                                                                "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "+
                                                                                "\t\t\t\t\t\t\t)"+
                                                        "\t    ) AS COD_MODULO,    "+
                                                  "( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )    "+
                                                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
                                                                                "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
                                                                                "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   "+
                                                                                "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "+
                                                                                "\t\t\t\t\t\t\t)"+
                                                        "\t    ) AS NOM_MODULO,    "+
                                "CCGC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO ,    "+
                                "( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS COD_GRUPO ,    "+
                                "( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS NOM_GRUPO ,    "+
                                "CCGC.FLG_GRU_CON_VIG,    "+
                                "CCGC.FLG_PAR_INP_VIG_CAR ,    "+
                                "CCGC.FLG_GRA_VIG_CAR ,    "+
                                "CCC.ID_CON,    "+
                                "CCC.COD_CON,    "+
                                "CCC.FEC_INI_VAL_CON_TS   "+
                                "FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   "+
                                "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   "+
                                "\t ) TGRUPOS,   "+
                                "\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
                                "\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
                                "\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "+
                                "\t\t \t\t \t\t\t\t UNION   "+
                                "\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   "+
                                "\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   "+
                                "\t ) TARBOL,   "+
                                "\t CENOPE_CEI_GRU_CON CCGC ,   "+
                                "\t CENOPE_CEI_CON CCC   "+
                                "WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS    "+
                                "AND ( ( 1 = ? AND CCGC.ID_CON = ? ) OR    "+
                                "\t ( 0 = ? AND CCGC.ID_CON = ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') ) ) )    "+
                                "AND CCGC.ID_CON = CCC.ID_CON    "+
                                "AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS"
                                ), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    // Zero means no row limit under JDBC, consistent with getMaxNumberOfRecords.
    preparedStatement.setMaxRows(0);
  }    
  /**
   * Borrows a pooled connection only when none is held and none was supplied externally. On
   * failure it returns false and leaves the message in strError for prepare to throw.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    
    if(bSetConnection == false)
    {
      try     
      { 
        if(conndbcenope == null) { conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_DAT_GRU"); }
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
   * Returns a pooled connection and clears the field so the next openConnections borrows a fresh
   * one; an externally supplied connection is neither freed nor cleared.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    
    if(bSetConnection == false)
    {
      try
      {        
        if(conndbcenope != null) { refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_DAT_GRU", conndbcenope); }        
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
   * Binds the single argument block and runs the query. SQL errors map to code -1 and a wrong
   * argument count keeps code 1. Any other exception, such as a null, non-numeric or non-String
   * argument, maps to code -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;      
                                
      vQueryArgument = (Vector)vArguments.get(0);
      // The block must hold exactly three strings: the subtree selector at index 0, a connection
      // id at index 1 and a connection-mode flag at index 2.
      if(vQueryArgument.size() != 3) { throw(new GcqsQuerySystemException(1, "Invalid number of arguments")); }
      // Each string is parsed as a double and truncated to long, so "12.7" binds as 12. Binds 1 to
      // 3 all take the subtree selector. For "1", the first UNION branch returns every 'ARE'
      // element and the second is empty. For "4711", the first branch is empty and TO_NUMBER
      // yields 4711 as the sole start element.
      preparedStatement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
      preparedStatement.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
      preparedStatement.setLong(3,new Double((String)vQueryArgument.get(0)).longValue());
      // Binds 4 and 6 take the mode flag and bind 5 takes the connection id. Flag 1 keeps only
      // rows whose ID_CON equals that id, and flag 0 keeps each group's row whose FLG_GRU_CON_VIG
      // equals the activated-flag constant. Any other flag value matches no row.
      preparedStatement.setLong(4,new Double((String)vQueryArgument.get(2)).longValue());
      preparedStatement.setLong(5,new Double((String)vQueryArgument.get(1)).longValue());
      preparedStatement.setLong(6,new Double((String)vQueryArgument.get(2)).longValue());
      Vector vResultSetQuery = new Vector(2);
      // The name at index 0 is the key that getResultSet checks.
      vResultSetQuery.add(0,"CENOPE_QRY_CEI_DAT_GRU");
      vResultSetQuery.add(1,preparedStatement.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      
      // vResultSet is replaced only after the query succeeds; on failure it still refers to the
      // previous holder, whose ResultSet closeStatements has already closed.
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
