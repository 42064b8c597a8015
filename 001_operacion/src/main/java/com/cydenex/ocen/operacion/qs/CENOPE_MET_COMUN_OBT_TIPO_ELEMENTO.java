/*
 * Looks up one element-type code in CENBDE_V_TIPO_ELEMENTO and returns its short and long names,
 * each passed through CENBDT_TRASLATE_TEXT with the caller's language. init stores the language
 * and argument blocks, and setConnection may hand in a caller-owned connection. Each execute
 * closes the previous statement and pooled connection, prepares the SQL, binds the code and stores
 * the result set. Callers then read it by query name through getResultSet, or as nested Vectors
 * through getResults. Failures surface as GcqsQuerySystemException with the codes listed below.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COMUN_OBT_TIPO_ELEMENTO implements IExecutorMethod{

  //ERRORS
  // -1  JDBC driver error
  // -2  Unexpected error
  //  1  Invalid number of arguments
  //  6  Arguments blocks and number queries do not match
  // 13  Query name not found
  //////////////////////////////////////////////
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set once setConnection receives a connection and never cleared; from then on openConnections
   * and closeConnections leave conndbcenope alone, so the caller, not the pool, owns it.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;


  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_COMUN_OBT_TIPO_ELEMENTO() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // Only init sets the language, so an instance driven solely through execute(String, Vector)
    // leaves it null; a null strLanguage here throws NullPointerException.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn!=null) {
      // Runs while bSetConnection is still false, so a connection taken from the pool is freed
      // before the caller's one replaces it.
      closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public java.util.Vector getMaxNumberOfRecords() {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_COMUN_OBT_TIPO_ELEMENTO")) {
      // Index 0 of the first block holds the query name and index 1 the ResultSet, as built by
      // executeQuerys; this is only meaningful after a successful execute.
      return (java.sql.ResultSet) ((java.util.Vector)vResultSet.get(0)).get(1);
    }
    throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
    try {
      // Closing first releases the previous statement, which per JDBC also closes its ResultSet,
      // so a result from an earlier call must be read before executing again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException{
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException{
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public java.util.Vector getResults(){
    return vResultSet;
  }

  public void closeStatements() throws java.sql.SQLException {
    strError = new String();
    boolean bError = false;
    try{
      if( ps0 != null ) ps0.close();
    } catch(SQLException sqlex){
      strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    ps0 = null;
    // closeConnections resets strError, so the statement error is saved and prepended to give one
    // combined message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk ) throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
    // One query means exactly one argument block is accepted, otherwise code 6.
    if (vArguments.size()!=1) throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    if( !openConnections() ) throw new SQLException(strError);

    String sQueryToken0 = "SELECT   "+
                          "CENBDT_TRASLATE_TEXT(NOM_TIPO_ELEMENTO , 'LAN_i18N') as NOM_TIPO_ELEMENTO,   "+
                          "CENBDT_TRASLATE_TEXT(NOM_LARGO_TIPO_ELEMENTO , 'LAN_i18N') as NOM_LARGO_TIPO_ELEMENTO   "+
                          "FROM CENBDE_V_TIPO_ELEMENTO   "+
                          "WHERE COD_TIPO_ELEMENTO = ?";

    // the language goes inside a SQL string literal, so quotes are doubled
    String sLanguage = (strLanguageUser == null) ? null : strLanguageUser.replace("'", "''");
    // Every LAN_i18N placeholder becomes the language, so with language es the call reads
    // CENBDT_TRASLATE_TEXT(NOM_TIPO_ELEMENTO , 'ES'); a null language is appended by StringBuffer
    // as the text null.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", sLanguage);
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // JDBC treats 0 as no row limit, matching the single 0 from getMaxNumberOfRecords.
    ps0.setMaxRows(0);
  }

  public static String replaceLanguage (String aInput,
         String aOldPattern, String aNewPattern){
  /**
   * <P>This method takes a string which contains a pattern, and replaces
   * it with another string.
   */
    if ( aOldPattern.equals("")){
        // An empty pattern would match at every index without advancing startIdx, looping forever,
        // so the input is returned unchanged. Example: replacing X with Y in a-X-X gives a-Y-Y.
        return aInput;
    }

    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
         //grab a part of aInput which does not include aOldPattern
         result.append( aInput.substring(startIdx, idxOld) );
         //add aNewPattern to take place of aOldPattern
         result.append( aNewPattern );

         //reset the startIdx to just after the current match, to see
         //if there are any further matches
         startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection ) {
      try{
        // A connection already held is reused; only a missing one is drawn from the dbcenope pool,
        // and a pool failure returns false with its message in strError.
        if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_OBT_TIPO_ELEMENTO");
      } catch(Exception excp){
        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection ) {
      try{
        if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_OBT_TIPO_ELEMENTO", conndbcenope);
      } catch(Exception excp){
        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
      // Cleared even when freeing fails, so the next openConnections draws a new connection rather
      // than reuse this one.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
    try{
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // The single block must hold exactly one value, cast to String for the code parameter; a
      // non-String value ends in code -2 through the generic catch.
      if (vQueryArgument.size()!=1) throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");
      ps0.setString(1,(String)vQueryArgument.get(0));
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_COMUN_OBT_TIPO_ELEMENTO");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      // vResultSet is replaced only after the query runs, so a failure leaves the earlier vector
      // in place.
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
