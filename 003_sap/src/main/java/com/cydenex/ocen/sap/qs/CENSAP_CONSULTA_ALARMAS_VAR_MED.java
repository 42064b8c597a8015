/*
 * Runs one parameterised query that reads the CENSAP_ALARMAS_VAR_MED rows for a measure code,
 * together with descriptions looked up for their COD_FOR and COD_MEDIDA_COTA and the variation
 * limits and lock value for a given measure code. Callers supply one argument block through init
 * or execute. Each execute closes the previous statement, takes a pool connection unless
 * setConnection supplied one, prepares the SQL, binds four numeric strings and keeps the open
 * ResultSet in vResultSet. getResultSet and getResults only read that stored result, so they need
 * a prior successful execute. strError is scratch text that each open and close step resets before
 * filling.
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

public class CENSAP_CONSULTA_ALARMAS_VAR_MED implements IExecutorMethod
{
	private String strError=null;
	private String strMethodName=null;
	/**
	 * Outer vector of argument blocks; prepare accepts exactly one, and executeQuerys needs that
	 * block to hold four numeric strings.
	 */
	private Vector vArguments=null;
	/**
	 * One entry, a two-element vector of query name then live ResultSet; null until the first
	 * execute succeeds.
	 */
	private Vector vResultSet=null;
	/**
	 * Once true, the pool is never asked for or given back a connection, so the caller owns the
	 * connection it passed in.
	 */
	private boolean bSetConnection=false;

	private PreparedStatement ps0=null;
	
	private Pool refPool=Pool.getInstance();

	private Connection conndbcensap=null;
	
	public CENSAP_CONSULTA_ALARMAS_VAR_MED()
	{
	}
	
	public void init(String strMethod, Vector vArgumentValues, 
					long lUserId, String strUserName, long lProfileId, 
					String strLanguage, String strCountry)
	{
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		if(conn!=null)
		{
			// Gives back any pool connection held so far before it is replaced; once the flag is
			// set, later closes leave the supplied connection untouched.
			closeConnections();
			conndbcensap =conn;
			bSetConnection=true;
		}
	}
	
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Any name other than this query's own raises code 13; vResultSet is null before a
		// successful execute.
		if(strQueryName.equals("CENSAP_CONSULTA_ALARMAS_VAR_MED"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closes the last statement and its result set and returns a pool connection, so
			// prepare starts from a fresh one.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			// Failures while closing or preparing are reported as code -1 with the driver text.
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// These values replace those stored by init, so this overload works without init.
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}
	
	/**
	 * Closing the statement also closes a result set still being read.
	 */
	public void closeStatements() throws SQLException
	{
		strError=new String();
		boolean bError=false;
		try
		{
			if(this.ps0!=null)
				ps0.close();
		}catch(SQLException sqlex)
		{
			bError=true;
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
		}
		
		ps0=null;
		
		// closeConnections resets strError, so the statement's error text is saved and put in
		// front afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws if either step failed; the statement reference and pool connection are dropped
		// even in that case.
		if(!(!bError && bConnOk))
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode)throws SQLException, GcqsQuerySystemException
	{
		// Exactly one block, because the class runs one query.
		if(vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		
		if(!openConnections())
			throw new SQLException(strError);

// Placeholders 1 to 3 pick the measure code whose limits and lock come from
// CENSAP_V_ALARMAS_MED_VAR; placeholder 4 selects the alarm rows.
ps0=conndbcensap.prepareStatement("SELECT "
							+"A.COD_FOR AS COD_FOR , "
							+"   ( SELECT DES_FOR "
							+"   FROM CENBDT_FOR "
							+"   WHERE COD_FOR = A.COD_FOR ) AS DES_FOR , "
							+"   A.COD_MEDIDA_COTA , "
							+"   ( SELECT DES_MEDIDA "
							+"   FROM CENBDM_V_MEDIDAS "
							+"   WHERE COD_MEDIDA = A.COD_MEDIDA_COTA ) AS DES_MEDIDA_COTA , "
							+"   ( SELECT LIMITE_MAXIMO_VAR "
							+"   FROM CENSAP_V_ALARMAS_MED_VAR   \tWHERE COD_MEDIDA = ? ) AS LIMITE_MAXIMO_VAR , "
							+"   ( SELECT LIMITE_MINIMO_VAR "
							+"   FROM CENSAP_V_ALARMAS_MED_VAR   \tWHERE COD_MEDIDA = ? ) AS LIMITE_MINIMO_VAR , "
							+"   ( SELECT OPTIMIST_LOCK "
							+"   FROM CENSAP_V_ALARMAS_MED_VAR   \tWHERE COD_MEDIDA = ? ) AS OPTIMIST_LOCK_TYPE_ALARM , "
							+"   A.FECHA_INICIAL AS FECHA_INICIAL , "
							+"   A.OPTIMIST_LOCK AS OPTIMIST_LOCK "
	+"  FROM CENSAP_ALARMAS_VAR_MED A   WHERE A.COD_MEDIDA = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		// Under JDBC zero means no row limit.
		ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();
		if(!bSetConnection)
		{
			try
			{
				// A connection already held is reused; the pool is asked only when none is held.
				if(conndbcensap ==null)
					this.conndbcensap =refPool.getConnection("dbcensap","CENSAP_CONSULTA_ALARMAS_VAR_MED");
			}
			catch(java.lang.Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}	
		}
		return bOk;
	}
	
	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();
		if(!bSetConnection)
		{
			try
			{
				if(conndbcensap !=null)
					refPool.freeConnection("dbcensap","CENSAP_CONSULTA_ALARMAS_VAR_MED",conndbcensap);
			}
			catch(java.lang.Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}	
			// Cleared even when freeing fails, so the next open fetches a new connection.
			conndbcensap =null;
		}
		
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument=null;

			vQueryArgument=(Vector)vArguments.get(0);
			if(vQueryArgument.size()!=4)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
												// Each string is parsed as Double and truncated, so
												// "42.9" binds 42; non-numeric text throws
												// NumberFormatException, reported as code -2.
												ps0.setLong(1,(new java.lang.Double((String)vQueryArgument.get(0))).longValue());
												ps0.setLong(2,(new java.lang.Double((String)vQueryArgument.get(1))).longValue());
												ps0.setLong(3,(new java.lang.Double((String)vQueryArgument.get(2))).longValue());
												ps0.setLong(4,(new java.lang.Double((String)vQueryArgument.get(3))).longValue());
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENSAP_CONSULTA_ALARMAS_VAR_MED");
			// The result set is stored unread and stays usable only until the next closeStatements
			// or execute.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// Assigned only after the query runs, so a failure leaves the old vector, whose result
			// set was already closed.
			this.vResultSet=vResultSetAux;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}

		return true;
	}
}
