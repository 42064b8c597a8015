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
 * Consulta del n&uacute;mero de apunte m&aacute;ximo realizado.
 */
public class CENOPE_MET_RELA_MAX_TURNO implements IExecutorMethod
{
	// Variable privadas de la clase
	private String strError = null; // Si aparece algún error, se deposita la información
									// de dicho error
	private String strMethodName = null; // Nombre del método
	private Vector vArguments = null; // Vector del conjunto de argumentos de acceso
									// a sentencias SQL, Storeprocedures..
	private Vector vResultSet = null; // Vector del conjunto de ResultSet que atendiendo
									// al Vector vArguments, ejecuta las
									// sentencias SQL

	private boolean bSetConnection = false; // Valdrá true si se establece desde arriba la
									// conexión a la BBDD
	private PreparedStatement preparedStatement = null; // PreparedStatement en el caso de que se utilizen sentencias SQL preparadas

	// Variables relativas a la conexión de la BBDD
	private Pool refPool = Pool.getInstance(); // Objeto de acceso al pool de conexiones (abrir/cerrar conexiones)
	private Connection conndbcenope = null; // dbcenope BBDD de dbcenope

	/**
	 * Constructor por defecto.
	 */
	public CENOPE_MET_RELA_MAX_TURNO(){}

	/**
	 * Inicializa los argumentos de la llamada.
	 * @param strMethod String nombre del método
	 * @param vArgumentValues Vector conjunto de argumentos
	 * @param lUserId Id del usuario que lanza el método
	 * @param strUserName Nombre del usuario
	 * @param lProfileId Identificador del perfil de usuario
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,  long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Asigna la conexión de bbdd del usuario.
	 * @param conn Connection conexión de la base de datos.
	 */
	public void setConnection(Connection conn)
	{
		// A null connection is ignored. Any pool connection already held is returned first.
		// bSetConnection then stays true, so the supplied connection is never handed back to the
		// pool here.
		if(conn!=null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Obtiene el número máximo de registros
	 * a devolver por cada función.
	 * @return Vector vector con el número máximo
	 * de datos
	 */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

	/**
	 * Recoge el ResultSet de la consulta resultante.
	 * @param strQueryName String Nombre de la consulta SQL.
	 * @return ResultSet Conjunto de datos resultante de la consulta.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		// Comprobar nombre de la query
		if (strQueryName.equals("CENOPE_QRY_RELA_MAX_TURNO") ) {
			// Element 0 holds the [name, ResultSet] pair. If no execute has succeeded yet,
			// vResultSet is null and this throws NullPointerException.
			return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
		}
		else {
			throw new NameNotFoundException(13,strQueryName);
		}
	}

	/**
	 * Ejecuta las sentencias SQL (forward-scrollable resultsets,
	 * concurrency read-only ResultSets).
	 * @exception	GcqsQuerySystemException	Error del sistema de consultas.
	 */
	public boolean execute()
		throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecuta (con el modo indicado de ResultSet).
	 * @param	nBrowseMode		Modo de recorrido para el ResultSet
	 * @exception	GcqsQuerySystemException	Error del sistema de consultas
	 */
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	/**
	 * Ejecuta(con el modo forward-scrollable resultsets, concurrency read-only ResultSets).
	 * @param	strMethod		Nombre de la sentencia a ejecutar.
	 * @param	vArgumentsParam	Conjunto de parametros a ejecutar.
	 * @exception	GcqsQuerySystemException	Error del sistema de consultas
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecuta(con el modo indicado de ResultSet).
	 * @param	strMethod		Nombre de la sentencia a ejecutar.
	 * @param	vArgumentsParam	Conjunto de parametros a ejecutar.
	 * @param	nBrowseMode	Modo de recorrido para el ResultSet
	 * @exception	GcqsQuerySystemException	Error del sistema de consultas
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam,int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try {
			// Releases the previous statement and any pool-owned connection before prepare obtains
			// a new one.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	/**
	 * Recupera el objeto ResultSet.
	 * @return Vector	conjunto de resultados.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Cierra ResultSets/PreparedStatements.
	 * @exception	SQLException	Error de acceso.
	 */
	public void closeStatements()
		throws SQLException
	{
		strError = new String();
		boolean bError=false;
		try {
			if (preparedStatement != null)
				preparedStatement.close();
		}
		catch (SQLException sqlex) {
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState();
			strError+="\r\n";
			bError=true;
		}
		// Set to null even after a failed close, so the same statement is not closed twice.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError && bConnOk){
			return;
		}else{
			throw new SQLException(strError);
		}
	}

	/**
	 * Prepara el ResultSet.
	 * @param	nBrowseMode		Modo de recorrido para el ResultSet
	 * @exception	SQLException  Error de acceso.
	 * @exception	GcqsQuerySystemException  Error del sistema de consultas.
	 */
	private void prepare(int nBrowseMode)
		throws SQLException,GcqsQuerySystemException
	{
		// One argument block for the one query. Any other count fails with code 6 before a
		// connection is taken.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// MAX without GROUP BY always yields exactly one row. TURNO is null when the installation
		// has no 'ET' apunte, so callers must test the value for null rather than expect an empty
		// result.
		String strQuery = "SELECT MAX(ID_RELA_APUNTES) AS TURNO    FROM CENOPE_RELA_APUNTES     WHERE COD_TIPO_APUNTE = 'ET'       AND COD_INSTALACION = ?";
		preparedStatement=conndbcenope.prepareStatement(strQuery , nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		// In JDBC, zero leaves the row count unlimited.
		preparedStatement.setMaxRows(0);
	}

	/**
	 * Abre conexión o la inicializa si no se le está pasando una connection
	 * desde arriba.
	 * @return boolean Estado de apertura de las conexiones.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		if (!bSetConnection) {
			try {
				// Reuses a pool connection this object already holds.
				if (conndbcenope==null ) {
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_MAX_TURNO");
				}
			}
			catch (Exception excp) {
				strError+="Msg="+excp.getMessage();
				strError+="\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Cierra conexiones.
	 * @return boolean Cierre o no de las conexiones.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope!=null ) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_MAX_TURNO", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError+="Msg="+excp.getMessage();
				strError+="\r\n";
				bOk = false;
			}
			// The reference is cleared even if freeConnection throws, so the next open fetches
			// again.
			conndbcenope=null;
		}
		return bOk;

	}


	/**
	 * Ejecuta las sentencias (para forward-scrollable resultsets,
	 * concurrency read-only ResultSets).
	 * @exception	GcqsQuerySystemException	Error del sistema de consultas
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Exactly one value, the installation code bound to the only placeholder.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			// A non-String element fails the cast and is reported with code -2.
			preparedStatement.setString(1,(String) vQueryArgument.get(0));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_MAX_TURNO");
			// The open ResultSet depends on preparedStatement. It is closed together with the
			// statement by closeStatements or the next execute.
			vResultSetQuery.add(1,preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Stored only on success. After a failure the earlier results stay in place.
			this.vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}

} // CENOPE_MET_RELA_MAX_TURNO
