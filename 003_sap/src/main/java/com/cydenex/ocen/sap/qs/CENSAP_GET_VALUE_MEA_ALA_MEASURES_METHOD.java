/*
 * Runs one parameterised query that returns the non-null values recorded for a single measure code
 * up to the database's current time, merged from two measurement tables and sorted newest first.
 * The caller sets the arguments through init or the three-argument execute, then calls execute,
 * which closes the previous statement, releases its connection, prepares the statement again and
 * runs it. The ResultSet is then read through getResultSet or getResults. A connection given to
 * setConnection is used as is and is not returned to the pool by closeStatements. Otherwise one is
 * borrowed from the pool on each execute and held until the next execute or closeStatements.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_GET_VALUE_MEA_ALA_MEASURES_METHOD implements IExecutorMethod
{	
	private							String						strError				= null;
	private							String						strMethodName			= null;
	private							Vector						vArguments				= null;
	private							Vector						vResultSet				= null;
	
	/**
	 * Once true, openConnections and closeConnections skip the pool entirely, so the connection
	 * passed to setConnection stays owned by the caller.
	 */
	private							boolean						bSetConnection			= false;
	private							PreparedStatement			ps0						= null;
	
	private							Pool						refPool					= Pool.getInstance();
	
	private							Connection					conndbcensap			= null;
	
	public CENSAP_GET_VALUE_MEA_ALA_MEASURES_METHOD()
	{
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName	=strMethod;
		vArguments =vArgumentValues;
		
	}
	
	public void setConnection(Connection conn)
	{
		if (conn!=null)
			{
				// Runs before the flag is set, so a connection already borrowed from the pool is
				// freed rather than silently overwritten.
				closeConnections();
				conndbcensap = conn;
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
		// Valid only after a successful execute, because vResultSet stays null until then; the
		// ResultSet sits at index 1 of the single name/result pair.
		if (strQueryName.equals("CENSAP_GET_VALUE_MEA_ALA_MEASURES_QUERY"))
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
				// Closing the old statement also closes the ResultSet from the previous call, so a
				// caller must finish reading it before executing again.
				closeStatements();
				prepare(nBrowseMode);
				return executeQuerys();
			}
		catch (GcqsQuerySystemException ex) 
		{throw ex;}
		catch (java.sql.SQLException ex) 
			{throw new GcqsQuerySystemException(-1, ex.toString());}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
				closeStatements();
				strMethodName = strMethod;
				this.vArguments = vArgumentsParam;
				prepare(nBrowseMode);
				return executeQuerys();
			}
		catch (GcqsQuerySystemException ex) 
		{throw ex;}
		catch (java.sql.SQLException ex) 
			{throw new GcqsQuerySystemException(-1, ex.toString());}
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
			{if (ps0 !=null) ps0.close();}
		catch (SQLException sqlex) 
			{
				strError=(strError + "Msg="+ sqlex.getMessage()+", Error code=" + sqlex.getErrorCode()+", State=" + sqlex.getSQLState()+"\r\n");
				bError = true;
			}
		
				ps0 =null;
		
			// closeConnections resets strError, so the statement-close message is saved here and
			// prepended, giving one exception text that holds both failures.
			String strStmtError = strError;
			boolean bConnOk = closeConnections();
			strError = strStmtError + strError;
			if (bError || (!bConnOk))
				throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// The outer vector holds one argument block per query; with one query here, any other
		// block count fails with error 6.
		if (this.vArguments.size()!=1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
			
		if (!openConnections())
			throw new SQLException(strError);
		
		// ORDER BY sorts the whole union, so rows from both tables interleave by date: dates 3 and
		// 1 from the first table and 2 from the second come back as 3, 2, 1. SYSDATE is the Oracle
		// database clock, not the JVM's.
		ps0=conndbcensap.prepareStatement(
			"select ms.valor as valor,   \t\tms.fecha as fecha   "+
			"from cenbdm_medicion_s ms   "+
			"where ms.cod_medida = ?   "+
			"and ms.fecha <= sysdate   "+
			"and ms.valor is not null   "+
			"   union all   " +
			"   select mc.valor as valor,   \t\tmc.fecha as fecha   "+
			"from cenbdm_medicion_c mc   "+
			"where mc.cod_medida = ?   "+
			"and mc.fecha <= sysdate   "+
			"and mc.valor is not null   "+
			"   order by fecha desc"
									, nBrowseMode, ResultSet.CONCUR_READ_ONLY);       
		// In JDBC a limit of zero means no limit on the number of rows.
		ps0.setMaxRows(0);
		
	}
	
	private boolean openConnections()
				{
					boolean     	bOk = true;
					strError = new String();
			if (!bSetConnection)
				{
					try
						{
 							 // An existing connection is reused, so repeated calls without a close
 							 // borrow only once.
 							 if(conndbcensap == null)   conndbcensap=refPool.getConnection("dbcensap", "CENSAP_GET_VALUE_MEA_ALA_MEASURES_METHOD");

						}
					catch (Exception excp)
						{
							strError =(strError + "Msg="+ excp.getMessage()+"\r\n");
							bOk = false;
						}
			
				}
					return bOk;
				}
		
				private boolean closeConnections()
				{
						boolean     	bOk = true;
						strError = new String();
			if (!bSetConnection)
				{
					try
						{
							 if(conndbcensap !=null)
								refPool.freeConnection("dbcensap", "CENSAP_GET_VALUE_MEA_ALA_MEASURES_METHOD", conndbcensap);
						}
					catch (Exception excp)
						{
							strError = (strError + "Msg="+ excp.getMessage()+"\r\n");
							bOk = false;
						}
			
					 // Cleared even when freeing failed, so the next openConnections always
					 // borrows a new connection.
					 conndbcensap =null;
				}
					return bOk;
			}
		
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
			{
				Vector vResultSetAux = new Vector(1);
				Vector vQueryArgument = (Vector) vArguments.get(0);
				// The block must hold exactly one value, the measure code; any other size gives
				// error 1.
				if (vQueryArgument.size()!=1)
					throw new GcqsQuerySystemException(1, "Invalid number of arguments");
				// the same measure code is bound to both branches of the union
				ps0.setString(1, (String) vQueryArgument.get(0));
				ps0.setString(2, (String) vQueryArgument.get(0)); 
				Vector vResultSetQuery = new Vector(2);
				vResultSetQuery.add(0, "CENSAP_GET_VALUE_MEA_ALA_MEASURES_QUERY");
				vResultSetQuery.add(1, ps0.executeQuery());
				vResultSetAux.add(0, vResultSetQuery);
				vResultSet = vResultSetAux;
				return true;
			}
		catch (SQLException sqlex)
			{
				throw new GcqsQuerySystemException(-1, sqlex.toString());
			}
		catch (GcqsQuerySystemException ex)
			{
				throw ex;
			}
		catch (Exception ex)
			{
				// Other failures, such as a ClassCastException when the argument is not a String,
				// are reported as error -2.
				throw new GcqsQuerySystemException(-2, ex.toString());
			}
	}
}
