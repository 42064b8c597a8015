/*
 * Lists the code and description pairs of the CENBDT_V_OPE_DEGE_ORIGEN view as one read-only
 * ResultSet named CENOPE_QRY_DEGE_ORIGEN; the query takes no parameters. execute closes the
 * previous statement and returns any pool connection. prepare then obtains a connection, either
 * the caller's from setConnection or one from the pool, and prepares the statement, and
 * executeQuerys runs it and stores the result. The result set stays usable until the next execute
 * or closeStatements closes the statement that owns it.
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

public class CENOPE_MET_DEGE_ORIGEN implements IExecutorMethod
{
	private String          strError            = null;
	private String          strMethodName       = null;
	private Vector          vArguments          = null;

	/**
	 * Holds one [query name, ResultSet] pair after a successful execute, null before.
	 */
	private Vector          vResultSet          = null;
	/**
	 * True once a caller connection is installed; from then on the pool is neither asked for nor
	 * given back a connection.
	 */
	private boolean         bSetConnection      = false;
	private PreparedStatement ps0 = null;

	private Pool refPool   = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, 
		             long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry)
	{
		strMethodName  = strMethod;
		vArguments      = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null) {
			// Returns any borrowed pool connection while the flag is still false, since afterwards
			// closeConnections would skip it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Zero is also the setMaxRows value used in prepare, meaning no row limit in JDBC.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{   
		// Any other name raises NameNotFoundException code 13; this name works only after an
		// execute has filled vResultSet.
		if (strQueryName.equals("CENOPE_QRY_DEGE_ORIGEN"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try 
		{
			// The old statement, its result set and any pool connection are released before the
			// new statement is prepared.
			closeStatements();
			prepare(nBrowseMode);
			return (executeQuerys());
		}
		catch( GcqsQuerySystemException ex) 
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try 
		{
			closeStatements();
			strMethodName   = strMethod;
			// Replaced only after closing succeeded, so a close failure keeps the previous
			// arguments.
			vArguments      = vArgumentsParam;
			prepare(nBrowseMode);
			return (executeQuerys());
		} 
		catch( GcqsQuerySystemException ex) 
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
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
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError  = true;
		}
		ps0  = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == true || bConnOk == false)
			throw new SQLException(strError);	 
	}

	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		String sQueryToken0;

		// One argument block per query is required even though the query uses no parameters.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Fails only when borrowing from the pool threw; the pool's message is passed on.
		if (openConnections() == false)
			throw new SQLException(strError);

		sQueryToken0 = 
		"SELECT CODIGO AS CODIGO,          DESCRIPCION AS DESCRIPCION   FROM CENBDT_V_OPE_DEGE_ORIGEN";

		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError    = new String();
		if (bSetConnection == true)
			return bOk;
		try
		{
			if (conndbcenope == null) 
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_ORIGEN");
		} catch (Exception  excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk       = false;
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError    = new String();
		if (bSetConnection == true)
			return bOk;
		try
		{
			if (conndbcenope != null)
				refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_ORIGEN", conndbcenope);
		} catch (Exception  excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk       = false;
		}
		// Cleared even on a failed release so that a later prepare borrows a fresh connection.
		conndbcenope = null;
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		Vector vResultSetAux;
		Vector vQueryArgument;
		Vector vResultSetQuery;
		
		try
		{
			vResultSetAux = new Vector(1);
			vQueryArgument    = (Vector)vArguments.get(0);

			// The single block must be empty, e.g. a Vector holding one empty Vector; any value in
			// it ends as code 1.
			if (vQueryArgument.size() != 0) 
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEGE_ORIGEN");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Stored only after the query ran; on failure the earlier value stays.
			vResultSet    = vResultSetAux;
			return true;
		} catch (SQLException  sqlex) {
			// JDBC errors become code -1, other unexpected errors such as a bad cast code -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException  ex) {
			throw ex;
        } catch (Exception  ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
