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
 * <p>Executor for methods with name: CENOPE_MET_RELA_OBT_PLANTILLA_ACT</p>
 * <p>Template of Activities.</p>
 */
public class CENOPE_MET_RELA_OBT_PLANTILLA_ACT
implements IExecutorMethod {

  /**
   * Holds three statements run in a fixed order. Index 0, 1 and 2 of vArguments, vResultSet and
   * getMaxNumberOfRecords all refer to the same query.
   */
  private String strError;
  private String strMethodName;
  private Vector vArguments;
  private Vector vResultSet;
  private boolean bSetConnection;
  private String strLanguageUser;

  private PreparedStatement ps0;
  private PreparedStatement ps1;
  private PreparedStatement ps2;

  private Pool refPool;
  private Connection conndbcenope;

  public CENOPE_MET_RELA_OBT_PLANTILLA_ACT() {
    strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;
    bSetConnection = false;
    strLanguageUser = null;
    ps0 = null;
    ps1 = null;
    ps2 = null;
    refPool = Pool.getInstance();
    conndbcenope = null;
  }

  /**
   * This method configures the object before calling the execute method.
   *
   * @param strMethod is the name of the method this Executor is attached to.
   * @param vArgumentsParam is a Vector of argument blocks, one per query.
   * @param lUserId is the user id of the user requesting the execution.
   * @param strUserName is the user name of the user requesting the execution.
   * @param lProfileId is the profile id of the user requesting the execution.
   * @param strLanguage is the language of the user requesting the execution.
   * @param strCountry is the country of the user requesting the execution.
   */
  public void init(String strMethod, Vector vArgumentsParam,
      long lUserId, String strUserName, long lProfileId,
      String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // The language is upper-cased and each single quote doubled because it is spliced into the SQL
    // text in place of the quoted marker LAN_i18N, so it must stay inside that literal. For
    // example, "es" becomes "ES". A null language throws NullPointerException here.
    strLanguageUser = replaceLanguage(strLanguage.toUpperCase(), "'", "''");
    vArguments = vArgumentsParam;
  }

  /**
   * This method sets an external connection to the object.
   * This allows the object to use an already created connection to the data
   * source.
   *
   * @param conn is the external connection to be set.
   */
  public void setConnection(Connection conn) {

    // A null connection is ignored and leaves the current state as it is.
    if(conn != null) {
      /** Close previous connections */
      closeConnections();
      // The previous connection is released first, while bSetConnection is still false, so a
      // pooled one goes back to the pool. After this, openConnections and closeConnections leave
      // this connection alone and the caller keeps ownership of it.
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * This method returns the MaxNumberOfRecords array for all querys used in
   * this executor.
   * @return the MaxNumberOfRecords array.
   */
  public Vector getMaxNumberOfRecords() {

    // One entry per query, in the same order as the result vector, and every query reports 0.
    Vector vMaxNumberOfRecords = new Vector(3);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * This method returns the result set of the specified query.
   * @param strQueryName is the name of the query.
   * @throws NameNotFoundException if the query name is not one of the
   * querys of this executor.
   * @return the result set of query named <code>strQueryName</code> if found.
   */
  public ResultSet getResultSet(String strQueryName)
  throws NameNotFoundException {

    Vector vResultSetQuery;

    // The indexes follow the order in which executeQuerys fills vResultSet. Each entry holds the
    // query name at 0 and its ResultSet at 1. Before a successful execute, vResultSet is null and
    // this throws NullPointerException.
    if(strQueryName.equals("CENOPE_QRY_RELA_OBT_DATOS_PROPIOS")) {
      vResultSetQuery = (Vector)vResultSet.get(0);
      return (ResultSet)vResultSetQuery.get(1);
    }

    if(strQueryName.equals("CENOPE_QRY_RELA_OBT_VAL_ENUM")) {
      vResultSetQuery = (Vector)vResultSet.get(1);
      return (ResultSet)vResultSetQuery.get(1);
    }

    if(strQueryName.equals("CENOPE_QRY_RELA_OBT_PARAM_INFO")) {
      vResultSetQuery = (Vector)vResultSet.get(2);
      return (ResultSet)vResultSetQuery.get(1);
    }

    /** Query not found */
    throw new NameNotFoundException(13L,
                                    strQueryName);
  }

  /**
   * This method executes the method and obtains the result set.
   *
   * @return boolean value indicating the execution success.
   * @throws GcqsQuerySystemException if the execution of the method fails.
   */
  public boolean execute() throws GcqsQuerySystemException {

    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * This method executes the method and obtains the result set.
   *
   * @param nBrowseMode is the result set type used for the statements.
   * @return boolean value indicating the execution success.
   * @throws GcqsQuerySystemException if the execution of the method fails.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

    try {
      // Uses the arguments stored by init and closes earlier statements first.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException excp) {
      throw excp;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
  }

  /**
   * This method executes the method with the given arguments.
   *
   * @param strMethod is the name of the method this Executor is attached to.
   * @param vArgumentsParam is a Vector of arguments.
   * @return boolean value indicating the execution success.
   * @throws GcqsQuerySystemException if the execution of the method fails.
   */
  public boolean execute(String strMethod,
                         Vector vArgumentsParam)
  throws GcqsQuerySystemException {

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * This method executes the method with the given arguments.
   *
   * @param strMethod is the name of the method this Executor is attached to.
   * @param vArgumentsParam is a Vector of arguments.
   * @param nBrowseMode is the result set type used for the statements.
   * @return boolean value indicating the execution success.
   * @throws GcqsQuerySystemException if the execution of the method fails.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam,
                         int nBrowseMode)
  throws GcqsQuerySystemException {

    // Closing first also returns a pooled connection, so prepare takes a fresh one. A close
    // failure surfaces as code -1.
    try {

      /** Close previous Statements */
      closeStatements();

      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      /** Prepare Statements */
      prepare(nBrowseMode);

      // Executes all querys
      return executeQuerys();
    }
    catch(GcqsQuerySystemException excp) {
      throw excp;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
  }

  /**
   * This method returns the results obtained by the execute() method in any
   * of its form.
   *
   * @return a Vector with all result sets.
   */
  public Vector getResults() { return vResultSet; }

  /**
   * This method closes all statement and connections of the query.
   * @throws SQLException if some of the statements or connections
   * cannot be closed.
   */
  public void closeStatements() throws SQLException {
    /** Close all external resources */
    // Close statements
    strError = new String();
    // Each statement is closed in its own try and then nulled, so one failure does not stop the
    // others. Messages collect in strError, one line per failure.
    boolean bError = false;

    try {
      if(ps0 != null) ps0.close();
    }
    catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", " +
        "Error code=" + sqlex.getErrorCode() + ", " +
        "State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    try {
      if(ps1 != null) ps1.close();
    }
    catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", " +
        "Error code=" + sqlex.getErrorCode() + ", " +
        "State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps1 = null;
    try {
      if(ps2 != null) ps2.close();
    }
    catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", " +
        "Error code=" + sqlex.getErrorCode() + ", " +
        "State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // The thrown message then lists the statement failures.
    ps2 = null;

    /** Close connections */
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) throw new SQLException(strError);
  }

  /**
   * Prepares all querys defined in this connector.
   *
   * @throws SQLException if the prepareStatement() fails.
   * @throws GcqsQuerySystemException if the arguments are not valid.
   */
  private void prepare(int nBrowseMode) throws SQLException,
                                               GcqsQuerySystemException {

    Vector vQueryArgument;
    String sQueryToken;
    // vArguments must hold exactly three blocks, one per query. This is checked before any
    // connection is taken.
    if(vArguments.size() != 3)
      throw new GcqsQuerySystemException(
        6L,
        "Arguments blocks and number queries do not match");

    /** Open connections */
    if(!openConnections()) throw new SQLException(strError);

    // ----------------------- RELA_OBT_DATOS_PROPIOS -----------------------
    sQueryToken =
"SELECT ID_RELA_DATOS_PROPIOS AS ID_RELA_DATOS_PROPIOS , " +
"   CENOPE_RELA_DATOS_PROPIOS.OPTIMIST_LOCK AS OPTIMIST_LOCK , " +
"   NUM_ORDEN AS NUM_ORDEN , " +
"   DES_CAMPO_PROPIO AS DES_CAMPO_PROPIO , " +
"   COD_TIPO_CAMPO AS COD_TIPO_CAMPO , " +
"   (CENBDT_TRASLATE_VIEWID('I02', 'DES', " +
"CENOPE_RELA_DATOS_PROPIOS.COD_TIPO_CAMPO, 'LAN_i18N')) AS DES_TIPO_CAMPO , " +
"   COD_TIPO_ENUM AS COD_TIPO_ENUM , " +
"   CENBDT_TRASLATE_TEXT (CENBDT_V_TIPOS_ENUMERADOS.DESCRIPCION, " +
"'LAN_i18N') AS DES_TIPO_ENUM , " +
"   CENOPE_RELA_DATOS_PROPIOS.COD_UNIDAD AS COD_UNIDAD , " +
"   CENBDT_UNIDAD_IDIOMA.ARV_UNIDAD AS DES_UNIDAD , " +
"   CENOPE_RELA_DATOS_PROPIOS.IND_DESCRIPCION AS IND_DESCRIPCION, " +
"   CENOPE_RELA_DATOS_PROPIOS.IND_OBLIGATORIO, " +
"   NVL((SELECT IND_MODIFICABLE " +
"   FROM CENOPE_RELA_CONF_DATOS_ESTADOS " +
"   WHERE TIPO_DATO = 'P' " +
"   AND ID_RELA_DATOS = ID_RELA_DATOS_PROPIOS " +
"   AND ID_APUNTES_ESTADOS = ? ), 0) AS IND_MODIFICABLE, " +
"   (SELECT RTRIM (XMLAGG (XMLELEMENT (E," +
"ID_PERFIL_NODE || ',')).EXTRACT ('//text()'), ',') ID_PERFIL_NODE " +
"   FROM CENOPE_RELA_DATO_PROPIO_PERFIL PERFIL " +
"   WHERE " +
"   PERFIL.ID_RELA_DATOS_PROPIOS = CENOPE_RELA_DATOS_PROPIOS.ID_RELA_DATOS_PROPIOS) AS ID_PERFIL_NODE, " +
"   (SELECT RTRIM (XMLAGG (XMLELEMENT (E," +
"DES_PERFIL_NODE || ',')).EXTRACT ('//text()'), ',') DES_PERFIL_NODE " +
"   FROM CENOPE_RELA_DATO_PROPIO_PERFIL PERFIL, CENBDT_SYP_PERFIL_NODE " +
"   WHERE " +
"   PERFIL.ID_RELA_DATOS_PROPIOS = CENOPE_RELA_DATOS_PROPIOS.ID_RELA_DATOS_PROPIOS " +
"   AND CENBDT_SYP_PERFIL_NODE.ID_PERFIL_NODE = PERFIL.ID_PERFIL_NODE) AS DES_PERFIL_NODE, " +
"  IN_REPERIBILITA, CENOPE_RELA_DATOS_PROPIOS.NAME_SGM, CENOPE_RELA_DATOS_PROPIOS.IND_CODIGO, ORDEN_DEPENDIENTE " +
"   FROM CENOPE_RELA_DATOS_PROPIOS , " +
"   CENBDT_V_TIPOS_ENUMERADOS , " +
"   CENBDT_UNIDAD_IDIOMA " +
"   WHERE ID_RELA_EV_ACT = ? " +
"   AND CENOPE_RELA_DATOS_PROPIOS.COD_TIPO_ENUM = " +
"CENBDT_V_TIPOS_ENUMERADOS.CODIGO ( + ) " +
"   AND CENOPE_RELA_DATOS_PROPIOS.COD_UNIDAD = " +
"CENBDT_UNIDAD_IDIOMA.COD_UNIDAD ( + ) " +
"   AND (CENBDT_UNIDAD_IDIOMA.COD_IDIOMA IS NULL OR " +
"CENBDT_UNIDAD_IDIOMA.COD_IDIOMA = 'LAN_i18N') " +
"  ORDER BY NUM_ORDEN";

    // Replaces every LAN_i18N marker with the user language. The first ? is ID_APUNTES_ESTADOS
    // inside the IND_MODIFICABLE subquery and the second is ID_RELA_EV_ACT. IND_MODIFICABLE falls
    // back to 0 when no configuration row exists. The outer joins keep rows with no enum type or
    // unit. The XMLAGG subqueries give comma lists with the trailing comma trimmed.
    sQueryToken = replaceLanguage(sQueryToken, "LAN_i18N", strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken, nBrowseMode,
                                        ResultSet.CONCUR_READ_ONLY);
    // Under JDBC, 0 means no row limit.
    ps0.setMaxRows(0);
    // ----------------- END RELA_OBT_DATOS_PROPIOS -----------------------

    // ----------------------- RELA_OBT_VAL_ENUM -----------------------
    sQueryToken =
"SELECT TIPO AS TIPO, " +
"  CODIGO AS CODIGO, " +
"  CENBDT_TRASLATE_TEXT (DESCRIPCION, 'LAN_i18N') AS DESCRIPCION " +
"  FROM CENBDT_V_VALORES_ENUMERADOS " +
"  WHERE ? = 1 OR " +
"  TIPO in (";

    sQueryToken = replaceLanguage(sQueryToken, "LAN_i18N", strLanguageUser);
    // This block is bound here rather than in executeQuerys because the number of placeholders
    // depends on the array length. It must hold exactly two items: a String flag and a String[] of
    // types. A flag equal to 1 makes the WHERE true for every row, so the types no longer filter.
    vQueryArgument = (Vector)vArguments.get(1);
    if(vQueryArgument.size() != 2) {
      throw new GcqsQuerySystemException(1L,
        "Invalid number of arguments");
    }

    // bArrayExpected records which cast was in progress, so a ClassCastException reports code 12
    // for the flag and code 11 for the array.
    boolean bArrayExpected = false;
    try {
  bArrayExpected = false;
  String strFlag = (String)vQueryArgument.get(0);
  bArrayExpected = true;
  String[] astrTipos = (String[])vQueryArgument.get(1);
  // An empty array would leave "TIPO in ( )", which is not valid SQL, so it is rejected with code
  // 19.
  if(astrTipos.length == 0)
    throw new GcqsQuerySystemException( 19L,
                                        "Empty arrays not allowed" );
  // Builds one placeholder per type. For three types this gives "?, ?, ?", and the statement ends
  // "TIPO in (?, ?, ?)".
  StringBuffer sbMarks = new StringBuffer();
  for(int i = 0; i < astrTipos.length; i++) {
    if(i > 0) sbMarks.append(", ");
    sbMarks.append('?');
  }
      // Prepared with nBrowseMode as the result set type, read-only.
      ps1 = conndbcenope.prepareStatement(sQueryToken + sbMarks.toString() + " )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps1.setMaxRows(0);
      ps1.setString(1, strFlag);
      // The flag takes parameter 1, so type i binds to i + 2. With three types they fill 2 to 4.
      for(int i = 0; i < astrTipos.length; i++) {
        ps1.setString(i + 2, astrTipos[i]);
      }
    }
    catch(ClassCastException ex) {
      throw new GcqsQuerySystemException(
        (bArrayExpected?11L:12L),
        (bArrayExpected?"An array value":"A primitive value")+" was expected");
    }
    // ----------------- END RELA_OBT_VAL_ENUM -----------------------

    // ----------------------- RELA_OBT_PARAM_INFO -----------------------
    sQueryToken =
"SELECT A.ID_RELA_PARAM_INFO AS ID_RELA_PARAM_INFO , " +
"  A.OPTIMIST_LOCK AS OPTIMIST_LOCK , " +
"  A.NUM_ORDEN AS NUM_ORDEN , " +
"  A.COD_PARAM_INFO AS COD_PARAM_INFO , " +
"  A.IND_DESCRIPCION , " +
"  B.COD_MEDIDA AS COD_MEDIDA , " +
"  B.DES_MEDIDA AS DES_MEDIDA , " +
"  B.COD_UNIDAD AS COD_UNIDAD , " +
"  B.DES_UNIDAD AS DES_UNIDAD " +
"  FROM CENOPE_RELA_PARAM_INFO A , CENBDM_V_MEDIDAS B " +
"  WHERE A.ID_RELA_EV_ACT = ? " +
"  AND A.COD_PARAM_INFO = B.COD_MEDIDA " +
"  ORDER BY A.NUM_ORDEN";

    // This query has no LAN_i18N marker, so the text comes back unchanged.
    sQueryToken = replaceLanguage(sQueryToken, "LAN_i18N", strLanguageUser);
    ps2 = conndbcenope.prepareStatement(sQueryToken, nBrowseMode,
                                        ResultSet.CONCUR_READ_ONLY);
    ps2.setMaxRows(0);
    // ----------------- END RELA_OBT_PARAM_INFO -----------------------
  }

  /**
   * Replace all occurrences of a substring within a string with another 
   * string.
   * @param aInput String to examine
   * @param aOldPattern String to replace
   * @param aNewPattern String to insert
   * @return String with replaced values
   */
  public static String replaceLanguage(String aInput,
                                       String aOldPattern,
                                       String aNewPattern) {
    // An empty pattern would match at every index and never advance, so the input is returned as
    // is.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }

    final StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matches are searched in aInput, not in the result, so a replacement that contains the
    // pattern is never matched again. For example, replacing "'" with "''" turns "a'b" into "a''b"
    // and stops.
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
   * This method opens all connection to the data sources.
   * @return boolean value indicating the success of the opening.
   */
  private boolean openConnections() {

    // Errors are stored in strError instead of thrown, and prepare turns a false result into
    // SQLException.
    boolean bOk = true;
    strError = new String();

    // Get Dbcenope connection
    if(!bSetConnection) {
      // Nothing is opened for an external connection, and a pooled one already held is reused.
      try {
        if(conndbcenope == null)
          conndbcenope =
            refPool.getConnection("dbcenope",
                              "CENOPE_MET_RELA_OBT_PLANTILLA_ACT");
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * This method closes all connection opened to the data sources.
   * @return boolean value indicating the success of the closing.
   */
  private boolean closeConnections() {

    boolean bOk = true;
    strError = new String();

    /** Close connection */
    if(!bSetConnection) {
      // An external connection is never returned to the pool. A pooled one is dropped even when
      // freeing it fails, so the next open asks the pool again.
      try {
        if(conndbcenope != null) {
          refPool.freeConnection("dbcenope",
                                 "CENOPE_MET_RELA_OBT_PLANTILLA_ACT",
                                 conndbcenope);
        }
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
   * This method executes all querys defined in this connector.
   *
   * @return boolean value indicating the success of the operation.
   * @throws GcqsQuerySystemException if the arguments are not valid or
   * a query fails.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    // vResultSet is assigned only after all three queries have run, so a failure leaves the
    // previous results in place. SQLException maps to -1 and argument errors pass through
    // unchanged. Any other exception, such as a bad cast or an unparsable number, maps to -2.
    try {
      Vector vQueryArgument;
      Vector vResultSetQuery;

      // Creates the result set vector
      Vector vResultSetAux = new Vector(3);

      // Read query arguments
      vQueryArgument = (Vector)vArguments.get(0);
      // Block 0 holds two numeric strings. The first binds ID_APUNTES_ESTADOS and the second binds
      // ID_RELA_EV_ACT.
      if(vQueryArgument.size() != 2) {
        throw new GcqsQuerySystemException(1L,
          "Invalid number of arguments");
      }

      // Set arguments
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      // Both values are parsed as Double and truncated to long, so "12.7" binds 12. A non-numeric
      // string throws NumberFormatException and ends as code -2.
      ps0.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());

      // Execute Statement
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_DATOS_PROPIOS");
      vResultSetQuery.add(1, ps0.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      // Execute Statement
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_VAL_ENUM");
      // ps1 already has its parameters from prepare, so it runs as is.
      vResultSetQuery.add(1, ps1.executeQuery());

      vResultSetAux.add(1, vResultSetQuery);

      // Read query arguments
      vQueryArgument = (Vector)vArguments.get(2);
      // Block 2 holds one numeric string, converted the same way, which binds ID_RELA_EV_ACT for
      // the parameter query.
      if(vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L,
          "Invalid number of arguments");
      }

      // Set arguments
      ps2.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

      // Execute Statement
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_PARAM_INFO");
      vResultSetQuery.add(1, ps2.executeQuery());

      vResultSetAux.add(2, vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException excp) {
      throw excp;
    }
    catch(Exception excp) {
      throw new GcqsQuerySystemException(-2L, excp.toString());
    }
  }
}
