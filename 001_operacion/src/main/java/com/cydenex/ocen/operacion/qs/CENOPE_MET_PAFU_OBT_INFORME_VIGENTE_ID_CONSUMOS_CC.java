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
 * It is a class to execute the method CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_CONSUMOS_CC.
 */
public class CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_CONSUMOS_CC implements IExecutorMethod
{

    private String                strError          = null;
    private String                strMethodName     = null;
    private Vector                vArguments        = null;
    private Vector                vResultSet        = null;
    /**
     * Set once an application connection is supplied. Nothing shown here clears it, so from then
     * on openConnections and closeConnections leave the connection alone and the caller owns its
     * release.
     */
    private boolean               bSetConnection    = false;
    private PreparedStatement     ps0               = null;
    private Pool                  refPool           = Pool.getInstance();
    /**
     * Holds either a pool connection owned by this object or an application connection, depending
     * on bSetConnection.
     */
    private Connection            conndbcenope      = null;

//--------------------------------------------------------------------------------
    /**
     * It initializes the fields used in the builder.
     * @param strMethod a String to contain the Method to be executed.
     * @param vArgumentValues a Vector to contain the Arguments of the method.
     * @param lUserId a long to contain the UserId.
     * @param strUserName a String to contain the User Name.
     * @param lProfileId a long to contain the Profile Identifier.
     * @param strLanguage a String to contain the Language.
     * @param strCountry a String to contain the Country.
     */
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        // Only the method name and argument blocks are kept. The user, profile, language and
        // country values are ignored by this executor.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

//--------------------------------------------------------------------------------
    /**
     * It sets a connection previously obtained. The connection is released by the application and not 
     * by the executor class.<br>
     * The conn.close method is not invoked by CloseStatements method.
     * @param conn is a Connection to set.
     */
    public void setConnection (Connection conn) {
        // A null connection is ignored and the current one stays in use. Any pool connection is
        // freed before bSetConnection is set, because once it is true closeConnections no longer
        // releases anything.
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

//--------------------------------------------------------------------------------
    /**
     * It gets the Maximum Number of Records of each corresponding QueryExecutor of the composite 
     * QueryExecutor that has the method.
     * @return a Vector of Integers that contains the Maximum Number of Records of each QueryExecutor.
     */
    public Vector getMaxNumberOfRecords() {
        // ----- Contains the Maximum Number of Records of all QueryExecutor of this method.
        //       The Maximum Number of Records isn't defined for this method.
        Vector vMaxNumberOfRecords = new Vector(1);

        // One entry per query. 0 matches the "no limit" value passed to setMaxRows in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

//--------------------------------------------------------------------------------
    /**
     * It gets the result set obtained from the QueryExecutor specified by the name.
     * @param strQueryName is the name of the QueryExecutor from which we want to obtain the results.
     * @return a result set obtained with the query with the name passed as argument.
     * @exception NameNotFoundException if the name passed as argument isn't found in the QueryExecutor list of the method.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // ----- First, check the query name is CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_CONSUMOS_CC 
        if (strQueryName.equals("CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_CONSUMOS_CC")) {
            // Before a successful execute vResultSet is null, so this throws NullPointerException.
            // Element 0 of the inner vector is the query name and element 1 is the ResultSet. The
            // name match is exact, including the _CC suffix, and a null name throws
            // NullPointerException.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        // ----- Query name not found
        else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    } // getResultSet

//--------------------------------------------------------------------------------
    /**
     * It executes all the queries that the method has, using the arguments initialized previously 
     * in the method "init" with ResultSet.TYPE_FORWARD_ONLY.<br>
     * The results are stored in the vResultSet field.
     * @return true if the query has been executed.
     * @exception GcqsQuerySystemException if any exception has occurred.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

//--------------------------------------------------------------------------------
    /**
     * It executes all the queries that the method has, using the arguments initialized previously 
     * in the method "init".<br>
     * The results are stored in the vResultSet field.
     * @param nBrowseMode a int value to indicate the ResultSet.type value defined in 
     * <i>java.sql.ResultSet</i> class.
     * @return true if the query has been executed.
     * @exception GcqsQuerySystemException if any exception has occurred.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        // This overload closes the previous statement first and does not change the arguments.
        try {
            closeStatements();
            // ----- Prepare all the Statements, throw an SQLException if the method can't be prepared.
            prepare(nBrowseMode);
            // ----- Execute the Query with the initialization parameters.
            return executeQuerys();
        }
        // ----- If any exception has occurred, throw the exception.
        catch (GcqsQuerySystemException ex) {
            // Rethrown unchanged so codes 1 and 6 reach the caller; only SQLException is wrapped,
            // with code -1. Other runtime exceptions from prepare, such as a null argument vector,
            // propagate unwrapped.
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

//--------------------------------------------------------------------------------
    /**
     * It executes all the queries that the method has, using the arguments passed as argument with 
     * the default value ResultSet.TYPE_FORWARD_ONLY.<br>
     * The results are stored in the vResultSet field.
     * @param strMethod a String to contain the Method to be executed.
     * @param vArgumentsParam a Vector to contain the Arguments of the method.
     * @return true if the query has been executed.
     * @exception GcqsQuerySystemException if any exception has occurred.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

//--------------------------------------------------------------------------------
    /**
     * It executes all the queries that the method has, using the arguments passed as argument with 
     * the given browse mode.<br>
     * The results are stored in the vResultSet field.
     * @param strMethod a String to contain the Method to be executed.
     * @param vArgumentsParam a Vector to contain the Arguments of the method.
     * @param nBrowseMode a int value to indicate the ResultSet.type value defined in 
     * <i>java.sql.ResultSet</i> class.
     * @return true if the query has been executed.
     * @exception GcqsQuerySystemException if any exception has occurred.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        // closeStatements runs first. If it fails, its SQLException is wrapped with code -1, the
        // new method name and arguments are not stored, and no query runs.
        try {
            // ----- Close all the Statements, clean the Statement fields and close the connections 
            //       if it has initial values.
            closeStatements();
            // ----- Initialize the fields defined with the arguments from the parameter.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            // ----- Prepare all the Statements, throw an SQLException if the method can't be 
            //       prepared.
            prepare(nBrowseMode);
            // ----- Execute the Query with the initialization parameters.
            return executeQuerys();
        }
        // ----- If any exception has occurred, throw the exception.
        catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

//--------------------------------------------------------------------------------
    /**
     * It gets the results of the excecution of the queries.
     * @return a Vector with all the results of a query execution.
     */
    public Vector getResults() {
        // Returns the live field, not a copy. Its ResultSet is closed when closeStatements closes
        // ps0, so read it before calling closeStatements or the execute overload that takes
        // arguments.
        return vResultSet;
    }

//--------------------------------------------------------------------------------
    /**
     * It closes the Statement of the method.<br>
     * Even if closing the Statement fails (an exception is then thrown), it
     * also releases the connection if it is not a connection set by the application and cleans the 
     * field <i>conndbcenope</i>.
     * @exception SQLException is some error has occurred.
     */
    public void closeStatements() throws SQLException {
        // Reset on every call so the thrown message only describes this close attempt.
        strError = new String();
        boolean bError = false;
        // ----- Try to close the Statement of the query CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_CONSUMOS_CC.
        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a retry does not close it again.
        ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (bConnOk == false))
            throw new SQLException(strError);
    } // closeStatements

//--------------------------------------------------------------------------------
    /**
     * It prepares all Statements of the method. This method 
     * prepared the Values for each Statement and Query that this method has.
     * @param nBrowseMode a int value to indicate the ResultSet.type value defined in <i>java.sql.ResultSet</i> class.
     * @exception SQLException if a database access error occurs or connection does not exist.
     * @exception GcqsQuerySystemException if the argument blocks don't match the number of queries.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // ----- Check the Arguments and number queries: must match
        if (vArguments.size() != 1) {
            // Exactly one argument block is required, one per query; otherwise code 6. A null
            // vArguments throws NullPointerException here.
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
        // ----- Connect to dbcenope Database.
        // ----- Prepare this method CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_CONSUMOS_CC 
        if (openConnections() == false)
            throw new SQLException(strError);
        // The subquery takes the latest non-null FEC_HOR_APLICACION_TS among
        // CENOPE_PAFU_CC_CONSUMOS rows of the given group that have a CENOPE_PAFU_CC_CONS_DATOS
        // row and a CENOPE_PAFU_CC_ARRANQUES row of the given start type, all joined on
        // ID_PAFU_CC_CONSUMOS. The outer query returns every row of the group with that timestamp, so
        // a tie gives several rows. With no match the subquery yields NULL and the result is empty.
        // The three ? parameters are bound in this order: group, start type, group.
        ps0 = conndbcenope.prepareStatement("SELECT ID_PAFU_CC_CONSUMOS,  " +
                                                           " FEC_HOR_APLICACION_TS AS FEC_HOR_APLICACION,  " +
                                                           " FEC_EDICION, NUM_REVISION,  " +
                                                           " COD_USU_RESPONSABLE   " +
                                                           "FROM CENOPE_PAFU_CC_CONSUMOS   " +
                                                           "WHERE FEC_HOR_APLICACION_TS = (SELECT MAX(FEC_HOR_APLICACION_TS)   " +
                                                       		    				        		"\t \t\t\tFROM CENOPE_PAFU_CC_CONSUMOS A, CENOPE_PAFU_CC_CONS_DATOS B, CENOPE_PAFU_CC_ARRANQUES C   " +
                                                       		    				        		"\t\t\t\tWHERE A.ID_PAFU_CC_CONSUMOS = B.ID_PAFU_CC_CONSUMOS AND  " +
                                                        				        				"\t\t\t\tC.ID_PAFU_CC_CONSUMOS = B.ID_PAFU_CC_CONSUMOS AND  " +
                                                        				        				"\t\t\t\tA.COD_GRUPO =? AND   " +
                                                        				        				"\t\t\t\tC.ID_PAFU_CC_TIPO_ARRANQUE = ? AND   " +
                                                       		    				        		"\t\t\t\tA.FEC_HOR_APLICACION_TS IS NOT NULL) " +
                                                           "AND COD_GRUPO = ?",
                                           nBrowseMode,
                                           ResultSet.CONCUR_READ_ONLY);

        // In JDBC, zero means no row limit.
        ps0.setMaxRows(0);
    }

//--------------------------------------------------------------------------------
    /**
     * It connects to "dbcenope" database.
     * @return true if all connections have been obtained successfully; false 
     * otherwise and the error connection to strError field.
     */
    private boolean openConnections() {
        // No Connection exception occurred at beginning
        boolean bOk = true;

        strError = new String();
        // An application connection is used as is and is never fetched from the pool.
        if (bSetConnection == false) {
            // Try to get "dbcenope" database connection
            try {
                // Reuses a pool connection still held from an earlier run instead of taking a
                // second one.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_CONSUMOS_CC");
                }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

//--------------------------------------------------------------------------------
    /**
     * It closes the connection got from Pool.
     * @return true if the connection has been closed successfully; false otherwise and 
     * the error connection to the strError field.
     */
    private boolean closeConnections() {
        // No Connection exception occurred at beginning
        boolean bOk = true;

        strError = new String();
        // An application connection is never returned to the pool here.
        if (bSetConnection == false) {
            // Try to free the Pool conection
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_CONSUMOS_CC", conndbcenope);
                }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing failed, so the next openConnections takes a new connection
            // instead of reusing this one.
            conndbcenope = null;
        }

        return bOk;
    }

//--------------------------------------------------------------------------------
    /**
     * It executes every query that contains the method and saves the record set.<br>
     * Any exception produced is thrown as a GcqsQuerySystemException.
     * @return true once the queries have been executed.
     * @exception GcqsQuerySystemException if any exception has occurred.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // ----- Contains the all ResultSets obtained by applying each query. Every Record Set has n fields:
            //       - Name of the query executed
            //       - Data obtained by applying the query.
            Vector vResultSetAux = new Vector(1);
            // ----- Contains the arguments to execute the Query.
            Vector vQueryArgument = null;
            // ----- Contains the ResultSet obtained by applying each query and the name of the query 
            //       executed: CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_CONSUMOS_CC
            Vector vResultSetQuery = null;

            // ----- Obtain the arguments of instance the method CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_CONSUMOS_CC 
            vQueryArgument = (Vector)vArguments.get(0);
            // The block must hold exactly two Strings, the group code and then the start type;
            // otherwise code 1. The start type is parsed as a double and truncated toward zero
            // before binding as a long, so "7" and "7.9" both bind 7, and "-2.5" binds -2. A
            // non-numeric value raises NumberFormatException and a null raises
            // NullPointerException; both are wrapped with code -2 below.
            if (vQueryArgument.size() != 2) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // ----- Obtain every argument values. Pass the value to the argument in the prepared Statement ps0.
            ps0.setString(1, (String)vQueryArgument.get(0));
            // ----- Obtain every argument values. Pass the value to the argument in the prepared Statement ps0.
            ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
            ps0.setString(3, (String)vQueryArgument.get(0));
            // ----- Execute and save the ResultSet of the Query CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_CONSUMOS_CC 
            vResultSetQuery = new Vector(2);
            // ----- ResultSetQuery empty.
            // ----- First parameter is the name of the query saved in the Query Name Stack.
            vResultSetQuery.add(0, "CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_CONSUMOS_CC");
            vResultSetQuery.add(1, ps0.executeQuery());
            // vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the
            // previous results in place.
            vResultSetAux.add(0, vResultSetQuery);
            // ----- Initialize the field vResultSet with the Vector vResultSetAux
            vResultSet = vResultSetAux;
            return true;
        } 
        // ----- If any SQLException has occurred, throw an GcqsQuerySystemException exception with code -1.
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } 
        // ----- If any GcqsQuerySystemException exception has occurred, throw he exception.
        catch (GcqsQuerySystemException ex) {
            // Caught before Exception so the code-1 error above keeps its code instead of becoming
            // -2.
            throw ex;
        } 
        // ----- If any not controlled exception has occurred, throw an GcqsQuerySystemException exception with code -2.
        catch (Exception ex) {
            // Covers runtime failures such as an unparsable start type or a failed cast of an
            // argument value.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }

}
