/*
 * Runs one fixed query that returns, for a given disposition, one row per disposition element,
 * combining the disposition's own columns with characteristic values looked up for that element.
 * Callers either call init and then execute, or pass the method name and arguments straight to
 * execute. Each execute closes the previous statement and releases the pooled connection, then
 * prepares and runs the query again. The result is kept as a vector holding a single [query name,
 * ResultSet] pair, which getResults and getResultSet read back. A connection handed in through
 * setConnection replaces the pool for every later open and close.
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

/**
 * With this function we will obtain the detail of a disposition.
 */
public class CENOPE_MET_GET_DISPOSITION_DETAIL implements IExecutorMethod {

	/**
	 * Error text written by the close and open helpers; each of them resets it, so it must be read
	 * before the other helper is called.
	 */
	private String strError = null;

	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, the connection came from setConnection and the pool helpers leave it alone: it is
	 * neither fetched, returned nor cleared.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Connection the statement is prepared on; when it comes from the pool it is null between
	 * executions.
	 */
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Null is ignored. The current pooled connection is returned first, while bSetConnection is
	 * still false, so it is not lost when the external one takes its place.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Always a one-element vector holding 0, matching setMaxRows(0) in prepare, where JDBC reads 0
	 * as no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only the single query name is recognised; any other name gives NameNotFoundException with
	 * code 13. The ResultSet is slot 1 of the first pair that executeQuerys stored, so an execute
	 * must have succeeded first.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_GET_DISPOSITION_DETAIL")) {

			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first also closes the previous run's ResultSet, because JDBC closes a statement's
	 * result set with it, so results must be read before executing again. SQL errors are wrapped
	 * with code -1; the method's own exceptions pass through unchanged.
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

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same flow as execute(int), except that the given arguments replace those from init before
	 * prepare checks them.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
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
			if (preparedStatement != null) {
				preparedStatement.close();
			}
		} catch (SQLException sqlex) {
			// Message, vendor error code and SQLState are appended as one CRLF-terminated line.
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so a later call does not try to close the same statement
		// again.
		preparedStatement = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk) {
			return;
		}
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is accepted because the method runs a single query; an empty
		// or larger vector fails with code 6 before any connection is opened.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		// openConnections leaves its error text in strError, which becomes the exception message.
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		// Each characteristic column is a correlated scalar subquery keyed on the element's
		// inventory id, so a missing value comes back null instead of dropping the row, while more
		// than one match makes the database raise an error. The first column walks up the parent
		// chain from the element to the ancestor, or the element itself, of the requested type.
		// POT_MAX takes the multivalued entry whose ORDEN matches the position of the row's
		// FUNCTION_TYPE in the associated type's list. The plain join gives no rows for a
		// disposition without elements.
		preparedStatement = conndbcenope.prepareStatement("SELECT (SELECT ID_SECUENCIAL_ELEMENTOS   "
				+ "\t\t FROM CENBDE_V_ELEMENTOS   " + "\t\t WHERE COD_TIPO_ELEMENTO = ?   "
				+ "\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS   "
				+ "\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ID_MODULO,   "
				+ "\t (SELECT NOM_FUNCIONAL   " + "\t\t\t FROM CENBDE_V_ELEMENTOS   "
				+ "\t\t\t WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS   "
				+ "\t\t\t AND COD_TIPO_ELEMENTO = ? )GRUPO,    " + "\t (SELECT VALOR_CARACTERISTICA   "
				+ "\t\t\t FROM CENBDE_VALOR_CARAC_TIPO   " + "\t\t\t WHERE ID_TIPO_RESTO = ?   "
				+ "\t\t\t AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS)) VALOR_TIPO_GRUPO,    "
				+ "\t (SELECT RESTO.DECOD_CONTRA   " + "\t\t\t FROM CENBDE_VALOR_CARAC_TIPO TIPO,   "
				+ "\t\t\t \t CENBDE_TIPO_RESTO RESTO   " + "\t\t\t WHERE TIPO.ID_TIPO_RESTO = ?   "
				+ "\t\t\t AND TIPO.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO   "
				+ "\t\t\t AND TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS)) VISTA_TIPO_GRUPO,    "
				+ "\t (SELECT UP.DES_CORT_UOFERTA   " + "\t\t\t FROM CENBDE_VALOR_CARAC_TIPO TIPO,   "
				+ "\t\t\t CENBDT_V_UNIDADES_DE_OFERTA UP   "
				+ "\t\t\t WHERE TIPO.VALOR_CARACTERISTICA = UP.COD_UOFERTA   "
				+ "\t\t\t AND TIPO.ID_TIPO_RESTO = ?   "
				+ "\t\t\t AND TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS)) UP,    "
				+ "\t (SELECT VALOR_CARACTERISTICA   " + "\t\t\t FROM CENBDE_VALOR_CARAC_TIPO_MULT   "
				+ "\t\t\t WHERE ID_VALOR_CARAC_TIPO = (SELECT ID_VALOR_CARAC_TIPO FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ?   "
				+ "\t\t\t AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS))   "
				+ "\t\t\t AND ORDEN = (select orden from cenbde_valor_carac_tipo_mult where valor_caracteristica = DISP_ELEM.FUNCTION_TYPE   "
				+ "\t\t\t and id_valor_carac_tipo = (SELECT ID_VALOR_CARAC_TIPO FROM CENBDE_VALOR_CARAC_TIPO   "
				+ "\t\t\t WHERE ID_TIPO_RESTO = (select id_tipo_resto from cenbde_tipo_resto where id_tipo_resto_asoc = ? )   "
				+ "\t\t\t AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS))))POT_MAX,    "
				+ "\t (SELECT VALOR_CARACTERISTICA   " + "\t\t\t FROM CENBDE_VALOR_CARAC_TIPO   "
				+ "\t\t\t WHERE ID_TIPO_RESTO = ?   "
				+ "\t\t\t AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS)) POT_MIN,    "
				+ "\t (SELECT VALOR_CARACTERISTICA   " + "\t\t\t FROM CENBDE_VALOR_CARAC_TIPO   "
				+ "\t\t\t WHERE ID_TIPO_RESTO = ?   "
				+ "\t\t\t AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS)) SEMIBANDA,    "
				+ "\t (SELECT VALOR_CARACTERISTICA   " + "\t\t\t FROM CENBDE_VALOR_CARAC_TIPO   "
				+ "\t\t\t WHERE ID_TIPO_RESTO = ?   "
				+ "\t\t\t AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS)) TIEMPO_ARRANQUE,    "
				+ "\t (SELECT VALOR_CARACTERISTICA   " + "\t\t\t FROM CENBDE_VALOR_CARAC_TIPO   "
				+ "\t\t\t WHERE ID_TIPO_RESTO = ?   "
				+ "\t\t\t AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS)) TIEMPO_PARADA,    "
				+ "\t (SELECT VALOR_CARACTERISTICA   " + "\t\t\t FROM CENBDE_VALOR_CARAC_TIPO   "
				+ "\t\t\t WHERE ID_TIPO_RESTO = ?   "
				+ "\t\t\t AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS)) GRADIENTE_UP,    "
				+ "\t (SELECT VALOR_CARACTERISTICA   " + "\t\t\t FROM CENBDE_VALOR_CARAC_TIPO   "
				+ "\t\t\t WHERE ID_TIPO_RESTO = ?   "
				+ "\t\t\t AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS)) GRADIENTE_DOWN,    "
				+ "\t (SELECT VALOR_CARACTERISTICA   " + "\t\t\t FROM CENBDE_VALOR_CARAC_TIPO   "
				+ "\t\t\t WHERE ID_TIPO_RESTO = ?   "
				+ "\t\t\t AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS)) ORDENAMIENTO,"
				+ "\t\t\t \t\t\t \t\t\t \t\t\t \t\t\t \t\t\t \t\t\t \t\t\t   " + "\t DISP_ELEM.MODALITY,   "
				+ "\t DISP_ELEM.FUNCTION_TYPE,   " + "\t DISP.DISP_NAME,   " + "\t DISP.DISP_DEFAULT,   "
				+ "\t DISP.DISP_PRIORITY ,   " + "\t DISP.FECHA_DIV ,   " + "\t DISP.FECHA_DFV ,   "
				+ "\t DISP.ID_SEC_DISPOSITION,   " + "\t DISP_ELEM.ID_SECUENCIAL_ELEMENTOS ,   "
				+ "\t DISP_ELEM.OPTIMIST_LOCK    " + "FROM CENOPE_DISPOSITION DISP,    "
				+ "\t CENOPE_DISPOSITION_ELEM DISP_ELEM    "
				+ "WHERE DISP.ID_SEC_DISPOSITION = ?    "
				+ "AND DISP.ID_SEC_DISPOSITION = DISP_ELEM.ID_SEC_DISPOSITION",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
	}

	/**
	 * Fetches from the pool only when no external connection was set and none is held yet; any
	 * pool exception becomes a false result with its message in strError.
	 */
	private boolean openConnections() {
		boolean bOk;
		bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {

				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_DISPOSITION_DETAIL");

				}

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * The pooled connection is cleared even if returning it fails, so the next open asks the pool
	 * again; an external connection is kept as it is.
	 */
	private boolean closeConnections() {
		boolean bOk;
		bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {

				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_DISPOSITION_DETAIL", conndbcenope);

				}

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			vQueryArgument = (Vector) vArguments.get(0);
			// Thirteen argument strings feed fifteen placeholders: argument 2 fills both 3 and 4,
			// and argument 4 fills both 6 and 7, the outer type id of POT_MAX and the associated
			// type it looks up. The last argument is the disposition id.
			if (vQueryArgument.size() != 13) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// Arguments 0 and 1 are element type codes, one for the ancestor column and one for
			// the GRUPO name.
			preparedStatement.setString(1, (String) vQueryArgument.get(0));
			preparedStatement.setString(2, (String) vQueryArgument.get(1));
			// Numeric arguments are parsed as doubles and truncated toward zero, so "12.9" binds
			// 12 and "1e3" binds 1000; a non-numeric string or a non-String element ends in code
			// -2 below.
			preparedStatement.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());
			preparedStatement.setLong(4, new Double((String) vQueryArgument.get(2)).longValue());
			preparedStatement.setLong(5, new Double((String) vQueryArgument.get(3)).longValue());
			preparedStatement.setLong(6, new Double((String) vQueryArgument.get(4)).longValue());
			preparedStatement.setLong(7, new Double((String) vQueryArgument.get(4)).longValue());
			preparedStatement.setLong(8, new Double((String) vQueryArgument.get(5)).longValue());
			preparedStatement.setLong(9, new Double((String) vQueryArgument.get(6)).longValue());
			preparedStatement.setLong(10, new Double((String) vQueryArgument.get(7)).longValue());
			preparedStatement.setLong(11, new Double((String) vQueryArgument.get(8)).longValue());
			preparedStatement.setLong(12, new Double((String) vQueryArgument.get(9)).longValue());
			preparedStatement.setLong(13, new Double((String) vQueryArgument.get(10)).longValue());
			preparedStatement.setLong(14, new Double((String) vQueryArgument.get(11)).longValue());
			preparedStatement.setLong(15, new Double((String) vQueryArgument.get(12)).longValue());
			// Stored as [query name, ResultSet], the shape getResultSet reads.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_DISPOSITION_DETAIL");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only once the query has run, so a failed run leaves the earlier pair, whose
			// ResultSet closeStatements has already closed.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			// SQL errors map to -1, the argument-count error passes through, and parse or cast
			// failures map to -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
