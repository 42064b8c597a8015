package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs one fixed query with no parameters against the dbcenope pool and exposes its ResultSet
 * under the name CENOPE_QRY_INTERFASE_BO_E_GRNDISP.
 */
public class CENOPE_MET_INTERFASE_BO_E_GRNDISP implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	private boolean bSetConnection = false;
	private PreparedStatement statement = null;
	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	/**
	 * Stores the method name and the argument values used by later executions
	 * @param strMethod Root of execution method name
	 * @param vArgumentValues Arguments values of all queries under the method
	 * @param lUserId User Id
	 * @param strUserName User Name
	 * @param lProfileId Profile Id
	 * @param strLanguage Language of user
	 * @param strCountry Country of user
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Specifies the use of an external connection for this class
	 * @param conn This is the connection that will be used
	 */
	public void setConnection(Connection conn) {
		// A null connection is ignored. The pooled connection is released before switching. After
		// this the instance never frees the external connection.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Gets an array of integer values specifying the maximum number
	 * of records of each query in the method
	 * @return vMaxNumberOfRecords The maximum number of records
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Gets the JDBC ResultSet of a query with a specified name of this method
	 * @param strQueryName The query name as defined in the queries elements
	 * @return ResultSet of the query
	 * @throws NameNotFoundException The query name is not valid
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute. Index 1 of the single block is the ResultSet.
		if( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_GRNDISP") ) {
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		} else {
			throw new NameNotFoundException(13L,strQueryName);
		}
	}

	/**
	 * Executes the queries of the method
	 * @throws GcqsQuerySystemException There was an execution error
	 * @return TRUE if all the queries have been executed
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the queries of the method
	 * @param nBrowseMode Type of scroll / update query results
	 * @throws GcqsQuerySystemException There was an execution error
	 * @return TRUE if all the queries have been executed
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw(ex);
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Executes the queries of the method
	 * @param strMethod Root of execution method name
	 * @param vArgumentsParam Value arguments of the queries of the method
	 * @throws GcqsQuerySystemException There was an execution error
	 * @return TRUE if all the queries have been executed
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the queries of the method
	 * @param strMethod Root of execution method name
	 * @param vArgumentsParam Value arguments of the queries of the method
	 * @param nBrowseMode Type of scroll / update query results
	 * @throws GcqsQuerySystemException There was an execution error
	 * @return TRUE if all the queries have been executed
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Cleans up the previous statement and pooled connection first. A cleanup failure
			// stops the run with code -1.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw(ex);
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Returns a vector with the result set of the queries
	 * @return result set of the queries or NULL if not executed
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closes all statements, resultsets and connections used
	 * @throws SQLException This is thrown if any error occurred
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (statement != null) statement.close();
		} catch(SQLException sqlex) {
			strError += "Msg="+sqlex.getMessage()+", Error code="+
						sqlex.getErrorCode()+", State="+
						sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		statement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		Vector vQueryArgument = null;
		boolean bArrayExpected = false;

		// One argument block per query, and this method has one query.
		if(vArguments.size()!=1) {
			throw new GcqsQuerySystemException(6L,
			"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		vQueryArgument = (Vector)vArguments.get(0);
		// No placeholders, so the block must be empty.
		if(0 != vQueryArgument.size()) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		try {
			// Registro holds element id, value and measurement date, separated by tabs (chr(9)).
			// Measures come from configuration rows with cod_config 3515. An element whose
			// cod_funcional_padre matches no element is dropped by the inner join. Dates run from
			// today's midnight minus the days in parameter key 79 up to today's midnight,
			// inclusive. Example: with 7 days, run on day 10, day 3 00:00 through day 10 00:00
			// qualify, so later readings from day 10 are left out.
			PatternTemplateSQL patternSql =
				new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3515 /* Param Indicadores. Número de Disparos por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

			try {
				statement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				statement.setMaxRows(0);
			} catch(NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}

		} catch(ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
				(bArrayExpected?"An array value":"A primitive value") + " was expected");
		}
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_E_GRNDISP");
			} catch(Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// The pooled connection is cleared even if freeing fails, so it is never freed twice.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_E_GRNDISP",conndbcenope);
			} catch(Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_E_GRNDISP");
			// vResultSet is replaced only on success.
			vResultSetQuery.add(1,statement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
