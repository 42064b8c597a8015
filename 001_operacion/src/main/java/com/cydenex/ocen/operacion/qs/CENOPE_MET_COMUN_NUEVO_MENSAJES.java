/*
 * Fetches messages newer than a given id for a set of module codes from the "dbcenope" pool
 * database, capped at a row count, and returns the open ResultSet through IExecutorMethod. Each
 * execute runs three steps in order: closeStatements closes the previous statement and frees a
 * pooled connection, prepare opens a connection and compiles the SQL, and executeQuerys binds the
 * four arguments and runs the query. The fields ps0, conndbcenope, vArguments and vResultSet carry
 * state between these calls. A connection given through setConnection replaces pooling
 * permanently.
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

public class CENOPE_MET_COMUN_NUEVO_MENSAJES extends Object implements IExecutorMethod
{

	/**
	 * Holds the messages of the last open or close step; each step resets it before adding text.
	 */
	private String strError=null;
    private String strMethodName=null;
   	private Vector vArguments=null;
    private Vector vResultSet=null;
    /**
     * Set once a caller supplies a connection and never cleared, so pool access stops from then
     * on.
     */
    private boolean bSetConnection=false;
    
	private PreparedStatement ps0 = null;
	
	private Pool refPool = Pool.getInstance();
   	private Connection conndbcenope = null;
		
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
		if(strQueryName.equals("CENOPE_QRY_COMUN_NUEVO_MENSAJES"))
		{
			// Valid only after a successful execute. The ResultSet closes when ps0 is closed by
			// the next execute or closeStatements.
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
			// Closing first returns any pooled connection before prepare opens one again.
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

		// Exactly one argument block is required.
		if(vArguments.size()!=1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if(openConnections()==false)
			throw new SQLException(strError);
				
			// The module codes parameter is a concatenation of 4-character codes.
			String sQueryToken0 = 
			"SELECT * FROM (SELECT ID_COMUN_MENSAJE,COD_MODULO, COD_ACCION, DES_MENSAJE                                FROM CENOPE_COMUN_MENSAJES                                WHERE ID_COMUN_MENSAJE > ? AND                                COD_MODULO IN (                                            SELECT SUBSTR ( ? ,  ( ( NUM - 1 ) * 4 ) + 1 , 4 )                                             FROM CENBDT_V_SYS_CF                                            WHERE NUM < = ( LENGTH ( ? ) / 4 ) )                      ORDER BY ID_COMUN_MENSAJE) WHERE ROWNUM < = ?";

			ps0 = conndbcenope.prepareStatement(sQueryToken0,
			nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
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
					// Takes a pool connection only when none is held.
					if(conndbcenope==null)
						conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_NUEVO_MENSAJES");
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
						refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_NUEVO_MENSAJES", conndbcenope);
				}
				catch (Exception excp)
				{
					strError=strError+"Msg="+excp.getMessage()+"\r\n";
					bOk=false;
				}
			
			// Cleared even when freeing failed, so the next open asks the pool again.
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
			if(vQueryArgument.size()!=4)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// The value is parsed as a double and truncated, so "120.5" binds 120 and only ids
			// above 120 are returned.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
		// Parameters 2 and 3 are bound from separate arguments. The slicing example above holds
		// only when both carry the same string.
		ps0.setString(2,(String)vQueryArgument.get(1));
		ps0.setString(3,(String)vQueryArgument.get(2));
		// The cap applies after ORDER BY, so the messages with the lowest ids come back. The value
		// is truncated like parameter 1.
		ps0.setLong(4, new Double((String)vQueryArgument.get(3)).longValue());
			vResultSetQuery=new Vector(2);
				vResultSetQuery.add(0, "CENOPE_QRY_COMUN_NUEVO_MENSAJES");
				vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Assigned only after executeQuery returned. Any failure is reported as code -1 for
			// SQL errors and -2 for parse or cast errors.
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
