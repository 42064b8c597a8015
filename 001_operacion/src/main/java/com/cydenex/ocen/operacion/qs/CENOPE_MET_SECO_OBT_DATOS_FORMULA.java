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
 * Operation or User defined type name: CENOPE_MET_SECO_OBT_DATOS_FORMULA <br>
 * Data base used: Oracle <br>
 */
public class CENOPE_MET_SECO_OBT_DATOS_FORMULA implements IExecutorMethod {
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
    // The SQL statements to perform the database operations
    private PreparedStatement statement = null;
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
        // Nothing is checked here. Prepare requires exactly one argument block, and executeQuerys
        // requires that block to hold two values.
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
            // closeConnections runs while bSetConnection is still false, so a pool connection
            // already held is freed before being replaced. Once the flag is set, opening and
            // closing are left to the invoker.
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
        Vector vMaxNumberOfRecords = new Vector(1);
        // There is one entry per query block, in the order of the results vector. A value of 0
        // means no limit, matching setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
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
        if (strQueryName.equals("CENOPE_QRY_SECO_OBT_DATOS_FORMULA")) {
            // Entry 0 holds the pair built in executeQuerys: index 0 is the query name and index 1
            // the ResultSet. Until an execute succeeds, vResultSet is null and this call fails
            // with NullPointerException.
            resultSet = (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            // If Query name is not correct launch NameNotFoundExecption
            throw new NameNotFoundException(13L, strQueryName);
        }
        // End if Name of query is correct
        return resultSet;
    } // endgetResultSet

    /**
     * Executes the method with the information received through the methods init
     * method as <code>CENOPE_MET_SECO_OBT_DATOS_FORMULA Method</code>.
     * Applied for method definitions in queries.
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
     * Runs with the arguments given to init. Like the overload taking a query name, it closes an
     * earlier statement before prepare replaces the statement field.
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
            // These values are bound in executeQuerys, after the statement has been prepared.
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
        // A failed statement close is remembered here. The statement is set to null either way,
        // and the connection is still handled before any exception is thrown.
        boolean bError = false;
        try {
            // If the QueryStatement has been assigned then close it
            if (statement != null)
                statement.close();
        } // endif check if statement is not null
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", "
                    + "State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        } // endcatch SQLException
        // Assigns the statement as null
        statement = null;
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
        // Exactly one argument block is required, one per query block. vArguments must already
        // have been set, by init or by an earlier call with explicit arguments.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        } else {
            // If open connections then create preparestatement
            if (!openConnections())
                throw new SQLException(strError);
            // Query block: 'CENOPE_QRY_SECO_OBT_DATOS_FORMULA'
            statement = conndbcenope
                    .prepareStatement(
                            "SELECT 1 AS NUM_ORDEN , A.ID_SECO_ACCIONES , A.ID_SECO_ACCION , B.ID_PARAMETRO , E.DES_MEDIDA ,   B.COD_OPERADOR , B.DES_OPERANDO , E.DES_UNIDAD , E.COD_TIPO_VALOR , E.COD_TIPO_ENUM   FROM CENOPE_SECO_ACCIONES A , CENOPE_COMUN_FORMULA B , CENOPE_SECO_REL_CONFIG_ACC C ,   CENOPE_SECO_CONFIG_SEC D , CENBDM_V_MEDIDAS E   WHERE D.ID_SECO_CONFIG_SEC = ?   AND A.ID_SECO_ACCIONES = C.ID_SECO_ACCIONES   AND C.ID_SECO_CONFIG_SEC = D.ID_SECO_CONFIG_SEC   AND A.ID_COMUN_FORMULA_I = B.ID_COMUN_FORMULA ( + )   AND B.ID_PARAMETRO = E.COD_MEDIDA ( + )   UNION   SELECT 2 AS NUM_ORDEN , A.ID_SECO_ACCIONES , A.ID_SECO_ACCION , B.ID_PARAMETRO , E.DES_MEDIDA ,   B.COD_OPERADOR , B.DES_OPERANDO , E.DES_UNIDAD , E.COD_TIPO_VALOR , E.COD_TIPO_ENUM   FROM CENOPE_SECO_ACCIONES A , CENOPE_COMUN_FORMULA B , CENOPE_SECO_REL_CONFIG_ACC C ,   CENOPE_SECO_CONFIG_SEC D , CENBDM_V_MEDIDAS E   WHERE D.ID_SECO_CONFIG_SEC = ?   AND A.ID_SECO_ACCIONES = C.ID_SECO_ACCIONES   AND C.ID_SECO_CONFIG_SEC = D.ID_SECO_CONFIG_SEC   AND A.ID_COMUN_FORMULA_F = B.ID_COMUN_FORMULA ( + )   AND B.ID_PARAMETRO = E.COD_MEDIDA ( + )   ORDER BY 2 , 1",
                            nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // The SQL binds the configuration id twice, once per UNION branch. Rows from the first
            // branch carry NUM_ORDEN 1 and rows from the second carry 2, sorted by the second
            // column and then by NUM_ORDEN. The (+) outer joins keep actions that have no matching
            // formula or measure row, with those columns null. A maximum of 0 rows means no limit.
            statement.setMaxRows(0);
        }
    } // endprepare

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
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_OBT_DATOS_FORMULA");
            } // endtry connection existense
            catch (Exception excp) {
                // Any failure from the pool, not only SQLException, becomes a false result.
                // Prepare then throws an SQLException carrying this message.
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
                // Nothing is freed if no connection was ever obtained. The field is cleared below
                // even when freeing fails, so the same connection is not handed back twice.
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_OBT_DATOS_FORMULA", conndbcenope);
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
     * QUERY: CENOPE_QRY_SECO_OBT_DATOS_FORMULA <br>
     * ALIAS FOR EXECUTE: CENOPE_MET_SECO_OBT_DATOS_FORMULA<br>
     * VARIABLES: ID_SECO_CONFIG_SEC,ID_SECO_CONFIG_SEC <br>
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Generates the vector of results of the queries
            Vector vResultSetAux = new Vector(1);
            // Query block: 'CENOPE_QRY_SECO_OBT_DATOS_FORMULA'
            // Obtain the arguments vector for this query block
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The number of arguments for the query block is calculated
            if (vQueryArgument.size() != 2) {
                // The number of arguments for this query block is not correct
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            } // endif the argument number is not correct

            // Prepare arguments variables
            statement.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
            // Both placeholders take the configuration id, so the caller must pass the same value
            // twice, as strings. Each value is parsed as a double and truncated: "42" and "42.9"
            // both bind 42.
            statement.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
            // Creates a vector with the origin query and the set of result values
            Vector vResultSetQuery = new Vector(2);
            // Index 0 is the query name and index 1 the ResultSet, the layout getResultSet reads.
            vResultSetQuery.add(0, "CENOPE_QRY_SECO_OBT_DATOS_FORMULA");
            // The ResultSet stays tied to the statement until closeStatements. vResultSet is only
            // replaced after the query succeeds, so a failure keeps the previous results.
            vResultSetQuery.add(1, statement.executeQuery());
            // Adds the results of the query into the result vector of the queries
            vResultSetAux.add(0, vResultSetQuery);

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
            throw ex;
        } // endcatch der GcqsQuerySystemException
        catch (Exception ex) {
            // Any other failure is reported with code -2. Examples are a NumberFormatException
            // from a non-numeric value, or a ClassCastException from an element that is not a
            // Vector or String.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        } // endcatch the general exceptions
    } // endexecuteQuerys

} // end CENOPE_MET_SECO_OBT_DATOS_FORMULA
