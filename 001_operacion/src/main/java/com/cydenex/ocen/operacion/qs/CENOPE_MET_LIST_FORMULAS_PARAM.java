/*
 * Runs two parameterized SELECTs against the "dbcenope" connection and hands back their open
 * result sets, keyed by query name. Arguments come from init or from the execute overloads that
 * take them. Each execute closes the previous statements and releases any pooled connection, then
 * prepares both statements, binds one numeric argument to each and stores the pair of results. The
 * connection is taken from the Pool unless one was supplied through setConnection, in which case
 * it is never freed here. getResultSet and getResults only have data after an execute has
 * succeeded.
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

public class CENOPE_MET_LIST_FORMULAS_PARAM implements IExecutorMethod {
    /**
     * Holds the error text built by the close and open helpers; each helper resets it first, so it
     * only describes the most recent call.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once an outside connection has been supplied; from then on the open and close helpers
     * leave the connection alone.
     */
    private boolean bSetConnection = false;
    private PreparedStatement psFormulas = null;
    private PreparedStatement psParametros = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_LIST_FORMULAS_PARAM() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored. Any pooled connection still held is returned to the pool before
     * the outside one replaces it.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }

    }

    /**
     * Two entries, one for each query in the same order as the results, both zero.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Index 0 of each pair is the query name and index 1 is its ResultSet. A name other than the
     * two listed throws NameNotFoundException.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_LIST_FORMULAS_PARAM")) {
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_LIST_PARAMETROS")) {
            return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Any SQLException from closing, opening or preparing is turned into a
     * GcqsQuerySystemException with code -1.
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

    /**
     * Replaces the method name and arguments given to init before running.
     */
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
     * Closing a JDBC statement also closes its ResultSet, so callers must finish reading the
     * results before the next execute.
     */
    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        try {
            // Each close is tried even if an earlier one failed, and its error text is added to
            // the message instead of stopping the method.
            if(this.psFormulas != null) {
                this.psFormulas.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        this.psFormulas = null;

        try {
            if(this.psParametros != null) {
                this.psParametros.close();
            }
        } catch (SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        this.psParametros = null;
        // closeConnections resets strError, so the statement errors are kept here and joined back
        // in front of any connection error.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(this.strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly two argument blocks are needed: block 0 feeds the formulas query and block 1 the
        // parameters query.
        if (this.vArguments.size() != 2) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        } else if (!this.openConnections()) {
            throw new SQLException(this.strError);
        } else {
            // The single placeholder is the cod_origen value whose measures are left out;
            // nBrowseMode becomes the ResultSet type, such as TYPE_FORWARD_ONLY.
            this.psFormulas = this.conndbcenope.prepareStatement("SELECT b.id_comun_formula AS id_comun_formula,    b.id_parametro AS id_parametro, b.cod_operador AS cod_operador,    b.des_operando AS des_operando, a.id_rela_ev_act AS id_tabla,    0 AS id_auxiliar    FROM cenope_rela_ev_act a, cenope_comun_formula b, cenbdm_v_medidas c    WHERE a.cod_tipo_generacion IN (    SELECT valor    FROM cenbdt_global_cte    WHERE global_cte LIKE    'OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_%')    AND a.ind_actual_visible = 1    AND (a.cod_tipo_ev_act NOT IN (    SELECT valor    FROM cenbdt_global_cte    WHERE global_cte LIKE    'OPE_COD_TIPO_EVENTO_ALARMA')    or a.cod_tipo_ev_act is null)    AND a.ind_activado = 1    AND b.id_comun_formula = a.id_comun_formula    AND c.cod_medida = b.id_parametro    AND c.cod_origen != ?   ORDER BY 1, 2", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // In JDBC a maximum of 0 means no row limit.
            this.psFormulas.setMaxRows(0);
            this.psParametros = this.conndbcenope.prepareStatement("SELECT DISTINCT ( B.ID_PARAMETRO ) AS ID_PARAMETRO   FROM CENOPE_RELA_EV_ACT A , CENOPE_COMUN_FORMULA B ,   CENBDM_V_MEDIDAS C   WHERE A.COD_TIPO_GENERACION IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_%') AND A.IND_ACTUAL_VISIBLE = 1 AND   A.IND_ACTIVADO = 1 AND   B.ID_COMUN_FORMULA = A.ID_COMUN_FORMULA AND   C.COD_MEDIDA = B.ID_PARAMETRO AND   C.COD_ORIGEN != ?   /*AND B.ID_PARAMETRO=868 */   ORDER BY 1", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            this.psParametros.setMaxRows(0);
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        // A pooled connection is fetched only when none was supplied from outside and none is
        // already held.
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null) {
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_LIST_FORMULAS_PARAM");
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        // An outside connection is neither freed nor cleared, so it stays in use until another one
        // replaces it.
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null) {
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_LIST_FORMULAS_PARAM", this.conndbcenope);
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if freeing failed, so the next openConnections fetches a fresh
            // connection.
            this.conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(2);
            // Each block must hold exactly one value. Blocks with any other count throw code 1
            // before that query runs.
            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // The value is read as a String and parsed as a double, then truncated: "42" gives 42
            // and "42.9" gives 42. A non-numeric or non-String value ends up as code -2.
            this.psFormulas.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_LIST_FORMULAS_PARAM");
            vResultSetQuery.add(1, this.psFormulas.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            Vector vQueryArgument1 = (Vector)this.vArguments.get(1);
            if (vQueryArgument1.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            this.psParametros.setLong(1, (new Double((String)vQueryArgument1.get(0))).longValue());
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_LIST_PARAMETROS");
            vResultSetQuery1.add(1, this.psParametros.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            // The stored results are replaced only after both queries have run. If either query
            // fails, the results from the previous run stay in place.
            this.vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

    }
}
