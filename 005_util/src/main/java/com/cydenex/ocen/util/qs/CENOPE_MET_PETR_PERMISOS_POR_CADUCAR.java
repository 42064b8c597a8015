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

// 1 CENOPE_QRY_PETR_PERMISOS_POR_CADUCAR

public class CENOPE_MET_PETR_PERMISOS_POR_CADUCAR implements IExecutorMethod
{
	/**
	   Descripcion : Variable de uso interno (almacena un mensaje de error)
	**/
	private String strError = null;

	/**
	   Descripcion : Variable de uso interno (almacena el nombre del metodo que se ejecuta)
	**/
	private String strMethodName = null;

	/**
	   Descripcion : Vector de Vectores para almacenar los valores que se aplican a cada parametro
	**/
	private Vector vArguments = null;

	/**
	   Descripcion : Vector de Vecotres para almacenar los ResultSets obtenidos.
	**/
	private Vector vResultSet = null;

	/**
	   Descripcion : Variable que indica si la conexion estaba establecida al inicio del metodo
	**/
	private boolean bSetConnection = false;




	/**
	   Descripcion : declaracion de PreparedStatement para la query permisosPorCaducar
	**/
	private PreparedStatement psPermisosPorCaducar = null;




	// Variables objeto para realizar la conexio
	private Pool refPool = Pool.getInstance();
	/**
	 * Pooled unless supplied through setConnection; only a pooled connection is freed back to the
	 * pool.
	 */
	private Connection conndbcenope = null;



	//PROTOTIPOS DE LOS METODOS IMPLEMENTADOS

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	} // init()


	// Este metodo es un establecedor para establecer una conexion que se pre-establecio en el llamador del metodo
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Gives back a pooled connection before adopting the caller's. bSetConnection never
			// resets, so the caller then owns closing it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		} // if (conn != null)
	} // setConnection()


	// Metodo que devuelve un vector de enteros con el numero maximo de registros para cada query asociada al metodo.
	// El orden de los enteros sera el mismo que el de las correspondencias devueltas en getResultSet().
	public Vector getMaxNumberOfRecords()
	{
		// One entry for the single query. 0 matches setMaxRows(0), meaning no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	} // getMaxNumberOfRecords()

	/**
	 * Needs a successful execute first; other names give code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PETR_PERMISOS_POR_CADUCAR"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L, strQueryName);
	} // getResultSet()


	// Ejecuta el conjunto de querys asociadas para obtener un conjunto de filas que satisfacen la consulta.
	// El result set se devuelve en un vector. En este vector, cada resultSet ocupa un elemento. Cada elemento es un subvector compuesto de dos elementos.
	// El primer elemento es un String que corresponde al nombre de esa consulta. Esto se utilizara cuando se llame al metodo getResultSet().
	// El segundo elemento consta de un ResultSet con los datos.
	// La conexion se obtiene a traves del Pool.
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	} // execute()


	// Ejecuta el conjunto de querys asociadas para obtener un conjunto de filas que satisfacen la consulta.
	// El result set se devuelve en un vector. En este vector, cada resultSet ocupa un elemento. Cada elemento es un subvector compuesto de dos elementos.
	// El primer elemento es un String que corresponde al nombre de esa consulta. Esto se utilizara cuando se llame al metodo getResultSet().
	// El segundo elemento consta de un ResultSet con los datos.
	// La conexion se obtiene a traves del Pool.
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} // try
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		} // catch(GcqsQuerySystemException ex)
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		} // catch(SQLException ex)
	} // execute()


	// Realiza la misma funcionalidad que el metodo execute() (no permitiendo establecer el tipo de cursor), pero ademas permite
	// redefinir los datos para los cuales se requiere el resultado de la ejecucion.
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	} // execute()


	// Realiza la misma funcionalidad que el metodo execute(int), pero ademas permite
	// redefinir los datos para los cuales se requiere el resultado de la ejecucion.
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Also ends the previous ResultSet and gives back a pooled connection; read earlier
			// results before calling this overload.
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		} // try
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		} // catch(GcqsQuerySystemException ex)
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		} // catch(SQLException ex)
	} // execute()


	// Este metodo obtiene el resultado de la ejecucion del servicio
	// El resultSet se encuentra dentro de la siguiente estructura de datos:
	// Vector --> de ResultSets
	//		|__ String --> nombre de la query ejecutada para la creacion del ResultSet correspondiente
	//		|__ ResultSet --> resultado de la consulta
	public Vector getResults()
	{
		return vResultSet;
	} // getResults()


	// Este metodo cierra todos los statements abiertos y libera la conexion
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (psPermisosPorCaducar != null)
				psPermisosPorCaducar.close();
		} // try
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		} // catch (SQLException sqlex)
		psPermisosPorCaducar = null;


		// Cerramos la conexiones
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	} // closeStatements()


	// PROTOTIPOS PRIVADOS

	// Prepara los Preparedstatements
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block, which executeQuerys requires to be empty.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// CENOPE_QRY_PETR_PERMISOS_POR_CADUCAR
		psPermisosPorCaducar = conndbcenope.prepareStatement(
			"SELECT P.COD_PERMISO, " +
			"  \t   (SELECT DES_ESTADO FROM CENOPE_PETR_ESTADOS WHERE ID_ESTADO = P.ESTADO) AS DES_ESTADO, " +
			"  \t   P.F_FIN, P.VERSION, " +
			"  \t   (SELECT DESCRIPCION FROM CENBDT_V_EM_SERVICIOS WHERE CODIGO = P.SERVICIO_SOLICITANTE) AS SERVICIO, " +
		// TODO Obtener el numero de OTs asociadas
		" \t 0 AS NUM_OT " +


		" FROM CENOPE_PETR_PERMISO P " +

		" WHERE (TRUNC(P.F_FIN) = TRUNC(SYSDATE) OR TRUNC(P.F_FIN) = TRUNC(SYSDATE + 1))" +

		"", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// TRUNC drops the time of day, so the query above keeps permits whose F_FIN falls on the
		// current or next calendar day by the database clock. For example, run at 23:50 on the
		// 10th, F_FIN on the 10th or 11th matches and F_FIN on the 12th does not. A state or
		// service code with no matching row yields a null description.
		psPermisosPorCaducar.setMaxRows(0);

	} // prepare()


	// Establece las conexiones
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		// Obtenemos las conexiones
		// Conexion CENOPE
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_PERMISOS_POR_CADUCAR");
			} // try
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} // catch (Exception excp)
		} // if (!bSetConnection)
		return (bOk);
	} // openConnections()


	// Cierra las conexiones
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		// Liberamos las conexiones a las Base de Datos
		// Conexion CENOPE
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_PERMISOS_POR_CADUCAR", conndbcenope);
			} // try
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} // catch (Exception excp)
			// The reference is dropped even if freeConnection threw, so the next open borrows a
			// new one.
			conndbcenope = null;
		} // if (!bSetConnection)


		return (bOk);
	} // closeConnections()


	// Ejecuta las querys preparadas y guarda sus resultados
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);


			// CENOPE_QRY_PETR_PERMISOS_POR_CADUCAR
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Any argument here is refused with code 1, after the statement was already prepared.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PETR_PERMISOS_POR_CADUCAR");
			vResultSetQuery.add(1, psPermisosPorCaducar.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);



			// Published only when the query succeeds; on failure the previous results remain.
			vResultSet = vResultSetAux;
		} // try
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} // catch(SQLException sqlex)
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		} // catch(GcqsQuerySystemException ex)
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		} // catch(Exception ex)

		return true;
	} // executeQuerys()
} // CENOPE_MET_PETR_PERMISOS_POR_CADUCAR
