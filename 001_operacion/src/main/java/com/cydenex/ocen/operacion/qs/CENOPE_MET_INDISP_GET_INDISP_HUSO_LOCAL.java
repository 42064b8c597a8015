/*
 * Runs one large parameterised SQL query over CENOPE_INDISP_INDISP rows and exposes the result
 * through the IExecutorMethod interface. Arguments arrive through init or through the
 * four-argument execute as a vector holding one block of 68 strings. Each execute first releases
 * the previous statement and connection, then prepare opens a connection, builds the SQL,
 * substitutes the user language, binds the 94 template positions from those 68 strings and
 * prepares the statement. executeQuerys then runs it and stores the ResultSet under its query
 * name, which getResultSet and getResults read. The statement, connection, error text and
 * connection-ownership flag are instance state shared by all these steps, so one instance serves
 * one query at a time.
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

/**
 * Almost every filter in the WHERE clause is switched by a flag argument: a negative flag (or 0,
 * or '-1', depending on the filter) turns it off, so callers fill unused filters with the off
 * value instead of leaving them out.
 */
public class CENOPE_MET_INDISP_GET_INDISP_HUSO_LOCAL implements IExecutorMethod {
  /**
   * Accumulated driver or pool messages, one "Msg=..." line each; openConnections and
   * closeConnections reset it, so it only reflects the latest step.
   */
  private String          strError          = null;
  private String          strMethodName     = null;
  /**
   * Argument blocks, one per query; element 0 must itself be a Vector of exactly 68 String values,
   * checked in prepare.
   */
  private Vector          vArguments        = null;
  /**
   * After a successful run, a one-element Vector whose entry is [query name, ResultSet]; it stays
   * null until executeQuerys succeeds.
   */
  private Vector          vResultSet        = null;
  /**
   * True once a caller has supplied a connection through setConnection; from then on the pool is
   * never used to open or free conndbcenope.
   */
  private boolean         bSetConnection    = false;
  /**
   * Upper-cased language code with quotes doubled, spliced into the SQL text in place of LAN_i18N.
   */
  private String          strLanguageUser   = null;

  /**
   * Only one statement is held; closeStatements closes it, which by JDBC rules also closes any
   * ResultSet taken from it.
   */
  private PreparedStatement    statement         = null;
  /**
   * Pool instance used to get and return "dbcenope" connections whenever the caller has not
   * supplied its own.
   */
  private Pool                 refPool           = Pool.getInstance();
  /**
   * Either a pooled connection (owned and freed here) or a caller connection (left open here), as
   * told apart by bSetConnection.
   */
  private Connection           conndbcenope      = null;

  /**
   * Only the method name, language and argument vector are kept; the user, profile and country
   * parameters are ignored. strLanguage must not be null.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName     = strMethod;
    // The language ends up inside quoted SQL literals such as 'LAN_i18N', so doubling any single
    // quote keeps it inside the literal; "es" becomes "ES".
    this.strLanguageUser   = strLanguage.toUpperCase().replace("'", "''");
    this.vArguments        = vArgumentValues;
  }

  /**
   * A null connection is ignored and the current state is kept.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      // Frees any pooled connection held so far before switching; this must run while
      // bSetConnection is still false, because afterwards closeConnections skips the pool.
      closeConnections();
      this.conndbcenope = conn;
      // Once set, the flag is never cleared, so later executes reuse the caller's connection and
      // never close it.
      this.bSetConnection = true;
    }
  }

  /**
   * Reports a single limit of 0 for the one query; the row cap actually applied comes from
   * argument 56 through ROWNUM.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Only valid after a successful execute, since vResultSet is filled there; the name must match
   * exactly, else NameNotFoundException code 13 is thrown.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_INDISP_GET_INDISP_HUSO_LOCAL"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }

  /**
   * Reuses the arguments stored by init or by a previous execute, with a forward-only result set.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * SQL errors from closing, opening or preparing are wrapped as GcqsQuerySystemException code -1,
   * while the framework's own exceptions pass through unchanged.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first releases the previous statement, its ResultSet and any pooled connection, so
      // results from an earlier call can't be read after this point.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * Same as execute() but replaces the stored method name and arguments first.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The new name and arguments are stored only after closeStatements, so a close failure leaves
   * the previous ones in place.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // Stored for the interface but not read by the query itself.
      this.strMethodName     = strMethod;
      this.vArguments        = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * Returns the raw [[name, ResultSet]] structure, or null before the first successful run.
   */
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Also called at the start of every execute; it always nulls the statement and frees a pooled
   * connection, even when closing fails.
   */
  public void closeStatements() throws SQLException {
    this.strError = new String();

    boolean bError = false;

    try {
      if ( statement != null)
        statement.close();
    } catch (SQLException sqlex) {
      // Records the driver's message, vendor code and SQLState, then continues so the connection
      // is still released.
      this.strError     = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError            = true;
    }

    // Cleared even if close failed, so the statement is never closed twice.
    statement = null;

    // closeConnections resets strError on entry, so the statement error is saved here and put back
    // in front of any connection error afterwards.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  /**
   * Order matters: the argument blocks are checked, then the connection is opened, then the SQL is
   * built and bound, and only then is the statement prepared on conndbcenope.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    String sQuery = "";
 	  // This class runs exactly one query, so it expects exactly one argument block; any other
 	  // count fails with code 6 before a connection is opened.
 	  if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    // openConnections leaves its message in strError, which becomes the SQLException text and is
    // wrapped as code -1 by execute.
    if (!openConnections())
      throw new SQLException(strError);

    // SELECT list: the record's own columns, scalar subqueries that look up node names, inventory
    // ids and lock values, translated labels, and dates formatted both as stored and after node
    // conversion.
    sQuery+= "SELECT ";
	   sQuery+= "  INDISP.ID_INDISP, ";  
	   sQuery+= "  INDISP.OPTIMIST_LOCK, ";  
	   sQuery+= "  INDISP.COD_INDISP, ";  
	   // Each scalar subquery yields null when no row matches, so records whose node has no
	   // element row still come back.
	   sQuery+= "  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) AS DES_NODO_INSTAL, ";  
	   sQuery+= "  INDISP.ID_NODO_INSTAL, ";
	   sQuery+= " (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) AS ID_SECUENCIAL_INVENTARIO, ";
	   sQuery+= " (SELECT OPTIMIST_LOCK FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) AS OPTIMIST_LOCK_ELEM, ";
	   sQuery+= " (SELECT INV.OPTIMIST_LOCK FROM CENBDE_ELEMENTOS ELEM, CENBDE_INVENTARIO INV WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL ";
	   sQuery+= "  AND INV.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO) AS OPTIMIST_LOCK_INV, ";
	   sQuery+= "  INDISP.TIPO_INSTALACION AS COD_TIPO_INSTAL, ";
	   // The type label is built by passing the installation type, node and a global constant into
	   // CENOPE_F_GET_NAME_TYPE_INSTAL, then translating the result into the user language.
	   sQuery+= " CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(INDISP.TIPO_INSTALACION, INDISP.ID_NODO_INSTAL,(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_INDIS')), 'LAN_i18N') AS TIPO_INSTAL, ";
	   sQuery+= " INDISP.FEC_HOR_INI_REAL_TS AS FEC_HOR_INI, ";
	   sQuery+= " INDISP.FEC_HOR_FIN_REAL_TS AS FEC_HOR_FIN, ";  
	   sQuery+= "  TO_DATE(INDISP.FEC_HOR_INI_REAL_TS) AS FEC_INI, ";  
	   sQuery+= "  TO_DATE(INDISP.FEC_HOR_FIN_REAL_TS) AS FEC_FIN, ";  
	   sQuery+= "  TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24:MI' ) AS HORA_INI, ";  
	   sQuery+= "  TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24:MI' ) AS HORA_FIN, ";  
	   sQuery+= "  INDISP.ENERGIA_PERDIDA, ";  
	   sQuery+= "  INDISP.ENERGIA_PRODUCIBLE, ";  
	   sQuery+= "  INDISP.INDICATIVO_IAE, ";  
	   sQuery+= "  INDISP.COD_CAUSA, ";  
	   sQuery+= "  CENBDT_TRASLATE_VIEWID('O2H', 'DES', indisp.cod_causa, 'LAN_i18N') AS CAUSA, ";  
	   sQuery+= "  INDISP.COD_TIPO, ";  
	   sQuery+= "  CENBDT_TRASLATE_VIEWID('O2E', 'DES', indisp.cod_tipo, 'LAN_i18N') AS TIPO_INDISP, ";  
	   sQuery+= "  INDISP.COD_SUBTIPO, ";  
	   sQuery+= "  CENBDT_TRASLATE_VIEWID('O2F', 'DES', indisp.cod_subtipo, 'LAN_i18N') AS SUBTIPO_INDISP, ";  
	   sQuery+= "  DATOS_DELI.COD_DELI, ";  
	   sQuery+= "  DATOS_DELI.ID_DELI_DESCARGOS, ";  
	   sQuery+= "  DATOS_DELI.OBSERVACIONES AS OBSERV_DESC, ";  
	   // Picks the row flagged OT_PRINCIPAL = 1; if none exists, NVL falls back to the row with
	   // the lowest ID_INDISP_OT for this record, which the NOT EXISTS only allows when no
	   // principal row exists.
	   sQuery+= "  NVL((SELECT NUM_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), ";  
	   sQuery+= "  (SELECT NUM_OT FROM   ";
	   sQuery+= "  CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX   ";
	   sQuery+= "  WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP   ";
	   sQuery+= "  AND OT_PRINCIPAL = 1)  ";  
	   sQuery+= "  AND AUX.ID_INDISP = INDISP.ID_INDISP ";  
	   sQuery+= "  GROUP BY ID_INDISP))) AS NUM_OT, ";  
	   // Same principal-or-lowest-id choice as NUM_OT, so ID_PARADA and OBSERV_OT come from the
	   // same row as NUM_OT.
	   sQuery+= "  NVL((SELECT ID_PARADA FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), ";  
	   sQuery+= "  (SELECT ID_PARADA FROM   ";
	   sQuery+= "  CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX   ";
	   sQuery+= "  WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP   ";
	   sQuery+= "  AND OT_PRINCIPAL = 1)  ";  
	   sQuery+= "  AND AUX.ID_INDISP = INDISP.ID_INDISP ";  
	   sQuery+= "  GROUP BY ID_INDISP))) AS ID_PARADA, ";  
	   sQuery+= "  NVL((SELECT OBSERV_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), ";  
	   sQuery+= "  (SELECT OBSERV_OT FROM   ";
	   sQuery+= "  CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX   ";
	   sQuery+= "  WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP   ";
	   sQuery+= "  AND OT_PRINCIPAL = 1)  ";  
	   sQuery+= "  AND AUX.ID_INDISP = INDISP.ID_INDISP ";  
	   sQuery+= "  GROUP BY ID_INDISP))) AS OBSERV_OT, ";  
	   // Counts linked CENOPE_INDISP_AM rows; a record with none gets 0, not null.
	   sQuery+= "  (select count(id_indisp_am) from cenope_indisp_am ia where ia.id_indisp = indisp.id_indisp) as num_am, ";  
	   sQuery+= "  (SELECT CARACT.VALOR_CARACTERISTICA ";  
	   sQuery+= "  FROM CENBDE_VALOR_CARAC_TIPO CARACT, ";  
	   sQuery+= "  CENBDE_ELEMENTOS ELEM ";  
	   sQuery+= "  WHERE CARACT.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ";  
	   sQuery+= "  AND ELEM.ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL ";  
	   sQuery+= "  AND CARACT.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DELI_POT_MAX_ID_TIPO_RESTO')) AS POTENCIA, ";
	   sQuery+= " INDISP.FEC_HOR_SOLICITUD_TS, ";
	   // Nulls are mapped to 0, so VALIDADO and CARACTERIZADA always come back numeric.
	   sQuery+= " decode( INDISP.VALIDADO, null, 0, INDISP.VALIDADO) as VALIDADO, ";
	   sQuery+= " decode( INDISP.CARACTERIZADO, null, 0, INDISP.CARACTERIZADO) as CARACTERIZADA, ";
		 
	   sQuery+= "  INDISP.NOMBRE, "; 
	   sQuery+= "  ID_NODO_GRUPO, ";
	   sQuery+= "  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO) AS DES_NODO_GRUPO, ";  
	   // Formatting as 'DD/MM/YYYY HH24:MI' and keeping the first 10 characters leaves just the
	   // DD/MM/YYYY part; the _REF columns use the stored timestamp.
	   sQuery+= "  SUBSTR(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'DD/MM/YYYY HH24:MI' ), 1, 10) AS FECHA_INI_REF, ";
	   sQuery+= " TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24:MI' ) AS HORA_INI_REF, ";
	   // The _LOCAL columns pass each timestamp and the installation node through
	   // CENBDT_F_SRV_TO_NODE_DATE before the same formatting, so _REF and _LOCAL can differ for
	   // the same record.
	   sQuery+= " SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_INI_LOCAL, ";
	   sQuery+= " TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_INI_LOCAL, ";
	   sQuery+= " SUBSTR(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_FIN_REF, ";
	   sQuery+= " TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24:MI' ) AS HORA_FIN_REF, ";
	   sQuery+= " SUBSTR(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_SOL_REF, ";
	   sQuery+= " TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24:MI' ) AS HORA_SOL_REF, ";
	   sQuery+= " SUBSTR(TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_FIN_LOCAL, ";
	   sQuery+= " TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_FIN_LOCAL, ";
	   sQuery+= " SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_SOL_LOCAL, ";
	   sQuery+= " TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_SOLICITUD_TS, INDISP.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_SOL_LOCAL , ";

     sQuery+= "  IND_DOCE AS DOCE, ";
     sQuery+= "  CENBDT_TRASLATE_VIEWID('TAC', 'DES', INDISP.IND_DOCE ,'LAN_i18N') AS DES_DOCE , ";
     sQuery+= "  CENBDT_TRASLATE_VIEWID('TAC', 'DES', INDISP.INDICATIVO_IAE ,'LAN_i18N') AS DES_IAE, ";
     sQuery+= "  INDISP.PERDIDA_ECONOMICA ";
	   sQuery+= " FROM  ";  
	   sQuery+= "  CENOPE_INDISP_INDISP INDISP , CENBDT_ZONA_HORARIA_NODO, ";  
	   // DATOS_DELI keeps, per ID_INDISP, only the CENOPE_INDISP_DELI row with the lowest
	   // ID_INDISP_DELI, joined to its CENOPE_DELI_DESCARGOS row, so each record gets at most one
	   // COD_DELI.
	   sQuery+= "  (SELECT DELI1.ID_INDISP, CENOPE_DELI_DESCARGOS.id_deli_descargos, CENOPE_DELI_DESCARGOS.cod_deli, ";  
	   sQuery+= "  CENOPE_DELI_DESCARGOS.OBSERVACIONES ";  
	   sQuery+= "  FROM CENOPE_INDISP_DELI DELI1, CENOPE_DELI_DESCARGOS , ";  
	   sQuery+= "  ( SELECT MIN (AUX.ID_INDISP_DELI) AS MINIMO, AUX.ID_INDISP FROM  ";  
	   sQuery+= "  CENOPE_INDISP_DELI AUX GROUP BY ID_INDISP) AUX2 ";  
	   sQuery+= "  WHERE  ";  
	   sQuery+= "  AUX2.MINIMO = DELI1.ID_INDISP_DELI ";  
	   sQuery+= "  AND CENOPE_DELI_DESCARGOS.ID_DELI_DESCARGOS = DELI1.ID_DELI_DESCARGOS) DATOS_DELI ";  
	    	  
	   sQuery+= " WHERE  ";  
	   // Oracle outer join: records without any DELI row are kept, with null COD_DELI,
	   // ID_DELI_DESCARGOS and OBSERV_DESC.
	   sQuery+= " DATOS_DELI.ID_INDISP (+) = INDISP.ID_INDISP AND  ";  
	   // Duration filter on arguments 0 to 2: the date difference is in days, so multiplying by
	   // 24*60*60 gives seconds; a 2-hour record is 0.0833 days, or 7200 seconds, and it passes
	   // when argument 1 is at most 7200 and argument 2 at least 7200.
	   sQuery+= " (? < 0 OR ";  
	   sQuery+= "  ((? <= (( ";  
	   sQuery+= "  INDISP.FEC_HOR_FIN_REAL_TS ";  
	   sQuery+= "  - ";  
	   sQuery+= "  INDISP.FEC_HOR_INI_REAL_TS ";  
	   sQuery+= "  )*24*60*60)) AND ";  
	   sQuery+= "  (? >= (( ";  
	   sQuery+= "  INDISP.FEC_HOR_FIN_REAL_TS ";  
	   sQuery+= "  - ";  
	   sQuery+= "  INDISP.FEC_HOR_INI_REAL_TS ";  
	   sQuery+= "  )*24*60*60)))) ";  
	   // Argument 3 chooses the branch: negative means any installation type, optionally limited
	   // by node subtree (args 5, 6) and group (args 7, 8); positive means only type argument 4
	   // with the same limits. A value of exactly 0 satisfies neither branch, so no row passes.
	   sQuery+= "  AND ((? < 0 /* Si TIPO_INSTALACION = TODOS, ENTONCES SE PUEDE FILTRAR POR GRUPO */ ";  
	   // The subtree filter walks CENBDT_ARBOL_VIRTUAL_ELEM from element argument 6 downward
	   // through parent links, in the tree named by a global constant, and keeps records whose
	   // installation node is in that subtree.
	   sQuery+= "  AND (? < 0 OR INDISP.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO  ";  
	   sQuery+= "  FROM CENBDT_ARBOL_VIRTUAL_ELEM ";  
	   sQuery+= "  START WITH ID_ARBOL = (SELECT VALOR  ";  
	   sQuery+= "  FROM CENBDT_GLOBAL_CTE ";  
	   sQuery+= "  WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE') ";  
	   sQuery+= "  AND ID_ELEMENTO = ? ";  
	   sQuery+= "  CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE)) ";  
	   // In the any-type branch, the group test only restricts rows whose type equals the
	   // OPE_COD_TIPO_INSTALACION_AERO constant; rows of any other type pass it.
	   sQuery+= "  AND (? < 0 OR (INDISP.ID_NODO_GRUPO = ? ";  
	   sQuery+= "  OR INDISP.TIPO_INSTALACION <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_INSTALACION_AERO' )))) ";  
	   sQuery+= "  OR (? > 0 AND INDISP.TIPO_INSTALACION = ? ";  
	   sQuery+= "  AND (? < 0 OR INDISP.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO ";  
	   sQuery+= "  FROM CENBDT_ARBOL_VIRTUAL_ELEM ";  
	   sQuery+= "  START WITH ID_ARBOL = (SELECT VALOR  ";  
	   sQuery+= "  FROM CENBDT_GLOBAL_CTE ";  
	   sQuery+= "  WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE') ";  
	   sQuery+= "  AND ID_ELEMENTO = ? ";  
	   sQuery+= "  CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE)) ";  
	   sQuery+= "  AND (? < 0 OR INDISP.ID_NODO_GRUPO = ? ))) ";  
	   // Energy range is inclusive at both ends through BETWEEN, with bounds from arguments 10 and
	   // 11.
	   sQuery+= "  AND (? < 0 OR INDISP.ENERGIA_PERDIDA BETWEEN ? AND ? ) ";  
	   // Code filter: the same argument 13 is used both as a LIKE pattern and for an exact
	   // comparison, so wildcards work and case is ignored on both sides.
	   sQuery+= "  AND (? < 0 OR (UPPER(INDISP.COD_INDISP) LIKE (UPPER(? )) OR UPPER(INDISP.COD_INDISP) = UPPER(? ))) ";  
	   // When this filter is active, records without a DELI row drop out, since UPPER of a null
	   // COD_DELI never matches LIKE.
	   sQuery+= "  AND ((? < 0 ) OR UPPER(DATOS_DELI.COD_DELI) LIKE (UPPER(? ))) ";  
	   // Repeats the principal-or-lowest-id NUM_OT choice from the SELECT list, so the LIKE
	   // pattern in argument 17 is tested against the same value that is returned.
	   sQuery+= "  AND ((? < 0 ) OR NVL((SELECT NUM_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), ";  
	   sQuery+= "  (SELECT NUM_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO  ";  
	   sQuery+= "  FROM CENOPE_INDISP_OT AUX WHERE NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP ";  
	   sQuery+= "  AND OT_PRINCIPAL = 1) AND AUX.ID_INDISP = INDISP.ID_INDISP GROUP BY ID_INDISP))) LIKE ? ) ";  
	   // Keeps records with at least one linked CENOPE_INDISP_AM row whose COD_AM matches the
	   // pattern in argument 19.
	   sQuery+= "  AND (? < 0 OR INDISP.ID_INDISP IN (SELECT IA.ID_INDISP ";  
	   sQuery+= "  FROM CENOPE_INDISP_AM IA ";  
	   sQuery+= "  WHERE IA.ID_INDISP = INDISP.ID_INDISP ";  
	   sQuery+= "  AND IA.COD_AM like ? )) ";
	   sQuery+= " AND (? < 0 OR INDISP.COD_CAUSA = ? ) ";
	   sQuery+= " AND (? < 0 OR INDISP.INDICATIVO_IAE = ? ) ";
	   sQuery+= " AND (? < 0 OR INDISP.COD_TIPO = ? ) ";
	   sQuery+= " AND (? < 0 OR INDISP.COD_SUBTIPO = ? ) ";
	   // Start-date filter: arguments 29 and 30 are 'DD/MM/YYYY' strings; the upper bound is that
	   // day at 23:59:59, so the whole last day is included.
	   sQuery+= " AND (? < 0 OR ";
	   sQuery+= "  INDISP.FEC_HOR_INI_REAL_TS ";  
	   sQuery+= "  >= TO_DATE(? ,'DD/MM/YYYY') AND ";  
	   sQuery+= "  INDISP.FEC_HOR_INI_REAL_TS ";  
	   // The day is formatted back to text, ' 23:59 :59' is appended and parsed with the matching
	   // mask, which gives the last second of that day.
	   sQuery+= "  <= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY') , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) ) ";
	   sQuery+= "  /*HORA INICIO > HORA FIN */ ";
	   // Hour-of-day filter on start time, chosen by argument 33. Hours are compared as HHMI
	   // numbers, so 09:05 gives "09"||"05", which is 905. Mode 2 is a window across midnight (>=
	   // from OR <= to): with 2200 and 600, both 23:30 and 03:00 pass. Mode 1 is a plain window
	   // (>= AND <=). A negative mode turns it off. Any other value keeps no rows.
	   sQuery+= "  AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_INI_REAL_TS ";  
	   sQuery+= "  , 'HH24') || TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_INI_REAL_TS ";  
	   sQuery+= "  , 'MI')) >= ? ) OR  ";  
	   sQuery+= "  (TO_NUMBER(TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_INI_REAL_TS ";  
	   sQuery+= "  , 'HH24') || TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_INI_REAL_TS ";  
	   sQuery+= "  , 'MI')) <= ? ))) ";  
	   sQuery+= "  or  ";  
	   sQuery+= "  /*HORA INICIO < HORA FIN */ ";  
	   sQuery+= "  (? = 1 AND ((TO_NUMBER(TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_INI_REAL_TS ";  
	   sQuery+= "  , 'HH24') || TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_INI_REAL_TS ";  
	   sQuery+= "  , 'MI')) >= ? ) AND ";  
	   sQuery+= "  (TO_NUMBER(TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_INI_REAL_TS ";  
	   sQuery+= "  , 'HH24') || TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_INI_REAL_TS ";  
	   sQuery+= "  , 'MI')) <= ? ))) ";  
	   sQuery+= "  OR (? < 0) ) ";
	   // Same date and hour filters applied to the end timestamp, driven by arguments 34 to 39 in
	   // the same layout as the start filter.
	   sQuery+= "  AND (? < 0 OR ";  
	   sQuery+= "  INDISP.FEC_HOR_FIN_REAL_TS ";  
	   sQuery+= "  >= TO_DATE(? ,'DD/MM/YYYY' ) AND ";  
	   sQuery+= "  INDISP.FEC_HOR_FIN_REAL_TS ";  
	   sQuery+= "  <= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY') , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) ) ";  
	   sQuery+= "  /*HORA INICIO < HORA FIN */ ";  
	   sQuery+= "  AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_FIN_REAL_TS ";  
	   sQuery+= "  , 'HH24') || TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_FIN_REAL_TS ";  
	   sQuery+= "  , 'MI')) >= ? ) OR  ";  
	   sQuery+= "  (TO_NUMBER(TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_FIN_REAL_TS ";  
	   sQuery+= "  , 'HH24') || TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_FIN_REAL_TS ";  
	   sQuery+= "  , 'MI')) <= ? ))) ";  
	   sQuery+= "  or  ";  
	   sQuery+= "  /*HORA INICIO < HORA FIN */ ";
	   sQuery+= "  (? = 1 AND ((TO_NUMBER(TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_FIN_REAL_TS ";  
	   sQuery+= "  , 'HH24') || TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_FIN_REAL_TS ";  
	   sQuery+= "  , 'MI')) >= ? ) AND ";  
	   sQuery+= "  (TO_NUMBER(TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_FIN_REAL_TS ";  
	   sQuery+= "  , 'HH24') || TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_FIN_REAL_TS ";  
	   sQuery+= "  , 'MI')) <= ? ))) ";  
	   sQuery+= "  OR (? < 0) ) ";  
	   // Same date and hour filters applied to the request timestamp, driven by arguments 40 to
	   // 45.
	   sQuery+= "  AND (? < 0 OR ";  
	   sQuery+= "  INDISP.FEC_HOR_SOLICITUD_TS  ";  
	   sQuery+= "  >= TO_DATE(? ,'DD/MM/YYYY') AND  ";  
	   sQuery+= "  INDISP.FEC_HOR_SOLICITUD_TS  ";  
	   sQuery+= "  <= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY') , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) ) ";  
	   sQuery+= "  /*HORA INICIO < HORA FIN */ ";  
	   sQuery+= "  AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_SOLICITUD_TS ";  
	   sQuery+= "  , 'HH24') || TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_SOLICITUD_TS ";  
	   sQuery+= "  , 'MI')) >= ? ) OR  ";  
	   sQuery+= "  (TO_NUMBER(TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_SOLICITUD_TS ";  
	   sQuery+= "  , 'HH24') || TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_SOLICITUD_TS ";  
	   sQuery+= "  , 'MI')) <= ? ))) ";  
	   sQuery+= "  or  ";  
	   sQuery+= "  /*HORA INICIO < HORA FIN */ ";  
	   sQuery+= "  (? = 1 AND ((TO_NUMBER(TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_SOLICITUD_TS ";  
	   sQuery+= "  , 'HH24') || TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_SOLICITUD_TS ";  
	   sQuery+= "  , 'MI')) >= ? ) AND ";  
	   sQuery+= "  (TO_NUMBER(TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_SOLICITUD_TS ";  
	   sQuery+= "  , 'HH24') || TO_CHAR( ";  
	   sQuery+= "  INDISP.FEC_HOR_SOLICITUD_TS ";  
	   sQuery+= "  , 'MI')) <= ? ))) ";  
	   sQuery+= "  OR (? < 0) ) ";  
			
	   sQuery+= "  /*VALIDADA */ ";
	   // Argument 47 is bound twice: rows match when VALIDADO equals it, and a value of 0 also
	   // matches rows where VALIDADO is null.
	   sQuery+= "  AND (? < 0 OR (INDISP.VALIDADO = ? ) OR (? = 0 AND INDISP.VALIDADO IS NULL)) ";  
    
	   sQuery+= "  /* NOMBRE*/ ";
	   // Name filter uses argument 49 both as a case-insensitive LIKE pattern and as an exact
	   // match, like the code filter.
	   sQuery+= "  AND (? < 0 OR (UPPER(INDISP.NOMBRE) LIKE (UPPER(? )) OR UPPER(INDISP.NOMBRE) = UPPER(? ))) ";     	   
	   // The model compared with argument 50 comes from the group node's inventory when
	   // ID_NODO_GRUPO is set, else from the installation node's; the string '-1' turns the filter
	   // off.
	   sQuery+= " AND (? = '-1' OR DECODE(INDISP.ID_NODO_GRUPO, NULL, (SELECT MODELO FROM CENBDE_INVENTARIO WHERE ID_SECUENCIAL_INVENTARIO = ";
	   sQuery+= "   (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL)), ";
	   sQuery+= "   (SELECT MODELO FROM CENBDE_INVENTARIO WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS ";
	   sQuery+= "   WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO))) = ? ) ";
	   // Same group-or-installation choice as the model filter, but it compares the characteristic
	   // value whose code is the OPE_COD_CARACTERISTICA_TECNOLOGO constant with argument 51.
	   sQuery+= "   AND (? = '-1' OR DECODE(INDISP.ID_NODO_GRUPO,NULL, (SELECT VALOR.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_TIPO_RESTO RESTO ";
	   sQuery+= "   WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO "; 
	   sQuery+= "   AND VALOR.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS "; 
	   sQuery+= "   WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) "; 
	   sQuery+= "   AND RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE ";
	   sQuery+= "   WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO')), ";
	   sQuery+= "   (SELECT VALOR.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_TIPO_RESTO RESTO "; 
	   sQuery+= "   WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO "; 
	   sQuery+= "   AND VALOR.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS ";
	   sQuery+= "   WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO) "; 
	   sQuery+= "   AND RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE "; 
	   sQuery+= "   WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO'))) = ? ) ";
	   // Outer join to the node time-zone table, so records whose node has no zone row are kept
	   // with a null ID_ZONA_HORARIA.
	   sQuery+= " AND INDISP.ID_NODO_INSTAL = CENBDT_ZONA_HORARIA_NODO.ID_SECUENCIAL_ELEMENTOS (+) ";
	   // With argument 52 nonzero, only records whose node zone equals argument 53 pass, so nodes
	   // without a zone row drop out.
	   sQuery+= " AND (? = 0 OR CENBDT_ZONA_HORARIA_NODO.ID_ZONA_HORARIA = ? ) ";
	   // Like the previous filter, but it also admits nodes without a zone row.
	   sQuery+= " AND (? = 0 OR CENBDT_ZONA_HORARIA_NODO.ID_ZONA_HORARIA is null OR CENBDT_ZONA_HORARIA_NODO.ID_ZONA_HORARIA = ? ) ";
	   // Caps the rows returned at argument 56; with no ORDER BY, which rows survive the cap
	   // depends on the order the database reads them.
	   sQuery+= "  AND ROWNUM <= ? ";
	   sQuery+= " AND (? < 0 OR INDISP.IND_DOCE = ? ) ";
	   // Argument 59 non-negative keeps only records with FEC_FIN_REAL_NULA = 1.
	   sQuery+= " AND (? < 0 OR INDISP.FEC_FIN_REAL_NULA = 1) ";
	   // Overlap test: a record passes if it started by the end of the day of argument 61 and
	   // ended at or after argument 62, or has no real end (FEC_FIN_REAL_NULA = 1). Both values
	   // use the 'DD/MM/YYYY HH24:MI :SS' mask.
	   sQuery+= " AND (? < 0 OR (INDISP.FEC_HOR_INI_REAL_TS <= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY HH24:MI :SS' ) , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY HH24:MI :SS' ) ";
     sQuery+= "  AND (INDISP.FEC_HOR_FIN_REAL_TS >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) OR INDISP.FEC_FIN_REAL_NULA = 1))) ";
     // A second overlap window with the same logic, driven by arguments 63 to 65; both windows
     // must pass when both are active.
     sQuery+= " AND (? < 0 OR (INDISP.FEC_HOR_INI_REAL_TS <= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY HH24:MI :SS' ) , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY HH24:MI :SS' ) ";
     sQuery+= "  AND (INDISP.FEC_HOR_FIN_REAL_TS >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) OR INDISP.FEC_FIN_REAL_NULA = 1))) ";
     // Argument 66 fills four markers and 67 fills two: a value of 0 turns the filter off, 1 keeps
     // rows whose CARACTERIZADO equals argument 67, and any other value keeps none.
     sQuery+= " AND (? = 0 OR (? = 1 AND (? = 1 AND CARACTERIZADO = ? ) OR (? = 0 AND (CARACTERIZADO = ? OR CARACTERIZADO IS NULL))))";
    // Substitutes the language into every 'LAN_i18N' literal before templating, so the translation
    // functions receive the user's language code.
    sQuery=replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);

    // The single argument block: 68 strings that feed the 94 template positions, some of them
    // bound more than once.
    Vector vQueryArgument = (Vector)vArguments.get(0);

    // The count is checked before any cast, so a short or long block fails with code 1 and no
    // statement is prepared.
    if (vQueryArgument.size() != 68)
      throw new GcqsQuerySystemException(1, "Invalid number of arguments");

    // Every argument here is scalar, so the flag stays false and a ClassCastException always
    // reports code 12.
    boolean bArrayExpected = false;

    try {
      PatternTemplateSQL template = new PatternTemplateSQL(sQuery);

      bArrayExpected  = false;
      // Positions follow the order of the ? markers in the query; positions 0 to 2 feed the
      // duration filter.
      template.setArgument( 0, (String)vQueryArgument.get( 0), 1);

      bArrayExpected  = false;
      template.setArgument( 1, (String)vQueryArgument.get( 1), 1);

      bArrayExpected  = false;
      template.setArgument( 2, (String)vQueryArgument.get( 2), 1);

      bArrayExpected  = false;
      template.setArgument( 3, (String)vQueryArgument.get( 3), 1);

      bArrayExpected  = false;
      // Positions 4 to 7 take arguments 5 to 8 for the any-type branch; positions 10 to 13 reuse
      // the same arguments for the typed branch, so both branches apply identical node and group
      // limits.
      template.setArgument( 4, (String)vQueryArgument.get( 5), 1);

      bArrayExpected  = false;
      template.setArgument( 5, (String)vQueryArgument.get( 6), 1);

      bArrayExpected  = false;
      template.setArgument( 6, (String)vQueryArgument.get( 7), 1);

      bArrayExpected  = false;
      template.setArgument( 7, (String)vQueryArgument.get( 8), 1);

      bArrayExpected  = false;
      // Argument 3 is bound a second time here for the "> 0" test of the typed branch, so one
      // value chooses between the two branches.
      template.setArgument( 8, (String)vQueryArgument.get( 3), 1);

      bArrayExpected  = false;
      template.setArgument( 9, (String)vQueryArgument.get( 4), 0);

      bArrayExpected  = false;
      template.setArgument( 10, (String)vQueryArgument.get( 5), 1);

      bArrayExpected  = false;
      template.setArgument( 11, (String)vQueryArgument.get( 6), 1);

      bArrayExpected  = false;
      template.setArgument( 12, (String)vQueryArgument.get( 7), 1);

      bArrayExpected  = false;
      template.setArgument( 13, (String)vQueryArgument.get( 8), 1);

      bArrayExpected  = false;
      template.setArgument( 14, (String)vQueryArgument.get( 9), 1);

      bArrayExpected  = false;
      template.setArgument( 15, (String)vQueryArgument.get(10), 1);

      bArrayExpected  = false;
      template.setArgument( 16, (String)vQueryArgument.get(11), 1);

      bArrayExpected  = false;
      template.setArgument( 17, (String)vQueryArgument.get(12), 1);

      bArrayExpected  = false;
      // Argument 13 fills both the LIKE and the equality marker of the code filter.
      template.setArgument( 18, (String)vQueryArgument.get(13), 0);

      bArrayExpected  = false;
      template.setArgument( 19, (String)vQueryArgument.get(13), 0);
      bArrayExpected  = false;
      template.setArgument( 20, (String)vQueryArgument.get(14), 1);

      bArrayExpected  = false;
      template.setArgument( 21, (String)vQueryArgument.get(15), 0);

      bArrayExpected  = false;
      template.setArgument( 22, (String)vQueryArgument.get(16), 1);

      bArrayExpected  = false;
      template.setArgument( 23, (String)vQueryArgument.get(17), 0);

      bArrayExpected  = false;
      template.setArgument( 24, (String)vQueryArgument.get(18), 1);

      bArrayExpected  = false;
      template.setArgument( 25, (String)vQueryArgument.get(19), 0);

      bArrayExpected  = false;
      template.setArgument( 26, (String)vQueryArgument.get(20), 1);

      bArrayExpected  = false;
      template.setArgument( 27, (String)vQueryArgument.get(21), 0);

      bArrayExpected  = false;
      template.setArgument( 28, (String)vQueryArgument.get(22), 1);

      bArrayExpected  = false;
      template.setArgument( 29, (String)vQueryArgument.get(23), 1);

      bArrayExpected  = false;
      template.setArgument( 30, (String)vQueryArgument.get(24), 1);

      bArrayExpected  = false;
      template.setArgument( 31, (String)vQueryArgument.get(25), 0);

      bArrayExpected  = false;
      template.setArgument( 32, (String)vQueryArgument.get(26), 1);

      bArrayExpected  = false;
      template.setArgument( 33, (String)vQueryArgument.get(27), 0);

      bArrayExpected  = false;
      template.setArgument( 34, (String)vQueryArgument.get(28), 1);

      bArrayExpected  = false;
      template.setArgument( 35, (String)vQueryArgument.get(29), 0);

      bArrayExpected  = false;
      template.setArgument( 36, (String)vQueryArgument.get(30), 0);

      bArrayExpected  = false;
      // The hour mode in argument 33 fills three markers (= 2, = 1, < 0) around the from/to hours
      // in arguments 31 and 32, and each from/to pair is bound twice, once per mode.
      template.setArgument( 37, (String)vQueryArgument.get(33), 1);

      bArrayExpected  = false;
      template.setArgument( 38, (String)vQueryArgument.get(31), 1);

      bArrayExpected  = false;
      template.setArgument( 39, (String)vQueryArgument.get(32), 1);

      bArrayExpected  = false;
      template.setArgument( 40, (String)vQueryArgument.get(33), 1);

      bArrayExpected  = false;
      template.setArgument( 41, (String)vQueryArgument.get(31), 1);

      bArrayExpected  = false;
      template.setArgument( 42, (String)vQueryArgument.get(32), 1);

      bArrayExpected  = false;
      template.setArgument( 43, (String)vQueryArgument.get(33), 1);

      bArrayExpected  = false;
      template.setArgument( 44, (String)vQueryArgument.get(34), 1);

      bArrayExpected  = false;
      template.setArgument( 45, (String)vQueryArgument.get(35), 0);

      bArrayExpected  = false;
      template.setArgument( 46, (String)vQueryArgument.get(36), 0);

      bArrayExpected  = false;
      // End-time hour filter: mode argument 39 and hours 37 and 38, laid out like the start-time
      // block.
      template.setArgument( 47, (String)vQueryArgument.get(39), 1);

      bArrayExpected  = false;
      template.setArgument( 48, (String)vQueryArgument.get(37), 1);

      bArrayExpected  = false;
      template.setArgument( 49, (String)vQueryArgument.get(38), 1);

      bArrayExpected  = false;
      template.setArgument( 50, (String)vQueryArgument.get(39), 1);

      bArrayExpected  = false;
      template.setArgument( 51, (String)vQueryArgument.get(37), 1);

      bArrayExpected  = false;
      template.setArgument( 52, (String)vQueryArgument.get(38), 1);

      bArrayExpected  = false;
      template.setArgument( 53, (String)vQueryArgument.get(39), 1);

      bArrayExpected  = false;
      template.setArgument( 54, (String)vQueryArgument.get(40), 1);

      bArrayExpected  = false;
      template.setArgument( 55, (String)vQueryArgument.get(41), 0);

      bArrayExpected  = false;
      template.setArgument( 56, (String)vQueryArgument.get(42), 0);

      bArrayExpected  = false;
      // Request-time hour filter: mode argument 45 and hours 43 and 44, same layout.
      template.setArgument( 57, (String)vQueryArgument.get(45), 1);

      bArrayExpected  = false;
      template.setArgument( 58, (String)vQueryArgument.get(43), 1);

      bArrayExpected  = false;
      template.setArgument( 59, (String)vQueryArgument.get(44), 1);

      bArrayExpected  = false;
      template.setArgument( 60, (String)vQueryArgument.get(45), 1);

      bArrayExpected  = false;
      template.setArgument( 61, (String)vQueryArgument.get(43), 1);

      bArrayExpected  = false;
      template.setArgument( 62, (String)vQueryArgument.get(44), 1);

      bArrayExpected  = false;
      template.setArgument( 63, (String)vQueryArgument.get(45), 1);

      bArrayExpected  = false;
      template.setArgument( 64, (String)vQueryArgument.get(46), 1);

      bArrayExpected  = false;
      template.setArgument( 65, (String)vQueryArgument.get(47), 1);

      bArrayExpected  = false;
      // Argument 47 fills both the equality marker and the "= 0" null test of the VALIDADO filter.
      template.setArgument( 66, (String)vQueryArgument.get(47), 1);

      bArrayExpected  = false;
      template.setArgument( 67, (String)vQueryArgument.get(48), 1);

      bArrayExpected  = false;
      template.setArgument( 68, (String)vQueryArgument.get(49), 0);

      bArrayExpected  = false;
      // Arguments 50 and 51 each fill both the '-1' switch and the value compared, so the switch
      // and the value can't differ.
      template.setArgument( 69, (String)vQueryArgument.get(49), 0);

      bArrayExpected  = false;
      // Positions 74 to 77 are the two time-zone filters, position 78 is the ROWNUM cap, then the
      // DOCE, open-end and overlap-window arguments follow.
      template.setArgument( 70, (String)vQueryArgument.get(50), 0);

      bArrayExpected  = false;
      template.setArgument( 71, (String)vQueryArgument.get(50), 0);

      bArrayExpected  = false;
      template.setArgument( 72, (String)vQueryArgument.get(51), 0);

      bArrayExpected  = false;
      template.setArgument( 73, (String)vQueryArgument.get(51), 0);

      bArrayExpected  = false;
      template.setArgument( 74, (String)vQueryArgument.get(52), 1);

      bArrayExpected  = false;
      template.setArgument( 75, (String)vQueryArgument.get(53), 1);

      bArrayExpected  = false;
      template.setArgument( 76, (String)vQueryArgument.get(54), 1);

      bArrayExpected  = false;
      template.setArgument( 77, (String)vQueryArgument.get(55), 1);

      bArrayExpected  = false;
      template.setArgument( 78, (String)vQueryArgument.get(56), 1);

      bArrayExpected  = false;
      template.setArgument( 79, (String)vQueryArgument.get(57), 1);

      bArrayExpected  = false;
      template.setArgument( 80, (String)vQueryArgument.get(58), 1);

      bArrayExpected  = false;
      template.setArgument( 81, (String)vQueryArgument.get(59), 1);

      bArrayExpected  = false;
      template.setArgument( 82, (String)vQueryArgument.get(60), 1);

      bArrayExpected  = false;
      template.setArgument( 83, (String)vQueryArgument.get(61), 0);

      bArrayExpected  = false;
      template.setArgument( 84, (String)vQueryArgument.get(62), 0);

      bArrayExpected  = false;
      template.setArgument( 85, (String)vQueryArgument.get(63), 1);

      bArrayExpected  = false;
      template.setArgument( 86, (String)vQueryArgument.get(64), 0);

      bArrayExpected  = false;
      template.setArgument( 87, (String)vQueryArgument.get(65), 0);

      bArrayExpected  = false;
      // Positions 88 to 93 bind arguments 66 and 67 into the CARACTERIZADO test in the order its
      // markers appear.
      template.setArgument( 88, (String)vQueryArgument.get(66), 1);

      bArrayExpected  = false;
      template.setArgument( 89, (String)vQueryArgument.get(66), 1);

      bArrayExpected  = false;
      template.setArgument( 90, (String)vQueryArgument.get(66), 1);

      bArrayExpected  = false;
      template.setArgument( 91, (String)vQueryArgument.get(67), 1);

      bArrayExpected  = false;
      template.setArgument( 92, (String)vQueryArgument.get(66), 1);

      bArrayExpected  = false;
      template.setArgument( 93, (String)vQueryArgument.get(67), 1);
      

      try{
        // The caller's browse mode sets the result set type; results are read-only. A
        // NotEnoughArgumentsException raised while completing the template becomes a SQLException
        // here, and execute wraps it as code -1.
        statement = conndbcenope.prepareStatement(template.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero tells JDBC not to limit rows, so the only row cap is the ROWNUM argument.
        statement.setMaxRows(0);
      } catch (NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString()); 
      }
    } catch (ClassCastException ex) {
      // A non-String element in the argument block ends here as "A primitive value was expected"
      // with code 12.
      throw new GcqsQuerySystemException((bArrayExpected) ? 11:12, ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
    }
  }

  /**
   * Replaces every non-overlapping occurrence of aOldPattern, left to right, and is case
   * sensitive: "a LAN_i18N b LAN_i18N" with "ES" gives "a ES b ES".
   */
  public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {
  	// An empty pattern would match at every index without advancing startIdx, so the input is
  	// returned unchanged instead.
  	if (aOldPattern.equals("")) {
  		return aInput;
  	}
  	StringBuffer result = new StringBuffer();
  	int startIdx = 0;
  	int idxOld = 0;
  	// startIdx moves past each match, so text inserted from aNewPattern is never searched again.
  	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
  		result.append(aInput.substring(startIdx, idxOld));
  		result.append(aNewPattern);
  		startIdx = idxOld + aOldPattern.length();
  	}
  	// Appends whatever follows the last match, or the whole input when nothing matched.
  	result.append(aInput.substring(startIdx));
  	return result.toString();
  }

  /**
   * Returns false instead of throwing so that prepare can raise a SQLException carrying the
   * collected message.
   */
  private boolean openConnections() {
    boolean bOk= true;

    strError = new String();

   // A caller-supplied connection is used as is and is never checked or replaced here.
   if (!bSetConnection) {
     try {
      // A pooled connection is requested only when none is held, so a repeated open without a
      // close reuses the same connection.
      if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INDISP_GET_INDISP_HUSO_LOCAL");
    } catch (Exception excp) {
       // Any pool failure is caught, so its message is all that reaches the caller.
       strError += "Msg=" + excp.getMessage() + "\r\n";
       bOk = false;
    }
  }
  return bOk;
  }

  /**
   * Resets strError on entry; closeStatements relies on saving its own message before calling
   * this.
   */
  private boolean closeConnections() {
    boolean bOk= true;

    strError = new String();

    // Caller-owned connections are left open and kept, because the caller is responsible for them.
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_INDISP_GET_INDISP_HUSO_LOCAL", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so the next open asks the pool for a fresh connection.
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Requires prepare to have set statement; it returns true or throws, never false.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_INDISP_GET_INDISP_HUSO_LOCAL");
      // The ResultSet stays tied to statement and to the connection, and the next execute or
      // closeStatements closes both.
      vResultSetQuery.add(1, statement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // The previous result vector is replaced only after the query succeeds, so on failure the
      // old one stays.
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }

  }
}
