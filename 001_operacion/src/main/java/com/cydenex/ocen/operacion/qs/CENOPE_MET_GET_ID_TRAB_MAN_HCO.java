/*
 * Runs one SQL lookup against the pooled "dbcenope" database: given a history id, it returns the
 * ID_TRAB_MANT of that CENOPE_TRAB_MANT_HCO row and a 1/0 flag saying whether it is the newest
 * history row for that ID_TRAB_MANT. Each execute call closes any earlier statement and
 * connection, prepares the query, binds the single argument and stores the open ResultSet under
 * the query name. The connection comes from the pool unless the caller supplies one through
 * setConnection. The connection and statement stay open after execute so the ResultSet can be
 * read, and they are released by the next closeStatements call.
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

public class CENOPE_MET_GET_ID_TRAB_MAN_HCO implements IExecutorMethod {

  /**
   * Holds the text of the latest failure. openConnections, closeConnections and closeStatements
   * each reset it, and it becomes the message of the SQLException that is thrown.
   */
  private String            strError = null;
  private String            strMethodName = null;
  private Vector            vArguments = null;
  private Vector            vResultSet = null;
  /**
   * Once true, openConnections and closeConnections leave the pool alone and the caller owns the
   * connection. Nothing here sets it back to false.
   */
  private boolean           bSetConnection = false;
  //Language Of User
  private String            strLanguageUser = null;
  
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   * strLanguage must be non-null because it is upper-cased here. Its only use is replacing the
   * LAN_i18N placeholder in prepare.
   */
  public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {

    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection ( Connection conn ) {

    // A null connection is ignored. Otherwise any pooled connection is returned first, while
    // bSetConnection is still false, so it is not leaked when replaced.
    if ( conn != null ) {

      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * A single 0 entry for the single query matches ps.setMaxRows(0), which JDBC treats as no row
   * limit.
   */
  public Vector getMaxNumberOfRecords () {

    Vector vMaxNumberOfRecords = new Vector( 1 );

    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );

    return vMaxNumberOfRecords;
  }

  /**
   * Works only after a successful execute. Before that, vResultSet is null and this throws
   * NullPointerException.
   */
  public ResultSet getResultSet ( String strQueryName )
                                  throws NameNotFoundException {


    if (strQueryName.equals("CENOPE_QRY_GET_ID_TRAB_MAN_HCO")) {

    	return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }
    else 
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute ()
                         throws GcqsQuerySystemException {

    return execute ( ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * closeStatements runs first, so a re-run releases the previous statement and pooled connection
   * before prepare takes a new one.
   */
  public boolean execute (int nBrowseMode)
                         throws GcqsQuerySystemException {

    try {
      
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString() );
    }
  }

  public boolean execute ( String strMethod, Vector vArgumentsParam )
                         throws GcqsQuerySystemException {

    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * The new arguments are stored before prepare, which checks that there is exactly one argument
   * block.
   */
  public boolean execute ( String strMethod, Vector vArgumentsParam, int nBrowseMode )
                         throws GcqsQuerySystemException {

    try {

      closeStatements();
      //Set Parameters
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString() );
    }
  }

  public Vector getResults () {

    return vResultSet;
  }



  public void closeStatements ()
                               throws SQLException {

    strError = new String();

    boolean bError = false;

    try {

      if (ps != null) ps.close();
    }
    catch (SQLException sqlex) {

      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
      bError = true;
    }

    //Free Memory
    ps = null;

    // closeConnections resets strError, so the statement error is saved here and prepended
    // afterwards. Both messages then reach the exception.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk ) {

      throw new SQLException(strError);
    }
  }

  private void prepare (int nBrowseMode)
                        throws SQLException, GcqsQuerySystemException {
	  
    // One block of arguments per query. This executor has one query, so exactly one block is
    // expected.
    if (vArguments.size() != 1 )
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    if ( !openConnections() )
      throw new SQLException(strError);
    
    // Both placeholders take the same history id. DECODE returns 1 when the id equals the largest
    // ID_TRAB_MANT_HCO sharing its ID_TRAB_MANT, otherwise 0. For example, with history ids 5, 7
    // and 9, argument 9 gives ULTIMO_HCO 1 and argument 7 gives 0.
    String sQuery = "SELECT ID_TRAB_MANT,   DECODE(? , (SELECT MAX(HCO.ID_TRAB_MANT_HCO) FROM CENOPE_TRAB_MANT_HCO HCO WHERE HCO.ID_TRAB_MANT =    CENOPE_TRAB_MANT_HCO.ID_TRAB_MANT), 1, 0) AS ULTIMO_HCO   FROM CENOPE_TRAB_MANT_HCO WHERE ID_TRAB_MANT_HCO = ?";
                    
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
    ps = conndbcenope.prepareStatement ( sQuery, nBrowseMode , ResultSet.CONCUR_READ_ONLY);

    ps.setMaxRows(0);
  }
 
  /**
   * Replaces each non-overlapping occurrence from left to right. For example, "x LAN_i18N y" with
   * "ES" becomes "x ES y". An empty pattern returns the input at once, because indexOf("") always
   * matches and the loop would never end.
   */
  public static String replaceLanguage (String aInput,  String aOldPattern, String aNewPattern) {
      
          if (aOldPattern.equals("")) return aInput;
         
          StringBuffer result = new StringBuffer();
         
          int startIdx = 0;
          int idxOld = 0;
         
          while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
           
              result.append(aInput.substring(startIdx, idxOld));
              result.append(aNewPattern);
      
              startIdx = idxOld + aOldPattern.length();
          }
      
          result.append(aInput.substring(startIdx));
          return result.toString();
      }

  private boolean openConnections () {

    boolean bOk = true;

    strError = new String();

    if (!bSetConnection) {

      try {
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ID_TRAB_MAN_HCO");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections () {

    boolean bOk = true;

    strError = new String();

    if  (!bSetConnection) {

      try {
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ID_TRAB_MAN_HCO", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
      // Cleared even when freeing fails, so the next openConnections fetches a fresh connection.
      conndbcenope = null;
    }
    return bOk;
  }


  private boolean executeQuerys ()
                                 throws GcqsQuerySystemException  {

    try {

      Vector vResultSetAux = new Vector( 1 );
      Vector vQueryArgument;
      Vector vResultSetQuery;


      //Query 1
      vQueryArgument = (Vector) vArguments.get( 0 );

      if (vQueryArgument.size() != 1) 
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");

      // The argument string is parsed as a Double and truncated, so "42.9" binds 42. A non-numeric
      // string raises NumberFormatException, which is reported as code -2.
      ps.setLong( 1, new Double((String) vQueryArgument.get(0)).longValue() );
      ps.setLong( 2, new Double((String) vQueryArgument.get(0)).longValue() );

      vResultSetQuery = new Vector( 2 );
      // getResultSet looks for this name at index 0 and the ResultSet at index 1.
      vResultSetQuery.add( 0, "CENOPE_QRY_GET_ID_TRAB_MAN_HCO" );
      vResultSetQuery.add( 1, ps.executeQuery() );

      vResultSetAux.add( 0, vResultSetQuery );


      vResultSet = vResultSetAux;

    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString() );
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2,ex.toString() );
    }

    return true;
  }
}
