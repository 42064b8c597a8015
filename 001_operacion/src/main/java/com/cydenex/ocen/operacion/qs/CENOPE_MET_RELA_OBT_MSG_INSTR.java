/*
 * Looks up the communication type codes tied to one entry of one installation, in either
 * direction, and hands back the open ResultSet through IExecutorMethod. Each execute call first
 * runs closeStatements to drop the previous statement and return any pooled connection. Then
 * prepare takes a connection and builds the statement, and executeQuerys binds five text arguments
 * and stores the ResultSet under its query id for getResultSet. A pooled connection stays held
 * until the next closeStatements, so the caller ends with that call.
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

public class CENOPE_MET_RELA_OBT_MSG_INSTR implements IExecutorMethod {

    /**
     * Message of the last connection open, connection release or statement close; each of those
     * resets it, and it becomes the text of the SQLException thrown from prepare and
     * closeStatements.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set by setConnection and never cleared; once true the pool is neither asked for nor given
     * back a connection, so the caller that supplied it keeps ownership.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps = null;

    private Pool refPool = null;
    private Connection conndbcenope = null;

    public CENOPE_MET_RELA_OBT_MSG_INSTR() {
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
            // Returns any pooled connection held so far before adopting the caller's; a null
            // argument is ignored and the pool stays in use.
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
        if (queryId.equals("CENOPE_QRY_RELA_OBT_MSG_INSTR")) {
            // Entry 0 is the only query block and its index 1 the ResultSet; vResultSet stays null
            // until an execute succeeds, so call this after one.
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
            // In JDBC, closing the old statement also closes its ResultSet, so results of an
            // earlier run become unreadable here; a pooled connection is also returned, and
            // prepare takes one again.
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

        // closeConnections resets strError, so the statement message is kept here and placed
        // first, letting one SQLException report both failures.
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
        // Exactly one argument block matches the single query; none or two fail with code 6 before
        // any connection is taken.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // Parameters 1 and 3 are the installation codes for A and C, and 2 is the entry id.
        // Parameters 4 and 5 pick the direction: 'CR' in 4 lifts the emitter match and 'CE' in 5
        // lifts the receptor match. So ('CR','X') keeps rows where the entry is receptor,
        // ('X','CE') where it is emitter, ('X','X') needs both and ('CR','CE') neither. Table D
        // keeps only entries whose pair of entry id and state id appears there.
        ps = conndbcenope.prepareStatement("SELECT B.COD_TIPO_COMUNICACION " +
                                      "FROM CENOPE_RELA_APUNTES  A, CENOPE_RELA_RECEP_COMUNIC_DG  B, CENOPE_RELA_COMUNIC_DG  C, " +
                                           "CENOPE_RELA_REL_EST_RELAT  D " +
                                      "WHERE A.COD_INSTALACION = ? " +
                                        "AND A.ID_RELA_APUNTES = ? " +
                                        "AND C.COD_INSTALACION = ? " +
                                        "AND (? = 'CR' OR (A.ID_RELA_APUNTES = C.ID_RELA_APUNTES_EMISOR)) " +
                                        "AND (? = 'CE' OR (A.ID_RELA_APUNTES = C.ID_RELA_APUNTES_RECEPTOR)) " +
                                        "AND C.ID_RELA_RECEP_COMUNIC_DG = B.ID_RELA_RECEP_COMUNIC_DG " +
                                        "AND A.ID_RELA_APUNTES = D.ID_RELA_APUNTES " +
                                        "AND A.ID_RELA_ESTADOS = D.ID_RELA_ESTADOS", cursorType, ResultSet.CONCUR_READ_ONLY);

        // 0 lifts any driver row limit, so all matching rows come back.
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
                // A pooled connection still held from an earlier call is reused rather than taking
                // another.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_MSG_INSTR");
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

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_MSG_INSTR", conndbcenope);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even when the release failed, so the next open takes a fresh connection.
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

            // Two installation codes, the entry id and the two direction flags.
            if (vQueryArgument.size() != (2 + 1 + 1 + 1)) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            ps.setString(1, (String)vQueryArgument.get(0));
            // The id arrives as text and passes through Double, so "12" and "12.9" both bind 12;
            // non-numeric text or null ends in code -2.
            ps.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
            ps.setString(3, (String)vQueryArgument.get(2));
            ps.setString(4, (String)vQueryArgument.get(3));
            ps.setString(5, (String)vQueryArgument.get(4));

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_MSG_INSTR");
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Set only after the query runs, so a failed run leaves vResultSet as it was.
            vResultSet = vResultSetAux;

            return true;
        } catch(SQLException excp) {
            throw new GcqsQuerySystemException(-1, excp.toString());
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch (Exception excp) {
            // Cast, parsing and other runtime failures map to code -2.
            throw new GcqsQuerySystemException(-2, excp.toString());
        }
    }
}
