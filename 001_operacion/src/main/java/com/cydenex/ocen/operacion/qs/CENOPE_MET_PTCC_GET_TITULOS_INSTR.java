/*
 * Runs one read-only query that returns TITULO_DOCUM from CENBDT_DOCUMENTOS for every ID_DOCUM
 * listed in CENOPE_PTCC_INSTR_SEG under one ID_PERM_tRABAJO value. The caller supplies one
 * argument block through init or the execute overload that takes a name and arguments, then calls
 * execute. Execute closes the previous statement and connection, prepares the statement, binds the
 * id and stores the open ResultSet for getResultSet or getResults. A connection passed to
 * setConnection is used as it is and never returned to the pool; otherwise one is borrowed in
 * prepare and freed on the next closeStatements.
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

public class CENOPE_MET_PTCC_GET_TITULOS_INSTR
implements IExecutorMethod
{
    /**
     * Holds error text from closing or opening, used as the SQLException message; each of
     * closeStatements, openConnections and closeConnections resets it.
     */
    private  String                      strError        = null;
    private  String                      strMethodName   = null;
    private  Vector                      vArguments      = null;
    private  Vector                      vResultSet      = null;
    /**
     * Set once a connection is injected; from then on the pool is neither used nor given the
     * connection back.
     */
    private  boolean                     bSetConnection  = false;
    private  PreparedStatement           ps0             = null;
    private  Pool                        refPool         = Pool.getInstance();
    private  Connection                 conndbcenope  = null;

    public CENOPE_MET_PTCC_GET_TITULOS_INSTR()
    {
    }

    /**
     * Keeps only the name and argument blocks; the user and session values are ignored.
     */
    public void init( String aName, 
		      Vector aArgumentValues,
		      long   guid,
		      String userid,
		      long groupid,
          String userLanguage,
          String userCountry )
    {
	strMethodName = aName;
	vArguments = aArgumentValues;
    }
    
    public void setConnection ( java.sql.Connection aConnection )
    {
	if( aConnection != null )
	{
	    // Frees a connection borrowed earlier while the flag is still false, so it goes back to
	    // the pool before being replaced.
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
     * The ResultSet sits at index 1 of the single stored pair; it is null until an execute has
     * succeeded.
     */
    public ResultSet getResultSet(String aQueryName) throws NameNotFoundException
    {
	if( aQueryName.equals( "CENOPE_QRY_PTCC_GET_TITULOS_INSTR" ) )
	    return(ResultSet)((Vector)vResultSet.get( 0 )).get(1);
	else
	    throw new NameNotFoundException(13, aQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
	return this.execute( ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * Closing first frees the previous statement and connection; a failure there also aborts the
     * run as code -1.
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
     * The statement is closed before the connection is freed, and closing it also closes the
     * ResultSet a caller may still be reading.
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
	// closeConnections clears strError, so the statement errors are saved and put back in front of
	// any connection error.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if( bError || !bConnOk )
	    throw new SQLException( strError );
    }

    private void prepare( int nBrowseMode ) throws SQLException , GcqsQuerySystemException
    {
	// Exactly one argument block is required, matching the single statement.
	if( vArguments.size() != 1 )
	    throw new GcqsQuerySystemException( 6 , "Arguments blocks and number queries do not match" );

	if( !openConnections() )
	    throw new SQLException( strError );

	ps0 = this.conndbcenope.prepareStatement( "SELECT    TITULO_DOCUM   FROM    CENBDT_DOCUMENTOS   WHERE    ID_DOCUM IN (    select ID_DOCUM    from CENOPE_PTCC_INSTR_SEG    WHERE ID_PERM_tRABAJO = ? )" 
					  , nBrowseMode, ResultSet.CONCUR_READ_ONLY );
	// A max-rows value of 0 means no row limit in JDBC.
	ps0.setMaxRows(0);
    }    

    /**
     * Borrows a pooled connection only when none was injected and none is held; failures go into
     * strError and a false return.
     */
    private boolean openConnections()
    {
	boolean bOk = true;
	this.strError = new String();
	if( !this.bSetConnection )
	{
	    try
	    {
		if( this.conndbcenope == null )
		    this.conndbcenope = this.refPool.getConnection( "dbcenope" , "CENOPE_MET_PTCC_GET_TITULOS_INSTR" );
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
		    this.refPool.freeConnection( "dbcenope" , "CENOPE_MET_PTCC_GET_TITULOS_INSTR" , this.conndbcenope );
	    }
	    catch( Exception excp )
	    {
		strError  = strError + "Msg=" + excp.getMessage() + "\r\n";
		bOk       = false;
	    }
	    // Cleared even after a failed free, so the next openConnections borrows again.
	    this.conndbcenope = null;
	}
	return bOk;
    }

    /**
     * The block must hold exactly one String, parsed as a double and cut to a long, so "7.0" and
     * "7.8" both bind 7. A value that is not a number is reported as code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
	try
	{
	    Vector vResultSetAux  = new Vector(1);
	    Vector vQueryArgument = (Vector) vArguments.get( 0 );
	    if( vQueryArgument.size() != 1 )
		throw new GcqsQuerySystemException( 1 , "Invalid number of arguments");
	    ps0.setLong((1),(long) Double.parseDouble( (String) vQueryArgument.get( 0 ) ) );

	    Vector vResultSetQuery = new Vector(2);
	    vResultSetQuery.add ( 0 , "CENOPE_QRY_PTCC_GET_TITULOS_INSTR" );
	    vResultSetQuery.add ( 1 , ps0.executeQuery() );
	    vResultSetAux.add( 0 , vResultSetQuery );
	    // Replaced only after the query succeeds, so a failed run leaves vResultSet unchanged.
	    vResultSet = vResultSetAux;
	    return true;
	}
	catch( java.sql.SQLException excp )
	{
	    throw new GcqsQuerySystemException(-1, excp.toString());
	}
	catch( GcqsQuerySystemException excp )
	{
	    throw excp;
	}
	catch( Exception excp )
	{
	    throw new GcqsQuerySystemException(-2, excp.toString());
	}
    }
}
