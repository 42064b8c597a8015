/*
 * Loads the group configuration rows for one sequential elements id, returning
 * id_inge_indisp_conf_gru, optimist_lock and the id itself. It exposes them through the generic
 * query-executor interface used by the other executors. Each execute closes the previous statement
 * and returns any pool connection, then prepares the SELECT on a connection, binds the id and
 * stores the ResultSet under a single query name. A connection passed to setConnection is used as
 * is and is never fetched or freed here.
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

public class CENOPE_MET_INGE_INDISP_GET_GRUPO_TARIF_PERIOD implements IExecutorMethod
{
  
  /**
   * Rewritten from scratch by each connection helper, so only the latest failure text survives.
   */
  private String strError  = null;
  private String strMethodName   = null;
  private Vector vArguments   = null;
  private Vector vResultSet   = null;

  /**
   * True once a caller supplies a connection; from then on the pool calls in openConnections and
   * closeConnections are skipped.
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
      // Gives back any pool connection held so far before the caller's connection takes its place;
      // a null argument is ignored.
      closeConnections();
    
      conndbcenope = conn;
    
      bSetConnection = true;
  }      
  }
  
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1); 
  
  vMaxNumberOfRecords.add(0, new Integer(0));
    
  return vMaxNumberOfRecords;    
  }


  /**
   * Valid only after a successful execute, because vResultSet is null before that; unknown names
   * throw.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
    {
    if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_GET_GRUPO_TARIF_PERIOD"))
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
   * Reuses the arguments saved by init.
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
    // Closing the previous statement closes its ResultSet too, so callers must finish reading
    // earlier results before running again.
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
     
      // The saved statement messages are put in front of the connection messages, because
      // closeConnections resets strError.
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
  
    // The outer vector must hold exactly one block, since only one query is run.
    if (vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    if (! openConnections())
    {
      throw new SQLException (strError);
    }
    
    // Any number of rows may match the id, and setMaxRows(0) below leaves the count unlimited.
    preparedStatement = conndbcenope.prepareStatement(
    "select   id_inge_indisp_conf_gru," + 
    "   optimist_lock," + 
    "   id_secuencial_elementos" + 
    "   from cenope_inge_indisp_conf_gru" + 
    "   where id_secuencial_elementos = ?",
    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // No limit on returned rows
    preparedStatement.setMaxRows(0);
  }   
  
  private boolean openConnections()
  {
    boolean bOk = true;
  strError = new String();

    // With a caller-supplied connection nothing is opened; otherwise a pooled connection is
    // fetched only when the field is null.
    if (!bSetConnection)
    {
      // Create connections if they are null
      try 
    { 
        if (conndbcenope == null)
        {
          // Create connection to DBCENOPE
      conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INDISP_GET_GRUPO_TARIF_PERIOD");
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
    
    // The field is cleared whether or not freeing succeeds, so the next execute always starts from
    // a fresh pool connection.
    if (!bSetConnection)
    {
      // Attempt to close all the cennections
      try 
      { 
        if (conndbcenope != null)
          {
          refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_INDISP_GET_GRUPO_TARIF_PERIOD" , conndbcenope);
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

    // The block must hold exactly one value, the sequential elements id as a String.
    if (vQueryArgument.size() != 1) 
    {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      // Set query arguments
      preparedStatement.setLong(1, new java.lang.Double ( (String) vQueryArgument.get(0) ).longValue());
      // Execute query
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INGE_INDISP_GET_GRUPO_TARIF_PERIOD");
      vResultSetQuery.add(1, preparedStatement.executeQuery());
    // Stored as a one-element vector whose entry pairs the query name with the ResultSet, which is
    // the shape getResultSet reads.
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
