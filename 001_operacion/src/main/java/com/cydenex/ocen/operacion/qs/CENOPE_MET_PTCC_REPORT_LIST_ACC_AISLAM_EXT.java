/*
 * Runs a header query and a detail query for one item and returns their open result sets, looked
 * up by query name. A caller sets arguments through init or the four-argument execute, then calls
 * execute. It closes earlier statements, opens a pooled "dbcenope" connection unless one was
 * injected through setConnection, and prepares both statements after swapping the LAN_i18N marker
 * for the user's language. It then binds both argument blocks and stores [query name, ResultSet]
 * pairs in vResultSet. getResultSet and getResults read that stored vector, and closeStatements
 * releases the statements and any pooled connection.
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

public class CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM_EXT implements IExecutorMethod
{
    /**
     * Collects error text for the SQLException thrown by prepare and closeStatements;
     * openConnections, closeConnections and closeStatements each reset it to empty first.
     */
    private String strError       = null;
    private String strMethodName  = null;
    /**
     * Must hold exactly two inner vectors: the first with one String id for the header query, the
     * second with three numeric strings for the detail query.
     */
    private java.util.Vector vArguments   = null;
    /**
     * Two entries, each a two-element vector of query name then ResultSet; stays null until the
     * first successful executeQuerys.
     */
    private java.util.Vector vResultSet   = null;

    /**
     * Once true, openConnections and closeConnections skip the pool, so the injected connection is
     * never freed here and the caller keeps ownership of it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser   = null;

    private PreparedStatement psHeader = null;
    private PreparedStatement psDetail = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM_EXT() {}

    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName   = strMethod;
        // strLanguage must not be null, since it is uppercased; single quotes are doubled because
        // the value is spliced into quoted SQL literals, so "es" becomes "ES" and "a'b" becomes
        // "A''B". The user id, name, profile and country are not kept.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments      = vArgumentValues;
    }

  public void setConnection(Connection conn)
  {
    // A null connection is ignored, leaving the current mode (pool or injected) unchanged.
    if (conn != null)
    {
      // Runs while bSetConnection is still false or already true as before, so a connection this
      // object took from the pool is freed before being replaced.
      closeConnections();
      conndbcenope= conn;

      bSetConnection = true;
    }
  }

  /**
   * Reports zero in both slots, matching the setMaxRows(0) calls that leave both queries without a
   * row limit.
   */
  public java.util.Vector getMaxNumberOfRecords()
  {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, since vResultSet is null before then; index 0 holds the
   * header pair and index 1 the detail pair, and unknown names raise code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_PTCC_REPORT_LIST_ACC_AISLAM_HEADER")) {
      return (ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
    } else if (strQueryName.equals("CENOPE_QRY_PTCC_DET_ACC_AISLAM_EXT")) {
      return (ResultSet)((java.util.Vector)vResultSet.get(1)).get(1);
    }
    else {
      throw new NameNotFoundException(13L, strQueryName);
    }
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    // Defaults to a forward-only cursor; the mode is passed to both prepareStatement calls.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      // closeStatements also frees a pooled connection, which prepare reacquires through
      // openConnections; if closing fails, the SQLException is wrapped with code -1 and no query
      // runs.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The method name and arguments replace those stored by init, so they also apply to later calls
   * of the no-argument execute.
   */
  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();

      strMethodName   = strMethod;
      vArguments      = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Returns the stored vector itself, whose result sets belong to psHeader and psDetail and are
   * closed by JDBC when those statements are closed.
   */
  public java.util.Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    // Each statement is closed in its own try so that a failure on one still lets the other and
    // the connection be released.
    strError = new String();
    boolean bError = false;

    try
    {
      if (psHeader != null) psHeader.close();
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so later calls do not try to close it again.
    psHeader = null;
        
    try
    {
      if (psDetail != null) psDetail.close();
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psDetail = null;

    // closeConnections resets strError, so statement errors are saved here and put back in front;
    // e.g. if the header close fails, its "Msg=..." line is followed by any pool error text.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Throws only after both statements and the connection have been handled.
    if (bError || (!bConnOk)) throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)
      throws SQLException,
             GcqsQuerySystemException
  {
    // One argument block per query is required; a count other than two raises code 6 before any
    // connection is opened.
    if (vArguments.size() != 2) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    // On failure strError holds the pool's message, which becomes the SQLException text.
    if (!openConnections()) throw new SQLException(strError);

    //
    // Definir query: CENOPE_QRY_PTCC_REPORT_LIST_ACC_AISLAM_HEADER
    //
    String sQueryHeader = "";
    // Three placeholders, all bound to the same id string: the two subqueries producing
    // INSTALACION and ELEMENTO, then the PERMISO filter. The (+) outer joins keep the row when
    // AREA or OT has no match. TIPO_PT picks one of three CENBDT_GLOBAL_CTE values: GENERICO = 1
    // gives the first; otherwise a zero count in CENOPE_PTCC_REL_PERMISOS gives the second and any
    // other count the third. ESTADO_PRUEBAS is 1 only when ID_ESTADO equals the configured
    // constant, else NULL.
    sQueryHeader = "SELECT PERMISO.COD_PERM_TRABAJO AS COD_PERMISO," + " " +
                   "   PERMISO.COD_NODO_ASOCIADO AS COD_INST, INSTALACION.NOM_FUNCIONAL AS DES_INST," + " " +
                   "   PERMISO.ITEM_ELEMENTO AS DES_ITEM," + " " +
                   "   AREA.DES AS DES_AREA," + " " +
                   "   PERMISO.FEC_HOR_SOLICITUD AS FECHA," + " " +
                   "   SOLICITANTE.DESCRIPCION AS DES_SOLICITANTE," + " " +
                   "   CENBDT_TRASLATE_TEXT (ESTADO.DES_ESTADO,'LAN_i18N') AS DES_ESTADO," + " " +
                   "   PERMISO.ALCANCE AS ALCANCE," + " " +
                   "   PERMISO.DES_EJECUTOR AS EJECUTOR," + " " +
                   "   OT.ID_OT," +  " " +
                   "  DECODE(PERMISO.GENERICO, 1, (SELECT VALOR" + " " +
                   "   FROM CENBDT_GLOBAL_CTE" + " " +
                   "   WHERE GLOBAL_CTE = 'OPE_ptcc_literal_generico'), (DECODE ((SELECT COUNT(A.ID_PERM_TRABAJO)" + " " +
                   "   FROM CENOPE_PTCC_REL_PERMISOS A" + " " +
                   "   WHERE PERMISO.ID_PERM_TRABAJO = A.ID_PERM_TRABAJO),0,(SELECT VALOR" + " " +
                   "   FROM CENBDT_GLOBAL_CTE" + " " +
                   "   WHERE GLOBAL_CTE = 'OPE_ptcc_literal_no_asociado'),(SELECT VALOR" + " " +
                   "   FROM CENBDT_GLOBAL_CTE" + " " +
                   "   WHERE GLOBAL_CTE = 'OPE_ptcc_literal_asociado')))) AS TIPO_PT," + " " +
                   "   PERMISO.ORD_EJECUCION," + " " +
                   "   PERMISO.ORD_LEVANTAMIENTO," + " " +
                   "   PERMISO.COD_SUPERVISOR," + " " +
                   "  DECODE(PERMISO.ID_ESTADO, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_ptcc_pruebas'), 1, NULL) AS ESTADO_PRUEBAS," + " " +
                   "  (SELECT carac_tipo.valor_caracteristica" + " " +
                   "   FROM cenbde_valor_carac_tipo carac_tipo," + " " +
                   "   cenbde_tipo_resto tipo_resto, cenbde_elementos a" + " " +
                   "   WHERE carac_tipo.id_tipo_resto = tipo_resto.id_tipo_resto" + " " +
                   "   AND tipo_resto.cod_caracteristica = (SELECT valor" + " " +
                   "   FROM cenbdt_global_cte" + " " +
                   "   WHERE global_cte = 'OPE_COD_CARACTERISTICA_NUMERO_GRUPO')" + " " +
                   "   AND carac_tipo.id_secuencial_inventario = a.id_secuencial_inventario" + " " +
                   "   AND a.id_secuencial_elementos = PERMISO.COD_NODO_ASOCIADO" + " " +
                   "   ) as num_grupo," + " " +
                   "   PERMISO.GENERICO" + " " +
                   "   FROM" + " " +
                   "   CENOPE_PTCC_PERM_TRABAJO PERMISO, CENOPE_PTCC_OT OT," + " " +
                   "   (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (" + " " +
                   "   SELECT COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) INSTALACION," + " " +
                   "   (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (" + " " +
                   "   SELECT COD_ELEMENTO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) ELEMENTO," + " " +
                   "   CENBDT_TABLA AREA," + " " +
                   "   CENBDT_V_USUARIOS SOLICITANTE," + " " +
                   "   CENOPE_PTCC_ESTADOS ESTADO" + " " +
                   "  WHERE PERMISO.ID_PERM_TRABAJO = ?" + " " +
                   "  AND ESTADO.ID_ESTADO = PERMISO.ID_ESTADO" + " " +
                   "  AND AREA.COD (+) = PERMISO.COD_AREA" + " " +
                   "  AND AREA.IDTAB (+) ='O1S' AND NVL(AREA.COD_IDIOMA (+), 'LAN_i18N') = 'LAN_i18N'" + " " +
                   "  AND SOLICITANTE.CODIGO = PERMISO.COD_SOLICITANTE " + " " +
                   "  AND OT.ID_PERM_TRABAJO (+) = PERMISO.ID_PERM_TRABAJO";

    // Every LAN_i18N marker, including those inside quoted literals, becomes the uppercased
    // language, e.g. 'LAN_i18N' becomes 'ES'.
    sQueryHeader = replaceLanguage(sQueryHeader, "LAN_i18N", strLanguageUser);

    psHeader = conndbcenope.prepareStatement(sQueryHeader, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    psHeader.setMaxRows(0);

    //
    // Definir query: CENOPE_QRY_PTCC_DET_ACC_AISLAM_EXT
    //
    String sQueryDetail = "";
    // Seven placeholders in order: the PRIMERA_PRUEBA count, the a.id_perm_trabajo filter, the
    // latest-version subquery, the first 0 = ? switch, the latest NUM_PRUEBA subquery, the second
    // 0 = ? switch and the NUM_PRUEBA match. Rows with the highest ID_VERSION_LAA or a null
    // version are kept. A switch value of 0 turns its filter off. A nonzero first switch keeps the
    // latest test or rows with no test. A nonzero second switch keeps only that NUM_PRUEBA.
    // PRIMERA_PRUEBA is 1 when the item has no rows in CENOPE_PTCC_PRUEBAS.
    sQueryDetail = "SELECT a.* ," + " " +
                   "   decode(a.ID_ACC_SUBNIVEL, null," + " " +
                   "   decode (a.id_secuencial_elementos, null, a.nom_funcional, decode(a.nom_funcional, null, (select e.nom_funcional from cenbde_v_elementos e" + " " +
                   "   where e.id_secuencial_elementos = a.id_secuencial_elementos), a.nom_funcional))," + " " +
                   "   (SELECT CENBDT_TRASLATE_TEXT(sub.DES_SUBNIVEL, 'LAN_i18N') FROM CENOPE_PTCC_ACC_SUBNIVEL sub WHERE sub.ID_ACC_SUBNIVEL = a.ID_ACC_SUBNIVEL) )" + " " +
                   "   as nom_funcional_eval," + " " +
                   "   decode(a.id_secuencial_elementos, null, a.kks, (select e.item_f" + " " +
                   "   from cenbde_v_elementos e" + " " +
                   "   where e.id_secuencial_elementos = a.id_secuencial_elementos)) as kks_eval," + " " +
                   "   p.ID_PTCC_PRUEBA," + " " +
                   "   p.NUM_PRUEBA," + " " +
                   "   p.USUARIO AS USUARIO_PRUEBA," + " " +
                   "   p.OBSERVACIONES AS OBSERV_PRUEBA," + " " +
                   "   p.SEC_PRUEBA," + " " +
                   "   p.PRUEBA_VAL_AB," + " " +
                   "   p.PRUEBA_VAL_CR," + " " +
                   "   p.PRUEBA_VAL_BL," + " " +
                   "   p.PRUEBA_INT_AB_OFF," + " " +
                   "   p.PRUEBA_INT_CR_ON," + " " +
                   "   p.PRUEBA_INT_EX," + " " +
                   "   p.PRUEBA_INT_PAT," + " " +
                   "   p.PRUEBA_INT_BL," + " " +
                   "   p.OTROS_PRUEBA," + " " +
                   "   p.SEC_DESCARGO," + " " +
                   "   p.DESC_VAL_AB," + " " +
                   "   p.DESC_VAL_CR," + " " +
                   "   p.DESC_VAL_BL," + " " +
                   "   p.DESC_INT_AB_OFF," + " " +
                   "   p.DESC_INT_CR_ON," + " " +
                   "   p.DESC_INT_EX," + " " +
                   "   p.DESC_INT_PAT," + " " +
                   "   p.DESC_INT_BL," + " " +
                   "   p.OTROS_DESCARGO," + " " +
                   "   p.OPTIMIST_LOCK AS OPT_LOCK_PRUEBA," + " " +
                   "   DECODE((select AB.ID_ESTADO from cenope_ptcc_perm_trabajo ab where AB.ID_PERM_TRABAJO = a.id_perm_trabajo)," + " " +
                   "   (select VALOR from cenbdt_global_cte where global_cte = 'OPE_estado_ptcc_pruebas' ), (select name from gcss_user where user_id = P.USUARIO), (select name from gcss_user where user_id = A.USUARIO_MODIF)) as USUARIO ," + " " +
                   "   NVL(p.ACTIVA_PRUEBA,0) AS ACTIVA_PRUEBA," + " " +
                   "   p.PRUEBA_INT_IN," + " " +
                   "   p.DESC_INT_IN," + " " +
                   "   DECODE((SELECT COUNT(*) FROM CENOPE_PTCC_PRUEBAS WHERE ID_PERM_TRABAJO = ? ), 0, 1, 0) AS PRIMERA_PRUEBA," + " " +
                   "   p.DESC_AGENTE_DESC," + " " +
                   "   p.DESC_HECHO," + " " +
                   "   p.DESC_FECHA_HECHO," + " " +
                   "   p.PRUEBA_AGENTE_DESC," + " " +
                   "   p.PRUEBA_HECHO," + " " +
                   "   p.PRUEBA_FECHA_HECHO" + " " +
                "   FROM cenope_ptcc_acc_aislamiento a," + " " +
                "   cenope_ptcc_pruebas p" + " " +
                "  WHERE a.id_perm_trabajo=?" + " " +
                "   AND (a.ID_VERSION_LAA = (SELECT MAX(b.ID_VERSION_LAA)" + " " +
                "   FROM cenope_ptcc_versiones_laa b" + " " +
                "   WHERE b.id_perm_trabajo=? )" + " " +
                "   OR a.ID_VERSION_LAA IS NULL)" + " " +
                "   AND a.ID_ACC_AISLAMIENTO = p.ID_ACC_AISLAMIENTO(+)" + " " +
                "   AND (0 = ? OR p.NUM_PRUEBA = (SELECT MAX (prueba.NUM_PRUEBA) FROM CENOPE_PTCC_PRUEBAS prueba WHERE prueba.ID_PERM_TRABAJO = ? )" + " " +
                "   OR p.NUM_PRUEBA IS NULL)" + " " +
                "   AND (0 = ? OR p.NUM_PRUEBA = ? )" + " " +
                "  ORDER BY ORDEN_EJEC ASC NULLS FIRST, NUM_TARJETA";

    // Same substitution as the header, here reaching the CENBDT_TRASLATE_TEXT call for the
    // subnivel description.
    sQueryDetail = replaceLanguage(sQueryDetail, "LAN_i18N", strLanguageUser);

    psDetail = conndbcenope.prepareStatement(sQueryDetail, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    psDetail.setMaxRows(0);
  }

    /**
     * Replaces literal, non-overlapping matches from left to right without regular expressions; an
     * empty pattern returns the input unchanged, because indexOf("") would match at every index
     * and never advance. Example: ("x LAN_i18N y LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int idxOld;
        int startIdx = 0;
        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
           result.append(aInput.substring(startIdx, idxOld));
           result.append(aNewPattern);
           // Moving past the whole match means inserted text is never rescanned, even if it
           // contains the pattern.
           startIdx = idxOld + aOldPattern.length();
        }
        // Appends the tail after the last match, or the whole input when there was no match.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // The pool is used only without an injected connection, and an existing pooled connection is
    // reused rather than requested again.
    if (!bSetConnection)
    {
      //
      // Gestionar conexion: dbcenope
      //
      try {
        // Any exception from the pool is turned into a false return plus strError text, which
        // prepare raises as an SQLException.
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM_EXT");
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      //
      // Liberar conexion: dbcenope
      //
      try
      {
        // Frees under the same pool and caller names used when acquiring.
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM_EXT", conndbcenope);
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so the next openConnections requests a fresh connection.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      // Results are built in this local vector and assigned to vResultSet only after both queries
      // succeed, so a failure leaves the earlier results in place.
      java.util.Vector vResultSetAux = new java.util.Vector(2);
      //
      // Ejecutar query: CENOPE_QRY_PTCC_REPORT_LIST_ACC_AISLAM_HEADER
      //
      java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
      // The header block must hold exactly one String; anything else raises code 1 before any
      // query runs.
      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // The same id fills all three header placeholders.
      psHeader.setString(1, (String)vQueryArgument.get(0));
      psHeader.setString(2, (String)vQueryArgument.get(0));
      psHeader.setString(3, (String)vQueryArgument.get(0));

      java.util.Vector vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_REPORT_LIST_ACC_AISLAM_HEADER");
      vResultSetQuery.add(1, psHeader.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      //
      // Ejecutar query: CENOPE_QRY_PTCC_DET_ACC_AISLAM_EXT
      //
      java.util.Vector vQueryArgument1 = (java.util.Vector)vArguments.get(1);
      // The detail block must hold exactly three values: the first switch, the item id and the
      // test number or second switch.
      if (vQueryArgument1.size() != 3) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Each value is parsed as a Double and truncated to long, so "12.0" gives 12 and "12.9"
      // gives 12; a non-numeric or null value ends in code -2. Element 1 fills placeholders 1, 2,
      // 3 and 5.
      psDetail.setLong(1, (new Double((String)vQueryArgument1.get(1))).longValue());
      psDetail.setLong(2, (new Double((String)vQueryArgument1.get(1))).longValue());
      psDetail.setLong(3, (new Double((String)vQueryArgument1.get(1))).longValue());
      // Element 0 is the first 0 = ? switch for the latest-test filter.
      psDetail.setLong(4, (new Double((String)vQueryArgument1.get(0))).longValue());
      psDetail.setLong(5, (new Double((String)vQueryArgument1.get(1))).longValue());
      // Element 2 fills both the second switch and the NUM_PRUEBA it compares, so a value of 0
      // disables that filter.
      psDetail.setLong(6, (new Double((String)vQueryArgument1.get(2))).longValue());
      psDetail.setLong(7, (new Double((String)vQueryArgument1.get(2))).longValue());
      java.util.Vector vResultSetQuery1 = new java.util.Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_PTCC_DET_ACC_AISLAM_EXT");
      vResultSetQuery1.add(1, psDetail.executeQuery());

      vResultSetAux.add(1, vResultSetQuery1);

      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      // SQL errors from binding or running the queries become code -1.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      // Argument-count errors keep their own code 1.
      throw ex;
    }
    catch(Exception ex)
    {
      // Other failures, such as a non-String argument or a bad number, become code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
