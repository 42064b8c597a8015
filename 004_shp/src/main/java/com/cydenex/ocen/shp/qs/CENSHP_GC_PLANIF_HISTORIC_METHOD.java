/*
 * Reads version, state, time, user name and comments from CENSHP_GC_PLANIF_HISTORICO for one
 * CODIGO/DETALLE pair, oldest FEC_HOR_ACT first, and returns them as one named result set. Each
 * execute closes the previous statement and releases the pooled "dbcenshp" connection, then
 * prepare borrows a connection and builds the statement. executeQuerys binds the two strings and
 * stores the name/result-set pair in vResultSet. A connection given to setConnection replaces the
 * pool from then on.
 */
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

public class CENSHP_GC_PLANIF_HISTORIC_METHOD implements IExecutorMethod
{
	/**
	 * All methods declared in the Interface must be implemented. 
	 * Look to the source code to know more about each method using.
	 * Pay attention to declare the custom variables.
	 */

	private String strError                   			= null;
	private String strMethodName              			= null;
	private java.util.Vector vArguments       			= null;
	private java.util.Vector vResultSet				    = null;
	/**
	 * Set to true by setConnection and never reset; while true, open and close do not touch the
	 * connection.
	 */
	private boolean bSetConnection             			= false;
	private PreparedStatement ps0                       = null;

	private Pool refPool=Pool.getInstance();
	private java.sql.Connection conndbcenshp            = null;


	public void init(
		java.lang.String strMethodName,
		java.util.Vector vArguments,
		long userId,
		java.lang.String userName,
		long profileId,
		String language,
		String country)
	{
		this.strMethodName=strMethodName;
		this.vArguments=vArguments;
	}

	public void setConnection(Connection connExternal)
	{
		if (connExternal!=null)
		{
			// A pooled connection held so far is returned before the external one is stored; a
			// null argument changes nothing.
			closeConnections();
			conndbcenshp=connExternal;
			bSetConnection=true;
		}
	}

	/**
	 * A single Integer 0, matching the single query.
	 */
	public java.util.Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		// Only "CENSHP_GC_PLANIF_HISTORIC_QUERY" is known; vResultSet stays null until execute
		// first returns true.
		if (strQueryName.equals("CENSHP_GC_PLANIF_HISTORIC_QUERY"))
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		 return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int cursorType)
		throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement also closes the ResultSet handed out by the previous run.
			this.closeStatements();
			this.prepare(cursorType);
			return this.executeQuerys();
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

	public boolean execute(String strMethodName,Vector vArguments)
		throws GcqsQuerySystemException
	{
		return this.execute(strMethodName,vArguments,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethodName,Vector vArguments, int cursorType)
		throws GcqsQuerySystemException
	{
		try
		{
			this.closeStatements();
			this.strMethodName=strMethodName;
			this.vArguments=vArguments;
			this.prepare(cursorType);
			return this.executeQuerys();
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
		return this.vResultSet;
	}

	public void closeStatements()
		throws SQLException
	{
		this.strError=new String();
		boolean bError=false;
		try
		{
			if(ps0!=null)
				ps0.close();
		}
		catch(SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps0=null;
		// closeConnections resets strError, so the statement message is saved and placed before
		// the connection message.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if(bError||!bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int cursorType)
		throws SQLException,GcqsQuerySystemException
	{
		// Exactly one block; checked before a connection is borrowed.
		if (vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		if (!this.openConnections())
  			throw new SQLException(this.strError);
		// The inner join on USER_ID returns only history rows whose USUARIO matches a GCSS_USER
		// row.
		this.ps0 = this.conndbcenshp.prepareStatement("SELECT H.VERSION AS VERSION_HIS,   \t H.ESTADO AS ESTADO,   \t H.FEC_HOR_ACT AS FECHA,    U.NAME AS USUARIO,   \t H.COMENTARIOS AS COMENTARIOS\t   FROM CENSHP_GC_PLANIF_HISTORICO H,   \t GCSS_USER U   WHERE H.CODIGO = ?    AND H.DETALLE = ?    AND U.USER_ID = H.USUARIO\t   ORDER BY H.FEC_HOR_ACT ASC", cursorType,ResultSet.CONCUR_READ_ONLY);
		this.ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk=true;
		this.strError=new String();
		if (!this.bSetConnection)
		{
			try
			{
				if(this.conndbcenshp==null)
					this.conndbcenshp=this.refPool.getConnection("dbcenshp","CENSHP_GC_PLANIF_HISTORIC_METHOD");
			}
			catch (Exception excp)
			{
				this.strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}

	/**
	 * Clears the field even when freeing fails, so the next run borrows again; an external
	 * connection is never freed here.
	 */
	private boolean closeConnections()
	{
		boolean bOk=true;
		this.strError=new String();
		if (!this.bSetConnection)
		{
			try
			{
				if(this.conndbcenshp!=null)
					this.refPool.freeConnection("dbcenshp","CENSHP_GC_PLANIF_HISTORIC_METHOD",this.conndbcenshp);
			}
			catch (Exception excp)
			{
				this.strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			this.conndbcenshp=null;
		}
		return bOk;
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument=(Vector)vArguments.get(0);
			// Exactly two values, CODIGO then DETALLE, bound as strings in that order; a value
			// that is not a String fails the cast and leaves with code -2.
			if(vQueryArgument.size()!=2)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			this.ps0.setString(1, (String)vQueryArgument.get(0));
			this.ps0.setString(2, (String)vQueryArgument.get(1));
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENSHP_GC_PLANIF_HISTORIC_QUERY");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Assigned only after the query ran, so a failure leaves the earlier value in
			// vResultSet.
			vResultSet=vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			// Argument-count errors keep their own code rather than being wrapped.
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
