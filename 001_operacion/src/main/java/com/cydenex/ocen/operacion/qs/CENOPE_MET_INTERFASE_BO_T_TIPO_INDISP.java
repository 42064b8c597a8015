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
 * Implements the CENOPE query: CENOPE_MET_INTERFASE_BO_T_TIPO_INDISP.
 * Returns the CENOPE indisponibility types updated within the configured number of days.
 */
public class CENOPE_MET_INTERFASE_BO_T_TIPO_INDISP implements IExecutorMethod {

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
     * The language that the user is using at the moment of the query creation.
     */
    private String strLanguageUser = null;

    /**
     * Statement to execute query CENOPE_QRY_INTERFASE_BO_T_TIPO_INDISP.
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
     * @param strMethod        Method name.
     * @param vArgumentValues  Vector of Vectors - each internal vector containing
     *                         the method arguments. A single, empty block is expected.
     * @param lUserId          User Id.
     * @param strUserName      The user that fired the query.
     * @param lProfileId       User profile Id.
     * @param strLanguage      Language that the caller is using.
     * @param strCountry       Country that the caller is using.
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
        // A null language throws NullPointerException here. The upper-cased value later fills the
        // LAN_i18N token, so "es" reaches the query as ES.
        strLanguageUser = strLanguage.toUpperCase();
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
            // true that call would skip returning the pooled connection. From here on
            // openConnections and closeConnections never fetch, free or clear the caller's
            // connection.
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
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_TIPO_INDISP"))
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
            // Codes thrown by prepare for bad arguments (6 and 1) reach the caller unchanged
            // through the first catch. Only raw SQL errors are rewrapped, with code -1.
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
            // pooled connection. Any failure stops the call with code -1 before anything is
            // prepared.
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
            // the connection is still released below.
            if (preparedStatement != null) preparedStatement.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not close the same statement again.
        preparedStatement = null;

        // finished
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    /**
     * Builds the query, replaces the language token with the user language and
     * prepares the statement.
     *
     * @param nBrowseMode Browsing mode.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // check argument blocks
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // open connection
        if (!openConnections()) throw new SQLException(strError);

        // get query
        String sQuery = "select id_comun_modulos||chr(9)||CENBDT_TRASLATE_VIEWID('BO6', 'DES_LARGA', id_comun_modulos, 'LAN_i18N')||chr(9)||TO_CHAR(fec_hor_act,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') from cenope_comun_modulos "
                + " where fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')";

        // The query keeps rows whose fec_hor_act lies between midnight N days ago and midnight
        // today, inclusive, where N is CODIGO of the parameter row with COD_CLAVE 79. With N = 3
        // the window runs from today's midnight minus 3 days up to today's midnight, so changes
        // made later today are left out. If that row is missing, the bound is null and no rows
        // return. Single quotes in the language are doubled first so the value stays inside the
        // quoted literal around the token: O'X becomes 'O''X'.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));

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
            // bArrayExpected never becomes true, so a ClassCastException from this block is always
            // reported as code 12.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
            try {
                preparedStatement = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                // Wrapped as SQLException so that execute reports it with code -1.
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException((bArrayExpected) ? 11 : 12, ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
        }
    }


    /**
     * Replaces every occurrence of a pattern with another one.
     *
     * @param aInput      Input string
     * @param aOldPattern Original pattern
     * @param aNewPattern New pattern
     * @return String with the patterns replaced
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

        // An empty pattern returns the input untouched. indexOf("") matches at every start index
        // and startIdx would never advance, so the loop would not end. Null arguments throw
        // NullPointerException.
        if (aOldPattern.equals("")) {
            return aInput;
        }

        StringBuffer result = new StringBuffer();

        // startIdx and idxOld delimit various chunks of aInput; these
        // chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Matches are taken left to right without overlap, and inserted text is never rescanned.
        // Replacing "aa" with "b" turns "aaaa" into "bb" and "aaa" into "ba".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            // grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));
            // add aNewPattern to take place of aOldPattern
            result.append(aNewPattern);

            // reset the startIdx to just after the current extract
            startIdx = idxOld + aOldPattern.length();
        }

        // the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));

        // return the result
        return result.toString();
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
                // An existing connection is reused, so repeated execute(int) calls on one instance
                // share it until closeConnections frees it.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_TIPO_INDISP");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_TIPO_INDISP", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the next open asks the pool for a fresh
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
            // The name at index 0 and the ResultSet at index 1 form the pair that getResultSet
            // reads through get(0).get(1).
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_TIPO_INDISP");
            // Non-SQL failures, such as a statement already cleared by closeStatements, surface as
            // code -2.
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only after executeQuery returns, so a failing run leaves the previous
            // results in place.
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
