/*
 * Reads the entry type code and name of one activity event, looked up by its numeric id, and
 * leaves the open ResultSet for the caller through IExecutorMethod. Calls run in a fixed order:
 * closeStatements tidies the last run, prepare takes a connection and builds the query, and
 * executeQuerys binds the id and files the ResultSet under the name getResultSet checks. The
 * statement and any pooled connection stay open until closeStatements is called again.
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

public class CENOPE_MET_RELA_OBT_NOM_EV_ACT implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Marks that the connection came from setConnection; while true, closeConnections neither
     * releases nor clears it, so it survives every execute and belongs to whoever supplied it.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps = null;

    private Pool refPool = null;
    private Connection conndbcenope = null;

    public CENOPE_MET_RELA_OBT_NOM_EV_ACT() {
        refPool = Pool.getInstance();
    }

    /**
     * init
     *
     * @param method String
     * @param args Vector
     * @param userId long
     * @param userName String
     * @param groupId long
     * @param language String
     * @param country String
     */
    public void init(String method, Vector args, long userId, String userName, long groupId, String language, String country) {
        strMethodName = method;
        vArguments = args;
    }

    /**
     * setConnection
     *
     * @param conn Connection
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Gives back a connection this object drew from the pool before switching to the
            // caller's one, so the pool connection is not left held.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * getMaxNumberOfRecords
     *
     * @return Vector
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // A single count of 0 for the single query, matching the setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * getResultSet
     *
     * @param queryId String
     * @return ResultSet
     * @throws NameNotFoundException
     */
    public ResultSet getResultSet(String queryId) throws NameNotFoundException {
        if (queryId.equals("CENOPE_QRY_RELA_OBT_NOM_EV_ACT")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }

        // Any other query id, including one in different letter case, fails with code 13 rather
        // than returning null.
        throw new NameNotFoundException(13, queryId);
    }

    /**
     * execute
     *
     * @return boolean
     * @throws GcqsQuerySystemException
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * execute
     *
     * @param cursorType int
     * @return boolean
     * @throws GcqsQuerySystemException
     */
    public boolean execute(int cursorType) throws GcqsQuerySystemException {
        try {
            // Runs with the arguments from init or the previous execute; if closeStatements
            // throws, its SQLException surfaces as code -1 and no query runs.
            closeStatements();
            prepare(cursorType);
            return executeQuerys();
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch(SQLException excp) {
            throw new GcqsQuerySystemException(-1, excp.toString());
        }
    }

    /**
     * execute
     *
     * @param method String
     * @param args Vector
     * @return boolean
     * @throws GcqsQuerySystemException
     */
    public boolean execute(String method, Vector args) throws GcqsQuerySystemException {
        return execute(method, args, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * execute
     *
     * @param method String
     * @param args Vector
     * @param cursorType int
     * @return boolean
     * @throws GcqsQuerySystemException
     */
    public boolean execute(String method, Vector args, int cursorType) throws GcqsQuerySystemException {
        try {
            closeStatements();

            // Replaced only after the old statement closes, so a close failure keeps the previous
            // method and arguments.
            strMethodName = method;
            vArguments = args;

            prepare(cursorType);

            return executeQuerys();
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch(SQLException excp) {
            throw new GcqsQuerySystemException(-1, excp.toString());
        }
    }

    /**
     * getResults
     *
     * @return Vector
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * closeStatements
     *
     * @throws SQLException
     */
    public void closeStatements() throws SQLException {
        strError = new String();

        boolean bError = false;

        try {
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException excp) {
            strError = strError + "Msg=" + excp.getMessage() + ", Error code=" + excp.getErrorCode() + ", State=" + excp.getSQLState() + "\r\n";
            bError = true;
        }

        // Nulled even if close failed, so that statement is not closed again on the next call.
        ps = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * prepare
     *
     * @param cursorType int
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    private void prepare(int cursorType) throws SQLException, GcqsQuerySystemException {
        // One argument block for one query; any other count fails with code 6.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // The one parameter is the activity event id; an id with no row yields an empty ResultSet,
        // not an error.
        ps = conndbcenope.prepareStatement("SELECT A.COD_TIPO_APUNTE, A.DES_NOMBRE_EV_ACT " +
                                           "FROM CENOPE_RELA_EV_ACT A " +
                                          "WHERE ID_RELA_EV_ACT = ?", cursorType, ResultSet.CONCUR_READ_ONLY);

        ps.setMaxRows(0);
    }

    /**
     * openConnections
     *
     * @return boolean
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                // Only asked of the pool when no connection is held yet, so repeated prepares
                // reuse one.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_NOM_EV_ACT");
                }
            } catch (Exception excp) {
                // Any pool failure is caught, so openConnections reports it as false with the
                // message instead of throwing.
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * closeConnections
     *
     * @return boolean
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_NOM_EV_ACT", conndbcenope);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Reset even when freeing failed, so the next open asks the pool again.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * executeQuerys
     *
     * @return boolean
     * @throws GcqsQuerySystemException
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Only the event id is accepted; extra or missing values give code 1.
            if (vQueryArgument.size() != (1)) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            // The id is text converted through Double and truncated, so "7.0" and "7.8" bind 7; a
            // non-String value, null or text that is not a number fails with code -2.
            ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

            Vector vResultSetQuery = new Vector(2);
            // This name is the only id getResultSet will accept for this object.
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_NOM_EV_ACT");
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;
        } catch(SQLException excp) {
            // Driver errors from binding or running the query map to code -1.
            throw new GcqsQuerySystemException(-1, excp.toString());
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch (Exception excp) {
            throw new GcqsQuerySystemException(-2, excp.toString());
        }
    }
}
