package com.cydenex.ocen.shp.qs;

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

/*
 * Método añadido para obtener los movimientos de un registro existente de una carga 
 */

public class CENSHP_VESSEL_LOADS_QUERY implements IExecutorMethod
{
	/**
	 * Runs three queries as one executor: load movements at index 0, unit precisions at 1 and
	 * entity states at 2. getMaxNumberOfRecords, getResultSet and executeQuerys all depend on
	 * those indexes.
	 */
	private String strError = null;										// Almacena un posible error.
	private String strMethodName = null;								// Nombre del método a ejecutar.
	private Vector vArguments = null;									// Argumentos de cada una de las queries.
	/**
	 * Stays null until executeQuerys has run all three queries, so getResultSet only works after a
	 * successful execute.
	 */
	private Vector vResultSet = null;									// Vector con los resultset.
	/**
	 * Once this is true, the object never returns conndbcenshp to the pool, and nothing here sets
	 * it back to false.
	 */
	private boolean bSetConnection = false;								// Indica si se usa una conexión obtenida del exterior o no.
	// Sentencias a usar.
	private PreparedStatement mainStatement = null;
	/**
	 * Its SQL is built from a template on each prepare. It is created with nBrowseMode as its
	 * result set type, read-only.
	 */
	private PreparedStatement precisionStatement = null;                // Obtiene la precisión a aplicar a las unidades.
	private PreparedStatement statusStatement = null;					// Obtiene los diferentes estados asociados a una entidad.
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
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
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
	Vector vMaxNumberOfRecords = new Vector(3);

	// MOVIMIENTOS DE CARGAS.
	vMaxNumberOfRecords.add(0, new Integer(0));		// Número máximo de registros a recuperar.
	// UNIDADES.
	vMaxNumberOfRecords.add(1, new Integer(0));		// Número máximo de registros a recuperar.
	// ESTADOS.
	vMaxNumberOfRecords.add(2, new Integer(0));		// Número máximo de registros a recuperar.
	
	return vMaxNumberOfRecords;	
}

/**
 * Permite recuperar un resultado de una de las queries que componen el método cercar resultados.
 * @param strQueryName Nombre identificador de la query de la que se quiere obtener el resultado.
 * @return Resultset de la query identificada por strQueryName.
 * @throws NameNotFoundException
 */
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{
	// Any other name gives NameNotFoundException with code 13.
	if (strQueryName.equals("CENSHP_VESSEL_LOADS_QUERY"))
		return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	else if (strQueryName.equals("CENSHP_PRECISION_UNIT"))
		return (ResultSet)((Vector)vResultSet.get(1)).get(1);
	else if (strQueryName.equals("CENSHP_STATUS_ENTITY"))
		return (ResultSet)((Vector)vResultSet.get(2)).get(1);
	else 
		throw new NameNotFoundException(13L, strQueryName);
}

/**
 * Método para ejecutar el nombre de una query en concreto incluida en el método.
 * Ejecuta el método con TYPE_FORWARD_ONLY.
 * @return True todo el conjunto de valores obtenidos tras aplicar las querys, resultados de cada una de ellas se obtendrán por separado.
 * @throws GcqsQuerySystemException.
 */
public boolean execute() throws GcqsQuerySystemException
{
	return this.execute(ResultSet.TYPE_FORWARD_ONLY);         
}

/**
 * Método para ejecutar el nombre de una query en concreto incluida en el método.
 * @return True todo el conjunto de valores obtenidos tras aplicar las querys, resultados de cada una de ellas se obtendrán por separado.
 * @throws GcqsQuerySystemException.
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
{
	// An SQLException from prepare is wrapped with code -1, while argument errors keep their own
	// code.
	try
	{
		this.closeStatements();
		// Preparar la ejecución de las querys.
		this.prepare(nBrowseMode);
		// Ejecutar las querys.
		return executeQuerys();
	}
	catch (GcqsQuerySystemException ex)
	{
		// Traspaso del error generado por GCQS.
		throw ex;
	}
	catch (SQLException ex)
	{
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
public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
{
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
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
{
	// The statements are closed and any pool connection is freed before the new arguments are
	// stored, so prepare opens a fresh connection. If closing fails, the error is reported as code
	// -1 and the previous arguments stay in place.
	try
	{
		// Cerrar la sentencia para volver a empezar la búsqueda con los nuevos parámetros.
		this.closeStatements();
		// Establecer los nuevos campos a utilizar.
		strMethodName = strMethod;
		vArguments = vArgumentsParam;		
		// Volver a realizar la preparación de las sentencias.
		this.prepare(nBrowseMode);
		// Ejecutar las querys con los nuevos argumentos.
		return executeQuerys();
	}
	catch (GcqsQuerySystemException ex)
	{
		// Traspaso del error generado por GCQS.
		throw ex;
	}
	catch (SQLException ex)
	{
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
public void closeStatements() throws SQLException
{
	// Each statement is closed in its own try, so one failure does not stop the rest, and every
	// reference is cleared either way.
	boolean bError = false;
	
	// Cerrar información contenida.
	strError = new String();
	// Query de consulta.
	try
	{
      if (mainStatement != null)
          mainStatement.close();
	}
	catch (SQLException sqlex)
	{
		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}	
	mainStatement = null;
	// Query de precisones.
	try
	{
		if (precisionStatement != null)
			precisionStatement.close();
	}
	catch (SQLException sqlex)
	{
		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}	
	precisionStatement = null;
	// Query de estados.
	try
	{
		if (statusStatement != null)
			statusStatement.close();
	}
	catch (SQLException sqlex)
	{
		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}	
	statusStatement = null;
	
	// Generar excepción en caso de que se haya producido intentar cerrar el objeto PreparedStatement.
	String strStmtError = strError;
	boolean bConnOk = this.closeConnections();
	strError = strStmtError + strError;
	if (bError || bConnOk == false)
		// Generar la excepción.
		throw (new SQLException(strError));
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
	// vArguments must hold exactly three blocks. Block 1 is checked here, while blocks 0 and 2 are
	// checked in executeQuerys.
	Vector vArgument = null;

	// Comprobar que el número de campos coincide con las wueries disponibles.
	if (vArguments.size() != 3)
		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	
	// Abrir las conexiones a la base de datos.
	if (this.openConnections() == false)
		// Error producido al abrir las conexiones.
		throw new SQLException(strError);
	
	// Query inicial: Obtención de todos los registros de movimientos de cargas de forma general.
	mainStatement = conndbcenshp.prepareStatement("SELECT\tCAR.cod_carga CODE ,   \tCAR.CARGO CARGO,   \tPROP.ID_CLIENTE TOLLER ,   \tCAR.ID_BUQUE VESSEL ,   \t(SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = CAR.ID_BUQUE) AS VESSEL_DES,   \tPRO_A.FECHA_MEDICIONES LOAD_START_DATE ,   \tPRO_D.FECHA_MEDICIONES LOAD_END_DATE ,   \tround (((CAR.VOLUMEN * DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE))/100), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 40) ) VOLUME ,   \tround (((CAR.MASA* DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE))/100), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 42) ) MASS ,   \tround (((CAR.ENERGIA_FINAL* DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE))/100), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 52) ) ENERGY ,   \tCAR.ESTADO STATUS ,   \tDECODE ( PRO_A.COOLDOWN , NULL , 0 , DECODE(PRO_A.COOLDOWN, 0, 0, 1) ) COOLDOWN ,   \tround (((PRO_A.COOLDOWN * DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE))/100), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 16) ) COOLDOWN_ENERGY ,   \tCAR.OPTIMIST_LOCK ,   \tDECODE ( PRO_D.BOILOFF_TIPO , NULL , 0 , PRO_D.BOILOFF_TIPO ) BOILOFF_TIPO ,\t   \tCAR.ID_CARGA ID_CARGA,   \tCAR.F_SC F_SC,   \tCAR.PAIS PAIS,   \tCAR.PUERTO PUERTO,   \tround (((CAR.MASA2* DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE))/100), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 42) ) MASS2 ,   \tround (((CAR.MASA_FINAL* DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE))/100), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 50) ) FINAL_MASS ,   \tPROP.PORCENTAJE,   \tPRO_A.FECHA_PLANCHA FECHA_INI_PLANCHA,   \tPRO_D.FECHA_PLANCHA FECHA_FIN_PLANCHA,   \tround (((CAR.ENERGIA* DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE))/100), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 44) ) ENERGY1,   \tround (((CAR.ENERGIA2* DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE))/100), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 44) ) ENERGY2   FROM\tcenshp_carga CAR,   \t(SELECT ID_CARGA, FECHA_MEDICIONES, FECHA_PLANCHA, BOILOFF_TIPO, COOLDOWN FROM CENSHP_PROCESO_CARGA   \tWHERE F_AD = 'A')   \tPRO_A,   \t(SELECT ID_CARGA, FECHA_MEDICIONES, FECHA_PLANCHA, BOILOFF_TIPO\tFROM CENSHP_PROCESO_CARGA   \tWHERE F_AD = 'D')   \tPRO_D,\t\t   \tCENSHP_PROPIETARIO_CARGA PROP   WHERE CAR.ID_CARGA = PRO_A.ID_CARGA   \tAND PRO_D.ID_CARGA = PRO_A.ID_CARGA\t   \tAND CAR.ID_BUQUE in ( decode ( ? , 0 , CAR.ID_BUQUE , ? ) )   \tAND PROP.ID_CARGA = CAR.ID_CARGA\t\t\t   \tAND PROP.ID_CLIENTE = ( decode ( ? , 0 , PROP.ID_CLIENTE , ? ) )   \tAND (CAR.PAIS = ( decode ( ? , '0' , CAR.PAIS , ? ) ) OR CAR.PAIS IS NULL)   \tAND (CAR.PUERTO = ( decode ( ? , '0' , CAR.PUERTO , ? ) ) OR CAR.PUERTO IS NULL)   \tAND (PRO_A.FECHA_MEDICIONES >= TO_DATE ( ? , 'dd/mm/yyyy' ) AND PRO_D.FECHA_MEDICIONES <= TO_DATE ( ? , 'dd/mm/yyyy' )   \tOR PRO_A.FECHA_MEDICIONES < TO_DATE ( ? , 'dd/mm/yyyy' ) AND PRO_D.FECHA_MEDICIONES >= TO_DATE ( ? , 'dd/mm/yyyy' )   \tOR PRO_A.FECHA_MEDICIONES <= TO_DATE ( ? , 'dd/mm/yyyy' ) AND PRO_D.FECHA_MEDICIONES > TO_DATE ( ? , 'dd/mm/yyyy' ))    ORDER BY CAR.COD_CARGA , decode ( PROP.ID_CLIENTE , (SELECT CLIENTE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = CAR.ID_BUQUE) , 1 , 0 ) DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// Each amount is multiplied by the owner's PORCENTAJE, or by 100 when it is null, then divided
	// by 100 and rounded to the DECIMALES of its precision id; mass 1000 at 25 percent gives 250.
	// A load needs both an 'A' and a 'D' process row to appear. COOLDOWN is 1 only when the value
	// is non-null and non-zero. Within each load code, the owner that matches the vessel's CLIENTE
	// comes first.
	mainStatement.setMaxRows(0);
	// Query de precisión.
	// Array a usar es el 1.
	vArgument = (Vector)vArguments.get(1);
	// Recuperar el campo del interface para la query.
	if (vArgument.size() != 1)
		throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	// The flag is set before the cast, so a ClassCastException from block 1 always reports code
	// 11.
	boolean blnArrayExpected = false;
	try {
		PatternTemplateSQL precisionTemplate = new PatternTemplateSQL("SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA " +
" " +
" FROM CENSHP_CFG_PRECISION " +
" " +
" WHERE ID_PREC IN (? )");
		blnArrayExpected = true;
		// Block 1 must be a single String[] with at least one id; an empty array fails with code
		// 19 before any statement is built.
		if (((String[])vArgument.get(0)).length == 0)
		{
			throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
		}
		precisionTemplate.setArgumentArray(0, (String[])vArgument.get(0), 1);
		try {
			// A template with missing arguments surfaces as an SQLException, which execute maps to
			// code -1.
			precisionStatement = conndbcenshp.prepareStatement(precisionTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			precisionStatement.setMaxRows(0);
		} catch (NotEnoughArgumentsException neaex) {
			// Generar excepción de argumentos insuficientes.
			throw new SQLException(neaex.toString());
		}
	} catch (ClassCastException ex) {
		throw new GcqsQuerySystemException((blnArrayExpected)?11L:12L,((blnArrayExpected)?"An array value":"A primitive value") + " was expected");
	}
	// Query de obtención de los estados de una entidad.
	statusStatement = conndbcenshp.prepareStatement("SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK " +
" " +
" FROM CENSHP_ESTADOS " +
" " +
" WHERE ENTIDAD = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	statusStatement.setMaxRows(0);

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
				conndbcenshp = refPool.getConnection(strPoolName, "CENSHP_VESSEL_LOADS_QUERY");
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
			if (conndbcenshp != null) refPool.freeConnection(strPoolName, "CENSHP_VESSEL_LOADS_QUERY", conndbcenshp);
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
private boolean executeQuerys() throws GcqsQuerySystemException
{
	try
	{
		// Obtención de todos los registros de movimientos de cargas de forma general.
		Vector vResultSetAux = new Vector(3);
		// Block 0 must hold six strings: vessel, client, country, port, start date and end date.
		Vector vQueryArgument = (Vector)vArguments.get(0);

		// Recuperar los diferentes campos para la query.
		if (vQueryArgument.size() != 6)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		// Each filter binds its value twice, as decode(?, 0, column, ?). A value of 0 turns off
		// the vessel or client filter, and '0' turns off the country or port filter. Rows with a
		// null country or port always pass those filters. Ids are parsed through Double and
		// truncated, so "7.9" binds 7.
		mainStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
		mainStatement.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
		mainStatement.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());
		mainStatement.setLong(4, new Double((String)vQueryArgument.get(1)).longValue());
		mainStatement.setString(5, (String)vQueryArgument.get(2));
		mainStatement.setString(6, (String)vQueryArgument.get(2));
		mainStatement.setString(7, (String)vQueryArgument.get(3));
		mainStatement.setString(8, (String)vQueryArgument.get(3));
		// Dates use dd/mm/yyyy. Bound as start, end, start, start, end, end, a load is kept when
		// its span from the 'A' to the 'D' measurement date lies inside the window, covers the
		// start date, or covers the end date.
		mainStatement.setString(9, (String)vQueryArgument.get(4));
		mainStatement.setString(10, (String)vQueryArgument.get(5));
		mainStatement.setString(11, (String)vQueryArgument.get(4));
		mainStatement.setString(12, (String)vQueryArgument.get(4));
		mainStatement.setString(13, (String)vQueryArgument.get(5));
		mainStatement.setString(14, (String)vQueryArgument.get(5));

		Vector vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0, "CENSHP_VESSEL_LOADS_QUERY");
		vResultSetQuery.add(1, mainStatement.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);

		// Obtención de las precisiones a aplicar a las unidades.
		Vector vPrecisionResultSetQuery = new Vector(2);
		vPrecisionResultSetQuery.add(0, "CENSHP_PRECISION_UNIT");
		// No parameters are set here, because the ids were applied to the template in prepare.
		vPrecisionResultSetQuery.add(1, precisionStatement.executeQuery());
		vResultSetAux.add(1, vPrecisionResultSetQuery);	

		// Obtención de todos los estados para una entidad determinada.
		Vector vStatusArgument = (Vector)vArguments.get(2);
		// Recuperar el campo del interface para la query.
		if (vStatusArgument.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		// Block 2 must hold one string, which is the ENTIDAD value.
		statusStatement.setString(1, (String)vStatusArgument.get(0));

		Vector vStatusResultSetQuery = new Vector(2);
		vStatusResultSetQuery.add(0, "CENSHP_STATUS_ENTITY");
		vStatusResultSetQuery.add(1, statusStatement.executeQuery());
		vResultSetAux.add(2, vStatusResultSetQuery);	
		
		// The results are stored only after all three queries have run, so a failure leaves the
		// previous results in place.
		vResultSet = vResultSetAux;
		return true; // Todo ha ido correctamente.
	}   
	catch(SQLException sqlex)
	{
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
	}
	catch(GcqsQuerySystemException ex)
	{
		// Traspaso del error generado por GCQS
		throw ex;
	}
	catch(Exception ex)
	{
		// Any failure that is not SQL, such as a parse or cast error, is reported as code -2.
		throw new GcqsQuerySystemException(-2L, ex.toString());
	}
}

}
