/*
 * Runs one parameterized query that lists the notification recipients stored for an element id,
 * resolving each row's display name, mail address and phone number through subqueries. Arguments
 * arrive through init or an execute overload. Each execute first releases the previous statement
 * and pooled connection; prepare then checks the argument block and obtains a connection, and
 * executeQuerys binds the id and keeps the open ResultSet under the name CENSAP_SISMI_NOTIFI. The
 * connection comes from the shared pool unless setConnection supplied one, in which case this
 * object never opens or frees it.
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

public class CENSAP_SISMI_NOTIFI_METHOD implements IExecutorMethod{
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Set once a caller passes its own connection and never reset, so from then on openConnections
	 * and closeConnections leave the connection to the caller.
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
			// Any pooled connection held so far is freed before the caller's is adopted, while
			// bSetConnection is still false so the release really happens.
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
		// Results are kept as a one-entry vector of [name, ResultSet]; this returns that
		// ResultSet, which stays open only until the next execute or closeStatements closes its
		// statement.
		if(strQueryName.equals("CENSAP_SISMI_NOTIFI")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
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
			// Closing first releases the earlier statement, and under JDBC that also closes its
			// ResultSet, so results from a previous call cannot be read after this.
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
		// closeConnections resets strError, so the statement message is saved before the call and
		// prepended afterwards to keep both messages.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if((!bError)&&(bConnOk)) return;
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// The outer vector must hold exactly one argument block; an empty or longer vector fails
		// with code 6 before any connection is taken.
		if(vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if(!openConnections()) throw new SQLException(strError);

		statement=conndbcensap.prepareStatement(NOTIFI_QUERY, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit under JDBC, which matches the 0 reported by
		// getMaxNumberOfRecords.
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
				// A connection already held is reused; only a null field leads to a pool request.
				if(conndbcensap==null) conndbcensap=refPool.getConnection("dbcensap","CENSAP_SISMI_NOTIFI_METHOD");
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
			try{if(conndbcensap!=null) refPool.freeConnection("dbcensap","CENSAP_SISMI_NOTIFI_METHOD", conndbcensap);}catch(Exception excp){strError+="Msg="+excp.getMessage()+"\r\n";bOk=false;}
			conndbcensap=null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument=(Vector)vArguments.get(0);

			//Set Arguments
			if(vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			// The single argument is a numeric string parsed through Double and truncated, so "42"
			// binds 42 and "42.9" binds 42; a non-numeric string or a non-String element reaches
			// the generic handler and fails with code -2.
			statement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

			//Execute Query
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENSAP_SISMI_NOTIFI");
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

	private final static String NOTIFI_QUERY;
	static
	{
		String szSQL = "SELECT ";
		   szSQL+=   "S.ID_ELEMENTO, ";
				   szSQL+=   "S.ID_CORREO_GRUPO, ";
				   szSQL+=   "S.ID_CORREO_ELECTRONICO, ";
		   szSQL+=   "S.EMAIL, ";
		   szSQL+=   "S.USER_ID, ";
					// GRUPO is '1' when the row names a mail group and '0' otherwise.
					szSQL+=   "DECODE(S.ID_CORREO_GRUPO, NULL, '0', '1') AS GRUPO, ";
					szSQL+=   "DECODE(S.ID_CORREO_ELECTRONICO, NULL, '', (SELECT CE.COD_USUARIO FROM CENBDT_CORREO_ELECTRONICO CE WHERE CE.ID_CORREO_ELECTRONICO = S.ID_CORREO_ELECTRONICO)) AS CODUSUARIO, ";
					// DESTINATARY prefers the user name of a linked mail account, falls back to
					// the group name when only a group is linked, and is empty when neither id is
					// set; ADRESSE likewise prefers the account's address over the row's own
					// EMAIL.
					szSQL+=   "DECODE(ID_CORREO_ELECTRONICO, NULL, DECODE(ID_CORREO_GRUPO, NULL, '', (SELECT CG.NOMBRE_GRUPO FROM CENBDT_CORREO_GRUPOS CG WHERE CG.ID_CORREO_GRUPO = S.ID_CORREO_GRUPO)), (SELECT CE.NOMBRE_USUARIO FROM CENBDT_CORREO_ELECTRONICO CE WHERE CE.ID_CORREO_ELECTRONICO = S.ID_CORREO_ELECTRONICO)) AS DESTINATARY, ";
					szSQL+=   "DECODE(ID_CORREO_ELECTRONICO, NULL, S.EMAIL, (SELECT CE.DIRECCION_CORREO FROM CENBDT_CORREO_ELECTRONICO CE WHERE CE.ID_CORREO_ELECTRONICO = S.ID_CORREO_ELECTRONICO)) AS ADRESSE, ";
		   // SMS is the phone number configured for the row's USER_ID, or null when that user has
		   // no configuration row.
		   szSQL+=   "(SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU CU WHERE CU.USER_ID = S.USER_ID) AS SMS ";
					szSQL+=   "FROM CENSAP_SISMI_ADDRESS_MAIL S ";
		   szSQL+=   "WHERE S.ID_ELEMENTO = ?";

		NOTIFI_QUERY=szSQL;
	}

}
