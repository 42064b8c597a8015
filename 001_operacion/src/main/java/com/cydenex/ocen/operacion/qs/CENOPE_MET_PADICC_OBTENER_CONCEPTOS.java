/*
 * Runs one parameterised read-only SELECT on a "dbcenope" connection and hands back its open
 * ResultSet through the IExecutorMethod methods. Arguments come from init or from the execute
 * overloads that take them. Each execute first closes the previous statement and, unless
 * setConnection supplied one, frees the pooled connection. Then prepare gets a connection and
 * builds the statement, and executeQuerys binds the single argument and runs it. The statement and
 * connection stay open after execute returns so the caller can read rows, until the next execute
 * or an explicit closeStatements releases them.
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

/*
 * Clase que obtiene los conceptos de PADICC (apartados), específicos para una Central
 */

public class CENOPE_MET_PADICC_OBTENER_CONCEPTOS implements IExecutorMethod {

	// Declaraciones
	private String strError					= null;
	private String strMethodName				= null;
	private Vector vArguments					= null;
	private Vector vResultSet					= null;

	/**
	 * True once setConnection has supplied a connection; from then on openConnections and
	 * closeConnections neither take nor free pooled connections, so that connection is never
	 * returned to the pool here.
	 */
	private boolean bSetConnection 				= false;

	private PreparedStatement ps				= null;
	private Pool refPool						= Pool.getInstance();
	private Connection conndbcenope			= null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
															  long lProfileId, String strLanguage,
															  String strCountry)
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored and the pool stays in use. Any pooled connection held so far is
	 * freed before the flag is set, because afterwards closeConnections would no longer free it.
	 */
	public void setConnection(Connection conn)
	{
		if (conn!=null)
		{
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// Holds one entry of 0, matching the single query; prepare likewise calls setMaxRows(0),
		// which in JDBC means no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Only this one query name is accepted, and the ResultSet is read from index 1 of the
		// first block built by executeQuerys, so it is available only after a successful execute.
		// Any other name raises NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_PADICC_OBTENER_CONCEPTOS"))
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Cleanup of the previous run comes first; if it fails, the SQLException becomes a
			// GcqsQuerySystemException with code -1 and no new statement is prepared.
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
			throw new GcqsQuerySystemException(-1, ex.toString());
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
			closeStatements();
			// The new method name and arguments replace the earlier ones only after cleanup
			// succeeded, so a failed close keeps the former settings.
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		this.strError = new String();
		boolean bError = false;

		try
		{
			if ( ps != null )
				ps.close();
		}
		catch (SQLException sqlex)
		{
			this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}

		// ps is cleared even when close failed, so the same statement is not closed a second time.
		ps = null;

		// closeConnections resets strError on entry, so the statement error is saved first and put
		// in front of any connection error, joining both "Msg=..." lines into one exception
		// message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required, one per query; its contents are checked in
		// executeQuerys.
		if (this.vArguments.size()!=1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// Returns distinct ID_APARTADO and DESCRIPCION pairs from apartados linked through
		// CENOPE_PADICC_SUBAPART to rows in CENOPE_PADICC_SUBAPART_CENTRAL with ACTIVO = 1 and the
		// bound COD_CENTRAL, sorted by ID_APARTADO. nBrowseMode sets the scroll type, and the rows
		// are read-only.
		ps = conndbcenope.prepareStatement("SELECT DISTINCT(A.ID_APARTADO) AS CONCEPTO, " +
											"  \t A.DESCRIPCION AS DESCRIPCION " +
											"  FROM CENOPE_PADICC_APARTADOS A, " +
											"  \t CENOPE_PADICC_SUBAPART B, " +
											"  \t CENOPE_PADICC_SUBAPART_CENTRAL C " +
											"  WHERE C.ID_SUBAPARTADO = B.ID_SUBAPARTADO " +
											"  AND\t B.ID_APARTADO = A.ID_APARTADO " +
											"  AND C.COD_CENTRAL = ? " +
											"  AND\t C.ACTIVO = 1 " +
											"  ORDER BY A.ID_APARTADO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
		return;
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			// The pool is asked only when no connection is held yet; a failure is reported as
			// false with its message in strError, which prepare throws as an SQLException.
			try { if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_OBTENER_CONCEPTOS"); }
			catch(Exception excp){ strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try { if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_OBTENER_CONCEPTOS", conndbcenope); }
			catch(Exception excp){ strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
			// The reference is dropped even when freeing failed, so the next openConnections asks
			// the pool for a fresh connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux			= new Vector(1);
			Vector vQueryArgument			= (Vector)this.vArguments.get(0);
			// Check size
			if (vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The single argument is bound to COD_CENTRAL as a string; a non-String element throws
			// ClassCastException, which the last catch turns into code -2.
			ps.setString(1, (String)vQueryArgument.get(0));

			// Se construye el vector de resultados para un elemento recuperado de la base de datos.
			// El vector "vResultSetQuery" contiene el nombre de la consulta y su resultado, tipo "ResultSet"
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADICC_OBTENER_CONCEPTOS");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet is replaced only after executeQuery returns, so a failure leaves the
			// former vector in place for getResults.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
