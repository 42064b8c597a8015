/*
 * Runs two parameterised queries in one call: the reports recorded for an incidence id, with their
 * update flag, and the report types configured for an associated node code. Arguments come as two
 * blocks in that order. Results are stored in the same order as [name, ResultSet] pairs, which
 * getResultSet maps back by name to index 0 and 1. Each execute overload closes both previous
 * statements and releases a pooled connection, prepares both statements on one connection, then
 * binds and runs them. Connections come from the "dbcenope" pool unless setConnection supplied
 * one, which this class then never frees.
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

public class CENOPE_MET_ININ_LIST_INFORMES_ACT implements IExecutorMethod
{
	private	String	strError					= null;
	private	String	strMethodName				= null;
	private	Vector	vArguments					= null;
	private	Vector	vResultSet					= null;
	private boolean	bSetConnection				= false;
	/**
	 * Statement for the reports of an incidence; its result sits at index 0 of vResultSet.
	 */
	private PreparedStatement	statementActualizado	= null;
	/**
	 * Statement for the report types of a node; its result sits at index 1.
	 */
	private PreparedStatement	statementInforme	= null;
	
	private Pool refPool						= Pool.getInstance();
	private Connection conndbcenope				= null;
	
	public CENOPE_MET_ININ_LIST_INFORMES_ACT(){}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// A borrowed pool connection is returned before the caller's connection replaces it;
			// null is ignored.
			this.closeConnections();
			conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// Two entries, one per query, in the same order as the results.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));	
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Both lookups need a successful execute first, since vResultSet is null until then.
		if (strQueryName.equals("CENOPE_QRY_ININ_ACT_INFORMES_ENVIADOS"))
		{
			// element 0 is the query name, element 1 the result set
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		}		
		if (strQueryName.equals("CENOPE_QRY_ININ_LIST_INFORME"))
		{
			return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
		}
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bResponse = false;

		try
		{
			// Both previous statements, and with them their result sets, are closed before new
			// ones are prepared.
			this.closeStatements();
			this.prepare(nBrowseMode);
			bResponse = this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }

		return bResponse;
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}		

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bResponse = false;
			
		try
		{
			this.closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			bResponse = this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }

		return bResponse;
	}

	public Vector getResults()
	{
		return this.vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		this.strError = new String();
		boolean bError = false;
					
		try { if (this.statementActualizado != null) this.statementActualizado.close(); }
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.statementActualizado = null;
		
		// Runs even when the first close failed, so the messages of both failures are joined in
		// strError.
		try { if (this.statementInforme != null) this.statementInforme.close(); }
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.statementInforme = null;
							
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		// closeConnections reset strError, so the saved statement messages are placed ahead of any
		// connection message.
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(this.strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly two argument blocks are required, one per query; otherwise code 6 is thrown
		// before any connection is opened.
		if (this.vArguments.size() != 2) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!this.openConnections()) throw new SQLException(this.strError);
		
		// Lists the reports of the incidence whose IND_ACTUALIZADO is 0 or 1, each with the id of
		// its report type.
		this.statementActualizado = this.conndbcenope.prepareStatement("SELECT A.IND_ACTUALIZADO AS \"ACTUALIZADO\",      \t   B.ID_ININ_TIPOS_INFORME AS \"ID_TIPO_INFORME\"      FROM CENOPE_ININ_INFORMES A,      \t CENOPE_ININ_TIPOS_INFORME B      WHERE A.ID_INCIDENCIA = ?        \t  AND A.ID_ININ_TIPOS_INFORME = B.ID_ININ_TIPOS_INFORME       \t  AND A.IND_ACTUALIZADO IN (0,1)"
																,nBrowseMode,ResultSet.CONCUR_READ_ONLY);	

		this.statementActualizado.setMaxRows(0);
		
		// Lists each report type of the node once, with ACTUALIZADO fixed at 0 on every row.
		this.statementInforme = this.conndbcenope.prepareStatement("SELECT DISTINCT 0 AS \"ACTUALIZADO\",               \t   B.DES_TIPO_INFORME AS \"TIPO\",                                B.DES_PLANTILLA AS \"PLANTILLA\",                               B.ID_ININ_TIPOS_INFORME AS \"ID_TIPO_INFORME\"               FROM  CENOPE_ININ_TIPOS_INFORME B\t                 WHERE B.COD_NODO_ASOCIADO = ?"
																,nBrowseMode,ResultSet.CONCUR_READ_ONLY);	

		this.statementInforme.setMaxRows(0);
	}


	/**
	 * This methos opens connections to the database.
	 * 
	 * @return boolean - <code>true</code> if connections were made
	 */
	
	//-- CONNECTIONS --
	private boolean openConnections()
	{
		boolean bOk = true;
		
		this.strError = new String();
	
		// A caller-supplied connection is used as it is, and the method returns true.
		if (!this.bSetConnection)
		{

			try
			{
				if (this.conndbcenope == null)
					this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_LIST_INFORMES_ACT");								
			}
			catch (Exception excp)
			{	
				this.strError = this.strError + "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		
		return bOk;
	}
	

	/**
	 * This methos closes connections to the database.
	 * 
	 * @return boolean - <code>true</code> if connections were closed
	 */
	
	private boolean closeConnections()
	{
		boolean bOk = true;
		
		this.strError = new String();
		
		if (!this.bSetConnection)
		{
			try 
			{
				if (this.conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_LIST_INFORMES_ACT", this.conndbcenope);				
			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next open borrows a new connection.
			this.conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetQuery = null;
			Vector vResultSetAux = new Vector(2);

			// INFORMES ENVIADOS
			Vector vQueryArgument = (Vector)this.vArguments.get(0);
			// Block 0 must hold only the incidence id.
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The id is parsed as a double and truncated, so "42.9" binds 42; non-numeric text
			// ends as code -2.
			this.statementActualizado.setLong(1, (new Double( (String)vQueryArgument.get(0) )).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_ININ_ACT_INFORMES_ENVIADOS");
			vResultSetQuery.add(1, this.statementActualizado.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			
			Vector vQueryArgumentInforme = (Vector)this.vArguments.get(1);
			// Checked only after the first query has already run. A bad second block then throws
			// and leaves vResultSet unchanged.
			if (vQueryArgumentInforme.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The node code is bound as text, unchanged.
			this.statementInforme.setString(1, (String)vQueryArgumentInforme.get(0));

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_ININ_LIST_INFORME");
			vResultSetQuery.add(1, this.statementInforme.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);

			// Set only after both queries ran, so any failure leaves the previous vector in place.
			this.vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }
		
		return true;
	}
}
