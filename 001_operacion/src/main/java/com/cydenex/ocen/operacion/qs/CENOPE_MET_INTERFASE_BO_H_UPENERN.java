/*
 * Runs one fixed, parameterless, read-only SQL query on a "dbcenope" connection and hands its open
 * ResultSet back through the IExecutorMethod contract. The caller supplies an argument Vector
 * through init or the two-argument execute. execute first releases the previous statement and
 * pooled connection; prepare then checks the arguments, opens a connection and prepares the
 * statement; executeQuerys runs it and stores the result under the query name. Connection
 * ownership is shared state: a connection given to setConnection is used as it is and is never
 * returned to the pool, while otherwise one is taken from the pool in prepare and freed on the
 * next closeStatements.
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

public class CENOPE_MET_INTERFASE_BO_H_UPENERN implements IExecutorMethod {
    /**
     * Holds error text from the last open or close step; openConnections and closeConnections
     * reset it on entry, so callers must read it right after the step that filled it.
     */
    private String strError              = null;
    private String strMethodName         = null;
    private Vector vArguments            = null;
    private Vector vResultSet            = null;
    /**
     * Once true, openConnections and closeConnections leave conndbcenope alone, so an injected
     * connection is never fetched or freed here; nothing sets it back to false.
     */
    private boolean bSetConnection       = false;
    private PreparedStatement preparedStatement = null;

    private Pool               refPool     = Pool.getInstance();
    private Connection conndbcenope =  null;

    public CENOPE_MET_INTERFASE_BO_H_UPENERN() {
    }

    /**
     * Keeps only the method name and argument Vector; the user, profile and locale parameters are
     * not stored.
     */
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
        strMethodName = strMethod;
        vArguments    = vArgumentValues;
    }

    /**
     * A null conn is ignored. closeConnections runs before the flag is set, so a pooled connection
     * already held is freed rather than lost when it is replaced.
     */
    public void setConnection(Connection conn) {
        if(conn != null) {
            closeConnections();
            conndbcenope                   = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports one limit of 0 for the single query, which matches setMaxRows(0) in prepare, where
     * JDBC reads 0 as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Works only after a successful execute, because vResultSet is null until then and get(0)
     * would throw NullPointerException. Any name other than the query constant gets
     * NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_UPENERN")) {
            return (ResultSet) ((java.util.Vector)vResultSet.get(0)).get(1);
        }
        else {
            throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements runs first, so a rerun frees the earlier statement and connection before
     * prepare takes new ones. Closing the statement also closes the ResultSet returned before, so
     * callers must finish reading it first. SQLExceptions become code -1, and query-system errors
     * pass through unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Replaces the method name and arguments only after the old statement is closed and before
     * prepare validates them.
     */
    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments    = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes the statement, then returns the pooled connection, and throws a single SQLException
     * whose message joins both error texts if either step failed.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if(preparedStatement != null)
                preparedStatement.close();
        }
        catch(SQLException sqlex) {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not try to close the same statement
        // again.
        preparedStatement = null;
        // Saved because closeConnections resets strError, which would otherwise discard the
        // statement error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(!bError && bConnOk) {
            return;
        }
        else {
            throw new SQLException(strError);
        }
    }

    /**
     * The query takes no parameters, so vArguments must hold exactly one element that is itself an
     * empty Vector. For example, [[]] passes, [] fails with code 6 and [[x]] fails with code 1.
     */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
        /* Verify if the arguments block and number queries are equals */
        if(vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        }
        // A pool failure surfaces here as an SQLException carrying the message that
        // openConnections collected.
        if(!openConnections()) {
            throw new SQLException(strError);
        }
        PatternTemplateSQL ptSQL = null;
        Vector vQueryArgument = null;
        /* Query CENOPE_QRY_INTERFASE_BO_H_UPENERN */
        /* Verify the number of arguments */
        vQueryArgument = (Vector)vArguments.get(0);
        if(vQueryArgument.size() != 0) {
            throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
        }
        boolean bArrayExpected = false;
        try {
            // Each output row is one text value: production unit, function type, parent element,
            // the sum of the values and the formatted timestamp, joined by chr(9). Function type
            // comes from the disposition in force at the measurement time, or else from the first
            // inventory characteristic of parameter key 4010. Rows cover the days from start of
            // today minus the count stored under parameter key 79 up to start of today.
            ptSQL = new PatternTemplateSQL("select unit_PROD||chr(9)||funciong||chr(9)||unit_ejerc||chr(9)||sum(valor)||chr(9)||registro from ( select unit_ejerc, unit_prod, nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4021 /* Param Asseto en Vigor Hidro */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ) ) as funciong, trim(to_char(mc.VALOR,'999999999D999999')) as valor, TO_CHAR (mc.FECHA, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen, (select id_secuencial_elementos from cenbde_elementos where cod_funcional = b.cod_funcional_padre) as unit_ejerc, (select valor_caracteristica from cenbde_valor_carac_tipo where id_tipo_resto in (select codigo as unitta_prodottiva from cenbdt_ref_cod_param where cod_clave = 4013) and id_secuencial_inventario = a.id_secuencial_inventario) as unit_prod from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3619 /* Param Indicadores. Energ. Neta por Ud. Prod. [Actual] per Unitta Prodottiva */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') ) group by unit_ejerc,funciong,unit_prod,registro");
            try {
                // The caller's browse mode sets the scroll type; concurrency is always read-only.
                // The statement belongs to conndbcenope until closeStatements runs.
                preparedStatement = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        }
        catch(ClassCastException ex) {
            throw new GcqsQuerySystemException((bArrayExpected ?  11L : 12L),(bArrayExpected ? "An array value" : "A primitive value")+" was expected");
        }
    }

    /**
     * Asks the pool only when nothing is held and no connection was injected. Failure is reported
     * by the return value, with the message left in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError    = new String();
        if(!bSetConnection) {
            try {
                if(conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_UPENERN");
                }
            }
            catch(Exception excp) {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * The field is set to null even when freeing fails, so the next openConnections requests a
     * fresh connection. An injected connection is not touched.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError    = new String();
        if(!bSetConnection) {
            try {
                if(conndbcenope != null) {
                    refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_UPENERN",conndbcenope);
                }
            }
            catch(Exception excp) {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Builds the layout [[query name, ResultSet]] that getResultSet reads with get(0).get(1).
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux   = new Vector(1);
            Vector vResultSetQuery = null;
            /* Build structure for query data */
            /* Query CENOPE_QRY_INTERFASE_BO_H_UPENERN */

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_H_UPENERN");
            vResultSetQuery.add(1,preparedStatement.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            // vResultSet is replaced only after executeQuery succeeds, so after a failure it still
            // refers to the previous result.
            vResultSet = vResultSetAux;
        }
        catch(SQLException sqlex) {
            // SQL failures map to code -1 and any other exception maps to -2; on success the
            // method returns true.
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
        return true;
    }
}
