package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs one query, CENOPE_QRY_DEFAULT_DEIN_GROUPING, on dbcenope. The statement, its ResultSet and
 * any pooled connection stay held until closeStatements is called.
 */
public class CENOPE_MET_DEFAULT_DEIN_GROUPING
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

	public CENOPE_MET_DEFAULT_DEIN_GROUPING() {
		super();

	}



/**
 * Only the method name and arguments are kept; user, profile, language and country are not used.
 */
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
		// Returns any pooled connection still held, ignoring errors. bSetConnection then stays
		// true, so openConnections and closeConnections never take or release the external
		// connection; the caller owns it. A null argument is ignored.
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

	if (strQueryName.equals("CENOPE_QRY_DEFAULT_DEIN_GROUPING")) return (ResultSet) ((Vector)vResultSet.get(0)).get(1);

	// Si llega a este punto, la consulta no ha sido encontrada
	throw new NameNotFoundException (13L, strQueryName);

}

public boolean execute()
	throws GcqsQuerySystemException {

	// Ejecutamos el método

	return execute(ResultSet.TYPE_FORWARD_ONLY);

}

/**
 * Closes an earlier statement first and uses the arguments stored by init. A null argument
 * vector is not converted and escapes as a runtime exception.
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

		// Pool and prepare failures arrive here as SQLException and are reported with code -1.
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

	// closeStatements runs first, so the previous statement is closed and a pooled connection is
	// returned before prepare takes one again.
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
 * Closes the statement, then returns a pooled connection. ps becomes null either way.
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
 * vArguments must hold exactly one block, one per query, or error 6. nBrowseMode becomes the
 * result set type, with read-only concurrency.
 */
private void prepare(int nBrowseMode)
	throws SQLException, GcqsQuerySystemException {

	//Comprobamos el número de argumentos

		if (vArguments.size() != 1) throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
		//Comprobamos si las querys tienen definida conexión

		if (!openConnections()) throw new SQLException (strError);
		// Construimos las querys
		ps = conndbcenope.prepareStatement( "SELECT " + 
		 " CENOPE_DEIN_TIPOS_DESC.ID_AGR_TARJ AS COD_AGR_TARJ, CENOPE_DEIN_TIPOS_DESC.ID_AGR_ACC " + 
		 " AS COD_AGR_ACCION " + 
		 "             FROM CENOPE_DEIN_TIPOS_DESC " + 
		 "                  WHERE " + 
		 " CENOPE_DEIN_TIPOS_DESC.COD_TIPO_DESC_USU = " + " ?" +  "         AND" +
		 " CENOPE_DEIN_TIPOS_DESC.COD_ACT_FISICO = " + "?" + 
		 "",
														 nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
	// In JDBC, zero means no row limit, matching the 0 from getMaxNumberOfRecords.
	ps.setMaxRows (0);

}

// Abrimos todas las conexiones en este método

private boolean openConnections() {

	boolean bOk	= true;

	strError = new String();

	// Ahora conectamos si no se indicó conexión en el exterior

	if (bSetConnection == false) {

	// dbcenope

	try {

		// Taken from the pool only when no external connection was set and none is held, so
		// repeated runs reuse one connection until closeConnections.
		if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEFAULT_DEIN_GROUPING");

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

	// conndbcenope is cleared even if freeConnection throws, so the next openConnections asks the
	// pool again.
	if (conndbcenope != null)			refPool.freeConnection("dbcenope", "CENOPE_MET_DEFAULT_DEIN_GROUPING", conndbcenope);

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

		Vector vQueryArgument = (Vector)vArguments.get(0);

			// The block must hold exactly two elements: a numeric String for COD_TIPO_DESC_USU and
			// a String for COD_ACT_FISICO. Any other size gives error 1.
			if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
			//Asignamos valores a las consultas
			String strArgumentPart = (String)vQueryArgument.get(0);


			// The first argument is parsed as a Double and truncated, so "12.7" binds 12 and "1e3"
			// binds 1000. A non-numeric or null value surfaces as error -2.
			ps.setLong(1, new Double (strArgumentPart).longValue());

			strArgumentPart = (String)vQueryArgument.get(1);


			// Bound unchanged. An element that is not a String fails the cast and is reported as
			// error -2.
			ps.setString(2, strArgumentPart);

			// Operamos con el resultSet


			Vector vResultSetQuery = new Vector(2);

			// Each result entry is a two-element Vector: index 0 is the query name, index 1 the
			// ResultSet. getResultSet reads index 1 and matches the name exactly, case included.
			vResultSetQuery.add(0,"CENOPE_QRY_DEFAULT_DEIN_GROUPING");
			vResultSetQuery.add(1,ps.executeQuery());


			vResultSetAux.add(0,vResultSetQuery);

		// vResultSet is replaced only after the query succeeds, so a failed run leaves the
		// previous results in place.
		vResultSet = vResultSetAux;

		return true;

	} catch (SQLException sqlex) {

		throw new GcqsQuerySystemException (-1L, sqlex.toString());

	} catch (GcqsQuerySystemException ex) {

		throw ex;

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
