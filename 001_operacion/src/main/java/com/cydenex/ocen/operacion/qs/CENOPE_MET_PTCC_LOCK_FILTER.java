/*
 * Searches CENOPE_PTCC_LOCK for the locks of one element, narrowed by optional filters, and
 * returns the open JDBC ResultSet sorted by COD_LOCK through the IExecutorMethod contract. Calls
 * run in this order: init, optional setConnection, execute, then getResultSet or getResults. A
 * pooled connection is held until the next execute or closeStatements. Most filters take the form
 * (? = 0 OR condition), so a switch value of 0 turns that condition off. executeQuerys spreads 16
 * caller values over the query's 20 placeholders, binding some values twice.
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

public class CENOPE_MET_PTCC_LOCK_FILTER implements IExecutorMethod {

  private String strError                 = null;
  private String strMethodName            = null;
  private Vector vArguments               = null;
  private Vector vResultSet               = null;
  /**
   * Set by setConnection; while true the pool is left alone and the caller closes the connection.
   */
  private boolean bSetConnection          = false;
  private String strLanguageUser          = null;

  private PreparedStatement ps0           = null;

  private Pool refPool                    = Pool.getInstance();
  private Connection conndbcenope         = null;

  public CENOPE_MET_PTCC_LOCK_FILTER() {
  }

  public void init(String strMethod,
                   java.util.Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,
                   String strLanguage,
                   String strCountry) {
    strMethodName  = strMethod;
    // Must be non-null; the uppercased value only feeds replaceLanguage, and the search text has
    // no LAN_i18N token.
    strLanguageUser= strLanguage.toUpperCase();
    vArguments     = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Frees a connection an earlier execute took from the pool before switching to the caller's
      // one.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PTCC_LOCK_FILTER"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the old statement also closes the ResultSet it produced, so a previous run's rows
      // become unreadable.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }catch (GcqsQuerySystemException ex) {
      throw ex;
    }catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,
                         java.util.Vector vArgumentsParam,
                         int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();

      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }catch (GcqsQuerySystemException ex) {
      throw ex;
    }catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public java.util.Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException{
    strError      = new String();
    boolean bError= false;

    try {
      if (ps0 != null) ps0.close();
    }catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    ps0 = null;

    // Saved because closeConnections overwrites strError; the thrown message lists the statement
    // error first.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
       throw new SQLException(strError);
  } 

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // Exactly one argument block is accepted, matching the single query; otherwise error 6.
    if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) throw new SQLException(strError);

    // Statements for queries

    String sQueryToken0 = "SELECT    " +
    "ID_PTCC_LOCK,    " +
    "COD_LOCK,    " +
    "ID_SECUENCIAL_ELEMENTOS,    " +
    "(select NOM_FUNCIONAL from cenbde_elementos where id_secuencial_elementos = CENOPE_PTCC_LOCK.ID_SECUENCIAL_ELEMENTOS) as DES_SECUENCIAL_ELEMENTOS,    " +
    "ID_NODO_ASOCIADO,    " +
    "(select COD_FUNCIONAL from cenbde_elementos where id_secuencial_elementos = ID_NODO_ASOCIADO) as COD_NODO_ASOCIADO,    " +
    "(select NOM_FUNCIONAL from cenbde_elementos where id_secuencial_elementos = ID_NODO_ASOCIADO) as DES_NODO_ASOCIADO,    " +
    "TAG_LOCATION,    " +
    "LOCK_POSITION,    " +
    "USER_ID,    " +
    "(select name from gcss_user where user_id = CENOPE_PTCC_LOCK.USER_ID) as USER_NAME,    " +
    "ASIGNED_DATE_TS,    " +
    "NVL(START_UP,0) as START_UP,    " +
    "NVL(HIGH_RISK_AREA,0) as HIGH_RISK_AREA,    " +
    "REASON,    " +
    "OPTIMIST_LOCK   " +
    "FROM    " +
    "CENOPE_PTCC_LOCK   " +
    "WHERE    " +
    "ID_SECUENCIAL_ELEMENTOS = ? AND    " +
    "/*buscar por elemento asociado*/    " +
    "(? = 0 OR    " +
    "(    " +
    "/*con dependientes*/    " +
    "(? = 0 OR    " +
    "ID_NODO_ASOCIADO IN (select id_secuencial_elementos    " +
    "from cenbde_elementos    " +
    "start with id_secuencial_elementos = ?    " +
    "connect by prior cod_funcional = cod_funcional_padre)    " +
    ") AND    " +
    "/*sin dependientes*/    " +
    "(? = 1 OR ID_NODO_ASOCIADO = ? ))    " +
    ")    " +
    "AND    " +
    "/*buscar por candado*/    " +
    "(? = 0 OR COD_LOCK LIKE ? ) AND    " +
    "/*buscar por tag location*/    " +
    "(? = 0 OR TAG_LOCATION = ? ) AND    " +
    "/*buscar por lock position*/    " +
    "(? = 0 OR LOCK_POSITION = ? ) AND    " +
    "/*buscar por checks*/    " +
    "(? = 0 OR NVL(START_UP,0) = ? ) AND    " +
    "(? = 0 OR NVL(HIGH_RISK_AREA,0) = ? ) AND    " +
    "/*buscar libres*/    " +
    "(? = 0 OR ID_NODO_ASOCIADO is null) AND    " +
    "/*buscar en uso*/    " +
    "(? = 0 OR ID_NODO_ASOCIADO is not null) AND    " +
    "/*buscar por usuario*/    " +
    "(? = 0 OR USER_ID = ? )    " +
    "ORDER BY COD_LOCK ASC";
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    // Prepared with the caller's browse mode and read-only concurrency; setMaxRows(0) means no row
    // cap.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // Stops an empty pattern from matching at the same index forever.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;

    // e.g. ("X LAN_i18N Y LAN_i18N", "LAN_i18N", "EN") yields "X EN Y EN".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        result.append( aInput.substring(startIdx, idxOld) );
        result.append( aNewPattern );
        startIdx = idxOld + aOldPattern.length();
    }

    result.append( aInput.substring(startIdx) );

    return result.toString();
  }

  private boolean openConnections() {
    boolean bOk         = true;
    strError            = new String();

    if (!bSetConnection) {
      try {
        // Asks the pool only when no connection is held and no outside one was set.
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_LOCK_FILTER");
      }catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError    = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_LOCK_FILTER",conndbcenope);
      }catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Nulled even after a failed free so the next open requests a fresh connection.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException  {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;
      // Query CENOPE_QRY_PTCC_LOCK_FILTER
      vQueryArgument = (Vector)vArguments.get(0);
      // Numeric values are Strings parsed through Double and truncated to long, so "1.0" binds 1;
      // a value that doesn't parse fails with code -2. Arguments 2, 3, 10 and 11 are each bound
      // twice, which is how 16 values fill 20 placeholders.
      if (vQueryArgument.size() != 16) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Argument 0 is the element id, the one condition that always applies.
      ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      // Argument 1 switches the associated-node search; 0 makes arguments 2 and 3 irrelevant.
      ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
      // Argument 2 picks the mode: 1 keeps locks whose associated node is the node in argument 3
      // or any node below it, following cod_funcional to cod_funcional_padre, and turns off the
      // exact match; 0 turns off the tree search and requires ID_NODO_ASOCIADO to equal argument
      // 3.
      ps0.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
      ps0.setLong(4, new Double((String)vQueryArgument.get(3)).longValue());
      // Placeholders 5 and 6 repeat arguments 2 and 3 for the exact-match branch.
      ps0.setLong(5, new Double((String)vQueryArgument.get(2)).longValue());
      ps0.setLong(6, new Double((String)vQueryArgument.get(3)).longValue());
      // Arguments 4 and 5 filter COD_LOCK with LIKE, so any % or _ wildcards must already be in
      // argument 5.
      ps0.setLong(7, new Double((String)vQueryArgument.get(4)).longValue());
      ps0.setString(8, (String)vQueryArgument.get(5));
      // Arguments 6 to 9 are switch and text-value pairs for exact TAG_LOCATION and LOCK_POSITION
      // matches.
      ps0.setLong(9, new Double((String)vQueryArgument.get(6)).longValue());
      ps0.setString(10, (String)vQueryArgument.get(7));
      ps0.setLong(11, new Double((String)vQueryArgument.get(8)).longValue());
      ps0.setString(12, (String)vQueryArgument.get(9));
      // Argument 10 is both switch and value: 0 skips the filter and 1 keeps rows whose START_UP,
      // with null read as 0, equals 1, so rows with 0 can't be selected on their own.
      ps0.setLong(13, new Double((String)vQueryArgument.get(10)).longValue());
      ps0.setLong(14, new Double((String)vQueryArgument.get(10)).longValue());
      // Argument 11 works the same way for HIGH_RISK_AREA.
      ps0.setLong(15,new Double((String)vQueryArgument.get(11)).longValue());
      ps0.setLong(16,new Double((String)vQueryArgument.get(11)).longValue());
      // A non-zero argument 12 keeps free locks with no associated node and a non-zero argument 13
      // keeps locks in use; setting both matches nothing.
      ps0.setLong(17,new Double((String)vQueryArgument.get(12)).longValue());
      ps0.setLong(18,new Double((String)vQueryArgument.get(13)).longValue());
      // Arguments 14 and 15 are the switch and id for the USER_ID filter.
      ps0.setLong(19,new Double((String)vQueryArgument.get(14)).longValue());
      ps0.setLong(20,new Double((String)vQueryArgument.get(15)).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PTCC_LOCK_FILTER");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      // Replaced only after the query runs, so a failure leaves the earlier vector in place.
      vResultSet = vResultSetAux;

      return true;

    }catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }catch (GcqsQuerySystemException ex) {
      // Keeps the argument-count error at code 1 instead of the generic -2.
      throw ex;
    }catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
