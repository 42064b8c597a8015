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
 * Executor for four queries on dbcenshp: nomination types (no arguments), contractors for a BDI
 * element (one numeric argument) and two state lookups by entity (one string argument each).
 * Argument blocks must follow that order.
 */
public class CENSHP_NOM_DETAIL_TYPE_TOLLER implements IExecutorMethod {
    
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
     * ps1 to ps3 follow the same life cycle as ps0: they are created in prepare and cleared in
     * closeStatements.
     */
    private PreparedStatement   ps1                    = null;
    
    private PreparedStatement   ps2                    = null;
    
    private PreparedStatement   ps3                    = null;
    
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
        // One zero per query, in query order.
        Vector vMaxNumberOfRecords = new Vector(4);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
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
        // Positions 0 to 3 follow the order in which executeQuerys adds the result sets. Call this
        // only after a successful execute, since vResultSet is null until then.
        if (strQueryName.equals("CENSHP_NOM_NOMINATION_TYPES")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENSHP_TOLLER_QUERY")) {
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        } else if (strQueryName.equals("CENSHP_COD_DES_ESTADOS_ENTIDAD")) {
            // Queries 2 and 3 share this name, so a lookup by name returns position 2. The result
            // at position 3 is reachable through getResults.
            return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
        } else if (strQueryName.equals("CENSHP_COD_DES_ESTADOS_ENTIDAD")) {
            return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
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
            // Releases the previous statements and, in pooled use, the connection. prepare then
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
        ps0 = null;
        // Each statement is closed in its own try, so one failure does not stop the rest from
        // closing. Every error message is appended to strError.
        try {
            if (ps1 != null) {
                ps1.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;
        try {
            if (ps2 != null) {
                ps2.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps2 = null;
        try {
            if (ps3 != null) {
                ps3.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps3 = null;
        // If any statement failed to close, the connection is still released and the collected
        // errors are thrown.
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
        // Exactly four argument blocks, one per query, in query order. Any other count fails with
        // code 6 before a connection is taken.
        if (vArguments.size() != 4) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
        if (openConnections()) {
            ps0 = conndbcenshp.prepareStatement( 
              "SELECT COD_TIPO_NOM , DESC_TIPO_NOM   "
                + "FROM CENSHP_NOM_TIPO_NOMINACION", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps0.setMaxRows(0);
            // CLIENT is the constant 0 on every row, and rows are sorted by contractor
            // description.
            ps1 = conndbcenshp.prepareStatement( 
              "SELECT E.COD_CONTRATA , E.EMP_DES_CONTRATA , 0 AS CLIENT   "
                + "FROM CENBDT_CONTRATA_EMPRESA E , CENBDT_CONTRATA_DELEGACION D , CENBDT_CONTRATA_ELEM_BDI B   "
                + "WHERE E.COD_CONTRATA = D.COD_CONTRATA AND   "
                + "\t D.COD_DELEGACION = B.COD_DELEGACION AND   "
                + "\t B.COD_ELEM_BDI = ?   "
                + "ORDER BY E.EMP_DES_CONTRATA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps1.setMaxRows(0);
            ps2 = conndbcenshp.prepareStatement( 
              "SELECT ID_ESTADO , DES_ESTADO   "
                + "FROM CENSHP_ESTADOS   "
                + "WHERE ENTIDAD = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps2.setMaxRows(0);
            
            // Same SQL as ps2; the two differ only in the entity value bound in executeQuerys.
            ps3 = conndbcenshp.prepareStatement( 
              "SELECT ID_ESTADO , DES_ESTADO   "
                + "FROM CENSHP_ESTADOS   "
                + "WHERE ENTIDAD = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps3.setMaxRows(0);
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
        // A connection supplied through setConnection is used as is and is never fetched from the
        // pool.
        if (bSetConnection) {
            /* If connections to BDs have been set, do not do anything. */
        } else {
            try {
                /* Open connection to the dbcenshp BD. */
                if (conndbcenshp == null) {
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_NOM_DETAIL_TYPE_TOLLER");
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
                    refPool.freeConnection("dbcenshp", "CENSHP_NOM_DETAIL_TYPE_TOLLER", conndbcenshp);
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
            Vector vResultSetAux = new Vector(4);
            Vector vQueryArgument = null;
            /* Query 0. */
            vQueryArgument = (Vector) vArguments.get(0);
            // Query 0 has no parameters, but its block must still be present and empty.
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_NOM_NOMINATION_TYPES");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            /* Query 1. */
            vQueryArgument = (Vector) vArguments.get(1);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            /* Set arguments into query statement. */
            ps1.setLong(1, new Double( (String) vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENSHP_TOLLER_QUERY");
            vResultSetQuery1.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            /* Query 2. */
            vQueryArgument = (Vector) vArguments.get(2);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            /* Set arguments into query statement. */
            ps2.setString(1, (String) vQueryArgument.get(0));
            Vector vResultSetQuery2 = new Vector(2);
            vResultSetQuery2.add(0, "CENSHP_COD_DES_ESTADOS_ENTIDAD");
            vResultSetQuery2.add(1, ps2.executeQuery());
            vResultSetAux.add(2, vResultSetQuery2);
            /* Query 3. */
            vQueryArgument = (Vector) vArguments.get(3);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            /* Set arguments into query statement. */
            ps3.setString(1, (String) vQueryArgument.get(0));
            Vector vResultSetQuery3 = new Vector(2);
            vResultSetQuery3.add(0, "CENSHP_COD_DES_ESTADOS_ENTIDAD");
            vResultSetQuery3.add(1, ps3.executeQuery());
            vResultSetAux.add(3, vResultSetQuery3);
            // Results are published only after all four queries succeed. If any query fails,
            // vResultSet keeps the previous run.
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
