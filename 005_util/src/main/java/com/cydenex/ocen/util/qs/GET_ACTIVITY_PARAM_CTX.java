package com.cydenex.ocen.util.qs;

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
 * Returns one SEMANTIC and VALUE pair per activity variable. The context value from
 * GCSM_CTX_ACTIVITY_VARIABLES is used when one exists, otherwise DEFAULT_VALUE. UNION removes
 * duplicate pairs.
 */
public class GET_ACTIVITY_PARAM_CTX implements IExecutorMethod {

	// Mantiene el error de ejecucion
	private String strError = null;

	// Mantiene el nombre del metodo del GCQS a ejecutar
	private String strMethodName = null;

	// Argumentos del metodo
	private Vector vArguments = null;

	// Resultado a retornar
	private Vector vResultSet = null;

	// Toma valor true si se setea conexion a BBDD
	private boolean bSetConnection = false;

	// Statements mantenidos
	private PreparedStatement preparedStatement = null;

	// Pool de conexiones a obtener el metodo prepare
	private Pool refPool = Pool.getInstance();

	// Conexion obtenida para ejecutar la query
	private Connection conndb = null;

	/**
	 * User, profile and locale are ignored. One block of five numeric Strings is required, in bind
	 * order activity, context, activity, context, activity. For example, activity 7 in context 3
	 * is "7","3","7","3","7".
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Seteo de conexion.
	 * 
	 * @param conn Objeto Connection.
	 */
	public void setConnection(Connection conn) {
		// Null is ignored. The pooled connection is freed first, and afterwards the caller owns
		// the supplied one.
		if (conn != null) {
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Retorna el num max de registros por Query.
	 * 
	 * @return Vector, primera coordenada value=numMaxRecords
	 */
	public Vector getMaxNumberOfRecords() {
		// Retorno un 0 en el vector.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Retorna el resultSet de una Query especifica
	 * 
	 * @param strQueryName Nombre de la query
	 * @return Resultado SQL de la query
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("GET_ACTIVITY_PARAM_CTX")) {
			// vResultSet is null until execute succeeds, so an earlier call throws
			// NullPointerException.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Ejecuta todas las querys.
	 * 
	 * @return Estado de la ejecucion.
	 */
	public boolean execute()
			throws isf.util.
			GcqsQuerySystemException {
		// 1003 is JDBC's ResultSet.TYPE_FORWARD_ONLY.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Prepara y ejecuta todas las querys con el modo de browse indicado.
	 * 
	 * @return Estado de la ejecucion.
	 */
	public boolean execute(int nBrowseMode)
			throws isf.util.
			GcqsQuerySystemException {
		try {
			// This form closes an earlier statement before preparing again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		// Mantengo las excepciones
		catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			// SQL errors become code -1, while query-system errors pass through.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Ejecuta todas las querys con el metodo y los argumentos indicados.
	 * 
	 * @return Estado de la ejecucion.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws isf.util.
			GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Cierra los statements, prepara las querys y las ejecuta con el metodo y los argumentos
	 * indicados.
	 * 
	 * @return Estado de la ejecucion.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws isf.util.
			GcqsQuerySystemException {
		try {
			// Cierro todos los statements
			closeStatements();
			// Seteo el nombre del metodo a ejecutar y el vector de argumentos
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// Prepara querys
			prepare(nBrowseMode);
			return executeQuerys();
		}
		// Mantengo las excepciones del GCQS
		catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Devuelve el resultado de la ejecucion (Resultados del metodo execute()).
	 * 
	 * @return Resultados de la ejecucion.
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Cierro todos los statements y libero la conexion.
	 * 
	 * @exception SQLException
	 */
	public void closeStatements()
			throws SQLException {
		// Accumulates close errors. A caller-supplied connection stays open.
		strError = new String();
		boolean bError = false;
		// Se cierran statements
		try {
			if (preparedStatement != null)
				preparedStatement.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Se libera memoria
		preparedStatement = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);

	}

	// ---PRIVATE METHODS---------------------------------------------------

	/**
	 * Prepara el preparedStatement con las querys sql.
	 * 
	 * @param nBrowseMode modo de browse del cursor.
	 * @exception SQLException
	 */
	private void prepare(int nBrowseMode)
			throws SQLException, GcqsQuerySystemException {

		// Compruebo que haya un bloque de argumentos por query
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Obtengo la conexion
		if (!openConnections())
			throw new SQLException(strError);

		// Se prepara el preparedStatement

		preparedStatement = conndb.prepareStatement(
				"" +
						"SELECT DISTINCT SEMANTIC, DEFAULT_VALUE AS VALUE " +
						"FROM GCSM_ACTIVITY_VARIABLES " +
						"WHERE ACTIVITY_ID = ?  " +
						"AND SEMANTIC NOT IN  " +
						"(SELECT V.SEMANTIC   " +
						"FROM GCSM_ACTIVITY_VARIABLES V, GCSM_CTX_ACTIVITY_VARIABLES CTX_V   " +
						"WHERE CTX_V.CONTEXT_ID = ? AND V.ACTIVITY_ID = ? " +
						"AND V.ACTIVITY_ID = CTX_V.ACTIVITY_ID AND V.SEMANTIC = CTX_V.SEMANTIC) " +
						"UNION " +
						"SELECT DISTINCT V.SEMANTIC, CTX_V.VALUE " +
						"FROM GCSM_ACTIVITY_VARIABLES V, GCSM_CTX_ACTIVITY_VARIABLES CTX_V " +
						"WHERE CTX_V.CONTEXT_ID = ? AND V.ACTIVITY_ID = ? " +
						"AND V.ACTIVITY_ID = CTX_V.ACTIVITY_ID " +
						"AND V.SEMANTIC = CTX_V.SEMANTIC" +
						"",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);

		// Zero lifts the row limit, consistent with getMaxNumberOfRecords.
		preparedStatement.setMaxRows(0);
	}

	/**
	 * Obtiene la conexion.
	 * 
	 * @return Exito de ejecucion.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// Obtengo la conexion
		if (!bSetConnection) {
			try {
				if (conndb == null) {
					// Pooled only when no connection is held or supplied. Errors go into strError,
					// and prepare rethrows them.
					conndb = refPool.getConnection("db", "GET_ACTIVITY_PARAM_CTX");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Cierra la conexion.
	 * 
	 * @return Exito de ejecucion.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// Cierra la conexion
		if (!bSetConnection) {
			try {
				if (conndb != null) {
					// Same pool name and tag as openConnections.
					refPool.freeConnection("db", "GET_ACTIVITY_PARAM_CTX", conndb);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even on failure so the next open is new.
			conndb = null;
		}
		return bOk;
	}

	/**
	 * Ejecuta la query.
	 * 
	 * @return Resultados de la ejecucion.
	 */
	private boolean executeQuerys()
			throws GcqsQuerySystemException {
		try {

			// Vector de resultados
			Vector vResultSetAux = new Vector(1);

			// Obtiene el bloque de argumentos de la query
			Vector vQueryArgument = (Vector) vArguments.get(0);

			// Chequeo el numero de argumentos de la query
			if (vQueryArgument.size() != 5)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Preparo el statement con los cinco argumentos numericos
			preparedStatement.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			// Positions 2 and 4 bind CONTEXT_ID, and 1, 3 and 5 bind ACTIVITY_ID. If the activity
			// ids differ, defaults come from one activity and overrides from another.
			preparedStatement.setLong(2, (new Double((String) vQueryArgument.get(1))).longValue());
			// Each value is truncated after parsing as a Double, so "7.0" binds 7.
			preparedStatement.setLong(3, (new Double((String) vQueryArgument.get(2))).longValue());
			preparedStatement.setLong(4, (new Double((String) vQueryArgument.get(3))).longValue());
			preparedStatement.setLong(5, (new Double((String) vQueryArgument.get(4))).longValue());

			// Creo el vector de resultSet
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "GET_ACTIVITY_PARAM_CTX");
			// Kept open. Closing the statement closes this ResultSet.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only on success, so a failed run keeps the previous result.
			vResultSet = vResultSetAux;

			return true;
		}
		// Mantengo las excepciones del GCQS
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Non-numeric, null or non-String arguments end here with code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
