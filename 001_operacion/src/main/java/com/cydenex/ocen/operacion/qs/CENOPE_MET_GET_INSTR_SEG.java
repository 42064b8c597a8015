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
 * Runs one fixed query on the "dbcenope" pool connection and exposes its ResultSet under the name
 * CENOPE_QRY_GET_INSTR_SEG. The expected order is init, optionally setConnection, then execute,
 * then read the results, then closeStatements, which also returns the pool connection.
 */
public class CENOPE_MET_GET_INSTR_SEG implements IExecutorMethod {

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
        // strLanguage must not be null, or toUpperCase throws. The upper-cased code is what
        // replaceLanguage puts into the query text.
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
            // Any pool connection held so far is released before it is replaced, or it would never
            // go back to the pool. This must run before the flag is set, because closeConnections
            // does nothing once bSetConnection is true.
            closeConnections();
            conndbcenope = conn;
            // From here on the caller owns the connection. openConnections and closeConnections
            // skip it, and the flag is never reset.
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
        // There is one entry for the only query. Zero means no record limit, the same as
        // setMaxRows(0) in prepare.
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
        // This is only valid after a successful execute; until then vResultSet is null. Any other
        // name, even one differing only in case, raises NameNotFoundException with code 13.
        if (strQueryName.equals("CENOPE_QRY_GET_INSTR_SEG")) {
            // Block 0 is the only query. Inside it, index 0 is the name and index 1 is the
            // ResultSet.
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
     * nBrowseMode goes straight to prepareStatement as the result set type, for example
     * ResultSet.TYPE_SCROLL_INSENSITIVE for a scrollable cursor.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.prepare(nBrowseMode);

            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Passed on unchanged so its own error code survives. Only SQLException is wrapped,
            // with code -1.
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
            // This closes the previous statement and releases the pool connection, and prepare
            // then opens a fresh one. A failure while closing aborts the call with code -1 before
            // anything is prepared.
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
        // Returns the same vector the executor holds, null before the first successful execute.
        // The ResultSets in it stay usable only until closeStatements.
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
                // By the JDBC rules, closing the statement also closes the ResultSet it produced,
                // so results must be read before this.
                ps.close();
            }
        } catch (SQLException sqlex) {
            // Each failure adds one line in the form "Msg=..., Error code=..., State=...".
            strError = strError + "Msg=" + sqlex.getMessage() +
                    ", Error code=" + sqlex.getErrorCode() +
                    ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;

        }
        // This is cleared even when close failed, so a later call does not retry the same
        // statement.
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

        // The argument block count is checked first, so a malformed call never takes a pool
        // connection. If no connection can be had, the pool message becomes an SQLException, which
        // execute reports as code -1.
        if (!openConnections()) {
            //An error occurred opening the connections this errors concatenated are thrown and showed to the user.
            throw new SQLException(strError);
        }

        String sQuery;
        // There are two placeholders, in this order: 1 is COD_ESTADO_DOCUM, bound as a String, and
        // 2 is the start node ID, bound as a long. Both type codes come from cenbdt_global_cte,
        // and each scalar subquery must return at most one row or Oracle fails at execution. The
        // CONNECT BY walk starts at the given node and moves to each parent through
        // COD_FUNCIONAL_PADRE. Documents on that node or on any of its ancestors are returned.
        sQuery = "SELECT " +
                "   ID_DOCUM, " +
                "   COD_DOCUM, " +
                "   TITULO_DOCUM, " +
                "   TIPO_ALMACENAMIENTO, " +
                "  COD_EXTERNO, " +
                "  PATH_DOCUM, " +
                "  NOMBRE_FICHERO," +
                " COD_TIPO_DOCUM " +
                "  FROM " +
                "   CENBDT_DOCUMENTOS " +
                "  WHERE " +
                "  (COD_TIPO_DOCUM = (select valor from cenbdt_global_cte where global_cte = 'OPE_TIPO_DOC_INST_SEG') " +
                "   OR " +
                "   COD_TIPO_DOCUM = (select valor from cenbdt_global_cte where global_cte = 'OPE_TIPO_DOC_INST_SEG_HRO')" +
                "   ) " +
                "   AND COD_ESTADO_DOCUM = ? " +
                "   AND CENBDT_DOCUMENTOS.NODO IN " +
                "   (SELECT ID_SECUENCIAL_ELEMENTOS " +
                "   FROM CENBDE_ELEMENTOS " +
                "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
                "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)";
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        ps = conndbcenope.prepareStatement(sQuery, nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        // In JDBC, zero means no limit on the number of rows.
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
        // An empty pattern must return early. indexOf("") matches at startIdx every time, so
        // startIdx would never advance and the loop would not end.
        if (aOldPattern.equals("")) {
            return aInput; //a transparent operation
        }
        StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Matches never overlap, because scanning resumes after each one: "aa" in "aaa" replaced
        // by "b" gives "ba". A null aNewPattern appends the text "null", and a null aInput throws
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
                    // A connection is taken only when none is held; one already held is reused.
                    // The pool name and class tag are the same as in freeConnection in
                    // closeConnections.
                    conndbcenope = this.refPool.getConnection("dbcenope",
                            "CENOPE_MET_GET_INSTR_SEG");
                }
            } catch (Exception excp) {
                //The Connection could not be opened
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                // A pool exception never leaves this method. It becomes false, with its message in
                // strError.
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
                    // Skipped entirely for a connection from setConnection; the caller must close
                    // that one.
                    this.refPool.freeConnection("dbcenope",
                            "CENOPE_MET_GET_INSTR_SEG", conndbcenope);
                }
            } catch (Exception excp) {
                //The Connection could not be released
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeConnection failed, so the next openConnections takes a new
            // connection instead of reusing this one.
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

        // vArguments must hold exactly one Vector of two Strings: the document state code, then
        // the node ID, for example [state, "1234"].
        try {
            //Creates the global ResultSets structure.
            vResultSetAux = new Vector(1);

            //The arguments block is taken for the current query.
            vQueryArgument = (Vector) vArguments.get(0);
            //Test if the number of arguments of the query is not the expected
            if (vQueryArgument.size() != 2) {
                //If the number of arguments is not the expected a
                //GcqsQuerySystemException is thrown.
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            //Initializes the statements of the current query with the arguments
            ps.setString(1, (String) vQueryArgument.get(0));
            // The ID is parsed as a double and truncated toward zero, so "1234" and "1234.0" both
            // bind 1234 and "12.9" binds 12. A non-numeric, null or non-String element ends as
            // code -2.
            ps.setLong(2,
                    ((new Double((String) vQueryArgument.get(1)))).longValue());

            //Vector that contains the query Results and the query name, the
            //format of vResultSetQuery is (queryName, queryResultSet).
            Vector vResultSetQuery = new Vector(2);
            //CENOPE_QRY_GET_INSTR_SEG query
            //Add the query name to the vResultSetQuery
            vResultSetQuery.add(0, "CENOPE_QRY_GET_INSTR_SEG");
            //Add the query result set with the program chosen behavior to the vResultSetQuery
            vResultSetQuery.add(1,
                    ps.executeQuery());
            //Add the query vector information to the global ResultSets structure.
            vResultSetAux.add(0, vResultSetQuery);
            //Set the global ResultSets structure, if an exception had not occurred.
            this.vResultSet = vResultSetAux;
            // vResultSet is replaced only after the query has run, so a failure leaves the
            // previous results in place.
            return true;
        } catch (SQLException sqlex) {
            // Error codes are -1 for database errors, 1 for a wrong argument count, which passes
            // through, and -2 for anything else, such as parse or cast failures.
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
