/*
 * Runs one fixed query that returns the rows of CENSAP_ALARMAS_VAR_FOR_DEF for one COD_FOR in
 * COD_ORDEN order, each row carrying the VALOR_CTE and OPTIMIST_LOCK stored for one measure, and
 * hands the open ResultSet to the query framework through IExecutorMethod. The call path is the
 * same as in the other executors shown: execute closes the previous statement and frees any pool
 * connection, prepare takes a connection and builds the statement, and executeQuerys binds three
 * strings and stores the name-and-ResultSet pair. The ResultSet lives only until the next execute
 * or closeStatements. A connection given through setConnection stays the caller's; otherwise the
 * "dbcensap" pool connection is taken and freed here.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_CONSULTA_ALARMAS_VAR_DET implements IExecutorMethod {
    private String strError = null;

    private String strMethodName = null;

    /**
     * Must hold exactly one block, a Vector of three Strings: the measure code twice, then the
     * formula code.
     */
    private Vector vArguments = null;

    private Vector vResultSet = null;

    /**
     * When true, the pool is never touched and the caller is left to free the connection.
     */
    private boolean bSetConnection = false;

    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();

    private Connection conndbcensap = null;

    public  CENSAP_CONSULTA_ALARMAS_VAR_DET(){
    }

    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Null is ignored; a held pool connection is returned before the supplied one is adopted, and
     * the flag is set only afterwards so that the return actually happens.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections ();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }

    /**
     * A single 0 for the one query, in step with setMaxRows(0), which under JDBC means no row
     * limit.
     */
    public Vector getMaxNumberOfRecords () {
        Vector vMaxNumberOfRecords = new Vector (1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute; other names raise NameNotFoundException with code 13.
     */
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSAP_CONSULTA_ALARMAS_VAR_DET"))
            return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
        throw new NameNotFoundException (13, strQueryName);
    }

    public boolean execute () throws GcqsQuerySystemException {
        return execute (ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare (nBrowseMode);
            return executeQuerys ();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException (-1, ex.toString());
        }
    }

    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing runs before the arguments are swapped, so a close failure keeps the old arguments
     * stored.
     */
    public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare (nBrowseMode);
            return executeQuerys ();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException (-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements () throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (preparedStatement != null ) preparedStatement.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections clears strError, hence the copy of the statement message taken just
        // above.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Throws when either the statement or the connection failed to close.
        if (!(!bError && bConnOk))
            throw new SQLException(strError);
    }

    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Code 6 unless exactly one argument block is given.
        if (vArguments.size () != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);

        // Each definition row gets VALOR_CTE and OPTIMIST_LOCK through a scalar subquery on
        // CENSAP_ALARMAS_VAR_MED_DET keyed by the bound measure and the row's COD_CTE; each
        // subquery has its own placeholder, so the measure code is bound twice. Under standard SQL
        // a COD_CTE with no matching row yields null in both columns, and more than one match
        // makes the query fail. Example: formula F with three rows and measure M holding values
        // for two of their COD_CTE gives three rows, one with nulls.
        preparedStatement = conndbcensap.prepareStatement ("SELECT A.COD_FOR AS COD_FOR ,"
                                                        + "    A.COD_ORDEN AS COD_ORDEN ,"
                                                        + "    A.COD_CTE AS COD_CTE ,"
                                                        + "    A.COD_FNC AS COD_FNC ,"
                                                        + "    ( SELECT VALOR_CTE"
                                                        + "    FROM CENSAP_ALARMAS_VAR_MED_DET"
                                                        + "    WHERE COD_MEDIDA = ? AND"
                                                        + "    COD_CTE = A.COD_CTE ) AS VALOR_CTE ,"
                                                        + "    ( SELECT OPTIMIST_LOCK"
                                                        + "    FROM CENSAP_ALARMAS_VAR_MED_DET"
                                                        + "    WHERE COD_MEDIDA = ? AND"
                                                        + "    COD_CTE = A.COD_CTE ) AS OPTIMIST_LOCK  "
                                                        + " FROM CENSAP_ALARMAS_VAR_FOR_DEF A  "
                                                        + " WHERE A.COD_FOR = ?  "
                                                        + " ORDER BY COD_ORDEN",
                                                        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);
    }

    /**
     * Keeps a connection already held; a pool exception becomes false with its message left in
     * strError for prepare.
     */
    private boolean openConnections () {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // Open connection "dbcensap" using data source pool
            try {
                if (conndbcensap == null)
                    conndbcensap = refPool.getConnection("dbcensap", "CENSAP_CONSULTA_ALARMAS_VAR_DET");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }


        }
        return bOk;
    }

    /**
     * Clears conndbcensap even after a failed free, so that connection is never reused here.
     */
    private boolean closeConnections () {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // Close connection "dbcensap" using data source pool
            try {
                if (conndbcensap != null)
                    refPool.freeConnection("dbcensap", "CENSAP_CONSULTA_ALARMAS_VAR_DET", conndbcensap);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            conndbcensap = null;
        }
        return bOk;
    }

    /**
     * A wrong argument count gives code 1, SQL errors code -1, and any other exception, such as a
     * non-String argument failing its cast, code -2.
     */
    private boolean executeQuerys () throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector (1);
            Vector vQueryArgument = (Vector) vArguments.get(0);

            if (vQueryArgument.size() != 3)
                throw new GcqsQuerySystemException (1, "Invalid number of arguments");

            // Set query(0) parameters
            preparedStatement.setString(1,(String) vQueryArgument.get(0)); /* Cod Medida */
            preparedStatement.setString(2,(String) vQueryArgument.get(1)); /* Cod Medida */
            preparedStatement.setString(3,(String) vQueryArgument.get(2)); /* Cod Formula */

	        // Execute Query and add results 
            Vector vResultSetQuery = new Vector (2);
            vResultSetQuery.add(0, "CENSAP_CONSULTA_ALARMAS_VAR_DET");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Replaced only on success, so a failed call leaves the earlier entry, whose ResultSet
            // was already closed with its statement.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException (-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException (-2, ex.toString());
        }
    }
}
