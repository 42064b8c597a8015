/*
 * Checks whether the unavailability records linked to one incidence can be treated as deletable,
 * and exposes the single-row answer through the generic query-executor interface. A caller either
 * passes arguments to init and calls execute, or passes them straight to execute. Each execute
 * first runs closeStatements, then prepare, then executeQuerys. That sequence releases the
 * previous statement and any pool connection, opens a connection and prepares the SQL, then binds
 * the id and stores the ResultSet for getResultSet or getResults. The connection comes from the
 * shared pool unless setConnection has supplied one, in which case the caller keeps ownership of
 * it.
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

public class CENOPE_MET_INGE_INDISP_ASSOCIATED implements IExecutorMethod
{
  
  /**
   * Holds the error text of the latest open or close step; each helper resets it on entry, so it
   * never keeps messages from an earlier run.
   */
  private String strError  = null;
  private String strMethodName   = null;
  private Vector vArguments   = null;
  private Vector vResultSet   = null;

  /**
   * Once true, openConnections and closeConnections skip the pool entirely, so a caller-supplied
   * connection is neither fetched nor freed by this class.
   */
  private boolean bSetConnection = false;
  
  // Query PreparedStatements
private PreparedStatement preparedStatement  = null;
  // Reference to Pool
  private Pool refPool     = Pool.getInstance();
  // Database connections
  private Connection conndbcenope = null;
  
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
    String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }  
  
  public void setConnection(Connection conn)
  {
    if (conn != null)
  {
      // Returns any pool connection still held before the caller's connection replaces it; a null
      // argument leaves the current state untouched.
      closeConnections();
    
      conndbcenope = conn;
    
      bSetConnection = true;
  }      
  }
  
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1); 
  
  // A single 0, which matches the setMaxRows(0) call in prepare.
  vMaxNumberOfRecords.add(0, new Integer(0));
    
  return vMaxNumberOfRecords;    
  }


  /**
   * Only one query name is recognised and any other throws. A successful execute must come first,
   * because vResultSet stays null until then and the get call would throw NullPointerException.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
    {
    if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_ASSOCIATED"))
    {
      return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    }
      
      throw new NameNotFoundException(13, strQueryName);
    }
    
  public boolean execute() throws GcqsQuerySystemException 
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Runs with the arguments stored by init; nBrowseMode becomes the ResultSet type passed to
   * prepareStatement.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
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
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
  try
  {    
    // Closing first also closes the ResultSet produced by the previous run, as JDBC closes a
    // statement's results with it, so older results can no longer be read after this call.
    closeStatements();

    // 2. Set method and methods parameters
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);
    
    // 3. Excecute internal queries
      return executeQuerys();
    }
  catch (GcqsQuerySystemException ex)
  {
      throw ex;
  }    
  catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }  

  public Vector getResults()
  {
    return vResultSet;
  }
   
   
  public void closeStatements() throws SQLException
  {
    strError = new String();
    // Statement and connection failures are both collected, so a failed statement close still lets
    // the connection be returned before the exception is thrown.
    boolean bError = false;    // Close statements
      try
      {
        if (preparedStatement != null)
        {
          preparedStatement.close();
        }
      }
      catch (SQLException sqlex)
    { 
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
            ", State=" + sqlex.getSQLState() + "\r\n";
      
          bError = true;
        }
    // Nullify statements
      preparedStatement = null;
     
      // closeConnections resets strError, so the statement messages are saved here and put in
      // front of whatever the connection step reports.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) 
      { 
        throw new SQLException (strError);
      }
  } 
    
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
  
    // The outer vector must hold exactly one argument block, because the class runs a single
    // query.
    if (vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    if (! openConnections())
    {
      throw new SQLException (strError);
    }
    
    // Both placeholders take the same incidence id. borrable is 1 when the number of distinct
    // COD_INDISP codes equals the count of rows in state 'AI', and 0 otherwise. For example, 3
    // distinct codes and 3 'AI' rows give 1, while 3 codes and 2 'AI' rows give 0. An incidence
    // with no linked rows gives 0 against 0, so it also yields 1.
    preparedStatement = conndbcenope.prepareStatement(
    "select decode (cont1,(select count(COD_INDISP) from CENOPE_INGE_INDISP where ID_INGE_TRAMOS    in (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA = ?    ) and CENOPE_INGE_INDISP.COD_INGE_ESTADO_IND = 'AI'),1,0) as borrable    from (" + 
    "select count (distinct COD_INDISP) as cont1    from CENOPE_INGE_INDISP where ID_INGE_TRAMOS in    (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA =? ))aux",
    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // No limit on returned rows
    preparedStatement.setMaxRows(0);
  }   
  
  private boolean openConnections()
  {
    boolean bOk = true;
  strError = new String();

    // With a caller-supplied connection nothing is fetched; otherwise a connection is taken from
    // the pool only when none is held.
    if (!bSetConnection)
    {
      // Create connections if they are null
      try 
    { 
        if (conndbcenope == null)
        {
          // Create connection to DBCENOPE
      conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INDISP_ASSOCIATED");
        }
        
      } 
      catch (Exception excp) 
    {
        
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
  
    return bOk;
  }   
  
  
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    
    // The reference is cleared even if freeing fails, so the next openConnections always asks the
    // pool for a fresh connection.
    if (!bSetConnection)
    {
      // Attempt to close all the cennections
      try 
      { 
        if (conndbcenope != null)
          {
          refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_INDISP_ASSOCIATED" , conndbcenope);
        }
      } 
       catch (Exception excp) 
    {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
       }

       // Nullify all the references
       conndbcenope = null;

    }
        
    return bOk;
  }   
  
  
  //************************************************************************
  //QUERIES
  //************************************************************************
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;
      Vector vQueryArgument  = (Vector) vArguments.get(0);

    // Each block must contain exactly one value, the incidence id as a String.
    if (vQueryArgument.size() != 1) 
    {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      // Set query arguments
      preparedStatement.setLong(1, new java.lang.Double ( (String) vQueryArgument.get(0) ).longValue());
      // The id is parsed through Double and then truncated, so "42.9" binds as 42. A non-numeric,
      // null or non-String value throws and is rethrown with code -2 by the last catch.
      preparedStatement.setLong(2, new java.lang.Double ( (String) vQueryArgument.get(0) ).longValue());
      // Execute query
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INGE_INDISP_ASSOCIATED");
      vResultSetQuery.add(1, preparedStatement.executeQuery());
    // Results are stored as a one-element vector whose entry is a pair of query name and
    // ResultSet; getResultSet reads element 1 of that pair.
    vResultSetAux.add(0, vResultSetQuery);
        
      // Avoid query side effects    
      vResultSet = vResultSetAux;
  
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }    
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
  catch (Exception ex)
    {
    throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }  
}
