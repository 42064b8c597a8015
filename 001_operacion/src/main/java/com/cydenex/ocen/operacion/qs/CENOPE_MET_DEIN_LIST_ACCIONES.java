/*
 * Runs one read-only query that lists the rows of CENOPE_DEIN_ACCIONES for a given
 * COD_NODO_ASOCIADO, sorted by DES_ACCION, on the dbcenope connection. Each execute closes the
 * prior statement and releases any pooled connection. prepare then borrows a connection unless one
 * was supplied through setConnection, and builds the statement. executeQuerys binds the single
 * argument and stores the result under CENOPE_QRY_DEIN_LIST_ACCIONES, where getResultSet finds it.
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

public class CENOPE_MET_DEIN_LIST_ACCIONES implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once set by setConnection the pool is no longer used for borrowing or releasing, and nothing
	 * resets it.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope  = null;



	public void init(String strMethod,Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// Only the method name and the argument blocks are kept.
		strMethodName = strMethod; 		
		vArguments = vArgumentValues;
	}



	public void setConnection (java.sql.Connection conn)
	{
		if (conn != null)
		{
			// Runs while bSetConnection is still false, so a pooled connection is released before
			// the caller's one replaces it.
			closeConnections ();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}



	public Vector getMaxNumberOfRecords()
	{
		// A single zero entry, for query index 0.
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;
	}



	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_DEIN_LIST_ACCIONES")){
			// vResultSet holds one [name, ResultSet] pair; it is null before the first successful
			// execute, which makes this throw NullPointerException.
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		}else{
			throw new NameNotFoundException(13L,strQueryName);
		}
	}



	public boolean execute() throws GcqsQuerySystemException
	{
		return (execute(ResultSet.TYPE_FORWARD_ONLY)); 
	}



	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the statement also closes its previous ResultSet under JDBC, so earlier
			// results must be read first.
			closeStatements();
			prepare(nBrowseMode);
			return (executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}



	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return (execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
	}



	public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return (executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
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
		// closeConnections restarted strError, so the saved statement message is put back in
		// front.
		strError = strStmtError + strError;
		if ((bError)||(!bConnOk))throw new SQLException(strError);
	}



	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// Exactly one argument block is required, checked before any connection is opened.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		if (!openConnections()) throw new SQLException(strError);

		// The node code is compared as text and bound with setString; SELECT * returns every
		// column of the table.
		ps0 = conndbcenope.prepareStatement("SELECT * "  +
		  "  FROM CENOPE_DEIN_ACCIONES A "  +
		  "  WHERE A.COD_NODO_ASOCIADO = ? "  +
		  "  ORDER BY DES_ACCION",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}



	private boolean openConnections()
	{
		boolean bOk=true;

		strError = new String();
		if (!bSetConnection)
		{
			// Borrows only when none is held; any pool exception becomes a false return with its
			// message.
			try {if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DEIN_LIST_ACCIONES");}
			catch(Exception excp) {strError+="Msg=" + excp.getMessage() + "\r\n"; bOk=false;}
		}
		return bOk;
	}



	private boolean closeConnections()
	{
		boolean bOk=true;
		strError = new String();

		if (!bSetConnection)
		{
			// Only a pooled connection is given back; a caller's connection is left untouched.
			try {if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_DEIN_LIST_ACCIONES",conndbcenope);}
			catch(Exception excp) {strError+="Msg=" + excp.getMessage() + "\r\n"; bOk=false;}
			conndbcenope = null;
		}
		return bOk;
	}



	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		int i;

		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// The block must hold exactly one value, the node code, bound as a string with no
			// numeric conversion.
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			i=0;
			ps0.setString(1,(String)vQueryArgument.get(i));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEIN_LIST_ACCIONES");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Stored only after the query ran, so a failure leaves the earlier vector in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			// SQL errors map to -1; other exceptions, such as a non-String argument, map to -2.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}


};
