/*
 * Runs one fixed, argument-free query over cause records tied to the element coded in the
 * parameter table and updated within a recent window of days. The rows come back as a single open
 * ResultSet. An execute call closes the prior statement, validates the argument block, gets a
 * connection, prepares and runs the SQL, and then publishes the result as a name and ResultSet
 * pair. The connection is either lent by the caller through setConnection or borrowed from the
 * dbcenope pool and held until the next close.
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
/* DESCRIPTION: 	Class implementation of query:  CENOPE_QRY_INTERFASE_BO_E_CAUSA_INDISP 				*
/* TABLES: 	 	cenope_comun_causa, cenbdt_ref_cod_param                                            *
/*************************************************************************************************/

public class CENOPE_MET_INTERFASE_BO_E_CAUSA_INDISP implements IExecutorMethod {
  private String strError      = null;
  private String strMethodName = null;
  private Vector vArguments    = null;
  private Vector vResultSet    = null;
  /**
   * Switches connection ownership. While this is false, openConnections and closeConnections
   * borrow and free pool connections; once it is true, they leave the caller's connection
   * untouched.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  /**
   * Stays null until openConnections or setConnection fills it; closeConnections clears it only in
   * pool mode.
   */
  private Connection conndbcenope= null;

  public CENOPE_MET_INTERFASE_BO_E_CAUSA_INDISP() {}

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn!=null)
    {
      // Frees a pool connection this object may still hold, so adopting the caller's connection
      // does not leak it.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }  
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // The name must match exactly. A call before any successful execute fails because vResultSet
    // is still null.
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_CAUSA_INDISP"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Releases the previous statement, its ResultSet and any pooled connection before a new one
      // is prepared.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch(GcqsQuerySystemException ex) {
      // Thrown by prepare() or executeQuerys()
      throw(ex);
    } catch(SQLException ex) {
      // Failures from closing or preparing are wrapped with code -1, while framework exceptions
      // pass through unchanged.
      throw(new GcqsQuerySystemException(-1L,ex.toString()));
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // The new method name and arguments replace the stored ones only after the previous run has
      // been closed.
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
    // closeConnections resets strError, so the statement message is kept here and then placed in
    // front of the connection message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Both fields are already cleared when this throws, so the next execute can still continue.
    if (bError || !bConnOk) throw(new SQLException(strError));
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // The argument vector must contain exactly one block; otherwise it fails with code 6 before
    // any connection is opened.
    if (vArguments.size() != 1) throw(new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"));
    // strError holds the pool's message when borrowing fails.
    if (!openConnections()) throw(new SQLException(strError));
    Vector vQueryArgument = (Vector) vArguments.get(0);
    // Any value in the block fails with code 1, since the statement binds no parameters.
    if (vQueryArgument.size() != 0) throw(new GcqsQuerySystemException(1L,"Invalid number of arguments"));
    boolean bArrayExpected = false;

    try {
      // Each row joins eight fields with chr(9): cause id, element id, parent cause id,
      // description, the first 200 characters of the meaning text, then update, start and end
      // times. Oracle treats a substr start of 0 as 1. Only causes of the element whose id is the
      // code under key 4004 are kept, with update_date from today's midnight minus the days under
      // key 79 up to today's midnight. For example, 3 days covers the three previous days, and
      // rows updated after midnight today are left out.
      PatternTemplateSQL ptSQL = new PatternTemplateSQL("select id_causa ||chr(9)||id_secuencial_elementos||chr(9)||id_causa_padre||chr(9)||descripcion||chr(9)||substr(significado,0,200) || CHR(9) ||TO_CHAR ( update_date , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' )|| CHR(9) ||TO_CHAR ( fech_inicio , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' )|| CHR(9) ||TO_CHAR ( fech_fin , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' )  from cenope_comun_causa where id_secuencial_elementos = (select codigo as filiera_eolo from cenbdt_REF_cod_param where cod_clave = 4004) and update_date between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
      try {
        ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // JDBC reads zero as no row limit, which matches the 0 reported by getMaxNumberOfRecords.
        ps.setMaxRows(0);
      } catch(NotEnoughArgumentsException neaex) {
        throw(new SQLException(neaex.toString()));
      }
    } catch(ClassCastException ex) {
      throw(new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, (((bArrayExpected) ? "An array value" : "A primitive value")+" was expected") ) );
    }
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
    {
      try {
        // A connection is borrowed only when none is held, so repeated opens reuse it.
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_CAUSA_INDISP");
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
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_CAUSA_INDISP",conndbcenope);
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }  
      // The field is cleared even after a failed free, so the next open borrows again.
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
      vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_E_CAUSA_INDISP");
      // executeQuery runs here, so database errors surface from execute rather than from prepare.
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    } catch(SQLException sqlex) {
      throw(new GcqsQuerySystemException(-1L,sqlex.toString()));
    } catch(Exception ex) {
      // Failures that are not SQL errors, such as a null statement, become code -2.
      throw(new GcqsQuerySystemException(-2L,ex.toString()));
    }
  }
}
