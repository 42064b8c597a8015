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
 * under the name CENOPE_QRY_INTERFASE_BO_E_GRHORA_INDISP.
 */
public class CENOPE_MET_INTERFASE_BO_E_GRHORA_INDISP implements IExecutorMethod {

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
		// A null connection is ignored. Any pooled connection is released first, while
		// bSetConnection is still false. After this the instance never uses the pool again and
		// never frees the external connection.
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
		// Requires a successful execute first, otherwise vResultSet is null. The only block is at
		// index 0, and its index 1 holds the ResultSet.
		if( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_GRHORA_INDISP") ) {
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
			// Releases the previous statement and pooled connection before replacing the
			// arguments. If that cleanup throws, nothing new runs and the error surfaces as code
			// -1.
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

		if(vArguments.size()!=1) {
			throw new GcqsQuerySystemException(6L,
			"Arguments blocks and number queries do not match");
		}

		// Checked before taking a connection, so a wrong block count never touches the pool.
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		vQueryArgument = (Vector)vArguments.get(0);
		// The SQL has no placeholders, so the single block must be empty.
		if(0 != vQueryArgument.size()) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		try {
			// Returns one text column, Registro: element id, cause, hours and day, separated by
			// tabs (chr(9)). Each stretch is split first into 180-day blocks and then into
			// calendar days. The maximum hours per element, day, cause and code set are kept.
			// Example: a stretch from day 1 10:00 to day 3 06:00 gives 14, 24 and 6 hours. A
			// stretch ending exactly at midnight makes a zero-length last piece, which is dropped.
			// Only elements in the tree under the root read from parameter key 4004, with the type
			// from key 4007, qualify.
			PatternTemplateSQL patternSql =
				new PatternTemplateSQL("select tramos.id_secuencial_elementos||chr(9)||tramos.causa||chr(9)||trim(to_char(tramos.VALOR,'999999999D999999'))||chr(9)||TO_CHAR (tramos.fec_dia, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro from ( select id_secuencial_elementos, fec_dia as fec_dia, max(CENBDT_F_DIFF_SECONDS(fec_ini,fec_fin)/(3600)) as valor, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from ( select tra.ID_INGE_TRAMOS, tra.ene_indisponible as energia, trunc(decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1))) as fec_dia, decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1)) as fec_ini, decode(sign(fec_fin - (trunc(fec_ini,'DD')+ num)) ,-1,fec_fin, trunc(fec_ini,'DD')+num) as fec_fin, ss_total, id_secuencial_elementos, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from (select id_inge_tramos, ene_indisponible, decode(num,1, fec_hor_ini_ts, trunc(fec_hor_ini_ts,'DD')+ (num - 1)*180) as fec_ini, decode(floor(months_between(trunc(fec_hor_ini_ts,'DD')+ num*180, fec_hor_fin_ts )/6),0,fec_hor_fin_ts, trunc(fec_hor_ini_ts,'DD')+ num*180) as fec_fin, 1 as ss_total, id_secuencial_elementos , (select id_causa from cenope_inge_incidencias where id_inge_incidencia = a.id_inge_incidencia) as causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from cenope_inge_tramos a, cenbdt_sys_cf c, cenope_inge_detalle b, (select id_secuencial_elementos, cod_funcional_padre, cod_funcional, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_eolo from cenbdt_REF_cod_param where cod_clave = 4004) connect by prior cod_funcional = cod_funcional_padre ) ELEM where num <= ((cast(fec_hor_fin_ts as date) - trunc(fec_hor_ini_ts,'DD')) / 180) + 1 and a.id_inge_detalle = b.id_inge_detalle and b.cod_nodo_asociado = ELEM.id_secuencial_elementos and fec_hor_fin_ts >= fec_hor_ini_ts and FEC_hor_ini_ts <= trunc(sysdate, 'DD') and fec_hor_fin_ts >= trunc(sysdate, 'DD')- ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE= 79 ) ) tra, cenbdt_sys_cf where num <= trunc(fec_fin)- trunc( fec_ini) + 1 ) where fec_fin != fec_ini group by id_secuencial_elementos, fec_dia, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre )tramos where tramos.fec_dia between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

			try {
				// A NotEnoughArgumentsException is rethrown as SQLException, which execute reports
				// as code -1.
				statement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// 0 means no row limit, matching getMaxNumberOfRecords.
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
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_E_GRHORA_INDISP");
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
		// A pooled connection is dropped from the field even when freeConnection fails, so it is
		// never freed twice.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_E_GRHORA_INDISP",conndbcenope);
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
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_E_GRHORA_INDISP");
			// vResultSet is replaced only after executeQuery succeeds, so a failure keeps the
			// previous result. Layout: [[query name, ResultSet]].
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
