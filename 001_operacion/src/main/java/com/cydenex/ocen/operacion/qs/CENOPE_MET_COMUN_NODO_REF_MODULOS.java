/*
 * Runs one parameterised count query against the "dbcenope" pool database and hands the open
 * ResultSet back through the IExecutorMethod interface. Each execute call first runs
 * closeStatements to close the previous statement and free a pooled connection, then prepare to
 * open a connection and compile the SQL, then executeQuerys to bind the argument and run it. The
 * instance fields ps0, conndbcenope, vArguments and vResultSet carry state between these steps.
 * strError gathers messages for whichever step last reset it. A connection given through
 * setConnection replaces pooling for the rest of the object's life.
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

public class CENOPE_MET_COMUN_NODO_REF_MODULOS extends Object implements IExecutorMethod
{

	/**
	 * Holds the messages of the last open or close step; openConnections, closeConnections and
	 * closeStatements each reset it before adding text.
	 */
	private String strError=null;
    private String strMethodName=null;
   	private Vector vArguments=null;
    private Vector vResultSet=null;
    /**
     * Set once a caller supplies a connection and never cleared, so openConnections and
     * closeConnections stop touching the pool from then on.
     */
    private boolean bSetConnection=false;
    
	private PreparedStatement ps0 = null;
	
	private Pool refPool = Pool.getInstance();
   	private Connection conndbcenope = null;
		
	/**
	 * Only the method name and the argument blocks are kept; the user, profile and locale values
	 * are not stored.
	 */
	public void init(String strMethod, Vector vArgumentValues,
		long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName=strMethod;
		this.vArguments=vArgumentValues;
		
				}
	
	public void setConnection(Connection conn)
	{
		// An externally supplied connection is never returned to the pool by this class.
		if(conn!=null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection=true;
		}
	}
	
	/**
	 * Always a one-element vector holding 0.
	 */
	public java.util.Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Returns the ResultSet by given query name.
		if(strQueryName.equals("CENOPE_QRY_COMUN_NODO_REF_MODULOS"))
		{
			// Valid only after a successful execute: element 0 of vResultSet is the pair [query
			// name, ResultSet]. Closing ps0 in the next execute or closeStatements also closes
			// this ResultSet.
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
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
			// Closing first returns any pooled connection, so a repeated execute gets a fresh one
			// from prepare instead of reusing stale state.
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
	
	public boolean execute(String strMethod, Vector vArgumentsParam)
	throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
	throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			this.strMethodName=strMethod;
			this.vArguments=vArgumentsParam;
			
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
	
	public void closeStatements() throws SQLException {
boolean bError=false;
		strError=new String();
		try
		{
			if(ps0!=null)
				ps0.close();
		}
		catch(SQLException sqlex)
		{
			strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps0=null;

					
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError==true || bConnOk==false)
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Exactly one argument block is required, one for each query.
		if(vArguments.size()!=1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if(openConnections()==false)
			throw new SQLException(strError);
				
			// Counts rows per module for one instance: if instance 7 has two rows for module 10
			// and one for module 11, the result is (10, 2) and (11, 1).
			String sQueryToken0 = "SELECT ID_COMUN_MODULOS , COUNT ( * ) AS ES_REF   " + "FROM CENOPE_BDI_REL_MOD_INST   " + "WHERE ID_BDI_INST = ?   " + "GROUP BY ID_COMUN_MODULOS";
	
			ps0 = conndbcenope.prepareStatement(sQueryToken0,
			nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		// Under JDBC, 0 means no row limit.
		ps0.setMaxRows(0);
	}
	
   	private boolean openConnections() {
		// To open the connections(dbs) that the associated cursors need.
		boolean bOk=true;
		
		strError=new String();

					if(bSetConnection == false)
			{
				try
				{
					// Takes a pool connection only when none is held, so a second call without a
					// close reuses it.
					if(conndbcenope==null)
						conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_NODO_REF_MODULOS");
				}
				catch (Exception excp)
				{
					strError=strError+"Msg="+excp.getMessage()+"\r\n";
					bOk=false;
				}
			}
			
		
		return bOk;
	}
	
	private boolean closeConnections() {
		// To close the connections(dbs) previously opened.
		boolean bOk=true;
		strError=new String();
		if(bSetConnection == false)
		{
				
				try
				{
					if(conndbcenope!=null)
						refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_NODO_REF_MODULOS", conndbcenope);
				}
				catch (Exception excp)
				{
					strError=strError+"Msg="+excp.getMessage()+"\r\n";
					bOk=false;
				}
			
			// Cleared even when freeing failed, so the next openConnections asks the pool again.
			conndbcenope=null;
		}
		
		return bOk;
	}
	
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux=new Vector(1);
			
			Vector vQueryArgument=(Vector)vArguments.get(0);
			Vector vResultSetQuery;
			// CURSOR EXECUTION
			if(vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// The string is parsed as a double and truncated: "42.9" binds 42. A non-numeric value
			// fails with NumberFormatException and is reported with code -2, and a non-String
			// element also gets code -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
				vResultSetQuery=new Vector(2);
				vResultSetQuery.add(0, "CENOPE_QRY_COMUN_NODO_REF_MODULOS");
				vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Assigned only after executeQuery returned, so getResultSet never sees a half-built
			// entry.
			vResultSet=vResultSetAux;
						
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
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		return true;
	}

}
