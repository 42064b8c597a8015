/*
 * Runs one fixed query, CENOPE_QRY_RELA_USUARIOS_TURNO_INST_CONSULTA, returning
 * ID_RELA_USUARIO_TURNO of user-shift rows. Each row's apunte must match a
 * CENOPE_RELA_ENT_SAL_TURNO opening at a given timestamp, at an installation in the CONNECT BY
 * tree under a given element ID. That tree is limited to IDs in CENOPE_BDI_REL_MOD_INST for the
 * module held in the global constant OPE_ID_COMUN_MODULOS_TURN. The row's IND_DENTRO_TURNO must be
 * 1 or its FEC_HOR_SALIDA null. The SQL is prepared as is, and its two placeholders are bound in
 * executeQuerys just before running. Connection rules match the sibling executor: pooled
 * "dbcenope" unless setConnection supplied one, held until the next closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_RELA_USUARIOS_TURNO_INST_CONSULTA
     implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;

  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement[] aPst = new PreparedStatement[1];
  private Pool refPool;
  private Connection conndbcenope =null;
  public CENOPE_MET_RELA_USUARIOS_TURNO_INST_CONSULTA() {
     super();
     refPool = Pool.getInstance();
  }
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, 
                   String strCountry) {
     strMethodName = strMethod;
     // Only upper-cased. The query has no LAN_i18N token, so the language never reaches the SQL.
     strLanguageUser = strLanguage.toUpperCase();
     vArguments = vArgumentValues;
  }
  public void setConnection(Connection conn) {
    if (conn!=null) {
      // Called before the flag is set, so a pooled connection held earlier goes back to the pool
      // before the caller's connection takes over.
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
  public ResultSet getResultSet(String strQueryName) 
                         throws NameNotFoundException {
    // vResultSet holds one pair per query, name then ResultSet; other names raise code 13.
    if (strQueryName.equals("CENOPE_QRY_RELA_USUARIOS_TURNO_INST_CONSULTA")) return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13, strQueryName);
  }
  public boolean execute()
                         throws GcqsQuerySystemException {
     return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute (int nBrowseMode)
                         throws GcqsQuerySystemException {
     try {
        // Closing the statement also closes the ResultSet from the last run.
        closeStatements();
        prepare(nBrowseMode);
        return executeQuerys();
     }
     catch(GcqsQuerySystemException ex) {
        throw ex;
     }
     catch(SQLException ex) {
        throw new GcqsQuerySystemException (-1,  ex.toString());
     }
  }
  public boolean execute(String strMethod, Vector vArgumentsParam)
                         throws GcqsQuerySystemException {
     return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
                         throws GcqsQuerySystemException {
     try {
        closeStatements();
        strMethodName  = strMethod;
        vArguments     = vArgumentsParam;
        prepare(nBrowseMode);
        return executeQuerys();
     }
     catch(GcqsQuerySystemException ex) {
        throw ex;
     }
     catch(SQLException ex) {
        throw new GcqsQuerySystemException (-1,  ex.toString());
     }
  }
  public Vector getResults() {
    return vResultSet;
  }
  public void closeStatements() 
                               throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
        if (aPst[0]!=null) aPst[0].close();
    }
    catch(SQLException sqlex) {
        strError = strError + "Msg=" + sqlex.getMessage() + ", "
                 + "Error code="     + sqlex.getErrorCode() + ", "
                 + "State="          + sqlex.getSQLState()  + "\r\n";
        bError = true;
    }
    // Cleared even when close failed, so a failed statement is not closed again.
    aPst[0] = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError==false && bConnOk==true) return;
    else throw new SQLException(strError);
  }
  private void prepare(int nBrowseMode) 
                       throws SQLException,
                              GcqsQuerySystemException {
    // One argument block per query; its size is checked in executeQuerys.
    if (vArguments.size()!=1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    if (openConnections()==false) throw new SQLException(strError);

    String sQueryToken0="SELECT USU.ID_RELA_USUARIO_TURNO   FROM CENOPE_RELA_USUARIO_TURNO USU, CENOPE_RELA_ENT_SAL_TURNO A,    (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST    WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN'))    START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM   WHERE A.ID_RELA_AP_APERTURA = USU.ID_RELA_APUNTES    AND A.COD_INSTALACION = ELEM.ID_SECUENCIAL_ELEMENTOS    AND A.FEC_HOR_APERTURA_TS = ?    AND (USU.IND_DENTRO_TURNO = 1 OR USU.FEC_HOR_SALIDA IS NULL)";

    // With no LAN_i18N in the text, this returns it unchanged.
    String sQueryToken = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    // Prepared with both placeholders unbound. Argument errors surface only later, after the
    // connection and statement are open.
    aPst[0] = conndbcenope.prepareStatement(sQueryToken, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    aPst[0].setMaxRows(0);
  }
  // Replaces every occurrence of aOldPattern in aInput with aNewPattern
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern would match at startIdx on every pass without advancing, so the input is
    // returned as is.
    if (aOldPattern.equals("")) return aInput;
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      // Continuing after the match keeps replaced text from being rescanned.
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (bSetConnection==false) {
      try {
        // Fetched only when no connection is held. A failure leaves its message in strError and
        // returns false, which prepare raises as an SQLException.
        if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_USUARIOS_TURNO_INST_CONSULTA");
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
  private boolean closeConnections() {
     boolean bOk = true;
     strError = new String();
     if (bSetConnection==false) {
        try {
           if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_USUARIOS_TURNO_INST_CONSULTA" , conndbcenope);
        }
        catch (Exception excp) {
           strError = strError + "Msg=" + excp.getMessage() + "\r\n";
           bOk = false;
        }
        // Nulled even when freeing failed, so the next open asks the pool again.
        conndbcenope = null;
     }
     return bOk;
  }
  private boolean executeQuerys() 
                                throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // The block must hold exactly two Strings: the start element ID, then the opening timestamp.
      // A wrong count keeps its code 1 through the rethrow below.
      if (vQueryArgument.size()!=2) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // Parsed through Double and truncated, so "125" and "125.9" both bind 125. Non-numeric text
      // or a non-String value falls to the generic catch as code -2.
      aPst[0].setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      // Converted by DateConverse.stringLargerToDate, then wrapped as a Timestamp with the same
      // milliseconds, because FEC_HOR_APERTURA_TS is matched by equality.
      aPst[0].setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_USUARIOS_TURNO_INST_CONSULTA");
      vResultSetQuery.add(1, aPst[0].executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Assigned only after executeQuery returns. The open ResultSet depends on aPst[0], which
      // stays open until the next closeStatements.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException (-1,  sqlex.toString());
    }
    catch(GcqsQuerySystemException ex) {
      // Rethrown as is so the argument-count code is not masked as -2.
      throw ex;
    }
    catch(Exception ex) {
      throw new GcqsQuerySystemException (-2,  ex.toString());
    }
  }
}
