/*
 * Runs one fixed balance-report query for a single date against the "dbcenshp" database and hands
 * the open ResultSet back to the query framework. A run goes through execute: closeStatements
 * releases the previous statement and any pooled connection, prepare checks the argument and
 * builds the statement, and executeQuerys runs it and stores the result in vResultSet. The
 * connection comes from the Pool unless setConnection supplied one first. In that case this class
 * never returns it to the pool.
 */
package com.cydenex.ocen.shp.qs;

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

public class CENSHP_GC_INFORME_BALANCES_METHOD implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once setConnection adopts a caller's connection. After that, openConnections
	 * and closeConnections skip the pool entirely.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;
	
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenshp = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Hands back any pooled connection before replacing it. Once bSetConnection is true
			// this call does nothing, and a previously supplied connection is simply overwritten.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// The name must match exactly. vResultSet is null until a run succeeds, so calling this
		// first fails on the get.
		if (strQueryName.equals("CENSHP_GC_INFORME_BALANCES_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		
		throw new NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement also closes the ResultSet from the previous run, so
			// callers must finish reading it before executing again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}
	
	/**
	 * ps0 is cleared either way.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		
		try
		{
			if (ps0 != null)
				ps0.close();
    	}
    	catch (SQLException sqlex)
    	{
    		strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    		bError = true;
    	}

    	ps0 = null;
    	
    	// closeConnections resets strError, so the statement error is saved here and prepended
    	// afterwards.
    	String strStmtError = strError;
    	boolean bConnOk = closeConnections();
    	strError = strStmtError + strError;
    	if (!bError && bConnOk) return;
    		
   		// Thrown only after both the statement close and the connection release have been
   		// attempted, carrying both messages.
   		throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is accepted, one per query run by this class.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		if (!openConnections())
    		throw new SQLException(strError);
		
    	Vector vQueryArgument = (Vector)vArguments.get(0);
    	
    	// The block must hold exactly one value: the report date.
    	if (vQueryArgument.size() != 1)
    		throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    		
    	// Nothing sets this to true, so a failed cast always reports code 12.
    	boolean bArrayExpected = false;
    	
        try 
    	{
		PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT TO_NUMBER(BAL.CODIGO) CODIGO, BAL.DES_LARGA, COD_CLIENTE AS CLIENTE, VALOR, DESCRIPCION "+
																					"  FROM CENSHP_GC_BALANCE_CALCULOS, "+
																					"  \t CENBDT_V_SHP_BALANCES BAL "+
																					"  WHERE TO_CHAR(ID_GC_BALANCE_CONFIG) IN (SELECT DESCRIPCION FROM CENBDT_V_SHP_BALANCES) AND "+
																					"  \t TO_CHAR(FECHA,'YYYY-MM-DD')=? AND "+
																					"  \t DESCRIPCION=ID_GC_BALANCE_CONFIG "+
																					"  ORDER BY CODIGO ASC");
	        
        		// The value is compared with TO_CHAR(FECHA,'YYYY-MM-DD'), so it has to be a String
        		// in that format. A non-String raises ClassCastException, which is caught below.
        		ptSQL0.setArgument(0, (String)vQueryArgument.get(0), 0);
	    	
	    	try 
	    	{
	    		// getCompleteForm may throw NotEnoughArgumentsException. It is wrapped as
	    		// SQLException, which execute reports as code -1.
	    		ps0 = conndbcenshp.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    		// Zero means no limit on returned rows under JDBC.
	    		ps0.setMaxRows(0);
	    	}
	    	catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); } 
	    } 
    	catch (ClassCastException ex) { throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, 
																			(bArrayExpected ? "An array value" : "A primitive value") + " was expected"); }

	}
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
	    if (!bSetConnection)
	    {
			try
			{
				// A new connection is fetched only when none is held. A failure is kept in
				// strError, and prepare turns it into an SQLException.
				if (conndbcenshp == null) conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_INFORME_BALANCES_METHOD");
			} 
			catch (Exception excp) { strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
	    
	    }
		
	    return bOk;
	}
	
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
	    if (!bSetConnection)
	    {
	    	try
	    	{
	    		if (conndbcenshp != null) refPool.freeConnection("dbcenshp", "CENSHP_GC_INFORME_BALANCES_METHOD", conndbcenshp);
	    	}
	    	catch (Exception excp) { strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }

	    	// The reference is dropped even when freeing fails, so the next openConnections
	    	// fetches a fresh connection.
	    	conndbcenshp = null;
	    }

	    return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
		// Result shape is a one-element vector holding [query name, ResultSet], which getResultSet
		// reads as element 0 then index 1.
		Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery;
		
		vResultSetQuery = new Vector(2);
	vResultSetQuery.add(0, "CENSHP_GC_INFORME_BALANCES_QUERY");
	vResultSetQuery.add(1, ps0.executeQuery());
	
	vResultSetAux.add(0, vResultSetQuery);
		vResultSet = vResultSetAux;
		return true;
		}
	catch (SQLException sqlex)
	{
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
	}
    catch (Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}
}
