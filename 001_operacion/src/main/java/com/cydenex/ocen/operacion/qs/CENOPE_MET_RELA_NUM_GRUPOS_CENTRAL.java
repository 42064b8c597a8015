package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs one query that returns a single num_grupos value. Its result is exposed under the name
 * CENOPE_QRY_RELA_NUM_GRUPOS_CENTRAL.
 */
public class CENOPE_MET_RELA_NUM_GRUPOS_CENTRAL implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set to true once the caller supplies a connection. From then on, openConnections and
     * closeConnections leave it alone, so the caller owns its lifetime.
     */
    private boolean bSetConnection = false;

    //...Preparedstatements
    private PreparedStatement ps0 = null;

    //...Object that represents access to pools
    private Pool refPool = Pool.getInstance();

    //...Connections
    private Connection conndbcenope = null;


    /**
     * Initializes the object.
     *
     * @param strMethod         Object building the query system.
     * @param vArgumentValues   Parameter passed onto the query system.
     * @param lUserId           Integer with the user identifier that executes the method.
     * @param strUserName       String with the user name that executes the method.
     * @param lProfileId        Integer with the profile identifier of the user who executes the method.
     * @param strLanguage       String with the language protagonist of the execution (ISO 639 standard).
     * @param strCountry        String with the country where the method is executed.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        // Only the method name and the arguments are kept. User, profile, language and country
        // play no part in this query.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Establishes the connection to be used.
     *
     * @param conn              Connection to use.
     */
    public void setConnection(Connection conn) {
        //...If not NULL it is because the connection is established by the application
        if (conn != null) {
            // Any pooled connection is returned before it is replaced. A null argument is ignored
            // and the object stays in pool mode.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    /**
     * Returns the maximum number of records to be obtained.
     *
     * @return                      Vector[Integer] Integer with the maximum number of records or 0 if no maximum must be set.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // 0 means no limit, which matches setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }


    /**
     * Returns the ResultSet with the specified name.
     *
     * @param strQueryName          String with the name of the query.
     * @return                      ResultSet.
     */
    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        // Only valid after a successful execute, because vResultSet is null until then. The result
        // layout [[name, ResultSet]] is read by position.
        if (strQueryName.equals("CENOPE_QRY_RELA_NUM_GRUPOS_CENTRAL")) {
            //...We return the first and only record
            return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
        } else throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
    }


    /**
     * Executes the method related to the current object.
     * Assumptions:
     *    - Arguments are set by init or by execute(strMethod,vArgumentsParam) method.
     */
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        // Forward-only is the default browse mode.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Executes the method using the parameter specified while it is being run.
     *
     * @param nBrowseMode           Browse mode specified by the ResultSet constants.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        // Uses the arguments set by init and releases an earlier statement first.
        try {
            closeStatements();
            //...Create PreparedStatements
            prepare(nBrowseMode);

            //...Executes the query
            return executeQuerys();

        } catch (isf.util.GcqsQuerySystemException ex) {
            // Framework errors are rethrown unchanged so their codes (1, 6, 12) survive. An
            // SQLException becomes code -1.
            throw ex;
        } catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }


    /**
     * Executes the specified method and with the specified arguments.
     *
     * @param strMethod             Method to be executed.
     * @param vArgumentsParam       Collection of vectors, where each vector contains all the arguments for a query of this object.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Executes the specified method and with the specified arguments using the parameter while it is being run.
     *
     * @param strMethod             Method to be executed.
     * @param vArgumentsParam       Collection of vectors, where each vector contains all the arguments for a query of this object.
     * @param nBrowseMode           Browse mode specified by the ResultSet constants.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        // The previous statement is closed first and, in pool mode, its connection is returned, so
        // prepare fetches a fresh one. If closing fails, the method stops with code -1 before
        // anything runs.
        try {
            //...Release the previous PreparedStatements
            closeStatements();

            //...We set the arguments
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            //...Create the PreparedStatements
            prepare(nBrowseMode);

            return executeQuerys();

        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }


    /**
     * Returns a Vector with the same number of positions as blocks of query system. Each position contains a nested vector
     * with N positions (being N the number of queries contained in the block). Each position of a nested vector contains
     * a ResultSet with the query obtained.
     */
    public Vector getResults () {
        return vResultSet;
    }


    /**
     * Releases the PreparedStatement objects.
     *
     */
    public void closeStatements() throws SQLException {
        // Error text is rebuilt on every call, with one CRLF-terminated line per failure.
        strError = new String();
        boolean bError = false;

        //...1st query
        try {
            if (ps0 != null) ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // The field is cleared even if close failed, so a later call never closes the same
        // statement twice.
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }


    /**
     * Generates the PreparedStatements related to the query system.
     *
     * @param nBrowseMode           Browse mode specified by means of the ResultSet constants.
     */
    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
        // There must be exactly one argument block. This is checked before any connection is
        // taken.
        if (vArguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        //...Open connections
        if (!openConnections()) throw new SQLException(strError);

        //...Value of block = 0
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // Block 0 must hold exactly one value.
        if (vQueryArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

        //...We create the PreparedStatement for 1st query
        isf.domain.gcqs.PatternTemplateSQL ptSQL0 = null;
        boolean bArrayExpected = false;
        try {
            // If the argument equals the configured station constant the query yields 0. Otherwise
            // it counts elements of the configured group type whose parent is the element with
            // that id.
            ptSQL0 = new isf.domain.gcqs.PatternTemplateSQL("SELECT DECODE (? ,"
                + "    (SELECT valor"
                + "    FROM cenbdt_global_cte"
                + "    WHERE global_cte LIKE 'OPE_PADI_sabon_station_code'"
                + "    ), 0,"
                + "    (SELECT COUNT (*)"
                + "    FROM cenbde_elementos"
                + "    WHERE cod_tipo_elemento ="
                + "    (SELECT valor FROM cenbdt_global_cte WHERE global_cte LIKE 'OPE_group_net'"
                + "    )"
                + "    AND cod_funcional_padre ="
                + "    (SELECT cod_funcional"
                + "    FROM cenbde_elementos"
                + "    WHERE id_secuencial_elementos = ?"
                + "    )"
                + "    )) AS num_grupos "
                + "  FROM dual");

            //...Set argument 1
            bArrayExpected = false;
            // The same single argument fills the first placeholder.
            ptSQL0.setArgument(0, (String)vQueryArgument.get(0), 1);

            //...Set argument 2
            bArrayExpected = false;
            // It also fills the second placeholder, so both positions always see the same value.
            ptSQL0.setArgument(1, (String)vQueryArgument.get(0), 1);

            try {
                // getCompleteForm builds the final SQL text. A missing argument surfaces as
                // NotEnoughArgumentsException and is reported as an SQLException (code -1).
                ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // A limit of 0 means the driver returns all rows.
                ps0.setMaxRows(0);
            } catch (isf.util.NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            // bArrayExpected is false for both arguments, so a non-String argument is reported as
            // code 12, "A primitive value was expected".
            throw new isf.util.GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }


    //...*** PRIVATE METHODS FOR MANAGING CONNECTIONS  ***
    /**
     * Gets the pool and the connection to access the database.
     *
     * @return      True if it was possible to get access to the pool and connection.
     */
    private boolean openConnections() {
        // In caller mode this returns true without touching the connection. In pool mode an
        // already open connection is reused.
        boolean bOk = true;
        strError = new String();

        //..Get the POOLS and CONNECTIONS
        if (!bSetConnection) {
            try {
                //...Connections
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_NUM_GRUPOS_CENTRAL");
                
            } catch (java.lang.Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }


    /**
     * Releases the pool and the connection to access the database
     *
     * @return      True if the pool and the connection have been released correctly.
     */
    private boolean closeConnections() {
        // Only pool mode frees anything; a caller-supplied connection is never returned to the
        // pool.
        boolean bOk = true;
        strError = new String();

        //..Return POOL and CONNECTION
        if (!bSetConnection) {
            try {
                //...Connections
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_NUM_GRUPOS_CENTRAL", conndbcenope);
                
            } catch (java.lang.Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // The reference is cleared even if freeing failed, so the next open asks the pool
            // again.
            conndbcenope = null;
        }
        return bOk;
    }


    //...*** PRIVATE METHODS TO EXECUTE THE QUERIES ***
    /**
     * Executes the queries and stores a collection where each position contains a vector with a query name belonging to the BUS_QS to
     * which the object belongs and the ResultSet obtained.
     *
     * @return      True if the queries were executed.
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        // Builds [[query name, ResultSet]]. vResultSet is replaced only after executeQuery
        // succeeds, so a failed run leaves the previous results readable.
        try {
            //...Initiate the resulting output vector of the block processing
            Vector vResultSetAux = new Vector(1);

            //...Execute the 1st query
            Vector vResultSetQuery = null;

            //...Generate the resulting output vector of the query processing
            vResultSetQuery = new Vector(2);

            //...Enter query identification
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_NUM_GRUPOS_CENTRAL");

            //...Execute the PreparedStatement
            vResultSetQuery.add(1, ps0.executeQuery());

            //...Introduce the output vector of the specific query in the output vector
            vResultSetAux.add(0, vResultSetQuery);

            //...Set the output of the query system and signal success of the invoked method
            vResultSet = vResultSetAux;
            return true;

        } catch (SQLException sqlex) {
            // SQL failures map to -1. Anything else, such as ps0 being null because prepare never
            // ran, maps to -2.
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        } catch (java.lang.Exception ex) {
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
