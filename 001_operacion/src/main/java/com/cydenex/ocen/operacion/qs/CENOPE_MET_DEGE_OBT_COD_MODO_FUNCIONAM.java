/*
 * Reads the COD_MODO_FUNCIONAM values stored for the record whose id is the single argument and
 * exposes them as one read-only ResultSet under the name CENOPE_QRY_DEGE_OBT_COD_MODO_FUNCIONAM.
 * Each execute closes the prior statement and any pool connection. prepare then borrows a
 * connection, unless setConnection supplied one, and builds the statement, and executeQuerys binds
 * the id and runs it. The result set lives in vResultSet and closes with its statement at the next
 * execute or closeStatements, so callers must read it before then.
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

public class CENOPE_MET_DEGE_OBT_COD_MODO_FUNCIONAM implements IExecutorMethod
{
	private String          strError            = null;
	private String          strMethodName       = null;
	private Vector          vArguments          = null;

	/**
	 * One entry holding a [query name, ResultSet] pair; null until an execute succeeds.
	 */
	private Vector          vResultSet          = null;
	/**
	 * Once true, pool borrowing and freeing are skipped and the caller keeps ownership of the
	 * connection.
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
			// Releases a connection borrowed earlier while bSetConnection is still false; once the
			// flag is set, the release would be skipped.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Zero matches the setMaxRows(0) in prepare, which JDBC treats as no limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{   
		// Needs a prior successful execute to have filled vResultSet; other names raise
		// NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_DEGE_OBT_COD_MODO_FUNCIONAM"))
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
			// Releases the previous statement and connection first, so each call prepares a new
			// statement.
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
			// Method name and arguments are swapped in only after closing succeeds.
			closeStatements();
			strMethodName   = strMethod;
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

		// Exactly one argument block is expected because there is one query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// With a caller connection this always succeeds; otherwise the pool's error text becomes
		// the SQLException message.
		if (openConnections() == false)
			throw new SQLException(strError);

		// One placeholder, the record id; no ordering is applied.
		sQueryToken0 = "SELECT    COD_MODO_FUNCIONAM   FROM    CENOPE_DEGE_FUNCION_GRUPODESC   WHERE    ID_DEGE_DESCARGO = ?";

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
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_OBT_COD_MODO_FUNCIONAM");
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
				refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_OBT_COD_MODO_FUNCIONAM", conndbcenope);
		} catch (Exception  excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk       = false;
		}
		// Dropped even if the pool refused it, so the next prepare borrows anew.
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

			// The block must contain exactly the id.
			if (vQueryArgument.size() != 1) 
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Parsed through Double then truncated, so "7" and "7.5" bind 7; text that is not a
			// number ends as code -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEGE_OBT_COD_MODO_FUNCIONAM");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet    = vResultSetAux;
			return true;
		} catch (SQLException  sqlex) {
			// JDBC failures while binding or executing surface as code -1.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException  ex) {
			throw ex;
        } catch (Exception  ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
