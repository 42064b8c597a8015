/*
 * Looks up the descripcion for a given codigo in the cenbdt_v_views_filter view, which is the
 * reverse of the lookup by name, and exposes the open JDBC result set under one query name.
 * Arguments arrive through init or through the execute overload that takes them. Each execute
 * closes the earlier statement and any pooled connection, prepares the SELECT, binds the one
 * string value and stores the result in vResultSet for getResultSet or getResults. closeStatements
 * ends the cycle and returns a pooled connection, but it leaves alone a connection given through
 * setConnection.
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

public class CENBDI_MET_FILTERS_GET_TABLENAME_BY_COD implements IExecutorMethod {
/**
 * Holds the messages from the most recent open or close attempt; it is cleared at the start of
 * each of those helpers.
 */
private String strError = null;
private String strMethodName = null;
/**
 * Must hold exactly one block, and that block must be a Vector with one String value, such as
 * [["ABC"]], which binds codigo = 'ABC'.
 */
private Vector vArguments = null;
private Vector vResultSet = null;
/**
 * Becomes true after setConnection and stays true, so that connection is never fetched from or
 * returned to the pool by this object.
 */
private boolean bSetConnection = false;
private PreparedStatement ps0 = null;
private Pool refPool = Pool.getInstance();
private Connection conndbcenbdi = null;

public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage
                    , String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
}

/**
 * Any pooled connection is returned before the field is overwritten; passing null changes nothing.
 */
public void setConnection(Connection conn) {
        if (conn != null) {
                closeConnections();
                conndbcenbdi = conn;
                bSetConnection = true;
        }
}

/**
 * One entry, 0, for the only query; prepare's setMaxRows(0) also means no row limit under JDBC.
 */
public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
}

/**
 * Call only after a successful execute, since vResultSet is null before that; the returned result
 * set closes with its statement on the next execute or closeStatements. An unknown query name
 * gives NameNotFoundException code 13.
 */
public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENBDI_QRY_FILTERS_GET_TABLENAME_BY_COD")) {
                return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else {
                throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
        }
}

public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * Uses the arguments stored by init and, like the overload taking arguments, closes any earlier
 * statement first.
 */
public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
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

public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}

public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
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
 * The statement close and the connection release both run regardless of failures, and one
 * SQLException reports both messages.
 */
public void closeStatements() throws SQLException {
        strError = new String();

        boolean bError = false;
        try {
                if (ps0 != null) ps0.close();
        }
        catch (SQLException sqlex) {
                strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                bError = true;
        }
        ps0 = null;
        // Saved because closeConnections clears strError; the two messages are then joined with
        // the statement's message first.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
                throw new SQLException(strError);
        }
}

private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Checked before a connection is opened; a wrong number of blocks gives code 6.
        if (vArguments.size() != 1) {
                throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // The pool error text in strError becomes this SQLException, which execute turns into code
        // -1.
        if (!openConnections()) {
                throw new SQLException(strError);
        }

        ps0 = conndbcenbdi.prepareStatement("SELECT descripcion   FROM cenbdt_v_views_filter   WHERE codigo = ?"
                , nBrowseMode
, ResultSet.CONCUR_READ_ONLY
                        );
        ps0.setMaxRows(0);
}

private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {

                try {
                // Only a null field asks the pool for a connection; one that is already held is
                // kept.
                if (conndbcenbdi == null) conndbcenbdi = refPool.getConnection("dbcenbdi", "CENBDI_MET_FILTERS_GET_TABLENAME_BY_COD");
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
                        if (conndbcenbdi != null) refPool.freeConnection("dbcenbdi", "CENBDI_MET_FILTERS_GET_TABLENAME_BY_COD", conndbcenbdi);
                }
                catch (Exception excp) {
                        strError += "Msg=" + excp.getMessage() + "\r\n";
                        bOk = false;
                }
                // Cleared so that openConnections fetches a new connection rather than reusing the
                // one returned to the pool.
                conndbcenbdi = null;
        }
        return bOk;
}

private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
                Vector vResultSetAux = new Vector(1);

                // A non-Vector block or a non-String value fails its cast and ends up as code -2;
                // a block size other than one gives code 1.
                Vector vQueryArgument = (Vector)vArguments.get(0);
                if (vQueryArgument.size() != 1) {
                        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                }
                ps0.setString(1, (String)vQueryArgument.get(0));

                Vector vResultSetQuery = new Vector(2);
                // The stored result has the shape [[query name, ResultSet]], which getResultSet
                // unpacks by reading element 1.
                vResultSetQuery.add(0, "CENBDI_QRY_FILTERS_GET_TABLENAME_BY_COD");
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);

                // Set only after executeQuery succeeds; on failure the field keeps the previous
                // result, whose statement is already closed.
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
