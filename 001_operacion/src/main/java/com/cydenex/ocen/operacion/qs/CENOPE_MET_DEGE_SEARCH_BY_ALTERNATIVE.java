/*
 * Runs two read-only Oracle queries for one DEGE descargo and hands their ResultSets back by query
 * name. Each execute call first closes the earlier statements and any pooled connection. It then
 * checks that the arguments hold one block per query and takes a connection from the pool, unless
 * a caller supplied one through setConnection. Next it prepares both statements with the user's
 * language written into the SQL, binds each block in turn and stores the two results in
 * vResultSet, which getResultSet and getResults read. init supplies the language used by every
 * execute form and the argument blocks used by the forms that take none.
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

public class CENOPE_MET_DEGE_SEARCH_BY_ALTERNATIVE implements IExecutorMethod
{
  // Error control
  private String strError = null;
  
  private String strMethodName = null;
  /**
   * Holds two argument Vectors of numeric Strings: block 0 for the search query and block 1 for
   * the detail query.
   */
  private Vector vArguments = null;
  /**
   * Null until an execute completes; then two Vectors of [query name, ResultSet], index 0 for the
   * search query and index 1 for the detail query.
   */
  private Vector vResultSet = null;
  /**
   * Becomes true once setConnection receives a connection; from then on openConnections and
   * closeConnections leave the connection alone instead of going to the pool.
   */
  private boolean bSetConnection = false;
  /**
   * Upper-cased language code that replaces every LAN_i18N placeholder in both queries.
   */
  private String strLanguageUser = null;
   
  // Prepared Statements
  private PreparedStatement psSearchByAlternative = null;
  private PreparedStatement psDetalleSearchByAlt = null;
  
  // Connections
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
  
    strMethodName = strMethod;
    // Upper-casing here means the placeholders always receive an upper-case code; a null language
    // makes this call throw NullPointerException.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;    
  }
  
  public void setConnection(Connection conn) {
    if (conn != null) {
      // A pooled connection held so far goes back to the pool before the caller's one replaces it;
      // if a caller's connection was already set, closeConnections leaves it as is and it is
      // simply overwritten.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  public Vector getMaxNumberOfRecords() {
    // Two Integer zeros, one per query position.
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Gets the resultset for a query.
   *
   * @param strQueryName query name
   * @return ResultSet object
   */
  public ResultSet getResultSet(String strQueryName)   throws NameNotFoundException {

    // Each entry of vResultSet is a two-element Vector whose element 1 is the ResultSet, filled by
    // executeQuerys, so an execute must have completed before this lookup.
    if (strQueryName.equals("CENOPE_QRY_DEGE_SEARCH_BY_ALTERNATIVE")) {
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else if (strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_SEARCH_BY_ALT")) {
        return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    }

    // Any other query name raises NameNotFoundException with code 13.
    throw new NameNotFoundException(13L, strQueryName);
  }

  /**
   * Executes query.
   *
   * @return true if all querys are executed
   * @exception GcqsQuerySystemException GCQS Exception
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * TYPE_FORWARD_ONLY                       STATIC Integer
   * The constant indicating the type for a ResultSet object whose cursor may move only forward.
   *
   * TYPE_SCROLL_INSENSITIVE         	     STATIC Integer
   * The constant indicating the type for a ResultSet object that is scrollable but generally not sensitive to changes made by others.
   *
   * TYPE_SCROLL_SENSITIVE             	     STATIC Integer
   * The constant indicating the type for a ResultSet object that is scrollable and generally sensitive to changes made by others.
   */

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first also closes the ResultSets handed out by the previous run, as JDBC closes a
      // statement's results with it, and returns a pooled connection that prepare then reopens.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch( SQLException ex )
    {
      // Errors from closing or preparing are wrapped with code -1, while GcqsQuerySystemException
      // passes through unchanged.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }  

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
        closeStatements();
        // The new method name and argument blocks stay stored, so a later no-argument execute
        // reuses these blocks.
        strMethodName = strMethod;
        vArguments = vArgumentsParam;
        prepare(nBrowseMode);
        return executeQuerys();
    }
    catch( GcqsQuerySystemException ex ) {
        throw ex;
    }
    catch( SQLException ex ) {
        throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Get all results in this query
   *
   * @return resultset
   *
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   *
   * Close statement
   *
   * @exception SQLException SQL Exception
   */
  public void closeStatements() throws SQLException
  {
    // Reset so that the message only carries errors from this call.
    strError = new String();
    boolean bError = false;
    // Each statement is closed in its own try, so a failure on the first still lets the second
    // close; either way the reference is nulled.
    try{ if (psSearchByAlternative != null) psSearchByAlternative.close(); } 
    catch (SQLException sqlex) {
      strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    psSearchByAlternative = null;
    
    try{ if (psDetalleSearchByAlt != null) psDetalleSearchByAlt.close(); } 
    catch (SQLException sqlex) {
      strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    psDetalleSearchByAlt = null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(strError);
  }

  /**
   *
   * Prepare statements
   *
   * @exception SQLException SQL Exception
   * @exception GcqsQuerySystemException GCQS Exception
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly two blocks are required, one per query; otherwise code 6 is raised before any
    // connection is opened.
    if (vArguments.size() != 2) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    // When no connection can be had, the pool error text collected in strError becomes the
    // SQLException message.
    if (!openConnections()) throw new SQLException(strError);
    // Selects one change snapshot of the descargo, with parameter 2 as the mode. With 3, the
    // snapshot is the latest change with null ALTERNATIVA dated before the latest change with
    // ALTERNATIVA 1. With any other value, it is the latest change whose ALTERNATIVA equals
    // parameter 6; mode 1 with parameter 6 set to 1 gives the newest ALTERNATIVA 1 change. The
    // motivo join is outer (+), so changes without a motivo still appear, and their cause code and
    // text then come from CENOPE_COMUN_CAUSA. Null repos times show '00.00', otherwise 'HH24.MI',
    // so 14:05 gives '14.05'.
    String sQueryToken0 = "SELECT "+
  "  CAMBIOS_DESC.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO , "+
  "  CAMBIOS_DET.ID_DEGE_DETALLE AS ID_DEGE_DETALLE , "+
  "  DETALLE.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS , "+
  "  DESCARGOS.COD_NODO_ASOCIADO AS COD_CENTRAL , "+
  "  CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR AS COD_MOTIVO , "+
  "  MOTIVO_TIPOGR.COD_MOTIVOS AS COD_MOTIVOS , "+
  "  DECODE (CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR,NULL,(SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N')DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=CAMBIOS_DESC.ID_CAUSA),   CENBDT_TRASLATE_VIEWID('O1I', 'DES', MOTIVO_TIPOGR.COD_MOTIVOS , 'LAN_i18N')) AS DES_CORT_MOTIVOS, "+
  "  CAMBIOS_DESC.FEC_HOR_FIN_TS AS FEC_HOR_FIN , "+
  "  CAMBIOS_DESC.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT , "+
  "  CAMBIOS_DESC.FEC_HOR_FIN_REPOS_TS AS FEC_HOR_FIN_REPOS , "+
  "  DECODE ( "+
  "    CAMBIOS_DESC.FEC_HOR_FIN_REPOS_TS , "+
  "    NULL , "+
  "    '00.00' , "+
  "    TO_CHAR ( CAMBIOS_DESC.FEC_HOR_FIN_REPOS_TS , "+
  "    'HH24.MI' ) "+
  "  ) AS HOR_FIN_REPOS , "+
  "  CAMBIOS_DESC.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV , "+
  "  CAMBIOS_DESC.FEC_HOR_INI_TS AS FEC_HOR_INI , "+
  "  CAMBIOS_DESC.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT , "+
  "  CAMBIOS_DESC.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV , "+
  "  CAMBIOS_DESC.FEC_HOR_INI_REPOS_TS AS FEC_HOR_INI_REPOS , "+
  "  DECODE ( "+
  "    CAMBIOS_DESC.FEC_HOR_INI_REPOS_TS , "+
  "    NULL , "+
  "    '00.00' , "+
  "    TO_CHAR ( CAMBIOS_DESC.FEC_HOR_INI_REPOS_TS , "+
  "    'HH24.MI' ) "+
  "  ) AS HOR_INI_REPOS , "+
  "  CAMBIOS_DESC.FEC_HOR_CAMBIO_TS AS FEC_HOR_CAMBIO, "+
  "  CAMBIOS_DESC.COD_REPOS AS COD_REPOS , "+
  "  CENBDT_TRASLATE_VIEWID('O00', 'DES', CAMBIOS_DESC.COD_REPOS , 'LAN_i18N') AS DES_CORT_REPOSICIONES , "+
  "  CAMBIOS_DESC.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG , "+
  "  CAMBIOS_DESC.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR , "+
  "  TRUNC ( CAMBIOS_DET.POT_DISPONIBLE , "+
  "    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) "+
  "  AS POT_DISPONIBLE , "+
  "  TRUNC ( DETALLE.POT_NOMINAL , "+
  "    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) "+
  "  AS POT_NOMINAL , "+
  "  DETALLE.COD_NODO_ASOCIADO AS COD_GRUPO , "+
  "  COMENTARIOS.DES_COMENTARIO AS DES_COMENTARIO , "+
  "  CAMBIOS_DESC.COD_MOTIVACION AS COD_MOTIVACION , "+
  "  (SELECT vista.DES_LARGA "+
  "  FROM "+
  "    ( SELECT DES , DES_LARGA FROM CENBDT_TABLA WHERE IDTAB = 'O55' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') "+
  "    UNION "+
  "    SELECT DES , DES_LARGA FROM CENBDT_TABLA WHERE IDTAB = 'O56' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') "+
  "    ) vista "+
  "  WHERE vista.DES = CAMBIOS_DESC.COD_MOTIVACION "+
  "  ) AS DES_MOTIVACION , "+
  "  CAMBIOS_DESC.ORIGEN, "+
  "  CAMBIOS_DESC.CONSECUENCIA, "+
  "  CAMBIOS_DESC.DURACION, "+
  "  CAMBIOS_DESC.PREAVISO, "+
  "  CAMBIOS_DESC.CONDICION_ESP, "+
  "  CAMBIOS_DESC.CONDICION_PREV, "+
  "  CAMBIOS_DESC.CONDICION_FIN, "+
  "  CAMBIOS_DESC.AFECTA_COMENT, "+
  "  CAMBIOS_DESC.NEC_GESTIONABLE, "+
  "  CAMBIOS_DESC.NEC_DIURNOS, "+
  "  CAMBIOS_DESC.NEC_LABORABLE, "+
  "  CAMBIOS_DESC.AFECTA_GRUPOS,  "+
  "   DECODE (CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR,NULL,  "+
  "   (SELECT CODIGO  "+
  "   FROM CENOPE_COMUN_CAUSA  "+
  "   WHERE ID_CAUSA=CAMBIOS_DESC.ID_CAUSA  "+
  "   ), MOTIVO_TIPOGR.COD_MOTIVOS) AS COD_CAUSA,  "+
  "   DECODE (CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR,NULL,  "+
  "   (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N')DESCRIPCION  "+
  "   FROM CENOPE_COMUN_CAUSA  "+
  "   WHERE ID_CAUSA=CAMBIOS_DESC.ID_CAUSA  "+
  "   ), CENBDT_TRASLATE_VIEWID('O1I', 'DES', MOTIVO_TIPOGR.COD_MOTIVOS , 'LAN_i18N')) AS DES_CAUSA, "+
  "   DESCARGOS.NEOMANTE "+
  "  FROM "+
  "  CENOPE_DEGE_DESCARGOS DESCARGOS , "+
  "  CENOPE_DEGE_CAMBIOS_DESC CAMBIOS_DESC , "+
  "  CENOPE_DEGE_CAMBIOS_DET CAMBIOS_DET , "+
  "  CENOPE_DEGE_DETALLE DETALLE , "+
  "  CENOPE_DEGE_COMENTARIOS COMENTARIOS , "+
  "  CENOPE_INGE_REL_MOTIVO_TIPOGR MOTIVO_TIPOGR "+
  "  WHERE "+
  "  CAMBIOS_DESC.ID_DEGE_DESCARGO = ? "+
  "  AND CAMBIOS_DESC.ID_DEGE_DESCARGO = DESCARGOS.ID_DEGE_DESCARGO "+
  "  AND CAMBIOS_DESC.FEC_HOR_CAMBIO_TS =  "+
  "   DECODE(? , 3, "+
  "  (SELECT MAX (FEC_HOR_CAMBIO_TS ) FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_DESCARGO = ? AND ALTERNATIVA IS NULL "+
  "  AND FEC_HOR_CAMBIO_TS < ((SELECT MAX (FEC_HOR_CAMBIO_TS) FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_DESCARGO = ? AND ALTERNATIVA =1))), "+
  "  (SELECT MAX (FEC_HOR_CAMBIO_TS ) FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_DESCARGO = ? AND ALTERNATIVA = ? )) "+
  "  AND CAMBIOS_DESC.ID_DEGE_DESCARGO = CAMBIOS_DET.ID_DEGE_DESCARGO "+
  "  AND CAMBIOS_DESC.FEC_HOR_CAMBIO_TS = CAMBIOS_DET.FEC_HOR_CAMBIO_TS "+
  "  AND DETALLE.ID_DEGE_DESCARGO = CAMBIOS_DET.ID_DEGE_DESCARGO "+
  "  AND DETALLE.ID_DEGE_DETALLE = CAMBIOS_DET.ID_DEGE_DETALLE "+
  "  AND CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR = MOTIVO_TIPOGR.ID_INGE_REL_MOTIVO_TIPOGR ( + ) "+
  "  AND CAMBIOS_DESC.ID_DEGE_COMENTARIO = COMENTARIOS.ID_DEGE_COMENTARIO";
    // Every LAN_i18N sits inside quotes, so with ES each becomes 'ES'; escaping keeps the inserted
    // value a single SQL literal.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",escapeLiteral(strLanguageUser));    
    // nBrowseMode is the JDBC ResultSet type passed by execute, and the results are read-only.
    psSearchByAlternative = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    // A limit of 0 means JDBC returns every row.
    psSearchByAlternative.setMaxRows(0);
    
    // Lists the tramos of each detalle of the descargo at the snapshot chosen the same way as the
    // search query, using the same parameter layout: 1, 3, 4 and 5 are the descargo id, 2 the mode
    // and 6 the alternative. Only tramos whose FEC_HOR_ACT equals the snapshot time are kept, and
    // rows come ordered by NUM_ORDEN, then by tramo id. Central and group names come from
    // CENBDE_V_ELEMENTOS through the node code converted to a number. POT_INDISPONIBLE is cut to 2
    // decimals, while the other powers use the global constant.
    String sQueryToken1 = "SELECT "+
   "  A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO , "+
   "  B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE , "+
   "  B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU , "+
   "  A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , "+
   "  A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO , "+
   "  ( SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO , "+
   "  A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD , "+
   "  C.DESCRIPCION AS DESCRIPCION , "+
   "  A.COD_NODO_ASOCIADO AS COD_CENTRAL , "+
   "  "+
   "  ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL , "+
   "  D.FEC_HOR_INI_TS AS FEC_HOR_INI , "+
   "  D.FEC_HOR_FIN_TS AS FEC_HOR_FIN , "+
   "  B.IND_AGRUPACION AS IND_AGRUPACION , "+
   "  B.COD_NODO_ASOCIADO AS COD_GRUPO , "+
   "  "+
   "  ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO , "+
   "  "+
   "  ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO , "+
   "  TRUNC ( D.POT_DISPONIBLE , "+
   "    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) "+
   "  AS POT_DISPONIBLE , "+
   "  TRUNC ( D.POT_NOMINAL , "+
   "    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) "+
   "  AS POT_NOMINAL , "+
   "  TRUNC ( D.ENE_INDISPONIBLE, "+
   "    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) "+
   "  AS ENE_INDISPONIBLE, "+
   "  TRUNC ( D.POT_INDISPONIBLE , 2 ) AS POT_INDISPONIBLE , "+
   "  D.NUM_ORDEN AS NUM_ORDEN, "+
   "  A.IND_MODIFICABLE AS IND_MODIFICABLE , "+
   "  A.OPTIMIST_LOCK AS OPTIMIST_LOCK , "+
   "  B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR , "+
   "  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR "+
   "  FROM "+
   "  CENOPE_DEGE_DESCARGOS A , "+
   "  CENOPE_DEGE_DETALLE B , "+
   "  CENBDT_V_USUARIOS C , "+
   "  CENOPE_DEGE_TRAMOS_CAMBIOS D, "+
   "  CENOPE_DEGE_CAMBIOS_DESC E, "+
   "  CENOPE_DEGE_CAMBIOS_DET F "+
   "  WHERE "+
   "  A.ID_DEGE_DESCARGO = ? "+
   "  AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO "+
   "  AND A.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO "+
   "  AND A.ID_DEGE_DESCARGO = E.ID_DEGE_DESCARGO "+
   "  AND B.ID_DEGE_DETALLE = D.ID_DEGE_DETALLE "+
   "  AND B.ID_DEGE_DETALLE = F.ID_DEGE_DETALLE "+
   "  AND A.COD_USU_SOLICITUD = C.CODIGO "+
   "  AND E.FEC_HOR_CAMBIO_TS = "+
   "  DECODE(? , 3, "+
   "  (SELECT MAX (FEC_HOR_CAMBIO_TS ) FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_DESCARGO = ? AND ALTERNATIVA IS NULL "+
   "  AND FEC_HOR_CAMBIO_TS < ((SELECT MAX (FEC_HOR_CAMBIO_TS) FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_DESCARGO = ? AND ALTERNATIVA =1))), "+
   "  (SELECT MAX (FEC_HOR_CAMBIO_TS ) FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_DESCARGO = ? AND ALTERNATIVA = ? )) "+
   "  AND F.FEC_HOR_CAMBIO_TS = E.FEC_HOR_CAMBIO_TS "+
   "  AND F.FEC_HOR_CAMBIO_TS = D.FEC_HOR_ACT "+
   "  ORDER BY D.NUM_ORDEN,D.ID_DEGE_TRAMOS_CAMB";
    sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",escapeLiteral(strLanguageUser));
    
    psDetalleSearchByAlt = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    psDetalleSearchByAlt.setMaxRows(0);
  }
  
    /**
     * Doubles each single quote, so O'X becomes O''X, and returns null unchanged.
     */
    private static String escapeLiteral(String aValue){
      if (aValue == null) {
        return aValue;
      }
      return replaceLanguage(aValue, "'", "''");
    }

    /**
     * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right.
     */
    public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
      // An empty pattern would match at every index and the loop would never end, so the input is
      // returned as is.
      if ( aOldPattern.equals("")) {
        return aInput;
      }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      // For ("a'b", "'", "''"), a match at 1 appends "a" and "''" and sets startIdx to 2; no later
      // match follows, so the tail "b" completes a''b.
      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        result.append( aInput.substring(startIdx, idxOld) );
         result.append( aNewPattern );
        startIdx = idxOld + aOldPattern.length();
      }
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }
  /**
   * open database connections
   *
   * @return true if opened
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // A caller's connection is used as is; otherwise a pooled one is taken only when none is held,
    // under the pool name dbcenope and this class's name.
    if (!bSetConnection) {
      try{ if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DEGE_SEARCH_BY_ALTERNATIVE"); }
      catch(Exception excp){
        // Pool errors are recorded rather than thrown; prepare turns a false result into a
        // SQLException carrying this text.
        strError = strError+"Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * close database connections
   *
   * @return true if closed
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    // Only pooled connections are returned to the pool; a caller's connection stays open for its
    // owner.
    if (!bSetConnection) {
      try{ if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_SEARCH_BY_ALTERNATIVE", conndbcenope); }
      catch(Exception excp){
        strError = strError+"Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
      // Nulled even when freeing failed, so the next openConnections asks the pool again.
      conndbcenope = null;
    }

    return bOk;
  }

  /**
   *
   * execute querys
   *
   * @return boolean
   * @exception GcqsQuerySystemException GCQS Exception
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(2);
      Vector vQueryArgument = null;
      
      // 1. Search Query
      vQueryArgument = (Vector)vArguments.get(0);
      // Block 0 must hold three Strings. Element 0, the descargo id, is bound at positions 1, 3, 4
      // and 5, and element 2 is bound at 2 as the DECODE mode and again at 6.
      if (vQueryArgument.size() != 3) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Each String is parsed as a Double and truncated by longValue, so "12" and "12.9" both bind
      // 12. A non-numeric or non-String element ends in code -2 below.
      psSearchByAlternative.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      psSearchByAlternative.setLong(2, (new Double((String)vQueryArgument.get(2))).longValue());
      psSearchByAlternative.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
      psSearchByAlternative.setLong(4, (new Double((String)vQueryArgument.get(0))).longValue());
      psSearchByAlternative.setLong(5, (new Double((String)vQueryArgument.get(0))).longValue());
      psSearchByAlternative.setLong(6, (new Double((String)vQueryArgument.get(2))).longValue());


      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DEGE_SEARCH_BY_ALTERNATIVE");
      // The search query runs here, before the detail statement is bound.
      vResultSetQuery.add(1, psSearchByAlternative.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      
      // 2. Search Detalle Query
      vQueryArgument = (Vector)vArguments.get(1);
      // Block 1 must hold two Strings: element 0 is the descargo id at positions 1, 3, 4 and 5,
      // and element 1 is the mode and alternative at positions 2 and 6.
      if (vQueryArgument.size() != 2) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      psDetalleSearchByAlt.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      psDetalleSearchByAlt.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
      psDetalleSearchByAlt.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
      psDetalleSearchByAlt.setLong(4, (new Double((String)vQueryArgument.get(0))).longValue());
      psDetalleSearchByAlt.setLong(5, (new Double((String)vQueryArgument.get(0))).longValue());
      psDetalleSearchByAlt.setLong(6, (new Double((String)vQueryArgument.get(1))).longValue());

      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_DEGE_DETALLE_SEARCH_BY_ALT");
      vResultSetQuery1.add(1, psDetalleSearchByAlt.executeQuery());

      vResultSetAux.add(1, vResultSetQuery1);

      // The results become visible to getResultSet only after both queries have run.
      vResultSet = vResultSetAux;
      return true;  
    }
    catch( SQLException sqlex ) {
      // SQL errors map to code -1, argument-count errors keep code 1, and any other exception maps
      // to -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
