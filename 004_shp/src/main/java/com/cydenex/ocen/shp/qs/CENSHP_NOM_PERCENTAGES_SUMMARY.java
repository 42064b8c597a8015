/*
 * Runs one read-only query that, for one nomination code, compares planned with nominal production
 * and splits the difference among the clients by their percentage. The result comes back under the
 * name CENSHP_NOM_PERCENTAGES_SUMMARY. execute closes earlier statements and frees any pooled
 * connection, and prepare checks for one argument block and opens the connection. executeQuerys
 * then binds the single value and stores the name/ResultSet pair at index 0. A connection passed
 * to setConnection stays with the caller and is never returned to the pool.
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

public class CENSHP_NOM_PERCENTAGES_SUMMARY implements IExecutorMethod {

// Class attributes
////////////////////////////////////////////////////////

//   Generic class attributes

private String strError = null ;

private String strMethodName = null ;
private Vector vArguments = null ;
private Vector vResultSet = null ;

/**
 * Once true, the pool is bypassed for both opening and releasing, and nothing here sets it back to
 * false.
 */
private boolean bSetConnection = false ;

//   Prepared statements specific class attributes

	private PreparedStatement psPercentagesSummary = null ;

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
  // Any pooled connection is released while bSetConnection is still false; setting the flag first
  // would make closeConnections skip the release.
  closeConnections() ;
  conndbcenshp = conn ;
  bSetConnection = true ;
 }

}

/**
 * A single entry, matching the one query.
 */
public Vector getMaxNumberOfRecords() {

 Vector vMaxNumberOfRecords = new Vector(1) ;
 vMaxNumberOfRecords.add(0,new Integer(0)) ;

 return vMaxNumberOfRecords ;

}

/**
 * Call only after a successful execute, because vResultSet is null before that; any other name
 * throws code 13.
 */
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

 if( strQueryName.equals("CENSHP_NOM_PERCENTAGES_SUMMARY") ) {
  return (ResultSet)((Vector)vResultSet.get(0)).get(1) ;
 }
 else
  throw new NameNotFoundException(13L,strQueryName) ;

}

public boolean execute() throws GcqsQuerySystemException {
 return( execute(ResultSet.TYPE_FORWARD_ONLY) ) ;
}

public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

 try {
  // A failed close becomes code -1, and nothing new is prepared.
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

  // Arguments change only after the old statement closes, so a failed close keeps the earlier
  // ones.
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
 * The field is nulled even when close fails, and the connection is still released afterwards.
 */
public void closeStatements() throws SQLException {

 strError = new String() ;
 boolean bError = false ;

 try {
  if( psPercentagesSummary != null )
   psPercentagesSummary.close() ;
 }
 catch(SQLException sqlex) {
  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
   ", State=" + sqlex.getSQLState() + "\r\n" ;
  bError = true ;
 }
 psPercentagesSummary = null ;

 
 // The connection is released even when a statement failed to close; either failure ends
 // in one SQLException.
 String strStmtError = strError;
 boolean bConnOk = closeConnections();
 // closeConnections resets strError, so the statement message saved above is put back in front.
 strError = strStmtError + strError;
 if( bError || !bConnOk ) throw new SQLException(strError) ;

}

private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

 // Exactly one argument block is accepted, otherwise code 6.
 if( vArguments.size() != 1 )
  throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match") ;

 if( !openConnections() ) throw new SQLException(strError) ;
 
 // SUM_PRODUCTION is planned minus nominal production, SUM_BNCM gives each client PORCENTAJE_PROD
 // percent of that, and TOTAL_CAPACITY adds the share to CAPACIDAD_NOMINAL. With planned 1000,
 // nominal 800 and a client at 25 percent with capacity 300, these are 200, 50 and 350. Values are
 // rounded to four places and returned as text using the session's group and decimal separators.
 psPercentagesSummary = conndbcenshp.prepareStatement("SELECT TO_CHAR ( ROUND ( P.PROD_PLANIFICADA , 4 ) , '999G999G999G999G990D9999' ) PROD_PLANIFICADA , "+  
  " TO_CHAR ( P.PROD_NOMINAL , '999G999G999G999G990D9999' ) PROD_NOMINAL , "+  
  " TO_CHAR ( ROUND ( ( P.PROD_PLANIFICADA - P.PROD_NOMINAL ) , 4 ) , '999G999G999G999G990D9999' ) SUM_PRODUCTION , "+  
  " PC.ID_CLIENTE , "+  
  " CE.EMP_DES_CONTRATA , "+
  " PC.PORCENTAJE_PROD , "+  
  " TO_CHAR ( ROUND ( ( PC.PORCENTAJE_PROD/100 ) * ( P.PROD_PLANIFICADA - P.PROD_NOMINAL ) , 4 ) , '999G999G999G999G990D9999' ) SUM_BNCM , "+  
  " TO_CHAR ( PC.CAPACIDAD_NOMINAL , '999G999G999G999G990D9999' ) CAPACIDAD_NOMINAL , "+  
  " TO_CHAR ( ROUND ( ( PC.CAPACIDAD_NOMINAL + ( ( PC.PORCENTAJE_PROD/100 ) * ( P.PROD_PLANIFICADA - P.PROD_NOMINAL ) ) ) , 4 ) , '999G999G999G999G990D9999' ) TOTAL_CAPACITY , "+  
  " PC.SHARING "+  
  " FROM CENSHP_NOM_PRODUCCION P , CENSHP_NOM_PRODUCCION_CLIENTE PC , CENBDT_CONTRATA_EMPRESA CE "+  
  " WHERE P.COD_NOM = ? AND "+  
  " PC.COD_NOM ( + ) = P.COD_NOM AND "+  
  " PC.ID_CLIENTE = CE.COD_CONTRATA "+  
  " ORDER BY PC.PORCENTAJE_PROD DESC",nBrowseMode,ResultSet.CONCUR_READ_ONLY) ;
 // A max-rows value of 0 means no row limit under JDBC.
 psPercentagesSummary.setMaxRows(0) ;

}

/**
 * Borrows from the pool only when no connection is held and none was supplied; a failure returns
 * false, with the message in strError.
 */
private boolean openConnections() {

 boolean bOk = true ;

 strError = new String() ;

 if( !bSetConnection ) {
  try {
   if( conndbcenshp == null )
    conndbcenshp = refPool.getConnection ("dbcenshp","CENSHP_NOM_PERCENTAGES_SUMMARY") ;
  }
  catch(Exception excp) {
   strError += "Msg=" + excp.getMessage() + "\r\n" ;
   bOk = false ;
  }

 }

 return( bOk ) ;

}

/**
 * Clears the field even when the pool call throws, so the same connection is not freed twice.
 */
private boolean closeConnections() {

 boolean bOk = true ;

 strError = new String() ;

 if( !bSetConnection ) {
  try {
   if( conndbcenshp != null )
    refPool.freeConnection ("dbcenshp","CENSHP_NOM_PERCENTAGES_SUMMARY",conndbcenshp) ;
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
 * Binds the one value of the single argument block and replaces vResultSet only when the query
 * runs.
 */
private boolean executeQuerys() throws GcqsQuerySystemException {

 try {

  Vector vResultSetAux = new Vector(1) ;

  Vector vQueryArgument = (Vector)vArguments.get(0) ;
  // The block must hold exactly one value, else code 1.
  if( vQueryArgument.size() != 1 )
   throw new GcqsQuerySystemException(1L,"Invalid number of arguments") ;
  psPercentagesSummary.setString(1,(String)vQueryArgument.get(0)) ;
  Vector vResultSetQuery = new Vector(2) ;
  vResultSetQuery.add(0,"CENSHP_NOM_PERCENTAGES_SUMMARY") ;
  vResultSetQuery.add(1,psPercentagesSummary.executeQuery()) ;
  vResultSetAux.add(0,vResultSetQuery) ;

  vResultSet = vResultSetAux ;

  return( true ) ;

 }
 catch(SQLException sqlex) {
  // Database errors become -1, and unexpected errors such as a non-string argument become -2.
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
