/*
 * Runs one read-only hierarchical SQL query that lists the configuration records attached to an
 * element or to any element below it, and hands back the open ResultSet by query name. init stores
 * the argument blocks. Each execute first releases the previous run's statement and pooled
 * connection, then prepare checks that there is one block and builds the statement, and
 * executeQuerys binds the element id and stores a [query name, ResultSet] pair in vResultSet.
 * setConnection can supply an external connection, which is then never returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

public class CENOPE_MET_PADI_CONF_CONTADOR implements IExecutorMethod
{
private String strError = null;
private String strMethodName = null;
private Vector vArguments = null;
private Vector vResultSet = null;
/**
 * Set by setConnection and never cleared; while true, the connection is neither taken from nor
 * returned to the pool.
 */
private boolean bSetConnection = false;

private java.sql.PreparedStatement statement = null;

private Pool refPool = Pool.getInstance();
private java.sql.Connection conndbcenope = null;



public CENOPE_MET_PADI_CONF_CONTADOR ( )
{
}


public void init ( String strMethod, Vector vArgumentValues, long lUserId,
                   String strUserName, long lProfileId, String strLanguage,
                   String strCountry ) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
}


/**
 * A null connection is ignored. Any pooled connection already held is freed first, because
 * bSetConnection is still false at that point.
 */
public void setConnection ( java.sql.Connection conn )
{
	if ( conn != null )
	{
    	closeConnections ( );
    	conndbcenope = conn;
    	bSetConnection = true;
  	}
}


/**
 * One entry, matching the single query.
 */
public Vector getMaxNumberOfRecords ( )
{
	Vector vMaxNumberOfRecords = new Vector ( 1 );
  	vMaxNumberOfRecords.add ( 0, new Integer ( 0 ) );
  	return vMaxNumberOfRecords;
}


/**
 * Element 1 of the pair at index 0 is the ResultSet. vResultSet is null until an execute succeeds.
 * Any other name throws code 13.
 */
public java.sql.ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException
{
	if ( strQueryName.equals ( "CENOPE_QRY_PADI_CONF_CONTADOR" ) )
	{
		return (java.sql.ResultSet) ( (Vector) vResultSet.get ( 0 ) ).get ( 1 );
	}
	else
	{
		throw new NameNotFoundException ( 13L, strQueryName );
	}
}


public boolean execute ( ) throws GcqsQuerySystemException
{
	return execute ( java.sql.ResultSet.TYPE_FORWARD_ONLY );
}


/**
 * Cleanup comes before prepare so the old statement and connection are released first. An
 * SQLException from any step becomes code -1, and a GcqsQuerySystemException passes through
 * unchanged.
 */
public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException
{
	try
    {
	    closeStatements ( );
	    prepare ( nBrowseMode );
  	    return executeQuerys ( );

  	}
  	catch ( GcqsQuerySystemException ex )
  	{
    	throw ex;
  	}
  	catch ( java.sql.SQLException ex )
  	{
    	throw new GcqsQuerySystemException ( -1L, ex.toString ( ) );
  	}
}


public boolean execute ( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
{
	return execute ( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY );
}


public boolean execute ( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
{
	try
    {
        closeStatements ( );
  	    strMethodName = strMethod;
  	    vArguments = vArgumentsParam;
  	   
	    prepare ( nBrowseMode );
  	    return executeQuerys ( );

  	}
  	catch ( GcqsQuerySystemException ex )
  	{
    	throw ex;
  	}
  	catch ( java.sql.SQLException ex )
  	{
    	throw new GcqsQuerySystemException ( -1L, ex.toString ( ) );
  	}
}


public Vector getResults ( )
{
	return vResultSet;
}


/**
 * The statement's close error is saved in strStmtError because closeConnections resets strError.
 * The exception is raised only after both the statement and the connection have been handled.
 */
public void closeStatements ( ) throws java.sql.SQLException
{
	strError = new String ( );
  	boolean bError = false;
  	try
    {
    	if ( statement != null )
      		statement.close ( );
  	}
  	catch ( java.sql.SQLException sqlex )
  	{
    	strError = strError + "Msg=" + sqlex.getMessage ( ) + ", Error code=" + sqlex.getErrorCode ( ) + ", State=" + sqlex.getSQLState ( ) + "\r\n";
    	bError = true;
  	}
  	statement = null;
  	
  	String strStmtError = strError;
  	boolean bConnOk = closeConnections ( );
  	strError = strStmtError + strError;
  	if ( bError || ! bConnOk )
  	{
  		throw new java.sql.SQLException ( strError );
  	}
}


/**
 * Exactly one argument block is required, checked before any connection is taken, otherwise code
 * 6.
 */
private void prepare ( int nBrowseMode ) throws java.sql.SQLException, GcqsQuerySystemException
{
  	if ( vArguments.size ( ) != 1 )
		throw new GcqsQuerySystemException ( 6L, "Arguments blocks and number queries do not match" );
		
  	if ( ! openConnections ( ) )
  	{
  		throw new java.sql.SQLException ( strError );
  	}
    // START WITH picks the element whose id is bound to the placeholder, and CONNECT BY PRIOR
    // walks to every element whose COD_FUNCIONAL_PADRE equals its parent's COD_FUNCIONAL. If
    // element 10 has children 11 and 12, records with ID_NODO 10, 11 or 12 are returned, sorted by
    // code and then description.
    statement = conndbcenope.prepareStatement( "SELECT   A.ID_CONTADOR,"+
                                               "   A.CODIGO,   A.DESCRIPCION   "+
                                               "FROM   CENOPE_PADI_CONF_CONTADOR A,   "+
                                               "(SELECT ID_SECUENCIAL_ELEMENTOS   "+
                                               "\tFROM CENBDE_V_ELEMENTOS   "+
                                               "\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ?   "+
                                               "\tCONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE) B   "+
                                               "WHERE   A.ID_NODO = B.ID_SECUENCIAL_ELEMENTOS   "+
                                               "ORDER BY A.CODIGO,A.DESCRIPCION", 
                                               nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    // A JDBC maximum of zero rows means no limit.
    statement.setMaxRows ( 0 );
}


/**
 * A pooled connection is taken only if none was injected and none is held; a failure goes into
 * strError and returns false.
 */
private boolean openConnections ( )
{
	boolean bOk = true;
  	strError = new String ( );

  	if ( ! bSetConnection )
    {
    	try
      	{
        	if ( conndbcenope == null )
          		conndbcenope = refPool.getConnection ( "dbcenope", "CENOPE_MET_PADI_CONF_CONTADOR" );
      	}
      	catch ( Exception excp )
      	{
        	strError = strError + "Msg=" + excp.getMessage ( ) + "\r\n";
        	bOk = false;
      	}
    }
  	return bOk;
}


/**
 * The reference is cleared even when freeing fails, so the next run takes a fresh connection.
 */
private boolean closeConnections ( )
{
	boolean bOk = true;
  	strError = new String ( );

  	if ( ! bSetConnection )
  	{
    	try
      	{
      		if ( conndbcenope != null )
        		refPool.freeConnection ( "dbcenope", "CENOPE_MET_PADI_CONF_CONTADOR", conndbcenope );
      	}
      	catch ( Exception excp )
      	{
        	strError = strError + "Msg=" + excp.getMessage ( ) + "\r\n";
        	bOk = false;
      	}
      	conndbcenope = null;
  	}
  	return bOk;
}


private boolean executeQuerys ( ) throws GcqsQuerySystemException
{
	try
    {
		Vector vResultSetAux = new Vector ( 1 );

	
    	Vector vQueryArgument = (Vector) vArguments.get(0);
    	
  	    // The single block must hold exactly one value, otherwise code 1.
  	    if ( vQueryArgument.size ( ) != 1 )
    	    throw new GcqsQuerySystemException ( 1L, "Invalid number of arguments" );
    
  	    
  	    // The string is parsed as a double and cast to long, truncating toward zero: "10.8" gives
  	    // 10. Text that is not a number becomes code -2 below.
  	    statement.setLong ( 1, (long) ((new Double ( (String) vQueryArgument.get ( 0 ) )).doubleValue ( ) ) );
  	
    	Vector vResultSetQuery = new Vector ( 2 );
  	    vResultSetQuery.add ( 0, "CENOPE_QRY_PADI_CONF_CONTADOR" );
		vResultSetQuery.add ( 1, statement.executeQuery ( ) );
  	    vResultSetAux.add ( 0, vResultSetQuery );
  	    
		// Assigned only once the query has run.
		vResultSet = vResultSetAux;
    	return true;
	}
	catch ( java.sql.SQLException sqlex )
	{
	    throw new GcqsQuerySystemException ( -1L, sqlex.toString ( ) );
	}
	catch ( GcqsQuerySystemException ex )
	{
	    throw ex;
	}
	catch ( Exception ex )
	{
	    throw new GcqsQuerySystemException ( -2L, ex.toString ( ) );
	}
}

}
