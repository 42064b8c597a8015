/*
 * Reads the database server's current date and time as one string in the 'YYYYMMDD HH24MISS'
 * pattern, with a space between the date and time parts. The query takes no values: init stores
 * the argument blocks, and execute requires exactly one block that is empty. Each execute releases
 * the previous statement and connection, prepares the fixed DUAL query limited to one row, runs
 * it, and stores the ResultSet as the pair named CENOPE_QRY_CONS_FECHAACTUAL, which getResultSet
 * returns. The connection comes from the shared Pool unless setConnection supplied one.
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

public class CENOPE_MET_CONS_FECHAACTUAL implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, the caller owns the connection and the pool is neither asked nor given it back.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_CONS_FECHAACTUAL() {
        super();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {

        if (conn != null) {
            // Returns any pooled connection before switching to the supplied one.
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Reports 1, the same limit that prepare sets with setMaxRows(1).
        vMaxNumberOfRecords.add(0, new Integer(1));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Needs a prior successful execute; any other name throws code 13.
        if (strQueryName.equals("CENOPE_QRY_CONS_FECHAACTUAL")) return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releasing first means the ResultSet from the previous call is closed along with its
            // statement.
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
            // Only the method name and argument blocks change; the connection choice stays as it
            // was.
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
     * Closes the statement, then returns a pooled connection. A statement-close failure does not
     * skip the connection step. Both kinds of failure surface as SQLException.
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
        // Cleared even after a failed close, so the statement is not closed twice.
        ps0 = null;
        // closeConnections resets strError, so the statement message is kept here and put in front
        // again.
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
        // Throws code 6 unless there is exactly one argument block, even though that block carries
        // no values.
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections()) throw new SQLException(strError);

        // SYSDATE is evaluated by the database, so the value follows the server clock and time
        // zone, not the JVM's.
        ps0 = conndbcenope.prepareStatement("SELECT TO_CHAR (SYSDATE , 'YYYYMMDD HH24MISS') AS FECHAACTUAL FROM DUAL", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(1);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = "";
        if (!bSetConnection) try {
            // Reuses a held connection; otherwise it borrows from the "dbcenope" pool under this
            // class name.
            if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CONS_FECHAACTUAL");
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
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_CONS_FECHAACTUAL", conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Dropped even when freeing failed, so openConnections fetches a new connection next
            // time.
            conndbcenope = null;
        }
        return (bOk);
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(1);
        
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The block must be an empty Vector, since the statement has no placeholders to bind;
            // any value in it gives code 1.
            if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

        
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_CONS_FECHAACTUAL");
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            // Set only after the query ran, so a failure leaves the earlier vector in place.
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
