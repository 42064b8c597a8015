/*
 * Lists the distinct names in CENOPE_SECO_SECUENCIAS for a set of associated nodes, optionally
 * narrowed to one sequence type. A caller runs init, optionally setConnection, then execute.
 * Execute closes the previous statement and pooled connection, prepare checks the three arguments
 * and fills a PatternTemplateSQL, and executeQuerys runs the statement. The resulting ResultSet is
 * kept for getResultSet and getResults. Unlike the language-aware lists, init keeps neither user
 * nor language.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_SECO_LIST_NOMBRES_EJ_PL implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }
  
  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Frees a pooled connection while bSetConnection is still false; a caller-given connection
      // is never returned to the pool by this class.
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }
  
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // A single 0 for the single query, the same value prepare passes to setMaxRows, where JDBC
    // reads 0 as no limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_SECO_LIST_NOMBRES_EJ_PL")) {
      // Requires a prior successful execute; vResultSet then holds one pair whose element 1 is the
      // ResultSet.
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
      // Closing first frees the statement and any pooled connection from an earlier call, and
      // prepare opens a new one; a failure here comes back as code -1.
      closeStatements();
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
    // Saved because closeConnections resets strError; the final message lists the statement error
    // before the connection error.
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
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(this.strError);
    }
    Vector vQueryArgument = (Vector)this.vArguments.get(0);
    // Exactly three values: the sequence type, the switch compared in 1 = ?, and a String[] of
    // node codes for the IN list.
    if (vQueryArgument.size() != 3) {
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
    // Set just before each cast so a ClassCastException tells whether a String or a String[] was
    // expected: 12 for the first two values, 11 for the third.
    boolean bArrayExpected = false;
    try
    {
      PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT DISTINCT DES_NOMBRE AS DES_NOMBRE   FROM CENOPE_SECO_SECUENCIAS   WHERE ( COD_TIPO_SECUENCIA = ? OR 1 = ? ) AND COD_NODO_ASOCIADO IN ( ? )");
      bArrayExpected = false;
      ptSQL0.setArgument(0, (String)vQueryArgument.get(0), 0);
      bArrayExpected = false;
      // When this value compares equal to 1 the condition 1 = ? holds for every row and the type
      // filter is bypassed; otherwise only rows whose COD_TIPO_SECUENCIA equals the first value
      // remain.
      ptSQL0.setArgument(1, (String)vQueryArgument.get(1), 1);
      bArrayExpected = true;
      // An empty node array is rejected with code 19 before it is put into the template.
      if (((String[])vQueryArgument.get(2)).length == 0) {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      ptSQL0.setArgumentArray(2, (String[])vQueryArgument.get(2), 0);
      try
      {
        // No parameters are bound on ps0, so every value must already be in the text from
        // getCompleteForm; its NotEnoughArgumentsException is turned into SQLException.
        this.ps0 = this.conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.ps0.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex)
      {
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
  }
  
  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    if (!this.bSetConnection) {
      try
      {
        if (this.conndbcenope == null) {
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_SECO_LIST_NOMBRES_EJ_PL");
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
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_LIST_NOMBRES_EJ_PL", this.conndbcenope);
        }
      }
      catch (Exception excp)
      {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // Cleared even after a failed free, so openConnections later fetches a fresh pooled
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
      Vector vResultSetQuery = new Vector(2);
      
      vResultSetQuery.add(0, "CENOPE_QRY_SECO_LIST_NOMBRES_EJ_PL");
      
      // The ResultSet stays tied to ps0; the next execute or closeStatements closes the statement
      // and, under JDBC, its results.
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      
      this.vResultSet = vResultSetAux;
      
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
