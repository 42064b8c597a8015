/*
 * Runs one fixed, argument-free Oracle query through the IExecutorMethod contract and exposes its
 * ResultSet under the name CENOPE_QRY_INTERFASE_BO_REP_T_GRFMEDC. A caller sets the method name
 * and argument vector with init or the argument-taking execute, may hand over its own connection
 * with setConnection, then calls execute and reads rows through getResultSet or getResults. Every
 * execute closes the prior statement, which also closes its ResultSet, and returns any pooled
 * connection before preparing anew. Each row is one string column, Registro, with four fields
 * joined by chr(9).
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

public class CENOPE_MET_INTERFASE_BO_REP_T_GRFMEDC implements IExecutorMethod {
    /**
     * Holds the message from the most recent statement close or connection open/close; each of
     * those steps empties it first, and it is the text of the SQLException raised when they fail.
     */
    private String strError = null;
    private String strMethodName = null;

    private Vector vArguments = null;
    private Vector vResultSet = null;

    /**
     * Set once the caller supplies a connection, after which the pool is never used by this
     * instance because nothing here clears the flag.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;

    private Pool refPool = Pool.getInstance();
    /**
     * Either a pool connection obtained under the key dbcenope or the caller's connection from
     * setConnection.
     */
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                     long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        // Null is ignored; a held pool connection is freed before the flag flips, since
        // closeConnections only acts while bSetConnection is false, whereas an earlier supplied
        // connection is just overwritten.
        if( conn != null ) {
            closeConnections();

            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        // The single 0 entry matches setMaxRows(0) in prepare, which JDBC treats as no limit on
        // rows.
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Any other name, including a different letter case, raises code 13; the match returns
        // element 1 of the only pair in vResultSet, which stays null until an execute succeeds.
        if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRFMEDC") == true) {
            return( (ResultSet)( (Vector)vResultSet.get(0) ).get(1) );
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        // Uses a forward-only cursor when no browse mode is given.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the old statement and any pooled connection so that each run prepares on a
            // freshly obtained connection.
            closeStatements();
            prepare(nBrowseMode);

            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            throw ex;
        } catch(SQLException ex) {
            // SQL failures from closing, connecting or preparing are wrapped with code -1.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // Name and arguments change only after closing succeeds; a close failure leaves the
            // previous ones in place.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError = new String();

        boolean bError = false;

        try {
            if(ps != null) {
                ps.close();
            }
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                        ", State=" + sqlex.getSQLState() + "\r\n";

            bError = true;
        }

        // Cleared regardless of the close outcome so that the failed statement is not closed
        // twice.
        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // The statement error captured before closeConnections emptied strError is placed ahead of
        // any connection error in the combined message.
        strError = strStmtError + strError;
        if( !bError && bConnOk == true )
            return;

        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // One argument block per query, so anything but one block fails with code 6, before a
        // connection is opened.
        if(vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and number queries do not match");
        }

        if( openConnections() == false )
            throw new SQLException(strError);

        Vector vQueryArgument = (Vector)vArguments.get(0);

        // The SQL takes no parameters, so the block must hold nothing; one value in it gives code
        // 1.
        if(vQueryArgument.size() != 0) {
            throw new GcqsQuerySystemException(1L,
                                               "Invalid number of arguments");
        }

        boolean bArrayExpected = false;

        try {
            // Unlike the GRFACUT query, rows carry no cod_origen: element id, the disposition
            // function type for the same fecha or else one characteristic value (rownum < 2), the
            // value with six decimals and the date. Elements come from cod_config 3366 with a
            // matching parent element, and measurements from FEC_HOR_ACT between today's midnight
            // less the day count under COD_CLAVE 79 and today's midnight, so a count of 7 spans
            // the previous seven days.
            PatternTemplateSQL ptSQL =
                new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| " +
                                        "nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor )" +
                                        ", (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))" +
                                        "||chr(9)|| " +
                                        "trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || " +
                                        "TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro " +
                                        "from (select cod_medida, a.id_secuencial_elementos, " +
                                        "decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), " +
                                        "b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, " +
                                        "cenbde_elementos a, cenbde_elementos b " +
                                        "where med.cod_config = 3366 /* Param Indicadores. Factor Medio Carga por Grupo [Actual]per Gruppo */ " +
                                        "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS " +
                                        "and a.cod_funcional_padre = b.cod_funcional " +
                                        ") melem, cenbdm_medicion_s mc " +
                                        "where mc.COD_MEDIDA = melem.COD_MEDIDA " +
                                        "and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

            try {
                // The browse mode is passed as the JDBC result set type with read-only
                // concurrency.
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

                ps.setMaxRows(0);
            } catch(NotEnoughArgumentsException neaex) {
                // Converted so that execute reports template errors as code -1 like other SQL
                // failures.
                throw new SQLException( neaex.toString() );
            }
        } catch(ClassCastException ex) {
            // The flag selects code 11 or 12 and the matching message for a ClassCastException
            // thrown in this block.
            throw new GcqsQuerySystemException( (bArrayExpected == true) ? (11L) : (12L),
                                                ((bArrayExpected == true) ? ("An array value") : ("A primitive value"))
                                                + " was expected");
        }
    }

    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        // A caller's connection is taken as it is; otherwise the held pool connection is reused
        // or, if none, one is requested.
        if(bSetConnection == false) {
            try {
                if(conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRFMEDC");
                }
            } catch(Exception excp) {
                // Failures of any exception type are kept as text and reported through the false
                // return.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return(bOk);
    }

    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        // The caller owns a supplied connection, so it is left open here.
        if(bSetConnection == false) {
            try {
                if(conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRFMEDC", conndbcenope);
                }
            } catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even after a failed free, so openConnections then requests a new connection.
            conndbcenope = null;
        }

        return(bOk);
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRFMEDC");
            // Executes now; the ResultSet remains usable until ps is closed by the next
            // closeStatements.
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after executeQuery returns, so a failed run keeps the previous result
            // vector.
            vResultSet = vResultSetAux;

            return( true );
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(Exception ex) {
            // Non-SQL exceptions are reported with code -2, separate from the -1 used for driver
            // errors.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
