/*
 * Runs one parameterized Oracle query that returns the largest ID_FILE in
 * CENOPE_DEGE_INGE_VARIACION for one ID_APLICACION, optionally limited to one
 * ID_SECUENCIAL_ELEMENTOS, and 0 when no row matches. Arguments come from init or an execute
 * overload. execute closes the previous statement and pooled connection, prepare requires one
 * argument block and opens a connection unless setConnection supplied one, and executeQuerys binds
 * three numbers and stores the ResultSet. Results are read through getResultSet or getResults
 * after a successful execute and stay open until closeStatements or the next execute.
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

public class CENOPE_MET_GET_MAX_FILE_PT_VARIACION implements IExecutorMethod
{
  private String strError                       = null;
  private String strMethodName                  = null;
  private Vector vArguments                     = null;
  private Vector vResultSet                     = null;
  /**
   * Set by setConnection; while true, the pool is never used and the supplied connection is never
   * released here.
   */
  private boolean bSetConnection                = false;
  private PreparedStatement ps                  = null;
  private Pool refPool													= Pool.getInstance();
	private Connection conndbcenope 							= null;

  /**
   * This method triggers object initialization
   */
  public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
  {
    // Only the method name and argument vector are kept; user, profile, language and country are
    // ignored.
    strMethodName     = strMethod;
    vArguments        = vArgumentValues;
  }

  /**
   * This method sets the connections to the database
   */
  public void setConnection( Connection conn )
  {
    if( conn != null )
    {
      // Returns any pooled connection before the caller's connection replaces it.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * This method returns the maximum number of records
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Zero is also the setMaxRows value in prepare, which JDBC reads as unlimited.
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
    return vMaxNumberOfRecords;
  }

  /**
   * This method returns the result set of the named query
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    /* Query: CENOPE_QRY_GET_MAX_FILE_PT_VARIACION */
    if( strQueryName.equals( "CENOPE_QRY_GET_MAX_FILE_PT_VARIACION" ) ) return (ResultSet)((Vector)vResultSet.get( 0 )).get( 1 );
    // Any name except this query's fails with code 13.
    throw new NameNotFoundException( 13L, strQueryName );
  }

  /**
   * Executes all query method
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute( ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * Executes all query method
   */
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare( nBrowseMode );
      return executeQuerys();
    } catch( GcqsQuerySystemException ex )
    {
      // Keeps the framework code; SQL errors are mapped to -1 below.
      throw ex;
    } catch( SQLException ex )
    {
      throw new GcqsQuerySystemException( -1L, ex.toString() );
    }
  }

  /**
   * Executes all query method
   */
  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
  {
    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * Executes all query method
   */
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      // Closes the old statement before the new arguments are stored and prepared.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare( nBrowseMode );
      return executeQuerys();
    } catch( GcqsQuerySystemException ex )
    {
      throw ex;
    } catch( SQLException ex )
    {
      throw new GcqsQuerySystemException( -1L, ex.toString() );
    }
  }
  
  /**
   * This method returns the sql recordset
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * This method closes any statement and connection open
   */
  public void closeStatements() throws SQLException
  {
        strError = new String();
        boolean bError = false;
        // Close query: CENOPE_QRY_GET_MAX_FILE_PT_VARIACION
        try
        {
          if( ps != null )  ps.close();
        } catch( SQLException sqlex )
        {
          strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
        }
        // Nulled even when close failed, so a failed statement is not closed twice.
        ps = null;
    // Saved because closeConnections clears strError before adding its own message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Raised after both closes are attempted, with the statement and connection messages joined.
    if(bError || ( !bConnOk )) throw new SQLException(strError);
    return;
  }

  /**
   * This method prepares the prepared statements
   */
  private void prepare( int nBrowseMode )  throws SQLException, GcqsQuerySystemException
  {
    String sQuery;

    // One argument block is required for the single query; code 6 otherwise.
    if(vArguments.size() !=1 ) throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
    if(!openConnections()) throw new SQLException(strError);

    // Prepare query: CENOPE_QRY_GET_MAX_FILE_PT_VARIACION
    
      sQuery =  "SELECT DECODE(MAX(ID_FILE), NULL, 0, MAX(id_file)) AS id_file "
        +   "   FROM CENOPE_DEGE_INGE_VARIACION "
        +   "   WHERE (? <> 1 OR ID_SECUENCIAL_ELEMENTOS = ? ) "
        +   "   AND ID_APLICACION = ?"; 
    
    // DECODE turns the null that MAX gives over no rows into 0, so one row with id_file 0 comes
    // back. Placeholder 1 is a flag: any value except 1 makes ? <> 1 true and drops the element
    // filter, while 1 applies ID_SECUENCIAL_ELEMENTOS = placeholder 2.
    ps = conndbcenope.prepareStatement(sQuery,nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    ps.setMaxRows( 0 );


  }

  /**
   * This method opens the connections
   */
  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    if( !bSetConnection )
    {
      try
      {
        // Takes a dbcenope pool connection only when none is held, reporting failure through the
        // return value.
        if( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_GET_MAX_FILE_PT_VARIACION" );
      } catch( Exception excp )
      {
        strError = strError + "Msg=" + excp.getMessage()  + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * This method closes the connections
   */
  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();

    if( !bSetConnection )
    {
      try
      {
        if( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_GET_MAX_FILE_PT_VARIACION", conndbcenope );
      } catch( Exception excp )
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Dropped even when freeing failed, so the next open gets a fresh pool connection.
      conndbcenope = null;
    }

    return bOk;
  }

  /**
   * Executes all queries
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector( 1 );
      Vector vQueryArgument = (Vector) vArguments.get(  0 );
      // Block 0 needs three strings: flag, element id and application id. For example, "0", "99",
      // "4" gives the largest file id for application 4 over all elements, ignoring 99.
      if( vQueryArgument.size() != 3 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
      // Each value is parsed as Double and truncated, so "4.7" binds 4.
      ps.setLong( 1, (new Double((String)vQueryArgument.get( 0 ))).longValue() );
      ps.setLong( 2, (new Double((String)vQueryArgument.get( 1 ))).longValue() );
      ps.setLong( 3, (new Double((String)vQueryArgument.get( 2 ))).longValue() );
      
      Vector vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_GET_MAX_FILE_PT_VARIACION" );
      vResultSetQuery.add( 1, ps.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );
      vResultSet = vResultSetAux;
      return true;
    } catch ( SQLException sqlex )
    {
      throw new GcqsQuerySystemException( -1L, sqlex.toString() );
    } catch ( GcqsQuerySystemException ex )
    {
      throw ex;
    } catch ( Exception ex )
    {
      // Number format, cast and other runtime failures are wrapped with code -2.
      throw new GcqsQuerySystemException( -2L, ex.toString() );
    }
  }

}
