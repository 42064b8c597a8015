package com.cydenex.ocen.operacion.qs;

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

/**
 * CENOPE_MET_GET_BLOQUEO_MENSUAL_BY_MEDIDA
 * 
 * Documentación de las querys:
 * 
 * CENOPE_QRY_GET_BLOQUEO_MENSUAL_BY_MEDIDA: -- listado de bloqueos SELECT
 * MEDIDAS.ID_SECUENCIAL_ELEMENTOS, \t NVL(BLOQ.BLOQUEADO,0) BLOQ_CENTRAL, \t
 * NVL(BLOQ.BLOQUEADO_OPR,0) BLOQ_OPR, \t MEDIDAS.COD_MEDIDA, \t BLOQ.MES FROM
 * CENOPE_BLOQUEO_MENSUAL BLOQ, (SELECT (SELECT ELEM.ID_SECUENCIAL_ELEMENTOS
 * FROM CENBDE_V_ELEMENTOS ELEM \t\t WHERE ELEM.COD_TIPO_ELEMENTO = (SELECT
 * VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') START WITH
 * ELEM.ID_SECUENCIAL_ELEMENTOS = MED.COD_UBICACION CONNECT BY PRIOR
 * ELEM.COD_FUNCIONAL_PADRE = ELEM.COD_FUNCIONAL ) ID_SECUENCIAL_ELEMENTOS, \t\t
 * MED.COD_MEDIDA FROM CENBDM_V_MEDIDAS MED WHERE COD_MEDIDA IN (?)) MEDIDAS\t\t
 * WHERE BLOQ.ID_SECUENCIAL_ELEMENTOS = MEDIDAS.ID_SECUENCIAL_ELEMENTOS AND
 * BLOQ.ANO = ? AND BLOQ.MES = ?
 * 
 * @method CENOPE_MET_GET_BLOQUEO_MENSUAL_BY_MEDIDA
 */
/*
 * Documentación del método GCQS original registrado:
 * 
 * CENOPE_MET_GET_BLOQUEO_MENSUAL_BY_MEDIDA: INPUT: MEDIDAS [id1,id2,
 * id3..](Array), ANO, MES OUTPUT:
 * CENOPE_QRY_GET_BLOQUEO_MENSUAL_BY_MEDIDA: -- listado de bloqueos SELECT
 * MEDIDAS.ID_SECUENCIAL_ELEMENTOS, \t NVL(BLOQ.BLOQUEADO,0) BLOQ_CENTRAL, \t
 * NVL(BLOQ.BLOQUEADO_OPR,0) BLOQ_OPR, \t MEDIDAS.COD_MEDIDA, \t BLOQ.MES FROM
 * CENOPE_BLOQUEO_MENSUAL BLOQ, (SELECT (SELECT ELEM.ID_SECUENCIAL_ELEMENTOS
 * FROM CENBDE_V_ELEMENTOS ELEM \t\t WHERE ELEM.COD_TIPO_ELEMENTO = (SELECT
 * VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') START WITH
 * ELEM.ID_SECUENCIAL_ELEMENTOS = MED.COD_UBICACION CONNECT BY PRIOR
 * ELEM.COD_FUNCIONAL_PADRE = ELEM.COD_FUNCIONAL ) ID_SECUENCIAL_ELEMENTOS, \t\t
 * MED.COD_MEDIDA FROM CENBDM_V_MEDIDAS MED WHERE COD_MEDIDA IN (?)) MEDIDAS\t\t
 * WHERE BLOQ.ID_SECUENCIAL_ELEMENTOS = MEDIDAS.ID_SECUENCIAL_ELEMENTOS AND
 * BLOQ.ANO = ? AND BLOQ.MES = ?
 */
public class CENOPE_MET_GET_BLOQUEO_MENSUAL_BY_MEDIDA implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;

	private Vector vArguments = null;

	private Vector vResultSet = null;

	private boolean bSetConnection = false;
	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_GET_BLOQUEO_MENSUAL_BY_MEDIDA() {
	}

	public void init(String strMethod, Vector vArgumentValues, long userId,
			String userName, long profileId, String lang, String country) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored and the instance keeps using the pool. Otherwise any pooled
	 * connection is freed first, while bSetConnection is still false. After that the caller owns
	 * the connection, and closeConnections never frees or clears it.
	 */
	public void setConnection(Connection conndbcenope) {
		if (conndbcenope == null) {
			return;
		}
		closeConnections();
		this.conndbcenope = conndbcenope;
		bSetConnection = true;
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * This is only valid after a successful execute, since vResultSet is null until then. Any
	 * other query name fails with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		if (strQueryName
				.equals("CENOPE_QRY_GET_BLOQUEO_MENSUAL_BY_MEDIDA")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closing the statement also closes the ResultSet it produced, so callers must finish reading
	 * before calling this. A connection taken from the pool is released as well.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		// PreparedStatements
		try {
			if (ps != null) {
				ps.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		Vector vQueryArgument = (Vector) vArguments.get(0);
		// The single block must hold exactly three values: the measures array, the year and the
		// month.
		if (vQueryArgument.size() != 3)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		boolean bArrayExpected = false;
		try {
			// GET_BLOQUEO_MENSUAL_BY_MEDIDA
			bArrayExpected = true;
			String[] aMedidas = (String[]) vQueryArgument.get(0);
			// An empty array would produce an empty IN list, which the database cannot parse, so
			// it is rejected with code 19 before the statement is built.
			if (aMedidas.length == 0) {
				throw new GcqsQuerySystemException(
						19,
						"Empty arrays not allowed");
			}

			// From here on the casts expect single Strings, so a failure reports code 12. Only a
			// failed cast of the measures argument gives 11.
			bArrayExpected = false;
			String strAno = (String) vQueryArgument.get(1);

			bArrayExpected = false;
			String strMes = (String) vQueryArgument.get(2);

			// Each measure is mapped to an element by starting at its COD_UBICACION and walking up
			// through COD_FUNCIONAL_PADRE to its ancestors. Only the element whose type equals the
			// OPE_station_net constant is kept. This scalar subquery must yield at most one row
			// per measure, or the database raises an error. When none matches, the id is null and
			// the measure drops out of the join.
			this.ps = this.conndbcenope.prepareStatement(
					"SELECT MEDIDAS.ID_SECUENCIAL_ELEMENTOS,   \t "
							+ "NVL(BLOQ.BLOQUEADO,0) BLOQ_CENTRAL,   \t "
							+ "NVL(BLOQ.BLOQUEADO_OPR,0) BLOQ_OPR,   \t "
							+ "MEDIDAS.COD_MEDIDA,   \t "
							+ "BLOQ.MES    FROM CENOPE_BLOQUEO_MENSUAL BLOQ,   (SELECT (SELECT ELEM.ID_SECUENCIAL_ELEMENTOS"
							+ "   \t\t FROM CENBDE_V_ELEMENTOS ELEM   \t\t WHERE ELEM.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')   \t\t START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = MED.COD_UBICACION   \t\t CONNECT BY PRIOR ELEM.COD_FUNCIONAL_PADRE = ELEM.COD_FUNCIONAL ) ID_SECUENCIAL_ELEMENTOS,   \t\t MED.COD_MEDIDA    "
							+ "FROM CENBDM_V_MEDIDAS MED    "
							+ "WHERE COD_MEDIDA IN ("
							+ getPlaceholders(aMedidas.length)
							+ " )) MEDIDAS\t\t    "
							+ "WHERE BLOQ.ID_SECUENCIAL_ELEMENTOS = MEDIDAS.ID_SECUENCIAL_ELEMENTOS    "
							+ "AND BLOQ.ANO = ?    " + "AND BLOQ.MES = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			// JDBC parameters are 1-based and are bound in SQL text order: all measures, then ANO,
			// then MES. With 2 measures, they take 1 and 2, ANO takes 3 and MES takes 4.
			int nParam = 1;
			for (int i = 0; i < aMedidas.length; i++) {
				this.ps.setString(nParam++, aMedidas[i]);
			}
			this.ps.setString(nParam++, strAno);
			this.ps.setString(nParam++, strMes);
			// Zero means no row limit.
			this.ps.setMaxRows(0);
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11
					: 12,
					(bArrayExpected ? "An array value" : "A primitive value")
							+ " was expected");
		}
	}

	private static String getPlaceholders(int nCount) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nCount; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append('?');
		}
		return sb.toString();
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// If the connections were not set by other object,
		// It assume the possession of the connection
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool
							.freeConnection(
									"dbcenope",
									"CENOPE_MET_GET_BLOQUEO_MENSUAL_BY_MEDIDA",
									conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even when freeing fails, so the next openConnections asks
			// the pool for a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		// Result layout is one entry per query, each a pair of query name and open ResultSet.
		// getResultSet reads the ResultSet at index 1 of entry 0.
		Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery = null;
		try {
			// CENOPE_QRY_GET_BLOQUEO_MENSUAL_BY_MEDIDA
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_BLOQUEO_MENSUAL_BY_MEDIDA");
			vResultSetQuery.add(1, this.ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) // If the connections were not set,
		{ // Opens it
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool
							.getConnection(
									"dbcenope",
									"CENOPE_MET_GET_BLOQUEO_MENSUAL_BY_MEDIDA");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
}
