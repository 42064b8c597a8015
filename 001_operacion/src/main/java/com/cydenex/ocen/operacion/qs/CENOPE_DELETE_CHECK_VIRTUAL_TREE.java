package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Query System implementation - Method type<br /><br />
 *
 * Name: CENOPE_DELETE_CHECK_VIRTUAL_TREE<br />
 * Title: DELETE_CHECK_VIRTUAL_TREE<br /><br />
 */
public class CENOPE_DELETE_CHECK_VIRTUAL_TREE implements IExecutorMethod {
    /** Attribute to store the last error */
    private String strError = null;
    /** The name of the method that this class represent */
    private String strMethodName = null;
    /** The arguments to this method invocation represented as blocks */
    private Vector vArguments = null;
    /** Collection of arrays of type [String, ResultSet] */
    private Vector vResultSet = null;
    /** Attribute to store if the Connection objects are provided by other entity, a value of <i>true</i> means that
        the Connection objects are provided and false that they are not provided */
    private boolean bSetConnection = false;
    /** Generated SQL queries */
    private PreparedStatement ps = null;
    /** Reference to the pool utility */
    private Pool refPool = Pool.getInstance();
    /** Connection to the data base */
    private java.sql.Connection conndbcenope = null;

    /**
     * This method must be invoked by the Query System to initialize the Method
     *
     * @param strMethod Name of the method to execute
     * @param vArgumentValues Values of the arguments
     * @param lUserId User's identification
     * @param strUserName User's name
     * @param lProfileId Current profile identification
     * @param strLanguage Current user language
     * @param strCountry Current user country
     */
    public void init(String strMethod,
                     Vector vArgumentValues,
                     long lUserId,
                     String strUserName,
                     long lProfileId,
                     String strLanguage,
                     String strCountry) {
        // Only stores the values; nothing is checked here. prepare checks the block count and
        // executeQuerys checks the block contents. The user, profile, language and country values
        // are not kept.
        strMethodName = strMethod;
        vArguments =  vArgumentValues;   
    }

    /**
     * This method allows to other object to set the Connection objects of the BD
     *
     * @param conn Connection
     */
    public void setConnection(java.sql.Connection conn) {
        // A null connection is ignored, so the instance keeps using the pool.
        if (conn != null) {
            // Must run before the flag is set. While bSetConnection is false this hands any pooled
            // connection back to the pool; once the flag is set, closeConnections skips it. Its
            // result is not checked.
            closeConnections();
            // From here on the connection belongs to the caller: openConnections and
            // closeConnections never fetch or free it.
            conndbcenope = conn;
            // Set the flag
            bSetConnection = true;
        }
    }

    /**
     * This method define the max number of records that must be retrieved
     * each time a remote execution is invoke.
     *
     * @return Collection of the maximum records for each query
     */
    public Vector getMaxNumberOfRecords() {
        //The position 0 must indicate the max number of records
        Vector vMaxNumberOfRecords = new Vector(1);
        // 0 mean ALL records
        vMaxNumberOfRecords.add(0, new Integer(0));
        // The single entry 0 means no limit, matching setMaxRows(0) in prepare.
        return vMaxNumberOfRecords;
    }

    /**
     * Lookup the ResultSet with the specified identification name and returns the reference
     * to the ResultSet object
     *
     * @param strQueryName The query name or identification
     * @return The ResultSet with the same id
     * @exception NameNotFoundException indicate that the query name doesn't exist
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // The lookup process  must be case sensitive
        if (strQueryName.equals("CENOPE_REL_MOD_INST_CHECKELIMINATION")) {
            // Valid only after a successful execute, since vResultSet is null until then. The
            // ResultSet comes from ps, and closing ps in closeStatements closes it too, so read it
            // before that.
            return(ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    /**
     * This method execute all the queries using the arguments supplied in the init()
     * method and the default result set mode (ResultSet.TYPE_FORWARD_ONLY)
     *
     * @return Boolean that indicate if the call was executed or not
     * @exception GcqsQuerySystemException Any exception of the JDBC specification
     */
    public boolean execute() throws GcqsQuerySystemException {
        //Call the real execution method and return the result from it
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * This method execute all the queries using the arguments supplied in the init()
     * method and using the provided result set mode
     *
     * @param nBrowseMode Mode to open the ResultSet(ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE o ResultSet.TYPE_SCROLL_SENSITIVE)
     * @return Boolean that indicate if the call was executed or not
     * @exception GcqsQuerySystemException Any exception of the JDBC specification
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        // Make the real execution, taking care of exception for reporting the error
        try {
            closeStatements();
            // prepare checks the block count and opens the connection; executeQuerys then binds
            // the single value and runs the query.
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            // Rethrown unchanged so its own code (1 or 6) is kept; only an SQLException is
            // wrapped, with code -1.
            throw ex;
        } catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * This method execute all the queries with the provided arguments and the default result set mode (ResultSet.TYPE_FORWARD_ONLY)
     *
     * @param strMethod Name of the method execute
     * @param vArgumentsParam Values of the arguments
     * @return Boolean that indicate if the call was executed or not
     * @exception GcqsQuerySystemException Any exception of the JDBC specification
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        //Call the real execution method and return the result from it
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * This method execute all the queries with the provided arguments and using the provided result set mode
     *
     * @param strMethod Method to execute
     * @param vArgumentsParam Values of the arguments
     * @param nBrowseMode Mode to open the ResultSet(ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE o ResultSet.TYPE_SCROLL_SENSITIVE)
     * @return Boolean that indicate if the call was executed or not
     * @exception GcqsQuerySystemException Any exception of the JDBC specification
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        // Make the real execution, taking care of exception for reporting the error
        try {
            // Closes the previous statement and returns a pooled connection, so prepare fetches a
            // fresh one. A failure here aborts the run with code -1.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * Return the collection of <i>Vector</i> objects
     *
     * @return Collection of Vector's, the size of this array is equal to the arguments dimension
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * This method close all ResultSet, ExecuteStatement/PrepareStatements and the corresponding connection objects
     * used
     *
     * @exception SQLException Any exception of the JDBC specification
     */
    public void closeStatements() throws SQLException {
        // Reset the error
        strError = new String();
        boolean bError = false;
        // Try to close the statements associated to this method
        try {
            if (ps != null) {
                ps.close();
            }
        } catch(SQLException sqlex) {
            // The message, vendor code and SQL state are collected instead of thrown, so the
            // connection step still decides below.
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Assign null to all statements
        ps = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    //********************************************************************************
    //******************************* INTERNAL METHODS *******************************
    //********************************************************************************

    /**
     * This method allocate the statements and result sets used by this method
     *
     * @param nBrowseMode Mode to open the ResultSet(ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE o ResultSet.TYPE_SCROLL_SENSITIVE)
     * @exception SQLException Any exception of the JDBC specification
     * @exception GcqsQuerySystemException Application problems to generate the result of the execution
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Check number of arguments received
        if (vArguments.size() != 1) {
            // There is one query, so exactly one argument block is accepted.
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and number queries do not match");
        }

        // Open the connections objects used to execute this method
        if (!openConnections()) {
            // strError holds the message collected by openConnections.
            throw new SQLException(strError);
        }

        // ************ Statement 0 (CENOPE_REL_MOD_INST_CHECKELIMINATION) ************
        String sQuery = "SELECT COUNT ( * ) AS CONTADOR " +
                        "   FROM   CENOPE_BDI_INST " +
                        "  WHERE    ( CENOPE_BDI_INST.ID_BDI_INST = ? ) AND " +
                        "   ( ROWNUM < 2 )";
        

        // ROWNUM < 2 is applied before COUNT, so CONTADOR is always 0 or 1: 1 when a row with the
        // given ID_BDI_INST exists.
        try {
	            ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);			
            // In JDBC, 0 means no row limit.
            ps.setMaxRows(0);
        } catch(SQLException sqlex) {
            throw sqlex;
        }
    }

    /**
     * This method open the connection objects for this method
     *
     * @return Boolean value that indicate if all connections are opened, the process aborts at the first error, this
     * value is returned
     */
    private boolean openConnections() {
        boolean bOk = true;
        // Reset the error
        strError = new String();
        // Open if was not provided
        if (!bSetConnection) {
            // A supplied connection is used as it is. A pooled one is fetched only when none is
            // held, so repeated calls reuse it.
            try {
                if(conndbcenope == null) {
                    // The same pool key and requester name are passed to freeConnection.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_DELETE_CHECK_VIRTUAL_TREE");
                }
            } catch(Exception excp) {
                // Pool errors become a false result plus a message instead of an exception.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * This method close the connection objects for this method
     *
     * @return Boolean value that indicate if all connections were closed, the process aborts at the first error, this
     * value is returned
     */
    private boolean closeConnections() {
        boolean bOk = true;
        // Reset the error
        strError = new String();
        // Close if was not provided
        if (!bSetConnection) {
            // Close all connections
            try {
                if(conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_DELETE_CHECK_VIRTUAL_TREE", conndbcenope);
                }
            } catch(Exception excp) {
                // The reference is still cleared below after a failure, so the next
                // openConnections asks the pool again.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Assign null to are available to others
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * This method execute all the queries of the method and fill the result set array. Each array code:
     * <ol>
     * <li> [0] - Query name/id
     * <li> [1] - Object of the respective query's ResultSet
     * </ol><br />
     *
     * @return Boolean that indicate if the call was executed or not
     * @exception GcqsQuerySystemException Any exception of the JDBC specification
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // vResultSet is replaced only after the query succeeds, so a failed run leaves the
            // previous results in place.
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery, vQueryArgument;
            // Set the arguments of the query CENOPE_REL_MOD_INST_CHECKELIMINATION
            vQueryArgument = (Vector)vArguments.get(0);
            // Check the basic validation for the arguments
            if (vQueryArgument.size() != 1) {
                // The block must hold exactly one value, the ID_BDI_INST. It is cast to String, so
                // a value of another type ends as code -2.
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // Set the arguments for the prepared SQL statement CENOPE_REL_MOD_INST_CHECKELIMINATION
            // ? 1
            ps.setString(1, (String)vQueryArgument.get(0));
            // ********* Execute the query CENOPE_REL_MOD_INST_CHECKELIMINATION, save id name and ResultSet *********
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_REL_MOD_INST_CHECKELIMINATION");
            // The ResultSet stays open for the caller; it is closed together with ps in
            // closeStatements.
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Save the total result set
            vResultSet = vResultSetAux;
            // The method either returns true or throws; the result is never false.
            return true;
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(GcqsQuerySystemException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
