/*
 * Runs one fixed SQL report against the dbcenope database and exposes its open ResultSet under the
 * query name CENOPE_QRY_REPORT_BLOCCO_MEN_CONS. The caller supplies a month and a year through
 * init or the two-argument execute, then calls execute. Execute closes the previous statement and
 * connection, prepares the statement on a pooled or caller-supplied connection, binds both values
 * and runs it. Results are read back through getResults or getResultSet. If setConnection supplied
 * the connection, this class never opens or frees it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

public class CENOPE_MET_REPORT_BLOCCO_MEN_CONS implements IExecutorMethod
{
  /**
   * Error text built by the open and close helpers; each helper resets it, so it holds only the
   * latest call's messages.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once setConnection accepts a connection; after that the open and close helpers
   * leave conndbcenope alone, so the caller owns it.
   */
  private boolean bSetConnection = false;
  private java.sql.PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcenope = null;



  public CENOPE_MET_REPORT_BLOCCO_MEN_CONS()
  {
  }



  /**
   * Only the method name and the argument blocks are kept; the user, profile and locale values are
   * not used.
   */
  public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }


  public void setConnection( java.sql.Connection conn )
  {
    if( conn != null )
    {
      // Runs while bSetConnection is still false, so a pool connection held from an earlier
      // execute is freed before it is replaced; a null conn changes nothing.
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }



  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector( 1 );
    vMaxNumberOfRecords.add( 0, new Integer(0) );
    return vMaxNumberOfRecords;
  }

  /**
   * Works only after a successful execute, because vResultSet stays null until executeQuerys fills
   * it; any other name throws NameNotFoundException with code 13.
   */
  public java.sql.ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
    if( strQueryName.equals( "CENOPE_QRY_REPORT_BLOCCO_MEN_CONS" ) )
    {
      return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
    }

    throw new NameNotFoundException( 13, strQueryName );
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement also closes the ResultSet it produced, so results from an
      // earlier execute become unreadable from this point.
      closeStatements();
      prepare( nBrowseMode );
    }

    catch( GcqsQuerySystemException ex )
        { throw ex; }
    catch( java.sql.SQLException ex )
        { throw new GcqsQuerySystemException( -1, ex.toString() ); }

    return executeQuerys();
  }


  public boolean execute( String strMethod, Vector vArgumentsParam ) throws isf.util.GcqsQuerySystemException
  {
    return execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }


  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare( nBrowseMode );
    }

    catch( GcqsQuerySystemException ex )
        { throw ex; }
    catch( java.sql.SQLException ex )
        { throw new GcqsQuerySystemException( -1, ex.toString() ); }

    return executeQuerys();
  }


  public Vector getResults()
  {
    return this.vResultSet;
  }


  public void closeStatements() throws java.sql.SQLException
  {
    this.strError = new String();
    boolean bError = false;

    try {
        if(  preparedStatement != null )
         {  preparedStatement.close(); }
    }
    catch( java.sql.SQLException sqlex )
    {
      this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    /* Drop the statement reference even when closing it failed */
    preparedStatement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( !bError && bConnOk )
      return;

    throw new java.sql.SQLException( this.strError );
  }

  private void prepare( int nBrowseMode ) throws java.sql.SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is expected, matching the single query this class runs.
    if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

    if( !openConnections() )
      throw new java.sql.SQLException( this.strError );

    // Month binds to parameter 1 and year to parameter 2. For each consumption row in that month,
    // the query climbs the element tree from the row's element. It keeps the ancestor listed as an
    // installation of the module id read from the OPE_ID_COMUN_MODULOS_BLOQ global constant, or of
    // a fixed id when that constant is null. Rows are then grouped by that element and date.
    preparedStatement = conndbcenope.prepareStatement( "SELECT \tCONSUMOS.CENTRAL,   \t\tCONSUMOS.FECHA AS FECHA    FROM (SELECT (SELECT ID_SECUENCIAL_ELEMENTOS   \t \t FROM CENBDE_ELEMENTOS   \t\t WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'))))   \t\t START WITH ID_SECUENCIAL_ELEMENTOS = CONSUM.ID_SECUENCIAL_ELEMENTOS   \t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) CENTRAL,   \t FECHA    FROM CENCMB_CONSUMOS_OPE CONSUM    WHERE TO_NUMBER(TO_CHAR(FECHA,'MM')) = ?    AND TO_NUMBER(TO_CHAR(FECHA,'YYYY')) = ? ) CONSUMOS   GROUP BY CENTRAL, FECHA   ORDER BY 1,2",   nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    // Under JDBC a limit of zero means no row limit.
    preparedStatement.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if( !bSetConnection )
    {
      try
      {
        // A connection is taken from the pool only when none is held, so repeated opens reuse the
        // same one.
        if( this.conndbcenope == null )
         this.conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_REPORT_BLOCCO_MEN_CONS" );
      }
      catch( Exception excp )
      {
        this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if( !bSetConnection )
    {
      try
      {
        if( this.conndbcenope != null )
        refPool.freeConnection( "dbcenope", "CENOPE_MET_REPORT_BLOCCO_MEN_CONS", this.conndbcenope );
      }
      catch( Exception excp )
      {
        this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when the free failed, so the next open asks the pool for a new connection.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector( 1 );
      Vector vResultSetQuery = null;
      Vector vQueryArgument;
      vQueryArgument = (Vector)vArguments.get(0);
      if( vQueryArgument.size() != 2 )
        throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

      // Arguments arrive as strings and pass through Double, so "3" and "3.0" both bind 3 and
      // "3.7" binds 3; a non-numeric string fails with code -2.
      this.preparedStatement.setLong( 1, new Double((String)vQueryArgument.get(0)).longValue() );
      this.preparedStatement.setLong( 2, new Double((String)vQueryArgument.get(1)).longValue() );
      vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_REPORT_BLOCCO_MEN_CONS" );
      // The stored shape is a one-element Vector holding [query name, ResultSet], which
      // getResultSet reads back at index 0 and position 1.
      vResultSetQuery.add( 1, this.preparedStatement.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );
      vResultSet = vResultSetAux;
      return true;
    }
    catch( java.sql.SQLException sqlex )
      { throw new GcqsQuerySystemException( -1, sqlex.toString() ); }
    catch( GcqsQuerySystemException ex )
      { throw ex; }
    catch( Exception ex )
      { throw new GcqsQuerySystemException( -2, ex.toString() ); }
  }

}
