/*
 * Runs one read-only query that lists ID_DOCUM, ID_CHECK_RIESGOS and TIPO for active rows of
 * CENOPE_PTCC_CHKS_RIESGOS matching lists of document ids and types and one ID_SEC_ELEM value. The
 * caller passes one argument block of three elements: a String[] of document ids, a String[] of
 * types and a String. Unlike a fixed query, the SQL text is built in prepare with one placeholder
 * per array element, and all values are bound there too. executeQuerys then only runs the
 * statement and stores the ResultSet. Connections are handled as elsewhere here: an injected one
 * is used as it is, and a pooled one is borrowed in prepare and freed on the next closeStatements.
 */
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

public class CENOPE_MET_PTCC_GET_TIPOS_ASOC_INSTR
implements IExecutorMethod
{
    private  String                      strError        = null;
    private  String                      strMethodName   = null;
    private  Vector                      vArguments      = null;
    private  Vector                      vResultSet      = null;
    private  boolean                     bSetConnection  = false;
    /**
     * Set in init to the user language in upper case; init with a null language throws at
     * toUpperCase.
     */
    private  String  strLanguageUser = null;
    private  PreparedStatement           ps0             = null;
    private  Pool                        refPool         = Pool.getInstance();
    private  Connection                 conndbcenope  = null;

    public CENOPE_MET_PTCC_GET_TIPOS_ASOC_INSTR()
    {
    }

    public void init( String aName, 
		      Vector aArgumentValues,
		      long   guid,
		      String userid,
		      long groupid,
          String userLanguage,
          String userCountry )
    {
	strMethodName = aName;
	strLanguageUser = userLanguage.toUpperCase();
	vArguments = aArgumentValues;
    }
    
    /**
     * Any pooled connection is freed before the injected one takes over, and the flag then stops
     * the pool from being used.
     */
    public void setConnection ( java.sql.Connection aConnection )
    {
	if( aConnection != null )
	{
	    closeConnections();
	    this.conndbcenope = aConnection;
	    bSetConnection = true;
	}
    }

    public Vector getMaxNumberOfRecords()
    {
	Vector vMaxNumberOfRecords = new Vector(1);
	vMaxNumberOfRecords.add( 0 , new Integer(0) );
	return (vMaxNumberOfRecords);
    }

    /**
     * The ResultSet is the second element of the single stored pair; any other name gives code 13.
     */
    public ResultSet getResultSet(String aQueryName) throws NameNotFoundException
    {
	if( aQueryName.equals( "CENOPE_QRY_PTCC_GET_TIPOS_ASOC_INSTR" ) )
	    return(ResultSet)((Vector)vResultSet.get( 0 )).get(1);
	else
	    throw new NameNotFoundException(13, aQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
	return this.execute( ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * Closing first frees the previous statement and pooled connection before prepare builds a new
     * statement.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
	try
	{
	    closeStatements();
	    prepare( nBrowseMode );
	    return executeQuerys();
	}
	catch( GcqsQuerySystemException excp )
	{
	    throw excp;
	}
	catch( java.sql.SQLException excp )
	{
	    throw new GcqsQuerySystemException(-1, excp.toString());
	}
    }

    public boolean execute(String aName, Vector aArgumentValues) throws GcqsQuerySystemException
    {
	return this.execute( aName , aArgumentValues , ResultSet.TYPE_FORWARD_ONLY );
    }
    
    public boolean execute(String aName, Vector aArgumentValues, int nBrowseMode) throws GcqsQuerySystemException
    {
	try
	{
	    closeStatements();
	    strMethodName = aName;
	    vArguments = aArgumentValues;
	    prepare( nBrowseMode );
	    return executeQuerys();
	}
	catch( GcqsQuerySystemException excp )
	{
	    throw excp;
	}
	catch( java.sql.SQLException excp )
	{
	    throw new GcqsQuerySystemException(-1, excp.toString());
	}
    }

    public Vector getResults()
    {
	return (vResultSet);
    }

    /**
     * Closes the statement and so its ResultSet, then frees a pooled connection; closeConnections
     * resets strError, so the statement errors are saved and put back in front.
     */
    public void closeStatements() throws SQLException
    {
	strError  = new String();
	boolean bError = false;
	try
	{
	    if( this.ps0 != null )
		this.ps0.close();
	}
	catch( SQLException excp )
	{
	    strError = strError + "Msg=" + excp.getMessage() + ", Error code=" + excp.getErrorCode() +
		       ", State=" + excp.getSQLState() + "\r\n";
	    bError = true;
	}
	this.ps0 = null;
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if( bError || !bConnOk )
	    throw new SQLException( strError );
    }

    private void prepare( int nBrowseMode ) throws SQLException , GcqsQuerySystemException
    {
	// Exactly one argument block is required, and inside it exactly three elements.
	if( vArguments.size() != 1 )
	    throw new GcqsQuerySystemException( 6 , "Arguments blocks and number queries do not match" );

	if( !openConnections() )
	    throw new SQLException( strError );

	Vector vQueryArgument = (Vector) vArguments.get( 0 );
	if( vQueryArgument.size() != 3 )
	    throw new GcqsQuerySystemException( 1 , "Invalid number of arguments");
	// Records which cast is being tried, so a ClassCastException is reported as code 11 when an
	// array was expected and code 12 when a single value was expected.
	boolean bArrayExpected = false;
	try
	{
	  bArrayExpected = true;
	  String[] aDocums = (String[])vQueryArgument.get( 0 );
	  // An empty array is rejected with code 19, since it would produce "IN( )" with no values.
	  if(aDocums.length == 0)
		throw new GcqsQuerySystemException( 19 , "Empty arrays not allowed");
	  bArrayExpected = true;
	  String[] aTipos = (String[])vQueryArgument.get( 1 );
	  if(aTipos.length == 0)
		throw new GcqsQuerySystemException( 19 , "Empty arrays not allowed");
	  bArrayExpected = false;
	  String strSecElem = (String)vQueryArgument.get(2);
	  // With two document ids and three types this builds "IN(?, ? )" and "IN(?, ?, ? )", giving
	  // six parameters in all.
	  String sQueryToken0 = "SELECT    CENOPE_PTCC_CM_INSTR_TIPO.ID_DOCUM,    CENOPE_PTCC_CM_INSTR_TIPO.ID_CHECK_RIESGOS,    TIPO   FROM    CENOPE_PTCC_CHKS_RIESGOS , CENOPE_PTCC_CM_INSTR_TIPO   WHERE    CHKS_RIESGOS = ID_CHECK_RIESGOS    AND ID_DOCUM IN(" + placeholders( aDocums.length ) + " )    AND CENOPE_PTCC_CHKS_RIESGOS.ACTIVO = 1    AND CENOPE_PTCC_CHKS_RIESGOS.TIPO IN(" + placeholders( aTipos.length ) + " )    AND CENOPE_PTCC_CHKS_RIESGOS.ID_SEC_ELEM = ?";
	  // Every "LAN_i18N" in the text is replaced with the upper-case user language.
	  sQueryToken0  = replaceLanguage( sQueryToken0, "LAN_i18N" , strLanguageUser);
	  // nBrowseMode gives the result set type.
	  ps0 = this.conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
	  ps0.setMaxRows(0);
	  // Parameters are bound in the order they appear: documents take indexes 1 and 2, types 3 to
	  // 5, and the ID_SEC_ELEM value 6, with nIndex ending at 6 for the last set.
	  int nIndex = 1;
	  for( int i = 0; i < aDocums.length; i++ )
		ps0.setString( nIndex++, aDocums[i] );
	  for( int i = 0; i < aTipos.length; i++ )
		ps0.setString( nIndex++, aTipos[i] );
	  ps0.setString( nIndex, strSecElem );
	}
	catch( ClassCastException excp )
	{
	  throw new GcqsQuerySystemException( (bArrayExpected?11L:12L) , ((bArrayExpected?"An array value":"A primitive value")+" was expected") );
	}
    }

    /**
     * Builds a comma-separated list of question marks: 3 gives "?, ?, ?", and 0 gives an empty
     * string.
     */
    private static String placeholders( int nCount )
    {
	StringBuffer result = new StringBuffer();
	for( int i = 0; i < nCount; i++ )
	    result.append( i == 0 ? "?" : ", ?" );
	return result.toString();
    }

    /**
     * Copies the text between matches and puts the new text in place of each match, left to right
     * without overlap: "A_LAN_i18N_B" with "ES" gives "A_ES_B". An empty pattern is returned
     * unchanged, since indexOf would match at the same index forever.
     */
    public static String replaceLanguage (String aInput ,
	                               String aOldPattern ,
	                               String aNewPattern )
    {
		if ( aOldPattern.equals ("") ) 
		{
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf (aOldPattern,startIdx)) >= 0) 
		{
			result.append (aInput.substring (startIdx,idxOld));
			result.append (aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring( startIdx ) );
		return result.toString();
    }

    private boolean openConnections()
    {
	boolean bOk = true;
	this.strError = new String();
	if( !this.bSetConnection )
	{
	    try
	    {
		// Borrowed only when no connection was injected and none is held.
		if( this.conndbcenope == null )
		    this.conndbcenope = this.refPool.getConnection( "dbcenope" , "CENOPE_MET_PTCC_GET_TIPOS_ASOC_INSTR" );
	    }
	    catch( Exception excp )
	    {
		strError   = strError + "Msg=" + excp.getMessage() + "\r\n";
		bOk        = false;
	    }
	}
	return bOk;
    }

    private boolean closeConnections()
    {
	boolean bOk = true;
	strError  = new String();
	if( !this.bSetConnection )
	{
	    try
	    {
		if( this.conndbcenope != null )
		    this.refPool.freeConnection( "dbcenope" , "CENOPE_MET_PTCC_GET_TIPOS_ASOC_INSTR" , this.conndbcenope );
	    }
	    catch( Exception excp )
	    {
		strError  = strError + "Msg=" + excp.getMessage() + "\r\n";
		bOk       = false;
	    }
	    // Cleared even when freeing fails, so the next run borrows a new connection.
	    this.conndbcenope = null;
	}
	return bOk;
    }

    /**
     * Arguments are already bound in prepare, so this only runs ps0 and stores the name and
     * ResultSet pair; any other failure is reported as code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
	try
	{
	    Vector vResultSetAux  = new Vector(1);

	    Vector vResultSetQuery = new Vector(2);
	    vResultSetQuery.add ( 0 , "CENOPE_QRY_PTCC_GET_TIPOS_ASOC_INSTR" );
	    vResultSetQuery.add ( 1 , ps0.executeQuery() );
	    vResultSetAux.add( 0 , vResultSetQuery );
	    vResultSet = vResultSetAux;
	    return true;
	}
	catch( java.sql.SQLException excp )
	{
	    throw new GcqsQuerySystemException(-1, excp.toString());
	}
	catch( Exception excp )
	{
	    throw new GcqsQuerySystemException(-2, excp.toString());
	}
    }
}
