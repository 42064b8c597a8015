package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.SQLException;

/**
 * Executor Method
 **/
public class CENOPE_MET_COMUN_MAX_POPUP implements IExecutorMethod {
    // Attributes for control of results
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Once true it stays true: openConnections and closeConnections then leave conndbcenope alone,
     * and the caller owns its lifetime.
     */
    private boolean bSetConnection = false;

    // Private attributes
    private java.sql.PreparedStatement ps = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance();

    // Connections list
    private java.sql.Connection conndbcenope = null;

    /**
     * init
     *
     * Store the name of the method to be executed and the arguments of its queries. The user and locale
     * arguments are not used.
     *
     * @param strMethod   The name of the method to be executed
     * @param vArgumentValues   A Vector in the form of Vector(Vector(Input Args of Q1), Vector(Input Args of Q2) ...)
     *
     * @return   None.
     *
     * @throws  None
     */
    public void init(String strMethod, java.util.Vector vArgumentValues,
        long lUserId, String strUserName, long lProfileId,
        String strLanguage, String strCountry) {
        // Store the main method to be executed
        strMethodName = strMethod;

        // Store all the arguments for all the queries to be executed
        vArguments = vArgumentValues;
    }

    /**
     * setConnection
     *
     * Define the connections that the method will use. After a call of the method setConnection, the GCQSM won´t do
     * gets or releases of connections of the database
     *
     * @param conn   Connection object
     *
     * @return   None.
     *
     * @throws  None
     */
    public void setConnection(java.sql.Connection conn) {
        // A null connection is ignored, so the instance keeps taking its connection from the pool.
        if (conn != null) {
            // Must run before bSetConnection is set, or a connection already taken from the pool
            // would never be handed back. Its result is ignored here.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * getMaxNumberOfRecords
     *
     * Get the maximum resultset´s number for each query. 0 means no limit.
     *
     * @param   None
     *
     * @return  Vector with the maximum number of records for each query.
     *
     * @throws  None
     */
    public java.util.Vector getMaxNumberOfRecords() {
        // One entry per query. This class runs a single query, so the vector holds one value.
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);


        // 0 agrees with setMaxRows(0) in prepare, which JDBC reads as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * getResultSet
     *
     * Allow the programmer to get one resultset by his name. The resultset name is defined for each query
     *
     * @param Name of the resultset to be returned
     *
     * @return ResultSet indicated by the name.
     *
     * @throws  NameNotFoundException
     */
    public java.sql.ResultSet getResultSet(String strQueryName)
        throws isf.domain.gcqs.NameNotFoundException {
        // A null name throws NullPointerException rather than NameNotFoundException.
        if (strQueryName.equals("CENOPE_QRY_COMUN_MAX_POPUP")) {
            // Valid only after a successful execute, since vResultSet is null before that. The MAX
            // query always yields exactly one row, and its value is NULL when the table is empty.
            return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
        } else {
            throw new isf.domain.gcqs.NameNotFoundException(13L,
                strQueryName);
        }
    }

    /**
     * execute
     *
     * Executes the main queries stored in this class. This method is thought for those queries that doesn´t have or
     * doesn´t need to modify any input arguments
     *
     * @param   None
     *
     * @return  True in order to show the query has been successfully executed.
     *
     * @throws  GcqsQuerySystemException
     */
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        // Reuses the arguments stored by init or by an earlier execute, and closes a previous
        // statement first. Forward-only is the default result set type.
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * execute
     *
     * Executes the main queries stored in this class. This method is thought for those queries that doesn´t have or
     * doesn´t need to modify any input arguments
     *
     * @param   int nBrowseMode: Mode of Browse
     *
     * @return  True in order to show the query has been successfully executed.
     *
     * @throws  GcqsQuerySystemException
     */
    public boolean execute(int nBrowseMode)
        throws isf.util.GcqsQuerySystemException {
        // SQL errors are rethrown as GcqsQuerySystemException

        try {
            closeStatements();
            // Prepare the query in order to execute it
            prepare(nBrowseMode);

            // Run all the queries stored in this class
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException exit) {
            // Argument and count errors keep their own codes (1 and 6). Only SQLExceptions are
            // wrapped with -1.
            throw exit;
        } catch (SQLException sqle) {
            // toString keeps the exception class and message but drops the vendor error code and
            // SQL state.
            throw new isf.util.GcqsQuerySystemException(-1L,
                sqle.toString());
        }
    }

    /**
     * execute
     *
     * Executes the queries stored in this class. This method is thought for those
     * queries that will receive input arguments
     *
     * @param String      The name of the method to be executed by this class
     * @param Vector      A Vector in the form of Vector(Vector(Input Args of Q1), Vector(Input Args of Q2) ...)
     *
     * @return  True to show the query has been successfully executed.
     *
     * @throws  GcqsQuerySystemException
     */
    public boolean execute(String strMethod, java.util.Vector vArgumentsParam)
        throws isf.util.GcqsQuerySystemException {
        // Uses the same default result set type as execute().
        return execute(strMethod, vArgumentsParam,
            java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * execute
     *
     * Executes the queries stored in this class. This method is thought for those
     * queries that will receive input arguments
     *
     * @param String      The name of the method to be executed by this class
     * @param Vector     A Vector in the form of Vector(Vector(Input Args of Q1), Vector(Input Args of Q2) ...)
     * @param int      Mode of the browse to be executed
     *
     * @return  True to show the query has been successfully executed.
     *
     * @throws  GcqsQuerySystemException
     */
    public boolean execute(String strMethod, java.util.Vector vArgumentsParam,
        int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        // SQL errors are rethrown as GcqsQuerySystemException

        try {
            // First do a general close of statements, just only if it is already opened
            closeStatements();

            // Store the method and the arguments to be executed
            strMethodName = strMethod;

            // Stored only after closeStatements succeeded, so a close failure leaves the previous
            // arguments in place.
            vArguments = vArgumentsParam;

            // Prepare the queries in order to execute them
            prepare(nBrowseMode);

            // Run all the queries stored in this class
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException exit) {
            throw exit;
        } catch (SQLException sqle) {
            throw new isf.util.GcqsQuerySystemException(-1L,
                sqle.toString());
        }
    }

    /**
     * getResults
     *
     * Method to get the resultset Vector structure for the executed queries. If the query returns more than one
     * resultset (several selects), the resultset number your interested on must be retreived from the vector
     * individually
     *
     * @param   None.
     *
     * @return  Results structure: Vector(Vector(Name Q1, ResultSet Q1), Vector(Name Q2, ResultSet Q2) ...)
     *
     * @exception None.
     *
     * @throws  None.
     */
    public java.util.Vector getResults() {
        // Null until the first successful execute. A failed run leaves the previous structure
        // untouched.
        return vResultSet;
    }

    /**
     * closeStatements
     *
     * Try to close all opened statements in order to execute again a query
     *
     * @param   None
     *
     * @return  void
     *
     * @throws  SQLException
     */
    public void closeStatements() throws SQLException {
        // First close all statements

        strError = new String();

        boolean bError = false;

        try {
            if (ps != null) {
                // Closing the statement also closes the ResultSet held in vResultSet, so results
                // must be read before the next execute with arguments.
                ps.close();
            }
        } catch (SQLException ex) {
            strError += "Msg=" + ex.getMessage() + ", Error code=" +
                ex.getErrorCode() + ", State=" + ex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so the next prepare always builds a new statement.
        ps = null;

        // Close the used connections

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError == false) {
            // The connection has been released even if the statement failed to close. With a
            // caller-supplied connection, closeConnections always returns true.
            if (bConnOk == false) //Can´t close the connections
             {
                throw new SQLException(strError);
            }
        } else
                //Can´t close the statements
             {
            // A statement close failure is thrown with its own message; the connection has been
            // released all the same.
            throw new SQLException(strError);
        }
    }

    /**
     * prepare
     *
     * Get the connection and prepare the query Statement object
     *
     * @param int     Mode of the browse to be executed
     *
     * @return None
     *
     * @throws SQLException, GcqsQuerySystemException
     */
    private void prepare(int nBrowseMode)
        throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // Check the method attributes
        if (vArguments.size() != 1) {
            // One argument block per query, and this class has exactly one. A null vArguments
            // throws NullPointerException, which execute does not catch.
            throw new isf.util.GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
        }

        // Get the new connections
        if (openConnections() == false) {
            // Carries the pool message gathered in openConnections.
            throw new SQLException(strError);
        }

        // Prepare the Method query
        ps = conndbcenope.prepareStatement("SELECT MAX ( ID_COMUN_POPUP ) AS ID_COMUN_POPUP " +
                "  FROM \"CENOPE_COMUN_POPUP\"", nBrowseMode,
                java.sql.ResultSet.CONCUR_READ_ONLY);

        // Max number of rows

        ps.setMaxRows(0);
    }

    /**
     * openConnections
     *
     * Open the used connections
     *
     * @param None
     *
     * @return boolean indicating if the connections were successfully opened
     *
     * @throws None
     */
    private boolean openConnections() {
        boolean bOk = true;

        // Set the error message to empty
        strError = new String();

        // Check if we must open our connections
        if (bSetConnection == false) {
            // Try to get the connections conndbcenope
            try {
                // An existing connection is reused, so repeated execute() calls without
                // closeStatements keep holding one pooled connection.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope",
                            "CENOPE_MET_COMUN_MAX_POPUP");
                }
            } catch (Exception excp) {
                // Any pool failure, checked or unchecked, becomes a false result, and prepare then
                // raises it as an SQLException.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        // Return the result
        return bOk;
    }

    /**
     * closeConnections
     *
     * Close the used connections
     *
     * @param None
     *
     * @return boolean indicating if the connections were successfully closed
     *
     * @throws None
     */
    private boolean closeConnections() {
        boolean bOk = true;

        // Set the error message to empty
        strError = new String();

        // Check if we must close our connections
        if (bSetConnection == false) {
            // Try to release the connections conndbcenope
            try {
                // Without a held connection there is nothing to free, and the result stays true.
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope",
                        "CENOPE_MET_COMUN_MAX_POPUP", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if freeing failed, so a later openConnections asks the pool for a new
            // one.
            conndbcenope = null;
        }

        // Return the result
        return bOk;
    }

    /**
     * executeQuerys
     *
     * Executes all the queries stored in this class. Uses for this the method arguments stored in vArguments. The
     * resulting resulsets will be stored in vResultSet.
     *
     * @param None
     *
     * @return   True when the queries have been executed
     *
     * @throws  GcqsQuerySystemException
     */
    private boolean executeQuerys()
        throws isf.util.GcqsQuerySystemException {
        try {
            // Prepare a vector for results, prepare one position for each query result
            java.util.Vector vResultSetAux = new java.util.Vector(1);

            // Get the arguments of this query
            java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);

            // This query takes no parameters, so its block must be empty. For example,
            // Vector(Vector()) passes, while Vector(Vector("x")) throws code 1.
            if (vQueryArgument.size() != 0) {
                throw new isf.util.GcqsQuerySystemException(1L,
                    "Invalid number of arguments");
            }

            // Prepare a vector for the resulset name and the resultset, prepare two positions ([0] name and [1] resultset)
            java.util.Vector vResultSetQuery = new java.util.Vector(2);

            // Store the ResultSet Name in the first position of vResultSetQuery
            vResultSetQuery.add(0, "CENOPE_QRY_COMUN_MAX_POPUP");

            // Execute the query
            vResultSetQuery.add(1, ps.executeQuery());

            // Store the resultset object retrieved in the first position vResultSetAux
            vResultSetAux.add(0, vResultSetQuery);

            // Copy the results structure to the class wide structure
            vResultSet = vResultSetAux;

            // vResultSet is replaced only here, after the query has run.
            return true;
        } catch (SQLException sqle) {
            // Any JDBC failure while executing is reported with code -1.
            throw new isf.util.GcqsQuerySystemException(-1L,
                sqle.toString());
        } catch (isf.util.GcqsQuerySystemException exit) {
            throw exit;
        } catch (Exception exit) {
            // Anything else, such as a ClassCastException when the block is not a Vector, is
            // reported with code -2.
            throw new isf.util.GcqsQuerySystemException(-2L,
                exit.toString());
        }
    }
}
