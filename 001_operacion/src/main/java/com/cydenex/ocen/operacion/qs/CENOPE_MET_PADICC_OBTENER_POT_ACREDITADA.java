/*
 * Fetches the change history of the POTENCIA_MAXIMA_NETA characteristic for the GRU element whose
 * sequence id is passed in, newest change first. The ResultSet is returned under a fixed query
 * name. It follows the IExecutorMethod flow. init or an argument-taking execute stores one
 * argument block. execute closes the prior statement and pooled connection, prepare gets a
 * "dbcenope" connection and builds the statement, and executeQuerys binds the id and runs the
 * query. The statement and any pooled connection stay open until the next execute or
 * closeStatements, and a caller-supplied connection from setConnection is never freed here.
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
 * Clase que devuelve el histórico de la potencia máxima neta de un grupo
 */

public class CENOPE_MET_PADICC_OBTENER_POT_ACREDITADA implements IExecutorMethod {

	// Declaraciones
	private String strError					= null;
	private String strMethodName				= null;
	private Vector vArguments					= null;
	private Vector vResultSet					= null;

	/**
	 * Set once setConnection hands in a connection; while true, conndbcenope is neither taken from
	 * nor returned to the Pool by this class.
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

	public void setConnection(Connection conn)
	{
		if (conn!=null)
		{
			// Freeing the current pooled connection has to happen before bSetConnection becomes
			// true, since closeConnections ignores the pool afterwards.
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One 0 entry for the one query, matching setMaxRows(0) in prepare, which sets no row
		// limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Accepts only this query name and reads the ResultSet at index 1 of the first result
		// block, which exists only after execute succeeded. Other names raise
		// NameNotFoundException code 13.
		if (strQueryName.equals("CENOPE_QRY_PADICC_OBTENER_POT_ACREDITADA"))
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
			// Releases what the last run left open before building a new statement; a failing
			// close is reported as code -1 and stops the run.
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
			// Stored only once cleanup worked, so an exception from closeStatements keeps the
			// previous method name and arguments.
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

		// Reset unconditionally, so a statement whose close failed is not closed again.
		ps = null;

		// Because closeConnections starts by clearing strError, the statement text is kept first
		// and prefixed to any connection text, so one SQLException carries both.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// One argument block is required; any other size raises code 6 with no connection opened.
		if (this.vArguments.size()!=1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// The subquery maps the bound ID_SECUENCIAL_ELEMENTOS to its ID_SECUENCIAL_INVENTARIO; if
		// it yields more than one row the database raises an error, surfaced as code -1. FECHA and
		// VALOR rows are sorted by FEC_HOR_CAMBIO descending, so the first row is the latest
		// change.
		ps = conndbcenope.prepareStatement("SELECT A.FEC_HOR_CAMBIO AS FECHA, " +
											"  \t A.VALOR_CARACTERISTICA AS VALOR " +
											"  FROM CENBDE_HISTORICO_VCARAC_TIPO A, " +
											"  \t CENBDE_TIPO_RESTO B " +
											"  WHERE A.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO " +
											"  FROM CENBDE_V_ELEMENTOS " +
											"  WHERE ID_SECUENCIAL_ELEMENTOS = ? ) " +
											"  AND A.ID_TIPO_RESTO = B.ID_TIPO_RESTO " +
											"  AND B.NOM_CARACTERISTICA = 'POTENCIA_MAXIMA_NETA' " +
											"  AND B.COD_TIPO_ELEMENTO = 'GRU' " +
											"  ORDER BY A.FEC_HOR_CAMBIO DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
		return;
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			// The pool is used only if no connection is held; on failure false is returned and the
			// "Msg=..." text in strError becomes prepare's SQLException.
			try { if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_OBTENER_POT_ACREDITADA"); }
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
			try { if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_OBTENER_POT_ACREDITADA", conndbcenope); }
			catch(Exception excp){ strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
			// Dropped even when freeing threw, so the next run requests a fresh pooled connection.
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

			// The id is bound as a string, and a non-String element gives ClassCastException,
			// reported as code -2.
			ps.setString(1, (String)vQueryArgument.get(0));

			// Se construye el vector de resultados para un elemento recuperado de la base de datos.
			// El vector "vResultSetQuery" contiene el nombre de la consulta y su resultado, tipo "ResultSet"
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADICC_OBTENER_POT_ACREDITADA");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after executeQuery returned, so a failed query keeps the former
			// results vector.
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
