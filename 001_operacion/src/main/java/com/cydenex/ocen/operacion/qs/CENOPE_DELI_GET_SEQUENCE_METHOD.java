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
 * Name: CENOPE_DELI_GET_SEQUENCE_METHOD<br />
 * Title: Permite obtener el m√°ximo consecutivo para un COD_DELI<br><br>
 */
public class CENOPE_DELI_GET_SEQUENCE_METHOD implements IExecutorMethod {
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
        // Only stores the values. The block count is checked in prepare and the three arguments in
        // executeQuerys.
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
            // Must run before the flag is set. While bSetConnection is false this returns any
            // pooled connection to the pool; afterwards closeConnections skips it. Its result is
            // not checked.
            closeConnections();
            // From here on the connection belongs to the caller and is never freed by this class.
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
        if (strQueryName.equals("CENOPE_DELI_GET_SEQUENCE_QUERY")) {
            // Valid only after a successful execute; vResultSet is null until then. Closing ps in
            // closeStatements also closes this ResultSet.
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
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            // Rethrown unchanged so codes 1 and 6 keep their meaning; only an SQLException is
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
            // Closes the previous statement and returns a pooled connection, so prepare starts
            // from a fresh one. A failure aborts with code -1.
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
            throw new SQLException(strError);
        }

        // ************ Statement 0 (CENOPE_DELI_GET_SEQUENCE_QUERY) ************
        String sQuery = "SELECT NVL(MAX(SUBSTR(COD_DELI,LENGTH(? ) + LENGTH(? )+1,5)),0) AS MAX_SEQUENCE " +
                        "  FROM CENOPE_DELI_DESCARGOS " +
                        "  WHERE COD_DELI LIKE ? || ? ||'_____'|| ? || ?";

        // The sequence part starts right after the lengths of the first two arguments. For
        // example, with [0] = "-" and [1] = "GR1" the start is 1 + 3 + 1 = 5, so a matching
        // "GR1-00042-2026" yields "00042". At most five characters are taken, and NVL gives 0 when no
        // COD_DELI matches. The code must be [1], the separator [0], five characters, [0] again and
        // [2], so the codes of an element whose code only begins with [1] ("GR1G1-...", "GR1-G1-...")
        // are left out.
        try {
	            ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);			
            // MAX compares the extracted text, so the parts order numerically only when they have
            // the same width, for example "00042" before "00100". In JDBC, 0 means no row limit.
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
            try {
                if(conndbcenope == null) {
                    // A pooled connection is fetched only when none is held, so repeated calls
                    // reuse it.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_DELI_GET_SEQUENCE_METHOD");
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
                    refPool.freeConnection("dbcenope", "CENOPE_DELI_GET_SEQUENCE_METHOD", conndbcenope);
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
            // vResultSet is replaced only after the query succeeds, so a failed run keeps the
            // previous results.
            Vector vResultSetAux = new Vector(1);
            // The block must hold exactly three Strings. Placeholders 1 and 3 both take [1], and
            // 2, 4 and 5 take [0], because they feed both the offset and the LIKE pattern.
            // Placeholder 6 takes [2]. A value of another type ends as code -2.
            Vector vResultSetQuery, vQueryArgument;
            // Set the arguments of the query CENOPE_DELI_GET_SEQUENCE_QUERY
            vQueryArgument = (Vector)vArguments.get(0);
            // Check the basic validation for the arguments
            if (vQueryArgument.size() != 3) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // Set the arguments for the prepared SQL statement CENOPE_DELI_GET_SEQUENCE_QUERY
            // ? 1
            ps.setString(1, (String)vQueryArgument.get(1));
            // ? 2
            ps.setString(2, (String)vQueryArgument.get(0));
            // ? 3
            ps.setString(3, (String)vQueryArgument.get(1));
            // ? 4
            ps.setString(4, (String)vQueryArgument.get(0));
            // ? 5
            ps.setString(5, (String)vQueryArgument.get(0));
            // ? 6
            ps.setString(6, (String)vQueryArgument.get(2));
            // ********* Execute the query CENOPE_DELI_GET_SEQUENCE_QUERY, save id name and ResultSet *********
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_DELI_GET_SEQUENCE_QUERY");
            // The ResultSet stays open for the caller until closeStatements closes ps.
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
