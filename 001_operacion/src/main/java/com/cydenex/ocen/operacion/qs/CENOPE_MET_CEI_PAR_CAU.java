/*
 * Runs one filtered select over CENOPE_CEI_PAR_CAU, with DES_PAR_CLA filled by
 * CENBDT_TRASLATE_VIEWID in the caller's upper-cased language. Each execute closes the previous
 * statement and pooled connection. prepare then validates the eight arguments, expands the IN list
 * to the array length and binds every placeholder. Finally executeQuerys just runs the statement
 * and stores its ResultSet under the query name. Connections come from the pool under dbcenope
 * unless setConnection supplied one.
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

public class CENOPE_MET_CEI_PAR_CAU implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;

  /**
   * Only init sets this, and it is bound as the language for CENBDT_TRASLATE_VIEWID, so init must
   * run before execute.
   */
  private String strLanguageUser = null;

  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope= null;


  public void init(
    String strMethod,
    Vector vArgumentValues,
    long lUserId,
    String strUserName,
    long lProfileId,
    String strLanguage,
    String strCountry
  ) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  } /* init */

  /**
   * A held pooled connection is freed before the supplied one is adopted; after that the pool is
   * not used.
   */
  public void setConnection(Connection conn) {
    if (conn!=null) {
      this.closeConnections();
      conndbcenope= conn;
      bSetConnection= true;
    }
  } //setConnection


  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  } /* getMaxNumberOfRecords */

  /**
   * Valid only after a successful execute; any other name gives code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    /* __QUERYS_SECTION_BEGIN__ */
    if (strQueryName.equals("CENOPE_QRY_CEI_PAR_CAU")) {
    	Vector resVector= (Vector) vResultSet.get(0);
      return (ResultSet) resVector.get(1);
    }
    /* __QUERYS_SECTION_END__ */
    else {
      throw new NameNotFoundException(13L, strQueryName);
    }
  } /* getResultSet */

  public boolean execute() throws GcqsQuerySystemException {
    return (execute(java.sql.ResultSet.TYPE_FORWARD_ONLY));
  } /* execute */

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return (executeQuerys());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  } /* execute */

  public boolean execute(
    String strMethod,
    Vector vArgumentsParam
  ) throws GcqsQuerySystemException {
    return (execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY));
  } /* execute */

  public boolean execute(
    String strMethod,
    Vector vArgumentsParam,
    int nBrowseMode
  ) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return (executeQuerys());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  } /* execute */

  public Vector getResults() {
    return (vResultSet);
  } //getResults

  /**
   * Closes the statement and its previous ResultSet, then frees a pooled connection. The statement
   * text is saved because closeConnections resets strError. One SQLException with both texts is
   * thrown only after both steps ran.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    /* __QUERYS_SECTION_BEGIN__ */
    try {
      if (ps != null) {
        ps.close();
      }
    } catch( SQLException sqlex ) {
      strError += "Msg="+ sqlex.getMessage() +", Error code="+ sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    /* __QUERYS_SECTION_END__ */

    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if((bError) || (!bConnOk))
      throw new SQLException(strError);
  } /* closeStatements */

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
 // Exactly one argument block; otherwise code 6.
 if (vArguments.size ()!=1)
      throw new GcqsQuerySystemException(6L,
       "Arguments blocks and number queries do not match");

    if (!this.openConnections())
      throw new SQLException(strError);

    /* __QUERYS_SECTION_BEGIN__ */
         String sQuery = 
			/* __QUERY_START__ CENOPE_QRY_CEI_PAR_CAU */
		"SELECT ID_PAR_CAU,   "+
		"\t COD_PAR_CAU,   "+
		"\t DES_PAR_CAU,   "+
		"\t COD_PAR_CLA,    "+
		"CENBDT_TRASLATE_VIEWID('O72', 'DES', COD_PAR_CLA , ?) AS DES_PAR_CLA,   "+
		"\t COD_TIP_GRU ,   "+
		"\t OPTIMIST_LOCK   "+
		"FROM CENOPE_CEI_PAR_CAU   "+
		"WHERE (   "+
		"\t ( 1 = ? AND COD_PAR_CLA IN ( ? ) )   "+
		"\t OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL )   "+
		"\t OR ( 1 = ? AND COD_PAR_CLA IS NULL )   "+
		"\t )    "+
		"\t AND   "+
		"\t (   "+
		"\t ( 1 = ? AND COD_TIP_GRU = ? )   "+
		"\t OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL )   "+
		"\t OR ( 1 = ? AND COD_TIP_GRU IS NULL )   "+
		"\t )   "+
		"\t AND   "+
		"\t ( 0 = ? OR UPPER ( COD_PAR_CAU ) LIKE '%' || UPPER ( ? ) || '%' )";

			/* __QUERY_END__CENOPE_QRY_CEI_PAR_CAU */

    Vector vQueryArgument = (Vector)vArguments.get(0);
    // Index 0 must be a String array of COD_PAR_CLA values and the other seven Strings; a wrong
    // count gives code 1.
    if (vQueryArgument.size() !=8)
        throw new GcqsQuerySystemException(
          1L,
          "Invalid number of arguments"
        );

    // Set before each cast so a ClassCastException maps to code 11 for the array at index 0 and
    // code 12 for a String value.
    boolean bArrayExpected = false;

    try {
      bArrayExpected = false;
      String sArg1 = (String) vQueryArgument.get(1);
      bArrayExpected = true;
      String[] aArg0 = (String[]) vQueryArgument.get(0);
      // Zero elements would leave IN ( ) without a placeholder, which is invalid SQL; this code 19
      // is not a ClassCastException and passes straight out.
      if (aArg0.length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      bArrayExpected = false;
      String sArg2 = (String) vQueryArgument.get(2);
      String sArg4 = (String) vQueryArgument.get(4);
      String sArg3 = (String) vQueryArgument.get(3);
      String sArg5 = (String) vQueryArgument.get(5);
      String sArg6 = (String) vQueryArgument.get(6);
      String sArg7 = (String) vQueryArgument.get(7);

      // One placeholder per element, so three elements give "?, ?, ?".
      StringBuffer sbInList = new StringBuffer("?");
      for (int i = 1; i < aArg0.length; i++) {
        sbInList.append(", ?");
      }
      // The pattern must match the query text exactly, spaces included; otherwise no expansion
      // happens and the bind loop sets more parameters than the statement has.
      sQuery = replaceLanguage(sQuery, "COD_PAR_CLA IN ( ? )", "COD_PAR_CLA IN ( " + sbInList.toString() + " )");

      ps= this.conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps.setMaxRows(0);

      // Binds follow the placeholders in order. sArg1 "1" keeps classes in the array and "0" keeps
      // any non-null class. sArg2 "1" also keeps a null class. sArg4, sArg3 and sArg5 do the same
      // for COD_TIP_GRU with one value. sArg6 "0" drops the text filter; otherwise COD_PAR_CAU
      // must contain sArg7, ignoring case. Example: ["A","B"],"1","0","X","1","0","0","" gives
      // class A or B and group X.
      int nIdx = 1;
      ps.setString(nIdx++, this.strLanguageUser);
      ps.setString(nIdx++, sArg1);
      for (int i = 0; i < aArg0.length; i++) {
        ps.setString(nIdx++, aArg0[i]);
      }
      ps.setString(nIdx++, sArg1);
      ps.setString(nIdx++, sArg2);
      ps.setString(nIdx++, sArg4);
      ps.setString(nIdx++, sArg3);
      ps.setString(nIdx++, sArg4);
      ps.setString(nIdx++, sArg5);
      ps.setString(nIdx++, sArg6);
      ps.setString(nIdx++, sArg7);
    }
    catch (java.lang.ClassCastException ex) {
      throw new GcqsQuerySystemException(
        bArrayExpected? 11L:
                         12L,
        (bArrayExpected? "An array value": "A primitive value") + " was expected"
      );
    }

    /* __QUERYS_SECTION_END__ */
  } /* prepare */

  /**
   * Replaces each non-overlapping match left to right, so ("a?b?", "?", "X") gives "aXbX"; an
   * empty pattern is returned unchanged because indexOf would match at startIdx forever.
   */
  public static String replaceLanguage ( String aInput, String aOldPattern , String aNewPattern){
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer  result = new StringBuffer();
    int           startIdx = 0;
    int           idxOld = 0;

    while ( (idxOld = aInput.indexOf(aOldPattern,startIdx) ) >= 0 ){
      // grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      // add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );
      // reset the startIdx to just after the current match, to see if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    // Copies the tail after the last match, or the whole input when nothing matched.
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }  /* replaceLanguage */

  /**
   * Uses the pool only when no connection was supplied or is held; failure returns false with
   * strError set.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){

      /* __CONNECTIONS_SECTION_BEGIN__ */
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_CAU");
      }
      catch (Exception excp) {
        strError += "Msg="+ excp.getMessage() +"\r\n";
        bOk = false;
      }
      /* __CONNECTIONS_SECTION_END__ */
    }
    return (bOk);
  } /* openConnections */

  /**
   * Frees a pooled connection and clears the field even on failure; a supplied one is untouched.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){

      /* __CONNECTIONS_SECTION_BEGIN__ */
      try {
           if(conndbcenope != null)
             refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_CAU", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg="+ excp.getMessage() +"\r\n";
        bOk = false;
      }
      conndbcenope = null;
      /* __CONNECTIONS_SECTION_END__ */

    }
    return (bOk);
  } /* closeConnections */

  /**
   * Binding already happened in prepare, so this only runs ps and stores name and ResultSet in the
   * layout getResultSet reads.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector (1);
      /* __QUERYS_SECTION_BEGIN__ */




      Vector vResultSetQuery = null;




      vResultSetQuery = new Vector (2);
      vResultSetQuery.add(0,"CENOPE_QRY_CEI_PAR_CAU");
      vResultSetQuery.add(1, ps.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);


/* __QUERYS_SECTION_END__ */
      vResultSet = vResultSetAux;
      return (true);
    }
    catch (java.sql.SQLException sqlex) {
      // Driver errors become code -1, other failures -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  } /* executeQuerys */

} /* class CENOPE_MET_CEI_PAR_CAU */
