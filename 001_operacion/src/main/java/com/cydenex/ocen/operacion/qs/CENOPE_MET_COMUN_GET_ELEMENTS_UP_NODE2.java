/*
 * Runs one fixed hierarchical SQL query that climbs from elements to their parents, starting at
 * every 'ARE' element or at one element id, and returns the rows whose type code is in a given
 * list, ordered by NOM_FUNCIONAL. init must come first because prepare reads the upper-cased
 * language it stores. Each execute closes the previous statement and pooled connection through
 * closeStatements. Then prepare validates the two arguments and builds the statement, and
 * executeQuerys stores the ResultSet for getResultSet. setConnection replaces the pool with a
 * connection the caller keeps.
 */
package com.cydenex.ocen.operacion.qs;

public class CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE2 implements isf.domain.gcqs.IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
	
    private boolean bSetConnection = false;
	
    /**
     * Set by init; prepare passes it to replaceLanguage as the text that takes the place of each
     * LAN_i18N token in the query.
     */
    private String strLanguageUser = null;
		
    private java.sql.PreparedStatement preparedStatement = null; 
	
    private isf.db.Pool refPool = isf.db.Pool.getInstance(); 
	
    private java.sql.Connection conndbcenope = null;
	
    public void init ( String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
	this.strMethodName = strMethod;
		
	// strLanguage must not be null, since toUpperCase is called on it.
	this.strLanguageUser = strLanguage.toUpperCase ( );
	
	this.vArguments = vArgumentValues;
    }
	
    /**
     * Null is ignored; otherwise any pooled connection is released, and from then on
     * openConnections and closeConnections skip the pool, so the caller must close the connection.
     */
    public void setConnection ( java.sql.Connection conn )
    {
	if ( conn != null )
	{
	    this.closeConnections ( );
	    this.conndbcenope = conn;
	    this.bSetConnection = true;
	}
    }
	
	
    public java.util.Vector getMaxNumberOfRecords ( )
    {
	java.util.Vector vMaxNumberOfRecords = new java.util.Vector ( 1 );
	
	vMaxNumberOfRecords.add ( 0, new Integer ( 0 ) ); 
	
	return vMaxNumberOfRecords;
    }
	
	
    /**
     * Usable only after a successful execute has set vResultSet to [[query name, ResultSet]];
     * other names throw NameNotFoundException.
     */
    public java.sql.ResultSet getResultSet ( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException
    {
	if ( strQueryName.equals ( "CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE2" ) )
	    return ( java.sql.ResultSet ) ( ( java.util.Vector ) vResultSet.get ( 0 ) ).get ( 1 );
	else  
	    throw new isf.domain.gcqs.NameNotFoundException ( 13, strQueryName );  
    }
	
    public boolean execute ( ) throws isf.util.GcqsQuerySystemException
    {
	return execute ( java.sql.ResultSet.TYPE_FORWARD_ONLY );
    }	
	
    public boolean execute ( int nBrowseMode ) throws isf.util.GcqsQuerySystemException
    {
	try
	{
	    this.closeStatements ( );
	    this.prepare ( nBrowseMode );
			
	    return this.executeQuerys ( );
	}
	catch ( isf.util.GcqsQuerySystemException ex )
	{
	    throw ex;
	}
	catch ( java.sql.SQLException ex )
	{
	    throw new isf.util.GcqsQuerySystemException ( -1, ex.toString ( ) );
	}
    }	
	
    public boolean execute ( String strMethod, java.util.Vector vArgumentsParam ) throws isf.util.GcqsQuerySystemException
    {
	return this.execute ( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }	 
	
    /**
     * The new name and arguments are stored only after closeStatements succeeds, so a failure
     * there keeps the old ones.
     */
    public boolean execute ( String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode ) throws isf.util.GcqsQuerySystemException
    {
	try
	{
	    this.closeStatements ( );
			
	    this.strMethodName = strMethod;
			
	    this.vArguments = vArgumentsParam;
			
	    this.prepare ( nBrowseMode );
			
	    return this.executeQuerys ( );
	}
	catch ( isf.util.GcqsQuerySystemException ex )
	{
	    throw ex;
	}
	catch ( java.sql.SQLException ex )
	{
	    throw new isf.util.GcqsQuerySystemException ( -1, ex.toString ( ) );
	}
    }
	
    public java.util.Vector getResults()
    {
	return vResultSet;
    }
	
    public void closeStatements ( ) throws java.sql.SQLException
    {
	boolean bError = false;
	
	strError = new String ( );
		
	try
	{
	    if ( this.preparedStatement != null )
		this.preparedStatement.close();
	}
	catch ( java.sql.SQLException sqlex )
	{
	    strError += ( "Msg=" + sqlex.getMessage ( ) +  ", Error code=" + sqlex.getErrorCode ( ) + ", State=" + sqlex.getSQLState ( ) +  "\r\n" );
			
	    bError = true;
	}
	this.preparedStatement = null;
			
	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	boolean bConnOk = this.closeConnections();
	// closeConnections resets strError, so the statement message saved above goes back in front of
	// any pool message.
	strError = strStmtError + strError;
	if ( ! ( ! bError && bConnOk ) )
	    throw new java.sql.SQLException ( strError );
    }
	
    private void prepare ( int nBrowseMode ) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
    {
	// vArguments must hold exactly one block, a Vector of two entries: a non-empty String[] of
	// type codes for placeholder 0 and the start selector String for placeholders 1 to 3.
	if ( vArguments.size ( ) != 1 )
	    throw new isf.util.GcqsQuerySystemException ( 6, "Arguments blocks and number queries do not match" );
	
	if ( ! this.openConnections ( ) )
	    throw new java.sql.SQLException ( strError );
		
	// Oracle applies this WHERE after the CONNECT BY walk, so rows of unlisted types still link
	// children to parents but are not returned, and with no level bound the walk goes on until no
	// parent row matches. The selector "1" starts at every 'ARE' element and leaves the DUAL
	// branch empty; any other value, such as "57", leaves the 'ARE' branch empty and starts at id
	// 57 through TO_NUMBER.
	String sQuery = "SELECT    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS ,    CENBDE_V_ELEMENTOS.COD_FUNCIONAL ,    CENBDE_V_ELEMENTOS.NOM_FUNCIONAL,    COD_TIPO_ELEMENTO    FROM    CENBDE_V_ELEMENTOS    WHERE    COD_TIPO_ELEMENTO IN ( ? )    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1    UNION    SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )    CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE = CENBDE_V_ELEMENTOS.COD_FUNCIONAL    ORDER BY    CENBDE_V_ELEMENTOS.NOM_FUNCIONAL";
			
	sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
						
	java.util.Vector vQueryArgument = ( java.util.Vector ) vArguments.get ( 0 ) ; 
	if ( vQueryArgument.size ( ) != 2 )
	    throw new isf.util.GcqsQuerySystemException ( 1, "Invalid number of arguments" );
		
	boolean bArrayExpected = false;
	try
	{
	    isf.domain.gcqs.PatternTemplateSQL patternTemplate = new isf.domain.gcqs.PatternTemplateSQL ( sQuery );
			
	    // Set before each cast so the ClassCastException handler reports code 11 when an array was
	    // expected and code 12 when a single String was.
	    bArrayExpected = true;
	    if ( ( ( String[] ) vQueryArgument.get ( 0 ) ).length == 0 )
		throw new isf.util.GcqsQuerySystemException ( 19, "Empty arrays not allowed" );
					
	    patternTemplate.setArgumentArray ( 0, ( ( String[] ) vQueryArgument.get ( 0 ) ), 0 );
	
	    bArrayExpected = false;
	    patternTemplate.setArgument ( 1, ( ( String ) vQueryArgument.get ( 1 ) ), 1 );
				
	    bArrayExpected = false;
	    patternTemplate.setArgument ( 2, ( ( String ) vQueryArgument.get ( 1 ) ), 1 );
					
	    bArrayExpected = false;
	    patternTemplate.setArgument ( 3, ( ( String ) vQueryArgument.get ( 1 ) ), 1 );
				
	    try
	    {
		this.preparedStatement = this.conndbcenope.prepareStatement ( patternTemplate.getCompleteForm( ), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
				
		this.preparedStatement.setMaxRows ( 0 );
	    }
	    catch ( isf.util.NotEnoughArgumentsException neaex )
	    {
		throw new java.sql.SQLException ( neaex.toString ( ) );
	    }
	}
	catch ( java.lang.ClassCastException ex )
	{
	    throw new isf.util.GcqsQuerySystemException ( ( bArrayExpected ? 11 : 12 ), ( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" );
	}
    }	
	
    /**
     * Replaces each occurrence of aOldPattern from left to right. Example: "A_X_B" with "X" and
     * "EN" copies "A_", appends "EN", resumes at index 3, then copies "_B", giving "A_EN_B". An
     * empty pattern returns the input at once, because indexOf of "" would match at startIdx
     * forever.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	if (aOldPattern.equals("")) {
	    return aInput;
	}

	final StringBuffer result = new StringBuffer();
	int startIdx = 0;
	int idxOld = 0;
	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	    result.append(aInput.substring(startIdx, idxOld));
	    result.append(aNewPattern);
	    // Resuming after the whole match keeps matches from overlapping; the inserted text goes
	    // only into result, so it is never searched.
	    startIdx = idxOld + aOldPattern.length();

	}
	result.append(aInput.substring(startIdx));
	return result.toString();
    }
		
    private boolean openConnections ( )
    {
	boolean bOk = true;
	
	strError = new String ( );
		
	if ( ! this.bSetConnection )
	{
	    try
	    {
		// A held connection is reused; in pool mode closeStatements has nulled it, so each execute
		// takes a fresh one from the "dbcenope" pool entry.
		if ( this.conndbcenope == null )
		    this.conndbcenope = this.refPool.getConnection ( "dbcenope", "CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE2" );
	    }
	    catch ( Exception excp )
	    {
		strError += ( "Msg=" + excp.getMessage ( ) + "\r\n" );
				
		bOk = false;
	    }
	}
		
	return bOk;
    }
	
    private boolean closeConnections ( )
    {
	boolean bOk = true;
	
	strError = new String ( );
		
	if ( ! this.bSetConnection )
	{
	    try
	    {
		if ( this.conndbcenope != null )
		    this.refPool.freeConnection ( "dbcenope", "CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE2", conndbcenope );
	    }
	    catch ( Exception excp )
	    {
		strError += ( "Msg=" + excp.getMessage ( ) + "\r\n" );
				
		bOk = false;
	    }
	    // Cleared even when freeConnection failed, so the next openConnections asks the pool
	    // again.
	    this.conndbcenope = null;
	}
		
	return bOk;
    }
	
    /**
     * vResultSet is assigned only after executeQuery returns; SQL errors become code -1 and any
     * other exception code -2.
     */
    private boolean executeQuerys ( ) throws isf.util.GcqsQuerySystemException
    {
	try
	{
	    java.util.Vector vResultSetAux = new java.util.Vector ( 1 );
		
	    java.util.Vector vResultSetQuery = new java.util.Vector ( 2 );
		
	    vResultSetQuery.add ( 0 ,"CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE2" );
			
	    vResultSetQuery.add ( 1, this.preparedStatement.executeQuery ( ) );
		
	    vResultSetAux.add ( 0, vResultSetQuery );
		
	    vResultSet = vResultSetAux;
	}
	catch ( java.sql.SQLException sqlex )
	{
	    throw new isf.util.GcqsQuerySystemException ( -1, sqlex.toString ( ) );
	}
	catch ( java.lang.Exception ex )
	{
	    throw new isf.util.GcqsQuerySystemException ( -2, ex.toString ( ) );
	}
	
	return true;
    }
}
