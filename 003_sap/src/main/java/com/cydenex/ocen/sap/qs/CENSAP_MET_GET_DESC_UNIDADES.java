package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_MET_GET_DESC_UNIDADES implements IExecutorMethod {
	// Fields
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement psQuery = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcensap = null;

	/**
	 * This method is invoked each time the method was
	 * obtained.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// The language is upper-cased once here and bound as COD_IDIOMA in prepare. A null
		// language throws NullPointerException.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * This method defines the Connection object using in
	 * database operations.
	 * @param conn Connection object to use with database.
	 */
	public void setConnection(Connection conn) {
		// A null connection is ignored and the current one is kept. Otherwise any pool connection
		// is freed before the caller's connection takes over.
		if (conn != null) {
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}

	/**
	 * This method gets the maximum number of records returned by
	 * the queries of the method.
	 * @return vMaxNumberOfRecords Vector containing the maximum
	 * number of records returned by the queries of the method.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * This method gets a query ResultSet.
	 * @param strQueryName String object containing the query name.
	 * @return ResultSet object containing the query ResultSet.
	 * @throws isf.domain.gcqs.NameNotFoundException
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Precondition: execute must have run first, or vResultSet is null.
		if (strQueryName.equals("CENSAP_QRY_GET_DESC_UNIDADES")) {
			return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
		}
		throw new NameNotFoundException(13, strQueryName);
	}

	/**
	 * This method executes the queries of the method using a default
	 * browse mode. The default browse mode is ResultSet.TYPE_FORWARD_ONLY.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return (execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	/**
	 * This method executes the queries of the method.
	 * @param nBrowseMode Browse mode.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return (executeQuerys());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * This method executes the queries of the method.
	 * @param strMethod String object containing the method name
	 * that has been called.
	 * @param vArgumentsParam Vector object containing the
	 * query argument values.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	/**
	 * This method executes the queries of the method.
	 * @param strMethod String object containing the method name
	 * that has been called.
	 * @param vArgumentsParam Vector object containing the
	 * query argument values.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return (executeQuerys());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * This method gets the query results.
	 * @return vResultSet Vector object containing the query results.
	 * Every set of the vector is a pair vector containing the
	 * query name in the first element and the ResultSet in the
	 * second.
	 */
	public Vector getResults() {
		return (vResultSet);
	}

	/**
	 * This method closes the PreparedStatements and the 
	 * Connection objects of the method.
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException {
		// strError gathers the text of every failure so that a single SQLException can carry all
		// of it.
		strError = new String();
		boolean bError = false;

		// closes the results of the previous execution
		try {
			if (psQuery != null)
				psQuery.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		psQuery = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * This method prepares database PreparedStatements of the method.
	 * @param nBrowseMode Browse mode.
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		// Open connections
		if (!openConnections())
			throw new SQLException(strError);

		// Rows with no language are returned together with the rows for the user's language,
		// sorted by description.
		String sQuery = "SELECT CODIGO, "
					+"   DESCRIPCION "
					+" FROM CENBDT_V_UNIDADES_MAGN_IDI "
					+" WHERE (COD_IDIOMA IS NULL OR COD_IDIOMA = ?) "
					+" ORDER BY DESCRIPCION";
		
		psQuery = conndbcensap.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// the user language is bound instead of being written into the SQL text
		psQuery.setString(1, strLanguageUser);
		// Zero means no row limit, matching getMaxNumberOfRecords.
		psQuery.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping occurrence, scanning left to right. For example, ("a-b-c",
	 * "-", "+") gives "a+b+c", and ("aaa", "aa", "x") gives "xa". Null arguments throw
	 * NullPointerException.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// indexOf finds an empty pattern at every index without advancing startIdx, so the loop
		// below would never end.
		if (aOldPattern.equals("")) {
			return aInput; // an empty pattern would have no effect
		}
		StringBuffer result = new StringBuffer();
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
	 * This method opens all database connections.
	 * @return true if all database connections were
	 * opened successfully.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		// With a caller's connection, nothing is taken from the pool, even if the reference is
		// null.
		if (!bSetConnection) {
			try {
				if (conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_MET_GET_DESC_UNIDADES");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return (bOk);
	}

	/**
	 * This method closes all database connections.
	 * @return true if all database connections were
	 * closed successfully.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcensap != null)
					refPool.freeConnection("dbcensap", "CENSAP_MET_GET_DESC_UNIDADES", conndbcensap);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Only a pool connection is dropped here. A caller's connection stays set for later
			// runs.
			conndbcensap = null;
		}
		return (bOk);
	}

	/**
	 * This method executes the queries of the method.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			Vector vResultSetQuery;

			vQueryArgument = (Vector) vArguments.get(0);

			// The block must be empty. The query's only parameter, the language, comes from init
			// and was bound in prepare.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// CENSAP_QRY_GET_DESC_UNIDADES
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_QRY_GET_DESC_UNIDADES");
			vResultSetQuery.add(1, psQuery.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Results are replaced only after the query succeeds.
			vResultSet = vResultSetAux;
			return (true);
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
