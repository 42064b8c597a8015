/*
 * Runs six read-only queries for one nomination report against the pooled dbcenshp database and
 * hands each result back by query name. Callers give a Vector of six argument blocks, each holding
 * one value. execute closes the previous statements, prepares all six on the connection and runs
 * them in a fixed order. It stores name/ResultSet pairs in vResultSet at indexes 0 to 5, and
 * getResultSet maps each name to that same index, so the two methods must stay in step. A
 * connection given through setConnection is used as is; otherwise one is borrowed from the pool in
 * prepare and released by the next closeStatements.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_NOM_NOMINATION_REPORT implements IExecutorMethod {

// Class attributes
////////////////////////////////////////////////////////

//   Generic class attributes

private String strError = null ;

private String strMethodName = null ;
/**
 * One inner Vector per query, in the same order as the statements; each inner Vector must hold
 * exactly one value.
 */
private Vector vArguments = null ;
/**
 * Null until the first successful executeQuerys; after that, six two-element Vectors holding the
 * query name and its ResultSet.
 */
private Vector vResultSet = null ;

/**
 * Once true, openConnections and closeConnections leave the connection alone, so the caller keeps
 * ownership of it; nothing here sets it back to false.
 */
private boolean bSetConnection = false ;

//   Prepared statements specific class attributes

	private PreparedStatement psGeneralDesc = null ;
	private PreparedStatement psAmount = null ;
	private PreparedStatement psLoadDelivery = null ;
	private PreparedStatement psMaintenanceProgram = null ;
	private PreparedStatement psAnnualProduction = null ;
	private PreparedStatement psToller = null ;

/////////////////////////////////////////////////////////

private Pool refPool = Pool.getInstance() ;

private Connection conndbcenshp = null ;


public void init(String strMethod,Vector vArgumentValues,long lUserId,
                 String strUserName,long lProfileId,String strLanguage,String strCountry) {

 strMethodName = strMethod ;
 vArguments = vArgumentValues ;

}

public void setConnection(Connection conn) {

 if( conn != null ) {
  // Any pooled connection held from an earlier execute goes back to the pool before the caller's
  // connection replaces it; this has to run while bSetConnection is still false, or
  // closeConnections would skip the release.
  closeConnections() ;
  conndbcenshp = conn ;
  bSetConnection = true ;
 }

}

/**
 * One entry per query, in the same order as vResultSet, each set to 0.
 */
public Vector getMaxNumberOfRecords() {

 Vector vMaxNumberOfRecords = new Vector(6) ;
 vMaxNumberOfRecords.add(0,new Integer(0)) ;
 vMaxNumberOfRecords.add(1,new Integer(0)) ;
 vMaxNumberOfRecords.add(2,new Integer(0)) ;
 vMaxNumberOfRecords.add(3,new Integer(0)) ;
 vMaxNumberOfRecords.add(4,new Integer(0)) ;
 vMaxNumberOfRecords.add(5,new Integer(0)) ;

 return vMaxNumberOfRecords ;

}

/**
 * Call only after a successful execute, because vResultSet is null before that. The names must
 * match exactly the ones executeQuerys stores, and an unknown name throws NameNotFoundException
 * with code 13.
 */
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

 if( strQueryName.equals("CENSHP_NOM_DETAIL_GENERAL_DESC") ) {
  return (ResultSet)((Vector)vResultSet.get(0)).get(1) ;
 }
 else if( strQueryName.equals("CENSHP_NOM_DETAIL_AMOUNT") ) {
  return (ResultSet)((Vector)vResultSet.get(1)).get(1) ;
 }
 else if( strQueryName.equals("CENSHP_NOM_DETAIL_LOAD_DELIVERY") ) {
  return (ResultSet)((Vector)vResultSet.get(2)).get(1) ;
 }
 else if( strQueryName.equals("CENSHP_NOM_DETAIL_MAINTENANCE_PROGRAM") ) {
  return (ResultSet)((Vector)vResultSet.get(3)).get(1) ;
 }
 else if( strQueryName.equals("CENSHP_NOM_DETAIL_ANUAL_PRODUCTION") ) {
  return (ResultSet)((Vector)vResultSet.get(4)).get(1) ;
 }
 else if( strQueryName.equals("CENSHP_TOLLER_QUERY") ) {
  return (ResultSet)((Vector)vResultSet.get(5)).get(1) ;
 }
 else
  throw new NameNotFoundException(13L,strQueryName) ;

}

/**
 * Uses the method and arguments last given to init or to the other execute overload, with a
 * forward-only cursor.
 */
public boolean execute() throws GcqsQuerySystemException {
 return( execute(ResultSet.TYPE_FORWARD_ONLY) ) ;
}

public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

 try {
  // Closing first releases the statements and any pooled connection from an earlier run; if that
  // fails, the SQLException becomes code -1 and nothing new is prepared.
  closeStatements() ;
  prepare(nBrowseMode) ;
  return( executeQuerys() ) ;
 }
 catch(GcqsQuerySystemException ex) {
  throw ex ;
 }
 catch(SQLException ex) {
  throw new GcqsQuerySystemException(-1L,ex.toString()) ;
 }

}

public boolean execute(String strMethod,Vector vArgumentsParam)
                                               throws GcqsQuerySystemException {
 return( execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY) ) ;
}

public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
                                               throws GcqsQuerySystemException {

 try {

  closeStatements() ;

  // Arguments are replaced only after the old statements close, so a failed close leaves the
  // earlier arguments in place.
  strMethodName = strMethod ;
  vArguments = vArgumentsParam ;

  prepare(nBrowseMode) ;

  return( executeQuerys() ) ;

 }
 catch(GcqsQuerySystemException ex) {
  throw ex ;
 }
 catch(SQLException ex) {
  throw new GcqsQuerySystemException(-1L,ex.toString()) ;
 }

}

public Vector getResults() {
 return vResultSet ;
}

/**
 * Closes all six statements and sets each field to null even when its close fails, so the next
 * prepare starts from empty fields; every failure message is appended to strError rather than
 * stopping at the first.
 */
public void closeStatements() throws SQLException {

 strError = new String() ;
 boolean bError = false ;

 try {
  if( psGeneralDesc != null )
   psGeneralDesc.close() ;
 }
 catch(SQLException sqlex) {
  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
   ", State=" + sqlex.getSQLState() + "\r\n" ;
  bError = true ;
 }
 psGeneralDesc = null ;

 try {
  if( psAmount != null )
   psAmount.close() ;
 }
 catch(SQLException sqlex) {
  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
   ", State=" + sqlex.getSQLState() + "\r\n" ;
  bError = true ;
 }
 psAmount = null ;

 try {
  if( psLoadDelivery != null )
   psLoadDelivery.close() ;
 }
 catch(SQLException sqlex) {
  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
   ", State=" + sqlex.getSQLState() + "\r\n" ;
  bError = true ;
 }
 psLoadDelivery = null ;

 try {
  if( psMaintenanceProgram != null )
   psMaintenanceProgram.close() ;
 }
 catch(SQLException sqlex) {
  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
   ", State=" + sqlex.getSQLState() + "\r\n" ;
  bError = true ;
 }
 psMaintenanceProgram = null ;

 try {
  if( psAnnualProduction != null )
   psAnnualProduction.close() ;
 }
 catch(SQLException sqlex) {
  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
   ", State=" + sqlex.getSQLState() + "\r\n" ;
  bError = true ;
 }
 psAnnualProduction = null ;

 try {
  if( psToller != null )
   psToller.close() ;
 }
 catch(SQLException sqlex) {
  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
   ", State=" + sqlex.getSQLState() + "\r\n" ;
  bError = true ;
 }
 psToller = null ;

 
 // The connection is released even when a statement failed to close; either failure ends
 // in one SQLException.
 String strStmtError = strError;
 boolean bConnOk = closeConnections();
 // closeConnections resets strError, so the statement messages saved above are put back in front
 // of any connection message.
 strError = strStmtError + strError;
 if( bError || !bConnOk ) throw new SQLException(strError) ;

}

/**
 * Fails with code 6 unless exactly six argument blocks were given, and does so before any
 * connection is opened.
 */
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

 if( vArguments.size() != 6 )
  throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match") ;

 // A pool failure is reported through the message that openConnections left in strError.
 if( !openConnections() ) throw new SQLException(strError) ;
 
 // nBrowseMode becomes the ResultSet type of every statement, all read-only, and the single
 // placeholder takes the nomination code.
 psGeneralDesc = conndbcenshp.prepareStatement("SELECT N.COD_NOM , N.CLIENTE , E.EMP_DES_CONTRATA AS CLIENTE_DESC , "+  
  " N.COD_TIPO_NOM , TN.DESC_TIPO_NOM , N.ESTADO , EST.DES_ESTADO , "+  
  " N.FECHA_GENERACION , N.FECHA_INICIAL , N.FECHA_FINAL , N.OPTIMIST_LOCK , "+  
  " TO_CHAR ( N.FECHA_INICIAL , 'hh24.mi' ) AS HORA_INICIAL , "+  
  " TO_CHAR ( N.FECHA_FINAL , 'hh24.mi' ) AS HORA_FINAL , "+  
  " ( SELECT EST.DES_ESTADO FROM CENSHP_ESTADOS EST WHERE ENTIDAD='TIT' ) TITLE"+
  " FROM CENSHP_NOMINACION N , CENSHP_NOM_TIPO_NOMINACION TN , "+  
  " CENBDT_CONTRATA_EMPRESA E , CENSHP_ESTADOS EST "+  
  " WHERE N.COD_NOM = ? AND "+  
  " N.COD_TIPO_NOM = TN.COD_TIPO_NOM AND "+  
  " N.CLIENTE = E.COD_CONTRATA AND "+  
  " N.ESTADO = EST.ID_ESTADO",nBrowseMode,ResultSet.CONCUR_READ_ONLY) ;
 // Under JDBC a max-rows value of 0 means no row limit.
 psGeneralDesc.setMaxRows(0) ;
 
 psAmount = conndbcenshp.prepareStatement("SELECT F_LG , FECHA_HORA , round ( VOLUMEN ) VOLUMEN , round ( ENERGIA_MMBTU ) ENERGIA_MMBTU , round ( ENERGIA_KWH ) ENERGIA_KWH "+  
  " FROM CENSHP_NOM_LNG_FEEDGAS "+  
  " WHERE COD_NOM = ? "+  
  " ORDER BY F_LG , FECHA_HORA",nBrowseMode,ResultSet.CONCUR_READ_ONLY) ;
 psAmount.setMaxRows(0) ;
 
 // The Oracle (+) outer join keeps rows whose TERMINAL_DESCARGA has no match in
 // CENSHP_TERMINAL_DESCARGA, with null terminal columns.
 psLoadDelivery = conndbcenshp.prepareStatement("SELECT NC.ID_BUQUE , B.NOMBRE AS BUQUE_DESC , NC.FECHA_HORA , NC.PORCENTAJE_CARGA , "+  
  " NC.TERMINAL_DESCARGA AS ID_TERMINAL , TD.DESC_TERMINAL , "+  
  " round ( COOLDOWN ) COOLDOWN , UNIDAD_COOLDOWN , TIEMPO_CARGA , FECHA_48_INICIO , FECHA_48_FIN , "+  
  " round ( LNG_VOLUMEN ) LNG_VOLUMEN , round ( LNG_ENERGIA_MMBTU ) LNG_ENERGIA_MMBTU , round ( LNG_ENERGIA_KWH ) LNG_ENERGIA_KWH "+  
  " FROM CENSHP_NOM_CARGAS_BUQUES NC , CENSHP_BUQUE B , CENSHP_TERMINAL_DESCARGA TD "+  
  " WHERE COD_NOM = ? AND "+  
  " NC.ID_BUQUE = B.ID_INV_BUQUE AND "+  
  " NC.TERMINAL_DESCARGA = TD.ID_TERMINAL ( + ) "+  
  " ORDER BY NC.FECHA_HORA",nBrowseMode,ResultSet.CONCUR_READ_ONLY) ;
 psLoadDelivery.setMaxRows(0) ;
 
 psMaintenanceProgram = conndbcenshp.prepareStatement("SELECT FECHA_INICIAL , FECHA_FINAL , ELEMENTO , DESCRIPCION "+  
  " FROM CENSHP_NOM_PROGRAMA_MTO "+  
  " WHERE COD_NOM = ? "+  
  " ORDER BY FECHA_INICIAL",nBrowseMode,ResultSet.CONCUR_READ_ONLY) ;
 psMaintenanceProgram.setMaxRows(0) ;
 
 // The outer join keeps the CENSHP_NOM_PRODUCCION row even when it has no client rows; the client
 // columns are then null.
 psAnnualProduction = conndbcenshp.prepareStatement("SELECT P.PROD_NOMINAL , P.PROD_PLANIFICADA , "+  
  " PC.ID_CLIENTE , PC.PORCENTAJE_PROD , PC.CAPACIDAD_NOMINAL , PC.SHARING "+  
  " FROM CENSHP_NOM_PRODUCCION P , CENSHP_NOM_PRODUCCION_CLIENTE PC "+  
  " WHERE P.COD_NOM = ? AND "+  
  " PC.COD_NOM ( + ) = P.COD_NOM "+  
  " ORDER BY PC.PORCENTAJE_PROD DESC",nBrowseMode,ResultSet.CONCUR_READ_ONLY) ;
 psAnnualProduction.setMaxRows(0) ;
 
 // Unlike the other five queries, this one is bound to B.COD_ELEM_BDI as a long instead of a
 // string.
 psToller = conndbcenshp.prepareStatement("SELECT E.COD_CONTRATA , E.EMP_DES_CONTRATA , 0 AS CLIENT "+
  " FROM CENBDT_CONTRATA_EMPRESA E , CENBDT_CONTRATA_DELEGACION D , CENBDT_CONTRATA_ELEM_BDI B "+  
  " WHERE E.COD_CONTRATA = D.COD_CONTRATA AND "+  
  " D.COD_DELEGACION = B.COD_DELEGACION AND "+  
  " B.COD_ELEM_BDI = ? "+  
  " ORDER BY E.EMP_DES_CONTRATA",nBrowseMode,ResultSet.CONCUR_READ_ONLY) ;
 psToller.setMaxRows(0) ;

}

/**
 * Borrows a connection only when the caller supplied none and none is already held. Any pool
 * exception becomes false, with its message in strError.
 */
private boolean openConnections() {

 boolean bOk = true ;

 strError = new String() ;

 if( !bSetConnection ) {
  try {
   if( conndbcenshp == null )
    conndbcenshp = refPool.getConnection ("dbcenshp","CENSHP_NOM_NOMINATION_REPORT") ;
  }
  catch(Exception excp) {
   strError += "Msg=" + excp.getMessage() + "\r\n" ;
   bOk = false ;
  }

 }

 return( bOk ) ;

}

/**
 * Returns a borrowed connection to the pool and clears the field even when the pool call throws,
 * so the same connection is not freed twice. A caller-supplied connection is left open and kept.
 */
private boolean closeConnections() {

 boolean bOk = true ;

 strError = new String() ;

 if( !bSetConnection ) {
  try {
   if( conndbcenshp != null )
    refPool.freeConnection ("dbcenshp","CENSHP_NOM_NOMINATION_REPORT",conndbcenshp) ;
  }
  catch(Exception excp) {
   strError += "Msg=" + excp.getMessage() + "\r\n" ;
   bOk = false ;
  }

  conndbcenshp = null ;
 }

 return( bOk ) ;

}

/**
 * Runs the six queries in a fixed order, each with the single value of its argument block. Results
 * collect in a local Vector and replace vResultSet only after all six succeed, so a failure part
 * way through leaves vResultSet unchanged.
 */
private boolean executeQuerys() throws GcqsQuerySystemException {

 try {

  Vector vResultSetAux = new Vector(6) ;

  Vector vQueryArgumentGeneralDesc = (Vector)vArguments.get(0) ;
  // Each block must hold exactly one value; otherwise code 1 is thrown.
  if( vQueryArgumentGeneralDesc.size() != 1 )
   throw new GcqsQuerySystemException(1L,"Invalid number of arguments") ;
  psGeneralDesc.setString(1,(String)vQueryArgumentGeneralDesc.get(0)) ;
  Vector vResultSetQueryGeneralDesc = new Vector(2) ;
  vResultSetQueryGeneralDesc.add(0,"CENSHP_NOM_DETAIL_GENERAL_DESC") ;
  vResultSetQueryGeneralDesc.add(1,psGeneralDesc.executeQuery()) ;
  vResultSetAux.add(0,vResultSetQueryGeneralDesc) ;

  Vector vQueryArgumentAmount = (Vector)vArguments.get(1) ;
  if( vQueryArgumentAmount.size() != 1 )
   throw new GcqsQuerySystemException(1L,"Invalid number of arguments") ;
  psAmount.setString(1,(String)vQueryArgumentAmount.get(0)) ;
  Vector vResultSetQueryAmount = new Vector(2) ;
  vResultSetQueryAmount.add(0,"CENSHP_NOM_DETAIL_AMOUNT") ;
  vResultSetQueryAmount.add(1,psAmount.executeQuery()) ;
  vResultSetAux.add(1,vResultSetQueryAmount) ;

  Vector vQueryArgumentLoadDelivery = (Vector)vArguments.get(2) ;
  if( vQueryArgumentLoadDelivery.size() != 1 )
   throw new GcqsQuerySystemException(1L,"Invalid number of arguments") ;
  psLoadDelivery.setString(1,(String)vQueryArgumentLoadDelivery.get(0)) ;
  Vector vResultSetQueryLoadDelivery = new Vector(2) ;
  vResultSetQueryLoadDelivery.add(0,"CENSHP_NOM_DETAIL_LOAD_DELIVERY") ;
  vResultSetQueryLoadDelivery.add(1,psLoadDelivery.executeQuery()) ;
  vResultSetAux.add(2,vResultSetQueryLoadDelivery) ;

  Vector vQueryArgumentMaintenanceProgram = (Vector)vArguments.get(3) ;
  if( vQueryArgumentMaintenanceProgram.size() != 1 )
   throw new GcqsQuerySystemException(1L,"Invalid number of arguments") ;
  psMaintenanceProgram.setString(1,(String)vQueryArgumentMaintenanceProgram.get(0)) ;
  Vector vResultSetQueryMaintenanceProgram = new Vector(2) ;
  vResultSetQueryMaintenanceProgram.add(0,"CENSHP_NOM_DETAIL_MAINTENANCE_PROGRAM") ;
  vResultSetQueryMaintenanceProgram.add(1,psMaintenanceProgram.executeQuery()) ;
  vResultSetAux.add(3,vResultSetQueryMaintenanceProgram) ;

  Vector vQueryArgumentAnnualProduction = (Vector)vArguments.get(4) ;
  if( vQueryArgumentAnnualProduction.size() != 1 )
   throw new GcqsQuerySystemException(1L,"Invalid number of arguments") ;
  psAnnualProduction.setString(1,(String)vQueryArgumentAnnualProduction.get(0)) ;
  Vector vResultSetQueryAnnualProduction = new Vector(2) ;
  vResultSetQueryAnnualProduction.add(0,"CENSHP_NOM_DETAIL_ANUAL_PRODUCTION") ;
  vResultSetQueryAnnualProduction.add(1,psAnnualProduction.executeQuery()) ;
  vResultSetAux.add(4,vResultSetQueryAnnualProduction) ;

  Vector vQueryArgumentToller = (Vector)vArguments.get(5) ;
  if( vQueryArgumentToller.size() != 1 )
   throw new GcqsQuerySystemException(1L,"Invalid number of arguments") ;
  // The value is parsed as a Double and truncated, so "42" and "42.9" both bind 42. Text that is
  // not a number throws NumberFormatException, which is reported below as code -2.
  psToller.setLong(1,new Double((String)vQueryArgumentToller.get(0)).longValue()) ;
  Vector vResultSetQueryToller = new Vector(2) ;
  vResultSetQueryToller.add(0,"CENSHP_TOLLER_QUERY") ;
  vResultSetQueryToller.add(1,psToller.executeQuery()) ;
  vResultSetAux.add(5,vResultSetQueryToller) ;

  vResultSet = vResultSetAux ;

  return( true ) ;

 }
 catch(SQLException sqlex) {
  // Database errors become code -1, this method's own exceptions pass through unchanged, and
  // anything else, such as a wrong element type in the argument Vectors, becomes code -2.
  throw new GcqsQuerySystemException(-1L,sqlex.toString()) ;
 }
 catch(GcqsQuerySystemException ex) {
  throw ex ;
 }
 catch(Exception ex) {
  throw new GcqsQuerySystemException(-2L,ex.toString()) ;
 }

}

}
