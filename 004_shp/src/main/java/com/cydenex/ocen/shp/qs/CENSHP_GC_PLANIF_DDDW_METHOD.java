/*
 * Runs four read-only queries on the "dbcenshp" connection and hands back their result sets by
 * query name. Three queries return unfiltered CODIGO/DESCRIPCION lists, and the fourth reads
 * CENSHP_GC_DATOS_MAESTROS filtered by a list of types. Each execute closes the previous
 * statements and releases the pooled connection, prepare borrows a connection and builds all four
 * statements, and executeQuerys runs them and stores name/result-set pairs in vResultSet. The
 * argument Vector must hold four blocks in query order, and only the fourth carries a value, a
 * non-empty String array. After setConnection supplies a connection, that connection is used
 * instead of the pool.
 */
package com.cydenex.ocen.shp.qs;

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

public class CENSHP_GC_PLANIF_DDDW_METHOD implements IExecutorMethod
{
	/**
	 * All methods declared in the Interface must be implemented. 
	 * Look to the source code to know more about each method using.
	 * Pay attention to declare the custom variables.
	 */

	private String strError                   			= null;
	private String strMethodName              			= null;
	/**
	 * Argument blocks, one Vector per query in statement order; block 3 must hold exactly one
	 * String[].
	 */
	private java.util.Vector vArguments       			= null;
	/**
	 * Four two-element Vectors, each holding the query name and then its ResultSet, in the order
	 * getResultSet indexes them; null until the first successful run.
	 */
	private java.util.Vector vResultSet				    = null;
	/**
	 * Set to true by setConnection and never reset; while true, openConnections and
	 * closeConnections leave conndbcenshp alone.
	 */
	private boolean bSetConnection             			= false;
	/**
	 * One statement per query, ps0 to ps3 in result-list order; closeStatements closes and nulls
	 * all four.
	 */
	private PreparedStatement ps0                       = null;
	private PreparedStatement ps1                       = null;
	private PreparedStatement ps2                       = null;
	private PreparedStatement ps3                       = null;

	private Pool refPool=Pool.getInstance();
	private java.sql.Connection conndbcenshp            = null;


	/**
	 * Only the method name and the argument blocks are kept; the user, profile and locale values
	 * are not stored.
	 */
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
			// A null argument is ignored; a pooled connection held so far goes back to the pool
			// before the external one takes its place.
			closeConnections();
			conndbcenshp=connExternal;
			bSetConnection=true;
		}
	}

	/**
	 * One Integer 0 for each of the four queries, in result-list order.
	 */
	public java.util.Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(4);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Maps a name to its slot, so "CENSHP_GC_ESTADOS_QUERY" returns element 1 of entry 2;
	 * vResultSet is null until execute has returned true once.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		if (strQueryName.equals("CENSHP_GC_TIPOS_PROG_QUERY"))
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENSHP_GC_TIPOS_DETALLE_QUERY"))
			return (java.sql.ResultSet)((Vector)vResultSet.get(1)).get(1);
		else if (strQueryName.equals("CENSHP_GC_ESTADOS_QUERY"))
			return (java.sql.ResultSet)((Vector)vResultSet.get(2)).get(1);
		else if (strQueryName.equals("CENSHP_GC_DATOS_MAESTROS_QUERY"))
			return (java.sql.ResultSet)((Vector)vResultSet.get(3)).get(1);
		// Any other name is reported with code 13 and the name itself.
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
			// Closing first also closes the result sets from the previous run, so callers must
			// finish reading them before executing again.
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
			// SQL failures from closing or preparing are wrapped with code -1 and the exception
			// text.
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
		// Each close has its own try, so one failing close does not skip the others; all messages
		// collect in this buffer.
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
		// Nulled whether or not close succeeded, so a later run never reuses it.
		ps0=null;
		try
		{
			if(ps1!=null)
				ps1.close();
		}
		catch(SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps1=null;
		try
		{
			if(ps2!=null)
				ps2.close();
		}
		catch(SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps2=null;
		try
		{
			if(ps3!=null)
				ps3.close();
		}
		catch(SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps3=null;
		// closeConnections resets strError, so the statement messages are saved here and placed
		// before the connection message.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		// A single SQLException carries every failure, raised only after all resources were
		// handled.
		if(bError||!bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int cursorType)
		throws SQLException,GcqsQuerySystemException
	{
		// Checked before a connection is borrowed, so a wrong block count never takes one from the
		// pool.
		if (vArguments.size()!=4)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		if (!this.openConnections())
  			throw new SQLException(this.strError);
		// The first three queries have no parameters; setMaxRows(0) means no row limit in JDBC.
		this.ps0 = this.conndbcenshp.prepareStatement("SELECT CODIGO,           DESCRIPCION      FROM  CENBDT_V_SHP_TIPOS_PROG", cursorType,ResultSet.CONCUR_READ_ONLY);
		this.ps0.setMaxRows(0);
		this.ps1 = this.conndbcenshp.prepareStatement("SELECT CODIGO,           DESCRIPCION      FROM  CENBDT_V_SHP_TIPOS_DETALLE", cursorType,ResultSet.CONCUR_READ_ONLY);
		this.ps1.setMaxRows(0);
		this.ps2 = this.conndbcenshp.prepareStatement("SELECT CODIGO,           DESCRIPCION      FROM  CENBDT_V_SHP_ESTADOS", cursorType,ResultSet.CONCUR_READ_ONLY);
		this.ps2.setMaxRows(0);
		Vector vQueryArgument=(Vector)vArguments.get(3);
		if(vQueryArgument.size()!=1)
			throw new GcqsQuerySystemException(1L,
					"Invalid number of arguments");
		// Set to true before every array cast, so a ClassCastException in this block is reported
		// as code 11, "An array value was expected".
		boolean bArrayExpected=false;
		try
		{
			// A type value of '0' matches every type
			PatternTemplateSQL ptSQL3 = new PatternTemplateSQL("SELECT TIPO, CODIGO, DESCRIPCION , INFRAEST_ENTRADA, INFRAEST_SALIDA, ID_GC_DATOS_MAESTROS, CATEGORIA, PUNTO   FROM CENSHP_GC_DATOS_MAESTROS DAT   WHERE (DAT.TIPO IN (? ) OR ('0' IN (? ) AND DAT.TIPO IS NOT NULL))");
			bArrayExpected=true;
			// A zero-length array is refused with code 19 before it reaches the template.
			if (((String[])((Vector)vArguments.get(3)).get(0)).length==0)
				throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
			ptSQL3.setArgumentArray(0,(String[])((Vector)vArguments.get(3)).get(0),0);
			bArrayExpected=true;
			if (((String[])((Vector)vArguments.get(3)).get(0)).length==0)
				throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
			// The same array is bound to both placeholders: the type list and the '0' check.
			ptSQL3.setArgumentArray(1,(String[])((Vector)vArguments.get(3)).get(0),0);
			// A NotEnoughArgumentsException from building the complete SQL becomes an
			// SQLException, which execute wraps with code -1.
			try
			{
				// Like the other three statements, this one takes cursorType.
				this.ps3 = this.conndbcenshp.prepareStatement(ptSQL3.getCompleteForm(), cursorType, ResultSet.CONCUR_READ_ONLY);
				this.ps3.setMaxRows(0);
				return;
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException((bArrayExpected)?11L:12L,((bArrayExpected)?"An array value":"A primitive value")+" was expected");
		}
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
					this.conndbcenshp=this.refPool.getConnection("dbcenshp","CENSHP_GC_PLANIF_DDDW_METHOD");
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
	 * Clears the field even when freeing fails, so the next openConnections borrows a new
	 * connection; an external connection is never freed here.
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
					this.refPool.freeConnection("dbcenshp","CENSHP_GC_PLANIF_DDDW_METHOD",this.conndbcenshp);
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

	/**
	 * The result list is built in a local Vector and put into vResultSet only after all four
	 * queries ran, so vResultSet never holds a partly filled list.
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux=new Vector(4);
			Vector vQueryArgument=(Vector)vArguments.get(0);
			// Blocks 0 to 2 must be empty because their queries take no parameters; block 3 was
			// already checked and bound in prepare.
			if(vQueryArgument.size()!=0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENSHP_GC_TIPOS_PROG_QUERY");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vQueryArgument=(Vector)vArguments.get(1);
			if(vQueryArgument.size()!=0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENSHP_GC_TIPOS_DETALLE_QUERY");
			vResultSetQuery.add(1,ps1.executeQuery());
			vResultSetAux.add(1,vResultSetQuery);
			vQueryArgument=(Vector)vArguments.get(2);
			if(vQueryArgument.size()!=0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENSHP_GC_ESTADOS_QUERY");
			vResultSetQuery.add(1,ps2.executeQuery());
			vResultSetAux.add(2,vResultSetQuery);
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENSHP_GC_DATOS_MAESTROS_QUERY");
			vResultSetQuery.add(1,ps3.executeQuery());
			vResultSetAux.add(3,vResultSetQuery);
			vResultSet=vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(Exception ex)
		{
			// With no separate catch for GcqsQuerySystemException here, the argument-count errors
			// above leave with code -2 and their text in the message.
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
