/*
 * Runs four read-only queries: a permit header, a count of cards in an isolation-access version,
 * that version's row, and the version's access rows in execution order. The caller sets the
 * language and a vector of four argument blocks through init, or passes the blocks to the
 * argumented execute. Each execute closes the previous statements, takes a pooled connection
 * unless setConnection supplied one, prepares all four statements and binds one value to each
 * before running them in order. The results are kept as four [name, ResultSet] pairs, which
 * getResultSet and getResults read. closeStatements also returns a pooled connection, so result
 * sets must be read before the next execute or close.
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

/**
 *
 * Ejecuta el siguiente índice de querys :
 * <OL>
 * <LI> argument 0 : CENOPE_QRY_PTCC_REPORT_LIST_ACC_AISLAM_HEADER
 *
 * <BR>&nbsp;&nbsp;&nbsp;&nbsp;Recupera los datos de las tablas de permisos, de relaciones y tramitaciones aisladas necesarios
 * para recuperar la cabecera, e información adicional del reporte en PTCC.
 * <BR>&nbsp;&nbsp;&nbsp;&nbsp;Coloca los resultados en la posición 0 del vector de resultados.
 * <LI> argument 1 : CENOPE_QRY_PTCC_NUM_TARJETAS_VERSION
 *
 * <BR>&nbsp;&nbsp;&nbsp;&nbsp;Recupera el número de tarjetas incluidas en los accesos aislados de una versión.
 * <BR>&nbsp;&nbsp;&nbsp;&nbsp;Coloca los resultados en la posición 1 del vector de resultados.
 * <LI> argument 2 : CENOPE_QRY_PTCC_GET_VERSION_ID
 *
 * <BR>&nbsp;&nbsp;&nbsp;&nbsp;Obtiene los datos de una versión de accesos aislados a partir de su identificador.
 * <BR>&nbsp;&nbsp;&nbsp;&nbsp;Coloca los resultados en la posición 2 del vector de resultados.
 * <LI> argument 3 : CENOPE_QRY_PTCC_ACC_VERSION
 *
 * <BR>&nbsp;&nbsp;&nbsp;&nbsp;Obtiene todos los accesos aislados que se soliciten de la versión del PTCC.
 * <BR>&nbsp;&nbsp;&nbsp;&nbsp;Coloca los resultados en la posición 3 del vector de resultados.
 * </OL>
 *
 */
public class CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM implements IExecutorMethod {

  /**
   * Collects error text from the latest open or close attempt; openConnections and
   * closeConnections reset it when they start, so it never spans two operations.
   */
  private String strError = null;

  private String strMethodName = null;
  /**
   * Must hold exactly four blocks, one per query in index order, and each block must hold exactly
   * one value; prepare and executeQuerys check this.
   */
  private Vector vArguments = null;
  /**
   * Element i is a two-item Vector, with the query name at 0 and its ResultSet at 1. Null until
   * the first successful execute.
   */
  private Vector vResultSet = null;
  /**
   * True once setConnection has received a connection; from then on openConnections and
   * closeConnections never touch the pool, and the caller owns that connection.
   */
  private boolean bSetConnection = false;
  /**
   * Spliced directly into SQL literals by replaceLanguage, which is why it is uppercased and
   * single quotes are doubled; for example "es" becomes "ES" and "o'x" becomes "O''X".
   */
  private String strLanguageUser = null;

  /**
   * One statement per query index; the index matches both the argument block and the result slot.
   */
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;
  private PreparedStatement ps2 = null;
  private PreparedStatement ps3 = null;

  // Pool Datasource
  private Pool refPool = Pool.getInstance();

  // Database Connection dbcenope
  private Connection conndbcenope = null;

  /**
   * Interfaz GCQS transaction - basics
   */
  public void init(
      // Method's name
    String strMethod,
      // Values of arguments
    Vector vArgumentValues,
      // Method's owner user
    long lUserId,
      // Method's owner user name
    String strUserName,
      // Current user profile
    long lProfileId,
      // Current user language
    String strLanguage,
      //Current user country
    String strCountry
  ) {
    strMethodName = strMethod;
    // A null language throws NullPointerException here, because it is dereferenced without a
    // check.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  /**
   * Interfaz GCQS transaction - Connection settings
   */
  public void setConnection(Connection conn) {
    // A null connection is ignored and the current state is kept. closeConnections runs before
    // bSetConnection is set, so a pooled connection taken earlier is still returned to the pool.
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Interfaz GCQS transaction - returns the maximum number of records per query
   */
  public Vector getMaxNumberOfRecords() {
    // One entry per query, each zero, matching the setMaxRows(0) calls in prepare, which JDBC
    // treats as no row limit.
    Vector vMaxNumberOfRecords = new Vector(4);

    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));
    vMaxNumberOfRecords.add(3, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Interfaz GCQS transaction - returns the ResultSet of a given query name
   */
  public ResultSet getResultSet(
      // Query name
    String strQueryName
  ) throws NameNotFoundException {
    // Maps each name to its fixed slot in vResultSet; before any execute succeeds vResultSet is
    // null, so these lookups throw NullPointerException.
    if (strQueryName.equals("CENOPE_QRY_PTCC_REPORT_LIST_ACC_AISLAM_HEADER")) {
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PTCC_NUM_TARJETAS_VERSION")) {
      return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PTCC_GET_VERSION_ID")) {
      return (ResultSet)((Vector)vResultSet.get(2)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PTCC_ACC_VERSION")) {
      return (ResultSet)((Vector)vResultSet.get(3)).get(1);
    }

    // Any name other than the four known queries lands here with code 13.
    throw new NameNotFoundException(13L, strQueryName);
  }

  /**
   * Interfaz GCQS transaction - query execution, always it is forward_only and read_only
   */
  public boolean execute()
    throws GcqsQuerySystemException {
    // Defaults to a forward-only cursor; prepare always requests read-only concurrency, whatever
    // browse mode is given.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Interfaz GCQS transaction - query execution, the ResultSet type is given by nBrowseMode
   */
  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException {
    try {
      // Closing first releases the statements from a previous run, and with them their result
      // sets, plus any pooled connection; prepare then opens a fresh connection.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(SQLException ex) {
      // SQL failures from closing or preparing are wrapped with code -1, while
      // GcqsQuerySystemException from argument checks passes through unchanged.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Interfaz GCQS transaction - query execution (variable method, variable arguments), always it is forward_only and read_only
   */
  public boolean execute(
      // Method's name
    String strMethod,
      // Values of arguments
    Vector vArgumentsParam
  )
    throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Interfaz GCQS transaction - query execution (variable method, variable arguments), the ResultSet type is given by nBrowseMode
   */
  public boolean execute(
      // Method's name
    String strMethod,
      // Values of arguments
    Vector vArgumentsParam,
      // Browse mode definition
    int nBrowseMode
  )
    throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      // Replaces the blocks given to init; the language from init stays in effect.
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Interfaz GcqsTransaction - Get executed querys result
   */
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Close statements
   */
  public void closeStatements()
    throws SQLException {
    // Each statement is closed in its own try block so that one failure does not keep the others
    // open; the finally blocks null each reference so a later call never closes it twice.
    strError = new String();
    boolean bError = false;

    try {
      if (ps0 != null) {
        ps0.close();
      }
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    } finally {
      ps0 = null;
    }

    try {
      if (ps1 != null) {
        ps1.close();
      }
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    } finally {
      ps1 = null;
    }

    try {
      if (ps2 != null) {
        ps2.close();
      }
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    } finally {
      ps2 = null;
    }

    try {
      if (ps3 != null) {
        ps3.close();
      }
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    } finally {
      ps3 = null;
    }

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement messages are saved first and put back in
    // front of any connection message.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))
      throw new SQLException(strError);
  }

  /**
   * Prepare statement
   */
  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException {
    String sQueryToken0 = null;
    String sQueryToken1 = null;
    String sQueryToken2 = null;
    String sQueryToken3 = null;

    // Checked before any connection is opened, so a wrong block count fails with code 6 without
    // touching the pool.
    if (vArguments.size() != 4) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    // Open all connections
    if (!openConnections()) {
      // can not open connections
      throw new SQLException(strError);
    }

    // CENOPE_QRY_PTCC_REPORT_LIST_ACC_AISLAM_HEADER
    sQueryToken0 = "SELECT PERMISO.COD_PERM_TRABAJO AS COD_PERMISO,"
      + "    PERMISO.COD_NODO_ASOCIADO AS COD_INST, INSTALACION.NOM_FUNCIONAL AS DES_INST,"
      + "    PERMISO.ITEM_ELEMENTO AS DES_ITEM,"
      + "    AREA.DES AS DES_AREA,"
      + "    PERMISO.FEC_HOR_SOLICITUD AS FECHA,"
      + "    SOLICITANTE.DESCRIPCION AS DES_SOLICITANTE,"
      + "    CENBDT_TRASLATE_TEXT (ESTADO.DES_ESTADO,'LAN_i18N') AS DES_ESTADO,"
      + "    PERMISO.ALCANCE AS ALCANCE,"
      + "    PERMISO.DES_EJECUTOR AS EJECUTOR,"
      + "    OT.ID_OT,"
      + "   DECODE(PERMISO.GENERICO, 1, (SELECT VALOR"
      + "    FROM CENBDT_GLOBAL_CTE"
      + "    WHERE GLOBAL_CTE = 'OPE_ptcc_literal_generico'), (DECODE ((SELECT COUNT(A.ID_PERM_TRABAJO)"
      + "    FROM CENOPE_PTCC_REL_PERMISOS A"
      + "    WHERE PERMISO.ID_PERM_TRABAJO = A.ID_PERM_TRABAJO),0,(SELECT VALOR"
      + "    FROM CENBDT_GLOBAL_CTE"
      + "    WHERE GLOBAL_CTE = 'OPE_ptcc_literal_no_asociado'),(SELECT VALOR"
      + "    FROM CENBDT_GLOBAL_CTE"
      + "    WHERE GLOBAL_CTE = 'OPE_ptcc_literal_asociado')))) AS TIPO_PT,"
      + "    PERMISO.ORD_EJECUCION,"
      + "    PERMISO.ORD_LEVANTAMIENTO,"
      + "    PERMISO.COD_SUPERVISOR,"
      + "   DECODE(PERMISO.ID_ESTADO, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_ptcc_pruebas'), 1, NULL) AS ESTADO_PRUEBAS,"
      + "   (SELECT carac_tipo.valor_caracteristica"
      + "    FROM cenbde_valor_carac_tipo carac_tipo,"
      + "    cenbde_tipo_resto tipo_resto, cenbde_elementos a"
      + "    WHERE carac_tipo.id_tipo_resto = tipo_resto.id_tipo_resto"
      + "    AND tipo_resto.cod_caracteristica = (SELECT valor"
      + "    FROM cenbdt_global_cte"
      + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_NUMERO_GRUPO')"
      + "    AND carac_tipo.id_secuencial_inventario = a.id_secuencial_inventario"
      + "    AND a.id_secuencial_elementos = PERMISO.COD_NODO_ASOCIADO"
      + "    ) as num_grupo,"
      + "    PERMISO.GENERICO"
      + "    FROM"
      + "    CENOPE_PTCC_PERM_TRABAJO PERMISO, CENOPE_PTCC_OT OT,"
      + "    (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ("
      + "    SELECT COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) INSTALACION,"
      + "    (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ("
      + "    SELECT COD_ELEMENTO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) ELEMENTO,"
      + "    CENBDT_TABLA AREA,"
      + "    CENBDT_V_USUARIOS SOLICITANTE,"
      + "    CENOPE_PTCC_ESTADOS ESTADO"
      + "   WHERE PERMISO.ID_PERM_TRABAJO = ?"
      + "   AND ESTADO.ID_ESTADO = PERMISO.ID_ESTADO"
      + "   AND AREA.COD (+) = PERMISO.COD_AREA"
      + "   AND AREA.IDTAB (+) ='O1S' AND NVL(AREA.COD_IDIOMA (+), 'LAN_i18N') = 'LAN_i18N'"
      + "   AND SOLICITANTE.CODIGO = PERMISO.COD_SOLICITANTE"
      + "    AND OT.ID_PERM_TRABAJO (+) = PERMISO.ID_PERM_TRABAJO";
    // Turns every 'LAN_i18N' literal into the user's language, for example 'ES'. This drives the
    // translated state text and the area language filter. In that filter, NVL maps a missing
    // outer-joined area row to the same value, so permits without an area are not dropped. The
    // permit id placeholder appears three times: in two inline views and in the main filter.
    sQueryToken0 = CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit here and on the other three statements.
    ps0.setMaxRows(0);

    // CENOPE_QRY_PTCC_NUM_TARJETAS_VERSION
    sQueryToken1 = "SELECT COUNT(NUM_TARJETA) AS TARJETA FROM CENOPE_PTCC_ACC_AISLAMIENTO"
      + "   \t WHERE ID_VERSION_LAA =? AND NUM_TARJETA > -1";
    // This query has no language token, so the call returns it unchanged. COUNT(NUM_TARJETA) skips
    // nulls, and the filter also drops values of -1 or below.
    sQueryToken1 = CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM.replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);

    ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);


    // CENOPE_QRY_PTCC_GET_VERSION_ID
    sQueryToken2 = "SELECT * FROM CENOPE_PTCC_VERSIONES_LAA"
      + "    WHERE ID_VERSION_LAA=?";
    sQueryToken2 = CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM.replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);

    ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps2.setMaxRows(0);


    // CENOPE_QRY_PTCC_ACC_VERSION
    sQueryToken3 = "SELECT A.*,"
            + "   decode ( a.id_secuencial_elementos,null, a.nom_funcional, (select e.nom_funcional from cenbde_v_elementos e where e.id_secuencial_elementos = a.id_secuencial_elementos)) as nom_funcional_eval,"
            + "   decode(a.id_secuencial_elementos,null ,a.kks, (select e.item_f from cenbde_v_elementos e where e.id_secuencial_elementos = a.id_secuencial_elementos)) as kks_eval"
            + "   FROM CENOPE_PTCC_ACC_AISLAMIENTO A"
            + "    WHERE A.ID_VERSION_LAA =?"
            + "   ORDER BY A.ORDEN_EJEC";
    
    // For each access row, the DECODE expressions use the stored name and kks when
    // id_secuencial_elementos is null; otherwise they read both from the element view. Rows come
    // back sorted by ORDEN_EJEC.
    sQueryToken3 = CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM.replaceLanguage(sQueryToken3, "LAN_i18N", strLanguageUser);

    ps3 = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps3.setMaxRows(0);

  }

  /**
   * Method used to replace the language variable
   */
  public static String replaceLanguage(String aInput,
                                      String aOldPattern,
                                      String aNewPattern) {
    // Guards against an endless loop: indexOf of an empty pattern always matches at startIdx, so
    // startIdx would never advance.
    if (aOldPattern.equals("")){
      return aInput;
    }

    final StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Scans left to right for non-overlapping matches and resumes after each old pattern in the
    // input, so replacement text is never rescanned. For example, "a LAN_i18N b LAN_i18N" with
    // "ES" gives "a ES b ES".
    while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0) {
      result.append(aInput.substring(startIdx,idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  /**
   * Open connections
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    // A connection already held is reused. Pool failures are caught and turned into a false
    // result, and prepare then raises them as a SQLException carrying strError.
    if (!bSetConnection) {
      try {
        if (conndbcenope==null){
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM");
        }
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Close connections
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    // An externally supplied connection is neither freed nor cleared here. A pooled one is set to
    // null even when freeConnection fails, so the next open asks the pool again.
    if (!bSetConnection) {
      try {
        if (conndbcenope!=null){
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM", conndbcenope);
        }
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }

    return bOk;
  }

  /**
   * Query execution
   */
  private boolean executeQuerys()
    throws GcqsQuerySystemException {

    Vector vResultSetQuery = null; // [0]=query's name [1]=result set
    Vector vResultSetAux = null;
    Vector vQueryArgument = null;

    try {
      vResultSetAux = new Vector(4);

      vQueryArgument = (Vector)vArguments.get(0);
      // Each block must hold exactly one value; any other size fails with code 1, and the results
      // from earlier queries in this run are not published.
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // The same permit id string fills all three placeholders of the header query.
      ps0.setString(1, (String)vQueryArgument.get(0));
      ps0.setString(2, (String)vQueryArgument.get(0));
      ps0.setString(3, (String)vQueryArgument.get(0));
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_REPORT_LIST_ACC_AISLAM_HEADER");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vQueryArgument = (Vector)vArguments.get(1);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // The value is parsed as a double and truncated, so "12.0" and "12.9" both bind 12. A
      // non-numeric or null string fails in the parse and ends as code -2.
      ps1.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_NUM_TARJETAS_VERSION");
      vResultSetQuery.add(1, ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery);

      vQueryArgument = (Vector)vArguments.get(2);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Binds the version id that selects the single version row, using the same string-to-long
      // conversion as block 1.
      ps2.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_VERSION_ID");
      vResultSetQuery.add(1, ps2.executeQuery());
      vResultSetAux.add(2, vResultSetQuery);

      vQueryArgument = (Vector)vArguments.get(3);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Binds the version id whose access rows are listed, converted the same way as blocks 1 and
      // 2.
      ps3.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_ACC_VERSION");
      vResultSetQuery.add(1, ps3.executeQuery());
      vResultSetAux.add(3, vResultSetQuery);

      // Published only after all four queries succeed; if any step fails, vResultSet keeps
      // whatever it held before.
      vResultSet = vResultSetAux;
    } catch(SQLException sqlex) {
      // Error codes: -1 for SQL errors, 1 for a wrong block size (rethrown as is), and -2 for
      // anything else, such as a cast or number-format failure.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    // Always true when reached; every failure surfaces only as an exception.
    return true;
  }
}
