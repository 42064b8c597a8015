/*
 * Loads the data for one descargo request through three read-only SQL queries: its detail rows
 * with group, plant and translated descriptions, its latest comments per state, and its general
 * header. A caller either supplies a connection with setConnection or lets prepare borrow one from
 * the shared Pool under the "dbcenope" alias, and closeConnections hands back only a borrowed
 * connection. Each execute closes the previous statements, prepares the three statements with the
 * user's language put into the SQL text, binds them from three argument blocks and stores each
 * ResultSet with its query name. getResultSet then returns a result by that name until the next
 * execute or closeStatements closes the statements, which under JDBC also closes their result
 * sets.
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

public class CENOPE_MET_DEGE_INF_GENERAL_UOG implements IExecutorMethod {

    /**
     * Collects "Msg=..." lines from the latest statement cleanup, borrow or return;
     * openConnections, closeConnections and closeStatements each reset it to empty on entry.
     */
    private String strError;
    private String strMethodName;
    /**
     * Three argument blocks, one per query in the order detail, comment, general; each block is a
     * Vector of numeric strings.
     */
    private Vector vArguments;
    /**
     * Holds three two-element Vectors in query order, each with the query name at index 0 and its
     * open ResultSet at index 1; it stays null until an execute succeeds.
     */
    private Vector vResultSet;
    /**
     * True once setConnection has installed a caller's connection; from then on the pool is
     * neither asked for a connection nor given this one back.
     */
    private boolean bSetConnection;

    private String strLanguageUser;

    /**
     * The three statements are created together by prepare and closed together by closeStatements,
     * and each is null between those calls.
     */
    private PreparedStatement psDetalle;

    private PreparedStatement psComentario;

    private PreparedStatement psInfGeneral;

    private Pool refPool;
    /**
     * Either the caller's connection or one borrowed from the pool; closeConnections sets it to
     * null only when it was borrowed.
     */
    private Connection conndbcenope;

    public CENOPE_MET_DEGE_INF_GENERAL_UOG() {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        strLanguageUser = null;
        psDetalle = null;
        psComentario = null;
        psInfGeneral = null;
        refPool = Pool.getInstance();
        conndbcenope = null;
    }

    /**
     * Stores the method name, argument blocks and language for a later execute(); the user,
     * profile and country values are not kept.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // Each single quote is doubled because the value is spliced inside the quoted 'LAN_i18N'
        // literals of the SQL text, where a lone quote would end the literal.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored. Any connection this object borrowed is first returned to the
     * pool, while bSetConnection is still false, so the borrowed one is not left out of the pool
     * when replaced.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports a limit of 0 for each of three positions, one per query; this matches the
     * setMaxRows(0) calls in prepare, where 0 means no row limit under JDBC.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(3);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Maps each of the three query names to its slot in vResultSet, which the order in
     * executeQuerys fixes; any other name raises NameNotFoundException with code 13. A successful
     * execute must come first.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        if (strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_UOG"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

        if (strQueryName.equals("CENOPE_QRY_DEGE_COMENTARIO_DETALLE"))
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);

        if (strQueryName.equals("CENOPE_QRY_DEGE_INF_GENERAL")) {
            return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    /**
     * Runs with the argument blocks from init and a forward-only cursor.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * nBrowseMode becomes the result-set type of all three statements. Closing first also returns
     * a pooled connection, which prepare then borrows again; a SQLException from either step is
     * wrapped with code -1, while query-system errors pass through unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same flow, but it first replaces the method name and argument blocks kept from init, so
     * later execute calls with no arguments reuse these blocks.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes each statement in its own try so that one failure does not stop the others from
     * closing; every failure adds its message, vendor code and SQLState to strError, and the field
     * is set to null either way.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (psDetalle != null)
                psDetalle.close();
        } catch (SQLException sqlex) {
            strError = (new StringBuilder(String.valueOf(strError))).append("Msg=").append(sqlex.getMessage())
                    .append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState())
                    .append("\r\n").toString();
            bError = true;
        }
        psDetalle = null;
        try {
            if (psComentario != null)
                psComentario.close();
        } catch (SQLException sqlex) {
            strError = (new StringBuilder(String.valueOf(strError))).append("Msg=").append(sqlex.getMessage())
                    .append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState())
                    .append("\r\n").toString();
            bError = true;
        }
        psComentario = null;
        try {
            if (psInfGeneral != null)
                psInfGeneral.close();
        } catch (SQLException sqlex) {
            strError = (new StringBuilder(String.valueOf(strError))).append("Msg=").append(sqlex.getMessage())
                    .append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState())
                    .append("\r\n").toString();
            bError = true;
        }
        psInfGeneral = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }

    /**
     * The block count is checked before a connection is taken, so a wrong argument shape fails
     * with code 6 without touching the pool. A failed borrow surfaces as a SQLException carrying
     * the pool's message.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        if (vArguments.size() != 3)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if (!openConnections())
            throw new SQLException(strError);
        // Joins the descargo header A to its detail rows B, keeping rows whose comment F is the
        // newest one recorded for the current state in G; user C, motive D and cause H are outer
        // joins. GRUPOS walks the element tree down from every 'ARE' element when placeholder 4
        // equals OPE_ID_NODO_DESPACHO, or from the element in placeholder 5 when placeholder 6
        // differs, stopping below level OPE_MAX_NIVEL_ELEM_GRUPO. When placeholder 8 is 0 the
        // group filter is off, and UNIQUE folds the copies that GRUPOS then adds to each detail
        // row.
        String sQueryDetalle = "SELECT UNIQUE                 A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,               B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ,               B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU ,               A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,               A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO ,                ( SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO,'LAN_i18N') FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO ,               A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD ,               DECODE(C.DESCRIPCION, NULL,                (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), C.DESCRIPCION) AS DESCRIPCION ,               A.COD_NODO_ASOCIADO AS COD_CENTRAL ,                ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ,               A.FEC_HOR_INI_TS AS FEC_HOR_INI ,               A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,               A.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT ,               A.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT ,               A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV ,               A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV ,               DECODE ( A.FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS ,               DECODE ( A.FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS ,               A.COD_REPOS AS COD_REPOS ,                CENBDT_TRASLATE_VIEWID('O00', 'DES', A.cod_repos, 'LAN_i18N') AS DES_CORT_REPOSICIONES,               A.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG ,               A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO_TIPOGR ,               D.COD_MOTIVOS AS COD_MOTIVOS ,                CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS DES_CORT_MOTIVOS,               B.IND_AGRUPACION AS IND_AGRUPACION ,               B.COD_NODO_ASOCIADO AS COD_GRUPO ,                ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,                ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO ,               TRUNC ( B.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE ,               TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL ,               A.IND_MODIFICABLE AS IND_MODIFICABLE ,               A.OPTIMIST_LOCK AS OPTIMIST_LOCK ,               B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR ,               D.COD_TIPO_GRUPO AS COD_TIPO_GRUPO ,               A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR ,               F.DES_COMENTARIO,               A.ID_CAUSA,                CENBDT_TRASLATE_TEXT (H.DESCRIPCION,'LAN_i18N') AS DES_CAUSA,                CENBDT_TRASLATE_TEXT (H.CODIGO,'LAN_i18N') AS COD_CAUSA,               A.COD_MOTIVACION,               NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL),                (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)) AS DES_MOTIVACION,               (SELECT                COUNT(ID_DEGE_DESCARGO)                FROM CENOPE_DEGE_DETALLE                WHERE ID_DEGE_DESCARGO = ?               ) AS NUM_GRUPOS,               A.DIFERIDO,               DECODE((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM WHERE DEGE_CDM.ID_DEGE_CDM = ? ), 0, 0, 1) AS DEGE_CDM,               H.CDM AS CDM_CAU,               A.NOTA_EJERCICIO AS NOTA,               A.FEC_NOTA_TS AS FEC_NOTA,               A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,               CENBDT_TRASLATE_VIEWID('O9I', 'DES', A.COD_CLASE_TRAB, 'LAN_i18N') AS COD_CLASE_TRAB,               CENBDT_TRASLATE_VIEWID('O9J', 'DES', A.COD_TIPO_TRAB, 'LAN_i18N') AS COD_TIPO_TRAB,               CENBDT_TRASLATE_VIEWID ('TAC','DES',A.RECURSO_EXT,'LAN_i18N') AS RECURSO_EXT,               A.ACUERDO_PLANIFICACION,               DECODE((SELECT COUNT(*) FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_APUNTE_AUX = A.ID_DEGE_DESCARGO AND AP.COD_TIPO_APUNTE =                (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_tipo_apunte_DG')), 0,0,1) AS RELA,               A.CONSECUENCIA,               A.DURACION,               A.PREAVISO,               A.CONDICION_ESP,               A.CONDICION_PREV,               A.CONDICION_FIN,               A.AFECTA_COMENT,               A.NEC_GESTIONABLE,               A.NEC_DIURNOS,               A.NEC_LABORABLE,               A.AFECTA_GRUPOS,               DECODE((SELECT COUNT(ID_DEGE_REL_ESTA_DESC)                FROM CENOPE_DEGE_REL_EST_DESC                WHERE ID_DEGE_DESCARGO = ?                AND ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_RejectedWA')), 0, '0', '1') AS STATE_RECH_C_ALT,               A.EQUIPO_PRINCIPAL AS COD_EQUIPO,               (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL ) AS DES_EQUIPO,               A.COD_NATURALEZA,               A.COD_TIPO_INTERVENCION,               A.COD_CARACTERIZACION,               NVL(A.ONS, 0) AS ONS,               A.CARGAR_CENTRAL,               (SELECT ID_SECUENCIAL_ELEMENTOS               FROM CENBDE_ELEMENTOS               WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')                AND ROWNUM = 1               START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO               CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL,               (SELECT NOM_FUNCIONAL               FROM CENBDE_ELEMENTOS               WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')                AND ROWNUM = 1               START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO               CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL,               A.COD_REPOS_EMERG,               H.FALLO,               A.RESPONSABLE,               A.TELEFONO,               A.RELEVANTE,               NVL(H.TIPO, '') AS TIPO_CAUSA,               (SELECT EST.IND_VERTIDO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = A.ID_DEGE_ESTADO) AS IND_VERTIDO,               trunc((SELECT SUM(ENE_INDISPONIBLE)                FROM CENOPE_DEGE_TRAMOS                WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 3) AS ENE_INDISP,               CENBDT_TRASLATE_VIEWID('O8F', 'DES', H.TIPO , 'LAN_i18N') AS DES_TIPO_CAUSA,               A.NEOMANTE,               A.COD_INTERNO,               A.COD_CLASIFICACION_XM,               CENBDT_TRASLATE_VIEWID('OE5', 'DES_LARGA', A.COD_CLASIFICACION_XM , 'LAN_i18N') AS DES_CLASIFICACION_XM        FROM                CENOPE_DEGE_DESCARGOS A ,                CENOPE_DEGE_DETALLE B ,                CENBDT_V_USUARIOS C ,                CENOPE_INGE_REL_MOTIVO_TIPOGR D ,                CENOPE_DEGE_COMENTARIOS F ,                CENOPE_DEGE_REL_EST_DESC G,                CENOPE_COMUN_CAUSA H,               (SELECT ID_SECUENCIAL_ELEMENTOS                FROM CENBDE_ELEMENTOS                WHERE NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')                START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? =                (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO')                UNION                SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <>                (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO')                )                CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE               ) GRUPOS               WHERE                A.ID_DEGE_DESCARGO = ?               AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO               AND A.COD_USU_SOLICITUD = C.CODIGO( + )               AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + )               AND A.ID_DEGE_DESCARGO = F.ID_DEGE_DESCARGO               AND F.ID_DEGE_COMENTARIO = ( SELECT MAX (ID_DEGE_COMENTARIO) FROM CENOPE_DEGE_REL_EST_DESC H WHERE H.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND H.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO AND H.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO)               AND A.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO               AND A.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO               AND f.id_dege_comentario = g.id_dege_comentario               AND A.ID_CAUSA = H.ID_CAUSA ( + )               AND ( 0 = ? OR B.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )               ORDER BY B.ID_DEGE_DETALLE";
        // Every LAN_i18N token sits inside a quoted literal and becomes the user's language; for
        // example 'LAN_i18N' with language es becomes 'ES'.
        sQueryDetalle = replaceLanguage(sQueryDetalle, "LAN_i18N", strLanguageUser);
        psDetalle = conndbcenope.prepareStatement(sQueryDetalle, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // A max-rows value of 0 means no limit, so every matching row is returned.
        psDetalle.setMaxRows(0);
        // Unions three branches for one descargo. The first applies only when its current state is
        // 1 and takes the comment with the latest FEC_HOR_COMENTARIO_TS. The other two cover state
        // 2 or the OPE_dege_state_DRAFT state, and state 4, each taking the comment of the latest
        // move into that state. Each branch has its own placeholder, and UNION also drops
        // duplicate rows.
        String sQueryComentario = "SELECT                   A.ID_DEGE_ESTADO ,                 CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO ,                 B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,                 B.DES_COMENTARIO AS DES_COMENTARIO                 FROM                 CENOPE_DEGE_DESCARGOS A ,                 CENOPE_DEGE_COMENTARIOS B ,                 CENOPE_DEGE_ESTADOS_GEN C                 WHERE                 A.ID_DEGE_DESCARGO = ?                 AND A.ID_DEGE_ESTADO = 1                 AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO                 AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO                 AND B.FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( FEC_HOR_COMENTARIO_TS )    								 FROM CENOPE_DEGE_COMENTARIOS D    								 WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO )               UNION               SELECT               B.ID_DEGE_ESTADO ,                 CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO ,                 A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,                 A.DES_COMENTARIO AS DES_COMENTARIO                 FROM                 CENOPE_DEGE_COMENTARIOS A ,                 CENOPE_DEGE_REL_EST_DESC B ,                 CENOPE_DEGE_ESTADOS_GEN C                 WHERE                 A.ID_DEGE_DESCARGO = ?                 AND (B.ID_DEGE_ESTADO = 2 OR B.ID_DEGE_ESTADO =                 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_dege_state_DRAFT'))                 AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO                 AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO                 AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO                 AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS )    							 	FROM CENOPE_DEGE_REL_EST_DESC D    							 	WHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO      								AND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )               UNION               SELECT                 B.ID_DEGE_ESTADO ,                 CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO ,                 A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,                 A.DES_COMENTARIO AS DES_COMENTARIO                 FROM CENOPE_DEGE_COMENTARIOS A ,                 CENOPE_DEGE_REL_EST_DESC B ,                 CENOPE_DEGE_ESTADOS_GEN C                 WHERE                 A.ID_DEGE_DESCARGO = ?                 AND B.ID_DEGE_ESTADO = 4                 AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO                 AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO                 AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO                 AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS )    							 	FROM CENOPE_DEGE_REL_EST_DESC D    							 	WHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO    								AND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )";
        sQueryComentario = replaceLanguage(sQueryComentario, "LAN_i18N", strLanguageUser);
        psComentario = conndbcenope.prepareStatement(sQueryComentario, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psComentario.setMaxRows(0);
        // Reads the header of one descargo and the comment tied to the latest move into its
        // current state; the user, motive and cause lookups are outer joins, so a missing row
        // there leaves nulls instead of dropping the header.
        String sQueryInfGeneral = "SELECT A.ID_DEGE_DESCARGO ,   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEGE_ESTADO ,   A.COD_USU_SOLICITUD ,   E.DESCRIPCION ,   A.COD_NODO_ASOCIADO AS COD_CENTRAL ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ,   FEC_HOR_INI_TS AS FEC_HOR_INI ,   FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT ,   FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT ,   FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV ,   FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV ,   DECODE ( FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS ,   DECODE ( FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS ,   COD_REPOS ,   NUM_MIN_REP_EMERG ,   A.ID_INGE_REL_MOTIVO_TIPOGR ,   G.COD_MOTIVOS ,   (CENBDT_TRASLATE_VIEWID('O1I', 'DES', G.COD_MOTIVOS, 'LAN_i18N')) AS DES_CORT_MOTIVOS ,   IND_MODIFICABLE ,   A.OPTIMIST_LOCK ,   G.COD_TIPO_GRUPO ,   A.DES_TRABAJO_A_REALIZAR ,   B.DES_COMENTARIO AS DES_COMENTARIO ,   B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO, A.ID_CAUSA, CENBDT_TRASLATE_TEXT (J.DESCRIPCION,'LAN_i18N') AS DES_CAUSA,   A.COD_MOTIVACION AS COD_MOTIVACION, A.DIFERIDO, A.ORIGEN AS ORIGEN,  A.NOTA_EJERCICIO AS NOTA, A.FEC_NOTA_TS AS FEC_NOTA, A.COD_CLASE_TRAB, A.COD_TIPO_TRAB, A.RECURSO_EXT, A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA, A.cod_naturaleza, A.cod_tipo_intervencion, A.cod_caracterizacion, A.COD_REPOS_EMERG FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_COMENTARIOS B ,   CENOPE_DEGE_REL_EST_DESC C ,   CENBDT_V_USUARIOS E ,   CENOPE_INGE_REL_MOTIVO_TIPOGR G ,   CENBDT_V_DEGE_INGE_MOTIVOS H, CENOPE_COMUN_CAUSA J  WHERE   A.ID_DEGE_DESCARGO = ?   AND A.COD_USU_SOLICITUD = E.CODIGO (+)     AND A.ID_INGE_REL_MOTIVO_TIPOGR = G.ID_INGE_REL_MOTIVO_TIPOGR ( + )   AND G.COD_MOTIVOS = H.COD_MOTIVOS ( + )   AND A.ID_DEGE_DESCARGO = C.ID_DEGE_DESCARGO   AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND B.ID_DEGE_COMENTARIO = C.ID_DEGE_COMENTARIO   AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO   AND C.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) FROM CENOPE_DEGE_REL_EST_DESC D WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND D.ID_DEGE_ESTADO = A.ID_DEGE_ESTADO)  AND A.ID_CAUSA = J.ID_CAUSA ( + )";
        sQueryInfGeneral = replaceLanguage(sQueryInfGeneral, "LAN_i18N", strLanguageUser);
        psInfGeneral = conndbcenope.prepareStatement(sQueryInfGeneral, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psInfGeneral.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping match, scanning left to right. An empty pattern returns the
     * input unchanged, since indexOf of an empty string matches at every position and the loop
     * would never end.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if (aOldPattern.equals(""))
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // For "x LAN_i18N y LAN_i18N" the matches are at 2 and 13; the text before each match is
        // copied and then the new pattern, so startIdx moves to 10 and then to 21, the length,
        // leaving an empty tail.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Borrows only when no caller connection is set and none is held yet, so repeated calls keep
     * one connection. Any pool exception becomes a false return, with its message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_INF_GENERAL_UOG");
            } catch (Exception excp) {
                strError = (new StringBuilder(String.valueOf(strError))).append("Msg=").append(excp.getMessage())
                        .append("\r\n").toString();
                bOk = false;
            }
        return bOk;
    }

    /**
     * A caller-supplied connection is left open and kept; only a borrowed one goes back to the
     * pool.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_INF_GENERAL_UOG", conndbcenope);
            } catch (Exception excp) {
                strError = (new StringBuilder(String.valueOf(strError))).append("Msg=").append(excp.getMessage())
                        .append("\r\n").toString();
                bOk = false;
            }
            // Set to null even when the return failed, so the next openConnections borrows a fresh
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Binds and runs the three statements in the order of their slots in vResultSet. Each argument
     * string is parsed as a double and truncated to long, so "42.9" binds 42; a non-numeric string
     * raises NumberFormatException, reported as code -2. A block of the wrong size fails with code
     * 1.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(3);
            Vector vQueryArgumentDetalle = (Vector) vArguments.get(0);
            if (vQueryArgumentDetalle.size() != 3)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Block 0 holds an element id, a descargo id and a group-filter flag. The descargo id
            // feeds placeholders 1 to 3 and 7, the element id feeds placeholders 4 to 6 in the
            // GRUPOS subquery, and the flag feeds placeholder 8.
            psDetalle.setLong(1, (new Double((String) vQueryArgumentDetalle.get(1))).longValue());
            psDetalle.setLong(2, (new Double((String) vQueryArgumentDetalle.get(1))).longValue());
            psDetalle.setLong(3, (new Double((String) vQueryArgumentDetalle.get(1))).longValue());
            psDetalle.setLong(4, (new Double((String) vQueryArgumentDetalle.get(0))).longValue());
            psDetalle.setLong(5, (new Double((String) vQueryArgumentDetalle.get(0))).longValue());
            psDetalle.setLong(6, (new Double((String) vQueryArgumentDetalle.get(0))).longValue());
            psDetalle.setLong(7, (new Double((String) vQueryArgumentDetalle.get(1))).longValue());
            // With flag 0 the condition "0 = ?" is true and every detail row passes; any other
            // value, for example 1, keeps only rows whose COD_NODO_ASOCIADO is in GRUPOS.
            psDetalle.setLong(8, (new Double((String) vQueryArgumentDetalle.get(2))).longValue());
            Vector vResultSetDetalle = new Vector(2);
            vResultSetDetalle.add(0, "CENOPE_QRY_DEGE_DETALLE_UOG");
            // This query runs before the next statement is bound, so all three ResultSets stay
            // open on the same connection at once.
            vResultSetDetalle.add(1, psDetalle.executeQuery());
            vResultSetAux.add(0, vResultSetDetalle);
            Vector vQueryArgumentComentario = (Vector) vArguments.get(1);
            if (vQueryArgumentComentario.size() != 3)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Each of the three UNION branches filters on a descargo id, bound from the three
            // values of block 1 in order.
            psComentario.setLong(1, (new Double((String) vQueryArgumentComentario.get(0))).longValue());
            psComentario.setLong(2, (new Double((String) vQueryArgumentComentario.get(1))).longValue());
            psComentario.setLong(3, (new Double((String) vQueryArgumentComentario.get(2))).longValue());
            Vector vResultSetComentario = new Vector(2);
            vResultSetComentario.add(0, "CENOPE_QRY_DEGE_COMENTARIO_DETALLE");
            vResultSetComentario.add(1, psComentario.executeQuery());
            vResultSetAux.add(1, vResultSetComentario);
            Vector vQueryArgumentInfGeneral = (Vector) vArguments.get(2);
            if (vQueryArgumentInfGeneral.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Block 2 holds the single descargo id of the header query.
            psInfGeneral.setLong(1, (new Double((String) vQueryArgumentInfGeneral.get(0))).longValue());
            Vector vResultSetInfGeneral = new Vector(2);
            vResultSetInfGeneral.add(0, "CENOPE_QRY_DEGE_INF_GENERAL");
            vResultSetInfGeneral.add(1, psInfGeneral.executeQuery());
            vResultSetAux.add(2, vResultSetInfGeneral);
            // vResultSet is replaced only after all three queries have run, so a failure partway
            // leaves the field as it was.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
