/*
 * Fetches one cycle report record and its detail rows through five read-only prepared queries,
 * then hands the open result sets back by query name. A caller runs init (or passes the method
 * name and arguments to execute), then execute. Execute closes the previous statements and
 * releases a pooled connection, prepares all five statements on a connection, binds each argument
 * block and runs the queries in order. A connection comes from the "dbcenope" pool unless
 * setConnection supplied one, and a supplied connection is never freed here. Results stay readable
 * only until the next execute or closeStatements closes their statements.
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

public class CENOPE_MET_PAFU_DATOS_CICLOS_INFORME implements IExecutorMethod {

    /**
     * Accumulates CRLF-terminated error messages; openConnections, closeConnections and
     * closeStatements reset it before appending.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected to hold five Vectors of String values, one block per query in query order; prepare
     * and executeQuerys check the sizes.
     */
    private Vector vArguments = null;
    /**
     * Vector of five [query name, ResultSet] pairs in query order, replaced only after a full
     * successful run; null until then.
     */
    private Vector vResultSet = null;

    /**
     * True once a caller supplied a connection; from then on the pool is neither asked for nor
     * given back a connection.
     */
    private boolean bSetConnection = false;

    private String strLanguageUser = null;

    /**
     * One statement per query, index matching the position in vResultSet; closing one also closes
     * the ResultSet it produced.
     */
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;
    private PreparedStatement ps3 = null;
    private PreparedStatement ps4 = null;

    private Pool refPool = null;
    /**
     * Either a pooled connection held between prepare and the next closeStatements, or the
     * caller's connection.
     */
    private Connection conndbcenope = null;

    public CENOPE_MET_PAFU_DATOS_CICLOS_INFORME() {
        refPool = Pool.getInstance();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
            long lProfileId, String strLanguage, String strCountry) {

        strMethodName = strMethod;

        // The language is stored in upper case, so strLanguage must not be null.
        strLanguageUser = (strLanguage.toUpperCase());

        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored, leaving the current mode in place.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Any connection borrowed from the pool is freed before switching, because
            // closeConnections stops touching the pool once bSetConnection is true.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One zero per query, in the same order as vResultSet, matching the setMaxRows(0) used on
     * every statement.
     */
    public Vector getMaxNumberOfRecords() {

        Vector vMaxNumberOfRecords = new Vector(5);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        vMaxNumberOfRecords.add(4, new Integer(0));

        return vMaxNumberOfRecords;

    }

    /**
     * Requires a successful execute first, since it indexes vResultSet directly; the returned
     * ResultSet is the live one, not a copy.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_CICLOS")) {
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_CICLOS_EA")) {
            return (ResultSet) ((Vector) this.vResultSet.get(1)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_CICLOS_TA")) {
            return (ResultSet) ((Vector) this.vResultSet.get(2)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_CICLOS_VC")) {
            return (ResultSet) ((Vector) this.vResultSet.get(3)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_ESCALONES_CICLOS")) {
            return (ResultSet) ((Vector) this.vResultSet.get(4)).get(1);
        } else {
            // Any name outside the five query names is rejected with code 13.
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {

        // Forward-only is the default browse mode; the scrollable modes are passed through
        // unchanged to prepareStatement.
        return execute(ResultSet.TYPE_FORWARD_ONLY);

    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

        try {

            // Closing first discards the previous run's statements, results and pooled connection
            // before new ones are prepared.
            closeStatements();
            prepare(nBrowseMode);

            return executeQuerys();

        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }

    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws GcqsQuerySystemException {

        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

    }

    /**
     * Same as execute(int), except that the method name and argument blocks replace the ones set
     * by init.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {

        try {

            closeStatements();

            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();

        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {

        return this.vResultSet;

    }

    /**
     * Each statement is closed in its own try so that one failure does not keep the others open;
     * every message is collected before a single exception is raised.
     */
    public void closeStatements() throws SQLException {

        this.strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                    + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // The reference is dropped even when close failed, so the next prepare always creates a
        // new statement.
        ps0 = null;

        try {
            if (ps1 != null) {
                ps1.close();
            }
        } catch (SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                    + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;

        try {
            if (ps2 != null) {
                ps2.close();
            }
        } catch (SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                    + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps2 = null;

        try {
            if (ps3 != null) {
                ps3.close();
            }
        } catch (SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                    + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps3 = null;

        try {
            if (ps4 != null) {
                ps4.close();
            }
        } catch (SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                    + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps4 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(this.strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Exactly five argument blocks are needed, one per query; any other count fails with code
        // 6 before a connection is taken.
        if (vArguments.size() != 5) {
            throw new GcqsQuerySystemException(6,
                    "Arguments blocks and number queries do not match");
        }

        // A pool failure surfaces as a SQLException carrying the collected message, which execute
        // wraps with code -1.
        if (!openConnections()) {
            throw new SQLException(this.strError);
        }

        // Thirteen placeholders: six decode pairs (selector, then value for the date conversion
        // function) and the cycle id last. With selector 1 each date goes through
        // CENBDT_F_SRV_TO_USR_DATE, with 0 it is returned raw, and with any other value Oracle
        // decode yields NULL. REVISION is the revision of the highest cycle id in the same
        // COD_GRUPO, or -1 when that is null. The (+) outer join keeps the row when no user
        // matches COD_USU_RESP.
        String sQueryToken0 = "SELECT ID_PAFU_CICLOS "
                + ",    COD_USU_ACT "
                + ",   decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_ACT, ? ),0, FEC_HOR_ACT) AS FEC_HOR_ACT "
                + ",    OPTIMIST_LOCK "
                + ",    ID_PAFU_TIPOS_INFORME "
                + ",    decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_APLICACION, ? ),0, FEC_HOR_APLICACION) AS FEC_HOR_APLICACION"
                + ",    decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(FEC_EDICION, ? ),0, FEC_EDICION) AS FEC_EDICION"
                + ",    NUM_REVISION "
                + ",    CAPAC_ABS_PC, CAPAC_ABS_MC, CAPAC_ABS_MT"
                + ",    PROD_REAC_PC, PROD_REAC_MC, PROD_REAC_MT"
                + ",    POSIB_ESCAL_INF_MIN_TEC"
                + ",    VAR_POT_MAX_TEMP_AMB"
                + ",    VAR_CARGA_EXP_VAP_PROC"
                + ",    AUXILIARES"
                + ",    OBSERVACIONES"
                + ",    NUM_EB_1_POT"
                + ",    NUM_EB_2_POT"
                + ",    NUM_EB_3_POT"
                + ",    NUM_EB_4_POT"
                + ",    NUM_EB_1_ENE"
                + ",    NUM_EB_2_ENE"
                + ",    NUM_EB_3_ENE"
                + ",    NUM_EB_4_ENE"
                + ",    IND_DESACTUALIZADO"
                + ",    COD_USU_RESP AS COD_USU_RESPONSABLE"
                + ",    NUM_POT_NOM_BRUTA"
                + ",    NUM_POT_NOM_NETA"
                + ",    NUM_TEN_NOM_SAL"
                + ",    NUM_MIN_TECNICO"
                + ", CONS_AUX_FIJO"
                + ", CONS_AUX_VAR"
                + ", COST_AUX_FIJO"
                + ", COST_AUX_VAR"
                + ",    PORC_PESO_FUEL"
                + ", PORC_PESO_GAS"
                + ",    ( SELECT NOM_FUNCIONAL "
                + "   FROM CENBDE_V_ELEMENTOS "
                + "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_GRUPO ) " + "   ) AS NOM_GRUPO "
                + ",    ( SELECT NOM_FUNCIONAL "
                + "   FROM CENBDE_V_ELEMENTOS "
                + "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_CENTRAL ) "
                + "   ) AS NOM_CENTRAL,"
                + "    PRUEBA,"
                + "    decode (? , 1, CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_REALIZADA, ? ),0, FEC_HOR_REALIZADA) AS FEC_HOR_REALIZADA,"
                + "    decode (? , 1, CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_PUBLICADA, ? ),0, FEC_HOR_PUBLICADA) AS FEC_HOR_PUBLICADA ,"
                + "    ESCAL_INF_MIN,"
                + "    COMENT_ESCAL_INF_MIN,"
                + "    VAR_POT_MAX,"
                + "    APLICA_VAR_CARGA_EXP,"
                + "    BANDA_POT_DESDE,"
                + "    BANDA_POT_HASTA,"
                + "    POTENCIA_AUXIL,"
                + "    DECODE((SELECT REVISION FROM CENOPE_PAFU_CICLOS PAFU WHERE PAFU.ID_PAFU_CICLOS = (SELECT MAX(ID_PAFU_CICLOS) FROM CENOPE_PAFU_CICLOS CI "
                + "   WHERE CI.COD_GRUPO = CICLOS.COD_GRUPO)), NULL, -1, "
                + "   (SELECT REVISION FROM CENOPE_PAFU_CICLOS PAFU WHERE PAFU.ID_PAFU_CICLOS = (SELECT MAX(ID_PAFU_CICLOS) FROM CENOPE_PAFU_CICLOS CI "
                + "   WHERE CI.COD_GRUPO = CICLOS.COD_GRUPO))) AS REVISION, "
                + "   decode (? , 1, TO_CHAR (CENBDT_F_SRV_TO_USR_DATE (FEC_HOR_APLICACION, ? ), 'hh24:mi' ), 0, TO_CHAR (FEC_HOR_APLICACION, 'hh24:mi' )) AS HORA_APLICACION "
                + "  FROM CENOPE_PAFU_CICLOS CICLOS "
                + ",    CENBDT_V_USUARIOS A "
                + "  WHERE ID_PAFU_CICLOS = ? "
                + "   AND    A.CODIGO ( + ) = COD_USU_RESP";

        //replace the LAN_i18N pattern in the query string with the language
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);

        //prepare the query
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        // Under JDBC a maximum of zero rows means no limit.
        ps0.setMaxRows(0);

        // Hourly rows for the cycle in ID_HORA order; the power and energy columns read as 0 when
        // null, but the two DESACOPLAR columns are returned as stored.
        String sQueryToken1 = "SELECT ID_PAFU_CICLOS_EA, OPTIMIST_LOCK, "
                + "ID_HORA, NVL(POT_AMF,0) AS POT_AMF, NVL(POT_AF,0) AS POT_AF, NVL(POT_AT,0) AS POT_AT, NVL(POT_AC,0) AS POT_AC, "
                + "NVL(ENE_AMF,0) AS ENE_AMF, NVL(ENE_AF,0) AS ENE_AF, NVL(ENE_AT,0) AS ENE_AT, NVL(ENE_AC,0) AS ENE_AC, "
                + "NVL(ENE_MT_AMF,0) AS ENE_MT_AMF, NVL(ENE_MT_AF,0) AS ENE_MT_AF, NVL(ENE_MT_AT,0) AS ENE_MT_AT, NVL(ENE_MT_AC,0) AS ENE_MT_AC,  "
                + " \t POT_DESACOPLAR, ENE_DESACOPLAR "
                + "  FROM CENOPE_PAFU_CICLOS_EA "
                + "  WHERE ID_PAFU_CICLOS = ? "
                + "  ORDER BY ID_HORA ASC";

        //replace the LAN_i18N pattern in the query string with the language
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", this.strLanguageUser);

        //prepare the query
        ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);

        // Per-cycle TA columns for the TG and TV groups, bound to the cycle id from block 2.
        String sQueryToken2 = "SELECT TA_TG_MFRIA, TA_TG_FRIA, TA_TG_TEMP, TA_TG_CAL, "
                + "  \t TA_TV_MFRIA, TA_TV_FRIA, TA_TV_TEMP, TA_TV_CAL "
                + "  FROM CENOPE_PAFU_CICLOS_TA "
                + "  WHERE ID_PAFU_CICLOS = ?";

        //replace the LAN_i18N pattern in the query string with the language
        sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", this.strLanguageUser);

        //prepare the query
        ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        ps2.setMaxRows(0);

        // The two VC columns for the cycle, bound from block 3.
        String sQueryToken3 = "SELECT VC_A_SUBIR, VC_A_BAJAR "
                + "  FROM CENOPE_PAFU_CICLOS_VC "
                + "  WHERE ID_PAFU_CICLOS = ?";

        //replace the LAN_i18N pattern in the query string with the language
        sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", this.strLanguageUser);

        //prepare the query
        ps3 = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        ps3.setMaxRows(0);

        // Step rows for the cycle, bound from block 4, with no ORDER BY, so their order is set by
        // the database.
        String sQueryToken4 = "SELECT ID_PAFU_ESCALONES_CICLOS, "
                + "   OPTIMIST_LOCK, "
                + "   ID_PAFU_CICLOS, "
                + "   NUM_POT_NETA, "
                + "   DES_COND_FUNCIONAMIENTO "
                + "  FROM CENOPE_PAFU_ESCALONES_CICLOS "
                + "  WHERE ID_PAFU_CICLOS = ?";

        //replace the LAN_i18N pattern in the query string with the language
        sQueryToken4 = replaceLanguage(sQueryToken4, "LAN_i18N", this.strLanguageUser);

        //prepare the query
        ps4 = conndbcenope.prepareStatement(sQueryToken4, nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        ps4.setMaxRows(0);

    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern (literal, no regex)
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at startIdx on every pass and the loop would never advance,
        // so the input comes back unchanged.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();

        int startIdx = 0;
        int idxOld = 0;
        // Copies the text before each match and then the replacement, resuming just past the
        // match, so replaced text is never searched again. Example: ("A_LAN_i18N_B", "LAN_i18N",
        // "ES") gives "A_ES_B".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            startIdx = idxOld + aOldPattern.length();
        }
        // Appends whatever follows the last match, or the whole input when there was none.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections() {

        boolean bOk = true;

        this.strError = new String();

        // A caller-supplied connection is used as is and never checked here.
        if (!bSetConnection) {

            try {
                // An existing pooled connection is reused instead of borrowing a second one.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope",
                            "CENOPE_MET_PAFU_DATOS_CICLOS_INFORME");
                }

            } catch (Exception excp) {
                // The pool failure is recorded and reported through the false return rather than
                // thrown.
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return (bOk);
    }

    private boolean closeConnections() {

        boolean bOk = true;

        this.strError = new String();

        // Only a pooled connection is given back; a supplied one stays open and assigned.
        if (!bSetConnection) {

            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_DATOS_CICLOS_INFORME",
                            conndbcenope);
                }

            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // The reference is cleared even when freeing failed, so openConnections will borrow a
            // new one next time.
            conndbcenope = null;
        }

        return (bOk);
    }

    /**
     * Binds and runs the five statements in order, pairing each ResultSet with its query name.
     * Each argument is a String parsed as a Double and truncated to a long, so "12.7" binds 12. A
     * non-numeric string or a non-String element ends up as code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(5);
            Vector vQueryArgument = null;

            vQueryArgument = (Vector) vArguments.get(0);

            // Block 0 must hold three values: the cycle id, the date conversion value and the
            // decode selector.
            if (vQueryArgument.size() != 3) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            // The six decode pairs alternate: odd positions take the selector from index 2, even
            // positions the conversion value from index 1. Example: block ["15", "3", "1"] binds
            // 1, 3, 1, 3 ... and finally 15.
            ps0.setLong(1, (new Double((String) vQueryArgument.get(2)).longValue()));
            ps0.setLong(2, (new Double((String) vQueryArgument.get(1)).longValue()));
            ps0.setLong(3, (new Double((String) vQueryArgument.get(2)).longValue()));
            ps0.setLong(4, (new Double((String) vQueryArgument.get(1)).longValue()));
            ps0.setLong(5, (new Double((String) vQueryArgument.get(2)).longValue()));
            ps0.setLong(6, (new Double((String) vQueryArgument.get(1)).longValue()));
            ps0.setLong(7, (new Double((String) vQueryArgument.get(2)).longValue()));
            ps0.setLong(8, (new Double((String) vQueryArgument.get(1)).longValue()));
            ps0.setLong(9, (new Double((String) vQueryArgument.get(2)).longValue()));
            ps0.setLong(10, (new Double((String) vQueryArgument.get(1)).longValue()));
            ps0.setLong(11, (new Double((String) vQueryArgument.get(2)).longValue()));
            ps0.setLong(12, (new Double((String) vQueryArgument.get(1)).longValue()));
            // The last placeholder is the ID_PAFU_CICLOS filter, taken from index 0.
            ps0.setLong(13, (new Double((String) vQueryArgument.get(0)).longValue()));

            // Each entry is a two-element Vector, name at 0 and ResultSet at 1, which is the
            // layout getResultSet reads.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PAFU_DATOS_CICLOS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            Vector vQueryArgument1 = (Vector) vArguments.get(1);

            // Blocks 1 to 4 each carry just the cycle id.
            if (vQueryArgument1.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            ps1.setLong(1, (new Double((String) vQueryArgument1.get(0)).longValue()));

            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_PAFU_DATOS_CICLOS_EA");
            vResultSetQuery1.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);

            Vector vQueryArgument2 = (Vector) vArguments.get(2);

            if (vQueryArgument2.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            ps2.setLong(1, (new Double((String) vQueryArgument2.get(0)).longValue()));

            Vector vResultSetQuery2 = new Vector(2);
            vResultSetQuery2.add(0, "CENOPE_QRY_PAFU_DATOS_CICLOS_TA");
            vResultSetQuery2.add(1, ps2.executeQuery());
            vResultSetAux.add(2, vResultSetQuery2);

            Vector vQueryArgument3 = (Vector) vArguments.get(3);

            if (vQueryArgument3.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            ps3.setLong(1, (new Double((String) vQueryArgument3.get(0)).longValue()));

            Vector vResultSetQuery3 = new Vector(2);
            vResultSetQuery3.add(0, "CENOPE_QRY_PAFU_DATOS_CICLOS_VC");
            vResultSetQuery3.add(1, ps3.executeQuery());
            vResultSetAux.add(3, vResultSetQuery3);

            Vector vQueryArgument4 = (Vector) vArguments.get(4);

            if (vQueryArgument4.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            ps4.setLong(1, (new Double((String) vQueryArgument4.get(0)).longValue()));

            Vector vResultSetQuery4 = new Vector(2);
            vResultSetQuery4.add(0, "CENOPE_QRY_PAFU_DATOS_ESCALONES_CICLOS");
            vResultSetQuery4.add(1, ps4.executeQuery());
            vResultSetAux.add(4, vResultSetQuery4);

            // Published only after all five queries ran, so a failure part-way never exposes a
            // partial set.
            this.vResultSet = vResultSetAux;

            return true;

        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
