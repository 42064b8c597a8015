/*
 * Lists the report types configured for one associated node code with a single parameterised query
 * and exposes the open ResultSet under the name CENOPE_QRY_ININ_LIST_INFORME. Each execute
 * overload first closes the previous statement and releases a pooled connection, then prepare
 * builds the statement and executeQuerys binds the code and runs it. Connections come from the
 * "dbcenope" pool unless setConnection supplied one, which the class then never frees. Results are
 * reachable through getResultSet by name, or through getResults as a vector of [name, ResultSet]
 * pairs.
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

/**
 * Method to get the list of report types of an associated node.
 * 
 */

public class CENOPE_MET_ININ_LIST_INFORME implements IExecutorMethod
{
	private	String	strError					= null;
	private	String	strMethodName				= null;
	private	Vector	vArguments					= null;
	private	Vector	vResultSet					= null;
	/**
	 * Once true, openConnections and closeConnections skip the pool and leave conndbcenope as the
	 * caller gave it.
	 */
	private boolean	bSetConnection				= false;
	private PreparedStatement	statement		= null;
	
	private Pool refPool						= Pool.getInstance();
	private Connection conndbcenope				= null;

	
	public CENOPE_MET_ININ_LIST_INFORME(){}

	
	/**
	 * Only the method name and arguments are kept; user, profile, language and country play no
	 * part in this query.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// A previously borrowed pool connection is returned before the caller's connection
			// replaces it; null is ignored.
			this.closeConnections();
			conndbcenope = conn;
			this.bSetConnection = true;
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
		// Works only after a successful execute, since vResultSet is null until then. Other names
		// throw NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_ININ_LIST_INFORME"))
		{
			// element 0 is the query name, element 1 the result set
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13, strQueryName);
	}

	
	public boolean execute() throws GcqsQuerySystemException
	{
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bResponse = false;

		try
		{
			// Closing the previous statement also closes any ResultSet it produced, so earlier
			// results must be read before running again.
			this.closeStatements();
			this.prepare(nBrowseMode);
			bResponse = this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }

		return bResponse;
	}

	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}		

	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bResponse = false;
			
		try
		{
			this.closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			bResponse = this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }

		return bResponse;
	}

	
	public Vector getResults()
	{
		return this.vResultSet;
	}


	public void closeStatements() throws SQLException
	{
		this.strError = new String();
		boolean bError = false;
					
		try { if (this.statement != null) this.statement.close(); }
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.statement = null;
							
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		// closeConnections reset strError, so the statement messages saved just before are put
		// first.
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(this.strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// One argument block is required, matching the one query; otherwise code 6 is thrown
		// before any connection is opened.
		if (this.vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!this.openConnections()) throw new SQLException(this.strError);
		
		// DISTINCT over the type columns lists each report type of the node once, and ACTUALIZADO
		// is the constant 0 on every row.
		this.statement = this.conndbcenope.prepareStatement("SELECT DISTINCT 0 AS \"ACTUALIZADO\",               \t   B.DES_TIPO_INFORME AS \"TIPO\",                                B.DES_PLANTILLA AS \"PLANTILLA\",                               B.ID_ININ_TIPOS_INFORME AS \"ID_TIPO_INFORME\"               FROM  CENOPE_ININ_TIPOS_INFORME B\t                 WHERE B.COD_NODO_ASOCIADO = ?"
																,nBrowseMode,ResultSet.CONCUR_READ_ONLY);	

		this.statement.setMaxRows(0);
	}


	/**
	 * This methos opens connections to the database.
	 * 
	 * @return boolean - <code>true</code> if connections were made
	 */
	
	//-- CONNECTIONS --
	private boolean openConnections()
	{
		boolean bOk = true;
		
		this.strError = new String();
	
		if (!this.bSetConnection)
		{

			try
			{
				// A connection that is already held is reused, so repeated opens without a close
				// borrow only once.
				if (this.conndbcenope == null)
					this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_LIST_INFORME");								
			}
			catch (Exception excp)
			{	
				this.strError = this.strError + "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		
		return bOk;
	}
	

	/**
	 * This methos closes connections to the database.
	 * 
	 * @return boolean - <code>true</code> if connections were closed
	 */
	
	private boolean closeConnections()
	{
		boolean bOk = true;
		
		this.strError = new String();
		
		if (!this.bSetConnection)
		{
			try 
			{
				if (this.conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_LIST_INFORME", this.conndbcenope);				
			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next open borrows a fresh connection.
			this.conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetQuery = null;
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector)this.vArguments.get(0);
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The node code is bound as text exactly as given. The block must have one element,
			// and a non-String value ends in a ClassCastException reported as code -2.
			this.statement.setString(1, (String)vQueryArgument.get(0));

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_ININ_LIST_INFORME");
			vResultSetQuery.add(1, this.statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Reached only after the query ran, so a failure keeps the previous result vector.
			this.vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }
		
		return true;
	}
}
