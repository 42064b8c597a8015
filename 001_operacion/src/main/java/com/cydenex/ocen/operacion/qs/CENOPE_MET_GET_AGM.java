package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

public class CENOPE_MET_GET_AGM
	implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private java.sql.PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	/**
	 * strLanguage must not be null because it is upper-cased here. It is used only as the
	 * replacement for the LAN_i18N token in prepare.
	 */
	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry) {
		// Nombre del m?todo que se esta ejecutando
		strMethodName = strMethod;

		// Recogemos el idioma de que viene del usuario
		strLanguageUser = strLanguage.toUpperCase();

		// Vector de parametros de las querys, almacenado para su posterior uso
		vArguments = vArgumentValues;

	}

	/**
	 * closeConnections runs while bSetConnection is still false, so any pooled connection is
	 * returned before the supplied one replaces it. After that the caller owns the connection and
	 * this class never frees it. A null argument is ignored.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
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

	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {
		// Valid only after a successful execute, because vResultSet is null until then.
		if (strQueryName.equals("CENOPE_QRY_GET_AGM"))
			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(
				13L,
				strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * nBrowseMode is passed to prepareStatement as the ResultSet type, so it must be a ResultSet
	 * TYPE_ constant.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(
				-1L,
				ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			// Releases the old statement and any pooled connection, and prepare then takes a fresh
			// one.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(
				-1L,
				ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closing the statement also closes the ResultSet handed out by getResultSet, so callers must
	 * finish reading it first. A pooled connection is returned here too, while a supplied one
	 * stays open.
	 */
	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null)
				ps0.close();
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws java.sql.SQLException, GcqsQuerySystemException {
		String sQueryToken0 = "";

		// Exactly one argument block is required, one for each query in this class.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");

		// --------- Se abren las conexiones necesarias ------------------
		if (!openConnections())
			throw new java.sql.SQLException(strError);

		// This query has no LAN_i18N token, so the language substitution on the next line leaves
		// it unchanged.
		sQueryToken0 = "SELECT DES_APUNTE,DES_DESCRIPCION,FEC_HOR_APUNTE,COD_USUARIO FROM CENOPE_RELA_APUNTES   WHERE id_rela_apuntes =?";
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN" + '_' + "i18N", strLanguageUser);
		ps0 =
			conndbcenope.prepareStatement(
				sQueryToken0,
				nBrowseMode,
				java.sql.ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit.
		ps0.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would match at every position without moving startIdx, so the loop
		// would never end. Returning the input avoids that. For example, ("A_LAN_i18N",
		// "LAN_i18N", "ES") gives "A_ES".
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			//grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			//add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);

			//reset the startIdx to just after the current match, to see 
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					// The pool is asked only when no connection was supplied and none is held yet.
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_AGM");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage()+ "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		// Si las conexiones fueron pasadas por el controlador, se deber?n mantener abiertas
		if (!bSetConnection) {
			// Si la conexion ha sido abierta por el metodo anteriormente, se cierra y se transforma en cero
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_AGM", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage()+ "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// El resultado tendr? un solo bloque, el vector de resultset, cada uno de los cuales
			// contendr? el nombre de la query y el SQL
			// ResultSet con el resultado de la consulta realizada
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument;

			// ---------------- QUERYS ---------------------

			// AGM
			vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");

			// The id arrives as a String and is parsed through Double, so "12.9" binds as 12 and
			// "1e3" binds as 1000. A null, non-numeric or non-String value ends in the catch-all
			// below as code -2.
			ps0.setLong(1, ((new Double((String) vQueryArgument.get(0))).longValue()));

			// Block layout read by getResultSet: the query name at index 0 and the open ResultSet
			// at index 1.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_AGM");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		} catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(
				-1L,
				sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	} // endof: executeQuerys()

} // endof: CENOPE_MET_GET_AGM
