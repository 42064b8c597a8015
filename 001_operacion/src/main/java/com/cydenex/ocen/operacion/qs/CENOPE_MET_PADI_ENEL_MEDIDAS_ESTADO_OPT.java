/*
 * Runs one fixed SQL query that returns the rows for a list of measure codes whose date range
 * overlaps a supplied interval and whose attribute and value match two global constants, with both
 * dates converted to zone or node time. A caller sets the arguments through init or the
 * argument-taking execute, then calls execute. execute closes any earlier statement and pooled
 * connection, builds the SQL text with the arguments inlined as quoted literals, prepares it and
 * runs it. The ResultSet is then read through getResultSet or getResults. The connection comes
 * from the pool unless setConnection supplies one, and a supplied connection is never returned to
 * the pool here.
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

public class CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO_OPT implements IExecutorMethod
{
  private String                     strError             = null;
  private String                     strMethodName        = null;
  /**
   * Outer vector of argument blocks; prepare requires exactly one block, holding two date strings
   * and a String[] of measure codes.
   */
  private Vector                     vArguments           = null;
  /**
   * Null until executeQuerys succeeds; then a one-element vector whose entry is itself a vector of
   * query name and ResultSet.
   */
  private Vector                     vResultSet           = null;
  /**
   * Once true, openConnections and closeConnections leave conndbcenope alone, so a caller-supplied
   * connection is neither taken from nor returned to the pool.
   */
  private boolean                    bSetConnection       = false;
  private String                     strLanguageUser      = null;
  private PreparedStatement        r01p0_PrepareStatement = null;
  private Pool                       refPool              = Pool.getInstance();
  private Connection               conndbcenope       = null;
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName   = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments      = vArgumentValues;
  }

  public void setConnection (Connection conn) {
    if (conn != null) {
      // Any pooled connection is released first, while bSetConnection is still false; once the
      // flag is set, closeConnections would skip the release.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  //The Integer number represents the MAX number of Records to be returned
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords  = new Vector(1);
    // Zero matches the setMaxRows(0) used in prepare, which JDBC treats as no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0) );
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    //Each querys returns a Vector this vector has two elements
    //the element 0 is the query name
    //the element 1 is the resultset object.
    if      (strQueryName.equals("CENOPE_QRY_PADI_ENEL_MEDIDAS_ESTADO_OPT"))
       return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    else
      throw new NameNotFoundException(13L,strQueryName);
  }

  //Implements the execute method
  public boolean execute() throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
  try {
      // Closing first discards the previous statement and returns a pooled connection, so each run
      // prepares anew on a connection fetched again from the pool.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }catch (GcqsQuerySystemException ex) {
      throw ex;
    }catch (SQLException ex) {
      // SQL failures from closing or preparing all surface as code -1 with the driver's text.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /* Overloaded execute method */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
  try {
      closeStatements();
      // The arguments are replaced only after the old statement closes; if closing throws, the
      // previous method name and arguments stay in place.
      strMethodName   = strMethod;
      vArguments      = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }catch (GcqsQuerySystemException ex) {
      throw ex;
    }catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError      = new String();
    boolean b_error = false;
    try {if (r01p0_PrepareStatement != null) r01p0_PrepareStatement.close(); }catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; b_error = true; }
    r01p0_PrepareStatement = null;
    // closeConnections resets strError, so the statement's error text is saved here and put back
    // in front, giving one message that covers both failures.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Both the statement field and the connection field are already cleared before this throws, so
    // a failed close never leaves a stale handle behind.
    if (b_error || !bConnOk)
      throw new SQLException(strError);
  }

  //Preparing querys process
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // One argument block per query, and this class runs exactly one query.
    if (vArguments.size() != 1)
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections())
          throw new SQLException(strError);
    /**
     * Processing query.-
     * CENOPE_QRY_PADI_ENEL_MEDIDAS_ESTADO_OPT
     * select
     *   MED.COD_MEDIDA,
     *   DECODE(MED.ID_ZONA_HORARIA, NULL, (CENBDT_F_SRV_TO_NODE_DATE(FECHA_DESDE,
     *   (SELECT COD_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MED.ID_UBICACION))),
     *   (CENBDT_F_SRV_TO_ZONA_DATE(FECHA_DESDE, MED.ID_ZONA_HORARIA))) AS FECHA_DESDE,
     *   DECODE(MED.ID_ZONA_HORARIA, NULL, (CENBDT_F_SRV_TO_NODE_DATE(FECHA_HASTA,
     *   (SELECT COD_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MED.ID_UBICACION))),
     *   (CENBDT_F_SRV_TO_ZONA_DATE(FECHA_HASTA, MED.ID_ZONA_HORARIA))) AS FECHA_HASTA,
     *   ATTR_MED.VALOR
     * from
     *   CENBDM_MEDICIONES_ATTR_MED ATTR_MED, CENBDM_MEDIDAS MED
     * where ATTR_MED.COD_MEDIDA = MED.COD_MEDIDA
     * and FECHA_HASTA > ?
     * and FECHA_DESDE < ?
     * and ATTR_MED.COD_MEDIDA IN(?)
     * and ATTR_MED.VALOR = (SELECT GLO.VALOR FROM CENBDT_GLOBAL_CTE GLO WHERE GLOBAL_CTE = 'BDI_val_attr_blocked_measurement')
     * and COD_ATTR = (SELECT GLO.VALOR FROM CENBDT_GLOBAL_CTE GLO WHERE GLOBAL_CTE = 'BDI_attr_blocked_measurement')
     */
    String sQueryToken0;
    // The three ? marks are filled by PatternTemplateSQL with literal text built below; no JDBC
    // parameters are bound afterwards.
    sQueryToken0 = "SELECT   MED.COD_MEDIDA,   DECODE(MED.ID_ZONA_HORARIA, NULL, (CENBDT_F_SRV_TO_NODE_DATE(FECHA_DESDE,    (SELECT COD_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MED.ID_UBICACION))),    (CENBDT_F_SRV_TO_ZONA_DATE(FECHA_DESDE, MED.ID_ZONA_HORARIA))) AS FECHA_DESDE,    DECODE(MED.ID_ZONA_HORARIA, NULL, (CENBDT_F_SRV_TO_NODE_DATE(FECHA_HASTA,    (SELECT COD_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MED.ID_UBICACION))),    (CENBDT_F_SRV_TO_ZONA_DATE(FECHA_HASTA, MED.ID_ZONA_HORARIA))) AS FECHA_HASTA,    ATTR_MED.VALOR   FROM   CENBDM_MEDICIONES_ATTR_MED ATTR_MED, CENBDM_MEDIDAS MED   WHERE ATTR_MED.COD_MEDIDA = MED.COD_MEDIDA   AND FECHA_HASTA > ?   AND FECHA_DESDE < ?   AND ATTR_MED.COD_MEDIDA IN(? )   AND ATTR_MED.VALOR = (SELECT GLO.VALOR FROM CENBDT_GLOBAL_CTE GLO WHERE GLOBAL_CTE = 'BDI_val_attr_blocked_measurement')   AND COD_ATTR = (SELECT GLO.VALOR FROM CENBDT_GLOBAL_CTE GLO WHERE GLOBAL_CTE = 'BDI_attr_blocked_measurement')";
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    Vector vQueryArgument = (Vector)vArguments.get(0);
    if (vQueryArgument.size() != 3)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    // Tracks which kind of argument is being read, so a ClassCastException can report whether a
    // String or a String[] was expected.
    boolean bArrayExpected = false;
    try {
        PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
        bArrayExpected = false;
        // The date string is escaped and wrapped in TO_DATE as literal SQL text, so a quote in the
        // value is doubled rather than ending the literal.
        ptSQL0.setArgument(0, "TO_DATE('"+escapeSqlLiteral((String)vQueryArgument.get(0))+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
        bArrayExpected = false;
        ptSQL0.setArgument(1, "TO_DATE('"+escapeSqlLiteral((String)vQueryArgument.get(1))+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
        bArrayExpected = true;
        // Rejected before expansion because a zero-length array would leave the IN list empty.
        if (((String[])vQueryArgument.get(2)).length==0)
          throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
        // Each code becomes its own quoted literal, so the single ? expands into a comma-separated
        // IN list.
        ptSQL0.setArgumentArray(2, quoteSqlLiterals((String[])vQueryArgument.get(2)), 1);
        try {
         r01p0_PrepareStatement = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         // Zero means no row limit in JDBC, matching getMaxNumberOfRecords.
         r01p0_PrepareStatement.setMaxRows(0);
        }catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
    }catch (ClassCastException ex){ throw new GcqsQuerySystemException((bArrayExpected)?11L:12L,((bArrayExpected)?"An array value":"A primitive value")+" was expected"); }
  }

  public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){
      // An empty pattern would match at every index and never advance, so the input is returned as
      // is.
      if ( aOldPattern.equals("") ) return aInput;
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      // Each match copies the text before it and then the replacement; for example "A LAN_i18N B"
      // with "ES" becomes "A ES B".
      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx) ) >= 0 ){
       result.append( aInput.substring( startIdx, idxOld ) );
       result.append( aNewPattern );
       startIdx = idxOld + aOldPattern.length();
      }
      result.append( aInput.substring(startIdx) );
      return result.toString();
  }

  //Doubles single quotes so the value stays inside its SQL string literal
  private static String escapeSqlLiteral( String aValue){
      if ( aValue == null ) return aValue;
      // For example O'B becomes O''B, which stays inside a single-quoted SQL literal.
      return aValue.replace("'", "''");
  }

  //Turns each value into its own SQL string literal
  private static String[] quoteSqlLiterals( String[] aValues){
      String[] quoted = new String[aValues.length];
      for (int i = 0; i < aValues.length; i++)
        quoted[i] = (aValues[i] == null) ? "NULL" : "'" + escapeSqlLiteral(aValues[i]) + "'";
      return quoted;
  }

  private boolean openConnections()
  {
    boolean b_OpenConnectionsRet = true;
    strError  = new String();
    if (!bSetConnection) {
        try {
            // Fetches from the pool only when no connection is held, so repeated opens without a
            // close reuse the same one.
            if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO_OPT");
        }catch (Exception excp) { strError+="Msg=" + excp.getMessage() + "\r\n"; b_OpenConnectionsRet = false; }
    }
    return b_OpenConnectionsRet;
  }

  private boolean closeConnections()
  {
    boolean b_CloseConnectionsRet = true;
    strError  = new String();
    if (!bSetConnection) {
        try {
            if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO_OPT", conndbcenope);
        }catch (Exception excp) { strError+="Msg=" + excp.getMessage() + "\r\n"; b_CloseConnectionsRet = false; }
        // Cleared even if freeing failed, so the next open always asks the pool again.
        conndbcenope = null;
    }
    return b_CloseConnectionsRet;
  }
  //Creates the VECTOR record set
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try{
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_MEDIDAS_ESTADO_OPT");
        // The ResultSet stays open and tied to the statement until the next closeStatements;
        // failures map to -1 for SQL errors and -2 for anything else.
        vResultSetQuery.add(1, r01p0_PrepareStatement.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
        vResultSet=vResultSetAux;        return true;
    }catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString());}
    catch (Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString());}
  }
}
