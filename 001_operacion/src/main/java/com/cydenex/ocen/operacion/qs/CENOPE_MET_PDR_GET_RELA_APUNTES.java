/*
 * Runs one parameterised query that lists the relevant log entries (IND_RELEVANTE = 1) of one
 * installation within a time range. Each row carries the user name, the installation name, counts
 * of linked records and of comments, and the entry type translated into the caller's language.
 * Arguments come from init or from the three-argument execute, and a connection can be handed over
 * through setConnection. Each execute closes the earlier statement, prepares the SQL, binds the
 * arguments and stores the open ResultSet, which getResultSet and getResults then expose. Failures
 * gather their text in strError before it is thrown.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PDR_GET_RELA_APUNTES implements IExecutorMethod {
	/**
	 * Reset to empty at the start of each open or close step, so it holds only the messages of the
	 * latest step unless closeStatements merges them.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a caller's connection has been supplied; after that openConnections and
	 * closeConnections skip the pool entirely and the connection is left to its supplier.
	 */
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
		// Upper-cased and with each single quote doubled, because prepare pastes this value as
		// text inside the quoted 'LAN_i18N' literal of the SQL instead of binding it; "es" becomes
		// ES.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Returns any pooled connection while bSetConnection is still false, so it is released
			// before the field is overwritten.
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
		// Valid only after a successful execute, since vResultSet stays null until then; its
		// layout is [[query name, ResultSet]], hence get(0) then get(1).
		if (strQueryName.equals("CENOPE_QRY_PDR_GET_RELA_APUNTES"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first releases the previous statement, which under JDBC also closes the
			// ResultSet handed out earlier, and returns any pooled connection; prepare then takes
			// a fresh one.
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
	 * The new method name and arguments replace the stored ones, so a later plain execute() reruns
	 * with these arguments.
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
		// closeConnections resets strError, so the statement's message is set aside here and put
		// back in front afterwards.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		// Both cleanup steps run even when the first fails, and a failure in either is reported
		// once with both messages.
		if (bError || ! bConnOk)
			throw new SQLException(this.strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is expected, matching the single query this class runs.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (! this.openConnections())
			throw new SQLException(this.strError);
		// The (+) outer join keeps entries whose user code has no match in CENBDT_V_USUARIOS,
		// leaving DES_USUARIO null; BETWEEN includes both end times. Parameter 1 is the
		// installation code, 2 and 3 the start and end timestamps.
		String sQueryToken0 = "SELECT    A.ID_RELA_APUNTES,    A.FEC_HOR_INI,    C.DESCRIPCION AS DES_USUARIO,    A.DES_APUNTE,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_INSTALACION)) AS DES_INSTALACION,    A.IND_CORREGIDO,    (SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_ININ_REL_RELA X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_ININ" +
" ,    (SELECT NVL(COUNT(*),0) FROM CENOPE_RELA_COMENTARIOS WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_COMENT" +
" ,    CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE , 'LAN_i18N') AS DES_TIPO_APUNTE   FROM CENOPE_RELA_APUNTES A,   CENBDT_V_USUARIOS C   WHERE A.COD_INSTALACION = ?   AND A.IND_RELEVANTE = 1   AND (A.FEC_HOR_APUNTE BETWEEN ? AND ? )   AND A.COD_USUARIO = C.CODIGO (+)";
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit under JDBC.
		ps0.setMaxRows(0);
	}

	// Gets string aInput, looks for string aOldPattern inside and replaces
	// each occurence with string aNewPattern
	// Example: vn=000078
	// where aInput = vn, aOldPattern = 00, aNewPattern=''
	// After executing will be vn=78
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
		// An empty pattern would match at every index without advancing, so the input is returned
		// unchanged.
		if ( aOldPattern.equals("") ) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0 ) {
			result.append(aInput.substring(startIdx,idxOld));
			result.append(aNewPattern);
			// Scanning resumes after the matched text of the input, so matches never overlap and
			// inserted text is never rescanned; 'LAN_i18N' with ES gives 'ES'.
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
				// A connection already held is reused; the pool is asked only when none is.
				if (this.conndbcenope == null) {
					this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDR_GET_RELA_APUNTES");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_PDR_GET_RELA_APUNTES", this.conndbcenope);
				}
			}
			catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections takes a new connection
			// from the pool.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold the installation code, the start date string and the end date
			// string, in that order.
			if (vQueryArgument.size() != 3)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			ps0.setString(1, (String)vQueryArgument.get(0));
			// Any non-SQL exception raised while binding, such as a ClassCastException for a
			// non-String argument, ends up as code -2 in the last catch.
			ps0.setTimestamp(2, new java.sql.Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
			ps0.setTimestamp(3, new java.sql.Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PDR_GET_RELA_APUNTES");
			// vResultSet is assigned only after the query succeeds, so a failed query leaves the
			// previous value in place.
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
