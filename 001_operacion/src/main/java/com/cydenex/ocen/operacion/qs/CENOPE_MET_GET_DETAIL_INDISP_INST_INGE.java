/*
 * Loads, for one CENOPE_GEST_IND_INST id, eight related result sets in a single run: the row
 * itself, CENOPE_GEST_SOL_INTV requests, linked INGE/DEGE power records, CENOPE_VERTI_VERTIDOS
 * entries, state and change histories, comments and CENOPE_ININ_INCIDENCIAS rows. init stores the
 * method name, user language and eight argument blocks, and execute then closes the previous run,
 * prepares eight statements with the language put into their SQL, binds each block's single
 * numeric value and runs them. Results are kept as eight [query name, ResultSet] pairs, read by
 * name through getResultSet or whole through getResults. The connection is either borrowed from
 * the pool for each run and returned by closeStatements, or supplied through setConnection and
 * then never released here.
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
 * State lives in instance fields and is replaced on each execute; because execute begins with
 * closeStatements, and closing a statement closes its ResultSet under JDBC, result sets from one
 * run cannot be read after the next run starts.
 */
public class CENOPE_MET_GET_DETAIL_INDISP_INST_INGE implements IExecutorMethod {

	/**
	 * Collects error text from the last open, release or close attempt; openConnections,
	 * closeConnections and closeStatements each reset it, and it becomes the message of the
	 * SQLException they lead to.
	 */
	private String         strError            = null;
	private String         strMethodName       = null;
	/**
	 * Eight argument blocks, one per query in the same slot order as vResultSet; each block is a
	 * Vector holding exactly one String that is parsed as a number.
	 */
	private Vector         vArguments          = null;
	/**
	 * Eight two-element Vectors, each [query name, ResultSet], in fixed slots 0 to 7 that
	 * getResultSet reads by position; null until the first run that completes.
	 */
	private Vector         vResultSet          = null;
	/**
	 * Set to true once a caller supplies a connection; from then on openConnections and
	 * closeConnections leave the connection alone instead of using the pool.
	 */
	private boolean        bSetConnection      = false;
	/**
	 * Upper-cased language code that prepare substitutes for every LAN_i18N marker in the SQL
	 * text.
	 */
	private String         strLanguageUser     = null;
	/**
	 * One prepared statement per query; each is closed and nulled by closeStatements and built
	 * again by prepare on every execute.
	 */
	private PreparedStatement psIndInst = null;
	private PreparedStatement psSolIntv = null;
	private PreparedStatement psIndisPotencia = null;
	private PreparedStatement psSfioro = null;
	private PreparedStatement psHistEstIntv = null;
	private PreparedStatement psHistCamIntv = null;
	private PreparedStatement psIndInstComments = null;
	private PreparedStatement psIninFromIndInst = null;
	/**
	 * Pool singleton, used only while no connection has been supplied; connections are borrowed
	 * and returned under the pool name dbcenope.
	 */
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_GET_DETAIL_INDISP_INST_INGE() {
	}

	/**
	 * Only records the call: nothing touches the database until execute, and the user id, name,
	 * profile and country are not used. Example: a language of es is stored as ES, and prepare
	 * later turns 'LAN_i18N' in the SQL into 'ES'.
	 */
	public void init(String strMethod, Vector p_vArguments, long p_lUserId, String strUserName, long lProfileId, String p_strUserLanguage, String strCountry) {
      this.strMethodName = strMethod;
      // The language is inlined into SQL literals, so single quotes are escaped
      this.strLanguageUser = p_strUserLanguage.toUpperCase().replace("'", "''");
      this.vArguments = p_vArguments;
   }

   /**
    * A null connection is ignored. Otherwise any pooled connection held so far is returned first,
    * which closeConnections does only while bSetConnection is still false, and then the caller's
    * connection is kept and the flag stops this class from freeing or replacing it.
    */
   public void setConnection(Connection cnnDB) {
      if (cnnDB != null) {
         this.closeConnections();
         this.conndbcenope = cnnDB;
         this.bSetConnection = true;
      }

   }

   /**
    * One entry per query, in the same slot order as vResultSet; every entry is 0, matching
    * setMaxRows(0) in prepare, which in JDBC means no row limit.
    */
   public Vector getMaxNumberOfRecords() {
      Vector<Integer> vMaxNumberOfRecords = new Vector<Integer>(8);
      vMaxNumberOfRecords.add(0, new Integer(0));
      vMaxNumberOfRecords.add(1, new Integer(0));
      vMaxNumberOfRecords.add(2, new Integer(0));
      vMaxNumberOfRecords.add(3, new Integer(0));
      vMaxNumberOfRecords.add(4, new Integer(0));
      vMaxNumberOfRecords.add(5, new Integer(0));
      vMaxNumberOfRecords.add(6, new Integer(0));
      vMaxNumberOfRecords.add(7, new Integer(0));
      return vMaxNumberOfRecords;
   }

   @SuppressWarnings("unchecked")
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      // Looks up by name but reads by position: each name maps to the slot executeQuerys filled
      // for it, and element 1 of that slot is the ResultSet, element 0 being the name. Any other
      // name raises NameNotFoundException with code 13. Adding a query means a new slot here, in
      // executeQuerys, in getMaxNumberOfRecords and in the size check of prepare.
      if (strQueryName.equals("CENOPE_QRY_GET_IND_INST")) {
         return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
      } else if (strQueryName.equals("CENOPE_QRY_GET_SOL_INTV")) {
         return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
      } else if (strQueryName.equals("CENOPE_QRY_GET_INDIS_POTENCIA_INGE")) {
         return (ResultSet)((Vector)this.vResultSet.get(2)).get(1);
      } else if (strQueryName.equals("CENOPE_QRY_GET_SFIORO")) {
         return (ResultSet)((Vector)this.vResultSet.get(3)).get(1);
      } else if (strQueryName.equals("CENOPE_QRY_GET_HIST_EST_INTV")) {
         return (ResultSet)((Vector)this.vResultSet.get(4)).get(1);
      } else if (strQueryName.equals("CENOPE_QRY_GET_HIST_CAM_INTV")) {
         return (ResultSet)((Vector)this.vResultSet.get(5)).get(1);
      } else if (strQueryName.equals("CENOPE_QRY_GET_IND_INST_COMMENTS")) {
    	  return (ResultSet)((Vector)this.vResultSet.get(6)).get(1);
      } else if (strQueryName.equals("CENOPE_QRY_GET_ININ_FROM_IND_INST")) {
    	  return (ResultSet)((Vector)this.vResultSet.get(7)).get(1);
      } else {
         throw new NameNotFoundException(13L, strQueryName);
      }
   }

   
   /**
    * Runs again with the method name and arguments already stored by init or an earlier call,
    * using a forward-only cursor.
    */
   public boolean execute() throws GcqsQuerySystemException {
      return this.execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   
   /**
    * Order matters: closeStatements first closes the previous statements and returns a pooled
    * connection, prepare then opens a connection and builds fresh statements, and executeQuerys
    * binds and runs them. A failure while closing stops the run before prepare; SQL errors surface
    * as GcqsQuerySystemException with code -1, while query-system errors pass through unchanged.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
         this.closeStatements();
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      } catch (GcqsQuerySystemException gqsex) {
         throw gqsex;
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
   }

   
   public boolean execute(String strMethod, Vector p_vArguments) throws GcqsQuerySystemException {
      return this.execute(strMethod, p_vArguments, ResultSet.TYPE_FORWARD_ONLY);
   }

   
   /**
    * Unlike execute(int), this stores the new method name and argument blocks, after the old
    * statements are closed and before preparing, so later argument-less execute calls reuse them.
    * nBrowseMode becomes the result set type given to prepareStatement, for example
    * ResultSet.TYPE_SCROLL_INSENSITIVE for a scrollable cursor.
    */
   public boolean execute(String strMethod, Vector p_vArguments, int nBrowseMode) throws GcqsQuerySystemException {
      try {
         this.closeStatements();
         this.strMethodName = strMethod;
         this.vArguments = p_vArguments;
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      } catch (GcqsQuerySystemException gqsex) {
         throw gqsex;
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
   }

   
   /**
    * Returns the stored vector of eight [name, ResultSet] pairs itself; it is null before the
    * first run that completes.
    */
   public Vector getResults() {
      return this.vResultSet;
   }

   
   /**
    * Closes all eight statements, each in its own try block, so a failure on one does not stop the
    * others, and nulls every reference whether or not its close failed. Each failure adds a line
    * with message, vendor error code and SQL state to strError. Releasing the connection is the
    * last step.
    */
   public void closeStatements() throws SQLException {
      // Reset here so the text reported at the end covers only this call.
      this.strError = new String();
      boolean bError = false;
      SQLException sqlex;
      try {
         if (this.psIndInst != null) {
            this.psIndInst.close();
         }
      } catch (SQLException closeEx) {
         sqlex = closeEx;
         this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      // Nulled outside the try, so the next call skips a statement whose close already failed
      // instead of closing it again.
      this.psIndInst = null;

      try {
         if (this.psSolIntv != null) {
            this.psSolIntv.close();
         }
      } catch (SQLException closeEx) {
         sqlex = closeEx;
         this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      this.psSolIntv = null;

      try {
         if (this.psIndisPotencia != null) {
            this.psIndisPotencia.close();
         }
      } catch (SQLException closeEx) {
         sqlex = closeEx;
         this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      this.psIndisPotencia = null;

      try {
         if (this.psSfioro != null) {
            this.psSfioro.close();
         }
      } catch (SQLException closeEx) {
         sqlex = closeEx;
         this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      this.psSfioro = null;
      
      try {
          if (this.psHistEstIntv != null) {
             this.psHistEstIntv.close();
          }
       } catch (SQLException closeEx) {
          sqlex = closeEx;
          this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
       }
       this.psHistEstIntv = null;
       
       try {
          if (this.psHistCamIntv != null) {
             this.psHistCamIntv.close();
          }
       } catch (SQLException closeEx) {
          sqlex = closeEx;
          this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
       }
       this.psHistCamIntv = null;
       
       try {
    	   if (this.psIndInstComments != null) {
    		   this.psIndInstComments.close();
    	   }
       } catch (SQLException closeEx) {
    	   sqlex = closeEx;
    	   this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
    	   bError = true;
       }
       this.psIndInstComments = null;
       
       try {
    	   if (this.psIninFromIndInst != null) {
    		   this.psIninFromIndInst.close();
    	   }
       } catch (SQLException closeEx) {
    	   sqlex = closeEx;
    	   this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
    	   bError = true;
       }
       this.psIninFromIndInst = null;
       
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections resets strError, so the statement errors saved above are put back in
      // front of any release error before throwing. Example: one failed close and a failed release
      // give a two-line message, with the statement line first.
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) {
         throw new SQLException(this.strError);
      }
   }

   /**
    * Requires exactly eight argument blocks, failing with code 6 otherwise, and a connection
    * before any statement is built. Each SQL text has every LAN_i18N marker replaced by the user
    * language and is then prepared read-only with the caller's result set type. Every statement
    * has one parameter except the power query, which has two.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      if (this.vArguments.size() != 8) {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      } else if (!this.openConnections()) {
         throw new SQLException(this.strError);
      } else {
         // Oracle outer joins (+) keep the row even when no element or cause matches, leaving
         // those columns null; the cause description and code are translated into the user
         // language.
         String sQueryIndInst = "SELECT IND.ID_IND_INST,    IND.COD_IND_INST,    IND.FEC_HOR_ACT,    IND.COD_ESTADO,    IND.COD_USUARIO_ACT,    IND.FEC_INI_TS,    FEC_FIN_TS,    IND.FEC_NOT_INI_TS,    IND.FEC_NOT_FIN_TS,    EL1.NOM_FUNCIONAL AS DESC_ELEMENTO_INDISP,    EL2.NOM_FUNCIONAL AS DESC_ELEMENTO_INTERV,    IND.COD_MODO_FUNCIONAM,    CENBDT_TRASLATE_TEXT(CAU.DESCRIPCION , 'LAN_i18N') AS DESC_CAUSA,    IND.DESCRIPCION ,    IND.ind_ind_pot,    IND.ID_CAUSA,    IND.ELEM_IND,    IND.ELEM_INTV ,    IND.OPTIMIST_LOCK,    IND.COD_REPOS,    IND.NUM_MIN_REP_EMERG,    IND.COD_MOTIVACION,    IND.FEC_HOR_INI_REPOS,    IND.FEC_HOR_FIN_REPOS,    IND.NOTA_EJERCICIO  AS NOTA,    IND.FEC_NOTA_TS  AS FEC_NOTA,    IND.FEC_FIN_NOTA_TS  AS FEC_FIN_NOTA,    CENBDT_TRASLATE_TEXT(CAU.CODIGO , 'LAN_i18N') AS COD_CAUSA,    COD_TIPO_INTERRUPCION,    NEOMANTE   FROM CENOPE_GEST_IND_INST IND,    CENBDE_ELEMENTOS EL1,    CENBDE_ELEMENTOS EL2,    CENOPE_COMUN_CAUSA CAU   WHERE IND.ELEM_IND = EL1.ID_SECUENCIAL_ELEMENTOS (+)   AND IND.ELEM_INTV = EL2.ID_SECUENCIAL_ELEMENTOS (+)   AND CAU.ID_CAUSA (+) = IND.ID_CAUSA   AND IND.ID_IND_INST = ?";
         sQueryIndInst = replaceLanguage(sQueryIndInst, "LAN_i18N", this.strLanguageUser);
         this.psIndInst = this.conndbcenope.prepareStatement(sQueryIndInst, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         this.psIndInst.setMaxRows(0);
         // CENOPE_GEST_SOL_INTV rows pointing at the given id, with element names taken from
         // scalar subqueries, translated function and state texts, and the dates of the linked
         // CENOPE_GEST_IND_INST row; ordered by state code.
         String sQuerySolIntv = "SELECT    CENOPE_GEST_SOL_INTV.ID_SOL_INTV ,    CENOPE_GEST_SOL_INTV.CODIGO ,    CENOPE_GEST_SOL_INTV.CODIGO_OPERACION ,    CENOPE_GEST_SOL_INTV.DESCRIPCION ,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_GEST_SOL_INTV.ELEM_INTV )) AS DES_ELEM_INTV ,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_GEST_SOL_INTV.ELEM_IND )) AS DES_ELEM_INDISP ,    CENBDT_TRASLATE_VIEWID('O58', 'DES', CENOPE_GEST_SOL_INTV.TIPO_FUNCION, 'LAN_i18N') AS FUNCION,    CENOPE_GEST_SOL_INTV.FEC_INI_TS AS FEC_INI_INTV,    CENOPE_GEST_SOL_INTV.FEC_FIN_TS AS FEC_FIN_INTV ,    CENBDT_TRASLATE_VIEWID('O53', 'DES', CENOPE_GEST_SOL_INTV.COD_ESTADO, 'LAN_i18N') AS ESTADO,    CENOPE_GEST_IND_INST.ID_IND_INST ,    CENOPE_GEST_IND_INST.COD_IND_INST ,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_GEST_IND_INST.ELEM_IND )) AS DES_ELEM_INDISP ,    CENOPE_GEST_IND_INST.FEC_INI_TS AS FEC_INI_IND ,    CENOPE_GEST_IND_INST.FEC_FIN_TS AS FEC_FIN_IND   FROM    CENOPE_GEST_SOL_INTV ,    CENOPE_GEST_IND_INST   WHERE    CENOPE_GEST_SOL_INTV.ID_IND_INST = CENOPE_GEST_IND_INST.ID_IND_INST(+) AND    ( CENOPE_GEST_SOL_INTV.ID_IND_INST = ? )    ORDER BY CENOPE_GEST_SOL_INTV.COD_ESTADO";
         sQuerySolIntv = replaceLanguage(sQuerySolIntv, "LAN_i18N", this.strLanguageUser);
         this.psSolIntv = this.conndbcenope.prepareStatement(sQuerySolIntv, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         this.psSolIntv.setMaxRows(0);
         // Two branches joined by UNION ALL over CENOPE_GEST_REL_IND_INST_INDIS: rows with ORIGEN
         // 'I' come from CENOPE_INGE_INCIDENCIAS and their details, rows with ORIGEN 'D' from
         // CENOPE_DEGE_DESCARGOS and theirs. Both branches filter on the same id, hence two bound
         // parameters. In the 'I' branch the available power comes from the tramo with the highest
         // NUM_ORDEN and the energy sums all tramos; in the 'D' branch energy is (nominal -
         // available) * 24 * (end - start), Oracle date subtraction giving days. Example: 100 and
         // 60 over half a day gives 40 * 12 = 480.
         String sQueryIndisPotencia = "SELECT (SELECT INGE_DETALLE.ID_INGE_DETALLE   \t FROM CENOPE_DEGE_DETALLE   \t WHERE INGE.ID_INGE_INCIDENCIA = INGE_DETALLE.ID_INGE_INCIDENCIA   \t AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = INGE_DETALLE.COD_INGE_DETALLE_USU) AS FROM_DEGE,   \t INGE_DETALLE.ID_INGE_DETALLE,   \t INGE_DETALLE.OPTIMIST_LOCK AS OL_DETAIL,   \t INGE_DETALLE.COD_INGE_DETALLE_USU,   \t (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INGE_DETALLE.COD_NODO_ASOCIADO) AS DES_GRUPO,   \t INGE_DETALLE.COD_NODO_ASOCIADO AS COD_GRUPO,   \t INGE_DETALLE.IND_AGRUPACION,   \t REL.ORIGEN,   \t INGE.ID_INGE_INCIDENCIA,   \t INGE.OPTIMIST_LOCK AS OL_PRINCIPAL,   \t INGE.ID_INGE_ESTADO AS COD_ESTADO,   \t (SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS DES_ESTADO,   \t INGE.FEC_HOR_INI_TS,   \t INGE.FEC_HOR_FIN_TS,   \t INGE.FEC_HOR_SOLICITUD_TS,   \t INGE.COD_USU_SOLICITUD,   \t (SELECT COD_MOTIVOS FROM CENOPE_INGE_REL_MOTIVO_TIPOGR WHERE ID_INGE_REL_MOTIVO_TIPOGR = INGE.ID_INGE_REL_MOTIVO_TIPOGR) AS COD_MOTIVO,   \t(SELECT CENBDT_TRASLATE_VIEWID('O1I', 'DES', COD_MOTIVOS , 'LAN_i18N') FROM CENBDT_V_DEGE_INGE_MOTIVOS WHERE COD_MOTIVOS = ((SELECT COD_MOTIVOS FROM CENOPE_INGE_REL_MOTIVO_TIPOGR WHERE ID_INGE_REL_MOTIVO_TIPOGR = INGE.ID_INGE_REL_MOTIVO_TIPOGR))) AS DES_MOTIVO,   \t (SELECT DISTINCT TRUNC(POT_DISPONIBLE, 2)   \t FROM CENOPE_INGE_TRAMOS   \t\t WHERE ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE    \t\t AND ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA   \t\t AND NUM_ORDEN = (SELECT MAX(NUM_ORDEN)   \t\t \t \t\t\t FROM CENOPE_INGE_TRAMOS   \t\t\t\t\t\t\t WHERE ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE   \t\t\t\t\t\t\t AND ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA)) AS POT_DISPONIBLE,   \t TRUNC(INGE_DETALLE.POT_NOMINAL,2) AS POT_NOMINAL,    0 AS POT_INDISPONIBLE,\t\t\t\t\t   \t\t(SELECT TRUNC(SUM(ENE_INDISPONIBLE), 2)   \t\t FROM CENOPE_INGE_TRAMOS    \t\t WHERE ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE   \t\t AND ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA) AS ENE_INDISPONIBLE,\t   \t INGE.COD_NODO_ASOCIADO,   \t (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INGE.COD_NODO_ASOCIADO) AS DES_NODO_ASOCIADO,   \t INGE.DES_TRABAJO_A_REALIZAR,   \t\t(SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES', CENOPE_INGE_FUNCION_GRUPO.COD_MODO_FUNCIONAM , 'LAN_i18N')   \t\t FROM CENOPE_INGE_FUNCION_GRUPO   \t\t WHERE CENOPE_INGE_FUNCION_GRUPO.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA   \t\t) AS DES_FUNCION,   \t\t( SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N')DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = INGE.ID_CAUSA ) AS DES_CAUSA    FROM CENOPE_INGE_INCIDENCIAS INGE,   \t CENOPE_INGE_DETALLE INGE_DETALLE,   \t CENOPE_GEST_REL_IND_INST_INDIS REL    WHERE INGE.ID_INGE_INCIDENCIA = INGE_DETALLE.ID_INGE_INCIDENCIA    AND REL.ID_INGE_INDISP = INGE.ID_INGE_INCIDENCIA    AND REL.ID_IND_INST = ?    AND REL.ORIGEN = 'I'    UNION ALL    SELECT NULL,    \t\tDEGE_DETALLE.ID_DEGE_DETALLE,    \t\tDEGE_DETALLE.OPTIMIST_LOCK,   \t\tDEGE_DETALLE.COD_DEGE_DESCARGOS_USU,   \t\t(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DEGE_DETALLE.COD_NODO_ASOCIADO),   \t\tDEGE_DETALLE.COD_NODO_ASOCIADO,   \t\tDEGE_DETALLE.IND_AGRUPACION,   \t\tREL.ORIGEN,   \t\tDEGE.ID_DEGE_DESCARGO,   \t\tDEGE.OPTIMIST_LOCK,   \t\tDEGE.ID_DEGE_ESTADO,   \t\t(SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO),   \t\tDEGE.FEC_HOR_INI_TS,   \t\tDEGE.FEC_HOR_FIN_TS,   \t\tDEGE.FEC_HOR_SOLICITUD_TS,   \t\tDEGE.COD_USU_SOLICITUD,    \t(SELECT COD_MOTIVOS FROM CENOPE_INGE_REL_MOTIVO_TIPOGR WHERE ID_INGE_REL_MOTIVO_TIPOGR = DEGE.ID_INGE_REL_MOTIVO_TIPOGR) AS COD_MOTIVO,   \t (SELECT CENBDT_TRASLATE_VIEWID('O1I', 'DES', COD_MOTIVOS , 'LAN_i18N') FROM CENBDT_V_DEGE_INGE_MOTIVOS WHERE COD_MOTIVOS = ((SELECT COD_MOTIVOS FROM CENOPE_INGE_REL_MOTIVO_TIPOGR WHERE ID_INGE_REL_MOTIVO_TIPOGR = DEGE.ID_INGE_REL_MOTIVO_TIPOGR))) AS DES_MOTIVO,    \tTRUNC(DEGE_DETALLE.POT_NOMINAL,2) AS POT_NOMINAL,   \t\tTRUNC(DEGE_DETALLE.POT_DISPONIBLE, 2) AS POT_DISPONIBLE,   \t\tTRUNC((DEGE_DETALLE.POT_NOMINAL - DEGE_DETALLE.POT_DISPONIBLE), 2) AS POT_INDISPONIBLE,   \t\tTRUNC((DEGE_DETALLE.POT_NOMINAL - DEGE_DETALLE.POT_DISPONIBLE)*(24*(DEGE.FEC_HOR_FIN_TS - DEGE.FEC_HOR_INI_TS)), 2) AS ENE_INDISPONIBLE,   \t\tDEGE.COD_NODO_ASOCIADO,   \t\t(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DEGE.COD_NODO_ASOCIADO),\t\t   \t\tDEGE.DES_TRABAJO_A_REALIZAR,   \t\t (SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES', CENOPE_DEGE_FUNCION_GRUPODESC.COD_MODO_FUNCIONAM , 'LAN_i18N')   \t\t FROM CENOPE_DEGE_FUNCION_GRUPODESC   \t\t WHERE CENOPE_DEGE_FUNCION_GRUPODESC.ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO   \t\t ) AS DES_FUNCION,\t   \t\t(SELECT DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = DEGE.ID_CAUSA) AS DES_CAUSA\t    FROM CENOPE_DEGE_DESCARGOS DEGE,   \t \tCENOPE_DEGE_DETALLE DEGE_DETALLE,   \t \tCENOPE_GEST_REL_IND_INST_INDIS REL    WHERE DEGE.ID_DEGE_DESCARGO = DEGE_DETALLE.ID_DEGE_DESCARGO    AND REL.ID_INGE_INDISP = DEGE.ID_DEGE_DESCARGO    AND REL.ID_IND_INST = ?    AND REL.ORIGEN = 'D'";
         sQueryIndisPotencia = replaceLanguage(sQueryIndisPotencia, "LAN_i18N", this.strLanguageUser);
         this.psIndisPotencia = this.conndbcenope.prepareStatement(sQueryIndisPotencia, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         this.psIndisPotencia.setMaxRows(0);
         // Inner joins to CENBDE_ELEMENTOS for both the central node and the affected element, so
         // a CENOPE_VERTI_VERTIDOS row lacking either match is not returned; SUM_VALOR adds its
         // CENOPE_VERTI_VALORES rows and is null when it has none.
         String sQurySfioro = "SELECT    VER.COD_VERTIDO,    EL1.NOM_FUNCIONAL AS CENTRAL,    EL2.NOM_FUNCIONAL AS ELEMENTO,    VER.COD_FUNCION,    VER.FEC_HOR_INI,    VER.FEC_HOR_FIN,    VER.ID_VERTIDO,    IIV.OPTIMIST_LOCK,    VER.COD_ESTADO AS COD_ESTADO_VER,    (SELECT SUM(CENOPE_VERTI_VALORES.VALOR) FROM CENOPE_VERTI_VALORES WHERE CENOPE_VERTI_VALORES.ID_VERTIDO = VER.ID_VERTIDO) AS SUM_VALOR,    CENBDT_TRASLATE_VIEWID('O1X', 'DES', VER.COD_ESTADO, 'LAN_i18N') AS DES_ESTADO   FROM    CENOPE_GEST_REL_IND_INST_VERTI IIV,    CENOPE_VERTI_VERTIDOS VER,    CENBDE_ELEMENTOS EL1,    CENBDE_ELEMENTOS EL2   WHERE    IIV.ID_VERTIDO = VER.ID_VERTIDO AND IIV.ID_IND_INST = ?    AND EL1.ID_SECUENCIAL_ELEMENTOS = VER.COD_NODO_CENTRAL    AND EL2.ID_SECUENCIAL_ELEMENTOS = VER.COD_ELEMENTO_AFECTADO";
         sQurySfioro = replaceLanguage(sQurySfioro, "LAN_i18N", this.strLanguageUser);
         this.psSfioro = this.conndbcenope.prepareStatement(sQurySfioro, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         this.psSfioro.setMaxRows(0);
         // State history for the id with translated state text; the inner join to GCSS_USER drops
         // entries whose COD_USER has no user row, and with no ORDER BY the row order is left to
         // the database.
         String sQueryHistEstIntv = "SELECT EST.FEC_ESTADO_TS,   EST.COD_ESTADO,   CENBDT_TRASLATE_VIEWID('O54','DES',EST.COD_ESTADO,'LAN_i18N') AS DESCRIPCION ,   EST.COD_USER,   EST.OBSERVACIONES,   USU.NAME   FROM CENOPE_GEST_IND_INST_HIST_ESTA EST,   GCSS_USER USU   WHERE EST.ID_IND_INST = ?   AND USU.USER_ID = EST.COD_USER";
         sQueryHistEstIntv = replaceLanguage(sQueryHistEstIntv, "LAN_i18N", this.strLanguageUser);
         this.psHistEstIntv = this.conndbcenope.prepareStatement(sQueryHistEstIntv, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         this.psHistEstIntv.setMaxRows(0);
         // Change history for the id; inner joins to CENOPE_COMUN_CAUSA and GCSS_USER mean entries
         // without a matching cause or user are not returned.
         String sQueryHistCamIntv = "SELECT CAMB.FEC_CAMBIO_TS,    CAMB.COD_USER,    CAMB.FEC_INI_TS,    CAMB.FEC_FIN_TS,    CENBDT_TRASLATE_TEXT(CAU.DESCRIPCION , 'LAN_i18N') AS DESC_CAUSA,    CAU.CODIGO   AS COD_CAUSA,    CAMB.OBSERVACIONES ,    USU.NAME,    CAMB.ID_HIST_CAMBIOS,    CAMB.COD_TIPO_INTERRUPCION,    CAMB.NEOMANTE   FROM CENOPE_GEST_IND_INST_HIST_CAMB CAMB,    CENOPE_COMUN_CAUSA CAU ,    GCSS_USER USU   WHERE CAU.ID_CAUSA = CAMB.ID_CAUSA   AND CAMB.ID_IND_INST = ?   AND USU.USER_ID = CAMB.COD_USER";
         sQueryHistCamIntv = replaceLanguage(sQueryHistCamIntv, "LAN_i18N", this.strLanguageUser);
         this.psHistCamIntv = this.conndbcenope.prepareStatement(sQueryHistCamIntv, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         this.psHistCamIntv.setMaxRows(0);
         // Holds no LAN_i18N marker, so replaceLanguage returns the text unchanged; the
         // commenter's name comes from a scalar subquery and is null, rather than the row being
         // dropped, when no user matches.
         String sQueryIndInstComments = "SELECT COMENT.ID_GEST_COMENTARIO,   \t COMENT.FEC_HOR_COMENTARIO_TS,   \t COMENT.COD_USUARIO_COMENTARIO,   \t (SELECT GCSS_USER.NAME FROM GCSS_USER WHERE GCSS_USER.USER_ID = COMENT.COD_USUARIO_COMENTARIO) AS DES_USUARIO,   \t COMENT.DES_COMENTARIO    FROM CENOPE_GEST_COMENTARIOS COMENT    WHERE COMENT.ID_IND_INST = ?";
         sQueryIndInstComments = replaceLanguage(sQueryIndInstComments, "LAN_i18N", this.strLanguageUser);
         this.psIndInstComments = this.conndbcenope.prepareStatement(sQueryIndInstComments, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         this.psIndInstComments.setMaxRows(0);
         
         // Incidencias de Interrupción
         String sQueryIninFromIndInst = "SELECT ININ.ID_INCIDENCIA,   \t ININ.COD_ININ_INCIDENCIAS_USU,   \t (SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') FROM CENOPE_ININ_ESTADOS WHERE ID_ININ_ESTADO = ININ.ID_ININ_ESTADO) AS ESTADO,   \t ININ.COD_ACT_FISICO AS ELEMENTO ,   \t (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( ININ.COD_ACT_FISICO ) ) AS DES_ELEMENTO ,   \t ININ.COD_NODO_ASOCIADO AS INSTALACION ,   \t (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( ININ.COD_NODO_ASOCIADO ) ) AS DES_INSTALACION ,   \t ININ.FEC_HOR_INI_TS,   \t ININ.FEC_HOR_FIN_TS    FROM CENOPE_ININ_REL_IND_INST REL,    \t CENOPE_ININ_INCIDENCIAS ININ    WHERE REL.ID_INCIDENCIA = ININ.ID_INCIDENCIA    AND REL.ID_IND_INST = ?";
         sQueryIninFromIndInst = replaceLanguage(sQueryIninFromIndInst, "LAN_i18N", this.strLanguageUser);
         this.psIninFromIndInst = this.conndbcenope.prepareStatement(sQueryIninFromIndInst, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         this.psIninFromIndInst.setMaxRows(0);         
      }
   }

   /**
    * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right and resuming
    * just after each match. An empty pattern returns the input as is, which also keeps the loop
    * from matching at the same index forever. Example: ("T(C,'LAN_i18N')", "LAN_i18N", "ES") finds
    * the marker at index 5, appends T(C,' and then ES, resumes at index 13 and appends ') to give
    * T(C,'ES').
    */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      if (aOldPattern.equals("")) {
         return aInput;
      } else {
         StringBuffer result = new StringBuffer();
         int startIdx = 0;

         int idxOld;
         for(idxOld = 0; (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0; startIdx = idxOld + aOldPattern.length()) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
         }

         result.append(aInput.substring(startIdx));
         return result.toString();
      }
   }

   /**
    * Borrows a pooled connection only when none was supplied and none is held; a pool failure is
    * recorded in strError and reported as false. With a supplied connection it returns true
    * without checking anything.
    */
   private boolean openConnections() {
      boolean bOk = true;
      this.strError = new String();
      if (!this.bSetConnection) {
         try {
            if (this.conndbcenope == null) {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_DETAIL_INDISP_INST_INGE");
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }

   /**
    * Returns a pooled connection and nulls the field, even when freeing failed, so the next
    * openConnections borrows anew; a supplied connection is left open and kept. Resetting strError
    * here is why closeStatements saves its own text before calling this.
    */
   private boolean closeConnections() {
      boolean bOk = true;
      this.strError = new String();
      if (!this.bSetConnection) {
         try {
            if (this.conndbcenope != null) {
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_DETAIL_INDISP_INST_INGE", this.conndbcenope);
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         this.conndbcenope = null;
      }

      return bOk;
   }

   @SuppressWarnings("unchecked")
   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         Vector<Vector<Object>> vResultSetAux = new Vector<Vector<Object>>(8);
         Vector vArgIndInst = (Vector)this.vArguments.get(0);
         if (vArgIndInst.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
         this.psIndInst.setLong(1, new Double((String)vArgIndInst.get(0)).longValue());
         Vector<Object> vResultSetIndInst = new Vector<Object>(2);
         vResultSetIndInst.add(0, "CENOPE_QRY_GET_IND_INST");
         vResultSetIndInst.add(1, this.psIndInst.executeQuery());
         vResultSetAux.add(0, vResultSetIndInst);
         Vector vArgSolIntv = (Vector)this.vArguments.get(1);
         if (vArgSolIntv.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
         this.psSolIntv.setLong(1, new Double((String)vArgSolIntv.get(0)).longValue());
         Vector<Object> vResultSetSolIntv = new Vector<Object>(2);
         vResultSetSolIntv.add(0, "CENOPE_QRY_GET_SOL_INTV");
         vResultSetSolIntv.add(1, this.psSolIntv.executeQuery());
         vResultSetAux.add(1, vResultSetSolIntv);
         Vector vArgIndisPotencia = (Vector)this.vArguments.get(2);
         if (vArgIndisPotencia.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
         // The same id is bound to both placeholders, one for each UNION ALL branch.
         this.psIndisPotencia.setLong(1, new Double((String)vArgIndisPotencia.get(0)).longValue());
         this.psIndisPotencia.setLong(2, new Double((String)vArgIndisPotencia.get(0)).longValue());
         Vector<Object> vResultSetIndisPotencia = new Vector<Object>(2);
         vResultSetIndisPotencia.add(0, "CENOPE_QRY_GET_INDIS_POTENCIA_INGE");
         vResultSetIndisPotencia.add(1, this.psIndisPotencia.executeQuery());
         vResultSetAux.add(2, vResultSetIndisPotencia);
         Vector vArgSfioro = (Vector)this.vArguments.get(3);
         if (vArgSfioro.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
         this.psSfioro.setLong(1, new Double((String)vArgSfioro.get(0)).longValue());
         Vector<Object> vResultSetSfioro = new Vector<Object>(2);
         vResultSetSfioro.add(0, "CENOPE_QRY_GET_SFIORO");
         vResultSetSfioro.add(1, this.psSfioro.executeQuery());
         vResultSetAux.add(3, vResultSetSfioro);
         // HIST_EST
         Vector vArgHistEstIntv = (Vector)this.vArguments.get(4);
         if (vArgHistEstIntv.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
         this.psHistEstIntv.setLong(1, new Double((String)vArgHistEstIntv.get(0)).longValue());
         Vector<Object> vResultSetHistEstIntv = new Vector<Object>(2);
         vResultSetHistEstIntv.add(0, "CENOPE_QRY_GET_HIST_EST_INTV");
         vResultSetHistEstIntv.add(1, this.psHistEstIntv.executeQuery());
         vResultSetAux.add(4, vResultSetHistEstIntv);
         // HIST_CAM
         Vector vArgHistCamIntv = (Vector)this.vArguments.get(5);
         if (vArgHistCamIntv.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
         this.psHistCamIntv.setLong(1, new Double((String)vArgHistCamIntv.get(0)).longValue());
         Vector<Object> vResultSetHistCamIntv = new Vector<Object>(2);
         vResultSetHistCamIntv.add(0, "CENOPE_QRY_GET_HIST_CAM_INTV");
         vResultSetHistCamIntv.add(1, this.psHistCamIntv.executeQuery());
         vResultSetAux.add(5, vResultSetHistCamIntv);
         // Comentarios
         Vector vArgIndInstComments = (Vector)this.vArguments.get(6);
         if (vArgIndInstComments.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
         this.psIndInstComments.setLong(1, new Double((String)vArgIndInstComments.get(0)).longValue());
         Vector<Object> vResultSetIndInstComments = new Vector<Object>(2);
         vResultSetIndInstComments.add(0, "CENOPE_QRY_GET_IND_INST_COMMENTS");
         vResultSetIndInstComments.add(1, this.psIndInstComments.executeQuery());
         vResultSetAux.add(6, vResultSetIndInstComments);   
         // Incidencias de Interrupción
         Vector vArgIninFromIndInst = (Vector)this.vArguments.get(7);
         if (vArgIninFromIndInst.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
         this.psIninFromIndInst.setLong(1, new Double((String)vArgIninFromIndInst.get(0)).longValue());
         Vector<Object> vResultSetIninFromIndInst = new Vector<Object>(2);
         vResultSetIninFromIndInst.add(0, "CENOPE_QRY_GET_ININ_FROM_IND_INST");
         vResultSetIninFromIndInst.add(1, this.psIninFromIndInst.executeQuery());
         vResultSetAux.add(7, vResultSetIninFromIndInst);         
         // Assigned only after all eight queries ran, so a failure midway leaves the field as it
         // was before this call.
         this.vResultSet = vResultSetAux;
         return true;
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (GcqsQuerySystemException gqsex) {
         throw gqsex;
      } catch (Exception ex) {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
