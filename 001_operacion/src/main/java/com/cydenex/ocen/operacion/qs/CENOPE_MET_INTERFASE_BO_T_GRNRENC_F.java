/*
 * Fetches one constant SQL query with no parameters from the dbcenope database and exposes the
 * open ResultSet via IExecutorMethod. execute releases the previous statement and pooled
 * connection through closeStatements, prepare validates the argument vector and prepares the
 * statement on a fresh or supplied connection, and executeQuerys runs it. The result is kept as a
 * [query name, ResultSet] pair that getResultSet reads back. All steps share one connection,
 * statement and error string, so calls on an instance must not overlap.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_T_GRNRENC_F implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, set only by setConnection, the pool is no longer used: the connection is never
     * freed or nulled by this class.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private java.sql.Connection conndbcenope = null;

    /**
     * Only the method name and argument vector are kept; the user, profile and locale values are
     * not read anywhere in this class.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored. Otherwise a pooled connection is freed before the caller's
     * connection takes its place.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Reads vResultSet[0][1]; before any successful execute vResultSet is null. A name other than
     * this class's query raises NameNotFoundException with code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRNRENC_F")) {
            return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L,
                    strQueryName);
        }
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException e) {
            throw e;
        } catch (SQLException e) {
            throw new GcqsQuerySystemException(-1L,
                    e.toString());
        }
    }

    public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The new method name and arguments are stored after the old statement is closed and before
     * prepare validates them; errors are mapped as in execute(int).
     */
    public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            this.strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException e) {
            throw e;
        } catch (SQLException e) {
            throw new GcqsQuerySystemException(-1L,
                    e.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * The connection is released even if the statement failed to close. Either failure is thrown as
     * one SQLException carrying the collected message.
     */
    public void closeStatements() throws java.sql.SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
                    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
                    + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so a broken statement is never closed twice.
        ps = null;

        // Saved because closeConnections overwrites strError; the final text is the statement
        // message followed by any connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) {
            if (!bConnOk) {
                bError = true;
            }
        }

        if (bError) {
            throw new SQLException(strError);
        }
    }

    /**
     * The outer vector must hold exactly one block, else code 6; that block must be empty, else
     * code 1, because the SQL has no placeholders.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        Vector vQueryArgument = (Vector) vArguments.get(0);
        if (vQueryArgument.size() != 0) {
            throw new GcqsQuerySystemException(1L,
                    "Invalid number of arguments");
        }
        boolean bArrayExpected = false;
        try {
            // The SQL below builds one tab-separated column per measurement: element id, function
            // type (from the active disposition at that timestamp, else the inventory's first
            // characteristic value), value with up to six decimals, and timestamp as
            // YYYYMMDDHH24:MI:SS. It selects configuration 3349 measurements from today's midnight
            // minus the number held under parameter key 79 through today's midnight inclusive.
            // With 3, a reading taken today after midnight is excluded.
            PatternTemplateSQL ptSQL = null;

            // Gestion de encendidos: requeridos en caliente/frio
            ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3349 /* Param Indicadores. N. Encendidos Req en Fr\u00edo por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
            try {
                // The browse mode passed to execute is used as the result-set type; the result set
                // is always read-only with no row limit.
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps.setMaxRows(0);
            } catch (isf.util.NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException cex) {
            throw new GcqsQuerySystemException((bArrayExpected)
                    ? 11L
                    : 12L,
                    ((bArrayExpected) ? "An array value"
                            : "A primitive value")
                            + " was expected");
        }
    }

    /**
     * Borrows from the pool only when no connection is held and none was supplied; any exception
     * becomes false plus a message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {

                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRNRENC_F");
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return (bOk);
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRNRENC_F", conndbcenope);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even after a failed free, so openConnections later borrows a new connection.
            conndbcenope = null;
        }
        return (bOk);
    }

    /**
     * Stores the result as a one-element vector holding [query name, ResultSet]. On failure
     * vResultSet keeps its old value; SQL errors become code -1 and other exceptions code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_GRNRENC_F");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L,
                    sqlex.toString());
        } catch (Exception e) {
            throw new GcqsQuerySystemException(-2L,
                    e.toString());
        }
    }
}
