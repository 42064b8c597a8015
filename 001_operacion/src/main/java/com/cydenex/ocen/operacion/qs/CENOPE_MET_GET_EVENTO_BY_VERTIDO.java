/*
 * Fetches the CENOPE_RELA_APUNTES rows linked through CENOPE_VERTI_EVENTOS to one
 * CENOPE_VERTI_VERTIDOS id, adding the user name of each row. The SQL text is fixed and prepared
 * with one JDBC placeholder, and executeQuerys checks and binds the id just before running it.
 * Each execute releases the previous statement and pooled connection, prepares anew and stores
 * [query name, ResultSet] as the only entry of vResultSet. A connection given through
 * setConnection replaces the pool and is never released here.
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

// ***********************************************************
//
// Clase	: CENOPE_MET_GET_EVENTO_BY_VERTIDO.java
//
// ***********************************************************

public class CENOPE_MET_GET_EVENTO_BY_VERTIDO implements IExecutorMethod {
	private String strError = null;

	private String strMethodName = null;

	private Vector vArguments = null;

	/**
	 * Holds one entry, [query name, ResultSet], once executeQuerys has succeeded; null before
	 * that.
	 */
	private Vector vResultSet = null;

	/**
	 * Becomes true on the first non-null setConnection and is never reset in this class, so from
	 * then on the pool is not used.
	 */
	private boolean bSetConnection = false;

	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	// ***********************************************************
	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	// ***********************************************************
	public void setConnection(Connection conn) {
		if (conn != null) {
			// Any pooled connection still held is returned before the caller's connection takes
			// its place.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	// ***********************************************************
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = null;

		vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	// ***********************************************************
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// The only known query name; the ResultSet is element 1 of the first stored entry.
		if (strQueryName.equals("CENOPE_QRY_GET_EVENTO_BY_VERTIDO"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	// ***********************************************************
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	// ***********************************************************
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Also closes a ResultSet from an earlier call, since closing a statement closes its
			// ResultSet.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			// Failures while closing or preparing become code -1; argument errors keep their own
			// codes.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	// ***********************************************************
	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
	}

	// ***********************************************************
	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// Binding happens in executeQuerys, so the arguments assigned above are the ones
			// bound. The block-count check in prepare sees them too.
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	// ***********************************************************
	public Vector getResults() {
		return vResultSet;
	}

	// ***********************************************************
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		// Cleared even if close failed, so a broken statement is not reused.
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections starts strError over, so the statement message saved above is put back
		// in front of any pool message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;

		throw new SQLException(strError);
	}

	// ***********************************************************
	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		String sQueryToken0 = null;

		// Only the number of blocks is checked here; the content of the block is checked in
		// executeQuerys, after the statement is prepared.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// PrepareStatement de la QUERY CENOPE_QRY_GET_EVENTO_BY_VERTIDO
		sQueryToken0 = "SELECT CENOPE_RELA_APUNTES.ID_RELA_EV_ACT,"
				+ "    CENOPE_RELA_APUNTES.IND_RELEVANTE,"
				+ "    CENOPE_RELA_APUNTES.FEC_HOR_ACT,"
				+ "    CENOPE_RELA_APUNTES.FEC_HOR_INI ,"
				+ "    CENOPE_RELA_APUNTES.FEC_HOR_FIN,"
				+ "    (SELECT GCSS_USER.NAME FROM GCSS_USER WHERE CENOPE_RELA_APUNTES.COD_USUARIO = GCSS_USER.USER_ID) AS USUARIO,"
				+ "    CENOPE_RELA_APUNTES.COD_INSTALACION AS COD_NODO_ASOCIADO,"
				+ "    CENOPE_RELA_APUNTES.ID_RELA_APUNTES,"
				+ "    CENOPE_RELA_APUNTES.DES_APUNTE AS DES_NODO"
				+ "   FROM"
				+ "    CENOPE_RELA_APUNTES ,"
				+ "    CENOPE_VERTI_EVENTOS,"
				+ "    CENOPE_VERTI_VERTIDOS"
				+ "   WHERE"
				+ "   CENOPE_VERTI_VERTIDOS.ID_VERTIDO = ?"
				+ "   AND CENOPE_VERTI_EVENTOS.ID_VERTIDO = CENOPE_VERTI_VERTIDOS.ID_VERTIDO"
				+ "   AND CENOPE_RELA_APUNTES.ID_RELA_APUNTES = CENOPE_VERTI_EVENTOS.ID_RELA_APUNTES";
		// Substitutes the upper-cased user language for any LAN_i18N token in the text before it
		// is prepared.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
				strLanguageUser);
		// The text keeps its single placeholder, the ID_VERTIDO value bound by executeQuerys.
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit.
		ps0.setMaxRows(0);
	}

	// + **********************************************
	public static String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {
		// / check if the demand is ok
		if (aOldPattern.equals("")) {
			// Returned as is because an empty pattern would be found at the same index on every
			// pass and the loop would never end.
			return aInput;
		}
		// // the result
		final StringBuffer result = new StringBuffer();
		// // start at the beginning and search for the aOldPattern
		int startIdx = 0;
		int idxOld = 0;
		// Input LAN_i18N_x with replacement ES: match at 0 appends nothing and then ES, start
		// moves to 8, no further match, and the tail _x gives ES_x.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// / grab the part before the aOldPattern-part
			result.append(aInput.substring(startIdx, idxOld));
			// // add the aNewPattern-part
			result.append(aNewPattern);
			// // walk behind the aOldPattern-part of the input
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	// ***********************************************************
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				// The pool is asked only when no caller connection was set and none is held; a
				// failure is reported through strError and a false return.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_GET_EVENTO_BY_VERTIDO");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	// ***********************************************************
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_GET_EVENTO_BY_VERTIDO", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection throws, so a later open requests a new one.
			conndbcenope = null;
		}
		return bOk;
	}

	// ***********************************************************
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = null;
			Vector vResultSetQuery = null;
			vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The block must hold exactly one value, the ID_VERTIDO as a String; any other count
			// gives code 1.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");

			// Parsed as a Double and truncated to long, so "42" and "42.9" both bind 42; a
			// non-numeric string throws NumberFormatException and a non-String value
			// ClassCastException, both reported as code -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());
			vResultSetQuery = new Vector(2);
			// Result Set del Query: CENOPE_QRY_GET_EVENTO_BY_VERTIDO
			vResultSetQuery.add(0, "CENOPE_QRY_GET_EVENTO_BY_VERTIDO");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after the query ran, so a failure leaves the earlier list untouched.
			vResultSet = vResultSetAux;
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
