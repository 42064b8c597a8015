/*
 * Runs two parameterised read-only queries on the pooled "dbcenope" database and hands back their
 * open result sets by query name. A caller calls init to store the method name, argument blocks
 * and upper-cased language, may call setConnection to supply its own connection, and then calls
 * execute. Execute closes the previous statements, borrows a pool connection if none is held,
 * prepares both statements and runs them in order. Each result is stored in vResultSet as a
 * two-element vector, name first and ResultSet second. closeStatements closes the statements, and
 * with them their result sets, so it belongs after the caller has read them.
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

public class CENOPE_MET_SECO_LIST_ACC_SEQ_PL implements IExecutorMethod
{

	/**
	 * strError collects the messages of the latest open or close attempt and becomes the text of
	 * the SQLException thrown from it.
	 */
	private
		String				strError			= null,
							strMethodName		= null;
	private
		Vector				vArguments			= null,
							vResultSet			= null;
	/**
	 * Becomes true once a caller supplies a connection; after that the pool is never asked for one
	 * or given one back.
	 */
	private
		boolean				bSetConnection		= false;

	private
		String				strLanguageUser		= null;

	/**
	 * Left open after execute, because the result sets handed to the caller belong to them.
	 */
	private
		PreparedStatement	ps0					= null,
							ps1					= null;

	private Pool refPool											= Pool.getInstance();
	/**
	 * Null until openConnections borrows one or setConnection stores the caller's;
	 * closeConnections nulls it only when it came from the pool.
	 */
	private Connection conndbcenope								= null;

	/**
	 * It initializes the values of the input arguments. It always must be the first method called
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// the language is placed inside a quoted SQL literal, so its quotes are doubled
		strLanguageUser	= strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// bSetConnection is still false here, so a connection borrowed earlier goes back to
			// the pool before it is replaced.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * It returns a record limit of zero for each query of the method
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(2);

		// Slot 0 belongs to the list query and slot 1 to the start-date query, the order in which
		// they run.
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * It returns the query resultset
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// The names must match those stored by executeQuerys, and execute must have succeeded
		// first so that vResultSet is filled.
		if (strQueryName.equals("CENOPE_QRY_SECO_LIST_ACC_SEQ_PL"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_SECO_FEC_INI_PLAN"))
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * It executes the queries in the execution order.
	 * The first exception is thrown and the remaining queries are not executed.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		// Forward-only is the default; any other ResultSet type constant is passed to
		// prepareStatement unchanged.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// A failure to close the previous run's statements or connection aborts this run with
			// code -1 before anything is prepared.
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
			// Covers closing, opening and preparing; errors from running the queries are already
			// wrapped by executeQuerys.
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
			closeStatements();
			// Replaces what init stored, so one object can run again with new arguments.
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

	/**
	 * It returns the resultset. The vector has a vector per resultset query result
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * It closes the prepared statements and frees the pool connection
	 */
	public void closeStatements() throws SQLException
	{
		boolean		bError = false;

		strError = new String ();
		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex)
		{
			// The failure is recorded instead of thrown so that ps1 and the connection are still
			// closed.
			strError += ( "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n" );
			bError = true;
		}
		// Cleared even on failure so the next execute does not close the same statement again.
		ps0 = null;
		try
		{
			if (ps1 != null)
				ps1.close();
		}
		catch (SQLException sqlex)
		{
			strError += ( "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n" );
			bError = true;
		}
		ps1 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement messages saved before it are put
		// ahead of its own.
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * It prepares the queries of the method
	 */
	private void prepare(final int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// One argument block per query: block 0 feeds the list query and block 1 the start-date
		// query.
		if (vArguments.size() != 2)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// strError now holds only the message from openConnections.
		if (!openConnections())
			throw new SQLException(strError);
		// Lists the actions of one sequence plan in plan order; IND_DEPENDENCIA is 1 when any
		// CENOPE_SECO_DEP_PLAN row carries the action's id and 0 otherwise, and a null order or
		// duration becomes 0.
		String sQueryToken0 =
			  "SELECT   "
			+ " B.ID_SECO_SEC_PLAN AS ID_SECO_CONFIG_SEC ,   "
			+ " A.ID_SECO_ACCIONES ,   "
			+ " NVL ( D.NUM_ORDEN , 0 ) AS NUM_ORDEN ,   "
			+ " C.COD_ACCION AS COD_ACCION ,   "
			+ " C.DES_ACCION AS DES_ACCION ,   "
			+ " A.COD_ACT_FISICO AS COD_ACT_FISICO ,   "
			+ " ( SELECT NOM_FUNCIONAL   "
			+ " FROM CENBDE_V_ELEMENTOS   "
			+ " WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_ACT_FISICO ) ) AS DES_ACT_FISICO ,   "
			+ " C.ID_SECO_ACCION AS ID_SECO_ACCION ,   "
			+ " A.COD_TIPO_ACCION AS COD_TIPO_ACCION ,   "
			+ " CENBDT_TRASLATE_VIEWID('O13','DES',A.COD_TIPO_ACCION ,'LAN_i18N') AS DES_TIPO_ACCION ,   "
			+ " DECODE ( ( SELECT COUNT ( * )   "
			+ " FROM CENOPE_SECO_DEP_PLAN   "
			+ " WHERE ID_SECO_DEP_PLAN = A.ID_SECO_ACCIONES ) , 0 , 0 , 1 ) AS IND_DEPENDENCIA ,   "
			+ " A.COD_TIPO_GENERACION ,   "
			+ " CENBDT_TRASLATE_VIEWID('O14','DES',A.COD_TIPO_GENERACION ,'LAN_i18N') AS DES_TIPO_GENERACION ,   "
			+ " A.IND_RELATORIO AS IND_RELATORIO ,   "
			+ " A.IND_AVISO AS IND_AVISO ,   "
			+ " A.IND_APARICION AS IND_APARICION ,   "
			+ " D.DES_COMENTARIO AS DES_COMENTARIO ,   "
			+ " A.OPTIMIST_LOCK AS OPTIMIST_LOCK ,   "
			+ " A.ID_COMUN_FORMULA_I AS ID_COMUN_FORMULA_I ,   "
			+ " A.ID_COMUN_FORMULA_F AS ID_COMUN_FORMULA_F ,   "
			+ " NVL ( D.NUM_MIN_DURACION , 0 ) AS NUM_MIN_DURACION ,   "
			+ " D.FEC_HOR_INI_TS AS FEC_HOR_INI ,   "
			+ " D.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   "
			+ " D.FEC_HOR_TMDI_TS AS FEC_HOR_TMDI   "
			+ "FROM CENOPE_SECO_ACCIONES A ,   "
			+ " CENOPE_SECO_SECUENCIAS B ,   "
			+ " CENOPE_SECO_ACCION C ,   "
			+ " CENOPE_SECO_REL_PLAN_ACC D   "
			+ "WHERE B.ID_SECO_SEC_PLAN = ?   "
			+ " AND   "
			+ " D.ID_SECO_SEC_PLAN = B.ID_SECO_SEC_PLAN   "
			+ " AND   "
			+ " D.ID_SECO_ACCIONES = A.ID_SECO_ACCIONES   "
			+ " AND   "
			+ " A.ID_SECO_ACCION = C.ID_SECO_ACCION   "
			+ "ORDER BY D.NUM_ORDEN"
			;
		// Each LAN_i18N becomes the user's language, so for "es" the literal 'LAN_i18N' becomes
		// 'ES'.
		sQueryToken0 = replaceLanguage ( sQueryToken0 , "LAN_i18N" , strLanguageUser);
		ps0 = conndbcenope.prepareStatement( sQueryToken0 , nBrowseMode , ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit, as getMaxNumberOfRecords reports.
		ps0.setMaxRows(0);
		String sQueryToken1 =
			  "SELECT FEC_HOR_INI_P_TS AS FEC_HOR_INI   "
			+ "FROM CENOPE_SECO_SECUENCIAS   "
			+ "WHERE ID_SECO_SEC_PLAN = ?"
			;
		// The second query has no placeholder, so it comes back unchanged.
		sQueryToken1 = replaceLanguage ( sQueryToken1 , "LAN_i18N" , strLanguageUser);
		ps1 = conndbcenope.prepareStatement( sQueryToken1 , nBrowseMode , ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
	}	/**
	 * It replaces a pattern in a string
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern matches at startIdx without moving it forward, which would loop
		// forever.
		if (aOldPattern.equals(""))
			return aInput;
		final StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Scanning resumes after each match, so inserted text is never rescanned; replacing "ab"
		// with "x" in "abab" gives "xx".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				// A connection already held is reused instead of borrowing a second one.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_SECO_LIST_ACC_SEQ_PL");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope" , "CENOPE_MET_SECO_LIST_ACC_SEQ_PL" , conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next open borrows a new connection.
			conndbcenope =  null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector	vResultSetAux = new Vector(2);
			Vector	vQueryArgument;
			Vector	vResultSetQuery;
			vQueryArgument = (Vector) vArguments.get(0);
			// Each block must hold exactly one value, the id bound to the query's single
			// parameter.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The string is parsed as a double and truncated, so "42", "42.0" and "42.9" all bind
			// 42; a non-numeric string fails here and is reported with code -2.
			ps0.setLong(1 , new Double(((String) vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_LIST_ACC_SEQ_PL");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vQueryArgument = (Vector) vArguments.get(1);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			ps1.setLong(1 , new Double(((String) vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_FEC_INI_PLAN");
			vResultSetQuery.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			// Stored only after both queries ran, so a failure in the second never leaves the
			// first result published alone.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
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
	}
}
