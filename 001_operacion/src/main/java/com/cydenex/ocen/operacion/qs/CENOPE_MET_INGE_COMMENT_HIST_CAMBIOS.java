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
 * This class represents the body of <code>CENOPE_MET_INGE_COMMENT_HIST_CAMBIOS</code>
 * operation.
 */
public class CENOPE_MET_INGE_COMMENT_HIST_CAMBIOS implements IExecutorMethod {
    /* Error string */
    private String strError          = null;

    /* Method name */
    private String strMethodName     = null;

    /* Arguments */
    private Vector vArguments        = null;

    /* Result set */
    private Vector vResultSet        = null;

    /* Flag connection */
    private boolean bSetConnection   = false;

    /* PreparedStatement reference */
    private PreparedStatement ps0    = null;

    /* Connection pool */
    private Pool refPool             = Pool.getInstance();

    /* Database connection */
    private Connection conndbcenope    = null;

    /** 
     * Default constructor.
     */
    public CENOPE_MET_INGE_COMMENT_HIST_CAMBIOS() {
    }

    /**
     * Initializing method.
     * 
     * @param strMethod name of the method.
     * @param vArgumentValues Collection of values.
     * @param lUserId Identifier of the user.
     * @param strUserName Name of the user.
     * @param lProfileId Identifier of the profile.
     * @param strLanguage Code of the language.
     * @param strCountry Code of the country.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        // Only the method name and arguments are kept; the user, profile, language and country
        // values are ignored. No database work happens until execute is called.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Method to set a connection from another method.
     *
     * @param conn Connection to be set.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // This runs before bSetConnection is set, so a connection already borrowed from the
            // pool is returned first. Once the flag is true, openConnections and closeConnections
            // leave the supplied connection alone, and the caller stays in charge of it.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Retrieves the maximum number of records per query in the same order
     * than they were specified at compile time.
     *
     * @return Collection with the result.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // There is one entry per prepared query, in ps0 order. The value 0 matches the
        // setMaxRows(0) call in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Gets resultset given the name of the query.
     *
     * @param strQueryName query name.
     * @return Resultset of the named query.
     * @exception NameNotFoundException
     *     thrown if query doesn't exists.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        ResultSet rsResult = null;

        // This is valid only after a successful execute. Before that, vResultSet is null and this
        // line throws NullPointerException, as it also does for a null name.
        if (strQueryName.equals ("CENOPE_QRY_INGE_COMMENT_HIST_CAMBIOS"))
            rsResult = (ResultSet) ((Vector) vResultSet.get (0)).get (1);
        else
            throw new NameNotFoundException (13,strQueryName);
        return rsResult;
    }

    /**
     * Executes a previous initialized method, this method must be called after
     * <code>init</code> method execution.
     * ResultSet is forward only and read only.
     *
     * @return <code>true</code> if successful execution.
     * @exception GcqsQuerySystemException
     *     thrown if any error are found.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes a previous initialized method, this method must be called after
     * <code>init</code> method execution.
     *
     * @param nBrowseMode browse mode of the method.
     * @return <code>true</code> if successful execution.
     * @exception GcqsQuerySystemException
     *     thrown if any error are found.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        boolean bResult = false;
        try {
            // This uses the arguments given to init. Like execute(String, Vector, int), it calls
            // closeStatements first.
            closeStatements();
            prepare(nBrowseMode);
            bResult = executeQuerys();
        }catch(GcqsQuerySystemException ex){
            // The exception is rethrown as is so its own error code survives. Only SQLException is
            // wrapped, with code -1.
            throw ex;
        }catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
        return bResult;
    }

    /**
     * Executes a method.
     * ResultSet is forward only and read only.
     *
     * @param strMethod name of the method.
     * @param vArgumentsParam Collection of the method arguments.
     * @return <code>true</code> if successful execution.
     * @exception GcqsQuerySystemException
     *     thrown if any error are found.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes a method.
     *
     * @param strMethod name of the method.
     * @param vArgumentsParam Collection of the method arguments.
     * @param nBrowseMode browse mode of the method.
     * @return <code>true</code> if successful execution.
     * @exception GcqsQuerySystemException
     *     thrown if any error are found.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        boolean bResult = false;

        try {
            // The earlier statement and a pool-owned connection are released before the new
            // arguments are stored. If this throws, strMethodName and vArguments keep their old
            // values.
            closeStatements();
            strMethodName = strMethod;
            vArguments    = vArgumentsParam;
            prepare(nBrowseMode);
            bResult = executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
        return bResult;
    }

    /**
     * Gets results of method execution in a structure Vector of Vector.
     * The structure of the Vector is:
     * <ul>
     * <li> Element 0 contains a Vector instance where:
     * <ul>
     * <li> Element 0 Name of the query.
     * <li> Element 1 ResultSet of the query.
     * </ul>
     * </ul>
     * Results are replaced only if method execution has no errors.
     *
     * @return Results structured as described above.
     */
    public Vector getResults() {
        // This returns the live Vector, which is null until the first successful execute. Its
        // ResultSet belongs to ps0, and closing a JDBC statement closes its result set, so read it
        // before closeStatements runs.
        return vResultSet;
    }

    /**
     * Closes each statement and connections associated with this object.
     *
     * @exception SQLException
     *     if an error is found.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        // The reference is dropped even when close failed, so a later call does not close it
        // again.
        ps0            = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    /** 
     * Prepare all statements and open all necessary connections.
     *
     * @param nBrowseMode browse mode of the method.
     * @exception SQLException
     *     thrown if any error are found.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        /*-------------------------------------------------------------*/
        /* Checks number of parameters                                 */
        /*-------------------------------------------------------------*/
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L ,"Arguments blocks and number queries do not match");

        /*-------------------------------------------------------------*/
        /* Opens all necessary connections                             */
        /*-------------------------------------------------------------*/
        if (!openConnections())
            throw new SQLException(strError);

        /*-------------------------------------------------------------*/
        /* Prepares all the statements                                 */
        /*-------------------------------------------------------------*/
        ps0 = conndbcenope.prepareStatement(
        "SELECT B.DES_COMENTARIO            "+
        "FROM CENOPE_INGE_CAMBIOS_INC A, CENOPE_INGE_COMENTARIOS B          "+
        "WHERE A.ID_INGE_INCIDENCIA = ?      "+
        "AND A.ID_INGE_COMENTARIO = B.ID_INGE_COMENTARIO         "+
        "AND A.FEC_HOR_CAMBIO_TS IN (SELECT MAX(FEC_HOR_CAMBIO_TS)     \t\t\t       "+
        "FROM CENOPE_INGE_CAMBIOS_INC A, CENOPE_INGE_COMENTARIOS B          \t\t\t       "+
        "WHERE A.ID_INGE_INCIDENCIA = ?   \t\t\t      "+
        "AND A.ID_INGE_COMENTARIO = B.ID_INGE_COMENTARIO  )",
        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit in JDBC. Both placeholders compare against ID_INGE_INCIDENCIA:
        // the first filters the outer rows, and the second filters the subquery that finds the
        // latest FEC_HOR_CAMBIO_TS.
        ps0.setMaxRows(0);
    }

    /**
     * Initializes all connections objects if object doesn't contains a valid
     * connection.
     *
     * @return <code>true</code> if successfull, <code>false</code>
     * otherwise.
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_COMMENT_HIST_CAMBIOS");
            } catch (Exception excp) {
                // Any failure, not only SQLException, becomes false here, and prepare then raises
                // it as SQLException.
                strError = strError+"Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Closes all connections associated with this object.
     *
     * @return <code>true</code> if successfull, <code>false</code>
     * otherwise.
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();
        // A connection given through setConnection is never returned to the pool or cleared.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_COMMENT_HIST_CAMBIOS", conndbcenope);
            } catch (Exception excp) {
                strError = strError+"Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            // The reference is cleared even if freeConnection failed, so the next openConnections
            // borrows a fresh connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /** 
     * Executes every query within the method.
     *
     * @return <code>true</code> if successful.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        boolean bResult         = false;

        try {


            // Results are built locally and assigned to vResultSet only at the end, so a failed
            // run leaves the previous results in place.
            Vector        vResultSetAux   = new Vector(1);

            Vector vQueryArgument = (Vector) vArguments.get(0);



            // Exactly two values are required. Code 1 tells this apart from the block-count check
            // in prepare, which uses code 6.
            if (vQueryArgument.size() != 2)
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");



            // Values arrive as strings and pass through Double before truncation. For example,
            // "12.9" binds 12, "1e3" binds 1000, and "9007199254740993" binds 9007199254740992
            // because a double cannot hold it exactly. A non-numeric or null string ends up as
            // code -2.
            ps0.setLong (1, new Double ((String) vQueryArgument.get(0)).longValue());
            // Passing the same value as element 0 returns the comments of that incident's latest
            // change. Several rows come back when changes share that timestamp.
            ps0.setLong (2, new Double ((String) vQueryArgument.get(1)).longValue());


            Vector vResultSetQuery        = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INGE_COMMENT_HIST_CAMBIOS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);


            vResultSet = vResultSetAux;

            bResult = true;


        } catch (SQLException sqlex) {
            // The order of the catches matters: SQLException maps to -1, this class's own
            // exceptions pass through unchanged, and anything else, such as a failed cast or
            // parse, maps to -2.
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
        return bResult;
    }
}
