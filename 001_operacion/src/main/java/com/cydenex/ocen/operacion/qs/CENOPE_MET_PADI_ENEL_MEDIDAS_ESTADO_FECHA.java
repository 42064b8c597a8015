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
 * Implementación del método <b>CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO_FECHA</b> 
 */
public class CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO_FECHA implements IExecutorMethod {

 	/**
	* Gestión de errores
	*/
	private String strError						= null;

	/**
	* Nombre del método
	*/
	private String strMethodName				= null;
	
	/**
	* Bloques de argumentos
	*/
	private Vector	vArguments					= null;

	/**
	* ResultSet de los resultados
	*/
	private Vector	vResultSet					= null;

	/**
	* Indicador de Connection seteada desde un agente externo
	*/
	private boolean bSetConnection				= false;

	/**
	* Idioma de trabajo
	*/
	private String  strLanguageUser				= null;

	/**
	* Sentencia que ejecuta la query
	*/
	private PreparedStatement preparedStatement	= null;

	/**
	* Resource del pool de conexiones
	*/
	private Pool refPool                        = Pool.getInstance();

	/**
	* Objecto Connection a la BD - dbcenope
	*/
	private Connection conndbcenope				= null;

	/**
	 * Inicializa los parámetros de ejecución
	 * @param strMethod String nombre del método
	 * @param vArgumentValues bloques de argumentos
	 * @param lUserId id de usuario logado
	 * @param strUserName nombre de usuario logado
	 * @param lProfileId id del perfil del usuario
	 * @param strLanguage idioma
	 * @param strCountry país
	 */
	public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName,
                     long lProfileId, String strLanguage, String strCountry) {

        // Carga datos
        strMethodName = strMethod;
		// strLanguage must not be null. The upper-cased value replaces the LAN_i18N token wherever
		// it appears in the query text.
		strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

	/**
	 * Indica si se especifica la Connection desde un lugar distinto al propio executor
	 * @param conn Connection en uso
	 */
	public void setConnection(Connection conn) {

        // A null connection is ignored, so the executor keeps using the pool. Any pooled
        // connection is returned before the external one replaces it.
        if (conn != null) {

            // Cierra las conexiones abiertas
            closeConnections();

            // Carga la conexión
            conndbcenope = conn;
            // From here on the connection belongs to the caller. openConnections and
            // closeConnections no longer get or free it, and this class never resets the flag.
            bSetConnection = true;
        }
    }

	/**
	 * Devuelve el número máximo de registros para cada una de las queries
	 * @return número de registros para cada query
	 */
	public Vector getMaxNumberOfRecords() {

		// El valor máximo es 0
        Vector vMaxNumberOfRecords = new Vector(1);
        // Zero matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

	/**
	 * Devuelve el ResultSet para la query
	 */
	public ResultSet getResultSet(String strQueryName)
                                  throws NameNotFoundException {

		// Busca la query
		if (strQueryName.equals("CENOPE_QRY_PADI_ENEL_MEDIDAS_ESTADO_FECHA"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
    }

	/**
	 * Ejecuta la query con navegación sólo hacia adelante
	 * @return true si la ejecución fue con éxito
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

	/**
	 * Ejecuta la query con el modo de navegación indicado
	 * @param nBrowseMode tipo de navegación del ResultSet
	 * @return true si la ejecución fue con éxito
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

        // Uses the arguments stored by init.
        try {

			closeStatements();
			// Prepara argumentos, sentencia, ...
			prepare(nBrowseMode);

			// Ejecuta la sentencia y recoge los ResultSet
            return executeQuerys();
		}
		catch (GcqsQuerySystemException gcqsqsex) {

			// Rethrown unchanged so codes 1, 6, 11, 12 and 19 from prepare reach the caller.
			throw gcqsqsex;
		}
		catch (SQLException sqlex) {

			// Connection and driver failures reach the caller as code -1.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
    }

	/**
	 * Ejecuta la query con navegación sólo hacia adelante
	 * @param strMethod de tipo String que indica la query que se debe ejecutar
	 * @param vArgumentsParam Vector con los bloques de argumentos
	 * @return true si la ejecución fue con éxito
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

	/**
	 * Ejecuta la query
	 * @param strMethod de tipo String que indica la query que se debe ejecutar
	 * @param vArgumentsParam Vector con los bloques de argumentos
	 * @param nBrowseMode tipo de navegación del ResultSet
	 * @return true si la ejecución fue con éxito
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

        // closeStatements also returns a pooled connection, so prepare opens a new one unless one
        // was set externally. A failure while closing aborts the call with code -1.
        try {

			// Cierra la sentencia anterior, si existe
			closeStatements();

			// Carga el método
			strMethodName = strMethod;

			// Bloques de argumentos
			vArguments = vArgumentsParam;

			// Prepara argumentos, sentencia, ...
			prepare(nBrowseMode);

			// Ejecuta la sentencia y recoge los ResultSet
            return executeQuerys();
		}
		catch (GcqsQuerySystemException gcqsqsex) {

			throw gcqsqsex;
		}
		catch (SQLException sqlex) {

			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
	}

	/**
	 * Devuelve el resultado de la ejecución
	 * @return Vector con todos los parámetros devueltos
	 */
	public Vector getResults() {
        // Null until a query has run. Entry 0 holds the query name and its ResultSet.
        return vResultSet;
    }

	/**
	 * Cierra todos los recursos asociados al método
	 */
	public void closeStatements() throws SQLException {

        // Inicializa el string de error
        strError = new String();
        boolean bError = false;

        // Closing the statement also closes the ResultSet from getResultSet, so callers must
        // finish reading first.
        try {

			// Cierra la sentencia sql
			if (preparedStatement != null) preparedStatement.close();
        }
        catch (SQLException sqlex) {

            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                         sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
                         "\r\n";
            bError = true;
        }

		// Resetea las sentencias sql
		preparedStatement = null;

		// Finalmente, cierra las conexiones abiertas
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

	/**
	 * Prepara los argumentos, sentencia, ...
	 * @param nBrowseMode tipo de navegación del ResultSet
	 */
	private void prepare(int nBrowseMode) throws SQLException,
												 GcqsQuerySystemException {

		// Verifica que el número de arrays en argumentos coincide con los metodos
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
						"Arguments blocks and number queries do not match");

		// Abre las conexiones a las Bds
        if (!openConnections())
			throw new SQLException(strError);

		// Debe haber un bloque de argumentos
		Vector vQueryArgument = (Vector)vArguments.elementAt(0);

		// Valida el número de argumentos
		if (vQueryArgument.size() != 3)
			throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");

		// Indica si el argumento que se está convirtiendo debe ser un array
		boolean bArrayExpected = false;

		// Only cast failures are handled here. The empty-array error and SQL errors pass to the
		// caller unchanged.
		try {

			// The flag is set before each cast so a ClassCastException reports what was expected:
			// code 11 for the array, 12 for the date strings.
			bArrayExpected = false;
			String strFechaDesde = (String)vQueryArgument.elementAt(0);
			bArrayExpected = false;
			String strFechaHasta = (String)vQueryArgument.elementAt(1);
			bArrayExpected = true;
			// The third element must be a String[] of measure codes. Any other type fails the cast
			// with code 11.
			String[] astrMedidas = (String[])vQueryArgument.elementAt(2);
			// An empty list would leave nothing inside IN ( ), which is invalid SQL, so it is
			// rejected with code 19.
			if ( astrMedidas.length == 0 )
				throw new GcqsQuerySystemException(19L,
					"Empty arrays not allowed");

			// Marcadores de la lista de medidas
			StringBuffer sbMedidas = new StringBuffer();
			// One placeholder per code, comma-separated. Three codes give "?, ?, ?".
			for (int i = 0; i < astrMedidas.length; i++) {
				if (i > 0)
					sbMedidas.append(", ");
				sbMedidas.append("?");
			}

		// La query correspondiente
		String sqlQuery = "SELECT   " +
						"\t MED.COD_MEDIDA AS COD,   " +
						"DECODE(MEDIDAS.ID_ZONA_HORARIA, NULL, " +
						"(CENBDT_F_SRV_TO_NODE_DATE(FECHA_DESDE,    " +
						"(SELECT COD_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MEDIDAS.ID_UBICACION))),    " +
						"(CENBDT_F_SRV_TO_ZONA_DATE(FECHA_DESDE, MEDIDAS.ID_ZONA_HORARIA))) AS F_D,    " +
						"DECODE(MEDIDAS.ID_ZONA_HORARIA, NULL, " +
						"(CENBDT_F_SRV_TO_NODE_DATE(FECHA_HASTA,    " +
						"(SELECT COD_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MEDIDAS.ID_UBICACION))),    " +
						"(CENBDT_F_SRV_TO_ZONA_DATE(FECHA_HASTA, MEDIDAS.ID_ZONA_HORARIA))) AS F_H   " +
						"FROM   " +
						"\t CENBDM_MEDICIONES_ATTR_MED MED,   " +
						"\t CENBDM_MEDIDAS MEDIDAS   " +
						"WHERE    " +
						"MED.COD_MEDIDA = MEDIDAS.COD_MEDIDA   " +
						"\tAND FECHA_HASTA > TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')   " +
						"\tAND FECHA_DESDE < TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')   " +
						"\tAND MEDIDAS.COD_MEDIDA IN (" + sbMedidas.toString() + " )   " +
						"AND COD_ATTR = (SELECT GLO.VALOR FROM CENBDT_GLOBAL_CTE GLO WHERE GLOBAL_CTE = 'BDI_attr_blocked_measurement')";

		// Reemplaza LAN_i18N por el valor del lenguaje, si es necesario
		sqlQuery = replaceLanguage(sqlQuery,
								"LAN_i18N", strLanguageUser);

			// Crea el PreparedStatement
			preparedStatement = conndbcenope.prepareStatement(sqlQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

			// Número máximo de registros a recuperar de la consulta
			preparedStatement.setMaxRows(0);

			// Asigna los argumentos de la sentencia
			preparedStatement.setString(1, strFechaDesde);
			// Dates are bound as text and converted by TO_DATE in the query, so they must follow
			// its format mask.
			preparedStatement.setString(2, strFechaHasta);
			// Codes fill parameters from 3 on, after the two dates. Three codes take indexes 3, 4
			// and 5.
			for (int i = 0; i < astrMedidas.length; i++)
				preparedStatement.setString(3 + i, astrMedidas[i]);
		}
		catch (ClassCastException ccex) {

			throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
                                        ((bArrayExpected ?
                                        "An array value" : "A primitive value") + " was expected"));
		}
	}

	/**
	 * Reemplaza una cadena por otra en el literal proporcionado
	 * @param aInput cadena de entrada
	 * @param aOldPattern cadena a reemplazar
	 * @param aNewPattern cadena con la que se remplazará 
	 */
	public static String replaceLanguage(String aInput, String aOldPattern,
										 String aNewPattern) {

		// Inicialidad los buffers del resultado
		if (aOldPattern.equals(""))
			return aInput;
		StringBuffer result = new StringBuffer();

		// Hace las comparaciones oportunas y reemplaza las cadenas
		int startIdx = 0;
		int idxOld = 0;
		// The search resumes after each match, so text inserted from aNewPattern is never
		// rescanned. The empty-pattern guard keeps indexOf from matching the same position
		// forever. Example: "A LAN_i18N B" with "ES" gives "A ES B".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {

			// Replace
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}

		// Devuelve el resultado concatenando los buffers
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * Abre las conexiones a la BD
	 * @return true si éxito sino false
	 */
	private boolean openConnections() {

        boolean bOk = true;

        // Inicializa el string de error
        strError = new String();

		// Realiza la conexión a la BD mediante el pool
        if (!bSetConnection) {

            // A held connection is reused. Only when none is held is one taken from the pool.
            try {

				// Conexión dbcenope
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
										"CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO_FECHA");
			}
            catch (Exception excp) {

                // Failure is reported through strError and the return value. prepare turns it into
                // an SQLException.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

	/**
	 * Cierra las conexiones a la BD
	 * @return true si éxito sino false
	 */
	private boolean closeConnections() {

		boolean bOk = true;

        // Inicializa el string de error
        strError = new String();

		// Desconexión de la BD mediante el pool
		if (!bSetConnection) {

			// The reference is dropped even if freeConnection fails, so the next open asks the
			// pool again.
			try {

				// Conexión dbcenope
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
						"CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO_FECHA", conndbcenope);
			}
			catch (Exception excp) {

				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Resetea la conexión
			conndbcenope = null;
        }
		
		return bOk;
    }

	/**
	 * Realiza las llamadas a las query correspondiente
	 * @return true si éxito
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

        // All parameters were bound in prepare. This step only executes the query and wraps the
        // ResultSet.
        try {

			// Ejecución de las query
			Vector vResultSetAux = new Vector(1);

			// This name must match the one getResultSet compares against.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_MEDIDAS_ESTADO_FECHA");
			vResultSetQuery.add(1, preparedStatement.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Carga los ResultSet
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {

			throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
		catch (Exception ex) {

			// Any failure other than an SQLException becomes code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
