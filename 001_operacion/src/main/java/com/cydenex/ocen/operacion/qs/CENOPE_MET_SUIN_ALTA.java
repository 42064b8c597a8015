/*
 * Runs three read-only queries against the dbcenope database in one call and keeps their open
 * result sets for the caller: users whose codes are in a caller-supplied list, motive rows from
 * CENBDT_TABLA filtered by the user's language, and all tollers. Each execute first closes the
 * previous statements and gives back a pooled connection. Then prepare validates the argument
 * blocks, gets a connection and builds the statements, and executeQuerys runs them and stores
 * name/ResultSet pairs in vResultSet. getResultSet and getResults read that vector, so they need a
 * successful execute first. A connection passed to setConnection is used as is and is never
 * returned to the pool by this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.util.Vector;

public class CENOPE_MET_SUIN_ALTA implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	/**
	 * One Vector per query, in query order: block 0 holds the users code array, and blocks 1 and 2
	 * must be empty.
	 */
	private Vector vArguments = null;
	/**
	 * After a successful execute, this holds three two-element Vectors in the order users,
	 * motives, tollers, each with the query name at index 0 and its open ResultSet at index 1; it
	 * is null before then.
	 */
	private Vector vResultSet = null;
	/**
	 * True once a caller-supplied connection is in use; from then on openConnections and
	 * closeConnections leave conndbcenope alone.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private java.sql.PreparedStatement psUsuarios = null;
	private java.sql.PreparedStatement psMotivos = null;
	private java.sql.PreparedStatement psTollers = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_SUIN_ALTA() {
	}

	/**
	 * Stores the arguments and the upper-cased language code, e.g. "es" becomes "ES", which
	 * prepare splices into the motives query; strLanguage must not be null.
	 */
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,
		String strLanguage,String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * A null argument is ignored. Otherwise any pooled connection held so far is freed first,
	 * because once bSetConnection is set closeConnections no longer releases it.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One entry per query, each 0.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(3);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Looks up by position in vResultSet, so the names must match the order in which executeQuerys
	 * builds it; any other name throws NameNotFoundException with code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_BDT_USUARIOS")) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		if (strQueryName.equals("CENOPE_QRY_SUIN_MOTIVOS")) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(1)).get(1);
		if (strQueryName.equals("CENOPE_QRY_SUIN_TOLLERS")) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(2)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first also closes the result sets of the previous run, since closing a JDBC
	 * statement closes its open ResultSet. Any SQLException from closing, preparing or running is
	 * rethrown as GcqsQuerySystemException with code -1.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same as execute(int), but it replaces the method name and argument blocks after the old
	 * statements are closed and before the new ones are prepared.
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws isf.util.GcqsQuerySystemException{
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Each close has its own try so one failure does not skip the rest, and every reference is
	 * cleared either way.
	 */
	public void closeStatements() throws java.sql.SQLException {

		strError = new String();

		boolean bError = false;

		try {
			if (psUsuarios != null) psUsuarios.close();
		} catch(java.sql.SQLException sqlex) {
			strError = strError+"Msg="+sqlex.getMessage() +
				", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psUsuarios = null;
		try {
			if (psMotivos != null) psMotivos.close();
		} catch(java.sql.SQLException sqlex) {
			strError = strError+"Msg="+sqlex.getMessage() +
				", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psMotivos = null;
		try {
			if (psTollers != null) psTollers.close();
		} catch(java.sql.SQLException sqlex) {
			strError = strError+"Msg="+sqlex.getMessage() +
				", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psTollers = null;

		// closeConnections resets strError, so the statement messages are saved here and put back
		// in front of any connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		throw new java.sql.SQLException(strError);
	}

	/**
	 * Builds the three statements with the caller's result set type and read-only concurrency.
	 * Only the users block is checked here; the other two blocks are checked in executeQuerys.
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException,isf.util.GcqsQuerySystemException {

		// Three blocks are needed, one per query; a different count fails with code 6 before any
		// connection is taken.
		if (vArguments.size() != 3) throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		if (!openConnections()) throw new java.sql.SQLException(strError);

String sQueryUsuarios =
"SELECT CENBDT_V_USUARIOS.CODIGO AS ID ,"+
"   CENBDT_V_USUARIOS.DESCRIPCION AS NAME ,"+
"   CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN"+
"   FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL"+
"   WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )"+
"   AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO"+
"   ORDER BY NAME , LOGIN";

String sOldPatternUsuarios = "LAN_i18N";
String sNewPatternUsuarios = strLanguageUser;

sQueryUsuarios = replaceLanguage(sQueryUsuarios,sOldPatternUsuarios,sNewPatternUsuarios);
Vector vQueryArgument = (Vector)vArguments.get(0);
		// The users block must hold exactly one value, the code array.
		if (vQueryArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");
		boolean bArrayExpected = false;
		try {
			isf.domain.gcqs.PatternTemplateSQL patternUsuarios = new isf.domain.gcqs.PatternTemplateSQL(sQueryUsuarios);
			// From here on, a ClassCastException means the value was not a String[] and is
			// reported as code 11; a failure before this point reports code 12.
			bArrayExpected = true;
			// An empty array is refused with code 19, so the IN list always gets at least one
			// value.
			if (((String[])vQueryArgument.get(0)).length == 0) throw new isf.util.GcqsQuerySystemException(19,"Empty arrays not allowed");
			patternUsuarios.setArgumentArray(0,(String[])vQueryArgument.get(0),0);
			try {
				// Uses nBrowseMode as the result set type.
				psUsuarios = conndbcenope.prepareStatement(patternUsuarios.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				// Zero means no row limit in JDBC.
				psUsuarios.setMaxRows(0);
			} catch(isf.util.NotEnoughArgumentsException neaex) {
				// A template that still lacks arguments surfaces as SQLException, which execute
				// turns into code -1.
				throw new java.sql.SQLException(neaex.toString());
			}
		} catch (java.lang.ClassCastException ex) {
			throw new isf.util.GcqsQuerySystemException(bArrayExpected ? 11 : 12,
				bArrayExpected ? "An array value was expected" : "A primitive value was expected");
		}

String sQueryMotivos =
"SELECT COD AS COD_MOTIVOS, "+
" DES AS DES_CORT_MOTIVOS  "+
" FROM CENBDT_TABLA  "+
" WHERE IDTAB = 'O1U' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') "+
" ORDER BY 2";

// Single quotes in the language code are doubled so it stays inside the quoted literal, e.g. ES
// gives COD_IDIOMA = 'ES'; rows with a null language match too.
sQueryMotivos = replaceLanguage(sQueryMotivos,"LAN_i18N",strLanguageUser.replace("'", "''"));

		psMotivos = conndbcenope.prepareStatement(sQueryMotivos
			,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psMotivos.setMaxRows(0);
		psTollers = conndbcenope.prepareStatement(
"SELECT COD_TOLLER , DES_TOLLER  "+
" FROM CENBDT_V_TOLLERS  "+
" ORDER BY 2"
			,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psTollers.setMaxRows(0);

	}

	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right, and does
	 * not search the text inserted from aNewPattern again. Example: "A = 'LAN_i18N'" with "ES"
	 * gives "A = 'ES'".
	 */
	public static String replaceLanguage(String aInput,
     String aOldPattern, String aNewPattern) {
		// Without this guard, indexOf of an empty pattern would match at startIdx every time and
		// the loop would never end.
		if (aOldPattern.equals("")) {
			return aInput;
		}

		final StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;

		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}

		result.append(aInput.substring(startIdx));

		return result.toString();
	}

	/**
	 * Takes a pooled connection only when none is held and none was supplied. On failure the
	 * message goes to strError and false is returned, which prepare turns into an SQLException.
	 */
	private boolean openConnections() {

		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_SUIN_ALTA");
			} catch(java.lang.Exception excp) {
				strError = strError+"Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Returns false and records the message when freeing the connection fails; the reference is
	 * cleared either way, so the next openConnections asks for a fresh one.
	 */
	private boolean closeConnections() {

		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_SUIN_ALTA",conndbcenope);
			} catch(java.lang.Exception excp) {
				strError = strError+"Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Runs the queries in order and checks that the motives and tollers blocks are empty just
	 * before each one's own query, so a bad block fails after the earlier queries have already
	 * run.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux;
			vResultSetAux = new java.util.Vector(3);
			java.util.Vector vResultSetQuery;
			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_BDT_USUARIOS");
			vResultSetQuery.add(1,psUsuarios.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

		java.util.Vector vQueryArgumentMotivos = (java.util.Vector)vArguments.get(1);
		if (vQueryArgumentMotivos.size() != 0) throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");
		java.util.Vector vResultSetQueryMotivos;
		vResultSetQueryMotivos = new java.util.Vector(2);
		vResultSetQueryMotivos.add(0,"CENOPE_QRY_SUIN_MOTIVOS");
		vResultSetQueryMotivos.add(1,psMotivos.executeQuery());
		vResultSetAux.add(1,vResultSetQueryMotivos);

		java.util.Vector vQueryArgumentTollers = (java.util.Vector)vArguments.get(2);
		if (vQueryArgumentTollers.size() != 0) throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");
		java.util.Vector vResultSetQueryTollers;
		vResultSetQueryTollers = new java.util.Vector(2);
		vResultSetQueryTollers.add(0,"CENOPE_QRY_SUIN_TOLLERS");
		vResultSetQueryTollers.add(1,psTollers.executeQuery());
		vResultSetAux.add(2,vResultSetQueryTollers);

			// vResultSet is replaced only after all three queries ran, so a failure never leaves a
			// partly filled vector.
			vResultSet = vResultSetAux;

			return true;
		} catch (java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.lang.Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
