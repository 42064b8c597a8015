/*
 * Runs one Oracle query listing the ID, date range and element name of a user's already-executed
 * planifications on an element, its descendants or its ancestors. It keeps only rows whose
 * updating user code equals the configured automatic-user code and whose NO_MOSTRAR is NULL or 0.
 * Calls follow the same order as the sibling executors: execute closes the old statement, prepare
 * checks the argument block, connects and builds SQL, and executeQuerys binds values and keeps the
 * open ResultSet in vResultSet. bSetConnection separates a pooled connection, which this object
 * gets and frees, from one supplied by setConnection.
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

public class CENOPE_MET_GET_PLANIF_PROD_PIH_LOGS_BY_USER implements IExecutorMethod {

	private String strError;
	private String strMethodName;
	private Vector vArguments;
	/**
	 * Stays null until a successful execute; then it holds one pair of query name and open
	 * ResultSet.
	 */
	private Vector vResultSet;
	/**
	 * Once true, openConnections and closeConnections skip the pool, leaving the supplied
	 * connection to its owner.
	 */
	private boolean bSetConnection;
	private PreparedStatement preparedStatement;
	private Pool refPool;

	private Connection conndbcenope;

	public CENOPE_MET_GET_PLANIF_PROD_PIH_LOGS_BY_USER()
	{
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;
		bSetConnection = false;
		preparedStatement = null;

		refPool = Pool.getInstance();

		//Initialize database connections
		conndbcenope = null;
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
					String strUserName, long lProfileId, String strLanguage,
					String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Hands any pooled connection back first so replacing the field does not leak it. The
			// call is a no-op after a connection has already been supplied.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		//One query
	    Vector vMaxNumberOfRecords = new Vector(1);

	    // A single zero, one per query, matching the setMaxRows(0) in prepare.
	    vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Any other name fails with code 13. Calling this before a successful execute throws
		// NullPointerException because vResultSet is null.
		if (strQueryName.equals("CENOPE_QRY_GET_PLANIF_PROD_PIH_LOGS_BY_USER"))
			return(ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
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
			// Closing the statement closes any ResultSet obtained earlier and returns a pooled
			// connection; prepare takes a new one.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			//They could call execute twice with different parameters without closing first the previous one. 
			closeStatements();
	
			// Updated only after the previous statement has closed, so a close failure keeps the
			// old values.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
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

	public void closeStatements() throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			//Close prepared statement, and resultset linked to it
			if (preparedStatement != null)
				preparedStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", " +
						"Error code=" + sqlex.getErrorCode() + ", " +
						"State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Reset even if close threw, so a failed statement is not closed again.
		preparedStatement = null;

		// closeConnections wipes strError, so the statement part is kept here and placed first in
		// the combined message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
	}

	/**
	 * Code 6 unless there is exactly one argument block; this check runs before any connection is
	 * opened.
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
	{
		//Check if there are exactly as many argument blocks as queries in the package
	    if (vArguments.size() != 1) 
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new java.sql.SQLException(strError);

		// DECODE returns 'AUTO_SFIORO' when the constant lookup yields NULL, including when the
		// row is missing, and otherwise the stored value. Rows must match that code exactly, which
		// is the opposite of the not-equal test used when looking up the user's last
		// planification.
		preparedStatement = conndbcenope.prepareStatement("SELECT PLANIF.ID_PLANIF, "
		+"   PLANIF.FECHA_DESDE, "
		+"   PLANIF.FECHA_HASTA, "
		+"   (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PLANIF.ID_SECUENCIAL) AS DES_NODO "
		+"  FROM CENOPE_PADI_ENEL_PLANIF_PROD PLANIF "
		+"  WHERE PLANIF.ID_USUARIO = ? "
		+"   AND (PLANIF.ID_SECUENCIAL IN (SELECT ELE.ID_SECUENCIAL_ELEMENTOS "
		+"   FROM CENBDE_ELEMENTOS ELE "
		+"   START WITH ELE.ID_SECUENCIAL_ELEMENTOS = ? "
		+"   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) "
		+"   OR PLANIF.ID_SECUENCIAL IN (SELECT ELE.ID_SECUENCIAL_ELEMENTOS "
		+"   FROM CENBDE_ELEMENTOS ELE "
		+"   START WITH ELE.ID_SECUENCIAL_ELEMENTOS = ? "
		+"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) "
		+"   AND PLANIF.FECHA_EJEC <= SYSDATE "
		+"   AND PLANIF.COD_USUARIO_ACT = DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_USUARIO_SFIORO'), NULL, "
		+"   'AUTO_SFIORO', (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_USUARIO_SFIORO')) "
		+"   AND (PLANIF.NO_MOSTRAR IS NULL OR PLANIF.NO_MOSTRAR = 0)",
			                     nBrowseMode, 
								 java.sql.ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);//No limitation by rows
	}

	//Open database connection
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		// A supplied connection is used as is, and the method reports success.
		if (!bSetConnection)
		{
			try
			{
				//Database connection
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_PLANIF_PROD_PIH_LOGS_BY_USER");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	//Close database connection
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				//Close connection
				if(conndbcenope != null)//One single connection
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_PLANIF_PROD_PIH_LOGS_BY_USER", conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even after a failed free so a later open fetches a new connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux;
			Vector vResultSetQuery;
			Vector vQueryArgument;
			
			//One query
			vResultSetAux = new Vector(1);
			// Two arguments are required: the user id, then the starting element.
			vQueryArgument = (Vector)vArguments.get(0);
			//Check the number of arguments
			if(vQueryArgument.size() != 2) 
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Strings are parsed as Double and truncated, so "8.99" binds 8. The first value binds
			// PLANIF.ID_USUARIO.
			preparedStatement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			// The element id is bound twice, rooting the walk down to descendants and the walk up
			// to ancestors, so both directions start at the same node.
			preparedStatement.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
			preparedStatement.setLong(3, (new Double((String)vQueryArgument.get(1))).longValue());
			//Add query result to vector  
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_PLANIF_PROD_PIH_LOGS_BY_USER");
			// The ResultSet remains open only until closeStatements or another execute closes its
			// statement.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			//Register to method result
    		vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex)
		{
			// SQL errors become code -1, and other exceptions, such as a non-numeric argument,
			// become code -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

		return true;
	}

}
