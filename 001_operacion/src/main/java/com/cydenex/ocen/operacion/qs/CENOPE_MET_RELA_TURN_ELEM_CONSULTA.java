/*
 * Runs one fixed Oracle hierarchical query for a single element id and hands back its ResultSet
 * through the IExecutorMethod interface. A caller calls init, or the execute that takes arguments,
 * then execute. Execute closes any earlier statement, gets a pooled connection unless
 * setConnection supplied one, prepares the SQL and binds the id. The outcome is kept in vResultSet
 * as one [query name, ResultSet] pair, read with getResults or getResultSet.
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

public class CENOPE_MET_RELA_TURN_ELEM_CONSULTA implements IExecutorMethod {
private String strError = null;
private String strMethodName = null;
private Vector vArguments = null;
private Vector vResultSet = null;
/**
 * True once a caller supplies its own connection; from then on openConnections and
 * closeConnections leave it alone, so the caller owns closing it.
 */
private boolean bSetConnection = false;

private String strLanguageUser = null;

private PreparedStatement ps0 = null;

private Pool refPool = Pool.getInstance();
private Connection      conndbcenope = null;

public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
 strMethodName = strMethod;
 strLanguageUser = strLanguage.toUpperCase();
 vArguments = vArgumentValues;
}

/**
 * A null connection is ignored. The close runs before the flag is set, so a pooled connection this
 * instance already holds goes back to the pool rather than being dropped.
 */
public void setConnection(Connection conn) {
 if (conn == null)
  return;
 closeConnections();
 conndbcenope = conn;
 bSetConnection = true;
}

/**
 * One entry holding 0, which matches setMaxRows(0) in prepare; under JDBC, 0 means no row limit.
 */
public Vector getMaxNumberOfRecords() {
 Vector vMaxNumberOfRecords = new Vector(1);
 vMaxNumberOfRecords.add(0, new Integer(0));
 return vMaxNumberOfRecords;
}

public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
 if (strQueryName.equals("CENOPE_QRY_RELA_TURN_ELEM_CONSULTA"))
  return (ResultSet)((Vector)vResultSet.get(0)).get(1);
 else
  throw new NameNotFoundException(13L,strQueryName);
}

public boolean execute() throws GcqsQuerySystemException {
 return execute(ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * Closing first also closes the previous run's ResultSet, because JDBC closes a statement's result
 * set along with it, so callers must finish reading before the next execute.
 */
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
 // closeConnections resets strError, so the statement's error text is saved here and placed in
 // front of any connection error.
 String strStmtError = strError;
 boolean bConnOk = closeConnections();
 strError = strStmtError + strError;
 if (bError || !bConnOk)
  throw new SQLException(strError);
}

private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
 if (vArguments.size() != 1)
  throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
 if (!openConnections())
  throw new SQLException(strError);
 // The inner CONNECT BY climbs from the given element to the ancestor whose type is listed in the
 // global constants and reads its TIPO_ELEM_CONSULTA LIKE pattern. The outer one descends from the
 // same element and keeps descendants whose dash-wrapped type matches that pattern and which
 // belong to the OPE_ID_COMUN_MODULOS_TURN module set. Each = subquery must return at most one
 // row, or Oracle raises an error.
 String sQueryToken0 =
"SELECT ID_SECUENCIAL_ELEMENTOS " +
  "  FROM CENBDE_ELEMENTOS ELEM " +
  "  WHERE '-' " +
  "   || ELEM.COD_TIPO_ELEMENTO " +
  "   || '-' LIKE " +
  "  (SELECT TIPO_ELEM_CONSULTA " +
  "   FROM CENOPE_RELA_CONF_TURNOS CONF " +
  "   WHERE CONF.ID_SECUENCIAL_ELEMENTOS = " +
  "   (SELECT ID_SECUENCIAL_ELEMENTOS " +
  "   FROM CENBDE_ELEMENTOS " +
  "   WHERE COD_TIPO_ELEMENTO IN " +
  "   (SELECT VALOR " +
  "   FROM CENBDT_GLOBAL_CTE " +
  "   WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%' " +
  "   ) " +
  "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
  "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
  "   ) " +
  "   ) " +
  "  AND ELEM.ID_SECUENCIAL_ELEMENTOS IN " +
  "   (SELECT ID_BDI_INST " +
  "   FROM CENOPE_BDI_REL_MOD_INST " +
  "   WHERE ID_COMUN_MODULOS = " +
  "   (SELECT VALOR " +
  "   FROM CENBDT_GLOBAL_CTE " +
  "   WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN' " +
  "   ) " +
  "   ) " +
  "   START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = ? " +
  "   CONNECT BY PRIOR ELEM.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE";
sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
 ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
 ps0.setMaxRows(0);
}

/**
 * Copies the text between matches and appends the replacement, resuming after each match, so
 * "aXbX" with X replaced by YY gives "aYYbYY". The empty-pattern return matters, because indexOf
 * of "" always finds a match at startIdx and the loop would never end.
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
    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_TURN_ELEM_CONSULTA");
  }
  catch(Exception excp) {
   strError += "Msg=" + excp.getMessage() + "\r\n";
   bOk = false;
  }
 }
 return bOk;
}

private boolean closeConnections() {
 boolean bOk = true;
 strError = new String();
 if (!bSetConnection) {
  try {
   if (conndbcenope != null)
    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_TURN_ELEM_CONSULTA", conndbcenope);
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
 * The single argument block must hold exactly one String, the element id, which is bound to both
 * placeholders. It is parsed through Double, so "345.7" binds 345. A non-numeric or non-String
 * value ends as code -2, and database errors as -1.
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
  vResultSetQuery.add(0, "CENOPE_QRY_RELA_TURN_ELEM_CONSULTA");
  vResultSetQuery.add(1, ps0.executeQuery());
  vResultSetAux.add(0, vResultSetQuery);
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
