/*
 * Looks up the latest shift opening timestamp for the element id given as the only argument, using
 * the IExecutorMethod flow. Execute closes the previous statement, gets a pooled connection unless
 * setConnection supplied one, prepares the SQL, binds the id and stores the ResultSet. The outcome
 * comes back as a single [query name, ResultSet] pair in vResultSet. Instance fields carry the
 * connection, statement and error text between calls, so calls on one instance must not overlap.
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

public class CENOPE_MET_RELA_TURN_FECHAINI_ULT implements IExecutorMethod {
private String strError = null;
private String strMethodName = null;
private Vector vArguments = null;
private Vector vResultSet = null;
private boolean bSetConnection = false;

private String strLanguageUser = null;

private PreparedStatement ps0 = null;

private Pool refPool = Pool.getInstance();
private Connection      conndbcenope = null;

/**
 * strLanguage must not be null, since it is upper-cased here.
 */
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
 strMethodName = strMethod;
 strLanguageUser = strLanguage.toUpperCase();
 vArguments = vArgumentValues;
}

public void setConnection(Connection conn) {
 if (conn == null)
  return;
 closeConnections();
 conndbcenope = conn;
 bSetConnection = true;
}

public Vector getMaxNumberOfRecords() {
 Vector vMaxNumberOfRecords = new Vector(1);
 vMaxNumberOfRecords.add(0, new Integer(0));
 return vMaxNumberOfRecords;
}

/**
 * vResultSet holds one entry, itself a two-item vector: the query name at 0 and the ResultSet at
 * 1. Any other name gives NameNotFoundException with code 13.
 */
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
 if (strQueryName.equals("CENOPE_QRY_RELA_TURN_FECHAINI_ULT"))
  return (ResultSet)((Vector)vResultSet.get(0)).get(1);
 else
  throw new NameNotFoundException(13L,strQueryName);
}

public boolean execute() throws GcqsQuerySystemException {
 return execute(ResultSet.TYPE_FORWARD_ONLY);
}

public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
 try {
  closeStatements();
  prepare(nBrowseMode);
  return executeQuerys();
 } catch (GcqsQuerySystemException ex) {
  throw ex;
 } catch (SQLException ex) {
  throw new GcqsQuerySystemException(-1L, ex.toString());
 }
}

public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
 return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * Replaces the method name and argument blocks set by init before preparing, so one instance can
 * be rerun with new arguments.
 */
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
 try {
  closeStatements();
  strMethodName = strMethod;
  vArguments = vArgumentsParam;
  prepare(nBrowseMode);
  return executeQuerys();
 } catch (GcqsQuerySystemException ex) {
  throw ex;
 } catch (SQLException ex) {
  throw new GcqsQuerySystemException(-1L, ex.toString());
 }
}

public Vector getResults() {
 return vResultSet;
}

/**
 * The statement is nulled even when its close fails, so the next run always prepares a new one.
 * Errors from the statement and the connection are joined and thrown together as one SQLException.
 */
public void closeStatements() throws SQLException {
 strError = new String();
 boolean bError = false;
 try {
  if (ps0 != null)
  ps0.close();
 } catch (SQLException sqlex) {
  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
  bError = true;
 }
 ps0 = null;
 String strStmtError = strError;
 boolean bConnOk = closeConnections();
 strError = strStmtError + strError;
 if (bError || !bConnOk)
  throw new SQLException(strError);
}

/**
 * Exactly one argument block is needed because one query runs. Zero or two blocks fail with code 6
 * before any connection is taken.
 */
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
 if (vArguments.size() != 1)
  throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
 if (!openConnections())
  throw new SQLException(strError);
 // From the given element, the inner CONNECT BY climbs to the ancestor whose type is in the
 // OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS constants and takes its TIPO_ELEM_GESTION pattern. The outer
 // one descends from the same element to nodes matching that pattern within the
 // OPE_ID_COMUN_MODULOS_TURN module set. Shift configurations whose shift type is tied to those
 // nodes select the entry and exit rows, and MAX keeps the latest FEC_HOR_APERTURA_TS. With no
 // matching rows the query still returns one row, holding null.
 String sQueryToken0 =
"SELECT MAX(A.FEC_HOR_APERTURA_TS) AS FEC_HOR_INI " +
  "  FROM CENOPE_RELA_ENT_SAL_TURNO A " +
  "  WHERE ID_RELA_CONFIG_TURNOS IN (SELECT ID_RELA_CONFIG_TURNOS " +
  "   FROM CENOPE_RELA_CONFIG_TURNOS CONF, CENOPE_RELA_TIPOS_TURNO TIPOS " +
  "   WHERE CONF.ID_TIPO_TURNO = TIPOS.ID_TIPO_TURNO " +
  "   AND TIPOS.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
  "   WHERE '-' || COD_TIPO_ELEMENTO || '-' LIKE (SELECT TIPO_ELEM_GESTION FROM CENOPE_RELA_CONF_TURNOS CONF " +
  "   WHERE CONF.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
  "   WHERE COD_TIPO_ELEMENTO IN " +
  "   (SELECT VALOR " +
  "   FROM CENBDT_GLOBAL_CTE " +
  "   WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%' " +
  "   ) " +
  "   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) " +
  "   AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST " +
  "   WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN')) " +
  "   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE))";
sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
 ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
 ps0.setMaxRows(0);
}

/**
 * Walks the input with indexOf, appending each gap and then the replacement. With no occurrence
 * the input comes back unchanged.
 */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
 if (aOldPattern.equals(""))
  return aInput;
 StringBuffer result = new StringBuffer();
 int startIdx = 0;
 int idxOld = 0;
 while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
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
 if (!bSetConnection) {
  try {
   if (conndbcenope == null)
    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_TURN_FECHAINI_ULT");
  }
  catch(Exception excp) {
   strError += "Msg=" + excp.getMessage() + "\r\n";
   bOk = false;
  }
 }
 return bOk;
}

/**
 * In pooled mode the connection is released and nulled even if the release throws, so
 * openConnections fetches a new one next time. A caller-supplied connection is never touched here.
 */
private boolean closeConnections() {
 boolean bOk = true;
 strError = new String();
 if (!bSetConnection) {
  try {
   if (conndbcenope != null)
    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_TURN_FECHAINI_ULT", conndbcenope);
  }
  catch(Exception excp) {
   strError += "Msg=" + excp.getMessage() + "\r\n";
   bOk = false;
  }
  conndbcenope = null;
 }
 return bOk;
}

/**
 * The argument block must contain exactly one String id. It is parsed as a Double and truncated,
 * so "12.9" binds 12 to both placeholders. Parse or cast failures become code -2.
 */
private boolean executeQuerys() throws GcqsQuerySystemException {
 try {
  Vector vResultSetAux = new Vector(1);
  Vector vQueryArgument = (Vector)vArguments.get(0);
  if (vQueryArgument.size() != 1)
   throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
  ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
  ps0.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
  Vector vResultSetQuery = new Vector(2);
  vResultSetQuery.add(0, "CENOPE_QRY_RELA_TURN_FECHAINI_ULT");
  vResultSetQuery.add(1, ps0.executeQuery());
  vResultSetAux.add(0, vResultSetQuery);
  // Assigned only after executeQuery succeeds.
  vResultSet = vResultSetAux;
  return true;
 } catch (SQLException sqlex) {
  throw new GcqsQuerySystemException(-1L, sqlex.toString());
 } catch (GcqsQuerySystemException ex) {
  throw ex;
 } catch (Exception ex) {
  throw new GcqsQuerySystemException(-2L, ex.toString());
 }
}
}
