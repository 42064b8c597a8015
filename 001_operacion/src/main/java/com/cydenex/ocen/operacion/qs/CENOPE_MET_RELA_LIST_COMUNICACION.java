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

/**************************************************************************************************
 * Query method with the name CENOPE_MET_RELA_LIST_COMUNICACION.
 **************************************************************************************************/
 
public class CENOPE_MET_RELA_LIST_COMUNICACION implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_RELA_LIST_COMUNICACION()
  {
  }

  /**
   * A null strLanguage throws here. The upper-cased value is bound as the language argument of
   * CENBDT_TRASLATE_TEXT.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null connection is ignored. Any pooled connection is returned first so it is not held.
    // After that, bSetConnection keeps openConnections and closeConnections away from the caller's
    // connection, and nothing resets it.
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, since vResultSet is null before that. The result set
   * sits at index 1 of the first block.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_RELA_LIST_COMUNICACION"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Step methods that overwrite the same ones from the IExecutorMethod interface.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    // GcqsQuerySystemException passes through unchanged so its code survives. A JDBC error from
    // preparing becomes code -1.
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      // Closes the previous statement. Unless the connection came from setConnection, it also
      // returns that connection to the pool before prepare takes one again.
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
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try {
      if (ps0 != null) ps0.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so a later call does not try to close the same statement
    // again.
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(strError);
  }

  /**************************************************************************************************
   * Prepare the statements of the query objects and set certain variables about the JDBC connection
   *
   **************************************************************************************************/
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // One argument block per query, and this method runs a single query.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    // A pool failure surfaces as an SQLException carrying the text collected in strError.
    if (!openConnections()) throw new SQLException(strError);

    // Four placeholders: the user language first, then the three argument strings in block order.
    String sQueryToken0 = "SELECT DISTINCT ID_COMUNIC_TYPE,   CENBDT_TRASLATE_TEXT (DESCRIPCION, ?) as DESCRIPCION    FROM CENOPE_RELA_COMUNIC_TYPE    WHERE    COD_TIPO_COMUNIC = ?    AND ID_SECUENCIAL_ELEMENTO = ?    AND FLG_DESPACHO = ?";

    // Prepare every query statement with its arguments block
    Vector vQueryArgument = (Vector)vArguments.get(0);
    // The block must hold exactly three values, bound to COD_TIPO_COMUNIC, ID_SECUENCIAL_ELEMENTO
    // and FLG_DESPACHO.
    if (vQueryArgument.size() != 3)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    boolean bArrayExpected = false;
    try {
      bArrayExpected = false;
      String strArg0 = (String)vQueryArgument.get(0);
      bArrayExpected = false;
      String strArg1 = (String)vQueryArgument.get(1);
      bArrayExpected = false;
      String strArg2 = (String)vQueryArgument.get(2);

      ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps0.setString(1, strLanguageUser);
      ps0.setString(2, strArg0);
      ps0.setString(3, strArg1);
      ps0.setString(4, strArg2);
      // Zero means no row limit in JDBC.
      ps0.setMaxRows(0);
    }
    catch (ClassCastException ex) {
      // Every argument is cast to String, so a cast failure always yields code 12, "A primitive
      // value was expected".
      throw new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
    }



  }

  /**
   * Replaces each non-overlapping occurrence, scanning left to right. For example, ("a?b?", "?",
   * "ES") gives "aESbES", and ("aaa", "aa", "x") gives "xa".
   */
  public static String replaceLanguage(
      String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern would match at every index without advancing, so the input comes back
    // unchanged.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    // startIdx – slides our starting point within the string.
    int startIdx = 0;
    // idxOld – gives the index of the next occurrence of the old string.
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx) ) >= 0) {
      // Grab the part of the string from the end of the last
      // occurrence to the beginning of the next instance
      result.append(aInput.substring(startIdx,idxOld));
      result.append(aNewPattern);

      // Advance startIdx to the end of the old pattern so that we'll start
      // to search for the next instance after the end of the last one.
      startIdx = idxOld + aOldPattern.length();
    }

    // Wrap everything up by grabbing the last group of chars
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }


  private boolean openConnections()
  {
    // Get the connections with the different datasources
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_COMUNICACION");
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    // Free the connections with the different datasources
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {

      try {
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_LIST_COMUNICACION", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try {
      // Execute every prepared query statement
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);

      // Current query name and its resultset
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_LIST_COMUNICACION");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Replaced only after executeQuery succeeds, so a failure leaves earlier results in place.
      // The open ResultSet is handed to the caller and is not closed here.
      vResultSet = vResultSetAux;
      
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }

}
