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
 * Metodo que cuenta las configuraciones de secuencia con el nombre,
 * nodo asociado y tipo de secuencia indicados
 */
public class CENOPE_MET_SECO_VAL_NOMBRE_SEC implements IExecutorMethod {
    // Private attributes of class
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    
    /**
     * When true, the caller owns the connection: openConnections never fetches one from the pool
     * and closeConnections never frees or clears it.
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
        // A null argument is ignored, so the current connection and its ownership stay unchanged.
        if (conn != null) {
            // Closes previous connection
            closeConnections();

            // Any pooled connection was returned just above, so replacing the reference loses
            // nothing; from here on the caller owns conndbcenope.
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
        
        // There is one entry per query. The 0 for query 0 matches setMaxRows(0) in prepare, which
        // means no row limit.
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
        // This needs a prior successful execute, because vResultSet stays null until then.
        // strQueryName must not be null. In the inner pair, element 0 holds the name and element 1
        // holds the ResultSet.
        if (strQueryName.equals("CENOPE_QRY_SECO_VAL_NOMBRE_SEC")) {
            return (ResultSet)((Vector) vResultSet.get(0)).get(1);
        }
        else {
            // Any other name gets error code 13, including one that differs only in case.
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
        // TYPE_FORWARD_ONLY is the default result set type passed on to prepareStatement.
        return(execute(ResultSet.TYPE_FORWARD_ONLY));
    }

    /**
     * This overload calls closeStatements first, which also returns a pooled connection.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);

            return(executeQuerys());
        }
        catch(GcqsQuerySystemException ex) {
            // The exception is rethrown as is to keep its own code; only SQLException is wrapped,
            // with code -1.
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
            // The previous statement and any pooled connection are released before the new
            // arguments are stored, so prepare fetches a fresh pooled connection. If this throws,
            // the new arguments are never stored.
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

        // The statement is cleared even when close failed, so a later call does not try to close
        // it again.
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
            // vArguments holds one argument block per query, and this class has a single query.
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // Abre las conexiones a las BBDD
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // Crea query number 0
        ps0 = conndbcenope.prepareStatement(
            "SELECT COUNT(*) " +
            "  FROM CENOPE_SECO_CONFIG_SEC " +
            "    WHERE DES_NOMBRE = ? " +
            "    AND COD_NODO_ASOCIADO = ? " +
            "    AND COD_TIPO_SECUENCIA = ?"
            ,nBrowseMode , ResultSet.CONCUR_READ_ONLY);
        // In JDBC, zero means no limit on the number of rows returned.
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
                    // The owner tag must match the one passed to freeConnection in
                    // closeConnections.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_VAL_NOMBRE_SEC");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_VAL_NOMBRE_SEC", conndbcenope);
                }
            }
            catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";

                // The reference is still dropped below, so on failure the caller sees false but
                // the instance holds no connection.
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
            // The block must be a Vector of exactly three Strings, bound in order to DES_NOMBRE,
            // COD_NODO_ASOCIADO and COD_TIPO_SECUENCIA. A non-String element raises
            // ClassCastException, reported as code -2.
            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Verifies the number of arguments is correct
            if (vQueryArgument.size() != 3) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
                // Establece los argumentos y ejecuta la query 0
                ps0.setString(1, (String)vQueryArgument.get(0));
                ps0.setString(2, (String)vQueryArgument.get(1));
                ps0.setString(3, (String)vQueryArgument.get(2));

                Vector vResultSetQuery = new Vector(2);

                // This pair layout is what getResultSet reads. The ResultSet stays open until
                // closeStatements closes ps0.
                vResultSetQuery.add(0, "CENOPE_QRY_SECO_VAL_NOMBRE_SEC");
                vResultSetQuery.add(1, ps0.executeQuery());

                vResultSetAux.add(0, vResultSetQuery);

                // Genera el elemento vResultSet final
                vResultSet = vResultSetAux;


            // vResultSet is replaced only after the query ran, so any failure leaves the previous
            // results in place.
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
