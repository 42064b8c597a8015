/*
 * Runs one fixed, argument-free hierarchical query that finds elements of one configured type
 * beneath a configured root element and updated within a recent window of days. The rows come back
 * as a single open ResultSet. Every execute closes the previous statement and returns any pooled
 * connection, then prepare checks that the argument block is empty, gets a connection and prepares
 * the SQL. After that, executeQuerys runs it and stores the result for getResultSet or getResults.
 * That ResultSet and any pooled connection stay held until the next execute or closeStatements
 * call.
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

/*************************************************************************************************
/* DESCRIPTION: 	Class implementation of query:  CENOPE_QRY_INTERFASE_BO_E_CENTRAL 				*
/* TABLES: 	 	cenbde_elementos, cenbde_valor_carac_tipo, cenbdt_ref_cod_param                     *
/*************************************************************************************************/


public class CENOPE_MET_INTERFASE_BO_E_CENTRAL implements IExecutorMethod {
  private String strError      = null;
  private String strMethodName = null;
  private Vector vArguments    = null;
  private Vector vResultSet    = null;
  /**
   * Once a caller lends a connection, this object never frees it and stops using the pool.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope= null;

  public CENOPE_MET_INTERFASE_BO_E_CENTRAL() {}

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn!=null)
    {
      // Returns a connection borrowed from the pool, if one is held, before switching to the
      // caller's connection. A null argument is ignored.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }  
  }

  /**
   * Reports a single limit of 0, the same value prepare passes to setMaxRows, where JDBC reads
   * zero as no limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Reads the ResultSet stored by the last execute; before any execute, vResultSet is null and
   * this call fails.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_CENTRAL"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first releases the prior run, so each execute holds at most one statement and one
      // pooled connection.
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
      // The earlier run is closed before the stored method name and arguments are replaced.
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
    // Kept because closeConnections resets strError; the thrown message then carries both the
    // statement failure and the connection failure.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw(new SQLException(strError));
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Requires exactly one argument block and checks this before borrowing a connection; a missing
    // block gives code 6.
    if (vArguments.size() != 1) throw(new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"));
    if (!openConnections()) throw(new SQLException(strError));
    Vector vQueryArgument = (Vector) vArguments.get(0);
    // The SQL has no placeholders, so the block must be empty; anything else gives code 1, after
    // the connection is already held.
    if (vQueryArgument.size() != 0) throw(new GcqsQuerySystemException(1L,"Invalid number of arguments"));
    boolean bArrayExpected = false;

    try {
      // Walks down from the element whose id is the code under key 4004, through children whose
      // cod_funcional_padre equals the parent's cod_funcional. Oracle applies the WHERE clause
      // after this walk, so it keeps rows at any depth that have the type under key 4005 and
      // fec_hor_act inside the key 79 day window. Each row joins these fields with chr(9): id,
      // functional code, name, parent id via prior, a characteristic value and update time. The
      // characteristic field is empty when no value row matches, and the query fails if more than
      // one matches.
      PatternTemplateSQL ptSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||cod_FUNCIOnal||chr(9)||nom_funcional||chr(9)||prior id_secuencial_elementos||chr(9)||(select valor_caracteristica from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as comune from cenbdt_ref_cod_param where cod_clave = 4009)) || CHR(9) ||TO_CHAR (FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_central from cenbdt_REF_cod_param where cod_clave = 4005) and fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') start with id_secuencial_elementos = (select codigo as filiera_eolo from cenbdt_REF_cod_param where cod_clave = 4004) connect by prior cod_funcional = cod_funcional_padre");
      try {
        // The browse mode from execute sets the cursor type, and the statement is always
        // read-only.
        ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
      } catch(NotEnoughArgumentsException neaex) {
        throw(new SQLException(neaex.toString()));
      }
    } catch(ClassCastException ex) {
      // bArrayExpected is never set, so this path reports code 12.
      throw(new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, (((bArrayExpected) ? "An array value" : "A primitive value")+" was expected") ) );
    }
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
    {
      try {
        // A connection is borrowed only when none is held, and it is kept until closeConnections
        // frees it.
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_CENTRAL");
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
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_CENTRAL",conndbcenope);
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }  
      // The field is cleared even when freeing fails, so the next open borrows again.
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
      vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_E_CENTRAL");
      // The query runs here. SQL errors come back as code -1 and other failures as -2.
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // The field is assigned only after the query succeeds. If the query fails, the earlier
      // Vector stays in place, even though its ResultSet was closed with the old statement.
      vResultSet = vResultSetAux;
      return true;
    } catch(SQLException sqlex) {
      throw(new GcqsQuerySystemException(-1L,sqlex.toString()));
    } catch(Exception ex) {
      throw(new GcqsQuerySystemException(-2L,ex.toString()));
    }
  }
}
