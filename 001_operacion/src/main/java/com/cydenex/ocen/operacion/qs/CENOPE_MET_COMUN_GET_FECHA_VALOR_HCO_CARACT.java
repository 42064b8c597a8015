/*
 * Reads the change history of one characteristic for the inventory item that lies behind an
 * element, as change date and value pairs with the newest first. init, or the execute overload
 * that takes arguments, supplies one argument block. Each execute closes the previous statement
 * and pooled connection, borrows a connection unless the caller supplied one, prepares and binds
 * the statement, and stores the open ResultSet under the query name. Statement and connection stay
 * open until the next execute or closeStatements, so the ResultSet stays readable in between.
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

public class CENOPE_MET_COMUN_GET_FECHA_VALOR_HCO_CARACT implements IExecutorMethod
{
  
  /**
   * Reset at the start of open, close and closeStatements, so it only describes the latest of
   * those calls.
   */
  private String strError = null;
  
  private String strMethodName = null;
  
  /**
   * Must hold exactly one block: a Vector of element id, characteristic type id and element type
   * code, all strings.
   */
  private Vector vArguments = null;
  /**
   * One entry, the query name paired with its open ResultSet; null until an execute succeeds.
   */
  private Vector vResultSet = null;
  
  /**
   * Set by setConnection. While true the pool is bypassed and closeConnections leaves the caller's
   * connection open and assigned.
   */
  private boolean bSetConnection = false;
  
  private PreparedStatement ps0 = null;
  
  private Pool refPool = Pool.getInstance();
  
  private Connection conndbcenope = null;
  
  /** Constructor of the class */
  public CENOPE_MET_COMUN_GET_FECHA_VALOR_HCO_CARACT() {}
  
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
      // Gives back a pooled connection before adopting the caller's, so none stays borrowed.
      closeConnections();
      
      conndbcenope = conn;
      
      bSetConnection = true;
    }
  }
  
  /** Returns the Max Number Of Records of each SELECT 
   */
  public java.util.Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    
    // 0 mirrors setMaxRows(0), the JDBC value for no row limit.
    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }
  
  /** Returns the resultset (name=strQueryName)
   * @param strQueryName - set name
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Needs a prior successful execute, since vResultSet is null until then; an unknown name gives
    // error 13.
    if (strQueryName.equals("CENOPE_QRY_COMUN_GET_FECHA_VALOR_HCO_CARACT"))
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
      // Uses the arguments stored by init; closing first also closes the ResultSet from the
      // previous run.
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
      // closeStatements and prepare failures arrive here as SQLException and leave as code -1.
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
      
      // Assigned after the old statement is closed; if closing fails, the earlier arguments
      // remain.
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
    // Error 6 unless there is exactly one argument block for the one query.
    if (vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    
    // Opens all the connections
    if (!openConnections())
      // In case of error, we wraps the strError in a SQLException
      throw new SQLException(strError);

    // Placeholder 1 selects the element whose inventory id drives the lookup. Placeholders 2 and 3
    // keep only history rows whose CENBDE_TIPO_RESTO row has that type id and element type code.
    // If the element id matches no view row, the subquery yields null and the query returns no
    // rows. Descending FEC_HOR_CAMBIO puts the latest change first.
    ps0 = conndbcenope.prepareStatement(
      "SELECT A.FEC_HOR_CAMBIO AS FECHA, " +
      "  \t A.VALOR_CARACTERISTICA AS VALOR " +
      "  FROM CENBDE_HISTORICO_VCARAC_TIPO A, " +
      "  \t CENBDE_TIPO_RESTO B " +
      "  WHERE A.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO " +
      "  FROM CENBDE_V_ELEMENTOS " +
      "  WHERE ID_SECUENCIAL_ELEMENTOS = ? ) " +
      "  AND A.ID_TIPO_RESTO = B.ID_TIPO_RESTO " +
      "  AND B.ID_TIPO_RESTO = ? " +
      "  AND B.COD_TIPO_ELEMENTO = ? " +
      "  ORDER BY A.FEC_HOR_CAMBIO DESC",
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
        // Borrows from the "dbcenope" pool only when no connection is held; errors are returned as
        // false with a message.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_COMUN_GET_FECHA_VALOR_HCO_CARACT");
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
          refPool.freeConnection("dbcenope","CENOPE_MET_COMUN_GET_FECHA_VALOR_HCO_CARACT",conndbcenope);
      }
      catch (Exception excp)
      {
        bOk = false;
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
      }

      // Cleared even after a failed release, so the next open borrows anew.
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
      
      // Error 1 unless exactly three values are given.
      if (vArgument.size() != 3)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      
      // Element id
      dTemp = new Double((String) vArgument.get(0));
      // Numeric arguments go through Double and longValue: "345" binds 345 and "7.0" binds 7. A
      // non-numeric or non-String value is reported as code -2.
      ps0.setLong(1, dTemp.longValue());
      
      // Characteristic type id
      dTemp = new Double((String) vArgument.get(1));
      ps0.setLong(2, dTemp.longValue());
      // Element type code
      ps0.setString(3, (String) vArgument.get(2));  
      
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_COMUN_GET_FECHA_VALOR_HCO_CARACT");
      // The query runs only after all three placeholders are bound; vResultSet changes only if it
      // succeeds.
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
