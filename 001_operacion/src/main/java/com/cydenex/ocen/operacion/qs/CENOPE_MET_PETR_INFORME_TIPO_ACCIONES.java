/*
 * Runs one read-only query on the "dbcenope" database. For a single id, it lists the distinct
 * ID_TIPO_ACC values from CENOPE_PETR_PERMISO_ACCION rows that have no ID_ACCION, together with
 * those reached through CENOPE_PETR_ACCION. execute closes the old statement and releases its
 * connection, then prepare opens a connection and prepares the query, and executeQuerys binds the
 * id and stores a single [query name, ResultSet] pair. The connection comes from the pool unless
 * setConnection supplies one, and a supplied connection is never returned to the pool.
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

public class CENOPE_MET_PETR_INFORME_TIPO_ACCIONES implements IExecutorMethod
{
	private String strError           = null;
	private String strMethodName      = null;
	private Vector vArguments         = null;
	private Vector vResultSet         = null;
	/**
	 * Set to true by setConnection. After that openConnections and closeConnections leave the pool
	 * alone.
	 */
	private boolean bSetConnection    = false;
	private String strLanguageUser    = null;
	private PreparedStatement ps0     = null;
  private Pool          refPool       = Pool.getInstance();
  private Connection    conndbcenope  = null;  
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName   = strMethod;
		// Only upper-cased here. It is pasted in place of LAN_i18N when prepare builds the SQL
		// text.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments      = vArgumentValues;
	}
	
	/**
	 * A null connection is ignored. Any pool connection held so far is returned before the
	 * caller's connection is kept.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	/**
	 * A single entry of 0, matching the single query.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Needs a successful execute first, because vResultSet is null until then. Index 1 of the pair
	 * holds the ResultSet.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_TIPO_ACCIONES"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else throw new NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Reuses the arguments stored by init. A SQLException from closing or preparing becomes code
	 * -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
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
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}			
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
		
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Statements are closed and the pool connection released before preparing again.
			// prepare checks vArgumentsParam, stored before it.
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}			
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}
	
	/**
	 * The statement field is set to null even if close fails, so the next prepare always starts
	 * from a new statement.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the saved statement error is put back in front of
		// its messages.
		strError = strStmtError + strError;
		if ( bError || ! bConnOk )
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// The single block is checked before any connection is opened.
		if ( vArguments.size() != 1 )
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			
		if ( !openConnections() )
			throw new SQLException(strError);

		// UNION removes duplicates across both halves, so each type id appears once, in ascending
		// order.
		String sQueryToken0 = "SELECT DISTINCT(ID_TIPO_ACC)"+
		"   FROM CENOPE_PETR_PERMISO_ACCION P"+
		"   WHERE P.ID_PERMISO = ?"+
		"   AND ID_ACCION IS NULL"+
		"   UNION"+
		"   SELECT DISTINCT (A.ID_TIPO_ACC)"+
		"   FROM CENOPE_PETR_PERMISO_ACCION P,"+
		"   \t CENOPE_PETR_ACCION A"+
		"   WHERE A.ID_ACCION = P.ID_ACCION AND"+
		"   \t ID_PERMISO =?"+
		"   ORDER BY ID_TIPO_ACC ASC";

		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// The browse mode becomes the result set type, and the statement is read-only. A max-rows
		// limit of 0 means no cap.
		this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps0.setMaxRows(0);	
	}
	
	/**
	 * Replaces each occurrence from left to right. ("x LAN_i18N", "LAN_i18N", "EN") gives "x EN".
	 * An empty pattern returns the input unchanged.
	 */
	public static String replaceLanguage(String aInput,String aOldPattern, String aNewPattern) 
	{
		if (aOldPattern.equals("")) 
			return aInput;
	    
		StringBuffer result;
		result = new StringBuffer();
	
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
	      
			startIdx = idxOld + aOldPattern.length();
		}
	    
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	/**
	 * Takes a pool connection only when none was supplied and none is held. A failure is recorded
	 * in strError and reported as false.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if ( !this.bSetConnection )
		{
			try
			{
				if ( this.conndbcenope == null )
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PETR_INFORME_TIPO_ACCIONES");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		
		return bOk;
	}
	
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if ( !this.bSetConnection )
		{
			try
			{
				if ( this.conndbcenope != null )
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_INFORME_TIPO_ACCIONES", this.conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
	
			// The connection is set to null even if freeConnection failed, so the next
			// openConnections asks the pool again.
			this.conndbcenope = null;
			
		}
		return bOk;
	}
	
	/**
	 * The one block must hold one String id. It is parsed as a Double and truncated, so "8.7"
	 * binds 8. A wrong size gives code 1, a SQLException -1, and any other failure -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)this.vArguments.get(0);
			
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		
			// The same id fills both placeholders, one for each half of the UNION.
			this.ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			this.ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
			Vector vResultSetQuery = new Vector(2);
		
			vResultSetQuery.add(0, "CENOPE_QRY_PETR_INFORME_TIPO_ACCIONES");
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet is replaced only once the query has run, and keeps its earlier value on
			// failure.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException( -1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
