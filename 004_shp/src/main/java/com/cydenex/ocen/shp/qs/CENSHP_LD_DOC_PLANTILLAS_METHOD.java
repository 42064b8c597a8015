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

/**
 * Query executor implementation, with remote executor method algorithm.
 */

public class CENSHP_LD_DOC_PLANTILLAS_METHOD implements IExecutorMethod
{
	// This section includes private objects
	private String 		strError    				= null;
	private String 		strMethodName    		= null;
	private Vector		vArguments					= null;
	private Vector		vResultSet					= null;
	/**
	 * Once true, the pool is never used for this object's connection again; the caller owns it.
	 */
	private boolean		bSetConnection			= false;
	private PreparedStatement		ps0		= null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp	= null;
	
	// IExecutorMethod implementation
    
 	/**
	 * Initializer of structures of the object.
	 */
	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry)
	{
		// Set values
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
 	/**
	 * Set connection(s) to be used by the object. Any open connection will be
	 * closed.
	 */
	public void setConnection(Connection conn)
	{
		// A null connection is ignored and the current connection state is kept.
		if (conn != null)
		{
			// This avoids the creation of connections
			closeConnections();			
			// Set after closeConnections, because closeConnections skips returning a pool
			// connection once bSetConnection is true.
			conndbcenshp=conn;			
			bSetConnection=true;
		}
	}
	
 /**
	 * Get a vector containing the maximum allowed numbers of records 
	 * to retrieve for each query (0 means no limit).
	 */
	public Vector getMaxNumberOfRecords()
	{
		// A single entry for the single query; 0 means no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	  
 /**
	 * Get the result set of the named query.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENSHP_LD_DOC_PLANTILLAS_QUERY"))
		{
			// The entry is [query name, ResultSet]. vResultSet is null until execute succeeds, so
			// an earlier call throws NullPointerException.
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		}
		else
			throw new NameNotFoundException(13L,
											strQueryName);
	}
 
 /**
	 * Prepare and execute the query with a forward-only browse mode.
	 * @exception isf.util.GcqsQuerySystemException query system exception
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

 /**
	 * Prepare and execute the query.
	 * @exception isf.util.GcqsQuerySystemException query system exception
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		// Earlier statements are closed first, as in the three-argument execute.
		try
		{
			closeStatements();
			// Prepare queries
			prepare(nBrowseMode);

			// Execute queries
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,
											ex.toString());
		}
	}

 /**
	 * Execute a method with new arguments with a forward-only browse mode.
	 * @exception isf.util.GcqsQuerySystemException query system exception
	 */
	public boolean execute(
		String strMethod,
		Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

 /**
	 * Close the previous statements, prepare the query and execute the method
	 * with new arguments.
	 * @exception isf.util.GcqsQuerySystemException query system exception
	 */
	public boolean execute(
		String strMethod,
		Vector vArgumentsParam,
		int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Close all statement resources
			closeStatements();
           	
			// Set new values
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// Prepare queries
			prepare(nBrowseMode);
			// Execute query's chain
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,
											   ex.toString());
		}
		
	}
	
 /**
	 * Get current method's objects with the result from statements called
	 * with a remote method's invocation.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}
	
 /**
	 * Close the JDBC prepared statements all and connection, if there are some.
	 * The ResulSet getted previously must not be accessed, as it is closed too.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		
		// Close prepared statement, if it no exists this operation has no
		// effect
		try
		{
			if (ps0==null)
				;
			else
				ps0.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					 + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					 + "\r\n";
			bError = true;
		}
		
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
			
	}
	
	// This section includes private methods
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// At first, are numbers of queries the same as datablocks ???
		if (vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L,
											   "Arguments blocks and number queries do not match");
		
		// Then open all necesary connections
		if (!openConnections())
			throw new SQLException(strError);

		// Declare  ################## Query 0 ###################
		// Get vector of arguments
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// Check the correct numbers of arguments
		if (vQueryArgument.size()!=1)
			throw new GcqsQuerySystemException(1L,
										   		   "Invalid number of arguments");			
		// Prepare statement
		boolean bArrayExpected = false;
		// The argument is bound into the SQL template before preparing. That is why the block
		// count and the argument count are checked here rather than in executeQuerys.
		try
		{
			// Build the SQL template
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(
			"SELECT TIPO_DOC,    N_CAMPO,    TEXTO,    ID_LD_DOC_PLANTILLAS,    OPTIMIST_LOCK   FROM CENSHP_LD_DOC_PLANTILLAS   WHERE TIPO_DOC=?   ORDER BY N_CAMPO");
			
			// Set arguments value
bArrayExpected = false;
			// A non-String argument throws ClassCastException. bArrayExpected is always false
			// here, so it is reported as code 12, "A primitive value was expected".
			ptSQL0.setArgument(0, (String)vQueryArgument.get(0), 0);
			// Prepare query
			try
			{
				ps0 = conndbcenshp.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

				// No limit on the number of rows
				ps0.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				// Rethrown as SQLException so that execute reports it with code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected?
												11L:
												12L,
											   (bArrayExpected?"An array value":"A primitive value") + " was expected");											   
		}
		// End of declare ############## Query 0 ###################
	}

	private boolean openConnections()
	{
		boolean     bOk  = true;

		// Do nothing if the connection was set from outside
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				// Reuses a held connection. With a connection set from outside nothing is opened
				// and the result is true.
				if(conndbcenshp==null)
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LD_DOC_PLANTILLAS_METHOD" );
			}
			catch(Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean     bOk  = true;

		// Do nothing if the connection was set from outside
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				if(conndbcenshp!=null)			
					refPool.freeConnection("dbcenshp", "CENSHP_LD_DOC_PLANTILLAS_METHOD", conndbcenshp);
			}
			catch(Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
			// Cleared even when freeing failed, so the next call gets a new pool connection.
			conndbcenshp=null;			
		}

		return bOk;
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			// Next stage is build auxiliary vectors
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;

			// Execute query
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_LD_DOC_PLANTILLAS_QUERY");
			// The statement was completed in prepare, so no parameters are bound here.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			

			// Save new values in vResultSet
			vResultSet = vResultSetAux;
			
			// vResultSet was replaced only after the query ran; on failure the previous results
			// stay.
			return true; 
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,
										sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,
										ex.toString());
		}
					
	}	
}
