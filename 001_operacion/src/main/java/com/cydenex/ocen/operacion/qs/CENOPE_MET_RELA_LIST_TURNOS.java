/*
 * Lists the visible rows of CENOPE_RELA_CONFIG_TURNOS whose installation code appears in a
 * caller-given String array, ordered by start hour, and hands back the open ResultSet. Each
 * execute call first closes the previous statement and connection. prepare then checks the single
 * argument, opens a connection and builds the statement from a PatternTemplateSQL, and
 * executeQuerys runs it and stores it under the query name for getResults and getResultSet.
 * Connections come from the pool under "dbcenope" unless setConnection supplied one, which this
 * class then neither takes nor frees.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.PatternTemplateSQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_RELA_LIST_TURNOS implements isf.domain.gcqs.IExecutorMethod {
// VARIABLES

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once setConnection sets this true it stays true, and the pool is no longer used to open or
     * free connections.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private Connection conndbcenope = null;

// MÉTODOS
    public void init(String strMethod, Vector vArgumentValues,
            long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Runs before the flag is set, so a pooled connection still held from an earlier
            // execute is returned to the pool instead of being dropped.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
            throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_LIST_TURNOS")) {
            // This is the only known name. The ResultSet is at index 1 of the single entry built
            // by executeQuerys, so it can only be read after a successful execute.
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }

        throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            // Under JDBC, closing the old statement also closes its ResultSet, so results from a
            // previous call cannot be read after execute runs again.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage()
                    + ", Error code=" + String.valueOf(sqlex.getErrorCode())
                    + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk) {
        } else {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode)
            throws SQLException, isf.util.GcqsQuerySystemException {
        // Exactly one argument block is required, one per query this method runs.
        if (vArguments.size() != 1) {
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        } else if (!openConnections()) {
            throw new SQLException(strError);
        } else {
            Vector vQueryArgument;
            vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold exactly one value: the String array of installation codes.
            if (vQueryArgument.size() != 1) {
                throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            // Tells whether a failed cast was on the array argument or on a primitive one
            boolean bArrayExpected = false;
            try {
                PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT "
                        + "   ID_RELA_CONFIG_TURNOS, "
                        + "   OPTIMIST_LOCK, "
                        + "   DES_TURNO, "
                        + "   HOR_INI, "
                        + "   HOR_FIN, "
                        + "   NUM_ORDEN, "
                        + "   COD_INSTALACION "
                        + "  FROM "
                        + "   CENOPE_RELA_CONFIG_TURNOS "
                        + "  WHERE "
                        + "   IND_ACTUAL_VISIBLE = 1 "
                        + "   AND COD_INSTALACION IN (? ) "
                        + "  ORDER BY HOR_INI");

                // Set right before the String[] casts, so a ClassCastException from them reports
                // code 11 rather than 12.
                bArrayExpected = true;
                // An empty array is refused with code 19 before any statement is prepared.
                if (((String[]) vQueryArgument.get(0)).length == 0) {
                    throw new isf.util.GcqsQuerySystemException(19, "Empty arrays not allowed");
                }
                // Passes the array to the template as its argument 0.
                ptSQL0.setArgumentArray(0, (String[]) vQueryArgument.get(0), 0);
                try {
                    // This prepares with nBrowseMode as the result set type, read-only.
                    ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(),
                            nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                    // In JDBC, 0 means no row limit, which matches the 0 returned by
                    // getMaxNumberOfRecords.
                    ps0.setMaxRows(0);
                } // end of try

                catch (isf.util.NotEnoughArgumentsException neaex) {
                    // Rewrapped as an SQLException, so execute reports a template without enough
                    // arguments as code -1.
                    throw new SQLException(neaex.toString());
                }
            } catch (ClassCastException ex) {
                // Gives code 11 with "An array value was expected" when the array cast failed, and
                // otherwise code 12 with "A primitive value was expected".
                throw new isf.util.GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
            }
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
// Get the requested connections 
            try {

                if (conndbcenope == null) {
                    // A connection still held is reused instead of taking another one from the
                    // pool.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_TURNOS");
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
// Free the requested connections 
            try {

                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_LIST_TURNOS", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next openConnections asks the pool for a
            // fresh connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys()
            throws isf.util.GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;

            {
                // No parameter is bound here, because all argument handling is done in prepare;
                // this step only runs the statement.
                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_RELA_LIST_TURNOS");
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            }
            // The field is set only after the entry is built, so a failing query leaves it
            // unchanged.
            vResultSet = vResultSetAux;
        } catch (java.sql.SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            // SQL errors above become code -1, and any other exception becomes code -2.
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }

        return true;
    }
}
