/*
 * Counts the CENSAP_CONF_S6 rows whose ID_SECUENCIAL_ELEMENTOS equals a given number, so a caller
 * can tell whether that sequence id is referenced there. The argument arrives as text and is
 * converted to a long before binding. As with the other query methods, execute first closes the
 * previous statement and connection, then borrows a connection unless one was supplied, prepares
 * the statement and runs it. The result, one row with column CONTADOR, is read through
 * getResultSet under the name CENSAP_ID_SEC_INVENTARIO_USED_IN_CENSAP_CONF_S6, which differs from
 * the class name.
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

public class CENSAP_ID_SEC_INVENTARIO_USED_IN_SAP implements IExecutorMethod
{	
	private							String						strError				= null;
	private							String						strMethodName			= null;
	private							Vector						vArguments				= null;
	private							Vector						vResultSet				= null;
	
	/**
	 * True after setConnection; from then on the pool helpers do nothing and the caller keeps
	 * ownership of the connection.
	 */
	private							boolean						bSetConnection			= false;
	private							PreparedStatement			ps0						= null;
	
	private							Pool						refPool					= Pool.getInstance();
	
	private							Connection					conndbcensap			= null;
	
	public CENSAP_ID_SEC_INVENTARIO_USED_IN_SAP()
	{
	}
	
        public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
        {         
          strMethodName = strMethod;
          this.vArguments=vArgumentValues; 
                   
        }
	
	public void setConnection(Connection conn)
	{
		if (conn!=null)
			{
				// Returns any pooled connection first, so switching to a caller-supplied
				// connection does not leak the pooled one.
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
		// Only this exact name is accepted; any other name raises NameNotFoundException with code
		// 13.
		if (strQueryName.equals("CENSAP_ID_SEC_INVENTARIO_USED_IN_CENSAP_CONF_S6"))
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
				// Closing the prior statement invalidates its ResultSet, so counts from a previous
				// execute must be read before calling this again.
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
		
		// closeConnections resets strError, so the statement error is held here and placed before
		// any connection error in the exception text.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk))
				throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required for the single query; a different count gives
		// error 6.
		if (this.vArguments.size()!=1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
			
		if (!openConnections())
			throw new SQLException(strError);
		
		// COUNT(*) without GROUP BY always yields exactly one row, so CONTADOR is 0 when the id is
		// unused.
		ps0=conndbcensap.prepareStatement(
			"select count(*) As CONTADOR from CENSAP_CONF_S6 where CENSAP_CONF_S6.ID_SECUENCIAL_ELEMENTOS =?"
									, nBrowseMode, ResultSet.CONCUR_READ_ONLY);       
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
					 if(conndbcensap == null)   conndbcensap=refPool.getConnection("dbcensap", "CENSAP_ID_SEC_INVENTARIO_USED_IN_SAP");
			}
			catch (Exception excp)
				{
					strError = (strError + "Msg="+ excp.getMessage()+"\r\n");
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
						refPool.freeConnection("dbcensap", "CENSAP_ID_SEC_INVENTARIO_USED_IN_SAP", conndbcensap);
				}
			catch (Exception excp)
				{
					strError =(strError + "Msg="+ excp.getMessage()+"\r\n");
					bOk = false;
				}
					
			 // Reset whether or not freeing succeeded, so the next open borrows a new connection.
			 conndbcensap =null;
			}
				
		return bOk;
		}
				
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
			{
				Vector vResultSetAux = new Vector(1);
				Vector vQueryArgument = (Vector) this.vArguments.get(0);
				if (vQueryArgument.size()!=1)
					throw new GcqsQuerySystemException(1, "Invalid number of arguments");
				// The text is parsed as a double and truncated toward zero, so "42" and "42.9"
				// both bind 42. Non-numeric text throws NumberFormatException, which is caught
				// below as error -2.
				ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
				Vector vResultSetQuery = new Vector(2);
				vResultSetQuery.add(0, "CENSAP_ID_SEC_INVENTARIO_USED_IN_CENSAP_CONF_S6");
				// The statement stays open and keeps its pooled connection until closeStatements
				// or the next execute.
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
				// Also covers a ClassCastException when the argument is not a String.
				throw new GcqsQuerySystemException(-2, ex.toString());
			}
	}
}
