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

/**
 *  A class that implements the dynamic execution of queries.
 */
public class CENOPE_MET_INTERFASE_BO_H_GRPERDIDAS implements IExecutorMethod
{
  /**
   * State is held per instance with no synchronization. Each execute replaces ps and vResultSet,
   * and strError holds only the text from the latest open or close step.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once setConnection receives a non-null connection and is never reset. From then
   * on this instance neither takes nor frees a pool connection, so the caller owns that one.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  /**
   *  Initilizes the execution of the method.
   *
   * @param  strMethod             The name of the QS Method to call
   * @param  vArgumentValues       The vector containing a block of arguments for each active query
   * @param  lUserId               The id of the user
   * @param  strUserName           The name of the user
   * @param  lProfileId            The id of the profile of the user
   * @param  strLanguage           The language
   * @param  strCountry            The country
   */
  public void init( String strMethod, Vector vArgumentValues,
                    long lUserId, String strUserName, long lProfileId, String strLanguage,
                    String strCountry )
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }


  /**
   *  Sets the database connection associated to the pool reference specified
   *
   * @param  conn  The connection
   */
  public void setConnection( Connection conn )
  {
    // A null conn is ignored and the current connection stays in use.
    if( conn != null )
    {
      // Runs while bSetConnection is still false, so a connection taken from the pool is freed
      // first. Setting the flag before this call would skip that release.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  /**
   *  Gets the maximum number of records a query is allowed to fetch on every active query in the method
   *
   * @return    Vector of Integer object
   */
  public Vector getMaxNumberOfRecords()
  {
    // One entry per query of this method. 0 matches setMaxRows(0), which in JDBC means no row
    // limit.
    Vector vMaxNumberOfRecords = new Vector( 1 );
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );

    return vMaxNumberOfRecords;
  }


  /**
   *  Gets the ResultSet associated to the specified query
   *
   * @param  strQueryName       The query name
   * @return                    The ResultSet associated
   * @exception  NameNotFoundException
   */
  public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
    // Only valid after a successful execute, since vResultSet is null until then. A null name
    // throws NullPointerException; any other name throws code 13.
    if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_GRPERDIDAS")){
      return (ResultSet)((Vector)vResultSet.get(0)).get( 1 );
    }
    throw new NameNotFoundException( 13L,
                                     strQueryName );
  }

  /**
   *  Executes the method with the arguments and the method name already set
   *
   * @return   true is the execution was correct
   * @exception  GcqsQuerySystemException
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    // 1003 has the same value as ResultSet.TYPE_FORWARD_ONLY. prepare does not pass the mode on to
    // the statement.
    return execute( ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   *  Executes the method with the arguments and the method name already set
   *
   * @param nBrowseMode   Browse mode (read-only, etc...)
   * @return   true is the execution was correct
   * @exception  GcqsQuerySystemException
   */
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare( nBrowseMode );
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( SQLException ex )
    {
      // Connection and template failures raised inside prepare arrive here as SQLException and
      // surface as code -1.
      throw new GcqsQuerySystemException( -1L, ex.toString() );
    }
  }


  /**
   *  Executes the method specified with the arguments specified
   *
   * @param strMethod   The name of the method
   * @param vArgumentsParam  The arguments
   * @return   true is the execution was correct
   * @exception  GcqsQuerySystemException
   */
  public boolean execute( String strMethod, Vector vArgumentsParam )
    throws GcqsQuerySystemException
  {
    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }


  /**
   *  Executes the method specified with the arguments specified
   *
   * @param strMethod   The name of the method
   * @param vArgumentsParam  The arguments
   * @param nBrowseMode   Browse mode (read-only, etc...)
   * @return   true is the execution was correct
   * @exception  GcqsQuerySystemException
   */
  public boolean execute( String strMethod, Vector vArgumentsParam,
  		                    int nBrowseMode )
    throws GcqsQuerySystemException
  {
    try
    {
      // Closes the old statement and, for a pool connection, frees it, so prepare takes a fresh
      // one from the pool.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare( nBrowseMode );

      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( SQLException ex )
    {
      throw new GcqsQuerySystemException( -1L, ex.toString() );
    }
  }


  /**
   *  Gets the vector of vector containing for the methods the query their resultset
   *
   * @return   the results of the method
   */
  public Vector getResults()
  {
    return vResultSet;
  }


  /**
   *  Closes all the resource associated to objects and the connections
   *
   * @exception  SQLException
   */
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if( ps != null )
        ps.close();
     }
    catch( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() +
          ", Error code=" + sqlex.getErrorCode() +
          ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close fails, so the statement is never closed twice.
    ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new SQLException( strError );
  }

  /**
   *  Prepares the arguments for the execution
   *
   * @param  nBrowseMode             The browse mode required
   * @exception  SQLException
   * @exception  GcqsQuerySystemException
   */
  private void prepare( int nBrowseMode )
    throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is expected, one per query. This check runs before a connection
    // is taken, so bad input holds no pool connection.
    if( vArguments.size() != 1 )
    {
      throw new GcqsQuerySystemException( 6L,
      "Arguments blocks and number queries do not match" );
    }

    if( !openConnections() )
    {
      throw new SQLException( strError );
    }

    Vector vQueryArgument;

		// CENOPE_QRY_INTERFASE_BO_H_GRPERDIDAS
    vQueryArgument = ( Vector )vArguments.get( 0 );
    // The statement has no parameters, so its block must be empty.
    if( vQueryArgument.size() != 0 )
    {
      throw new GcqsQuerySystemException( 1L,
      "Invalid number of arguments");
    }
    PatternTemplateSQL ptSQL1;
    // Never set to true, so any ClassCastException in the try reports code 12.
    boolean bArrayExpected = false;
    try
    {
      // Each row is a single tab-separated column, Registro: element id, function type, origin
      // code, value, and reading time as YYYYMMDDHH24:MI:SS, with CHR(58) supplying the colons.
      // Function type comes from the disposition stored for the reading's timestamp; failing that,
      // from one inventory characteristic, where rownum < 2 keeps at most one. The value prints
      // with up to 9 integer and 6 decimal digits; D follows the session separator, and trim drops
      // the sign blank. FECHA must lie between today's midnight minus N days, with N from
      // cod_clave 79, and today's midnight, both ends inclusive. With N = 3 this covers three days
      // back at 00:00 through today 00:00, so later readings from today are left out.
      ptSQL1 = new PatternTemplateSQL( "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| " + 
          "nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, " + 
          "cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos " + 
          "and d.cod_config = 4021 /* Param Asseto en Vigor Hidro*/ " +
          "and b.cod_medida = d.cod_medida and b.fecha = mc.fecha " +
          "and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), "+
          "(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where " +
          "b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) "+
					"and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 "+
					"))||chr(9)|| cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) "+
					"|| chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from "+
          "(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from "+
          "cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3655 /* Param Indicadores. P\u00e9rdidas por Grupo [Actual]per Gruppo */ and " +
          "med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA " +
					"and mc.FECHA between trunc(sysdate, 'DD') - "+
					"( SELECT TO_NUMBER ( CODIGO )"+
					" FROM CENBDT_REF_COD_PARAM "+
					"WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')" );

      try
      {
        ps = conndbcenope.prepareStatement(
              ptSQL1.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps.setMaxRows( 0 );
      }
      catch( NotEnoughArgumentsException neaex )
      {
        // Template errors become SQLException, so execute reports them as code -1.
        throw new SQLException( neaex.toString() );
      }
    }
    catch( ClassCastException ex )
    {
      throw new GcqsQuerySystemException( bArrayExpected? 11L:
                                                          12L,
                                          bArrayExpected? "An array value was expected":
                                                          "A primitive value was expected" );
    }
  }


  /**
   *  Opens the connections to the database when necessary
   *
   * @return   true if the connection was correct
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if( !bSetConnection )
    {
      try
      {
        // A connection already held is reused, so repeated execute(int) calls share one pool
        // connection.
        if( conndbcenope == null )
        {
          // closeConnections frees the connection under the same two names.
          conndbcenope =
              refPool.getConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_H_GRPERDIDAS" );
        }
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }


  /**
   *  Closes the connections to the database when necessary
   *
   * @return   true if the connection was correct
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
        {
          refPool.freeConnection( "dbcenope",
                                  "CENOPE_MET_INTERFASE_BO_H_GRPERDIDAS",
                                  conndbcenope );
        }
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing fails, so the same connection is not freed twice.
      conndbcenope = null;
    }

    return bOk;
  }


  /**
   *  Executes the arguments in this block
   *
   * @return   true if the execution was correct
   * @exception  GcqsQuerySystemException
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
			// Layout is a vector of one [query name, ResultSet] pair, which getResultSet reads by
			// position.
			Vector vResultSetAux = new Vector(1);

			// CENOPE_QRY_INTERFASE_BO_H_GRPERDIDAS
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_H_GRPERDIDAS");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after executeQuery succeeds, so a failed run leaves the previous
			// results in place.
			vResultSet = vResultSetAux;

			return true;
    }
    catch( SQLException sqlex )
    {
      // -1 for database errors, -2 for any other exception.
      throw new GcqsQuerySystemException( -1L,
                                          sqlex.toString() );
    }
    catch( Exception ex )
    {
      throw new GcqsQuerySystemException( -2L,
                                          ex.toString() );
    }
  }
}
