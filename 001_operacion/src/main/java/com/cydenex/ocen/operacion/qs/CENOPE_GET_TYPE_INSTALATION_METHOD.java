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
 * Runs the single query CENOPE_QRY_GET_TYPE_INSTALATION on the dbcenope pool and returns its open
 * ResultSet. A connection passed to setConnection is used as given, and this class never frees it.
 */
public class CENOPE_GET_TYPE_INSTALATION_METHOD implements IExecutorMethod {
    
    private String                strError; 
    private String                strMethodName; 
    private Vector                vArguments;
    private Vector                vResultSet;
    private boolean               bSetConnection;
    private PreparedStatement     preparedStatement;

    private Pool                  refPool;

    private Connection            conndbcenope;

    public CENOPE_GET_TYPE_INSTALATION_METHOD () {

        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        preparedStatement = null;
        refPool = Pool.getInstance(); 
        conndbcenope = null;
 
    }

    /**
    * Initializes the QuerySystem method.
    * </p>
    * @param strMethod the name of entry method
    * @param vArgumentValues the arguments value's vector
    * @param lUserId the connected user ID
    * @param strUserName the connected user name
    * @param lProfileId the profile ID of the user connected
    * @param strLanguage is the user language
    * @param strCountry is the user country
    *
    */

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {
            strMethodName = strMethod;
            vArguments = vArgumentValues;

    }

    /**
    * Set connection from other application
    * </p>
    * @param conn or null
    */

    public void setConnection(Connection conn) {
        if(conn != null) {
            // This runs while bSetConnection is still false, so a pooled connection held from an
            // earlier run goes back to the pool before it is replaced.
            closeConnections(); // close the connection created by QS Method
            conndbcenope = conn;
            bSetConnection = true; //use setted connections, not open by QS Method
        }
    }

    public Vector getMaxNumberOfRecords() {
            // There is one entry, 0, for the single query. prepare also calls setMaxRows(0), which
            // JDBC treats as no row limit.
            Vector vMaxNumberOfRecords = new Vector(1);
            vMaxNumberOfRecords.add(0, new Integer(0));
            return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Valid only after a successful execute, because vResultSet is null until then. The name
        // must match the one stored in executeQuerys.
        if(strQueryName.equals("CENOPE_QRY_GET_TYPE_INSTALATION"))
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    /**
    * Executes the QuerySystem method with ResultSets method in a forward only read only mode
    * </p>
    */

    public boolean execute() throws GcqsQuerySystemException {
            return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
    * Executes the QuerySystem method with ResultSets method
    * </p>
    * @param nBrowseMode options are: TYPE_FORWARD_ONLY or TYPE_SCROLL_INSENSITIVE
    */

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } 
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
    * Executes the QuerySystem method with ResultSets method in a forward only read only mode
    * </p>
    * @param strMethod the method name
    * @param vArgumentsParam the arguments value's vector
    */

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
          return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
    * Executes the QuerySystem method with ResultSets method
    * </p>
    * @param strMethod the method name
    * @param vArgumentsParam the arguments value's vector
    * @param nBrowseMode options are: TYPE_FORWARD_ONLY or TYPE_SCROLL_INSENSITIVE
    */

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the previous statement and, when pooled, the connection, so prepare below
            // takes a fresh one.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
    * Gets the result vector
    * </p>
    */

    public Vector getResults() {
            return vResultSet;
    }

    /**
    * Close the statements if open
    * </p>
    */

    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        
        try {
            if(preparedStatement != null)
                 preparedStatement.close();
        } 
        catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() +
                           ", Error code=" + sqlex.getErrorCode() +
                           ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so the next prepare never reuses that statement.
        preparedStatement = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk) {
         throw new SQLException(strError);
        }
    }

    /**
    * Prepare the statement if not open
    * </p>
    * @param nBrowseMode is ResultSet cursor type: TYPE_FORWARD_ONLY or TYPE_SCROLL_INSENSITIVE
    */

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException { 
        // vArguments holds one argument block per query, and this method has exactly one query.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);

        /**
         * Prepare the statements
        */
        preparedStatement = conndbcenope.prepareStatement ( 
"select COD_TIPO_INSTALACION, DESCRIPCION, HABILITAR_GRUPO,ID_TIPO_INSTALACION_NODO,ID_NODO_TECNOLOGIA \n" + 
"  from CENOPE_TIPO_INSTALACION_NODO \n" + 
"where   MOSTRAR_ENTIDAD = ? AND   ('-1' = ? OR VALOR_CARAC = ? ) \n" + 
"   ORDER BY COD_TIPO_INSTALACION"
, nBrowseMode,
                        ResultSet.CONCUR_READ_ONLY 
       );
       preparedStatement.setMaxRows(0);
    }

    /*
     * open connections in case was not set connections
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection) {
             try {
                // An existing connection is reused. Only a missing one is taken from the pool.
                if(conndbcenope  == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_GET_TYPE_INSTALATION_METHOD");
             }
             catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n"; 
                bOk = false;
             }
        }
        
        return bOk;
    }

    /*
     * close connections in case was not child connections
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection){
             try {
                if(conndbcenope != null)
                   refPool.freeConnection("dbcenope", "CENOPE_GET_TYPE_INSTALATION_METHOD", conndbcenope);
             }
             catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n"; 
                bOk = false;
             }
             // Dropped even if freeing failed, so the next openConnections asks the pool again.
             conndbcenope = null;
        }
        
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            /**
             * Vectors storage for output results
             */
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The block must be [MOSTRAR_ENTIDAD, VALOR_CARAC], both Strings. A non-String element
            // fails the cast and is reported as code -2.
            if(vQueryArgument.size() != 2)
                 throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            preparedStatement.setString(1,  (String) vQueryArgument.get(0));  //MOSTRAR_ENTIDAD
            // The same value fills both the '-1' test and the VALOR_CARAC comparison. Passing "-1"
            // returns every VALOR_CARAC for the given MOSTRAR_ENTIDAD, and any other value filters
            // on it.
            preparedStatement.setString(2,  (String) vQueryArgument.get(1));  //VALOR_CARAC
            preparedStatement.setString(3,  (String) vQueryArgument.get(1));  //VALOR_CARAC

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_TYPE_INSTALATION");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Results are published only after executeQuery succeeds, so a failed run leaves the
            // earlier results in place. The layout is [[query name, ResultSet]], which
            // getResultSet reads by position.
            vResultSet = vResultSetAux; 

            return true;
  
        } 
        catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } 

        catch (GcqsQuerySystemException ex) {
            throw ex;
        } 
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }

}
