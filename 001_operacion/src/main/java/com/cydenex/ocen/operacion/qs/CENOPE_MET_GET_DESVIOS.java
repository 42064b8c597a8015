/*
 * Runs two read-only queries on the "dbcenope" connection for a caller of the IExecutorMethod
 * interface. The first lists deviation rows joined with their sub-quarter rows, filtered by units,
 * causes, technical causes, a time window and states; the second lists INGE and RELA entries that
 * overlap a period for a set of characteristic values. The caller supplies a Vector of two
 * argument blocks through init or the three-argument execute. Each execute closes earlier
 * statements, fills both SQL templates with the language and the arguments, prepares them on one
 * connection and runs them, storing name/ResultSet pairs that getResultSet looks up by query name.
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
 * Holds per-call state in instance fields (arguments, statements, connection, results), so one
 * instance serves one sequence of calls at a time; the results of one execute stay readable only
 * until the next execute or closeStatements closes their statements.
 */
public class CENOPE_MET_GET_DESVIOS implements IExecutorMethod {
    /* codigos de error para fallos SQL y otros fallos */

    private final static long ERROR_OTHER_SQL = -1;
    /**
     * Codes passed to GcqsQuerySystemException: ERROR_OTHER_SQL wraps any SQLException, and
     * ERROR_OTHER wraps any other exception raised while the queries run.
     */
    private final static long ERROR_OTHER = -2;

    /* variables privadas */
    private String strError = null; //Para guardar si hay error en la clase
    /**
     * Accumulates one "Msg=..." line per failure; openConnections and closeConnections reset it on
     * entry, and prepare and closeStatements use it as the SQLException message.
     */
    private String strMethodName = null; //nombre del metodo
    private Vector vArguments = null; //argumentos del metodo
    private Vector vResultSet = null; //resultados queries
    /**
     * When true, openConnections and closeConnections leave conndbcenope alone, so an external
     * connection is neither taken from nor returned to the pool.
     */
    private boolean bSetConnection = false; //bandera que indica si se pasa una conexion externa
    private String strLanguageUser = null;

    // Statement
    private PreparedStatement psDesvios = null;
    /**
     * Prepared in prepare and closed in closeStatements; psDesvios feeds result slot 0 and
     * psRelaInge feeds slot 1.
     */
    private PreparedStatement psRelaInge = null;

    private Pool refPool = Pool.getInstance(); //instancia singleton de pool
    /**
     * Shared by both statements; it is null whenever no pooled connection is held.
     */
    private Connection conndbcenope = null;


    /**
     * Constructor por defecto
     */
    public CENOPE_MET_GET_DESVIOS() {
    }

    /**
     * Metodo de inicializacion
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        // Only the method name, language and argument blocks are kept from these parameters.
        strMethodName = strMethod;
        // Upper-cased and with single quotes doubled, because prepare pastes this text between
        // quotes in the SQL: "es" becomes "ES". A null strLanguage fails here with a
        // NullPointerException.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

        // Expected shape: element 0 is the nine-entry block for the deviation query and element 1
        // is the three-entry block for the RELA/INGE query; prepare checks both sizes.
        vArguments = vArgumentValues;
    }

    /**
     * Para que aplicaciones externas pongan su propia conexion
     */
    public void setConnection(Connection conn) {
        // A null argument is ignored and leaves the current connection in place.
        if (conn != null) {
            // Returns any pooled connection before the swap; closeConnections still sees
            // bSetConnection as false here, so the pooled one goes back to the pool.
            closeConnections();
            conndbcenope = conn;
            // From here on, openConnections and closeConnections skip the pool, so closing the
            // external connection is left to the caller.
            bSetConnection = true;
        }
    }

    /**
     * Metodo que informa del numero maximo de filas de los query por defecto 0 para todos los queries
     */
    public Vector getMaxNumberOfRecords() {
        // One entry per query, in the same order as the result slots.
        Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0, new java.lang.Integer(0));
        vMaxNumberOfRecords.add(1, new java.lang.Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Metodo para obtener los resultados de la ejecucion
     */
    public java.sql.ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_GET_DESVIOS")) {
            // Slot 0 is filled by executeQuerys with the pair [name, ResultSet], so get(1) is the
            // ResultSet. Calling this before a successful execute fails because vResultSet is
            // still null.
            return ((java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1));
        } else if (strQueryName.equals("CENOPE_QRY_GET_RELA_INGE_DESVIOS")) {
            return ((java.sql.ResultSet) ((Vector) vResultSet.get(1)).get(1));
        } else {
            // Any other name yields error code 13 with the name requested.
            throw new NameNotFoundException(13L, strQueryName);
        }
    }


    /**
     * Metodo que ejecuta el metodo
     */
    public boolean execute()
            throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Metodo que ejecuta el metodo
     */
    public boolean execute(int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            // Closing first also returns the pooled connection, so prepare always takes a fresh
            // one; it also closes the ResultSets of the previous run, as closing a JDBC statement
            // closes its result set.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Already in the interface's exception type, so it is rethrown unchanged; only
            // SQLException needs wrapping.
            throw ex;
        } catch (java.sql.SQLException ex) {
            // Covers SQLExceptions from closeStatements and prepare, including connection and
            // template failures that prepare turns into SQLException.
            throw new GcqsQuerySystemException(ERROR_OTHER_SQL, ex.toString());
        }
    }

    /**
     * Metodo que ejecuta el metodo
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Metodo que ejecuta el metodo
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            //Borramos los privisiones previas
            closeStatements();

            //actualizamos los nuevos datos en las variables de clase
            strMethodName = strMethod;
            // The new blocks replace those given to init, so prepare validates and uses only
            // these.
            vArguments = vArgumentsParam;

            //preparamos los queries con el nuevo argumento
            prepare(nBrowseMode);

            //ejecutamos el metodo
            return executeQuerys();

        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(ERROR_OTHER_SQL, ex.toString());
        }
    }


    /**
     * Metodo para obtener los resultados de la ejecucion
     */
    public java.util.Vector getResults() {
        // The raw two-element Vector of [name, ResultSet] pairs, or null if no execute has
        // succeeded yet.
        return vResultSet;
    }

    /**
     * Metodo que cierra las operaciones con las BD
     */
    public void closeStatements()
            throws SQLException {
        //borramos los estados logicos
        strError = new String();

        //estado de error
        boolean bError = false;

        //procedemos a cerrar todas las preparaciones
        try {
            // Each statement is closed in its own try, so a failure on the first still lets the
            // second close; the message is kept and reported at the end.
            if (psDesvios != null) {
                psDesvios.close();
            }
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Nulled even if close failed, so a later call does not try to close the same statement
        // again.
        psDesvios = null;
        //procedemos a cerrar todas las preparaciones
        try {
            if (psRelaInge != null) {
                psRelaInge.close();
            }
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psRelaInge = null;

        //cerramos las conexiones
        String strStmtError = strError;
        // closeConnections resets strError on entry, so the statement messages are saved first and
        // put back in front of any connection messages.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Thrown only after every close was attempted, and it carries all collected messages in
        // one SQLException.
        if (bError == true || bConnOk != true) {
            throw new SQLException(strError);
        }
    }


    /**
     * Metodo que prepara los querys
     */
    private void prepare(int nBrowseMode)
            throws java.sql.SQLException, GcqsQuerySystemException {
        // One argument block per query is required, and this class prepares two queries, so any
        // other count is error 6.
        if (vArguments.size() != 2) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        //abrimos las conexiones
        if (!openConnections()) {
            // strError holds the pool failure message collected by openConnections.
            throw new SQLException(strError);
        }

        //cogemos el patron
        String sQueryDesvios = "SELECT DES.ID_DESVIOS AS ID_DESVIO,    " +
                "SUB.ID_DESVIOS_SUB AS ID_SUB,    " +
                "DES.UP AS ID_UP,    " +
                "(SELECT UP.COD_UP FROM CENBDT_IT_UP UP " +
                "WHERE UP.ID_UP_SEC = DES.UP AND    " +
                "UP.FEC_HOR_DIV <= DES.FECHA_QUARTER_TS " +
                "AND (UP.FEC_HOR_DFV >= DES.FECHA_QUARTER_TS " +
                "OR UP.FEC_HOR_DFV IS NULL) ) AS DES_UP,    " +
                "(SELECT UP.ID_SEC_ELEM_FILIERA FROM CENBDT_IT_UP UP " +
                "WHERE UP.ID_UP_SEC = DES.UP AND    " +
                "UP.FEC_HOR_DIV <= DES.FECHA_QUARTER_TS " +
                "AND (UP.FEC_HOR_DFV >= DES.FECHA_QUARTER_TS " +
                "OR UP.FEC_HOR_DFV IS NULL) ) AS AREA_UP,    " +
                "DES.FECHA_QUARTER_TS AS QUARTER,    " +
                "DECODE(DES.IND_HOUR, 2, " +
                "(SELECT MAX(TO_NUMBER(CODIGO)) FROM CENBDT_V_OPE_DESVIOS_QUARTERS    " +
                "WHERE DESCRIPCION = REPLACE(SUBSTR(TO_CHAR(CENBDT_F_SRV_TO_USR_DATE(FECHA_QUARTER_TS, ? ), 'dd/mm/yyyy hh24:mi :ss' ), 12, 5), ':' , '.')),    " +
                "(SELECT MIN(TO_NUMBER(CODIGO)) FROM CENBDT_V_OPE_DESVIOS_QUARTERS    " +
                "WHERE DESCRIPCION = REPLACE(SUBSTR(TO_CHAR(CENBDT_F_SRV_TO_USR_DATE(FECHA_QUARTER_TS, ? ), 'dd/mm/yyyy hh24:mi :ss' ), 12, 5), ':' , '.'))) AS ID_QUARTER,    " +
                "DES.PV,    " +
                "DES.PVMC,    " +
                "DES.PMIN,    " +
                "DES.PMAX,    " +
                "DES.METERING,    " +
                "SUB.SBIL,    " +
                "SUB.ID_CAUSA,    " +
                "SUB.ID_CAUSA_TECNICA,    " +
                "(SELECT CENBDT_TRASLATE_TEXT (CAU.DESCRIPCION, 'LAN_i18N') FROM CENOPE_DESV_CAUSAS CAU WHERE CAU.ID_CAUSA = SUB.ID_CAUSA) AS CAUSA,    " +
                "(SELECT CENBDT_TRASLATE_TEXT (CAU.DESCRIPCION, 'LAN_i18N') FROM CENOPE_DESV_CAUSAS CAU WHERE CAU.ID_CAUSA = SUB.ID_CAUSA_TECNICA) AS CAUSA_TECNICA,    " +
                "DES.COD_ESTADO,    " +
                "(CENBDT_TRASLATE_VIEWID('O2B', 'DES', DES.COD_ESTADO, 'LAN_i18N')) AS DES_ESTADO,    " +
                "SUB.SEGN,    " +
                "(SELECT BLOQ.BIMP FROM CENOPE_BLOQUEO_MENSUAL_UP BLOQ WHERE BLOQ.ID_UP_SEC = DES.UP AND BLOQ.FEC_BLOQUEO = TRUNC(DES.FECHA_QUARTER_TS, 'MM')) AS BIMP,    " +
                "(SELECT BLOQ.BOPR FROM CENOPE_BLOQUEO_MENSUAL_UP BLOQ WHERE BLOQ.ID_UP_SEC = DES.UP AND BLOQ.FEC_BLOQUEO = TRUNC(DES.FECHA_QUARTER_TS, 'MM')) AS BOPR,    " +
                "SUB.ID_CAUSA_PROPUESTA AS ID_CAUSA_PRO,    " +
                "(SELECT CENBDT_TRASLATE_TEXT (CAU.DESCRIPCION, 'LAN_i18N') FROM CENOPE_DESV_CAUSAS CAU WHERE CAU.ID_CAUSA = SUB.ID_CAUSA_PROPUESTA) AS CAUSA_PROPOSTA,    " +
                "DES.COMENTARIOS,   " +
                "0 AS MED,    " +
                "DES.OPTIMIST_LOCK AS OL_DES,    " +
                "SUB.OPTIMIST_LOCK AS OL_SUB,    " +
                "SUB.NOTA,   " +
                "SUB.ID_CAUSA_PL,   " +
                "(SELECT CENBDT_TRASLATE_TEXT (CAU.DESCRIPCION, 'LAN_i18N') FROM CENOPE_DESV_CAUSAS_IMP CAU WHERE CAU.ID_CAUSA_IMP = SUB.ID_CAUSA_PL) AS CAUSA_PL,   " +
                "FLAG_RELEVANTE   " +
                "FROM CENOPE_DESV_DESVIOS DES, CENOPE_DESV_DESVIOS_SUBQUARTER SUB   " +
                "WHERE DES.ID_DESVIOS = SUB.ID_DESVIOS    " +
                "AND DES.UP IN (? )    " +
                "AND ((? = 1 AND (SUB.ID_CAUSA IN (? ) OR SUB.ID_CAUSA IS NULL)) OR (? = 0 AND SUB.ID_CAUSA IN (? )))    " +
                "AND ((? = 1 AND (SUB.ID_CAUSA_TECNICA IN (? ) OR SUB.ID_CAUSA_TECNICA IS NULL)) OR (? = 0 AND SUB.ID_CAUSA_TECNICA IN (? )))    " +
                "AND DES.FECHA_QUARTER_TS BETWEEN ? AND ?    " +
                "AND DES.COD_ESTADO IN (? )";
        // Every 'LAN_i18N' marker sits inside quotes in the SQL, so it becomes a quoted language
        // code passed to the translation functions.
        sQueryDesvios = replaceLanguage(sQueryDesvios, "LAN_i18N", strLanguageUser);

        //creamos el set conteniendo los parametros que deberia tener el query
        Vector vArgsDesvios = null;
        PatternTemplateSQL ptSqlDesvios = null;
        vArgsDesvios = (Vector) vArguments.get(0);
        // Nine entries: 0 a text used twice for the ID_QUARTER date conversion, 1 the unit list, 2
        // the cause flag, 3 the cause list, 4 the technical-cause flag, 5 the technical-cause
        // list, 6 and 7 the window start and end, 8 the state list.
        if (vArgsDesvios.size() != 9) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }

        //procedemos a realizar la carga con patrones
        boolean bArrayExpectedDesvios = false;
        try {
            //creamos el PST
            ptSqlDesvios = new PatternTemplateSQL(sQueryDesvios);

            //cargamos los argumentos
            bArrayExpectedDesvios = false;
            // The 14 slots, numbered 0 to 13, follow the order of the '?' marks in the template,
            // so entries 0, 2, 3, 4 and 5 each fill two slots.
            ptSqlDesvios.setArgument(0, (String) vArgsDesvios.get(0), 1);
            bArrayExpectedDesvios = false;
            ptSqlDesvios.setArgument(1, (String) vArgsDesvios.get(0), 1);
            bArrayExpectedDesvios = true;
            if (((String[]) vArgsDesvios.get(1)).length == 0) {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            // Entry 1 is the list of units matched by DES.UP IN; an empty list is rejected above
            // with error 19.
            ptSqlDesvios.setArgumentArray(2, (String[]) vArgsDesvios.get(1), 1);
            bArrayExpectedDesvios = false;
            // Slots 3 to 6 build the cause filter. If entry 2 is "1", rows whose ID_CAUSA is in
            // the list or null match; if it is "0", only listed causes match. For example, with
            // flag "0" and list {"5"}, a sub-quarter with no cause is dropped.
            ptSqlDesvios.setArgument(3, (String) vArgsDesvios.get(2), 1);
            bArrayExpectedDesvios = true;
            if (((String[]) vArgsDesvios.get(3)).length == 0) {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            ptSqlDesvios.setArgumentArray(4, (String[]) vArgsDesvios.get(3), 1);
            bArrayExpectedDesvios = false;
            // Slots 7 to 10 apply the same flag-and-list rule to ID_CAUSA_TECNICA using entries 4
            // and 5.
            ptSqlDesvios.setArgument(5, (String) vArgsDesvios.get(2), 1);
            bArrayExpectedDesvios = true;
            if (((String[]) vArgsDesvios.get(3)).length == 0) {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            ptSqlDesvios.setArgumentArray(6, (String[]) vArgsDesvios.get(3), 1);
            bArrayExpectedDesvios = false;
            ptSqlDesvios.setArgument(7, (String) vArgsDesvios.get(4), 1);
            bArrayExpectedDesvios = true;
            if (((String[]) vArgsDesvios.get(5)).length == 0) {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            ptSqlDesvios.setArgumentArray(8, (String[]) vArgsDesvios.get(5), 1);
            bArrayExpectedDesvios = false;
            ptSqlDesvios.setArgument(9, (String) vArgsDesvios.get(4), 1);
            bArrayExpectedDesvios = true;
            if (((String[]) vArgsDesvios.get(5)).length == 0) {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            ptSqlDesvios.setArgumentArray(10, (String[]) vArgsDesvios.get(5), 1);
            bArrayExpectedDesvios = false;
            // Dates are inlined as TO_DATE text rather than bound, so quotes in the value are
            // doubled to keep the literal closed; slots 11 and 12 are the BETWEEN bounds for
            // FECHA_QUARTER_TS.
            ptSqlDesvios.setArgument(11, "TO_DATE('" + replaceLanguage((String) vArgsDesvios.get(6), "'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
            bArrayExpectedDesvios = false;
            ptSqlDesvios.setArgument(12, "TO_DATE('" + replaceLanguage((String) vArgsDesvios.get(7), "'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
            bArrayExpectedDesvios = true;
            if (((String[]) vArgsDesvios.get(8)).length == 0) {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            // Entry 8 is the list of COD_ESTADO values.
            ptSqlDesvios.setArgumentArray(13, (String[]) vArgsDesvios.get(8), 1);


        } catch (ClassCastException ex) {
            // Turns a wrongly typed entry into error 11 or 12. For example, a String passed where
            // entry 1 needs a String[] fails while the flag is true, giving 11 "An array value was
            // expected".
            throw new GcqsQuerySystemException((bArrayExpectedDesvios == true ? 11L : 12L), (bArrayExpectedDesvios == true ? "An array value" : "A primitive value") + " was expected");
        }

        try {
            //preparamos el query
            psDesvios = conndbcenope.prepareStatement(ptSqlDesvios.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            //sin limite de filas
            psDesvios.setMaxRows(0);


        } catch (NotEnoughArgumentsException neaex) {
            // Converted to SQLException so that execute reports it under ERROR_OTHER_SQL.
            throw new SQLException(neaex.toString());
        }

        //cogemos el patron
        String sQueryRelaInge = "SELECT 'INGE' AS ENTIDAD,   " +
                "(SELECT TIPO.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO TIPO    " +
                "WHERE TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INGE.COD_NODO_ASOCIADO)    " +
                "AND TIPO.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')) AS CODIGO,    " +
                "(SELECT INC.FEC_HOR_INI_TS FROM CENOPE_INGE_INCIDENCIAS INC WHERE INC.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA) AS FEC_INI,    " +
                "(SELECT INC.FEC_HOR_FIN_TS FROM CENOPE_INGE_INCIDENCIAS INC WHERE INC.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA) AS FEC_FIN,    " +
                "0 AS CONFIG   " +
                "FROM CENOPE_INGE_DETALLE INGE, CENOPE_INGE_TRAMOS TRAMOS   " +
                "WHERE INGE.COD_NODO_ASOCIADO IN (SELECT TO_CHAR(ELEM.ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_ELEMENTOS ELEM, CENBDE_VALOR_CARAC_TIPO TIPO    " +
                "WHERE TIPO.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')    " +
                "AND ELEM.ID_SECUENCIAL_INVENTARIO = TIPO.ID_SECUENCIAL_INVENTARIO    " +
                "AND TIPO.VALOR_CARACTERISTICA IN (? ))    " +
                "AND INGE.ID_INGE_DETALLE = TRAMOS.ID_INGE_DETALLE    " +
                "AND TRAMOS.FEC_HOR_INI_TS <= ? AND TRAMOS.FEC_HOR_FIN_TS >= ?   " +
                "UNION   " +
                "SELECT TABLA.ENTIDAD,    " +
                "TABLA.CODIGO,    " +
                "TABLA.FEC_INI,    " +
                "TABLA.FEC_FIN,    " +
                "TABLA.CONFIG   " +
                "FROM    (SELECT 'RELA' AS ENTIDAD,    " +
                "(SELECT TO_CHAR(ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    " +
                "START WITH ID_SECUENCIAL_ELEMENTOS = RELA.COD_INSTALACION CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CODIGO,    " +
                "RELA.FEC_HOR_INI AS FEC_INI,    " +
                "RELA.FEC_HOR_FIN AS FEC_FIN,    " +
                "(SELECT COUNT(COMUN.ID_RELA_EV_ACT)    " +
                "FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_REL_DATOS_COMUNES COMUN    " +
                "WHERE EV.ID_RELA_EV_ACT = RELA.ID_RELA_EV_ACT AND COMUN.ID_RELA_EV_ACT = RELA.ID_RELA_EV_ACT    " +
                "AND COMUN.ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunFECHAFIN')) AS CONFIG    " +
                "FROM CENOPE_RELA_APUNTES RELA    " +
                "WHERE (RELA.FEC_HOR_INI <= ? AND (RELA.FEC_HOR_FIN >= ? OR RELA.FEC_HOR_FIN IS NULL))    " +
                "AND RELA.ESTADO = 1    " +
                "AND RELA.IND_CORREGIDO = 0    " +
                "AND (RELA.PEND_CONF_USUA IS NULL OR RELA.PEND_CONF_USUA = 0)    " +
                "AND RELA.COD_INSTALACION IN (SELECT TO_CHAR(ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_ELEMENTOS    " +
                "WHERE COD_TIPO_ELEMENTO IN ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net'),    " +
                "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net'),    " +
                "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_MODULO') )    " +
                "START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT ELEM.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS ELEM, CENBDE_VALOR_CARAC_TIPO TIPO    " +
                "WHERE TIPO.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')    " +
                "AND ELEM.ID_SECUENCIAL_INVENTARIO = TIPO.ID_SECUENCIAL_INVENTARIO    " +
                "AND TIPO.VALOR_CARACTERISTICA IN (? ))    " +
                "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) TABLA   " +
                "WHERE ((TABLA.CONFIG = 1 AND TABLA.FEC_INI <= ? AND (TABLA.FEC_FIN >= ? OR TABLA.FEC_FIN IS NULL))    " +
                "OR (TABLA.CONFIG = 0 AND TABLA.FEC_INI BETWEEN ? AND ? ))";
        sQueryRelaInge = replaceLanguage(sQueryRelaInge, "LAN_i18N", strLanguageUser);

        //creamos el set conteniendo los parametros que deberia tener el query
        Vector vArgsRelaInge = null;
        PatternTemplateSQL ptSqlRelaInge = null;
        vArgsRelaInge = (Vector) vArguments.get(1);
        // Three entries: 0 the characteristic-value list, 1 the period start, 2 the period end.
        if (vArgsRelaInge.size() != 3) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }

        //procedemos a realizar la carga con patrones
        boolean bArrayExpectedRelaInge = false;
        try {
            //creamos el PST
            ptSqlRelaInge = new PatternTemplateSQL(sQueryRelaInge);

            //cargamos los argumentos
            bArrayExpectedRelaInge = true;
            if (((String[]) vArgsRelaInge.get(0)).length == 0) {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            // Slot 0 selects INGE details whose associated node has one of the listed
            // characteristic values.
            ptSqlRelaInge.setArgumentArray(0, (String[]) vArgsRelaInge.get(0), 0);
            bArrayExpectedRelaInge = false;
            // Slots 1 and 2 keep INGE tramos that overlap the period: they start on or before the
            // end (entry 2) and finish on or after the start (entry 1).
            ptSqlRelaInge.setArgument(1, "TO_DATE('" + replaceLanguage((String) vArgsRelaInge.get(2), "'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
            bArrayExpectedRelaInge = false;
            ptSqlRelaInge.setArgument(2, "TO_DATE('" + replaceLanguage((String) vArgsRelaInge.get(1), "'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
            bArrayExpectedRelaInge = false;
            // Slots 3 and 4 apply the same overlap test to RELA entries, where an open end (null
            // FEC_HOR_FIN) also counts as overlapping.
            ptSqlRelaInge.setArgument(3, "TO_DATE('" + replaceLanguage((String) vArgsRelaInge.get(2), "'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
            bArrayExpectedRelaInge = false;
            ptSqlRelaInge.setArgument(4, "TO_DATE('" + replaceLanguage((String) vArgsRelaInge.get(1), "'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
            bArrayExpectedRelaInge = true;
            if (((String[]) vArgsRelaInge.get(0)).length == 0) {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            // Slot 5 reuses the characteristic list to seed the tree walk that finds the
            // installations whose RELA entries are read.
            ptSqlRelaInge.setArgumentArray(5, (String[]) vArgsRelaInge.get(0), 0);
            bArrayExpectedRelaInge = false;
            // Slots 6 to 9 filter the union by CONFIG. Rows with CONFIG 1 only need to overlap the
            // period (slots 6 and 7), while rows with CONFIG 0 must start between the start (slot
            // 8) and the end (slot 9).
            ptSqlRelaInge.setArgument(6, "TO_DATE('" + replaceLanguage((String) vArgsRelaInge.get(2), "'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
            bArrayExpectedRelaInge = false;
            ptSqlRelaInge.setArgument(7, "TO_DATE('" + replaceLanguage((String) vArgsRelaInge.get(1), "'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
            bArrayExpectedRelaInge = false;
            ptSqlRelaInge.setArgument(8, "TO_DATE('" + replaceLanguage((String) vArgsRelaInge.get(1), "'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
            bArrayExpectedRelaInge = false;
            ptSqlRelaInge.setArgument(9, "TO_DATE('" + replaceLanguage((String) vArgsRelaInge.get(2), "'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);


        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException((bArrayExpectedRelaInge == true ? 11L : 12L), (bArrayExpectedRelaInge == true ? "An array value" : "A primitive value") + " was expected");
        }

        try {
            //preparamos el query
            psRelaInge = conndbcenope.prepareStatement(ptSqlRelaInge.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            //sin limite de filas
            psRelaInge.setMaxRows(0);


        } catch (NotEnoughArgumentsException neaex) {
            throw new SQLException(neaex.toString());
        }


    }

    /**
     * Metodo para cambiar el idioma de forma concatenada
     */

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at the same index forever and never advance startIdx, so
        // the input is returned unchanged.
        if (aOldPattern.equals("")) {
            return aInput;
        }

        int idxOld = 0;
        int startIdx = 0;
        StringBuffer result = new StringBuffer();

        // Literal, non-regex, left-to-right and non-overlapping. For example,
        // replaceLanguage("O'Neil", "'", "''") finds index 1, appends "O" and "''", moves startIdx
        // to 2, and then appends "Neil", giving "O''Neil".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            // Scanning resumes after the matched text, so the replacement text is never rescanned
            // even when it contains the pattern, as "''" does.
            startIdx = idxOld + aOldPattern.length();
        }

        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Metodo para pillar las conexiones de la pool
     */

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // solo si no se ha pasado una conexion externa
        if (bSetConnection != true) {
            // A connection already held is reused rather than requested again, so repeated calls
            // without closeConnections take only one connection.
            try {
                //Obtener una conexion de la pool de conexiones
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_DESVIOS");
                }

            } catch (Exception excp) {
                // The pool failure is only recorded here; prepare turns a false result into an
                // SQLException.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }


    /**
     * Metodo para cerrar las conexiones y devolver las conexiones a la pool
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        //Devolver las conexiones, si las hubiesemos obtenido de la pool
        if (bSetConnection != true) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_GET_DESVIOS", conndbcenope);
                }

            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeConnection failed, so the next openConnections asks the pool for
            // a new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Metodo que ejecuta el metodo y procede a guardar los datos
     * de los querys en los setResult
     */
    private boolean executeQuerys()
            throws GcqsQuerySystemException {
        try {

            //array vector para los datos del primer query
            Vector vResultSetAux = new Vector(2);
            Vector vResultSetQuery = new Vector(2);

            //ejecutamos la query y guardamos los datos
            vResultSetQuery.add(0, "CENOPE_QRY_GET_DESVIOS");
            // psDesvios runs before psRelaInge; if either throws, vResultSet is not reassigned and
            // keeps its previous value.
            vResultSetQuery.add(1, psDesvios.executeQuery());

            //guardamos ese conjunto de datos en el primer campo
            vResultSetAux.add(0, vResultSetQuery);

            //array vector para los datos del segundo query
            Vector vResultSetRelaInge = new Vector(2);

            //ejecutamos la query y guardamos los datos
            vResultSetRelaInge.add(0, "CENOPE_QRY_GET_RELA_INGE_DESVIOS");
            vResultSetRelaInge.add(1, psRelaInge.executeQuery());

            //guardamos ese conjunto de datos en el segundo campo
            vResultSetAux.add(1, vResultSetRelaInge);

            //guardamos ese conjunto de datos en los resultados totales

            vResultSet = vResultSetAux;
            // The result is true whenever it returns; every failure is reported by exception
            // instead.
            return true;

        } catch (java.sql.SQLException sqlex) {
            throw new GcqsQuerySystemException(ERROR_OTHER_SQL, sqlex.toString());
        } catch (Exception ex) {
            // Catches anything else, such as a NullPointerException when a statement was never
            // prepared, and reports it with ERROR_OTHER.
            throw new GcqsQuerySystemException(ERROR_OTHER, ex.toString());
        }

    }
}
