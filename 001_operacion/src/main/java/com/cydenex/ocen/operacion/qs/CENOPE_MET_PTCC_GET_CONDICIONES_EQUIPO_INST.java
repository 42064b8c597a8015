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
 * Implement Interface IExecutorMethod to handle method CENOPE_MET_PTCC_GET_CONDICIONES_EQUIPO_INST
 * <p>
 * Class that represents a method with queries
 * <p>
 */
public class CENOPE_MET_PTCC_GET_CONDICIONES_EQUIPO_INST implements IExecutorMethod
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
        // The stored block must be a Vector with exactly one inner Vector of two strings. Nothing
        // is checked here, and the user, profile, language and country values are not kept.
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
        // Zero stands for no row limit and matches setMaxRows(0) in prepare. There is one entry
        // because there is one query.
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
        /* Query to execute: CENOPE_QRY_PTCC_GET_CONDICIONES_EQUIPO_INST. */
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_CONDICIONES_EQUIPO_INST"))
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
        // Runs with the arguments from init. nBrowseMode is passed to prepareStatement as the
        // result set type, with read-only concurrency.
        try {
            /* Prepare statements to be processed. */
            this.closeStatements();
            this.prepare(nBrowseMode);

            /* Execute statements of the method. */
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // Passed through as is, so codes 6 and 1 from argument checks are not turned into -1.
            throw ex; // propagate exception
        }
        catch (SQLException ex)
        {
            // SQL failures while preparing or connecting become code -1 with the driver text.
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
        // Defaults to a forward-only result set, like the no-argument execute.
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
        // Releases the statement and any pooled connection first. prepare then opens a new pooled
        // connection, while a connection set by setConnection stays in place.
        try {
            /* Close possible open statements. */
            this.closeStatements();

            /* Instance attributes received. */
            this.strMethodName = strMethod;
            // executeQuerys takes its two bind values from the arguments stored here.
            this.vArguments = vArgumentsParam;

            /* Prepare statements to be processed. */
            this.prepare(nBrowseMode);

            /* Execute statements of the method. */
            return this.executeQuerys();

        }
        catch (GcqsQuerySystemException ex)
        {
            // Rethrown so argument errors keep their own codes.
            throw ex; // propagate exception
        }
        catch (SQLException ex)
        {
            // Mapped to code -1 with the SQLException text.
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
        // One entry holding the query name and its ResultSet. It is null before the first
        // successful execute.
        return this.vResultSet;
    }

    /**
     * Close queries and connections.
     */
    public void closeStatements() throws SQLException
    {
        /* Local error messgae buffer. */
        this.strError = new String();
        // Closing the statement closes its ResultSet too, so callers must finish reading before
        // calling this.
        boolean bError = false;

        /** Close query statements. */
        try {
            // Even when close fails, the statement is dropped and the connection released below.
            if (this.statement != null)
                this.statement.close();
        }
        catch (SQLException sqlex) {
            // Each failure adds message, vendor code and SQLSTATE on a line ending in CRLF.
            this.strError +=  "Msg=" + sqlex.getMessage()     + ", " +
                          "Error code=" + sqlex.getErrorCode() + ", " +
                          "State=" + sqlex.getSQLState() + "\r\n";
            // Kept so the SQLException is raised only after the connection release has been tried.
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
                "   ORDEN" +
                "   FROM CENOPE_PTCC_CHKS_RIESGOS A," +
                "    CENOPE_PTCC_REL_RIESGOS B" +
                "   WHERE A.CHKS_RIESGOS = B.ID_RIESGO" +
                "   AND B.ID_PERM_TRABAJO = ?"+
                "   AND A.ID_SEC_ELEM = ?"+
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
            // A connection already held is reused, and the pool is asked only when the field is
            // null. The pool key and the class name here must be the same ones used in
            // freeConnection.
            try {
                /* Connection with database dbcenope if is closed. */
                if (this.conndbcenope == null)
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_CONDICIONES_EQUIPO_INST");
            }
            catch (Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                // The caller sees false, and prepare raises an SQLException with strError.
                bOk = false;
            }
        }

        // Always true when setConnection supplied the connection, since the pool is not used.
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
            // A connection given through setConnection is owned by the caller and is left
            // untouched.
            try {
                /* Close connection with database dbcenope. */
                if (this.conndbcenope != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_CONDICIONES_EQUIPO_INST", this.conndbcenope);
            }
            catch (Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                // The field is still nulled afterwards, so a failed release does not block a later
                // open.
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
        // Block 0 must hold exactly two strings, or code 1 is thrown. Each is parsed as a double
        // and truncated to a long, so "7.8" binds 7. Non-numeric text ends as code -2.
        try {
            /* Declare vector are return as result. */
            Vector vResultSetAux = new Vector(1);

            /* Process Query CENOPE_QRY_PTCC_GET_CONDICIONES_EQUIPO_INST. */

            Vector vQueryArgument = null;

            /* Get query arguments. */
            vQueryArgument = (Vector) this.vArguments.get(0);

            /* Verify size of queries arguments. */
            if (vQueryArgument.size() != 2)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            /* Set query's parameter values. */
            this.statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            // The first string binds B.ID_PERM_TRABAJO and the second binds A.ID_SEC_ELEM, in the
            // order of the placeholders in prepare.
            this.statement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());

            /* Execute query. */
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_CONDICIONES_EQUIPO_INST");
            // The ResultSet remains readable only until closeStatements closes the statement.
            vResultSetQuery.add(1, this.statement.executeQuery());
            // getResultSet depends on this layout: entry 0, with the ResultSet at index 1.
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
            // Placed before the Exception catch so code 1 is not rewrapped as -2.
            throw ex; // propagate exception
        }
        catch (Exception ex)
        {
            // Parsing failures and wrong argument types arrive here as code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
