/*
 * Runs one fixed, parameterless read-only query on a connection from the dbcenope pool and hands
 * back its open ResultSet under the name CENOPE_QRY_INTERFASE_BO_REP_H_EMTEMP8. init or the
 * argument-taking execute supplies the argument vector. Each execute first closes the previous
 * statement and returns the pooled connection; prepare then checks the arguments, borrows a
 * connection and builds the statement, and executeQuerys runs it and stores the result. The pooled
 * connection stays borrowed while the ResultSet is read and goes back only on the next execute or
 * an explicit closeStatements.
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
 * ClassName: CENOPE_MET_INTERFASE_BO_REP_H_EMTEMP8
 *
 * Queries:
 *  - CENOPE_QRY_INTERFASE_BO_REP_H_EMTEMP8
 */
public class CENOPE_MET_INTERFASE_BO_REP_H_EMTEMP8 implements IExecutorMethod {
    /**
     * Holds only the message from the latest open, release or statement close; each of those
     * resets it before it runs, and closeStatements keeps its statement message ahead of the
     * release's.
     */
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Set to true by setConnection and never reset, so from then on openConnections and
     * closeConnections leave the caller's connection alone.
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
     * A null argument is ignored. Any pool connection still held is returned before the flag is
     * raised, because closeConnections skips the pool once bSetConnection is true.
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
     * vResultSet starts null, so this is valid only after a successful execute; any name other
     * than the exact query name gives code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_EMTEMP8"))
            return(ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
        else
            throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Under JDBC, closing the old statement also closes its ResultSet, so results from the prior
     * run become unreadable. SQLExceptions from any step become code -1.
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

    public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing happens before the new name and arguments are stored, so a failed close
            // keeps the earlier ones.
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
     * The statement reference is dropped even if close fails. The connection is released even when
     * the statement failed to close. Either failure ends in an SQLException carrying strError.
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

        // closeConnections resets strError, so the statement message is saved here and put back
        // ahead of the release message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) {
            if (bConnOk) return;
        }

        throw new java.sql.SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
        // One block for the one query; other sizes give code 6 before a connection is taken.
        if (vArguments.size() !=  1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (openConnections() == false)
            throw new java.sql.SQLException(strError);

        java.util.Vector vQueryArgument = null;


        vQueryArgument=(java.util.Vector)vArguments.get(0);
        if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        // Never set to true, so any ClassCastException here reports code 12, "A primitive value
        // was expected".
        boolean bArrayExpected = false;
        try {
            // Each row is one text column, Registro: element id, value and timestamp joined by
            // tabs. Rows run from today's midnight minus the day count in CODIGO of the COD_CLAVE
            // 79 parameter row up to today's midnight, both inclusive; with CODIGO 3 that is the
            // last three days. The value is trimmed to_char with six decimals, so 12.5 reads
            // 12.500000 when the decimal character is a dot.
            PatternTemplateSQL patternSQL=new PatternTemplateSQL("select "+
"melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || "+
"trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || "+
"TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || "+
"CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro "+
"from (select cod_medida, a.id_secuencial_elementos, "+
"b.id_secuencial_elementos as id_secuencial_padre, "+
"a.cod_funcional, a.id_secuencial_inventario,cod_origen from "+
"cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
"where med.cod_config =3632 /* Param Indicadores. Temp. a las 8.00 por Embalse"+
" [Actual] per Nodi Idrolici */ "+
"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
"and a.cod_funcional_padre = b.cod_funcional "+
") melem, "+
"cenbdm_medicion_s mc "+
"where mc.COD_MEDIDA = melem.COD_MEDIDA "+
"and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM "+
"WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

            try {
                statement=conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);



                // Zero means JDBC applies no row limit, matching the single 0 from
                // getMaxNumberOfRecords.
                statement.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new java.sql.SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Borrows only when no caller connection was set and none is held; pool exceptions become a
     * false return with the message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMTEMP8");

                }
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

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMTEMP8", conndbcenope);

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
     * Stores a one-element Vector holding [query name, ResultSet], the shape getResultSet reads;
     * vResultSet changes only after executeQuery succeeds.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            java.util.Vector vResultSetAux = new java.util.Vector(1);
            java.util.Vector vResultSetQuery = null;
            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_H_EMTEMP8");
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
