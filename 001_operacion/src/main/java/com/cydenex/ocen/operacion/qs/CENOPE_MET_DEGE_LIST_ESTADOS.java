/*
 * Runs one read-only listing of configured states joined to their general definitions, with each
 * description translated into the caller's language, and returns the open ResultSet through the
 * IExecutorMethod interface. A caller calls init, may call setConnection, then calls execute.
 * execute closes any earlier statement, prepare checks the arguments and builds the statement, and
 * executeQuerys runs it and stores the result under the query name that getResultSet looks up. The
 * statement, the connection, the last results and the error text are kept in fields between these
 * calls. The connection comes from the shared pool unless the caller supplied one, and it stays
 * held until the next closeStatements.
 */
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

public class CENOPE_MET_DEGE_LIST_ESTADOS implements IExecutorMethod {
	/**
	 * openConnections, closeConnections and closeStatements each reset this text, so it holds
	 * messages from the latest of those calls only.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Holds one entry, itself a two-element Vector of query name and ResultSet; it stays null
	 * until the first successful execute, so getResultSet fails before that.
	 */
	private Vector vResultSet = null;
	/**
	 * Once this is true, openConnections and closeConnections leave the connection alone, so this
	 * class never returns a supplied connection to the pool.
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
			// Any pooled connection is returned first; this must run while the flag is still
			// false, or closeConnections would skip it.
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

		if ( strQueryName.equals( "CENOPE_QRY_DEGE_LIST_ESTADOS"))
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
		    // Closing first also releases the pooled connection, so prepare takes a fresh one on
		    // each run.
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

		// The statement is cleared even when closing it failed, so a later call does not try to
		// close the same statement again.
		ps0 = null;


		// closeConnections resets strError, so the statement messages are saved here and put in
		// front of its messages; both failures then reach the one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || !bConnOk)
		    throw new SQLException( strError);

		
	}
	


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {

		// There is one argument block per query, and this method has one query, so exactly one
		// block is required.
		if ( vArguments.size() != 1)
			throw new GcqsQuerySystemException( 6L, new String( "Arguments blocks and number queries do not match"));

		if ( !openConnections())
			throw new SQLException( strError);
		
		
		String sQueryToken0 = new String( "SELECT ID_DEGE_CONFIG_ESTADOS,    A.OPTIMIST_LOCK,    A.COD_NODO_ASOCIADO,    A.ID_DEGE_ESTADO,   CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N')DES_ESTADO,    IND_RELATORIO   FROM CENOPE_DEGE_CONFIG_ESTADOS A,    CENOPE_DEGE_ESTADOS_GEN B   WHERE /*COD_NODO_ASOCIADO IN ( ? )    AND */    A.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO   ORDER BY COD_NODO_ASOCIADO, DES_ESTADO");

 		
		sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser);
 		
		
 		Vector vQueryArgument = (Vector) vArguments.get( 0);

		// The block must hold exactly one value, and that value must be a non-empty String[].
		if ( vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException( 1L, new String( "Invalid number of arguments"));		
			
		boolean bArrayExpected = 
			false;
			
		 
		try
		{
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL( sQueryToken0);

		 
			// The flag is set before the cast, so a value that is not an array is reported with
			// code 11; code 12 applies only to a ClassCastException raised earlier, while the
			// template is built.
			bArrayExpected = true;
			
			if ( ((String[]) vQueryArgument.get( 0)).length == 0)
				throw new GcqsQuerySystemException( 19L, new String( "Empty arrays not allowed"));	
				
			
			// The array is given to the template as argument 0, and the complete SQL text is then
			// taken from it; a NotEnoughArgumentsException from getCompleteForm becomes an
			// SQLException, which execute reports with code -1.
			ptSQL0.setArgumentArray( 0, (String[]) vQueryArgument.get( 0), 0);	
			
			 
			try
			{
				ps0 = conndbcenope.prepareStatement( ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Under JDBC, zero means no row limit, which agrees with the 0 that
				// getMaxNumberOfRecords returns.
				ps0.setMaxRows( 0);
			}
			catch ( NotEnoughArgumentsException neaex)
			{
				throw new SQLException( neaex.toString());			
			
			}

	
		}
		catch ( ClassCastException ex)
		{
			throw new GcqsQuerySystemException( (bArrayExpected ? 11L : 12L), (((bArrayExpected ? "An array value" : "A primitive value") + " was expected")));
		}

    }
	

	
	/**
	 * Replaces every non-overlapping match from left to right; for example, "X('LAN_i18N')" with
	 * the pattern "LAN_i18N" and the value "ES" gives "X('ES')".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
	  // An empty pattern would match at every index without moving forward, so the input is
	  // returned unchanged.
	  if (aOldPattern.equals("")) {
	    return aInput;
	  }
	  final StringBuffer result = new StringBuffer();
	  int startIdx = 0;
	  int idxOld = 0;
	  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	    result.append( aInput.substring(startIdx, idxOld) );
	    result.append( aNewPattern );

	    // The search moves past the whole match, so a replacement that contains the pattern is not
	    // matched again.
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
	    	// A connection already held is reused, so several opens without a close take only one
	    	// connection from the pool.
	    	if ( conndbcenope == null)
		    	conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DEGE_LIST_ESTADOS");
	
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
		    	refPool.freeConnection( "dbcenope", "CENOPE_MET_DEGE_LIST_ESTADOS", conndbcenope);
	
		}
		catch ( Exception excp)
		{
		    strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		
		// The field is cleared even when freeing failed, so the next open asks the pool again.
		conndbcenope = null;

	
	}
	
	return bOk;
	
	}




	private boolean executeQuerys() throws GcqsQuerySystemException
    {
	
		try
		{
			Vector vResultSetAux = new Vector(1);

			
			Vector vResultSetQuery = new Vector( 2);
			vResultSetQuery.add( 0, "CENOPE_QRY_DEGE_LIST_ESTADOS");	 
			vResultSetQuery.add( 1, ps0.executeQuery());
			vResultSetAux.add( 0, vResultSetQuery);
			
			// The field is set only after the query has run, so a failure leaves the previous
			// vector in place, although its ResultSet belongs to a statement that closeStatements
			// already closed.
			vResultSet = vResultSetAux;
	
			 
	    	return (true);

	
		}
		catch ( SQLException sqlex)
		{ 
		    throw new GcqsQuerySystemException( -1L, sqlex.toString());
		}
		catch ( Exception ex)
		{
		    throw new GcqsQuerySystemException( -2L, ex.toString());
		}

    }

}
