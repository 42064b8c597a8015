/*
 * Runs one Oracle hierarchical query that climbs from a start element to its ancestors through
 * their parent codes. It returns each element's id, codes, level, company id and element type,
 * highest level number first. A caller either calls init and then execute(), or calls execute with
 * a method name and an argument Vector. Each execute closes the previous statement and releases
 * the pooled connection, prepares the statement again, binds the single argument block and stores
 * the open ResultSet under the query name. Statement and connection stay open after execute so the
 * ResultSet can be read, until the next execute or closeStatements.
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

public class CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE_PLUS implements IExecutorMethod
{
  
  /**
   * Each of openConnections, closeConnections and closeStatements resets this before use, so it
   * only holds the messages of the latest call.
   */
  private String strError = null;
  
  private String strMethodName = null;
  
  /**
   * Argument blocks, one per query; with a single query it must hold exactly one block, itself a
   * Vector of two numeric strings.
   */
  private Vector vArguments = null;
  /**
   * One entry, a two-element Vector of the query name and its open ResultSet; null until the first
   * successful execute.
   */
  private Vector vResultSet = null;
  
  /**
   * Once true, the connection belongs to the caller: open and close skip the pool and never
   * release or null it. No code here sets it back to false.
   */
  private boolean bSetConnection = false;
  
  private PreparedStatement ps0 = null;
  
  private Pool refPool = Pool.getInstance();
  
  private Connection conndbcenope = null;
  
  /** Constructor of the class */
  public CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE_PLUS() {}
  
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  
  /** if you have the connection, you pass it to the methods, not open 
    * any connection
   */
  public void setConnection(Connection conn)
  {
    if (conn!=null)
    {
      // A connection borrowed from the pool is handed back first, so adopting the caller's
      // connection does not leave a pooled one held.
      closeConnections();
      
      conndbcenope = conn;
      
      bSetConnection = true;
    }
  }
  
  /** Returns the Max Number Of Records of each SELECT 
   */
  public java.util.Vector getMaxNumberOfRecords()
  {
    // The single 0 matches setMaxRows(0) in prepare, which in JDBC means no row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    
    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }
  
  /** Returns the resultset (name=strQueryName)
   * @param strQueryName - set name
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Works only after a successful execute; before that vResultSet is null and this lookup throws
    // a NullPointerException. Any other name raises error 13.
    if (strQueryName.equals("CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE_PLUS"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    
    throw new NameNotFoundException(13L,strQueryName);
  }
  
  /** Executes the method 
   */
  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /** Executes the method 
   */
  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Closing first releases the previous statement and pooled connection, which also closes the
      // ResultSet handed out by the last run. This overload reuses the arguments given to init.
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
      // SQL failures, including those from closeStatements, surface as code -1 with the driver's
      // message text.
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }
  
  /** Executes the method
   * @param strMethod        - GCQS method name 
   * @param vArgumentsParam  - arguments values
   */
  public boolean execute(String strMethod,Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /** Executes the method
   * @param strMethod        - GCQS method name
   * @param vArgumentsParam  - arguments values
   */
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Closes all the prepared statements
      closeStatements();
      
      // Arguments are replaced only after the old statement is closed, so a failure in
      // closeStatements leaves the previous name and arguments in place.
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
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  /** Returns the result of the execution
   */
  public java.util.Vector getResults()
  {
    return vResultSet;
  }

  /**
   * Close all PreparedStatements objects
   */ 
  public void closeStatements() throws java.sql.SQLException {
    strError=new String();
    boolean bError=false;

    try 
    {
      if (ps0 != null)
        ps0.close();
    } 
    catch (SQLException sqlex) 
    {
      strError=strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError=true;
    }

    ps0=null;
  
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }
  
  private void prepare(int nBrowseMode) throws java.sql.SQLException,isf.util.GcqsQuerySystemException
  {
    // Error 6 when the argument Vector holds zero blocks or more than one.
    if (vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    
    // Opens all the connections
    if (!openConnections())
      // In case of error, we wraps the strError in a SQLException
      throw new SQLException(strError);

    // Placeholders 1 and 3 compare the node argument with 1, placeholder 2 reuses it as a start
    // id, and placeholder 4 caps NUM_NIVEL. With node 1 the walk starts from every 'ARE' element
    // and the UNION branch is empty; with node 57 it starts only from element 57. PRIOR parent
    // code = code moves to the parent of each row, adding parents only while their NUM_NIVEL is at
    // most the cap. An ancestor shared by several start rows appears once per path.
    ps0 = conndbcenope.prepareStatement(
      "SELECT " +
      "   CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS, " +
      "   CENBDE_V_ELEMENTOS.COD_FUNCIONAL, " +
      "   CENBDE_V_ELEMENTOS.NOM_FUNCIONAL, " +
      "   CENBDE_V_ELEMENTOS.NUM_NIVEL, " +
      "   CENBDE_V_ELEMENTOS.ID_SECUENCIAL_EMPRESA, " +
      "   CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO " +
      "  FROM " +
      "   CENBDE_V_ELEMENTOS, " +
      "   (SELECT " +
      "   CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS, " +
      "   CENBDE_V_ELEMENTOS.COD_FUNCIONAL, " +
      "   CENBDE_V_ELEMENTOS.NOM_FUNCIONAL " +
      "   FROM " +
      "   CENBDE_V_ELEMENTOS " +
      "  START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " +
      "   UNION " +
      "   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 ) " +
      "   CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE = CENBDE_V_ELEMENTOS.COD_FUNCIONAL " +
      "   AND NUM_NIVEL <= ? ) TABLA_AUX " +
      "  WHERE " +
      "   TABLA_AUX.ID_SECUENCIAL_ELEMENTOS = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
      "  ORDER BY " +
      "   CENBDE_V_ELEMENTOS.NUM_NIVEL DESC",
      nBrowseMode,ResultSet.CONCUR_READ_ONLY);
      
    ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError=new String();

    if (!bSetConnection)
    {
      // Initializates the connection for each query
      try
      {    
        // Reuses a connection already held, otherwise borrows one from the "dbcenope" pool under
        // this class name. Failures become false plus a message instead of an exception.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE_PLUS");
      }
      catch (Exception excp)
      {
        bOk = false;
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
      }
    }
    
    return bOk;
  }
  
  private boolean closeConnections()
    {
    boolean bOk = true;
    strError=new String();
    
    // Releases the connection of each query
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope","CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE_PLUS",conndbcenope);
      }
      catch (Exception excp)
      {
        bOk = false;
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
      }

      // Nulled even when freeConnection failed, so the next openConnections borrows a fresh
      // connection.
      conndbcenope=null;
    }
    
    return bOk;
  }
  
  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
  {
    try 
    {
      /** Local variables */
      Vector vResultSetAux = new Vector(1);
      Vector vArgument = null;
      Vector vResultSetQuery = null;
      Double dTemp = null;

      vArgument = (Vector) vArguments.get(0);
      
      // Error 1 unless the block holds exactly two values: node id and maximum level.
      if (vArgument.size() != 2)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      
      // Node id: flag for the 'ARE' branch and start node of the hierarchy
      dTemp = new Double((String) vArgument.get(0));
      // Each string is parsed as a Double and truncated by longValue, so "57.9" binds 57. A
      // non-numeric value throws NumberFormatException, reported as code -2.
      ps0.setLong(1, dTemp.longValue());
      
      dTemp = new Double((String) vArgument.get(0));
      ps0.setLong(2, dTemp.longValue());
      
      dTemp = new Double((String) vArgument.get(0));
      ps0.setLong(3, dTemp.longValue());
      
      // Maximum level reached by the CONNECT BY
      dTemp = new Double((String) vArgument.get(1));
      ps0.setLong(4, dTemp.longValue());
      
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE_PLUS");
      // vResultSet is replaced only once executeQuery returns, so a failed run leaves the previous
      // Vector in place.
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      vResultSet=vResultSetAux;
      
      return true;
    }
    catch (SQLException sqlex) 
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());      
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }

}
