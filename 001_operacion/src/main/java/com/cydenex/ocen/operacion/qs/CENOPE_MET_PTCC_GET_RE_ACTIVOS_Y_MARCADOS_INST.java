/*
 * Runs one fixed query that returns risk-check rows stored on exactly one element, with no walk up
 * the element hierarchy. Active rows are always returned; inactive rows are returned only when
 * CENOPE_PTCC_REL_RIESGOS links them to the given work permit. The lifecycle matches the other
 * executors. init or execute(strMethod, ...) sets the single argument block, and execute closes
 * the previous statement and pool connection. It then prepares a new statement and binds two
 * numeric strings in executeQuerys. The resulting ResultSet is stored as the only entry of
 * vResultSet.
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

public class CENOPE_MET_PTCC_GET_RE_ACTIVOS_Y_MARCADOS_INST implements IExecutorMethod
{
  /**
   * Message text rebuilt from scratch by closeStatements, openConnections and closeConnections, so
   * it only describes the latest of these calls.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection; once true the instance never takes or frees a pool connection again.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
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
    // Upper-cased for replaceLanguage; a null language throws NullPointerException.
    this.strLanguageUser = strLanguage.toUpperCase();
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // Hands back any pool connection before the supplied one is stored, since after this line
      // the pool path is skipped.
      this.closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Zero here mirrors setMaxRows(0), meaning the number of rows is not limited.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_PTCC_GET_RE_ACTIVOS_Y_MARCADOS_INST"))
    {
      // Needs a successful execute first; the name must match exactly, otherwise
      // NameNotFoundException with code 13 is thrown.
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
      // Also closes, per JDBC, the ResultSet from the previous run, so it must already be
      // consumed.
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
      // Releases the old statement and pool connection first. prepare checks the new argument
      // vector, assigned before it.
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

    // Nulled regardless of close failure so prepare never reuses a half-closed statement.
    this.ps = null;

    // Saved because closeConnections clears strError; the statement message then goes first in the
    // combined text.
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
    // This method runs one query, so the argument vector must contain exactly one block.
    if(this.vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if(!this.openConnections())
    {
      throw new SQLException(this.strError);
    }

    // Parameters 1 and 2 both take the element id and parameter 3 the permit id. The first branch
    // selects ACTIVO = 1 rows of that element; the second selects ACTIVO = 0 rows whose
    // CHKS_RIESGOS equals a B.ID_RIESGO for that permit. UNION ALL does not remove duplicates, and
    // ordering is by TIPO then DESCRIPCION.
    String sQuery = "SELECT A.CHKS_RIESGOS, "
      + "   A.TIPO, "
      + "   A.DESCRIPCION, "
      + "   A.ID_SEC_ELEM, "
      + "   A.ACTIVO "
      + "   FROM CENOPE_PTCC_CHKS_RIESGOS A "
      + "   WHERE A.ID_SEC_ELEM = ? "
      + "   AND (A.ACTIVO = 1) "
      + "   UNION ALL "
      + "   SELECT A.CHKS_RIESGOS, "
      + "   A.TIPO, "
      + "   A.DESCRIPCION, "
      + "   A.ID_SEC_ELEM, "
      + "   A.ACTIVO "
      + "   FROM CENOPE_PTCC_CHKS_RIESGOS A, "
      + "   CENOPE_PTCC_REL_RIESGOS B "
      + "   WHERE A.ID_SEC_ELEM = ? "
      + "   AND "
      + "   (A.ACTIVO = 0 AND A.CHKS_RIESGOS = B.ID_RIESGO AND B.ID_PERM_TRABAJO = ? ) "
      + "   order by tipo, descripcion";

    // LAN_i18N does not occur in this query, so the text is unchanged.
    sQuery = this.replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);

    this.ps = this.conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    this.ps.setMaxRows(0);
  }

  /**
   * Scanning restarts after each match, so overlapping text is not replaced twice: "aaa" with "aa"
   * to "b" gives "ba".
   */
  public static String replaceLanguage(String aInput,
                              String aOldPattern,
                              String aNewPattern)
  {
    if(aOldPattern.equals(""))
    {
      return aInput;
    }

    StringBuffer result = new StringBuffer();

    int startIdx = 0;
    int idxOld = 0;

    while( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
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
    if(!this.bSetConnection)
    {
      try
      {
        // Open connection for database dbcenope
        if(this.conndbcenope == null)
        {
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_RE_ACTIVOS_Y_MARCADOS_INST");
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
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_RE_ACTIVOS_Y_MARCADOS_INST", this.conndbcenope);
        }
      }
      catch(Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Reset even if freeConnection failed, so the next openConnections goes back to the pool.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    int nIndex = 0;
    Vector vQueryArgument = null;

    try
    {
      Vector vResultSetAux = new Vector(1);

      //*************************************
      // Querys: CENOPE_QRY_PTCC_GET_RE_ACTIVOS_Y_MARCADOS_INST
      nIndex = 0;
      vQueryArgument = (Vector)this.vArguments.get(nIndex);
      // Exactly two values: element id then permit id, both as numeric strings.
      if(vQueryArgument.size() != 2)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // new Double(...).longValue() truncates, so "7.8" binds 7. A non-String value or non-numeric
      // text ends in the generic catch below with code -2.
      this.ps.setLong(  1, (new Double((String)vQueryArgument.get(0))).longValue());
      this.ps.setLong(  2, (new Double((String)vQueryArgument.get(0))).longValue());
      this.ps.setLong(  3, (new Double((String)vQueryArgument.get(1))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_RE_ACTIVOS_Y_MARCADOS_INST");
      vResultSetQuery.add(1, this.ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      this.vResultSet = vResultSetAux;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }
}
