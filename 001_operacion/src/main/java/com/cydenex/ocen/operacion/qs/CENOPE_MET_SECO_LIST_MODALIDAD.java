/*
 * Runs one fixed, read-only query that lists modality codes and short descriptions from
 * CENBDT_TABLA under table id O15. It keeps rows with no language or the caller's language,
 * ordered by description. A caller runs init, optionally setConnection, then execute. Each execute
 * first closes the previous statement and releases a pooled connection, then prepare opens a
 * connection and builds ps0, and executeQuerys runs it and stores the result set. That ResultSet
 * stays tied to ps0 and the connection until the next closeStatements, so it must be read through
 * getResultSet or getResults before executing again.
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

public class CENOPE_MET_SECO_LIST_MODALIDAD implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once a caller supplied the connection; from then on openConnections and closeConnections
   * leave conndbcenope alone, so the pool never gets or frees it.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    this.strMethodName = strMethod;
    // Upper-cased once here and bound as the query's only parameter; the argument-taking execute
    // overloads don't set it, so init must still run first.
    this.strLanguageUser = strLanguage.toUpperCase();
    this.vArguments = vArgumentValues;
  }
  
  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Any pooled connection held so far is returned before it is replaced, because
      // closeConnections only frees while bSetConnection is still false.
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }
  
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry for the single query; 0 matches setMaxRows(0) in prepare, which JDBC treats as no
    // row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_SECO_LIST_MODALIDAD")) {
      // Valid only after a successful execute: vResultSet holds one entry, itself a pair of query
      // name and ResultSet, so index 1 is the result set.
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }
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
    catch (GcqsQuerySystemException ex)
    {
      // Codes such as 6 or 1 from prepare and executeQuerys pass through unchanged; only raw SQL
      // errors are wrapped with code -1.
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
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
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
  
  public Vector getResults()
  {
    return this.vResultSet;
  }
  
  public void closeStatements()
    throws SQLException
  {
    this.strError = new String();
    boolean bError = false;
    try
    {
      if (this.ps0 != null) {
        this.ps0.close();
      }
    }
    catch (SQLException sqlex)
    {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    this.ps0 = null;
    // closeConnections resets strError, so the statement's message is saved first and put back in
    // front of any connection message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk)) {
      throw new SQLException(this.strError);
    }
  }
  
  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // vArguments must hold exactly one argument block, one per query this class runs.
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(this.strError);
    }
    String sQueryToken0 = "SELECT   COD AS COD_MODALIDAD,     DES AS DES_CORT_MODALIDAD   FROM CENBDT_TABLA WHERE IDTAB = 'O15' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)  ORDER BY DES_CORT_MODALIDAD";
    this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    this.ps0.setString(1, this.strLanguageUser);
    this.ps0.setMaxRows(0);
  }
  
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // An empty pattern would match at every index without advancing startIdx and loop forever, so
    // the input is returned as is. Example: replaceLanguage("a'b", "'", "''") copies a, appends
    // two quotes, resumes after the quote and yields a''b.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }
  
  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    if (!this.bSetConnection) {
      try
      {
        if (this.conndbcenope == null) {
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_SECO_LIST_MODALIDAD");
        }
      }
      catch (Exception excp)
      {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
    }
    return bOk;
  }
  
  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    if (!this.bSetConnection) {
      try
      {
        if (this.conndbcenope != null) {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_LIST_MODALIDAD", this.conndbcenope);
        }
      }
      catch (Exception excp)
      {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // Cleared even when freeing failed, so a later openConnections asks the pool for a fresh
      // connection.
      this.conndbcenope = null;
    }
    return bOk;
  }
  
  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      // The single block must be empty since the language is the only parameter; this is checked
      // after prepare, so on failure ps0 and the connection stay held until the next
      // closeStatements.
      if (vQueryArgument.size() != 0) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      Vector vResultSetQuery = new Vector(2);
      
      vResultSetQuery.add(0, "CENOPE_QRY_SECO_LIST_MODALIDAD");
      
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      
      this.vResultSet = vResultSetAux;
      
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
