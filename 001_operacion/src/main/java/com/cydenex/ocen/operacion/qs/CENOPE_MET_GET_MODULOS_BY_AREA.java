package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * The executor method that runs the CENOPE_QRY_GET_MODULOS_BY_AREA query.
 */
public class CENOPE_MET_GET_MODULOS_BY_AREA implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true it is never reset, and from then on the pool is never touched; the caller that
     * supplied the connection owns it.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_GET_MODULOS_BY_AREA() {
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
            // Any pooled connection held so far returns to the pool before the caller's one
            // replaces it. A null argument is ignored.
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
        vMaxNumberOfRecords.add(0,new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Obtains the <CODE>ResultSet</CODE> object obtained from the execution of the method and the query evaluation.
     *
     * @param strQueryName          The name of the query that must match one of the implemented queries in this method
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // The name must match exactly. Before a successful execute, vResultSet is null and this
        // ends in a NullPointerException.
        if (strQueryName.equals("CENOPE_QRY_GET_MODULOS_BY_AREA"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);

        throw new NameNotFoundException(13L, strQueryName);

    }

    /**
     * Executes the query system that defines the method endorsed to this instance of the executor. It is the <CODE>QueryExecutor</CODE> instance who invoke
     * this method, previously having invoke the <CODE>init(...)</CODE> method.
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
     * @param nBrowseMode           The browse mode to be used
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
     * @param nBrowseMode           The browse mode to be used
     * @return          true: the execution was successfull
     */
    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
        /* 1 - Prepare the environment */
        try {
            // This closes the previous statement and its ResultSet and returns a pooled
            // connection, so earlier results must be read before this call.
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
     * @param nBrowseMode           The requested browse mode
     * @throws SQLException         Problems obtaining a connection
     * @throws GcqsQuerySystemException             The number of arguments does not correspond with the number of queries
     */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {

        Vector vQueryArgument = null;

        /* Lets see if the number of arguments is correct */
        if (vArguments.size() != 1) {
            // Exactly one argument block is expected, one per declared query.
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        /* Obtain a connection from the pool; it is needed to execute the queries */
        if (!openConnections()) {
            // The connection is taken before the arguments are checked, so an argument error
            // leaves it held until closeStatements runs.
            throw new SQLException(strError);
        }

        /* Create the SQL statement */
        vQueryArgument = (Vector)vArguments.get(0);
        /* Number of argument tokens are correct ? */
        if (vQueryArgument.size() != 4)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        // This is set before each cast, so a ClassCastException reports 11 when a String[] was
        // expected and 12 when a plain String was.
        boolean bArrayExpected = false;

        try {
            // Values are written into the SQL text rather than bound, which leaves executeQuerys
            // nothing to set. Because AND binds tighter than OR, the filter reads (id IN arg3 AND
            // code IN arg2) OR id NOT IN arg3. With arg3 {5} and arg2 {'X'}, module 5 is kept only
            // with code 'X', and every other module is kept.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(
            "SELECT MOD.ID_COMUN_MODULOS,    " + "\t MOD.COD_MODULO,   " + "\t MOD.DESCRIPCION,   " +
            "\t NVL ((SELECT COUNT(*) FROM CENOPE_REF_TABLE_MANAG_CONFIG CONF   " + "\t \t\tWHERE CONF.ID_SEC_ELEM_AREA = ?   " + "\t\t\t \t\tAND CONF.COD_TIPO_ELEMENTO = ?   " +
            "\t\t\t\t\tAND CONF.ID_COMUN_MODULO = MOD.ID_COMUN_MODULOS),0) AS ASIGNADO   " + "FROM CENOPE_COMUN_MODULOS MOD   " +
            "WHERE (ID_COMUN_MODULOS IN (? ) AND COD_MODULO IN (? )    " + "\t OR ID_COMUN_MODULOS NOT IN (? ) )");

            /* Query arguments */
            bArrayExpected = false;
            // Argument 0 is the area element id and argument 1 the element type code, and both
            // must be plain Strings.
            ptSQL.setArgument(0,(String)vQueryArgument.get(0),1);
            bArrayExpected = false;
            ptSQL.setArgument(1,(String)vQueryArgument.get(1),0);
            bArrayExpected = true;
            // Empty arrays are refused with code 19 before substitution. The index-3 array is
            // checked twice because it fills both the IN and the NOT IN list.
            if (((String [])vQueryArgument.get(3)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            ptSQL.setArgumentArray(2, (String [])vQueryArgument.get(3), 1);
            bArrayExpected = true;
            if (((String [])vQueryArgument.get(2)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            ptSQL.setArgumentArray(3, (String [])vQueryArgument.get(2), 0);
            bArrayExpected = true;
            if (((String [])vQueryArgument.get(3)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // This uses the same array and the same flag as position 2, so the NOT IN list repeats
            // the IN list exactly.
            ptSQL.setArgumentArray(4, (String [])vQueryArgument.get(3), 1);

            try {
                // It is prepared with nBrowseMode as its cursor type, read-only.
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            }
            catch (NotEnoughArgumentsException neaex) {
                // It is rethrown as SQLException so that execute wraps it with code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value":"A primitive value") + " was expected");
        }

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
                // An existing pooled connection is reused instead of taking another one.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_MODULOS_BY_AREA");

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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_GET_MODULOS_BY_AREA", conndbcenope);
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // It is dropped even if freeConnection failed, so it is never freed twice by this
            // object.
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
            // The layout is a Vector of query-name/ResultSet pairs, and getResultSet reads element
            // 1 of pair 0.
            Vector vResultSetQuery = new Vector(2);                 // Stores the query-result pair

            /* Execute Query <CENOPE_QRY_GET_MODULOS_BY_AREA> */
            vResultSetQuery.add(0,"CENOPE_QRY_GET_MODULOS_BY_AREA");
            vResultSetQuery.add(1,ps.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            // It is assigned only on success, so a failed run keeps the previous results.
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            // Code -1 marks database errors and -2 everything else.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    } // executeQuerys
}
