/*
 * Runs one parameterised SELECT on the "dbcenope" pool source that returns the parameter rows of
 * the module whose code is passed as the single argument, and hands back the ResultSet by query
 * name. Callers either call init and then execute(), or pass the method name and arguments
 * straight to execute. Each execute closes the previous statement and connection, then prepare
 * opens a connection and builds the statement, and executeQuerys binds the value and runs it. The
 * connection is borrowed from the shared pool, unless setConnection supplied one; bSetConnection
 * then stops this class from fetching or freeing it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_COMUN_PARAM_CONFIG implements
		IExecutorMethod {
	/**
	 * Scratch error text that openConnections, closeConnections and closeStatements each reset;
	 * its "Msg=" lines become the message of the SQLException they lead to.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Expected to hold exactly one inner Vector, one argument block per query, whose only element
	 * is the module code as a String.
	 */
	private Vector  vArguments = null;
	/**
	 * Null until an execute succeeds; then holds one entry Vector of [query name, ResultSet].
	 */
	private Vector  vResultSet = null;
	/**
	 * Nothing in this class sets this back to false, so once a connection is supplied it is never
	 * fetched from or returned to the pool here.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement preparedStatement = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;
	/**
	 * Only the method name and the arguments are kept; the user, profile and locale values are not
	 * used by this query.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		//----- Asignación de valores
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Frees any pooled connection still held while the flag is false, before the supplied
			// one replaces it; the boolean result is ignored.
			closeConnections();
			conndbcenope   = conn;
			bSetConnection = true;
		}
	}
	/**
	 * Always a one-element Vector holding 0, which matches the setMaxRows(0) in prepare.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
	
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Only the name CENOPE_QRY_COMUN_PARAM_CONFIG is known; any other name raises
	 * NameNotFoundException with code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if ( strQueryName.equals("CENOPE_QRY_COMUN_PARAM_CONFIG") )
			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
	}
	public boolean execute() throws isf.util.GcqsQuerySystemException  {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException  {
		try {
			// Closing first releases the statement and connection of an earlier run; under JDBC
			// this also closes any ResultSet obtained from it before.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			// SQL errors from closing, connecting or preparing are wrapped with code -1 and their
			// toString text.
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException  {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException  {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			//----- Asignación de valores
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public Vector getResults() {
		return vResultSet;
	}
	public void closeStatements() throws java.sql.SQLException {
		strError    = new String();
		boolean     bError  = false;
	
		try {	if (preparedStatement != null)
				preparedStatement.close();
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError    = true;
		}
		preparedStatement = null;
	
		//----- Comprueba si ha habido errores
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	}
	/**
	 * The block count is checked before a connection is borrowed, so a malformed call fails with
	 * code 6 and takes nothing from the pool.
	 */
	private void   prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		//----- Comprueba la correspondencia con el número de queries
		if ( vArguments.size() != 1 )
			throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
	
	
		//----- Apertura de la conexión
		if ( !openConnections() )
			throw new java.sql.SQLException(strError);
	
	
		//----- Sentencia preparada
		preparedStatement = conndbcenope.prepareStatement("SELECT " +
				"    ID_COMUN_PARAMETROS AS ID_COMUN_PARAMETROS, " +
				"    COD_PARAMETRO AS COD_PARAMETRO, " +
				"        DES_PARAMETRO1 AS DES_PARAMETRO1, " +
				"       DES_PARAMETRO2 AS DES_PARAMETRO2, " +
				"       DES_PARAMETRO3 AS DES_PARAMETRO3, " +
				"       OPTIMIST_LOCK AS OPTIMIST_LOCK " +
				"       FROM CENOPE_COMUN_PARAMETROS " +
				"       WHERE ID_COMUN_MODULOS = (SELECT ID_COMUN_MODULOS FROM CENOPE_COMUN_MODULOS " +
				"   WHERE COD_MODULO =  ? " +
				"        )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		preparedStatement.setMaxRows(0);
	}
	/**
	 * Borrows only when no connection was supplied and none is held; any exception turns into
	 * false, with its message in strError.
	 */
	private boolean openConnections() {
		boolean bOk = true;
	
		strError = new String();
	
		//----- Conexión con los orígenes
		if (!bSetConnection){
			try {	if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_PARAM_CONFIG");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk       = false;
			}
		}
		return bOk;
	}
	private boolean closeConnections() {
		boolean bOk = true;
	
		strError = new String();
	
		//----- Desconexión con los orígenes
		if (!bSetConnection){
			try {	if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_PARAM_CONFIG", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk       = false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// new connection.
			conndbcenope  = null;
		}
	
		return bOk;
	}
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			Vector resultSets = new Vector(1);
	
			//------- Vector de argumentos del correspondiente bloque de queries
			Vector queryArguments = (Vector)vArguments.get(0);
			//----- Comprueba el número de argumentos
			if ( queryArguments.size() != 1 )
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// The inner block must hold exactly one element (code 1 otherwise); a value that is
			// not a String raises ClassCastException, which is reported as code -2.
			preparedStatement.setString(1, (String)queryArguments.get(0));
	
			//----- Almacenamiento del resultado y datos asociados
			Vector resultSetEntry =  new Vector(2);
			resultSetEntry.add(0, "CENOPE_QRY_COMUN_PARAM_CONFIG");
			resultSetEntry.add(1, preparedStatement.executeQuery());
			resultSets.add(0, resultSetEntry);
	
			// Replaced only after executeQuery returns, so a failed run leaves the previous Vector
			// in place.
			vResultSet = resultSets;
	
		} catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		return true;
	}
}
