/*
 * Runs one read-only SQL query that lists distinct state ids, their upper-cased translated
 * descriptions and their node codes for a non-empty array of node codes, keeping only rows whose
 * IND_RELATORIO is 1. A caller sets arguments through init or execute, may hand in its own
 * connection with setConnection, and then reads the rows with getResultSet or getResults. Each
 * execute closes the previous statement, borrows a pooled connection unless one was supplied,
 * prepares the statement and stores its ResultSet in vResultSet.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

public class CENOPE_MET_DEIN_RELA_CONFIG_ESTADOS implements IExecutorMethod {
	/**
	 * Holds the messages of the last open or close failures; openConnections and closeConnections
	 * reset it.
	 */
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Once setConnection sets this flag it never goes back to false, so the pool is no longer used
	 * by this object.
	 */
	private boolean bSetConnection=false;
	private String strLanguageUser=null;

	private PreparedStatement ps0=null;

	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName=strMethod;
		// The language code is upper-cased and each single quote doubled because it is spliced
		// into the quoted SQL literal 'LAN_i18N'; for example a'b becomes A''B.
		strLanguageUser=strLanguage.toUpperCase().replace("'", "''");
		vArguments=vArgumentValues;
	}

	/**
	 * A pooled connection already held is returned first, while the flag is still false; the
	 * caller's connection is then kept and never freed here.
	 */
	public void setConnection(Connection conn) {
		if (conn!=null) {
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	/**
	 * One limit of 0, matching setMaxRows(0) in prepare, which in JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute, since vResultSet is null until then.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_DEIN_RELA_CONFIG_ESTADOS"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first releases the previous statement and pooled connection; SQL failures become
	 * code -1, while query-system errors keep their own codes.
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
	 * Closing ps0 also closes the ResultSet handed out earlier, so callers must finish reading it
	 * before calling this or execute again.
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

		// closeConnections resets strError, so the statement error text is saved here and put in
		// front of the connection error text.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{

		// Exactly one argument block, for the single query, is expected; any other count gives
		// code 6 before a connection is opened.
		if (vArguments.size()!=1) 
		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections()) throw new SQLException(strError);

		// CENOPE_QRY_DEIN_RELA_CONFIG_ESTADOS
		Vector vQueryArgument;
		PatternTemplateSQL ptSQL0;
		String sQueryToken0=
			"SELECT DISTINCT" + " " +
			"   A.ID_DEIN_ESTADO," + " " +
			"   UPPER(CENBDT_TRASLATE_TEXT(B.DES_ESTADO , 'LAN_i18N')) AS DES_ESTADO," + " " +
			"   A.COD_NODO_ASOCIADO" + " " +
			"  FROM" + " " +
			"   CENOPE_DEIN_CONFIG_ESTADOS A," + " " +
			"   CENOPE_DEIN_ESTADOS B" + " " +
			"  WHERE A.COD_NODO_ASOCIADO IN (? )" + " " +
			"   AND A.IND_RELATORIO = 1" + " " +
			"   AND A.ID_DEIN_ESTADO = B.ID_DEIN_ESTADO";

		sQueryToken0=replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		vQueryArgument=(Vector) vArguments.get(0);
		if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		boolean bArrayExpected=false;
		try {
			ptSQL0=new PatternTemplateSQL(sQueryToken0);
			// The flag turns true before the String[] cast, so a non-array argument is reported as
			// code 11.
			bArrayExpected=true;
			if (((String[]) vQueryArgument.get(0)).length==0) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			// The node codes are bound through the template as CHAR values, so executeQuerys has
			// nothing left to bind.
			ptSQL0.setArgumentArray(0, (String[]) vQueryArgument.get(0), Types.CHAR);
			try{
				ps0=conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
		}
	} // prepare

	/**
	 * Replaces every non-overlapping match from left to right; an empty pattern returns the input,
	 * since indexOf would match it at every position and never end the loop. Example: ("x LAN_i18N
	 * y", "LAN_i18N", "ES") gives "x ES y".
	 */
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
	 * Borrows only when no connection was supplied and none is held; on failure returns false with
	 * the message in strError.
	 */
	private boolean openConnections() {
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_RELA_CONFIG_ESTADOS");
			} catch (Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk=true;

		strError=new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_RELA_CONFIG_ESTADOS", conndbcenope);
			} catch(Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			conndbcenope=null;
		}// if (!bSetConnection)
		return bOk;
	} // closeConnections

	/**
	 * Builds a one-entry Vector whose entry holds the query name and the ResultSet, the shape
	 * getResultSet reads; SQL failures give code -1 and any other failure code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux=new Vector(1);
			Vector vResultSetQuery;

			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEIN_RELA_CONFIG_ESTADOS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet is replaced only after executeQuery succeeds, so a failing run leaves the
			// earlier vector in place.
			vResultSet=vResultSetAux;

			return true;
		} catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
