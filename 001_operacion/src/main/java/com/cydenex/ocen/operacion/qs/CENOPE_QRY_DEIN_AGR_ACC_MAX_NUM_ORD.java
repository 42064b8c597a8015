/*
 * Looks up the highest order number stored for one grouping id and returns it as an open ResultSet
 * through the executor interface. Each execute call closes the previous statement, returns any
 * pooled connection, takes a connection again and prepares the SQL. The single argument is checked
 * and bound in executeQuerys, after the connection is already open. A connection handed in through
 * setConnection is used as is and never returned to the pool.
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

public class CENOPE_QRY_DEIN_AGR_ACC_MAX_NUM_ORD implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * Stays true once setConnection has run, which stops openConnections and closeConnections from
   * getting or freeing pool connections.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  public CENOPE_QRY_DEIN_AGR_ACC_MAX_NUM_ORD ( )
  {

  }
  public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  public void setConnection ( Connection conn )
  {
    if ( conn != null )
    {
      // With bSetConnection still false, this hands any pooled connection back before switching to
      // the caller's connection.
      closeConnections ( );
      conndbcenope = conn;
      bSetConnection = true;
    }

  }
  public Vector getMaxNumberOfRecords ( )
  {
    // Format will be:
    //   Vector [ Integer (QRY_NAME1), Integer (QRY_NAME2),... ]
    // If no limit value (use values from chain SQL), then insert 0, but insert always a value for all queries
    Vector vMaxNumberOfRecords = new Vector ( 1 );
    vMaxNumberOfRecords.add ( 0, new Integer ( 0 ) );
    
    return vMaxNumberOfRecords;
  }
  public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException
  {
    if ( strQueryName.equals ( "CENOPE_QRY_DEIN_AGR_ACC_MAX_NUM_ORD" ) )

      return ( ResultSet ) ( ( Vector ) vResultSet.get ( 0 ) ).get ( 1 );
    
    // Any other name, including another executor's query name, ends with code 13.
    throw new NameNotFoundException ( 13, strQueryName );
  }
  public boolean execute ( ) throws GcqsQuerySystemException
  {
    return execute ( ResultSet.TYPE_FORWARD_ONLY );
  }
  /**
   * Closes the previous statement first and reuses the arguments from init.
   */
  public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements ( );
      prepare ( nBrowseMode );

      return executeQuerys ( );
    }
    catch ( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch ( SQLException ex )
    {
      throw new GcqsQuerySystemException ( -1, ex.toString ( ) );
    }
  }
  public boolean execute ( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
  {
    return execute ( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }
  public boolean execute ( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      // Close previous connections
      closeStatements ( );

      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare ( nBrowseMode );

      return executeQuerys ( );
    }
    catch ( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch ( SQLException ex )
    {
      throw new GcqsQuerySystemException ( -1, ex.toString ( ) );
    }
  }
  public Vector getResults ( )
  {
    return vResultSet;
  }
  public void closeStatements ( ) throws SQLException
  {
    strError = new String ( );
    boolean bError = false;
    try
    {
      if ( ps0 != null )
        ps0.close ( );
    }
    catch ( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage ( ) + ", Error code=" + sqlex.getErrorCode ( ) + ", State=" + sqlex.getSQLState ( ) + "\r\n";
      bError = true;
    }

    ps0 = null;

    // The statement error text is set aside because closeConnections resets strError; both
    // messages end up in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ( );
    strError = strStmtError + strError;
    if ( bError || ! bConnOk )
      throw new SQLException ( strError );
  }
  private void prepare ( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
  {
    // Only one argument block is accepted, since this class runs one query; any other count gives
    // code 6.
    if ( vArguments.size ( ) != 1 )

      throw new GcqsQuerySystemException ( 6, "Arguments blocks and number queries do not match" );

    if ( ! openConnections ( ) )

      throw new SQLException ( strError );

    // MAX over no matching rows still yields one row whose NUM_ORDEN is null, so callers get a row
    // even for an id with no entries. The quoted alias keeps the column label in exactly that
    // case.
    ps0 = conndbcenope.prepareStatement ( "SELECT MAX(CENOPE_DEIN_AGR_ACC.NUM_ORDEN) AS \"NUM_ORDEN\" " +
"        FROM CENOPE_DEIN_AGR_ACC  " +
"        WHERE CENOPE_DEIN_AGR_ACC.ID_AGR_ACC=?", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    // Zero leaves the row count unlimited, in line with the 0 from getMaxNumberOfRecords.
    ps0.setMaxRows ( 0 );
  }
  private boolean openConnections ( )
  {
    boolean bOk = true;

    strError = new String ( );

    if ( ! bSetConnection )
    {
      try
      {
        // A connection still held is reused rather than taking a second one from the pool.
        if ( conndbcenope == null )

          conndbcenope = refPool.getConnection ( "dbcenope", "CENOPE_QRY_DEIN_AGR_ACC_MAX_NUM_ORD" );
      }
      catch ( Exception excp )
      {
        strError += "Msg=" + excp.getMessage ( ) + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }
  private boolean closeConnections ( )
  {
    boolean bOk = true;

    strError = new String ( );

    if ( ! bSetConnection )
    {
      try
      {
        if ( conndbcenope != null )

          refPool.freeConnection ( "dbcenope", "CENOPE_QRY_DEIN_AGR_ACC_MAX_NUM_ORD", conndbcenope );
      }
      catch ( Exception excp )
      {
        strError += "Msg=" + excp.getMessage ( ) + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }

    return bOk;
  }
  private boolean executeQuerys ( ) throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector ( 1 );
      Vector vResultSetQuery = null;
      Vector vQueryArgument = null;

      vQueryArgument = ( Vector ) vArguments.get ( 0 );
        // The block must hold exactly one value, the id as text. It is parsed as a Double and cut
        // to a long, so "42" binds 42, "42.9" binds 42 and "1e3" binds 1000.
        if ( vQueryArgument.size ( ) != 1 )

          throw new GcqsQuerySystemException ( 1, "Invalid number of arguments" );

      // long
      ps0.setLong ( 1, new Double ( ( String ) vQueryArgument.get ( 0 ) ).longValue ( ) );
      vResultSetQuery = new Vector ( 2 );
      vResultSetQuery.add ( 0, "CENOPE_QRY_DEIN_AGR_ACC_MAX_NUM_ORD" );
      vResultSetQuery.add ( 1, ps0.executeQuery ( ) );
      vResultSetAux.add ( 0, vResultSetQuery );
      // vResultSet changes only once the query has run; getResultSet reads the ResultSet from
      // index 1 of its single entry.
      vResultSet = vResultSetAux;

      return true;
    }
    catch ( SQLException sqlex )
    {
      throw new GcqsQuerySystemException ( -1, sqlex.toString ( ) );
    }
    catch ( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch ( Exception ex )
    {
      // Text that is not a number (NumberFormatException), a null value or a value that is not a
      // String all end here with code -2.
      throw new GcqsQuerySystemException ( -2, ex.toString ( ) );
    }
  }
}
