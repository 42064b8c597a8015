/*
 * Runs a fixed Oracle query that lists group function records as tab-separated text lines, and
 * returns the open ResultSet through the IExecutorMethod contract. The query takes no parameters.
 * A caller supplies arguments with init or the argument-taking execute, then execute closes any
 * earlier statement, gets a connection, prepares the query and runs it; getResultSet or getResults
 * then read the stored result. The connection comes from the shared pool under "dbcenope" unless
 * setConnection supplied one, which the caller then owns.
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

public class CENOPE_MET_INTERFASE_BO_E_HFGRUPO implements IExecutorMethod {
    /**
     * Error text that openConnections and closeConnections each reset to empty before recording
     * their own failure, so on its own it only holds the latest helper's message.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set once setConnection accepts a non-null connection; after that the open and close helpers
     * neither take from nor return to the pool.
     */
    private boolean bSetConnection = false;
    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     * Frees any pooled connection first so it is not lost when replaced; a null argument is
     * ignored and pooling stays in effect.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }

    }

    /**
     * One limit per query, here 0, consistent with setMaxRows(0), which JDBC treats as no row
     * limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute, because vResultSet stays null until then; the
     * ResultSet is element 1 of the single [name, ResultSet] pair.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_HFGRUPO")) {
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements runs first, so by JDBC rules any ResultSet from an earlier run is closed
     * before the new one exists. SQLExceptions become code -1, and codes raised by prepare pass
     * through unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return this.vResultSet;
    }

    /**
     * closeConnections empties strError, so the statement-close message is saved in strStmtError
     * and put in front afterwards. One SQLException then reports both failures.
     */
    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        try {
            if (this.preparedStatement != null) {
                this.preparedStatement.close();
            }
        } catch (SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        this.preparedStatement = null;
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(this.strError);
        }
    }

    /**
     * Needs exactly one argument block, one per query, and that block must be empty because the
     * SQL has no placeholders. For example, [[]] passes, [] or [[],[]] fails with code 6, and
     * [[x]] fails with code 1.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        if (this.vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        } else {
            if (!this.openConnections()) {
                throw new SQLException(this.strError);
            }

            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            } else {
                boolean bArrayExpected = false;

                // The query walks the element tree with CONNECT BY from the root id stored under
                // parameter key 4004 and keeps elements of the type in key 4007. It keeps only
                // elements updated between today's midnight and the number of days in key 79
                // before that; with 3, that is midnight three days ago up to midnight today.
                // Commas become dots before TO_NUMBER, so "12,5" reads as 12.5.
                try {
                    // One tab-separated record per group function: element id, function value, net and gross max power, last update time
                    PatternTemplateSQL ptSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||c.valor_caracteristica||CHR(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo_mult where id_valor_carac_tipo = (select id_valor_carac_tipo from cenbde_valor_carac_tipo where id_tipo_resto = (select codigo as pot_max_neta from cenbdt_ref_cod_param where cod_clave = 4011) and id_secuencial_inventario = a.id_secuencial_inventario) and orden = c.orden)||CHR(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo where id_tipo_resto in (select codigo as pot_max_bruta from cenbdt_ref_cod_param where cod_clave = 4012) and id_secuencial_inventario = a.id_secuencial_inventario)||CHR(9)||TO_CHAR(mod.FEC_HOR_act,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as registro from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b, (select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_eolo from cenbdt_REF_cod_param where cod_clave = 4004) connect by prior cod_funcional = cod_funcional_padre) a, (select id_secuencial_inventario, max(fec_hor_act) as fec_hor_act from cenbde_valor_carac_tipo where fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') group by id_secuencial_inventario) mod where a.id_secuencial_inventario = mod.id_secuencial_inventario and b.id_secuencial_inventario = a.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo");

                    try {
                        // The caller's browse mode sets the scroll type and concurrency is
                        // read-only. A NotEnoughArgumentsException from the template is rethrown
                        // as SQLException, so execute reports it as code -1.
                        this.preparedStatement = this.conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                        this.preparedStatement.setMaxRows(0);
                    } catch (NotEnoughArgumentsException neaex) {
                        throw new SQLException(neaex.toString());
                    }
                } catch (ClassCastException ex) {
                    throw new GcqsQuerySystemException((long)(bArrayExpected ? 11 : 12), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
                }
            }
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null) {
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_HFGRUPO");
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Clears the field even when freeing fails, so the next openConnections takes a fresh pooled
     * connection; a caller-supplied connection is left untouched.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null) {
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_HFGRUPO", this.conndbcenope);
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            this.conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Stores a one-element Vector holding [query name, ResultSet], the layout getResultSet reads;
     * vResultSet changes only when executeQuery succeeds. SQL errors map to -1 and any other error
     * to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_E_HFGRUPO");
            vResultSetQuery.add(1, this.preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            this.vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
