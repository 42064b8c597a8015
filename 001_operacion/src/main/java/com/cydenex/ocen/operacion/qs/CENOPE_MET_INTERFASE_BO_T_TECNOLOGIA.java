/*
 * Runs one fixed query returning rows of cenbde_elementos whose type matches the code stored under
 * parameter key 4023 and whose update time falls in a recent window of days. Each row is a
 * tab-joined string that also carries the parent row's id. Each execute closes the last statement
 * and pooled connection, prepare checks the arguments and builds the statement on a pooled or
 * caller-supplied connection, and executeQuerys runs it and stores the result set under its query
 * name. State lives in instance fields shared by these calls.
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

public class CENOPE_MET_INTERFASE_BO_T_TECNOLOGIA implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set once a caller supplies a connection; the pool is then never touched for it, and the
     * caller keeps ownership.
     */
    private boolean bSetConnection = false;
    private PreparedStatement psQuery = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_INTERFASE_BO_T_TECNOLOGIA(){}

    /**
     * Language, user and profile are ignored; the query has no language-dependent part.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if(conn != null){
            closeConnections();
            conndbcenope = conn;
          bSetConnection = true;
        }
    }

    /**
     * A single 0 entry for the single query; prepare's setMaxRows(0) means no JDBC row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Valid only after a successful execute; until then vResultSet is null.
        if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_TECNOLOGIA"))
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // Driver errors become code -1; framework errors pass through unchanged.
            throw new GcqsQuerySystemException(-1, ex.toString());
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
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        // Both the statement close and the connection release are attempted even if the first
        // fails, and their messages are joined in that order into one SQLException.
        strError = new String();
        boolean bError = false;
        try
        {
            if(psQuery != null) psQuery.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psQuery = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk) throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        String sQuery = null;
        
        // A block count other than one fails before any connection is opened.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);
        // The third column is the id of the row whose cod_funcional equals this row's
        // cod_funcional_padre; with no such row Oracle yields null, which concatenates as an empty
        // field between two tabs. The window runs from midnight N days back (N from parameter key
        // 79) to today's midnight, e.g. N = 1 keeps yesterday plus exactly midnight today.
        sQuery = "select id_secuencial_elementos||chr(9)||cod_funcional||chr(9)||(select id_secuencial_elementos from cenbde_elementos where cod_funcional = a.cod_funcional_padre)||chr(9)||nom_funcional||chr(9)||TO_CHAR (FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_tecnologias from cenbdt_REF_cod_param where cod_clave = 4023) and fec_hor_act between trunc(sysdate,'DD') - (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD')";
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // The single block must be empty, since the SQL has no placeholders.
        if(vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        boolean bArrayExpected = false;
        try
        {
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
            try {
                // The browse mode from execute becomes the result-set type; concurrency is
                // read-only.
                psQuery = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                psQuery.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        }
        catch(java.lang.ClassCastException ex)
        {
            // With bArrayExpected false, a ClassCastException is reported as code 12.
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection) {
            try {
                // Fetches from the "dbcenope" pool only when no caller connection is set and none
                // is held; errors go to strError and a false return.
                if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_TECNOLOGIA");
          }catch(Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection) {
            try {
                // Freed under the same pool and class names used to fetch it; the field is cleared
                // even on failure.
                if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_TECNOLOGIA", conndbcenope);
            }catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try{
            Vector vResultSetAux = null;
            Vector vResultSetQuery = null;
            vResultSetAux = new Vector(1);
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_TECNOLOGIA");
            // Stored as a one-entry list of [query name, result set]; the field is replaced only
            // after the query succeeds.
            vResultSetQuery.add(1, psQuery.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }catch(java.sql.SQLException sqlex){
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }catch(java.lang.Exception ex){
            // Non-SQL failures map to code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
