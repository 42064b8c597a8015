/*
 * Runs one read-only query for an offer unit code and a time window, returning each overlapping
 * segment's start, end and disposition id plus each element id and its modality within that
 * disposition. Arguments arrive through init or the execute overloads; each execute closes the
 * previous statement and connection, prepares the query, binds three arguments and stores the
 * result set for getResultSet or getResults. The connection is taken from the pool under
 * "dbcenope" unless setConnection supplied one, in which case bSetConnection stops this class from
 * acquiring or releasing it. The result set stays open until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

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

public class CENOPE_MET_CEI_PROCA_TRAMOS_ESIM_BY_UP implements IExecutorMethod
{
	/**
	 * Collects error text from the last open or close step; each step resets it, and it becomes
	 * the SQLException message when that step fails.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Outer Vector of argument blocks, one per query; it must hold exactly one block, itself a
	 * Vector of three Strings.
	 */
	private Vector vArguments = null;
	/**
	 * Holds one pair [query name, ResultSet]; stays null until an executeQuerys call succeeds.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections skip the connection entirely; nothing here
	 * sets it back to false.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Runs while bSetConnection is still false on the first call, so a pooled connection
			// already held is returned before being overwritten; on later calls it does nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// Reports 0, matching setMaxRows(0) in prepare, which in JDBC means no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		// Only this name is accepted; any other name throws NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_CEI_PROCA_TRAMOS_ESIM_BY_UP"))
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement also closes its result set under JDBC, so results from the
			// previous run become unusable here.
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

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			//Se cierran todos los cursores y conexiones con la bd
			closeStatements();

			//Se copian valores
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			//Se vuelven a abrir nuevamente cursores y conexiones
			prepare(nBrowseMode);

			//Se ejecutan las consultas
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
		//Devuelve el conjunto de parejas (vectores) nombre de la consulta (String)
		// y result set (ResultSet)
		return vResultSet;
	}

	public void closeStatements()
		throws SQLException
	{
		strError = new String();
		boolean bError = false;

		//Se cierran los cursores
		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so the next prepare starts from a fresh statement.
		ps0 = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement message is saved first and prepended;
		// if both fail the message holds the statement line followed by the pool line.
		strError = strStmtError + strError;
		if (bError || (!bConnOk))
			throw new SQLException(strError);
	}

	/**
	 * Bind order is unit code, window start, window end; the conditions are strict, so a segment
	 * ending exactly at the window start or starting exactly at the window end is left out.
	 */
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		//Se chequea si el número de bloques de parámetros coincide con el número de consultas
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		//Se conecta con la BD
		if (!openConnections())
			throw new SQLException(strError);

		//Se preparan las consultas
		ps0 = conndbcenope.prepareStatement (""
			 + "SELECT"
			 + "    TRAMOS.FEC_INI_TRAMO_TS,"
			 + "    TRAMOS.FEC_FIN_TRAMO_TS,"
			 + "    TRAMOS.ID_SEC_DISPOSITION,"
			 + "    ELE.ID_SECUENCIAL_ELEMENTOS,"
			 + "    (SELECT MODALITY FROM CENOPE_DISPOSITION_ELEM WHERE ID_SECUENCIAL_ELEMENTOS = ELE.ID_SECUENCIAL_ELEMENTOS"
			 + "    AND ID_SEC_DISPOSITION = TRAMOS.ID_SEC_DISPOSITION) AS MODALITY "
			 + "  FROM"
			 + "    CENOPE_PROCA_TRAMOS_ESIM TRAMOS,"
			 + "    CENBDT_V_UNIDADES_DE_OFERTA UP,"
			 + "    CENOPE_PROCA_CJTO_GRUPOS CJTO,"
			 + "    CENBDE_VALOR_CARAC_TIPO VALOR_CARAC,"
			 + "    CENBDE_ELEMENTOS ELE "
			 + "  WHERE"
			 + "    CJTO.VALOR_CARACT_UP = UP.DES_CORT_UOFERTA"
			 + "    AND CJTO.ID_PROCA_CJTO_GRUPOS = TRAMOS.ID_PROCA_CJTO_GRUPOS"
			 + "    AND UP.COD_UOFERTA = ?"
			 + "    AND ELE.ID_SECUENCIAL_INVENTARIO = VALOR_CARAC.ID_SECUENCIAL_INVENTARIO"
			 + "    AND VALOR_CARAC.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')"
			 + "    AND VALOR_CARAC.VALOR_CARACTERISTICA = UP.COD_UOFERTA"
			 + "    AND TRAMOS.FEC_FIN_TRAMO_TS > ?"
			 + "    AND TRAMOS.FEC_INI_TRAMO_TS < ?"
			, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY
		);

		//Se ponen las opciones por defecto
		ps0.setMaxRows(0);
	}

	/**
	 * Acquires a connection only when none is held and none was supplied; failure is reported
	 * through the return value and strError rather than thrown.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PROCA_TRAMOS_ESIM_BY_UP");
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
			//Se devuelve la conexion
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PROCA_TRAMOS_ESIM_BY_UP", conndbcenope);
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so a later openConnections asks the pool for a new
			// one.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			// Results are built in a local Vector and assigned to vResultSet only after
			// executeQuery succeeds, so a failed run leaves the previous pair in place.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
			Vector vQueryArgument = null;

			// Parámetros de la consulta 0: CENOPE_QRY_CEI_PROCA_TRAMOS_ESIM_BY_UP
			vQueryArgument = (Vector)vArguments.get(0);

			// Expects exactly three Strings: unit code, then window start and window end, both
			// converted by DateConverse into Timestamps; any other count throws code 1.
			if (!(vQueryArgument.size() == 3))
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//vQueryArgument.get(0) es de tipo Object y según el IDE debe ser String
			ps0.setString(1, (String)vQueryArgument.get(0));

			//vQueryArgument.get(1) es de tipo Object y según el IDE debe ser String
			ps0.setTimestamp(2, new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));

			//vQueryArgument.get(2) es de tipo Object y según el IDE debe ser String
			ps0.setTimestamp(3, new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));

			// Index 0 holds the query name and index 1 the ResultSet, the layout getResultSet
			// reads.
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CEI_PROCA_TRAMOS_ESIM_BY_UP");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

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
			// Catches everything else, for example a ClassCastException when an argument is not a
			// String, and reports it with code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
