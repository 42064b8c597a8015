package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Implementación del método <b>CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO</b> 
 */
public class CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO implements IExecutorMethod {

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
        // Nothing is checked here. The block count and the argument count are checked only when a
        // query runs.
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
            // From here on openConnections and closeConnections leave the connection alone, so the
            // caller owns it and must close it. This class never resets the flag.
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
		if (strQueryName.equals("CENOPE_QRY_PADI_ENEL_MEDIDAS_ESTADO"))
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

			// Rethrown unchanged so validation codes such as 6 and 1 reach the caller.
			throw gcqsqsex;
		}
		catch (SQLException sqlex) {

			// Connection, prepare and close failures reach the caller as code -1 with the driver
			// message.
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

        // closeStatements also returns a pooled connection, so prepare starts from a new pool
        // connection unless one was set externally. A failure while closing aborts the call with
        // code -1.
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
        // Null until a query has run. Entry 0 is a two-element Vector holding the query name and
        // its ResultSet.
        return vResultSet;
    }

	/**
	 * Cierra todos los recursos asociados al método
	 */
	public void closeStatements() throws SQLException {

        // Inicializa el string de error
        strError = new String();
        // The thrown message is the statement error if closing the statement failed.
        boolean bError = false;

        // Closing the statement also closes the ResultSet handed out by getResultSet, so callers
        // must finish reading before this runs.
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

		// La query correspondiente
		String sqlQuery = "SELECT " +
					  "  COD_MEDIDA, " +
					  "  FECHA_DESDE, " +
					  "  FECHA_HASTA, " +
					  "  VALOR " +
					  "  FROM " +
					  "  CENBDM_MEDICIONES_ATTR_MED " +
					  "  WHERE " +
					  "  FECHA_HASTA > ? " +
					  "  AND FECHA_DESDE < ?";

		// Crea el preparedStatement
		preparedStatement = conndbcenope.prepareStatement(sqlQuery,
											nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// Número máximo de registros a recuperar de la consulta
		preparedStatement.setMaxRows(0);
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

            // A held connection is reused. Only when none is held is one taken from the pool under
            // this method's name.
            try {

				// Conexión dbcenope
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
										"CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO");
			}
            catch (Exception excp) {

                // Failure is reported through strError and the return value rather than thrown.
                // prepare turns it into an SQLException.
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

			// The reference is dropped even if freeConnection fails, so the next open always asks
			// the pool again.
			try {

				// Conexión dbcenope
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
						"CENOPE_MET_PADI_ENEL_MEDIDAS_ESTADO", conndbcenope);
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

        // The single argument block must hold exactly two date strings, the start and the end of
        // the period.
        try {

			// Ejecución de las query
			Vector vResultSetAux = new Vector(1);

			// Debe haber un bloque de argumentos
			Vector vQueryArgument = (Vector)vArguments.elementAt(0);

			// Valida el número de argumentos
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L,
							"Invalid number of arguments");

            // The start is compared with FECHA_HASTA and the end with FECHA_DESDE, so rows whose
            // interval overlaps the period are returned. The bounds are strict: a row ending
            // exactly at the start is excluded.
            preparedStatement.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.elementAt(0)).getTime()));
            preparedStatement.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.elementAt(1)).getTime()));

			// This name must match the one getResultSet compares against, since that method reads
			// index 1 of entry 0.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_MEDIDAS_ESTADO");
			vResultSetQuery.add(1, preparedStatement.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Carga los ResultSet
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {

			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException gcqsqsex) {

			// Caught before the generic Exception so codes such as 1 keep their value.
			throw gcqsqsex;
        }
		catch (Exception ex) {

			// Any other failure, such as an argument that is not a String failing the cast,
			// becomes code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
