/*
 * Runs a fixed query with no arguments that joins CENOPE_RELA_CONFIG_PARAM rows with their
 * CENOPE_RELA_PARAM_RELEV rows, under the gcqs IExecutorMethod contract. A caller calls init,
 * optionally setConnection, then an execute overload, and then reads the ResultSet by query name.
 * Each execute closes the prior statement and pooled connection before prepare opens a connection
 * and prepares the SQL. executeQuerys then checks that the argument block is empty and runs the
 * query.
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

public class CENOPE_MET_RELA_PARAM_RELEV_BATCH implements IExecutorMethod
{
	private String strError				= null;
	private String strMethodName		= null;
	private Vector vArguments			= null;
	private Vector vResultSet			= null;
	/**
	 * After setConnection this stays true, so the caller's connection is used as it is and never
	 * handed back to the pool.
	 */
	private boolean bSetConnection		= false;

	private PreparedStatement ps		= null;

	private Pool refPool				= Pool.getInstance();
	private Connection conndbcenope		= null;

	public void init(String strMethod, Vector vArgumentValues,	
						long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
			strMethodName = strMethod;

			vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn !=null)
		{
			// Called before bSetConnection is set, so any pooled connection already held goes back
			// to the pool first.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}	
	}

	public Vector getMaxNumberOfRecords()
	{
		// The method will retrieve unlimited number of records,
		// the developer should modify the code returned for restrict
		// the number of records to return.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Needs a prior successful execute, because vResultSet is null until then. Any other name
		// fails with code 13.
		if (strQueryName.equals("CENOPE_QRY_RELA_PARAM_RELEV_BATCH"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Releasing the previous statement first also closes the ResultSet it produced, so
			// earlier results can no longer be read.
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
			throw new GcqsQuerySystemException(-1, ex.toString());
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
			// These values replace the ones passed to init, for this run and for later runs.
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
			throw new GcqsQuerySystemException(-1, ex.toString());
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

		try { if (ps != null) ps.close(); }
		catch(SQLException sqlex)
		{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps = null;

		// strError is saved here because closeConnections overwrites it; both messages go into one
		// SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// vArguments must hold one block, for the single query, or code 6 is raised before any
		// connection is opened.
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		if (!openConnections()) throw new SQLException(strError);
		
		// This is an inner join on ID_RELA_CONFIG_PARAM. NVL turns a null measurement time into
		// the query's fixed fallback date, and a null relevant id into 0.
		ps = conndbcenope.prepareStatement("SELECT A.ID_RELA_CONFIG_PARAM , A.COD_INSTALACION , A.COD_PARAMETRO_PI , NVL ( B.FEC_HOR_MEDIDA , TO_DATE ( '20000101' , 'YYYYMMDD' ) ) AS FEC_HOR_MEDIDA ,   NVL ( B.ID_RELA_PARAM_RELEV , 0 ) AS ID_RELA_PARAM_RELEV   FROM CENOPE_RELA_CONFIG_PARAM A , CENOPE_RELA_PARAM_RELEV B   WHERE B.ID_RELA_CONFIG_PARAM = A.ID_RELA_CONFIG_PARAM", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		
		// Initialize the max number records to retrieve
		ps.setMaxRows(0);
	}
	
	private boolean openConnections()
	{
		boolean		bOk   = true;

		strError = new String(); 
		if (! bSetConnection)
		{
			try
			{
				// Without a supplied connection, each execute first releases the held connection
				// in closeStatements, so this fetches a fresh pooled connection for every run.
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_PARAM_RELEV_BATCH");
				}
			}
			catch (Exception excp)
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
		// A connection owned by the caller is neither released nor cleared.
		if (! bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
				{
				
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_PARAM_RELEV_BATCH", conndbcenope);
				}
			}
			catch (Exception excp)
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
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;

			int nNumQueryArguments = 0;

			//Begin ARGUMENTS_PROCESS#1
				vQueryArgument = (Vector) vArguments.get(0);
	  		nNumQueryArguments = vQueryArgument.size();
				// The block must be empty because the query binds no parameter; any value gives
				// code 1.
				if (nNumQueryArguments != 0) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			//End ARGUMENTS_PROCESS#1
								
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_PARAM_RELEV_BATCH");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			// JDBC errors become code -1, and other failures such as a bad cast become code -2;
			// gcqs errors pass through unchanged.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
