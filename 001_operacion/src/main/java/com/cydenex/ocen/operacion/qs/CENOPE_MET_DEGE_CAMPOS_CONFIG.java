package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs one query, CENOPE_QRY_DEGE_CAMPOS_CONFIG: four UNION branches, each filtered by a profile
 * list and a state list. Arguments are written into the SQL template in prepare, not bound in
 * executeQuerys.
 */
public class CENOPE_MET_DEGE_CAMPOS_CONFIG
	implements IExecutorMethod {

		/**
		 * Nombre del método de consulta
		 */
		private String strMethodName = null;

		/**
		 * Argumentos pasados por el método de consulta. Los argumentos entrantes vienen
		 * contenidos en un objeto de tipo Vector. Por tanto para asignar los argumentos en las
		 * consultas se utiliza el siguiente mecanismo:
		 * Vector vArgumentoLocal = vArguments.get(posicion en el propio vector)
		 * y éste vector es el que utiliza el PreparedStatement para asignar cada 
		 * uno de los argumentos de la consulta que utiliza
		 */
		private Vector vArguments = null;

		/**
		 * Conjunto de ResultSets que se generan como consecuencia de la ejecución
		 * del método. La información de esta variable se discrimina en:
		 * 	- Información relativa al resultSet.
		 * 	- Objeto ResultSet obtenido tras la ejecución de la query.
		 */
		private Vector vResultSet = null;

		/**
		 * Consultas SQL contenidas en el método
		 */
		private java.sql.PreparedStatement ps = null;

		/**
		 * Referencia a la pool de conexiones
		 */
		private isf.db.Pool refPool = isf.db.Pool.getInstance();

		/**
		 * Conexión a la base de datos dbcenope
		 */
		private Connection conndbcenope = null;

	public CENOPE_MET_DEGE_CAMPOS_CONFIG() {
		super();

	}



public void init(
	String strMethod,
	Vector vArgumentValues,
	long lUserId,
	String strUserName,
	long lProfileId,
	String strLanguage, 
	String strCountry) {

	// Guardamos en este Bean todos los argumentos necesarios

	strMethodName = strMethod;
	vArguments = vArgumentValues;

}

/**
 * Asigna una conexión para usar en este objeto. 
 * 
 * @param conn Conexión
 */
public void setConnection(Connection conn)	{

	// Cerramos la conexión actual

	if (conn != null) {
		// Returns any pooled connection still held. bSetConnection then stays true, so the
		// external connection is never taken from or returned to the pool; the caller owns it. A
		// null argument is ignored.
		closeConnections();
		// Asignamos la nueva
		conndbcenope = conn;
		// Activamos el flag de modo interno
		bSetConnection = true;
	}

}

/**
 * Devuelve un vector con el mismo número de elementos que consultas se realizan en este objeto. Cada 
 * elemento consiste en un número que indica el máximo número de registros que estamos dispuestos a recibir
 * como resultado de la consulta correspondiente. Por defecto, si no se especifica un máximo este número
 * corresponde a 0.
 * 
 * @return java.util.Vector
 */
public Vector getMaxNumberOfRecords()	{

	// Construimos el vector

	Vector vMaxNumberOfRecords = new Vector(1);

	// Constuimos la información referente a cada consulta
	vMaxNumberOfRecords.add(0, new Integer(0));

	return vMaxNumberOfRecords;

}

/**
 * Este método devuelve un ResultSet correspondiente a una query
 * 
 * @param strQueryName Nombre de la query de la que se quiere obtener el ResultSet 
 * @exception isf.domain.gcqs.NameNotFoundException.. 
 * @return java.sql.ResultSet
 */
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException	{
	// Definimos los resultset del método que tenemos ya localizados
	// en los campos de este mismo bean
	// (vResultSet)

	if (strQueryName.equals("CENOPE_QRY_DEGE_CAMPOS_CONFIG")) return (ResultSet) ((Vector)vResultSet.get(0)).get(1);

	// Si llega a este punto, la consulta no ha sido encontrada
	throw new NameNotFoundException (13L, strQueryName);

}

public boolean execute()
	throws GcqsQuerySystemException {

	// Ejecutamos el método

	return execute(ResultSet.TYPE_FORWARD_ONLY);

}

/**
 * Closes an earlier statement first and uses the arguments stored by init.
 */
public boolean execute(int nBrowseMode) 
	throws GcqsQuerySystemException {

	try {
		closeStatements();
		//Preparamos las querys
		prepare(nBrowseMode);
	
		//Ejecutamos las querys
		return executeQuerys();

	} catch (GcqsQuerySystemException ex) {

		throw ex;

	} catch (SQLException ex) {

		GcqsQuerySystemException excpNew = new GcqsQuerySystemException (-1L, ex.toString());
		throw excpNew;

	}

}

public boolean execute(String strMethod, Vector vArgumentsParam)
	throws GcqsQuerySystemException {

	// Ejecutamos el método

	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

}

public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
	throws GcqsQuerySystemException {

	// Closing first returns the pooled connection before prepare takes one again with the new
	// arguments.
	try {
		//Cerramos todos los statements
		closeStatements();

		//Asignamos los argumentos de entrada
		strMethodName = strMethod;
		vArguments = vArgumentsParam;

		//Preparamos las querys
		prepare(nBrowseMode);
	
		//Ejecutamos las querys
		return executeQuerys();
	} catch (GcqsQuerySystemException ex) {

		throw ex;

	} catch (SQLException ex) {

		GcqsQuerySystemException excpNew = new GcqsQuerySystemException (-1L, ex.toString());
		throw excpNew;

	}

}

/**
 * Este método devuelve el conjunto de ResultSets que se generan como consecuencia de la ejecución
 * del método.
 * 
 * @return java.util.Vector
 */
public Vector getResults() {

	// Definimos los resultset del método que tenemos ya localizados
	// en los campos de este mismo bean
	// (vResultSet)
	return vResultSet;

}

/**
 * Closes the statements and releases a pooled connection, even when a statement failed to close.
 */
public void closeStatements()
	throws SQLException {

	strError = new String();
	boolean bError = false;

	try {
	
		if (ps != null) ps.close();

		// Formamos los errores
	} catch (SQLException sqlex) {

		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;

	}

	// Nos cargamos los PreparedStatements

	ps = null;

	// Cerramos la conexión a la BD

	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if ((bError == false) && (bConnOk)) return;
	else																	throw new SQLException (strError);

}

/**
 * vArguments must hold exactly one block, or error 6.
 */
private void prepare(int nBrowseMode)
	throws SQLException, GcqsQuerySystemException {

	//Comprobamos el número de argumentos

		if (vArguments.size() != 1) throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
		//Comprobamos si las querys tienen definida conexión

		if (!openConnections()) throw new SQLException (strError);
		// Construimos las querys
		// Comprobamos el número de argumentos que tiene cada consulta
		Vector vQueryArgument = (Vector)vArguments.get(0);

		// The block must hold exactly two String arrays, profiles at index 0 and states at index
		// 1. Any other size gives error 1.
		if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
		//Recomponer la consulta con los argumentos de tipo array

		isf.domain.gcqs.PatternTemplateSQL  ptSQL = null;
		boolean bArrayExpected = false;
		try {
			// Each branch sets exactly one flag column to 1, so UNION never merges rows across
			// branches. Ascending order on the flags yields ENTIDAD_EXT rows (0,0,0,1) first, then
			// CAMPO_AUX_PROPIO, CAMPO_ESTRUCTURAL and CAMPO_BASICO rows, each sorted by ID_CAMPO.
			ptSQL = new isf.domain.gcqs.PatternTemplateSQL( "select " + 
		 "   ID_DEGE_ESTADO AS ID_ESTADO, " + 
		 "   CODIGO AS ID_CAMPO, " + 
		 "   DESCRIPCION AS DES_CAMPO, " + 
		 "   1 AS CAMPO_BASICO, " + 
		 "   0 AS CAMPO_ESTRUCTURAL, " + 
		 "   0 AS CAMPO_AUX_PROPIO, " + 
		 "   0 AS ENTIDAD_EXT " + 
		 "   FROM " + 
		 "   CENOPE_DEGE_CONFIG_MODIF_PERF , CENBDT_V_OPE_DEGE_CAMPOS_BASI " + 
		 "   WHERE id_perfil IN (" + "? )" +  " AND " +  "(CAMPO_BASICO = 1)" +  " AND ID_DEGE_ESTADO IN (" + "? )" +  " AND ACTIVO = 1 " + 
		 "  UNION " + 
		 "  select " + 
		 "   ID_DEGE_ESTADO AS ID_ESTADO, " + 
		 "   CODIGO AS ID_CAMPO, " + 
		 "   DESCRIPCION AS DES_CAMPO, " + 
		 "   0 AS CAMPO_BASICO, " + 
		 "   1 AS CAMPO_ESTRUCTURAL, " + 
		 "   0 AS CAMPO_AUX_PROPIO, " + 
		 "   0 AS ENTIDAD_EXT " + 
		 "   FROM " + 
		 "   CENOPE_DEGE_CONFIG_MODIF_PERF , CENBDT_V_OPE_DEGE_CAMPOS_ESTR " + 
		 "   WHERE id_perfil IN (" + "? )" +  " AND " +  "(CAMPO_ESTRUCTURAL = 1)" +  " AND ID_DEGE_ESTADO IN (" + "? )" +  " AND ACTIVO = 1 " + 
		 "  UNION " + 
		 "  select " + 
		 "   ID_DEGE_ESTADO AS ID_ESTADO, " + 
		 "   CODIGO AS ID_CAMPO, " + 
		 "   DESCRIPCION AS DES_CAMPO, " + 
		 "   0 AS CAMPO_BASICO, " + 
		 "   0 AS CAMPO_ESTRUCTURAL, " + 
		 "   1 AS CAMPO_AUX_PROPIO, " + 
		 "   0 AS ENTIDAD_EXT " + 
		 "   FROM " + 
		 "   CENOPE_DEGE_CONFIG_MODIF_PERF , CENBDT_V_OPE_DEGE_CAMPOS_AUX " + 
		 "   WHERE id_perfil IN (" + "? )" +  " AND " +  "(CAMPO_AUX_PROPIO = 1)" +  " AND ID_DEGE_ESTADO IN (" + "? )" +  " AND ACTIVO = 1 " + 
		 "  UNION " + 
		 "  select " + 
		 "   ID_DEGE_ESTADO AS ID_ESTADO, " + 
		 "   CODIGO AS ID_CAMPO, " + 
		 "   DESCRIPCION AS DES_CAMPO, " + 
		 "   0 AS CAMPO_BASICO, " + 
		 "   0 AS CAMPO_ESTRUCTURAL, " + 
		 "   0 AS CAMPO_AUX_PROPIO, " + 
		 "   1 AS ENTIDAD_EXT " + 
		 "   FROM " + 
		 "   CENOPE_DEGE_CONFIG_MODIF_PERF , CENBDT_V_OPE_DEGE_ENTIDADES " + 
		 "   WHERE id_perfil IN (" + "? )" +  " AND " +  "(ENTIDAD_EXT = 1)" +  " AND ID_DEGE_ESTADO IN (" + "? )" +  " AND ACTIVO = 1 " + 
		 "  ORDER BY CAMPO_BASICO, CAMPO_ESTRUCTURAL, CAMPO_AUX_PROPIO, ENTIDAD_EXT, ID_CAMPO" + 
		 "");

		 	bArrayExpected = true;
			// Each array fills an IN list, and IN () with no values is not valid SQL, so an empty
			// array gives error 19. The same two arrays are checked again before every
			// placeholder.
			if (((String[])vQueryArgument.get(0)).length == 0) throw new GcqsQuerySystemException (19L, "Empty arrays not allowed");
			// The eight placeholders alternate, two per branch: argument 0 (profiles) fills
			// placeholders 0, 2, 4 and 6; argument 1 (states) fills 1, 3, 5 and 7. Reordering
			// branches or conditions means remapping these indexes.
			ptSQL.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);

		 	bArrayExpected = true;
			if (((String[])vQueryArgument.get(1)).length == 0) throw new GcqsQuerySystemException (19L, "Empty arrays not allowed");
			ptSQL.setArgumentArray(1, (String[])vQueryArgument.get(1), 1);

		 	bArrayExpected = true;
			if (((String[])vQueryArgument.get(0)).length == 0) throw new GcqsQuerySystemException (19L, "Empty arrays not allowed");
			ptSQL.setArgumentArray(2, (String[])vQueryArgument.get(0), 1);

		 	bArrayExpected = true;
			if (((String[])vQueryArgument.get(1)).length == 0) throw new GcqsQuerySystemException (19L, "Empty arrays not allowed");
			ptSQL.setArgumentArray(3, (String[])vQueryArgument.get(1), 1);

		 	bArrayExpected = true;
			if (((String[])vQueryArgument.get(0)).length == 0) throw new GcqsQuerySystemException (19L, "Empty arrays not allowed");
			ptSQL.setArgumentArray(4, (String[])vQueryArgument.get(0), 1);

		 	bArrayExpected = true;
			if (((String[])vQueryArgument.get(1)).length == 0) throw new GcqsQuerySystemException (19L, "Empty arrays not allowed");
			ptSQL.setArgumentArray(5, (String[])vQueryArgument.get(1), 1);

		 	bArrayExpected = true;
			if (((String[])vQueryArgument.get(0)).length == 0) throw new GcqsQuerySystemException (19L, "Empty arrays not allowed");
			ptSQL.setArgumentArray(6, (String[])vQueryArgument.get(0), 1);

		 	bArrayExpected = true;
			if (((String[])vQueryArgument.get(1)).length == 0) throw new GcqsQuerySystemException (19L, "Empty arrays not allowed");
			ptSQL.setArgumentArray(7, (String[])vQueryArgument.get(1), 1);

			try {
	// prepareStatement is called with nBrowseMode as the result set type.
	ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// In JDBC, zero means no row limit, matching the 0 from getMaxNumberOfRecords.
	ps.setMaxRows (0);
	} catch (isf.util.NotEnoughArgumentsException neaex) {
	// If placeholders are still unfilled, getCompleteForm throws; that exception is rethrown as
	// SQLException, which execute reports as error -1.
	throw new SQLException(neaex.toString());
	}
	} catch (ClassCastException ex) {
	// bArrayExpected is set before every cast in this block, so a non-array element is reported as
	// code 11. The cast of the block itself, above the try, is not covered.
	throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value")+" was expected");
	}

}

// Abrimos todas las conexiones en este método

private boolean openConnections() {

	boolean bOk	= true;

	strError = new String();

	// Ahora conectamos si no se indicó conexión en el exterior

	if (bSetConnection == false) {

	// dbcenope

	try {

		// Taken from the pool only when no external connection was set and none is held.
		if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_CAMPOS_CONFIG");

	} catch (Exception excp) {

		strError += "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;

	}

	}

	// Devolvemos el resultado de la operación

	return bOk;

}

// Cerramos todas las conexiones en este método

private boolean closeConnections() {

	boolean bOk	= true;

	strError = new String();

	// Ahora desconectamos

	if (bSetConnection == false) {

	// dbcenope

	try {

	// conndbcenope is cleared even if freeConnection throws, so the next open asks the pool again.
	if (conndbcenope != null)			refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_CAMPOS_CONFIG", conndbcenope);

	} catch (Exception excp) {

		strError += "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;

	}

	// Asignamos todos los Connection a null su nuevo valor es null
	conndbcenope = null;

	}

	// Devolvemos el resultado de la operación

	return bOk;

}

private boolean executeQuerys()
	throws GcqsQuerySystemException {

	try {
	
		Vector vResultSetAux = new Vector(1);

		Vector vResultSetQuery = new Vector(2);

		vResultSetQuery.add(0,"CENOPE_QRY_DEGE_CAMPOS_CONFIG");
		// Only runs the already-built statement. vResultSet is replaced only on success.
		vResultSetQuery.add(1,ps.executeQuery());


		vResultSetAux.add(0,vResultSetQuery);

		vResultSet = vResultSetAux;

		return true;

	} catch (SQLException sqlex) {

		throw new GcqsQuerySystemException (-1L, sqlex.toString());

	} catch (Exception ex) {

		throw new GcqsQuerySystemException (-2L, ex.toString());

	}

}

/**
 * Variables de error
 */
 private String strError;

/**
 * Variable booleana que indica si se debe usar una conexión asignada desde el exterior
 */
 private boolean bSetConnection = false;

}
