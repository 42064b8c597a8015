/*
 * Reads the most recent FEC_HOR_INI among CENOPE_RELA_APUNTES rows of type 'ST' and exposes it as
 * a one-row ResultSet. It takes no query parameters but still requires one empty argument block.
 * execute closes any earlier statement and pooled connection, then prepare opens a connection and
 * builds the statement, and executeQuerys runs it and stores [[queryId, ResultSet]] for
 * getResultSet. Connection ownership follows setConnection: pooled connections are fetched and
 * freed here, while external ones are left to the caller.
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

public class CENOPE_MET_RELA_ULTIMO_TURNO implements IExecutorMethod {
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Once true, openConnections and closeConnections no longer use the pool.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;

	public void init(String strName,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry) 
	{
		strMethodName=strName;
		vArguments=vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if ( conn != null )
		{
			// Returns a pooled connection, if one is held, before switching to the external one.
			closeConnections();

			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryId) throws NameNotFoundException
	{
		if(strQueryId.equals("CENOPE_QRY_RELA_ULTIMO_TURNO"))  {
			// Throws NullPointerException if no execute has succeeded yet. Other ids give code 13.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else throw new NameNotFoundException(13L,strQueryId);
	}

	public boolean execute() throws GcqsQuerySystemException
	{	
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int browseMode) throws GcqsQuerySystemException
	{
		try {
			// Each run starts by closing the previous statement and returning a pooled connection,
			// which also closes the last ResultSet.
			closeStatements();
			prepare(browseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException gss) { throw gss; }
		catch (SQLException se) { throw new GcqsQuerySystemException(-1L,se.toString()); }
	}

	public boolean execute(String strName,Vector vArgumentValues) throws GcqsQuerySystemException {
		return execute(strName,vArgumentValues,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strName,Vector vArgumentValues, int browseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName=strName;
			vArguments=vArgumentValues;

			prepare(browseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException gss) { throw gss; }
		catch (SQLException se) { throw new GcqsQuerySystemException(-1L,se.toString()); }
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError=new String();
		boolean bError=false;

		try {
			if ( ps0 != null ) ps0.close();
		}
		catch (SQLException se) {
			strError=strError+"Msg="+se.getMessage()+", Error code="+se.getErrorCode()+", State="+se.getSQLState()+"\r\n";
			bError=true;
		}
		ps0=null;

		// closeConnections resets strError, so the statement error is saved first and joined back
		// in front of the connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
		throw new SQLException(strError);
	}	

	private void prepare(int browseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is required, matching the single query.
		if(vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L,
											"Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);

		// MAX without GROUP BY always returns exactly one row, with a null value when no 'ST' rows
		// exist.
		ps0=conndbcenope.prepareStatement("SELECT " +
   						" MAX(FEC_HOR_INI) " +
   						"   AS FEC_HOR_INI" +
  						"   FROM CENOPE_RELA_APUNTES" +
						"       WHERE COD_TIPO_APUNTE = 'ST'",browseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk=true;
		strError=new String();

		if(!bSetConnection) {
			try {
				if(conndbcenope==null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_ULTIMO_TURNO");
			}
			catch (Exception e) {
			strError=strError+"Msg="+e.getMessage()+"\r\n";
			bOk=false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();

		if(!bSetConnection) {
			try {	
				if(conndbcenope!=null)
					 refPool.freeConnection("dbcenope","CENOPE_MET_RELA_ULTIMO_TURNO",conndbcenope);
			}
			catch (Exception e) {
				strError=strError+"Msg="+e.getMessage()+"\r\n";
				bOk=false;
			}
			// Cleared even after a failed release, so the next run fetches a new connection.
			conndbcenope=null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);

			// The block must be empty because the query has no placeholders. A missing block or a
			// non-Vector value ends as code -2.
			if(vQueryArgument.size()!=0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_ULTIMO_TURNO");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Replaced only after the query succeeds, so a failure keeps the earlier results.
			vResultSet=vResultSetAux;
			}
			catch (SQLException se) { throw new GcqsQuerySystemException(-1L,se.toString()); }
			catch (GcqsQuerySystemException gss) {	throw gss;	}
			catch (Exception ex) { throw new GcqsQuerySystemException(-2L,ex.toString());	}
			return true;
	}
}
