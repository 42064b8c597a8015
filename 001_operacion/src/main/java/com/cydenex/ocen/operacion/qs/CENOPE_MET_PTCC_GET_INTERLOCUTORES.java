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

/**
 * Method to retrieve PTCC interlocutors
 */
public class CENOPE_MET_PTCC_GET_INTERLOCUTORES implements IExecutorMethod {

  /**
   * Error text from the last open or close step; each of those resets it, and it becomes the
   * message of the SQLException thrown after a failure.
   */
  private String strError = null;

  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once a caller has supplied the connection through setConnection; from then on this class
   * neither takes connections from the pool nor frees them.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  // Statements or Prepared Statements queries
  private PreparedStatement ps = null;

  // Database Pool Controller
  private Pool refPool = Pool.getInstance();

  // Connections
  private Connection conndbcenope = null;

  public CENOPE_MET_PTCC_GET_INTERLOCUTORES() {
    // Empty constructor
  }

  /**
   * Get the max number of records for every query
   */
  public Vector getMaxNumberOfRecords(){
    Vector vQueryMaxNumRsl = new Vector(1);

    // One entry, matching the single query this class runs.
    vQueryMaxNumRsl.add(0, new Integer( 0 ));

    return vQueryMaxNumRsl;
  }

  /**
   * Get the result set for a query
   * @param lQueryName to ask for
   * @exception NameNotFoundException
   */
  public ResultSet getResultSet(String lQueryName) throws NameNotFoundException {
    Vector vTemp = null;

    // Only this query name is known. vResultSet is filled by executeQuerys, so call this only
    // after a successful execute.
    if (lQueryName.equals("CENOPE_QRY_PTCC_GET_INTERLOCUTORES")) {
      // CENOPE_QRY_PTCC_GET_INTERLOCUTORES
      vTemp = (Vector) vResultSet.get(0);
    } else {
      throw new NameNotFoundException(13L, lQueryName);
    }

    // Entry 0 of the inner vector holds the query name and entry 1 the ResultSet, as built in
    // executeQuerys.
    return (ResultSet) vTemp.get(1);
  }

  /**
   * Execute all the methods in the query system
   * @exception GcqsQuerySystemException
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute all the querys in the query system
   * @exception GcqsQuerySystemException
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
    // Unlike the three-argument overload, this runs with the arguments given to init. An earlier
    // statement is closed first.
    closeStatements();
    prepare(nBrowseMode);

    return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Execute a query in the query system
   * @param strMethodName
   * @param vQueryArguments
   * @exception GcqsQuerySystemException
   */
  public boolean execute(String strMethodName, Vector vQueryArguments)throws GcqsQuerySystemException {
    return execute(strMethodName, vQueryArguments, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute a query in the query system
   * @param strMethodName
   * @param vQueryArguments
   * @exception GcqsQuerySystemException
   */
  public boolean execute(String strMethodName, Vector vQueryArguments, int nBrowseMode)throws GcqsQuerySystemException {
    // Closing first releases an earlier statement and any pooled connection before a new statement
    // is prepared.
    try {
    // In case execute is already called before
    closeStatements();
    this.strMethodName = strMethodName;
    this.vArguments = vQueryArguments;

    prepare(nBrowseMode);

    return executeQuerys();
  } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Get the result sets
   * @return vector of vectors with the result set for its correspondent query name
   */
  public Vector getResults(){
    return vResultSet;
  }

  /**
   * In case a result set must been returned before executing it the prepared statements must be close
   * This command close all the prepared statements into this class
   * @exception java.sql.SQLException
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    try {
      if( ps != null){
        ps.close();
      }
    }catch( SQLException sqlex ){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so a later call does not try to close it again.
    ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( ( bError == false ) && bConnOk ){
      return;
    }else{
      throw new SQLException(strError);
    }
  }

  /**
   * Prepare the statement for execution
   */
  private void prepare(int nBrowseMode)  throws SQLException, GcqsQuerySystemException {
    // Each role's phone and company come from CENOPE_PTCC_USUARIOS_EXT when its EXT_ flag is 1,
    // and from CENBDT_CONFIG_USU joined to CENBDE_EMPRESA otherwise, including when the flag is
    // null. For example, EXT_RP_1 = 1 reads TELEFONO by ID_USER_EXT, while EXT_RP_1 = 0 reads
    // NUM_TELEFONO by USER_ID. SOLICITANTE and JEFE_INSTAL always use the internal tables, and the
    // JEFE_TRAB columns are read as stored. Every scalar subquery must match at most one row, or
    // the database rejects the query.
    String sQuery = null;

    // Check if number of arguments blocks and number of queries match
      if(vArguments.size() != 1){
        throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
      }

      if (!openConnections()){
        throw new SQLException(strError);
      }

      // CENOPE_QRY_PTCC_GET_INTERLOCUTORES
      sQuery = "SELECT ID_PTCC_INTERLOCUTOR,"
           +"    SOLICITANTE,"
           +"    MOVIL_SOLICITANTE,"
           +"    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = SOLICITANTE)"
           +" AS TLF_SOLIC,"
           +"    (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
           +"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
           +"    AND CENBDT_CONFIG_USU.USER_ID = SOLICITANTE)"
           +" AS EMPRESA_SOLIC,"
           +"    AGENTE_DESC,"
           +"    MOVIL_AGENT_DESC,"
           +"    EXT_AGENT_DESC,"
           +"    (DECODE(EXT_AGENT_DESC,"
           +" 1,"
           +" (SELECT TELEFONO FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = AGENTE_DESC),"
           +" (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = AGENTE_DESC))) AS TLF_AGENTE_DESC,"
           +"    (DECODE(EXT_AGENT_DESC, 1, (SELECT EMPRESA FROM CENOPE_PTCC_USUARIOS_EXT"
           +" WHERE ID_USER_EXT = AGENTE_DESC), (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
           +"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
           +"    AND CENBDT_CONFIG_USU.USER_ID = AGENTE_DESC))) AS EMPRESA_DESC,"
           +"    AGENTE_SUPLENTE,"
           +"    MOVIL_AGENT_SUPL,"
           +"    EXT_AGENT_SUPL,"
           +"    (DECODE(EXT_AGENT_SUPL,"
           +" 1,"
           +" (SELECT TELEFONO FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = AGENTE_SUPLENTE),"
           +" (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = AGENTE_SUPLENTE))) AS TLF_AGENTE_SUPL,"
           +"    (DECODE(EXT_AGENT_SUPL, 1, (SELECT EMPRESA FROM CENOPE_PTCC_USUARIOS_EXT"
           +" WHERE ID_USER_EXT = AGENTE_SUPLENTE), (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
           +"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
           +"    AND CENBDT_CONFIG_USU.USER_ID = AGENTE_SUPLENTE))) AS EMPRESA_SUPL,"
           +"    JEFE_INSTAL,"
           +"    MOVIL_JEFE_INSTAL,"
           +"    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = JEFE_INSTAL)"
           +" AS TLF_JEFE_INST,"
           +"    (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
           +"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
           +"    AND CENBDT_CONFIG_USU.USER_ID = JEFE_INSTAL)"
           +" AS EMPRESA_JEFE_INST,"
           +"    JEFE_V_P,"
           +"    MOVIL_JEFE_V_P,"
           +"    EXT_JEFE_V_P,"
           +"    (DECODE(EXT_JEFE_V_P,"
           +" 1,"
           +" (SELECT TELEFONO FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = JEFE_V_P),"
           +" (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = JEFE_V_P))) AS TLF_JEFE_V_P,"
           +"    (DECODE(EXT_JEFE_V_P, 1, (SELECT EMPRESA FROM CENOPE_PTCC_USUARIOS_EXT"
           +" WHERE ID_USER_EXT = JEFE_V_P), (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
           +"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
           +"    AND CENBDT_CONFIG_USU.USER_ID = JEFE_V_P))) AS EMPRESA_JEFE_V_P,"
           +"    JEFE_TRAB_1,"
           +"    EMPRESA_JEFE_T1,"
           +"    TLF_JEFE_TRAB_1,"
           +"    MOVIL_JEFE_TRAB_1,"
           +"    JEFE_TRAB_2,"
           +"    EMPRESA_JEFE_T2,"
           +"    TLF_JEFE_TRAB_2,"
           +"    MOVIL_JEFE_TRAB_2,"
           +"    JEFE_TRAB_3,"
           +"    EMPRESA_JEFE_T3,"
           +"    TLF_JEFE_TRAB_3,"
           +"    MOVIL_JEFE_TRAB_3,"
           +"    REC_PREV,"
           +"    REC_PREV_1,"
           +"    MOVIL_RP_1,"
           +"    EXT_RP_1,"
           +"    (DECODE(EXT_RP_1,"
           +" 1,"
           +" (SELECT TELEFONO FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = REC_PREV_1),"
           +" (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = REC_PREV_1))) AS TLF_RP_1,"
           +"    (DECODE(EXT_RP_1, 1, (SELECT EMPRESA FROM CENOPE_PTCC_USUARIOS_EXT"
           +" WHERE ID_USER_EXT = REC_PREV_1), (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
           +"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
           +"    AND CENBDT_CONFIG_USU.USER_ID = REC_PREV_1))) AS EMPRESA_RP_1,"
           +"    REC_PREV_2,"
           +"    MOVIL_RP_2,"
           +"    EXT_RP_2,"
           +"    (DECODE(EXT_RP_2,"
           +" 1,"
           +" (SELECT TELEFONO FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = REC_PREV_2),"
           +" (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = REC_PREV_2))) AS TLF_RP_2,"
           +"    (DECODE(EXT_RP_2, 1, (SELECT EMPRESA FROM CENOPE_PTCC_USUARIOS_EXT"
           +" WHERE ID_USER_EXT = REC_PREV_2), (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
           +"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
           +"    AND CENBDT_CONFIG_USU.USER_ID = REC_PREV_2))) AS EMPRESA_RP_2,"
           +"    SUPL_REC,"
           +"    MOVIL_SUPL_REC,"
           +"    EXT_SUPL_REC,"
           +"    (DECODE(EXT_SUPL_REC,"
           +" 1,"
           +" (SELECT TELEFONO FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = SUPL_REC),"
           +" (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = SUPL_REC))) AS TLF_SUPL_REC,"
           +"    (DECODE(EXT_SUPL_REC, 1, (SELECT EMPRESA FROM CENOPE_PTCC_USUARIOS_EXT"
           +" WHERE ID_USER_EXT = SUPL_REC), (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
           +"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
           +"    AND CENBDT_CONFIG_USU.USER_ID = SUPL_REC))) AS EMPRESA_SUPL_REC,"
           +"    APROBADOR_CC,"
           +"    ID_PERM_TRABAJO"
           +"    FROM CENOPE_PTCC_INTERLOCUTORES"
           +"    WHERE ID_PERM_TRABAJO = ?";
      // The query text holds no LAN_i18N token, so this leaves it unchanged.
      sQuery = replaceLanguage( sQuery, "LAN_i18N", strLanguageUser );

      ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Zero means no row limit.
      ps.setMaxRows(0);
  }

  /**
   * This function replaces a string pattern into an input string and returns the replaced string
   * When the old pattern is empty the input string is returned unchanged
   * @returns the string replaced from input string using pattern in the old pattern (aOldPattern) substituted by aNewPattern
   * @param aInput is the input string to compare
   * @param aOldPattern is the string pattern that is looked for into the input string
   * @param aNewPattern is the string pattern that will substitute after be found in the input string
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern would match at every index without advancing startIdx, so the loop below
    // would never end.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    // Matches are replaced left to right without overlap; replaceLanguage("a LAN_i18N b",
    // "LAN_i18N", "ES") gives "a ES b". A null aNewPattern is appended as the text "null".
    StringBuffer result= new StringBuffer();
    // startIdx and idxOld delimit various chunks of aInput; these
    // chunks always end where aOldPattern begins
    int startIdx= 0;
    int idxOld= 0;
    while ((idxOld= aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      // grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      // add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );
      // reset the startIdx to just after the current match, to see
      // if there are any further matches
      startIdx= idxOld + aOldPattern.length();
    }
    // the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /**
   * Open the needed connections
   * @return true if everything is ok and false otherwise
   */
  private boolean openConnections(){
    // Failures are reported through the return value and strError rather than thrown.
    boolean bOk = true;

    strError = new String();

    if (bSetConnection == false){
      try {
        // An existing connection is reused, so repeated prepare calls take at most one from the
        // pool.
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_INTERLOCUTORES");
        }
      }catch( Exception excp ){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Close the needed connections
   * @return true if everything is ok and false otherwise
   */
  private boolean closeConnections(){
    boolean bOk = true;

    strError = new String();

    // A connection supplied through setConnection is left open for its owner.
    if(bSetConnection == false){
      try{
        if(conndbcenope != null){
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_INTERLOCUTORES", conndbcenope);
        }
      }catch( Exception excp ){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even if freeing failed, so the next open asks the pool for a fresh one.
      conndbcenope = null;
    }

    return bOk;
  }

  /**
   * In this method all the quiries are executed
   * @return true if everything is ok and false if there is some error
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      if(vQueryArgument.size() != 1){
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // The value must be a String. It is parsed as a double and truncated, so "12.9" binds 12 and
      // "1e3" binds 1000. A non-numeric, null or non-String value ends up as error -2.
      ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_INTERLOCUTORES");
      // The ResultSet stays open. Closing the statement in closeStatements closes it, so read it
      // before the next execute.
      vResultSetQuery.add(1,ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Replaced only after the query ran, so a failure keeps the earlier vector.
      vResultSet =  vResultSetAux;
    } catch( SQLException sqlex ){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }  catch (GcqsQuerySystemException ex) {
      // Caught before Exception so these pass through unchanged rather than being wrapped as -2.
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }

  public void init(String strMethodName, Vector vArguments, long lUserId, String strUserName, long lProfileId, String strLanguageUser, String i18n) {
    this.strMethodName = strMethodName;
    // strLanguageUser must not be null. The user and profile arguments are not kept.
    this.strLanguageUser = strLanguageUser.toUpperCase();
    this.vArguments = vArguments;
  }

  /**
   * A null connection is ignored. Otherwise any pooled connection is released first and the
   * supplied one is used; bSetConnection is never reset, so the pool is not used again by this
   * object.
   */
  public void setConnection(Connection conn) {
    if(conn != null){
      closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }
}
