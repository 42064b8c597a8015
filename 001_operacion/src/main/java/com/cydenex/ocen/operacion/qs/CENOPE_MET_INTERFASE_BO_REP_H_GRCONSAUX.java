/*
 * Runs one fixed read-only query that takes no bind values, using the dbcenope pool, and makes its
 * open ResultSet available as CENOPE_QRY_INTERFASE_BO_REP_H_GRCONSAUX. init or the argument-taking
 * execute provides the argument vector. Every execute closes the old statement and gives back the
 * pooled connection, then prepare checks that the vector holds one empty block, borrows a
 * connection and prepares the SQL, and executeQuerys stores the ResultSet. The borrowed connection
 * stays out until the next execute or closeStatements, since the ResultSet needs it. After
 * setConnection the caller's connection is used and is never returned to the pool here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 *
 * ClassName: CENOPE_MET_INTERFASE_BO_REP_H_GRCONSAUX
 *
 * Queries:
 *  - CENOPE_QRY_INTERFASE_BO_REP_H_GRCONSAUX
 */
public class CENOPE_MET_INTERFASE_BO_REP_H_GRCONSAUX implements IExecutorMethod {
    /**
     * Each open, release or statement close clears this first, so it only ever holds the latest
     * failure text; closeStatements keeps its statement message ahead of the release's.
     */
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Raised by setConnection and never cleared; while true, no pool borrowing or release happens.
     */
    private boolean bSetConnection = false;
    private PreparedStatement statement = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Null is ignored; otherwise any pooled connection is released before the flag goes up, since
     * the release is skipped afterwards.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Precondition: a successful execute, because vResultSet is null until then. The name
     * comparison is exact; a mismatch gives code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_GRCONSAUX"))
            return(ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
        else
            throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Under JDBC, closing the old statement also closes the ResultSet from the prior run.
     * SQLException from close, prepare or the query becomes code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The close precedes the assignment, so a failing close leaves the previous method name and
     * arguments.
     */
    public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();

            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public java.util.Vector getResults() {
        return vResultSet;
    }

    /**
     * The statement is forgotten even if its close fails. The connection is released even after a
     * failed close. Any error surfaces as an SQLException built from strError.
     */
    public void closeStatements() throws java.sql.SQLException {
        boolean bError = false;
        strError = new String();

        try {
            if (statement != null) statement.close();
        } catch (java.sql.SQLException sqlex) {
            bError = true;
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
        }
        statement = null;

        // closeConnections clears strError, so the statement text is saved and prepended again;
        // the exception is thrown if either step failed.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) {
            if (bConnOk) return;
        }

        throw new java.sql.SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
        // One argument block for one query; a different count gives code 6 before any connection
        // is borrowed.
        if (vArguments.size() !=  1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (openConnections() == false)
            throw new java.sql.SQLException(strError);

        java.util.Vector vQueryArgument = null;


        vQueryArgument=(java.util.Vector)vArguments.get(0);
        // The block must hold no values, since the SQL binds none; otherwise code 1, with the
        // borrowed connection kept until the next close.
        if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        // Stays false, so a ClassCastException here always reports code 12.
        boolean bArrayExpected = false;
        try {
            // Each row is one tab-separated text column: element id, a type field, cod_origen, the
            // value with six trimmed decimals, and the timestamp. The type comes from
            // function_type of the disposition whose id equals the value of the same element's
            // config-4021 measurement at the same fecha; if that gives null, nvl falls back to one
            // valor_caracteristica of the element's inventory for the type coded in parameter
            // 4010, with rownum < 2 keeping one row. Rows run from today's midnight minus the day
            // count in parameter 79 through today's midnight; with CODIGO 2, that is the last two
            // days.
            PatternTemplateSQL patternSQL=new PatternTemplateSQL("select "+
"melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| "+
"nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4021 /* Param Asseto en Vigor Hidro*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| "+
"cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || "+
"chr(9) || "+
"TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') "+
"as Registro "+
"from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos "+
"as id_secuencial_padre, "+
"a.cod_funcional, a.id_secuencial_inventario,cod_origen from "+
"cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
"where med.cod_config = 3656 /* Param Indicadores. Consumo Auxiliar por Grupo "+
"[Actual]per Gruppo */ "+
"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
"and a.cod_funcional_padre = b.cod_funcional "+
") melem, "+
"cenbdm_medicion_s mc "+
"where mc.COD_MEDIDA = melem.COD_MEDIDA "+
"and mc.FEC_HOR_ACT between "+
"trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM "+
"WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

            try {
                // The browse mode sets the ResultSet type; NotEnoughArgumentsException from
                // getCompleteForm is rethrown as SQLException.
                statement=conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);



                statement.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new java.sql.SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Borrows only without a caller connection and when none is held, so repeated prepares reuse
     * one; a pool exception gives false with its message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_GRCONSAUX");

                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * The field is nulled even if the release throws, so the next open borrows a fresh connection.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_GRCONSAUX", conndbcenope);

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
     * The one-element Vector of [query name, ResultSet] is what getResultSet and getResults read;
     * vResultSet is replaced only on success, with SQL errors as -1 and others as -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            java.util.Vector vResultSetAux = new java.util.Vector(1);
            java.util.Vector vResultSetQuery = null;
            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_H_GRCONSAUX");
            vResultSetQuery.add(1, statement.executeQuery() );
            vResultSetAux.add(0, vResultSetQuery );
            vResultSet = vResultSetAux;
        } catch (java.sql.SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

        return true;
    }

}
