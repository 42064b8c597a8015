/*
 * Runs two parameterized queries about one DEGE descargo as an IExecutorMethod. The first returns
 * CENOPE_PDP_PRESUPUESTOS rows linked through CENOPE_PDP_REL_DEGE and CENOPE_DEGE_CAMBIOS_DESC to
 * the descargo, limited to undeleted budgets in states with DELETE_INDISP = 0. The second returns
 * joined CENOPE_VERTI_VERTIDOS and CENOPE_VERTI_DEGE rows for a descargo whose COD_ESTADO differs
 * from a given value. Each execute closes both previous statements, prepare builds both on one
 * connection, and executeQuerys binds and runs them in order, storing each result under its query
 * name for getResultSet.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_DEGE_GET_PDP_VERTIDOS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	private boolean bSetConnection = false;
	
	/**
	 * Set in init from the caller's language, upper-cased; init calls toUpperCase on it, so it
	 * needs a non-null language.
	 */
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;
	/**
	 * Second statement; closed and rebuilt with ps0 on every execute.
	 */
	private PreparedStatement ps1 = null;
	
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		this.strMethodName = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase();

		this.vArguments = vArgumentValues;
	}

	/**
	 * Le pasamos una conexion para que la utilice el metodo. No se cerrara.
	 * Habra que cerrarla en el llamador.
	 * 
	 * @param conn
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			this.closeConnections();
			conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// One entry per query, in the same order as the entries of vResultSet.
		Vector vMaxNumberOfRecords = new Vector(2);

		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Names map to positions: presupuestos at 0, vertidos at 1, matching the order in which
		// executeQuerys adds them; a successful execute must come first.
		if (strQueryName.equals("CENOPE_QRY_DEGE_GET_PDP_PRESUPUESTOS"))
			return (((ResultSet) ((Vector) vResultSet.get(0)).get(1)));
		else if (strQueryName.equals("CENOPE_QRY_DEGE_GET_VERTIDOS"))
			return (((ResultSet) ((Vector) vResultSet.get(1)).get(1)));
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			this.prepare(nBrowseMode);

			return (this.executeQuerys());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;

			this.prepare(nBrowseMode);

			return (this.executeQuerys());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return (this.vResultSet);
	}

	public void closeStatements() throws SQLException {
		this.strError = new String();
		boolean bError = false;

		try {
			if (this.ps0 != null)
				this.ps0.close();
		} catch (SQLException sqlex) {
			this.strError += (("Msg=" + sqlex.getMessage()) + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		this.ps0 = null;

		// Closed in its own try, so a failure closing ps0 does not stop ps1 from closing; both
		// messages accumulate in strError.
		try {
			if (this.ps1 != null)
				this.ps1.close();
		} catch (SQLException sqlex) {
			this.strError += (("Msg=" + sqlex.getMessage()) + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		this.ps1 = null;

		String strStmtError = strError;
		// strError is reset inside closeConnections, so the statement messages are kept aside and
		// joined back in front.
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(this.strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Two queries, so exactly two argument blocks: [descargo id] for ps0 and [descargo id,
		// estado to exclude] for ps1.
		if (this.vArguments.size() != 2)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!this.openConnections())
			throw new SQLException(this.strError);

		// Budgets are reached through two nested IN subqueries, descargo to change records to
		// budget links, then filtered by state flag and BORRADO, with a NULL BORRADO counted as 0.
		String sQueryToken0 = "SELECT ID_PDP_PRESUPUESTO,    CODIGO_PDP,    NUM_VERSION,    ID_ESTADO,    ID_DELTA_STORAGE"
				+ "   FROM CENOPE_PDP_PRESUPUESTOS"
				+ "   WHERE ID_PDP_PRESUPUESTO IN"
				+ "    (SELECT ID_PDP_PRESUPUESTO"
				+ "    FROM CENOPE_PDP_REL_DEGE"
				+ "    WHERE ID_DEGE_CAMBIOS_DESC IN"
				+ "    (SELECT ID_DEGE_CAMBIOS_DESC"
				+ "    FROM CENOPE_DEGE_CAMBIOS_DESC"
				+ "    WHERE ID_DEGE_DESCARGO = ?" + "    )"
				+ "    )" + "   AND ID_ESTADO IN"
				+ "    (SELECT ID_PDP_ESTADO FROM CENOPE_PDP_ESTADOS WHERE DELETE_INDISP = 0" + "    )"
				+ "   AND NVL(BORRADO, 0) = 0";

		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps0.setMaxRows(0);

		// Both placeholders are bound as longs: the descargo id, then the COD_ESTADO value to
		// exclude.
		String sQueryToken1 = "SELECT * FROM CENOPE_VERTI_VERTIDOS V," + "    CENOPE_VERTI_DEGE D"
				+ "    WHERE D.ID_VERTIDO = V.ID_VERTIDO" + "    AND D.ID_DEGE_DESCARGO = ?"
				+ "    AND COD_ESTADO <> (? )";

		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		this.ps1 = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps1.setMaxRows(0);
	}

	/**
	 * Reemplaza cada concurrencia de aOldPattern en aInput por aNewPattern.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern returns the input unchanged and also keeps the loop from running
		// forever, since indexOf with an empty string matches at every position.
		if (aOldPattern.equals(""))
			return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Each match appends the text before it plus the replacement, then resumes after the
		// match, so inserted text is never rescanned; e.g. ("a LAN_i18N b LAN_i18N", "LAN_i18N",
		// "ES") gives "a ES b ES".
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
		if (!this.bSetConnection) {
			try {
				// Reuses a connection still held from an earlier call rather than taking a second
				// one from the pool.
				if (this.conndbcenope == null)
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_GET_PDP_VERTIDOS");
			} catch (Exception excp) {
				this.strError += (("Msg=" + excp.getMessage()) + "\r\n");
				bOk = false;
			}
		}

		return (bOk);
	}

	private boolean closeConnections() {
		boolean bOk = true;

		this.strError = new String();
		if (!this.bSetConnection) {
			try {
				if (this.conndbcenope != null)
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_GET_PDP_VERTIDOS", this.conndbcenope);
			} catch (Exception excp) {
				this.strError += (("Msg=" + excp.getMessage()) + "\r\n");
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections takes a fresh pooled
			// connection.
			this.conndbcenope = null;
		}

		return (bOk);
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(2);
			Vector vResultSetQuery;

			Vector vQueryArgument = (Vector) this.vArguments.get(0);

			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// Ids arrive as strings and go through Double, so "123.0" binds as 123 and "12.9"
			// truncates to 12; a non-numeric string throws NumberFormatException, reported below
			// as code -2.
			this.ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_GET_PDP_PRESUPUESTOS");
			vResultSetQuery.add(1, this.ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Block 1 is validated only after query 0 has run; a failure here drops vResultSetAux,
			// leaving vResultSet at its earlier value.
			vQueryArgument = (Vector) this.vArguments.get(1);

			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			this.ps1.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			this.ps1.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_GET_VERTIDOS");
			vResultSetQuery.add(1, this.ps1.executeQuery());

			vResultSetAux.add(1, vResultSetQuery);

			// Published only after both queries succeed, so getResultSet never sees just one of
			// the two new entries.
			this.vResultSet = vResultSetAux;

			return (true);
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
