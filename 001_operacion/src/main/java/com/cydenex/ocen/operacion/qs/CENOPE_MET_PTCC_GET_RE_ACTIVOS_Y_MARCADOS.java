/*
 * Runs one fixed Oracle query that returns risk-check rows for an element and all of its ancestor
 * elements. Active rows are returned as they are, while inactive rows are returned only when
 * linked to a given work permit. The single argument block comes from init or from the
 * three-argument execute. Each execute releases the previous statement and pool connection, then
 * prepare opens a connection and prepares the statement, and executeQuerys binds the values and
 * runs it. The ResultSet is kept in vResultSet for getResultSet and getResults.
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

public class CENOPE_MET_PTCC_GET_RE_ACTIVOS_Y_MARCADOS implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection has supplied a caller-owned connection; from then on openConnections
   * and closeConnections leave conndbcenope alone, so the caller must close it.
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
    // Stored upper-cased for replaceLanguage; a null strLanguage throws NullPointerException here.
    this.strLanguageUser = strLanguage.toUpperCase();
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // Frees any pool connection while bSetConnection is still false, so it is not lost when the
      // field is overwritten; on a second call this does nothing and the new connection simply
      // replaces the old one.
      this.closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // A single 0, matching setMaxRows(0) in prepare, which JDBC treats as no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_PTCC_GET_RE_ACTIVOS_Y_MARCADOS"))
    {
      // Valid only after a successful execute: the one entry holds the query name at index 0 and
      // the ResultSet at index 1.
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
      // Per JDBC, closing the previous PreparedStatement also closes its ResultSet, so earlier
      // results must be read before executing again.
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

    // Cleared even when close failed, so the next prepare always creates a new statement.
    this.ps = null;

    // closeConnections resets strError, so the statement message is saved first and put back in
    // front of any connection message.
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
    if(this.vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if(!this.openConnections())
    {
      throw new SQLException(this.strError);
    }

    // The CONNECT BY subquery starts at the element bound to parameters 1 and 2. At each step it
    // matches the row whose COD_FUNCIONAL equals the previous row's COD_FUNCIONAL_PADRE, so it
    // yields the element and its ancestors. The first branch keeps ACTIVO = 1 rows. The second
    // keeps ACTIVO = 0 rows that are listed in CENOPE_PTCC_REL_RIESGOS for the permit bound to
    // parameter 3. UNION ALL keeps duplicates, and rows are sorted by TIPO then DESCRIPCION.
    String sQuery = "SELECT A.CHKS_RIESGOS, "
      + "   A.TIPO, "
      + "   A.DESCRIPCION, "
      + "   A.ID_SEC_ELEM, "
      + "   A.ACTIVO "
      + "   FROM CENOPE_PTCC_CHKS_RIESGOS A, "
      + "   (SELECT ID_SECUENCIAL_ELEMENTOS "
      + "   FROM CENBDE_V_ELEMENTOS "
      + "   START WITH ID_SECUENCIAL_ELEMENTOS = ? "
      + "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) elem "
      + "   WHERE A.ID_SEC_ELEM = elem.id_secuencial_elementos "
      + "   AND (A.ACTIVO = 1) "
      + "   UNION ALL "
      + "   SELECT A.CHKS_RIESGOS, "
      + "   A.TIPO, "
      + "   A.DESCRIPCION, "
      + "   A.ID_SEC_ELEM, "
      + "   A.ACTIVO "
      + "   FROM CENOPE_PTCC_CHKS_RIESGOS A, "
      + "   CENOPE_PTCC_REL_RIESGOS B, "
      + "   (SELECT ID_SECUENCIAL_ELEMENTOS "
      + "   FROM CENBDE_V_ELEMENTOS "
      + "   START WITH ID_SECUENCIAL_ELEMENTOS = ? "
      + "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) elem "
      + "   WHERE A.ID_SEC_ELEM = elem.id_secuencial_elementos "
      + "   AND "
      + "   (A.ACTIVO = 0 AND A.CHKS_RIESGOS = B.ID_RIESGO AND B.ID_PERM_TRABAJO = ? ) "
      + "   order by tipo, descripcion";

    // The query text has no LAN_i18N, so it comes back unchanged.
    sQuery = this.replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);

    this.ps = this.conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    this.ps.setMaxRows(0);
  }

  /**
   * Replaces every non-overlapping match left to right; for example "aXXbXX" with "XX" to "es"
   * gives "aesbes". An empty pattern returns the input at once, since indexOf would otherwise
   * match it at every position.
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
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_RE_ACTIVOS_Y_MARCADOS");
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
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_RE_ACTIVOS_Y_MARCADOS", this.conndbcenope);
        }
      }
      catch(Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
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
      // Querys: CENOPE_QRY_PTCC_GET_RE_ACTIVOS_Y_MARCADOS
      nIndex = 0;
      vQueryArgument = (Vector)this.vArguments.get(nIndex);
      // The block must hold two numeric strings: the element id first and the permit id second.
      if(vQueryArgument.size() != 2)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Each string is parsed as a Double and truncated, so "42" and "42.9" both bind 42. A
      // non-numeric value raises NumberFormatException, which is reported with code -2. The
      // element id fills both of the first two placeholders, one for each UNION branch.
      this.ps.setLong(  1, (new Double((String)vQueryArgument.get(0))).longValue());
      this.ps.setLong(  2, (new Double((String)vQueryArgument.get(0))).longValue());
      this.ps.setLong(  3, (new Double((String)vQueryArgument.get(1))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_RE_ACTIVOS_Y_MARCADOS");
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
