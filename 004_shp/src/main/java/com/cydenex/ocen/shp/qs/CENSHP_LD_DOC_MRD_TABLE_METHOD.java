package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Methods executor implementation, with remote executor method algorithm.
 */

public class CENSHP_LD_DOC_MRD_TABLE_METHOD implements IExecutorMethod
{
	// This section includes private objects
	private String 		strError    				= null;
	private String 		strMethodName    		= null;
	private Vector		vArguments					= null;
	private Vector		vResultSet					= null;
	/**
	 * Once true, openConnections and closeConnections leave the connection alone. Nothing here
	 * sets it back to false, so the caller owns that connection from then on.
	 */
	private boolean		bSetConnection			= false;
	private PreparedStatement		ps0		= null;
	private PreparedStatement		ps1		= null;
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
			// Any pool connection is returned before the flag is raised, because closeConnections
			// skips the pool once bSetConnection is true.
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
		// One entry per query, in the same order as the result vector; 0 means no row limit.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}
	  
 /**
	 * Get the result set of the named query.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENSHP_LD_DETAIL_DOC_DISTRIB"))
		{
			// Each entry of vResultSet is [query name, ResultSet]. Before a successful execute
			// vResultSet is null, so this throws NullPointerException.
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		}
		else if (strQueryName.equals("CENSHP_LD_DETAIL_STATEMENT_FACTS"))
		{
			return (ResultSet) ((Vector)vResultSet.get(1)).get(1);
		}
		else
			throw new NameNotFoundException(13L,
											strQueryName);
	}
 
 /**
	 * Prepare and execute the queries with a forward-only browse mode.
	 * @exception isf.util.GcqsQuerySystemException query system exception
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

 /**
	 * Prepare and execute the queries with the given browse mode.
	 * @exception isf.util.GcqsQuerySystemException query system exception
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		// Statements from an earlier call are closed first, as in the three-argument execute.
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
	 * Close the previous statements and execute a method with new arguments
	 * with the given browse mode.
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
		// Cleared so the message holds only errors from this call.
		strError = new String();
		boolean bError = false;
		
		// Close prepared statement, if it no exists this operation has no
		// effect
		try
		{
			// Each statement is closed in its own try so that a failure on ps0 does not leave ps1
			// open.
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
		
		// Cleared even if close failed, so a later call never reuses this statement.
		ps0 = null;
		// Close prepared statement, if it no exists this operation has no
		// effect
		try
		{
			if (ps1==null)
				;
			else
				ps1.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					 + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					 + "\r\n";
			bError = true;
		}
		
		ps1 = null;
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
		if (vArguments.size()!=2)
			throw new GcqsQuerySystemException(6L,
											   "Arguments blocks and number queries do not match");
		
		// Then open all necesary connections
		if (!openConnections())
			throw new SQLException(strError);

		// Declare  ################## Query 0 ###################
		// Prepare statement
		ps0 = conndbcenshp.prepareStatement(
		"SELECT ID_LD_DOC_DISTRIB,    (SELECT DESCRIPCION FROM CENBDT_V_SHP_TIPOS_DOCUMENTOS WHERE CODIGO=TIPO_DOC) DOCUMENT,   	 TIPO_DOC,   	 N_ORIGINAL,   	 N_COPIAS,   	 (SELECT DESCRIPCION_LARGA FROM CENBDT_V_SHP_TIPOS_DOCUMENTOS WHERE CODIGO=TIPO_DOC) ORDEN,   	 OPTIMIST_LOCK   FROM CENSHP_LD_DOC_DISTRIB   WHERE ID_PROCESO=? AND   	 F_LD=?   ORDER BY ORDEN",
		nBrowseMode,
		ResultSet.CONCUR_READ_ONLY);
		
		// No limit on the number of rows
		ps0.setMaxRows(0);
		// End of declare ############## Query 0 ###################
		
		// Declare  ################## Query 1 ###################
		// Prepare statement
		ps1 = conndbcenshp.prepareStatement(
		"SELECT H.ID_LD_HECHOS, T.ID_TIPO_HECHO, T.DESC_H,   	 T.ORDEN_H, T.ANTERIOR_H, T.ORDEN_I,   	 H.FECHA_REAL, H.DIFERENCIA, H.OPTIMIST_LOCK   FROM CENSHP_LD_TIPO_HECHO T,   	 (SELECT ID_LD_HECHOS, ID_TIPO_HECHO, FECHA_REAL, DIFERENCIA, OPTIMIST_LOCK   	 FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? ) H   WHERE H.ID_TIPO_HECHO (+) = T.ID_TIPO_HECHO   ORDER BY T.ORDEN_H",
		nBrowseMode,
		ResultSet.CONCUR_READ_ONLY);
		
		// No limit on the number of rows
		ps1.setMaxRows(0);
		// End of declare ############## Query 1 ###################
	}

	/**
	 * Reuses a held connection. With a connection set from outside nothing is opened and the
	 * result is always true.
	 */
	private boolean openConnections()
	{
		boolean     bOk  = true;

		// Do nothing if the connection was set from outside
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				if(conndbcenshp==null)
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LD_DOC_MRD_TABLE_METHOD" );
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
					refPool.freeConnection("dbcenshp", "CENSHP_LD_DOC_MRD_TABLE_METHOD", conndbcenshp);
			}
			catch(Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// new one.
			conndbcenshp=null;			
		}

		return bOk;
	}

	/**
	 * Each of the two argument blocks holds two Strings: a number bound to ID_PROCESO and the
	 * value bound to F_LD.
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			// Next stage is build auxiliary vectors
			Vector vResultSetAux = new Vector(2);
			Vector vResultSetQuery;
			Vector vQueryArgument;
			//
			// This section consists of assignments for query ps0
			//
			vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size()!=2)
				throw new GcqsQuerySystemException(1L,
										   		   "Invalid number of arguments");			
				// This runs always, because the check above throws rather than guards. The text is
				// parsed as a double and truncated, so "42.9" binds 42. Text that is not a number
				// raises NumberFormatException, which is reported as code -2.
				ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
					
				ps0.setString(2, (String)vQueryArgument.get(1));

			// Execute query
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_LD_DETAIL_DOC_DISTRIB");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			//
			// This section consists of assignments for query ps1
			//
			vQueryArgument = (Vector)vArguments.get(1);
			if (vQueryArgument.size()!=2)
				throw new GcqsQuerySystemException(1L,
										   		   "Invalid number of arguments");			
				ps1.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
					
				ps1.setString(2, (String)vQueryArgument.get(1));

			// Execute query
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_LD_DETAIL_STATEMENT_FACTS");
			vResultSetQuery.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			

			// Save new values in vResultSet
			vResultSet = vResultSetAux;
			
			return true; 
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,
										sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,
										ex.toString());
		}
					
	}	
}
