package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/*
 * Método añadido para controlar las exportaciones de datos
 */

public class CENSHP_VESSEL_LOADS_EXPORT_METHOD implements IExecutorMethod{
	/**
	 * Runs two queries as one executor: the detailed export rows and the clients that own loads.
	 * Index 0 is the export and index 1 is the clients, and getMaxNumberOfRecords, getResultSet
	 * and executeQuerys all rely on that order.
	 */
	private String strError = null;										// Almacena un posible error.
	private String strMethodName = null;								// Nombre del método a ejecutar.
	private Vector vArguments = null;									// Argumentos de cada una de las queries.
	/**
	 * Stays null until executeQuerys has run both queries, so getResultSet only works after a
	 * successful execute.
	 */
	private Vector vResultSet = null;									// Vector con los resultset.
	/**
	 * Once this is true, the object never returns conndbcenshp to the pool, and nothing here sets
	 * it back to false.
	 */
	private boolean bSetConnection = false;								// Indica si se usa una conexión obtenida del exterior o no.
	// Sentencias a usar.
	private PreparedStatement queryStatement = null;
	private PreparedStatement tollerStatement = null;
	// Conexiones a utilizar
	private Pool refPool = Pool.getInstance();							// Referencia a la clase pool de conexiones.
	private Connection conndbcenshp = null;

/**
 * Cuando es usado un objeto de esta clase, este método permitirá dar los datos iniciales 
 * para poder ejecutar la query.
 * @param strMethod Nombre del método a ejecutar.
 * @param vArgumentValues Valores de los diferentes argumentos que tiene la query. Dentro del vector cada elemento 
 * enlutado como String [] debe ser a su vez un array de String.
 */
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
	strMethodName = strMethod;
	vArguments = vArgumentValues;
}

/**
 * Establecer una conexión a la base de datos desde el exterior. 
 * La conexión no será cerrada al terminar la ejecución del método.
 * @param conn Conexión a usar al ejecutar el executor.
 */
public void setConnection(Connection conn){
	// A null connection is ignored and the current one is kept. The pool connection is freed
	// before the flag is set, because closeConnections skips the release once bSetConnection is
	// true.
	if (conn != null) {
		// Cerrar las aperturas de conexiones existentes.
		this.closeConnections();
		// Establecer las conexiones proporcionadas desde el exterior.
		conndbcenshp = conn;
		// Indicar que la conexión ha sido pasada desde el exterior.
		bSetConnection = true;
	}
}

/**
 * Obtiene el número máximo de registros a recuperar por las diferentes queries que componen el método cercar resultados.
 * Importante: El índice del vector coincide con la posición de cada query en el método.
 * @return Vector con el número máximo de registros a recuperar. Si el valor devuelto es O, no existe límite. 
 */
public Vector getMaxNumberOfRecords(){
	// There is one entry per query, in query order. Zero means no row limit, the same as
	// setMaxRows(0) in prepare.
	Vector vMaxNumberOfRecords = new Vector(2);

	// MOVIMIENTOS DE CARGAS.
	vMaxNumberOfRecords.add(0, new Integer(0));		// Número máximo de registros a recuperar.
	// CLIENTES.
	vMaxNumberOfRecords.add(1, new Integer(0));		// Número máximo de registros a recuperar.
	
	return vMaxNumberOfRecords;	
}

/**
 * Permite recuperar un resultado de una de las queries que componen el método cercar resultados.
 * @param strQueryName Nombre identificador de la query de la que se quiere obtener el resultado.
 * @return Resultset de la query identificada por strQueryName.
 * @throws NameNotFoundException
 */
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
	// Any other name gives NameNotFoundException with code 13.
	if (strQueryName.equals("CENSHP_VESSEL_LOADS_EXPORT_QUERY"))
		return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	else if (strQueryName.equals("CENSHP_VESSEL_LOADS_EXPORT_TOLLER_QUERY"))
		return (ResultSet)((Vector)vResultSet.get(1)).get(1);
	else 
		throw new NameNotFoundException(13L, strQueryName);
}

/**
 * Método para ejecutar el nombre de una query en concreto incluida en el método.
 * Ejecuta el método con TYPE_FORWARD_ONLY.
 * @return True todo el conjunto de valores obtenidos tras aplicar las querys, resultados de cada una de ellas se obtendrán por separado.
 * @throws GcqsQuerySystemException.
 */
public boolean execute() throws GcqsQuerySystemException{
	return this.execute(ResultSet.TYPE_FORWARD_ONLY);         
}

/**
 * Método para ejecutar el nombre de una query en concreto incluida en el método.
 * @return True todo el conjunto de valores obtenidos tras aplicar las querys, resultados de cada una de ellas se obtendrán por separado.
 * @throws GcqsQuerySystemException.
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
	// An SQLException from prepare is wrapped with code -1, while argument errors keep their own
	// code.
	try{
		this.closeStatements();
		// Preparar la ejecución de las querys.
		this.prepare(nBrowseMode);
		// Ejecutar las querys.
		return executeQuerys();
	}catch (GcqsQuerySystemException ex){
		// Traspaso del error generado por GCQS.
		throw ex;
	}catch (SQLException ex){
		// Error interno con la ejecución existente.
		throw new GcqsQuerySystemException(-1L, ex.toString());
	}
} 

/**
 * Método para ejecutar el nombre de una query en concreto incluida en el método con unos datos nuevos en concreto.
 * Cierra las sentencias actuales y vuelve a ejecutar con los nuevos argumentos.
 * @param strMethod Nombre del método a ejecutar.
 * @param vArgumentsParam Valores para los argumentos de las query.
 * @return True todo el conjunto de valores obtenidos tras aplicar las querys, resultados de cada una de ellas se obtendrán por separado.
 * @throws GcqsQuerySystemException.
 */
public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
	return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
} 

/**
 * Método para ejecutar el nombre de una query en concreto incluida en el método con unos datos nuevos en concreto.
 * Cierra las sentencias actuales y vuelve a ejecutar con los nuevos argumentos.
 * @param strMethod Nombre del método a ejecutar.
 * @param vArgumentsParam Valores para los argumentos de las query.
 * @return True todo el conjunto de valores obtenidos tras aplicar las querys, resultados de cada una de ellas se obtendrán por separado.
 * @throws GcqsQuerySystemException.
 */
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
	// The statements are closed and any pool connection is freed before the new arguments are
	// stored, so prepare opens a fresh connection. If closing fails, the error is reported as code
	// -1 and the previous arguments stay in place.
	try{
		// Cerrar la sentencia para volver a empezar la búsqueda con los nuevos parámetros.
		this.closeStatements();
		// Establecer los nuevos campos a utilizar.
		strMethodName = strMethod;
		vArguments = vArgumentsParam;		
		// Volver a realizar la preparación de las sentencias.
		this.prepare(nBrowseMode);
		// Ejecutar las querys con los nuevos argumentos.
		return executeQuerys();
	}catch (GcqsQuerySystemException ex){
		// Traspaso del error generado por GCQS.
		throw ex;
	}catch (SQLException ex){
		// Error interno con la ejecución existente.
		throw new GcqsQuerySystemException(-1L, ex.toString());
	}
} 

/**
 * Obtiene los resultados de la ejecución de todas las querys componentes del método.
 * @return Vector con los resultados de las querys. En cada uno de los elementos, corresponderá a los resultados de cada una de las querys.
 * El objeto Vector, posee a su vez dos objetos: String -> Contiene el nombre de la query dentro del método; ResultSet -> Puntero al resultset generado por la query.
 */
public Vector getResults()
{
     return vResultSet;
}

/**
 * Permite cerrar todas las declaraciones asociadas a este objeto. 
 * El uso de este método cierra el ejecutor.
 * @exception java.sql.SQLException
 */
public void closeStatements() throws SQLException{
	// Each statement is closed in its own try, so a failure on one does not stop the other, and
	// both references are cleared either way.
	boolean bError = false;
	
	// Cerrar información contenida.
	strError = new String();
	// Query de consulta.
	try{
		if (queryStatement != null)
			queryStatement.close();
	}catch (SQLException sqlex){
		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}	
	queryStatement = null;
	// Query de clientes.
	try{
		if (tollerStatement != null)
			tollerStatement.close();
	}catch (SQLException sqlex){
		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}	
	tollerStatement = null;
	
	// Generar excepción en caso de que se haya producido intentar cerrar el objeto PreparedStatement.
	String strStmtError = strError;
	boolean bConnOk = this.closeConnections();
	strError = strStmtError + strError;
	if (!bError && bConnOk){
		// Todo ha ido correctamente.
	}else{
		// Generar la excepción.
		throw (new SQLException(strError));
	}
}

/**
 * Prepara el conjunto de queries para ser ejecutadas.
 * Las sentencias son creadas y los datos de salida se preparan para recuperarse.
 * @param nBrowseMode Indica el tipo de movimientos o modo de recuperación de registros. Esta puede soportar movimientos adelante/atrás.
 * @throws SQLException Generada si se ha producido algún error con las querys.
 * @throws GcqsQuerySystemException Generada si se ha producido algún error con los argumentos.
 */
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
{
	// Comprobar que el número de campos coincide con las wueries disponibles.
	if (vArguments.size() != 2)
		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	
	// Abrir las conexiones a la base de datos.
	if (this.openConnections() == false)
		// Error producido al abrir las conexiones.
		throw new SQLException(strError);
	
	// Query inicial: Obtención de todos los registros de movimientos de cargas de forma general.
	queryStatement = conndbcenshp.prepareStatement("SELECT *   FROM TABLE(CAST (CENSHP_F_EXPORT_DETAILED(? , ? , ? , ? , ? ) AS CENSHP_AUX_EXPORT))"
, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// vArguments must hold exactly two blocks, one per query, or prepare fails with code 6 before
	// opening a connection. A max rows value of 0 means no limit in JDBC.
	queryStatement.setMaxRows(0);
	// Query de clientes.
	tollerStatement = conndbcenshp.prepareStatement("SELECT DISTINCT(A.ID_CLIENTE) AS CODE, DECODE(D.DEL_DES_CONTRATA, NULL, TO_CHAR(A.ID_CLIENTE), D.DEL_DES_CONTRATA) AS DES   FROM CENSHP_PROPIETARIO_CARGA A, CENBDT_CONTRATA_DELEGACION D   WHERE A.ID_CLIENTE<>-1 AND   \t D.COD_CONTRATA (+) = A.ID_CLIENTE AND   \t D.COD_TIPO_CONTRATA (+) = ?   ORDER BY ID_CLIENTE", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// The client query outer-joins the contract table on the client id and the bound contract
	// type. A client with no matching row still appears, with its id as text in DES, so client 57
	// gives DES "57". Client id -1 is always excluded.
	tollerStatement.setMaxRows(0);
}

/**
 * Realiza la apertura de los diferentes recursos disponibles en los pools de conexiones.
 * @return True si todo ha ido bien.
 */
private boolean openConnections()
{
	// A connection is taken from the pool only when none is held and none was set from outside; a
	// connection already held is reused.
	boolean bOk = true;              // Todo funciona correctamente.
	String strPoolName = "dbcenshp"; // Nombre del pool a utilizar.
     
	// Iniciar el almacenamiento del error.
	strError = new String();
    
	try
	{
		// Establecer conexión con la base de datos. Utilizar sesión existente.
		if (bSetConnection == false){
			// Utilizan conexión propia del módulo.
			if (conndbcenshp == null)
				// obtener la conexión para interactuar con la base de datos.
				conndbcenshp = refPool.getConnection(strPoolName, "CENSHP_VESSEL_LOADS_EXPORT_METHOD");
		} 
	}
	catch(Exception excp)
	{
		// This message becomes the text of the SQLException that prepare throws.
		strError = strError + "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	}
	return (bOk);
}

/**
 * Cierra todas las conexiones existentes con la base de datos.
 * @return True si las conexiones han estado disponibles y se han cerrado.
 */
private boolean closeConnections()
{
	boolean bOk = true;              // Todo funciona correctamente.
	String strPoolName = "dbcenshp"; // Nombre del pool a utilizar.

	// Iniciar el contenedor de alguna excepción.
	strError = new String();

	// An external connection is left open for its owner; only a pool connection is freed and
	// forgotten.
	if (bSetConnection == false){
		// Cerrar la conexión.
		try{
			if (conndbcenshp != null) refPool.freeConnection(strPoolName, "CENSHP_VESSEL_LOADS_EXPORT_METHOD", conndbcenshp);
		}catch(Exception excp){
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		conndbcenshp = null;
	} 
    
	return (bOk);
}

/**
 * Ejecuta el conjunto de querys indicadas.
 * @return True si no ha habido ningún error.
 */
private boolean executeQuerys() throws GcqsQuerySystemException{
	try	{
		// Obtención de todos los registros de movimientos de cargas de forma general.
		Vector vResultSetAux = new Vector(2);
		// Block 0 must hold five strings, bound in order. The first is parsed through Double and
		// truncated, so "12.9" binds 12, and a null or non-numeric value ends as code -2.
		Vector vQueryArgument = (Vector)vArguments.get(0);

		// Recuperar los diferentes campos para la query.
		if (vQueryArgument.size() != 5)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		queryStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
		queryStatement.setString(2, (String)vQueryArgument.get(1));
		queryStatement.setString(3, (String)vQueryArgument.get(2));
		queryStatement.setString(4, (String)vQueryArgument.get(3));
		queryStatement.setString(5, (String)vQueryArgument.get(4));

		Vector vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0, "CENSHP_VESSEL_LOADS_EXPORT_QUERY");
		vResultSetQuery.add(1, queryStatement.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);

		// Obtención de los clientes propietarios de cargas.
		Vector vTollerArgument = (Vector)vArguments.get(1);
		// Recuperar el campo del interface para la query.
		if (vTollerArgument.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		// Block 1 must hold one string, which is the contract type used in the outer join.
		tollerStatement.setString(1, (String)vTollerArgument.get(0));

		Vector vTollerResultSetQuery = new Vector(2);
		vTollerResultSetQuery.add(0, "CENSHP_VESSEL_LOADS_EXPORT_TOLLER_QUERY");
		vTollerResultSetQuery.add(1, tollerStatement.executeQuery());
		vResultSetAux.add(1, vTollerResultSetQuery);	
		
		// The results are stored only after both queries have run, so a failure leaves the
		// previous results in place.
		vResultSet = vResultSetAux;
		return true; // Todo ha ido correctamente.
	}   
	catch(SQLException sqlex){
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
	}
	catch(GcqsQuerySystemException ex){
		// Traspaso del error generado por GCQS
		throw ex;
	}
	catch(Exception ex){
		// Any failure that is not SQL, such as a parse or cast error, is reported as code -2.
		throw new GcqsQuerySystemException(-2L, ex.toString());
	}
}
}
