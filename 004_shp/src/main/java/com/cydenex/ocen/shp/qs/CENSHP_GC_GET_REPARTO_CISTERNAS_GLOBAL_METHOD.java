/*
 * Runs one parameterised read-only query over censhp_gc_cisternas and hands back the open
 * ResultSet. It sums pcs, peso and energia per exit date, order, delivery note, plant and client,
 * within a date range and with optional estado and n_albaran filters. Each execute closes the
 * previous statement and connection, then prepare builds the statement and executeQuerys binds the
 * arguments and runs it. The connection comes from the shared pool under dbcenshp unless
 * setConnection supplied one, and strError carries failure text between the connection helpers and
 * their callers.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_GET_REPARTO_CISTERNAS_GLOBAL_METHOD implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once an external connection is adopted; from then on openConnections and
	 * closeConnections neither borrow nor free a pooled connection, so the caller keeps ownership
	 * of it.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Any pooled connection already held is freed first, while
	 * bSetConnection is still false, so it is not lost when replaced.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			this.conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_GC_GET_REPARTO_CISTERNAS_GLOBAL_QUERY"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Order matters: closeStatements frees the prior statement and connection before prepare opens
	 * new ones. JDBC failures are rewrapped with code -1, while the framework exception passes
	 * through unchanged.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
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
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError = new StringBuilder().append(strError).append("Msg=")
					.append(sqlex.getMessage()).append(", Error code=")
					.append(sqlex.getErrorCode()).append(", State=")
					.append(sqlex.getSQLState()).append("\r\n").toString();
			bError = true;
		}

		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement error saved just above is put back in
		// front of the connection error.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk))
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");
		}

		boolean bOk = openConnections();

		if (!bOk) {
			throw new SQLException(strError);
		}

		// Seven placeholders: the entity type for the sujeto lookup, the start and end dates as
		// 'YYYY-MM-DD' text, then two flag/value pairs. A flag of 0 switches off its filter; for
		// example, flags 0 and 1 with pattern 'X%' skip the estado test and drop rows whose
		// n_albaran starts with X.
		String sQueryToken0 = "select fecha_salida, n_pedido, sum(pcs) AS PCS, n_albaran, sum(peso) AS PESO,    sum(energia) AS CANTIDAD,    (SELECT DES_PLANTA FROM CENSHP_GC_PLANTA WHERE COD_PLANTA = censhp_gc_cisternas.planta) as destino,    nvl ((select titular from Censhp_Gc_Planta where COD_PLANTA = censhp_gc_cisternas.planta), '') as titular,    (select codigo_externo from Censhp_Gc_Tabla_Relacion where TIPO_ENTIDAD = ? AND CODIGO_SHP = censhp_gc_cisternas.id_cliente) as sujeto   from censhp_gc_cisternas   where    (fecha_salida) >= censhp_f_cambio_fecha(TO_DATE(? , 'YYYY-MM-DD') , 0,0,0) and    fecha_salida <= censhp_f_cambio_fecha(TO_DATE(? , 'YYYY-MM-DD') ,1,-1,0) and    (? = 0 or censhp_gc_cisternas.estado = ? ) and    (? = 0 or censhp_gc_cisternas.n_albaran not like ? )   group by fecha_salida, n_pedido, n_albaran, planta, id_cliente   order by fecha_salida, n_pedido, n_albaran, planta, id_cliente";

		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
				strLanguageUser);

		this.ps0 = this.conndbcenshp.prepareStatement(sQueryToken0,
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		this.ps0.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {
		// An empty pattern would match at every index without advancing startIdx, so the input is
		// returned as is to avoid an endless loop.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Copies the text before each match, appends the replacement and skips past the match;
		// replacing LAN_i18N with ES in 'a LAN_i18N b' gives 'a ES b'.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;

		this.strError = new String();

		// With an adopted connection nothing is borrowed. Otherwise a pooled connection is taken
		// only when none is held, and a pool failure becomes false plus text in strError, which
		// prepare throws as an SQLException.
		if (!this.bSetConnection) {
			try {
				if (this.conndbcenshp == null) {
					this.conndbcenshp = this.refPool.getConnection("dbcenshp",
							"CENSHP_GC_GET_REPARTO_CISTERNAS_GLOBAL_METHOD");
				}
			} catch (Exception excp) {
				this.strError = new StringBuilder().append(this.strError)
						.append("Msg=").append(excp.getMessage())
						.append("\r\n").toString();
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;

		this.strError = new String();

		if (!this.bSetConnection) {
			try {
				if (this.conndbcenshp != null) {
					this.refPool.freeConnection("dbcenshp",
							"CENSHP_GC_GET_REPARTO_CISTERNAS_GLOBAL_METHOD",
							this.conndbcenshp);
				}
			} catch (Exception excp) {
				this.strError = new StringBuilder().append(this.strError)
						.append("Msg=").append(excp.getMessage())
						.append("\r\n").toString();
				bOk = false;
			}
			this.conndbcenshp = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector) this.vArguments.get(0);
			if (vQueryArgument.size() != 7) {
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");
			}
			// Numeric arguments arrive as text and go through Double, so '2' and '2.0' both bind 2
			// and '3.9' binds 3; non-numeric text ends below with code -2.
			this.ps0.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());

			this.ps0.setString(2, (String) vQueryArgument.get(1));

			this.ps0.setString(3, (String) vQueryArgument.get(2));

			this.ps0.setLong(4, new Double((String) vQueryArgument.get(3))
					.longValue());

			this.ps0.setLong(5, new Double((String) vQueryArgument.get(4))
					.longValue());

			this.ps0.setLong(6, new Double((String) vQueryArgument.get(5))
					.longValue());

			this.ps0.setString(7, (String) vQueryArgument.get(6));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_GET_REPARTO_CISTERNAS_GLOBAL_QUERY");
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Stored as one entry of [query name, open ResultSet], the shape getResultSet reads;
			// it is replaced only after executeQuery succeeds, so a failure leaves the earlier
			// value.
			this.vResultSet = vResultSetAux;
			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
