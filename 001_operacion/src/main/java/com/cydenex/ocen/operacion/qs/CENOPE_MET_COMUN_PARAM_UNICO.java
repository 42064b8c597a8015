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
 * Use para devolver el registro individual de la tabla <CENOPE_COMUN_PARAMETROS> con <ID_COMUN_PARAMETROS>, <OPTIMIST_LOCK>, <DES_PARAMETRO1>, <DES_PARAMETRO2>, <DES_PARAMETRO3> a partir del módulo (modulo : <ID_COMUN_MODULOS>) y el parámetro (llave : <COD_PARAMETRO>). 
 * 
 */
public class CENOPE_MET_COMUN_PARAM_UNICO implements IExecutorMethod {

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
    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    // Constructor.
    public CENOPE_MET_COMUN_PARAM_UNICO() {
    } //end Constructor

    // Initialize the object.
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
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
        if (strQueryName.equals("CENOPE_QRY_COMUN_PARAM_UNICO")) {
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
            // This overload uses the arguments given to init, so init must have run first.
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

        // Cleared even when close failed, so a later call never closes the same statement again.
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


        // Parameter 1 is the module id as a number and parameter 2 is the parameter code as text.
        // The result is read-only, and the caller chooses the scroll type.
        preparedStatement = conndbcenope.prepareStatement(
                "SELECT " +
                "        ID_COMUN_PARAMETROS, OPTIMIST_LOCK, " +
                "             DES_PARAMETRO1, DES_PARAMETRO2, DES_PARAMETRO3 " +
                "           FROM CENOPE_COMUN_PARAMETROS " +
                "           WHERE ID_COMUN_MODULOS = ? " +
                "      AND COD_PARAMETRO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Under JDBC, zero means no row limit.
        preparedStatement.setMaxRows(0);


    } // end prepare

    /** Open the dbs connections.<br>Throws none */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {

            try {


                if (conndbcenope == null) {
                    // An existing connection is reused, so repeated opens without a close take
                    // only one connection from the pool.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_PARAM_UNICO");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_PARAM_UNICO", conndbcenope);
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
            // The block must be exactly [module id, parameter code]. The id is parsed as a Double
            // and truncated toward zero, so "15" and "15.9" both bind 15. A non-numeric, null or
            // non-String value ends as code -2.
            if (vQueryArgument.size() != 2) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Set argument values to the prepared statements.
            preparedStatement.setLong(1, new Double(((String) vQueryArgument.get(0))).longValue());
            preparedStatement.setString(2, (String) vQueryArgument.get(1));

            // Add the executed query's result set to vResultSetQuery and attach it to vResultSet.

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_COMUN_PARAM_UNICO");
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

} // end CENOPE_MET_COMUN_PARAM_UNICO
