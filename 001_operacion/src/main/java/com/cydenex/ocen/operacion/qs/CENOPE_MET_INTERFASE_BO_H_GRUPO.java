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
public class CENOPE_MET_INTERFASE_BO_H_GRUPO implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once setConnection receives a non-null connection and is never reset. From then
   * on the pool is neither used nor released here, and the caller owns the connection.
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
      // Must run before bSetConnection is set, otherwise a pool connection already held would
      // never be freed.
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
    // One entry per query. 0 matches setMaxRows(0), which in JDBC means no row limit.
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
    if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_GRUPO")){
      return (ResultSet)((Vector)vResultSet.get(0)).get( 1 );
    }    throw new NameNotFoundException( 13L,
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
      // Frees the old statement and any pool connection before prepare takes a fresh one.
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
    // One argument block per query, checked before a connection is taken.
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

		// CENOPE_QRY_INTERFASE_BO_H_GRUPO
    vQueryArgument = ( Vector )vArguments.get( 0 );
    // The statement has no parameters, so its block must be empty, else code 1.
    if( vQueryArgument.size() != 0 )
    {
      throw new GcqsQuerySystemException( 1L,
      "Invalid number of arguments");
    }
    PatternTemplateSQL ptSQL1;
    // Never set to true, so a ClassCastException in the try reports code 12.
    boolean bArrayExpected = false;
    try
    {
      // Walks the element tree from the root id read from cod_clave 4002, following cod_funcional
      // to cod_funcional_padre. Oracle applies these WHERE filters after the walk, so non-group
      // elements still link the groups below them but are not returned. PRIOR
      // id_secuencial_elementos is the id one level up, null for the root. Each row is one
      // tab-separated column: id, functional code, that parent id, the cod_clave 4032
      // characteristic of the element's first derivation source (rownum < 2), name, and update
      // time as YYYYMMDDHH24:MI:SS. fec_hor_act must lie between today's midnight minus N days (N
      // from cod_clave 79) and today's midnight, inclusive; with N = 2 that is two days back at
      // 00:00 through today 00:00.
      ptSQL1 = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||cod_FUNCIOnal||chr(9)||prior "+ 
					"id_secuencial_elementos||chr(9)||(select valor_caracteristica from cenbde_valor_carac_tipo "+
                                        "where id_tipo_resto = (select codigo as cuenca_asta from cenbdt_REF_cod_param where cod_clave = 4032) "+ 
					"and id_secuencial_inventario = (select id_secuencial_inventario from cenbde_elementos "+
					"where id_secuencial_elementos = (select cod_rel_ini from cenbde_it_rel_deriv where cod_rel_fin = a.id_secuencial_elementos and tipo_rel_deriv = 1 and rownum <2)))"+
					"||chr(9)||nom_funcional||CHR(9)||TO_CHAR (FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as registro from cenbde_elementos a "+
					"where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) "+ 
					"and fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM "+ 
					"WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') "+
					"start with id_secuencial_elementos = (select codigo as filiera_hidro from cenbdt_REF_cod_param where cod_clave = 4002) "+
					"connect by prior cod_funcional = cod_funcional_padre" );

      try
      {
        ps = conndbcenope.prepareStatement(
              ptSQL1.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps.setMaxRows( 0 );
      }
      catch( NotEnoughArgumentsException neaex )
      {
        // Template errors become SQLException, which execute maps to code -1.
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
        // A connection already held is reused across execute(int) calls.
        if( conndbcenope == null )
        {
          conndbcenope =
              refPool.getConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_H_GRUPO" );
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
                                  "CENOPE_MET_INTERFASE_BO_H_GRUPO",
                                  conndbcenope );
        }
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing fails, so the connection is not freed twice.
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

			// CENOPE_QRY_INTERFASE_BO_H_GRUPO
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_H_GRUPO");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after executeQuery succeeds, so a failed run keeps the earlier
			// results.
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
