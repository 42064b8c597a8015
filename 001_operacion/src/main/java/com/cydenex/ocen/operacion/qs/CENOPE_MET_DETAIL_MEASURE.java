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
 * Implementation for CENOPE_MET_DETAIL_MEASURE query method
 *
 */
public class CENOPE_MET_DETAIL_MEASURE
   implements IExecutorMethod
{
  
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  
  
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
  /** Creates new CENOPE_MET_DETAIL_MEASURE */
  public CENOPE_MET_DETAIL_MEASURE() {
  }
  
  
/**
 * @param strMethod      Method name to be executed.
 * @param vArgumentValues A Vector storing queries names / blocks containing quries arguments. 
 * @param lUserId        User identification.
 * @param strUserName    Login user name.
 * @param lProfileId     User profile.
 * @param strLanguage    User language.
 * @param strCountry     User country.
 */    
  public void init(String strMethod ,Vector vArgumentValues ,long lUserId ,String strUserName ,long lProfileId ,String strLanguage ,String strCountry)
  {
    strMethodName = strMethod;
    
    vArguments = vArgumentValues;
  }
  
  
/**
 * Connection is established in the calling method. 
 */   
  public void setConnection(Connection conn)
  {
    // A null connection is ignored and the instance keeps using the pool.
    if (conn!=null)
    {
      // Must run before bSetConnection is set, because closeConnections only hands a connection
      // back to the pool while the flag is false. After this the caller owns the connection.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  
/**
 * Max number of records retrieved per query.
 * 0: No max established
 * n: Max number of records retrieved
 */
  
  public Vector getMaxNumberOfRecords()
  {
    // One entry per query. 0 means no row limit, matching setMaxRows(0) in prepare.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0) );
    return vMaxNumberOfRecords;
  }
  
  /** Get result set for a given query name */ 
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Only one query name is known. Block 0 holds [name, ResultSet], and vResultSet stays null
    // until an execute has succeeded.
    if (strQueryName.equals("CENOPE_QRY_DETAIL_MEASURE"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }
  
  /** Execute using unidirectional D.B. cursor. */
  public boolean execute() throws GcqsQuerySystemException 
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  
  /**
   * Methods executes the queries in the D.B.
   * @param   nBrowseMode Control parameter for D.B. cursor.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
  {
    // A GcqsQuerySystemException passes through with its own code. Any SQLException becomes code
    // -1.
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
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
  
  
  /**
   * Executes unidirectional cursors
   * @param   strMethod Method name to be executed.
   * @param   vArgumentsParam A Vector storing queries names / blocks containing quries arguments.
   */
  public boolean execute(String strMethod ,Vector vArgumentsParam) throws GcqsQuerySystemException 
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  
  /**
   * Methods executes the queries in the D.B.
   * @param   strMethod Method name to be executed.
   * @param   vArgumentsParam A Vector storing queries names / blocks containing quries arguments.
   * @param   nBrowseMode Control parameter for D.B. cursor.
   */
  public boolean execute(String strMethod ,Vector vArgumentsParam ,int nBrowseMode) throws GcqsQuerySystemException 
  {
    try
    {   
      // Closes the previous statement, which also closes its ResultSet. A pooled connection is
      // returned, so prepare takes a fresh one.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
  
  
/**
 * Vector of Vector. Each one containing 2 values:
 * [0] String of the query name.
 * [1] ResultSet associated.
 * @return vQueryResultSet
 */   
public Vector getResults()
{
    return vResultSet;
}


/**
* Closes the prepared statement and frees the pooled connection.
* @throws java.sql.SQLException
*/
public void closeStatements() throws SQLException 
{
    strError= new String();
    boolean bError = false;
    
    try 
    {
        if (ps0!= null) ps0.close();
    } 
    catch (SQLException sqlex)  
    {
        strError = strError +  "Msg=" + sqlex.getMessage() +
                ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState()+  "\r\n" ;
        bError = true;
    }  
    // Cleared even when close failed, so a later call does not close it again.
    ps0 = null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError ) || (bConnOk == false)) throw new SQLException(strError);
}


/**
 * Prepares queries to be executed in the D.B.
 * @param nBrowseMode Control parameter for D.B. cursor.
 */
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
{        
    // Exactly one argument block, because this method runs a single query.
    if (vArguments.size() != 1 )
        throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
    
    if (!openConnections() )  
        throw new SQLException(strError);
    
    // Joins the measure's COD_UBICACION to the element id to return its functional name as
    // DES_UBICACION. The cursor type comes from nBrowseMode, and the statement is read-only.
    ps0 = conndbcenope.prepareStatement("SELECT COD_UBICACION  , NOM_FUNCIONAL    AS DES_UBICACION   " +
            " FROM CENBDM_V_MEDIDAS  , CENBDE_V_ELEMENTOS      " +
            " WHERE COD_MEDIDA = ?   AND   " +
            "    COD_UBICACION = ID_SECUENCIAL_ELEMENTOS" ,
            nBrowseMode ,
            ResultSet.CONCUR_READ_ONLY) ;
    
    // 0 removes any row limit. The single placeholder is bound later, in executeQuerys.
    ps0.setMaxRows(0);
}

  
  /** Open D.B. connections. */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    
    if (!bSetConnection)
    {
      try 
      {
        
        // An existing connection is reused, and the pool is asked only when none is held.
        if (conndbcenope==null)
            conndbcenope = refPool.getConnection("dbcenope" ,"CENOPE_MET_DETAIL_MEASURE");
      }
      catch (Exception excp) 
      {
        // Failure is reported through strError and the return value, not thrown.
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
  
  /** Close D.B. connections. */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    
    // Caller-owned connections are neither freed nor cleared.
    if (!bSetConnection)
    {
      try 
      {
        
        if (conndbcenope!=null)
            refPool.freeConnection("dbcenope" , "CENOPE_MET_DETAIL_MEASURE" , conndbcenope);
      }
      catch (Exception excp) 
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so the same connection is never freed twice.
      conndbcenope = null;
    }
    return bOk;
  }
  
  /**
   * Executes set of SQL queries 
   * @return true
   */
  
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);                                                                                       // Method results in blocks
      Vector vResultSetQuery = null;                                                                                              // Storing results & D.B. info per query  
      Vector vQueryArgument = null;                                                                                               // Arguments for query
      
      // =================== Query input arguments block ================
      
      vQueryArgument = (Vector)vArguments.get(0);
      
      // One value, the COD_MEDIDA as text. It is parsed as a double and truncated: "12" and "12.9"
      // both bind 12, and above 2^53 precision is lost, so "9007199254740993" binds
      // 9007199254740992. Non-numeric, null or non-String values end as code -2.
      if  (vQueryArgument.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      
      // Set query input arguments
      
      ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue() );
      
      vResultSetQuery = new Vector(2);                                                                                            // Query #0 results
      vResultSetQuery.add(0, "CENOPE_QRY_DETAIL_MEASURE");                                                                        // 0. Query name
      vResultSetQuery.add(1, ps0.executeQuery());                                                                                 // 1. Matching result set
      vResultSetAux.add(0,vResultSetQuery);
      
      
      // Replaced only once the query has run, so on failure the previous results stay.
      vResultSet = vResultSetAux;                                                                                                 // Set query result in vector
      
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      // Rethrown unchanged so the code 1 argument error is not rewrapped as -2 by the catch below.
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
  
}
