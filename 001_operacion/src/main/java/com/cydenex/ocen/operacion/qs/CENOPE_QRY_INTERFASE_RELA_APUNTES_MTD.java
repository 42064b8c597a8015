/*
 * Looks up the ID_RELA_APUNTES values of CENOPE_RELA_APUNTES rows marked relevant for a given
 * ID_OT and NUM_OT, which can be narrowed to a list of installation codes, behind the gcqs
 * IExecutorMethod contract. init stores the argument blocks. Each execute first closes the
 * previous statement and pooled connection. prepare then validates the block and builds the SQL
 * from a template, and executeQuerys runs it and stores the query name with its ResultSet in
 * vResultSet, where getResultSet finds it. The statement and connection stay open after execute
 * until the next execute or closeStatements, because the returned ResultSet depends on them.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

public class CENOPE_QRY_INTERFASE_RELA_APUNTES_MTD implements isf.domain.gcqs.IExecutorMethod
{

  // --------------------------------------- //
  // ------- ATRIBUTOS ------- //
  // --------------------------------------- //
  private String strError = null;
  private String strMethodName = null;
  /**
   * Holds one block per query. This class runs a single query, so prepare requires exactly one
   * block, itself a Vector of four values.
   */
  private Vector vArguments = null;
  /**
   * Holds one entry: a two-element Vector of the query name and its ResultSet. It is null until
   * the first successful execute.
   */
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections leave conndbcenope alone, so a connection
   * passed to setConnection is never fetched from or returned to the pool here and stays the
   * caller's to close.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();

  /**
   * Either taken from the pool under the "dbcenope" name or supplied through setConnection; it is
   * null after a pool release until the next open.
   */
  private Connection conndbcenope = null;



  // --------------------------------------- //
  // ------- CONSTRUCTOR DEFAULT ------- //
  // --------------------------------------- //
  public CENOPE_QRY_INTERFASE_RELA_APUNTES_MTD()
  {
  }

  // --------------------------------------- //
  // ---------------- METHODS -------------- //
  // --------------------------------------- //

  /**
   *
   * @param strMethod
   * @param vArgumentValues
   * @param lUserId
   * @param strUserName
   * @param lProfileId
   * @param strLanguage
   * @param strCountry
   */
  public void init
  (
    String strMethod, Vector vArgumentValues, long lUserId,
    String strUserName, long lProfileId, String strLanguage,
    String strCountry
  )
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }


  /**
   *
   * @param conn
   */
  public void setConnection(java.sql.Connection conn)
  {
    if( conn != null )
    {
      // This runs while bSetConnection is still false, so a connection already taken from the pool
      // is returned before the caller's connection replaces it.
      closeConnections();

      conndbcenope = conn;

      bSetConnection = true;
    }
  }

  /**
   *
   * @return Vector
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );

    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException
  {
    // Only the one query name is known; any other name raises NameNotFoundException 13. vResultSet
    // is null before a successful execute, so this lookup must follow one.
    if( strQueryName.equals( "CENOPE_QRY_INTERFASE_RELA_APUNTES" ) )
      return (java.sql.ResultSet) ( (Vector) vResultSet.get( 0 ) ).get( 1 );
    else
      throw new isf.domain.gcqs.NameNotFoundException( 13L, strQueryName );
  }


  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Closing first releases the previous statement and any pooled connection. Under JDBC rules
      // this also closes the ResultSet of the previous run, so callers must finish reading it
      // before executing again.
      closeStatements();
      prepare( nBrowseMode );

      return executeQuerys();
    }
    catch( isf.util.GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( java.sql.SQLException ex )
    {
      // An SQLException from closing, opening or preparing becomes code -1, while validation
      // errors from prepare keep their own codes through the rethrow above.
      throw new isf.util.GcqsQuerySystemException( -1, ex.toString() );
    }
  }

  /**
   * Métodos para reutilizar el manager cambiando el método o los argumentos.
   *
   * Para que pueda ser utilizado se debe haber ejecutado el primer execute
   * anteriormente.
   */

  public boolean execute
  (
    String strMethod, Vector vArgumentsParam
  )
  throws isf.util.GcqsQuerySystemException
  {
    return execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute
  (
    String strMethod, Vector vArgumentsParam, int nBrowseMode
  )
  throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Se cierran los prepareStatement
      closeStatements();

      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare( nBrowseMode );

      return executeQuerys();
    }
    catch( isf.util.GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( java.sql.SQLException ex )
    {
      throw new isf.util.GcqsQuerySystemException( -1, ex.toString() );
    }
  }

  /**
   *
   * @return Vector
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * Método que cierra los PreparedStatements y los Connections.
   */
  public void closeStatements()
    throws java.sql.SQLException
  {
    boolean bError = false;
    strError = new String();

    try
    {
      // Sencillas
      if( ps != null )
        ps.close();
    }
    catch( java.sql.SQLException sqlex )
    {
      strError = strError + "Msg="  + sqlex.getMessage()
                          + ", Error code=" + sqlex.getErrorCode()
                          + ", State=" + sqlex.getSQLState()
                          + "\r\n";
      bError = true;
    }

    ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement message saved just above is prepended
    // back and both failures appear in the thrown text.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new java.sql.SQLException(strError);
  }


  // --------------------------------------- //
  // ----------- PRIVATE METHODS ----------- //
  // --------------------------------------- //

  /**
   * Método privado para la preparación de los PreparedStatement, la apertura
   * de conexiones y la comprobación del datasource.
   */
  private void prepare(int nBrowseMode)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException
  {
    // The single query needs exactly one argument block. This is checked before any connection is
    // opened.
    if( vArguments.size() != 1 ) // num querys
      throw new isf.util.GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

    // Apertura de conexiones
    if( !openConnections() )
      throw new java.sql.SQLException(strError);


    Vector vQueryArgument = (Vector) vArguments.get(0);

    // The block holds ID_OT, NUM_OT, a flag and a String[] of installation codes, in placeholder
    // order. This check runs after the connection is open, so a failure here leaves it held until
    // the next closeStatements.
    if( vQueryArgument.size() != 4 )
      throw new isf.util.GcqsQuerySystemException( 1L, "Invalid number of arguments" );


    // CENOPE_QRY_INTERFASE_RELA_APUNTES -------------------------------------

    boolean bArrayExpected = false;

    // bArrayExpected is set before each cast so the ClassCastException handler can report which
    // kind of value was wrong: code 11 for the array, 12 for a plain string.
    try
    {
      // Obtención del query
      isf.domain.gcqs.PatternTemplateSQL ptSQL = new isf.domain.gcqs.PatternTemplateSQL(  "SELECT ID_RELA_APUNTES "
                                                                                        + "  FROM CENOPE_RELA_APUNTES "
                                                                                        + "  WHERE ID_OT = ? "
                                                                                        + "   AND NUM_OT = ? "
                                                                                        + "   AND IND_RELEVANTE = 1 "
                                                                                        + "   AND (? = 0 OR COD_INSTALACION IN (? ))" );

      // Obtención de argumentos para la Query

      // Argumento 0
      bArrayExpected = false;
      ptSQL.setArgument( 0, (String) vQueryArgument.get(0), 0 );

      //Argumento 1
      bArrayExpected = false;
      ptSQL.setArgument( 1, (String) vQueryArgument.get(1), 1 );

      //Argumento 2
      bArrayExpected = false;
      // The third value feeds the "? = 0" test. When it equals 0 the installation list does not
      // filter, so {"5","3","0",{"X"}} returns every relevant row with ID_OT 5 and NUM_OT 3
      // whatever its COD_INSTALACION; any other value limits rows to the listed codes.
      ptSQL.setArgument( 2, (String) vQueryArgument.get(2), 1 );

      //Argumento 3
      bArrayExpected = true;
      // An empty array is refused with code 19 before it reaches the IN list. This cast is also
      // where a fourth value that is not a String[] fails.
      if(((String[])vQueryArgument.get(3)).length == 0)
        throw new isf.util.GcqsQuerySystemException(19L, "Empty arrays not allowed");

      ptSQL.setArgumentArray( 3, (String[])vQueryArgument.get(3), 1 );


      // executeQuerys binds no parameters, so the text from getCompleteForm is run as it stands. A
      // NotEnoughArgumentsException from it becomes an SQLException, which execute reports as code
      // -1.
      try
      {
        // Creación del PreparedStatement
        ps = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
        // JDBC treats 0 as no row limit.
        ps.setMaxRows( 0 );
      }
      catch(isf.util.NotEnoughArgumentsException neaex)
      {
        throw new java.sql.SQLException(neaex.toString());
      }
    }
    catch( java.lang.ClassCastException ex)
    {
      throw new isf.util.GcqsQuerySystemException( bArrayExpected ? 11L : 12L,
                                                   ( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" );
    }
  }

  /**
   *
   * @return boolean
   */
  private boolean openConnections()
  {
    // An already set conndbcenope is reused, so a second prepare without a close does not take
    // another pool connection. Failures are collected in strError and returned as false instead of
    // thrown.
    boolean bOk = true;
    strError = new String();

    // Apertura de las conexiones de datasources------------------------------
    if( !bSetConnection)
    {
      try
      {
        if( conndbcenope == null )
        {
          conndbcenope= refPool.getConnection( "dbcenope", "CENOPE_QRY_INTERFASE_RELA_APUNTES_MTD" );
        }
      }
      catch( Exception excp )
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   *
   * @return boolean
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    // Cierre de las conexiones de datasources----------------------------------------------------------
    if( !bSetConnection)
    {
      try
      {
        if( conndbcenope != null )
        {
          refPool.freeConnection( "dbcenope", "CENOPE_QRY_INTERFASE_RELA_APUNTES_MTD", conndbcenope );
        }
      }
      catch( Exception excp )
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // The field is cleared even when freeConnection fails, so the next open asks the pool for a
      // fresh connection.
      conndbcenope = null;
    }

    return bOk;
  }

  /**
   * Método principal de ejecución del manager
   */
  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
  {
    try
    {
      ////////////////////////////////////////////////////////////////
      ///---------   CENOPE_QRY_INTERFASE_RELA_APUNTES   ---------///
      ///////////////////////////////////////////////////////////////
      Vector vResultSetAux = new Vector( 1 ); // Conjunto de Vectores VResultSet- String Query & ResultSet
      Vector vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_INTERFASE_RELA_APUNTES" );

      // The ResultSet is stored unread and stays usable only while ps and its connection remain
      // open.
      vResultSetQuery.add( 1, ps.executeQuery());

      vResultSetAux.add( 0, vResultSetQuery );
      // vResultSet is replaced only after the query succeeds; on failure it keeps the previous
      // entry, whose ResultSet closeStatements has already closed.
      vResultSet = vResultSetAux;

      return true;
    }
    catch( java.sql.SQLException sqlex )
    {
      throw new isf.util.GcqsQuerySystemException( -1L, sqlex.toString() );
    }
    catch( Exception ex )
    {
      // Code -1 marks database errors; -2 marks any other exception.
      throw new isf.util.GcqsQuerySystemException( -2L, ex.toString() );
    }
  }

}
