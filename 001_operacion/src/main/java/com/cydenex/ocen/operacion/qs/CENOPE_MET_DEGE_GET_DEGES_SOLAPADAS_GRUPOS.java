/*
 * Runs one parameterized SQL query and hands back its ResultSet through the IExecutorMethod
 * contract. The query joins the cenope_dege_descargos, detalle, tramos, estados and optional
 * funcion tables to list segments that overlap a time window for a set of node codes. Arguments
 * are set with init or the two-argument execute. Each execute then closes any previous statement,
 * opens or reuses a connection, and builds the SQL with one IN placeholder per node code before
 * binding values and running it. The connection comes from the shared Pool unless setConnection
 * supplied one, and in that case this class never returns it to the pool.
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

public class CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_GRUPOS
  implements IExecutorMethod
{
  /**
   * Holds error text. openConnections and closeConnections reset it, so closeStatements saves the
   * statement message before calling closeConnections and puts it back in front afterwards.
   */
  private String strError                      = null;
  private String strMethodName                 = null;
  /**
   * Outer Vector of argument blocks. prepare accepts exactly one block, which must itself be a
   * Vector of four values.
   */
  private Vector vArguments                    = null;
  /**
   * A one-element Vector whose element is a two-element Vector of query name and ResultSet. It
   * stays null until the first successful execute.
   */
  private Vector vResultSet                    = null;
  /**
   * Becomes true once setConnection receives a non-null connection and is never cleared. After
   * that, openConnections and closeConnections leave the connection alone.
   */
  private boolean bSetConnection               = false;
  /**
   * Upper-cased language code, substituted into the query text in place of LAN_i18N.
   */
  private String strLanguageUser               = null;
  private PreparedStatement preparedStatement  = null;
  private Pool refPool                         = Pool.getInstance();
  private Connection conndbcenope              = null;

  /**
   * Stores the method name, the upper-cased language and the argument blocks, and ignores the
   * user, profile and country values. strLanguage must be non-null because it is upper-cased here.
   */
  public void init( String strMethod, Vector vArgumentValues,
    long lUserId, String strUserName, long lProfileId, String strLanguage,
    String strCountry )
  {
    strMethodName         = strMethod;
    strLanguageUser       = strLanguage.toUpperCase();
    vArguments            = vArgumentValues;
  }

  /**
   * closeConnections runs while bSetConnection is still false, so a pool connection already held
   * is handed back before the caller's connection replaces it. A null argument changes nothing.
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

  /**
   * Reports 0 as the single limit entry, which matches setMaxRows(0) in prepare; JDBC treats 0 as
   * no row limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector( 1 );
    vMaxNumberOfRecords.add( 0,new Integer( 0 ) );
    return vMaxNumberOfRecords;
  }

  /**
   * Only this one query name is recognised. Any other name raises NameNotFoundException with code
   * 13.
   */
  public ResultSet getResultSet( String strQueryName )
    throws NameNotFoundException
  {
    if( strQueryName.equals( "CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_GRUPOS" ) )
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
   * Each run first closes the previous statement, which also closes any ResultSet handed out
   * earlier, and releases a pool connection. It then prepares and executes, wrapping SQLExceptions
   * with code -1.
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
   * Works like execute(int) but first replaces the method name and argument blocks, so later
   * no-argument execute calls reuse these arguments.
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

  /**
   * Closes the statement and then releases the connection, combining errors from both steps into
   * one SQLException message. The statement reference is cleared even when close fails.
   */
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
    // Exactly one block is accepted because the class runs exactly one query.
    if( vArguments.size() != 1 )
    {
      throw new GcqsQuerySystemException( 6,
        "Arguments blocks and number queries do not match" );
    }
    // With a caller-supplied connection this step always succeeds; otherwise a pool failure
    // message becomes the SQLException text.
    if( !openConnections() )
      throw new SQLException( strError );
    // The IN list is left open here; its placeholders and closing parenthesis are added once the
    // array length is known. The (+) outer join keeps requests that have no funcion row, but those
    // rows pass the function filter only when the global flag equals 0. The two window conditions
    // keep segments that end after one bound and start before the other.
    sqlQuery = new String("select   (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_DEGE') as TIPO," +
"   descargos.ID_DEGE_DESCARGO," +
"   detalle.COD_DEGE_DESCARGOS_USU," +
"   detalle.COD_NODO_ASOCIADO," +
"   tramos.ID_DEGE_TRAMOS," +
"   tramos.FEC_HOR_INI_TS," +
"   tramos.FEC_HOR_FIN_TS," +
"   tramos.POT_DISPONIBLE," +
"   tramos.POT_NOMINAL," +
/*Texto traducido de 'DES_ESTADO'*/
"   CENBDT_TRASLATE_TEXT(estado.DES_ESTADO , 'LAN_i18N')"+
/*Hasta aqui*/"DES_ESTADO," +
"   nvl((select min(cambios.fec_hor_act) from cenope_dege_cambios_desc cambios where descargos.id_dege_descargo = cambios.id_dege_descargo)," +
"   	descargos.fec_hor_solicitud_ts) as FEC_CREACION," +
"   tramos.ENE_INDISPONIBLE," +
"   TRAMOS.POT_INDISPONIBLE," +
"   TRAMOS.ACUM," +
"   descargos.FEC_HOR_ACT" +
"   from" +
"   cenope_dege_descargos descargos," +
"   cenope_dege_detalle detalle," +
"   cenope_dege_tramos tramos," +
"   cenope_dege_funcion_grupodesc funcion," +
"   cenope_dege_estados_gen estado" +
"   where" +
"   descargos.ID_DEGE_ESTADO not in (select to_number(valor) from cenbdt_global_cte" +
"    where global_cte in ('OPE_dege_state_INCIDENCIA','OPE_DEGE_STATE_ANNULLED','OPE_dege_state_TERMINADO','OPE_dege_state_FINALIZADA')" +
"   	 )" +
"   and estado.ID_DEGE_ESTADO = descargos.ID_DEGE_ESTADO" +
"   and descargos.ID_DEGE_DESCARGO = detalle.ID_DEGE_DESCARGO" +
"   and detalle.ID_DEGE_DETALLE = tramos.ID_DEGE_DETALLE" +
"   and descargos.ID_DEGE_DESCARGO = funcion.ID_DEGE_DESCARGO (+)" +
"   and (((select valor from cenbdt_global_cte where global_cte = 'OPE_activate_req_management_function_group') = 0)" +
" OR funcion.COD_MODO_FUNCIONAM = ? )" +
"   and tramos.FEC_HOR_FIN_TS > TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')" +
"   and tramos.FEC_HOR_INI_TS < TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')" +
"   and detalle.cod_nodo_asociado IN (");

    /* Translates i18N */
    sqlQuery = replaceLanguage( sqlQuery,"LAN_i18N",strLanguageUser.replace("'", "''") );

    // The block must hold three Strings followed by a String array of node codes, in that order.
    vQueryArgument  = (Vector) vArguments.get( 0 );
    if( vQueryArgument.size() != 4 )
      throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
    // Records which kind of value is being cast, so a ClassCastException is reported as code 11
    // (array expected) or code 12 (primitive expected).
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
      // An empty array would leave an empty IN list, so it is rejected with code 19 before any
      // statement is prepared.
      if( astrArg3.length == 0  )
        throw new GcqsQuerySystemException( 19,
          "Empty arrays not allowed" );
      // Example: three node codes append '?, ?, ?' and ' )', so the query ends 'IN (?, ?, ? )'.
      preparedStatement =
       conndbcenope.prepareStatement( sqlQuery +
         buildPlaceholders( astrArg3.length ) + " )", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
      preparedStatement.setMaxRows( 0 );
      // The three scalar arguments take indices 1 to 3, and node codes follow from index 4 in
      // array order. For example, two codes take indices 4 and 5.
      int nIndex = 1;
      preparedStatement.setString( nIndex++, strArg0 );
      preparedStatement.setString( nIndex++, strArg1 );
      preparedStatement.setString( nIndex++, strArg2 );
      for( int i = 0; i < astrArg3.length; i++ )
      {
        preparedStatement.setString( nIndex++, astrArg3[ i ] );
      }
    }
    catch( ClassCastException ex )
    {
      throw new GcqsQuerySystemException( ( bArrayExpected ) ? 11 : 12,
        ( ( bArrayExpected ) ? "An array value" : "A primitive value" ) +
        " was expected" );
    }
  }

  /**
   * Joins nCount question marks with ', '. For example, 3 gives '?, ?, ?' and 0 gives an empty
   * string.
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

  /** Replaces the occurrences of the pattern 'aOldPattern' with the new string pattern
   * 'aNewPattern' in the string input.
   */
  public static String replaceLanguage( String aInput, String aOldPattern,
    String aNewPattern )
  {
    // An empty pattern would be found at every index without advancing startIdx and would loop
    // forever, so the input is returned unchanged.
    if ( aOldPattern.equals( "" ) )  {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matches never overlap because the search resumes after each one. Example: replacing LAN_i18N
    // with ES in "f(x, 'LAN_i18N')" gives "f(x, 'ES')".
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )  {
      //grab a part of aInput which does not include aOldPattern
      result.append(aInput.substring(startIdx, idxOld));
      //add aNewPattern to take place of aOldPattern
      result.append(aNewPattern);
      //reset the startIdx to just after the current match, to
      //see if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  /**
   * Borrows a 'dbcenope' pool connection only when none was supplied and none is held. A failure
   * returns false and leaves its message in strError.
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
            "CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_GRUPOS");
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
   * Frees a pool connection and drops the reference even if freeing fails. A caller-supplied
   * connection is left open and kept.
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
          refPool.freeConnection( "dbcenope" ,"CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_GRUPOS",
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
   * Stores the ResultSet with its query name in the nested Vector that getResultSet reads.
   * vResultSet is replaced only on success, so a failed run leaves the previous value in place.
   */
  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux    = new Vector( 1 );
      Vector vResultSetQuery  = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_GRUPOS" );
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
