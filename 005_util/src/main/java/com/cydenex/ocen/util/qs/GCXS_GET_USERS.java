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
 * Runs the fixed listing of every GCXS_USER row. A run stores one result block shaped [query name,
 * open ResultSet], and that ResultSet stays readable only until closeStatements closes its
 * statement.
 */
public class GCXS_GET_USERS implements IExecutorMethod {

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
	 * Only the method name and argument vector are kept; the user, profile and locale values are
	 * ignored. The vector must hold exactly one block, and for this query that block must be
	 * empty.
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
		// A null connection is ignored. Any pooled connection is returned first. From then on the
		// caller owns the connection, and this object never asks the pool again.
		if (conn != null) {
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Retorna el numMax de registros por Query.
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
		if (strQueryName.equals("GCXS_GET_USERS")) {
			// Throws NullPointerException before the first successful execute, because vResultSet
			// is still null.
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
		// 1003 is the JDBC value of ResultSet.TYPE_FORWARD_ONLY, so by default the cursor only
		// moves forward.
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
			// Like the four-argument form, this one closes a statement left from an earlier run.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		// Mantengo las excepciones
		catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			// SQL failures are reported with code -1, and query-system errors pass through
			// unchanged.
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
	public void closeStatements() throws SQLException {
		// Collects close errors for the thrown message. A connection set through setConnection is
		// left open.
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
						"SELECT" +
						"  OPTIMIST_LOCK" +
						" , " +
						" USER_ID" +
						" , " +
						" NAME" +
						" , " +
						" RACF_USERS_CODE" +
						" , " +
						" PASSWORD" +
						" , " +
						" CREATION_DATE" +
						" , " +
						" PASSWORD_EXPIRE_DATE_TS" +
						" , " +
						" PROGRAMMED_DROP_DATE_TS" +
						" , " +
						" FAILED_AUTHENTIF_ATTEMPTS" +
						" , " +
						" NEXT_AUTHENTIFICATION_DATE_TS" +
						" , " +
						" LOGIN_NAME" +
						" FROM GCXS_USER",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit, which matches the 0 returned by getMaxNumberOfRecords.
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
					// A held connection is reused, and the pool is asked only when none is held.
					// Failures go to strError and a false return, which prepare rethrows as
					// SQLException.
					conndb = refPool.getConnection("db", "GCXS_GET_USERS");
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
					// Uses the same pool name and tag that openConnections used to obtain the
					// connection.
					refPool.freeConnection("db", "GCXS_GET_USERS", conndb);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next open takes a new pooled connection.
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

			// La query no lleva argumentos
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Creo el vector de resultSet
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "GCXS_GET_USERS");
			// Stored while still open. Closing the statement closes this ResultSet too.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			// Agrego la query
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after the query succeeds, so a failed run leaves the previous result
			// in getResults.
			vResultSet = vResultSetAux;

			return true;
		}
		// Mantengo las excepciones del GCQS
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Anything else, such as a block that is not a Vector, is reported with code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
