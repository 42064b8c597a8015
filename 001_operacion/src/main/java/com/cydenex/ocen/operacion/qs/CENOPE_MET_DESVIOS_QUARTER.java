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
 * Runs the single query CENOPE_QRY_DESVIOS_QUARTER. It takes one argument block of three values: a
 * String[] of UP codes, and the from and to dates as 'YYYY-MM-DD' strings. The state filter comes
 * from the global constant OPE_Desvios_Estado_Informado, not from the arguments.
 */
public class CENOPE_MET_DESVIOS_QUARTER implements IExecutorMethod {

    /**
     * The error message. It stays empty if all goes well.
     */
    private String strError = null;

    /**
     * The name of this method.
     */
    private String strMethodName = null;

    /**
     * The array of Vector's with the arguments of this method's queries.
     */
    private Vector vArguments = null;

    /**
     * The results of all SELECTs, indexed by their order. Each entry is a Vector with the query name at position 0 and its ResultSet
     * at position 1.
     */
    private Vector vResultSet = null;

    /**
     * True when the connection was supplied through setConnection, so it is neither taken from nor returned to the pool.
     */
    private boolean bSetConnection = false;

    private PreparedStatement preparedStatement = null;
    // Attribute to have access to one datasource
    private Pool refPool = Pool.getInstance();
    // Connection to the DataBase
    private Connection dbConnection = null;


    /**
     * This method is called by GcqsQuerySystem before the 'execute()' sentence.
     *
     * @param strMethod The method name to be executed.
     * @param vArgumentValues The argument values of the query.
     * @param lUserId Identifier of the user.
     * @param strUserName Name of the user.
     * @param lProfileId Profile of the user identifier.
     * @param strLanguage Language of the user.
     * @param strCountry Country of the user.
     */
    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     * Sets an external database connection, releasing the pooled one first.
     *
     * @param conn - connection to a database
     */
    public void setConnection( Connection conn ) {
        // A null connection is ignored. Otherwise a pooled connection is released before the
        // external one is stored, and afterwards this instance never returns connections to the
        // pool.
        if ( conn != null ) {
            closeConnections();
            dbConnection = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns the maximum number of records for the query.
     *
     * @return A vector where in position 0 is the number; 0 means no restriction.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        return vMaxNumberOfRecords;
    }

    /**
     * Returns the ResultSet of the named query.
     *
     * @param strQueryName The query name that the method looks for (method output)
     *
     * @return The ResultSet for strQueryName.
     *
     * @exception NameNotFoundException If strQueryName is not on the queries list of this method.
     */
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {
        // vResultSet is null until an execute succeeds, so calling this earlier throws
        // NullPointerException.
        if ( strQueryName.equals( "CENOPE_QRY_DESVIOS_QUARTER" ) ) {
            return ( (ResultSet) ( (Vector) vResultSet.get( 0 ) ).get( 1 ) );
        }
        else {
            throw new NameNotFoundException( 13L, strQueryName );
        }
    }
    /**
	 * Entry point to the execution of the queries.
	 * 
	 * @return true if the queries were executed correctly.
	 * @exception isf.util.GcqsQuerySystemException
	 */
    public boolean execute() throws GcqsQuerySystemException {
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }
    /**
	 * Entry point to the execution of the queries with a given browse mode.
	 * 
	 * @param nBrowseMode
	 *            the browse mode
	 * @return true if the queries were executed correctly.
	 * @exception isf.util.GcqsQuerySystemException
	 */
    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare( nBrowseMode );
            // executeQuerys runs the statement that prepare built, so this order cannot change.
            return executeQuerys();
        }
        catch ( GcqsQuerySystemException ex ) {
            // Relaunch the GcqsQuerySystemException 			
            throw ex;
        }
        catch ( SQLException ex ) {
            // Convert JDBC exception into GcqsQuerySystemException and relaunch it
            throw new GcqsQuerySystemException( -1L, ex.toString() );
        }
    }
    /**
	 * Execute the "query" with the arguments in params.
	 * 
	 * @param strMethod
	 *            the query name
	 * @param vArgumentsParam
	 *            the array of arguments
	 * @return true if the queries were executed correctly.
	 * @exception isf.util.GcqsQuerySystemException
	 */
    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
        return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }
    /**
	 * Execute the "query" with the arguments in params and a given browse mode.
	 * 
	 * @param strMethod
	 *            the query name
	 * @param vArgumentsParam
	 *            the array of arguments
	 * @param nBrowseMode
	 *            the browse mode
	 * @return true if the queries were executed correctly.
	 * @exception isf.util.GcqsQuerySystemException
	 */
    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {
        try {
            // Close the previous statement opened for this method
            closeStatements();
            // Assign the parameter values. They could be reusable.
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            // Call to prepare(), as well as in execute() method 
            prepare( nBrowseMode );
            // Call to executeQuerys method, as well as in execute() method
            return executeQuerys();
        }
        catch ( GcqsQuerySystemException ex ) {
            // Relaunch the GcqsQuerySystemException 			
            throw ex;
        }
        catch ( SQLException ex ) {
            // Convert JDBC exception into GcqsQuerySystemException and relaunch it
            throw new GcqsQuerySystemException( -1L, ex.toString() );
        }
    }

    /**
	 * Returns the method output.
	 * 
	 * @return a vector with the results of the method.
	 */
    public Vector getResults() {
        return vResultSet;
    }
    /**
	 * Close the associated statements with this method.
	 */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if ( preparedStatement != null ) {
                preparedStatement.close();
            }
        } catch (SQLException sqlex) {
            // Catch the message and after work with it, and notify that there has been a problem			
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even if close failed, so the statement is not closed twice.
        this.preparedStatement = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( !bError && bConnOk ) {
            // Everything is ok
            return;
        }
        else {
            // Problems. The messages are documented with error code and state (at strError).
            // The errors are collected in this method (at the 'catch' sentence) and in closeConnections().
            throw new SQLException( strError );
        }
    }
    /**
	 * Checks the arguments, opens the connection and prepares the statement. Called by the execute methods.
	 *
	 * @param nBrowseMode the kind of browse mode.
	 * @exception java.sql.SQLException
	 * @exception isf.util.GcqsQuerySystemException
	 */
    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
        Vector vQueryArgument = null;
        // Tells whether an array or a primitive argument was expected when a ClassCastException occurs.
        boolean bArrayExpected = false;

        // Only one block is accepted, for the one query.
        if ( vArguments.size() != 1 ) {
            throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
        }
        // Open the connection/s with the data source/s
        if ( !openConnections() ) {
            // An error occurred in open the connection,
            // so don't continue executing this query.
            throw new SQLException( strError );
        }

        // Get the query arguments
        vQueryArgument = (Vector) vArguments.get( 0 );
        // Expected positions: 0 is the String[] of UP codes, 1 the from date, 2 the to date.
        if ( vQueryArgument.size() != 3 ) {
            throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
        }
        try {
            // Assign the arguments to the query		
            PatternTemplateSQL ptSQL = new PatternTemplateSQL( "SELECT desv.COD_ESTADO AS ESTADO, "+
            "   desv.UP, "+ 
            "   desv.FECHA_QUARTER_TS, "+ 
            "   (SELECT UP.COD_UP FROM CENBDT_IT_UP UP WHERE UP.ID_UP_SEC = desv.UP AND "+ 
            "   UP.FEC_HOR_DIV <= desv.FECHA_QUARTER_TS AND (UP.FEC_HOR_DFV >= desv.FECHA_QUARTER_TS OR UP.FEC_HOR_DFV IS NULL) ) AS NAME_UP "+ 
            "   FROM CENOPE_DESV_DESVIOS desv " +
            "   WHERE desv.UP IN (? ) " +
            "   AND desv.FECHA_QUARTER_TS BETWEEN ? AND ? "+
            "   AND desv.COD_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Desvios_Estado_Informado')");
            // Set before the cast, so a ClassCastException yields code 11 here and code 12 after
            // the reset.
            bArrayExpected = true;
            String[] aUps = (String[]) vQueryArgument.get( 0 );
            // Empty array not allowed
            if ( aUps.length == 0 ) {
                // An empty list would leave "IN ( )", which is not valid SQL.
                throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
            }
            // One marker per UP, e.g. two UPs give "?, ?".
            ptSQL.setArgument( 0, placeholders( aUps.length ), 1 );
            bArrayExpected = false;
            String strFechaDesde = (String) vQueryArgument.get( 1 );
            // Dates are passed as text and converted by TO_DATE, so they must match 'YYYY-MM-DD'.
            // Both bounds fall at midnight of the given day and BETWEEN includes them, so the to
            // date covers only its first instant.
            ptSQL.setArgument( 1, "TO_DATE(?, 'YYYY-MM-DD')", 1 );
            bArrayExpected = false;
            String strFechaHasta = (String) vQueryArgument.get( 2 );
            ptSQL.setArgument( 2, "TO_DATE(?, 'YYYY-MM-DD')", 1 );
            try {
                // Finally, prepare the statement
                preparedStatement = dbConnection.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
                int nIndex = 1;
                // Binds follow the text order: UP codes first, then the two dates.
                for ( int i = 0; i < aUps.length; i++ ) {
                    preparedStatement.setString( nIndex++, aUps[i] );
                }
                preparedStatement.setString( nIndex++, strFechaDesde );
                preparedStatement.setString( nIndex++, strFechaHasta );
                // No limit on the number of rows
                preparedStatement.setMaxRows( 0 );
            }
            catch ( NotEnoughArgumentsException neaex ) {
                // execute reports this as code -1.
                throw new SQLException( neaex.toString() );
            }
        }
        catch ( ClassCastException ex ) {
            throw new GcqsQuerySystemException( ( bArrayExpected ) ? 11L : 12L, ( ( bArrayExpected ) ? "An array value" : "A primitive value" ) + " was expected" );
        }
    }

    /**
     * Builds comma-separated markers, e.g. 3 gives "?, ?, ?". A count of 0 gives "", which the
     * caller rejects first.
     */
    private static String placeholders( int nCount ) {
        StringBuffer sb = new StringBuffer();
        for ( int i = 0; i < nCount; i++ ) {
            if ( i > 0 ) {
                sb.append( ", " );
            }
            sb.append( "?" );
        }
        return sb.toString();
    }
    /**
	 * Gets a connection from the pool unless one was set through setConnection.
	 *
	 * @return false if an error occurred; the message is left in strError.
	 */
    private boolean openConnections() {
        // Reuses a held connection. It fetches from the pool only when none is held and none was
        // set externally.
        boolean bOk = true;
        strError = new String();
        if ( !bSetConnection ) {
            try {
                if ( dbConnection == null ) {
                    // There is no connection yet, so get one
                    dbConnection = refPool.getConnection( "dbcenope", "CENOPE_MET_DESVIOS_QUARTER" );
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    /**
	 * Returns the pooled connection unless it was set through setConnection.
	 *
	 * @return false if an error occurred; the message is left in strError.
	 */
    private boolean closeConnections() {
        // Clears dbConnection even when freeConnection fails. An external connection is left for
        // its owner.
        boolean bOk = true;
        strError = new String();
        if ( !bSetConnection ) {
            try {
                if ( dbConnection != null ) {
                    refPool.freeConnection( "dbcenope", "CENOPE_MET_DESVIOS_QUARTER", dbConnection );
                }
            }
            catch ( Exception excp ) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            this.dbConnection = null;
        }
        return bOk;
    }

    /**
	 * Executes the prepared query and stores its ResultSet in vResultSet under the query name.
	 *
	 * @return true if everything is ok. If not, it throws a GcqsQuerySystemException.
	 */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // vResultSet changes only on success. The ResultSet is closed together with its statement
        // in closeStatements.
        try {
            // Vector with the results, in order to be used after
            Vector vResultSetAux = new Vector(1);
            // Vector with the name of the query and its results, to work with it after
            Vector vResultSetQuery = new Vector(2);
            // Query named: 'CENOPE_QRY_DESVIOS_QUARTER' 
            vResultSetQuery.add( 0, "CENOPE_QRY_DESVIOS_QUARTER" );
            // An SQLException maps to -1 and anything else to -2.
            vResultSetQuery.add( 1, preparedStatement.executeQuery() );

            // Add this results to the vector
            vResultSetAux.add( 0, vResultSetQuery );
            this.vResultSet = vResultSetAux;
        }
        catch ( SQLException sqlex ) {
            // Convert JDBC exception into GcqsQuerySystemException and relaunch it
            throw new GcqsQuerySystemException( -1L, sqlex.toString() );
        }
        catch ( Exception ex ) {
            // Catch rest of the exceptions		
            throw new GcqsQuerySystemException( -2L, ex.toString() );
        }
        return true;
    }

}
