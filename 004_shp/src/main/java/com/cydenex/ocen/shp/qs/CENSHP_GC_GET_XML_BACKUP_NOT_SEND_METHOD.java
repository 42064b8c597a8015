/*
 * Reads every row of CENSHP_GC_XML_BACKUP whose ENVIADO is 0, returning its id and XML through an
 * open ResultSet. Each execute releases the previous statement and connection, prepare opens a
 * connection and builds the fixed statement, and executeQuerys checks the arguments, runs the
 * query and stores the result under a query name. A connection passed to setConnection replaces
 * the pooled one for the life of the object. The language and user arguments of init are not used
 * here.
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

public class CENSHP_GC_GET_XML_BACKUP_NOT_SEND_METHOD implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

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

	/**
	 * Works only after a successful execute, since vResultSet is null before then; any other name
	 * raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_GC_GET_XML_BACKUP_NOT_SEND_QUERY"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Any earlier ResultSet is closed together with its statement in closeStatements, so callers
	 * must finish reading it before running again.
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
		// Connection release runs even after a statement close error; saving strError first keeps
		// both messages, because closeConnections clears the field.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk))
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		// The outer vector must hold exactly one argument block, one per query; this is checked
		// before any connection is borrowed.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");
		}

		boolean bOk = openConnections();

		if (!bOk) {
			throw new SQLException(strError);
		}

		// The SQL has no placeholders, so nothing is bound before execution; setMaxRows(0) below
		// leaves the row count unlimited.
		this.ps0 = this.conndbcenshp.prepareStatement("SELECT   \t   XML_B.ID_GC_XML_BACKUP,  \t   XML_B.XML  FROM  \tCENSHP_GC_XML_BACKUP XML_B  WHERE  \t XML_B.ENVIADO = 0",
						nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		this.ps0.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;

		this.strError = new String();

		if (!this.bSetConnection) {
			try {
				if (this.conndbcenshp == null) {
					this.conndbcenshp = this.refPool.getConnection("dbcenshp",
							"CENSHP_GC_GET_XML_BACKUP_NOT_SEND_METHOD");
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
							"CENSHP_GC_GET_XML_BACKUP_NOT_SEND_METHOD",
							this.conndbcenshp);
				}
			} catch (Exception excp) {
				this.strError = new StringBuilder().append(this.strError)
						.append("Msg=").append(excp.getMessage())
						.append("\r\n").toString();
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections borrows a fresh
			// connection.
			this.conndbcenshp = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector) this.vArguments.get(0);
			// The single block must be present but empty; a block with any value is rejected with
			// code 1.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");
			}

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_GET_XML_BACKUP_NOT_SEND_QUERY");
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			this.vResultSet = vResultSetAux;
			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			// Re-thrown unchanged so the argument-count error keeps code 1, while cast and other
			// runtime errors fall to the last handler with code -2.
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
