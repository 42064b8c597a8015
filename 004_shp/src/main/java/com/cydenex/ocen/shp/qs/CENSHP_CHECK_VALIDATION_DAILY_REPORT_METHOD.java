/*
 * Runs six read-only Oracle queries for a daily validation check and returns their result sets by
 * query name. Each execute closes the previous statements and releases any pooled connection, then
 * prepare builds all six statements, and executeQuerys binds the remaining arguments and runs them
 * in a fixed order. The connection is either one passed to setConnection or one taken from the
 * shared pool under "dbcenshp". Arguments arrive as a Vector of six Vectors, one block per query,
 * and results leave as a Vector of six [query name, ResultSet] pairs in the same order, which
 * getResultSet looks up by name.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_CHECK_VALIDATION_DAILY_REPORT_METHOD implements IExecutorMethod
{
	/**
	 * Collects driver and pool messages, each ending in CRLF; openConnections, closeConnections
	 * and closeStatements reset it on entry, so it holds only the messages of the latest of those
	 * calls.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once a caller supplies a connection and is never cleared, so from then on
	 * openConnections and closeConnections leave the connection alone and the pool is not used
	 * again.
	 */
	private boolean bSetConnection = false;

	/**
	 * One statement per query, built in prepare and closed and nulled by closeStatements; under
	 * JDBC, closing a statement also closes its ResultSet, so results handed out earlier stop
	 * working at the next run.
	 */
	private PreparedStatement balanceStatement   = null;
	private PreparedStatement downloadStatement  = null;
	private PreparedStatement cisternStatement   = null;
	private PreparedStatement planifStatement   = null;
	private PreparedStatement measurementsStatement   = null;
	private PreparedStatement measuringStatement   = null;

	private Pool refPool;
	private Connection conndbcenshp;

	public CENSHP_CHECK_VALIDATION_DAILY_REPORT_METHOD()
	{
		refPool = Pool.getInstance();
		conndbcenshp = null;
	}

	/**
	 * Only the method name and the argument blocks are kept; the user, profile and locale values
	 * play no part in the queries.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored; otherwise a pooled connection still held is returned first,
	 * while statements already prepared on it are left open here.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// One entry per query, in result order, each zero to match setMaxRows(0) on every
		// statement, which JDBC treats as no row limit.
		Vector vMaxNumberOfRecords = new Vector(6);

		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		vMaxNumberOfRecords.add(5, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		// Each name maps to its slot in vResultSet, and the ResultSet at index 1 of that pair is
		// returned; this needs a successful execute first, since vResultSet stays null until then,
		// and an unknown name raises NameNotFoundException with code 13.
		if (strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_VERIFY_BALANCE"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		else if (strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_VERIFY_DOWNLOAD"))
			return (ResultSet)(((Vector)vResultSet.get(1)).get(1));
		else if (strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_VERIFY_CISTERN"))
			return (ResultSet)(((Vector)vResultSet.get(2)).get(1));
		else if (strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_VERIFY_PLANIF"))
			return (ResultSet)(((Vector)vResultSet.get(3)).get(1));
		else if (strQueryName.equals("CENSHP_GET_MEASUREMENTS_DAILY_REPORT_QUERY"))
			return (ResultSet)(((Vector)vResultSet.get(4)).get(1));
		else if (strQueryName.equals("CENSHP_GET_MEASURING_DAILY_REPORT_QUERY"))
			return (ResultSet)(((Vector)vResultSet.get(5)).get(1));
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		// Defaults to a forward-only cursor; the mode becomes the result set type of all six
		// statements.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Closing first also releases a pooled connection, so prepare fetches a fresh one
			// unless a connection was injected.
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
			// Driver errors from closing or preparing come back as code -1 with the exception
			// text.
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
			// These replace the values kept by init, so a later execute() without arguments reuses
			// them.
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

	public void closeStatements()
		throws SQLException
	{
		// Each close sits in its own try so one failing statement does not stop the others, and
		// each field is nulled regardless, so a second call finds nothing to close.
		strError = new String();
		boolean bError = false;

		try
		{
			if (balanceStatement != null)
				balanceStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		balanceStatement = null;

		try
		{
			if (downloadStatement != null)
				downloadStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		downloadStatement = null;

		try
		{
			if (cisternStatement != null)
				cisternStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		cisternStatement = null;

		try
		{
			if (planifStatement != null)
				planifStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		planifStatement = null;

		try
		{
			if (measurementsStatement != null)
				measurementsStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		measurementsStatement = null;

		try
		{
			if (measuringStatement != null)
				measuringStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		measuringStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections clears strError, so the statement messages saved above are put back in
		// front of any connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		// Six blocks are required, in result order: balance, download, cistern, planif,
		// measurements, measuring; any other count gives code 6.
		if (vArguments.size() != 6)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// An open failure leaves its message in strError, which becomes the SQLException text and,
		// in execute, code -1.
		if (!openConnections())
			throw new SQLException(strError);

		Vector vBalanceArgument = (Vector)vArguments.get(0);
		if (vBalanceArgument.size() != 2)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		// Records which cast is under way so a ClassCastException reports code 11 while the type
		// array is read and code 12 while the date string is read.
		boolean bArrayExpected = false;
		try
		{
			bArrayExpected = true;
			String[] astrBalanceTypes = (String[])vBalanceArgument.get(0);
			if (astrBalanceTypes.length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			bArrayExpected = false;
			String strBalanceDate = (String)vBalanceArgument.get(1);

			// One placeholder per balance type, since a JDBC parameter cannot bind a whole array
			// into an IN list; two types give "?, ?".
			StringBuffer sbBalancePlaceholders = new StringBuffer();
			for (int i = 0; i < astrBalanceTypes.length; i++)
			{
				if (i > 0)
					sbBalancePlaceholders.append(", ");
				sbBalancePlaceholders.append("?");
			}

			// The balance types go in as one placeholder each, followed by the date, so the date's
			// index is length + 1; for three types the list reads "?, ?, ?" and the date is
			// parameter 4. A stored value equal to the text 'YYYY-MM-DD' is mapped to '', which
			// Oracle treats as NULL, so such rows never pass the comparison. This statement takes
			// nBrowseMode as its result set type.
			balanceStatement = conndbcenshp.prepareStatement(
				"SELECT " +
				"  \t FECHAS.TIPO_BALANCE, " +
				"  \t FECHAS.FEC_ACTUALIZADO_HASTA " +
				"  FROM " +
				"  \t CENSHP_FECHAS_BALANCES FECHAS " +
				"  WHERE " +
				"  \t FECHAS.TIPO_BALANCE IN ( " + sbBalancePlaceholders.toString() + " ) AND " +
				"  \t TO_DATE(DECODE(FECHAS.FEC_ACTUALIZADO_HASTA, 'YYYY-MM-DD', '', FECHAS.FEC_ACTUALIZADO_HASTA), 'YYYY-MM-DD') <= TO_DATE(?, 'YYYY-MM-DD')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			balanceStatement.setMaxRows(0);
			for (int i = 0; i < astrBalanceTypes.length; i++)
				balanceStatement.setString(i + 1, astrBalanceTypes[i]);
			balanceStatement.setString(astrBalanceTypes.length + 1, strBalanceDate);
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}

		// Lists downloads not in the approved state whose 'A' measurement day is on or before
		// parameter 1, with ship name and sequence number taken from scalar subqueries; the date
		// is bound later in executeQuerys.
		downloadStatement = conndbcenshp.prepareStatement(
			"SELECT " +
			"  \t DESCARGA.ID_DESCARGA, " +
			"  \t ANTES.FECHA_MEDICIONES FECHA_ANTES, " +
			"  \t DESPUES.FECHA_MEDICIONES FECHA_DESPUES, " +
			"  \t (SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = DESCARGA.ID_BUQUE) AS DES_BUQUE, " +
			"  \t DESCARGA.CARGO, " +
			"  \t (SELECT NUM_SECUENCIA FROM CENSHP_GC_NUM_SECUENCIA WHERE COD_DESCARGA = DESCARGA.ID_DESCARGA) AS NUM_SECUENCIA, " +
			"  \t DESCARGA.ESTADO " +
			"  FROM CENSHP_DESCARGA DESCARGA , " +
			"  \tCENSHP_DESCARGA DESCARGA2 , " +
			"  \tCENSHP_PROCESO_DESCARGA ANTES , " +
			"  \tCENSHP_PROCESO_DESCARGA DESPUES " +
			"  WHERE " +
			"  \tDESCARGA.ID_DESCARGA = ANTES.ID_DESCARGA " +
			"  \tAND DESCARGA.ID_DESCARGA = DESPUES.ID_DESCARGA " +
			"  \tAND DESCARGA2.ID_DESCARGA = DESPUES.ID_DESCARGA " +
			"  \tAND ANTES.F_AD = 'A' " +
			"  \tAND DESPUES.F_AD = 'D' " +
			"  \tAND DESCARGA.ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_ESTADO_APROBADA') " +
			"  \tAND TRUNC(ANTES.FECHA_MEDICIONES) <= ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		downloadStatement.setMaxRows(0);

		// Selects tanker rows whose state equals the value stored under
		// 'SHP_GC_ESTADO_PDT_VALIDAR' and whose departure day is on or before parameter 1.
		cisternStatement = conndbcenshp.prepareStatement(
			"SELECT " +
			"  \t CISTERNAS.ID_GC_CISTERNAS, " +
			"  \t CISTERNAS.FECHA_SALIDA, " +
			"  \t CISTERNAS.N_ALBARAN " +
			"  FROM " +
			"  \tCENSHP_GC_CISTERNAS CISTERNAS " +
			"  WHERE " +
			"  \t CISTERNAS.ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_ESTADO_PDT_VALIDAR') " +
			"  \t AND TRUNC(CISTERNAS.FECHA_SALIDA) <= ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		cisternStatement.setMaxRows(0);

		// Parameter 1 switches the type filter: 0 keeps every type, any other value keeps only
		// type parameter 2 with FLAG_CONGESTION 1, because AND binds tighter than OR. The detail
		// join repeats a plan once per matching day, which UNIQUE collapses, so a plan with three
		// days up to parameter 3 yields one row. Closed plans are excluded.
		planifStatement = conndbcenshp.prepareStatement(
			"SELECT UNIQUE " +
			"  \t PLANIF.ID_GC_PLANIF, " +
			"  \t PLANIF.FECHA_INICIAL, " +
			"  \t PLANIF.FECHA_FINAL, " +
			"  \t PLANIF.TIPO_PROG, " +
			"  \t (SELECT DESCRIPCION FROM CENBDT_V_SHP_TIPOS_PROG WHERE CODIGO = PLANIF.TIPO_PROG) AS DES_TIPO_PROG, " +
			"  \t PLANIF.DETALLE, " +
			"  \t (SELECT DESCRIPCION FROM CENBDT_V_SHP_TIPOS_DETALLE WHERE CODIGO = PLANIF.DETALLE) AS DES_DETALLE, " +
			"  \t PLANIF.CODIGO, " +
			"  \t PLANIF.VERSION, " +
			"  \t (SELECT EMP_DES_CONTRATA FROM CENBDT_CONTRATA_EMPRESA WHERE COD_CONTRATA = PLANIF.ID_CLIENTE) AS CLIENTE " +
			"  FROM " +
			"  \tCENSHP_GC_PLANIF PLANIF, " +
			"  \tCENSHP_GC_PLANIF_DET DET " +
			"  WHERE " +
			"  \t PLANIF.ID_GC_PLANIF = DET.ID_GC_PLANIF " +
			"  \t AND (? = 0 OR PLANIF.TIPO_PROG = ? AND PLANIF.FLAG_CONGESTION = 1) " +
			"  \t AND PLANIF.ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_ESTADO_CERRADA') " +
			"  \t AND TRUNC(DET.DIA_GAS) <= ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		planifStatement.setMaxRows(0);

		// Takes no parameters, which is why the fifth argument block must be empty.
		measurementsStatement = conndbcenshp.prepareStatement(
			"SELECT COD_MEDIDA, " +
			" DESCRIPCION AS DES_MEDIDA " +
			" FROM CENBDT_V_SHP_MED_INFORME_DIA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		measurementsStatement.setMaxRows(0);

		// Returns readings whose day lies between parameters 1 and 2 inclusive, for the measures
		// listed by the previous query, ordered by measure code and then date so each measure's
		// rows come together in time order.
		measuringStatement = conndbcenshp.prepareStatement(
			"SELECT " +
			"  \tMEDIDAS.COD_MEDIDA, " +
			"  \tMEDIDAS.DES_MEDIDA, " +
			"  \tMEDICION.FECHA " +
			"  FROM " +
			"  \tCENBDM_MEDICION_S MEDICION, " +
			"  \tCENBDM_MEDIDAS MEDIDAS " +
			"  WHERE " +
			"  \tMEDIDAS.COD_MEDIDA IN (SELECT COD_MEDIDA FROM CENBDT_V_SHP_MED_INFORME_DIA) AND " +
			"  \tMEDICION.COD_MEDIDA = MEDIDAS.COD_MEDIDA AND " +
			"  \tTRUNC(MEDICION.FECHA) BETWEEN TRUNC(? ) AND " +
			"  \tTRUNC(? ) " +
			"  ORDER BY " +
			"  MEDIDAS.COD_MEDIDA, " +
			"  MEDICION.FECHA ASC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		measuringStatement.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		// An injected connection is used as it is; a pooled one is fetched only when none is held,
		// so repeated calls reuse it.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_CHECK_VALIDATION_DAILY_REPORT_METHOD");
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

		// Injected connections are never released here; the caller keeps them.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_CHECK_VALIDATION_DAILY_REPORT_METHOD", conndbcenshp);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even when freeing fails, so the next openConnections fetches a new connection
			// instead of retrying the release.
			conndbcenshp = null;
		}
		return bOk;
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			// Results gather in a local vector and are published only after all six queries run,
			// so a failure part-way leaves vResultSet pointing at the previous run, whose
			// statements were already closed.
			Vector vResultSetAux = new Vector(6);

			/* Ejecución de la query (1): */

			Vector vBalanceQuery = new Vector(2);
			vBalanceQuery.add(0, "CENSHP_QRY_CLOSING_PERIOD_VERIFY_BALANCE");
			// The balance parameters were bound in prepare, so this query runs without further
			// binding.
			vBalanceQuery.add(1, balanceStatement.executeQuery());

			vResultSetAux.add(0, vBalanceQuery);


			/* Ejecución de la query (2): */

			Vector vDownloadArgument = (Vector)vArguments.get(1);
			// A block of the wrong size stops the run with code 1; result sets from queries
			// already run stay open until the next closeStatements.
			if (vDownloadArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// The date string is turned into a java.util.Date whose milliseconds build the
			// java.sql.Date bound here; a non-String element raises ClassCastException, reported
			// with code -2.
			downloadStatement.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vDownloadArgument.get(0)).getTime()));

			Vector vDownloadQuery = new Vector(2);
			vDownloadQuery.add(0, "CENSHP_QRY_CLOSING_PERIOD_VERIFY_DOWNLOAD");
			vDownloadQuery.add(1, downloadStatement.executeQuery());

			vResultSetAux.add(1, vDownloadQuery);


			/* Ejecución de la query (3): */

			Vector vCisternArgument = (Vector)vArguments.get(2);
			if (vCisternArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			cisternStatement.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vCisternArgument.get(0)).getTime()));

			Vector vCisternQuery = new Vector(2);
			vCisternQuery.add(0, "CENSHP_QRY_CLOSING_PERIOD_VERIFY_CISTERN");
			vCisternQuery.add(1, cisternStatement.executeQuery());

			vResultSetAux.add(2, vCisternQuery);


			/* Ejecución de la query (4): */

			Vector vPlanifArgument = (Vector)vArguments.get(3);
			if (vPlanifArgument.size() != 3)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// The type switch arrives as text and is parsed through Double, so "3" and "3.0" both
			// bind as 3 and "3.7" is truncated to 3; text that is not a number throws
			// NumberFormatException, reported with code -2.
			planifStatement.setLong(1, new Double((String)vPlanifArgument.get(0)).longValue());
			planifStatement.setString(2, (String)vPlanifArgument.get(1));
			planifStatement.setDate(3, new java.sql.Date(DateConverse.stringToDate((String)vPlanifArgument.get(2)).getTime()));

			Vector vPlanifQuery = new Vector(2);
			vPlanifQuery.add(0, "CENSHP_QRY_CLOSING_PERIOD_VERIFY_PLANIF");
			vPlanifQuery.add(1, planifStatement.executeQuery());

			vResultSetAux.add(3, vPlanifQuery);


			/* Ejecución de la query (5): */

			Vector vEmptyArgument = (Vector)vArguments.get(4);
			// The measurements query binds nothing, yet its block must still be present and empty.
			if (vEmptyArgument.size() != 0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			Vector vMeasurementsQuery = new Vector(2);
			vMeasurementsQuery.add(0, "CENSHP_GET_MEASUREMENTS_DAILY_REPORT_QUERY");
			vMeasurementsQuery.add(1, measurementsStatement.executeQuery());

			vResultSetAux.add(4, vMeasurementsQuery);


			/* Ejecución de la query (6): */

			Vector vMeasuringArgument = (Vector)vArguments.get(5);
			if (vMeasuringArgument.size() != 2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Both ends of the range come from the sixth block, start first, then end.
			measuringStatement.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vMeasuringArgument.get(0)).getTime()));
			measuringStatement.setDate(2, new java.sql.Date(DateConverse.stringToDate((String)vMeasuringArgument.get(1)).getTime()));

			Vector vMeasuringQuery = new Vector(2);
			vMeasuringQuery.add(0, "CENSHP_GET_MEASURING_DAILY_REPORT_QUERY");
			vMeasuringQuery.add(1, measuringStatement.executeQuery());

			vResultSetAux.add(5, vMeasuringQuery);


			/* Asignamos el vector de vectores al original */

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
			// Anything else, such as a bad cast or number, becomes code -2 with the exception
			// text.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
