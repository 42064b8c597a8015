package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.SQLException;

/**
 * Executor Method
 **/
public class CENOPE_MET_COMUN_MODIFS implements IExecutorMethod {
    // Attributes for control of results
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Once true it stays true: the pool is no longer asked for or given back conndbcenope, and the
     * caller owns that connection.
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
        // A null connection is ignored, so pool handling continues unchanged.
        if (conn != null) {
            // Must run before bSetConnection turns true, or a connection already taken from the
            // pool would never be freed. Its result is not checked.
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
        // One value per query. This class has one query, hence one entry.
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);


        // 0 means no limit here, the same as ps.setMaxRows(0) in prepare.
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
        // A null name throws NullPointerException instead of NameNotFoundException.
        if (strQueryName.equals("CENOPE_QRY_COMUN_MODIFS")) {
            // Works only after a successful execute, because vResultSet is null until then. The
            // query has no ORDER BY, so row order over the view is not fixed.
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
        // Keeps the stored arguments and closes an earlier statement before replacing it.
        // Forward-only is the default.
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
            // Codes 1 and 6 from the argument checks pass through unchanged. Only SQLExceptions
            // are wrapped as -1.
            throw exit;
        } catch (SQLException sqle) {
            // toString keeps class and message but loses the vendor error code and SQL state.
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

            // Assigned only once closeStatements has succeeded, so a close failure keeps the old
            // arguments.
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
        // Null before the first successful execute. A failed run keeps the previous structure.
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
                // Closing the statement also closes the ResultSet returned earlier through
                // getResults, so it must be consumed before re-executing.
                ps.close();
            }
        } catch (SQLException ex) {
            strError += "Msg=" + ex.getMessage() + ", Error code=" +
                ex.getErrorCode() + ", State=" + ex.getSQLState() + "\r\n";
            bError = true;
        }

        // Dropped even when close failed, so prepare always starts with a new statement.
        ps = null;

        // Close the used connections

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError == false) {
            // The connection has been freed even if the statement failed to close. A
            // caller-supplied connection makes closeConnections return true.
            if (bConnOk == false) //Can´t close the connections
             {
                throw new SQLException(strError);
            }
        } else
                //Can´t close the statements
             {
            // The statement failure is reported; the connection has been released all the same.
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
            // Exactly one argument block is required for the single query. A null vArguments
            // throws NullPointerException, which execute does not catch.
            throw new isf.util.GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
        }

        // Get the new connections
        if (openConnections() == false) {
            // The message comes from the pool failure recorded in openConnections.
            throw new SQLException(strError);
        }

        // Prepare the Method query
        ps = conndbcenope.prepareStatement("SELECT \"CENOPE_V_COMUN_MODIFS\".\"COD_MODULO\",                                \"CENOPE_V_COMUN_MODIFS\".\"NUM_MODIF\"                      FROM \"CENOPE_V_COMUN_MODIFS\"",
                nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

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
                // A connection still held from a previous run is reused rather than requested
                // again.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope",
                            "CENOPE_MET_COMUN_MODIFS");
                }
            } catch (Exception excp) {
                // Every pool exception is turned into a false result, and prepare reports it as an
                // SQLException.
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
                // Nothing is freed when no connection is held, and the result stays true.
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope",
                        "CENOPE_MET_COMUN_MODIFS", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Reset even when freeing failed, so the next open requests a new connection.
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

            // The query has no placeholders, so the block must be empty. For example,
            // Vector(Vector()) passes, while a block with one value throws code 1.
            if (vQueryArgument.size() != 0) {
                throw new isf.util.GcqsQuerySystemException(1L,
                    "Invalid number of arguments");
            }

            // Prepare a vector for the resulset name and the resultset, prepare two positions ([0] name and [1] resultset)
            java.util.Vector vResultSetQuery = new java.util.Vector(2);

            // Store the ResultSet Name in the first position of vResultSetQuery
            vResultSetQuery.add(0, "CENOPE_QRY_COMUN_MODIFS");

            // Execute the query
            vResultSetQuery.add(1, ps.executeQuery());

            // Store the resultset object retrieved in the first position vResultSetAux
            vResultSetAux.add(0, vResultSetQuery);

            // Copy the results structure to the class wide structure
            vResultSet = vResultSetAux;

            // vResultSet changes only here, after the query has succeeded.
            return true;
        } catch (SQLException sqle) {
            // JDBC failures during execution become code -1.
            throw new isf.util.GcqsQuerySystemException(-1L,
                sqle.toString());
        } catch (isf.util.GcqsQuerySystemException exit) {
            throw exit;
        } catch (Exception exit) {
            // Other failures, such as a block that is not a Vector, become code -2.
            throw new isf.util.GcqsQuerySystemException(-2L,
                exit.toString());
        }
    }
}
