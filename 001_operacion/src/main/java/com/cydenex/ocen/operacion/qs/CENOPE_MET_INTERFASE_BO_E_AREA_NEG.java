/*
 * Runs one fixed query that takes no arguments and returns a single open ResultSet. The query
 * lists elements of one configured type whose direct parent is the element named by a code in the
 * parameter table, limited to rows updated within a recent window of days. Each execute call first
 * closes the previous statement and returns any pooled connection. Then prepare checks the
 * argument block, gets a connection and builds the statement, and executeQuerys runs it and stores
 * the result under the query name.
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

public class CENOPE_MET_INTERFASE_BO_E_AREA_NEG implements IExecutorMethod {
  private String strError      = null;
  private String strMethodName = null;
  private Vector vArguments    = null;
  private Vector vResultSet    = null;
  /**
   * Becomes true once a caller supplies its own connection. From then on this object neither
   * borrows nor frees pool connections and never goes back to doing so.
   */
  private boolean bSetConnection = false;
  /**
   * Statement from the last run; closing it in closeStatements also closes the ResultSet it
   * produced.
   */
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope= null;

  public CENOPE_MET_INTERFASE_BO_E_AREA_NEG() {}

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn!=null)
    {
      // Returns any connection borrowed from the pool before the caller's connection replaces it;
      // a null argument changes nothing.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Zero matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Only valid after a successful execute, because vResultSet is null before then. Any other name
   * raises code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_AREA_NEG"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first means a repeated execute drops the earlier ResultSet and frees its pooled
      // connection before borrowing again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch(GcqsQuerySystemException ex) {
      // Thrown by prepare() or executeQuerys()
      throw(ex);
    } catch(SQLException ex) {
      throw(new GcqsQuerySystemException(-1L,ex.toString()));
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName=strMethod;
      vArguments=vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch(GcqsQuerySystemException ex) {
      // Thrown by prepare() or executeQuerys()
      throw(ex);
    } catch(SQLException ex) {
      throw(new GcqsQuerySystemException(-1L,ex.toString()));
    }
  }

  // Useful to extract ResultSets from this object
  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps != null) ps.close();
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    // Saved because closeConnections resets strError; joining both messages keeps the statement
    // failure in the thrown text.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw(new SQLException(strError));
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is required, and this is checked before any connection is taken;
    // an empty vector fails here with code 6.
    if (vArguments.size() != 1) throw(new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"));
    if (!openConnections()) throw(new SQLException(strError));
    Vector vQueryArgument = (Vector) vArguments.get(0);
    // The block must be empty because the SQL has no placeholders. A block holding one value fails
    // with code 1, after the connection has already been borrowed.
    if (vQueryArgument.size() != 0) throw(new GcqsQuerySystemException(1L,"Invalid number of arguments"));
    boolean bArrayExpected = false;

    try {
      // Each row is one chr(9)-joined string: child id, parent id, child functional name and child
      // update time. The parent b is the element whose id is the code under key 4004, and the
      // child a must be of the type under key 4024. The window runs from today's midnight minus
      // the day count under key 79 up to today's midnight, with both ends included. With 7 it
      // covers the seven previous days, and rows updated after midnight today are left out.
      PatternTemplateSQL ptSQL = new PatternTemplateSQL("select a.id_secuencial_elementos||chr(9)||b.id_secuencial_elementos||chr(9)||a.nom_funcional||chr(9)||TO_CHAR(a.FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') from cenbde_elementos a, cenbde_elementos b where b.id_secuencial_elementos = (select codigo as tecnología_eolo from cenbdt_REF_cod_param where cod_clave = 4004) and a.cod_tipo_elemento = (select codigo as tipo_elemento_area_neg from cenbdt_REF_cod_param where cod_clave = 4024) and a.cod_funcional_padre = b.cod_funcional and a.fec_hor_act between trunc(sysdate,'DD') - (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD')");
      try {
        ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
      } catch(NotEnoughArgumentsException neaex) {
        throw(new SQLException(neaex.toString()));
      }
    } catch(ClassCastException ex) {
      // bArrayExpected stays false, so this path reports code 12.
      throw(new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, (((bArrayExpected) ? "An array value" : "A primitive value")+" was expected")));
    }
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
    {
      try {
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_AREA_NEG");
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return (bOk);
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
    {
      try {
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_AREA_NEG",conndbcenope);
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }  
      // The field is cleared even if freeing fails, so the next open borrows a fresh connection.
      conndbcenope = null;
    }  
    return (bOk);
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux=null;
      Vector vResultSetQuery=null;

      vResultSetAux = new Vector(1);
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_E_AREA_NEG");
      // The query runs here; database errors come back as code -1 and anything else as -2.
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // Stored as a one-element Vector holding a name and ResultSet pair, which is the shape
      // getResultSet indexes.
      vResultSet = vResultSetAux;
      return true;
    } catch(SQLException sqlex) {
      throw(new GcqsQuerySystemException(-1L,sqlex.toString()));
    } catch(Exception ex) {
      throw(new GcqsQuerySystemException(-2L,ex.toString()));
    }
  }
}
