/*
 * Returns the elements of chosen types that lie under a starting node in the element hierarchy,
 * each with the code of an ancestor of a given type, sorted by functional name. All four argument
 * values are checked and written into the SQL text in prepare through a pattern template, so
 * executeQuerys only runs the prepared statement. Each execute call closes the previous statement
 * and any pooled connection before preparing again, so a ResultSet from an earlier call is closed
 * by then. A connection passed to setConnection stays in use and is not returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_QRY_COMUN_GET_ELEMENTS_UNDER_NODE2 implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * Set only in setConnection and never reset, so from then on openConnections and
   * closeConnections leave the connection alone.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  public CENOPE_QRY_COMUN_GET_ELEMENTS_UNDER_NODE2 ( )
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
      // Runs while bSetConnection is still false, so a pooled connection held from an earlier call
      // goes back to the pool before the caller's connection takes its place.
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
    if ( strQueryName.equals ( "CENOPE_QRY_COMUN_GET_ELEMENTS_UNDER_NODE2" ) )

      return ( ResultSet ) ( ( Vector ) vResultSet.get ( 0 ) ).get ( 1 );
    
    throw new NameNotFoundException ( 13, strQueryName );
  }
  public boolean execute ( ) throws GcqsQuerySystemException
  {
    return execute ( ResultSet.TYPE_FORWARD_ONLY );
  }
  /**
   * Closes the previous statement first and uses the arguments stored by init.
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

    // closeConnections starts strError afresh, so the statement message is kept here and put in
    // front of the connection message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ( );
    strError = strStmtError + strError;
    if ( bError || ! bConnOk )
      throw new SQLException ( strError );
  }
  private void prepare ( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
  {
    if ( vArguments.size ( ) != 1 )

      throw new GcqsQuerySystemException ( 6, "Arguments blocks and number queries do not match" );

    if ( ! openConnections ( ) )

      throw new SQLException ( strError );

    // Records whether the cast being tried is to String[], so the ClassCastException handler can
    // tell which kind of value was wrong.
    boolean bArrayExpected = false;

    Vector vQueryArgument = null;

    vQueryArgument = ( Vector ) vArguments.get ( 0 );
      // The single block must hold four values: the ancestor type, the start selector, the level
      // limit and the array of element types to return.
      if ( vQueryArgument.size ( ) != 4 )

        throw new GcqsQuerySystemException ( 1, "Invalid number of arguments" );

    try
    {
      // Oracle hierarchical query. The inner query starts at every element of type 'ARE' when the
      // second value is 1, or otherwise at the element whose id is that value, and walks down to
      // children while NUM_NIVEL stays within the third value. The outer query keeps rows whose
      // type is in the array and, for each, walks up from it to the element of the first value's
      // type to fill AREA.
      PatternTemplateSQL ptSQL0 = new PatternTemplateSQL ( "SELECT" +
  "    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS," +
  "    CENBDE_V_ELEMENTOS.COD_FUNCIONAL," +
  "    CENBDE_V_ELEMENTOS.NOM_FUNCIONAL," +
  "   (SELECT COD_FUNCIONAL" +
  "    FROM CENBDE_V_ELEMENTOS ELEM" +
  "   \tWHERE ELEM.COD_TIPO_ELEMENTO = ? " +
  "\t    START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = TABLA_AUX.ID_SECUENCIAL_ELEMENTOS" +
  "    CONNECT BY PRIOR ELEM.COD_FUNCIONAL_PADRE = ELEM.COD_FUNCIONAL) AREA" +
  "   FROM" +
  "    CENBDE_V_ELEMENTOS," +
  "    (SELECT" +
  "    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
  "    FROM" +
  "    CENBDE_V_ELEMENTOS" +
  "    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1" +
  "    UNION" +
  "    SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )" +
  "    CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE" +
  "    AND NUM_NIVEL <= ? ) TABLA_AUX" +
  "   WHERE" +
  "    CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO IN (? ) AND" +
  "    TABLA_AUX.ID_SECUENCIAL_ELEMENTOS = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
  "   ORDER BY" +
  "    CENBDE_V_ELEMENTOS.NOM_FUNCIONAL" );
      bArrayExpected = false;
      // The six ? marks line up with slots 0 to 5 in order. The second value fills three slots, so
      // both UNION branches test the same selector: with "1" only the 'ARE' branch yields rows,
      // and with "2045" only the DUAL branch yields id 2045.
      ptSQL0.setArgument ( 0, ( String ) vQueryArgument.get ( 0 ), 0 );
      bArrayExpected = false;
      ptSQL0.setArgument ( 1, ( String ) vQueryArgument.get ( 1 ), 1 );
      bArrayExpected = false;
      ptSQL0.setArgument ( 2, ( String ) vQueryArgument.get ( 1 ), 1 );
      bArrayExpected = false;
      ptSQL0.setArgument ( 3, ( String ) vQueryArgument.get ( 1 ), 1 );
      bArrayExpected = false;
      ptSQL0.setArgument ( 4, ( String ) vQueryArgument.get ( 2 ), 1 );
      // Set just before the array cast so that a fourth value that is not a String[] is reported
      // as code 11; a failed String cast above gives code 12.
      bArrayExpected = true;
        // An empty type list is refused with code 19 before it reaches the template.
        if ( ( ( java.lang.String [] ) vQueryArgument.get ( 3 ) ).length == 0 )

          throw new GcqsQuerySystemException ( 19, "Empty arrays not allowed" );
      ptSQL0.setArgumentArray ( 5, ( java.lang.String [] ) vQueryArgument.get ( 3 ), 0 );
      try
      {
        // executeQuerys binds nothing, so getCompleteForm must return text with every value
        // already in place. nBrowseMode sets the result set type of this statement.
        ps0 = conndbcenope.prepareStatement ( ptSQL0.getCompleteForm ( ), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps0.setMaxRows ( 0 );
      }
      catch ( NotEnoughArgumentsException neaex )
      {
        // A template that still lacks values becomes an SQLException, which the execute overloads
        // report with code -1.
        throw new SQLException ( neaex.toString ( ) );
      }
    }
    catch ( ClassCastException ex )
    {
      throw new GcqsQuerySystemException ( ( bArrayExpected ? 11 : 12 ), ( bArrayExpected ? "An array" : "A primitive" ) + " value was expected" );
    }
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

          conndbcenope = refPool.getConnection ( "dbcenope", "CENOPE_QRY_COMUN_GET_ELEMENTS_UNDER_NODE2" );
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

          refPool.freeConnection ( "dbcenope", "CENOPE_QRY_COMUN_GET_ELEMENTS_UNDER_NODE2", conndbcenope );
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

      vResultSetQuery = new Vector ( 2 );
      vResultSetQuery.add ( 0, "CENOPE_QRY_COMUN_GET_ELEMENTS_UNDER_NODE2" );
      // All argument errors were raised in prepare, so the only failures left here come from
      // running the statement: an SQLException maps to -1 and anything else to -2.
      vResultSetQuery.add ( 1, ps0.executeQuery ( ) );
      vResultSetAux.add ( 0, vResultSetQuery );
      vResultSet = vResultSetAux;

      return true;
    }
    catch ( SQLException sqlex )
    {
      throw new GcqsQuerySystemException ( -1, sqlex.toString ( ) );
    }
    catch ( Exception ex )
    {
      throw new GcqsQuerySystemException ( -2, ex.toString ( ) );
    }
  }
}
