/*
 * Runs a fixed query with no parameters that reads every row of the magnitude table (id, magnitude
 * and distance) and keeps the open ResultSet under the name CENSAP_GET_TABLE_MAGNITUDE_QUERY. Each
 * execute first closes the previous statement and, unless setConnection supplied a caller-owned
 * connection, returns that connection to the pool. prepare then checks the argument shape, takes a
 * pooled connection and prepares the query, and executeQuerys runs it. JDBC errors surface as
 * GcqsQuerySystemException with code -1.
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

public class CENSAP_SISMI_TABLE_MAGNITUDE_METHOD implements IExecutorMethod{
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Becomes true once setConnection adopts a caller's connection and is never reset, so the pool
	 * is no longer used by this object.
	 */
	private boolean bSetConnection=false;
	private PreparedStatement statement=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcensap=null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if(conn!=null)
		{
			// Frees any pooled connection first, while bSetConnection is still false, so it is
			// returned before the field is overwritten.
			closeConnections();
			conndbcensap=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// The lookup name differs from the class name; callers must ask for
		// CENSAP_GET_TABLE_MAGNITUDE_QUERY or they get NameNotFoundException.
		if(strQueryName.equals("CENSAP_GET_TABLE_MAGNITUDE_QUERY")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement also closes the ResultSet handed out by the last call, so
			// earlier results must be read before executing again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){throw ex;}
		catch(SQLException ex){throw new GcqsQuerySystemException(-1,ex.toString());}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){throw ex;}
		catch(SQLException ex){throw new GcqsQuerySystemException(-1,ex.toString());}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError=new String();
		boolean bError=false;
		try
		{
			//Close all PreparedStatements
			if(statement!=null)statement.close();
		}
		catch(SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		statement=null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// strError is saved before this call because closeConnections resets it, then joined so
		// both failures are reported.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if((!bError)&&(bConnOk)) return;
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Even with no parameters the caller must pass exactly one argument block, for example a
		// vector holding one empty vector; anything else fails with code 6.
		if(vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if(!openConnections()) throw new SQLException(strError);

		statement=conndbcensap.prepareStatement(GET_TABLE_MAGNITUDE_QUERY, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		statement.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();

		//Open DataBase Connections
		if(!bSetConnection)
		{
			try
			{
				if(conndbcensap==null) conndbcensap=refPool.getConnection("dbcensap","CENSAP_SISMI_TABLE_MAGNITUDE_METHOD");
			}
			catch(Exception excp){strError+="Msg="+excp.getMessage()+"\r\n";bOk=false;}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();

		//Close DataBase Connections
		if(!bSetConnection)
		{
			// The field is cleared whether or not the release threw, so the next openConnections
			// asks the pool for a fresh connection.
			try{if(conndbcensap!=null) refPool.freeConnection("dbcensap","CENSAP_SISMI_TABLE_MAGNITUDE_METHOD", conndbcensap);}catch(Exception excp){strError+="Msg="+excp.getMessage()+"\r\n";bOk=false;}
			conndbcensap=null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux=new Vector(1);
			// Any element in the argument block is rejected with code 1 because the query binds
			// nothing; a block that is not a Vector fails the cast and ends as code -2.
			Vector vQueryArgument=(Vector)vArguments.get(0);

			//Check Arguments
			if(vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			//Execute Query
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENSAP_GET_TABLE_MAGNITUDE_QUERY");
			vResultSetQuery.add(1,statement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			//Copy ResultSet
			vResultSet=vResultSetAux;

			return true;
		}
		catch(SQLException sqlex){throw new GcqsQuerySystemException(-1,sqlex.toString());}
		catch(GcqsQuerySystemException ex){throw ex;}
		catch(Exception ex){throw new GcqsQuerySystemException(-2,ex.toString());}
	}

	private final static String GET_TABLE_MAGNITUDE_QUERY;
	static
	{
		// No WHERE or ORDER BY is applied, so every row is returned in whatever order the database
		// yields.
		String szSQL = "SELECT ";
		   szSQL+=   "CENSAP_SISMI_MAGNITUDES.ID_SISMI_MAGNITUDES, ";
		   szSQL+=   "CENSAP_SISMI_MAGNITUDES.MAGNITUDE, ";
		   szSQL+=   "CENSAP_SISMI_MAGNITUDES.DISTANCE ";
					szSQL+=   "FROM ";
		   szSQL+=   "CENSAP_SISMI_MAGNITUDES";
		
		GET_TABLE_MAGNITUDE_QUERY=szSQL;
	}

}
