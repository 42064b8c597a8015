/*
 * Runs one fixed SQL query with no parameters over a connection named "dbcenope" and returns its
 * rows through the IExecutorMethod methods. Each row is one tab-separated text column holding a
 * parameter description, a measured value and its timestamp. Rows are limited to the parameter
 * type found under cod_clave 3350 and to dates in a window that ends at today's midnight. Callers
 * store arguments with init or the argument-taking execute, call execute, then read the ResultSet
 * through getResultSet or getResults. Each execute first closes the previous statement and
 * releases any pooled connection.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_ASNRENC_F implements IExecutorMethod {


    public CENOPE_MET_INTERFASE_BO_REP_T_ASNRENC_F() {
    }

    /**
     * Only keeps the method name and argument blocks; the user, profile and locale values are not
     * used, and nothing opens until execute runs.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        // Null is ignored. Otherwise a pooled connection still held is returned first, since
        // bSetConnection is still false at that point; afterwards openConnections and
        // closeConnections leave the supplied connection untouched.
        if (conn != null) {
            this.closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Holds a single 0, one entry for the one query run here.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        // Any name other than this exact one raises code 13. The ResultSet sits second in the
        // first entry of vResultSet, so calling this before a successful execute throws
        // NullPointerException.
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_ASNRENC_F")) {
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        }
        else {
            throw new NameNotFoundException(13L,strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first ends the previous statement, and with it the ResultSet the previous
            // call returned. Query-system errors are rethrown as they are; any SQLException,
            // including one from closing, becomes code -1.
            this.closeStatements();
            this.prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }
        catch(SQLException ex){
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
            return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Old resources are released before the new method name and arguments overwrite the
            // stored ones.
            this.closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }
        catch(SQLException ex){
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (preparedStatement != null) {
                preparedStatement.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                        ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        preparedStatement = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections clears strError, so the statement's message was saved first and is
        // placed ahead of the pool's message on the next line.
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || (!bConnOk)) {
            throw new SQLException(strError);
        }
    }


    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
        boolean bArrayExpected = false;
        // There must be exactly one argument block, one per query; 0 or 2 blocks fail with code 6
        // before a connection is taken.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        }
        if (!this.openConnections()) {
            throw new SQLException(strError);
        }
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // That block must be empty, since the SQL has no placeholders.
        if (vQueryArgument.size() != 0){
            throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
        }
        try {
            // Registro joins the description, a tab (chr 9), the value with up to nine integer and
            // six fractional digits and its sign space trimmed, another tab, and the date as
            // YYYYMMDDHH24:MI:SS (chr 58 is the colon). With a point as decimal separator, 12.5 is
            // written "12.500000". Dates run from today's midnight minus the number under
            // COD_CLAVE 79, taken as days, to today's midnight, both ends included.
            PatternTemplateSQL patternTemplate  =  new  PatternTemplateSQL("select (select des from CENBDT_V_BO_ASSETI_PARAM where cod = med.cod_param) ||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR(mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from CENBDM_MEDIDAS med, CENBDM_MEDIDAS_PARAM pm, CENBDM_MEDICION_C mc where pm.COD_TIPO_PARAM = (select CODIGO from cenbdt_ref_cod_param where cod_clave = 3350 /* Tipo Param Indicadores. N. Encendidos Req en Frío por Asseto [Actual] per Assetto*/ ) and med.COD_PARAM = pm.COD_PARAM and mc.COD_MEDIDA = med.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

            try {
                // The caller picks the cursor type and concurrency is read-only; setMaxRows(0)
                // means no JDBC row limit.
                preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex){
                throw new SQLException(neaex.toString());
            }
        }
        catch(ClassCastException ex){
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,(bArrayExpected ? "An array value" : "A primitive value")+" was expected");
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    // The pool is asked only when no connection is held; failures are reported
                    // through strError and a false return, not thrown.
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_T_ASNRENC_F");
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
                // The pooled connection is handed back and the field cleared even if freeing
                // throws, so the next open goes to the pool again.
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_ASNRENC_F", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Builds a Vector of one entry, itself a Vector of query name and ResultSet, the shape
            // getResultSet expects. vResultSet is replaced only when executeQuery succeeds; SQL
            // errors become code -1 and other exceptions code -2.
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery =  new Vector(2);
                   vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_T_ASNRENC_F");
                   vResultSetQuery.add(1,preparedStatement.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            vResultSet = vResultSetAux;
            return(true);
        }
        catch(SQLException sqlex){
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
    }

    /**
     * Error text of the latest open or close step, reset at the start of each.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    /**
     * Null until the first successful execute.
     */
    private Vector vResultSet = null;
    /**
     * Turned on when a connection is supplied and never turned off, which ends pool use for this
     * instance.
     */
    private boolean bSetConnection = false;
    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Either the pooled connection held from prepare until the next closeStatements, or the
     * caller's own connection.
     */
    private Connection conndbcenope = null;
}
