/*
 * Runs one read-only SQL query that lists the state ids linked to a given parent id in
 * CENOPE_DEIN_REL_ESTADOS, with each description passed through CENBDT_TRASLATE_TEXT in the user's
 * language. prepare builds the SQL text and prepares the statement on a pooled or caller-supplied
 * connection, and executeQuerys then binds the parent id from the single argument block and runs
 * it. The ResultSet is kept in vResultSet for getResultSet and getResults until the next execute
 * or closeStatements closes the statement.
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

public class CENOPE_MET_DEIN_REL_ESTADOS implements IExecutorMethod {
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
	private String strLanguageUser=null;

	private PreparedStatement ps0=null;

	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName=strMethod;
		// Upper-cased with single quotes doubled because it becomes part of a quoted SQL literal;
		// strLanguage must not be null.
		strLanguageUser=strLanguage.toUpperCase().replace("'", "''");
		vArguments=vArgumentValues;
	}

	/**
	 * Any pooled connection is given back before the caller's connection is adopted; after that no
	 * connection is freed here.
	 */
	public void setConnection(Connection conn) {
		if (conn!=null) {
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Must follow a successful execute, because vResultSet stays null until executeQuerys fills
	 * it.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_DEIN_REL_ESTADOS"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The old statement and pooled connection are released before prepare opens a new one, so each
	 * call starts fresh.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closing ps0 also closes the ResultSet given out before; both failures are gathered into one
	 * SQLException.
	 */
	public void closeStatements() throws SQLException {
		strError=new String();

		boolean bError=false;

		try {
			if (ps0!=null) ps0.close();
		} catch(SQLException sqlex) {
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps0=null;

		// Saved because closeConnections clears strError before writing its own message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{

		// One argument block is required; the count of values inside it is checked later, in
		// executeQuerys.
		if (vArguments.size()!=1) 
		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections()) throw new SQLException(strError);

		// CENOPE_QRY_DEIN_REL_ESTADOS
		String sQueryToken0=
			"SELECT A.ID_DEIN_ESTADO," +
			"CENBDT_TRASLATE_TEXT(B.DES_ESTADO , 'LAN_i18N') DES_ESTADO" + " " +
			"  FROM CENOPE_DEIN_REL_ESTADOS A, CENOPE_DEIN_ESTADOS B" + " " +
			"  WHERE A.ID_DEIN_ESTADO = B.ID_DEIN_ESTADO" + " " +
			"  AND A.ID_PADRE = ?";

		// Puts the escaped language code in place of every LAN_i18N, so the translation function
		// gets it as a literal.
		sQueryToken0=replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// The parent id placeholder is left unbound here and set in executeQuerys.
		ps0=conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	} // prepare

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result=new StringBuffer();
		int startIdx=0;
		int idxOld=0;
		while ((idxOld=aInput.indexOf(aOldPattern, startIdx))>=0) {
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx=idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	 * Only borrows when no connection was supplied and none is held.
	 */
	private boolean openConnections() {
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_REL_ESTADOS");
			} catch (Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}

	/**
	 * A caller-supplied connection is left untouched; a pooled one is freed and the field cleared.
	 */
	private boolean closeConnections() {
		boolean bOk=true;

		strError=new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_REL_ESTADOS", conndbcenope);
			} catch(Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			conndbcenope=null;
		}// if (!bSetConnection)
		return bOk;
	} // closeConnections

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux=new Vector(1);
			Vector vResultSetQuery;

			Vector vQueryArgument;

			vQueryArgument=(Vector) vArguments.get(0);
			// The block must hold exactly the parent id, else code 1.
			if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The text is parsed as a double and truncated: "12" gives 12, "12.7" gives 12 and
			// "1e3" gives 1000; a non-numeric text fails with code -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEIN_REL_ESTADOS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet=vResultSetAux;

			return true;
		} catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
