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
 * This class represents the body of <code>CENOPE_MET_INGE_CONF_INDISP</code>
 * operation.
 */
public class CENOPE_MET_INGE_CONF_INDISP implements IExecutorMethod {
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
    public CENOPE_MET_INGE_CONF_INDISP() {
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
            // pool is returned first. After that, the supplied connection is never opened, freed
            // or cleared here.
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
        // There is one entry per prepared query; 0 matches setMaxRows(0) in prepare.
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

        // This is valid only after a successful execute; otherwise vResultSet is null and this
        // throws NullPointerException. A null name fails the same way.
        if (strQueryName.equals ("CENOPE_QRY_INGE_CONF_INDISP"))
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
            // This uses the arguments from init and, like execute(String, Vector, int), closes the
            // previous statement first.
            closeStatements();
            prepare(nBrowseMode);
            bResult = executeQuerys();
        }catch(GcqsQuerySystemException ex){
            // The exception keeps its own error code; only SQLException is wrapped, with code -1.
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
            // The old statement and a pool-owned connection are released before the new arguments
            // are stored. If closing throws, the previous method name and arguments remain.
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
        // This returns the live Vector, which is null before the first successful execute. Closing
        // ps0 also closes the ResultSet held in it.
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
        // The reference is cleared even if close failed.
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
        "SELECT ID_INGE_CONFIG_INDISP "+
        ", COD_AGENTE "+
        ", ID_EMPRESA "+
        ", DIR_ENTRADA_OS "+
        ", DIR_SALIDA_OS "+
        ", DIR_IP_SERV_OS "+
        ", LOGIN "+
        ", PASSWORD "+
        ", OPTIMIST_LOCK   "+
        "FROM CENOPE_INGE_CONFIG_INDISP   "+
        "WHERE COD_NODO_ASOCIADO = ?",
        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit. Every configuration row with the given COD_NODO_ASOCIADO is
        // returned.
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
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_CONF_INDISP");
            } catch (Exception excp) {
                // Any exception type is turned into false here, and prepare reports it as
                // SQLException.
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
        // A connection supplied through setConnection is left open and kept.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_CONF_INDISP", conndbcenope);
            } catch (Exception excp) {
                strError = strError+"Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            // The reference is cleared even when freeConnection failed, so the next open borrows a
            // new one.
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


            // Results are assigned to vResultSet only after the query ran, so a failure keeps the
            // previous results.
            Vector        vResultSetAux   = new Vector(1);

            Vector vQueryArgument = (Vector) vArguments.get(0);



            // Exactly one value is required, the node code. Code 1 is separate from the
            // block-count check in prepare, which uses code 6.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");



			// The value is bound as a string with no conversion. A null element binds SQL NULL,
			// and "= ?" never matches NULL, so the result set is empty instead of an error.
			ps0.setString (1, (String) vQueryArgument.get(0));


            Vector vResultSetQuery        = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INGE_CONF_INDISP");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);


            vResultSet = vResultSetAux;

            bResult = true;


        } catch (SQLException sqlex) {
            // SQLException maps to -1, this class's own exceptions pass through, and anything
            // else, such as a failed cast, maps to -2.
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
        return bResult;
    }
}
