package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Executor for a single query, CENSHP_NOMINATION_DATA_QUERY, run on the dbcenshp connection. It
 * takes one argument block of three strings: start date, end date and client. They are bound in
 * that order to the BETWEEN bounds and the CLIENTE filter.
 */
public class CENSHP_NOMINATION_DATA_METHOD implements IExecutorMethod {
    
    /**
     * Error message.
     */
    private String              strError               = null;
    
    /**
     * Name of the method to execute.
     */
    private String              strMethodName          = null;
    
    /**
     * Arguments passed to the executor method to query.
     */
    private Vector              vArguments             = null;
    
    /**
     * Vector with the two vectors that contain the result sets. The first
     * vector contains the name of the corresponding result set and the second one
     * contains the result set itself. Each position of vResultSet corresponds to
     * the arguments received in parameters.
     */
    private Vector              vResultSet             = null;
    
    /**
     * Indicates whether the connections have been set or not.
     */
    private boolean             bSetConnection         = false;
    
    /**
     * Prepared statements.
     */
    private PreparedStatement   ps0                    = null;
    
    /**
     * Connection pool instance.
     */
    private Pool                refPool                = Pool.getInstance();
    
    /**
     * Connection to the dbcenshp database.
     */
    private Connection      conndbcenshp           = null;
    
    /**
     * Stores the method name and the query arguments.
     * 
     * @param strMethod
     *                Name of the method to execute.
     * @param vArgumentValues
     *                Vector that contains the arguments for each query in
     *                execution,
     * @param lUserId
     *                User identifier.
     * @param strUserName
     *                User name.
     * @param lProfileId
     *                Profile identifier.
     * @param strLanguage
     *                Language.
     * @param strCountry
     *                Country.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    /**
     * Sets up the connection to the dbcenshp database.
     * 
     * @param conn
     *                Connection to the dbcenshp database.
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored, so the instance keeps using the pool. Any pooled
        // connection already held is released first. Once bSetConnection is true, closeConnections
        // no longer returns the supplied connection to the pool.
        if (conn != null) {
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }
    
    /**
     * Returns a vector with 0 in all positions.
     */
    public Vector getMaxNumberOfRecords() {
        // One entry per query; this executor has a single query, so the vector holds one zero.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Gets the result set corresponding to the query name received.
     * 
     * @param strQueryName
     *                Query name.
     * @return Result set corresponding to the query name received.
     * @exception NameNotFoundException
     *                    If the result set does not exist.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Call this only after a successful execute, since vResultSet is null until then. The name
        // must match exactly, case included.
        if (strQueryName.equals("CENSHP_NOMINATION_DATA_QUERY")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }
        throw new NameNotFoundException(13L, strQueryName);
    }
    
    /**
     * Calls execute( ResultSet.TYPE_FORWARD_ONLY ).
     * 
     * @exception GcqsQuerySystemException
     *                    When an unexpected error occurs.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Executes the prepared statements.
     * 
     * @param nBrowseMode
     *                ResultSet.TYPE_SCROLL_INSENSITIVE,
     *                ResultSet.TYPE_FORWARD_ONLY or
     *                ResultSet.TYPE_SCROLL_SENSITIVE.
     * @exception GcqsQuerySystemException
     *                    When an unexpected error occurs.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // This overload prepares with the arguments stored by init and closes earlier statements
            // first.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // SQL failures from opening the connection or preparing the statement are rewrapped
            // with code -1. A GcqsQuerySystemException is rethrown unchanged so its own code is
            // kept.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    /**
     * Calls execute( method, vArguments, ResultSet.TYPE_FORWARD_ONLY ).
     * 
     * @param strMethod
     *                Name of the metod to execute.
     * @param vArgumentsParam
     *                Array of vectors with values for parameters.
     * @exception GcqsQuerySystemException
     *                    When an unexpected error occurs.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Executes the prepared statements.
     * 
     * @param strMethod
     *                Name of the metod to execute.
     * @param vArgumentsParam
     *                Array of vectors with values for parameters.
     * @param nBrowseMode
     *                ResultSet.TYPE_SCROLL_INSENSITIVE,
     *                ResultSet.TYPE_FORWARD_ONLY or
     *                ResultSet.TYPE_SCROLL_SENSITIVE.
     * @return API result for the query.
     * @exception GcqsQuerySystemException
     *                    When an unexpected error occurs.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the previous statement and, in pooled use, the connection. prepare then
            // takes a new connection from the pool.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    /**
     * Returns the API result for the query.
     * 
     * @return API result for the query.
     */
    public Vector getResults() {
        return vResultSet;
    }
    
    /**
     * Closes the statements.
     * 
     * @exception SQLException
     *                    If an error occurs while accessing the statement or
     *                    the connection.
     */
    public void closeStatements() throws SQLException {
        // The message thrown at the end holds the statement-close errors followed by the
        // connection-release error.
        strError = new String();
        boolean bError = false;
        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // The field is cleared even when close fails, so a later call does not try to close the
        // same statement again.
        ps0 = null;
        // When the statement fails to close, the connection is still released and the SQLException
        // below carries the statement error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError) {
            /* If a statement failed to close, the connection has been released all the same. */
        } else {
            if (bConnOk) {
                return;
            }
        }
        throw new SQLException(strError);
    }
    
    /**
     * Prepares the dynamic queries.
     * 
     * @param nBrowseMode
     *                ResultSet.TYPE_SCROLL_INSENSITIVE,
     *                ResultSet.TYPE_FORWARD_ONLY or
     *                ResultSet.TYPE_SCROLL_SENSITIVE.
     * @exception GcqsQuerySystemException
     *                    When an unexpected error occurs.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is required, one per query. Any other count fails with code 6
        // before a connection is taken.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
        if (openConnections()) {
            ps0 = conndbcenshp.prepareStatement( 
              "SELECT   "
                + "\t CENSHP_NOMINACION.FECHA_GENERACION AS FECHA ,   "
                + "\t CENSHP_NOMINACION.COD_NOM AS NOMINATION ,   "
                + "\t CENSHP_ESTADOS.DES_ESTADO AS STATUS   "
                + "FROM   "
                + "\tCENSHP_NOMINACION ,   "
                + "\tCENSHP_ESTADOS   "
                + "WHERE   "
                + "\t CENSHP_NOMINACION.ESTADO = CENSHP_ESTADOS.ID_ESTADO AND   "
                + "\t CENSHP_NOMINACION.FECHA_GENERACION BETWEEN ? AND ? AND   "
                + "\t CENSHP_NOMINACION.CLIENTE = ?", 
                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // 0 means no limit on the number of rows.
            ps0.setMaxRows(0);
        } else {
            // strError holds the pool error text recorded by openConnections.
            throw new SQLException(strError);
        }
    }
    
    /**
     * Creates the connections to the databases.
     * 
     * @return <code>boolean</code>. True indicates that all connections are
     *             open.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // A connection supplied through setConnection is used as is and is never fetched from the
        // pool.
        if (bSetConnection) {
            /* If connections to BDs have been set, do not do anything. */
        } else {
            try {
                /* Open connection to the dbcenshp BD. */
                if (conndbcenshp == null) {
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_NOMINATION_DATA_METHOD");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    /**
     * Closes the connections to the databases.
     * 
     * @return <code>boolean</code>. True indicates that all connections are
     *             closed.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (bSetConnection) {
            /* If connections to BDs have been set, do not do anything. */
        } else {
            /* Close the connection to the dbcenshp BD. */
            try {
                if (conndbcenshp != null) {
                    // The pool name and caller name must be the same ones passed to getConnection.
                    refPool.freeConnection("dbcenshp", "CENSHP_NOMINATION_DATA_METHOD", conndbcenshp);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when the release fails, so the next openConnections fetches a new
            // connection.
            conndbcenshp = null;
        }
        return bOk;
    }
    
    /**
     * Executes all queries.
     * 
     * @return API result for the query.
     * @exception GcqsQuerySystemException
     *                    When an unexpected error occurs.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            /* Query 0. */
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // Exactly three values: start date, end date, client.
            if (vQueryArgument.size() != 3) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            /* Set arguments into query statement. */
            ps0.setDate(1, new Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            ps0.setDate(2, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
            // The client is parsed as a double and truncated toward zero. For example, "42.9"
            // binds 42 and "1e3" binds 1000. A non-numeric or null value fails with code -2.
            ps0.setLong(3, new Double( (String) vQueryArgument.get(2)).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_NOMINATION_DATA_QUERY");
            // The result set belongs to ps0 and is closed together with it by closeStatements.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // vResultSet is replaced only after the query succeeds, so a failed run leaves the
            // previous results in place.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Other failures, such as an argument that is not a String (ClassCastException), are
            // reported with code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
