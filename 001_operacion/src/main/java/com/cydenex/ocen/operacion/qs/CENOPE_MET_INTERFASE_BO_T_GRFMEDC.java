/*
 * Runs one fixed, parameterless Oracle query that returns recent readings for each element
 * configured under one measurement setting, each as a single tab-separated text row. execute
 * closes the previous statement, checks the argument blocks, takes a pooled connection unless
 * setConnection supplied one, then prepares the query and stores its ResultSet. getResultSet and
 * getResults return that ResultSet. It stays usable only until the next execute or
 * closeStatements, which closes the statement and returns a pooled connection.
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
 * Method to medicion funcional Carga Media de los generadores
 */
public class CENOPE_MET_INTERFASE_BO_T_GRFMEDC implements IExecutorMethod {

    /**
     * Shared error text; closeStatements, openConnections and closeConnections each reset it
     * before appending.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once a caller supplies a connection; after that the pool is neither asked for one nor
     * given one back.
     */
    private boolean bSetConnection = false;
    private PreparedStatement psQuery = null;

    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    public CENOPE_MET_INTERFASE_BO_T_GRFMEDC() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String
            strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * closeConnections runs while the flag is still false, so a pooled connection from an earlier
     * run goes back to the pool before the caller's connection replaces it.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * The ResultSet is at index 1 of the first entry of vResultSet, so calling this before a
     * successful execute fails on the null field.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRFMEDC")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first discards the previous statement, its ResultSet and any pooled connection, and
     * prepare then takes a fresh connection. SQL failures from any step surface as code -1.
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
     * Tries both steps even if the first fails. closeConnections clears strError, so the statement
     * error is saved and put in front of it. For example, a failed close followed by a clean
     * release throws with only the statement's message, code and state.
     */
    public void closeStatements() throws SQLException {
        strError = "";
        boolean bError = false;
        try {
            if (psQuery != null)
                psQuery.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psQuery = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (!bConnOk))
            throw new SQLException(strError);
    }

    /**
     * Needs exactly one argument block for the one query, and that block must be empty because the
     * SQL has no placeholders. The block size is checked after the connection opens, so that
     * failure leaves the connection held until the next closeStatements.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if (!openConnections())
            throw new SQLException(strError);

        Vector vQueryArgument = (Vector) vArguments.get(0);
        if (vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        boolean bArrayExpected = false;
        try {
            // Each row is one column: element id, tab, function type, tab, value with six
            // decimals, tab, and timestamp as YYYYMMDDHH24:MI:SS, with CHR(58) as the colon. The
            // function type comes from the disposition reading with the same timestamp, otherwise
            // from the first matching characteristic. The window runs from midnight N days back to
            // today's midnight, with both ends included, and N is read from parameter row 79. With
            // N = 3, a reading at 00:00 today counts but one at 08:00 today does not.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(
                    "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ),"
                            + " (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)||"
                            + " trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from"
                            + " (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre,"
                            + " a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3366 /* Param Indicadores. Factor Medio Carga por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS"
                            + " and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
            try {
                // The browse mode is the caller's and defaults to forward-only, and the cursor is
                // read-only. Under JDBC, a max rows value of 0 means no limit.
                psQuery = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                psQuery.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Asks the pool only when no connection was injected and none is held. A failure is kept in
     * strError and returned as false, so prepare can throw it.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = "";
        if (!bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRFMEDC");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Releases and forgets a pooled connection even if the release throws; an injected connection
     * is left to its owner.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = "";

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRFMEDC",
                            conndbcenope);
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
     * Stores a one-entry list holding [query name, ResultSet], and replaces vResultSet only on
     * success. SQL errors map to -1, and anything else to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_GRFMEDC");
            vResultSetQuery.add(1, psQuery.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }

}
