/*
 * Runs one Oracle hierarchical query that starts from an element id, walks down the
 * cod_funcional/cod_funcional_padre tree of cenbde_v_elementos, and returns the id, functional
 * code and name of each reached 'ARE' row, ordered by name. Each execute first calls
 * closeStatements to drop the previous statement and pooled connection. Then prepare opens a
 * connection and prepares the SQL, and executeQuerys binds the one argument and runs the query.
 * The open ResultSet is kept in vResultSet and lives only until the next closeStatements, so it
 * must be read before then.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COMUN_GET_AREAS_UNDER_NODE implements isf.domain.gcqs.IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	// Declaration of PreparedStatement objects for each query
	private PreparedStatement ps = null;
	// Pool object to obtain and free connections
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	// Declaration of connections to databases
	private java.sql.Connection conndbcenope = null;


	public CENOPE_MET_COMUN_GET_AREAS_UNDER_NODE() {
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Switches to a caller-owned connection. Any held pool connection is returned first, and after
	 * that bSetConnection keeps openConnections and closeConnections from touching conndbcenope. A
	 * null argument changes nothing.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Holds one entry for the single query; the 0 matches the setMaxRows(0) in prepare, which JDBC
	 * treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute, because vResultSet is null before that. Element 0 is
	 * the [query name, ResultSet] pair built by executeQuerys, and any other name fails with code
	 * 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_COMUN_GET_AREAS_UNDER_NODE"))
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * nBrowseMode is passed to prepareStatement as the ResultSet type. SQLExceptions from closing
	 * or preparing are wrapped with code -1, while query-system errors keep their own codes.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			// Prepare SQL statements
			prepare(nBrowseMode);
			// Execute prepared SQL statements
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException excp) {
			throw excp;
		}
		catch (SQLException excp) {
			throw new isf.util.GcqsQuerySystemException(-1L, excp.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same sequence as execute(int), but the new method name and argument blocks are stored after
	 * the old statement is closed and before prepare checks them.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Close possible prepared SQL statements, disconnect from databases and unassign values
			closeStatements();
			// Assign values
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// Prepare SQL statements
			prepare(nBrowseMode);
			// Execute prepared SQL statements
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException excp) {
			throw excp;
		}
		catch (SQLException excp) {
			throw new isf.util.GcqsQuerySystemException(-1L, excp.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * ps is cleared even if its close fails, and the pool connection is returned even then. Any
	 * failure comes back as one SQLException with the collected messages.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps != null)
				ps.close();
		}
		catch (SQLException excp) {
			strError += "Msg=" + excp.getMessage() + ", Error code=" + excp.getErrorCode() + ", State=" + excp.getSQLState() + "\r\n";
			bError = true;
		}

		ps = null;
		// Close connections to databases
		String strStmtError = strError;
		// closeConnections resets strError, so the statement message copied just above is put in
		// front of its output on the next line.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError)
			if (bConnOk)
				return;
			else
				throw new SQLException(strError);
		else
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
		// One argument block per query is allowed (code 6 otherwise). This is checked before a
		// pool connection is taken, so a rejected call holds none.
		if (vArguments.size() != 1) {
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		// Open connections to databases
		if (openConnections()) {
		}
		else
			throw new SQLException(strError);

		// If the argument equals 1, the start set is every 'ARE' element and the DUAL branch
		// yields nothing; for another value, say 42, element 42 alone is the start row. CONNECT BY
		// PRIOR cod_funcional = cod_funcional_padre then follows children downward, and the outer
		// WHERE keeps only the 'ARE' rows.
		ps = conndbcenope.prepareStatement("SELECT cenbde_v_elementos.id_secuencial_elementos, " +
		"   cenbde_v_elementos.cod_funcional, cenbde_v_elementos.nom_funcional " +
		"   FROM cenbde_v_elementos, " +
		"   (SELECT cenbde_v_elementos.id_secuencial_elementos, " +
		"   cenbde_v_elementos.cod_funcional, " +
		"   cenbde_v_elementos.nom_funcional " +
		"   FROM cenbde_v_elementos " +
		"   START WITH cenbde_v_elementos.id_secuencial_elementos IN ( " +
		"   SELECT id_secuencial_elementos " +
		"   FROM cenbde_elementos " +
		"   WHERE cod_tipo_elemento = 'ARE' AND ? = 1 " +
		"   UNION " +
		"   SELECT ? AS id_secuencial_elementos " +
		"   FROM DUAL " +
		"   WHERE ? <> '1') " +
		"   CONNECT BY PRIOR cenbde_v_elementos.cod_funcional = " +
		"   cenbde_v_elementos.cod_funcional_padre) tabla_aux " +
		"   WHERE cenbde_v_elementos.cod_tipo_elemento = 'ARE' " +
		"   AND tabla_aux.id_secuencial_elementos = " +
		"   cenbde_v_elementos.id_secuencial_elementos " +
		"  ORDER BY cenbde_v_elementos.nom_funcional",
		nBrowseMode,
		ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);

	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		// A supplied connection is used as is; otherwise a pool connection is taken only if none
		// is held. A pool failure returns false with its message in strError.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_GET_AREAS_UNDER_NODE");
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_GET_AREAS_UNDER_NODE", conndbcenope);
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even if freeing failed, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly one value (code 1). That value is a String parsed as a
			// Double and truncated, so "42.9" binds 42 into all three placeholders; a non-numeric
			// string fails in parsing and is reported as code -2.
			if (vQueryArgument.size() != 1)
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			ps.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
			ps.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_GET_AREAS_UNDER_NODE");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only once executeQuery has returned, so a failing run leaves the earlier
			// pair in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException excp) {
			throw new isf.util.GcqsQuerySystemException(-1L, excp.toString());
		}
		catch (isf.util.GcqsQuerySystemException excp) {
			// Rethrown unchanged so the code-1 error is not rewrapped as -2 by the generic catch
			// below.
			throw excp;
		}
		catch (Exception excp) {
			throw new isf.util.GcqsQuerySystemException(-2L, excp.toString());
		}
	}

}
