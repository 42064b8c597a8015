/*
 * Runs two read-only SQL queries for one configuration record and hands their open ResultSets to
 * the caller by query name. The first query fetches the record's detail row, with lookups of a
 * functional code and a measure description. The second fetches its note rows, with texts
 * translated into the user's language. init stores the argument blocks and the language. Each
 * execute releases the previous run's statements and connection, then prepare checks the blocks
 * and builds both statements, and executeQuerys binds the ids and fills vResultSet with [query
 * name, ResultSet] pairs, which getResultSet and getResults read back.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

public class CENOPE_MET_PADI_CONF_APUNTES implements IExecutorMethod
{
/**
 * Error text from the most recent open, close or statement-close step; each of those steps resets
 * it first, so it never carries text from an earlier call.
 */
private String strError = null;
private String strMethodName = null;
private Vector vArguments = null;
private Vector vResultSet = null;
/**
 * Set by setConnection and never cleared; while true, openConnections and closeConnections leave
 * conndbcenope alone, so the caller owns that connection's lifetime.
 */
private boolean bSetConnection = false;
private String strLanguageUser = null;

/**
 * Both statements are rebuilt by prepare on every execute and closed by closeStatements; the
 * ResultSets stored in vResultSet come from them.
 */
private java.sql.PreparedStatement detailStatement = null;
private java.sql.PreparedStatement noteStatement = null;

private Pool refPool = Pool.getInstance();
private java.sql.Connection conndbcenope = null;



public CENOPE_MET_PADI_CONF_APUNTES ( )
{
}


/**
 * The language is uppercased and each single quote doubled because it is spliced into the quoted
 * SQL literal 'LAN_i18N'; for example "es" becomes "ES". A null language throws
 * NullPointerException here.
 */
public void init ( String strMethod, Vector vArgumentValues, long lUserId,
                       String strUserName, long lProfileId, String strLanguage,
                       String strCountry ) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase( ).replace("'", "''");
    vArguments = vArgumentValues;
}


/**
 * A null connection is ignored. closeConnections runs while bSetConnection is still false, so any
 * pooled connection already held goes back to the pool before it is replaced.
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
 * One entry per query, in the same order as the result pairs: index 0 for the detail query, index
 * 1 for the notes query.
 */
public Vector getMaxNumberOfRecords ( )
{
	Vector vMaxNumberOfRecords = new Vector ( 2 );
  	vMaxNumberOfRecords.add ( 0, new Integer ( 0 ) );
  	vMaxNumberOfRecords.add ( 1, new Integer ( 0 ) );
  	return vMaxNumberOfRecords;
}


/**
 * Each element of vResultSet is a pair whose element 1 is the ResultSet: index 0 holds the detail
 * pair and index 1 the notes pair. This must follow a successful execute, since vResultSet is null
 * until then. An unknown name throws NameNotFoundException with code 13.
 */
public java.sql.ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException
{
	if ( strQueryName.equals ( "CENOPE_QRY_PADI_CONF_APUNTES_DETALLE" ) )
	{
		return (java.sql.ResultSet) ( (Vector) vResultSet.get ( 0 ) ).get ( 1 );
	}
	else if ( strQueryName.equals ( "CENOPE_QRY_PADI_CONF_APUNTES_APUNTES" ) )
	{
		return (java.sql.ResultSet) ( (Vector) vResultSet.get ( 1 ) ).get ( 1 );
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
 * closeStatements must run before prepare so the previous run's statements and pooled connection
 * are released first. GcqsQuerySystemException passes through unchanged, while an SQLException
 * from cleanup, connecting or preparing becomes code -1.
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
 * The previous run is closed before the method name and arguments are replaced, so the new
 * arguments are used only with freshly prepared statements.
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
 * Each statement is closed in its own try, so a failure on one does not skip the other; both
 * references are nulled either way.
 */
public void closeStatements ( ) throws java.sql.SQLException
{
	strError = new String ( );
  	boolean bError = false;
  	try
    {
    	if ( detailStatement != null )
      		detailStatement.close ( );
  	}
  	catch ( java.sql.SQLException sqlex )
  	{
    	strError = strError + "Msg=" + sqlex.getMessage ( ) + ", Error code=" + sqlex.getErrorCode ( ) + ", State=" + sqlex.getSQLState ( ) + "\r\n";
    	bError = true;
  	}
  	detailStatement = null;
  	
  	try
    {
    	if ( noteStatement != null )
      		noteStatement.close ( );
  	}
  	catch ( java.sql.SQLException sqlex )
  	{
    	strError = strError + "Msg=" + sqlex.getMessage ( ) + ", Error code=" + sqlex.getErrorCode ( ) + ", State=" + sqlex.getSQLState ( ) + "\r\n";
    	bError = true;
  	}
  	noteStatement = null;
  	
  	
  	// closeConnections resets strError, so the statement errors are saved first and then placed in
  	// front of its text.
  	String strStmtError = strError;
  	boolean bConnOk = closeConnections ( );
  	strError = strStmtError + strError;
  	// The exception is raised only after both statements and the connection have been handled, and
  	// its message holds every error collected.
  	if ( bError || ! bConnOk )
  	{
  		throw new java.sql.SQLException ( strError );
  	}
}


/**
 * vArguments must hold two blocks, one per query: block 0 for the detail query and block 1 for the
 * notes query. The shape is checked before openConnections, so a bad shape never takes a
 * connection.
 */
private void prepare ( int nBrowseMode ) throws java.sql.SQLException, GcqsQuerySystemException
{
  	if ( vArguments.size ( ) != 2 )
		throw new GcqsQuerySystemException ( 6L, "Arguments blocks and number queries do not match" );
		
  	// A connection failure surfaces as an SQLException carrying the pool's message, which execute
  	// wraps as code -1.
  	if ( ! openConnections ( ) )
  	{
  		throw new java.sql.SQLException ( strError );
  	}
  	
  	
  	String detailQuery = new String("SELECT   A.ID_CONTADOR,   A.CODIGO,   A.DESCRIPCION,   A.BATCH,   A.ID_NODO,   " + 		
  	                    "(SELECT V1.COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS V1 WHERE V1.ID_SECUENCIAL_ELEMENTOS = A.ID_NODO) AS NOM_FUNCIONAL,   " + 		
  	                    "A.OPTIMIST_LOCK,   A.COD_MEDIDA,   " + 		
  	                    "(SELECT B.DES_MEDIDA FROM CENBDM_V_MEDIDAS B WHERE B.COD_MEDIDA = A.COD_MEDIDA) AS DES_MEDIDA   " + 		
  	                    "FROM   CENOPE_PADI_CONF_CONTADOR A   " + 		
  	                    "WHERE   A.ID_CONTADOR = ?");
  	
  	detailQuery = replaceLanguage(detailQuery,"LAN_i18N",strLanguageUser);
    detailStatement = conndbcenope.prepareStatement( detailQuery, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    // In JDBC a maximum of zero rows means no limit.
    detailStatement.setMaxRows ( 0 );
    
    // A union of two selects on the same table, each filtered by its own id placeholder. Rows
    // without ID_COD_TIPO_APUNTE get a blank NOMBRE, and rows with one take the name looked up in
    // CENOPE_RELA_EV_ACT. The ORDER BY sorts the combined rows.
    String noteQuery = new String("SELECT   A.ID_APUNTES_CONT,   A.ID_CONTADOR,   A.COD_TIPO_APUNTE,   "+
                     "CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE , 'LAN_i18N') AS DES_TIPO_APUNTE,   "+
                     "' ' AS NOMBRE,   A.ID_COD_TIPO_APUNTE,   A.TIPO_CONTADOR,   A.OPTIMIST_LOCK,   A.VAL_MEDICION,   " + 		
                     "(SELECT CENBDT_TRASLATE_TEXT (C.DES_ENUM, 'LAN_i18N') AS DES_ENUM FROM CENBDM_V_ENUM C WHERE C.ID_ENUM = A.VAL_MEDICION) AS DES_ENUM   "+ 		
                     "FROM   CENOPE_PADI_CONF_APUNTES_CONT A   WHERE   A.ID_CONTADOR = ?   "+
                     "AND A.ID_COD_TIPO_APUNTE IS NULL   "+
                     
                     "UNION   "+
                     
                     "SELECT   A.ID_APUNTES_CONT,   A.ID_CONTADOR,   A.COD_TIPO_APUNTE,   "+
                     "CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE , 'LAN_i18N') AS DES_TIPO_APUNTE,   "+		
                     "(SELECT C.DES_NOMBRE_EV_ACT FROM CENOPE_RELA_EV_ACT C WHERE C.ID_RELA_EV_ACT=A.ID_COD_TIPO_APUNTE) AS NOMBRE,   "+		
                     "A.ID_COD_TIPO_APUNTE,   A.TIPO_CONTADOR,   A.OPTIMIST_LOCK ,   A.VAL_MEDICION,   " + 		
                     "(SELECT CENBDT_TRASLATE_TEXT (C.DES_ENUM, 'LAN_i18N') AS DES_ENUM FROM CENBDM_V_ENUM C WHERE C.ID_ENUM = A.VAL_MEDICION) AS DES_ENUM   "+ 		
                     "FROM   CENOPE_PADI_CONF_APUNTES_CONT A   WHERE   A.ID_CONTADOR = ?   "+
                     "AND A.ID_COD_TIPO_APUNTE IS NOT NULL   "+
                     
                     "ORDER BY COD_TIPO_APUNTE,DES_TIPO_APUNTE,NOMBRE,DES_ENUM");
                     
    // Every LAN_i18N inside the quoted literals becomes the user language, so 'LAN_i18N' turns
    // into 'ES'.
    noteQuery = replaceLanguage(noteQuery,"LAN_i18N",strLanguageUser);
    noteStatement = conndbcenope.prepareStatement( noteQuery, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
    noteStatement.setMaxRows ( 0 );
    
}

	/**
	 * Copies the text between matches and appends the replacement at each match. For example, "A
	 * 'LAN_i18N' B" with the 8-character pattern and "ES" matches at index 3, appends "A '" and
	 * "ES", moves startIdx to 11, finds no more matches and appends "' B", giving "A 'ES' B". An
	 * empty pattern returns the input at once, since indexOf of "" always matches and the loop
	 * would never end.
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

      // Scanning resumes after the match, so inserted text is never rescanned and overlapping
      // matches are not counted.
      startIdx = idxOld + aOldPattern.length();
    }
    // usar o restante do texto
    result.append( aInput.substring(startIdx) );

    return result.toString();
  }

/**
 * A pooled connection is taken only when none was injected and none is already held. A pool
 * failure is recorded in strError and returned as false instead of being thrown.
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
          		conndbcenope = refPool.getConnection ( "dbcenope", "CENOPE_MET_PADI_CONF_APUNTES" );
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
 * The reference is cleared even if freeing fails, so the next open takes a new connection. An
 * injected connection is never touched.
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
        		refPool.freeConnection ( "dbcenope", "CENOPE_MET_PADI_CONF_APUNTES", conndbcenope );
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


/**
 * vResultSet is assigned only after both queries have run, so getResultSet never sees a half-built
 * vector.
 */
private boolean executeQuerys ( ) throws GcqsQuerySystemException
{
	try
    {
		Vector vResultSetAux = new Vector ( 2 );

	
    	Vector vQueryArgument = (Vector) vArguments.get(0);
    	
  	    // Block 0 must hold exactly one value, the id for the detail query's single placeholder.
  	    if ( vQueryArgument.size ( ) != 1 )
    	    throw new GcqsQuerySystemException ( 1L, "Invalid number of arguments" );
    
  	    
  	    // Values arrive as strings and are parsed as a double, then cast to long, which truncates
  	    // toward zero: "42.9" gives 42 and "-3.7" gives -3. Text that is not a number throws
  	    // NumberFormatException, reported below as code -2.
  	    detailStatement.setLong ( 1, (long) ((new Double ( (String) vQueryArgument.get ( 0 ) )).doubleValue ( ) ) );
  	
    	Vector vResultSetQuery = new Vector ( 2 );
  	    vResultSetQuery.add ( 0, "CENOPE_QRY_PADI_CONF_APUNTES_DETALLE" );
		vResultSetQuery.add ( 1, detailStatement.executeQuery ( ) );
  	    vResultSetAux.add ( 0, vResultSetQuery );
  	    
  	    // The detail query has already run when this block is checked. Block 1 must hold exactly
  	    // two values, one for each placeholder in the union.
  	    Vector vNoteArgument = (Vector) vArguments.get(1);
    	
  	    if ( vNoteArgument.size ( ) != 2 )
    	    throw new GcqsQuerySystemException ( 1L, "Invalid number of arguments" );
  	    
  	    
  	    // Value 0 fills the placeholder of the first select, the one with a null
  	    // ID_COD_TIPO_APUNTE, and value 1 fills the second.
  	    noteStatement.setLong ( 1, (long) ((new Double ( (String) vNoteArgument.get ( 0 ) )).doubleValue ( ) ) );
  	    noteStatement.setLong ( 2, (long) ((new Double ( (String) vNoteArgument.get ( 1 ) )).doubleValue ( ) ) );
  	
    	Vector vNoteResultSetQuery = new Vector ( 2 );
  	    vNoteResultSetQuery.add ( 0, "CENOPE_QRY_PADI_CONF_APUNTES_APUNTES" );
		vNoteResultSetQuery.add ( 1, noteStatement.executeQuery ( ) );
  	    vResultSetAux.add ( 1, vNoteResultSetQuery );
  	    
  	    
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
