/*
 * Looks up the ID_ELEM_ARBOL values that match a given ID_ARBOL and ID_ELEMENTO pair through one
 * parameterised query. Arguments come from init or the three-argument execute. Each execute closes
 * the previous statement, gives back the pooled connection, borrows one again unless setConnection
 * supplied one, prepares the query and runs it. The single ResultSet is kept as a name/result
 * pair, read through getResultSet under the query name or through getResults. strError is shared
 * scratch space that the helpers clear and fill before an exception is thrown from it.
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

public class CENSAP_GET_VIRTUAL_ELEM_METHOD implements IExecutorMethod
{	
	private							String						strError				= null;
	private							String						strMethodName			= null;
	private							Vector						vArguments				= null;
	private							Vector						vResultSet				= null;
	
	/**
	 * When set, the pool is never touched again, so the caller must close the connection it
	 * supplied.
	 */
	private							boolean						bSetConnection			= false;
	private							PreparedStatement			ps0						= null;
	
	private							Pool						refPool					= Pool.getInstance();
	
	private							Connection					conndbcensap			= null;
	
	public CENSAP_GET_VIRTUAL_ELEM_METHOD()
	{
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;

	}
	
	public void setConnection(Connection conn)
	{
		if (conn!=null)
			{
				// Frees any pooled connection before the supplied one replaces the reference.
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
		// Throws a NullPointerException if no execute has succeeded yet, since vResultSet is still
		// null.
		if (strQueryName.equals("CENSAP_GET_VIRTUAL_ELEM_QUERY"))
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
				// Also closes the previous ResultSet through its statement, so earlier results
				// cannot be read after this point.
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
		
		// The statement error is kept aside because closeConnections starts strError over; the two
		// messages are then joined in that order.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk))
				throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected, matching the one query this method runs;
		// otherwise error 6.
		if (this.vArguments.size()!=1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
			
		if (!openConnections())
			throw new SQLException(strError);
		
		ps0=conndbcensap.prepareStatement(
			"SELECT ID_ELEM_ARBOL "+
			"  FROM   CENBDT_V_ARBOL_VIRTUAL_ELEM "+
			"  WHERE   ID_ARBOL = ? "+
			"  AND ID_ELEMENTO = ?"
									, nBrowseMode, ResultSet.CONCUR_READ_ONLY);       
		// Zero leaves the row count unlimited.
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
			 				 if(conndbcensap == null)   conndbcensap=refPool.getConnection("dbcensap", "CENSAP_GET_VIRTUAL_ELEM_METHOD");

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
								refPool.freeConnection("dbcensap", "CENSAP_GET_VIRTUAL_ELEM_METHOD", conndbcensap);
						}
					catch (Exception excp)
						{
							strError =(strError + "Msg="+ excp.getMessage()+"\r\n");
							bOk = false;
						}
					 // Always cleared when pooled, so a later open borrows afresh rather than
					 // reusing a connection whose release failed.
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
				// The block must carry two values, tree id first and element id second; the order
				// matches the placeholders below.
				if (vQueryArgument.size()!=2)
					throw new GcqsQuerySystemException(1, "Invalid number of arguments");
				ps0.setString(1, (String) vQueryArgument.get(0));
				ps0.setString(2, (String) vQueryArgument.get(1)); 
				Vector vResultSetQuery = new Vector(2);
				vResultSetQuery.add(0, "CENSAP_GET_VIRTUAL_ELEM_QUERY");
				// The statement stays open after this, and so does the connection behind it, until
				// closeStatements or the next execute.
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
				// Non-String arguments end up here as a ClassCastException, reported as error -2.
				throw new GcqsQuerySystemException(-2, ex.toString());
			}
	}
	}
