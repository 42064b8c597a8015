/*
 * Runs one fixed read-only query on the "dbcenope" connection that returns each state id with its
 * description translated into the caller's language, and hands out the open ResultSet by query
 * name. init stores the method name, the argument vector and an upper-cased language code; every
 * execute closes the previous statement and pooled connection, prepare checks the argument shape,
 * gets a connection and builds the SQL, and executeQuerys runs it and stores the result. A
 * connection passed to setConnection replaces the pool for good and is never freed here.
 * getResultSet and getResults need a successful execute first.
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

public class CENOPE_MET_COTA_ESTADOS
    implements IExecutorMethod
{
  /**
   * Filled by closeStatements, openConnections and closeConnections, each of which resets it
   * first, so it only holds the latest failure text.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set once setConnection gets a non-null connection and never cleared, so from then on
   * openConnections and closeConnections leave the connection alone.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  public CENOPE_MET_COTA_ESTADOS()
  {
  }

  public void init(String strMethod
                   , Vector vArgumentValues
                   , long lUserId
                   , String strUserName
                   , long lProfileId
                   , String strLanguage
                   , String strCountry
                   )
  {
    strMethodName = strMethod;
    // The code is spliced into a quoted SQL literal by replaceLanguage, so each single quote is
    // doubled to stay one quote character there; "es" becomes "ES".
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn != null){
      // Runs before the flag is set, so a pooled connection held from an earlier execute goes back
      // to the pool instead of being overwritten.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Always a single 0; prepare likewise calls setMaxRows(0), which JDBC treats as no row limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Only CENOPE_QRY_COTA_ESTADOS is known; the ResultSet sits at index 1 of the one entry
    // executeQuerys builds. Before any successful execute vResultSet is null and this throws
    // NullPointerException.
    if(strQueryName.equals("CENOPE_QRY_COTA_ESTADOS"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement also closes its ResultSet and, for a pooled connection, frees
      // it, so results from an earlier call are gone after this.
      closeStatements();
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // The new method name and arguments are stored only after closing succeeds; if closing
      // throws, the old ones stay.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * The statement error is saved in strStmtError because closeConnections resets strError; both
   * parts end up in the one SQLException. ps0 is cleared even when close fails.
   */
  public void closeStatements() throws java.sql.SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if(ps0 != null) ps0.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is needed, one per query; its contents are checked in
    // executeQuerys.
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    if(!openConnections())
      throw new SQLException(strError);

    String sQueryToken0 = "SELECT ID_COTA_ESTADOS, CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N')DES_ESTADO   FROM CENOPE_COTA_ESTADOS";
    // With "ES" the call becomes CENBDT_TRASLATE_TEXT(DES_ESTADO, 'ES').
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

/**
 * Copies the text between matches and appends the new pattern, resuming after each match, so
 * replacements are never rescanned; ("aXbX", "X", "Y") gives "aYbY". An empty pattern would never
 * advance, hence the early return.
 */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    if ( aOldPattern.equals("") ) {
      return aInput;
    }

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

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try
      {
        // A pooled connection is taken only when none is held; a failure becomes false plus a
        // message, which prepare turns into SQLException.
        if(conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COTA_ESTADOS");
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
        if(conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_COTA_ESTADOS", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so the next openConnections asks the pool again.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      int index = 0;


      Vector vQueryArgument = (Vector)vArguments.get(index);
      // This query has no parameters, so its block must be empty.
      if(vQueryArgument.size() != 0)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_COTA_ESTADOS");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);


      // Replaced only after the query runs; on any failure the earlier vector stays.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      // Anything else, such as a ClassCastException from a block that is not a Vector, becomes
      // code -2.
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }

}
