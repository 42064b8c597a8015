package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Use para recuperar los procesos que no han actualizado la aplicacion con un tiempo mayor que el periodo de actualizacion.
 * 
 */
public class CENOPE_MET_COMUN_PROCESOS_PARADOS implements IExecutorMethod {

    /**
     * One instance runs one fixed query. The fields carry state from call to call without
     * synchronization, and each execute replaces the previous result.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once setConnection is given a connection. From then on the pool is never asked for or
     * given this connection, and nothing resets the flag.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    // Constructor.
    public CENOPE_MET_COMUN_PROCESOS_PARADOS() {
    } //end Constructor

    // Initialize the object.
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // A null language throws a NullPointerException here, before the arguments are stored.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    } // end init

    /** Set an open connection to be used instead of one from the pool */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Any pooled connection is returned first, because once the flag is set
            // closeConnections no longer frees it. The caller keeps ownership of conn, and a null
            // conn is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    } // end setConnection

    /** Return a vector of the number of maximum returned records. */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry for the one query. The 0 matches the setMaxRows(0) applied in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    } // end getMaxNumberOfRecords

    /** Returns a ResultSet */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // The name must match exactly, including case. Called before a successful execute, this
        // throws a NullPointerException because vResultSet is still null.
        if (strQueryName.equals("CENOPE_QRY_COMUN_PROCESOS_PARADOS")) {
            return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    } // end getResultSet

    /** Execute the query with the default browse mode.<br>Throws isf.util.GcqsQuerySystemException */
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    } // end execute

    /** Execute the query with browse mode.<br>Throws isf.util.GcqsQuerySystemException */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {

        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();

            // catch Query related exceptions.
        } catch (GcqsQuerySystemException ex) {
            // Query-system errors keep their own code. Only SQL errors are wrapped, with code -1.
            throw ex;

            // catch SQL exceptions.
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }

    } // end execute

    /** Execute the query with the default browse mode.<br>Throws isf.util.GcqsQuerySystemException */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    } // end execute

    /** Execute the query with browse mode.<br>Throws isf.util.GcqsQuerySystemException */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

        try {
            // Closing the statement also closes the ResultSet from the previous run and returns a
            // pooled connection. prepare then takes a new one.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();

            // catch Query related exceptions.
        } catch (GcqsQuerySystemException ex) {
            throw ex;

            // catch SQL exceptions.
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }

    } // end execute

    /** Returns the vResultSet vector */
    public Vector getResults() {
        // Holds one element: a Vector of the query name and its open ResultSet. The ResultSet is
        // usable until closeStatements or the next execute with arguments.
        return vResultSet;
    } // end getResults

    /** Close the prepared statement and the connections.<br>Throws java.sql.SQLException */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (preparedStatement != null) {
                preparedStatement.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        } // end try

        preparedStatement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((!bError) && bConnOk) {
            return;
        } else {
            throw new SQLException(strError);
        }

    } // end closeStatements

    /** Prepare the querys. <br>Throws java.sql.SQLException and isf.util.GcqsQuerySystemException*/
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Check number of blocks
        if (vArguments.size() != 1) {
            // Exactly one argument block, because this class runs exactly one query.
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }
        // The ? is the reference time. PERIODO is divided by 86400000, the milliseconds in a day,
        // because subtracting a number from a date counts days. With ? at 10:00 and a PERIODO of
        // 300000 (five minutes), rows last updated before 09:55 are returned, oldest first.
        String queryText =
                "SELECT DES_PROCESO, " +
                "   FEC_HOR_ACT " +
                "  FROM CENOPE_COMUN_PROCESOS " +
                "  WHERE FEC_HOR_ACT < (? - (PERIODO / 86400000)) " +
                "  ORDER BY FEC_HOR_ACT ASC";
        // Every LAN_i18N marker becomes the upper-cased user language. Text without the marker
        // passes through unchanged.
        queryText = replaceLanguage(queryText, "LAN_i18N", strLanguageUser);
        preparedStatement = conndbcenope.prepareStatement(queryText, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Under JDBC, zero means no row limit.
        preparedStatement.setMaxRows(0);

    } // end prepare

    /** Replaces every occurrence of aOldPattern in aInput with aNewPattern. */
    public static String replaceLanguage(String aInput,
            String aOldPattern,
            String aNewPattern) {
        //check if we need to do anything at all
        //(this also prevents an infinite loop when aOldPattern = "")
        if (aOldPattern.equals("")) {
            return aInput;
        }
        //build up a new string out of the parts separated by aOldPattern
        StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Matches do not overlap and are searched for in aInput, not in the result, so a
        // replacement that contains the pattern is not replaced again. For example, ("aaa", "aa",
        // "b") gives "ba". Null arguments throw a NullPointerException.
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
        // For example, ("x-L-y-L", "L", "ES") returns "x-ES-y-ES".
        return result.toString();
    }



    /** Open the dbs connections.<br>Throws none */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {

            try {


                if (conndbcenope == null) {
                    // An existing connection is reused, so repeated opens without a close take
                    // only one connection from the pool.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_PROCESOS_PARADOS");
                }


            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            } // end try

        } // end if

        return bOk;
    } // end openConnections

    /** Close the dbs connections.<br>Throws none */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_PROCESOS_PARADOS", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            } // end try
            // Cleared even if freeing failed, so the next open asks the pool again.
            conndbcenope = null;
        } // end if
        return bOk;
    } // end closeConnections

    /** Executes the querys.<br>Throws isf.util.GcqsQuerySystemException */
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {

            // Parcial vResultSet.
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold exactly one value: the reference time as a string, converted by
            // DateConverse into a Timestamp. Any exception from that conversion, including a null
            // value, is reported as code -2.
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Set argument values to the prepared statements.
            preparedStatement.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(0)).getTime()));

            // Add the executed query's result set to vResultSetQuery and attach it to vResultSet.

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_COMUN_PROCESOS_PARADOS");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after executeQuery succeeds, so a failed run leaves the previous
            // results in place.
            vResultSet = vResultSetAux;


            return true;
            // Catch SQL exception
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
            // Catch isf.util.GcqsQuerySystemException exceptions.

        } catch (GcqsQuerySystemException ex) {
            throw ex;
            // Catch all other exceptions.

        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        } // end try

    } // end executeQuerys

} // end CENOPE_MET_COMUN_PROCESOS_PARADOS
