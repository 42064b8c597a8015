/*
 * Loads the data for one descargo id in a single call. Seven read-only SQL queries are prepared on
 * a dbcenope pool connection, or on a connection supplied through setConnection, and each is bound
 * to numeric ids taken from a Vector of seven argument Vectors, then run in a fixed order. A
 * caller runs init, then execute, then reads each ResultSet by query name through getResultSet, or
 * all of them through getResults, and finally calls closeStatements. Each execute first closes the
 * previous statements and releases a pooled connection, then takes a connection again and prepares
 * all seven statements anew. Before preparing, the user language given to init replaces the
 * LAN_i18N token in the SQL text.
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
 * The seven statements and the result vector are instance fields. The ResultSets handed out stay
 * tied to these statements until the next closeStatements or execute.
 */
public class CENOPE_MET_DEGE_DETALLE_NEW implements IExecutorMethod {
    /**
     * Error found when opening or closing statements and connections
     */
    private String strError = null;
    /**
     * Name of the method to be invoked
     */
    private String strMethodName = null;
    /**
     * Vector with the arguments to define each query and used to fetch
     * the record set
     */
    private Vector vArguments = null;
    /**
     * Vector with the RecordSets
     */
    private Vector vResultSet = null;
    /**
     * Flag that indicates if the connection has been set externally
     */
    private boolean bSetConnection = false;
    /**
     * Variable with the user language
     */
    private String strLanguageUser = null;
    /**
     * Prepared sentences
     */
    private PreparedStatement psDetalle = null;
    /**
     * These fields hold the statements for query slots 1 to 6, in the order psHistEst, psHistCam,
     * psHistCom, psComentarioDetalle, psDetalleTramos, psHistInformados, and psDetalle is slot 0.
     * The slot numbers link prepare, executeQuerys, getResultSet and getMaxNumberOfRecords, so a
     * new query must be added at the same position in all four.
     */
    private PreparedStatement psHistEst = null;
    private PreparedStatement psHistCam = null;
    private PreparedStatement psHistCom = null;
    private PreparedStatement psComentarioDetalle = null;
    private PreparedStatement psDetalleTramos = null;
    private PreparedStatement psHistInformados = null;
    /**
     * Factory to establish connection
     */
    private Pool refPool = Pool.getInstance();
    /**
     * Connections
     */
    private Connection conndbcenope = null;

    /**
     *	Initialize the information of this object
     *  @param strMethod name of the method to be invoked
     *  @param vArgumentValues Vector with the arguments to define each query
     * 	@param lUserId variable with the user id
     * 	@param strUserName variable with the user name
     * 	@param lProfileId variable with the profile id
     * 	@param strLanguage variable with the language code
     * 	@param strCountry variable with the country code
     */
    public void init(String strMethod,
                     Vector vArgumentValues,
                     long lUserId,
                     String strUserName,
                     long lProfileId,
                     String strLanguage,
                     String strCountry) {
        this.strMethodName = strMethod;
        // strLanguage must not be null, because toUpperCase is called on it. Upper-casing and
        // doubling single quotes make the value fit inside the quoted 'LAN_i18N' literals it later
        // replaces. For example "es" becomes "ES" and "d'x" becomes "D''X", so a quote in the
        // value cannot end the SQL string literal early.
        this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        // The argument Vector is stored as given and nothing is checked here. prepare later
        // requires exactly seven blocks, and executeQuerys checks the size of each block.
        this.vArguments = vArgumentValues;
    }

    /**
	 * Set the connections to one only connection
	 * @param cnx connection to use
	 */
    public void setConnection(Connection cnx) {
	    // A null connection is ignored and leaves the current mode unchanged.
	    if (cnx != null) {
            // Any pooled connection held so far is handed back before the switch. If an external
            // connection was already set, closeConnections does nothing, and the old connection is
            // simply replaced without being closed here.
            closeConnections();
            this.conndbcenope = cnx;
            // From now on openConnections and closeConnections skip the pool, so the caller owns
            // this connection and must close it. The flag is never reset on this instance.
            this.bSetConnection = true;
	    }
    }

    /**
     *	Return the Max Number Of Records for each record set
     *	@returns Max Number Of Records for each sentence contained in the
     *	statement method
     */
    public Vector getMaxNumberOfRecords() {
        // There is one entry per query slot, indices 0 to 6, in the same order as getResultSet.
        // Every slot reports 0, the same value prepare passes to setMaxRows.
        Vector vMaxNumberOfRecords = new Vector(7);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        vMaxNumberOfRecords.add(4, new Integer(0));
        vMaxNumberOfRecords.add(5, new Integer(0));
        vMaxNumberOfRecords.add(6, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     *	Get the Result set
     *	@param String strQueryName with the query name whose result set is requested
     *	@return ResultSet containing the result
     *  @throws NameNotFoundException if the query name does not exist
     *	in the method
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // This only works after a successful execute; before that vResultSet is null and this line
        // throws NullPointerException. Each slot holds a two-element Vector of query name and
        // ResultSet, so index 1 is the ResultSet. The name comparison is case-sensitive, and a
        // null name throws NullPointerException at this first equals call.
        if ((strQueryName.equals("CENOPE_QRY_DEGE_DETALLE"))) return
            (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        if ((strQueryName.equals("CENOPE_QRY_DEGE_HISTEST"))) return
            (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
        if ((strQueryName.equals("CENOPE_QRY_DEGE_HISTCAM"))) return
            (ResultSet)((Vector)this.vResultSet.get(2)).get(1);
        if ((strQueryName.equals("CENOPE_QRY_DEGE_HISTCOM"))) return
            (ResultSet)((Vector)this.vResultSet.get(3)).get(1);
        if ((strQueryName.equals("CENOPE_QRY_DEGE_COMENTARIO_DETALLE"))) return
            (ResultSet)((Vector)this.vResultSet.get(4)).get(1);
        if ((strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_TRAMOS"))) return
            (ResultSet)((Vector)this.vResultSet.get(5)).get(1);
        if ((strQueryName.equals("CENOPE_QRY_DEGE_HIST_INFORMADOS"))) return
            (ResultSet)((Vector)this.vResultSet.get(6)).get(1);
        // Any other name ends here, including one that differs from a known name only in letter
        // case.
        throw new NameNotFoundException(13L,
                                        strQueryName);
    }

    /**
     *	Execute the statement method
     *	@return true if execution is ok
     */
    public boolean execute() throws GcqsQuerySystemException {
        // Forward-only is the scroll type used by both overloads that take no nBrowseMode.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *  Execute the statement method
     *  @param nBrowseMode result set type used when preparing the statements:
     *	- ResultSet.TYPE_FORWARD_ONLY: scroll forward only
     *  - ResultSet.TYPE_SCROLL_INSENSITIVE: scrollable, insensitive to changes
     *  - ResultSet.TYPE_SCROLL_SENSITIVE: scrollable, sensitive to changes
     *  @return true if execution is ok
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        boolean bOk = true;
        try {
            // Closing the statements first also closes their ResultSets under JDBC, so results
            // from an earlier execute become unusable. It also returns a pooled connection, which
            // prepare then takes again.
            closeStatements();
            prepare(nBrowseMode);
            // executeQuerys returns true whenever it returns at all, and every failure reaches the
            // caller as an exception.
            bOk = executeQuerys();
            return bOk;
        } catch (GcqsQuerySystemException gex) {
            // This exception is already this layer's type, so it is passed on unchanged. Only a
            // SQLException, from closeStatements or prepare, is wrapped here, with code -1 and its
            // toString text.
            throw gex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1L,
                                               ex.toString());
        }
    }

    /**
     *  Execute the statement method
     *  @param strMethodNameParam Name of the method to be invoked
     *  @param vArgumentsParam Vector with the arguments to define each query and used
     *  to fetch the record set
     *  @return true if execution is ok
     */
    public boolean execute(String strMethodNameParam,
                           Vector vArgumentsParam) throws GcqsQuerySystemException {
        // Delegates with forward-only results, just as execute() does.
        return execute(strMethodNameParam, vArgumentsParam,
                       ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *  Execute the statement method
     *  @param strMethodNameParam Name of the method to be invoked
     *  @param vArgumentsParam Vector with the arguments to define each query and used
     *  to fetch the record set
     *  @param nBrowseMode result set type used when preparing the statements:
     *	- ResultSet.TYPE_FORWARD_ONLY: scroll forward only
     *  - ResultSet.TYPE_SCROLL_INSENSITIVE: scrollable, insensitive to changes
     *  - ResultSet.TYPE_SCROLL_SENSITIVE: scrollable, sensitive to changes
     *  @return true if execution is ok
     */
    public boolean execute(String strMethodNameParam, Vector vArgumentsParam,
                           int nBrowseMode) throws GcqsQuerySystemException {
        boolean bOk = true;
        try {
            // Statements are closed before the new method name and arguments are stored. A failure
            // while closing therefore throws with the old arguments still in place.
            closeStatements();
            this.strMethodName = strMethodNameParam;
            // This Vector replaces the one from init, both for this call and for later calls to
            // execute().
            this.vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            bOk = executeQuerys();
            return bOk;
        } catch (GcqsQuerySystemException gex) {
            // Passed on unchanged for the same reason as in execute(int), and only a SQLException
            // gets code -1.
            throw gex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1L,
                                               ex.toString());
        }
    }

    /**
     *  Get the Result set Vector
     *  @returns Vector of Vectors of ResultSet
     */
    public Vector getResults() {
        // Returns the field itself, not a copy. It is null until the first successful execute, and
        // each later successful execute replaces the whole Vector rather than modifying it.
        return this.vResultSet;
    }

    /**
     *	Method to close sentences
     *	@exception SQLException if a statement or the connection cannot be closed
     */
    public void closeStatements() throws java.sql.SQLException {
        // Starts a fresh message. Each failed close below appends one line with the message,
        // vendor code and SQLState, and processing continues so every statement gets its close
        // attempt.
        this.strError = new String();
        // Records whether any statement failed, because strError alone is overwritten later by
        // closeConnections.
        boolean bError = false;
        try {
            if (this.psDetalle != null) this.psDetalle.close();
        } catch (java.sql.SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() +
                            ", Error code=" + sqlex.getErrorCode() + ", State=" +
                            sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // The field is cleared even when close failed, so the next call does not try to close the
        // same statement again.
        this.psDetalle = null;
        try {
            if (this.psHistEst != null) this.psHistEst.close();
        } catch (java.sql.SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() +
                            ", Error code=" + sqlex.getErrorCode() + ", State=" +
                            sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.psHistEst = null;
        try {
            if (this.psHistCam != null) this.psHistCam.close();
        } catch (java.sql.SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() +
                            ", Error code=" + sqlex.getErrorCode() + ", State=" +
                            sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.psHistCam = null;
        try {
            if (this.psHistCom != null) this.psHistCom.close();
        } catch (java.sql.SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() +
                            ", Error code=" + sqlex.getErrorCode() + ", State=" +
                            sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.psHistCom = null;
        try {
            if (this.psComentarioDetalle != null) this.psComentarioDetalle.close();
        } catch (java.sql.SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() +
                            ", Error code=" + sqlex.getErrorCode() + ", State=" +
                            sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.psComentarioDetalle = null;
        try {
            if (this.psDetalleTramos != null) this.psDetalleTramos.close();
        } catch (java.sql.SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() +
                            ", Error code=" + sqlex.getErrorCode() + ", State=" +
                            sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.psDetalleTramos = null;
        try {
            if (this.psHistInformados != null) this.psHistInformados.close();
        } catch (java.sql.SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() +
                            ", Error code=" + sqlex.getErrorCode() + ", State=" +
                            sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // From this point all seven statement fields are null, whatever happened above.
        this.psHistInformados = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections reset strError to hold only its own text, so the saved statement text
        // is put in front of the connection text.
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            // A single exception carries the text of every failure, statement errors first and the
            // connection error last. When nothing failed, the method returns without throwing.
            throw new java.sql.SQLException(this.strError);
        }
    }

    /**
     *	Method to prepare the statement
     *	@param int nBrowseMode the result set type
     */
    private void prepare(int nBrowseMode) throws java.sql.SQLException,
            GcqsQuerySystemException {
        // This check runs before openConnections, so a wrong number of blocks fails without taking
        // a connection from the pool. For example, a Vector of six blocks throws here with code 6.
        if (this.vArguments.size() != 7) {
            throw new GcqsQuerySystemException(6L,

                                               "Arguments blocks and number queries do not match");
        }
        // strError was just filled by openConnections. As a SQLException it is later wrapped by
        // execute with code -1.
        if (!openConnections()) {
            throw new java.sql.SQLException(this.strError);
        }
        //Query CENOPE_QRY_DEGE_DETALLE
        String sQueryToken0 = "SELECT   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ,   B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU ,   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO ,    ( SELECT DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO ,   A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD ,   C.DESCRIPCION AS DESCRIPCION ,   A.COD_NODO_ASOCIADO AS COD_CENTRAL ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ,   A.FEC_HOR_INI_TS AS FEC_HOR_INI ,   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   A.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT ,   A.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT ,   A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV ,   A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV ,   DECODE ( A.FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS ,   DECODE ( A.FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS ,   A.COD_REPOS AS COD_REPOS ,   CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS, 'LAN_i18N') AS DES_CORT_REPOSICIONES," +
            "   A.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG ,   A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO_TIPOGR ,   D.COD_MOTIVOS AS COD_MOTIVOS ,   CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS DES_CORT_MOTIVOS,   B.IND_AGRUPACION AS IND_AGRUPACION ,   B.COD_NODO_ASOCIADO AS COD_GRUPO ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,    ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO ,    trunc((SELECT SUM(POT_DISPONIBLE) "
            +
            "   FROM CENOPE_DEGE_TRAMOS    WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS POT_DISPONIBLE,   TRUNC ( B.POT_NOMINAL , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL ,   A.IND_MODIFICABLE AS IND_MODIFICABLE ,   A.OPTIMIST_LOCK AS OPTIMIST_LOCK ,   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR ,   D.COD_TIPO_GRUPO AS COD_TIPO_GRUPO ,   A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR ,   F.DES_COMENTARIO,   A.ID_CAUSA,   H.CODIGO AS COD_CAUSA,   CENBDT_TRASLATE_TEXT (H.DESCRIPCION,'LAN_i18N') AS DES_CAUSA,   A.COD_MOTIVACION,   NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION , 'LAN_i18N') FROM DUAL),    (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION , 'LAN_i18N') FROM DUAL)) DES_MOTIVACION,   A.DIFERIDO,   A.ORIGEN AS ORIGEN1,   CENBDT_TRASLATE_VIEWID('O9A', 'DES', A.ORIGEN , 'LAN_i18N') AS ORIGEN,   DECODE((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM WHERE DEGE_CDM.ID_DEGE_CDM = ? ), 0, 0, 1) AS DEGE_CDM,   H.CDM AS CDM_CAU,   A.NOTA_EJERCICIO AS NOTA,   A.FEC_NOTA_TS AS FEC_NOTA,   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,   CENBDT_TRASLATE_VIEWID('O9I', 'DES', A.COD_CLASE_TRAB , 'LAN_i18N') AS COD_CLASE_TRAB,   CENBDT_TRASLATE_VIEWID('O9J', 'DES', A.COD_TIPO_TRAB , 'LAN_i18N') AS COD_TIPO_TRAB,   CENBDT_TRASLATE_VIEWID('TAC', 'DES', A.RECURSO_EXT , 'LAN_i18N') AS RECURSO_EXT,   A.ACUERDO_PLANIFICACION,   DECODE((SELECT COUNT(*) FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_APUNTE_AUX = A.ID_DEGE_DESCARGO AND AP.COD_TIPO_APUNTE =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_tipo_apunte_DG') AND AP.COD_INSTALACION = A.COD_NODO_ASOCIADO), 0,0,1) AS RELA,   A.CONSECUENCIA,   A.DURACION,   A.PREAVISO,   A.CONDICION_ESP,   A.CONDICION_PREV,   A.CONDICION_FIN,   A.AFECTA_COMENT,   A.NEC_GESTIONABLE,   A.NEC_DIURNOS,   A.NEC_LABORABLE,   A.AFECTA_GRUPOS,   DECODE((SELECT COUNT(ID_DEGE_REL_ESTA_DESC)   "
            +
            " FROM CENOPE_DEGE_REL_EST_DESC    WHERE ID_DEGE_DESCARGO = ?    AND ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_RejectedWA')), 0, '0', '1') AS STATE_RECH_C_ALT ,   NVL(A.ONS, 0) AS ONS,   A.CARGAR_CENTRAL,   A.COD_NATURALEZA,   A.COD_TIPO_INTERVENCION,   A.COD_CARACTERIZACION,   A.EQUIPO_PRINCIPAL,   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL ) AS DES_EQUIPO,   DECODE (A.ID_DEGE_DESCARGO, (SELECT UNIQUE ID_ENTIDAD FROM CENOPE_INDISP_COMERCIALES    WHERE ID_ENTIDAD = A.ID_DEGE_DESCARGO), 1, 0) AS INDISP,   (SELECT ID_SECUENCIAL_ELEMENTOS   FROM CENBDE_ELEMENTOS   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    AND ROWNUM = 1   START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL,   (SELECT NOM_FUNCIONAL   FROM CENBDE_ELEMENTOS   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    AND ROWNUM = 1   START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL,   H.FALLO,   A.COD_REPOS_EMERG,   A.RESPONSABLE,   A.TELEFONO,   A.RELEVANTE,   NVL(H.TIPO, '') AS TIPO_CAUSA,   (SELECT EST.IND_VERTIDO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = A.ID_DEGE_ESTADO) AS IND_VERTIDO,    trunc((SELECT SUM(ENE_INDISPONIBLE)    FROM CENOPE_DEGE_TRAMOS    WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 3)"
            +
            " AS ENE_INDISP,   CENBDT_TRASLATE_VIEWID('O8F', 'DES', H.TIPO , 'LAN_i18N') AS DES_TIPO_CAUSA,   A.NEOMANTE   FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_DETALLE B ,   CENBDT_V_USUARIOS C ,   CENOPE_INGE_REL_MOTIVO_TIPOGR D ,   CENOPE_DEGE_COMENTARIOS F ,   CENOPE_DEGE_REL_EST_DESC G,   CENOPE_COMUN_CAUSA H   WHERE   A.ID_DEGE_DESCARGO = ?   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   AND A.COD_USU_SOLICITUD = C.CODIGO   AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + )   AND A.ID_DEGE_DESCARGO = F.ID_DEGE_DESCARGO   AND F.ID_DEGE_COMENTARIO = ( SELECT MAX (ID_DEGE_COMENTARIO) FROM CENOPE_DEGE_REL_EST_DESC H WHERE H.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND H.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO AND H.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO)   AND A.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO   AND A.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO   AND f.id_dege_comentario = g.id_dege_comentario   AND A.ID_CAUSA = H.ID_CAUSA ( + )   ORDER BY B.ID_DEGE_DETALLE";
        // Query 0 returns one row per detalle record of the descargo, ordered by ID_DEGE_DETALLE.
        // The state-relation G and comment F rows are inner-joined, so a descargo without a
        // comment linked to its current state yields no rows, while the motive D and cause H joins
        // are outer. Its three placeholders all receive the same id, and one of them is compared
        // with ID_DEGE_CDM. Each LAN_i18N, passed as an argument to the CENBDT_TRASLATE_* calls,
        // is replaced by the prepared user language.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
                                       this.strLanguageUser);
        // nBrowseMode comes straight from execute, and every statement here is CONCUR_READ_ONLY,
        // so the ResultSets cannot be used for updates.
        this.psDetalle = this.conndbcenope.prepareStatement(sQueryToken0,
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // JDBC treats a max-rows value of 0 as no row limit, and the other six statements are set
        // the same way.
        this.psDetalle.setMaxRows(0);
        //Query CENOPE_QRY_DEGE_HISTEST
        String sQueryToken1 = "SELECT   FEC_HOR_ESTADO_TS AS FEC_HOR_ESTADO ,   CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO ,   CENBDT_TRASLATE_TEXT (D.DES_ESTADO,'LAN_i18N') AS DES_ESTADO,   COD_USUARIO ,   DECODE(C.DESCRIPCION, NULL,   " +
            "\t\t\t\t\t (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), C.DESCRIPCION) AS DESCRIPCION ,   DES_COMENTARIO,   CENOPE_DEGE_REL_EST_DESC.ACUERDO_PLANIFICACION,   NVL((SELECT IND_DESPACHO FROM CENOPE_DEGE_REL_ESTADOS REL   WHERE REL.ID_DEGE_PADRE = (SELECT ID_DEGE_ESTADO FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO = ? )   AND REL.ID_DEGE_ESTADO = CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO),0) AS IND_DESPACHO   FROM   CENOPE_DEGE_REL_EST_DESC ,   CENOPE_DEGE_COMENTARIOS ,   CENBDT_V_USUARIOS C ,   CENOPE_DEGE_ESTADOS_GEN D   WHERE   CENOPE_DEGE_REL_EST_DESC.ID_DEGE_DESCARGO = ?   AND   CENOPE_DEGE_REL_EST_DESC.ID_DEGE_COMENTARIO = CENOPE_DEGE_COMENTARIOS.ID_DEGE_COMENTARIO   AND   CENOPE_DEGE_COMENTARIOS.ID_DEGE_DESCARGO = CENOPE_DEGE_REL_EST_DESC.ID_DEGE_DESCARGO   AND   CENOPE_DEGE_COMENTARIOS.COD_USUARIO_COMENTARIO = C.CODIGO "
            + "(+)   AND    CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO = D.ID_DEGE_ESTADO   ORDER BY FEC_HOR_ESTADO_TS DESC, ID_DEGE_ESTADO DESC , ID_DEGE_REL_ESTA_DESC";
        // Query 1 is the state history of the descargo, newest first, with ties broken by state id
        // descending and then by relation id. When the outer-joined user row is missing, a
        // fallback description is read from CENBDT_GLOBAL_CTE. Both placeholders receive the same
        // id, and one of them sits inside the IND_DESPACHO subquery.
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N",
                                       this.strLanguageUser);
        this.psHistEst = this.conndbcenope.prepareStatement(sQueryToken1,
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psHistEst.setMaxRows(0);
        //Query CENOPE_QRY_DEGE_HISTCAM
        String sQueryToken2 = "SELECT   CENOPE_DEGE_CAMBIOS_DESC.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   CENOPE_DEGE_CAMBIOS_DESC.ID_DEGE_CAMBIOS_DESC ,   CENOPE_DEGE_CAMBIOS_DESC.FEC_HOR_CAMBIO_TS AS FEC_HOR_CAMBIO ,   CENOPE_DEGE_CAMBIOS_DESC.COD_USU_CAMBIO AS COD_USUARIO_CAMBIO ,   DECODE(CENBDT_V_USUARIOS.DESCRIPCION, NULL,   " +
            "\t\t\t\t\t (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), CENBDT_V_USUARIOS.DESCRIPCION) AS USUARIO ,   CENOPE_DEGE_CAMBIOS_DESC.FEC_HOR_INI_TS AS FEC_HOR_INI ,   CENOPE_DEGE_CAMBIOS_DESC.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR ,   CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_MOTIVOS AS COD_MOTIVOS ,   CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR AS COD_MOTIVO ,   DECODE (CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR,NULL,(SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION,'LAN_i18N') AS DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=CENOPE_DEGE_CAMBIOS_DESC.ID_CAUSA),DES_CORT_MOTIVOS) AS DES_CORT_MOTIVOS," +
            "   DECODE (CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR,NULL,(SELECT CODIGO AS CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=CENOPE_DEGE_CAMBIOS_DESC.ID_CAUSA),CENBDT_V_DEGE_INGE_MOTIVOS.COD_MOTIVOS) AS COD_CORT_MOTIVOS,   CENOPE_DEGE_CAMBIOS_DESC.COD_REPOS ,   CENBDT_TRASLATE_VIEWID('O00', 'DES', CENOPE_DEGE_CAMBIOS_DESC.COD_REPOS, 'LAN_i18N') AS DES_CORT_REPOSICIONES,   CENOPE_DEGE_COMENTARIOS.DES_COMENTARIO AS DES_COMENTARIO   FROM CENOPE_DEGE_CAMBIOS_DESC ,   CENOPE_DEGE_COMENTARIOS ,   CENOPE_INGE_REL_MOTIVO_TIPOGR ,   CENBDT_V_USUARIOS ,   CENBDT_V_DEGE_INGE_MOTIVOS   WHERE   CENOPE_DEGE_CAMBIOS_DESC.ID_DEGE_DESCARGO = ? AND   CENOPE_DEGE_CAMBIOS_DESC.ID_DEGE_COMENTARIO ( + ) = CENOPE_DEGE_COMENTARIOS.ID_DEGE_COMENTARIO AND   CENOPE_INGE_REL_MOTIVO_TIPOGR.ID_INGE_REL_MOTIVO_TIPOGR ( + ) = CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR AND   CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_MOTIVOS = CENBDT_V_DEGE_INGE_MOTIVOS.COD_MOTIVOS ( + ) AND   CENOPE_DEGE_CAMBIOS_DESC.COD_USU_CAMBIO = CENBDT_V_USUARIOS.CODIGO ( + )   ORDER BY FEC_HOR_CAMBIO_TS DESC";
        // Query 2 is the change history of the descargo, newest first, with motive, motive view
        // and user outer-joined. When a change has no motive id, DES_CORT_MOTIVOS and
        // COD_CORT_MOTIVOS are read from CENOPE_COMUN_CAUSA through the change's ID_CAUSA instead.
        sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N",
                                       this.strLanguageUser);
        this.psHistCam = this.conndbcenope.prepareStatement(sQueryToken2,
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psHistCam.setMaxRows(0);
        //Query CENOPE_QRY_DEGE_HISTCOM
        String sQueryToken3 = "SELECT ID_DEGE_DESCARGO, FEC_HOR_COMENTARIO_TS AS FEC_HOR_COMENTARIO,   COD_USUARIO_COMENTARIO,   DECODE(B.DESCRIPCION, NULL,   " +
            "\t\t\t\t\t (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), B.DESCRIPCION) AS DESCRIPCION ,    DES_COMENTARIO   FROM CENOPE_DEGE_COMENTARIOS, CENBDT_V_USUARIOS B   WHERE    ID_DEGE_DESCARGO = ?    AND COD_USUARIO_COMENTARIO = B.CODIGO "
            + "( + )   ORDER BY FEC_HOR_COMENTARIO_TS DESC";
        // Query 3 returns all comments of the descargo, newest first, with the user outer-joined
        // and the same fallback description as query 1.
        sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N",
                                       this.strLanguageUser);
        this.psHistCom = this.conndbcenope.prepareStatement(sQueryToken3,
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psHistCom.setMaxRows(0);
        //Query CENOPE_QRY_DEGE_COMENTARIO_DETALLE
        String sQueryToken4 = "SELECT   A.ID_DEGE_ESTADO ,   CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO ,   B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,   B.DES_COMENTARIO AS DES_COMENTARIO   FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_COMENTARIOS B ,   CENOPE_DEGE_ESTADOS_GEN C   WHERE   A.ID_DEGE_DESCARGO = ?   AND A.ID_DEGE_ESTADO = 1   AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   AND B.FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( FEC_HOR_COMENTARIO_TS ) " +
            "  \t\t\t\t\t\t\t FROM CENOPE_DEGE_COMENTARIOS D   \t\t\t\t\t\t\t WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO )   UNION   SELECT   B.ID_DEGE_ESTADO ,   CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO ,   A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,   A.DES_COMENTARIO AS DES_COMENTARIO   FROM   CENOPE_DEGE_COMENTARIOS A ,   CENOPE_DEGE_REL_EST_DESC B ,   CENOPE_DEGE_ESTADOS_GEN C   WHERE   A.ID_DEGE_DESCARGO = ?   AND (B.ID_DEGE_ESTADO = 2 OR B.ID_DEGE_ESTADO =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_dege_state_DRAFT'))   AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO   AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO   AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) " +
            "  \t\t\t\t\t\t\tFROM CENOPE_DEGE_REL_EST_DESC D   \t\t\t\t\t\t\tWHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   \t\t\t\t\t\t\tAND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )   UNION   SELECT   B.ID_DEGE_ESTADO ,   CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO ,   A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,   A.DES_COMENTARIO AS DES_COMENTARIO   FROM CENOPE_DEGE_COMENTARIOS A ,   CENOPE_DEGE_REL_EST_DESC B ,   CENOPE_DEGE_ESTADOS_GEN C   WHERE   A.ID_DEGE_DESCARGO = ?   AND B.ID_DEGE_ESTADO = 4   AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO   AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO   AND B.FEC_HOR_ESTADO_TS IN ( "
            + "SELECT MAX ( FEC_HOR_ESTADO_TS ) " +
            "  \t \t\tFROM CENOPE_DEGE_REL_EST_DESC D    \t\t\tWHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   \t\t\t\t\t\t\tAND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )";
        // Query 4 is a UNION of three branches, and each branch has its own placeholder. The first
        // takes the latest comment while the descargo's current state is 1. The second takes the
        // comments on the latest relation rows for state 2 or the OPE_dege_state_DRAFT constant,
        // and the third does the same for state 4. UNION also drops duplicate rows across
        // branches.
        sQueryToken4 = replaceLanguage(sQueryToken4, "LAN_i18N",
                                       this.strLanguageUser);
        this.psComentarioDetalle = this.conndbcenope.prepareStatement(sQueryToken4,
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psComentarioDetalle.setMaxRows(0);
        //Query CENOPE_QRY_DEGE_DETALLE_TRAMOS
        String sQueryToken5 = "SELECT   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ,   B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU ,   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO ,    ( SELECT DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO ,   A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD ,   C.DESCRIPCION AS DESCRIPCION ,   A.COD_NODO_ASOCIADO AS COD_CENTRAL ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ,   D.FEC_HOR_INI_TS AS FEC_HOR_INI ,   D.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   B.IND_AGRUPACION AS IND_AGRUPACION ,   B.COD_NODO_ASOCIADO AS COD_GRUPO ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,    ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO ,   TRUNC ( D.POT_DISPONIBLE "
            + ", (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE ,   TRUNC ( D.POT_NOMINAL , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL ,   TRUNC ( D.ENE_INDISPONIBLE, (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE,   TRUNC ( D.POT_INDISPONIBLE" +
            " , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_INDISPONIBLE,   D.NUM_ORDEN AS NUM_ORDEN,   A.IND_MODIFICABLE AS IND_MODIFICABLE ,   A.OPTIMIST_LOCK AS OPTIMIST_LOCK ,   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR ,   A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR,   D.ID_DEGE_TRAMOS,   D.ID_TERNA,   D.ID_DEGE_TRAMOS_REPOS,   " +
            "CENBDT_TRASLATE_VIEWID('M2C', 'DES', D.TIPO_INSPECCION, 'LAN_i18N') AS TIPO_INSPECCION, " +
            "  D.TIPO_INSPECCION AS COD_TIPO_INSPECCION, " +
            "  NVL(D.ACUM, 0) AS ACUM, " +
            "  D.VAPOR,   " +
            "A.CARGAR_CENTRAL " +
            "  FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_DETALLE B ,   CENBDT_V_USUARIOS C ,   CENOPE_DEGE_TRAMOS D   WHERE   D.ID_DEGE_DESCARGO = ?   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   AND A.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO   AND B.ID_DEGE_DETALLE = D.ID_DEGE_DETALLE   AND A.COD_USU_SOLICITUD = C.CODIGO   ORDER BY D.NUM_ORDEN,D.ID_DEGE_TRAMOS";
        // Query 5 returns one row per tramo of the descargo, ordered by NUM_ORDEN and then
        // ID_DEGE_TRAMOS. Power and energy values are truncated to the decimal count stored under
        // OPE_RELA_NUM_DEC_POT_INGE_DEGE.
        sQueryToken5 = replaceLanguage(sQueryToken5, "LAN_i18N",
                                       this.strLanguageUser);
        this.psDetalleTramos = this.conndbcenope.prepareStatement(sQueryToken5,
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psDetalleTramos.setMaxRows(0);
        //Query CENOPE_QRY_DEGE_HIST_INFORMADOS
        String sQueryToken6 = "SELECT E.ID_EMAIL_REMITENTE AS ID_REMITENTE,   \t (SELECT C.NOMBRE_USUARIO FROM CENBDT_CORREO_ELECTRONICO C WHERE C.ID_CORREO_ELECTRONICO = E.ID_EMAIL_REMITENTE) AS DESC_REMITENTE,   \t I.FEC_HOR_ACT AS FECHA_HORA,   \t I.ID_EMAIL_RECEPTOR AS ID_RECEPTOR,    \t (SELECT C.NOMBRE_USUARIO FROM CENBDT_CORREO_ELECTRONICO C WHERE C.ID_CORREO_ELECTRONICO = I.ID_EMAIL_RECEPTOR) AS DESC_RECEPTOR   \t \t FROM CENOPE_DEGE_ENVIO_INFORME E, CENOPE_DEGE_INFORMADOS I   \t \t\t WHERE E.ID_DEGE_DESCARGO =?   \t\t\t " +
            "AND I.ID_DEGE_ENVIO_INFORME = E.ID_DEGE_ENVIO_INFORME";
        // Query 6 contains no LAN_i18N token, so this call returns the text unchanged. The query
        // has no ORDER BY, so row order is left to the database.
        sQueryToken6 = replaceLanguage(sQueryToken6, "LAN_i18N",
                                       this.strLanguageUser);
        this.psHistInformados = this.conndbcenope.prepareStatement(sQueryToken6,
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psHistInformados.setMaxRows(0);
    }

    /**
	 * Replaces one Token in the sentence by another given value
	 * @param String aInput 
	 * @param aOldPattern to substitute
	 * @param aNewPattern to replace the aOldPattern
	 * @return String with the replaced Query 
	 */
    public static String replaceLanguage(String aInput, String aOldPattern,
                                         String aNewPattern) {
        // An empty pattern would match at every index without advancing startIdx, so the input is
        // returned as it is.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // The scan runs left to right, and startIdx jumps past each match in aInput, so
        // replacements never overlap and inserted text is never scanned again. For example, "x
        // LAN_i18N y LAN_i18N" with "ES" gives "x ES y ES".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        // Appends the tail after the last match, or the whole input when nothing matched.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Leaves an externally set connection untouched and reuses a pooled connection already held;
     * otherwise it asks the pool for a dbcenope connection. Any exception becomes a message in
     * strError and a false result instead of propagating.
     */
    private boolean openConnections() {
        boolean bOk = true;
        // Resetting here discards earlier text, so the message has to be read right after a false
        // return, as prepare does.
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                // A null field means no connection is held yet. A non-null one is kept only until
                // closeConnections hands it back.
                if (this.conndbcenope == null) this.conndbcenope =
                        this.refPool.getConnection("dbcenope",
                                                   "CENOPE_MET_DEGE_DETALLE_NEW");
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() +
                                "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Returns the pooled connection and clears the field even if freeConnection throws, so the
     * same connection is never handed back twice. An external connection is neither freed nor
     * cleared.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        // This overwrites strError, which is why closeStatements saves its own text first.
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null) this.refPool.freeConnection("dbcenope",
                        "CENOPE_MET_DEGE_DETALLE_NEW",
                        this.conndbcenope);
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() +
                                "\r\n";
                bOk = false;
            }
            this.conndbcenope = null;
        }
        return bOk;
    }

    /**
     *	Queries execution
     *  @return true if execution is ok
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // Binds and runs the seven statements in slot order, and stores each ResultSet beside its
        // query name. When a step fails, the ResultSets opened so far stay attached to their
        // statements until the next closeStatements.
        boolean bOk = true;
        try {
            Vector vResultSetAux = new Vector(7);
            Vector vResultSetQuery;
            Vector vQueryArgument;
            vQueryArgument = (Vector)this.vArguments.get(0);
            // Block 0 must hold exactly one String, which is bound to all three placeholders of
            // query 0.
            if (vQueryArgument.size() != 1) { //CENOPE_QRY_DEGE_DETALLE
                throw new GcqsQuerySystemException(1L,

                                                   "Invalid number of arguments");
            }
            // The String is parsed as a Double and truncated toward zero: "12345" binds 12345 and
            // "12.9" binds 12. Non-numeric text throws NumberFormatException and a non-String
            // element throws ClassCastException, and the last catch reports both with code -2.
            this.psDetalle.setLong(1,
                                   (new Double((String)vQueryArgument.get(0))).longValue());
            this.psDetalle.setLong(2,
                                   (new Double((String)vQueryArgument.get(0))).longValue());
            this.psDetalle.setLong(3,
                                   (new Double((String)vQueryArgument.get(0))).longValue());
            // Each slot is a two-element Vector, with the query name at index 0 and the ResultSet
            // at index 1, the layout getResultSet relies on.
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEGE_DETALLE");
            vResultSetQuery.add(1, this.psDetalle.executeQuery());
            // add at an index works here only because slots are filled strictly in order, since
            // Vector rejects an index greater than its current size.
            vResultSetAux.add(0, vResultSetQuery);
            vQueryArgument = (Vector)this.vArguments.get(1);
            // Block 1 holds one value, which is bound to both placeholders of query 1.
            if (vQueryArgument.size() != 1) { //CENOPE_QRY_DEGE_HISTEST
                throw new GcqsQuerySystemException(1L,

                                                   "Invalid number of arguments");
            }
            this.psHistEst.setLong(1,
                                   (new Double((String)vQueryArgument.get(0))).longValue());
            this.psHistEst.setLong(2,
                                   (new Double((String)vQueryArgument.get(0))).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEGE_HISTEST");
            vResultSetQuery.add(1, this.psHistEst.executeQuery());
            vResultSetAux.add(1, vResultSetQuery);
            vQueryArgument = (Vector)this.vArguments.get(2);
            if (vQueryArgument.size() != 1) { //CENOPE_QRY_DEGE_HISTCAM
                throw new GcqsQuerySystemException(1L,

                                                   "Invalid number of arguments");
            }
            this.psHistCam.setLong(1,
                                   (new Double((String)vQueryArgument.get(0))).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEGE_HISTCAM");
            vResultSetQuery.add(1, this.psHistCam.executeQuery());
            vResultSetAux.add(2, vResultSetQuery);
            vQueryArgument = (Vector)this.vArguments.get(3);
            if (vQueryArgument.size() != 1) { //CENOPE_QRY_DEGE_HISTCOM
                throw new GcqsQuerySystemException(1L,

                                                   "Invalid number of arguments");
            }
            this.psHistCom.setLong(1,
                                   (new Double((String)vQueryArgument.get(0))).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEGE_HISTCOM");
            vResultSetQuery.add(1, this.psHistCom.executeQuery());
            vResultSetAux.add(3, vResultSetQuery);
            vQueryArgument = (Vector)this.vArguments.get(4);
            // Only block 4 takes three values, one per UNION branch of query 4, bound in order.
            // Unlike the repeated single id of queries 0 and 1, these values may differ.
            if (vQueryArgument.size() != 3) { //CENOPE_QRY_DEGE_COMENTARIO_DETALLE
                throw new GcqsQuerySystemException(1L,

                                                   "Invalid number of arguments");
            }
            this.psComentarioDetalle.setLong(1,
                                             (new Double((String)vQueryArgument.get(0))).longValue());
            this.psComentarioDetalle.setLong(2,
                                             (new Double((String)vQueryArgument.get(1))).longValue());
            this.psComentarioDetalle.setLong(3,
                                             (new Double((String)vQueryArgument.get(2))).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEGE_COMENTARIO_DETALLE");
            vResultSetQuery.add(1, this.psComentarioDetalle.executeQuery());
            vResultSetAux.add(4, vResultSetQuery);
            vQueryArgument = (Vector)this.vArguments.get(5);
            if (vQueryArgument.size() != 1) { //CENOPE_QRY_DEGE_DETALLE_TRAMOS
                throw new GcqsQuerySystemException(1L,

                                                   "Invalid number of arguments");
            }
            this.psDetalleTramos.setLong(1,
                                         (new Double((String)vQueryArgument.get(0))).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEGE_DETALLE_TRAMOS");
            vResultSetQuery.add(1, this.psDetalleTramos.executeQuery());
            vResultSetAux.add(5, vResultSetQuery);
            vQueryArgument = (Vector)this.vArguments.get(6);
            // Every block other than block 4 must hold exactly one element; block 6 feeds the
            // single placeholder of query 6.
            if (vQueryArgument.size() != 1) { //CENOPE_QRY_DEGE_HIST_INFORMADOS
                throw new GcqsQuerySystemException(1L,

                                                   "Invalid number of arguments");
            }
            this.psHistInformados.setLong(1,
                                          (new Double((String)vQueryArgument.get(0))).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEGE_HIST_INFORMADOS");
            vResultSetQuery.add(1, this.psHistInformados.executeQuery());
            vResultSetAux.add(6, vResultSetQuery);
            // The new vector is published last, so vResultSet is replaced only after all seven
            // queries succeed. On any failure it keeps its previous value.
            this.vResultSet = vResultSetAux;
        } catch (java.sql.SQLException sqlex) {
            // Database errors get code -1, the size checks keep their code 1, and any other
            // exception, such as a bad number format, gets code -2.
            throw new GcqsQuerySystemException(-1L,
                                               sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.lang.Exception ex) {
            throw new GcqsQuerySystemException(-2L,
                                               ex.toString());
        }
        // Always true when this line is reached.
        return bOk;
    }
}
