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

/**
 * Executor for CENOPE_QRY_PETR_ACCIONES_TIPO_PERMISO. It expects one argument block with one
 * numeric string, the permit type id. It does no language handling.
 */
public class CENOPE_MET_PETR_ACCIONES_TIPO_PERMISO implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	* Initializes the executor
	* @param strMethod Name of the executor method/function
	* @param vArgumentValues Vector of Vector with arguments values (must coincide with blocks definition)
	* @param lUserId User identifier
	* @param strUserName User name
	* @param lProfileId Application profile identifier
	* @param strLanguage Language code associated to application access
	* @param strCountry Country code associated to application access
	*/

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;

	}

	/**
	* Sets database Connection instead of using method Pool
	* @param conn Connection
	*/
	public void setConnection(Connection conn) {

		if(conn != null) {

			// Returns any pooled connection first; from then on the supplied connection belongs to
			// the caller and is never freed here.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	* Returns a vector with max number of rows per cursor executed inside query part
	*/
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Gets the ResultSet associated to query name
	* @param strQueryName Query name
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		if(strQueryName.equals("CENOPE_QRY_PETR_ACCIONES_TIPO_PERMISO")) {
			// Null until an execute succeeds; closeStatements closes ps and with it this
			// ResultSet.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}

		throw new NameNotFoundException(13, strQueryName);
	}

	/**
	* Execute query (uses TYPE_FORWARD_ONLY, CONCUR_READ_ONLY)
	* @throws GcqsQuerySystemException
	* @return Returns always true (exception is launched if an error is produced)
	*/
	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Execute query
	* @param nBrowseMode Browse mode: ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE or ResultSet.TYPE_SCROLL_SENSITIVE (concurrency always read only)
	* @throws GcqsQuerySystemException
	* @return Returns always true (exception is launched if an error is produced)
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {

			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	* Execute query (uses TYPE_FORWARD_ONLY, CONCUR_READ_ONLY)
	* @param vArgumentsParam Vector of Vector with arguments values (must coincide with blocks definition)
	* @param strMethod name of the method/function
	* @throws GcqsQuerySystemException
	* @return Returns always true (exception is launched if an error is produced)
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Execute query
	* @param vArgumentsParam Vector of Vector with arguments values (must coincide with blocks definition)
	* @param strMethod name of the method/function
	* @param nBrowseMode Browse mode: ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE or ResultSet.TYPE_SCROLL_SENSITIVE (concurrency always read only)
	* @throws GcqsQuerySystemException
	* @return Returns always true (exception is launched if an error is produced)
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {

			// Closing first releases the previous statement and pooled connection, so prepare
			// borrows a fresh one.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	* Returns ResultSet vector (all ResultSets executed) note that all vectors have two elements:
	*
	*     vResult[n]: Query name
	*     vResult[n+1]: ResultSet
	*
	*/
	public Vector getResults() {

		return vResultSet;
	}

	/**
	* Close Statements
	* @throws SQLException
	*/
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try {
			if(ps != null) ps.close();
		}
		catch(SQLException sqlex) {

			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
			sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		String sQuery;

		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if(!openConnections()) throw new SQLException(strError);

		// Actions of the given permit type with the type's PELIGRO value, sorted by action type,
		// then TA.ORDEN. The action type held in the global constant
		// OPE_PETR_TIPO_ACCION_AISLAMIENTO is excluded. If that constant row is missing, the
		// subquery yields NULL, "<>" is never true, and no rows come back.
		sQuery = "SELECT TA.ID_ACCION, A.DES_ACCION, TA.ORDEN, A.ID_TIPO_ACC, T.PELIGRO   FROM CENOPE_PETR_TIPO_PERMISO_ACC TA,    CENOPE_PETR_ACCION A,    CENOPE_PETR_TIPO_PERMISO T   WHERE TA.ID_ACCION = A.ID_ACCION    AND TA.ID_TIPO_PER = T.ID_TIPO_PER   \t AND TA.ID_TIPO_PER = ?    AND A.ID_TIPO_ACC <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PETR_TIPO_ACCION_AISLAMIENTO')   ORDER BY ID_TIPO_ACC , TA.ORDEN";

		// nBrowseMode becomes the result set type; concurrency stays read only.
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection) {

			try {
				if(conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_ACCIONES_TIPO_PERMISO");
				}
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() +
				 "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * A pooled connection reference is cleared even when freeing it throws.
	 */
	private boolean closeConnections() {

		boolean bOk = true;
		strError = new String();

		if(!bSetConnection) {

			try {
				if(conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_ACCIONES_TIPO_PERMISO", conndbcenope);
				}
			}
			catch(Exception excp){
				strError += "Msg=" + excp.getMessage() +
				"\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector)vArguments.get(0);
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// Parsed as a double, then truncated: "7" binds 7, "7.8" binds 7. A non-numeric, null
			// or non-String value ends as code -2.
			ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_PETR_ACCIONES_TIPO_PERMISO");
			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) {
			// Rethrown unchanged so code 1 is not rewrapped as -2 below.
			throw ex;
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
