/*
 * Loads four code/description lists in one call: two from CENBDT_TABLA filtered by the user's
 * language, the states from CENOPE_PETR_ESTADOS, and the rows of CENBDT_V_DANGER_SIGNAL. init must
 * run before execute, because it stores the language that prepare splices into the SQL text. Each
 * execute closes the previous four statements and the connection, prepares all four, runs them in
 * order and stores four [name, ResultSet] pairs in vResultSet, which getResultSet looks up by
 * query name. A caller-supplied connection, flagged by bSetConnection, replaces the pooled
 * "dbcenope" one.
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

public class CENOPE_MET_PETR_FILTRO_PERMISOS
  implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  /**
   * Upper-cased language code with single quotes doubled, ready to sit inside a quoted SQL
   * literal; null until init runs.
   */
  private String strLanguageUser = null;
  /**
   * ps0 to ps3 hold the four prepared queries in result order, and their ResultSets stay readable
   * only until closeStatements closes them.
   */
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;
  private PreparedStatement ps2 = null;
  private PreparedStatement ps3 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_PETR_FILTRO_PERMISOS()
  {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    // strLanguage must not be null. Doubling quotes keeps the value inside the literal: "es"
    // becomes "ES", and o'x becomes O''X, so the query reads COD_IDIOMA = 'O''X'.
    this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn != null) {
      // From here on this instance never fetches from or returns to the pool.
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  /**
   * Four zeros, one per query in result order; zero matches setMaxRows(0), meaning no row limit in
   * JDBC.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(4);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));
    vMaxNumberOfRecords.add(3, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Indexes 0 to 3 follow the order in which executeQuerys adds the pairs, and vResultSet is
    // null before the first successful execute; an unknown name gives code 13.
    if (strQueryName.equals("CENOPE_QRY_DEIN_AREAS_AUTORIZ"))
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    if (strQueryName.equals("CENOPE_QRY_LIST_SERV_SOLICITANTE"))
      return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
    if (strQueryName.equals("CENOPE_QRY_PETR_ESTADOS"))
      return (ResultSet)((Vector)this.vResultSet.get(2)).get(1);
    if (strQueryName.equals("CENOPE_QRY_LIST_DANGER_SIGNAL")) {
      return (ResultSet)((Vector)this.vResultSet.get(3)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first releases the previous statements and, in pool mode, the connection, so each run
   * prepares on a freshly fetched connection.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The method name and argument blocks are replaced before preparing, so later calls to execute()
   * reuse these values.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults() {
    return this.vResultSet;
  }

  public void closeStatements()
    throws SQLException
  {
    this.strError = new String();
    boolean bError = false;
    try {
      if (this.ps0 != null)
        this.ps0.close();
    } catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    this.ps0 = null;
    try {
      if (this.ps1 != null)
        this.ps1.close();
    } catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    this.ps1 = null;
    try {
      if (this.ps2 != null)
        this.ps2.close();
    } catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    this.ps2 = null;
    try {
      if (this.ps3 != null)
        this.ps3.close();
    } catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    this.ps3 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((!bError) && (bConnOk == true))
      return;
    throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // Four argument blocks are required, one per query, even though none of the queries takes
    // parameters; code 6 otherwise.
    if (this.vArguments.size() != 4) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if (openConnections() == false) {
      throw new SQLException(this.strError);
    }

    // Rows with no COD_IDIOMA apply to every language; the LAN_i18N marker inside the quoted
    // literal is replaced with the user's language, so 'LAN_i18N' becomes 'ES'.
    String sQueryToken0 = "SELECT COD AS CODIGO, DES AS DESCRIPCION  FROM CENBDT_TABLA   WHERE IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";

    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);

    this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps0.setMaxRows(0);

    String sQueryToken1 = "SELECT COD AS CODIGO, DES AS DESCRIPCION  FROM CENBDT_TABLA WHERE IDTAB = 'M04' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')   ORDER BY DES";

    sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", this.strLanguageUser);

    this.ps1 = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps1.setMaxRows(0);

    String sQueryToken2 = "SELECT ID_ESTADO, DES_ESTADO, FILTRA_PDEF, REG_PERSISTENTE  FROM CENOPE_PETR_ESTADOS  ORDER BY ID_ESTADO";

    // This query and the next contain no LAN_i18N marker, so replaceLanguage returns them
    // unchanged.
    sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", this.strLanguageUser);

    this.ps2 = this.conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps2.setMaxRows(0);

    String sQueryToken3 = "SELECT CODIGO , DESCRIPCION   FROM CENBDT_V_DANGER_SIGNAL";

    sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", this.strLanguageUser);

    this.ps3 = this.conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps3.setMaxRows(0);
  }

  /**
   * Replaces every non-overlapping occurrence, scanning left to right: replacing "LAN_i18N" with
   * "ES" in "= 'LAN_i18N'" gives "= 'ES'". An empty pattern returns the input as is, since indexOf
   * with an empty string matches at startIdx and the loop would never advance.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    if (aOldPattern.equals(""))
    {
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

  /**
   * Fetches from the pool only when no caller connection is set and none is held; a pool failure
   * is recorded in strError and reported as false, which prepare turns into an SQLException.
   */
  private boolean openConnections()
  {
    boolean bOk = true;

    this.strError = new String();
    if (this.bSetConnection == false)
    {
      try
      {
        if (this.conndbcenope == null)
        {
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PETR_FILTRO_PERMISOS");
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

  /**
   * In pool mode the field is cleared even if freeConnection threw, so the next openConnections
   * fetches a new connection.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;

    this.strError = new String();
    if (this.bSetConnection == false)
    {
      try
      {
        if (this.conndbcenope != null) {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_FILTRO_PERMISOS", this.conndbcenope);
        }
      }
      catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      this.conndbcenope = null;
    }

    return bOk;
  }

  /**
   * Runs the queries in order 0 to 3, checking before each one that its argument block is empty; a
   * non-empty block stops the run with code 1 after the earlier queries have already executed.
   */
  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(4);
      int i = 0;
      Vector vQueryArgument = (Vector)this.vArguments.get(i);
      Vector vResultSetQuery;
      if (vQueryArgument.size() != 0) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // Each entry is a two-element Vector: the query name that getResultSet matches, then the
      // open ResultSet.
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DEIN_AREAS_AUTORIZ");
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      Vector vQueryArgument1;
      Vector vResultSetQuery1;
      i = 1;
      vQueryArgument1 = (Vector)this.vArguments.get(i);
      if (vQueryArgument1.size() != 0) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_LIST_SERV_SOLICITANTE");
      vResultSetQuery1.add(1, this.ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);
      Vector vQueryArgument2;
      Vector vResultSetQuery2;
      i = 2;
      vQueryArgument2 = (Vector)this.vArguments.get(i);
      if (vQueryArgument2.size() != 0) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      vResultSetQuery2 = new Vector(2);
      vResultSetQuery2.add(0, "CENOPE_QRY_PETR_ESTADOS");
      vResultSetQuery2.add(1, this.ps2.executeQuery());
      vResultSetAux.add(2, vResultSetQuery2);
      Vector vQueryArgument3;
      Vector vResultSetQuery3;
      i = 3;
      vQueryArgument3 = (Vector)this.vArguments.get(i);
      if (vQueryArgument3.size() != 0) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      vResultSetQuery3 = new Vector(2);
      vResultSetQuery3.add(0, "CENOPE_QRY_LIST_DANGER_SIGNAL");
      vResultSetQuery3.add(1, this.ps3.executeQuery());
      vResultSetAux.add(3, vResultSetQuery3);

      // Assigned only after all four queries ran, so any failure leaves vResultSet as it was
      // before.
      this.vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      // SQL errors become code -1 and any other unexpected exception becomes code -2, while the
      // module's own exceptions pass through unchanged.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }
}
