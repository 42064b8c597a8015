/*
 * Runs a fixed Oracle query without parameters that returns one tab-separated text line per group
 * element, with its characteristic values and latest update time, and exposes the open ResultSet
 * through IExecutorMethod. Each execute call first closes the previous statement and pooled
 * connection, then checks the argument blocks, opens a connection, and prepares and runs the
 * query, keeping the result for getResultSet and getResults. Connections come from the shared pool
 * under "dbcenope" unless setConnection supplied one, which is then left for the caller to close.
 * Each connection helper resets strError, and its failure text travels in the thrown
 * SQLExceptions.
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

public class CENOPE_MET_INTERFASE_BO_E_HGRUPO implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections skip the pool entirely, so the externally
     * supplied connection is never freed here.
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
     * Releases a pooled connection before replacing it; a null argument leaves everything as it
     * was.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }

    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Throws NullPointerException if called before any successful execute, since vResultSet is
     * still null; otherwise it returns the ResultSet stored at index 1 of the first entry.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_HGRUPO")) {
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing before preparing makes every run start from a fresh statement and connection, and
     * closes the ResultSet of the prior run. SQL failures come back as code -1.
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
     * The old statement is closed before the method name and arguments are replaced, then the same
     * prepare-and-run sequence follows.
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
     * Collects the statement-close message, lets closeConnections overwrite strError, then joins
     * both messages so a single SQLException carries every failure.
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
     * vArguments must hold exactly one block (otherwise code 6), and that block must be empty
     * because the SQL takes no bind values (otherwise code 1).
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

                // Elements come from the CONNECT BY subtree under the root id in parameter key
                // 4004, filtered to the type in key 4007. Only elements updated from midnight
                // today back by the day count in key 79 appear; for example, 2 covers the two
                // previous days. Oracle treats a NULL in concatenation as empty, so a missing K
                // value leaves an empty field between tabs. Commas turn into dots before
                // conversion, so "3,75" becomes 3.75.
                try {
                    // One tab-separated record per group: element id, productive unit (-1 if none), K, K1, K2, K3, last update time
                    PatternTemplateSQL ptSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||nvl((select valor_caracteristica from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as unitta_produttiva from cenbdt_ref_cod_param where cod_clave = 4013)),-1)||chr(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as K from cenbdt_ref_cod_param where cod_clave = 4014))||chr(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as K1 from cenbdt_ref_cod_param where cod_clave = 4015))||chr(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as K2 from cenbdt_ref_cod_param where cod_clave = 4016))||chr(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as K3 from cenbdt_ref_cod_param where cod_clave = 4017))||CHR(9)||TO_CHAR (mod.FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') from (select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos =  (select codigo as filiera_eolo from cenbdt_REF_cod_param where cod_clave = 4004) connect by prior cod_funcional = cod_funcional_padre ) a, (select id_secuencial_inventario, max(fec_hor_act) as fec_hor_act from cenbde_valor_carac_tipo where fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 )and trunc(sysdate, 'DD') group by id_secuencial_inventario) mod where a.id_secuencial_inventario = mod.id_secuencial_inventario");

                    try {
                        // Uses the scroll type passed to execute with read-only concurrency. A
                        // template that cannot be completed surfaces as an SQLException.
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

    /**
     * Fetches from the pool only when no connection was supplied and none is held, so repeated
     * calls reuse one connection; a failure returns false with the message in strError instead of
     * throwing.
     */
    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null) {
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_HGRUPO");
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Nulls the field whether or not freeing succeeded, so a failed release is reported but never
     * retried on the same object.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null) {
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_HGRUPO", this.conndbcenope);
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
     * Wraps the ResultSet with its query name in the nested Vector layout that getResultSet
     * expects, assigning vResultSet only after executeQuery returns. SQL errors map to -1 and
     * anything else to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_E_HGRUPO");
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
