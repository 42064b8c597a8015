/*
 * Lists the COD and DES rows of table type O19 from CENBDT_TABLA, keeping rows with no language
 * and rows in the user's language. The query has no bound parameters. On each execute, the
 * previous statement and pool connection are released first. prepare then requires one argument
 * block, opens a connection and writes the escaped language into the SQL. executeQuerys requires
 * that block to be empty, then stores the open ResultSet under CENOPE_QRY_SECO_OBT_ESTAD_SECUENC.
 * A connection supplied through setConnection stays with the caller and is never returned to the
 * pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_MET_SECO_OBT_ESTAD_SECUENC implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * True once setConnection has supplied a connection; open and close then skip the pool.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private java.sql.PreparedStatement ps = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;


	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// The language is only upper-cased here; quote doubling happens in prepare.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if(conn != null) {
			// Any pool connection already borrowed is freed before the caller's one is adopted;
			// null is ignored.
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
		// Only this name is recognised; the ResultSet is the second element of the single result
		// entry.
		if(strQueryName.equals("CENOPE_QRY_SECO_OBT_ESTAD_SECUENC"))
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing the previous statement also closes its ResultSet, so older results cannot be
			// read afterwards.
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
		boolean bConnOk = closeConnections();
		// The message is restored from the saved statement text, because closeConnections resets
		// strError.
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		String sQuery;

		// One argument block is required even though it must be empty; any other count gives code
		// 6.
		if(vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Open Connections
		if(!openConnections())
			throw new java.sql.SQLException(strError);


		// The COD_IDIOMA IS NULL branch keeps language-neutral rows alongside rows whose language
		// matches the user's.
		sQuery = "SELECT COD AS COD_ESTADO,  DES AS DES_ESTADO   FROM CENBDT_TABLA   WHERE IDTAB = 'O19' AND (COD" +
 				"_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";
		// The inner call doubles single quotes in the language, and the outer call writes the
		// result over the placeholder; "ES" gives COD_IDIOMA = 'ES'.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		 // An empty pattern would loop without advancing, so the input is returned unchanged.
		 if (aOldPattern.equals("")) {
		   return aInput;
		 }
		 StringBuffer result = new StringBuffer();
		 int startIdx = 0;
		 int idxOld = 0;
		 // Each match is replaced literally, left to right, with no regex and no overlap.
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
			// A connection still held is reused; a pool failure returns false, with its message in
			// strError.
			if (conndbcenope == null) 
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_OBT_ESTAD_SECUENC");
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
				refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_OBT_ESTAD_SECUENC", conndbcenope);
		}
		catch(java.lang.Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}

		// The field is cleared even when freeing failed.
		conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
			java.util.Vector vResultSetQuery;

			// The block must be empty because the SQL has no placeholders; any value gives code 1.
			if(vQueryArgument.size() != 0)
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");

			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_OBT_ESTAD_SECUENC");
			// The open ResultSet is stored after its query name, forming the single result entry.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		} catch (java.sql.SQLException sqlex) {
			// SQL errors become code -1, argument errors pass through, and other exceptions become
			// code -2.
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.lang.Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
