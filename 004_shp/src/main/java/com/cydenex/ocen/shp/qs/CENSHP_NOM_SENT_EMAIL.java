/*
 * Runs one fixed read-only query with no parameters. It lists each mail group with its members'
 * e-mail entries, joining cenbdt_correo_grupos, cenbdt_correo_grupos_det and
 * cenbdt_correo_electronico, ordered by group id. execute releases the previous statement and
 * pooled connection, and prepare checks for a single argument block and prepares the SQL.
 * executeQuerys then checks that the block is empty, runs the query and stores the ResultSet for
 * getResultSet or getResults. The connection comes from the pool under "dbcenbdi" unless
 * setConnection supplied one, which then stays the caller's.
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

public class CENSHP_NOM_SENT_EMAIL implements IExecutorMethod {
	private String strError;
	private String strMethodName;
	private Vector vArguments;
	private Vector vResultSet;
	/**
	 * True while a caller-supplied connection is in use; the pool is then neither asked for nor
	 * given back a connection.
	 */
	private boolean bSetConnection;

	private PreparedStatement ps;

	private Pool  refPool;
	private Connection conndbcenbdi;

	public CENSHP_NOM_SENT_EMAIL()
	{
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;

		bSetConnection = false;
		ps = null;
		refPool = Pool.getInstance();
		conndbcenbdi = null;
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. A pooled connection held so far is freed before the flag is
	 * set, since closeConnections skips freeing once the flag is true.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenbdi = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// One entry per query; the single 0 pairs with this class's one query.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Only valid after a successful execute, because vResultSet starts as null; other names
		// get code 13.
		if (strQueryName.equals("CENSHP_NOM_SENT_EMAIL"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the old statement also closes its ResultSet, per JDBC, so results from an
			// earlier run become unusable.
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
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
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;

		// closeConnections resets strError, so the statement error is kept and joined in front of
		// any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One block for the one query; its contents are checked later in executeQuerys.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if (!openConnections())
			throw new SQLException(strError);

		// The SQL has no placeholders, so it goes to the driver unchanged. The browse mode is the
		// result set type, and the statement is always read-only.
		ps = conndbcenbdi.prepareStatement("SELECT GRU.id_correo_grupo AS ID_GROUP_MAIL ,   \t GRU.nombre_grupo AS GROUP_NAME ,   \t DET.id_correo_electronico AS ID_EMAIL ,   \t ELE.nombre_usuario AS USER_NAME ,   \t ELE.direccion_correo AS MAIL_ADRESS   FROM cenbdt_correo_grupos GRU ,   \t cenbdt_correo_grupos_det DET ,   \t cenbdt_correo_electronico ELE   WHERE GRU.id_correo_grupo=DET.id_correo_grupo   AND DET.id_correo_electronico = ELE.id_correo_electronico   ORDER BY GRU.id_correo_grupo", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		ps.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// A failure is only recorded in strError, and prepare throws it as an SQLException.
		if (!bSetConnection) {
			try {
				if (conndbcenbdi == null)
					conndbcenbdi = refPool.getConnection("dbcenbdi", "CENSHP_NOM_SENT_EMAIL");
			}
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
				if (conndbcenbdi != null)
					refPool.freeConnection("dbcenbdi", "CENSHP_NOM_SENT_EMAIL", conndbcenbdi);
			}
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeing failed, so a later open fetches a new connection.
			conndbcenbdi = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vQueryArgument;
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;

			vQueryArgument = (Vector) vArguments.get(0);

			// The block must be empty because the query takes no parameters. This check runs after
			// the connection is open and the statement prepared, and the next execute or
			// closeStatements releases them.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_NOM_SENT_EMAIL");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
