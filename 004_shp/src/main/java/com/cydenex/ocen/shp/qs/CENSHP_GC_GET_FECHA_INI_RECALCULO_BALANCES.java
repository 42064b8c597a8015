/*
 * Finds, for five data sources, the earliest business date among rows whose FEC_HOR_ACT lies
 * between a caller-given moment and the database SYSDATE. Argument blocks arrive through init or
 * the three-argument execute. Each execute closes the previous statements and pooled connection,
 * prepares the five statements, binds every block in order and stores one [query name, ResultSet]
 * pair per query for getResultSet to find by name. The connection comes from the "dbcenshp" pool
 * unless setConnection supplied one, which this class never frees. All five result sets stay open
 * until the next execute or closeStatements closes their statements.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES implements IExecutorMethod
{

	/**
	 * Holds messages from the last open or close step. openConnections and closeConnections reset
	 * it, so closeStatements saves the statement messages before releasing the connection.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection received a non-null connection. From then on the pool is skipped and
	 * the caller owns the connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * The five statements are prepared together in prepare, and their result sets sit at indices 0
	 * to 4 of vResultSet in this field order.
	 */
	private PreparedStatement psParamMin = null;
	private PreparedStatement psMedMin = null;
	private PreparedStatement psPlanifMin = null;
	private PreparedStatement psAcuerdosMin = null;
	private PreparedStatement psDatosMaestrosMin = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	public CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES ()
	{
	}

	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
			long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * closeConnections runs while bSetConnection is still false, so a pooled connection is freed
	 * before the supplied one replaces it; null is ignored.
	 */
	public void setConnection (Connection conn)
	{
		if (conn != null)
		{
			this.closeConnections ();
			this.conndbcenshp = conn;
			this.bSetConnection = true;
		}
	}

	/**
	 * Holds one zero per query, in vResultSet order, matching setMaxRows(0) on every statement,
	 * which JDBC reads as no row limit.
	 */
	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords;

		vMaxNumberOfRecords = new Vector (5);
		vMaxNumberOfRecords.add (0, new Integer (0));
		vMaxNumberOfRecords.add (1, new Integer (0));
		vMaxNumberOfRecords.add (2, new Integer (0));
		vMaxNumberOfRecords.add (3, new Integer (0));
		vMaxNumberOfRecords.add (4, new Integer (0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Maps each name to a fixed index, 0 to 4 in the order the names are tested below. This is
	 * only valid after a successful execute; an unknown name raises NameNotFoundException with
	 * code 13.
	 */
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
	{
		ResultSet rsResultSet;

		if (strQueryName.equals ("CENSHP_GC_GET_FECHA_CHEQUEO_BALANCES_PARAM_QUERY"))
		{
			rsResultSet = (ResultSet) ((Vector) this.vResultSet.get (0)).get (1);
			return rsResultSet;
		}
		else if (strQueryName.equals ("CENSHP_GC_GET_FECHA_CHEQUEO_BALANCES_MED_QUERY"))
		{
			rsResultSet = (ResultSet) ((Vector) this.vResultSet.get (1)).get (1);
			return rsResultSet;
		}
		else if (strQueryName.equals ("CENSHP_GC_GET_FECHA_CHEQUEO_BALANCES_PLANIF_QUERY"))
		{
			rsResultSet = (ResultSet) ((Vector) this.vResultSet.get (2)).get (1);
			return rsResultSet;
		}
		else if (strQueryName.equals ("CENSHP_GC_GET_FECHA_CHEQUEO_ACUERDOS_OPER_QUERY"))
		{
			rsResultSet = (ResultSet) ((Vector) this.vResultSet.get (3)).get (1);
			return rsResultSet;
		}
		else if (strQueryName.equals ("CENSHP_GC_FECHA_CHEQUEO_EXIST_FIN_DISPONIBLES_QUERY"))
		{
			rsResultSet = (ResultSet) ((Vector) this.vResultSet.get (4)).get (1);
			return rsResultSet;
		}
		throw new NameNotFoundException (13L, strQueryName);
	}

	public boolean execute () throws GcqsQuerySystemException
	{
		return this.execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The browse mode becomes the ResultSet type of all five statements; SQL errors while closing
	 * or preparing become GcqsQuerySystemException code -1.
	 */
	public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bExecutionOK;

		try
		{
			this.closeStatements ();
			this.prepare (nBrowseMode);

			bExecutionOK = this.executeQuerys ();
			return bExecutionOK;
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1L,
					ex.toString ());
		}
	}

	public boolean execute (String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException
	{
		return this.execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException
	{
		boolean bExecutionOK;

		try
		{
			this.closeStatements ();

			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;

			this.prepare (nBrowseMode);
			bExecutionOK = this.executeQuerys ();
			return bExecutionOK;
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1L,
					ex.toString ());
		}
	}

	public Vector getResults ()
	{
		return this.vResultSet;
	}

	/**
	 * Each statement closes in its own try, so one failure does not leave the others open. Every
	 * field is nulled even when its close fails, and the messages accumulate in strError.
	 */
	public void closeStatements () throws SQLException
	{
		boolean bError = false;

		this.strError = new String ();

		try
		{
			if (psParamMin != null)
			{
				psParamMin.close ();
			}
		}
		catch (SQLException sqlex)
		{
			this.strError += "Msg=" + sqlex.getMessage () + ", Error code="
					+ sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		}
		psParamMin = null;

		try
		{
			if (psMedMin != null)
			{
				psMedMin.close ();
			}
		}
		catch (SQLException sqlex)
		{
			this.strError += "Msg=" + sqlex.getMessage () + ", Error code="
					+ sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		}
		psMedMin = null;

		try
		{
			if (psPlanifMin != null)
			{
				psPlanifMin.close ();
			}
		}
		catch (SQLException sqlex)
		{
			this.strError += "Msg=" + sqlex.getMessage () + ", Error code="
					+ sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		}
		psPlanifMin = null;

		try
		{
			if (psAcuerdosMin != null)
			{
				psAcuerdosMin.close ();
			}
		}
		catch (SQLException sqlex)
		{
			this.strError += "Msg=" + sqlex.getMessage () + ", Error code="
					+ sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		}
		psAcuerdosMin = null;

		try
		{
			if (psDatosMaestrosMin != null)
			{
				psDatosMaestrosMin.close ();
			}
		}
		catch (SQLException sqlex)
		{
			this.strError += "Msg=" + sqlex.getMessage () + ", Error code="
					+ sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		}
		psDatosMaestrosMin = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections ();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw new SQLException (this.strError);
		}
	}

	private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		// One argument block is expected per query
		if (this.vArguments.size () != 5)
		{
			throw new GcqsQuerySystemException (6L,
					"Arguments blocks and number queries do not match");
		}

		if (!this.openConnections ())
		{
			throw new SQLException (this.strError);
		}

		// Takes the earliest FECHA among values of parameters with BLOQUEADO='1' that changed in
		// the window. Like the other four aggregates, it returns one row, holding NULL when
		// nothing matched.
		psParamMin = conndbcenshp.prepareStatement ("SELECT " + "  \t MIN(FECHA) AS MIN_FECHA "
				+ "  FROM " + "  \t CENSHP_GC_PARAM_VALORES " + "  WHERE "
				+ "  \t ID_GC_PARAM IN (SELECT P.ID_GC_PARAM "
				+ "   FROM "
				+ "  \t\t\t\tCENSHP_GC_PARAM P "
				+ "  \t\t\t\tWHERE "
				+ "   \t\t\t\tP.BLOQUEADO='1') AND " + "  \t\t \t\tFEC_HOR_ACT BETWEEN ? AND SYSDATE", nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		psParamMin.setMaxRows (0);

		// Only measures whose COD_TIPO_MEDIDA equals parameter 1 count; the window start is
		// parameter 2.
		psMedMin = conndbcenshp
				.prepareStatement (
						"SELECT MIN(FECHA) AS FECHA_DESDE "
								+ "  FROM "
								+ "  CENBDM_MEDICION_S "
								+ "  WHERE "
								+ "  COD_MEDIDA IN (SELECT "
								+ "   CENBDM_MEDIDAS.COD_MEDIDA "
								+ "   FROM "
								+ "   CENBDM_MEDIDAS "
								+ "   WHERE "
								+ "   CENBDM_MEDIDAS.COD_TIPO_MEDIDA = ? ) "
								+ "  AND "
								+ "  \tFEC_HOR_ACT BETWEEN ? AND SYSDATE", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psMedMin.setMaxRows (0);

		// The join keeps detail rows of plans whose TIPO_PROG equals any of four values; a caller
		// needing fewer types can repeat one, since a duplicate only repeats an OR term. The
		// update window is checked on the detail rows, not on the plan header.
		psPlanifMin = conndbcenshp.prepareStatement ("SELECT " + "  \t MIN(CENSHP_GC_PLANIF_DET.DIA_GAS) AS FECHA_DESDE "
				+ "  FROM " + "  \t CENSHP_GC_PLANIF, " + "  \t CENSHP_GC_PLANIF_DET " + "  WHERE "
				+ "  \t (CENSHP_GC_PLANIF.TIPO_PROG = ? OR CENSHP_GC_PLANIF.TIPO_PROG = ? OR "
				+ "  \t CENSHP_GC_PLANIF.TIPO_PROG = ? OR CENSHP_GC_PLANIF.TIPO_PROG= ? ) AND "
				+ "  \t CENSHP_GC_PLANIF.ID_GC_PLANIF = CENSHP_GC_PLANIF_DET.ID_GC_PLANIF AND "
				+ "  \t CENSHP_GC_PLANIF_DET.FEC_HOR_ACT BETWEEN ? AND SYSDATE", nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		psPlanifMin.setMaxRows (0);

		psAcuerdosMin = conndbcenshp.prepareStatement ("SELECT "
				+ "  \t MIN(FECHA_ACUERDO) AS MIN_FECHA "
				+ "  FROM "
				+ "  \t CENSHP_GC_ACUERDOS_OPER "
				+ "  WHERE " + "  \t FEC_HOR_ACT BETWEEN ? AND SYSDATE", nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		psAcuerdosMin.setMaxRows (0);

		// Restricted to one TIPO, given as parameter 1.
		psDatosMaestrosMin = conndbcenshp.prepareStatement ("SELECT "
				+ "  \t MIN(FECHA_INICIAL) AS FECHA_DESDE " + "  FROM "
				+ "  \t CENSHP_GC_DATOS_MAESTROS " + "  WHERE "
				+ "  \t TIPO = ? AND "
				+ "  \t FEC_HOR_ACT BETWEEN ? AND SYSDATE", nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		psDatosMaestrosMin.setMaxRows (0);

	}

	private boolean openConnections ()
	{
		boolean bOk = true;

		this.strError = new String ();

		// A pool connection is taken only when none was supplied and none is held, so repeated
		// calls reuse one connection. A pool failure leaves its message in strError for prepare to
		// throw.
		if (!this.bSetConnection)
		{

			try
			{
				if (this.conndbcenshp == null)
				{
					conndbcenshp = refPool.getConnection ("dbcenshp",
							"CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES");
				}
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections ()
	{
		boolean bOk = true;

		this.strError = new String ();

		// With a supplied connection this does nothing. Otherwise the pooled connection is freed
		// and the field is nulled even if freeing failed, so the next openConnections asks the
		// pool again.
		if (!this.bSetConnection)
		{

			try
			{

				if (this.conndbcenshp != null)
				{
					refPool.freeConnection ("dbcenshp",
							"CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES", conndbcenshp);
				}
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
			this.conndbcenshp = null;
		}

		return bOk;
	}

	/**
	 * Binds and runs the five statements in index order, checking each block's size first.
	 * Example: vArguments = [[d], [m, d], [a, b, c, e, d], [d], [t, d]] gives sizes 1, 2, 5, 1, 2,
	 * where d is a date string turned into a Timestamp and always bound last. A wrong size in
	 * block 2 raises code 1 after queries 0 and 1 have already run.
	 */
	private boolean executeQuerys () throws GcqsQuerySystemException
	{
		boolean bExecutionStatementOK;

		try
		{
			Vector vResultSetAux = new Vector (5);
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;

			vQueryArgument = (Vector) this.vArguments.get (0);
			if (vQueryArgument.size () != 1)
			{
				throw new GcqsQuerySystemException (1L,
						"Invalid number of arguments");
			}
			// The date string goes through DateConverse.stringLargerToDate and then a Timestamp.
			// Any failure here other than an SQLException reaches the last catch and becomes code
			// -2.
			this.psParamMin.setTimestamp (1,
					new Timestamp (DateConverse.stringLargerToDate (
							(String) vQueryArgument.get (0)).getTime ()));

			vResultSetQuery = new Vector (2);
			vResultSetQuery.add (0, "CENSHP_GC_GET_FECHA_CHEQUEO_BALANCES_PARAM_QUERY");
			vResultSetQuery.add (1, this.psParamMin.executeQuery ());
			vResultSetAux.add (0, vResultSetQuery);

			vQueryArgument = (Vector) this.vArguments.get (1);
			if (vQueryArgument.size () != 2)
			{
				throw new GcqsQuerySystemException (1L,
						"Invalid number of arguments");
			}
			// The measure type fills the subquery parameter, and the converted date fills the
			// window start.
			this.psMedMin.setString (1, (String) vQueryArgument.get (0));
			this.psMedMin.setTimestamp (2, new Timestamp (DateConverse.stringLargerToDate (
					(String) vQueryArgument.get (1)).getTime ()));

			vResultSetQuery = new Vector (2);
			vResultSetQuery.add (0, "CENSHP_GC_GET_FECHA_CHEQUEO_BALANCES_MED_QUERY");
			vResultSetQuery.add (1, this.psMedMin.executeQuery ());
			vResultSetAux.add (1, vResultSetQuery);

			vQueryArgument = (Vector) this.vArguments.get (2);
			if (vQueryArgument.size () != 5)
			{
				throw new GcqsQuerySystemException (1L,
						"Invalid number of arguments");
			}
			// The first four strings are the TIPO_PROG values in order; the fifth is the date.
			this.psPlanifMin.setString (1, (String) vQueryArgument.get (0));
			this.psPlanifMin.setString (2, (String) vQueryArgument.get (1));
			this.psPlanifMin.setString (3, (String) vQueryArgument.get (2));
			this.psPlanifMin.setString (4, (String) vQueryArgument.get (3));
			this.psPlanifMin.setTimestamp (5, new Timestamp (DateConverse.stringLargerToDate (
					(String) vQueryArgument.get (4)).getTime ()));

			vResultSetQuery = new Vector (2);
			vResultSetQuery.add (0, "CENSHP_GC_GET_FECHA_CHEQUEO_BALANCES_PLANIF_QUERY");
			vResultSetQuery.add (1, this.psPlanifMin.executeQuery ());
			vResultSetAux.add (2, vResultSetQuery);

			vQueryArgument = (Vector) this.vArguments.get (3);
			if (vQueryArgument.size () != 1)
			{
				throw new GcqsQuerySystemException (1L,
						"Invalid number of arguments");
			}
			this.psAcuerdosMin.setTimestamp (1, new Timestamp (DateConverse
					.stringLargerToDate ((String) vQueryArgument.get (0)).getTime ()));

			vResultSetQuery = new Vector (2);
			vResultSetQuery.add (0, "CENSHP_GC_GET_FECHA_CHEQUEO_ACUERDOS_OPER_QUERY");
			vResultSetQuery.add (1, this.psAcuerdosMin.executeQuery ());
			vResultSetAux.add (3, vResultSetQuery);

			vQueryArgument = (Vector) this.vArguments.get (4);
			if (vQueryArgument.size () != 2)
			{
				throw new GcqsQuerySystemException (1L,
						"Invalid number of arguments");
			}
			this.psDatosMaestrosMin.setString (1, (String) vQueryArgument.get (0));
			this.psDatosMaestrosMin.setTimestamp (2, new Timestamp (DateConverse
					.stringLargerToDate ((String) vQueryArgument.get (1)).getTime ()));

			vResultSetQuery = new Vector (2);
			vResultSetQuery.add (0, "CENSHP_GC_FECHA_CHEQUEO_EXIST_FIN_DISPONIBLES_QUERY");
			vResultSetQuery.add (1, this.psDatosMaestrosMin.executeQuery ());
			vResultSetAux.add (4, vResultSetQuery);

			// Assigned only after all five queries ran. A run that fails partway leaves the
			// earlier result sets open until the next closeStatements closes their statements.
			this.vResultSet = vResultSetAux;

			bExecutionStatementOK = true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException (-1L,
					sqlex.toString ());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException (-2L,
					ex.toString ());
		}

		return bExecutionStatementOK;
	}
}
