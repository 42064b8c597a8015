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

/**
 * CENOPE.QS.CENOPE_MET_SECO_OBT_ACCION query system executor.
 *
 */
public class CENOPE_MET_SECO_OBT_ACCION implements IExecutorMethod
{
/**
 * Identification of where some kind of problem or error ocurr.
 * Can have a extendedError too, that is the message notified by the object that throw
 * an exception.
 */
private String strError = null;

/**
 * Method passed belonging to class.
 */
private String strMethodName = null;

/**
 * Argument values passed.
 */
private Vector vArguments = null;

/**
 * Java result set for each query statement.
 */
private Vector vResultSet = null;

/**
 * Flag that indicate that connection is set from outside.
 */
private boolean bSetConnection = false;

private PreparedStatement ps0 = null;

/**
 * Connection Pool used.
 */
private Pool refPool = Pool.getInstance();

private Connection conndbcenope = null;



/**
 * empty constructor
 */
public CENOPE_MET_SECO_OBT_ACCION()
{
}

/**
 * init
 */
public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
{
	strMethodName = strMethod;


	// The language is not kept, since this query has no language token.
	vArguments = vArgumentValues;
}

/**
 * Set a connections for all data sources
 */
public void setConnection( Connection conn )
{
	if ( conn != null )
	{
		// Any pooled connection held so far goes back to the pool first. After that,
		// bSetConnection keeps openConnections and closeConnections away from the pool, so the
		// caller owns the given connection. A null argument is ignored.
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
	}
}

/**
 * Get a vector of maximun number of objects of result set for each query
 */
public Vector getMaxNumberOfRecords()
{
	Vector vMaxNumberOfRecords = new Vector(1);
	vMaxNumberOfRecords.add(0, new Integer(0));

	return vMaxNumberOfRecords;
}

/**
 * Get the result set of a given query procedure of this query system
 */
public java.sql.ResultSet getResultSet( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException
{
	// Only valid after a successful execute. The stored entry is a pair of query name and
	// ResultSet, so index 1 is the ResultSet.
	if ( strQueryName.equals("CENOPE_QRY_SECO_OBT_ACCION") )
		return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
	else
		throw new isf.domain.gcqs.NameNotFoundException( 13, strQueryName );
}

/**
 * Execute a query statement using by default a forward only scrolling type.
 * A statement handler must be under code assignation to do not let unspecified the query method to be executed.
 * Has not arguments.
 */
public boolean execute() throws isf.util.GcqsQuerySystemException
{
	return execute(ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * Execute a query statement open with a specified scrolling type.
 * A statement handler must be under code assignation to do not let unspecified the query method to be executed.
 * Has not arguments.
 */
public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException
{
	try
	{
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	}
	catch ( GcqsQuerySystemException ex )
	{
		throw ex;
	}
	catch ( SQLException ex )
	{
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
}

/**
 * Execute a query statement using by default a forward only scrolling type.
 * Set a handler statement for the given query and execute it.
 * @param strMethod Query method to be executed.
 * @param vArgumentsParam Arguments passed to query system throught query statements.
 */
public boolean execute( String strMethod, Vector vArgumentsParam ) throws isf.util.GcqsQuerySystemException
{
	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * Execute a query statement open with a specified scrolling type.
 * Set a handler statement for the given query and execute it.
 * @param strMethod Query method to be executed.
 * @param vArgumentsParam Arguments passed to query system throught query statements.
 */
public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws isf.util.GcqsQuerySystemException
{
	try
	{
		closeStatements();
		strMethodName = strMethod;
		vArguments = vArgumentsParam;

		prepare(nBrowseMode);

		return executeQuerys();
	}
	catch ( GcqsQuerySystemException ex )
	{
		throw ex;
	}
	catch ( SQLException ex )
	{
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
}

/**
 * Get the result set of a all this query system query statements.
 */
public Vector getResults()
{
	return vResultSet;
}

/**
 * Close query statements for the query system.
 */
public void closeStatements() throws SQLException
{
	// Return identification of where some kind of problem or error ocurr including msgs.
	strError = new String();
	boolean bError = false;

	try
	{
	if ( ps0 != null )
		ps0.close();
	}
	catch ( SQLException sqlex )
	{
		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	// The field is cleared even if close failed. Under JDBC, closing the statement also closes its
	// ResultSet, so earlier results cannot be read after this.
	ps0 = null;

	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if ( bError || bConnOk == false )
		throw new SQLException(strError);
}

/**
 * Prepare a query statements for the arguments given.
 */
private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
{
	// Exactly one argument block, for the single query. It must hold one value, bound to
	// ID_SECO_ACCION.
	if ( vArguments.size() != 1 )
		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

	// Open de connections.
	if ( openConnections() == false )
		throw new SQLException(strError);

	String sQueryToken0 = "SELECT COD_ACCION AS COD_ACCION,     DES_ACCION   AS DES_ACCION    FROM CENOPE_SECO_ACCION    WHERE ID_SECO_ACCION = ?" ;
	ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// In JDBC, a limit of 0 means no row limit.
	ps0.setMaxRows(0);
}



/**
 * Obtain the pool connections used for query system connections.
 */
private boolean openConnections()
{
	boolean bOk = true;
	strError = new String();

	if ( bSetConnection == false )
	{
		// Use the conn pool for given logical connection names.

		try
		{
			// A connection is fetched only when none is held, so repeated prepare calls reuse it.
			if ( conndbcenope == null ) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_OBT_ACCION");
		}
		catch ( Exception excp )
		{
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
	}

	return bOk;
}

/**
 * Free again all connections to the pool used for query system connections.
 */
private boolean closeConnections()
{
	boolean bOk = true;
	strError = new String();

	if ( bSetConnection == false )
	{
		// Free the connections for given logical connection names.

		try
		{
			// Give the connection back to the pool
			if ( conndbcenope != null )
				refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_OBT_ACCION", conndbcenope);
		}
		catch ( Exception excp )
		{
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		// The reference is dropped even if freeConnection failed, so the next openConnections asks
		// the pool for a new one. The logical name and owner must match those in openConnections.
		conndbcenope = null;
	}

	return bOk;
}

/**
 * Execute all query statements obtained for this query system.
 */
private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
{
	try
	{
		// All ResultSets for each query statement.
		Vector vResultSetAux = new Vector(1);

		// Statements block for query CENOPE_QRY_SECO_OBT_ACCION.
		{
			Vector vQueryArgument = (Vector)vArguments.get(0);
			if ( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The argument must be a String holding a number. It is parsed as a double and
			// truncated toward zero, so "7", "7.0" and "7.9" all bind 7. A non-numeric text or a
			// non-String value ends up as error -2 below.
			ps0.setLong(1, (new Double ((String)vQueryArgument.get(0))).longValue());

			// Execute de query statement.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_OBT_ACCION");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
		}

		// The result is built in a local vector and published only after the query ran, so a
		// failure leaves the previous vResultSet in place.
		vResultSet = vResultSetAux;

		return true;
	}
	catch ( SQLException sqlex )
	{
		throw new GcqsQuerySystemException(-1, sqlex.toString());
	}
	catch ( GcqsQuerySystemException ex )
	{
		// Rethrown before the generic catch so an argument-count error keeps code 1 instead of
		// becoming -2.
		throw ex;
	}
	catch ( Exception ex )
	{
		throw new GcqsQuerySystemException(-2, ex.toString());
	}
}



}
