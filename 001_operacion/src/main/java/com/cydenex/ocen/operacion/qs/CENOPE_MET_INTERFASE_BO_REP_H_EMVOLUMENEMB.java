/*
 * Runs a single fixed, read-only query with no bind values against the dbcenope pool and exposes
 * the open ResultSet under CENOPE_QRY_INTERFASE_BO_REP_H_EMVOLUMENEMB. Arguments arrive through
 * init or the argument-taking execute. Each execute releases the previous statement and pooled
 * connection, prepare validates the arguments, borrows a connection and prepares the SQL, and
 * executeQuerys runs it and records the result. A connection given to setConnection is used
 * instead of the pool from then on, and the caller then owns it.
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
 * ClassName: CENOPE_MET_INTERFASE_BO_REP_H_EMVOLUMENEMB
 *
 * Queries:
 *  - CENOPE_QRY_INTERFASE_BO_REP_H_EMVOLUMENEMB
 */
public class CENOPE_MET_INTERFASE_BO_REP_H_EMVOLUMENEMB implements IExecutorMethod {
    /**
     * Only the latest open, release or statement close leaves its message here; each of them
     * clears it first, and closeStatements keeps its statement message ahead of the release's.
     */
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    private boolean bSetConnection = false;
    private PreparedStatement statement = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    /**
     * Holds either a pool connection borrowed under the name dbcenope or the caller's connection
     * from setConnection.
     */
    private Connection conndbcenope = null;

    /**
     * Only the method name and argument vector are kept; the user, profile, language and country
     * values are not stored.
     */
    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * A single 0, one entry per query, agreeing with setMaxRows(0) in prepare.
     */
    public java.util.Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_EMVOLUMENEMB"))
            return(ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
        else
            throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The previous statement and connection are released first, then a connection is borrowed
     * again in prepare. GcqsQuerySystemException passes through as is; SQLException becomes code
     * -1.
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
     * Closing runs before the new name and arguments are stored, so if closing throws, the old
     * arguments stay in place.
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
     * The statement field is cleared whether or not close succeeds. The connection is released
     * even after a failed statement close. Any failure is rethrown as an SQLException with the text
     * from strError.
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

        // The release resets strError, so the statement text is kept aside and joined back in
        // front. Example: a failed statement close and a clean release leave only "Msg=..., Error
        // code=..., State=...\r\n" as the exception message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) {
            if (bConnOk) return;
        }

        throw new java.sql.SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
        // Exactly one argument block is needed; zero or two give code 6.
        if (vArguments.size() !=  1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (openConnections() == false)
            throw new java.sql.SQLException(strError);

        java.util.Vector vQueryArgument = null;


        vQueryArgument=(java.util.Vector)vArguments.get(0);
        // The block itself must be empty because the SQL has no bind values; any element gives
        // code 1, after a connection has already been borrowed.
        if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        boolean bArrayExpected = false;
        try {
            // Produces one tab-separated column per row: element id, value formatted with six
            // decimals and trimmed, and the timestamp. The time window runs from today's midnight
            // back by the day count in CODIGO of the COD_CLAVE 79 parameter row, through today's
            // midnight inclusive; with CODIGO 7, the last seven days qualify.
            PatternTemplateSQL patternSQL=new PatternTemplateSQL("select "+
"melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || "+
"trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || "+
"TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || "+
"CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro "+
"from (select cod_medida, a.id_secuencial_elementos, "+
"b.id_secuencial_elementos as id_secuencial_padre, "+
"a.cod_funcional, a.id_secuencial_inventario,cod_origen from "+
"cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
"where med.cod_config =3627 /* Param Indicadores. Volumen Embalse"+
" [Actual] per Nodi Idrolici */ "+
"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
"and a.cod_funcional_padre = b.cod_funcional "+
") melem, "+
"cenbdm_medicion_s mc "+
"where mc.COD_MEDIDA = melem.COD_MEDIDA "+
"and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM "+
"WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

            try {
                // The browse mode sets the ResultSet type and concurrency is read-only; a
                // NotEnoughArgumentsException from getCompleteForm is rethrown as SQLException and
                // so surfaces as code -1.
                statement=conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);



                statement.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new java.sql.SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMVOLUMENEMB");

                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Returns the pooled connection and nulls the field even when the release throws, so the next
     * open borrows again; with a caller connection it does nothing and reports success.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMVOLUMENEMB", conndbcenope);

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
     * Wraps [query name, ResultSet] in a one-element Vector; SQL errors map to -1 and any other
     * exception to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            java.util.Vector vResultSetAux = new java.util.Vector(1);
            java.util.Vector vResultSetQuery = null;
            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_H_EMVOLUMENEMB");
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
