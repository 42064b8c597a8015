/*
 * Runs one fixed read-only SQL query for the measurements set up under configuration code 3644 and
 * gives the results back through the IExecutorMethod interface. The query covers a window of days
 * that ends at today's midnight. A caller supplies the arguments through init or execute(String,
 * Vector...). Each execute closes the previous statement, gets a connection, prepares the SQL and
 * runs it, in that order. The ResultSet is stored under its query name, and getResultSet or
 * getResults reads it.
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

public class CENOPE_MET_INTERFASE_BO_H_DECSMOBDER implements IExecutorMethod {
  private String                strError = null;
  private String                strMethodName = null;
  private Vector                vArguments = null;
  private Vector                vResultSet = null;
  /**
   * Set to true once a caller passes in a connection. From then on, openConnections and
   * closeConnections neither fetch from the pool nor free the connection, so closing it is left to
   * the caller.
   */
  private boolean               bSetConnection = false;
  private PreparedStatement     statement = null;
  private Pool                  refPool = Pool.getInstance();
  private Connection            conndbcenope = null;

  public void init(String strMethodName, Vector vArguments, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethodName;
    this.vArguments = vArguments;
  }

  public void setConnection(Connection conn) {
    if(conn != null) {
      // This runs while bSetConnection is still false, so a pooled connection already held goes
      // back to the pool before the caller's connection replaces it. A null argument changes
      // nothing.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);

    // The vector has a single entry, 0, at index 0.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // The name must match exactly. The ResultSet sits at index 1 of the first block that the last
    // executeQuerys built.
    if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_DECSMOBDER")){
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first releases the previous statement and any pooled connection. The result set
      // from the previous run closes with it.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(SQLException ex) {
      // Framework exceptions from prepare pass through with their own codes (6, 1, 11, 12). Plain
      // SQL failures are wrapped with code -1.
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethodName, Vector vArguments) throws GcqsQuerySystemException {
    return execute(strMethodName,vArguments,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethodName, Vector vArguments, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing happens before the arguments are replaced. If it throws, the stored method name
      // and arguments keep their earlier values.
      closeStatements();
      this.strMethodName = strMethodName;
      this.vArguments = vArguments;

      prepare(nBrowseMode);

      return executeQuerys();
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Tries to close the statement and then to release the pooled connection. Both steps run even if
   * the first fails. Their messages go into one SQLException.
   */
  public void closeStatements() throws SQLException {
    strError = new String();

    boolean bError = false;
    try {
      if(statement != null)
        statement.close();
    } catch(SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
     }

    statement = null;
    // closeConnections resets strError, so the statement's error text is saved here and put back
    // in front of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk )
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // The arguments need exactly one block, matching the single query. This is checked before any
    // connection is opened.
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);

    Vector vQueryArgument = (Vector)vArguments.get(0);
    // The query takes no parameters, so the block must be empty. If this fails, the connection
    // opened above stays held until the next closeStatements.
    if(vQueryArgument.size() != 0)
      throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

    PatternTemplateSQL patternTemplate = null;

    boolean bArrayExpected = false;
    try {
      // Each row is one string column, Registro: element id, formatted value and timestamp, joined
      // with chr(9). The window runs from today's midnight minus CODIGO days up to today's
      // midnight. For example, CODIGO '3' gives three days back.
      patternTemplate = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro "
+ "from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen "
+ "from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "
+ "where med.cod_config =3644 /* Param Indicadores. Consumo Bombeo por Deriv. [Actual] per Derivazione */ "
+ "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "
+ "and a.cod_funcional_padre = b.cod_funcional ) melem, "
+ "cenbdm_medicion_s mc "
+ "where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
      try {
        statement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Under JDBC, zero means no limit on the number of rows.
        statement.setMaxRows(0);
      } catch(NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString());
      }
    } catch(ClassCastException ex) {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) {
      try {
        // A connection is taken from the pool only when none is held. It is keyed by pool name and
        // this class's name.
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_DECSMOBDER");
      } catch(Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) {
      try {
        // The connection is returned under the same pool and class name used to fetch it. The
        // field is then cleared even if freeing failed.
        if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_DECSMOBDER",conndbcenope);
      } catch(Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_H_DECSMOBDER");

      // The ResultSet stays open and belongs to the statement. The next closeStatements closes
      // both.
      vResultSetQuery.add(1,statement.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);

      // The result has the form [[queryName, ResultSet]]. The field is replaced only after the
      // query succeeds.
      vResultSet = vResultSetAux;
      return true;
    } catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    } catch(Exception ex) {
      // SQL failures are code -1. Any other failure, such as a null statement, is code -2.
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
