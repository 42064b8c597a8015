/*
 * Runs three read-only queries against the "dbcenope" pool connection for one cost record: its
 * start-up rows, its detail rows joined to their start-up types, and its observations. Callers
 * call init (or the argument-taking execute) with three argument blocks of one value each, then
 * execute, then read each result by query name. Each execute first closes the previous statements
 * and frees a pooled connection, then reopens, prepares and binds. Errors are gathered as text in
 * strError and raised as SQLException or GcqsQuerySystemException.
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

public class CENOPE_MET_PAFU_OBT_DATOS_COSTES_CC implements IExecutorMethod {

	/**
	 * Error text from the last open, close or free step; openConnections and closeConnections
	 * reset it, so closeStatements saves its own part before calling closeConnections.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once a caller has supplied a connection; from then on the pool is neither asked for a
	 * connection nor given one back.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement psArranques = null;
	private PreparedStatement psDatos = null;
	private PreparedStatement psObservaciones = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_PAFU_OBT_DATOS_COSTES_CC() {
	}

	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Any pooled connection still held is returned first, then the given one is adopted; a null
	 * argument leaves everything as it was.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One entry per query, in the same order as the argument blocks and result pairs.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(3);

		// There is no limit for obtain querys
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Indexes 0, 1 and 2 follow the order in which executeQuerys stores the pairs. Until a
	 * successful execute has set vResultSet, this call cannot return a result.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PAFU_CC_COSTE_ARRANQUES"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_PAFU_OBT_DATOS_COSTES_CC"))
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_PAFU_CC_COSTES_OBS"))
			return (ResultSet) ((Vector) vResultSet.get(2)).get(1);

		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing the old statements also closes the result sets they produced, so results from an
	 * earlier run cannot be used after another execute.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);

			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The new method name and arguments are stored only after the old statements are closed, and
	 * before prepare checks them.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException {

		try {
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * Holds three pairs of query name and ResultSet, or null before the first successful run.
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Each statement is closed in its own try, so one failure does not stop the others from
	 * closing, and each field is set to null whatever happened.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try	{
			if (psArranques != null)
				psArranques.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psArranques = null;
		try	{
			if (psDatos != null)
				psDatos.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psDatos = null;
		try	{
			if (psObservaciones != null)
				psObservaciones.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psObservaciones = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk){
			return;
		}

		throw new SQLException(strError);
	}

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Prepara querys necesarias

		if (vArguments.size() != 3)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// If the pool fails, the message from openConnections becomes the SQLException text, and
		// execute turns that into error -1.
		if (!openConnections())
			throw new SQLException(strError);

		// Start-up rows of one cost, matched to their type and ordered by start-up id.
		psArranques = conndbcenope.prepareStatement( "SELECT B.ID_PAFU_CC_COSTE_ARRANQUES," +
		"   A.ID_PAFU_CC_TIPO_ARRANQUE," +
		"   A.DESC_CORTA," +
		"   B.DESC_LARGA," +
		"   B.OPTIMIST_LOCK" +
		"   FROM CENOPE_PAFU_CC_TIPO_ARRANQUE A, CENOPE_PAFU_CC_COSTE_ARRANQUES B" +
		"   WHERE B.ID_PAFU_CC_COSTES = ? AND" +
		"   \t A.ID_PAFU_CC_TIPO_ARRANQUE = B.ID_PAFU_CC_TIPO_ARRANQUE" +
		"   ORDER BY B.ID_PAFU_CC_COSTE_ARRANQUES", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psArranques.setMaxRows(0);

		// Inner joins on the data, start-up and type tables: a cost with no data row for a
		// start-up returns no row for that start-up.
		psDatos = conndbcenope.prepareStatement( "SELECT A.ID_PAFU_CC_COSTES," +
		"    A.OPTIMIST_LOCK," +
		"    A.ID_PAFU_TIPOS_INFORME," +
		"    ( SELECT NOM_FUNCIONAL" +
		"    FROM CENBDE_V_ELEMENTOS" +
		"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_GRUPO )" +
		"    ) AS NOM_FUNCIONAL," +
		"    ( SELECT NOM_FUNCIONAL" +
		"    FROM CENBDE_V_ELEMENTOS" +
		"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_CENTRAL )" +
		"    ) AS NOMFUNCIONALCENTRAL," +
		"    A.COD_CENTRAL," +
		"    A.COD_GRUPO," +
		"    A.FEC_HOR_APLICACION_TS AS FEC_HOR_APLICACION," +
		"    A.FEC_EDICION," +
		"    A.FEC_HOR_ACT," +
		"    A.NUM_REVISION," +
		"    A.COD_USU_RESPONSABLE," +
		"    A.IND_DESACTUALIZADO," +
		"    C.CONSUMO_AUX," +
		"    C.CONSUMO_ENERGIA," +
		"    C.CONSUMO_AGUA," +
		"    C.COSTE_AGUA," +
		"    C.COSTE_PRODQ," +
		"    C.COSTE_EOH," +
		"    C.CONSUMO_GASOIL," +
		"    D.ID_PAFU_CC_COSTE_ARRANQUES," +
		"    D.ID_PAFU_CC_TIPO_ARRANQUE," +
		"    E.DESC_CORTA," +
		"    D.DESC_LARGA," +
		"    C.ID_PAFU_CC_COSTE_DATOS," +
		"    C.OPTIMIST_LOCK AS OPTIMIST_LOCK_DATOS" +
		"   FROM CENOPE_PAFU_CC_COSTES A, CENOPE_PAFU_CC_COSTE_DATOS C, CENOPE_PAFU_CC_COSTE_ARRANQUES D," +
		"   CENOPE_PAFU_CC_TIPO_ARRANQUE E" +
		"   WHERE A.ID_PAFU_CC_COSTES = C.ID_PAFU_CC_COSTES AND" +
		"    A.ID_PAFU_CC_COSTES = D.ID_PAFU_CC_COSTES AND" +
		"    A.ID_PAFU_CC_COSTES = ? AND" +
		"    D.ID_PAFU_CC_COSTE_ARRANQUES =C.ID_PAFU_CC_COSTE_ARRANQUES AND" +
		"    D.ID_PAFU_CC_TIPO_ARRANQUE = E.ID_PAFU_CC_TIPO_ARRANQUE" +
		"   ORDER BY D.ID_PAFU_CC_COSTE_ARRANQUES", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psDatos.setMaxRows(0);

		// One row with the observations text and lock value of the cost.
		psObservaciones = conndbcenope.prepareStatement( "SELECT A.ID_PAFU_CC_COSTES," +
		"    A.OPTIMIST_LOCK," +
		"    A.OBSERVACIONES" +
		"   FROM CENOPE_PAFU_CC_COSTES A" +
		"   WHERE A.ID_PAFU_CC_COSTES = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psObservaciones.setMaxRows(0);
	}

	/**
	 * A pool connection is requested only when no caller connection is set and none is held, so
	 * repeated calls reuse the one held.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)	{
			try	{
				if (conndbcenope == null)
			        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_OBT_DATOS_COSTES_CC"); // logical name and Qs name
			}  catch (Exception excp)	{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * With a caller connection, nothing is freed and the field keeps it. Otherwise the field is
	 * set to null even if freeing fails.
	 */
	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)	{
			try	{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_OBT_DATOS_COSTES_CC", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Each block must hold exactly one value. It is bound to the single placeholder of the
	 * matching statement, and the result is stored with its query name.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		// Ejecuta todas las querys que debe tener el methodo y nombra los resultados

		try	{
			Vector vResultSetAux = new Vector(3);
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;

			vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The value is read as a String, parsed as a Double and cut to a long, so "42" and
			// "42.9" both bind 42. Text that does not parse ends in error -2.
			psArranques.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PAFU_CC_COSTE_ARRANQUES");
			vResultSetQuery.add(1, psArranques.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vQueryArgument = (Vector) vArguments.get(1);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			psDatos.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PAFU_OBT_DATOS_COSTES_CC");
			vResultSetQuery.add(1, psDatos.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);

			vQueryArgument = (Vector) vArguments.get(2);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			psObservaciones.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PAFU_CC_COSTES_OBS");
			vResultSetQuery.add(1, psObservaciones.executeQuery());
			vResultSetAux.add(2, vResultSetQuery);

			// The results field is replaced only after all three queries have run, so a failure
			// part way leaves the previous value in place.
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
