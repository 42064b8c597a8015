/*
 * Runs one fixed query returning the rows of cenbdt_tipo_combustible updated in a recent window of
 * days, each as one tab-joined string of number, description and update time. An execute call
 * closes the previous statement and connection, prepare validates the argument blocks and prepares
 * the statement, and executeQuerys runs it and stores the result set under its query name for
 * getResultSet. The connection, statement and results are instance fields that each execute
 * replaces.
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

public class CENOPE_MET_INTERFASE_BO_T_TIPO_COMBUS implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, this instance uses only the connection passed to setConnection and never returns
     * it to the pool.
     */
    private boolean bSetConnection = false;
    private PreparedStatement psQuery = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_INTERFASE_BO_T_TIPO_COMBUS(){}

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        // A null argument changes nothing; otherwise the held pooled connection is freed before
        // the caller's one is adopted.
        if(conn != null){
            closeConnections();
            conndbcenope = conn;
          bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Must follow a successful execute, as vResultSet is null before; other names throw error
        // 13.
        if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_TIPO_COMBUS"))
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Starting with closeStatements keeps a repeated execute from holding two statements
            // or two pooled connections.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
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
            // The new arguments replace the stored ones before prepare validates them.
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
        strError = new String();
        boolean bError = false;
        try
        {
            if(psQuery != null) psQuery.close();
        } catch (SQLException sqlex) {
            // Records message, vendor code and SQL state, then carries on to release the
            // connection.
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psQuery = null;
        // Saved because closeConnections clears strError before writing its own message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk) throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        String sQuery = null;
        
        // The one query needs one argument block, and that block must hold no values.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);
        // Update times between midnight N days ago and today's midnight pass, with N read from key
        // 79 of CENBDT_REF_COD_PARAM; TO_CHAR with CHR(58) gives HH24:MI:SS after the YYYYMMDD
        // part, and columns are joined with CHR(9), a tab.
        sQuery = "select n_tipo_combustible||CHR(9)|| descripcion || CHR(9)||TO_CHAR ( FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) from cenbdt_tipo_combustible where fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')";
        Vector vQueryArgument = (Vector)vArguments.get(0);
        if(vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        boolean bArrayExpected = false;
        try
        {
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
            try {
                // The browse mode sets the result-set type; setMaxRows(0) means JDBC applies no
                // row limit.
                psQuery = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                psQuery.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex) {
                // A template failure becomes an SQLException, which execute reports as code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch(java.lang.ClassCastException ex)
        {
            // bArrayExpected is false throughout, so this always reports code 12.
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection) {
            try {
                // Gets a connection from the "dbcenope" pool only if none is held and none was
                // supplied.
                if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_TIPO_COMBUS");
          }catch(Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection) {
            try {
                if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_TIPO_COMBUS", conndbcenope);
            }catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
            // Cleared even if freeing fails, so the next open fetches a fresh connection.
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
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_TIPO_COMBUS");
            // The statement stays open after this; closeStatements on the next execute closes it,
            // and with it this result set.
            vResultSetQuery.add(1, psQuery.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }catch(java.sql.SQLException sqlex){
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }catch(java.lang.Exception ex){
            // Any non-SQL failure is code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
