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
 * Reads the next value of the CENOPE_SEQ_FILE_DESVIOS sequence as a single-row query. The results
 * vector holds one entry: the query name and its open ResultSet.
 */
public class CENOPE_GET_DESVIOS_SEQ_METHOD implements IExecutorMethod {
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
	 * PreparedStatement para obtener el siguiente valor de la secuencia de ficheros de desvios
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
		// Only stores the values. The connection and statement are created on execute.
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}

	/**
	* Method that allows to set the jdbc connection from outside the execute method, making use of a method without connections pooling.<br>
	* <font face="Arial" color="#FF0033" size="2">CONNECTION SHOULD ALWAYS BE CLOSED AFTER THE EXECUTION OF THIS METHOD</font>
	* @param  conn JDBC Connection.
	*/
	public void setConnection(Connection conn) {
		// A null connection is ignored. A pooled connection is released before the switch. After
		// it, the supplied connection is never freed by this class.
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
		// One entry for the single query. The 0 agrees with setMaxRows(0), meaning no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Method that gets the ResultSet of the query indicated by the query name.
	* @param  strQueryName Name of the customer query.
	* @return ResultSet of the customer query.
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute, while vResultSet is still null otherwise. The
		// name must equal the one stored in executeQuerys.
		if (strQueryName.equals("CENOPE_GET_DESVIOS_SEQ"))
				return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
				throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	* Method that executes the ql declared on the init method. By default, it is TYPE_FORWARD_ONLY and CONCUR_READ_ONLY.
	* @return true if the method has been executed with no errors.
	*/
	public boolean execute() throws GcqsQuerySystemException {
		// Forward-only is enough for the single row this query returns.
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
			// Releases the earlier statement and pooled connection first. Closing the statement
			// also closes the ResultSet given out by a previous call.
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
	public Vector getResults() {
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
		// Dropped even if close failed, so the statement is not closed twice.
		ps =   null;
		/*
		En el caso de que se haya establecido la conexion de forma externa, las conexiones no se cierran, puesto que se habra de usar más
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
		// Each execute consumes one sequence value, and DUAL yields exactly one row. TO_CHAR with
		// '0000' pads to four digits and reserves a leading sign position, which TRIM removes: 7
		// becomes "0007". Values above 9999 do not fit the mask and come back as '#' characters.
		String sQuery = "SELECT TRIM(TO_CHAR(CENOPE_SEQ_FILE_DESVIOS.NEXTVAL, '0000')) AS VALOR FROM DUAL";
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
				// Reuses an open connection, so executes without closeStatements in between keep
				// one pooled connection.
				if (conndbcenope == null)
					conndbcenope =   refPool.getConnection("dbcenope", "CENOPE_GET_DESVIOS_SEQ_METHOD");
			}
			catch (Exception excp) {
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
					refPool.freeConnection("dbcenope", "CENOPE_GET_DESVIOS_SEQ_METHOD", conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";	
				bOk =  false;
			}
			// Cleared even on a failed release, so the next open takes a fresh connection from the
			// pool.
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
			// The statement has no placeholders, so the block must be empty.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
				// Setted QS 0 of method 'CENOPE_GET_DESVIOS_SEQ_METHOD' (QS name) 'CENOPE_GET_DESVIOS_SEQ' (SQL name)
			vResultSetQuery =   new Vector(2);
			vResultSetQuery.add(0,"CENOPE_GET_DESVIOS_SEQ");
			// The value is read from column VALOR of the single row.
			vResultSetQuery.add(1,this.ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Set only after the query ran. On failure, earlier results stay in place.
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
			// Anything else, such as a block that is not a Vector, maps to code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

	}
}
