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
 * Implementation of the IExecutorMethod interface. This class represents the executor of methods within the
 * CENOPE_QS query system.
 *
 * This interface allow management of the following resultSets: - CENOPE_QRY_CAMINO_NODOS
 */
public class CENOPE_MET_CAMINO_NODOS implements IExecutorMethod {
    /**
     * Every call reads and rewrites these fields, so one instance serves one execution at a time.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true it stays true, and openConnections and closeConnections leave the connection to
     * whoever supplied it.
     */
    private boolean bSetConnection = false;

    // Statements associated with a know resultSet
    private PreparedStatement ps0 = null;

    // Object of the pool
    private Pool refPool = Pool.getInstance();

    // Connections to the data bases
    private Connection conndbcenope = null;

    /**
     * Initialize the instance variables needed before query execution.
     *
     * @param strMethod       name of the method to execute
     * @param vArgumentValues vector of vectors containing the method arguments
     * @param lUserId         user id executing queries
     * @param strUserName     user name executing queries
     * @param lProfileId      profile id executing queries
     * @param strLanguage     language code of the user
     * @param strCountry      country code of the user
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Establish if the query environment will work under a previously assigned connection
     *
     * @param conn connection given by an external controller
     */
    public void setConnection(Connection conn) {
        // A null argument is ignored and the instance keeps using the pool.
        if (conn != null) {
            // Must run while bSetConnection is still false, otherwise closeConnections skips
            // releasing a pooled connection held from an earlier execute.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Get the limit of rows for available resultSets in the method.
     *
     * @return <tt>Vector</tt> of <tt>Integer</tt> instances with the limit of rows for each resultSet within the
     * CENOPE_MET_CAMINO_NODOS. The order of the <tt>Integer</tt> instances is as follows: 0.- CENOPE_QRY_CAMINO_NODOS =
     * 0
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // 0 means no row limit, matching setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Get a resultSet identified by name to process later in the caller.
     *
     * @param strQueryName queryName that identify an resultSet in the method. In the CENOPE_MET_CAMINO_NODOS, i is:
     *                     CENOPE_QRY_CAMINO_NODOS = CENOPE_QRY_CAMINO_NODOS
     * @return a ResultSet identified by a name.
     * @throws NameNotFoundException if the query name sended is not included as resultSet in the
     * CENOPE_MET_CAMINO_NODOS.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Only valid after a successful execute; before that vResultSet is null. The name match is
        // case-sensitive, and any other name gives code 13.
        if (strQueryName.equals("CENOPE_QRY_CAMINO_NODOS"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    /**
     * Execute the method with the given query arguments.
     *
     * @return true if the execution was successful
     * @throws GcqsQuerySystemException if the execution was unsuccessful.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Execute the method with the given query arguments.
     *
     * @param nBrowseMode <tt>int</tt>, browse mode of the result
     * @return true if the execution was successful
     * @throws GcqsQuerySystemException if the execution was unsuccessful.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // Arguments are bound here in prepare, so executeQuerys only runs the statement.
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Execute the method with the given parameters.
     *
     * @param strMethod        name of the method to execute
     * @param vArgumentsParam  <tt>Vector</tt> with arrays of query arguments used to feed the query in this method (if
     *                         some query within it has argument).
     *
     * @return true if the execution was successful
     * @throws GcqsQuerySystemException if the execution was unsuccessful.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Execute the method with the given parameters.
     *
     * @param strMethod        name of the method to execute
     * @param vArgumentsParam  <tt>Vector</tt> with arrays of query arguments used to feed the query in this method (if
     *                         some query within it has argument).
     * @param nBrowseMode <tt>int</tt>, browse mode of the result
     *
     * @return true if the execution was successful
     * @throws GcqsQuerySystemException if the execution was unsuccessful.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closes the previous statement and returns a pooled connection first; prepare then
            // takes a fresh one.
            closeStatements();

            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Get a <tt>Vector</tt> containing all resultSet resulting of the execution of the different querys within the method.
     *
     * @return <tt>Vector</tt> containing the resultSets resulting of the execution of the querys in this method. These
     * resultSets are <tt>Vector</tt>s itself and contains: - 0: name of the query executed. - 1: associated ResultSet
     * with the name
     */
    public Vector getResults() {
        // Null until the first successful execute. Element 0 holds the query name and its
        // ResultSet.
        return vResultSet;
    }

    /**
     * Close connections and free the statements resources (this calls must be done by the caller when no more access to
     * results are neccesary).
     *
     * @throws SQLException if an error occurs while closing the conection(s) or statement(s).
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" +
                        sqlex.getMessage() +
                        ", Error code=" +
                        sqlex.getErrorCode() +
                        ", State=" +
                        sqlex.getSQLState() +
                        "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not close the same statement again.
        ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    /**
     ** Prepare the statements for the current <tt>Vector</tt> of queryArguments
     *
     * @param nBrowseMode <tt>int</tt>, browse mode used in queries.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block, for the single query; otherwise code 6 before any connection
        // is opened.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // Open DB connectionS
        if (!openConnections())
            throw new SQLException(strError);

        // Prepare Template SQL
        Vector vQueryArgument = (Vector) vArguments.get(0);

        // The argument count is checked here rather than in executeQuerys; anything but four
        // entries gives code 1.
        if (vQueryArgument.size() != 4)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

        // The flag is false at every cast, so any ClassCastException is reported as code 12.
        boolean bArrayExpected = false;
        try {
            bArrayExpected = false;
            String strArg0 = (String) vQueryArgument.get(0);
            bArrayExpected = false;
            String strArg1 = (String) vQueryArgument.get(1);
            bArrayExpected = false;
            String strArg2 = (String) vQueryArgument.get(2);
            bArrayExpected = false;
            String strArg3 = (String) vQueryArgument.get(3);

            // nBrowseMode gives the result set type of this statement. The
            // first branch walks down from one element and the second walks up from another.
            // INTERSECT keeps only rows in both, which is the path between the two elements, and
            // is empty when the second is not below the first. Rows are ordered by NUM_NIVEL, then
            // COD_FUNCIONAL_PADRE, then COD_FUNCIONAL.
            ps0 = conndbcenope.prepareStatement("SELECT ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL, COD_FUNCIONAL_PADRE, NUM_NIVEL                   FROM CENBDE_V_ELEMENTOS       WHERE ID_SECUENCIAL_EMPRESA = ?      START WITH ID_SECUENCIAL_ELEMENTOS = ?       CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE   INTERSECT       SELECT DISTINCT ( ID_SECUENCIAL_ELEMENTOS ) , COD_FUNCIONAL, NOM_FUNCIONAL, COD_FUNCIONAL_PADRE, NUM_NIVEL                   FROM CENBDE_V_ELEMENTOS      WHERE ID_SECUENCIAL_EMPRESA = ?   START WITH ID_SECUENCIAL_ELEMENTOS = ?       CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL   ORDER BY 5 , 4 , 2", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps0.setMaxRows(0);
            // Arguments 0 and 2 filter ID_SECUENCIAL_EMPRESA for each branch, and 1 and 3 are the
            // start elements. All are bound as Strings.
            ps0.setString(1, strArg0);
            ps0.setString(2, strArg1);
            ps0.setString(3, strArg2);
            ps0.setString(4, strArg3);
        } catch (ClassCastException ex) {
            // Thrown when an argument is not a String, with the message "A primitive value was
            // expected".
            throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Open all connections to databases, only if something goes wrong this method will return false.
     *
     * @return true if all connections wore open correctly.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {

                // Reuses a connection already held, so repeated execute calls without a close take
                // only one from the pool.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CAMINO_NODOS");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Close all connections to databases, only if something goes wrong this method will return false.
     *
     * @return true if all connections wore closed correctly.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {

                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_CAMINO_NODOS", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeConnection throws, so the next open asks the pool for a new
            // connection.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     ** Execute the methods query(s), this method assures the execution of the method and assign some data structure
     * variables to be used in subsequent access.
     *
     * @return true if execution was correct.
     * @throws GcqsQuerySystemException if something goes wrong.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Resulting vectors
            Vector vResultSetAux = new Vector(1);

            Vector vResultSetQuery;

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CAMINO_NODOS");
            // Runs the statement bound in prepare; that statement must still be open.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);


            // Results are replaced only after the query succeeded; a failure leaves earlier
            // results in place.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            // Failures other than SQLException are reported as code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }

    }
}
