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
 * Runs the single query CENOPE_QRY_DESVIOS_GET_DATA. It expects one argument block of four values:
 * a String[] of state codes, the from and to dates as strings, and the area as a string. An
 * instance holds one statement and one connection at a time in its fields.
 */
public class CENOPE_MET_DESVIOS_GET_DATA implements IExecutorMethod {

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

    /**
     * Language of the user in upper case, substituted into the query.
     */
    private String strLanguageUser = null;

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
        // strLanguage must not be null, or toUpperCase throws here. The upper-cased value is bound
        // to both LAN_i18N markers of the query.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }

    /**
     * Sets an external database connection, releasing the pooled one first.
     *
     * @param conn - connection to a database
     */
    public void setConnection( Connection conn ) {
        // A null connection is ignored. Otherwise any pooled connection is returned first so it
        // does not stay out of the pool. From then on this instance never takes or returns pool
        // connections, even after a later close.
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
        // Only this name is known. vResultSet is null until an execute succeeds, so calling this
        // earlier throws NullPointerException.
        if ( strQueryName.equals( "CENOPE_QRY_DESVIOS_GET_DATA" ) ) {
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
            // prepare must run first, because executeQuerys runs whatever statement prepare left
            // in preparedStatement.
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
        // strError is reset here and again inside closeConnections.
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
        // The reference is dropped even when close failed, so a later call does not try to close
        // it again.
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

        // Exactly one argument block, because this method runs one query.
        if ( vArguments.size() != 1 ) {
            throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
        }
        // Open the connection/s with the data source/s
        if ( !openConnections() ) {
            // An error occurred in open the connection,
            // so don't continue executing this query.
            throw new SQLException( strError );
        }
        // Bind markers in text order: the two LAN_i18N macros in the select list come first, then
        // the state list, the two dates and the area. The setString calls below must follow this
        // order.
        String sQuery = 
"SELECT " +
"   DES.UP AS ID_UP, " +
"   (SELECT UP.COD_UP " +
"   FROM CENBDT_IT_UP UP " +
"   WHERE UP.ID_UP_SEC = DES.UP " +
"   AND UP.FEC_HOR_DIV <= DES.FECHA_QUARTER_TS " +
"   AND (UP.FEC_HOR_DFV >= DES.FECHA_QUARTER_TS " +
"   OR UP.FEC_HOR_DFV IS NULL) " +
"   ) AS DES_UP, " +
"   DES.FECHA_QUARTER_TS AS QUARTER, " +
"   DES.PV, " +
"   DES.PVMC, " +
"   SUB.SBIL, " +
"   SUB.ID_CAUSA, " +
"   (SELECT CENBDT_TRASLATE_TEXT (CAU.DESCRIPCION, LAN_i18N) " +
"   FROM CENOPE_DESV_CAUSAS CAU " +
"   WHERE CAU.ID_CAUSA = SUB.ID_CAUSA " +
"   ) AS CAUSA, " +
"   DES.COD_ESTADO, " +
"   SUB.ID_CAUSA_PROPUESTA AS ID_CAUSA_PRO, " +
"   (SELECT CENBDT_TRASLATE_TEXT (CAU.DESCRIPCION, LAN_i18N) " +
"   FROM CENOPE_DESV_CAUSAS CAU " +
"   WHERE CAU.ID_CAUSA = SUB.ID_CAUSA_PROPUESTA " +
"   ) AS CAUSA_PROPOSTA " +
"  FROM CENOPE_DESV_DESVIOS DES, " +
"   CENOPE_DESV_DESVIOS_SUBQUARTER SUB " +
"  WHERE DES.ID_DESVIOS = SUB.ID_DESVIOS " +
"  AND DES.COD_ESTADO IN (? ) " +
"  AND DES.FECHA_QUARTER_TS BETWEEN ? AND ? " +
"  AND SUB.ID_CAUSA_TECNICA IN (SELECT CAU.ID_CAUSA " +
"  FROM CENOPE_DESV_CAUSAS CAU WHERE CAU.ID_AREA = ? )";

        // Get the query arguments
        vQueryArgument = (Vector) vArguments.get( 0 );
        // Expected positions: 0 is the String[] of states, 1 the from date, 2 the to date, 3 the
        // area.
        if ( vQueryArgument.size() != 4 ) {
            throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
        }
        try {
            // Assign the arguments to the query		
            PatternTemplateSQL ptSQL = new PatternTemplateSQL( sQuery );
            // Set before each cast, so a ClassCastException reports whether an array (11) or a
            // single value (12) was expected.
            bArrayExpected = true;
            String[] aEstados = (String[]) vQueryArgument.get( 0 );
            // Empty array not allowed
            if ( aEstados.length == 0 ) {
                // placeholders(0) would give "IN ( )", which is not valid SQL.
                throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
            }
            // One marker per state, e.g. three states give "?, ?, ?".
            ptSQL.setArgument( 0, placeholders( aEstados.length ), 1 );
            bArrayExpected = false;
            String strFechaDesde = (String) vQueryArgument.get( 1 );
            ptSQL.setArgument( 1, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1 );
            bArrayExpected = false;
            String strFechaHasta = (String) vQueryArgument.get( 2 );
            ptSQL.setArgument( 2, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1 );
            bArrayExpected = false;
            String strArea = (String) vQueryArgument.get( 3 );
            ptSQL.setArgument( 3, "?", 1 );
            try {
                // Substitution of the LAN_i18N macro and preparation of the statement
                preparedStatement = dbConnection.prepareStatement( replaceLanguage( ptSQL.getCompleteForm(), "LAN_i18N", "?" ), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
                int nIndex = 1;
                // One bind per LAN_i18N. Adding the macro elsewhere in the query needs another
                // call here, in text order.
                preparedStatement.setString( nIndex++, strLanguageUser );
                preparedStatement.setString( nIndex++, strLanguageUser );
                for ( int i = 0; i < aEstados.length; i++ ) {
                    preparedStatement.setString( nIndex++, aEstados[i] );
                }
                preparedStatement.setString( nIndex++, strFechaDesde );
                preparedStatement.setString( nIndex++, strFechaHasta );
                preparedStatement.setString( nIndex++, strArea );
                // No limit on the number of rows
                preparedStatement.setMaxRows( 0 );
            }
            catch ( NotEnoughArgumentsException neaex ) {
                // execute reports this as error code -1.
                throw new SQLException( neaex.toString() );
            }
        }
        catch ( ClassCastException ex ) {
            throw new GcqsQuerySystemException( ( bArrayExpected ) ? 11L : 12L, ( ( bArrayExpected ) ? "An array value" : "A primitive value" ) + " was expected" );
        }
    }
    /**
	 * Replaces every occurrence of aOldPattern in aInput with aNewPattern. Used to substitute the language macro.
	 *
	 * @param aInput - the text with the macro.
	 * @param aOldPattern - old text to change.
	 * @param aNewPattern - new text to replace the old one.
	 * @return the input text with 'aOldPattern' replaced by 'aNewPattern'.
	 */
    private static String placeholders( int nCount ) {
        // Builds a comma-separated list of nCount markers: 0 gives "", 1 gives "?", 3 give "?, ?,
        // ?".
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
     * Replaces every non-overlapping occurrence, left to right. For example, "A LAN_i18N B
     * LAN_i18N" with "?" gives "A ? B ?". A null argument throws NullPointerException.
     */
    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern ) {
        // An empty pattern would match at every index without advancing startIdx, so the loop
        // would never end.
        if ( aOldPattern.equals( "" ) ) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        // startIdx and idxOld delimit various chunks of aInput; these
        // chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        while ( ( idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 ) {
            // grab a part of aInput which does not include aOldPattern
            result.append( aInput.substring( startIdx, idxOld ) );
            // add aNewPattern to take place of aOldPattern
            result.append( aNewPattern );

            // reset the startIdx to just after the current aOldPattern
            startIdx = idxOld + aOldPattern.length();
        }
        // the final chunk will go to the end of aInput
        result.append( aInput.substring( startIdx ) );
        return result.toString();
    }
    /**
	 * Gets a connection from the pool unless one was set through setConnection.
	 *
	 * @return false if an error occurred; the message is left in strError.
	 */
    private boolean openConnections() {
        // A pooled connection is fetched only when none is held, so repeated prepare calls without
        // a close reuse it. strError is reset on each call.
        boolean bOk = true;
        strError = new String();
        if ( !bSetConnection ) {
            try {
                if ( dbConnection == null ) {
                    // There is no connection yet, so get one
                    dbConnection = refPool.getConnection( "dbcenope", "CENOPE_MET_DESVIOS_GET_DATA" );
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
        // dbConnection is cleared even if freeConnection throws, so the next open asks the pool
        // again. A connection given through setConnection is left untouched for its owner to
        // close.
        boolean bOk = true;
        strError = new String();
        if ( !bSetConnection ) {
            try {
                if ( dbConnection != null ) {
                    refPool.freeConnection( "dbcenope", "CENOPE_MET_DESVIOS_GET_DATA", dbConnection );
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
        // vResultSet is replaced only when the query runs, so a failure keeps the previous result.
        // The ResultSet stays tied to preparedStatement and is closed with it by closeStatements.
        try {
            // Vector with the results, in order to be used after
            Vector vResultSetAux = new Vector(1);
            // Vector with the name of the query and its results, to work with it after
            Vector vResultSetQuery = new Vector(2);
            // Query named: 'CENOPE_QRY_DESVIOS_GET_DATA' 
            vResultSetQuery.add( 0, "CENOPE_QRY_DESVIOS_GET_DATA" );
            // JDBC errors become -1 and anything else becomes -2.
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
