/*
 * Runs one read-only query on the pooled "dbcenope" database that selects
 * CENOPE_SEGE_CONFIG_MEDIDAS rows whose COD_UTILIZACION equals one given value and whose
 * COD_NODO_ASOCIADO is in a given list, ordered by node and then by utilisation. The call order is
 * init, an optional setConnection, an execute overload, and then getResultSet or getResults. Each
 * execute closes the previous statement and pooled connection, prepare builds the SQL from one
 * argument block, and executeQuerys stores the open ResultSet under its query name.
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

public class CENOPE_MET_SEGE_GET_COD_MEDIDA implements IExecutorMethod
{
	
	private String				strError						= null;
	private String				strMethodName					= null;
	private Vector				vArguments						= null;
	private Vector				vResultSet						= null;
	
	/**
	 * Becomes true once setConnection supplies a connection; the pool is then neither asked for
	 * one nor given one back.
	 */
	private boolean				bSetConnection					= false;
	
	private PreparedStatement	preparedStatement				= null;
	
	private Pool				refPool							= Pool.getInstance();
	
	private Connection			conndbcenope					= null;
	
	/**
	 * The language and user details are ignored because this query has no translated column.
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
			// Releases any pooled connection before taking the caller's; after the flag is set
			// this call has no effect.
			closeConnections();
			this.conndbcenope = conn;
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
		if (strQueryName.equals("CENOPE_QRY_SEGE_GET_COD_MEDIDA"))
		{
			// Needs a successful execute first; the single stored pair is [name, ResultSet], and
			// any other name gives code 13.
			return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L, strQueryName);
		}
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing before preparing keeps at most one statement and one pooled connection per
			// instance across repeated runs.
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
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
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
		return this.vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		this.strError = new String();
		boolean bError = false;
		
		try
		{
			if (this.preparedStatement != null)
			{
				this.preparedStatement.close();
			}
		}
		catch (SQLException sqlex)
		{
			this.strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		this.preparedStatement = null;
		
		// closeConnections clears strError, so the statement error is kept and put back in front
		// of the connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError == false) && (bConnOk == true))
		{
		}
		else throw new SQLException(this.strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		
		//-------------------------------------------------------------------------
		// Checks argument's length coincides with the block number of queries
		//-------------------------------------------------------------------------
		if (this.vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		//-------------------------------------------------------------------------
		// Prepare the connections
		//-------------------------------------------------------------------------
		if (openConnections() == false) throw new SQLException(this.strError);
		
		//-------------------------------------------------------------------------
		// Block arguments
		//-------------------------------------------------------------------------
		Vector vQueryArgument = (Vector) this.vArguments.get(0);
		// The block must be exactly [String utilisation code, String[] node codes].
		if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		
		boolean bArrayExpected = false;
		try
		{
			//------------------------------------------------------------
			// Query 1
			//------------------------------------------------------------
			PatternTemplateSQL patternTemplate = new PatternTemplateSQL("SELECT "
					+ "  ID_SEGE_CONFIG_MEDIDAS , "
					+ "  OPTIMIST_LOCK , "
					+ "  COD_NODO_ASOCIADO , "
					+ "  COD_PARAM , "
					+ "  COD_UTILIZACION , "
					+ "  DES_MEDIDA_OPE , "
					+ "  COD_UNIDAD , "
					+ "  COD_PERIODO "
					+ "  FROM CENOPE_SEGE_CONFIG_MEDIDAS "
					+ "  WHERE COD_UTILIZACION IN ( ? ) "
					+ "  AND "
					+ "  COD_NODO_ASOCIADO IN ( ? ) "
					+ "  ORDER BY COD_NODO_ASOCIADO , COD_UTILIZACION");
			
			bArrayExpected = false;
			// No JDBC parameter is bound after prepareStatement, so the completed template text
			// must already hold both values.
			patternTemplate.setArgument(0, (String) vQueryArgument.get(0), 0);
			bArrayExpected = true;
			// An empty node list is rejected with code 19 before anything is prepared.
			if (((String[]) vQueryArgument.get(1)).length == 0)
			{
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			else
			{
				patternTemplate.setArgumentArray(1, (String[]) vQueryArgument.get(1), 0);
			}
			
			try
			{
				this.preparedStatement = this.conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero means no row limit in JDBC, matching the 0 from getMaxNumberOfRecords.
				this.preparedStatement.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				// Turned into an SQLException so that execute reports it as code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			// The flags are the reverse of the events query: a String[] at position 0 gives 12,
			// and a plain String at position 1 gives 11.
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}
	
	private boolean openConnections()
	{
		
		boolean bOk = true;
		this.strError = new String();
		
		if (this.bSetConnection == false)
		{
			try
			{
				// Only fetches from the pool when no caller connection is set and none is held.
				if (this.conndbcenope == null) this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_GET_COD_MEDIDA");
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return (bOk);
	}
	
	private boolean closeConnections()
	{
		
		boolean bOk = true;
		this.strError = new String();
		
		if (this.bSetConnection == false)
		{
			try
			{
				// A pooled connection is dropped from the field even if freeing fails; a caller's
				// connection is never touched.
				if (this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_GET_COD_MEDIDA", this.conndbcenope);
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			this.conndbcenope = null;
		}
		return (bOk);
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			
			vResultSetQuery.add(0, "CENOPE_QRY_SEGE_GET_COD_MEDIDA");
			// The ResultSet stays open until the next closeStatements, and vResultSet changes only
			// when the query succeeds.
			vResultSetQuery.add(1, this.preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			this.vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex)
		{
			// Code -1 marks SQL errors and -2 any other failure while running the query or
			// building the result vector.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
	
} // END Class CENOPE_MET_SEGE_GET_COD_MEDIDA
