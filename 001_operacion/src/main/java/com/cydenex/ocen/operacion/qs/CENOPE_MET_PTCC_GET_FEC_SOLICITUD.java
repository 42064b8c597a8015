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

/**
 * Implementation of the Grid Components Query System
 */
public class CENOPE_MET_PTCC_GET_FEC_SOLICITUD implements IExecutorMethod {
    //Internal variables
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    /**
     * One entry per query, each a two-element Vector of query name, then open ResultSet. Stays
     * null until an execute succeeds, and is replaced only after the query has run, so a failed
     * execute leaves earlier results in place.
     */
    private Vector vResultSet = null;
    //By default open connections
    private boolean bSetConnection = false;
    //Query strings replace parameters
    private String strLanguageUser = null;
    //prepared statement for the methods
    private PreparedStatement ps0 = null;
    //Database connector pool utility
    private Pool refPool = Pool.getInstance();
    //database connection objects
    private Connection conndbcenope = null;

    /**
     * Service initialization
     * @param strMethod Method to be called during the execution
     * @param vArgumentValues Vector of vectors containing the values for each one of
     * the queries to be executed while running the method.
     * @param lUserId Current user identifier
     * @param strUserName Current user name
     * @param lProfileId Current profile identifier
     * @param strLanguage Current user language code
     * @param strCountry Current user country code
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage,
                     String strCountry) {
        //store method and initialize user language
        strMethodName = strMethod;
        // A null language throws here. The value only replaces LAN_i18N tokens, and the query
        // built in prepare contains none, so it does not change the SQL.
        strLanguageUser = strLanguage.toUpperCase();
        //store argument values
        vArguments = vArgumentValues;
    }

    /**
     * Sets the connection to be used for querying
     * @param conn DB connection
     */
    public void setConnection(Connection conn) {
        //check for null connection
        if (conn != null) {
            // Frees any pool connection this object took while it still managed its own. Once the
            // flag below is set, openConnections and closeConnections skip the pool.
            closeConnections();
            conndbcenope = conn;
            // Never reset, so from here on the caller owns the supplied connection and must close
            // it; closeStatements then closes only the statement.
            bSetConnection = true;
        }
    }

    /**
     * Return the maximum number of records found in the queries.
     * @return Vector of each query containing the maximum number of records found
     */
    public Vector getMaxNumberOfRecords() {
        //configure response
        Vector vMaxNumberOfRecords = new Vector(1);
        // Always reports 0 for the single query, whatever the row count.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Return a ResultSet coming from a query
     * @param strQueryName Query name as registered in the method
     * @return ResultSet generated during the execution
     * @throws NameNotFoundException No queries associated to the method
     */
    public ResultSet getResultSet(String strQueryName) throws
            NameNotFoundException {
        //select the expected query, returning its result set
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_FEC_SOLICITUD")) {
            // Index 0 is the only query and index 1 its ResultSet. Throws NullPointerException
            // before a successful execute, and the name match is case sensitive.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        //requested query not found
        throw new NameNotFoundException(13, strQueryName);
    }

    /**
     * Executes the queries associated to the method
     * @return true if everything went well
     * @throws GcqsQuerySystemException Error querying the data
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Ability for the developer to decide the behaviour of the type of result
     * set it wants to get.
     * @param nBrowseMode Result set browsing behaviour: TYPE_SCROLL_INSENSITIVE,
     * TYPE_SCROLL_SENSITIVE or TYPE_FORWARD.
     * @return Flag with the execution result (true = everything went well).
     * @throws GcqsQuerySystemException Error while executing the queries.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // prepare must run first because executeQuerys binds and runs the ps0 it creates.
            if (ps0 != null) {
                ps0.close();
            }
            prepare(nBrowseMode);
            return executeQuerys();
        } //re throw
        catch (GcqsQuerySystemException ex) {
            throw ex;
        } //add information to the generic exception
        catch (SQLException ex) {
            throw new GcqsQuerySystemException( -1, ex.toString());
        }
    }

    /**
     * Executes a method using the configured queries and given arguments.
     * @param strMethod Method to be executed
     * @param vArgumentsParam Method arguments
     * @return true if everything went well
     * @throws GcqsQuerySystemException Error querying the data
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws
            GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam,
                       ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes a method using the configured queries and given arguments.
     * This method allows the developer to specify the type of <code>ResultSet</code> it wants
     * to obtain
     * @param strMethod Method to be executed
     * @param vArgumentsParam Method arguments
     * @param nBrowseMode Result set browsing behaviour: TYPE_SCROLL_INSENSITIVE,
     * TYPE_SCROLL_SENSITIVE or TYPE_FORWARD
     * @return Flag with the result of the execution
     * @throws GcqsQuerySystemException Error querying the data
     */
    public boolean execute(String strMethod, Vector vArgumentsParam,
                           int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the previous statement and, for a pooled connection, the connection itself,
            // so prepare takes a fresh one. If releasing fails, nothing new is prepared.
            closeStatements();
            //store arguments
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            //execute queries
            return executeQuerys();
        } //re throw
        catch (GcqsQuerySystemException ex) {
            throw ex;
        } //add information to the generic exception
        catch (SQLException ex) {
            throw new GcqsQuerySystemException( -1, ex.toString());
        }
    }

    /**
     * Gets the <code>ResultSet</code> coming from the execution of the queries.
     * @return Vector of vectors containing the result of executing the associated queries
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes the <code>Statement</code> and <code>Connection</code> based objects that
     * have been opened during the query execution
     * @throws SQLException Exception while closing the objects (<code>ResultSet</code>,
     * <code>Statement</code>, and <code>Connection</code>).
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            // The statement is closed before the connection goes back to the pool, which also
            // closes any ResultSet handed out from it.
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                    sqlex.getErrorCode() + ", State=" +
                    sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        //nulify
        ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (!bConnOk)) {
            //throw exception
            throw new SQLException(strError);
        }
    }

    /**
     * Identifies the queries associated to the method and prepares the PreparedStatements
     * that take care of executing the queries.
     * @param nBrowseMode Result set browsing behaviour: TYPE_SCROLL_INSENSITIVE,
     * TYPE_SCROLL_SENSITIVE or TYPE_FORWARD.
     * @throws SQLException Exception while preparing the queries (generated by the JDBC
     * connector).
     * @throws GcqsQuerySystemException Error querying the data
     */
    private void prepare(int nBrowseMode) throws SQLException,
            GcqsQuerySystemException {
        //check arguments size
        if (vArguments.size() != 1) {
            // Exactly one argument block, matching the single query.
            throw new GcqsQuerySystemException(6,
                                               "Arguments blocks and number queries do not match");
        }
        //connect to the database
        if (! (openConnections())) {
            throw new SQLException(strError);
        }
        //the query(ies) for the method
        String sQueryToken0 = "SELECT FEC_HOR_SOLICITUD " +
                "FROM CENOPE_PTCC_PERM_TRABAJO " +
                "WHERE ID_PERM_TRABAJO = ?";
        //replace variables in the query
        sQueryToken0 =
                replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        //generate queries statements
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
                                            ResultSet.CONCUR_READ_ONLY);
        //complete rows
        ps0.setMaxRows(0);
    }

    /**
     * Replaces every occurrence of a pattern in a string with another string
     * @param aInput Original string
     * @param aOldPattern Old language string
     * @param aNewPattern New language string
     * @return The original string with the pattern replaced
     */
    public static String replaceLanguage(String aInput, String aOldPattern,
                                         String aNewPattern) {
        // An empty pattern would match at every index without advancing startIdx and loop forever,
        // so the input is returned as is.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Matches are replaced left to right without overlap, and inserted text is never
        // rescanned. Example: "a LAN_i18N b LAN_i18N" with "ES" gives "a ES b ES".
        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Opens the associated connections to execute the queries
     * @return boolean Result of the opening the connections
     */
    private boolean openConnections() {
        //by default ok
        boolean bOk = true;
        //initialize error message
        strError = new String();
        //by default open connections
        if (! (bSetConnection)) {
            // Only a self-managed object draws from the pool, and only when it holds no
            // connection, so repeated execute(int) calls reuse one connection.
            try {
                //if already fine, skip
                if (conndbcenope == null) {
                    //connection information
                    conndbcenope = refPool.getConnection("dbcenope",
                            "CENOPE_MET_PTCC_GET_FEC_SOLICITUD");
                }
            } catch (Exception excp) {
                // Any pool failure becomes false plus a message, which prepare turns into a
                // SQLException.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        //return result
        return bOk;
    }

    /**
     * Closes the associated connections to execute the queries
     * @return boolean Result of the closing the connections
     */
    private boolean closeConnections() {
        //by default ok
        boolean bOk = true;
        //initialize error message
        strError = new String();
        //by default close connections
        if (! (bSetConnection)) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope",
                                           "CENOPE_MET_PTCC_GET_FEC_SOLICITUD",
                                           conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next open asks the pool for a new
            // connection.
            conndbcenope = null;
        }
        //return result
        return bOk;
    }

    /**
     * Executes the PreparedStatements that make up the method and which have been
     * previously configured.
     * Remarks:
     * - The ResultSets are not closed here, they are returned so that the developer decides
     * its required scrolling capabilities.
     * - The Connection-Statement are not closed so that data is not lost
     * @return Result of the queries execution
     * @throws GcqsQuerySystemException Error while executing the queries
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // The single argument must be a String. It is parsed as a double and truncated to long, so
        // "12.9" binds 12 and "1e3" binds 1000. A non-numeric value or another type ends as code
        // -2, and ids above 2^53 may lose precision.
        try {
            //prepare a new result set
            Vector vResultSetAux = new Vector(1);
            //begin query processing
            Vector vQueryArgument = (Vector)vArguments.get(0);
            //check arguments number
            if (vQueryArgument.size() != 1) {
                //throw exception
                throw new GcqsQuerySystemException(1,
                        "Invalid number of arguments");
            }
            //add values for the query arguments
            ps0.setLong(1, (new Double( (String)vQueryArgument.get(0))).longValue());
            //create object for the query result set
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_FEC_SOLICITUD");
            // Left open for the caller. Read it before closeStatements, which closes ps0 and with
            // it this ResultSet.
            vResultSetQuery.add(1, ps0.executeQuery());
            //store result set
            vResultSetAux.add(0, vResultSetQuery);
            //end query processing
            //set results
            vResultSet = vResultSetAux;
        } //db or similar exception related to querying
        catch (SQLException sqlex) {
            // SQL failures map to code -1 and anything else unexpected to -2. A
            // GcqsQuerySystemException keeps its own code.
            throw new GcqsQuerySystemException( -1, sqlex.toString());
        } //re throw gcqsquerysystem exception
        catch (GcqsQuerySystemException ex) {
            throw ex;
        } //general exception of querying
        //add information
        catch (Exception ex) {
            throw new GcqsQuerySystemException( -2, ex.toString());
        }
        //return correct result
        return true;
    }
}
