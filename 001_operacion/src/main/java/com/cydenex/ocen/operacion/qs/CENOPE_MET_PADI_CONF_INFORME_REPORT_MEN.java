/*
 * Runs one read-only SQL query that returns the COD_INFORME_PLANTILLA value stored for a given
 * element id, and hands back the open ResultSet by query name. init stores the argument blocks and
 * the uppercased language. Each execute first closes the previous statement and frees a pooled
 * connection, then prepare checks that there is exactly one block and builds the statement, and
 * executeQuerys binds the id and stores a [query name, ResultSet] pair in vResultSet. A connection
 * passed to setConnection is used instead of the pool and is never freed here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

public class CENOPE_MET_PADI_CONF_INFORME_REPORT_MEN implements IExecutorMethod
{
private String strError = null;
private String strMethodName = null;
private Vector vArguments = null;
private Vector vResultSet = null;
/**
 * Becomes true on setConnection and stays true, after which the pool is never used by this
 * instance.
 */
private boolean bSetConnection = false;
private String strLanguageUser = null;

private java.sql.PreparedStatement statement = null;

private Pool refPool = Pool.getInstance();
private java.sql.Connection conndbcenope = null;



public CENOPE_MET_PADI_CONF_INFORME_REPORT_MEN ( )
{
}


public void init ( String strMethod, Vector vArgumentValues, long lUserId,
                   String strUserName, long lProfileId, String strLanguage,
                   String strCountry ) {
    strMethodName = strMethod;
    // Uppercased only, so "es" becomes "ES". A null language throws NullPointerException.
    strLanguageUser = strLanguage.toUpperCase( );
    vArguments = vArgumentValues;
}


/**
 * Null is ignored. A connection already taken from the pool is freed before the supplied one
 * replaces it, since bSetConnection is still false during that call.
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
 * A single entry for the single query.
 */
public Vector getMaxNumberOfRecords ( )
{
	Vector vMaxNumberOfRecords = new Vector ( 1 );
  	vMaxNumberOfRecords.add ( 0, new Integer ( 0 ) );
  	return vMaxNumberOfRecords;
}


/**
 * vResultSet holds one [name, ResultSet] pair at index 0, so element 1 of that pair is returned.
 * This needs a prior successful execute, because vResultSet starts null. Other names throw code
 * 13.
 */
public java.sql.ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException
{
	if ( strQueryName.equals ( "CENOPE_QRY_PADI_CONF_INFORME_REPORT_MEN" ) )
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
 * closeStatements runs first so the previous statement and connection are released before new ones
 * are opened. An SQLException from any step is rethrown as code -1.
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


/**
 * The old statement is closed before the method name and arguments are swapped, so the new
 * arguments go only to a freshly prepared statement.
 */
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
 * The statement reference is set to null even when close fails, so no later run tries to close it
 * again.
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
  	
  	// closeConnections clears strError, so the statement error is kept here and joined in front of
  	// the connection error. The exception comes only after both steps have run.
  	String strStmtError = strError;
  	boolean bConnOk = closeConnections ( );
  	strError = strStmtError + strError;
  	if ( bError || ! bConnOk )
  	{
  		throw new java.sql.SQLException ( strError );
  	}
}


/**
 * One argument block is expected, and it is checked before a connection is taken, otherwise code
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
    
    // The single placeholder is bound later in executeQuerys from the first value of block 0.
    String query = new String("SELECT COD_INFORME_PLANTILLA "+
                   "   FROM CENOPE_PADI_CONF_REPORTING_MEN "+
                   "   WHERE ID_SECUENCIAL_ELEMENTOS = ?");
                   
    query = replaceLanguage(query,"LAN_i18N",strLanguageUser);
    statement = conndbcenope.prepareStatement( query, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    // A maximum of zero rows means no limit in JDBC.
    statement.setMaxRows ( 0 );
}

	/**
	 * Builds a new string with every occurrence of the pattern replaced. For example, "x LAN_i18N
	 * y" with "FR" matches at index 2, appends "x " and "FR", resumes at 10 and appends " y",
	 * giving "x FR y". An empty pattern returns the input unchanged, because indexOf would match
	 * "" forever.
	 */
	public static String replaceLanguage(final String aInput,
                                     final String aOldPattern,
                                     final String aNewPattern) {
 
    if (aOldPattern.equals("")) {
      return aInput;
    }

    final StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );

      startIdx = idxOld + aOldPattern.length();
    }
    // usar o restante do texto
    result.append( aInput.substring(startIdx) );

    return result.toString();
  }

/**
 * The pool is used only when no connection was injected and none is held. A failure is returned as
 * false with its message left in strError.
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
          		conndbcenope = refPool.getConnection ( "dbcenope", "CENOPE_MET_PADI_CONF_INFORME_REPORT_MEN" );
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
 * The reference is nulled even when freeing fails, so the next open fetches a new connection.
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
        		refPool.freeConnection ( "dbcenope", "CENOPE_MET_PADI_CONF_INFORME_REPORT_MEN", conndbcenope );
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
    	
  	    // The block must hold exactly one value, otherwise code 1.
  	    if ( vQueryArgument.size ( ) != 1 )
    	    throw new GcqsQuerySystemException ( 1L, "Invalid number of arguments" );
    
  	    
  	    // The id string is parsed as a double and truncated to long, so "7.9" gives 7. Text that
  	    // is not a number leads to code -2.
  	    statement.setLong ( 1, (long) ((new Double ( (String) vQueryArgument.get ( 0 ) )).doubleValue ( ) ) );
  	
    	Vector vResultSetQuery = new Vector ( 2 );
  	    vResultSetQuery.add ( 0, "CENOPE_QRY_PADI_CONF_INFORME_REPORT_MEN" );
		vResultSetQuery.add ( 1, statement.executeQuery ( ) );
  	    vResultSetAux.add ( 0, vResultSetQuery );
  	    
		// vResultSet changes only after the query has run.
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
