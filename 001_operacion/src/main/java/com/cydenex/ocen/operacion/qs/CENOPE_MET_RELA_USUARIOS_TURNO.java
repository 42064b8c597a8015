/*
 * Runs one fixed SQL query, registered as CENOPE_QRY_RELA_USUARIOS_TURNO, that selects
 * CENOPE_RELA_USUARIO_TURNO rows whose ID_RELA_APUNTES is in a caller-given list and whose
 * IND_DENTRO_TURNO is 1, outer-joined to user, occupation and shift-configuration data. Callers
 * call init, or the execute overload that takes arguments, then execute, then read the ResultSet
 * back by query name. Each execute closes the old statement, builds the SQL through
 * PatternTemplateSQL, prepares it and runs it. The connection comes from the pool under "dbcenope"
 * unless setConnection supplied one. Only a pooled connection is ever freed here, and it stays
 * held after execute until the next closeStatements.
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

public class CENOPE_MET_RELA_USUARIOS_TURNO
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
  public CENOPE_MET_RELA_USUARIOS_TURNO() {
     super();
     refPool = Pool.getInstance();
  }
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, 
                   String strCountry) {
     strMethodName = strMethod;
     // Upper-cased, with each single quote doubled, because this value replaces LAN_i18N inside
     // quoted SQL literals and a quote in it must stay part of the literal.
     strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
     vArguments = vArgumentValues;
  }
  public void setConnection(Connection conn) {
    if (conn!=null) {
      // Runs while bSetConnection is still false, so a connection taken earlier from the pool is
      // returned first; once the flag is set, open and close leave the caller's connection alone.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry of 0, matching setMaxRows(0) below, which under JDBC means no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  public ResultSet getResultSet(String strQueryName) 
                         throws NameNotFoundException {
    // vResultSet holds one pair per query: the query name, then its ResultSet. Any other name
    // raises code 13.
    if (strQueryName.equals("CENOPE_QRY_RELA_USUARIOS_TURNO")) return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13, strQueryName);
  }
  public boolean execute()
                         throws GcqsQuerySystemException {
     return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute (int nBrowseMode)
                         throws GcqsQuerySystemException {
     try {
        // Closing the old statement also closes its ResultSet under JDBC, so a ResultSet from an
        // earlier run is unusable after execute runs again.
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
        // These replace the values from init before prepare reads them.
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
    // Cleared even if close failed, so a broken statement is never closed twice.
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
    // Exactly one argument block is expected, one per query, for example a Vector holding one
    // inner Vector.
    if (vArguments.size()!=1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    if (openConnections()==false) throw new SQLException(strError);

    // The IN list is filled from a String array. Each LAN_i18N literal is rewritten below to the
    // user's language, so the occupation join matches rows in that language, or rows with a null
    // COD_IDIOMA through NVL.
    String sQueryToken0="SELECT ID_RELA_USUARIO_TURNO,   COD_USUARIO,   D.DESCRIPCION AS CODIGO_USU,   B.DESCRIPCION,   ID_RELA_CONFIG_TURNOS,   A.OPTIMIST_LOCK,    C.DES AS OCUPACION,    (SELECT DES_TURNO FROM CENOPE_RELA_CONFIG_TURNOS C WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS) AS DES_TURNO,    (SELECT COD_INSTALACION FROM CENOPE_RELA_CONFIG_TURNOS C WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS) AS COD_INSTALACION,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =    (SELECT COD_INSTALACION FROM CENOPE_RELA_CONFIG_TURNOS C WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS)) AS INSTALACION    FROM CENOPE_RELA_USUARIO_TURNO A,    CENBDT_V_USUARIOS B,    CENBDT_TABLA C,    CENBDT_V_USUARIOS_CL D    WHERE ID_RELA_APUNTES IN (? )    AND IND_DENTRO_TURNO = 1    AND A.COD_USUARIO = B.CODIGO(+)    AND A.COD_USUARIO = D.CODIGO(+)    AND A.COD_OCUPACION = C.COD(+)   AND C.IDTAB(+) ='O1M' AND NVL(C.COD_IDIOMA(+), 'LAN_i18N') = 'LAN_i18N'";

    String sQueryToken = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    Vector vQueryArgument = (Vector) vArguments.get(0);
    // The block must hold exactly one value, a non-empty String[]. For example, {"10","20"} is
    // given to the template as argument 0, and getCompleteForm() gives the statement text.
    if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
    boolean bArrayExpected = false;
    try {
      PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQueryToken);
      // Set once the template is built, so a failing String[] cast reports code 11. Code 12 comes
      // only from a ClassCastException in the template constructor.
      bArrayExpected = true;
      if (((String[]) vQueryArgument.get(0)).length==0) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      ptSQL.setArgumentArray(0, (String[]) vQueryArgument.get(0), 0);
      try {
         aPst[0] = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         aPst[0].setMaxRows(0);
      }
      catch(NotEnoughArgumentsException neaex) {
         // A template lacking arguments becomes an SQLException, which execute reports as code -1.
         throw new SQLException(neaex.toString());
      }
    }
    catch(ClassCastException ex) {
      throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, 
                                       (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
  }
  // Replaces every occurrence of aOldPattern in aInput with aNewPattern
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern is returned unchanged, since indexOf would otherwise match at startIdx
    // forever without advancing.
    if (aOldPattern.equals("")) return aInput;
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      // Scanning resumes after the match, so aNewPattern is never rescanned. For example, ("a LAN
      // b LAN", "LAN", "ES") gives "a ES b ES".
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
        // A pooled connection is fetched only when none is held. A failure is kept in strError and
        // returned as false, which prepare turns into an SQLException.
        if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_USUARIOS_TURNO");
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
           if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_USUARIOS_TURNO" , conndbcenope);
        }
        catch (Exception excp) {
           strError = strError + "Msg=" + excp.getMessage() + "\r\n";
           bOk = false;
        }
        // Nulled even when freeing failed, so the next open fetches a new connection.
        conndbcenope = null;
     }
     return bOk;
  }
  private boolean executeQuerys() 
                                throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_USUARIOS_TURNO");
      // The ResultSet is handed out open and depends on aPst[0] and the connection, which stay
      // open until the next closeStatements; vResultSet is replaced only after executeQuery
      // returns.
      vResultSetQuery.add(1, aPst[0].executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException (-1,  sqlex.toString());
    }
    catch(Exception ex) {
      // Any other failure is reported as code -2.
      throw new GcqsQuerySystemException (-2,  ex.toString());
    }
  }
}
