/*
 * Fetches the detail view of one incident with four read-only queries: the incident rows for a
 * list of detail ids, a header row per detail with many translated descriptions and counts, the
 * time-slot rows of those details, and the latest comment. A caller sets method and arguments
 * through init or the two-argument execute, may hand over its own connection with setConnection,
 * then calls execute. execute closes earlier statements, prepares all four statements and runs
 * them in order 0 to 3. Results are read through getResults or, by query name, through
 * getResultSet. Argument and cast problems are reported as GcqsQuerySystemException codes, and a
 * pooled connection is returned in closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_INGE_GET_INCI_FOR_DETAIL implements IExecutorMethod {
    /**
     * Collects error messages from the latest open or close pass; openConnections and
     * closeConnections each reset it, so closeStatements has to save its own part first.
     */
    private java.lang.String strError = null;
    private java.lang.String strMethodName = null;
    /**
     * Four Vector blocks, block i feeding query i; set by init or by the two-argument execute and
     * kept for later execute() calls.
     */
    private java.util.Vector vArguments = null;
    /**
     * Null until an execute succeeds; then four Vectors, each holding the query name at index 0
     * and its ResultSet at index 1, in the same order as ps0 to ps3.
     */
    private java.util.Vector vResultSet = null;
    /**
     * Becomes true once a caller supplies a connection and is never reset, so from then on
     * openConnections and closeConnections leave the pool alone.
     */
    private boolean bSetConnection = false;
    private java.lang.String strLanguageUser = null;

    /**
     * One statement per query, indexed like the result blocks; under JDBC, closing a statement
     * also closes its ResultSet, so results must be read before the next execute or
     * closeStatements.
     */
    private java.sql.PreparedStatement ps0 = null;
    private java.sql.PreparedStatement ps1 = null;
    private java.sql.PreparedStatement ps2 = null;
    private java.sql.PreparedStatement ps3 = null;

    /*****************************************************************/
    /*                                                               */
    /* Pool instance                                                 */
    /*                                                               */
    /*****************************************************************/
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    /*****************************************************************/
    /*                                                               */
    /* BD connection variables - pool reference                      */
    /*                                                               */
    /*****************************************************************/
    private java.sql.Connection conndbcenope = null;

    /**
     * Stores the call without running anything; the user, profile and country values are not kept.
     * The language is upper-cased and its single quotes doubled because it is spliced into
     * single-quoted SQL literals in place of LAN_i18N; for example "es" becomes "ES" and "x'y"
     * becomes "X''Y", so the literal stays closed. strLanguage must not be null.
     */
    public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

        vArguments = vArgumentValues;
    }

    public void setConnection(java.sql.Connection conn) {
        // A null connection is ignored and the current mode stays. closeConnections runs before
        // the switch, while bSetConnection may still be false, so a connection taken from the pool
        // is handed back instead of being dropped when the reference is overwritten.
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One zero per query, in order 0 to 3, matching the setMaxRows(0) calls in prepare, which in
     * JDBC means no row limit.
     */
    public java.util.Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new Vector(4);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Only usable after a successful execute; each query name maps to a fixed block index.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INGE_GET_INCI_FOR_DETAIL")) {
            return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_UOG")) {
            return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(1)).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_TR_UOG_FOR_DETAIL")) {
            return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(2)).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_INGE_COMENT_DET")) {
            return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(3)).get(1);
        }
        // Any other name, including a different letter case, raises NameNotFoundException with
        // code 13.
        throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        // Runs with the method and arguments given to init, using a forward-only cursor.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            // Closing first releases the previous statements and, for a pooled connection, returns
            // it, so prepare starts with a fresh connection; if any close fails the SQLException
            // becomes code -1 and no query runs.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }

    }

    public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {

        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Overwrites the stored method name and arguments before preparing, so later execute() calls
     * reuse them.
     */
    public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public java.util.Vector getResults() {
        return vResultSet;
    }

    /**
     * Each statement is closed in its own try block so one failure does not stop the others, and
     * each reference is cleared even when close throws; all messages are joined into one
     * SQLException at the end.
     */
    public void closeStatements() throws java.sql.SQLException {
        boolean bError = false;
        strError = new String();

        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        try {
            if (ps1 != null) {
                ps1.close();
            }
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;
        try {
            if (ps2 != null) {
                ps2.close();
            }
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps2 = null;
        try {
            if (ps3 != null) {
                ps3.close();
            }
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps3 = null;

        // closeConnections resets strError, so the statement messages are saved first and placed
        // ahead of any connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Thrown only after all four statements and the connection have been handled.
        if (bError || (!bConnOk)) {
            throw new java.sql.SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // Checks that there is one argument block per query and opens the connection before
        // building anything. Queries 0 and 2 get their values merged into the SQL text by
        // PatternTemplateSQL, since they are never bound later; queries 1 and 3 keep JDBC
        // placeholders that executeQuerys binds.
        if (vArguments.size() != 4) {
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new java.sql.SQLException(strError);
        }

        // Builds a set of element ids by walking CENBDE_ELEMENTOS down through COD_FUNCIONAL_PADRE
        // for levels below 5; with a selector of 1 the walk starts from every 'ARE' element,
        // otherwise from the single element whose id is that same value. It returns incident id,
        // OPTIMIST_LOCK and detail id for the listed details, and a last flag of 0 turns off the
        // group restriction.
        java.lang.String sQueryToken0 = "SELECT   CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA,   CENOPE_INGE_INCIDENCIAS.OPTIMIST_LOCK,   CENOPE_INGE_DETALLE.ID_INGE_DETALLE   FROM   CENOPE_INGE_INCIDENCIAS,   CENOPE_INGE_DETALLE,   (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t\t \t \t\t\t\t\t\t \t UNION   \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1   \t\t\t\t\t\t\t\t\t )    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    AND NUM_NIVEL < 5   ) GRUPOS   WHERE   CENOPE_INGE_DETALLE.ID_INGE_DETALLE IN (? )   AND CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA = CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA   AND ( 0 = ? OR CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )";
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        // Block 0 holds a String used for the first three placeholders, a non-empty String[] for
        // the IN list and a String for "0 = ?". For example, {"1", {"10","11"}, "0"} starts from
        // all 'ARE' elements (1 = 1 true, 1 <> 1 false), and because 0 = 0 holds, details 10 and
        // 11 come back whatever their node.
        java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);
        if (vQueryArgument.size() != 3) {
            throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
        }
        // Records which cast is in progress, so a ClassCastException reports code 11 when the
        // String[] cast failed and 12 when a String cast failed.
        boolean bArrayExpected = false;
        try {
            isf.domain.gcqs.PatternTemplateSQL ptSQL0 = new isf.domain.gcqs.PatternTemplateSQL(sQueryToken0);
            bArrayExpected = false;
            ptSQL0.setArgument(0, (java.lang.String)vQueryArgument.get(0), 1 );
            bArrayExpected = false;
            ptSQL0.setArgument(1, (java.lang.String)vQueryArgument.get(0), 1 );
            bArrayExpected = false;
            ptSQL0.setArgument(2, (java.lang.String)vQueryArgument.get(0), 1 );
            bArrayExpected = true;
            // An empty detail list is rejected with code 19; this is not a ClassCastException, so
            // it leaves the method unchanged.
            if ((((long)((java.lang.String[])vQueryArgument.get(1)).length)) == 0) {
                throw new isf.util.GcqsQuerySystemException(19, "Empty arrays not allowed");
            }
            ptSQL0.setArgumentArray(3, (java.lang.String[])vQueryArgument.get(1), 1 );
            bArrayExpected = false;
            ptSQL0.setArgument(4, (java.lang.String)vQueryArgument.get(2), 1 );

            try {
                // Like ps1 and ps3, ps0 and ps2 are prepared with nBrowseMode.
                ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
            } catch (isf.util.NotEnoughArgumentsException neaex) {
                throw new java.sql.SQLException(neaex.toString());
            }
        } catch (java.lang.ClassCastException ex) {
            throw new isf.util.GcqsQuerySystemException(bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value")+" was expected");
        }

        // Returns one row per detail of the incident, with header columns, descriptions translated
        // into the user language and several counts and flags. Its group walk takes its depth
        // limit from the constant OPE_MAX_NIVEL_ELEM_GRUPO rather than the fixed 5. Missing
        // repositioning dates come back as 1900/01/01 and a missing NUM_MIN_REP_EMERG as -1.
        java.lang.String sQueryToken1 = "SELECT UNIQUE A.ID_INGE_INCIDENCIA, A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\",    (SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS =    TO_NUMBER (A.COD_NODO_ASOCIADO))    AS \"DES_CENTRAL\",    A.COD_USU_SOLICITUD,    (SELECT C.DESCRIPCION    FROM CENBDT_V_USUARIOS C    WHERE A.COD_USU_SOLICITUD = C.CODIGO(+))    AS \"DES_USU_SOLICITUD\",    A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD, A.ID_INGE_ESTADO,    (SELECT CENBDT_TRASLATE_TEXT (J.DES_ESTADO, 'LAN_i18N')    FROM CENOPE_INGE_ESTADOS J    WHERE A.ID_INGE_ESTADO = J.ID_INGE_ESTADO) AS \"DES_ESTADO\",    A.ID_INGE_REL_MOTIVO_TIPOGR,   CENBDT_TRASLATE_VIEWID('O1I', 'DES', H.COD_MOTIVOS , 'LAN_i18N') AS \"des_cort_motivos\",   A.COD_REPOS,   CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS DES_CORT_REPOSICIONES,    NVL (A.FEC_HOR_INI_REPOS_TS,    TO_DATE ('1900/01/01 00.00.00', 'YYYY/MM/DD HH24.MI.SS')    ) AS FEC_HOR_INI_REPOS,    NVL (A.FEC_HOR_FIN_REPOS_TS,    TO_DATE ('1900/01/01 00.00.00', 'YYYY/MM/DD HH24.MI.SS')    ) AS FEC_HOR_FIN_REPOS,    NVL (A.NUM_MIN_REP_EMERG, -1) AS NUM_MIN_REP_EMERG,    A.FEC_HOR_INI_TS AS FEC_HOR_INI,    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN,    A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV,    A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV, A.IND_VM_DIARIA,    A.IND_VM_INTRADIARIA, A.IND_VM_SECUNDARIA, A.IND_VM_DESVIOS,    A.IND_VM_TERCIARIA, A.COD_MARGEN_SUST,    CENBDT_TRASLATE_VIEWID('O07', 'DES', A.COD_MARGEN_SUST , 'LAN_i18N')AS \"des_cort_sustitucion\",    A.COD_NOTA,    CENBDT_TRASLATE_VIEWID('O08', 'DES', A.COD_NOTA , 'LAN_i18N') AS \"des_cort_nota\",    A.COD_LIMITACION,    CENBDT_TRASLATE_VIEWID('O06', 'DES', A.COD_LIMITACION , 'LAN_i18N') AS \"des_cort_limitacion\",    A.DES_TRABAJO_A_REALIZAR, A.OPTIMIST_LOCK, A.ID_CAUSA,    (SELECT CENBDT_TRASLATE_TEXT(K.DESCRIPCION,'LAN_i18N')    FROM CENOPE_COMUN_CAUSA K    WHERE A.ID_CAUSA = K.ID_CAUSA(+)) AS DES_CAUSA,    (SELECT CENBDT_TRASLATE_TEXT(K.CODIGO,'LAN_i18N')    FROM CENOPE_COMUN_CAUSA K    WHERE A.ID_CAUSA = K.ID_CAUSA(+)) AS COD_CAUSA,    (SELECT L.COD_MODO_FUNCIONAM    FROM CENOPE_INGE_FUNCION_GRUPO L    WHERE A.ID_INGE_INCIDENCIA = L.ID_INGE_INCIDENCIA(+)) AS \"cod_modo_funcionam\",    A.COD_MOTIVACION,    NVL(CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') ,    CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N')) AS DES_MOTIVACION,    (SELECT COUNT (ID_INGE_INCIDENCIA)    FROM CENOPE_INGE_DETALLE    WHERE ID_INGE_INCIDENCIA = ? ) AS NUM_GRUPOS,    (SELECT CAU.CDM FROM CENOPE_COMUN_CAUSA CAU, CENOPE_DEGE_DESCARGOS DEGE    WHERE DEGE.ID_CAUSA = CAU.ID_CAUSA    AND DEGE.ID_DEGE_DESCARGO = (SELECT DET_DEGE.ID_DEGE_DESCARGO    FROM CENOPE_DEGE_INGE_REL REL, CENOPE_DEGE_DETALLE DET_DEGE    WHERE DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE    AND REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE    AND ROWNUM = 1)) AS CDM,    (SELECT DEGE_CDM.ID_DEGE_CDM    FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE    WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE    AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE    AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_DESCARGO) AS CDM_DEGE,   (SELECT COUNT(*) FROM CENOPE_INGE_REL_INGE REL_INGE    WHERE REL_INGE.ID_INGE_ORIG = A.ID_INGE_INCIDENCIA ) AS INGE_ASOC,    DECODE(NVL((SELECT COUNT(*)    FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE    WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE    AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE    AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_CDM), 0), 0, 0, 1) AS ORIG_DEGE_CDM,    DET.ID_INGE_DETALLE AS ID_INGE_DETALLE,    DECODE(NVL((SELECT COUNT(REL.ID_DEGE_DETALLE) FROM CENOPE_DEGE_INGE_REL REL, CENOPE_INGE_DETALLE DET    WHERE DET.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA    AND DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE), 0), 0, 0, 1) AS ORIG_DEGE,    A.NOTA_EJERCICIO AS NOTA,   A.FEC_NOTA_TS AS FEC_NOTA,   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,   A.COD_NATURALEZA,   A.COD_TIPO_INTERVENCION,   A.COD_CARACTERIZACION,   DECODE(A.EQUIPO_PRINCIPAL, NULL, '', (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL)) AS EQUIPO,   NVL(A.ONS, 0) AS ONS,   NVL(A.CARGAR_CENTRAL, 0) AS CARGAR_CENTRAL,   A.COD_REPOS_EMERG,   A.EQUIPO_PRINCIPAL AS COD_EQUIPO,   NVL(A.RELEVANTE, 0) AS RELEVANTE,    NVL((SELECT K.TIPO FROM CENOPE_COMUN_CAUSA K WHERE K.ID_CAUSA = A.ID_CAUSA), '') AS TIPO_CAUSA,    round((SELECT SUM(ENE_INDISPONIBLE)    FROM CENOPE_INGE_TRAMOS    WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE), (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS ENE_INDISP,   CENBDT_TRASLATE_VIEWID('O8F', 'DES', (SELECT K.TIPO FROM CENOPE_COMUN_CAUSA K WHERE K.ID_CAUSA = A.ID_CAUSA) , 'LAN_i18N') AS DES_TIPO_CAUSA,   A.IND_INTERRUPCION, A.COD_TIPO_INTERRUPCION, CENBDT_TRASLATE_VIEWID('OE1', 'DES', A.COD_TIPO_INTERRUPCION , 'LAN_i18N') AS DES_TIPO_INTERRUPCION    FROM CENOPE_INGE_DETALLE DET,    CENOPE_INGE_INCIDENCIAS A,    CENOPE_INGE_REL_MOTIVO_TIPOGR H,    (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    WHERE NUM_NIVEL <    (SELECT TO_NUMBER (VALOR)    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')    START WITH ID_SECUENCIAL_ELEMENTOS IN (    SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS B    WHERE B.COD_TIPO_ELEMENTO = 'ARE'    AND ? = 1    UNION    SELECT TO_NUMBER    (? )    AS ID_SECUENCIAL_ELEMENTOS    FROM DUAL    WHERE ? <> 1)    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) GRUPOS    WHERE DET.ID_INGE_INCIDENCIA = ?    AND A.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA    AND A.ID_INGE_REL_MOTIVO_TIPOGR = H.ID_INGE_REL_MOTIVO_TIPOGR(+)    AND ( 0 = ?    OR DET.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS)    )";
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
        // Prepared with its six placeholders still open; executeQuerys binds them from block 1.
        ps1 = conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);

        // Returns the time slots of the listed details. Powers are truncated and energy rounded to
        // the number of decimals held in OPE_RELA_NUM_DEC_POT_INGE_DEGE. A slot is flagged 1 when
        // it has an unavailability record at the latest send time for that record's code. Rows are
        // ordered by start, end and group name.
        java.lang.String sQueryToken2 = "SELECT UNIQUE   B.ID_INGE_DETALLE,   A.COD_NODO_ASOCIADO AS COD_GRUPO,   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO,   TRUNC ( A.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL ,   A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR ,   B.ID_INGE_TRAMOS ,   B.FEC_HOR_INI_TS AS FEC_HOR_INI ,   B.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE ,   B.NUM_ORDEN ,   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR ,   ROUND( B.ENE_INDISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE ,   ( SELECT DECODE ( COUNT ( ID_INGE_INDISP ) , 0 , 0 , 1 )    FROM    CENOPE_INGE_INDISP C    WHERE    C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS    AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )   ) AS IND_INDISPONIBILIDAD   FROM   CENOPE_INGE_DETALLE A,   CENOPE_INGE_TRAMOS B,   (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t\t \t \t\t\t\t\t\t \t UNION   \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1   \t\t\t\t\t\t\t\t\t )    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    AND NUM_NIVEL < 5   ) GRUPOS   WHERE   A.ID_INGE_DETALLE IN (? )   AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE   AND ( 0 = ? OR A.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )   ORDER BY FEC_HOR_INI , FEC_HOR_FIN , DES_GRUPO";
        sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
        // Block 2 has the same layout, checks and error codes as block 0.
        java.util.Vector vQueryArgument1 = (java.util.Vector) vArguments.get(2);
        if (vQueryArgument1.size() != 3) {
            throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
        }
        boolean bArrayExpected1 = false;
        try {
            isf.domain.gcqs.PatternTemplateSQL ptSQL2 = new isf.domain.gcqs.PatternTemplateSQL(sQueryToken2);
            bArrayExpected1 = false;
            ptSQL2.setArgument(0, (java.lang.String)vQueryArgument1.get(0), 1 );
            bArrayExpected1 = false;
            ptSQL2.setArgument(1, (java.lang.String)vQueryArgument1.get(0), 1 );
            bArrayExpected1 = false;
            ptSQL2.setArgument(2, (java.lang.String)vQueryArgument1.get(0), 1 );
            bArrayExpected1 = true;
            if ((((long)((java.lang.String[])vQueryArgument1.get(1)).length)) == 0) {
                throw new isf.util.GcqsQuerySystemException(19, "Empty arrays not allowed");
            }
            ptSQL2.setArgumentArray(3, (java.lang.String[])vQueryArgument1.get(1), 1 );
            bArrayExpected1 = false;
            ptSQL2.setArgument(4, (java.lang.String)vQueryArgument1.get(2), 1 );

            try {
                ps2 = conndbcenope.prepareStatement(ptSQL2.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps2.setMaxRows(0);
            } catch (isf.util.NotEnoughArgumentsException neaex) {
                throw new java.sql.SQLException(neaex.toString());
            }
        } catch (java.lang.ClassCastException ex) {
            throw new isf.util.GcqsQuerySystemException(bArrayExpected1?11:12, (bArrayExpected1?"An array value":"A primitive value")+" was expected");
        }

        // Returns the incident's comments at the latest comment timestamp; if several comments
        // share that timestamp, all of them are returned.
        java.lang.String sQueryToken3 = "SELECT   a.ID_INGE_COMENTARIO ,   a.DES_COMENTARIO   FROM   CENOPE_INGE_COMENTARIOS a   WHERE   a.ID_INGE_INCIDENCIA = ?   AND FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( b.FEC_HOR_COMENTARIO_TS )    FROM CENOPE_INGE_COMENTARIOS b    \t WHERE b.ID_INGE_INCIDENCIA = a.id_inge_incidencia )";
        sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", strLanguageUser);
        ps3 = conndbcenope.prepareStatement(sQueryToken3,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        ps3.setMaxRows(0);
    }

    /**
     * Replaces every literal, case-sensitive occurrence of aOldPattern, scanning left to right
     * without overlap; for example "T('LAN_i18N','LAN_i18N')" with "ES" gives "T('ES','ES')".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // An empty pattern is returned unchanged because indexOf("") would match at startIdx every
        // time without advancing it, and the loop would never end.
        if(aOldPattern.equals("")){ 
            return aInput; 
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        // Appends the text after the last match, or the whole input when nothing matched.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Reuses a connection it already holds and asks the pool only when it holds none and none was
     * supplied by a caller. On failure it returns false with the message in strError, which
     * prepare turns into an SQLException.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_GET_INCI_FOR_DETAIL");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }
    /**
     * A caller-supplied connection is left open. A pooled one is given back, and its reference is
     * cleared even when the release throws, so the next openConnections asks the pool again.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope","CENOPE_MET_INGE_GET_INCI_FOR_DETAIL", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Runs the statements in order 0 to 3 and pairs each ResultSet with its query name in a
     * two-element Vector.
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

        try {
            java.util.Vector vResultSetAux = new Vector(4);
            java.util.Vector vResultSetQuery;
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_INCI_FOR_DETAIL");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Block 1 holds three numeric strings: the group selector or start element id, the
            // incident id and the group filter flag.
            java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(1);
            if (vQueryArgument.size() != 3) {
                throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // Placeholders in query 1 are, in order, the NUM_GRUPOS incident id, "? = 1",
            // "TO_NUMBER(?)", "? <> 1", "DET.ID_INGE_INCIDENCIA = ?" and "0 = ?", so positions 1
            // and 5 take the incident id and 2 to 4 the selector. Each value is parsed as a Double
            // and truncated, so "42.9" binds 42; text that is not a number raises
            // NumberFormatException, which is reported as code -2.
            ps1.setLong(1,(new Double((String)vQueryArgument.get(1))).longValue());
            ps1.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue());
            ps1.setLong(3,(new Double((String)vQueryArgument.get(0))).longValue());
            ps1.setLong(4,(new Double((String)vQueryArgument.get(0))).longValue());
            ps1.setLong(5,(new Double((String)vQueryArgument.get(1))).longValue());
            ps1.setLong(6,(new Double((String)vQueryArgument.get(2))).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INGE_INCIDENCIA_UOG");
            vResultSetQuery.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery);
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INGE_INCIDENCIA_TR_UOG_FOR_DETAIL");
            vResultSetQuery.add(1, ps2.executeQuery());
            vResultSetAux.add(2, vResultSetQuery);

            // Block 3 holds a single numeric string, the incident id for the comment query.
            java.util.Vector vQueryArgument1 = (java.util.Vector) vArguments.get(3);
            if (vQueryArgument1.size() != 1) {
                throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            ps3.setLong(1,(new Double((String)vQueryArgument1.get(0))).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INGE_COMENT_DET");
            vResultSetQuery.add(1, ps3.executeQuery());
            vResultSetAux.add(3, vResultSetQuery);

            // Published only after all four queries have run, so a failure part way through leaves
            // vResultSet as the previous call set it.
            vResultSet = vResultSetAux;
            return true;
        } catch (java.sql.SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
