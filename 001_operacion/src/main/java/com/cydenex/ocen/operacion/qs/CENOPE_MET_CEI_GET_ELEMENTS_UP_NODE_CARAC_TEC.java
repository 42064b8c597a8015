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
 * Runs one fixed query and stores its rows under the name
 * CENOPE_QRY_CEI_GET_ELEMENTS_UP_NODE_CARAC_TEC. vResultSet holds one entry: a vector with the
 * query name at 0 and the ResultSet at 1.
 */
public class CENOPE_MET_CEI_GET_ELEMENTS_UP_NODE_CARAC_TEC implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;

  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;

  /*  DataSource Connection */
  private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

  /**
   * Initialize object with the value which correspond to the named method to execute
   * @param strMethod
   * @param vArgumentValues
   * @param lUserId
   * @param strUserName
   * @param lProfileId
   * @param strLanguage
   * @param strCountry
   */
  public void init( String strMethod,
                    Vector vArgumentValues,
                    long lUserId,
                    String strUserName,
                    long lProfileId,
                    String strLanguage,
                    String strCountry )
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  /**
   * Sets a Connection to the implicit objects. The implicit object close connection are ignore.
   * @param conn implicit connection
   */
  public void setConnection( Connection conn )
  {
      // A null connection is ignored. Otherwise any pooled connection is released first. After
      // that, bSetConnection makes open and close skip the pool, so the caller owns this
      // connection and must close it.
      if( conn != null )
      {
          this.closeConnections(); // Close implicitl objects connections
          this.conndbcenope = conn;
          this.bSetConnection = true;
      }
  }

  /**
   * Devuelve un vector con una unica posicion con el valor 0.
   * @return Vector
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer( 0 ));
    return vMaxNumberOfRecords;
  }

  /**
   * Devuelve el resultset del method ejecutado asi identificado por un name query
   * @param strQueryName
   * @throws NameNotFoundException
   * @return ResultSet
   */
  public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
    // Only this query name is known. vResultSet stays null until an execution succeeds, so a call
    // before that throws NullPointerException.
    if( strQueryName.equals( "CENOPE_QRY_CEI_GET_ELEMENTS_UP_NODE_CARAC_TEC" ) )
        return ( ResultSet )
            ( ( Vector ) this.vResultSet.get( 0 ) ).get( 1 ); // Position 0
    else
      throw new NameNotFoundException( 13L, strQueryName );
  }

  /**
   * Reliza la ejecucion diferida establecida por el init y documentada por strMethodName
   * @throws GcqsQuerySystemException
   * @return boolean
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute( ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   *
   * @param nBrowseMode result set type the statement is prepared with
   * @throws GcqsQuerySystemException
   * @return boolean
   */
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      // Prepared Statements configuration if it is external connection this already was opening
      prepare( nBrowseMode );
      // Data sets inmediate ejecution
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( SQLException ex )
    {
      // SQL failures are wrapped with code -1. A GcqsQuerySystemException is rethrown so its own
      // code is kept.
      throw new GcqsQuerySystemException( -1, ex.toString() );
    }
  }

  /**
   *
   * @param strMethod
   * @param vArgumentsParam
   * @throws GcqsQuerySystemException
   * @return boolean
   */
  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
  {
    return this.execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   *
   * @param strMethod
   * @param vArgumentsParam
   * @param nBrowseMode result set type the statement is prepared with
   * @throws GcqsQuerySystemException
   * @return boolean
   */
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the previous statement also closes the result set it produced.
      this.closeStatements();
      // Assign after making prepare, if an error fails the already made assignment is not valid
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      // Preparing for opening external connection already
      prepare( nBrowseMode );
      // Because they are external connections ejecution has to be inmediate
      return executeQuerys();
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
   *  Return result sets created by the last execution
   * @return Vector
   */
  public Vector getResults()
  {
    return this.vResultSet;
  }

  /**
   * Close each satement created inmediatly before a new execution attempt is made.
   * It does not close result set, statement is closed insted.
   * It can liberate the same statement several times
   */
  public void closeStatements() throws SQLException
  {
    boolean bError = false;
    this.strError = new String();

    try
    {
      if( this.ps0 != null )
        this.ps0.close();
    }
    catch( SQLException sqlex )
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
          + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // necessary for garbage collection
    this.ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new SQLException( this.strError );
  }

  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
  {
    Vector vQueryArgument = null;

    boolean bArrayExpected = false;

    // Exactly one argument block is accepted, because there is a single query. Any other count
    // gives error 6.
    if( this.vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6L,
                                          "Arguments blocks and number queries do not match" );

    // From here on a pooled connection is held even if the checks below reject the block.
    // closeStatements returns it.
    if( !this.openConnections() )
      throw new SQLException( this.strError );

    vQueryArgument = ( Vector ) this.vArguments.get( 0 ); // First block of args, SELECT

    // The block must hold exactly five entries, in the order read below, or error 1 is raised.
    if( vQueryArgument.size() != 5 )
      throw new GcqsQuerySystemException(
          1L,
          "Invalid number of arguments" );
    try
    {
      // bArrayExpected is set before each cast. A ClassCastException then reports 11 when position
      // 1 is not a String array, and 12 for any of the string positions.
      bArrayExpected = false;
      String strTipoResto = ( String ) vQueryArgument.get( 0 );
      bArrayExpected = true;
      String[] astrTiposElemento = ( String[] ) vQueryArgument.get( 1 );
      if( astrTiposElemento.length == 0 )
        throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
      bArrayExpected = false;
      String strNivel = ( String ) vQueryArgument.get( 2 );
      bArrayExpected = false;
      String strArbol = ( String ) vQueryArgument.get( 3 );
      bArrayExpected = false;
      String strElemento = ( String ) vQueryArgument.get( 4 );

      // There is one placeholder per element type, so 3 types give "?, ?, ?". The array was
      // checked to be non-empty because "IN ( )" is not valid SQL.
      StringBuffer sbInList = new StringBuffer();
      for( int i = 0; i < astrTiposElemento.length; i++ )
        sbInList.append( i == 0 ? "?" : ", ?" );

      // CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL climbs from each start element to its
      // parents, so TARBOL holds the start elements and their ancestors in tree strArbol. The
      // VALOR_CARAC_TEC subquery must find at most one row per inventory id, or the statement
      // fails.
      this.ps0 = this.conndbcenope.prepareStatement(
          "SELECT "+
          "   TELEMENTOS.ID_SECUENCIAL_ELEMENTOS, "+
          "   TELEMENTOS.COD_FUNCIONAL, "+
          "   TELEMENTOS.NOM_FUNCIONAL, "+
          "   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = TELEMENTOS.ID_SECUENCIAL_INVENTARIO) AS VALOR_CARAC_TEC "+
          "  FROM "+
          "   (SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO, COD_FUNCIONAL, NOM_FUNCIONAL "+
          "   FROM CENBDE_ELEMENTOS "+
          "   WHERE COD_TIPO_ELEMENTO IN (" + sbInList.toString() + " ) AND NUM_NIVEL <= ? "+
          "   ) TELEMENTOS, "+
          "   (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "+
          "   WHERE ID_ARBOL = ? "+
          "   START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "+
          "  \t \t\t \t\t\t\t UNION "+
          "  \t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "+
          "   CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL "+
          "   ) TARBOL "+
           "  WHERE "+
          "   TARBOL.ID_ELEMENTO = TELEMENTOS.ID_SECUENCIAL_ELEMENTOS "+
          "  ORDER BY "+
          "   TELEMENTOS.NOM_FUNCIONAL", nBrowseMode, ResultSet.CONCUR_READ_ONLY );

      int nIndex = 1;
      // The bind order must follow the placeholders in the SQL: type rest, each element type,
      // level, tree, then the element three times. With 3 element types the last index used is 9.
      this.ps0.setString( nIndex++, strTipoResto );
      for( int i = 0; i < astrTiposElemento.length; i++ )
        this.ps0.setString( nIndex++, astrTiposElemento[i] );
      this.ps0.setString( nIndex++, strNivel );
      this.ps0.setString( nIndex++, strArbol );
      this.ps0.setString( nIndex++, strElemento );
      this.ps0.setString( nIndex++, strElemento );
      // strElemento fills "? = 1", "TO_NUMBER( ? )" and "? <> 1". The value 1 starts the walk from
      // every 'ARE' element. Any other value starts it from that element id alone.
      this.ps0.setString( nIndex++, strElemento );

      // Zero means no row limit, which matches the 0 returned by getMaxNumberOfRecords.
      this.ps0.setMaxRows( 0 );
    }
    catch( ClassCastException ex )
    {
      throw new GcqsQuerySystemException(
          ( bArrayExpected ?
            11L :
            12L ),
          ( bArrayExpected ?
            "An array value" :
            "A primitive value" ) + " was expected" );
    }
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if( !this.bSetConnection )
    {
      try
      {
        // Reuse the connection if it is already open
        if( this.conndbcenope == null )
          this.conndbcenope = this.refPool.getConnection( "dbcenope",
              "CENOPE_MET_CEI_GET_ELEMENTS_UP_NODE_CARAC_TEC" );
      }
      catch( Exception excp )
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if( !this.bSetConnection )
    {
      try
      {
        if( this.conndbcenope != null )
          this.refPool.freeConnection( "dbcenope",
              "CENOPE_MET_CEI_GET_ELEMENTS_UP_NODE_CARAC_TEC", this.conndbcenope );
      }
      catch( Exception excp )
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // respect garbage collection
      this.conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      // Position 0 is for the (internal) query name, and the
      // position 1 is for the resultset itself.
      Vector vResultSetAux = new Vector( 1 ); // Statement with 1 query in
      Vector vResultSetQuery = null;

        vResultSetQuery = new Vector( 2 );
        vResultSetQuery.add( 0, "CENOPE_QRY_CEI_GET_ELEMENTS_UP_NODE_CARAC_TEC" );
        // vResultSet is replaced only after executeQuery returns, so a failed run leaves the
        // previous vector in place.
        vResultSetQuery.add( 1, this.ps0.executeQuery() );
        vResultSetAux.add( 0, vResultSetQuery );

        this.vResultSet = vResultSetAux;

      return true;
    }
    catch( SQLException sqlex )
    {
      throw new GcqsQuerySystemException( -1, sqlex.toString() );
    }
    catch( Exception ex )
    {
      throw new GcqsQuerySystemException( -2, ex.toString() );
    }
  }
}
