package com.cydenex.ocen.operacion.qs;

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

public class CENOPE_MET_GET_PDP_VERTIDOS_DERIVATIONS implements IExecutorMethod {

	// properties used internally

	private String errorMessage = null;

	private String methodName = null;
	private Vector arguments = null;
	private Vector resultSets = null;
	private boolean connectionSet = false;
	private String userLanguage = null;

	private PreparedStatement statement = null;
	private Pool pool = Pool.getInstance ();
	private Connection connection = null;

	/**
	 * Constructor de la clase:
	 */
	public CENOPE_MET_GET_PDP_VERTIDOS_DERIVATIONS () {
	}

	/**
	 * Obligatorio
	 * Inicializar el conjunto de clases java de un objeto CENOPE_MET_GET_PDP_VERTIDOS_DERIVATIONS
	 */
	public void init (String nameMethod, 
			  Vector dataMethod, 
			  long userID, 
			  String userLogin, 
			  long profileID, 
			  String language, 
			  String country) {		
		methodName = nameMethod;
		userLanguage = quoteLiteral (language.toUpperCase ());
		arguments = dataMethod;
	}

	/**
	 * Obligatorio
	 * Si nuestra aplicacion prefiere un uso externalizado de las conexiones configuradas en 
	 * el pool, podemos utilizar esta funcion y establecer ella una conexion ya configurada
	 * para desde el Pool. Un ResultSet nunca debe cerrar una conexion. Solo la cerrara cuando 
	 * sea ella misma la que establezca dicha conexion via el "pool". 
	 *
	 * @param conn Conexion a utilizar por las sentencias SQL de datos.
	 */
	public void setConnection(Connection conn) {
    	if (conn != null) {
            closeConnections();
			connection = conn;
            connectionSet = true;
		}
	}

	/**
	 * Obligatorio
	 * Devuelve un vector de elementos Integer con el numero de registros que el cliente 
	 * desea recuperar cuando se ejecuta una setencia selects contenida (en el orden
	 * especificado por el QS). El numero de valores especificados debe corresponder con el 
	 * numero de selects contenidos en el QS.
	 */
	public Vector getMaxNumberOfRecords () {
		Vector maxNumberOfRecords = new Vector (1);
		maxNumberOfRecords.add(0, new Integer (0));
	
		return maxNumberOfRecords;
	}

	
	// function that returns each RS produced by the query if there is a RS

	/**
	 * Obligatorio
	 * Funcion que nos permite la recuperacion de un resultset en particular contenido por el vector resultsets.
	 * El parametro queryName es el nombre de la consulta; si no corresponde a ninguna
	 * se lanza NameNotFoundException.
	 */

	public ResultSet getResultSet (String queryName) throws NameNotFoundException {
		if (queryName.equals ("CENOPE_QRY_GET_PDP_VERTIDOS_DERIVATIONS"))
			return (ResultSet)((Vector)resultSets.get(0)).get(1);
		throw new NameNotFoundException (13L, queryName);
	}

	/**
	 * Obligatorio
	 * Prepara y ejecuta la consulta con los argumentos cargados con anterioridad,
	 * usando el tipo de cursor por defecto (TYPE_FORWARD_ONLY).
	 */
	public boolean execute () throws GcqsQuerySystemException {
		return execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Obligatorio
	 * Esta funcion es la misma que la otra "execute" pero recibe el parametro "browseMode"
	 * (tipo de cursor); esta consulta no lo utiliza al preparar la sentencia.
	 */

	public boolean execute (int browseMode) throws GcqsQuerySystemException {
		try {
			closeStatements ();
			prepare (browseMode);
			return executeQuerys ();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException ((long)-1, ex.toString ());
		}
	}

	// function that executes the query and returns the results

	public boolean execute (String method, Vector dataMethod) throws GcqsQuerySystemException {
		return execute (method, dataMethod, ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute (String method, Vector dataMethod, int browseMode) throws GcqsQuerySystemException {
		try {
			closeStatements ();
			methodName = method;
			arguments = dataMethod;	
			prepare (browseMode);
			return executeQuerys ();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException ((long)-1, ex.toString ());
		}
	}
	
	public Vector getResults () {
		return resultSets;
	}

	// function that closes all statements

	public void closeStatements () throws SQLException {
		errorMessage = new String ();
		boolean error = false;
	
		try {
			if (statement != null) statement.close ();
		} catch (SQLException sqlex) {
			errorMessage += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			error = true;
		}		
		statement = null;
		String strStmtError = errorMessage;
		boolean bConnOk = closeConnections ();
		errorMessage = strStmtError + errorMessage;
		if (!error && bConnOk) return;
		throw new SQLException (errorMessage);
	}

	// function that prepares the query fills in the data and creates the connections

	private void prepare (int browseMode) throws SQLException, GcqsQuerySystemException {
		String query = null;

		if (arguments.size() != 1)
			throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match"); 
		if (!openConnections ()) throw new SQLException (errorMessage);

		//CODIGO SQL
		query = "SELECT CENOPE_VERTI_VERTIDOS.ID_DERIVACION,    CENOPE_VERTI_VERTIDOS.ID_VERTIDO,    CENOPE_VERTI_VALORES.VALOR,    CENOPE_VERTI_VERTIDOS.COD_UNIDAD,    CENBDT_V_UNIDADES_MAGN.CTE_VALOR_MULT   FROM CENOPE_VERTI_VERTIDOS,    CENOPE_VERTI_VALORES,    CENBDT_V_UNIDADES_MAGN   WHERE CENOPE_VERTI_VERTIDOS.ID_DERIVACION IN ( ? )   AND CENOPE_VERTI_VERTIDOS.ID_VERTIDO = CENOPE_VERTI_VALORES.ID_VERTIDO   AND CENOPE_VERTI_VERTIDOS.COD_UNIDAD = CENBDT_V_UNIDADES_MAGN.CODIGO   AND CENBDT_V_UNIDADES_MAGN.CODIGO = CENBDT_TRASLATE_VIEWID('O43','COD', CENBDT_V_UNIDADES_MAGN.CODIGO, 'LAN_i18N')   AND CENOPE_VERTI_VALORES.FECHA >= ? AND CENOPE_VERTI_VALORES.FECHA < ?   AND CENOPE_VERTI_VERTIDOS.COD_CAUSA IN (   SELECT CODIGO FROM CENBDT_V_OPE_VERTI_CAUSAS   WHERE IND_PDP = '1')";
		query = replaceLanguage (query, "LAN_i18N", userLanguage); 
		Vector queryArguments = (Vector) arguments.get(0);
  
		if (queryArguments.size() != 3) {
			throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
		}
				
		boolean arrayExpected = false;
		try {
			PatternTemplateSQL template = new PatternTemplateSQL (query);
			
			//ARRAY DE ID_DERIVACION
			arrayExpected = true;
			if (((String [])queryArguments.get(0)).length == 0)
				throw new GcqsQuerySystemException (19L, "Empty arrays not allowed");
			template.setArgumentArray (0, (String [])queryArguments.get(0), 1);
			
			//FECHA INICIAL
			arrayExpected = false;
			template.setArgument(1, "TO_DATE('" + quoteLiteral ((String) queryArguments.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);

			//FECHA FINAL
			arrayExpected = false;
			template.setArgument(2, "TO_DATE('" + quoteLiteral ((String) queryArguments.get(2)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
				

			try {
				statement = connection.prepareStatement(template.getCompleteForm(), browseMode, ResultSet.CONCUR_READ_ONLY);
				statement.setMaxRows (0);
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException (neaex.toString ());
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException ((arrayExpected) ? 11L : 12L, ((arrayExpected) ? "An array value" : "A primitive value") + " was expected");
		}
	}

	// function that doubles the single quotes of a value placed inside an SQL string literal

	private static String quoteLiteral (String value) {
		if (value == null) return null;
		return replaceLanguage (value, "'", "''");
	}

	// function that replaces every occurrence of a pattern in a query with another text

	public static String replaceLanguage (String input, String oldPattern, String newPattern) {
		if (oldPattern.equals ("")) return input;
		StringBuffer result = new StringBuffer ();
		int startIdx = 0, idxOld = 0;
		while ((idxOld = input.indexOf (oldPattern, startIdx)) >= 0) {
			result.append (input.substring (startIdx, idxOld));
			result.append (newPattern);
			startIdx = idxOld + oldPattern.length ();
		}
		result.append (input.substring (startIdx));
		return result.toString ();
	}

	// function that obtains the database connection from the pool

	private boolean openConnections () {
		boolean ok = true;
		
		errorMessage = new String ();
		if (!connectionSet) {
			try {
                if (connection == null)
					connection = pool.getConnection("dbcenope", "CENOPE_MET_GET_PDP_VERTIDOS_DERIVATIONS");
                } catch (Exception excp) {
				errorMessage += "Msg=" + excp.getMessage () + "\r\n";
				ok = false;
			}
		}
		return ok;
	}


	private boolean closeConnections () {
		boolean ok = true;
		
		errorMessage = new String ();
		if (!connectionSet) {
			try {
                    if (connection != null)
						pool.freeConnection ("dbcenope", "CENOPE_MET_GET_PDP_VERTIDOS_DERIVATIONS", connection);
			} catch (Exception excp) {
				errorMessage += "Msg=" + excp.getMessage () + "\r\n";
				ok = false;
			}
			connection = null;
		}
		return ok;
	}


	// function that executes the prepared query and stores its result set

	private boolean executeQuerys () throws GcqsQuerySystemException { 
		try {
			Vector resultSetsAux = new Vector(1);
        
			Vector resultSetQuery = new Vector(2);
			resultSetQuery.add(0, "CENOPE_QRY_GET_PDP_VERTIDOS_DERIVATIONS");
			resultSetQuery.add(1, statement.executeQuery());
			resultSetsAux.add(0, resultSetQuery);
			resultSets = resultSetsAux;
           
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException ((long)-1, sqlex.toString ());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException ((long)-2, ex.toString ());
		}
	}
}
