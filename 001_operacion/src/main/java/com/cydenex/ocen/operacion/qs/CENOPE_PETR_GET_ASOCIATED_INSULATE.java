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
 * This class represents an instruction query to get the isolations associated with a generic isolation
 * whose permission is not in force, expired or cancelled.
 */
public class CENOPE_PETR_GET_ASOCIATED_INSULATE implements IExecutorMethod
{   
    private String    strError          = null;
    private String    strMethodName     = null;
    private Vector    vArguments        = null;
    private Vector    vResultSet        = null;
    /**
     * Set by setConnection and never cleared. While true, this executor neither fetches nor frees
     * the connection, and the caller owns it.
     */
    private boolean    bSetConnection    = false;
    private PreparedStatement   ps      = null;
    private Pool refPool = Pool.getInstance();
    private java.sql.Connection    conndbcenope      = null;
      
    /**
     * Method in charge of initialize the setting CENOPE_PETR_GET_ASOCIATED_INSULATE
     * @param strMethod  Name of the function that runs the query instruction
     * @param vArgumentValues  vector of arguments method
     * @param lUserId   Id User session
     * @param strUserName  Name User session
     * @param lProfileId   Number of profile system
     * @param strLanguage  Constant in ISF domain with information of the language selected
     * @param strCountry  Constant in ISF domain  with information of the country selected
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
                     long lProfileId, String strLanguage, String strCountry)
    {
  //NO USADOS: strCountry, strLanguage, lProfileId, strUserName, lUserId           
  strMethodName=strMethod;
  vArguments=vArgumentValues;  
    }
    
    /**
     * Method that enables the configuration of the connections
     * @param conn receive the connection
     */
    public void setConnection(Connection conn)
    {
  if(conn != null)
  {
      // A connection taken from the pool is returned before the external one is adopted. Once the
      // flag is set, repeated calls free nothing.
      closeConnections();
      conndbcenope=conn;
      bSetConnection=true;
  }
    }
    
    /**
     * Returns a vector with the maximum number of records of the query.
     * @return Vector with the maximum number of records
     */  
    public Vector getMaxNumberOfRecords()
    {
  // The single 0 agrees with setMaxRows(0), meaning no row limit under JDBC.
  Vector vMaxNumberOfRecords = new Vector (1);
  vMaxNumberOfRecords.add (0,new Integer(0));
  return vMaxNumberOfRecords;

    }         
    
    /**
     * This method is in charge of returning the results of the queries executed
     * This has a unique query for the method CENOPE_PETR_GET_ASOCIATED_INSULATE
     * @param strQueryName Name of the query to search
     * @return Resultset of the query executed
     * @throws NameNotFoundException Raised when requested query does not exist in this executor
     */
    public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
    {
  // The key here has no _QUERY suffix and must stay equal to the one stored in executeQuerys. A
  // mismatch gives error 13. vResultSet is null until a successful execute.
  if(strQueryName.equals("CENOPE_PETR_GET_ASOCIATED_INSULATE"))
  {
      return(ResultSet)((Vector)vResultSet.get(0)).get(1);   
  }               
    throw(new NameNotFoundException(13L,strQueryName));
    }
    
    /**
     * This method invokes the ability to execute queries in default mode
     * @return true if the query was executed
     */    
       
    public boolean execute() throws GcqsQuerySystemException
    {
  return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
        
    /**
     * This method invokes the ability to execute queries in mode per parameter
     * @return true if the query was executed
     */    
     public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
  try
  {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
  }catch(GcqsQuerySystemException ex)
  {
    throw(ex);
  }catch(SQLException ex)
  {
    throw(new GcqsQuerySystemException(-1L,ex.toString()));
  }    }
    
    /**
     * This method invokes the ability to execute queries in default mode to add logs to identify the user
     * @param strMethod Name of the method that runs the query
     * @param vArgumentsParam :Vector of the strings containing the log of the user and query arguments
     * @return true if the query was executed
     */       
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * This method invokes the ability to execute queries in default mode to add logs to identify the user and allows load on differents modes
     * @param strMethod Name of the method that runs the query
     * @param vArgumentsParam :Vector of the strings containing the log of the user and query arguments
     * @param nBrowseMode - Resultset browse behaviour
     * @return true if the query was executed
     */           
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
  try
  {
      // Closing the statement also closes the result set returned by the previous run. A pool
      // connection is returned here and fetched again by prepare.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);     
      return executeQuerys();
  }catch(GcqsQuerySystemException ex)
  {
    throw(ex);
  }catch(SQLException ex)
  {
    throw(new GcqsQuerySystemException(-1L,ex.toString()));
  }
    }
    
    /**
     * 
     * @return Vector with the query name and its result set.
     */
    public Vector getResults()
    {
  return  vResultSet;
    }
    
    /**
     * Close the Statements.
     * 
     * 
     * @exception SQLException
     *            If there is a error trying to access to the database.
     */
    public void closeStatements() throws SQLException
    {
  // Rebuilt on each call and cleared again by closeConnections.
  strError = new String();
  boolean bError = false;
  try
  {
      if(ps != null)
      {
    ps.close();
      } // end if-else
  } // End try
  catch(SQLException sqlex)
  {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex
        .getSQLState() + "\r\n";
      bError = true;
  } // End catch
  // Nulled whether or not close succeeded, so a repeated call does not close it again.
  ps = null;
  // The connection is released even when a statement failed to close; either failure ends
  // in one SQLException.
  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  if(bError || !bConnOk) //End if not Exception Closing connections.
  {
      throw new SQLException(strError);
  } // end if-else
    } // End closeStatements method.

    /**
     * Method responsible for building the queries and opening database connections
     * @param nBrowseMode Resultset browse behaviour
     */      
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException  
    {
  // Check different arguments size.
  if(vArguments.size() != 1)
  {
      // Exactly one argument block, matching the one query run here.
      throw new GcqsQuerySystemException(6L, 
        "Arguments blocks and number queries do not match");   
  } // end if-else
  // Open connections to the databases of queries to execute.
  if(!openConnections()) //if not exception open connections.
  {
      throw new SQLException(strError);
  } // end if-else
  // Returns isolations under the given generic isolation whose permission state is not among the
  // values of the three global constants. A permission with a NULL estado never matches NOT IN. If
  // any selected valor is NULL, NOT IN matches nothing and no rows come back. If none of the
  // constants exist, no state is excluded.
  ps = conndbcenope.prepareStatement(
        "select id_aislamiento   " +          
        "from cenope_petr_aislamiento aisla   " +
        "where   "+
        "aisla.id_aisla_gen =?   "+
        "and AISLA.ID_PERMISO in (   "+
        " select perm.id_permiso   "+
        " from cenope_petr_permiso perm   "+
		" where perm.estado not in (   "+
		" select valor   "+
		" from cenbdt_global_cte where global_cte in ( 'OPE_PTER_ESTADO_VIGOR','OPE_PTER_ESTADO_CADUCADO','OPE_PTER_ESTADO_ANULADO')))",
        
        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  // Zero means no row limit under JDBC.
  ps.setMaxRows(0);
    } // End prepare method.
    
    /**
     * Open the connections's data sources to the databases.
     * (Only executed by the "execute" methods).
     * 
     * @return boolean If the connections are opened correctly, returns true, else, return false.
     */
    private boolean openConnections()
    {
  boolean bOk = true;
  strError = new String();
  // To open the connection only if it is not setted from the exterior.
  if(!bSetConnection)
  {
      try
      {
    if(conndbcenope == null)
    {
        // Pool and requester names must match those given to freeConnection in closeConnections.
        conndbcenope = refPool.getConnection("dbcenope","CENOPE_PETR_GET_ASOCIATED_INSULATE");
    } // end if

      } // End try
      catch(Exception excp)
      {
    // Register the error and prepare to build the exception.
    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
    bOk = false;
      } // End catch
  } // end if-else

  // Return if it was possible to open the connections.
  return bOk;
    } // End openConnections method.
    
    /**
     * Close the connections's data sources to the databases.
     * (Only executed by the "execute" methods).
     * 
     * @return boolean  If the connections are closed correctly, returns true, else, return false.
     */
    private boolean closeConnections()
    {
  boolean bOk = true;
  strError = new String();
  // To close the connection only if it is not setted from the exterior.
  if(!bSetConnection)
  {
      try
      {
    if(conndbcenope != null)
    {
        refPool.freeConnection("dbcenope", "CENOPE_PETR_GET_ASOCIATED_INSULATE", conndbcenope);
    } // End if
            } // end try
      catch(Exception excp)
      {
    // Register the error and prepare to build the exception.
    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
    bOk = false;
      } // End Catch
      // Cleared even when freeing failed, so the next open takes a new connection from the pool.
      conndbcenope = null;
  } // end if-else

  // Return if it was possible to close the connections.
  return bOk;
    } // End closeConnections method

    /**
     * This method is responsible for the execution of queries in the database.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
  try
  {
      // Query Result.
      ResultSet rs = null;
      // Final result
      // Vector of vector of one record, with the structure the first element of the
      // array is the key and the second element is the resultset.
      Vector vResultSetAux = new Vector(1);
      
      // The block must hold one String, the generic isolation id, parsed through Double and
      // truncated: "40" or "40.0" give 40 and "40.6" gives 40. A wrong count gives error 1, and
      // unparsable, null or non-String values give -2.
      Vector vQueryArgument =  (Vector)(vArguments.get(0));
      // Verify number of arguments passed to the query.
      if(vQueryArgument.size() != 1)
      {
    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      } //end if
      // Query Arguments.
      
      ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      
     // Execute it.
      rs = ps.executeQuery();
      // Layout [[query name, result set]], read back by getResultSet.
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_PETR_GET_ASOCIATED_INSULATE");
      vResultSetQuery.add(1, rs);
      vResultSetAux.add(0, vResultSetQuery);
      // Replaced only on success, so a failed run keeps the earlier result.
      vResultSet = vResultSetAux;
      return true;
        } // End try
  catch(SQLException sqlex)
  {
      throw(new GcqsQuerySystemException(-1L,sqlex.toString()));  
  }
  catch(GcqsQuerySystemException ex)
  {
      throw ex;
  }
  catch(java.lang.Exception ex)
  {
      throw(new GcqsQuerySystemException(-2L,ex.toString()));
  }
    } // End executeQuerys method.    
    
} //end class CENOPE_PETR_GET_ASOCIATED_INSULATE
