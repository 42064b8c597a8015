/*
 * Runs one read-only query that lists every general state with its description translated into the
 * caller's language. The columns carry the same names as in CENOPE_MET_DEGE_LIST_ESTADOS: the
 * state id is repeated as ID_DEGE_CONFIG_ESTADOS, IND_RELATORIO_DG is returned as IND_RELATORIO,
 * and COD_NODO_ASOCIADO is an empty literal. The caller calls init, may call setConnection, then
 * calls execute, which closes the previous statement, prepares the fixed SQL, and runs it in
 * executeQuerys, storing the ResultSet under the name getResultSet checks. The query takes no
 * values, yet exactly one argument block, and an empty one, is required. Unless the caller
 * supplied a connection, a pooled connection stays held until the next closeStatements.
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

public class CENOPE_MET_DEGE_LIST_ESTADOS_DG implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Set to a one-entry Vector of query name and ResultSet after each successful run; null before
	 * the first one.
	 */
	private Vector vResultSet = null;
	/**
	 * While this is true, the connection passed to setConnection is neither taken from nor
	 * returned to the pool here.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;

	private Pool refPool = isf.db.Pool.getInstance();
	private Connection conndbcenope = null;


	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
 
		strMethodName = strMethod;
		// the language is pasted into a quoted SQL literal, so quotes are doubled
		strLanguageUser = strLanguage.toUpperCase().replace( "'", "''");

		vArguments = vArgumentValues;

	}
	
	public void setConnection( java.sql.Connection conn)
	{
	
		
		if ( conn != null)
		{
			// Must run before the flag is set, so that a pooled connection still held is returned.
			closeConnections();	
			conndbcenope = conn;
			bSetConnection = true;
	
		}
	
	}
	
	
	public Vector getMaxNumberOfRecords() 
	{	
	    Vector vMaxNumberOfRecords = new Vector(1);

		
		vMaxNumberOfRecords.add( 0, new Integer(0));

	    return vMaxNumberOfRecords;
	
	}
	
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
	{

		if ( strQueryName.equals( "CENOPE_QRY_DEGE_LIST_ESTADOS_DG"))
			return (ResultSet) ((Vector)vResultSet.get( 0)).get( 1);
		else
			throw new NameNotFoundException( 13L, strQueryName);

	}

	
	public boolean execute() throws GcqsQuerySystemException 
	{

	    return execute( ResultSet.TYPE_FORWARD_ONLY);

	}

	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try
		{
		    // This also returns the pooled connection, so every run prepares on a newly taken one.
		    closeStatements();
		    prepare( nBrowseMode);

		    return ( executeQuerys());
		
		}
		catch ( GcqsQuerySystemException ex)
		{ 
			throw ex;
		}
		catch ( SQLException ex)
		{ 
		    throw new GcqsQuerySystemException( -1L, ex.toString());
		}
		    
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
	{
		
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	
	}

	
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
	{
		
		try
		{
			closeStatements();

		    strMethodName = strMethod;
		    vArguments = vArgumentsParam;

		    prepare( nBrowseMode);

		    return ( executeQuerys());
		
		}
		catch ( GcqsQuerySystemException ex)
		{ 
			throw ex;
		}
		catch ( SQLException ex)
		{ 
		    throw new GcqsQuerySystemException( -1L, ex.toString());
		}

	
	}



	public Vector getResults() 
	{
	    
		return vResultSet;
	
	}

	
	
	
	public void closeStatements() throws SQLException 
	{
		strError = new String();

		boolean bError = false;
		
		try
		{
			if ( ps0 != null)
				ps0.close();
	
		}
		catch ( SQLException sqlex)
		{ 
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		    bError = true;

		}

		ps0 = null;


		// closeConnections wipes strError, so the statement messages are kept and put in front of
		// its messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || !bConnOk)
		    throw new SQLException( strError);

		
	}
	


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {

		// One block per query, and there is one query.
		if ( vArguments.size() != 1)
			throw new GcqsQuerySystemException( 6L, new String( "Arguments blocks and number queries do not match"));
		
		

		if ( !openConnections())
			throw new SQLException( strError);
		
		
		// Apart from the language token replaced below, the SQL contains nothing to fill in, so no
		// values are bound.
		String sQueryToken0 = new String( "SELECT ID_DEGE_ESTADO,          ID_DEGE_ESTADO AS ID_DEGE_CONFIG_ESTADOS,               CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N')DES_ESTADO,                             IND_RELATORIO_DG AS IND_RELATORIO,                                 OPTIMIST_LOCK,                                               '' AS COD_NODO_ASOCIADO   FROM CENOPE_DEGE_ESTADOS_GEN");

 		
		sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser);
 		
			
		// The argument block is checked only later, in executeQuerys, so a wrong block is reported
		// after this statement has already been prepared.
		ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero leaves the row count unlimited, as JDBC defines.
		ps0.setMaxRows( 0);

    }
	

	
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
	  // Without this guard, indexOf with an empty pattern would return startIdx every time and the
	  // loop would never end.
	  if (aOldPattern.equals("")) {
	    return aInput;
	  }
	  final StringBuffer result = new StringBuffer();
	  int startIdx = 0;
	  int idxOld = 0;
	  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	    result.append( aInput.substring(startIdx, idxOld) );
	    result.append( aNewPattern );

	    // Example: with the pattern "LAN_i18N" found at index 10, the search resumes at 18, just
	    // past the match.
	    startIdx = idxOld + aOldPattern.length();
	  }
	  result.append( aInput.substring(startIdx) );
	  return result.toString();
	}
	
	
	
	private boolean openConnections()
	{
	    
		boolean bOk = true;
	
		strError = new String();
	
	if ( !bSetConnection)
	{
	    

	    try
		{
	    	if ( conndbcenope == null)
		    	conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DEGE_LIST_ESTADOS_DG");
	
		}
		catch ( Exception excp)
		{
		    strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
	
	
	}
	
	return bOk;

	}




	private boolean closeConnections()
	{
	    
		boolean bOk = true;
	
		strError = new String();
	
	if ( !bSetConnection)
	{
	    
	
	    try
		{
	    	if ( conndbcenope != null)
		    	refPool.freeConnection( "dbcenope", "CENOPE_MET_DEGE_LIST_ESTADOS_DG", conndbcenope);
	
		}
		catch ( Exception excp)
		{
		    strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		
		conndbcenope = null;

	
	}
	
	return bOk;
	
	}




	private boolean executeQuerys() throws GcqsQuerySystemException
    {
	
		try
		{
			Vector vResultSetAux = new Vector(1);

			
	 		Vector vQueryArgument = (Vector) vArguments.get( 0);

			// The block must be empty; any value gives code 1 before the query runs.
			if ( vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");		
			
			
			Vector vResultSetQuery = new Vector( 2);
			vResultSetQuery.add( 0, "CENOPE_QRY_DEGE_LIST_ESTADOS_DG");
			vResultSetQuery.add( 1, ps0.executeQuery());
			vResultSetAux.add( 0, vResultSetQuery);
			
			// The field is replaced only after the query succeeds.
			vResultSet = vResultSetAux;
	
			
	    	return (true);

		}
		catch ( SQLException sqlex)
		{ 
		    throw new GcqsQuerySystemException( -1L, sqlex.toString());
		}
		catch ( GcqsQuerySystemException ex)
		{
		    // Rethrown unchanged, so the code 1 above is not wrapped again as -2 by the general
		    // handler below.
		    throw ex;
		}
		catch ( Exception ex)
		{
		    throw new GcqsQuerySystemException( -2L, ex.toString());
		}

    }

}
