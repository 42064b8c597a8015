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
 * Consulta de datos de Entrada, salida y relación.
 */
public class CENOPE_MET_RELA_MAX_ENT_SAL implements IExecutorMethod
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
	public CENOPE_MET_RELA_MAX_ENT_SAL(){}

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
		// A null connection is ignored. Any pool connection already held is returned first. From
		// then on bSetConnection stays true, so this object never frees the connection it was
		// given.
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
		if (strQueryName.equals("CENOPE_QRY_RELA_MAX_ENT_SAL") ) {
			// Element 0 is the [name, ResultSet] pair built by executeQuerys. Before a successful
			// execute, vResultSet is null and this throws NullPointerException.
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
			// Closing first drops the previous statement and returns a pool-owned connection, so
			// prepare works on a freshly obtained one.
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
		// Cleared even when close failed, so a later call does not try to close the same statement
		// again.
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
		// Exactly one argument block, matching the single query. Anything else fails with code 6
		// before a connection is opened.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Both ? take the same installation id. The global constant is read lower-cased and counts
		// as 'false' when the row is absent. With 'true' every 'GRU' element in the tree rooted at
		// that id qualifies. With 'false' only the element itself qualifies, and any other value
		// matches nothing. The newest apunte of those installations is returned only while a
		// user-turn row for it has no exit time, so FECHA_SALIDA is always null. The scalar
		// subquery must give one distinct ID_RELA_CONFIG_TURNOS per apunte, or the database raises
		// an error.
		String strQuery = "SELECT DISTINCT A.COD_TIPO_APUNTE,    A.ID_RELA_APUNTES,    (SELECT DISTINCT ID_RELA_CONFIG_TURNOS FROM CENOPE_RELA_USUARIO_TURNO WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS ID_RELA_CONFIG_TURNOS,    C.FEC_HOR_SALIDA AS FECHA_SALIDA    FROM CENOPE_RELA_APUNTES A,    CENOPE_RELA_USUARIO_TURNO C,    (SELECT MAX(ID_RELA_APUNTES) AS ID_RELA_APUNTES    FROM CENOPE_RELA_USUARIO_TURNO    WHERE ID_RELA_CONFIG_TURNOS IN (SELECT ID_RELA_CONFIG_TURNOS     FROM CENOPE_RELA_CONFIG_TURNOS     WHERE COD_INSTALACION IN (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION       FROM CENBDE_ELEMENTOS V       WHERE      (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'true' AND V.COD_TIPO_ELEMENTO = 'GRU') OR      (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'false' AND V.ID_SECUENCIAL_ELEMENTOS = ? )      START WITH ID_SECUENCIAL_ELEMENTOS = ?      CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE))) B    WHERE A.ID_RELA_APUNTES = B.ID_RELA_APUNTES AND    C.ID_RELA_APUNTES = A.ID_RELA_APUNTES    AND C.FEC_HOR_SALIDA IS NULL";
		preparedStatement=conndbcenope.prepareStatement(strQuery , nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		// In JDBC, zero means no row limit.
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
				// A connection already taken from the pool is reused rather than fetched again.
				if (conndbcenope==null ) {
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_MAX_ENT_SAL");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_MAX_ENT_SAL", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError+="Msg="+excp.getMessage();
				strError+="\r\n";
				bOk = false;
			}
			// The reference is dropped even when freeConnection fails, so the next open asks the
			// pool again.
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
			// The block must hold exactly one value, the installation id bound below.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			// Both placeholders receive the same String. A non-String element fails the cast and
			// surfaces as code -2.
			preparedStatement.setString(1,(String) vQueryArgument.get(0));
			preparedStatement.setString(2,(String) vQueryArgument.get(0));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_MAX_ENT_SAL");
			// The ResultSet stays open and belongs to preparedStatement. closeStatements or the
			// next execute closes the statement and these rows with it, so callers must read them
			// first.
			vResultSetQuery.add(1,preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Results are replaced only after a successful query. On any failure the previous
			// vResultSet remains.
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

} // CENOPE_MET_RELA_MAX_ENT_SAL
