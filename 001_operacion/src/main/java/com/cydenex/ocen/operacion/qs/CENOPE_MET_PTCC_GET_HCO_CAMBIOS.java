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
 * Runs one query, CENOPE_QRY_PTCC_GET_HCO_CAMBIOS, with a single argument block holding one value.
 * The connection comes from the pool and closeStatements returns it, unless setConnection supplied
 * one, which this class then never releases.
 */
public class CENOPE_MET_PTCC_GET_HCO_CAMBIOS implements IExecutorMethod {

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
    public CENOPE_MET_PTCC_GET_HCO_CAMBIOS() {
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
        strLanguageUser = strLanguage.toUpperCase();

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

        // One entry per query. The single query reports 0, the same value prepare passes to
        // setMaxRows, where JDBC reads 0 as no limit.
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
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_HCO_CAMBIOS")) {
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

        // Like the three-argument form, this closes the previous statement first, but it does not
        // replace the arguments. It uses those stored by init, which must have run, or prepare fails on a
        // null vArguments.
        try {
            closeStatements();
            // prepare the execution
            prepare(nBrowseMode);

            // execute the querys
            return executeQuerys();

        } catch (GcqsQuerySystemException ex) {
            // Codes raised by prepare and executeQuerys (6, 1, -1, -2) pass through unchanged.
            throw ex;
        } catch (SQLException ex) {
            // SQL failures from opening the connection or preparing the statement get code -1, the
            // same code executeQuerys uses for SQL failures.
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

        // closeStatements releases an owned connection and prepare takes a fresh one. prepare runs
        // after the new arguments are stored, so its block-count check sees them. The new block's
        // inner size is checked in executeQuerys.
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

        // Returns the held vector itself, null before the first successful execution. Its
        // ResultSet belongs to ps0, so closing the statements closes it too.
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
        // Cleared even when close failed, so a later close does not try again.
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
            // strError holds the pool's message; execute reports this as code -1.
            throw new SQLException(strError);
        }

        // One bound parameter, the ID_PERM_TRABAJO value as text, and rows come newest first. The
        // inner join with USUARIOS drops history rows whose COD_USU_ACT has no user. The scalar
        // subqueries give null for an unmatched origin or destination user. State texts are
        // requested with the fixed 'ES' argument.
        String sQueryToken0 = "SELECT HCO.FEC_HOR_ACT AS FECHA, " +
                 "  \t USUARIOS.DESCRIPCION AS USUARIO, " +
                 "  \t HCO.ALCANCE AS ALCANCE, " +
                 "  \t HCO.ID_HCO_PERM_TRABAJO AS ID_HCO_CAMBIO , " +
                 "   HCO.ACCION, " +
                 "   HCO.TABLET_ORIGEN, " +
                 "   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = HCO.USER_ORIGEN) AS USER_ORIGEN, " +
                 "   HCO.TABLET_DESTINO, " +
                 "   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = HCO.USER_DESTINO) AS USER_DESTINO, " +
                 "   HCO.OBSERVACIONES, " +
                 "   (SELECT (CENBDT_TRASLATE_TEXT(DES_ESTADO, 'ES')) FROM CENOPE_PTCC_ESTADOS WHERE CENOPE_PTCC_ESTADOS.ID_ESTADO = HCO.ID_ESTADO)AS ESTADO, " +
                 "   HCO.MOD_MOBILE AS IND_MOBILE " +
                 "  FROM CENOPE_PTCC_HCO_PERM_TRABAJO HCO, " +
                 "  \t CENBDT_V_USUARIOS USUARIOS " +
                 "  WHERE HCO.ID_PERM_TRABAJO = ? " +
                 "  \t AND HCO.COD_USU_ACT = USUARIOS.CODIGO " +
                 "  ORDER BY FECHA DESC";
        // This text holds no LAN_i18N token, so the call leaves it unchanged and the user language
        // has no effect here.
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
        // indexOf with an empty pattern matches at startIdx every time, so startIdx would never
        // advance.
        if (aOldPattern.equals("")) {
            return aInput; // prevents from an infinite loop
        }

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Matches are taken left to right without overlap, and inserted text is never rescanned.
        // Example: ("x LAN_i18N y LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            startIdx = idxOld + aOldPattern.length();
        }

        // Appends the tail after the last match, or the whole input when nothing matched.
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
                    // The pool key and requester name must match those passed to freeConnection in
                    // closeConnections.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_HCO_CAMBIOS");
                }
            } catch (Exception excp) {
                // Any exception, unchecked ones included, becomes a false result with its message
                // in strError.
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_HCO_CAMBIOS", conndbcenope);
                }
            } catch (Exception excp) {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
            // Cleared even when release failed, so the next open asks the pool for a new
            // connection.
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

        // vResultSet is replaced only after the query runs; on any failure the previous result
        // stays in place.
        try {
            // vector for the results
            Vector vResultSetAux = new Vector(1);

            // arguments of the query
            Vector vQueryArgument = null;


            // argument block for query 0
            vQueryArgument = (Vector) vArguments.get(0);
            // The single block must hold exactly one value.
            if (vQueryArgument.size() != 1) {
                // invalid number of arguments
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // The value must be a String; any other type throws ClassCastException, reported as
            // -2.
            ps0.setString(1, (String) vQueryArgument.get(0));

            // query number 0
            // vector vResultSetQuery, element 0 --> name of the query
            //                         element 1 --> result of the query
            Vector vResultSetQuery = new Vector(2);
            // Must equal the name getResultSet accepts.
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_HCO_CAMBIOS");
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
            // Anything else, such as a ClassCastException from the arguments, is reported as -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
