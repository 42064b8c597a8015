/*
 * Runs one fixed read-only query over CENOPE_EMS_WS_CONFIG. Each row is joined to its measure
 * description and given the installation's CODIGO_OPERADOR value and functional name, optionally
 * filtered by installation codes and parameter types. A caller either calls init and then
 * execute(), or passes the method name and arguments straight to execute(String, Vector, int).
 * Each execute releases the previous statement and pooled connection, prepares a new statement and
 * runs it. The result is stored as [query name, ResultSet], the only entry of vResultSet, and read
 * through getResults or getResultSet.
 */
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

// ***********************************************************
//
// Clase	: CENOPE_MET_GET_EVENTOS_EMS_OCEN_WEBSERVICE.java
//
// ***********************************************************

public class CENOPE_MET_GET_EVENTOS_EMS_OCEN_WEBSERVICE implements IExecutorMethod {
	/**
	 * Error text shared by closeStatements, openConnections and closeConnections; each of them
	 * starts it over as an empty string, so a message lasts only until the next of these calls.
	 */
	private String strError = null;

	private String strMethodName = null;

	private Vector vArguments = null;

	private Vector vResultSet = null;

	/**
	 * Becomes true on the first non-null setConnection and nothing in this class sets it back, so
	 * from then on openConnections and closeConnections never touch the pool.
	 */
	private boolean bSetConnection = false;

	private String strLanguageUser = null;

	/**
	 * Statement for the single query; replaced on each execute and closed by closeStatements,
	 * which under JDBC also closes the ResultSet it produced.
	 */
	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	// ***********************************************************
	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Stored upper-cased for replaceLanguage; a null language throws NullPointerException
		// here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	// ***********************************************************
	public void setConnection(Connection conn) {
		if (conn != null) {
			// A connection already taken from the pool is given back before the caller's one
			// replaces it; once bSetConnection is true this release does nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	// ***********************************************************
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = null;

		vMaxNumberOfRecords = new Vector(1);
		// A one-element list holding 0, the only value this class reports.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	// ***********************************************************
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// Only this query name is known; the ResultSet is element 1 of the first entry that
		// executeQuerys stored, so execute must have succeeded first.
		if (strQueryName.equals("CENOPE_QRY_GET_EVENTOS_EMS_OCEN_WEBSERVICE"))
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
			// Closing first releases the old statement and, for pooled connections, the
			// connection, which prepare then takes again; a ResultSet from an earlier call is
			// closed as a side effect.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			// SQL failures from closing or preparing are wrapped with code -1, while argument
			// errors pass through above with their own codes.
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

			// The arguments are bound while preparing, so they must be set first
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
		// Cleared even when close failed, so the next execute never reuses the old statement.
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement message is saved just before and put
		// in front afterwards; a close failure Msg=A and a pool failure Msg=B give Msg=A...Msg=B
		// in one SQLException.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;

		throw new SQLException(strError);
	}

	// ***********************************************************
	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		Vector vQueryArgument = null;

		String sQueryToken0 = null;

		// Exactly one argument block is accepted; any other count fails with code 6 before a
		// connection is taken.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// PrepareStatement de la QUERY CENOPE_QRY_GET_EVENTOS_EMS_OCEN_WEBSERVICE
		sQueryToken0 = "SELECT CONF.ID_EMS_WS_CONFIG,"
                + "    CONF.COD_INSTALACION,"
                + "    /*[MSF] OCEN OPE GNF 2017 010 GPTO-1004024 GFSGM-7612*/"
                + "    (select valor.VALOR_CARACTERISTICA"
                + "    from CENBDE_VALOR_CARAC_TIPO valor,"
                + "    Cenbde_Tipo_Resto carac,"
                + "    cenbde_elementos elem"
                + "    where"
				+ "    valor.id_tipo_resto = carac.id_tipo_resto and"
				+ "    elem.ID_SECUENCIAL_INVENTARIO = valor.ID_SECUENCIAL_INVENTARIO"
				+ "    and elem.id_secuencial_elementos = CONF.COD_INSTALACION"
				+ "    and carac.NOM_CARACTERISTICA='CODIGO_OPERADOR' ) AS COD_UNIDAD_FISICA,"
                + "    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CONF.COD_INSTALACION) AS DES_INSTALACION,"
				+ "    CONF.COD_MEDIDA,"
				+ "    MED.DES_MEDIDA,"
				+ "    CONF.COD_TIPO_PARAM,"
				+ "    CONF.ID_ENUMERADO,"
				+ "    CONF.ACTIVO"
				+ "    FROM"
				+ "    CENOPE_EMS_WS_CONFIG CONF,"
				+ "    CENBDM_MEDIDAS MED"
				+ "    WHERE CONF.COD_MEDIDA = MED.COD_MEDIDA"
				+ "    AND (? = 0 OR CONF.COD_INSTALACION IN (? ))"
				+ "    AND (? = 0 OR CONF.COD_TIPO_PARAM IN (? ))";

		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
				strLanguageUser);

		// The block holds four values in order: a flag String, a String[] of installation codes, a
		// flag String and a String[] of parameter types; in the SQL a flag of 0 makes its IN
		// condition always true.
		vQueryArgument = (Vector) vArguments.get(0);

		if (vQueryArgument.size() != 4)
			throw new GcqsQuerySystemException(1L,
					"Invalid number of arguments");

		// Records which kind of value is being cast so a ClassCastException below maps to code 11
		// (array expected) or 12 (plain value expected); a String in slot 1 fails the String[]
		// cast with the flag true and gives 11.
		boolean bArrayExpected = false;
		try {
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);

			bArrayExpected = false;
			ptSQL0.setArgument(0, (String) vQueryArgument.get(0), 1);

			bArrayExpected = true;
			// An empty array is refused with code 19 even when its flag switches the filter off,
			// so callers must still pass at least one element.
			if (((String[]) vQueryArgument.get(1)).length == 0)
				throw new GcqsQuerySystemException(19L,
						"Empty arrays not allowed");
			ptSQL0.setArgumentArray(1, (String[]) vQueryArgument.get(1), 1);

			bArrayExpected = false;
			ptSQL0.setArgument(2, (String) vQueryArgument.get(2), 1);

			bArrayExpected = true;
			if (((String[]) vQueryArgument.get(3)).length == 0)
				throw new GcqsQuerySystemException(19L,
						"Empty arrays not allowed");
			ptSQL0.setArgumentArray(3, (String[]) vQueryArgument.get(3), 1);

			try {
				// executeQuerys sets no parameters on ps0, so every value reaches the database
				// through the text getCompleteForm builds from the template.
				ps0 = conndbcenope.prepareStatement(ptSQL0
						.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero means no row limit under JDBC.
				ps0.setMaxRows(0);
			} catch (NotEnoughArgumentsException neaex) {
				// Missing template values surface as SQLException, which execute wraps with code
				// -1.
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(
					(bArrayExpected ? 11L : 12L),
					(bArrayExpected ? "An array value" : "A primitive value")
							+ " was expected");
		}
	}

	// + **********************************************
	public static String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {
		// / check if the demand is ok
		if (aOldPattern.equals("")) {
			// An empty pattern is returned unchanged because indexOf would match it at the same
			// index on every pass without moving startIdx.
			return aInput;
		}
		// // the result
		final StringBuffer result = new StringBuffer();
		// // start at the beginning and search for the aOldPattern
		int startIdx = 0;
		int idxOld = 0;
		// Input aXbX with pattern X and replacement Y: match at 1 appends a and Y and moves to 2,
		// match at 3 appends b and Y and moves to 4, then no match and the empty tail gives aYbY.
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

		// A caller-supplied connection is used as is; a pooled one is requested only when none is
		// held, and a failure leaves its message in strError for prepare to raise.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_GET_EVENTOS_EMS_OCEN_WEBSERVICE");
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
							"CENOPE_MET_GET_EVENTOS_EMS_OCEN_WEBSERVICE",
							conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Dropped even if freeConnection failed, so the next openConnections asks the pool for
			// a new connection.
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

			vResultSetQuery = new Vector(2);
			// Result Set del Query: CENOPE_QRY_GET_EVENTOS_EMS_OCEN_WEBSERVICE
			vResultSetQuery.add(0,
					"CENOPE_QRY_GET_EVENTOS_EMS_OCEN_WEBSERVICE");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after executeQuery succeeds, so a failed run leaves the previous list
			// in place.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (Exception ex) {
			// Any other exception is reported as code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
