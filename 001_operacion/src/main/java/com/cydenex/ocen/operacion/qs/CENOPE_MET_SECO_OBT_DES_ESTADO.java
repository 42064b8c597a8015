/*
 * Runs a single lookup that passes one string argument and the user's language to the database
 * function CENBDT_TRASLATE_VIEWID and returns the translated text as DES_CORT_ESTADO. Each execute
 * call follows the same order. closeStatements first releases the previous statement and any pool
 * connection. prepare then checks the argument blocks, opens a connection and builds the SQL with
 * the language written in. executeQuerys binds the argument and stores the open ResultSet for
 * getResultSet or getResults. A connection handed in through setConnection is used as is;
 * otherwise one is borrowed from the "dbcenope" pool for each run.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_MET_SECO_OBT_DES_ESTADO implements IExecutorMethod {
	/**
	 * Error text from the latest open or close step; each of those steps resets it before
	 * appending.
	 */
	private String strError = null;
	private String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * Once true, the caller owns the connection, so openConnections and closeConnections leave the
	 * pool alone.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private java.sql.PreparedStatement ps = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;


	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// The language is upper-cased and each single quote is doubled, because prepare writes it
		// inside a quoted SQL literal; for example "es" becomes "ES".
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if(conn != null) {
			// Any pool connection held so far is returned before it is replaced; a null argument
			// is ignored and keeps the current mode.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords;
		vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		// Only this query name is known; the ResultSet sits at index 1 of the first and only
		// result entry, after its name at index 0.
		if(strQueryName.equals("CENOPE_QRY_SECO_OBT_DES_ESTADO"))
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing the old statement also closes the ResultSet it produced, so results of an
			// earlier run cannot be read after a new execute.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			// The new method name and argument blocks replace those given to init.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps != null) 
				ps.close();
		}
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+ "\r\n";
			bError = true;
		}

		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement message saved above is put back in
		// front of any connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		String sQuery;

		// Exactly one argument block is accepted, matching the one query; any other count gives
		// code 6.
		if(vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Open Connections
		if(!openConnections())
			throw new java.sql.SQLException(strError);


		// Only the caller's string is bound; the language goes into the SQL text by replacing
		// LAN_i18N, so 'LAN_i18N' becomes 'ES'.
		sQuery = "SELECT   CENBDT_TRASLATE_VIEWID('O19', 'DES', ? , 'LAN_i18N') AS DES_CORT_ESTADO   FROM DUAL";
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		// In JDBC, zero means no limit on the rows returned.
		ps.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		 // An empty pattern would match at every index without advancing, so the input is returned
		 // unchanged.
		 if (aOldPattern.equals("")) {
		   return aInput;
		 }
		 StringBuffer result = new StringBuffer();
		 int startIdx = 0;
		 int idxOld = 0;
		 // The replacement is literal, non-overlapping and left to right, with no regex; for
		 // example ("a'b", "'", "''") yields "a''b".
		 while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		   result.append( aInput.substring(startIdx, idxOld) );
		   result.append(aNewPattern);
		   startIdx = idxOld + aOldPattern.length();
		 }
		 result.append( aInput.substring(startIdx) );
		 return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection) {
		try {
			// A connection still held is reused rather than borrowed again; a pool failure returns
			// false with its message in strError, and prepare turns that into an SQLException.
			if (conndbcenope == null) 
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_OBT_DES_ESTADO");
		   }catch(java.lang.Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		   }
		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
			
		if(!bSetConnection) {
		try {
			if (conndbcenope != null) 
				refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_OBT_DES_ESTADO", conndbcenope);
		}
		catch(java.lang.Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}

		// The field is cleared even when freeing failed, so the next open borrows a fresh
		// connection.
		conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
			java.util.Vector vResultSetQuery;

			// The single block must hold exactly one value; otherwise the call fails with code 1.
			if(vQueryArgument.size() != 1)
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");

			ps.setString(1, (String)vQueryArgument.get(0));
			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_OBT_DES_ESTADO");
			vResultSetQuery.add(1, ps.executeQuery());
			// One entry is stored: a two-element Vector holding the query name, then the open
			// ResultSet.
			vResultSetAux.add(0, vResultSetQuery);

			// This is assigned only after the query ran, so a failure leaves the field as it was.
			vResultSet = vResultSetAux;

			return true;
		} catch (java.sql.SQLException sqlex) {
			// SQL errors map to code -1, argument errors pass through unchanged, and anything
			// else, such as a ClassCastException from the cast above, maps to code -2.
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.lang.Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
