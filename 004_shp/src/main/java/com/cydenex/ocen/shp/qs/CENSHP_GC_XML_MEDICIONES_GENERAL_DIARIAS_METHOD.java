package com.cydenex.ocen.shp.qs;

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
 * Runs four fixed queries against the "dbcenshp" pool, one per balance configuration code prefix
 * GD1 to GD4. Each query is filtered by an inclusive day range given as two 'YYYY-MM-DD' strings.
 * Results are kept in the order DES, CIS, REGA, CARG, and getResultSet, getMaxNumberOfRecords and
 * the argument blocks all rely on that order.
 */
public class CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_METHOD implements IExecutorMethod {
    private String strError                  = null;

    /**
     * This variable stores the method name for the current invocation of execute.
     */
    private String strMethodName             = null;

    /**
     * This variable stores the input arguments for the current invocation of execute.
     */
    private Vector vArguments                = null;

    /**
     * This variable stores the ResultSets for the current invocation of execute.
     */
    private Vector vResultSet                = null;

    /**
     * True once setConnection has supplied a connection. From then on the pool is never asked for
     * a connection and the held one is never freed to it; nothing in this class resets the flag.
     */
    private boolean bSetConnection           = false;
    private PreparedStatement ps0            = null;
    private PreparedStatement ps1            = null;
    private PreparedStatement ps2            = null;
    private PreparedStatement ps3            = null;

    // References to get connections from the connections pool
    private Pool refPool                     = Pool.getInstance();
    /**
     * Either a pooled connection held from prepare until closeStatements, or the one given to
     * setConnection. The prepared statements and their result sets use it, so it must stay open
     * while results are read.
     */
    private Connection conndbcenshp          = null;

    /**
     * This method allows the IOperation instance to initialize itsels. This method must be invoked before execute. If
     * it's not true, some values may be uninitialized, and execute could get a Null Pointer Exception.
     *
     * @param strMethod Method to execute.
     * @param vArgumentValues Arguments for the method.
     * @param lUserId User Operation Id.
     * @param strUserName User Name.
     * @param lProfileId User profile id.
     * @param strLanguage Language used for Locale.
     * @param strCountry Country used for Locale.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * This method sets the Connection used to prepare the PreparedStatements for each query.
     *
     * This method returns the current pooled connection to the Pool (if it was not set externally), and sets the
     * new one as the Connection that will be used to prepare the PreparedStatements this class needs. It flags
     * the connection as externally set, so it will not be returned to the Pool.
     *
     * @param conn Connection to use for prepare the PreparedStatements.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Must run before the flag is set: while bSetConnection is still false,
            // closeConnections returns any held pooled connection to the pool. A null argument is
            // ignored and keeps the current connection.
            closeConnections();
            conndbcenshp    = conn;
            bSetConnection  = true;
        }
    }

    /**
     * This method allows to the IOperation implementor to set the number of grid row to retrieve when firing the
     * operation, for each method. Notice that the index in the vector sets the method number, so it is important to
     * set the number corresponding to the desired method.
     * @return Vector with all of the number of grid rows.
     */
    public Vector getMaxNumberOfRecords() {
        // One entry per query, at the same index as the query in the result vector; every query
        // gets 0.
        Vector vMaxNumberOfRecords   = new Vector(4);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * This method allows to get by name a defined ResultSet, i.e., a query to a cursor. The final implementor of 
     * the IOperation will decide wich of the ResultSet are valid. If the name is not valid, it will toss the
     * NameNotFoundException.
     * @param strQueryName The name of the query to get.
     * @return The ResultSet associated with the desired query.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Each result entry is a two-element vector of query name and ResultSet, so index 1 is the
        // ResultSet. Before the first successful execute, vResultSet is null and any known name
        // fails with a NullPointerException. An unknown name raises code 13.
        if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_DES_QUERY")){
            return  (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }
        else if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_CIS_QUERY")){
            return  (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        }
        else if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_REGA_QUERY")){
            return  (ResultSet) ((Vector) vResultSet.get(2)).get(1);
        }
        else if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_CARG_QUERY")){
            return  (ResultSet) ((Vector) vResultSet.get(3)).get(1);
        }
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     * This method allows to execute a IOperation starting from in DEFAULT_SCROLL_TYPE ResultSets, and it 
     * will call to the default methods set in configuration.
     * @return true if everything was successful, else throws an Exception.
     */
    public boolean execute() throws GcqsQuerySystemException {
        // Forward-only result sets, using the arguments stored by init or by the last execute
        // call.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

    /**
     * This method allows to execute a IOperation with the desired scroll mode for the ResultSets, and it 
     * will call to the default methods set in configuration.
     * @param nBrowseMode Expected mode for the ResultSets. <p>SCROLL_INSENSITIVE(ResultSet.TYPE_SCROLL_INSENSITIVE)
     * Allow to browse both ways in a ResultSet, but changes for the client isn't visible from ResultSet at moment.</p>
     * <p>INSENSITIVE_SCROLL(ResultSet.TYPE_SCROLL_SENSITIVE)
     * Allow to browse both ways, with visible changes from ResultSet.</p>
     * <p>DEFAULT_SCROLL(ResultSet.TYPE_FORWARD_ONLY)
     * Allows to browse only forward.</p>
     * @return true if everything was successful.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try{
            closeStatements();
            // Prepares the statements
            prepare(nBrowseMode);
            // Execute each query whose PreparedStatements is contained in this method
            return executeQuerys();
        } catch (GcqsQuerySystemException dbex) {
            // Passed through so its own error code is kept; only SQL errors are turned into code
            // -1.
            throw dbex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * This method allows to execute a defined method in IOperation.
     * @param strMethod This method to run from IOperation.
     * @param vArgumentsParam Arguments for strMethod, each value for every query contained in arguments.
     * @return True if everything was successful.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * This method executes a defined method in IOperation with the desired scroll mode for the ResultSets.
     * @param strMethod This method to run from IOperation.
     * @param vArgumentsParam Arguments for strMethod, each value for every query contained in arguments.
     * @param nBrowseMode Expected mode for the ResultSets. <p>SCROLL_INSENSITIVE(ResultSet.TYPE_SCROLL_INSENSITIVE)
     * Allow to browse both ways in a ResultSet, but changes for the client isn't visible from ResultSet at moment.</p>
     * <p>INSENSITIVE_SCROLL(ResultSet.TYPE_SCROLL_SENSITIVE)
     * Allow to browse both ways, with visible changes from ResultSet.</p>
     * <p>DEFAULT_SCROLL(ResultSet.TYPE_FORWARD_ONLY)
     * Allows to browse only forward.</p>
     * @return True if everything was successful.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        // closeStatements also returns a pooled connection, so prepare below fetches a fresh one.
        // If closing fails, the SQLException becomes code -1 and no query is run.
        try{
            // Closes prepared PreparedStatements for other method
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            // Prepares the statements
            prepare(nBrowseMode);
            // Execute each query whose PreparedStatements is contained in this method
            return executeQuerys();
        } catch (GcqsQuerySystemException dbex) {
            throw dbex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * This method returns the result sets for the queries that were execute during the last invocation of execute.
     * Each entry holds the name of the query and its ResultSet.
     * @return A Vector with every ResultSet for every query to run.
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * This method closes all the PreparedStatements associated with this IOperation implementation and frees the
     * PooledConnection associated with this method.
     */
    public void closeStatements() throws SQLException {
        // Each statement is closed in its own try, so a failure on one still closes the rest. All
        // messages are gathered in strError, one line per failure in the form "Msg=..., Error
        // code=..., State=...".
        strError     = new String();
        boolean bError = false;

        try {
            if (ps0 != null)
                ps0.close();
        }
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even if close failed, so a later call does not try again on the same statement.
        ps0 = null;
        try {
            if (ps1 != null)
                ps1.close();
        }
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;
        try {
            if (ps2 != null)
                ps2.close();
        }
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps2 = null;
        try {
            if (ps3 != null)
                ps3.close();
        }
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps3 = null;

        // The connection is released even when a statement failed to close, and the collected
        // messages are thrown. When closeConnections itself fails, its message follows the ones
        // built above.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError)
            if (bConnOk)
                return;

        throw new SQLException(strError);
    }

    /**
     * This method prepares every PreparedStatement with the queries that needs to run.
     * @param nBrowseMode Expected mode for the ResultSets. <p>SCROLL_INSENSITIVE(ResultSet.TYPE_SCROLL_INSENSITIVE)
     * Allow to browse both ways in a ResultSet, but changes for the client isn't visible from ResultSet at moment.</p>
     * <p>INSENSITIVE_SCROLL(ResultSet.TYPE_SCROLL_SENSITIVE)
     * Allow to browse both ways, with visible changes from ResultSet.</p>
     * <p>DEFAULT_SCROLL(ResultSet.TYPE_FORWARD_ONLY) Allows to browse only forward.</p>
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Exactly four argument blocks are needed, one per query in result order. Any other count
        // raises code 6 before a connection is taken.
        if(vArguments.size()!=4)
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and number queries do not match");

        // Failure to get a pooled connection is reported as an SQLException carrying the pool's
        // message, which execute turns into code -1.
        if (!openConnections())
            throw new SQLException(strError);

        // Returns the day, the value and the connection point code of each GD1 configuration.
        // POSICION is '0' when PUNTO_CONEX is null or '0'. Otherwise it is looked up in the master
        // data, which must give at most one row or the query fails, and gives null when none
        // matches. FECHA is cut to its day before the BETWEEN, so both bounds are inclusive whole
        // days and a row at any time of the end day is returned. Rows come sorted by FECHA.
        ps0 = conndbcenshp.prepareStatement("SELECT " +
        "  BCA.FECHA AS DIADEGAS, " +
        "  BCA.VALOR AS ENERGIA, " + 
        "  DECODE (NVL(BCO.PUNTO_CONEX,'0'), '0', '0', (SELECT CODIGO FROM CENSHP_GC_DATOS_MAESTROS WHERE ID_GC_DATOS_MAESTROS=BCO.PUNTO_CONEX)) AS POSICION " +
        "  FROM " +
        "  CENSHP_GC_BALANCE_CALCULOS BCA, " +
        "  CENSHP_GC_BALANCE_CONFIG BCO " +
        "  WHERE " +
        "  BCO.ID_GC_BALANCE_CONFIG IN (SELECT DESCRIPCION " +
        "   FROM CENBDT_V_SHP_CAMPOS_FICH_ATR WHERE UPPER(CODIGO) LIKE ('GD1%')) AND" +
        "\t   BCA.ID_GC_BALANCE_CONFIG=BCO.ID_GC_BALANCE_CONFIG AND" +
        "\t\t\t\t\t   TO_DATE(TO_CHAR(BCA.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') " + 
        "  BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND " +
        "  \t\tTO_DATE(? , 'YYYY-MM-DD') " + 
        "  ORDER BY BCA.FECHA", nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
        // Zero means no row limit in JDBC.
        ps0.setMaxRows(0);

        // Same query as above, differing only in the GD2 prefix; the same holds for GD3 and GD4
        // below. Because of UPPER on CODIGO, the prefix match is case-insensitive.
        ps1 = conndbcenshp.prepareStatement("SELECT " +
        "  BCA.FECHA AS DIADEGAS, " +
        "  BCA.VALOR AS ENERGIA, " + 
        "  DECODE (NVL(BCO.PUNTO_CONEX,'0'), '0', '0', (SELECT CODIGO FROM CENSHP_GC_DATOS_MAESTROS WHERE ID_GC_DATOS_MAESTROS=BCO.PUNTO_CONEX)) AS POSICION " +
        "  FROM " +
        "  CENSHP_GC_BALANCE_CALCULOS BCA, " +
        "  CENSHP_GC_BALANCE_CONFIG BCO " +
        "  WHERE " +
        "  BCO.ID_GC_BALANCE_CONFIG IN (SELECT DESCRIPCION " +
        "   FROM CENBDT_V_SHP_CAMPOS_FICH_ATR WHERE UPPER(CODIGO) LIKE ('GD2%')) AND" +
        "\t   BCA.ID_GC_BALANCE_CONFIG=BCO.ID_GC_BALANCE_CONFIG AND" +
        "\t\t\t\t\t   TO_DATE(TO_CHAR(BCA.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') " + 
        "  BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND " +
        "  \t\tTO_DATE(? , 'YYYY-MM-DD') " + 
        "  ORDER BY BCA.FECHA", nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
        ps1.setMaxRows(0);

        ps2 = conndbcenshp.prepareStatement("SELECT " +
        "  BCA.FECHA AS DIADEGAS, " +
        "  BCA.VALOR AS ENERGIA, " + 
        "  DECODE (NVL(BCO.PUNTO_CONEX,'0'), '0', '0', (SELECT CODIGO FROM CENSHP_GC_DATOS_MAESTROS WHERE ID_GC_DATOS_MAESTROS=BCO.PUNTO_CONEX)) AS POSICION " +
        "  FROM " +
        "  CENSHP_GC_BALANCE_CALCULOS BCA, " +
        "  CENSHP_GC_BALANCE_CONFIG BCO " +
        "  WHERE " +
        "  BCO.ID_GC_BALANCE_CONFIG IN (SELECT DESCRIPCION " +
        "   FROM CENBDT_V_SHP_CAMPOS_FICH_ATR WHERE UPPER(CODIGO) LIKE ('GD3%')) AND" +
        "\t   BCA.ID_GC_BALANCE_CONFIG=BCO.ID_GC_BALANCE_CONFIG AND" +
        "\t\t\t\t\t   TO_DATE(TO_CHAR(BCA.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') " + 
        "  BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND " +
        "  \t\tTO_DATE(? , 'YYYY-MM-DD') " + 
        "  ORDER BY BCA.FECHA", nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
        ps2.setMaxRows(0);
        ps3 = conndbcenshp.prepareStatement("SELECT " +
        "  BCA.FECHA AS DIADEGAS, " +
        "  BCA.VALOR AS ENERGIA, " + 
        "  DECODE (NVL(BCO.PUNTO_CONEX,'0'), '0', '0', (SELECT CODIGO FROM CENSHP_GC_DATOS_MAESTROS WHERE ID_GC_DATOS_MAESTROS=BCO.PUNTO_CONEX)) AS POSICION " +
        "  FROM " +
        "  CENSHP_GC_BALANCE_CALCULOS BCA, " +
        "  CENSHP_GC_BALANCE_CONFIG BCO " +
        "  WHERE " +
        "  BCO.ID_GC_BALANCE_CONFIG IN (SELECT DESCRIPCION " +
        "   FROM CENBDT_V_SHP_CAMPOS_FICH_ATR WHERE UPPER(CODIGO) LIKE ('GD4%')) AND" +
        "\t   BCA.ID_GC_BALANCE_CONFIG=BCO.ID_GC_BALANCE_CONFIG AND" +
        "\t\t\t\t\t   TO_DATE(TO_CHAR(BCA.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') " + 
        "  BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND " +
        "  \t\tTO_DATE(? , 'YYYY-MM-DD') " + 
        "  ORDER BY BCA.FECHA", nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
        ps3.setMaxRows(0);
    }

    /**
     * This method allows to get a new PooledConnection from the Pool object.
     * @return True if the PooledConnection was successfuly obtained, else False.
     */
    private boolean openConnections(){
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                // A connection already held is reused, so repeated prepare calls without
                // closeStatements keep a single pooled connection.
                if (conndbcenshp == null)
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_METHOD");
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * This method should return to the Pool object the PooledConnection associated with the prepared PreparedStatements
     * of this object. If the Connection wasn't set to the instance with the setConnection() method (this ensures 
     * that the Connection wasn't a PooledConnection), it enqueues the PooledConnection in the Pool.
     * @return true if the connections were successfuly returned to the Pool, else False.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                // The reference is dropped even when freeing fails, so the same connection is
                // never handed back twice. An externally set connection is left open and kept.
                if (conndbcenshp != null)
                    refPool.freeConnection("dbcenshp", "CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_METHOD",
                                           conndbcenshp);
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenshp = null;
        }

        return bOk;
    }

    /**
     * This method executes every declarated PreparedStatement in this method.
     * @return true if every query was successfuly executed.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        Vector vResultSetAux          = null;
        Vector vQueryArgument         = null;

        try {
            // Executes all the queries associated with this method
            vResultSetAux    = new Vector(4);

            // Arguments for query CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_DES_QUERY
            vQueryArgument = ((Vector) vArguments.get(0));
            // Each block must hold exactly two strings, the start and end day in 'YYYY-MM-DD'
            // form; any other size raises code 1. A value that is not a String fails the cast and
            // becomes code -2.
            if (!(vQueryArgument.size() == 2))
                throw new GcqsQuerySystemException(1L, 
                                                   "Invalid number of arguments");

            ps0.setString(1, (String) vQueryArgument.get(0));
            ps0.setString(2, (String) vQueryArgument.get(1));

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_DES_QUERY");
            // Executed in block order. If a later query fails, result sets already opened stay
            // attached to their statements until closeStatements.
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Arguments for query CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_CIS_QUERY
            vQueryArgument = ((Vector) vArguments.get(1));
            if (!(vQueryArgument.size() == 2))
                throw new GcqsQuerySystemException(1L, 
                                                   "Invalid number of arguments");

            ps1.setString(1, (String) vQueryArgument.get(0));
            ps1.setString(2, (String) vQueryArgument.get(1));

            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_CIS_QUERY");
            vResultSetQuery1.add(1, ps1.executeQuery());

            vResultSetAux.add(1, vResultSetQuery1);

            // Arguments for query CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_REGA_QUERY
            vQueryArgument = ((Vector) vArguments.get(2));
            if (!(vQueryArgument.size() == 2))
                throw new GcqsQuerySystemException(1L, 
                                                   "Invalid number of arguments");

            ps2.setString(1, (String) vQueryArgument.get(0));
            ps2.setString(2, (String) vQueryArgument.get(1));

            Vector vResultSetQuery2 = new Vector(2);
            vResultSetQuery2.add(0, "CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_REGA_QUERY");
            vResultSetQuery2.add(1, ps2.executeQuery());

            vResultSetAux.add(2, vResultSetQuery2);

            // Arguments for query CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_CARG_QUERY
            vQueryArgument = ((Vector) vArguments.get(3));
            if (!(vQueryArgument.size() == 2))
                throw new GcqsQuerySystemException(1L, 
                                                   "Invalid number of arguments");

            ps3.setString(1, (String) vQueryArgument.get(0));
            ps3.setString(2, (String) vQueryArgument.get(1));

            Vector vResultSetQuery3 = new Vector(2);
            vResultSetQuery3.add(0, "CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_CARG_QUERY");
            vResultSetQuery3.add(1, ps3.executeQuery());

            vResultSetAux.add(3, vResultSetQuery3);

            // Published only after all four queries ran, so a failure leaves vResultSet as it was
            // after the previous execute.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            // Rethrown as is, so validation codes such as 1 reach the caller. The generic catch
            // below maps anything else, such as a wrong argument type, to code -2.
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
