/*
 * Runs one SELECT on the "dbcenope" pool source that returns the parameter rows of one module
 * whose codes are in a caller-given list, and exposes the ResultSet under its query name. Unlike
 * single-value queries, the SQL is built at run time with one placeholder per code, so prepare
 * both builds and binds the statement and executeQuerys only runs it. Every execute closes the
 * previous statement and connection before prepare, so that order is fixed. A connection given to
 * setConnection sets bSetConnection and is then never fetched or freed here; otherwise one is
 * borrowed from the pool and returned on close.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_COMUN_PARAM_MULTIPLE implements
		IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	/**
	 * One block expected, holding the module id as a String and the parameter codes as a String[].
	 */
	private Vector  vArguments = null;
	private Vector  vResultSet = null;
	/**
	 * Once setConnection has set it, nothing here clears it.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement preparedStatement = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		//----- Asignación de valores
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope   = conn;
			bSetConnection = true;
		}
	}
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
	
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Only CENOPE_QRY_COMUN_PARAM_MULTIPLE is known; other names raise code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if ( strQueryName.equals("CENOPE_QRY_COMUN_PARAM_MULTIPLE") )
			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
	}
	public boolean execute() throws isf.util.GcqsQuerySystemException  {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException  {
		try {
			// Closing first releases the earlier statement and, under JDBC, its ResultSet.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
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
	 * Checks run in order: one block (code 6), then the connection, then two arguments (code 1),
	 * then the types and the array length.
	 */
	private void   prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		//----- Comprueba la correspondencia con el número de queries
		if ( vArguments.size() != 1 )
			throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
	
	
		//----- Apertura de la conexión
		if ( !openConnections() )
			throw new java.sql.SQLException(strError);
	
	
		//------- Vector de argumentos del correspondiente bloque de queries
		Vector queryArguments = (Vector)vArguments.get(0);
	
		//----- Comprueba el número de argumentos
		if ( queryArguments.size() != 2 )
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	
		// Tracks which cast is in progress, so a ClassCastException reports code 12 for the scalar
		// module id or code 11 for the code list.
		boolean arrayExpected = false;
	
		try {
			arrayExpected = false;
			String idModulo = (String)queryArguments.get(0);
			arrayExpected = true;
			// The cast needs an actual String[]; an Object[] holding strings would still fail here
			// with code 11.
			String[] codParametros = (String[]) queryArguments.get(1);
			// Comprobación de que el array no estuviera vacío
			int lengthArray = codParametros.length;
			// An empty list is rejected with code 19, because it would leave the IN list with no
			// values; this exception is not a ClassCastException and passes straight out.
			if (lengthArray == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
	
			//----- Plantilla de la sentencia
			StringBuffer placeholders = new StringBuffer();
			// Builds one placeholder per code, e.g. three codes give "?, ?, ?".
			for (int i = 0; i < lengthArray; i++) {
				if (i > 0)
					placeholders.append(", ");
				placeholders.append("?");
			}
			String query = "SELECT " +
					"  ID_COMUN_PARAMETROS , COD_PARAMETRO , OPTIMIST_LOCK , " +
					"  DES_PARAMETRO1 , DES_PARAMETRO2 , DES_PARAMETRO3 " +
					"  FROM CENOPE_COMUN_PARAMETROS " +
					"  WHERE ID_COMUN_MODULOS = ? " +
					"  AND COD_PARAMETRO IN ( " + placeholders.toString() + " )";
	
			//----- Sentencia preparada
			preparedStatement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			preparedStatement.setMaxRows(0);
			preparedStatement.setString(1, idModulo);
			// Parameter 1 is the module id, so the codes fill 2 to n+1; e.g. {"A","B"} bind to 2
			// and 3.
			for (int i = 0; i < lengthArray; i++)
				preparedStatement.setString(i + 2, codParametros[i]);
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(arrayExpected ? 11 : 12, (arrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}
	private boolean openConnections() {
		boolean bOk = true;
	
		strError = new String();
	
		//----- Conexión con los orígenes
		if (!bSetConnection){
			try {	if (conndbcenope == null)
					conndbcenope  = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_PARAM_MULTIPLE");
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
			// A supplied connection is left open; only a pooled one is returned here.
			try {	if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_PARAM_MULTIPLE", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk       = false;
			}
			// Cleared even when the free fails, so the next run borrows a new connection.
			conndbcenope  = null;
		}
	
		return bOk;
	}
	/**
	 * Binding already happened in prepare, so this only runs the statement and stores [name,
	 * ResultSet] as the sole result entry.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			Vector resultSets = new Vector(1);
	
			//----- Almacenamiento del resultado y datos asociados
			Vector resultSetEntry =  new Vector(2);
			resultSetEntry.add(0, "CENOPE_QRY_COMUN_PARAM_MULTIPLE");
			resultSetEntry.add(1, preparedStatement.executeQuery());
			resultSets.add(0, resultSetEntry);
	
			// Replaced only after executeQuery returns, so a failed run leaves the previous Vector
			// in place.
			vResultSet = resultSets;
	
		} catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		return true;
	}
}
