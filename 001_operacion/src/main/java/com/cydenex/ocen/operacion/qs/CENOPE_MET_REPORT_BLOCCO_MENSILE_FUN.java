/*
 * Runs one fixed Oracle report query over the element hierarchy under a chosen root and returns
 * one text column per category: SEGNANTE, CONSUMO, IDROMETRICOS, ORE and AVVIAMENTI. Each column
 * is built from the latest date found for the requested month and year. Callers give init, or an
 * execute overload that takes arguments, a Vector holding one argument block of three numeric
 * strings: root id, month and year. On each execute, closeStatements releases the previous
 * statement and connection, prepare opens a connection and builds the statement, and executeQuerys
 * binds the 31 parameters and stores the ResultSet. The result is read through getResults or
 * getResultSet, while the statement and connection stay open until the next execute or
 * closeStatements. A connection handed to setConnection replaces the pool for the rest of the
 * object's life and is not released here.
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
 * Implements the IExecutorMethod contract for a single named query; all working state lives in the
 * fields below and is replaced on each execute.
 */
public class CENOPE_MET_REPORT_BLOCCO_MENSILE_FUN implements IExecutorMethod {


    /**
     * Collects driver or pool messages, each ending in CRLF; openConnections, closeConnections and
     * closeStatements reset it to an empty string before use, so it holds only the text of the
     * latest failure, from which the SQLException messages are built.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected to hold exactly one element, itself a Vector of three Strings: root element id,
     * month and year, in that order; prepare checks the outer size and executeQuerys the inner
     * one.
     */
    private Vector vArguments = null;
    /**
     * Null until the first successful query; afterwards a one-element Vector whose entry is a pair
     * [query name, ResultSet], the shape that getResultSet indexes into.
     */
    private Vector vResultSet = null;


    /**
     * True once a caller supplies its own connection; from then on openConnections and
     * closeConnections leave the pool alone and the caller keeps ownership of that connection.
     * Nothing in this class sets it back to false.
     */
    private boolean bSetConnection = false;

    /**
     * Rebuilt on every execute; closing it also closes the ResultSet it produced, as JDBC
     * requires, so results must be read before the next execute or closeStatements.
     */
    private  PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Either a pooled connection taken under the key dbcenope or the caller's connection; it stays
     * open after execute because the ResultSet is read over it.
     */
    private  Connection conndbcenope = null;

    public CENOPE_MET_REPORT_BLOCCO_MENSILE_FUN() {
    }


    /**
     * Only the method name and argument Vector are kept; user, profile and locale values are not
     * stored. execute() without arguments depends on this call having set vArguments first.
     */
    public void init(
            String strMethod,
            Vector vArgumentValues,
            long lUserId,
            String strUserName,
            long lProfileId,
            String strLanguage,
            String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;

    }

    /**
     * A null argument is ignored and leaves the current connection mode unchanged; otherwise the
     * caller's connection is adopted and the pool is no longer used.
     */
    public void setConnection(Connection conn) {

        if (conn != null) {
            // Must run before bSetConnection becomes true, because closeConnections skips the pool
            // once the flag is set and a pooled connection still held would never be returned.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports a limit of 0, matching setMaxRows(0) in prepare, which JDBC treats as no row limit.
     */
    public Vector getMaxNumberOfRecords() {

        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0,new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute, since it reads the ResultSet stored at
     * vResultSet[0][1]. Any other name, including one that differs only in case because equals is
     * case sensitive, gets NameNotFoundException with code 13; a null name throws
     * NullPointerException from equals.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        if (strQueryName.equals("CENOPE_QRY_REPORT_BLOCCO_MENSILE_FUN")){
            return (ResultSet) ( (Vector) vResultSet.get(0) ).get(1);

        }else{
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    /**
     * Uses TYPE_FORWARD_ONLY, so the ResultSet can only be read front to back.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Reuses the arguments from init. GcqsQuerySystemException is rethrown as is so its own code
     * survives; any SQLException, including one from closeStatements when the old statement or
     * pooled connection fails to close, becomes code -1 carrying the driver text.
     */
    public boolean execute( int nBrowseMode) throws GcqsQuerySystemException {
        try {

            // An earlier statement and pooled connection are released first; prepare then replaces
            // preparedStatement.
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
     * Same flow as execute(int), but the new method name and arguments are stored only after
     * closeStatements succeeds, so a close failure throws before they replace the previous ones.
     */
    public boolean execute(
            String strMethod,
            Vector vArgumentsParam,
            int nBrowseMode) throws GcqsQuerySystemException {

        try {

            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);

            return executeQuerys();

        } catch ( GcqsQuerySystemException ex) {
            throw ex;
        } catch ( java.sql.SQLException ex) {
            throw new GcqsQuerySystemException( -1L, ex.toString());
        }
    }

    /**
     * Returns the field itself, not a copy; it is null before the first successful execute and is
     * replaced as a whole, not altered, by later ones.
     */
    public java.util.Vector getResults() {
        return vResultSet;
    }

    /**
     * Public so callers can release resources when they are done reading: it closes the statement,
     * returns a pooled connection and throws one SQLException that joins both error texts if
     * either step failed.
     */
    public void closeStatements() throws SQLException {

        strError = new String();
        boolean bError = false;

        try {

            if (preparedStatement != null)
                preparedStatement.close();

        } catch (SQLException sqlex) {

            strError +=
                    "Msg="
                            + sqlex.getMessage()
                            + ", Error code="
                            + sqlex.getErrorCode()
                            + ", State="
                            + sqlex.getSQLState()
                            + "\r\n";

            bError = true;
        }

        // Cleared even when close failed, so the same statement is not closed a second time on the
        // next call.
        preparedStatement = null;

        // closeConnections resets strError, so the statement error is saved first and prepended
        // afterwards; a failed statement close plus a failed pool release therefore yields the
        // statement's Msg/Error code/State line followed by the pool's Msg line.
        String strStmtError = strError;
        // Connection release is attempted even when the statement close failed, so a statement
        // error does not keep the pooled connection checked out.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!bConnOk))
            throw new SQLException(strError);

    }

    /**
     * Builds the statement but does not bind it: parameters are set in executeQuerys, which must
     * run next on the same preparedStatement. The query starts from CENTRALES, the elements
     * reached by walking down COD_FUNCIONAL_PADRE links from the root id and kept only if listed
     * for the module id in the global constant OPE_ID_COMUN_MODULOS_BLOQ, or 26 when that constant
     * is null. Five inline views give a latest date per central, and (+) outer joins keep centrals
     * that have no rows in a view.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {


        // Exactly one argument block is accepted because the class runs one query; zero or two
        // blocks fail with code 6 before any connection is taken.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(
                    6L,
                    "Arguments blocks and number queries do not match");
        }

        // strError then holds the pool's message for the SQLException, which execute turns into
        // code -1.
        if (!openConnections())
            throw new SQLException(strError);

        // Each output column maps a latest date D to text, given month M and year Y. If D is null,
        // the inner NVL yields M, DECODE matches and returns null, and the outer NVL shows the
        // first of month M. If D+1 is still in M, it shows D+1; otherwise DECODE returns a single
        // space. With M = 3, a D on the 15th gives the 16th, while a D on the 31st gives ' '
        // because D+1 falls in month 4. Four views keep blocked measurements whose FECHA_DESDE to
        // FECHA_HASTA months span M/Y; CONSUM takes consumption rows dated in M/Y.
        preparedStatement =
                conndbcenope.prepareStatement(
                        "SELECT CENTRALES.ID_SECUENCIAL_ELEMENTOS, " +
                                "  \t CENTRALES.COD_TIPO_ELEMENTO, " +
                                "  \t CENTRALES.NOM_FUNCIONAL, " +
                                "  \t NVL(DECODE(NVL(TO_NUMBER(TO_CHAR(SEGNANTE.FECHA + 1,'MM')) , ? ) , ? ,TO_CHAR(SEGNANTE.FECHA + 1,'DD/MM/YYYY'),' '),TO_CHAR(TO_DATE('01/'||TO_CHAR(? )||'/'||TO_CHAR(? ),'DD/MM/YYYY'),'DD/MM/YYYY')) AS SEGNANTE, " +
                                "  \t NVL(DECODE(NVL(TO_NUMBER(TO_CHAR(CONSUM.FECHA + 1,'MM')) , ? ) , ? ,TO_CHAR(CONSUM.FECHA + 1,'DD/MM/YYYY'),' '),TO_CHAR(TO_DATE('01/'||TO_CHAR(? )||'/'||TO_CHAR(? ),'DD/MM/YYYY'),'DD/MM/YYYY')) AS CONSUMO, " +
                                "  \t NVL(DECODE(NVL(TO_NUMBER(TO_CHAR(IDROMETRICOS.FECHA + 1,'MM')) , ? ) , ? ,TO_CHAR(IDROMETRICOS.FECHA + 1,'DD/MM/YYYY'),' '),TO_CHAR(TO_DATE('01/'||TO_CHAR(? )||'/'||TO_CHAR(? ),'DD/MM/YYYY'),'DD/MM/YYYY')) AS IDROMETRICOS,\t " +
                                "  \t NVL(DECODE(NVL(TO_NUMBER(TO_CHAR(OREFUNC.FECHA + 1,'MM')) , ? ) , ? ,TO_CHAR(OREFUNC.FECHA + 1,'DD/MM/YYYY'),' '),TO_CHAR(TO_DATE('01/'||TO_CHAR(? )||'/'||TO_CHAR(? ),'DD/MM/YYYY'),'DD/MM/YYYY')) AS ORE, " +
                                "  \t NVL(DECODE(NVL(TO_NUMBER(TO_CHAR(AVVIAMENTI.FECHA + 1,'MM')) , ? ) , ? ,TO_CHAR(AVVIAMENTI.FECHA + 1,'DD/MM/YYYY'),' '),TO_CHAR(TO_DATE('01/'||TO_CHAR(? )||'/'||TO_CHAR(? ),'DD/MM/YYYY'),'DD/MM/YYYY')) AS AVVIAMENTI " +
                                "   FROM " +
                                "  \t(SELECT ID_SECUENCIAL_ELEMENTOS, " +
                                "  \t\t\tCOD_TIPO_ELEMENTO, " +
                                "  \t\t NOM_FUNCIONAL " +
                                "  \t FROM CENBDE_ELEMENTOS " +
                                "  \tWHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')))) " +
                                "  \tSTART WITH ID_SECUENCIAL_ELEMENTOS = ? " +
                                "  \tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) CENTRALES, " +
                                "  \t(SELECT SEG.CENTRAL, " +
                                "  \t MAX(SEG.FECHA) AS FECHA " +
                                "   FROM (SELECT(SELECT ID_SECUENCIAL_ELEMENTOS  " +
                                "  \t \t \t FROM CENBDE_ELEMENTOS " +
                                "  \t\t\t WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')))) " +
                                "  \t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = CONFIG.COD_INSTALACION " +
                                "  \t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
                                "  \t\t\t AND ROWNUM = 1) CENTRAL,  " +
                                "  \t \t\t FECHA_HASTA AS FECHA " +
                                "  \t\t FROM CENBDM_MEDICIONES_ATTR_MED, " +
                                "  \t\t CENOPE_CONFIG_COUNTER CONFIG " +
                                "  \t\t WHERE COD_ATTR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_attr_blocked_measurement') " +
                                "  \t\t AND VALOR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_val_attr_blocked_measurement') " +
                                "  \t\t AND COD_MEDIDA = CONFIG.COD_PARAMETRO_PI " +
                                "  \t\t AND TO_DATE(TO_CHAR(? )||'/'||TO_CHAR(? ),'MM/YYYY') BETWEEN TO_DATE(TO_NUMBER(TO_CHAR((FECHA_DESDE),'MM'))||'/'||TO_CHAR(TO_CHAR((FECHA_DESDE),'YYYY')),'MM/YYYY') AND TO_DATE(TO_NUMBER(TO_CHAR((FECHA_HASTA),'MM'))||'/'||TO_NUMBER(TO_CHAR((FECHA_HASTA),'YYYY')),'MM/YYYY') ) SEG" +
                                "\t    GROUP BY SEG.CENTRAL) SEGNANTE, " +
                                "   (SELECT " +
                                "\tCONSUMOS.CENTRAL, " +
                                "  \t\t MAX(CONSUMOS.FECHA) AS FECHA " +
                                "   FROM (SELECT (SELECT ID_SECUENCIAL_ELEMENTOS " +
                                "  \t \t FROM CENBDE_ELEMENTOS " +
                                "  \t\t WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')))) " +
                                "  \t\t START WITH ID_SECUENCIAL_ELEMENTOS = CONSUM.ID_SECUENCIAL_ELEMENTOS " +
                                "  \t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) CENTRAL, " +
                                "  \t FECHA " +
                                "   FROM CENCMB_CONSUMOS_OPE CONSUM " +
                                "   WHERE TO_NUMBER(TO_CHAR(FECHA,'MM')) = ? " +
                                "   AND TO_NUMBER(TO_CHAR(FECHA,'YYYY')) = ? ) CONSUMOS " +
                                "   GROUP BY CONSUMOS.CENTRAL) CONSUM, " +
                                "   (SELECT ORE.CENTRAL, " +
                                "  \t MAX(ORE.FECHA) AS FECHA " +
                                "   FROM (SELECT(SELECT ID_SECUENCIAL_ELEMENTOS  " +
                                "  \t \t \t FROM CENBDE_ELEMENTOS " +
                                "  \t\t\t WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')))) " +
                                "  \t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = MEDIDAS.ID_SECUENCIAL " +
                                "  \t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
                                "  \t\t\t AND ROWNUM = 1) CENTRAL,  " +
                                "  \t \t\t FECHA_HASTA AS FECHA " +
                                "  \t\t FROM CENBDM_MEDICIONES_ATTR_MED, " +
                                "  \t\t (SELECT PRODUCCION AS COD_MEDIDA, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_HORAFUNC " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT SINCRONO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_HORAFUNC " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT BOMBEO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_HORAFUNC) MEDIDAS " +
                                "  \t\t WHERE COD_ATTR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_attr_blocked_measurement') " +
                                "  \t\t AND CENBDM_MEDICIONES_ATTR_MED.VALOR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_val_attr_blocked_measurement') " +
                                "  \t\t AND CENBDM_MEDICIONES_ATTR_MED.COD_MEDIDA = MEDIDAS.COD_MEDIDA " +
                                "  \t\t AND TO_DATE(TO_CHAR(? )||'/'||TO_CHAR(? ),'MM/YYYY') BETWEEN TO_DATE(TO_NUMBER(TO_CHAR((FECHA_DESDE),'MM'))||'/'||TO_CHAR(TO_CHAR((FECHA_DESDE),'YYYY')),'MM/YYYY') AND TO_DATE(TO_NUMBER(TO_CHAR((FECHA_HASTA),'MM'))||'/'||TO_NUMBER(TO_CHAR((FECHA_HASTA),'YYYY')),'MM/YYYY') ) ORE" +
                                "\t    GROUP BY ORE.CENTRAL ) OREFUNC, " +
                                "   (SELECT AVV.CENTRAL, " +
                                "  \t MAX(AVV.FECHA) AS FECHA " +
                                "   FROM (SELECT(SELECT ID_SECUENCIAL_ELEMENTOS  " +
                                "  \t \t \t FROM CENBDE_ELEMENTOS " +
                                "  \t\t\t WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')))) " +
                                "  \t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = MEDIDAS.ID_SECUENCIAL " +
                                "  \t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
                                "  \t\t\t AND ROWNUM = 1) CENTRAL,  " +
                                "  \t \t\t FECHA_HASTA AS FECHA " +
                                "  \t\t FROM CENBDM_MEDICIONES_ATTR_MED, " +
                                "  \t\t (SELECT PRODUCCION AS COD_MEDIDA, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_HID " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT BOMBEO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_HID " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT SINCRONO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_HID " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT PRODUCCION, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_GEO " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT EXI_CALOR, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT EXI_TIBIO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT EXI_FRIO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT EXI_TOTAL, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT OT_CALOR, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT OT_TIBIO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT OT_FRIO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT OT_TOTAL, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT TOTAL, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT REQUERIDO_OPR, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT TOTAL_FALLIDO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER) MEDIDAS " +
                                "  \t\t WHERE COD_ATTR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_attr_blocked_measurement') " +
                                "  \t\t AND CENBDM_MEDICIONES_ATTR_MED.VALOR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_val_attr_blocked_measurement') " +
                                "  \t\t AND CENBDM_MEDICIONES_ATTR_MED.COD_MEDIDA = MEDIDAS.COD_MEDIDA " +
                                "  \t\t AND TO_DATE(TO_CHAR(? )||'/'||TO_CHAR(? ),'MM/YYYY') BETWEEN TO_DATE(TO_NUMBER(TO_CHAR((FECHA_DESDE),'MM'))||'/'||TO_CHAR(TO_CHAR((FECHA_DESDE),'YYYY')),'MM/YYYY') AND TO_DATE(TO_NUMBER(TO_CHAR((FECHA_HASTA),'MM'))||'/'||TO_NUMBER(TO_CHAR((FECHA_HASTA),'YYYY')),'MM/YYYY')) AVV" +
                                "\t    GROUP BY AVV.CENTRAL ) AVVIAMENTI, " +
                                "   (SELECT IDRO.CENTRAL, " +
                                "  \t MAX(IDRO.FECHA) AS FECHA " +
                                "   FROM (SELECT(SELECT ID_SECUENCIAL_ELEMENTOS  " +
                                "  \t \t \t FROM CENBDE_ELEMENTOS " +
                                "  \t\t\t WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')))) " +
                                "  \t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = MEDIDAS.ID_SECUENCIAL " +
                                "  \t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
                                "  \t\t\t AND ROWNUM = 1) CENTRAL,  " +
                                "  \t \t\t FECHA_HASTA AS FECHA " +
                                "  \t\t FROM CENBDM_MEDICIONES_ATTR_MED, " +
                                "  \t\t (SELECT COD_COTA_HORA_24 AS COD_MEDIDA, COD_NODO_HIDR_ASOCIADO AS ID_SECUENCIAL FROM CENOPE_PADI_ENEL_HIDR_MED " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT COD_INVA_HORA_24, COD_NODO_HIDR_ASOCIADO FROM CENOPE_PADI_ENEL_HIDR_MED " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT COD_COTA_MED_DERIVA, COD_NODO_HIDR_ASOCIADO FROM CENOPE_PADI_ENEL_HIDR_MED " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT COD_COTA_MED_DESCAR, COD_NODO_HIDR_ASOCIADO FROM CENOPE_PADI_ENEL_HIDR_MED " +
                                "  \t\t\t\tUNION " +
                                "  \t\t\t\tSELECT COD_COTA_MED_POMPATA, COD_NODO_HIDR_ASOCIADO FROM CENOPE_PADI_ENEL_HIDR_MED) MEDIDAS " +
                                "  \t\t WHERE COD_ATTR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_attr_blocked_measurement') " +
                                "  \t\t AND CENBDM_MEDICIONES_ATTR_MED.VALOR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_val_attr_blocked_measurement') " +
                                "  \t\t AND CENBDM_MEDICIONES_ATTR_MED.COD_MEDIDA = MEDIDAS.COD_MEDIDA " +
                                "  \t\t AND TO_DATE(TO_CHAR(? )||'/'||TO_CHAR(? ),'MM/YYYY') BETWEEN TO_DATE(TO_NUMBER(TO_CHAR((FECHA_DESDE),'MM'))||'/'||TO_CHAR(TO_CHAR((FECHA_DESDE),'YYYY')),'MM/YYYY') AND TO_DATE(TO_NUMBER(TO_CHAR((FECHA_HASTA),'MM'))||'/'||TO_NUMBER(TO_CHAR((FECHA_HASTA),'YYYY')),'MM/YYYY') ) IDRO" +
                                "\t    GROUP BY IDRO.CENTRAL) IDROMETRICOS " +
                                "   WHERE SEGNANTE.CENTRAL (+)= CENTRALES.ID_SECUENCIAL_ELEMENTOS " +
                                "   AND CONSUM.CENTRAL (+)= CENTRALES.ID_SECUENCIAL_ELEMENTOS " +
                                "   AND OREFUNC.CENTRAL (+)= CENTRALES.ID_SECUENCIAL_ELEMENTOS " +
                                "   AND AVVIAMENTI.CENTRAL (+)= CENTRALES.ID_SECUENCIAL_ELEMENTOS " +
                                "   AND IDROMETRICOS.CENTRAL (+)= CENTRALES.ID_SECUENCIAL_ELEMENTOS",
                        nBrowseMode,
                        ResultSet.CONCUR_READ_ONLY);

        // Zero means no limit in JDBC, so every matching central below the root is returned; the
        // ResultSet type comes from nBrowseMode and it is read only.
        preparedStatement.setMaxRows(0);

    }

    /**
     * Takes a connection from the pool only when the caller has not supplied one and none is held;
     * failures are returned as false, with the message in strError, instead of being thrown, so
     * prepare decides how to report them.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {

                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_REPORT_BLOCCO_MENSILE_FUN");

            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Returns a pooled connection and forgets it even when freeConnection fails, so the next
     * openConnections asks the pool again; with a caller-supplied connection it does nothing and
     * returns true.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {

                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_REPORT_BLOCCO_MENSILE_FUN", conndbcenope);

            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }


    /**
     * Binds all 31 placeholders from the single argument block, runs the query and publishes the
     * result. By the way the SQL uses them, argument 0 is the root element id, argument 1 the
     * month and argument 2 the year.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = ( Vector ) vArguments.get( 0 );

            // Checked before any binding, so a block of the wrong size fails with code 1 and
            // leaves the statement unbound.
            if (vQueryArgument.size() != 3) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Each String is parsed as a double and truncated toward zero, so '3', '3.0' and '3.9'
            // all bind 3. A non-numeric or null value, or a non-String element, throws a runtime
            // exception that the last catch turns into code -2. Positions 1 to 20 feed the five
            // display columns, four each: the month three times (inner NVL default, DECODE match
            // value, first-of-month text) and then the year.
            preparedStatement.setLong( 1, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 2, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 3, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 4, new java.lang.Double( ( String )vQueryArgument.get( 2 ) ).longValue() );
            preparedStatement.setLong( 5, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 6, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 7, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 8, new java.lang.Double( ( String )vQueryArgument.get( 2 ) ).longValue() );
            preparedStatement.setLong( 9, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 10, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 11, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 12, new java.lang.Double( ( String )vQueryArgument.get( 2 ) ).longValue() );
            preparedStatement.setLong( 13, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 14, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 15, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 16, new java.lang.Double( ( String )vQueryArgument.get( 2 ) ).longValue() );
            preparedStatement.setLong( 17, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 18, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 19, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 20, new java.lang.Double( ( String )vQueryArgument.get( 2 ) ).longValue() );
            // The only use of argument 0, as the START WITH root of the CENTRALES walk. Adding or
            // moving a placeholder in the SQL shifts every index after it.
            preparedStatement.setLong( 21, new java.lang.Double( ( String )vQueryArgument.get( 0 ) ).longValue() );
            // Positions 22 and 23 are the month and year for the SEGNANTE view's range check.
            preparedStatement.setLong( 22, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 23, new java.lang.Double( ( String )vQueryArgument.get( 2 ) ).longValue() );

            // Positions 24 and 25 are the month and year matched exactly against the consumption
            // dates in CONSUM.
            preparedStatement.setLong( 24, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 25, new java.lang.Double( ( String )vQueryArgument.get( 2 ) ).longValue() );

            // Positions 26 and 27 are the month and year for the OREFUNC view.
            preparedStatement.setLong( 26, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 27, new java.lang.Double( ( String )vQueryArgument.get( 2 ) ).longValue() );

            // Positions 28 and 29 are the month and year for the AVVIAMENTI view.
            preparedStatement.setLong( 28, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 29, new java.lang.Double( ( String )vQueryArgument.get( 2 ) ).longValue() );

            // Positions 30 and 31 serve the IDROMETRICOS view, which comes last in the FROM clause
            // although its column is third in the select list.
            preparedStatement.setLong( 30, new java.lang.Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
            preparedStatement.setLong( 31, new java.lang.Double( ( String )vQueryArgument.get( 2 ) ).longValue() );

            // This [name, ResultSet] pair is what getResultSet looks up under the same literal
            // name.
            Vector vResultSetQuery = new Vector( 2 );
            vResultSetQuery.add( 0, "CENOPE_QRY_REPORT_BLOCCO_MENSILE_FUN" );
            vResultSetQuery.add( 1, preparedStatement.executeQuery() );
            vResultSetAux.add( 0, vResultSetQuery );
            // Assigned only after executeQuery returns, so a failing query leaves vResultSet as it
            // was.
            vResultSet = vResultSetAux;
            return true;

        } catch (SQLException sqlex) {

            // SQL errors become code -1 and any other unexpected exception code -2, while the code
            // 1 argument error is rethrown unchanged. After any failure here, the statement and
            // connection stay open until closeStatements or the next execute releases them.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());

        } catch (GcqsQuerySystemException ex) {

            throw ex;

        } catch (java.lang.Exception ex) {

            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

    }



}
