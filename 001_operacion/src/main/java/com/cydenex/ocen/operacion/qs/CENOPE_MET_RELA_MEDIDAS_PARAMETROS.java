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
 * Consulta los parámetros a medir por un sistema.
 */
public class CENOPE_MET_RELA_MEDIDAS_PARAMETROS implements IExecutorMethod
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
	public CENOPE_MET_RELA_MEDIDAS_PARAMETROS(){}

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
		// A null connection is ignored. A held pool connection is freed before switching, and
		// bSetConnection then keeps this object from ever freeing the supplied one.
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
		if (strQueryName.equals("CENOPE_QRY_RELA_MEDIDAS_PARAMETROS") ) {
			// Element 0 is the [name, ResultSet] pair. Without a prior successful execute,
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
			// Closing first frees the previous statement and any pool-owned connection, so prepare
			// starts from a new one.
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
		// Cleared regardless of the close outcome, so a repeated call does not close it again.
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
		// Even with no parameters, exactly one argument block must be present. Any other count
		// gives code 6.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// No placeholders and no WHERE clause, so every row of CENBDM_V_MEDIDAS is returned.
		String strQuery = "SELECT COD_MEDIDA, DES_MEDIDA, COD_UBICACION, DES_UBICACION, COD_TIPO_MEDIDA, DES_TIPO_MEDIDA,     COD_PERIODO, DES_PERIODO,COD_TIPO_PERIODO, DES_TIPO_PERIODO,  COD_ORIGEN, DES_ORIGEN,     COD_UNIDAD, DES_UNIDAD    FROM CENBDM_V_MEDIDAS";
		preparedStatement=conndbcenope.prepareStatement(strQuery , nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		// In JDBC, zero imposes no row limit, so the whole view is read.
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
				// A connection already obtained from the pool is reused.
				if (conndbcenope==null ) {
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_MEDIDAS_PARAMETROS");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_MEDIDAS_PARAMETROS", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError+="Msg="+excp.getMessage();
				strError+="\r\n";
				bOk = false;
			}
			// Dropped even if freeConnection fails, so the next open requests a new connection.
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
			// The query takes no parameters, so the block must be an empty Vector. Any value in it
			// fails with code 1, and a non-Vector block fails the cast with code -2.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_MEDIDAS_PARAMETROS");
			// The ResultSet stays open and is tied to preparedStatement. closeStatements or the
			// next execute closes it, so callers must read it first.
			vResultSetQuery.add(1,preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Replaced only when the query succeeds. On failure the previous results remain.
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

} // CENOPE_MET_RELA_MEDIDAS_PARAMETROS
