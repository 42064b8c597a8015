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
 * The executor method that runs the CENOPE_GET_MODULOS_BY_NODE query. It manages its connection to the database and prepares the SQL statement
 * to be executed.
 */
public class CENOPE_MET_GET_MODULOS_BY_NODE implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true it is never reset, and from then on the pool is never touched; the caller owns the
     * supplied connection.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_GET_MODULOS_BY_NODE() {
        super();
    }

    /**
     * Initializes this instance of the class. It is invoked by the <CODE>QueryExecutor</CODE> and it is the notification to the executor method that
     * it must prepare itself for the execution.
     *
     * @param strMethod             The method name being requested to invoke
     * @param vArgumentValues       All the user-defined arguments needed to execute this method
     * @param lUserId               The user-database identifier
     * @param strUserName           The user's access name
     * @param lProfileId            The user's profile id
     * @param strLanguage           The language associated with the current session
     * @param strCountry            The country associated with the current session
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage,
                     String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Explicitly indicates a connection to be used by this method. This connection will be used entirely for the method.
     *
     * @param conn          The SQL connection to be used by this method
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Any pooled connection held so far goes back to the pool before the caller's one is
            // adopted. A null argument is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    /**
     * Retrieves the maximum number of records to be obtained for each query, one entry per declared query (0: no limit).
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // There is one entry for the single query, and 0 matches setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0,new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Obtains the <CODE>ResultSet</CODE> object obtained from the execution of the method and the query evaluation.
     *
     * @param strQueryName          The name of the query that must match one of the implemented queries in this method
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // The name must match exactly the one stored by executeQuerys. Before a successful
        // execute, vResultSet is null and this ends in a NullPointerException.
        if (strQueryName.equals("CENOPE_GET_MODULOS_BY_NODE"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);

        throw new NameNotFoundException(13L, strQueryName);

    }

    /**
     * Executes the query system that defines the method endorsed to this instance of the executor. It is the <CODE>QueryExecutor</CODE> instance who invoke
     * this method, previously having invoke the <CODE>init(...)</CODE> method. The execution is performed with a forward-only, read-only cursor.
     *
     * @return          true: the execution was successfull
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes the query system that defines the method endorsed to this instance of the executor. It is the <CODE>QueryExecutor</CODE> instance who invoke
     * this method, previously having invoke the <CODE>init(...)</CODE> method.
     *
     * @param nBrowseMode           The result set type to be used
     * @return          true: the execution was successfull
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        /* 1 - Prepare the environment */
        try {
            // An earlier statement is closed first; the arguments come from init.
            closeStatements();
            prepare(nBrowseMode);
        }
        /* 2 - An error categorized as a GcqsQuerySystemException error */
        catch (GcqsQuerySystemException ex) {
            /* Propagate this exception */
            throw ex;
        }
        /* 3 - Maybe it arises some database SQLException error ? */
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }

        /* 4 - Execute all the queries */
        return executeQuerys();
    }

    /**
     * Executes the query system that defines the method endorsed to this instance of the executor. It is the <CODE>QueryExecutor</CODE> instance who invoke
     * this method.
     *
     * @param strMethod             The method being requested for execution
     * @param vArgumentsParam       All the arguments needed for the execution of the queries
     * @return          true: the execution was successfull
     */
    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes the query system that defines the method endorsed to this instance of the executor. It is the <CODE>QueryExecutor</CODE> instance who invoke
     * this method.
     *
     * @param strMethod             The method being requested for execution
     * @param vArgumentsParam       All the arguments needed for the execution of the queries
     * @param nBrowseMode           The result set type to be used
     * @return          true: the execution was successfull
     */
    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
        /* 1 - Prepare the environment */
        try {
            // This closes the previous statement and its ResultSet and returns a pooled
            // connection, so earlier results must be read before this call. A failure here stops
            // before the new arguments are stored.
            closeStatements();

            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);
            }
        /* 2 - An error categorized as a GcqsQuerySystemException error */
        catch (GcqsQuerySystemException ex) {
            /* Propagate this exception */
            throw ex;
        }
        /* 3 - Maybe it arises some database SQLException error ? */
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }

        /* 4 - Execute all the queries */
        return executeQuerys();
    }

    /**
     * Retrieves all the results for all the queries declared by the method.
     *
     * @return          The vector that contains all the results for this executor method; null: the executor did not have executed the query-system
     */
    public Vector getResults() {
        return vResultSet;
    }
    /**
     * Closes all previous PreparedStatements used by this class. Closes database connections too.
     *
     * @throws SQLException Close failed
     */
    public void closeStatements() throws SQLException {

        strError = new String();
        boolean bError = false;

        try {
            if (ps != null)
                ps.close();
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // It is cleared even when close failed, so it is not closed twice.
        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    /**
     * Prepare the environment. This performs some evaluations and prepares all the data to be delivered to the execution stage.
     *
     * @param nBrowseMode           The requested result set type
     * @throws SQLException         Problems obtaining a connection
     * @throws GcqsQuerySystemException             The number of arguments does not correspond with the number of queries
     */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {

        /* Lets see if the number of arguments is correct */
        if (vArguments.size() != 1) {
            // Exactly one argument block is expected, one per declared query. Its size is checked
            // in executeQuerys.
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        /* Obtain a connection from the pool; it is needed to execute the queries */
        if (!openConnections()) {
            // strError holds the message built by openConnections.
            throw new SQLException(strError);
        }

        /* Create the SQL statement */
        ps = conndbcenope.prepareStatement("SELECT MOD.ID_COMUN_MODULOS,    " + "\t MOD.COD_MODULO,   " + "\t MOD.DESCRIPCION,   " +
                                           "\t NVL((SELECT COUNT(*) FROM CENOPE_BDI_REL_MOD_INST REL   " + "\t \t\tWHERE REL.ID_BDI_INST = ?   " +
                                           "\t\t\t \t\tAND REL.ID_COMUN_MODULOS = MOD.ID_COMUN_MODULOS),0) AS ASIGNADO,   " +
                                           "\t NVL((SELECT COUNT(*) FROM CENOPE_REF_TABLE_MANAG_CONFIG CONF   " + "\t WHERE CONF.ID_SEC_ELEM_AREA =?   " +
                                           "\t\t \t\t AND CONF.COD_TIPO_ELEMENTO = ?   " + "\t\t\t\t AND CONF.ID_COMUN_MODULO = MOD.ID_COMUN_MODULOS),0) AS MODIFICABLE   " +
                                           "FROM CENOPE_COMUN_MODULOS MOD   " +
                                           "WHERE MOD.COD_MODULO NOT IN ('SEHO', 'COTA', 'PETR')", nBrowseMode,
                                           ResultSet.CONCUR_READ_ONLY);

        /* No limit on the number of rows */
        ps.setMaxRows(0);
    } // prepare

    /**
     * Obtains a connection to the dbcenope database from the pool, unless a connection was set explicitly.
     */
    private boolean openConnections() {

        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try {
                // An existing pooled connection is reused rather than taken again from the pool.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_MODULOS_BY_NODE");

            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    } // openConnections

    /**
     * Returns the connection to the pool, unless it was set explicitly.
     *
     */
    private boolean closeConnections() {

        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_GET_MODULOS_BY_NODE", conndbcenope);
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // It is dropped even if freeConnection failed, so this object never frees it twice.
            conndbcenope = null;
        }
        return bOk;
    } // closeConnections

    /**
     * Execute all the defined queries declared in this Method Class.
     *
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            /* The query-result pairs of all the queries */
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;                          // Stores the query-result pair
            // Three values are expected. Index 0 is the BDI instance id counted for ASIGNADO, and
            // indexes 1 and 2 are the area element id and element type code counted for
            // MODIFICABLE. Both columns are row counts, 0 when nothing matches, and modules coded
            // SEHO, COTA or PETR are never returned.
            Vector vQueryArgument = (Vector)vArguments.get(0);      // All the arguments for one query-execution

            /* Number of arguments are correct ? */
            if (vQueryArgument.size() != 3)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            /* Execute Query <CENOPE_GET_MODULOS_BY_NODE> */
            /* Set the values for the query arguments */
            ps.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
            // Numeric values go through Double and are truncated, so "3.7" binds 3. Non-numeric
            // text ends as code -2.
            ps.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());
            // The type code is bound as text without conversion, so any String is accepted here.
            ps.setString(3,(String)vQueryArgument.get(2));
            vResultSetQuery = new Vector(2);
            // This name must equal the one getResultSet compares against.
            vResultSetQuery.add(0,"CENOPE_GET_MODULOS_BY_NODE");
            vResultSetQuery.add(1,ps.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            // It is assigned only after the query ran, so a failed run leaves the previous results
            // in place.
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            // Code -1 marks database errors, while -2 below covers anything else, such as a bad
            // number.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        /* An error categorized as a GcqsQuerySystemException error */
        catch (GcqsQuerySystemException ex) {
            // It is rethrown unchanged so the argument-count error keeps code 1.
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    } // executeQuerys
}
