/*
 * Runs one fixed read-only SQL report on a dbcenope connection and returns its ResultSet under the
 * query name CENOPE_QRY_INTERFASE_BO_REP_E_GRENERN. The caller supplies the argument vector
 * through init or an execute overload. Execute first releases the previous statement and any
 * pooled connection. Then prepare checks the arguments, opens a connection and builds the
 * statement, and executeQuerys runs it and stores the result in vResultSet. A connection passed to
 * setConnection is used as-is and is not returned to the pool, and each result row is one
 * tab-separated text column named Registro.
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

public class CENOPE_MET_INTERFASE_BO_REP_E_GRENERN implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    /**
     * Must hold exactly one inner Vector, the argument block of the single query, and that block
     * must be empty because the SQL has no parameters.
     */
    private Vector vArguments = null;
    /**
     * Holds one entry, a two-element Vector of query name and open ResultSet. It is null before
     * the first successful execute and is replaced on each later one.
     */
    private Vector vResultSet = null;

    /**
     * Becomes true once a caller supplies a connection. From then on openConnections and
     * closeConnections leave conndbcenope alone, so the pool neither hands out nor takes back that
     * connection.
     */
    private boolean bSetConnection = false;

    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A pooled connection held so far is released before the caller's connection is adopted, so
     * switching does not keep a pool connection. A null argument changes nothing.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    /**
     * Reports a single limit of 0, matching setMaxRows(0) in prepare, which JDBC treats as no row
     * limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only meaningful after a successful execute: the ResultSet is taken from position 1 of the
     * first entry built by executeQuerys. Any other name raises code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_E_GRENERN"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first means a repeated execute closes the previous statement, and by JDBC rules its
     * ResultSet, before building a new one. SQLExceptions are rethrown as GcqsQuerySystemException
     * with code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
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

    /**
     * Gathers messages from both the statement close and the connection release. Because
     * closeConnections resets strError, the statement part is kept in strStmtError and put back in
     * front before the combined text is thrown.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (preparedStatement != null)
                preparedStatement.close();
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
                throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        Vector vQueryArgument = null;
        boolean bArrayExpected = false;

        // Only one argument block is accepted because this method runs one query. For example, a
        // Vector holding two blocks fails with code 6.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);
       // The block is read only after the connection is open, and it must contain no values.
       vQueryArgument = (Vector)vArguments.get(0);
       if (vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        try {

            // Joins the measurements configured under cod_config 3513 to their elements and parent
            // elements. It then reads cenbdm_medicion_s rows whose FEC_HOR_ACT lies between today
            // at midnight minus the day count stored under COD_CLAVE 79, and today at midnight.
            // Each row joins element id, cod_origen, the value formatted with six decimal places
            // and trimmed, and the reading time, separated by tab characters.
            PatternTemplateSQL patternSql = new PatternTemplateSQL(
                                                             "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)||"+
                                                             " cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) ||"+
                                                             ""+
                                                             " chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro"+
                                                             " from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre,"+
                                                             " a.cod_funcional, a.id_secuencial_inventario,cod_origen"+

                                                             " from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b"+
                                                             " where med.cod_config = 3513 /* Param Indicadores. Energía Neta por Grupo [Actual]per Gruppo */ and"+
                                                             " med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and"+
                                                             " a.cod_funcional_padre = b.cod_funcional"+

                                                             " ) melem, cenbdm_medicion_s mc"+
                                                             " where mc.COD_MEDIDA = melem.COD_MEDIDA and"+
                                                             " mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 )"+

                                                             " and trunc(sysdate, 'DD')");

                                                             try
                                                             {
                                                                 // The scroll type is the caller's browse mode, or
                                                                 // TYPE_FORWARD_ONLY through the overloads without a
                                                                 // mode, and the statement is always read-only.
                                                                 preparedStatement = this.conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                                                                 preparedStatement.setMaxRows(0);
                                                             }
                                                             catch (NotEnoughArgumentsException neaex)
                                                             {
                                                                 throw new SQLException(neaex.toString());

                                                             }

        }
        catch(ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Asks the pool only when no connection is held and none came from setConnection. A failure
     * returns false with the message in strError instead of throwing.
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null)
                this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_GRENERN");
            } catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    /**
     * Clears the field even when freeing fails, so the next openConnections fetches a fresh pooled
     * connection. A caller-supplied connection is left untouched.
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_GRENERN", this.conndbcenope);
            } catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            this.conndbcenope = null;
        }
        return bOk;
    }

    /**
     * The ResultSet stays open and is reached through getResultSet or getResults until the next
     * closeStatements. SQL failures map to code -1 and others to -2, and in both cases vResultSet
     * keeps its previous value.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_E_GRENERN");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

        return true;
    }
}
