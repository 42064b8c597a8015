/*
 * Fetches equipment restriction rows whose start and end both fall inside a time window given by
 * the caller, and returns the open ResultSet through the IExecutorMethod interface. init stores
 * the method name, the argument blocks and the user language in upper case. execute closes any
 * previous statement and pooled connection, checks for one argument block, and borrows a
 * connection unless setConnection supplied one. It then builds and prepares the SQL, binds two
 * timestamps and runs it. The result is a one-element vector holding a query-name and ResultSet
 * pair, which getResultSet and getResults expose until the next execute closes the statement.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_GET_INTERVENTIONS_UTE_METHOD implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	/**
	 * Substituted for the LAN_i18N token in the query text; it is upper-cased in init, so init
	 * must run before execute and strLanguage must not be null.
	 */
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {

		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;

	}

	/**
	 * A pooled connection is freed before the caller's connection is adopted; after that the pool
	 * is bypassed and this instance never frees that connection.
	 */
	public void setConnection(Connection conn) {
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

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// The accepted name differs from the class name: callers must ask for
		// CENOPE_GET_INTERVENTIONS_UTE_QUERY, the same string that executeQuerys stores.
		if (strQueryName.equals("CENOPE_GET_INTERVENTIONS_UTE_QUERY")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Uses the argument blocks stored by init; an SQLException becomes code -1, while query-system
	 * errors pass through.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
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
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex0) {
			strError += "Msg=" + sqlex0.getMessage() + ", Error code="
					+ sqlex0.getErrorCode() + ", State=" + sqlex0.getSQLState()
					+ "\r\n";
			bError = true;
		}
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// strError is cleared inside closeConnections, so the statement error text saved above is
		// put back in front of any connection error.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == false && bConnOk)
			return;
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {

		/*
		 *    Check arguments number and queries number match
		 */
		if (vArguments.size() != 1) {
			// One argument block for each query is required; code 6 is raised before a connection
			// is borrowed.
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		}
		/*
		 *      Open connections
		 */
		if (openConnections() == false) {
			throw new SQLException(strError);
		}
		/*
		 *       Prepare Querys   ( 1 of  1  )
		 */
		String sQueryToken0 = "SELECT   (SELECT ID_SECUENCIAL_ELEMENTOS FROM   "
				+ "CENBDE_ELEMENTOS   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM "
				+ "CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')   START WITH "
				+ "ID_SECUENCIAL_ELEMENTOS = COM_EQUIP.ID_SECUENCIAL_ELEMENTOS "
				+ "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL   ) AS UTE, "
				+ "  NVL((SELECT VALOR_CARACTERISTICA    FROM CENBDE_VALOR_CARAC_TIPO, "
				+ "CENBDE_TIPO_RESTO    WHERE CENBDE_TIPO_RESTO.ID_TIPO_RESTO = "
				+ "CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO    AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA "
				+ "= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CARACT_NOMBRE_CORTO') "
				+ "   AND CENBDE_TIPO_RESTO.COD_TIPO_ELEMENTO = (SELECT VALOR FROM "
				+ "CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net')    AND "
				+ "CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO =    ( SELECT "
				+ "ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO "
				+ "=    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' "
				+ "   )    START WITH ID_SECUENCIAL_ELEMENTOS = COM_EQUIP.ID_SECUENCIAL_ELEMENTOS "
				+ "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL    )),"
				+ "(SELECT VALOR_CARACTERISTICA    FROM CENBDE_VALOR_CARAC_TIPO, CENBDE_TIPO_RESTO "
				+ "   WHERE CENBDE_TIPO_RESTO.ID_TIPO_RESTO = CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO "
				+ "   AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE "
				+ "WHERE GLOBAL_CTE = 'OPE_CARACT_NOMBRE_CORTO')    AND CENBDE_TIPO_RESTO.COD_TIPO_ELEMENTO "
				+ "= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    AND "
				+ "CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO =    ( SELECT "
				+ "ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO =    "
				+ "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' "
				+ "   )    START WITH ID_SECUENCIAL_ELEMENTOS = COM_EQUIP.ID_SECUENCIAL_ELEMENTOS "
				+ "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL    )) ) AS UG, "
				+ "  RESTRICCION_OPERATIVA,   COM.FEC_HOR_INI_TS,   COM.FEC_HOR_FIN_TS,   "
				+ "(SELECT DES_TRABAJO_A_REALIZAR FROM CENOPE_DEGE_DESCARGOS WHERE "
				+ "ID_DEGE_DESCARGO = ID_ENTIDAD) AS TRABAJO "
				+ "  FROM   CENOPE_INDISP_COM_EQUIPOS COM_EQUIP,   CENOPE_INDISP_COMERCIALES COM  "
				+ " WHERE COM.ID_INDISP = COM_EQUIP.ID_INDISP   AND COM.TIPO_ENTIDAD = (SELECT "
				+ "VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege') "
				+ "  AND FEC_HOR_INI_TS >= ?   AND FEC_HOR_FIN_TS <= ?   AND ID_SECUENCIAL_ELEMENTOS "
				+ "IS NOT NULL   AND RESTRICCION_OPERATIVA > 0";

		// Every LAN_i18N token becomes the upper-cased user language; text without the token
		// passes through unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
				strLanguageUser);
		// For each equipment row the SELECT walks up the COD_FUNCIONAL_PADRE chain with CONNECT BY
		// to find the ancestor whose element type equals the VALOR of global constant
		// OPE_station_net (UTE). For UG it takes the short-name characteristic of the
		// OPE_group_net ancestor and, through NVL, falls back to the short name of the station
		// ancestor. Rows are kept only if they have the entity type from
		// OPE_indisp_com_entidad_dege, a non-null element and RESTRICCION_OPERATIVA above zero.
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}
	
	/**
	 * Replaces each non-overlapping match from left to right. For example, ("A_LAN_i18N_B",
	 * "LAN_i18N", "ES") finds the match at index 2, appends "A_" and then "ES", and moves startIdx
	 * to 10. It finds no further match and appends "_B", giving "A_ES_B".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {
		// An empty pattern would match at every index without advancing startIdx, so the loop
		// would never end; the input is returned as it is instead.
		if (aOldPattern.equals("")) {
			return aInput; 
		}
		//-- a buffer for the result

		StringBuffer result = new StringBuffer();
		//-- startIdx and idxOld delimit various chunks of aInput; these 

		//-- chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;

		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			//-- grab a part of aInput which does not include aOldPattern

			result.append(aInput.substring(startIdx, idxOld));
			//-- add aNewPattern to take place of aOldPattern

			result.append(aNewPattern);

			//-- reset the startIdx to just after the current match, to see 
			//-- if there are any further matches

			startIdx = idxOld + aOldPattern.length();
		}

		//-- the final chunk will go to the end of aInput

		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// A caller-supplied connection is never replaced, and an existing pooled connection is
		// reused rather than borrowed again.
		if (bSetConnection == false) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_GET_INTERVENTIONS_UTE_METHOD");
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
		if (bSetConnection == false) {

			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_GET_INTERVENTIONS_UTE_METHOD", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next execute borrows a fresh connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		Vector vResultSetAux = new Vector(1);
		try {
			Vector vQueryArgument = (Vector) vArguments.get(0);

			if (vQueryArgument.size() != 2) {
				// Exactly two values are expected, the window start and the window end; for
				// example, a block holding only the start fails here with code 1.
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}
			/*
			 * set query parameters
			 */
			ps0.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate(
					(String) vQueryArgument.get(0)).getTime()));
			// The first value bounds FEC_HOR_INI_TS from below and the second bounds
			// FEC_HOR_FIN_TS from above, so a row that starts before the first value is dropped
			// even if it overlaps the window. A value that is not a String raises
			// ClassCastException, which is reported as code -2.
			ps0.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate(
					(String) vQueryArgument.get(1)).getTime()));

			/*
			 *     Querys execution
			 */
			Vector vResultSetQuery = new Vector(2);

			/*
			 * execute query
			 */
			vResultSetQuery.add(0, "CENOPE_GET_INTERVENTIONS_UTE_QUERY");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is replaced only after the query has run, so a failed execute leaves it
			// unchanged.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Other runtime failures, such as an argument block that is not a Vector, become code
			// -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
