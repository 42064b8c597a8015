/*
 * Runs one fixed query that lists the elements of a given type found under a start element in the
 * functional hierarchy, each paired with the end of any derivation relation of a given type that
 * starts at it. Each execute closes the previous statement and releases a pooled connection, then
 * prepares and runs the query and stores a single [query name, ResultSet] pair for getResults and
 * getResultSet. A connection given to setConnection is used in place of the pool from then on.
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

/**
 * Functionality to obtain the elements under the derivations related to a node.
 */
public class CENOPE_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE implements IExecutorMethod {

	private String strError = null;

	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Null is ignored; the pooled connection is returned before the external one replaces it,
	 * while bSetConnection is still false.
	 */
	public void setConnection(Connection conn) {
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

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Only this query name is answered, from slot 1 of the stored pair; other names fail with
		// code 13.
		if (strQueryName.equals("CENOPE_QRY_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE")) {

			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the statement also closes the ResultSet of the previous run, so its rows
			// must be read first.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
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
			if (preparedStatement != null) {
				preparedStatement.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		preparedStatement = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk) {
			return;
		}
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One argument block for one query; anything else fails with code 6 before a connection is
		// opened.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		// The inner query walks down from the element bound to placeholder 2 through rows whose
		// COD_FUNCIONAL_PADRE equals the previous row's COD_FUNCIONAL. The type filter applies
		// after the walk, so elements of other types still lead to matching descendants, and the
		// start element appears only if it has that type. Both (+) conditions form an outer join:
		// an element with no relation of the requested type still appears once with a null
		// ID_ELEM_RELA, and one with several relations appears once per relation.
		preparedStatement = conndbcenope.prepareStatement("SELECT    TABLA_DERIV.ID_SECUENCIAL_ELEMENTOS AS ID_DERIV,    CENBDE_IT_REL_DERIV.COD_REL_FIN AS ID_ELEM_RELA   "
				+ "FROM CENBDE_IT_REL_DERIV,    (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO = ?    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    START WITH ID_SECUENCIAL_ELEMENTOS = ?    ) TABLA_DERIV   WHERE    TABLA_DERIV.ID_SECUENCIAL_ELEMENTOS = CENBDE_IT_REL_DERIV.COD_REL_INI(+)    AND CENBDE_IT_REL_DERIV.TIPO_REL_DERIV(+) = ?",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk;
		bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {

				// A pool connection is fetched only when none is held and none was set from
				// outside; a failure becomes false with the message in strError.
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE");

				}

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk;
		bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {

				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE", conndbcenope);

				}

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if returning it failed, so the next open fetches again.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			vQueryArgument = (Vector) vArguments.get(0);
			// Three arguments: element type code, start element id and relation type. Only the id
			// is numeric; it is parsed as a double and truncated, so "7.0" binds 7 and a
			// non-numeric string ends in code -2.
			if (vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			preparedStatement.setString(1, (String) vQueryArgument.get(0));
			preparedStatement.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			preparedStatement.setString(3, (String) vQueryArgument.get(2));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after the query ran, as the [query name, ResultSet] pair getResultSet
			// expects.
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
