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
 * Runs one query, CENOPE_QRY_PTCC_GET_HCO_ESQUEMAS, with a single argument block holding one
 * numeric text. The connection comes from the pool and closeStatements returns it, unless
 * setConnection supplied one, which this class then never releases.
 */
public class CENOPE_MET_PTCC_GET_HCO_ESQUEMAS implements IExecutorMethod {

    // error buffer
    private String strError = null;

    // method name
    private String strMethodName = null;

    // method arguments
    private Vector vArguments = null;

    // result set
    private Vector vResultSet = null;

    // connection state
    private boolean bSetConnection = false;

    // user language
    private String strLanguageUser = null;

    // query statements
    private PreparedStatement ps0 = null;

    // connection pool
    private Pool refPool = Pool.getInstance();

    // connection
    private Connection conndbcenope = null;


    /**
     * Constructor, which requires no argument:
     */
    public CENOPE_MET_PTCC_GET_HCO_ESQUEMAS() {
    }


    /**
     * Defines the method to be executed by this object:
     *
     * @param strMethod Method to be executed.
     * @param vArgumentValues Method arguments.
     * @param lUserId User identifier.
     * @param strUserName Name of the user using the application.
     * @param lProfileId User profile identifier.
     * @param strLanguage Language used by the user.
     * @param strCountry Country that the user belongs.
     */
    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {

        // store the name of the method to be executed
        strMethodName = strMethod;

        // store the user language
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

        // store the method arguments
        vArguments = vArgumentValues;
    }


    /**
     * Sets connection externally to this class,
     * so the connection will not be managed internally.
     *
     * @param conn Connection to be used.
     */
    public void setConnection(Connection conn) {

        // only the assignment when valid is not empty
        if (conn != null) {

            // close connections
            closeConnections();

            // assign the external connection to the class
            conndbcenope = conn;

            // set flag to external
            bSetConnection = true;
        }
    }


    /**
     * Returns the maximum number of records to be retrieved
     * by the queries that should have settings based on the user.
     *
     * @return The maximum number of records per query.
     */
    public Vector getMaxNumberOfRecords() {
        // vector to return
        Vector vMaxNumberOfRecords = new Vector(1);
        // block of max number of records per query
        vMaxNumberOfRecords.add(0, new Integer(0));

        // One entry per query. The single query reports 0, matching setMaxRows(0) in prepare,
        // which JDBC reads as no limit.
        return vMaxNumberOfRecords;
    }


    /**
     * Gets the ResultSet corresponding to the query requested
     * indicating the name given in the Qs files.
     *
     * @param strQueryName Name of query given in the Qs files.
     * @return ResultSet of the corresponding result.
     * @throws NameNotFoundException if the query name does not exist.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // Must follow a successful execute; until then vResultSet is null and this line throws
        // NullPointerException. The name match is exact and case-sensitive.
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_HCO_ESQUEMAS")) {
            // access query result
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }


    /**
     * Executes the query.
     * Prepares opening connections, statements and statement execution.
     * Uses a forward-only, read-only cursor.
     *
     * @return Boolean that indicates whether or not the execution was correct.
     */
    public boolean execute() throws GcqsQuerySystemException {
        // execute with forward-only cursors
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Executes the query.
     * Prepares opening connections, statements and statement execution.
     * Uses the given cursor type, always read-only.
     *
     * @param nBrowseMode Indicates the method cursors obtaining type.
     * @return Boolean that indicates whether or not the execution was correct.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

        // Closes the previous statement but does not replace the arguments. It relies on init
        // having stored them, or prepare fails on a null vArguments.
        try {
            closeStatements();
            // prepare the execution
            prepare(nBrowseMode);

            // execute the querys
            return executeQuerys();

        } catch (GcqsQuerySystemException ex) {
            // Codes from prepare and executeQuerys (6, 1, -1, -2) reach the caller unchanged.
            throw ex;
        } catch (SQLException ex) {
            // SQL failures while opening the connection or preparing the statement become code -1.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }


    /**
     * Executes the method requested in the parameter:
     *
     * Prepara apertura conexiones, statements y ejecución del statement.
     * Utiliza un cursor de solo avance y solo lectura.
     *
     * @param strMethod method name to execute.
     * @param vArgumentsParam Method arguments.
     *
     * @return Boolean that indicates whether or not the execution was correct.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        // execute with forward-only cursors
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Executes the method requested in the parameter:
     *
     * Closes open statements, prepares opening connections, statements and
     * statement execution. Uses the given cursor type, always read-only.
     *
     * @param strMethod method names to execute.
     * @param vArgumentsParam Method arguments.
     * @param nBrowseMode Indicates the method cursors obtaining type.
     *
     * @return Boolean that indicates whether or not the execution was correct.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

        // Closing first releases the owned connection before prepare takes another. prepare checks
        // the block count after vArguments is replaced, so it sees vArgumentsParam.
        try {
            // close statements that might be open
            closeStatements();

            // store the name of the method to be executed
            strMethodName = strMethod;

            // store the method arguments
            vArguments = vArgumentsParam;

            // prepare the execution
            prepare(nBrowseMode);

            // execute the querys
            return executeQuerys();

        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }


    /**
     * Gets the results of the queries.
     *
     * @return Vector with the queries results.
     *         The element with index 0, corresponds to the first query of the method.
     *         The elements of each block, are of Object type, where:
     *            - Element 0: String with the name of the Qs query of the result.
     *            - Element 1: ResultSet of the query.
     */
    public Vector getResults() {

        // Returns the held vector itself, null before the first successful execution. Closing ps0
        // also closes the ResultSet inside it.
        return vResultSet;
    }


    /**
     * Close statements and connections if necessary.
     */
    public void closeStatements() throws SQLException {
        //String to return errors
        strError = new String();
        // general error flag
        boolean bError = false;
        // close the query cursor
        try {
            // ps0 is null before the first prepare and after a previous close.
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
            bError = true;
        }
        // Cleared even after a failed close.
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }


    /**
     * Prepares the execution of the method:
     *
     * Verify that the number of argument blocks is correct.
     * Open connections.
     * Prepares the statement without limiting the records to retrieve.
     *
     * @param nBrowseMode Indicates the method cursors obtaining type.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // check the consistency of the query arguments
        if (vArguments.size() != 1) {
            // the number of arguments block does not match the number of queries
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // open the connections
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // LAN_i18N inside the translate call is replaced before preparing, so it reaches the
        // database as literal text such as 'ES'. Quoting keeps the alias exactly ID. Documents
        // come ordered by title, ascending.
        String sQueryToken0 = "SELECT " +
                 "  \tID_PTCC_HCO_ESQ as \"ID\", " +
                 "  \tTITULO_DOC, " +
                 "  \tFECHA, " +
                 "  \tESTADO, " +
                 "  \t(SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO,'LAN_i18N') FROM CENOPE_PTCC_ESTADOS WHERE CENOPE_PTCC_ESTADOS.ID_ESTADO = CENOPE_PTCC_HCO_ESQUEMAS.ESTADO) AS DES_ESTADO, " +
                 "   \tEXTENSION " +
                 "  FROM " +
                 "  \tCENOPE_PTCC_HCO_ESQUEMAS " +
                 "  WHERE " +
                 "  \tID_HCO_PERM_TRABAJO = ? " +
                 "  ORDER BY " +
                 "  \tTITULO_DOC ASC";
        // The only query of the three where this call changes the text. strLanguageUser,
        // uppercased in init, is written into the SQL itself rather than bound as a parameter; for
        // example "es" becomes 'ES'.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        // The caller picks the cursor type; concurrency is always read-only.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // do not limit the records to retrieve
        ps0.setMaxRows(0);
    }


    /**
     * Replaces every occurrence of a pattern in a string.
     *
     * @param aInput String to process.
     * @param aOldPattern Pattern to replace.
     * @param aNewPattern Replacement text.
     * @return Processed string.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // indexOf with an empty pattern matches at startIdx every time, so the loop would never
        // advance.
        if (aOldPattern.equals("")) {
            return aInput; // prevents from an infinite loop
        }

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Non-overlapping, left to right, and inserted text is never rescanned, so a replacement
        // containing the pattern cannot loop.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            startIdx = idxOld + aOldPattern.length();
        }

        result.append(aInput.substring(startIdx));

        return result.toString();
    }


    /**
     * Open Connections of Method.
     *
     * @return Boolean That It Indicates if the Opening It was correct.
     */
    private boolean openConnections() {

        boolean bOk = true;

        // reset the text of the error
        strError = new String();

        // An external connection is used as given. An owned one is reused if still held, else
        // taken from the pool.
        if (!bSetConnection) {
            try {
                // retrieve the connection
                if (conndbcenope == null) {
                    // The pool key and requester name must match those in closeConnections.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_HCO_ESQUEMAS");
                }
            } catch (Exception excp) {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
        }

        return bOk;
    }


    /**
     * Close Connections Method.
     *
     * @return Boolean That It Indicates if the Closing It was correct.
     */
    private boolean closeConnections() {

        boolean bOk = true;

        // reset the text of the error
        strError = new String();

        // External connections stay open here; their owner closes them.
        if (!bSetConnection) {
            try {
                // release the connection
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_HCO_ESQUEMAS", conndbcenope);
                }
            } catch (Exception excp) {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
            // Cleared even when release failed, so the next open asks the pool anew.
            conndbcenope = null;
        }

        return bOk;
    }


    /**
     * Retrieves the results of the method querys and return it for later adjustment.
     *
     * @return Boolean that indicates whether or not the execution was correct.
     * @exception GcqsQuerySystemException All the exceptions that occur are assigned to
     *            this exception.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {

        // vResultSet is replaced only after the query runs; on failure the previous result stays.
        try {
            // vector for the results
            Vector vResultSetAux = new Vector(1);

            // arguments of the query
            Vector vQueryArgument = null;


            // argument block for query 0
            vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() != 1) {
                // invalid number of arguments
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // The text is parsed as a double and truncated toward zero: "7" and "7.8" both give 7.
            // Non-numeric text or null throws, reported as -2. Values above 2^53 may not keep
            // their exact digits.
            ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

            // query number 0
            // vector vResultSetQuery, element 0 --> name of the query
            //                         element 1 --> result of the query
            Vector vResultSetQuery = new Vector(2);
            // Must equal the name getResultSet accepts.
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_HCO_ESQUEMAS");
            vResultSetQuery.add(1, ps0.executeQuery());

            // add the query result
            vResultSetAux.add(0, vResultSetQuery);

            // assign the resultset to the object
            vResultSet = vResultSetAux;

            // return success of the result
            return true;

        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Parse and cast failures from the argument land here as -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
