/*
 * Runs one fixed query that lists unavailability segments with available and nominal power and
 * functional node name, for a set of node codes and a date window. It reads CENOPE_INGE_TRAMOS
 * directly and reports each end time one minute later. A caller either injects a connection
 * through setConnection or lets each execute borrow one from the pool. execute closes the previous
 * statement and connection, prepare fills a seven-argument PatternTemplateSQL, and executeQuerys
 * stores the single ResultSet under the name CENOPE_QRY_INDISP_VALID_PADI_N. strError carries pool
 * and JDBC messages from the open and close helpers into the exceptions thrown.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INDISP_VALID_PADI_N implements IExecutorMethod {
    /**
     * Error text from the open, close and statement-close steps; each step resets it first.
     */
    private String strError = null;

    private String strMethodName = null;

    private Vector vArguments = null;

    private Vector vResultSet = null;

    /**
     * Becomes true once a non-null connection is injected; afterwards the pool is never used and
     * that connection is never freed or cleared here.
     */
    private boolean bSetConnection = false;

    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        // The language and user values are not kept, since this query has no language marker to
        // substitute.
        strMethodName = strMethod;
        // Store the arguments.
        vArguments = vArgumentValues;
    }

    // Set connection -----------------------------------
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Returns any pool connection still held before the switch, while bSetConnection is
            // still false.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }

    }// End of 'setConnection()'

    // Get max. number of records per query --------------
    public Vector getMaxNumberOfRecords() {
        // One entry per connection source; the single zero belongs to dbcenope.
        Vector vMaxNumberOfRecords = new Vector(1);

        // dbcenope
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    // Get the ResultSet by name of the query ------------
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Valid only after a successful execute, because vResultSet stays null until executeQuerys
        // runs; the ResultSet is at index 1 of the single block.
        if (strQueryName.equals("CENOPE_QRY_INDISP_VALID_PADI_N"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L, strQueryName);
    }// End of 'getResultSet()'

    // Execute queries of the method -----------------------------
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }// End of 'execute()'

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the previous statement closes its ResultSet under JDBC rules and returns a
            // pooled connection, so earlier results become unusable.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }// End of 'execute()'

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }// End of 'execute()'

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            closeStatements();

            strMethodName = strMethod;
            // Overwrites the stored method and arguments, so a later no-argument execute reuses
            // these.
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }// End of 'execute()'

    // Get results of queries ----------------------------------------
    public Vector getResults() {
        return vResultSet;
    }// End of 'getResults()'

    // Close JDBC statements -----------------------------------------
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (preparedStatement != null)
                preparedStatement.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        preparedStatement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections reset strError, so the saved statement message is put back ahead of any
        // connection message.
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;

        throw new SQLException(strError);
    }// End of 'closeStatements()'

    // Prepare queries -----------------------------------------------
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // One argument block is required because a single query runs; this is checked before any
        // connection is borrowed.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");

        // Open connection...
        if (!openConnections())
            throw new SQLException(strError);

        // Prepare the following statement...
        String strQuery = "SELECT C.FEC_HOR_INI_TS AS FEC_HOR_INI ,"
                + "    C.FEC_HOR_FIN_TS + ( 1 / ( 24 * 60 ) ) AS FEC_HOR_FIN ,"
                + "    TRUNC ( C.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE ,"
                + "    TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL ,"
                + "    ( SELECT NOM_FUNCIONAL"
                + "    FROM CENBDE_V_ELEMENTOS"
                + "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO )"
                + "    ) AS NOM_FUNCIONAL"
                + "   FROM CENOPE_INGE_INCIDENCIAS A ,"
                + "    CENOPE_INGE_DETALLE B ,"
                + "    CENOPE_INGE_TRAMOS C"
                + "   WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA"
                + "    AND"
                + "    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE"
                + "    AND ( C.FEC_HOR_INI_TS BETWEEN to_date ( ? , 'yyyy-mm-dd' )"
                + "    AND to_date ( ? , 'yyyy-mm-dd' )"
                + "    OR C.FEC_HOR_FIN_TS BETWEEN to_date ( ? , 'yyyy-mm-dd' )"
                + "    AND to_date ( ? , 'yyyy-mm-dd' )"
                + "    OR ( C.FEC_HOR_INI_TS <= to_date ( ? , 'yyyy-mm-dd' )"
                + "    AND    C.FEC_HOR_FIN_TS >= to_date ( ? , 'yyyy-mm-dd' ) ) )"
                + "    AND    B.COD_NODO_ASOCIADO IN ( ? )"
                + "    ORDER BY FEC_HOR_INI";

        // The block of arguments of the following query...
        Vector vQueryArgument = (Vector) vArguments.get(0);

        // Verify number of arguments...
        if (vQueryArgument.size() != 7)
            throw new GcqsQuerySystemException(1L,
                    "Invalid number of arguments");

        // Load the string query with arguments...
        boolean bArrayExpected = false;
        // FEC_HOR_FIN adds 1/(24*60) of a day, one minute in Oracle date arithmetic, so a segment
        // ending at 10:00 is shown ending at 10:01, while the filters compare the stored end time;
        // every segment of matching details is returned with no version or status filter.
        try {
            // Markers are filled in text order: arguments 0 and 1 bound FEC_HOR_INI_TS, 2 and 3
            // bound FEC_HOR_FIN_TS, 4 and 5 catch segments spanning the window (start on or before
            // 4, end on or after 5), each read as yyyy-mm-dd; argument 6 feeds the IN list.
            PatternTemplateSQL patternTemplate = new PatternTemplateSQL(strQuery);
            bArrayExpected = false;
            patternTemplate.setArgument(0, (String) vQueryArgument.get(0), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(1, (String) vQueryArgument.get(1), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(2, (String) vQueryArgument.get(2), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(3, (String) vQueryArgument.get(3), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(4, (String) vQueryArgument.get(4), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(5, (String) vQueryArgument.get(5), 0);
            // Set before the seventh value is cast, so a ClassCastException there gives code 11
            // and a non-String among the first six gives code 12.
            bArrayExpected = true;
            // An empty node list is rejected with code 19 before it is expanded into the IN
            // marker.
            if (((String[]) vQueryArgument.get(6)).length == 0)
                throw new GcqsQuerySystemException(19L,
                        "Empty arrays not allowed");
            patternTemplate.setArgumentArray(6, (String[]) vQueryArgument.get(6), 0);

            try {
                // Create the statement...
                preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // Zero means no row limit under JDBC.
                preparedStatement.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                // Missing template values surface as an SQLException, which execute wraps with
                // code -1.
                throw new SQLException(neaex.toString());
            }
        } // try of arguments
        catch (java.lang.ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
                    (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }

    }// End of 'prepare()'

    // Open and close connections --------------------------------------------
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // If setConnection() has not been used...
        if (!bSetConnection) {
            try {
                // dbcenope
                if (conndbcenope == null) {
                    // Fetches only when nothing was injected and none is held.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INDISP_VALID_PADI_N");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                // The failure is returned rather than thrown so prepare can raise strError as an
                // SQLException.
                bOk = false;
            }
        }

        return bOk;
    }// End of 'openConnections()'

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        // If setConnection() has not been used, release connections...
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INDISP_VALID_PADI_N", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even when freeing failed, so the next execute borrows a new connection.
            conndbcenope = null;
        }

        return bOk;
    }// End of 'closeConnections()'

    // Execute and obtain results for each query ---------------------------
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Prepare for several results...
            Vector vResultSetAux = new Vector(1);
            // Each query block holds the query name then its ResultSet, the layout getResultSet
            // reads.
            Vector vResultSetQuery = null;

            // Execute query...
            vResultSetQuery = new Vector(2);

            // Query name
            vResultSetQuery.add(0, "CENOPE_QRY_INDISP_VALID_PADI_N");
            // ResultSet
            vResultSetQuery.add(1, preparedStatement.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after executeQuery succeeded, so a failure leaves vResultSet as it
            // was.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            // Failures other than SQLException map to code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }// End of 'executeQuerys()'

}// End of 'CENOPE_MET_INDISP_VALID_PADI_N'
