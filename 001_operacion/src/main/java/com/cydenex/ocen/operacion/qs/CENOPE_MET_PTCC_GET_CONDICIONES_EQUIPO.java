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
 * Implement Interface IExecutorMethod to handle method CENOPE_MET_PTCC_GET_CONDICIONES_EQUIPO
 * <p>
 * Class that represents a method with queries
 * <p>
 */
public class CENOPE_MET_PTCC_GET_CONDICIONES_EQUIPO implements IExecutorMethod
{
    /** Database error message buffer. */
    private                     String                      strError            = null;

    /** Method name to process. */
    private                     String                      strMethodName       =   null;

    /** Arguments of the method to be processed. */
    private                     Vector                      vArguments          =   null;

    /** Array with the record set results of the queries. */
    private                     Vector                      vResultSet          =   null;

    /** Flag: Connection pulled from pool of connections or pass by argument. */
    private                     boolean                     bSetConnection      =   false;

    /** Database statement. */
    private                     PreparedStatement           statement           =   null;

    /** Reference to the unique instance of the pool. */
    private                     Pool                        refPool             =   Pool.getInstance();

    /* Reference to the data bases connectios. */
    private                     Connection                  conndbcenope        =   null;

    /**
     * Receive the method name and the arguments of the method.
     *
     * @param strMethod       method name to be processed.
     * @param vArgumentValues arguments in STRING format.
     * @param lUserId         identifier of the user that make the method request.
     * @param strUserName     name of the user that make the method request.
     * @param lProfileId      identifier of the profile of the user that make the method request.
     * @param strLanguage     language identifier of the user that make the method request.
     * @param strCountry      country identifier of the user that make the method request.
     */
    public void init(String strMethod,
                     Vector vArgumentValues,
                     long lUserId,
                     String strUserName,
                     long lProfileId,
                     String strLanguage,
                     String strCountry)
    {
        /* Set attributes of this class with received values. */
        this.strMethodName   = strMethod;
        // The block stored here must be a Vector holding exactly one inner Vector of strings.
        // prepare and executeQuerys check those sizes; init checks nothing. User, profile,
        // language and country are ignored by this method.
        this.vArguments = vArgumentValues;
    }

    /**
     * Set external data base connections.
     *
     * @param conn connection object to data base.
     */
    public void setConnection(Connection conn)
    {
        /* Verify connection is valid. */
        if (conn != null) {
            /* Release database connections. */
            this.closeConnections();

            /* Set connection data base. */
            this.conndbcenope = conn;

            /* Don't pull connections from connections pool. */
            this.bSetConnection = true;
        }
    }

    /**
     * Get max number of records of the queries to be processed.
     *
     * @return Vector with max number of records, 0 if not restriction.
     */
    public Vector getMaxNumberOfRecords()
    {
        /* Create vector with results. */
        Vector vMaxNumberOfRecords = new Vector(1);
        // Zero means no row limit, the same value prepare passes to setMaxRows, with one entry for
        // the single query.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Get query result set from query name.
     *
     * @param  strQueryName query name to process.
     * @return result set of the query executed.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        /* Query to execute: CENOPE_QRY_PTCC_GET_CONDICIONES_EQUIPO. */
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_CONDICIONES_EQUIPO"))
            return (ResultSet)(((Vector)this.vResultSet.get(0)).get(1));

        /* If not valid query name throw exception. */
        throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     * Execute method configured in init.
     *
     * @return true if processed correctly.
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        /* Prepare and execute method. */
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Execute method configured in init.
     *
     * @return true if processed correctly.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        // Uses the arguments stored by init. nBrowseMode becomes the result set type of the
        // prepared statement, with read-only concurrency.
        try {
            /* Prepare statements to be processed. */
            this.closeStatements();
            this.prepare(nBrowseMode);

            /* Execute statements of the method. */
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // Rethrown unchanged so the argument-count codes 6 and 1 reach the caller instead of
            // being rewrapped as -1.
            throw ex; // propagate exception
        }
        catch (SQLException ex)
        {
            // Driver failures from prepare or from opening the connection are reported as code -1
            // with the exception text.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Execute method received as attribute.
     *
     * @param strMethod       name of the method to be processed.
     * @param vArgumentsParam value of the arguments in STRING format.
     * @return true if processed correctly.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        // Forward-only is the default browse mode, the same as the no-argument execute.
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Execute method received as attribute.
     *
     * @param strMethod       name of the method to be processed.
     * @param vArgumentsParam value of the arguments in STRING format.
     * @return true if processed correctly.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        // closeStatements also returns a pooled connection, so prepare fetches a new one from the
        // pool. A connection given through setConnection is kept instead.
        try {
            /* Close possible open statements. */
            this.closeStatements();

            /* Instance attributes received. */
            this.strMethodName = strMethod;
            // executeQuerys binds its parameters from the arguments stored here.
            this.vArguments = vArgumentsParam;

            /* Prepare statements to be processed. */
            this.prepare(nBrowseMode);

            /* Execute statements of the method. */
            return this.executeQuerys();

        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex; // propagate exception
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Get result set created from queries.
     *
     * @return Vector with the query names and their result sets.
     */
    public Vector getResults()
    {
        // Holds one entry, a two-element Vector of query name and ResultSet. It stays null until
        // an execute succeeds.
        return this.vResultSet;
    }

    /**
     * Close queries and connections.
     */
    public void closeStatements() throws SQLException
    {
        /* Local error messgae buffer. */
        this.strError = new String();
        // Closing the statement also closes the ResultSet handed out by getResultSet, so results
        // must be read before this call.
        boolean bError = false;

        /** Close query statements. */
        try {
            // The statement reference is dropped and the connection released even if close fails.
            if (this.statement != null)
                this.statement.close();
        }
        catch (SQLException sqlex) {
            // Message, vendor error code and SQLSTATE go on one CRLF-terminated line.
            this.strError +=  "Msg=" + sqlex.getMessage()     + ", " +
                          "Error code=" + sqlex.getErrorCode() + ", " +
                          "State=" + sqlex.getSQLState() + "\r\n";
            // Remembered so the exception is still thrown after the connection has been released
            // below.
            bError = true;
        }

        /* Clear database statment. */
        this.statement = null;

        /* Release database connections. */
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || (bConnOk == false))
            throw new SQLException(this.strError);
    }

    /**
     * Prepare statements to process.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        /* Verify that the arguments block size and the number of queries match. */
        if (this.vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        /* Open database connections. */
        if (this.openConnections() == false)
            throw new SQLException(this.strError);

        /* Create statements to be processed. */
        this.statement =
            this.conndbcenope.prepareStatement(
                "SELECT A.CHKS_RIESGOS," +
                "    A.DESCRIPCION," +
                "    A.TIPO," +
                "    B.ESTADO_REL_RIESGO," +
                "   A.TIPO_CONCU ," +
                "   orden" +
                "   FROM CENOPE_PTCC_CHKS_RIESGOS A," +
                "    CENOPE_PTCC_REL_RIESGOS B" +
                "   WHERE A.CHKS_RIESGOS = B.ID_RIESGO" +
                "   AND B.ID_PERM_TRABAJO = ?"+
                "   order by descripcion asc", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        /* Set max num of records to be returned. */
        this.statement.setMaxRows(0);
    }

    /**
     * Get database connection pull from pool if is required.
     *
     * @return true if processed correctly, else false.
     */
    private boolean openConnections()
    {
        /* Database connection result (Ok or failed). */
        boolean bOk = true;

        /* Clear local error message buffer. */
        this.strError = new String();

        /* Get connection from pool only if proceed. */
        if (this.bSetConnection == false)
        {
            // An existing connection is reused. A new one is requested only after closeConnections
            // has cleared the field. The pool key and the class name must match the ones passed to
            // freeConnection.
            try {
                /* Connection with database dbcenope if is closed. */
                if (this.conndbcenope == null)
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_CONDICIONES_EQUIPO");
            }
            catch (Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                // Failure is reported through the return value, and prepare turns it into an
                // SQLException carrying strError.
                bOk = false;
            }
        }

        // With a connection from setConnection this always returns true and leaves the pool alone.
        return bOk;
    }

    /**
     * Release data base connections from pool.
     *
     * @return true if processed correctly, else false.
     */
    private boolean closeConnections()
    {
        /* Database connection result (Ok or failed). */
        boolean bOk = true;

        /* Clear local error message buffer. */
        this.strError = new String();

        /* Release database connection only if proceed. */
        if (this.bSetConnection == false)
        {
            // A connection from setConnection belongs to the caller and is never freed or cleared
            // here.
            try {
                /* Close connection with database dbcenope. */
                if (this.conndbcenope != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_CONDICIONES_EQUIPO", this.conndbcenope);
            }
            catch (Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                // The field is still cleared below after a failed release, so the next open asks
                // the pool for a new connection.
                bOk = false;
            }

            /* Clean connection. */
            this.conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Execute SQL statements to be processed.
     *
     * @return true if processed correctly.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        // Block 0 must hold exactly one string, bound as a long to B.ID_PERM_TRABAJO. It is parsed
        // as a double and truncated, so "42.9" binds 42 and "1e3" binds 1000. Text that is not a
        // number ends as code -2.
        try {
            /* Declare vector are return as result. */
            Vector vResultSetAux = new Vector(1);

            /* Process Query CENOPE_QRY_PTCC_GET_CONDICIONES_EQUIPO. */

            Vector vQueryArgument = null;

            /* Get query arguments. */
            vQueryArgument = (Vector) this.vArguments.get(0);

            /* Verify size of queries arguments. */
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            /* Set query's parameter values. */
            this.statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

            /* Execute query. */
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_CONDICIONES_EQUIPO");
            // This ResultSet stays usable only while the statement is open.
            vResultSetQuery.add(1, this.statement.executeQuery());
            // getResultSet reads index 0 here and index 1 of the inner pair, so this layout must
            // be kept.
            vResultSetAux.add(0, vResultSetQuery);

            /* Put results in output object. */
            this.vResultSet = vResultSetAux;

            /* Return ok. */
            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            // Caught before Exception so the argument-count error keeps code 1 instead of becoming
            // -2.
            throw ex; // propagate exception
        }
        catch (Exception ex)
        {
            // Number parsing errors, or a block or argument of the wrong type, end here as code
            // -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
