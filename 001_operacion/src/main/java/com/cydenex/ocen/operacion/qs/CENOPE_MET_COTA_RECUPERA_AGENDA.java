/*
 * Runs two read-only queries for one request and returns their open result sets by query name. The
 * caller's argument vector holds two blocks. The first fills the placeholders of a UNION query
 * over relevant entries; its installation lists and date strings are written into the SQL text
 * through PatternTemplateSQL. The second binds two timestamps and a receiver code, as JDBC
 * parameters, to a query over agenda rows. Each execute call closes the previous statements, gets
 * a connection (from the pool unless one came through setConnection), prepares both statements and
 * runs them in order.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_COTA_RECUPERA_AGENDA implements IExecutorMethod {
  
  /**
   * Error text buffer shared by closeStatements, openConnections and closeConnections; each of
   * these resets it to empty before appending "Msg=..." lines.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections skip the pool entirely, so a supplied
   * connection is never freed here; no code sets it back to false.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;
  /**
   * Pool singleton used for the "dbcenope" connection whenever no connection was supplied.
   */
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
                   String strUserName, long lProfileId, String strLanguage,
                   String strCountry) {
    strMethodName = strMethod;
    // The uppercased language replaces the LAN_i18N token in both query texts during prepare; a
    // null language fails here with a NullPointerException.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }
  
  /**
   * Any pool connection held so far is returned first, and only then replaced. A null argument is
   * ignored, so the pool keeps being used.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  /**
   * Always returns a two-element vector holding zero at both positions.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  /**
   * Valid only after a successful execute, since vResultSet is null until then. Each entry is a
   * [name, ResultSet] pair, so index 1 of the pair is the result set.
   */
  public ResultSet getResultSet(String strQueryName) throws
      NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_COTA_LIST_RELEVANTES"))
      return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
    if (strQueryName.equals("CENOPE_QRY_COTA_LIST_AGEN"))
      return (ResultSet) ( (Vector) vResultSet.get(1)).get(1);
    // Any other name, including a name with different case, gives error code 13.
    throw new NameNotFoundException(13L, strQueryName);
  }
  
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Closing first also frees the pooled connection, so each run takes a fresh one. By JDBC rules
   * it also closes the result sets of the previous run.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      // GcqsQuerySystemException is a checked type distinct from SQLException, so it is rethrown
      // unchanged. Only SQL failures are wrapped with code -1.
      return executeQuerys();
    }catch(GcqsQuerySystemException ex){
        throw ex;
    }catch (SQLException ex) {
      throw new GcqsQuerySystemException( -1L, ex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws
      GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam,
                   ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Same flow as execute(int), but the method name and arguments are replaced after the old
   * statements are closed and before prepare reads them.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam,
                         int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }catch(GcqsQuerySystemException ex){
        throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException( -1L, ex.toString());
    }
  }
  
  public Vector getResults() {
    return vResultSet;
  }
  
  /**
   * Both statements are nulled even when close fails, so a later execute never reuses a
   * half-closed statement.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps0 != null)
        ps0.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
          sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    try {
      if (ps1 != null)
        ps1.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
          sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps1 = null;
    // closeConnections resets strError, so the statement errors are saved here and put back in
    // front of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // The SQLException is thrown only after every cleanup step has run, carrying all accumulated
    // messages.
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }
  
  private void prepare(int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {
    // Validate parameter number
    if (vArguments.size() != 2)
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    
    // Open DB connections
    if (!openConnections())
      throw new SQLException(strError);
    
    // Create static query everytime prepare method is called
    String sQueryToken0 =
        "SELECT   A.ID_RELA_APUNTES ," +
        "   A.FEC_HOR_INI ," +
        "   A.COD_INSTALACION ," +
        "    ( SELECT NOM_FUNCIONAL " +
        "FROM CENBDE_V_ELEMENTOS " +
        "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.cod_equipo_afectado ) ) AS DES_INSTALACION ," +
        "   A.DES_APUNTE ," +
        "   NVL ( A.COD_TIPO_APUNTE , '' ) AS COD_TIPO_APUNTE ," +
        "   A.ID_RELA_EV_ACT ," +
        "   NVL ( D.DES_NOMBRE_EV_ACT , '' ) AS DES_NOMBRE_EV_ACT ," +
        "   IND_INCIDENCIA ," +
        "   A.COD_USUARIO ," +
        "   DESCRIPCION AS DES_USUARIO ," +
        "   A.OPTIMIST_LOCK ," +
        "   A.ID_APUNTE_AUX ," +
        "   A.IND_CORREGIDO ," +
        "   A.ID_RELA_ESTADOS ," +
        "   A.BORRADO" +
        "   FROM   CENOPE_RELA_APUNTES A ," +
        "   CENBDT_V_USUARIOS B ," +
        "   CENOPE_RELA_EV_ACT D" +
        "   WHERE   a.cod_Instalacion IN ( ? )" + // 1
        "   AND A.COD_USUARIO = B.CODIGO ( + )" +
        "   AND A.IND_RELEVANTE = 1" +
        "   AND a.ID_RELA_EV_ACT IS NOT NULL" +
        "   AND A.FEC_HOR_APUNTE >= ?" + // 2
        "   AND A.FEC_HOR_APUNTE <= ?" + // 3
        "   AND A.ID_RELA_EV_ACT = D.ID_RELA_EV_ACT ( + )" +
        "   UNION" +
        "   SELECT" +
        "   A.ID_RELA_APUNTES ," +
        "   A.FEC_HOR_INI ," +
        "   A.COD_INSTALACION ," +
        "    ( SELECT NOM_FUNCIONAL " +
        "FROM CENBDE_V_ELEMENTOS " +
        "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.cod_equipo_afectado ) ) AS DES_INSTALACION ," +
        "   A.DES_APUNTE ," +
        "   NVL ( A.COD_TIPO_APUNTE , '' ) ," +
        "   0 ," +
        "   NVL ( (CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE , 'LAN_i18N')) , '' ) ," +
        "   A.IND_INCIDENCIA ," +
        "   A.COD_USUARIO ," +
        "   B.DESCRIPCION AS DES_USUARIO ," +
        "   A.OPTIMIST_LOCK ," +
        "   A.ID_APUNTE_AUX ," +
        "   A.IND_CORREGIDO ," +
        "   A.ID_RELA_ESTADOS ," +
        "   A.BORRADO" +
        "   FROM   CENOPE_RELA_APUNTES A ," +
        "   CENBDT_V_USUARIOS B ," +
        "   CENBDT_V_RELA_APUNTE D" +
        "   WHERE   a.cod_Instalacion IN ( ? )" + // 4
        "   AND COD_USUARIO = B.CODIGO ( + )" +
        "   AND A.IND_RELEVANTE = 1" +
        "   AND ID_RELA_EV_ACT IS NULL" +
        "   AND A.FEC_HOR_APUNTE >= ?" + // 5
        "   AND A.FEC_HOR_APUNTE <= ?" + // 6
        "   AND A.COD_TIPO_APUNTE = D.COD_APUNTE ( + )" +
        "   ORDER BY FEC_HOR_INI DESC";
    
    // The language is substituted before PatternTemplateSQL parses the text, so the template only
    // ever sees the final literal.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",escapeQuotes(strLanguageUser));
    
    // Get the parameters of current method
    Vector vQueryArgument = (Vector) vArguments.get(0);
    
    // Validate parameter number
    if (vQueryArgument.size() != 6)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    
    // Instantiate PatternTemplateSQL-aux class instance
    // And Assign information to the binding arguments
    boolean bArrayExpected = false;
    // bArrayExpected is set before each cast so the ClassCastException handler can tell which kind
    // of argument was wrong. For example, a String at position 0 fails the String[] cast while the
    // flag is true, giving code 11. A String[] at position 1 fails the String cast while it is
    // false, giving code 12.
    try {
      PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
      bArrayExpected = true;
      // Array of type: String
      if ( ( (String[]) vQueryArgument.get(0)).length == 0)
        throw new GcqsQuerySystemException(19L,
                                           "Empty arrays not allowed");
      // Position 0 fills the installation IN list of the first UNION arm and position 3 that of
      // the second. An empty array is rejected first with code 19.
      ptSQL0.setArgumentArray(0, (String[]) vQueryArgument.get(0),
                              0);
      // Date strings are not bound as JDBC parameters but inserted inside a TO_DATE literal, which
      // is why their quotes are doubled first.
      bArrayExpected = false;
      // Primitive or object of type: Date
      ptSQL0.setArgument(1, "TO_DATE('" + escapeQuotes((String) vQueryArgument.get(1)) +
                         "', 'YYYY-MM-DD HH24:MI:SS.???')",
                         1);
      bArrayExpected = false;
      // Primitive or object of type: Date
      ptSQL0.setArgument(2, "TO_DATE('" + escapeQuotes((String) vQueryArgument.get(2)) +
                         "', 'YYYY-MM-DD HH24:MI:SS.???')",
                         1);
      bArrayExpected = true;
      // Array of type: String
      if ( ( (String[]) vQueryArgument.get(3)).length == 0)
        throw new GcqsQuerySystemException(19L,
                                           "Empty arrays not allowed");
      ptSQL0.setArgumentArray(3, (String[]) vQueryArgument.get(3),
                              0);
      bArrayExpected = false;
      // Primitive or object of type: Date
      ptSQL0.setArgument(4, "TO_DATE('" + escapeQuotes((String) vQueryArgument.get(4)) +
                         "', 'YYYY-MM-DD HH24:MI:SS.???')",
                         1);
      bArrayExpected = false;
      // Primitive or object of type: Date
      ptSQL0.setArgument(5, "TO_DATE('" + escapeQuotes((String) vQueryArgument.get(5)) +
                         "', 'YYYY-MM-DD HH24:MI:SS.???')",
                         1);
      
      // Create a PreparedStatement with the dynamic of this query
      try {
        // getCompleteForm can report unfilled placeholders through NotEnoughArgumentsException,
        // which is turned into an SQLException. execute then reports it as code -1.
        ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Under JDBC, zero means no row limit.
        ps0.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString());
      }
      
    }
    catch (ClassCastException ex) {
      // A cast failure anywhere in the block maps to code 11 or 12 depending on the flag last set.
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
          (bArrayExpected ? "An array value" : "A primitive value") +
          " was expected");
    }
    
    // Unlike the first query, this one keeps real JDBC placeholders. Values are bound in
    // executeQuerys, so prepare must run before executeQuerys.
    String sQueryToken1 =
        "SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA , " +
        "   NVL ( B.IND_RELATORIO, 0 ) AS IND_RELATORIO , " +
        "   A.DES_ASUNTO , " +
        "   A.COD_EMISOR , " +
        "   E.DESCRIPCION AS DES_EMISOR, " +
        "   C.ID_COTA_ESTADOS , " +
        "   CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N')DES_ESTADO, " +
        "   B.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO , " +
        "   A.COD_ACTIVO_FISICO , " +
        "   ( SELECT NOM_FUNCIONAL " +
        "   FROM CENBDE_V_ELEMENTOS " +
        "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACTIVO_FISICO ) " +
        "   ) AS DES_ACTIVO_FISICO , " +
        "   C.ID_COTA_RECEPTOR , " +
        "   C.OPTIMIST_LOCK , " +
        "   B.ID_COTA_PERIODICIDAD_REG " +
        "   FROM CENOPE_COTA_REGISTROS A , " +
        "   CENOPE_COTA_PERIODICIDAD_REG B , " +
        "   CENOPE_COTA_RECEPTOR C , " +
        "   CENBDT_V_USUARIOS D , " +
        "   CENBDT_V_USUARIOS E , " +
        "   CENOPE_COTA_ESTADOS F " +
        "   WHERE B.FEC_HOR_ENVIO_TS >= ? " + // 1
        "   AND  " +
        "   B.FEC_HOR_ENVIO_TS <= ? " + // 2
        "   AND " +
        "   B.ID_COTA_REGISTROS = A.ID_COTA_REGISTROS " +
        "   AND  " +
        "   C.ID_COTA_PERIODICIDAD_REG = B.ID_COTA_PERIODICIDAD_REG " +
        "   AND  " +
        "   C.COD_RECEPTOR = ? " + // 3
        "   AND " +
        "   C.COD_RECEPTOR = D.CODIGO " +
        "   AND " +
        "   A.COD_EMISOR = E.CODIGO " +
        "   AND " +
        "   C.ID_COTA_ESTADOS = F.ID_COTA_ESTADOS " +
        "   AND " +
        "   C.IND_AGENDA = 1 " +
        "   ORDER BY B.FEC_HOR_ENVIO_TS DESC";
    
    
    sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",escapeQuotes(strLanguageUser));
    
    // The same browse mode as ps0 applies, so both result sets are scrollable or forward-only
    // together.
    ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode,
                                        ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);
    
  }
  
  // Doubles single quotes so a value cannot close the surrounding SQL literal
  private static String escapeQuotes(String value) {
    return value == null ? null : value.replace("'", "''");
  }
  
  /**
   * Replaces every non-overlapping occurrence, scanning left to right. For example, ("a X b X",
   * "X", "ES") returns "a ES b ES".
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      // An empty pattern is matched by indexOf at every start position. Without this check the
      // loop would never advance and would never end.
      if ( aOldPattern.equals("") ) {
        return aInput;
      }
      
      StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      // Each match moves startIdx past the matched text, so inserted text is never searched again.
      // A replacement that contains the pattern cannot cause a loop.
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        //grab a part of aInput which does not include aOldPattern
        result.append( aInput.substring(startIdx, idxOld) );
        //add aNewPattern to take place of aOldPattern
        result.append( aNewPattern );
      
        //reset the startIdx to just after the current match, to see
        //if there are any further matches
        startIdx = idxOld + aOldPattern.length();
      }
      //the final chunk will go to the end of aInput
      result.append( aInput.substring(startIdx) );
      return result.toString();
   }
  
  /**
   * An existing connection is reused. A failed pool lookup does not throw; it returns false with
   * the message in strError, and prepare raises that as an SQLException.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        // Get connections from DB pool
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope",
                                               "CENOPE_MET_COTA_RECUPERA_AGENDA");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
  
  /**
   * The reference is cleared even if freeConnection throws, so the next openConnections asks the
   * pool again.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        // Close connections from DB pool
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_COTA_RECUPERA_AGENDA",
                                 conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }
  
  /**
   * ps0 runs before block 1 of the arguments is checked. A bad block 1 therefore raises an error
   * after the first result set is already open.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(2);
      
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_COTA_LIST_RELEVANTES");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      
      // Get the parameters of current method
      Vector vQueryArgument = (Vector) vArguments.get(1);
      
      // Validate parameter number
      if (vQueryArgument.size() != 3)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      
      // Assign parameters values to the datatypes binding arguments
      ps1.setTimestamp(1, new Timestamp(DateConverse.
          stringLargerToDate( (String) vQueryArgument.get(0)).
                                                    getTime()));
      // Both dates in block 1 are parsed by DateConverse.stringLargerToDate and bound as
      // Timestamps. Any parse failure other than an SQLException falls into the generic handler
      // with code -2.
      ps1.setTimestamp(2, new Timestamp(DateConverse.
          stringLargerToDate( (String) vQueryArgument.get(1)).
                                                    getTime()));
      // The receiver code binds as plain text to C.COD_RECEPTOR. A non-String argument fails the
      // cast and is also reported with code -2.
      ps1.setString(3, (String) vQueryArgument.get(2));
      
      // Execute the query and store its ResultSet
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_COTA_LIST_AGEN");
      vResultSetQuery1.add(1, ps1.executeQuery());
      // vResultSet is replaced only after both queries succeed, so a failed run leaves the
      // previous vector in place.
      vResultSetAux.add(1, vResultSetQuery1);
      
      // Fulfill the vector object with the ResultSet objects
      vResultSet = vResultSetAux;
      // Execution success
      return true;
    }
    catch (SQLException sqlex) {
      // Exception of type SQLException
      throw new GcqsQuerySystemException( -1L, sqlex.toString());
    }catch(GcqsQuerySystemException ex){
        // Validation errors keep their own codes. Any other exception, for example a
        // ClassCastException on a block 1 argument, is wrapped with code -2.
        throw ex;
    }catch (Exception ex) {
      // Exception of unknown type
      throw new GcqsQuerySystemException( -2L, ex.toString());
    }
  }
}
