/*
 * Runs one parameterized query on a "dbcenope" connection and returns ID_SECUENCIAL_ELEMENTOS
 * values as ID_GRUPO. It selects elements whose type code is looked up from a key and whose
 * functional parent is the functional code of a given element id. The call order is the same as in
 * its sibling executors: init or execute supplies a single argument block, closeStatements
 * releases the old statement and pooled connection, prepare builds the statement, and
 * executeQuerys binds two values and runs it. The result is stored as one [name, ResultSet] pair.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class CENOPE_MET_DEIN_GRUPOS_CENTRAL implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * After setConnection sets this flag, the supplied connection is never fetched from or returned
   * to the pool by this class.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_DEIN_GRUPOS_CENTRAL()
  {
  }

  public void init( String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
  		    String strLanguage, String strCountry )
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection( java.sql.Connection conn )
  {
    if( conn != null )
    {
      // The pooled connection is released while bSetConnection is still false; after the flag is
      // set, closeConnections would skip the release.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public java.util.Vector getMaxNumberOfRecords()
  {
    // One entry, 0, matches the single query.
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add( 0, new Integer(0) );
    return vMaxNumberOfRecords;
  }

  // Methods to get Resultset
  public java.sql.ResultSet getResultSet( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException
  {
    // Throws NullPointerException if execute has not yet succeeded, because vResultSet is still
    // null.
    if( strQueryName.equals("CENOPE_QRY_DEIN_GRUPOS_CENTRAL") ) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
    throw new isf.domain.gcqs.NameNotFoundException( 13L, strQueryName );
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Releases the old statement and connection before new ones are made; a close failure is
      // rethrown with code -1.
      closeStatements();
      prepare( nBrowseMode );
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {throw ex;}
    catch(SQLException ex) {throw new GcqsQuerySystemException(-1L, ex.toString());}
  }

  public boolean execute( String strMethod, java.util.Vector vArgumentsParam ) throws isf.util.GcqsQuerySystemException
  {
    return execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute( String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode ) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare( nBrowseMode );
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex ) {throw ex;}
    catch( SQLException ex ) {throw new GcqsQuerySystemException(-1L, ex.toString());}
  }

  public java.util.Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try{ if( ps0 != null) ps0.close(); }
    catch( SQLException sqlex )
    {
      strError +=	"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
      ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // The saved statement errors are put back because closeConnections resets strError.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new SQLException(strError);
  }

  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is required for the single query; anything else fails with code 6
    // before a connection is opened.
    if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
    if( !openConnections() ) throw new SQLException(strError);
    // The first placeholder is the COD_CLAVE key that is mapped to a type code; the second is the
    // element id whose COD_FUNCIONAL becomes the parent filter. Each "=" subquery must yield at
    // most one row, or the database raises an error.
    String sQueryToken0 = 
"SELECT ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO FROM CENBDE_V_ELEMENTOS "+
"  WHERE COD_TIPO_ELEMENTO = ( SELECT CENBDT_V_REF_COD_PARAM.CODIGO FROM CENBDT_V_REF_COD_PARAM "+
"  WHERE CENBDT_V_REF_COD_PARAM.COD_CLAVE = ? ) "+
"  AND NUM_NIVEL = 3 "+
"  AND COD_FUNCIONAL_PADRE = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? )";
                                
    ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection )
    {
      try
      {
        // Open database connections
        if( conndbcenope == null )
          conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DEIN_GRUPOS_CENTRAL" );
      }
      catch( Exception excp )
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
    if( !bSetConnection )
    {
      try
      {
        if( conndbcenope != null )
          refPool.freeConnection( "dbcenope", "CENOPE_MET_DEIN_GRUPOS_CENTRAL", conndbcenope );
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      java.util.Vector vResultSetAux = new java.util.Vector(1);
      java.util.Vector vResultSetQuery = null;
      // *** Query # 0 *** //
      java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get( 0 );
      // The block must hold exactly two values, the key and then the element id; otherwise it
      // fails with code 1.
      if( vQueryArgument.size() != 2 )
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
      ps0.setString(1,(String)vQueryArgument.get(0));
      // The id arrives as a String and is parsed as a Double, then truncated: "125" and "125.9"
      // both bind 125. Non-numeric text or a non-String value raises an exception that the last
      // catch rethrows with code -2.
      ps0.setLong(2,(new Double((String)vQueryArgument.get(1))).longValue());
      vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add( 0, "CENOPE_QRY_DEIN_GRUPOS_CENTRAL" );
      vResultSetQuery.add( 1, ps0.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );
      // Set all Resultsets at one time
      vResultSet = vResultSetAux;
      // The method returns true whenever the query runs; failures arrive only as exceptions.
      return true;
    }
    catch( SQLException sqlex ) {throw new GcqsQuerySystemException(-1L, sqlex.toString());}
    catch( GcqsQuerySystemException ex ) {throw ex;}
    catch( Exception ex ) {throw new GcqsQuerySystemException(-2L, ex.toString());}
  }
}
