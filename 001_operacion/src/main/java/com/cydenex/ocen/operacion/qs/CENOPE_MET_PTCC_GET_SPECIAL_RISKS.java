/*
 * Runs two read-only queries on a "dbcenope" connection and returns their open ResultSets by query
 * name: the CENOPE_PTCC_RIESGOS_ESPECIALES rows and the ID_RIESGO values from
 * CENOPE_PTCC_REL_RIESGOS, each filtered by one ID_PERM_TRABAJO value. The caller supplies a name
 * and a Vector of two argument blocks through init or the execute overload that takes them, then
 * calls execute. Execute closes the earlier statements and connection, prepares both statements,
 * binds the arguments and runs them. getResultSet or getResults then read the stored pair, which
 * stays usable until the next closeStatements. A connection passed to setConnection is used as it
 * is; otherwise one is borrowed from the pool and released on the next closeStatements.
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

public class CENOPE_MET_PTCC_GET_SPECIAL_RISKS
implements IExecutorMethod
{
    /**
     * Collects error text for the SQLException thrown by closeStatements or prepare;
     * openConnections, closeConnections and closeStatements each reset it to empty first.
     */
    private  String                      strError        = null;
    private  String                      strMethodName   = null;
    private  Vector                      vArguments      = null;
    private  Vector                      vResultSet      = null;
    /**
     * Once true, openConnections and closeConnections do nothing, so an injected connection is
     * never borrowed or freed here.
     */
    private  boolean                     bSetConnection  = false;
    private  PreparedStatement           ps0             = null;
    private  PreparedStatement           ps1             = null;
    private  Pool                        refPool         = Pool.getInstance();
    private  Connection                 conndbcenope  = null;

    public CENOPE_MET_PTCC_GET_SPECIAL_RISKS()
    {
    }

    /**
     * Only the name and argument blocks are kept; guid, user, group, language and country are
     * ignored.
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
	    // Runs while the flag is still false, so a connection borrowed earlier goes back to the
	    // pool before the injected one replaces it.
	    closeConnections();
	    this.conndbcenope = aConnection;
	    bSetConnection = true;
	}
    }

    /**
     * One entry per query, in the same order as vResultSet, both 0.
     */
    public Vector getMaxNumberOfRecords()
    {
	Vector vMaxNumberOfRecords = new Vector(2);
	vMaxNumberOfRecords.add( 0 , new Integer(0) );
	vMaxNumberOfRecords.add( 1 , new Integer(0) );
	return (vMaxNumberOfRecords);
    }

    /**
     * Each stored pair holds the query name at index 0 and the ResultSet at index 1; before a
     * successful execute vResultSet is null and this call fails.
     */
    public ResultSet getResultSet(String aQueryName) throws NameNotFoundException
    {
	if( aQueryName.equals( "CENOPE_QRY_PTCC_GET_SPECIAL_RISKS" ) )
	    return(ResultSet)((Vector)vResultSet.get( 0 )).get(1);
	else
	    if( aQueryName.equals( "CENOPE_QRY_PTCC_GET_CHKS_MARCADOS" ) )
		return(ResultSet)((Vector)vResultSet.get( 1 )).get(1);
	    else
		throw new NameNotFoundException(13, aQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
	return this.execute( ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * Closing first means a repeated run does not leave earlier statements open; a failure while
     * closing also stops the run and is reported as code -1.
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
     * Each statement is closed in its own try, so a failure on ps0 still lets ps1 close; closing a
     * statement also closes its ResultSet.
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
	try
	{
	    if( this.ps1 != null )
		this.ps1.close();
	}
	catch( SQLException excp )
	{
	    strError = strError + "Msg=" + excp.getMessage() + ", Error code=" + excp.getErrorCode() +
		       ", State=" + excp.getSQLState() + "\r\n";
	    bError = true;
	}
	this.ps1 = null;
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
	// Exactly two argument blocks are required, one for each statement, in the order ps0 then ps1.
	if( vArguments.size() != 2 )
	    throw new GcqsQuerySystemException( 6 , "Arguments blocks and number queries do not match" );

	if( !openConnections() )
	    throw new SQLException( strError );

	ps0 = this.conndbcenope.prepareStatement( "SELECT    RE.REQUIERE_RP,    RE.COD_REC_PREVENTIVO,    RE.DES_REC_PREVENTIVO,    RE.SPM,    RE.OBSERVACIONES,    RE.CONDI_PARALIZACION,    RE.PROC_RESC_EVAC,    RE.COD_AREA_RP,    RE.DES_AREA_RP   FROM    CENOPE_PTCC_RIESGOS_ESPECIALES RE   WHERE    RE.ID_PERM_TRABAJO = ?" 
					  , nBrowseMode, ResultSet.CONCUR_READ_ONLY );
	// A max-rows value of 0 means no row limit in JDBC.
	ps0.setMaxRows(0);

	ps1 = this.conndbcenope.prepareStatement( "SELECT    CENOPE_PTCC_REL_RIESGOS.ID_RIESGO   FROM    CENOPE_PTCC_REL_RIESGOS   WHERE    CENOPE_PTCC_REL_RIESGOS.ID_PERM_TRABAJO = ?" 
					  , nBrowseMode, ResultSet.CONCUR_READ_ONLY );
	ps1.setMaxRows(0);
    }    

    /**
     * Borrows from the pool only when no connection was injected and none is already held; a
     * failure is reported through the return value and strError.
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
		    this.conndbcenope = this.refPool.getConnection( "dbcenope" , "CENOPE_MET_PTCC_GET_SPECIAL_RISKS" );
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
		    this.refPool.freeConnection( "dbcenope" , "CENOPE_MET_PTCC_GET_SPECIAL_RISKS" , this.conndbcenope );
	    }
	    catch( Exception excp )
	    {
		strError  = strError + "Msg=" + excp.getMessage() + "\r\n";
		bOk       = false;
	    }
	    // Cleared even if freeing failed, so the next openConnections borrows a new connection.
	    this.conndbcenope = null;
	}
	return bOk;
    }

    /**
     * Each block must hold exactly one String, which is parsed as a double and cut to a long, so
     * "42.9" binds 42. Text that is not a number is reported as code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
	try
	{
	    Vector vResultSetAux  = new Vector(2);
	    Vector vQueryArgument = (Vector) vArguments.get( 0 );
	    if( vQueryArgument.size() != 1 )
		throw new GcqsQuerySystemException( 1 , "Invalid number of arguments");
	    ps0.setLong((1),(long) Double.parseDouble( (String) vQueryArgument.get( 0 ) ) );

	    Vector vResultSetQuery = new Vector(2);
	    vResultSetQuery.add ( 0 , "CENOPE_QRY_PTCC_GET_SPECIAL_RISKS" );
	    vResultSetQuery.add ( 1 , ps0.executeQuery() );
	    vResultSetAux.add( 0 , vResultSetQuery );
	    vQueryArgument = (Vector) vArguments.get( 1 );
	    if( vQueryArgument.size() != 1 )
		throw new GcqsQuerySystemException( 1 , "Invalid number of arguments");
	    // If this query fails, the first ResultSet is already open but vResultSet is not updated;
	    // the next closeStatements closes it along with ps0.
	    ps1.setLong((1),(long) Double.parseDouble( (String) vQueryArgument.get( 0 ) ) );

	    Vector vResultSetQuery1 = new Vector(2);
	    vResultSetQuery1.add ( 0 , "CENOPE_QRY_PTCC_GET_CHKS_MARCADOS" );
	    vResultSetQuery1.add ( 1 , ps1.executeQuery() );
	    vResultSetAux.add( 1 , vResultSetQuery1 );
	    // Assigned only after both queries succeed, so getResultSet never sees a half-filled
	    // result.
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
