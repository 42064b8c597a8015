/*
 * Reads the rows of censhp_gc_planif_DET whose ID_GC_PLANIF equals one given id and returns them
 * as a single named result set. Each execute closes the previous statement and releases the pooled
 * "dbcenshp" connection, then prepare borrows a connection and builds the statement. executeQuerys
 * then binds the id and stores the name/result-set pair in vResultSet. The argument Vector holds
 * one block containing one numeric string. A connection given to setConnection is used in place of
 * the pool from then on.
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

public class CENSHP_GC_PLANIF_DET_METHOD implements IExecutorMethod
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
	 * Set to true by setConnection and never reset; while true, open and close leave the
	 * connection as it is.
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

	/**
	 * Only "CENSHP_GC_PLANIF_DET_QUERY" is known; vResultSet stays null until execute first
	 * returns true.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		if (strQueryName.equals("CENSHP_GC_PLANIF_DET_QUERY"))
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
			// Closing the old statement also closes the ResultSet a caller got from the previous
			// run.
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
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if(bError||!bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int cursorType)
		throws SQLException,GcqsQuerySystemException
	{
		// Exactly one block; checked before a connection is borrowed from the pool.
		if (vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		if (!this.openConnections())
  			throw new SQLException(this.strError);
		// One placeholder, the ID_GC_PLANIF value; INFRAESTRUCT is selected twice, once under the
		// alias INFRAESTRUCTURA, and PLANTA and PLANTA_DESC also appear twice.
		this.ps0 = this.conndbcenshp.prepareStatement("select ID_GC_PLANIF_DET,    \t DIA_GAS,   \t PLANTA,   \t PUNTO_CONEX,   \t ENERGIA,   \t ENERGIA_ESTIMADA,   \t ENERGIA_MAX_HORA,   \t CISTERNAS,   \t INDICADOR,   \t ID_INV_BUQUE,\t   \t PLANTA_DESC,\t \t   \t RESTO,   \t CONTRAPARTE,   \t INFRAESTRUCT,   \t VIABILIDAD,   \t MOTIVO,   \t CONTRATO,   \t PROCEDENCIA,   \t CODCASACION,   \t FECHAHORACASACION,   \t OPTIMIST_LOCK,   \t DETALLE_LISTA,     INFRAESTRUCT AS INFRAESTRUCTURA,     PLANTA,     PLANTA_DESC    from censhp_gc_planif_DET DET    where DET.ID_GC_PLANIF=?", cursorType,ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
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
					this.conndbcenshp=this.refPool.getConnection("dbcenshp","CENSHP_GC_PLANIF_DET_METHOD");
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
					this.refPool.freeConnection("dbcenshp","CENSHP_GC_PLANIF_DET_METHOD",this.conndbcenshp);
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
			// The block must hold exactly one value.
			if(vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// The string is parsed as a double and truncated to long: "42" binds 42, and "42.9"
			// also binds 42; a non-numeric string throws NumberFormatException, reported below
			// with code -2.
			this.ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENSHP_GC_PLANIF_DET_QUERY");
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
