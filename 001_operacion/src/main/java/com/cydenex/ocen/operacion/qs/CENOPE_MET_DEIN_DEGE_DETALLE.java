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
 * Runs the single query CENOPE_QRY_DEIN_DEGE_DETALLE on the dbcenope connection. The result is
 * kept as a vector with one block of the form [query name, ResultSet]. The ResultSet stays open
 * until closeStatements closes ps0.
 */
public class CENOPE_MET_DEIN_DEGE_DETALLE implements IExecutorMethod {

    /**
    * Error Message
    */
    private String strError = null;

    /**
    * Method Name
    */
    private String strMethodName = null;

    /**
    * Arguments
    */
    private Vector vArguments = null;

    /**
    * Results
    */
    private Vector vResultSet = null;

    /**
    * Set Connection Indicator
    */
    private boolean bSetConnection = false;



    /**
    * Preparated Statement for Query CENOPE_QRY_DEIN_DEGE_DETALLE
    */
    private PreparedStatement ps0 = null;



    /**
    * Pool Reference
    */
    private Pool refPool = Pool.getInstance();



    /**
    * Database Connection
    */
    private Connection conndbcenope = null;



    /**
    * Initialize executor class
    */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        // Only the method name and the argument blocks are kept; the user, profile, language and
        // country values are ignored by this query.
        this.strMethodName = strMethod;

        this.vArguments = vArgumentValues;
    }



    /**
    * Set External Connection to this component
    */
    public void setConnection(Connection conn) {
        // A null connection is ignored. Any pool connection held so far is released first, and
        // from then on open/close never touch the pool for this instance.
        if (conn != null) {
            closeConnections();

            conndbcenope = conn;
            bSetConnection = true;
        }
    }



    /**
    * Function to find the Maximun Number of Records for each Query
    *
    * @return           Vector     Vector of Integer objects with max number of records for each query
    */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // Zero matches setMaxRows(0) in prepare, which in JDBC means no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }



    /**
    * Function to find an execution result for the given Query Name
    *
    * @param  strQueryName    Name of the Query We Need to Find (must match CDATA in the GCQS)
    * @return                 ResultSet for this query
    */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_DEIN_DEGE_DETALLE")) {
            // This is only valid after a successful execute, because vResultSet is null until
            // then. Index 0 is the only block and element 1 of it is the ResultSet. The name match
            // is case-sensitive.
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }



    /**
    * Execute Method
    *
    * @return          boolean true if Method executed
    */
    public boolean execute() throws GcqsQuerySystemException {
        return  execute(ResultSet.TYPE_FORWARD_ONLY);
    }



    /**
    * Execute Method
    * @param      nBrowseMode    ResuleSet browse mode for cursors
    *
    * @return          boolean true if Method executed
    */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // This overload uses the arguments given to init.
            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }



    /**
    * Execute method with arguments
    *
    * @param  strMethod          Method to Execute
    * @param  vArgumentsParam    Vector of Arguments (separated by blocks) for all the queries to find
    *
    * @return         boolean      true if Method executed
    */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }



    /**
    * Execute method with arguments
    *
    * @param  strMethod          Method to Execute
    * @param  vArgumentsParam    Vector of Arguments (separated by blocks) for all the queries to find
    * @param  nBrowseMode    ResultSet browse mode for cursors
    *
    * @return         boolean      true if Method executed
    */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // The previous statement is closed and a pool connection is freed before preparing
            // again. prepare checks the new vArguments, stored below, for exactly one block.
            closeStatements();

            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }



    /**
    * Get the result of a Method Execution (vResultSet multiple value)
    *
    * @return   Vector    Vector of Results
    */
    public Vector getResults() {
        return vResultSet;
    }



    /**
    * Close Statements of this object
    */
    public void closeStatements() throws SQLException {
        boolean bError = false;

        // strError collects only the failures of this call.
        this.strError = new String();

        try {

            if (ps0 != null) {   // Close Statement ps0
                ps0.close();
            }

        } catch (SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so the next prepare always creates a new statement.
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }



    /**
    * Prepare Statements of this object
    *
    * @param      nBrowseMode    ResuSet browse mode for cursors
    */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Check Arguments and Queries
        if (vArguments.size() != 1) {
            // One query means exactly one argument block, for example [["1234"]].
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // Open Connections Objects
        if (! openConnections()) {
            throw new SQLException(strError);
        }

        // Query CENOPE_QRY_DEIN_DEGE_DETALLE
        ps0 = conndbcenope.prepareStatement("SELECT    A.FEC_HOR_INI_TS ,    A.FEC_HOR_FIN_TS ,    A.NUM_MIN_REPOS_EMERG ,    A.DES_MOTIVO ,    B.DES_COMENTARIO ,    MIN ( B.FEC_HOR_ESTADO_TS )    FROM    CENOPE_DEIN_DESCARGOS A ,    CENOPE_DEIN_REL_EST_DESC B    WHERE    A.ID_DEIN_DESCARGO = ?    AND    A.ID_DEIN_DESCARGO = B.ID_DEIN_DESCARGO    AND    B.ID_DEIN_ESTADO = 1    AND    B.FEC_HOR_ESTADO_TS = ( SELECT MIN ( C.FEC_HOR_ESTADO_TS ) FROM CENOPE_DEIN_REL_EST_DESC C WHERE C.ID_DEIN_DESCARGO = A.ID_DEIN_DESCARGO AND C.ID_DEIN_ESTADO = 1 )    GROUP BY B.DES_COMENTARIO , A.DES_MOTIVO , A.NUM_MIN_REPOS_EMERG , A.FEC_HOR_INI_TS , A.FEC_HOR_FIN_TS", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no limit on the number of rows returned.
        ps0.setMaxRows(0);

    }



    /**
    * Open Connections for the Statements of This Object
    *
    * @return   boolean     true if connections opened, false in other case
    */
    private boolean openConnections() {
        // Open connections
        boolean bOk = true;
        this.strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    // Obtained from the pool only when none is held, so repeated executions reuse
                    // one connection until closeConnections.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_DEGE_DETALLE");
                }
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

        }

        return bOk;
    }



    /**
    * Close Connections for the Statements of This Object
    *
    * @return   boolean     true if connections closed, false in other case
    */
    private boolean closeConnections() {
        // Close connections
        boolean bOk = true;
        this.strError = new String();

        if (!bSetConnection) {
            try {
                // An externally set connection is never freed or cleared here; its owner closes
                // it.
                if (conndbcenope != null) {   // Free connection
                    refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_DEGE_DETALLE", conndbcenope);
                }
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if freeConnection threw, so the next openConnections asks the pool for
            // a new connection.
            conndbcenope = null;
        }

        return bOk;
    }



    /**
    * Method to Execute Queries
    *
    * @return   boolean     true if executions OK
    *
    * @throws   GcqsQuerySystemException    Problems executing the Queries
    */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);

            // Get arguments block for this query
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold exactly one value: the descargo id as a String. It is parsed as
            // a Double and truncated to a long, so "1234.9" binds 1234. A non-numeric or
            // non-String value surfaces as code -2.
            if (vQueryArgument.size() != 1) {    // Check Number of arguments
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            // Query 0: CENOPE_QRY_DEIN_DEGE_DETALLE
            ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_DEGE_DETALLE"); // Name of the Query
            // The ResultSet is handed to the caller unread; it is closed when ps0 is closed.
            vResultSetQuery.add(1, ps0.executeQuery());             // ResulSet Generated
            vResultSetAux.add(0, vResultSetQuery);             // Add To ResultSets Vector

            // Set Results To ResultSet Data Member
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Any other runtime failure, such as a ClassCastException or NumberFormatException
            // from the arguments, is reported with code -2. SQL errors use code -1.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
