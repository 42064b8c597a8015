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
 * Query method with the name CENOPE_MET_RELA_LIST_COMUNIC_DG.
 **************************************************************************************************/
 
public class CENOPE_MET_RELA_LIST_COMUNIC_DG implements IExecutorMethod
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

  public CENOPE_MET_RELA_LIST_COMUNIC_DG()
  {
  }

  /**
   * A null strLanguage throws here. The upper-cased value is bound in prepare as the first
   * placeholder.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null connection is ignored. Any pooled connection is returned first. Once set,
    // bSetConnection stops this object from getting or freeing connections through the pool.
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
   * Call only after a successful execute; until then vResultSet is null.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_RELA_LIST_COMUNIC_DG"))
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
    // Codes from GcqsQuerySystemException are kept. A JDBC error while preparing becomes code -1.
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
      // Closes the old statement and returns a pooled connection before prepare reopens one.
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
    // Exactly one argument block is required, matching the single query.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) throw new SQLException(strError);

    // Only the language is bound in prepare. FLG_DESPACHO, the second placeholder, waits for
    // executeQuerys.
    String sQueryToken0 = "SELECT   ID_COMUNIC_TYPE,   CENBDT_TRASLATE_TEXT (DESCRIPCION, ?) as DESCRIPCION,   ID_SECUENCIAL_ELEMENTO,   COD_TIPO_COMUNIC   FROM   CENOPE_RELA_COMUNIC_TYPE   WHERE   FLG_DESPACHO = ?";

    // Prepare every query statement with its arguments block
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
            ResultSet.CONCUR_READ_ONLY);
    ps0.setString(1, strLanguageUser);
    // Zero lifts the JDBC row limit.
    ps0.setMaxRows(0);


  }

  public static String replaceLanguage(
      String aInput, String aOldPattern, String aNewPattern) {
    // indexOf with an empty pattern never advances, so the input is returned as is.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    // startIdx – slides our starting point within the string.
    int startIdx = 0;
    // idxOld – gives the index of the next occurrence of the old string.
    int idxOld = 0;
    // Matches do not overlap: ("aaa", "aa", "x") yields "xa".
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
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_COMUNIC_DG");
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
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_LIST_COMUNIC_DG", conndbcenope);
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
      Vector vQueryArgument = (Vector)vArguments.get(0);

      // The block must carry exactly one value. This is checked only after the statement is
      // already prepared.
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The argument is parsed as a double and truncated, so "1.9" binds 1 and "-1.9" binds -1. A
      // non-numeric, null or non-String value ends as code -2.
      ps0.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = new Vector(2);

      // Current query name and its resultset
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_LIST_COMUNIC_DG");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Set only once the query has run, so a failure keeps the previous results. The ResultSet
      // stays open for the caller.
      vResultSet = vResultSetAux;
      
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      // Caught ahead of Exception so code 1 from the size check is not rewrapped as -2.
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }

}
