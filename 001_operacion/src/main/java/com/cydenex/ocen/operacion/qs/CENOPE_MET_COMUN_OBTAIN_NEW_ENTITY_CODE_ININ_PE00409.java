/*
 * Runs one parameterized query that builds a text code by joining, with '-', a characteristic
 * value found through the element's ancestor hierarchy (Oracle CONNECT BY), a characteristic value
 * of the element itself, a caller text, a date reformatted as YYYYMMDD, and a number padded to two
 * digits. A caller stores the method name and arguments with init, or passes them to execute. Each
 * execute closes the previous statement and pooled connection, prepares the statement, binds the
 * four arguments and stores the open result set for getResultSet and getResults. The connection is
 * either borrowed from the "dbcenope" pool and returned on close, or supplied through
 * setConnection, in which case this class never frees it.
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

public class CENOPE_MET_COMUN_OBTAIN_NEW_ENTITY_CODE_ININ_PE00409 implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;


	/**
	 * Once true, openConnections and closeConnections skip the pool entirely; nothing shown sets
	 * it back to false.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement statement = null;

	private Pool refPool = Pool.getInstance();

	/* Data connections */
	private Connection conndbcenope = null;

/**
 * Only the method name and argument blocks are kept; user, profile, language and country are
 * ignored.
 */
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
	strMethodName = strMethod;
	vArguments = vArgumentValues;
	}

public void setConnection(Connection conn)
	{
	// A null connection is ignored, so the current pool or external mode stays as it was.
	if(conn!=null)
		{
		// This must run before the flag is set, because closeConnections returns the pooled
		// connection only while bSetConnection is still false.
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
		}
	}

public Vector getMaxNumberOfRecords()
	{
	Vector vMaxNumberOfRecords = new Vector(1);
	vMaxNumberOfRecords.add(0, new Integer(0));

	return vMaxNumberOfRecords;
	}

public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
	// The result set sits at position 1 of the first block, behind the stored query name; any
	// other name throws code 13.
	if(strQueryName.equals("CENOPE_QRY_COMUN_OBTAIN_NEW_ENTITY_CODE_ININ_PE00409"))
		return((ResultSet)(((Vector)vResultSet.get(0)).get(1)));
	throw new NameNotFoundException(13, strQueryName);
	}

public boolean execute() throws GcqsQuerySystemException
	{
	return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
	try
		{
		// Closing first also returns any pooled connection, so prepare then borrows a fresh one.
		closeStatements();
		prepare(nBrowseMode);
		return(executeQuerys());
		}
	catch(GcqsQuerySystemException ex)
		{
		throw ex;
		}
	catch(SQLException ex)
		{
		// SQL failures from closing or preparing are rethrown as code -1 carrying the driver text.
		throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
	return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
	try
		{
		closeStatements();

		// These replace whatever init stored.
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		prepare(nBrowseMode);
		return(executeQuerys());
		}
	catch(GcqsQuerySystemException ex)
		{
		throw ex;
		}
	catch(SQLException ex)
		{
		throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

/**
 * The vector holds one element, itself [query name, ResultSet]; it stays null until an execute
 * succeeds.
 */
public Vector getResults()
	{
	return(vResultSet);
	}

public void closeStatements() throws SQLException
	{
	strError = new String();
	boolean bError = false;

	try
		{
		if(statement!=null) statement.close();
		}
	catch(SQLException sqlex)
		{
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
		}
	// Cleared even when close failed, so a later call does not try to close the same statement
	// again.
	statement= null;

	// closeConnections resets strError, so the statement message is saved here and put in front of
	// the connection message.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if(bError || !bConnOk) throw new SQLException(strError);
	}


private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
	// Exactly one argument block is required, one for each query this class runs.
	if(vArguments.size()!=1)
		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

	if(!openConnections()) throw new SQLException(strError);

	// Bind order is: 1 the caller text, 2 a date string in 'YYYY-MM-DD HH24.MI.SS' form, 3 the
	// sequence number, 4 the element id; for example, a value of 7 gives TO_CHAR ' 07', and TRIM
	// turns this into '07'.
	statement = conndbcenope.prepareStatement("SELECT UNIQUE " +
					"  (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
					"WHERE ID_SECUENCIAL_INVENTARIO IN" +
					"(" +
					"   SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR " +
					"   FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
						"   START WITH COD_FUNCIONAL = E.COD_FUNCIONAL CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL" +
						") " +
						"AND ID_TIPO_RESTO " +
						"   IN (SELECT ID_TIPO_RESTO FROM CENBDE_TIPO_RESTO WHERE COD_CARACTERISTICA = " +
						"   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE ='OPE_ININ_COD_CARACTISTICA_NOM_FUNC'))" +
							")" +
							"    ||'-'|| VALOR.VALOR_CARACTERISTICA ||'-'|| ? " +
							"   ||'-'|| TO_CHAR (TO_DATE(? , 'YYYY-MM-DD HH24.MI.SS'), 'YYYYMMDD') " +
							"   ||'-'|| TRIM(TO_CHAR(? , '00')) CODIGO " +
							"  FROM CENBDE_ELEMENTOS E, " +
							"   CENBDE_VALOR_CARAC_TIPO VALOR, " +
							"   CENBDE_TIPO_RESTO RESTO " +
							"  WHERE E.ID_SECUENCIAL_ELEMENTOS = ? " +
							"  AND RESTO.COD_CARACTERISTICA = " +
							"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ININ_COD_CARACTERISTICA_COD_ININ') " +
							"  AND VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO " +
							"  AND RESTO.COD_TIPO_ELEMENTO = E.COD_TIPO_ELEMENTO " +
							"  AND VALOR.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

	// A JDBC max-rows value of 0 means no row limit.
	statement.setMaxRows(0);
	}

/**
 * With an external connection this does nothing and returns true; otherwise it keeps an existing
 * pooled connection and borrows only when none is held.
 */
private boolean openConnections()
	{
	boolean bOk = true;

	strError = new String();

	// Data connections
	if(!bSetConnection)
		{
		try
			{
			if(conndbcenope == null)
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_OBTAIN_NEW_ENTITY_CODE_ININ_PE00409");
			}
		catch(Exception excp)
			{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
			}
		}
	
	return(bOk);
	}

private boolean closeConnections()
	{
	boolean bOk = true;

	strError = new String();
	
	// Data connections
	if(!bSetConnection)
		{
		try
			{
			if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_OBTAIN_NEW_ENTITY_CODE_ININ_PE00409", conndbcenope);
			}
		catch(Exception excp)
			{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
			}
		// Cleared even if returning the connection to the pool failed.
		conndbcenope = null;
		}

	return(bOk);
	}

private boolean executeQuerys() throws GcqsQuerySystemException
	{
	try
		{
		int nStatementIndex = 0;
		Vector vResultSetAux = new Vector(1);


		Vector vQueryArgument = (Vector)vArguments.get(nStatementIndex);

		// The block must hold exactly four entries; a non-String entry throws ClassCastException,
		// which is reported as code -2.
		if(vQueryArgument.size()!=4)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		statement.setString(1, (String)vQueryArgument.get(0));
		statement.setString(2, (String)vQueryArgument.get(1));
		statement.setString(3, (String)vQueryArgument.get(2));
		statement.setString(4, (String)vQueryArgument.get(3));

		Vector vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0, "CENOPE_QRY_COMUN_OBTAIN_NEW_ENTITY_CODE_ININ_PE00409");
		// The result set is left open for the caller; it is closed together with its statement on
		// the next execute or closeStatements.
		vResultSetQuery.add(1, statement.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);

		// Replaced only after the query succeeds.
		vResultSet = vResultSetAux;
		return(true);
		}
	catch(SQLException sqlex)
		{
		throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
	catch(GcqsQuerySystemException ex)
		{
		throw ex;
		}
	catch(Exception ex)
		{
		throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
