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
 * Runs the single query CENOPE_QRY_BDI_TOTAL_PATH_ASC on the "dbcenope" pool. It expects one
 * argument block with three numeric strings. The connection is either taken from the pool or
 * supplied through setConnection.
 */
public class CENOPE_MET_BDI_TOTAL_PATH_ASC implements IExecutorMethod {
	/**
	 *	The error message.
	 */
	private String strError = null;

	/**
	 *	Method name.
	 */
	private String strMethodName = null;

	/**
	 *	Method arguments values.
	 */
	private Vector vArguments = null;

	/**
	 *	Vector with the results sets.
	 */
	private Vector vResultSet = null;

	/**
	 *	Indicates if the connection is sets from outside.
	 */
	private boolean bSetConnection = false;

	/**
	 *	Has the SQL statements.
	 */
	private PreparedStatement ps = null;

	/**
	 *	Instance of the connection pool.
	 */
	private Pool refPool = Pool.getInstance();

	/**
	 *	Connections.
	 */
	private Connection conndbcenope = null;

	/*
	 * The constructor.
	 */
	public CENOPE_MET_BDI_TOTAL_PATH_ASC() {
		// Empty
	}

	/**
	 *	Inicializes the QS.
	 */
	public void init(	String strMethod, Vector vArgumentValues,
						long lUserId, String strUserName, long lProfileId,
						String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 *	Sets the connections.
	 */
    public void setConnection(Connection conn) {
		// A null connection is ignored. Otherwise any pooled connection is returned first. Once
		// bSetConnection is true, openConnections and closeConnections never touch conndbcenope,
		// so the caller owns it.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
    }

	/**
	 *	Gets the maximum number of records.
	 * @returns Vector. The maximum number of records of each query on the QS, in the same order
	 * that they were defined.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		// One entry because this QS defines one query; the 0 matches the setMaxRows(0) call in
		// prepare.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 *	Returns the result set (ResultSet) for a given query name.
	 * @returns ResultSet. The result of the query 'CENOPE_QRY_BDI_TOTAL_PATH_ASC'.
	 * @throws NameNotFoundException If the query name is not known by this QS.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute, because vResultSet is null until then.
		if (strQueryName.equals("CENOPE_QRY_BDI_TOTAL_PATH_ASC")) {
			// Its execution must be a select
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	/**
	 *	Executes the QS with a forward only result set.
	 * @returns boolean. True if the query was executed.
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 *	Executes the QS with the given result set type.
	 * @returns boolean. True if the query was executed.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Preparation of the SQL
			prepare(nBrowseMode);

			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			// Rethrown unchanged so its own code (6 or 1) reaches the caller; only SQL failures
			// are wrapped with code -1.
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 *	Executes the query by a new method name.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 *	Executes a new method with the given result set type.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Releases the previous statement and, for a pooled connection, returns it so prepare
			// fetches a new one. A failure here aborts the call with code -1.
			closeStatements();

			strMethodName = strMethod;

			vArguments = vArgumentsParam;

			// Preparation of the SQL
			prepare(nBrowseMode);

			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 *	Returns a vector that contains the result set of the query. The elements of the vector are
	 * vectors that contain the following elements:
	 * - the name of the query (String)
	 * - the result set (ResultSet)
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 *	Closes all the PreparedStatement objects declared as class member.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps !=  null) {
				ps.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() +
			", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so the next call does not close it again.
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}


	/*
	 *	Private methods
	 */

	/**
	 *	Prepares the String with the SQL statements
	 * @param   nBrowseMode   Result set type.
	 * @throws 	SQLException  If the pool fails while creating the PreparedStatement.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block, one per query. Any other count fails with code 6 before a
		// connection is taken.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L,
			"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Walks the element tree up to its root and adds the company row
		ps = conndbcenope.prepareStatement
		("SELECT DISTINCT ( ID_SECUENCIAL_ELEMENTOS ) , COD_FUNCIONAL , NOM_FUNCIONAL , COD_FUNCIONAL_PADRE , COD_TIPO_ELEMENTO ,   NUM_NIVEL   FROM CENBDE_V_ELEMENTOS   WHERE ID_SECUENCIAL_EMPRESA = ?   START WITH ID_SECUENCIAL_ELEMENTOS = ( select decode ( cod_tipo_elemento , 'GRU' ,   \t \t \t\t\t\t\t\t \t \t\t \t\t id_secuencial_elementos ,   \t\t\t\t\t\t\t\t\t\t\t\t\t id_secuencial_elementos + 131072 )    from cenbde_v_elementos where id_secuencial_elementos = ? )   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL   UNION   SELECT ID_SECUENCIAL_EMPRESA , COD_EMPRESA , NOM_EMPRESA , '-1' , 'XXX' , 0   FROM CENBDE_EMPRESA   WHERE ID_SECUENCIAL_EMPRESA = ?   ORDER BY 6 , 4 , 2",

		nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit. The UNION row has level 0 and parent '-1', so ORDER BY 6, 4, 2
		// (level, parent code, code) puts the company first. UNION also drops duplicate rows.
		ps.setMaxRows(0);
	}

	/**
	 *	Opens the necessary connections.
	 * @returns boolean. True if there're no errors during the connection assignment.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_TOTAL_PATH_ASC");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 *	Closes the necessary connections.
	 * @returns boolean. True if there're no errors.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_TOTAL_PATH_ASC", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Dropped even when freeing failed, so the next openConnections asks the pool for a
			// new connection.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 *	Executes the query with the argument set.
	 * @returns boolean Result This result is true if there're no errors during the execution.
	 * The result is stored on the class member 'vResultSet' as a vector whose only element is
	 * a vector with the query name (String) and its ResultSet.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector)vArguments.get(0); 

			// Exactly three values are required, otherwise code 1.
			if (vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(1L,
				"Invalid number of arguments");
			}

			// Each value is a String parsed as a double and truncated, so "12.9" binds 12. A
			// non-numeric string, a null or a non-String element fails with code -2. Parameter 1
			// filters the elements by company; parameter 3 selects the company row added by the
			// UNION.
			ps.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
			// Parameter 2 picks the start row. A 'GRU' element starts at its own id and any other
			// at id + 131072, so element 500 starts at 131572. CONNECT BY PRIOR
			// COD_FUNCIONAL_PADRE = COD_FUNCIONAL then climbs from child to parent.
			ps.setLong(2,(new Double((String)vQueryArgument.get(1))).longValue());
			ps.setLong(3,(new Double((String)vQueryArgument.get(2))).longValue());

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_BDI_TOTAL_PATH_ASC");
			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after executeQuery succeeds, so a failed run leaves the previous
			// result in place.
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
