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
 * Runs one fixed query on the dbcenope connection and exposes its result set under the name
 * CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS. getResults and getResultSet need a prior execute;
 * closeStatements closes the statement and returns a pooled connection.
 */
public class CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS implements IExecutorMethod
{

/**
 * Get the error generated into the execution flow.
 */
private String strError = null;

/**
 * Method name.
 */
private String strMethodName = null;

/**
 * Arguments for the method.
 */
private Vector vArguments = null;

/**
 * Components with the data obtained when the method is executed.
 */
private Vector vResultSet = null;

/**
 * Set the connection instead of get it from the pool.
 */
private boolean bSetConnection = false;

/**
 * Application idiom (ISO 639-1). Two character code for the language (ISO 639-1). Ejemplo: ES/EN...
 */
private String strLanguageUser = null;

/**
 * Static SQL and the way to access the information.
 */
private PreparedStatement ps0 = null;

/**
 * Connection pool manager.
 */
private Pool refPool = Pool.getInstance();

/**
 * Connection pool to dbcenope.
 */
private Connection conndbcenope = null;

//////////////////////////////////////////////////////////////////////////////////////////
//                                                                                      //
//                               INTERFACE IExecutorMethod                              //
//                                   IMPLEMENTATION                                     //
/**
 * Initialize the method to execute fixing the query system and the user id.
 *
 * @param strMethod name of the method that this class services.
 * @param vArgumentValues a vector holding, for the single query, a vector with its argument values
 *        (function mode code, start date and end date).
 * @param lUserId userid for the user.
 * @param strUserName user name.
 * @param lProfileId user profile id.
 * @param strLanguage language for the user I18N.
 * @param strCountry country for the user I18N.
 */
public void init( String strMethod, Vector vArgumentValues,
                  long lUserId, String strUserName, long lProfileId,
                  String strLanguage, String strCountry )
{
  strMethodName=strMethod;
  // strLanguage must not be null. It is upper-cased, so "es" becomes "ES", and later bound as the
  // first query parameter to translate DES_ESTADO.
  strLanguageUser=strLanguage.toUpperCase();
  vArguments=vArgumentValues;
}

/**
 * Set a connection from outside in order to allow the use of method
 * between databases.
 *
 * @param conn connection to use for all querys.
 */
public void setConnection( Connection conn )
{
  // A null connection is ignored and whatever connection is held stays in use.
  if( conn!=null )
  {
    // Must run while bSetConnection is still false: afterwards closeConnections skips the release,
    // and a connection taken from the pool would never be returned.
    closeConnections();

    conndbcenope=conn;
    // From here on, openConnections and closeConnections leave the connection alone; the caller
    // owns and closes it.
    bSetConnection=true;
  }
}

/**
 * In this method is configured the maximum number of records that the current query can obtain.
 * <br>
 * The returned Vector holds one element (of kind Integer) for each ResultSet obtained.
 *
 * @return vector components with integers that represents the maximum number of records obtained by the method.
 */
public Vector getMaxNumberOfRecords()
{
  Vector vMaxNumberOfRecords = new Vector(1);
  // One entry because this method runs a single query; the 0 matches the setMaxRows(0) applied to
  // the statement.
  vMaxNumberOfRecords.add( 0, new Integer(0) );
  return vMaxNumberOfRecords;
}

/**
 * Gets the resultset of the query.
 *
 * @param strQueryName name of the query to obtain his resultset.
 *
 * @return the resultset connected to the query given.
 *
 * @throws NameNotFoundException if the query does not exist.
 */
public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
{
  // The name must match exactly, case included. Before the first execute, vResultSet is null, so
  // this throws NullPointerException rather than NameNotFoundException.
  if( strQueryName.equals("CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS") ) return (ResultSet)((Vector) vResultSet.get(0)).get(1);

  throw new NameNotFoundException( 13L, strQueryName );
}

/**
 * This method executes the configured query with a forward only result set.<br>
 *
 * @return boolean with the result of the query.
 *
 * @exception isf.util.GcqsQuerySystemException exception with the error under execution.
 */
public boolean execute()
    throws isf.util.GcqsQuerySystemException
{
  return execute(ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * This method executes the configured query.<br>
 *
 * @param nTypeScroll result set type requested (ResultSet.TYPE_FORWARD_ONLY,...).
 *
 * @return boolean with the result of the query.
 *
 * @exception isf.util.GcqsQuerySystemException exception with the error under execution.
 */
public boolean execute( int nTypeScroll )
    throws isf.util.GcqsQuerySystemException
{
  try
  {
    closeStatements();
    prepare( nTypeScroll );

    return executeQuerys();
  }
  catch ( GcqsQuerySystemException ex )
  {
    // Rethrown unchanged so its own error code survives; only SQLExceptions are wrapped, with code
    // -1.
    throw ex;
  }
  catch ( SQLException ex )
  {
    throw new GcqsQuerySystemException( -1L, ex.toString() );
  }
}

/**
 * This method executes the configured query with a forward only result set,
 * with the information given as parameters.<br>
 *
 * @param strMethod method name to be executed.
 * @param vArgumentsParam arguments for the method (replace the original arguments for the method).
 *
 * @return boolean with the result of the query.
 *
 * @exception isf.util.GcqsQuerySystemException exception with the error under execution.
 */
public boolean execute( String strMethod, Vector vArgumentsParam )
    throws isf.util.GcqsQuerySystemException
{
  return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
}

/**
 * This method executes the configured query with the information given as parameters.<br>
 *
 * @param strMethod method name to be executed.
 * @param vArgumentsParam arguments for the method (replace the original arguments for the method).
 * @param nTypeScroll result set type requested (ResultSet.TYPE_FORWARD_ONLY,...).
 *
 * @return boolean with the result of the query.
 *
 * @exception isf.util.GcqsQuerySystemException exception with the error under execution.
 */
public boolean execute( String strMethod, Vector vArgumentsParam, int nTypeScroll )
    throws isf.util.GcqsQuerySystemException
{
  try
  {
    // Closes the previous statement and, for a pooled connection, returns it; prepare then takes a
    // connection again.
    closeStatements();

    strMethodName=strMethod;
    vArguments=vArgumentsParam;

    prepare( nTypeScroll );

    return executeQuerys();
  }
  catch ( GcqsQuerySystemException ex )
  {
    throw ex;
  }
  catch ( SQLException ex )
  {
    throw new GcqsQuerySystemException( -1L, ex.toString() );
  }
}

/**
 * Gets the results of the querys obtained after the execution of the method.<br>
 * The vector holds one component per query; each component is a vector with
 * the query name at position 0 and its ResultSet at position 1.
 *
 * @return vector with that the information obtained from the querys executed.
 */
public Vector getResults()
{
  return vResultSet;
}

/**
 * Closes the statement and releases the connections held by this object.<br><br>
 *
 * @throws SQLException exception with the error under execution.
 */
public void closeStatements()
    throws java.sql.SQLException
{
  // With no statement and no connection held, this does nothing and does not throw.
  strError=new String();
  boolean bError = false;

// querys close
  try
  {
    if( ps0!=null ) ps0.close();
  }
  catch( SQLException sqlex )
  {
    strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    bError=true;
  }

  // Cleared even when close failed, so a later call never closes the same statement twice.
  ps0 =null;

  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  if( bError|| !bConnOk ) throw new SQLException( strError );
}

//////////////////////////////////////////////////////////////////////////////////////////
//                                                                                      //
//                                  PRIVATE METHODS                                     //
/**
 * This method prepares the statement and binds the arguments to it.<br>
 *
 * @param nTypeScroll result set type requested.
 *
 * @throws SQLException exception with the error under execution.
 * @throws GcqsQuerySystemException exception with the problem under the method preparation.
 */
private void prepare( int nTypeScroll )
    throws SQLException, GcqsQuerySystemException
{
// validate the argument vector to set up the method to be executed
  if( vArguments.size()!=1 ) throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

  // The connection must exist before prepare builds the statement on it; the pool's error text is
  // carried in strError.
  if( !openConnections() ) throw new SQLException( strError );

  // A segment is returned when it overlaps the requested interval strictly. For the interval 10:00
  // to 12:00, a segment from 12:00 to 13:00 is left out because its start is not before 12:00.
  // Requests in the states named by the four global constants are excluded. The outer join (+)
  // keeps requests with no function-group row. When the OPE_activate_req_management_function_group
  // constant is 0, the mode filter is off. FEC_CREACION is the earliest change time, or the
  // request time when there are no changes.
  String sQueryToken0 = "select   (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_DEGE') as TIPO,   descargos.ID_DEGE_DESCARGO,   detalle.COD_DEGE_DESCARGOS_USU,   detalle.COD_NODO_ASOCIADO,   tramos.ID_DEGE_TRAMOS,   tramos.FEC_HOR_INI_TS,   tramos.FEC_HOR_FIN_TS,   tramos.POT_DISPONIBLE,   tramos.POT_NOMINAL,   CENBDT_TRASLATE_TEXT(estado.DES_ESTADO , ?) DES_ESTADO,   nvl((select min(cambios.fec_hor_act) from cenope_dege_cambios_desc cambios where descargos.id_dege_descargo = cambios.id_dege_descargo),   \tdescargos.fec_hor_solicitud_ts) as FEC_CREACION,   tramos.ENE_INDISPONIBLE,   tramos.POT_INDISPONIBLE,   tramos.ACUM,   descargos.FEC_HOR_ACT   from   cenope_dege_descargos descargos,   cenope_dege_detalle detalle,   cenope_dege_tramos tramos,   cenope_dege_funcion_grupodesc funcion,   cenope_dege_estados_gen estado   where   descargos.ID_DEGE_ESTADO not in (select to_number(valor) from cenbdt_global_cte    where global_cte in ('OPE_dege_state_INCIDENCIA','OPE_DEGE_STATE_ANNULLED','OPE_dege_state_TERMINADO','OPE_dege_state_FINALIZADA')   \t )   and estado.ID_DEGE_ESTADO = descargos.ID_DEGE_ESTADO   and descargos.ID_DEGE_DESCARGO = detalle.ID_DEGE_DESCARGO   and detalle.ID_DEGE_DETALLE = tramos.ID_DEGE_DETALLE   and descargos.ID_DEGE_DESCARGO = funcion.ID_DEGE_DESCARGO (+)   and (((select valor from cenbdt_global_cte where global_cte = 'OPE_activate_req_management_function_group') = 0) OR funcion.COD_MODO_FUNCIONAM = ? )   and tramos.FEC_HOR_FIN_TS > TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')   and tramos.FEC_HOR_INI_TS < TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')";
  // Exactly three String values: function mode code, start and end. The two dates are parsed by
  // TO_DATE with the mask written in the query.
  Vector vQueryArgument =(Vector) vArguments.get(0);
// validate the argument vector to set up the query to be executed
  if( vQueryArgument.size()!=3 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

  boolean bArrayExpected = false;
  try
  {
    String strArg0 = (String)vQueryArgument.get( 0 );
    String strArg1 = (String)vQueryArgument.get( 1 );
    String strArg2 = (String)vQueryArgument.get( 2 );

    // The result set has the type nTypeScroll asks for and is read-only.
    ps0 = conndbcenope.prepareStatement( sQueryToken0, nTypeScroll, ResultSet.CONCUR_READ_ONLY );
    ps0.setMaxRows(0);
    // Placeholder order in the SQL: language, mode code, interval start (compared with the segment
    // end), interval end (compared with the segment start).
    ps0.setString( 1, strLanguageUser );
    ps0.setString( 2, strArg0 );
    ps0.setString( 3, strArg1 );
    ps0.setString( 4, strArg2 );
  }
  catch( java.lang.ClassCastException ex )
  {
    // bArrayExpected stays false here, so a non-String argument always reports code 12.
    throw new GcqsQuerySystemException( bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value")+" was expected" );
  }
}

/**
 * Method invoked to replace the ocurrences of a specific pattern in a String,
 * used to put the iso language (ISO 639-1) into the query.
 *
 * @param aInput the original text String to have the pattern replaced.
 * @param aOldPattern the pattern to be replaced.
 * @param aNewPattern the new pattern to replace it.
 * @return String with the old substring (pattern) replaced by the new substring (pattern).
 */
public static String replaceLanguage( String aInput,
                                      String aOldPattern,
                                      String aNewPattern )
{
  // An empty pattern is found at every index, so startIdx would never advance and the loop would
  // not end.
  if( aOldPattern.equals("") ) return aInput;

  StringBuffer result = new StringBuffer();
  // starting index for searches in the source String
  int startIdx = 0;

  // index of the old pattern
  int idxOld = 0;

  // Matches are replaced left to right without overlap. Replacing "aa" with "b" in "aaa" gives
  // "ba", and "a_XX_b_XX" with XX to ES gives "a_ES_b_ES".
  while( (idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0 )
  {
    // grab a part of aInput which does not include aOldPattern
    result.append( aInput.substring( startIdx, idxOld ) );

    // add aNewPattern to take place of aOldPattern
    result.append( aNewPattern );

    // reset the startIdx to just after the current match, to see
    // if there are any further matches
    startIdx = idxOld + aOldPattern.length();
  }

  // the final chunk will go to the end of aInput
  result.append( aInput.substring( startIdx ) );

  return result.toString();

}


/**
 * Open the connections for all databases that the querys uses, getting the connections managed within this object.
 *
 * @return boolean indicating if the connections is opened.
 */
private boolean openConnections()
{
  boolean bOk=true;
  strError=new String();

  if( !bSetConnection )
  {
// dbcenope
    try
    {
      // An already held connection is reused, so repeated prepares take only one connection from
      // the pool.
      if( conndbcenope==null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS" );
    }
    catch( Exception excp )
    {
      strError+="Msg="+excp.getMessage()+"\r\n";
      bOk=false;
    }
  }

  return bOk;
}

/**
 * Close the connections for all databases opened by this object.
 *
 * @return boolean indicating if the connections is closed to unused.
 */
private boolean closeConnections()
{
  boolean bOk=true;
  strError=new String();

  if( !bSetConnection )
  {
// dbcenope
    try
    {
      if( conndbcenope!=null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS", conndbcenope );
    }
    catch( Exception excp )
    {
      strError+="Msg="+excp.getMessage()+"\r\n";
      bOk=false;
    }

    // Cleared even when freeing failed, so the next openConnections asks the pool for a fresh
    // connection.
    conndbcenope=null;
  }

  return bOk;
}

/**
 * This method executes the prepared query.<br>
 * Returns the querys results in the vector to obtain after with the execute results method.<br>
 *
 * @return boolean with result of the query.
 * @throws GcqsQuerySystemException if exists some problem into the execution of the query.
 * @see #getResults()
 */
private boolean executeQuerys()
    throws GcqsQuerySystemException
{
  try
  {
// calculate the number of result sets to set up the results Vector
    int nResults = 1;

    Vector vResultSetAux = new Vector(nResults);
    Vector vResultSetQuery = null;

    vResultSetQuery = new Vector(nResults +1);
    vResultSetQuery.add( 0, "CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS" );
    vResultSetQuery.add( 1, ps0.executeQuery() );

    vResultSetAux.add( 0, vResultSetQuery );

    // Replaced only after executeQuery succeeds; on failure, the previous results stay in place.
    vResultSet = vResultSetAux;

    return true;
  }
  catch (SQLException sqlex)
  {
    throw new GcqsQuerySystemException( -1L, sqlex.toString() );
  }
  catch (Exception ex)
  {
    throw new GcqsQuerySystemException( -2L, ex.toString() );
  }
}

}
