/*
 * Runs seven read-only SQL queries over a pooled or caller-supplied JDBC connection and returns
 * their open result sets by query name. One query looks up column metadata by table and column
 * name; the other six read one incidence with its comments, detail groups and time sections. init
 * stores the method name, language and argument blocks. Each execute closes the previous
 * statements, then prepare opens a connection and prepares all seven statements with the user
 * language spliced into the SQL, and executeQuerys binds and runs them, storing name/result-set
 * pairs in vResultSet in a fixed order that getResultSet indexes into. JDBC closes a statement's
 * result set along with it, so results must be read before the next execute or closeStatements.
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

public class CENOPE_MET_INGE_DETALLE_INCIDENCIA implements IExecutorMethod {

    /**
     * Collects driver and pool error messages. openConnections and closeConnections reset it to
     * empty on entry, and closeStatements joins its own text with theirs before throwing it as a
     * SQLException message.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Seven argument blocks, each a Vector; block i feeds the query whose result lands at index i
     * of vResultSet. Block 0 holds two strings and blocks 1 to 6 one numeric string each.
     */
    private Vector vArguments = null;
    /**
     * After a successful run, seven two-element Vectors, each with the query name at index 0 and
     * its ResultSet at index 1. It stays null until the first run succeeds and is replaced only
     * after all seven queries have executed.
     */
    private Vector vResultSet = null;
    /**
     * True once a caller has handed in a connection; from then on openConnections and
     * closeConnections leave the pool alone, and nothing in this class sets it back to false.
     */
    private boolean bSetConnection = false;
    /**
     * Upper-cased with each single quote doubled, because it replaces LAN_i18N inside quoted SQL
     * literals and a lone quote would end the literal. Example: o'x becomes O''X.
     */
    private String strLanguageUser = null;

    /**
     * One statement per query, all prepared in prepare and closed and nulled in closeStatements;
     * closing one also closes the result set it produced.
     */
    private PreparedStatement psColumns = null;
    private PreparedStatement psIncidencia = null;
    private PreparedStatement psComentDet = null;
    private PreparedStatement psIncidenciaGr = null;
    private PreparedStatement psIncidenciaTr = null;
    private PreparedStatement psWithoutAnnulledIndisp = null;
    private PreparedStatement psSinIndispAnulAceptRee = null;

    private Pool refPool = Pool.getInstance();
    /**
     * Either a pool connection owned by this object or one supplied through setConnection, which
     * stays with the caller.
     */
    private Connection conndbcenope = null;

    /**
     * Only the method name, language and argument blocks are kept; the user, profile and country
     * values are not stored. strLanguage must not be null, or toUpperCase throws. execute() and
     * execute(int) run on the vArguments set here, and every execute overload uses the language
     * set here; without init, strLanguageUser is null and StringBuffer.append writes the word null
     * into the SQL.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    /**
     * closeConnections runs while bSetConnection is still false, so a pool connection held from an
     * earlier run goes back to the pool before the field is overwritten. A null argument changes
     * nothing, and statements still open on the old connection are not closed here.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Seven Integer zeros, one per query slot in the order of vResultSet. Each statement also gets
     * setMaxRows(0), which in JDBC means no row limit.
     */
    public Vector getMaxNumberOfRecords() {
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
     * Maps a query name to its slot 0 to 6 and returns element 1 of that slot's pair. Before any
     * run succeeds vResultSet is null and the lookup throws NullPointerException rather than
     * NameNotFoundException; a null name throws the same. Unknown names give NameNotFoundException
     * with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_COMUN_COLUMN_DB")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } 
        else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA")) {
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        } 
        else if (strQueryName.equals("CENOPE_QRY_INGE_COMENT_DET")) {
            return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
        } 
        else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_GR")) {
            return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
        } 
        else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_TR")) {
            return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
        } 
        else if (strQueryName.equals("CENOPE_QRY_INGE_WITHOUT_ANNULLED_INDISP")) {
            return (ResultSet) ((Vector) vResultSet.get(5)).get(1);
        } 
        else if (strQueryName.equals("CENOPE_QRY_INGE_SIN_INDISP_ANUL_ACEPT_REE")) {
            return (ResultSet) ((Vector) vResultSet.get(6)).get(1);
        } 
        else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    /**
     * Uses TYPE_FORWARD_ONLY, so the result sets can only be read front to back.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements runs first, so a failure closing the previous statements or freeing the
     * previous connection stops this run before anything is prepared. It also returns a pooled
     * connection, so prepare takes one from the pool again on every run. GcqsQuerySystemException
     * passes through unchanged; a SQLException from closing, preparing or binding the seventh
     * query becomes code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The new method name and arguments are stored after the old statements are closed and before
     * prepare, because prepare binds the seventh query from vArguments as it stands then. Errors
     * are mapped as in execute(int).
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
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Returns the field itself, so changes a caller makes to this vector also change what
     * getResultSet returns.
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Each statement is closed in its own try block, so a failure on one does not stop the rest,
     * and each field is nulled whether or not its close succeeded. Example: if psComentDet and
     * psIncidenciaTr both fail, strError holds two lines and the other five are still closed.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (psColumns != null) psColumns.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psColumns = null;

        try {
            if (psIncidencia != null) psIncidencia.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psIncidencia = null;

        try {
            if (psComentDet != null) psComentDet.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psComentDet = null;

        try {
            if (psIncidenciaGr != null) psIncidenciaGr.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psIncidenciaGr = null;

        try {
            if (psIncidenciaTr != null) psIncidenciaTr.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psIncidenciaTr = null;

        try {
            if (psWithoutAnnulledIndisp != null) psWithoutAnnulledIndisp.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psWithoutAnnulledIndisp = null;

        try {
            if (psSinIndispAnulAceptRee != null) psSinIndispAnulAceptRee.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psSinIndispAnulAceptRee = null;


        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError to an empty string, so the statement messages saved
        // above are put back in front of its own message on the next line.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * Checks that exactly seven argument blocks were given (code 6), opens the connection, then
     * prepares the seven statements in result order, running each query through replaceLanguage
     * first. If a step throws, any statements already prepared and the connection stay held until
     * closeStatements runs again.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        if (vArguments.size() != 7) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }


        // With a caller connection this always succeeds, since openConnections then does nothing.
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // Two string placeholders, table name then column name, bound from block 0 in
        // executeQuerys. It contains no LAN_i18N, so replaceLanguage leaves it unchanged, and the
        // OWNER filter sits inside an SQL comment, so it does not apply.
        String sQueryColumns = "SELECT OWNER , TABLE_NAME , COLUMN_NAME , DATA_TYPE , DATA_PRECISION , DATA_SCALE " + "  FROM ALL_TAB_COLUMNS " + "  WHERE /*OWNER = 'CENOPE_ADMINIS' AND */ " + "  TABLE_NAME = ? " + "  AND " + "  COLUMN_NAME = ?"
;

        sQueryColumns = replaceLanguage(sQueryColumns, "LAN_i18N", strLanguageUser);

        psColumns = conndbcenope.prepareStatement(sQueryColumns, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // setMaxRows(0) leaves the row count unlimited; each statement below repeats it.
        psColumns.setMaxRows(0);

        // One row per detail record of the incidence, since DET is filtered on the single
        // placeholder and the incidence columns repeat on each row. The (+) marks are Oracle outer
        // joins, so a missing substitution, note, limitation, motive, cause or function group
        // leaves those columns null, while user, reposition and state must match or the row is
        // dropped. NVL turns missing reposition dates into 1900/01/01 00:00:00 and a missing
        // emergency minute count into -1. DECODE(count, 0, 0, 1) reduces counts to a 0 or 1 flag.
        String sQueryIncidencia = "SELECT " + "  A.ID_INGE_INCIDENCIA , " + "  A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" , " + "  ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" , " + "  A.COD_USU_SOLICITUD , " + "  C.DESCRIPCION AS \"DES_USU_SOLICITUD\" , " + "  A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , " + "  A.ID_INGE_ESTADO , J.DES_ESTADO , " + "  A.ID_INGE_REL_MOTIVO_TIPOGR , " + "  CENBDT_TRASLATE_VIEWID('O1I', 'DES', H.COD_MOTIVOS , 'LAN_i18N') AS DES_CORT_MOTIVOS , " + "  I.COD_MOTIVOS, " + "  A.COD_REPOS , " + "  CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS DES_CORT_REPOSICIONES, " + "  NVL ( A.FEC_HOR_INI_REPOS_TS , TO_DATE ( '1900/01/01 00.00.00' , 'YYYY/MM/DD HH24.MI.SS' ) ) AS FEC_HOR_INI_REPOS , " + "  NVL ( A.FEC_HOR_FIN_REPOS_TS , TO_DATE ( '1900/01/01 00.00.00' , 'YYYY/MM/DD HH24.MI.SS' ) ) AS FEC_HOR_FIN_REPOS , " + "  NVL ( A.NUM_MIN_REP_EMERG , -1 ) AS NUM_MIN_REP_EMERG , " + "  A.FEC_HOR_INI_TS AS FEC_HOR_INI , " + "  A.FEC_HOR_FIN_TS AS FEC_HOR_FIN , " + "  A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV , " + 
                "  A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV , " + "  A.IND_VM_DIARIA , " + "  A.IND_VM_INTRADIARIA , " + "  A.IND_VM_SECUNDARIA , " + "  A.IND_VM_DESVIOS , " + "  A.IND_VM_TERCIARIA , " + "  A.COD_MARGEN_SUST , " + "  CENBDT_TRASLATE_VIEWID('O07', 'DES', A.COD_MARGEN_SUST , 'LAN_i18N') AS DES_CORT_SUSTITUCION , " + "  A.COD_NOTA , " + "  CENBDT_TRASLATE_VIEWID('O08', 'DES', A.COD_NOTA , 'LAN_i18N') AS DES_CORT_NOTA , " + "  A.COD_LIMITACION , " + "  CENBDT_TRASLATE_VIEWID('O06', 'DES', A.COD_LIMITACION , 'LAN_i18N') AS DES_CORT_LIMITACION , " + "  A.DES_TRABAJO_A_REALIZAR , " + "  A.OPTIMIST_LOCK, " + 
                "  A.ID_CAUSA, " + "  CENBDT_TRASLATE_TEXT (K.DESCRIPCION,'LAN_i18N') AS DES_CAUSA, " + "  CENBDT_TRASLATE_TEXT (K.CODIGO,'LAN_i18N') AS COD_CAUSA, " + "  L.COD_MODO_FUNCIONAM , " + "  A.COD_MOTIVACION, " + "  (SELECT DES_LARGA FROM" + "    (SELECT * FROM CENBDT_TABLA WHERE (IDTAB = 'O55' OR IDTAB = 'O56') AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) " + "   WHERE DES = A.COD_MOTIVACION) AS DES_MOTIVACION, " + "  (SELECT TRUNC(SUM(POT_DISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE) AS POT_DISPONIBLE, " + "  A.ORIGEN AS COD_ORIGEN, " + "  (SELECT DESCRIPCION FROM CENBDT_V_OPE_INGE_ORIGEN WHERE CODIGO = A.ORIGEN) AS DES_ORIGEN, " + "  (SELECT CAU.CDM FROM CENOPE_COMUN_CAUSA CAU, CENOPE_DEGE_DESCARGOS DEGE " + "   WHERE DEGE.ID_CAUSA = CAU.ID_CAUSA " + "   AND DEGE.ID_DEGE_DESCARGO = (SELECT DET_DEGE.ID_DEGE_DESCARGO " + "   FROM CENOPE_DEGE_INGE_REL REL, CENOPE_DEGE_DETALLE DET_DEGE " + "   WHERE DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE " + "   AND REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE " + "   AND ROWNUM = 1)) AS CDM, " + "  (SELECT DEGE_CDM.ID_DEGE_CDM " + "   FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE " + "   WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE " + "   AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE " + "   AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_DESCARGO) AS CDM_DEGE, " + "  (SELECT COUNT(*) FROM CENOPE_INGE_REL_INGE REL_INGE " + "   WHERE REL_INGE.ID_INGE_ORIG = A.ID_INGE_INCIDENCIA ) AS INGE_ASOC, " + "  DECODE(NVL((SELECT COUNT(*) " + "   FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE " + "   WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE " + "   AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE " + "   AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_CDM), 0), 0, 0, 1) AS ORIG_DEGE_CDM, " + "  DET.ID_INGE_DETALLE, " + "  DECODE(NVL((SELECT COUNT(REL.ID_DEGE_DETALLE) FROM CENOPE_DEGE_INGE_REL REL, CENOPE_INGE_DETALLE DET " + "   WHERE DET.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA " + "   AND DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE), 0), 0, 0, 1) AS ORIG_DEGE, " + 
                "   A.NOTA_EJERCICIO AS NOTA, " + "  A.FEC_NOTA_TS AS FEC_NOTA, " + "  A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA, " + "  (SELECT DD3.ACUERDO_PLANIFICACION " + "   FROM CENOPE_DEGE_INGE_REL DD1, CENOPE_DEGE_DETALLE DD2, CENOPE_DEGE_DESCARGOS DD3 " + "   WHERE DET.ID_INGE_DETALLE=DD1.ID_INGE_DETALLE " + "   AND DD1.ID_DEGE_DETALLE=DD2.ID_DEGE_DETALLE " + "   AND DD2.ID_DEGE_DESCARGO=DD3.ID_DEGE_DESCARGO) AS ACUERDO_PLANIFICACION, " + "  A.COD_NATURALEZA, " + "  A.COD_TIPO_INTERVENCION, " + "  A.COD_CARACTERIZACION, " + "  DECODE(A.EQUIPO_PRINCIPAL, NULL, '', (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL)) AS EQUIPO, " + "  NVL(A.ONS, 0) AS ONS, " + "  NVL(A.CARGAR_CENTRAL, 0) AS CARGAR_CENTRAL, " + "  A.COD_REPOS_EMERG, " + "  A.EQUIPO_PRINCIPAL AS COD_EQUIPO, " + "  NVL(A.RELEVANTE, 0) AS RELEVANTE, " + "  NVL(K.TIPO, '') AS TIPO_CAUSA, " + " trunc((SELECT SUM(ENE_INDISPONIBLE) " + "   FROM CENOPE_INGE_TRAMOS " + "   WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE), (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS ENE_INDISP, " + "  CENBDT_TRASLATE_VIEWID('O8F', 'DES', K.TIPO , 'LAN_i18N') AS DES_TIPO_CAUSA, " + "  A.IND_INTERRUPCION, A.COD_TIPO_INTERRUPCION, CENBDT_TRASLATE_VIEWID('OE1', 'DES', A.COD_TIPO_INTERRUPCION , 'LAN_i18N') AS DES_TIPO_INTERRUPCION, " + "  A.NEOMANTE " + "  FROM  " + "  CENOPE_INGE_DETALLE DET, " + "  CENOPE_INGE_INCIDENCIAS A , " + "  CENBDT_V_USUARIOS C , " + "  CENBDT_V_INGE_MARGEN_SUST D , " + "  CENBDT_V_INGE_NOTA E , " + "  CENBDT_V_INGE_LIMITACION F , " + "  CENBDT_V_DEGE_REPOSICIONES G , " + "  CENOPE_INGE_REL_MOTIVO_TIPOGR H , " + "  CENBDT_V_DEGE_INGE_MOTIVOS I , " + 
                "  CENOPE_INGE_ESTADOS J," + "  CENOPE_COMUN_CAUSA K," + "  CENOPE_INGE_FUNCION_GRUPO L" + "  WHERE  " + "  DET.ID_INGE_INCIDENCIA = ? " + "  AND A.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA " + "  AND A.COD_USU_SOLICITUD = C.CODIGO " + "  AND A.COD_MARGEN_SUST = D.COD_SUSTITUCION (+) " + "  AND A.COD_NOTA = E.COD_NOTA (+) " + "  AND A.COD_LIMITACION = F.COD_LIMITACION (+) " + "  AND A.COD_REPOS = G.COD_REPOSICIONES " + "  AND A.ID_INGE_REL_MOTIVO_TIPOGR = H.ID_INGE_REL_MOTIVO_TIPOGR (+) " + "  AND H.COD_MOTIVOS = I.COD_MOTIVOS (+) " + "  AND A.ID_INGE_ESTADO = J.ID_INGE_ESTADO " + "  AND A.ID_CAUSA = K.ID_CAUSA (+) " + "  AND A.ID_INGE_INCIDENCIA = L.ID_INGE_INCIDENCIA (+)" + "";

        sQueryIncidencia = replaceLanguage(sQueryIncidencia, "LAN_i18N", strLanguageUser);

        psIncidencia = conndbcenope.prepareStatement(sQueryIncidencia, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        psIncidencia.setMaxRows(0);

        // Returns the comment rows whose timestamp equals the latest one for the incidence; if
        // several comments share that timestamp, all of them come back.
        String sQueryComentDet = "SELECT " + "  a.ID_INGE_COMENTARIO , " + "  a.DES_COMENTARIO " + "  FROM " + "  CENOPE_INGE_COMENTARIOS a " + "  WHERE " + "  a.ID_INGE_INCIDENCIA = ? " + "  AND FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( b.FEC_HOR_COMENTARIO_TS ) " + "   FROM CENOPE_INGE_COMENTARIOS b " + "   \t WHERE b.ID_INGE_INCIDENCIA = a.id_inge_incidencia )" + "";

        sQueryComentDet = replaceLanguage(sQueryComentDet, "LAN_i18N", strLanguageUser);

        psComentDet = conndbcenope.prepareStatement(sQueryComentDet, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        psComentDet.setMaxRows(0);

        // One row per detail group of the incidence, sorted by group name. ID_CENTRAL and CENTRAL
        // walk up the element tree from the group's node through CONNECT BY PRIOR
        // COD_FUNCIONAL_PADRE = COD_FUNCIONAL and keep the ancestor whose type equals the
        // OPE_station_net constant.
        String sQueryIncidenciaGr = "SELECT " + "  A.ID_INGE_DETALLE , " + "  A.COD_INGE_DETALLE_USU , " + "   A.COD_NODO_ASOCIADO AS \"COD_GRUPO\" , " + "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\" , " + "  TRUNC ( A.POT_NOMINAL , 2 ) AS POT_NOMINAL , " + "  A.IND_AGRUPACION , " + "  A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR," + " (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " + "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO " + "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL," + " (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " + "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO " + "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL " + "  FROM " + 
                "  CENOPE_INGE_DETALLE A " + "  WHERE " + "  A.ID_INGE_INCIDENCIA = ? " + "  ORDER BY DES_GRUPO" + "";

        sQueryIncidenciaGr = replaceLanguage(sQueryIncidenciaGr, "LAN_i18N", strLanguageUser);

        psIncidenciaGr = conndbcenope.prepareStatement(sQueryIncidenciaGr, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        psIncidenciaGr.setMaxRows(0);

        // One row per time section of each detail group, ordered by start, end and group name,
        // with power and energy cut to the decimal count held in OPE_RELA_NUM_DEC_POT_INGE_DEGE.
        // Each indisp flag is 1 when an unavailability record, taken at the latest
        // FEC_HOR_ENVIO_TS for its COD_INDISP, exists for the section or for the whole incidence.
        // ENE_INDISPONIBLE is rounded and ENE_INDISPONIBLE_T truncated to that count: with 2
        // decimals, 3.456 gives 3.46 and 3.45.
        String sQueryIncidenciaTr = "SELECT " + "   B.ID_INGE_DETALLE," + "   A.COD_NODO_ASOCIADO AS COD_GRUPO, " + "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO, " + "   TRUNC ( A.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL, " + "   A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR, " + "   B.ID_INGE_TRAMOS , " + "   B.FEC_HOR_INI_TS AS FEC_HOR_INI," + "   B.FEC_HOR_FIN_TS AS FEC_HOR_FIN," + "   TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE, " + "   B.NUM_ORDEN, " + "   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR, " + "   ROUND( B.ENE_INDISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE," + 
                "  (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 , 1 ) FROM CENOPE_INGE_INDISP C WHERE " + "   C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS " + "   AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) " + "   FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISPONIBILIDAD," + "   (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 , 1 ) FROM CENOPE_INGE_INDISP C WHERE " + "   C.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA " + "   AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) " + "   FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISP_INGE," + "   B.ID_INGE_TRAMOS_REPOS," + "   CENBDT_TRASLATE_VIEWID('M2C', 'DES', B.TIPO_INSPECCION , 'LAN_i18N') AS TIPO_INSPECCION ," + "   B.TIPO_INSPECCION AS COD_TIPO_INSPECCION ," +
                "  B.ACUERDO_EJECUCION," + "  B.POT_INDISPONIBLE," + "  B.ACUM," + "  B.VAPOR," + "  (SELECT ID_SECUENCIAL_ELEMENTOS " + "  FROM CENBDE_ELEMENTOS " + "  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " + "   AND ROWNUM = 1 " + "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO " + "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL, " + "  (SELECT NOM_FUNCIONAL " + "  FROM CENBDE_ELEMENTOS " + "  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " + "   AND ROWNUM = 1 " + "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO " + "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS DES_CENTRAL, " + "  (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " + "  WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) " +
                "  AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPEIdCodOperador')) AS COD_OPERADOR," + "  TRUNC( B.ENE_INDISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE_T" + "  FROM " + "   CENOPE_INGE_DETALLE A, " + "   CENOPE_INGE_TRAMOS B " + "  WHERE A.ID_INGE_INCIDENCIA = ? " + "   AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE " + "  ORDER BY FEC_HOR_INI, FEC_HOR_FIN, DES_GRUPO" + "";

        sQueryIncidenciaTr = replaceLanguage(sQueryIncidenciaTr, "LAN_i18N", strLanguageUser);

        psIncidenciaTr = conndbcenope.prepareStatement(sQueryIncidenciaTr, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        psIncidenciaTr.setMaxRows(0);

        // Same rows and order as the section query above, but the flags use the latest FEC_HOR_ACT
        // per COD_INDISP and skip records in state 'AI'. ENE_INDISPONIBLE is rounded to a fixed 2
        // decimals, the inspection type comes from a view instead of the translation function, and
        // POT_INDISPONIBLE, ACUM, VAPOR, the central columns and ENE_INDISPONIBLE_T are not
        // selected.
        String sQueryWithoutAnnulled = "SELECT "+
        "  B.ID_INGE_DETALLE, "+
        "  A.COD_NODO_ASOCIADO AS COD_GRUPO , "+
        " ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO, "+
        "  TRUNC ( A.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL, "+
        "  A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR, "+
        "  B.ID_INGE_TRAMOS, "+
        "  B.FEC_HOR_INI_TS AS FEC_HOR_INI, "+
        "  B.FEC_HOR_FIN_TS AS FEC_HOR_FIN, "+
        "  TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE, "+
        "  B.NUM_ORDEN, "+
        "  B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR, "+
        "  ROUND( B.ENE_INDISPONIBLE , 2 ) AS ENE_INDISPONIBLE, "+
        "   ( SELECT DECODE ( COUNT ( ID_INGE_INDISP ) , 0 , 0 , 1 ) "+
        "   FROM "+
        "   CENOPE_INGE_INDISP C "+
        "   WHERE "+
        "   C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS "+
        "   AND C.FEC_HOR_ACT = ( SELECT MAX ( D.FEC_HOR_ACT ) FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP ) "+
        "   AND COD_INGE_ESTADO_IND <> 'AI' ) AS IND_INDISPONIBILIDAD, "+
        "   ( SELECT DECODE ( COUNT ( ID_INGE_INDISP ) , 0 , 0 , 1 ) "+
        "   FROM "+
        "   CENOPE_INGE_INDISP C "+
        "   WHERE "+
        "   A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA "+
        "   AND C.FEC_HOR_ACT = ( SELECT MAX ( D.FEC_HOR_ACT ) FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP ) "+
        "   AND COD_INGE_ESTADO_IND <> 'AI' ) AS IND_INDISP_INGE, "+
        "  B.ID_INGE_TRAMOS_REPOS, "+
        "   (SELECT DESCRIPCION FROM CENBDT_V_MAN_TIPO_INSPECCION WHERE CODIGO = B.TIPO_INSPECCION) AS TIPO_INSPECCION, "+
        "   B.TIPO_INSPECCION AS COD_TIPO_INSPECCION, "+
        "  B.ACUERDO_EJECUCION, "+
        "  (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO "+
        "  WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) "+
        "  AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPEIdCodOperador')) AS COD_OPERADOR "+
        "  FROM "+
        "  CENOPE_INGE_DETALLE A , "+
        "  CENOPE_INGE_TRAMOS B "+
        "  WHERE "+
        "  A.ID_INGE_INCIDENCIA = ? "+
        "  AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE "+
        "  ORDER BY FEC_HOR_INI , FEC_HOR_FIN , DES_GRUPO"+
        "";

        sQueryWithoutAnnulled = replaceLanguage(sQueryWithoutAnnulled, "LAN_i18N", strLanguageUser);

        psWithoutAnnulledIndisp = conndbcenope.prepareStatement(sQueryWithoutAnnulled, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        psWithoutAnnulledIndisp.setMaxRows(0);

        // Both placeholders take the incidence id: the first limits the IN subquery to that
        // incidence's sections, the second the outer rows. The subquery keeps, per COD_INDISP
        // among records with IND_OK_OPSIS = 'S', only the highest ID_INGE_INDISP, and the flag is
        // 1 only when such a record for the section is not in state 'AI'. Example: records 10 and
        // 12 under one code, with 12 in state AI, give 0 for that code.
        String sQuerySinIndispAnul = "SELECT "+
        "  B.ID_INGE_DETALLE, "+
        "  A.COD_NODO_ASOCIADO AS COD_GRUPO , "+
        " ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO, "+
        "  TRUNC ( A.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL, "+
        "  A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR, "+
        "  B.ID_INGE_TRAMOS, "+
        "  B.FEC_HOR_INI_TS AS FEC_HOR_INI, "+
        "  B.FEC_HOR_FIN_TS AS FEC_HOR_FIN, "+
        "  TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE, "+
        "  B.NUM_ORDEN, "+
        "  B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR, "+
        "  ROUND( B.ENE_INDISPONIBLE , 2 ) AS ENE_INDISPONIBLE, "+
        "   ( SELECT DECODE ( COUNT ( ID_INGE_INDISP ) , 0 , 0 , 1 ) "+
        "   FROM "+
        "   CENOPE_INGE_INDISP C "+
        "   WHERE "+
        "   C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS "+
        "   AND (c.COD_INDISP, c.ID_INGE_INDISP) IN ( "+
        "   SELECT DISTINCT A1.COD_INDISP,MAX(A1.ID_INGE_INDISP) "+
        "  FROM CENOPE_INGE_INDISP A1, "+
        "   CENOPE_INGE_TRAMOS B1 "+
        "   WHERE "+
        "   A1.ID_INGE_TRAMOS = B1.ID_INGE_TRAMOS "+
        "   AND B1.ID_INGE_INCIDENCIA = ? "+
        "   AND A1.IND_OK_OPSIS = 'S' "+
        "   GROUP BY A1.COD_INDISP) "+
        "  AND C.COD_INGE_ESTADO_IND <> 'AI' ) "+
        "   AS IND_INDISPONIBILIDAD, "+
        "  B.ID_INGE_TRAMOS_REPOS, "+
        "   (SELECT DESCRIPCION FROM CENBDT_V_MAN_TIPO_INSPECCION WHERE CODIGO = B.TIPO_INSPECCION) AS TIPO_INSPECCION, "+
        "   B.TIPO_INSPECCION AS COD_TIPO_INSPECCION, "+
        "  B.ACUERDO_EJECUCION "+
        "  FROM "+
        "  CENOPE_INGE_DETALLE A , "+
        "  CENOPE_INGE_TRAMOS B "+
        "  WHERE "+
        "  A.ID_INGE_INCIDENCIA = ? "+
        "  AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE "+
        "  ORDER BY FEC_HOR_INI , FEC_HOR_FIN , DES_GRUPO"+
        "";

        sQuerySinIndispAnul = replaceLanguage(sQuerySinIndispAnul, "LAN_i18N", strLanguageUser);

        String sQueryWithoutAnnulled_aux = sQuerySinIndispAnul;
        // Never set to true here, so a ClassCastException below always reports code 12, a
        // primitive value expected.
        boolean bArrayExpected = false;
        // Block 6 must hold exactly one value, the incidence id as a String; a non-String element
        // ends in the ClassCastException branch.
        Vector vQueryArgument = (Vector) vArguments.get(6);

        if (vQueryArgument.size() != 1) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }

        try {

            // Both placeholders of this query take the same incidence argument
            bArrayExpected = false;
            String strIncidencia = (String) vQueryArgument.get(0);
            try {
                // Parsed through Double, so "42", "42.0" and "4.2E1" all bind 42, and a fraction
                // is dropped: "42.9" gives 42. A non-numeric string becomes a SQLException, which
                // execute reports as code -1; a null element makes Double throw
                // NullPointerException, which is not caught here.
                long lIncidencia = new Double(strIncidencia).longValue();
                // Unlike the other six statements, this one is prepared and bound here rather than
                // in executeQuerys. Its value comes from block 6 of
                // vArguments as it stands when prepare runs.
                psSinIndispAnulAceptRee = conndbcenope.prepareStatement(sQueryWithoutAnnulled_aux, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

                psSinIndispAnulAceptRee.setMaxRows(0);
                psSinIndispAnulAceptRee.setLong(1, lIncidencia);
                psSinIndispAnulAceptRee.setLong(2, lIncidencia);
            } catch (NumberFormatException nfex) {
                throw new SQLException(nfex.toString());
            }
        } catch (java.lang.ClassCastException ex) {
            throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Replaces each non-overlapping occurrence of aOldPattern, scanning the original input left to
     * right, so inserted text is never searched again. Example: ("'LAN_i18N','LAN_i18N'",
     * "LAN_i18N", "ES") yields "'ES','ES'". An empty pattern returns the input at once; otherwise
     * indexOf would match at startIdx every time without advancing and the loop would not end. A
     * null replacement is appended as the text null.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0, idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Fetches a pool connection only when no caller connection was set and none is held. Any
     * exception becomes a false return, with its message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_DETALLE_INCIDENCIA");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Returns a held pool connection and clears the field even if freeConnection throws, so the
     * next openConnections fetches a new one. A caller-supplied connection is left open and kept.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_DETALLE_INCIDENCIA", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Binds blocks 0 to 5 to the first six statements, runs each, and collects the pairs in a
     * local vector that becomes vResultSet only after all seven have executed. A failure midway
     * leaves vResultSet as the previous run left it; result sets already produced are not stored
     * but close with their statements on the next closeStatements. SQLException becomes code -1;
     * other exceptions, such as a NumberFormatException from a bad id, become code -2 with their
     * toString as message.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {

            Vector vResultSetAux = new Vector(7);
            Vector vResultSetQuery = null;

            // Block 0 needs exactly two strings, table name then column name.
            Vector vQueryArgument = (Vector) vArguments.get(0);
            if ( vQueryArgument . size() != 2 ) {
                throw new GcqsQuerySystemException ( 1 , "Invalid number of arguments" ) ;
            }

            psColumns . setString ( 1 , (String) vQueryArgument . get ( 0 ) ) ;
            psColumns . setString ( 2 , (String) vQueryArgument . get ( 1 ) ) ;

            vResultSetQuery = new Vector ( 2 ) ;
            vResultSetQuery . add ( 0 , "CENOPE_QRY_COMUN_COLUMN_DB" ) ;
            vResultSetQuery . add ( 1 , psColumns . executeQuery ( ) ) ;
            // Each add uses the next index in turn, so slot i holds query i in the order
            // getResultSet expects.
            vResultSetAux . add ( 0 , vResultSetQuery ) ;
            Vector vQueryArgument1 = (Vector) vArguments.get(1);
            if (vQueryArgument1 . size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            // Same Double parsing as in prepare: "7.8" binds 7, but a bad string here ends as code
            // -2, not -1.
            psIncidencia . setLong ( 1 , new Double((String) vQueryArgument1 . get ( 0 )) . longValue()) ;

            vResultSetQuery = new Vector ( 2 ) ;
            vResultSetQuery . add ( 0 , "CENOPE_QRY_INGE_INCIDENCIA" ) ;
            vResultSetQuery . add ( 1 , psIncidencia . executeQuery ( ) ) ;
            vResultSetAux . add ( 1 , vResultSetQuery ) ;
            Vector vQueryArgument2 = (Vector) vArguments.get(2);
            if (vQueryArgument2 . size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            psComentDet . setLong ( 1 , new Double((String) vQueryArgument2 . get ( 0 )) . longValue()) ;

            vResultSetQuery = new Vector ( 2 ) ;
            vResultSetQuery . add ( 0 , "CENOPE_QRY_INGE_COMENT_DET" ) ;
            vResultSetQuery . add ( 1 , psComentDet . executeQuery ( ) ) ;
            vResultSetAux . add ( 2 , vResultSetQuery ) ;
            Vector vQueryArgument3 = (Vector) vArguments.get(3);
            if (vQueryArgument3 . size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            psIncidenciaGr . setLong ( 1 , new Double((String) vQueryArgument3 . get ( 0 )) . longValue()) ;

            vResultSetQuery = new Vector ( 2 ) ;
            vResultSetQuery . add ( 0 , "CENOPE_QRY_INGE_INCIDENCIA_GR" ) ;
            vResultSetQuery . add ( 1 , psIncidenciaGr . executeQuery ( ) ) ;
            vResultSetAux . add ( 3 , vResultSetQuery ) ;
            Vector vQueryArgument4 = (Vector) vArguments.get(4);
            if (vQueryArgument4 . size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            psIncidenciaTr . setLong ( 1 , new Double((String) vQueryArgument4 . get ( 0 )) . longValue()) ;

            vResultSetQuery = new Vector ( 2 ) ;
            vResultSetQuery . add ( 0 , "CENOPE_QRY_INGE_INCIDENCIA_TR" ) ;
            vResultSetQuery . add ( 1 , psIncidenciaTr . executeQuery ( ) ) ;
            vResultSetAux . add ( 4 , vResultSetQuery ) ;
            Vector vQueryArgument5 = (Vector) vArguments.get(5);
            if (vQueryArgument5 . size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            psWithoutAnnulledIndisp . setLong ( 1 , new Double((String) vQueryArgument5 . get ( 0 )) . longValue()) ;

            vResultSetQuery = new Vector ( 2 ) ;
            vResultSetQuery . add ( 0 , "CENOPE_QRY_INGE_WITHOUT_ANNULLED_INDISP" ) ;
            vResultSetQuery . add ( 1 , psWithoutAnnulledIndisp . executeQuery ( ) ) ;
            vResultSetAux . add ( 5 , vResultSetQuery ) ;
            // This statement was already bound in prepare from block 6, so no block is read here.
            vResultSetQuery = new Vector ( 2 ) ;
            vResultSetQuery . add ( 0 , "CENOPE_QRY_INGE_SIN_INDISP_ANUL_ACEPT_REE" ) ;
            vResultSetQuery . add ( 1 , psSinIndispAnulAceptRee . executeQuery ( ) ) ;
            vResultSetAux . add ( 6 , vResultSetQuery ) ;
            vResultSet = vResultSetAux;

            return true;
        } catch (java.sql.SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
