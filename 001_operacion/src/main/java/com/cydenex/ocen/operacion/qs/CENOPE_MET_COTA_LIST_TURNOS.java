/*
 * Runs one parameterised SELECT on the dbcenope connection. Given a numeric element id, it returns
 * rows of CENOPE_RELA_CONFIG_TURNOS joined with CENOPE_RELA_TIPOS_TURNO for every node in the
 * CENBDE_ELEMENTOS hierarchy rooted at that id, ordered by node, type and NUM_ORDEN. Callers set
 * up the method with init or setConnection, then call an execute overload. Execute releases the
 * previous statement and connection, prepares the statement, binds the single argument and stores
 * the open ResultSet in vResultSet. getResultSet and getResults read that stored state, so they
 * only make sense after a successful execute.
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

public class CENOPE_MET_COTA_LIST_TURNOS implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    /**
     * Argument blocks, one Vector per query; this method expects exactly one block holding exactly
     * one String.
     */
    private Vector vArguments = null;
    /**
     * One entry per query, each a two-element Vector of query name and open ResultSet; null until
     * the first successful execute.
     */
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller
     * keeps ownership of the supplied connection and the pool is no longer used by this instance.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;

    private Pool refPool = null;
    private Connection conndbcenope = null;

    public CENOPE_MET_COTA_LIST_TURNOS() {
        refPool = Pool.getInstance();
    }

    public void init(String strMethod, Vector vArgumentValues,
            long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // A pooled connection already held is returned before conndbcenope is overwritten, so
            // it is not lost.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords() {
        // One entry per query, in query order.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_COTA_LIST_TURNOS")) {
            // Index 0 is the only stored query, and element 1 of its pair is the ResultSet; any
            // other name raises code 13.
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the previous statement also closes the ResultSet it produced, so results
            // from an earlier execute become unusable from here on.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // Driver errors are mapped to code -1, while the method's own exceptions pass through
            // unchanged.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam,
                ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam,
            int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            closeStatements();
            // Overwrites what init stored, so one instance can serve further calls.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        // closeConnections resets strError, so the statement errors are saved first and prepended
        // afterwards to build one message.
        strError = new String();
        boolean bError = false;
        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code="
                    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
                    + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so the next prepare always creates a new statement.
        ps0 = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Both the statement close and the connection release have already been attempted before
        // this throws.
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException,
            GcqsQuerySystemException {
        // The number of argument blocks must equal the number of queries, which is one here.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // The bound id is the START WITH root, so the result covers that element and every
        // descendant reached through COD_FUNCIONAL_PADRE links.
        ps0 = conndbcenope.prepareStatement(
                "SELECT"
                + "    A.ID_RELA_CONFIG_TURNOS,"
                + "    B.ID_TIPO_TURNO,"
                + "    B.COD_NODO_ASOCIADO,"
                + "    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO ) AS DES_NODO_ASOCIADO,"
                + "    A.DES_TURNO,"
                + "    A.NUM_ORDEN,"
                + "    A.HOR_INI,"
                + "    A.HOR_FIN"
                + "   FROM"
                + "    CENOPE_RELA_CONFIG_TURNOS A,"
                + "    CENOPE_RELA_TIPOS_TURNO B"
                + "   WHERE"
                + "    B.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE )"
                + "    AND B.ID_TIPO_TURNO = A.ID_TIPO_TURNO"
                + "    AND IND_ACTUAL_VISIBLE = 1"
                + "   ORDER BY COD_NODO_ASOCIADO, ID_TIPO_TURNO, NUM_ORDEN", nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        // In JDBC, zero means no row limit.
        ps0.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                // Borrows only when none is held, so repeated opens without a close reuse the same
                // connection.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope",
                            "CENOPE_MET_COTA_LIST_TURNOS");
                }
            } catch (Exception excp) {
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
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope",
                            "CENOPE_MET_COTA_LIST_TURNOS", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeConnection failed, so a later open borrows a fresh connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }

            // The argument is parsed as a Double and truncated, so "42" and "42.9" both bind 42; a
            // non-numeric string ends in code -2.
            ps0.setLong(
                    1,
                    new Double((String) vQueryArgument.get(0)).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_COTA_LIST_TURNOS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // The field is replaced only after the query has run, so a failure leaves the earlier
            // value in place.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
