/*
 * Runs one parameterized Oracle hierarchical query through the query-executor interface and
 * returns its open result set. The method and argument blocks come from init or execute. Each
 * execute closes the previous statement, returns the pooled connection, borrows a fresh one,
 * prepares the statement and binds two arguments. Results are kept as a vector of name/result-set
 * pairs, which getResultSet and getResults read. After setConnection, the supplied connection is
 * used instead of the pool and is never taken from or returned to it here.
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

public class Censhp_Nom_Central_Connected implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must hold exactly one block, itself a vector of two strings: the element type code, then the
	 * starting element id.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections skip the pool, so the supplied connection
	 * stays open across executions.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement preparedStatement = null;

	// Connection manager
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenbdi = null;

	public Censhp_Nom_Central_Connected() {
	}

	/**
	 * Only the method name and arguments are kept; the user, profile and locale values are
	 * ignored.
	 */
	public void init(String method, Vector arguments, long user, String user_document, long profile, String locale_language, String locale_country) {
		strMethodName = method;
		vArguments = arguments;
	}

	public void setConnection(Connection conn) {
		// A null connection is ignored. Otherwise any pooled connection is handed back first,
		// while the flag is still false, so it is not lost when the field is overwritten.
		if (conn != null) {
			closeConnections();
			conndbcenbdi = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {
		Vector v = new Vector(1);
		v.add(0, new Integer(0));
		return v;
	}

	public java.sql.ResultSet getResultSet(String query) throws isf.domain.gcqs.NameNotFoundException {
		// Requires an earlier successful execute, because vResultSet is null until then. The
		// returned set stays usable only until the next execute or closeStatements closes its
		// statement.
		if (query.equals("CENSHP_NOM_CENTRAL_CONNECTED_QUERY")) {
			return (java.sql.ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13, query);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int browse_mode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			// Order matters: prepare needs the connection that closeStatements just released, so
			// each run borrows a new one unless one was supplied.
			this.prepare(browse_mode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException exc) {
			throw exc;
		} catch (java.sql.SQLException sqlexc) {
			throw new GcqsQuerySystemException(-1, sqlexc.toString());
		}
	}

	public boolean execute(String method, Vector arguments) throws GcqsQuerySystemException {
		return execute(method, arguments, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String method, Vector arguments, int browse_mode)
			throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			strMethodName = method;
			vArguments = arguments;

			this.prepare(browse_mode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException exc) {
			throw exc;
		} catch (java.sql.SQLException sqlexc) {
			throw new GcqsQuerySystemException(-1, sqlexc.toString());
		}
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (this.preparedStatement != null)
				this.preparedStatement.close();
		} catch (java.sql.SQLException excp) {
			strError +=	"Msg=" + excp.getMessage() + ", Error code=" + excp.getErrorCode() + ", State=" + excp.getSQLState()	+ "\r\n";
			bError = true;
		}
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	}

	/**
	 * Checks the argument blocks, opens the connection and prepares the statement
	 */
	private void prepare(int browse_mode) throws java.sql.SQLException, GcqsQuerySystemException 	{
		// prepare this execution
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!this.openConnections())
			throw new java.sql.SQLException(strError);
		// Starts at the element whose id is the second parameter and climbs through each ancestor
		// via CONNECT BY PRIOR parent code = code. The outer filter keeps only rows whose type
		// code equals the first parameter.
		this.preparedStatement = this.conndbcenbdi.prepareStatement(
				"SELECT   ID_SECUENCIAL_ELEMENTOS ," +
				"   NOM_FUNCIONAL ," +
				"   COD_TIPO_ELEMENTO" +
				"   FROM CENBDE_V_ELEMENTOS" +
				"   WHERE    ( COD_TIPO_ELEMENTO = ? )" +
				"   AND ( ID_SECUENCIAL_ELEMENTOS IN" +
				"   \t\t\t\t\t\t ( SELECT ID_SECUENCIAL_ELEMENTOS" +
				"   \t\t\t\t\t\tFROM CENBDE_V_ELEMENTOS" +
				"   \t\t\t\t\t\tSTART WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?" +
				"   \t\t\t\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) )", browse_mode, ResultSet.CONCUR_READ_ONLY);
		this.preparedStatement.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		this.strError = new String();
		if (!bSetConnection) {
			try	{
				if (this.conndbcenbdi == null)
					this.conndbcenbdi = this.refPool.getConnection("dbcenbdi", "Censhp_Nom_Central_Connected");			}
			catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}
		return bOk;
	 }

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenbdi != null)
					refPool.freeConnection("dbcenbdi",	"Censhp_Nom_Central_Connected",	conndbcenbdi);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next open always borrows a new connection.
			conndbcenbdi = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Execute query's
			Vector vQueryArgument = null;
			Vector vResultSetAux = new Vector(1);

			vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			this.preparedStatement.setString(1, (String) vQueryArgument.get(0));
			// The id is parsed as a double and truncated, so "42" and "42.9" both bind 42. A
			// non-numeric or null string fails with code -2.
			this.preparedStatement.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_NOM_CENTRAL_CONNECTED_QUERY");
			vResultSetQuery.add(1, this.preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Set only after the query succeeds; a failed run keeps the old vector, whose result
			// set closeStatements has already closed.
			this.vResultSet = vResultSetAux;
			return true;
		} catch (java.sql.SQLException sqlexc) {
			throw new GcqsQuerySystemException(-1, sqlexc.toString());
		} catch (GcqsQuerySystemException exc) {
			throw exc;
		} catch (Exception exc) {
			throw new GcqsQuerySystemException(-2, exc.toString());
		}
	}
}
