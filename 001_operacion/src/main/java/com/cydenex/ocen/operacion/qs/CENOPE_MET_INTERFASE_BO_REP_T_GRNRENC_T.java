/*
 * Runs a single fixed SQL report query on the pooled "dbcenope" database and exposes its ResultSet
 * through IExecutorMethod. Arguments come from init or from the two-argument execute. Each execute
 * closes the prior statement and returns a pooled connection; prepare then insists on one empty
 * argument block, obtains a connection and prepares the statement, and executeQuerys stores the
 * ResultSet under the query name. The open and close helpers share strError, and the connection
 * field goes back to the pool only while no caller connection has been set.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_GRNRENC_T implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    /**
     * Null until a run succeeds; afterwards it holds one entry, a vector of the query name and its
     * ResultSet, which is the shape getResultSet reads.
     */
    private Vector vResultSet = null;
    /**
     * Set by setConnection and never reset, so after that the pool is no longer used to fetch or
     * free conndbcenope.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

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

    public ResultSet getResultSet(String strQueryName) throws
            NameNotFoundException {
        if (strQueryName.equals(
                "CENOPE_QRY_INTERFASE_BO_REP_T_GRNRENC_T") == true)
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Argument errors from prepare keep their own codes. Any SQLException from closing or
     * preparing, including a failure to get a pool connection, is reported as code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L,
                    ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws
            GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam,
                           int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L,
                    ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * The statement is closed and a pooled connection is returned here, so the last ResultSet from
     * getResults or getResultSet can no longer be read once this method or another execute runs.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (ps != null)
                ps.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                    sqlex.getErrorCode() +
                    ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException,
            GcqsQuerySystemException {
        Vector vQueryArgument = null;
        PatternTemplateSQL ptSQL = null;

        // One block per query, and there is only one query; an empty or longer vector gives code 6
        // before any connection is taken.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if (!openConnections())
            throw new SQLException(strError);
        // The SQL has no placeholders, so a block holding any value is refused with code 1.
        vQueryArgument = (Vector) vArguments.get(0);
        // The query takes no arguments
        if (vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Never set to true here, so a ClassCastException below always yields code 12.
        boolean bArrayExpected = false;
        try {
            // Measurements of configuration-3347 elements are kept when FEC_HOR_ACT lies between
            // the start of the current day minus the number in parameter 79 and the start of the
            // current day, both ends included; with 2 stored there, that spans the two previous
            // days. Each row is a single tab-joined Registro column of element id, function type,
            // value with six decimals, and timestamp. The function type comes from the
            // configuration-4019 disposition at the same timestamp, otherwise from one matching
            // characteristic value, and is empty when neither yields a row.
            ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)||" +
                    " nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, " +
                    "cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and " +
                    "d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and " +
                    "b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and " +
                    "a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, " +
                    "cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and " +
                    "b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and " +
                    "b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)||" +
                    " trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from " +
                    "(select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, " +
                    "a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where " +
                    "med.cod_config = 3347 /* Param Indicadores. N. Encendidos Req en Templado Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc " +
                    "where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - (" +
                    " SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 )" +
                    " and trunc(sysdate, 'DD')");
            try {
                // A NotEnoughArgumentsException from building the SQL text becomes an SQLException
                // and reaches the caller as code -1; the cursor type follows nBrowseMode and the
                // result is read-only.
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, (bArrayExpected) ? "An array value was expected" : "A primitive value was expected");
        }
    }

    private boolean openConnections() {
        boolean bOk = true;

        // Nothing is fetched if a connection is already held or was supplied by the caller; a pool
        // error is kept in strError and returned as false.
        strError = new String();
        if (bSetConnection == false) {
            try {
                if (this.conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope",
                            "CENOPE_MET_INTERFASE_BO_REP_T_GRNRENC_T");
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
        if (bSetConnection == false) {
            try {
                if (this.conndbcenope != null)
                    refPool.freeConnection("dbcenope",
                            "CENOPE_MET_INTERFASE_BO_REP_T_GRNRENC_T",
                            conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even after a failed freeConnection, so the next openConnections asks the
            // pool again instead of reusing this connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Wraps the ResultSet with its query name; SQLException maps to code -1 and any other
     * exception to code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRNRENC_T");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only once executeQuery has returned, so a failure leaves the previous
            // result vector untouched.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L,
                    sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L,
                    ex.toString());
        }
    }
}
