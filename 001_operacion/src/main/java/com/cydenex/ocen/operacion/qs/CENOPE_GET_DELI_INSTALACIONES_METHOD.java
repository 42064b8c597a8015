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
 * Runs one parameterless query over CENOPE_DELI_INSTALACION. After execute, the results vector
 * holds one entry, itself a two-element vector of the query name and its open ResultSet.
 */
public class CENOPE_GET_DELI_INSTALACIONES_METHOD implements IExecutorMethod {
	/**
	 * String with the error descriptions.
	 */
	private String strError =  null;
	/**
	 * String with the method name.
	 */
	private String strMethodName =  null;
	/**
	 * Vector with the arguments of the query.
	 */
	private Vector vArguments =  null;
	/**
	 * Vector with the result set of the query.
	 */
	private Vector vResultSet =  null;
	/**
	 * Boolean indicating if the connections has been set by the user.
	 */
	private boolean bSetConnection =  false;

	/**
	 * PreparedStatement para ejecutar la consulta de las instalaciones de CENOPE_DELI_INSTALACION
	 */
	private PreparedStatement ps =  null;

	/**
	 * Referencia Singleton a Pool, utilizado para la obtencion de conexiones.
	 */
	private Pool refPool =   Pool.getInstance();	
	/**
	 * Conexión con la base de datos para poder realizar operaciones de consulta.
 	 */
	private Connection conndbcenope =   null;



	/**
	* This is the initialization method used by the GCQS object.<br>
	* METHOD EXECUTED BEFORE EACH 'EXECUTE'.
	* @param  strMethod The method that has to be executed.
	* @param  vArgumentValues A vector with the arguments for the queries, in the same order the queries appear in each block.
	* @param  lUserId The code of the user.
	* @param  strUserName The name of the user.
	* @param  lProfileId The user profile code.
	* @param  strLanguage Language chosen by the client.
	* @param  strCountry Country chosen by the client.
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		// Only stores the values. The connection and statement are created later, on execute.
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	} 

	/**
	* Method that allows to set the jdbc connection from outside the execute method, making use of a method without connections pooling.<br>
	* <font face="Arial" color="#FF0033" size="2">CONNECTION SHOULD ALWAYS BE CLOSED AFTER THE EXECUTION OF THIS METHOD</font>
	* @param  conn JDBC Connection.
	*/
	public void setConnection(Connection conn) {
		// A null connection is ignored and the current one is kept. Any pooled connection is
		// returned first so it is not held after the switch. From then on, openConnections and
		// closeConnections leave the supplied connection alone.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection =   true;
		}
	}	

	/**
	* Method that gets a Vector with the maximum number of records set for each query.
	* @return Vector with the maximum number of records for each query.
	*/
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords =   new Vector(1);
		// One entry per query. The 0 matches the setMaxRows(0) in prepare, which in JDBC means no
		// row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	} 

	/**
	* Method that gets the ResultSet of the query indicated by the query name.
	* @param  strQueryName Name of the customer query.
	* @return ResultSet of the customer query.
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute, since vResultSet stays null until then. The name
		// must match the one stored by executeQuerys.
		if (strQueryName.equals("CENOPE_QRY_GET_DELI_INSTALACIONES"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	* Method that executes the ql declared on the init method. By default, it is TYPE_FORWARD_ONLY and CONCUR_READ_ONLY.
	* @return true if the method has been executed with no errors.
	*/
	public boolean execute() throws GcqsQuerySystemException {
		// Defaults to a forward-only cursor. Concurrency is always read-only, as set in prepare.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Method that executes the ql declared on the init method.
	* @param  nBrowseMode indicates   the   type of resultset for reading data (cursor type, ancho de banda, etc).
	* @return true if the method has been executed with no errors.
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
  		catch (SQLException ex) {
			// Failures while preparing get code -1, the same code as failures while running the
			// query.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	* Method that executes the ql declared on the init method.
	* @param  strMethod Name of the method to be executed.
	* @param  vArgumentsParam argumentos con los que se quiere esta ejecucion.
	* @return true if the method has been executed with no errors.
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Method that executes the ql declared on the init method.
	* @param  nBrowseMode indicates the type of resultset for reading data (cursor type, ancho de banda, etc).
	* @param  strMethod Name of the method to be executed.
	* @param  vArgumentsParam argumentos con los que se quiere esta ejecucion.
	* @return true if the method has been executed with no errors.
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Releases the previous statement and pooled connection before preparing again.
			// Closing the statement also closes any ResultSet handed out earlier.
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
	 		return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
  		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	* Method that gets the result of executing the declared query on the init method.
	* @return Vector with the query results.
	*/
	public Vector getResults(){
		return vResultSet;
	}

	/**
	* This method closes all preparedStatements that are still open.<br>
	* <font face="Arial" color="#FF0033" size="2">Este   metodo   solamente   podra   ser   llamado   cuando los resultsets obtenidos mediante un getResultSet no vayan a ser necesarios</font>
	* @exception SQLException If some resources cannot be reached or cannot be closed.
	* @see isf.domain.gcqs.IExecutorMethod#closeStatements
	*/
	public void closeStatements() throws SQLException {
		boolean bError =   false;
		strError =   new String();
		try {
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError =   true;
		}
		// The reference is dropped even when close failed, so a second call does not try to close
		// it again.
		ps =   null;
		/*
		En el caso de que se haya establecido la conexion de forma externa, las conexiones no se cierran, puesto que se habra de usar mas
		adelante para hacer el commit/rollback y el responsable de cerrar estas conexiones sera el usuario que las haya establecido de
		forma externa.
		*/
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		throw new SQLException(strError);
	}

	/* ==========================================================================================================
   * ==                                              PRIVATE METHODS                                         ==
   * ==========================================================================================================
   */

	/**
	* Method that prepares the ql to be executed.
	* @param nBrowseMode indicates the type of resultsets for reading (cursor types, ancho de banda, etc).
	* @throws SQLException If some resources cannot be reached or the ql has errors.
	* @throws GcqsQuerySystemException if arguments vector does not match in the qls and arguments.
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Comprobamos el numero de bloques de argumentos
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// Iniciamos la conexión a la base de datos
		if (!openConnections())
			throw new SQLException(strError);
		// The query has no placeholders, so the argument block must be empty.
		String sQuery = "SELECT ID_SECUENCIAL_ELEMENTOS FROM CENOPE_DELI_INSTALACION";
		// conndbcenope is set here, either pooled by openConnections or supplied through
		// setConnection.
		this.ps =   conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps.setMaxRows(0);
	}  

	/**
	* Method that open all the jdbc connecctions used by this class.
	* @return true if the connections have been openend with no problems.
	*/
	private boolean openConnections() {
		boolean bOk =   true;
		strError =   new String();
		if (!bSetConnection) {
			try {
				// An existing connection is reused, so repeated executes without closeStatements
				// share one pooled connection.
				if (conndbcenope == null)
					conndbcenope =   refPool.getConnection("dbcenope", "CENOPE_GET_DELI_INSTALACIONES_METHOD");
			}
			catch (Exception excp) {
				// prepare throws this message as an SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";	
				bOk =  false;
			}
		}
		return bOk;
	}

	/**
	* Method that closes all the jdbc connecctions used by this class.
	* @return true if the connections have been closed with no problems.
	*/
	private boolean closeConnections() {
		boolean bOk =   true;
		strError =   new String();
		// No cerraremos las conexiones si fueron establecidas mediante la llamada al método setConnection por el usuario
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_GET_DELI_INSTALACIONES_METHOD", conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";	
				bOk =  false;
			}
			// Cleared even when the release failed, so the next openConnections asks the pool for
			// a new one.
			conndbcenope =   null;
		}
		return bOk;
	}

	/**
	* Method that executes the queries.
	* @return true if the queries have been executed with no problems.
	* @throws GcqsQuerySystemException
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux =   new Vector(1);
			Vector vResultSetQuery;
			Vector vQueryArgument;
			// Obtenemos los argumentosparalaqs
			vQueryArgument =   (Vector) vArguments.get(0);
			// Any value in the block is rejected, since the statement binds none.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
				// Setted QS 0 of method 'CENOPE_GET_DELI_INSTALACIONES_METHOD' (QS name) 'CENOPE_QRY_GET_DELI_INSTALACIONES' (SQL name)
			vResultSetQuery =   new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_GET_DELI_INSTALACIONES");
			vResultSetQuery.add(1,this.ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after the query ran, so a failure leaves the previous results in
			// place.
			this.vResultSet =   vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			// Other runtime failures, such as a first block that is not a Vector, get code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
