/*
 * Runs a grouped variant of the overlapping-segment query through the IExecutorMethod contract.
 * For each request and associated node, it groups by nominal power and ACUM and returns the
 * earliest segment start, the latest segment end and the largest unavailable power. Rows are
 * ordered so higher ACUM and unavailable power come first within a request and node. Each execute
 * closes the previous statement and connection, builds the SQL with one IN placeholder per node
 * code and binds five arguments. The shared Pool supplies the connection unless setConnection
 * provided one.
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

public class CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_GRUPOS_ACUM
  implements IExecutorMethod
{
  /**
   * Error text. Reset by openConnections and closeConnections, so closeStatements saves and
   * prepends the statement part.
   */
  private String strError                      = null;
  private String strMethodName                 = null;
  /**
   * Outer Vector that must hold exactly one block of five values.
   */
  private Vector vArguments                    = null;
  /**
   * Nested Vector of query name and ResultSet, filled only by a successful execute.
   */
  private Vector vResultSet                    = null;
  /**
   * Set permanently once a caller supplies a connection, which the pool methods then never open or
   * free.
   */
  private boolean bSetConnection               = false;
  private PreparedStatement preparedStatement  = null;
  private Pool refPool                         = Pool.getInstance();
  private Connection conndbcenope              = null;

  /**
   * Stores the method name and argument blocks. The language and user values are not kept because
   * this query has no translated text.
   */
  public void init( String strMethod, Vector vArgumentValues,
    long lUserId, String strUserName, long lProfileId, String strLanguage,
    String strCountry )
  {
    strMethodName         = strMethod;
    vArguments            = vArgumentValues;
  }

  /**
   * Any pool connection held is freed before the supplied one is adopted. Null is ignored.
   */
  public void setConnection( java.sql.Connection conn )
  {
    if( conn != null )
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector( 1 );
    vMaxNumberOfRecords.add( 0,new Integer( 0 ) );
    return vMaxNumberOfRecords;
  }

  /**
   * Any name other than this query's raises NameNotFoundException with code 13.
   */
  public ResultSet getResultSet( String strQueryName )
    throws NameNotFoundException
  {
    if( strQueryName.equals( "CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_GRUPOS_ACUM" ) )
    {
      return (ResultSet) ( (Vector) vResultSet.get( 0 ) ).get( 1 );
    }
    else
    {
      throw new NameNotFoundException( 13, strQueryName );
    }
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute( ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * Closing the previous statement also closes the ResultSet from the prior run, so earlier
   * results must be read before calling this again.
   */
  public boolean execute( int nBrowseMode )
    throws GcqsQuerySystemException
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
      throw new GcqsQuerySystemException( -1, ex.toString() );
    }
  }

  public boolean execute( String strMethod, Vector vArgumentsParam )
    throws GcqsQuerySystemException
  {
    return execute( strMethod, vArgumentsParam,
      ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * Replaces the stored method name and arguments, so later no-argument execute calls reuse them.
   */
  public boolean execute( String strMethod, Vector vArgumentsParam,
    int nBrowseMode )
    throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments    = vArgumentsParam;
      prepare( nBrowseMode );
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

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements()
    throws SQLException
  {
    strError                  = new String();
    boolean bError            = false;
    try
    {
      if( preparedStatement != null )
      {
        preparedStatement.close();
      }
    }
    catch( SQLException sqlex )
    {
      strError += "Msg="         + sqlex.getMessage() + ", " +
                 "Error code="   + sqlex.getErrorCode() + ", " +
                 "State="        + sqlex.getSQLState() + "\r\n" ;
      bError    = true;
    }
    preparedStatement           = null;
    // closeConnections overwrites strError, so the statement message is kept here and joined in
    // front afterwards.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || ( !bConnOk ) )
    {
      throw new SQLException( strError );
    }
  }

  private void prepare( int nBrowseMode )
    throws SQLException, GcqsQuerySystemException
  {
    String sqlQuery;
    Vector vQueryArgument;
    // One block is required because the class runs a single query.
    if( vArguments.size() != 1 )
    {
      throw new GcqsQuerySystemException( 6,
        "Arguments blocks and number queries do not match" );
    }
    if( !openConnections() )
      throw new SQLException( strError );
    // MIN and MAX collapse each group's segments into one span. NVL turns a group whose
    // unavailable-power values are all null, or a null ACUM, into 0. The outer join and the global
    // flag let requests without a funcion row through only when that flag is 0.
    sqlQuery = new String("select" +
"   descargos.ID_DEGE_DESCARGO," +
"   detalle.COD_NODO_ASOCIADO," +
"   MIN(tramos.FEC_HOR_INI_TS) as FEC_HOR_INI_TS," +
"   MAX(tramos.FEC_HOR_FIN_TS) as FEC_HOR_FIN_TS," +
"   descargos.FEC_HOR_ACT," +
"   tramos.POT_NOMINAL," +
"   NVL(MAX(tramos.POT_INDISPONIBLE), 0) AS POT_INDISPONIBLE," +
"   NVL(tramos.ACUM, 0) AS ACUM" +
"   from" +
"   cenope_dege_descargos descargos," +
"   cenope_dege_detalle detalle," +
"   cenope_dege_tramos tramos," +
"   cenope_dege_funcion_grupodesc funcion," +
"   cenope_dege_estados_gen estado" +
"   where" +
"   descargos.ID_DEGE_ESTADO not in (select to_number(valor) from cenbdt_global_cte" +
"    where global_cte in ('OPE_dege_state_INCIDENCIA','OPE_DEGE_STATE_ANNULLED','OPE_dege_state_TERMINADO', 'OPE_dege_state_FINALIZADA')" +
"    )" +
"   and estado.ID_DEGE_ESTADO = descargos.ID_DEGE_ESTADO" +
"   and descargos.ID_DEGE_DESCARGO = detalle.ID_DEGE_DESCARGO" +
"   and detalle.ID_DEGE_DETALLE = tramos.ID_DEGE_DETALLE" +
"   and descargos.ID_DEGE_DESCARGO = funcion.ID_DEGE_DESCARGO (+)" +
"   and (((select valor from cenbdt_global_cte where global_cte = 'OPE_activate_req_management_function_group') = 0)" +
" OR funcion.COD_MODO_FUNCIONAM = ? )" +
"   and tramos.FEC_HOR_FIN_TS > TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')" +
"   and tramos.FEC_HOR_INI_TS < TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')" +
"   and detalle.cod_nodo_asociado IN (");
    // Closes the IN list and adds a request-time bound plus the GROUP BY and ORDER BY clauses. The
    // placeholder in this tail is bound after all node codes.
    String sqlQueryEnd = new String(" )" +
"   and descargos.fec_hor_solicitud_ts < TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')" +
"   GROUP BY descargos.ID_DEGE_DESCARGO, detalle.COD_NODO_ASOCIADO, descargos.FEC_HOR_ACT," +
" tramos.POT_NOMINAL, ACUM" +
"   ORDER BY ID_DEGE_DESCARGO, COD_NODO_ASOCIADO, ACUM DESC, POT_INDISPONIBLE DESC");

    vQueryArgument  = (Vector) vArguments.get( 0 );
    // The block must hold three Strings, a String array of node codes and a fifth String, in that
    // order.
    if( vQueryArgument.size() != 5 )
      throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
    boolean bArrayExpected  = false;
    try
    {
      bArrayExpected  = false;
      String strArg0  = (String) vQueryArgument.get( 0 );
      bArrayExpected  = false;
      String strArg1  = (String) vQueryArgument.get( 1 );
      bArrayExpected  = false;
      String strArg2  = (String) vQueryArgument.get( 2 );
      bArrayExpected  = true;
      String[] astrArg3 = (String[]) vQueryArgument.get( 3 );
      // An empty array would leave an empty IN list, so it is rejected with code 19.
      if( astrArg3.length == 0  )
        throw new GcqsQuerySystemException( 19,
          "Empty arrays not allowed" );
      // Switches back to reporting code 12 if the fifth value is not a String.
      bArrayExpected  = false;
      String strArg4  = (String) vQueryArgument.get( 4 );
      // Example: two node codes give 'IN (?, ? )' followed by the tail clauses.
      preparedStatement =
       conndbcenope.prepareStatement( sqlQuery +
         buildPlaceholders( astrArg3.length ) + sqlQueryEnd, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
      preparedStatement.setMaxRows( 0 );
      // Indices follow the placeholder order. With two node codes, the scalars take 1 to 3, the
      // codes take 4 and 5, and the fifth argument takes 6.
      int nIndex = 1;
      preparedStatement.setString( nIndex++, strArg0 );
      preparedStatement.setString( nIndex++, strArg1 );
      preparedStatement.setString( nIndex++, strArg2 );
      for( int i = 0; i < astrArg3.length; i++ )
      {
        preparedStatement.setString( nIndex++, astrArg3[ i ] );
      }
      preparedStatement.setString( nIndex++, strArg4 );
    }
    catch( ClassCastException ex )
    {
      throw new GcqsQuerySystemException( ( bArrayExpected ) ? 11 : 12,
        ( ( bArrayExpected ) ? "An array value" : "A primitive value" ) +
        " was expected" );
    }
  }

  /**
   * Joins nCount question marks with ', '; 3 gives '?, ?, ?'.
   */
  private static String buildPlaceholders( int nCount )
  {
    StringBuffer sb = new StringBuffer();
    for( int i = 0; i < nCount; i++ )
    {
      if( i > 0 )
        sb.append( ", " );
      sb.append( "?" );
    }
    return sb.toString();
  }

  /**
   * Borrows a pool connection only when none was supplied or is held, and reports failure through
   * strError and a false result.
   */
  private boolean openConnections()
  {
    boolean bOk   = true;
    strError      = new String();
    if( !bSetConnection )
    {
      try
      {
        if( conndbcenope == null )
        {
          conndbcenope = refPool.getConnection( "dbcenope" ,
            "CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_GRUPOS_ACUM");
        }
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk       = false;
      }
    }
    return bOk;
  }

  /**
   * Frees a pool connection and clears the reference even if freeing fails. A supplied connection
   * is left untouched.
   */
  private boolean closeConnections()
  {
    boolean bOk   = true;
    strError      = new String();
    if( !bSetConnection )
    {
      try
      {
        if( conndbcenope != null )
        {
          refPool.freeConnection( "dbcenope" ,"CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_GRUPOS_ACUM",
            conndbcenope );
        }
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk       = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * On success, replaces vResultSet with the query name and ResultSet. SQL errors map to code -1
   * and other exceptions to -2.
   */
  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux    = new Vector( 1 );
      Vector vResultSetQuery  = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_GRUPOS_ACUM" );
      vResultSetQuery.add( 1, preparedStatement.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );
      vResultSet              = vResultSetAux;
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
