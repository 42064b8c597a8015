/*
 * Runs two read-only queries on the dbcenope pool in one call. The first lists ramp codes with
 * their short descriptions. The second reads the maximum up and down ramps and the
 * technical-minimum indicator configured for one associated node. The caller passes two argument
 * blocks in query order through init or an execute overload. Each execute releases the previous
 * statements and pooled connection, prepares both statements, binds and runs them, and stores both
 * results for retrieval by query name. After setConnection supplies a connection, the pool is
 * bypassed and that connection is neither fetched nor released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_SEGE_TIPOS_RAMPA implements IExecutorMethod {
    /**
     * Scratch error text shared by the helpers; each open or close helper clears it on entry.
     */
    private java.lang.String strError = null;
    private java.lang.String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Never reset after setConnection, so from then on the pool is skipped for both opening and
     * closing.
     */
    private boolean bSetConnection = false;
    private java.sql.PreparedStatement psTiposRampa = null;
    /**
     * Second statement; its result is stored at index 1 of the results, after the ramp-type list.
     */
    private java.sql.PreparedStatement psRampasMaximas = null;

    // Connection Pool reference
    private isf.db.Pool refPool = isf.db.Pool.getInstance();

    // Connection for the pool: dbcenope
    private java.sql.Connection conndbcenope = null;

    // *** Public methods ***

    public CENOPE_MET_SEGE_TIPOS_RAMPA() {
    }

    public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Null is ignored; a connection held from the pool is released before the external one
     * replaces it.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Two entries, one per query in block order, both zero to match setMaxRows(0), which means no
     * row limit.
     */
    public Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Each query name maps to a fixed block index, 0 for ramp types and 1 for maximum ramps, so
     * the block order in executeQuerys must stay aligned. Another name throws code 13, and a call
     * before a successful execute finds no results.
     */
    public ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_SEGE_TIPOS_RAMPA")) {
            return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_SEGE_RAMPAS_MAXIMAS")) {
            return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(1)).get(1);
        } else
            throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Uses the arguments from init or the last execute; SQL failures while closing or preparing
     * become code -1.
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
     * Stores the new name and arguments only after the old statements are closed, then prepares
     * and runs both queries.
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
     * Each statement is closed in its own try, so a failure on the first still closes the second
     * and releases the connection. All messages are joined before one SQLException is thrown;
     * statement text is saved because closeConnections clears strError.
     */
    public void closeStatements() throws java.sql.SQLException {
        strError = new java.lang.String();
        boolean bError = false;

        try {
            if (psTiposRampa != null)
                psTiposRampa.close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psTiposRampa = null;
        try {
            if (psRampasMaximas != null)
                psRampasMaximas.close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psRampasMaximas = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new java.sql.SQLException(strError);
    }

    // *** Private methods ***

    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // Two blocks are required, one per query, in the same order as the statements.
        if (vArguments.size() != 2)
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new java.sql.SQLException(strError);

        // Takes no parameters; the first argument block must therefore be empty.
        psTiposRampa = conndbcenope.prepareStatement ("SELECT COD_RAMPA " +
                ", DES_CORT_RAMPA " +
                "  FROM CENBDT_V_SEGE_TIPO_RAMPA",
                nBrowseMode,
                java.sql.ResultSet.CONCUR_READ_ONLY);
        psTiposRampa.setMaxRows(0);

        // One placeholder for the node code, filled from the second argument block.
        psRampasMaximas = conndbcenope.prepareStatement ("SELECT RAMPA_MAX_SUBIR " +
                ", RAMPA_MAX_BAJAR " +
                ", IND_MIN_TECNICO " +
                "  FROM CENOPE_SEGE_CONFIG_CAMPOS " +
                "  WHERE COD_NODO_ASOCIADO = ?",
                nBrowseMode,
                java.sql.ResultSet.CONCUR_READ_ONLY);
        psRampasMaximas.setMaxRows(0);
    }

    /**
     * Takes a pooled connection only when none is external or already held; a failure is reported
     * as false with its message.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new java.lang.String();

        if (!bSetConnection) {
            // Open Connection dbcenope
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_TIPOS_RAMPA");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * With an external connection nothing happens; otherwise the pooled connection is returned and
     * the field cleared even if the release threw.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new java.lang.String();

        if (!bSetConnection) {
            // Close Connection dbcenope
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_TIPOS_RAMPA", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * The ramp-type query runs before the second block's argument count is checked, so a bad
     * second block raises code 1 after the first query has executed. The node string is parsed as
     * a Double and truncated, so "7.9" binds 7.
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try {
            java.util.Vector vQueryArgument;
            java.util.Vector vResultSetQuery;
            Vector vResultSetAux = new Vector(2);

            // INICIO Block 1
            // Method Arguments - Blocks can be used.
            vQueryArgument = (java.util.Vector)vArguments.get(0);

            // Check of arguments number
            if (vQueryArgument.size() != 0)
                throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

            // Executing query ...
            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_SEGE_TIPOS_RAMPA");
            vResultSetQuery.add(1, psTiposRampa.executeQuery());

            // Saving the query result ...
            vResultSetAux.add(0, vResultSetQuery);
            // FIN Block 1

            // INICIO Block 2
            // Method Arguments - Blocks can be used.
            vQueryArgument = (java.util.Vector)vArguments.get(1);

            // Check of arguments number
            if (vQueryArgument.size() != 1)
                throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

            // Declaring and writing the argument values in the prepared statement
            psRampasMaximas.setLong(1, (new java.lang.Double((java.lang.String)vQueryArgument.get(0))).longValue());

            // Executing query ...
            vResultSetQuery = new java.util.Vector(2);
            // The name stored beside each ResultSet is the key getResultSet compares against.
            vResultSetQuery.add(0, "CENOPE_QRY_SEGE_RAMPAS_MAXIMAS");
            vResultSetQuery.add(1, psRampasMaximas.executeQuery());

            // Saving the query result ...
            vResultSetAux.add(1, vResultSetQuery);
            // FIN Block 2

            // Saving the blocks result ...
            vResultSet = vResultSetAux;

            // Results are published together only after both queries succeed; a failure keeps the
            // previous vResultSet.
            return true;
        } catch (java.sql.SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Anything not SQL-related or already wrapped, such as a bad number or a non-String
            // argument, is reported as code -2.
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
