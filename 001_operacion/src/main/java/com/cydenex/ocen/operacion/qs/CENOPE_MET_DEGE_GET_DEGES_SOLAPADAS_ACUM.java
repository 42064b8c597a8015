package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Same lifecycle as the non-accumulated method, but returns one row per request, node and group,
 * with the earliest start and the latest end of the overlapping segments. Rows are exposed as
 * CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_ACUM.
 */
public class CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_ACUM implements IExecutorMethod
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
 *        (function mode code, start date, end date and request date limit).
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
  // The language is not kept because this query has no translated column.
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
  if( conn!=null )
  {
    // Must run before bSetConnection becomes true, otherwise a pooled connection already held
    // would never be freed.
    closeConnections();

    conndbcenope=conn;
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
  Vector vMaxNumberOfRecords = new Vector( 1 );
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
  // Exact, case-sensitive name. Before the first execute, vResultSet is null and this throws
  // NullPointerException.
  if( strQueryName.equals("CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_ACUM") ) return (ResultSet)((Vector) vResultSet.get(0)).get(1);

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
 * @param nTypeScroll result set type of the query (ResultSet.TYPE_FORWARD_ONLY,...).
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
 * @param nTypeScroll result set type of the query (ResultSet.TYPE_FORWARD_ONLY,...).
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
    // Closes the previous statement and returns a pooled connection before prepare takes one
    // again.
    closeStatements();

    strMethodName=strMethod;
    vArguments=vArgumentsParam;

    prepare( nTypeScroll );

    // Arguments are bound inside executeQuerys, so the replaced vArgumentsParam values are the
    // ones sent to the database.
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

  ps0 =null;

  // The connection is released even when a statement failed to close; either failure ends
  // in one SQLException.
  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  if( bError|| !bConnOk ) throw new SQLException( strError );
}

//////////////////////////////////////////////////////////////////////////////////////////
//                                                                                      //
//                                  PRIVATE METHODS                                     //
/**
 * This method prepares the query statement with the given result set type
 * and read only concurrency.<br>
 *
 * @param nTypeScroll result set type of the query (ResultSet.TYPE_FORWARD_ONLY,...).
 *
 * @throws SQLException exception with the error under execution.
 * @throws GcqsQuerySystemException exception with the problem under the method preparation.
 */
private void prepare( int nTypeScroll )
    throws SQLException, GcqsQuerySystemException
{
// validate the argument vector to set up the method to be executed
  if( vArguments.size()!=1 ) throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

  if( !openConnections() ) throw new SQLException( strError );

  // The overlap test is strict, as in the non-accumulated query, while the request-date limit is
  // inclusive (<=). Example: two segments from 08:00 to 10:00 and from 09:00 to 12:00 with equal
  // group keys give one row from 08:00 to 12:00. NVL turns a null ACUM or POT_INDISPONIBLE into 0.
  // Within each request and node, rows come with the highest ACUM first, then the highest
  // POT_INDISPONIBLE.
  String sQuery0 = "select   descargos.ID_DEGE_DESCARGO,   detalle.COD_NODO_ASOCIADO,   MIN(tramos.FEC_HOR_INI_TS) as FEC_HOR_INI_TS,   MAX(tramos.FEC_HOR_FIN_TS) as FEC_HOR_FIN_TS,   descargos.FEC_HOR_ACT,   tramos.POT_NOMINAL,   NVL(MAX(tramos.POT_INDISPONIBLE), 0) AS POT_INDISPONIBLE,   NVL(tramos.ACUM, 0) AS ACUM   from   cenope_dege_descargos descargos,   cenope_dege_detalle detalle,   cenope_dege_tramos tramos,   cenope_dege_funcion_grupodesc funcion,   cenope_dege_estados_gen estado   where   descargos.ID_DEGE_ESTADO not in (select to_number(valor) from cenbdt_global_cte    where global_cte in (\'OPE_dege_state_INCIDENCIA\',\'OPE_DEGE_STATE_ANNULLED\',\'OPE_dege_state_TERMINADO\', \'OPE_dege_state_FINALIZADA\')    )   and estado.ID_DEGE_ESTADO = descargos.ID_DEGE_ESTADO   and descargos.ID_DEGE_DESCARGO = detalle.ID_DEGE_DESCARGO   and detalle.ID_DEGE_DETALLE = tramos.ID_DEGE_DETALLE   and descargos.ID_DEGE_DESCARGO = funcion.ID_DEGE_DESCARGO (+)   and (((select valor from cenbdt_global_cte where global_cte = \'OPE_activate_req_management_function_group\') = 0) OR funcion.COD_MODO_FUNCIONAM = ? )   and tramos.FEC_HOR_FIN_TS > ?   and tramos.FEC_HOR_INI_TS < ?   and descargos.FEC_HOR_SOLICITUD_TS <= ?   GROUP BY descargos.ID_DEGE_DESCARGO, detalle.COD_NODO_ASOCIADO, descargos.FEC_HOR_ACT, tramos.POT_NOMINAL, ACUM   ORDER BY ID_DEGE_DESCARGO, COD_NODO_ASOCIADO, ACUM DESC, POT_INDISPONIBLE DESC";

  // Unlike the non-accumulated method, the requested scroll type is applied here, always
  // read-only.
  ps0 = conndbcenope.prepareStatement( sQuery0, nTypeScroll, ResultSet.CONCUR_READ_ONLY );
  ps0.setMaxRows(0);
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
      // Reuses a held connection; the pool is asked only when none is held and none was set from
      // outside.
      if( conndbcenope==null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_ACUM" );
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
      if( conndbcenope!=null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_ACUM", conndbcenope );
    }
    catch( Exception excp )
    {
      strError+="Msg="+excp.getMessage()+"\r\n";
      bOk=false;
    }

    // Cleared even when freeing failed, so the connection is not handed back a second time.
    conndbcenope=null;
  }

  return bOk;
}

/**
 * This method binds the arguments and executes the prepared query.<br>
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
    Vector vQueryArgument = null;
    Vector vResultSetQuery = null;

    vQueryArgument = (Vector) vArguments.get( 0 );
    // The inner vector is checked only here, at bind time: it needs four Strings, namely mode
    // code, interval start, interval end and request-date limit.
    switch(vQueryArgument.size()) // number of the values in an array
    {
      case 4:
        ps0.setString(1, (String)vQueryArgument.get( 0 ) );
        // Date strings go through DateConverse.stringLargerToDate. A conversion failure or a
        // non-String value falls to the generic handler with code -2.
        ps0.setTimestamp(2, new Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get( 1 )).getTime() ) );
        ps0.setTimestamp(3, new Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get( 2 )).getTime() ) );
        ps0.setTimestamp(4, new Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get( 3 )).getTime() ) );
        break;
      default:
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
    }

// result set acceptable for the GCQS
    vResultSetQuery = new Vector(nResults +1);
    vResultSetQuery.add( 0, "CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_ACUM" );
    vResultSetQuery.add( 1, ps0.executeQuery() );

    vResultSetAux.add( 0, vResultSetQuery );

    // Stored only after executeQuery succeeds, so a failed run leaves the previous results
    // readable.
    vResultSet = vResultSetAux;

    return true;
  }
  catch (SQLException sqlex)
  {
    throw new GcqsQuerySystemException( -1L, sqlex.toString() );
  }
  catch (GcqsQuerySystemException ex)
  {
    // Must be caught before Exception, so the "Invalid number of arguments" code 1 is not
    // rewrapped as code -2.
    throw ex;
  }
  catch (Exception ex)
  {
    throw new GcqsQuerySystemException( -2L, ex.toString() );
  }
}

}
