/*
 * Runs one fixed read-only SQL query on a "dbcenope" connection and exposes its ResultSet by query
 * name through the IExecutorMethod contract. A caller runs init, or passes the method and
 * arguments straight to execute. execute closes the previous statement and connection, prepares
 * the query with the user's upper-cased language as its only parameter, and stores a
 * name/ResultSet pair in vResultSet. getResultSet and getResults then read that vector. The
 * connection, the statement and strError are instance state shared by all methods, and a
 * connection given through setConnection is used instead of the pool and is never returned to it.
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

public class CENOPE_MET_PTCC_AREAS implements IExecutorMethod {

	private String strMethodName;
	private String strLanguageUser;
	private Vector vArguments;
	private Vector vResultSet;

	/**
	 * Scratch text for the latest error; openConnections and closeConnections both reset it, so
	 * earlier messages must be saved before calling them.
	 */
	private String strError;

	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone; nothing shown sets
	 * it back to false.
	 */
	private boolean bSetConnection;
	private Connection conndbcenope;

	private Pool refPool;

	private PreparedStatement ps0;


	public CENOPE_MET_PTCC_AREAS() {
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;
		bSetConnection = false;
		strLanguageUser = null;

		ps0 = null;

		refPool = Pool.getInstance();
		conndbcenope = null;

	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {

		strMethodName = strMethod;
		// Upper-cased because it is bound as the COD_IDIOMA parameter, so "es" becomes "ES"; a
		// null language throws NullPointerException, and the user, profile and country values are
		// not kept.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;

	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Called while bSetConnection is still false, so a pooled connection held so far goes
			// back to the pool before the caller's connection replaces it; a null conn is ignored.
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// Holds one zero per query the class runs.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// Valid only after a successful execute; before that vResultSet is null and this throws
		// NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_PTCC_AREAS"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first releases the previous statement and pooled connection, and prepare
			// then takes them again; nBrowseMode becomes the ResultSet type.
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
		return execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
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

	/**
	 * Runs at the start of every execute, so the previous run's ResultSet is closed together with
	 * its statement.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += ("Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections reset strError, so the saved statement errors are put back in front of
		// any connection error.
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		String sQueryToken0;

		// Exactly one argument block per query is required, checked before a connection is taken.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

        sQueryToken0 = "SELECT COD AS CODIGO, DES  AS DESCRIPCION "
					+" FROM CENBDT_TABLA "
					+" WHERE IDTAB ='O9C' "
                    +" AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)";
						
		
        sQueryToken0 = CENOPE_MET_PTCC_AREAS.replaceLanguage(sQueryToken0, "LAN_i18N",
                strLanguageUser);
		
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		// Zero sets no row limit in JDBC; the language is bound here because it does not come from
		// the argument block.
		ps0.setMaxRows(0);
		ps0.setString(1, strLanguageUser);

	}

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern.
    public static String replaceLanguage(String aInput, String aOldPattern,
            String aNewPattern) {
        // Without this guard an empty pattern would match at the same index forever and the loop
        // would never end.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            // Resuming past the match stops a replacement from being searched again; for example
            // "a XY b" with "XY" replaced by "ES" gives "a ES b".
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

	private boolean openConnections() {

		boolean bOk = true;

		strError = new String();
		// A pool connection is taken only when none is held and none came from setConnection; a
		// failure is reported through strError and false, not an exception.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_PTCC_AREAS");
			} catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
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
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_PTCC_AREAS", conndbcenope);
			} catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections takes a fresh one.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);

			int nCntP = 0;

			Vector vQueryArgument = (Vector) vArguments.get(nCntP++);
			// The query's one placeholder is bound in prepare, so its argument block must be
			// empty.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_AREAS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after the query succeeds, so a failure leaves the earlier results in
			// place.
			vResultSet = vResultSetAux;

			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Anything else, such as a block that is not a Vector, becomes error code -2, while
			// SQL errors are -1.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
