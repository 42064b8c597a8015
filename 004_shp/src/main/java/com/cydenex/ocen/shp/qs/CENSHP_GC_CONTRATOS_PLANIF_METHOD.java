/*
 * Runs one parameterized SELECT that lists master data rows of a given TIPO whose date range meets
 * a period given as two date strings, joined to their contracting company. The open result set is
 * exposed as CENSHP_GC_CONTRATOS_PLANIF_QUERY. Each execute closes the previous statement,
 * prepares the SQL on the current connection, binds the three arguments and runs the query.
 * Connection handling is split between setConnection, prepare and closeStatements, with
 * bSetConnection marking whether the connection in hand belongs to the pool. closeStatements keeps
 * its error text in a local variable rather than a field.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_CONTRATOS_PLANIF_METHOD implements IExecutorMethod
{
	private String strMethodName = null;
	private Vector vArguments   = null;
	private Vector vResultSet    = null;
	/**
	 * False means the connection came from the pool and closeStatements returns it there. True
	 * means it was supplied through setConnection and is left alone.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement statement = null;

	// Utils for pool connections
	private Pool pool = Pool.getInstance();
	private Connection connection  = null;

	// Estas funciones son obligatorias en todo métodos
	public void init(String strMethod,
					 Vector vArgumentValues,
					 long lUserId,
					 String strUserName,
					 long lProfileId,
					 String strLanguage,
					 String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Any pooled connection held goes back to the pool before the new one is stored. Null is accepted,
	 * and prepare then takes a pooled connection. closeStatements never returns a supplied
	 * connection to the pool.
	 */
	public void setConnection(Connection conn)
	{
		if (connection != null && !bSetConnection)
			pool.freeConnection("dbcenshp", "CENSHP_GC_CONTRATOS_PLANIF_METHOD", connection);

		connection = conn;
		bSetConnection = true;
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single query runs here, so there is one entry, 0, at index 0.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException
	{
		ResultSet rs;
		if (strQueryName.equals("CENSHP_GC_CONTRATOS_PLANIF_QUERY"))
		{
			// vResultSet is null until an execute succeeds, so calling this earlier throws
			// NullPointerException.
			rs = (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else
		{
			throw new NameNotFoundException(13L, strQueryName);
		}

		return rs;
	}

	public boolean execute()
			throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute(int nBrowseMode)
			throws GcqsQuerySystemException
	{
		try
		{
			// Closing first returns a pooled connection, so prepare fetches a fresh one. A
			// supplied connection is reused.
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException(
					-1L,
					ex.toString());
		}
	}

	public boolean execute(String strMethod,
						   Vector vArgumentsParam )
			throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute(String strMethod,
						   Vector vArgumentsParam,
						   int nBrowseMode)
			throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();

			// The arguments are replaced only after the old statement is closed. A close failure
			// leaves them unchanged and surfaces as code -1.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare( nBrowseMode );

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(
					-1L,
					ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements()
			throws SQLException
	{
		String strError = new String();
		boolean bError = false;

		try
		{
			if (statement != null)
				statement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		statement = null;

		// Only a pooled connection goes back to the pool. A failure there is appended to any
		// statement message, and both end in one SQLException.
		if( !bSetConnection )
			try
			{
				if( connection != null )
					pool.freeConnection("dbcenshp", "CENSHP_GC_CONTRATOS_PLANIF_METHOD", connection);
			}
			catch( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bError = true;
			}

		// A pooled connection is cleared, so the next prepare takes one from the pool. A connection
		// given through setConnection is kept.
		if( !bSetConnection )
			connection = null;

		if (bError)
			throw new SQLException(strError);
	}

	private void prepare( int nBrowseMode )
			throws SQLException, GcqsQuerySystemException
	{
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
											   "Arguments blocks and number queries do not match");

		// A null connection is replaced by a pooled one and marked as pooled, so closeStatements
		// returns it. This covers a connection never set, one cleared by closeStatements, or one
		// passed as null to setConnection.
		if( connection == null )
		{
			connection = pool.getConnection("dbcenshp", " getClass().getName()" );
			bSetConnection = false;
		}

		// Compile the query statement
		statement = connection.prepareStatement("SELECT DM.CODIGO,   " +
  "\t DM.CODIGO||'-'||EMP_DES_CONTRATA||'-'||(SELECT PTO.DESCRIPCION FROM CENSHP_GC_DATOS_MAESTROS PTO WHERE PTO.ID_GC_DATOS_MAESTROS=DM.PUNTO AND TIPO='6') AS DESCRIPCION,   " +
  "\t DM.RAZON_SOCIAL AS CLIENTE,   " +
  "\t DM.FECHA_INICIAL,   " +
  "\t DM.FECHA_FINAL,   " +
  "\t DM.ID_GC_DATOS_MAESTROS,   " +
  "\t DM.PUNTO,   " +
  "\t DM.DESCRIPCION AS INFRAESTRUCTURA   " +
  "FROM    " +
  "CENSHP_GC_DATOS_MAESTROS DM,    " +
  "CENBDT_CONTRATA_EMPRESA CE   " +
  "WHERE    " +
  "DM.TIPO=?    " +
  "AND    " +
  "(    " +
  "(DM.FECHA_FINAL>= ? AND DM.FECHA_INICIAL <= ? )    " +
  "or    " +
  "(DM.FECHA_INICIAL BETWEEN ? AND ? )   " +
  "\tOR    " +
  "(DM.FECHA_FINAL BETWEEN ? AND ? )    " +
  ")    " +
  "AND CE.COD_CONTRATA = DM.RAZON_SOCIAL",
												nBrowseMode,
												java.sql.ResultSet.CONCUR_READ_ONLY );

		// The query's seven placeholders are, in order: TIPO; the dates for FECHA_FINAL >= and
		// FECHA_INICIAL <=; then the two bounds of each BETWEEN. Zero max rows leaves the row
		// count unlimited.
		statement.setMaxRows(0);
	}

	// Private method to execute all statements (querys)
	private boolean executeQuerys()
			throws GcqsQuerySystemException
	{
		try
		{
			Vector resultSets = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The block holds three strings: TIPO, then a first and a second date as read by
			// DateConverse.stringToDate.
			if (vQueryArgument.size() != 3)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Set arguments values
			statement.setString(1, (String) vQueryArgument.get(0));
			// Placeholders 2, 3, 4 and 6 get the first date, and 5 and 7 get the second. With
			// dates d1 and d2, the filter reads: FECHA_FINAL >= d1 AND FECHA_INICIAL <= d1, or
			// FECHA_INICIAL BETWEEN d1 AND d2, or FECHA_FINAL BETWEEN d1 AND d2. BETWEEN includes
			// both ends.
			statement.setDate(2, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
			statement.setDate(3, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
			statement.setDate(4, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
			statement.setDate(5, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
			statement.setDate(6, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
			statement.setDate(7, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));

			Vector queryResult = new Vector(2);

			queryResult.add(0, "CENSHP_GC_CONTRATOS_PLANIF_QUERY");
			// The result set stays open for the caller until the statement is closed by the next
			// execute or closeStatements.
			queryResult.add(1, statement.executeQuery());

			resultSets.add(0, queryResult);

			vResultSet = resultSets;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(
					-1L,
					sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			// Any other exception raised while converting or binding, such as a ClassCastException
			// from a non-string argument, becomes code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

		return true;
	}
}
