/*
 * Runs one fixed hierarchical SQL query that climbs from elements to their parents and returns the
 * matches of the requested types, ordered by NOM_FUNCIONAL. Each execute first closes the previous
 * statement and releases a pooled connection through closeStatements. Then prepare checks the
 * arguments, takes a connection and builds the statement, and executeQuerys runs it and stores the
 * ResultSet under the query name for getResultSet. A connection passed to setConnection makes the
 * object skip the pool, and that connection stays with the caller.
 */
package com.cydenex.ocen.operacion.qs;

public class CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE implements isf.domain.gcqs.IExecutorMethod
{
    /**
     * Holds pool or driver messages from the latest open or close step; openConnections and
     * closeConnections reset it before use, and the SQLExceptions thrown by prepare and
     * closeStatements carry it.
     */
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
	
    private boolean bSetConnection = false;
	
    private java.sql.PreparedStatement preparedStatement = null; 
	
    private isf.db.Pool refPool = isf.db.Pool.getInstance(); 
	
    private java.sql.Connection conndbcenope = null;
	
    public void init ( String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
	this.strMethodName = strMethod;
	
	
	this.vArguments = vArgumentValues;
    }
	
    /**
     * Null is ignored. A pooled connection is released before the caller's one is stored; from
     * then on bSetConnection stays true, so openConnections and closeConnections leave the
     * connection alone and the caller must close it.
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
	
	
    /**
     * The single 0 matches setMaxRows(0) in prepare, which under JDBC means no row limit.
     */
    public java.util.Vector getMaxNumberOfRecords ( )
    {
	java.util.Vector vMaxNumberOfRecords = new java.util.Vector ( 1 );
	
	vMaxNumberOfRecords.add ( 0, new Integer ( 0 ) ); 
	
	return vMaxNumberOfRecords;
    }
	
	
    /**
     * Usable only after a successful execute has set vResultSet to [[query name, ResultSet]]; any
     * other name throws NameNotFoundException.
     */
    public java.sql.ResultSet getResultSet ( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException
    {
	if ( strQueryName.equals ( "CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE" ) )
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
     * closeStatements runs before the new name and arguments are stored, so if it throws they keep
     * their old values.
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
	// closeConnections resets strError, so the statement message saved above is put back in front
	// of any pool message.
	strError = strStmtError + strError;
	if ( ! ( ! bError && bConnOk ) )
	    throw new java.sql.SQLException ( strError );
    }
	
    private void prepare ( int nBrowseMode ) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
    {
	// vArguments must hold exactly one block, a Vector of three entries: the start selector as a
	// String, the level limit as a String and a non-empty String[] of element type codes.
	if ( vArguments.size ( ) != 1 )
	    throw new isf.util.GcqsQuerySystemException ( 6, "Arguments blocks and number queries do not match" );
		
	if ( ! this.openConnections ( ) )
	    throw new java.sql.SQLException ( strError );
		
	java.util.Vector vQueryArgument = ( java.util.Vector ) vArguments.get ( 0 ) ; 
	if ( vQueryArgument.size ( ) != 3 )
	    throw new isf.util.GcqsQuerySystemException ( 1, "Invalid number of arguments" );
		
	boolean bArrayExpected = false;
	try
	{
	    // Placeholders 0 to 2 all take the selector: "1" starts the walk at every 'ARE' element
	    // and leaves the DUAL branch empty, while a value such as "57" leaves the 'ARE' branch
	    // empty and starts at id 57 through TO_NUMBER. PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL
	    // steps from each row to its parent, only into rows whose NUM_NIVEL is at most placeholder
	    // 3, and the outer join keeps rows whose type is in placeholder 4.
	    isf.domain.gcqs.PatternTemplateSQL patternTemplate = new isf.domain.gcqs.PatternTemplateSQL ( "SELECT    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS,    CENBDE_V_ELEMENTOS.COD_FUNCIONAL,    CENBDE_V_ELEMENTOS.NOM_FUNCIONAL   FROM    CENBDE_V_ELEMENTOS,    (SELECT    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS,    CENBDE_V_ELEMENTOS.COD_FUNCIONAL,    CENBDE_V_ELEMENTOS.NOM_FUNCIONAL    FROM    CENBDE_V_ELEMENTOS   START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1    UNION    SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )    CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE = CENBDE_V_ELEMENTOS.COD_FUNCIONAL    AND NUM_NIVEL <= ? ) TABLA_AUX   WHERE    CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO IN (? ) AND    TABLA_AUX.ID_SECUENCIAL_ELEMENTOS = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   ORDER BY    CENBDE_V_ELEMENTOS.NOM_FUNCIONAL" );
			
	    bArrayExpected = false;
	    patternTemplate.setArgument ( 0, ( ( String ) vQueryArgument.get ( 0 ) ), 1 );
					
	    bArrayExpected = false;
	    patternTemplate.setArgument ( 1, ( ( String ) vQueryArgument.get ( 0 ) ), 1 );
				
	    bArrayExpected = false;
	    patternTemplate.setArgument ( 2, ( ( String ) vQueryArgument.get ( 0 ) ), 1 );
				
	    bArrayExpected = false;
	    patternTemplate.setArgument ( 3, ( ( String ) vQueryArgument.get ( 1 ) ), 1 );
			
	    // Set before each cast so the ClassCastException handler below reports code 11 when an
	    // array was expected and code 12 when a single String was.
	    bArrayExpected = true;
	    if ( ( ( String[] ) vQueryArgument.get ( 2 ) ).length == 0 )
		throw new isf.util.GcqsQuerySystemException ( 19, "Empty arrays not allowed" );
					
	    patternTemplate.setArgumentArray ( 4, ( ( String[] ) vQueryArgument.get ( 2 ) ), 0 );
				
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
	
    private boolean openConnections ( )
    {
	boolean bOk = true;
	
	strError = new String ( );
		
	if ( ! this.bSetConnection )
	{
	    try
	    {
		// A connection already held is reused; in pool mode closeStatements has nulled it, so each
		// execute takes a fresh one from the "dbcenope" pool entry.
		if ( this.conndbcenope == null )
		    this.conndbcenope = this.refPool.getConnection ( "dbcenope", "CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE" );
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
		    this.refPool.freeConnection ( "dbcenope", "CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE", conndbcenope );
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
		
	    vResultSetQuery.add ( 0 ,"CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE" );
			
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
