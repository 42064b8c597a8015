/*
 * Runs one fixed Oracle query with no parameters and exposes its open ResultSet through the
 * IExecutorMethod interface. The query returns one text column per measurement row: a parameter
 * description, the formatted value and a timestamp, joined with chr(9), for a window that ends at
 * today's midnight. Each execute call first closes the previous statement and, unless a caller
 * supplied the connection, frees the pooled connection. prepare then checks the argument blocks,
 * opens a connection and builds the statement, and executeQuerys runs it and stores the result
 * under the query name. getResultSet and getResults read that stored result, so they only work
 * after a successful execute.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_ASHORA_FUNC_PP implements IExecutorMethod {
    // Generic SQL
    private String strError = null;
    private String strMethodName = null;
    /**
     * Argument blocks, one per query. Only one query runs here, so prepare demands exactly one
     * block, and that block must be empty.
     */
    private Vector vArguments = null;
    /**
     * Result of the last successful execute: a Vector holding one Vector of [query name,
     * ResultSet]. It is null until then.
     */
    private Vector vResultSet = null;
    /**
     * Set to true once setConnection supplies a connection and never reset. From then on
     * openConnections and closeConnections skip conndbcenope, so this object never hands that
     * connection back to the pool.
     */
    private boolean bSetConnection = false;
    private PreparedStatement preparedStatement = null;

    // Specific SQL
    private Pool refPool = Pool.getInstance();
    /**
     * Holds either the caller's connection or one taken from the pool "dbcenope". A pooled one is
     * freed in closeConnections, which also sets this field back to null.
     */
    private Connection conndbcenope = null;

    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored. Otherwise any pooled connection is freed first, so it is not
     * lost when the field is overwritten.
     */
    public void setConnection(Connection conn) {
        if(conn!=null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry per query, each 0. This matches setMaxRows(0) in prepare, which JDBC treats as no
     * row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * The ResultSet sits at index 1 of the single entry built by executeQuerys. Before any
     * successful execute, vResultSet is null and this call fails.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_ASHORA_FUNC_PP")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }else {
            throw new NameNotFoundException(13,strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The order of steps is needed: closeStatements frees the previous statement and pooled
     * connection before prepare takes new ones. A SQLException, including one from a failed close,
     * is wrapped with code -1, and a GcqsQuerySystemException passes through as is.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }catch(GcqsQuerySystemException ex) {
            throw ex;
        }catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing runs before the new name and arguments are stored. If the close throws, the old
     * values remain.
     */
    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }catch(GcqsQuerySystemException ex) {
            throw ex;
        }catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes the statement and frees a pooled connection. Errors from both are collected before
     * one SQLException is thrown, so a failed statement close still lets the connection be freed.
     */
    public void closeStatements() throws SQLException {
        SQLException sqlex;
        strError = new String();
        boolean bError = false;
        // PreparedStatement
        try {
            if(preparedStatement!=null) {
                preparedStatement.close();
            }
        }catch(SQLException ex) {
            sqlex=ex;
            strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        preparedStatement = null;

        // closeConnections resets strError, so the statement message is kept here and put in front
        // of the connection message afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError||(!bConnOk)) {
            throw new SQLException(strError);
        }
    }

    /* Only private methods beyond this point                                                                                               */

    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
        Vector vQueryArgument;
        boolean bArrayExpected = false;

        // Checked before a connection is taken, so a wrong block count holds no connection.
        if(vArguments.size()!=1) {
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        }
        // openConnections leaves the pool's message in strError. That text becomes the
        // SQLException, which execute wraps with code -1.
        if(!openConnections())
            throw new SQLException(strError);
        vQueryArgument = (Vector)vArguments.get(0);

        // The SQL has no bind parameters, so the block must be empty. A connection taken just
        // above stays held until the next closeStatements.
        if(vQueryArgument.size()!=0) {
            throw new GcqsQuerySystemException(1,"Invalid number of arguments");
        }

        try {

            // Rows fall between today's midnight minus the number stored under COD_CLAVE 79 and
            // today's midnight, with both ends included. For example, with 7 stored, a run at any
            // hour on the 10th covers the 3rd at 00:00 through the 10th at 00:00. The mask allows
            // nine integer and six fraction digits, and trim drops the sign padding, so 12.5
            // prints as 12.500000 using the session's decimal character.
            PatternTemplateSQL patternSql = new PatternTemplateSQL("select (select des from CENBDT_V_BO_ASSETI_PARAM where cod = med.cod_param) "
                    + "||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR(mc.FECHA, 'YYYYMMDDHH24' "
                    + "|| CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from CENBDM_MEDIDAS med, CENBDM_MEDIDAS_PARAM pm, CENBDM_MEDICION_C mc "
                    + "where pm.COD_TIPO_PARAM = (select CODIGO from cenbdt_ref_cod_param where cod_clave = 3342 /* Tipo Param Indicadores. Horas de Func. Primo Parallelo Asseto [Actual] per Assetto*/ ) "
                    + "and med.COD_PARAM = pm.COD_PARAM and mc.COD_MEDIDA = med.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM "
                    + "WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

            try {
                // Uses the browse mode passed in, which is forward-only from the overloads that
                // take none, with read-only concurrency.
                preparedStatement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setMaxRows(0);

            }catch(NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }

        }catch(ClassCastException ex) {
            throw new GcqsQuerySystemException((bArrayExpected)?(long)11:(long)12,((bArrayExpected)?"An array value":"A primitive value")+" was expected");
        }
    }

    /**
     * Takes a pooled connection only when none was supplied and none is held. Failures are not
     * thrown: they come back as false, with the message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if(!bSetConnection) {
            try {
                if(conndbcenope==null) {
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_T_ASHORA_FUNC_PP");
                }
            }catch(Exception excp) {
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Does nothing to a supplied connection. A pool error is reported through the return value and
     * strError, and the field is cleared even then.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if(!bSetConnection) {
            try {
                if(conndbcenope!=null) {
                    refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_T_ASHORA_FUNC_PP",conndbcenope);
                }
            }catch(Exception excp) {
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * vResultSet is replaced only after the query succeeds, so a failure keeps the earlier value.
     * SQL errors map to code -1 and any other exception maps to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;
            // SELECT
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_T_ASHORA_FUNC_PP");
            vResultSetQuery.add(1,preparedStatement.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            vResultSet = vResultSetAux;
            return true;
        }catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }catch(Exception ex) {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }

}
