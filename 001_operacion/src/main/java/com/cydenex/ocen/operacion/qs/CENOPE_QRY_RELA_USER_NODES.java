/*
 * Returns the ids of CENBDE_ELEMENTOS elements in the tree under a starting element that are also
 * linked to a given module in cenope_bdi_rel_mod_inst, behind the gcqs IExecutorMethod contract.
 * init stores the argument blocks. Each execute first closes the previous statement and pooled
 * connection. prepare checks the block count, opens a "dbcenope" pool connection unless one was
 * supplied, and prepares the statement. executeQuerys binds the two numeric arguments, runs the
 * query and stores the name with its ResultSet for getResultSet. The statement and connection stay
 * open until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

public class CENOPE_QRY_RELA_USER_NODES implements isf.domain.gcqs.IExecutorMethod
{

  // --------------------------------------- //
  // ------- ATRIBUTOS ------- //
  // --------------------------------------- //
  private String strError = null;
  private String strMethodName = null;
  /**
   * Holds exactly one block, a Vector of two numeric strings. prepare checks the block count and
   * executeQuerys checks the block size.
   */
  private Vector vArguments = null;
  /**
   * Holds one entry, a two-element Vector of the query name and its ResultSet. It is null until
   * the first successful execute.
   */
  private Vector vResultSet = null;
  /**
   * Once true, the open and close helpers skip conndbcenope, so a connection given through
   * setConnection is never taken from or returned to the pool here.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();

  /**
   * Either taken from the pool or supplied through setConnection; it is null after a pool release
   * until the next open.
   */
  private Connection conndbcenope = null;



  // --------------------------------------- //
  // ------- CONSTRUCTOR DEFAULT ------- //
  // --------------------------------------- //
  public CENOPE_QRY_RELA_USER_NODES()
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
      // This runs before bSetConnection becomes true, so a pooled connection already held is freed
      // before the caller's connection replaces it.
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
    // Only this query name is known; any other raises NameNotFoundException 13. vResultSet is null
    // until a successful execute, so the lookup must follow one.
    if( strQueryName.equals( "CENOPE_QRY_RELA_USER_NODES" ) )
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
      // Closing first releases the previous statement and pooled connection. Under JDBC rules this
      // closes the earlier ResultSet too, so it must be read before the next execute.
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
      // Open and prepare failures arrive here as SQLException and become code -1; codes thrown by
      // prepare pass through unchanged.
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
    // closeConnections resets strError, so the statement message saved above is put back in front
    // to report both failures.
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
    // One block for the single query. The block's size is checked later, in executeQuerys, after
    // the statement is prepared.
    if( vArguments.size() != 1 ) // num querys
      throw new isf.util.GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

    // Apertura de conexiones
    if( !openConnections() )
      throw new java.sql.SQLException(strError);

    // CENOPE_QRY_RELA_USER_NODES -------------------------------------
    ps = conndbcenope.prepareStatement(  "select elementos.id_secuencial_elementos "
                                       + "  from (SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , COD_FUNCIONAL , NOM_FUNCIONAL "
                                       + "  FROM CENBDE_ELEMENTOS "
                                       + "  START WITH ID_SECUENCIAL_ELEMENTOS = ? "
                                       + "  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ORDER BY COD_FUNCIONAL) elementos, "
                                       + "  (select id_bdi_inst from cenope_bdi_rel_mod_inst where id_comun_modulos=? ) ref_elem "
                                       + "  WHERE elementos.id_secuencial_elementos = ref_elem.id_bdi_inst", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    // The query starts at the element whose id is the first parameter and uses CONNECT BY PRIOR to
    // walk down through children whose COD_FUNCIONAL_PADRE matches. It keeps only those whose id
    // is an id_bdi_inst of the module given as the second parameter. A row limit of 0 means no
    // limit in JDBC.
    ps.setMaxRows( 0 );
  }

  /**
   *
   * @return boolean
   */
  private boolean openConnections()
  {
    // An existing conndbcenope is reused, so repeated prepares do not take extra pool connections.
    // Errors go to strError and are returned as false.
    boolean bOk = true;
    strError = new String();

    // Apertura de las conexiones de datasources------------------------------
    if( !bSetConnection)
    {
      try
      {
        if( conndbcenope == null )
        {
          conndbcenope= refPool.getConnection( "dbcenope", "CENOPE_QRY_RELA_USER_NODES" );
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
          refPool.freeConnection( "dbcenope", "CENOPE_QRY_RELA_USER_NODES", conndbcenope );
        }
      }
      catch( Exception excp )
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // The field is cleared even if freeConnection throws, so the next open asks the pool for a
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
      //////////////////////////////////////////////////
      ///---------   CENOPE_QRY_RELA_USER_NODES   ---------///
      //////////////////////////////////////////////////
      Vector vResultSetAux = new Vector( 1 ); // Conjunto de Vectores VResultSet- String Query & ResultSet
      Vector vQueryArgument = (Vector) vArguments.get(0);

      // Exactly two values are needed. Each is parsed as a Double and truncated to long, so "42"
      // and "42.9" both bind 42 and "-3.7" binds -3. A non-numeric or null value throws here and
      // is reported as code -2.
      if( vQueryArgument.size() != 2 )
        throw new isf.util.GcqsQuerySystemException( 1L, "Invalid number of arguments" );

      // Obtención de argumentos para la Query

      // Argumento 1
      ps.setLong( 1, (new Double((String) vQueryArgument.get(0))).longValue() );

      //Argumento 2
      ps.setLong( 2, (new Double((String) vQueryArgument.get(1))).longValue() );

      Vector vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_RELA_USER_NODES" );

      // The ResultSet is stored unread and stays usable only while ps and its connection stay
      // open.
      vResultSetQuery.add( 1, ps.executeQuery());

      vResultSetAux.add( 0, vResultSetQuery );
      // vResultSet changes only after success; after a failure it still holds the previous entry,
      // whose ResultSet is already closed.
      vResultSet = vResultSetAux;

      return true;
    }
    catch( java.sql.SQLException sqlex )
    {
      throw new isf.util.GcqsQuerySystemException( -1L, sqlex.toString() );
    }
    catch( isf.util.GcqsQuerySystemException ex )
    {
      // Rethrown as is, so code 1 from the size check is not rewrapped as -2 by the general
      // handler below.
      throw ex;
    }
    catch( Exception ex )
    {
      throw new isf.util.GcqsQuerySystemException( -2L, ex.toString() );
    }
  }

}
