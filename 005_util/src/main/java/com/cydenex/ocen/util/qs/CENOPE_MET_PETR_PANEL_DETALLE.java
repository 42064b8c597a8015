package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

// 1 CENOPE_QRY_BDT_USUARIOS
// 2 CENOPE_QRY_BDT_USUARIOS
// 3 CENOPE_QRY_DEIN_AREAS_AUTORIZ
// 4 CENOPE_QRY_PETR_ESTADOS
// 5 CENOPE_QRY_PETR_TIPOS_PERMISO
// 6 CENOPE_QRY_PETR_TIPOS_ACCION

public class CENOPE_MET_PETR_PANEL_DETALLE implements IExecutorMethod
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
	   Descripcion : declaracion de PreparedStatement para la query usuarios1
	**/
	private PreparedStatement psUsuarios1 = null;

	/**
	   Descripcion : declaracion de PreparedStatement para la query usuarios2
	**/
	private PreparedStatement psUsuarios2 = null;

	/**
	   Descripcion : declaracion de PreparedStatement para la query areas
	**/
	private PreparedStatement psAreas = null;

	/**
	   Descripcion : declaracion de PreparedStatement para la query estados
	**/
	private PreparedStatement psEstados = null;

	/**
	   Descripcion : declaracion de PreparedStatement para la query tiposPermiso
	**/
	private PreparedStatement psTiposPermiso = null;

	/**
	   Descripcion : declaracion de PreparedStatement para la query tiposAccion
	**/
	private PreparedStatement psTiposAccion = null;




	// Variables objeto para realizar la conexio
	private Pool refPool = Pool.getInstance();
	/**
	 * Either borrowed from the pool under the key "dbcenope" or handed in through setConnection;
	 * bSetConnection records which, and only a pooled connection is ever given back to the pool.
	 */
	private Connection conndbcenope = null;



	//PROTOTIPOS DE LOS METODOS IMPLEMENTADOS

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// Only stores the method name and argument blocks; no connection is opened until execute.
		// The user, profile and locale values are not kept.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	} // init()


	// Este metodo es un establecedor para establecer una conexion que se pre-establecio en el llamador del metodo
	public void setConnection(Connection conn)
	{
		// A null connection is ignored and pool-based handling continues.
		if (conn != null)
		{
			// Gives back any connection already borrowed from the pool before replacing it.
			// bSetConnection is never reset, so from here on this object neither borrows nor
			// frees, and the caller owns closing the connection.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		} // if (conn != null)
	} // setConnection()


	// Metodo que devuelve un vector de enteros con el numero maximo de registros para cada query asociada al metodo.
	// El orden de los enteros sera el mismo que el de las correspondencias devueltas en getResultSet().
	public Vector getMaxNumberOfRecords()
	{
		// One entry per query, in result order (indices 0 to 5). 0 matches the setMaxRows(0) on
		// every statement, which in JDBC means no row limit.
		Vector vMaxNumberOfRecords = new Vector(6);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		vMaxNumberOfRecords.add(5, new Integer(0));
		return vMaxNumberOfRecords;
	} // getMaxNumberOfRecords()

	/**
	 * Needs a successful execute first, since vResultSet is null until then. A null name throws
	 * NullPointerException from equals; an unknown name gives NameNotFoundException code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_BDT_USUARIOS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_BDT_USUARIOS"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_DEIN_AREAS_AUTORIZ"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_PETR_ESTADOS"))
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_PETR_TIPOS_PERMISO"))
			return (ResultSet)((Vector)vResultSet.get(4)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_PETR_TIPOS_ACCION"))
			return (ResultSet)((Vector)vResultSet.get(5)).get(1);

		throw new NameNotFoundException(13L, strQueryName);
	} // getResultSet()


	// Ejecuta el conjunto de querys asociadas para obtener un conjunto de filas que satisfacen la consulta.
	// El result set se devuelve en un vector. En este vector, cada resultSet ocupa un elemento. Cada elemento es un subvector compuesto de dos elementos.
	// El primer elemento es un String que corresponde al nombre de esa consulta. Esto se utilizara cuando se llame al metodo getResultSet().
	// El segundo elemento consta de un ResultSet con los datos.
	// La conexion se obtiene a traves del Pool.
	public boolean execute() throws GcqsQuerySystemException
	{
		// Forward-only is the default cursor type. The four catalogue queries and the two user
		// queries use nBrowseMode.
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
			// Uses the arguments given to init; statements from an earlier run are closed
			// first.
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
			// Driver errors reach the caller as code -1 carrying the SQLException text.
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
			// Closing the previous statements also ends their ResultSets and gives back a pooled
			// connection; prepare then borrows a new one. Read earlier results before calling this
			// overload.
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
		// Each ResultSet stays tied to its open statement and is readable only until
		// closeStatements runs.
		return vResultSet;
	} // getResults()


	// Este metodo cierra todos los statements abiertos y libera la conexion
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		// Each statement is closed in its own try and its field nulled regardless, so one failing
		// close still lets the later ones run and a second call closes nothing twice.
		try
		{
			if (psUsuarios1 != null)
				psUsuarios1.close();
		} // try
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		} // catch (SQLException sqlex)
		psUsuarios1 = null;

		try
		{
			if (psUsuarios2 != null)
				psUsuarios2.close();
		} // try
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		} // catch (SQLException sqlex)
		psUsuarios2 = null;

		try
		{
			if (psAreas != null)
				psAreas.close();
		} // try
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		} // catch (SQLException sqlex)
		psAreas = null;

		try
		{
			if (psEstados != null)
				psEstados.close();
		} // try
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		} // catch (SQLException sqlex)
		psEstados = null;

		try
		{
			if (psTiposPermiso != null)
				psTiposPermiso.close();
		} // try
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		} // catch (SQLException sqlex)
		psTiposPermiso = null;

		try
		{
			if (psTiposAccion != null)
				psTiposAccion.close();
		} // try
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		} // catch (SQLException sqlex)
		psTiposAccion = null;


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
		// Exactly six argument blocks, one per query in result order; otherwise code 6 before any
		// connection is taken.
		if (vArguments.size() != 6)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// The pool failure message gathered in strError becomes the SQLException text, reported by
		// execute as code -1.
		if (!openConnections())
			throw new SQLException(strError);

		// CENOPE_QRY_BDT_USUARIOS
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// Block 0 must hold exactly one element: a non-empty String[] of values matched against
		// CENBDT_V_USUARIOS.CODIGO.
		if (vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		boolean bArrayExpected = false;
		try
		{
			PatternTemplateSQL ptSQL0
= new PatternTemplateSQL(
				"SELECT CENBDT_V_USUARIOS.CODIGO AS ID " +
				",   CENBDT_V_USUARIOS.DESCRIPCION AS NAME " +


				",   CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN " +


				"  FROM CENBDT_V_USUARIOS " +




				", CENBDT_V_USUARIOS_CL " +


				"  WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? ) " +


				"  AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO " +




				"  ORDER BY NAME , LOGIN" +

			"");
			// From here a ClassCastException means the element was not a String[], reported as
			// code 11.
			bArrayExpected = true;

			// An empty array is refused with code 19, so the IN list always has at least one
			// value.
			if (((String[])vQueryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");

			// The array goes into the template's IN ( ? ) slot. The statement is built from
			// getCompleteForm, and no JDBC parameters are bound afterwards.
			ptSQL0.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);

			try
			{
				psUsuarios1 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

				psUsuarios1.setMaxRows(0);
			} // try
			catch (NotEnoughArgumentsException neaex)
			{
				// Template errors become SQLException so execute reports them as code -1.
				throw new SQLException(neaex.toString());
			} // catch (NotEnoughArgumentsException neaex)
		} // try
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		} // catch (ClassCastException ex)



		// CENOPE_QRY_BDT_USUARIOS
		Vector vQueryArgument1 = (Vector)vArguments.get(1);
		// Block 1 follows the same rules as block 0. It runs the same SQL text with its own
		// values, and its result sits at index 1.
		if (vQueryArgument1.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		boolean bArrayExpected1 = false;
		try
		{
			PatternTemplateSQL ptSQL1
= new PatternTemplateSQL(
				"SELECT CENBDT_V_USUARIOS.CODIGO AS ID " +
				",   CENBDT_V_USUARIOS.DESCRIPCION AS NAME " +


				",   CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN " +


				"  FROM CENBDT_V_USUARIOS " +




				", CENBDT_V_USUARIOS_CL " +


				"  WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? ) " +


				"  AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO " +




				"  ORDER BY NAME , LOGIN" +

			"");
			bArrayExpected1 = true;

			if (((String[])vQueryArgument1.get(0)).length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");

			ptSQL1.setArgumentArray(0, (String[])vQueryArgument1.get(0), 0);

			try
			{
				psUsuarios2 = conndbcenope.prepareStatement(ptSQL1.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

				psUsuarios2.setMaxRows(0);
			} // try
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			} // catch (NotEnoughArgumentsException neaex)
		} // try
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected1 ? 11L : 12L, (bArrayExpected1 ? "An array value" : "A primitive value") + " was expected");
		} // catch (ClassCastException ex)



		// CENOPE_QRY_DEIN_AREAS_AUTORIZ
		psAreas = conndbcenope.prepareStatement(
			"SELECT CODIGO , DESCRIPCION " +

			"  FROM CENBDT_V_AREAS_AUTORIZANTES" +

		"", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// The four catalogue queries take no arguments. Their blocks 2 to 5 must be empty, which
		// executeQuerys checks just before running each one.
		psAreas.setMaxRows(0);




		// CENOPE_QRY_PETR_ESTADOS
		psEstados = conndbcenope.prepareStatement(
			"SELECT ID_ESTADO, DES_ESTADO, FILTRA_PDEF, REG_PERSISTENTE " +

			" FROM CENOPE_PETR_ESTADOS " +


			" ORDER BY ID_ESTADO" +

		"", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psEstados.setMaxRows(0);




		// CENOPE_QRY_PETR_TIPOS_PERMISO
		psTiposPermiso = conndbcenope.prepareStatement(
			"SELECT ID_TIPO_PER, COD_TIPO_PER, DES_TIPO, PELIGRO " +

			" FROM CENOPE_PETR_TIPO_PERMISO" +

		"", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psTiposPermiso.setMaxRows(0);




		// CENOPE_QRY_PETR_TIPOS_ACCION
		psTiposAccion = conndbcenope.prepareStatement(
			"SELECT ID_TIPO_ACC, DES_TIPO_ACC " +

			" FROM CENOPE_PETR_TIPO_ACCION" +

		"", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psTiposAccion.setMaxRows(0);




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
				// A connection already held is reused, so repeated prepares do not borrow twice.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_PANEL_DETALLE");
			} // try
			catch (Exception excp)
			{
				// strError is rebuilt on each call, so only the latest failure text is kept.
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_PANEL_DETALLE", conndbcenope);
			} // try
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} // catch (Exception excp)
			// The reference is dropped even if freeConnection threw, so the next openConnections
			// borrows a new one.
			conndbcenope = null;
		} // if (!bSetConnection)


		return (bOk);
	} // closeConnections()


	// Ejecuta las querys preparadas y guarda sus resultados
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Results are gathered locally and published to vResultSet only after all six queries
			// run, so a failure leaves the previous results in place.
			Vector vResultSetAux = new Vector(6);


			// CENOPE_QRY_BDT_USUARIOS
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_BDT_USUARIOS");
			// In each pair, index 0 is the query name and index 1 the ResultSet, in the layout
			// getResults documents.
			vResultSetQuery.add(1, psUsuarios1.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);



			// CENOPE_QRY_BDT_USUARIOS
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_BDT_USUARIOS");
			vResultSetQuery1.add(1, psUsuarios2.executeQuery());

			vResultSetAux.add(1, vResultSetQuery1);



			// CENOPE_QRY_DEIN_AREAS_AUTORIZ
			Vector vQueryArgument = (Vector)vArguments.get(2);
			// A non-empty block raises code 1 after the queries before it in this call have
			// already executed.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0, "CENOPE_QRY_DEIN_AREAS_AUTORIZ");
			vResultSetQuery2.add(1, psAreas.executeQuery());

			vResultSetAux.add(2, vResultSetQuery2);



			// CENOPE_QRY_PETR_ESTADOS
			Vector vQueryArgument1 = (Vector)vArguments.get(3);
			if (vQueryArgument1.size() != 0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			Vector vResultSetQuery3 = new Vector(2);
			vResultSetQuery3.add(0, "CENOPE_QRY_PETR_ESTADOS");
			vResultSetQuery3.add(1, psEstados.executeQuery());

			vResultSetAux.add(3, vResultSetQuery3);



			// CENOPE_QRY_PETR_TIPOS_PERMISO
			Vector vQueryArgument2 = (Vector)vArguments.get(4);
			if (vQueryArgument2.size() != 0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			Vector vResultSetQuery4 = new Vector(2);
			vResultSetQuery4.add(0, "CENOPE_QRY_PETR_TIPOS_PERMISO");
			vResultSetQuery4.add(1, psTiposPermiso.executeQuery());

			vResultSetAux.add(4, vResultSetQuery4);



			// CENOPE_QRY_PETR_TIPOS_ACCION
			Vector vQueryArgument3 = (Vector)vArguments.get(5);
			if (vQueryArgument3.size() != 0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			Vector vResultSetQuery5 = new Vector(2);
			vResultSetQuery5.add(0, "CENOPE_QRY_PETR_TIPOS_ACCION");
			vResultSetQuery5.add(1, psTiposAccion.executeQuery());

			vResultSetAux.add(5, vResultSetQuery5);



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
			// Other runtime failures, such as an argument block that is not a Vector, are reported
			// as code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		} // catch(Exception ex)

		return true;
	} // executeQuerys()
} // CENOPE_MET_PETR_PANEL_DETALLE
