/*
 * Returns the DES_PLANTA of the CENSHP_GC_PLANTA row or rows whose COD_PLANTA equals one string
 * argument, as an open read-only ResultSet. The caller passes the argument via init or execute,
 * calls execute, reads the ResultSet through getResultSet or getResults, and finishes with
 * closeStatements. execute always releases the previous statement and connection before prepare
 * opens one and compiles the SQL, and executeQuerys binds the code and runs it. Connections come
 * from the Pool under dbcenshp unless setConnection supplied one, which then stays with the
 * caller.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_LOAD_FILES_MED_DESCRIP_PLANTA_DESTIN_METHOD implements IExecutorMethod {

    private String strError = null;

    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True after setConnection, and never reset here; it stops openConnections and
     * closeConnections from touching the supplied connection.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    public CENSHP_GC_LOAD_FILES_MED_DESCRIP_PLANTA_DESTIN_METHOD() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage, String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Frees any pooled connection while bSetConnection is still false; after the flag
            // flips, closeConnections would skip it.
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // Holds 0 for the one query, the value also given to setMaxRows, which JDBC treats as no
        // limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws
        NameNotFoundException {
        // Returns the ResultSet stored at element 1 of the single [name, ResultSet] entry; other
        // names raise code 13.
        if (strQueryName.equals("CENSHP_GC_LOAD_FILES_MED_DESCRIP_PLANTA_DESTIN_QUERY")) {
            return (ResultSet) ( (Vector) vResultSet.get(0)).
                get(1);
        }
        else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // The earlier ResultSet becomes unreadable here; SQLExceptions are rethrown as code
            // -1, and success always returns true.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws
        GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam,
                           int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Only a successful close lets the new name and arguments be stored.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Any ResultSet from the last execute becomes unusable once the statement is closed. A failed
     * statement close still releases the connection.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (ps != null) {
                ps.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage();
            strError += ", Error code=" + sqlex.getErrorCode();
            strError += ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps = null;

        // closeConnections overwrites strError, so the statement message is kept and put first;
        // either failure leads to one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) {
            if (bConnOk) {
                return;
            }
        }
        throw new SQLException(strError);
    }

    /*
     * nBrowseMode is the result set type, e.g. ResultSet.TYPE_FORWARD_ONLY
     */
    private void prepare(int nBrowseMode) throws SQLException,
        GcqsQuerySystemException {

        // One block per query; a vector of any other size raises code 6 before connecting.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6,
                "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // An unknown code gives an empty ResultSet rather than an error, and a code on several
        // rows returns one row each.
        ps = conndbcenshp.prepareStatement(
            "SELECT " +
            "  DES_PLANTA " +
            "  FROM " +
            "  CENSHP_GC_PLANTA " +
            "  WHERE " +
            "  COD_PLANTA =?"
            , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                // A held connection is reused, so opening twice without closing does not take a
                // second pooled connection.
                if (conndbcenshp == null) {
                    conndbcenshp = refPool.
                        getConnection("dbcenshp", "CENSHP_GC_LOAD_FILES_MED_DESCRIP_PLANTA_DESTIN_METHOD");
                }
            }
            catch (Exception excp) {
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
                if (conndbcenshp != null) {
                    refPool.freeConnection("dbcenshp", "CENSHP_GC_LOAD_FILES_MED_DESCRIP_PLANTA_DESTIN_METHOD",
                                           conndbcenshp);
                }
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing fails, forcing a fresh pool request on the next open.
            conndbcenshp = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold exactly the plant code; zero or two values raise code 1.
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1,
                    "Invalid number of arguments");
            }
            // A non-String value triggers a ClassCastException, reported as code -2 by the generic
            // catch.
            ps.setString(1, (String) vQueryArgument.get(0));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,
                                "CENSHP_GC_LOAD_FILES_MED_DESCRIP_PLANTA_DESTIN_QUERY");
            // vResultSet changes only after executeQuery succeeds, so a failed run leaves the
            // previous entry in place.
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
