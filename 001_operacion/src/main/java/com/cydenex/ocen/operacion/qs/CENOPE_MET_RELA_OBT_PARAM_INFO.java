/*
 * Lists the information parameters of one activity event, each joined with its measure and unit
 * descriptions, in their NUM_ORDEN order, and exposes the open ResultSet through IExecutorMethod.
 * An execute call closes the previous statement and returns any pooled connection. Then prepare
 * checks that one argument block was given, takes a connection and builds the read-only statement,
 * and executeQuerys binds the event id and keeps the ResultSet in vResultSet. Callers read it with
 * getResultSet by query id and finish with closeStatements, which releases the statement and a
 * pooled connection.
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

public class CENOPE_MET_RELA_OBT_PARAM_INFO implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    /**
     * Null before any successful run; afterwards a Vector holding one Vector of two items, the
     * query id at index 0 and the ResultSet at index 1.
     */
    private Vector vResultSet = null;
    private boolean bSetConnection = false;

    /**
     * Statement of the latest run; its ResultSet lives only until closeStatements closes this
     * statement.
     */
    private PreparedStatement ps = null;

    private Pool refPool = null;
    /**
     * Either a pool connection held between prepare and the next closeStatements, or the caller's
     * connection from setConnection.
     */
    private Connection conndbcenope = null;

    public CENOPE_MET_RELA_OBT_PARAM_INFO() {
        // Keeps the Pool from getInstance; connections are only drawn from it in openConnections,
        // which prepare calls.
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
        if (queryId.equals("CENOPE_QRY_RELA_OBT_PARAM_INFO")) {
            // Reads index 1 of the single query block built by executeQuerys.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }

        throw new NameNotFoundException(13, queryId);
    }

    /**
     * execute
     *
     * @return boolean
     * @throws GcqsQuerySystemException
     */
    public boolean execute() throws GcqsQuerySystemException {
        // TYPE_FORWARD_ONLY is the default cursor; the other overloads let a caller ask for a
        // scrollable one.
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
        // Reset so the message reflects only this close; closeConnections resets it again, hence
        // the copy below.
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

        ps = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Both steps are attempted before throwing, so a failed statement close still returns the
        // pooled connection.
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
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // On failure strError already holds the pool message, which becomes the SQLException text.
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // Keeps one row per parameter of the given event whose COD_PARAM_INFO matches a COD_MEDIDA
        // in CENBDM_V_MEDIDAS. Parameters with no such measure are left out, and several matching
        // measure rows would repeat a parameter.
        ps = conndbcenope.prepareStatement("SELECT A.ID_RELA_PARAM_INFO AS ID_RELA_PARAM_INFO , " +
                                                  " A.OPTIMIST_LOCK AS OPTIMIST_LOCK , " +
                                                  " A.NUM_ORDEN AS NUM_ORDEN , " +
                                                  " A.COD_PARAM_INFO AS COD_PARAM_INFO , " +
                                                  " A.IND_DESCRIPCION , " +
                                                  " B.COD_MEDIDA AS COD_MEDIDA , " +
                                                  " B.DES_MEDIDA AS DES_MEDIDA , " +
                                                  " B.COD_UNIDAD AS COD_UNIDAD , " +
                                                  " B.DES_UNIDAD AS DES_UNIDAD " +
                                             " FROM CENOPE_RELA_PARAM_INFO A , " +
                                                  " CENBDM_V_MEDIDAS B " +
                                            " WHERE A.ID_RELA_EV_ACT = ? " +
                                              " AND A.COD_PARAM_INFO = B.COD_MEDIDA " +
                                            " ORDER BY A.NUM_ORDEN", cursorType, ResultSet.CONCUR_READ_ONLY);

        // No row cap: every parameter of the event is returned.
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

        // With a caller-supplied connection nothing is fetched; strError is still reset and the
        // result is always true.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_PARAM_INFO");
                }
            } catch (Exception excp) {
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

        // A caller-supplied connection is neither freed nor cleared, so it outlives this object's
        // runs.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_PARAM_INFO", conndbcenope);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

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

            // One value, the activity event id; any other count fails with code 1.
            if (vQueryArgument.size() != (1)) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            // Text such as "42" or "42.0" becomes Double 42.0 and then long 42; unparseable text
            // reaches the generic handler and gives code -2.
            ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_PARAM_INFO");
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Replaced only on success, so a failing run leaves the earlier vector in place.
            vResultSet = vResultSetAux;

            return true;
        } catch(SQLException excp) {
            throw new GcqsQuerySystemException(-1, excp.toString());
        } catch (GcqsQuerySystemException excp) {
            // Rethrown as is so the argument-count code 1 is not turned into -2.
            throw excp;
        } catch (Exception excp) {
            throw new GcqsQuerySystemException(-2, excp.toString());
        }
    }
}
