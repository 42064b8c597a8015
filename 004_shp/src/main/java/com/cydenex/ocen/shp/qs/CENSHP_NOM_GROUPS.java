package com.cydenex.ocen.shp.qs;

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
 * Executor for one query, CENSHP_NOM_GROUPS, which lists mail groups ordered by name from the
 * dbcenbdi database. It takes a single argument block, and that block must be empty.
 */
public class CENSHP_NOM_GROUPS implements IExecutorMethod {
    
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
     * Connection to the BDI database.
     */
    private Connection          conndbcenbdi           = null;
    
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
     * Sets up the connection to the BDI database.
     * 
     * @param conn
     *                Connection to the BDI database.
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored, so the instance keeps using the pool. Any pooled
        // connection already held is released first. Once bSetConnection is true, closeConnections
        // no longer returns the supplied connection to the pool.
        if (conn != null) {
            closeConnections();
            conndbcenbdi = conn;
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
        if (strQueryName.equals("CENSHP_NOM_GROUPS")) {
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
            // This overload prepares with the arguments stored by init and closes an earlier
            // statement first.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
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
        // The message thrown at the end holds the statement-close error followed by the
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
        // Exactly one argument block is required. Any other count fails with code 6 before a
        // connection is taken.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
        if (openConnections()) {
            ps0 = conndbcenbdi.prepareStatement( 
              "SELECT id_correo_grupo , nombre_grupo   "
                + "FROM cenbdt_correo_grupos   "
                + "ORDER BY nombre_grupo", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // 0 means no limit on the number of rows.
            ps0.setMaxRows(0);
        } else {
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
        if (bSetConnection) {
            /* If connections to BDs have been set, do not do anything. */
        } else {
            try {
                /* Open connection to the BDI BD. */
                if (conndbcenbdi == null) {
                    // The pool name here is dbcenbdi, not dbcenshp as in the other executors.
                    // closeConnections must release under the same name.
                    conndbcenbdi = refPool.getConnection("dbcenbdi", "CENSHP_NOM_GROUPS");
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
            /* Close the connection to the BDI BD. */
            try {
                if (conndbcenbdi != null) {
                    refPool.freeConnection("dbcenbdi", "CENSHP_NOM_GROUPS", conndbcenbdi);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when the release fails, so the next openConnections fetches a new
            // connection.
            conndbcenbdi = null;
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
            Vector vQueryArgument = null;
            /* Query 0. */
            vQueryArgument = (Vector) vArguments.get(0);
            // The query has no parameters, so any value in the block fails with code 1.
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_NOM_GROUPS");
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
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
