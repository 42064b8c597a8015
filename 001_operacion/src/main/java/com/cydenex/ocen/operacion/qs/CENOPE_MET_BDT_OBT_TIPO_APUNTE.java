/*
 * Fetches a short and a long description for one code through a database function, for the
 * language given at init, and exposes the ResultSet through IExecutorMethod. init upper-cases the
 * language once, and prepare writes it into the SQL text with replaceLanguage before preparing.
 * The code itself is bound as a parameter in executeQuerys. Each execute closes the earlier
 * statement and frees any pooled connection before preparing again, and the new connection and
 * statement stay open until the next closeStatements so the caller can read the row.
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



public class CENOPE_MET_BDT_OBT_TIPO_APUNTE implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  
  /**
   * Upper-cased copy of the init language that every prepare reads, so init must run before
   * execute; a null language makes init throw NullPointerException.
   */
  private String strLanguageUser = null;

  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();  
    vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. Any pooled connection is returned before the caller's connection
   * replaces it, and the pool is not used again for this object.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Valid only after a successful execute; the stored layout is [[queryName, ResultSet]], and
    // any other name gives error 13.
    if (strQueryName.equals("CENOPE_QRY_BDT_OBT_TIPO_APUNTE")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the old statement also closes its ResultSet, so earlier results cannot be read
      // once execute runs again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * The statement is dropped and the connection released before any failure is thrown, and the
   * message joins both errors, statement first.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps != null) {
        ps.close();
      }
    }
    catch(SQLException sqlex) {
       strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    ps = null;
    // closeConnections overwrites strError, so the statement part is kept here and prefixed back.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is allowed, one for the single query; any other count gives error
    // 6 before a connection is opened.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    
    if (!openConnections()) throw new SQLException(strError);

    // Selecting from DUAL yields one row with two columns. Both columns call the same database
    // function with the same bound code and differ only in its second argument.
    String sQuery = "SELECT (CENBDT_TRASLATE_VIEWID('O01', 'DES' , ? , 'LAN_i18N')) AS DES_CORT_APUNTE , " +
    "   (CENBDT_TRASLATE_VIEWID('O01', 'DES_LARGA' , ? , 'LAN_i18N')) AS DES_LARG_APUNTE " +
    "  FROM DUAL";
    
    // the language is inlined as an SQL string literal
    sQuery=replaceLanguage(sQuery,"LAN_i18N",strLanguageUser.replace("'", "''"));
    ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // With 0, JDBC applies no row limit.
    ps.setMaxRows(0);
  }

  /**
   * Replaces every occurrence of aOldPattern, scanning left to right without rescanning inserted
   * text. For example, "x 'LAN_i18N'" with "ES" becomes "x 'ES'", and text with no match comes
   * back unchanged.
   */
  public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
	    // An empty pattern would match at every index without moving startIdx forward, so the
	    // input is returned as is to keep the loop finite.
	    if ( aOldPattern.equals("") ) {
	      return aInput;
	    }
	    
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	    	result.append(aInput.substring(startIdx, idxOld));
	    	result.append( aNewPattern );

	    	// Resume after the matched text, so a replacement that contains the pattern is not
	    	// matched again.
	    	startIdx = idxOld + aOldPattern.length(); 
	    }
    // Append the tail after the last match, or the whole input when there was no match.
    result.append(aInput.substring(startIdx));
    return result.toString();
  }
  
  
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try {
        // A connection already held is reused instead of asking the pool again.
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDT_OBT_TIPO_APUNTE");
        }
      } catch (Exception excp) {
        strError+="Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
  

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_BDT_OBT_TIPO_APUNTE", conndbcenope);
        }
      }
      catch (Exception excp) {
    	  strError+="Msg="+excp.getMessage()+"\r\n";
          bOk = false;
      }
      // Cleared even when freeing failed, so the next open asks the pool for a new connection.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // The block must carry exactly one code, otherwise error 1. A value that is not a String
      // fails the cast and comes out as error -2.
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }

      // both translations use the same code
      ps.setString(1,(String)vQueryArgument.get(0));
      ps.setString(2,(String)vQueryArgument.get(0));

    
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_BDT_OBT_TIPO_APUNTE");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Published only after executeQuery succeeds, so a failure leaves vResultSet unchanged.
      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
