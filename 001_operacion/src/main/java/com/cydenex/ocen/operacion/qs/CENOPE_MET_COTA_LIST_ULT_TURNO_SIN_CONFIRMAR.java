/*
 * Runs two parameterised SELECTs on the dbcenope connection and keeps both result sets. The first
 * takes an installation id and lists relevant, unconfirmed CENOPE_RELA_APUNTES rows for that
 * installation, newest first. These run from the latest 'ET' entry before the installation's
 * latest 'ST' entry up to the current time. The second takes a time window and a receptor code and
 * lists CENOPE_COTA receptor rows with IND_AGENDA = 1 sent inside that window; the user's
 * upper-cased language code is substituted into its text. Callers use init or setConnection, then
 * an execute overload that releases old statements, prepares both, binds the two argument blocks
 * and stores the results by position.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COTA_LIST_ULT_TURNO_SIN_CONFIRMAR implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;

    /**
     * Upper-cased language from init; prepare reads it when building the second query, so init
     * must run before any execute.
     */
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;

    private Pool refPool = null;
    private Connection conndbcenope = null;

    public CENOPE_MET_COTA_LIST_ULT_TURNO_SIN_CONFIRMAR() {
        refPool = Pool.getInstance();
    }

    public void init(String strMethod, Vector vArgumentValues,
            long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        // A null language fails here; a value such as "es" is stored as "ES".
        strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            // Connections from this point on are left to the caller: closeConnections will neither
            // free nor clear it.
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords() {
        // One entry per query: index 0 for the unconfirmed list, index 1 for the second query.
        Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
        // Names map to positions in vResultSet: the first query is at index 0 and
        // CENOPE_QRY_COTA_LIST_AGEN at index 1.
        if (strQueryName.equals("CENOPE_QRY_COTA_LIST_ULT_TURNO_SIN_CONFIRMAR")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_COTA_LIST_AGEN")) {
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing both statements here also closes the result sets of an earlier execute.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam,
                ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam,
            int nBrowseMode)
            throws GcqsQuerySystemException {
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

    public void closeStatements() throws SQLException {
        // Errors from both closes accumulate in strError, and each close is tried even if the
        // other failed.
        strError = new String();
        boolean bError = false;
        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code="
                    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
                    + "\r\n";
            bError = true;
        }
        ps0 = null;
        try {
            if (ps1 != null) {
                ps1.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code="
                    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
                    + "\r\n";
            bError = true;
        }
        ps1 = null;
        // closeConnections resets strError, so statement errors are kept aside and prepended to
        // any connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException,
            GcqsQuerySystemException {
        // Two argument blocks are required: block 0 for the first query and block 1 for the
        // second.
        if (vArguments.size() != 2) {
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // The innermost subquery finds the newest 'ST' time for the installation, and the next
        // finds the newest 'ET' time before it. Rows are kept from that time up to SYSDATE; if
        // either is missing, MAX yields NULL and the >= test matches no row. For example, with an
        // 'ET' at 08:00 and an 'ST' at 16:00, only unconfirmed relevant rows dated from 08:00
        // onward are returned.
        String sQueryToken0 = "SELECT"
                + "   A.ID_RELA_APUNTES ,"
                + "   A.FEC_HOR_INI ,"
                + "   A.COD_INSTALACION ,"
                + "    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.COD_INSTALACION ) ) AS DES_INSTALACION ,"
                + "   A.DES_APUNTE ,"
                + "   NVL ( A.COD_TIPO_APUNTE , '' ) AS COD_TIPO_APUNTE ,"
                + "   A.ID_RELA_EV_ACT ,"
                + "   NVL ( D.DES_NOMBRE_EV_ACT , '' ) AS DES_NOMBRE_EV_ACT ,"
                + "   IND_INCIDENCIA ,"
                + "   A.COD_USUARIO ,"
                + "   (select name from gcss_user where user_id = A.CREATE_USER ) AS DES_USUARIO ,"
                + "   A.OPTIMIST_LOCK ,"
                + "   A.ID_APUNTE_AUX ,"
                + "   A.IND_CORREGIDO ,"
                + "   A.ID_RELA_ESTADOS,"
                + "   (SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO) DES_ESTADO,"
                + "   A.FEC_HOR_APUNTE,"
                + "   A.CREATE_USER,"
                + "   A.ID_APUNTE_ESTADO ,"
                + "   A.BORRADO"
                + "   FROM CENOPE_RELA_APUNTES A, CENOPE_RELA_EV_ACT D"
                + "   WHERE (A.IND_CONFIRMADO = 0 OR A.IND_CONFIRMADO IS NULL)"
                + "   AND A.IND_RELEVANTE = 1"
                + "   AND A.FEC_HOR_APUNTE >= ((SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA"
                + "    FROM CENOPE_RELA_APUNTES"
                + "    WHERE COD_TIPO_APUNTE = 'ET'"
                + "    AND FEC_HOR_APUNTE < (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA"
                + "    FROM CENOPE_RELA_APUNTES"
                + "    WHERE COD_TIPO_APUNTE = 'ST'"
                + "    AND COD_INSTALACION = ? )"
                + "    AND COD_INSTALACION = ? ))"
                + "   AND A.FEC_HOR_APUNTE <= SYSDATE"
                + "   AND a.cod_Instalacion = ?"
                + "   AND A.ID_RELA_EV_ACT = D.ID_RELA_EV_ACT"
                + "   ORDER BY A.FEC_HOR_APUNTE DESC";
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0,
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);

        // Keeps rows whose FEC_HOR_ENVIO_TS lies in the bound window, both ends inclusive, for
        // receptor rows flagged IND_AGENDA = 1 whose code also matches a CENBDT_V_USUARIOS row.
        String sQueryToken1 = "SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA ,"
                + "    NVL ( B.IND_RELATORIO, 0 ) AS IND_RELATORIO ,"
                + "    A.DES_ASUNTO ,"
                + "    A.COD_EMISOR ,"
                + "    E.DESCRIPCION AS DES_EMISOR,"
                + "    C.ID_COTA_ESTADOS ,"
                + "    CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N')DES_ESTADO,"
                + "    B.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO ,"
                + "    A.COD_ACTIVO_FISICO ,"
                + "    ( SELECT NOM_FUNCIONAL"
                + "    FROM CENBDE_V_ELEMENTOS"
                + "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACTIVO_FISICO )"
                + "    ) AS DES_ACTIVO_FISICO ,"
                + "    C.ID_COTA_RECEPTOR ,"
                + "    C.OPTIMIST_LOCK ,"
                + "    B.ID_COTA_PERIODICIDAD_REG"
                + "    FROM CENOPE_COTA_REGISTROS A ,"
                + "    CENOPE_COTA_PERIODICIDAD_REG B ,"
                + "    CENOPE_COTA_RECEPTOR C ,"
                + "    CENBDT_V_USUARIOS D ,"
                + "    CENBDT_V_USUARIOS E ,"
                + "    CENOPE_COTA_ESTADOS F"
                + "    WHERE B.FEC_HOR_ENVIO_TS >= ?"
                + "    AND     B.FEC_HOR_ENVIO_TS <= ?"
                + "    AND    B.ID_COTA_REGISTROS = A.ID_COTA_REGISTROS"
                + "    AND     C.ID_COTA_PERIODICIDAD_REG = B.ID_COTA_PERIODICIDAD_REG"
                + "    AND     C.COD_RECEPTOR = ?"
                + "    AND    C.COD_RECEPTOR = D.CODIGO"
                + "    AND    A.COD_EMISOR = E.CODIGO"
                + "    AND    C.ID_COTA_ESTADOS = F.ID_COTA_ESTADOS"
                + "    AND    C.IND_AGENDA = 1"
                + "    ORDER BY B.FEC_HOR_ENVIO_TS DESC";
                // the language goes inside a SQL literal, so quotes are doubled
                sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser.replace("'", "''"));
        // Both statements share one connection and are prepared before either runs; if this
        // prepare fails, ps0 stays open until the next closeStatements.
        ps1 = conndbcenope.prepareStatement(sQueryToken1,
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence of aOldPattern from left to right, for example ("a
     * X b X", "X", "ES") gives "a ES b ES".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // An empty pattern would match at every index without advancing startIdx, so the input is
        // returned unchanged instead.
        if(aOldPattern.equals("")){
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        // startIdx y idxOld son índices en el String
        int startIdx = 0;
        int idxOld = 0;
        // idxOld contiene la posición de la coincidencia encontrada
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern); // reemplaza aOldPattern con aNewPattern

            //nuevo índice donde empezar la búsqueda
            startIdx = idxOld + aOldPattern.length(); }
        // Appends the tail after the last match, or the whole input when nothing matched.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                // Borrows only when none is held, so a second open without a close keeps the same
                // connection.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope",
                            "CENOPE_MET_COTA_LIST_ULT_TURNO_SIN_CONFIRMAR");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope",
                            "CENOPE_MET_COTA_LIST_ULT_TURNO_SIN_CONFIRMAR", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeConnection fails, so the next open borrows a new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(2);
            // Block 0 must hold exactly one String, the installation id.
            Vector vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            // The same id fills all three placeholders: the 'ST' subquery, the 'ET' subquery and
            // the outer filter. It is parsed as a Double and truncated, so "17.0" binds 17.
            ps0.setLong(
                    1,
                    new Double((String) vQueryArgument.get(0)).longValue());
            ps0.setLong(
                    2,
                    new Double((String) vQueryArgument.get(0)).longValue());
            ps0.setLong(
                    3,
                    new Double((String) vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_COTA_LIST_ULT_TURNO_SIN_CONFIRMAR");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Block 1 is checked only after the first query has run, so a wrong size still fails
            // with code 1 but after ps0 has executed.
            Vector vQueryArgument1 = (Vector) vArguments.get(1);
            if (vQueryArgument1.size() != 3) {
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            // Both window bounds are converted from strings by DateConverse.stringLargerToDate and
            // bound as timestamps; any failure there other than SQLException or
            // GcqsQuerySystemException is reported as code -2.
            ps1.setTimestamp(1, new java.sql.Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument1.get(0)).getTime()));
            ps1.setTimestamp(2, new java.sql.Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument1.get(1)).getTime()));
            // The receptor code is bound as text and compared with C.COD_RECEPTOR.
            ps1.setString(
                    3,
                    (String) vQueryArgument1.get(2));
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_COTA_LIST_AGEN");
            vResultSetQuery1.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);

            // vResultSet changes only when both queries succeed, so index 1 is filled whenever
            // index 0 is.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // Driver errors become code -1, the method's own exceptions pass through, and anything
            // else, such as a bad number or cast, becomes code -2.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
