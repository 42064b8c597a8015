package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs one query against the "dbcenshp" pool for a single day, summing the MPCDB balance values
 * per configuration and discharge. Takes one argument block holding one date string, converted
 * with DateConverse.stringToDate.
 */
public class CENSHP_GC_XML_MEDICIONES_PCDB_DIARIAS_METHOD implements IExecutorMethod {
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
     * True once setConnection has given a connection. The pool is then neither asked for nor given
     * back a connection, and nothing in this class resets the flag.
     */
    private boolean bSetConnection           = false;
    private PreparedStatement ps0            = null;

    // References to get connections from the connections pool
    private Pool refPool                     = Pool.getInstance();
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
        // Null is ignored. closeConnections runs first, while the flag is still false, so a held
        // pooled connection goes back to the pool before being replaced.
        if (conn != null) {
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
        // Single entry for the single query, set to 0.
        Vector vMaxNumberOfRecords   = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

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
        // Index 1 of the only result entry is the ResultSet. vResultSet is null until an execute
        // succeeds, so calling earlier throws NullPointerException; any other name raises code 13.
        if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_PCDB_DIARIAS_QUERY"))
            return  (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     * This method allows to execute a IOperation starting from in DEFAULT_SCROLL_TYPE ResultSets, and it 
     * will call to the default methods set in configuration.
     * @return true if everything was successful, else throws an Exception.
     */
    public boolean execute() throws GcqsQuerySystemException {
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
            // Passed through with its own code; SQL errors become code -1.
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
        // closeStatements returns a pooled connection first, so prepare takes a fresh one from the
        // pool.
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
        // Messages use the form "Msg=..., Error code=..., State=...". The statement reference is
        // cleared even if close fails.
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
        ps0 = null;

        // The connection is returned even when the statement failed to close; then the message is
        // thrown.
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

        // Exactly one argument block is required; another count raises code 6 before a connection
        // is taken.
        if(vArguments.size()!=1)
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);

        // The inner select joins each MPCDB calculation row to its discharge for the given date.
        // SECUENCIA is 0 when CENSHP_GC_NUM_SECUENCIA has no row for the discharge, and that
        // lookup must return at most one row or the query fails. Null cooling flag and id are
        // reported as 0. The outer query sums VALOR per group, so rows differing only in value
        // collapse into one. FECHA is compared by equality, not cut to a day. Rows come sorted by
        // ID_CARGA_DESCARGA.
        ps0 = conndbcenshp.prepareStatement("select " +
        "  ID_GC_BALANCE_CONFIG, SUM(VALOR) as VALOR, FECHA, ID_CARGA_DESCARGA, ESTADO, SECUENCIA, FLG_CARGA_DESCARGA, " +
        "   NVL(FLG_ENFRIAMIENTO, 0) FLG_ENFRIAMIENTO, NVL(ID_CARGA_DESC_ENFRIAMIENTO, 0) ID_CARGA_DESC_ENFRIAMIENTO " +
        "  from "+
        "  (SELECT ID_GC_BALANCE_CONFIG, " +
        "   VALOR, " +
        "   FECHA, " +
        "   ID_CARGA_DESCARGA, " +
        "   ESTADO , " +
        "   (NVL( (SELECT N_SEC.NUM_SECUENCIA FROM CENSHP_GC_NUM_SECUENCIA N_SEC " +
        "   WHERE N_SEC.COD_DESCARGA = ID_DESCARGA ),0)) AS SECUENCIA, " +
        "   FLG_CARGA_DESCARGA, " +
        "   FLG_ENFRIAMIENTO, ID_CARGA_DESC_ENFRIAMIENTO " +
        "   FROM CENSHP_CD_BALANCE_CALCULOS CALCULOS, " +
        "   CENSHP_DESCARGA " +
        "  WHERE FECHA = ? " +
        "  AND ID_DESCARGA = ID_CARGA_DESCARGA " +
        "  AND ID_GC_BALANCE_CONFIG IN " +
        "   (SELECT DESCRIPCION " +
        "   FROM CENBDT_V_SHP_CAMPOS_FICH_ATR " +
        "   WHERE UPPER(CODIGO) LIKE ('MPCDB%') ) ) TABLA_AUX " +
        "  GROUP BY ID_GC_BALANCE_CONFIG, FECHA, ID_CARGA_DESCARGA, ESTADO, SECUENCIA, FLG_CARGA_DESCARGA, " +
        "   FLG_ENFRIAMIENTO, ID_CARGA_DESC_ENFRIAMIENTO " +
        "  ORDER BY ID_CARGA_DESCARGA", nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
        // Zero means no row limit in JDBC.
        ps0.setMaxRows(0);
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
                // Fetched only when no connection is held and none was set externally; a held one
                // is reused.
                if (conndbcenshp == null)
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_XML_MEDICIONES_PCDB_DIARIAS_METHOD");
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
                if (conndbcenshp != null)
                    refPool.freeConnection("dbcenshp", "CENSHP_GC_XML_MEDICIONES_PCDB_DIARIAS_METHOD",
                                           conndbcenshp);
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Dropped even if freeing fails, so it is not handed back twice. An externally set
            // connection is kept.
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
            vResultSetAux    = new Vector(1);

            // Arguments for query CENSHP_GC_XML_MEDICIONES_PCDB_DIARIAS_QUERY
            vQueryArgument = ((Vector) vArguments.get(0));
            // The block must hold exactly one value; otherwise code 1 is raised.
            if (!(vQueryArgument.size() == 1))
                throw new GcqsQuerySystemException(1L, 
                                                   "Invalid number of arguments");

            // The string becomes a java.sql.Date built from the milliseconds of the converted
            // value. A value that is not a String fails the cast and is reported as code -2.
            ps0.setDate(1, new Date((DateConverse.stringToDate((String) vQueryArgument.get(0))).getTime()));

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_GC_XML_MEDICIONES_PCDB_DIARIAS_QUERY");
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Published only after the query ran, so on failure vResultSet keeps its earlier
            // value.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            // Rethrown as is, so code 1 reaches the caller; other unexpected exceptions map to -2.
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
