/*
 * Runs one Oracle hierarchical query that starts from a node id, walks down the
 * COD_FUNCIONAL/COD_FUNCIONAL_PADRE tree of CENBDE_V_ELEMENTOS within a level bound, and returns
 * the id, functional code and name of reached rows whose type is in a given list, ordered by name.
 * Each execute first calls closeStatements to drop the previous statement and pooled connection.
 * Then prepare opens a connection, validates the three arguments, and builds and binds the SQL, so
 * executeQuerys only runs it. The ResultSet is held in vResultSet until the next closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COMUN_GET_ELEMENTS_UNDER_NODE implements isf.domain.gcqs.IExecutorMethod {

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


	public CENOPE_MET_COMUN_GET_ELEMENTS_UNDER_NODE() {
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Adopts a caller-owned connection after returning any pooled one. bSetConnection then keeps
	 * the pool from handing out or taking back conndbcenope. A null argument is ignored.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Usable only after a successful execute, since vResultSet is null until then; unknown names
	 * fail with code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_COMUN_GET_ELEMENTS_UNDER_NODE"))
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * nBrowseMode is the ResultSet type passed to prepareStatement. SQLExceptions become code -1,
	 * and query-system errors keep their codes.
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
		// closeConnections resets strError, which is why the statement message was copied out
		// first and is prepended on the next line.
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
		// One argument block per query is allowed (code 6 otherwise). This check runs before any
		// connection is taken.
		if (vArguments.size() != 1) {
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		// Open connections to databases
		if (openConnections()) {
		}
		else
			throw new SQLException(strError);

		// These checks run after the connection is opened, so a rejected block leaves it held
		// until the next closeStatements. The block must hold exactly three values (code 1).
		Vector vQueryArgument = (Vector)vArguments.get(0);
		if (vQueryArgument.size() != 3)
			throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
		// Set before each cast so the ClassCastException handler can report which value had the
		// wrong type: code 11 when the third value is not a String[], and code 12 when the node or
		// the level is not a String.
		boolean bArrayExpected = false;
		try {
			bArrayExpected = false;
			String strNode = (String)vQueryArgument.get(0);
			bArrayExpected = false;
			String strLevel = (String)vQueryArgument.get(1);
			bArrayExpected = true;
			String[] astrTypes = (String[])vQueryArgument.get(2);
			// Rejected with code 19, since an IN list with no placeholders would not be valid SQL.
			if (astrTypes.length == 0)
				throw new isf.util.GcqsQuerySystemException(19L, "Empty arrays not allowed");
			StringBuffer sbTypes = new StringBuffer();
			// Builds one placeholder per type, so {"A","B","C"} gives "?, ?, ?".
			for (int i = 0; i < astrTypes.length; i++) {
				if (i > 0)
					sbTypes.append(", ");
				sbTypes.append("?");
			}

			// Placeholders 1 to 3 take the node: if it equals 1, every 'ARE' element starts the
			// walk; otherwise only the node itself does, converted by TO_NUMBER. Placeholder 4 is
			// the level, and descent only passes rows whose NUM_NIVEL is at most that value. The
			// generated list filters the types.
			ps = conndbcenope.prepareStatement("SELECT    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS,    CENBDE_V_ELEMENTOS.COD_FUNCIONAL,    CENBDE_V_ELEMENTOS.NOM_FUNCIONAL    FROM    CENBDE_V_ELEMENTOS,    (SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_V_ELEMENTOS    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in (    \t SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t UNION   \t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )   \t CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE AND NUM_NIVEL <= ? ) TABLA_AUX   WHERE   CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO IN (" + sbTypes.toString() + " )   AND TABLA_AUX.ID_SECUENCIAL_ELEMENTOS = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   ORDER BY CENBDE_V_ELEMENTOS.NOM_FUNCIONAL", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps.setString(1, strNode);
			ps.setString(2, strNode);
			ps.setString(3, strNode);
			ps.setString(4, strLevel);
			// Type values bind after the four fixed placeholders, so three types take positions 5,
			// 6 and 7.
			for (int i = 0; i < astrTypes.length; i++)
				ps.setString(5 + i, astrTypes[i]);
			ps.setMaxRows(0);
		}
		catch (ClassCastException e) {
			throw new isf.util.GcqsQuerySystemException((bArrayExpected ? 11L : 12L), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		// A supplied connection is used as is; otherwise the pool is asked only when none is held.
		// Failure returns false with the message in strError.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_GET_ELEMENTS_UNDER_NODE");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_GET_ELEMENTS_UNDER_NODE", conndbcenope);
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even when freeing failed, so the next openConnections fetches a fresh
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * All binding already happened in prepare, so only the execution can fail here: SQL errors
	 * become code -1 and anything else code -2.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_GET_ELEMENTS_UNDER_NODE");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException excp) {
			throw new isf.util.GcqsQuerySystemException(-1L, excp.toString());
		}
		catch (Exception excp) {
			throw new isf.util.GcqsQuerySystemException(-2L, excp.toString());
		}
	}

}
