/*
 * Lists permits whose end date is today or tomorrow, with the state and the requesting service
 * translated into the user's language, by running one fixed query that takes no parameters. init
 * or execute supplies the language and the argument blocks. prepare checks the argument shape,
 * takes a connection from the pool unless setConnection gave one, and builds the statement.
 * executeQuerys then runs it and stores the ResultSet under the query name. The statement and
 * connection stay open until closeStatements runs, and every execute calls it first, so the
 * previous run's ResultSet is closed when the next run starts.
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

public class CENOPE_MET_PETR_PERMISOS_POR_CADUCAR implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection has supplied a connection that the caller owns; open and close then
   * skip the pool entirely, and nothing resets it to false.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName  = strMethod;
    // Single quotes are doubled because replaceLanguage splices this value into SQL string
    // literals, e.g. "es" becomes ES and o'x becomes O''X; a null language throws here.
    this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    this.vArguments     = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Runs while bSetConnection is still false, so any pooled connection already held is
      // returned before the caller's connection replaces it.
      closeConnections();
      this.conndbcenope = conn;
      
      bSetConnection   = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry per query; the 0 matches setMaxRows(0) in prepare, which JDBC treats as no row
    // limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PETR_PERMISOS_POR_CADUCAR")) {
      // Valid only after a successful execute, since vResultSet is null until then; element 0 is a
      // pair of query name and ResultSet.
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
      
    }
    else {
      throw new NameNotFoundException(13L, strQueryName);
    }
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Releases the statement and pooled connection of any earlier run so this run starts on
      // fresh resources.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
      
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      
      strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      
      return executeQuerys();
      
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    
    try {
      if (ps0 != null) { ps0.close(); }
    } catch(SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;

    // closeConnections resets strError on entry, so the statement error text is kept here and put
    // in front of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    //Checking if parameters are correct
    if (this.vArguments.size() != 1) {
      // One argument block per query, and this class has exactly one query; the count is checked
      // before any connection is opened.
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    //Opening connections
    if (! openConnections()) {
      throw new SQLException(strError);
    }
    // Query CENOPE_QRY_PETR_PERMISOS_POR_CADUCAR
    String sQueryToken0 =      "SELECT P.COD_PERMISO, " + 
      "         (SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N')"
     + " FROM CENOPE_PETR_ESTADOS WHERE ID_ESTADO = P.ESTADO) AS DES_ESTADO, " + 
      "         P.F_FIN, P.VERSION, " + 
      "         (CENBDT_TRASLATE_VIEWID('M04', 'DES', P.SERVICIO_SOLICITANTE, 'LAN_i18N')) AS SERVICIO, " + 
      "      0 AS NUM_OT" + 
      "  FROM CENOPE_PETR_PERMISO P" + 
      "  WHERE (TRUNC(P.F_FIN) = TRUNC(SYSDATE) OR TRUNC(P.F_FIN) = TRUNC(SYSDATE + 1))"
;

    // Each LAN_i18N marker inside the translation calls becomes the escaped language code, e.g.
    // 'LAN_i18N' becomes 'ES'.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
    ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // Without this guard, indexOf("") would match at startIdx every time and startIdx would never
    // advance, so the loop would never end.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    
    int idxOld = 0;
    
    // Matches are found left to right without overlap, and the text after the last match is
    // appended after the loop, e.g. "a-X-b-X" with X replaced by Y gives "a-Y-b-Y".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      result.append(aInput.substring(startIdx, idxOld));
      
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    
    // A pooled connection is taken only when none is held, so calling this again does not take a
    // second one.
    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope == null) {
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PETR_PERMISOS_POR_CADUCAR");
        }

      }
      catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    // Only pool-owned connections are returned, and the field is cleared even if freeing fails.
    if (!this.bSetConnection)
    {
      try {
        if (this.conndbcenope != null) {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_PERMISOS_POR_CADUCAR", this.conndbcenope);
        }
      } catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      
      this.conndbcenope = null;
    }
    
     return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      // The query has no placeholders, so the block must be empty; this check runs after prepare
      // has already opened the connection.
      if(vQueryArgument.size() != 0) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      //QUERY: CENOPE_QRY_PETR_PERMISOS_POR_CADUCAR
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PETR_PERMISOS_POR_CADUCAR");
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      
      //Setting the Vector of ResultSet returned by executeQuery methods
      this.vResultSet = vResultSetAux;
      return true;
    } catch(SQLException sqlex) {
      // SQL errors map to code -1 and argument errors pass through unchanged; anything else, such
      // as a block that is not a Vector, maps to -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }catch (GcqsQuerySystemException ex) {
      throw ex;
    }catch(Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
