/*
 * Runs one parameterized SELECT on the dbcenope pool that joins the latest measurements with their
 * configuration rows for one associated node and an inclusive time window, truncating each
 * timestamp to the minute and ordering by configuration id, then time. The caller hands over a
 * vector of argument blocks through init or an execute overload. Each execute first releases the
 * previous statement and pooled connection, then prepares the statement, binds the arguments and
 * stores the result set for getResultSet or getResults. After setConnection supplies a connection,
 * the pool is bypassed and that connection is neither fetched nor released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_SEGE_RECUPERA_POTENCIAS implements IExecutorMethod {
    /**
     * Scratch error text shared by the helpers; openConnections and closeConnections reset it on
     * every call.
     */
    private java.lang.String strError = null;
    private java.lang.String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Once true it is never reset, so every later open or close skips the pool and leaves the
     * external connection to its owner.
     */
    private boolean bSetConnection = false;
    private java.sql.PreparedStatement psRecuperaPotencias = null;

    // Connection Pool reference
    private isf.db.Pool refPool = isf.db.Pool.getInstance();

    // Connection for the pool: dbcenope
    private java.sql.Connection conndbcenope = null;

    // *** Public methods ***

    public CENOPE_MET_SEGE_RECUPERA_POTENCIAS() {
    }

    public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored; otherwise any connection already taken from the pool is released
     * before the external one is adopted.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry per query; zero agrees with setMaxRows(0), which in JDBC means no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only valid after a successful execute, because vResultSet stays null until executeQuerys
     * completes; the ResultSet is the second element of the first block.
     */
    public ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_SEGE_RECUPERA_POTENCIAS")) {
            return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
        } else
            throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Reuses the arguments stored by init or an earlier execute; a SQLException from closing or
     * preparing is rethrown as code -1.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);

            // Executing querys ...
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The name and arguments are replaced only after closeStatements, so a failing close leaves
     * the previous ones in place.
     */
    public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            // Saving the Method name and the arguments ...
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            // Executing querys ...
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

        
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closing errors are collected, not thrown at once, so the connection is still released. The
     * statement text is saved because closeConnections clears strError; a failed close plus a
     * failed release gives "Msg=...State=...\r\nMsg=...\r\n".
     */
    public void closeStatements() throws java.sql.SQLException {
        strError = new java.lang.String();
        boolean bError = false;

        try {
            if (psRecuperaPotencias != null)
                psRecuperaPotencias.close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psRecuperaPotencias = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new java.sql.SQLException(strError);
    }

    // *** Private methods ***

    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // Exactly one argument block is required, one per query.
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new java.sql.SQLException(strError);

        // nBrowseMode becomes the result set type; the first placeholder is the node, the second
        // and third bound the time range inclusively.
        psRecuperaPotencias = conndbcenope.prepareStatement ("SELECT A.ID_SEGE_ULT_MEDIDAS " +
                ", A.ID_SEGE_CONFIG_MEDIDAS " +
                ",   TRUNC ( A.FEC_HOR_MEDIDA_TS , 'MI' ) AS FEC_HOR_MEDIDA_TS " +
                ",    A.NUM_VALOR " +
                ", B.DES_MEDIDA_OPE " +
                "  FROM CENOPE_SEGE_ULT_MEDIDAS A , CENOPE_SEGE_CONFIG_MEDIDAS B " +
                "  WHERE B.COD_NODO_ASOCIADO = ? " +
                "  AND A.FEC_HOR_MEDIDA_TS >= ? " +
                "  AND A.FEC_HOR_MEDIDA_TS <= ? " +
                "  AND A.ID_SEGE_CONFIG_MEDIDAS = B.ID_SEGE_CONFIG_MEDIDAS " +
                "  ORDER BY 2 , 3",
                nBrowseMode,
                java.sql.ResultSet.CONCUR_READ_ONLY);
        psRecuperaPotencias.setMaxRows(0);
    }

    /**
     * Fetches from the pool only if no external connection was given and none is held; a pool
     * failure returns false with the message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new java.lang.String();

        if (!bSetConnection) {
            // Open Connection dbcenope
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_RECUPERA_POTENCIAS");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new java.lang.String();

        if (!bSetConnection) {
            // Close Connection dbcenope
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_RECUPERA_POTENCIAS", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared so the next openConnections fetches a fresh pooled connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * The single block must hold three strings. The node is parsed as a Double and truncated, so
     * "12.7" binds 12. The results become one block of [query name, ResultSet].
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try {
            java.util.Vector vQueryArgument;
            java.util.Vector vResultSetQuery;
            Vector vResultSetAux = new Vector(1);

            // INICIO Block 1
            // Method Arguments - Blocks can be used.
            vQueryArgument = (java.util.Vector)vArguments.get(0);

            // Check of arguments number
            if (vQueryArgument.size() != 3)
                throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

            // Declaring and writing the argument values in the prepared statement
            psRecuperaPotencias.setLong(1, (new java.lang.Double((java.lang.String)vQueryArgument.get(0))).longValue());
            // The second and third strings go through DateConverse.stringLargerToDate and bind as
            // Timestamps for the lower and upper bounds.
            psRecuperaPotencias.setTimestamp(2, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((java.lang.String)vQueryArgument.get(1)).getTime()));
            psRecuperaPotencias.setTimestamp(3, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((java.lang.String)vQueryArgument.get(2)).getTime()));

            // Executing query ...
            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_SEGE_RECUPERA_POTENCIAS");
            vResultSetQuery.add(1, psRecuperaPotencias.executeQuery());

            // Saving the query result ...
            vResultSetAux.add(0, vResultSetQuery);
            // FIN Block 1

            // Saving the blocks result ...
            vResultSet = vResultSetAux;

            // vResultSet is replaced only after binding and execution succeed, so a failure leaves
            // the earlier results in place.
            return true;
        } catch (java.sql.SQLException sqlex) {
            // SQL errors map to -1, argument-count errors pass through unchanged, and any other
            // failure, such as a bad number or a cast, maps to -2.
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
