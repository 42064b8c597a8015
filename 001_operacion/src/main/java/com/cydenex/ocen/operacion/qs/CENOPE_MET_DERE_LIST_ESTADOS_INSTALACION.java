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
 * This class is responsible to execute the following method:
 * <P><CENOPE_MET_DERE_LIST_ESTADOS_INSTALACION> [ <CENOPE_QRY_DERE_LIST_ESTADOS_INSTALACION> ]
 * </FONT>
 * <P>This class contains the following executors:
 * <P>None
 */
public class CENOPE_MET_DERE_LIST_ESTADOS_INSTALACION implements IExecutorMethod {
	
	// Global variables
	private String		 	strError 			  = null;
	private String 	  		strMethodName 		  = null;
	private Vector	 		vArguments 			  = null;
	private Vector		 	vResultSet 			  = null;
	private boolean 		bSetConnection 		  = false;
	private String		 	strLanguageUser		  = null;
	
	// Prepared statement variables
	private PreparedStatement ps0 	= null;
	
	// Connection variables
	private Pool 		    refPool      = Pool.getInstance();
	private Connection 	 	conndbcenope = null;
	
/**
 * <P>This method initializes the global values which are needed to execute
 * the method, like the method name, the arguments and the user language.
 * @return void
 */
public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
	long lProfileId, String strLanguage, String strCountry )
{
	strMethodName 	        = strMethod;
	// The language is upper-cased once here and later inlined into the query text. A null language
	// throws NullPointerException at this point.
	strLanguageUser			= strLanguage.toUpperCase();
	vArguments 		    	= vArgumentValues;		
} // End init.

/**
 * <P>This method sets the connection. It only sets if connection is not null.
 * If not null, closeConnections to close all the connections with the pool, changes connection and sets flag to
 * true.
 * @param Connection Database connection, it only can be of dbcenope type.
 * @return void
 */
public void setConnection( Connection conn )
{
	// A null connection is ignored, so the executor keeps whatever connection it already had.
	if ( conn != null ) {
		// Any pool connection still held is returned before it is replaced. Once the flag is set,
		// openConnections and closeConnections leave the supplied connection to the caller.
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
	} // End if (conn...)
} // End setConnection

/**
 * <P>This method returns the maximum number of records which can be retreaved for each executed query.
 * If number is 0 the no limit is set.
 * @return Vector containing one integer per each query, from 1 to number of queries, to limit the number of records
 * to be retreaved.<P>
 */
public Vector getMaxNumberOfRecords() {
	Vector	vMaxNumberOfRecords = new Vector(1);
	// There is one entry for the single query. The 0 matches the setMaxRows(0) applied in prepare.
	vMaxNumberOfRecords.add( 0 , new Integer( 0 ) );
	return vMaxNumberOfRecords;
} // End getMaxNumberOfRecords

/**
 * This method returns the result set for a query, which is identified by the query name.
 * @param strQueryName name of the query from we want to get the result set.
 * @return ResultSet with the data obtained from the query name passed as argument.<P>
 * @throws NameNotFoundException
 */
public ResultSet getResultSet( String strQueryName )
	throws NameNotFoundException
{ 
	// Only valid after a successful execute. The result set sits at index 1 of the first block,
	// and index 0 holds the query name.
	if ( strQueryName.equals( "CENOPE_QRY_DERE_LIST_ESTADOS_INSTALACION" ) )
		return (ResultSet) ((Vector) vResultSet.get( 0 )).get( 1 );
	// End if ( strQueryName...)

	throw new NameNotFoundException ( 13 , strQueryName );
} // End getResultSet

/** 
* <P>Executes the method which could be composed of one or more querys.
* <P>@return "true" if no error was detected and false otherwise<P>
* @throws GcqsQuerySystemException
*/
public boolean execute( )
        throws GcqsQuerySystemException
{
        return execute ( ResultSet.TYPE_FORWARD_ONLY );
} // End execute

/**
 * <P>
 * This method executes the method associated to the executor, which could be composed of one or
 * more querys.
 * The method will get the method name and the arguments from the global variables.
 * <P>
 * @param strBrowse result set type, one of the ResultSet interface constants
 * @return boolean
 * "true" if no error was detected and false otherwise<P>
 * @throws GcqsQuerySystemException
 */
public boolean execute( int strBrowse )
	throws GcqsQuerySystemException
{
	try {
		// This overload closes the previous statement first. It relies on the arguments given to
		// init.
		closeStatements();
		prepare(strBrowse);                
		return executeQuerys();
	} // End try
	catch ( GcqsQuerySystemException ex ) {
		throw ex;
	} // End catch.
	catch ( SQLException ex ) {
		throw new GcqsQuerySystemException( -1 , ex.toString() );
	} // End catch.
} // End execute

/**
 * <P>
 * This method executes the method associated to the executor, which could be composed of one or
 * more querys.The method takes the name and the arguments from the parameters.
 * <P>
 * @param strMethod Name of the method to be executed.
 * @param vArgumentsParam Vector with the block arguments, one per each query.
 * @return boolean
 * "true" if no error was detected and false otherwise<P>
 * @throws GcqsQuerySystemException
 */
public boolean execute( String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
{
	return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
} // End execute

/**
 * <P>
 * This method executes the method associated to the executor, which could be composed of one or
 * more querys.The method takes the name and the arguments from the parameters.
 * <P>
 * @param strMethod Name of the method to be executed.
 * @param vArgumentsParam Vector with the block arguments, one per each query.
 * @param strBrowse result set type, one of the ResultSet interface constants
 * @return boolean
 * "true" if no error was detected and false otherwise<P>
 * @throws GcqsQuerySystemException
 */
public boolean execute( String strMethod, Vector vArgumentsParam, int strBrowse )
		throws GcqsQuerySystemException
{	
	// closeStatements also returns a pool connection, so prepare then takes a fresh one through
	// openConnections. A supplied connection is kept.
	try {
		// Before anything, we close all prepare statements
		closeStatements();
			
		// We set the information we have got
		strMethodName 	= strMethod;
		vArguments	= vArgumentsParam;

		// We prepare the statements
		prepare(strBrowse);

		return executeQuerys();
	} // End try.
	catch ( GcqsQuerySystemException ex ) {
		throw ex;
	}	
	catch ( SQLException ex ) {
		throw new GcqsQuerySystemException( -1 , ex.toString() );
	} // End catch.
} // End execute
	
/**
 * Gets the results of the method executtion.
 * @return Vector containing the result set for each query composing the method to be executed.<P>
 */
public Vector getResults()
{
	return vResultSet;
} // End getResults

/**
 * <P>This method closes the prepare statements opened by the class.
 * @return void<P>
 * @throws SQLException
 */
public void closeStatements()
	throws SQLException
{
	strError = new String();
	boolean bError = false;

	try {
  		if (ps0 != null)
  			ps0.close();
  	} // End try.
	catch (SQLException sqlex) {
		strError += ( "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
				 + "\r\n" );
		bError = true;
	} // End catch.
	// The reference is dropped even when close failed, so a later call does not try to close the
	// same statement again.
	ps0 	= null;
  	
	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if ( bError || !bConnOk )
		throw new SQLException (strError);
} // End closeStatements.

/**
 * <P>This method prepared the querys and replaces the arguments which are NOT given in the global variable
 * vArguments. Always called by execute method.
 * @param nBrowseMode Cursor type for the new result set.
 * @return void<P>
 * @throws SQLException<P>
 * @throws GcqsQuerySystemException
 */
private void prepare(int nBrowseMode) 
	throws SQLException, GcqsQuerySystemException
{
	// Exactly one argument block is required, one per query in this method.
	if ( vArguments.size() != 1 )
    	throw new GcqsQuerySystemException( 6 , "Arguments blocks and number queries do not match" );
    // End if ( vArguments.size() !=1 )
                
	if ( !openConnections() ) {                   
		throw new SQLException (strError);
	} // End if ( !openConnections )
	// End ifs.
	String sQueryToken0 = "SELECT A.ID_DERE_CONFIG_ESTADOS AS ID_DERE_CONFIG_ESTADO,    A.OPTIMIST_LOCK AS OPTIMIST_LOCK,    A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO,    A.ID_DERE_ESTADO AS ID_DERE_ESTADO,    CENBDT_TRASLATE_TEXT(B.DES_ESTADO , 'LAN_i18N')AS DES_ESTADO,    A.IND_RELATORIO AS IND_RELATORIO   FROM CENOPE_DERE_CONFIG_ESTADOS A,    CENOPE_DERE_ESTADOS_GEN B   WHERE A.COD_NODO_ASOCIADO IN ( ? ) AND    A.ID_DERE_ESTADO = B.ID_DERE_ESTADO   ORDER BY A.COD_NODO_ASOCIADO, B.DES_ESTADO";
	// 'LAN_i18N' sits inside a SQL string literal, so the language is inlined with each single
	// quote doubled. Example: "ES" gives CENBDT_TRASLATE_TEXT(B.DES_ESTADO , 'ES'), and O'X would
	// give 'O''X'. Rows come ordered by node, then by the untranslated DES_ESTADO.
	sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser.replaceAll("'", "''"));
	Vector vQueryArgument;
	// We check the query arguments, we have just one
	vQueryArgument = (Vector) vArguments.get( 0 );
	// Arguments are checked here in prepare, before a statement exists. The block must hold
	// exactly one value, the list for the IN clause.
	if ( vQueryArgument.size() != 1 )
		throw new GcqsQuerySystemException( 1 , "Invalid number of arguments" );        
	 // End if ( vQueryArgument.size() !=1 )
	

	// We change some of the arguments as we need an array
	boolean bArrayExpected = false;
	try {
		PatternTemplateSQL ptSQL0 = new PatternTemplateSQL (sQueryToken0);
		// From here on, a ClassCastException means the value was not a String[] and is reported as
		// code 11. Before this line it would be reported as code 12.
		bArrayExpected = true;
		// An empty array is rejected with code 19 rather than producing an empty IN list.
		if ( ((String[]) vQueryArgument.get( 0 )).length == 0 )
			throw new GcqsQuerySystemException( 19 , "Empty arrays not allowed" );
		// End if ( ((String[]) vQueryArgument.get( 0 )).length ...)
		ptSQL0.setArgumentArray( 0 , (String[]) vQueryArgument.get( 0 ) , 0 );
		
		// Once we have replaced the parameters, we prepared the statement
		try {
			// The values reach the statement only through the completed SQL text. No parameters
			// are set on ps0 afterwards.
			ps0 = conndbcenope.prepareStatement( ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );          
			// Under JDBC, 0 means no row limit.
			ps0.setMaxRows( 0 );
		} // End try    
		catch( NotEnoughArgumentsException neaex ) {
			// The exception is turned into SQLException, so execute reports it as code -1.
			throw new SQLException( neaex.toString() );
		} // End catch
                // End try 
	} // End try.
	catch ( ClassCastException ex ) {
		throw new GcqsQuerySystemException( ( bArrayExpected ? 11 : 12 ), ( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" );
	} // End catch.
	 // End ifs.


} // End prepare.


/**
* This method replace a substring
* @param aInput string to search for the substring
* @param aOldPattern substring to search for
* @param aNewPattern replaced substring
* @return new string
*/
public static String replaceLanguage (String aInput, String aOldPattern,
String aNewPattern) {
        // An empty pattern must return early. indexOf("") would match at startIdx every time, so
        // startIdx would never advance and the loop would not end.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Matches are replaced left to right without overlap, and inserted text is not searched
        // again. Example: ("a--b", "-", "+") gives "a++b", and ("aaa", "aa", "b") gives "ba".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
       return result.toString();

}
/**
 * <P>This method opens the dbcenope connection using the pool. No additional actions.
 * @return true indicates that no error have occurred
 * and false otherwise
 */
private boolean openConnections()
{
	boolean bOk 	 = true;
	strError 		 = new String();

	// A connection given through setConnection is used as is. A pool connection already held is
	// reused rather than fetched again.
	if ( bSetConnection == false ) {
		try {
			// Get connection to dbcenope
			if ( conndbcenope == null )
				conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DERE_LIST_ESTADOS_INSTALACION" );
			// End if ( conndbcenope...
		} // End try    
		catch ( Exception excp ) {                  
			strError 	+= ("Msg=" + excp.getMessage() + "\r\n");
			bOk = false;
		} // End catch
		// End ifs.
	} // End if ( setConnection...)
	return bOk;
} // End openConnections.

/**
 * <P>This method closes the dbcenope connection using the pool. No additional actions.
 * @return true indicates that no error have occurred
 * and false otherwise
 */
private boolean closeConnections()
{
	boolean bOk = true;
	strError = new String();
		
	// A supplied connection is never released or cleared here. A pool connection is cleared even
	// when freeing it failed.
	if ( bSetConnection == false ) {
		try {
			if ( conndbcenope != null )
				refPool.freeConnection( "dbcenope", "CENOPE_MET_DERE_LIST_ESTADOS_INSTALACION", conndbcenope );
		} // End try    
		catch( Exception excp ) {
			strError += ("Msg=" + excp.getMessage() + "\r\n");
			bOk = false;
		} // End catch.
		conndbcenope = null;
	} // End if ( setConnection == false )

	return bOk;       
} // End closeConnections.

/**
 * <P>This method executes the querys and returns the resultset for each of the ones which compose the
 * method defined into the class.
 * @return  true indicates that no error have occurred
 * and false otherwise
 * @throws GcqsQuerySystemException
 */
private boolean executeQuerys()
	throws GcqsQuerySystemException
{
	try {
		// No argument check is made here, because prepare has already validated the block and
		// built the full SQL.
		Vector vResultSetAux = new Vector( 1 );
		Vector vResultSetQuery;

		// We get the results from the querys
		vResultSetQuery = new Vector(2);
		vResultSetQuery.add( 0 , "CENOPE_QRY_DERE_LIST_ESTADOS_INSTALACION" );
		vResultSetQuery.add( 1 , ps0.executeQuery() );
		vResultSetAux.add( 0 ,vResultSetQuery );

		// vResultSet is replaced only after the query ran, so on failure the previous results stay
		// in place.
		vResultSet = vResultSetAux;

	} // End try
	catch ( SQLException sqlex ) {
		throw new GcqsQuerySystemException( -1, sqlex.toString() );
	} // End catch.
	catch ( Exception ex ) {
		throw new GcqsQuerySystemException( -2, ex.toString() );
	} // End catch.

	return true;
} // End executeQuerys
} // End Class CENOPE_MET_DERE_LIST_ESTADOS_INSTALACION
