/*
 * Lists the states that may follow a given state, reading transitions by origin state id and
 * joining each destination to its description, translated into the user's language through
 * CENBDT_TRASLATE_TEXT. Arguments set by init or by the three-argument execute are checked, bound
 * and run by execute. Before each run it closes any earlier statement and pooled connection, then
 * prepares the SQL on a pool connection or on one handed over through setConnection. The open
 * ResultSet becomes the single entry of vResultSet, read back through getResultSet or getResults.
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

public class CENOPE_MET_PDR_GET_REL_ESTADOS implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName,
			long lProfileId, String strLanguage,
			String strCountry ) {
		strMethodName = strMethod;
		// Quotes are doubled because the language is spliced into a quoted SQL literal by prepare,
		// not bound as a parameter; it is upper-cased as well, so "es" becomes ES.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Frees any pooled connection before bSetConnection flips, since afterwards
			// closeConnections no longer touches the pool.
			this.closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
	Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Needs a prior successful execute; before that vResultSet is null, and the ResultSet sits
		// at position 1 of the first inner vector.
		if (strQueryName.equals("CENOPE_QRY_PDR_GET_REL_ESTADOS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closes the old statement, and with it any ResultSet given out before, so callers
			// must finish reading earlier results before running again.
			this.closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Stores the new method name and arguments before preparing, so they also apply to later plain
	 * execute() calls.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		this.strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// The statement's error text is kept here because closeConnections starts strError afresh.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		// Thrown only after both the statement and the connection have been handled, carrying the
		// messages of both.
		if (bError || ! bConnOk)
			throw new SQLException(this.strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is accepted, one per query run here.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (! this.openConnections())
			throw new SQLException(this.strError);
		// The single parameter is the origin state id; one row is returned per transition, with
		// the destination id as ID_ESTADO.
		String sQueryToken0 = "SELECT A.ID_PDR_ESTADO_DESTINO AS ID_ESTADO,   CENBDT_TRASLATE_TEXT (B.DES_PDR_ESTADO , 'LAN_i18N') AS DES_ESTADO   FROM CENOPE_PDR_REL_ESTADOS A, CENOPE_PDR_ESTADOS B   WHERE A.ID_PDR_ESTADO_ORIGEN= ?   AND A.ID_PDR_ESTADO_DESTINO = B.ID_PDR_ESTADO";
		// The marker sits inside quotes in the SQL, so a language of ES yields
		// CENBDT_TRASLATE_TEXT(B.DES_PDR_ESTADO , 'ES').
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	// Gets string aInput, looks for string aOldPattern inside and replaces
	// each occurence with string aNewPattern
	// Example: vn=000078
	// where aInput = vn, aOldPattern = 00, aNewPattern=''
	// After executing will be vn=78
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
		// Without this guard an empty pattern would be found at the same index forever.
		if ( aOldPattern.equals("") ) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0 ) {
			result.append(aInput.substring(startIdx,idxOld));
			result.append(aNewPattern);
			// Moves past the replaced text in the input, so the new text is never searched again.
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
		this.strError = new String();
		if (! this.bSetConnection) {
			try {
				// Only a missing connection is fetched from the pool; one left in place is reused.
				if (this.conndbcenope == null) {
					this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDR_GET_REL_ESTADOS");
				}
			}
			catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		this.strError = new String();
		if (! this.bSetConnection) {
			try {
				if (this.conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_PDR_GET_REL_ESTADOS", this.conndbcenope);
				}
			}
			catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even if freeing threw, so the released connection is never reused here.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly one value, the origin state id.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// The id string is parsed as a Double and truncated toward zero, so "42.0" binds 42
			// and "12.7" binds 12; text that is not a number throws NumberFormatException, which
			// ends as code -2.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PDR_GET_REL_ESTADOS");
			// The ResultSet stays open for the caller and is closed by the next closeStatements.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
