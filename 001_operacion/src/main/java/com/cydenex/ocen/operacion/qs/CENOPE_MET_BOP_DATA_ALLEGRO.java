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
 * This interface allow management of the following resultSets: - CENOPE_QRY_BOP_DATA_ALLEGRO
 */
public class CENOPE_MET_BOP_DATA_ALLEGRO implements IExecutorMethod {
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

    private String strLanguageUser = null;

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
        // Throws NullPointerException when strLanguage is null. Upper-casing fixes the case of the
        // text later substituted into the query.
        strLanguageUser = strLanguage.toUpperCase();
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
     * CENOPE_MET_BOP_DATA_ALLEGRO. The order of the <tt>Integer</tt> instances is as follows: 0.- CENOPE_QRY_BOP_DATA_ALLEGRO =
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
     * @param strQueryName queryName that identify an resultSet in the method. In the CENOPE_MET_BOP_DATA_ALLEGRO, i is:
     *                     CENOPE_QRY_BOP_DATA_ALLEGRO = CENOPE_QRY_BOP_DATA_ALLEGRO
     * @return a ResultSet identified by a name.
     * @throws NameNotFoundException if the query name sended is not included as resultSet in the CENOPE_MET_BOP_DATA_ALLEGRO.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Only valid after a successful execute; before that vResultSet is null and this throws
        // NullPointerException. The name match is case-sensitive, and any other name gives code
        // 13.
        if (strQueryName.equals("CENOPE_QRY_BOP_DATA_ALLEGRO"))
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
        // Defaults to a forward-only result.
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
            // The connection stays open on return so the ResultSet remains readable until
            // closeStatements is called.
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // SQL failures reach the caller as code -1.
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
            // takes a fresh one. With an external connection only the statement is closed.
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
        // Null until the first successful execute. Element 0 is a two-element Vector holding the
        // query name and its ResultSet.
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
        // Exactly one argument block, for the single query. A mismatch gives code 6 before any
        // connection is opened.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // Open DB connectionS
        if (!openConnections())
            throw new SQLException(strError);

        // Prepare Template SQL
        String sQueryToken0 = "SELECT COD_MEDIDA,          COD_FOR,         ID_REPORT,         DECIMAL_NUMBER_PRECISION AS PRECISION_DEC,         (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = A.COD_MEDIDA) || '' ||         (SELECT DES_FOR FROM CENBDT_FOR WHERE COD_FOR = A.COD_FOR) AS DESCRIPCION,         DECODE(ID_REPORT, 1, 'Daily Feed Gas', DECODE(ID_REPORT, 2, 'Daily Production', DECODE(ID_REPORT, 3, 'Daily Production', DECODE(ID_REPORT, 4, 'TAO', DECODE(ID_REPORT, 7, 'TAO', DECODE(ID_REPORT, 6, 'TAI')))))) AS NOMBRE_INFORME  FROM CENOPE_BALANCE_REP_MED_SEGAS A  WHERE A.ENVIA_ALLEGRO = 1";

        // Replace the languaje sensible parameters
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

        // The query has no placeholders. DECODE maps ID_REPORT 1 to 'Daily Feed Gas', 2 and 3 to
        // 'Daily Production', 4 and 7 to 'TAO', 6 to 'TAI', and any other value to NULL. Only rows
        // with ENVIA_ALLEGRO = 1 are returned.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // 0 removes the row limit.
        ps0.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right; replacing
     * "aa" with "x" in "aaa" gives "xa".
     */
    public static String replaceLanguage(String aInput,
                                         String aOldPattern,
                                         String aNewPattern) {

        // Without this guard indexOf("") would match at every position and startIdx would never
        // advance, so the loop would never end.
        if (aOldPattern.equals("")) {

            return aInput;

        }

        StringBuffer result = new StringBuffer();

        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;

        int idxOld = 0;

        // The search resumes after each match, so inserted text is never rescanned; replacing "ab"
        // with "abab" still terminates.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {

            //grab a part of aInput which does not include aOldPattern

            result.append(aInput.substring(startIdx, idxOld));

            //add aNewPattern to take place of aOldPattern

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
     * Open all connections to databases, only if something goes wrong this method will return false.
     *
     * @return true if all connections wore open correctly.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // With an external connection nothing is opened and the result is always true.
        if (!bSetConnection) {
            try {

                // Reuses a connection already held, so repeated execute calls without a close take
                // only one from the pool.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BOP_DATA_ALLEGRO");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_BOP_DATA_ALLEGRO", conndbcenope);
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

            // The block must be empty because the query has no placeholders; any entry gives code
            // 1.
            Vector vQueryArgument = (Vector) vArguments.get(0);
            Vector vResultSetQuery;

            if (vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BOP_DATA_ALLEGRO");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);


            // Results are replaced only after the query succeeded; a failure leaves earlier
            // results in place.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Any other failure, such as a cast of a non-Vector block, is reported as code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }

    }
}
