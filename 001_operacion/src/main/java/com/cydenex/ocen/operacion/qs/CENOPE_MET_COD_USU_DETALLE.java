/*
 * Finds the highest five-character sequence part of user codes in CENOPE_DEGE_DETALLE and
 * CENOPE_INGE_DETALLE whose last four characters match given suffixes. It returns that value as a
 * one-row ResultSet named CENOPE_QRY_COD_USU_DETALLE. An execute call closes the prior statement
 * and releases any pooled connection; prepare checks for one argument block, opens a dbcenope
 * connection and compiles the SQL; executeQuerys binds two String arguments and runs it. A
 * connection set through setConnection is kept and never returned to the pool. The ResultSet stays
 * open until the next execute or closeStatements.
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

public class CENOPE_MET_COD_USU_DETALLE implements IExecutorMethod
{
  //Members declaration.
  private String     strError = null;
  private String     strMethodName = null;
  private Vector     vArguments = null;
  private Vector     vResultSet = null;
  /**
   * True after setConnection; open and close then leave conndbcenope alone.
   */
  private boolean    bSetConnection = false;

  //Query statements declaration.
  private PreparedStatement ps0 = null;

  //Connections declaration.
  private Pool          refPool = Pool.getInstance();
  private Connection    conndbcenope = null;

  /**
   * Method init.<br>
   *
   */
  public void init( String strMethod,
    Vector vArgumentValues,
    long lUserId,
    String strUserName,
    long lProfileId,
    String strLanguage,
    String strCountry )
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Method setConnection.<br>
   *
   */
  public void setConnection( Connection conn )
  {
    if ( conn != null )
    {
      // Hands a pooled connection back before the caller's connection takes its place.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Method getMaxNumberOfRecords.<br>
   *
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector( 1 );
    // Holds 0 for the single query.
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
    return( vMaxNumberOfRecords );
  }

  /**
   * Method getResultSet.<br>
   *
   */
  public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
    // The name must match exactly, case included; results exist only after an execute has
    // succeeded.
    if( strQueryName.equals( "CENOPE_QRY_COD_USU_DETALLE" ) )
      return (ResultSet) ((Vector) vResultSet.get( 0 )).get( 1 );
    else
      throw new NameNotFoundException( 13, strQueryName );
  }

  /**
   * Method execute.<br>
   *
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return( execute( ResultSet.TYPE_FORWARD_ONLY ) );
  }

  /**
   * Method execute.<br>
   *
   */
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      // The old statement and pooled connection go first, so no statement from a previous run
      // stays open.
      this.closeStatements();
      this.prepare( nBrowseMode );
      return( executeQuerys() );
    }
    catch( GcqsQuerySystemException ex )
    {
      // Rethrown as is so codes 6 and 1 reach the caller.
      throw ex;
    }
    catch( SQLException ex )
    {
      // Close or prepare failures are reported as code -1.
      throw new GcqsQuerySystemException( -1, ex.toString() );
    }
  }

  /**
   * Method execute.<br>
   *
   */
  public boolean execute( String strMethod,
    Vector vArgumentsParam )
    throws GcqsQuerySystemException
  {
    return( execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY ) );
  }

  /**
   * Method execute.<br>
   *
   */
  public boolean execute( String strMethod,
    Vector vArgumentsParam,
    int nBrowseMode )
    throws GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      // Method name and arguments change only after the previous statement closed successfully.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      this.prepare( nBrowseMode );
      return( executeQuerys() );
    }
    catch( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( SQLException ex )
    {
      throw new GcqsQuerySystemException( -1, ex.toString() );
    }
  }

  /**
   * Method getResults.<br>
   *
   */
  public Vector getResults()
  {
    return( vResultSet );
  }

  /**
   * Method closeStatements.<br>
   *
   */
  public void closeStatements() throws SQLException
  {
    // Starts the error text empty for this close.
    strError = new String();
    boolean bError = false;

    try
    {
      if( ps0 != null )
        ps0.close();
    }
    catch( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even on a failed close so the next prepare replaces it.
    ps0 = null;

    String strStmtError = strError;
    // Returns the pooled connection; its errors replace strError, so the statement errors saved
    // above are prepended back.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new SQLException( strError );
  }

  /**
   * Method prepare.<br>
   *
   */
  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is accepted, else code 6.
    if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

    if( !openConnections() )
      throw new SQLException( strError );

    // In each table, rows whose code ends in the bound 4-character suffix are kept, and the 5
    // characters starting at LENGTH-9 are compared as text, which orders same-width digit strings
    // numerically. NVL gives 0 when no row matches, and the outer MAX over the UNION picks the
    // larger per-table maximum as COD_USU. For the 14-character code ABCD00042XUSR1,
    // SUBSTR(...,11,4) is USR1 and SUBSTR(...,5,5) is 00042. Being aggregates without grouping,
    // the query yields exactly one row.
    ps0 = conndbcenope.prepareStatement(
    "SELECT MAX ( NUMERO ) " +
     "\t   AS COD_USU" +
     "\t   FROM    ( SELECT NVL ( MAX ( SUBSTR ( COD_DEGE_DESCARGOS_USU , " +
     "LENGTH(COD_DEGE_DESCARGOS_USU)-9 , 5 ) ) , 0 ) AS NUMERO  " +
     " FROM CENOPE_DEGE_DETALLE  " +
     " WHERE SUBSTR ( COD_DEGE_DESCARGOS_USU , length ( COD_DEGE_DESCARGOS_USU ) -3 , 4 ) = ?  " +
     " UNION  " +
     " SELECT NVL ( MAX ( SUBSTR ( COD_INGE_DETALLE_USU , " +
     "LENGTH(COD_INGE_DETALLE_USU)-9 , 5 ) ) , 0 ) AS NUMERO  " +
     " FROM CENOPE_INGE_DETALLE  " +
     " WHERE SUBSTR ( COD_INGE_DETALLE_USU , length ( COD_INGE_DETALLE_USU ) -3 , 4 ) = ? )",
    nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    // Zero leaves the JDBC row count unlimited.
    ps0.setMaxRows( 0 );


  }

  /**
   * Method openConnections.<br>
   *
   */
  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();
    if( !bSetConnection )
    {
      try
      {
        // Fetched only when none is held, so a repeated open keeps the current connection.
        if( conndbcenope == null )
          conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_COD_USU_DETALLE" );
      }
      catch( Exception excp )
      {
        // The pool error text goes to strError and prepare throws it as an SQLException.
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return( bOk );
  }

  /**
   * Method closeConnections.<br>
   *
   */
  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();
    if( !bSetConnection )
    {
      try
      {
        if( conndbcenope != null )
          refPool.freeConnection( "dbcenope", "CENOPE_MET_COD_USU_DETALLE", conndbcenope );
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Reset even if freeing failed, so the next open asks the pool again.
      conndbcenope = null;
    }

    return( bOk );
  }

  /**
   * Method executeQuerys.<br>
   *
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      //Query resultset array definition.
      Vector vResultSetAux = new Vector( 1 );

      Vector vQueryArgument = (Vector) vArguments.get( 0 );
      // Two arguments are expected, the suffix for each table in bind order, else code 1.
      if( vQueryArgument.size() != 2 )
        throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
      // The first suffix filters CENOPE_DEGE_DETALLE and the second CENOPE_INGE_DETALLE.
      ps0.setString( 1, (String) vQueryArgument.get( 0 ) );
      ps0.setString( 2, (String) vQueryArgument.get( 1 ) );
      Vector vResultSetQuery = new Vector( 2 );
      //Add resultSet and its identifier.
      vResultSetQuery.add( 0, "CENOPE_QRY_COD_USU_DETALLE" );
      // The single-row ResultSet stays open on ps0 until the statement is closed.
      vResultSetQuery.add( 1, ps0.executeQuery() );

      //Add resultset components of the current query.
      vResultSetAux.add( 0, vResultSetQuery );

      // Published only after the query ran, so a failure leaves the earlier Vector.
      vResultSet = vResultSetAux;
    }
    catch( SQLException sqlex )
    {
      throw new GcqsQuerySystemException( -1, sqlex.toString() );
    }
    catch( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( Exception ex )
    {
      // Other exceptions, such as a non-String argument, become code -2.
      throw new GcqsQuerySystemException( -2, ex.toString() );
    }

    return( true );
  }

}
