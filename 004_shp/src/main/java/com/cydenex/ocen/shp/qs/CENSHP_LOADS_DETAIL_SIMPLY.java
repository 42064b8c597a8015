/*
 * Runs six read-only queries and keeps their open result sets, each paired with a query name, for
 * callers to read. A call to execute closes the previous statements, hands any pooled connection
 * back, then opens a connection, prepares all six statements and binds them from six argument
 * blocks given in fixed order. A caller's own connection, once set with setConnection, replaces
 * the pool and is never released here. strError is shared by the open, close and statement-closing
 * steps, and each of them resets it. getResultSet finds results by position, so it works only
 * after a successful execute.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_LOADS_DETAIL_SIMPLY implements IExecutorMethod  {

	/**
	 * Each helper clears this buffer and then appends to it, so a caller must read it or save it
	 * before calling the next helper.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Only setConnection ever sets this, and nothing resets it. Once it is true, the pool is never
	 * asked for a connection or given one back.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement psAfter = null;
	private PreparedStatement psBefore = null;
	private PreparedStatement psTanks = null;
	private PreparedStatement psPrecisionUnit = null;
	private PreparedStatement psStatusEntity = null;
	private PreparedStatement psGeneral = null;
	private  Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	/**
	 * Only the method name and the argument blocks are kept; the user, profile and locale values
	 * are ignored. No connection is opened and no statement is prepared until execute runs.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null conn is ignored. closeConnections runs first so that a pooled connection already held
	 * goes back to the pool before it is replaced. If a caller connection was set earlier, it is
	 * only overwritten and is not closed.
	 */
	public void setConnection( Connection conn)
	{
		if( conn != null)
		{
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	 * There is one zero per query, in the same order as getResultSet. This matches the
	 * setMaxRows(0) each statement gets, which JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(6);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));
		vMaxNumberOfRecords.add(4,new Integer(0));
		vMaxNumberOfRecords.add(5,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Each name maps to a fixed index from 0 to 5, and the name stored at element 0 of each pair
	 * is not checked. If vResultSet is still null because execute has not run, it fails before the
	 * name is tested; an unknown name throws code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENSHP_LOADS_DETAIL_SIMPLY_AFTER"))
			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENSHP_LOADS_DETAIL_SIMPLY_BEFORE"))
			return (java.sql.ResultSet) ((Vector) vResultSet.get(1)).get(1);
		else if (strQueryName.equals("CENSHP_LOADS_DETAIL_SIMPLY_TANKS"))
			return (java.sql.ResultSet) ((Vector) vResultSet.get(2)).get(1);
		else if (strQueryName.equals("CENSHP_PRECISION_UNIT"))
			return (java.sql.ResultSet) ((Vector) vResultSet.get(3)).get(1);
		else if (strQueryName.equals("CENSHP_STATUS_ENTITY"))
			return (java.sql.ResultSet) ((Vector) vResultSet.get(4)).get(1);
		else if (strQueryName.equals("CENSHP_LOADS_DETAIL_SIMPLY_GENERAL"))
			return (java.sql.ResultSet) ((Vector) vResultSet.get(5)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Old statements and the pooled connection are released before prepare borrows a new
	 * connection. Any SQLException is wrapped with code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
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

	/**
	 * The stored method name and arguments are replaced before preparing, so a later parameterless
	 * execute runs again with these blocks.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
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

	/**
	 * Each statement is closed in its own try, so one failure does not skip the rest, and every
	 * reference is nulled either way. Any failure ends in a single SQLException that holds every
	 * message. For example, if the tanks close fails and the pool release fails, the message has
	 * two lines.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (psAfter != null)
				psAfter.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psAfter = null;

		try
		{
			if (psBefore != null)
				psBefore.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psBefore = null;

		try
		{
			if (psTanks != null)
				psTanks.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psTanks = null;

		try
		{
			if (psPrecisionUnit != null)
				psPrecisionUnit.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psPrecisionUnit = null;

		try
		{
			if (psStatusEntity != null)
				psStatusEntity.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psStatusEntity = null;

		try
		{
			if (psGeneral != null)
				psGeneral.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psGeneral = null;


		// closeConnections resets strError, so the statement errors are saved here and put back in
		// front of its messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Exactly six argument blocks are required. By index they bind the AFTER, BEFORE, TANKS,
	 * PRECISION_UNIT, STATUS_ENTITY and GENERAL queries. The connection is opened before any
	 * statement is prepared.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		if (vArguments.size() != 6)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);
		// Each ROUND takes its number of decimals from a CENSHP_CFG_PRECISION row chosen by a
		// fixed ID_PREC, so changing that table changes the rounding without any code change.
		psAfter = conndbcenshp.prepareStatement(
			"SELECT ROUND(PRO.media_temp_vapor, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 10)) AS media_temp_vapor,   " +
			"\t ROUND(PRO.media_temp_liquido, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 8)) AS media_temp_liquido,   " +
			"\t ROUND(PRO.media_presion, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 12)) AS media_presion,   " +
			"\t PRO.fecha_plancha,   " +
			"\t PRO.fecha_mediciones,   " +
			"\t ROUND(PRO.consumo, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 14)) AS CONSUM,   " +
			"\tPRO.optimist_lock   " +
			"FROM CENSHP_PROCESO_CARGA PRO   " +
			"WHERE PRO.id_carga = ? AND   " +
			"\t PRO.F_AD = 'D'",nBrowseMode, ResultSet.CONCUR_READ_ONLY 			);
		psAfter.setMaxRows(0);
		psBefore = conndbcenshp.prepareStatement(
			"SELECT ROUND(PRO.media_temp_vapor, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 10)) AS media_temp_vapor,   " +
			"\t ROUND(PRO.media_temp_liquido, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 8)) AS media_temp_liquido,   " +
			"\t ROUND(PRO.media_presion, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 12)) AS media_presion,   " +
			"\t PRO.fecha_plancha,   " +
			"\t PRO.fecha_mediciones,   " +
			"\t ROUND(PRO.consumo, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 14)) AS consumo,   " +
			"\t ROUND(PRO.cooldown, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 16)) AS cooldown,   " +
			"\t PRO.optimist_lock   " +
			"FROM CENSHP_PROCESO_CARGA PRO   " +
			"WHERE PRO.id_carga = ? AND   " +
			"\t PRO.F_AD = 'A'",nBrowseMode	, ResultSet.CONCUR_READ_ONLY 		);
		psBefore.setMaxRows(0);
		psTanks = conndbcenshp.prepareStatement(
			"SELECT \tTAN.f_ad,   " +
			"\tTAN.id_tanque,   " +
			"\tROUND(TAN.volumen_final, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 6)) AS volumen_final,   " +
			"\tTAN.id_carga,   " +
			"\tTAN.optimist_lock,   " +
			"\tTAN.media_temp_vapor,   " +
			"\tTAN.media_temp_liquido   " +
			"FROM\tCENSHP_CARGA_TANQUE TAN   " +
			"WHERE\tTAN.id_carga = ?",nBrowseMode	, ResultSet.CONCUR_READ_ONLY 		);
		psTanks.setMaxRows(0);
		// Block 3 must hold exactly one element, a String array that feeds the IN list.
		Vector vPrecisionArgument = (Vector)vArguments.get(3);
		if (vPrecisionArgument.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// The flag is set just before the String[] cast, so a ClassCastException from that cast
		// reports code 11, "An array value was expected".
		boolean bArrayExpected = false;
		try
		{
			PatternTemplateSQL ptPrecisionSQL = new PatternTemplateSQL("SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA   FROM CENSHP_CFG_PRECISION   WHERE ID_PREC IN (? )");
			bArrayExpected = true;
			// An empty array is rejected with code 19 before the template is filled.
			if (((String[])vPrecisionArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			// The template fills the IN list itself. The resulting statement therefore gets no
			// bind parameters later and is prepared with the browse mode.
			ptPrecisionSQL.setArgumentArray(0,(String[]) vPrecisionArgument.get(0),1	);
			try
			{
				// A template that is short of arguments is turned into an SQLException, which
				// execute then reports as code -1.
				psPrecisionUnit = conndbcenshp.prepareStatement( ptPrecisionSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				psPrecisionUnit.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
		// This statement binds the entity as a String, while the other parameterised statements
		// bind a long.
		psStatusEntity = conndbcenshp.prepareStatement(
			"SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK   " +
			"FROM CENSHP_ESTADOS   " +
			"WHERE ENTIDAD = ?",nBrowseMode	, ResultSet.CONCUR_READ_ONLY         );
		psStatusEntity.setMaxRows(0);
		psGeneral = conndbcenshp.prepareStatement(
			"SELECT CAR.ESTADO,   " +
			"\tCAR.PAIS,   " +
			"\tCAR.PUERTO,   " +
			"\tCAR.ID_CARGA,   " +
			"\tCAR.ID_BUQUE,   " +
			"\tCAR.OPTIMIST_LOCK,   " +
			"\tCAR.CARGO   " +
			"FROM CENSHP_CARGA CAR   " +
			"WHERE CAR.id_carga = ?",nBrowseMode	, ResultSet.CONCUR_READ_ONLY         );
		psGeneral.setMaxRows(0);
	}

	/**
	 * A connection is borrowed only when no caller connection is set and none is held. On failure
	 * it returns false and leaves the message in strError, which prepare throws as an
	 * SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenshp == null)
						conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_LOADS_DETAIL_SIMPLY");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * With a caller connection this does nothing and returns true, leaving that connection open.
	 * Otherwise the pooled connection is nulled even when freeing it fails.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp","CENSHP_LOADS_DETAIL_SIMPLY",conndbcenshp);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenshp = null;
		}
		return bOk;
	}

	/**
	 * Results are collected in a local Vector and published only at the end. If a step fails,
	 * vResultSet still points to the earlier results, but their statements were already closed
	 * when execute began.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(6);
			Vector vAfterArgument = (Vector)vArguments.get(0);
			if (vAfterArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Numeric arguments arrive as strings, are parsed as double and then truncated, so
			// "125.9" binds 125. Text that is not a number throws NumberFormatException, which is
			// reported as code -2.
			psAfter.setLong(1, (new Double((String)vAfterArgument.get(0))).longValue());
			Vector vResultSetAfter = new Vector(2);
			vResultSetAfter.add(0,"CENSHP_LOADS_DETAIL_SIMPLY_AFTER");
			vResultSetAfter.add(1,psAfter.executeQuery());
			vResultSetAux.add(0,vResultSetAfter);
			Vector vBeforeArgument = (Vector)vArguments.get(1);
			if (vBeforeArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			psBefore.setLong(1, (new Double((String)vBeforeArgument.get(0))).longValue());
			Vector vResultSetBefore = new Vector(2);
			vResultSetBefore.add(0,"CENSHP_LOADS_DETAIL_SIMPLY_BEFORE");
			vResultSetBefore.add(1,psBefore.executeQuery());
			vResultSetAux.add(1,vResultSetBefore);
			Vector vTanksArgument = (Vector)vArguments.get(2);
			if (vTanksArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			psTanks.setLong(1, (new Double((String)vTanksArgument.get(0))).longValue());
			Vector vResultSetTanks = new Vector(2);
			vResultSetTanks.add(0,"CENSHP_LOADS_DETAIL_SIMPLY_TANKS");
			vResultSetTanks.add(1,psTanks.executeQuery());
			vResultSetAux.add(2,vResultSetTanks);
			// This query has no bind parameters, because block 3 was already used in prepare to
			// build its IN list.
			Vector vResultSetPrecision = new Vector(2);
			vResultSetPrecision.add(0,"CENSHP_PRECISION_UNIT");
			vResultSetPrecision.add(1,psPrecisionUnit.executeQuery());
			vResultSetAux.add(3,vResultSetPrecision);
			Vector vEntityArgument = (Vector)vArguments.get(4);
			if (vEntityArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			psStatusEntity.setString(1, ((String)vEntityArgument.get(0)));
			Vector vResultSetEntity = new Vector(2);
			vResultSetEntity.add(0,"CENSHP_STATUS_ENTITY");
			vResultSetEntity.add(1,psStatusEntity.executeQuery());
			vResultSetAux.add(4,vResultSetEntity);
			Vector vGeneralArgument = (Vector)vArguments.get(5);
			if (vGeneralArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			psGeneral.setLong(1, (new Double((String)vGeneralArgument.get(0))).longValue());
			Vector vResultSetGeneral = new Vector(2);
			vResultSetGeneral.add(0,"CENSHP_LOADS_DETAIL_SIMPLY_GENERAL");
			vResultSetGeneral.add(1,psGeneral.executeQuery());
			vResultSetAux.add(5,vResultSetGeneral);
			// vResultSet changes only once all six queries have succeeded.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			// SQL errors become code -1 and the module's own errors pass through unchanged. Any
			// other exception, such as a bad cast, a bad number or a missing index, becomes code
			// -2.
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
