/*
 * Runs four fixed, parameterless read-only queries on a "dbcenope" connection and returns their
 * result sets by query name. Arguments come from init or from the two-argument execute overloads.
 * They must form four blocks, one per query, and each block must be empty. Each execute first
 * closes the previous statements and releases the pooled connection, then prepares all four
 * statements and runs them in order. The results are stored as a vector of [name, ResultSet]
 * pairs, which getResultSet reads by fixed position. After setConnection supplies a connection,
 * the pool is no longer used to obtain or free it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class CENOPE_MET_DEIN_FILTRO implements IExecutorMethod
{
  /**
   * Holds error text for the latest open, close or statement-close attempt; openConnections,
   * closeConnections and closeStatements each reset it before appending.
   */
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * Once true it never reverts. From then on openConnections and closeConnections skip the pool,
   * so the caller's connection is neither fetched nor returned here.
   */
  private boolean bSetConnection = false;
  //*** Internationalization ***/
  private String strLanguageUser = null;
  /**
   * The statement index matches the query's position in vArguments and vResultSet.
   */
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;
  private PreparedStatement ps2 = null;
  private PreparedStatement ps3 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_DEIN_FILTRO()
  {
  }

  public void init( String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
  		    String strLanguage, String strCountry )
  {
    strMethodName = strMethod;
    // The value is upper-cased and its single quotes are doubled because replaceLanguage splices
    // it into a quoted SQL literal; for example "es" becomes "ES" and "x'y" becomes "X''Y". A null
    // language throws NullPointerException here.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  public void setConnection( java.sql.Connection conn )
  {
    if( conn != null )
    {
      // Any pooled connection held so far is released before the caller's connection replaces it.
      // This has to happen before bSetConnection is set, because closeConnections does nothing
      // once the flag is true.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public java.util.Vector getMaxNumberOfRecords()
  {
    // Builds one entry per query, all 0, so the list lines up with the four positions of
    // vResultSet.
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(4);
    vMaxNumberOfRecords.add( 0, new Integer(0) );
    vMaxNumberOfRecords.add( 1, new Integer(0) );
    vMaxNumberOfRecords.add( 2, new Integer(0) );
    vMaxNumberOfRecords.add( 3, new Integer(0) );
    return vMaxNumberOfRecords;
  }

  // Methods to get Resultset
  public java.sql.ResultSet getResultSet( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException
  {
    // The positions 0 to 3 are the ones executeQuerys fills. Before the first successful execute,
    // vResultSet is null and any of these lines throws NullPointerException. A name not listed
    // here gives NameNotFoundException with code 13.
    if( strQueryName.equals("CENOPE_QRY_DEIN_LISTESTADOS") ) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
    if( strQueryName.equals("CENOPE_QRY_LIST_DEIN_SERV") ) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(1)).get(1);
    if( strQueryName.equals("CENOPE_QRY_COMUN_FILTRO_OT") ) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(2)).get(1);
    if( strQueryName.equals("CENOPE_QRY_DEIN_AREAS_AUTORIZ") ) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(3)).get(1);
    throw new isf.domain.gcqs.NameNotFoundException( 13L, strQueryName );
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Closing first releases the statements and pooled connection from the previous run before
      // new ones are made. A close failure arrives as SQLException and is rethrown with code -1.
      closeStatements();
      prepare( nBrowseMode );
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {throw ex;}
    catch(SQLException ex) {throw new GcqsQuerySystemException(-1L, ex.toString());}
  }

  public boolean execute( String strMethod, java.util.Vector vArgumentsParam ) throws isf.util.GcqsQuerySystemException
  {
    return execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute( String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode ) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      // The method name and arguments are replaced only after cleanup has succeeded, so a failed
      // close leaves the previous ones in place.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare( nBrowseMode );
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex ) {throw ex;}
    catch( SQLException ex ) {throw new GcqsQuerySystemException(-1L, ex.toString());}
  }

  public java.util.Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try{ if( ps0 != null) ps0.close(); }
    catch( SQLException sqlex )
    {
      strError +=	"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
      ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    try{ if( ps1 != null) ps1.close(); }
    catch( SQLException sqlex )
    {
      strError +=	"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
      ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps1 = null;
    try{ if( ps2 != null) ps2.close(); }
    catch( SQLException sqlex )
    {
      strError +=	"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
      ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps2 = null;
    try{ if( ps3 != null) ps3.close(); }
    catch( SQLException sqlex )
    {
      strError +=	"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
      ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps3 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement-close messages were saved first and are
    // put back in front of the connection message.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new SQLException(strError);
  }

  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
  {
    // Exactly four argument blocks are required, one per query. The check runs before any
    // connection is opened, so a mismatch (code 6) never touches the pool.
    if( vArguments.size() != 4 )
      throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
    // The message collected by openConnections becomes the SQLException text, which execute wraps
    // with code -1.
    if( !openConnections() ) throw new SQLException(strError);
    String sQueryToken0 = 
"SELECT ID_DEIN_ESTADO, CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N') DES_ESTADO " +
"FROM CENOPE_DEIN_ESTADOS " +
"           ORDER BY ID_DEIN_ESTADO";
                                
    // Turns 'LAN_i18N' into the user's language, for example 'ES', so descriptions are translated
    // per user.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    // A max-rows value of 0 means JDBC applies no row limit.
    ps0.setMaxRows(0);
    String sQueryToken1 = 
"SELECT DISTINCT(COD_SERV_SOLICITANTE), COD_SERV_SOLICITANTE " +
"  AS DESC_SERV_SOLICITANTE " +
"   FROM CENOPE_DEIN_DESCARGOS " +
"     ORDER BY 1";
                                
    // This query text has no placeholder, so the replacement returns it unchanged; the same holds
    // for query 2.
    sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
    ps1 = conndbcenope.prepareStatement( sQueryToken1, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    ps1.setMaxRows(0);
    String sQueryToken2 = 
"SELECT CODIGO, DESCRIPCION " +
"     FROM CENBDT_V_FILTRO_OT";
                                
    sQueryToken2 = replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageUser);
    ps2 = conndbcenope.prepareStatement( sQueryToken2, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    ps2.setMaxRows(0);
    String sQueryToken3 = 
"SELECT COD AS CODIGO, DES AS DESCRIPCION " +
" FROM CENBDT_TABLA " +
"  WHERE IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";
                                
    // Keeps rows with no language plus rows in the user's language.
    sQueryToken3 = replaceLanguage(sQueryToken3,"LAN_i18N",strLanguageUser);
    ps3 = conndbcenope.prepareStatement( sQueryToken3, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    ps3.setMaxRows(0);
  }

  /**
   * Copies the text between successive matches and appends the new pattern for each match,
   * scanning left to right without overlap. For example, ("a LAN_i18N b LAN_i18N", "LAN_i18N",
   * "ES") gives "a ES b ES". An empty pattern returns the input at once, because indexOf("") would
   * match at startIdx on every pass and the loop would never advance.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
      if(aOldPattern.equals("")) return aInput;      
      StringBuffer result = new StringBuffer();      
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          result.append(aInput.substring(startIdx, idxOld));
          result.append(aNewPattern);
          // Scanning resumes after the matched text, so inserted text is never rescanned; a
          // replacement that contains the pattern does not loop.
          startIdx = idxOld + aOldPattern.length();
      }
      result.append(aInput.substring(startIdx));
      return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    // The pool is consulted only when no connection was supplied and none is currently held.
    if( !bSetConnection )
    {
      try
      {
        // Open database connections
        if( conndbcenope == null )
          conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DEIN_FILTRO" );
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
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
        if( conndbcenope != null )
          refPool.freeConnection( "dbcenope", "CENOPE_MET_DEIN_FILTRO", conndbcenope );
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The reference is cleared even if freeConnection threw, so the next openConnections fetches
      // a new connection.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      // Results are collected in a local vector and published only after all four queries succeed,
      // so a failure midway never leaves vResultSet partly filled.
      java.util.Vector vResultSetAux = new java.util.Vector(4);
      java.util.Vector vResultSetQuery = null;
      // *** Query # 0 *** //
      java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get( 0 );
      // The query has no parameters, so a non-empty block is rejected with code 1 before the query
      // runs.
      if( vQueryArgument.size() != 0 )
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
        
      vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add( 0, "CENOPE_QRY_DEIN_LISTESTADOS" );
      // The queries run in order 0 to 3. The first SQLException stops the sequence and is rethrown
      // with code -1, and the queries after it do not run.
      vResultSetQuery.add( 1, ps0.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );
      // *** Query # 1 *** //
      java.util.Vector vQueryArgument1 = (java.util.Vector)vArguments.get( 1 );
      if( vQueryArgument1.size() != 0 )
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
        
      vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add( 0, "CENOPE_QRY_LIST_DEIN_SERV" );
      vResultSetQuery.add( 1, ps1.executeQuery() );
      vResultSetAux.add( 1, vResultSetQuery );
      // *** Query # 2 *** //
      java.util.Vector vQueryArgument2 = (java.util.Vector)vArguments.get( 2 );
      if( vQueryArgument2.size() != 0 )
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
        
      vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add( 0, "CENOPE_QRY_COMUN_FILTRO_OT" );
      vResultSetQuery.add( 1, ps2.executeQuery() );
      vResultSetAux.add( 2, vResultSetQuery );
      // *** Query # 3 *** //
      java.util.Vector vQueryArgument3 = (java.util.Vector)vArguments.get( 3 );
      if( vQueryArgument3.size() != 0 )
        throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
        
      vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add( 0, "CENOPE_QRY_DEIN_AREAS_AUTORIZ" );
      vResultSetQuery.add( 1, ps3.executeQuery() );
      vResultSetAux.add( 3, vResultSetQuery );
      // Set all Resultsets at one time
      vResultSet = vResultSetAux;
      // Every path that completes returns true; failures arrive only as exceptions.
      return true;
    }
    catch( SQLException sqlex ) {throw new GcqsQuerySystemException(-1L, sqlex.toString());}
    catch( GcqsQuerySystemException ex ) {throw ex;}
    catch( Exception ex ) {throw new GcqsQuerySystemException(-2L, ex.toString());}
  }
}
