/*
 * Runs one query that finds the risk checks tied to instruction documents. The rows must be
 * active, of the listed types and on one element. The list lengths vary, so the SQL is built per
 * call with one placeholder per list item. Argument handling moves into prepare, which checks the
 * single block and casts its three values. It then builds the IN lists and binds every parameter,
 * so executeQuerys only runs the statement. Connection and statement lifecycle follow the usual
 * pattern: execute closes before preparing, and setConnection makes the caller own the connection.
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

public class CENOPE_MET_PTCC_GET_RIESGOS_ASOC_INSTR implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once setConnection sets this, the pool is never used again for this instance.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;

  // Class pool object
  private Pool refPool = Pool.getInstance();

  // Connections
  private Connection conndbcenope = null;

  public void init(String strMethod,
                   Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,
                   String strLanguage,
                   String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // Frees the pool connection first, because closeConnections stops touching conndbcenope once
      // bSetConnection is true.
      this.closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_PTCC_GET_RIESGOS_ASOC_INSTR"))
    {
      // Only meaningful after execute succeeded; vResultSet holds one [name, ResultSet] pair.
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }
    else
    {
      throw new NameNotFoundException(13L, strQueryName);
    }
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement closes its ResultSet too, per JDBC, before a new one is
      // prepared.
      this.closeStatements();
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod,
                         Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,
                         Vector vArgumentsParam,
                         int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Releases the old statement and pool connection before preparing. prepare binds the
      // new argument vector, assigned before it.
      this.closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    this.strError = new String();

    boolean bError = false;
    try
    {
      if(this.ps != null)
      {
        this.ps.close();
      }
    }
    catch(SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() +
                       ", Error code=" + sqlex.getErrorCode() +
                       ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    this.ps = null;

    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
    {
      throw new SQLException(this.strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // One query, so exactly one argument block; the connection is opened only after this check
    // passes.
    if(this.vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if(!this.openConnections())
    {
      throw new SQLException(this.strError);
    }

    // By this point the connection is already open, so a failure below still leaves it held until
    // the next closeStatements or setConnection frees it.
    Vector vQueryArgument = (Vector)this.vArguments.get(0);
    if(vQueryArgument.size() != 3)
    {
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }

    // Records which kind of value is being cast, so a ClassCastException can be reported as code
    // 11 (array expected) or 12 (primitive expected).
    boolean bArrayExpected = false;
    try
    {
      bArrayExpected = true;
      String[] aDocums = (String[])vQueryArgument.get(0);
      // An empty list would produce "IN( )", which is not valid SQL, so both arrays are rejected
      // with code 19 before any SQL is built.
      if(aDocums.length == 0)
      {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed"); // Empty arrays not allowed error
      }
      bArrayExpected = true;
      String[] aTipos = (String[])vQueryArgument.get(1);
      if(aTipos.length == 0)
      {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed"); // Empty arrays not allowed error
      }
      bArrayExpected = false;
      String strIdSecElem = (String)vQueryArgument.get(2);

      // Query: CENOPE_QRY_PTCC_GET_RIESGOS_ASOC_INSTR
      this.ps = this.conndbcenope.prepareStatement("SELECT   CENOPE_PTCC_CM_INSTR_RIESGO.ID_DOCUM, CENOPE_PTCC_CM_INSTR_RIESGO.ID_CHECK_RIESGOS, TIPO   FROM CENOPE_PTCC_CHKS_RIESGOS , CENOPE_PTCC_CM_INSTR_RIESGO   WHERE   CHKS_RIESGOS = ID_CHECK_RIESGOS   AND ID_DOCUM IN("
        + placeholders(aDocums.length) + " )   AND CENOPE_PTCC_CHKS_RIESGOS.ACTIVO = 1   AND CENOPE_PTCC_CHKS_RIESGOS.TIPO IN("
        + placeholders(aTipos.length) + " )   AND CENOPE_PTCC_CHKS_RIESGOS.ID_SEC_ELEM = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Parameters are numbered in SQL order: documents first, then types, then the element. With
      // 2 documents and 3 types the IN lists read "?, ?" and "?, ?, ?", and the element id binds
      // at position 6.
      this.ps.setMaxRows(0);
      int nParam = 1;
      for(int i = 0; i < aDocums.length; i++)
      {
        this.ps.setString(nParam++, aDocums[i]);
      }
      for(int i = 0; i < aTipos.length; i++)
      {
        this.ps.setString(nParam++, aTipos[i]);
      }
      // nParam already points one past the last type, so no further increment is needed; the
      // element id is bound as a string, not a number.
      this.ps.setString(nParam, strIdSecElem);
    }
    catch(ClassCastException ex)
    {
      throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
                                         (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
  }

  /**
   * Builds a comma-separated list such as "?, ?, ?" for 3; for 0 it returns an empty string, which
   * the empty-array checks keep from reaching the SQL.
   */
  private static String placeholders(int nCount)
  {
    StringBuffer sb = new StringBuffer();
    for(int i = 0; i < nCount; i++)
    {
      sb.append(i == 0 ? "?" : ", ?");
    }
    return sb.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    this.strError = new String();
    if(!this.bSetConnection)
    {
      try
      {
        // Open connection for database dbcenope
        if(this.conndbcenope == null)
        {
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_RIESGOS_ASOC_INSTR");
        }
      }
      catch(Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;

    this.strError = new String();
    if(!this.bSetConnection)
    {
      try
      {
        // Close connection for database dbcenope
        if(this.conndbcenope != null)
        {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_RIESGOS_ASOC_INSTR", this.conndbcenope);
        }
      }
      catch(Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so openConnections will request a new pool connection.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      //*************************************
      // Querys: CENOPE_QRY_PTCC_GET_RIESGOS_ASOC_INSTR
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_RIESGOS_ASOC_INSTR");
      // All parameters were bound in prepare, so this only runs the query and stores the pair; any
      // SQL error is wrapped with code -1, anything else with -2.
      vResultSetQuery.add(1, this.ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      this.vResultSet = vResultSetAux;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }
}
