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
 * Metodo que cuenta las secuencias en estado 'P' de la
 * configuracion de secuencia indicada
 */
public class CENOPE_MET_SECO_VAL_SEQ_PLAN implements IExecutorMethod {
    // Private attributes of class
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;

    /**
     * When true, the connection was supplied through setConnection; this class then neither takes
     * it from the pool nor returns it.
     */
    private boolean bSetConnection = false;// Define if the connection come from outside of class

    private PreparedStatement ps0 = null;

    // Atributos para el PoolController
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    /**
     * Initializes all class attributes in order to use them in the operation
     * @param strMethod
     * @param vArgumentValues    Vector object that contains the method parameters
     * @param lUserId            Running user id
     * @param strUserName        Running user name
     * @param lProfileId         Profile id defined for the running user
     * @param strLanguage        Application language
     * @param strCountry         Application country
     */
    public void init(String strMethod, Vector vArgumentValues,
        long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Sets an external DB connection to be used by the operation
     * @param  conn DB connection instance
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored, and any current connection keeps its ownership.
        if (conn != null) {
            // Closes previous connection
            closeConnections();

            // A pooled connection was already returned above; from here on closeConnections leaves
            // this one to the caller.
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
    * Returns the max. number of records admitted for each query.
    * @return (Vector) List of maximun numbers of records admitted for the query
    */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // A single entry for the single query. 0 agrees with setMaxRows(0), meaning every row is
        // returned.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Returns the corresponding query's JDBC ResultSet
     * @param strQueryName String that indicates which query references the returned ResultSet
     * @return (ResultSet) JDBC ResultSet generated for the query specified
     * @exception NameNotFoundException
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // A successful execute must come first, since vResultSet is null before that. The name
        // must not be null. Index 1 of the pair is the ResultSet.
        if (strQueryName.equals("CENOPE_QRY_SECO_VAL_SEQ_PLAN")) {
            return (ResultSet)((Vector) vResultSet.get(0)).get(1);
        }
        else {
            // Unknown names, including case variants, are reported with code 13.
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    /**
     * Receives the input arguments throught the init() method and executes the prepared
     * queries. All exceptions are trapped and thrown to the invoking method
     *
     * @throws GcqsQuerySystemException
     * @return boolean
     */
    public boolean execute() throws GcqsQuerySystemException {
        // Uses a forward-only result set unless a browse mode is given.
        return(execute(ResultSet.TYPE_FORWARD_ONLY));
    }

    /**
     * No closeStatements call here, so a connection already held by the instance is reused.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            prepare(nBrowseMode);

            return(executeQuerys());
        }
        catch(GcqsQuerySystemException ex) {
            // The original error code is kept; SQLException alone is mapped to code -1.
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Receives the input arguments as parameters. Releases the previous statements and
     * connections (if any), prepares and executes the query. If there is any exception
     * then it is trapped and thrown again to the caller
     *
     * @param strMethod
     * @param vArgumentsParam
     * @throws GcqsQuerySystemException
     * @return boolean
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Frees the old statement and any pooled connection before storing the new arguments.
            // On failure, the old arguments stay and the error is mapped to -1.
            closeStatements();

            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return(executeQuerys());
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Returns a reference to the Vector instance that contains all ResultSets generated
     * for the opened queries
     *
     * @return Vector
     */
    public Vector getResults() {
        return(vResultSet);
    }

    /**
     * Releases all centralized resources (connections, prepared queries, etc...)
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null) {
                ps0.close();
            }
        }
        catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";

            bError = true;
        }

        // Nulled even if close failed, so the next call skips it.
        ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * Undocumented operation in order to hide the BC interface
     *
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Verifica que los argumentos y el numero de queries coincidan
        if (vArguments.size() != 1) {
            // Exactly one argument block is required, matching the one query.
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

            // Abre las conexiones a las BBDD
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        if (ps0 != null) {
            ps0.close();
        }

        // Crea query number 0
        ps0 = conndbcenope.prepareStatement(

             "SELECT COUNT(*) " +
            "   FROM CENOPE_SECO_SECUENCIAS " +
            "   WHERE ID_SECO_CONFIG_SEC = ? " +
            "   AND COD_ESTADO = 'P'"

            ,nBrowseMode , ResultSet.CONCUR_READ_ONLY);
        // Zero lifts the JDBC row limit. COUNT(*) always yields exactly one row anyway.
        ps0.setMaxRows(0);

    }

    /**
     * Opens all connections over BBDD via PoolController oject instance
     * @return boolean Error condition (TRUE=OK/FALSE=ERROR)
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        // Crea las conexiones a partir del elemento Pool solo si no han sido
        // proporcionadas desde fuera de la clase
        if (!bSetConnection) {
            try {
                // Abre la conexion recibir la instancia
                if (conndbcenope == null) {
                    // The owner tag here must equal the one used in freeConnection.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_VAL_SEQ_PLAN");
                }
            }
            catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";

                bOk = false;
            }
        }

        return (bOk);
    }

    /**
     * Closes all connections over BBDD via PoolController oject instance
     * @return boolean Error condition (TRUE=OK/FALSE=ERROR)
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                // Cierra la conexion
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_VAL_SEQ_PLAN", conndbcenope);
                }
            }
            catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";

                // The connection reference is cleared below regardless, so after a failed free the
                // instance holds nothing.
                bOk = false;
            }

            // Pone a null las instancias
            conndbcenope = null;
        }

        return (bOk);
    }

    /**
    * Privated operation in order to hide the BC interface
    * @return boolean TRUE if the query is executed correctly
    * @exception GcqsQuerySystemException
    */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            // The block must be a Vector holding one String with the configuration id.
            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Verifies the number of arguments is correct
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            }
            // The string is parsed as a double, then truncated toward zero: "42", "42.9" and
            // "4.2e1" all bind 42. Ids above 2^53 may not bind exactly. A null or non-numeric
            // string raises an exception reported as code -2.
            ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_SECO_VAL_SEQ_PLAN");
            // The statement owns this ResultSet, and closing ps0 in closeStatements closes it too.
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Genera el elemento vResultSet final
            vResultSet = vResultSetAux;


            // vResultSet changes only after a successful query, so a failure keeps the previous
            // results.
            return true;
         }
         catch(SQLException sqlex) {
             throw new GcqsQuerySystemException(-1, sqlex.toString());
         }
         catch(GcqsQuerySystemException ex) {
             throw ex;
         }
         catch(Exception ex) {
             throw new GcqsQuerySystemException(-2, ex.toString());
         }
     }
}
