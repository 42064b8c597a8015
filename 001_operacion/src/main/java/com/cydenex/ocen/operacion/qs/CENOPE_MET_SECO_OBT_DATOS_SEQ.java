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
 * Type of Program: QueryDefinitionExecutor <br>
 * Operation or User defined type name: CENOPE_MET_SECO_OBT_DATOS_SEQ <br>
 * Data base used: Oracle <br>
 * Description: Método para obtención de datos de una secuencia<br>
 */
public class CENOPE_MET_SECO_OBT_DATOS_SEQ implements IExecutorMethod {
    // Represent the errors produced in the execution
    private String strError = null;
    // Stores the method to execute
    private String strMethodName = null;
    // Stores the arguments requested to the method
    private Vector vArguments = null;
    // Stores the result of the methods execution
    private Vector vResultSet = null;
    // Indicates if the connection is provided by the invoker
    private boolean bSetConnection = false;
    // Language of the user, written into the queries
    private String strLanguageUser = null;
    // The SQL statements to perform the database operations
    private PreparedStatement statementDatos = null;
    /**
     * The three statements feed, in this order, entries 0, 1 and 2 of the results vector.
     */
    private PreparedStatement statementAcciones = null;
    private PreparedStatement statementDepartamentos = null;
    // Managers to access to the Database
    private Pool refPool = Pool.getInstance();
    /**
     * Either borrowed from the pool under "dbcenope" and handed back by closeConnections, or
     * supplied through setConnection and then never closed or freed by this class.
     */
    private Connection conndbcenope = null;

    /**
     * Initialises the method and user information that the method will need to
     * execute.
     *
     * @param strMethod
     *            Specifies the name of the method to execute.
     * @param vArgumentValues
     *            The vector with arguments that applies to the method. Each element is of the type vector with arguments for a query.
     *           To gain access a element is necessary to convert to vector each element.
     * @param lUserId
     *            User identificator that launch the request to this point.
     * @param strUserName
     *            User name that launch the request to this point.
     * @param lProfileId
     *            Profile identificator that launch the request to this point.
     * @param strLanguage
     *            Specifies the name of the language for the user that request the execution.
     * @param strCountry
     *            The name of the country for the user that request the execution.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        // Stores the input values of method and its arguments
        strMethodName = strMethod;
        // stores the language, with quotes escaped for the SQL literal
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        // Arguments are only stored here. Prepare checks for three blocks and executeQuerys checks
        // that each holds one value. strLanguage must not be null, since it is upper-cased above.
        vArguments = vArgumentValues;
    } // endinit

    /**
     * This method set the connection for the execution of the Method. Only can
     * be executed once.
     *
     * @param conn
     *            is the connection provided by the invoker.
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored, so the class keeps using a pool connection or opens one
        // later.
        if (conn != null) {
            // Verify if there is an active connection
            closeConnections();
            // closeConnections ran while bSetConnection was still false, so any pool connection
            // held was freed first. From now on the invoker owns opening and closing.
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Indicates the maximum number of records from a query.
     *
     * @return an vector that contains each query in an element as an Integer:
     *         <Accepted values>
     *         <UL>
     *         <LI>
     *         <B>
     *         > 0</B> : maximum of number of records</LI>
     *         <LI>
     *         <B>
     *         0</B> : no limit</LI>
     *         </UL>
     */
    public Vector getMaxNumberOfRecords() {
        // There is one 0 (no limit) per query block, in the same order as the results vector.
        Vector vMaxNumberOfRecords = new Vector(3);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Finds the result for a specific query name, the implementer method has the
     * responsibility to solve the mapping between the <code>Method</code> and
     * the <code>Query</code>. Only for method definition exectors.
     *
     * @param strQueryName
     *            the identifier of a Query.
     *
     * @return the <code>ResultSet</code> corresponding to <code>Query</code>'s name.
     *
     * @exception NameNotFoundException
     *                are launched when the query name has not been found.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        ResultSet resultSet = null;
        if (strQueryName.equals("CENOPE_QRY_SECO_OBT_DATOS_SEQ")) {
            // Query names map to fixed positions: CENOPE_QRY_SECO_OBT_DATOS_SEQ to 0,
            // CENOPE_QRY_SECO_LIST_ACC_SEQ to 1 and CENOPE_QRY_SECO_LIST_DEP_SEQ to 2. This is the
            // order in which executeQuerys adds them. vResultSet is null until an execute
            // succeeds.
            resultSet = (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            if (strQueryName.equals("CENOPE_QRY_SECO_LIST_ACC_SEQ")) {
                resultSet = (ResultSet) ((Vector) vResultSet.get(1)).get(1);
            } else {
                if (strQueryName.equals("CENOPE_QRY_SECO_LIST_DEP_SEQ")) {
                    resultSet = (ResultSet) ((Vector) vResultSet.get(2)).get(1);
                } else {
                    // If Query name is not correct launch NameNotFoundExecption
                    throw new NameNotFoundException(13L, strQueryName);
                }
                // End if Name of query and method is correct
            }
            // End if Name of query and method is correct
        }
        // End if Name of query and method is correct
        return resultSet;
    } // endgetResultSet

    /**
     * Executes the method with the information received through the methods init
     * method as <code>CENOPE_MET_SECO_OBT_DATOS_SEQ Method</code>. Applied for
     * method definitions in queries.
     *
     * @return <code>true</code> when each query has been executed successfully.
     * @exception GcqsQuerySystemException
     *                is launched when an SQLException occurs or the arguments
     *                are not valid.
     *
     */
    public boolean execute() throws GcqsQuerySystemException {
        // The default browse mode is a forward-only cursor, and prepare always asks for read-only
        // concurrency.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    } // endexecute

    /**
     * Runs with the arguments given to init. Like the overload taking a query name, it closes
     * earlier statements before prepare replaces the three fields.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        boolean bExecutionSuccedeed = false;
        try {
            closeStatements();
            // The prepareStatements are working
            prepare(nBrowseMode);
            // Executes the query
            bExecutionSuccedeed = executeQuerys();
            return bExecutionSuccedeed;
        } catch (GcqsQuerySystemException ex) {
            // Rethrown unchanged so its code reaches the caller: 6 for a wrong number of blocks, 1
            // for a wrong number of values.
            throw ex;
        } // endif GcqsQuerySystemException
        catch (SQLException ex) {
            // Database failures from prepare, including a failed pool connection, surface with
            // code -1.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        } // endif SQLEXception
    } // endexecute(nBrowseMode)

    /**
     * Executes the method with the information received through the methods
     * parameters.
     *
     * @param strQuery
     *            the identifier of a Query.
     * @param vArgumentsParam
     *            the vector of arguments in the way:
     *            <ul type = disc>
     *            <li> <b>argument:</b> argument value</li> <li>
     *            <b>newargument:</b> new argument value</li>
     *            </ul>
     *
     * @return <b>true</b> means that each query has been executed successfully.
     *
     * @exception GcqsQuerySystemException
     *                is launched when an SQLException occurs or the arguments
     *                are not valid.
     *
     */
    public boolean execute(String strQuery, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strQuery, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    } // endexecute(query,args)

    public boolean execute(String strQuery, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        boolean bExecutionSuccedeed = false;
        try {
            // The statements that works are closed
            closeStatements();
            // These values are bound in executeQuerys, after the statements have been prepared.
            strMethodName = strQuery;
            vArguments = vArgumentsParam;
            // It is necessary create the statement
            prepare(nBrowseMode);
            // Executes the query
            bExecutionSuccedeed = executeQuerys();
            return bExecutionSuccedeed;
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } // endif GcqsQuerySystemException
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        } // endif SQLEXception
    } // endexecute(query,args,nBrowseMode)

    /**
     * Obtain the results of a previous execute().
     *
     * @return the <b>vector</b> with the results of the queries.
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes all <b>PreparedStatement</b> that are not null and the connections.
     * If an error occurs, an SQLException is thrown with the description of
     * the errors.
     */
    public void closeStatements() throws SQLException {
        // Sets error attribute as empty
        strError = new String();
        // A failed close is remembered here while the remaining statements and the connection are
        // still handled.
        boolean bError = false;
        try {
            // If the QueryStatement has been assigned then close it
            if (statementDatos != null)
                statementDatos.close();
        } // endif check if statement is not null
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", "
                    + "State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        } // endcatch SQLException
        // Assigns the statement as null
        statementDatos = null;
        // Each statement is closed in its own try, so a failure on one does not leave the others
        // open. Every field is set to null regardless.
        try {
            // If the QueryStatement has been assigned then close it
            if (statementAcciones != null)
                statementAcciones.close();
        } // endif check if statement is not null
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", "
                    + "State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        } // endcatch SQLException
        // Assigns the statement as null
        statementAcciones = null;
        try {
            // If the QueryStatement has been assigned then close it
            if (statementDepartamentos != null)
                statementDepartamentos.close();
        } // endif check if statement is not null
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", "
                    + "State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        } // endcatch SQLException
        // Assigns the statement as null
        statementDepartamentos = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    } // endcloseStatements

    /**
     * Prepares each <b>PreparedStatement</b> query.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly three argument blocks are required, one per query block, in the order of the
        // statements.
        if (vArguments.size() != 3) {
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        } else {
            // If open connections then create preparestatement
            if (!openConnections())
                throw new SQLException(strError);
            // Query block: 'CENOPE_QRY_SECO_OBT_DATOS_SEQ'
            String sQueryDatos = "SELECT CENBDT_TRASLATE_TEXT (CENOPE_SECO_CONFIG_SEC.DES_NOMBRE, 'LAN_i18N') AS DES_NOMBRE,   CENOPE_SECO_CONFIG_SEC.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO,   CENOPE_SECO_CONFIG_SEC.COD_TIPO_SECUENCIA AS COD_SECUENCIA ,   CENOPE_SECO_CONFIG_SEC.OPTIMIST_LOCK AS OPTIMIST_LOCK,   CENBDT_TRASLATE_VIEWID('O18','DES',CENOPE_SECO_CONFIG_SEC.COD_TIPO_SECUENCIA ,'LAN_i18N') AS DES_CORT_SECUENCIA   FROM CENOPE_SECO_CONFIG_SEC   WHERE ID_SECO_CONFIG_SEC = ?";
            // The language code is spliced into the SQL text because the marker sits inside a
            // quoted literal, where a bind parameter cannot go. Doubling quotes in init keeps that
            // literal closed. Example: language "es" turns 'LAN_i18N' into 'ES'.
            sQueryDatos = replaceLanguage(sQueryDatos, "LAN_i18N", strLanguageUser);
            // The statement is prepared only after substitution, so the language applies per
            // prepare, which every execute performs.
            statementDatos = conndbcenope.prepareStatement(sQueryDatos, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            statementDatos.setMaxRows(0);
            // Query block: 'CENOPE_QRY_SECO_LIST_ACC_SEQ'
            String sQueryAcciones = "SELECT    REL_CONFIG_ACC.ID_SECO_CONFIG_SEC AS ID_SECO_CONFIG_SEC ,     REL_CONFIG_ACC.NUM_ORDEN AS NUM_ORDEN ,     REL_CONFIG_ACC.NUM_MIN_TDI AS NUM_MIN_TDI ,     REL_CONFIG_ACC.NUM_MIN_TMDI AS NUM_MIN_TMDI ,     REL_CONFIG_ACC.NUM_MIN_DURACION AS NUM_MIN_DURACION ,     ACCIONES.ID_SECO_ACCIONES AS ID_SECO_ACCIONES ,     ACCIONES.COD_ACT_FISICO AS COD_ACT_FISICO ,     ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( ACCIONES.COD_ACT_FISICO ) ) AS DES_ACT_FISICO ,    ACCIONES.COD_TIPO_ACCION AS COD_TIPO_ACCION ,     ACCIONES.COD_TIPO_GENERACION AS COD_TIPO_GENERACION ,    ACCIONES.IND_APARICION AS IND_APARICION ,     REL_CONFIG_ACC.DES_COMENTARIO AS DES_COMENTARIO ,     ACCIONES.IND_RELATORIO AS IND_RELATORIO ,     ACCIONES.IND_AVISO AS IND_AVISO ,    ACCIONES.OPTIMIST_LOCK AS OPTIMIST_LOCK ,    ACCION.ID_SECO_ACCION AS ID_SECO_ACCION ,     ACCION.COD_ACCION AS COD_ACCION ,     ACCION.DES_ACCION AS DES_ACCION   FROM CENOPE_SECO_ACCIONES ACCIONES ,    CENOPE_SECO_REL_CONFIG_ACC REL_CONFIG_ACC ,   CENOPE_SECO_ACCION ACCION   WHERE ACCIONES.ID_SECO_ACCIONES = REL_CONFIG_ACC.ID_SECO_ACCIONES   AND REL_CONFIG_ACC.ID_SECO_CONFIG_SEC = ?   AND ACCIONES.ID_SECO_ACCION = ACCION.ID_SECO_ACCION ORDER BY REL_CONFIG_ACC.NUM_ORDEN";
            // This query holds no marker, so the text comes back unchanged.
            sQueryAcciones = replaceLanguage(sQueryAcciones, "LAN_i18N", strLanguageUser);
            statementAcciones = conndbcenope.prepareStatement(sQueryAcciones, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            statementAcciones.setMaxRows(0);
            // Query block: 'CENOPE_QRY_SECO_LIST_DEP_SEQ'
            String sQueryDepartamentos = "SELECT    D.ID_SECO_DEP_CONFIG AS ID_SECO_DEP_CONFIG ,    D.ID_SECO_ACCIONES AS ID_SECO_ACCIONES ,    D.COD_TIPO_MODALIDAD AS COD_TIPO_MODALIDAD ,   CENBDT_TRASLATE_VIEWID('O15','DES',D.COD_TIPO_MODALIDAD ,'LAN_i18N') AS DES_CORT_MODALIDAD   FROM    CENOPE_SECO_CONFIG_SEC A ,    CENOPE_SECO_REL_CONFIG_ACC B ,    CENOPE_SECO_ACCIONES C ,    CENOPE_SECO_DEP_CONFIG D   WHERE    A.ID_SECO_CONFIG_SEC = ?    AND    A.ID_SECO_CONFIG_SEC = B.ID_SECO_CONFIG_SEC    AND    B.ID_SECO_ACCIONES = C.ID_SECO_ACCIONES    AND    C.ID_SECO_ACCIONES = D.ID_SECO_ACCIONES   ORDER BY D.ID_SECO_DEP_CONFIG";
            // The marker appears once, inside the last selected column.
            sQueryDepartamentos = replaceLanguage(sQueryDepartamentos, "LAN_i18N", strLanguageUser);
            statementDepartamentos = conndbcenope.prepareStatement(sQueryDepartamentos, nBrowseMode,
                    ResultSet.CONCUR_READ_ONLY);
            statementDepartamentos.setMaxRows(0);
        }
    } // endprepare

    /**
     * Replace all occurencies of a specific pattern by another.
     *
     * @param aInput
     *            the String to be processed.
     * @param aOldPattern
     *            the oldPattern to be replaced.
     * @param aNewPattern
     *            the newPattern to replace the oldPattern.
     * @return the processed String.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // indexOf with an empty pattern matches at the current position without advancing, so the
        // loop would never end. The input is returned unchanged instead.
        if (aOldPattern.equals(""))
            return aInput;
        final StringBuffer result = new StringBuffer();

        int startIdx = 0;
        int idxOld = 0;
        // Looks for each occurrence of the oldPattern
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            // appends the text before the match and the new pattern
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            // Scanning resumes after the match, so inserted text is never rescanned. Replacing
            // "LAN_i18N" with "ES" in "'LAN_i18N','LAN_i18N'" gives "'ES','ES'". A null new
            // pattern is appended by StringBuffer as "null".
            startIdx = idxOld + aOldPattern.length();
        } // endwhile any oldPattern to replace
          // appends the rest of the statement to the new string
        result.append(aInput.substring(startIdx));
        return result.toString();
    } // endreplaceLanguage

    /**
     * Prepares all <b>Connections</b> object which access to ORACLE.
     *
     * @return if the connection has been created <b>correctly</b> returns the
     *         value <i>true</i>, otherwise returns the value <i>false</i>.
     */
    private boolean openConnections() {
        boolean bOk = true;

        // Sets error attribute as empty
        strError = new String();

        // Opens, in the transactional manager, reading the database
        if (!bSetConnection) {
            // A pool connection is requested only when none is held, so repeated executions reuse
            // it until closeConnections frees it.
            try {
                // "dbcenope" -> CENOPE
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_OBT_DATOS_SEQ");
            } // endtry connection existense
            catch (Exception excp) {
                // Any failure from the pool becomes a false result. Prepare then throws an
                // SQLException carrying this message.
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            } // endcatch Exception
        } // endif connections are not setted by the invoker of the method

        // Returns the status of the execution
        return bOk;
    } // endopenConnections

    /**
     * Closes all <b>Connection</b> that have been created by the method. This
     * connections have been used in access to database.
     *
     * @return <b>true</b> means that all the connections have been closed without
     *         error. <b>false</b> means that closing at least one connection
     *         has failed.
     *
     */
    private boolean closeConnections() {
        boolean bOk = true;

        // Sets error attribute as empty
        strError = new String();

        // Closes the transactional closing
        if (!bSetConnection) {
            // "dbcenope" -> CENOPE
            try {
                // Nothing is freed if no connection was obtained. The field is cleared below even
                // when freeing fails, so the same connection is not handed back twice.
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_OBT_DATOS_SEQ", conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            } // endtry each connection close
            // sets the connection to null to indicate that has been closed
            conndbcenope = null;
        } // endif the connection not setted by the invoker then it controls the
          // closing
        // Returns the result of the closing
        return bOk;
    } // endcloseConnections

    /**
     * The <b>executeQuerys</b> carries out the reading operations from the
     * database in the following way:
     *
     * DATABASE ORACLE -> CENOPE <br>
     * QUERY: CENOPE_QRY_SECO_OBT_DATOS_SEQ <br>
     * ALIAS FOR EXECUTE: CENOPE_MET_SECO_OBT_DATOS_SEQ<br>
     * VARIABLES: ID_SECO_CONFIG_SEC <br>
     * QUERY: CENOPE_QRY_SECO_LIST_ACC_SEQ <br>
     * ALIAS FOR EXECUTE: CENOPE_MET_SECO_OBT_DATOS_SEQ<br>
     * VARIABLES: ID_SECO_CONFIG_SEC <br>
     * QUERY: CENOPE_QRY_SECO_LIST_DEP_SEQ <br>
     * ALIAS FOR EXECUTE: CENOPE_MET_SECO_OBT_DATOS_SEQ<br>
     * VARIABLES: ID_SECO_CONFIG_SEC <br>
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Generates the vector of results of the queries
            Vector vResultSetAux = new Vector(3);
            // Query block: 'CENOPE_QRY_SECO_OBT_DATOS_SEQ'
            // Obtain the arguments vector for this query block
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The number of arguments for the query block is calculated
            if (vQueryArgument.size() != 1) {
                // The number of arguments for this query block is not correct
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            } // endif the argument number is not correct

            // Prepare arguments variables
            statementDatos.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
            // Creates a vector with the origin query and the set of result values
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_SECO_OBT_DATOS_SEQ");
            // Each block binds its own copy of the configuration id, parsed as a double and
            // truncated: "7" and "7.9" both bind 7.
            vResultSetQuery.add(1, statementDatos.executeQuery());
            // Adds the results of the query into the result vector of the queries
            vResultSetAux.add(0, vResultSetQuery);
            // Query block: 'CENOPE_QRY_SECO_LIST_ACC_SEQ'
            // Obtain the arguments vector for this query block
            Vector vQueryArgumentAcciones = (Vector) vArguments.get(1);
            // The number of arguments for the query block is calculated
            if (vQueryArgumentAcciones.size() != 1) {
                // The number of arguments for this query block is not correct
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            } // endif the argument number is not correct

            // Prepare arguments variables
            statementAcciones.setLong(1, new Double((String) vQueryArgumentAcciones.get(0)).longValue());
            // Creates a vector with the origin query and the set of result values
            Vector vResultSetAcciones = new Vector(2);
            // If this query fails, the first ResultSet stays open on statementDatos until
            // closeStatements. vResultSet keeps the previous results, because it is replaced only
            // after all three queries succeed.
            vResultSetAcciones.add(0, "CENOPE_QRY_SECO_LIST_ACC_SEQ");
            vResultSetAcciones.add(1, statementAcciones.executeQuery());
            // Adds the results of the query into the result vector of the queries
            vResultSetAux.add(1, vResultSetAcciones);
            // Query block: 'CENOPE_QRY_SECO_LIST_DEP_SEQ'
            // Obtain the arguments vector for this query block
            Vector vQueryArgumentDepartamentos = (Vector) vArguments.get(2);
            // The number of arguments for the query block is calculated
            if (vQueryArgumentDepartamentos.size() != 1) {
                // The number of arguments for this query block is not correct
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            } // endif the argument number is not correct

            // Prepare arguments variables
            statementDepartamentos.setLong(1, new Double((String) vQueryArgumentDepartamentos.get(0)).longValue());
            // Creates a vector with the origin query and the set of result values
            Vector vResultSetDepartamentos = new Vector(2);
            vResultSetDepartamentos.add(0, "CENOPE_QRY_SECO_LIST_DEP_SEQ");
            // The blocks run strictly in order, so an argument error in this last block is raised
            // only after the first two queries have already run.
            vResultSetDepartamentos.add(1, statementDepartamentos.executeQuery());
            // Adds the results of the query into the result vector of the queries
            vResultSetAux.add(2, vResultSetDepartamentos);

            // Execution finished, assigns the results of executeQuery
            vResultSet = vResultSetAux;
            // Returns the result of the execution
            return true;
        } // endtry executeQuerys
        catch (SQLException sqlex) {
            // SQL errors while binding or querying are reported with code -1.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } // endcatch SQLException
        catch (GcqsQuerySystemException ex) {
            // Argument count errors keep their code 1.
            throw ex;
        } // endcatch der GcqsQuerySystemException
        catch (Exception ex) {
            // Any other failure is reported with code -2. Examples are a NumberFormatException
            // from a non-numeric value, or a ClassCastException from an element that is not a
            // Vector or String.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        } // endcatch the general exceptions
    } // endexecuteQuerys

} // end CENOPE_MET_SECO_OBT_DATOS_SEQ
