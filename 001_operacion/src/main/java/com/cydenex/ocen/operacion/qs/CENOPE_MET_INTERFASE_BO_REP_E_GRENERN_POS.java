/*
 * Runs one fixed, read-only SQL query that takes no bind values, and returns its open ResultSet
 * through the query-executor interface. Each row is a single tab-separated string built in SQL:
 * element id, measured value and timestamp, for measurements whose update time lies between
 * today's midnight minus a day count read from a parameter table and today's midnight. Each
 * execute call first releases the previous statement and pooled connection. Then prepare checks
 * the argument blocks, opens a connection and prepares the statement, and executeQuerys runs it
 * and stores the result. A connection given through setConnection is used instead of the pool and
 * is never freed here.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_REP_E_GRENERN_POS implements isf.domain.gcqs.IExecutorMethod
{
 /**
  * Error text gathered by the close and connection helpers; each helper resets it on entry, so a
  * caller that needs earlier text must save it first.
  */
 private String strError = null;
 private String strMethodName = null;
 private Vector vArguments = null;
 /**
  * Holds one entry, itself a two-element Vector of query name and ResultSet; it is replaced only
  * when executeQuerys succeeds.
  */
 private Vector vResultSet = null;
 /**
  * Becomes true once setConnection receives a non-null connection and never reverts; from then on
  * the caller owns the connection's lifetime.
  */
 private boolean bSetConnection = false;
 /**
  * Statement behind the stored ResultSet; it stays open after execute so rows can be read, and is
  * closed by the next closeStatements.
  */
 private PreparedStatement ps = null;
 private isf.db.Pool refPool = isf.db.Pool.getInstance();
 private Connection conndbcenope = null;


 public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                   String strLanguage, String strCountry )
 {
  strMethodName = strMethod;
  vArguments = vArgumentValues;
 }


 public void setConnection( Connection conn )
 {
  // A null connection is ignored, so the pool keeps serving this object.
  if ( conn != null )
  {
   // Close needed ???
   closeConnections();
   conndbcenope = conn;
   // The flag is set only after closeConnections ran, so a pooled connection held until now goes
   // back to the pool instead of being kept.
   bSetConnection = true;
  }
 }


 public Vector getMaxNumberOfRecords()
 {
  Vector vMaxNumberOfRecords = new Vector( 1 );
  // Zero matches the setMaxRows( 0 ) in prepare, which under JDBC means no row limit.
  vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
  return vMaxNumberOfRecords;
 }


 /**
  * @param strQueryName  -  Query name specified at catalog
  * @return The corresponding ResultSet
  * @throws isf.domain.gcqs.NameNotFoundException if the query name is not found
  */
 public ResultSet getResultSet( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException
 {
  // Valid only after a successful execute, because only executeQuerys fills vResultSet; any other
  // name throws code 13.
  if( strQueryName.equals( "CENOPE_QRY_INTERFASE_BO_REP_E_GRENERN_POS" ) )
   return (ResultSet)((Vector)vResultSet.get( 0 )).get( 1 );
  throw new isf.domain.gcqs.NameNotFoundException( 13, strQueryName );
 }



 public boolean execute() throws isf.util.GcqsQuerySystemException
 {
  return execute( ResultSet.TYPE_FORWARD_ONLY );
 }



 public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException
 {
  try
  {
   // Closing first frees the previous run's statement, and with it the ResultSet that run
   // returned.
   closeStatements();
   prepare( nBrowseMode );
   return executeQuerys();
  }
  catch( isf.util.GcqsQuerySystemException ex )
  {
   throw ex;
  }
  catch( SQLException ex )
  {
   // SQL failures from closing or preparing surface as code -1 carrying the driver message.
   throw new isf.util.GcqsQuerySystemException( -1, ex.toString() );
  }
 }



 public boolean execute( String strMethod, Vector vArgumentsParam ) throws isf.util.GcqsQuerySystemException
 {
  return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
 }



 public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
     throws isf.util.GcqsQuerySystemException
 {
  try
  {
   closeStatements();
   // The arguments are replaced only after the old statement closed; if closing throws, the
   // previous method name and arguments stay in place.
   strMethodName = strMethod;
   vArguments = vArgumentsParam;
   prepare( nBrowseMode );
   return executeQuerys();
  }
  catch( isf.util.GcqsQuerySystemException ex )
  {
   throw ex;
  }
  catch( SQLException ex )
  {
   throw new isf.util.GcqsQuerySystemException( -1, ex.toString() );
  }
 }



 public Vector getResults()
 {
  return vResultSet;
 }



 public void closeStatements() throws SQLException
 {
  boolean bError = false;
  strError = new String();

  try
  {
   if( ps != null )
    ps.close();
  }
  catch( SQLException sqlex )
  {
   strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
               ", State=" + sqlex.getSQLState() + "\r\n";
   bError = true;
  }

  ps = null;
  // closeConnections resets strError, so the statement error text is saved here and put in front
  // of any connection error; both steps always run, and one SQLException reports both.
  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  if( bError || !bConnOk )
   throw new SQLException( strError );
 }



 private void prepare( int nBrowseMode )
     throws SQLException, isf.util.GcqsQuerySystemException
 {
  isf.domain.gcqs.PatternTemplateSQL ptSQL;

  // Exactly one argument block must be passed for the single query, and since the SQL has no
  // placeholders that block must be empty, e.g. a Vector holding one empty Vector.
  if( vArguments.size() != 1 )
   throw new isf.util.GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

  if( !openConnections() )
   throw new SQLException( strError );

  Vector vQueryArgument;
  {
   vQueryArgument = (Vector)vArguments.get( 0 );
   if( vQueryArgument.size() != 0 )
    throw new isf.util.GcqsQuerySystemException( 1, "Invalid number of arguments" );

   boolean bArrayExpected = false;
   try
   {
    // If the parameter row holds "7", rows with FEC_HOR_ACT from seven days before today's
    // midnight up to today's midnight, both ends included, are returned; the value is formatted
    // with up to nine integer and six decimal digits, and the timestamp as YYYYMMDDHH24:MI:SS.
    ptSQL = new isf.domain.gcqs.PatternTemplateSQL( "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| trim(to_char(mc.VALOR,\'999999999D999999\')) || chr(9) || TO_CHAR (mc.FECHA,\'YYYYMMDDHH24\'||CHR(58)||\'MI\'||CHR(58)||\'SS\') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3511 /* Param Indicadores. Energ\u00EDa Neta Posible por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')" );
    try
    {
     ps = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    }
    catch( isf.util.NotEnoughArgumentsException neaex )
    {
     throw new SQLException( neaex.toString() );
    }
   }
   catch( ClassCastException ex )
   {
    // bArrayExpected is never set true in this method, so a ClassCastException here always reports
    // code 12.
    throw new isf.util.GcqsQuerySystemException( ( bArrayExpected ? 11 : 12 ),
                                                 (bArrayExpected ? "An array value" : "A primitive value") +
                                                 " was expected" );
   }
   ps.setMaxRows( 0 );
  }
 }



 private boolean openConnections()
 {
  boolean bOk = true;
  strError = new String();

  if( !bSetConnection )
   try
   {
    // A connection is fetched from the pool only when none is held.
    if ( conndbcenope == null )
     conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_GRENERN_POS" );
   }
   catch( Exception excp )
   {
    strError += "Msg=" + excp.getMessage() + "\r\n";
    bOk = false;
   }

  return bOk;
 }



 private boolean closeConnections()
 {
  boolean bOk = true;
  strError = new String();

  if( !bSetConnection )
  {
   try
   {
    // Only a pool-owned connection is freed and nulled; a caller-supplied one stays open and
    // assigned.
    if( conndbcenope != null )
     refPool.freeConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_GRENERN_POS", conndbcenope );
   }
   catch( Exception excp )
   {
    strError += "Msg=" + excp.getMessage() + "\r\n";
    bOk = false;
   }

   conndbcenope = null;
  }

  return bOk;
 }



 private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
 {
  try
  {
   Vector vResultSetAux = new Vector( 1 );
   Vector vResultSetQuery = new Vector( 2 );
   vResultSetQuery.add( 0, "CENOPE_QRY_INTERFASE_BO_REP_E_GRENERN_POS" );
   // The ResultSet stays tied to ps, so it must be read before the next execute or closeStatements
   // closes that statement.
   vResultSetQuery.add( 1, ps.executeQuery() );
   vResultSetAux.add( 0, vResultSetQuery );

   vResultSet = vResultSetAux;

   return true;
  }
  catch( SQLException sqlex )
  {
   // Driver errors map to -1, any other exception to -2.
   throw new isf.util.GcqsQuerySystemException( -1, sqlex.toString() );
  }
  catch( Exception ex )
  {
   throw new isf.util.GcqsQuerySystemException( -2, ex.toString() );
  }
 }

}
