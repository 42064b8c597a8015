/*
 * Selects document rows linked to an entity given by a type code and an id, and returns the
 * ResultSet to the gcqs framework through IExecutorMethod. Every execute overload closes the
 * previous statement and any pooled connection, then prepare opens the "dbcenope" connection and
 * prepares the fixed SQL, and executeQuerys binds the two arguments and runs it. The connection is
 * either taken from the pool and given back on the next close, or supplied by the caller through
 * setConnection and then left to the caller. The single [query name, ResultSet] pair stored in
 * vResultSet is what getResultSet and getResults read.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
*
* This class executes the 'CENOPE_MET_TIPO_DOCUM_EXT_ASOCIADOS' method.
*
*/
public class  CENOPE_MET_TIPO_DOCUM_EXT_ASOCIADOS implements IExecutorMethod{

private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection has supplied a caller-owned connection; the open and close helpers
	 * skip all pool calls from then on.
	 */
	private boolean bSetConnection = false;

	private java.sql.PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;


	public  void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}


	public void setConnection(Connection conn) {
		if (conn != null) {
			// The pooled connection has to be freed before the flag is set, because
			// closeConnections ignores it once bSetConnection is true.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


	public ResultSet getResultSet(String strQueryName) throws   isf.domain.gcqs.NameNotFoundException {

		if (strQueryName.equals("CENOPE_QRY_TIPO_DOCUM_EXT_ASOCIADOS")) {
			// vResultSet holds one pair whose index 1 is the ResultSet; any other query name fails
			// with code 13.
			Vector vResultSetTmp = (Vector) vResultSet.get(0);
			return (ResultSet) vResultSetTmp.get(1);
		} else {
			throw new   isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
		}

	}


	public boolean execute() throws   isf.util.GcqsQuerySystemException {

		int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;

		return execute(nBrowseMode);
	}


	public boolean execute(int nBrowseMode) throws   isf.util.GcqsQuerySystemException {
		try {
			// Also closes the previous ResultSet, since closing a JDBC statement closes its
			// results.
			closeStatements();
			// Prepare statements
			prepare(nBrowseMode);

			// Execute each query of the method
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws   isf.util.GcqsQuerySystemException {

		int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;

		return execute(strMethod, vArgumentsParam, nBrowseMode);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws   isf.util.GcqsQuerySystemException {
		try {
			// Close current statements
			closeStatements();

			// Set the requested method
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// Prepare statements
			prepare(nBrowseMode);

			// Execute each query of the method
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


	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try {
 			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;

		// strError is saved first because closeConnections resets it; both messages are then
		// joined, statement error first.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// ps0 is already null at this point, so a later prepare can still build a new statement
		// after this throws.
		if (bError || (!bConnOk)) throw new SQLException(strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// There must be exactly one argument block for the one query, or the call fails with code
		// 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		ps0 = conndbcenope.prepareStatement("select id_docum, tipo_almacenamiento, nombre_fichero   from cenbdt_documentos   where id_docum in (   select A.id_docum   from   cenbdt_doc_entidades_docum A,   cenbdt_doc_tipo_entidad B   where   A.id_tipo_entidad = B.id_tipo_entidad and   B.cod_tipo_entidad = ? and   A.id_entidad = ? )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no limit on the rows returned.
		ps0.setMaxRows(0);
	}


	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			// Open Connection 'dbcenope'
			try {
				// The pool is asked only when no connection is held and none was supplied by the
				// caller.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_TIPO_DOCUM_EXT_ASOCIADOS");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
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
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_TIPO_DOCUM_EXT_ASOCIADOS", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeing fails, so the next open fetches a new connection from the
			// pool.
			conndbcenope = null;

		}

		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;
			long lParamNumber = 0;
			Vector vResultSetQuery = null;

			vQueryArgument = (Vector) vArguments.get(0);

			// The block must hold exactly two values, one for each placeholder, or the call fails
			// with code 1.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			lParamNumber = 1;
			// The first placeholder, the type code, is bound as text without conversion.
			ps0.setString((int) lParamNumber, (String) vQueryArgument.get(0));
			lParamNumber = 2;
			// The second value is parsed as a double and truncated, so "17.0" binds 17; text that
			// isn't numeric fails with code -2.
			ps0.setLong((int) lParamNumber, (new Double((String) vQueryArgument.get(1))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_TIPO_DOCUM_EXT_ASOCIADOS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
