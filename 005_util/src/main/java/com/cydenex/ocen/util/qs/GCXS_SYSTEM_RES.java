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
 * Looks up the GCXS_SYSTEM row for one SYSTEM_ID. A run stores one block shaped [query name, open
 * ResultSet], and it is readable only until closeStatements runs.
 */
public class GCXS_SYSTEM_RES implements IExecutorMethod {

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
	 * User, profile and locale are ignored. The argument vector must hold one block with a single
	 * numeric String, the system id.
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
		// Null is ignored. A pooled connection is freed first, and after that the supplied
		// connection belongs to the caller and is never closed here.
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
		if (strQueryName.equals("GCXS_SYSTEM_RES")) {
			// Before a successful execute vResultSet is null, so this throws NullPointerException.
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
		// 1003 is ResultSet.TYPE_FORWARD_ONLY in JDBC.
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
			// An earlier statement is closed first, as in the four-argument form.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		// Mantengo las excepciones
		catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			// SQLException becomes code -1, and query-system errors keep their own code.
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
		// Gathers statement close errors for the thrown message. A caller-supplied connection
		// stays open.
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
						"SELECT SYSTEM_ID , SYSTEM_CODE , SYSTEM_NAME " +
						"FROM GCXS_SYSTEM  " +
						"WHERE SYSTEM_ID = ?",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit, in line with getMaxNumberOfRecords.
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
					// The pool is used only when no connection was supplied and none is held. An
					// error is kept in strError and signalled by returning false.
					conndb = refPool.getConnection("db", "GCXS_SYSTEM_RES");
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
					// Freed under the same pool name and tag it was taken with.
					refPool.freeConnection("db", "GCXS_SYSTEM_RES", conndb);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Dropped even if freeing failed, so the next open takes a new connection.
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

			// Preparo el statement con el identificador del sistema
			preparedStatement.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

			// Creo el vector de resultSet
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "GCXS_SYSTEM_RES");
			// Kept open. It becomes unreadable once closeStatements closes its statement.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Set only on success, so a failed run keeps the previous result.
			vResultSet = vResultSetAux;

			return true;
		}
		// Mantengo las excepciones del GCQS
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// The id is parsed as a Double and truncated: "42.9" binds 42 and "1e3" binds 1000. A
			// non-numeric, null or non-String id ends here as code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
