/*
 * Runs two read-only queries against the dbcenope database and hands back their result sets by
 * query name. The first lists rows of CENOPE_RELA_APUNTES flagged IND_RELEVANTE = 1 for
 * installations under the given elements, within two date ranges. The second lists agenda rows for
 * one receiver within a send-time window. Callers call init, or the execute overload that takes a
 * method name and arguments, then execute, which closes earlier statements, prepares both
 * statements in prepare and runs them in executeQuerys. A connection given to setConnection
 * replaces pooling: it is then neither fetched from nor returned to the pool.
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

public class CENOPE_MET_COTA_RECUPERA_AGENDA_BY_CONF
  implements IExecutorMethod
{
  /**
   * Error text built by closeStatements, openConnections and closeConnections; the last two reset
   * it to empty on entry, so it holds only the latest call's messages unless saved first.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Two argument blocks, one per query: index 0 feeds the relevant-entries template (six values)
   * and index 1 binds the agenda statement (three values).
   */
  private Vector vArguments = null;
  /**
   * Set by executeQuerys to a two-element Vector whose entries are each [query name, ResultSet],
   * with relevant entries first and agenda second.
   */
  private Vector vResultSet = null;
  /**
   * True once a caller supplies a connection; from then on openConnections and closeConnections
   * leave the connection alone, so the caller owns its lifetime.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement psRelevantes = null;
  private PreparedStatement psAgenda = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    // The uppercased language replaces the LAN_i18N marker in both SQL texts during prepare; a
    // null language throws here.
    this.strLanguageUser = strLanguage.toUpperCase();
    this.vArguments = vArgumentValues;
  }
  
  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Returns any pooled connection first, because once bSetConnection is true closeConnections
      // would never free it.
      closeConnections();
      
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }
  
  public Vector getMaxNumberOfRecords()
  {
    // Holds one zero per query, in the same order as the result blocks.
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    
    vMaxNumberOfRecords.add(1, new Integer(0));
    
    return vMaxNumberOfRecords;
  }
  
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Indexes 0 and 1 follow the order in which executeQuerys stores the blocks, and element 1 of
    // each block is the ResultSet; before a successful execute vResultSet is null and this call
    // throws.
    if (strQueryName.equals("CENOPE_QRY_COTA_LIST_RELEVANTES_BY_CONF")) {
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_COTA_LIST_AGEN")) {
      return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
    }
    // Any other name raises code 13.
    throw new NameNotFoundException(13L, strQueryName);
  }
  
  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // Closing first also closes the result sets of the previous run, since JDBC closes a
      // statement's result sets with it, and returns a pooled connection that prepare then fetches
      // again.
      closeStatements();
      prepare(nBrowseMode);
      
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      // Driver errors from closing or preparing become code -1 carrying the exception text.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // Old statements are closed before the method name and arguments are swapped, so the next
      // prepare reads the new blocks.
      closeStatements();
      
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      
      prepare(nBrowseMode);
      
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
  
  public Vector getResults()
  {
    return this.vResultSet;
  }
  
  public void closeStatements()
    throws SQLException
  {
    this.strError = new String();
    boolean bError = false;
    try
    {
      if (this.psRelevantes != null) {
        this.psRelevantes.close();
      }
    }
    catch (SQLException sqlex)
    {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    this.psRelevantes = null;
    try
    {
      if (this.psAgenda != null) {
        this.psAgenda.close();
      }
    }
    catch (SQLException sqlex)
    {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    this.psAgenda = null;
    // closeConnections clears strError on entry, so the statement messages are saved here and
    // placed before its own afterwards; both statements are nulled even if a close fails.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Any failure surfaces as one SQLException carrying all collected messages, which the execute
    // methods wrap as code -1.
    if ((bError) || (!bConnOk)) {
      throw new SQLException(this.strError);
    }
  }
  
  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // Exactly two argument blocks are required, one per prepared query.
    if (this.vArguments.size() != 2) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(this.strError);
    }
    // Eight placeholders, numbered 0 to 7 in template order: in each UNION branch, two element
    // lists feed the START WITH clauses, followed by a lower and an upper bound on FEC_HOR_APUNTE.
    // The first branch takes entries joined to an event row; the second takes those with no event
    // and names them by translating COD_TIPO_APUNTE.
    String sQueryRelevantes = "SELECT   A.ID_RELA_APUNTES ,   A.FEC_HOR_INI ,   A.COD_INSTALACION ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.cod_equipo_afectado ) ) AS DES_INSTALACION ,   A.DES_APUNTE ,   NVL ( A.COD_TIPO_APUNTE , '' ) AS COD_TIPO_APUNTE ,   A.ID_RELA_EV_ACT ,   NVL ( D.DES_NOMBRE_EV_ACT , '' ) AS DES_NOMBRE_EV_ACT ,   IND_INCIDENCIA ,   A.COD_USUARIO ,   DESCRIPCION AS DES_USUARIO ,   A.OPTIMIST_LOCK ,   A.ID_APUNTE_AUX ,   A.IND_CORREGIDO ,   A.ID_RELA_ESTADOS ,   A.BORRADO   FROM   CENOPE_RELA_APUNTES A ,   CENBDT_V_USUARIOS B ,   CENOPE_RELA_EV_ACT D   WHERE   a.cod_Instalacion IN (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION   FROM CENBDE_ELEMENTOS   WHERE id_secuencial_elementos IN    (SELECT id_bdi_inst    FROM cenope_bdi_rel_mod_Inst    WHERE id_comun_modulos =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN'))    START WITH ID_SECUENCIAL_ELEMENTOS IN    (SELECT DISTINCT ELEM.ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS ELEM    WHERE '-'    || COD_TIPO_ELEMENTO    || '-' LIKE    (SELECT TIPO_ELEM_GESTION    FROM CENOPE_RELA_CONF_TURNOS CONF    WHERE ID_SECUENCIAL_ELEMENTOS IN    (SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')    START WITH ID_SECUENCIAL_ELEMENTOS IN (? )    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))    START WITH ID_SECUENCIAL_ELEMENTOS IN (? )    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)   AND A.COD_USUARIO = B.CODIGO ( + )   AND A.IND_RELEVANTE = 1   AND a.ID_RELA_EV_ACT IS NOT NULL   AND A.FEC_HOR_APUNTE >= ?   AND A.FEC_HOR_APUNTE <= ?   AND A.ID_RELA_EV_ACT = D.ID_RELA_EV_ACT ( + )   UNION   SELECT   A.ID_RELA_APUNTES ,   A.FEC_HOR_INI ,   A.COD_INSTALACION ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.cod_equipo_afectado ) ) AS DES_INSTALACION ,   A.DES_APUNTE ,   NVL ( A.COD_TIPO_APUNTE , '' ) ,   0 ,   NVL ( (CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE , 'LAN_i18N')) , '' ) ,   A.IND_INCIDENCIA ,   A.COD_USUARIO ,   B.DESCRIPCION AS DES_USUARIO ,   A.OPTIMIST_LOCK ,   A.ID_APUNTE_AUX ,   A.IND_CORREGIDO ,   A.ID_RELA_ESTADOS ,   A.BORRADO   FROM   CENOPE_RELA_APUNTES A ,   CENBDT_V_USUARIOS B ,   CENBDT_V_RELA_APUNTE D   WHERE   a.cod_Instalacion IN (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION   FROM CENBDE_ELEMENTOS   WHERE id_secuencial_elementos IN    (SELECT id_bdi_inst    FROM cenope_bdi_rel_mod_Inst    WHERE id_comun_modulos =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN'))    START WITH ID_SECUENCIAL_ELEMENTOS IN    (SELECT DISTINCT ELEM.ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS ELEM    WHERE '-'    || COD_TIPO_ELEMENTO    || '-' LIKE    (SELECT TIPO_ELEM_GESTION    FROM CENOPE_RELA_CONF_TURNOS CONF    WHERE ID_SECUENCIAL_ELEMENTOS IN    (SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')    START WITH ID_SECUENCIAL_ELEMENTOS IN (? )    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))    START WITH ID_SECUENCIAL_ELEMENTOS IN (? )    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)   AND COD_USUARIO = B.CODIGO ( + )   AND A.IND_RELEVANTE = 1   AND ID_RELA_EV_ACT IS NULL   AND A.FEC_HOR_APUNTE >= ?   AND A.FEC_HOR_APUNTE <= ?   AND A.COD_TIPO_APUNTE = D.COD_APUNTE ( + )   ORDER BY FEC_HOR_INI DESC";
    
    sQueryRelevantes = replaceLanguage(sQueryRelevantes, "LAN_i18N", escapeLiteral(this.strLanguageUser));
    Vector vQueryArgument = (Vector)this.vArguments.get(0);
    // Block 0 layout: [0] element ids for the first branch, [1] and [2] its date bounds, [3]
    // element ids for the second branch, [4] and [5] its date bounds.
    if (vQueryArgument.size() != 6) {
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
    // Records whether the cast being tried is to String[] or to String, so a ClassCastException
    // below maps to code 11 or code 12.
    boolean bArrayExpected = false;
    try
    {
      PatternTemplateSQL ptSQLRelevantes = new PatternTemplateSQL(sQueryRelevantes);
      bArrayExpected = true;
      // Empty arrays are rejected with code 19 before reaching the template; each list fills two
      // placeholders, one per START WITH.
      if (((String[])vQueryArgument.get(0)).length == 0) {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      ptSQLRelevantes.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);
      
      bArrayExpected = true;
      if (((String[])vQueryArgument.get(0)).length == 0) {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      ptSQLRelevantes.setArgumentArray(1, (String[])vQueryArgument.get(0), 0);
      
      bArrayExpected = false;
      // Dates are inlined as TO_DATE text rather than bound, with quotes doubled by escapeLiteral;
      // the trailing template flag is 1 for these and 0 for the array arguments.
      ptSQLRelevantes.setArgument(2, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      
      bArrayExpected = false;
      ptSQLRelevantes.setArgument(3, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(2)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      
      bArrayExpected = true;
      if (((String[])vQueryArgument.get(3)).length == 0) {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      ptSQLRelevantes.setArgumentArray(4, (String[])vQueryArgument.get(3), 0);
      
      bArrayExpected = true;
      if (((String[])vQueryArgument.get(3)).length == 0) {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      ptSQLRelevantes.setArgumentArray(5, (String[])vQueryArgument.get(3), 0);
      
      bArrayExpected = false;
      ptSQLRelevantes.setArgument(6, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(4)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      
      bArrayExpected = false;
      ptSQLRelevantes.setArgument(7, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(5)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      
      try
      {
        // getCompleteForm throws NotEnoughArgumentsException if a placeholder is left unset, and
        // it is rethrown as SQLException so execute reports code -1; in JDBC, setMaxRows(0) means
        // no row limit.
        this.psRelevantes = this.conndbcenope.prepareStatement(ptSQLRelevantes.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psRelevantes.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex)
      {
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
    // Keeps three JDBC placeholders, bound in executeQuerys: the send-time lower bound, the upper
    // bound and the receiver code.
    String sQueryAgenda = "SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA ,    NVL ( B.IND_RELATORIO, 0 ) AS IND_RELATORIO ,    A.DES_ASUNTO ,    A.COD_EMISOR ,    E.DESCRIPCION AS DES_EMISOR,    C.ID_COTA_ESTADOS ,    CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N')DES_ESTADO,    B.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO ,    A.COD_ACTIVO_FISICO ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACTIVO_FISICO )    ) AS DES_ACTIVO_FISICO ,    C.ID_COTA_RECEPTOR ,    C.OPTIMIST_LOCK ,    B.ID_COTA_PERIODICIDAD_REG    FROM CENOPE_COTA_REGISTROS A ,    CENOPE_COTA_PERIODICIDAD_REG B ,    CENOPE_COTA_RECEPTOR C ,    CENBDT_V_USUARIOS D ,    CENBDT_V_USUARIOS E ,    CENOPE_COTA_ESTADOS F    WHERE B.FEC_HOR_ENVIO_TS >= ?    AND     B.FEC_HOR_ENVIO_TS <= ?    AND    B.ID_COTA_REGISTROS = A.ID_COTA_REGISTROS    AND     C.ID_COTA_PERIODICIDAD_REG = B.ID_COTA_PERIODICIDAD_REG    AND     C.COD_RECEPTOR = ?    AND    C.COD_RECEPTOR = D.CODIGO    AND    A.COD_EMISOR = E.CODIGO    AND    C.ID_COTA_ESTADOS = F.ID_COTA_ESTADOS    AND    C.IND_AGENDA = 1    ORDER BY B.FEC_HOR_ENVIO_TS DESC";
    

    sQueryAgenda = replaceLanguage(sQueryAgenda, "LAN_i18N", escapeLiteral(this.strLanguageUser));
    this.psAgenda = this.conndbcenope.prepareStatement(sQueryAgenda, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    
    this.psAgenda.setMaxRows(0);
  }
  
  // Doubles single quotes so the value stays inside its SQL string literal
  private static String escapeLiteral(String value)
  {
    if (value == null) {
      return null;
    }
    return value.replace("'", "''");
  }
  
  /**
   * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right without
   * regular expressions. An empty pattern returns the input unchanged, which also stops indexOf
   * from matching forever at the same position. Example: input "a X b X", pattern "X", replacement
   * "'ES'": matches at 2 and 6 give "a 'ES' b 'ES'".
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    

    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      
      // Resuming past the match means text inserted from aNewPattern is never rescanned.
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    
    return result.toString();
  }
  
  private boolean openConnections()
  {
    boolean bOk = true;
    
    this.strError = new String();
    // Fetches from the pool only when no caller connection is set and none is already held; a
    // failure is reported through the false return and strError, which prepare turns into an
    // SQLException.
    if ((!this.bSetConnection) && 
      (this.conndbcenope == null)) {
      try
      {
        this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_COTA_RECUPERA_AGENDA_BY_CONF");
      }
      catch (Exception excp)
      {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
    }
    return bOk;
  }
  
  private boolean closeConnections()
  {
    boolean bOk = true;
    
    this.strError = new String();
    // Only pooled connections are returned, and a caller's connection stays open; the field is
    // cleared even if freeing fails, so the next openConnections fetches a fresh one.
    if (!this.bSetConnection)
    {
      try
      {
        if (this.conndbcenope != null) {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_COTA_RECUPERA_AGENDA_BY_CONF", this.conndbcenope);
        }
      }
      catch (Exception excp)
      {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      this.conndbcenope = null;
    }
    
    return bOk;
  }
  
  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      // Relevant entries run first and go into slot 0, and the agenda goes into slot 1, matching
      // getResultSet.
      Vector vResultSetAux = new Vector(2);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_COTA_LIST_RELEVANTES_BY_CONF");
      vResultSetQuery.add(1, this.psRelevantes.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      Vector vQueryArgument = (Vector)this.vArguments.get(1);
      // Block 1 is checked only here, after the first query has already run.
      if (vQueryArgument.size() != 3) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Both bounds are parsed by DateConverse.stringLargerToDate and bound as Timestamps; any
      // exception from this that is neither an SQLException nor a GcqsQuerySystemException is
      // reported as code -2.
      this.psAgenda.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
      
      this.psAgenda.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
      
      this.psAgenda.setString(3, (String)vQueryArgument.get(2));
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_COTA_LIST_AGEN");
      vResultSetQuery1.add(1, this.psAgenda.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);
      // vResultSet is replaced only after both queries succeed.
      this.vResultSet = vResultSetAux;
      
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
