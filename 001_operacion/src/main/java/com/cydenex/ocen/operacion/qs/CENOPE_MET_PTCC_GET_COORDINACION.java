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
 * Implement Interface IExecutorMethod to handle method CENOPE_MET_PTCC_GET_COORDINACION
 * <p>
 * Class that represents a method with queries
 * <p>
 */
public class CENOPE_MET_PTCC_GET_COORDINACION implements IExecutorMethod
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

    /** Language user identifier. */
    private                     String                      strLanguageUser     =   null;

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
        // strLanguage must not be null, or init fails here. toUpperCase uses the default locale,
        // so "es" becomes "ES".
        this.strLanguageUser = strLanguage.toUpperCase();
        // The block stored here must be a Vector holding exactly one inner Vector of one string.
        // Nothing is validated until prepare and executeQuerys run.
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
        // Zero means unlimited rows, consistent with setMaxRows(0) in prepare. There is one entry
        // for the single query.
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
        /* Query to execute: CENOPE_QRY_PTCC_GET_COORDINACION. */
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_COORDINACION"))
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
        // Uses the arguments and language from init. nBrowseMode becomes the result set type, with
        // read-only concurrency.
        try {
            /* Prepare statements to be processed. */
            this.closeStatements();
            this.prepare(nBrowseMode);

            /* Execute statements of the method. */
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // Rethrown unchanged so codes 6 and 1 are not replaced by -1.
            throw ex; // propagate exception
        }
        catch (SQLException ex)
        {
            // SQL failures from connecting or preparing are reported as code -1.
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
        // Forward-only is the default browse mode.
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
        // A pooled connection is returned by closeStatements and a fresh one taken in prepare. A
        // connection from setConnection is reused.
        try {
            /* Close possible open statements. */
            this.closeStatements();

            /* Instance attributes received. */
            this.strMethodName = strMethod;
            // executeQuerys binds the permit id from the arguments stored here.
            this.vArguments = vArgumentsParam;

            /* Prepare statements to be processed. */
            this.prepare(nBrowseMode);

            /* Execute statements of the method. */
            return this.executeQuerys();

        }
        catch (GcqsQuerySystemException ex)
        {
            // Passed through so argument errors keep their codes.
            throw ex; // propagate exception
        }
        catch (SQLException ex)
        {
            // Wrapped as code -1 with the SQLException text.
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
        // Holds one pair of query name and ResultSet, or null before a successful execute.
        return this.vResultSet;
    }

    /**
     * Close queries and connections.
     */
    public void closeStatements() throws SQLException
    {
        /* Local error messgae buffer. */
        this.strError = new String();
        // Closing the statement also closes the ResultSet from getResultSet, so read results
        // before calling this.
        boolean bError = false;

        /** Close query statements. */
        try {
            // The statement is dropped and the connection released even if this close fails.
            if (this.statement != null)
                this.statement.close();
        }
        catch (SQLException sqlex) {
            // Records message, vendor code and SQLSTATE on one CRLF-terminated line.
            this.strError +=  "Msg=" + sqlex.getMessage()     + ", " +
                          "Error code=" + sqlex.getErrorCode() + ", " +
                          "State=" + sqlex.getSQLState() + "\r\n";
            // Kept so the exception is thrown only after the connection release has run.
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
        String sQuery = "" +
            "select ID_PTCC_COORDINACION," +
            "    ID_PERM_TRABAJO," +
            "    COORD_CCAT," +
            "    JEFE_TURNO_CCAT," +
            "    FECHA_COMUNIC_CCAT," +
            "    COORD_CCR," +
            "    JEFE_TURNO_CCR," +
            "    FECHA_COORD," +
            "    INSTALACION," +
            "    OPER_SUBEST," +
            "    OTRA_UNIDAD," +
            "    OTRA_EMPRESA," +
            "    MOD_ESQUEMA," +
            "    ANULA_REENGANC," +
            "    COORD_CGE," +
            "    FECHA_COMUN_CGE" +
            "    from cenope_ptcc_coordinacion" +
            "    where id_perm_trabajo = ?";

        // Each literal "LAN_i18N" in the query text becomes the uppercased language from init, for
        // example ES. Text without the marker passes through unchanged. This must run before
        // prepareStatement, since the statement text is fixed once prepared.
        sQuery = this.replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);

        /* Create statemente. */
        this.statement =
            this.conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        /* Set max num of records to be returned. */
        this.statement.setMaxRows(0);
    }

    /**
     * Replace one substring with the other.
     *
     * @param  aInput      input string to looking for the occurrence.
     * @param  aOldPattern old pattern to look for.
     * @param  aNewPattern new pattern to replace the old pattern.
     * @return input query with new pattern.
     */
    static public String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would match at the same index forever, because startIdx would never
        // advance, so the input is returned as is.
        if (aOldPattern.equals(""))
            return aInput;

        // aInput must not be null, since indexOf is called on it.
        StringBuffer result = new StringBuffer();

        // startIdx and idxOld delimit various chunks of aInput; these chunks are appended to the result
        int startIdx = 0;
        int idxOld   = 0;
        // The search resumes in aInput after each match, so matches never overlap and replacement
        // text is never rescanned. Replacing "LAN_i18N" with "ES" in "A LAN_i18N B LAN_i18N" gives
        // "A ES B ES".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            // grab a segment of input line
            result.append(aInput.substring(startIdx, idxOld));
            // The pattern is matched literally, not as a regular expression, and all occurrences
            // are replaced.
            result.append(aNewPattern);

            // move startIdx searching for the next occurrence.
            startIdx = idxOld + aOldPattern.length();
        }

        // append the last chunk of line, from startIdx to the end
        result.append(aInput.substring(startIdx));

        // With no match the loop never runs and the result equals aInput.
        return result.toString();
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
            // An existing connection is reused, and the pool is asked only when the field is null.
            // The pool key and the class name must match the ones used in freeConnection.
            try {
                /* Connection with database dbcenope if is closed. */
                if (this.conndbcenope == null)
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_COORDINACION");
            }
            catch (Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                // Reported as false, which prepare turns into an SQLException carrying strError.
                bOk = false;
            }
        }

        // Always true for a connection supplied by setConnection, because the pool is not touched.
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
            // A connection from setConnection is owned by the caller and is neither freed nor
            // cleared.
            try {
                /* Close connection with database dbcenope. */
                if (this.conndbcenope != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_COORDINACION", this.conndbcenope);
            }
            catch (Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                // The field is still cleared below, so a later open requests a new connection.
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
        // Block 0 must hold exactly one string, bound as a long to id_perm_trabajo. It is parsed
        // as a double and truncated, so "15.6" binds 15 and "2e2" binds 200. Text that is not a
        // number ends as code -2.
        try {
            /* Declare vector are return as result. */
            Vector vResultSetAux = new Vector(1);

            /* Process Query CENOPE_QRY_PTCC_GET_COORDINACION. */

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
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_COORDINACION");
            // This ResultSet is valid only while the statement stays open.
            vResultSetQuery.add(1, this.statement.executeQuery());
            // getResultSet reads entry 0 and index 1 of the pair, so this shape must be kept.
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
            // Caught ahead of Exception so code 1 is not rewrapped as -2.
            throw ex; // propagate exception
        }
        catch (Exception ex)
        {
            // Number parsing failures and wrong argument types arrive here as code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
