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
 * Lists GCWS_ACTIVITY rows for one WORKFLOW_ID, ordered by CODE_USER. SELECT * makes the column
 * order follow the table. The stored ResultSet is readable until closeStatements.
 */
public class GET_ACTIVITY_EXECUTION_LIST implements IExecutorMethod {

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
	 * Only the method name and arguments are kept. The vector needs exactly one block holding one
	 * numeric String, the workflow id.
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
		// Null leaves things unchanged. Otherwise any pooled connection is returned, and the
		// supplied one is used from now on without ever being freed here.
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
		if (strQueryName.equals("GET_ACTIVITY_EXECUTION_LIST")) {
			// A NullPointerException follows if no execute has succeeded yet.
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
		// 1003 equals ResultSet.TYPE_FORWARD_ONLY, a forward-only cursor.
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
			// A statement from a previous run is closed first in this form.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		// Mantengo las excepciones
		catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			// Code -1 marks SQL failures; query-system errors are rethrown as they are.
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
		// Records close errors for the message. A connection from setConnection is not released.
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
						"SELECT * FROM GCWS_ACTIVITY " +
						"WHERE WORKFLOW_ID=? " +
						"ORDER BY CODE_USER" +
						"",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);

		// Zero sets no row limit, matching getMaxNumberOfRecords.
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
					// An existing connection is reused. Pool failures are turned into strError and
					// a false return.
					conndb = refPool.getConnection("db", "GET_ACTIVITY_EXECUTION_LIST");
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
					// Uses the same pool name and tag as the getConnection call.
					refPool.freeConnection("db", "GET_ACTIVITY_EXECUTION_LIST", conndb);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled regardless of the outcome, so a later open fetches a new connection.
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
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Preparo el statement con el identificador del workflow
			preparedStatement.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

			// Creo el vector de resultSet
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "GET_ACTIVITY_EXECUTION_LIST");
			// Left open for the caller. It closes together with its statement.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Only a successful run replaces the previous result.
			vResultSet = vResultSetAux;

			return true;
		}
		// Mantengo las excepciones del GCQS
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// The workflow id goes through Double and is truncated, for example "15.7" binds 15.
			// Bad text, null or a non-String value gives code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
