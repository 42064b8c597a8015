/*
 * Runs two read-only queries for one installation code on one connection: the first counts the
 * distinct field codes configured for it, and the second lists those fields with their mandatory
 * flag and lock value. init stores the argument blocks and execute closes the earlier statements.
 * prepare checks that there are two blocks and prepares both statements. executeQuerys binds one
 * string to each statement and stores both ResultSets by name, in order. getResultSet maps the
 * count query's name to position 0 and the list query's name to position 1. Unless setConnection
 * supplied a connection, a pooled one is held from prepare until the next closeStatements.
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

public class CENOPE_MET_DEGE_NFO_CONFIGURACION implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	/**
	 * Second statement; it is closed and cleared together with ps0.
	 */
	private PreparedStatement ps1 = null;
	private Pool refPool = isf.db.Pool.getInstance();
	private Connection conndbcenope = null;


	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		strMethodName = strMethod;

		vArguments = vArgumentValues;

	}
	
	public void setConnection( java.sql.Connection conn)
	{
	    
		if ( conn != null)
		{
			closeConnections();	
			conndbcenope = conn;
			bSetConnection = true;
	
		}
	
	}
	
	
	public Vector getMaxNumberOfRecords() 
	{	
	    // One zero, meaning no limit, for each of the two queries, in result order.
	    Vector vMaxNumberOfRecords = new Vector(2);

		
		vMaxNumberOfRecords.add( 0, new Integer(0));

		
		vMaxNumberOfRecords.add( 1, new Integer(0));

	    return vMaxNumberOfRecords;
	
	}
	
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
	{

		// Each name returns the ResultSet at the position where executeQuerys stored it; this
		// needs a prior successful execute.
		if ( strQueryName.equals( "CENOPE_QRY_DEGE_CUENTA_DATOS_COMPROBACION"))
			return (ResultSet) ((Vector)vResultSet.get( 0)).get( 1);
		else
		if ( strQueryName.equals( "CENOPE_QRY_DEGE_NFO_CONFIGURACION"))
			return (ResultSet) ((Vector)vResultSet.get( 1)).get( 1);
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

		// This runs even if closing ps0 failed, so messages from both statements collect in
		// strError.
		try
		{
			if ( ps1 != null)
				ps1.close();
	
		}
		catch ( SQLException sqlex)
		{ 
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		    bError = true;

		}

		ps1 = null;

		String strStmtError = strError;
		// Its reset of strError is undone by putting the saved statement messages in front of its
		// own.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || !bConnOk)
		    throw new SQLException( strError);

		
	}
	


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {

		// Two blocks, one per query, in the same order as ps0 and ps1.
		if ( vArguments.size() != 2)
			throw new GcqsQuerySystemException( 6L, new String( "Arguments blocks and number queries do not match"));

		if ( !openConnections())
			throw new SQLException( strError);

		ps0 = conndbcenope.prepareStatement( "SELECT COUNT(DISTINCT COD_CAMPO)  AS NUM_FILAS      FROM CENOPE_DEGE_CONFIG_CAMPOS      WHERE COD_INSTALACION = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows( 0);

 
    // Rows with a null COD_CAMPO are left out; COUNT(DISTINCT) in ps0 also ignores nulls, so the
    // count equals the number of distinct codes in this list.
    ps1 = conndbcenope.prepareStatement( "SELECT COD_CAMPO AS CODIGO, IND_OBLIGATORIO AS DESCRIPCION, OPTIMIST_LOCK AS OPTIMIST_LOCK   FROM CENOPE_DEGE_CONFIG_CAMPOS      WHERE COD_CAMPO IS NOT NULL                   AND COD_INSTALACION = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows( 0);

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
		    	conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DEGE_NFO_CONFIGURACION");
	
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
		    	refPool.freeConnection( "dbcenope", "CENOPE_MET_DEGE_NFO_CONFIGURACION", conndbcenope);
	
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
			Vector vResultSetAux = new Vector(2);
		
	 		// Each block must hold exactly one String, the installation code bound to the single
	 		// placeholder; a value that is not a String fails the cast and is reported with code
	 		// -2.
	 		Vector vQueryArgument = (Vector) vArguments.get( 0);

			if ( vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");		
			
			ps0.setString( 1, (String) vQueryArgument.get( 0));
			 
			Vector vResultSetQuery = new Vector( 2);
			vResultSetQuery.add( 0, "CENOPE_QRY_DEGE_CUENTA_DATOS_COMPROBACION");
			vResultSetQuery.add( 1, ps0.executeQuery());
			vResultSetAux.add( 0, vResultSetQuery);
			
			
	 		// The first query has already run when this block is checked; if the check fails,
	 		// vResultSet is not replaced.
	 		Vector vQueryArgument1 = (Vector) vArguments.get( 1);

			if ( vQueryArgument1.size() != 1)
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");		
			
			ps1.setString( 1, (String) vQueryArgument1.get( 0));
			 
			Vector vResultSetQuery1 = new Vector( 2);
			vResultSetQuery1.add( 0, "CENOPE_QRY_DEGE_NFO_CONFIGURACION");
			vResultSetQuery1.add( 1, ps1.executeQuery());
			vResultSetAux.add( 1, vResultSetQuery1);
			
			// The field is set only once both queries have run, so callers never see half of a
			// result.
			vResultSet = vResultSetAux;
 
	    	return (true);

	
		}
		catch ( SQLException sqlex)
		{ 
		    throw new GcqsQuerySystemException( -1L, sqlex.toString());
		}
		catch ( GcqsQuerySystemException ex)
		{
		    // Rethrown as it is, so the code 1 checks above keep their code instead of becoming
		    // -2.
		    throw ex;
		}
		catch ( Exception ex)
		{
		    throw new GcqsQuerySystemException( -2L, ex.toString());
		}

    }

}
