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
 * Access class for callings method
 *     CENOPE_MET_INGE_LISTAMOTIVOS_INSTALACION
 */
public class CENOPE_MET_INGE_LISTAMOTIVOS_INSTALACION implements IExecutorMethod {
    //**************************** Attributes ****************************
    private String             strError           = null;
    private String             strMethodName      = null;
    private Vector             vArguments         = null;
    private Vector             vResultSet         = null;
    /**
     * Never cleared once set, so after setConnection this instance never uses the pool again.
     */
    private boolean            bSetConnection     = false;
    private String             strLanguageUser    = null;

    //**************************** Statements and blocks global declarations ****************************
    private PreparedStatement ps0           = null;


    private Pool       refPool            = Pool.getInstance();
    private Connection conndbcenope      = null;


    /**
     *  Constructor
     */
    public CENOPE_MET_INGE_LISTAMOTIVOS_INSTALACION() {
    }

    /**
     * Method that initializes the method name, arguments and user language
     *
     * @param strMethod Method name that executes
     * @param vArgumentValues Vector that includes all the method input
     *          arguments vector
     * @param lUserId User identifier if the method have security
     * @param strUserName User name if the method have security
     * @param lProfileId Current user profile
     * @param strLanguage Language that will be used to format message
     * @param strCountry Country code
     */
    public void init(String strMethod , Vector vArgumentValues , long lUserId , String strUserName , long lProfileId , String strLanguage , String strCountry) {
        strMethodName = strMethod;
        // The language is upper-cased once here and later substituted for the LAN_i18N token in
        // the SQL text. A null language throws here.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * Sets an external connection to be used instead of the pool.
     *
     * @param conn Connection to include in the method connections
     */
    public void setConnection(Connection conn) {

        // A null connection is ignored, and the pool stays in use.
        if (conn != null) {
            // Any pooled connection is returned first. Once the flag is set, open and close never
            // touch the pool, and this class never frees or closes conn.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    /**
     * Method that return the max returned registers of the query
     *
     * @return Vector with the maximal returned registers (0)
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));



        return vMaxNumberOfRecords;
    }

    /**
     * Method that return an result set associated to a
     * specific operation
     *
     * @param strQueryName Query Name
     * @return Resultset executed
     * @throws NameNotFoundException Exception when not found Query name
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // Only this exact, case-sensitive name resolves. It is valid only after a successful
        // execute, because vResultSet is null until then.
        if(strQueryName.equals("CENOPE_QRY_INGE_LISTAMOTIVOS_INSTALACION"))
            return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));


        throw new NameNotFoundException(13 , strQueryName);
    }

    /**
     * Executes the initialized method
     *
     * @return <B>true</B>
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * Executes the initialized method
     *
     * @param nBrowseMode Result set cursor type
     * @return <B>true</B>
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

        try {
            closeStatements();
            prepare( nBrowseMode );
            return executeQuerys();
        }
        catch( GcqsQuerySystemException ex ) {
            throw ex;
        }
        catch( SQLException ex ) {
            throw new GcqsQuerySystemException( -1 , ex.toString() );
        }
    }

    /**
     * Executes a method with specific input values
     *
     * @param strMethod Exectued method name
     * @param vArgumentsParam Inputs method blocks vector
     * @return <B>true</B>
     */
    public boolean execute( String strMethod , Vector vArgumentsParam ) throws GcqsQuerySystemException {
        return execute( strMethod , vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * Executes a method with specific input values
     *
     * @param strMethod Exectued method name
     * @param vArgumentsParam Inputs method blocks vector
     * @param nBrowseMode Result set cursor type
     * @return <B>true</B>
     */
    public boolean execute( String strMethod , Vector vArgumentsParam , int nBrowseMode ) throws GcqsQuerySystemException {
        try	{
            // This closes the previous statement, which also closes any ResultSet it returned. It
            // returns a pooled connection, so prepare borrows one again.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare( nBrowseMode );
        }
        catch( GcqsQuerySystemException ex ) {
            throw ex;
        }
        catch( SQLException ex ) {
            throw new GcqsQuerySystemException( -1 , ex.toString() );
        }

        return executeQuerys();
    }

    /**
     * Retrieves the results vector
     * This method is intended for advanced programmers.
     * @return The results vector for the execution
     * Vector.get(0)  -> Vector with the query name and its Resultset
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Method that closes the statemets associated to a method
     * and frees connection to pool.
     * @throws SQLException Exception in the process
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try { if (ps0 != null) ps0.close(); } catch( SQLException sqlex ) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( !bError && bConnOk ) return;
        throw new SQLException( strError );
    }

    /**
     * Prepare the method execution.
     *
     * @param nBrowseMode Result set cursor type
     * @throws SQLException Exception in the process
     * @throws GcqsQuerySystemException Error in query system execution
     */
    private void prepare( int nBrowseMode ) throws SQLException , GcqsQuerySystemException {
        // One argument block is expected for the one query. Any other count fails with code 6
        // before a connection is taken.
        if( vArguments.size() != 1 ) {
            throw new GcqsQuerySystemException ( 6, "Arguments blocks and number queries do not match" );
        }

        // A pool failure becomes an SQLException carrying the pool message, which execute wraps as
        // code -1.
        if ( !openConnections() ) throw new SQLException( strError );


        //**************************** Prepare the statements ****************************
	String sQueryToken0 = "SELECT DISTINCT (ID_INGE_REL_MOTIVO_TIPOGR) ,     CENBDT_TRASLATE_VIEWID('O1I', 'DES', a.COD_MOTIVOS , 'LAN_i18N') AS \"DES_CORT_MOTIVOS\" ,    A.COD_MOTIVOS      FROM CENOPE_INGE_REL_MOTIVO_TIPOGR A";
	// the language goes inside an SQL string literal, so quotes are escaped
	sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser.replace( "'", "''" ) );
        // The query takes no parameters. The cursor type is the caller's and concurrency is always
        // read-only.
        ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        // Zero means no row limit, the same 0 that getMaxNumberOfRecords reports.
        ps0.setMaxRows( 0 );
    }

            //  Method that replaces occurrences of a pattern within a string, with corresponding text
    public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
        // An empty pattern returns the input unchanged. indexOf with an empty pattern matches at
        // the start position every time, so the loop below would never advance.
        if(aOldPattern.equals("")){
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Searching resumes after each match and never inside the inserted text, so a replacement
        // that contains the pattern is not replaced again. Example: "x LAN_i18N" with "EN" gives
        // "x EN".
        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            //grab a part of aInput which does not include aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );
            //add aNewPattern to take place of aOldPattern
            result.append( aNewPattern );

            //reset the startIdx to just after the current match, to see
            //if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }

    /**
     * Connect the database
     *
     * @return <b>true</b> if open successfuly or <b>false</b> if not
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if ( !bSetConnection ) {
            try {

                // A connection kept from an earlier execute is reused. The same name pair is given
                // to freeConnection.
                if (conndbcenope == null) conndbcenope = refPool.getConnection( "dbcenope" , "CENOPE_MET_INGE_LISTAMOTIVOS_INSTALACION" );

            }
            catch ( Exception excp ) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Disconnect database
     *
     * @return <b>true</b> if close successfuly or <b>false</b> if not
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();


        if ( !bSetConnection ) {
            try {

                if(conndbcenope != null) refPool.freeConnection( "dbcenope" , "CENOPE_MET_INGE_LISTAMOTIVOS_INSTALACION" , conndbcenope );

            }
            catch ( Exception excp ) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // The reference is cleared even when freeConnection throws, so the next open borrows a
            // fresh connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Executes the initialized queries
     *
     * @return <B>true</B>
     * @throws GcqsQuerySystemException Error in query system execution
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetQuery;
            Vector vQueryArgument;


            Vector vResultSetAux = new Vector(1);

            //Arguments to query CENOPE_QRY_INGE_LISTAMOTIVOS_INSTALACION
            vQueryArgument = ( Vector ) vArguments.get(0);


            // The query has no placeholders, so the argument block must be empty. Any value fails
            // with code 1.
            if( vQueryArgument.size() != 0 )
               throw new GcqsQuerySystemException ( 1, "Invalid number of arguments" );




            //Create the query with arguments returned
            vResultSetQuery = new Vector(2);

            //  Result set query name  // Result set query
            vResultSetQuery.add(0, "CENOPE_QRY_INGE_LISTAMOTIVOS_INSTALACION");
            vResultSetQuery.add(1, ps0.executeQuery() );

            //Create the execution vector with all queries
            vResultSetAux.add(0, vResultSetQuery );

            // The results vector is replaced only after the query ran, so a failed execution
            // leaves the previous results vector in place.
            vResultSet = vResultSetAux;

            return true;
        }
        catch( SQLException sqlex ) {
            // SQL errors map to -1 and query-system errors pass through unchanged. Anything else,
            // such as a cast failure, maps to -2.
            throw new GcqsQuerySystemException( -1 , sqlex.toString() );
        }
        catch( GcqsQuerySystemException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new GcqsQuerySystemException( -2 , ex.toString() );
        }
    }

}
