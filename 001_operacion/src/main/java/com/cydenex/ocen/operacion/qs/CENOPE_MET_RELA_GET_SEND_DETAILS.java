/*
 * Fetches the send records of one entry through a single prepared join: the send timestamp, the
 * mail group name, a delivery-type label, the address and the description. The open ResultSet goes
 * back to the query-system caller. The argument block and language come from init or from the
 * three-argument execute. execute releases the earlier statement and connection, prepare checks
 * the block and compiles the SQL, and executeQuerys binds the id and runs the query. The result is
 * kept in vResultSet as one [query name, ResultSet] block. With setConnection the caller's
 * connection is used and never freed here; otherwise each execute borrows one from the pool under
 * "dbcenope" and closeStatements returns it.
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


public class CENOPE_MET_RELA_GET_SEND_DETAILS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	/**
	 * Holds the upper-cased language from init, which replaceLanguage substitutes into the SQL.
	 * init throws NullPointerException if strLanguage is null.
	 */
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;
	private Pool rPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Called before bSetConnection is set, so any pooled connection this object already
			// holds is released before the caller's connection is adopted.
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

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_RELA_GET_SEND_DETAILS")) {
			// Valid only after a successful execute; the second element of the block is the
			// ResultSet.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {

			// The old ps0 is closed before a new one is prepared, and that also closes the
			// ResultSet it returned earlier.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// Saved here because closeConnections overwrites strError.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Either failure raises a single SQLException that carries both messages.
		if (bError == true || bConnOk == false) {
			throw new SQLException(strError);
		}
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new SQLException(strError);
		}


		// The CASE labels a row 'SMS' when IND_SMS is 1 and 'Correo' for any other value,
		// including null. Rows appear only when their group id matches a CENBDT_CORREO_GRUPOS row,
		// because the join is inner.
		String sQueryToken0 = "SELECT DE.FECHA_ENVIO_TS AS FECH_ENVIO,   GRP.NOMBRE_GRUPO AS GRUPO_CORREO,   (CASE WHEN DE.IND_SMS = 1 THEN 'SMS' ELSE 'Correo' END) AS TIPO_ENVIO,   DE.DIRECCION,   DE.DESCRIPCION   FROM CENOPE_RELA_ENVIO_SMS DE,   CENBDT_CORREO_GRUPOS GRP   WHERE DE.ID_RELA_APUNTES = ?   AND GRP.ID_CORREO_GRUPO = DE.ID_CORREO_GRUPO";
    // The query text contains no LAN_i18N token, so this call returns it unchanged.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		
		ps0.setMaxRows(0);
	}

  // Replaces every occurrence of aOldPattern in aInput with aNewPattern
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern returns the input as is. Without this check, indexOf would match at every
    // position and the loop would never advance.
    if (aOldPattern.equals("")){
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Scans from left to right without overlapping matches: "A LAN_i18N B" with "ES" gives "A ES
    // B".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

	private boolean openConnections() {
		boolean bOk = true;

		strError = new String();
		if (bSetConnection == false) {
			try {
				// Borrows a connection only when none is held, so repeated opens reuse the same
				// one.
				if (conndbcenope == null)
					conndbcenope = rPool.getConnection("dbcenope", "CENOPE_MET_RELA_GET_SEND_DETAILS");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope != null)
					rPool.freeConnection("dbcenope", "CENOPE_MET_RELA_GET_SEND_DETAILS", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Dropped even when freeing failed; that failure shows only in the false return and in
			// strError.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Exactly one value, the entry id, is expected; any other count raises code 1.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// Parsing through Double means "15.0" binds 15. Non-numeric text fails and ends in
			// code -2 from the generic catch.
			ps0.setLong(1, (new Double(((String) vQueryArgument.get(0)))).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_GET_SEND_DETAILS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Maps runtime failures, such as a bad cast or a bad number format, to code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
