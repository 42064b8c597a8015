/*
 * Looks up the codigo for a given descripcion in the cenbdt_v_views_filter view and hands back the
 * open JDBC result set under one query name. A caller stores the method name and arguments with
 * init, or passes them to the execute overload that takes them. execute then releases any earlier
 * statement and pooled connection, prepares the SELECT, binds the single string argument and keeps
 * the result in vResultSet. getResultSet or getResults read it afterwards, and closeStatements
 * releases the statement and, unless setConnection supplied the connection, returns it to the
 * pool.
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

public class CENBDI_MET_FILTERS_GET_TABLECODE_BY_NAME implements IExecutorMethod {
/**
 * Collects messages from the last open or close attempt; openConnections and closeConnections each
 * reset it before appending.
 */
private String strError = null;
private String strMethodName = null;
/**
 * A Vector of argument blocks. Exactly one block is accepted, itself a Vector holding one String:
 * for example [["SISTEMA"]] binds descripcion = 'SISTEMA'.
 */
private Vector vArguments = null;
private Vector vResultSet = null;
/**
 * Set to true once setConnection hands in a connection; from then on this object never requests a
 * connection from the pool or returns one to it.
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
 * Frees any pooled connection first so it is not lost when the field is overwritten; a null
 * argument leaves all state unchanged.
 */
public void setConnection(Connection conn) {
        if (conn != null) {
                closeConnections();
                conndbcenbdi = conn;
                bSetConnection = true;
        }
}

/**
 * Reports a single entry, 0, for the single query; prepare likewise calls setMaxRows(0), which in
 * JDBC means no row limit.
 */
public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
}

/**
 * Works only after a successful execute, because vResultSet is null until then. The result set
 * stays open until the next execute or closeStatements closes its statement, so read it before
 * either. Any other query name raises NameNotFoundException with code 13.
 */
public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENBDI_QRY_FILTERS_GET_TABLECODE_BY_NAME")) {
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
 * Runs with the arguments given to init and, like the overload that takes arguments, closes any
 * earlier statement first.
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

/**
 * closeStatements runs before the new arguments replace the old ones, so the previous result set
 * is already closed at this point.
 */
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
 * Closing the statement and freeing the connection are both attempted even if one of them fails,
 * and both messages end up in one SQLException.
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
        // closeConnections resets strError, so the statement's message is saved here and put back
        // in front of the connection message afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
                throw new SQLException(strError);
        }
}

private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // The block count is checked before any connection is taken; a count other than one gives
        // code 6.
        if (vArguments.size() != 1) {
                throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // A pool failure leaves its message in strError, which becomes this SQLException and then
        // code -1 in execute.
        if (!openConnections()) {
                throw new SQLException(strError);
        }

        ps0 = conndbcenbdi.prepareStatement("SELECT codigo   FROM cenbdt_v_views_filter   WHERE descripcion = ?"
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
                // A connection that is already held is reused; only a null field triggers a pool
                // request.
                if (conndbcenbdi == null) conndbcenbdi = refPool.getConnection("dbcenbdi", "CENBDI_MET_FILTERS_GET_TABLECODE_BY_NAME");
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
                        if (conndbcenbdi != null) refPool.freeConnection("dbcenbdi", "CENBDI_MET_FILTERS_GET_TABLECODE_BY_NAME", conndbcenbdi);
                }
                catch (Exception excp) {
                        strError += "Msg=" + excp.getMessage() + "\r\n";
                        bOk = false;
                }
                // Nulled so that the next openConnections fetches a fresh pooled connection
                // instead of reusing the one just returned.
                conndbcenbdi = null;
        }
        return bOk;
}

private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
                Vector vResultSetAux = new Vector(1);

                // A block that isn't a Vector, or a value that isn't a String, fails its cast and
                // surfaces as code -2; a block holding other than one value gives code 1.
                Vector vQueryArgument = (Vector)vArguments.get(0);
                if (vQueryArgument.size() != 1) {
                        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                }
                ps0.setString(1, (String)vQueryArgument.get(0));

                Vector vResultSetQuery = new Vector(2);
                // Stored as [[query name, ResultSet]]; getResultSet reads element 1 of this first
                // pair.
                vResultSetQuery.add(0, "CENBDI_QRY_FILTERS_GET_TABLECODE_BY_NAME");
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);

                // Replaced only once the query has run; if it throws, vResultSet still points at
                // the previous result, whose statement closeStatements has already closed.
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
