/*
 * Runs one SQL query that lists report descriptions for a tree of elements in the dbcenope
 * database and exposes its open ResultSet under the name CENOPE_QRY_REPORT_DESCRIPTION_SEGAS_LIST.
 * Each execute first closes the earlier statement and returns its pooled connection. It then
 * reopens a connection, prepares the statement, binds the single root-element argument and runs
 * it. The ResultSet stays open until the next execute or closeStatements. When setConnection has
 * supplied a connection, the pool is skipped and the caller keeps ownership of it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

public class CENOPE_MET_REPORT_DESCRIPTION_SEGAS_LIST implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection; while true, openConnections and closeConnections neither take nor free
   * conndbcenope.
   */
  private boolean bSetConnection = false;
  private java.sql.PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcenope = null;



  public CENOPE_MET_REPORT_DESCRIPTION_SEGAS_LIST()
  {
  }



  /**
   * Stores only the method name and argument blocks; user, profile and locale parameters are
   * ignored.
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
      // The flag is still false here, so any pooled connection is returned before the caller's
      // connection replaces it.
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

  public java.sql.ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
    if( strQueryName.equals( "CENOPE_QRY_REPORT_DESCRIPTION_SEGAS_LIST" ) )
    {
      // vResultSet is filled only by a successful execute, so this must follow one; unknown names
      // raise NameNotFoundException code 13.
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
      // Closing the prior statement also closes its ResultSet, so a caller must finish reading
      // earlier results before running again.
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
    // One argument block is required for the one query; any other count fails with code 6 before a
    // connection is opened.
    if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

    if( !openConnections() )
      throw new java.sql.SQLException( this.strError );

    // Parameter 1 is the root element id. The first branch walks down from it to every descendant
    // and returns the reports attached to those elements, with default_des 1. The second branch
    // adds every validation report regardless of the tree, with its validation timestamp formatted
    // as yyyymmdd and default_des 0. UNION drops rows that are identical across both branches.
    preparedStatement = conndbcenope.prepareStatement( "SELECT b.id_report AS codigo, b.DESCRIPTION AS descripcion, '' as val_date, 1 as default_des    FROM CENOPE_BALANCE_REPORT_SEGAS b,    (SELECT id_secuencial_elementos, nom_funcional    FROM cenbde_elementos    START WITH id_secuencial_elementos = ?    CONNECT BY PRIOR cod_funcional = cod_funcional_padre) elem    WHERE b.id_secuencial_elementos = elem.id_secuencial_elementos   UNION SELECT id_report AS codigo, description AS descripcion, to_char(ts_validation, 'yyyymmdd') AS val_date, 0 as DEFAULT_DES   from cenope_balance_rep_validation",   nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    // Zero leaves the row count unlimited.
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
        // Only a missing connection is fetched from the pool; an existing one is reused.
        if( this.conndbcenope == null )
         this.conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_REPORT_DESCRIPTION_SEGAS_LIST" );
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
        refPool.freeConnection( "dbcenope", "CENOPE_MET_REPORT_DESCRIPTION_SEGAS_LIST", this.conndbcenope );
      }
      catch( Exception excp )
      {
        this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Nulled whether or not freeing succeeded, so the next open requests a new pool connection.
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
      // The block must hold exactly the root element id; two values fail with code 1.
      if( vQueryArgument.size() != 1 )
        throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

      // The string is parsed as a Double and truncated, so "1250.0" binds 1250; a non-String value
      // or text that is not a number fails with code -2.
      this.preparedStatement.setLong( 1, new Double((String)vQueryArgument.get(0)).longValue() );
      vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_REPORT_DESCRIPTION_SEGAS_LIST" );
      // Stored as [query name, ResultSet] inside a one-element Vector, which is the layout
      // getResultSet and getResults return.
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
