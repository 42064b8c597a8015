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
 * Runs one fixed query on the "dbcenope" pool connection and exposes its ResultSet as
 * CENOPE_QRY_GET_KEYS_ASIG_BOX_BY_PTCC. The order of calls is init, optionally setConnection, then
 * execute, then read the results, then closeStatements, which also frees the pool connection.
 */
public class CENOPE_MET_GET_KEYS_ASIG_BOX_BY_PTCC implements IExecutorMethod {

    private String strError = null;

    private String strMethodName = null;

    private Vector vArguments = null;

    private Vector vResultSet = null;

    private boolean bSetConnection = false;

    private String strLanguageUser = null;

    private PreparedStatement ps = null;

    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    /**
     * This method performs the initialization: it receives the language and the arguments.
     *
     * @param strMethod the method name.
     * @param vArgumentValues if there is only one query this vector contains the arguments of that query, if
     * there is more than one query this vector contains the arguments of all the query as vectors.
     * @param lUserId is the user identification number.
     * @param strUserName is the user login.
     * @param lProfileId is the user profile identification number.
     * @param strLanguage is the Language code in which the user is logged in.
     * @param strCountry is the country code for the user location.
     */
    public void init(String strMethod, Vector vArgumentValues,
            long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // A null strLanguage makes toUpperCase throw. The upper-cased value is what
        // replaceLanguage inserts.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * Sets the connection to be used by this method executor. Once set, the executor no longer opens or releases
     * connections from the pool itself.
     *
     * @param conn the Connection to the database.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // A pool connection already held is handed back before being overwritten. This has to
            // precede the flag, because closeConnections is a no-op while bSetConnection is true.
            closeConnections();
            conndbcenope = conn;
            // The caller now owns the connection; the helpers never open or free it again, and the
            // flag is never cleared.
            bSetConnection = true;
        }
    }

    /**
     * Gets the maximum number of records to be returned for each query. This vector must have an Integer per each query
     * in the method executor and each Integer has the number of records to be returned. This maximum number of records
     * will be not checked if it is setted in zero.
     *
     * @return the vector type Vector with the maximum number of records to return.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // There is one entry for the single query. Zero means unlimited, the same as
        // setMaxRows(0).
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Asks by an specific ResultSet through its name.
     *
     * @param strQueryName is the query name for which the ResultSet is asked.
     * @return the ResultSet with the query results.
     * @exception isf.domain.gcqs.NameNotFoundException if the strQueryName does not match with names form the executor
     * methods, it corresponds in error code NameNotFoundException.
     */
    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
        // Only usable after a successful execute, since vResultSet starts as null. Other names,
        // case included, raise NameNotFoundException with code 13.
        if (strQueryName.equals("CENOPE_QRY_GET_KEYS_ASIG_BOX_BY_PTCC")) {
            // Block 0, element 1 is the ResultSet; element 0 is the query name.
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    /**
     * This function Executes the method with the queries that belong to it.
     *
     * @return true if the method executed successfully.
     * @exception GcqsQuerySystemException if an exception occurs while the statements are prepared or executed.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * nBrowseMode is used as the result set type, for example ResultSet.TYPE_SCROLL_INSENSITIVE
     * for a scrollable cursor.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.prepare(nBrowseMode);

            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Kept as is so its code is not lost. Only SQLException is wrapped, as -1.
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L,
                    ex.toString());
        }
    }

    /**
     * This maethod executes the method with the queries that belong to it.
     * This method prepares and executes the statements that belong to the queries of this method.
     *
     * @param strMethod the method name.
     * @param vArgumentsParam is the vector of arguments to be used in the queries of the method. According to the
     * arguments of the method this structure may vary. If there is only one query this vector contains the arguments of
     * that query, if there is more than one query this vector contains the arguments of all the query as vectors.
     * @return a value that indicates if the method executed successfully.
     * @exception GcqsQuerySystemException if an exception occurs while the statements are prepared or executed.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam,
                ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * This maethod executes the method with the queries that belong to it.
     * This method prepares and executes the statements that belong to the queries of this method.
     *
     * @param strMethod the method name.
     * @param vArgumentsParam is the vector of arguments to be used in the queries of the method. According to the
     * arguments of the method this structure may vary. If there is only one query this vector contains the arguments of
     * that query, if there is more than one query this vector contains the arguments of all the query as vectors.
     * @return a value that indicates if the method executed successfully.
     * @exception GcqsQuerySystemException if an exception occurs while the statements are prepared or executed.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            // The previous statement and pool connection are released first, and prepare takes a
            // new connection. An error here ends the call with code -1.
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            this.prepare(nBrowseMode);

            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L,
                    ex.toString());
        }
    }

    /**
     * This structure contains the queries that belongs to this method. This principal structure is a Vector of Vector,
     * the first vector corresponds to the queries and the internal vector corresponds to the query, in the query Vector,
     * the first element is the query name and the second element is the ResultSet created for the query.
     *
     * @return returns the structure of results described above.
     */
    public Vector getResults() {
        // The vector the executor holds, or null before any successful execute. The ResultSets in
        // it die at closeStatements.
        return vResultSet;
    }

    /**
     * This method closes the statements handle by this method executor.
     *  This method also closes and releases the connections.
     *
     * @exception SQLException if a database access error occurs while the method is running.
     */
    public void closeStatements() throws SQLException {
        //Reset the error string
        strError = new String();

        //To tells if all the statements were closed successfully
        boolean bError = false;

        //Close statements
        // Close the executable statement
        try {
            if (ps != null) {
                // Under JDBC, this also closes the statement's ResultSet, so read the results
                // before this.
                ps.close();
            }
        } catch (SQLException sqlex) {
            // Each failure is recorded as "Msg=..., Error code=..., State=..." on its own line.
            strError = strError + "Msg=" + sqlex.getMessage() +
                    ", Error code=" + sqlex.getErrorCode() +
                    ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;

        }
        // Cleared even if close threw, so there is no retry. The connection is freed afterwards,
        // so the statement closes while its connection still exists.
        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            //An error or errors occurred closing the statements or the connections, this errors concatenated are
            //thrown and showed to the user.
            throw new SQLException(strError);
        }
    }

    /**
     * This method prepares the queries that belong to this method executor. These queries are prepared with the
     * connection object that was setted by the setConnection method or created at the moment of opening a connection.
     * The prepareStatement method is used for the preparing them.  This method is internal for the method executor and
     * it follows the norm of preparing all the queries of the method ant then initialize them.
     *
     * @exception SQLException thats contains the Exception if the prepareStatement could not be executed.
     * @param nBrowseMode this integer indicates if the resultset returned by the queris will be sensitive to database
     * obtained changes or not.
     * @exception GcqsQuerySystemException if the queries arguments doesn't match the number of queries.
     */
    private void prepare(int nBrowseMode) throws SQLException,
            GcqsQuerySystemException {

        //Test if the number of queries and the number of argument blocks match.
        if (vArguments.size() != 1) {
            //There must be exactly one block of arguments, one per query.
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        }

        // With the block count checked first, wrong input never takes a connection. A pool failure
        // arrives as an SQLException, which execute maps to -1.
        if (!openConnections()) {
            //An error occurred opening the connections this errors concatenated are thrown and showed to the user.
            throw new SQLException(strError);
        }

        String sQuery;
        // The single placeholder is id_perm_trabajo, bound as a long. With select *, the column
        // set and order follow the table definition, so readers should fetch columns by name.
        sQuery = "select * from cenope_ptcc_llave_asig where id_perm_trabajo = ?";
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        ps = conndbcenope.prepareStatement(sQuery, nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        // Zero removes the row limit, per JDBC.
        ps.setMaxRows(0);
    }

    /**
     * This method replace a pattern of strings in a segment of text, with the language generated is interpreted.
     *
     * @param aInput a segment of text.
     * @param aOldPattern the pattern to be replaced.
     * @param aNewPattern the new pattern.
     * @return the text with every occurrence of the old pattern replaced.
     */
    public static String replaceLanguage(String aInput, String aOldPattern,
            String aNewPattern) {
        // Needed because indexOf("") always matches at startIdx, which would make the loop
        // endless.
        if (aOldPattern.equals("")) {
            return aInput; //a transparent operation
        }
        StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Matches do not overlap, since the search resumes after each one: "aa" in "aaa" replaced
        // by "b" gives "ba". A null aNewPattern adds "null", and a null aInput throws
        // NullPointerException.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            //grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));
            //add aNewPattern to take place of oldPattern
            result.append(aNewPattern);
            //reset the startIdx to just after the current match, to see
            //if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        //the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * This method opens all the connections that are used by the databases in the queries of the method. The connection
     * is opened if the setConnection has not been called. The connection is obtained by calling the getConnection method
     * of the isf.db.Pool class. The connection used by the databases in this class are:
     * Connection
     * <BR>dbcenope<BR>
     *
     * @return true if all the connections were opened successfully, it is false otherwise.
     */
    private boolean openConnections() {
        //A Boolean to known if all the connections were opened successfully
        boolean bOk = true;
        //Initialize the error information
        strError = new String();
        //If the setConnection has not been called the connections are opened
        if (!bSetConnection) {
            //Try to open the database Connection dbcenope
            try {
                //The connection is tryed to be open.
                if (conndbcenope == null) {
                    // Taken only when no connection is held, otherwise the held one is reused. The
                    // pool name and class tag are the same as in freeConnection.
                    conndbcenope = this.refPool.getConnection("dbcenope",
                            "CENOPE_MET_GET_KEYS_ASIG_BOX_BY_PTCC");
                }
            } catch (Exception excp) {
                //The Connection could not be opened
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                // The exception stops here; the caller gets false, with its message in strError.
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * This method closes all the connections that where open by the openConnections method. The method used for
     * closing the connections is freeConnection of the isf.db.Pool class. The connection used by the databases in
     * this method are:
     * Connection
     * <BR>dbcenope<BR>
     *
     * @return true if all the connections were closed successfully, it is false otherwise.
     */
    private boolean closeConnections() {
        //A Boolean to known if all the connections were closed successfully or not
        boolean bOk = true;
        //Initialize the error string
        strError = new String();
        //Close the database Connection dbcenope
        if (!bSetConnection) {
            try {
                //The connection is tryed to be released.
                if (conndbcenope != null) {
                    // Skipped for a connection from setConnection; closing it is the caller's job.
                    this.refPool.freeConnection("dbcenope",
                            "CENOPE_MET_GET_KEYS_ASIG_BOX_BY_PTCC", conndbcenope);
                }
            } catch (Exception excp) {
                //The Connection could not be released
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled whether or not the release worked, so the next open fetches a new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Executes each query in the method. For this purpose first the arguments are bound to the prepared statements,
     * then the statements are executed. After the queries are successfully executed the results and the query name is
     * added to the resultset vector.
     *
     * @return true when the queries executed successfully.
     * @exception GcqsQuerySystemException if the number of query arguments is not the expected or the query fails.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        //Vector that contains the queries Resultset and names.
        Vector vResultSetAux;
        //Vector that contains the arguments for the query
        Vector vQueryArgument;

        // vArguments must hold one Vector with exactly one String, the id_perm_trabajo value, for
        // example ["900"].
        try {
            //Creates the global ResultSets structure.
            vResultSetAux = new Vector(1);

            //The arguments block is taken for the current query.
            vQueryArgument = (Vector) vArguments.get(0);
            //Test if the number of arguments of the query is not the expected
            if (vQueryArgument.size() != 1) {
                //If the number of arguments is not the expected a
                //GcqsQuerySystemException is thrown.
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            //Initializes the statements of the current query with the arguments
            ps.setLong(1,
                    ((new Double((String) vQueryArgument.get(0)))).longValue());

            //Vector that contains the query Results and the query name, the
            //format of vResultSetQuery is (queryName, queryResultSet).
            Vector vResultSetQuery = new Vector(2);
            //CENOPE_QRY_GET_KEYS_ASIG_BOX_BY_PTCC query
            //Add the query name to the vResultSetQuery
            vResultSetQuery.add(0, "CENOPE_QRY_GET_KEYS_ASIG_BOX_BY_PTCC");
            //Add the query result set with the program chosen behavior to the vResultSetQuery
            vResultSetQuery.add(1,
                    ps.executeQuery());
            //Add the query vector information to the global ResultSets structure.
            vResultSetAux.add(0, vResultSetQuery);
            //Set the global ResultSets structure, if an exception had not occurred.
            this.vResultSet = vResultSetAux;
            // Results are swapped in only after the query succeeds, so an error keeps the last
            // good set.
            return true;
        } catch (SQLException sqlex) {
            // -1 is a database error, 1 is a wrong argument count and passes through unchanged,
            // and -2 is anything else, such as parse or cast failures.
            throw new GcqsQuerySystemException(-1L,
                    sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L,
                    ex.toString());
        }
    }
}
