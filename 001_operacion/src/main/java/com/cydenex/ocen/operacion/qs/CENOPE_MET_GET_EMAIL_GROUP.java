/*
 * Looks up the distinct email entries, each with address and phone number, that belong to one mail
 * group id, and hands back the live ResultSet. Callers set arguments through init or the
 * two-argument execute, optionally supply their own Connection, and call execute, which closes the
 * previous statement and pooled connection, prepares the SQL, binds the group id and stores the
 * result. Results are read through getResultSet with the query name or through getResults.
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

public class CENOPE_MET_GET_EMAIL_GROUP implements IExecutorMethod{

	private String strError = null;
	private String strMethodName = null;
	/**
	 * One inner Vector is required, holding the group id as a numeric string.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, the caller owns the connection: closeConnections keeps it and never returns it to
	 * the pool.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection connection = null;
	
	public CENOPE_MET_GET_EMAIL_GROUP()
	{		
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		// The language and country are not stored, since this query has no language-dependent
		// text.
		strMethodName = strMethod;
		vArguments = vArgumentValues;		
	}
	
	public void setConnection(Connection conn) 
	{
		if(conn!=null) 
		{
			// Hands a pooled connection back before adopting the caller's one; a null argument
			// changes nothing.
			closeConnections();
			connection = conn;
			bSetConnection = true;
		}
	}
	
	public java.util.Vector getMaxNumberOfRecords() 
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
	{
		// Any name other than this query's gives NameNotFoundException code 13; calling before
		// execute meets a null vResultSet.
		if(strQueryName.equals("CENOPE_QRY_GET_EMAIL_GROUP"))
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		else
			throw new NameNotFoundException(
			13L,
			strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try{
			// Runs before prepare so each call starts with no open statement and, unless a
			// connection was supplied, a newly borrowed connection.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L , ex.toString());		
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
	{		
		try{
			closeStatements();
			strMethodName = strMethod;
			// These replace the values from init and stay in place for later calls.
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();	
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L , ex.toString());		
		}
	}
	
	public Vector getResults() 
	{
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException 
	{
		strError = new String();
		boolean bError = false;
		try {
			if(preparedStatement != null)
				preparedStatement.close();
		} 
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		preparedStatement = null;
		
		// closeConnections clears strError, so the statement error is held aside and put back in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		
		// Exactly one argument block is allowed because this class runs one query; anything else
		// fails with code 6.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L , "Arguments blocks and number queries do not match");
		
		if(!openConnections())
			throw new SQLException(strError);
		
		// Joins group detail rows to the email table for the group given by the placeholder;
		// DISTINCT keeps one row per identical id, address and phone combination.
		preparedStatement = connection.prepareStatement(
					  "SELECT DISTINCT "+
					  "   B.ID_CORREO_ELECTRONICO, "+
					  "   B.DIRECCION_CORREO AS DIRECCION_CORREO, "+
					  "  NUM_TELEFONO "+
					  "   FROM CENBDT_CORREO_GRUPOS_DET A , "+
 					  "   CENBDT_CORREO_ELECTRONICO B "+
 					  "   WHERE A.ID_CORREO_GRUPO = ? "+
					  "   AND A.ID_CORREO_ELECTRONICO = B.ID_CORREO_ELECTRONICO",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0); 		
	}	

	private boolean openConnections() 
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection) 
		{
			try 
			{
				// A new connection is borrowed only if none is held, so repeated opens reuse the
				// same one.
				if(connection == null)
					connection = refPool.getConnection("dbcenope", "CENOPE_MET_GET_EMAIL_GROUP");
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
		if(!bSetConnection) 
		{
			try 
			{
				if(connection != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_EMAIL_GROUP", connection);
			} 
			catch (Exception excp) 
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, forcing a fresh borrow on the next open.
			connection = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException 
	{
		try 
		{			
			Vector vResultSetAux	= new Vector(1); 			
			Vector vQueryArgument = (Vector)	vArguments.get(0);
							
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L , "Invalid number of arguments");
			
			// The id passes through Double, so "15" and "15.0" both bind 15 and "15.7" binds 15; a
			// non-numeric string ends up as code -2.
			preparedStatement.setLong(1 , (new Double((String)vQueryArgument.get(0))).longValue());
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_EMAIL_GROUP");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Stored only on success, so a failed run leaves vResultSet on the previous run, whose
			// ResultSet is already closed.
			vResultSet = vResultSetAux;
			return true;
		} 
		catch (SQLException sqlex) 
		{
			throw new GcqsQuerySystemException(-1L , sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L , ex.toString());
		}
	}
}
