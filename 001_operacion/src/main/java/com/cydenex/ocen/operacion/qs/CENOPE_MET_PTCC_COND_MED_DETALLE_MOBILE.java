/*
 * Runs one parameterised read-only query that fetches a single conditions-and-means record by
 * ID_COND_MEDIOS, and hands the open ResultSet to the caller inside a Vector. Callers use init to
 * store the method name, language and argument blocks, then execute, which in turn calls
 * closeStatements, prepare and executeQuerys in that order. Results are read with getResults or
 * getResultSet. ps0, conndbcenope and strError are shared across these calls. Unless setConnection
 * supplied a connection, each execute returns the previous pooled connection and borrows a new
 * one, and closeStatements must be called once the results are read so that the connection goes
 * back to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

public class CENOPE_MET_PTCC_COND_MED_DETALLE_MOBILE implements isf.domain.gcqs.IExecutorMethod
{
  /**
   * Collects error text from connection and statement handling. openConnections and
   * closeConnections reset it on each call, so only the latest failure survives unless a caller
   * saves it first.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Holds a Vector of argument blocks. prepare requires exactly one block, and executeQuerys
   * requires that block to hold one String id.
   */
  private Vector vArguments = null;
  /**
   * Holds a Vector with one entry, which is itself a Vector pairing the query name with its
   * ResultSet. It is replaced only after a query succeeds.
   */
  private Vector vResultSet = null;
  /**
   * Set to true once setConnection supplies a connection. From then on the pool is never asked for
   * or given back a connection, so the caller owns that connection.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  /**
   * Holds the single prepared statement. Closing it in closeStatements also closes the ResultSet
   * published in vResultSet.
   */
  private java.sql.PreparedStatement ps0 = null;
  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String
    strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // Upper-cases the language before prepare substitutes it into the SQL, so a null strLanguage
    // throws here.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }//end of init method

  public void setConnection(java.sql.Connection conn)
  {
    // A null connection is ignored, which keeps the current pooled or external connection.
    if (conn != null)
    {
      // Returns any pooled connection before switching. This must run while bSetConnection is
      // still false, or closeConnections would skip the release.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }//end of if (conn != null)
  }//end of setConnection method

  public Vector getMaxNumberOfRecords()
  {
    // Returns one Integer 0, one entry for the single query, in the same spirit as the
    // setMaxRows(0) call in prepare.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new java.lang.Integer(0));
    return vMaxNumberOfRecords;
  }//end of getMaxNumberOfRecords method

  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {

    // The only name accepted is the one executeQuerys stores at index 0 of the inner Vector. The
    // ResultSet is read from index 1 of that Vector, and any other name throws
    // NameNotFoundException.
    if (strQueryName.equals("CENOPE_QRY_PTMOBILE_COND_MED_DETALLE"))
      return (java.sql.ResultSet) ( (Vector) vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }//end of getResultSet

  public boolean execute() throws GcqsQuerySystemException
  {
    // Defaults to a forward-only ResultSet.
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }//end of execute method

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first releases the previous statement and its ResultSet, and returns any pooled
      // connection before prepare borrows one again.
      this.closeStatements();
      this.prepare(nBrowseMode);
      return executeQuerys();
    }//end try
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }//end of catch (GcqsQuerySystemException ex)
    catch (java.sql.SQLException ex)
    {
      // JDBC failures are wrapped with code -1, while errors already of the query-system type pass
      // through unchanged.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }//end of catch (java.sql.SQLException ex)
  }//end of execute method

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }//end of execute method

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      // Replaces the method name and arguments stored by init, so later calls to the no-argument
      // execute reuse these values.
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return executeQuerys();
    }//end of try
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }//end of catch (GcqsQuerySystemException ex)
    catch (java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }//end of catch (java.sql.SQLException ex)
  }//end of execute method

  public Vector getResults()
  {
    return vResultSet;
  }//end of getResults method

  public void closeStatements() throws java.sql.SQLException
  {
    // Clears strError so that this call reports only its own failures.
    this.strError = new String();
    boolean bError = false;
    try
    {
      if (ps0 != null)
        ps0.close();
    }//end of try
    catch (java.sql.SQLException sqlex)
    {
      // Each failure adds one line with the message, vendor error code and SQLState, ended by
      // CRLF.
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
        sqlex.getSQLState() + "\r\n";
      bError = true;
    }//end of  catch (java.sql.SQLException sqlex)
    // Cleared even when close failed, so a later call never tries to close the same statement
    // again.
    ps0 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement text saved just above is put back in
    // front of any connection message. If both the close and the pool release fail, the exception
    // carries both lines in that order.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new java.sql.SQLException(strError);
  }//end of closeStatements method

  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
  {
    String sQueryToken0;
    // Exactly one argument block is required, matching the single query. For example, a Vector
    // holding two blocks fails with code 6 before any connection is opened.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    // Without a connection there is nothing to prepare, so the pool's error text is rethrown as a
    // SQLException.
    if (!this.openConnections())
      throw new java.sql.SQLException(strError);
    // Builds one row from CENOPE_PTCC_COND_MEDIOS. Where ID_PERM_TRABAJO is not null, most DECODE
    // columns take their values from the linked CENOPE_PTCC_PERM_TRABAJO row, and otherwise from
    // the record's own columns. EMPRESA and NOM_EJECUTOR instead test ID_PERM_TRABAJO against 0.
    // User names come from GCSS_USER, and descriptions come from CENBDT_TABLA under IDTAB 'O1S'.
    // NVL turns missing indicator flags into 0.
    sQueryToken0 = "select   ID_COND_MEDIOS,   OPTIMIST_LOCK,   (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS =    (SELECT COD_ELEMENTO FROM CENOPE_PTCC_PERM_TRABAJO    WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)) AS COD_FUNCIONAL,   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS =    (SELECT COD_ELEMENTO FROM CENOPE_PTCC_PERM_TRABAJO    WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)) AS DES_FUNCIONAL,   (SELECT COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO    WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO) AS ID_NODO,   (SELECT NVL(ITEM_ELEMENTO, (SELECT ITEM_F FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =    COD_ELEMENTO)) FROM CENOPE_PTCC_PERM_TRABAJO    WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO) AS ITEM,   ID_PERM_TRABAJO,   (SELECT COD_PERM_TRABAJO FROM CENOPE_PTCC_PERM_TRABAJO    WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO) AS COD_PERM_TRABAJO,   DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ALCANCE_TRABAJO, (SELECT ALCANCE FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)) AS ALCANCE,   DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, COD_SERV_EJECUTOR, (SELECT COD_AREA_EJEC FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)) AS COD_SERV_EJEC,   (SELECT DES FROM CENBDT_TABLA WHERE   IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')   AND COD = (DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, COD_SERV_EJECUTOR, (SELECT COD_AREA_EJEC FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)))) as DES_SERV_EJEC,   DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, COD_SERV_EJECUTOR, (SELECT COD_AREA FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)) AS COD_SERV_SOLIC,   (SELECT DES FROM CENBDT_TABLA WHERE   IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')   AND COD = (DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, COD_SERV_EJECUTOR, (SELECT COD_AREA FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)))) as DES_SERV_SOLIC,   DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ID_EJECUTOR, (SELECT COD_EJECUTOR FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)) AS ID_EJECUTOR,   (SELECT NAME FROM GCSS_USER WHERE USER_ID = (DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ID_EJECUTOR, (SELECT COD_EJECUTOR FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)))) AS NOMBRE_EJECUTOR,   DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ID_SOLICITANTE, (SELECT COD_SOLICITANTE FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)) AS ID_SOLICITANTE,   (SELECT NAME FROM GCSS_USER WHERE USER_ID = (DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ID_SOLICITANTE, (SELECT COD_SOLICITANTE FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)))) AS NOMBRE_SOLICITANTE,   DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, FLG_EXTERNO, (SELECT EJECUTOR_EXTERNO FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)) AS FLG_EXTERNO,   DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ID_SUPERVISOR, (SELECT COD_SUPERVISOR FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)) AS ID_SUPERVISOR,   (SELECT NAME FROM GCSS_USER WHERE USER_ID = (DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ID_SUPERVISOR, (SELECT COD_SUPERVISOR FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)))) AS NOMBRE_SUPERVISOR,   OBSERVACIONES,   CONCURRENCIA,   TEXTO_PELIGROSIDAD,   TEXTO_MEDIOS,   TEXTO_RIESGOS,   TEXTO_INSTRUCCIONES,   AUSENCIA_TENSION AS FLG_AUSENCIA_TENSION,   FLG_EVAL_RIESGOS,   FLG_PREVENTIVO,   FLG_PREV_SUPERV,   FLG_TEC_PREV,   FLG_PELIGROSIDAD,   FLG_RIESGO_ESP,   ID_USER_PREVENTIVO,   ID_USER_PREV_SUPERV,   ID_USER_TEC_SUPERV,   ID_USER_PELIGR_SOLIC,   ID_USER_RIESG_JEFE_AUTOR,   ID_USER_RIESG_JEFE_SOLIC,   ID_USER_RIESG_JEFE_OM,   NOMBRE_PREVENTIVO,   NOMBRE_PREV_SUPERV,   NOMBRE_TEC_SUPERV,   (select name from gcss_user where user_id = ID_USER_PELIGR_SOLIC) AS NOMBRE_USER_PELIGR_SOLIC,   (select name from gcss_user where user_id = ID_USER_RIESG_JEFE_AUTOR) AS NOMBRE_USER_RIESG_JEFE_AUTOR,   (select name from gcss_user where user_id = ID_USER_RIESG_JEFE_SOLIC) AS NOMBRE_USER_RIESG_JEFE_SOLIC,   (select name from gcss_user where user_id = ID_USER_RIESG_JEFE_OM) AS NOMBRE_USER_RIESG_JEFE_OM,   nvl(IND_MOBILE, 0) as IND_MOBILE,   nvl(IND_FIRMA_PREVENTIVO, 0) as IND_FIRMA_PREVENTIVO,   nvl(IND_FIRMA_PREV_SUPERV, 0) as IND_FIRMA_PREV_SUPERV,   nvl(IND_FIRMA_TEC_SUPERV, 0) as IND_FIRMA_TEC_SUPERV,   nvl(IND_FIRMA_PELIGR_SOLIC, 0) as IND_FIRMA_PELIGR_SOLIC,   nvl(IND_FIRMA_RIESG_JEFE_AUTOR, 0) as IND_FIRMA_RIESG_JEFE_AUTOR,   nvl(IND_FIRMA_RIESG_JEFE_SOLIC, 0) as IND_FIRMA_RIESG_JEFE_SOLIC,   nvl(IND_FIRMA_RIESG_JEFE_OM, 0) as IND_FIRMA_RIESG_JEFE_OM,   nvl(IND_FIRMA_AUSENCIA_TENSION,0) as IND_FIRMA_AUSENCIA_TENSION,   FLG_EJEC_VERIFICA_AUSENCIA,   ID_USER_EJEC_VERIFICA_AUSENCIA,   (select name from gcss_user where user_id = ID_USER_EJEC_VERIFICA_AUSENCIA) AS NOMBRE_USER_EJEC_VERIFICA,   FEC_EJEC_VERIFICA_AUSENCIA_TS,   ID_DEVICE_DATA,   FEC_PREVENTIVO_TS as FEC_FIRMA_PREVENTIVO_TS,   FEC_PREV_SUPERV_TS as FEC_FIRMA_PREV_SUPERV_TS,   FEC_TEC_SUPERV_TS as FEC_FIRMA_TEC_SUPERV_TS,   FEC_FIRMA_PELIGR_SOLIC_TS,   FEC_FIRMA_RIESG_JEFE_AUTOR_TS,   FEC_FIRMA_RIESG_JEFE_SOLIC_TS,   FEC_FIRMA_RIESG_JEFE_OM_TS,   FEC_FIRMA_AUSENCIA_TENSION_TS,   nvl(IND_MOBILE_PREVENTIVO,0) as IND_MOBILE_PREVENTIVO,   nvl(IND_MOBILE_PREV_SUPERV,0) as IND_MOBILE_PREV_SUPERV,   nvl(IND_MOBILE_TEC_SUPERV,0) as IND_MOBILE_TEC_SUPERV,   nvl(IND_MOBILE_PELIGR_SOLIC,0) as IND_MOBILE_PELIGR_SOLIC,   nvl(IND_MOBILE_RIESG_JEFE_AUTOR,0) as IND_MOBILE_RIESG_JEFE_AUTOR,   nvl(IND_MOBILE_RIESG_JEFE_SOLIC,0) as IND_MOBILE_RIESG_JEFE_SOLIC,   nvl(IND_MOBILE_RIESG_JEFE_OM,0) as IND_MOBILE_RIESG_JEFE_OM,   nvl(IND_MOBILE_AUSENCIA_TENSION, 0) as IND_MOBILE_AUSENCIA_TENSION,   (select codigo from CENBDT_MOBILE_DEVICE_DATA where   CENBDT_MOBILE_DEVICE_DATA.ID_DEVICE_DATA = CENOPE_PTCC_COND_MEDIOS.ID_DEVICE_DATA) as COD_DEVICE_DATA,   UPDATE_DATE,   DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, 0, EMPRESA, (SELECT DES_AREA_EJEC FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)) AS EMPRESA,   DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, 0, NOM_EJECUTOR, (SELECT DES_EJECUTOR FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO =    CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)) AS NOM_EJECUTOR,   CREATE_DATE   from CENOPE_PTCC_COND_MEDIOS   WHERE ID_COND_MEDIOS = ?";
    // the language code is placed inside a quoted SQL literal, so its quotes are doubled
    String strLanguageSql = (strLanguageUser == null) ? null : strLanguageUser.replace("'", "''");
    // Both 'LAN_i18N' literals in the CENBDT_TABLA lookups are replaced, so descriptions match
    // rows with no language or with the user's language. For example, ES gives COD_IDIOMA = 'ES'.
    sQueryToken0 = this.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageSql);
    // The browse mode is used as the ResultSet type, for example TYPE_FORWARD_ONLY from the
    // shorter execute overloads, and the ResultSet is always read-only.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
                                        java.sql.ResultSet.CONCUR_READ_ONLY);
    // Under JDBC, a maximum of 0 rows means no limit.
    ps0.setMaxRows(0);
  }//end of prepare method

/**
 * Replaces every occurrence of a pattern from left to right without overlap. For example, "A
 * LAN_i18N B LAN_i18N" with "ES" gives "A ES B ES".
 */
public static String replaceLanguage(String aInput, String aOldPattern,
                                       String aNewPattern) {
    // An empty pattern is matched by indexOf at startIdx every time, so startIdx would never
    // advance. Returning the input unchanged avoids that endless loop.
    if (aOldPattern.equals("")) {
      return aInput;
    }//end of if (aOldPattern.equals(""))
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      // Continues the search after the replaced text, so a replacement that contains the pattern
      // is not scanned again.
      startIdx = idxOld + aOldPattern.length();
    }//end of while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    // Appends whatever follows the last match, or the whole input when the pattern never occurs.
    result.append(aInput.substring(startIdx));
    return result.toString();
  }//end of replaceLanguage method

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    // An external connection is used as given. A pooled one is borrowed only when none is held.
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope",
                                               "CENOPE_MET_PTCC_COND_MED_DETALLE_MOBILE");
      }//end try
      catch (Exception excp)
      {
        // Any failure from the pool, not only SQLException, becomes a false return with its
        // message in strError.
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }//end of catch(Exception excp)
    }//end of if (!bSetConnection)
    return bOk;
  }//end openConnections method

  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    // A connection supplied through setConnection is never freed here, because the caller that
    // supplied it still owns it.
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope",
                                 "CENOPE_MET_PTCC_COND_MED_DETALLE_MOBILE", conndbcenope);
      }//end try
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }//end of catch(Exception excp)
      // The field is cleared even if freeing failed, so the next openConnections borrows a new
      // connection instead of reusing this one.
      conndbcenope = null;
    }//end of if (!bSetConnection)
    return bOk;
  }//end of closeConnections method

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    // local variables.
    Vector vResultSetAux;
    Vector vQueryArgument;
    int nArgumentCounter;
    Vector vResultSetQuery;
    // end of local variables.
    try
    {
      // initialization of variables.
      vResultSetAux = new Vector(1);
      nArgumentCounter = 0;
      // Only the first block is used, because prepare has already checked that exactly one exists.
      vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L,
                                           "Invalid number of arguments");
      // The id arrives as a String and is parsed as a Double, then truncated. For example, "42.9"
      // binds 42 and "1e3" binds 1000. A non-numeric or non-String value ends in the generic catch
      // with code -2.
      ps0.setLong(++nArgumentCounter,
                  new Double((String) vQueryArgument.get(0)).longValue());
      // end of initialization of variables.
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTMOBILE_COND_MED_DETALLE");
      // The ResultSet stays open and is owned by ps0. It remains usable only until the next
      // execute or closeStatements closes the statement.
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // vResultSet is assigned only after the query succeeds, so a failed run leaves the previous
      // Vector in place.
      vResultSet = vResultSetAux;
      return true;
    }//end of try
    catch (java.sql.SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }//end of catch (java.sql.SQLException sqlex)
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }//end of catch (GcqsQuerySystemException ex)
    catch (Exception ex)
    {
      // Other runtime failures, such as a bad argument format or type, are reported with code -2.
      // This keeps them apart from JDBC errors, which use code -1.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }//end of catch (Exception ex)
  }//end of executeQuerys method
}//end of CENOPE_MET_PTCC_COND_MED_DETALLE_MOBILE class
