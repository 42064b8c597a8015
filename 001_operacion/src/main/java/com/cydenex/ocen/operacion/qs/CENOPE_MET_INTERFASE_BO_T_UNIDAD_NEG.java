package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Implements the CENOPE query: CENOPE_MET_INTERFASE_BO_T_UNIDAD_NEG.
 * Returns the CENOPE business area elements updated within the configured number of days.
 */
public class CENOPE_MET_INTERFASE_BO_T_UNIDAD_NEG implements IExecutorMethod {

    /**
     * Error description (used in try/catch(SQLException)).
     */
    private String strError = null;

    /**
     * Gets assigned the hosted method name.
     */
    private String strMethodName = null;

    /**
     * Arguments to the hosted method.
     */
    private Vector vArguments = null;

    /**
     * Results of the executed queries
     * (vector of vectors (query name, result set)).
     */
    private Vector vResultSet = null;

    /**
     * Determines if the connection is managed by the caller instead of the
     * QS sub-system.
     */
    private boolean bSetConnection = false;

    /**
     * Statement to execute query CENOPE_QRY_INTERFASE_BO_T_UNIDAD_NEG.
     */
    private PreparedStatement preparedStatement = null;

    /**
     * Pool database reference.
     */
    private Pool refPool = Pool.getInstance();

    /**
     * Connection to database dbcenope.
     */
    private Connection conndbcenope = null;

    /**
     * Provides the custom implementation with the context information. Called
     * always first right after the class instantiation.
     *
     * @param strMethod       Method name.
     * @param vArgumentValues Vector of Vectors - each internal vector containing
     *                        the method arguments. A single, empty block is expected.
     * @param lUserId         User Id.
     * @param strUserName     The user that fired the query.
     * @param lProfileId      User profile Id.
     * @param strLanguage     Language that the caller is using.
     * @param strCountry      Country that the caller is using.
     */
    public void init(String strMethod,
                     Vector vArgumentValues,
                     long lUserId,
                     String strUserName,
                     long lProfileId,
                     String strLanguage,
                     String strCountry) {

        // variable inicializing
        strMethodName = strMethod;
        // The language is not kept, since this query has no LAN_i18N token.
        vArguments = vArgumentValues;
    }

    /**
     * Sets a connection to be managed by the caller (if you desire to execute the
     * method inside a transaction).
     *
     * @param conn Not null connection (note that if null is provided, it is
     *             ignored and the connection is still managed internally).
     */
    public void setConnection(Connection conn) {

        // set connection
        if (conn != null) {

            // close any open internal connections
            closeConnections();

            // set external connection
            conndbcenope = conn;
            // The flag is set only after closeConnections has run, because with the flag already
            // true that call would skip returning the pooled connection. Afterwards the caller's
            // connection is never fetched, freed or cleared here.
            bSetConnection = true;
        }
    }

    /**
     * Gets the maximum number of records for the query (0 means no limit).
     *
     * @return One vector with one element for the query.
     */
    public Vector getMaxNumberOfRecords() {

        // set result
        Vector vMaxNumberOfRecords = new Vector(1);
        // Zero matches setMaxRows(0) in prepare, which JDBC treats as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));

        // return result
        return vMaxNumberOfRecords;
    }

    /**
     * Gets the specified result set of the last execution.
     *
     * @param strQueryName Executed query name.
     * @return The whole result set.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // check and get query result set
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_UNIDAD_NEG"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    /**
     * Same as execute(int nBrowseMode) with nBrowseMode = 1003.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Prepares and executes the query using the initialization arguments.
     *
     * @param nBrowseMode Browsing mode.
     * @return True if the execution finished successfully.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

        // execute
        try {

            closeStatements();
            // prepare statements and execute queries
            prepare(nBrowseMode);
            // Codes thrown by prepare for bad arguments (6 and 1) pass through unchanged. Only raw
            // SQL errors become code -1.
            return executeQuerys();

        } catch (GcqsQuerySystemException ex) {

            // rethrow as is
            throw ex;

        } catch (SQLException ex) {

            // rethrow as query system exception
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Same as execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
     * with nBrowseMode = 1003.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

        // same but with another arguments, return the result
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same as execute(int nBrowseMode) but it resets the context (closes any
     * open statements) first, so the same instance can be reused.
     *
     * @param strMethod       Method name.
     * @param vArgumentsParam Vector of Vectors - each internal vector
     *                        containing the method arguments.
     * @param nBrowseMode     Browsing mode.
     * @return True if the execution finished successfully.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

        // reset context
        try {
            // Releases the previous statement and, unless the caller supplied the connection, the
            // pooled connection. A failure aborts with code -1 before preparing.
            closeStatements();
        } catch (SQLException ex) {

            // rethrow as query system exception
            throw new GcqsQuerySystemException(-1, ex.toString());
        }

        try {
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            // prepare statements and execute queries
            prepare(nBrowseMode);
            return executeQuerys();

        } catch (GcqsQuerySystemException ex) {

            // rethrow as is
            throw ex;

        } catch (SQLException ex) {

            // rethrow as query system exception
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Gets the execution results. Each vector element represents the
     * corresponding query result set (on the tuple <query name, result set>).
     *
     * @return The execution results.
     */
    public Vector getResults() {

        // return internal results vector (set at execution time)
        return vResultSet;
    }

    /**
     * Closes all the auxiliary structures the method uses (they don't include
     * the returned ResultSet by getResultSet(String strQueryName)).
     */
    public void closeStatements() throws SQLException {

        // variable inicializing
        strError = new String();
        boolean bError = false;

        // close prepared statement
        try {
            // A failed close is recorded instead of thrown, so the reference is still cleared and
            // the connection still released.
            if (preparedStatement != null) preparedStatement.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not close the same statement twice.
        preparedStatement = null;

        // finished
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    /**
     * Builds the query and prepares the statement.
     *
     * @param nBrowseMode Browsing mode.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // check argument blocks
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // open connection
        if (!openConnections()) throw new SQLException(strError);

        // get arguments
        Vector vQueryArgument = (Vector) vArguments.get(0);

        // check arguments size
        if (vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

        // The connection is already open when the argument block is checked, so a code 1 failure
        // leaves it held until closeStatements runs.
        boolean bArrayExpected = false;
        // get prepared statement
        try {
            // Element b is the one whose id equals CODIGO of parameter 4001. The returned rows are
            // elements a of the type given by parameter 4025 whose cod_funcional_padre equals b's
            // cod_funcional. Each parameter subquery used with = must return one row, or Oracle
            // raises an error. A missing row matches nothing. Each result is one string of 5
            // tab-separated fields, with id_secuencial_elementos in both the first and third
            // positions. The time is written as YYYYMMDDHH24:MI:SS, the colons coming from
            // CHR(58). Only rows with fec_hor_act between midnight N days ago and midnight today
            // are kept, N being parameter 79. With N = 2, anything changed after today's midnight
            // is excluded.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL("select a.id_secuencial_elementos||chr(9)||a.cod_funcional||chr(9)||a.id_secuencial_elementos||chr(9)||a.nom_funcional||chr(9)||TO_CHAR(a.FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') " +
                    "from cenbde_elementos a, cenbde_elementos b " +
                    "where b.id_secuencial_elementos = (select codigo as tecnolog\u00eda_termo from cenbdt_REF_cod_param where cod_clave = 4001) " +
                    "and a.cod_tipo_elemento = (select codigo as tipo_elemento_area_neg from cenbdt_REF_cod_param where cod_clave = 4025) " +
                    "and a.cod_funcional_padre = b.cod_funcional " +
                    "and a.fec_hor_act between trunc(sysdate,'DD') - (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD')");
            try {
                preparedStatement = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                // Wrapped as SQLException so that execute reports it with code -1.
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            // bArrayExpected never becomes true, so this is always code 12.
            throw new GcqsQuerySystemException((bArrayExpected) ? 11 : 12, ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Creates database connection.
     *
     * @return True if ok, false otherwise.
     */
    private boolean openConnections() {

        //variable intializing
        // get connection to dbcenope
        boolean bOk = true;
        // Reset so the message prepare throws on failure holds only this attempt's error.
        strError = new String();
        if (!bSetConnection) {
            try {
                // An existing connection is reused until closeConnections frees it.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_UNIDAD_NEG");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        // return
        return bOk;
    }

    /**
     * Close database connection and re-initialize variables.
     *
     * @return True if ok, false otherwise.
     */
    private boolean closeConnections() {

        // variable intializing
        boolean bOk = true;
        strError = new String();

        // close connections
        if (!bSetConnection) {

            // dbcenope connection
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_UNIDAD_NEG", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next open requests a fresh pooled
            // connection.
            conndbcenope = null;
        }

        // return
        return bOk;
    }

    /**
     * Executes the query and stores its result set.
     *
     * @return True on success; failures throw.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {

        // execute and get result
        try {
            // result holder
            Vector vResultSetAux = new Vector(1);

            // get result for main query
            Vector vResultSetQuery = new Vector(2);
            // The name at index 0 and the ResultSet at index 1 form the pair getResultSet reads
            // through get(0).get(1).
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_UNIDAD_NEG");
            // Non-SQL failures, such as a statement already cleared by closeStatements, surface as
            // code -2.
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only after executeQuery returns, so a failing run keeps the previous
            // results.
            vResultSet = vResultSetAux;

            return true;

        } catch (SQLException sqlex) {

            // rethrow as query system exception
            throw new GcqsQuerySystemException(-1, sqlex.toString());

        } catch (Exception ex) {

            // rethrow as query system exception
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
