/*
 * Calls the table function CENSHP_F_REPARTO_LD_DIA with four string arguments on a "dbcenshp"
 * connection and exposes the FECHA and VALOR rows it returns through IExecutorMethod. A run passes
 * through execute, closeStatements, prepare and executeQuerys. It releases the old statement and
 * pooled connection, opens a connection unless setConnection supplied one, then prepares, binds
 * and runs the statement. The ResultSet stays in vResultSet until the next run closes it, and
 * failures reach callers as SQLException or GcqsQuerySystemException.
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

public class CENSHP_REPARTO_LD_DIA_METHOD implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    /**
     * The outer Vector holds exactly one block, which must itself be a Vector of four Strings in
     * the order of the function's placeholders.
     */
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * When true the connection belongs to the caller, and this class neither asks the pool for it
     * nor gives it back.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    public CENSHP_REPARTO_LD_DIA_METHOD() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Any pooled connection is freed first. After that bSetConnection stays true, so every later
     * run reuses conn.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
        return;
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * The name checked here is "CENSHP_REPARTO_LD_DIA", without the "_METHOD" suffix of the class
     * name. The set is read from index 1 of the first stored pair.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (!strQueryName.equals("CENSHP_REPARTO_LD_DIA")) throw new NameNotFoundException(13, strQueryName);
        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode); // Prepares...
            return (executeQuerys());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing runs before the new arguments are stored, so if it throws, vArguments still holds
     * the previous call's values.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode); // Prepares...
            return (executeQuerys());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException {
        strError = new String();
        boolean bError = false;

        // Statements closing...
        try {
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Statements nuilifying
        ps0 = null;

        // closeConnections starts by clearing strError, so the statement's message is kept aside
        // here and put back in front, and the exception reports both failures at once.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // This class runs one query, so vArguments must have size 1; otherwise code 6 is thrown
        // before the pool is touched.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);

        // The four placeholders go, in order, to the function's parameters, and TABLE() lets its
        // result be selected as rows. The caller's browse mode only decides scrolling.
        ps0 = conndbcenshp.prepareStatement("SELECT FECHA, VALOR " +
                                            "  FROM TABLE(CENSHP_F_REPARTO_LD_DIA(? , ? , ? , ? ))",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    /**
     * Asks the pool only when no connection was injected and the field is null. An error becomes
     * text in strError and a false result.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp == null)
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_REPARTO_LD_DIA_METHOD");
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return (bOk);
    }

    /**
     * The field is cleared even if freeConnection throws, so a connection that failed to return is
     * not reused on the next run.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // Connections closing...
            try {
                if (conndbcenshp != null)
                    refPool.freeConnection("dbcenshp", "CENSHP_REPARTO_LD_DIA_METHOD", conndbcenshp);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Connections nullifying...
            conndbcenshp = null;
        }
        return (bOk);
    }

    /**
     * For [["a","b","c","d"]] the four values bind to placeholders 1 to 4 in that order. An inner
     * size other than 4 gives code 1, a non-String element is caught as a generic Exception and
     * becomes code -2, and JDBC errors give -1. vResultSet changes only on success.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        Vector vResultSetAux = null;
        Vector vResultSetQuery = null;

        Vector vQueryArgument = null;

        try {
            vResultSetAux = new Vector(1);
            vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 4) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Prepares the "execute" block parameter (query's argument)...
            // Set query's argument blocks...
            ps0.setString(1, (String)vQueryArgument.get(0));
            ps0.setString(2, (String)vQueryArgument.get(1));
            ps0.setString(3, (String)vQueryArgument.get(2));
            ps0.setString(4, (String)vQueryArgument.get(3));

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_REPARTO_LD_DIA");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;
            return (true);
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
