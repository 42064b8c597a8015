/*
 * Runs one parameterised search over CENBDE_ELEMENTOS and hands back the open ResultSet under the
 * query name CENOPE_QRY_SEARCH_ELEM. Arguments come from init or the two-argument execute. Each
 * execute closes the earlier statement and any pooled connection, prepares the SQL on a pool
 * connection or on one given through setConnection, binds the single argument block and runs it.
 * The result is kept in vResultSet as a one-entry Vector holding a [query name, ResultSet] pair,
 * which getResults and getResultSet read back.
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

public class CENOPE_MET_SEARCH_ELEM implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set once setConnection adopts a caller's connection; after that openConnections and
   * closeConnections leave conndbcenope alone instead of taking it from or returning it to the
   * pool.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_SEARCH_ELEM()
  {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // A connection this object took from the pool is returned first, because once bSetConnection
      // is true closeConnections would no longer free it.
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

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_SEARCH_ELEM"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
      { throw ex; }
    catch(SQLException ex)
      { throw new GcqsQuerySystemException(-1, ex.toString()); }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
      { throw ex; }
    catch(SQLException ex)
      { throw new GcqsQuerySystemException(-1, ex.toString()); }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try { if(ps0 != null) ps0.close(); } catch(SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; if(!bError) bError = true; }

    ps0 = null;

    // closeConnections resets strError, so the statement message is set aside and then put back in
    // front of any connection message before deciding whether to throw.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    if(vArguments.size() != 1)
      { throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); }

    if(!openConnections())
    {
      throw new SQLException(strError);
    }

    // Matches rows whose functional name or code contains the search text, compared upper-cased,
    // and whose ID lies in the tree that CONNECT BY grows from the given root ID through
    // COD_FUNCIONAL_PADRE links, root included; results are sorted by name.
    String sQueryToken0 =
        "SELECT ID_SECUENCIAL_ELEMENTOS, " +
        "   NOM_FUNCIONAL, " +
        "  COD_FUNCIONAL " +
        "   FROM CENBDE_ELEMENTOS " +
        "   WHERE (UPPER(NOM_FUNCIONAL) LIKE '%' || UPPER(? ) || '%' OR UPPER(COD_FUNCIONAL) LIKE '%' || UPPER(? ) || '%') " +
        "   AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS " +
        "   FROM CENBDE_ELEMENTOS " +
        "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
        "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ORDER BY NOM_FUNCIONAL";

    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  public static String replaceLanguage ( String aInput, String aOldPattern, String aNewPattern){
      // An empty pattern returns the input untouched, since indexOf("") matches at startIdx and
      // the loop would never advance. For example, replacing "X" with "ES" in "aXbX" copies "a",
      // appends "ES", then copies "b" and appends "ES", giving "aESbES".
      if ( aOldPattern.equals("") ) {
          return aInput;
      }

      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          result.append( aInput.substring(startIdx, idxOld) );
          result.append( aNewPattern );
          startIdx = idxOld + aOldPattern.length();
        }

      result.append( aInput.substring(startIdx) );
      return result.toString();
    }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SEARCH_ELEM");
      }
      catch(Exception excp)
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
    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_SEARCH_ELEM", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing fails, so the next openConnections asks the pool for a fresh
      // connection.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;
      Vector vResultSetQuery = null;

      vQueryArgument = (Vector)vArguments.get(0);
      if(vQueryArgument.size() != 2)
      {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      ps0.setString(1, (String)vQueryArgument.get(0));
      ps0.setString(2, (String)vQueryArgument.get(0));
      // The root ID arrives as a string and passes through Double, so "15" and "15.0" both bind 15
      // and "15.9" is cut to 15; a non-numeric string raises NumberFormatException, which is
      // reported as code -2.
      ps0.setLong(3, new Double((String) vQueryArgument.get(1)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_SEARCH_ELEM");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Replaced only after the query succeeds; on any exception vResultSet keeps the previous
      // run's result.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
      { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
    catch(GcqsQuerySystemException ex)
      { throw ex; }
    catch(Exception ex)
      { throw new GcqsQuerySystemException(-2, ex.toString()); }
  }

}
