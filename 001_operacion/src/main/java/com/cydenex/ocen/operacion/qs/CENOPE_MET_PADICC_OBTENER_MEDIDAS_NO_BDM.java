/*
 * Looks up the measures whose configuration has IND_BDM = 0 for one apartado and one central code,
 * and returns the open ResultSet under a fixed query name. It uses the IExecutorMethod flow: init
 * or the argument-taking execute overloads store one argument block. Each execute closes what the
 * previous run left open, prepare gets a "dbcenope" connection and builds the statement, and
 * executeQuerys binds two arguments and runs the query. A connection given through setConnection
 * belongs to the caller. Otherwise it comes from the shared Pool and is freed by the next
 * closeStatements, so the ResultSet must be read before execute or closeStatements is called
 * again.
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
 * Clase que devuelve las medidas que no son BDM de un concepto determinado.
 */

public class CENOPE_MET_PADICC_OBTENER_MEDIDAS_NO_BDM implements IExecutorMethod {

	// Declaraciones
	private String strError					= null;
	private String strMethodName				= null;
	private Vector vArguments					= null;
	private Vector vResultSet					= null;

	/**
	 * Marks the connection as supplied from outside; with it set, openConnections and
	 * closeConnections skip the pool and leave conndbcenope as it is.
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
			// Any pooled connection still held is freed while bSetConnection is still false; after
			// the flag flips, that connection would never go back to the pool.
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single 0 is reported for the single query, in line with setMaxRows(0) in prepare,
		// which places no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// The name must match exactly; the ResultSet lives at index 1 of the first block stored by
		// executeQuerys, so this works only after a successful execute. Any other name raises code
		// 13.
		if (strQueryName.equals("CENOPE_QRY_PADICC_OBTENER_MEDIDAS_NO_BDM"))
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
			// Releasing the prior statement and pooled connection comes before prepare, so a run
			// never holds two statements or two pooled connections at once.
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
			// These fields are overwritten only after cleanup succeeded; a failed close throws
			// code -1 and the former method name and arguments remain.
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

		// The statement reference is dropped whether or not close succeeded.
		ps = null;

		// closeConnections clears strError when it starts, so the statement message is kept aside
		// and put in front of the connection message to build one exception text.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// vArguments must hold exactly one block; an empty or longer vector raises code 6 before
		// any connection is opened.
		if (this.vArguments.size()!=1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// Returns DES_MEDIDA, TITULO and UNIDAD for every measure configuration with IND_BDM = 0
		// linked to a subapartado of the bound ID_APARTADO. That subapartado must be active for
		// the bound COD_CENTRAL, and the link must belong to that same central. There is no ORDER
		// BY, so the row order is left to the database.
		ps = conndbcenope.prepareStatement("SELECT C.DES_MEDIDA_OPE AS DES_MEDIDA, " +
											"  \t F.DESCRIPCION AS TITULO, " +
											"  \t F.UNIDAD AS UNIDAD " +
											"  FROM CENOPE_PADICC_CONF_MEDIDAS C, " +
											"  \t CENOPE_PADICC_REL_SUB_MED D, " +
											"  \t CENOPE_PADICC_SUBAPART_CENTRAL E, " +
											"  \t CENOPE_PADICC_SUBAPART F " +
											"  WHERE C.ID_CONFIG_MEDIDA = D.ID_CONFIG_MEDIDA " +
											"  AND D.ID_SUBAPARTADO = E.ID_SUBAPARTADO " +
											"  AND\t E.ID_SUBAPARTADO = F.ID_SUBAPARTADO " +
											"  AND F.ID_APARTADO = ? " +
											"  AND D.COD_CENTRAL = E.COD_CENTRAL " +
											"  AND E.ACTIVO = 1 " +
											"  AND E.COD_CENTRAL = ? " +
											"  AND C.IND_BDM = 0", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps.setMaxRows(0);

		return;
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			// A new pooled connection is taken only when none is held; an exception sets the
			// result to false and stores "Msg=..." in strError for prepare to throw.
			try { if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_OBTENER_MEDIDAS_NO_BDM"); }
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
			try { if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_OBTENER_MEDIDAS_NO_BDM", conndbcenope); }
			catch(Exception excp){ strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
			// Cleared even after a failed free, so a later openConnections does not reuse it.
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
			if (vQueryArgument.size()!=2)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The id is parsed as a Double and truncated to a long, so "12" and "12.9" both bind
			// as 12. Text that is not a number throws NumberFormatException, which the last catch
			// reports as code -2.
			ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			ps.setString(2, (String)vQueryArgument.get(1));

			// Se construye el vector de resultados para un elemento recuperado de la base de datos.
			// El vector "vResultSetQuery" contiene el nombre de la consulta y su resultado, tipo "ResultSet"
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADICC_OBTENER_MEDIDAS_NO_BDM");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// The stored results change only after the query ran, so a failed execute leaves the
			// earlier vector for getResults.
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
