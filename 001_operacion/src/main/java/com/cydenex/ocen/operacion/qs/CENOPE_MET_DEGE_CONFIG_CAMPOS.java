/*
 * Reads every row of CENOPE_DEGE_CONFIG_CAMPOS, passing DES_CAMPO and the user's language code to
 * the database function CENBDT_TRASLATE_TEXT. init stores the language. prepare splices it into
 * the SQL text in place of the LAN_i18N marker, and executeQuerys runs the statement and keeps the
 * ResultSet in vResultSet for getResultSet. Every execute variant first closes the previous
 * statement and pooled connection. A connection given through setConnection is used from then on
 * and not returned to the pool here.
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

public class CENOPE_MET_DEGE_CONFIG_CAMPOS implements IExecutorMethod {
  private String strError=null;
  private String strMethodName= null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  private boolean bSetConnection=false;

  public CENOPE_MET_DEGE_CONFIG_CAMPOS() {
  }

  private String strLanguageUser = null;
  private PreparedStatement ps0= null;

  private Pool refPool = Pool.getInstance();

  private java.sql.Connection conndbcenope= null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
    long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // The code lands inside a quoted SQL literal, so it is upper-cased and each single quote
    // doubled: es becomes ES and o'x becomes O''X. A null language throws NullPointerException
    // here.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  /**
   * Any pooled connection is handed back before bSetConnection turns true; after that the caller
   * owns the connection.
   */
  public void setConnection(Connection conn){
    if (conn != null){
      closeConnections();
      conndbcenope=conn;
      bSetConnection=true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return  vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, since vResultSet is null before that.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_DEGE_CONFIG_CAMPOS"))
      return (ResultSet)((Vector) vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13L,
                                         strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first also closes the previous ResultSet under JDBC. SQL errors become code -1;
   * framework errors pass through.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try{
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(SQLException ex){
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return this.execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(SQLException ex){
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps0 != null) ps0.close();
    }catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                  sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0= null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError == false) && (bConnOk == true)) return;
      else throw new SQLException(strError);
  }

  /**
   * Requires exactly one argument block. The block must also be empty, which executeQuerys checks
   * only after the statement is prepared.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    if (vArguments.size() != 1 )
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    if (openConnections() == false) throw new SQLException(strError);


    String sQueryToken0 =
      "SELECT COD_CAMPO AS COD_CAMPO, " +
	  "    CENBDT_TRASLATE_TEXT(DES_CAMPO, 'LAN_i18N')AS DES_CAMPO, " +
      "   IND_OBLIGATORIO AS IND_OBLIGATORIO, " +
      " COD_NODO_APLICA AS COD_NODO_APLICA " +
      " FROM CENOPE_DEGE_CONFIG_CAMPOS";

    // The SQL is rebuilt on every prepare, so a language set by a later init is used on the next
    // execute.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    ps0= conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // A max-rows value of zero means no row limit under JDBC.
    ps0.setMaxRows(0);
  }

  /**
   * Replaces every non-overlapping occurrence from left to right: "x 'LAN_i18N'" with "ES" gives
   * "x 'ES'". An empty pattern returns the input at once, since indexOf("") would match at
   * startIdx forever.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    if ( aOldPattern.equals("") ) return aInput;
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /**
   * Borrows only when no connection is held and none was supplied; a failure is recorded in
   * strError and returned as false.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (bSetConnection== false){
      try{
        if (conndbcenope== null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_CONFIG_CAMPOS");
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * The field is cleared even if freeConnection throws, so the next open borrows afresh.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (bSetConnection== false){
      try{
        if (conndbcenope!= null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_CONFIG_CAMPOS", conndbcenope);
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk= false;
      }
      conndbcenope= null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException{

    try{
      Vector vQueryArgument;
      Vector vResultSetAux = new Vector(1);

      vQueryArgument = (Vector) vArguments.get(0);
      // The query has no ? markers, so any value in the block is rejected with code 1.
      if (vQueryArgument.size()  != 0) throw new GcqsQuerySystemException(1L,
                                                                          "Invalid number of arguments");


      Vector vResultSetQuery= new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DEGE_CONFIG_CAMPOS");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(Exception ex){
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
