/*
 * Looks up the start and end times of one shift configuration row by its id and returns them as
 * text in the 'YYYY-MM-DD HH24.MI.SS' pattern. init stores the argument blocks. Each execute
 * releases the previous statement and connection, prepares the fixed query, binds the single
 * numeric id, and stores the ResultSet in vResultSet as the pair named CENOPE_QRY_CONS_DET_TURNO,
 * which getResultSet returns. Connections come from the shared Pool unless setConnection handed
 * one in, after which the pool is left alone.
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

public class CENOPE_MET_CONS_DET_TURNO implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections skip the pool and the caller owns the
     * connection; nothing sets it back to false.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_CONS_DET_TURNO() {
        super();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {

        if (conn != null) {
            // Returns any pooled connection held so far, since after the flag is raised
            // closeConnections no longer frees it.
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Holds a single entry 0, consistent with setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Works only after a successful execute has filled vResultSet; any other name throws code
        // 13.
        if (strQueryName.equals("CENOPE_QRY_CONS_DET_TURNO")) return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first releases the previous statement, its ResultSet and the pooled
            // connection; a close failure becomes code -1.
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
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes the statement, then gives a pooled connection back even if the statement close
     * failed. Either failure throws one SQLException whose message joins both parts.
     */
    public void closeStatements() throws SQLException {
        strError = "";
        boolean bError = false;
        try {
            if (ps0 != null) ps0.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        // The statement message is saved because closeConnections resets strError.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) 
            if (bConnOk) 
                return;
            else throw new SQLException(strError);
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Throws code 6 unless there is exactly one argument block for the one query.
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections()) throw new SQLException(strError);

        // The times come back as strings, so readers must parse them with the same pattern. The
        // query has no language placeholder, so the language passed to init is not used.
        ps0 = conndbcenope.prepareStatement("SELECT TO_CHAR ( HOR_INI , 'YYYY-MM-DD HH24.MI.SS' ) AS HOR_INI, " +
                                            "      TO_CHAR ( HOR_FIN , 'YYYY-MM-DD HH24.MI.SS' ) AS HOR_FIN " +
                                            "     FROM CENOPE_RELA_CONFIG_TURNOS " +
                                            "      WHERE ID_RELA_CONFIG_TURNOS = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = "";
        if (!bSetConnection) try {
            // Reuses a held connection; otherwise it borrows from the "dbcenope" pool, tagged with
            // this class name.
            if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CONS_DET_TURNO");
        } catch (Exception excp) {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
        }
        return (bOk);
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = "";
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_CONS_DET_TURNO", conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return (bOk);
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(1);
        
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // Throws code 1 unless the block holds exactly one value.
            if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Parsing through Double truncates, so "7.8" binds 7. Non-numeric text ends as code
            // -2.
            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
                                 
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_CONS_DET_TURNO");
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            // Replaced only on success, so a failed run keeps the earlier vector.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }   
    }
}
