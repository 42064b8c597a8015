/*
 * Runs one read-only query keyed by a text value and hands back its open ResultSet through the
 * executor interface. A caller either calls init and then execute(), or passes the method name and
 * argument blocks straight to execute. Each execute call first closes the previous statement and,
 * unless a connection came through setConnection, returns the pooled connection; it then takes a
 * connection again, prepares the SQL, binds the key in executeQuerys and runs it. The ResultSet
 * stays tied to ps0 and the connection, so it has to be read before the next execute or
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

public class CENOPE_QRY_CHARGE_PROGRAM implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  /**
   * Argument blocks, one Vector per query; this class runs a single query, so prepare accepts
   * exactly one block.
   */
  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * Becomes true only in setConnection and is never reset, so from then on the pool is not used to
   * get or free connections.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  public CENOPE_QRY_CHARGE_PROGRAM ( )
  {

  }
  /**
   * Only the method name and argument blocks are kept; the user, profile and locale values are not
   * used here.
   */
  public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  public void setConnection ( Connection conn )
  {
    if ( conn != null )
    {
      // closeConnections runs while bSetConnection is still false, so a connection taken from the
      // pool goes back to it before the caller's connection replaces it; a null argument changes
      // nothing.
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
    // Layout built by executeQuerys: vResultSet holds one entry, a Vector with the query name at
    // index 0 and the ResultSet at index 1.
    if ( strQueryName.equals ( "CENOPE_QRY_CHARGE_PROGRAM" ) )

      return ( ResultSet ) ( ( Vector ) vResultSet.get ( 0 ) ).get ( 1 );
    
    throw new NameNotFoundException ( 13, strQueryName );
  }
  public boolean execute ( ) throws GcqsQuerySystemException
  {
    return execute ( ResultSet.TYPE_FORWARD_ONLY );
  }
  /**
   * Like the overload taking arguments, this one closes the previous statement first, but it uses
   * the arguments stored by init.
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

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ( );
    strError = strStmtError + strError;
    if ( bError || ! bConnOk )
      throw new SQLException ( strError );
  }
  private void prepare ( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
  {
    // Two blocks, or none, end with code 6 before any connection is opened.
    if ( vArguments.size ( ) != 1 )

      throw new GcqsQuerySystemException ( 6, "Arguments blocks and number queries do not match" );

    if ( ! openConnections ( ) )

      throw new SQLException ( strError );

    // Oracle query over the parameter rows whose third parameter equals the bound key and whose
    // module id is 11. It returns the measure codes stored in the first and second parameters,
    // each with its description and unit from the measures view. A scalar subquery with no match
    // gives null, and more than one matching row makes Oracle raise an error.
    ps0 = conndbcenope.prepareStatement (     "SELECT " +
  "  CENOPE_COMUN_PARAMETROS.DES_PARAMETRO1 AS COD_MEDIDA , " +
  "  ( SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE CENBDM_V_MEDIDAS.COD_MEDIDA = CENOPE_COMUN_PARAMETROS.DES_PARAMETRO1 ) AS DES_MEDIDA , " +
  "   ( SELECT ARV_UNIDAD FROM CENBDM_V_MEDIDAS WHERE CENOPE_COMUN_PARAMETROS.DES_PARAMETRO1 = TO_CHAR ( COD_MEDIDA ) ) AS ARV_UNIDAD , " +
  "  CENOPE_COMUN_PARAMETROS.DES_PARAMETRO2 AS COD_MEDIDA2 , " +
  "  ( SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE CENBDM_V_MEDIDAS.COD_MEDIDA = CENOPE_COMUN_PARAMETROS.DES_PARAMETRO2 ) AS DES_MEDIDA2 , " +
  "   ( SELECT ARV_UNIDAD FROM CENBDM_V_MEDIDAS WHERE CENOPE_COMUN_PARAMETROS.DES_PARAMETRO2 = TO_CHAR ( COD_MEDIDA ) ) AS ARV_UNIDAD2, " +
  "  CENOPE_COMUN_PARAMETROS.ID_COMUN_PARAMETROS, " +
  "  CENOPE_COMUN_PARAMETROS.OPTIMIST_LOCK " +
  "  FROM CENOPE_COMUN_PARAMETROS " +
  "  WHERE CENOPE_COMUN_PARAMETROS.DES_PARAMETRO3 = ? " +
  "  AND CENOPE_COMUN_PARAMETROS.ID_COMUN_MODULOS = 11", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    // Zero means no row limit in JDBC, matching the 0 that getMaxNumberOfRecords reports.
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
        if ( conndbcenope == null )

          conndbcenope = refPool.getConnection ( "dbcenope", "CENOPE_QRY_CHARGE_PROGRAM" );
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

          refPool.freeConnection ( "dbcenope", "CENOPE_QRY_CHARGE_PROGRAM", conndbcenope );
      }
      catch ( Exception excp )
      {
        strError += "Msg=" + excp.getMessage ( ) + "\r\n";
        bOk = false;
      }

      // Only a pool-owned connection is dropped here; a connection given through setConnection is
      // left in place.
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
        // The block must hold exactly one value, the key; a block of two values, for example, ends
        // with code 1.
        if ( vQueryArgument.size ( ) != 1 )

          throw new GcqsQuerySystemException ( 1, "Invalid number of arguments" );

      ps0.setString ( 1, ( String ) vQueryArgument.get ( 0 ) );
      vResultSetQuery = new Vector ( 2 );
      vResultSetQuery.add ( 0, "CENOPE_QRY_CHARGE_PROGRAM" );
      vResultSetQuery.add ( 1, ps0.executeQuery ( ) );
      vResultSetAux.add ( 0, vResultSetQuery );
      // vResultSet is replaced only after executeQuery returns, and the name stored at index 0 is
      // the one getResultSet checks.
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
      // Any other failure, such as a value that is not a String (ClassCastException), is reported
      // with code -2.
      throw new GcqsQuerySystemException ( -2, ex.toString ( ) );
    }
  }
}
